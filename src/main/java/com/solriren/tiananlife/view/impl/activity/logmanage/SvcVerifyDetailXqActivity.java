/*
 * Shows one service log's details for review and submits a review verdict for it. initBodyView
 * fills the header from Intent extras, sets the verdict controls from imageStatus, then asks for
 * the log by serviceCode (request 87002). That response fills the read-only fields and starts
 * three more loads (87003 standard service types, 87004 added service types, 87005 all photo
 * tags), whose callbacks build the tag layouts and mark the saved selections. Tapping a verdict
 * row sets mVerifyStr, and tv_newlog_ok sends it with mTrackId (87001). A successful send closes
 * the page with result 170.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.content.Intent;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.DataStringBean;
import com.solriren.tiananlife.modle.customer.ServiceLogPicTagBean;
import com.solriren.tiananlife.modle.policy.PopupBean;
import com.solriren.tiananlife.modle.policy.SerHisEditorBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.GlideEnginePictureSelector;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.adapter.customer.SvcLogPicAdapter;
import com.solriren.tiananlife.view.adapter.customer.SvcLogPicTagAdapter;
import com.solriren.tiananlife.view.adapter.flowlayout.StandardAdapter;
import com.solriren.tiananlife.view.adapter.flowlayout.ValueAddedAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorrito.loadingdialog.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 功能描述: 服务日志 -- 服务审核详情
 */
public class SvcVerifyDetailXqActivity extends BaseTitleActivity {

