/*
 * Collects one policy's company, coverage amount, insurance type and, in one mode, payment period,
 * then either hands the values back to the caller or submits them. Company, amount and period are
 * typed in EditorActivity, launched for result with request codes 1, 2 and 4, and onActivityResult
 * stores each answer in a string field, its label and dataBean. The type comes from a
 * single-select dialog fed by the built-in data list. Submit branches on the "type",
 * "Customerfile" and "oldornew" extras, and network replies come back to onRequestDataSuccess
 * under the flag given to the presenter (87001 or 87002), which sets the caller's result and
 * finishes.
 */
package com.solriren.tiananlife.view.impl.activity.search;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.AddOtherSecurityBean;
import com.solriren.tiananlife.modle.BooleanBean;
import com.solriren.tiananlife.modle.policy.CustomerPolicyBean;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.presenter.AddNewCustomPresenter;
import com.solriren.tiananlife.presenter.SearchCustomerPresenter;
import com.solriren.tiananlife.utils.LogUtil;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.impl.activity.EditorActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.NewCustomerActivity;
import com.solriren.tiananlife.view.impl.fragment.policy.CustomeraFileFragment;
import com.solriren.tiananlife.view.widget.MultiSelectDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.json.JSONArrayProcessor;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in fields shared by onClick, onActivityResult and onRequestDataSuccess, so
 * each handler works from what an earlier one stored rather than re-reading views.
 */
