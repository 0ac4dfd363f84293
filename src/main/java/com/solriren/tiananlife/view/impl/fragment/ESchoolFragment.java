/*
 * Builds the e-school tab as a pull-to-refresh page: a banner carousel, rows of icon entries, a
 * scrolling news line, lecturer and topic rows, a paged list of latest courses and a grid of pithy
 * courses. requestData reads its URL from MainActivity.mHomeDataBean and passes it to
 * ESchoolPresenter with request code 87001. onRequestDataSuccess parses the reply into
 * ESchoolBean, stores each section in its own field and refreshes the matching views; a bad reply
 * or a failed request goes through clearUIData instead. The static flag mExtNeedRefresh, together
 * with mHasView and mVisibleToUser, decides whether onResume or setUserVisibleHint fetch again.
 * Each tap handler checks the stored login flag first, then either shows a login prompt or opens
 * InsuranceStoreActivity with the item's jump URL (stored agentCode appended) and its title.
 */
package com.solriren.tiananlife.view.impl.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.ESchoolBean;
import com.solriren.tiananlife.modle.HomePageBean;
import com.solriren.tiananlife.presenter.ESchoolPresenter;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.Dp2PxUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.ESchoolJsydAdapter;
import com.solriren.tiananlife.view.adapter.ESchoolJxztAdapter;
import com.solriren.tiananlife.view.adapter.MyGridViewZxkcAdapter;
import com.solriren.tiananlife.view.adapter.ZxkcVPAdapter;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.impl.activity.login.LoginActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.RoundImageView;
import com.lorrito.loadingdialog.LoadingDialog;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Plugs into BaseFragment hooks: getLayoutId supplies the layout, initView sets up listeners and
 * adapters, and the onRequestData callbacks receive the result of the request made with code
 * 87001.
 */
