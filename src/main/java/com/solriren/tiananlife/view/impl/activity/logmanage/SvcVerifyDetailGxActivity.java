/*
 * Shows one service-log record in read-only form and lets a reviewer choose one of three verdicts
 * and submit it. Startup chains two requests. initBodyView reads the intent extras and sends the
 * visit-state request (87002). Its success branch sends the record query (87003), and that success
 * stores mRecordBean and calls initLogData to fill every section. onViewClicked sends the verdict
 * request (87001) only after a record is loaded and a verdict is picked, and its success closes
 * the page with result code 170. The request codes tie each presenter call to its branch in
 * onRequestDataSuccess and onRequestDataFaild, and every call shares one loading dialog.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.content.Intent;
import android.os.Parcel;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.DataStringBean;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.GlideEnginePictureSelector;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorrito.loadingdialog.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务详情（审核）
 */
public class SvcVerifyDetailGxActivity extends BaseTitleActivity {

    @BindView(R.id.iv_name_select)
    ImageView iv_name_select;
    @BindView(R.id.ll_visit_record_title)
    LinearLayout ll_visit_record_title;
    @BindView(R.id.ll_visit_state_title)
    LinearLayout ll_visit_state_title;

    /**
     * These three image/row pairs act as a single-choice group: each click handler and each
     * imageStatus branch lights exactly one image and dims the other two, or dims all three.
     */
    @BindView(R.id.iv_verify_missing)
    ImageView iv_verify_missing;
    @BindView(R.id.ll_verify_missing)
    LinearLayout ll_verify_missing;
    @BindView(R.id.iv_verify_cleared)
    ImageView iv_verify_cleared;
    @BindView(R.id.ll_verify_cleared)
    LinearLayout ll_verify_cleared;
    @BindView(R.id.iv_verify_invalid)
    ImageView iv_verify_invalid;
    @BindView(R.id.ll_verify_invalid)
    LinearLayout ll_verify_invalid;
    /**
     * Container of the submit action; initContentView shows it only for imageStatus "1" to "4" and
     * hides it otherwise.
     */
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.tv_newlog_ok)
    TextView tv_newlog_ok;

    // 人员信息
    @BindView(R.id.tv_director_name)
    TextView tv_director_name;
    @BindView(R.id.tv_director_position)
    TextView tv_director_position;
    @BindView(R.id.tv_director_depart)
    TextView tv_director_depart;
    @BindView(R.id.tv_director_depart_name)
    TextView tv_director_depart_name;
    @BindView(R.id.tv_director_org_name)
    TextView tv_director_org_name;

    // 客户基本信息
    @BindView(R.id.iv_male)
    ImageView iv_male;
    @BindView(R.id.iv_female)
    ImageView iv_female;
    @BindView(R.id.tv_visit_time)
    TextView tv_visit_time;
    // 保单信息
    @BindView(R.id.et_policy_num)
    EditText et_policy_num;
    @BindView(R.id.tv_policy_detail)
    TextView tv_policy_detail;
    // 销售脚注
    @BindView(R.id.ll_visit_info)
    LinearLayout ll_visit_info;
    @BindView(R.id.view_line_record)
    View view_line_record;
    @BindView(R.id.ll_visit_record)
    LinearLayout ll_visit_record;
    @BindView(R.id.iv_visit_done)
    ImageView iv_visit_done;
    @BindView(R.id.iv_visit_cancel)
    ImageView iv_visit_cancel;
    @BindView(R.id.view_line_cancel)
    View view_line_cancel;
    @BindView(R.id.ll_visit_cancel)
    LinearLayout ll_visit_cancel;
    // 评价反馈
    @BindView(R.id.ll_svc_evaluate)
    LinearLayout ll_svc_evaluate;
    @BindView(R.id.ll_star_svc)
    LinearLayout ll_star_svc;
    @BindView(R.id.ll_star_speciality)
    LinearLayout ll_star_speciality;
    @BindView(R.id.ll_star_ageing)
    LinearLayout ll_star_ageing;
    @BindView(R.id.tv_star_svc)
    TextView tv_star_svc;
    @BindView(R.id.tv_star_speciality)
    TextView tv_star_speciality;
    @BindView(R.id.tv_star_ageing)
    TextView tv_star_ageing;
    @BindView(R.id.tv_evaluate_feedback)
    TextView tv_evaluate_feedback;

    // 拜访方式
    @BindView(R.id.ll_accompany)
    LinearLayout ll_accompany;
    @BindView(R.id.iv_need_accompany)
    ImageView iv_need_accompany;

    // 拜访状态
    @BindView(R.id.tfl_visit_state)
    TagFlowLayout tfl_visit_state;
    // 客户备注
    @BindView(R.id.et_lognew_mark)
    EditText et_lognew_mark;
    @BindView(R.id.tv_lognew_num)
    TextView tv_lognew_num;
    @BindView(R.id.ll_lognew_hint)
    LinearLayout ll_lognew_hint;
    @BindView(R.id.tfl_lognew_pics)
    TagFlowLayout tfl_lognew_pics;

    /**
     * One dialog shared by all three requests; it is shown before each presenter call and
     * dismissed in the matching success or failure branch.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Created in initBodyView before any request is sent; onViewClicked still checks it for null
     * before submitting.
     */
    private LogManagePresenter mLogPresenter;

    @BindView(R.id.ll_verify_result)
    LinearLayout ll_verify_result;
    // 基本信息
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_address_detail)
    LinearLayout ll_address_detail;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    // 销售信息
    @BindView(R.id.tv_vtype_sale)
    TextView tv_vtype_sale;
    @BindView(R.id.tv_vtype_cus)
    TextView tv_vtype_cus;
    @BindView(R.id.tv_vtype_renewal)
    TextView tv_vtype_renewal;
    @BindView(R.id.ll_svc_content_sale)
    LinearLayout ll_svc_content_sale;
    @BindView(R.id.ll_svc_renewal)
    LinearLayout ll_svc_renewal;
    @BindView(R.id.ll_svc_content_renewal)
    LinearLayout ll_svc_content_renewal;
    @BindView(R.id.ll_svc_content_cus)
    LinearLayout ll_svc_content_cus;
    @BindView(R.id.ll_svc_cus)
    LinearLayout ll_svc_cus;
    @BindView(R.id.tfl_sale_exhibit)
    TagFlowLayout tfl_sale_exhibit;
    @BindView(R.id.tfl_renewal_service)
    TagFlowLayout tfl_renewal_service;
    @BindView(R.id.tfl_cus_service)
    TagFlowLayout tfl_cus_service;

    /**
     * nqChannel is read from preferences only when saleChannel is "N"; for any other channel it is
     * reset to empty.
     */
    private String channel = "", nqChannel = "";
    /**
     * Track id from the intent, passed to verifyLog as the record to review; submission is refused
     * when it is null or empty.
     */
    private String mTrackId;
    /**
     * Record id from the intent; it is the only argument of the record query sent after the visit
     * states load.
     */
    private String mRecordId;
    /**
     * Stays null until the 87003 response succeeds with non-null data, so a null value means no
     * record has been shown and the submit button refuses to act.
     */
    private LogDataBean.LogData.RecordBean mRecordBean;
    // 服务对应行程
    private List<ServiceTypeBean.DataBean> mSvcListSale, mSvcListCus, mSvcListRenewal;
    // 拜访后客户状态
    private LogAddVStateAdapter mVstateAdapter;
    /**
     * The state adapter is built on this list, and initLogData matches visitSituation entries
     * against it by position, so the states must load before the record.
     */
    private List<String> mVisitStateList;
    // 拜访类型对应的行程
    private VisitTypeAdapter mSvcSaleAdapter, mSvcCusAdapter, mSvcRenewalAdapter;
    // 客户备注图片
    private LogAddPicsAdapter mLogAddPicsAdapter;
    /**
     * Picture paths shown in the flow layout, followed by one trailing "itemAdd" entry, so it
     * holds one more item than mUpdateOssList.
     */
    private List<String> mVisitPicList;
    private List<LocalMedia> mUpdateOssList;// 专门用于图片预览显示

    // 日志拜访类型
    private List<ServiceTypeBean.DataBean> mVTypeSale, mVTypeCus, mVTypeRenewal;

    /**
     * Review status from the intent; "2", "3" and "4" preselect a verdict, "1" shows the submit
     * area with nothing selected, and any other value locks the verdict rows.
     */
    private String imageStatus;
    /**
     * Selected verdict code sent to the server: "4" for the missing row, "2" for cleared, "3" for
     * invalid; empty means none chosen yet.
     */
    private String mVerifyStr = "";

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_svc_verify_detail_gx;
    }

    @Override
    protected String getTitleName() {
        return "服务详情";
    }

    /**
     * Builds the page from intent extras and starts the load chain. Missing or empty name, job,
     * department and organization extras display as "-". If the intent is null, the ids stay null
     * and the record query is sent with a null id.
     */
    @Override
    protected void initBodyView(View bodyView) {
        channel = SPUtils.getString("saleChannel", "");
        if ("N".equals(channel)) {
            nqChannel = SPUtils.getString("nqChannel", "");
        } else {
            nqChannel = "";
        }

        // 人员信息
        if (getIntent() != null) {
            String name = getIntent().getStringExtra("name");
            String position = getIntent().getStringExtra("agentJob");
            String departName = getIntent().getStringExtra("abbrName");
            String orgName = getIntent().getStringExtra("organName");
            mTrackId = getIntent().getStringExtra("trackId");
            mRecordId = getIntent().getStringExtra("recordId");
            imageStatus = getIntent().getStringExtra("imageStatus");
            tv_director_name.setText(TextUtils.isEmpty(name) ? "-" : name);
            tv_director_position.setText(TextUtils.isEmpty(position) ? "-" : position);
            tv_director_depart_name.setText(TextUtils.isEmpty(departName) ? "-" : departName);
            tv_director_org_name.setText(TextUtils.isEmpty(orgName) ? "-" : orgName);
        }
        mLoadingDialog = new LoadingDialog(this);
        mLogPresenter = new LogManagePresenter(this);
        // The views and adapters must exist before the request goes out, because the response
        // branches write into the adapters directly.
        initContentView();
        // The dialog is dismissed in the 87002 branch of either callback, and then shown again for
        // the record query.
        mLoadingDialog.show();
        mLogPresenter.getVisitState(87002);
    }

    /**
     * One-time view setup. It sets the verdict preselection from imageStatus, applies read-only
     * states and layout offsets, and creates every adapter with empty lists that initLogData fills
     * later.
     */
    private void initContentView() {
        // 审核结论初始化
        ll_verify_result.setVisibility(View.GONE);
        // Worked mapping: imageStatus "3" lights only the invalid image and sets mVerifyStr to
        // "3", so the reviewer can submit without clicking; "1" shows the button but leaves
        // mVerifyStr empty, which the submit guard rejects.
        if ("1".equals(imageStatus)) {
            ll_save.setVisibility(View.VISIBLE);
        } else if ("2".equals(imageStatus)) {
            ll_save.setVisibility(View.VISIBLE);
            iv_verify_missing.setImageResource(R.drawable.check2_unseleced);
            iv_verify_cleared.setImageResource(R.drawable.check2_seleced);
            iv_verify_invalid.setImageResource(R.drawable.check2_unseleced);
            mVerifyStr = "2";
        } else if ("3".equals(imageStatus)) {
            ll_save.setVisibility(View.VISIBLE);
            iv_verify_missing.setImageResource(R.drawable.check2_unseleced);
            iv_verify_cleared.setImageResource(R.drawable.check2_unseleced);
            iv_verify_invalid.setImageResource(R.drawable.check2_seleced);
            mVerifyStr = "3";
        } else if ("4".equals(imageStatus)) {
            ll_save.setVisibility(View.VISIBLE);
            iv_verify_missing.setImageResource(R.drawable.check2_seleced);
            iv_verify_cleared.setImageResource(R.drawable.check2_unseleced);
            iv_verify_invalid.setImageResource(R.drawable.check2_unseleced);
            mVerifyStr = "4";
        } else {
            // An unknown or null status hides the submit area and disables all three rows, so
            // their click handlers cannot fire.
            ll_save.setVisibility(View.GONE);
            iv_verify_missing.setImageResource(R.drawable.check2_unseleced);
            iv_verify_cleared.setImageResource(R.drawable.check2_unseleced);
            iv_verify_invalid.setImageResource(R.drawable.check2_unseleced);
            mVerifyStr = "";
            ll_verify_missing.setEnabled(false);
            ll_verify_cleared.setEnabled(false);
            ll_verify_invalid.setEnabled(false);
        }

        // The cast assumes the parent of ll_visit_info is a LinearLayout; any other parent type
        // would throw ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll_visit_info.getLayoutParams();
        lp.topMargin = DeviceUtils.dp2px(10);
        ll_visit_info.setLayoutParams(lp);

        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) ll_visit_record.getLayoutParams();
        // A negative top margin of 5 dp pulls the record block up to overlap the section above it.
        lp1.topMargin = 0 - DeviceUtils.dp2px(5);
        ll_visit_record.setLayoutParams(lp1);
        view_line_record.setVisibility(View.VISIBLE);

        ll_visit_record_title.setVisibility(View.GONE);
        ll_visit_state_title.setPadding(DeviceUtils.dp2px(13), DeviceUtils.dp2px(10), DeviceUtils.dp2px(13), DeviceUtils.dp2px(15));

        // 客户基本信息
        et_name.setEnabled(false);
        iv_name_select.setImageResource(R.drawable.logm_new_icon_body);
        et_phone.setEnabled(false);
        tv_visit_time.setText("");
        // 保单信息
        et_policy_num.setEnabled(false);
        et_address_detail.setEnabled(false);

        // 恢复客户备注UI
        et_lognew_mark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the placeholder hint only while the text is empty and mirrors the length
                // in the counter; a 12-character comment sets the counter to "12".
                if (s.length() == 0) {
                    ll_lognew_hint.setVisibility(View.VISIBLE);
                } else if (s.length() > 0) {
                    ll_lognew_hint.setVisibility(View.GONE);
                }
                tv_lognew_num.setText(s.length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The field is disabled for editing, but setText in initLogData still fires the watcher,
        // so the counter and hint match the loaded comment.
        et_lognew_mark.setEnabled(false);

        // 恢复销售脚注访问类型UI
        mVTypeSale = new ArrayList<>();
        mVTypeCus = new ArrayList<>();
        mVTypeRenewal = new ArrayList<>();
        // Must run here, before any response arrives, because initLogData calls updateData and
        // getSelectArr on the three visit-type adapters it creates.
        initVisitType();

        // 恢复客户状态UI
        mVisitStateList = new ArrayList<>();
        // Built on an empty list; the 87002 branch supplies the states and a matching selection
        // array through the adapter.
        mVstateAdapter = new LogAddVStateAdapter(SvcVerifyDetailGxActivity.this, mVisitStateList);
        // The listener only returns true and changes no state in this code.
        tfl_visit_state.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        tfl_visit_state.setAdapter(mVstateAdapter);

        // 恢复客户备注图片UI
        // 设置照片
        mUpdateOssList = new ArrayList<>();
        mVisitPicList = new ArrayList<>();
        // The adapter shows mVisitPicList, while preview uses mUpdateOssList. Both lists are
        // filled in the same order, so picture position i in one matches position i in the other.
        mLogAddPicsAdapter = new LogAddPicsAdapter(SvcVerifyDetailGxActivity.this, mVisitPicList);
        mLogAddPicsAdapter.setTagClickListener(new LogAddPicsAdapter.ITagClickListener() {
            @Override
            public void itemClick(int position) {
                // Opens the picture-selector preview at the tapped index with the Glide engine;
                // the cast requires mUpdateOssList to stay an ArrayList, as it is created above.
                PictureSelector.create(SvcVerifyDetailGxActivity.this)
                        .openPreview()
                        .setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                        .startActivityPreview(position, false, (ArrayList<LocalMedia>) mUpdateOssList);
            }

            @Override
            public void addClick(int position) {
            }

            @Override
            public void deleteClick(int position) {
            }
        });
        tfl_lognew_pics.setAdapter(mLogAddPicsAdapter);
        tfl_lognew_pics.setMaxSelectCount(-1);
        tfl_lognew_pics.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
    }

    /**
     * Marks the male or female icon. "M" or "F" in either case, or the Chinese characters for male
     * and female, select one icon; an empty value or any other value leaves both unselected.
     */
    private void setGender(String gender) {
        if (TextUtils.isEmpty(gender)) {
            iv_male.setImageResource(R.drawable.logm_new_icon_unselect);
            iv_female.setImageResource(R.drawable.logm_new_icon_unselect);
        } else {
            if ("M".equals(gender.toUpperCase()) || "男".equals(gender)) {
                iv_male.setImageResource(R.drawable.logm_new_icon_select);
                iv_female.setImageResource(R.drawable.logm_new_icon_unselect);
            } else if ("F".equals(gender.toUpperCase()) || "女".equals(gender)) {
                iv_male.setImageResource(R.drawable.logm_new_icon_unselect);
                iv_female.setImageResource(R.drawable.logm_new_icon_select);
            } else {
                iv_male.setImageResource(R.drawable.logm_new_icon_unselect);
                iv_female.setImageResource(R.drawable.logm_new_icon_unselect);
            }
        }
    }

    /**
     * The three row handlers change only the icons and mVerifyStr locally; only the confirm button
     * contacts the server.
     */
    @OnClick({R.id.ll_verify_missing, R.id.ll_verify_cleared, R.id.ll_verify_invalid, R.id.tv_newlog_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_verify_missing:
                iv_verify_missing.setImageResource(R.drawable.check2_seleced);
                iv_verify_cleared.setImageResource(R.drawable.check2_unseleced);
                iv_verify_invalid.setImageResource(R.drawable.check2_unseleced);
                // The missing row maps to "4", not "1", matching the imageStatus "4" branch in
                // initContentView.
                mVerifyStr = "4";
                break;
            case R.id.ll_verify_cleared:
                iv_verify_missing.setImageResource(R.drawable.check2_unseleced);
                iv_verify_cleared.setImageResource(R.drawable.check2_seleced);
                iv_verify_invalid.setImageResource(R.drawable.check2_unseleced);
                mVerifyStr = "2";
                break;
            case R.id.ll_verify_invalid:
                iv_verify_missing.setImageResource(R.drawable.check2_unseleced);
                iv_verify_cleared.setImageResource(R.drawable.check2_unseleced);
                iv_verify_invalid.setImageResource(R.drawable.check2_seleced);
                mVerifyStr = "3";
                break;
            case R.id.tv_newlog_ok:
                // Checked in order: logged in, record loaded with a track id, verdict chosen. The
                // first failure shows its message and stops.
                if (!SPUtils.getBoolean("login", false)) {
                    MyToast.show("请您先登录");
                    return;
                }
                if (mRecordBean == null || TextUtils.isEmpty(mTrackId)) {
                    MyToast.show("服务日志为空，无法审核");
                    return;
                }
                if (TextUtils.isEmpty(mVerifyStr)) {
                    MyToast.show("请选择服务审核结论");
                    return;
                }
                // 执行审核信息
                if (mLogPresenter != null) {
                    // Shows the shared dialog only if it is not already visible, so a repeated tap
                    // does not stack a second show call.
                    if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                        mLoadingDialog.show();
                    }
                    // Sends the track id and verdict code; the response arrives in the 87001
                    // branch of onRequestDataSuccess or onRequestDataFaild.
                    mLogPresenter.verifyLog(mTrackId,
                            TextUtils.isEmpty(mVerifyStr) ? null : mVerifyStr,
                            87001);
                }
                break;
        }
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);
        switch (requestCode) {
            case 87001:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // A null parse result and a parsed bean with success false both take the failure
                // branch; the server message is preferred when it is not empty.
                DataStringBean verifyBean = (DataStringBean) new DataStringBean().toBean(data);
                if (verifyBean != null && verifyBean.isSuccess()) {
                    MyToast.show("审核成功！");
                    // Waits 300 ms after the success toast before closing, posted on the confirm
                    // button's view.
                    tv_newlog_ok.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            closePage();
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    }, 300);
                } else {
                    String error;
                    if (verifyBean != null && !TextUtils.isEmpty(verifyBean.getMessage())) {
                        error = verifyBean.getMessage();
                    } else {
                        error= "审核失败！";
                    }
                    MyToast.show(error);
                }
                break;
            case 87002:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // A null bean shows a toast and returns, so the record query is never sent and the
                // page stays empty with submission blocked.
                VisitStateBean vsBean = (VisitStateBean) new VisitStateBean().toBean(data);
                String error;
                if (vsBean == null) {
                    error = "获取拜访状态失败";
                    MyToast.show(error);
                    return;
                }
                if (vsBean.success) {
                    if (vsBean.data != null && vsBean.data.size() > 0) {
                        // One unselected flag per state, sized to the returned list, so the index
                        // lookups in initLogData stay in range.
                        boolean[] size = new boolean[vsBean.data.size()];
                        for (int i = 0; i < vsBean.data.size(); i++) {
                            size[i] = false;
                        }
                        if (mVstateAdapter != null) {
                            mVstateAdapter.setSelectArr(size);
                            mVstateAdapter.updateDataList(vsBean.data);
                        }
                    } else {
                        // An empty or null state list still resets the adapter to zero flags and
                        // zero items before the record loads.
                        boolean[] size = new boolean[0];
                        List<String> stateList = new ArrayList<>();
                        if (mVstateAdapter != null) {
                            mVstateAdapter.setSelectArr(size);
                            mVstateAdapter.updateDataList(stateList);
                        }
                    }
                    // The record is only requested after the state list is set, which initLogData
                    // relies on when it matches visitSituation by index.
                    mLoadingDialog.show();
                    mLogPresenter.queryDailyRecord(mRecordId, 87003);
                } else {
                    // On a server-side failure the chain stops here as well: mRecordBean stays
                    // null and the page cannot be submitted.
                    error = TextUtils.isEmpty(vsBean.message) ? "获取拜访状态失败" : vsBean.message;
                    MyToast.show(error);
                }
                break;
            case 87003:
                mLoadingDialog.dismiss();
                // Every failure path in this branch (empty body, unparsable body, success false,
                // null data) shows a toast and finishes the activity.
                if (!TextUtils.isEmpty(data)) {
                    DailyRecordBean dailyBean = (DailyRecordBean) new DailyRecordBean().toBean(data);
                    if (dailyBean != null) {
                        if (dailyBean.success) {
                            if (dailyBean.data != null) {
                                mRecordBean = dailyBean.data;
                                initLogData();
                            } else {
                                MyToast.show("日志记录为空");
                                finish();
                            }
                        } else {
                            error = TextUtils.isEmpty(dailyBean.message) ? "日志记录获取失败" : dailyBean.message;
                            MyToast.show(error);
                            finish();
                        }
                    } else {
                        MyToast.show("日志记录获取失败");
                        finish();
                    }
                } else {
                    MyToast.show("日志记录获取失败");
                    finish();
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable ex) throws Exception {
        super.onRequestDataFaild(requestCode, ex);
        switch (requestCode) {
            case 87001:
            case 87002:
            case 87003:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                break;
        }
    }

    /**
     * Returns result code 170 with an empty intent so the calling screen can react to a completed
     * review, then closes.
     */
    private void closePage() {
        setResult(170, new Intent());
        finish();
    }

    /**
     * Creates the three visit-type lists and adapters (sale, customer, renewal) with empty data.
     * Their tag listeners only return true in this code.
     */
    private void initVisitType() {
        // 恢复销售展业
        mSvcListSale = new ArrayList<>();
        mSvcListCus = new ArrayList<>();
        mSvcListRenewal = new ArrayList<>();

        mSvcSaleAdapter = new VisitTypeAdapter(SvcVerifyDetailGxActivity.this, mSvcListSale);
        mSvcSaleAdapter.setTagSize(3);
        tfl_sale_exhibit.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        tfl_sale_exhibit.setAdapter(mSvcSaleAdapter);

        mSvcCusAdapter = new VisitTypeAdapter(SvcVerifyDetailGxActivity.this, mSvcListCus);
        mSvcCusAdapter.setTagSize(3);
        tfl_cus_service.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        tfl_cus_service.setAdapter(mSvcCusAdapter);

        mSvcRenewalAdapter = new VisitTypeAdapter(SvcVerifyDetailGxActivity.this, mSvcListRenewal);
        mSvcRenewalAdapter.setTagSize(3);
        tfl_renewal_service.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        tfl_renewal_service.setAdapter(mSvcRenewalAdapter);

    }

    /**
     * Copies every field of mRecordBean into the read-only views. Visit types and services are
     * grouped by ssCode: "0" for sale, "1" for customer, "2" for renewal. A selected
     * accompanying-visit service hides contact details, and the trailing "itemAdd" picture entry
     * is appended.
     */
    private void initLogData() {
        if (mRecordBean != null) {
            // 基本信息
            if (TextUtils.isEmpty(mRecordBean.name)) {
                et_name.setText("");
            } else {
                et_name.setText(mRecordBean.name);
            }
            // 性别
            if (TextUtils.isEmpty(mRecordBean.gender)) {
                setGender("");
            } else {
                setGender(mRecordBean.gender);
            }
            if (TextUtils.isEmpty(mRecordBean.visitTime)) {
                tv_visit_time.setText("");
            } else {
                tv_visit_time.setText(mRecordBean.visitTime);
            }
            // 保单信息
            String policyNum = mRecordBean.policyCode;
            if (TextUtils.isEmpty(policyNum)) {
                et_policy_num.setText("");
            } else {
                et_policy_num.setText(policyNum);
            }

            // 销售脚注-拜访类型
            String rgVTypeChecked = mRecordBean.visitType;
            List<ServiceTypeBean.DataBean> mVisitTypeList = mRecordBean.visitTypes;
            String rgScheduleChecked = mRecordBean.serviceContent;
            List<ServiceTypeBean.DataBean> mServiceTypeList = mRecordBean.serviceContents;
            boolean hasAccompany = false;
            // Each visit type is marked selected and its name is appended to its group string. An
            // ssCode outside "0" to "2" is skipped. Example: two sale types A and B build "A|B|".
            if (mVisitTypeList != null && mVisitTypeList.size() > 0) {
                String vTypeSale = "", vTypeCus = "", vTypeRenewal = "";
                mVTypeSale.clear();
                mVTypeCus.clear();
                mVTypeRenewal.clear();
                for (int i = 0; i < mVisitTypeList.size(); i++) {
                    String type = mVisitTypeList.get(i).getSsCode();
                    if ("0".equals(type)) {
                        mVisitTypeList.get(i).setSelected(true);
                        mVTypeSale.add(mVisitTypeList.get(i));
                        vTypeSale += mVisitTypeList.get(i).getServiceType() + "|";
                    } else if ("1".equals(type)) {
                        mVisitTypeList.get(i).setSelected(true);
                        mVTypeCus.add(mVisitTypeList.get(i));
                        vTypeCus += mVisitTypeList.get(i).getServiceType() + "|";
                    } else if ("2".equals(type)) {
                        mVisitTypeList.get(i).setSelected(true);
                        mVTypeRenewal.add(mVisitTypeList.get(i));
                        vTypeRenewal += mVisitTypeList.get(i).getServiceType() + "|";
                    }
                }
                // Drops the trailing separator, so "A|B|" becomes "A|B". A group with no types
                // leaves its text view unchanged.
                if (vTypeSale.length() > 0) {
                    vTypeSale = vTypeSale.substring(0, vTypeSale.length() - 1);
                    tv_vtype_sale.setText(vTypeSale);
                }
                if (vTypeCus.length() > 0) {
                    vTypeCus = vTypeCus.substring(0, vTypeCus.length() - 1);
                    tv_vtype_cus.setText(vTypeCus);
                }
                if (vTypeRenewal.length() > 0) {
                    vTypeRenewal = vTypeRenewal.substring(0, vTypeRenewal.length() - 1);
                    tv_vtype_renewal.setText(vTypeRenewal);
                }

                // 对应的行程
                if (mServiceTypeList != null && mServiceTypeList.size() > 0) {
                    mSvcListSale.clear();
                    mSvcListCus.clear();
                    mSvcListRenewal.clear();
                    List<ServiceTypeBean.DataBean> svcListSale = new ArrayList<>(), svcListCus = new ArrayList<>(), svcListRenewal = new ArrayList<>();
                    for (int j = 0; j < mServiceTypeList.size(); j++) {
                        String scheduleType = mServiceTypeList.get(j).getSsCode();
                        if ("0".equals(scheduleType)) {
                            svcListSale.add(mServiceTypeList.get(j));
                        } else if ("1".equals(scheduleType)) {
                            svcListCus.add(mServiceTypeList.get(j));
                        } else if ("2".equals(scheduleType)) {
                            svcListRenewal.add(mServiceTypeList.get(j));
                        }
                    }
                    // householdCount records that the accompanying-visit service is selected, and
                    // tempCount records that the coaching-interview service is selected; both are
                    // 0 or 1.
                    int householdCount = 0, tempCount = 0;
                    // 销售展业-服务行程
                    if (svcListSale.size() > 0) {
                        mSvcSaleAdapter.updateData(svcListSale);
                        // Walks mSvcListSale, the list the sale adapter was built on, marking the
                        // selection flag at the same index for every selected service.
                        for (int j = 0; j < mSvcListSale.size(); j++) {
                            if (mSvcListSale.get(j).getSelected()) {
                                mSvcSaleAdapter.getSelectArr()[j] = true;
                                String name = mSvcListSale.get(j).getServiceType();
                                if (!TextUtils.isEmpty(name) && "陪访".equals(name)) {
                                    householdCount = 1;
                                    hasAccompany = true;
                                }
                                if (!TextUtils.isEmpty(name) && "辅导面谈".equals(name)) {
                                    tempCount = 1;
                                }
                            }
                        }
                        // 未选中陪访时，不显示陪访选项
                        if (householdCount == 0) {
                            // When accompanying visit is not selected, its entry is removed from
                            // the displayed list. The selection flags are rebuilt one shorter so
                            // indices stay aligned.
                            for (int i = 0; i < mSvcListSale.size(); i++) {
                                if ("陪访".equals(mSvcListSale.get(i).getServiceType())) {
                                    mSvcListSale.remove(i);
                                    // Copies the flags and skips the removed slot. Example: flags
                                    // [T,F,F] with removal at index 1 become [T,F], taking old
                                    // indices 0 and 2.
                                    boolean[] back = new boolean[mSvcListSale.size()];
                                    for (int j = 0; j < back.length; j++) {
                                        if (j < i) {
                                            back[j] = mSvcSaleAdapter.getSelectArr()[j];
                                        } else {
                                            back[j] = mSvcSaleAdapter.getSelectArr()[j + 1];
                                        }
                                    }
                                    mSvcSaleAdapter.setSelectArr(back);
                                    // Steps back so the element that shifted into position i is
                                    // checked on the next pass.
                                    i--; // 移除了一项，重新把i位置判断一次
                                }
                            }
                        }
                        ll_svc_content_sale.setVisibility(View.VISIBLE);
                        mSvcSaleAdapter.notifyDataChanged();
                    }
                    // 辅导面谈与其他行程互斥
                    if (tempCount != 0) {
                        // A selected coaching interview hides both the customer and renewal
                        // headers and their content. Without it, the headers show and the content
                        // stays hidden until the blocks below find services.
                        ll_svc_cus.setVisibility(View.GONE);
                        ll_svc_content_cus.setVisibility(View.GONE);
                        ll_svc_renewal.setVisibility(View.GONE);
                        ll_svc_content_renewal.setVisibility(View.GONE);
                    } else {
                        ll_svc_cus.setVisibility(View.VISIBLE);
                        ll_svc_content_cus.setVisibility(View.GONE);
                        ll_svc_renewal.setVisibility(View.VISIBLE);
                        ll_svc_content_renewal.setVisibility(View.GONE);
                    }
                    // 客户信赖-服务行程
                    if (svcListCus.size() > 0) {
                        // Only groups that returned services get their flags set and their content
                        // panel shown.
                        mSvcCusAdapter.updateData(svcListCus);
                        for (int j = 0; j < svcListCus.size(); j++) {
                            if (svcListCus.get(j).getSelected()) {
                                mSvcCusAdapter.getSelectArr()[j] = true;
                            }
                        }
                        ll_svc_content_cus.setVisibility(View.VISIBLE);
                        mSvcCusAdapter.notifyDataChanged();
                    }
                    // 续期行程-服务行程
                    if (svcListRenewal.size() > 0) {
                        mSvcRenewalAdapter.updateData(svcListRenewal);
                        for (int j = 0; j < svcListRenewal.size(); j++) {
                            if (svcListRenewal.get(j).getSelected()) {
                                mSvcRenewalAdapter.getSelectArr()[j] = true;
                            }
                        }
                        ll_svc_content_renewal.setVisibility(View.VISIBLE);
                        mSvcRenewalAdapter.notifyDataChanged();
                    }
                }
            }

            // hasAccompany is true only when the accompanying-visit sale service is selected; in
            // that case the phone appears masked in a text view and the detailed address row is
            // hidden.
            String phone = mRecordBean.phone;
            // 如果是陪访，不显示客户具体信息
            if (hasAccompany) {
                et_phone.setVisibility(View.GONE);
                tv_phone.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(phone)) {
                    tv_phone.setText("");
                } else {
                    // Numbers longer than 8 characters keep the first 4 and last 4 characters
                    // around "***". Example: "12345678901" becomes "1234***8901". Shorter numbers
                    // are shown unmasked.
                    if (phone.length() > 8) {
                        phone = phone.substring(0, 4) + "***" + phone.substring(phone.length() - 4);
                        tv_phone.setText(phone);
                    } else {
                        tv_phone.setText(phone);
                    }
                }
                ll_address_detail.setVisibility(View.GONE);
            }
            // 基本信息
            if (TextUtils.isEmpty(mRecordBean.phone)) {
                // The full number is still written into et_phone even when it was hidden above for
                // an accompanying visit.
                et_phone.setText("");
            } else {
                et_phone.setText(mRecordBean.phone);
            }

            // 联系地址
            if (TextUtils.isEmpty(mRecordBean.address)) {
                tv_address.setText("");
            } else {
                // Joins the comma-separated address parts with no separator. Example: "A,B,C"
                // displays as "ABC".
                String[] split = mRecordBean.address.split(",");
                String addressStr = "";
                for (int i = 0; i < split.length; i++) {
                    addressStr += split[i];
                }
                tv_address.setText(addressStr);
            }
            if (TextUtils.isEmpty(mRecordBean.detailedAddress)) {
                et_address_detail.setText("");
            } else {
                et_address_detail.setText(mRecordBean.detailedAddress);
            }
            // 拜访记录
            String isVisited = mRecordBean.isVisited;
            // Only "Y" turns the visited switch on. The record section then shows unless this is
            // an accompanying visit. Empty or any other value turns the switch off and hides the
            // section.
            if (TextUtils.isEmpty(isVisited)) {
                iv_visit_done.setImageResource(R.drawable.logm_new_icon_close);
                ll_visit_record.setVisibility(View.GONE);
            } else if ("Y".equals(isVisited)) { // 已拜访客户，显示拜访内容
                iv_visit_done.setImageResource(R.drawable.logm_new_icon_open);
                if (hasAccompany) { // 如果是陪访，不显示服务内容
                    ll_visit_record.setVisibility(View.GONE);
                } else {
                    ll_visit_record.setVisibility(View.VISIBLE);
                }
            } else {
                iv_visit_done.setImageResource(R.drawable.logm_new_icon_close);
                ll_visit_record.setVisibility(View.GONE);
            }
            // 评价反馈
            String evaluateFlag = mRecordBean.isEvaluated;
            // Ratings and feedback are drawn only when isEvaluated is "Y"; otherwise the whole
            // evaluation block is hidden.
            if (!TextUtils.isEmpty(evaluateFlag) && "Y".equals(evaluateFlag)) {
                int serviceStar = mRecordBean.serviceEvaluate;
                int specialityStar = mRecordBean.specialityEvaluate;
                int ageingStar = mRecordBean.ageingEvaluate;
                String evaluateText = mRecordBean.feedBack;
                setStarUI(serviceStar, ll_star_svc, tv_star_svc);
                setStarUI(specialityStar, ll_star_speciality, tv_star_speciality);
                setStarUI(ageingStar, ll_star_ageing, tv_star_ageing);
                tv_evaluate_feedback.setText(TextUtils.isEmpty(evaluateText) ? "" : evaluateText);
                ll_svc_evaluate.setVisibility(View.VISIBLE);
            } else {
                ll_svc_evaluate.setVisibility(View.GONE);
            }
            // 拜访方式
            ll_accompany.setVisibility(View.VISIBLE);

            // Only "Y" shows the switch as on. Empty, "N" and any other value show it as off.
            String needAccompanyCheck = mRecordBean.accompanyingVisit;
            if (TextUtils.isEmpty(needAccompanyCheck) || "N".equals(needAccompanyCheck)) {
                iv_need_accompany.setImageResource(R.drawable.logm_new_icon_close);
            } else if ("Y".equals(needAccompanyCheck)) {
                iv_need_accompany.setImageResource(R.drawable.logm_new_icon_open);
            } else {
                iv_need_accompany.setImageResource(R.drawable.logm_new_icon_close);
            }

            // 拜访状态
            String cvStates = mRecordBean.visitSituation;
            // Each comma-separated state sets the flag of every equal entry in mVisitStateList. A
            // state that is not in the list is ignored, and duplicates simply set the same flag
            // again.
            if (!TextUtils.isEmpty(cvStates)) {
                String[] split = cvStates.split(",");
                for (int i = 0; i < split.length; i++) {
                    for (int j = 0; j < mVisitStateList.size(); j++) {
                        if (split[i].equals(mVisitStateList.get(j))) {
                            mVstateAdapter.getSelectArr()[j] = true;
                        }
                    }
                }
                mVstateAdapter.notifyDataChanged();
            }

            // 客户备注
            if (TextUtils.isEmpty(mRecordBean.comment)) {
                et_lognew_mark.setText("");
            } else {
                et_lognew_mark.setText(mRecordBean.comment);
            }

            // 客户备注图片
            mVisitPicList.clear();
            mUpdateOssList.clear();
            // Both lists are cleared first so a repeated call does not duplicate pictures. Each
            // comma-separated path becomes one LocalMedia for preview and one display entry.
            String cvPics = mRecordBean.visitPictures;
            if (!TextUtils.isEmpty(cvPics)) {
                String[] split = cvPics.split(",");
                for (int i = 0; i < split.length; i++) {
                    // Creates a LocalMedia through its CREATOR from a freshly obtained Parcel,
                    // recycles the Parcel, and then sets the picture path on the object.
                    Parcel parcel = Parcel.obtain();
                    LocalMedia localMedia = LocalMedia.CREATOR.createFromParcel(parcel);
                    parcel.recycle();
                    String aliImg; // 图片路径
                    if(split[i] == null){
                        aliImg = "";
                    } else {
                        aliImg = split[i];
                    }
                    localMedia.setPath(aliImg);
                    mUpdateOssList.add(localMedia);
                    mVisitPicList.add(aliImg);
                }
            }
            // The "itemAdd" entry is appended whether or not any pictures were found, so the
            // adapter always receives at least one item.
            mVisitPicList.add("itemAdd");
            mLogAddPicsAdapter.notifyDataChanged();
        }
    }

    /**
     * Rebuilds the rating row with five 21x20 dp star images, each 15 dp from the previous one,
     * and sets a text label for ratings 1 to 5.
     */
    private void setStarUI(int star, LinearLayout starView, TextView tipView) {
        starView.removeAllViews();
        for (int i = 0; i < 5; i++) {
            ImageView img = new ImageView(this);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DeviceUtils.dp2px(21), DeviceUtils.dp2px(20));
            lp.leftMargin = DeviceUtils.dp2px(15);
            img.setLayoutParams(lp);
            starView.addView(img);
            // Star i+1 is lit when it is within the rating. Example: 3 lights the first three and
            // greys the last two. A rating of 0 or less greys all five, and a rating above 5
            // lights all five.
            if (i + 1 > star) {
                img.setImageResource(R.drawable.icon_star_grey);
            } else {
                img.setImageResource(R.drawable.icon_star_light);
            }
        }
        // Any rating outside 1 to 5 clears the label.
        if (star == 1) {
            tipView.setText("非常差");
        } else if (star == 2) {
            tipView.setText("差");
        } else if (star == 3) {
            tipView.setText("一般");
        } else if (star == 4) {
            tipView.setText("好");
        } else if (star == 5) {
            tipView.setText("非常好");
        } else {
            tipView.setText("");
        }
    }

}
