/*
 * Form screen for adding or editing one family member. initView reads type, customerId and
 * familyCode from the intent, and initData loads the existing member (request 87001) only in edit
 * mode. Each row opens a picker: dialogs for relation and gender, a date picker for birthday, and
 * child activities for name, profession and other notes, whose results come back through
 * onActivityResult. Chosen values live in the string fields, which the save button validates and
 * sends as an add or an update (request 87002). The loading dialog is shown before each request
 * and dismissed on the matching response or on any failure.
 */
package com.solriren.tiananlife.view.impl.activity.policy;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.BooleanBean;
import com.solriren.tiananlife.modle.policy.FamilyBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SelectProfessionPopupwindow;
import com.solriren.tiananlife.utils.TimeUtil;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.widget.ChooseFamilyDialog;
import com.solriren.tiananlife.view.widget.ChooseSexDialog;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.lorrito.loadingdialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 家庭成员：type "1" 新增（customerId），type "2" 编辑（familyCode）。
 * 保存成功后以 result 1 返回，调用方重新查询家庭成员。
 */
public class FamilyActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.relative_family)
    RelativeLayout relative_family;
    @BindView(R.id.relative_name)
    RelativeLayout relative_name;
    @BindView(R.id.relative_family_sex)
    RelativeLayout relative_family_sex;
    @BindView(R.id.relative_family_birthday)
    RelativeLayout relative_family_birthday;
    @BindView(R.id.relative_profess)
    RelativeLayout relative_profess;
    @BindView(R.id.relative_other)
    RelativeLayout relative_other;
    @BindView(R.id.tv_family)
    TextView tv_family;
    @BindView(R.id.tv_profess)
    TextView tv_profess;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_other)
    TextView tv_other;

    /**
     * Only "2" is checked anywhere; any other value, including a missing extra (null), takes the
     * add path with customerId.
     */
    private String type;
    private String customerId;
    private String familyCode;
    /**
     * Form values start as "" rather than null, so the save checks and the presenter calls get
     * empty strings for rows never touched; fetched details are normalised the same way.
     */
    private String relation = "";
    private String fullName = "";
    private String gender = "";
    private String birthday = "";
    private String work = "";
    private String other = "";
    private PolicyPresenter policyPresenter;
    private LoadingDialog mLoadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_family;
    }

    @Override
    protected void initView() {
        // customerId is used only when adding and familyCode only when loading or updating, so
        // whichever one is unused may be null.
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        customerId = intent.getStringExtra("customerId");
        familyCode = intent.getStringExtra("familyCode");
        policyPresenter = new PolicyPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        tv_title.setText("2".equals(type) ? "编辑家庭成员" : "添加家庭成员");
        tv_right.setPadding(DeviceUtils.dp2px(8.0F), 0, DeviceUtils.dp2px(12.0F), 0);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("保存");
        // The back handler first hands a one-element list holding the clicked view to
        // EventProcessor.monitorListener, together with this listener's class and method
        // descriptors, and then calls clickBack.
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/policy/FamilyActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                clickBack(v);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Only edit mode needs a fetch; in add mode the form starts blank.
        if ("2".equals(type)) {
            mLoadingDialog.show();
            // 87001 is the request code that onRequestDataSuccess uses to recognise the detail
            // response.
            policyPresenter.queryFamilyInfo(familyCode, 87001);
        }
    }

    @OnClick({R.id.tv_right, R.id.relative_family, R.id.relative_name, R.id.relative_family_sex,
            R.id.relative_family_birthday, R.id.relative_profess, R.id.relative_other})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_right://保存
                // Relation and name are the only required fields; gender, birthday, profession and
                // other may be sent as empty strings.
                if (TextUtils.isEmpty(relation)) {
                    MyToast.show("请选择家庭关系");
                    return;
                }
                if (TextUtils.isEmpty(fullName)) {
                    MyToast.show("请输入姓名");
                    return;
                }
                // The dialog is shown before the request and dismissed in the 87002 branch or in
                // onRequestDataFaild.
                mLoadingDialog.show();
                // Both calls share code 87002, so one success branch handles add and update alike.
                if ("2".equals(type)) {
                    policyPresenter.updateFamilyInfo(familyCode, relation, fullName, gender, birthday, work, other, 87002);
                } else {
                    policyPresenter.addFamilyInfo(customerId, relation, fullName, gender, birthday, work, other, 87002);
                }
                break;
            case R.id.relative_family://家庭关系
                ChooseFamilyDialog familyDialog = new ChooseFamilyDialog(this);
                familyDialog.setCanceledOnTouchOutside(true);
                // All four choice callbacks store the passed text unchanged as the relation and
                // its label. The bottom choice does nothing, so the previous value stays.
                familyDialog.setOnItemClickListener(new ChooseFamilyDialog.ItemClickListener() {
                    @Override
                    public void clickTop(String string) {
                        setRelation(string);
                    }

                    @Override
                    public void clickMiddle1(String string) {
                        setRelation(string);
                    }

                    @Override
                    public void clickMiddle2(String string) {
                        setRelation(string);
                    }

                    @Override
                    public void clickMiddle3(String string) {
                        setRelation(string);
                    }

                    @Override
                    public void clickBottom() {
                    }
                });
                break;
            case R.id.relative_name://姓名
                // Request code 1; the current name is prefilled, and the edited text comes back in
                // the "content" extra read in onActivityResult.
                intent = new Intent(this, FamilyEditorActivity.class);
                intent.putExtra("title", "编辑姓名");
                intent.putExtra("hint", "请输入姓名");
                intent.putExtra("content", fullName);
                intent.putExtra("activity", 1002);
                startActivityForResult(intent, 1);
                break;
            case R.id.relative_family_sex://性别
                ChooseSexDialog sexDialog = new ChooseSexDialog(this);
                sexDialog.setTopView("男");
                sexDialog.setMiddleView("女");
                sexDialog.setCanceledOnTouchOutside(true);
                // Gender is stored as a code, "M" for the top choice and "F" for the middle one,
                // while the label shows the dialog's text; the detail response is mapped back the
                // same way.
                sexDialog.setOnItemClickListener(new ChooseSexDialog.ItemClickListener() {
                    @Override
                    public void clickTop(String top) {
                        tv_sex.setText(top);
                        tv_sex.setTextColor(getResources().getColor(R.color.ct_1));
                        gender = "M";
                    }

                    @Override
                    public void clickMiddle(String middle) {
                        tv_sex.setText(middle);
                        tv_sex.setTextColor(getResources().getColor(R.color.ct_1));
                        gender = "F";
                    }

                    @Override
                    public void clickBottom() {
                    }
                });
                break;
            case R.id.relative_family_birthday://出生日期
                TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Example: 5 March 1990 becomes "1990-03-05", which is the string stored
                        // and sent as birthday.
                        String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        // A date that TimeUtil.compareNowTime flags is rejected with a toast, and
                        // the previous birthday and its label stay unchanged.
                        if (TimeUtil.compareNowTime(time)) {
                            MyToast.show("出生日期不得晚于当前时间");
                        } else {
                            birthday = time;
                            tv_birthday.setText(birthday);
                            tv_birthday.setTextColor(getResources().getColor(R.color.ct_1));
                        }
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelColor(getResources().getColor(R.color.c1))
                        .setSubmitColor(getResources().getColor(R.color.c1)).build();
                // The picker opens on today's date, not on the birthday already chosen.
                timePickerView.setDate(Calendar.getInstance());
                timePickerView.show();
                break;
            case R.id.relative_profess://职业
                // The profession picker gets "2" as its "activity" extra and returns the chosen
                // name in the "name" extra.
                intent = new Intent(this, SelectProfessionPopupwindow.class);
                intent.putExtra("activity", "2");
                startActivityForResult(intent, 2);
                break;
            case R.id.relative_other://其他
                intent = new Intent(this, FamilyEditorActivity.class);
                intent.putExtra("title", "编辑其他");
                intent.putExtra("hint", "请输入其他");
                intent.putExtra("content", other);
                intent.putExtra("activity", 1003);
                startActivityForResult(intent, 3);
                break;
        }
    }

    private void setRelation(String string) {
        relation = string;
        tv_family.setText(string);
        tv_family.setTextColor(getResources().getColor(R.color.ct_1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, for example when the child closes without setting a result, leaves every
        // field as it was.
        if (data == null) {
            return;
        }
        // The branch is chosen by the result code the child activity sets, not by the request code
        // 1, 2 or 3 used to start it, so the child must return 1 for name, 2 for profession and 3
        // for other.
        if (resultCode == 1) {//姓名
            // Name and other text are trimmed before storing, so input of only spaces becomes ""
            // and then fails the name check on save.
            fullName = data.getStringExtra("content").trim();
            tv_name.setText(fullName);
            tv_name.setTextColor(getResources().getColor(R.color.ct_1));
        } else if (resultCode == 2) {//职业
            // The profession is stored as returned, without trimming.
            work = data.getStringExtra("name");
            tv_profess.setText(work);
            tv_profess.setTextColor(getResources().getColor(R.color.ct_1));
        } else if (resultCode == 3) {//其他
            other = data.getStringExtra("content").trim();
            tv_other.setText(other);
            tv_other.setTextColor(getResources().getColor(R.color.ct_1));
        }
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        switch (requestCode) {
            case 87001://家庭成员详情
                // The dialog is dismissed before parsing, so it closes even if reading the
                // response throws.
                mLoadingDialog.dismiss();
                // JSONObjectProcessor.JSONObjectInjector returns the org.json object that the
                // optBoolean and optJSONObject calls below read.
                org.json.JSONObject jsonObject = JSONObjectProcessor.JSONObjectInjector(result,
                        "com/solriren/tiananlife/view/impl/activity/policy/FamilyActivity", "onRequestDataSuccess");
                // Details are applied only when success is true and a data object is present;
                // otherwise the server message is shown and the form keeps its values.
                if (jsonObject.optBoolean("success") && jsonObject.optJSONObject("data") != null) {
                    FamilyBean.DataBean data = new Gson().fromJson(jsonObject.optJSONObject("data").toString(), FamilyBean.DataBean.class);
                    // Null fields become "" so a later save sends empty strings instead of null.
                    relation = data.getRelationStr() == null ? "" : data.getRelationStr();
                    fullName = data.getFullName() == null ? "" : data.getFullName();
                    gender = data.getGender() == null ? "" : data.getGender();
                    birthday = data.getBirthdayStr() == null ? "" : data.getBirthdayStr();
                    work = data.getWork() == null ? "" : data.getWork();
                    other = data.getOther() == null ? "" : data.getOther();
                    tv_family.setText(relation);
                    tv_name.setText(fullName);
                    // Gender codes map back to labels; any code other than "M" or "F" shows an
                    // empty label, while gender keeps that code.
                    tv_sex.setText("M".equals(gender) ? "男" : "F".equals(gender) ? "女" : "");
                    tv_birthday.setText(birthday);
                    tv_profess.setText(work);
                    tv_other.setText(other);
                } else {
                    MyToast.show(jsonObject.optString("message"));
                }
                break;
            case 87002://新增/修改
                mLoadingDialog.dismiss();
                // On success the caller gets result code 1 with an empty intent and this screen
                // closes; on failure the server message is shown and the form stays open for
                // another try.
                BooleanBean booleanBean = (BooleanBean) new BooleanBean().toBean(result);
                if (booleanBean.success) {
                    MyToast.show("保存成功");
                    setResult(1, new Intent());
                    finish();
                } else {
                    MyToast.show(booleanBean.message);
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        // Any failed request, detail or save, dismisses the dialog and shows the generic network
        // error string; the form is left as it was.
        super.onRequestDataFaild(requestCode, throwable);
        mLoadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }
}
