/*
 * Loads one service log entry, shows it, and lets the user edit and resubmit it, or only view it
 * when opened as history (mFrom 1). Loading is chained: initView requests the picture tags
 * (87006), that success requests the log itself (87001), and the log success fills the form and
 * requests the standard and value-added child lists (87002, 87003), which become tag adapters
 * preselected from standSet and valueSet. Tapping the standard or value-added row requests
 * top-level types (87004), shows a selection dialog, and on confirm requests the matching child
 * list again. Photos are picked with PictureSelector, compressed and uploaded on a worker thread,
 * and kept in mLogPicList (display, with an "itemAdd" add-button entry) in the same order as
 * mUploadOssList (preview). Submit checks mQuerySuccess, the service ids, the service form and the
 * picture/tag pairing, then sends request 87005.
 */
package com.solriren.tiananlife.view.impl.activity.policy;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.BooleanBean;
import com.solriren.tiananlife.modle.SelectBean;
import com.solriren.tiananlife.modle.customer.ServiceLogPicTagBean;
import com.solriren.tiananlife.modle.policy.PopupBean;
import com.solriren.tiananlife.modle.policy.SerHisEditorBean;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.GlideEnginePictureSelector;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.OssUploading.UploadHelper;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.view.adapter.customer.SvcLogPicAdapter;
import com.solriren.tiananlife.view.adapter.customer.SvcLogPicTagAdapter;
import com.solriren.tiananlife.view.adapter.flowlayout.StandardAdapter;
import com.solriren.tiananlife.view.adapter.flowlayout.ValueAddedAdapter;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.widget.ChooseSexDialog;
import com.solriren.tiananlife.view.widget.ListDialog;
import com.solriren.tiananlife.view.widget.MultiSelectDialog;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lorrito.loadingdialog.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * initView reads the bound views directly, so it relies on them being bound from the getLayoutId
 * layout before it runs; presenter results come back through onRequestDataSuccess and
 * onRequestDataFaild keyed by the request codes used here.
 */
