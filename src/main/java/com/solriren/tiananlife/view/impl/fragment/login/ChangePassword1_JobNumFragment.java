/*
 * Handles the first step of the password change: a single numeric field takes an ID or, for type
 * 10 or 11, a phone number, and Next passes the trimmed text to the host activity. It shares
 * fragment_change_password with the other steps, so initView hides the timer, eye, prompt and help
 * views. If SPUtils holds an agentCode, the field is filled and locked and Next is enabled at
 * once. Otherwise a text watcher enables Next and shows the delete icon only while the field has
 * text.
 */
package com.solriren.tiananlife.view.impl.fragment.login;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.login.ChangePasswordActivity;
import com.solriren.tiananlife.view.widget.MyTextWatcher;
import com.solriren.tiananlife.view.widget.TimeView;

/**
 * @Description:Describe 忘记密码—工号验证
 *
 */

public class ChangePassword1_JobNumFragment extends BaseFragment {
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

    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_help)
    TextView mTvHelp;
    /**
     * Read from the fragment arguments in initView. Only the values 10 and 11 change anything
     * here, and they change only the hint.
     */
    private String type;


    @Override
    protected void initView(View view) {
        // getArguments() is used without a null check, so arguments must be set before the view is
        // built.
        type=getArguments().getString("type");
        mImgDel.setVisibility(View.INVISIBLE);
        mImgSeePwd.setVisibility(View.GONE);
        mTvTime.setVisibility(View.GONE);
        mTvTisi.setVisibility(View.INVISIBLE);
        mTvHelp.setVisibility(View.GONE);
        if (!"".equals(SPUtils.getString("agentCode", ""))) {
            mEtNum.setText(SPUtils.getString("agentCode", ""));
            // No watcher is attached in this branch, so the delete icon stays invisible while the
            // field is locked.
            mEtNum.setEnabled(false);
            mTvNext.setEnabled(true);
        } else {
           if(!TextUtils.isEmpty(type)&&("10".equals(type) || "11".equals(type))){
               mEtNum.setHint("请输入您的手机号");
           }else{
               mEtNum.setHint("请输入您的工号");
           }

            mEtNum.setText(SPUtils.getString("agentCode", ""));
            mTvNext.setEnabled(false);
            mEtNum.addTextChangedListener(new MyTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mTvNext.setEnabled(!(mEtNum.getText().length() == 0));
                    mImgDel.setVisibility(mEtNum.getText().length() == 0 ? View.INVISIBLE : View.VISIBLE);
                }
            });
        }

        mTvNext.setText("下一步");
        mEtNum.setInputType(InputType.TYPE_CLASS_NUMBER);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }


    @OnClick({R.id.img_del, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The host must be a ChangePasswordActivity, because the cast fails for any other
            // activity.
            case R.id.tv_next:
             ((ChangePasswordActivity) getActivity()).nextPage(mEtNum.getText().toString().trim());  //传下一页
                break;
            case R.id.img_del://删除按钮
                // Clearing the text fires the watcher, which disables Next and hides this icon
                // again.
                mEtNum.setText("");
                break;

        }
    }

}