    @BindView(R.id.tv_director_name)
    TextView tv_director_name;
    @BindView(R.id.tv_director_position)
    TextView tv_director_position;
    @BindView(R.id.tv_director_depart_name)
    TextView tv_director_depart_name;
    @BindView(R.id.tv_director_org_name)
    TextView tv_director_org_name;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_mode)
    TextView tv_mode;

    @BindView(R.id.standard_service)
    RelativeLayout standard_service;

    @BindView(R.id.tv_standard_service)
    TextView tv_standard_service;

    @BindView(R.id.id_flowlayout)
    TagFlowLayout id_flowlayout;

    @BindView(R.id.ll_flowlayout)
    LinearLayout ll_flowlayout;

    @BindView(R.id.multi_select)
    RelativeLayout multi_select;

    @BindView(R.id.service_content)
    TextView service_content;

    @BindView(R.id.id_flowlayout1)
    TagFlowLayout id_flowlayout1;

    @BindView(R.id.ll_flowlayout1)
    LinearLayout ll_flowlayout1;

    @BindView(R.id.service_time)
    TextView service_time;

    @BindView(R.id.et_remark)
    EditText et_remark;

    @BindView(R.id.ll_policy_code)
    LinearLayout ll_policy_code;

    @BindView(R.id.tfl_svclog_pic)
    TagFlowLayout tfl_svclog_pic;
    @BindView(R.id.tfl_svclog_pic_tag)
    TagFlowLayout tfl_svclog_pic_tag;
    @BindView(R.id.tv_newlog_ok)
    TextView tv_newlog_ok;
    @BindView(R.id.ll_svc_content_root)
    LinearLayout ll_svc_content_root;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.ll_verify_missing)
    LinearLayout ll_verify_missing;
    @BindView(R.id.ll_verify_cleared)
    LinearLayout ll_verify_cleared;
    @BindView(R.id.ll_verify_invalid)
    LinearLayout ll_verify_invalid;
    @BindView(R.id.iv_verify_missing)
    ImageView iv_verify_missing;
    @BindView(R.id.iv_verify_cleared)
    ImageView iv_verify_cleared;
    @BindView(R.id.iv_verify_invalid)
    ImageView iv_verify_invalid;

    /**
     * Sends the verdict request (87001); it is created in initBodyView before any click can use
     * it.
     */
    private LogManagePresenter mLogPresenter;
    /**
     * Shown while request 87002 or 87001 is in flight and dismissed in both the success and
     * failure callbacks for those codes.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Id of the log under review, read from the "trackId" extra; submit is refused while it is
     * empty.
     */
    private String mTrackId;
    private SvcLogPicTagAdapter mPicTagAdapter;
    /**
     * imageStatus picks the initial verdict in initContentView, and serviceCode is the key for the
     * 87002 detail request.
     */
    private String customerName, imageStatus, serviceCode;
    /**
     * Comma-separated tag names saved on the log, kept from the 87002 response until the 87005 tag
     * list arrives to be matched against it.
     */
    private String labelName;
    private PolicyPresenter mPolicyPresenter;
    /**
     * Strings shown by the photo adapter, one per photo URL plus an optional trailing "itemAdd"
     * marker; photo positions match mUploadOssList indices.
     */
    private List<String> mLogPicList;
    /**
     * LocalMedia entries in the same order as the real URLs in mLogPicList, passed to the preview
     * so a tapped position opens the same photo.
     */
    private List<LocalMedia> mUploadOssList;
    private SvcLogPicAdapter mLogPicAdapter;
    private List<String> mPicTagList;
    private String channel = "";
    private String nqChannel = "";
    /**
     * Verdict code to submit: "2", "3" or "4" as set by the rows or the initial status, or "" when
     * none is chosen.
     */
    private String mVerifyStr = "";
    /**
     * Set only after a successful 87002 response, so a verdict cannot be sent before the log has
     * loaded.
     */
    private boolean mGetData = false;

    @Override
    protected void initBodyView(View view) {
        // nqChannel is read from preferences only when saleChannel is "N" and is otherwise reset
        // to "".
        channel = SPUtils.getString("saleChannel", "");
        if ("N".equals(channel)) {
            nqChannel = SPUtils.getString("nqChannel", "");
        } else {
            nqChannel = "";
        }
        if (null != getIntent()) {
            String name = getIntent().getStringExtra("name");
            String agentJob = getIntent().getStringExtra("agentJob");
            String abbrName = getIntent().getStringExtra("abbrName");
            String organName = getIntent().getStringExtra("organName");
            mTrackId = getIntent().getStringExtra("trackId");
            imageStatus = getIntent().getStringExtra("imageStatus");
            customerName = getIntent().getStringExtra("customerName");
            serviceCode = getIntent().getStringExtra("serviceCode");

            // Empty or missing extras show "-" so the header rows never appear blank.
            tv_director_name.setText(TextUtils.isEmpty(name) ? "-" : name);
            tv_director_position.setText(TextUtils.isEmpty(agentJob) ? "-" : agentJob);
            tv_director_depart_name.setText(TextUtils.isEmpty(abbrName) ? "-" : abbrName);
            tv_director_org_name.setText(TextUtils.isEmpty(organName) ? "-" : organName);
            tv_name.setText(customerName);
        }
        mLoadingDialog = new LoadingDialog(this);
        mLogPresenter = new LogManagePresenter(this);
        mPolicyPresenter = new PolicyPresenter(this);

        // Must run before the 87002 request, because the response handler writes into mLogPicList,
        // mUploadOssList and the adapters created here.
        initContentView();

        mLoadingDialog.show();
        // The response arrives in onRequestDataSuccess or onRequestDataFaild with code 87002, and
        // both dismiss the dialog shown just above.
        mPolicyPresenter.getServiceByCode(serviceCode, 87002);
    }

    /**
     * 根据审核状态设置审核状态展示，初始化内容UI
     */
    private void initContentView() {
        // Status "1" shows the save bar but leaves mVerifyStr as "", so the reviewer must tap a
        // row before submitting.
        if ("1".equals(imageStatus)) {
            ll_save.setVisibility(View.VISIBLE);
        } else if ("2".equals(imageStatus)) {
            // 已清晰
            ll_save.setVisibility(View.VISIBLE);
            iv_verify_missing.setImageResource(R.drawable.check2_unseleced);
            iv_verify_cleared.setImageResource(R.drawable.check2_seleced);
            iv_verify_invalid.setImageResource(R.drawable.check2_unseleced);
            mVerifyStr = "2";
        } else if ("3".equals(imageStatus)) {
            // 已失效
            ll_save.setVisibility(View.VISIBLE);
            iv_verify_missing.setImageResource(R.drawable.check2_unseleced);
            iv_verify_cleared.setImageResource(R.drawable.check2_unseleced);
            iv_verify_invalid.setImageResource(R.drawable.check2_seleced);
            mVerifyStr = "3";
        } else if ("4".equals(imageStatus)) {
            // 已缺失
            ll_save.setVisibility(View.VISIBLE);
            iv_verify_missing.setImageResource(R.drawable.check2_seleced);
            iv_verify_cleared.setImageResource(R.drawable.check2_unseleced);
            iv_verify_invalid.setImageResource(R.drawable.check2_unseleced);
            mVerifyStr = "4";
        } else {
            // Any other status, including a null extra, hides the save bar and disables all three
            // rows, so the page becomes view-only.
            ll_save.setVisibility(View.GONE);
            iv_verify_missing.setImageResource(R.drawable.check2_unseleced);
            iv_verify_cleared.setImageResource(R.drawable.check2_unseleced);
            iv_verify_invalid.setImageResource(R.drawable.check2_unseleced);
            mVerifyStr = "";
            ll_verify_missing.setEnabled(false);
            ll_verify_cleared.setEnabled(false);
            ll_verify_invalid.setEnabled(false);
        }

        // Drops the top margin and sets color 0, which is fully transparent, so the content block
        // sits flush with the header on this page.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_svc_content_root.getLayoutParams();
        layoutParams.topMargin = 0;
        ll_svc_content_root.setLayoutParams(layoutParams);
        ll_svc_content_root.setBackgroundColor(0);

        // The remark is display-only here; it is filled from the 87002 response.
        et_remark.setEnabled(false);
        et_remark.setTextColor(getResources().getColor(R.color.textSubColor));

        mUploadOssList = new ArrayList<>();

        // 服务日志--上传的照片数据初始化
        mLogPicList = new ArrayList<>();
        // Clicks on the "itemAdd" marker are ignored, so only real photos open the preview; the
        // delete callback does nothing, so photos cannot be removed here.
        mLogPicAdapter = new SvcLogPicAdapter(SvcVerifyDetailXqActivity.this, mLogPicList, new SvcLogPicAdapter.ITagClickListener() {
            @Override
            public void itemClick(int position) {
                if (!"itemAdd".equals(mLogPicList.get(position))) {
                    // The marker is always last, so position also indexes mUploadOssList; with
                    // URLs "a,b" the list is [a,b,itemAdd], and tapping position 1 previews b.
                    PictureSelector.create(SvcVerifyDetailXqActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEnginePictureSelector.createGlideEngine())// 设置图片加载引擎
                            .startActivityPreview(position, false, (ArrayList<LocalMedia>) mUploadOssList);
                }
            }

            @Override
            public void deleteClick(int position) {

            }
        });
        tfl_svclog_pic.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
        // A negative limit leaves TagFlowLayout selection unbounded.
        tfl_svclog_pic.setMaxSelectCount(-1);
        tfl_svclog_pic.setAdapter(mLogPicAdapter);

        // 标签数据初始化
        mPicTagList = new ArrayList<>();
        mPicTagAdapter = new SvcLogPicTagAdapter(SvcVerifyDetailXqActivity.this, mPicTagList);
        tfl_svclog_pic_tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        tfl_svclog_pic_tag.setAdapter(mPicTagAdapter);

    }

    /**
     * Builds one TextView per policy code in ll_policy_code after removing old ones; every row
     * except the last gets an 8dp bottom margin, so codes [P1,P2,P3] get gaps 8dp, 8dp, 0.
     */
    private void setPoliceCode(List<String> codes) {
        ll_policy_code.removeAllViews();
        for (int i = 0; i < codes.size(); i++) {
            TextView code = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            code.setTextColor(getResources().getColor(R.color.ct_1));
            code.setTextSize(15f);
            if (i == codes.size() - 1) {
                params.bottomMargin = 0;
            } else {
                params.bottomMargin = DeviceUtils.dp2px(8);
            }
            code.setLayoutParams(params);
            code.setText(codes.get(i));
            ll_policy_code.addView(code);
        }
    }

    /**
     * The three verdict rows are radio-style: each sets its own icon selected, clears the other
     * two and stores its code (missing "4", cleared "2", invalid "3").
     */
    @OnClick({R.id.tv_newlog_ok, R.id.ll_verify_missing, R.id.ll_verify_cleared, R.id.ll_verify_invalid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_newlog_ok:
                // Checks run in order: login, then track id, then loaded data, then a chosen
                // verdict; the first failure shows a toast and stops the request.
                if (!SPUtils.getBoolean("login", false)) {
                    MyToast.show("请您先登录");
                    return;
                }
                if (TextUtils.isEmpty(mTrackId)) {
                    MyToast.show("服务日志为空");
                    return;
                }
                if (!mGetData) {
                    MyToast.showLong("未获取到日志信息，请重新打开页面");
                    return;
                }
                if (TextUtils.isEmpty(mVerifyStr)) {
                    MyToast.show("请选择服务审核结论");
                    return;
                }
                if (null != mLogPresenter) {
                    // The dialog is shown only if it is not already up, and it is dismissed in the
                    // 87001 callbacks.
                    if (null != mLoadingDialog && !mLoadingDialog.isShowing()) {
                        mLoadingDialog.show();
                    }
                    mLogPresenter.verifyLog(mTrackId, TextUtils.isEmpty(mVerifyStr) ? null : mVerifyStr, 87001);
                }
                break;
            case R.id.ll_verify_missing:
                iv_verify_missing.setImageResource(R.drawable.check2_seleced);
                iv_verify_cleared.setImageResource(R.drawable.check2_unseleced);
                iv_verify_invalid.setImageResource(R.drawable.check2_unseleced);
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
        }
    }

    /**
     * Routes each response by the request code given when it was sent; 87002 is the only branch
     * that starts further requests (87003, 87004 and 87005).
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String responseJson) throws Exception {
        super.onRequestDataSuccess(requestCode, responseJson);
        switch (requestCode) {
            case 87001:
                if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // A response that is not marked successful shows its server message, or "审核失败！"
                // when there is no message.
                DataStringBean stringBean = (DataStringBean) new DataStringBean().toBean(responseJson);
                if (null != stringBean && stringBean.isSuccess()) {
                    MyToast.show("审核成功！");
                    // 延迟关闭界面，打开成功提示
                    tv_newlog_ok.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            // 关闭页面
                            closePage();
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    }, 300);
                } else {
                    MyToast.show(null != stringBean && !TextUtils.isEmpty(stringBean.getMessage()) ? stringBean.getMessage() : "审核失败！");
                }
                break;
            case 87002:
                if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                SerHisEditorBean serHisEditorBean = (SerHisEditorBean) new SerHisEditorBean().toBean(responseJson);
                // A response that cannot be parsed stops here and leaves mGetData false, so submit
                // stays blocked.
                if (null == serHisEditorBean) {
                    MyToast.show("服务日志信息获取失败");
                    return;
                }
                if (null != serHisEditorBean && serHisEditorBean.isSuccess()) {
                    SerHisEditorBean.DataBean data = serHisEditorBean.getData();
                    String serviceType = data.getServiceType();
                    tv_mode.setText(TextUtils.isEmpty(serviceType) ? "" : serviceType);
                    String remark = data.getRemark();
                    et_remark.setText(TextUtils.isEmpty(remark) ? "" : remark);
                    String policyCode = data.getPolicyCode();
                    // A null code leaves the list untouched; an empty string splits to one empty
                    // entry and so makes one blank row.
                    if (null != policyCode) {
                        String[] split = policyCode.split(",");
                        List<String> codes = Arrays.asList(split);
                        setPoliceCode(codes);
                    }
                    List<SerHisEditorBean.DataBean.StandardParentsBean> standardParentsBeans = data.getStandardParents();
                    List<SerHisEditorBean.DataBean.StandardContentsBean> standardContentsBeans = data.getStandardContents();
                    // setStandardData and setAddData fill their selection index sets and then
                    // request the type lists; the tag layouts are built only when 87003 and 87004
                    // reply.
                    setStandardData(standardParentsBeans, standardContentsBeans);
                    List<SerHisEditorBean.DataBean.AddedParentsBean> addedParentsBeans = data.getAddedParents();
                    List<SerHisEditorBean.DataBean.AddedContentsBean> addedContentsBeans = data.getAddedContents();
                    setAddData(addedParentsBeans, addedContentsBeans);
                    String createStr = data.getGmtCreateStr();
                    service_time.setText(TextUtils.isEmpty(createStr) ? "" : createStr);
                    // Both photo lists are cleared together so their indices stay aligned if this
                    // response is handled again.
                    mLogPicList.clear();
                    mUploadOssList.clear();
                    // 设置图片数据
                    String imageUrl = data.getImgUrl();
                    List<String> urls = new ArrayList<>();
                    // With no images the adapter shows only the "itemAdd" marker and
                    // mUploadOssList stays empty, so no preview can open.
                    if (TextUtils.isEmpty(imageUrl)) {
                        urls.add("itemAdd");
                    } else {
                        String[] ossIds = imageUrl.split(",");
                        for (int i = 0; i < ossIds.length; i++) {
                            String url = ossIds[i];
                            // String.split keeps empty pieces between commas, so "a,,b" gives
                            // three entries; an empty piece stays an empty path rather than being
                            // skipped.
                            if (TextUtils.isEmpty(url)) {
                                url = "";
                            }
                            // Each LocalMedia is created from a freshly obtained empty Parcel,
                            // then given the URL as its path; the parcel is recycled once the
                            // object exists.
                            Parcel parcel = Parcel.obtain();
                            LocalMedia node = LocalMedia.CREATOR.createFromParcel(parcel);
                            parcel.recycle();
                            node.setPath(url);
                            mUploadOssList.add(node);
                            urls.add(url);
                        }
                        // The marker is added only when there are fewer than four pieces, so three
                        // URLs give four items and four URLs give four photos with no marker.
                        if (ossIds.length < 4) {
                            // 没有添加4张照片则将添加的标志设置为最后一个
                            urls.add("itemAdd");
                        }
                    }
                    mLogPicAdapter.updateData(urls);
                    // 设置图片标签，并查询全部图片标签数据
                    labelName = data.getLabelName();
                    // Tags are requested only after labelName is stored, because the 87005 handler
                    // reads it to mark the saved tags.
                    mPolicyPresenter.getServicePicTag(87005);
                    // Set only after the whole log has been applied, so a failed or partial
                    // response leaves submit refused.
                    mGetData = true;
                }
                break;
            case 87003:
                // The standard and added type lists are applied only on success; failures for
                // 87003 and 87004 get no toast or dialog handling.
                PopupBean standardBean = (PopupBean) new PopupBean().toBean(responseJson);
                if (null != standardBean && standardBean.isSuccess()) {
                    List<PopupBean.DataBean> dataBeanList = standardBean.getData();
                    setStandAdapter(dataBeanList);
                }
                break;
            case 87004:
                PopupBean addedBean = (PopupBean) new PopupBean().toBean(responseJson);
                if (null != addedBean && addedBean.isSuccess()) {
                    List<PopupBean.DataBean> dataBeanList = addedBean.getData();
                    setAddAdapter(dataBeanList);
                }
                break;
            case 87005: // 获取上传图片标签
                ServiceLogPicTagBean picTagBean = (ServiceLogPicTagBean) new ServiceLogPicTagBean().toBean(responseJson);
                if (null == picTagBean) {
                    return;
                }
                if (picTagBean.success) {
                    List<ServiceLogPicTagBean.DataBean> tags = picTagBean.data;
                    // Tags with empty names are dropped before display, so positions in tagNames
                    // match the adapter's selection array, not the raw response list.
                    if (null != tags && tags.size() > 0) {
                        List<String> tagNames = new ArrayList<>();
                        for (int i = 0; i < tags.size(); i++) {
                            String tag = tags.get(i).labelName;
                            if (!TextUtils.isEmpty(tag)) {
                                tagNames.add(tag);
                            }
                        }
                        if (null != mPicTagAdapter && tagNames.size() > 0) {
                            mPicTagAdapter.updateData(tagNames);
                            // Each displayed tag is marked selected if it equals any name in
                            // labelName; with labelName "x,z" and tags [x,y,z], positions 0 and 2
                            // are set.
                            if (!TextUtils.isEmpty(labelName)) {
                                // 先将已选标签选中，然后更新数据
                                String[] split = labelName.split(",");
                                for (int i = 0; i < tagNames.size(); i++) {
                                    String tag = tagNames.get(i);
                                    if (!TextUtils.isEmpty(tag)) {
                                        for (int j = 0; j < split.length; j++) {
                                            if (tag.equals(split[j])) {
                                                mPicTagAdapter.getSelectArr()[i] = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // One refresh after all flags are set shows the data and its
                            // selections together.
                            mPicTagAdapter.notifyDataChanged();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Only the detail load and the verdict submit report failures with a network toast; failures
     * for 87003 to 87005 are ignored.
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable ex) throws Exception {
        super.onRequestDataFaild(requestCode, ex);
        switch (requestCode) {
            case 87001:
            case 87002:
                if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                break;
        }
    }

    /**
     * Hold positions whose saved entry is marked "Y" in the standard and added content lists, used
     * as the preset selections for the two tag layouts.
     */
    private Set<Integer> standSet = new HashSet<>();
    private Set<Integer> valueSet = new HashSet<>();

    /**
     * 弹框-标准服务数据
     */
    private void setStandardData(List<SerHisEditorBean.DataBean.StandardParentsBean> standardP, List<SerHisEditorBean.DataBean.StandardContentsBean> standardC) {
        String parentsName = "";
        String parenId = null;

        if (standardP != null && !standardP.isEmpty()) {
            String name = standardP.get(0).getServiceContentName();
            parentsName = TextUtils.isEmpty(name) ? "" : name;
            parenId = "" + standardP.get(0).getId();
        }

        // The index of each content entry whose selected flag is "Y" goes into standSet; flags
        // [Y,N,Y] add 0 and 2.
        if (standardC != null) {
            for (int i = 0; i < standardC.size(); i++) {
                if (standardC.get(i).getSelected().equals("Y")) {
                    standSet.add(i);
                }
            }
        }

        tv_standard_service.setText(parentsName);
        mPolicyPresenter.getServiceType(parenId, "0", 87003);// 获取标准服务
    }

    /**
     * 标准服务的标签适配器
     */
    private void setStandAdapter(final List<PopupBean.DataBean> standardlist) {
        // The standard tag row is made visible only when at least one entry was saved as selected.
        if (standSet.size() > 0) {
            ll_flowlayout.setVisibility(View.VISIBLE);
        }
        final StandardAdapter adapter = new StandardAdapter(SvcVerifyDetailXqActivity.this, standardlist);
        id_flowlayout.setAdapter(adapter);
        // Preselects the positions in standSet; these are indices from the log's content list,
        // applied by position to the fetched type list.
        adapter.setSelectedList(standSet);
        id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Re-applies standSet on each tap, so a tap does not change the selection recorded
                // in the log.
                adapter.setSelectedList(standSet);
                return false;
            }
        });

    }

    /**
     * 弹框-增值服务数据
     */
    private void setAddData(List<SerHisEditorBean.DataBean.AddedParentsBean> addSvProjectValues, List<SerHisEditorBean.DataBean.AddedContentsBean> contents) {
        StringBuilder sb = new StringBuilder();
        StringBuilder sb_id = new StringBuilder();
        StringBuilder name = new StringBuilder();
        StringBuilder id = new StringBuilder();

        String value = "";
        String productid = "";
        if (addSvProjectValues != null) {
            for (int i = 0; i < addSvProjectValues.size(); i++) {
                name.append(addSvProjectValues.get(i).getServiceContentName());
                name.append("、");
                id.append(addSvProjectValues.get(i).getId());
                id.append(",");
            }

            // When there are no parents, both value and productid stay "", and that empty id is
            // still sent with request 87004.
            if (name.length() > 0 && id.length() > 0) {
                sb.append(name.substring(0, name.length() - 1));
                value = sb.toString();
                sb_id.append(id.substring(0, id.length() - 1));
                productid = sb_id.toString();
            }
        }
        if (contents != null) {
            for (int i = 0; i < contents.size(); i++) {
                if (contents.get(i).getSelected().equals("Y")) {
                    valueSet.add(i);
                }
            }
        }
        service_content.setText(value);
        mPolicyPresenter.getServiceType(productid, "1", 87004);// 获取增值服务

    }

    /**
     * 增值服务的标签适配器
     */
    private void setAddAdapter(final List<PopupBean.DataBean> valueaddedlist) {
        // As with the standard row, the added-service tags are shown only when the log saved at
        // least one selection, and taps re-apply valueSet.
        if (valueSet.size() > 0) {
            ll_flowlayout1.setVisibility(View.VISIBLE);
        }
        final ValueAddedAdapter adapter = new ValueAddedAdapter(SvcVerifyDetailXqActivity.this, valueaddedlist);
        id_flowlayout1.setAdapter(adapter);
        adapter.setSelectedList(valueSet);
        id_flowlayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                adapter.setSelectedList(valueSet);
                return false;
            }
        });

    }

    /**
     * 关闭当前界面
     */
    private void closePage() {
        // Result 170 with an empty Intent tells the calling screen that the review was submitted;
        // the only caller shown is the success path of 87001.
        setResult(170, new Intent());
        finish();
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_svc_verify_detail_xq;
    }

    @Override
    protected String getTitleName() {
        return "服务详情";
    }

}
