/*
 * Shows one customer's profile and policy list for the "customerId" extra. On start it sends
 * request 87001 for the profile and 87003 for the policies. Their replies, and the 87002 delete
 * started by a long press on a policy row, all return through onRequestDataSuccess, which
 * dispatches on that code. The profile reply is kept in dataBean, which the review button checks
 * before opening a web page. The add button starts AddPolicyActivity with request code 1, and the
 * policy it returns is appended to the list.
 */
package com.solriren.tiananlife.view.impl.activity.search;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.BooleanBean;
import com.solriren.tiananlife.modle.customer.CustomerBean;
import com.solriren.tiananlife.modle.policy.CustomerPolicyBean;
import com.solriren.tiananlife.presenter.AddNewCustomPresenter;
import com.solriren.tiananlife.presenter.SearchCustomerPresenter;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.policy.CustomPolicyAdapter;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：客户详情界面
 */
public class CustomerDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.add_policy_info)
    LinearLayout add_policy_info;
    @BindView(R.id.rela_review)//保单测评
            RelativeLayout rela_review;

    /**
     * Backing list handed to policyAdapter; the long-click and delete handlers index rows by
     * position in this list.
     */
    private List<CustomerPolicyBean.DataBean> policyLists;//保单列表
    private SearchCustomerPresenter presenter;
    private String TAG = "CustomerDetailActivity";
    private AddNewCustomPresenter mPresenter;
    private CustomPolicyAdapter policyAdapter;
    private String customerId;
    /**
     * Position of the row the user confirmed for deletion. It is written when the dialog is
     * confirmed and read when the 87002 reply arrives, so the reply removes that row.
     */
    private int count;
    private LoadingDialog loadingDialog;


    /**
     * Stays null until a successful 87001 reply, and the review button treats null as incomplete
     * customer information.
     */
    private CustomerBean.DataBean dataBean = null;//保存当前用户的基本信息

    @Override
    protected void initView() {
        tv_title.setText("客户详情");
        presenter = new SearchCustomerPresenter(this);
        mPresenter = new AddNewCustomPresenter(this);
        loadingDialog = new LoadingDialog(this);
        Intent intent = getIntent();
        // Null if the extra is absent; the value is still passed to both requests below.
        customerId = intent.getStringExtra("customerId");
        MyLogger.e("==========", customerId);

        //==========请求网络数据
        customerDetail(customerId);
        // Shown once, but both the success and failure handlers dismiss it for every request code,
        // so the first reply of either request closes it.
        loadingDialog.show();

        //===========获取保单信息
        mPresenter.getNewCusPolicyInfo(customerId, "N", 87003);
        //=========初始化适配器
        initAdapter();

    }

    private void initAdapter() {
        policyLists = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        policyAdapter = new CustomPolicyAdapter(policyLists);
        recyclerView.setAdapter(policyAdapter);

        // A long press only opens a confirmation dialog; the delete runs from the right button,
        // and the left button does nothing.
        policyAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {

                new MyAlertDialog(CustomerDetailActivity.this).setRightText("确认").setContentText("确定删除此条信息？")
                        .setCanceledOnTouchOut(true).setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickRight(Dialog dialog, Object message) {
                        // Saved so the 87002 success branch knows which row to remove from
                        // policyLists.
                        count = position;

                        // A policy with an empty code cannot be sent for deletion, so only a toast
                        // is shown and no request is made.
                        if (TextUtils.isEmpty(policyLists.get(position).getCode())) {
                            MyToast.show("此保险不可删除");
                        } else {
                            mPresenter.deletePolicyInfo(policyLists.get(position).getCode(), 87002);
                        }

                    }

                    @Override
                    public void clickLeft(Dialog dialog, Object message) {

                    }
                });
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    private void customerDetail(String customerId) {

        presenter.getCustomerDetail(customerId, 87001);
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_customer_detail;
    }

    @OnClick({R.id.add_policy_info, R.id.rela_review})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_policy_info:
                Intent intent = new Intent(this, AddPolicyActivity.class);
                intent.putExtra("activity", 2002);
                intent.putExtra("newHcCustomer", "N");
                intent.putExtra("customerId", customerId);
                intent.putExtra("type", "2");
                // Request code 1 is matched in onActivityResult, which reads the new policy from
                // the "dataBean" extra.
                startActivityForResult(intent, 1);
                break;
            case R.id.rela_review:
                if (dataBean != null) {
                    // Customer id, full name and gender must all be non-empty; if any one is
                    // missing, the page is not opened.
                    if (TextUtils.isEmpty(dataBean.getCustomerId()) || TextUtils.isEmpty(dataBean.getFullName()) ||
                            TextUtils.isEmpty(dataBean.getGender())) {
                        MyToast.show("用户信息不全，不能e体检");
                    } else {

                        // A null customerId becomes an empty string, so the URL never contains the
                        // text "null".
                        String custoemrIdFull = TextUtils.isEmpty(customerId) ? "" : customerId;//用户id

                        // The status bar height is converted from pixels to dp and passed to the
                        // page as the stateHeight query parameter.
                        float stateHeight = DeviceUtils.px2dp(UIUtils.getStatusBarHeight(this));
                        String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/webindex?customerId=" + custoemrIdFull + "&stateHeight=" + stateHeight;
                        Intent intent1 = new Intent(this, InsuranceStoreActivity.class);
                        intent1.putExtra("pageType", 42);
                        intent1.putExtra("url", url);
                        intent1.putExtra("title", "保单测评");
                        startActivity(intent1);
                    }
                } else {
                    MyToast.show("用户信息不全，不能e体检");
                }


                break;

        }
    }

    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);

    }

    private void setData(CustomerBean.DataBean dataBean) {
        tv_name.setText(dataBean.getFullName());
        tv_birthday.setText(dataBean.getBirthDayStr());

        String sex = dataBean.getGender();
        // Only "M" displays 男; any other value, including null or empty, displays 女.
        if ("M".equals(sex)) {//M男F女
            tv_sex.setText("男");
        } else {
            tv_sex.setText("女");
        }
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        MyLogger.i(TAG, result);
        // Dismissed before any parsing, for every request code.
        loadingDialog.dismiss();
        switch (requestCode) {
            case 87001:
                // The profile is used only when the reply reports success and carries data;
                // otherwise the server message is shown and dataBean keeps its previous value.
                CustomerBean bean = (CustomerBean) new CustomerBean().toBean(result);
                if (bean.getData() != null && bean.isSuccess()) {
                    dataBean = bean.getData();
                    setData(dataBean);
                } else {
                    MyToast.show(bean.getMessage());
                }
                break;
            case 87002:
                BooleanBean bean2 = (BooleanBean) new BooleanBean().toBean(result);
                if (bean2 != null && bean2.success) {
                    // Removes the row recorded in count when the delete was confirmed.
                    policyLists.remove(count);
                    policyAdapter.notifyDataSetChanged();
                } else {
                    if (bean2 != null) MyToast.show(bean2.message);
                }
                break;
            case 87003:
                CustomerPolicyBean bean3 = (CustomerPolicyBean) new CustomerPolicyBean().toBean(result);
                if (bean3 != null && bean3.isSuccess()) {
                    List<CustomerPolicyBean.DataBean> lists = bean3.getData();
                    // Appends rather than replaces, so rows already in the list are kept, such as
                    // one added from AddPolicyActivity.
                    policyAdapter.addData(lists);//这个方法是追加的意思
                } else {
                    if (bean3 != null) MyToast.show(bean3.getMessage());
                }
                break;


        }

    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // A failed request only closes the loading dialog; no message is shown and the list is
        // left unchanged.
        loadingDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any return with request code 1 and non-null data
        // appends the parcelled "dataBean" policy.
        if (data != null && requestCode == 1) {
            CustomerPolicyBean.DataBean bean = data.getParcelableExtra("dataBean");
            policyLists.add(bean);
            policyAdapter.notifyDataSetChanged();
        }

    }
}
