/*
 * Shows a paged, filterable list of content items under a two-level category bar, fetched through
 * YzyhPresenter; each reply comes back to onRequestDataSuccess tagged with the request code it was
 * sent with. When a type id arrives in the launch intent, startup first sends 87002 to turn that
 * id into category names and then sends 87001; otherwise it sends 87001 directly. The 87001 reply
 * rebuilds both category bars and the list, 87004 replaces only the list, and 87003 appends the
 * next page. User actions share the filter fields (title1, title2, mOrder and the search box text)
 * and the paging fields (flipCode, pages, pageState), and each action resets them before calling
 * requestData. Tapping an item opens a web or native detail page chosen by the item's type.
 */
package com.solriren.tiananlife.view.impl.activity.operatinginstructions;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.presenter.YzyhPresenter;
import com.solriren.tiananlife.utils.AESCBCUtil;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.login.LoginActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.WelfareDetailActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Yzyh2Activity extends BaseTitleActivity {
    // 请求参数加密用的密钥和向量
    private static final String KEY = "YOUR_AES_KEY_16B";
    /**
     * requestData passes this key and IV together to AESCBCUtil.encrypt for every non-empty filter
     * value, so changing either one changes every encrypted parameter the presenter sends.
     */
    private static final String IV = "YOUR_AES_IV_16BY";

    /**
     * First-level category column: a vertical RecyclerView filled by title1Adapter in initTitleUI.
     */
    @BindView(R.id.rv_title1)
    RecyclerView rv_title1;
    /**
     * Second-level category tags. They are filled only after title2Adapter has been given a
     * first-level category through updateData.
     */
    @BindView(R.id.tfl_title2)
    TagFlowLayout tfl_title2;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_list_num)
    TextView tv_list_num;
    @BindView(R.id.ll_time_order)
    LinearLayout ll_time_order;
    @BindView(R.id.iv_time_order)
    ImageView iv_time_order;
    @BindView(R.id.et_text_search)
    EditText et_text_search;
    /**
     * Content items laid out as tags. Every reply handler that fills it toggles its visibility
     * against ll_empty.
     */
    @BindView(R.id.tfl_list)
    TagFlowLayout tfl_list;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Scrolled back to the top after each 87001 or 87004 reply.
     */
    @BindView(R.id.nsv_scrollView)
    NestedScrollView nsv_scrollView;
    private YzyhPresenter mPresenter;

    private List<YzyhBean.DataBean.TitleData> title1List;
    /**
     * Shared with TitleL2Adapter. The tag click handler reads the chosen subcategory from this
     * list by tag position.
     */
    private List<String> title2List;
    private List<YzyhBean.DataBean.ContentData> mContentList;
    private TitleL1Adapter title1Adapter;
    private TitleL2Adapter title2Adapter;
    private Content2Adapter mContentAdapter;
    private LoadingDialog mLoadingDialog;
    /**
     * The reply and failure handlers use this to decide whether a refresh or load-more animation
     * has to be finished. The 87003 handler also checks it before appending a page.
     */
    private int pageState = 0; // 记录页面状态：0 首次加载/1 下拉刷新/2 上拉加载
    /**
     * Only the 87003 success handler advances this, and only while pageState is 2. A failed or
     * empty load-more therefore leaves it unchanged, and the next pull asks for the same page
     * again.
     */
    private int flipCode = 1; //记录已经查询的页数
    private int onePageNum = 10; //每页条数
    /**
     * Total page count from the last reply. It is reset to 0 on every new query, so a load-more
     * pulled before the reply arrives meets flipCode >= pages and only shows the no-more toast.
     */
    private int pages = 0;
    /**
     * performClick toggles this. requestData sends it unencrypted, unlike the other filters.
     */
    private String mOrder = "2"; //排序方式:1 发表时间升序,2 发表时间降序

    /**
     * title1 and title2 hold category names, not ids, and are sent as filters; "" means no filter.
     * title1Id comes from the launching intent or the last category click and is matched against pId.
     */
    private String title1 = "";
    private String title2 = "";
    private String title1Id = "";
    /**
     * Initial keyword from the launch intent. initBodyView copies it into the search box once, and
     * from then on requestData reads only the box.
     */
    private String searchContent = "";

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_yzyh2;
    }

    /**
     * The extras are read before the listeners are wired. The three init calls must run before the
     * first requestData, because requestData reads et_text_search and the reply handlers use the
     * adapters those calls create.
     */
    @Override
    protected void initBodyView(final View bodyView) {
        if(getIntent() != null) {
            String typeTemp = getIntent().getStringExtra("type");
            String searchContentTemp = getIntent().getStringExtra("searchContent");
            if (!TextUtils.isEmpty(typeTemp)) title1Id = typeTemp;
            if (!TextUtils.isEmpty(searchContentTemp)) searchContent = searchContentTemp;
        }

        mPresenter = new YzyhPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        mOrder = "2";
        initEdit();
        initTitleUI();
        initContentList();

        // Resets paging and filters so that the first query starts at page 1 with no category
        // filter.
        flipCode = 1;
        pages = 0;
        pageState = 0;
        title1 = "";
        title2 = "";
        // Clearing and then refilling the box makes the intent keyword, when present, the keyword
        // of the very first query.
        et_text_search.setText("");
        if(!TextUtils.isEmpty(searchContent)) et_text_search.setText(searchContent);
        // A type id means the category names are not known yet, so 87002 is sent first with empty
        // title1 and title2. Its reply resolves the names and then issues 87001.
        if(!TextUtils.isEmpty(title1Id)){
            // 带类型参数进入页面，先查询标题信息
            requestData(flipCode, 87002);
        }else {
            // 默认进入页面
            requestData(flipCode, 87001);
        }
    }

    private void initEdit(){
        // Handles the keyboard's search action. Other actions return false so the system handles
        // them.
        et_text_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeInputMethodAndClearFocus();
                    if(title2Adapter != null && title2List != null && title2List.size()>0){
                        //全部
                        title2Adapter.setSelectIndex(0);
                        // Moves the second-level selection back to its first tag, when there are
                        // tags, so that the bar matches the title2 value set just below.
                        title2Adapter.notifyDataChanged();
                    }
                    flipCode = 1;
                    pages = 0;
                    pageState = 0;
                    // A specific first-level category is kept and its subcategory filter becomes
                    // "全部". With no category, or with "全部" itself, both filters are cleared.
                    // Example: title1 "X" is sent as title1 "X" and title2 "全部"; title1 "" is sent
                    // with both filters empty.
                    if (!TextUtils.isEmpty(title1) && !"全部".equals(title1)) {
                        title2 = "全部"; // 二级标题
                    } else {
                        title1 = "";
                        title2 = "";
                    }
                    // 87004 replaces only the list, so the category bars keep their current
                    // selection.
                    requestData(flipCode, 87004);

                    return true;
                }
                return false;
            }
        });
    }

    private void initContentList(){
        // Pull-to-refresh restarts at page 1 with 87001, which also rebuilds the category bars.
        // title1Id decides which first-level category is selected again.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                flipCode = 1;
                pages = 0;
                pageState = 1;
                requestData(flipCode, 87001);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageState is set to 2 even when no request is made, so a later failure callback
                // finishes the load-more animation.
                pageState = 2;
                int t = flipCode + 1;
                // Example: with pages 3 and flipCode 3, the toast is shown and loading stops. With
                // flipCode 2, page 3 is requested, and flipCode only becomes 3 once the 87003
                // reply is handled.
                if (flipCode >= pages) {
                    Toast.makeText(Yzyh2Activity.this, "没有更多数据啦", Toast.LENGTH_SHORT).show();
                    refreshlayout.finishLoadMore(0);
                } else {
                    requestData(t, 87003);
                }
            }
        });

        mContentList = new ArrayList<>();
        // The click handler reads items from mContentList by tag position, so this list has to
        // match what tfl_list shows, position for position.
        mContentAdapter = new Content2Adapter(this, mContentList);

        tfl_list.setAdapter(mContentAdapter);
        tfl_list.setOnTagClickListener(new TagFlowLayout.OnTagClickListener(){
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String type = mContentList.get(position).getType();
                // An item without a type consumes the click and opens nothing. Types other than 1
                // to 5 also fall through to a consumed click with no action.
                if(TextUtils.isEmpty(type)) return true;
                String title = mContentList.get(position).getTitle();
                String imgUrl = mContentList.get(position).getPicUrl();
                if(TextUtils.isEmpty(title)) title = "";
                if(TextUtils.isEmpty(imgUrl)) imgUrl = "";
                // Types 1, 2 and 3 open the web container. The same jump URL is used both as the
                // page to load and as the link to share.
                if("1".equals(type) || "2".equals(type) || "3".equals(type)){
                    Intent intent = new Intent(Yzyh2Activity.this, InsuranceStoreActivity.class);
                    String url = mContentList.get(position).getJumpUrl();
                    if(TextUtils.isEmpty(url)) {
                        // A missing jump URL is only logged, and the page still opens without a
                        // "url" extra.
                        MyLogger.i("url地址", "第" + (position + 1) + "条，跳转链接为null");
                    }else {
                        intent.putExtra("url",url);
                    }
                    intent.putExtra("title","应知应会");
                    // The web container receives pageType 18 here and pageType 0 for type 5, so it
                    // can tell the two entry routes apart.
                    intent.putExtra("pageType",18);
                    String sharePageUrl = mContentList.get(position).getJumpUrl();
                    if(!TextUtils.isEmpty(sharePageUrl)){//分享的页面链接
                        intent.putExtra("shareUrl",sharePageUrl);
                    }
                    intent.putExtra("shareTitle",title);
                    String shareDesc = mContentList.get(position).getShareDes();
                    // The share description always gets a value, with an empty string as the
                    // default, so the receiver never reads a missing extra.
                    if(TextUtils.isEmpty(shareDesc)){//分享内容描述
                        intent.putExtra("shareDes","");
                    }else {
                        intent.putExtra("shareDes",shareDesc);
                    }
                    intent.putExtra("sharePic",imgUrl);
                    startActivity(intent);
                }else if("4".equals(type)){
                    // 跳转原生页面
                    String url = mContentList.get(position).getJumpUrl();
                    // Type 4 opens the native detail screen. It passes the item's jump URL under
                    // the "imgUrl" key.
                    Intent intent = new Intent(Yzyh2Activity.this, WelfareDetailActivity.class);
                    intent.putExtra("pageTitle", "应知应会");
                    intent.putExtra("title",title);
                    intent.putExtra("imgUrl",url);
                    startActivity(intent);
                }else if("5".equals(type)){
                    // 跳转h5页面
                    String galleryPicture1 = mContentList.get(position).getGalleryPicture();
                    // Type 5 builds a hash-route page URL under ConfigUrl.BASE_URL from the item's
                    // fields.
                    String galleryShare1 = mContentList.get(position).getGalleryShare();

                    String galleryPicture = "";
                    try {
                        if(TextUtils.isEmpty(galleryPicture1)) galleryPicture1 = "";
                        // Only galleryPicture is URL-encoded; title, picUrl and share are appended
                        // as they are. Example: a galleryPicture of "a b" becomes "a+b". UTF-8 is
                        // a charset every Java runtime supports, so the catch branch is not
                        // expected to run. If it did, galleryPicture would stay "".
                        galleryPicture = URLEncoder.encode(galleryPicture1,StandardCharsets.UTF_8.toString());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    StringBuilder pageUrl = new StringBuilder();
                    pageUrl.append(ConfigUrl.BASE_URL);
                    pageUrl.append("apph5/insurancestore/#/marketingGallery");
                    pageUrl.append("?title=");
                    pageUrl.append(TextUtils.isEmpty(title)?"":title);
                    pageUrl.append("&picUrl=");
                    pageUrl.append(TextUtils.isEmpty(imgUrl)?"":imgUrl);
                    pageUrl.append("&galleryPicture=");
                    pageUrl.append(galleryPicture);
                    pageUrl.append("&share=");
                    pageUrl.append(TextUtils.isEmpty(galleryShare1)?"":galleryShare1);
                    Intent intent = new Intent(Yzyh2Activity.this, InsuranceStoreActivity.class);
                    if (!TextUtils.isEmpty(title)){
                        intent.putExtra("title",title);
                    }else {
                        intent.putExtra("title","");
                    }
                    intent.putExtra("url",pageUrl.toString());
                    int pageType = 0;
                    intent.putExtra("pageType",pageType);
                    startActivity(intent);
                }
                return true;
            }
        });
    }

    private void initTitleUI(){
        title1List = new ArrayList<>();
        title1Adapter = new TitleL1Adapter(this, title1List, new TitleL1Adapter.IClickListener() {
            @Override
            public void title1Click(View view, int position, YzyhBean.DataBean.TitleData commbean) {
                // requestData reads the keyword from this box, so clearing it makes a category
                // click drop any typed keyword.
                et_text_search.setText("");
                // Stored so that a later 87001 reload, such as pull-to-refresh, selects this
                // category again by matching pId.
                title1Id = (commbean == null || TextUtils.isEmpty(commbean.getpId())) ? "" : commbean.getpId();

                title1Adapter.setSelectIndex(position);
                title1Adapter.notifyDataSetChanged();
                // Position 0 is treated as the "全部" entry whatever its data holds. It hides the
                // second level and queries with no category filter.
                if (title1Adapter.getSelectIndex() == 0) {
                    //全部
                    if (title2Adapter != null) title2Adapter.updateData(-1,null);
                    flipCode = 1;
                    pages = 0;
                    pageState = 0;
                    title1 = "";
                    title2 = "";

                    requestData(flipCode, 87004);
                } else {
                    // A null category clears the list locally and sends no request.
                    if(commbean == null){
                        if (title2Adapter != null) title2Adapter.updateData(-1,null);
                        flipCode = 1;
                        pages = 0;
                        pageState = 0;
                        title1 = "";
                        title2 = "";
                        if(mContentAdapter != null){
                            mContentAdapter.updateData(new ArrayList<>());
                        }
                        return;
                    }
                    String _title1 = commbean.pCategory; // 一级标题
                    String pId = commbean.getpId();
                    List<String> list2 = commbean.getCategoryList();
                    String _title2 = "";
                    // With no subcategories the second level is hidden and title2 stays "".
                    // Otherwise the first subcategory is selected and becomes the filter.
                    if(list2 == null || list2.size()==0){
                        title2Adapter.updateData(-1,null);
                    }else {
                        // 默认第一个选中 - 全部
                        title2Adapter.updateData(0,commbean);
                        _title2 = list2.get(0);
                    }
                    if(TextUtils.isEmpty(_title1)){
                        _title1 = "";
                    }
                    if(TextUtils.isEmpty(_title2)){
                        _title2 = "";
                    }
                    // A first-level category whose name is empty or "全部" clears both filters.
                    // Example: pCategory "X" with subcategories ["全部", "A"] queries title1 "X" and
                    // title2 "全部".
                    if(TextUtils.isEmpty(_title1) || "全部".equals(_title1)){
                        _title1 = "";
                        _title2 = "";
                    }

                    flipCode = 1;
                    pages = 0;
                    pageState = 0;
                    title1 = _title1;
                    title2 = _title2;

                    requestData(flipCode, 87004);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_title1.setLayoutManager(manager);
        rv_title1.setAdapter(title1Adapter);

        title2List = new ArrayList<>();
        // Created with no category. The tag click handler below relies on updateData having been
        // called with one, because it reads the first-level name from getTitleData.
        title2Adapter = new TitleL2Adapter(this, title2List, null);
        tfl_title2.setAdapter(title2Adapter);
        tfl_title2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener(){
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // 所有元素取消选中，再将当前元素选中
                title2Adapter.setSelectIndex(position);
                // Only one second-level tag is shown as selected at a time.
                title2Adapter.notifyDataChanged();

                // The first-level name comes from the category the adapter currently holds, not
                // from title1. This keeps the title1 and title2 pair tied to the same category.
                YzyhBean.DataBean.TitleData titleData = title2Adapter.getTitleData();
                String _title1 = titleData.getpId(); // 一级标题ID
                _title1 = titleData.getpCategory(); // 一级标题的名称
                // The subcategory is read from title2List at the tapped position.
                String _title2 = title2List.get(position); // 二级标题

                title1 = TextUtils.isEmpty(_title1)?"":_title1;
                title2 = TextUtils.isEmpty(_title2)?"":_title2;

                flipCode = 1;
                pages = 0;
                pageState = 0;
                // Any typed keyword is dropped, as it is for a first-level click.
                et_text_search.setText("");

                requestData(flipCode, 87004);
                return true;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Exposes the current first-level filter name, which is "" when no category is applied.
     */
    public String  getTitle1(){
        return title1;
    }

    // 根据类型id获取标题等列表信息
    public void  requestData(int index, int requestCode) {
        // Builds one query from the current filters and the given page index, then shows the
        // loading dialog unless it is already up. The request code travels through the presenter
        // and comes back to onRequestDataSuccess or onRequestDataFaild, which pick their branch by
        // it.
        String _order = mOrder;
        String nextId = "";

        // The channel comes from SPUtils. When saleChannel is "N", the stored nqChannel value is
        // sent instead.
        String _type = SPUtils.getString("saleChannel", "");
        if ("N".equals(_type)) {
            _type = SPUtils.getString("nqChannel", "");
        }
        // The keyword is always read from the text box at call time, so clearing the box before a
        // call removes it from that query.
        String _keyword = et_text_search.getText().toString().trim();
        nextId = index + "";
        // Each non-empty value is encrypted with KEY and IV, and empty values are sent as "". The
        // page index and page size are sent as plain decimal strings, for example "2" and "10".
        String _title1 = TextUtils.isEmpty(title1)?"":AESCBCUtil.encrypt(KEY, IV, title1);
        String _title2 = TextUtils.isEmpty(title2)?"":AESCBCUtil.encrypt(KEY, IV, title2);
        String _type1 = TextUtils.isEmpty(_type)?"":AESCBCUtil.encrypt(KEY, IV, _type);
        String _keyword1 = TextUtils.isEmpty(_keyword)?"":AESCBCUtil.encrypt(KEY, IV, _keyword);

        if(mLoadingDialog != null && !mLoadingDialog.isShowing()){
            mLoadingDialog.show();
        }
        mPresenter.queryYzyh(_order, _type1, _title1, _title2, _keyword1, nextId, onePageNum + "",requestCode);
    }

    /**
     * Dispatches each reply by request code: 87001 is a full reload, 87003 the next page, 87002
     * category resolution, and 87004 a list-only reload.
     */
    @Override
    public void onRequestDataSuccess(int requestCode,String data) throws Exception {
        super.onRequestDataSuccess(requestCode,data);
        switch (requestCode){
            case 87001:
                MyLogger.i("===YzyhBean--->", data);
                if(mLoadingDialog != null && mLoadingDialog.isShowing()){
                    mLoadingDialog.dismiss();
                }
                // The refresh animation is finished only when this load came from pull-to-refresh.
                if(pageState == 1){
                    refreshLayout.finishRefresh(0);
                }
                List<YzyhBean.DataBean.ContentData> contentList = new ArrayList<>();

                YzyhBean yzyhBean = (YzyhBean) new YzyhBean().toBean(data);
                // A reply that cannot be parsed shows the empty view. The count text keeps its
                // previous value on this path.
                if(yzyhBean == null){
                    if(mContentAdapter != null){
                        mContentAdapter.updateData(contentList);
                    }
                    if(tfl_list != null && ll_empty != null) {
                        tfl_list.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                if(yzyhBean.isSuccess()){
                    YzyhBean.DataBean dataBean = yzyhBean.getData();
                    if(dataBean == null){
                        if(mContentAdapter != null){
                            mContentAdapter.updateData(contentList);
                        }
                        if(tfl_list != null && ll_empty != null) {
                            tfl_list.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    // The page total taken from here is what onLoadMore compares flipCode against.
                    pages = dataBean.getPageTotal();
                    int total = dataBean.getTotalNumber();

                    if(tv_list_num != null)  tv_list_num.setText(total + "条");

                    List<YzyhBean.DataBean.TitleData> dataList = dataBean.getTitleDataList();
                    // With no categories, both bars are cleared and -1 is passed as the selected
                    // index.
                    if(dataList == null || dataList.size()==0){
                        if(title1Adapter != null) title1Adapter.updateData(-1,new ArrayList<>());
                        if (title2Adapter != null) title2Adapter.updateData(-1,null);
                    }else {
                        List<YzyhBean.DataBean.TitleData> _dataList = new ArrayList<>();
                        // Finds the category whose pId equals title1Id. If several match, the last
                        // one wins. With no match the index stays 0, the "全部" entry. Example: an
                        // empty title1Id with no empty pId selects index 0.
                        int indexFlag = 0;
                        YzyhBean.DataBean.TitleData commBean = null;
                        for(int i = 0; i< dataList.size(); i++){
                            _dataList.add(dataList.get(i));
                            String id = dataList.get(i).getpId(); // 一级标题ID
                            if(title1Id.equals(id)){
                                indexFlag = i;
                                commBean = dataList.get(i);
                            }
                        }

                        if(title1Adapter != null) {
                            title1Adapter.updateData(indexFlag, _dataList);
                        }
                        // Index 0 hides the second level even if that entry matched title1Id.
                        if(indexFlag == 0){
                            //全部
                            if (title2Adapter != null) title2Adapter.updateData(-1,null);
                        }else {
                            if(commBean == null){
                                if (title2Adapter != null) title2Adapter.updateData(-1,null);
                            }else {
                                String _t1 = "";
                                if(commBean.getpCategory() == null){
                                    _t1 = "";
                                }else {
                                    _t1 = commBean.getpCategory(); // 一级标题的名称
                                }
                                // An empty or "全部" category name clears both filters for later
                                // queries.
                                if(TextUtils.isEmpty(_t1) || "全部".equals(_t1)){
                                    _t1 = "";
                                    title1 = "";
                                    title2 = "";
                                }
                                String pId = commBean.getpId();
                                List<String> list2 = commBean.getCategoryList();
                                String _t2 = "";
                                if(list2 == null || list2.size()==0){
                                    if (title2Adapter != null) title2Adapter.updateData(-1,null);
                                }else {
                                    // 默认第一个选中 - 全部
                                    int index2 = list2.indexOf(title2);
                                    // An existing title2 selection is kept if the subcategory list
                                    // still contains it. Otherwise the first subcategory is
                                    // selected and written back to title2. Example: with ["全部",
                                    // "A", "B"], title2 "B" keeps index 2, while title2 "C" falls
                                    // back to index 0 and "全部".
                                    if(index2 < 0){
                                        index2 = 0;
                                        _t2 = list2.get(0);
                                        if(TextUtils.isEmpty(_t2)){
                                            _t2 = "";
                                        }
                                        title2 = _t2;
                                    }
                                    if (title2Adapter != null) title2Adapter.updateData(index2,commBean);
                                }
                            }
                        }
                    }

                    // 标题加载完成后，滚动视图到初始位置
                    if(nsv_scrollView != null){
                        // Posting the scroll runs it after the updated bars and list have been
                        // laid out.
                        nsv_scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                if(nsv_scrollView != null) nsv_scrollView.smoothScrollTo(0, 0);
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            }
                        });
                    }

                    List<YzyhBean.DataBean.ContentData> dataContentList = dataBean.getContentList();
                    if(dataContentList != null && dataContentList.size()>0){
                        contentList.addAll(dataContentList);
                    }
                    if(mContentAdapter != null){
                        mContentAdapter.updateData(contentList);
                    }
                    // The list and the empty view are shown in turn, never both at once.
                    if(contentList.size() > 0) {
                        tfl_list.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                    }else {
                        tfl_list.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                }else {
                    // A failed reply shows the server message, or "暂无数据" when there is none, and
                    // resets the count to "-条".
                    String msg = yzyhBean.getMessage();
                    if (TextUtils.isEmpty(msg)) msg = "暂无数据";
                    MyToast.show(msg);
                    if(tv_list_num != null) tv_list_num.setText("-条");
                    mContentAdapter.updateData(contentList);
                    //数据为空，则显示缺省页
                    tfl_list.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
                break;
            case 87003:
                MyLogger.i("===YzyhBean--->", data);
                if(mLoadingDialog != null && mLoadingDialog.isShowing()){
                    mLoadingDialog.dismiss();
                }
                // The load-more animation is finished before parsing, so it stops even if the
                // reply carries no data.
                if(pageState == 2){
                    refreshLayout.finishLoadMore(true);
                }
                YzyhBean yzyhBean2 = (YzyhBean) new YzyhBean().toBean(data);
                if (yzyhBean2.isSuccess()) {
                    YzyhBean.DataBean dataBean = yzyhBean2.getData();
                    // Data missing from a successful reply leaves flipCode unchanged, so the same
                    // page is asked for again on the next pull.
                    if (dataBean == null) break;
                    List<YzyhBean.DataBean.ContentData> contentList2 = dataBean.getContentList();
                    pages = dataBean.getPageTotal();

                    // The page is appended only if the user has not started a new query since,
                    // because every reset sets pageState to 0 or 1. Example: with flipCode 2, the
                    // page 3 reply makes it 3 and adds its items after the existing ones.
                    if(pageState == 2){
                        flipCode++;
                        if(contentList2 != null && contentList2.size()>0){
                            if(mContentAdapter != null){
                                mContentAdapter.addData(contentList2);
                            }
                        }
                    }
                }else {
                    String msg = yzyhBean2.getMessage();
                    MyToast.show(msg);
                }
                break;
            case 87002:
                LoadingDialog mLoadingDialog = this.mLoadingDialog;
                if(mLoadingDialog != null && mLoadingDialog.isShowing()){
                    mLoadingDialog.dismiss();
                }
                // This branch only resolves names and does not touch the list. It ends by sending
                // 87001, which draws the bars and the list.
                YzyhBean yzyhBean3 = (YzyhBean) new YzyhBean().toBean(data);
                if (yzyhBean3.isSuccess()) {
                    YzyhBean.DataBean dataBean = yzyhBean3.getData();
                    if (dataBean == null) {
                        MyToast.show("暂无数据");
                        return;
                    }

                    List<YzyhBean.DataBean.TitleData> dataList = dataBean.getTitleDataList();
                    String t1 = ""; // 一级标题名
                    String t2 = ""; // 二级标题名
                    if(dataList != null){
                        // Stops at the first category whose pId equals title1Id. It takes that
                        // category's name and its first subcategory as the filter pair.
                        for(int i = 0; i< dataList.size(); i++){
                            String pId = dataList.get(i).getpId();
                            String pCategory = dataList.get(i).getpCategory();
                            List<String> list2 = dataList.get(i).getCategoryList();
                            boolean isContains = title1Id.equals(pId) ? true : false;
                            if(isContains){
                                t1 = pCategory;
                                // An empty category name leaves t1 empty, so the check below
                                // clears both filters.
                                if (TextUtils.isEmpty(pCategory)) break;
                                String _t2 = "";
                                if(list2 != null && list2.size()>0){
                                    _t2 = list2.get(0);
                                    if(!TextUtils.isEmpty(_t2)) t2 = _t2;
                                }
                                break;
                            }
                        }
                    }
                    if(TextUtils.isEmpty(t1) || "全部".equals(t1)){
                        t1 = "";
                        t2 = "";
                    }

                    // Paging is reset so that the follow-up 87001 starts at page 1 with the
                    // resolved names. 87001 then selects the category again through title1Id.
                    flipCode = 1;
                    pages = 0;
                    pageState = 0;
                    title1 = TextUtils.isEmpty(t1)?"":t1;
                    title2 = TextUtils.isEmpty(t2)?"":t2;

                    requestData(flipCode, 87001);
                }else {
                    String msg = yzyhBean3.getMessage();
                    if(TextUtils.isEmpty(msg)) msg = "暂无数据";
                    MyToast.show(msg);
                }
                break;
            case 87004:
                MyLogger.i("===YzyhBean--->", data);
                // List-only reload: the category bars are left exactly as the user set them.
                if(this.mLoadingDialog != null && this.mLoadingDialog.isShowing()){
                    this.mLoadingDialog.dismiss();
                }
                YzyhBean yzyhBean4 = (YzyhBean) new YzyhBean().toBean(data);

                List<YzyhBean.DataBean.ContentData> contentList4 = new ArrayList<>();
                if(yzyhBean4.isSuccess()){
                    YzyhBean.DataBean dataBean = yzyhBean4.getData();

                    // A successful reply without data shows "-条" and ends with an empty list.
                    if(dataBean != null){
                        pages = dataBean.getPageTotal();
                        int total = dataBean.getTotalNumber();

                        if(tv_list_num != null) tv_list_num.setText(total + "条");

                        // 重置内容列表数据
                        List<YzyhBean.DataBean.ContentData> dataList4 = dataBean.getContentList();
                        // An empty or missing content list falls through to the empty view below.
                        if(dataList4 != null && dataList4.size()>0){
                            contentList4.addAll(dataList4);
                        }
                    }else {
                        if(tv_list_num != null) tv_list_num.setText("-条");
                    }

                    // 内容加载完成后，滚动视图到初始位置
                    if(nsv_scrollView != null){
                        // Scrolls back to the top once the replaced list has been laid out.
                        nsv_scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                if(nsv_scrollView != null) nsv_scrollView.smoothScrollTo(0, 0);

                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            }
                        });
                    }

                }else {
                    // On failure only the message is shown, and the list is still emptied below.
                    String msg = yzyhBean4.getMessage();
                    MyToast.show(msg);
                }
                // The list is replaced on every 87004 reply, whether it succeeded or not.
                if(mContentAdapter != null){
                    mContentAdapter.updateData(contentList4);
                }
                if(contentList4.size() > 0) {
                    tfl_list.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                }else {
                    // An empty result overrides the count set above. Example: a total of 0 first
                    // shows "0条" and is then replaced by "-条".
                    if(tv_list_num != null) tv_list_num.setText("-条");
                    tfl_list.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Failures stop the loading dialog and whichever pull animation pageState says is running,
     * then show the network error text.
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        if(mLoadingDialog != null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }
        if(pageState == 1){
            refreshLayout.finishRefresh(0);
        }else if(pageState == 2){
            refreshLayout.finishLoadMore(true);
        }
        MyToast.show(UIUtils.getString(R.string.network_error_text));
        // Only 87001 and 87004 clear what is on screen. A failed 87002 or 87003 keeps the current
        // list, and flipCode stays put so load-more retries the same page.
        switch (requestCode){
            case 87001:
                // The single-argument updateData is used here, unlike the (index, data) form used
                // for the bars elsewhere.
                if(title1Adapter != null) title1Adapter.updateData(new ArrayList<>());
                if(title2Adapter != null) title2Adapter.updateData(-1,null);
                if(mContentAdapter != null){
                    mContentAdapter.updateData(new ArrayList<>());
                }
                if(tv_list_num != null) tv_list_num.setText("-条");
                break;
            case 87004:
                if(tv_list_num != null) tv_list_num.setText("-条");
                if(mContentAdapter != null){
                    mContentAdapter.updateData(new ArrayList<>());
                }
                tfl_list.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The keyboard is closed first for every button handled here.
     */
    @OnClick({R.id.iv_text_search, R.id.iv_close, R.id.ll_time_order})
    public void performClick(View view){
        closeInputMethodAndClearFocus();
        switch (view.getId()){
            // The sort order flips between "1" and "2". Any other value is left unchanged but
            // still triggers a reload. Example: "2" becomes "1" and the arrow turns to the up
            // icon.
            case R.id.ll_time_order:
                //根据排序时间重新排序,重新获取列表数据
                if("1".equals(mOrder)){
                    mOrder = "2";
                    iv_time_order.setImageResource(R.drawable.icon_order_down_grey);
                }else if("2".equals(mOrder)){
                    mOrder = "1";
                    iv_time_order.setImageResource(R.drawable.icon_order_up_grey);
                }

                flipCode = 1;
                pages = 0;
                pageState = 0;
                // Keeps the current category filters and keyword, and restarts from page 1 with a
                // list-only reload.
                requestData(1, 87004);
                break;
            case R.id.iv_text_search:
            case R.id.iv_close:
                // 根据搜索内容查询列表
                if(view.getId() == R.id.iv_close){
                    //清空搜索输入框
                    et_text_search.setText("");
                }
                // Close clears the box before this runs, so its query carries no keyword, while
                // the search icon keeps whatever was typed. The filter reset that follows matches
                // the keyboard search action.
                if(title2Adapter != null && title2List != null && title2List.size()>0){
                    //全部
                    title2Adapter.setSelectIndex(0);
                    title2Adapter.notifyDataChanged();
                }
                flipCode = 1;
                pages = 0;
                pageState = 0;
                if (!TextUtils.isEmpty(title1) && !"全部".equals(title1)) {
                    title2 = "全部"; // 二级标题
                } else {
                    title1 = "";
                    title2 = "";
                }
                requestData(flipCode, 87004);
                break;
        }
    }

    /**
     * Calls clearFocus after the default handling and returns the default result unchanged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isTouchEvent = super.onTouchEvent(event);
        clearFocus();
        return isTouchEvent;
    }

    /**
     * 登录对话框
     */
    private void showLoginDialog(final Context context) {
        // Builds a prompt that can be dismissed by tapping outside it. The left button does
        // nothing, and the right one opens LoginActivity through the given context.
        MyAlertDialog loginDialog = new MyAlertDialog(context);

        loginDialog.setRightText("去登录").setLeftText("暂不登录")
                .setContentText("请您先登录")
                .setCanceledOnTouchOut(true)
                .setCustomDialogListener(new MyDialogClickListener() {

                    @Override
                    public void clickLeft(Dialog dialog, Object obj) {
                    }

                    @Override
                    public void clickRight(Dialog dialog, Object obj) {
                        // The activity is started from the context passed to showLoginDialog, not
                        // from this activity.
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }

                });
    }

    /**
     * The same title text is passed as the "title" or "pageTitle" extra when item types 1 to 4
     * open their detail pages.
     */
    @Override
    protected String getTitleName() {
        return "应知应会";
    }
}
