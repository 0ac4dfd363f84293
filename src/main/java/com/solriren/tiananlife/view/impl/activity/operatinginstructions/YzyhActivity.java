/*
 * Builds a knowledge page with a banner carousel, two rows of horizontal category tabs, a paged
 * content list with keyword search and load-more, and a two-entry quick-start/invitation panel
 * that replaces the list for one category group. Every query goes through requestData, which
 * encrypts the current title1, title2, search text and sales channel and hands them to the
 * presenter with a page number and a request code; onRequestDataSuccess then branches on that
 * code. The codes split the work: 87001 loads page one plus banner and tabs, 87003 reloads only
 * the list, 87002 appends the next page, and 87004 resolves a category id into tab names before
 * chaining into 87001. Tab clicks, search and load-more all share the fields title1, title2,
 * flipCode, pages and pagingState, so each entry point resets paging before it issues a page-one
 * request. When the screen is opened with a "type" extra, 87004 runs first and updateTitle later
 * selects the matching tab and clears title1Id.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.presenter.YzyhPresenter;
import com.solriren.tiananlife.utils.AESCBCUtil;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.Dp2PxUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.login.LoginActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.RoundImageView;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 应知应会页面
 */

public class YzyhActivity extends BaseActivity {

    /** 请求参数加密用的密钥和偏移量 */
    private static final String AES_KEY = "YOUR_AES_KEY";
    /**
     * requestData passes every query field through AESCBCUtil.encrypt with this same key and IV
     * pair, including fields that are empty strings.
     */
    private static final String AES_IV = "YOUR_AES_IV";

    /**
     * Clicking it clears the search text and then re-runs the same reset-and-query path as the
     * search icon in performClick.
     */
    @BindView(R.id.iv_close)
    ImageView iv_close;

    /**
     * Its text is read by requestData as the keyword on every request, which is why each category
     * switch clears it first. An IME search action on it triggers a page-one 87003 query.
     */
    @BindView(R.id.et_text_search)
    /** 搜索 */
    TextView mEtSearch;

    /**
     * initBanner forces its height from the screen width, and updateBanner supplies its images and
     * captions.
     */
    @BindView(R.id.banner)
    /** 轮播图 */ Banner banner;

    @BindView(R.id.ll_title)
    /**标题*/ LinearLayout ll_title;
    /**
     * Holds the first-level names taken from pCategory. title1Click treats a selected first item
     * as the 全部 tab.
     */
    @BindView(R.id.rv_title1) RecyclerView rv_title1;/** 分类标题1 */
    /**
     * The rv_title1 scroll listener hides this arrow only when the last tab is fully in view.
     */
    @BindView(R.id.iv_title1_more) ImageView iv_title1_more;/** 分类标题1 更多*/
    /**
     * Filled through title2Adapter.updateData with a TitleData, or cleared with null; it is hidden
     * whenever the chosen first-level item has no sub-categories.
     */
    @BindView(R.id.rv_title2) RecyclerView rv_title2;/** 分类标题2 */
    @BindView(R.id.iv_title2_more) ImageView iv_title2_more;/** 分类标题2 更多*/

