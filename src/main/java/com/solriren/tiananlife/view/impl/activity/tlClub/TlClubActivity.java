/*
 * Lets the user choose a sales department and group, or only themselves, and then opens the
 * matching club result screen. On start it reads the saved user profile. Unless the sales channel
 * is "N", it requests the agent's department tree under request code 87001 and shows a loading
 * dialog, which onRequestDataSuccess or onRequestDataFaild dismisses. The response fills parallel
 * name and code lists for departments and groups, and preselects the department and group flagged
 * as the agent's own. The pickers change these lists and the selected codes, and the query button
 * reads them to choose a target screen and pass codes and the appointment date as extras.
 */
package com.solriren.tiananlife.view.impl.activity.tlClub;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.achievement.PolicyListGroupBean;
import com.solriren.tiananlife.modle.tlClub.DepartGroupBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.LogUtil;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.pickerview.builder.OptionsPickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnOptionsSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.OptionsPickerView;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class TlClubActivity extends BaseTitleActivity {
    private PolicyPresenter policyPresenter;
    private LoadingDialog mLoadingDialog;

    @BindView(R.id.sh_onlySelf)
    Switch switch_onlySelf;
    @BindView(R.id.ll_query)
    LinearLayout ll_query;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.relative_depart)
    RelativeLayout relative_depart;
    @BindView(R.id.tv_depart)
    TextView tv_depart;
    @BindView(R.id.relative_group)
    RelativeLayout relative_group;
    @BindView(R.id.tv_group)
    TextView tv_group;
    @BindView(R.id.tv_entrytime)
    TextView tv_entrytime;
    @BindView(R.id.btn_query)
    Button btn_query;

    /**
     * Values are "1" (set by the switch, or forced at query time when the switch is hidden) and
     * "0" (department or group query).
     */
    private String onlySelf = "0";//控制部组or个人查询
    private String agentJob;
    /**
     * Department tree from the last successful response. The department picker indexes it by the
     * same position as source_depart_list, so the two must stay in the same order.
     */
    private List<DepartGroupBean.DepartBean> departBeans;
    private String appointmentDate;
    /**
     * Name and code of the department and group flagged agentHere "1" in the response; turning the
     * switch on restores the display and selection to these.
     */
    private String d_agentHere;
    private String g_agentHere;
    private String d_agentHereCode;
    private String g_agentHereCode;

    /**
     * Each name list runs parallel to its _code list: the picker shows the name at index i, and
     * the code at the same index becomes the selection. The _default pair holds the agent's own
     * department's groups and is cloned back into the working pair when the switch is turned off.
     */
    private ArrayList<String> source_depart_list = new ArrayList<>();
    private ArrayList<String> source_group_list = new ArrayList<>();
    private ArrayList<String> source_group_list_default = new ArrayList<>();
    private ArrayList<String> source_depart_list_code = new ArrayList<>();
    private ArrayList<String> source_group_list_code = new ArrayList<>();
    private ArrayList<String> source_group_list_code_default = new ArrayList<>();
    /**
     * Codes sent as extras by the query button; group code "-1" stands for the 全部 entry and sends
     * 区长 and 部长 to the department screen.
     */
    private String selected_depart_code;
    private String selected_group_code;

    private List<PolicyListGroupBean.DataBean> policyListGroupBeans;

    /**
     * Epoch milliseconds of the last accepted query tap; the starting 0 lets the first tap
     * through.
     */
    private long lastClickTime = 0;

    @Override
    protected String getTitleName() {
        return "天龙俱乐部";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_tlclub_query;
    }

    @Override
    protected void initBodyView(View view) {
        // Channel "N" gets a read-only screen of placeholders, and no presenter, loading dialog or
        // request is created for it.
        String saleChannel = SPUtils.getString("saleChannel", "");
        if ("N".equals(saleChannel)) {//saleChannel为N--查询按钮禁用
            btn_query.setEnabled(false);
            tv_name.setText(SPUtils.getString("name", "-"));
            tv_depart.setText("-");
            tv_group.setText("-");
            tv_entrytime.setText("-");
            relative_depart.setEnabled(false);
            relative_group.setEnabled(false);
        } else {
            policyPresenter = new PolicyPresenter(this);
            mLoadingDialog = new LoadingDialog(this);
            String name = SPUtils.getString("name", "");
            agentJob = SPUtils.getString("agentJob", "");
            tv_name.setText(name);
            // Only these three job titles get a visible switch with a listener; for any other
            // title the query button treats the query as personal.
            if ("区长".equals(agentJob) || "部长".equals(agentJob) || "组长".equals(agentJob)) {
                switch_onlySelf.setVisibility(View.VISIBLE);
                switch_onlySelf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        List<Object> list = new ArrayList<>();
                        list.add(compoundButton);
                        list.add(Boolean.valueOf(isChecked));
                        // Reports the toggle and its arguments to EventProcessor before the
                        // switch's own handling runs.
                        EventProcessor.monitorListener(list,
                                "com/solriren/tiananlife/view/impl/activity/tlClub/TlClubActivity$1", "onCheckedChanged",
                                "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
                        if (isChecked) {//开启仅查看个人的功能
                            onlySelf = "1";
                            // Turning on resets the shown department and group and the selected
                            // codes to the agent's own, and makes both rows unclickable, so a
                            // personal query cannot point elsewhere.
                            tv_depart.setText(d_agentHere);
                            tv_group.setText(g_agentHere);
                            selected_depart_code = d_agentHereCode;
                            selected_group_code = g_agentHereCode;
                            relative_depart.setClickable(false);
                            relative_group.setClickable(false);
                        } else {
                            onlySelf = "0";
                            relative_depart.setClickable(true);
                            relative_group.setClickable(true);
                            // Turning off restores the group lists by cloning the defaults, so
                            // later department picks do not alter the defaults; the shown
                            // department and group texts are left unchanged.
                            source_group_list_code = (ArrayList<String>) source_group_list_code_default.clone();
                            source_group_list = (ArrayList<String>) source_group_list_default.clone();
                        }
                    }
                });
            }

            policyPresenter = new PolicyPresenter(this);
            // 87001 is the request code onRequestDataSuccess checks for this response.
            policyPresenter.getTlAgentInfo(87001);
            mLoadingDialog.show();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @OnClick({R.id.relative_depart, R.id.relative_group, R.id.btn_query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_depart:
                final OptionsPickerView departPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes the name list, the code list and departBeans alike, so
                        // all three must share order.
                        String departName = source_depart_list.get(options1);
                        selected_depart_code = source_depart_list_code.get(options1);
                        tv_depart.setText(departName);
                        tv_depart.setTextColor(getResources().getColor(R.color.ct_2));
                        //动态生成营业组数据列表并刷新
                        source_group_list.clear();
                        source_group_list_code.clear();
                        // Example: for department D with groups A and B, 区长 or 部长 get [全部, A, B]
                        // and 全部 with code "-1" is preselected; a 组长 gets [A, B] with A
                        // preselected.
                        if ("区长".equals(agentJob) || "部长".equals(agentJob)) {
                            source_group_list.add("全部");
                            source_group_list_code.add("-1");
                        }
                        for (int i = 0; i < departBeans.get(options1).getLowLevelList().size(); i++) {
                            source_group_list.add(departBeans.get(options1).getLowLevelList().get(i).getChannelName());
                            source_group_list_code.add(departBeans.get(options1).getLowLevelList().get(i).getChannelCode());
                        }
                        // For a 组长 picking a department with no groups the list is empty, and the
                        // group display and code are cleared instead.
                        if (source_group_list.isEmpty()) {
                            tv_group.setText("");
                            selected_group_code = null;
                            return;
                        }
                        tv_group.setText(source_group_list.get(0));
                        tv_group.setTextColor(getResources().getColor(R.color.ct_2));
                        selected_group_code = source_group_list_code.get(0);
                    }
                })
                        .setTitleText("营业部")
                        .setCancelColor(getResources().getColor(R.color.c1))
                        .setSubmitColor(getResources().getColor(R.color.c1))
                        .build();
                departPickerView.setPicker(source_depart_list);
                departPickerView.show();
                break;
            case R.id.relative_group:
                final OptionsPickerView groupPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The picker was given source_group_list when it opened, so after a
                        // department pick it offers that department's groups.
                        String groupName = source_group_list.get(options1);
                        selected_group_code = source_group_list_code.get(options1);
                        tv_group.setText(groupName);
                        tv_group.setTextColor(getResources().getColor(R.color.ct_2));

                    }
                })
                        .setTitleText("营业组")
                        .setCancelColor(getResources().getColor(R.color.c1))
                        .setSubmitColor(getResources().getColor(R.color.c1))
                        .build();
                groupPickerView.setPicker(source_group_list);
                groupPickerView.show();
                break;
            case R.id.btn_query:
                // A tap within 10 seconds of the last accepted one is refused with a toast and
                // does not restart that window.
                if (isFastDoubleClick()) {
                    MyToast.show("操作太频繁，请稍后重试");
                    return;
                }
                Intent intent;
                if (switch_onlySelf.getVisibility() == View.VISIBLE) {
                    //根据开关情况来判断是个人还是部组
                } else
                    onlySelf = "1";//开关不可见直接默认显示的是本人数据
                //跳部组or个人界面的标准
                if ("0".equals(onlySelf) && (("区长".equals(agentJob) || "部长".equals(agentJob)) && "-1".equals(selected_group_code))) {//跳部的逻辑
                    intent = new Intent(this, TlDepartActivity.class);
                    intent.putExtra("onlySelf", "0");
                    intent.putExtra("depart", selected_depart_code);
                    intent.putExtra("group", selected_group_code);
                    intent.putExtra("appointmentDate", appointmentDate);
                    startActivity(intent);
                } else if ("0".equals(onlySelf) && (!"-1".equals(selected_group_code))) {//跳组的逻辑
                    intent = new Intent(this, TlGroupActivity.class);
                    intent.putExtra("onlySelf", "0");
                    intent.putExtra("depart", selected_depart_code);
                    intent.putExtra("group", selected_group_code);
                    intent.putExtra("appointmentDate", appointmentDate);
                    startActivity(intent);
                } else if ("1".equals(onlySelf)) {//跳个人的逻辑
                    intent = new Intent(this, TlPersonalActivity.class);
                    intent.putExtra("onlySelf", "1");
                    intent.putExtra("depart", selected_depart_code);
                    intent.putExtra("group", selected_group_code);
                    intent.putExtra("appointmentDate", appointmentDate);
                    startActivity(intent);
                } else {//其他情况跳转原因不明
                    LogUtil.e("部组或个人", onlySelf);
                }
                break;
        }
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        // Only the agent-info response requested in initBodyView is handled here.
        if (requestCode == 87001) {
            LogUtil.e("DepartGroupBean--->", result);
            DepartGroupBean bean = (DepartGroupBean) new DepartGroupBean().toBean(result);
            if (bean.isSuccess()) {
                // Working lists are emptied before refilling, so a repeated response does not
                // duplicate entries.
                source_depart_list.clear();
                source_group_list.clear();
                source_depart_list_code.clear();
                source_group_list_code.clear();
                departBeans = bean.getDepartBeans();
                if (departBeans != null) {
                    for (int i = 0; i < departBeans.size(); i++) {
                        source_depart_list.add(departBeans.get(i).getChannelName());
                        source_depart_list_code.add(departBeans.get(i).getChannelCode());
                        // Only a department flagged agentHere "1" sets the entry date, the default
                        // selection and the group lists; other departments add only their name and
                        // code to the department lists.
                        if ("1".equals(departBeans.get(i).getAgentHere())) {
                            appointmentDate = departBeans.get(i).getAppointmentDate();
                            tv_entrytime.setText(appointmentDate);
                            d_agentHere = departBeans.get(i).getChannelName();
                            d_agentHereCode = departBeans.get(i).getChannelCode();
                            tv_depart.setText(departBeans.get(i).getChannelName());
                            selected_depart_code = departBeans.get(i).getChannelCode();
                            tv_depart.setTextColor(getResources().getColor(R.color.ct_2));
                            // Adds the same leading 全部 entry with code "-1" that the department
                            // picker adds, here to both the working lists and the default lists.
                            if ("区长".equals(agentJob) || "部长".equals(agentJob)) {
                                source_group_list.add("全部");
                                source_group_list_code.add("-1");
                                source_group_list_default.add("全部");
                                source_group_list_code_default.add("-1");
                            }
                            for (int j = 0; j < departBeans.get(i).getLowLevelList().size(); j++) {
                                source_group_list.add(departBeans.get(i).getLowLevelList().get(j).getChannelName());
                                source_group_list_code.add(departBeans.get(i).getLowLevelList().get(j).getChannelCode());
                                source_group_list_default.add(departBeans.get(i).getLowLevelList().get(j).getChannelName());
                                source_group_list_code_default.add(departBeans.get(i).getLowLevelList().get(j).getChannelCode());
                                // The group flagged agentHere "1" becomes the shown and selected
                                // group, and the one the switch restores.
                                if ("1".equals(departBeans.get(i).getLowLevelList().get(j).getAgentHere())) {
                                    g_agentHere = departBeans.get(i).getLowLevelList().get(j).getChannelName();
                                    g_agentHereCode = departBeans.get(i).getLowLevelList().get(j).getChannelCode();
                                    tv_group.setText(departBeans.get(i).getLowLevelList().get(j).getChannelName());
                                    selected_group_code = departBeans.get(i).getLowLevelList().get(j).getChannelCode();
                                    tv_group.setTextColor(getResources().getColor(R.color.ct_2));
                                }
                            }
                        }
                    }
                    // Each branch of a matching response dismisses the loading dialog shown in
                    // initBodyView.
                    mLoadingDialog.dismiss();
                } else {
                    mLoadingDialog.dismiss();
                    LogUtil.e("AchievementQueryActivity", "营业部为null");
                }
            } else {
                mLoadingDialog.dismiss();
                MyToast.show(bean.getMessage());
            }
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // Dismisses the dialog for any request code and shows the generic network error text.
        mLoadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }

    private boolean isFastDoubleClick() {
        // Example: an accepted tap at 1000 ms, then a tap at 6000 gives timeD 5000, inside (0,
        // 10000), so it is refused. A tap at 12000 gives 11000, so it is accepted and
        // lastClickTime moves to 12000. A zero or negative difference is also accepted.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 10000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