public class ESchoolFragment extends BaseFragment {
    private final String TAG = "ESchoolFragment";
    @BindView(R.id.view_null_title_white)
    View view_null_title_white;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.banner)
    Banner banner;       //轮播图
    @BindView(R.id.ll_shchx)
    LinearLayout ll_shchx;       //fun icon
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;        //资讯内容
    @BindView(R.id.ll_wdks)
    LinearLayout ll_wdks;       //我的考试
    @BindView(R.id.ll_kcsc)
    LinearLayout ll_kcsc;       //课程商城
    @BindView(R.id.rv_jsyd)
    RecyclerView rv_jsyd;       //讲师阵容
    @BindView(R.id.tv_gdjsyd)
    TextView tv_gdjsyd;     //更多讲师阵容
    @BindView(R.id.rv_jxzt)
    RecyclerView rv_jxzt;       //教学主题
    @BindView(R.id.ll_nonet_jsyd)
    LinearLayout ll_nonet_jsyd;
    @BindView(R.id.ll_nonet_jxzt)
    LinearLayout ll_nonet_jxzt;
    @BindView(R.id.vp_zxkc)
    ViewPager vp_zxkc;       //最新课程
    @BindView(R.id.ll_indicator)
    LinearLayout ll_indicator;       //滑动状态指示器
    @BindView(R.id.tv_indicator1)
    TextView tv_indicator1;
    @BindView(R.id.tv_indicator2)
    TextView tv_indicator2;
    @BindView(R.id.tv_indicator3)
    TextView tv_indicator3;
    @BindView(R.id.tv_qck)
    TextView tv_qck;       //全程课
    @BindView(R.id.gv_zxkc)
    GridView gv_zxkc;     // 甄选课程
    @BindView(R.id.tv_gdzxkc)
    TextView tv_gdzxkc;     //更多甄选课程
    @BindView(R.id.ll_nonet_zxkc)
    LinearLayout ll_nonet_zxkc;
    @BindView(R.id.ll_nonet_zhxkc)
    LinearLayout ll_nonet_zhxkc;

    /**
     * News items from the last successful response. messages is built from this list in the same
     * order, so a marquee position also indexes this list.
     */
    private List<ESchoolBean.DataBean.Message> messageList;
    /**
     * Trimmed text of each messageList entry, handed to the marquee.
     */
    private List<String> messages;
    /**
     * Entry 0 backs the ll_kcsc tap and entry 1 the ll_wdks tap, so both taps need at least two
     * entries.
     */
    private List<ESchoolBean.DataBean.MyCourse> myCourseList;
    /**
     * The same list is given to banner.update, so the banner's image loader receives these Banner
     * objects as its path argument.
     */
    private List<ESchoolBean.DataBean.Banner> bannerList;
    /**
     * Source for the icon rows built by resetShchxView; the position captured by each icon's click
     * listener indexes into it.
     */
    private List<ESchoolBean.DataBean.ProLine> proLineList;
    private List<ESchoolBean.DataBean.Lecturer> lecturerList;
    /**
     * Target of the tv_gdjsyd tap; a null value or empty jump URL makes that tap ask for a
     * refresh.
     */
    private ESchoolBean.DataBean.LecturersMore lecturerMore;
    private List<ESchoolBean.DataBean.Topic> topicList;
    private List<ESchoolBean.DataBean.LatestCourse> latestCourseList;
    private List<ESchoolBean.DataBean.PithyCourse> pithyCourseList;
    /**
     * Target of the tv_gdzxkc tap, checked the same way as lecturerMore.
     */
    private ESchoolBean.DataBean.PithyCourseMore pithyCourseMore;
    private ESchoolJsydAdapter jsydAdapter;
    private ESchoolJxztAdapter jxztAdapter;
    private ZxkcVPAdapter zxkcVPAdapter;
    private MyGridViewZxkcAdapter zhenxkcAdapter;
    /**
     * Target of the tv_qck tap; clearUIData sets it to null.
     */
    private ESchoolBean.DataBean.MyCourseMore myCourseMore;

    private ESchoolPresenter mESchoolPresenter;
    private LoadingDialog mLoadingDialog;

    /**
     * Shared by several click handlers; each one overwrites it just before starting the activity.
     */
    private Intent intent;
    private ESchoolBean.DataBean mDataBean;
    /**
     * 是否需要刷新数据：获取数据成功后设置为false，
     * 在onResume / setUserVisibleHint 中为true时请求数据
     */
    public static boolean mExtNeedRefresh;

    /**
     * 首次view是否加载
     */
    private boolean mHasView = false;
    /**
     * 是否对用户可见
     */
    private boolean mVisibleToUser = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLogger.i(TAG, "onCreate()");
        // A new instance starts stale. Because the flag is static, this also marks any other
        // instance stale.
        mExtNeedRefresh = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyLogger.i(TAG, "onCreateView()开始");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyLogger.i(TAG, "onViewCreated()");
        // Tells setUserVisibleHint that it can request at once instead of leaving the request to
        // onResume.
        mHasView = true;
    }

    @Override
    protected void initView(View rootView) {
        MyLogger.i(TAG, "initView()");
        ((MainActivity)getActivity()).refreshStatusBar(2);
        // Both objects are required by requestData, which skips the request while either one is
        // null.
        mESchoolPresenter = new ESchoolPresenter(this);
        mLoadingDialog = new LoadingDialog(getActivity());
        // Pull-to-refresh re-requests regardless of mExtNeedRefresh. When the URL is missing,
        // requestData ends the refresh itself.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestData();
            }
        });

        //Banner
        initBanner();
        //Fun Icon
        resetShchxView();
        //资讯内容
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Login is read from stored preferences at tap time. A user who is not logged in
                // gets the prompt and nothing opens.
                boolean hasLogin = SPUtils.getBoolean("login", false);
                if (!hasLogin) {
                    showLoginDialog(getActivity());
                    return;
                }
                // The check stops taps that arrive before any news has loaded from indexing into
                // messageList.
                if (messageList != null && messageList.size() > 0) {
                    String agentCode = SPUtils.getString("agentCode", "");
                    Intent intent = new Intent(getActivity(), InsuranceStoreActivity.class);
                    intent.putExtra("pageType", 17);
                    String jumpUrl = messageList.get(position).getJumpUrl();
                    String jumpTitle = messageList.get(position).getJumpTitle();
                    // An empty jump URL is only logged. The activity still opens with the title
                    // but without a url extra.
                    if (TextUtils.isEmpty(jumpUrl)) {
                        MyLogger.i(TAG, "信息资讯第" + (position + 1) + "条跳转链接为空");
                    } else {
                        // The '&' adds agentCode as a further query parameter, e.g. 'page?id=3'
                        // with agentCode 'A1' becomes 'page?id=3&agentCode=A1'.
                        intent.putExtra("url",jumpUrl + "&agentCode=" + agentCode);
                    }
                    intent.putExtra("title", jumpTitle);
                    getActivity().startActivity(intent);
                }
            }
        });
        //讲师阵容
        jsydAdapter = new ESchoolJsydAdapter(getActivity(), lecturerList);
        // Each horizontal row needs its own LinearLayoutManager, because one layout manager can't
        // be attached to two RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_jsyd.setLayoutManager(layoutManager);
        rv_jsyd.setAdapter(jsydAdapter);
        //教学主题
        jxztAdapter = new ESchoolJxztAdapter(getActivity(), topicList);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_jxzt.setLayoutManager(layoutManager2);
        rv_jxzt.setAdapter(jxztAdapter);
        //最新课程
        latestCourseList = new ArrayList<>();
        // Starts with an empty list. onRequestDataSuccess later passes the new list through
        // updateData, and the adapter's getPageNum then sets how many indicator bars are drawn.
        zxkcVPAdapter = new ZxkcVPAdapter(getActivity(),latestCourseList);
        vp_zxkc.setAdapter(zxkcVPAdapter);
        vp_zxkc.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MyLogger.i(TAG, "最新课程的ViewPager/onPageSelected()/position：" + position);
                vp_zxkc.setCurrentItem(position);
                // The adapter is told the current page, then the indicator is recoloured: the
                // child at the same index gets the eschool_indicator background and the others
                // turn transparent. For example, selecting page 1 of 3 highlights only the second
                // bar. This matches the one-child-per-page indicator built in
                // onRequestDataSuccess.
                zxkcVPAdapter.setCurrentPage(position);
                for (int i = 0; i < ll_indicator.getChildCount(); i++) {
                    //与当前的position相同的颜色与我们选中的一样
                    View view = ll_indicator.getChildAt(i);
                    if (i == position) {
                        view.setBackgroundResource(R.drawable.eschool_indicator);
                    } else {
                        view.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //甄选课程
        pithyCourseList = new ArrayList<>();
        zhenxkcAdapter = new MyGridViewZxkcAdapter(getActivity(),pithyCourseList,gv_zxkc);
        gv_zxkc.setAdapter(zhenxkcAdapter);
        gv_zxkc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click arguments and this listener's descriptor strings go to
                // EventProcessor.monitorListener before any checks, so this happens even when the
                // user is not logged in or no data is loaded.
                List<Object> monitorArgs = new ArrayList<>();
                monitorArgs.add(parent);
                monitorArgs.add(view);
                monitorArgs.add(Integer.valueOf(position));
                monitorArgs.add(Long.valueOf(id));
                EventProcessor.monitorListener(monitorArgs, "com/solriren/tiananlife/view/impl/fragment/ESchoolFragment$4",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                boolean hasLogin = SPUtils.getBoolean("login", false);
                if (!hasLogin) {
                    showLoginDialog(getActivity());
                    return;
                }
                // On an empty list the tap shows a toast instead of indexing past the end.
                if (pithyCourseList ==null || pithyCourseList.size() == 0) {
                    MyToast.show("甄选课程数据获取失败");
                    return;
                }
                String agentCode = SPUtils.getString("agentCode", "");
                // The grid adapter shows pithyCourseList, so the tapped position selects the
                // matching course.
                String title = pithyCourseList.get(position).getJumpTitle();
                String jumpUrl = pithyCourseList.get(position).getJumpUrl();
                String imageUrl = pithyCourseList.get(position).getImageUrl();
                intent = new Intent(getActivity(), InsuranceStoreActivity.class);
                intent.putExtra("pageType", 17);
                intent.putExtra("url",jumpUrl + "&agentCode=" + agentCode);
                intent.putExtra("title", title);
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * 轮播图 初始化
     */
    private void initBanner() {
        banner.setBannerStyle(1);
        // Each banner item arrives as the path argument and is cast to
        // ESchoolBean.DataBean.Banner, so banner.update must only receive Banner objects. Glide
        // loads its image URL into a 5dp-rounded view, showing image_nonet while loading and on
        // error.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, RoundImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setBorderRadius((int) Dp2PxUtils.dp2px(5));
                Glide.with(context).load(((ESchoolBean.DataBean.Banner)path).getImageUrl())
                        .apply(new RequestOptions()
                                .error(R.drawable.image_nonet)
                                .placeholder(R.drawable.image_nonet))
                        .into(imageView);
            }
        });
        // 设置自动轮播
        banner.isAutoPlay(true);
        // 设置轮播时间
        banner.setDelayTime(3000);
        // 设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        // Same flow as the grid click: login check, empty-list toast, then open the tapped item's
        // jump URL with agentCode appended.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                boolean hasLogin = SPUtils.getBoolean("login", false);
                if (!hasLogin) {
                    showLoginDialog(getActivity());
                    return;
                }
                if (bannerList ==null || bannerList.size() == 0) {
                    MyToast.show("轮播图数据获取失败");
                    return;
                }
                String agentCode = SPUtils.getString("agentCode", "");
                String title = bannerList.get(position).getJumpTitle();
                String jumpUrl = bannerList.get(position).getJumpUrl();
                intent = new Intent(getActivity(), InsuranceStoreActivity.class);
                intent.putExtra("pageType", 17);
                intent.putExtra("url",jumpUrl + "&agentCode=" + agentCode);
                intent.putExtra("title", title);
                getActivity().startActivity(intent);
            }
        });
        // Runs after all configuration calls. Items are supplied later through banner.update in
        // onRequestDataSuccess and clearUIData.
        banner.start();
    }

    @Override
    public void initData() {

    }

    @Override
    public void resetData() {
        super.resetData();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        try {
            String url = "";
            // The URL comes from the home tab's data. If that data hasn't loaded, or newexuetang
            // has no jump URL, no request is made.
            if (MainActivity.mHomeDataBean != null) {
                HomePageBean.DataBean.XEXT newexuetang = MainActivity.mHomeDataBean.getNewexuetang();
                if (newexuetang != null && !TextUtils.isEmpty(newexuetang.getJumpUrl())) {
                    url = newexuetang.getJumpUrl();
                }
            }
            // No response will come to end the pull-to-refresh spinner, so it is finished here and
            // marked as failed.
            if (TextUtils.isEmpty(url)) {
                MyToast.show("e学堂url为空，请在首页下拉刷新");
                mRefreshLayout.finishRefresh(false);
                return;
            }
            // The loading dialog is shown before the request. The 87001 branch of
            // onRequestDataSuccess or onRequestDataFaild dismisses it.
            if (mLoadingDialog != null && mESchoolPresenter != null) {
                mLoadingDialog.show();
                // 87001 is the request code that both result callbacks switch on.
                mESchoolPresenter.queryForESchoolData(url, 87001);
            } else {
                return;
            }
        }catch (Exception e) {
            // Any exception is only printed, so a failure here produces no toast.
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        MyLogger.i(TAG, "onStart()");
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLogger.i(TAG, "onResume()");
        //可见，需要刷新，登陆了
        if (mExtNeedRefresh && mVisibleToUser && SPUtils.getBoolean("login", false)) {
            requestData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        MyLogger.i(TAG, "setUserVisibleHint()/isVisibleToUser:" + isVisibleToUser);
        // Shown with a view already created, the tab requests at once if data is stale and the
        // user is logged in. Shown before the view exists, it only marks data stale, and onResume
        // then requests because mVisibleToUser is now true.
        if (isVisibleToUser) {
            mVisibleToUser = true;
            if (mHasView) {
                if (mExtNeedRefresh && SPUtils.getBoolean("login", false)) {
                    requestData();
                }
            } else {
                mExtNeedRefresh = true;
            }
        } else {
            mVisibleToUser = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyLogger.i(TAG, "onDestroyView()");
        // The views are gone, so the next view has to be refilled. Marking data stale and clearing
        // both view flags makes setUserVisibleHint wait for the new view.
        mExtNeedRefresh = true;

        mHasView = false;
        mVisibleToUser = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        MyLogger.i(TAG, "onPause()");
    }

    @Override
    public void onStop() {
        super.onStop();
        MyLogger.i(TAG, "onStop()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLogger.i(TAG, "onDestroy()");
    }

    @Override
    public void requestJsonStrAgain(String url, HttpParams headerParams, String paramJsonStr, int code) {
        // The retry is skipped once the fragment has no view. Otherwise the JSON body is posted
        // again with the same request code and this fragment as the callback.
        if (getView() != null) {
            OkHttpEngine instance = OkHttpEngine.getInstance(getContext());
            instance.postJson(url, headerParams, paramJsonStr, code, this);
        }
    }

    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);
        switch (requestCode) {
            case 87001:
                MyLogger.i(TAG, "=== data:" + data);
                // Dismissed before parsing, so the dialog closes on both the success branch and
                // the error branch below.
                mLoadingDialog.dismiss();
                ESchoolBean eSchoolBean = new ESchoolBean();
                // toBean parses the JSON string into an ESchoolBean. Only success together with a
                // non-null data object counts as usable.
                ESchoolBean bean = (ESchoolBean) eSchoolBean.toBean(data);
                ESchoolBean.DataBean dataBean = bean.data;
                if (bean.success && dataBean != null) {
                    // This is the only place the stale flag is cleared, so an unsuccessful reply
                    // leaves the flag as it was.
                    mExtNeedRefresh = false;
                    // Every section field is replaced, with null when the reply omits a section;
                    // each block below handles its own null case.
                    bannerList = dataBean.banners;
                    proLineList = dataBean.proLines;
                    messageList = dataBean.news;
                    lecturerList = dataBean.lecturers;
                    lecturerMore = dataBean.lecturersMore;
                    myCourseList = dataBean.myCourse;
                    myCourseMore = dataBean.myCourseMore;
                    topicList = dataBean.topics;
                    latestCourseList = dataBean.latestCourse;
                    pithyCourseList = dataBean.pithyCourse;
                    pithyCourseMore = dataBean.pithyCourseMore;
                    if(bannerList ==null) {
                        bannerList = new ArrayList<>();
                    }
                    banner.update(bannerList);
                    // resetShchxView reads proLineList, so it has to run after that field is
                    // assigned just above.
                    resetShchxView();
                    // Rebuilt each time. Index i of messages matches index i of messageList, which
                    // the marquee click depends on.
                    messages = new ArrayList<>();
                    if (messageList == null) {
                        messageList = new ArrayList<>();
                    }
                    for (int i = 0; i < messageList.size(); i++) {
                        messages.add(messageList.get(i).getMsgContent().trim());
                    }
                    marqueeView.startWithList(messages, R.anim.anim_bottom_in, R.anim.anim_top_out);

                    //讲师阵容
                    if(lecturerList ==null) {
                        rv_jsyd.setVisibility(View.GONE);
                        ll_nonet_jsyd.setVisibility(View.VISIBLE);
                    }else {
                        // On null, updateData is skipped and the row is simply hidden behind its
                        // placeholder. An empty list is passed on but also shows the placeholder.
                        jsydAdapter.updateData(lecturerList);
                        if(lecturerList.size()>0){
                            ll_nonet_jsyd.setVisibility(View.GONE);
                            rv_jsyd.setVisibility(View.VISIBLE);
                        }else {
                            rv_jsyd.setVisibility(View.GONE);
                            ll_nonet_jsyd.setVisibility(View.VISIBLE);
                        }
                    }
                    // tv_gdjsyd shows whenever there is at least one lecturer, independent of
                    // lecturersMore; its tap checks lecturerMore separately.
                    if (lecturerList != null && lecturerList.size() >= 1) {
                        tv_gdjsyd.setVisibility(View.VISIBLE);
                    }else {
                        tv_gdjsyd.setVisibility(View.GONE);
                    }
                    //教学主题
                    if(topicList ==null) {
                        rv_jxzt.setVisibility(View.GONE);
                        ll_nonet_jxzt.setVisibility(View.VISIBLE);
                    }else {
                        jxztAdapter.updateData(topicList);
                        if(topicList.size()>0){
                            ll_nonet_jxzt.setVisibility(View.GONE);
                            rv_jxzt.setVisibility(View.VISIBLE);
                        }else {
                            rv_jxzt.setVisibility(View.GONE);
                            ll_nonet_jxzt.setVisibility(View.VISIBLE);
                        }
                    }
                    //最新课程
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)vp_zxkc.getLayoutParams();
                    // The pager is 120dp per course, up to three: 1 course gives 120dp, 2 give
                    // 240dp, 3 or more give 360dp. With no courses the pager is hidden and set to
                    // 360dp, and the adapter gets a fresh empty list, so the page count below
                    // comes from an empty list.
                    if(latestCourseList==null || latestCourseList.size()==0) {
                        layoutParams.height = DeviceUtils.dp2px(120*3);
                        vp_zxkc.setLayoutParams(layoutParams);
                        vp_zxkc.setVisibility(View.GONE);
                        ll_indicator.setVisibility(View.GONE);
                        ll_nonet_zxkc.setVisibility(View.VISIBLE);
                        latestCourseList =  new ArrayList<>();
                        zxkcVPAdapter.updateData(latestCourseList);
                    } else {
                        if(latestCourseList.size()==1) {
                            layoutParams.height = DeviceUtils.dp2px(120*1);
                        }else if(latestCourseList.size()==2) {
                            layoutParams.height = DeviceUtils.dp2px(120*2);
                        }else {
                            layoutParams.height = DeviceUtils.dp2px(120*3);
                        }
                        vp_zxkc.setLayoutParams(layoutParams);
                        zxkcVPAdapter.updateData(latestCourseList);
                        vp_zxkc.setVisibility(View.VISIBLE);
                        ll_indicator.setVisibility(View.VISIBLE);
                        ll_nonet_zxkc.setVisibility(View.GONE);
                        // Returns to the first page, matching the first bar highlighted when the
                        // indicator is rebuilt below.
                        vp_zxkc.setCurrentItem(0);
                    }
                    //指示器
                    if(zxkcVPAdapter.getPageNum() == 0) {
                        ll_indicator.removeAllViews();
                    } else {
                        ll_indicator.removeAllViews();
                        for (int i = 0; i < zxkcVPAdapter.getPageNum(); i++) {
                            TextView child = new TextView(getActivity());
                            child.setLayoutParams(new LinearLayout.LayoutParams(DeviceUtils.dp2px(20), DeviceUtils.dp2px(4)));
                            if (i == 0) {
                                child.setBackgroundResource(R.drawable.eschool_indicator);
                            } else {
                                child.setBackgroundColor(Color.TRANSPARENT);
                            }
                            ll_indicator.addView(child);
                        }
                        // A single bar is hidden, since one page has nothing to switch between.
                        if(zxkcVPAdapter.getPageNum() == 1) {
                            ll_indicator.setVisibility(View.GONE);
                        }else {
                            ll_indicator.setVisibility(View.VISIBLE);
                        }
                    }

                    //甄选课程
                    if(pithyCourseList ==null) {
                        gv_zxkc.setVisibility(View.GONE);
                        ll_nonet_zhxkc.setVisibility(View.VISIBLE);
                    }else {
                        // Same pattern as the lecturer row: null hides the grid without updating
                        // the adapter, and empty shows the placeholder.
                        zhenxkcAdapter.updateData(pithyCourseList);
                        if(pithyCourseList.size()>0){
                            ll_nonet_zhxkc.setVisibility(View.GONE);
                            gv_zxkc.setVisibility(View.VISIBLE);
                        }else {
                            gv_zxkc.setVisibility(View.GONE);
                            ll_nonet_zhxkc.setVisibility(View.VISIBLE);
                        }
                    }
                    if (pithyCourseList != null && pithyCourseList.size() >= 1) {
                        tv_gdzxkc.setVisibility(View.VISIBLE);
                    }else {
                        tv_gdzxkc.setVisibility(View.GONE);
                    }

                    // true marks the refresh successful; the loading dialog was already dismissed
                    // above.
                    mRefreshLayout.finishRefresh(true);
                } else {
                    //解析bean 数据错误
                    mDataBean = null;
                    // An unsuccessful or data-less reply clears the page as a network failure
                    // does, but ends the refresh as successful and shows the toast toastException
                    // picks for bean.code. mExtNeedRefresh is not touched here.
                    clearUIData();
                    mRefreshLayout.finishRefresh(true);
                    toastException(bean.code);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        switch (requestCode) {
            case 87001:
                // Clears the sections, closes the dialog, ends the refresh as failed and marks
                // data stale, so the next resume or visibility change tries again.
                clearUIData();
                mLoadingDialog.dismiss();
                mRefreshLayout.finishRefresh(false);    //刷新失败
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                mExtNeedRefresh = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * ButterKnife routes taps on these five views here. Each case checks login, then checks its
     * own data source and shows a toast asking for a pull-down refresh when that source is
     * missing.
     */
    @OnClick({R.id.ll_wdks, R.id.tv_qck, R.id.ll_kcsc, R.id.tv_gdjsyd, R.id.tv_gdzxkc})
    public void performClick(View v) {
        // Read once for every case. A missing value gives an empty string, so the URL then ends in
        // '&agentCode='.
        String agentCode = SPUtils.getString("agentCode", "");
        switch (v.getId()) {
            case R.id.ll_wdks:
                boolean hasLogin = SPUtils.getBoolean("login", false);
                if (!hasLogin) {
                    showLoginDialog(getActivity());
                    return;
                }
                // Both list-backed cases need two entries, even though this case reads index 1 and
                // ll_kcsc reads index 0.
                if(myCourseList == null || myCourseList.size()<2) {
                    MyToast.show("数据获取失败，请下拉刷新");
                    return;
                }
                String title2 = myCourseList.get(1).getJumpTitle();
                String url2 = myCourseList.get(1).getJumpUrl();
                intent = new Intent(getActivity(), InsuranceStoreActivity.class);
                intent.putExtra("pageType", 17);
                intent.putExtra("url",url2 + "&agentCode=" + agentCode);
                intent.putExtra("title", title2);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_qck:
                boolean hasLogin2 = SPUtils.getBoolean("login", false);
                if (!hasLogin2) {
                    showLoginDialog(getActivity());
                    return;
                }
                // The more-links are checked by their own jump URL, because clearUIData sets them
                // to null and a reply may omit them.
                if(myCourseMore == null || TextUtils.isEmpty(myCourseMore.getJumpUrl())) {
                    MyToast.show("数据获取失败，请下拉刷新");
                    return;
                }
                String title6 = myCourseMore.getJumpTitle();
                String url6 = myCourseMore.getJumpUrl();
                intent = new Intent(getActivity(), InsuranceStoreActivity.class);
                intent.putExtra("pageType", 17);
                intent.putExtra("url",url6 + "&agentCode=" + agentCode);
                intent.putExtra("title", title6);
                getActivity().startActivity(intent);
                break;
            case R.id.ll_kcsc:
                boolean hasLogin3 = SPUtils.getBoolean("login", false);
                if (!hasLogin3) {
                    showLoginDialog(getActivity());
                    return;
                }
                if(myCourseList == null || myCourseList.size()<2) {
                    MyToast.show("数据获取失败，请下拉刷新");
                    return;
                }
                String title3 = myCourseList.get(0).getJumpTitle();
                String url3 = myCourseList.get(0).getJumpUrl();
                intent = new Intent(getActivity(), InsuranceStoreActivity.class);
                intent.putExtra("pageType", 17);
                intent.putExtra("url",url3 + "&agentCode=" + agentCode);
                intent.putExtra("title", title3);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_gdjsyd:
                boolean hasLogin4 = SPUtils.getBoolean("login", false);
                if (!hasLogin4) {
                    showLoginDialog(getActivity());
                    return;
                }
                if(lecturerMore == null || TextUtils.isEmpty(lecturerMore.getJumpUrl())) {
                    MyToast.show("数据获取失败，请下拉刷新");
                    return;
                }
                String title4 = lecturerMore.getJumpTitle();
                String url4 = lecturerMore.getJumpUrl();
                intent = new Intent(getActivity(), InsuranceStoreActivity.class);
                intent.putExtra("pageType", 17);
                intent.putExtra("url",url4 + "&agentCode=" + agentCode);
                intent.putExtra("title", title4);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_gdzxkc:
                boolean hasLogin5 = SPUtils.getBoolean("login", false);
                if (!hasLogin5) {
                    showLoginDialog(getActivity());
                    return;
                }
                if(pithyCourseMore == null || TextUtils.isEmpty(pithyCourseMore.getJumpUrl())) {
                    MyToast.show("数据获取失败，请下拉刷新");
                    return;
                }
                String title5 = pithyCourseMore.getJumpTitle();
                String url5 = pithyCourseMore.getJumpUrl();
                intent = new Intent(getActivity(), InsuranceStoreActivity.class);
                intent.putExtra("pageType", 17);
                intent.putExtra("url", url5 + "&agentCode=" + agentCode);
                intent.putExtra("title", title5);
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * Rebuilds ll_shchx from proLineList as rows of up to four icons. Old rows are removed first
     * so repeated calls don't stack them. With no entries, only a 10dp top padding remains.
     */
    private void resetShchxView() {
        ll_shchx.removeAllViews();
        if (proLineList == null || proLineList.size() == 0) {
            ll_shchx.setPadding(0, DeviceUtils.dp2px(10), 0, 0);
        } else {
            int num = 4, topMarginValue = 16;
            ll_shchx.setPadding(DeviceUtils.dp2px(12), DeviceUtils.dp2px(16), DeviceUtils.dp2px(12), DeviceUtils.dp2px(18));
            // One row per group of four icons, the last possibly short: 3 entries give 1 row, 5 give 2
            // rows, 8 give 2 rows.
            int rowCount = (proLineList.size() + num - 1) / num;
            //行布局
            for (int i = 0; i < rowCount; i++) {
                LinearLayout rowLinearLayout = new LinearLayout(getActivity());
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The first row sits flush against the container padding; each later row gets a
                // 16dp top margin.
                if (i == 0) {
                    linearParams.topMargin = 0;
                } else {
                    linearParams.topMargin = DeviceUtils.dp2px(topMarginValue);
                }
                rowLinearLayout.setLayoutParams(linearParams);
                //内部控制布局顺序
                rowLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                // Up to four entries fit in one centred row. With more entries, every row is
                // left-aligned, so a short last row starts at the left edge.
                if(proLineList.size()<=num) {
                    //子视图在布局内容中居中显示
                    rowLinearLayout.setGravity(Gravity.CENTER);
                } else {
                    rowLinearLayout.setGravity(Gravity.LEFT);
                }
                //子布局mView添加到行布局中
                for (int j = i * num; j < (i + 1) * num; j++) {
                    // Row i covers indices i*4 to i*4+3, and the loop breaks once j passes the
                    // last entry. For example, with 6 entries row 1 holds only indices 4 and 5.
                    if (j < proLineList.size()) {

                        //内容view----取值
                        final int position = j;
                        String name = proLineList.get(j).getProLineName();
                        String pageTitle = proLineList.get(j).getJumpTitle();
                        String pageUrl = proLineList.get(j).getJumpUrl();
                        String iconUrl = proLineList.get(j).getInletImg();

                        // Inflated with no parent; addView attaches it to the row further down.
                        View funIconLayout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_eschool_shchx_item, null, false);
                        LinearLayout funIcon = funIconLayout.findViewById(R.id.ll_shchx_item);
                        ImageView funImage = funIconLayout.findViewById(R.id.iv_shchx_icon);
                        TextView funName = funIconLayout.findViewById(R.id.tv_shchx_name);

                        // An empty icon URL uses fun_icon_default and starts no image request.
                        if (TextUtils.isEmpty(iconUrl)) {
                            funImage.setImageResource(R.drawable.fun_icon_default);
                        } else {
                            Glide.with(getActivity()).load(iconUrl)
                                    .apply(new RequestOptions()
                                            .error(R.drawable.image_nonet)
                                            .placeholder(R.drawable.image_nonet))
                                    .into(funImage);
                        }
                        // A null name is shown as empty text.
                        if (name == null) {
                            name = "";
                        }
                        funName.setText(name);

                        //左侧弹簧,总个数少于4个才有
                        if(proLineList.size()<num) {
                            // With fewer than four entries, each icon gets a weight-1 spacer on
                            // its left and the last icon also gets one on its right. So 3 icons
                            // become spacer, icon, spacer, icon, spacer, icon, spacer, and the
                            // spare width splits into four equal gaps.
                            View leftView = new View(getActivity());
                            LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(0, DeviceUtils.dp2px(1));
                            //0根据比例分配
                            leftParams.weight = 1;
                            leftView.setLayoutParams(leftParams);
                            rowLinearLayout.addView(leftView);
                        }

                        rowLinearLayout.addView(funIconLayout);

                        //右侧弹簧
                        if(proLineList.size()<num && j==(proLineList.size()-1)) {
                            View rightView = new View(getActivity());
                            LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(0, DeviceUtils.dp2px(1));
                            //0根据比例分配
                            rightParams.weight = 1;
                            rightView.setLayoutParams(rightParams);
                            rowLinearLayout.addView(rightView);
                        }

                        //设置宽度
                        int width = DeviceUtils.dp2px(60);
                        // Each icon is a quarter of the screen width minus 12dp of padding on each
                        // side, and never narrower than dp2px(60). For example, with a 1080px
                        // screen, dp2pxF(24) at 72px and dp2px(60) at 180px, the width is (1080 -
                        // 72) / 4 = 252px.
                        int paddingSider = 12;
                        int integralWidth = (int)((UIUtils.getScreenWidth()-DeviceUtils.dp2pxF(2*paddingSider))/4);
                        if(integralWidth<width) {
                            integralWidth = width;
                        }
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)funIcon.getLayoutParams();
                        layoutParams.width = integralWidth;
                        funIcon.setLayoutParams(layoutParams);

                        //设置点击监听----内容view
                        funIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reports the click to EventProcessor.monitorListener before the
                                // login check, as the grid click does.
                                List<Object> monitorArgs = new ArrayList<>();
                                monitorArgs.add(v);
                                EventProcessor.monitorListener(monitorArgs,
                                        "com/solriren/tiananlife/view/impl/fragment/ESchoolFragment$7", "onClick",
                                        "onClick(Landroid/view/View;)V");
                                // Login is checked at tap time rather than when the icon is built,
                                // so icons built while logged out work once the user logs in.
                                boolean hasLogin = SPUtils.getBoolean("login", false);
                                if (hasLogin) {
                                    // position is a final copy of j, so each listener opens its
                                    // own entry.
                                    shchxJump(position);
                                } else {
                                    showLoginDialog(getActivity());
                                }
                            }
                        });
                    }
                    else
                        break;
                }

                //行布局添加到总布局中
                ll_shchx.addView(rowLinearLayout);
            }
        }
    }

    private void shchxJump(int position) {
        // Ignores a position that falls outside the current list, e.g. after proLineList was
        // replaced or cleared since the icon was built.
        if (proLineList == null || proLineList.size() == 0) return;
        if (position < 0 || position >= proLineList.size()) {
            return;
        }
        String shchx_url = "";
        //用存储的数据进行跳转
        String agentCode = SPUtils.getString("agentCode", "");
        String title2 = proLineList.get(position).getJumpTitle();
        String url2 = proLineList.get(position).getJumpUrl();
        // An empty jump URL sends an empty url extra instead of a bare '&agentCode=' suffix.
        if (!TextUtils.isEmpty(url2)) {
            shchx_url = url2 + "&agentCode=" + agentCode;
        }
        intent = new Intent(getActivity(), InsuranceStoreActivity.class);
        intent.putExtra("pageType", 17);
        intent.putExtra("url",shchx_url);
        // A null title is sent as an empty string.
        intent.putExtra("title", title2 == null ? "" : title2);
        getActivity().startActivity(intent);
    }

    /**
     * Builds a prompt whose right button starts LoginActivity from the given context and whose
     * left button does nothing; touching outside cancels it.
     */
    private void showLoginDialog(final Context context) {
        new MyAlertDialog(context).setRightText("去登录").setLeftText("暂不登录")
                .setContentText("请您先登录")
                .setCanceledOnTouchOut(true)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickRight(Dialog dialog, Object info) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }

                    @Override
                    public void clickLeft(Dialog dialog, Object info) {

                    }
                });
    }

    /**
     * Empties the page after a bad reply or failed request. The banner, icon, marquee and
     * my-course lists are cleared in place (or created if null) and pushed to their views. For the
     * lecturer, topic, latest-course and pithy-course sections only the views are hidden behind
     * their placeholders, and the three more-links are set to null so their taps ask for a
     * refresh.
     */
    private void clearUIData() {
        try {
            //轮播图
            if(bannerList ==null) {
                bannerList = new ArrayList<>();
            } else {
                bannerList.clear();
            }
            banner.update(bannerList);
            //fun icon
            if(proLineList ==null) {
                proLineList = new ArrayList<>();
            } else {
                proLineList.clear();
            }
            // With proLineList now empty, this leaves ll_shchx with only its 10dp top padding.
            resetShchxView();
            //信息资讯
            marqueeView.stopFlipping();
            marqueeView.removeAllViews();
            if (messages == null) {
                messages = new ArrayList<>();
            } else {
                messages.clear();
            }
            //我的考试 课程商城
            if(myCourseList ==null) {
                myCourseList = new ArrayList<>();
            } else {
                myCourseList.clear();
            }
            myCourseMore = null;
            //讲师阵容
            rv_jsyd.setVisibility(View.GONE);
            ll_nonet_jsyd.setVisibility(View.VISIBLE);
            lecturerMore = null;
            //教学主题
            rv_jxzt.setVisibility(View.GONE);
            ll_nonet_jxzt.setVisibility(View.VISIBLE);
            //最新课程
            vp_zxkc.setVisibility(View.GONE);
            ll_indicator.setVisibility(View.GONE);
            ll_nonet_zxkc.setVisibility(View.VISIBLE);
            //甄选课程
            gv_zxkc.setVisibility(View.GONE);
            ll_nonet_zhxkc.setVisibility(View.VISIBLE);
            pithyCourseMore = null;

        }catch (Exception e) {
            // Any exception while resetting views is only printed, and the steps after it are
            // skipped.
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MyLogger.i(TAG, "onAttach()");
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        MyLogger.i(TAG, "onAttachFragment()");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MyLogger.i(TAG, "onDetach()");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MyLogger.i(TAG, "onActivityCreated()");
    }

    @Override
    protected int getLayoutId() {
        // BaseFragment inflates this layout; the @BindView fields refer to views inside it.
        return R.layout.fragment_home_eschool;
    }

}
