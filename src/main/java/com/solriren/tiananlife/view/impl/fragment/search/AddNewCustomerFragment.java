/*
 * Form for adding a prospective customer: the name comes back from EditorActivity, the sex from
 * ChooseSexDialog and the birthday from a date picker. Submit first sends checkNewCustomer
 * (87003). If the response flag is true, the returned customerId is kept and the user is asked
 * about merging the medical report into that customer; otherwise addNewCustomer (87001) creates
 * the customer and supplies the id. Both paths reveal the review entry and the policy section and
 * hide submit. Policies added through AddPolicyActivity (request 3) are appended to policyLists,
 * and a confirmed long press deletes one through 87002, removing the row whose index is stored in
 * count.
 */
package com.solriren.tiananlife.view.impl.fragment.search;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.BooleanBean;
import com.solriren.tiananlife.modle.CheckNewCustomerBean;
import com.solriren.tiananlife.modle.policy.CustomerPolicyBean;
import com.solriren.tiananlife.presenter.AddNewCustomPresenter;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.TimeUtil;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.policy.CustomPolicyAdapter;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.EditorActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.search.AddPolicyActivity;
import com.solriren.tiananlife.view.widget.ChooseSexDialog;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrito.loadingdialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 添加客户
 */

public class AddNewCustomerFragment extends BaseFragment {


    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.rela_review)
    RelativeLayout rela_review;
    @BindView(R.id.ll_custom_policy_info)
    LinearLayout ll_custom_policy_info;
    @BindView(R.id.add_policy_info)
    LinearLayout add_policy_info;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.custom_policy)
    RecyclerView custom_policy;

    /**
     * fullName, gender ("M" or "F") and birthday (yyyy-MM-dd) must all be non-empty before submit
     * sends anything.
     */
    private String fullName;
    private String gender;
    private String birthday;
    private LoadingDialog mLoadingDialog;
    private AddNewCustomPresenter presenter;
    private CheckNewCustomerBean checkNewCustomerBean;
    /**
     * Set either by the 87003 flag path or by the 87001 response; it is passed to the review URL
     * and to AddPolicyActivity.
     */
    private String customerId;
    private List<CustomerPolicyBean.DataBean> policyLists;
    private CustomPolicyAdapter policyAdapter;
    /**
     * Index of the row whose deletion is pending; it is read when the 87002 response succeeds.
     */
    private int count;
    @BindView(R.id.rl_name)
    RelativeLayout rl_name;
    @BindView(R.id.ll_birthday)
    RelativeLayout ll_birthday;
    @BindView(R.id.ll_sex)
    RelativeLayout ll_sex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_new_customer;
    }

    @Override
    protected void initView(View rootView) {
        presenter = new AddNewCustomPresenter(this);
        mLoadingDialog = new LoadingDialog(getActivity());
        initAdapter();
    }

    private void initAdapter() {
        policyLists = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        custom_policy.setLayoutManager(manager);
        policyAdapter = new CustomPolicyAdapter(policyLists);
        custom_policy.setAdapter(policyAdapter);
        // A long press only opens the confirm dialog; deletion starts only when the right button
        // is tapped.
        policyAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {

                new MyAlertDialog(getActivity()).setRightText("确认").setContentText("确定删除此条信息？").setCanceledOnTouchOut(true).setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog dialog, Object data) {
                    }

                    @Override
                    public void clickRight(Dialog dialog, Object data) {
                        // The position is saved before the request, because the success callback
                        // has no other way to know which row to remove.
                        count = position;
                        // An entry without a code cannot be deleted on the server, so only a toast
                        // is shown and the list is kept.
                        if(TextUtils.isEmpty(policyLists.get(position).getCode())){
                            MyToast.show("此保险不可删除");
                        }else{
                            presenter.deletePolicyInfo(policyLists.get(position).getCode(), 87002);
                        }
                    }
                });
                // Returns false, reporting the long press as not consumed.
                return false;
            }
        });
    }

    @OnClick({R.id.ll_birthday, R.id.ll_sex, R.id.btn_submit, R.id.rl_name, R.id.rela_review, R.id.add_policy_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_name:
                Intent intent = new Intent(getActivity(), EditorActivity.class);
                intent.putExtra("title", "编辑姓名");
                intent.putExtra("hint", "请输入姓名");
                // An existing name is passed along so the editor opens prefilled.
                if (!TextUtils.isEmpty(fullName)) {
                    intent.putExtra("content", fullName);
                }
                // Request code 1 is handled in onActivityResult, which stores the trimmed name.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_sex:
                ChooseSexDialog dialog = new ChooseSexDialog(getActivity());
                dialog.setTopView("男");
                dialog.setMiddleView("女");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnItemClickListener(new ChooseSexDialog.ItemClickListener() {
                    @Override
                    public void clickTop(String s) {
                        tv_sex.setText(s);
                        tv_sex.setTextColor(getResources().getColor(R.color.ct_1));
                        // The stored code is kept apart from the displayed label; "M" is sent to
                        // the server.
                        gender = "M";
                    }

                    @Override
                    public void clickMiddle(String s) {
                        tv_sex.setText(s);
                        tv_sex.setTextColor(getResources().getColor(R.color.ct_1));
                        gender = "F";
                    }

                    @Override
                    public void clickBottom() {

                    }
                });
                break;
            case R.id.ll_birthday:
                TimePickerView timePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = getTime(date);
                        // A date that the check reports as later than now is rejected with a
                        // toast, and the previous birthday stays.
                        if (TimeUtil.compareNowTime(time)) {
                            MyToast.show("出生日期不得晚于当前时间");
                        } else {
                            birthday = time;
                            tv_birthday.setText(time);
                            tv_birthday.setTextColor(getResources().getColor(R.color.ct_1));
                        }
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelColor(getResources().getColor(R.color.c1))
                        .setSubmitColor(getResources().getColor(R.color.c1)).build();
                // The picker opens at the current date.
                timePickerView.setDate(Calendar.getInstance());
                timePickerView.show();
                break;
            case R.id.btn_submit:
                if (TextUtils.isEmpty(fullName) || TextUtils.isEmpty(gender) || TextUtils.isEmpty(birthday)) {
                    MyToast.show("请先输入资料信息");
                    return;
                }
                // The check request goes out first; the create request is sent only from its
                // success callback.
                presenter.checkNewCustomer(fullName, birthday, gender, 87003);
                // Shown after the request is sent; both result callbacks dismiss it.
                mLoadingDialog.show();
                break;
            case R.id.rela_review:
                // With no customer yet, the URL carries an empty customerId.
                String customId = "";
                if(!TextUtils.isEmpty(customerId)){
                    customId = customerId;
                }else{
                    customId = "";
                }
                // The status bar height in dp is passed to the web page as stateHeight.
                float height = DeviceUtils.px2dp(UIUtils.getStatusBarHeight(getActivity()));
                String url1 = ConfigUrl.BASE_URL + "apph5/insurancestore/#/webindex?customerId=" + customId+"&stateHeight="+height;
                Intent intent1 = new Intent(getActivity(), InsuranceStoreActivity.class);
                intent1.putExtra("pageType", 42);
                intent1.putExtra("url", url1);
                intent1.putExtra("title", "保单测评");
                getActivity().startActivity(intent1);
                break;
            case R.id.add_policy_info:// 添加保险
                Intent intent2 = new Intent(getActivity(), AddPolicyActivity.class);
                // These extras tell AddPolicyActivity that this is a new customer and which id to
                // attach; request code 3 brings back a "dataBean" extra.
                intent2.putExtra("activity", 2003);
                intent2.putExtra("newHcCustomer","Y");
                intent2.putExtra("customerId", customerId);
                intent2.putExtra("type", "1");
                startActivityForResult(intent2, 3);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, such as a back press that sets no result, are ignored for both
        // request codes.
        if (data == null) return;

        if (requestCode == 1) {
            String content = data.getStringExtra("content");
            // The name is trimmed before it is shown and stored, so surrounding spaces are never
            // sent.
            fullName = content.trim();
            tv_name.setText(fullName);
            tv_name.setTextColor(getResources().getColor(R.color.ct_1));
        }
        if(requestCode == 3){
            CustomerPolicyBean.DataBean bean = data.getParcelableExtra("dataBean");
            // The new policy is appended at the end of the list.
            policyLists.add(bean);
            policyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        MyLogger.e("==========", result);
        switch (requestCode) {
            case 87003: //添加新客户
                mLoadingDialog.dismiss();
                checkNewCustomerBean = (CheckNewCustomerBean) new CheckNewCustomerBean().toBean(result);
                if (checkNewCustomerBean.getData() != null && checkNewCustomerBean.isSuccess()) {
                    // Flag true: the id from the check response is kept, and the user chooses
                    // whether to merge the medical report into that customer; declining finishes
                    // the activity, and accepting reveals the policy section without creating a
                    // new customer.
                    if (checkNewCustomerBean.getData().isFlag()) {
                        customerId = checkNewCustomerBean.getData().getCustomerId();
                        new MyAlertDialog(getActivity()).setCanceledOnTouchOut(false).setContentText("是否同意将体检报告归并入准客户<" + fullName + ">中？").setCustomDialogListener(new MyDialogClickListener() {
                            @Override
                            public void clickLeft(Dialog dialog, Object data) {
                               getActivity().finish();
                            }

                            @Override
                            public void clickRight(Dialog dialog, Object data) {
                                rela_review.setVisibility(View.VISIBLE);
                                ll_custom_policy_info.setVisibility(View.VISIBLE);
                                btn_submit.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        // Flag false: the customer is created with a second request, 87001, and
                        // the loading dialog opens again until its response.
                        presenter.addNewCustomer(fullName, birthday, gender, 87001);
                        mLoadingDialog.show();
                    }
                } else {
                    MyToast.show(checkNewCustomerBean.getMessage());
                }
                break;
            case 87001:
                mLoadingDialog.dismiss();
                BooleanBean bean = (BooleanBean) new BooleanBean().toBean(result);
                if (bean.success) {
                    rela_review.setVisibility(View.VISIBLE);
                    ll_custom_policy_info.setVisibility(View.VISIBLE);
                    btn_submit.setVisibility(View.GONE);
                    // The new customer's id is needed before policies can be added or the review
                    // page opened.
                    customerId = bean.data.id;
                } else {
                    MyToast.show(bean.message);
                }
                break;
            case 87002: // 删除保险
                BooleanBean bean1 = (BooleanBean) new BooleanBean().toBean(result);
                // On a null or failed response the message is shown when present, and the list is
                // left unchanged.
                if(bean1 == null || !bean1.success){
                    if (bean1 != null) {
                        MyToast.show(bean1.message);
                    }
                }else{
                    // Removes the row saved in count; for example, a long press on row 2 followed
                    // by a successful delete removes index 2.
                    policyLists.remove(count);
                    policyAdapter.notifyDataSetChanged();
                }
                break;
        }

    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable result) throws Exception {
        super.onRequestDataFaild(requestCode, result);
        // Any failed request only closes the loading dialog; no request code gets its own
        // handling.
        mLoadingDialog.dismiss();

    }

    private String getTime(java.util.Date date) {
        // Produces zero-padded year-month-day text, the same string that is compared with now and
        // sent as the birthday.
        java.text.SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