    /**
     * Refresh is disabled in initView, so it only drives load-more. setContentVisible also shows
     * and hides it as the whole content area.
     */
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_content) RecyclerView rv_content;/**内容列表 */
    /**
     * Shown only when a successful 87001 response carries an empty title list.
     */
    @BindView(R.id.ll_empty_moment) LinearLayout ll_empty_moment; /**加载不到数据*/

    @BindView(R.id.tv_title) TextView mTvTitle;
    /**
     * Created in initView. requestData is the only place that calls queryForYzyhData on it.
     */
    private YzyhPresenter mPresenter;
    /**
     * requestData shows it when it is not already showing. Both the success and failure handlers
     * dismiss it, so chained requests share one dialog.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * 轮播图数据
     */
    private List<YzyhBean.DataBean.Banner> bannerList;
    private Title1Adapter title1Adapter;
    private Title2Adapter title2Adapter;
    private List<String> titleList1 = new ArrayList<>();
    private List<String> titleList2 = new ArrayList<>();
    /**
     * Set from each successful 87001 response. title1Click indexes it with the tab position, so
     * its order must match the order of the names given to title1Adapter.
     */
    private List<YzyhBean.DataBean.TitleData> titleDataList;


    /**
     * Made visible, with the content list hidden, when the selected first-level item has pId "-1".
     */
    @BindView(R.id.ll_quick_start_invite) LinearLayout ll_quick_start_invite;
    @BindView(R.id.tv_yzyh_qsi_left)TextView tv_yzyh_qsi_left;
    /**
     * Its label is the one qsiClick reads to choose between the quick-start and invitation pages.
     */
    @BindView(R.id.tv_yzyh_qsi_right)TextView tv_yzyh_qsi_right;
    /**
     * Tagged 1 in initView. qsiClick uses that tag to pick the narrower channel check.
     */
    @BindView(R.id.ll_yzyh_qsi_left)LinearLayout ll_yzyh_qsi_left;
    /**
     * Tagged 2 in initView. qsiClick uses that tag to pick the wider channel check.
     */
    @BindView(R.id.ll_yzyh_qsi_right)LinearLayout ll_yzyh_qsi_right;

    /** 当前页码 */
    private int flipCode = 1;

    /** 是否是加载更多的类型 */
    private String pagingState = "";

    /** 总页数 */
    private int pages = 0;
    /** 一页记录数 */
    private String onePageNum = "10";

    /**整体所有数据*/
    private YzyhBean yzyhBean;
    /**
     * Replaced by every successful 87001, 87002 or 87003 response, so it holds only the most
     * recent page.
     */
    private YzyhBean.DataBean dataBean;

    /** 内容列表 */
    private ContentAdapter contentAdapter;
    /**
     * Passed to ContentAdapter at construction. Later pages reach the adapter only through
     * updateData (replace) or addList (append).
     */
    private List<YzyhBean.DataBean.ContentData> contentDataList  = new ArrayList<>();

    /**
     * Plain-text category filters that requestData encrypts. An empty string means no filter, and
     * "全部" as title2 asks for every sub-category under title1.
     */
    String title1 = "";
    String title2 = "";
    /**
     * Comes from the "type" intent extra. When it is non-empty, the first request is 87004, and
     * updateTitle matches it against pId and then clears it so later 87001 loads do not re-select
     * a tab.
     */
    String title1Id = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_yzyh;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        // Without a non-empty "type" extra, title1Id stays empty and the page starts with a plain
        // 87001 load.
        if(getIntent()!=null){
            String type = getIntent().getStringExtra("type");
            if(!TextUtils.isEmpty(type)) {
                title1Id = type;
            }
        }

        // Both objects must exist before the first requestData call at the end of this method.
        mPresenter = new YzyhPresenter(this);
        mLoadingDialog = new LoadingDialog(this);

        mTvTitle.setText("应知应会");

        //搜索【EditText】监听搜索事件
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Any other action returns false, so default
                // editor handling continues.
                if (actionId== EditorInfo.IME_ACTION_SEARCH){
                    closeInputMethodAndClearFocus();

                    // Marks only the first second-level item as selected by rewriting the
                    // adapter's flag list in place, then redraws the row.
                    if(title2Adapter!=null&&title2Adapter.getIsClicks()!=null&&title2Adapter.getIsClicks().size()>0){
                        for(int i = 0; i < title2Adapter.getIsClicks().size(); i++){
                            Boolean s = false;
                            if(i==0){
                                s = true;
                            }else{
                                s = false;
                            }
                            title2Adapter.getIsClicks().set(i,s);
                        }
                        title2Adapter.notifyDataSetChanged();
                    }
                    // Posted so the scroll runs after the layout pass that follows
                    // notifyDataSetChanged. The null check covers the case where the runnable runs
                    // after the field is cleared.
                    rv_title2.post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            if (rv_title2 != null){
                                rv_title2.scrollToPosition(0);
                                ((LinearLayoutManager) rv_title2.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                            }
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    });

                    // A search always starts again from page one, with no total page count and no
                    // load-more state.
                    flipCode = 1;
                    pages = 0;
                    pagingState = "";

                    //有二级标题，选择的二级标题请求，没有一级标题，二级标题根据名称查询
                    if(!TextUtils.isEmpty(title1) && !"全部".equals(title1) ) {
                        // With a concrete first-level filter, the keyword is searched across all
                        // of that category's sub-items. Example: title1 "理赔" and title2 "材料"
                        // become "理赔" and "全部". Otherwise both filters are cleared and only the
                        // keyword narrows the results.
                        title2 = "全部";
                    }else{
                        title1 = "";
                        title2 = "";
                    }
                    // Code 87003 replaces only the content list and leaves the banner and tabs as
                    // they are.
                    requestData(flipCode,87003);
                    return true;
                }
                return false;
            }
        });

        // qsiClick casts these tags to Integer, so both must be set before either panel entry can
        // be clicked.
        ll_yzyh_qsi_left.setTag(1);//左边的tag
        ll_yzyh_qsi_right.setTag(2);//右边的tag
        initBanner();

        //初始化标题列表
        initTitleUI();

        // The vertical list shares contentDataList with the adapter from the start, so it is empty
        // until the first response arrives.
        contentAdapter = new ContentAdapter(this, contentDataList);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(manager);//垂直方向的线性列表
        rv_content.setAdapter(contentAdapter);


        // Pull-down refresh is off; only the load-more footer below fires requests.
        refreshLayout.setEnableRefresh(false);
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pagingState is set even when no request follows. The 87002 and failure handlers
                // call finishLoadMore only while it equals "Loadmore", and every page-one reset
                // sets it back to "".
                pagingState = "Loadmore";
                // flipCode counts pages already shown and rises only when an 87002 response
                // succeeds, so a failed load-more retries the same page. Example: with pages 3 and
                // flipCode 3, the code shows the toast; with flipCode 1, it requests page 2.
                int nextcode = flipCode + 1;
                if (flipCode >= pages) {
                    Toast.makeText(YzyhActivity.this, "没有更多数据啦", Toast.LENGTH_SHORT).show();
                    // Closes the footer with zero delay, because no request will arrive to close
                    // it.
                    refreshlayout.finishLoadMore(0);
                } else {
                    requestData(nextcode,87002);//加载更多
                }
            }
        });

        // Starts from a clean state: page one, no filters and an empty keyword, so the first
        // request is unfiltered apart from any type lookup.
        flipCode = 1;
        pages = 0;
        pagingState = "";
        title1 = "";
        title2 = "";
        mEtSearch.setText("");
        // Code 87004 only resolves the type id into titles; its handler then issues the 87001 that
        // actually loads the page.
        if(!TextUtils.isEmpty(title1Id)) {//判断是否根据类型查找
            requestData(flipCode,87004);//类型查找  对类型进行查找
        }else{
            requestData(flipCode,87001);//全部查找
        }
    }

    /**
     * 轮播图
     */
    private void initBanner() {
        // The cast assumes the banner sits inside a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) banner.getLayoutParams(); //取banner当前的布局参数
        // Example: a screen width of 1080 px gives a banner height of 675 px.
        linearParams.height = (int) (UIUtils.getScreenWidth()*0.625);// 控件的高强制设成屏幕宽的 0.625倍
        banner.setLayoutParams(linearParams); //使设置好的布局参数应用到banner

        banner.setBannerStyle(6);
        //设置图片加载器//自定义图片加载框架
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, RoundImageView imageView) {
                // path is one element of the list passed to banner.update, which is why it is cast
                // to a Banner bean.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // A radius of 0 dp leaves the corners square.
                imageView.setBorderRadius((int) Dp2PxUtils.dp2px(0.0F));
                // The bundled banner drawable shows while the image loads and also when loading
                // fails.
                Glide.with(context).load(((YzyhBean.DataBean.Banner) path).getBannerUrl()).apply(
                        new RequestOptions()
                                .error(R.drawable.banner)
                                .placeholder(R.drawable.banner)).into(imageView);
            }
        });
        banner.isAutoPlay(true);//设置自动轮播
        // The carousel moves to the next image every 3000 ms.
        banner.setDelayTime(3000);//设置轮播时间
        banner.setIndicatorGravity(6);//设置指示器位置（当banner模式中有指示器时）

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks that arrive before a successful 87001 response find bannerList null or
                // empty.
                if(bannerList==null||bannerList.size()==0) {
                    MyToast.show("轮播图数据获取失败");
                    return;
                }
                // position indexes bannerList directly, relying on the same order that
                // updateBanner passed to the carousel.
                String bannerJumpTitle = bannerList.get(position).getBannerJumpTitle();
                String bannerJumpUrl = bannerList.get(position).getBannerJumpUrl();

                //点击之后跳转连接
                final Intent intent = new Intent(YzyhActivity.this, InsuranceStoreActivity.class);
                // shareTitle and shareDes are always sent, as empty strings when missing, while
                // shareUrl and sharePic are added only when non-empty.
                intent.putExtra("pageType", 18);
                intent.putExtra("url", bannerJumpUrl);
                intent.putExtra("title", "应知应会");
                if (!TextUtils.isEmpty(bannerJumpUrl)) {
                    intent.putExtra("shareUrl", bannerJumpUrl);
                }

                String temTitle = bannerList.get(position).getBannerName();
                if (TextUtils.isEmpty(temTitle)) {
                    intent.putExtra("shareTitle", "");
                } else {
                    intent.putExtra("shareTitle", temTitle);
                }

                String bannerImgTitle = bannerList.get(position).getBannerImgTitle();
                if (TextUtils.isEmpty(bannerImgTitle)) {
                    intent.putExtra("shareDes", "");
                } else {
                    intent.putExtra("shareDes", bannerImgTitle);
                }

                String bannerUrl = bannerList.get(position).getBannerUrl();
                if (!TextUtils.isEmpty(bannerUrl)) {
                    intent.putExtra("sharePic", bannerUrl);
                }

                startActivity(intent);
            }
        });
        // Starts the carousel only after every setting above is in place.
        banner.start();//banner设置方法全部调用完毕时最后调用
    }

    private void initTitleUI() {
        // The adapter supplies pId and title1 from the TitleData last passed to its updateData,
        // and the listener receives the tapped index into titleList2.
        title2Adapter = new Title2Adapter(this, titleList2,null,new Title2Adapter.ITitle2ClickListener() {
            @Override
            public void title2Click(View child, int postion) {
                String pId = title2Adapter.getpId();
                String t1 = title2Adapter.getTitle1();
                String t2 = titleList2.get(postion);
                title1 = TextUtils.isEmpty(t1)?"":t1;
                title2 = TextUtils.isEmpty(t2)?"":t2;

                // The "-1" group only relabels both panel entries. No request is sent, because
                // that group shows the panel instead of the list, and the left label later decides
                // which page qsiClick opens.
                if(!TextUtils.isEmpty(pId)&&"-1".equals(pId)){//快速上手和邀约工具
                    if("快速上手".equals(titleList2.get(postion))){
                        setQsiLeftText("快速上手");
                        setQsiRightText("快速上手");
                    }else if("邀约工具".equals(titleList2.get(postion))){
                        setQsiLeftText("邀约工具");
                        setQsiRightText("邀约工具");
                    }
                }else{
                    //查询所有列表
                    flipCode = 1;
                    pages = 0;
                    pagingState = "";
                    mEtSearch.setText("");
                    requestData(flipCode,87003);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_title2.setLayoutManager(manager);//水平方向
        rv_title2.setAdapter(title2Adapter);

        // Checks only whether the last attached child is the last adapter item, so the arrow hides
        // as soon as that item is partly visible.
        rv_title2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //最后一个可见的Item是列表的最后一项时，隐藏更多按钮
                View lastItemPosition=recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() -1);
                //获取lastItemPosition距离RecyclerView左侧的距离
                int itemRight=lastItemPosition.getRight();
                //获取RecyclerView 不包括padding 的宽度
                int rcRight=recyclerView.getRight();//含padding
                int rcRight2=recyclerView.getPaddingRight();
                int rcWidth =rcRight-rcRight2;

                int position = recyclerView.getLayoutManager().getPosition(lastItemPosition);
                if(position==recyclerView.getLayoutManager().getItemCount()-1){
                    iv_title2_more.setVisibility(View.GONE);
                }else{
                    iv_title2_more.setVisibility(View.VISIBLE);
                }
            }
        });

        // Every first-level tap hides the second-row arrow and scrolls the second row back to its
        // start, whichever branch runs.
        title1Adapter = new Title1Adapter(this, titleList1, new Title1Adapter.ITitle1ClickListener() {
            @Override
            public void title1Click(View view, int position) {
                iv_title2_more.setVisibility(View.GONE);
                //查询所有列表
                flipCode = 1;
                pages = 0;
                mEtSearch.setText("");
                // Relies on the adapter having updated its selection flags before calling back. A
                // true first flag means the 全部 tab is selected, so all filters are dropped and
                // everything is requested.
                if(title1Adapter.getIsClick().get(0)){//点击的是【全部】：查询设售全部，标题2 隐藏
                    rv_title2.setVisibility(View.GONE);
                    iv_title2_more.setVisibility(View.GONE);
                    setQsiVisible(View.GONE);
                    setContentVisible(View.VISIBLE);
                    flipCode = 1;
                    pages = 0;
                    pagingState = "";
                    title1 = "";
                    title2 = "";
                    mEtSearch.setText("");
                    requestData(flipCode,87003);
                }else{
                    // The tab name and its TitleData are read at the same index, so titleList1 and
                    // titleDataList must stay aligned.
                    String titleName = titleList1.get(position);
                    YzyhBean.DataBean.TitleData titleData = titleDataList.get(position);

                    if(titleData!=null){
                        String pId = titleData.getpId();
                        // For the "-1" group, the panel replaces the list and both entries default
                        // to 快速上手. title1 and title2 are recorded, but no request is sent.
                        if(!TextUtils.isEmpty(pId)&&"-1".equals(pId)){//快速上手和邀约工具
                            setQsiLeftText("快速上手");
                            setQsiRightText("快速上手");
                            setQsiVisible(View.VISIBLE);
                            setContentVisible(View.GONE);
                            rv_title2.setVisibility(View.VISIBLE);
                            title2Adapter.updateData(titleData);

                            // title2 falls back to "全部" when the group has no sub-categories;
                            // otherwise it takes the first one, which the second row shows as
                            // selected.
                            String titleName2 = "全部";
                            if(titleData.getCategoryList()!=null&&titleData.getCategoryList().size()>0){
                                titleName2 = titleData.getCategoryList().get(0);
                            }

                            String t1 = titleName;
                            t1 = TextUtils.isEmpty(t1)?"":t1;
                            String t2 = titleName2;
                            // An empty or 全部 first-level name clears both filters, whatever
                            // sub-category was picked.
                            if(TextUtils.isEmpty(titleName)||"全部".equals(titleName)){
                                t2 = "";//二级标题：全部
                                t1 = "";//一级标题：全部
                            }
                            title1 = t1;
                            title2 = t2;
                        }else{
                            setQsiVisible(View.GONE);
                            setContentVisible(View.VISIBLE);
                            String titleName2 = "";
                            // Without sub-categories the second row is hidden and cleared, and
                            // title2 stays "".
                            if(titleData.getCategoryList()==null||titleData.getCategoryList().size()==0){//没有二级标题：隐藏
                                rv_title2.setVisibility(View.GONE);
                                setQsiVisible(View.GONE);
                                setContentVisible(View.VISIBLE);
                                title2Adapter.updateData(null);
                            }else{
                                rv_title2.setVisibility(View.VISIBLE);
                                title2Adapter.updateData(titleData);
                                // The first sub-category becomes the default filter, matching the
                                // item the second row shows first.
                                titleName2 = titleData.getCategoryList().get(0);
                            }

                            String t1 = titleName;

                            titleName = TextUtils.isEmpty(titleName)?"":titleName;
                            titleName2 = TextUtils.isEmpty(titleName2)?"":titleName2;
                            t1 = TextUtils.isEmpty(titleName)?"":titleName;
                            String t2 = titleName2;
                            // Example: tab "理赔" with sub-categories ["流程","材料"] sends title1 "理赔"
                            // and title2 "流程" for page 1 under code 87003.
                            if(TextUtils.isEmpty(titleName)||"全部".equals(titleName)){
                                t2 = "";//二级标题：全部
                                t1 = "";//一级标题：全部
                            }
                            flipCode = 1;
                            pages = 0;
                            pagingState = "";
                            title1 = t1;
                            title2 = t2;
                            mEtSearch.setText("");
                            requestData(flipCode,87003);
                        }
                    }else{
                        // Without a TitleData at that index, the second row is hidden and cleared
                        // and no request is sent.
                        rv_title2.setVisibility(View.GONE);
                        setQsiVisible(View.GONE);
                        setContentVisible(View.VISIBLE);
                        //设置无二级分类的标题，另两个标题类型
                        title2Adapter.updateData(null);
                    }
                }
                //二级标题列表回到起始位置
                rv_title2.post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        if (rv_title2 != null){
                            rv_title2.scrollToPosition(0);
                            ((LinearLayoutManager) rv_title2.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                        }
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }
        });
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_title1.setLayoutManager(manager1);// 水平方向
        rv_title1.setAdapter(title1Adapter);

        // Hides the arrow only when the last attached child is the last adapter item and its right
        // edge equals getRight minus the right padding. Example: getRight 1080 and padding 20 give
        // 1060; an item ending at 1060 hides the arrow, and one ending at 1059 keeps it.
        rv_title1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //若是最后一个Item全部显示： 当最后一个可见的Item右边距恰好等于RecyclerView的内容宽度时，隐藏更多按钮
                 View lastItemPosition=recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() -1);
                //获取lastItemPosition距离RecyclerView左侧的距离
                int itemRight=lastItemPosition.getRight();
                //获取RecyclerView 不包括padding 的宽度
                int rcRight=recyclerView.getRight();
                int rcRight2=recyclerView.getPaddingRight();
                int rcWidth =rcRight-rcRight2;

                int position = recyclerView.getLayoutManager().getPosition(lastItemPosition);

                //判断可见的最后一个所在recyclerView的左侧，距离是不是恰好等于RecyclerView的宽度，从而判断，是不是最后一个完全可见
                if (itemRight == rcWidth &&  position== recyclerView.getLayoutManager().getItemCount() - 1){
                    iv_title1_more.setVisibility(View.GONE);
                } else {
                    iv_title1_more.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        // The base class handles the response first, then this method branches on the code the
        // request was sent with.
        super.onRequestDataSuccess(requestCode, result);
        switch (requestCode) {
            case 87001://查询第一页
                MyLogger.i("===YzyhBean--->", result);
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                // Every branch parses the raw JSON with toBean and checks isSuccess before reading
                // data.
                yzyhBean = (YzyhBean) new YzyhBean().toBean(result);
                // The list starts empty, so a failed or empty response still clears the displayed
                // content through updateData.
                List<YzyhBean.DataBean.ContentData> contents = new ArrayList<>();
                if (yzyhBean.isSuccess()) {//请求数据成功
                    dataBean = yzyhBean.getData();
                    if (dataBean != null) {
                        // Stores the total page count that the load-more listener compares with
                        // flipCode.
                        pages = dataBean.getPageTotal();
                        bannerList = dataBean.getBannerList();
                        titleDataList = dataBean.getTitleDataList();
                        List<YzyhBean.DataBean.ContentData> contentList = dataBean.getContentList();
                        if(contentList!=null&&contentList.size()>0){
                            contents.addAll(contentList);
                        }
                        // Only 87001 refreshes the banner and the tabs; 87003 and 87002 touch only
                        // the list.
                        updateBanner(bannerList);
                        updateTitle(titleDataList);
                    }

                } else {
                    MyToast.show(yzyhBean.getMessage());
                }

                if(contentAdapter!=null) {
                    contentAdapter.updateData(contents);
                }
                break;
            case 87002://加载更多数据
                MyLogger.i("===YzyhBean--->", result);
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // The footer is closed before parsing, so it stops even when the response fails.
                if (pagingState.equals("Loadmore")) {//加载更多
                    refreshLayout.finishLoadMore(true);// 完成刷新
                }

                YzyhBean yzyhBeanSuccess = (YzyhBean) new YzyhBean().toBean(result);
                if (yzyhBeanSuccess.isSuccess()) {//请求数据成功
                    dataBean = yzyhBeanSuccess.getData();
                    if (dataBean != null) {
                        // The page counter advances for any successful response that has data,
                        // even one with no items, so the next load-more asks for the following
                        // page.
                        flipCode = flipCode+1;
                        pages = dataBean.getPageTotal();
                        List<YzyhBean.DataBean.ContentData> contentList = dataBean.getContentList();
                        if(contentList!=null&&contentList.size()>0) {
                            // Items are appended only while in load-more state; a page-one reset
                            // in between discards them.
                            if (pagingState.equals("Loadmore")) {
                                if (contentAdapter != null) {
                                    contentAdapter.addList(contentList);
                                }
                            }
                        }
                    }
                } else {
                    MyToast.show(yzyhBeanSuccess.getMessage());
                }
                break;
            // Same as 87001 without banner and tab updates; used by search and category switches.
            case 87003://查询第一页
                MyLogger.i("===YzyhBean--->", result);
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                YzyhBean yzyhBean87003 = (YzyhBean) new YzyhBean().toBean(result);
                List<YzyhBean.DataBean.ContentData> contentsList = new ArrayList<>();
                if (yzyhBean87003.isSuccess()) {//请求数据成功
                    dataBean = yzyhBean87003.getData();
                    if (dataBean != null) {
                        pages = dataBean.getPageTotal();
                        List<YzyhBean.DataBean.ContentData> contentList = dataBean.getContentList();
                        if(contentList!=null&&contentList.size()>0){
                            contentsList.addAll(contentList);
                        }
                    }

                } else {
                    MyToast.show(yzyhBean87003.getMessage());
                }

                if(contentAdapter!=null) {
                    contentAdapter.updateData(contentsList);
                }
                break;
            // Does not touch the list. It finds the first TitleData whose pId equals title1Id,
            // takes its pCategory as title1 and its first sub-category as title2, and reloads with
            // 87001.
            case 87004://类型查找
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                YzyhBean yzyhBean87004 = (YzyhBean) new YzyhBean().toBean(result);
                if (yzyhBean87004.isSuccess()) {//请求数据成功
                    YzyhBean.DataBean dataBean87004 = yzyhBean87004.getData();
                    if (dataBean87004 != null) {
                        //按传入的类型id匹配一级、二级标题
                        String titleName1 = "";
                        String titleName2 = "";
                        List<YzyhBean.DataBean.TitleData> titleDataList87004 = dataBean87004.getTitleDataList();
                        if(titleDataList87004!=null){
                            for (int j=0;j<titleDataList87004.size();j++){
                                String pId = titleDataList87004.get(j).getpId();
                                String pCategory = titleDataList87004.get(j).getpCategory();
                                List<String> categoryList = titleDataList87004.get(j).getCategoryList();
                                // title1Id is non-empty here, because 87004 is sent only when the
                                // "type" extra was present.
                                if (title1Id.equals(pId)) {//遍历－》 id相等
                                    //刷新设置title1，title2
                                    if(!TextUtils.isEmpty(pCategory)){
                                        titleName1 = pCategory;
                                        if(categoryList!=null&&categoryList.size()>0){
                                            String t2 = categoryList.get(0);
                                            t2 = TextUtils.isEmpty(t2)?"":t2;
                                            titleName2 = t2;
                                        }
                                    }
                                    // The loop stops at the first matching id, even when that
                                    // entry has no pCategory, in which case both filters stay
                                    // empty.
                                    break;
                                }
                            }
                        }

                        if(mEtSearch!= null){
                            String t1 = titleName1;
                            String t2 = titleName2;
                            // Example: a match with pCategory "A" and categories ["B","C"] gives
                            // title1 "A" and title2 "B". A missing match or a "全部" name sends no
                            // filters.
                            if(TextUtils.isEmpty(titleName1)||"全部".equals(titleName1)){
                                t2 = "";//二级标题：全部
                                t1 = "";//一级标题：全部
                            }
                            flipCode = 1;
                            pages = 0;
                            pagingState = "";
                            title1 = TextUtils.isEmpty(t1)?"":t1;
                            title2 = TextUtils.isEmpty(t2)?"":t2;
                            mEtSearch.setText("");
                            // title1Id is still set here, so updateTitle in the 87001 handler
                            // selects the matching tab.
                            requestData(flipCode,87001);
                        }
                    }

                } else {
                    if(!TextUtils.isEmpty(yzyhBean87004.getMessage())){
                        MyToast.show(yzyhBean87004.getMessage());//消息为空时不提示
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable e) throws Exception {
        // On any failed request the dialog and the load-more footer are closed. flipCode is not
        // changed, so the next load-more asks for the same page again.
        super.onRequestDataFaild(requestCode, e);
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        if("Loadmore".equals(pagingState)){//加载更多
            refreshLayout.finishLoadMore(true);// 完成刷新
        }
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }


    public void requestData(int requestPage,int requestCode) {
        // When the stored channel is "N", the value stored under "nqChannel" is sent instead;
        // qsiClick still checks the raw "saleChannel".
        String salesChannel = SPUtils.getString("saleChannel", "");
        if("N".equals(salesChannel)){
            salesChannel = SPUtils.getString("nqChannel", "");
        }
        // The keyword is trimmed before encryption, and every field is encrypted even when it is
        // empty.
        String keyWord = mEtSearch.getText().toString().trim();
        String titleName1 = AESCBCUtil.encrypt(AES_KEY, AES_IV, title1);
        String titleName2 = AESCBCUtil.encrypt(AES_KEY, AES_IV, title2);
        String salesChannelStr = AESCBCUtil.encrypt(AES_KEY, AES_IV, salesChannel);
        keyWord = AESCBCUtil.encrypt(AES_KEY, AES_IV, keyWord);
        if (mLoadingDialog !=null&&!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        // The page goes out as a decimal string with a page size of "10".
        mPresenter.queryForYzyhData(salesChannelStr, titleName1, titleName2, keyWord, requestPage+"", onePageNum,requestCode);
    }

    /**
     * A null list leaves the carousel unchanged; an empty list updates it with no items.
     */
    private void updateBanner(List<YzyhBean.DataBean.Banner> bannerList) {
        if (bannerList != null) {
            List<String> bannerTitleList = new ArrayList<>();
            for (int i = 0; i < bannerList.size(); i++) {
                String bannerImgTitle = bannerList.get(i).getBannerImgTitle();
                // Removes literal backslash-r pairs and turns literal backslash-n pairs into real
                // line breaks. Example: the text A\nB becomes A, a newline, then B.
                bannerTitleList.add(TextUtils.isEmpty(bannerImgTitle) ? "" : bannerImgTitle.replace("\\r","").replace("\\n","\n"));
            }
            // Captions are set before update so that each caption lines up with its image by
            // index.
            banner.setBannerTitles(bannerTitleList);
            banner.update(bannerList);
        }
    }

    /**
     * Has three outcomes: titles present shows the tab area, an empty list shows the empty view,
     * and null only logs.
     */
    private void updateTitle(List<YzyhBean.DataBean.TitleData> titleDataList) {
        if (titleDataList != null && titleDataList.size() > 0) {
            ll_title.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
            ll_empty_moment.setVisibility(View.GONE);
            List<String> titleList = new ArrayList<>();
            // With no match, position stays 0 and titleData stays null. If several entries match,
            // the last one wins, because the loop does not break.
            int position = 0;
            YzyhBean.DataBean.TitleData titleData = null;
            for (int i = 0; i < titleDataList.size(); i++) {
                titleList.add(titleDataList.get(i).getpCategory());
                String pId = titleDataList.get(i).getpId();
                if (title1Id.equals(pId)) {//遍历－》 id相等
                    position = i;
                    titleData = titleDataList.get(i);
                }
            }
            // Replaces the first-row names and marks position as selected.
            title1Adapter.updateData(position,titleList);
            // Without a pending type id, the second row stays hidden until a tab is tapped.
            if(TextUtils.isEmpty(title1Id)){
                rv_title2.setVisibility(View.GONE);
                iv_title2_more.setVisibility(View.GONE);
            }else{
                // Position 0 covers both no match and a match on the first entry, and both show
                // the 全部 layout.
                if(position==0){//全部
                    rv_title2.setVisibility(View.GONE);
                    iv_title2_more.setVisibility(View.GONE);
                    setQsiVisible(View.GONE);
                    setContentVisible(View.VISIBLE);
                }else if(titleData!=null){
                    //一级标题
                    String titleName1 = titleData.getpCategory()==null?"":titleData.getpCategory();
                    // title1 otherwise keeps the value set when the 87004 response was handled.
                    if(TextUtils.isEmpty(titleName1)||"全部".equals(titleName1)){
                        title1 = "";
                        title2 = "";
                    }

                    String pId = titleData.getpId();
                    // The "-1" group shows the panel with 快速上手 labels and hides the list.
                    if(!TextUtils.isEmpty(pId)&&"-1".equals(pId)){//快速上手和邀约工具
                        rv_title2.setVisibility(View.VISIBLE);
                        title2Adapter.updateData(titleData);
                        setQsiLeftText("快速上手");
                        setQsiRightText("快速上手");
                        setQsiVisible(View.VISIBLE);
                        setContentVisible(View.GONE);
                    }else{
                        String titleName2 = "";
                        if(titleData.getCategoryList()==null||titleData.getCategoryList().size()==0){//没有二级标题：隐藏
                            rv_title2.setVisibility(View.GONE);
                            setQsiVisible(View.GONE);
                            setContentVisible(View.VISIBLE);
                            title2Adapter.updateData(null);
                        }else{
                            // The first sub-category becomes title2, matching the value the 87004
                            // handler sent.
                            titleName2 = titleData.getCategoryList().get(0);
                            titleName2 = TextUtils.isEmpty(titleName2)?"":titleName2;
                            title2 = titleName2;
                            rv_title2.setVisibility(View.VISIBLE);
                            //设置有二级分类的标题，另两个标题类型
                            title2Adapter.updateData(titleData);
                            setQsiVisible(View.GONE);
                            setContentVisible(View.VISIBLE);
                        }

                    }

                    // Scrolls the first row so the selected tab starts at the left edge.
                    if (rv_title1 != null){// getLayoutManager层显示布局
                        rv_title1.scrollToPosition(position);//
                        // 从指定item位置开始显示 在recyclerview显示指定position
                        ((LinearLayoutManager) rv_title1.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    }
                }else{
                    rv_title2.setVisibility(View.GONE);
                    setQsiVisible(View.GONE);
                    setContentVisible(View.VISIBLE);
                    //设置无二级分类的标题，另两个标题类型
                    title2Adapter.updateData(null);
                }

                // Cleared so that later 87001 responses keep whatever tab the user picks.
                title1Id = "";//进行重置，下次不再按类型定位
            }
        }else if(titleDataList != null && titleDataList.size()==0){
            ll_title.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            ll_empty_moment.setVisibility(View.VISIBLE);
        }else{
            MyLogger.e("===titleList--->", "数据获取为空");
        }

    }

    /**
     * Toggles the whole refresh layout, which also hides the content list and its load-more
     * footer.
     */
    public void setContentVisible(int type){
        refreshLayout.setVisibility(type);
    }

    /**
     * Toggles the two-entry panel used by the "-1" category group.
     */
    public void setQsiVisible(int type){
        ll_quick_start_invite.setVisibility(type);
    }

    public void setQsiLeftText(String str){
        tv_yzyh_qsi_left.setText(str);
    }

    public void setQsiRightText(String str){
        tv_yzyh_qsi_right.setText(str);
    }

    /**
     * Closes the keyboard first. The search icon and the close icon share one reset-and-query
     * path; only close also clears the text before the keyword is read.
     */
    @OnClick(value = {R.id.iv_close, R.id.iv_text_search, R.id.ll_yzyh_qsi_left, R.id.ll_yzyh_qsi_right})
    public void performClick(View view) {
        // 关闭键盘
        closeInputMethodAndClearFocus();

        int id = view.getId();
        switch (id) {
            case R.id.ll_yzyh_qsi_left:
                // Both panel entries go through qsiClick, which tells them apart by their tags.
                qsiClick(view);
                break;
            case R.id.ll_yzyh_qsi_right:
                qsiClick(view);
                break;
            case R.id.iv_text_search:
            case R.id.iv_close:
                if(id==R.id.iv_close){
                    mEtSearch.setText("");
                }

                // Selects only the first second-level item, matching the 全部 value that the search
                // branch below assigns to title2.
                if(title2Adapter!=null&&title2Adapter.getIsClicks()!=null&&title2Adapter.getIsClicks().size()>0){
                    for(int i = 0; i < title2Adapter.getIsClicks().size(); i++){
                        Boolean s = false;
                        if(i==0){
                            s = true;
                        }else{
                            s = false;
                        }
                        title2Adapter.getIsClicks().set(i,s);
                    }
                    title2Adapter.notifyDataSetChanged();
                }

                rv_title2.post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        if (rv_title2 != null){//rv_title2回到0位置
                            rv_title2.scrollToPosition(0);
                            ((LinearLayoutManager) rv_title2.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                        }
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });

                flipCode = 1;
                pages = 0;
                pagingState = "";

                //有二级标题，选择的二级标题请求，没有一级标题，二级标题根据名称查询
                if(!TextUtils.isEmpty(title1) && !"全部".equals(title1) ) {
                    title2 = "全部";
                }else{
                    title1 = "";
                    title2 = "";
                }
                requestData(flipCode,87003);
                break;
            default:
                break;
        }
    }

    /**
     * Requires the stored login flag, and otherwise only offers the login dialog. The left label
     * picks the feature, the tag picks the variant, and the stored sales channel gates access.
     */
    private void qsiClick(View view){
        final boolean isLogin = SPUtils.getBoolean("login", false);
        if (!isLogin) {
            showLoginDialog(this);
            return;
        }
        int tag = (Integer) view.getTag();
        boolean isFunctionOpen = false;
        String text = tv_yzyh_qsi_left.getText().toString();
        String saleChannel = SPUtils.getString("saleChannel", "");

        if("快速上手".equals(text)){
            // Tag 1 opens pageType 24 with pid=2 and allows only channels D and N. Tag 2 opens
            // pageType 22 with pid=1 and also allows R and 9. Example: channel "R" gets a toast on
            // tag 1 and opens the page on tag 2.
            if(tag==1){
                isFunctionOpen = "D".equals(saleChannel) || "N".equals(saleChannel);
                if(!TextUtils.isEmpty(saleChannel)&&(isFunctionOpen)){
                    final Intent intent = new Intent(this, InsuranceStoreActivity.class);
                    intent.putExtra("pageType", 24);
                    intent.putExtra("url", ConfigUrl.BASE_URL
                            + "apph5/insurancestore/#/startedQuickly?pid=2");
                    intent.putExtra("title","快速上手");
                    startActivity(intent);
                }else {
                    MyToast.show("该功能仅供内勤和个险代理人使用");
                }
            }else if(tag==2){
                isFunctionOpen = "D".equals(saleChannel) || "R".equals(saleChannel)
                        || "9".equals(saleChannel) || "N".equals(saleChannel);
                if(!TextUtils.isEmpty(saleChannel)&&(isFunctionOpen)){
                    final Intent intent = new Intent(this, InsuranceStoreActivity.class);
                    intent.putExtra("pageType", 22);
                    intent.putExtra("url", ConfigUrl.BASE_URL
                            + "apph5/insurancestore/#/startedQuickly?pid=1");
                    intent.putExtra("title","快速上手");
                    startActivity(intent);
                }else {
                    MyToast.show("该功能仅供内勤和代理人使用");
                }

            }
        }else if("邀约工具".equals(text)){
            // Mirrors the 快速上手 branch, with the same channel rules and page types but the
            // invitation page path.
            if(tag==1){
                isFunctionOpen = "D".equals(saleChannel) || "N".equals(saleChannel);
                if(!TextUtils.isEmpty(saleChannel)&&(isFunctionOpen)){
                    final Intent intent = new Intent(this, InsuranceStoreActivity.class);
                    intent.putExtra("pageType", 24);
                    intent.putExtra("url", ConfigUrl.BASE_URL
                            + "apph5/insurancestore/#/invitationTool?pid=2");
                    intent.putExtra("title","邀约工具");
                    startActivity(intent);
                }else {
                    MyToast.show("该功能仅供内勤和个险代理人使用");
                }
            }else if(tag==2){
                isFunctionOpen = "D".equals(saleChannel) || "R".equals(saleChannel)
                        || "9".equals(saleChannel) || "N".equals(saleChannel);
                if(!TextUtils.isEmpty(saleChannel)&&(isFunctionOpen)){
                    final Intent intent = new Intent(this, InsuranceStoreActivity.class);
                    intent.putExtra("pageType", 22);
                    intent.putExtra("url", ConfigUrl.BASE_URL
                            + "apph5/insurancestore/#/invitationTool?pid=1");
                    intent.putExtra("title","邀约工具");
                    startActivity(intent);
                }else {
                    MyToast.show("该功能仅供内勤和代理人使用");
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs the default handling first, then drops focus on any touch that reaches the
        // activity; the default result is returned unchanged.
        boolean onTouchEvent = super.onTouchEvent(event);
        clearFocus();
        return onTouchEvent;
    }

    /**
     * The right button opens the login screen and the left button does nothing. A touch outside
     * the dialog also cancels it.
     */
    private void showLoginDialog(final Context context) {
        new MyAlertDialog(context)
                .setRightText("去登录")// 确定按钮
                .setLeftText("暂不登录")// 取消按钮
                .setContentText("请您先登录")
                .setCanceledOnTouchOut(true)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickRight(Dialog dialog, Object data) {
                        final Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }

                    @Override
                    public void clickLeft(Dialog dialog, Object data) {
                    }
                });
    }
}
