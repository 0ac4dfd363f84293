/*
 * Shows the step after a password change where the user may enter an agent code or skip. The next
 * button starts disabled, and a text watcher enables it only while the field holds text. Pressing
 * next hands the trimmed code to the host ChangePasswordActivity, while skip closes the activity.
 */
package com.solriren.tiananlife.view.impl.fragment.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.login.ChangePasswordActivity;
import com.solriren.tiananlife.view.widget.MyTextWatcher;

public class ChangePwd4_RelateAgentFragment extends BaseFragment {
    @BindView(R.id.et_agentCode)
    EditText mEtAgentCode;
    @BindView(R.id.tv_skip)
    TextView mTvSkip;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    private String type = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_pwd4_relate_agent;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type stays an empty string when no arguments were passed; a bundle without the key makes
        // getString return null.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    protected void initView(View view) {
        mEtAgentCode.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This checks the untrimmed length, so a field holding only spaces enables next,
                // and the code then passed on is empty.
                mTvNext.setEnabled(mEtAgentCode.getText().length() != 0 );
            }
        });
        // Runs after the watcher is attached, so the button stays disabled until the first edit.
        mTvNext.setEnabled(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick({R.id.tv_skip, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_skip://跳过
                getActivity().finish();
                break;
            case R.id.tv_next://下一步
                ((ChangePasswordActivity) getActivity()).nextPage(mEtAgentCode.getText().toString().trim());
                break;
        }
    }
}
