/*
 * Handles the SMS-code step: a numeric field capped at six characters, a TimeView used to request
 * a resend, and a help link that offers a phone call. Next passes the trimmed code to the host
 * ChangePasswordActivity, and tapping the timer asks that activity for its image-code dialog. The
 * activity can drive the timer and the phone line through startTimeCount, resetTimeCount and
 * updateSendCode. onResume restores a running timer from the send time stored under
 * pwSendCodeTime, and mInProcess keeps this to once per instance.
 */
package com.solriren.tiananlife.view.impl.fragment.login;

import android.app.Dialog;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.CallPhoneUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.login.ChangePasswordActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.MyTextWatcher;
import com.solriren.tiananlife.view.widget.TimeView;

import java.util.Date;

/**
 * @Description:Describe 忘记密码—短信验证
 *
 */

public class ChangePassword2_VerificationFragment extends BaseFragment {
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.img_del)
    ImageView mImgDel;
    @BindView(R.id.tv_time)
    TimeView mTvTime;
    @BindView(R.id.img_see_pwd)
    ImageView mImgSeePwd;
    @BindView(R.id.tv_tisi)
    TextView mTvTisi;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_help)
    TextView mTvHelp;
    private final String TAG = ChangePassword2_VerificationFragment.class.getSimpleName();
    /**
     * Set to true once onResume has restarted the timer from the stored send time. Nothing here
     * sets it back, so later resumes of this instance skip the restore.
     */
    private boolean mInProcess = false;


    @Override
    protected void initView(View view) {
        mImgDel.setVisibility(View.GONE);
        mImgSeePwd.setVisibility(View.GONE);
        mTvTisi.setVisibility(View.INVISIBLE);
        mTvPhone.setVisibility(View.INVISIBLE);
        mEtNum.setHint("短信验证码");
        mTvNext.setEnabled(false);
        mTvNext.setText("下一步");
        mEtNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEtNum.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs before the length cap, so over-long text still enables Next. The
                // setText below re-enters this watcher with the six-character text.
                mTvNext.setEnabled(!(mEtNum.getText().length() == 0));

                //	限制验证码输入6位
                Editable editable = mEtNum.getText();
                int len = editable.length();
                // Text longer than six characters keeps only the first six. For example, 1234567
                // with the cursor at 7 becomes 123456 with the cursor at 6.
                if (len > 6) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 6);
                    mEtNum.setText(newStr);
                    editable = mEtNum.getText();
                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex > newLen ? newLen : selEndIndex);
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }


    public void startTimeCount() {
        // 60 is the full wait in seconds, the same window onResume uses when it restores the
        // timer.
        mTvTime.setTime(60);
    }

    public void resetTimeCount() {
        mTvTime.resetDate();
    }

    /**
     * Fills in the phone text and reveals it together with the prompt line, both of which initView
     * left invisible.
     */
    public void updateSendCode(String phone) {
        mTvPhone.setText(phone);
        mTvTisi.setVisibility(View.VISIBLE);
        mTvPhone.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_help, R.id.tv_next, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_help://电话客服
                final MyAlertDialog myAlertDialog=new MyAlertDialog(getContext());
                // The right button dials the phone_num string resource through CallPhoneUtils, and
                // the left button does nothing.
                myAlertDialog.setCanceledOnTouchOut(false).setContentText(UIUtils.getString(R.string.call_help_phone)).setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickRight(Dialog dialog, Object data) {
                        CallPhoneUtils.callPhone(getActivity(), UIUtils.getString(R.string.phone_num), false);
                    }

                    @Override
                    public void clickLeft(Dialog dialog, Object data) {

                    }
                });
                break;
            case R.id.tv_next:  //下一页 传验证码
             ((ChangePasswordActivity) getActivity()).nextPage(mEtNum.getText().toString().trim());
                break;
            case R.id.tv_time://发送验证码
                ChangePasswordActivity activity = (ChangePasswordActivity) getActivity();
                // getActivity() returns null once the fragment is detached, so the tap is ignored
                // in that case.
                if (activity == null) {
                    return;
                }
                activity.showImageCodeDialog();
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (null != getActivity()) {
            // When the activity reports getClickAndSend() as true, the stored time is not used to
            // restore the timer.
            if (!((ChangePasswordActivity) getActivity()).getClickAndSend()) {
                if (!mInProcess) {
                    String str = SPUtils.getString("pwSendCodeTime", "");
                    // The stored value is parsed with Long.parseLong as milliseconds, so it must
                    // be a plain decimal number.
                    if (!TextUtils.isEmpty(str)) {
                        //发送验证码的时间
                        long time = Long.parseLong(str);
                        //当前时间
                        long currentTime = new Date().getTime();
                        //过去的时间
                        int pastTime = (int) ((currentTime - time) / 1000f);
                        // A negative gap means the stored time is later than the current clock.
                        // The stored value is dropped and a full 60-second wait starts.
                        if (pastTime < 0) {
                            //时间不正常,清空
                            SPUtils.remove("pwSendCodeTime");
                            mInProcess = true;
                            mTvTime.setTime(60);
                        } else if (pastTime > 0 && pastTime < 60) {
                            mInProcess = true;
                            mTvTime.setTime(60 - pastTime);
                        }
                    }
                }
            }
        }


    }
}
