/*
 * Runs the home-page search screen: a search box, a stored search history shown as tags, and
 * result sections filled from one server query. History lives in shared preferences under
 * "searchHistory" as one comma-joined string. It is mirrored in memory by historyList and
 * final_hisStr, and every change updates all three. A search from the keyboard or from a history
 * tag shows the loading dialog and sends command 87001 through the presenter. The success callback
 * reads each result block's messageId, shows the matching section and feeds the product and news
 * adapters. Section headers and list items open InsuranceStoreActivity with a built URL, mostly
 * carrying the stored saleChannel and nqChannel.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.SearchResultBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.LogUtil;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.SearchCpkAdapter;
import com.solriren.tiananlife.view.adapter.SearchHisAdapter;
import com.solriren.tiananlife.view.adapter.SearchInfoAdapter;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.widget.ShareDialog;
import com.lorrito.loadingdialog.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 首页搜索
 */
public class HomePageSearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.search_black)
    ImageView search_black;
    @BindView(R.id.search_delete)
    ImageView search_delete;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;  //搜索页面的取消
    @BindView(R.id.tv_deleteall)
    TextView tv_deleteall;  //搜索历史删除模式时的全部删除
    @BindView(R.id.tv_done)
    TextView tv_done; //搜索页面的完成

    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.fl_history)
    TagFlowLayout fl_history;

    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.ll_result)
    LinearLayout ll_result; //搜索结果布局
    @BindView(R.id.ll_xxzx)
    LinearLayout ll_xxzx;
    @BindView(R.id.rcv_xxzx)
    RecyclerView rcv_xxzx;
    /**
     * Adapter for the news list; it is given the empty mXxzxList here and gets rows later through
     * updateData from the search result.
     */
    private SearchInfoAdapter mXxzxAdapter;
    private List<SearchResultBean.DataBean.InfoDetail> mXxzxList;
    /**
     * Set to the block whose messageId is "100004" each time such a block arrives; stays null
     * until then.
     */
    private SearchResultBean.DataBean mXxzxDataBean;

    @BindView(R.id.ll_cpk)
    LinearLayout ll_cpk;
    @BindView(R.id.rc_cpk)
    RecyclerView rc_cpk;
    /**
     * Adapter for the product list; its click callbacks open product pages or share a product.
     */
    private SearchCpkAdapter mCpkAdapter;
    private List<SearchResultBean.DataBean.MessageDetail> mCpkList;
    /**
     * Set to the block whose messageId is "100003"; toCpk reads its link and name and does nothing
     * while this is null.
     */
    private SearchResultBean.DataBean mCpkDataBean;

    @BindView(R.id.ll_tkdq)
    LinearLayout ll_tkdq;
    @BindView(R.id.ll_cpzt)
    LinearLayout ll_cpzt;

    @BindView(R.id.rl_search)
    RelativeLayout rl_search;

    /**
     * In-memory copy of the stored history, in the order terms were first searched; it is also the
     * list the history tags show.
     */
    private List<String> historyList = new ArrayList<>();
    private String final_hisStr = ""; //历史查询内容
    private boolean isVisible = false;  //是否处于编辑历史状态（点击编辑按钮）

    private String cpztUrl;  //产品专题界面地址
    private String tkdqUrl;   //条款大全界面地址

    /**
     * Hint text from the intent; it is shown in the box and, through the hint fallback, becomes
     * the term searched when the box is empty.
     */
    private String hint;

    /**
     * Sends the search request; replies are matched by the command number 87001 in the two request
     * callbacks below.
     */
    private PolicyPresenter policyPresenter;
    /**
     * Shown before each search request and dismissed in both the success and failure callbacks for
     * 87001.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected void initView() {
        policyPresenter = new PolicyPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        // Any of these extras may be absent, giving null; a null hint leaves the box without hint
        // text.
        hint = getIntent().getStringExtra("hint");
        cpztUrl = getIntent().getStringExtra("cpztUrl");
        tkdqUrl = getIntent().getStringExtra("tkdqUrl");

        et_search.setHint(hint);

        //SP存的历史数据
        final_hisStr = SPUtils.getString("searchHistory", "");
        // An empty stored string adds nothing. Otherwise "a,b" splits into two entries, so the
        // list matches the stored order.
        if (!TextUtils.isEmpty(final_hisStr)) {
            String[] split = final_hisStr.split(",");
            for (int i = 0; i < split.length; i++) {
                historyList.add(split[i]);
            }
        }

        /**
         * 搜索框获取焦点时
         */
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Acts only on gaining focus: the history panel comes back and results are hidden,
                // so tapping the box again returns to the history view.
                if (b) {
                    ll_history.setVisibility(View.VISIBLE);
                    ll_result.setVisibility(View.GONE);
                }
            }
        });

        /**
         * 软键盘点击事件
         */
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                // Only the IME search action is handled; every other action, like this one,
                // returns false so the framework still runs its default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // If the box is empty, the hint is searched instead, so a hint passed in
                        // the intent acts as the default term. If both are empty, searchStr is "". That
                        // term is not added to history but is still sent.
                        String searchStr = et_search.getText().toString().trim();
                        if (TextUtils.isEmpty(searchStr)) {
                            if (et_search.getHint() != null) {
                                searchStr = et_search.getHint().toString().trim();
                            }
                        }

                        /**
                         隐藏键盘
                         toggleSoftInput   --如果输入法在窗口上已经显示，则隐藏，反之则显示
                         */
                        InputMethodManager imm = (InputMethodManager) HomePageSearchActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        /**  强制隐藏键盘
                         */
                        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);

                        /**
                         添加搜索记录到历史缓存
                         */
                        boolean isAdd = false;
                        // Linear scan for an exact match, so repeating a term neither duplicates
                        // it in the list nor appends it again to the stored string.
                        for (int i = 0; i < historyList.size(); i++) {
                            if (searchStr.equals(historyList.get(i))) {
                                isAdd = true;
                                break;
                            }
                        }
                        if (!isAdd && !TextUtils.isEmpty(searchStr)) {
                            historyList.add(searchStr);
                            // With nothing stored yet, the term is saved alone so the string never
                            // starts with a comma; later terms are appended after a comma, for
                            // example "car" then "life" stores "car,life".
                            if (TextUtils.isEmpty(final_hisStr)) {
                                SPUtils.saveString("searchHistory", searchStr);
                                final_hisStr = searchStr;
                            } else {
                                SPUtils.saveString("searchHistory", final_hisStr + "," + searchStr);
                                // The cached string is reread from preferences, so it holds
                                // exactly what was just saved.
                                final_hisStr = SPUtils.getString("searchHistory", "");
                            }
                            // The tag view is rebuilt because setAdapter creates a new adapter
                            // over the list, keeping the current edit-mode flag.
                            setAdapter(historyList, isVisible);
                        }

                        // Turning focus off drops focus from the box, so the focus listener will
                        // not reopen history until a tap re-enables focus in performClick.
                        et_search.setFocusable(false);

                        mLoadingDialog.show();
                        // 搜索结果
                        policyPresenter.getSearchResult(searchStr, 87001);

                        return false;
                }

                return false;
            }
        });

        // First render of the loaded history, not in edit mode.
        setAdapter(historyList, isVisible);

        //初始化产品库数据
        mCpkList = new ArrayList<>();
        // Product rows have three actions: open the product page, share it, or open its material
        // page.
        mCpkAdapter = new SearchCpkAdapter(HomePageSearchActivity.this, mCpkList, new SearchCpkAdapter.IItemClickListener() {
            @Override
            public void itemClick(View view, int pos, SearchResultBean.DataBean.MessageDetail itemBean) {
                // Opening a product needs the stored "login" flag and a non-empty product code;
                // otherwise only a log line is written.
                boolean ckLogState = SPUtils.getBoolean("login", false);
                if (ckLogState && itemBean != null && !TextUtils.isEmpty(itemBean.getProductCode())) {
                    String saleChannel = SPUtils.getString("saleChannel", "");
                    String nqChannel = "";
                    if ("N".equals(saleChannel)) {
                        nqChannel = SPUtils.getString("nqChannel", "");
                    }
                    String productCode = itemBean.getProductCode();
                    String url = "";
                    // The detail route depends on the channel. saleChannel "8", or "N" with
                    // nqChannel "8", opens ProductLibDetails; any other value, such as "N" with
                    // nqChannel "3", opens ProductLibDetailsyx.
                    if ("8".equals(saleChannel) || ("N".equals(saleChannel) && "8".equals(nqChannel))) {
                        url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/ProductLibDetails?productCode=" + productCode;
                    } else {
                        url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/ProductLibDetailsyx?productCode=" + productCode;
                    }

                    String productName = itemBean.getProductName(); // 产品名称
                    String message = itemBean.getMessage();   // 简述
                    String image = itemBean.getImage();  // 图片

                    String adverUrl = itemBean.getAdverUrl();   //广告页面地址
                    String linkAddress = itemBean.getPlanUrl();    //投保建议书地址
                    String insureUrl = itemBean.getInsureUrl();  //险种列表地址

                    Intent intent = new Intent(HomePageSearchActivity.this, InsuranceStoreActivity.class);
                    intent.putExtra("pageType", 10);
                    intent.putExtra("url", url);
                    // Null item fields become "" so every extra read by the opened page is a
                    // non-null string.
                    intent.putExtra("title", productName == null ? "" : productName);
                    intent.putExtra("productName", productName == null ? "" : productName);
                    intent.putExtra("description", message == null ? "" : message);
                    intent.putExtra("sharePic", image == null ? "" : image);
                    intent.putExtra("productCode", productCode);

                    intent.putExtra("adverUrl", adverUrl == null ? "" : adverUrl);
                    intent.putExtra("linkAddress", linkAddress == null ? "" : linkAddress);
                    intent.putExtra("insureUrl", insureUrl == null ? "" : insureUrl);

                    startActivity(intent);
                } else {
                    MyLogger.i("产品信息", "productCode为空");
                }
            }

            @Override
            public void shareClick(View view, int pos, SearchResultBean.DataBean.MessageDetail itemBean) {

                String name = "";  //名称
                String des = "";   //描述
                String linkAddress = ""; //链接
                String sharePic = "";  //图片

                // Each share field stays "" when the item is null or that field is empty, so the
                // share call always gets non-null strings.
                if (itemBean != null && !TextUtils.isEmpty(itemBean.getProductName())) {
                    name = itemBean.getProductName();
                }
                if (itemBean != null && !TextUtils.isEmpty(itemBean.getMessage())) {
                    des = itemBean.getMessage();
                }
                if (itemBean != null && !TextUtils.isEmpty(itemBean.getPlanUrl())) {
                    linkAddress = itemBean.getPlanUrl();
                }
                if (itemBean != null && !TextUtils.isEmpty(itemBean.getImage())) {
                    sharePic = itemBean.getImage();
                }

                ShareDialog shareDialog = new ShareDialog(HomePageSearchActivity.this);

                // Final copies are captured by the anonymous listener below; the share call links
                // to the item's plan URL.
                final String shareTitle = name;
                final String shareDes = des;
                final String planUrl = linkAddress;
                final String sharePicUrl = sharePic;
                final Activity activity = HomePageSearchActivity.this;

                shareDialog.setOnClickItemListener(new ShareDialog.ClickItemListener() {
                    @Override
                    public void clickWeiXin() {
                        //微信分享
                        ShareUtils.shareWeixin(0, activity,
                                shareTitle,
                                shareDes,
                                planUrl,
                                sharePicUrl,
                                null);
                    }

                    @Override
                    public void clickWeiXinTimeline() {
                        ShareUtils.shareWeixin(1, activity,
                                shareTitle,
                                shareDes,
                                planUrl,
                                sharePicUrl,
                                null);
                    }

                    @Override
                    public void clickWeiXinFavorite() {
                        ShareUtils.shareWeixin(2, activity,
                                shareTitle,
                                shareDes,
                                planUrl,
                                sharePicUrl,
                                null);
                    }

                    // Choosing QQ or cancel does nothing here.
                    @Override
                    public void clickQQ() {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
            }

            @Override
            public void infoClick(View view, int pos, SearchResultBean.DataBean.MessageDetail itemBean) {

                // nqChannel is read only when saleChannel is "N"; otherwise it is sent as an empty
                // parameter.
                String saleChannel = SPUtils.getString("saleChannel", "");

                String nqChannel = "";
                if ("N".equals(saleChannel)) {
                    //多账户时的channel
                    nqChannel = SPUtils.getString("nqChannel", "");
                }

                // For example, code "P1", saleChannel "N" and nqChannel "3" give
                // productLibData?productCode=P1&channel=N&nqChannel=3 after BASE_URL.
                String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/productLibData?productCode=" + itemBean.getProductCode() + "&channel=" + saleChannel + "&nqChannel=" + nqChannel;

                Intent intent = new Intent(HomePageSearchActivity.this, InsuranceStoreActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "产品资料");
                HomePageSearchActivity.this.startActivity(intent);
            }
        });
        // Each RecyclerView gets its own LinearLayoutManager because one layout manager can be
        // attached to only one RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_cpk.setLayoutManager(linearLayoutManager);
        rc_cpk.setAdapter(mCpkAdapter);

        //初始化信息资讯数据
        mXxzxList = new ArrayList<>();
        mXxzxAdapter = new SearchInfoAdapter(this, mXxzxList);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_xxzx.setLayoutManager(llm);
        rcv_xxzx.setAdapter(mXxzxAdapter);
    }

    /**
     * Builds a new adapter on each call so the edit-mode flag reaches every tag. The click
     * listener is also replaced so it reads from the list passed in.
     */
    private void setAdapter(final List<String> data, boolean isVisible) {
        final SearchHisAdapter searchAdapter = new SearchHisAdapter(this, data, isVisible);
        fl_history.setAdapter(searchAdapter);
        //事件监听
        fl_history.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                // The tag position indexes the same list the adapter shows. A tag click searches
                // that term directly without changing the box text or the history.
                String searchStr = data.get(i);

                et_search.setFocusable(false);

                mLoadingDialog.show();
                // 搜索结果
                policyPresenter.getSearchResult(searchStr, 87001);
                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });
    }

    /**
     * One handler for all bound clicks; it switches on the view id.
     */
    @OnClick({R.id.et_search, R.id.tv_cancel, R.id.iv_delete,
            R.id.tv_deleteall, R.id.tv_done,
            R.id.ll_xxzx, R.id.ll_cpk, R.id.ll_tkdq, R.id.ll_cpzt,
            R.id.search_delete})
    public void performClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.et_search:
                // Restores the focus settings that a search turned off, then focuses the box and
                // opens the keyboard if the input service is available.
                et_search.setFocusableInTouchMode(true);
                et_search.setFocusable(true);
                InputMethodManager imm = (InputMethodManager) et_search.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    //自动获取焦点
                    et_search.requestFocus();
                    //弹出键盘
                    imm.showSoftInput(et_search, 0);
                }
                break;
            case R.id.search_delete:
                // Clears the text and reopens typing the same way a tap on the box does.
                et_search.setText("");

                et_search.setFocusableInTouchMode(true);
                et_search.setFocusable(true);
                InputMethodManager imm2 = (InputMethodManager) et_search.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm2 != null) {
                    //自动获取焦点
                    et_search.requestFocus();
                    //弹出键盘
                    imm2.showSoftInput(et_search, 0);
                }
                break;
            case R.id.iv_delete:  //点击删除按钮
                // Edit mode is entered only when there is history, so an empty history never shows
                // the delete-all and done controls.
                if (historyList != null && historyList.size() > 0) {
                    iv_delete.setVisibility(View.GONE);
                    ll_delete.setVisibility(View.VISIBLE);
                    isVisible = true;
                    setAdapter(historyList, isVisible);

                    et_search.setFocusable(true);
                }
                break;
            // Clears the stored key, the cached string and the list together. The next search then
            // takes the empty-string branch and starts a fresh stored value without a leading
            // comma.
            case R.id.tv_deleteall:
                ll_delete.setVisibility(View.GONE);
                iv_delete.setVisibility(View.VISIBLE);
                SPUtils.remove("searchHistory");
                final_hisStr = "";
                historyList.clear();
                isVisible = false;
                setAdapter(historyList, isVisible);
                break;
            // Leaves edit mode and redraws the tags; the history itself is unchanged.
            case R.id.tv_done:
                ll_delete.setVisibility(View.GONE);
                iv_delete.setVisibility(View.VISIBLE);
                isVisible = false;
                setAdapter(historyList, isVisible);
                break;
            case R.id.ll_cpzt:
                toCpzt();
                break;
            case R.id.ll_tkdq:
                toTkdq();
                break;
            case R.id.ll_cpk:
                toCpk();
                break;
            case R.id.ll_xxzx:
                toXxzx();
                break;
        }
    }

    /**
     * 产品专题
     */
    private void toCpzt() {
        // The topic page URL is fixed on BASE_URL and needs no channel parameters.
        String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/Productspecial";
        Intent intent = new Intent(HomePageSearchActivity.this, InsuranceStoreActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "产品专题");
        startActivity(intent);
    }

    /**
     * 条款大全
     */
    private void toTkdq() {
        // The clauses link comes only from the intent; without it the tap is logged and ignored.
        if (TextUtils.isEmpty(tkdqUrl)) {
            MyLogger.i("条款大全url地址", "跳转链接为null");
            return;
        }

        Intent intent = new Intent(HomePageSearchActivity.this, InsuranceStoreActivity.class);
        intent.putExtra("url", tkdqUrl);
        intent.putExtra("title", "条款大全");
        startActivity(intent);
    }

    /**
     * 产品库 列表
     */
    private void toCpk() {
        String title = ""; //标题
        String url = "";  //地址

        if (mCpkDataBean == null) {
            return;
        }
        // Empty link or name fall back to ""; an empty link stops with a toast, while an empty
        // title falls back to "产品库" when the page opens.
        if (TextUtils.isEmpty(mCpkDataBean.getLinkAddress())) {
            url = "";
        } else {
            url = mCpkDataBean.getLinkAddress();
        }
        if (TextUtils.isEmpty(mCpkDataBean.getMessageName())) {
            title = "";
        } else {
            title = mCpkDataBean.getMessageName();
        }

        if (TextUtils.isEmpty(url)) {
            MyToast.show("链接地址配置不正确！");
            return;
        }

        String saleChannel = SPUtils.getString("saleChannel", "");
        String nqChannel = "";
        if ("N".equals(saleChannel)) {
            //多账户时的channel
            nqChannel = SPUtils.getString("nqChannel", "");
        }

        // The link is treated as a path relative to BASE_URL. For example "a/list" with
        // saleChannel "N" and nqChannel "3" becomes BASE_URL +
        // "a/list?fromTo=2&channel=N&nqChannel=3&loadtime=" plus the current milliseconds, so each
        // open gets a different URL.
        url += "?fromTo=2&channel=" + saleChannel + "&nqChannel=" + nqChannel + "&loadtime=" + new Date().getTime();

        Intent intent = new Intent(HomePageSearchActivity.this, InsuranceStoreActivity.class);
        intent.putExtra("pageType", 11);
        intent.putExtra("url", ConfigUrl.BASE_URL + url);
        intent.putExtra("title", TextUtils.isEmpty(title) ? "产品库" : title);
        startActivity(intent);
    }

    /**
     * 信息资讯
     */
    private void toXxzx() {
        String saleChannel = SPUtils.getString("saleChannel", "");
        String nqChannel = "";
        if ("N".equals(saleChannel)) {
            //多账户时的channel
            nqChannel = SPUtils.getString("nqChannel", "");
        }
        // The news list URL carries the same channel pair as the product links, with nqChannel
        // empty unless saleChannel is "N".
        String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/NewsList?channel=" + saleChannel + "&nqChannel=" + nqChannel;

        Intent intent2 = new Intent(HomePageSearchActivity.this, InsuranceStoreActivity.class);
        intent2.putExtra("pageType", 4);
        intent2.putExtra("url", url);
        intent2.putExtra("title", "信息资讯");
        startActivity(intent2);
    }

    /**
     * 网络请求成功
     */
    @Override
    public void onRequestDataSuccess(int cmd, String result) throws Exception {
        // Only command 87001 is handled here; the dialog is dismissed before parsing, so it closes
        // even when parsing yields null.
        super.onRequestDataSuccess(cmd, result);
        if (cmd == 87001) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }

            LogUtil.e("SearchResultBean--->", result);

            SearchResultBean searchResultBean = (SearchResultBean) new SearchResultBean().toBean(result);

            if (searchResultBean == null) {
                return;
            }

            // Before the result blocks are read, every section is hidden and history is shown, so
            // sections from an earlier search do not remain. With no blocks, the screen stays on
            // history and shows a toast.
            if (searchResultBean.success) {
                ll_history.setVisibility(View.VISIBLE);
                ll_cpzt.setVisibility(View.GONE);
                ll_tkdq.setVisibility(View.GONE);
                ll_cpk.setVisibility(View.GONE);
                ll_xxzx.setVisibility(View.GONE);

                List<SearchResultBean.DataBean> list = searchResultBean.getData();
                if (list == null || list.size() == 0) {
                    MyToast.show("未查询到相关内容！");
                    return;
                }

                // The switch to the result layout happens inside the loop, so any non-empty block
                // list shows results even if every block is null or unknown.
                for (int i = 0; i < list.size(); i++) {
                    ll_history.setVisibility(View.GONE);
                    ll_result.setVisibility(View.VISIBLE);

                    if (list.get(i) == null) {
                        continue;
                    }
                    String messageId = list.get(i).getMessageId();

                    // Blocks are matched by messageId. "100001" shows nothing, "100002" only
                    // reveals the clauses header, and any other id is skipped.
                    if ("100001".equals(messageId)) {
                        //产品专题不显示
                    } else if ("100002".equals(messageId)) {
                        ll_tkdq.setVisibility(View.VISIBLE);
                    } else if ("100003".equals(messageId)) {
                        ll_cpk.setVisibility(View.VISIBLE);

                        // Kept for toCpk; the product adapter is refreshed with this block's map
                        // list.
                        mCpkDataBean = list.get(i);
                        List<SearchResultBean.DataBean.MessageDetail> mapList = list.get(i).getMapList();
                        mCpkAdapter.updateData(mapList);
                    } else if ("100004".equals(messageId)) {
                        ll_xxzx.setVisibility(View.VISIBLE);

                        // The news adapter is refreshed from this block's information list.
                        mXxzxDataBean = list.get(i);
                        List<SearchResultBean.DataBean.InfoDetail> informationFlist = list.get(i).informationList;
                        mXxzxAdapter.updateData(informationFlist);
                    }
                }
            } else {
                // A reply that is not successful shows the server's message and leaves the
                // sections as they were.
                MyToast.show(searchResultBean.message);
            }
        }
    }

    /**
     * 网络请求失败
     */
    @Override
    public void onRequestDataFaild(int cmd, Throwable e) throws Exception {
        super.onRequestDataFaild(cmd, e);
        // On failure for 87001 the dialog is closed and a generic network-error text is shown;
        // history and results are left unchanged.
        if (cmd == 87001) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }

            MyToast.show(UIUtils.getString(R.string.network_error_text));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_for_homepage;
    }
}
