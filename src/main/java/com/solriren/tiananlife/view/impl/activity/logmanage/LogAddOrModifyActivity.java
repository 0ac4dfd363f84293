/*
 * Runs the visit-log form an agent uses to create a log (mPageType 0), edit one (1) or view and
 * amend its detail (2). Start-up is a chain of requests. Visit states (87003) load first. Then
 * either the stored record (87008) loads and initLogData copies it into the views, or, for mFrom
 * 5, a renewal type (87012) and its contents (87013) load. Picking a category asks for its types
 * (87006), shows a choice dialog, then loads second-level contents (87007) into three tag adapters
 * whose selection arrays feed the save. Every response returns through onRequestDataSuccess or
 * onRequestDataFaild keyed by request code, and saving goes through addOrUpdateLog and its
 * confirmation prompts.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.AddressOptionBean;
import com.solriren.tiananlife.modle.OldCustomerBean;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.presenter.CustomerlistPresenter;
import com.solriren.tiananlife.presenter.PolicyListPresenter;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.SelfPopupDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrito.loadingdialog.LoadingDialog;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import com.solriren.tiananlife.utils.AddressUtil;
import com.solriren.tiananlife.utils.GlideEnginePictureSelector;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.zhy.view.flowlayout.FlowLayout;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.animation.BounceInterpolator;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.ShareUtils;
import com.ixnodor.agent.app.mobile.bitmap.BitmapProcessor;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import java.util.HashMap;
import java.util.Map;
import android.os.Parcel;
import android.content.Intent;
import butterknife.OnClick;
import com.solriren.tiananlife.utils.FormatUtils;
import com.solriren.tiananlife.view.impl.activity.policy.PolicyDetailActivity;
import android.app.Dialog;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.solriren.tiananlife.view.widget.MultiSelectDialog;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import java.text.ParseException;
import java.util.Calendar;
import com.solriren.tiananlife.view.widget.pickerview.builder.OptionsPickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnOptionsSelectChangeListener;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnOptionsSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.OptionsPickerView;
import com.solriren.tiananlife.modle.DataStringBean;
import com.solriren.tiananlife.modle.PolicyListNameAndIdBean;
import com.solriren.tiananlife.utils.FileUtils;
import org.json.JSONObject;
import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import com.solriren.tiananlife.modle.SelectBean;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.OssUploading.UploadHelper;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.view.widget.ListDialog;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import java.io.File;

/**
 * The fields fall into three groups: view bindings, state for the customer-choice dialog and its
 * paging, and flags that addOrUpdateLog sends with the record. The base-class hooks getTitleName,
 * getBodyViewResLayout and initBodyView are overridden here, and every network answer arrives
 * through onRequestDataSuccess or onRequestDataFaild with the request code it was sent with.
 */
public class LogAddOrModifyActivity extends BaseTitleActivity {
    private final String TAG = LogAddOrModifyActivity.class.getSimpleName();
    private final int PERMISSION_CAMERA = 1001;

    @BindView(R.id.et_name)                 EditText et_name;           // 客户姓名
    @BindView(R.id.iv_name_select)          ImageView iv_name_select;   // 姓名选择下拉框
    @BindView(R.id.iv_male)                 ImageView iv_male;          // 选择 男
    @BindView(R.id.iv_female)               ImageView iv_female;        // 选择 女
    @BindView(R.id.ll_male)                 LinearLayout ll_male;
    @BindView(R.id.ll_female)               LinearLayout ll_female;
    @BindView(R.id.et_phone)                EditText et_phone;          // 客户电话
    @BindView(R.id.tv_phone)                TextView tv_phone;          // 客户电话 文字
    @BindView(R.id.et_policy_num)           EditText et_policy_num;     // 保单号

    @BindView(R.id.tv_address)                  TextView tv_address;
    @BindView(R.id.iv_address)                  ImageView iv_address;
    @BindView(R.id.ll_address_detail)           LinearLayout ll_address_detail;
    @BindView(R.id.et_address_detail)           EditText et_address_detail;

    @BindView(R.id.ll_visit_cancel)             LinearLayout ll_visit_cancel;
    @BindView(R.id.iv_visit_cancel)             ImageView iv_visit_cancel;
    @BindView(R.id.view_line_cancel)            View view_line_cancel;

    @BindView(R.id.iv_visit_done)               ImageView iv_visit_done;

    @BindView(R.id.ll_svc_evaluate)             LinearLayout ll_svc_evaluate;
    @BindView(R.id.tv_evaluate_feedback)        TextView tv_evaluate_feedback;
    @BindView(R.id.iv_to_evaluate)              ImageView iv_to_evaluate;


    @BindView(R.id.ll_verify_result)            LinearLayout ll_verify_result;
    @BindView(R.id.tv_verify_result)            TextView tv_verify_result;

    @BindView(R.id.tv_policy_associate)         TextView tv_policy_associate;       // 关联保单
    @BindView(R.id.tv_policy_detail)            TextView tv_policy_detail;          // 查看保单
    @BindView(R.id.ll_root)                     LinearLayout ll_root;               // 根布局

    @BindView(R.id.tfl_lognew_pics)             TagFlowLayout tfl_lognew_pics;      // 添加图片

    @BindView(R.id.view_save_line)              View view_save_line;                // 保存线
    @BindView(R.id.ll_save)                     LinearLayout ll_save;               // 底部保存
    @BindView(R.id.tv_newlog_ok)                TextView tv_newlog_ok;
    @BindView(R.id.tv_lognew_num)               TextView tv_lognew_num;             // 提示日志编号
    @BindView(R.id.ll_lognew_hint)              LinearLayout ll_lognew_hint;        // 编号显示控制
    @BindView(R.id.et_lognew_mark)              EditText et_lognew_mark;            // 日志备注
    @BindView(R.id.ll_visit_record)             LinearLayout ll_visit_record;
    @BindView(R.id.tv_visit_time)               TextView tv_visit_time;
    @BindView(R.id.iv_visit_time)               ImageView iv_visit_time;

    @BindView(R.id.iv_need_accompany)           ImageView iv_need_accompany;

    // 日志照片
    private LogAddPicsAdapter mLogAddPicsAdapter;
    /**
     * Holds only the latest gallery result. It is cleared and refilled on each pick and then read
     * by the upload thread, so a second pick during an upload would replace what that thread is
     * reading.
     */
    private List<LocalMedia> mSelectList;
    /**
     * Paths shown by the picture adapter. The last element is the "itemAdd" placeholder that draws
     * the add tile, so entries 0 to size-2 are real pictures and line up by index with
     * mUpdateOssList. Delete and the save string both skip that last slot.
     */
    private List<String> mVisitPicList;
    /**
     * Uploaded pictures as LocalMedia whose path is the OSS address. Its size caps further picks
     * at four, and it is the list handed to the preview, so it must stay index-aligned with
     * mVisitPicList.
     */
    private List<LocalMedia> mUpdateOssList;
    private LogAddVStateAdapter mVstateAdapter;

    /**
     * Visit-situation labels from request 87003. The state adapter's selection array uses the same
     * indexes, and the save joins the selected labels with commas.
     */
    private List<String> mVisitStateList;
    // 用户选择窗口
    private SelfPopupDialog mUserDialog;
    private LogAddUserListAdapter mUserListAdapter;
    /**
     * Backing list for the customer dialog adapter. Load-more appends straight into it, and it is
     * cleared whenever the dialog closes through cancel or confirm.
     */
    private List<OldCustomerBean.DataBean> mUserList;

    private CommonPresenter mCommonPresenter;
    private CustomerlistPresenter mCustomerlistPresenter;
    private LogManagePresenter mLogManagePresenter;
    private PolicyListPresenter mPolicyListPresenter;
    private LoadingDialog mLoadingDialog;
    /**
     * Record loaded by request 87008; it stays null on a new log. Its imageStatus 2, 3 or 4 locks
     * the picture and visit-state tags. Its serviceContents decide whether the log counts as an
     * accompany ("陪访") or guide-interview ("辅导面谈") log, which many handlers check.
     */
    private LogDataBean.LogData.RecordBean mRecordBean;

    // 页面逻辑标志
    private int mFrom = 0;
    /**
     * 0 new log, 1 edit, 2 detail; set from the intent extra in onCreate. Most handlers branch on
     * it. In detail mode a deleted record (mIsDeleted "Y") also blocks the service tags and hides
     * save.
     */
    private int mPageType = 0;
    /**
     * 0 when the stored agentJob is empty or "员工", otherwise 1. Only 0 shows the need-accompany
     * switch; with 1, mNeedAccompany stays "N" for every save.
     */
    private int mUserType = 0;
    /**
     * Sent first on add and update. It becomes "1" when a customer is chosen from the dialog, a
     * record is loaded, a guide interview is selected or mFrom is 5. It returns to "2" when free
     * entry is reopened by leaving the guide interview.
     */
    private String mFlagRec = "2";
    private String mRecordId = "";
    /**
     * Id of the linked customer, empty when none. An id of 10 or more characters leaves name,
     * gender and phone editable and demands a full mobile number on save. A shorter id locks those
     * fields and only requires a non-empty phone.
     */
    private String mCustomerId = "";
    /**
     * Customer name captured at link time. On save, a typed name that differs from it, together
     * with mNeedShowConfirmDlg, triggers the rename confirmation.
     */
    private String mFullName = "";
    /**
     * True while the policy-number field has focus. Clicks and service tags are ignored meanwhile,
     * so the focus loss and the 87011 lookup it starts happen before any other action.
     */
    private boolean mPolicyNumFocused = false;
    /**
     * Set true only when a customer whose id has 10 or more characters is picked in the dialog;
     * every other path that touches it sets it false.
     */
    private boolean mNeedShowConfirmDlg = false;
    private String mGender = "M";
    /**
     * Customer of the typed policy number. It is filled by the 87011 check, the policy list
     * dialog, a loaded record or the mFrom 5 extras, and cleared whenever the number is emptied or
     * rejected. The detail link opens a page only while it is set.
     */
    private String mPolicyCustomerId = "";
    private String mCustomerName = "";
    /**
     * Category of the last category tap: "0" sales, "1" customer service, "2" renewal. It is read
     * when 87006 and later 87007 return, so it must not change between the type request and the
     * content request.
     */
    private String clickType = "0";
    /**
     * True when the cached address options loaded; otherwise the address tap first downloads them
     * through request 87002.
     */
    private boolean mGetSuccess = false;
    /**
     * Region stored as "province,city,county" with empty slots kept, e.g. a province with no
     * cities becomes "P,,". tv_address shows the same parts without commas, e.g. "PCD" for
     * "P,C,D".
     */
    private String mAddress = "";

    private String mVisitDone = "N";
    private String mNeedAccompany = "N";
    /**
     * Deletion flag "Y" or "N" sent with updates. Only edit mode and a deleted detail record show
     * its switch.
     */
    private String mIsDeleted = "N"; // 是否删除
    /**
     * Views of the current customer dialog. They are replaced on each build and set to null when
     * the dialog closes, and the 87001 handler skips list updates while they are null.
     */
    private LinearLayout mUserDlgTab = null;
    private SmartRefreshLayout mUserRefreshLayout = null;
    private RecyclerView rvUser = null;
    private LinearLayout ll_dlg_user_empty = null;
    private String agentCode = "";
    /**
     * Name filter for the customer query; it is reset to empty on tab switch and whenever the
     * dialog opens.
     */
    private String cusNameSearchStr = "";

    /**
     * 1 lists customers through getOldCustomerList, 2 through getPreCustomerList; the tab handlers
     * switch it.
     */
    private int cusType = 1;
    /**
     * Paging for the customer dialog: curPage is the last page shown, onePageNum the rows per
     * request, and totalPage comes from the response marker, with 0 meaning no further pages.
     */
    private int curPage = 1;
    private int onePageNum = 10;
    private int totalPage = 0;
    /**
     * 0 fresh query, 1 pull-to-refresh, 2 load-more. The 87001 handlers use it to end the right
     * animation and to replace or append rows, then reset it to 0.
     */
    private int refreshState = 0;

    /**
     * Picker data indexed as [province][city][county], filled by AddressUtil and reused by
     * showAddressDialog for both the wheels and the preselection.
     */
    private ArrayList<ArrayList<AddressOptionBean.City>> mCityList;
    private ArrayList<ArrayList<ArrayList<AddressOptionBean.City.County>>> mCountyList;
    private List<AddressOptionBean> mProvinceList;

    @BindView(R.id.iv_vtype_renewal) ImageView iv_vtype_renewal;
    @BindView(R.id.tv_vtype_renewal) TextView tv_vtype_renewal;
    @BindView(R.id.iv_vtype_sale) ImageView iv_vtype_sale;

    @BindView(R.id.ll_svc_content_renewal) LinearLayout ll_svc_content_renewal;
    @BindView(R.id.ll_svc_content_cus) LinearLayout ll_svc_content_cus;
    @BindView(R.id.ll_svc_content_sale) LinearLayout ll_svc_content_sale;
    /**
     * First-level types per category as last fetched by 87006 or restored from the record. Their
     * selected flag marks the current choice, and their order matches the items handed to the type
     * dialog, which applies results by index.
     */
    private List<ServiceTypeBean.DataBean> mVTypeRenewal;
    private List<ServiceTypeBean.DataBean> mVTypeCus;
    private List<ServiceTypeBean.DataBean> mVTypeSale;
    private VisitTypeAdapter mSvcRenewalAdapter;
    private VisitTypeAdapter mSvcCusAdapter;
    private VisitTypeAdapter mSvcSaleAdapter;
    /**
     * Second-level service contents shown as tags. Each adapter was created with its list, and its
     * selection array is read by index against that list, so list and array lengths must match.
     */
    private List<ServiceTypeBean.DataBean> mSvcListRenewal;
    private List<ServiceTypeBean.DataBean> mSvcListCus;
    private List<ServiceTypeBean.DataBean> mSvcListSale;

    @BindView(R.id.ll_svc_cus) LinearLayout ll_svc_cus;
    @BindView(R.id.ll_svc_renewal) LinearLayout ll_svc_renewal;
    @BindView(R.id.ll_accompany) View ll_accompany;

    @BindView(R.id.ll_star_svc) LinearLayout ll_star_svc;
    @BindView(R.id.ll_star_speciality) LinearLayout ll_star_speciality;
    @BindView(R.id.ll_star_ageing) LinearLayout ll_star_ageing;

    @BindView(R.id.tv_star_svc) TextView tv_star_svc;
    @BindView(R.id.tv_star_speciality) TextView tv_star_speciality;
    @BindView(R.id.tv_star_ageing) TextView tv_star_ageing;

    @BindView(R.id.tfl_renewal_service)         TagFlowLayout tfl_renewal_service;

    @BindView(R.id.tfl_visit_state)             TagFlowLayout tfl_visit_state;

    @BindView(R.id.tfl_cus_service)             TagFlowLayout tfl_cus_service;

    @BindView(R.id.tfl_sale_exhibit)            TagFlowLayout tfl_sale_exhibit;

    /**
     * Snap bounds for the draggable evaluate button: full screen width, and screen height less
     * 40dp.
     */
    private int sw = UIUtils.getScreenWidth();
    private int sh = UIUtils.getScreenHeight() - DeviceUtils.dp2px(40.0F);

    /**
     * Drag tracking for the evaluate button: raw coordinates of the last move step, the touch
     * point inside the view, and whether the current gesture has become a drag.
     */
    private float lastRawX = 0;
    private float lastRawY = 0;
    private float lastX = 0;
    private float lastY = 0;
    private boolean isDrag = false;

    /**
     * Prefill values from intent extras when mFrom is 5; each missing extra becomes an empty
     * string.
     */
    private String mCustomerIdPay = "";
    private String mNamePay = "";
    private String mGenderPay = "";
    private String mCustomerMobilePay = "";
    private String mPolicyCodePay = "";

    @BindView(R.id.tv_vtype_sale) TextView tv_vtype_sale;

    @BindView(R.id.iv_vtype_cus) ImageView iv_vtype_cus;
    @BindView(R.id.tv_vtype_cus) TextView tv_vtype_cus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so mFrom and mPageType already hold their values
        // if the base class calls getTitleName or initBodyView during its own onCreate. mFrom 1 to
        // 5 pick the result code sent back after a save, and 5 also prefills the form.
        if (getIntent() != null) {
            mFrom = getIntent().getIntExtra("from", 0);
            mPageType = getIntent().getIntExtra("pageType", 0);
        }

