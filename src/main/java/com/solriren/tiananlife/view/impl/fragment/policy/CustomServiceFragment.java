/*
 * Lets an agent record one service visit for a customer, and shows that customer's recent service
 * history below the form. initView reads the customer and mode from the fragment arguments, sets
 * input checks on the policy number and remark, builds a picture grid whose last cell is an
 * "itemAdd" placeholder, and requests the picture labels. Every network reply lands in
 * onRequestDataSuccess or onRequestDataFaild, keyed by the request code given to the presenter, so
 * each request's handling lives in one switch case. Choices made in dialogs collect in
 * comma-joined id builders, the serviceId mode code, the picture URL list and the label selection
 * array, and the submit click checks and sends them together. In "renewalPay" mode the standard
 * service is picked by a two-request chain, and a successful submit closes the activity.
 */
package com.solriren.tiananlife.view.impl.fragment.policy;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.BooleanBean;
import com.solriren.tiananlife.modle.PolicyListNameAndIdBean;
import com.solriren.tiananlife.modle.SelectBean;
import com.solriren.tiananlife.modle.customer.ServiceLogPicTagBean;
import com.solriren.tiananlife.modle.policy.PopupBean;
import com.solriren.tiananlife.modle.policy.ServiceHistoryBean;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.presenter.PolicyListPresenter;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.FormatUtils;
import com.solriren.tiananlife.utils.GlideEnginePictureSelector;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.OssUploading.UploadHelper;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.view.adapter.customer.SvcLogPicAdapter;
import com.solriren.tiananlife.view.adapter.customer.SvcLogPicTagAdapter;
import com.solriren.tiananlife.view.adapter.flowlayout.StandardAdapter;
import com.solriren.tiananlife.view.adapter.flowlayout.ValueAddedAdapter;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.logmanage.CheckPolicyBean;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogManagePresenter;
import com.solriren.tiananlife.view.impl.activity.policy.EditorSerHisActivity;
import com.solriren.tiananlife.view.impl.activity.policy.PolicyDetailActivity;
import com.solriren.tiananlife.view.impl.activity.policy.ServiceHistoryActivity;
import com.solriren.tiananlife.view.impl.activity.policy.SvcEvaluateDetailActivity;
import com.solriren.tiananlife.view.impl.activity.policy.SvcLogPicDetailActivity;
import com.solriren.tiananlife.view.widget.ChooseSexDialog;
import com.solriren.tiananlife.view.widget.ListDialog;
import com.solriren.tiananlife.view.widget.MultiSelectDialog;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.bitmap.BitmapProcessor;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


/**
 * Passed as the view to all three presenters; their replies come back through the two overridden
 * callbacks below, told apart only by the request code each call was given.
 */
public class CustomServiceFragment extends BaseFragment {