public class EditorSerHisActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Tapping it builds the visit/phone chooser in onClick; it is disabled in history mode.
     */
    @BindView(R.id.service_mode)
    RelativeLayout service_mode;//服务方式
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.service_time)
    TextView service_time;
    @BindView(R.id.service_content)
    TextView service_content;//服务内容（增值服务）
    /**
     * Tapping it requests the top-level value-added types (87004 with type "1") and opens the
     * multi-select dialog when they arrive.
     */
    @BindView(R.id.multi_select)
    RelativeLayout multi_select;//多选增值服务
    /**
     * Shows the value-added child contents from 87003; its selection is what submit sends as
     * valueContentId.
     */
    @BindView(R.id.id_flowlayout1)
    TagFlowLayout flowLayout1;//增值服务列表
    @BindView(R.id.btn_associated)
    Button btn_associated;//关联保单
    @BindView(R.id.et_remark)
    EditText et_remark;//服务简述
    @BindView(R.id.rela_btn)
    RelativeLayout rela_btn;
    @BindView(R.id.submit)
    RelativeLayout submit;//提交按钮
    /**
     * Shows the standard child contents from 87002; its selection is what submit sends as
     * standardContentId.
     */
    @BindView(R.id.id_flowlayout)
    TagFlowLayout flowLayout;//续期标准列表
    @BindView(R.id.standard_service)//续期标准服务
    RelativeLayout standard_service;
    @BindView(R.id.tv_standard_service)
    TextView tv_standard_service;
    @BindView(R.id.tv_mode)
    TextView tv_mode;
    @BindView(R.id.ll_flowlayout)
    LinearLayout ll_flowlayout;
    @BindView(R.id.ll_flowlayout1)
    LinearLayout ll_flowlayout1;
    /**
     * Rebuilt by setPolicyCode with one TextView per comma-separated policy code of the loaded
     * log.
     */
    @BindView(R.id.ll_policy_code)
    LinearLayout ll_policy_code;//保单号列表

    /**
     * Photo grid backed by mLogPicList; an entry equal to "itemAdd" is drawn as the add button
     * instead of a picture.
     */
    @BindView(R.id.tfl_svclog_pic)
    TagFlowLayout tfl_svclog_pic;
    /**
     * Picture tag grid; its selection lives in the adapter's boolean select array, indexed by the
     * same positions as mPicTagList.
     */
    @BindView(R.id.tfl_svclog_pic_tag)
    TagFlowLayout tfl_svclog_pic_tag;


    private String TAG = "EditorSerHis";
    private String customerName;
    private String customerId;
    /**
     * Set in onClick just before the 87004 request, and read later when the response opens the
     * dialog in getStandardService.
     */
    private String dialpgTitle = "";
    /**
     * True while the pending dialog is for the standard service (single select), false for
     * value-added; it decides which label, layout and child request (87002 or 87003) the dialog's
     * confirm updates.
     */
    private boolean dialpgServiceType;
    /**
     * Taken from the first standard parent of the loaded log and passed to the 87002 child
     * request.
     */
    private String standardParentId;
    private String standardParentName;
    /**
     * 1 means read-only history; any other value, including the default 0 when the extra is
     * missing, means editable.
     */
    private int mFrom = 0;
    /**
     * Identifies the log both when loading it (87001) and when updating it (87005).
     */
    private String mServiceCode;
    /**
     * Holds the last text picked in the chooser; it is only displayed, while serviceId carries the
     * value sent on submit.
     */
    private String serviceMode;

    //适配器是否初始化数据
    private int standAdapter = 0;
    /**
     * Stays 0 until the user first opens the matching dialog; while 0, a new adapter is
     * preselected from the saved set, afterwards each new child list starts with nothing selected.
     */
    private int valueAdapter = 0;
    //拼接标准服务选中的名称内容和id
    private StringBuilder standardContentName = new StringBuilder();
    /**
     * Comma-joined ids of the selected standard contents; seeded from the log, then replaced
     * whenever the tag selection changes.
     */
    private StringBuilder standardContentId = new StringBuilder();
    //拼接增值服务选中的名称内容和id
    private StringBuilder valueContentName = new StringBuilder();
    /**
     * Comma-joined ids of the selected value-added contents, kept the same way as
     * standardContentId.
     */
    private StringBuilder valueContentId = new StringBuilder();
    /**
     * Positions, not ids, of the standard contents the log marks "Y", so preselection only matches
     * when the 87002 list comes in the same order.
     */
    private Set<Integer> standSet = new HashSet<>();
    /**
     * Positions of the value-added contents the log marks "Y", applied to the 87003 list the same
     * way.
     */
    private Set<Integer> valueSet = new HashSet<>();
    /**
     * Comma-joined ids of all value-added parents of the log, sent as the parent filter of the
     * 87003 request.
     */
    private StringBuilder addValueParentId = new StringBuilder();//保存增值服务的父id
    /**
     * Joined with "、" for display; getStandardService splits the label text on the same sign to
     * rebuild the current selection.
     */
    private StringBuilder addValueParentName = new StringBuilder();//保存增值服务的父name
    /**
     * An empty value blocks submit; it is set from the log's service type text or from the
     * chooser.
     */
    private String serviceId = "";//服务形式 0 亲访  1 电话

    private PolicyPresenter mPolicyPresenter;
    /**
     * Sent back unchanged with the update request.
     */
    private String mPolicyCodeStr;//保单号，逗号分隔
    private SvcLogPicAdapter mLogPicAdapter;
    private SvcLogPicTagAdapter mPicTagAdapter;
    /**
     * The real entries must stay in the same order as mUploadOssList, because deleteClick removes
     * the same position from both lists and the preview opens at the tapped position.
     */
    private List<String> mLogPicList;
    /**
     * Filled from the 87006 response; stays empty if no tag had a name, which submit reports as a
     * tag load failure.
     */
    private List<String> mPicTagList;
    /**
     * When it is 2, 3 or 4, adding or deleting pictures and toggling tags only show a toast.
     */
    private String mExamine;//审核状态，2、3、4为已审核
    /**
     * 服务日志查询成功标志，未成功时不允许修改和提交
     */
    private boolean mQuerySuccess = false;
    /**
     * Shown for each of the two chained loads and for the whole time an upload runs.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Replaced by each gallery result and read by the upload worker thread.
     */
    private List<LocalMedia> mSelectList;//本次选择待上传的图片
    /**
     * Its size is the picture count that addPicPre and selectPics limit to 4.
     */
    private List<LocalMedia> mUploadOssList;//记录所有上传成功的地址，用来大图预览
    /**
     * Static so it outlives this activity; it is set true only after a successful update and is
     * not cleared here.
     */
    public static boolean needRefresh = false;

    @Override
    protected void initView() {

        // Created before the first request, because both load handlers and uploadPics call it.
        mLoadingDialog = new LoadingDialog(this);
        mPolicyPresenter = new PolicyPresenter(this);
        //0编辑服务历史 1服务历史
        mFrom = getIntent().getIntExtra("from", 0);
        mServiceCode = getIntent().getStringExtra("serviceCode");
        if (mFrom == 1) {
            tv_title.setText("服务历史");
        } else {
            tv_title.setText("编辑服务历史");
        }
        // Both tag lists are shown and rela_btn is hidden in either mode.
        ll_flowlayout.setVisibility(View.VISIBLE);
        ll_flowlayout1.setVisibility(View.VISIBLE);
        rela_btn.setVisibility(View.GONE);
        //限制输入字符个数
        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The colour is reset on every change, so text filled from the log turns to the
                // normal colour once edited.
                et_remark.setTextColor(getResources().getColor(R.color.ct_1));
                // Cutting back to 40 calls setText, which runs onTextChanged again with length 40
                // and so stops there; pasting 45 characters keeps the first 40 with the cursor at
                // the end.
                if (s.length() > 40) {
                    et_remark.setText(s.toString().substring(0, 40));
                    et_remark.setSelection(40);  //设置光标在最后
                    MyToast.show("最多可输入40字！");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Must run before the loads start, since the 87006 and 87001 handlers fill mPicTagAdapter
        // and mLogPicAdapter.
        initPicAndTag();

        // Only these views are disabled; the photo and tag listeners check mFrom themselves
        // because those grids stay tappable in history mode.
        if (mFrom == 1) {
            et_remark.setEnabled(false);
            standard_service.setEnabled(false);
            multi_select.setEnabled(false);
            service_mode.setEnabled(false);
            submit.setVisibility(View.GONE);
        }

        // The 87006 handler dismisses this dialog and shows it again for 87001, so it stays up
        // across both loads.
        mLoadingDialog.show();
        //先查询图片标签，成功后再查询服务日志
        mPolicyPresenter.getServicePicTag(87006);
    }

    private void initPicAndTag() {

        mUploadOssList = new ArrayList<>();
        mSelectList = new ArrayList<>();
        mLogPicList = new ArrayList<>();
        // Both adapter callbacks get a position in mLogPicList; item clicks either add a picture
        // (on the "itemAdd" entry) or preview the tapped one.
        mLogPicAdapter = new SvcLogPicAdapter(this, mLogPicList,
                new SvcLogPicAdapter.ITagClickListener() {
                    @Override
                    public void itemClick(int posi) {
                        // The preview passes mUploadOssList with the tapped position, which lines
                        // up only because "itemAdd" is always the last entry, after every picture.
                        if ("itemAdd".equals(mLogPicList.get(posi))) {
                            //添加图片
                            if (mFrom == 1) {
                                return;//服务历史
                            }
                            // Adding is blocked until the log has loaded, so new uploads cannot be
                            // mixed into a list the load would later replace.
                            if (!mQuerySuccess) {
                                return;//未能查询成功
                            }
                            //已审核
                            if ("2".equals(mExamine) || "3".equals(mExamine)
                                    || "4".equals(mExamine)) {
                                MyToast.show("图片已审核，不能修改");
                            } else {
                                // Reviewed states 2, 3 and 4 are checked just before, so only
                                // unreviewed logs reach the picture picker.
                                addPicPre();
                            }
                        } else {
                            //放大图片
                            PictureSelector.create(EditorSerHisActivity.this).openPreview()
                                    .setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                                    .startActivityPreview(posi, false, (ArrayList<LocalMedia>) mUploadOssList);
                        }
                    }

                    // Deletion follows the same guards as adding: history mode, unloaded log, then
                    // reviewed state.
                    @Override
                    public void deleteClick(int posi) {
                        if (mFrom == 1) {
                            return;//服务历史
                        }
                        if (!mQuerySuccess) {
                            return;//未能查询成功
                        }
                        if ("2".equals(mExamine) || "3".equals(mExamine)
                                || "4".equals(mExamine)) {
                            MyToast.show("图片已审核，不能修改");
                        } else {
                            //删除图片
                            if (mLogPicList == null || mLogPicList.size() == 0
                                    || "itemAdd".equals(mLogPicList.get(posi))) {
                                // The "itemAdd" entry itself, or an empty list, cannot be deleted.
                                MyToast.show("删除失败");
                                return;
                            }

                            //同步修改集合内容
                            mUploadOssList.remove(posi);
                            mLogPicList.remove(posi);
                            // Puts the add button back after a deletion: four pictures with no
                            // button become three pictures plus "itemAdd"; if the last entry is
                            // already "itemAdd" nothing is added.
                            if (mLogPicList.size() == 0) {
                                mLogPicList.add("itemAdd");
                            } else {
                                if (!"itemAdd".equals(mLogPicList.get(mLogPicList.size() - 1))) {
                                    mLogPicList.add("itemAdd");
                                }
                            }
                            mLogPicAdapter.notifyDataChanged();
                        }
                    }
                });
        // Picture taps are handled by the adapter's own callbacks, so this listener does nothing
        // and returns false.
        tfl_svclog_pic.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
        tfl_svclog_pic.setMaxSelectCount(-1);
        tfl_svclog_pic.setAdapter(mLogPicAdapter);

        //加载标签
        mPicTagList = new ArrayList<>();
        // The adapter starts empty; the 87006 handler fills it with tag names and the 87001
        // handler sets the selection.
        mPicTagAdapter = new SvcLogPicTagAdapter(this, mPicTagList);
        // Every branch returns true; in history mode, before loading, or for reviewed logs the
        // select array is left untouched.
        tfl_svclog_pic_tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                if (mFrom == 1) {
                    return true;//服务历史
                }
                if (!mQuerySuccess) {
                    return true;//未能查询成功
                }
                if ("2".equals(mExamine) || "3".equals(mExamine)
                        || "4".equals(mExamine)) {
                    MyToast.show("图片已审核，不能修改");
                    return true;
                }
                // Flips the tapped flag, for example position 2 from false to true; submit later
                // joins the names of all true positions.
                if (mPicTagAdapter.getSelectArr()[position]) {
                    mPicTagAdapter.getSelectArr()[position] = false;
                } else {
                    mPicTagAdapter.getSelectArr()[position] = true;
                }
                mPicTagAdapter.notifyDataChanged();
                return true;
            }
        });
        tfl_svclog_pic_tag.setAdapter(mPicTagAdapter);
    }

    /**
     * Removes all old rows first, so calling it again shows only the new list; an empty list
     * leaves the layout empty.
     */
    private void setPolicyCode(List<String> list) {
        //去掉所有子视图
        ll_policy_code.removeAllViews();
        //主动创建TextView添加到父组件中
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setTextColor(getResources().getColor(R.color.ct_1));
            textView.setTextSize(15);
            // Every row gets an 8dp bottom margin except the last, so there is no gap under the
            // list.
            if (i == list.size() - 1) {
                params.bottomMargin = 0;//最后一个item控件底部距离为0
            } else {
                params.bottomMargin = DeviceUtils.dp2px(8);
            }
            textView.setLayoutParams(params);
            textView.setText(list.get(i));
            ll_policy_code.addView(textView);
        }
    }

    //获取标准服务的适配器
    private void setStandAdapter(final List<PopupBean.DataBean> data) {

        // A new adapter is built for every 87002 response, so the on-screen selection always
        // refers to the latest child list.
        final StandardAdapter standardAdapter = new StandardAdapter(this, data);
        flowLayout.setAdapter(standardAdapter);
        // Only the first list, the one loaded with the log, is preselected from standSet; once the
        // user opens the standard dialog, standAdapter is 1 and new lists start unselected.
        if (standAdapter == 0) {
            standardAdapter.setSelectedList(standSet);
        }
        //标签内容点击选中
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The positions are merged with the layout's current selection, then names and ids
                // are joined; positions {0,2} with ids 11 and 13 give "11,13".
                selectPosSet.addAll(flowLayout.getSelectedList());
                StringBuilder tempName = new StringBuilder();
                StringBuilder tempId = new StringBuilder();
                for (Integer integer : selectPosSet) {
                    tempName.append(data.get(integer).getServiceContentName()).append(",");
                    tempId.append(data.get(integer).getId()).append(",");
                }
                // The trailing comma is cut off; when nothing is selected both builders become
                // empty, so submit sees no standard ids.
                if (tempName.length() > 0 && tempId.length() > 0) {
                    standardContentName = new StringBuilder(tempName.substring(0, tempName.length() - 1));
                    standardContentId = new StringBuilder(tempId.substring(0, tempId.length() - 1));
                    MyLogger.e(TAG, standardContentName.toString());
                    MyLogger.e(TAG, standardContentId.toString());
                } else if (tempId.length() == 0) {
                    standardContentName = tempName;
                    standardContentId = tempId;
                }
            }
        });

        //服务历史页面点击标签时恢复原选中状态
        if (mFrom == 1)
            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                // In history mode each tap puts back the saved standSet selection, so the user
                // cannot change what is shown.
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    standardAdapter.setSelectedList(standSet);
                    return true;
                }
            });
    }

    //获取增值服务的适配器
    private void setAddAdapter(final List<PopupBean.DataBean> data) {
        // Mirrors setStandAdapter for the value-added list, using flowLayout1, valueSet and
        // valueAdapter.
        final ValueAddedAdapter addedAdapter = new ValueAddedAdapter(this, data);
        flowLayout1.setAdapter(addedAdapter);
        // Preselection from valueSet applies only until the user opens the value-added dialog.
        if (valueAdapter == 0) {
            addedAdapter.setSelectedList(valueSet);
        }
        //标签内容点击选中
        flowLayout1.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Same union and join as for the standard list, writing valueContentName and
                // valueContentId.
                selectPosSet.addAll(flowLayout1.getSelectedList());
                StringBuilder tempName = new StringBuilder();
                StringBuilder tempId = new StringBuilder();
                for (Integer integer : selectPosSet) {
                    tempName.append(data.get(integer).getServiceContentName()).append(",");
                    tempId.append(data.get(integer).getId()).append(",");
                }
                // With nothing selected both builders become empty, which together with an empty
                // standard id blocks submit.
                if (tempName.length() > 0 && tempId.length() > 0) {
                    valueContentName = new StringBuilder(tempName.substring(0, tempName.length() - 1));
                    valueContentId = new StringBuilder(tempId.substring(0, tempId.length() - 1));
                    MyLogger.e(TAG, valueContentName.toString());
                    MyLogger.e(TAG, valueContentId.toString());
                } else if (tempId.length() == 0) {
                    valueContentName = tempName;
                    valueContentId = tempId;
                }
            }
        });
        //服务历史页面点击标签时恢复原选中状态
        if (mFrom == 1)
            flowLayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // In history mode taps only restore the saved valueSet selection.
                    addedAdapter.setSelectedList(valueSet);
                    return true;
                }
            });

    }

    @Override
    public void onRequestDataSuccess(int requestCode, String data) throws Exception {
        // The base handling runs first for every request code; only the codes below get extra
        // handling here.
        super.onRequestDataSuccess(requestCode, data);
        MyLogger.e(TAG, data);

        // The first load runs 87006, then 87001, then 87002 and 87003; 87004 comes from the two
        // service rows and 87005 from submit.
        switch (requestCode) {
            /*
             * 87002 获取标准服务（续期标准服务）
             * 87003 获取增值服务
             */
            case 87001://根据服务编号查询服务日志
                // Dismissed first so the dialog closes even when parsing fails below.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // On a null parse mQuerySuccess stays false, so editing and submit remain blocked
                // for the life of the page.
                SerHisEditorBean serHisEditorBean = (SerHisEditorBean) new SerHisEditorBean().toBean(data);
                if (serHisEditorBean == null) {
                    MyToast.show("查询失败");
                    return;
                }
                if (serHisEditorBean.isSuccess()) {
                    // From here on, picture edits, tag toggles and submit are allowed, subject to
                    // mFrom and mExamine.
                    mQuerySuccess = true;//查询成功
                    SerHisEditorBean.DataBean dataBean = serHisEditorBean.getData();
                    mPolicyCodeStr = dataBean.getPolicyCode();//服务日志中有保单字段
                    // The customer name comes back as an Object and is turned into a string, or ""
                    // when it is null.
                    Object nameObj = dataBean.getCustomerName();
                    customerName = nameObj == null ? "" : nameObj.toString();
                    customerId = dataBean.getCustomerId();


                    String createTime = dataBean.getGmtCreateStr();
                    String imgUrlStr = dataBean.getImgUrl();
                    String labelNameStr = dataBean.getLabelName();
                    mExamine = dataBean.getExamine();

                    tv_name.setText(customerName);
                    // A log without policy codes leaves the list empty; "A,B" gives two rows.
                    if (mPolicyCodeStr != null) {
                        String[] split = mPolicyCodeStr.split(",");
                        setPolicyCode(Arrays.asList(split));
                    }

                    tv_mode.setTextColor(getResources().getColor(R.color.textSubColor));
                    tv_mode.setText(dataBean.getServiceType());
                    // Only the exact text "电话" maps to "1"; every other service type maps to "0".
                    serviceId = dataBean.getServiceType().equals("电话") ? "1" : "0";
                    // History mode shows the creation time, falling back to today; edit mode
                    // always shows today's date.
                    if(mFrom == 1){
                        service_time.setText(TextUtils.isEmpty(createTime) ? getTime() : createTime);
                    }else {
                        service_time.setText(getTime());//使用当前时间
                    }
                    // Seeds the ids that submit sends when the user never touches the tag lists;
                    // the first selection change replaces them.
                    if (!TextUtils.isEmpty(dataBean.getStandardServiceContent()))
                        standardContentId = standardContentId.append(dataBean.getStandardServiceContent());
                    if (!TextUtils.isEmpty(dataBean.getAddedServiceContent()))
                        valueContentId = valueContentId.append(dataBean.getAddedServiceContent());
                    if (!TextUtils.isEmpty(dataBean.getRemark()))
                        et_remark.setText(dataBean.getRemark());
                    // Both calls fill their position sets and send the child list requests, so the
                    // sets are filled before the adapters that read them are built.
                    setStandardData(dataBean.getStandardParents(), dataBean.getStandardContents());
                    setAddData(dataBean.getAddedParents(), dataBean.getAddedContents());

                    //先赋值给展示集合，后动态添加addition
                    List<String> tempList = new ArrayList<>();
                    // No image string gives only the add button; "u1,u2" gives [u1,u2,itemAdd]
                    // with two preview items, while four pictures leave no add button.
                    if (TextUtils.isEmpty(imgUrlStr)) {
                        tempList.add("itemAdd");
                    } else {
                        mUploadOssList.clear();
                        String[] arrImg = imgUrlStr.split(",");
                        for (int i = 0; i < arrImg.length; i++) {
                            String filePath = arrImg[i];
                            if (TextUtils.isEmpty(filePath)) {
                                filePath = "";
                            }
                            // Reading from a freshly obtained, empty Parcel yields a LocalMedia
                            // with default fields, which then only carries the path for preview.
                            Parcel parcel = Parcel.obtain();
                            LocalMedia media = LocalMedia.CREATOR.createFromParcel(parcel);
                            parcel.recycle();
                            media.setPath(filePath);
                            mUploadOssList.add(media);
                            tempList.add(filePath);
                            //图片也要动态添加（与mUploadOssList集合同样操作）
                        }
                        //不足4张时，最后一个为添加按钮
                        if (arrImg.length < 4) {
                            tempList.add("itemAdd");
                        }
                    }
                    // The display list is handed over in one call after it is fully built, with
                    // the add button last.
                    mLogPicAdapter.updateData(tempList);

                    // Each known tag is marked when its name appears in the log's labels; with
                    // tags [A,B,C] and labels "C,A" the select array becomes [true,false,true],
                    // and labels with no matching tag are ignored.
                    if (!TextUtils.isEmpty(labelNameStr)) {
                        String[] arrLabel = labelNameStr.split(",");
                        //标签是在查询之后初始化数据，即显示
                        for (int i = 0; i < mPicTagList.size(); i++) {
                            String labeli = mPicTagList.get(i);
                            if (TextUtils.isEmpty(labeli)) continue;
                            for (int j = 0; j < arrLabel.length; j++) {
                                if (labeli.equals(arrLabel[j])) {
                                    mPicTagAdapter.getSelectArr()[i] = true;
                                    break;//赋值一次，跳出内循环
                                }
                            }
                        }
                    }
                    // Refreshed even without saved labels, so the tags loaded by 87006 are drawn.
                    mPicTagAdapter.notifyDataChanged();

                } else {
                    // The server message is shown when present; the page stays open with editing
                    // blocked.
                    MyToast.show(TextUtils.isEmpty(serHisEditorBean.getMessage())
                            ? "查询失败" : serHisEditorBean.getMessage());
                }
                break;
            // A successful standard child list replaces the standard tag adapter; a failure leaves
            // the old one.
            case 87002:
                PopupBean standardBean = (PopupBean) new PopupBean().toBean(data);
                if (standardBean != null && standardBean.isSuccess()) {
                    setStandAdapter(standardBean.getData());
                }
                break;
            // A successful value-added child list replaces the value-added tag adapter.
            case 87003:
                PopupBean addBean = (PopupBean) new PopupBean().toBean(data);
                if (addBean != null && addBean.isSuccess()) {
                    setAddAdapter(addBean.getData());
                }
                break;
            // The top-level types open the dialog set up by the last service row click, using
            // dialpgTitle and dialpgServiceType.
            case 87004:
                ServiceTypeBean serviceTypeBean = (ServiceTypeBean) new ServiceTypeBean().toBean(data);
                if (serviceTypeBean != null && serviceTypeBean.isSuccess()) {
                    getStandardService(serviceTypeBean.getData());
                }
                break;
            case 87005://根据code修改服务日志
                BooleanBean success = (BooleanBean) new BooleanBean().toBean(data);
                if (success == null) {
                    MyToast.show("提交失败");
                    return;
                }
                // On success needRefresh is set and the page closes; in both cases the server
                // message is shown.
                if (success.success) {
                    needRefresh = true;
                    MyToast.show(success.message);
                    finish();
                } else {
                    MyToast.show(success.message);
                }
                break;
            case 87006://获取服务日志图片标签
                // Dismissed here and shown again below only when the chain goes on to 87001.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // Without tags the page cannot submit pictures, so a failed parse closes it.
                ServiceLogPicTagBean picTagBean = (ServiceLogPicTagBean) new ServiceLogPicTagBean().toBean(data);
                if (picTagBean == null) {
                    MyToast.show("查询失败");
                    finish();
                    return;
                }
                if (picTagBean.success) {
                    List<ServiceLogPicTagBean.DataBean> dataBeanList = picTagBean.data;
                    List<String> picTagList = new ArrayList<>();
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            String labelName = dataBeanList.get(i).labelName;
                            if (!TextUtils.isEmpty(labelName)) {
                                picTagList.add(labelName);
                            }
                        }
                    }
                    // Only named tags are kept; when none remain the adapter keeps its empty list.
                    if (picTagList.size() > 0) {
                        mPicTagAdapter.updateData(picTagList);
                    }
                    mLoadingDialog.show();
                    // The log is requested only after the tags are in place, so the 87001 handler
                    // can mark the saved labels.
                    mPolicyPresenter.getServiceByCode(mServiceCode, 87001);
                } else {
                    MyToast.show(TextUtils.isEmpty(picTagBean.message)
                            ? "查询失败" : picTagBean.message);
                    // A failed tag request closes the page instead of going on to the log.
                    finish();
                }

                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        switch (requestCode) {
            // A failed log load keeps the page open with mQuerySuccess false, so edits and submit
            // stay blocked.
            case 87001://根据服务编号查询服务日志失败
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                break;
            // A failed tag load closes the page; other request codes get only the base failure
            // handling.
            case 87006:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                finish();
                break;
        }

    }

    private void setStandardData(List<SerHisEditorBean.DataBean.StandardParentsBean> listParents, List<SerHisEditorBean.DataBean.StandardContentsBean> listContents) {
        // Only the first standard parent is used, for both the label and the 87002 filter.
        if (listParents != null && !listParents.isEmpty()) {
            standardParentName = listParents.get(0).getServiceContentName();
            standardParentId = listParents.get(0).getId() + "";
        }
        // The positions of contents flagged "Y" are stored; with flags [N,Y,Y], standSet becomes
        // {1,2}.
        if (listContents != null) {
            for (int i = 0; i < listContents.size(); i++) {
                MyLogger.e(TAG, listContents.get(i).getSelected());
                if (listContents.get(i).getSelected().equals("Y")) {
                    standSet.add(i);
                }
            }
        }
        tv_standard_service.setTextColor(getResources().getColor(R.color.textSubColor));
        tv_standard_service.setText(standardParentName);
        // Type "0" asks for standard children of standardParentId; the response goes to
        // setStandAdapter.
        mPolicyPresenter.getServiceType(standardParentId, "0", 87002);


    }

    private void setAddData(List<SerHisEditorBean.DataBean.AddedParentsBean> listParents, List<SerHisEditorBean.DataBean.AddedContentsBean> listContents) {
        // Parent names are joined with "、" for display and ids with ","; parents with ids 5 and 7
        // and names X and Y give "X、Y" and "5,7".
        StringBuilder tempName = new StringBuilder();
        StringBuilder tempId = new StringBuilder();
        if (listParents != null) {
            for (int i = 0; i < listParents.size(); i++) {
                tempName.append(listParents.get(i).getServiceContentName()).append("、");
                tempId.append(listParents.get(i).getId()).append(",");
            }
            if (tempName.length() > 0 && tempId.length() > 0) {
                addValueParentName = new StringBuilder(tempName.substring(0, tempName.length() - 1));
                addValueParentId = new StringBuilder(tempId.substring(0, tempId.length() - 1));
            }
        }
        // Flagged positions go into valueSet, which setAddAdapter applies while valueAdapter is 0.
        if (listContents != null) {
            for (int i = 0; i < listContents.size(); i++) {
                if (listContents.get(i).getSelected().equals("Y")) {
                    valueSet.add(i);
                }
            }
        }
        service_content.setTextColor(getResources().getColor(R.color.textSubColor));
        service_content.setText(addValueParentName);
        // Type "1" asks for value-added children of all saved parents at once.
        mPolicyPresenter.getServiceType(addValueParentId.toString(), "1", 87003);

    }

    //获取续期标准服务
    private void getStandardService(final List<ServiceTypeBean.DataBean> data) {
        // The names currently on the label are handed to the dialog constructor: one name for
        // standard mode, or the "、"-separated names for value-added mode.
        final List<String> list = new ArrayList<>();
        if (dialpgServiceType) {
            String str = tv_standard_service.getText().toString();
            if (!TextUtils.isEmpty(str)) {
                list.add(str);
            }
        } else {
            String str = service_content.getText().toString();
            if (!TextUtils.isEmpty(str)) {
                String[] strings = str.split("、");
                for (int i = 0; i < strings.length; i++) {
                    list.add(strings[i]);
                    MyLogger.e("============", strings[i]);

                }
            }
        }
        // The dialog is single-select for standard and multi-select for value-added, as chosen by
        // dialpgServiceType.
        MultiSelectDialog dialog = new MultiSelectDialog(this, list);
        dialog.setTitleName(dialpgTitle);
        dialog.setSingleSelect(dialpgServiceType);
        dialog.setBody(data);
        dialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog, Object object) {
            }

            @Override
            public void clickRight(Dialog dialog, Object object) {
                // Confirm joins the selected entries, names with "、" and ids with ","; with
                // nothing selected it only shows a toast and keeps the old state.
                StringBuilder id = new StringBuilder();
                List<ServiceTypeBean.DataBean> list = (List<ServiceTypeBean.DataBean>) object;
                String name = "";
                for (int i = 0; i < list.size(); i++) {
                    boolean selected = list.get(i).getSelected();
                    if (selected) {
                        name = name + list.get(i).getServiceContentName() + "、";
                        id.append(list.get(i).getId()).append(",");
                        MyLogger.e(TAG, name);
                        MyLogger.e(TAG, id.toString());
                    }
                }
                if (name.length() > 0) {
                    String serviceName = name.substring(0, name.length() - 1);
                    StringBuilder serviceId = new StringBuilder(id.substring(0, id.length() - 1));
                    // The new parent ids are sent as the child request filter, and the label shows
                    // the chosen names; the child list and its selection are replaced when the
                    // response arrives.
                    if (dialpgServiceType) {
                        mPolicyPresenter.getServiceType(serviceId.toString(), "0", 87002);
                        tv_standard_service.setTextColor(getResources().getColor(R.color.ct_1));
                        tv_standard_service.setText(serviceName);
                        ll_flowlayout.setVisibility(View.VISIBLE);
                    } else {
                        mPolicyPresenter.getServiceType(serviceId.toString(), "1", 87003);
                        service_content.setTextColor(getResources().getColor(R.color.ct_1));
                        service_content.setText(serviceName);
                        ll_flowlayout1.setVisibility(View.VISIBLE);
                    }

                } else {
                    MyToast.show("请至少选择一项");
                }
            }
        });
        dialog.show();
    }


    @OnClick({R.id.service_mode, R.id.submit, R.id.btn_associated, R.id.standard_service,
            R.id.multi_select})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both chooser items update the label and serviceId, which submit sends: "0" for the
            // top item, "1" for the middle one.
            case R.id.service_mode://服务方式
                ChooseSexDialog chooseSexDialog = new ChooseSexDialog(this);
                chooseSexDialog.setTopView("亲访");
                chooseSexDialog.setMiddleView("电话");
                chooseSexDialog.setCanceledOnTouchOutside(false);
                chooseSexDialog.setOnItemClickListener(new ChooseSexDialog.ItemClickListener() {
                    @Override
                    public void clickTop(String str) {
                        //亲访
                        serviceMode = str;
                        tv_mode.setTextColor(getResources().getColor(R.color.ct_1));
                        tv_mode.setText(serviceMode);
                        serviceId = "0";
                    }

                    @Override
                    public void clickMiddle(String str) {
                        //电话
                        serviceMode = str;
                        tv_mode.setTextColor(getResources().getColor(R.color.ct_1));
                        tv_mode.setText(serviceMode);
                        serviceId = "1";
                    }

                    @Override
                    public void clickBottom() {
                    }
                });

                break;
            case R.id.btn_associated://关联保单
                ListDialog dialog = new ListDialog(this);
                dialog.setSingleSelect(false);
                dialog.setTitleName("客户所有保单");
                List<SelectBean> dataBeans = new ArrayList<>();
                dataBeans.add(new SelectBean());
                dataBeans.add(new SelectBean());
                dataBeans.add(new SelectBean());
                dataBeans.add(new SelectBean());
                dataBeans.add(new SelectBean());
                dialog.setBody(dataBeans);
                dialog.setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog dialog, Object object) {

                    }

                    @Override
                    public void clickRight(Dialog dialog, Object object) {
                        boolean equals = dataBeans == object;
                        System.out.println(equals);
                    }
                });
                dialog.show();
                break;
            // Checks run in order: log loaded, at least one service id, service form, then the
            // picture and tag pairing.
            case R.id.submit://提交按钮
                //查询未成功时提示用户重新打开页面
                if (!mQuerySuccess) {
                    MyToast.show("数据获取失败，请重新打开页面");
                    return;
                }
                //服务内容不能都为空
                boolean isStandEmpty = TextUtils.isEmpty(standardContentId.toString());
                boolean isValueEmpty = TextUtils.isEmpty(valueContentId.toString());
                if (isStandEmpty && isValueEmpty) {
                    MyToast.show("服务内容不能为空");
                    return;
                }
                if (TextUtils.isEmpty(serviceId)) {
                    MyToast.show("请选择服务方式");
                    return;
                }
                String remark = et_remark.getText().toString();
                // Joins every picture entry except "itemAdd"; [u1,u2,itemAdd] gives "u1,u2".
                String picUrlStr = "";
                if (mLogPicList != null && mLogPicList.size() > 0) {
                    for (int i = 0; i < mLogPicList.size(); i++) {
                        if (!"itemAdd".equals(mLogPicList.get(i))) {
                            picUrlStr += mLogPicList.get(i) + ",";
                        }
                    }
                    if (picUrlStr.length() > 0) {
                        picUrlStr = picUrlStr.substring(0, picUrlStr.length() - 1);
                    }
                }
                // Joins the names of the selected tag positions in list order, using the adapter's
                // select array.
                String picTagStr = "";
                if (mPicTagList != null && mPicTagList.size() > 0) {
                    for (int i = 0; i < mPicTagList.size(); i++) {
                        if (mPicTagAdapter.getSelectArr()[i]) {
                            picTagStr += mPicTagList.get(i) + ",";
                        }
                    }
                    if (picTagStr.length() > 0) {
                        picTagStr = picTagStr.substring(0, picTagStr.length() - 1);
                    }
                }
                // Pictures and tags must both be present or both be absent; tags alone ask for a
                // picture first.
                if (TextUtils.isEmpty(picUrlStr) && !TextUtils.isEmpty(picTagStr)) {
                    MyToast.show("请先上传图片");
                    return;
                }
                if (!TextUtils.isEmpty(picUrlStr) && TextUtils.isEmpty(picTagStr)) {
                    // With pictures but no tags the message depends on whether any tags were
                    // loaded.
                    if (mPicTagList.size() == 0) {
                        MyToast.show("图片标签获取失败，请重新打开页面");
                    } else {
                        MyToast.show("请选择图片标签");
                    }
                    return;
                }

                // The policy codes are sent as loaded; the result arrives as 87005.
                mPolicyPresenter.updateService(mPolicyCodeStr, mServiceCode, standardContentId.toString(),
                        valueContentId.toString(), remark, serviceId, picUrlStr, picTagStr,87005);
                break;
            case R.id.standard_service://续期标准服务
                // Asks for top-level standard types; the title and dialog mode are set right away,
                // before the response arrives.
                mPolicyPresenter.getServiceType("0", "0", 87004);
                dialpgTitle = "请选择续费标准服务(单选)";
                dialpgServiceType = true;
                // Setting it to 1 stops later standard child lists from being preselected with the
                // log's positions.
                standAdapter = 1;
                break;
            case R.id.multi_select://增值服务
                // Asks for top-level value-added types; valueAdapter is set to 1 in the same way.
                mPolicyPresenter.getServiceType("0", "1", 87004);
                dialpgTitle = "请选择增值服务(多选)";
                dialpgServiceType = false;
                valueAdapter = 1;
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_editor_ser_his;
    }

    /**
     * Today's date in the device's default time zone, formatted as year-month-day.
     */
    private String getTime() {
        Date date = new Date();
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
        return simple.format(date);
    }

    private void addPicPre() {
        // Four pictures at most, counted by the uploaded list rather than the display list.
        if (mUploadOssList.size() >= 4) {
            MyToast.show("最多可以上传4张图片");
            return;
        }

        //运行库权限、读写权限、相机权限三合一动态检测方案
        if (PermissionRequestUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                && PermissionRequestUtils.checkPermission(this, Manifest.permission.CAMERA)) {

            // Four is the total limit; selectPics subtracts the pictures already uploaded.
            selectPics(4);
        } else {
            new MyAlertDialog(this).setTitleText("温馨提示")
                    .setLeftText("取消").setRightText("继续")
                    .setContentText("为了添加服务记录照片，拍照或从相册选取照片需要您开启存储权限和相机权限，是否继续？")
                    .setCanceledOnTouchOut(false).setContentTextGravity(Gravity.LEFT)
                    .setCustomDialogListener(new MyDialogClickListener() {
                        @Override
                        public void clickRight(Dialog dialog, Object object) {
                            String[] perArr;
                            // From API 30 (Android R) on, WRITE_EXTERNAL_STORAGE is left out of
                            // the request; older versions ask for read, write and camera.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                perArr = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                            } else {
                                perArr = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                            }

                            PermissionRequestUtils.requestPermission(EditorSerHisActivity.this,
                                    new PermissionRequestUtils.PermissionCallback() {
                                        @Override
                                        public void onSuccessful() {
                                            // After the permissions are granted the picker opens,
                                            // with the same limit as when they were already held.
                                            selectPics(4);
                                        }

                                        @Override
                                        public void onFailure() {
                                            MyToast.show("请打开文件存储权限和相机权限");
                                        }
                                    }, perArr);
                        }

                        @Override
                        public void clickLeft(Dialog dialog, Object object) {

                        }
                    });
        }
    }

    private void selectPics(int picNumTag) {
        // The remaining slots are the limit minus the pictures already uploaded, so one uploaded
        // picture allows three more; a null list gives 0 and only the toast.
        int currentNum = mUploadOssList != null ? picNumTag - mUploadOssList.size() : 0;
        if (currentNum <= 0) {
            MyToast.show("最多可以选4张");
            return;
        }

        // Gallery of images only, with camera entry and preview, allowing 1 up to the remaining
        // count in multiple mode.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                .setMaxSelectNum(currentNum)
                .setMinSelectNum(1)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                // SelectModeConfig.SINGLE 单选 SelectModeConfig.MULTIPLE 多选
                .isPreviewImage(true)//是否可预览图片
                .isDisplayCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Each non-empty result replaces the earlier selection before the upload
                        // starts, so only the new pictures get uploaded.
                        if (result != null && result.size() > 0) {
                            mSelectList.clear();
                            mSelectList.addAll(result);
                            uploadPics();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void uploadPics() {
        // Shown before the thread starts and dismissed by the last post to the main thread, after
        // the loop.
        mLoadingDialog.show();
        // Compression and upload are called synchronously, so they run on a new thread; every view
        // change is posted back to the main looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each runnable body, here and in the posted ones, is wrapped in a threadStart
                // call at its start and a threadEnd call at its end.
                ThreadProcessor.threadStart();
                // The app's external cache directory is used and created when missing; the log
                // records whether the creation worked.
                File externalCacheDir = new File(getExternalCacheDir() + "/images");//设为本地缓存就不需要动态权限授权
                if (!externalCacheDir.exists()) {
                    boolean mkResult = externalCacheDir.mkdirs();
                    MyLogger.i(TAG, "===uploadPics/创建目录/mkresult=" + mkResult);
                }
                for (int i = 0; i < mSelectList.size(); i++) {
                    // A timestamp string plus the 1-based index keeps names apart within one
                    // batch; the third file ends in "3.jpg".
                    String fileName = FileUtils.getDateRandomStr("yyyyMMdd_HHmmss_SSS") + (i + 1) + ".jpg";
                    File saveFile = new File(externalCacheDir, fileName);
                    //先压缩图片再上传
                    boolean compressResult = BitmapUtils.compressImgFileAndSave(mSelectList.get(i).getRealPath(),
                            saveFile.getAbsolutePath(), 1920, 1920, 300);

                    // On a failed compression a toast is posted and the loop stops; pictures
                    // uploaded earlier in the batch stay in both lists.
                    if (!compressResult) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                MyToast.show("压缩图片失败");
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            }
                        });
                        break;
                    }

                    //上传
                    String ossPath = UploadHelper.getOssPath("服务日志", fileName);
                    // An empty result counts as a failed upload and also stops the loop.
                    String uploadResult = UploadHelper.uploadImage(ossPath, saveFile.getAbsolutePath());
                    if (TextUtils.isEmpty(uploadResult)) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                MyToast.show("图片上传失败");
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            }
                        });
                        break;
                    } else {
                        MyLogger.i(TAG, "上传第" + (i + 1) + "张图片成功：" +
                                "\n图片本地路径getPath：" + mSelectList.get(i).getPath() +
                                "\n图片本地路径getRealPath：" + mSelectList.get(i).getRealPath() +
                                "\n图片OSS地址：" + uploadResult);
                    }

                    // The uploaded address becomes a preview item, added at the end like the
                    // display path below, so both lists keep the same order.
                    Parcel parcel = Parcel.obtain();
                    LocalMedia mediaOss = LocalMedia.CREATOR.createFromParcel(parcel);//以应用内使用
                    parcel.recycle();
                    mediaOss.setPath(uploadResult);
                    mUploadOssList.add(mediaOss);

                    // The display list is rebuilt from the current real entries plus the new
                    // address, with the add button only below four; two old pictures plus one new
                    // give [u1,u2,u3,itemAdd].
                    List<String> tempPathList = new ArrayList<>();
                    for (int j = 0; j < mLogPicList.size(); j++) {
                        if (!"itemAdd".equals(mLogPicList.get(j))) {
                            tempPathList.add(mLogPicList.get(j));
                        }
                    }
                    tempPathList.add(uploadResult);
                    if (tempPathList.size() < 4) {
                        tempPathList.add("itemAdd");
                    }

                    // Posted once per uploaded picture, so the grid grows one picture at a time.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            mLogPicAdapter.updateData(tempPathList);
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    });
                }

                // Runs after the loop whether it finished or stopped early, so the loading dialog
                // always closes.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        mLoadingDialog.dismiss();
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        }).start();
    }
}
