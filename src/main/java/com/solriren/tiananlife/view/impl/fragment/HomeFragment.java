/*
 * Runs the home tab inside MainActivity. Views are bound with ButterKnife, and initView sets up
 * the banner, icon grid, marquee, recommendation, gallery, info-list, floating-icon and
 * step-counter areas. requestData sends several presenter queries, each tagged with a numeric
 * request code. onRequestDataSuccess and onRequestDataFaild switch on those codes to fill views,
 * fields, static MainActivity beans and SPUtils keys; the 87005 reply itself sends the 87003 info
 * query, which rebuilds the marquee. The "login" flag and the sales channel from SPUtils
 * ("saleChannel", plus "nqChannel" when that is "N") decide which areas show and where taps lead.
 * Taps either call MainActivity.mMainHandler helpers or start activities, and many are guarded by
 * a login check.
 */
package com.solriren.tiananlife.view.impl.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.HomeBannerBean;
import com.solriren.tiananlife.modle.HomeInfoBean;
import com.solriren.tiananlife.modle.HomePageBean;
import com.solriren.tiananlife.modle.HomeZxkdBean;
import com.solriren.tiananlife.modle.MeCenterShowBean;
import com.solriren.tiananlife.modle.UserAgentInfoBean;
import com.solriren.tiananlife.modle.icon.GridViewIcon;
import com.solriren.tiananlife.modle.icon.IconBean;
import com.solriren.tiananlife.modle.miniprogram.BindWxBean;
import com.solriren.tiananlife.presenter.BdgjPresenter;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.presenter.LoginPresenter;
import com.solriren.tiananlife.presenter.MePresenter;
import com.solriren.tiananlife.presenter.MiniProgramPresenter;
import com.solriren.tiananlife.presenter.MsgRemindPresenter;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.DownloadUtils;
import com.solriren.tiananlife.utils.Dp2PxUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.utils.StepDbHelper;
import com.solriren.tiananlife.utils.TimeUtil;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.GalleryFhztAdapter;
import com.solriren.tiananlife.view.adapter.GridViewIconAdapter;
import com.solriren.tiananlife.view.adapter.HomeHotProductRvAdapter;
import com.solriren.tiananlife.view.adapter.HomeYzyhRvAdapter;
import com.solriren.tiananlife.view.adapter.InfoRvAdapter;
import com.solriren.tiananlife.view.adapter.NewhlRvAdapter;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.HomePageSearchActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.InsureActivity;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.impl.activity.message.MsgBirthActivity;
import com.solriren.tiananlife.view.impl.activity.message.MsgCenterActivity;
import com.solriren.tiananlife.view.impl.activity.message.MsgDetailActivity;
import com.solriren.tiananlife.view.impl.activity.message.MsgRemindActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.WelfareDetailActivity;
import com.solriren.tiananlife.view.impl.activity.operatinginstructions.YzyhBean;
import com.solriren.tiananlife.view.impl.activity.saletool.HealthSvcCardActivity;
import com.solriren.tiananlife.view.impl.activity.saletool.SaleToolActivity;
import com.solriren.tiananlife.view.impl.activity.same_month.SameMonthActivity;
import com.solriren.tiananlife.view.impl.activity.secondhome.SecondHomePageActivity;
import com.solriren.tiananlife.view.impl.handler.main.MainHandler;
import com.solriren.tiananlife.view.widget.HeadMarqueeView;
import com.solriren.tiananlife.view.widget.HomeRefreshHeader;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.MyViewPager;
import com.solriren.tiananlife.view.widget.ObservableScrollView;
import com.solriren.tiananlife.view.widget.ShareDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.bitmap.BitmapProcessor;
import com.ixnodor.agent.app.mobile.json.JSONArrayProcessor;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.RoundImageView;
import com.lorrito.loadingdialog.LoadingDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class HomeFragment extends BaseFragment {
    private final String TAG = "HomeFragment";
    private boolean onPause = false;
    /**
     * Set after an info item is shared from the info list, so the next onResume re-queries the
     * list under code 87007 and the forward counts are redrawn. The 87007 reply clears it, and so
     * does onViewCreated.
     */
    private boolean mRefreshForwardNum = false;
    /**
     * Id of the info item most recently shared. getForwardInfoAdd stores it and the 87008 reply
     * reads it to record the forward, so a second share made before that reply arrives replaces
     * the id.
     */
    private int mInfoId = 0;
    //滑动位置是否仍在轮播图区域，用于切换消息图标样式，true表示仍在轮播图区域
    public boolean aboveBanner = true;
    //是否有未读消息
    private boolean hasUnreadMsg = false;
    /**
     * Unread count from the 87004 reply. It is kept next to hasUnreadMsg so the scroll listener
     * can redraw the message badge without sending a new request.
     */
    private int unreadCount = 0;
    @BindView(R.id.et_search)
    TextView et_search;
    @BindView(R.id.marqueeView)
    HeadMarqueeView marqueeView;
    @BindView(R.id.home_fun_menu)
    LinearLayout mLlFunMenu;
    /**
     * Takes View.VISIBLE or View.GONE for the function menu row; onResume passes GONE for channel
     * "Y" and VISIBLE otherwise.
     */
    public void setFunctionMenuVisible(int visibile){
        mLlFunMenu.setVisibility(visibile);
    }
    /**
     * Static, so every instance and other classes share it. A failed 87005 reply sets it to true
     * and a successful one clears it. onResume reloads the page only while it is true, and
     * initData loads only while it is false.
     */
    public static boolean needRefreshHome = false;    //是否需要重新刷新首页
    /**
     * When true, initView hides the top and center areas, banner and floating-icon taps open
     * nothing, the pull to the second home page is ignored, and the icon grid responds only to the
     * "我的客户" icon.
     */
    private boolean hideAll = false;  //是否隐藏大部分功能
    /**
     * Request code for screens opened for a result: the message center or remind page, the
     * birthday list and the second home page. onActivityResult refreshes the unread count and the
     * page when one of them returns 702 or 2.
     */
    private int REQUESTCODE_MSG = 702;
    /**
     * Sales channel from SPUtils "saleChannel", re-read by initView and updateHomeUI. Compared
     * against "Y", "N", "8", "D", "R" and "9" to choose layouts, targets and queries.
     */
    private String channel = "";
    /**
     * Filled from SPUtils only when channel is "N" and kept empty otherwise, so a check such as
     * "8".equals(nqChannel) can only match internal-channel users.
     */
    private String nqChannel = "";
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MyLogger.i(TAG,"onSaveInstanceState()");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLogger.i(TAG,"onCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyLogger.i(TAG,"onCreateView()");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyLogger.i(TAG,"onViewCreated()");
        // Cleared for each new view, so a share flag left over from an earlier view does not
        // reload forward counts on the first resume of this one.
        mRefreshForwardNum = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLogger.i(TAG,"onResume()");
        // Uses the channel cached by the last initView or updateHomeUI call; updateHomeUI just
        // below re-reads SPUtils for the rest of this method. Channel "Y" hides both the function
        // menu and the message icon.
        if(!TextUtils.isEmpty(channel) && "Y".equals(channel)){
            setFunctionMenuVisible(View.GONE);
            iv_msg.setVisibility(View.GONE);
        }else {
            setFunctionMenuVisible(View.VISIBLE);
            iv_msg.setVisibility(View.VISIBLE);
        }
        updateHomeUI();
        // A failed 87005 reply sets this flag, so coming back to the tab after a failed load
        // retries the whole page.
        if(needRefreshHome){
            requestData();
        }
        //资讯中心转发数量需要刷新时重新查询接口
        if(mRefreshForwardNum){
            // Only a logged-in user whose channel is not "N" gets the reload. Inside this branch
            // the ternary always picks channel, and the reply is handled by case 87007.
            boolean isLogin = SPUtils.getBoolean("login",false);
            if(isLogin && !"N".equals(channel)){
                if(mLoginPresenter != null){
                    mLoginPresenter.queryInformation(isLogin ? channel : "0", nqChannel, 87007);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MyLogger.i(TAG,"onPause()");
    }
    /**
     * Re-reads the channel values, then switches areas by login state and channel. Logged-in users
     * on channel "8", or on internal channel "8", get the new-proposal and health-service tiles
     * and the rv_product_hot list, with the yzyh block and slots 2 to 4 hidden. Other logged-in
     * users get the reverse set with all four fixed slots. Logged-out users see neither the yzyh
     * nor the zbtj block.
     */
    public void updateHomeUI(){
        channel = SPUtils.getString("saleChannel", "");
        //渠道为N时读取内勤渠道nqChannel
        if("N".equals(channel)){
            nqChannel = SPUtils.getString("nqChannel", "");
        }else{
            nqChannel = "";
        }
        // Any exception while toggling is caught and dropped, so the views after the one that
        // failed keep their previous visibility.
        try {
            boolean isLogin = SPUtils.getBoolean("login", false);
            // Example: channel "N" with nqChannel "8" takes the same branch as channel "8".
            // Channel "8" itself always leaves nqChannel empty.
            if(isLogin && ("8".equals(channel) || "8".equals(nqChannel))){
                iv_anguanjia.setVisibility(View.GONE);
                iv_new_proposal.setVisibility(View.VISIBLE);
                iv_yxgj.setVisibility(View.GONE);
                iv_saletool_healthsvc.setVisibility(View.VISIBLE);
            }else{
                iv_new_proposal.setVisibility(View.GONE);
                iv_anguanjia.setVisibility(View.VISIBLE);
                iv_saletool_healthsvc.setVisibility(View.GONE);
                iv_yxgj.setVisibility(View.VISIBLE);
            }
            if(isLogin){
                view_zbtj.setVisibility(View.VISIBLE);
                ll_zbtj.setVisibility(View.VISIBLE);
                if("8".equals(channel) || "8".equals(nqChannel)){
                    view_yzyh.setVisibility(View.GONE);
                    ll_yzyh.setVisibility(View.GONE);
                    iv_zbtj2.setVisibility(View.GONE);
                    iv_zbtj3.setVisibility(View.GONE);
                    iv_zbtj4.setVisibility(View.GONE);
                    rv_product_hot.setVisibility(View.VISIBLE);
                    ll_product_hot.setVisibility(View.GONE);
                }else{//其他渠道显示应知应会和推荐的四个位置
                    view_yzyh.setVisibility(View.VISIBLE);
                    ll_yzyh.setVisibility(View.VISIBLE);
                    iv_zbtj2.setVisibility(View.VISIBLE);
                    iv_zbtj3.setVisibility(View.VISIBLE);
                    iv_zbtj4.setVisibility(View.VISIBLE);
                    rv_product_hot.setVisibility(View.GONE);
                    ll_product_hot.setVisibility(View.VISIBLE);
                }
            }else{
                // Logged out: both titled blocks are hidden and ll_product_hot is left visible,
                // matching the non-"8" layout.
                view_yzyh.setVisibility(View.GONE);
                ll_yzyh.setVisibility(View.GONE);
                view_zbtj.setVisibility(View.GONE);
                ll_zbtj.setVisibility(View.GONE);
                rv_product_hot.setVisibility(View.GONE);
                ll_product_hot.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_home;
    }

    @BindView(R.id.myScrollView)
    ObservableScrollView myScrollView;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.iv_sale_clew)
    ImageView iv_sale_clew;
    @BindView(R.id.iv_anguanjia)
    ImageView iv_anguanjia;
    @BindView(R.id.iv_material)
    ImageView iv_material;
    @BindView(R.id.iv_tkdq)
    ImageView iv_tkdq;
    @BindView(R.id.iv_yxgj)
    ImageView iv_yxgj;
    @BindView(R.id.rl_act_factory)
    RelativeLayout rl_act_factory;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.rv_msg)
    RelativeLayout rv_msg;
    @BindView(R.id.ll_topBlock)
    LinearLayout ll_topBlock;
    @BindView(R.id.search_black)
    ImageView search_black;
    @BindView(R.id.iv_rebot)
    ImageView iv_rebot;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;
    @BindView(R.id.view_null_title_white)
    View view_null_title_white;
    @BindView(R.id.iv_new_proposal)
    ImageView iv_new_proposal;
    @BindView(R.id.iv_saletool_healthsvc)
    ImageView iv_saletool_healthsvc;
    @BindView(R.id.iv_birthday)
    ImageView iv_birthday;
    @BindView(R.id.iv_home_float)
    ImageView iv_home_float;

    /*中心区域*/
    @BindView(R.id.ll_birthday)
    LinearLayout ll_birthday;
    @BindView(R.id.view_zbtj)
    View view_zbtj;
    @BindView(R.id.ll_zbtj)
    LinearLayout ll_zbtj;
    @BindView(R.id.iv_zbtj1)
    ImageView iv_zbtj1;
    @BindView(R.id.iv_zbtj2)
    ImageView iv_zbtj2;
    @BindView(R.id.iv_zbtj3)
    ImageView iv_zbtj3;
    @BindView(R.id.iv_zbtj4)
    ImageView iv_zbtj4;
    @BindView(R.id.iv_msg)
    ImageView iv_msg;
    @BindView(R.id.tv_msg_count)
    TextView tv_msg_count;
    @BindView(R.id.tv_msg_count1)
    TextView tv_msg_count1;
    @BindView(R.id.tv_tapc_new)
    TextView tv_tapc_new;
    @BindView(R.id.view_yzyh)
    View view_yzyh;
    @BindView(R.id.ll_yzyh)
    LinearLayout ll_yzyh;
    @BindView(R.id.rv_yzyh)
    RecyclerView rv_yzyh;
    @BindView(R.id.ll_yzyh_empty)
    LinearLayout ll_yzyh_empty;//应知应会空数据
    @BindView(R.id.tv_gdzt)
    TextView tv_gdzt;
    @BindView(R.id.rv_fhzt)
    RecyclerView rv_fhzt;
    @BindView(R.id.ll_fhzt_empty)
    LinearLayout ll_fhzt_empty;//分会中台空数据
    /**
     * Built over fhztList in initView. The 87005 handlers call its updateData and then read
     * fhztList to choose between rv_fhzt and ll_fhzt_empty.
     */
    private GalleryFhztAdapter galleryAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.gv_functions)
    GridView gv_functions;
    @BindView(R.id.iv_function_nonet)
    ImageView iv_function_nonet;
    private List<HomeZxkdBean.DataBean> newhlList;
    private NewhlRvAdapter newhlRvAdapter;
    @BindView(R.id.ll_product_hot)
    LinearLayout ll_product_hot;
    @BindView(R.id.rv_product_hot)
    RecyclerView rv_product_hot;
    /**
     * Built over zbtjList in initHotProduct; the 87005 success reply hands it the new zbtj list
     * whenever that list is non-null.
     */
    private HomeHotProductRvAdapter hotProRvAdapter;

    private GridViewIconAdapter adapter_gv;
    /**
     * The list handed to adapter_gv. Both 87002 handlers call adapter_gv.update and then use this
     * field's size to choose between the grid and iv_function_nonet, so that check sees new icons
     * only if update fills this same list.
     */
    private List<GridViewIcon> mainIcons;

    /*消息资讯区域*/
    @BindView(R.id.rv_home_info)
    RecyclerView rv_home_info;
    @BindView(R.id.tv_info_more)
    TextView tv_info_more;
    @BindView(R.id.ll_information)
    LinearLayout ll_information;//资讯中心布局
    @BindView(R.id.ll_xxzx_empty)
    LinearLayout ll_xxzx_empty;//资讯中心空数据
    /**
     * Backing list of mInfoRvAdapter. The replies to 87003, 87007 and failed 87005 all replace its
     * contents through updateData.
     */
    private List<HomeInfoBean.DataBean.InfoBean> mInfoList;
    private InfoRvAdapter mInfoRvAdapter;

    private BdgjPresenter mBdgjPresenter;
    private MePresenter mMePresenter;
    private LoginPresenter mLoginPresenter;
    private CommonPresenter mCommonPresenter;
    private MiniProgramPresenter mMiniProgramPresenter;
    /**
     * Intent shared by many click paths. Each path assigns a new Intent before adding extras, so
     * no extras carry over from one tap to the next.
     */
    private Intent intent;
    /**
     * Shown by requestData and by shareMP while an image downloads. Dismissed by both 87005
     * outcomes and by both download callbacks.
     */
    private LoadingDialog mLoadingDialog;

    @BindView(R.id.ll_center_all)
    LinearLayout ll_center_all;
    @BindView(R.id.ll_top_all)//最上面的区域
    LinearLayout ll_top_all;
    //应知应会
    private List<YzyhBean.DataBean.ContentData> yingzhiyinghui;
    private HomeYzyhRvAdapter yzyhRvAdapter;
    //跑马灯
    private List<HomePageBean.DataBean.XXTZ> noticeList;

    /***************************************************************************/

    /*首页个性化bean区*/
    private HomePageBean.DataBean.HNTAJK healthNormal;
    private HomePageBean.DataBean.XEXT newexuetang;
    private HomePageBean.DataBean.LBT xuanfuchuang;//悬浮窗
    private HomePageBean.DataBean.HKYJ huokeWinner;
    private HomePageBean.DataBean.ZNYD znyd;//智能应答
    private HomePageBean.DataBean.GDZT gdzt;//更多专题
    private HomePageBean.DataBean.SSK ssk; //搜索框
    private HomePageBean.DataBean.TKDQ tkdq; //条款大全
    private HomePageBean.DataBean.ZYJ zyj;
    private List<HomePageBean.DataBean.TJCP> tjcpList;//推荐产品
    private List<HomePageBean.DataBean.ZBTJ> zbtjList;
    private List<HomePageBean.DataBean.LBT> lbtList;//轮播图
    private List<HomePageBean.DataBean.FHZT> fhztList;//分会中台
    private List<HomePageBean.DataBean.XXZX> xxzxList;
    /**
     * Target picked by the latest jumpToPage call: a banner entry or the floating-window entry. It
     * is assigned before any branch reads it.
     */
    private HomePageBean.DataBean.LBT lbtItem;
    private HomePageBean.DataBean.JKZX jkzx; //健康在线
    private HomePageBean.DataBean.SVRHT serverHost;//服务热线
    private HomePageBean.DataBean.WTJNY westJourney;
    private HomePageBean.DataBean.MS ms;
    private HomePageBean.DataBean.TPDM tpdm;
    private HomePageBean.DataBean.TPLJ tplj;
    private HomePageBean.DataBean.TZ tz;
    /**
     * Field copy of the 87005 summit flag. "Y" in any letter case shows tv_tapc_new, and a failed
     * 87005 resets it to null.
     */
    private String summitFlag;
    /**
     * Becomes true once the floating icon has actually moved during the current touch. onTouch
     * returns it, so after a drag the events are consumed and the release does not count as a
     * click.
     */
    private boolean isDrag;
    /**
     * Raw coordinates of the last applied move. Each MOVE is measured from here, so jitter under 5
     * px accumulates until it crosses the threshold, and only then does the icon move.
     */
    private float lastRawX=0,lastRawY=0,lastX=0,lastY=0;//原始坐标用于计算拖动距离
    /******************************** 轮播图功能  *****************************************/
    private void initBanner() {
        // 广告列表
        lbtList = new ArrayList<>();
        int screenWidth=UIUtils.getWindowPx()[0];//获取屏幕的宽度
        mBanner.setBannerStyle(1);
        // The items given to mBanner.update are LBT objects rather than URLs, so each path is cast
        // back and its imageUrl is loaded with Glide. image_nonet shows while loading and on
        // error; images are stretched to fit and corners are square.
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, RoundImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);// 设置图片显示位置
                imageView.setBorderRadius(0);// 设置图片圆角角度
                // The cast only works while every list passed to mBanner.update holds LBT objects;
                // the 87014 handlers pass only lbtList.
                HomePageBean.DataBean.LBT lbt = (HomePageBean.DataBean.LBT) path;
                String imgUrl = lbt.getImageUrl();
                RequestOptions options = new RequestOptions()//加载占位图
                        .error(R.drawable.image_nonet)
                        .placeholder(R.drawable.image_nonet);
                Glide.with(context)
                        .load(imgUrl)//图片路径
                        .apply(options)
                        .into(imageView);//ImageView对象
            }
        });
        //是否支持轮播图自动播放
        mBanner.isAutoPlay(true);
        // Auto-play advances a slide every 3000 ms. A tap passes its slide index to jumpToPage
        // with flag 1.
        mBanner.setDelayTime(3000);// 设置轮播图播放时间间隔
        mBanner.setIndicatorGravity(6);//设置指示器显示位置
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                jumpToPage(1,position);
            }
        });
        // Started once here with an empty lbtList; data arrives later through mBanner.update in
        // the 87014 success and failure handlers.
        mBanner.start();
    }

    /**
     * Resolves the tapped item and opens its target. Flag 1 takes lbtList at position, flag 2
     * takes the floating-window item and ignores position, and any other flag returns. A non-empty
     * funEmun other than "h5" opens a local feature through the switch. Otherwise the item's
     * jumpUrl opens as an H5 page with the requested parameters appended. hideAll blocks both
     * branches, but only after tracking has been sent.
     */
    private void jumpToPage(int flag, int position) {
        //1 轮播图，2 悬浮窗
        switch (flag){
            case 1:
                // An empty banner list ends here, so a tap made before banners load, or after a
                // failed load, does nothing.
                if(lbtList == null || lbtList.size() == 0){
                    return;
                }
                lbtItem = lbtList.get(position);
                break;
            case 2:
                lbtItem = xuanfuchuang;
                break;
            default:
                return;
        }
        if(lbtItem == null){
            return;
        }
        // Tracking is sent before any login or hideAll check, so gated and hidden taps are counted
        // too. Example: bannerCode "A1" gives the tag "banner_A1", sent with code 87021.
        if (!TextUtils.isEmpty(lbtItem.getBannerCode())) {
            String tagName = "banner_" + lbtItem.getBannerCode();
            ((MainActivity)getActivity()).commitTracking(tagName, 87021,this);
        }
        // Read once for the H5 branch below; several local cases re-read the login flag from
        // SPUtils instead of using this copy.
        boolean login = SPUtils.getBoolean("login", false);
        String userId = SPUtils.getString("agentCode", "");
        String name = SPUtils.getString("name", "");
        String orgCode = SPUtils.getString("orgCode", "");
        String funEmun = lbtItem.getFunEmun();
        String jumpUrl = "";
        if (!TextUtils.isEmpty(funEmun) && !"h5".equals(funEmun)) {
            if(hideAll){
                //配置隐藏所有功能的页面，不响应首页轮播图
            }else{
                MyLogger.i(TAG, "当前轮播图为跳转本地功能，枚举码为：" + funEmun);
                String isCXChannelValue = SPUtils.getString("isCXChannel","");
                MainActivity mainActivity = (MainActivity) getActivity();
                // Each case maps one funEmun code to a feature, and unknown codes only log. Most
                // cases call a MainHandler helper. The health-card, insured, receipt, revisit,
                // longImage and month cases check login themselves and start activities directly.
                switch (funEmun){
                    case "recommendation"://建议书
                        mainActivity.mMainHandler.toProposal("建议书");
                        break;
                    case "recommendation1":
                        break;
                    case "attendancecard":
                        mainActivity.mMainHandler.toAttendanceManage();
                        break;
                    case "zhuyuanpeihuguanjia":
                        // The three health-card cases follow one pattern: login first, then an
                        // empty channel silently does nothing. The only difference is toolType
                        // "4", "2" or "3" passed to HealthSvcCardActivity.
                        if (!SPUtils.getBoolean("login", false)) {
                            MainHandler.showLoginDialog(getActivity());
                            return;
                        }
                        if(!TextUtils.isEmpty(channel)){
                            Intent intent = new Intent(getActivity(), HealthSvcCardActivity.class);
                            intent.putExtra("toolType","4");
                            getActivity().startActivity(intent);
                        }
                        break;
                    case "jiankangfuwuka":
                        if (!SPUtils.getBoolean("login", false)) {
                            MainHandler.showLoginDialog(getActivity());
                            return;
                        }
                        if(!TextUtils.isEmpty(channel)){
                            Intent intent = new Intent(getActivity(), HealthSvcCardActivity.class);
                            intent.putExtra("toolType","2");
                            startActivity(intent);
                        }
                        break;
                    case "jiankangtijianka":
                        if (!SPUtils.getBoolean("login", false)) {
                            MainHandler.showLoginDialog(getActivity());
                            return;
                        }
                        if(!TextUtils.isEmpty(channel)){
                            Intent intent = new Intent(getActivity(), HealthSvcCardActivity.class);
                            intent.putExtra("toolType","3");
                            getActivity().startActivity(intent);
                        }
                        break;
                    case "insured":
                        if (!login) {
                            MainHandler.showLoginDialog(getActivity());
                            return;
                        }
                        // The channel is compared upper-cased, so "n" and "y" are refused as well.
                        // Any other non-empty channel opens the page; the rest get the agent-only
                        // toast.
                        if(!TextUtils.isEmpty(channel) && !"N".equals(channel.toUpperCase())  && !"Y".equals(channel.toUpperCase())){
                            String insuredUrl = SPUtils.getString("ta_insureUrl", "");
                            if(TextUtils.isEmpty(insuredUrl)){
                                MyToast.show("url为空，请检查网络并下拉刷新");
                                return;
                            }
                            // The current time in milliseconds is added as the "time" query value,
                            // so each load asks for a different URL. The stored link comes from
                            // the 87005 reply and is empty until one succeeds.
                            insuredUrl +=  "?time=" + System.currentTimeMillis();
                            intent = new Intent(getActivity(), InsureActivity.class);
                            intent.putExtra("url", insuredUrl);
                            intent.putExtra("pageType", 0);
                            intent.putExtra("from", "home");
                            getActivity().startActivity(intent);
                        }else{
                            MyToast.show("该功能仅代理人使用");
                        }
                        break;
                    case "CARDIRenewal":
                        mainActivity.mMainHandler.toCardRenewal();
                        break;
                    case "APPIRenewal":
                        mainActivity.mMainHandler.toRenewalInsureGx();
                        break;
                    case "mycus"://我的客户
                        mainActivity.mMainHandler.toMyClient();
                        break;
                    case "tlclub":
                        mainActivity.mMainHandler.toTlClub();
                        break;
                    // Registers a callback that sets the main pager to index 2, the third tab,
                    // then asks MainActivity to apply it through skipToFragment.
                    case "newexuetang":
                        // 切换至第三个tab
                        mainActivity.setFragmentSkipInterface(new MainActivity.FragmentSkipInterface() {
                            @Override
                            public void gotoFragment(MyViewPager viewPager) {
                                viewPager.setCurrentItem(2);
                            }
                        });
                        mainActivity.skipToFragment();
                        break;
                    case "eqipao":
                        mainActivity.mMainHandler.toActivityFactory("banner");
                        break;
                    case "yyyeqipao":
                        mainActivity.mMainHandler.toActivityFactory("banner");
                        break;
                    case "youjia":
                        mainActivity.mMainHandler.toYoujiahudong();
                        break;
                    case "historyreport"://历史报告
                        if (!SPUtils.getBoolean("login", false)) {
                            MainHandler.showLoginDialog(getActivity());
                            return;
                        }
                        break;
                    case "anguanjia"://安管家
                        // A null or empty jumpUrl on the item shows the "敬请期待" toast and opens
                        // nothing; otherwise the URL goes to toQueryAgjChannel with "agj".
                        if(lbtItem.getJumpUrl()!=null) {
                            jumpUrl = lbtItem.getJumpUrl();
                        }
                        if(TextUtils.isEmpty(jumpUrl)){
                            MyToast.show("敬请期待");
                            return;
                        }
                        mainActivity.mMainHandler.toQueryAgjChannel("agj", jumpUrl);
                        break;
                    case "equityCard":
                        mainActivity.mMainHandler.toTianhuika();
                        break;
                    case "insurancemall"://保险商城
                        mainActivity.mMainHandler.toInsuranceStore();
                        break;
                    case "teammanagement"://团队管理
                        mainActivity.mMainHandler.toTeamStructure();
                        break;
                    case "commission":
                        mainActivity.mMainHandler.toCommissionQuery();
                        break;
                    case "achievement"://业绩信息
                        mainActivity.mMainHandler.toAchievementQuery();
                        break;
                    case "adzaoshai":
                        mainActivity.mMainHandler.toADSiftEva();
                        break;
                    case "manmanxuetang":
                        mainActivity.mMainHandler.toQueryDKPermission();
                        break;
                    case "receipt":
                        //电子回执
                        if (!SPUtils.getBoolean("login", false)) {
                            MainHandler.showLoginDialog(getActivity());
                            return;
                        }
                        if(!TextUtils.isEmpty(channel) && !"N".equals(channel.toUpperCase())  && !"Y".equals(channel.toUpperCase())){
                            String receiptUrl = SPUtils.getString("ta_receiptUrl", "");
                            if(TextUtils.isEmpty(receiptUrl)){
                                MyToast.show("url为空，请检查网络并下拉刷新");
                                return;
                            }
                            receiptUrl +=  "?time=" + System.currentTimeMillis();
                            intent = new Intent(getActivity(), InsureActivity.class);
                            intent.putExtra("url", receiptUrl);
                            intent.putExtra("pageType", 0);
                            intent.putExtra("from", "electronicReceipt");
                            getActivity().startActivity(intent);
                        }else{
                            MyToast.show("该功能仅代理人使用");
                        }
                        break;
                    case "revisit":
                        //电子回访
                        if (!SPUtils.getBoolean("login", false)) {
                            MainHandler.showLoginDialog(getActivity());
                            return;
                        }
                        // The stored ta_revisitUrl has three outcomes. An empty value means no
                        // successful 87005 reply has stored it yet, so the toast asks for a
                        // refresh. The literal "null" is what 87005 stores when the server sent no
                        // usable link, and it gives the "敬请期待" toast. Anything else opens like the
                        // insured page.
                        if(!TextUtils.isEmpty(channel) && !"N".equals(channel.toUpperCase())  && !"Y".equals(channel.toUpperCase())){
                            String revisitUrl = SPUtils.getString("ta_revisitUrl", "");
                            if(TextUtils.isEmpty(revisitUrl)){
                                MyToast.show("url为空，请检查网络并下拉刷新");
                            }else if("null".equals(revisitUrl)){
                                MyToast.show("敬请期待");
                            }else{
                                revisitUrl +=  "?time=" + System.currentTimeMillis();
                                intent = new Intent(getActivity(), InsureActivity.class);
                                intent.putExtra("url", revisitUrl);
                                intent.putExtra("pageType", 0);
                                intent.putExtra("from", "electronicRevisit");
                                getActivity().startActivity(intent);
                            }
                        }else{
                            MyToast.show("该功能仅代理人使用");
                        }
                        break;
                    case "jiankangguanjia":
                        //健康管家
                        mainActivity.mMainHandler.toHealthManage();
                        break;
                    case "servelist":
                        //服务记录查询
                        mainActivity.mMainHandler.toSvcRecordQuery();
                        break;
                    case "jiankangfuwu"://健康服务
                        mainActivity.mMainHandler.toHealthService();
                        break;
                    case "hetongqianding"://合同签订
                        mainActivity.mMainHandler.toContractSign();
                        break;
                    case "yingzhiyinghui"://应知应会
                        if(lbtItem != null){
                            // Items flagged "Y" need login; the item's type, possibly null, is
                            // passed to the MainHandler helper with an empty second argument.
                            if("Y".equals(lbtItem.getFlag()) && !login){//需登录展示
                                MainHandler.showLoginDialog(getActivity());
                                return;
                            }
                            String type = lbtItem.getType();
                            mainActivity.mMainHandler.toYingzhiyinghui(type, "");
                        }
                        break;
                    case "longImage":
                        if(lbtItem != null){
                            if("Y".equals(lbtItem.getFlag()) && !login){//需登录展示
                                MainHandler.showLoginDialog(getActivity());
                                return;
                            }
                            // Opens a fixed H5 image viewer (pageType 14) with the item's content
                            // as title and its jumpUrl as picUrl. A null jumpUrl falls back to the
                            // local jumpUrl, which is still "" at this point.
                            String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/LoadImage";
                            String title = lbtItem.getContent();
                            if(title == null){title="";}
                            String picUrl = lbtItem.getJumpUrl();
                            if(picUrl == null){picUrl = jumpUrl;}
                            Intent intent = new Intent(getActivity(), InsuranceStoreActivity.class);
                            intent.putExtra("pageType", 14);
                            intent.putExtra("url", url);
                            intent.putExtra("title", title);
                            intent.putExtra("picUrl", picUrl);
                            getActivity().startActivity(intent);
                        }
                        break;
                    case "receivableslist":
                        if (!SPUtils.getBoolean("login", false)) {
                            MainHandler.showLoginDialog(getActivity());
                            return;
                        }
                        // Each month-related case needs login, stores "oldfy" = "2" and opens
                        // SameMonthActivity with its own index: currentmonth 0, nextmonth 1,
                        // finalmonth 2, premonth 3, extendmonth 4, receivableslist 5.
                        SPUtils.saveString("oldfy","2");
                        SameMonthActivity.open(getActivity(), 5);
                        break;
                    case "finalmonth":
                        if (!SPUtils.getBoolean("login", false)) {
                            MainHandler.showLoginDialog(getActivity());
                            return;
                        }
                        SPUtils.saveString("oldfy","2");
                        SameMonthActivity.open(getActivity(), 2);
                        break;
                    case "nextmonth":
                        if (!SPUtils.getBoolean("login", false)) {
                            MainHandler.showLoginDialog(getActivity());
                            return;
                        }
                        SPUtils.saveString("oldfy","2");
                        SameMonthActivity.open(getActivity(), 1);
                        break;
                    case "premonth":
                        if (!SPUtils.getBoolean("login", false)) {
                            MainHandler.showLoginDialog(getActivity());
                            return;
                        }
                        SPUtils.saveString("oldfy","2");
                        SameMonthActivity.open(getActivity(), 3);
                        break;
                    case "extendmonth":
                        if (!SPUtils.getBoolean("login", false)) {
                            MainHandler.showLoginDialog(getActivity());
                            return;
                        }
                        SPUtils.saveString("oldfy","2");
                        SameMonthActivity.open(getActivity(), 4);
                        break;
                    case "currentmonth":
                        if (!SPUtils.getBoolean("login", false)) {
                            MainHandler.showLoginDialog(getActivity());
                            return;
                        }
                        SPUtils.saveString("oldfy","2");
                        SameMonthActivity.open(getActivity(), 0);
                        break;
                    case "policycheck":
                        mainActivity.mMainHandler.toBaodantijian();
                        break;
                    case "medicalAppointment":
                        mainActivity.mMainHandler.toHeartCheck();
                        break;
                    default:
                        MyLogger.i(TAG, "当前轮播图为跳转本地功能枚举码错误，枚举码为：" + funEmun);
                }
            }
        } else {
            // The H5 branch is also taken when funEmun is empty or null, not only for "h5".
            if(hideAll){
                //配置隐藏所有功能的页面，不响应首页轮播图
            }else{
                // Login is required only when the item's flag is "Y"; all other items open without
                // login.
                if("Y".equals(lbtItem.getFlag()) && !login){//需登录展示
                    MainHandler.showLoginDialog(getActivity());
                    return;
                }
                String content = lbtItem.getContent();
                jumpUrl = lbtItem.getJumpUrl();
                String params = lbtItem.getParam();
                if(TextUtils.isEmpty(jumpUrl)){jumpUrl = "";}
                MyLogger.i(TAG, "当前轮播图跳转地址jumpUrl为：" + jumpUrl);
                // With no jumpUrl nothing opens and only the log line above is left.
                if(TextUtils.isEmpty(jumpUrl)){
                    return;
                }
                //相对地址拼接BASE_URL
                if (!jumpUrl.startsWith("https://") && !jumpUrl.startsWith("http://")) {
                    // A relative path gets ConfigUrl.BASE_URL put in front with no separator
                    // added, e.g. "apph5/a" becomes BASE_URL + "apph5/a". Absolute http and https
                    // links are kept as they are.
                    jumpUrl = ConfigUrl.BASE_URL + jumpUrl;
                }
                if (!TextUtils.isEmpty(params)) {
                    /* 参数名以逗号分隔，例如：agentCode,agentName,orgCode,saleChannel,nqChannel
                     * 其中saleChannel指渠道码，nqChannel指内勤渠道码
                     * */
                    String[] split = params.split(",");
                    for (int i = 0; i < split.length; i++) {
                        String item = split[i];
                        if(!TextUtils.isEmpty(item)){
                            String center = jumpUrl.contains("?") ? jumpUrl + "&" : jumpUrl + "?";
                            if ("agentCode".equals(item)) {
                                jumpUrl = center + item + "=" + userId;
                            } else if ("agentName".equals(item)) {
                                jumpUrl = center + item + "=" + name;
                            } else if ("channel".equals(item)) {
                                jumpUrl = center + item + "=" + channel;
                            } else if ("nqChannel".equals(item)) {
                                jumpUrl = center + item + "=" + nqChannel;
                            } else if ("saleChannel".equals(item)) {
                                jumpUrl = center + item + "=" + channel;
                            } else if ("manageCom".equals(item)) {
                                jumpUrl = center + item + "=" + orgCode;
                            } else if("orgCode".equals(item)){
                                jumpUrl = center + item + "=" + orgCode;
                            } else {
                                jumpUrl = center + item + "=";
                            }
                        }
                    }
                }

                // The H5 page always opens with pageType 0 and the item's content as title;
                // content can be null here.
                Intent intent = new Intent(getActivity(), InsuranceStoreActivity.class);
                intent.putExtra("pageType", 0);
                intent.putExtra("url", jumpUrl);
                intent.putExtra("title", content);
                getActivity().startActivity(intent);
            }

        }
    }
    /******************************** 轮播图功能  *****************************************/

    @Override
    protected void initView(View rootView) {
        MyLogger.i(TAG,"initView()");
        // hideAll is also passed to MainActivity.setHideAll, and the whole top and center
        // containers are hidden before the areas inside them are set up.
        if(hideAll){
            ((MainActivity)getActivity()).setHideAll(true);
            ll_top_all.setVisibility(View.GONE);
            ll_center_all.setVisibility(View.GONE);
        }
        // Read here so the adapters and URLs built below use the current channel; updateHomeUI at
        // the end of initView reads it again.
        channel = SPUtils.getString("saleChannel", "");
        //渠道为N时读取内勤渠道nqChannel
        if("N".equals(channel)){
            nqChannel = SPUtils.getString("nqChannel", "");
        }else{
            nqChannel = "";
        }
        // The presenters are created with this fragment. Requests made through them are matched in
        // onRequestDataSuccess and onRequestDataFaild by the request code passed with each call.
        mBdgjPresenter = new BdgjPresenter(this);
        mMePresenter = new MePresenter(this);
        mLoginPresenter = new LoginPresenter(this);
        mCommonPresenter = new CommonPresenter(this);
        mMiniProgramPresenter = new MiniProgramPresenter(this);
        //白色加载框
        mLoadingDialog = new LoadingDialog(getActivity());
        //刷新
        mRefreshLayout.setHeaderMaxDragRate(5f);
        // The header can be pulled up to five times its height at a 1:1 drag rate. On release the
        // listener asks the HomeRefreshHeader for its page flag.
        mRefreshLayout.setDragRate(1f);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The cast needs the refresh header set on this layout to be a HomeRefreshHeader.
                int pageFlag = ((HomeRefreshHeader)mRefreshLayout.getRefreshHeader()).getPageFlag();
                // Flag 2 opens SecondHomePageActivity for result 702 and finishes the refresh at
                // once without reloading. Any other flag calls requestData, and the 87005 reply
                // finishes the refresh as success or failure.
                if(2 == pageFlag){//跳转到二层首页
                    if(hideAll){
                        //配置隐藏所有功能的页面，不响应下拉刷新
                        mRefreshLayout.finishRefresh(true);
                    }else{
                        mRefreshLayout.setPageFlag(2);
                        toSecondHomePage();
                        mRefreshLayout.finishRefresh(true);
                    }
                }else{
                    requestData();//请求后台接口获取数据
                }
            }
        });
        setMyScrollView();

        // The top bar starts fully transparent; the scroll listener from setMyScrollView raises
        // its alpha as the page moves.
        view_null_title_white.setBackgroundColor(Color.argb(0,255,255,255));

        initBanner();

        initFunctionIconArea();

        // Backs the marquee. The 87005 reply fills it from the roll list, the 87003 reply merges
        // info items into it, and the click listener below looks up the tapped position in it.
        noticeList = new ArrayList<>();
        //跑马灯
        marqueeView.setOnItemClickListener(new HeadMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View textView) {
                // Items with a null type are ignored. Type "6" opens for anyone; every other type
                // needs login and is silently ignored when logged out.
                if(noticeList != null && noticeList.size()>0){
                    String type = noticeList.get(position).getType();
                    if(type == null){
                        return;
                    }
                    boolean isLogin = SPUtils.getBoolean("login", false);
                    if(!"6".equals(type) && !isLogin){//需登录展示
                        return;
                    }
                    if("6".equals(type)){//跳转到资讯详情
                        String agentNo = SPUtils.getString("agentCode", "");
                        // Info items open an article URL built from the item's infoId, state 2,
                        // the agent code and nqChannel.
                        String jumpUrl = "https://web-cdn.company.example/cip-ms-h5-prod/web/index.html#/viewArticle/" + noticeList.get(position).getInfoId() + "?state=" + 2 + "&agentNo=" + agentNo+"&nqChannel="+nqChannel;

                        // Logged-in users first go through MainHandler.toForwardMaterialInfo, and
                        // the article opens only when its callback reports success; logged-out
                        // users open it directly.
                        if(isLogin){//登录查看
                            if(getActivity() != null){
                                ((MainActivity)getActivity()).mMainHandler.toForwardMaterialInfo(new MainHandler.ResultCallBack(){
                                    @Override
                                    public void queryBindWxAndMPConfigNext(boolean success) throws Exception {
                                        super.queryBindWxAndMPConfigNext(success);
                                        if (success){
                                            toInformation(jumpUrl);
                                        }
                                    }
                                });
                            }
                        }else{//非登录查看
                            toInformation(jumpUrl);
                        }

                    }else if("12".equals(type)){//跳转客户生日页面
                        // Type "12" opens the birthday list for result 702, so coming back
                        // refreshes the unread count and the page. A missing type name becomes ""
                        // and is also used as the title.
                        String msgTypeName = noticeList.get(position).getTypeName();
                        if(TextUtils.isEmpty(msgTypeName)){
                            msgTypeName = "";
                        }
                        Intent intent = new Intent(getActivity(), MsgBirthActivity.class);
                        intent.putExtra("typeFlag",type);
                        intent.putExtra("msgTypeName",msgTypeName);
                        intent.putExtra("title", msgTypeName);
                        startActivityForResult(intent, REQUESTCODE_MSG);
                    }else{//跳转消息详情
                        String url = noticeList.get(position).getMessageUrl();
                        String sendCode = noticeList.get(position).getSendCode();
                        Intent intent = new Intent(getActivity(), MsgDetailActivity.class);
                        // Every other type opens MsgDetailActivity keyed by its sendCode: pageType
                        // 1 when the item has a messageUrl and 0 otherwise.
                        if(TextUtils.isEmpty(url)){//非链接
                            intent.putExtra("pageType",0);
                        }else{//链接消息
                            intent.putExtra("pageType",1);
                        }
                        intent.putExtra("messageId",sendCode);
                        intent.putExtra("messageType",type);
                        getActivity().startActivity(intent);
                        // Once the detail page is opened, the item is marked read. A one-element
                        // JSON array holding {type, sendCode} is sent with the agent code through
                        // setReadSelect under code 87006.
                        List list = new ArrayList();
                        Map dataMap = new HashMap();
                        dataMap.put("type",type);
                        dataMap.put("sendCode",sendCode);
                        list.add(dataMap);
                        String jsonArray = JSONArrayProcessor.JSONArrayInjector(list,"com/solriren/tiananlife/view/impl/fragment/HomeFragment$2","onItemClick").toString();

                        String agentCode = SPUtils.getString("agentCode", "");
                        MsgRemindPresenter msgRemindPresenter = new MsgRemindPresenter(HomeFragment.this);
                        msgRemindPresenter.setReadSelect(agentCode, jsonArray, 87006);
                    }
                }
            }
        });

        // The birthday image is sized in code. Width is the screen width minus 24 dp (12 dp on
        // each side) and height is width × 0.333. Example at density 3 on a 1080 px screen: 1080 −
        // 72 = 1008 px wide and (int)(1008 × 0.333) = 335 px high.
        RelativeLayout.LayoutParams params0 = (RelativeLayout.LayoutParams) iv_birthday.getLayoutParams();
        int windowWidth = UIUtils.getScreenWidth();//获取屏幕的绝对宽度
        int dpWidth0 = (int) Dp2PxUtils.dp2px(12*2);
        int width0 = windowWidth-dpWidth0;
        params0.width = width0;
        params0.height = (int)(width0*0.333);
        iv_birthday.setLayoutParams(params0);

        newhlList = new ArrayList<>();
        initSaleTool();//初始化营销工具

        initJkzx();//初始化计步器

        // The floating icon starts hidden; the 87005 reply shows it only when the floating item
        // has an image URL.
        initFloating(iv_home_float);//悬浮窗效果初始化

        yingzhiyinghui = new ArrayList<>();
        // The item's type picks the target, and an empty type does nothing. Title and picUrl are
        // set to "" when null before any extras are built.
        yzyhRvAdapter = new HomeYzyhRvAdapter(getActivity(), yingzhiyinghui, new HomeYzyhRvAdapter.ItemClickListener(){
            @Override
            public void itemClick(int position) {
                //根据不同的类型跳转不同的页面
                String type = yingzhiyinghui.get(position).getType();
                if(TextUtils.isEmpty(type)){
                    return;
                }
                String title = yingzhiyinghui.get(position).getTitle();
                String picUrl = yingzhiyinghui.get(position).getPicUrl();
                if(title == null){title = "";}
                if(picUrl == null){picUrl = "";}
                // Types "1", "2" and "3" share one path: InsuranceStoreActivity with pageType 18
                // and share extras, leaving out url and shareUrl when jumpUrl is empty. Type "4"
                // shows the jumpUrl image in WelfareDetailActivity. Type "5" builds a gallery H5
                // URL. Other types do nothing.
                switch (type){
                    case "1":
                    case "2"://->gif
                    case "3"://->视频
                        intent = new Intent(getActivity(), InsuranceStoreActivity.class);
                        if(TextUtils.isEmpty(yingzhiyinghui.get(position).getJumpUrl())){
                            MyLogger.i("url地址","第" + (position+1) + "条，跳转链接为null");
                        }else{
                            intent.putExtra("url", yingzhiyinghui.get(position).getJumpUrl());
                        }
                        intent.putExtra("title", "应知应会");
                        intent.putExtra("pageType", 18);
                        if(!TextUtils.isEmpty(yingzhiyinghui.get(position).getJumpUrl())){
                            intent.putExtra("shareUrl", yingzhiyinghui.get(position).getJumpUrl());
                        }
                        intent.putExtra("shareTitle", title);
                        if(TextUtils.isEmpty(yingzhiyinghui.get(position).getShareDes())){
                            intent.putExtra("shareDes","");
                        }else{
                            intent.putExtra("shareDes", yingzhiyinghui.get(position).getShareDes());
                        }
                        intent.putExtra("sharePic", picUrl);
                        startActivity(intent);
                        break;
                    case "4"://->图片查看
                        String imgUrl = yingzhiyinghui.get(position).getJumpUrl();
                        intent = new Intent(getActivity(), WelfareDetailActivity.class);
                        intent.putExtra("pageTitle","应知应会");
                        intent.putExtra("title", title);
                        intent.putExtra("imgUrl",imgUrl);
                        startActivity(intent);
                        break;
                    case "5"://->营销画廊
                        String downPicUrl = yingzhiyinghui.get(position).getGalleryPicture();
                        String shareTitle = yingzhiyinghui.get(position).getGalleryShare();
                        //参数预处理
                        if(TextUtils.isEmpty(downPicUrl)){downPicUrl = "";}
                        try {
                            downPicUrl = URLEncoder.encode(downPicUrl, StandardCharsets.UTF_8.toString());
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            downPicUrl = "";
                        }
                        if(TextUtils.isEmpty(picUrl)){picUrl = "";}
                        if(TextUtils.isEmpty(shareTitle)){shareTitle = "";}
                        //h5地址拼接
                        String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/marketingGallery?title=" + title + "&picUrl=" + picUrl + "&galleryPicture=" + downPicUrl + "&share=" + shareTitle;
                        if(TextUtils.isEmpty(title)){
                            title = "";
                        }
                        intent = new Intent(getActivity(), InsuranceStoreActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("url", url);
                        intent.putExtra("pageType", 0);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }

            }
        });
        LinearLayoutManager yzyhManager = new LinearLayoutManager(getActivity());
        yzyhManager.setOrientation(LinearLayoutManager.HORIZONTAL);// 设置 recyclerView 布局方式为横向布局
        rv_yzyh.setLayoutManager(yzyhManager);// 设置 RecyclerView 布局管理器
        rv_yzyh.setAdapter(yzyhRvAdapter);

        // The new-topic marker starts hidden; the 87005 reply shows it when summitFlag is "Y".
        tv_tapc_new.setVisibility(View.GONE);
        //画廊效果初始化
        fhztList = new ArrayList<>();
        // galleryAdapter is built over fhztList, and both 87005 handlers pass it new data and then
        // read fhztList to choose the empty view.
        galleryAdapter = new GalleryFhztAdapter(getActivity(), fhztList);
        LinearLayoutManager fhztManager=new LinearLayoutManager(getActivity());
        fhztManager.setOrientation(LinearLayoutManager.HORIZONTAL);// 设置 recyclerView 布局方式为横向布局
        rv_fhzt.setLayoutManager(fhztManager);// 设置 RecyclerView 布局管理器
        rv_fhzt.setAdapter(galleryAdapter);
        // "More topics" opens a fixed topic page with pageType 9. Channel and nqChannel go in as
        // query values, e.g. channel "8" gives "...SummitTopic?channel=8&nqChannel=".
        tv_gdzt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                EventProcessor.monitorListener(args, "com/solriren/tiananlife/view/impl/fragment/HomeFragment$4", "onClick", "onClick(Landroid/view/View;)V");
                //跳转专题页面
                intent = new Intent(getActivity(), InsuranceStoreActivity.class);
                String title = "中汇片场";
                String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/SummitTopic?channel=" + channel+"&nqChannel="+nqChannel;//app本地url地址
                if(TextUtils.isEmpty(url)){
                    url="";
                }
                intent.putExtra("pageType", 9);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                getActivity().startActivity(intent);
            }
        });
        /*中心区域*/
        mInfoList = new ArrayList<>();
        LinearLayoutManager infoManager = new LinearLayoutManager(getActivity());
        infoManager.setOrientation(LinearLayoutManager.VERTICAL);// 设置 recyclerView 布局方式为竖向布局
        rv_home_info.setLayoutManager(infoManager);// 设置 RecyclerView 布局管理器

        // itemClick opens an article and forwardClick shares it. Both take the item id as the
        // article number in the URL.
        mInfoRvAdapter = new InfoRvAdapter(getActivity(), mInfoList, new InfoRvAdapter.IItemClickListener() {
            @Override
            public void itemClick(View v, int position, HomeInfoBean.DataBean.InfoBean data) {
                int id = data.id;
                String title = data.contentTitle;
                String picUrl = data.picUrl;
                String agentCode = SPUtils.getString("agentCode", "");
                String name = SPUtils.getString("name", "");
                boolean isLogin = SPUtils.getBoolean("login", false);
                // Same URL shape as the marquee info path: id, state 2, agent code and nqChannel.
                // It opens through toInformation for result 103, so coming back reloads the list
                // under 87007.
                String jumpUrl = "https://web-cdn.company.example/cip-ms-h5-prod/web/index.html#/viewArticle/" + id + "?state=" + 2 + "&agentNo=" + agentCode+"&nqChannel="+nqChannel;
                if(isLogin){//登录后先校验绑定信息
                    if(getActivity() != null){
                        ((MainActivity)getActivity()).mMainHandler.toForwardMaterialInfo(new MainHandler.ResultCallBack(){
                            @Override
                            public void queryBindWxAndMPConfigNext(boolean success) throws Exception {
                                super.queryBindWxAndMPConfigNext(success);
                                if (success){
                                    toInformation(jumpUrl);
                                }
                            }
                        });
                    }
                }else{
                    toInformation(jumpUrl);
                }
            }

            @Override
            public void forwardClick(View v, int position, HomeInfoBean.DataBean.InfoBean data) {
                // Forwarding needs login, otherwise the login dialog shows. After the MainHandler
                // check succeeds, a ShareDialog of button type "2" offers Weixin chat, shared as a
                // mini program, and the Weixin timeline, shared as an articleShare link with state
                // 1 and agentNo. Both then record the forward through getForwardInfoAdd and set
                // mRefreshForwardNum; the favorite, QQ and cancel choices do nothing.
                int infoId = data.id;
                String title = data.contentTitle == null ? "" : data.contentTitle;
                String picUrl = data.picUrl;
                // This query-free article URL is what shareMP encodes into the mini program path.
                String jumpUrl = "https://web-cdn.company.example/cip-ms-h5-prod/web/index.html#/viewArticle/" + infoId;
                //转发需要登录
                if(SPUtils.getBoolean("login", false)){
                    if(getActivity() != null){
                        ((MainActivity)getActivity()).mMainHandler.toForwardMaterialInfo(new MainHandler.ResultCallBack(){
                            @Override
                            public void queryBindWxAndMPConfigNext(boolean success) throws Exception {
                                super.queryBindWxAndMPConfigNext(success);
                                if (success){
                                    new ShareDialog(getActivity()).setButtonType("2").setOnClickItemListener(new ShareDialog.ClickItemListener() {
                                        @Override
                                        public void clickWeiXin() {
                                            //分享微信小程序
                                            shareMP(picUrl, title, jumpUrl);
                                            getForwardInfoAdd(infoId);
                                            mRefreshForwardNum = true;
                                        }

                                        @Override
                                        public void clickWeiXinFavorite() {

                                        }

                                        @Override
                                        public void clickWeiXinTimeline() {
                                            String agentNo = SPUtils.getString("agentCode", "");
                                            String forwardUrl = "https://web-cdn.company.example/cip-ms-h5-prod/web/index.html#/articleShare/" + infoId + "?state=" + 1 + "&agentNo=" + agentNo;
                                            //1：朋友圈
                                            ShareUtils.shareWeixin(1, getActivity(), title, "", forwardUrl, picUrl, null);
                                            getForwardInfoAdd(infoId);
                                            mRefreshForwardNum = true;
                                        }

                                        @Override
                                        public void clickQQ() {

                                        }

                                        @Override
                                        public void clickCancel() {

                                        }
                                    });
                                }
                            }
                        });
                    }
                }else{
                    MainHandler.showLoginDialog(getActivity());
                }
            }
        });
        // The adapter gets login state and channel before it is attached; the 87003 and 87007
        // replies set them again each time data arrives.
        boolean isLogin = SPUtils.getBoolean("login", false);
        mInfoRvAdapter.setLogin(isLogin);
        mInfoRvAdapter.setChannel(channel);
        rv_home_info.setAdapter(mInfoRvAdapter);
        // Opens the same material-center target, with "infoMore", as the material tile in
        // performClick.
        tv_info_more.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                EventProcessor.monitorListener(args, "com/solriren/tiananlife/view/impl/fragment/HomeFragment$6", "onClick", "onClick(Landroid/view/View;)V");
                if(getActivity() != null){
                    ((MainActivity) getActivity()).mMainHandler.toMaterialCenter("infoMore");
                }
            }
        });
        // updateHomeUI runs last, after every area is built, so its login and channel visibility
        // rules apply on top of the setup above.
        initHotProduct();
        updateHomeUI();
    }

    /***** 热销产品 **************************************************************************************/
    private void initHotProduct() {
        // All four fixed slots use MyClickListener, which finds the slot from the view id.
        iv_zbtj1.setOnClickListener(new MyClickListener());
        iv_zbtj2.setOnClickListener(new MyClickListener());
        iv_zbtj3.setOnClickListener(new MyClickListener());
        iv_zbtj4.setOnClickListener(new MyClickListener());
        zbtjList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);// 设置 recyclerView 布局方式为横向布局
        rv_product_hot.setLayoutManager(manager);// 设置 RecyclerView 布局管理器
        // A list tap sends "hotSale_" + productCode for tracking, then opens ProductLibDetails
        // with pageType 10. Each null field is replaced by "" and insureUrl is always "".
        hotProRvAdapter = new HomeHotProductRvAdapter(getActivity(), zbtjList, new HomeHotProductRvAdapter.IRvClickListener(){
            @Override
            public void itemClick(int pos) {
                if(zbtjList != null){
                    String productCode = zbtjList.get(pos).getProductCode();
                    if(!TextUtils.isEmpty(productCode)){
                        String tagName = "hotSale_" + productCode;
                        ((MainActivity)getActivity()).commitTracking(tagName, 87021,HomeFragment.this);
                    }
                    String productDes = zbtjList.get(pos).getProductDes();
                    String productName = zbtjList.get(pos).getProductName();
                    String sharePic = zbtjList.get(pos).getImageUrl();
                    String adverUrl = zbtjList.get(pos).getAdverUrl();
                    String linkAddress = zbtjList.get(pos).getPlanUrl();
                    intent = new Intent(getActivity(), InsuranceStoreActivity.class);
                    String title = "热销产品";
                    if(productName == null){productName = ""; }
                    if(productCode == null){productCode = "";}
                    if(productDes == null){productDes = "";}
                    if(sharePic == null){sharePic = "";}
                    if(adverUrl == null){adverUrl = "";}
                    if(linkAddress == null){linkAddress = "";}
                    String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/ProductLibDetails?productCode=" + productCode;
                    String insureUrl = "";
                    intent.putExtra("pageType", 10);
                    intent.putExtra("url", url);
                    intent.putExtra("title", title);
                    intent.putExtra("productName", productName);
                    intent.putExtra("productCode", productCode);
                    intent.putExtra("description", productDes);
                    intent.putExtra("sharePic", sharePic);
                    intent.putExtra("adverUrl", adverUrl);
                    intent.putExtra("linkAddress", linkAddress);
                    intent.putExtra("insureUrl", insureUrl);
                    getActivity().startActivity(intent);
                }
            }
        });
        rv_product_hot.setAdapter(hotProRvAdapter);
    }

    /**
     * Resolves a tap on one of the four fixed images to the zbtj entry whose position string
     * matches the slot, "1" to "4". Entries with an empty position are skipped, and when two
     * entries share a position the later one wins. A slot with no entry does nothing. Unlike the
     * list path it opens ProductLibDetailsyx, and it builds the URL from the raw product code, so
     * a null code appears as "null".
     */
    private class MyClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            List<Object> args = new ArrayList<>();
            args.add(v);
            EventProcessor.monitorListener(args, "com/solriren/tiananlife/view/impl/fragment/HomeFragment$MyClickListener", "onClick", "onClick(Landroid/view/View;)V");
            // With an empty zbtjList every slot gets the toast asking for a pull-to-refresh.
            if(zbtjList == null || zbtjList.size() == 0){
                MyToast.show("请检查网络并下拉刷新");
                return;
            }
            Map dataMap = new HashMap();
            for (int i = 0; i < zbtjList.size(); i++) {
                if(!TextUtils.isEmpty(zbtjList.get(i).getPosition())){
                    dataMap.put(zbtjList.get(i).getPosition(), zbtjList.get(i));
                }
            }
            HomePageBean.DataBean.ZBTJ data;
            switch (v.getId()){
                case R.id.iv_zbtj1:
                    data = (HomePageBean.DataBean.ZBTJ)dataMap.get("1");
                    if(data!=null){
                        if(!TextUtils.isEmpty(data.getProductCode())){
                            String tagName = "hotSale_" + data.getProductCode();
                            ((MainActivity)getActivity()).commitTracking(tagName, 87021,HomeFragment.this);
                        }
                        intent = new Intent(getActivity(), InsuranceStoreActivity.class);
                        String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/ProductLibDetailsyx?productCode=" + data.getProductCode();
                        intent.putExtra("pageType", 10);
                        intent.putExtra("url", url);
                        intent.putExtra("title", "热销产品");
                        String productName = data.getProductName();
                        intent.putExtra("productName", productName == null ? "" : productName);
                        intent.putExtra("productCode", data.getProductCode() == null ? "" : data.getProductCode());
                        intent.putExtra("description", data.getProductDes() == null ? "" : data.getProductDes());
                        intent.putExtra("sharePic", data.getImageUrl() == null ? "" : data.getImageUrl());
                        intent.putExtra("adverUrl", data.getAdverUrl() == null ? "" : data.getAdverUrl());
                        intent.putExtra("linkAddress", data.getPlanUrl() == null ? "" : data.getPlanUrl());
                        intent.putExtra("insureUrl", "");
                        getActivity().startActivity(intent);
                    }
                    break;
                case R.id.iv_zbtj2:
                    data = (HomePageBean.DataBean.ZBTJ)dataMap.get("2");
                    if(data!=null){
                        if(!TextUtils.isEmpty(data.getProductCode())){
                            String tagName = "hotSale_" + data.getProductCode();
                            ((MainActivity)getActivity()).commitTracking(tagName, 87021,HomeFragment.this);
                        }
                        intent = new Intent(getActivity(), InsuranceStoreActivity.class);
                        String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/ProductLibDetailsyx?productCode=" + data.getProductCode();
                        intent.putExtra("url", url);
                        intent.putExtra("title", "热销产品");
                        String productName = data.getProductName();
                        intent.putExtra("productName", productName == null ? "" : productName);
                        intent.putExtra("pageType", 10);
                        intent.putExtra("productCode", data.getProductCode() == null ? "" : data.getProductCode());
                        intent.putExtra("description", data.getProductDes() == null ? "" : data.getProductDes());
                        intent.putExtra("sharePic", data.getImageUrl() == null ? "" : data.getImageUrl());
                        intent.putExtra("adverUrl", data.getAdverUrl() == null ? "" : data.getAdverUrl());
                        intent.putExtra("linkAddress", data.getPlanUrl() == null ? "" : data.getPlanUrl());
                        intent.putExtra("insureUrl", "");
                        getActivity().startActivity(intent);
                    }
                    break;
                case R.id.iv_zbtj3:
                    data = (HomePageBean.DataBean.ZBTJ)dataMap.get("3");
                    if(data!=null){
                        if(!TextUtils.isEmpty(data.getProductCode())){
                            String tagName = "hotSale_" + data.getProductCode();
                            ((MainActivity)getActivity()).commitTracking(tagName, 87021,HomeFragment.this);
                        }
                        intent = new Intent(getActivity(), InsuranceStoreActivity.class);
                        String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/ProductLibDetailsyx?productCode=" + data.getProductCode();
                        intent.putExtra("url", url);
                        intent.putExtra("title", "热销产品");
                        String productName = data.getProductName();
                        intent.putExtra("productName", productName == null ? "" : productName);
                        intent.putExtra("pageType", 10);
                        intent.putExtra("productCode", data.getProductCode() == null ? "" : data.getProductCode());
                        intent.putExtra("description", data.getProductDes() == null ? "" : data.getProductDes());
                        intent.putExtra("sharePic", data.getImageUrl() == null ? "" : data.getImageUrl());
                        intent.putExtra("adverUrl", data.getAdverUrl() == null ? "" : data.getAdverUrl());
                        intent.putExtra("linkAddress", data.getPlanUrl() == null ? "" : data.getPlanUrl());
                        intent.putExtra("insureUrl", "");
                        getActivity().startActivity(intent);
                    }
                    break;
                case R.id.iv_zbtj4:
                    data = (HomePageBean.DataBean.ZBTJ)dataMap.get("4");
                    if(data!=null){
                        if(!TextUtils.isEmpty(data.getProductCode())){
                            String tagName = "hotSale_" + data.getProductCode();
                            ((MainActivity)getActivity()).commitTracking(tagName, 87021,HomeFragment.this);
                        }
                        intent = new Intent(getActivity(), InsuranceStoreActivity.class);
                        String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/ProductLibDetailsyx?productCode=" + data.getProductCode();
                        intent.putExtra("url", url);
                        intent.putExtra("title", "热销产品");
                        String productName = data.getProductName();
                        intent.putExtra("productName", productName == null ? "" : productName);
                        intent.putExtra("pageType", 10);
                        intent.putExtra("productCode", data.getProductCode() == null ? "" : data.getProductCode());
                        intent.putExtra("description", data.getProductDes() == null ? "" : data.getProductDes());
                        intent.putExtra("sharePic", data.getImageUrl() == null ? "" : data.getImageUrl());
                        intent.putExtra("adverUrl", data.getAdverUrl() == null ? "" : data.getAdverUrl());
                        intent.putExtra("linkAddress", data.getPlanUrl() == null ? "" : data.getPlanUrl());
                        intent.putExtra("insureUrl", "");
                        getActivity().startActivity(intent);
                    }
                    break;
            }
        }
    }

    //监听ACTION_DOWN、ACTION_MOVE、ACTION_UP事件，松手后贴边回弹
    private void initFloating(View view_src) {
        // Hidden until the 87005 reply supplies an image. A tap opens the floating item through
        // jumpToPage flag 2, and nothing happens while that item is null.
        view_src.setVisibility(View.GONE);
        view_src.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> args = new ArrayList<>();
                args.add(view);
                EventProcessor.monitorListener(args, "com/solriren/tiananlife/view/impl/fragment/HomeFragment$8", "onClick", "onClick(Landroid/view/View;)V");
                if(xuanfuchuang == null){
                    return;
                }
                jumpToPage(2,0);
            }
        });
        // Snap bounds: sWidth is the screen width and sHeight is the screen height plus 24 dp
        // minus 50 dp. space (78 dp) is the highest allowed top and padding (12 dp) is the gap to
        // either side. Example at density 3 with a 2340 px screen: sHeight = 2340 + 72 − 150 =
        // 2262.
        int sWidth = UIUtils.getScreenWidth();
        int sHeight = UIUtils.getScreenHeight() + DeviceUtils.dp2px(24) - DeviceUtils.dp2px(50);
        float space = DeviceUtils.dp2px(78);
        float padding = DeviceUtils.dp2px(12);
        view_src.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                float rawX = motionEvent.getRawX();
                float rawY = motionEvent.getRawY();
                int action = motionEvent.getAction();
                switch (action){
                    // DOWN resets isDrag and records the start point. Returning false here lets
                    // the view see the event, so a plain tap still becomes a click.
                    case MotionEvent.ACTION_DOWN:
                        isDrag = false;
                        lastRawX = rawX;
                        lastRawY = rawY;
                        lastX = motionEvent.getX();
                        lastY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Movement is measured from the last applied point on each axis. Only past
                        // 5 px does the icon shift by the full delta, and then the reference point
                        // moves with it.
                        float dx = rawX - lastRawX;
                        float dy = rawY - lastRawY;
                        //判断是否为拖动操作
                        if (dx > 5 || dy > 5 || dx < -5 || dy < -5) {
                            isDrag = true;
                            float x = view_src.getX() + dx;
                            float y = view_src.getY() + dy;
                            view_src.setX(x);
                            view_src.setY(y);
                            lastRawX = rawX;
                            lastRawY = rawY;
                        }
                        break;
                    // On release the icon snaps to whichever side its center is nearer: x =
                    // padding on the left, or sWidth − width − padding on the right. Vertically, a
                    // top above 78 dp moves to 78 dp, a top below sHeight − height moves to 5 dp
                    // above that line, and any other Y is kept. Each snap is a 500 ms bounce
                    // animation. Example: 1080 px screen, icon 150 px wide at x 300, center 375 <
                    // 540, so it goes to the left edge.
                    case MotionEvent.ACTION_UP:
                        //位置复原
                        if((view_src.getX() + view_src.getWidth()/2f) < sWidth/2f){
                            if (view_src.getY() < space) {
                                view_src.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(padding).y(space).start();
                            } else if (view_src.getY() > (sHeight - view_src.getHeight())) {
                                view_src.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(padding).y((sHeight - view_src.getHeight()) - DeviceUtils.dp2px(5)).start();
                            }else{
                                view_src.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(padding).start();
                            }
                        }else{
                            if (view_src.getY() < space) {
                                view_src.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(sWidth - view_src.getWidth() - padding).y(space).start();
                            } else if (view_src.getY() > (sHeight - view_src.getHeight())) {
                                view_src.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(sWidth - view_src.getWidth() - padding).y((sHeight - view_src.getHeight()) - DeviceUtils.dp2px(5)).start();
                            }else{
                                view_src.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(sWidth - view_src.getWidth() - padding).start();
                            }
                        }

                        break;
                }
                // After a drag this is true, so the whole gesture is consumed and the click
                // listener does not run on release.
                return isDrag;
            }
        });
    }

    //功能图标区域
    private void initFunctionIconArea() {
        mainIcons = new ArrayList<>();
        adapter_gv = new GridViewIconAdapter(getActivity(), mainIcons, 5);
        adapter_gv.itemHeight = 90f;
        LinearLayout.LayoutParams params_gv = (LinearLayout.LayoutParams) gv_functions.getLayoutParams();
        // Grid height is set in code as dp2px(90) × adapter_gv.rowNumber instead of being measured
        // from content. Example: two rows at density 3 give 270 × 2 = 540 px.
        params_gv.height = DeviceUtils.dp2px(adapter_gv.itemHeight) * adapter_gv.rowNumber;
        gv_functions.setLayoutParams(params_gv);
        gv_functions.setAdapter(adapter_gv);
        // A tap sends "homeIcon_" + iconCode when the code is present, then passes the icon's name
        // to MainHandler.handleIconClick; under hideAll only "我的客户" gets through.
        gv_functions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> args = new ArrayList<>();
                args.add(parent);
                args.add(view);
                args.add(position);
                args.add(id);
                EventProcessor.monitorListener(args, "com/solriren/tiananlife/view/impl/fragment/HomeFragment$13", "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                if(mainIcons != null && mainIcons.get(position) != null){
                    String iconName = mainIcons.get(position).getIconName();
                    MainActivity mainActivity = (MainActivity) getActivity();
                    String iconCode = mainIcons.get(position).getIconCode();
                    if(!TextUtils.isEmpty(iconCode)){
                        mainActivity.commitTracking("homeIcon_" + iconCode, 87021, HomeFragment.this);
                    }
                    //隐藏功能时只响应"我的客户"
                    if(hideAll && !"我的客户".equals(iconName)){
                        return;
                    }
                    mainActivity.mMainHandler.handleIconClick(iconName);
                }
            }
        });
    }

    //营销工具区域各图片的尺寸
    private void initSaleTool() {
        // Sales-tool tiles are sized from the screen width minus 12 dp margins on both sides and
        // one 8 dp gap. The left column takes 10/23 of the rest and the right column the
        // remainder. Example at density 3 on 1080 px: total 1080 − 72 − 24 = 984, left (int)427.8
        // = 427, right 557, each half-right tile (984 − 427 − 24)/2 = 266, item height (427.8 −
        // 24)/2 = 201.
        float totalWidth = UIUtils.getScreenWidth() - DeviceUtils.dp2pxF(12) * 2 - DeviceUtils.dp2pxF(8);
        float leftWidthF = totalWidth / 23 * 10;
        int leftWidth = (int) leftWidthF;
        int rightWidth = (int) totalWidth - leftWidth;
        int halfRightWidth = (int) ((totalWidth - leftWidth - DeviceUtils.dp2pxF(8)) / 2);
        // Item height uses the unrounded left width, so two stacked tiles plus the 8 dp gap fit
        // the square left tile.
        int itemHeight = (int) ((leftWidthF - DeviceUtils.dp2pxF(8)) / 2);
        LinearLayout.LayoutParams params_factory = (LinearLayout.LayoutParams) rl_act_factory.getLayoutParams();
        LinearLayout.LayoutParams params_clew = (LinearLayout.LayoutParams) iv_sale_clew.getLayoutParams();
        params_factory.width = leftWidth;
        params_factory.height = leftWidth;
        params_clew.width = leftWidth;
        params_clew.height = itemHeight;
        rl_act_factory.setLayoutParams(params_factory);
        iv_sale_clew.setLayoutParams(params_clew);
        LinearLayout.LayoutParams params_agj = (LinearLayout.LayoutParams) iv_anguanjia.getLayoutParams();
        LinearLayout.LayoutParams params_proposal = (LinearLayout.LayoutParams) iv_new_proposal.getLayoutParams();
        LinearLayout.LayoutParams params_material = (LinearLayout.LayoutParams) iv_material.getLayoutParams();
        params_agj.width = rightWidth;
        params_agj.height = itemHeight;
        params_proposal.width = rightWidth;
        params_proposal.height = itemHeight;
        params_material.width = rightWidth;
        params_material.height = itemHeight;
        iv_anguanjia.setLayoutParams(params_agj);
        iv_new_proposal.setLayoutParams(params_proposal);
        iv_material.setLayoutParams(params_material);
        LinearLayout.LayoutParams params_tkdq = (LinearLayout.LayoutParams) iv_tkdq.getLayoutParams();
        params_tkdq.width = halfRightWidth;
        params_tkdq.height = itemHeight;
        iv_tkdq.setLayoutParams(params_tkdq);
        LinearLayout.LayoutParams params_yxgj = (LinearLayout.LayoutParams) iv_yxgj.getLayoutParams();
        params_yxgj.width = halfRightWidth;
        params_yxgj.height = itemHeight;
        iv_yxgj.setLayoutParams(params_yxgj);
        LinearLayout.LayoutParams params_healthsvc = (LinearLayout.LayoutParams) iv_saletool_healthsvc.getLayoutParams();
        params_healthsvc.width = halfRightWidth;
        params_healthsvc.height = itemHeight;
        iv_saletool_healthsvc.setLayoutParams(params_healthsvc);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MyLogger.i(TAG,"onAttach()");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MyLogger.i(TAG,"onActivityCreated()");
    }

    @Override
    public void onStart() {
        super.onStart();
        MyLogger.i(TAG,"onStart()");
    }

    @Override
    public void onStop() {
        super.onStop();
        MyLogger.i(TAG,"onStop()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLogger.i(TAG,"onDestroy()");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MyLogger.i(TAG,"onDetach()");
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        MyLogger.i(TAG,"onViewStateRestored()");
    }

    //根据滑动距离设置顶部栏的透明度和消息图标样式
    private void setMyScrollView() {
        // Recolors the top bar and its icons as the page scrolls, and records in aboveBanner
        // whether the view is still over the banner.
        myScrollView.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Before layout both heights measure 0, which makes needMove 0; it is then
                // replaced with 500 px.
                int bannerHeight = mBanner.getMeasuredHeight();
                int topHeight = ll_topBlock.getMeasuredHeight();
                //应该滑动的距离
                int needMove = bannerHeight - topHeight;
                if(needMove == 0){
                    needMove = 500;
                }
                // Three bands by scrollY. Up to 50 px the bar is fully transparent with light
                // icons. From 51 to needMove it is white fading in, still with light icons. Past
                // needMove it is opaque white with dark icons and aboveBanner turns false. Each
                // band ends with setMessageImg, because the message icon's image depends on
                // aboveBanner.
                if (scrollView.getScrollY() <= 50) {
                    aboveBanner = true;
                    //几乎没有滑动，顶部栏透明
                    view_null_title_white.setBackgroundColor(Color.argb(0,255,255,255));//status_bar_view
                    ll_topBlock.setBackgroundColor(Color.argb(0,255,255,255));

                    rl_search.setBackgroundResource(R.drawable.bg_dy_item_searchview_shap);
                    iv_qr.setBackgroundResource(R.drawable.qrcode);
                    iv_rebot.setBackgroundResource(R.drawable.smart_reply_white);
                    search_black.setImageResource(R.mipmap.search);
                    et_search.setHintTextColor(Color.parseColor("#ffffff"));
                    setMessageImg(hasUnreadMsg, aboveBanner, unreadCount);
                } else if (scrollView.getScrollY() > 50 && scrollView.getScrollY() <= needMove) {
                    //开始滑动，透明度按滑动比例渐变，0-255
                    int alpha = (scrollView.getScrollY() - 50)*255 / (needMove -50);
                    // Alpha grows linearly across the band in integer math. Example: banner 600 px
                    // and top block 150 px give needMove 450, and scrollY 250 gives (250 − 50) ×
                    // 255 / 400 = 127. The band is reachable only when needMove exceeds 50, which
                    // also keeps the divisor positive.
                    aboveBanner = true;
                    //改变header颜色
                    ((MainActivity)getActivity()).setStatusBarWhiteTrans();
                    view_null_title_white.setBackgroundColor(Color.argb(alpha,255,255,255));
                    ll_topBlock.setBackgroundColor(Color.argb(alpha,255,255,255));

                    rl_search.setBackgroundResource(R.drawable.bg_dy_item_searchview_shap);
                    iv_qr.setBackgroundResource(R.drawable.qrcode);
                    iv_rebot.setBackgroundResource(R.drawable.smart_reply_white);
                    search_black.setImageResource(R.mipmap.search);
                    et_search.setHintTextColor(Color.parseColor("#ffffff"));
                    setMessageImg(hasUnreadMsg, aboveBanner, unreadCount);
                } else if (scrollView.getScrollY() > needMove) {
                    //完全划过banner高度，顶部栏白色
                    aboveBanner = false;
                    ((MainActivity)getActivity()).setStatusBarBlackTransLowVersionGrey();
                    // Opaque white bar once the banner is fully scrolled past;
                    // setStatusBarBlackTransLowVersionGrey is called just above.
                    view_null_title_white.setBackgroundColor(Color.argb(255,255,255,255));//status_bar_view
                    ll_topBlock.setBackgroundColor(Color.argb(255,255,255,255));

                    rl_search.setBackgroundResource(R.drawable.bg_dy_item_searchview_shap1);
                    iv_qr.setBackgroundResource(R.drawable.qrcodeb);
                    iv_rebot.setBackgroundResource(R.drawable.smart_reply);
                    search_black.setImageResource(R.mipmap.searchb);
                    et_search.setHintTextColor(Color.parseColor("#999999"));
                    setMessageImg(hasUnreadMsg, aboveBanner, unreadCount);
                }
            }
        });
    }

