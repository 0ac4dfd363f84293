/*
 * Lets an agent pick a sales department and, unless hidden, a group within it, then opens
 * TeamStructureActivity with the chosen channel codes. initBodyView reads stored user flags. It
 * either disables the whole form or sends request 87001 with a loading dialog.
 * onRequestDataSuccess turns the reply into parallel name and code lists and preselects the
 * agent's own department and group. The two picker callbacks in onClick read and rewrite those
 * same lists and the selected codes, so a picker only has choices after the reply has filled them,
 * and isFastDoubleClick throttles the query button.
 */
package com.solriren.tiananlife.view.impl.activity.teamManagement;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class TeamQueryActivity extends BaseTitleActivity {

    @BindView(R.id.ll_query)
    LinearLayout ll_query;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.relative_depart)
    RelativeLayout relative_depart;
    @BindView(R.id.tv_depart)
    TextView tv_depart;
    @BindView(R.id.group_line)
    LinearLayout group_line;
    @BindView(R.id.relative_group)
    RelativeLayout relative_group;
    @BindView(R.id.tv_group)
    TextView tv_group;
    @BindView(R.id.btn_query)
    Button btn_query;

    /**
     * Name lists and code lists are parallel: index i of a name list shows the channel whose code
     * sits at index i of the matching code list, and each picker returns one index used for both.
     */
    private ArrayList<String> source_depart_list = new ArrayList<>();//营业部名称
    private ArrayList<String> source_group_list = new ArrayList<>();//营业组名称
    private ArrayList<String> source_group_list_default = new ArrayList<>();//营业组名称默认列表
    private ArrayList<String> source_depart_list_code = new ArrayList<>();//营业部code
    private ArrayList<String> source_group_list_code = new ArrayList<>();//营业组code
    private ArrayList<String> source_group_list_code_default = new ArrayList<>();//营业组默认列表对应的code

    /**
     * Time in milliseconds of the last query click accepted by isFastDoubleClick; 0 means none
     * yet.
     */
    private long lastClickTime = 0;
    private PolicyPresenter policyPresenter;
    /**
     * Codes sent as extras with the query; they stay null until something is chosen or
     * preselected, and an empty string stands for the "全部" entry.
     */
    private String selected_depart_code;
    private String selected_group_code;
    private String agentJob;
    private LoadingDialog mLoadingDialog;
    /**
     * Kept from the last successful reply so the department picker can read the sub-level list at
     * the picked index; its order matches source_depart_list because both are filled in one loop.
     */
    private List<DepartGroupBean.DepartBean> departBeans;
    private List<PolicyListGroupBean.DataBean> policyListGroupBeans;
    private String d_agentHere;//代理人所在营业部名称
    private String d_agentHereCode;
    private String g_agentHere;//代理人所在营业组名称
    private String g_agentHereCode;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_team_query;
    }

    @Override
    protected String getTitleName() {
        return "团队架构";
    }

    @Override
    protected void initBodyView(View bodyView) {
        //未获取坐席：无营业部营业组选项，查询按钮灰色不可点击。
        if ("N"
                .equals(SPUtils.getString("saleChannel", ""))) {
            btn_query.setEnabled(false);
            tv_name.setText(SPUtils.getString("name", "-"));
            tv_depart.setText("-");
            tv_group.setText("-");
            //营业部营业组也不可点击
            relative_depart.setEnabled(false);
            relative_group.setEnabled(false);
            return;
        }
        String isCXChannel = SPUtils.getString("isCXChannel", "");
        // Only the exact value "Y" hides the group row; the department picker still rebuilds the
        // group lists either way.
        if (!TextUtils.isEmpty(isCXChannel) && "Y".equals(isCXChannel)) {
            //CX渠道不展示营业组
            group_line.setVisibility(View.GONE);
            relative_group.setVisibility(View.GONE);
        } else {
            group_line.setVisibility(View.VISIBLE);
            relative_group.setVisibility(View.VISIBLE);
        }
        policyPresenter = new PolicyPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        String name = SPUtils.getString("name", "");
        agentJob = SPUtils.getString("agentJob", "");
        tv_name.setText(name);
        //团队架构
        policyPresenter = new PolicyPresenter(this);
        // The code 87001 ties this request to the matching branch in onRequestDataSuccess; the
        // dialog shown next is dismissed on each path of that branch and in onRequestDataFaild.
        policyPresenter.getTlAgentInfo(87001);
        mLoadingDialog.show();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @OnClick({R.id.relative_depart, R.id.relative_group, R.id.btn_query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_depart:/*营业部名称*/
                OptionsPickerView pvOptions_d = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Returns without changes while the lists are empty, which is the case
                        // before the reply arrives or when it held no departments.
                        if (tv_depart == null || source_depart_list == null || source_depart_list.size() == 0 || source_depart_list_code == null || source_depart_list_code.size() == 0) {
                            return;
                        }
                        //返回的分别是三个级别的选中位置
                        String tx = source_depart_list.get(options1);
                        selected_depart_code = source_depart_list_code.get(options1);
                        tv_depart.setText(tx);
                        tv_depart.setTextColor(getResources().getColor(R.color.ct_2));
                        //清空group数据源
                        source_group_list.clear();
                        source_group_list_code.clear();
                        // For these two job titles an "全部" entry with an empty code goes first;
                        // with groups G1 and G2 the list becomes 全部, G1, G2, and the default
                        // selection is 全部 with code "".
                        if ("区长".equals(agentJob) || "部长".equals(agentJob)) {
                            //区长、部长可选择“全部”营业组
                            source_group_list.add("全部");
                            source_group_list_code.add("");
                        }
                        for (int i = 0; i < departBeans.get(options1).getLowLevelList().size(); i++) {
                            source_group_list.add(departBeans.get(options1).getLowLevelList().get(i).getChannelName());
                            source_group_list_code.add(departBeans.get(options1).getLowLevelList().get(i).getChannelCode());
                        }
                        // Empty only when no "全部" entry was added and the department has no
                        // groups; the label shows "-" and the group code is cleared so the
                        // previous department's group code is not sent.
                        if (source_group_list.isEmpty()) {
                            tv_group.setText("-");
                            selected_group_code = null;
                            return;
                        }
                        tv_group.setText(source_group_list.get(0));
                        tv_group.setTextColor(getResources().getColor(R.color.ct_2));
                        selected_group_code = source_group_list_code.get(0);//选中营业部后，默认选中营业部下第一个营业组（或全部）
                    }
                })
                        .setTitleText("营业部")
                        .setCancelColor(getResources().getColor(R.color.c1))//取消按钮文字颜色
                        .setSubmitColor(getResources().getColor(R.color.c1))//确定按钮文字颜色
                        .build();
                pvOptions_d.setPicker(source_depart_list);
                pvOptions_d.show();
                break;
            case R.id.relative_group:/*营业组名称*/
                OptionsPickerView pvOptions_g = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Works on the group lists as last built, either by the reply for the
                        // preselected department or by the department picker.
                        if (source_group_list == null || source_group_list.size() == 0 || source_group_list_code == null || source_group_list_code.size() == 0) {
                            return;
                        }
                        //返回的分别是三个级别的选中位置
                        String tx = source_group_list.get(options1);
                        selected_group_code = source_group_list_code.get(options1);
                        tv_group.setText(tx);
                        tv_group.setTextColor(getResources().getColor(R.color.ct_2));
                    }
                })
                        .setTitleText("营业组")
                        .setCancelColor(getResources().getColor(R.color.c1))//取消按钮文字颜色
                        .setSubmitColor(getResources().getColor(R.color.c1))//确定按钮文字颜色
                        .build();
                pvOptions_g.setPicker(source_group_list);
                pvOptions_g.show();
                break;
            case R.id.btn_query:
                // A rejected click only shows a toast; it does not restart the throttle window.
                if (isFastDoubleClick()) {
                    MyToast.show("操作太频繁，请稍后重试");
                    return;
                }
                Intent intent = new Intent(this, TeamStructureActivity.class);
                // Either extra is null when nothing was selected or preselected.
                intent.putExtra("depart", selected_depart_code);
                intent.putExtra("group", selected_group_code);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String json) throws Exception {
        super.onRequestDataSuccess(requestCode, json);
        if (requestCode == 87001) {
            //团队架构数据返回
            LogUtil.e("DepartGroupBean--->", json);
            // Parses the whole JSON reply; isSuccess decides between showing the server message
            // and rebuilding the lists.
            DepartGroupBean departGroupBean = (DepartGroupBean) new DepartGroupBean().toBean(json);
            if (!departGroupBean.isSuccess()) {
                mLoadingDialog.dismiss();
                //查询失败
                MyToast.show(departGroupBean.getMessage());
            } else {
                //查询成功所有营业部
                source_depart_list.clear();
                // The live name and code lists are cleared before refilling so a repeated reply
                // does not append to earlier entries.
                source_group_list.clear();
                source_depart_list_code.clear();
                source_group_list_code.clear();
                departBeans = departGroupBean.getDepartBeans();//查询到的所有营业部
                if (departBeans != null) {
                    for (int i = 0; i < departBeans.size(); i++) {
                        source_depart_list.add(departBeans.get(i).getChannelName());
                        source_depart_list_code.add(departBeans.get(i).getChannelCode());
                        // A department flagged "1" is the agent's own: it becomes the preselected
                        // department, and only its groups are added to the group lists, so the
                        // group picker starts with that department's choices.
                        if ("1".equals(departBeans.get(i).getAgentHere())) {//获取当前营业部
                            d_agentHere = departBeans.get(i).getChannelName();
                            d_agentHereCode = departBeans.get(i).getChannelCode();
                            tv_depart.setText(departBeans.get(i).getChannelName());
                            selected_depart_code = departBeans.get(i).getChannelCode();
                            tv_depart.setTextColor(getResources().getColor(R.color.ct_2));
                            //获取当前营业组
                            if ("区长".equals(agentJob) || "部长".equals(agentJob)) {
                                source_group_list.add("全部");
                                source_group_list_code.add("");
                                source_group_list_default.add("全部");
                                source_group_list_code_default.add("");
                            }
                            for (int i1 = 0; i1 < departBeans.get(i).getLowLevelList().size(); i1++) {
                                source_group_list.add(departBeans.get(i).getLowLevelList().get(i1).getChannelName());
                                source_group_list_code.add(departBeans.get(i).getLowLevelList().get(i1).getChannelCode());
                                source_group_list_default.add(departBeans.get(i).getLowLevelList().get(i1).getChannelName());
                                source_group_list_code_default.add(departBeans.get(i).getLowLevelList().get(i1).getChannelCode());
                                // The group flagged "1" is preselected; if none is flagged,
                                // tv_group keeps its layout text and selected_group_code keeps its
                                // previous value, even when a "全部" entry was added.
                                if ("1".equals(departBeans.get(i).getLowLevelList().get(i1).getAgentHere())) {
                                    g_agentHere = departBeans.get(i).getLowLevelList().get(i1).getChannelName();
                                    g_agentHereCode = departBeans.get(i).getLowLevelList().get(i1).getChannelCode();
                                    tv_group.setText(departBeans.get(i).getLowLevelList().get(i1).getChannelName());
                                    selected_group_code = departBeans.get(i).getLowLevelList().get(i1).getChannelCode();
                                    tv_group.setTextColor(getResources().getColor(R.color.ct_2));
                                }
                            }
                        }
                    }
                    // The dialog is closed after the loop, and the null branch below closes it
                    // too.
                    mLoadingDialog.dismiss();
                } else {
                    mLoadingDialog.dismiss();
                    LogUtil.e("TeamQueryActivity", "营业部为null");
                }
            }
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable ex) throws Exception {
        super.onRequestDataFaild(requestCode, ex);
        // Any failed request closes the dialog and shows the shared network error string.
        mLoadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }

    /**
     * Returns true when the last accepted click was less than 10000 ms ago. For example, after a
     * click accepted at 0 s, a click at 3 s is rejected and one at exactly 10 s passes, since the
     * bound is strict. lastClickTime starts at 0, so the first click passes, and a difference of
     * zero or below also passes.
     */
    private boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 10000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
