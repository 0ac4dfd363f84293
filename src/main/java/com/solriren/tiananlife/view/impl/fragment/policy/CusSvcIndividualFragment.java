/*
 * Lets an agent record a visit log for one customer and lists that customer's earlier logs above
 * the form. initView reads the customer id, name and old/new flag from the arguments, wires the
 * watchers and tag layouts, and sends the startup requests through the presenters. Each request
 * carries a numeric request code, and onRequestDataSuccess and onRequestDataFaild use that code to
 * route replies back into the shared fields and adapters. Visit types are chosen in two steps: a
 * dialog picks first-level types (87006), then their service contents (87007) fill three tag
 * layouts whose selection arrays build the id strings that addOrUpdateLog sends. Pictures are
 * picked with PictureSelector, then compressed and uploaded on a worker thread, and their URLs are
 * kept in mVisitPicList ahead of a trailing placeholder entry.
 */
package com.solriren.tiananlife.view.impl.fragment.policy;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.AddressOptionBean;
import com.solriren.tiananlife.modle.DataStringBean;
import com.solriren.tiananlife.modle.IndSvcBean;
import com.solriren.tiananlife.modle.PolicyListNameAndIdBean;
import com.solriren.tiananlife.modle.QueryCustomerBean;
import com.solriren.tiananlife.modle.SelectBean;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.presenter.PolicyListPresenter;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.AddressUtil;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.FormatUtils;
import com.solriren.tiananlife.utils.GlideEnginePictureSelector;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.OssUploading.UploadHelper;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.logmanage.CheckPolicyBean;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddOrModifyActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddPicsAdapter;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddVStateAdapter;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogDataBean;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogManagePresenter;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogSearchActivity;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogSearchRvAdapter;
import com.solriren.tiananlife.view.impl.activity.logmanage.VisitStateBean;
import com.solriren.tiananlife.view.impl.activity.logmanage.VisitTypeAdapter;
import com.solriren.tiananlife.view.impl.activity.logmanage.VisitTypeBean;
import com.solriren.tiananlife.view.impl.activity.policy.PolicyDetailActivity;
import com.solriren.tiananlife.view.widget.ListDialog;
import com.solriren.tiananlife.view.widget.MultiSelectDialog;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.pickerview.builder.OptionsPickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnOptionsSelectChangeListener;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnOptionsSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.OptionsPickerView;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorrito.loadingdialog.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * The presenters are built with this fragment and report back through the two request callbacks at
 * the end of the class. The request code is the only thing that tells replies apart, so a new
 * request needs a new code and a matching case in both callbacks.
 */
public class CusSvcIndividualFragment extends BaseFragment {
    private String TAG = "CusSvcIndividualFragment";

