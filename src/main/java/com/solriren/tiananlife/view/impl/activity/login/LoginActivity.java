/*
 * Runs the login screen, which has two tabs: an agent tab that submits a work number and password,
 * and an internal-staff tab that also needs a sales channel picked from a popup list and a picture
 * verification code. Both tabs encrypt the credentials with AESCBCUtil and send them through
 * LoginPresenter, tagging each request with a code that comes back to onRequestDataSuccess or
 * onRequestDataFaild: 87001 is agent login, 87002 staff login, 87003 daily stats and 87004 the
 * verification code. A successful login writes the session and profile to SPUtils and static
 * fields and flags other screens to refresh. It then returns to the caller or opens MainActivity,
 * depending on the fromActivity extra.
 */
package com.solriren.tiananlife.view.impl.activity.login;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.DataStringBean;
import com.solriren.tiananlife.modle.LoginBean;
import com.solriren.tiananlife.modle.db.HistoryReportDao;
import com.solriren.tiananlife.modle.db.SearchHistoryDao;
import com.solriren.tiananlife.modle.db.SearchOldDao;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.presenter.LoginPresenter;
import com.solriren.tiananlife.utils.AESCBCUtil;
import com.solriren.tiananlife.utils.Config;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.NqChannelAdapter;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.impl.fragment.BottomWebViewFragment;
import com.solriren.tiananlife.view.impl.fragment.ESchoolFragment;
import com.solriren.tiananlife.view.impl.fragment.HomeFragment;
import com.solriren.tiananlife.view.impl.fragment.MeFragment;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.VerifyView;
import com.ixnodor.agent.app.CWSDK;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.tencent.bugly.crashreport.CrashReport;
import com.lorrito.loadingdialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LoginActivity extends BaseActivity {

    /**
     * Used both as the request code for VisitorLoginActivity and as one of the result codes that
     * page can return, which onActivityResult then passes on to this screen's own caller.
     */
    private static final int REQUEST_CODE_VISITOR_LOGIN = 105;

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_password)
    EditText mEtPassword;

    /**
     * Fields ending in 1 belong to the internal-staff tab; the unsuffixed name and password fields
     * belong to the agent tab.
     */
    @BindView(R.id.et_name1)
    EditText mEtName1;
    @BindView(R.id.et_password1)
    EditText mEtPassword1;
    @BindView(R.id.et_validation)
    EditText mEtValidation;
    /**
     * Shows the picture code fetched with request 87004; nqLogin compares its getCodeStr() with
     * what the user typed before sending anything to the server.
     */
    @BindView(R.id.verifyCode)
    VerifyView mVerifyCode;
    private LoadingDialog mLoadingDialog;
    private LoginPresenter mLoginPresenter;
    /**
     * Timestamp key sent with the picture-code request and again with the staff login, so the
     * server can match the typed code to the picture it issued; getCodeStr replaces it on every
     * refresh.
     */
    private String mCodeKey = "";
    @BindView(R.id.img_back)
    ImageView mImgBack;

    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_login1)
    TextView mTvLogin1;
    @BindView(R.id.img_see_pwd)
    ImageView mImgSeePwd;
    @BindView(R.id.img_see_pwd1)
    ImageView mImgSeePwd1;

    @BindView(R.id.tv_visitor_login)
    TextView mTvVisitorLogin;
    @BindView(R.id.ll_switch)
    LinearLayout mLlSwitch;
    /**
     * Highlight bar under the tab row; moveX slides it by changing its translationX.
     */
    @BindView(R.id.tab_select_bg)
    View mTabSelectBg;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;

    /**
     * Agent-tab privacy checkbox; it sets hasReadPrivacyPolicy, and iv_agree1 sets
     * hasReadPrivacyPolicy1 for the staff tab.
     */
    @BindView(R.id.iv_agree)
    ImageView iv_agree;

    @BindView(R.id.tv_privacy_policy1)
    TextView tv_privacy_policy1;

    @BindView(R.id.iv_agree1)
    ImageView iv_agree1;

    @BindView(R.id.ll_nq)
    LinearLayout ll_nq;

    @BindView(R.id.ll_dlr)
    LinearLayout ll_dlr;

    @BindView(R.id.rv_nq_channel)
    RelativeLayout rv_nq_channel;

    /**
     * Arrow beside the channel picker; it shows the up icon while the popup is open, and the
     * popup's dismiss listener sets it back.
     */
    @BindView(R.id.iv_nq_select)
    ImageView iv_nq_select;

    @BindView(R.id.tv_nq_channel)
    TextView tv_nq_channel;

    /**
     * Drop-down list of staff channels, built once in initView and toggled by taps on
     * rv_nq_channel.
     */
    private PopupWindow mPopupWindow;
    private List<String> mChannelList;
    private NqChannelAdapter mChannelAdapter;

    private String agentType = "dlr";
    /**
     * Index of the tab in mLlSwitch that is shown: 0 is the agent tab, 1 the staff tab. moveX
     * updates it when the slide starts, not when it ends.
     */
    private int mCurrengTabIndex = 0;
    /**
     * True while the tab highlight is sliding; tab clicks are ignored until onAnimationEnd clears
     * it, so a second tap cannot start an overlapping slide.
     */
    private boolean moving = false;
    /**
     * Agent-tab consent flag; login, first-time SMS login and forgot-password all refuse to
     * proceed while it is false.
     */
    private boolean hasReadPrivacyPolicy = false;
    private boolean hasReadPrivacyPolicy1 = false;
    /**
     * Today's date as yyyy-MM-dd and the stored agent code, both filled by stutsAgentCode for the
     * daily activity count.
     */
    private String mNowDate = "";
    private String mCurAgentCode = "";

    /**
     * Name of the screen that opened this one, read from the intent. It decides where the back key
     * and a successful login lead; null falls through to the default branches.
     */
    private String fromActivity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean getTransparentState() {
        return false;
    }

    @Override
    protected void initView() {
        // The intent may carry handle "showPwdExpired90", which builds the expired-password prompt
        // as soon as the screen starts.
        Intent intent = getIntent();
        if (intent != null) {
            fromActivity = intent.getStringExtra("fromActivity");
            String handle = intent.getStringExtra("handle");
            if (!TextUtils.isEmpty(handle) && ("showPwdExpired90").equals(handle)) {
                showPwdExpired90Dlg(this);
            }
        }
        mLoadingDialog = new LoadingDialog(this);
        mLoginPresenter = new LoginPresenter(this);
        View contentView = getLayoutInflater().inflate(R.layout.popup_login_nq_channel, null);
        // The popup spans the screen width minus 103dp. A 1080px screen at density 3 gives 1080 -
        // 309 = 771px wide, with height wrapping the list.
        int width = UIUtils.getScreenWidth() - DeviceUtils.dp2px(103.0F);
        mPopupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        // Focusable plus outside-touchable lets a tap outside the popup close it, which then runs
        // the dismiss listener below.
        mPopupWindow.setOutsideTouchable(true);
//设置背景色
        mPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shadow_home_rcmd));