// <editor-fold defaultstate="collapsed" desc="计步器，计步规则图标和弹窗">
    @BindView(R.id.jkzx_root)
    LinearLayout jkzx_root;//根布局
    @BindView(R.id.jkzx_step_rule)
    LinearLayout jkzx_step_rule;//计步规则布局
    @BindView(R.id.jkzx_steps)
    TextView jkzx_steps;//步数Textview
    @BindView(R.id.jkzx_distance)
    TextView jkzx_distance;//距离Textview
    @BindView(R.id.jkzx_calories)
    TextView jkzx_calories;//卡路里Textview
    @BindView(R.id.progressBar)
    ProgressBar progressBar;//进度条
    @BindView(R.id.jkzx_more)
    TextView jkzx_more;//底部view
    /**
     * Only the rule link opens something, the rule dialog. jkzx_root and jkzx_more share one
     * listener that only reports the click.
     */
    private void initJkzx() {
        jkzx_step_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                EventProcessor.monitorListener(args, "com/solriren/tiananlife/view/impl/fragment/HomeFragment$14", "onClick", "onClick(Landroid/view/View;)V");
                showRuleDialog(getActivity());
            }
        });
        //没有功能实现
        View.OnClickListener ler = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                EventProcessor.monitorListener(args, "com/solriren/tiananlife/view/impl/fragment/HomeFragment$15", "onClick", "onClick(Landroid/view/View;)V");
            }
        };
        jkzx_root.setOnClickListener(ler);
        jkzx_more.setOnClickListener(ler);
    }
    /**
     * Builds the step-rule dialog: a 240 dp scroll area with the rules text and a divider below
     * it. The left button is hidden and the right one reads "确定"; both button callbacks dismiss
     * the dialog.
     */
    private void showRuleDialog(Activity context){
        MyAlertDialog dialog = new MyAlertDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOut(true);
        dialog.setTitleText("计步规则");
        dialog.setTitleSize(16);
        dialog.setLeftGone(true);
        dialog.setRightText("确定");

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ScrollView scrollView = new ScrollView(context);
        // Converts dp to px with rounding: 240 dp at density 3 gives (int)(720 + 0.5) = 720 px.
        int height = (int) (240 * getResources().getDisplayMetrics().density + 0.5f);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));//大概高度
        LinearLayout linearLayout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params_tv= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params_tv.rightMargin = params_tv.leftMargin = (int) (12 * getResources().getDisplayMetrics().density + 0.5f);
        textView.setLayoutParams(params_tv);
        String str = "1、开始计步和计步结束时需要打开汇e保APP，并在计步时保持打开状态，以便能获得完整的步数记录。\n\n" +
                "2、为了提高计步的准确性，建议在应用权限中，开启汇e保的自启动权限，在设置里智能省电设置为允许后台运行，后台任务清理设置为不清理。如果没有开启自启动，并且没有设置后台运行，为了提高计步的准确性，计步的时候最好保持汇e保APP处于打开状态。\n\n" +
                "3、每天打开一次汇e保APP之后才会有步数记录，只会记录当天的步数。\n\n" +
                "4、部分手机没有计步传感器，不支持计步功能。\n";
        textView.setText(str);
        textView.setTextColor(context.getResources().getColor(R.color.colorText));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        linearLayout.addView(textView);
        scrollView.addView(linearLayout);
        layout.addView(scrollView);
        //分割线
        View view_line = new View(context);
        // The 0.5 dp divider gives (int)(1.5 + 0.5) = 2 px at density 3 and 1 px at density 1.
        int height_line = (int) (0.5f * getResources().getDisplayMetrics().density + 0.5f);
        LinearLayout.LayoutParams params_line = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height_line);
        params_line.topMargin = 0;
        view_line.setLayoutParams(params_line);
        view_line.setBackgroundResource(R.color.c6_1);
        layout.addView(view_line);

        dialog.removeAndSetContentView(layout);
        dialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickRight(Dialog dialog, Object object) {
                dialog.dismiss();
            }

            @Override
            public void clickLeft(Dialog dialog, Object object) {
                dialog.dismiss();
            }
        });
    }

    /**步数参数为负数时从数据库读取当天的步数*/
    public void updateJkzx(int steps){
        // A negative steps value loads today's count from StepDbHelper, keyed by the device date
        // formatted "yyyy-MM-dd". Any failure counts as 0, and the helper is closed either way.
        // The view null checks below let this public method run before views are bound.
        if(steps < 0){
            String format = "yyyy-MM-dd";
            SimpleDateFormat sd = new SimpleDateFormat(format);
            String day = sd.format(new Date());
            StepDbHelper instance = StepDbHelper.getInstance(getActivity());
            try{
                steps = instance.getConnection().getSteps(day);
            }catch (Exception e){
                steps = 0;
                e.printStackTrace();
            }finally {
                instance.close();
            }
        }
        //刷新步数
        if(jkzx_steps != null){
            // "%,d" groups digits by the default locale, e.g. 12345 shows as "12,345".
            jkzx_steps.setText(String.format("%,d",steps));
        }
        //计算进度条（以两万步为满）
        float progress = (float)steps / 20000 * 100;
        // The progress value is steps / 20000 × 100, truncated: 10000 steps gives 50. Larger
        // counts give values over 100, which ProgressBar clamps to its max.
        if(progressBar != null){
            progressBar.setProgress((int)progress);
        }
        //按平均步长计算多少公里
        float select_avg_Step = (float)0.80;//单位米
        // Distance in kilometres uses a 0.8 m stride: 10000 steps gives 8.0, shown as "8.00".
        float distance = select_avg_Step * steps / 1000;
        String tv_distance = String.format("%.2f",distance);
        if(jkzx_distance != null){
            jkzx_distance.setText(tv_distance);
        }
        //计算卡路里
        float option_avg_speed = 60;
        // Calories = km × 60 × 0.8214: 8 km gives 394.272, shown as "394.3".
        float tv_calories = distance * option_avg_speed * 0.8214f;
        String tv_caloriesStr = String.format("%,.1f",tv_calories);
        if(jkzx_calories != null){
            jkzx_calories.setText(tv_caloriesStr);
        }
    }
    // </editor-fold>

    //获取转发资讯信息添加客户数据
    private void getForwardInfoAdd(int infoId) {
        // First step of recording a forward. It saves infoId and asks for the agent's info under
        // 87008; that reply sends the forward record under 87009 using mInfoId.
        mInfoId = infoId;
        String agentCode = SPUtils.getString("agentCode", "");
        mLoginPresenter.queryUserAgentInfo(agentCode, 87008);
    }
    @Override
    public void initData() {
        super.initData();
        MyLogger.i(TAG,"initData()");
        // initData loads only while needRefreshHome is false; onResume handles the case where it
        // is true.
        if(!needRefreshHome){
            requestData();
        }
    }
    /**********************************接口 请求/响应  *****************************************************/
    public void requestData() {
        // Nothing is sent while detached or before initView has created the presenters. Requests
        // go out as icons 87002, banners 87014, and for logged-in users unread count 87004 and,
        // for channels D, R and 9, personal-center data 87001. Then comes the Weixin bind status
        // 87016, or clearing app_haveBindWx when logged out. Last is page data 87005 with the
        // loading dialog, whose success reply in turn requests the info list under 87003.
        if(getActivity() != null){
            if(mLoginPresenter == null){
                return;
            }
            String agentCode = SPUtils.getString("agentCode", "");
            boolean isLogin = SPUtils.getBoolean("login",false);
            // Icons are requested with the app's version name and the current channel.
            mLoginPresenter.queryIcons(PackageUtils.getVersionName(getActivity()), channel, 87002);//请求功能
            mLoginPresenter.queryBanner("",87014);//轮播图
            if(isLogin){//登录后才执行的
                mLoginPresenter.queryMessage(agentCode, 87004);//请求消息红点
                if ("D".equals(channel) || "R".equals(channel) || "9".equals(channel)) {
                    mMePresenter.queryPersonalCenterShow(87001);
                }
            }
            if(isLogin){//登录状态下查询是否绑定微信小程序，未登录时移除本字段
                mMiniProgramPresenter.getHaveBindWx(agentCode, 87016);
            }else{
                SPUtils.remove("app_haveBindWx");
            }
            if(mLoadingDialog!=null){
                mLoadingDialog.show();
            }
            mLoginPresenter.queryForAll(agentCode, 87005);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="消息图标和未读数">
    private void setMessageImg(boolean hasUnreadMsg, boolean aboveBanner, int unreadCount){
        // The parameters shadow the fields of the same names. The light icon is used over the
        // banner and the dark one after it. With unread messages: more than 99 shows tv_msg_count1
        // in place of a number, 1 to 99 shows the number, and 0 shows no number. Without unread
        // messages both badges hide.
        if(aboveBanner){
            iv_msg.setImageResource(R.drawable.msg);
        }else{
            iv_msg.setImageResource(R.drawable.msgb);
        }
        if(hasUnreadMsg){//有未读消息
            if(unreadCount > 99){//超过99显示99+
                tv_msg_count.setVisibility(View.GONE);
                tv_msg_count1.setVisibility(View.VISIBLE);
            }else {
                if(unreadCount == 0){//无数字
                    tv_msg_count.setVisibility(View.GONE);
                }else{//显示数字
                    tv_msg_count.setText("" + unreadCount);
                    tv_msg_count.setVisibility(View.VISIBLE);
                }
                tv_msg_count1.setVisibility(View.GONE);
            }
        }else {//无未读消息
            tv_msg_count.setVisibility(View.GONE);
            tv_msg_count1.setVisibility(View.GONE);
        }
    }
    // </editor-fold>

    /*---------------------------- 请求和返回数据---------------------------------*/
    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
    }

    /**
     * Dispatches on the request code. Each case parses data with the matching bean's toBean and
     * updates only its own area.
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);
        switch (requestCode) {
            case 87002://功能图标
                IconBean iconBean = (IconBean) new IconBean().toBean(data);
                List<GridViewIcon> gridViewIconList = new ArrayList<>();
                if (iconBean != null && iconBean.isSuccess() && iconBean.getData() != null) {
                    // The icon data is kept in static MainActivity.mIconDataBean for other
                    // screens; a failed or empty reply sets it to null and shows no icons.
                    MainActivity.mIconDataBean = iconBean.getData();
                    // This local mainIcons shadows the field only inside this block; the
                    // visibility check below reads the field list owned by adapter_gv.
                    List<GridViewIcon> mainIcons = MainActivity.mIconDataBean.getMainIcons();
                    if (mainIcons != null && mainIcons.size() > 0) {
                        gridViewIconList.addAll(mainIcons);
                    }
                }else{
                    MainActivity.mIconDataBean = null;
                }
                if(adapter_gv!=null){
                    adapter_gv.update(gridViewIconList, gv_functions);
                }
                if(gv_functions != null){
                    if(mainIcons != null && mainIcons.size()>0){
                        iv_function_nonet.setVisibility(View.GONE);
                        gv_functions.setVisibility(View.VISIBLE);
                    }else{
                        gv_functions.setVisibility(View.GONE);
                        iv_function_nonet.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 87003://资讯中心
                HomeInfoBean bean1 = (HomeInfoBean) new HomeInfoBean().toBean(data);
                // A missing body, object or list empties the info list and shows ll_xxzx_empty;
                // return leaves onRequestDataSuccess, which has the same effect as the break.
                if(bean1==null || bean1.object == null || bean1.object.contentInfoDTOS == null){
                    mInfoRvAdapter.updateData(new ArrayList<>());
                    ll_information.setVisibility(View.GONE);//资讯中心布局
                    ll_xxzx_empty.setVisibility(View.VISIBLE);//资讯中心空数据
                    return ;
                }
                if(bean1.result){

                    HomeInfoBean.DataBean object = bean1.object;
                    List<HomeInfoBean.DataBean.InfoBean> contentInfoList = object.contentInfoDTOS;
                    if(contentInfoList.size() == 0){
                        mInfoRvAdapter.updateData(new ArrayList<>());
                        ll_information.setVisibility(View.GONE);//资讯中心布局
                        ll_xxzx_empty.setVisibility(View.VISIBLE);//资讯中心空数据
                    }else{
                        boolean isLogin = SPUtils.getBoolean("login", false);
                        mInfoRvAdapter.setLogin(isLogin);
                        mInfoRvAdapter.setChannel(channel);
                        mInfoRvAdapter.updateData(contentInfoList);
                        ll_information.setVisibility(View.VISIBLE);//资讯中心布局
                        ll_xxzx_empty.setVisibility(View.GONE);//资讯中心空数据
                    }

                    // Marquee merge: it starts from noticeList, already refilled by the 87005 roll
                    // list. Every roll info item after the first is added as a type "6" entry, all
                    // are sorted newest first, and the first roll item is then put at the head.
                    // Example: notices at 10:00 and 12:00 plus roll items A (first) and B at 11:00
                    // give A, 12:00, B, 10:00.
                    if(getActivity() != null){
                        if(marqueeView != null){
                            //跑马灯
                            List<HomePageBean.DataBean.XXTZ> datas = new ArrayList<>();
                            if(noticeList != null)
                                datas.addAll(noticeList);
                            //资讯滚动信息，第一条置顶
                            List<HomeInfoBean.DataBean.InfoBean> list = object.rollContentInfoDTOS;
                            HomePageBean.DataBean.XXTZ item = null;
                            if(list != null && list.size()>0){
                                for (int i = 0; i < list.size(); i++) {
                                    HomeInfoBean.DataBean.InfoBean infoBean = list.get(i);
                                    if(infoBean == null){
                                        continue;
                                    }
                                    int infoId = infoBean.id;
                                    String contentTitle = TextUtils.isEmpty(infoBean.contentTitle) ? "" : infoBean.contentTitle;
                                    String picUrl = TextUtils.isEmpty(infoBean.picUrl) ? "" : infoBean.picUrl;
                                    String messageCreateTime = TextUtils.isEmpty(infoBean.shelvesTime) ? "" : infoBean.shelvesTime;
                                    // The first roll item is held aside so the sort cannot move
                                    // it; it is inserted at index 0 after sorting.
                                    if(i == 0){
                                        item = new HomePageBean.DataBean.XXTZ();
                                        item.setInfoId(infoId);
                                        item.setType("6");
                                        item.setTypeName("信息资讯");
                                        item.setMessageTitle(contentTitle);
                                        item.setImage(picUrl);
                                        item.setMessageCreateTime(messageCreateTime);
                                    }else{
                                        HomePageBean.DataBean.XXTZ item1 = new HomePageBean.DataBean.XXTZ();
                                        item1.setInfoId(infoId);
                                        item1.setType("6");
                                        item1.setTypeName("信息资讯");
                                        item1.setMessageTitle(contentTitle);
                                        item1.setImage(picUrl);
                                        item1.setMessageCreateTime(messageCreateTime);
                                        datas.add(item1);
                                    }
                                }
                            }
                            //按时间倒序，无时间的排在后面
                            Collections.sort(datas, new Comparator<HomePageBean.DataBean.XXTZ>() {
                                @Override
                                public int compare(HomePageBean.DataBean.XXTZ o1, HomePageBean.DataBean.XXTZ o2) {
                                    // Times must parse as "yyyy-MM-dd HH:mm:ss". An empty time
                                    // sorts after any timed entry, and a parse failure is caught
                                    // and compares as equal, leaving those two entries unordered.
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                                    String time1 = o1.getMessageCreateTime();
                                    String time2 = o2.getMessageCreateTime();

                                    // 判断null的情况
                                    if (TextUtils.isEmpty(time1) && TextUtils.isEmpty(time2)) {
                                        return 0;
                                    } else if (TextUtils.isEmpty(time1)) {
                                        return 1;
                                    } else if (TextUtils.isEmpty(time2)) {
                                        return -1;
                                    }

                                    try {
                                        Date date1 = dateFormat.parse(time1);
                                        Date date2 = dateFormat.parse(time2);

                                        // 判断null的情况
                                        if (date1 == null && date2 == null) {
                                            return 0;
                                        } else if (date1 == null) {
                                            return 1;
                                        } else if (date2 == null) {
                                            return -1;
                                        }

                                        // 比较两个时间
                                        return date2.compareTo(date1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return 0;
                                }
                            });
                            if(item!=null){
                                datas.add(0, item);
                            }
                            List<String> result = new ArrayList<>();
                            List<Boolean> hots = new ArrayList<>();
                            // noticeList is replaced with the merged order, so a marquee tap's
                            // position points at the same item whose title is shown.
                            noticeList.clear();
                            noticeList.addAll(datas);
                            for (int i = 0; i < datas.size(); i++) {
                                result.add(datas.get(i).getMessageTitle().trim());//左右有空格
                                if(i==0){
                                    hots.add(true);
                                }else{
                                    hots.add(false);
                                }
                            }
                            // Only the first title is flagged for the head picture; titles are
                            // trimmed before display.
                            marqueeView.setHeadPicShow(hots);
                            marqueeView.startWithList(result, R.anim.anim_bottom_in, R.anim.anim_top_out);
                        }else{
                            return;
                        }
                    }
                }else{
                    mInfoRvAdapter.updateData(new ArrayList<>());
                    ll_information.setVisibility(View.GONE);//资讯中心布局
                    ll_xxzx_empty.setVisibility(View.VISIBLE);//资讯中心空数据
                }
                break;
            case 87004://请求消息数
                JSONObject jsonObject = JSONObjectProcessor.JSONObjectInjector(data,"com/solriren/tiananlife/view/impl/fragment/HomeFragment","onRequestDataSuccess");
                if( jsonObject != null ){
                    // Reads success as a Boolean. In data, flag "0" means unread messages exist,
                    // and count is parsed as an int for the badge.
                    boolean success = (Boolean) jsonObject.get("success");
                    if(success){
                        JSONObject data1 = jsonObject.getJSONObject("data");
                        String flag = data1.get("flag").toString();
                        String count1 = data1.get("count").toString();
                        unreadCount = Integer.parseInt(count1);
                        if ("0".equals(flag)) {//0有未读
                            hasUnreadMsg = true;
                        }else{
                            hasUnreadMsg = false;
                        }
                        setMessageImg(hasUnreadMsg, aboveBanner, unreadCount);
                    }else{
                        MyToast.show(jsonObject.get("message").toString());
                    }
                }
                break;
            case 87005:
                // The loading dialog is dismissed first, whatever the outcome.
                mLoadingDialog.dismiss();
                HomePageBean bean = (HomePageBean) new HomePageBean().toBean(data);
                List<HomePageBean.DataBean.FHZT> datas = new ArrayList<>();
                String summitFlag = null;
                if (bean != null && bean.success){
                    // Clearing the flag stops onResume from reloading the page again.
                    needRefreshHome = false;//刷新成功
                    HomePageBean.DataBean home = bean.data;
                    // Stored in static MainActivity.mHomeDataBean. toSearch and the sales-tool and
                    // health-service tiles read it and show a refresh toast while it is null.
                    MainActivity.mHomeDataBean = home;
                    HomePageBean.DataBean.AGJ_BDTG agjBdtg = home.getBaodantuoguan();
                    if(agjBdtg != null && !TextUtils.isEmpty(agjBdtg.getJumpUrl())){
                        // Only a non-empty link is saved, trimmed; a failed reply writes "" to
                        // this key.
                        SPUtils.saveString("agj_bdtgUrl", agjBdtg.getJumpUrl().trim());
                    }
                    jkzx = home.getJiankangzaixian();//健康在线
                    serverHost = home.getServerHost();//服务热线
                    healthNormal = home.getHealthNormal();
                    westJourney = home.getWestJourney();
                    huokeWinner = home.getHuokeWinner();
                    znyd = home.getZhinengyingda();//智能应答
                    gdzt = home.getGengduozhuanti();//更多专题
                    ssk = home.getSousuokuang();//搜索框
                    tkdq = home.getTiaokuandaquan();//条款大全
                    zyj = home.getZhanyejia();
                    tjcpList = home.getRecommend();//推荐产品
                    List<HomePageBean.DataBean.FHZT> summit = home.getSummit();
                    // Held in a local so the failure path leaves it null; it is copied to the
                    // field after both branches.
                    summitFlag = home.getSummitFlag();//Y表示有更新
                    newexuetang = home.getNewexuetang();
                    boolean isHaveApplet = home.isHaveApplet();//是否开通微信小程序
                    // Mini program status is saved on every successful load; other screens may
                    // read it from SPUtils as "app_isHaveApplet".
                    SPUtils.saveBoolean("app_isHaveApplet", isHaveApplet);
                    List<YzyhBean.DataBean.ContentData> yzyhDatas = home.getYingzhiyinghui();//应知应会数据
                    xuanfuchuang = home.getXuanfuchuang();// 悬浮窗
                    tpdm = home.getBannerCode();
                    ms = home.getContent();
                    tplj = home.getImageUrl();
                    tz = home.getJumpUrl();
                    List<HomePageBean.DataBean.ZBTJ> zhongbangtuijian = home.getZhongbangtuijian();
                    // The list is handed to hotProRvAdapter only when non-null; setZbtjImages
                    // below loads the four fixed slot images from the same list.
                    if(zhongbangtuijian != null){
                        hotProRvAdapter.updateData(zhongbangtuijian);
                    }
                    String birthdayFlag = home.getBirthdayFlag();
                    // "Y" shows the birthday block with TimeUtil.getNowTime2 as its text; any
                    // other value hides it.
                    if("Y".equals(birthdayFlag)){
                        ll_birthday.setVisibility(View.VISIBLE);
                        String nowTime2 = TimeUtil.getNowTime2();
                        tv_birthday.setText(nowTime2);
                    }else{
                        ll_birthday.setVisibility(View.GONE);
                    }
                    HomePageBean.DataBean.EKD ekd = home.getEkadan();//电子卡单
                    // The ecard link is saved when present and removed otherwise, so an older
                    // value is not kept.
                    if(ekd!=null && !TextUtils.isEmpty(ekd.getJumpUrl())){
                        SPUtils.saveString("ecard", ekd.getJumpUrl());
                    }else{
                        SPUtils.remove("ecard");
                    }
                    //续期责任、电子回执、电子回访链接
                    SPUtils.remove("ta_insureUrl");
                    // The three links are cleared and rewritten on each successful load. Insured
                    // and receipt become "" when missing. Revisit becomes the literal "null" when
                    // missing or empty, which jumpToPage turns into the "敬请期待" toast.
                    SPUtils.remove("ta_receiptUrl");
                    SPUtils.remove("ta_revisitUrl");
                    String insureUrl = "";
                    String receiptUrl = "";
                    String revisitUrl = "";
                    if(home != null && home.getInsuredUrl() !=null && home.getInsuredUrl().getJumpUrl() != null){
                        insureUrl = home.getInsuredUrl().getJumpUrl();
                    }
                    if(home != null && home.getReceiptUrl() !=null && home.getReceiptUrl().getJumpUrl() != null){
                        receiptUrl = home.getReceiptUrl().getJumpUrl();
                    }
                    if(home != null && home.getRevisitUrl() !=null && home.getRevisitUrl().getJumpUrl() != null){
                        revisitUrl = home.getRevisitUrl().getJumpUrl();
                        if(TextUtils.isEmpty(revisitUrl)){//有jumpUrl字段但没有值时按"null"处理
                            revisitUrl = "null";
                        }
                    }else{
                        revisitUrl = "null";
                    }
                    SPUtils.saveString("ta_insureUrl", insureUrl);
                    SPUtils.saveString("ta_receiptUrl", receiptUrl);
                    SPUtils.saveString("ta_revisitUrl", revisitUrl);
                    //搜索框赋值
                    if(ssk != null && !TextUtils.isEmpty(ssk.getContent())){
                        et_search.setHint(ssk.getContent().trim());
                    }
                    // Loads the fixed slot images; entries whose position is not "1" to "4" are
                    // ignored there.
                    setZbtjImages(zhongbangtuijian);
                    // The refresh is finished as a success before the rest of the areas are
                    // redrawn.
                    mRefreshLayout.finishRefresh(true);
                    if(summit != null && summit.size() > 0){
                        datas.addAll(summit);
                    }
                    if(rv_yzyh != null && yzyhRvAdapter != null){
                        yzyhRvAdapter.updateData(yzyhDatas);
                    }
                    //悬浮窗
                    if(xuanfuchuang != null && !TextUtils.isEmpty(xuanfuchuang.getImageUrl())){
                        // The floating icon appears only with an image URL, loaded with Glide
                        // using image_nonet as placeholder and error image.
                        String floatUrl = xuanfuchuang.getImageUrl();
                        RequestOptions floatOptions = new RequestOptions()//加载占位图
                                .error(R.drawable.image_nonet)
                                .placeholder(R.drawable.image_nonet);
                        Glide.with(getActivity())
                                .load(floatUrl)
                                .apply(floatOptions)
                                .into(iv_home_float);
                        iv_home_float.setVisibility(View.VISIBLE);
                    }else{
                        iv_home_float.setVisibility(View.GONE);
                    }
                    //跑马灯
                    List<HomePageBean.DataBean.XXTZ> rollList = home.getXinxizixungundong();
                    // The marquee is first rebuilt from the roll list alone; the 87003 reply sent
                    // a few lines below then merges info items in.
                    List<String> titles = new ArrayList<>();
                    List<Boolean> heads = new ArrayList<>();
                    noticeList.clear();
                    if(rollList != null){
                        noticeList.addAll(rollList);
                        for (int i = 0; i < rollList.size(); i++) {
                            titles.add(rollList.get(i).getMessageTitle().trim());
                            if(i==0){
                                heads.add(true);
                            }else{
                                heads.add(false);
                            }
                        }
                    }
                    marqueeView.setHeadPicShow(heads);
                    marqueeView.startWithList(titles, R.anim.anim_bottom_in, R.anim.anim_top_out);
                    // The info list is queried with the channel when logged in and "0" when not.
                    String infoChannel = SPUtils.getBoolean("login", false) ? channel : "0";
                    mLoginPresenter.queryInformation(infoChannel, nqChannel, 87003);
                    // A successful load ends by asking MainActivity to show its ad dialog.
                    MainActivity mainActivity = (MainActivity) getActivity();
                    if(mainActivity != null){
                        mainActivity.showAlertAdDialog(mainActivity);
                    }
                }else{
                    // On failure the agj link and the static home bean are cleared. The toast
                    // shows the server message, or the network error text when parsing failed.
                    SPUtils.saveString("agj_bdtgUrl","");
                    MainActivity.mHomeDataBean = null;
                    MyToast.show(bean == null ? UIUtils.getString(R.string.network_error_text) : bean.message);
                    mRefreshLayout.finishRefresh(false);
                }
                // These checks run for both outcomes. They read the list given to yzyhRvAdapter,
                // so they see new data only if updateData fills that same list.
                if(yingzhiyinghui == null || yingzhiyinghui.size() == 0){
                    rv_yzyh.setVisibility(View.GONE);
                    ll_yzyh_empty.setVisibility(View.VISIBLE);//应知应会空数据
                }else{
                    rv_yzyh.setVisibility(View.VISIBLE);
                    ll_yzyh_empty.setVisibility(View.GONE);//应知应会空数据
                }
                // Sets tv_tapc_new from summitFlag; "y" also counts as "Y".
                this.summitFlag = summitFlag;
                if(summitFlag != null && "Y".equals(summitFlag.toUpperCase())){
                    tv_tapc_new.setVisibility(View.VISIBLE);
                }else{
                    tv_tapc_new.setVisibility(View.GONE);
                }
                // The gallery gets the summit list on success and an empty list on failure; the
                // visibility check then reads fhztList.
                galleryAdapter.updateData(datas);
                if(fhztList == null || fhztList.size() == 0){
                    rv_fhzt.setVisibility(View.GONE);
                    ll_fhzt_empty.setVisibility(View.VISIBLE);//分会中台空数据
                }else{
                    rv_fhzt.setVisibility(View.VISIBLE);
                    ll_fhzt_empty.setVisibility(View.GONE);//分会中台空数据
                }
                break;
            case 87007://资讯中心
                // Cleared as soon as the reply arrives, so a failed parse does not keep onResume
                // reloading.
                mRefreshForwardNum = false;
                HomeInfoBean bean2 = (HomeInfoBean) new HomeInfoBean().toBean(data);
                if(bean2==null || bean2.object == null || bean2.object.contentInfoDTOS == null){
                    mInfoRvAdapter.updateData(new ArrayList<>());
                    ll_information.setVisibility(View.GONE);//资讯中心布局
                    ll_xxzx_empty.setVisibility(View.VISIBLE);//资讯中心空数据
                    return ;
                }
                if(bean2.result){
                    List<HomeInfoBean.DataBean.InfoBean> contentInfoList = bean2.object.contentInfoDTOS;
                    if(contentInfoList.size() == 0){
                        mInfoRvAdapter.updateData(new ArrayList<>());
                        ll_information.setVisibility(View.GONE);//资讯中心布局
                        ll_xxzx_empty.setVisibility(View.VISIBLE);//资讯中心空数据
                    }else{
                        boolean isLogin1 = SPUtils.getBoolean("login", false);
                        mInfoRvAdapter.setLogin(isLogin1);
                        mInfoRvAdapter.setChannel(channel);
                        mInfoRvAdapter.updateData(contentInfoList);
                        ll_information.setVisibility(View.VISIBLE);//资讯中心布局
                        ll_xxzx_empty.setVisibility(View.GONE);//资讯中心空数据
                    }
                }else{
                    mInfoRvAdapter.updateData(new ArrayList<>());
                    ll_information.setVisibility(View.GONE);//资讯中心布局
                    ll_xxzx_empty.setVisibility(View.VISIBLE);//资讯中心空数据
                }
                break;

            // Only code "0000" with a body sends the forward record (87009). The openId is passed
            // again as the forward openId and the agent name again as the forward name, and
            // forwardRecommend is fixed at "0". mInfoId is the item id saved by getForwardInfoAdd.
            case 87008://资讯中心获取用户信息回调
                UserAgentInfoBean userAgentInfoBean = (UserAgentInfoBean) new UserAgentInfoBean().toBean(data);
                if(userAgentInfoBean != null && !TextUtils.isEmpty(userAgentInfoBean.code) && userAgentInfoBean.object != null){
                    if("0000".equals(userAgentInfoBean.code)){
                        UserAgentInfoBean.DataBean userAgentInfo = userAgentInfoBean.object;
                        String forwardAgentId = userAgentInfo.agentCode;
                        if(TextUtils.isEmpty(forwardAgentId)){
                            forwardAgentId = "";
                        }
                        String forwardAgentName = userAgentInfo.agentName;
                        if(TextUtils.isEmpty(forwardAgentName)){
                            forwardAgentName = "";
                        }
                        String forwardOpenId = userAgentInfo.openId;
                        if(TextUtils.isEmpty(forwardOpenId)){
                            forwardOpenId = "";
                        }
                        String forwardRecommend = "0";
                        mLoginPresenter.addMaterialForward(forwardAgentId, forwardAgentName, "" + mInfoId, forwardOpenId, forwardOpenId, forwardAgentName, forwardRecommend, 87009);
                    }
                }

                break;

            case 87014://轮播图
                // The banner list is cleared and refilled in place, so jumpToPage indexes the same
                // entries the banner shows; a failed or empty reply leaves an empty banner.
                HomeBannerBean bean3 = (HomeBannerBean) new HomeBannerBean().toBean(data);
                List<HomePageBean.DataBean.LBT> lbts = new ArrayList<>();
                if(bean3 != null && bean3.success && bean3.data != null && bean3.data.size()>0){
                    lbts.addAll(bean3.data);
                }
                lbtList.clear();
                lbtList.addAll(lbts);
                if(mBanner != null){
                    mBanner.update(lbtList);
                }
                break;
            case 87016 ://查询是否绑定小程序
                BindWxBean bean_bwx = (BindWxBean) new BindWxBean().toBean(data);
                // Bind status is stored as "1" for bound, "0" for not bound and "" when the reply
                // failed.
                if(bean_bwx != null && bean_bwx.success){
                    if(bean_bwx.data){
                        SPUtils.saveString("app_haveBindWx","1");
                    }else{
                        SPUtils.saveString("app_haveBindWx","0");
                    }
                }else{
                    SPUtils.saveString("app_haveBindWx","");
                }
                break;
            case 87001://个人中心展示
                // Personal-center data is kept in static MainActivity.mMeCenterShowBean, or null
                // when parsing fails.
                MeCenterShowBean meCenterShowBean = (MeCenterShowBean) new MeCenterShowBean().toBean(data);
                MainActivity.mMeCenterShowBean = meCenterShowBean==null ? null : meCenterShowBean.data;

                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // Failures reset only the area their request fed.
        switch (requestCode) {
            case 87007:
                mInfoRvAdapter.updateData(new ArrayList<>());
                ll_information.setVisibility(View.GONE);
                ll_xxzx_empty.setVisibility(View.VISIBLE);
                break;
            case 87014:
                if(mBanner != null){
                    List<HomePageBean.DataBean.LBT> lbts = new ArrayList<>();
                    lbtList.clear();
                    lbtList.addAll(lbts);
                    mBanner.update(lbtList);
                }
                break;
            case 87002:
                if(gv_functions != null){
                    if(adapter_gv != null){
                        // A failed icon request empties the grid and, through the field check,
                        // shows iv_function_nonet.
                        adapter_gv.update(new ArrayList<>(), gv_functions);
                    }
                    if(mainIcons != null && mainIcons.size() > 0){
                        iv_function_nonet.setVisibility(View.GONE);
                        gv_functions.setVisibility(View.VISIBLE);
                    }else{
                        gv_functions.setVisibility(View.GONE);
                        iv_function_nonet.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 87003:
                mInfoRvAdapter.updateData(new ArrayList<>());
                ll_information.setVisibility(View.GONE);
                ll_xxzx_empty.setVisibility(View.VISIBLE);
                break;
            case 87004:
                // A failure whose message is "取消再次请求" is skipped without a toast; any other
                // failure shows the network error.
                if("取消再次请求".equals(throwable.getMessage())){
                    break;
                }
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                break;
            case 87005:
                // Failing the page load sets needRefreshHome, so the next onResume retries. It
                // also empties the info list, the gallery and the yzyh list, hides the new-topic
                // marker and finishes the refresh as failed.
                needRefreshHome = true;
                mLoadingDialog.dismiss();
                mRefreshLayout.finishRefresh(false);
                MainActivity.mHomeDataBean = null;
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                mInfoRvAdapter.updateData(new ArrayList<>());
                ll_information.setVisibility(View.GONE);
                ll_xxzx_empty.setVisibility(View.VISIBLE);
                summitFlag = null;
                tv_tapc_new.setVisibility(View.GONE);
                galleryAdapter.updateData(null);
                rv_fhzt.setVisibility(View.GONE);
                ll_fhzt_empty.setVisibility(View.VISIBLE);
                yzyhRvAdapter.updateData(null);
                rv_yzyh.setVisibility(View.GONE);
                ll_yzyh_empty.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MyLogger.i(TAG,"onActivityResult()");
        // Returning from a screen opened with 702 refreshes the unread count and the page.
        // queryMessage needs an agent code, while queryForAll is sent even with an empty one.
        if(requestCode == REQUESTCODE_MSG && (resultCode == REQUESTCODE_MSG || resultCode == 2)){
            if(mLoginPresenter != null && SPUtils.getBoolean("login", false)){
                String agentCode = SPUtils.getString("agentCode", "");
                if(!TextUtils.isEmpty(agentCode)){
                    mLoginPresenter.queryMessage(agentCode, 87004);
                }
                mLoginPresenter.queryForAll(agentCode, 87005);
            }
        }else if(requestCode == 103 && (resultCode == 1 || resultCode == 2)){
            // Code 103 comes from toInformation; result 1 or 2 reloads the info list under 87007
            // for logged-in users outside channel "N".
            boolean isLogin = SPUtils.getBoolean("login", false);
            if(isLogin && !"N".equals(channel)){
                if(mLoginPresenter != null){
                    mLoginPresenter.queryInformation(isLogin ? channel : "0", nqChannel, 87007);
                }
            }
        }
    }

    /**
     * Loads each entry's image into the slot named by its position string, "1" to "4". Null and
     * other positions are skipped, and a later entry with the same position replaces the earlier
     * image.
     */
    private void setZbtjImages(List<HomePageBean.DataBean.ZBTJ> zbtjList) {
        if(zbtjList == null){
            return;
        }
        for (int i = 0; i < zbtjList.size(); i++) {
            String imageUrl = zbtjList.get(i).getImageUrl();
            String position = zbtjList.get(i).getPosition();
            String productCode = zbtjList.get(i).getProductCode();
            String productName = zbtjList.get(i).getProductName();
            if(position == null){
                continue;
            }
            switch (position){
                case "1":
                    RequestOptions options1 = new RequestOptions()//加载占位图
                            .error(R.drawable.image_nonet)
                            .placeholder(R.drawable.image_nonet);
                    Glide.with(getActivity())
                            .load(imageUrl)//图片路径
                            .apply(options1)
                            .into(iv_zbtj1);//ImageView对象
                    break;
                case "2":
                    RequestOptions options2 = new RequestOptions()//加载占位图
                            .error(R.drawable.image_nonet)
                            .placeholder(R.drawable.image_nonet);
                    Glide.with(getActivity())
                            .load(imageUrl)//图片路径
                            .apply(options2)
                            .into(iv_zbtj2);//ImageView对象
                    break;
                case "3":
                    RequestOptions options3 = new RequestOptions()//加载占位图
                            .error(R.drawable.image_nonet)
                            .placeholder(R.drawable.image_nonet);
                    Glide.with(getActivity())
                            .load(imageUrl)//图片路径
                            .apply(options3)
                            .into(iv_zbtj3);//ImageView对象
                    break;
                case "4":
                    RequestOptions options4 = new RequestOptions()//加载占位图
                            .error(R.drawable.image_nonet)
                            .placeholder(R.drawable.image_nonet);
                    Glide.with(getActivity())
                            .load(imageUrl)//图片路径
                            .apply(options4)
                            .into(iv_zbtj4);//ImageView对象
                    break;
            }
        }
    }
    /*---------------------------- 请求和返回数据---------------------------------*/

    /*-----------------------------点击事件------------------------*/
    @OnClick({R.id.rl_search, R.id.tv_yzyh_more, R.id.rv_msg, R.id.iv_rebot, R.id.iv_qr,
            R.id.rl_act_factory, R.id.iv_saletool_healthsvc, R.id.iv_new_proposal, R.id.iv_tkdq,
            R.id.iv_sale_clew, R.id.iv_anguanjia, R.id.iv_material, R.id.iv_yxgj, 2131297447})
    public void performClick(View view) {
        String agentCode = SPUtils.getString("agentCode", "");
        // Each tile and top-bar control is dispatched by view id. Most send a tracking tag under
        // 87021 first, then call a MainHandler helper or a local method.
        switch (view.getId()) {
            case R.id.rl_search:
                toSearch();//搜索功能
                break;
            case R.id.rv_msg:
                toMessage();//消息功能
                break;
            case R.id.tv_yzyh_more://应知应会更多
                if(getActivity() != null){
                    ((MainActivity)getActivity()).mMainHandler.toYingzhiyinghui(null, "");
                }
                break;
            case R.id.iv_rebot:
                ((MainActivity)getActivity()).commitTracking("home_Intelligent", 87021,this);
                toZnyd();
                break;
            case R.id.iv_qr:
                ((MainActivity)getActivity()).commitTracking("home_scan", 87021,this);
                ((MainActivity)getActivity()).mMainHandler.toSaoyisao();
                break;
            case R.id.rl_act_factory:
                ((MainActivity)getActivity()).commitTracking("sale_huodonggongchang", 87021,this);
                ((MainActivity)getActivity()).mMainHandler.toActivityFactory("");
                break;
            case R.id.iv_new_proposal://新建议书
                ((MainActivity)getActivity()).mMainHandler.toNewProposal("新建议书");
                break;
            case R.id.iv_anguanjia:
                ((MainActivity)getActivity()).commitTracking("sale_anguanjia", 87021,this);
                ((MainActivity)getActivity()).mMainHandler.toQueryAgjChannel("agj", null);
                break;
            case R.id.iv_material://素材中心
                ((MainActivity)getActivity()).commitTracking("sale_sucaizhongxin", 87021,this);
                ((MainActivity)getActivity()).mMainHandler.toMaterialCenter("infoMore");
                break;
            case R.id.iv_tkdq://条款大全
                ((MainActivity)getActivity()).commitTracking("sale_tiaokuandaquan", 87021,this);
                // Tracking is sent before the login check, so taps by logged-out users are
                // counted. The page then needs the 87005 tkdq item and a non-empty link, each
                // failing with its own toast.
                if (!SPUtils.getBoolean("login", false)) {
                    MainHandler.showLoginDialog(getActivity());
                    return;
                }
                if(tkdq == null){
                    MyToast.show("请检查网络并下拉刷新");
                    return;
                }
                intent = new Intent(getActivity(), InsuranceStoreActivity.class);
                String jumpUrl = tkdq.getJumpUrl();
                if(TextUtils.isEmpty(jumpUrl)){
                    MyLogger.i(TAG, "条款大全url跳转链接为null");
                    MyToast.show("链接为空");
                    return;
                }
                intent.putExtra("url", jumpUrl);
                intent.putExtra("title", "条款大全");
                getActivity().startActivity(intent);
                break;
            case R.id.iv_yxgj://营销工具
                ((MainActivity)getActivity()).commitTracking("sale_yingxiaogongju", 87021,this);
                if (!SPUtils.getBoolean("login", false)) {
                    MainHandler.showLoginDialog(getActivity());
                    return;
                }
                // This tile and the health-service tile below share the same checks and extras and
                // differ only in "from", "1" here and "2" there. Each URL extra is "" when its
                // item is missing, and an empty channel opens nothing.
                if(MainActivity.mHomeDataBean == null){
                    MyToast.show("未获取到数据，请在首页下拉刷新");
                    return;
                }
                if(!TextUtils.isEmpty(channel)){
                    HomePageBean.DataBean.HMKHJJ kehujihuo = MainActivity.mHomeDataBean.getKehujihuo();
                    HomePageBean.DataBean.HMKHGJ kehuguanjia = MainActivity.mHomeDataBean.getKehuguanjia();
                    String hmActiveUrl = "";
                    String hmManageUrl = "";
                    String heasvcUrl = "";//健康服务地址
                    if(kehujihuo != null){
                        if(!TextUtils.isEmpty(kehujihuo.getJumpUrl())){
                            hmActiveUrl = kehujihuo.getJumpUrl();
                        }
                    }
                    if(kehuguanjia != null){
                        if(!TextUtils.isEmpty(kehuguanjia.getJumpUrl())){
                            hmManageUrl = kehuguanjia.getJumpUrl();
                        }
                    }
                    HomePageBean.DataBean.HEASVC heasvc = MainActivity.mHomeDataBean.getJiankangfuwu();
                    if(heasvc != null){
                        if(!TextUtils.isEmpty(heasvc.getJumpUrl())){
                            heasvcUrl = heasvc.getJumpUrl();
                        }
                    }
                    intent = new Intent(getActivity(), SaleToolActivity.class);
                    intent.putExtra("from", "1");
                    intent.putExtra("hmActiveUrl", hmActiveUrl);
                    intent.putExtra("hmManageUrl", hmManageUrl);
                    intent.putExtra("heasvcUrl", heasvcUrl);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.iv_sale_clew:
                ((MainActivity)getActivity()).commitTracking("sale_yingxiaoxiansuo", 87021,this);
                ((MainActivity)getActivity()).mMainHandler.toSaleClew();
                break;
            case R.id.iv_saletool_healthsvc://健康服务
                ((MainActivity)getActivity()).commitTracking("sale_jiankangfuwu", 87021,this);
                if (!SPUtils.getBoolean("login", false)) {
                    MainHandler.showLoginDialog(getActivity());
                    return;
                }
                if(MainActivity.mHomeDataBean == null){
                    MyToast.show("未获取到数据，请在首页下拉刷新");
                    return;
                }
                if(!TextUtils.isEmpty(channel)){
                    HomePageBean.DataBean.HMKHJJ kehujihuo = MainActivity.mHomeDataBean.getKehujihuo();
                    HomePageBean.DataBean.HMKHGJ kehuguanjia = MainActivity.mHomeDataBean.getKehuguanjia();
                    String hmActiveUrl = "";
                    String hmManageUrl = "";
                    String heasvcUrl = "";//健康服务地址
                    if(kehujihuo != null){
                        if(!TextUtils.isEmpty(kehujihuo.getJumpUrl())){
                            hmActiveUrl = kehujihuo.getJumpUrl();
                        }
                    }
                    if(kehuguanjia != null){
                        if(!TextUtils.isEmpty(kehuguanjia.getJumpUrl())){
                            hmManageUrl = kehuguanjia.getJumpUrl();
                        }
                    }
                    HomePageBean.DataBean.HEASVC heasvc = MainActivity.mHomeDataBean.getJiankangfuwu();
                    if(heasvc != null){
                        if(!TextUtils.isEmpty(heasvc.getJumpUrl())){
                            heasvcUrl = heasvc.getJumpUrl();
                        }
                    }
                    intent = new Intent(getActivity(), SaleToolActivity.class);
                    intent.putExtra("from", "2");
                    intent.putExtra("hmActiveUrl", hmActiveUrl);
                    intent.putExtra("hmManageUrl", hmManageUrl);
                    intent.putExtra("heasvcUrl", heasvcUrl);
                    getActivity().startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
    //智能应答
    private void toZnyd() {
        // Opens znyd's link with pageType 8; a null znyd means no successful 87005 reply yet, so
        // only a toast shows.
        if(znyd != null){
            intent = new Intent(getActivity(), InsuranceStoreActivity.class);
            String url1 = znyd.getJumpUrl();
            intent.putExtra("pageType", 8);
            intent.putExtra("url", url1);
            intent.putExtra("title", "智能应答");
            getActivity().startActivity(intent);
        }else{
            MyToast.show("请检查网络并下拉刷新");
        }
    }
    //搜索
    private void toSearch() {
        // Search needs login and loaded page data. It passes the current search hint and the
        // product-topic and clause links, each "" when missing.
        boolean isLogin = SPUtils.getBoolean("login", false);
        if(!isLogin){
            MainHandler.showLoginDialog(getActivity());
            return;
        }
        if(MainActivity.mHomeDataBean == null){
            MyToast.show("未获取到数据，请在首页下拉刷新");
            return;
        }
        //产品专题链接
        String cpztUrl = "";
        //条款大全链接
        String tkdqUrl = "";
        HomePageBean.DataBean.CPZT chanpinzhuanti = MainActivity.mHomeDataBean.getChanpinzhuanti();
        if(chanpinzhuanti != null && !TextUtils.isEmpty(chanpinzhuanti.getJumpUrl())){
            cpztUrl = chanpinzhuanti.getJumpUrl();
        }
        HomePageBean.DataBean.TKDQ tiaokuandaquan = MainActivity.mHomeDataBean.getTiaokuandaquan();
        if(tiaokuandaquan != null && !TextUtils.isEmpty(tiaokuandaquan.getJumpUrl())){
            tkdqUrl = tiaokuandaquan.getJumpUrl();
        }
        intent = new Intent(getActivity(), HomePageSearchActivity.class);
        intent.putExtra("hint", et_search.getHint() !=null ? et_search.getHint().toString() : "");
        intent.putExtra("cpztUrl", cpztUrl);
        intent.putExtra("tkdqUrl", tkdqUrl);
        getActivity().startActivity(intent);
    }
    //消息功能
    private void toMessage(){
        ((MainActivity)getActivity()).commitTracking("home_message", 87021,this);
        if (!SPUtils.getBoolean("login", false)) {
            MainHandler.showLoginDialog(getActivity());
            return;
        } else {
            // Channel "Y" is refused with a toast. Channel "8", or internal channel "8", opens the
            // remind page and other channels open the message center, both for result 702 so the
            // unread badge refreshes on return.
            if(!TextUtils.isEmpty(channel) && "Y".equals(channel.toUpperCase())){
                MyToast.show("该功能仅代理人使用");
                return;
            }
            //渠道8进入消息提醒，其他渠道进入消息中心
            if ("8".equals(channel) || "8".equals(nqChannel)) {
                startActivityForResult(new Intent(getActivity(), MsgRemindActivity.class), REQUESTCODE_MSG);
            } else {
                startActivityForResult(new Intent(getActivity(), MsgCenterActivity.class), REQUESTCODE_MSG);
            }
        }
    }
    //进入二层首页
    private void toSecondHomePage(){
        intent = new Intent(getActivity(), SecondHomePageActivity.class);
        startActivityForResult(intent, REQUESTCODE_MSG);
        // The transition is overridden right after starting the activity, so this pair of
        // animations replaces the default one for this launch.
        getActivity().overridePendingTransition(R.anim.hybrid_top_in_copy,R.anim.hybrid_bottom_out_copy);
    }
    //跳转到资讯详情页面
    private void toInformation(String jumpUrl) {
        // Opened for result 103, so coming back from the article can reload the info list.
        Intent intent = new Intent(getActivity(), InsuranceStoreActivity.class);
        intent.putExtra("pageType", 47);
        intent.putExtra("url", TextUtils.isEmpty(jumpUrl) ? "" : jumpUrl);
        intent.putExtra("title", "信息资讯");
        startActivityForResult(intent, 103);
    }
    //分享资讯到微信小程序
    private void shareMP(final String picUrl, final String contentTitle, final String jumpUrl) {

        // Shares an article as a Weixin mini program card. It builds a mini program path carrying
        // the agent code, name, news page and the URL-encoded article link, then picks a
        // thumbnail: a bundled icon when there is no picUrl, otherwise the downloaded image, with
        // a second bundled icon if the download fails.
        String code = SPUtils.getString("agentCode", "");
        String name = SPUtils.getString("name", "");

        String pageUrl = "/pages/homePage/view/news/index";
        String encode = "";
        // Example: agent code "A1", name "N" and article ".../viewArticle/15" give
        // "/pages/homePage/view/home/index?flag=share&agentCode=A1&agentName=N&pageUrl=/pages/homePage/view/news/index&jumpUrl="
        // plus the encoded article link. Code and name are not encoded.
        final String pathPrefix = "/pages/homePage/view/home/index?flag=share&agentCode=" + code + "&agentName=" + name +"&pageUrl=" + pageUrl;

        if (!TextUtils.isEmpty(jumpUrl)) {
            try {
                encode = URLEncoder.encode(jumpUrl, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // If encoding fails, or jumpUrl is empty, the path ends with an empty jumpUrl value.
        final String s1 = "&jumpUrl=" + encode;

        if(TextUtils.isEmpty(picUrl)){
            Bitmap bitmap = BitmapProcessor.decodeResource(getActivity().getResources(), R.drawable.icon_share, "android.graphics.BitmapFactory", "decodeResource");
            ShareUtils.shareMiniProgram(getActivity(), "YOUR_MINI_PROGRAM_ID", 0, pathPrefix + s1, contentTitle, bitmap);
        }else{
            // The cached file keeps the picture's extension when it ends in .jpg, .jpeg or .png in
            // all lower or all upper case, and uses .jpg otherwise.
            String postfix = ".jpg";
            if(picUrl.endsWith(".jpg") || picUrl.endsWith(".jpg".toUpperCase())){
                postfix = ".jpg";
            }else if(picUrl.endsWith(".jpeg") || picUrl.endsWith(".jpeg".toUpperCase())){
                postfix = ".jpeg";
            }else if(picUrl.endsWith(".png") || picUrl.endsWith(".png".toUpperCase())){
                postfix = ".png";
            }

            // Every share writes to the same image_share file in the external cache directory, so
            // each download replaces the last.
            String filePath = getActivity().getExternalCacheDir().getAbsolutePath();
            String fileName = filePath + "/image_share" + postfix;

            // The loading dialog is shown through a post to the main looper, so it is shown on the
            // UI thread before the download callbacks dismiss it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ThreadProcessor.threadStart();
                    mLoadingDialog.show();
                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                }
            });
            DownloadUtils.download(picUrl, fileName, new DownloadUtils.IDownLoadListener() {
                @Override
                public void success(Call call,String url,String filePath) {
                    // On success the thumbnail is decoded from the downloaded file and the card is
                    // shared with it.
                    mLoadingDialog.dismiss();
                    Bitmap thumb = BitmapUtils.getBitmapFromFile(filePath);
                    ShareUtils.shareMiniProgram(getActivity(), "YOUR_MINI_PROGRAM_ID", 0, pathPrefix + s1, contentTitle, thumb);
                }

                @Override
                public void failed(Call call,int status, String msg) {
                    // On failure the card is still shared, using the bundled mp_icon; icon_share
                    // is used only when there is no picUrl at all.
                    Bitmap bitmap = BitmapProcessor.decodeResource(getResources(), R.drawable.mp_icon, "android.graphics.BitmapFactory", "decodeResource");
                    ShareUtils.shareMiniProgram(getActivity(), "YOUR_MINI_PROGRAM_ID", 0, pathPrefix + s1, contentTitle, bitmap);
                    mLoadingDialog.dismiss();
                }
            });

        }
    }
/*-----------------------------点击事件------------------------*/
}