    @BindView(R.id.ll_top_svc_info)
    LinearLayout ll_top_svc_info;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_gender)
    LinearLayout ll_gender;
    @BindView(R.id.ll_svc_cus)
    LinearLayout ll_svc_cus;
    @BindView(R.id.ll_svc_evaluate)
    LinearLayout ll_svc_evaluate;
    @BindView(R.id.ll_lognew_hint)
    LinearLayout ll_lognew_hint;
    @BindView(R.id.ll_vinfo_title)
    LinearLayout ll_vinfo_title;
    @BindView(R.id.ll_visit_info)
    LinearLayout ll_visit_info;
    @BindView(R.id.ll_visit_all)
    LinearLayout ll_visit_all;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_male)
    LinearLayout ll_male;
    @BindView(R.id.ll_female)
    LinearLayout ll_female;
    @BindView(R.id.ll_accompany)
    View ll_accompany;
    @BindView(R.id.ll_visit_record)
    LinearLayout ll_visit_record;
    @BindView(R.id.ll_visit_record_title)
    LinearLayout ll_visit_record_title;
    @BindView(R.id.tv_address)//地址
    TextView tv_address;
    @BindView(R.id.tv_visit_time)//拜访时间
    TextView tv_visit_time;
    @BindView(R.id.tv_lognew_num)//输入的拜访记录字数
    TextView tv_lognew_num;
    @BindView(R.id.tv_newlog_ok)//保存
    TextView tv_newlog_ok;
    @BindView(R.id.tv_vtype_sale)
    TextView tv_vtype_sale;
    @BindView(R.id.tv_vtype_cus)
    TextView tv_vtype_cus;
    @BindView(R.id.tv_vtype_renewal)
    TextView tv_vtype_renewal;
    @BindView(R.id.tv_vinfo_title)
    TextView tv_vinfo_title;
    @BindView(R.id.iv_address)
    ImageView iv_address;
    @BindView(R.id.iv_visit_time)
    ImageView iv_visit_time;
    @BindView(R.id.iv_to_evaluate)
    ImageView iv_to_evaluate;
    @BindView(R.id.iv_male)
    ImageView iv_male;
    @BindView(R.id.iv_female)
    ImageView iv_female;
    @BindView(R.id.iv_need_accompany)
    ImageView iv_need_accompany;
    @BindView(R.id.iv_visit_done)
    ImageView iv_visit_done;
    @BindView(R.id.iv_vtype_sale)
    ImageView iv_vtype_sale;
    @BindView(R.id.iv_vtype_cus)
    ImageView iv_vtype_cus;
    @BindView(R.id.iv_vtype_renewal)
    ImageView iv_vtype_renewal;
    @BindView(R.id.iv_name_select)
    ImageView iv_name_select;
    @BindView(R.id.ll_svc_content_sale)
    LinearLayout ll_svc_content_sale;
    @BindView(R.id.ll_svc_content_cus)
    LinearLayout ll_svc_content_cus;
    @BindView(R.id.ll_svc_content_renewal)
    LinearLayout ll_svc_content_renewal;
    @BindView(R.id.tv_policy_associate)
    TextView tv_policy_associate;
    @BindView(R.id.tv_policy_detail)
    TextView tv_policy_detail;
    @BindView(R.id.ll_svc_renewal)
    LinearLayout ll_svc_renewal;
    @BindView(R.id.ll_visit_cancel)
    LinearLayout ll_visit_cancel;
    @BindView(R.id.view_line_name)
    View view_line_name;
    @BindView(R.id.view_line_gender)
    View view_line_gender;
    @BindView(R.id.view_line_phone)
    View view_line_phone;
    @BindView(R.id.view_line_accompany)
    View view_line_accompany;
    @BindView(R.id.view_line_record)
    View view_line_record;
    @BindView(R.id.view_line_cancel)
    View view_line_cancel;

    @BindView(R.id.tfl_cus_service)
    TagFlowLayout tfl_cus_service;
    @BindView(R.id.tfl_renewal_service)
    TagFlowLayout tfl_renewal_service;
    @BindView(R.id.tfl_sale_exhibit)
    TagFlowLayout tfl_sale_exhibit;
    @BindView(R.id.tfl_visit_state)
    TagFlowLayout tfl_visit_state;//拜访状态
    @BindView(R.id.tfl_lognew_pics)
    TagFlowLayout tfl_lognew_pics;

    @BindView(R.id.et_policy_num)
    EditText et_policy_num;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.et_lognew_mark)
    EditText et_lognew_mark;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;

    /**
     * These three views belong to view_cus_svc_log_top, which initView inflates by hand and adds
     * to ll_top_svc_info. They are looked up with findViewById rather than bound by ButterKnife,
     * so they stay null until initView has run.
     */
    RecyclerView rv_log_all;
    LinearLayout ll_no_data;
    LinearLayout ll_load_more;
    private LoadingDialog mLoadingDialog;
    private LogManagePresenter mLogManagePresenter;
    private CommonPresenter mCommonPresenter;
    private PolicyPresenter mPolicyPresenter;
    private PolicyListPresenter mPolicyListPresenter;
    private LogSearchRvAdapter mLogAdapter;
    private LogAddVStateAdapter mVstateAdapter;
    private LogAddPicsAdapter mLogAddPicsAdapter;
    /**
     * Each adapter wraps one content list below and keeps a parallel boolean selection array.
     * getSvcContentIdStr, getvisitTypeIdStrByContent and getSvcSelectSize read that array by the
     * same index as the list.
     */
    private VisitTypeAdapter mSvcSaleAdapter, mSvcCusAdapter, mSvcRenewalAdapter;//拜访类型

    private List<LogDataBean.LogData.RecordBean> mLogList;
    /**
     * Request code given to PictureSelector.forResult; onActivityResult matches it to start
     * uploading the picked images.
     */
    public static final int PICTURE_SELECT = 2001;
    /**
     * Holds the images from the most recent gallery result. onActivityResult clears and refills
     * it, and the upload thread reads it by index.
     */
    private List<LocalMedia> mSelectList;
    /**
     * One LocalMedia per uploaded picture, with the returned URL as its path. It is kept
     * index-aligned with mVisitPicList minus the placeholder, and it drives the preview, the
     * four-picture quota in selectPics and deletion.
     */
    private List<LocalMedia> mUpdateOssList;
    /**
     * Labels passed to LogAddVStateAdapter. addOrUpdateLog reads them by index next to that
     * adapter's selection array, so both must have the same length.
     */
    private List<String> mVisitStateList;
    /**
     * URLs of uploaded pictures followed by the "itemAdd" placeholder as the last entry. Saving,
     * deleting and uploading all treat the last entry as the placeholder and leave it out of the
     * real pictures.
     */
    private List<String> mVisitPicList;

    private List<ServiceTypeBean.DataBean> mVTypeSale;//营销展业分类集合
    private List<ServiceTypeBean.DataBean> mVTypeCus;//客户服务分类集合
    private List<ServiceTypeBean.DataBean> mVTypeRenewal;//续期服务分类
    /**
     * Second-level service contents shown in the three tag layouts; the content adapters are built
     * on these exact list objects. showVisitTypeDialog clears a list before new contents for that
     * category are requested.
     */
    private List<ServiceTypeBean.DataBean> mSvcListSale;
    private List<ServiceTypeBean.DataBean> mSvcListCus;
    private List<ServiceTypeBean.DataBean> mSvcListRenewal;
    private List<AddressOptionBean> mProvinceList;//省/市/县数据集合
    /**
     * Cities per province and counties per city, indexed in parallel with mProvinceList. Picker
     * option indexes (i, j, k) therefore address all three lists at once.
     */
    private ArrayList<ArrayList<AddressOptionBean.City>> mCityList;
    private ArrayList<ArrayList<ArrayList<AddressOptionBean.City.County>>> mCountyList;

    /**
     * mCustomerId selects whose logs are listed and is attached to a new log. mFullName is the
     * name the customer had when loaded; addOrUpdateLog compares the edited name with it to decide
     * whether to ask before renaming.
     */
    private String mCustomerId = "", mAgentCode = "", mFullName = "";
    /**
     * A value of "1" marks an existing customer: the name, gender and phone rows are hidden and
     * filled from getOldCustomerInfo. Any other value treats the customer as a prospect whose
     * fields can be edited.
     */
    private String oldornew = "";
    private static String oldfy;
    private String mPolicyCode;
    /**
     * Nothing in this class assigns this field, so it holds 0 (a new log). That turns on the
     * default form setup, the 30-day lower bound in the time picker and the removal of two named
     * contents in the 87007 reply.
     */
    private int mPageType = 0;
    private int mUserType = 0;//用户类型。0：员工，1：非员工

    /**
     * Values sent with addDailyRecord. The Y/N strings are flipped by the switch icons. clickType
     * records which category ("0" sale, "1" customer service, "2" renewal) the last type request
     * was for. mAddress holds "province,city,county" from the address picker.
     */
    private String mVisitDone = "N", mAddress = "", mNeedAccompany = "N", clickType = "0",
            mIsDeleted = "N", mFlagRec = "1";//写日志传参

    /**
     * mGender is "M", "F" or empty. mPolicyCustomerId and mCustomerName belong to the verified
     * policy in et_policy_num and are cleared whenever that number stops being valid.
     */
    private String mPhone = "", mGender = "M", mPolicyCustomerId = "", mCustomerName = "";

    private final int RESULT_RECORD = 0x21;//记录日志的返回码
    private boolean mGetSuccess;//地址信息是否获取成功的标记
    /**
     * Set only for prospective customers. Together with a name that differs from mFullName, it
     * makes addOrUpdateLog show a confirmation before saving.
     */
    private boolean mNeedShowConfirmDlg;
    /**
     * Becomes true when the 87005 reply arrives with data. An existing customer cannot save a log
     * before then.
     */
    private boolean mQuerySuccess;
    /**
     * True while the policy number field has focus. onClick and the content tag taps are swallowed
     * during that time, so the check that runs when the field loses focus happens first.
     */
    private boolean mPolicyNumFocused;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cus_svc_individual;
    }

    @Override
    protected void initView(View view) {
        // The agent code read here is sent with every saved log. The agent job decides the user
        // type just below.
        mAgentCode = SPUtils.getString("agentCode", "");
        mCustomerId = getArguments().getString("customerId");
        mPolicyCode = getArguments().getString("policyCode");
        mFullName = getArguments().getString("fullName");
        oldornew = getArguments().getString("oldornew");
        oldfy = getArguments().getString("oldfy");
        String agentJob = SPUtils.getString("agentJob", "");
        // An empty job counts as an employee (type 0). Only employees see the accompany toggle and
        // its divider in the new-log defaults below.
        if (TextUtils.isEmpty(agentJob) || "员工".equals(agentJob)) {
            mUserType = 0;
        } else {
            mUserType = 1;
        }

        // The log list header is inflated without a parent and appended to ll_top_svc_info.
        // ll_load_more forwards its click to onClick, whose ll_load_more case opens the full log
        // search for this customer.
        View viewSvcLog = LayoutInflater.from(getActivity()).inflate(R.layout.view_cus_svc_log_top, null, false);
        rv_log_all = viewSvcLog.findViewById(R.id.rv_log_all);
        ll_no_data = viewSvcLog.findViewById(R.id.ll_no_data);
        ll_load_more = viewSvcLog.findViewById(R.id.ll_load_more);
        ll_top_svc_info.addView(viewSvcLog);
        ll_load_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CusSvcIndividualFragment.this.onClick(v);
            }
        });

        // Restyles the shared visit form for this screen: a rounded white background, small top
        // margins, the title text set, a zero margin on the record section, and the record title
        // and evaluation row hidden.
        ll_visit_all.setBackgroundResource(R.drawable.bg_hq_corner_white);
        LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) ll_visit_all.getLayoutParams();
        params4.topMargin = DeviceUtils.dp2px(5f);
        ll_visit_all.setLayoutParams(params4);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ll_visit_info.getLayoutParams();
        params2.topMargin = DeviceUtils.dp2px(5f);
        ll_visit_info.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) ll_vinfo_title.getLayoutParams();
        params3.topMargin = DeviceUtils.dp2px(15f);
        ll_vinfo_title.setLayoutParams(params3);
        tv_vinfo_title.setText("记录日志");
        view_line_record.setVisibility(View.VISIBLE);//日志信息
        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) ll_visit_record.getLayoutParams();
        params5.topMargin = DeviceUtils.dp2px(0);
        ll_visit_record.setLayoutParams(params5);
        ll_visit_record_title.setVisibility(View.GONE);
        et_name.setHint("请输入姓名");
        iv_to_evaluate.setVisibility(View.GONE);
        ll_svc_evaluate.setVisibility(View.GONE);

        mLoadingDialog = new LoadingDialog(getActivity());
        mCommonPresenter = new CommonPresenter(this);
        mPolicyPresenter = new PolicyPresenter(this);
        mPolicyListPresenter = new PolicyListPresenter(this);
        mLogManagePresenter = new LogManagePresenter(this);

        mLogList = new ArrayList<>();
        // Log rows open LogAddOrModifyActivity with pageType 1 to record or 2 to look, both with
        // from 3. A screen that returns RESULT_RECORD triggers a reload of the list in
        // onActivityResult.
        mLogAdapter = new LogSearchRvAdapter(getActivity(), mLogList, new LogSearchRvAdapter.IRvClickListener() {
            @Override
            public void itemRootClick(int position) {
                // The 87001 reply gives every loaded row type 1 or 2, so a row tap only dismisses
                // the keyboard.
                int logType = mLogList.get(position).logType;
                if (logType == 1 || logType == 2) {
                    hideSoftInput();
                }
            }

            @Override
            public void gotoRecord(int position) {
                String recordId = mLogList.get(position).id;
                Intent intent = new Intent(getActivity(), LogAddOrModifyActivity.class);
                intent.putExtra("pageType", 1);
                intent.putExtra("from", 3);
                intent.putExtra("recordId", recordId);
                startActivityForResult(intent, RESULT_RECORD);
            }

            @Override
            public void gotoLook(int position) {
                String recordId = mLogList.get(position).id;
                Intent intent = new Intent(getActivity(), LogAddOrModifyActivity.class);
                intent.putExtra("pageType", 2);
                intent.putExtra("from", 3);
                intent.putExtra("recordId", recordId);
                startActivityForResult(intent, RESULT_RECORD);
            }
        });
        mLogAdapter.setLayoutType(1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_log_all.setLayoutManager(layoutManager);
        // The list is shown through the adapter built on mLogList. The 87001 reply resets that
        // adapter and sizes this view to its content.
        rv_log_all.setAdapter(mLogAdapter);

        mVTypeSale = new ArrayList<>();
        mVTypeCus = new ArrayList<>();
        mVTypeRenewal = new ArrayList<>();
        // The category lists must exist before initVisitType runs. The 87006 reply later replaces
        // their contents in place.
        initVisitType();

        mProvinceList = new ArrayList<>();
        mCityList = new ArrayList<>();
        mCountyList = new ArrayList<>();
        // Loads the province/city/county lists from the stored address data. If that fails, a tap
        // on the address fields requests the data from the server (87002) instead of opening the
        // picker.
        mGetSuccess = AddressUtil.getAddressOptionData(getActivity(), mProvinceList, mCityList, mCountyList);

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the phone at 11 characters by trimming the text just inserted rather than
                // the end. For example, with 10 characters and a 3-character paste at start 4, s0
                // is 10 long, so maxLen is 1 and only the first pasted character is kept, with the
                // cursor placed after it.
                if (s.length() > 11) {
                    String s1 = s.toString().substring(0, start);
                    String s2 = s.toString().substring(start + count, s.length());
                    String s0 = s1 + s2;
                    String subStr = s.toString().substring(start, start + count);
                    int maxLen = 11 - s0.length();
                    if (subStr.length() > maxLen) {
                        subStr = subStr.substring(0, maxLen);
                    }
                    // setText calls this watcher again, but the new text is at most 11 characters
                    // long, so this branch is not taken a second time.
                    et_phone.setText(s1 + subStr + s2);
                    et_phone.setSelection((s1 + subStr).length());
                    MyToast.show("手机号码不能超过11位！");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_policy_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only digits are accepted, and any other character empties the whole field. A
                // length other than 17 drops the verified policy customer and hides the detail
                // link, and anything longer than 17 digits is cut back to the first 17.
                String str = s.toString().trim();
                if (str.length() > 0) {
                    if (str.matches("^[\\d]*$")) {
                        if (s.length() != 17) {
                            tv_policy_detail.setVisibility(View.GONE);
                            mPolicyCustomerId = "";
                            mCustomerName = "";
                        }
                        if (s.length() > 17) {
                            // The nested call from setText sees exactly 17 digits and changes
                            // nothing. The verified customer is then cleared after it returns.
                            et_policy_num.setText(str.substring(0, 17));
                            et_policy_num.setSelection(17);
                            MyToast.show("请输入正确的保单号");

                            tv_policy_detail.setVisibility(View.GONE);
                            mPolicyCustomerId = "";
                            mCustomerName = "";
                        }
                    } else {
                        MyToast.show("请输入正确的保单号");
                        et_policy_num.setText("");

                        tv_policy_detail.setVisibility(View.GONE);
                        mPolicyCustomerId = "";
                        mCustomerName = "";
                    }
                } else {
                    tv_policy_detail.setVisibility(View.GONE);
                    mPolicyCustomerId = "";
                    mCustomerName = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The policy is verified when the field loses focus after having had it. A 17-digit number
        // goes to checkPolicyAgent (87011), and that reply sets the policy customer and shows the
        // detail link.
        et_policy_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                MyLogger.i(TAG, "et_policy_num/onFocusChange()/hasFocus:" + hasFocus);
                if (hasFocus) {
                    mPolicyNumFocused = true;
                } else {
                    // The flag ignores a loss of focus that was not preceded by focus. Clearing it
                    // here also lets clicks and tag taps through again.
                    if (mPolicyNumFocused){
                        mPolicyNumFocused = false;
                        String policyNum = et_policy_num.getText().toString().trim();
                        if (!TextUtils.isEmpty(policyNum)) {
                            if (policyNum.matches("^[\\d]*$")) {
                                if (policyNum.length() == 17) {
                                    mLoadingDialog.show();
                                    mLogManagePresenter.checkPolicyAgent(policyNum, 87011);
                                } else {
                                    MyToast.show("请输入正确的保单号");
                                    tv_policy_detail.setVisibility(View.GONE);
                                    mPolicyCustomerId = "";
                                    mCustomerName = "";
                                }
                            } else {
                                MyToast.show("请输入正确的保单号");
                                et_policy_num.setText("");
                                tv_policy_detail.setVisibility(View.GONE);
                                mPolicyCustomerId = "";
                                mCustomerName = "";
                            }
                        }
                    }
                }
            }
        });

        // Defaults for a new log: gender M, visit time set to now in yyyy-MM-dd HH:mm, the visited
        // and accompany switches off with the record section hidden, and the cancel row hidden.
        if (mPageType == 0) {
            setGender("M");
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String time = sdf.format(date);
            tv_visit_time.setText(time);

            mVisitDone = "N";
            mNeedAccompany = "N";
            iv_visit_done.setImageResource(R.drawable.logm_new_icon_close);
            ll_visit_record.setVisibility(View.GONE);
            iv_need_accompany.setImageResource(R.drawable.logm_new_icon_close);
            if (mUserType == 0) {
                view_line_accompany.setVisibility(View.VISIBLE);
                ll_accompany.setVisibility(View.VISIBLE);
            } else {
                view_line_accompany.setVisibility(View.GONE);
                ll_accompany.setVisibility(View.GONE);
            }
            view_line_cancel.setVisibility(View.GONE);
            ll_visit_cancel.setVisibility(View.GONE);
        }

        mVisitStateList = new ArrayList<>();
        mVstateAdapter = new LogAddVStateAdapter(getActivity(), mVisitStateList);
        tfl_visit_state.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Flips the flag in the adapter's own selection array in place. addOrUpdateLog
                // later reads that same array by index.
                if (mVstateAdapter.getSelectArr()[position]) {
                    mVstateAdapter.getSelectArr()[position] = false;
                } else {
                    mVstateAdapter.getSelectArr()[position] = true;
                }
                mVstateAdapter.notifyDataChanged();
                return true;
            }
        });
        tfl_visit_state.setAdapter(mVstateAdapter);

        et_lognew_mark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint is shown only while the remark is empty.
                if (s.length() == 0) {
                    ll_lognew_hint.setVisibility(View.VISIBLE);
                } else if (s.length() > 0) {
                    ll_lognew_hint.setVisibility(View.GONE);
                }
                // The counter shows the length before any cut, so it can briefly read above 200.
                // When the text is cut, setText calls this watcher again and the counter is
                // rewritten as 200.
                tv_lognew_num.setText(s.length() + "");
                int maxLen = 200;
                if (s.length() > maxLen) {
                    et_lognew_mark.setText(s.toString().substring(0, maxLen));
                    et_lognew_mark.setSelection(maxLen);
                    MyToast.show("最多可输入200字！");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mUpdateOssList = new ArrayList<>();
        mSelectList = new ArrayList<>();
        mVisitPicList = new ArrayList<>();
        // The placeholder string "itemAdd" is kept as the last entry. Uploads insert URLs before
        // it, and the save and delete code leave it out.
        if (mPageType == 0) {
            et_lognew_mark.setText("");
            mVisitPicList.add("itemAdd");
        }
        mLogAddPicsAdapter = new LogAddPicsAdapter(getActivity(), mVisitPicList);
        mLogAddPicsAdapter.setTagClickListener(new LogAddPicsAdapter.ITagClickListener() {
            @Override
            public void itemClick(int position) {
                // The joined path string is only written to the log. The preview opens on
                // mUpdateOssList at the tapped position, so that list must stay aligned with the
                // picture tags.
                String imgOssStr = "";
                for (int i = 0; i < mUpdateOssList.size(); i++) {
                    String path = mUpdateOssList.get(i).getPath();
                    if (i == mUpdateOssList.size() - 1) {
                        imgOssStr = imgOssStr + path;
                    } else {
                        imgOssStr = imgOssStr + path + ",\n";
                    }
                }
                MyLogger.i("点击的图片：" + position +", 所有图片预览图：" + imgOssStr);

                PictureSelector.create(getActivity())
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, mUpdateOssList);
            }

            @Override
            public void addClick(int position) {
                addPics(position);
            }

            @Override
            public void deleteClick(int position) {
                // Only real pictures can be deleted: the position must be below the placeholder's
                // index. For example, with two pictures plus the placeholder (size 3), positions 0
                // and 1 pass and 2 fails. The same index is removed from mUpdateOssList, which
                // relies on the two lists staying aligned.
                if (mVisitPicList != null && mVisitPicList.size() > 1 && position >= 0 && position < mVisitPicList.size() - 1) {
                    mUpdateOssList.remove(position);
                    mVisitPicList.remove(position);
                    mLogAddPicsAdapter.notifyDataChanged();
                } else {
                    MyToast.show("删除失败");
                }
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

        // Touches on the root hide the keyboard. The touch counts as consumed only when the
        // keyboard was actually hidden.
        ll_root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return hideSoftInput();
            }
        });
        // The 87005 reply always dismisses this dialog; the 87003 reply dismisses it only when
        // visit states arrive.
        mLoadingDialog.show();
        mLogManagePresenter.getVisitState(87003);
        mLogManagePresenter.queryLogByCustomerId(mCustomerId, 87001);
        // Existing customers ("1") hide the name, gender and phone rows and load them through
        // getOldCustomerInfo. Prospects show those rows for editing, hide the name selector and
        // turn on the rename confirmation. Both replies share code 87005.
        if ("1".equals(oldornew)) {
            ll_name.setVisibility(View.GONE);
            ll_gender.setVisibility(View.GONE);
            ll_phone.setVisibility(View.GONE);
            view_line_name.setVisibility(View.GONE);
            view_line_gender.setVisibility(View.GONE);
            view_line_phone.setVisibility(View.GONE);
            mPolicyPresenter.getOldCustomerInfo(mCustomerId, 87005);//查询老客户信息
        } else {
            mNeedShowConfirmDlg = true;
            iv_name_select.setVisibility(View.GONE);
            ll_name.setVisibility(View.VISIBLE);
            ll_gender.setVisibility(View.VISIBLE);
            ll_phone.setVisibility(View.VISIBLE);
            view_line_name.setVisibility(View.VISIBLE);
            view_line_gender.setVisibility(View.VISIBLE);
            view_line_phone.setVisibility(View.VISIBLE);
            mPolicyPresenter.getPreCustomerInfo(mCustomerId, 87005);//查询准客户信息
        }
    }

    /**
     * Builds one VisitTypeAdapter per category over its content list and gives each the same
     * toggle handler. Taps are ignored while the policy number field has focus, so its check is
     * not skipped.
     */
    private void initVisitType() {
        mSvcListSale = new ArrayList<>();
        mSvcListCus = new ArrayList<>();
        mSvcListRenewal = new ArrayList<>();
        mSvcSaleAdapter = new VisitTypeAdapter(getActivity(), mSvcListSale);
        mSvcSaleAdapter.setTagSize(3);
        tfl_sale_exhibit.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Returning true while the policy field is focused consumes the tap without
                // changing any selection.
                if (mPolicyNumFocused) return true;
                if (mSvcSaleAdapter.getSelectArr()[position]) {
                    mSvcSaleAdapter.getSelectArr()[position] = false;
                } else {
                    mSvcSaleAdapter.getSelectArr()[position] = true;
                }
                mSvcSaleAdapter.notifyDataChanged();
                return true;
            }
        });
        tfl_sale_exhibit.setAdapter(mSvcSaleAdapter);
        mSvcCusAdapter = new VisitTypeAdapter(getActivity(), mSvcListCus);
        mSvcCusAdapter.setTagSize(3);
        tfl_cus_service.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mPolicyNumFocused) return true;
                if (mSvcCusAdapter.getSelectArr()[position]) {
                    mSvcCusAdapter.getSelectArr()[position] = false;
                } else {
                    mSvcCusAdapter.getSelectArr()[position] = true;
                }
                mSvcCusAdapter.notifyDataChanged();
                return true;
            }
        });
        tfl_cus_service.setAdapter(mSvcCusAdapter);
        mSvcRenewalAdapter = new VisitTypeAdapter(getActivity(), mSvcListRenewal);
        mSvcRenewalAdapter.setTagSize(3);
        tfl_renewal_service.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mPolicyNumFocused) return true;
                if (mSvcRenewalAdapter.getSelectArr()[position]) {
                    mSvcRenewalAdapter.getSelectArr()[position] = false;
                } else {
                    mSvcRenewalAdapter.getSelectArr()[position] = true;
                }
                mSvcRenewalAdapter.notifyDataChanged();
                return true;
            }
        });
        tfl_renewal_service.setAdapter(mSvcRenewalAdapter);
    }

    /**
     * The customer data arrives through getArguments in initView, not through this no-argument
     * constructor.
     */
    public CusSvcIndividualFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_policy_associate, R.id.iv_visit_time, R.id.iv_visit_done, R.id.iv_vtype_sale,
            R.id.tv_vtype_sale, R.id.iv_vtype_cus, R.id.tv_vtype_cus, R.id.iv_vtype_renewal, R.id.tv_vtype_renewal,
            R.id.tv_address, R.id.iv_address, R.id.tv_newlog_ok, R.id.ll_male, R.id.ll_female, R.id.iv_need_accompany,
            R.id.tv_policy_detail})
    public void onClick(View v) {
        if (mPolicyNumFocused) {
            hideSoftInput();
            return;
        }
        hideSoftInput();
        switch (v.getId()) {
            case R.id.iv_visit_time://拜访时间
                // The time can only be changed when the page mode is neither 1 nor 2.
                if (mPageType != 1 && mPageType != 2) {
                    showVisitTimeDialog();
                }
                break;
            case R.id.iv_address://地址
            case R.id.tv_address:
                // If the address data is not available locally it is fetched first, and a
                // successful 87002 reply opens the picker.
                if (mGetSuccess) {
                    showAddressDialog();
                } else {
                    mLoadingDialog.show();
                    mCommonPresenter.getAddress(87002);//获取地址信息
                }
                break;
            case R.id.ll_male://选择性别
                setGender("M");
                break;
            case R.id.ll_female:
                setGender("F");
                break;
            case R.id.iv_visit_done://是否拜访过标记
                // Switching visited on reveals the record section, and addOrUpdateLog then
                // requires visit states and at least one picture.
                if (!TextUtils.isEmpty(mVisitDone) && "Y".equals(mVisitDone)) {
                    mVisitDone = "N";
                    iv_visit_done.setImageResource(R.drawable.logm_new_icon_close);
                    ll_visit_record.setVisibility(View.GONE);
                } else {
                    mVisitDone = "Y";
                    iv_visit_done.setImageResource(R.drawable.logm_new_icon_open);
                    ll_visit_record.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_need_accompany://是否需要增援标记
                // The accompany flag flips between "N" and "Y", with its icon following the flag.
                if ("N".equals(mNeedAccompany)) {
                    mNeedAccompany = "Y";
                    iv_need_accompany.setImageResource(R.drawable.logm_new_icon_open);
                } else {
                    mNeedAccompany = "N";
                    iv_need_accompany.setImageResource(R.drawable.logm_new_icon_close);
                }
                break;
            case R.id.iv_vtype_sale://营销展业类型
            case R.id.tv_vtype_sale:
                // clickType records which category is being edited; the 87006 and 87007 replies
                // and the type dialog all read it to choose the list and adapter. Here "0" is
                // passed as the second argument; later the selected type ids are passed in that
                // place for 87007.
                clickType = "0";
                if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
                mLogManagePresenter.getVisitType(clickType, "0", 87006);
                break;
            case R.id.iv_vtype_cus://客户服务类型
            case R.id.tv_vtype_cus:
                clickType = "1";
                if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
                mLogManagePresenter.getVisitType(clickType, "0", 87006);
                break;
            case R.id.iv_vtype_renewal://续期服务类型
            case R.id.tv_vtype_renewal:
                clickType = "2";
                if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
                mLogManagePresenter.getVisitType(clickType, "0", 87006);
                break;
            case R.id.tv_newlog_ok://确认添加
                addOrUpdateLog();
                break;
            case R.id.ll_load_more://查看全部
                if (ll_load_more != null) {
                    Intent intent = new Intent(getContext(), LogSearchActivity.class);
                    intent.putExtra("from", 1);
                    intent.putExtra("customerId", mCustomerId);
                    startActivity(intent);
                }
                break;
            // Without a customer id, the customer is first looked up by name, gender and phone
            // (87010); that reply either lists policies or opens an empty list. With an id, the
            // policies are listed directly (87009) for the window returned by
            // FormatUtils.getFirstAndLastTime(-2, 5).
            case R.id.tv_policy_associate:
                if (TextUtils.isEmpty(mCustomerId)) {
                    if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                        MyToast.show("请输入姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(mGender)) {
                        MyToast.show("请选择性别");
                        return;
                    }
                    if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                        MyToast.show("请输入手机号");
                        return;
                    }
                    mLoadingDialog.show();
                    mLogManagePresenter.queryCustomerIdByNameGenderPhone(et_name.getText().toString().trim(), mGender, et_phone.getText().toString().trim(), 87010);
                } else {
                    long[] times = FormatUtils.getFirstAndLastTime(-2, 5);
                    mLoadingDialog.show();
                    mPolicyListPresenter.listByCustomerId1(times[0], times[1], mCustomerId, 87009);
                }
                break;
            case R.id.tv_policy_detail:
                // Opens the policy details only once a policy has been verified or picked, which
                // sets mPolicyCustomerId. The old/new flag passed on comes from the id's length:
                // an 8-character id gives "1" and a 12-character id gives "2".
                String policyNum = et_policy_num.getText().toString().trim();
                if (!TextUtils.isEmpty(policyNum)) {
                    if (!TextUtils.isEmpty(mPolicyCustomerId)) {
                        Intent intent = new Intent(getActivity(), PolicyDetailActivity.class);
                        intent.putExtra("policyCode", policyNum);
                        intent.putExtra("customerId", mPolicyCustomerId);
                        intent.putExtra("fullName", mCustomerName);
                        intent.putExtra("type", "1");
                        intent.putExtra("oldornew", mPolicyCustomerId.length() < 10 ? "1" : "2");
                        intent.putExtra("oldfy", "1");
                        intent.putExtra("time", new long[]{0, 0});
                        startActivity(intent);
                    }
                } else {
                    MyToast.show("请输入保单号");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the form in order and stops at the first problem with a toast. It then builds the
     * comma-joined type, content, state and picture strings and sends addDailyRecord (87004),
     * sometimes after a rename confirmation.
     */
    private void addOrUpdateLog() {//添加日志
        // Every save needs the customer id from the arguments; without it nothing else is checked.
        if (TextUtils.isEmpty(mCustomerId)) {
            MyToast.show("查询客户信息失败！");
            return;
        }

        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString();
        // Existing customers are only checked for presence, since their data comes from the
        // server. Prospects also get format checks on name and phone.
        if ("1".equals(oldornew)) {//老客户
            if (!mQuerySuccess) {
                MyToast.show("未获取到客户信息");
                return;
            }
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mGender) || TextUtils.isEmpty(phone)) {
                MyToast.show("姓名、性别、手机号不能为空");
                return;
            }
        } else {
            if (TextUtils.isEmpty(name)) {
                MyToast.show("请输入姓名");
                return;
            }
            // A name passes if it is 2 to 100 Latin letters and spaces, or 2 to 30 CJK ideographs
            // with optional parts joined by a middle dot. For example, "Li Lei" passes and "Li3"
            // fails.
            boolean checkName = (name.matches("^([A-Za-z\\s]+)$")//英文名
                    && name.length() >= 2 && name.length() <= 100) ||
                    (name.matches("^[\\u4E00-\\u9FFF]+(·[\\u4E00-\\u9FFF]+)*$")//中文名
                            && name.length() >= 2 && name.length() <= 30);
            if (!checkName) {
                MyToast.show("姓名格式不正确");
                return;
            }
            if (TextUtils.isEmpty(mGender)) {
                MyToast.show("请选择性别");
                return;
            }
            // Requires 11 digits starting with 1 and a second digit from 3 to 9. For example,
            // 13900000000 passes and 12900000000 fails. The phone is not trimmed here, so a
            // trailing space fails the check.
            if (!phone.matches("^1(3|4|5|6|7|8|9)\\d{9}$")) {
                MyToast.show("请输入正确的手机号码！");
                return;
            }
        }

        // The visit time text is sent as shown, in the yyyy-MM-dd HH:mm format written by initView
        // and the time picker.
        String visitTime = tv_visit_time.getText().toString().trim();
        if (TextUtils.isEmpty(visitTime)) {
            MyToast.show("请选择拜访时间");
            return;
        }

        // At least one service content must be selected across the three tag layouts; first-level
        // types chosen in the dialog do not count on their own.
        int sizeSvc = getSvcSelectSize();
        if (sizeSvc < 1) {
            MyToast.show("请选择拜访类型");
            return;
        }

        String addressDetail = et_address_detail.getText().toString().trim();
        if (addressDetail.length() > 100) {
            MyToast.show("详细地址不能超过50字");
            return;
        }

        // The type ids are taken from the parent codes of the selected contents, not from the
        // dialog's selection flags.
        String visitTypeIdStr = getvisitTypeIdStrByContent();
        String svcContentIdStr = getSvcContentIdStr();
        String remarks = et_lognew_mark.getText().toString().trim();
        String visitStatusStr = "";
        String picurlStr = "";
        // Visit states and at least one picture are required only when visited is switched on.
        // Otherwise both strings are sent empty.
        if (!"N".equals(mVisitDone)) {
            if ("Y".equals(mVisitDone)) {
                for (int i = 0; i < mVisitStateList.size(); i++) {
                    if (mVstateAdapter.getSelectArr()[i]) {
                        // Labels are joined with a trailing comma, which is cut below. For
                        // example, the first and third states selected give "A,C".
                        visitStatusStr = visitStatusStr + mVisitStateList.get(i) + ",";
                    }
                }
                if (visitStatusStr.length() > 0) {
                    visitStatusStr = visitStatusStr.substring(0, visitStatusStr.length() - 1);
                } else {
                    MyToast.show("请选择拜访情况！");
                    return;
                }

                // A size of 1 means only the placeholder is present, so no picture has been
                // uploaded yet.
                if (mVisitPicList == null || mVisitPicList.size() <= 1) {
                    showNonePicDialog();
                    return;
                } else {
                    // The loop stops before the last entry to leave out the placeholder. For
                    // example, [urlA, urlB, itemAdd] yields "urlA,urlB".
                    for (int i = 0; i < mVisitPicList.size() - 1; i++) {
                        picurlStr = picurlStr + mVisitPicList.get(i) + ",";
                    }
                    picurlStr = picurlStr.substring(0, picurlStr.length() - 1);
                    MyLogger.i("最终新增/记录/查看日志时 图片的参数值：" + picurlStr);
                }
            }
        }

        // The policy number is sent only when a renewal type has been chosen, shown by a non-empty
        // renewal label. It must then be empty or 17 characters long; with no renewal type, null
        // is sent.
        String policyCode = et_policy_num.getText().toString().trim();
        String renewalPremium = tv_vtype_renewal.getText().toString().trim();
        if (TextUtils.isEmpty(renewalPremium)) {
            policyCode = null;
        } else {
            if (!TextUtils.isEmpty(policyCode)) {
                if (policyCode.length() != 17) {
                    MyToast.show("请输入正确的保单号");
                    return;
                }
            }
        }

        // For a prospect whose name was edited away from mFullName, the same request is sent only
        // after the user confirms in the dialog.
        if (!"1".equals(oldornew) && !name.equals(mFullName) && mNeedShowConfirmDlg) {
            showConfirmDialog(visitStatusStr, picurlStr, policyCode);
        } else {
            mLoadingDialog.show();
            mLogManagePresenter.addDailyRecord(mFlagRec, mCustomerId, policyCode, mIsDeleted, mAgentCode, name, mGender, phone, visitTime,
                    visitTypeIdStr, svcContentIdStr, mAddress, addressDetail, mVisitDone, mNeedAccompany,
                    visitStatusStr, remarks, picurlStr, 87004);
        }
    }

    /**
     * Reads the form fields again instead of taking them as parameters, so the values sent are the
     * ones on screen when the dialog opens. Cancelling does nothing, so the user can edit and save
     * again.
     */
    private void showConfirmDialog(String visitStatusStr, String picurlStr, String policyCode) {
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String visitTime = tv_visit_time.getText().toString().trim();
        String visitTypeIdStr = getvisitTypeIdStrByContent();
        String svcContentIdStr = getSvcContentIdStr();
        String addressDetail = et_address_detail.getText().toString().trim();
        String remarks = et_lognew_mark.getText().toString().trim();

        new MyAlertDialog(getActivity())
                .setLeftText("取消")
                .setRightText("确定")
                .setContentText("确定将准客户" + mFullName + "修改为" + name + "？")
                .setCanceledOnTouchOut(true)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog dialog, Object entity) {

                    }

                    @Override
                    public void clickRight(Dialog dialog, Object entity) {
                        mLoadingDialog.show();
                        mLogManagePresenter.addDailyRecord(mFlagRec, mCustomerId, policyCode, mIsDeleted, mAgentCode, name, mGender, phone, visitTime,
                                visitTypeIdStr, svcContentIdStr, mAddress, addressDetail, mVisitDone, mNeedAccompany,
                                visitStatusStr, remarks, picurlStr, 87004);
                    }
                });
    }

    /**
     * A one-button reminder that visit pictures are required. Closing it does nothing more, and
     * the save has already stopped.
     */
    private void showNonePicDialog() {
        new MyAlertDialog(getActivity())
                .setLeftGone(true)
                .setRightText("我知道了")
                .setContentText("请上传拜访照片")
                .setCanceledOnTouchOut(true)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog dialog, Object entity) {

                    }

                    @Override
                    public void clickRight(Dialog dialog, Object entity) {
                    }
                });
    }

    /**
     * Joins the ids of first-level types marked selected in the three category lists, in sale,
     * customer service, renewal order, without a trailing comma. Any exception returns whatever
     * had been built so far.
     */
    private String getVisitTypeIdStr() {
        String idStr = "";
        try {
            for (int i = 0; i < mVTypeSale.size(); i++) {//营销展业
                if (mVTypeSale.get(i).getSelected()) {
                    idStr = idStr + mVTypeSale.get(i).getId() + ",";
                }
            }
            for (int i = 0; i < mVTypeCus.size(); i++) {//客户服务
                if (mVTypeCus.get(i).getSelected()) {
                    idStr = idStr + mVTypeCus.get(i).getId() + ",";
                }
            }
            for (int i = 0; i < mVTypeRenewal.size(); i++) {//续期服务
                if (mVTypeRenewal.get(i).getSelected()) {
                    idStr = idStr + mVTypeRenewal.get(i).getId() + ",";
                }
            }
            if (idStr.length() > 0) {
                idStr = idStr.substring(0, idStr.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return idStr;
    }

    private String getvisitTypeIdStrByContent() {//根据服务内容返回二级分类idStr
        String idStr = "";
        try {
            // Sets keep each parent code once per category, so two contents under the same type
            // give that type once. Within a category the HashSet decides the order of the ids.
            Set<Integer> typeSaleSet = new HashSet<>();
            Set<Integer> typeCusSet = new HashSet<>();
            Set<Integer> typeRenewalSet = new HashSet<>();
            boolean[] selectArrSale = mSvcSaleAdapter.getSelectArr();
            boolean[] selectArrCus = mSvcCusAdapter.getSelectArr();
            boolean[] selectArrRenewal = mSvcRenewalAdapter.getSelectArr();

            for (int i = 0; i < mSvcListSale.size(); i++) {//营销展业
                // The index assumes each selection array is at least as long as its content list.
                // An exception is caught below and the partial string is returned.
                if (selectArrSale[i]) {
                    typeSaleSet.add(mSvcListSale.get(i).getParentCode());
                }
            }
            for (int i = 0; i < mSvcListCus.size(); i++) {//客户服务
                if (selectArrCus[i]) {
                    typeCusSet.add(mSvcListCus.get(i).getParentCode());
                }
            }
            for (int i = 0; i < mSvcListRenewal.size(); i++) {
                if (selectArrRenewal[i]) {
                    typeRenewalSet.add(mSvcListRenewal.get(i).getParentCode());
                }
            }
            Iterator<Integer> svcSaleIt = typeSaleSet.iterator();
            Iterator<Integer> svcCusIt = typeCusSet.iterator();
            Iterator<Integer> svcRenewalIt = typeRenewalSet.iterator();
            while (svcSaleIt.hasNext()) {
                idStr = idStr + svcSaleIt.next() + ",";
            }
            while (svcCusIt.hasNext()) {
                idStr = idStr + svcCusIt.next() + ",";
            }
            while (svcRenewalIt.hasNext()) {
                idStr = idStr + svcRenewalIt.next() + ",";
            }
            if (idStr.length() > 0) {
                idStr = idStr.substring(0, idStr.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return idStr;
    }

    /**
     * Joins the ids of selected service contents in sale, customer service, renewal order. For
     * example, contents 5 and 7 in sale and 12 in renewal give "5,7,12"; nothing selected gives an
     * empty string.
     */
    private String getSvcContentIdStr() {
        String idStr = "";
        try {
            boolean[] selectArrSale = mSvcSaleAdapter.getSelectArr();
            boolean[] selectArrCus = mSvcCusAdapter.getSelectArr();
            boolean[] selectArrRenewal = mSvcRenewalAdapter.getSelectArr();
            for (int i = 0; i < mSvcListSale.size(); i++) {//营销展业
                if (selectArrSale[i]) {
                    idStr = idStr + mSvcListSale.get(i).getId() + ",";
                }
            }
            for (int i = 0; i < mSvcListCus.size(); i++) {//客户服务
                if (selectArrCus[i]) {
                    idStr = idStr + mSvcListCus.get(i).getId() + ",";
                }
            }
            for (int i = 0; i < mSvcListRenewal.size(); i++) {
                if (selectArrRenewal[i]) {
                    idStr = idStr + mSvcListRenewal.get(i).getId() + ",";
                }
            }
            if (idStr.length() > 0) {
                idStr = idStr.substring(0, idStr.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return idStr;
    }

    /**
     * Counts the true flags in all three selection arrays. It returns 0 until all three adapters
     * have been built.
     */
    private int getSvcSelectSize() {
        int size = 0;
        if (mSvcSaleAdapter != null && mSvcCusAdapter != null && mSvcRenewalAdapter != null) {
            boolean[] selectArrSale = mSvcSaleAdapter.getSelectArr();
            boolean[] selectArrCus = mSvcCusAdapter.getSelectArr();
            boolean[] selectArrRenewal = mSvcRenewalAdapter.getSelectArr();
            int sizeSale = 0, sizeCus = 0, sizeRenewal = 0;
            for (int i = 0; i < selectArrSale.length; i++) {
                if (selectArrSale[i]) {
                    sizeSale++;
                }
            }
            for (int i = 0; i < selectArrCus.length; i++) {
                if (selectArrCus[i]) {
                    sizeCus++;
                }
            }
            for (int i = 0; i < selectArrRenewal.length; i++) {
                if (selectArrRenewal[i]) {
                    sizeRenewal++;
                }
            }
            size = sizeSale + sizeCus + sizeRenewal;
        }
        return size;
    }

    /**
     * Shows the first-level types of one category; only renewal is single-select. The dialog works
     * on a copy list, and its selection is mirrored by index into the matching mVType list, which
     * must have the same order and size.
     */
    private void showVisitTypeDialog(String type, boolean multiSelect, List<ServiceTypeBean.DataBean> bodyList) {
        List<String> titleList = new ArrayList<>();
        MultiSelectDialog multiSelectDialog = new MultiSelectDialog(getActivity(), titleList);
        String selectMode = multiSelect ? "多选" : "单选";
        String strTitle = "";
        if ("0".equals(type)) {//营销展业
            strTitle = String.format("请选择营销展业类型(%s)", selectMode);
        } else if ("1".equals(type)) {//客户服务
            strTitle = String.format("请选择客户服务类型(%s)", selectMode);
        } else if ("2".equals(type)) {//续期服务
            strTitle = String.format("请选择续期服务类型(%s)", selectMode);
        }
        multiSelectDialog.setTitleName(strTitle);
        multiSelectDialog.setSingleSelect(!multiSelect);
        multiSelectDialog.setBody(bodyList);
        multiSelectDialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog, Object entity) {

            }

            @Override
            public void clickRight(Dialog dialog, Object entity) {
                StringBuilder idStrSvc = new StringBuilder();
                String strNameSvc = "";
                // entity is the dialog's body list with the user's flags, in the same order as the
                // list passed to setBody.
                List<ServiceTypeBean.DataBean> dataList = (List<ServiceTypeBean.DataBean>) entity;
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getSelected()) {
                        if ("0".equals(type)) {
                            mVTypeSale.get(i).setSelected(true);
                        } else if ("1".equals(type)) {
                            mVTypeCus.get(i).setSelected(true);
                        } else if ("2".equals(type)) {
                            mVTypeRenewal.get(i).setSelected(true);
                        }

                        idStrSvc.append(dataList.get(i).getId()).append(",");
                        strNameSvc = strNameSvc + dataList.get(i).getServiceType() + "|";
                    } else {
                        if ("0".equals(type)) {
                            mVTypeSale.get(i).setSelected(false);
                        } else if ("1".equals(type)) {
                            mVTypeCus.get(i).setSelected(false);
                        } else if ("2".equals(type)) {
                            mVTypeRenewal.get(i).setSelected(false);
                        }
                    }
                }
                // With a selection, the category's old contents and flags are dropped and the
                // chosen type names are shown joined with "|". The contents of the chosen ids are
                // then requested (87007); for example, ids 3 and 8 are sent as "3,8".
                if (idStrSvc.length() > 0) {
                    idStrSvc = new StringBuilder(idStrSvc.substring(0, idStrSvc.length() - 1));
                    strNameSvc = strNameSvc.substring(0, strNameSvc.length() - 1);
                    if ("0".equals(type)) {
                        mSvcListSale.clear();
                        mSvcSaleAdapter.setSelectArr(new boolean[]{});
                        mSvcSaleAdapter.notifyDataChanged();
                        tv_vtype_sale.setText(strNameSvc);
                        ll_svc_content_sale.setVisibility(View.VISIBLE);
                    } else if ("1".equals(type)) {
                        mSvcListCus.clear();
                        mSvcCusAdapter.setSelectArr(new boolean[]{});
                        mSvcCusAdapter.notifyDataChanged();
                        tv_vtype_cus.setText(strNameSvc);
                        ll_svc_content_cus.setVisibility(View.VISIBLE);
                    } else if ("2".equals(type)) {
                        mSvcListRenewal.clear();
                        mSvcRenewalAdapter.setSelectArr(new boolean[]{});
                        mSvcRenewalAdapter.notifyDataChanged();
                        tv_vtype_renewal.setText(strNameSvc);
                        ll_svc_content_renewal.setVisibility(View.VISIBLE);
                    }

                    if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
                    mLogManagePresenter.getVisitType(clickType, idStrSvc.toString(), 87007);
                } else {
                    // With nothing chosen, the whole category is cleared: its label, its content
                    // section, its type flags and its content list with selection array.
                    if ("0".equals(type)) {
                        tv_vtype_sale.setText("");
                        ll_svc_content_sale.setVisibility(View.GONE);
                        for (int i = 0; i < mVTypeSale.size(); i++) {
                            mVTypeSale.get(i).setSelected(false);
                        }
                        mSvcListSale.clear();
                        mSvcSaleAdapter.setSelectArr(new boolean[]{});
                        mSvcSaleAdapter.notifyDataChanged();
                    } else if ("1".equals(type)) {
                        tv_vtype_cus.setText("");
                        ll_svc_content_cus.setVisibility(View.GONE);
                        for (int i = 0; i < mVTypeCus.size(); i++) {
                            mVTypeCus.get(i).setSelected(false);
                        }
                        mSvcListCus.clear();
                        mSvcCusAdapter.setSelectArr(new boolean[]{});
                        mSvcCusAdapter.notifyDataChanged();
                    } else if ("2".equals(type)) {
                        tv_vtype_renewal.setText("");
                        ll_svc_content_renewal.setVisibility(View.GONE);
                        for (int i = 0; i < mVTypeRenewal.size(); i++) {
                            mVTypeRenewal.get(i).setSelected(false);
                        }
                        mSvcListRenewal.clear();
                        mSvcRenewalAdapter.setSelectArr(new boolean[]{});
                        mSvcRenewalAdapter.notifyDataChanged();
                    }
                }
                MyLogger.i(TAG, "弹窗选择的二级分类：" + strNameSvc + ", idStr:" + idStrSvc.toString());
                MyLogger.i(TAG, "弹窗临时二级分类：" + getTypeStr(dataList));
                if ("0".equals(type)) MyLogger.i(TAG, "原二级分类：" + getTypeStr(mVTypeSale));
                else if ("1".equals(type)) MyLogger.i(TAG, "原二级分类：" + getTypeStr(mVTypeCus));
                else if ("2".equals(type)) MyLogger.i(TAG, "原二级分类：" + getTypeStr(mVTypeRenewal));
            }
        });
        multiSelectDialog.show();
    }

    /**
     * Builds a JSON-like debug string of each item's fields, writing "null" for missing strings.
     * It is called only by the log lines in the type dialog.
     */
    private String getTypeStr(List<ServiceTypeBean.DataBean> typeList) {
        String result;
        result = "[";
        for (int i = 0; i < typeList.size(); i++) {
            if (i == 0) {
                result = result + "{";
            } else {
                result = result + ", {";
            }
            int id = typeList.get(i).getId();
            result = result + "id:" + id;

            String type = typeList.get(i).getServiceType();
            if (type == null) type = "null";
            result = result + ", " + "serviceType:" + type;

            String contentName = typeList.get(i).getServiceContentName();
            if (contentName == null) contentName = "null";
            result = result + ", " + "serviceContentName:" + contentName;
            boolean selected = typeList.get(i).getSelected();
            result = result + ", " + "selected:" + selected;

            String ssCode = typeList.get(i).getSsCode();
            if (ssCode == null) ssCode = "null";
            result = result + ", " + "ssCode:" + ssCode;

            int parentCode = typeList.get(i).getParentCode();
            result = result + ", " + "parentCode:" + parentCode;
            result = result + "}";
        }
        result = result + "]";
        return result;
    }

    /**
     * The picker shows year to minute with seconds off and wheels that wrap around. It opens at
     * the time already in the field, and a new choice is written back in the same yyyy-MM-dd HH:mm
     * format.
     */
    private void showVisitTimeDialog() {//选择拜访时间
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String selectTime = sdf.format(date);
                tv_visit_time.setText(selectTime);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelColor(getResources().getColor(R.color.c1))
                .setSubmitColor(getResources().getColor(R.color.c1))
                .setTextColorCenter(Color.parseColor("#FC7B39"))
                .setLineSpacingMultiplier(1.8f)
                .isCyclic(true);

        // A new log may not be dated more than 30 days back, counted from midnight of that day.
        // The upper bound is the last second of 2099; Calendar months start at 0, so 11 is
        // December.
        if (mPageType == 0) {
            Calendar startDate = Calendar.getInstance();
            startDate.setTime(new Date());
            startDate.add(Calendar.DATE, -30);
            startDate.set(Calendar.HOUR_OF_DAY, 0);
            startDate.set(Calendar.MINUTE, 0);
            startDate.set(Calendar.SECOND, 0);

            Calendar endDate = Calendar.getInstance();
            endDate.set(2099, 11, 31, 23, 59, 59);
            timePickerBuilder.setRangDate(startDate, endDate);
        }
        TimePickerView timePickerView = timePickerBuilder.build();
        String timeStr = tv_visit_time.getText().toString().trim();
        if (!TextUtils.isEmpty(timeStr)) {
            // If the field cannot be parsed, the picker stays at its default date.
            try {
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                calendar.setTime(simpleDateFormat.parse(timeStr));
                timePickerView.setDate(calendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Lifts the picker above the navigation bar by giving its container a bottom margin equal
        // to the bar's height.
        ViewGroup dialogView = (ViewGroup) timePickerView.getDialogContainerLayout().getParent();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dialogView.getLayoutParams();
        params.bottomMargin = UIUtils.getNavigationBarHeight(getActivity());
        dialogView.setLayoutParams(params);

        timePickerView.show();
    }

    /**
     * Opens a three-level picker over the loaded lists and preselects the last choice. On confirm
     * it stores that choice in mAddress as "province,city,county", with empty parts for levels
     * that have no entries, while tv_address shows the names without separators.
     */
    private void showAddressDialog() {//弹出地址选择
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                MyLogger.i("===", "===/address Options OK：options1:" + options1 + ", options2:" + options2 + ", options3:" + options3);
                // For example, a province with cities but no counties stores "P,C," in mAddress
                // and shows "PC".
                if (mProvinceList.size() > 0) {
                    String provinceName = mProvinceList.get(options1).getProvinceName();//省
                    if (mCityList.get(options1).size() > 0) {
                        String cityName = mCityList.get(options1).get(options2).getCityName();//市（州）
                        if (mCountyList.get(options1).get(options2).size() > 0) {
                            String countyName = mCountyList.get(options1).get(options2).get(options3).getCountyName();//县（区）
                            mAddress = provinceName + "," + cityName + "," + countyName;
                            String str = provinceName + cityName + countyName;
                            tv_address.setText(str);
                        } else {
                            mAddress = provinceName + "," + cityName + "," + "";
                            String str = provinceName + cityName;
                            tv_address.setText(str);
                        }
                    } else {
                        mAddress = provinceName + "," + "" + "," + "";
                        String str = "" + provinceName;
                        tv_address.setText(str);
                    }
                }
                MyLogger.i("===", "===/address Options OK：mAddress:" + mAddress);
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setTitleText("选择地址")
                .setDecorView(((RelativeLayout) getActivity().findViewById(R.id.rl_base_fragment_activity_root)))
                .setLineSpacingMultiplier(1.8f)
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.textBlackColor))
                .setDividerColor(Color.parseColor("#E9E9E9"))
                .setContentTextSize(17)
                .setTextColorCenter(Color.parseColor("#2A2A2A"))
                .setTextColorOut(Color.parseColor("#A4A4A4"))
                .setSubCalSize(14)
                .setCancelColor(getResources().getColor(R.color.orangeMain))
                .setSubmitColor(getResources().getColor(R.color.orangeMain))
                .build();

        optionsPickerView.setPicker(mProvinceList, mCityList, mCountyList);

        // Restores the indexes by matching names, searching each level only within the matched
        // parent. A name that is not found leaves that index at 0.
        int option1 = 0, option2 = 0, option3 = 0;
        if (!TextUtils.isEmpty(mAddress)) {
            String[] addressStr = mAddress.split(",");//加载以"省,市,县"形式保存的上次选择地址
            for (int i = 0; i < mProvinceList.size(); i++) {
                if (addressStr[0].equals(mProvinceList.get(i).getProvinceName())) {//省
                    option1 = i;
                    for (int j = 0; j < mCityList.get(i).size(); j++) {
                        if (!TextUtils.isEmpty(addressStr[1])) {
                            if (addressStr[1].equals(mCityList.get(i).get(j).getCityName())) {//市
                                option2 = j;
                                for (int k = 0; k < mCountyList.get(i).get(j).size(); k++) {
                                    if (!TextUtils.isEmpty(addressStr[2])) {
                                        if (addressStr[2].equals(mCountyList.get(i).get(j).get(k).getCountyName())) {//县
                                            option3 = k;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        //地址选中刷新
        optionsPickerView.setSelectOptions(option1, option2, option3);
        // Appends a white spacer as tall as the navigation bar to the picker's first child, so the
        // bar does not cover the picker's content.
        LinearLayout linearLayout = (LinearLayout) optionsPickerView.getDialogContainerLayout().getChildAt(0);
        View view = new View(getActivity());
        int navigationBarHeight = UIUtils.getNavigationBarHeight(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, navigationBarHeight);
        view.setLayoutParams(params);
        view.setBackgroundColor(Color.WHITE);
        linearLayout.addView(view);
        optionsPickerView.show();
    }

    /**
     * Shown when the policy check succeeds but returns no customer id. The user can only close it
     * with the button, and doing so clears the policy number and its verified customer.
     */
    private void showCheckPolicyDialog() {
        new MyAlertDialog(getActivity())
                .setLeftGone(true)
                .setRightText("我知道了")
                .setContentText("保单不存在或非您名下保单")
                .setCanceledOnTouchOut(false)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog dialog, Object entity) {

                    }

                    @Override
                    public void clickRight(Dialog dialog, Object entity) {
                        et_policy_num.setText("");
                        tv_policy_detail.setVisibility(View.GONE);
                        mPolicyCustomerId = "";
                        mCustomerName = "";
                    }
                });
    }

    /**
     * Opens the gallery straight away when read-storage and camera are both granted; otherwise it
     * explains why and asks for them. From API 30 the write-storage permission is left out of the
     * request. Either path uses the fixed limit of 4.
     */
    private void addPics(final int selectSize) {
        if (PermissionRequestUtils.checkPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                && PermissionRequestUtils.checkPermission(getActivity(), Manifest.permission.CAMERA)) {
            selectPics(4);
        } else {
            new MyAlertDialog(getActivity())
                    .setTitleText("温馨提示")
                    .setLeftText("取消")
                    .setRightText("继续")
                    .setContentText("为了添加拜访照片，拍照或从相册选取照片需要您开启存储权限和相机权限，是否继续？")
                    .setCanceledOnTouchOut(false)
                    .setContentTextGravity(Gravity.LEFT)
                    .setCustomDialogListener(new MyDialogClickListener() {
                        @Override
                        public void clickLeft(Dialog dialog, Object entity) {

                        }

                        @Override
                        public void clickRight(Dialog dialog, Object entity) {
                            String[] permissions = Build.VERSION.SDK_INT >= 30 ?
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA} :
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

                            PermissionRequestUtils.requestPermission(getActivity(), new PermissionRequestUtils.PermissionCallback() {
                                @Override
                                public void onSuccessful() {
                                    selectPics(4);
                                }

                                @Override
                                public void onFailure() {
                                    MyToast.show("请打开文件存储和相机权限");
                                }
                            }, permissions);
                        }
                    });
        }
    }

    private void selectPics(int maxSize) {
        int selectSize;
        // The remaining quota is maxSize minus pictures already uploaded. For example, with 3
        // uploaded only 1 more may be picked, and with 4 a toast stops the call.
        if (mUpdateOssList != null) {
            selectSize = maxSize - mUpdateOssList.size();
        } else {
            selectSize = 0;
        }
        if (selectSize <= 0) {
            MyToast.show("最多可以选4张");
            return;
        }
        // The gallery offers the camera, with cropping and compression off. The result comes back
        // to onActivityResult under PICTURE_SELECT.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEnginePictureSelector.createGlideEngine())
                .maxSelectNum(selectSize)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isEnableCrop(false)
                .isCompress(false)
                .isPreviewEggs(false)
                .forResult(PICTURE_SELECT);
    }

    /**
     * Each picture is compressed into the external cache "images" folder and uploaded, and its URL
     * is appended to mUpdateOssList on the main thread. The first compress or upload failure
     * stops the rest of the batch. The loading dialog is dismissed in every case.
     */
    private void uploadPics() {
        mLoadingDialog.show();
        File filesDir = getActivity().getExternalCacheDir();
        File fileDir = new File(filesDir + "/images");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mSelectList.size(); i++) {
                    // The 1-based index is appended to the FileUtils string, so the second picture
                    // of a batch ends in "2.jpg". The same name is reused in the upload path.
                    String fileName = FileUtils.getDateRandomStr() + (i + 1) + ".jpg";
                    final File fileSingle = new File(fileDir, fileName);
                    boolean compressSuccess = BitmapUtils.compressImgFileAndSave(mSelectList.get(i).getRealPath(), fileSingle.getAbsolutePath(), 1920, 1920, 500L);
                    if (!compressSuccess) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                MyToast.show("压缩图片失败");
                            }
                        });
                        break;
                    }
                    // An empty URL from UploadHelper counts as a failed upload and stops the
                    // batch.
                    final String picurl = UploadHelper.uploadImage(UploadHelper.getOssPath("工作日志", fileName), fileSingle.getAbsolutePath());
                    if (TextUtils.isEmpty(picurl)) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                MyToast.show("图片上传失败");
                            }
                        });
                        break;
                    }
                    final LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(picurl);
                    final int tempInt = i;
                    // List changes run on the main thread. The new list is rebuilt from the
                    // entries before the placeholder, then the new URL, then a fresh placeholder,
                    // and is handed to the adapter.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            mUpdateOssList.add(localMedia);
                            List<String> imgList = new ArrayList<String>();
                            for (int j = 0; j < mVisitPicList.size() - 1; j++) {
                                imgList.add(mVisitPicList.get(j));
                            }
                            imgList.add(picurl);
                            imgList.add("itemAdd");
                            mLogAddPicsAdapter.updateData(imgList);
                            MyLogger.i("===", "===上传图片第" + (tempInt + 1) + "张：\n本地路径：" + mSelectList.get(tempInt).getPath() + "\n图片OSS地址：" + picurl);
                        }
                    });
                }
                // Posted after the loop whether it finished or stopped early, so the dialog closes
                // after any list updates already queued.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mLoadingDialog.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * Lists the customer's policies in a single-choice dialog titled with the entered name; an
     * empty list still opens. The product abbreviations of each policy are joined without
     * separators into its type text.
     */
    private void showSummaryDialog(Activity activity, String tempCustomerName, List<PolicyListNameAndIdBean.DataBean> list) {
        ListDialog listDialog = new ListDialog(activity);
        listDialog.setSingleSelect(true);
        listDialog.setInsuredShow(true);
        listDialog.setTitleName(tempCustomerName + "的全部保单");
        List<SelectBean> bodyList = new ArrayList<>();
        for (PolicyListNameAndIdBean.DataBean bean : list) {
            SelectBean selectBean = new SelectBean();
            selectBean.policyCode = bean.policyCode;
            selectBean.policyFeeStatus = bean.policyFeeStatus;
            selectBean.policyDueTime = bean.policyDueTime;
            selectBean.customerId = bean.customerId;
            selectBean.customerName = bean.customerName;
            selectBean.insuredName = bean.insuredCustomerName;
            selectBean.isSleep = bean.isSleep;
            selectBean.type = "";
            for (PolicyListNameAndIdBean.DataBean.ProductBean productBean : bean.product) {
                selectBean.type = selectBean.type + productBean.productAbbr;
            }
            selectBean.money = bean.policyPayFee;
            selectBean.lastTime = bean.lastContact;
            bodyList.add(selectBean);
        }
        listDialog.setBody(bodyList);
        listDialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog, Object entity) {

            }

            @Override
            public void clickRight(Dialog dialog, Object entity) {
                List<SelectBean> selectArr = (List<SelectBean>) entity;
                if (selectArr.size() > 0) {
                    String policyCode = "", policyCustomerId = "", customerName = "";
                    // If several rows are marked, the last marked row with a policy code wins; its
                    // customer id and name become the verified policy customer.
                    for (SelectBean bean : selectArr) {
                        if (bean.select && !TextUtils.isEmpty(bean.policyCode)) {
                            policyCode = bean.policyCode;
                            policyCustomerId = bean.customerId;
                            customerName = bean.customerName;
                        }
                    }
                    et_policy_num.setText(policyCode);
                    tv_policy_detail.setVisibility(View.VISIBLE);
                    mPolicyCustomerId = TextUtils.isEmpty(policyCustomerId) ? "" : policyCustomerId;
                    mCustomerName = TextUtils.isEmpty(customerName) ? "" : customerName;
                } else {
                    et_policy_num.setText("");
                    tv_policy_detail.setVisibility(View.GONE);
                    mPolicyCustomerId = "";
                    mCustomerName = "";
                }
            }
        });
        listDialog.show();
    }

    /**
     * "M" or "F" selects that icon and stores the code; an empty or null value clears both icons
     * and mGender, which makes the save checks ask for a gender.
     */
    private void setGender(String gender) {
        if (TextUtils.isEmpty(gender)) {
            mGender = "";
            iv_male.setImageResource(R.drawable.logm_new_icon_unselect);
            iv_female.setImageResource(R.drawable.logm_new_icon_unselect);
        } else if ("M".equals(gender)) {
            mGender = "M";
            iv_male.setImageResource(R.drawable.logm_new_icon_select);
            iv_female.setImageResource(R.drawable.logm_new_icon_unselect);
        } else if ("F".equals(gender)) {
            mGender = "F";
            iv_male.setImageResource(R.drawable.logm_new_icon_unselect);
            iv_female.setImageResource(R.drawable.logm_new_icon_select);
        } else {
            mGender = "M";
            iv_male.setImageResource(R.drawable.logm_new_icon_unselect);
            iv_female.setImageResource(R.drawable.logm_new_icon_unselect);
        }
    }

    /**
     * Clears focus from whichever view has it, which is what triggers the policy field's check.
     * Returns whether the keyboard was actually hidden, and false when nothing had focus.
     */
    private boolean hideSoftInput() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            view.clearFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * Routes every presenter reply by its request code. Each bean parses the result string through
     * toBean, and a null bean or a false success flag mostly ends in a toast.
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        MyLogger.e(TAG, result);
        switch (requestCode) {
            case 87001://工作日志列表
                // Deleted or visited logs get type 2 and the rest type 1 before the adapter is
                // reset. An empty or missing list resets it to an empty list.
                IndSvcBean indSvcBean = new IndSvcBean().toBean(result);
                if (indSvcBean != null) {
                    List<LogDataBean.LogData.RecordBean> tempList = new ArrayList<>();
                    List<LogDataBean.LogData.RecordBean> dataList = indSvcBean.getData();
                    if (dataList != null && dataList.size() > 0) {
                        String isVisited, isDeleted;
                        for (int i = 0; i < dataList.size(); i++) {
                            isVisited = dataList.get(i).isVisited;
                            isDeleted = dataList.get(i).isDeleted;
                            if (!TextUtils.isEmpty(isDeleted) && "Y".equals(isDeleted)) {
                                dataList.get(i).logType = 2;
                            } else {
                                if (!TextUtils.isEmpty(isVisited) && "Y".equals(isVisited)) {
                                    dataList.get(i).logType = 2;
                                } else {
                                    dataList.get(i).logType = 1;
                                }
                            }
                        }
                        mLogAdapter.resetList(dataList);
                    } else {
                        mLogAdapter.resetList(tempList);
                    }

                    // After layout, the list height is fixed to its measured height. measure(0, 0)
                    // passes unspecified specs, so the height covers every row.
                    rv_log_all.post(new Runnable() {
                        @Override
                        public void run() {
                            rv_log_all.measure(0, 0);
                            int measuredHeight = rv_log_all.getMeasuredHeight();
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rv_log_all.getLayoutParams();
                            params.height = measuredHeight;
                            rv_log_all.setLayoutParams(params);
                        }
                    });
                }
                // Visibility is decided from mLogList, so it depends on resetList updating that
                // same list object.
                if (mLogList.size() > 0) {
                    rv_log_all.setVisibility(View.VISIBLE);
                    ll_no_data.setVisibility(View.GONE);
                } else {
                    rv_log_all.setVisibility(View.GONE);
                    ll_no_data.setVisibility(View.VISIBLE);
                }
                break;
            case 87004://新增日志
                mLoadingDialog.dismiss();
                VisitTypeBean visitTypeBean = new VisitTypeBean().toBean(result);
                if (visitTypeBean != null) {
                    if (visitTypeBean.success) {
                        MyToast.show("新增日志成功");
                        // After a successful save only the log list is reloaded (87001); the form
                        // keeps its values.
                        mLogManagePresenter.queryLogByCustomerId(mCustomerId, 87001);
                    } else {
                        String message = visitTypeBean.message;
                        MyToast.show(TextUtils.isEmpty(message)?"日志添加失败":message);
                    }
                }
                break;
            case 87003://拜访状态
                VisitStateBean visitStateBean = new VisitStateBean().toBean(result);
                if (visitStateBean != null) {
                    if (visitStateBean.success) {
                        List<String> tempList = visitStateBean.data;
                        if (tempList != null && tempList.size() > 0) {
                            // A new all-false selection array of the same length is set together
                            // with the new labels, so tag indexes and flags match.
                            boolean[] mSelectArray = new boolean[tempList.size()];
                            for (int i = 0; i < tempList.size(); i++) {
                                mSelectArray[i] = false;
                            }
                            if (mVstateAdapter != null) {
                                mLoadingDialog.dismiss();
                                mVstateAdapter.setSelectArr(mSelectArray);
                                mVstateAdapter.updateDataList(tempList);
                            } else {
                                mLoadingDialog.dismiss();
                            }
                        } else {
                            // An empty reply clears both the states and their flags before showing
                            // a toast.
                            boolean[] mSelectArray = new boolean[]{};
                            List<String> tempList2 = new ArrayList<>();
                            if (mVstateAdapter != null) {
                                mVstateAdapter.setSelectArr(mSelectArray);
                                mVstateAdapter.updateDataList(tempList2);
                            }
                            MyToast.show("拜访状态为空");
                        }
                    } else {
                        String message = visitStateBean.message;
                        MyToast.show(TextUtils.isEmpty(message) ? "获取拜访状态失败" : message);
                    }
                } else {
                    MyToast.show("获取拜访状态失败");
                }
                break;
            case 87005://获取三要素信息/老客户、准客户基本信息
                mLoadingDialog.dismiss();
                QueryCustomerBean customerBean = new QueryCustomerBean().toBean(result);
                if (customerBean != null) {
                    if (customerBean.isSuccess()) {
                        if (customerBean.getData() != null) {
                            MyLogger.i(TAG, "获取客户三要素信息/老客户、准客户基本信息--------->data:" + result);
                            // Name and phone are filled only when present. The gender is always
                            // applied, so a missing one clears the choice. mFullName becomes the
                            // baseline for the rename check.
                            String name = customerBean.getData().getCustomerMessage().getFullName();
                            String sex = customerBean.getData().getCustomerMessage().getGender();
                            String phone = customerBean.getData().getCustomerMessage().getPhone();
                            if (!TextUtils.isEmpty(name)) {
                                mFullName = name;
                                et_name.setText(name);
                            }

                            setGender(sex);

                            if (!TextUtils.isEmpty(phone)) {
                                mPhone = phone;
                                et_phone.setText(phone);
                            }
                            // Set only when data came back, which allows existing customers to
                            // save.
                            mQuerySuccess = true;
                        }
                    } else {
                        String message = customerBean.getMessage();
                        MyToast.show(TextUtils.isEmpty(message) ? "获取客户信息失败！" : message);
                    }
                } else {
                    MyToast.show("获取客户信息失败！");
                }
                break;
            case 87006://拜访服务类型
                mLoadingDialog.dismiss();
                ServiceTypeBean serviceTypeBean = new ServiceTypeBean().toBean(result);
                if (serviceTypeBean != null) {
                    if (serviceTypeBean.isSuccess()) {
                        List<ServiceTypeBean.DataBean> tempList = serviceTypeBean.getData();
                        if (tempList != null && tempList.size() > 0) {
                            // Every type is reset to unselected and its content name is set to its
                            // service type, or to the text "null". The dialog then always opens
                            // with nothing selected.
                            for (int i = 0; i < tempList.size(); i++) {
                                String serviceType = tempList.get(i).getServiceType();
                                if (serviceType == null) {
                                    tempList.get(i).setServiceContentName("null");
                                } else {
                                    tempList.get(i).setServiceContentName(serviceType);
                                }
                                tempList.get(i).setSelected(false);
                            }
                            List<ServiceTypeBean.DataBean> showServiceList = new ArrayList<>();
                            // The category's list is replaced in place, and the dialog gets a
                            // copy, so the mirroring in showVisitTypeDialog can index both the
                            // same way.
                            if ("0".equals(clickType)) {//营销展业
                                mVTypeSale.clear();
                                mVTypeSale.addAll(tempList);
                                showServiceList.addAll(mVTypeSale);
                                showVisitTypeDialog(clickType, true, showServiceList);
                            } else if ("1".equals(clickType)) {//客户服务
                                mVTypeCus.clear();
                                mVTypeCus.addAll(tempList);
                                showServiceList.addAll(mVTypeCus);
                                showVisitTypeDialog(clickType, true, showServiceList);
                            } else if ("2".equals(clickType)) {//续期服务
                                mVTypeRenewal.clear();
                                mVTypeRenewal.addAll(tempList);
                                showServiceList.addAll(mVTypeRenewal);
                                showVisitTypeDialog(clickType, false, showServiceList);
                            }
                        } else {
                            MyToast.show("拜访类型获取失败");
                        }
                    } else {
                        String message = serviceTypeBean.getMessage();
                        MyToast.show(TextUtils.isEmpty(message) ? "拜访类型获取失败" : message);
                    }
                } else {
                    MyToast.show("拜访类型获取失败");
                }
                break;
            case 87007://服务内容
                mLoadingDialog.dismiss();
                ServiceTypeBean serviceTypeBean2 = new ServiceTypeBean().toBean(result);
                if (serviceTypeBean2 != null) {
                    if (serviceTypeBean2.isSuccess()) {
                        List<ServiceTypeBean.DataBean> tempList = serviceTypeBean2.getData();
                        if (tempList != null && tempList.size() > 0) {
                            for (int i = 0; i < tempList.size(); i++) {
                                String serviceType = tempList.get(i).getServiceType();
                                if (serviceType == null) {
                                    tempList.get(i).setServiceContentName("null");
                                } else {
                                    tempList.get(i).setServiceContentName(serviceType);
                                }
                                tempList.get(i).setSelected(false);
                            }
                            // For new logs, two contents are removed by name. Stepping i back
                            // after each removal keeps the next item, which has shifted into place
                            // i, from being skipped.
                            if (mPageType == 0) {
                                for (int i = 0; i < tempList.size(); i++) {
                                    if ("陪访".equals(tempList.get(i).getServiceType())) {
                                        tempList.remove(i);
                                        i--;
                                    }
                                }
                                for (int i = 0; i < tempList.size(); i++) {
                                    if ("辅导面谈".equals(tempList.get(i).getServiceType())) {
                                        tempList.remove(i);
                                        i--;
                                    }
                                }
                            }
                            // The contents load into the adapter for the category recorded in
                            // clickType; updateDataAndView receives the already filtered list.
                            if ("0".equals(clickType)) {//营销展业
                                mSvcSaleAdapter.updateDataAndView(tempList);
                            } else if ("1".equals(clickType)) {//客户服务
                                mSvcCusAdapter.updateDataAndView(tempList);
                            } else if ("2".equals(clickType)) {//续期服务
                                mSvcRenewalAdapter.updateDataAndView(tempList);
                            }
                        } else {
                            MyToast.show("服务内容获取失败");
                        }
                    } else {
                        String message = serviceTypeBean2.getMessage();
                        MyToast.show(TextUtils.isEmpty(message) ? "服务内容获取失败" : message);
                    }
                } else {
                    MyToast.show("服务内容获取失败");
                }
                break;
            case 87009://保单列表
                mLoadingDialog.dismiss();
                PolicyListNameAndIdBean policyListNamebean = new PolicyListNameAndIdBean().toBean(result);
                if (policyListNamebean == null) {
                    MyToast.show("查询失败");
                    return;
                }
                // Opens the policy dialog titled with the name currently in the field, even when
                // the data list is empty.
                if (policyListNamebean.success && policyListNamebean.data != null) {
                    String tempCustomerName = et_name.getText().toString().trim();
                    showSummaryDialog(getActivity(), tempCustomerName, policyListNamebean.data);
                } else {
                    MyToast.show(TextUtils.isEmpty(policyListNamebean.message) ? "查询失败" : policyListNamebean.message);
                }
                break;
            // The address data is written to AddressUtil's file and the lists are reloaded from
            // it. On success the picker opens straight away; any failure shows a toast.
            case 87002://地址信息
                mLoadingDialog.dismiss();
                try {
                    JSONObject jsonObject1 = JSONObjectProcessor.JSONObjectInjector(result, "com/solriren/tiananlife/view/impl/fragment/policy/CusSvcIndividualFragment", "onRequestDataSuccess");
                    // A success flag that is false, or a missing data object, shows no picker;
                    // only the write and reload path below can open it.
                    if (jsonObject1 != null && jsonObject1.getBoolean("success")) {
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
                        if (jsonObject2 != null) {
                            boolean writeSuccess = FileUtils.writeFile(jsonObject2.toString(), AddressUtil.getRealPath(getActivity()), false);
                            if (writeSuccess) {
                                mGetSuccess = AddressUtil.getAddressOptionData(getActivity(), mProvinceList, mCityList, mCountyList);
                                if (mGetSuccess) {
                                    showAddressDialog();
                                } else {
                                    MyToast.show("地址信息获取失败");
                                }
                            } else {
                                MyToast.show("地址信息获取失败");
                            }
                        }
                    } else {
                        MyToast.show("地址信息获取失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MyToast.show("地址信息获取失败");
                }
                break;
            case 87010://根据姓名、性别、手机号查询客户id
                mLoadingDialog.dismiss();
                DataStringBean stringBean = new DataStringBean().toBean(result);
                // An empty id or a failed lookup still opens the policy dialog with no rows. A
                // found id goes on to list its policies (87009) over the same window used in
                // onClick.
                if (stringBean != null && stringBean.isSuccess()) {
                    String cusId = stringBean.getData();
                    if (TextUtils.isEmpty(cusId)) {
                        String tempCustomerName = et_name.getText().toString().trim();
                        List<PolicyListNameAndIdBean.DataBean> childDatas = new ArrayList<>();
                        showSummaryDialog(getActivity(), tempCustomerName, childDatas);
                    } else {
                        long[] times = FormatUtils.getFirstAndLastTime(-2, 5);
                        mLoadingDialog.show();
                        mPolicyListPresenter.listByCustomerId1(times[0], times[1], cusId, 87009);
                    }
                } else {
                    String tempCustomerName = et_name.getText().toString().trim();
                    List<PolicyListNameAndIdBean.DataBean> childDatas = new ArrayList<>();
                    showSummaryDialog(getActivity(), tempCustomerName, childDatas);
                }
                break;
            case 87011://校验保单
                mLoadingDialog.dismiss();
                CheckPolicyBean bean2 = new CheckPolicyBean().toBean(result);
                if (bean2 != null) {
                    // A verified policy stores its customer id and name and reveals the detail
                    // link. A success with no customer id shows the explanation dialog, and a
                    // failure clears the field together with the verified customer.
                    if (bean2.success) {
                        if (bean2.data != null && !TextUtils.isEmpty(bean2.data.customerId)) {
                            String cusId = bean2.data.customerId;
                            String cusName = bean2.data.customerName;
                            mPolicyCustomerId = cusId;
                            mCustomerName = cusName;

                            tv_policy_detail.setVisibility(View.VISIBLE);
                        } else {
                            showCheckPolicyDialog();
                        }
                    } else {
                        et_policy_num.setText("");

                        tv_policy_detail.setVisibility(View.GONE);
                        mPolicyCustomerId = "";
                        mCustomerName = "";

                        String message2 = bean2.message;
                        MyToast.show(TextUtils.isEmpty(message2) ? "保单查询失败" : message2);
                    }
                } else {
                    et_policy_num.setText("");

                    tv_policy_detail.setVisibility(View.GONE);
                    mPolicyCustomerId = "";
                    mCustomerName = "";

                    MyToast.show("保单查询失败");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable ex) throws Exception {
        super.onRequestDataFaild(requestCode, ex);
        switch (requestCode) {
            case 87002:
            case 87004:
            case 87005:
            case 87006:
            case 87007:
            case 87009:
            case 87010:
                mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                break;
            case 87011:
                et_policy_num.setText("");

                tv_policy_detail.setVisibility(View.GONE);
                mPolicyCustomerId = "";
                mCustomerName = "";

                mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLogger.i("===", "===LogNewActivity/onActivityResult/requestCode:" + requestCode + ", resultCode:" + resultCode);
        if (requestCode == CusSvcIndividualFragment.PICTURE_SELECT) {
            if (resultCode == Activity.RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null) {
                    mSelectList.clear();
                    mSelectList.addAll(selectList);
                    uploadPics();
                }
            }
        } else if (requestCode == RESULT_RECORD && resultCode == RESULT_RECORD) {
            mLogManagePresenter.queryLogByCustomerId(mCustomerId, 87001);
        }
    }
}