    @BindView(R.id.service_time)
    TextView service_time;


    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.et_remark)
    EditText et_remark;

    @BindView(R.id.btn_associated)
    Button btn_associated;

    @BindView(R.id.multi_select)
    RelativeLayout multi_select;

    @BindView(R.id.id_flowlayout)
    TagFlowLayout tfl_standard_service;

    @BindView(R.id.id_flowlayout1)
    TagFlowLayout tfl_value_service;

    @BindView(R.id.standard_service)
    RelativeLayout standard_service;

    @BindView(R.id.service_mode)
    RelativeLayout service_mode;

    @BindView(R.id.ll_flowlayout)
    LinearLayout ll_standard_service;

    @BindView(R.id.ll_flowlayout1)
    LinearLayout ll_value_service;

    @BindView(R.id.relative_all)
    RelativeLayout relative_all;

    @BindView(R.id.ll_policy_code)
    LinearLayout ll_policy_code;

    /**
     * Service contents from the latest 87003 reply, cleared after a successful save. setAdapter
     * receives a copy, so clearing this list later does not empty the list an adapter and its
     * select listener are still indexing.
     */
    private List<PopupBean.DataBean> mDataBeanList;
    /**
     * Policy codes from the "policyCode" argument split on commas; stays null when that argument
     * is absent.
     */
    private List<String> mPolicyCodeList;

    @BindView(R.id.service_totals)
    TextView service_totals;

    @BindView(R.id.ll_service_his)
    LinearLayout serHistory;

    @BindView(R.id.tv_standard_service)
    TextView tv_standard_service;

    @BindView(R.id.service_content)
    TextView service_content;

    @BindView(R.id.tv_mode)
    TextView tv_mode;

    @BindView(R.id.submit_jianyishu)
    LinearLayout submit_jianyishu;

    @BindView(R.id.ll_svc_content_root)
    LinearLayout ll_svc_content_root;

    @BindView(R.id.et_policy_code)
    EditText et_policy_code;

    @BindView(R.id.submit)
    LinearLayout submit;

    /**
     * True from the moment the policy number field gains focus until it loses it. While set,
     * onClick only hides the keyboard and clears focus, so the blur check on the policy number
     * runs before any button action.
     */
    boolean mPolicyCodeFocused = false;

    @BindView(R.id.tfl_svclog_pic)
    TagFlowLayout tfl_svclog_pic;
    @BindView(R.id.tfl_svclog_pic_tag)
    TagFlowLayout tfl_svclog_pic_tag;

    private String customerId;

    /**
     * Label adapter; its getSelectArr() is a boolean per label, indexed like mPicTagList, and
     * submit and the post-save reset both walk the two together.
     */
    private SvcLogPicTagAdapter mPicTagAdapter;
    private SvcLogPicAdapter mLogPicAdapter;
    /**
     * List given to the label adapter at construction; submit reads label names from it by the
     * same index as the adapter's select array.
     */
    private List<String> mPicTagList;

    /**
     * The list given to SvcLogPicAdapter. Entries are uploaded picture URLs, plus the literal
     * "itemAdd" string, which marks the add cell rather than a picture; deleteClick and submit
     * treat that string specially.
     */
    private List<String> mLogPicList;
    /**
     * The batch most recently picked in the gallery; replaced on every pick and read by uploadPics
     * on its worker thread.
     */
    private List<LocalMedia> mSelectList;

    /**
     * One LocalMedia per uploaded picture, whose path is the uploaded URL. Its size enforces the
     * four-picture cap, it is the list the preview opens, and deleteClick removes from it at the
     * same index as mLogPicList.
     */
    private List<LocalMedia> mUploadOssList;

    private String fullName;
    private String remark;

    /**
     * Comma-joined names and ids of the chosen standard contents. submit sends only the id
     * builder, and refuses when both this and valueContentId are empty.
     */
    private StringBuilder standardContentName = new StringBuilder();
    private StringBuilder standardContentId = new StringBuilder();
    /**
     * Same pair for the value-added contents, filled by the select listener that setAdapter
     * installs on tfl_value_service.
     */
    private StringBuilder valueContentName = new StringBuilder();
    private StringBuilder valueContentId = new StringBuilder();

    private String policyCode;

    /**
     * Service mode code: "0" after the first dialog row, "1" after the second. Empty means no mode
     * chosen, which blocks submit; a successful save resets it to empty.
     */
    private String serviceId = "";

    private String TAG = "CustomService";

    private StandardAdapter mXqStandardAdapter;

    /**
     * Positions preselected in the standard flow layout in renewal mode, filled by the 87009
     * reply.
     */
    private Set<Integer> standSet = new HashSet<>();
    private PolicyPresenter mPolicyPresenter;
    private String serviceMode;
    /**
     * Selects the history request: "3" uses the car history call, "1" or "2" the other one, and
     * "1" also makes the policy number mandatory on submit. Any other value, or null, sends no
     * history request.
     */
    private String oldornew = "";
    /**
     * Static so the static showSummaryDialog can forward it. Every initView overwrites it, so it
     * holds the value from the most recently created fragment.
     */
    private static String oldfy;
    private PolicyListPresenter mPolicyListPresenter;
    private LoadingDialog mLoadingDialog;
    /**
     * Starts as "" so the equals checks cannot throw before initView assigns it; initView also
     * defaults the argument to "".
     */
    private String typeFlag = "";
    private LogManagePresenter mLogManagePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_service;
    }

    /**
     * getArguments() is used without a null check, so the fragment must be created with an
     * argument Bundle. The order matters: presenters and the loading dialog exist before any
     * request is sent, and the picture lists exist before their adapters are built.
     */
    @Override
    protected void initView(View view) {

        // Today's date, shown only; the save request does not send it.
        service_time.setText(getTime());

        mPolicyPresenter = new PolicyPresenter(this);
        mPolicyListPresenter = new PolicyListPresenter(this);
        mLogManagePresenter = new LogManagePresenter(this);
        mLoadingDialog = new LoadingDialog(getActivity());
        mDataBeanList = new ArrayList<>();

        typeFlag = getArguments().getString("typeFlag", "");
        customerId = getArguments().getString("customerId");
        policyCode = getArguments().getString("policyCode");
        fullName = getArguments().getString("fullName");
        oldornew = getArguments().getString("oldornew");
        oldfy = getArguments().getString("oldfy");

        // Renewal mode reads two extra arguments; nothing further in this method uses them.
        if (typeFlag.equals("renewalPay")) {
            String genderPay = getArguments().getString("genderPay");
            String mobilePay = getArguments().getString("mobilePay");
        }
        tv_name.setText(fullName);

        // The argument may hold several codes joined by commas, e.g. "111,222" gives
        // ["111","222"].
        if (policyCode != null)
            mPolicyCodeList = Arrays.asList(policyCode.split(","));

        // The read-only list of codes stays hidden; the editable field below is used instead.
        ll_policy_code.setVisibility(View.GONE);

        // Renewal mode pre-fills and locks the policy number and greys out the associate button.
        // It then asks for the standard service types with request 87008, whose reply picks one
        // content and chains to 87009.
        if (typeFlag.equals("renewalPay")) {
            String policy_code = "";
            if (!TextUtils.isEmpty(policyCode)) {
                policy_code = policyCode;
            }

            et_policy_code.setText(policy_code);
            et_policy_code.setEnabled(false);

            btn_associated.setEnabled(false);
            btn_associated.setTextColor(getResources().getColor(R.color.listSelect));
            btn_associated.setBackgroundResource(R.drawable.bg_white_corner5_border05_d0);

            // The second argument matches the service dialogs below: "0" is used for standard
            // services and "1" for value-added ones.
            mPolicyPresenter.getServiceType("0", "0", 87008);
        } else {
            et_policy_code.setText("");
        }
        et_policy_code.setVisibility(View.VISIBLE);


        // Checks every edit. Any character other than a digit clears the whole field, not just the
        // bad character; an empty field is not flagged.
        et_policy_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString().trim();
                if (value.length() > 0) {
                    // The pattern accepts only ASCII digits from start to end; "12a" fails and ""
                    // passes, which is why the length check comes first.
                    if (!value.matches("^[\\d]*$")) {
                        MyToast.show("请输入正确的保单号");
                        et_policy_code.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The full policy check runs only when the field loses focus, so typing does not send a
        // request per keystroke.
        et_policy_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The callback can fire when the bound field is already null; returning early
                // avoids a crash there.
                if (et_policy_code == null) return;
                MyLogger.i(TAG, "et_policy_num/onFocusChange()/hasFocus:" + b);
                if (b) {
                    mPolicyCodeFocused = true;
                } else {
                    // Acts only on a focus loss that follows a recorded gain, and resets the flag
                    // first, so one blur sends at most one check.
                    if (mPolicyCodeFocused) {
                        mPolicyCodeFocused = false;
                        String policyCode = et_policy_code.getText().toString().trim();
                        if (!TextUtils.isEmpty(policyCode)) {
                            if (policyCode.matches("^[\\d]*$")) {
                                mLoadingDialog.show();
                                // The 87006 reply clears the field when the policy is unknown or
                                // not linked to a customer.
                                mLogManagePresenter.checkPolicyAgent(policyCode, 87006);
                            } else {
                                MyToast.show("请输入正确的保单号");
                                et_policy_code.setText("");
                            }
                        }
                    }
                }
            }
        });

        // Caps the remark at 40 characters. Pasting 45 keeps the first 40 with the cursor at the
        // end; the setText call fires this method again with length 40, which passes, so it does
        // not loop.
        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Resets the colour on each edit; the post-save reset clears the text through
                // setText, which passes through here too.
                et_remark.setTextColor(getResources().getColor(R.color.ct_1));
                if (s.length() > 40) {
                    et_remark.setText(s.toString().substring(0, 40));
                    et_remark.setSelection(40);
                    MyToast.show("最多可输入40字！");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mUploadOssList = new ArrayList<>();
        mSelectList = new ArrayList<>();
        mLogPicList = new ArrayList<>();
        // The grid starts with only the add cell, so the first tap always opens the picker.
        mLogPicList.add("itemAdd");
        mLogPicAdapter = new SvcLogPicAdapter(getActivity(), mLogPicList, new SvcLogPicAdapter.ITagClickListener() {
            @Override
            public void itemClick(int position) {
                // A tap on a picture opens the preview at the same position in mUploadOssList.
                // This relies on uploaded pictures filling the first cells in upload order, with
                // the add cell only ever last.
                if ("itemAdd".equals(mLogPicList.get(position))) {
                    addPicPre();
                } else {
                    PictureSelector.create(getActivity())
                            .openPreview()
                            .setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                            .startActivityPreview(position, false, (ArrayList<LocalMedia>) mUploadOssList);

                }
            }

            @Override
            public void deleteClick(int position) {
                // Refuses to delete the add cell, or anything from an empty list.
                if (mLogPicList == null || mLogPicList.size() == 0 || "itemAdd".equals(mLogPicList.get(position))) {
                    MyToast.show("删除失败");
                    return;
                }
                // Removes from both lists at one index so their positions stay aligned for preview
                // and later deletes.
                mUploadOssList.remove(position);
                mLogPicList.remove(position);
                // Puts the add cell back when it is missing. With four pictures there is none, so
                // deleting one leaves three URLs and "itemAdd" is appended; with fewer than four
                // it is already last and nothing is added.
                if (mLogPicList.size() == 0) {
                    mLogPicList.add("itemAdd");
                } else if (!"itemAdd".equals(mLogPicList.get(mLogPicList.size() - 1))) {
                    mLogPicList.add("itemAdd");
                }
                mLogPicAdapter.notifyDataChanged();
            }
        });
        tfl_svclog_pic.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Returning false leaves picture taps to the click listener passed to
                // SvcLogPicAdapter.
                return false;
            }
        });
        // A negative maximum removes TagFlowLayout's selection limit.
        tfl_svclog_pic.setMaxSelectCount(-1);
        tfl_svclog_pic.setAdapter(mLogPicAdapter);

        mPicTagList = new ArrayList<>();
        mPicTagAdapter = new SvcLogPicTagAdapter(getActivity(), mPicTagList);
        // Flips this label's flag in the adapter's array and redraws. Returning true consumes the
        // click, so the layout's own selection state is not used; submit reads only the array.
        tfl_svclog_pic_tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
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


        // The loading dialog is dismissed by the 87007 reply, or by the failure callback for
        // 87007.
        mLoadingDialog.show();
        mPolicyPresenter.getServicePicTag(87007);
    }

    /**
     * Reloads the history on every resume, so the list is fresh after returning from the full
     * history or another screen. No loading dialog is shown for this refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (oldornew != null) {
            if ("3".equals(oldornew)) {
                mPolicyPresenter.getCarResServiceHistory(customerId, 2, 87001);
            } else if ("1".equals(oldornew) || "2".equals(oldornew)) {
                mPolicyPresenter.getServiceHistory(customerId, 2, 87001);
            }
        }
    }

    /**
     * Fills ll_policy_code with one 15sp TextView per code, each followed by an 8dp gap except the
     * last. Any views added earlier are removed first.
     */
    private void setPoliceCode(List<String> policyCode) {
        ll_policy_code.removeAllViews();
        for (int i = 0; i < policyCode.size(); i++) {
            TextView textView = new TextView(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setTextColor(getResources().getColor(R.color.ct_1));
            textView.setTextSize(15f);
            if (i == policyCode.size() - 1) {
                lp.bottomMargin = 0;
            } else {
                lp.bottomMargin = DeviceUtils.dp2px(8);
            }
            textView.setLayoutParams(lp);
            textView.setText(policyCode.get(i));
            ll_policy_code.addView(textView);

        }
    }

    /**
     * Each case parses the reply with its own bean's toBean and mostly dismisses the loading
     * dialog before acting on it. Exceptions from parsing are thrown out of this method.
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        switch (requestCode) {
            // Sets the header to the server's total count, then rebuilds the rows from the
            // returned page. The header and rows change only when the reply succeeded and carries
            // data.
            case 87001: {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                ServiceHistoryBean serviceHistoryBean = (ServiceHistoryBean) new ServiceHistoryBean().toBean(result);
                if (serviceHistoryBean.getData() != null && serviceHistoryBean.isSuccess()) {
                    service_totals.setText("查看全部(" + serviceHistoryBean.getTotals() + ")");
                    List<ServiceHistoryBean.DataBean> data = serviceHistoryBean.getData();
                    getServiceHis(data);
                } else {
                    MyToast.show(serviceHistoryBean.getMessage());
                }
                break;
            }
            // The service types for the dialog opened by a standard_service or multi_select click.
            // getStandardService reads dialpgServiceType, set by that click, to decide which kind
            // of dialog to show.
            case 87002: {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                ServiceTypeBean serviceTypeBean = (ServiceTypeBean) new ServiceTypeBean().toBean(result);
                if (serviceTypeBean.getData() != null && serviceTypeBean.isSuccess()) {
                    List<ServiceTypeBean.DataBean> data = serviceTypeBean.getData();
                    getStandardService(data);
                } else {
                    MyToast.show(serviceTypeBean.getMessage());
                }
                break;
            }
            // Contents of the chosen service types. They replace mDataBeanList, and a copy of it is
            // sent to whichever flow layout dialpgServiceType selects.
            case 87003: {
                PopupBean popupBean = (PopupBean) new PopupBean().toBean(result);
                if (popupBean.getData() != null && popupBean.isSuccess()) {
                    List<PopupBean.DataBean> data = popupBean.getData();
                    mDataBeanList.clear();
                    if (data != null && data.size() > 0)
                        mDataBeanList.addAll(data);
                    setAdapter(new ArrayList<>(mDataBeanList));
                } else {
                    MyToast.show(popupBean.getMessage());
                }
                break;
            }
            // Policies for the associate dialog. On failure the toast shows the reply's code
            // field, not its message.
            case 87004:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                PolicyListNameAndIdBean bean = (PolicyListNameAndIdBean) new PolicyListNameAndIdBean().toBean(result);
                if (bean.success && null != bean.data)
                    showAssociateDialog(getActivity(), fullName, bean.data);
                else MyToast.show(bean.code);
                break;
            // A successful save resets the form so the next entry starts empty.
            // EditorSerHisActivity.needRefresh is a static flag read elsewhere.
            case 87005:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                BooleanBean booleanBean = (BooleanBean) new BooleanBean().toBean(result);
                if (booleanBean.success) {
                    MyToast.show(booleanBean.message);
                    EditorSerHisActivity.needRefresh = true;
                    // Emptying the id builders and serviceId is what makes submit refuse until new
                    // contents and a mode are chosen. The name builders and the flow layouts'
                    // adapters are left as they are.
                    mDataBeanList.clear();
                    standardContentId.setLength(0);
                    valueContentId.setLength(0);
                    serviceId = "";
                    et_remark.setText("");
                    tv_standard_service.setText("请选择");
                    service_content.setText("请选择");
                    tv_mode.setText("请选择");
                    tv_standard_service.setTextColor(getResources().getColor(R.color.ct_5));
                    service_content.setTextColor(getResources().getColor(R.color.ct_5));
                    tv_mode.setTextColor(getResources().getColor(R.color.ct_5));
                    ll_standard_service.setVisibility(View.GONE);
                    ll_value_service.setVisibility(View.GONE);

                    // Drops every picture and restores the grid to the single add cell.
                    mUploadOssList.clear();
                    mSelectList.clear();
                    mLogPicList.clear();
                    mLogPicList.add("itemAdd");
                    mLogPicAdapter.notifyDataChanged();
                    // Clears each label flag in place; mPicTagList itself is kept, so the labels
                    // stay available for the next entry.
                    for (int i = 0; i < mPicTagList.size(); i++) {
                        mPicTagAdapter.getSelectArr()[i] = false;
                    }
                    mPicTagAdapter.notifyDataChanged();


                    // In renewal mode, result code 12 goes back to the caller and the activity
                    // closes. Otherwise the history reloads with the loading dialog showing, using
                    // the same branch on oldornew as onResume.
                    if (typeFlag.equals("renewalPay")) {
                        getActivity().setResult(12);
                        getActivity().finish();
                    } else {
                        if (oldornew != null) {
                            mLoadingDialog.show();
                            if ("3".equals(oldornew)) {
                                mPolicyPresenter.getCarResServiceHistory(customerId, 2, 87001);
                            } else if ("1".equals(oldornew) || "2".equals(oldornew)) {
                                mPolicyPresenter.getServiceHistory(customerId, 2, 87001);
                            }
                        }
                    }
                } else MyToast.show(booleanBean.message);
                break;
            // Outcome of the blur check on the policy number. A null bean gives a fixed toast. A
            // success without a customer id clears the field and builds the notice dialog. A
            // failure clears the field and shows the server message, or a default when the message
            // is empty.
            case 87006:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                CheckPolicyBean checkPolicyBean = (CheckPolicyBean) new CheckPolicyBean().toBean(result);
                if (checkPolicyBean == null) {
                    String msg = "保单查询失败";
                    et_policy_code.setText("");
                    MyToast.show(msg);
                } else {
                    if (checkPolicyBean.success) {
                        String policyCustomerId = null, policyCustomerName = null;
                        CheckPolicyBean.DataBean mCheckDatabean = checkPolicyBean.data;
                        if (mCheckDatabean != null && !TextUtils.isEmpty(mCheckDatabean.customerId)) {

                            policyCustomerId = mCheckDatabean.customerId;
                            policyCustomerName = mCheckDatabean.customerName;
                        } else {
                            et_policy_code.setText("");
                            showCheckPolicyDialog();
                        }
                    } else {
                        et_policy_code.setText("");
                        String msg = checkPolicyBean.message;
                        if (TextUtils.isEmpty(msg)) msg = "保单查询失败";
                        MyToast.show(msg);
                    }
                }
                break;
            // Picture labels. Blank names are dropped, and the adapter is updated only when at
            // least one name remains, so an empty reply leaves the current labels. A null bean
            // returns from the whole method rather than just leaving the switch.
            case 87007:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                ServiceLogPicTagBean servicePicTagBean = (ServiceLogPicTagBean) new ServiceLogPicTagBean().toBean(result);
                if (servicePicTagBean == null) return;
                if (servicePicTagBean.success) {
                    List<ServiceLogPicTagBean.DataBean> picTagDataList = servicePicTagBean.data;
                    if (picTagDataList != null && picTagDataList.size() > 0) {
                        List<String> picTagStringList = new ArrayList<>();
                        for (int i = 0; i < picTagDataList.size(); i++) {
                            String str = picTagDataList.get(i).labelName;
                            if (!TextUtils.isEmpty(str)) {
                                picTagStringList.add(str);
                            }
                        }
                        if (mPicTagAdapter != null && picTagStringList.size() > 0) {
                            mPicTagAdapter.updateDataAndUI(picTagStringList);
                        }
                    }
                }
                break;
            // Renewal step one: scans the standard service types for the first entry whose name
            // equals "预收月交费提醒", shows it as the chosen standard service, and requests its contents
            // with 87009. A missing match, an empty list or an unsuccessful reply finishes the
            // activity, since renewal mode has no manual path to pick it.
            case 87008: {
                ServiceTypeBean serviceTypeBean87008 = (ServiceTypeBean) new ServiceTypeBean().toBean(result);
                if (serviceTypeBean87008 != null && serviceTypeBean87008.getData() != null
                        && serviceTypeBean87008.getData().size() != 0) {
                    if (serviceTypeBean87008.isSuccess()) {
                        List<ServiceTypeBean.DataBean> dataBeanList = serviceTypeBean87008.getData();
                        String name = "";
                        StringBuilder id = new StringBuilder();
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            String serviceContentName = dataBeanList.get(i).getServiceContentName();
                            int dataId = dataBeanList.get(i).getId();
                            // The break keeps only the first match, so name and id hold one value
                            // each; name stays empty only when nothing matched.
                            if ("预收月交费提醒".equals(serviceContentName)) {
                                name += serviceContentName;
                                id.append(dataId);
                                break;
                            }
                        }
                        if (name.length() > 0) {
                            tv_standard_service.setText(name);
                            tv_standard_service.setTextColor(getResources().getColor(R.color.ct_1));
                            ll_standard_service.setVisibility(View.VISIBLE);
                            mPolicyPresenter.getServiceType(id.toString(), "0", 87009);
                        } else {
                            MyToast.show("查询失败");
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    } else {
                        String msg = "查询失败";
                        if (!TextUtils.isEmpty(serviceTypeBean87008.getMessage())) {
                            msg = serviceTypeBean87008.getMessage();
                        }
                        MyToast.show(msg);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                } else {
                    MyToast.show("查询失败");
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
                break;
            }
            // Renewal step two: marks every content named "应交保费" as selected and records its
            // position. For contents [A, 应交保费 with id 12, B], standSet is {1}, the name is "应交保费"
            // and the id is "12". The same failure paths as 87008 finish the activity.
            case 87009: {
                PopupBean popupBean87009 = (PopupBean) new PopupBean().toBean(result);
                if (popupBean87009 != null && popupBean87009.getData() != null && popupBean87009.getData().size() != 0) {
                    if (popupBean87009.isSuccess()) {
                        List<PopupBean.DataBean> dataBeanList = popupBean87009.getData();
                        standSet.clear();
                        StringBuilder name = new StringBuilder();
                        StringBuilder id = new StringBuilder();
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            String serviceContentName = dataBeanList.get(i).getServiceContentName();
                            int dataBeanId = dataBeanList.get(i).getId();
                            if ("应交保费".equals(serviceContentName)) {
                                dataBeanList.get(i).setSelected(true);
                                name.append(serviceContentName);
                                name.append(",");
                                id.append(dataBeanId + "");
                                id.append(",");
                                standSet.add(i);
                            } else {
                                dataBeanList.get(i).setSelected(false);
                            }
                        }
                        // Strips the trailing comma, "12," becoming "12". When nothing matched
                        // both builders stay empty and submit will demand a content.
                        if (name.length() > 0 && id.length() > 0) {
                            name = new StringBuilder(name.substring(0, name.length() - 1));
                            id = new StringBuilder(id.substring(0, id.length() - 1));
                        }
                        // These assignments seed the submit values directly, without waiting for a
                        // select event.
                        standardContentName = name;
                        standardContentId = id;
                        // The adapter is set before setSelectedList, so the preselection applies
                        // to the rows just built.
                        mXqStandardAdapter = new StandardAdapter(getActivity(), dataBeanList);
                        tfl_standard_service.setAdapter(mXqStandardAdapter);
                        mXqStandardAdapter.setSelectedList(standSet);
                        // Rebuilds both strings from the whole selection on every change, so
                        // deselecting everything leaves empty builders.
                        tfl_standard_service.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet) {
                                StringBuilder name = new StringBuilder();
                                StringBuilder id = new StringBuilder();
                                for (int k : selectPosSet) {
                                    name.append(dataBeanList.get(k).getServiceContentName());
                                    name.append(",");
                                    id.append(dataBeanList.get(k).getId());
                                    id.append(",");
                                }
                                if (name.length() > 0 && id.length() > 0) {
                                    name = new StringBuilder(name.substring(0, name.length() - 1));
                                    id = new StringBuilder(id.substring(0, id.length() - 1));
                                }
                                standardContentName = name;
                                standardContentId = id;
                            }
                        });
                    } else {
                        String msg = "查询失败";
                        if (!TextUtils.isEmpty(popupBean87009.getMessage())) {
                            msg = popupBean87009.getMessage();
                        }
                        MyToast.show(msg);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                } else {
                    MyToast.show("查询失败");
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
                break;
            }
        }
    }

    /**
     * Builds a one-button notice that the policy does not exist or is not the agent's; both button
     * handlers do nothing.
     */
    private void showCheckPolicyDialog() {
        new MyAlertDialog(getActivity())
                .setLeftGone(true)
                .setCanceledOnTouchOut(false)
                .setRightText("我知道了")
                .setContentText("保单不存在或非您名下保单")
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickRight(Dialog dialog, Object data) {

                    }

                    @Override
                    public void clickLeft(Dialog dialog, Object data) {

                    }
                });
    }

    /**
     * Shows the customer's policies as single-select rows. Each row's type concatenates the
     * product abbreviations with no separator, e.g. "A" and "B" give "AB". On confirm, the codes
     * of the selected rows are joined with commas into the policy field.
     */
    private void showAssociateDialog(Activity activity, final String name, List<PolicyListNameAndIdBean.DataBean> data) {
        ListDialog dialog = new ListDialog(activity);
        dialog.setSingleSelect(true);
        dialog.setInsuredShow(true);
        dialog.setTitleName(name + "的全部保单");
        List<SelectBean> in = new ArrayList<>();
        for (PolicyListNameAndIdBean.DataBean d : data) {
            SelectBean s = new SelectBean();
            s.policyCode = d.policyCode;
            s.policyFeeStatus = (d.policyFeeStatus);
            s.policyDueTime = d.policyDueTime;
            s.customerId = d.customerId;
            s.customerName = d.customerName;
            s.insuredName = d.insuredCustomerName;
            s.isSleep = d.isSleep;
            s.type = "";
            for (PolicyListNameAndIdBean.DataBean.ProductBean p : d.product)
                s.type += p.productAbbr;
            s.money = d.policyPayFee;
            s.lastTime = d.lastContact;
            in.add(s);
        }
        dialog.setBody(in);
        dialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickRight(Dialog dialog, Object data) {
                StringBuilder policyCode = new StringBuilder();
                List<SelectBean> d = (List<SelectBean>) data;
                for (SelectBean s : d) {
                    if (s.select)
                        policyCode.append(s.policyCode + ",");
                }
                String code = "";
                // No selection writes "", which clears the field.
                if (policyCode.length() > 0)
                    code = policyCode.substring(0, policyCode.length() - 1);
                et_policy_code.setText(code);
            }

            @Override
            public void clickLeft(Dialog dialog, Object data) {

            }
        });
        dialog.show();
    }


    /**
     * Static, so it can be opened without an instance. It is multi-select, and confirming opens
     * the policy detail screen with all selected codes comma-joined. It forwards the static oldfy,
     * i.e. the value from the last created fragment.
     */
    public static void showSummaryDialog(final Activity activity, final String name, List<PolicyListNameAndIdBean.DataBean> data, final String oldornew) {
        ListDialog dialog = new ListDialog(activity);
        dialog.setSingleSelect(false);
        dialog.setInsuredShow(true);
        dialog.setTitleName(name + "的全部保单");
        List<SelectBean> in = new ArrayList<>();
        for (PolicyListNameAndIdBean.DataBean d : data) {
            SelectBean s = new SelectBean();
            s.policyCode = d.policyCode;
            s.policyFeeStatus = (d.policyFeeStatus);
            s.policyDueTime = d.policyDueTime;
            s.customerId = d.customerId;
            s.customerName = d.customerName;
            s.insuredName = d.insuredCustomerName;
            s.type = "";
            for (PolicyListNameAndIdBean.DataBean.ProductBean p : d.product)
                s.type += p.productAbbr;
            s.money = d.policyPayFee;
            s.lastTime = d.lastContact;
            in.add(s);
        }
        dialog.setBody(in);
        dialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickRight(Dialog dialog, Object data) {
                StringBuilder policyCode = new StringBuilder();
                String customerId = "";
                List<SelectBean> d = (List<SelectBean>) data;
                for (SelectBean s : d) {
                    if (s.select) {
                        // When several rows are selected, the customer id of the last one in list
                        // order is the one sent.
                        customerId = s.customerId;
                        policyCode.append(s.policyCode + ",");
                    }
                }

                Intent intent = new Intent(activity, PolicyDetailActivity.class);
                intent.putExtra("policyCode", policyCode.length() > 0 ? policyCode.substring(0, policyCode.length() - 1) : "");
                intent.putExtra("customerId", customerId);
                intent.putExtra("fullName", name);
                intent.putExtra("type", "1");
                intent.putExtra("oldornew", oldornew);
                intent.putExtra("oldfy", oldfy);
                // Both bounds of the "time" extra are zero.
                long[] targets = {0L, 0L};
                intent.putExtra("time", targets);
                activity.startActivity(intent);
            }

            @Override
            public void clickLeft(Dialog dialog, Object data) {

            }
        });
        dialog.show();
    }

    /**
     * Shows the contents in whichever flow layout matches the dialog type from the last click. The
     * listener maps selected positions back to the list passed in, which is the copy made by the
     * 87003 case.
     */
    private void setAdapter(final List<PopupBean.DataBean> dataBeanList) {
        if (dialpgServiceType) {
            final StandardAdapter standardAdapter = new StandardAdapter(getActivity(), dataBeanList);
            tfl_standard_service.setAdapter(standardAdapter);

            tfl_standard_service.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    StringBuilder name = new StringBuilder();
                    StringBuilder id = new StringBuilder();
                    for (int i : selectPosSet) {
                        name.append(dataBeanList.get(i).getServiceContentName());
                        name.append(",");
                        id.append(dataBeanList.get(i).getId());
                        id.append(",");
                    }
                    // With a selection, the trailing comma is stripped ("3,7," becomes "3,7").
                    // With none, both builders become empty.
                    if (name.length() > 0 && id.length() > 0) {
                        standardContentName = new StringBuilder(name.substring(0, name.length() - 1));
                        standardContentId = new StringBuilder(id.substring(0, id.length() - 1));
                    } else if (id.length() == 0) {
                        standardContentName = name;
                        standardContentId = id;
                    }
                }
            });
        } else {
            final ValueAddedAdapter valueAddedAdapter = new ValueAddedAdapter(getActivity(), dataBeanList);
            tfl_value_service.setAdapter(valueAddedAdapter);

            tfl_value_service.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    StringBuilder name = new StringBuilder();
                    StringBuilder id = new StringBuilder();
                    for (int i : selectPosSet) {
                        name.append(dataBeanList.get(i).getServiceContentName());
                        name.append(",");
                        id.append(dataBeanList.get(i).getId());
                        id.append(",");
                    }
                    if (name.length() > 0 && id.length() > 0) {
                        valueContentName = new StringBuilder(name.substring(0, name.length() - 1));
                        valueContentId = new StringBuilder(id.substring(0, id.length() - 1));
                    } else if (id.length() == 0) {
                        valueContentName = name;
                        valueContentId = id;
                    }
                }
            });
        }
    }

    /**
     * True for the single-select standard dialog, false for the multi-select value-added one. Set
     * by onClick when the 87002 request is sent, and read when its reply arrives, both by
     * getStandardService and by setAdapter for the 87003 reply that follows.
     */
    private boolean dialpgServiceType;
    private String dialpgTitle = "";

    /**
     * Preselects the previous choice in the dialog. The standard label text is taken whole; the
     * value-added label is split on "、", which is the separator the confirm handler below writes.
     */
    private void getStandardService(final List<ServiceTypeBean.DataBean> list) {
        List<String> oldValueList = new ArrayList<>();
        if (dialpgServiceType) {
            String oldStandardContentName = tv_standard_service.getText().toString();
            if (!TextUtils.isEmpty(oldStandardContentName)) {
                oldValueList.add(oldStandardContentName);
            }
        } else {
            String oldValueAddedContentName = service_content.getText().toString();
            if (!TextUtils.isEmpty(oldValueAddedContentName)) {
                String[] oldValueAddedContentNameArray = oldValueAddedContentName.split("、");
                for (int i = 0; i < oldValueAddedContentNameArray.length; i++) {
                    oldValueList.add(oldValueAddedContentNameArray[i]);
                }
            }
        }
        MultiSelectDialog dialog = new MultiSelectDialog(getActivity(), oldValueList);
        dialog.setTitleName(dialpgTitle);
        dialog.setSingleSelect(dialpgServiceType);
        dialog.setBody(list);
        dialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickRight(Dialog mDialog, Object mData) {
                // Names are joined with "、" for display and ids with "," for the request. Choosing
                // ids 3 and 7 named X and Y gives "X、Y" and "3,7", and 87003 is then requested
                // with "0" for standard or "1" for value-added.
                String name = "";
                StringBuilder id = new StringBuilder();
                List<ServiceTypeBean.DataBean> mList = (List<ServiceTypeBean.DataBean>) mData;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getSelected()) {
                        name += mList.get(i).getServiceContentName() + "、";

                        id.append(mList.get(i).getId());
                        id.append(",");
                        MyLogger.e(TAG, name);
                        MyLogger.e(TAG, id.toString());
                    }
                }
                // With nothing selected, both labels keep their old text and the toast asks for at
                // least one item.
                if (name.length() > 0) {
                    name = name.substring(0, name.length() - 1);
                    id = new StringBuilder(id.substring(0, id.length() - 1));
                    if (dialpgServiceType) {
                        mPolicyPresenter.getServiceType(id.toString(), "0", 87003);

                        tv_standard_service.setText(name);
                        tv_standard_service.setTextColor(getResources().getColor(R.color.ct_1));
                        ll_standard_service.setVisibility(View.VISIBLE);
                    } else {
                        mPolicyPresenter.getServiceType(id.toString(), "1", 87003);

                        service_content.setText(name);
                        service_content.setTextColor(getResources().getColor(R.color.ct_1));
                        ll_value_service.setVisibility(View.VISIBLE);
                    }
                } else {
                    MyToast.show("请至少选择一项");
                }
            }

            @Override
            public void clickLeft(Dialog mDialog, Object mData) {

            }
        });
        dialog.show();
    }

    /**
     * Most failures only dismiss the loading dialog. A failed policy check also clears the field.
     * The two renewal requests finish the activity, because renewal mode cannot go on without
     * them.
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable t) throws Exception {
        super.onRequestDataFaild(requestCode, t);
        switch (requestCode) {
            case 87001:
            case 87002:
            case 87003:
            case 87004:
            case 87005:
            case 87007:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                break;
            case 87006:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                et_policy_code.setText("");
                MyToast.show("请检查网络");
                break;
            case 87008:
            case 87009:
                if (getActivity() != null) {
                    MyToast.show("查询失败");
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * Clearing focus makes the policy field lose focus, so its blur branch runs and sends the
     * policy check.
     */
    private void hideSoftInputClearFocus(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(
                            view.getWindowToken(),
                            0
                    );
            view.clearFocus();
        }
    }

    /**
     * While the policy field has focus, any of these clicks only drops the keyboard and focus; the
     * user must click again to act.
     */
    @OnClick({2131297628, 2131297406, 2131296405, 2131297977, 2131298029, 2131297756, 2131298046, 2131298048})
    public void onClick(View view) {
        if (mPolicyCodeFocused) {
            hideSoftInputClearFocus(getActivity());
            return;
        }

        switch (view.getId()) {
            case R.id.btn_associated:

                // Loads the customer's policies between the two times from FormatUtils; the 87004
                // reply opens the associate dialog.
                long[] times = FormatUtils.getFirstAndLastTime(-2, 5);
                mLoadingDialog.show();
                mPolicyListPresenter.listByCustomerId1(times[0], times[1], customerId, 87004);

                break;
            // The title and dialog type set here are read when the 87002 reply opens the dialog;
            // "1" requests value-added types.
            case R.id.multi_select:
                mLoadingDialog.show();
                mPolicyPresenter.getServiceType("0", "1", 87002);
                dialpgTitle = "请选择增值服务(多选)";
                dialpgServiceType = false;
                break;
            // "0" requests standard types, shown as a single-select dialog.
            case R.id.standard_service:
                mLoadingDialog.show();
                mPolicyPresenter.getServiceType("0", "0", 87002);
                dialpgTitle = "请选择续费标准服务(单选)";
                dialpgServiceType = true;
                break;
            // Opens the full history for this customer with the same policy code and oldornew
            // arguments.
            case R.id.relative_all:
                Intent intent_all = new Intent(getActivity(), ServiceHistoryActivity.class);
                intent_all.putExtra("customerId", customerId);
                intent_all.putExtra("policyCode",policyCode);
                intent_all.putExtra("oldornew",oldornew);
                startActivity(intent_all);

                break;
            // The top row sets mode code "0" and the middle row "1"; the bottom callback leaves
            // the mode unchanged.
            case R.id.service_mode:
                final ChooseSexDialog dialog = new ChooseSexDialog(getActivity());
                dialog.setTopView("亲访");
                dialog.setMiddleView("电话");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnItemClickListener(new ChooseSexDialog.ItemClickListener() {
                    @Override
                    public void clickTop(String name) {
                        serviceMode = name;
                        tv_mode.setText(serviceMode);
                        tv_mode.setTextColor(getResources().getColor(R.color.ct_1));
                        serviceId = "0";
                    }

                    @Override
                    public void clickMiddle(String name) {
                        serviceMode = name;
                        tv_mode.setText(serviceMode);
                        tv_mode.setTextColor(getResources().getColor(R.color.ct_1));
                        serviceId = "1";
                    }

                    @Override
                    public void clickBottom() {

                    }
                });
                break;
            // Checks run in order and each failure stops with a toast: the policy number is
            // required only when oldornew is "1"; a non-empty number must be all digits; at least
            // one standard or value-added content id is needed; a mode is required; pictures and
            // labels must be both present or both absent.
            case R.id.submit:
                String policyCode = et_policy_code.getText().toString().trim();
                if ("1".equals(oldornew) && TextUtils.isEmpty(policyCode)) {
                    MyToast.show("保单号不能为空");
                    return;
                }
                if (!TextUtils.isEmpty(policyCode)) {
                    if (!policyCode.matches("^[\\d]*$")) {
                        MyToast.show("请输入正确的保单号");
                        return;
                    }
                }
                if (TextUtils.isEmpty(standardContentId.toString()) &&
                        TextUtils.isEmpty(valueContentId.toString())) {
                    MyToast.show("服务内容不能为空");
                    return;
                }
                if (TextUtils.isEmpty(serviceId)) {
                    MyToast.show("请选择服务方式");
                    return;
                }
                // The remark is sent as typed, not trimmed, and may be empty.
                remark = et_remark.getText().toString();

                // Joins the picture URLs, skipping the add cell. ["u1","u2","itemAdd"] gives
                // "u1,u2"; a grid holding only the add cell gives "".
                String logPicUrl = "";
                if (mLogPicList != null && mLogPicList.size() > 0) {
                    String picLinkStr = "";
                    for (int i = 0; i < mLogPicList.size(); i++) {
                        if (!"itemAdd".equals(mLogPicList.get(i))) {
                            picLinkStr += mLogPicList.get(i) + ",";
                        }
                    }
                    if (picLinkStr.length() > 0) {
                        logPicUrl = picLinkStr.substring(0, picLinkStr.length() - 1);
                    }
                }

                // Joins the names of the selected labels in list order; a label's name is included
                // only when its flag in the adapter's array is set.
                String svcLogPicTagStr = "";
                if (mPicTagList != null && mPicTagList.size() > 0) {
                    String picTagStr = "";
                    for (int i = 0; i < mPicTagList.size(); i++) {
                        if (mPicTagAdapter.getSelectArr()[i]) {
                            picTagStr += mPicTagList.get(i) + ",";
                        }
                    }
                    if (picTagStr.length() > 0) {
                        svcLogPicTagStr = picTagStr.substring(0, picTagStr.length() - 1);
                    }
                }

                // Pictures without labels are refused. When no labels were ever loaded, the toast
                // asks the user to reopen the page, since the labels are only requested in
                // initView.
                if (!TextUtils.isEmpty(logPicUrl) && TextUtils.isEmpty(svcLogPicTagStr)) {
                    if (mPicTagList.size() == 0) {
                        MyToast.show("图片标签获取失败，请重新打开页面");
                    } else {
                        MyToast.show("请选择图片标签");
                    }
                    return;
                } else if (TextUtils.isEmpty(logPicUrl) && !TextUtils.isEmpty(svcLogPicTagStr)) {
                    MyToast.show("请先上传图片");
                    return;
                }

                // Sends every collected value; the 87005 reply resets the form or shows the
                // server's message.
                mLoadingDialog.show();
                mPolicyPresenter.setService(customerId, policyCode, standardContentId.toString(),
                        valueContentId.toString(), remark, serviceId, logPicUrl, svcLogPicTagStr, 87005);
                break;
        }
    }

    /**
     * Rebuilds the history rows from scratch, one inflated item per entry. Null fields become ""
     * so that setText and the empty checks behave the same for missing and blank values.
     */
    private void getServiceHis(final List<ServiceHistoryBean.DataBean> data) {
        serHistory.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_service_history, null);
            TextView customer_name = view.findViewById(R.id.customer_name);
            TextView customer_code = view.findViewById(R.id.policy_code);
            TextView service_type = view.findViewById(R.id.service_type);
            TextView service_content = view.findViewById(R.id.service_content);
            TextView service_time = view.findViewById(R.id.service_time);
            TextView service_note = view.findViewById(R.id.service_note);
            RelativeLayout relative_btn = view.findViewById(R.id.relative_btn);
            // The button row in the shared item layout is hidden on this screen.
            relative_btn.setVisibility(View.GONE);

            LinearLayout ll_his = view.findViewById(R.id.ll_service1);
            LinearLayout ll_svc_evaluate = view.findViewById(R.id.ll_svc_evaluate);
            TextView tv_svc_evaluate = view.findViewById(R.id.tv_svc_evaluate);
            LinearLayout ll_img = view.findViewById(R.id.ll_img);
            ImageView iv_img = view.findViewById(R.id.iv_img);
            ImageView iv_img_verify = view.findViewById(R.id.iv_img_verify);
            LinearLayout ll_verify_result = view.findViewById(R.id.ll_verify_result);
            TextView tv_verify_result = view.findViewById(R.id.tv_verify_result);

            String policyCode = "";
            String customerName = "";
            String gmtCreateStr = "";
            String serviceType = "";
            String remark = "";
            String imgUrl = "";
            String labelName = "";
            String examine = "";
            if (data.get(i).getPolicyCode() != null) {
                policyCode = data.get(i).getPolicyCode();
            }
            if (data.get(i).getCustomerName() != null) {
                customerName = data.get(i).getCustomerName();
            }
            if (data.get(i).getGmtCreateStr() != null) {
                gmtCreateStr = data.get(i).getGmtCreateStr();
            }
            if (data.get(i).getServiceType() != null) {
                serviceType = data.get(i).getServiceType();
            }
            if (data.get(i).getRemark() != null) {
                remark = data.get(i).getRemark();
            }
            if (data.get(i).getImgUrl() != null) {
                imgUrl = data.get(i).getImgUrl();
            }
            if (data.get(i).getLabelName() != null) {
                labelName = data.get(i).getLabelName();
            }
            if (data.get(i).getExamine() != null) {
                examine = data.get(i).getExamine();
            }

            customer_name.setText(customerName);
            customer_code.setText(policyCode);
            service_type.setText(serviceType);
            service_time.setText(gmtCreateStr);
            // An empty remark is shown as "--".
            service_note.setText(TextUtils.isEmpty(remark) ? "--" : remark);

            final StringBuilder standardContent = new StringBuilder();
            StringBuilder addedContent = new StringBuilder();
            List<ServiceHistoryBean.DataBean.StandardContentsBean> standardContentsBeanList = data.get(i).getStandardContents();
            List<ServiceHistoryBean.DataBean.AddedContentsBean> addedContentsBeanList = data.get(i).getAddedContents();
            if (standardContentsBeanList != null) {
                for (int j = 0; j < standardContentsBeanList.size(); j++) {
                    standardContent.append(standardContentsBeanList.get(j).getServiceContentName());
                    standardContent.append("、");
                }
            }
            if (addedContentsBeanList != null) {
                for (int j = 0; j < addedContentsBeanList.size(); j++) {
                    addedContent.append(addedContentsBeanList.get(j).getServiceContentName());
                    addedContent.append("、");
                }
            }
            // Standard names come before value-added names, all joined with "、", and the trailing
            // separator is dropped: ["A"] and ["B"] give "A、B". An entry with neither shows "".
            String s = standardContent.toString() + addedContent.toString();
            service_content.setText(s.length() > 0 ? s.substring(0, s.length() - 1) : s);


            // A final copy of the loop index for the click listeners below, which read the entry
            // when clicked.
            final int index = i;
            ll_his.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    // Passes the clicked view to EventProcessor with this listener's class and
                    // method descriptor before the click's own handling.
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/fragment/policy/CustomServiceFragment$15", "onClick",
                            "onClick(Landroid/view/View;)V");

                    String customerId = data.get(index).getCustomerId() == null ? "" : data.get(index).getCustomerId();
                    String customerName = data.get(index).getCustomerName() == null ? "" : data.get(index).getCustomerName();
                    String policyCode = data.get(index).getPolicyCode() != null ? data.get(index).getPolicyCode() : "" ;

                    Intent intent = new Intent(getActivity(), PolicyDetailActivity.class);
                    intent.putExtra("policyCode", policyCode);
                    intent.putExtra("fullName", customerName);
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("type", "1");
                    intent.putExtra("oldornew", oldornew);
                    intent.putExtra("oldfy", oldfy);
                    long[] targets = {0L, 0L};
                    intent.putExtra("time", targets);
                    startActivity(intent);

                    // Opens the policy detail for this entry and also finishes the host activity,
                    // so back does not return to this form.
                    getActivity().finish();


                }
            });

            final boolean isEvaluated;
            String isEvaluatedStr = data.get(i).getIsEvaluated();
            // Only the exact value "Y" counts as evaluated; anything else, including null, shows
            // the evaluate action.
            isEvaluated = !TextUtils.isEmpty(isEvaluatedStr) && "Y".equals(isEvaluatedStr);
            if (isEvaluated) {
                tv_svc_evaluate.setText("查看评价");
            } else {
                tv_svc_evaluate.setText("去评价");
            }
            ll_svc_evaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/fragment/policy/CustomServiceFragment$16", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // An evaluated entry opens its evaluation detail. Otherwise a JSON object {id,
                    // agentCode} is Base64-encoded and passed in the query of the evaluation H5
                    // page, which is then shared through ShareUtils with the share icon and the
                    // agent's stored name.
                    int id = data.get(index).getId();
                    if (isEvaluated) {
                        Intent intent = new Intent(getActivity(), SvcEvaluateDetailActivity.class);
                        intent.putExtra("serviceId", id + "");
                        startActivity(intent);
                    } else {
                        String agentCode = SPUtils.getString("agentCode", "");
                        String name = SPUtils.getString("name", "");
                        Map<String, String> map = new HashMap<>();
                        map.put("id", id + "");
                        map.put("agentCode", (TextUtils.isEmpty(agentCode)) ? "" : agentCode);
                        String json = JSONObjectProcessor.JSONObjectInjector(map,
                                "com/solriren/tiananlife/view/impl/fragment/policy/CustomServiceFragment$16",
                                "onClick").toString();

                        String objectBase64 = null;
                        try {
                            // getBytes with a charset name can throw UnsupportedEncodingException,
                            // hence the try; NO_WRAP keeps the encoding on one line with no line
                            // breaks.
                            objectBase64 = Base64.encodeToString(json.getBytes("utf-8"), Base64.NO_WRAP);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A failed encoding stops here rather than sharing a URL with no data.
                        if (objectBase64 == null) {
                            MyToast.show("转码失败");
                            return;
                        }

                        String shareUrl = ConfigUrl.BASE_URL + "apph5/insurancestore/#/serviceEvaluation?data=" + objectBase64;

                        Bitmap bitmap = BitmapProcessor.decodeResource(getActivity().getResources(), R.drawable.icon_share, "android.graphics.BitmapFactory", "decodeResource");
                        ShareUtils.showShareWeixinImgData(getActivity(), "1", "服务评价", name + "邀请您进行服务评价", shareUrl, bitmap, null);
                    }

                }
            });
            // The record may hold several comma-separated URLs; only the first is shown as the
            // thumbnail, so "a,b" shows "a". A tap opens the detail with the full string.
            String img = imgUrl;
            if (TextUtils.isEmpty(img)) {
                ll_img.setVisibility(View.GONE);
            } else {
                ll_img.setVisibility(View.VISIBLE);
                String oneImg = "";
                if (!TextUtils.isEmpty(img)) {
                    String imgList[] = img.split(",");
                    if (imgList.length > 0) {
                        oneImg = imgList[0];
                    }
                }
                // A first entry can be empty, e.g. "" from ",b"; then the placeholder image is
                // loaded and the view is hidden.
                if (TextUtils.isEmpty(oneImg)) {
                    Glide.with(getActivity())
                            .load(R.drawable.image_nonet)
                            .apply(new RequestOptions()
                                    .transform(new CenterCrop(), new RoundedCorners(DeviceUtils.dp2px(3)))
                                    .error(R.drawable.image_nonet)
                                    .placeholder(R.drawable.image_nonet))
                            .into(iv_img);
                    iv_img.setVisibility(View.GONE);
                } else {
                    Glide.with(getActivity())
                            .load(oneImg)
                            .apply(new RequestOptions()
                                    .transform(new CenterCrop(), new RoundedCorners(DeviceUtils.dp2px(3)))
                                    .error(R.drawable.image_nonet)
                                    .placeholder(R.drawable.image_nonet))
                            .into(iv_img);
                    iv_img.setVisibility(View.VISIBLE);
                }
                String finalLabelName = TextUtils.isEmpty(labelName) ? "" : labelName;
                final String finalExamine = TextUtils.isEmpty(examine) ? "" : examine;
                final String finalImgUrl = img;
                final String finalLabelName1 = finalLabelName;
                iv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Object> list = new ArrayList<>();
                        list.add(v);
                        EventProcessor.monitorListener(list,
                                "com/solriren/tiananlife/view/impl/fragment/policy/CustomServiceFragment$17",
                                "onClick", "onClick(Landroid/view/View;)V");
                        SvcLogPicDetailActivity.open(getActivity(), finalImgUrl, finalLabelName1, finalExamine);
                    }
                });
                // Review state: "1" shows the pending icon; "2", "3" and "4" show the verified
                // icon plus a result text; any other value hides both.
                if ("1".equals(examine)) {
                    iv_img_verify.setImageResource(R.drawable.icon_to_verify);
                    iv_img_verify.setVisibility(View.VISIBLE);
                    ll_verify_result.setVisibility(View.GONE);
                } else if ("2".equals(examine) || "3".equals(examine) || "4".equals(examine)) {
                    iv_img_verify.setImageResource(R.drawable.icon_verified);
                    iv_img_verify.setVisibility(View.VISIBLE);
                    String verifyResult = "";
                    if ("2".equals(examine)) {
                        verifyResult = "已清理";
                    } else if ("3".equals(examine)) {
                        verifyResult = "无效";
                    } else if ("4".equals(examine)) {
                        verifyResult = "失联";
                    }
                    tv_verify_result.setText(verifyResult);
                    ll_verify_result.setVisibility(View.VISIBLE);
                } else {
                    iv_img_verify.setVisibility(View.GONE);
                    ll_verify_result.setVisibility(View.GONE);
                }
            }

            serHistory.addView(view);
        }
    }

    /**
     * Formats today in the device's default time zone as year-month-day.
     */
    private String getTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Caps the grid at four uploaded pictures. Both storage read and camera permission must
     * already be granted to open the picker directly; otherwise a dialog explains why and requests
     * them, and the picker opens only when the request succeeds.
     */
    private void addPicPre() {
        if (mUploadOssList.size() >= 4) {
            MyToast.show("最多可以上传4张图片");
            return;
        }
        if (!(PermissionRequestUtils.checkPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                && (PermissionRequestUtils.checkPermission(getActivity(), Manifest.permission.CAMERA)))) {
            new MyAlertDialog(getActivity())
                    .setTitleText("温馨提示")
                    .setLeftText("取消")
                    .setRightText("继续")
                    .setContentText("为了添加服务记录照片，拍照或从相册选取照片需要您开启存储权限和相机权限，是否继续？")
                    .setCanceledOnTouchOut(false)
                    .setContentTextGravity(Gravity.LEFT)
                    .setCustomDialogListener(new MyDialogClickListener() {
                        @Override
                        public void clickRight(Dialog dialog, Object data) {
                            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA};
                            // From Android 11 on, the request asks only for read storage and
                            // camera.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                permissions = new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA
                                };
                            }
                            PermissionRequestUtils.requestPermission(getActivity(), new PermissionRequestUtils.PermissionCallback() {

                                @Override
                                public void onSuccessful() {
                                    selectPics(4);
                                }

                                @Override
                                public void onFailure() {
                                    MyToast.show("请打开文件存储权限和相机权限");
                                }
                            }, permissions);
                        }

                        @Override
                        public void clickLeft(Dialog dialog, Object data) {

                        }
                    });
        } else {
            selectPics(4);
        }
    }

    /**
     * Lets the gallery pick only the remaining slots: with one picture uploaded, maxNum 4 allows
     * three more. A non-empty result replaces mSelectList and starts the upload.
     */
    private void selectPics(int maxNum) {
        int i = 0;
        if (mUploadOssList != null) i = maxNum - mUploadOssList.size();
        if (i <= 0) {
            MyToast.show("最多可以选4张");
            return;
        }


        PictureSelector.create(getActivity())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                .setMaxSelectNum(i)
                .setMinSelectNum(1)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(true)
                .isDisplayCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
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


    /**
     * Runs compression and upload on a new thread, since both do file and network work. Each
     * picture is compressed into the app's external cache, uploaded, and then added to the grid on
     * the main thread. The first failure shows a toast and stops the rest of the batch, keeping
     * pictures already added. The loading dialog is always dismissed at the end, even after an
     * exception.
     */
    private void uploadPics() {
        mLoadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Paired with the threadEnd call at the end of run; every runnable posted below
                // repeats the same pair around its body.
                ThreadProcessor.threadStart();
                File filePath = new File(getActivity().getExternalCacheDir() + "/images");
                if (!filePath.exists()) {
                    boolean mkResult = filePath.mkdirs();
                    MyLogger.i(TAG, "===uploadPics/创建目录/mkresult=" + mkResult);
                }
                try {
                    for (int i = 0; i < mSelectList.size(); i++) {
                        // Appending the 1-based index keeps names distinct within one batch, even
                        // when the date part repeats.
                        String fileName = FileUtils.getDateRandomStr("yyyyMMdd_HHmmss_SSS") + (i + 1) + ".jpg";
                        File fileNew = new File(filePath, fileName);
                        boolean isCompress = BitmapUtils.compressImgFileAndSave(mSelectList.get(i).getRealPath(),
                                fileNew.getAbsolutePath(), 1920, 1920, 300);
                        if (!isCompress) {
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

                        // Puts the file under the "服务日志" folder in the upload store; the returned
                        // URL is empty when the upload fails.
                        String ossPath = UploadHelper.getOssPath("服务日志", fileName);
                        String ossUrl = UploadHelper.uploadImage(ossPath, fileNew.getAbsolutePath());
                        if (TextUtils.isEmpty(ossUrl)) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    MyToast.show("图片上传失败");
                                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                }
                            });
                            break;
                        }
                        MyLogger.i(TAG, "上传第" + (i + 1) + "张图片成功：\n" +
                                "图片本地路径getPath：" + mSelectList.get(i).getPath() + "\n"
                                + "图片本地路径getRealPath：" + mSelectList.get(i).getRealPath() + "\n"
                                + "图片OSS地址：" + ossUrl
                        );

                        // Creates a blank LocalMedia from an empty Parcel and points its path at
                        // the uploaded URL, so the preview loads the uploaded copy rather than the
                        // local file.
                        Parcel parcel = Parcel.obtain();
                        LocalMedia localMedia = LocalMedia.CREATOR.createFromParcel(parcel);
                        parcel.recycle();
                        localMedia.setPath(ossUrl);

                        // Rebuilds the grid from the current URLs, adds the new one, and re-adds
                        // the add cell only below four. Two URLs plus a new one gives three and
                        // the add cell; three plus one gives four and no add cell.
                        final List<String> picList = new ArrayList<>();
                        for (int j = 0; j < mLogPicList.size(); j++) {
                            if (!"itemAdd".equals(mLogPicList.get(j))) {
                                picList.add(mLogPicList.get(j));
                            }
                        }
                        picList.add(ossUrl);
                        if (picList.size() < 4) {
                            picList.add("itemAdd");
                        }

                        // Lists and adapters are changed only on the main thread, through the main
                        // Looper.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                mUploadOssList.add(localMedia);
                                mLogPicAdapter.updateData(picList);
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted after the loop and the catch, so the dialog closes on success, on an
                // early break and on an exception alike.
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
