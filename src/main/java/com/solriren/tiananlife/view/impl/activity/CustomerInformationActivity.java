/*
 * Lets the user view and change a customer's extra details: an income bracket chosen from five
 * fixed options in a picker, interests returned by InterestActivity, a single "other" text
 * returned by FamilyEditorActivity, and a list of extra entries shown through OtherAdapter.
 * Starting values come from intent extras. The three strings are held in fields that the title-bar
 * save button hands to PolicyPresenter under request code 87006. A successful reply for that code,
 * seen in onRequestDataSuccess, sets result 10 and closes the screen. For list rows, otherCount
 * carries the tapped position from the click handler to onActivityResult, where the edited text is
 * stored in that row and sent with request code 87007.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.BooleanBean;
import com.solriren.tiananlife.modle.policy.CusOtherInfoBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.adapter.policy.OtherAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.policy.FamilyEditorActivity;
import com.solriren.tiananlife.view.impl.activity.policy.InterestActivity;
import com.solriren.tiananlife.view.impl.fragment.policy.CustomeraFileFragment;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.pickerview.builder.OptionsPickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnOptionsSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：客户其他信息
 */
public class CustomerInformationActivity extends BaseTitleActivity {
    private String TAG = "CustomerInformationActivity";

    @BindView(R.id.relative_income)
    RelativeLayout relative_income;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.relative_interest)
    RelativeLayout relative_interest;
    @BindView(R.id.tv_interest)
    TextView tv_interest;
    @BindView(R.id.relative_other)
    RelativeLayout relative_other;
    @BindView(R.id.tv_other)
    TextView tv_other;
    /**
     * Bound as a Button; clicking it appends a placeholder row to the list below.
     */
    @BindView(R.id.ll_other_info)
    Button ll_other_info;
    @BindView(R.id.other_recycler)
    RecyclerView otherRecycler;
    private OtherAdapter otherAdapter;
    private Intent intent;
    /**
     * Rebuilt on every income click rather than reused.
     */
    private OptionsPickerView pvOptions;    //选项选择器
    /**
     * Picker entries; the index the picker returns is looked up directly in this list.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Current values sent on save. Each is null if its intent extra was absent and nothing has
     * been picked or edited since.
     */
    private String strIncome, strInterest, strOther;

    private PolicyPresenter policyPresenter;
    private String customerId;

    /**
     * Row position of the last tap or confirmed delete. onActivityResult for request 201 writes
     * into this row, so the list must still hold it when the editor returns.
     */
    int otherCount;
    int delPosition;
    /**
     * Backing list shared with otherAdapter. It is changed here first, and the adapter is then
     * notified.
     */
    private List<CusOtherInfoBean.DataBean.OthersBean> othersBeanList;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_customer_information;
    }

    @Override
    protected String getTitleName() {
        return "客户其它信息";
    }

    @Override
    protected void initTitleBarRight(LinearLayout llRight, TextView tvRight, ImageView ivRight) {
        super.initTitleBarRight(llRight, tvRight, ivRight);
        tvRight.setText("保存");
        tvRight.setPadding(DeviceUtils.dp2px(8),0, DeviceUtils.dp2px(12),0);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is refused only when all three values are empty. If any one is set, the
                // empty or null ones are passed on as they are.
                if (TextUtils.isEmpty(strIncome) && TextUtils.isEmpty(strInterest)  && TextUtils.isEmpty(strOther) ) {

                    MyToast.show("请添加客户信息");

                    return;
                }
                // The caller's "category" extra is forwarded unchanged. 87006 is the tag that
                // onRequestDataSuccess matches to recognise this reply.
                policyPresenter.addCustomExtra(customerId, strIncome, strInterest, strOther, getIntent().getStringExtra("category"), 87006);
            }
        });
    }

    @Override
    protected void initBodyView(View bodyView) {
        policyPresenter = new PolicyPresenter(this);
        customerId = getIntent().getStringExtra("customerId");
        // The caller's current income, interest and "other" are shown and saved again with the rest.
        strIncome = getIntent().getStringExtra("revenue");
        strInterest = getIntent().getStringExtra("hobby");
        strOther = getIntent().getStringExtra("other");
        tv_income.setText(strIncome);
        tv_interest.setText(strInterest);
        tv_other.setText(strOther);
        options1Items.add("10万以下");
        options1Items.add("10-20万");
        options1Items.add("20-50万");
        options1Items.add("50-100万");
        options1Items.add("100万以上");
        initOtherAdapter();
    }

    @Override
    public void onRequestDataSuccess(int request, String data) throws Exception {
        super.onRequestDataSuccess(request, data);
        MyLogger.e(TAG,data);
        switch (request) {
            case 87006:
                // A null parse result falls through both branches, so nothing is shown and the
                // screen stays open.
                BooleanBean bean = (BooleanBean) new BooleanBean().toBean(data);

                if (bean!=null && bean.success ){
                    MyToast.show(bean.message);
                    // This intent carries no extras. The caller learns of the save only from
                    // result code 10.
                    Intent intent = new Intent(CustomerInformationActivity.this, CustomeraFileFragment.class);
                    setResult(10,intent);
                    finish();


                }else if (bean != null) {
                    MyToast.show(bean.message);
                }



                break;
        }
    }

    private void initOtherAdapter() {

        // The list always starts empty here; no rows are read from the intent.
        othersBeanList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        otherRecycler.setLayoutManager(manager);
        otherAdapter = new OtherAdapter(othersBeanList);
        otherRecycler.setAdapter(otherAdapter);

        otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                    // Stored so the result for request 201 updates the
                                                    // row that was tapped.
                                                    otherCount = position;
                                                    Intent intent = new Intent(CustomerInformationActivity.this, FamilyEditorActivity.class);
                                                    intent.putExtra("title", "编辑其他");
                                                    intent.putExtra("hint", "请输入其他");
                                                    intent.putExtra("activity", 1001);
                                                    // Request 201 keeps row edits apart from the single
                                                    // "other" field, which uses 200. Both are answered
                                                    // by the same editor screen.
                                                    startActivityForResult(intent, 201);
                                                }
                                            }
        );
        otherAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {

                // Nothing is removed until the user confirms in the dialog. Returning true below
                // marks the long press as handled.
                new MyAlertDialog(CustomerInformationActivity.this).setRightText("确认").setContentText("确定删除此条信息？")
                        .setCanceledOnTouchOut(true)
                        .setCustomDialogListener(new MyDialogClickListener() {
                            @Override
                            public void clickRight(Dialog dialog, Object data) {
                                otherCount = position;
                                delPosition = position;
                                // A row with an empty key, such as the placeholder added by the
                                // button, is removed from the list at once. A row with a key only
                                // gets a loading dialog here.
                                if (TextUtils.isEmpty(othersBeanList.get(position).getOtherKey())) {
                                    othersBeanList.remove(position);
                                    otherAdapter.notifyDataSetChanged();
                                } else {
                                    mLoadingDialog = new LoadingDialog(CustomerInformationActivity.this);
                                    mLoadingDialog.show();
                                }

                            }

                            @Override
                            public void clickLeft(Dialog dialog, Object data) {

                            }
                        });


                return true;
            }
        });

    }

    @OnClick({R.id.relative_income, R.id.relative_interest, R.id.relative_other, R.id.ll_other_info})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.relative_income:
                // When an option is picked, the bracket text becomes strIncome and the label is
                // recoloured to show a chosen value.
                pvOptions = new OptionsPickerBuilder(CustomerInformationActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String str = options1Items.get(options1);
                        strIncome = str;
                        tv_income.setText(str);
                        tv_income.setTextColor(getResources().getColor(R.color.ct_1));
                    }
                }).setTitleText("收入").setCancelColor(getResources().getColor(R.color.c1))
                        .setSubmitColor(getResources().getColor(R.color.c1))
                        .build();
                pvOptions.setPicker(options1Items);
                pvOptions.show();
                break;
            case R.id.relative_interest:
                // Request 100 is answered with the interests in the "strInterest" extra.
                intent = new Intent(CustomerInformationActivity.this, InterestActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.relative_other:
                intent = new Intent(CustomerInformationActivity.this, FamilyEditorActivity.class);
                intent.putExtra("title", "编辑其他");
                intent.putExtra("hint", "请输入其他");
                intent.putExtra("activity", 1001);
                startActivityForResult(intent, 200);
                break;
            case R.id.ll_other_info:
                // The size before adding is the new row's index. With 3 rows, for example, the new
                // one lands at index 3 and notifyItemInserted(3) animates just that row.
                int otherSize = othersBeanList.size();
                CusOtherInfoBean.DataBean.OthersBean someInfoBeanSet = new CusOtherInfoBean.DataBean.OthersBean();
                // The new row gets placeholder text and no key, so a confirmed delete drops it
                // locally.
                someInfoBeanSet.setOtherValue("请输入");
                othersBeanList.add(someInfoBeanSet);
                otherAdapter.notifyItemInserted(otherSize);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without data, as from pressing back, leaves every value unchanged. resultCode
        // is not checked, so any return that carries data is applied.
        if (data == null) {
            return;
        }
        if (requestCode == 100) {
            strInterest = data.getStringExtra("strInterest");
            tv_interest.setText(strInterest);
            tv_interest.setTextColor(getResources().getColor(R.color.ct_1));
        }

        if (requestCode == 200) {
            strOther = data.getStringExtra("content");
            tv_other.setText(strOther);
            tv_other.setTextColor(getResources().getColor(R.color.ct_1));
        }

        if (requestCode == 201) {
            String content = data.getStringExtra("content");
            // The row is updated locally first. Then whatever key it holds is sent with the new
            // text under request 87007.
            othersBeanList.get(otherCount).setOtherValue(content);
            otherAdapter.notifyDataSetChanged();
            String otherKey = othersBeanList.get(otherCount).getOtherKey();
            policyPresenter.addOtherInfo(customerId, otherKey, content, 87007);
        }
    }

}
