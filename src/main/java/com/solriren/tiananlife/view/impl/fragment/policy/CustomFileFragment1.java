/*
 * Shows one customer's file: personal details, family members, policies, and extra profile
 * information made of income, interest and other text plus an editable list of extra entries.
 * Setup starts four presenter requests for the customer id from the fragment arguments, each
 * tagged with its own request code. Answers come back through onRequestDataSuccess, which switches
 * on that code to fill the views and adapters. Edits happen in other activities started for
 * result, and onActivityResult copies their results back, reloading family members or sending an
 * extra entry to the server. The fields count, otherCount and delPosition carry a tapped row's
 * position from the click to the later answer that acts on it.
 */
package com.solriren.tiananlife.view.impl.fragment.policy;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.BooleanBean;
import com.solriren.tiananlife.modle.customer.CustomerBean;
import com.solriren.tiananlife.modle.policy.CusOtherInfoBean;
import com.solriren.tiananlife.modle.policy.FamilyBean;
import com.solriren.tiananlife.modle.policy.PolicyListBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.presenter.SearchCustomerPresenter;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.policy.FamilyAdapter;
import com.solriren.tiananlife.view.adapter.policy.OtherAdapter;
import com.solriren.tiananlife.view.adapter.policy.PolicyListAdapter;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.policy.FamilyActivity;
import com.solriren.tiananlife.view.impl.activity.policy.FamilyEditorActivity;
import com.solriren.tiananlife.view.impl.activity.policy.InterestActivity;
import com.solriren.tiananlife.view.impl.activity.policy.PolicyDetailActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.pickerview.builder.OptionsPickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnOptionsSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomFileFragment1 extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.add_family)
    LinearLayout add_family;
    @BindView(R.id.submit)
    RelativeLayout submit;
    @BindView(R.id.relative_income)
    RelativeLayout relative_income;
    @BindView(R.id.relative_interest)
    RelativeLayout relative_interest;
    @BindView(R.id.family_recycler)
    RecyclerView familyRecycler;
    @BindView(R.id.policy_recycler)
    RecyclerView policyRecycler;
    @BindView(R.id.relative_other)
    RelativeLayout relative_other;
    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.other_recycler)
    RecyclerView otherRecycler;
    @BindView(R.id.ll_other_info)
    LinearLayout ll_other_info;
    @BindView(R.id.ll_dynamic)
    LinearLayout ll_dynamic;
    /**
     * Log tag under which each raw response body is printed in onRequestDataSuccess.
     */
    private String TAG = "CustomFileFragment";
    /**
     * Read once in initView and sent with every request; also passed to the family and policy
     * screens.
     */
    private String customerId;
    private SearchCustomerPresenter customerPresenter;
    private PolicyPresenter policyPresenter;
    private FamilyAdapter familyAdapter;
    private PolicyListAdapter policyListAdapter;
    /**
     * Given to familyAdapter when it is built; rows are later removed from this list directly
     * before the adapter is notified.
     */
    private List<FamilyBean.DataBean> familyList;
    private List<PolicyListBean.DataBean> productBeanList;
    /**
     * Reused by onClick for each activity it launches.
     */
    Intent intent;
    /**
     * Created for each server-side delete of an extra entry and dismissed in onNetOk when request
     * 87008 completes.
     */
    private LoadingDialog mLoadingDialog;
    @BindView(R.id.tv_interest)
    TextView tv_interest;
    /**
     * Rebuilt each time the income row is tapped.
     */
    private OptionsPickerView pvOptions;
    /**
     * Position of the family row whose delete was confirmed; the 87004 answer removes the row at
     * this position.
     */
    int count;
    /**
     * strInterest, strOther and strIncome hold the current texts; the submit check passes only if
     * at least one of them is non-empty.
     */
    private String strInterest;
    private String strOther;
    private String strIncome;
    private OtherAdapter otherAdapter;
    /**
     * Backs otherAdapter; a row with an empty otherKey exists only on this device, one with a key
     * is stored on the server.
     */
    private List<CusOtherInfoBean.DataBean.OthersBean> othersBeanList;
    /**
     * Position removed from othersBeanList when the 87008 delete answer reports success.
     */
    int delPosition;

    /**
     * Labels for the income picker, filled in initView; the picker returns an index into this
     * list.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private Map<Integer, View> mapList = new HashMap<>();
    /**
     * Row being edited or deleted in the extra-entry list; read when the result for request 201
     * arrives and again when the 87007 answer arrives.
     */
    int otherCount;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_file;
    }

    @Override
    protected void initView(View view) {
        // Both presenters are given this fragment; their answers arrive in onRequestDataSuccess
        // keyed by the code passed with each call.
        customerPresenter = new SearchCustomerPresenter(this);
        policyPresenter = new PolicyPresenter(this);
        // The fragment must be created with arguments; a null bundle here throws before anything
        // else is set up.
        customerId = getArguments().getString("customerId");

        // Order matters: the picker's selected index is used directly as a position in this list,
        // so index 0 is the first label and index 4 the last.
        options1Items.add("10万以下");
        options1Items.add("10-20万");
        options1Items.add("20-50万");
        options1Items.add("50-100万");
        options1Items.add("100万以上");

        // Each code picks the parsing branch in onRequestDataSuccess: 87001 customer details,
        // 87002 family, 87003 policies, 87005 extra information.
        customerPresenter.getCustomerDetail(customerId,87001);
        policyPresenter.getFamilyById(customerId, 87002);
        policyPresenter.getPolicyLists(customerId, 87003);
        policyPresenter.getCusOtherInfo(customerId,87005);

        // The three adapters and their backing lists are created here; later answers append to
        // those lists through addData.
        initPolicyAdapter();
        initFamilyAdapter();
        initOtherAdapter();
    }

    private void initOtherAdapter() {
        othersBeanList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        otherRecycler.setLayoutManager(manager);
        otherAdapter = new OtherAdapter(othersBeanList);
        otherRecycler.setAdapter(otherAdapter);
        otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved so that onActivityResult, on request 201, knows which row receives the
                // edited text.
                otherCount = position;
                Intent intent = new Intent(getActivity(), FamilyEditorActivity.class);
                intent.putExtra("title", "编辑其他");
                intent.putExtra("hint", "请输入其他");
                // Same editor and extras as the single other field, but request code 201 instead
                // of 200 tells onActivityResult to update a list row instead of tv_other.
                intent.putExtra("activity", 1001);
                startActivityForResult(intent, 201);
            }
        });
        otherAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Deletion runs only from the right button; the left button does nothing.
                new MyAlertDialog(getActivity()).setRightText("确认").setContentText("确定删除此条信息？").setCanceledOnTouchOut(true)
                        .setCustomDialogListener(new MyDialogClickListener() {
                            @Override
                            public void clickLeft(Dialog dialog, Object obj) {

                            }

                            @Override
                            public void clickRight(Dialog dialog, Object obj) {
                                // Both positions are set: delPosition is used when the 87008
                                // delete answer removes the row.
                                otherCount = position;
                                delPosition = position;
                                String otherKey = othersBeanList.get(position).getOtherKey();
                                // Entries not yet saved on the server are only removed locally
                                if (TextUtils.isEmpty(otherKey)){
                                    othersBeanList.remove(position);
                                    otherAdapter.notifyDataSetChanged();
                                }else{
                                    // The row stays in the list until the 87008 answer reports
                                    // success; the loading dialog shown below is dismissed in
                                    // onNetOk.
                                    policyPresenter.deleteOtherInfo(otherKey,87008);
                                    mLoadingDialog = new LoadingDialog(getActivity());
                                    mLoadingDialog.show();
                                }
                            }
                        });

                // Returning true consumes the long press, so the item click that opens the editor
                // does not also fire.
                return true;
            }
        });
    }

    private void initFamilyAdapter() {
        familyList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        familyRecycler.setLayoutManager(manager);
        // Adds a vertical divider between family rows; the policy and extra-entry lists have none.
        familyRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        familyAdapter = new FamilyAdapter(familyList);
        familyRecycler.setAdapter(familyAdapter);
        familyAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {

                new MyAlertDialog(getActivity()).setRightText("确认").setContentText("确定删除此条信息？").setCanceledOnTouchOut(true)
                        .setCustomDialogListener(new MyDialogClickListener() {
                            @Override
                            public void clickLeft(Dialog dialog, Object obj) {

                            }

                            @Override
                            public void clickRight(Dialog dialog, Object obj) {
                                // The row is removed only after the 87004 answer succeeds, at this
                                // saved position.
                                count = position;
                                policyPresenter.deleteFamilyInfo(familyList.get(position).getFamilyCode(),87004);
                            }
                        });


                return true;
            }
        });
        familyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), FamilyActivity.class);
                intent.putExtra("familyCode", familyList.get(position).getFamilyCode());
                intent.putExtra("customerId", customerId);
                // Type "2" opens an existing member by familyCode, while add_family sends type "1"
                // with no code; both use request code 1, whose result reloads the whole list.
                intent.putExtra("type", "2");
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initPolicyAdapter(){
        productBeanList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        policyRecycler.setLayoutManager(manager);
        policyListAdapter = new PolicyListAdapter(productBeanList);
        policyRecycler.setAdapter(policyListAdapter);
        policyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only policies whose haveRight value equals "Y" open the detail screen; taps on
                // other rows are ignored.
                if (productBeanList.get(position).getHaveRight().equals("Y")) {
                    Intent intent = new Intent(getActivity(), PolicyDetailActivity.class);
                    intent.putExtra("policyCode", productBeanList.get(position).getPolicyCode());
                    intent.putExtra("fullName", productBeanList.get(position).getCustomerName());
                    intent.putExtra("customerId", productBeanList.get(position).getCustomerId());
                    intent.putExtra("type", "1");
                    // Chosen from the id length: a 12-character customerId gives "2", a
                    // 9-character one gives "1"; the cut-off is 10 characters.
                    intent.putExtra("oldornew", productBeanList.get(position).getCustomerId().length() >= 10 ? "2" : "1");
                    // A two-element array of zeros is passed as the time extra.
                    long time[] = {0, 0};
                    intent.putExtra("time", time);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);
        MyLogger.e(TAG, data);
        switch (requestCode) {
            case 87001:
                CustomerBean customerBean = (CustomerBean) new CustomerBean().toBean(data);
                // Details are shown only when data is present and the answer reports success.
                if (customerBean.getData() != null && customerBean.isSuccess()) {
                    setData(customerBean.getData());
                } else {
                    MyToast.show(customerBean.getMessage());
                }
                break;
            case 87002:
                FamilyBean familyBean = (FamilyBean) new FamilyBean().toBean(data);
                if (familyBean.getData() != null && familyBean.isSuccess()) {
                    List<FamilyBean.DataBean> families = familyBean.getData();
                    // addData appends, so a reload must clear familyList first, as
                    // onActivityResult does for request code 1, or members would appear twice.
                    familyAdapter.addData(families);
                } else {
                    MyToast.show(familyBean.getMessage());
                }
                break;
            case 87003:
                PolicyListBean policyListBean = (PolicyListBean) new PolicyListBean().toBean(data);
                // Unlike the other branches, this one checks the code field rather than data, then
                // skips a null policy list separately.
                if (policyListBean.getCode() != null && policyListBean.isSuccess()) {
                    List<PolicyListBean.DataBean> policyList = policyListBean.getData();
                    if (policyList != null) {
                        policyListAdapter.addData(policyList);
                    }
                } else {
                    MyToast.show(policyListBean.getMessage());
                }
                break;
            case 87004:
                BooleanBean booleanBead = (BooleanBean) new BooleanBean().toBean(data);
                if (booleanBead != null && booleanBead.success) {
                    // Removes at the position saved when the delete was confirmed.
                    familyList.remove(count);
                    familyAdapter.notifyDataSetChanged();
                } else {
                    MyToast.show(booleanBead.message);
                }
                break;
            case 87005:
                CusOtherInfoBean bean = (CusOtherInfoBean) new CusOtherInfoBean().toBean(data);
                // Each text field is replaced only when its value is non-empty, so an empty value
                // leaves the view's existing text and colour; a set value switches the colour to
                // ct_1.
                if (null != bean.getData()&&bean.isSuccess()){
                    if (!TextUtils.isEmpty(bean.getData().getRevenue())){
                        strIncome = bean.getData().getRevenue();
                        tv_income.setText(strIncome);
                        tv_income.setTextColor(getResources().getColor(R.color.ct_1));
                    }
                    if (!TextUtils.isEmpty(bean.getData().getHobby())){
                        strInterest = bean.getData().getHobby();
                        tv_interest.setText(strInterest);
                        tv_interest.setTextColor(getResources().getColor(R.color.ct_1));
                    }
                    if (!TextUtils.isEmpty(bean.getData().getOther())){
                        strOther = bean.getData().getOther();
                        tv_other.setText(strOther);
                        tv_other.setTextColor(getResources().getColor(R.color.ct_1));
                    }
                    // Server entries are appended after any rows already in the list.
                    List<CusOtherInfoBean.DataBean.OthersBean> others = bean.getData().getOthers();
                    if (null != others){
                        otherAdapter.addData(others);
                    }
                }else{
                    MyToast.show(bean.getMessage());
                }
                break;
            case 87006:
                // The server message is shown the same way whether the call succeeded or not.
                BooleanBean booleanBead2 = (BooleanBean) new BooleanBean().toBean(data);
                if (booleanBead2 != null && booleanBead2.success) {
                    MyToast.show(booleanBead2.message);
                } else {
                    MyToast.show(booleanBead2.message);
                }
                break;
            case 87007:
                // The server message is shown whether the save succeeded or not. The row already
                // shows the new text, set before the request was sent. A row saved for the first
                // time keeps the key the server gave it, so later saves and a delete reach it.
                BooleanBean booleanBead3 = (BooleanBean) new BooleanBean().toBean(data);
                if (booleanBead3 != null && booleanBead3.success) {
                    MyToast.show(booleanBead3.message);
                    if (booleanBead3.data != null && TextUtils.isEmpty(othersBeanList.get(otherCount).getOtherKey())) {
                        othersBeanList.get(otherCount).setOtherKey(booleanBead3.data.id);
                    }
                } else {
                    MyToast.show(booleanBead3.message);
                }
                break;
            case 87008:
                // On success the row at delPosition is removed; on failure the list stays
                // unchanged.
                BooleanBean booleanBead4 = (BooleanBean) new BooleanBean().toBean(data);
                if (booleanBead4 != null && booleanBead4.success) {
                    MyToast.show(booleanBead4.message);
                    othersBeanList.remove(delPosition);
                    otherAdapter.notifyDataSetChanged();
                } else {
                    MyToast.show(booleanBead4.message);
                }
                break;
        }
    }

    /**
     * Fills the header views and stores name, birthday string and gender label in SPUtils under
     * the keys tFullName, tbirthdaystr and tgender. Gender "M" gives the first label; any other
     * value gives the second.
     */
    private void setData(CustomerBean.DataBean data) {
        if (data != null) {
            tv_name.setText(data.getFullName());
            tv_birthday.setText(data.getBirthDayStr());
            tv_address.setText(data.getAddress());
            tv_phone.setText(data.getPhone());
            tv_sex.setText(data.getGender().equals("M") ? "男" : "女");

            SPUtils.saveString("tFullName",data.getFullName());
            SPUtils.saveString("tbirthdaystr",data.getBirthDayStr());
            String strTemp = data.getGender().equals("M") ? "男" : "女";
            SPUtils.saveString("tgender",strTemp);
        }

    }

    /**
     * Handles the six clickable rows bound by ButterKnife; each case either edits local state or
     * starts another screen.
     */
    @OnClick({R.id.add_family, R.id.submit, R.id.relative_interest, R.id.relative_income, R.id.ll_other_info, R.id.relative_other})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_family:
                intent = new Intent(getActivity(), FamilyActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("customerId", customerId);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_other_info:
                // The size before adding equals the new row's index, e.g. with 3 rows the new one
                // sits at 3, which is the position passed to notifyItemInserted.
                int size = othersBeanList.size();
                CusOtherInfoBean.DataBean.OthersBean bean = new CusOtherInfoBean.DataBean.OthersBean();
                // The new row has no otherKey until its first save is answered. Deleting it before
                // then only removes it locally, and that first save sends an empty key.
                bean.setOtherValue("请输入");
                othersBeanList.add(bean);
                otherAdapter.notifyItemInserted(size);
                break;
            case R.id.relative_income:
                pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes options1Items, e.g. 2 selects the third label; the
                        // choice only updates strIncome and the view, with no request sent.
                        String string = options1Items.get(options1);
                        strIncome = string;
                        tv_income.setText(string);
                        tv_income.setTextColor(getResources().getColor(R.color.ct_1));
                    }
                })
                        .setTitleText("收入")
                        .setCancelColor(getResources().getColor(R.color.c1))
                        .setSubmitColor(getResources().getColor(R.color.c1))
                        .build();
                // Only one column of options is given, so options2 and options3 in the listener
                // are not read.
                pvOptions.setPicker(options1Items);
                pvOptions.show();
                break;
            case R.id.relative_interest:
                intent = new Intent(getActivity(), InterestActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.relative_other:
                intent = new Intent(getActivity(), FamilyEditorActivity.class);
                intent.putExtra("title", "编辑其他");
                intent.putExtra("hint", "请输入其他");
                intent.putExtra("activity", 1001);
                startActivityForResult(intent, 200);
                break;
            case R.id.submit:
                // Blocks submission only when income, interest and other text are all empty; any
                // one of them set passes the check.
                if (TextUtils.isEmpty(strIncome) && TextUtils.isEmpty(strInterest) && TextUtils.isEmpty(strOther)) {
                    MyToast.show("请添加客户信息");
                    return;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 1) {
                // Cleared before the reload because the 87002 answer appends to this list.
                familyList.clear();
                policyPresenter.getFamilyById(customerId, 87002);
            }
            if (requestCode==100){
                // InterestActivity returns its text under the strInterest extra.
                strInterest = data.getStringExtra("strInterest");
                tv_interest.setText(strInterest);
                tv_interest.setTextColor(getResources().getColor(R.color.ct_1));
            }
            if (requestCode==200){
                // FamilyEditorActivity returns its text under the content extra, for both request
                // 200 and request 201.
                strOther = data.getStringExtra("content");
                tv_other.setText(strOther);
                tv_other.setTextColor(getResources().getColor(R.color.ct_1));
            }

            if (requestCode==201){
                String content = data.getStringExtra("content");
                // The row is updated on screen before the save is sent; the 87007 answer then
                // stores any new key on the same row at otherCount.
                othersBeanList.get(otherCount).setOtherValue(content);
                otherAdapter.notifyDataSetChanged();

                String otherKey = othersBeanList.get(otherCount).getOtherKey();
                // The row's otherKey is passed as it stands, so a row added locally is sent with
                // an empty key until the server's answer gives it one.
                policyPresenter.addOtherInfo(customerId,otherKey,content,87007);
            }
        }
    }

    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
        if (requestCode==87008){
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable ex) throws Exception {
        super.onRequestDataFaild(requestCode, ex);
        if (requestCode==87008){
            MyToast.show(UIUtils.getString(R.string.network_error_text));
        }
    }
}