//关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Guarded because the listener can run when the bound arrow view is null.
                if (iv_nq_select != null) {
                    iv_nq_select.setImageResource(R.drawable.icon_pull);
                }
            }
        });
        final RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_channel);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        // The order of these five labels is the adapter position order; nqLogin and the 87002
        // handler map them back to channel codes by their text, not by position.
        mChannelList = new ArrayList<>();
        mChannelList.add("个险渠道");
        mChannelList.add("续期渠道");
        mChannelList.add("财富渠道");
        mChannelList.add("银保渠道");
        mChannelList.add("客服条线");
        // A tap shows the chosen label in tv_nq_channel, marks that row as selected in the adapter
        // and closes the popup. That text is what nqLogin later reads.
        mChannelAdapter = new NqChannelAdapter(this, mChannelList, new NqChannelAdapter.IRvClickListener() {
            @Override
            public void itemClick(int position) {
                tv_nq_channel.setText(mChannelList.get(position));
                mChannelAdapter.setSelect(position);
                mPopupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(mChannelAdapter);
        //游客登录下划线
        mTvVisitorLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvVisitorLogin.getPaint().setAntiAlias(true);//抗锯齿

        // Prefills the work number from the last successful login. Both cached values must be
        // non-empty. Sales channel "N" selects the staff tab and fills its field, "Y" fills
        // nothing, and any other value fills the agent tab field.
        String cacheSaleChannel = SPUtils.getString("cacheSaleChannel", "");
        String cacheAgentCode = SPUtils.getString("cacheAgentCode", "");
        if (!TextUtils.isEmpty(cacheAgentCode) && !TextUtils.isEmpty(cacheSaleChannel)) {
            if ("N".equals(cacheSaleChannel)) {
                mEtName1.setText(cacheAgentCode);
                mEtName1.setSelection(cacheAgentCode.length());
                // Posted so the slide runs after the pending layout pass, when the tab views
                // report a real width. Run directly, getWidth() could be 0 and the bar would not
                // move.
                mTabSelectBg.post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        moveX(mTabSelectBg, 0, 1);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
                ll_dlr.setVisibility(View.GONE);
                ll_nq.setVisibility(View.VISIBLE);

            } else if (!"Y".equals(cacheSaleChannel)) {
                mEtName.setText(cacheAgentCode);
                mEtName.setSelection(cacheAgentCode.length());
            }
        }
        /**版本号*/
        String versionStr = "汇e保" + "  v" + PackageUtils.getVersionName(LoginActivity.this);
        // Appends an environment tag chosen by the base URL prefix: sit, uat or pre give "(sit)",
        // "(uat)" or "(pre)", the production prefix adds nothing, and any other https URL or a
        // non-https URL gives "(test)". A debug build adds "(debug)" after that, for example
        // "v3.2(uat)(debug)".
        String BASE_URL = ConfigUrl.BASE_URL;
        if (BASE_URL.startsWith("https:")) {
            if (BASE_URL.startsWith("https://crmapp-sit.")) {
                versionStr = versionStr + "(sit)";
            } else if (BASE_URL.startsWith("https://crmapp-uat.")) {
                versionStr = versionStr + "(uat)";
            } else if (BASE_URL.startsWith("https://crmapp-pre.")) {
                versionStr = versionStr + "(pre)";
            } else if (BASE_URL.startsWith("https://crmapp.")) {
                versionStr = versionStr + "";
            } else {
                versionStr = versionStr + "(test)";
            }
        } else {
            versionStr = versionStr + "(test)";
        }
        if (Config.IS_DEBUG) {
            versionStr = versionStr + "(debug)";
        }
        tvVersion.setText(versionStr);
        // The keyboard Go action on the agent password submits like the login button, with the
        // same consent check. It returns true so the keyboard does not handle the action again.
        mEtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (!hasReadPrivacyPolicy) {
                        MyToast.show("请先勾选《客户隐私信息保护条款》");
                        return true;
                    }
                    login();
                    return true;
                }
                return false;
            }
        });

        // Go on the staff verification code field submits the staff login, gated on the staff
        // tab's own consent flag.
        mEtValidation.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (!hasReadPrivacyPolicy1) {
                        MyToast.show("请先勾选《客户隐私信息保护条款》");
                        return true;
                    }
                    nqLogin();
                    return true;
                }
                return false;
            }
        });

        // The top back button shares the hardware back key's routing and also hides the keyboard
        // first: back to MainActivity, result 103 for eLearning, otherwise just close the loading
        // dialog. The activity finishes in every case.
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/login/LoginActivity$6", "onClick",
                        "onClick(Landroid/view/View;)V");
                closeInputMethodAndClearFocus();
                if ("MainActivity".equals(fromActivity)) {
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                } else if ("eLearning".equals(fromActivity)) {
                    setResult(103);
                } else {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                }
                finish();
            }
        });
        // Tags each tab label with its index so the shared listener knows which tab was tapped.
        // Every child of mLlSwitch is cast to TextView, so the row must hold only TextViews.
        for (int i = 0; i < mLlSwitch.getChildCount(); i++) {
            TextView childAt = (TextView) mLlSwitch.getChildAt(i);
            childAt.setTag(i);
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/login/LoginActivity$7", "onClick",
                            "onClick(Landroid/view/View;)V");
                    closeInputMethodAndClearFocus();
                    // Tapping the tab already shown does nothing, and so does any tap while the
                    // bar is sliding. Only indices 0 and 1 swap the visible panel.
                    int currentIndex = (int) v.getTag();
                    if (mCurrengTabIndex != currentIndex) {
                        if (!moving) {
                            moveX(mTabSelectBg, mCurrengTabIndex, currentIndex);
                            if (currentIndex == 0) {
                                ll_dlr.setVisibility(View.VISIBLE);
                                ll_nq.setVisibility(View.GONE);

                            } else if (currentIndex == 1) {
                                ll_dlr.setVisibility(View.GONE);
                                ll_nq.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
        }
        // Tapping the picture fetches a new code and a new key.
        mVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/login/LoginActivity$8", "onClick",
                        "onClick(Landroid/view/View;)V");
                getCodeStr();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Clears the local search and report history before anyone logs in, then fetches the first
        // picture code. Any exception goes to CrashReport and the screen still opens, but a
        // failure in a delete skips the code fetch.
        try {
            //登录前，清空一些和用户信息有关的数据库的数据
            new SearchOldDao(LoginActivity.this).delete();
            new HistoryReportDao(LoginActivity.this).deleteAll();
            new SearchHistoryDao(LoginActivity.this).deleteAll();
            getCodeStr();
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed, with the same routing as the top back button; every other
        // key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("MainActivity".equals(fromActivity)) {
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
            } else if ("eLearning".equals(fromActivity)) {
                setResult(103);
            } else {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Does nothing before initView creates the presenter. Otherwise it shows the loading dialog,
     * replaces mCodeKey with the current time in milliseconds and requests a picture code for that
     * key as request 87004.
     */
    private void getCodeStr() {
        if (mLoginPresenter != null) {
            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
            mCodeKey = "" + System.currentTimeMillis();
            mLoginPresenter.getPicCodeStr(mCodeKey, 87004);
        }
    }


    /**
     * One handler for all bound clickable views, dispatched on the view id.
     */
    @OnClick({R.id.tv_login, R.id.img_see_pwd, R.id.tv_first, R.id.tv_forget, R.id.tv_login1
            , R.id.img_see_pwd1, R.id.tv_visitor_login, R.id.iv_agree, R.id.iv_agree1,
            R.id.tv_privacy_policy, R.id.tv_privacy_policy1, R.id.rv_nq_channel
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_see_pwd:
                // The eye icon's selected state records whether the password is visible; each tap
                // flips it and swaps between the masking and plain-text transformations.
                if (mImgSeePwd.isSelected()) {
                    mImgSeePwd.setSelected(false);
                    mImgSeePwd.setImageResource(R.drawable.icon_eyeclose);
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    mImgSeePwd.setSelected(true);
                    mImgSeePwd.setImageResource(R.drawable.icon_eyeopen);
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the transformation swap.
                mEtPassword.setSelection(mEtPassword.getText().length());
                break;
            case R.id.img_see_pwd1:
                if (mImgSeePwd1.isSelected()) {
                    mImgSeePwd1.setSelected(false);
                    mImgSeePwd1.setImageResource(R.drawable.icon_eyeclose);
                    mEtPassword1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    mImgSeePwd1.setSelected(true);
                    mImgSeePwd1.setImageResource(R.drawable.icon_eyeopen);
                    mEtPassword1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                mEtPassword1.setSelection(mEtPassword1.getText().length());
                break;
            // First-time SMS login and forgot-password both open ChangePasswordActivity with a
            // title and a mode of "0" or "1". Both require the agent-tab consent.
            case R.id.tv_first:
                if (!hasReadPrivacyPolicy) {
                    MyToast.show("请先勾选《客户隐私信息保护条款》");
                    return;
                }
                ChangePasswordActivity.open(LoginActivity.this, "短信首次登录", "0");
                break;
            case R.id.tv_forget:
                if (!hasReadPrivacyPolicy) {
                    MyToast.show("请先勾选《客户隐私信息保护条款》");
                    return;
                }
                ChangePasswordActivity.open(LoginActivity.this, "忘记密码", "1");
                break;
            case R.id.tv_login:
                if (!hasReadPrivacyPolicy) {
                    MyToast.show("请先勾选《客户隐私信息保护条款》");
                    return;
                }
                login();
                break;
            // The staff tab's login button checks only the staff tab's own checkbox.
            case R.id.tv_login1:
                if (!hasReadPrivacyPolicy1) {
                    MyToast.show("请先勾选《客户隐私信息保护条款》");
                    return;
                }
                nqLogin();
                break;
            // Visitor login needs no consent. It forwards fromActivity, and its result comes back
            // to onActivityResult.
            case R.id.tv_visitor_login:
                Intent intent = new Intent(this, VisitorLoginActivity.class);
                intent.putExtra("fromActivity", fromActivity);
                startActivityForResult(intent, REQUEST_CODE_VISITOR_LOGIN);
                break;

            // Toggles the agent consent flag and the checkbox image together so they cannot
            // disagree; iv_agree1 does the same for the staff tab.
            case R.id.iv_agree:
                if (hasReadPrivacyPolicy) {
                    iv_agree.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_unchecked));
                    hasReadPrivacyPolicy = false;
                } else {
                    iv_agree.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_checked));
                    hasReadPrivacyPolicy = true;
                }
                break;

            case R.id.iv_agree1:
                if (hasReadPrivacyPolicy1) {
                    iv_agree1.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_unchecked));
                    hasReadPrivacyPolicy1 = false;
                } else {
                    iv_agree1.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_checked));
                    hasReadPrivacyPolicy1 = true;
                }
                break;

            // Both tabs' policy links open the same privacy page inside InsuranceStoreActivity.
            case R.id.tv_privacy_policy:
            case R.id.tv_privacy_policy1:
                Intent intent1 = new Intent(this, InsuranceStoreActivity.class);
                intent1.putExtra("pageType", 0);
                intent1.putExtra("title", "隐私政策");
                intent1.putExtra("url", ConfigUrl.BASE_URL + "apph5/insurancestore/#/privacyPolicy");
                startActivity(intent1);

                break;
            // Toggles the channel popup. Opening it hides the keyboard first so the list is not
            // covered. It drops below the picker, shifted 13dp right and 2dp down, flips the arrow
            // up and refreshes the adapter so the current selection is drawn.
            case R.id.rv_nq_channel:
                closeInputMethodAndClearFocus();
                if (mPopupWindow != null) {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    } else {
                        mPopupWindow.showAsDropDown(rv_nq_channel, DeviceUtils.dp2px(13.0F), DeviceUtils.dp2px(2.0F), Gravity.LEFT);
                        iv_nq_select.setImageResource(R.drawable.icon_pull_up);
                        mChannelAdapter.notifyDataSetChanged();
                    }
                }
                break;

        }
    }

    /**
     * Agent login. It stops if the activity is closing, because a late call from the keyboard
     * action would otherwise show a dialog on a dead window.
     */
    private void login() {
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }
        // The work number is trimmed but the password is not, so spaces the user typed in the
        // password are sent as part of it.
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            MyToast.show("请输入工号");
            return;
        }
        String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            MyToast.show("请输入密码");
            return;
        }
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        // Both values are encrypted with the same key and IV. A null or empty result is sent as an
        // empty string rather than null, and the device id goes along with request code 87001.
        String encName = AESCBCUtil.encrypt("REPLACE_WITH_KEY", "REPLACE_WITH_IV_", name);
        String encPwd = AESCBCUtil.encrypt("REPLACE_WITH_KEY", "REPLACE_WITH_IV_", password);

        encName = TextUtils.isEmpty(encName) ? "" : encName;
        encPwd = TextUtils.isEmpty(encPwd) ? "" : encPwd;
        mLoginPresenter.login(encName, encPwd, DeviceUtils.getDeviceId(this), 87001);
    }

    /**
     * Staff login. It checks in order the work number, password, channel, an entered code and a
     * matching code. The first failure shows a toast and stops before any request is sent.
     */
    private void nqLogin() {
        String name = mEtName1.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            MyToast.show("请输入工号");
            return;
        }
        String password = mEtPassword1.getText().toString();
        if (TextUtils.isEmpty(password)) {
            MyToast.show("请输入IAM密码");
            return;
        }
        String nqChannelName = tv_nq_channel.getText().toString();
        if (TextUtils.isEmpty(nqChannelName)) {
            MyToast.show("请选择渠道");
            return;
        }
        // Maps the chosen label to the server's channel code. The first and fifth list entries
        // both send "D", the second "R", the third "9" and the fourth "8". Any other text leaves
        // it empty, and the check below stops the login.
        String nqChannel = "";
        if ("个险渠道".equals(nqChannelName) || "客服条线".equals(nqChannelName)) {
            nqChannel = "D";
        } else if ("续期渠道".equals(nqChannelName)) {
            nqChannel = "R";
        } else if ("财富渠道".equals(nqChannelName)) {
            nqChannel = "9";
        } else if ("银保渠道".equals(nqChannelName)) {
            nqChannel = "8";
        }
        if (TextUtils.isEmpty(nqChannel)) {
            MyToast.show("请选择渠道");
            return;
        }

        String nqverifyCode = mEtValidation.getText().toString().trim();
        if (TextUtils.isEmpty(nqverifyCode)) {
            MyToast.show("请输入校验码");
            return;
        }
        // The match ignores case, so "aB3x" matches "AB3X". A wrong code fetches a new picture at
        // once, so the next attempt is checked against the new code.
        if (!mVerifyCode.getCodeStr().equalsIgnoreCase(nqverifyCode)) {
            getCodeStr();
            MyToast.show("校验码错误，请重新输入");
            return;
        }
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        String encName = AESCBCUtil.encrypt("REPLACE_WITH_KEY", "REPLACE_WITH_IV_", name);
        String encPwd = AESCBCUtil.encrypt("REPLACE_WITH_KEY", "REPLACE_WITH_IV_", password);
        encName = TextUtils.isEmpty(encName) ? "" : encName;
        encPwd = TextUtils.isEmpty(encPwd) ? "" : encPwd;
        // Sends the key of the picture that was on screen together with the typed code, so the
        // server can check the same pair that passed the check above.
        mLoginPresenter.nqlogin(encName, encPwd, nqChannel, DeviceUtils.getDeviceId(this),
                mCodeKey, nqverifyCode, 87002);
    }

    /**
     * Handles every response that reached the server. The switch runs on the request code given
     * when the call was made, and the result string is parsed into the bean for that request.
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        String workNo;
        String mobile;
        String realName;
        switch (requestCode) {
            case 87001:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // success=true with no data counts as a failed login and only shows a toast;
                // nothing is saved.
                LoginBean loginBean = (LoginBean) new LoginBean().toBean(result);
                LoginBean.DataBean dataBean = loginBean.data;
                if (loginBean.success) {
                    if (dataBean == null) {
                        MyToast.show("登录信息为空");
                        return;
                    }
                    // The session goes to MyApplication for later requests and to SPUtils so it
                    // survives a restart.
                    String workNum = "";
                    workNum = dataBean.session == null ? "" : dataBean.session;
                    MyApplication.session = workNum;
                    // The stored work number is the trimmed text from the field, not a value from
                    // the response. It is also kept as cacheAgentCode so initView can prefill it
                    // next time.
                    workNo = mEtName.getText().toString().trim();
                    MyApplication.agentCode = workNo;
                    SPUtils.saveBoolean("login", true);
                    SPUtils.saveString("agentCode", workNo);
                    SPUtils.saveString("agentJob", dataBean.agentJob);
                    SPUtils.saveString("cacheAgentCode", workNo);

                    SPUtils.saveString("session", dataBean.session);
                    SPUtils.saveString("expireTS", dataBean.expireTS + "");
                    SPUtils.saveString("refreshToken", dataBean.refreshToken);

                    SPUtils.saveString("mobile", dataBean.mobile);
                    SPUtils.saveString("name", dataBean.name);
                    SPUtils.saveString("avatar", dataBean.avatar);

                    // Only the agent login stores moduleList; the staff branch below skips it and
                    // instead stores the chosen channel.
                    SPUtils.saveString("moduleList", dataBean.modellist.toString());
                    SPUtils.saveString("saleChannel", dataBean.saleChannel);
                    SPUtils.saveString("cacheSaleChannel", dataBean.saleChannel);
                    SPUtils.saveString("orgCode", dataBean.organCode);
                    SPUtils.saveString("orgName", dataBean.company);
                    SPUtils.saveString("departName", dataBean.channelName == null ? "" : dataBean.channelName);
                    SPUtils.saveString("gradeName", dataBean.gradeName == null ? "" : dataBean.gradeName);
                    SPUtils.saveString("isCXChannel", TextUtils.isEmpty(dataBean.isCX) ? "N" : dataBean.isCX);
                    SPUtils.saveString("wxqrCode", TextUtils.isEmpty(dataBean.qrCode) ? "" : dataBean.qrCode);

                    // These static flags and cleared caches make the home, me, e-school and bottom
                    // web screens reload with the new user's data rather than show the previous
                    // session.
                    MeFragment.mNeedRefreshBindWx = true;
                    HomeFragment.needRefreshHome = true;
                    MainActivity.mHomeDataBean = null;
                    MainActivity.mIconDataBean = null;

                    BottomWebViewFragment.mNeedReload = true;
                    ESchoolFragment.mExtNeedRefresh = true;

                    MeFragment.needRefreshMe = true;

                    MainActivity.mMeCenterShowBean = null;

                    // The work number is passed to CWSDK.setUserInfo only when it is non-empty.
                    if (!TextUtils.isEmpty(workNo)) {
                        CWSDK.setUserInfo(workNo, null);
                    }
                    realName = dataBean.name == null ? "" : dataBean.name;
                    mobile = dataBean.mobile == null ? "" : dataBean.mobile;
                    MyLogger.i("代理人信息", workNo + ", " + realName + ", " + mobile);
                    MyToast.show("登录成功");
                    // 101 goes back to a MeFragment caller and 102 to an eLearning caller; an
                    // AdverActivity caller just finishes. Any other caller gets MainActivity
                    // started on top, and this screen is not finished.
                    if ("MeFragment".equals(fromActivity)) {
                        setResult(101);
                        finish();
                    } else if ("eLearning".equals(fromActivity)) {
                        setResult(102);
                        finish();
                    } else if ("AdverActivity".equals(fromActivity)) {
                        finish();
                    } else {
                        //登录成功 跳到主页
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // toastException gets the server's code and message. A "passwordExpired" code
                    // also builds the expired-password prompt, whose right button opens the
                    // change-password page.
                    String message = loginBean.message;
                    String code = loginBean.code;
                    toastException(code, message);
                    if (!TextUtils.isEmpty(code) && "passwordExpired".equals(code)) {
                        showPwdExpired90Dlg(this);
                    }
                }
                break;

            case 87002:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                LoginBean nqLoginBean = (LoginBean) new LoginBean().toBean(result);
                LoginBean.DataBean nqDataBean = nqLoginBean.data;
                // Unlike the agent branch, missing data here falls into the else branch, so it
                // also refreshes the picture code.
                if (nqLoginBean.success && nqDataBean != null) {
                    String workNum = "";
                    workNum = nqDataBean.session == null ? "" : nqDataBean.session;
                    MyApplication.session = workNum;
                    workNo = mEtName1.getText().toString().trim();
                    MyApplication.agentCode = workNo;
                    SPUtils.saveBoolean("login", true);
                    SPUtils.saveString("agentCode", workNo);
                    SPUtils.saveString("agentJob", nqDataBean.agentJob);
                    SPUtils.saveString("cacheAgentCode", workNo);

                    SPUtils.saveString("session", nqDataBean.session);
                    SPUtils.saveString("expireTS", nqDataBean.expireTS + "");
                    SPUtils.saveString("refreshToken", nqDataBean.refreshToken);

                    SPUtils.saveString("mobile", nqDataBean.mobile);
                    SPUtils.saveString("name", nqDataBean.name);
                    SPUtils.saveString("avatar", nqDataBean.avatar);

                    SPUtils.saveString("saleChannel", nqDataBean.saleChannel);
                    SPUtils.saveString("cacheSaleChannel", nqDataBean.saleChannel);
                    SPUtils.saveString("orgCode", nqDataBean.organCode);
                    SPUtils.saveString("orgName", nqDataBean.company);
                    SPUtils.saveString("departName", nqDataBean.channelName == null ? "" : nqDataBean.channelName);
                    SPUtils.saveString("gradeName", nqDataBean.gradeName == null ? "" : nqDataBean.gradeName);
                    SPUtils.saveString("isCXChannel", TextUtils.isEmpty(nqDataBean.isCX) ? "N" : nqDataBean.isCX);
                    SPUtils.saveString("wxqrCode", TextUtils.isEmpty(nqDataBean.qrCode) ? "" : nqDataBean.qrCode);


                    // Saves the channel code again from the label still shown in the picker.
                    // nqChannelName is written only for the first and fifth entries, which share
                    // code "D" and could not be told apart by the code alone.
                    String nqChannelName = tv_nq_channel.getText().toString();
                    String nqChannel = "";
                    if (!TextUtils.isEmpty(nqChannelName)) {
                        if ("个险渠道".equals(nqChannelName) || "客服条线".equals(nqChannelName)) {
                            nqChannel = "D";
                            if ("个险渠道".equals(nqChannelName)) {
                                SPUtils.saveString("nqChannelName", "个险渠道");
                            } else if ("客服条线".equals(nqChannelName)) {
                                SPUtils.saveString("nqChannelName", "客服条线");
                            }
                        } else if ("续期渠道".equals(nqChannelName)) {
                            nqChannel = "R";
                        } else if ("财富渠道".equals(nqChannelName)) {
                            nqChannel = "9";
                        } else if ("银保渠道".equals(nqChannelName)) {
                            nqChannel = "8";
                        }
                    }
                    if (!TextUtils.isEmpty(nqChannel)) {
                        SPUtils.saveString("nqChannel", nqChannel);
                    }

                    MeFragment.mNeedRefreshBindWx = true;
                    HomeFragment.needRefreshHome = true;
                    MainActivity.mHomeDataBean = null;
                    MainActivity.mIconDataBean = null;

                    BottomWebViewFragment.mNeedReload = true;
                    ESchoolFragment.mExtNeedRefresh = true;
                    MeFragment.needRefreshMe = true;

                    MainActivity.mMeCenterShowBean = null;
                    if (!TextUtils.isEmpty(workNo)) {
                        CWSDK.setUserInfo(workNo, null);
                    }

                    realName = nqDataBean.name == null ? "" : nqDataBean.name;
                    mobile = nqDataBean.mobile == null ? "" : nqDataBean.mobile;
                    MyLogger.i("内勤人员信息", workNo + ", " + realName + ", " + mobile);
                    MyToast.show("登录成功");
                    if ("MeFragment".equals(fromActivity)) {
                        setResult(101);
                        finish();
                    } else if ("eLearning".equals(fromActivity)) {
                        setResult(102);
                        finish();
                    } else if ("AdverActivity".equals(fromActivity)) {
                        finish();
                    } else {
                        //登录成功 跳到主页
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // A failed staff login fetches a new picture code and key. toastException is
                    // passed an empty code, so no server code reaches it from this tab.
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    getCodeStr();
                    String message = nqLoginBean.message;
                    String code = nqLoginBean.code;
                    toastException("", message);
                }
                break;

            // The daily stats response is only logged.
            case 87003:
                MyLogger.i("===", "===登录页面统计代理人拿到返回值");
                break;

            // A missing or failed code response, or one with empty data, clears the code view and
            // shows a toast. Otherwise the view shows the new code, which nqLogin then compares
            // against.
            case 87004:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                DataStringBean dataStringBean = (DataStringBean) new DataStringBean().toBean(result);
                if (dataStringBean == null || !dataStringBean.isSuccess() || TextUtils.isEmpty(dataStringBean.getData())) {
                    MyToast.show("图片验证码获取失败");
                    if (mVerifyCode != null) {
                        mVerifyCode.updateCodeAndUI("");
                    }
                } else {
                    String codeStr = dataStringBean.getData();
                    if (mVerifyCode != null) {
                        mVerifyCode.updateCodeAndUI(codeStr);
                    }
                }
                break;
        }
    }

    /**
     * Called when a request never got a server response. Both login codes close the loading dialog
     * and show the network error text. A failed picture fetch also clears the code view; 87003
     * failures are ignored.
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable error) throws Exception {
        super.onRequestDataFaild(requestCode, error);
        switch (requestCode) {
            case 87001:
            case 87002:
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                break;

            case 87004:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                if (mVerifyCode != null) {
                    mVerifyCode.updateCodeAndUI("");
                }
                break;
        }
    }

    /**
     * Wipes both password fields whenever the screen goes to the background, so returning from
     * another page, even the change-password page, means typing the password again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mEtPassword != null) {
            mEtPassword.setText("");
        }
        if (mEtPassword1 != null) {
            mEtPassword1.setText("");
        }
    }

    /**
     * Dismisses and drops the loading dialog so no dialog outlives the window it was shown on.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // results passed back from the visitor login page
        if (requestCode == REQUEST_CODE_VISITOR_LOGIN && resultCode == REQUEST_CODE_VISITOR_LOGIN) {
            // Result 105 from the visitor page is passed up unchanged and this screen finishes.
            // 106 is passed up as 102, the same code as a login from eLearning. 107 just finishes,
            // and any other result keeps this screen open.
            setResult(REQUEST_CODE_VISITOR_LOGIN);
            finish();
        } else if (requestCode == REQUEST_CODE_VISITOR_LOGIN && resultCode == 106) {
            setResult(102);
            finish();
        } else if (requestCode == REQUEST_CODE_VISITOR_LOGIN && resultCode == 107) {
            finish();
        }
    }

    /**
     * 密码过期
     */
    private void showPwdExpired90Dlg(final Activity activity) {
        // Builds a non-cancelable-by-outside-touch prompt. Its right button opens
        // ChangePasswordActivity in mode "1" and its left button does nothing; neither button
        // dismisses the dialog in the shown listener.
        MyAlertDialog dialog = new MyAlertDialog(activity);
        dialog.setRightText("去修改").setLeftText("取消").setContentText("您的密码已过期，请及时修改").setCanceledOnTouchOut(false)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickRight(Dialog dialog, Object data) {
                        ChangePasswordActivity.open(activity, "修改密码", "1");
                    }

                    @Override
                    public void clickLeft(Dialog dialog, Object data) {
                    }
                });

    }

    /**
     * Slides the highlight from one tab to another and recolors the labels: the old tab grey, the
     * new one red. It returns at once while a slide is running, and sets moving until the
     * animation ends.
     */
    private void moveX(View view, int preIndex, int currentIndex) {
        if (moving) {
            return;
        }
        moving = true;
        // The index is recorded at the start, so a tap during the 200ms slide already sees the new
        // tab as current.
        mCurrengTabIndex = currentIndex;
        TextView preView = (TextView) (mLlSwitch.getChildAt(preIndex));
        TextView currentView = (TextView) (mLlSwitch.getChildAt(currentIndex));
        preView.setTextColor(Color.parseColor("#FF666666"));
        currentView.setTextColor(Color.parseColor("#FFEC1C00"));

        // The distance is the tab-index difference times one label's width, added to the current
        // offset, so labels must be equally wide. With 180px labels, 0 to 1 moves +180px and 1
        // back to 0 moves -180px, returning the bar to its start.
        int tranDistance_X = (currentIndex - preIndex) * currentView.getWidth();

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX() + tranDistance_X);
        animator.setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Releasing the lock here re-enables tab clicks; a cancelled animation never
                // clears it.
                moving = false;
                //mTabSelectBg滑动完成
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Keeps a per-day list of agent codes seen on this device and reports the current one. The
     * date is stored as yyyy-MM-dd and codes as a comma-separated string.
     */
    private void stutsAgentCode() {
        String preDate = SPUtils.getString("app_stats_date", "");
        mNowDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        mCurAgentCode = SPUtils.getString("agentCode", "");
        if (TextUtils.isEmpty(mCurAgentCode)) {
            mCurAgentCode = "";
        }

        // On the same day, the current code is stored if the list is empty or appended if it is
        // not already there: list "A1" plus current "B2" becomes "A1,B2". An empty current code
        // changes nothing.
        if (!TextUtils.isEmpty(preDate) && mNowDate.equals(preDate)) {
            //记录里有今天日期，则再判断是不是“存储的代理人”信息里有当前的代理人
            String preAgentCode = SPUtils.getString("app_stats_agentcode", "");
            if (!TextUtils.isEmpty(mCurAgentCode)) {
                if (TextUtils.isEmpty(preAgentCode)) {
                    preAgentCode = mCurAgentCode;
                    SPUtils.saveString("app_stats_agentcode", preAgentCode);
                } else if (!preAgentCode.contains(mCurAgentCode)) {
                    preAgentCode = preAgentCode + "," + mCurAgentCode;
                    SPUtils.saveString("app_stats_agentcode", preAgentCode);
                }
            }
        } else {
            //如果是新的一天，则删除原有记录，然后进行统计
            SPUtils.remove("app_stats_date");
            // On a new day or first run, the stored date, device and agent-code keys are cleared,
            // then today's date and the current code, possibly empty, start the new list.
            SPUtils.remove("app_stats_device");
            SPUtils.remove("app_stats_agentcode");
            SPUtils.saveString("app_stats_date", mNowDate);
            SPUtils.saveString("app_stats_agentcode", mCurAgentCode);
        }
        // The stats call goes out only when an agent code is stored; its reply arrives as request
        // 87003.
        if (!TextUtils.isEmpty(mCurAgentCode)) {
            CommonPresenter commonPresenter = new CommonPresenter(this);
            commonPresenter.statsHomeActive("0", mCurAgentCode, "0", 87003);
        }
    }
}
