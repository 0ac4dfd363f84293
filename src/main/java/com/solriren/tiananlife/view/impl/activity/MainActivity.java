/*
 * Runs the app's four-tab main screen. A non-swipeable pager holds home, product-library web page,
 * e-school and personal pages, and a bottom bar drives it: taps go through BottomClick, and the
 * page-change callback updates the highlight. At startup it handles a logout extra and then
 * requests an update check. That reply leads to an address-file download, an optional update
 * prompt and then the privacy-policy step; only after that step passes can the advertisement
 * dialog appear, followed by a once-a-day password-expiry reminder. Network replies come back by
 * request code into onRequestDataSuccess and onRequestDataFaild, while SPUtils preferences and
 * static cached beans carry state that logout and destruction reset.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.CheckAppUpdateBean;
import com.solriren.tiananlife.modle.HomePageBean;
import com.solriren.tiananlife.modle.LoginBean;
import com.solriren.tiananlife.modle.MeCenterShowBean;
import com.solriren.tiananlife.modle.icon.IconBean;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.presenter.LoginPresenter;
import com.solriren.tiananlife.presenter.UpdateappPresenter;
import com.solriren.tiananlife.utils.Config;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.Dp2PxUtils;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.TimeUtil;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.BaseFragmentPagerAdapter;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.advertisement.AdverActivity;
import com.solriren.tiananlife.view.impl.activity.login.ChangePasswordActivity;
import com.solriren.tiananlife.view.impl.activity.login.LoginActivity;
import com.solriren.tiananlife.view.impl.activity.other.DialogActivity;
import com.solriren.tiananlife.view.impl.fragment.BottomWebViewFragment;
import com.solriren.tiananlife.view.impl.fragment.ESchoolFragment;
import com.solriren.tiananlife.view.impl.fragment.HomeFragment;
import com.solriren.tiananlife.view.impl.fragment.MeFragment;
import com.solriren.tiananlife.view.impl.handler.main.MainHandler;
import com.solriren.tiananlife.view.impl.servicebroadcast.steps.StepMsgReceiver;
import com.solriren.tiananlife.view.impl.servicebroadcast.steps.StepService;
import com.solriren.tiananlife.view.impl.servicebroadcast.steps.StepShutdownReceiver;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.MyOnPageChangeListener;
import com.solriren.tiananlife.view.widget.MyViewPager;
import com.solriren.tiananlife.view.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.h5.webview.CWWebView;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.lorrito.loadingdialog.LoadingDialog;
import com.lorrito.myokhttp.OkHttpEngine;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {

    /**
     * Swiping is turned off through setNoScroll in initViewPager, so pages change only through
     * setCurrentItem calls from BottomClick or from a FragmentSkipInterface holder.
     */
    @BindView(R.id.vp_myviewpage)
    MyViewPager mVpMyviewpage;
    /**
     * Child i of this bar is wired to pager page i, so the order of the bar's children in the
     * layout must match the order of mFragments.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    /**
     * Created in initView; onActivityResult passes the result for MainHandler.CODE_SAOYISAO to it.
     */
    public MainHandler mMainHandler;
    /**
     * Cached once in initBottom and reused by restBottom, so tabs added to the bar later would not
     * be highlighted.
     */
    private int bottomChildCount;
    /**
     * Index of the highlighted tab; starts at 0 and follows the pager through restBottom.
     */
    private int bottomPosition;
    private final String TAG = "MainActivity";
    /**
     * Index order matters: 0 HomeFragment, 1 product-library BottomWebViewFragment, 2
     * ESchoolFragment, 3 MeFragment. BottomClick, the tracking-key switch and the 87003 retry
     * reload all cast or branch on these positions.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Starts as page 0 and is replaced on each onPageSelected; key handling, status-bar style,
     * step updates and result forwarding all dispatch on its runtime type.
     */
    private BaseFragment mCurrentFragment;
    /**
     * Set only by the retry button of the network dialog; a successful 87003 reply with data then
     * also reloads the home list, and every 87003 reply or failure clears it.
     */
    private boolean retry = false;
    /**
     * Date captured in stutsApp when the active-stats request is sent; the 87004 reply records
     * stats only if today's date still matches, so a reply that arrives after midnight is not
     * credited to the new day.
     */
    private String mNowDate = "";
    /**
     * Agent code at send time, kept so the 87004 reply can add it to the list of agents already
     * counted today.
     */
    private String mCurAgentCode = "";
    /**
     * Used for the module-list request (87001), separate from the version-check spinner so
     * dismissing one never hides the other.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Shown at the start of each version check and dismissed by both the 87003 success and failure
     * paths.
     */
    private LoadingDialog mCheckVersionLoadingDialog;
    private LoginPresenter mLoginPresenter;
    /**
     * Retry dialog for a failed version check; built once and reused, and its non-null state tells
     * onRequestDataFaild that this is a repeat failure.
     */
    private MyAlertDialog checkVersionDialog;
    /**
     * Version number of the address file being fetched; it is written to app_address_dl_version
     * only after the 87005 reply's file write succeeds. It stays "0" until a non-empty version is
     * passed to getAddressData.
     */
    private String mAddressVerNum = "0";
    /**
     * Shared home data; showAlertAdDialog does nothing while it is null. handleLogout and
     * onDestroy set it back to null.
     */
    public static HomePageBean.DataBean mHomeDataBean;
    /**
     * Forwards step counts from the local broadcast to the home page; see registerStepMsgReceiver.
     */
    private StepMsgReceiver mStepMsgReceiver;
    /**
     * Static cache cleared together with the home data on logout and destroy.
     */
    public static IconBean.IconList mIconDataBean;
    /**
     * Static personal-center cache, cleared on logout and destroy like the other beans.
     */
    public static List<MeCenterShowBean.DataBean> mMeCenterShowBean;
    /**
     * Shared presenter for the stats and address requests; it reports back to this activity by
     * request code.
     */
    private CommonPresenter mCommonPresenter;

    /**
     * Set only in debug builds by registerAcceleRometer; onDestroy unregisters mListener under the
     * same Config.IS_DEBUG check.
     */
    private SensorManager mSensorManager;
    private SensorEventListener mListener;
    private Sensor mAccelerometerSensor;

    public BaseFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    /**
     * Stored and exposed through the getter and setter below; nothing else in this class reads it.
     */
    private boolean initLexin = false;

    public boolean isInitLexin() {
        return initLexin;
    }

    public void setInitLexin(boolean initLexin) {
        this.initLexin = initLexin;
    }

    public void setServerUrl(String serverUrl) {
        this.mServerUrl = serverUrl;
    }

    private String mServerUrl = "";

    /**
     * Guards against stacking a second ad dialog. It is set just before show and cleared by the
     * close button, a successful ad click, or the back key on a dismissable ad.
     */
    private boolean mAdShowing = false;
    /**
     * Prevents a second password reminder while one is open; the dismiss listener and both buttons
     * clear it.
     */
    private boolean mDlg7Showing = false;

    /**
     * Reset in initView and whenever onNewIntent receives either logout extra.
     */
    public boolean mEyeOpen = false; //我的屏蔽眼睛状态

    /**
     * The helpers are created before the pager so later callbacks can use them. The two per-launch
     * flags are reset so that no ad can appear in this launch until the policy step marks
     * homePolicyShownPass again. initStatus must follow initViewPager, because it does nothing
     * while mCurrentFragment is null.
     */
    @Override
    protected void initView() {
        MyLogger.i(TAG, "initView()");
        mMainHandler = new MainHandler(this);
        mLoadingDialog = new LoadingDialog(this);
        mCheckVersionLoadingDialog = new LoadingDialog(this);
        mLoginPresenter = new LoginPresenter(this);
        mCommonPresenter = new CommonPresenter(this);
        SPUtils.saveBoolean("homePolicyShownPass", false);
        SPUtils.saveBoolean("adShownCurrentOpen", false);
        mEyeOpen = false;
        initViewPager();
        initBottom();
        setBottomVisible(View.VISIBLE);
        initStatus();
    }

    /**
     * Picks the status-bar style from the current page's type. Right after initView the current
     * page is the HomeFragment at index 0, so the final else applies and the bar becomes white
     * transparent.
     */
    private void initStatus() {
        if (mCurrentFragment != null) {
            if (mCurrentFragment instanceof BottomWebViewFragment) {
                setStatusBarBlackTransLowVersionGrey();
            } else if (mCurrentFragment instanceof ESchoolFragment) {
                setStatusBarBlackTransLowVersionGrey();
            } else if (mCurrentFragment instanceof MeFragment) {
                String saleChannel = SPUtils.getString("saleChannel", "");
                if ("N".equals(saleChannel)) {
                    String channel = SPUtils.getString("nqChannel", "");
                    if (channel != null) {
                        setStatusBarBlackTransLowVersionGrey();
                    } else {
                        setStatusBarBlackTransLowVersionGrey();
                    }
                } else {
                    setStatusBarBlackTransLowVersionGrey();
                }
            } else {
                setStatusBarWhiteTrans();
            }
        }

    }

    /**
     * Reads the tab count once, gives each tab a listener that captures its own index in finalI,
     * and marks tab 0 as selected.
     */
    private void initBottom() {
        bottomChildCount = mLlBottom.getChildCount();
        bottomPosition = 0;
        for (int i = 0; i < bottomChildCount; i++) {
            ViewGroup childAt = (ViewGroup) mLlBottom.getChildAt(i);
            final int finalI = i;
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the clicked view to EventProcessor.monitorListener together with the
                    // listener's class and method signature, before any tab logic runs.
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/impl/activity/MainActivity$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    String key = "";
                    // Maps the tab index to a tracking key. An index past 3 leaves the key empty,
                    // so tracking is skipped but BottomClick still runs.
                    switch (finalI) {
                        case 0:
                            key = "tab_home";
                            break;
                        case 1:
                            key = "tab_product";
                            break;
                        case 2:
                            key = "tab_exuetang";
                            break;
                        case 3:
                            key = "tab_me";
                            break;
                    }
                    if (!TextUtils.isEmpty(key)) {
                        // Request code 87006 has no case in onRequestDataSuccess, so only the base
                        // class sees this reply.
                        commitTracking(key, 87006, MainActivity.this);
                    }
                    // BottomClick can refuse the switch, either because hideAll is set or because
                    // the user is not logged in; the page and highlight then stay as they were.
                    BottomClick(finalI);
                }
            });
            // Highlights the tab whose index equals bottomPosition, which is 0 at this point.
            setChild(childAt, i == bottomPosition);
        }
    }

    public void setBottomVisible(int visible) {
        mLlBottom.setVisibility(visible);
    }

    /**
     * i is a tab index, and the style changes only when the current page has the type that belongs
     * to that tab. Any other value, including 0, does nothing. For example, onNewIntent calls
     * refreshStatusBar(3) while MeFragment is showing, which applies the dark style.
     */
    public void refreshStatusBar(int i) {
        if (mCurrentFragment != null) {
            if (i == 1) {
                if (mCurrentFragment instanceof BottomWebViewFragment) {
                    setStatusBarBlackTransLowVersionGrey();
                }
            } else if (i == 2) {
                if (mCurrentFragment instanceof ESchoolFragment) {
                    setStatusBarBlackTransLowVersionGrey();
                }
            } else if (i == 3) {
                if (mCurrentFragment instanceof MeFragment) {
                    String saleChannel = SPUtils.getString("saleChannel", "");
                    if ("N".equals(saleChannel)) {
                        String channel = SPUtils.getString("nqChannel", "");
                        setStatusBarBlackTransLowVersionGrey();
                    } else {
                        setStatusBarBlackTransLowVersionGrey();
                    }
                }
            }

        }

    }


    /**
     * Handles a "logout" extra. "logout" clears the session and opens login, and "logoutResetPwd"
     * clears it and opens login in password-expired mode; a missing or other value changes
     * nothing. The version check then always starts, and its reply drives the rest of the startup
     * dialogs.
     */
    @Override
    public void initData() {
        MyLogger.i(TAG, "initData()");
        if (getIntent() != null) {
            String s = getIntent().getStringExtra("logout");
            if (!TextUtils.isEmpty(s)) {
                if ("logout".equals(s)) {
                    logoutToLogin();
                } else if ("logoutResetPwd".equals(s)) {
                    handleLogout();
                    toLoginPwdExpired90(this);
                }
            }
        }
        checkNewVersion();
    }

    /**
     * On Android 6.0 and later, storage permissions are requested only while the "permission"
     * preference is still at its default of true, with request code 32, and the flag is then
     * turned off so the request is made once. In the other branch the ad dialog is tried instead;
     * the request branch does not try it.
     */
    private void beginRequestPermissions() {
        boolean permission = SPUtils.getBoolean("permission", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 32);
            SPUtils.saveBoolean("permission", false);
        } else {
            showAlertAdDialog(this);
        }
    }

    /**
     * When true, taps on tabs 1 and 2 are ignored entirely, with no login prompt and no page
     * change.
     */
    private boolean hideAll = false;

    public void setHideAll(boolean hide) {
        hideAll = hide;
    }

    /**
     * Sets the status-bar style for the target tab before switching. Tabs 1 and 2 require the
     * "login" preference; if it is false the login prompt appears and the method returns without
     * switching. For example, a logged-out user tapping tab 2 stays on the current page. Tab 0
     * takes the white style only while the home page reports aboveBanner.
     */
    private void BottomClick(int i) {
        if (hideAll) {
            if (i == 1 || i == 2) {
                return;
            }
        }
        switch (i) {
            case 0:
                // The cast relies on initViewPager placing HomeFragment at index 0.
                HomeFragment f = (HomeFragment) mFragments.get(0);
                if (f.aboveBanner) {
                    setStatusBarWhiteTrans();
                } else {
                    setStatusBarBlackTransLowVersionGrey();
                }
                break;
            case 1:
            case 2:
                boolean isLogin = SPUtils.getBoolean("login", false);
                if (!isLogin) {
                    showLoginDialog(MainActivity.this);
                    return;
                }
                setStatusBarBlackTransLowVersionGrey();
                break;
            case 3:
                String saleChannel = SPUtils.getString("saleChannel", "");
                if ("N".equals(saleChannel)) {
                    String channel = SPUtils.getString("nqChannel", "");
                    setStatusBarBlackTransLowVersionGrey();
                } else {
                    setStatusBarBlackTransLowVersionGrey();
                }
                break;
        }
        // Changing the page fires onPageSelected, which updates mCurrentFragment, the tab
        // highlight and the per-page refresh.
        mVpMyviewpage.setCurrentItem(i);
    }

    /**
     * Records the new index and re-applies selection to every tab, so exactly one tab is marked
     * selected.
     */
    private void restBottom(int i) {
        bottomPosition = i;
        for (int j = 0; j < bottomChildCount; j++) {
            setChild((ViewGroup) mLlBottom.getChildAt(j), j == bottomPosition);
        }
    }

    /**
     * Recurses through nested groups and sets the selected state only on leaf views, so each tab's
     * icon and label selectors change together. The group views themselves are never marked.
     */
    private void setChild(View v, boolean isSelevt) {
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            for (int i = 0, len = viewGroup.getChildCount(); i < len; i++) {
                setChild(viewGroup.getChildAt(i), isSelevt);
            }
        } else {
            v.setSelected(isSelevt);
        }
    }


    /**
     * Builds the four pages in the fixed index order the rest of the class relies on. The product
     * page receives pageType 1, its URL under ConfigUrl.BASE_URL and a title through its
     * arguments. The adapter takes the same list, so list indexes equal pager positions.
     */
    private void initViewPager() {
        mFragments.add(new HomeFragment());
        BottomWebViewFragment w = new BottomWebViewFragment();
        Bundle b = new Bundle();
        String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/ProductLibList";
        b.putInt("pageType", 1);
        b.putString("url", url);
        b.putString("title", "产品库");
        w.setArguments(b);
        mFragments.add(w);
        ESchoolFragment eSchoolFragment = new ESchoolFragment();
        mFragments.add(eSchoolFragment);
        mFragments.add(new MeFragment());
        mCurrentFragment = mFragments.get(0);
        BaseFragmentPagerAdapter fragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mVpMyviewpage.setAdapter(fragmentPagerAdapter);
        mVpMyviewpage.setNoScroll(true);// disable scroll
        mVpMyviewpage.setSmoothScroll(false);
        // After each selection, the new page refreshes itself only when its static dirty flag asks
        // for it. HomeFragment.needRefreshHome and BottomWebViewFragment.mNeedReload are both set
        // to true by handleLogout.
        mVpMyviewpage.addOnPageChangeListener(new MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MyLogger.i(TAG, "MyViewPager/onPageSelected(position)/position:" + position);
                mCurrentFragment = mFragments.get(position);
                restBottom(position);
                if (mCurrentFragment != null) {
                    if (mCurrentFragment instanceof HomeFragment) {
                        HomeFragment f = (HomeFragment) mCurrentFragment;
                        if (HomeFragment.needRefreshHome) {
                            f.updateHomeUI();
                            f.requestData();
                        }
                    }
                }

                if (mCurrentFragment != null) {
                    if (mCurrentFragment instanceof BottomWebViewFragment) {
                        BottomWebViewFragment f = (BottomWebViewFragment) mCurrentFragment;
                        if (BottomWebViewFragment.mNeedReload) {
                            f.loadPage();
                        }
                    }
                }

                if (mCurrentFragment != null) {
                    if (mCurrentFragment instanceof MeFragment) {
                        MeFragment f = (MeFragment) mCurrentFragment;
                        // The personal page updates only on a later visit. On its first load, or
                        // after it was destroyed, the update is skipped and the flags are cleared
                        // so the next visit updates normally.
                        if (!f.mFirstLoad && !f.mDestroyed) {
                            f.updateUI();
                        }
                        if (f.mFirstLoad) {
                            f.mFirstLoad = false;
                        }
                        if (f.mDestroyed) {
                            f.mDestroyed = false;
                        }
                    }
                }
            }
        });
        mVpMyviewpage.setNoScroll(true);
    }

    /**
     * Handles the same logout extras as initData for a reused activity and also resets the eye
     * state; it does not start a new version check. Afterwards it reapplies the personal page's
     * status-bar style if that page is showing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MyLogger.i(TAG, "onNewIntent()");
        String s = intent.getStringExtra("logout");
        if ("logout".equals(s)) {
            mEyeOpen = false;
            logoutToLogin();
        } else if ("logoutResetPwd".equals(s)) {
            mEyeOpen = false;
            handleLogout();
            toLoginPwdExpired90(this);
        }
        if (mCurrentFragment != null) {
            if (mCurrentFragment instanceof MeFragment) {
                refreshStatusBar(3);
            }
        }
    }

    /**
     * Clears the session before opening login, and tags the login screen with fromActivity
     * "MainActivity".
     */
    private void logoutToLogin() {
        handleLogout();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("fromActivity", "MainActivity");
        startActivity(intent);
    }

    /**
     * Static so other screens can log out without an instance. It removes the stored session and
     * profile keys, marks every tab's static refresh flag so each page reloads on its next
     * selection, drops the cached beans, empties MyApplication's agentCode and session, and calls
     * OkHttpEngine.logout. It does not navigate anywhere by itself.
     */
    public static void handleLogout() {
        SPUtils.saveBoolean("login", false);
        SPUtils.remove("agentCode");
        SPUtils.remove("agentJob");
        SPUtils.remove("saleChannel");
        SPUtils.remove("nqChannel");
        SPUtils.remove("session");
        SPUtils.remove("expireTS");
        SPUtils.remove("refreshToken");
        SPUtils.remove("mobile");
        SPUtils.remove("name");
        SPUtils.remove("avatar");
        SPUtils.remove("departName");
        SPUtils.remove("gradeName");
        SPUtils.remove("moduleList");
        SPUtils.remove("orgCode");
        SPUtils.remove("orgName");
        SPUtils.remove("isCXChannel");
        SPUtils.remove("wxqrCode");
        SPUtils.remove("app_haveBindWx");
        SPUtils.remove("app_isHaveApplet");
        HomeFragment.needRefreshHome = true;
        mHomeDataBean = null;
        mIconDataBean = null;
        BottomWebViewFragment.mNeedReload = true;
        ESchoolFragment.mExtNeedRefresh = true;
        MeFragment.needRefreshMe = true;
        mMeCenterShowBean = null;
        MyApplication.agentCode = "";
        MyApplication.session = "";
        OkHttpEngine.logout();
    }

    /**
     * Opens login with handle "showPwdExpired90" so the login screen can react to the expired
     * password.
     */
    private void toLoginPwdExpired90(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("handle", "showPwdExpired90");
        activity.startActivity(intent);
    }

    /**
     * The product web page gets first chance at every key. Only when its onKeyDown returns false
     * does default activity handling run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mCurrentFragment != null && mCurrentFragment instanceof BottomWebViewFragment) {
            BottomWebViewFragment f = (BottomWebViewFragment) mCurrentFragment;
            if (f.onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState); // 将要保存的数据传递给outState
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MyLogger.i(TAG, "onCreate() 开始");
        super.onCreate(savedInstanceState);
        MyLogger.i(TAG, "onCreate() 结束");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Tries the ad again only while the home tab is showing and the stored ad date differs from
     * today's TimeUtil.getNowTime(). showAlertAdDialog still applies its own checks for policy
     * pass, loaded data and an ad already showing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyLogger.i(TAG, "onResume()");
        if (mCurrentFragment instanceof HomeFragment) {
            String nowTime = TimeUtil.getNowTime();
            String adverDate = SPUtils.getString("adverDate", "");
            if (!nowTime.equals(adverDate)) {
                showAlertAdDialog(this);
            }
        }
    }

    /**
     * On Android 8.0 and later, registers a shutdown receiver through LocalBroadcastManager for
     * ACTION_SHUTDOWN; the receiver is kept only in a local variable.
     */
    private void registerShutdownReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            StepShutdownReceiver mShutdownReceiver = new StepShutdownReceiver();
            IntentFilter shutdownFilter = new IntentFilter();
            shutdownFilter.addAction(Intent.ACTION_SHUTDOWN);
            LocalBroadcastManager.getInstance(this).registerReceiver(mShutdownReceiver, shutdownFilter);
        }
    }

    /**
     * The callback forwards a step value to HomeFragment.updateJkzx only while the activity is not
     * destroyed and the home tab is current, so steps that arrive while another tab shows are not
     * delivered. The receiver listens for the app's STEP_MSG_Receiver action on the local
     * broadcast manager.
     */
    private void registerStepMsgReceiver() {
        StepMsgReceiver.IStepCallback callback = step -> {
            if (this != null && !isDestroyed()) {
                if (mCurrentFragment != null) {
                    if (mCurrentFragment instanceof HomeFragment) {
                        HomeFragment f = (HomeFragment) mCurrentFragment;
                        f.updateJkzx(step);
                    }
                }
            }
        };
        mStepMsgReceiver = new StepMsgReceiver(callback);
        IntentFilter countFilter = new IntentFilter();
        countFilter.addAction("com.solriren.tiananlife.action.STEP_MSG_Receiver");
        LocalBroadcastManager.getInstance(this).registerReceiver(mStepMsgReceiver, countFilter);
    }

    // 开启计步服务
    public void startStepService() {
        try {
            StepService.selfRefresh = true;
            Intent startService = new Intent(this, StepService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (PackageUtils.appRunningForeground(this)) {
                    startService(startService);
                }
            } else {
                startService(startService);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Debug builds only; it is called from doAfterPolicy after the policy step. Android reports
     * accelerometer values in m/s², where gravity alone is about 9.8, so a reading above 17 on any
     * axis means a hard shake. For example, (3, 18.2, 9) exceeds the limit on y and opens
     * DialogActivity with "1".
     */
    private void registerAcceleRometer() {
        if (Config.IS_DEBUG) {
            mListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent sensorevent) {
                    if (sensorevent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                        float x = sensorevent.values[SensorManager.DATA_X];
                        float y = sensorevent.values[SensorManager.DATA_Y];
                        float z = sensorevent.values[SensorManager.DATA_Z];
                        if (Math.abs(x) > 17.0f || Math.abs(y) > 17.0f || Math.abs(z) > 17.0f) {
                            DialogActivity.open(MainActivity.this, "1");
                        }
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int i) {
                }
            };
            mSensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
            if (mSensorManager != null) {
                mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (mAccelerometerSensor != null) {
                    mSensorManager.registerListener(mListener, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
                }
            }
        }
    }

    /**
     * The listener is unregistered before super.onDestroy. The static cached beans and refresh
     * flags outlive this instance, so they are reset here and a new MainActivity does not start
     * from stale data.
     */
    @Override
    protected void onDestroy() {
        if (Config.IS_DEBUG) {
            if (mSensorManager != null) {
                mSensorManager.unregisterListener(mListener);
            }
        }
        super.onDestroy();
        MyLogger.i(TAG, "onDestroy()");
        HomeFragment.needRefreshHome = false;
        mHomeDataBean = null;
        mIconDataBean = null;
        BottomWebViewFragment.mNeedReload = false;
        ESchoolFragment.mExtNeedRefresh = false;
        MeFragment.needRefreshMe = true;
        mMeCenterShowBean = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MyLogger.i(TAG, "onRestart()");
    }

    /**
     * 模块获取
     */
    private void getModuleList() {
        //判断版本更新与否
        String string = SPUtils.getString("versionCode", "");
        // The module list is fetched only when the saved versionCode differs from the installed
        // version code. Because the 87001 reply saves the current code, the request runs once per
        // installed version.
        if (!TextUtils.isEmpty(string) && string.equals(PackageUtils.getVersionCode(this) + "")) {
            MyLogger.i(TAG, "HasBeenUpdated?No");
        } else {
            mLoginPresenter = new LoginPresenter(this);
            mLoadingDialog.show();
            mLoginPresenter.getModuleList(MyApplication.session, 87001);
        }
    }

    //统计app当日打开次数
    private void stutsApp() {
        // On the first open of a day, deviceStr is "1" and the previous day's three stats keys are
        // removed. After a successful reply marks app_stats_device "Y", later opens on the same
        // day send "0".
        String appStatsDate = SPUtils.getString("app_stats_date", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        mNowDate = sdf.format(new Date());
        String deviceStr = "";
        mCurAgentCode = SPUtils.getString("agentCode", "");
        if (TextUtils.isEmpty(mCurAgentCode)) {
            mCurAgentCode = "";
        }
        if (!TextUtils.isEmpty(appStatsDate) && mNowDate.equals(appStatsDate)) {
            String sDev = SPUtils.getString("app_stats_device", "N");
            if ("Y".equals(sDev)) {
                //已设备统计
                deviceStr = "0";
            } else {
                deviceStr = "1";
            }
            String appStatsAgentcode = SPUtils.getString("app_stats_agentcode", "");
            if (!TextUtils.isEmpty(mCurAgentCode) && !TextUtils.isEmpty(appStatsAgentcode)) {
                appStatsAgentcode.contains(mCurAgentCode);
            }
        } else {
            SPUtils.remove("app_stats_date");
            SPUtils.remove("app_stats_device");
            SPUtils.remove("app_stats_agentcode");
            deviceStr = "1";
        }
        // The reply arrives as 87004, where today's device and agent markers are written.
        mCommonPresenter.statsHomeActive(deviceStr, mCurAgentCode, "1", 87004);
    }


    /**
     * The base class sees every reply first; the switch below then handles the request codes this
     * screen issued.
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String json) throws Exception {
        super.onRequestDataSuccess(requestCode, json);
        String agentCode = SPUtils.getString("agentCode", "");
        String name = SPUtils.getString("name", "");
        String saleChannel = SPUtils.getString("saleChannel", "");
        if ("N".equals(saleChannel)) {
            String channel = SPUtils.getString("nqChannel", "");
        }
        switch (requestCode) {
            // Records the stats only when the server reports success and the date still equals
            // mNowDate. The agent code is added once to a comma list; for example, stored "A1"
            // with current agent "B2" becomes "A1,B2".
            case 87004:
                //App首页活跃
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = JSONObjectProcessor.JSONObjectInjector(json, "com/solriren/tiananlife/view/impl/activity/MainActivity", "onRequestDataSuccess");
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            String d = sdf.format(new Date());
                            if (d.equals(mNowDate)) {
                                SPUtils.saveString("app_stats_date", mNowDate);
                                SPUtils.saveString("app_stats_device", "Y");
                                String appStatsAgentcode = SPUtils.getString("app_stats_agentcode", "");
                                if (!TextUtils.isEmpty(mCurAgentCode)) {
                                    if (TextUtils.isEmpty(appStatsAgentcode)) {
                                        SPUtils.saveString("app_stats_agentcode", mCurAgentCode);
                                    } else {
                                        if (!appStatsAgentcode.contains(mCurAgentCode)) {
                                            SPUtils.saveString("app_stats_agentcode", appStatsAgentcode + "," + mCurAgentCode);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Stores the module list as a string and the current version code, which stops
            // getModuleList from asking again. A failed reply shows the error for loginBean.code;
            // both outcomes dismiss the spinner.
            case 87001:
                LoginBean loginBean = new LoginBean();
                loginBean = (LoginBean) loginBean.toBean(json);
                LoginBean.DataBean data = loginBean.data;
                if (loginBean.success && data != null) {
                    //保存模块数据
                    SPUtils.saveString("moduleList", data.modellist.toString());
                    SPUtils.saveString("versionCode", PackageUtils.getVersionCode(this) + "");
                    mLoadingDialog.dismiss();
                } else {
                    toastException(loginBean.code);
                    mLoadingDialog.dismiss();
                }

                break;
            // Closes the spinner and the retry dialog if one exists before parsing the reply.
            case 87003:
                //check new version
                mCheckVersionLoadingDialog.dismiss();
                if (checkVersionDialog != null) {
                    checkVersionDialog.dismiss();
                }
                CheckAppUpdateBean checkAppUpdateBean = new CheckAppUpdateBean();
                checkAppUpdateBean = (CheckAppUpdateBean) checkAppUpdateBean.toBean(json);
                if (checkAppUpdateBean != null && checkAppUpdateBean.isSuccess()) {
                    if (checkAppUpdateBean.getData() != null) {
                        // After a retry succeeds, the home list is reloaded too, since the earlier
                        // failure may have left it empty.
                        if (retry) {
                            //列表刷新
                            HomeFragment f = (HomeFragment) mFragments.get(0);
                            f.requestData();
                        }
                        String isLatestVersion = checkAppUpdateBean.getData().getIsLatestVersion();
                        String IsForcedUpdate = checkAppUpdateBean.getData().getIsUpdate();
                        String IsOssFileLatestVersion = checkAppUpdateBean.getData().getIsOssFileLatestVersion();
                        String OssFileVerNum = checkAppUpdateBean.getData().getOssFileVerNum();
                        //外部地址版本号
                        String addressVer = SPUtils.getString("app_address_dl_version", "");
                        if (TextUtils.isEmpty(addressVer)) {
                            //第一次获取
                            getAddressData(OssFileVerNum);
                        } else {
                            if (!TextUtils.isEmpty(IsOssFileLatestVersion)) {
                                if ("N".equals(IsOssFileLatestVersion)) {
                                    getAddressData(OssFileVerNum);
                                }
                            }
                        }
                        // The update prompt appears only when isLatestVersion is "N" in any case.
                        // An empty flag, any other value, missing data or an unsuccessful reply
                        // goes straight to the privacy-policy step, so every success path leads to
                        // one of these two dialogs.
                        if (TextUtils.isEmpty(isLatestVersion)) {
                            showPrivacyPolicyDialog();
                        } else {
                            if ("N".equals(isLatestVersion.toUpperCase())) {
                                String updateVersionNum = checkAppUpdateBean.getData().getVersionNumber() != null ? checkAppUpdateBean.getData().getVersionNumber() : "";
                                String updateRemarks = checkAppUpdateBean.getData().getRemarks() != null ? checkAppUpdateBean.getData().getRemarks() : "";
                                showNewVersionDialog(updateVersionNum, updateRemarks, IsForcedUpdate);
                            } else {
                                showPrivacyPolicyDialog();
                            }
                        }

                    } else {
                        showPrivacyPolicyDialog();
                    }
                } else {
                    showPrivacyPolicyDialog();
                }
                retry = false;
                break;
            // Saves the server's data object to ta_address.txt in the app files directory. The
            // version is recorded only when FileUtils.writeFile reports success, so a failed write
            // leaves the old version and the next check can fetch again.
            case 87005:
                //获取服务地址
                JSONObject jsonObject = JSONObjectProcessor.JSONObjectInjector(json, "com/solriren/tiananlife/view/impl/activity/MainActivity", "onRequestDataSuccess");
                if (jsonObject != null) {
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        JSONObject dataJson = jsonObject.getJSONObject("data");
                        if (dataJson != null) {
                            String filePath = getFilesDir().getAbsolutePath() + "/ta_address.txt";
                            boolean b = FileUtils.writeFile(dataJson.toString(), filePath, false);
                            if (b) {
                                SPUtils.saveString("app_address_dl_version", mAddressVerNum);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * For 87003 the network toast appears only when the retry dialog already exists, that is, from
     * the second failure on; the retry dialog is then set up. For 87001 the spinner is closed with
     * a toast; other codes reach only the base class.
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable e) throws Exception {
        super.onRequestDataFaild(requestCode, e);
        switch (requestCode) {
            case 87003:
                //check new version
                mCheckVersionLoadingDialog.dismiss();
                if (checkVersionDialog != null) {
                    MyToast.show(UIUtils.getString(R.string.network_error_text));
                }
                showCheckVersionDialog();
                retry = false;
                break;
            case 87001:
                mLoadingDialog.dismiss();
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 获取地址
     */
    private void getAddressData(String addressVerNum) {
        if (!TextUtils.isEmpty(addressVerNum)) {
            this.mAddressVerNum = addressVerNum;
        }
        mCommonPresenter.getAddress(87005);
    }

    /**
     * Built once and reused afterwards. It cannot be cancelled and its buttons do not auto-dismiss
     * it. Retry sets the retry flag and rechecks, and a successful 87003 reply then dismisses the
     * dialog; exit finishes the activity.
     */
    private void showCheckVersionDialog() {
        if (checkVersionDialog == null) {
            checkVersionDialog = new MyAlertDialog(this);
            checkVersionDialog.setTitleText("提示");
            checkVersionDialog.setTitleSize(16);
            checkVersionDialog.setCanceledOnTouchOut(false);
            checkVersionDialog.setCancelable(false);
            checkVersionDialog.setBtnClickDismiss(false);
            checkVersionDialog.setContentText("请检查网络，连网成功后点重试。");
            checkVersionDialog.setContentSize(14);
            checkVersionDialog.setLeftText("退出");
            checkVersionDialog.setRightText("重试");
            checkVersionDialog.setCustomDialogListener(new MyDialogClickListener() {
                @Override
                public void clickRight(Dialog dialog, Object object) {
                    retry = true;
                    checkNewVersion();
                }

                @Override
                public void clickLeft(Dialog dialog, Object object) {
                    finish();
                }
            });
        }
    }

    /**
     * Sends the platform, version name, stored address-file version and sale channel, with reply
     * code 87003. The stored version defaults to "0" when missing and is also forced to "0" when
     * an empty string was saved.
     */
    private void checkNewVersion() {
        mCheckVersionLoadingDialog.show();
        UpdateappPresenter updateappPresenter = new UpdateappPresenter(this);
        String saleChannel = SPUtils.getString("saleChannel", "");
        //外部地址版本号
        String addressVer = SPUtils.getString("app_address_dl_version", "0");
        if (TextUtils.isEmpty(addressVer)) {
            addressVer = "0";
        }
        updateappPresenter.checkAppUpdate("Android", PackageUtils.getVersionName(MyApplication.getContext()), addressVer, saleChannel, 87003);
    }

    /**
     * Literal backslash-n pairs in the remarks become real line breaks, so "fixes\\nspeed" shows
     * on two lines. Both variants ignore outside touches and the back key. When isForcedUpdate is
     * "Y" in any case, the left button exits the app; otherwise it skips to the privacy-policy
     * step. The right button opens UpdateAppActivity without dismissing.
     */
    private void showNewVersionDialog(String versionNumber, String updateRemarks, final String isForcedUpdate) {
        final MyAlertDialog dialog = new MyAlertDialog(MainActivity.this);
        dialog.setTitleText("版本升级提示");
        dialog.setTitleSize(16);
        dialog.setContentTextGravity(Gravity.LEFT);
        String contentStr = "";
        if (!TextUtils.isEmpty(updateRemarks)) {
            contentStr = "";
            contentStr = contentStr + updateRemarks.replace("\\n", "\n");
        }
        dialog.setContentText(contentStr);
        dialog.setContentSize(14);
        if (isForcedUpdate != null && "Y".equals(isForcedUpdate.toUpperCase())) {
            //强制更新
            dialog.setCanceledOnTouchOut(false);
            dialog.setCancelable(false);
            dialog.setBtnClickDismiss(false);
            dialog.setLeftText("退出");
        } else {
            //不强制更新
            dialog.setCanceledOnTouchOut(false);
            dialog.setCancelable(false);
            dialog.setBtnClickDismiss(false);
            dialog.setLeftText("跳过");
        }
        dialog.setRightText("去更新");
        dialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickRight(Dialog dialog, Object object) {
                Intent intent = new Intent(MainActivity.this, UpdateAppActivity.class);
                startActivity(intent);
            }

            @Override
            public void clickLeft(Dialog dialog, Object object) {
                if (isForcedUpdate != null && "Y".equals(isForcedUpdate.toUpperCase())) {
                    //强制更新
                    finish();
                } else {
                    //不强制更新
                    dialog.dismiss();
                    showPrivacyPolicyDialog();
                }
            }
        });
    }


    /**
     * Until the user agrees, firstShowPolicy stays true and the policy dialog is built on every
     * launch. Agreeing stores both flags, tries the ad, initialises the SDK in MyApplication and
     * runs doAfterPolicy. Refusing keeps the flag and finishes the activity. Later launches skip
     * the dialog and take the agree path directly.
     */
    private void showPrivacyPolicyDialog() {
        boolean isFirst = SPUtils.getBoolean("firstShowPolicy", true);
        if (isFirst) {
            final MyAlertDialog dialog = new MyAlertDialog(this);
            dialog.setTitleText("隐私政策");
            dialog.setTitleSize(16);
            dialog.setCanceledOnTouchOut(false);
            dialog.setCancelable(false);
            // Content height is 70% of the screen and width 81%; for a 1080 x 2400 screen that
            // gives 874 px wide (874.8 truncated) and 1680 px tall.
            int contentH =  (int)(UIUtils.getScreenHeight() * 0.7f);
            dialog.initWidth((int) (UIUtils.getScreenWidth() * 0.81f));
            dialog.initContentHeight(contentH);
            LinearLayout ll = new LinearLayout(this);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            WebView webView = new CWWebView(this);
            int wvWeight = 1;
            LinearLayout.LayoutParams wvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Weight 1 lets the web view take the space left above the half-dp divider line added
            // below.
            wvParams.weight = wvWeight;
            webView.setLayoutParams(wvParams);
            ll.addView(webView);

            //line
            View line = new View(this);
            int lineH = DeviceUtils.dp2px(0.5f);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineH);
            lineParams.topMargin = 0;
            line.setLayoutParams(lineParams);
            line.setBackgroundResource(R.color.c6_1);
            ll.addView(line);

            dialog.removeAndSetContentView(ll);

            dialog.setLeftText("不同意");
            dialog.setRightText("同意");
            dialog.setCustomDialogListener(new MyDialogClickListener() {
                @Override
                public void clickRight(Dialog dialog, Object object) {
                    SPUtils.saveBoolean("firstShowPolicy", false);
                    SPUtils.saveBoolean("homePolicyShownPass", true);
                    showAlertAdDialog(MainActivity.this);
                    ((MyApplication) getApplication()).initSDK();
                    doAfterPolicy();
                }

                @Override
                public void clickLeft(Dialog dialog, Object object) {
                    SPUtils.saveBoolean("firstShowPolicy", true);
                    finish();
                }
            });
            // The agree button starts disabled with its own background and is enabled only when
            // the countdown below ends.
            dialog.reSetRightBtnEnable(false);
            dialog.reSetRightBg(R.drawable.bg_policy_dlg_right);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.loadUrl(ConfigUrl.BASE_URL + "apph5/insurancestore/#/privacyPolicy");

            // 倒计时结束后才允许点击同意
            Timer ti = new Timer();
            TimerTask task = new TimerTask() {
                private int count = 6;
                @Override
                public void run() {
                    count--;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            if (dialog != null) {
                                dialog.reSetRightText("同意" + "(" + count + ")");
                                if (count == 0) {
                                    dialog.reSetRightText("同意");
                                    dialog.reSetRightBtnEnable(true);
                                    dialog.reSetRightBg(R.drawable.bg_dialog_right_selector);
                                }
                            }
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    });
                    if (count == 0) {
                        if (ti != null) {
                            ti.cancel();
                        }
                    }
                }
            };
            ti.schedule(task, 0, 1000);
        } else {
            //不是第一次，直接进入下一步
            SPUtils.saveBoolean("homePolicyShownPass", true);
            showAlertAdDialog(this);
            doAfterPolicy();
        }
    }

    /**
     * Runs after the policy step on both the first-launch and later-launch paths; currently it
     * only starts the debug shake listener.
     */
    private void doAfterPolicy() {
        registerAcceleRometer();
    }

    /**
     * 显示广告弹窗
     */
    public void showAlertAdDialog(MainActivity activity) {
        if (mAdShowing) {
            return;
        }
        boolean passed = SPUtils.getBoolean("homePolicyShownPass", false);
        if (!passed) {
            MyLogger.i(TAG, "未执行到隐私政策弹窗，接口请求成功不能弹广告弹窗");
            return;
        }
        if (mHomeDataBean == null) {
            MyLogger.i("未获取到广告数据");
            return;
        }
        HomePageBean.DataBean.GUANGGAO guanggao = mHomeDataBean.getGuanggao();
        String infoFlag = mHomeDataBean.passwordPromptState;
        String promptInfo = mHomeDataBean.passwordMessage;
        if (guanggao == null) {
            if ("Y".equals(infoFlag)) {
                showPwdExpired7Dlg(activity, promptInfo);
            }
            return;
        }
        String flag = guanggao.getFlag();
        String loginFlag = guanggao.getLoginFlag();
        String isShow = guanggao.getIsShow();
        String appendFlag = guanggao.getAppendFlag();
        // Back on a mandatory ad finishes the whole activity; on a normal ad it dismisses and
        // clears mAdShowing. Back is always consumed, so default dialog handling never runs.
        final Dialog adDialog = new Dialog(activity, R.style.fullscreen_dialog) {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if ("N".equals(isShow)) {
                        activity.finish();
                    } else {
                        this.dismiss();
                        mAdShowing = false;
                    }
                    return true;
                }
                return false;
            }
        };
        View adView = LayoutInflater.from(activity).inflate(R.layout.ad_dialog, null, false);
        View tvTologin = adView.findViewById(R.id.tv_longclick_tologin);
        ImageView close = adView.findViewById(R.id.iv_alert_ad_close);
        RoundImageView img = adView.findViewById(R.id.iv_alert_ad_content);
        // Corners are rounded by 10 dp, and the image is 80% of the screen width with a height of
        // 4/3 of that for every appendFlag. A 1080 px wide screen gives 864 x 1152.
        img.setBorderRadius((int) Dp2PxUtils.dp2px(10));
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        float adImgW = screenWidth * 0.8f;
        layoutParams.width = (int) adImgW;
        if ("2".equals(appendFlag)) {
            layoutParams.height = (int) (adImgW * 4 / 3f);
        } else {
            layoutParams.height = (int) (adImgW * 4 / 3f);
        }
        img.setLayoutParams(layoutParams);

        // A long press on this text opens login while the ad stays up; it is visible only for
        // mandatory ads, which hide the close button.
        tvTologin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/impl/activity/MainActivity$10",
                        "onLongClick", "onLongClick(Landroid/view/View;)Z");
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
                return true;
            }
        });

        adDialog.setContentView(adView);
        adDialog.setCanceledOnTouchOutside(false);
        // Mandatory ads cannot be cancelled; the overridden onKeyDown above handles back in both
        // cases anyway.
        boolean isCancelable = !"N".equals(isShow);
        adDialog.setCancelable(isCancelable);
        Window dialogWindow = adDialog.getWindow();
        // Stretches the dialog window to the full screen.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        String todayStr = TimeUtil.getNowTime();
        String currentDate = SPUtils.getString("adverDate", "");
        // The ad counts as shown today when the stored adverDate equals TimeUtil.getNowTime().
        boolean currentShown = todayStr.equals(currentDate);
        boolean adShownCurOpen = SPUtils.getBoolean("adShownCurrentOpen", false);
        boolean isLogin = SPUtils.getBoolean("login", false);
        if ("Y".equals(flag) && ("N".equals(isShow) || !currentShown)) {
            String thumbImage = guanggao.getThumbImage();
            if ("2".equals(appendFlag)) {
                if (!isLogin) {
                    return;
                } else {
                    String channel = SPUtils.getString("saleChannel", "");
                    if ("N".equals(channel)) {
                        return;
                    }
                }
            }
            if (!TextUtils.isEmpty(thumbImage)) {
                Glide.with(this).load(thumbImage).into(img);
            }
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/impl/activity/MainActivity$11",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // handleAdClick returns false for mandatory ads, so tapping one keeps it open;
                    // otherwise it closes and the password reminder may follow.
                    if (handleAdClick(activity, guanggao)) {
                        adDialog.dismiss();
                        mAdShowing = false;
                        if ("Y".equals(infoFlag)) {
                            showPwdExpired7Dlg(activity, promptInfo);
                        }
                    }
                }
            });
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/impl/activity/MainActivity$12",
                            "onClick", "onClick(Landroid/view/View;)V");
                    adDialog.dismiss();
                    mAdShowing = false;
                    if ("Y".equals(infoFlag)) {
                        showPwdExpired7Dlg(activity, promptInfo);
                    }
                }
            });
            if ("N".equals(isShow)) {
                //设为必展示，禁用【跳过】按钮和返回键，通过长按【跳过】字眼进入登录页面
                close.setVisibility(View.GONE);
                tvTologin.setVisibility(View.VISIBLE);
            } else {
                close.setVisibility(View.VISIBLE);
                tvTologin.setVisibility(View.GONE);
            }
            // The date and the per-launch flag are saved before the dialog shows, so onResume will
            // not try again today.
            SPUtils.saveString("adverDate", TimeUtil.getNowTime());
            SPUtils.saveBoolean("adShownCurrentOpen", true);
            mAdShowing = true;
            adDialog.show();
        } else {
            if ("N".equals(flag)) {
                MyLogger.i(TAG, "后台数据配置为不显示广告");
            } else if ("Y".equals(flag) && currentShown) {
                MyLogger.i(TAG, "今日已弹出过广告");
            } else {
                MyLogger.i(TAG, "需debug调试广告不显示的原因");
            }
            if ("Y".equals(infoFlag)) {
                showPwdExpired7Dlg(activity, promptInfo);
            }
        }
    }

    /**
     * The route depends on appendFlag. "2" opens the insurance-store page (pageType 34) with agent
     * code and channel appended, or shows a toast when the channel is empty. "3" opens a gallery
     * page (pageType 0) built under ConfigUrl.BASE_URL. Any other value opens AdverActivity, with
     * loginFlag defaulting to "N" and appendFlag to "0". The method returns false only for
     * mandatory ads.
     */
    private boolean handleAdClick(Activity activity, HomePageBean.DataBean.GUANGGAO guanggao) {
        String title = guanggao.getTitle();
        String adverImage = guanggao.getAdverImage();
        String jumpUrl = guanggao.getJumpUrl();
        String jumpTitle = guanggao.getJumpTitle();
        String appendFlag = guanggao.getAppendFlag();
        String loginFlag = guanggao.getLoginFlag();
        String isShow = guanggao.getIsShow();
        String share = guanggao.getShare();
        String thumbImage = guanggao.getThumbImage();
        if ("N".equals(isShow)) {
            //必展示，禁用广告点击跳转
            return false;
        }
        if ("2".equals(appendFlag)) {
            String agentCode = SPUtils.getString("agentCode", "");
            String channel = SPUtils.getString("saleChannel", "");
            // A null jumpUrl gives an empty URL. Otherwise the query is appended: "/promo" with
            // agent "A1" and channel "N" becomes "/promo?agentCode=A1&channel=N".
            String url = jumpUrl == null ? "" : jumpUrl + "?" + "agentCode" + "=" + agentCode + "&" + "channel=" + channel;
            String titleStr = jumpTitle == null ? "" : jumpTitle;
            if (!TextUtils.isEmpty(channel)) {
                Intent intent = new Intent(activity, InsuranceStoreActivity.class);
                intent.putExtra("pageType", 34);
                intent.putExtra("url", url);
                intent.putExtra("title", titleStr);
                startActivity(intent);
            } else {
                MyToast.show("该功能仅供代理人使用");
            }
        } else if ("3".equals(appendFlag)) {
            String url = "";
            String encodeGalleryPicUrl = "";
            try {
                // Only the gallery picture is URL-encoded as UTF-8, so "a b/c.png" becomes
                // "a+b%2Fc.png"; title, thumbnail and share are inserted as they are.
                encodeGalleryPicUrl = URLEncoder.encode(TextUtils.isEmpty(adverImage) ? "" : adverImage, StandardCharsets.UTF_8.toString());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/marketingGallery" + "?title=" + (TextUtils.isEmpty(title) ? "" : title)
                    + "&picUrl=" + (TextUtils.isEmpty(thumbImage) ? "" : thumbImage)
                    + "&galleryPicture=" + encodeGalleryPicUrl
                    + "&share=" + (TextUtils.isEmpty(share) ? "" : share);
            Intent intent = new Intent(this, InsuranceStoreActivity.class);
            intent.putExtra("title", TextUtils.isEmpty(title) ? "" : title);
            intent.putExtra("url", url);
            intent.putExtra("pageType", 0);
            startActivity(intent);
        } else {
            Intent intent = new Intent(activity, AdverActivity.class);
            intent.putExtra("title", TextUtils.isEmpty(title) ? "" : title);
            intent.putExtra("adverImage", TextUtils.isEmpty(adverImage) ? "" : adverImage);
            intent.putExtra("jumpUrl", TextUtils.isEmpty(jumpUrl) ? "" : jumpUrl);
            intent.putExtra("jumpTitle", TextUtils.isEmpty(jumpTitle) ? "" : jumpTitle);
            intent.putExtra("loginFlag", TextUtils.isEmpty(loginFlag) ? "N" : loginFlag);
            intent.putExtra("appendFlag", TextUtils.isEmpty(appendFlag) ? "0" : appendFlag);
            intent.putExtra("share", TextUtils.isEmpty(share) ? "" : share);
            activity.startActivity(intent);
        }
        return true;
    }

    /**
     * 用户密码过期提示
     */
    private void showPwdExpired7Dlg(MainActivity activity, String content) {
        if (activity == null) {
            return;
        }
        boolean login = SPUtils.getBoolean("login", false);
        if (!login) {
            return;
        }
        String pwdDay7ShownCodeDate = SPUtils.getString("pwd7dayShownCodeDate", "");
        String agentCode = SPUtils.getString("agentCode", "");
        boolean isShown = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String todayDate = sdf.format(new Date());
        if (!TextUtils.isEmpty(pwdDay7ShownCodeDate)) {
            String[] pKeys = pwdDay7ShownCodeDate.split(",");
            for (int i = 0; i < pKeys.length; i++) {
                if (pKeys[i].equals(agentCode + "-" + todayDate)) {
                    isShown = true;
                    break;
                }
            }
        }
        if (isShown) {
            return;
        }
        if (mDlg7Showing) {
            return;
        }
        MyAlertDialog dialog = new MyAlertDialog(activity);
        // Clears the guard however the dialog closes, including a cancel by the back key.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mDlg7Showing = false;
            }
        });
        dialog.setRightText("去修改")
                .setLeftText("取消")
                .setCanceledOnTouchOut(false)
                .setCancelabled(true)
                .setBtnClickDismiss(true)
                .setContentText(TextUtils.isEmpty(content) ? "您的密码即将过期，请及时修改" : content)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickRight(Dialog dialog, Object object) {
                        mDlg7Showing = false;
                        Intent intent = new Intent(activity, ChangePasswordActivity.class);
                        intent.putExtra("title", "修改密码");
                        intent.putExtra("type", "1");
                        // Request code 102; onActivityResult treats result code 20 as a successful
                        // change and logs out.
                        activity.startActivityForResult(intent, 102);
                    }

                    @Override
                    public void clickLeft(Dialog dialog, Object object) {
                        mDlg7Showing = false;
                    }
                });
        mDlg7Showing = true;
        // The record is written when the dialog is set up, before the user acts. A matching agent
        // entry gets today's date and other agents' entries are kept, so "A1-<old>,B2-<old>" for
        // agent B2 becomes "A1-<old>,B2-<today>". A new agent is appended, and the trailing comma
        // is cut at the end.
        if (TextUtils.isEmpty(pwdDay7ShownCodeDate)) {
            SPUtils.saveString("pwd7dayShownCodeDate", agentCode + "-" + todayDate);
        } else {
            String strArr = "";
            boolean containsKey = false;
            String[] pKeys = pwdDay7ShownCodeDate.split(",");
            for (int i = 0; i < pKeys.length; i++) {
                if (pKeys[i].startsWith(agentCode) && pKeys[i].lastIndexOf('-') == agentCode.length()) {
                    pKeys[i] = agentCode + "-" + todayDate;
                    containsKey = true;
                }
                strArr = strArr + pKeys[i] + ",";
            }
            if (!containsKey) {
                strArr = strArr + agentCode + "-" + todayDate + ",";
            }
            if (strArr.length() > 0) {
                strArr = strArr.substring(0, strArr.length() - 1);
            }
            SPUtils.saveString("pwd7dayShownCodeDate", strArr);
        }
    }

    /**
     * Static so any screen can prompt for login. The right button opens LoginActivity from the
     * given activity; the left does nothing beyond the dialog's own handling, and outside touches
     * cancel.
     */
    public static void showLoginDialog(final Activity activity) {
        new MyAlertDialog(activity)
                .setRightText("去登录")
                .setLeftText("暂不登录")
                .setContentText("请您先登录")
                .setCanceledOnTouchOut(true)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickRight(Dialog dialog, Object object) {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void clickLeft(Dialog dialog, Object object) {

                    }
                });
    }

    /**
     * 埋点
     */
    public void commitTracking(String key, int requestCode, OkHttpEngine.HttpCallback callback) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        CommonPresenter presenter = new CommonPresenter(callback);
        presenter.commitTracking(key, requestCode);
    }

    /**
     * Lets another component move the pager when skipToFragment runs. Only one holder is kept, and
     * each set replaces the previous one.
     */
    public interface FragmentSkipInterface {
        public void gotoFragment(MyViewPager viewPager);
    }

    private FragmentSkipInterface mFragmentSkipInterface;

    public void setFragmentSkipInterface(FragmentSkipInterface fragmentSkipInterface) {
        this.mFragmentSkipInterface = fragmentSkipInterface;
    }

    /**
     * Does nothing until a holder has been set.
     */
    public void skipToFragment() {
        if (mFragmentSkipInterface != null) {
            mFragmentSkipInterface.gotoFragment(mVpMyviewpage);
        }
    }

    /**
     * 108/108 goes to tab 2 through BottomClick, so the login and hideAll checks still apply.
     * 102/20 is a password change that forces logout and re-login. The scan request code goes to
     * mMainHandler for any result code. 103 is forwarded to the home page only while that page is
     * current.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLogger.i(TAG, "onActivityResult()");
        if (requestCode == 108 && resultCode == 108) {
            BottomClick(2);
        } else if (requestCode == 102 && resultCode == 20) {
            MyToast.showLong("修改成功，请重新登录");
            handleLogout();
            startActivity(new Intent(this, LoginActivity.class));
        } else if (requestCode == MainHandler.CODE_SAOYISAO) {
            mMainHandler.saoyisaoResult(data);
        } else if (requestCode == 103) {
            if (mCurrentFragment instanceof HomeFragment) {
                HomeFragment fragment = (HomeFragment) mCurrentFragment;
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean getTransparentState() {
        return true;
    }
}