        super.onCreate(savedInstanceState);
    }


    @Override
    protected String getTitleName() {
        // Both 0 and 1 keep "记录日志"; only 2 switches to "日志详情", and any other value keeps the
        // default.
        String title = "记录日志";

        if (mPageType == 1) {
            title = "记录日志";
        } else if (mPageType == 2) {
            title = "日志详情";
        }

        return title;
    }

    @Override
    protected void initBodyView(View bodyView) {
        // The agent code read here is sent with every save and customer query; initEvaluate reads
        // its own copy.
        agentCode = SPUtils.getString("agentCode", "");
        mLoadingDialog = new LoadingDialog(this);
        mCommonPresenter = new CommonPresenter(this);
        mCustomerlistPresenter = new CustomerlistPresenter(this);
        mPolicyListPresenter = new PolicyListPresenter(this);
        mLogManagePresenter = new LogManagePresenter(this);
        mVTypeSale = new ArrayList<>();
        mVTypeCus = new ArrayList<>();
        mVTypeRenewal = new ArrayList<>();
        // initVisitType must come before initCustomerSelectDialog, which reads mSvcListSale and
        // mSvcSaleAdapter created there.
        initVisitType();
        //客户选择弹窗
        initCustomerSelectDialog();
        //省市区
        mProvinceList = new ArrayList<>();
        mCityList = new ArrayList<ArrayList<AddressOptionBean.City>>();
        mCountyList = new ArrayList<ArrayList<ArrayList<AddressOptionBean.City.County>>>();
        // Fills the three address lists from the cached file. false makes the address tap download
        // the data through 87002 before the picker can open.
        mGetSuccess = AddressUtil.getAddressOptionData(this, mProvinceList, mCityList, mCountyList);
        // 0 代理人， 1 客服(员)
        String job = SPUtils.getString("agentJob", "");
        if (TextUtils.isEmpty(job) || "员工".equals(job)) {
            mUserType = 0;
        } else {
            mUserType = 1;
        }

        // 限制手机号码输入
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the number at 11 digits by dropping the tail of the newly typed part.
                // Example: with 10 digits present and "890" pasted at the end, start is 10 and
                // count 3; part01 is the 10 old digits, part02 is trimmed to "8", and the text
                // becomes 11 digits with the cursor after it. The rewrite fires this watcher again
                // at length 11, which stops there. A disabled field, filled by code, is not
                // trimmed.
                if (et_phone.isEnabled() && s.length() > 11) {
                    String part01 = s.toString().substring(0, start);
                    String str = s.toString().substring(start + count, s.length());
                    part01 += str;
                    String part02 = s.toString().substring(start, start + count);
                    if (part02.length() > (11 - part01.length())) {
                        part02 = part02.substring(0, (11 - part01.length()));
                    }
                    et_phone.setText(part01.substring(0, part01.length() - str.length()) + part02 + str);
                    et_phone.setSelection((part01.substring(0, part01.length() - str.length()) + part02).length());
                    MyToast.show("手机号码不能超过11位！");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 保单号只能输入数字，清空时重置关联的客户
        et_policy_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-digit clears the field, and emptying it also drops the
                // policy-to-customer link and hides the detail link. Clearing re-enters this
                // watcher with empty text, which only repeats the reset.
                String newNum = s.toString().trim();
                if (newNum.length() > 0) {
                    if (!newNum.matches("^[\\d]*$")) {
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

        // 当保单输入框失去焦点时，查询客户接口，即使没有输入完整
        et_policy_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                MyLogger.i("LogAddOrModifyActivity", "et_policy_num/onFocusChange()/hasFocus:" + hasFocus);
                if (null == et_policy_num) {
                    return;
                }
                // The lookup runs only on a focus loss that followed a focus gain in this field. A
                // non-empty, all-digit number is checked with request 87011, whose answer keeps or
                // clears the linked customer; any other text is cleared here.
                if (hasFocus) {
                    mPolicyNumFocused = true;
                } else {
                    if (mPolicyNumFocused) {
                        mPolicyNumFocused = false;
                        String policyCode = et_policy_num.getText().toString().trim();
                        if (!TextUtils.isEmpty(policyCode)) {
                            if (policyCode.matches("^[\\d]*$")) {
                                // 查询客户
                                mLoadingDialog.show();
                                mLogManagePresenter.checkPolicyAgent(policyCode, 87011);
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

        // 新增，默认情况初始化
        if (mPageType == 0) {
            // New-log defaults: male, visit time now, not done, no accompany, record section and
            // evaluation hidden, and the cancel switch hidden because a new log cannot be
            // cancelled.
            setGender("M"); // 默认
            // The "yyyy-MM-dd HH:mm" pattern must match the one used by the time picker and by the
            // 87004 and 87005 handlers, which parse this text back.
            Date date = new Date(); // 拜访时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String visitTime = sdf.format(date);
            tv_visit_time.setText(visitTime);
            mVisitDone = "N";
            mNeedAccompany = "N";
            iv_visit_done.setImageResource(R.drawable.logm_new_icon_close);
            ll_visit_record.setVisibility(View.GONE); // 拜访未完成默认隐藏
            iv_need_accompany.setImageResource(R.drawable.logm_new_icon_close);
            if (mUserType == 0) {
                ll_accompany.setVisibility(View.VISIBLE);
            } else {
                ll_accompany.setVisibility(View.GONE);
            }
            view_line_cancel.setVisibility(View.GONE);
            ll_visit_cancel.setVisibility(View.GONE);
            iv_to_evaluate.setVisibility(View.GONE); // 默认值，不需展示评价
            ll_svc_evaluate.setVisibility(View.GONE);
        } else if (mPageType == 1 || mPageType == 2) {
            //修改情况或者详情
            if (getIntent() != null) {
                // The record id drives request 87008 after the visit states load and is sent back
                // with every update.
                mRecordId = getIntent().getStringExtra("recordId");
            }
            //隐藏评价
            iv_to_evaluate.setVisibility(View.GONE);
            ll_svc_evaluate.setVisibility(View.GONE);
        }
        // 初始化评价
        initEvaluate();

        // 拜访状态
        mVisitStateList = new ArrayList<>();
        // The list stays empty until 87003 fills the labels together with a selection array of the
        // same length.
        mVstateAdapter = new LogAddVStateAdapter(this, mVisitStateList);
        // Returning true consumes the tap, so selection lives only in the adapter's array.
        // Reviewed images (status 2, 3 or 4) block changes here as for pictures.
        tfl_visit_state.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (null != mRecordBean) {
                    String img_status = mRecordBean.imageStatus;
                    if ("2".equals(img_status) || "3".equals(img_status) || "4".equals(img_status)) {
                        MyToast.show("图片已审核，不能修改"); //未审核状态前可以修改图片
                        return true;
                    }
                }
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

        // 备注
        et_lognew_mark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint row shows only while the remark is empty; the counter always shows the
                // current length.
                if (s.length() == 0) {
                    ll_lognew_hint.setVisibility(View.VISIBLE);
                } else if (s.length() > 0) {
                    ll_lognew_hint.setVisibility(View.GONE);
                }
                tv_lognew_num.setText("" + s.length());
                // Text over 200 characters is cut back to 200 with the cursor at the end. The
                // rewrite re-enters the watcher at exactly 200, which stops.
                if (s.length() > 200) {
                    et_lognew_mark.setText(s.toString().substring(0, 200));
                    et_lognew_mark.setSelection(200);
                    MyToast.show("最多可输入200字！");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 图片
        mUpdateOssList = new ArrayList<>();
        mSelectList = new ArrayList<>();
        mVisitPicList = new ArrayList<>();
        // A new log starts with only the add placeholder; edit and detail modes append it in
        // initLogData after the stored pictures.
        if (mPageType == 0) {
            et_lognew_mark.setText("");
            mVisitPicList.add("itemAdd"); // 新增情况，默认一个add item
        }
        mLogAddPicsAdapter = new LogAddPicsAdapter(this, mVisitPicList);
        // Listener for the picture tiles: tapping a picture previews, the add tile picks more, and
        // delete removes one picture.
        mLogAddPicsAdapter.setTagClickListener(new LogAddPicsAdapter.ITagClickListener() {
            @Override
            public void itemClick(int position) {
                //预览图片
                String log = "";
                // Builds one log line of all OSS paths, separated by commas and newlines, only for
                // MyLogger.
                for (int i = 0; i < mUpdateOssList.size(); i++) {
                    String path = mUpdateOssList.get(i).getPath();
                    if (i == (mUpdateOssList.size() - 1)) {
                        log += path;
                    } else {
                        log += path + ",\n";
                    }
                }
                MyLogger.i("点击的图片：" + position + ", 所有图片预览图：" + log);
                // The tapped position indexes mUpdateOssList, which works because that list lines
                // up with the displayed paths. The long-press callback returns true with no other
                // action, and the delete callback is empty.
                PictureSelector.create(LogAddOrModifyActivity.this)
                        .openPreview()
                        .setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                        .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                            @Override
                            public boolean onLongPressDownload(Context context, LocalMedia media) {
                                // 长按预览图片时触发
                                return true;
                            }

                            @Override
                            public void onPreviewDelete(int position) {
                                // 预览图删除按钮回调
                            }
                        })
                        .startActivityPreview(position, false, (ArrayList<LocalMedia>) mUpdateOssList);

            }

            @Override
            public void addClick(int position) {
                // Same review lock as the visit-state tags: status 2, 3 or 4 stops new pictures.
                if (null != mRecordBean) {
                    String img_status = mRecordBean.imageStatus;
                    if ("2".equals(img_status) || "3".equals(img_status) || "4".equals(img_status)) {
                        MyToast.show("图片已审核，不能修改"); //未审核状态前可以修改图片
                        return;
                    }
                }
                //添加图片
                addPics(position);
            }

            @Override
            public void deleteClick(int position) {
                if (null != mRecordBean) {
                    String img_status = mRecordBean.imageStatus;
                    if ("2".equals(img_status) || "3".equals(img_status) || "4".equals(img_status)) {
                        MyToast.show("图片已审核，不能修改"); //未审核状态前可以修改图片
                        return;
                    }
                }
                // Only real pictures can go: the index must be below the placeholder slot and at
                // least one picture must exist. Example: [a, b, itemAdd] with [A, B]; position 1
                // removes b and B, while position 2 shows "删除失败". Both lists lose the same index
                // to stay aligned.
                if (null != mVisitPicList && mVisitPicList.size() > 1
                        && position >= 0 && position < mVisitPicList.size() - 1) { //不能删除默认add
                    mUpdateOssList.remove(position);
                    mVisitPicList.remove(position);
                    mLogAddPicsAdapter.notifyDataChanged();
                } else {
                    MyToast.show("删除失败");
                }
            }
        });
        tfl_lognew_pics.setAdapter(mLogAddPicsAdapter);
        //tfl_lognew_pics 设置多选
        tfl_lognew_pics.setMaxSelectCount(-1);
        tfl_lognew_pics.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });

        //转保单跳转
        if (mFrom == 5) {
            // Only a new log takes the extras; null or empty ones become "" so later setText and
            // length checks never meet null.
            if (mPageType == 0) { //新增
                if (getIntent() != null) {
                    String customerIdPay = getIntent().getStringExtra("customerIdPay");
                    String namePay = getIntent().getStringExtra("namePay");
                    String genderPay = getIntent().getStringExtra("genderPay");
                    String customerMobilePay = getIntent().getStringExtra("customerMobilePay");
                    String policyCodePay = getIntent().getStringExtra("policyCodePay");
                    mCustomerIdPay = TextUtils.isEmpty(customerIdPay) ? "" : customerIdPay;
                    mNamePay = TextUtils.isEmpty(namePay) ? "" : namePay;
                    mGenderPay = TextUtils.isEmpty(genderPay) ? "" : genderPay;
                    mCustomerMobilePay = TextUtils.isEmpty(customerMobilePay) ? "" : customerMobilePay;
                    mPolicyCodePay = TextUtils.isEmpty(policyCodePay) ? "" : policyCodePay;
                }
            }
            // Fills and locks the customer and policy fields from the extras. Gender is locked
            // only when an extra supplied one; an empty gender clears both gender icons through
            // setGender.
            if (mPageType == 0) {
                et_name.setText(mNamePay);
                setGender(mGenderPay);
                et_phone.setText(mCustomerMobilePay);
                et_policy_num.setText(mPolicyCodePay);
                if (TextUtils.isEmpty(mPolicyCodePay)) {
                    tv_policy_detail.setVisibility(View.GONE);
                } else {
                    tv_policy_detail.setVisibility(View.VISIBLE);
                }
                mFlagRec = "1";// 关联保单的标识，0 代表关联客户，1 代表关联保单
                mPolicyCustomerId = mCustomerIdPay;
                mCustomerName = mNamePay;
                mCustomerId = mCustomerIdPay;
                // 禁用输入框
                et_name.setEnabled(false);
                iv_name_select.setEnabled(false);
                if (!TextUtils.isEmpty(mGenderPay)) {
                    ll_male.setEnabled(false);
                    ll_female.setEnabled(false);
                }
                et_phone.setEnabled(false);
                et_policy_num.setEnabled(false);
                // 禁用关联按钮
                tv_policy_associate.setBackgroundResource(R.drawable.bg_grey_d0_corner15);
                tv_policy_associate.setEnabled(false);
            }
        }

        // 点击ll_root，隐藏键盘
        ll_root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // hideSoftInput clears focus first, so a touch on the page also ends policy-number
                // editing and runs its lookup. The touch is consumed only when a keyboard was
                // actually hidden.
                return hideSoftInput();
            }
        });

        // The loader stays up through the start-up chain: 87003 leads to 87008 in edit and detail
        // modes, or to 87012 and 87013 for mFrom 5, and the last handler of each chain dismisses
        // it.
        mLoadingDialog.show();
        // 获取拜访状态
        mLogManagePresenter.getVisitState(87003);
    }

    /**
     * 服务评价
     */
    private void initEvaluate() {
        // A tap shares an evaluation link for the loaded record; without a record id it stops with
        // a toast.
        iv_to_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Hands the clicked view and a class and method descriptor to EventProcessor
                // before the click logic runs; the other click handlers in this class open the
                // same way.
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/logmanage/LogAddOrModifyActivity$9", "onClick",
                        "onClick(Landroid/view/View;)V");
                String id = (mRecordBean != null && mRecordBean.id != null) ? mRecordBean.id.trim() : "";
                if (TextUtils.isEmpty(id)) {
                    MyToast.show("未获取到日志信息");
                    return;
                }

                //分享
                String agentCode = SPUtils.getString("agentCode", "");
                String name = SPUtils.getString("name", "");

                //将参数Base64编码后拼接到分享链接
                Map params = new HashMap<>();
                // The id and agent code go into a JSON object, which is Base64-encoded without
                // line wraps and appended as the data query value of the share URL.
                params.put("id", TextUtils.isEmpty(id) ? "" : id);
                params.put("agentCode", TextUtils.isEmpty(agentCode) ? "" : agentCode);
                String jsonObjectStr = JSONObjectProcessor.JSONObjectInjector(params,
                        "com/solriren/tiananlife/view/impl/activity/logmanage/LogAddOrModifyActivity$9", "onClick")
                        .toString();
                String jsonObjectStrBase64 = null;
                try {
                    // getBytes with a charset name declares a checked exception. On failure the
                    // encoded value stays null and the share is abandoned with "转码失败".
                    jsonObjectStrBase64 = Base64.encodeToString(jsonObjectStr.getBytes("utf-8"), Base64.NO_WRAP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (jsonObjectStrBase64 == null) {
                    MyToast.show("转码失败");
                    return;
                }

                String url;
                url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/serviceEvaluation?data=";
                String shareUrl = url + jsonObjectStrBase64;
                Bitmap thumb = BitmapProcessor.decodeResource(getResources(), R.drawable.icon_share,
                        "android.graphics.BitmapFactory", "decodeResource");//缩略图
                // The link is shared with the icon_share bitmap as thumbnail and a text built from
                // the stored agent name.
                ShareUtils.showShareWeixinImgData(LogAddOrModifyActivity.this, "1", "服务评价", name + "邀请您进行服务评价", shareUrl, thumb, null);
            }
        });
        // A drag moves the button and then snaps it to the nearer side. Returning isDrag means a
        // drag consumes ACTION_UP so the click does not fire, while a plain tap still clicks.
        iv_to_evaluate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, final MotionEvent event) {
                float currentRawX = event.getRawX();
                float currentRawY = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isDrag = false;
                        lastRawX = currentRawX;
                        lastRawY = currentRawY;
                        lastX = event.getX();
                        lastY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float offsetX = currentRawX - lastRawX;
                        float offsetY = currentRawY - lastRawY;
                        // 判断是否为拖动操作
                        if (offsetX > 5 || offsetY > 5 || offsetX < -5 || offsetY < -5) {
                            // Movement beyond 5 pixels on either axis counts as a drag. Smaller
                            // jitter leaves the last raw point unchanged, so small moves add up
                            // over several events until they pass the threshold.
                            isDrag = true;
                            //拖动 重新设置坐标
                            float newX = iv_to_evaluate.getX() + offsetX;
                            float newY = iv_to_evaluate.getY() + offsetY;
                            iv_to_evaluate.setX(newX);
                            iv_to_evaluate.setY(newY);
                            lastRawX = currentRawX;
                            lastRawY = currentRawY;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Snaps by comparing the button centre with half the screen width and
                        // keeps y between 0 and sh minus its height minus 68dp. Example: sw 1080,
                        // width 120, x 400 gives centre 460 < 540, so x animates to 0; x 600 gives
                        // centre 660, so x goes to 1080 - 120 - 1 = 959.
                        if (iv_to_evaluate.getX() + (float) iv_to_evaluate.getWidth() / 2 < (float) sw / 2) {
                            if (iv_to_evaluate.getY() < 0f) {
                                iv_to_evaluate.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(0f).y(0f).start();
                            } else if (iv_to_evaluate.getY() > sh - iv_to_evaluate.getHeight() - DeviceUtils.dp2px(68f)) {
                                iv_to_evaluate.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(0f).y(sh - iv_to_evaluate.getHeight() - DeviceUtils.dp2px(68f) - 1).start();
                            } else {
                                iv_to_evaluate.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(0).start();
                            }
                        } else {
                            if (iv_to_evaluate.getY() < 0f) {
                                iv_to_evaluate.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(sw - iv_to_evaluate.getWidth() - 1).y(0f).start();
                            } else if (iv_to_evaluate.getY() > sh - iv_to_evaluate.getHeight() - DeviceUtils.dp2px(68f)) {
                                iv_to_evaluate.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(sw - iv_to_evaluate.getWidth() - 1).y(sh - iv_to_evaluate.getHeight() - DeviceUtils.dp2px(68f) - 1).start();
                            } else {
                                iv_to_evaluate.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(sw - iv_to_evaluate.getWidth() - 1).start();
                            }
                        }
                        break;
                }

                // isDrag is false after ACTION_DOWN, so the view still receives the press that a
                // later click needs.
                return isDrag;
            }
        });
    }

	/**
	 * 服务类型：销售展业、客户服务、续期服务
	 */
	private void initVisitType() {
		// Three tag groups share one pattern: a list, an adapter built on it with three tags per
		// row, and a click listener that toggles the adapter's selection array.
		mSvcListSale = new ArrayList<>();
		mSvcListCus = new ArrayList<>();
		mSvcListRenewal = new ArrayList<>();

		mSvcSaleAdapter = new VisitTypeAdapter(this, mSvcListSale);
		mSvcSaleAdapter.setTagSize(3);
		tfl_sale_exhibit.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				// Taps are ignored while the policy number is being edited and, in detail mode,
				// once the record is deleted.
				if (mPolicyNumFocused) {
					return true;
				}
				if (mPageType == 2) {
					if (!TextUtils.isEmpty(mIsDeleted) && "Y".equals(mIsDeleted)) {
						return true;// 按钮不可点击
					}
				}
				String serviceType = mSvcListSale.get(position).getServiceType();
				if (mPageType == 0) {
					// In a new log, "辅导面谈" excludes everything else. Selecting it deselects other
					// sales contents, clears and hides the customer and renewal categories, and
					// clears and locks name, gender and phone. Tapping it again while selected
					// changes nothing.
					if (!TextUtils.isEmpty(serviceType) && "辅导面谈".equals(serviceType)) {
						if (!mSvcSaleAdapter.getSelectArr()[position]) {
							mSvcSaleAdapter.getSelectArr()[position] = true;
							//1、辅导面谈和其他互斥
							for (int i = 0; i < mSvcListSale.size(); i++) {
								String stype = mSvcListSale.get(i).getServiceType();
								if (!"辅导面谈".equals(stype)) {
									mSvcSaleAdapter.getSelectArr()[i] = false;
								}
							}
							mSvcSaleAdapter.notifyDataChanged();

							//2、重置客户服务展示和信息
							tv_vtype_cus.setText("");
							ll_svc_cus.setVisibility(View.GONE);
							for (int i = 0; i < mVTypeCus.size(); i++) {
								mVTypeCus.get(i).setSelected(false);
							}
							ll_svc_content_cus.setVisibility(View.GONE);
							mSvcListCus.clear();
							mSvcCusAdapter.setSelectArr(new boolean[0]);
							mSvcCusAdapter.notifyDataChanged();
							//3、重置续期服务展示和信息
							tv_vtype_renewal.setText("");
							ll_svc_renewal.setVisibility(View.GONE);
							for (int i = 0; i < mVTypeRenewal.size(); i++) {
								mVTypeRenewal.get(i).setSelected(false);
							}
							ll_svc_content_renewal.setVisibility(View.GONE);
							mSvcListRenewal.clear();
							mSvcRenewalAdapter.setSelectArr(new boolean[0]);
							mSvcRenewalAdapter.notifyDataChanged();

							//【辅导面谈】数据初始化
							et_name.setText("");
							setGender("M");
							et_phone.setText("");
							//不可编辑
							et_name.setEnabled(false);
							ll_male.setEnabled(false);
							ll_female.setEnabled(false);
							et_phone.setEnabled(false);
							// mFlagRec "1" with no customer id marks the guide case; the customer
							// is later chosen from the guide-user query.
							mFlagRec = "1";
							mCustomerId = "";
							mFullName = "";
							mNeedShowConfirmDlg = false;
						}
					} else {
						//选中其他类型，取消选中当前的辅导面谈
						boolean ifSelect = false;
						// Choosing any other sales content first clears a selected "辅导面谈". If one
						// was cleared, the tapped item becomes the only selection and the hidden
						// categories and customer fields are restored empty.
						for (int i = 0; i < mSvcListSale.size(); i++) {
							String stype = mSvcListSale.get(i).getServiceType();
							if (!TextUtils.isEmpty(stype) && "辅导面谈".equals(stype)) {
								if (mSvcSaleAdapter.getSelectArr()[i]) {
									mSvcSaleAdapter.getSelectArr()[i] = false;
									ifSelect = true;
								}
							}
						}

						//用户之前选中辅导面谈，需要初始化
						if (ifSelect) {
							mSvcSaleAdapter.getSelectArr()[position] = true;
							//重置客户服务和续期服务展示和信息
							ll_svc_cus.setVisibility(View.VISIBLE);
							tv_vtype_cus.setText("");
							for (int i = 0; i < mVTypeCus.size(); i++) {
								mVTypeCus.get(i).setSelected(false);
							}
							ll_svc_content_cus.setVisibility(View.GONE);
							mSvcCusAdapter.updateDataAndView(new ArrayList<ServiceTypeBean.DataBean>());
							ll_svc_renewal.setVisibility(View.VISIBLE);
							tv_vtype_renewal.setText("");
							for (int i = 0; i < mVTypeRenewal.size(); i++) {
								mVTypeRenewal.get(i).setSelected(false);
							}
							ll_svc_content_renewal.setVisibility(View.GONE);
							mSvcRenewalAdapter.updateDataAndView(new ArrayList<ServiceTypeBean.DataBean>());

							//【辅导面谈】数据初始化
							et_name.setEnabled(true);
							ll_male.setEnabled(true);
							ll_female.setEnabled(true);
							et_phone.setEnabled(true);
							et_name.setText("");
							setGender("M");
							et_phone.setText("");
							// Back to free entry: "2" until a customer is picked again.
							mFlagRec = "2";
							mCustomerId = "";
							mFullName = "";
							mNeedShowConfirmDlg = false;
						} else {
							// Without a guide interview the tap is a plain toggle.
							if (mSvcSaleAdapter.getSelectArr()[position]) {
								//由选中到非选中
								mSvcSaleAdapter.getSelectArr()[position] = false;
							} else {
								mSvcSaleAdapter.getSelectArr()[position] = true;
							}
						}
						mSvcSaleAdapter.notifyDataChanged();
					}
				} else if (mPageType == 1 || mPageType == 2) {
					// In edit and detail modes the "辅导面谈" and "陪访" tags never toggle, and a record
					// whose stored contents include either one locks all sales tags; only the
					// accompany case explains why with a toast.
					if (!TextUtils.isEmpty(serviceType) && "辅导面谈".equals(serviceType)) {
						//辅导面谈不可操作
						return true;
					}
					if (!TextUtils.isEmpty(serviceType) && "陪访".equals(serviceType)) {
						//陪访不可操作
						return true;
					}
					//陪访、辅导面谈
					boolean isAccompany = false;
					boolean isGuideTime = false;
					if (mRecordBean != null) {
						List<ServiceTypeBean.DataBean> serviceVisitSaleList = mRecordBean.serviceContents;
						if (serviceVisitSaleList != null) {
							for (int i = 0; i < serviceVisitSaleList.size(); i++) {
								if (serviceVisitSaleList.get(i).getSelected()) {
									String stype = serviceVisitSaleList.get(i).getServiceType();
									if (!TextUtils.isEmpty(stype) && "陪访".equals(stype)) {
										isAccompany = true;
									}
									if (!TextUtils.isEmpty(stype) && "辅导面谈".equals(stype)) {
										isGuideTime = true;
									}
								}
							}
						}
					}
					if (isAccompany || isGuideTime) {
						if (isAccompany) {
							MyToast.show("陪访任务不能修改拜访类型");
						}
						return true;
					}
					//切换选中状态
					if (mSvcSaleAdapter.getSelectArr()[position]) {
						mSvcSaleAdapter.getSelectArr()[position] = false;
					} else {
						mSvcSaleAdapter.getSelectArr()[position] = true;
					}
					mSvcSaleAdapter.notifyDataChanged();
				}
				return true;
			}
		});
		tfl_sale_exhibit.setAdapter(mSvcSaleAdapter);

		mSvcCusAdapter = new VisitTypeAdapter(this, mSvcListCus);
		mSvcCusAdapter.setTagSize(3);
		tfl_cus_service.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				if (mPolicyNumFocused) {
					return true;
				}
				if (mPageType == 2) {
					if (!TextUtils.isEmpty(mIsDeleted) && "Y".equals(mIsDeleted)) {
						return true;// 按钮不可点击
					}
				}
				// Customer-service tags follow the same edit and detail lock as sales but have no
				// exclusive item.
				if (mPageType == 1
						|| mPageType == 2) {
					//陪访、辅导面谈
					boolean isAccompany = false;
					boolean isGuideTime = false;
					if (mRecordBean != null) {
						List<ServiceTypeBean.DataBean> serviceVisitSaleList = mRecordBean.serviceContents;
						if (serviceVisitSaleList != null) {
							for (int i = 0; i < serviceVisitSaleList.size(); i++) {
								if (serviceVisitSaleList.get(i).getSelected()) {
									String stype = serviceVisitSaleList.get(i).getServiceType();
									if (!TextUtils.isEmpty(stype) && "陪访".equals(stype)) {
										isAccompany = true;
									}
									if (!TextUtils.isEmpty(stype) && "辅导面谈".equals(stype)) {
										isGuideTime = true;
									}
								}
							}
						}
					}
					if (isAccompany || isGuideTime) {
						if (isAccompany) {
							MyToast.show("陪访任务不能修改拜访类型");
						}
						return true;
					}
				}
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

		// Renewal tags repeat the customer-service rules.
		mSvcRenewalAdapter = new VisitTypeAdapter(this, mSvcListRenewal);
		mSvcRenewalAdapter.setTagSize(3);
		tfl_renewal_service.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				if (mPolicyNumFocused) {
					return true;
				}
				if (mPageType == 2) {
					if (!TextUtils.isEmpty(mIsDeleted) && "Y".equals(mIsDeleted)) {
						return true;// 按钮不可点击
					}
				}
				if (mPageType == 1
						|| mPageType == 2) {
					//陪访、辅导面谈
					boolean isAccompany = false;
					boolean isGuideTime = false;
					if (mRecordBean != null) {
						List<ServiceTypeBean.DataBean> serviceVisitSaleList = mRecordBean.serviceContents;
						if (serviceVisitSaleList != null) {
							for (int i = 0; i < serviceVisitSaleList.size(); i++) {
								if (serviceVisitSaleList.get(i).getSelected()) {
									String stype = serviceVisitSaleList.get(i).getServiceType();
									if (!TextUtils.isEmpty(stype) && "陪访".equals(stype)) {
										isAccompany = true;
									}
									if (!TextUtils.isEmpty(stype) && "辅导面谈".equals(stype)) {
										isGuideTime = true;
									}
								}
							}
						}
					}
					if (isAccompany || isGuideTime) {
						if (isAccompany) {
							MyToast.show("陪访任务不能修改拜访类型");
						}
						return true;
					}
				}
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
	 * Builds six placeholder contents per category with ids 0 to 17, parent code id + 1 and ssCode
	 * "0", "1" or "2". ssCode is the same category key that initLogData splits records by.
	 */
	private void initVisitTypeData() {
		//销售展业-服务内容
		List<ServiceTypeBean.DataBean> visitTypeSaleList = new ArrayList<>();
		for (int i = 0; i < 6; i++) {
			// An empty Parcel passed through CREATOR yields a fresh DataBean, which the setters
			// then fill; the parcel is recycled straight away.
			Parcel parcel = Parcel.obtain();
			ServiceTypeBean.DataBean item = ServiceTypeBean.DataBean.CREATOR.createFromParcel(parcel);
			parcel.recycle();
			item.setId(i);
			item.setSsCode("0");
			item.setParentCode(i + 1);
			item.setSelected(false);
			item.setServiceType("销售展业-服务内容" + i);
			visitTypeSaleList.add(item);
		}
		mSvcSaleAdapter.updateData(visitTypeSaleList);
		mSvcSaleAdapter.notifyDataChanged();

		//客户服务-服务内容
		List<ServiceTypeBean.DataBean> visitTypeCusList = new ArrayList<>();
		for (int i = 6; i < 12; i++) {
			Parcel parcel = Parcel.obtain();
			ServiceTypeBean.DataBean item = ServiceTypeBean.DataBean.CREATOR.createFromParcel(parcel);
			parcel.recycle();
			item.setId(i);
			item.setSsCode("1");
			item.setParentCode(i + 1);
			item.setSelected(false);
			item.setServiceType("客户服务-服务内容" + i);
			visitTypeCusList.add(item);
		}
		mSvcCusAdapter.updateData(visitTypeCusList);
		mSvcCusAdapter.notifyDataChanged();

		//续期服务-服务内容
		List<ServiceTypeBean.DataBean> visitTypeRenewalList = new ArrayList<>();
		for (int i = 12; i < 18; i++) {
			Parcel parcel = Parcel.obtain();
			ServiceTypeBean.DataBean item = ServiceTypeBean.DataBean.CREATOR.createFromParcel(parcel);
			parcel.recycle();
			item.setId(i);
			item.setSsCode("2");
			item.setParentCode(i + 1);
			item.setSelected(false);
			item.setServiceType("续期服务-服务内容" + i);
			visitTypeRenewalList.add(item);
		}
		mSvcRenewalAdapter.updateData(visitTypeRenewalList);
		mSvcRenewalAdapter.notifyDataChanged();
	}

	/**
	 * 当前是否选中：辅导面谈
	 *
	 * @return
	 */
	private boolean isGuideSelect() {
		// True when any selected sales content has service type "辅导面谈"; expects the selection
		// array to be at least as long as mSvcListSale.
		boolean ifSelect = false;
		for (int i = 0; i < mSvcListSale.size(); i++) {
			String stype = mSvcListSale.get(i).getServiceType();
			if (!TextUtils.isEmpty(stype) && "辅导面谈".equals(stype)) {
				if (mSvcSaleAdapter.getSelectArr()[i]) {
					ifSelect = true;
				}
			}
		}
		return ifSelect;
	}

	/**
	 * 当前是否是陪访任务（明细）
	 * @return
	 */
	private boolean isAccompany(){
		// Looks at the loaded record, not the live tags, so it is false on a new log and
		// unaffected by taps made on this screen.
		boolean ifAccompany = false;
		if (mRecordBean != null) {
			List<ServiceTypeBean.DataBean> serviceVisitSaleList = mRecordBean.serviceContents;
			if (serviceVisitSaleList != null) {
				for (int i = 0; i < serviceVisitSaleList.size(); i++) {
					if (serviceVisitSaleList.get(i).getSelected()) {
						String stype = serviceVisitSaleList.get(i).getServiceType();
						if (!TextUtils.isEmpty(stype) && "陪访".equals(stype)) {
							ifAccompany = true;
						}
					}
				}
			}
		}
		return ifAccompany;
	}

    /**
     * Copies mRecordBean into the form once 87008 succeeds and decides which fields stay editable.
     * Later steps override earlier ones: the accompany, deletion, detail-mode and mFrom 5 locks
     * each disable fields again after the customer rules may have enabled them.
     */
    private void initLogData() {
        if (mPageType == 1 || mPageType == 2) {
            // A stored record counts as linked, as after picking a customer.
            mFlagRec = "1";
            if (mRecordBean != null) {
                //被保人姓名
                if (TextUtils.isEmpty(mRecordBean.name)) {
                    et_name.setText("");
                } else {
                    et_name.setText(mRecordBean.name);
                }
                //被保人性别
                if (TextUtils.isEmpty(mRecordBean.gender)) {
                    setGender("M");
                } else {
                    setGender(mRecordBean.gender);
                }
                //拜访时间
                if (TextUtils.isEmpty(mRecordBean.visitTime)) {
                    tv_visit_time.setText("");
                } else {
                    tv_visit_time.setText(mRecordBean.visitTime);
                }
                //客户id
                String customerId = mRecordBean.customerId;
                String name = mRecordBean.name;
                //保单code
                String policyCode = mRecordBean.policyCode;
                if (TextUtils.isEmpty(policyCode)) {
                    et_policy_num.setText("");
                    tv_policy_detail.setVisibility(View.GONE);
                } else {
                    et_policy_num.setText(policyCode);
                    tv_policy_detail.setVisibility(View.VISIBLE);
                }
                String visitType = mRecordBean.visitType;//日志类型
                List<ServiceTypeBean.DataBean> visitTypes = mRecordBean.visitTypes;//销售、客户服务、续期所选择的多个日志类型集合
                String serviceContent = mRecordBean.serviceContent;
                List<ServiceTypeBean.DataBean> serviceContents = mRecordBean.serviceContents;//销售、客户服务、续期所选择的多个日志服务类型集合
                boolean accompanyBool = false;//是否加载陪访服务
                boolean counselBool = false;//是否加载客户辅导面谈
                // First-level types are sorted by ssCode into the three category lists, marked
                // selected, and their names joined with "|" for the labels; e.g. sales types A and
                // B show "A|B". Types with any other ssCode are dropped.
                if (visitTypes != null && visitTypes.size() > 0) {
                    mVTypeSale.clear();
                    mVTypeCus.clear();
                    mVTypeRenewal.clear();
                    String sale_type = "";
                    String cus_type = "";
                    String renewal_type = "";
                    for (int i = 0; i < visitTypes.size(); i++) {
                        String ssCode = visitTypes.get(i).getSsCode();
                        if ("0".equals(ssCode)) {
                            //销售
                            visitTypes.get(i).setSelected(true);
                            mVTypeSale.add(visitTypes.get(i));
                            sale_type = sale_type + visitTypes.get(i).getServiceType() + "|";
                        } else if ("1".equals(ssCode)) {
                            //客户
                            visitTypes.get(i).setSelected(true);
                            mVTypeCus.add(visitTypes.get(i));
                            cus_type = cus_type + visitTypes.get(i).getServiceType() + "|";
                        } else if ("2".equals(ssCode)) {
                            //续期
                            visitTypes.get(i).setSelected(true);
                            mVTypeRenewal.add(visitTypes.get(i));
                            renewal_type = renewal_type + visitTypes.get(i).getServiceType() + "|";
                        }
                    }
                    if (sale_type.length() > 0) {
                        sale_type = sale_type.substring(0, sale_type.length() - 1);
                        tv_vtype_sale.setText(sale_type);
                    }
                    if (cus_type.length() > 0) {
                        cus_type = cus_type.substring(0, cus_type.length() - 1);
                        tv_vtype_cus.setText(cus_type);
                    }
                    if (renewal_type.length() > 0) {
                        renewal_type = renewal_type.substring(0, renewal_type.length() - 1);
                        tv_vtype_renewal.setText(renewal_type);
                    }
                    // Stored contents are split the same way; each category's list and selection
                    // array are rebuilt from them with the stored selected flags.
                    if (serviceContents != null && serviceContents.size() > 0) {
                        mSvcListSale.clear();
                        mSvcListCus.clear();
                        mSvcListRenewal.clear();
                        List<ServiceTypeBean.DataBean> mSvcListSale2 = new ArrayList<>();//销售的关联服务类型集合
                        List<ServiceTypeBean.DataBean> mSvcListCus2 = new ArrayList<>();//客户的关联服务类型集合
                        List<ServiceTypeBean.DataBean> mSvcListRenewal2 = new ArrayList<>();//续期的关联服务类型集合
                        for (int i = 0; i < serviceContents.size(); i++) {
                            String ssCode = serviceContents.get(i).getSsCode();
                            if ("0".equals(ssCode)) {
                                //销售
                                mSvcListSale2.add(serviceContents.get(i));
                            } else if ("1".equals(ssCode)) {
                                //客户
                                mSvcListCus2.add(serviceContents.get(i));
                            } else if ("2".equals(ssCode)) {
                                //续期
                                mSvcListRenewal2.add(serviceContents.get(i));
                            }
                        }
                        //展示销售 所拥有的服务类型集合  && 所选择的服务类型集合
                        if (mSvcListSale2.size() > 0) {
                            // mSvcListSale is read right after updateData, which is how the stored
                            // contents reach the list the tags show.
                            mSvcSaleAdapter.updateData(mSvcListSale2);
                            for (int i = 0; i < mSvcListSale.size(); i++) {
                                if (mSvcListSale.get(i).getSelected()) {
                                    mSvcSaleAdapter.getSelectArr()[i] = true;
                                    String serviceType = mSvcListSale.get(i).getServiceType();
                                    if (!TextUtils.isEmpty(serviceType) && "陪访".equals(serviceType)) {
                                        accompanyBool = true;//加载陪访
                                    }
                                    if (!TextUtils.isEmpty(serviceType) && "辅导面谈".equals(serviceType)) {
                                        counselBool = true;//加载客户辅导面谈
                                    }
                                }
                            }
                            // An unselected "陪访" tag is removed together with its slot in the
                            // selection array. Example: [X, 陪访, Y] with [true, false, true]
                            // becomes [X, Y] with [true, true]; i-- rechecks the index that now
                            // holds Y.
                            if (!accompanyBool) {
                                for (int i = 0; i < mSvcListSale.size(); i++) {
                                    if ("陪访".equals(mSvcListSale.get(i).getServiceType())) {
                                        //移除陪访服务项
                                        mSvcListSale.remove(i);
                                        int size = mSvcListSale.size();
                                        boolean[] selectArr = new boolean[size];
                                        for (int j = 0; j < size; j++) {
                                            if (j < i) {
                                                selectArr[j] = mSvcSaleAdapter.getSelectArr()[j];
                                            } else {
                                                selectArr[j] = mSvcSaleAdapter.getSelectArr()[j + 1];
                                            }
                                        }
                                        mSvcSaleAdapter.setSelectArr(selectArr);
                                        i--;
                                    }
                                }
                            }
                            ll_svc_content_sale.setVisibility(View.VISIBLE);
                            mSvcSaleAdapter.notifyDataChanged();
                        }
                        // A guide-interview log shows only sales. Otherwise the customer and
                        // renewal headers return, with their contents hidden until a category has
                        // stored contents below.
                        if (counselBool) {//加载客户辅导面谈
                            //隐藏客户和续期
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
                        //展示客户服务 所拥有的服务类型集合   && 所选择的服务类型集合
                        if (mSvcListCus2.size() > 0) {
                            mSvcCusAdapter.updateData(mSvcListCus2);
                            for (int i = 0; i < mSvcListCus2.size(); i++) {
                                if (mSvcListCus2.get(i).getSelected()) {
                                    mSvcCusAdapter.getSelectArr()[i] = true;
                                }
                            }
                            ll_svc_content_cus.setVisibility(View.VISIBLE);
                            mSvcCusAdapter.notifyDataChanged();
                        }
                        //展示续期服务 所拥有的服务类型集合   && 所选择的服务类型集合
                        if (mSvcListRenewal2.size() > 0) {
                            mSvcRenewalAdapter.updateData(mSvcListRenewal2);
                            for (int i = 0; i < mSvcListRenewal2.size(); i++) {
                                if (mSvcListRenewal2.get(i).getSelected()) {
                                    mSvcRenewalAdapter.getSelectArr()[i] = true;
                                }
                            }
                            ll_svc_content_renewal.setVisibility(View.VISIBLE);
                            mSvcRenewalAdapter.notifyDataChanged();
                        }
                    }
                }
                // Guide-interview logs keep no customer link and lock name, gender and phone.
                // Other logs restore the link: an empty id leaves the fields as they were, ids of
                // 10 or more characters are editable, and shorter ids are locked.
                if (counselBool) {
                    //客户辅导面谈
                    mCustomerId = "";
                    mFullName = "";
                    mNeedShowConfirmDlg = false;
                    et_name.setEnabled(false);//客户name不可编辑
                    ll_male.setEnabled(false);
                    ll_female.setEnabled(false);//性别不可修改
                    et_phone.setEnabled(false);//phone不可编辑
                } else {
                    mFullName = TextUtils.isEmpty(name) ? "" : name;
                    mNeedShowConfirmDlg = false;
                    mCustomerId = customerId == null ? "" : customerId;//客户id
                    mPolicyCustomerId = customerId == null ? "" : customerId;//客户id
                    mCustomerName = TextUtils.isEmpty(name) ? "" : name;
                    //已关联客户和未关联客户
                    if (!TextUtils.isEmpty(mCustomerId)) {
                        //已关联客户
                        if (mCustomerId.length() >= 10) {
                            //客户id长度 >= 10 时姓名、性别、电话可编辑
                            et_name.setEnabled(true);
                            ll_male.setEnabled(true);
                            ll_female.setEnabled(true);//可修改
                            et_phone.setEnabled(true);//可编辑
                        } else {
                            et_name.setEnabled(false);
                            ll_male.setEnabled(false);
                            ll_female.setEnabled(false);//不可修改
                            et_phone.setEnabled(false);//不可编辑
                        }
                    }
                }
                //phone
                String phone = mRecordBean.phone;
                // Accompany logs lock the customer fields and swap the phone input for a masked
                // label. Example: "13812345678" shows "1381***5678", the first 4 plus everything
                // from index 7; 5 to 7 digits show the first 4 plus "***"; 1 to 4 digits show the
                // first one plus "***". The full number still goes into et_phone below for saving.
                if (accompanyBool) {
                    //陪访
                    et_name.setEnabled(false);
                    ll_male.setEnabled(false);
                    ll_female.setEnabled(false);
                    et_phone.setEnabled(false);
                    et_phone.setVisibility(View.GONE);
                    tv_phone.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(phone)) {
                        tv_phone.setText("");
                    } else {
                        if (phone.length() >= 8) {
                            String strpre = phone.substring(0, 4);
                            String strend = phone.substring(7, phone.length());
                            phone = strpre + "***" + strend;
                            tv_phone.setText(phone);
                        } else if (phone.length() > 4) {
                            String strpre = phone.substring(0, 4);
                            phone = strpre + "***";
                            tv_phone.setText(phone);
                        } else {
                            String strpre = phone.substring(0, 1);
                            phone = strpre + "***";
                            tv_phone.setText(phone);
                        }
                    }
                    ll_address_detail.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(mRecordBean.phone)) {
                    et_phone.setText("");
                } else {
                    et_phone.setText(mRecordBean.phone);
                }
                //地址地区
                if (TextUtils.isEmpty(mRecordBean.address)) {
                    mAddress = "";
                    tv_address.setText("");
                } else {
                    mAddress = mRecordBean.address;
                    // The stored region is comma-separated; the label drops the commas, while
                    // mAddress keeps them for saving and for picker preselection.
                    String[] address = mAddress.split(",");
                    String addres = "";
                    for (int i = 0; i < address.length; i++) {
                        addres = addres + address[i];
                    }
                    tv_address.setText(addres);
                }
                //地址详情
                if (TextUtils.isEmpty(mRecordBean.detailedAddress)) {
                    et_address_detail.setText("");
                } else {
                    et_address_detail.setText(mRecordBean.detailedAddress);
                }
                //是否删除
                String isDeleted = mRecordBean.isDeleted;
                // mIsDeleted changes only when the record carries a value; otherwise it keeps "N".
                if (!TextUtils.isEmpty(isDeleted)) {
                    mIsDeleted = isDeleted;
                }
                //是否已回访
                if (mPageType == 1) {
                    // Edit mode treats the visit as done and shows the cancel switch in the
                    // record's deletion state; the record section stays hidden for accompany logs.
                    iv_visit_done.setImageResource(R.drawable.logm_new_icon_open);
                    if (accompanyBool) {
                        ll_visit_record.setVisibility(View.GONE);
                    } else {
                        ll_visit_record.setVisibility(View.VISIBLE);
                    }
                    mVisitDone = "Y";
                    //可作废
                    view_line_cancel.setVisibility(View.VISIBLE);
                    ll_visit_cancel.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mIsDeleted) && "Y".equals(mIsDeleted)) {
                        iv_visit_cancel.setImageResource(R.drawable.logm_new_icon_open);
                    } else {
                        iv_visit_cancel.setImageResource(R.drawable.logm_new_icon_close);
                    }
                } else if (mPageType == 2) {
                    // Detail mode takes isVisited as stored; anything but "Y" shows not done and
                    // stores "N".
                    String isVisited = mRecordBean.isVisited;
                    if (TextUtils.isEmpty(isVisited)) {
                        iv_visit_done.setImageResource(R.drawable.logm_new_icon_close);
                        ll_visit_record.setVisibility(View.GONE);
                        mVisitDone = "N";
                    } else {
                        mVisitDone = isVisited;
                        if ("Y".equals(isVisited)) {
                            iv_visit_done.setImageResource(R.drawable.logm_new_icon_open);
                            if (accompanyBool) {
                                ll_visit_record.setVisibility(View.GONE);
                            } else {
                                ll_visit_record.setVisibility(View.VISIBLE);
                            }
                        } else {
                            iv_visit_done.setImageResource(R.drawable.logm_new_icon_close);
                            ll_visit_record.setVisibility(View.GONE);
                            mVisitDone = "N";
                        }
                    }
                    // A deleted record shows its cancel switch on and hides save and evaluation;
                    // otherwise save stays and evaluation depends on isEvaluated.
                    if (!TextUtils.isEmpty(mIsDeleted) && "Y".equals(mIsDeleted)) {
                        view_line_cancel.setVisibility(View.VISIBLE);
                        ll_visit_cancel.setVisibility(View.VISIBLE);
                        iv_visit_cancel.setImageResource(R.drawable.logm_new_icon_open);
                        //不可保存
                        view_save_line.setVisibility(View.GONE);
                        ll_save.setVisibility(View.GONE);
                        //不可服务评价
                        iv_to_evaluate.setVisibility(View.GONE);
                        ll_svc_evaluate.setVisibility(View.GONE);
                    } else {
                        //可保存
                        view_line_cancel.setVisibility(View.GONE);
                        ll_visit_cancel.setVisibility(View.GONE);
                        iv_visit_cancel.setImageResource(R.drawable.logm_new_icon_close);
                        view_save_line.setVisibility(View.VISIBLE);
                        ll_save.setVisibility(View.VISIBLE);
                        //是否已评价
                        String isEvaluated = mRecordBean.isEvaluated;
                        // An evaluated record shows its three star ratings and feedback instead of
                        // the share button; an unevaluated one shows the button unless it is an
                        // accompany log.
                        if (!TextUtils.isEmpty(isEvaluated) && "Y".equals(isEvaluated)) {
                            iv_to_evaluate.setVisibility(View.GONE);
                            //评价星级数
                            int serviceEvaluate = mRecordBean.serviceEvaluate;//服务的星级
                            int specialityEvaluate = mRecordBean.specialityEvaluate;//专业性的星级
                            int ageingEvaluate = mRecordBean.ageingEvaluate;//提交时效
                            //服务的反馈意见
                            String feedBack = mRecordBean.feedBack;
                            //服务评价的星级显示的UI
                            setStarUI(serviceEvaluate, ll_star_svc, tv_star_svc);
                            setStarUI(specialityEvaluate, ll_star_speciality, tv_star_speciality);
                            setStarUI(ageingEvaluate, ll_star_ageing, tv_star_ageing);
                            if (TextUtils.isEmpty(feedBack)) {
                                tv_evaluate_feedback.setText("");
                            } else {
                                tv_evaluate_feedback.setText(feedBack);
                            }
                            ll_svc_evaluate.setVisibility(View.VISIBLE);
                        } else {
                            iv_to_evaluate.setVisibility(View.VISIBLE);
                            if (accompanyBool) {
                                iv_to_evaluate.setVisibility(View.GONE);
                            }
                            ll_svc_evaluate.setVisibility(View.GONE);
                        }
                    }
                }
                //是否需要陪访服务
                if (mUserType == 0) {
                    // Only agents see the switch, and it turns on only for a stored "Y"; every
                    // other stored value reads as "N".
                    ll_accompany.setVisibility(View.VISIBLE);
                    String accompanyingVisit = mRecordBean.accompanyingVisit;
                    if (TextUtils.isEmpty(accompanyingVisit) || "N".equals(accompanyingVisit)) {
                        iv_need_accompany.setImageResource(R.drawable.logm_new_icon_close);
                        mNeedAccompany = "N";
                    } else if ("Y".equals(accompanyingVisit)) {
                        iv_need_accompany.setImageResource(R.drawable.logm_new_icon_open);
                        mNeedAccompany = accompanyingVisit;
                    } else {
                        iv_need_accompany.setImageResource(R.drawable.logm_new_icon_close);
                        mNeedAccompany = "N";
                    }
                } else {
                    ll_accompany.setVisibility(View.GONE);
                    iv_need_accompany.setImageResource(R.drawable.logm_new_icon_close);
                    mNeedAccompany = "N";
                }
                //拜访状况
                String visitSituation = mRecordBean.visitSituation;//拜访状况
                // Stored situations are comma-separated labels matched by exact text against the
                // list from 87003. That list is already loaded because 87008 is only sent from the
                // 87003 handler.
                if (!TextUtils.isEmpty(visitSituation)) {
                    String[] visitSituationArr = visitSituation.split(",");
                    for (int i = 0; i < visitSituationArr.length; i++) {
                        for (int j = 0; j < mVisitStateList.size(); j++) {
                            if (visitSituationArr[i].equals(mVisitStateList.get(j))) {
                                mVstateAdapter.getSelectArr()[j] = true;
                            }
                        }
                    }
                    mVstateAdapter.notifyDataChanged();
                }
                //备注message
                if (TextUtils.isEmpty(mRecordBean.comment)) {
                    et_lognew_mark.setText("");
                } else {
                    et_lognew_mark.setText(mRecordBean.comment);
                }
                //图片
                mVisitPicList.clear();
                // Both picture lists are rebuilt from the comma list in the same order, keeping
                // them aligned, and the add placeholder goes last.
                mUpdateOssList.clear();
                String visitPictures = mRecordBean.visitPictures;//照片
                if (!TextUtils.isEmpty(visitPictures)) {
                    String[] visitPicto = visitPictures.split(",");
                    for (int i = 0; i < visitPicto.length; i++) {
                        String path = "";
                        // An empty Parcel through CREATOR gives a blank LocalMedia; only its path
                        // is set, to the stored OSS address.
                        Parcel parcel = Parcel.obtain();
                        LocalMedia media = LocalMedia.CREATOR.createFromParcel(parcel);
                        parcel.recycle();
                        if (visitPicto[i] == null) {
                            path = "";
                        } else {
                            path = visitPicto[i];
                        }
                        media.setPath(path);//OSS
                        mUpdateOssList.add(media);
                        mVisitPicList.add(path);
                    }
                }
                mVisitPicList.add("itemAdd");//添加图片
                mLogAddPicsAdapter.notifyDataChanged();
                //拜访作废
                if ("Y".equals(mIsDeleted)) {
                    // A deleted record disables nearly every input and the save button, after all
                    // the earlier enable steps.
                    ll_visit_record.setVisibility(View.GONE);//拜访记录
                    iv_name_select.setEnabled(false);//客户选择
                    et_name.setEnabled(false);//被保人姓名
                    ll_male.setEnabled(false);
                    ll_female.setEnabled(false);//性别不可修改
                    et_phone.setEnabled(false);//被保人电话
                    tv_visit_time.setEnabled(false);//拜访时间
                    iv_visit_time.setEnabled(false);
                    tv_vtype_sale.setEnabled(false);//拜访类型 销售型
                    iv_vtype_sale.setEnabled(false);
                    tv_vtype_cus.setEnabled(false);//拜访类型 客户型
                    iv_vtype_cus.setEnabled(false);
                    tv_vtype_renewal.setEnabled(false);//拜访类型 续期型
                    iv_vtype_renewal.setEnabled(false);
                    et_policy_num.setEnabled(false);//保单编号
                    tv_policy_detail.setEnabled(false);//查看保单详情
                    tv_policy_associate.setEnabled(false);//保单关联
                    tv_address.setEnabled(false);//地址区域
                    iv_address.setEnabled(false);
                    et_address_detail.setEnabled(false);//地址详情
                    ll_accompany.setEnabled(false);//是否需要陪访
                    iv_need_accompany.setEnabled(false);
                    iv_visit_done.setEnabled(false);
                    ll_visit_cancel.setEnabled(false);//拜访作废是否可用
                    iv_visit_cancel.setEnabled(false);
                    tv_newlog_ok.setEnabled(false);//按钮置灰不可用
                }
                //拜访完成后不可修改保单
                if (mPageType == 2) {
                    // A detail log already visited or evaluated can no longer change its policy.
                    if (mRecordBean != null) {
                        String isVisited = mRecordBean.isVisited;
                        String isEvaluated = mRecordBean.isEvaluated;
                        if (!TextUtils.isEmpty(isVisited) && "Y".equals(isVisited)) {
                            et_policy_num.setEnabled(false);
                            tv_policy_associate.setEnabled(false);
                        }
                        if (!TextUtils.isEmpty(isEvaluated) && "Y".equals(isEvaluated)) {
                            et_policy_num.setEnabled(false);
                            tv_policy_associate.setEnabled(false);
                        }
                    }
                }
                // mFrom 5 repeats the prefill locks from initBodyView, since the customer rules
                // above may have enabled those fields again.
                if (mFrom == 5) {
                    et_name.setEnabled(false);//被保人姓名
                    iv_name_select.setEnabled(false);//客户选择按钮
                    if (!TextUtils.isEmpty(mGenderPay)) {
                        ll_male.setEnabled(false);
                        ll_female.setEnabled(false);//性别不可修改
                    }
                    et_phone.setEnabled(false);//被保人电话
                    et_policy_num.setEnabled(false);//保单编号
                    tv_policy_associate.setBackgroundResource(R.drawable.bg_grey_d0_corner15);
                    tv_policy_associate.setEnabled(false);//已关联则不可编辑
                }
                //影像审核状态
                String imageStatus = mRecordBean.imageStatus;
                // Image review status: "1" is only shown, while "2", "3" and "4" are shown and
                // also block picture and visit-state changes; other values hide the row.
                if ("1".equals(imageStatus)) {
                    //待审核
                    tv_verify_result.setText("待审核");
                    ll_verify_result.setVisibility(View.VISIBLE);
                } else if ("2".equals(imageStatus)) {
                    //已清理
                    tv_verify_result.setText("已清理");
                    ll_verify_result.setVisibility(View.VISIBLE);
                } else if ("3".equals(imageStatus)) {
                    //无效
                    tv_verify_result.setText("无效");
                    ll_verify_result.setVisibility(View.VISIBLE);
                } else if ("4".equals(imageStatus)) {
                    //失联
                    tv_verify_result.setText("失联");
                    ll_verify_result.setVisibility(View.VISIBLE);
                } else {
                    ll_verify_result.setVisibility(View.GONE);
                }
            }
        }
    }

    //0无,1非常差,2差,3一般,4好,5非常好
    private void setStarUI(int starNum, LinearLayout llContainer, TextView tvSatisfy) {
        // Rebuilds five 21x20dp stars with 15dp left margins; each star at a position up to
        // starNum is lit. Example: 3 gives three lit, two grey and "一般". 0 gives all grey and an
        // empty label; values above 5 light all five with an empty label.
        llContainer.removeAllViews();

        for (int i = 0; i < 5; i++) {
            ImageView iv = new ImageView(LogAddOrModifyActivity.this);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(DeviceUtils.dp2px(21.0F),
                    DeviceUtils.dp2px(20.0F));
            linearLayoutParams.leftMargin = DeviceUtils.dp2px(15.0F);
            iv.setLayoutParams(linearLayoutParams);
            llContainer.addView(iv);

            if (i + 1 <= starNum) {
                iv.setImageResource(R.drawable.icon_star_light);
            } else {
                iv.setImageResource(R.drawable.icon_star_grey);
            }

        }

        if (starNum == 1) {
            tvSatisfy.setText("非常差");
        } else if (starNum == 2) {
            tvSatisfy.setText("差");
        } else if (starNum == 3) {
            tvSatisfy.setText("一般");
        } else if (starNum == 4) {
            tvSatisfy.setText("好");
        } else if (starNum == 5) {
            tvSatisfy.setText("非常好");
        } else {
            tvSatisfy.setText("");
        }
    }

    @OnClick({R.id.ll_male, R.id.ll_female, R.id.iv_vtype_sale, R.id.iv_vtype_renewal,
            R.id.iv_vtype_cus, R.id.iv_visit_time, R.id.iv_address, R.id.iv_visit_done,
            R.id.iv_visit_cancel, R.id.iv_need_accompany, R.id.tv_policy_detail, R.id.iv_name_select,
            R.id.tv_vtype_sale, R.id.tv_vtype_renewal, R.id.tv_vtype_cus, R.id.tv_address,
            R.id.tv_policy_associate, R.id.tv_newlog_ok})
    public void performClick(View view) {
        // hideSoftInput clears focus, which fires the policy field's focus listener and its 87011
        // lookup. The tap itself is dropped and must be repeated.
        if (mPolicyNumFocused) {//如果焦点在保单号上，只隐藏输入法
            hideSoftInput();
            return;
        }
        hideSoftInput();//点击页面任意有效点，收回输入法

        Intent detailIntent = null;
        switch (view.getId()) {
            case R.id.ll_male:
                setGender("M");
                break;
            case R.id.ll_female:
                setGender("F");
                break;
            case R.id.iv_vtype_sale:
            case R.id.tv_vtype_sale:
                // Edit and detail logs containing a selected accompany or guide content cannot
                // change categories; the same check guards the other two categories below.
                if (mPageType == 1 || mPageType == 2) {//选择辅导面谈或陪访编辑页面不允许修改其他展业类型
                    boolean isAccompany = false;//是否包含陪访类型的标志是否包含
                    boolean isCustomer = false;//是否包含辅导面谈类型的标志是否包含
                    if (null != mRecordBean && null != mRecordBean.serviceContents) {//如果日志记录详情展业信息不为空
                        List<ServiceTypeBean.DataBean> records = mRecordBean.serviceContents;
                        for (int i = 0; i < records.size(); i++) {
                            if (records.get(i).getSelected()) {
                                String serviceType = records.get(i).getServiceType();
                                if (!TextUtils.isEmpty(serviceType) && "陪访".equals(serviceType)) {
                                    isAccompany = true;
                                }
                                if (!TextUtils.isEmpty(serviceType) && "辅导面谈".equals(serviceType)) {
                                    isCustomer = true;
                                }
                            }
                        }
                    }

                    if (isAccompany || isCustomer) {
                        return;
                    }
                }
                clickType = "0";
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
                // Parent "0" asks for the first-level types of the tapped category; the 87006
                // handler reads clickType to know which list to fill.
                mLogManagePresenter.getVisitType(clickType, "0", 87006);
                break;
            case R.id.iv_vtype_renewal:
            case R.id.tv_vtype_renewal:
                if (mPageType == 1 || mPageType == 2) {//选择辅导面谈或陪访编辑页面不允许修改其他展业类型
                    boolean isAccompany = false;//是否包含陪访类型的标志是否包含
                    boolean isCustomer = false;//是否包含辅导面谈类型的标志是否包含
                    if (null != mRecordBean && null != mRecordBean.serviceContents) {//如果日志记录详情展业信息不为空
                        List<ServiceTypeBean.DataBean> records = mRecordBean.serviceContents;
                        for (int i = 0; i < records.size(); i++) {
                            if (records.get(i).getSelected()) {
                                String serviceType = records.get(i).getServiceType();
                                if (!TextUtils.isEmpty(serviceType) && "陪访".equals(serviceType)) {
                                    isAccompany = true;
                                }
                                if (!TextUtils.isEmpty(serviceType) && "辅导面谈".equals(serviceType)) {
                                    isCustomer = true;
                                }
                            }
                        }
                    }

                    if (isAccompany || isCustomer) {
                        return;
                    }
                }
                clickType = "2";
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
                mLogManagePresenter.getVisitType(clickType, "0", 87006);
                break;
            case R.id.iv_vtype_cus:
            case R.id.tv_vtype_cus:
                if (mPageType == 1 || mPageType == 2) {//选择辅导面谈或陪访编辑页面不允许修改其他展业类型
                    boolean isAccompany = false;//是否包含陪访类型的标志是否包含
                    boolean isCustomer = false;//是否包含辅导面谈类型的标志是否包含
                    if (null != mRecordBean && null != mRecordBean.serviceContents) {//如果日志记录详情展业信息不为空
                        List<ServiceTypeBean.DataBean> records = mRecordBean.serviceContents;
                        for (int i = 0; i < records.size(); i++) {
                            if (records.get(i).getSelected()) {
                                String serviceType = records.get(i).getServiceType();
                                if (!TextUtils.isEmpty(serviceType) && "陪访".equals(serviceType)) {
                                    isAccompany = true;
                                }
                                if (!TextUtils.isEmpty(serviceType) && "辅导面谈".equals(serviceType)) {
                                    isCustomer = true;
                                }
                            }
                        }
                    }

                    if (isAccompany || isCustomer) {
                        return;
                    }
                }
                clickType = "1";
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
                mLogManagePresenter.getVisitType(clickType, "0", 87006);
                break;
            case R.id.iv_visit_time:
                // The visit time can be set only on a new log.
                if (mPageType == 1 || mPageType == 2) {
                    return;
                }
                showVisitTimeDialog();
                break;
            case R.id.iv_address:
            case R.id.tv_address:
                // Accompany records cannot change their address.
                if ((mPageType == 1 || mPageType == 2) && isAccompany()) {
                    return;
                }
                // Without cached data, 87002 downloads it, writes the cache file and opens the
                // picker on success.
                if (mGetSuccess) {
                    showAddressDialog();
                } else {
                    mLoadingDialog.show();
                    mCommonPresenter.getAddress(87002);//获取省市地址请求
                }
                break;
            case R.id.iv_visit_done://已完成拜访
                if (!TextUtils.isEmpty(mVisitDone) && "Y".equals(mVisitDone)) {//有值并且是 Y拜访完成的状态
                    // Detail mode cannot turn a done visit back to not done.
                    if (mPageType == 2) {
                        return;
                    }
                    mVisitDone = "N";
                    iv_visit_done.setImageResource(R.drawable.logm_new_icon_close);
                    ll_visit_record.setVisibility(View.GONE);
                } else {
                    mVisitDone = "Y";
                    iv_visit_done.setImageResource(R.drawable.logm_new_icon_open);
                    // Turning the switch on shows the record section, except for an accompany
                    // record in edit or detail mode.
                    if (mPageType == 0) {
                        ll_visit_record.setVisibility(View.VISIBLE);
                    } else if (mPageType == 1 || mPageType == 2) {
                        if (!isAccompany()) {
                            ll_visit_record.setVisibility(View.VISIBLE);
                        } else {
                            ll_visit_record.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case R.id.iv_visit_cancel://取消拜访
                // Any value other than empty or "N" counts as deleted, so a tap turns it to "N";
                // otherwise it becomes "Y".
                if (!TextUtils.isEmpty(mIsDeleted) && !"N".equals(mIsDeleted)) {
                    mIsDeleted = "N";
                    iv_visit_cancel.setImageResource(R.drawable.logm_new_icon_close);
                } else {
                    mIsDeleted = "Y";
                    iv_visit_cancel.setImageResource(R.drawable.logm_new_icon_open);
                }
                break;
            case R.id.iv_need_accompany://是否需要陪访
                // Detail mode cannot change the need for accompany.
                if (mPageType == 2) {
                    return;
                }
                if ("N".equals(mNeedAccompany)) {
                    mNeedAccompany = "Y";
                    iv_need_accompany.setImageResource(R.drawable.logm_new_icon_open);
                } else {
                    mNeedAccompany = "N";
                    iv_need_accompany.setImageResource(R.drawable.logm_new_icon_close);
                }
                MyLogger.i("mNeedAccompany:" + mNeedAccompany);
                break;
            case R.id.tv_policy_detail:
                String policyNum = et_policy_num.getText().toString().trim();//保单号
                if (!TextUtils.isEmpty(policyNum)) {
                    // Without a known policy customer the tap does nothing. The customer id length
                    // picks "oldornew": under 10 characters gives "1", otherwise "2".
                    if (!TextUtils.isEmpty(mPolicyCustomerId)) {
                        detailIntent = new Intent(LogAddOrModifyActivity.this, PolicyDetailActivity.class);
                        detailIntent.putExtra("policyCode", policyNum);
                        detailIntent.putExtra("customerId", mPolicyCustomerId);
                        detailIntent.putExtra("fullName", mCustomerName);
                        detailIntent.putExtra("type", "1");
                        detailIntent.putExtra("oldornew", mPolicyCustomerId.length() < 10 ? "1" : "2");
                        detailIntent.putExtra("oldfy", "1");

                        detailIntent.putExtra("time", new long[]{0l, 0l});
                        startActivity(detailIntent);
                    }
                } else {
                    MyToast.show("请输入保单号");
                }

                break;
            case R.id.iv_name_select:
                if ((mPageType == 1 || mPageType == 2) && isAccompany()) {
                    return;
                }
                //判断辅导面谈是否被选中
                boolean isSelected = false;
                for (int i = 0; i < mSvcListSale.size(); i++) {
                    String svcType = mSvcListSale.get(i).getServiceType();
                    if (!TextUtils.isEmpty(svcType)) {
                        if ("辅导面谈".equals(svcType) && mSvcSaleAdapter.getSelectArr()[i]) {
                            isSelected = true;
                        }
                    }
                }
                //判断是否选中了辅导面谈再进行下一步
                if (isSelected) {
                    showChooseCustomerDialog(true);
                } else {
                    showChooseCustomerDialog(false);
                }
                break;
            case R.id.tv_newlog_ok:
                addOrUpdateLog();
                break;
            case R.id.tv_policy_associate:
                // With no linked customer, name, gender and phone must be filled to look up the id
                // (87010), which then leads to the policy list (87009). A linked customer goes
                // straight to 87009. Both use the time range from
                // FormatUtils.getFirstAndLastTime(-2, 5).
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
                    mLogManagePresenter.queryCustomerIdByNameGenderPhone(et_name.getText().toString().trim(), mGender,
                            et_phone.getText().toString().trim(), 87010);
                } else {
                    long[] startAndEndTime = FormatUtils.getFirstAndLastTime(-2, 5);
                    mLoadingDialog.show();
                    mPolicyListPresenter.listByCustomerId1(startAndEndTime[0], startAndEndTime[1], mCustomerId, 87009);//根据客户id和时间段查询保单列表
                }
                break;
        }
    }

    //新增或修改提交
    private void addOrUpdateLog() {
        // Validates in a fixed order and stops at the first failure with a toast: name, gender,
        // phone, visit time, at least one content, address length, the done-and-cancelled
        // conflict, then situations and pictures for a done visit.
        String name = et_name.getText().toString().trim();//姓名
        if (TextUtils.isEmpty(name)) {
            MyToast.show("请输入姓名");
            return;
        } else if (!name.matches("^([A-Za-z\\s]+)$") || (name.length() < 2 || name.length() > 100)) {
            if (!name.matches("^[\\u4E00-\\u9FFF]+(\u00b7[\\u4E00-\\u9FFF]+)*$") || (name.length() < 2 || name.length() > 30)) {
                MyToast.show("姓名格式不正确");
                return;
            }
        }
        if (TextUtils.isEmpty(mGender)) {
            MyToast.show("请选择性别");
            return;
        }
        String phone = et_phone.getText().toString().trim();
        // Unlinked customers and ids of 10 or more characters need an 11-digit mobile starting
        // with 1 and a second digit from 3 to 9. Shorter ids only need a phone, since that field
        // is locked with the stored value.
        if (TextUtils.isEmpty(mCustomerId) || mCustomerId.length() >= 10) {
            if (!phone.matches("^1(3|4|5|6|7|8|9)\\d{9}$")) {
                MyToast.show("请输入正确的手机号码！");
                return;
            }
        } else {
            if (TextUtils.isEmpty(phone)) {
                MyToast.show("手机号不能为空");
                return;
            }
        }

        String visitTime = tv_visit_time.getText().toString().trim();//拜访时间
        if (TextUtils.isEmpty(visitTime)) {
            MyToast.show("请选择拜访时间");
            return;
        }

        // Counts selected second-level contents across all three categories, not first-level
        // types.
        int selectedSize = getSvcSelectSize();//选中展业大类型有几个

        if (selectedSize < 1) {
            MyToast.show("请选择拜访类型");
            return;
        }

        String addrDetail = et_address_detail.getText().toString().trim();

        // The detail address may be up to 100 characters.
        if (addrDetail.length() > 100) {
            MyToast.show("详细地址不能超过50字");
            return;
        }

        // An edited record cannot be both done and cancelled.
        if ((mPageType == 1 || mPageType == 2) && !TextUtils.isEmpty(mVisitDone) && "Y".equals(mVisitDone)
                && !TextUtils.isEmpty(mIsDeleted) && "Y".equals(mIsDeleted)) {
            MyToast.showLong("不可同时选择已完成拜访和取消拜访");
            return;
        }

        String remark = et_lognew_mark.getText().toString().trim();//备注
        String visitState = "";//拜访情况
        String visitPic = "";//拜访的图片
        if ("Y".equals(mVisitDone)) {//N为 移动 没有拜访情况(仅Y为 拜访完成)
            //拜访情况------
            for (int i = 0; i < mVisitStateList.size(); i++) {
                // Selected situation labels are joined with commas; an accompany record in edit or
                // detail may save none.
                if (mVstateAdapter.getSelectArr()[i]) {
                    visitState += mVisitStateList.get(i) + ",";
                }
            }
            if (visitState.length() > 0) {
                visitState = visitState.substring(0, visitState.length() - 1);
            } else {
                if (!((mPageType == 1 || mPageType == 2) && isAccompany())) {
                    MyToast.show("请选择拜访情况！");
                    return;
                }
            }
            //拜访情况------
            //图片处理
            if (null != mVisitPicList && mVisitPicList.size() > 1) {
                // Joins every path except the trailing placeholder: [a, b, itemAdd] gives "a,b".
                // With only the placeholder the photo prompt appears, unless this is an accompany
                // record in edit or detail.
                String visitPicList = "";
                for (int i = 0; i < mVisitPicList.size() - 1; i++) {//遍历除最后一项外的图片，加上,
                    visitPicList += mVisitPicList.get(i) + ",";
                }

                visitPic = visitPicList.substring(0, visitPicList.length() - 1);//截取最后一个，
            } else {
                if (!((mPageType == 1 || mPageType == 2) && isAccompany())) {//不是【编辑】或【查看详情】中陪访类型
                    showNonePicDialog();//没有选择图片的提示框
                    return;
                }
            }
            MyLogger.i("最终新增/记录/查看日志时 图片的参数值：" + visitPic);
            //图片处理
        }

        // Type ids come from the parent codes of the selected contents, and content ids from the
        // selected tags.
        String visitTypeIds = getvisitTypeIdStrByContent();
        String serviceContents = getSvcContentIdStr();//选中部分内容的id
        String polityNum = et_policy_num.getText().toString().trim();//保单号
        // The next check overrides this. Without a renewal label and at least one selected renewal
        // content the number becomes "", so a policy number is sent only with a renewal selection,
        // and a non-digit one stops the save.
        if (isGuideSelect()) {//如果选择辅导面谈，不需要保单号
            polityNum = null;
        }

        if (TextUtils.isEmpty(tv_vtype_renewal.getText().toString().trim()) || (getSvcRenewalSelectSize() < 1)) {
            polityNum = "";
        } else {
            if (!TextUtils.isEmpty(polityNum) && !polityNum.matches("^[\\d]*$")) {
                MyToast.show("请输入正确的保单号");
                return;
            }
        }

        if (mPageType == 0) {
            // A new log asks for confirmation only when a customer with a long id was picked and
            // the name was then changed; otherwise it adds at once with request 87004.
            if (!TextUtils.isEmpty(mCustomerId) && !TextUtils.isEmpty(mFullName) && !mFullName.equals(name)) {
                //mCustomerId不为空，并且，mCustomerId和name有值并且不等于输入的姓名,即展现dialog
                if (mNeedShowConfirmDlg) {//需要展示dialog
                    showConfirmDialog(visitState, visitPic, polityNum);
                } else {
                    mLoadingDialog.show();
                    mLogManagePresenter.addDailyRecord(mFlagRec, mCustomerId, polityNum, mIsDeleted, agentCode,
                            name, mGender, phone, visitTime, visitTypeIds, serviceContents, mAddress,
                            addrDetail, mVisitDone, mNeedAccompany, visitState, remark, visitPic, 87004);//新增或同步日志信息
                }
            } else {//否则，（mCustomerId为空）不展示dialog
                mLoadingDialog.show();
                mLogManagePresenter.addDailyRecord(mFlagRec, mCustomerId, polityNum, mIsDeleted, agentCode,
                        name, mGender, phone, visitTime, visitTypeIds, serviceContents, mAddress,
                        addrDetail, mVisitDone, mNeedAccompany, visitState, remark, visitPic, 87004);//新增或同步日志信息
            }
        } else if (mPageType == 1 || mPageType == 2) {
            //mCustomerId不为空，并且，mCustomerId和name有值并且不等于输入的姓名,且需要展示dialog
            if (!TextUtils.isEmpty(mCustomerId) && !TextUtils.isEmpty(mFullName) && !mFullName.equals(name)
                    && mNeedShowConfirmDlg) {
                // Updates pass up to three prompts in order: rename, giving up accompany,
                // cancelling the visit. Each confirmed prompt moves on to the next one that
                // applies, and the update is sent after the last.
                showConfirmDialog(visitState, visitPic, polityNum);
            } else {//否则不展示dialog
                String tempAcc = mRecordBean.accompanyingVisit;//是否包含陪访类型
                // A stored "Y" switched to "N" asks for confirmation; an empty stored value counts
                // as "N".
                if ("Y".equals(TextUtils.isEmpty(tempAcc) ? "N" : tempAcc) && "N".equals(mNeedAccompany)) {//之前有陪访,并且需要陪访改为否，二次确认dlg
                    showCancelAccompanyDlg(visitState, visitPic, polityNum);
                } else {
                    if (!TextUtils.isEmpty(mIsDeleted) && "Y".equals(mIsDeleted)) {//取消拜访有效，二次确认dlg
                        showCancelVisitDlg(visitState, visitPic, polityNum);
                    } else {
                        // Edit and detail modes send the same update call with request 87005.
                        if (mPageType == 1) {//编辑页面进入
                            mLoadingDialog.show();
                            mLogManagePresenter.updateDailyRecord(mFlagRec, mRecordId, mIsDeleted, mCustomerId, polityNum, agentCode, name, mGender, phone, visitTime,
                                    visitTypeIds, serviceContents, mAddress, addrDetail, mVisitDone, mNeedAccompany, visitState, remark, visitPic, 87005);//修改日志信息
                        } else if (mPageType == 2) {//如果是查看日志时的“修复”页面进入
                            mLoadingDialog.show();
                            mLogManagePresenter.updateDailyRecord(mFlagRec, mRecordId, mIsDeleted, mCustomerId, polityNum, agentCode, name, mGender, phone, visitTime,
                                    visitTypeIds, serviceContents, mAddress, addrDetail, mVisitDone, mNeedAccompany, visitState, remark, visitPic, 87005);//修改日志信息
                        }
                    }

                }

            }
        }
    }

    //---------------------------------------------------
    // 对话框

    private void showConfirmDialog(String visitStateStr, String picStr, String policyCode) {
        // Reads the form when the prompt opens; the values captured here are what the confirm
        // sends. The left button closes without saving.
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String visitTime = tv_visit_time.getText().toString().trim();
        String visitTypeIdStr = getvisitTypeIdStrByContent();
        String svcIdStr = getSvcContentIdStr();
        String address = et_address_detail.getText().toString().trim();
        String mark = et_lognew_mark.getText().toString().trim();
        new MyAlertDialog(this).setLeftText("取消").setRightText("确定")
                .setContentText("确定将准客户" + mFullName + "修改为" + name + "？")
                .setCanceledOnTouchOut(true)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog alertDialog, Object obj) {

                    }

                    @Override
                    public void clickRight(Dialog alertDialog, Object obj) {
                        if (mPageType == 0) {
                            mLoadingDialog.show();
                            mLogManagePresenter.addDailyRecord(mFlagRec, mCustomerId, policyCode, mIsDeleted, agentCode, name, mGender, phone, visitTime, visitTypeIdStr, svcIdStr, mAddress, address, mVisitDone, mNeedAccompany, visitStateStr, mark, picStr, 87004);
                        } else if (mPageType == 1 || mPageType == 2) {
                            //取消陪访的情况下
                            String isAccompany = mRecordBean.accompanyingVisit;
                            if (TextUtils.isEmpty(isAccompany)) {
                                isAccompany = "N";
                            }
                            // After a rename in edit or detail, the accompany and cancel prompts
                            // still follow in the same order as in addOrUpdateLog.
                            if ("Y".equals(isAccompany) && "N".equals(mNeedAccompany)) {
                                showCancelAccompanyDlg(visitStateStr, picStr, policyCode);
                            } else if (!TextUtils.isEmpty(mIsDeleted) && "Y".equals(mIsDeleted)) {
                                showCancelVisitDlg(visitStateStr, picStr, policyCode);
                            } else if (mPageType == 1) {
                                mLoadingDialog.show();
                                mLogManagePresenter.updateDailyRecord(mFlagRec, mRecordId, mIsDeleted, mCustomerId, policyCode, agentCode, name, mGender, phone, visitTime, visitTypeIdStr, svcIdStr, mAddress, address, mVisitDone, mNeedAccompany, visitStateStr, mark, picStr, 87005);
                            } else if (mPageType == 2) {
                                mLoadingDialog.show();
                                mLogManagePresenter.updateDailyRecord(mFlagRec, mRecordId, mIsDeleted, mCustomerId, policyCode, agentCode, name, mGender, phone, visitTime, visitTypeIdStr, svcIdStr, mAddress, address, mVisitDone, mNeedAccompany, visitStateStr, mark, picStr, 87005);
                            }
                        }
                    }
                });
    }

    /**
     * Only tells the user a photo is needed; neither button does anything else.
     */
    private void showNonePicDialog() {
        new MyAlertDialog(this).setLeftGone(true).setRightText("我知道了")
                .setContentText("请上传拜访照片")
                .setCanceledOnTouchOut(true)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog alertDialog, Object obj) {

                    }

                    @Override
                    public void clickRight(Dialog alertDialog, Object obj) {

                    }
                });
    }

    /**
     * Asked when a stored accompany request is being turned off; the left button abandons the
     * save.
     */
    private void showCancelAccompanyDlg(String visitStateStr, String picStr, String policyCode) {
        new MyAlertDialog(this).setLeftText("取消").setRightText("确定")
                .setContentText("您确定无需陪访？")
                .setCanceledOnTouchOut(true)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog alertDialog, Object obj) {

                    }

                    @Override
                    public void clickRight(Dialog alertDialog, Object obj) {
                        // Confirming here goes on to the cancel-visit prompt when the record is
                        // also marked deleted. Otherwise the update is sent directly.
                        if (!TextUtils.isEmpty(mIsDeleted) && "Y".equals(mIsDeleted)) {
                            showCancelVisitDlg(visitStateStr, picStr, policyCode);
                        } else {
                            // Form values are read at confirm time, unlike the rename prompt,
                            // which captured them when it opened.
                            String name = et_name.getText().toString().trim();
                            String phone = et_phone.getText().toString().trim();
                            String visitTime = tv_visit_time.getText().toString().trim();
                            String visitTypeIdStr = getvisitTypeIdStrByContent();
                            String svcIdStr = getSvcContentIdStr();
                            String address = et_address_detail.getText().toString().trim();
                            String mark = et_lognew_mark.getText().toString().trim();
                            mLoadingDialog.show();
                            mLogManagePresenter.updateDailyRecord(mFlagRec, mRecordId, mIsDeleted, mCustomerId, policyCode, agentCode, name, mGender, phone, visitTime, visitTypeIdStr, svcIdStr, mAddress, address, mVisitDone, mNeedAccompany, visitStateStr, mark, picStr, 87005);
                        }
                    }
                });
    }

    /**
     * Last prompt of the chain; confirming sends the update with the current deletion flag.
     */
    private void showCancelVisitDlg(String visitStateStr, String picStr, String policyCode) {
        new MyAlertDialog(this).setLeftText("取消").setRightText("确定")
                .setContentText("您确定取消当前拜访日志？")
                .setCanceledOnTouchOut(true)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog alertDialog, Object obj) {

                    }

                    @Override
                    public void clickRight(Dialog alertDialog, Object obj) {
                        String name = et_name.getText().toString().trim();
                        String phone = et_phone.getText().toString();
                        String visitTime = tv_visit_time.getText().toString().trim();
                        String visitTypeIdStr = getvisitTypeIdStrByContent();
                        String svcIdStr = getSvcContentIdStr();
                        String address = et_address_detail.getText().toString().trim();
                        String mark = et_lognew_mark.getText().toString().trim();
                        if (mPageType == 1) {
                            mLoadingDialog.show();
                            mLogManagePresenter.updateDailyRecord(mFlagRec, mRecordId, mIsDeleted, mCustomerId, policyCode, agentCode, name, mGender, phone, visitTime, visitTypeIdStr, svcIdStr, mAddress, address, mVisitDone, mNeedAccompany, visitStateStr, mark, picStr, 87005);
                        } else if (mPageType == 2) {
                            mLoadingDialog.show();
                            mLogManagePresenter.updateDailyRecord(mFlagRec, mRecordId, mIsDeleted, mCustomerId, policyCode, agentCode, name, mGender, phone, visitTime, visitTypeIdStr, svcIdStr, mAddress, address, mVisitDone, mNeedAccompany, visitStateStr, mark, picStr, 87005);
                        }
                    }
                });
    }

    //--------------------------------------------------
    // 提供上传必要数据

    private String getVisitTypeIdStr() {
        // Joins the ids of selected first-level types across the three categories, e.g. "3,8"; an
        // exception leaves "". The save path builds type ids from contents instead.
        String ret = "";
        try {
            String idStr = "";
            for (int i = 0; i < mVTypeSale.size(); i++) {
                if (mVTypeSale.get(i).getSelected()) {
                    idStr += mVTypeSale.get(i).getId() + ",";
                }
            }
            for (int i = 0; i < mVTypeCus.size(); i++) {
                if (mVTypeCus.get(i).getSelected()) {
                    idStr += mVTypeCus.get(i).getId() + ",";
                }
            }
            for (int i = 0; i < mVTypeRenewal.size(); i++) {
                if (mVTypeRenewal.get(i).getSelected()) {
                    idStr += mVTypeRenewal.get(i).getId() + ",";
                }
            }
            if (idStr.length() > 0) {
                idStr = idStr.substring(0, idStr.length() - 1);
            }
            ret = idStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    // 由选中的服务内容得出其所属拜访类型（去重）
    private String getvisitTypeIdStrByContent() {
        String ret = "";
        try {
            // Parent codes go into one HashSet per category, so duplicates within a category
            // collapse: sales contents with parents 3, 3 and 5 give "3,5", while the same code in
            // two categories appears twice. HashSet order is unspecified, so ids within one
            // category may come in any order.
            Set set = new HashSet<>();
            String idStr = "";
            Set set2 = new HashSet<>();
            Set set3 = new HashSet<>();
            boolean[] selectArrSale = mSvcSaleAdapter.getSelectArr();
            boolean[] selectArrCus = mSvcCusAdapter.getSelectArr();
            boolean[] selectArrRenewal = mSvcRenewalAdapter.getSelectArr();
            for (int i = 0; i < mSvcListSale.size(); i++) {
                if (selectArrSale[i]) {
                    set.add(mSvcListSale.get(i).getParentCode());
                }
            }
            for (int i = 0; i < mSvcListCus.size(); i++) {
                if (selectArrCus[i]) {
                    set2.add(mSvcListCus.get(i).getParentCode());
                }
            }
            for (int i = 0; i < mSvcListRenewal.size(); i++) {
                if (selectArrRenewal[i]) {
                    set3.add(mSvcListRenewal.get(i).getParentCode());
                }
            }


            Iterator itVTypeSale = set.iterator();
            Iterator itVTypeCus = set2.iterator();
            Iterator itVTypeRenewal = set3.iterator();
            while (itVTypeSale.hasNext()) {
                idStr += itVTypeSale.next() + ",";
            }
            while (itVTypeCus.hasNext()) {
                idStr += itVTypeCus.next() + ",";
            }
            while (itVTypeRenewal.hasNext()) {
                idStr += itVTypeRenewal.next() + ",";
            }
            // Drops the trailing comma; with no selection the result is "". Any exception, such as
            // a selection array shorter than its list, also gives "".
            if (idStr.length() > 0) {
                idStr = idStr.substring(0, idStr.length() - 1);
            }
            ret = idStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Ids of selected contents in sales, customer, renewal order, comma-joined; "" when nothing is
     * selected or an exception occurs.
     */
    private String getSvcContentIdStr() {
        String ret = "";
        try {
            String idStr = "";
            boolean[] selectArrSale = mSvcSaleAdapter.getSelectArr();
            boolean[] selectArrCus = mSvcCusAdapter.getSelectArr();
            boolean[] selectArrRenewal = mSvcRenewalAdapter.getSelectArr();
            for (int i = 0; i < mSvcListSale.size(); i++) {
                if (selectArrSale[i]) {
                    idStr += mSvcListSale.get(i).getId() + ",";
                }
            }
            for (int i = 0; i < mSvcListCus.size(); i++) {
                if (selectArrCus[i]) {
                    idStr += mSvcListCus.get(i).getId() + ",";
                }
            }
            for (int i = 0; i < mSvcListRenewal.size(); i++) {
                if (selectArrRenewal[i]) {
                    idStr += mSvcListRenewal.get(i).getId() + ",";
                }
            }
            if (idStr.length() > 0) {
                idStr = idStr.substring(0, idStr.length() - 1);
            }
            ret = idStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Counts true entries of the renewal selection array; 0 if the adapter does not exist yet.
     */
    private int getSvcRenewalSelectSize() {
        int count = 0;
        if (mSvcRenewalAdapter == null) {
            return count;
        }
        boolean[] selectArrRenewal = mSvcRenewalAdapter.getSelectArr();
        for (int i = 0; i < selectArrRenewal.length; i++) {
            if (selectArrRenewal[i]) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sum of selections in all three arrays; 0 when any adapter is missing.
     */
    private int getSvcSelectSize() {
        int count = 0;
        if (mSvcSaleAdapter == null || mSvcCusAdapter == null || mSvcRenewalAdapter == null) {
            return count;
        }
        boolean[] selectArrSale = mSvcSaleAdapter.getSelectArr();
        boolean[] selectArrCus = mSvcCusAdapter.getSelectArr();
        boolean[] selectArrRenewal = mSvcRenewalAdapter.getSelectArr();

        for (int i = 0; i < selectArrSale.length; i++) {
            if (selectArrSale[i]) {
                count++;
            }
        }
        for (int i = 0; i < selectArrCus.length; i++) {
            if (selectArrCus[i]) {
                count++;
            }
        }
        for (int i = 0; i < selectArrRenewal.length; i++) {
            if (selectArrRenewal[i]) {
                count++;
            }
        }
        return count;
    }

    /**
     * 初始化选择客户弹框
     */
    private void initCustomerSelectDialog() {
        // Builds a fresh dialog on each call: content view, tab handlers, search, paging and list
        // adapter. The list views go into fields so the 87001 handlers can reach them.
        mUserDialog = new SelfPopupDialog(this);
        mUserDialog.setCancelable(true);
        mUserDialog.setCanceledOnTouchOutPopup(true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_popup_logm_new_user, null, false);
        TextView tv_dlg_user_cancel = (TextView) view.findViewById(R.id.tv_dlg_user_cancel);
        final EditText et_dlg_user_name = (EditText) view.findViewById(R.id.et_dlg_user_name);
        ImageView iv_dlg_user_search = (ImageView) view.findViewById(R.id.iv_dlg_user_search);
        TextView tv_dlg_user_ok = (TextView) view.findViewById(R.id.tv_dlg_user_ok);

        mUserDlgTab = (LinearLayout) view.findViewById(R.id.ll_tab);

        // The tabs are hidden while a guide interview is selected, because queryUserByType then
        // uses the guide-user query.
        boolean isSelectGuide = false;
        for(int i=0;i< mSvcListSale.size(); i++){
            String currentList =  mSvcListSale.get(i).getServiceType();
            if (!TextUtils.isEmpty(currentList)) {
                if ("辅导面谈".equals(currentList) && mSvcSaleAdapter.getSelectArr()[i]) {
                    isSelectGuide = true;
                }
            }
        }
        if (isSelectGuide) {
            mUserDlgTab.setVisibility(View.GONE);
        } else {
            mUserDlgTab.setVisibility(View.VISIBLE);
        }

        final LinearLayout ll_cus_has = (LinearLayout) view.findViewById(R.id.ll_cus_has);
        final TextView tv_cus_has = (TextView) view.findViewById(R.id.tv_cus_has);
        final View view_dlg_user_line1 = view.findViewById(R.id.view_dlg_user_line1);

        final LinearLayout ll_cus_new = (LinearLayout) view.findViewById(R.id.ll_cus_new);
        final TextView tv_cus_new = (TextView) view.findViewById(R.id.tv_cus_new);
        final View view_dlg_user_line2 = view.findViewById(R.id.view_dlg_user_line2);

        ll_cus_has.setOnClickListener(new View.OnClickListener() {@Override
        public void onClick(final View v) {
            List<Object> objects = new ArrayList<>();
            objects.add(v);
            EventProcessor.monitorListener(objects,
                    "com/solriren/tiananlife/view/impl/activity/logmanage/LogAddOrModifyActivity$18", "onClick",
                    "onClick(Landroid/view/View;)V");
            // Switching tab restyles both tabs, clears the search and the selection, and reloads
            // page 1; tapping the active tab does nothing.
            if (cusType != 1) {
                cusType = 1;
                tv_cus_has.setTextColor(Color.parseColor("#2A2A2A"));
                tv_cus_has.setTextSize(15);
                view_dlg_user_line1.setVisibility(View.VISIBLE);
                tv_cus_new.setTextColor(Color.parseColor("#A4A4A4"));
                tv_cus_new.setTextSize(13);
                view_dlg_user_line2.setVisibility(View.INVISIBLE);
                refreshState = 0;
                curPage = 1;
                totalPage = 0;
                cusNameSearchStr = "";
                et_dlg_user_name.setText("");
                mUserListAdapter.setSelectIndex(-1);
                mUserListAdapter.setSelectName("");
                mUserListAdapter.setSelectGender("");
                queryUser(curPage);
            }
        }
        });

        ll_cus_new.setOnClickListener(new View.OnClickListener() {@Override
        public void onClick(final View v) {
            List<Object> objects = new ArrayList<>();
            objects.add(v);
            EventProcessor.monitorListener(objects,
                    "com/solriren/tiananlife/view/impl/activity/logmanage/LogAddOrModifyActivity$19", "onClick",
                    "onClick(Landroid/view/View;)V");
            if (cusType != 2) {
                cusType = 2;
                tv_cus_has.setTextColor(Color.parseColor("#A4A4A4"));
                tv_cus_has.setTextSize(13);
                view_dlg_user_line1.setVisibility(View.INVISIBLE);
                tv_cus_new.setTextColor(Color.parseColor("#2A2A2A"));
                tv_cus_new.setTextSize(15);
                view_dlg_user_line2.setVisibility(View.VISIBLE);
                refreshState = 0;
                curPage = 1;
                totalPage = 0;
                cusNameSearchStr = "";
                et_dlg_user_name.setText("");
                mUserListAdapter.setSelectIndex(-1);
                mUserListAdapter.setSelectName("");
                mUserListAdapter.setSelectGender("");
                queryUser(curPage);
            }
        }
        });

        mUserRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshlayout_user);
        rvUser = (RecyclerView) view.findViewById(R.id.rv_user);
        ll_dlg_user_empty = (LinearLayout) view.findViewById(R.id.ll_dlg_user_empty);

        tv_dlg_user_cancel.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(final View v) {
            List<Object> objects = new ArrayList<>();
            objects.add(v);
            EventProcessor.monitorListener(objects,
                    "com/solriren/tiananlife/view/impl/activity/logmanage/LogAddOrModifyActivity$20", "onClick",
                    "onClick(Landroid/view/View;)V");
            // After cancel the adapter and the list views are null; showChooseCustomerDialog builds
            // the dialog again (initCustomerSelectDialog) before its next show. The list is cleared
            // only after dismiss.
            mUserRefreshLayout = null;
            rvUser = null;
            ll_dlg_user_empty = null;
            mUserListAdapter = null;
            mUserDialog.dismiss();
            mUserList.clear();
        }
        });
        tv_dlg_user_ok.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(final View v) {
            List<Object> objects = new ArrayList<>();
            objects.add(v);
            EventProcessor.monitorListener(objects,
                    "com/solriren/tiananlife/view/impl/activity/logmanage/LogAddOrModifyActivity$21", "onClick",
                    "onClick(Landroid/view/View;)V");
            // With no row selected the dialog stays open.
            int selectIndex = mUserListAdapter.getSelectIndex();
            if (selectIndex == -1) {
                MyToast.show("请选择");
                return;
            }
            mFlagRec = "1";

            String selectName = mUserListAdapter.getSelectName();
            String curGender = null;
            boolean isSelectGuide = false;
            for(int i=0;i< mSvcListSale.size(); i++){
                String currentList =  mSvcListSale.get(i).getServiceType();
                if (!TextUtils.isEmpty(currentList)) {
                    if ("辅导面谈".equals(currentList) && mSvcSaleAdapter.getSelectArr()[i]) {
                        isSelectGuide = true;
                    }
                }
            }
            // Guide case: the customer id stays empty and the fields locked, though the picked
            // name, gender and phone are still written into them further down.
            if (isSelectGuide) {
                et_name.setText("");
                setGender("M");
                et_phone.setText("");
                et_name.setEnabled(false);
                ll_male.setEnabled(false);
                ll_female.setEnabled(false);
                et_phone.setEnabled(false);

                mCustomerId = "";
                mFullName = "";
                mNeedShowConfirmDlg = false;

            } else {
                // An empty id leaves the fields' enabled state untouched. An id of 10 or more
                // characters keeps them editable and arms the rename prompt; a shorter id locks
                // them.
                String customerId = mUserList.get(selectIndex).getCustomerId();
                if (TextUtils.isEmpty(customerId)) {
                    mCustomerId = "";
                } else {
                    mCustomerId = customerId;
                    if (customerId.length() >= 10) {
                        mNeedShowConfirmDlg = true;
                        et_name.setEnabled(true);
                        ll_male.setEnabled(true);
                        ll_female.setEnabled(true);
                        et_phone.setEnabled(true);

                        et_name.setText("");
                        setGender("M");
                        et_phone.setText("");
                    } else {
                        mNeedShowConfirmDlg = false;
                        et_name.setText("");
                        setGender("M");
                        et_phone.setText("");
                        et_name.setEnabled(false);
                        ll_male.setEnabled(false);
                        ll_female.setEnabled(false);
                        et_phone.setEnabled(false);
                    }
                }

                if (TextUtils.isEmpty(selectName)) {
                    mFullName = "";
                } else {
                    mFullName = selectName;
                }
            }

            String selectGender = mUserListAdapter.getSelectGender();
            Object mobile = mUserList.get(selectIndex).getMobile();
            String selectPhone = "";

            if (mobile == null) {
                selectPhone = "";
            } else {
                selectPhone = String.valueOf(mobile);
            }

            et_name.setText(selectName == null ? "" : selectName);
            // Empty or "男" maps to "M", "女" to "F", and any other text goes to setGender as is.
            if (!TextUtils.isEmpty(selectGender) && !"男".equals(selectGender)) {
                if ("女".equals(selectGender)) {
                    curGender = "F";
                } else {
                    curGender = selectGender;
                }
            } else {
                curGender = "M";
            }
            setGender(curGender);
            et_phone.setText(selectPhone);
            // The list views and adapter are cleared before dismiss, so a late 87001 answer finds
            // them null and leaves the list alone.
            mUserRefreshLayout = null;
            rvUser = null;
            ll_dlg_user_empty = null;
            mUserListAdapter = null;
            mUserDialog.dismiss();
            mUserList.clear();
        }
        });
        et_dlg_user_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {@Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The keyboard's done action starts a new search from page 1, as the search icon does.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String str = et_dlg_user_name.getText().toString().trim();
                refreshState = 0;
                curPage = 1;
                totalPage = 0;
                cusNameSearchStr = str;
                mUserListAdapter.setSelectIndex(-1);
                mUserListAdapter.setSelectName("");
                mUserListAdapter.setSelectGender("");
                queryUserByType(curPage);
                return true;
            }
            return false;
        }
        });
        iv_dlg_user_search.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(final View v) {
            List<Object> objects = new ArrayList<>();
            objects.add(v);
            EventProcessor.monitorListener(objects,
                    "com/solriren/tiananlife/view/impl/activity/logmanage/LogAddOrModifyActivity$23", "onClick",
                    "onClick(Landroid/view/View;)V");
            String str = et_dlg_user_name.getText().toString().trim();
            refreshState = 0;
            curPage = 1;
            totalPage = 0;
            cusNameSearchStr = str;
            mUserListAdapter.setSelectIndex(-1);
            mUserListAdapter.setSelectName("");
            mUserListAdapter.setSelectGender("");
            queryUserByType(curPage);
        }
        });
        mUserRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 1 with the current text and clears the selection.
                refreshState = 1;
                curPage = 1;
                totalPage = 0;
                cusNameSearchStr = et_dlg_user_name.getText().toString().trim();
                mUserListAdapter.setSelectIndex(-1);
                mUserListAdapter.setSelectName("");
                mUserListAdapter.setSelectGender("");
                queryUserByType(curPage);
            }
        });
        mUserRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshState = 2;
                // Load-more asks for curPage + 1 only when totalPage is known and not yet reached;
                // curPage itself advances when the 87001 answer arrives.
                if (totalPage > 0) {
                    if (curPage < totalPage) {
                        queryUserByType(curPage + 1);
                    } else {
                        refreshState = 0;
                        refreshlayout.finishLoadMore(true);
                        MyToast.show("没有更多数据了");
                    }
                } else {
                    refreshState = 0;
                    refreshlayout.finishLoadMore(true);
                    MyToast.show("没有更多数据了");
                }
            }
        });

        // A new list per dialog; load-more appends to it directly, so the adapter must show this
        // same list.
        mUserList = new ArrayList<OldCustomerBean.DataBean>();
        LinearLayoutManager custListManager = new LinearLayoutManager(this);
        custListManager.setOrientation(RecyclerView.VERTICAL);
        rvUser.setLayoutManager(custListManager);
        mUserListAdapter = new LogAddUserListAdapter(this, mUserList, new LogAddUserListAdapter.IRvClickListener() {@Override
        public void itemClick(final int position) {
            Object fullName = mUserList.get(position).getFullName();
            String name;
            if (fullName == null) {
                name = "";
            } else {
                name = String.valueOf(fullName);
            }
            Object gender = mUserList.get(position).getGender();
            String gendertext;
            if (gender == null) {
                gendertext = "";
            } else {
                gendertext = String.valueOf(gender);
            }
            // Single choice: tapping the selected row clears the choice, tapping another row moves
            // it there.
            if (mUserListAdapter.getSelectIndex() == -1) {
                mUserListAdapter.setSelectIndex(position);
                mUserListAdapter.setSelectName(name);
                mUserListAdapter.setSelectGender(gendertext);
            } else {
                if (position == mUserListAdapter.getSelectIndex()) {
                    mUserListAdapter.setSelectIndex(-1);
                    mUserListAdapter.setSelectName("");
                    mUserListAdapter.setSelectGender("");
                } else {
                    mUserListAdapter.setSelectIndex(position);
                    mUserListAdapter.setSelectName(name);
                    mUserListAdapter.setSelectGender(gendertext);
                }
            }
            mUserListAdapter.notifyDataSetChanged();
        }
        });
        rvUser.setAdapter(mUserListAdapter);

        mUserDialog.resetContentView(view);
    }

    /**
     * Builds the dialog again with initCustomerSelectDialog on every show, because cancel and
     * confirm null its list views and adapter. State is reset to old customers, page 1 and no
     * search text before the first query.
     */
    private void showChooseCustomerDialog(boolean isGuide) {
        initCustomerSelectDialog();
        cusType = 1;
        curPage = 1;
        totalPage = 0;
        refreshState = 0;
        cusNameSearchStr = "";
        boolean isSelectGuide = false;
        for(int i=0;i< mSvcListSale.size(); i++){
            String currentList =  mSvcListSale.get(i).getServiceType();
            if (!TextUtils.isEmpty(currentList)) {
                if ("辅导面谈".equals(currentList) && mSvcSaleAdapter.getSelectArr()[i]) {
                    isSelectGuide = true;
                }
            }
        }
        if (isSelectGuide) {
            mUserDlgTab.setVisibility(View.GONE);
        } else {
            mUserDlgTab.setVisibility(View.VISIBLE);
        }
        mUserDialog.show();
        queryUserByType(curPage);
    }

    /**
     * 根据是否选择了辅导面谈查询辅导客户或普通客户信息
     */
    private void queryUserByType(int curPage) {
        boolean isSelectGuide = false;
        for(int i=0;i< mSvcListSale.size(); i++){
            String currentList =  mSvcListSale.get(i).getServiceType();
            if (!TextUtils.isEmpty(currentList)) {
                if ("辅导面谈".equals(currentList) && mSvcSaleAdapter.getSelectArr()[i]) {
                    isSelectGuide = true;
                }
            }
        }
        if (isSelectGuide) {
            queryGuideUser(curPage);
        } else {
            queryUser(curPage);
        }
    }

    /**
     * 按客户类型分页查询客户列表
     */
    private void queryUser(int page) {
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        // Both list queries send many empty filters and share request code 87001 with the guide
        // query, so one handler fills the list for all three.
        if (cusType == 1) {
            mCustomerlistPresenter.getOldCustomerList(agentCode, cusNameSearchStr, String.valueOf(page),
                    "" + onePageNum, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 87001);
        } else if (cusType == 2) {
            mCustomerlistPresenter.getPreCustomerList(null, agentCode, cusNameSearchStr, String.valueOf(page),
                    "" + onePageNum, "", "", "", "", "", "", "", "", "", "", "", "", "", "", 87001);
        }
    }

    /**
     * 分页查询引导用户
     */
    private void queryGuideUser(int page) {
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        mLogManagePresenter.queryGuideUser(cusNameSearchStr, String.valueOf(page), "" + onePageNum, 87001);
    }

    private void showVisitTypeDialog(final String type, boolean multiSelect, List<ServiceTypeBean.DataBean> typeListTemp
    ) {

        // The dialog starts from an empty list; setBody supplies the items.
        ArrayList<String>  examList = new ArrayList<>();
        final MultiSelectDialog userListDialog = new MultiSelectDialog(this, examList);
        userListDialog.setTitleName(
                "0".equals(type)?
                String.format("请选择营销展业类型(%s)",multiSelect?"多选":"单选"):
                "1".equals(type)?
                String.format("请选择客户服务类型(%s)",multiSelect?"多选":"单选"):
                "2".equals(type)?
                String.format("请选择续期服务类型(%s)",multiSelect?"多选":"单选"):"");
        // Renewal is single-choice, since the 87006 handler passes multiSelect false for it; sales
        // and customer service allow several.
        userListDialog.setSingleSelect(!multiSelect);
        userListDialog.setBody(typeListTemp);
        userListDialog.setCustomDialogListener(new MyDialogClickListener() {

            @Override
            public void clickLeft(Dialog dialog, Object value) {
            }

            @Override
            public void clickRight(Dialog dialog, Object value) {

                StringBuilder idStr = new StringBuilder();
                String typeStr2 = "";

                List<ServiceTypeBean.DataBean>  tempList = (List<ServiceTypeBean.DataBean> ) value;
                // The returned list is applied by position: item i updates entry i of the category
                // list, so the dialog must return items in the order it received them.
                for (int i = 0; i < tempList.size(); i++) {

                    if(tempList.get(i).getSelected()){
                        
                        //选中项标记
                        if("0".equals(type)) {
                            mVTypeSale.get(i).setSelected(true);
                        }else if("1".equals(type)){
                            mVTypeCus.get(i).setSelected(true);
                        }else if("2".equals(type)){
                            mVTypeRenewal.get(i).setSelected(true);
                        }

                        // Selected ids and names collect into "4,7" and "A|B" style strings once
                        // the trailing separator is cut.
                        idStr.append(tempList.get(i).getId());
                        idStr.append(",");
                        typeStr2+=tempList.get(i).getServiceType()+"|";
                    }else{
                        //清除标记
                        if("0".equals(type)) {
                            mVTypeSale.get(i).setSelected(false);
                        }else if("1".equals(type)){
                            mVTypeCus.get(i).setSelected(false);
                        }else if("2".equals(type)){
                            mVTypeRenewal.get(i).setSelected(false);
                        }
                    }
                }

                //去掉末尾分隔符
                if (idStr.length() > 0) {
                    idStr = new StringBuilder( idStr.substring(0, idStr.length() - 1));
                    typeStr2 = typeStr2.substring(0, typeStr2.length() - 1);
                    if("0".equals(type)){
                        //设置二级分类
                        if(isGuideSelect()) {
                            //重置客户信息
                            et_name.setText("");
                            // If the sales contents being replaced included a guide interview, the
                            // customer fields and the other two categories are reset and reopened
                            // first.
                            setGender("M");
                            et_phone.setText("");
                            et_name.setEnabled(true);
                            ll_male.setEnabled(true);
                            ll_female.setEnabled(true);
                            et_phone.setEnabled(true);

                            mFlagRec = "2";
                            mCustomerId = "";
                            mFullName = "";
                            mNeedShowConfirmDlg = false;

                            //重置客户服务选项
                            ll_svc_cus.setVisibility(View.VISIBLE);
                            tv_vtype_cus.setText("");
                            for (int i = 0; i < mVTypeCus.size(); i++) {
                                mVTypeCus.get(i).setSelected(false);
                            }
                            ll_svc_content_cus.setVisibility(View.GONE);
                            mSvcCusAdapter.updateDataAndView(new ArrayList<>());
                            //重置续期服务选项
                            ll_svc_renewal.setVisibility(View.VISIBLE);
                            tv_vtype_renewal.setText("");
                            for (int i = 0; i < mVTypeRenewal.size(); i++) {
                                mVTypeRenewal.get(i).setSelected(false);
                            }
                            ll_svc_content_renewal.setVisibility(View.GONE);
                            mSvcRenewalAdapter.updateDataAndView(new ArrayList<>());


                        }
                            // Old contents are dropped and the label set; the new contents arrive
                            // from 87007 for the chosen ids.
                            mSvcListSale.clear();
                            mSvcSaleAdapter.setSelectArr(new boolean[]{});
                            mSvcSaleAdapter.notifyDataChanged();
                            tv_vtype_sale.setText(typeStr2);
                        ll_svc_content_sale.setVisibility(View.VISIBLE);


                    }else if("1".equals(type)){
                        //显示客户服务小类
                        mSvcListCus.clear();
                        mSvcCusAdapter.setSelectArr(new boolean[]{});
                        mSvcCusAdapter.notifyDataChanged();
                        tv_vtype_cus.setText(typeStr2);
                        ll_svc_content_cus.setVisibility(View.VISIBLE);
                    }else if("2".equals(type)){
                        //展示续期
                        //显示续期小类
                        mSvcListRenewal.clear();
                        mSvcRenewalAdapter.setSelectArr(new boolean[]{});
                        mSvcRenewalAdapter.notifyDataChanged();
                        tv_vtype_renewal.setText(typeStr2);
                        ll_svc_content_renewal.setVisibility(View.VISIBLE);

                    }

                    // clickType still names this category when the 87007 answer comes back.
                    if(!mLoadingDialog.isShowing()){
                        mLoadingDialog.show();
                    }
                    //查询所选类型下的服务内容
                    mLogManagePresenter.getVisitType(clickType, idStr.toString(), 87007);

                }else{
                    // Choosing nothing clears the category: label, contents and first-level flags.
                    if("0".equals(type)){
                        //隐藏下级选项
                        tv_vtype_sale.setText("");
                        ll_svc_content_sale.setVisibility(View.GONE);
                        for (int i = 0; i < mVTypeSale.size(); i++) {

                            mVTypeSale.get(i).setSelected(false);
                        }
                        mSvcListSale.clear();
                        mSvcSaleAdapter.setSelectArr(new boolean[]{});
                        mSvcSaleAdapter.notifyDataChanged();

                    }else if("1".equals(type)){
                        //隐藏客户
                        tv_vtype_cus.setText("");
                        ll_svc_content_cus.setVisibility(View.GONE);
                        //重置选择项
                        for(int i=0;i<mVTypeCus.size();i++){
                            mVTypeCus.get(i).setSelected(false);
                        }
                        mSvcListCus.clear();
                        mSvcCusAdapter.setSelectArr(new boolean[]{});
                        mSvcCusAdapter.notifyDataChanged();

                    }else if("2".equals(type)){
                        //隐藏续期
                        tv_vtype_renewal.setText("");
                        ll_svc_content_renewal.setVisibility(View.GONE);
                        //重置选择项
                        for(int i=0;i<mVTypeRenewal.size();i++){
                            mVTypeRenewal.get(i).setSelected(false);
                        }
                        mSvcListRenewal.clear();
                        mSvcRenewalAdapter.setSelectArr(new boolean[]{});
                        mSvcRenewalAdapter.notifyDataChanged();

                    }
                }
                MyLogger.i("LogAddOrModifyActivity", "弹窗选择的二级分类：" + typeStr2 + ", idStr:" + idStr.toString());
                MyLogger.i("LogAddOrModifyActivity", "弹窗临时二级分类："+getTypeStr(tempList));
                if("0".equals(type)) {
                    MyLogger.i("LogAddOrModifyActivity", "原二级分类："+getTypeStr(mVTypeSale));
                }else if("1".equals(type)){
                    MyLogger.i("LogAddOrModifyActivity", "原二级分类："+getTypeStr(mVTypeCus));
                }else if("2".equals(type)){
                    MyLogger.i("LogAddOrModifyActivity", "原二级分类："+getTypeStr(mVTypeRenewal));
                }
            }
        });
        userListDialog.show();

    }

    /**
     * 打印list内容，用于调试
     */
    private String getTypeStr(List<ServiceTypeBean.DataBean> typeList){
        // Debug text of a type list, e.g. [{id:1, serviceType:A, serviceContentName:A,
        // selected:true, ssCode:0, parentCode:2}]; null strings print as "null".
        String jsonStr = "[";

        for(int i=0;i<typeList.size();i++){
            if(i==0){
                jsonStr += "{";
            }else{
                jsonStr += ", {";
            }
            int id = typeList.get(i).getId();
            jsonStr += "id:";
            jsonStr += id;
            jsonStr += ", ";

            String serviceType = typeList.get(i).getServiceType();
            jsonStr += "serviceType:";
            jsonStr += serviceType ==null?"null":serviceType;
            jsonStr += ", ";

            String serviceContentName = typeList.get(i).getServiceContentName();
            jsonStr += "serviceContentName:";
            jsonStr += serviceContentName ==null?"null":serviceContentName;
            jsonStr += ", ";

            boolean selected = typeList.get(i).getSelected();
            jsonStr += "selected:";
            jsonStr += selected;
            jsonStr += ", ";

            String ssCode = typeList.get(i).getSsCode();
            jsonStr += "ssCode:";
            jsonStr += ssCode ==null?"null":ssCode;
            jsonStr += ", ";

            int parentCode = typeList.get(i).getParentCode();
            jsonStr += "parentCode:";
            jsonStr += parentCode;

            jsonStr += "}";
        }

        jsonStr += "]";
        return jsonStr;
    }

    /**
    * 显示拜访时间选择弹窗
    */
    private void showVisitTimeDialog(){

        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The chosen time is written in the same pattern the form parses back on save.
                String vt_time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                tv_visit_time.setText(vt_time);
            }
        });
        // Wheels run from year to minute with seconds off, and each wheel is cyclic.
        pickerBuilder.setType(new boolean[]{true, true, true, true, true, false})
                .setCancelColor(getResources().getColor(R.color.c1))
                .setSubmitColor(getResources().getColor(R.color.c1))
                .setTextColorCenter(Color.parseColor("#FC7B39"))
                .setLineSpacingMultiplier(1.8f)
                .isCyclic(true);
        // A new log is limited to the window from midnight 30 days ago to the end of 2099 (month
        // index 11 is December). Edit and detail modes set no range, though the time icon is
        // blocked there.
        if(mPageType == 0){
            // 时间限制：最小为30天前的零点，最大到2099年底
            Calendar minDate = Calendar.getInstance();
            minDate.setTime(new Date());
            minDate.add(Calendar.DATE, -30);
            minDate.set(Calendar.HOUR_OF_DAY, 00);
            minDate.set(Calendar.MINUTE, 00);
            minDate.set(Calendar.SECOND, 00);

            Calendar maxDate =  Calendar.getInstance();
            maxDate.set(2099, 11, 31, 23, 59, 59);// 结束时间

            pickerBuilder.setRangDate(minDate, maxDate);

        }

        TimePickerView pvTime = pickerBuilder.build();
        String time = tv_visit_time.getText().toString().trim();
        // Opens on the current value; a text that does not parse leaves the picker on its own
        // default.
        if(!TextUtils.isEmpty(time)){
            try {
                Calendar date = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                date.setTime(sdf.parse(time));
                pvTime.setDate(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Raises the picker by the navigation bar height through its container's bottom margin;
        // the cast expects a FrameLayout parent.
        ViewGroup mContentContainer = (ViewGroup) pvTime.getDialogContainerLayout().getParent();
        ViewGroup.LayoutParams mLayoutParams = mContentContainer.getLayoutParams();
        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) mLayoutParams;
        fl.bottomMargin = UIUtils.getNavigationBarHeight(this);
        mContentContainer.setLayoutParams(fl);
        pvTime.show();

    }

    private void showAddressDialog() {
        // 条件选择器
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(LogAddOrModifyActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                MyLogger.i("===","===/address Options OK：options1:"+options1+", options2:"+options2+", options3:"+options3);
                // With no provinces loaded the selection is ignored. Missing cities or counties
                // store empty slots: "P,C," or "P,,".
                if(mProvinceList.size()>0){
                    String provinceName = mProvinceList.get(options1).getProvinceName();
                    String cityName = "";
                    String countyName = "";
                    if(mCityList.get(options1).size() > 0){
                        cityName = mCityList.get(options1).get(options2).getCityName();
                        if(mCountyList.get(options1).get(options2).size() > 0){
                            //市区不为空，县市区不为空，保存三级数据
                            countyName = mCountyList.get(options1).get(options2).get(options3).getCountyName();
                            mAddress = provinceName + "," + cityName + "," +countyName;
                            String sbAddress = provinceName + cityName + countyName;
                            tv_address.setText(sbAddress);
                        }else{
                            //市区不为空，县市区为空，保存二级数据
                            mAddress = provinceName + "," + cityName + ",";
                            String sbAddress = "" + provinceName + cityName;
                            tv_address.setText(sbAddress);
                        }
                    }else{
                        //市区为空，县市区为空
                        mAddress = provinceName + ",,";
                        String sbAddress = "" + provinceName;
                        tv_address.setText(sbAddress);
                    }
                }
                MyLogger.i("===","===/address Options OK：mAddress:"+mAddress);
            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })

                .setTitleText("选择地址")
                .setLineSpacingMultiplier(1.8f)//节点间距
                .setTitleSize(16)//标题字体大小
                .setTitleColor(getResources().getColor(R.color.textBlackColor))//title字体颜色
                .setDividerColor(Color.parseColor("#E9E9E9"))//分割线颜色
                .setContentTextSize(17)//滚轮文字大小
                .setTextColorCenter(Color.parseColor("#2A2A2A"))//选中项的文字颜色
                .setTextColorOut(Color.parseColor("#A4A4A4"))
                .setSubCalSize(14)
                .setCancelColor(getResources().getColor(R.color.orangeMain))//取消按钮的字体颜色
                .setSubmitColor(getResources().getColor(R.color.orangeMain))//确定按钮的字体颜色
                .build();
        optionsPickerView.setPicker(mProvinceList, mCityList, mCountyList);

        // Same navigation-bar margin as the time picker.
        ViewGroup dialogContainerLayout = optionsPickerView.getDialogContainerLayout();
        ViewGroup parent = (ViewGroup) dialogContainerLayout.getParent();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parent.getLayoutParams();
        layoutParams.bottomMargin =  UIUtils.getNavigationBarHeight(LogAddOrModifyActivity.this);
        parent.setLayoutParams(layoutParams);

        //dialog页签位置设置
        int bindProvincePosition = 0;
        int bindCityPosition = 0;
        int bindCountryPosition = 0;

        // Preselects the wheels by matching the stored names level by level; unmatched levels stay
        // at index 0.
        if(!TextUtils.isEmpty(mAddress)){
            String[] strAddress = mAddress.split(",");
            for(int i=0;i<mProvinceList.size();i++){
                if(strAddress[0].equals(mProvinceList.get(i).getProvinceName())){
                    bindProvincePosition = i;
                    for(int m=0;(m<mCityList.get(i).size()&& !TextUtils.isEmpty(strAddress[1]));m++){
                        if(strAddress[1].equals(mCityList.get(i).get(m).getCityName())){
                            bindCityPosition = m;
                            for(int j=0;(j<mCountyList.get(i).get(m).size()&& !TextUtils.isEmpty(strAddress[2]));j++){
                                if(strAddress[2].equals(mCountyList.get(i).get(m).get(j).getCountyName())){
                                    bindCountryPosition = j;
                                }
                            }
                        }
                    }
                }
            }
        }
        optionsPickerView.setSelectOptions(bindProvincePosition,bindCityPosition,bindCountryPosition);

        optionsPickerView.show();
    }

    private void showCheckPolicyDialog(){
        // Informational dialog shown when a policy check finds no customer; outside touches do not
        // close it and both buttons have no action.
        MyAlertDialog dialog = new MyAlertDialog(this);
        dialog.setLeftGone(true);
        dialog.setCanceledOnTouchOut(false);
        dialog.setRightText("我知道了");
        dialog.setContentText("保单不存在或非您名下保单");
        dialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog,Object object) {
            }

            @Override
            public void clickRight(Dialog dialog,Object object) {
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int requestType, String result) throws Exception {
        // Every answer is dispatched by request code. Most branches dismiss the loader first, and
        // the start-up codes 87003, 87008, 87012 and 87013 close the screen when they fail.
        super.onRequestDataSuccess(requestType, result);
        switch (requestType){
            case 87001: //查询顾客列表
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                // The refresh or load-more animation is ended according to refreshState, and
                // curPage advances for a load-more answer.
                if (mUserRefreshLayout != null) {
                    if (refreshState == 1) {  //下拉刷新
                        mUserRefreshLayout.finishRefresh(true);
                    } else if (refreshState == 2) { //加载更多
                        mUserRefreshLayout.finishLoadMore(true);
                        curPage++;  //页数++
                    }
                }
                // List updates happen only while the dialog's views exist.
                if (rvUser != null && mUserListAdapter != null) {
                    OldCustomerBean userBean = (OldCustomerBean) new OldCustomerBean().toBean(result);
                    if (userBean != null && userBean.isSuccess() && userBean.getData() != null) {
                        // The marker carries the page count; an empty marker means 0, which makes
                        // load-more stop.
                        if (TextUtils.isEmpty(userBean.getMarker())) {
                            totalPage = 0;
                        } else {
                            totalPage = Integer.valueOf(userBean.getMarker());
                        }
                        List<OldCustomerBean.DataBean> userDatas = userBean.getData();
                        if (userDatas != null) {
                            // A fresh query or refresh replaces the rows; load-more appends them.
                            if (refreshState == 0 || refreshState == 1) {
                                mUserListAdapter.updateDataList(userDatas);
                            } else if (refreshState == 2) {
                                mUserList.addAll(userDatas);
                                mUserListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mUserListAdapter.updateDataList(new ArrayList<OldCustomerBean.DataBean>());

                        }

                    } else {    //数据获取失败
                        // A failed fresh query empties the list; a failed load-more keeps it and
                        // reports no more data.
                        if (refreshState == 0 || refreshState == 1) {
                            mUserList.clear();
                            mUserListAdapter.notifyDataSetChanged();
                            totalPage = 0;
                        } else if (refreshState == 2) {
                            MyToast.show("没有更多数据了");
                        }
                    }

                    if (mUserList.size() > 0) { //有数据时
                        rvUser.setVisibility(View.VISIBLE);
                        ll_dlg_user_empty.setVisibility(View.GONE);
                    } else {    //没有数据时
                        rvUser.setVisibility(View.GONE);
                        ll_dlg_user_empty.setVisibility(View.VISIBLE);
                    }
                }
            // Reset outside the view check so the next query starts as fresh even if the dialog
            // has closed.
            refreshState = 0;
                break;
            case 87002: //获取地址数据并写入文件
                mLoadingDialog.dismiss();
                try {
                    JSONObject resultJSON = JSONObjectProcessor.JSONObjectInjector(result,
                            "com/solriren/tiananlife/view/impl/activity/logmanage/LogAddOrModifyActivity",
                            "onRequestDataSuccess");
                    if (resultJSON != null && resultJSON.getBoolean("success")) {
                        JSONObject data = resultJSON.getJSONObject("data");
                        if (data != null) {
                            String addressZip = data.toString();
                            // The downloaded data object is written over the cache file and parsed
                            // again into the same lists, then the picker opens.
                            String filePath = AddressUtil.getRealPath(this);
                            boolean writeResult = FileUtils.writeFile(addressZip, filePath, false);
                            if (writeResult) {
                                mGetSuccess = AddressUtil.getAddressOptionData(this, mProvinceList, mCityList, mCountyList);
                                if (mGetSuccess) {
                                    showAddressDialog();
                                } else {
                                    MyToast.show("地址信息获取失败");
                                }
                            } else {
                                MyToast.show("地址信息获取失败");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 87003: //获取拜访状态
                VisitStateBean mVStateBean = (VisitStateBean) new VisitStateBean().toBean(result);
                if (mVStateBean != null) {
                    if (mVStateBean.success) {
                        List<String> mVStateList = mVStateBean.data;
                        if (mVStateList != null && mVStateList.size() > 0) {
                            //构建数结构
                            boolean[] temp = new boolean[mVStateList.size()];
                            // A selection array of all false, the same length as the labels, is
                            // set before the labels.
                            for (int i = 0; i < mVStateList.size(); i++) {
                                temp[i] = false;
                            }
                            //填充数据
                            if (mVstateAdapter != null) {
                                // New logs finish start-up here unless mFrom is 5, which goes on
                                // to the renewal type request; edit and detail load the record
                                // next.
                                if (mPageType == 0) {   //新添加
                                    mVstateAdapter.setSelectArr(temp);
                                    mVstateAdapter.updateDataList(mVStateList);
                                    if (mFrom == 5) {   //到期续期跟踪
                                        mLogManagePresenter.getVisitType("2", "0", 87012);
                                    } else {
                                        mLoadingDialog.dismiss();
                                    }
                                } else if (mPageType == 1 || mPageType == 2) {  //修改
                                    mVstateAdapter.setSelectArr(temp);
                                    mVstateAdapter.updateDataList(mVStateList);
                                    mLogManagePresenter.queryDailyRecord(mRecordId, 87008);
                                }
                            } else {
                                // Without the adapter, or when no labels arrive, the screen closes
                                // because situations cannot be chosen.
                                mLoadingDialog.dismiss();
                                finish();
                            }

                        } else {
                            mLoadingDialog.dismiss();
                            //填充数据
                            boolean[] temp = new boolean[0];
                            mVStateList = new ArrayList<>();
                            if (mVstateAdapter != null) {
                                mVstateAdapter.setSelectArr(temp);
                                mVstateAdapter.updateDataList(mVStateList);
                            }
                            MyToast.show("拜访状态为空");
                            finish();
                        }
                    } else {
                        mLoadingDialog.dismiss();
                        String message = mVStateBean.message;
                        if (TextUtils.isEmpty(message)) {
                            message = "获取拜访状态失败";
                        }
                        MyToast.show(message);
                        finish();

                    }
                } else {
                    mLoadingDialog.dismiss();
                    MyToast.show("获取拜访状态失败");
                    finish();
                }
                break;
            case 87004: //新增日志记录
                mLoadingDialog.dismiss();
                VisitTypeBean visitTypeBean = (VisitTypeBean) new VisitTypeBean().toBean(result);
                if (visitTypeBean != null) {
                    if (visitTypeBean.success) {
                        MyToast.show("新增日志成功");

                        // mFrom 1 returns result 31 with the visit date: the "yyyy-MM-dd HH:mm"
                        // text is parsed and cut to "yyyy-MM-dd". mFrom 5 returns 12, and anything
                        // else just closes.
                        if (mFrom == 1) {
                            String strTime = tv_visit_time.getText().toString().trim();
                            SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date dateTime = sdfTime.parse(strTime);
                            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                            String strDate = sdfDate.format(dateTime);
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("visitTime", strDate);
                            setResult(31, resultIntent);
                            finish();
                        }else if(mFrom == 5){
                            setResult(12);
                            finish();
                        } else {
                            finish();
                        }
                    } else {
                        // A failed add keeps the page open and shows the server message or
                        // "日志添加失败".
                        String message = visitTypeBean.message;
                        if (TextUtils.isEmpty(message)) {
                            message = "日志添加失败";
                            MyToast.show(message);
                        } else {
                            MyToast.show(message);
                        }
                    }
                }
                break;
            case 87005:   //修改日志记录
                mLoadingDialog.dismiss();
                VisitTypeBean mVisitTypeBean = (VisitTypeBean) new VisitTypeBean().toBean(result);
                if (mVisitTypeBean != null) {
                    if (mVisitTypeBean.success) {
                        MyToast.show("修改日志成功");
                        // Result codes by mFrom: 1 gives 31 with the visit date, 2 gives 32, 3
                        // gives 33, 4 gives 11, 5 gives 12; other values close without a result.
                        if (mFrom == 1) {
                            String strTime = tv_visit_time.getText().toString().trim();
                            SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date dateTime = sdfTime.parse(strTime);
                            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                            String strDate = sdfDate.format(dateTime);
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("visitTime", strDate);
                            setResult(31, resultIntent);
                            finish();
                        } else if (mFrom == 2) {
                            setResult(32);
                            finish();
                        } else if (mFrom == 3) {
                            setResult(33);
                            finish();
                        } else if (mFrom == 4) {
                            setResult(11);
                            finish();
                        }else if(mFrom == 5){
                            setResult(12);
                            finish();
                        } else {
                            finish();
                        }
                    } else {
                        String message = mVisitTypeBean.message;
                        if (TextUtils.isEmpty(message)) {
                            MyToast.show("修改日志失败");
                        } else {
                            MyToast.show(message);
                        }
                    }
                }
                break;
            case 87006: //获取服务类型
                mLoadingDialog.dismiss();
                ServiceTypeBean serviceTypeBean = (ServiceTypeBean) new ServiceTypeBean().toBean(result);
                if (serviceTypeBean != null && serviceTypeBean.isSuccess()) {
                    List<ServiceTypeBean.DataBean> dataBeanList = serviceTypeBean.getData();
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        // Each type's name is copied to serviceContentName (the text "null" when
                        // absent) and its selection cleared, so earlier choices in this category
                        // are not kept when the dialog reopens.
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            String serviceType = dataBeanList.get(i).getServiceType();
                            if (serviceType == null) {
                                dataBeanList.get(i).setServiceContentName("null");
                            } else {
                                dataBeanList.get(i).setServiceContentName(serviceType);
                            }
                            dataBeanList.get(i).setSelected(false);
                        }
                        List<ServiceTypeBean.DataBean> listTemp = new ArrayList<>();
                        // The fetched list replaces the category list and a copy of the references
                        // goes to the dialog; only renewal is single-choice.
                        boolean multiSelect = true;
                        if ("0".equals(clickType)) {
                            mVTypeSale.clear();
                            mVTypeSale.addAll(dataBeanList);
                            listTemp.addAll(mVTypeSale);
                            multiSelect = true;
                        } else if ("1".equals(clickType)) {
                            mVTypeCus.clear();
                            mVTypeCus.addAll(dataBeanList);
                            listTemp.addAll(mVTypeCus);
                            multiSelect = true;
                        } else {
                            if ("2".equals(clickType)) {
                                mVTypeRenewal.clear();
                                mVTypeRenewal.addAll(dataBeanList);
                                listTemp.addAll(mVTypeRenewal);
                            }
                            multiSelect = false;
                        }
                        showVisitTypeDialog(clickType, multiSelect, listTemp);
                    } else {
                        MyToast.show("拜访类型获取失败");
                    }
                } else {
                    String message = "拜访类型获取失败";
                    if (serviceTypeBean != null) {
                        message = serviceTypeBean.getMessage();
                        if (TextUtils.isEmpty(message)) {
                            message = "拜访类型获取失败";
                        }
                    }
                    MyToast.show(message);
                }
                break;
            case 87013: //续期服务内容，默认勾选应交保费
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // Renewal contents for the preselected renewal type of mFrom 5; any failure closes
                // the screen.
                ServiceTypeBean mSvcBean = (ServiceTypeBean) new ServiceTypeBean().toBean(result);
                if (mSvcBean == null) {
                    MyToast.show("续期服务查询失败");
                    finish();
                    return;
                }
                if (mSvcBean.isSuccess()) {
                    List<ServiceTypeBean.DataBean> dataBeanList = mSvcBean.getData();
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        // New logs drop "陪访"; i-- rechecks the index that shifted down.
                        if (mPageType==0){
                            //去掉陪访
                            for (int i = 0; i < dataBeanList.size(); i++) {
                                String cusServiceName = dataBeanList.get(i).getServiceType();
                                if ("陪访".equals(cusServiceName)) {
                                    dataBeanList.remove(i);
                                    i--;
                                }
                            }
                        }
                        // Only "应交保费" starts selected.
                        mSvcRenewalAdapter.updateData(dataBeanList);
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            String serviceType = dataBeanList.get(i).getServiceType();
                            if (serviceType == null) {
                                dataBeanList.get(i).setServiceContentName("null");
                            } else {
                                dataBeanList.get(i).setServiceContentName(serviceType);
                            }
                            if ("应交保费".equals(serviceType)) {
                                mSvcRenewalAdapter.getSelectArr()[i] = true;
                            }else {
                                mSvcRenewalAdapter.getSelectArr()[i] = false;
                            }
                        }
                        mSvcRenewalAdapter.notifyDataChanged();
                    } else {
                        MyToast.show("续期服务查询失败");
                        finish();
                        return;
                    }
                } else {
                    String message = "续期服务查询失败";
                    if (mSvcBean != null) {
                        message = mSvcBean.getMessage();
                        if (TextUtils.isEmpty(message)) {
                            message = "续期服务查询失败";
                        }
                    }
                    MyToast.show(message);
                    finish();
                    return;
                }
                break;
            case 87007://获取服务内容
                mLoadingDialog.dismiss();
                ServiceTypeBean mServiceBean = (ServiceTypeBean) new ServiceTypeBean().toBean(result);
                if (mServiceBean != null && mServiceBean.isSuccess()) {
                    List<ServiceTypeBean.DataBean> dataBeanList = mServiceBean.getData();
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            String serviceType = dataBeanList.get(i).getServiceType();
                            if (serviceType == null) {
                                dataBeanList.get(i).setServiceContentName("null");
                            } else {
                                dataBeanList.get(i).setServiceContentName(serviceType);
                            }
                            dataBeanList.get(i).setSelected(false);
                        }
                        // A new log drops "陪访". Edit and detail drop it when the record has no
                        // visit type or no selected "陪访" content, so only an accompany record
                        // keeps it.
                        if (mPageType == 0) {   //新添加时去掉陪访
                            for (int i = 0; i < dataBeanList.size(); i++) {
                                String cusServiceName = dataBeanList.get(i).getServiceType();
                                if ("陪访".equals(cusServiceName)) {
                                    dataBeanList.remove(i);
                                    i--;
                                }
                            }
                        } else if (mPageType == 1 || mPageType == 2) {  //修改
                            if (mRecordBean != null) {
                                String resourceType = mRecordBean.visitType;
                                if (TextUtils.isEmpty(resourceType)) {   //拜访类型为空，去掉陪访
                                    for (int i = 0; i < dataBeanList.size(); i++) {
                                        String cusServiceName = dataBeanList.get(i).getServiceType();
                                        if ("陪访".equals(cusServiceName)) {
                                            dataBeanList.remove(i);
                                            i--;
                                        }
                                    }
                                } else {    //判断是否包含陪访
                                    List<ServiceTypeBean.DataBean> contentList = mRecordBean.serviceContents;
                                    boolean isContainVisit = false;//是否包含陪访
                                    if (contentList != null) {
                                        for (int i = 0; i < contentList.size(); i++) {
                                            if (contentList.get(i).getSelected()) {
                                                String visitContent = contentList.get(i).getServiceType();
                                                if (!TextUtils.isEmpty(visitContent) && "陪访".equals(visitContent)) {
                                                    isContainVisit = true;
                                                }
                                            }
                                        }
                                    }
                                    if (!isContainVisit) {   //不包含陪访，去掉陪访
                                        for (int i = 0; i < dataBeanList.size(); i++) {
                                            String cusServiceName = dataBeanList.get(i).getServiceType();
                                            if ("陪访".equals(cusServiceName)) {
                                                dataBeanList.remove(i);
                                                i--;
                                            }
                                        }
                                    }
                                }
                            }

                        }

                        // clickType routes the contents to the category that opened the dialog.
                        if ("0".equals(clickType)) {    //销售跟踪
                            mSvcSaleAdapter.updateDataAndView(dataBeanList);
                        } else if ("1".equals(clickType)) { //客户回访
                            mSvcCusAdapter.updateDataAndView(dataBeanList);
                        } else if ("2".equals(clickType)) { //续期跟踪
                            mSvcRenewalAdapter.updateDataAndView(dataBeanList);
                        }
                    } else {
                        MyToast.show("服务内容获取失败");
                    }
                } else {
                    String message = "服务内容获取失败";
                    if (mServiceBean != null) {
                        message = mServiceBean.getMessage();
                        if (TextUtils.isEmpty(message)) {
                            message = "服务内容获取失败";
                        }
                    }
                    MyToast.show(message);
                }
                break;
            case 87008:  //获取日志记录详情
                mLoadingDialog.dismiss();
                // An empty, unparsed or unsuccessful answer closes the screen; a record starts
                // initLogData.
                boolean empty = TextUtils.isEmpty(result);
                if (!empty) {   //返回非空
                    DailyRecordBean dailyRecordBean = (DailyRecordBean) new DailyRecordBean().toBean(result);
                    if (dailyRecordBean != null) {
                        if (dailyRecordBean.success) {
                            LogDataBean.LogData.RecordBean recordBean = dailyRecordBean.data;
                            if (recordBean != null) {
                                mRecordBean = recordBean;
                                initLogData();  //初始化显示页面
                            } else {
                                MyToast.show("日志记录为空");
                                finish();
                            }
                        } else {
                            String message = dailyRecordBean.message;
                            if (TextUtils.isEmpty(message)) {
                                message = "日志记录获取失败";
                            }
                            MyToast.show(message);
                            finish();
                        }
                    } else {
                        MyToast.show("日志记录获取失败");
                        finish();
                    }
                } else {    //返回为空
                    MyToast.show("日志记录获取失败");
                    finish();
                }
                break;
            case 87011://根据保单编号查询
                mLoadingDialog.dismiss();
                CheckPolicyBean mCheckPolicyBean = (CheckPolicyBean) new CheckPolicyBean().toBean(result);
                if (mCheckPolicyBean == null) {
                    et_policy_num.setText("");
                    tv_policy_detail.setVisibility(View.GONE);
                    mPolicyCustomerId = "";
                    mCustomerName = "";
                    MyToast.show("保单查询失败");
                    return;
                }
                if (mCheckPolicyBean.success) {
                    CheckPolicyBean.DataBean dataBean = mCheckPolicyBean.data;
                    // A policy counts only with a customer id; otherwise the number is cleared and
                    // the not-found dialog is built.
                    if (dataBean != null && !TextUtils.isEmpty(dataBean.customerId)) {
                        //保留顾客id
                        String customerId = dataBean.customerId;
                        String customerName = dataBean.customerName;
                        mPolicyCustomerId = customerId;
                        mCustomerName = customerName;
                        tv_policy_detail.setVisibility(View.VISIBLE);
                    } else {
                        et_policy_num.setText("");
                        tv_policy_detail.setVisibility(View.GONE);
                        mPolicyCustomerId = "";
                        mCustomerName = "";
                        showCheckPolicyDialog();
                    }
                } else {
                    et_policy_num.setText("");
                    tv_policy_detail.setVisibility(View.GONE);
                    mPolicyCustomerId = "";
                    mCustomerName = "";
                    String message = mCheckPolicyBean.message;
                    if (TextUtils.isEmpty(message)) {
                        message = "保单查询失败";
                    }
                    MyToast.show(message);
                }
                break;
            case 87010://通过id查询顾客
                mLoadingDialog.dismiss();
                DataStringBean dataStringBean = (DataStringBean) new DataStringBean().toBean(result);
                if (dataStringBean != null && dataStringBean.isSuccess()) {
                    String customerId = dataStringBean.getData();
                    // No id found still opens the policy dialog, titled with the typed name and an
                    // empty list.
                    if (TextUtils.isEmpty(customerId)) {
                        showSummaryDialog(LogAddOrModifyActivity.this, et_name.getText().toString().trim(), new ArrayList<PolicyListNameAndIdBean.DataBean>());
                    } else {
                        long[] timeResult = FormatUtils.getFirstAndLastTime(-2, 5);
                        mLoadingDialog.show();
                        mPolicyListPresenter.listByCustomerId1(timeResult[0], timeResult[1], customerId, 87009);
                    }
                } else {
                    showSummaryDialog(LogAddOrModifyActivity.this, et_name.getText().toString().trim(), new ArrayList<PolicyListNameAndIdBean.DataBean>());
                }
                break;
            case 87009://通过顾客id查询保单列表
                mLoadingDialog.dismiss();
                // A valid list opens the policy choice dialog; a failure only shows a message.
                PolicyListNameAndIdBean pbean = (PolicyListNameAndIdBean) new PolicyListNameAndIdBean().toBean(result);
                if (pbean == null) {
                    MyToast.show("查询失败");
                    return;
                }
                if (pbean.success && pbean.data != null) {
                    showSummaryDialog(LogAddOrModifyActivity.this, et_name.getText().toString().trim(), pbean.data);
                } else {
                    String message = pbean.message;
                    if (TextUtils.isEmpty(message)) {
                        message = "查询失败";
                    }
                    MyToast.show(message);
                }
                break;
            case 87012: //获取续期服务类型，默认选中预收月缴费提醒
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                ServiceTypeBean mrenewalBean2 = (ServiceTypeBean) new ServiceTypeBean().toBean(result);
                if (mrenewalBean2 == null) {
                    MyToast.show("续期服务查询失败");
                    finish();
                    return;
                }
                if (mrenewalBean2.isSuccess()) {
                    List<ServiceTypeBean.DataBean> dataBeanList = mrenewalBean2.getData();
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        ServiceTypeBean.DataBean mCellBean = null;
                        // Looks for the "预收月缴费提醒" type; if it is absent the screen closes.
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            String serviceType = dataBeanList.get(i).getServiceType();
                            if (serviceType == null) {
                                dataBeanList.get(i).setServiceContentName("null");
                            } else {
                                dataBeanList.get(i).setServiceContentName(serviceType);
                            }
                            dataBeanList.get(i).setSelected(false);
                            if ("预收月缴费提醒".equals(serviceType)) {
                                mCellBean = dataBeanList.get(i);
                            }
                        }
                        if (mCellBean == null) {
                            MyToast.show("续期服务查询失败");
                            finish();
                            return;
                        }
                        // All renewal types are kept as the category list and the label shows the
                        // found type; its contents come from 87013 with its id as parent.
                        mVTypeRenewal.clear();
                        mVTypeRenewal.addAll(dataBeanList);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(mCellBean.getId());
                        stringBuilder.append(",");
                        StringBuilder stringBuilderName = new StringBuilder();
                        stringBuilderName.append(mCellBean.getServiceType());
                        stringBuilderName.append("|");
                        String idStr = "";
                        String itemStr = "";
                        if (stringBuilder.length() > 0) {
                            idStr = stringBuilder.substring(0, stringBuilder.length() - 1);
                            itemStr = stringBuilderName.substring(0, stringBuilderName.length() - 1);
                            tv_vtype_renewal.setText(itemStr);
                            ll_svc_content_renewal.setVisibility(View.VISIBLE);
                        } else {
                            MyToast.show("续期服务查询失败");
                            finish();
                            return;
                        }
                        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                            mLoadingDialog.show();
                        }
                        //获取续期服务内容
                        mLogManagePresenter.getVisitType("2", idStr, 87013);
                    } else {
                        MyToast.show("续期服务查询失败");
                        finish();
                        return;
                    }
                } else {
                    String message = "续期服务查询失败";
                    message = mrenewalBean2.getMessage();
                    if (TextUtils.isEmpty(message)) {
                        message = "续期服务查询失败";
                    }
                    MyToast.show(message);
                    finish();
                    return;
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable e) throws Exception {
        // Network failures per code: the list query ends any refresh, start-up codes close the
        // screen, and the policy check clears the typed number.
        super.onRequestDataFaild(requestCode, e);
        switch (requestCode) {
            case 87001:
                mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                if (mUserRefreshLayout != null) {
                    if (refreshState == 1) {
                        mUserRefreshLayout.finishRefresh(true);
                    } else if (refreshState == 2) {
                        mUserRefreshLayout.finishLoadMore(true);
                    }
                }
                refreshState = 0;
                break;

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

            case 87003:
            case 87008:
                mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                finish();
                break;

            case 87011:
                // 保单编号和详情置空
                et_policy_num.setText("");
                tv_policy_detail.setVisibility(View.GONE);
                mPolicyCustomerId = "";
                mCustomerName = "";
                mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                break;

            case 87012:
            case 87013:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the result; pictures come back through the picker callback.
        MyLogger.i("LogAddOrModifyActivity","===/onActivityResult/requestCode:" + requestCode + ", resultCode:" + resultCode);
    }

    private void addPics(int position) {
        // With storage read and camera both granted, up to four pictures can be picked; otherwise
        // the user is asked first and the permissions are requested.
        if (PermissionRequestUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionRequestUtils.checkPermission(this, Manifest.permission.CAMERA)) {
            int maxSelectNum = 4;
            selectPics(maxSelectNum);
        } else {
            new MyAlertDialog(LogAddOrModifyActivity.this).setTitleText("温馨提示").setLeftText("取消").setRightText("继续").setContentText("为了添加拜访照片，拍照或从相册选取照片需要您开启存储权限和相机权限，是否继续？")
                    .setCanceledOnTouchOut(false).setContentTextGravity(Gravity.LEFT).setCustomDialogListener(new MyDialogClickListener() {
                        @Override
                        public void clickRight(Dialog mDialog, Object value) {
                            String[] permissions;
                            // From Android 11 (API 30) write-external-storage is no longer
                            // requested.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
                            } else {
                                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
                            }

                            PermissionRequestUtils.requestPermission(LogAddOrModifyActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                @Override
                                public void onSuccessful() {
                                    //进入手机相册
                                    int maxSelectNum = 4;
                                    selectPics(maxSelectNum);
                                }

                                @Override
                                public void onFailure() {
                                    MyToast.show("请打开文件存储权限和相机权限");
                                }
                            }, permissions);
                        }

                        @Override
                        public void clickLeft(Dialog mDialog, Object value) {

                        }
                    });
        }
    }

    /**
     * 选择图片
     * maxSelectNum 最大选择数量
     */
    private void selectPics(int maxSelectNum) {
        int surPlusSize = 0;
        if (mUpdateOssList != null) {
            // Remaining slots = limit minus uploaded pictures: 3 uploaded allows 1 more, and 4
            // shows "最多可以选4张".
            surPlusSize = maxSelectNum - mUpdateOssList.size();
        }

        if (surPlusSize <= 0) {
            MyToast.show("最多可以选4张");
            return;
        } else {
            maxSelectNum = surPlusSize;
        }

        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                .setMaxSelectNum(maxSelectNum).setMinSelectNum(1).setSelectionMode(SelectModeConfig.MULTIPLE).isPreviewImage(true)
                .isDisplayCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Each pick replaces mSelectList before the upload starts.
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
     * 上传图片（压缩、修改尺寸、上传、回显）
     */
    private void uploadPics() {
        // Compresses and uploads on a worker thread and posts every view change to the main
        // looper.
        mLoadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ThreadProcessor.threadStart();
                // 获取外部缓存目录，这个目录在应用程序卸载时会被自动清除
                File outputDir = new File(getExternalCacheDir() + "/images");
                // 如果目录不存在，则创建该目录
                if (!outputDir.exists()) {
                    boolean mkresult = outputDir.mkdirs();
                    MyLogger.i("LogAddOrModifyActivity", "===uploadPics/创建目录/mkresult=" + mkresult);
                }

                // 将压缩后的图片保存到外部缓存目录下
                for (int i = 0; i < mSelectList.size(); i++) {
                    // Names join a timestamp pattern with the 1-based index in the batch and
                    // ".jpg", so pictures from one batch get different names.
                    String nameStr = FileUtils.getDateRandomStr("yyyyMMdd_HHmmss_SSS") + (i + 1) + ".jpg";
                    File outputFile = new File(outputDir, nameStr);
                    final int finalI = i;
                    // BitmapUtils writes a compressed copy bounded to 1920 by 1920 into the cache
                    // folder; false ends the batch with a toast.
                    boolean bmpCompResult = BitmapUtils.compressImgFileAndSave(mSelectList.get(i).getRealPath(), outputFile.getAbsolutePath(), 1920, 1920, 500L);
                    // 压缩图片成功
                    if (bmpCompResult) {

                        String url = UploadHelper.getOssPath("工作日志", nameStr);

                        // OSS上传图片
                        String picurl = UploadHelper.uploadImage(url, outputFile.getAbsolutePath());
                        // uploadImage runs on this thread and returns the address, or empty on
                        // failure, which ends the batch; pictures uploaded before it stay.
                        if (!TextUtils.isEmpty(picurl)) {
                            Parcel parcel = Parcel.obtain();
                            LocalMedia localMedia = LocalMedia.CREATOR.createFromParcel(parcel);
                            parcel.recycle();
                            localMedia.setPath(picurl); // 更新图片路径为 OSS 上的路径
                            // The OSS list grows here on the worker thread, while the shown list
                            // is rebuilt on the main thread below.
                            mUpdateOssList.add(localMedia); // 将更新了 OSS 路径的图片添加到 mUpdateOssList 中
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    // Copies the shown paths without the placeholder, then adds
                                    // the new address and the placeholder again: [a, itemAdd]
                                    // becomes [a, u, itemAdd].
                                    List<String> tempPicList = new ArrayList<>();
                                    for (int k = 0; k < mVisitPicList.size() - 1; k++) {
                                        tempPicList.add(mVisitPicList.get(k));
                                    }
                                    tempPicList.add(picurl);
                                    tempPicList.add("itemAdd");
                                    mLogAddPicsAdapter.updateData(tempPicList);
                                    MyLogger.i("===", "===上传图片第" + (finalI + 1) + "张：" + "\n本地路径：" + mSelectList.get(finalI).getPath() + "\n图片OSS地址：" + picurl);
                                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                }
                            });
                        } else {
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
                    } else {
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
                }

                // 在主线程中隐藏 dialog
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        // Posted after the per-picture posts on the same looper, so the loader
                        // closes after they have run.
                        mLoadingDialog.dismiss();
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        }).start();
    }

    /**
     * 弹出保险合同列表弹窗
     */
    private void showSummaryDialog(Activity activity, String theName, List<PolicyListNameAndIdBean.DataBean> list) {

        ListDialog listDialog = new ListDialog(activity);
        listDialog.setSingleSelect(true);
        listDialog.setInsuredShow(true);
        listDialog.setTitleName(theName + "的全部保单");

        List<SelectBean> body = new ArrayList<>();

        // Each policy becomes a SelectBean; the product abbreviations are concatenated into type.
        for (PolicyListNameAndIdBean.DataBean dataBean : list) {
            SelectBean selectBean = new SelectBean();
            selectBean.policyCode = dataBean.policyCode;
            selectBean.policyFeeStatus = dataBean.policyFeeStatus;
            selectBean.policyDueTime = dataBean.policyDueTime;
            selectBean.customerId = dataBean.customerId;
            selectBean.customerName = dataBean.customerName;
            selectBean.insuredName = dataBean.insuredCustomerName;
            selectBean.isSleep = dataBean.isSleep;
            selectBean.type = "";
            for (PolicyListNameAndIdBean.DataBean.ProductBean productBean : dataBean.product) {
                selectBean.type += productBean.productAbbr;
            }
            selectBean.money = dataBean.policyPayFee;
            selectBean.lastTime = dataBean.lastContact;

            body.add(selectBean);
        }

        listDialog.setBody(body);
        listDialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickRight(Dialog mDialog, Object value) {
                List<SelectBean> beanList = (List<SelectBean>) value;
                if (beanList.size() > 0) {
                    String policyCode = "";
                    String customerId = "";
                    String customerName = "";
                    // When several entries are marked, the last one with a policy code wins.
                    for (SelectBean selectBean : beanList) {
                        if (selectBean.select && !TextUtils.isEmpty(selectBean.policyCode)) {
                            policyCode = selectBean.policyCode;
                            customerId = selectBean.customerId;
                            customerName = selectBean.customerName;
                        }
                    }
                    // The number is set before the ids because emptying the field makes its
                    // watcher clear them.
                    et_policy_num.setText(policyCode);
                    tv_policy_detail.setVisibility(View.VISIBLE);
                    mPolicyCustomerId = TextUtils.isEmpty(customerId) ? "" : customerId;
                    mCustomerName = TextUtils.isEmpty(customerName) ? "" : customerName;
                } else {
                    // 保单编号和详情置空
                    et_policy_num.setText("");
                    tv_policy_detail.setVisibility(View.GONE);
                    mPolicyCustomerId = "";
                    mCustomerName = "";
                }
            }

            @Override
            public void clickLeft(Dialog mDialog, Object value) {

            }
        });
        listDialog.show();
    }

    /**
     * 设置性别
     */
    private void setGender(String gender) {
        // Empty clears the gender and both icons. "M" and "F" select their icon; any other value
        // stores "M" with neither icon selected.
        if (TextUtils.isEmpty(gender)) {
            mGender = "";
            iv_male.setImageResource(R.drawable.logm_new_icon_unselect);
            iv_female.setImageResource(R.drawable.logm_new_icon_unselect);
        } else {
            if ("M".equals(gender)) {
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
    }

    /**
     * 隐藏键盘
     */
    private boolean hideSoftInput() {
        // Clearing focus also ends policy editing and starts its lookup. Returns true only when a
        // keyboard was hidden, which the root touch listener uses to consume the touch.
        View view = getCurrentFocus();
        if (view != null) {
            view.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_new_log;
    }

}