public class AddPolicyActivity extends BaseActivity {
    @BindView(R.id.rl_company)
    RelativeLayout rl_company;
    @BindView(R.id.ll_forehead)
    RelativeLayout ll_forehead;
    @BindView(R.id.ll_danger)
    RelativeLayout ll_danger;
    @BindView(R.id.rl_time_limit)
    RelativeLayout rl_time_limit;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_forehead)
    TextView tv_forehead;
    @BindView(R.id.tv_danger)
    TextView tv_danger;
    @BindView(R.id.tv_time_limit)
    TextView tv_time_limit;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.view)
    View viewa;
    /**
     * presenter sends the single-policy request answered as flag 87001; addpresenter sends the
     * JSON-array requests answered as flag 87002.
     */
    private SearchCustomerPresenter presenter;
    private AddNewCustomPresenter addpresenter;
    private String customerId,agentCode;
    private String  newHcCustomer;
    /**
     * These hold the raw string extras; onClick compares them with "0" and "1" to choose the
     * submit path.
     */
    private String type,customerfile,oldornew;
    private AddOtherSecurityBean addOtherSecurityBean;
    /**
     * dataBean gathers the entered values as they arrive (company, amount, product abbreviation,
     * period and, after a 87001 success, the returned code) and goes back to the caller as a
     * Parcelable.
     */
    private CustomerPolicyBean.DataBean dataBean;
    /**
     * The "activity" int extra, 0 when absent; onRequestDataSuccess sets a result carrying
     * dataBean only when it is 2003 or 2002.
     */
    private int activity;
    @Override
    protected void initView() {
        presenter = new SearchCustomerPresenter(this);
        addpresenter = new AddNewCustomPresenter(this);
        dataBean =new CustomerPolicyBean.DataBean();
        tv_title.setText("添加保单信息");
        // Extras are read once here; later handlers use these fields and never read the Intent
        // again.
        customerId = getIntent().getStringExtra("customerId");
        newHcCustomer = getIntent().getStringExtra("newHcCustomer");
        type = getIntent().getStringExtra("type");
        customerfile = getIntent().getStringExtra("Customerfile");
        oldornew = getIntent().getStringExtra("oldornew");
        // Falls back to an empty string when nothing is stored; it is only sent in the JSON
        // submissions.
        agentCode = SPUtils.getString("agentCode","");
        activity=getIntent().getIntExtra("activity",0);
        // Type "0" is the mode that also asks for a payment period: the period row and the view
        // bound to viewa are made visible, and submit then requires timeLimit too.
        if (type.equals("0")){
            rl_time_limit.setVisibility(View.VISIBLE);
            viewa.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_policy;
    }

    /**
     * Every bound click view arrives here; the switch on the view id picks the action.
     */
    @OnClick({R.id.rl_company, R.id.ll_forehead, R.id.ll_danger, R.id.rl_time_limit, R.id.btn_submit})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_company:
                intent = new Intent(this, EditorActivity.class);
                intent.putExtra("title", "编辑公司");
                intent.putExtra("hint", "请输入公司");
                // A value entered earlier is passed as content so the editor opens prefilled; on a
                // first visit companyName is still empty and no content extra is sent.
                if (!TextUtils.isEmpty(companyName)) {
                    intent.putExtra("content", companyName);
                }
                // Request code 1 tells onActivityResult to store the reply as the company name;
                // codes 2 and 4 below do the same for amount and period.
                startActivityForResult(intent,1);
                break;
            case R.id.ll_forehead:
                intent = new Intent(this, EditorActivity.class);
                intent.putExtra("title", "编辑保额(元)");
                intent.putExtra("hint", "请输入保额");
                if (!TextUtils.isEmpty(forehead)) {
                    intent.putExtra("content", forehead);
                }
                startActivityForResult(intent,2);
                break;
            case R.id.ll_danger:
                // The dialog receives a list holding the currently shown type name, or an empty
                // list when nothing has been chosen yet.
                List<String> list = new ArrayList<>();
                String dangerText = tv_danger.getText().toString();
                if (!TextUtils.isEmpty(dangerText)) {
                    list.add(dangerText);
                }
                MultiSelectDialog madialog = new MultiSelectDialog(this, list);
                madialog.setTitleName("请选择险种");
                madialog.setSingleSelect(true);
                try {
                    // The body is parsed from the built-in data string field, not from a network
                    // reply; if parsing throws, the error is only printed, setBody is skipped and
                    // the dialog still opens.
                    ServiceTypeBean productlistbean = (ServiceTypeBean) new ServiceTypeBean().toBean(data);
                    madialog.setBody(productlistbean.getData());
                }catch (Exception e){
                    e.printStackTrace();
                }

                madialog.setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog dialog, Object attachData) {

                    }

                    @Override
                    public void clickRight(Dialog dialog, Object attachData) {
                        // attachData is cast to the list of type entries; each selected entry
                        // overwrites serviceName, ssCode, the label and dataBean, so if several
                        // were selected the last one wins.
                        List<ServiceTypeBean.DataBean> listss = (List<ServiceTypeBean.DataBean>) attachData;
                        for (int i = 0; i < listss.size(); i++) {
                            if (listss.get(i).getSelected()) {
                                serviceName = listss.get(i).getServiceContentName();
                                ssCode = listss.get(i).getSsCode();
                                MyLogger.e("==========",serviceName);
                                tv_danger.setText(serviceName);
                                tv_danger.setTextColor(getResources().getColor(R.color.ct_1));
                                dataBean.setProductAbbr(serviceName);
                            }
                        }
                    }
                });
                madialog.show();
                break;
            case R.id.rl_time_limit:
                intent = new Intent(this, EditorActivity.class);
                intent.putExtra("title", "编辑缴费年限(年)");
                intent.putExtra("hint", "请输入缴费年限");
                if (!TextUtils.isEmpty(timeLimit)) {
                    intent.putExtra("content", timeLimit);
                }
                startActivityForResult(intent,4);
                break;
            case R.id.btn_submit:
                // Type "0" requires all four values, including ssCode, which only the dialog sets;
                // the other mode checks three and does not check timeLimit.
                if (type.equals("0")){
                    if(TextUtils.isEmpty(companyName)||TextUtils.isEmpty(forehead)||TextUtils.isEmpty(ssCode)||TextUtils.isEmpty(timeLimit)){
                        MyToast.show("请先输入资料信息");
                    }else {
                        // Customerfile "0" sends nothing to the server: the values go back to the
                        // caller under result code 4 and the screen closes, with serviceName
                        // returned rather than ssCode.
                        if (customerfile.equals("0")){
                            intent = new Intent(this, NewCustomerActivity.class);
                            intent.putExtra("companyName", companyName);
                            intent.putExtra("forehead", forehead);
                            intent.putExtra("serviceName", serviceName);
                            intent.putExtra("timeLimit", timeLimit);
                            setResult(4, intent);
                            finish();
                        }else if (customerfile.equals("1")) {
                            // Customerfile "1" sends one JSON object wrapped in an array; oldornew
                            // "1" picks addOldOtherSecurity, any other value addNewOtherSecurity,
                            // and both are answered as flag 87002.
                            if (oldornew.equals("1")){
                                JSONArray datalist = JSONArrayProcessor.JSONArrayInjector("com/solriren/tiananlife/view/impl/activity/search/AddPolicyActivity", "onClick");
                                // Inside this block the local data is the JSONObject, hiding the
                                // data field that holds the built-in type list.
                                JSONObject data = JSONObjectProcessor.JSONObjectInjector("com/solriren/tiananlife/view/impl/activity/search/AddPolicyActivity", "onClick");
                                try {
                                    data.put("CUSTOMERID", customerId);
                                    data.put("COMPANY", companyName);
                                    data.put("INSURANCETYPE", serviceName);
                                    data.put("COVERAGE", forehead);
                                    data.put("TIMELIMIT", timeLimit);
                                    data.put("AGENTCODE", agentCode);
                                    // The object joins the array only after every key is put; a
                                    // JSONException skips the request and the screen stays open.
                                    datalist.put(data);
                                    LogUtil.e("datalistdatalist", datalist.toString());
                                    addpresenter.addOldOtherSecurity(datalist.toString(), 87002);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }else {
                                JSONArray datalist = JSONArrayProcessor.JSONArrayInjector("com/solriren/tiananlife/view/impl/activity/search/AddPolicyActivity", "onClick");
                                JSONObject data = JSONObjectProcessor.JSONObjectInjector("com/solriren/tiananlife/view/impl/activity/search/AddPolicyActivity", "onClick");
                                try {
                                    data.put("CUSTOMERID", customerId);
                                    data.put("COMPANY", companyName);
                                    data.put("INSURANCETYPE", serviceName);
                                    data.put("COVERAGE", forehead);
                                    data.put("TIMELIMIT", timeLimit);
                                    data.put("AGENTCODE", agentCode);
                                    datalist.put(data);
                                    LogUtil.e("datalistdatalist", datalist.toString());
                                    addpresenter.addNewOtherSecurity(datalist.toString(), 87002);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                }else {
                    if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(forehead) || TextUtils.isEmpty(ssCode)) {
                        MyToast.show("请先输入资料信息");
                    } else {
                        // This request carries both ssCode and serviceName, plus timeLimit, which
                        // may still be empty here since this branch does not check it.
                        presenter.addPolicyInfo(newHcCustomer,customerId,companyName,forehead,ssCode,serviceName,timeLimit, 87001);
                    }
                }
                break;
        }
    }

    @Override
    public void onNetOk(int flag) {
        super.onNetOk(flag);
    }

    @Override
    public void onRequestDataSuccess(int flag, String content) throws Exception {
        super.onRequestDataSuccess(flag, content);
        MyLogger.e("=====",content);
        // flag is the number passed with the presenter call, so 87001 answers addPolicyInfo and
        // 87002 answers the JSON-array submissions.
        switch (flag) {
            case 87001:
                BooleanBean booleanBean = (BooleanBean) new BooleanBean().toBean(content);
                // A null or unsuccessful 87001 reply does nothing, leaving the form open for
                // another try.
                if (booleanBean != null && booleanBean.success){
                    String code = booleanBean.getData().code;
                    // The returned code is stored on dataBean before it is parcelled, so the
                    // caller receives the server's code along with the entered values.
                    dataBean.setCode(code);
                    // Both caller ids set result code 2 with the same bundle, differing only in
                    // the Intent's target class; with any other activity value no result is set,
                    // but the screen still finishes.
                    if(activity == 2003) {
                        Intent intent1 = new Intent(this, SearchAndAddCustomerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("dataBean",dataBean);
                        intent1.putExtras(bundle);
                        setResult(2, intent1);
                    }else if(activity == 2002){
                        Intent intent = new Intent(this, CustomerDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("dataBean",dataBean);
                        intent.putExtras(bundle);
                        setResult(2, intent);
                   }
                    finish();
                }
                break;
            case 87002:
                addOtherSecurityBean = (AddOtherSecurityBean) new AddOtherSecurityBean().toBean(content);
                // On success the message is shown and result code 11 is set before finishing; on
                // failure the message is shown and the screen stays open; a null parse result
                // shows nothing.
                if (addOtherSecurityBean!=null&&addOtherSecurityBean.isSuccess()){
                    MyToast.show(addOtherSecurityBean.getMessage());
                    Intent intent2 = new Intent(this, CustomeraFileFragment.class);
                    setResult(11,intent2);
                    finish();
                }else if (addOtherSecurityBean != null) {
                    MyToast.show(addOtherSecurityBean.getMessage());
                }
                break;
        }
    }
    /**
     * These start empty, so TextUtils.isEmpty in onClick treats an untouched field as missing;
     * onActivityResult fills the editor values, and only the type dialog sets ssCode and
     * serviceName.
     */
    String ssCode = "";
    String serviceName = "";
    String companyName = "";
    String forehead = "";
    String timeLimit = "";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no Intent comes back, every value stays as it was; an Intent without content stores
        // null, which the submit checks also treat as empty.
        if (data != null){
            // requestCode matches the code used in onClick: 1 is company, 2 amount, 4 payment
            // period; each branch updates the field, the label, its text colour and dataBean.
            if (requestCode==1) {
                companyName = data.getStringExtra("content");
                tv_company_name.setText(companyName);
                tv_company_name.setTextColor(getResources().getColor(R.color.ct_1));
                dataBean.setCompanyName(companyName);
            }
            if (requestCode==2) {
                forehead = data.getStringExtra("content");
                tv_forehead.setText(forehead);
                tv_forehead.setTextColor(getResources().getColor(R.color.ct_1));
                dataBean.setAmount(forehead);
            }
            if (requestCode==4) {
                timeLimit = data.getStringExtra("content");
                tv_time_limit.setText(timeLimit);
                tv_time_limit.setTextColor(getResources().getColor(R.color.ct_1));
                dataBean.setPolicyYear(timeLimit);
            }

        }
    }
    // Built-in list of insurance types offered in the selection dialog
    String data = "{\n" +
            "\"code\": \"OK\",\n" +
            "\"message\": null,\n" +
            "\"success\": true,\n" +
            "\"data\": [\n" +
            "{\n" +
            "\"id\": 6,\n" +
            "\"serviceContentName\": \"疾病险\",\n" +
            "\"ssCode\": \"001\",\n" +
            "\"parentCode\": 0,\n" +
            "\"sort\": 6,\n" +
            "\"selected\": null\n" +
            "},\n" +
            "{\n" +
            "\"id\": 7,\n" +
            "\"serviceContentName\": \"医疗险\",\n" +
            "\"ssCode\": \"002\",\n" +
            "\"parentCode\": 0,\n" +
            "\"sort\": 7,\n" +
            "\"selected\": null\n" +
            "},\n" +
            "{\n" +
            "\"id\": 8,\n" +
            "\"serviceContentName\": \"年金险\",\n" +
            "\"ssCode\": \"003\",\n" +
            "\"parentCode\": 0,\n" +
            "\"sort\": 8,\n" +
            "\"selected\": null\n" +
            "},\n" +
            "{\n" +
            "\"id\": 9,\n" +
            "\"serviceContentName\": \"人寿险\",\n" +
            "\"ssCode\": \"004\",\n" +
            "\"parentCode\": 0,\n" +
            "\"sort\": 9,\n" +
            "\"selected\": null\n" +
            "},\n" +
            "{\n" +
            "\"id\": 10,\n" +
            "\"serviceContentName\": \"意外伤害\",\n" +
            "\"ssCode\": \"005\",\n" +
            "\"parentCode\": 0,\n" +
            "\"sort\": 10,\n" +
            "\"selected\": null\n" +
            "},\n" +
            "{\n" +
            "\"id\": 11,\n" +
            "\"serviceContentName\": \"意外医疗\",\n" +
            "\"ssCode\": \"006\",\n" +
            "\"parentCode\": 0,\n" +
            "\"sort\": 11,\n" +
            "\"selected\": null\n" +
            "}\n" +
            "],\n" +
            "\"totals\": 0,\n" +
            "\"limit\": null,\n" +
            "\"marker\": null\n" +
            "}";
}
