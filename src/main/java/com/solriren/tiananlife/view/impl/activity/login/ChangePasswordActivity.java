/*
 * Runs a multi-step account flow on a non-swipeable pager: identify the account, verify an SMS
 * code, set a new password and, for type "10", link a service agent. Each page passes its input to
 * nextPage, which encrypts the account code with AES-CBC and sends a LoginPresenter request tagged
 * with a request code from 87001 to 87006. onRequestDataSuccess and onRequestDataFaild switch on
 * that tag to move the pager, show errors or finish. The shared fields position, mCurrentFragment,
 * agentCode and smsCode must stay in step with the pager, since both forward and back navigation
 * read them. The SMS code request is sent from an arithmetic image-captcha dialog whose image URL
 * carries the encrypted account code, and type "2" ends in account logoff instead of a password
 * reset.
 */
package com.solriren.tiananlife.view.impl.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.BooleanBean;
import com.solriren.tiananlife.modle.GetPhoneBean;
import com.solriren.tiananlife.presenter.LoginPresenter;
import com.solriren.tiananlife.utils.AESCBCUtil;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.BaseFragmentPagerAdapter;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.impl.fragment.login.ChangePassword1_JobNumFragment;
import com.solriren.tiananlife.view.impl.fragment.login.ChangePassword2_VerificationFragment;
import com.solriren.tiananlife.view.impl.fragment.login.ChangePassword3_NewPwdFragment;
import com.solriren.tiananlife.view.impl.fragment.login.ChangePwd4_RelateAgentFragment;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.MyViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorrito.loadingdialog.LoadingDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChangePasswordActivity extends BaseActivity{

    /**
     * Key and IV shared by every AESCBCUtil.encrypt call in this class, which always passes them
     * in the order IV, key, plaintext.
     */
    private static final String APP_KEY = "YOUR_AES_KEY";
    private static final String IV = "YOUR_AES_IV";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mVBack;
    @BindView(R.id.vp_myviewpage)
    MyViewPager mVpMyviewpage;
    /**
     * Pages in pager order, so an index here equals position and the pager item. A fourth page
     * exists only when type is "10", so index 3 is valid only for that type.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Holds only the most recently parsed response; each success callback overwrites it before
     * reading it.
     */
    private BooleanBean boobleBean;
    /**
     * Trimmed input from page 0, which is an account code for types "0", "1" and "2" and a phone
     * number for "10" and "11". Later steps and the captcha image reuse it.
     */
    public String agentCode;//代理人号
    public String smsCode;//验证码
    /**
     * Read from the Intent "type" extra and may be null; nextPage then stops at page 0 without
     * sending anything.
     */
    private String type;//2-注销  10-更换代理人 11-修改手机号
    /**
     * After every page change this is set to mFragments.get(position), and position matches the
     * pager's current item; back navigation depends on both staying aligned.
     */
    private BaseFragment mCurrentFragment;
    private int position;
    private LoadingDialog mLoadingDialog;
    private LoginPresenter mLoginPresenter;

    //图形验证码
    private MyAlertDialog mImgCodeDlg;
    private EditText et_dlg_code;
    private ImageView iv_img_verify_code;
    private TextView tv_dlg_failed;

    //--发送--//
    //是否是点击发送或重写获取验证码发送
    private boolean mClickAndSend = false;
    /**
     * Time of the last accepted OK click in the captcha dialog. It is reset to 0 here so the first
     * click always clears the 1000 ms gate.
     */
    private long mLastSendClick = 0;

    /**
     * type must be read before initViewPager, because the page arguments and the page count depend
     * on it. The presenter and the loading dialog are also created here, before any page can call
     * nextPage.
     */
    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        mLoadingDialog = new LoadingDialog(this);
        showSuccessful();
        mLoginPresenter = new LoginPresenter(this);
        mLastSendClick = 0;
        initViewPager();
        initImgCodeDlg();
    }

    /**
     * Builds the pages for the current type. For example, type "10" gives four pages and type "2"
     * gives three. The same Bundle object is handed to page 0 and, when type is non-null, to page
     * 2.
     */
    private void initViewPager() {
        ChangePassword1_JobNumFragment fragment1 = new ChangePassword1_JobNumFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment1.setArguments(bundle);
        mFragments.add(fragment1);
        mFragments.add(new ChangePassword2_VerificationFragment());
        ChangePassword3_NewPwdFragment pwd3Fragment = new ChangePassword3_NewPwdFragment();
        // When type is null, page 2 gets no arguments, while page 0 still gets a bundle holding a
        // null type.
        if (type != null){
            pwd3Fragment.setArguments(bundle);
        }
        mFragments.add(pwd3Fragment);
        // Only the change-agent flow gets the extra agent-linking page, which is reached from the
        // 87003 success branch.
        if (type != null && "10".equals(type)){
            ChangePwd4_RelateAgentFragment pwd4Fragment = new ChangePwd4_RelateAgentFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("type", type);
            pwd4Fragment.setArguments(bundle1);
            mFragments.add(pwd4Fragment);
        }
        mCurrentFragment = mFragments.get(0);
        position = 0;
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mVpMyviewpage.setAdapter(adapter);
        // 设置ViewPager已禁止滑动
        mVpMyviewpage.setNoScroll(true);
        // 设置切换时是否有动画
        mVpMyviewpage.setSmoothScroll(false);
    }

    /**
     * Reports VIEWSTATE_LOAD to the base class, which goes with the showLoading and showSuccessful
     * calls used around requests.
     */
    @Override
    public int getUseState(){
        return VIEWSTATE_LOAD;
    }

    @Override
    public void initData(){
        super.initData();
        String title = getIntent().getStringExtra("title");
        mTvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    /**
     * Starts the flow without expecting a result.
     */
    public static void open(Context context, String title, String type){
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    /**
     * Starts the flow for a result with request code 20. A successful reset for types other than
     * "10" sets result code 20 before finishing.
     */
    public static void open(Fragment fragment, String title, String type){
        Intent intent = new Intent(fragment.getContext(), ChangePasswordActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, 20);
    }

    @Override
    public int getLayoutId(){
        return R.layout.activity_change_password;
    }

    /**
     * True once an SMS code has been sent successfully from the captcha dialog; exposed so pages
     * can tell a user-triggered send apart.
     */
    public boolean getClickAndSend() {
        return mClickAndSend;
    }

    public void setClickAndSend(boolean clickAndSend) {
        mClickAndSend = clickAndSend;
    }

    /**
     * Any touch the activity itself receives hides the keyboard first, then falls through to
     * normal handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) { // 点击空白处 隐藏键盘
        closeInputMethodAndClearFocus();
        return super.onTouchEvent(event);
    }

    /**
     * Moves back one page. Leaving pages 1 and 2 resets the page being left. Leaving page 3 resets
     * page 2, the page returned to, and restores the title that the 87003 branch replaced. On page
     * 0 or any unknown position the activity finishes.
     */
    @OnClick({R.id.iv_back, R.id.tv_back})
    public void onViewClicked(){
        switch (position) {
            case 0:
                finish();
                break;
            case 1:
                mVpMyviewpage.setCurrentItem(0);
                mCurrentFragment.resetData();
                mCurrentFragment = mFragments.get(0);
                position = 0;
                break;
            case 2:
                position = 1;
                mVpMyviewpage.setCurrentItem(1);
                mCurrentFragment.resetData();
                mCurrentFragment = mFragments.get(1);
                break;
            case 3:
                mVpMyviewpage.setCurrentItem(2);
                position = 2;
                mCurrentFragment = mFragments.get(2);
                mCurrentFragment.resetData();
                String title = getIntent().getStringExtra("title");
                mTvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Dispatches on position, so the meaning of code depends on the page that called it: account
     * or phone on page 0, SMS code on 1, new password on 2 and agent code on 3. Steps 0 and 1 use
     * showLoading, which the 87001 and 87002 callbacks clear with showSuccessful. Steps 2 and 3
     * use mLoadingDialog, which 87003 and 87005 dismiss.
     */
    public void nextPage(String code) {
        switch (position) {
            case 0:
                agentCode = code.trim();
                // With no type there is no flow to run, so nothing is sent and no loading
                // indicator is shown.
                if (TextUtils.isEmpty(type)) return;
                String agentCodeEncode;
                //2-注销  10-更换代理人  11-修改手机号
                if ("0".equals(type) || "1".equals(type) || "2".equals(type)) {
                    agentCodeEncode = AESCBCUtil.encrypt(IV, APP_KEY, agentCode);
                    if (TextUtils.isEmpty(agentCodeEncode)){
                        agentCodeEncode = "";
                    }
                    showLoading();
                    // The logoff type checks the account with the value "1" rather than its own
                    // type string; types "0" and "1" pass themselves.
                    if ("2".equals(type)){//注销
                        mLoginPresenter.checkAgentCode(agentCodeEncode, 87001, "1");
                    }else {
                        mLoginPresenter.checkAgentCode(agentCodeEncode, 87001, type);
                    }
                }else if ("10".equals(type)){//更改代理人
                    if(checkPhone(agentCode)){
                        showLoading();
                        mLoginPresenter.checkVisitorAccount(agentCode, 87001, "0");
                    }
                }else if ("11".equals(type)){//修改手机号
                    if(checkPhone(agentCode)){
                        showLoading();
                        mLoginPresenter.checkVisitorAccount(agentCode, 87001, "1");
                    }
                }
                break;
            case 1:
                // Kept for page 2, which sends the same SMS code again with the new password. Both
                // calls here pass an empty new-password argument.
                smsCode = code;
                agentCodeEncode = AESCBCUtil.encrypt(IV, APP_KEY, agentCode);
                if (TextUtils.isEmpty(agentCodeEncode)){
                    agentCodeEncode = "";
                }
                showLoading();
                if ("2".equals(type)){
                    mLoginPresenter.resetPsw("logoff", agentCodeEncode, smsCode, "", 87002);
                }else {
                    mLoginPresenter.resetPsw(agentCodeEncode, smsCode, "", 87002);
                }
                break;
            // code is the new password. The second argument slot carries the encrypted agentCode
            // from page 0 and smsCode from page 1, so pages 0 and 1 must have completed first.
            case 2:
                mLoadingDialog.show();
                String newPassEncode = AESCBCUtil.encrypt(IV, APP_KEY, code);
                String oldPassEncode = AESCBCUtil.encrypt(IV, APP_KEY, agentCode);
                if (TextUtils.isEmpty(newPassEncode)){
                    newPassEncode = "";
                }
                if (TextUtils.isEmpty(oldPassEncode)){
                    oldPassEncode = "";
                }
                mLoginPresenter.resetPsw(oldPassEncode,  smsCode, newPassEncode, 87003);
                break;
            case 3:
                // agentCode here is the phone entered on page 0 and is sent unencrypted. Empty
                // input sends nothing and shows no feedback.
                if (agentCode == null || TextUtils.isEmpty(code))return;
                mLoadingDialog.show();
                mLoginPresenter.relateAgentCode(agentCode, code, 87005);

                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Checks in order, empty, then all digits, then exactly 11 characters, and toasts only the
     * first failure. For example, "138-0013-8000" fails the digit check, and "1380013800" passes
     * that check but fails on length 10.
     */
    private boolean checkPhone(String phone){
        if(TextUtils.isEmpty(phone)){
            MyToast.show("请输入手机号");
            return false;
        }

        boolean isNumber = true;
        for (int i = 0; i < phone.length(); i++) {
            if (!Character.isDigit(phone.charAt(i))) {
                isNumber = false;
                break;
            }
        }

        if(!isNumber){
            MyToast.show("手机号不能含有非数字");
            return false;
        }
        if(phone.length() != 11){
            MyToast.show("请输入11位手机号");
            return false;
        }
        return true;
    }

    /**
     * The system back key uses the same one-page-back logic, so back on page 0 finishes, and super
     * is never called.
     */
    @Override
    public void onBackPressed(){
        onViewClicked();
    }

    /**
     * Does nothing if the dialog was never built or is already open. The image view is set only by
     * initImgCodeDlg, so the null check also confirms the dialog views exist. Each opening clears
     * the old input and error and loads a fresh captcha image.
     */
    public void showImageCodeDialog() {
        //显示对话框//
        if (mImgCodeDlg != null) {
            if (!mImgCodeDlg.isShowing()) {
                if (iv_img_verify_code != null) {
                    et_dlg_code.setText("");
                    tv_dlg_failed.setText("");
                    tv_dlg_failed.setVisibility(View.VISIBLE);
                    updateImg(ChangePasswordActivity.this, iv_img_verify_code);
                    mImgCodeDlg.show();
                }
            }
        }
    }
    /**
     * Called once from initView. The dialog has no title or buttons and ignores outside touches,
     * so it closes only through the close icon or a successful send. Its width is 80% of the
     * screen, for example 864 px on a 1080 px screen.
     */
    public void initImgCodeDlg() {
        mImgCodeDlg = new MyAlertDialog(ChangePasswordActivity.this);
        mImgCodeDlg
                .setTitleText("-")
                .setTitleVisible(View.GONE)
                .setAllButtonVisible(View.GONE)
                .setCanceledOnTouchOut(false).initWidth(
                (int) (UIUtils.getScreenWidth() * 0.8)).initDialogBackgroundColor(Color.TRANSPARENT);

        View view = LayoutInflater.from(ChangePasswordActivity.this).inflate(R.layout.dialog_image_verify_code, null, false);
        ImageView iv_dlg_close = (ImageView) view.findViewById(R.id.iv_dlg_close);
        et_dlg_code = (EditText) view.findViewById(R.id.et_dlg_code);
        iv_img_verify_code = (ImageView) view.findViewById(R.id.iv_img_verify_code);
        tv_dlg_failed = (TextView) view.findViewById(R.id.tv_dlg_failed);
        TextView tv_dlg_ok = (TextView) view.findViewById(R.id.tv_dlg_ok);

        iv_dlg_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImgCodeDlg.dismiss();
            }
        });

        et_dlg_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Tapping the captcha image loads a new one and clears the answer and error text, because
        // an answer to the old image would no longer match.
        iv_img_verify_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof ImageView) {
                    if (et_dlg_code != null) {
                        et_dlg_code.setText("");
                    }
                    tv_dlg_failed.setText("");
                    updateImg(ChangePasswordActivity.this, (ImageView) v);
                }
            }
        });

        // Clicks within 1000 ms of the last accepted click are ignored. For example, with the last
        // click at 5000 ms, a click at 5800 ms is dropped without updating the time, and one at
        // 6001 ms passes. The time is recorded before the empty-input check, so a quick retry
        // after an empty submit is also dropped.
        tv_dlg_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long mCurrClickTime = System.currentTimeMillis();
                long mClickTimeDiffer = mCurrClickTime - mLastSendClick;

                if (mClickTimeDiffer <= 1000) {
                    return;
                } else {
                    mLastSendClick = mCurrClickTime;
                }
                String imgCode = et_dlg_code.getText().toString().trim();
                if (TextUtils.isEmpty(imgCode)) {
                    tv_dlg_failed.setText("请输入计算结果");
                    return;
                }
                // The server checks the captcha answer against the same encrypted account code
                // that the image URL carried, and replies under 87004.
                String agentCodeEncode = AESCBCUtil.encrypt(IV, APP_KEY, agentCode);
                if (TextUtils.isEmpty(agentCodeEncode)){
                    agentCodeEncode = "";
                }
                // Shows the loading dialog only when it is not already showing.
                if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
                if (mLoginPresenter != null) {
                    mLoginPresenter.getSmsCodeNew(agentCodeEncode, imgCode, 87004);
                }
            }
        });

        mImgCodeDlg.removeAndSetContentView(view);
    }
    /**
     * Builds the captcha image URL from the encrypted account code. The code is URL-encoded so it
     * stays a single query value. On an encoding failure the parameter is left empty.
     */
    private void updateImg(Activity context, ImageView ivImageCode) {
        String agentCodeEncode = AESCBCUtil.encrypt(IV, APP_KEY, agentCode);
        if (TextUtils.isEmpty(agentCodeEncode)){
            agentCodeEncode = "";
        }
        String agentCodeEncodeUrl = "";
        try {
            agentCodeEncodeUrl = URLEncoder.encode(agentCodeEncode, StandardCharsets.UTF_8.toString());
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        // The current time and a random suffix make every URL different, so Glide fetches a new
        // image instead of reusing a cached one for the same URL.
        String Url = ConfigUrl.BASE_URL + "common/arithmeticCode?arithmeticCode=" + agentCodeEncodeUrl + "&time=" + System.currentTimeMillis() + FileUtils.getRandomStr();
        Glide.with(context).load(Url).apply(
                new RequestOptions()
                        .transform(new RoundedCorners(DeviceUtils.dp2px(1)))//圆角角度
                        .error(R.drawable.image_nonet)//异常时候显示的图片
                        .placeholder(R.drawable.image_nonet)//加载成功前显示的图片
        ).into(ivImageCode);
    }

    /**
     * Routes each response by the request code given to the presenter. Each branch closes the same
     * loading indicator that the sending step opened.
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        switch (requestCode) {
            case 87001:
                showSuccessful();
                boobleBean = (BooleanBean)new BooleanBean().toBean(result);
                if (boobleBean.success) {
                    // A stored sale channel of "N" keeps the user on page 0 with a message, even
                    // after the account check succeeds. Any other value, including the empty
                    // default, moves on to SMS verification.
                    String saleChannel = SPUtils.getString("saleChannel", "");
                    if ("N".equals(saleChannel)){
                        MyToast.show("请到IAM平台重置密码");
                    }else {
                        mCurrentFragment = mFragments.get(1);
                        mVpMyviewpage.setCurrentItem(1);
                        position = 1;
                    }
                } else {
                    toastException(boobleBean.code);
                }
                break;
            case 87002:
                showSuccessful();
                boobleBean = (BooleanBean)new BooleanBean().toBean(result);
                if (boobleBean.success) {
                    // For logoff, a verified SMS code leads to a confirmation dialog rather than
                    // the password page. Only the right button sends the logoff request, which is
                    // answered under 87006.
                    if ("2".equals(type)){
                        new MyAlertDialog(ChangePasswordActivity.this).setCanceledOnTouchOut(false)
                                .setLeftText("取消").setRightText("确认").setContentText("是否确认注销账号？").
                                setCustomDialogListener(new MyDialogClickListener() {
                                    @Override
                                    public void clickLeft(Dialog dialog, Object object) {

                                    }
                                    @Override
                                    public void clickRight(Dialog dialog, Object object) {
                                        mLoadingDialog.show();
                                        mLoginPresenter.logoff(87006);
                                    }
                                });
                    }else {
                        position = 2;
                        mCurrentFragment = mFragments.get(2);
                        mVpMyviewpage.setCurrentItem(2);
                    }

                } else {
                    toastException(boobleBean.code);
                }
                break;
            case 87003://重置密码
                mLoadingDialog.dismiss();
                boobleBean = (BooleanBean)new BooleanBean().toBean(result);
                if (boobleBean.success) {
                    // Only the change-agent flow goes on to page 3 and retitles the screen. Other
                    // types report result code 20 to a caller that used the Fragment open variant
                    // and then finish.
                    if ("10".equals(type)){
                        mVpMyviewpage.setCurrentItem(3);
                        mCurrentFragment = mFragments.get(3);
                        position = 3;
                        mTvTitle.setText("服务代理人");
                    }else {
                        setResult(20);
                        finish();
                    }
                } else {
                    toastException(boobleBean.code, boobleBean.message);
                }
                break;
            // A null parsed bean only shows a generic failure toast. On success, the countdown,
            // the send flag and the stored send time are updated only when the verification page
            // is current, and a result that arrives after the activity is finishing is dropped.
            case 87004:{//获取验证码
                if(mLoadingDialog != null && mLoadingDialog.isShowing()){
                    mLoadingDialog.dismiss();
                }
                GetPhoneBean phoneBean = (GetPhoneBean)(new GetPhoneBean().toBean(result));
                if(phoneBean != null){
                    if(phoneBean.isSuccess()){
                        if (this.isFinishing() || this.isDestroyed()) {
                            return;
                        }
                        if(mCurrentFragment != null){
                            String data = phoneBean.getData();
                            if(mCurrentFragment instanceof ChangePassword2_VerificationFragment){
                                ((ChangePassword2_VerificationFragment) mCurrentFragment).startTimeCount();
                                mClickAndSend = true;
                                // The send time is saved in milliseconds under "pwSendCodeTime" so
                                // the time of the last send is kept in preferences.
                                SPUtils.saveString("pwSendCodeTime", "" + new Date().getTime());
                                ((ChangePassword2_VerificationFragment) mCurrentFragment).updateSendCode(TextUtils.isEmpty(data) ? "" : data);
                            }
                            if (mImgCodeDlg != null && mImgCodeDlg.isShowing()) {
                                tv_dlg_failed.setText("");
                                mImgCodeDlg.dismiss();
                            }
                        }
                    }else{
                        String code = phoneBean.getCode();
                        String message = phoneBean.getMessage();
                        // A wrong captcha answer is shown inside the dialog with a new image and
                        // no toast. The return skips the generic handling below.
                        if ("arithmeticCodeError".equals(code)) {
                            if (mImgCodeDlg != null && mImgCodeDlg.isShowing()) {
                                tv_dlg_failed.setText(TextUtils.isEmpty(message) ? "验证码失效或验证码错误" : message);

                                if (et_dlg_code != null) {
                                    et_dlg_code.setText("");
                                }
                                updateImg(ChangePasswordActivity.this, iv_img_verify_code);
                            }
                            return;
                        }

                        // Other failures also reset the dialog. A toast follows only when a code
                        // is present: "InvalidParam" shows the server message or a default, and
                        // any other code goes through toastException.
                        if (mImgCodeDlg != null && mImgCodeDlg.isShowing()) {
                            tv_dlg_failed.setText("验证码失效或验证码错误");
                            if (et_dlg_code != null) {
                                et_dlg_code.setText("");
                            }
                            updateImg(ChangePasswordActivity.this, iv_img_verify_code);
                        }

                        if (!TextUtils.isEmpty(code)){
                            if("InvalidParam".equals(code)){
                                MyToast.show(TextUtils.isEmpty(message) ? "参数无效" : message);
                            }else{
                                toastException(code);
                            }
                        }
                    }
                }else{
                    MyToast.show("验证码获取失败");
                }
            }
            break;
            case 87005:{
                mLoadingDialog.dismiss();
                boobleBean = (BooleanBean)new BooleanBean().toBean(result);
                if (boobleBean.success) {
                    MyToast.show("关联代理人成功");
                    finish();
                } else {
                    // A server message is preferred over the error code. With neither present,
                    // nothing is shown.
                    if(!TextUtils.isEmpty(boobleBean.message)){
                        MyToast.show(boobleBean.message);
                    }else if (boobleBean.code != null){
                        toastException(boobleBean.code);
                    }
                }
                break;
            }
            // On logoff success, MainActivity.handleLogout runs before MainActivity is started. A
            // null bean falls through silently, and this activity is not finished in either
            // branch.
            case 87006:{
                mLoadingDialog.dismiss();
                BooleanBean logoffBean = (BooleanBean)new BooleanBean().toBean(result);
                if(logoffBean != null){
                    if (logoffBean.success) {
                        MyToast.showLong("注销成功");
                        MainActivity.handleLogout();
                        Intent intent = new Intent(ChangePasswordActivity.this, MainActivity.class);
                        startActivity(intent);
                    } else {
                        toastException(logoffBean.code);
                        return;
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Network failures close the loading indicator that the request's step opened and show a
     * generic network error.
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable ex) throws Exception {
        super.onRequestDataFaild(requestCode, ex);
        switch (requestCode) {
            case 87001:
                showSuccessful();
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                break;
            case 87002:
                showSuccessful();
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                break;
            case 87003://修改密码
                mLoadingDialog.dismiss();
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                break;
            // A failed SMS send also resets the verification page's countdown so the code can be
            // requested again. This is skipped when the activity is finishing.
            case 87004:{
                if(mLoadingDialog != null && mLoadingDialog.isShowing()){
                    mLoadingDialog.dismiss();
                }
                MyToast.show("发送失败");
                if (ChangePasswordActivity.this.isFinishing() || ChangePasswordActivity.this.isDestroyed()) {
                    return;
                }
                if(mCurrentFragment != null){
                    if(mCurrentFragment instanceof ChangePassword2_VerificationFragment){
                        ((ChangePassword2_VerificationFragment) mCurrentFragment).resetTimeCount();
                    }
                }
                break;
            }
            case 87005:
                mLoadingDialog.dismiss();
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                break;
            case 87006:
                mLoadingDialog.dismiss();
                MyToast.show(UIUtils.getString(R.string.network_error_text));
                break;
            default:
                break;
        }
    }

    /**
     * Closes a dialog that is still open before its window goes away with the activity, then drops
     * the reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //消除dialog//
        if (mImgCodeDlg != null) {
            if (mImgCodeDlg.isShowing()) {
                mImgCodeDlg.dismiss();
            }
        }

        mImgCodeDlg = null;
    }
}
