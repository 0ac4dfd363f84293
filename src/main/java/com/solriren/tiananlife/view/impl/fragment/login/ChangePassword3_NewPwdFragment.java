/*
 * Handles the final step, where the user enters a new password that is masked by default and can
 * be shown with the eye icon. A text watcher enables Next whenever the field has text and warns as
 * soon as a character outside the allowed set appears. The full rule is checked only on Next, and
 * a password that passes goes to the host activity's nextPage. onPause empties the field.
 */
package com.solriren.tiananlife.view.impl.fragment.login;

import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.login.ChangePasswordActivity;
import com.solriren.tiananlife.view.widget.MyTextWatcher;
import com.solriren.tiananlife.view.widget.TimeView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description:Describe 忘记密码—重置密码
 *
 */

public class ChangePassword3_NewPwdFragment extends BaseFragment {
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
    @BindView(R.id.tv_pwd_hint)
    TextView tv_pwd_hint;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    /**
     * Optional fragment argument. When it is absent or is neither 0 nor 10, the prompt uses the
     * reset wording.
     */
    private String type;
    @BindView(R.id.tv_help)
    TextView mTvHelp;


    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        mImgDel.setVisibility(View.GONE);
        mTvTime.setVisibility(View.GONE);
        mTvHelp.setVisibility(View.GONE);
        if (type != null && ("0".equals(type) || "10".equals(type))) {
            mTvTisi.setText("您已通过身份验证，请设置密码");
        } else {
            mTvTisi.setText("您已通过身份验证，请重置密码");
        }
        mEtNum.setHint("请输入密码");
        mEtNum.setTextSize(15f);
        tv_pwd_hint.setText("密码应为9-20位，必须包含数字、大写字母、小写字母和特殊字符（例如!@#$%*?,.等）");
        tv_pwd_hint.setVisibility(View.VISIBLE);
        mTvNext.setEnabled(false);
        mTvNext.setText("完成");
        mEtNum.setTransformationMethod(PasswordTransformationMethod.getInstance());//密码的隐藏与显示
        // The input type and the transformation both mark the field as a password. The eye toggle
        // later swaps only the transformation.
        mEtNum.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mEtNum.addTextChangedListener(new MyTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTvNext.setEnabled(!(mEtNum.getText().length() == 0));
                String pwd = s.toString();
                if (pwd.length() > 0) {
                    // Warns only on insertions or replacements. A pure deletion (count 0 with
                    // before > 0) shows no toast.
                    if (before == 0 || (before > 0 && count > 0)) {
                        // This pattern checks only the allowed characters, not the length or the
                        // required character classes. Typing a space, for instance, triggers the
                        // toast.
                        if (!pwd.matches("^[a-zA-Z0-9~!@#$%^&*()_+|<>,.?/:;'\"]*$")) {
                            MyToast.show("密码应为9-20位，必须包含数字、大写字母、小写字母和特殊字符");
                        }
                    }
                }

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }


    @OnClick({R.id.img_see_pwd, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // The text is trimmed before checking, so leading or trailing spaces are removed
                // rather than rejected.
                String pwd = mEtNum.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    MyToast.show("请输入密码");
                    break;
                }
                // The lookaheads require at least one lowercase letter, one uppercase letter, one
                // digit and one listed symbol, and the whole string must be 9 to 20 allowed
                // characters. Abcdefg1! passes, while abcdefg1! fails for lack of an uppercase
                // letter.
                if (!checkPwd("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[~!@#$%^&*()_+|<>,.?/:;'\"])[a-zA-Z0-9~!@#$%^&*()_+|<>,.?/:;'\"]{9,20}$", pwd)) {  //必须含有大小写字母和数字和特殊符号
                    MyToast.showLong("密码应为9-20位，必须包含数字、大写字母、小写字母和特殊字符");
                    break;
                }

                ((ChangePasswordActivity) getActivity()).nextPage(pwd);
                break;
            case R.id.img_see_pwd:   //显示隐藏密码
                // The icon's selected state records whether the password is shown, so each tap
                // flips between the two transformations.
                if (mImgSeePwd.isSelected()) {
                    mImgSeePwd.setSelected(false);
                    mEtNum.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    mImgSeePwd.setSelected(true);
                    mEtNum.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Keeps the cursor at the end of the text after the transformation changes.
                mEtNum.setSelection(mEtNum.getText().length());//将光标移至文字末尾
                break;
        }
    }

    private boolean checkPwd(String regex, String pwd) {
        Pattern p1 = Pattern.compile(regex);
        Matcher m1 = p1.matcher(pwd);
        if (m1.matches()) return true;
        else return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // mEtNum may be null once the binding has been unbound, so the check avoids touching a
        // cleared field.
        if (mEtNum != null) {   //清空输入的密码
            mEtNum.setText("");
        }
    }

}
