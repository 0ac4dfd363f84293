/*
 * Edits a customer's bank name, card number and account holder name, then sends them to the server
 * through PolicyPresenter. Type "1" in the launching intent creates a new record. Type "2" updates
 * an existing record whose current values come in the same intent. Each field is edited in
 * EditorActivity, started for a result with request code 1, 2 or 3, and onActivityResult stores
 * and shows the returned text. Submit sends the three strings with request code 87001 or 87002.
 * onRequestDataSuccess parses the reply, toasts its message and, on success, returns result code
 * 14 and finishes, while the loading dialog opened on submit is closed by the success, failure or
 * onNetOk callbacks.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.AddCustomerFinanceBean;
import com.solriren.tiananlife.modle.UpdateCustFinanceBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.fragment.policy.CustomeraFileFragment;
import com.lorrito.loadingdialog.LoadingDialog;

public class FinanceActivity extends BaseTitleActivity {
    @BindView(R.id.tv_bank_name)
    TextView tvbankname;
    @BindView(R.id.tv_bank)
    TextView tvbank;
    @BindView(R.id.tv_zhh)
    TextView tvzhh;
    /**
     * These hold the values sent on submit and start empty, so in add mode a field the user never
     * edits is submitted as an empty string.
     */
    String bankname = "";
    String banknum = "";
    String zhm = "";
    private String customerId;
    private Intent intent;
    private PolicyPresenter policyPresenter;
    private AddCustomerFinanceBean addCustomerFinanceBean;
    private UpdateCustFinanceBean updateCustFinanceBean;
    private String type;
    private String updatecustomerId;
    private String intentbankname;
    private String intentbanknum;
    private String idstr;
    private String intentzhm;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_finance;
    }

    @Override
    protected String getTitleName() {
        return "财务信息";
    }

    @Override
    protected void initBodyView(View viewBody) {
        policyPresenter = new PolicyPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        // All extras are read once here; customerId is used only when adding, while idstr and
        // updatecustomerId identify the record when updating.
        customerId = getIntent().getStringExtra("customerId");
        intentbankname = getIntent().getStringExtra("bankname");
        intentbanknum = getIntent().getStringExtra("banknum");
        idstr = getIntent().getStringExtra("idstr");
        intentzhm = getIntent().getStringExtra("zhm");
        updatecustomerId = getIntent().getStringExtra("updatecustomerId");
        type = getIntent().getStringExtra("type");
        // Type "1" leaves the layout's placeholder text and the empty fields; type "2" copies the
        // passed values into both the views and the fields, so an unedited field is resent
        // unchanged.
        if (type.equals("1")) {

        } else if (type.equals("2")) {
            tvbankname.setText(intentbankname);
            tvbank.setText(intentbanknum);
            tvzhh.setText(intentzhm);
            bankname = intentbankname;
            banknum = intentbanknum;
            zhm = intentzhm;
            // The ct_1 color marks text as a real value, the same color onActivityResult applies
            // after an edit.
            tvbankname.setTextColor(getResources().getColor(R.color.ct_1));
            tvbank.setTextColor(getResources().getColor(R.color.ct_1));
            tvzhh.setTextColor(getResources().getColor(R.color.ct_1));
        }
    }

    @OnClick({R.id.rl_company, R.id.ll_danger, R.id.ll_forehead, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_company:
                intent = new Intent(this, EditorActivity.class);
                intent.putExtra("title", "编辑银行名称");
                intent.putExtra("hint", "请输入银行名称");
                // The current value is passed as "content" only when non-empty, so the editor
                // opens blank for a field not yet filled.
                if (!TextUtils.isEmpty(bankname)) {
                    intent.putExtra("content", bankname);
                }
                // Request codes 1, 2 and 3 decide which field onActivityResult writes the returned
                // text into.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_danger:
                intent = new Intent(this, EditorActivity.class);
                intent.putExtra("title", "编辑银行卡号");
                intent.putExtra("hint", "请输入银行卡号");
                if (!TextUtils.isEmpty(banknum)) {
                    intent.putExtra("content", banknum);
                }
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_forehead:
                intent = new Intent(this, EditorActivity.class);
                intent.putExtra("title", "编辑账户名");
                intent.putExtra("hint", "请输入账户名");
                if (!TextUtils.isEmpty(zhm)) {
                    intent.putExtra("content", zhm);
                }
                startActivityForResult(intent, 3);
                break;

            case R.id.btn_submit:
                // type is read again from the launching intent, so the choice between add and
                // update follows the extra rather than the field.
                type = getIntent().getStringExtra("type");
                if (type.equals("1")) {
                    // 87001 and 87002 tag the request so onRequestDataSuccess can tell an add
                    // reply from an update reply.
                    policyPresenter.addNewCustomerFinance(customerId, bankname, banknum, zhm, "", 87001);
                    mLoadingDialog.show();
                } else if (type.equals("2")) {
                    policyPresenter.updateNewCustomerFinance(idstr, updatecustomerId, bankname, banknum, zhm, "", 87002);
                    mLoadingDialog.show();
                }
                break;
        }
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String msg) throws Exception {
        super.onRequestDataSuccess(requestCode, msg);
        switch (requestCode) {
            case 87001:
                mLoadingDialog.dismiss();
                addCustomerFinanceBean = (AddCustomerFinanceBean) new AddCustomerFinanceBean().toBean(msg);
                // An add counts as successful only when the reply has data and reports success;
                // either way the server message is toasted.
                if (addCustomerFinanceBean.getData() != null && addCustomerFinanceBean.isSuccess()) {
                    MyToast.show(addCustomerFinanceBean.getMessage());
                    // Result code 14 tells the caller the finance record changed; the intent
                    // carries no extras.
                    setResult(14, new Intent(this, CustomeraFileFragment.class));
                    finish();
                } else {
                    MyToast.show(addCustomerFinanceBean.getMessage());
                }
                break;
            case 87002:
                // This branch checks only isSuccess and does not dismiss the dialog itself;
                // onNetOk dismisses it for any request id.
                updateCustFinanceBean = (UpdateCustFinanceBean) new UpdateCustFinanceBean().toBean(msg);
                if (updateCustFinanceBean.isSuccess()) {
                    MyToast.show(updateCustFinanceBean.getMessage());
                    setResult(14, new Intent(this, CustomeraFileFragment.class));
                    finish();
                } else {
                    MyToast.show(updateCustFinanceBean.getMessage());
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // A failure of either request closes the dialog and shows the generic network error text
        // instead of a server message.
        mLoadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }

    @Override
    public void onNetOk(int requestId) {
        super.onNetOk(requestId);
        mLoadingDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent leaves all three fields unchanged; resultCode is not checked, so any
        // returned intent's "content" is applied.
        if (data != null) {
            if (requestCode == 1) {
                bankname = data.getStringExtra("content");
                tvbankname.setText(bankname);
                tvbankname.setTextColor(getResources().getColor(R.color.ct_1));
            }
            if (requestCode == 2) {
                banknum = data.getStringExtra("content");
                tvbank.setText(banknum);
                tvbank.setTextColor(getResources().getColor(R.color.ct_1));
            }
            if (requestCode == 3) {
                zhm = data.getStringExtra("content");
                tvzhh.setText(zhm);
                tvzhh.setTextColor(getResources().getColor(R.color.ct_1));
            }
        }
    }
}
