/*
 * Records and lists service logs for one customer, using one of two layouts picked from the
 * saleChannel and nqChannel preferences. initView reads the arguments and inflates either the
 * channel-8 layout (initYinbao) or the other layout (initGexian) into ll_svclog_content. It then
 * starts presenter requests, each tagged with a numeric request code; onRequestDataSuccess and
 * onRequestDataFaild switch on that code to fill lists, pickers and dialogs. Clicks from both
 * layouts go through handleClick, which submits through addSvcLogSleep or addSvcLogGx. Shared
 * fields such as clickType, mQuerySuccess, the selection flags and the picture lists carry state
 * from a click to the response it caused.
 */
package com.solriren.tiananlife.view.impl.fragment.policy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.AddressOptionBean;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.presenter.PolicyListPresenter;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.adapter.policy.SvcLogEvaPicAdapter;
import com.solriren.tiananlife.view.adapter.policy.SvcLogSleepRvAdapter;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddPicsAdapter;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddVStateAdapter;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogDataBean;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogManagePresenter;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogSearchRvAdapter;
import com.solriren.tiananlife.view.impl.activity.logmanage.VisitTypeAdapter;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorrito.loadingdialog.LoadingDialog;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.ArrayList;
import java.util.List;

import android.os.Parcel;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.solriren.tiananlife.utils.AddressUtil;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.GlideEnginePictureSelector;
import com.solriren.tiananlife.utils.MyToast;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.luck.picture.lib.basic.PictureSelector;
import com.zhy.view.flowlayout.FlowLayout;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.content.Intent;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddOrModifyActivity;
import butterknife.OnClick;
import com.solriren.tiananlife.utils.FormatUtils;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogSearchActivity;
import com.solriren.tiananlife.view.impl.activity.policy.PolicyDetailActivity;
import android.app.Dialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.widget.MultiSelectDialog;
import com.solriren.tiananlife.view.widget.pickerview.builder.OptionsPickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnOptionsSelectChangeListener;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnOptionsSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.OptionsPickerView;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import java.text.ParseException;
import java.util.Calendar;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import com.solriren.tiananlife.modle.PolicyListNameAndIdBean;
import com.solriren.tiananlife.modle.SelectBean;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.OssUploading.UploadHelper;
import com.solriren.tiananlife.view.widget.ListDialog;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import java.io.File;
import android.graphics.Bitmap;
import android.util.Base64;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.ixnodor.agent.app.mobile.bitmap.BitmapProcessor;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import java.util.HashMap;
import java.util.Map;
import com.solriren.tiananlife.modle.DataStringBean;
import com.solriren.tiananlife.modle.QueryCustomerBean;
import com.solriren.tiananlife.modle.SvcLogBean;
import com.solriren.tiananlife.view.impl.activity.logmanage.CheckPolicyBean;
import com.solriren.tiananlife.view.impl.activity.logmanage.VisitStateBean;
import com.solriren.tiananlife.view.impl.activity.logmanage.VisitTypeBean;
import org.json.JSONObject;

public class CusServiceLogFragment extends BaseFragment {

  /**
   * Request code passed to forResult in selectPics and matched in onActivityResult to start
   * uploadPics.
   */
  public static final int PICTURE_SELECT = 2001;

  @BindView(R.id.nsv_scrollview)
  NestedScrollView nsv_scrollview;
  /**
   * Its tag holds the expand state of the sleep-log list: "1" means collapsed, showing at most
   * mLogSleepSize entries, and "2" means expanded. initView, handleClick and the 87012 response
   * all set it.
   */
  @BindView(R.id.ll_load_more)
  LinearLayout ll_load_more;
  @BindView(R.id.iv_load_more)
  ImageView iv_load_more;
  @BindView(R.id.rv_log_all)
  RecyclerView rv_log_all;
  @BindView(R.id.ll_no_data)
  LinearLayout ll_no_data;
  /**
   * Touches on this root view hide the soft keyboard via hideSoftInput, and its clicks are also
   * routed into handleClick.
   */
  @BindView(R.id.ll_root)
  LinearLayout ll_root;

  private String TAG = "CusServiceLogFragment";
  /**
   * "1" selects getOldCustomerInfo and hides the name, gender and phone rows in initGexian. Any
   * other value, including null from missing arguments, uses getPreCustomerInfo and makes those
   * rows editable.
   */
  private String oldornew = "";
  /**
   * Keeps its empty default unless the typeFlag argument is non-empty.
   */
  private String typeFlag = "";
  /**
   * Static, so every instance of this fragment shares one value, and the latest initView that has
   * arguments overwrites it.
   */
  private static String oldfy;

  private CommonPresenter mCommonPresenter;
  private PolicyPresenter mPolicyPresenter;
  private PolicyListPresenter mPolicyListPresenter;
  private LogManagePresenter mLogManagePresenter;
  private LoadingDialog mLoadingDialog;

  //渠道 nqchannel 8-银保
  private String channel = "";
  /**
   * Read from preferences only when saleChannel is "N"; otherwise it is empty. If either channel
   * or nqChannel equals "8", the initYinbao layout and the sleep-log paths are used throughout.
   */
  private String nqChannel = "";
  private TextView tv_log_mark;
  private LinearLayout ll_log_remark_num;
  @BindView(R.id.ll_svclog_content)
  LinearLayout ll_svclog_content;
  private View view_line_name;
  private View view_line_phone;
  private View view_line_gender;
  private TextView tv_policy_detail;
  private TextView tv_policy_associate;
  private EditText et_policy_num;
  private LinearLayout ll_name;
  private EditText et_name;
  private ImageView iv_name_select;
  private LinearLayout ll_gender;
  private LinearLayout ll_male;
  private ImageView iv_male;
  private LinearLayout ll_female;
  private ImageView iv_female;
  private LinearLayout ll_phone;
  private EditText et_phone;
  private ImageView iv_address;
  private TextView tv_address;
  private EditText et_address_detail;
  private LinearLayout ll_visit_done;
  private ImageView iv_visit_done;
  /**
   * Set to "Y" or "N" by the iv_visit_done toggle. When it is "Y", addSvcLogGx also requires visit
   * states and at least one uploaded picture.
   */
  private String mVisitDone = "N";
  private LinearLayout ll_accompany;
  private ImageView iv_need_accompany;
  /**
   * Set to "Y" or "N" by iv_need_accompany. It is sent unchanged to addDailyRecord.
   */
  private String mNeedAccompany = "N";
  /**
   * Sent as the deleted flag on every addDailyRecord call; no code here changes it from "N".
   */
  private String mIsDeleted = "N";

  //地址选项
  private List<AddressOptionBean> mProvinceList;
  /**
   * mCityList.get(i) holds the cities of mProvinceList.get(i), and mCountyList.get(i).get(j) holds
   * the counties of that city. AddressUtil.getAddressOptionData fills all three together, and the
   * address picker's options1, options2 and options3 index them in that order.
   */
  private ArrayList<ArrayList<AddressOptionBean.City>> mCityList;
  private ArrayList<ArrayList<ArrayList<AddressOptionBean.City.County>>> mCountyList;

  private TagFlowLayout tfl_visit_state;
  private LogAddVStateAdapter mVstateAdapter;
  @BindView(R.id.tv_newlog_ok)
  TextView tv_newlog_ok;

  //日志拜访记录展示区域
  private LinearLayout ll_visit_record;
  private LinearLayout ll_visit_info;
  private ImageView iv_visit_time;
  private TextView tv_visit_time;
  private TextView tv_verify_text;
  private TextView tv_vtype2_sleep;
  private ImageView iv_visit2_done;
  private LinearLayout ll_visit2_done;
  private ImageView iv_visit2_nocontact;
  private LinearLayout ll_visit2_nocontact;
  private LinearLayout ll_svc_verify;

  /**
   * Same value as the request code used by gotoRecord and gotoLook and checked in
   * onActivityResult, where both the request code and the result code must be 33.
   */
  private final int RESULT_RECORD = 33;
  private List<LogDataBean.LogData.RecordBean> mLogList;
  private LogSearchRvAdapter mLogAdapter;
  //延迟展开
  private List<LogDataBean.LogData.RecordBean> mLogSleepList;
  /**
   * Holds the full list from the last 87012 response, while mLogSleepList holds what the adapter
   * shows: either all of it or only its first mLogSleepSize entries.
   */
  private List<LogDataBean.LogData.RecordBean> mLogSleepListAll;
  private SvcLogSleepRvAdapter mLogSleepAdapter;
  /**
   * Number of sleep logs shown while the list is collapsed. For example, 5 records from 87012 show
   * records 0 and 1 until "load more" is tapped.
   */
  private int mLogSleepSize = 2;
  /**
   * Holds the literal tag text when that tag is ticked in the evaluation dialog, or "" when not.
   * The tv_save branch joins the two tag fields into the tags parameter.
   */
  private String mFormListSelect = "";
  private String mCaptureSelect = "";

  //拜访状态
  private TextView tv_vtype_cus;
  private ImageView iv_vtype_cus;
  private TextView tv_vtype_sale;
  private ImageView iv_vtype_sale;
  private TextView tv_vtype_renewal;
  private ImageView iv_vtype_renewal;
  private List<ServiceTypeBean.DataBean> mVTypeCus;
  private List<ServiceTypeBean.DataBean> mSvcListCus;
  private VisitTypeAdapter mSvcCusAdapter;
  private TagFlowLayout tfl_cus_service;
  private LinearLayout ll_svc_cus;
  private LinearLayout ll_svc_content_cus;
  private List<ServiceTypeBean.DataBean> mVTypeSale;
  private List<ServiceTypeBean.DataBean> mSvcListSale;
  private VisitTypeAdapter mSvcSaleAdapter;
  private TagFlowLayout tfl_sale_exhibit;
  private LinearLayout ll_svc_renewal;
  private LinearLayout ll_svc_content_sale;
  private List<ServiceTypeBean.DataBean> mVTypeRenewal;
  private List<ServiceTypeBean.DataBean> mSvcListRenewal;
  private VisitTypeAdapter mSvcRenewalAdapter;
  private TagFlowLayout tfl_renewal_service;
  private LinearLayout ll_svc_content_renewal;

  //new log
  private MyAlertDialog mEvaluateDialog;
  private TextView tv_evaluate_feedback;
  private TagFlowLayout tfl_eva_pics_tag;
  private LinearLayout ll_lognew_hint;
  private TextView tv_lognew_num;
  private EditText et_lognew_mark;

  private TagFlowLayout tfl_lognew_pics;
  private LogAddPicsAdapter mLogAddPicsAdapter;
  /**
   * Local pictures returned by the picker, kept only until uploadPics has compressed and uploaded
   * them.
   */
  private List<LocalMedia> mSelectList;
  /**
   * Uploaded pictures as LocalMedia whose path is the returned URL. It is used for preview and for
   * the four-picture limit in selectPics, and it stays index-aligned with mVisitPicList minus its
   * trailing placeholder.
   */
  private List<LocalMedia> mUpdateOssList;

  private String mPolicyCode;
  private String mFullName = "";
  /**
   * Defaults to "M"; setGender keeps it in step with the male and female icons, and both submit
   * paths require it to be non-empty.
   */
  private String mGender = "M";
  private String mPhone = "";
  /**
   * Stored as "province,city,county", with empty parts left blank. It is sent raw to the
   * presenters, while tv_address shows the same parts with no separator.
   */
  private String mAddress = "";
  /**
   * "1" or "3" while one of the two visit-situation options is ticked, "" when neither is.
   * addSvcLogSleep rejects "" and skips the name, gender and phone check only for "3".
   */
  private String mVisitSituation = "";
  private String mAgentCode = "";
  private String mCustomerId = "";

  private String mCustomerName = "";
  /**
   * Customer id of the policy in et_policy_num, filled by 87011 or by the summary dialog.
   * tv_policy_detail opens details only when it is non-empty, and every invalid or cleared policy
   * number resets it to "".
   */
  private String mPolicyCustomerId = "";
  /**
   * Becomes true only after a successful 87005 response with data. Both addSvcLogSleep and the "1"
   * branch of addSvcLogGx refuse to submit until it is true.
   */
  private boolean mQuerySuccess = false;
  /**
   * True while et_policy_num has focus. handleClick and the three visit-type tag listeners ignore
   * taps during that time, so the first tap elsewhere only removes focus and triggers the policy
   * lookup in the focus listener.
   */
  private boolean mPolicyNumFocused = false;
  /**
   * Set only when initGexian makes the name editable. addSvcLogGx then asks for confirmation
   * before saving a name that differs from mFullName.
   */
  private boolean mNeedShowConfirmDlg = false;
  /**
   * Group of the last visit-type request: "0", "1" or "2". The 87006 and 87007 responses and the
   * visit-type dialog read it to decide which of the three lists and adapters to update.
   */
  private String clickType = "0";
  /**
   * True once the address options were loaded from the local file. While false, an address tap
   * fetches them with 87002 instead of opening the picker.
   */
  private boolean mGetSuccess = false;

  /**
   * Page mode. At 0, initGexian applies new-log defaults, the time picker is limited to the last
   * 30 days onward, and two service types are dropped from 87007. At 1 or 2, the time picker does
   * not open.
   */
  private int mPageType = 0;
  /**
   * 0 when the agentJob preference is empty or equals "员工", otherwise 1. Only 0 shows the
   * accompany switch in initGexian.
   */
  private int mUserType = 0;
  /**
   * Passed unchanged as the first argument of addDailyRecord.
   */
  private String mFlagRec = "1";

  private ImageView iv_svc_policy2;
  private TextView tv_svc_policy2;
  private LinearLayout ll_svc_evaluate;
  private View view_line_visit_done;
  /**
   * Uploaded picture URLs followed by one "itemAdd" placeholder, which always stays last and is
   * skipped when the URLs are joined. For example, ["u1","u2","itemAdd"] is submitted as "u1,u2".
   */
  private List<String> mVisitPicList;
  private List<String> mVisitStateList;

  //评分
  private LinearLayout ll_star_ageing;
  private LinearLayout ll_star_speciality;
  private LinearLayout ll_star_svc;
  private TextView tv_star_ageing;
  private TextView tv_star_speciality;
  private TextView tv_star_svc;

  //评价照片
  private LinearLayout ll_svc_evaluate_pic;
  private TagFlowLayout tfl_eva_pics;
  /**
   * Same layout as mVisitPicList (URLs, then "itemAdd" last), but for the evaluation dialog.
   * showEvaluationDialog recreates it each time the dialog opens.
   */
  private List<String> mEvaPicList;
  private LogAddPicsAdapter mEvaPicAdapter;
  /**
   * mEvaSelectList holds the pictures just picked, and mEvaUpOssList holds uploaded ones whose
   * path is their URL. Both are created in showEvaluationDialog, which must run before addEvaPics
   * or selectEvaPics.
   */
  private List<LocalMedia> mEvaSelectList;
  private List<LocalMedia> mEvaUpOssList;
  private SvcLogEvaPicAdapter mItemEvaPicAdapter;
  /**
   * Picture URLs of the log shown by setLogInfo. tapping one previews the whole list at that
   * position.
   */
  private List<String> mItemEvaPicList;
  private LogAddVStateAdapter mItemEvaPicTagAdapter;
  /**
   * The two fixed tag labels shown read-only under a shown log. setLogInfo ticks a label when the
   * log's label string contains exactly that text.
   */
  private List<String> mItemEvaPicTagList;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    channel = SPUtils.getString("saleChannel", "");
    if ("N".equals(channel)) {
      nqChannel = SPUtils.getString("nqChannel", "");
    } else {
      nqChannel = "";
    }
  }

  @Override
  protected void initView(View rootView) {
    mAgentCode = SPUtils.getString("agentCode", "");
    // 读取页面参数
    if (getArguments() != null) {
      // Missing arguments leave these values at their field defaults. A missing string in a
      // present Bundle gives null, which later TextUtils checks treat as empty.
      mCustomerId = getArguments().getString("customerId");
      mPolicyCode = getArguments().getString("policyCode");
      mFullName = getArguments().getString("fullName");
      oldornew = getArguments().getString("oldornew");
      String argTypeFlag = getArguments().getString("typeFlag");
      if (!TextUtils.isEmpty(argTypeFlag)) {
        typeFlag = argTypeFlag;
      }
      oldfy = getArguments().getString("oldfy");
    }

    String jobtitle = SPUtils.getString("agentJob", "");
    // Example: an empty agentJob or "员工" gives 0, which shows the accompany switch; any other
    // title gives 1.
    mUserType = TextUtils.isEmpty(jobtitle) || "员工".equals(jobtitle) ? 0 : 1;
    mLoadingDialog = new LoadingDialog(getActivity());

    mCommonPresenter = new CommonPresenter(this);
    mPolicyPresenter = new PolicyPresenter(this);
    mPolicyListPresenter = new PolicyListPresenter(this);
    mLogManagePresenter = new LogManagePresenter(this);

    // Starts the expand state as collapsed, matching the first 87012 response, which also resets
    // it to "1".
    ll_load_more.setTag("1");
    // 点击键盘外部自动隐藏输入法键盘
    ll_root.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returns the result of hideSoftInputFromWindow, so the touch counts as consumed only when
        // a focused view was found and the keyboard was hidden.
        return hideSoftInput();
      }
    });

    //银保渠道
    boolean isYinbao = "8".equals(channel) || "8".equals(nqChannel);

    // Channel-8 path: it loads the sleep-log list (87012) and the customer's name, gender and
    // phone (87005). That 87005 response sets mQuerySuccess, which addSvcLogSleep needs before it
    // can save.
    if (isYinbao) {
      //加载
      View yinbaoView = LayoutInflater.from(getActivity())
          .inflate(R.layout.view_cus_svc_log_yb, ll_svclog_content, false);
      ll_svclog_content.addView(yinbaoView);
      initYinbao(yinbaoView);
      if (mLogManagePresenter != null) {
        // The presenter null check is defensive; the presenters were built just above.
        mLogManagePresenter.querySvcLogList(mAgentCode, mCustomerId, 87012);
      }
      if (mPolicyPresenter != null) {
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
          mLoadingDialog.show();
        }
        mPolicyPresenter.getOldCustomerInfo(mCustomerId, 87005);
      }
    } else {
      //加载个险
      View gexianView = LayoutInflater
          .from(getActivity())
          .inflate(R.layout.view_cus_svc_log_gx, ll_svclog_content, false);
      ll_svclog_content.addView(gexianView);
      initGexian(gexianView);
      if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
        mLoadingDialog.show();
      }
      // The other path loads the visit-state options (87003) and this customer's logs (87001).
      // Only the 87005 response below dismisses the loading dialog on success.
      mLogManagePresenter.getVisitState(87003);
      mLogManagePresenter.queryLogByCustomerId(mCustomerId, 87001);

      // oldornew "1" reads the customer through getOldCustomerInfo, anything else through
      // getPreCustomerInfo. Both answer with 87005, so one handler fills the form either way.
      if ("1".equals(oldornew)) {
        mPolicyPresenter.getOldCustomerInfo(mCustomerId, 87005);
      } else {
        mPolicyPresenter.getPreCustomerInfo(mCustomerId, 87005);
      }
    }
  }

    /**
     * Finds the channel-8 layout's views, hides the customer-identity and evaluation panels, and
     * wires clicks to handleClick. It also sets up the remark box, the sleep-log list with its
     * adapter callbacks, and the read-only picture and tag rows of a shown log. Views that only
     * initGexian finds, such as et_policy_num and the visit-type rows, stay null on this path.
     */
    private void initYinbao(View view) {
        ll_visit_info = (LinearLayout) view.findViewById(R.id.ll_visit_info);
        ll_name = (LinearLayout) view.findViewById(R.id.ll_name);
        et_name = (EditText) view.findViewById(R.id.et_name);
        iv_name_select = (ImageView) view.findViewById(R.id.iv_name_select);
        view_line_name = view.findViewById(R.id.view_line_name);
        ll_gender = (LinearLayout) view.findViewById(R.id.ll_gender);
        ll_male = (LinearLayout) view.findViewById(R.id.ll_male);
        iv_male = (ImageView) view.findViewById(R.id.iv_male);
        ll_female = (LinearLayout) view.findViewById(R.id.ll_female);
        iv_female = (ImageView) view.findViewById(R.id.iv_female);
        view_line_gender = view.findViewById(R.id.view_line_gender);
        ll_phone = (LinearLayout) view.findViewById(R.id.ll_phone);
        et_phone = (EditText) view.findViewById(R.id.et_phone);
        view_line_phone = view.findViewById(R.id.view_line_phone);
        ll_visit2_done = (LinearLayout) view.findViewById(R.id.ll_visit2_done);
        iv_visit2_done = (ImageView) view.findViewById(R.id.iv_visit2_done);
        ll_visit2_nocontact = (LinearLayout) view.findViewById(R.id.ll_visit2_nocontact);
        iv_visit2_nocontact = (ImageView) view.findViewById(R.id.iv_visit2_nocontact);

        tv_address = (TextView) view.findViewById(R.id.tv_address);
        iv_address = (ImageView) view.findViewById(R.id.iv_address);
        tv_visit_time = (TextView) view.findViewById(R.id.tv_visit_time);
        iv_visit_time = (ImageView) view.findViewById(R.id.iv_visit_time);
        tv_svc_policy2 = (TextView) view.findViewById(R.id.tv_svc_policy2);
        iv_svc_policy2 = (ImageView) view.findViewById(R.id.iv_svc_policy2);
        tv_vtype2_sleep = (TextView) view.findViewById(R.id.tv_vtype2_sleep);
        et_address_detail = (EditText) view.findViewById(R.id.et_address_detail);
        et_lognew_mark = (EditText) view.findViewById(R.id.et_lognew_mark);
        tv_log_mark = (TextView) view.findViewById(R.id.tv_log_mark);
        ll_lognew_hint = (LinearLayout) view.findViewById(R.id.ll_lognew_hint);
        ll_log_remark_num = (LinearLayout) view.findViewById(R.id.ll_log_remark_num);
        tv_lognew_num = (TextView) view.findViewById(R.id.tv_lognew_num);
        ll_svc_evaluate = (LinearLayout) view.findViewById(R.id.ll_svc_evaluate);

        ll_star_svc = (LinearLayout) view.findViewById(R.id.ll_star_svc);
        tv_star_svc = (TextView) view.findViewById(R.id.tv_star_svc);
        ll_star_speciality = (LinearLayout) view.findViewById(R.id.ll_star_speciality);
        tv_star_speciality = (TextView) view.findViewById(R.id.tv_star_speciality);
        ll_star_ageing = (LinearLayout) view.findViewById(R.id.ll_star_ageing);
        tv_star_ageing = (TextView) view.findViewById(R.id.tv_star_ageing);

        tv_evaluate_feedback = (TextView) view.findViewById(R.id.tv_evaluate_feedback);

        ll_svc_evaluate_pic = (LinearLayout) view.findViewById(R.id.ll_svc_evaluate_pic);
        tfl_eva_pics = (TagFlowLayout) view.findViewById(R.id.tfl_eva_pics);
        tfl_eva_pics_tag = (TagFlowLayout) view.findViewById(R.id.tfl_eva_pics_tag);
        ll_svc_verify = (LinearLayout) view.findViewById(R.id.ll_svc_verify);
        tv_verify_text = (TextView) view.findViewById(R.id.tv_verify_text);

        // Name, gender and phone are still filled by 87005 and sent by addSvcLogSleep, but they
        // are not shown. The evaluation panels stay hidden until setLogInfo shows a log that has
        // them.
        ll_name.setVisibility(View.GONE);               //隐藏
        ll_gender.setVisibility(View.GONE);             //隐藏
        ll_phone.setVisibility(View.GONE);              //隐藏
        view_line_name.setVisibility(View.GONE);        //隐藏
        view_line_gender.setVisibility(View.GONE);      //隐藏
        view_line_phone.setVisibility(View.GONE);       //隐藏
        ll_svc_evaluate.setVisibility(View.GONE);      //隐藏
        ll_svc_evaluate_pic.setVisibility(View.GONE);   //隐藏
        ll_svc_verify.setVisibility(View.GONE);         //隐藏


        // One listener for all clickable views here: EventProcessor.monitorListener is given the
        // view first, then handleClick dispatches on the view id.
        View.OnClickListener onclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CusServiceLogFragment$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                handleClick(v);
            }
        };
        iv_visit_time.setOnClickListener(onclickListener);
        tv_address.setOnClickListener(onclickListener);
        iv_address.setOnClickListener(onclickListener);
        tv_svc_policy2.setOnClickListener(onclickListener);
        iv_svc_policy2.setOnClickListener(onclickListener);
        ll_visit2_done.setOnClickListener(onclickListener);
        ll_visit2_nocontact.setOnClickListener(onclickListener);

        // Defaults the visit time to the current minute in the same "yyyy-MM-dd HH:mm" format that
        // showVisitTimeDialog parses back.
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = sdf.format(d);
        tv_visit_time.setText(time);

        // ScrollingMovementMethod lets the remark scroll inside its own bounds.
        et_lognew_mark.setMovementMethod(ScrollingMovementMethod.getInstance());//该句代码使其具备滑动效果
        et_lognew_mark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On touch-down the NestedScrollView is told not to intercept, so a drag scrolls
                // the remark instead of the page. Touch-up restores interception. Returning
                // v.onTouchEvent keeps normal editing behaviour.
                switch (event.getAction()) {//禁止父布局拦截滑动事件
                    case MotionEvent.ACTION_DOWN:
                        nsv_scrollview.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        nsv_scrollview.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return v.onTouchEvent(event);
            }
        });
        // 焦点放到最后
        et_lognew_mark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The null check guards focus callbacks that arrive after the field reference is
                // gone. On any focus change the cursor moves to the end of the text.
                if (et_lognew_mark == null) {
                    return;
                }
                //定位光标到文字末尾
                et_lognew_mark.setSelection(et_lognew_mark.getText().toString().length());
            }
        });

        // The read-only remark view used when a saved log is shown gets the same inner scrolling
        // and touch handling as the editable one.
        tv_log_mark.setMovementMethod(ScrollingMovementMethod.getInstance());//该句代码使其具备滑动效果
        tv_log_mark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {//禁止父布局拦截滑动事件
                    case MotionEvent.ACTION_DOWN:
                        nsv_scrollview.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        nsv_scrollview.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return v.onTouchEvent(event);
            }
        });

        /*输入字数提示*/
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_log_remark_num.getLayoutParams();
        // The character counter is re-anchored to the bottom of the editable remark.
        // setLogInfoEnable moves it between the two remark views later.
        layoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, et_lognew_mark.getId());
        ll_log_remark_num.setLayoutParams(layoutParams);

        // Limits the remark to 1000 characters. A longer paste is cut to its first 1000 characters
        // with the cursor at the end. Because the cut text has exactly 1000 characters, the
        // callback that setText causes does not cut again.
        et_lognew_mark.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the placeholder hint only while the remark is empty.
                if (charSequence.length() == 0) {
                    ll_lognew_hint.setVisibility(View.VISIBLE);
                } else if (charSequence.length() > 0) {
                    ll_lognew_hint.setVisibility(View.GONE);
                }

                // The counter shows the raw length before any cut, so a 1005-character paste shows
                // 1005 briefly, then 1000 after the nested callback.
                tv_lognew_num.setText(charSequence.length() + "");
                if (charSequence.length() > 1000) {
                    et_lognew_mark.setText(charSequence.toString().substring(0, 1000));
                    //定位光标到最后一个字符处
                    et_lognew_mark.setSelection(1000);
                    MyToast.show("最多可输入1000字！");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The address options are read from the local file once here. If that fails, mGetSuccess
        // stays false and the first address tap fetches them with 87002.
        mProvinceList = new ArrayList<AddressOptionBean>();
        mCityList = new ArrayList<ArrayList<AddressOptionBean.City>>();
        mCountyList = new ArrayList<ArrayList<ArrayList<AddressOptionBean.City.County>>>();
        mGetSuccess = AddressUtil.getAddressOptionData(getActivity(), mProvinceList, mCityList, mCountyList);

        // mLogSleepList is the list object given to the adapter, so the expand and collapse code
        // changes it in place and calls notifyDataSetChanged.
        mLogSleepListAll = new ArrayList<>();
        mLogSleepList = new ArrayList<>();
        // Adapter callbacks: tapping a row or "view evaluation" shows that log read-only via
        // setLogInfo and sets the button to the create label. "Evaluate" requires the login
        // preference, then opens showEvaluationDialog for that position.
        mLogSleepAdapter = new SvcLogSleepRvAdapter(getActivity(), mLogSleepList, new SvcLogSleepRvAdapter.IRvClickListener() {
            @Override
            public void itemRootClick(int position) {
                // setLogInfo indexes mLogSleepList, so the position must refer to the list
                // currently shown, not the full mLogSleepListAll.
                setLogInfo(position);

                tv_newlog_ok.setText("创建新日志");
                // Setting the button text to "创建新日志" matters: handleClick compares the button text
                // to decide whether the next tap clears the form or saves it.
                setLogInfoEnable(false);

                // The scroll is posted so it runs after the views updated by setLogInfo have been
                // laid out.
                nsv_scrollview.post(new Runnable() {//跳转指定位置
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        // Target y is the content container's offset plus the visit-info block's
                        // offset inside it, minus 5dp of margin. It is clamped at 0 so a block
                        // near the top does not give a negative scroll.
                        int y = (int) (ll_svclog_content.getY() + ll_visit_info.getY() - DeviceUtils.dp2px(5.0F));
                        y = Math.max(y, 0);
                        nsv_scrollview.smoothScrollTo(0, y);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }

            @Override
            public void toEvaluate(int position) {
                // Evaluation needs the login preference to be true; otherwise only a toast
                // appears.
                if (!SPUtils.getBoolean("login", false)) {
                    MyToast.show("请您先登录");
                    return;
                }
                showEvaluationDialog(position);
            }

            @Override
            public void toLookEvaluate(int position) {
                // 查看服务评议
                setLogInfo(position);

                tv_newlog_ok.setText("创建新日志");
                setLogInfoEnable(false);

                nsv_scrollview.post(new Runnable() {//跳转指定位置
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        // Same scroll as itemRootClick, but it targets the evaluation panel, which
                        // setLogInfo has just shown or hidden for this log.
                        int y = (int) (ll_svclog_content.getY() + ll_svc_evaluate.getY() - DeviceUtils.dp2px(5.0F));
                        y = Math.max(y, 0);
                        nsv_scrollview.smoothScrollTo(0, y);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }
        });
        // Layout type 0 is set for this adapter, while initGexian uses 1 for its own adapter.
        mLogSleepAdapter.setLayoutType(0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        // Both layouts share the one rv_log_all, so only the adapter attached by the chosen init
        // method is in use.
        rv_log_all.setLayoutManager(linearLayoutManager);
        rv_log_all.setAdapter(mLogSleepAdapter);

        //————————————————————————————————处理图片，标签等——————————————————————————————————————————

        mItemEvaPicList = new ArrayList<>();
        mItemEvaPicAdapter = new SvcLogEvaPicAdapter(getActivity(), mItemEvaPicList);
        // A max-select count of -1 lets tags act as plain tap targets for preview, not as a capped
        // selection.
        tfl_eva_pics.setMaxSelectCount(-1);
        tfl_eva_pics.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Builds a LocalMedia for each stored URL so PictureSelector can preview the whole
                // set starting at the tapped position. With no pictures the tap is not consumed.
                if (mItemEvaPicList != null && mItemEvaPicList.size() > 0) {
                    List<LocalMedia> lm = new ArrayList<LocalMedia>();
                    for (int i = 0; i < mItemEvaPicList.size(); i++) {
                        String path = mItemEvaPicList.get(i);
                        // An empty Parcel is fed to LocalMedia.CREATOR to get a blank instance,
                        // and the parcel is recycled straight after; only the path is then set.
                        Parcel parcel = Parcel.obtain();
                        LocalMedia l1 = LocalMedia.CREATOR.createFromParcel(parcel);
                        parcel.recycle();
                        path = TextUtils.isEmpty(path) ? "" : path;
                        l1.setPath(path);
                        lm.add(l1);
                    }
                    PictureSelector
                            .create(getActivity())
                            .openPreview()
                            .setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                            .startActivityPreview(position, false, (ArrayList<LocalMedia>) lm);
                    return true;
                }
                return false;
            }
        });
        tfl_eva_pics.setAdapter(mItemEvaPicAdapter);

        mItemEvaPicTagList = new ArrayList<>();
        // The two fixed labels shown for a log's pictures. setLogInfo ticks them by exact text
        // match against the log's label field.
        mItemEvaPicTagList.add("睡眠保单面访单");
        mItemEvaPicTagList.add("通讯截图");
        mItemEvaPicTagAdapter = new LogAddVStateAdapter(getActivity(), mItemEvaPicTagList);
        tfl_eva_pics_tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Returning true consumes every tap, so the user cannot toggle these read-only
                // tags.
                return true;
            }
        });
        tfl_eva_pics_tag.setAdapter(mItemEvaPicTagAdapter);
    }

    /**
     * Finds the views of the non-channel-8 layout and wires their clicks to handleClick. It shows
     * or hides the customer identity rows according to oldornew, and sets up the log list, the
     * three visit-type groups, address data, input limits for phone, policy number and remark,
     * new-log defaults, the visit-state tags and the visit-picture grid. Views that only
     * initYinbao finds, such as tv_svc_policy2 and the evaluation panels, stay null on this path.
     */
    private void initGexian(View logView) {
        ll_name = logView.findViewById(R.id.ll_name);
        et_name = logView.findViewById(R.id.et_name);
        iv_name_select = logView.findViewById(R.id.iv_name_select);
        view_line_name = logView.findViewById(R.id.view_line_name);
        ll_gender = logView.findViewById(R.id.ll_gender);
        ll_male = logView.findViewById(R.id.ll_male);
        iv_male = logView.findViewById(R.id.iv_male);
        ll_female = logView.findViewById(R.id.ll_female);
        iv_female = logView.findViewById(R.id.iv_female);
        view_line_gender = logView.findViewById(R.id.view_line_gender);
        ll_phone = logView.findViewById(R.id.ll_phone);
        et_phone = logView.findViewById(R.id.et_phone);
        view_line_phone = logView.findViewById(R.id.view_line_phone);
        tv_visit_time = logView.findViewById(R.id.tv_visit_time);
        iv_visit_time = logView.findViewById(R.id.iv_visit_time);
        tv_vtype_sale = logView.findViewById(R.id.tv_vtype_sale);
        iv_vtype_sale = logView.findViewById(R.id.iv_vtype_sale);
        ll_svc_content_sale = logView.findViewById(R.id.ll_svc_content_sale);
        tfl_sale_exhibit = logView.findViewById(R.id.tfl_sale_exhibit);
        ll_svc_cus = logView.findViewById(R.id.ll_svc_cus);
        tv_vtype_cus = logView.findViewById(R.id.tv_vtype_cus);
        iv_vtype_cus = logView.findViewById(R.id.iv_vtype_cus);
        ll_svc_content_cus = logView.findViewById(R.id.ll_svc_content_cus);
        tfl_cus_service = logView.findViewById(R.id.tfl_cus_service);
        ll_svc_renewal = logView.findViewById(R.id.ll_svc_renewal);
        tv_vtype_renewal = logView.findViewById(R.id.tv_vtype_renewal);
        iv_vtype_renewal = logView.findViewById(R.id.iv_vtype_renewal);
        ll_svc_content_renewal = logView.findViewById(R.id.ll_svc_content_renewal);
        tfl_renewal_service = logView.findViewById(R.id.tfl_renewal_service);
        et_policy_num = logView.findViewById(R.id.et_policy_num);
        tv_policy_detail = logView.findViewById(R.id.tv_policy_detail);
        tv_policy_associate = logView.findViewById(R.id.tv_policy_associate);
        tv_address = logView.findViewById(R.id.tv_address);
        iv_address = logView.findViewById(R.id.iv_address);
        et_address_detail = logView.findViewById(R.id.et_address_detail);
        ll_accompany = logView.findViewById(R.id.ll_accompany);
        iv_need_accompany = logView.findViewById(R.id.iv_need_accompany);
        ll_visit_done = logView.findViewById(R.id.ll_visit_done);
        iv_visit_done = logView.findViewById(R.id.iv_visit_done);
        view_line_visit_done = logView.findViewById(R.id.view_line_visit_done);
        ll_visit_record = logView.findViewById(R.id.ll_visit_record);
        tfl_visit_state = logView.findViewById(R.id.tfl_visit_state);
        et_lognew_mark = logView.findViewById(R.id.et_lognew_mark);
        ll_lognew_hint = logView.findViewById(R.id.ll_lognew_hint);
        tv_lognew_num = logView.findViewById(R.id.tv_lognew_num);
        tfl_lognew_pics = logView.findViewById(R.id.tfl_lognew_pics);

        // Every clickable view here goes through EventProcessor.monitorListener and then into the
        // shared handleClick switch.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> _list = new ArrayList();
                _list.add(view);
                EventProcessor.monitorListener(_list, "com/solriren/tiananlife/view/impl/fragment/policy/CusServiceLogFragment$10", "onClick", "onClick(Landroid/view/View;)V");
                handleClick(view);
            }
        };

        ll_male.setOnClickListener(onClickListener);
        ll_female.setOnClickListener(onClickListener);

        tv_address.setOnClickListener(onClickListener);
        iv_address.setOnClickListener(onClickListener);

        tv_vtype_sale.setOnClickListener(onClickListener);
        iv_vtype_sale.setOnClickListener(onClickListener);
        tv_vtype_cus.setOnClickListener(onClickListener);
        iv_vtype_cus.setOnClickListener(onClickListener);
        tv_vtype_renewal.setOnClickListener(onClickListener);
        iv_vtype_renewal.setOnClickListener(onClickListener);

        iv_visit_time.setOnClickListener(onClickListener);
        iv_visit_done.setOnClickListener(onClickListener);
        iv_need_accompany.setOnClickListener(onClickListener);

        tv_policy_associate.setOnClickListener(onClickListener);
        tv_policy_detail.setOnClickListener(onClickListener);

        et_name.setHint("请输入姓名");

        // For oldornew "1" the identity rows are hidden and filled only from 87005. Otherwise they
        // are editable, the name-picker icon is hidden, and a name change will need confirmation.
        if ("1".equals(oldornew)) {
            ll_name.setVisibility(View.GONE);
            ll_gender.setVisibility(View.GONE);
            ll_phone.setVisibility(View.GONE);
            view_line_name.setVisibility(View.GONE);
            view_line_gender.setVisibility(View.GONE);
            view_line_phone.setVisibility(View.GONE);
        } else {
            mNeedShowConfirmDlg = true;
            iv_name_select.setVisibility(View.GONE);
            ll_name.setVisibility(View.VISIBLE);
            ll_gender.setVisibility(View.VISIBLE);
            ll_phone.setVisibility(View.VISIBLE);
            view_line_name.setVisibility(View.VISIBLE);
            view_line_gender.setVisibility(View.VISIBLE);
            view_line_phone.setVisibility(View.VISIBLE);
        }


        // mLogList is the list the adapter was built with. The 87001 response replaces the
        // adapter's rows through resetList, then reads mLogList for its size.
        mLogList = new ArrayList<>();
        mLogAdapter = new LogSearchRvAdapter(getActivity(), mLogList, new LogSearchRvAdapter.IRvClickListener() {
            @Override
            public void itemRootClick(int position) {
                // logType is set in the 87001 response: 2 for deleted or visited records, 1
                // otherwise. Either value hides the keyboard on a row tap.
                int logType = mLogList.get(position).logType;
                if (1 == logType || 2 == logType) {
                    hideSoftInput();
                }
            }

            @Override
            public void gotoRecord(int position) {
                String logId = mLogList.get(position).id;
                Intent intent3 = new Intent(getActivity(), LogAddOrModifyActivity.class);
                // pageType 1 opens the log for recording and pageType 2 for viewing; both use from
                // 3 and request code 33, which onActivityResult reloads on.
                intent3.putExtra("pageType", 1);
                intent3.putExtra("from", 3);
                intent3.putExtra("recordId", logId);
                startActivityForResult(intent3, 33);
            }

            @Override
            public void gotoLook(int position) {
                String logId = mLogList.get(position).id;
                Intent intent3 = new Intent(getActivity(), LogAddOrModifyActivity.class);
                intent3.putExtra("pageType", 2);
                intent3.putExtra("from", 3);
                intent3.putExtra("recordId", logId);
                startActivityForResult(intent3, 33);
            }
        });
        // Layout type 1 selects the row style for this adapter; the channel-8 path uses 0.
        mLogAdapter.setLayoutType(1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_log_all.setLayoutManager(linearLayoutManager);
        rv_log_all.setAdapter(mLogAdapter);

        // These hold the first-level visit types for the sale, customer and renewal groups. The
        // 87006 response fills them, and showVisitTypeDialog writes the user's picks back into
        // them by index.
        mVTypeSale = new ArrayList<>();
        mVTypeCus = new ArrayList<>();
        mVTypeRenewal = new ArrayList<>();
        initVisitType();

        mProvinceList = new ArrayList<>();
        mCityList = new ArrayList<>();
        mCountyList = new ArrayList<>();
        // Same address loading as in initYinbao: mGetSuccess decides whether an address tap opens
        // the picker at once or fetches data first.
        mGetSuccess = AddressUtil.getAddressOptionData(getActivity(), mProvinceList, mCityList, mCountyList);

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps new-customer phone numbers to 11 characters by cutting only the inserted
                // text. Example: "1381234567" (10) plus a paste of "89" at start 10 gives 12
                // characters; the free room is 1, so "8" is kept and the field becomes
                // "13812345678" with the cursor at 11.
                if (s.length() > 11 && !"1".equals(oldornew)) {
                    //重新组合字串:
                    String editStart = s.toString().substring(0, start);
                    String editEnd = s.toString().substring((start + count), s.length());
                    String tempStr = editStart + editEnd;
                    //获取输入字串
                    String replaceStr = s.toString().substring(start, (start + count));
                    // 11 minus the length of the untouched text is how many inserted characters
                    // still fit.
                    if (replaceStr.length() > (11 - tempStr.length())) {
                        replaceStr = replaceStr.substring(0, (11 - tempStr.length()));
                    }
                    //重组赋值EditText
                    et_phone.setText(editStart + replaceStr + editEnd);
                    //设置光标到住字串末尾
                    et_phone.setSelection((editStart + replaceStr).length());
                    MyToast.show("手机号码不能超过11位！");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_policy_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputStr = s.toString().trim();

                if (inputStr.length() > 0) {
                    // A non-digit in the policy number clears the field and forgets the linked
                    // customer. The empty-field branch forgets it as well, so the detail link
                    // never points at an old policy.
                    if (!inputStr.matches("^[\\d]*$")) {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_policy_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                MyLogger.i(TAG, "et_policy_num/onFocusChange()/hasFocus:" + hasFocus);
                if (null == et_policy_num) {
                    return;
                }

                // Focus loss is where the lookup happens. mPolicyNumFocused ensures it runs once
                // per focus period, and a non-empty all-digit number is checked with
                // checkPolicyAgent, which answers with 87011.
                if (hasFocus) {//获得焦点
                    mPolicyNumFocused = true;
                } else {//失去焦点
                    if (mPolicyNumFocused) {
                        mPolicyNumFocused = false;

                        String policyNum = et_policy_num.getText().toString().trim();
                        if (!TextUtils.isEmpty(policyNum)) {
                            if (policyNum.matches("^[\\d]*$")) {
                                //先调用接口请求数据：
                                mLoadingDialog.show();
                                // The loading dialog is dismissed in both the 87011 success and
                                // failure handlers.
                                mLogManagePresenter.checkPolicyAgent(policyNum, 87011);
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
        // Same placeholder and counter logic as the channel-8 remark, but capped at 200
        // characters. A longer paste is cut to its first 200.
        et_lognew_mark.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    //没有输入
                    ll_lognew_hint.setVisibility(View.VISIBLE);
                } else if (s.length() > 0) {
                    //已有输入
                    ll_lognew_hint.setVisibility(View.GONE);
                }

                tv_lognew_num.setText("" + s.length());

                if (s.length() > 200) {
                    et_lognew_mark.setText(s.toString().substring(0, 200));
                    et_lognew_mark.setSelection(200);
                    MyToast.show("最多可输入200字！");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // New-log defaults: male, current minute, both switches off with the visit record section
        // hidden. The accompany switch is shown only when mUserType is 0.
        if (0 == mPageType) {
            setGender("M");
            //默认回访时间到当前分钟
            Date mTime = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String resultTime = sdf.format(mTime);
            tv_visit_time.setText(resultTime);

            mNeedAccompany = "N";
            mVisitDone = "N";
            iv_visit_done.setImageResource(R.drawable.logm_new_icon_close);
            view_line_visit_done.setVisibility(View.GONE);
            ll_visit_record.setVisibility(View.GONE);

            iv_need_accompany.setImageResource(R.drawable.logm_new_icon_close);
            if (0 == mUserType) {
                ll_accompany.setVisibility(View.VISIBLE);
            } else {
                ll_accompany.setVisibility(View.GONE);
            }
        }

        // mVisitStateList is filled by the 87003 response. The adapter's selection flags are
        // stored in an array that 87003 resizes to the same length as the list.
        mVisitStateList = new ArrayList<>();
        mVstateAdapter = new LogAddVStateAdapter(getActivity(), mVisitStateList);
        tfl_visit_state.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Toggles the flag for the tapped tag in place, then redraws. addSvcLogGx reads
                // the same array by index.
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

        // mUpdateOssList and mVisitPicList grow together in uploadPics and shrink together in
        // deleteClick, keeping index i in both for the same picture.
        mUpdateOssList = new ArrayList<>();
        mSelectList = new ArrayList<>();
        mVisitPicList = new ArrayList<>();
        if (0 == mPageType) {
            et_lognew_mark.setText("");
            // Seeds the trailing "itemAdd" placeholder that the adapter uses as the add button.
            // Code that joins URLs or counts pictures skips it as the last element.
            mVisitPicList.add("itemAdd");
        }
        mLogAddPicsAdapter = new LogAddPicsAdapter(getActivity(), mVisitPicList);
        mLogAddPicsAdapter.setTagClickListener(new LogAddPicsAdapter.ITagClickListener() {
            @Override
            public void itemClick(int position) {
                // Joins the uploaded URLs only for the log message. The preview itself uses
                // mUpdateOssList starting at the tapped index.
                String allString = "";
                for (int i = 0; i < mUpdateOssList.size(); i++) {
                    String tempPath = mUpdateOssList.get(i).getPath();
                    if (i == mUpdateOssList.size() - 1) {
                        allString = allString + tempPath;
                    } else {
                        allString = allString + tempPath + ",\n";
                    }
                }

                MyLogger.i("点击的图片：" + position + ", 所有图片预览图：" + allString);

                //预览图片
                PictureSelector.create(getActivity()).openPreview()
                        .setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                        .startActivityPreview(position, false, (ArrayList<LocalMedia>) mUpdateOssList);
            }

            @Override
            public void addClick(int position) {
                // 进入相册
                addPics(position);
            }

            @Override
            public void deleteClick(int position) {
                // A position is deletable only if it is a real picture, which excludes the
                // trailing placeholder. Example: with ["u1","itemAdd"], position 0 is allowed and
                // position 1 is refused.
                if (null == mVisitPicList || mVisitPicList.size() <= 1 || position < 0 || position >= mVisitPicList.size() - 1) {
                    MyToast.show("删除失败");
                    return;
                }

                // Removing the same index from both lists keeps them aligned.
                mUpdateOssList.remove(position);
                mVisitPicList.remove(position);
                mLogAddPicsAdapter.notifyDataChanged();
            }
        });
        tfl_lognew_pics.setAdapter(mLogAddPicsAdapter);
        // The grid handles its own item clicks through the adapter's listener, so this tag
        // listener returns false and selection is unlimited.
        tfl_lognew_pics.setMaxSelectCount(-1);
        tfl_lognew_pics.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
    }

    /**
     * Creates the three second-level lists and their adapters for the sale, customer and renewal
     * groups. Each tag tap toggles the adapter's selection flag in place. The lists start empty
     * and are filled by the 87007 response after a first-level type is picked.
     */
    private void initVisitType() {
        mSvcListSale = new ArrayList<>();
        mSvcListCus = new ArrayList<>();
        mSvcListRenewal = new ArrayList<>();

        mSvcSaleAdapter = new VisitTypeAdapter(getActivity(), mSvcListSale);//创建适配器
        mSvcSaleAdapter.setTagSize(3);
        tfl_sale_exhibit.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // While the policy field has focus, taps are swallowed so that focus loss, and
                // with it the policy check, comes first.
                if (mPolicyNumFocused) {
                    return true;
                }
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

        mSvcCusAdapter = new VisitTypeAdapter(getActivity(), mSvcListCus);//创建适配器
        mSvcCusAdapter.setTagSize(3);
        tfl_cus_service.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mPolicyNumFocused) {
                    return true;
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

        mSvcRenewalAdapter = new VisitTypeAdapter(getActivity(), mSvcListRenewal);//创建适配器
        mSvcRenewalAdapter.setTagSize(3);
        tfl_renewal_service.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mPolicyNumFocused) {
                    return true;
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

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * ButterKnife binds these three ids to this method, and it simply forwards to handleClick like
     * every other listener here.
     */
    @OnClick({R.id.tv_newlog_ok, R.id.ll_load_more, R.id.ll_root})
    public void onClick(View view) {
        handleClick(view);
    }

    /**
     * Central click dispatcher for both layouts, switching on the view id. Some cases toggle local
     * state, others start a presenter request whose response arrives in onRequestDataSuccess under
     * the code given here.
     */
    private void handleClick(View view) {
        // While the policy field has focus, any tap only hides the keyboard. Clearing focus there
        // fires the policy field's focus listener, which runs the lookup before any other action
        // can.
        if (mPolicyNumFocused) {
            hideSoftInput();
            return;
        }
        hideSoftInput();
        // Same channel test as initView, so each case acts on the views the chosen layout created.
        boolean isLogSleep = "8".equals(channel) || "8".equals(nqChannel);

        switch (view.getId()) {
            case R.id.tv_newlog_ok://新增日志
                if (isLogSleep) {
                    // On the channel-8 path the button text is the state: "创建新日志" clears and
                    // unlocks the form, then relabels to "保存". "保存" submits through
                    // addSvcLogSleep. Any other text does nothing.
                    String button = tv_newlog_ok.getText().toString().trim();
                    if ("创建新日志".equals(button)) {//点击新增，清空已选择信息，按钮文案改为保存
                        clearLogInfo();
                        tv_newlog_ok.setText("保存");
                        setLogInfoEnable(true);
                    } else if ("保存".equals(button)) {
                        addSvcLogSleep();
                    }
                } else {
                    addSvcLogGx();
                }
                break;
            case R.id.ll_load_more://查看更多
                if (ll_load_more != null) {
                    boolean needScrollTop = false;
                    if (isLogSleep) {
                        // The tag "1" means collapsed, so this tap expands to the full list.
                        // Otherwise it collapses back to the first mLogSleepSize entries and
                        // scrolls to the top.
                        if ("1".equals((String) view.getTag())) {//点击查看更多
                            view.setTag("2");
                            iv_load_more.setImageResource(R.drawable.icon_load_up);
                            mLogSleepList.clear();
                            mLogSleepList.addAll(mLogSleepListAll);
                        } else {//点击收起
                            needScrollTop = true;
                            view.setTag("1");
                            iv_load_more.setImageResource(R.drawable.icon_load_more);
                            mLogSleepList.clear();
                            // Example: with 5 logs and mLogSleepSize 2, collapsing keeps logs 0
                            // and 1; with 2 or fewer logs, all are kept.
                            if (mLogSleepListAll.size() > mLogSleepSize) {
                                for(int i = 0; i < mLogSleepSize; i++) {
                                    mLogSleepList.add(mLogSleepListAll.get(i));
                                }
                            } else {
                                mLogSleepList.addAll(mLogSleepListAll);
                            }
                        }
                        mLogSleepAdapter.notifyDataSetChanged();
                        //动态改变RecyclerView的高度
                        refreshLogListHeight(mLogSleepList.size());

                        // Shows the list or the empty view according to the rows now shown.
                        if (mLogSleepList.size() > 0) {
                            rv_log_all.setVisibility(View.VISIBLE);
                            ll_no_data.setVisibility(View.GONE);
                        } else {
                            rv_log_all.setVisibility(View.GONE);
                            ll_no_data.setVisibility(View.VISIBLE);
                        }
                        //回到顶部
                        if (needScrollTop) {
                            nsv_scrollview.post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    nsv_scrollview.smoothScrollTo(0, 0);
                                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                }
                            });
                        }
                    } else {
                        // The other layout has no in-place expansion; "load more" opens
                        // LogSearchActivity with from 1 and this customer id.
                        Intent intent = new Intent(getContext(), LogSearchActivity.class);
                        intent.putExtra("from", 1);
                        intent.putExtra("customerId", mCustomerId);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_policy_associate://关联客户
                // Without a customer id, name, gender and phone must all be filled, and 87010
                // looks the customer up by them. With an id, 87009 loads the policies directly.
                // Both end in showSummaryDialog.
                if (TextUtils.isEmpty(mCustomerId)) {
                    if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                        MyToast.show("请输入姓名");
                    } else if (TextUtils.isEmpty(mGender)) {
                        MyToast.show("请选择性别");
                    } else if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                        MyToast.show("请输入手机号");
                    } else{
                        mLoadingDialog.show();
                        mLogManagePresenter.queryCustomerIdByNameGenderPhone(et_name.getText().toString().trim(),
                                mGender,et_phone.getText().toString().trim(), 87010);
                    }
                } else {
                    // The two values from FormatUtils.getFirstAndLastTime(-2, 5) are passed as the
                    // start and end bounds of the policy query.
                    long[] time = FormatUtils.getFirstAndLastTime(-2,5);
                    mLoadingDialog.show();
                    mPolicyListPresenter.listByCustomerId1(time[0], time[1], mCustomerId, 87009);
                }
                break;
            case R.id.iv_address:
            case R.id.tv_address:
                // Opens the picker at once when the address options are loaded; otherwise it
                // fetches them with 87002, whose handler saves them and then opens the picker.
                if (mGetSuccess) {
                    showAddressDialog();
                } else {
                    mLoadingDialog.show();
                    mCommonPresenter.getAddress(87002);
                }
                break;
            case R.id.iv_need_accompany:
                // Flips between "N" and "Y" and keeps the icon in step.
                if ("N".equals(mNeedAccompany)) {
                    mNeedAccompany = "Y";
                    iv_need_accompany.setImageResource(R.drawable.logm_new_icon_open);
                } else {
                    mNeedAccompany = "N";
                    iv_need_accompany.setImageResource(R.drawable.logm_new_icon_close);
                }
                break;
            case R.id.iv_svc_policy2:
            case R.id.tv_svc_policy2:
                // Loads this customer's policies for the channel-8 path with 87013. The choice
                // made in showSummaryDialog fills tv_svc_policy2.
                if (TextUtils.isEmpty(mCustomerId)) {
                    MyToast.show("客户id为空");
                    return;
                }
                if (mPolicyListPresenter != null) {
                    if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                        mLoadingDialog.show();
                    }
                    mPolicyListPresenter.listByCustomerIdSleep(mCustomerId, 87013);
                }
                break;
            case R.id.iv_visit_done:
                // Turning the visit on shows the record section (states and pictures) that
                // addSvcLogGx then requires; turning it off hides it again.
                if (!TextUtils.isEmpty(mVisitDone) && "Y".equals(mVisitDone)) {
                    mVisitDone = "N";
                    iv_visit_done.setImageResource(R.drawable.logm_new_icon_close);
                    view_line_visit_done.setVisibility(View.GONE);
                    ll_visit_record.setVisibility(View.GONE);
                } else {
                    mVisitDone = "Y";
                    iv_visit_done.setImageResource(R.drawable.logm_new_icon_open);
                    view_line_visit_done.setVisibility(View.VISIBLE);
                    ll_visit_record.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_visit_time:
                // Page types 1 and 2 lock the visit time.
                if (mPageType == 1 || mPageType == 2) {
                    return;
                }
                showVisitTimeDialog();
                break;
            case R.id.iv_vtype_cus:
            case R.id.tv_vtype_cus:
                // Records which group was tapped before the 87006 request. The 87006 handler and
                // the later 87007 handler both read clickType to pick the list and adapter to
                // update. The second argument "0" asks for first-level types.
                clickType = "1";
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
                mLogManagePresenter.getVisitType(clickType, "0", 87006);
                break;
            case R.id.iv_vtype_renewal:
            case R.id.tv_vtype_renewal:
                clickType = "2";
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
                mLogManagePresenter.getVisitType(clickType, "0", 87006);
                break;
            case R.id.iv_vtype_sale:
            case R.id.tv_vtype_sale:
                clickType = "0";
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
                mLogManagePresenter.getVisitType(clickType, "0", 87006);
                break;
            case R.id.ll_female:
                setGender("F");
                break;
            case R.id.ll_male:
                setGender("M");
                break;
            case R.id.ll_visit2_done:
                // Tapping the ticked option unticks it, leaving mVisitSituation empty. Tapping the
                // other option switches to it, so at most one of "1" and "3" is set.
                if ("1".equals(mVisitSituation)) {
                    mVisitSituation = "";
                    setVisitSituation("");
                } else {
                    mVisitSituation = "1";
                    setVisitSituation("1");
                }
                break;
            case R.id.ll_visit2_nocontact:
                if ("3".equals(mVisitSituation)) {
                    mVisitSituation = "";
                    setVisitSituation("");
                } else {
                    mVisitSituation = "3";
                    setVisitSituation("3");
                }
                break;
            case R.id.tv_policy_detail:
                // The detail page opens only after a policy has been tied to a customer
                // (mPolicyCustomerId non-empty). Otherwise a non-empty number does nothing.
                String policyCode = et_policy_num.getText().toString().trim();
                if (TextUtils.isEmpty(policyCode)) {
                    MyToast.show("请输入保单号");
                } else if (!TextUtils.isEmpty(mPolicyCustomerId)) {
                    Intent intent = new Intent(getActivity(), PolicyDetailActivity.class);
                    intent.putExtra("policyCode", policyCode);
                    intent.putExtra("customerId", mPolicyCustomerId);
                    intent.putExtra("fullName", mCustomerName);
                    intent.putExtra("type", "1");
                    // The value sent as oldornew is chosen by id length: ids shorter than 10
                    // characters send "1", longer ones send "2".
                    intent.putExtra("oldornew", mPolicyCustomerId.length() < 10 ? "1" : "2");
                    intent.putExtra("oldfy", "1");
                    intent.putExtra("time", new long[]{0L, 0L});
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Validates the channel-8 form in a fixed order, stopping at the first problem with a toast.
     * It then sends addSvcLogSleep with request code 87014. Visit type is taken from
     * tv_vtype2_sleep, which clearLogInfo presets, and the "N" argument is passed as a fixed
     * value.
     */
    private void addSvcLogSleep() {
        // The channel test is repeated here, so a call from any other path does nothing.
        boolean isLogSleep = "8".equals(channel) || "8".equals(nqChannel);
        if (isLogSleep) {
            if (TextUtils.isEmpty(mCustomerId)) {
                MyToast.show("客户id为空！");
                return;
            }
            String name = et_name.getText().toString().trim();
            String phone = et_phone.getText().toString().trim();
            String visitTime = tv_visit_time.getText().toString().trim();
            if (TextUtils.isEmpty(visitTime)) {
                MyToast.show("请选择拜访时间");
                return;
            }
            String serviceName = tv_svc_policy2.getText().toString().trim();
            if (TextUtils.isEmpty(serviceName)) {
                MyToast.show("请选择服务保单");
                return;
            }
            String visitType = tv_vtype2_sleep.getText().toString().trim();
            if (TextUtils.isEmpty(visitType)) {
                MyToast.show("拜访类型不能为空");
                return;
            }
            String addressDetail = et_address_detail.getText().toString().trim();
            // The detail address is limited to 50 characters after trimming.
            if (addressDetail.length() > 50) {
                MyToast.show("详细地址不能超过50字");
                return;
            }
            if (TextUtils.isEmpty(mVisitSituation)) {
                MyToast.show("请选择拜访情况");
                return;
            }
            // Without a successful 87005 load nothing is sent, whatever the form holds.
            if (mQuerySuccess) {//已获取到客户信息
                if (!"3".equals(mVisitSituation)) {//只要成功拜访了，则客户信息不能为空
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mGender) || TextUtils.isEmpty(phone)) {
                        MyToast.show("姓名、性别、手机号不能为空");
                        return;
                    }
                }
                String content = et_lognew_mark.getText().toString().trim();
                if (mLogManagePresenter != null) {
                    if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                        mLoadingDialog.show();
                    }
                    // The loading dialog shown here is dismissed by the 87014 success or failure
                    // handler.
                    mLogManagePresenter.addSvcLogSleep(mAgentCode, mCustomerId, name, mGender, phone,
                            visitTime, serviceName, visitType, mAddress, addressDetail, mVisitSituation, content, "N", 87014);
                }
            } else {
                MyToast.show("未获取到客户信息");
            }
        }
    }

    /**
     * Validates and submits a log on the non-channel-8 path. It checks customer identity by
     * oldornew, then time, visit types, address length, visit states and pictures when mVisitDone
     * is "Y", and the renewal policy number. It then either asks to confirm a name change or calls
     * addDailyRecord with request code 87004. Each failed check shows a toast and returns.
     */
    private void addSvcLogGx() {
        /**************************1、判断客户信息非空情况********************************/
        if (TextUtils.isEmpty(mCustomerId)) {
            MyToast.show("查询客户信息失败！");
            return;
        }
        String addFullName = et_name.getText().toString().trim();
        String addMobile = et_phone.getText().toString().trim();

        // A customer loaded through getOldCustomerInfo must have been read successfully, and its
        // name, gender and phone must be non-empty. They cannot be edited on this path because the
        // rows are hidden.
        if ("1".equals(oldornew)){
            if(!mQuerySuccess){
                MyToast.show("未获取到客户信息");
                return;
            }
            if(TextUtils.isEmpty(addFullName) || TextUtils.isEmpty(mGender) || TextUtils.isEmpty(addMobile)){
                MyToast.show("姓名、性别、手机号不能为空");
                return;
            }
        }else{
            // Editable names must be either letters and spaces of 2 to 100 characters, or CJK
            // characters of 2 to 30, optionally in groups joined by "·". For example, "张三" and "Li
            // Lei" pass, while "A" and "张3" fail.
            if (TextUtils.isEmpty(addFullName)){
                MyToast.show("请输入姓名");
                return;
            }
            //包含英文; 或者汉字
            if(!(addFullName.matches("^([A-Za-z\\s]+)$") && addFullName.length()>=2 && addFullName.length()<=100) &&
                    !(addFullName.matches("^[\\u4E00-\\u9FFF]+(·[\\u4E00-\\u9FFF]+)*$") && addFullName.length()>=2 && addFullName.length()<=30)){
                MyToast.show("姓名格式不正确");
                return;
            }
            if (TextUtils.isEmpty(mGender)) {
                MyToast.show("请选择性别");
                return;
            }
            // The mobile number must be exactly 11 digits, starting with 1 followed by a digit
            // from 3 to 9.
            if(!addMobile.matches("^1(3|4|5|6|7|8|9)\\d{9}$")){
                MyToast.show("请输入正确的手机号码！");
                return;
            }
        }

        /***************************2、判断拜访日志子字段的未选择等情况***************************/
        String mVisitTime = tv_visit_time.getText().toString().trim();
        // The visit time comes from the picker in "yyyy-MM-dd HH:mm" format and is sent as shown.
        if (TextUtils.isEmpty(mVisitTime)) {
            MyToast.show("请选择拜访时间");
            return;
        }

        // At least one second-level service item must be ticked across the three groups, counted
        // by getSvcSelectSize.
        if(getSvcSelectSize() < 1){
            MyToast.show("请选择拜访类型");
            return;
        }
        String mAddressDetail = et_address_detail.getText().toString().trim();
        // Trimmed detail address is limited to 100 characters here.
        if (mAddressDetail.length() >100) {
            MyToast.show("详细地址不能超过50字");
            return;
        }

        // First-level ids come from the parent codes of the ticked items, with duplicates removed.
        // Second-level ids are the ticked items' own ids.
        String mvisitTypeId = getvisitTypeIdStrByContent();
        String mvisitServiceId = getSvcContentIdStr();


        String mRemark = et_lognew_mark.getText().toString().trim();

        // Both stay empty unless the visit is marked done; when it is, they are filled below and
        // sent with the record.
        String mvisitState = "";
        String pic = "";

        /**未完成拜访**/
        if ("N".equals(mVisitDone)){


        }else{
            /**如果面访了，需要判断拜访情况/影像*/
            if(!"Y".equals(mVisitDone)){
            }else{
                // Joins the ticked visit states in list order with commas, then drops the last
                // comma. For example, ticks on states 0 and 2 of ["A","B","C"] give "A,C". If none
                // are ticked the submit stops.
                String resultVisitState = "";
                for (int i = 0; i < mVisitStateList.size(); i++) {
                    boolean[] selectArr = mVstateAdapter.getSelectArr();
                    if (selectArr[i]){
                        resultVisitState = resultVisitState+mVisitStateList.get(i)+",";
                    }
                }
                if (resultVisitState.length()>0){
                    mvisitState = resultVisitState.substring(0,resultVisitState.length()-1);
                }else{
                    MyToast.show("请选择拜访情况！");
                    return;
                }

                /**如果有影像**/
                if (mVisitPicList!=null && mVisitPicList.size()>1){
                    // Joins every real picture URL and drops the trailing placeholder, so
                    // ["u1","u2","itemAdd"] becomes "u1,u2". With only the placeholder present,
                    // showNonePicDialog runs and the submit stops.
                    for (int i = 0; i < mVisitPicList.size() - 1; i++) {
                        pic = pic+(mVisitPicList.get(i)+",");
                    }
                    pic = pic.substring(0,pic.length()-1);
                    MyLogger.i("最终新增/记录/查看日志时 图片的参数值："+pic);
                }else{
                    showNonePicDialog();
                    return;
                }
            }
        }


        /**保单号，续保情况下才需要加key*/
        String policyCode = et_policy_num.getText().toString().trim();
        /**如果没有选择续保服务类型，则清空policyNo**/
        String svcPolicyNo;
        // A policy number is sent only when a renewal type is chosen and at least one renewal item
        // is ticked; otherwise null is sent.
        if (TextUtils.isEmpty(tv_vtype_renewal.getText().toString().trim()) || getSvcRenewalSelectSize()<1){
            svcPolicyNo = null;
        }
        /**选择了续保服务类型***/
        else{
            // With a renewal type, an empty or all-digit number is sent as typed; any other text
            // stops the submit.
            if (TextUtils.isEmpty(policyCode) || policyCode.matches("^[\\d]*$")) {
                svcPolicyNo = policyCode;
            } else {
                MyToast.show("请输入正确的保单号");
                return;
            }
        }
        /**********************3、如果修改了客户姓名，需要提示框******************************/
        if(!"1".equals(oldornew) && !addFullName.equals(mFullName) && mNeedShowConfirmDlg){
            // Only editable customers whose name differs from the loaded mFullName need
            // confirmation. showConfirmDialog reads the form again and sends the same request when
            // the user confirms.
            showConfirmDialog(mvisitState,pic,svcPolicyNo);
        }
        //正常提交
        else{
            mLoadingDialog.show();
            // The loading dialog is dismissed in the 87004 handler, and a success there reloads
            // the log list with 87001.
            mLogManagePresenter.addDailyRecord(mFlagRec,mCustomerId,svcPolicyNo,mIsDeleted,mAgentCode,addFullName,mGender,
                addMobile,mVisitTime,mvisitTypeId,mvisitServiceId,mAddress,mAddressDetail,mVisitDone,mNeedAccompany,
                mvisitState,mRemark,pic,87004);
        }
    }

    /**
     * @Description 弹窗提示修改的信息
     */
    private void showConfirmDialog(final String mvisitState, final String pic,final String svcPolicyNo) {
        // Only visit state, pictures and policy number are passed in. Every other value is read
        // again from the views and fields here, so the confirmed request matches what addSvcLogGx
        // checked only if nothing changed in between.
        final String addFullName = et_name.getText().toString().trim();
        final String addMobile = et_phone.getText().toString().trim();
        final String mVisitTime = tv_visit_time.getText().toString().trim();
        final String mvisitTypeId = getvisitTypeIdStrByContent();
        final String mvisitServiceId = getSvcContentIdStr();
        final String mAddressDetail = et_address_detail.getText().toString().trim();
        final String mRemark = et_lognew_mark.getText().toString().trim();
        new MyAlertDialog(getActivity())
                .setLeftText("取消")
                .setRightText("确定")
                .setContentText("确定将准客户" + mFullName + "修改为" + addFullName + "？")
                .setCanceledOnTouchOut(true)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog dialog, Object dialogResult) {

                    }

                    @Override
                    public void clickRight(Dialog dialog, Object dialogResult) {
                        mLoadingDialog.show();
                        // The right button sends the same addDailyRecord request as the direct
                        // path in addSvcLogGx; the left button sends nothing.
                        mLogManagePresenter.addDailyRecord(mFlagRec,mCustomerId,svcPolicyNo,mIsDeleted,mAgentCode,addFullName,mGender,
                                addMobile,mVisitTime,mvisitTypeId,mvisitServiceId,mAddress,mAddressDetail,mVisitDone,mNeedAccompany,
                                mvisitState,mRemark,pic,87004);
                    }
                });
    }

    /**未上传影像时的提示弹窗  */
    private void showNonePicDialog() {
        // Builds a one-button MyAlertDialog that asks for visit photos; both button callbacks are
        // empty.
        new MyAlertDialog(getActivity())
                .setLeftGone(true)
                .setRightText("我知道了")
                .setContentText("请上传拜访照片")
                .setCanceledOnTouchOut(true)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog dialog, Object dialogResult) {

                    }

                    @Override
                    public void clickRight(Dialog dialog, Object dialogResult) {

                    }
                });
    }

    /**
     * Joins the ids of the first-level types marked selected in the sale, customer and renewal
     * lists, in that order, with commas. For example, sale ids 3 and 5 plus customer id 9 give
     * "3,5,9". Any exception is printed and "" is returned.
     */
    private String getVisitTypeIdStr() {
        String resultId = "";
        try {
            String visitTypeIdStr = "";
            for (int i = 0; i < mVTypeSale.size(); i++) {
                if(mVTypeSale.get(i).getSelected()){
                    visitTypeIdStr = visitTypeIdStr+mVTypeSale.get(i).getId()+",";
                }
            }

            for (int i = 0; i < mVTypeCus.size(); i++) {
                if(mVTypeCus.get(i).getSelected()){
                    visitTypeIdStr = visitTypeIdStr+mVTypeCus.get(i).getId()+",";
                }
            }

            for (int i = 0; i < mVTypeRenewal.size(); i++) {
                if(mVTypeRenewal.get(i).getSelected()){
                    visitTypeIdStr = visitTypeIdStr+mVTypeRenewal.get(i).getId()+",";
                }
            }

            if (visitTypeIdStr.length()>0){
                visitTypeIdStr = visitTypeIdStr.substring(0,visitTypeIdStr.length()-1);
            }
            resultId = visitTypeIdStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultId;
    }

    //通过内容获取子类拜访类型
    private String getvisitTypeIdStrByContent() {
        // Builds the first-level id string from the ticked second-level items. Each group's parent
        // codes go through a HashSet, so two ticked items under parent A give "A" once. Groups are
        // appended sale, customer, renewal, but order inside a group follows HashSet iteration.
        // Any exception, such as a flag array shorter than its list, is caught and "" is returned.
        String resultId = "";
        try {
            Set set1 = new HashSet();
            Set set2 = new HashSet();
            Set set3 = new HashSet();

            boolean[] mOneSelected = mSvcSaleAdapter.getSelectArr();
            boolean[] mTwoSelected = mSvcCusAdapter.getSelectArr();
            boolean[] mThredSelected = mSvcRenewalAdapter.getSelectArr();

            for (int i = 0; i < mSvcListSale.size(); i++) {
                if(mOneSelected[i]){
                    set1.add(mSvcListSale.get(i).getParentCode());
                }
            }
            for (int i = 0; i < mSvcListCus.size(); i++) {
                if(mTwoSelected[i]){
                    set2.add(mSvcListCus.get(i).getParentCode());
                }
            }
            for (int i = 0; i < mSvcListRenewal.size(); i++) {
                if(mThredSelected[i]){
                    set3.add(mSvcListRenewal.get(i).getParentCode());
                }
            }

            Iterator iter1 = set1.iterator();
            Iterator iter2 = set2.iterator();
            Iterator iter3 = set3.iterator();
            String visitTypeIdStr = "";
            while (iter1.hasNext()) {
                visitTypeIdStr = visitTypeIdStr+iter1.next()+",";
            }
            while (iter2.hasNext()) {
                visitTypeIdStr = visitTypeIdStr+iter2.next()+",";
            }
            while (iter3.hasNext()) {
                visitTypeIdStr = visitTypeIdStr+iter3.next()+",";
            }
            if (visitTypeIdStr.length()>0){
                visitTypeIdStr = visitTypeIdStr.substring(0,visitTypeIdStr.length()-1);
            }
            resultId = visitTypeIdStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultId;
    }

    /**
     *返回服务内容id字符串集合，用逗号隔开
     */
    private String getSvcContentIdStr() {
        // Joins the ids of all ticked second-level items with commas, in list order and group
        // order (sale, customer, renewal). Any exception is caught and "" is returned.
        String resultId = "";
        try {
            String svcContentIdStr = "";
            boolean[] mOneSelected = mSvcSaleAdapter.getSelectArr();
            boolean[] mTwoSelected = mSvcCusAdapter.getSelectArr();
            boolean[] mThredSelected = mSvcRenewalAdapter.getSelectArr();
            for (int i = 0; i < mSvcListSale.size(); i++) {
                if(mOneSelected[i]){
                    svcContentIdStr = svcContentIdStr+mSvcListSale.get(i).getId()+",";
                }
            }
            for (int i = 0; i < mSvcListCus.size(); i++) {
                if(mTwoSelected[i]){
                    svcContentIdStr = svcContentIdStr+mSvcListCus.get(i).getId()+",";
                }
            }
            for (int i = 0; i < mSvcListRenewal.size(); i++) {
                if(mThredSelected[i]){
                    svcContentIdStr = svcContentIdStr+mSvcListRenewal.get(i).getId()+",";
                }
            }
            if (svcContentIdStr.length()>0){
                svcContentIdStr = svcContentIdStr.substring(0,svcContentIdStr.length()-1);
            }
            resultId = svcContentIdStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultId;
    }

    /**拜访续保服务类型选中size*/
    private int getSvcRenewalSelectSize() {
        // Counts ticked renewal items; 0 when the adapter is missing. addSvcLogGx uses 0 to decide
        // that no policy number is sent.
        int resultSize = 0;
        if (null != mSvcRenewalAdapter) {
            boolean[] mThreeSelected = mSvcRenewalAdapter.getSelectArr();
            for (int i = 0; i < mThreeSelected.length; i++) {
                if(mThreeSelected[i]) resultSize++;
            }
        }
        return resultSize;
    }

    /**拜访销售、客户维护、续保服务类型选中size*/
    private int getSvcSelectSize() {
        // Counts ticked items across all three groups, and returns 0 unless all three adapters
        // exist. Example: 2 sale ticks plus 1 renewal tick gives 3.
        int resultSize = 0;
        if (null != mSvcSaleAdapter&& null != mSvcCusAdapter&& null != mSvcRenewalAdapter) {
            boolean[] mOneSelected = mSvcSaleAdapter.getSelectArr();
            boolean[] mTwoSelected = mSvcCusAdapter.getSelectArr();
            boolean[] mThredSelected = mSvcRenewalAdapter.getSelectArr();
            for (int i = 0; i < mOneSelected.length; i++) {
                if(mOneSelected[i]) resultSize++;
            }
            for (int i = 0; i < mTwoSelected.length; i++) {
                if(mTwoSelected[i]) resultSize++;
            }
            for (int i = 0; i < mThredSelected.length; i++) {
                if(mThredSelected[i]) resultSize++;
            }
        }
        return resultSize;
    }

  /**
   * Shows the first-level type picker for one group, titled by type and marked single or multi
   * select. On confirm it copies each row's selected flag into the matching mVType list by index,
   * so dataList must be in the same order as that list, which the 87006 handler ensures. It then
   * loads the second-level items with 87007, or resets the group when nothing is picked.
   */
  private void showVisitTypeDialog(final String type, boolean isMultiple,
      List<ServiceTypeBean.DataBean> dataList) {
    final List<String> list = new ArrayList<>();
    MultiSelectDialog dialog = new MultiSelectDialog(getActivity(), list);
    String multipleStr = isMultiple ? "多选" : "单选";
    String titleName = "";
    if ("0".equals(type)) {
      titleName = String.format("请选择营销展业类型(%s)", multipleStr);
    } else if ("1".equals(type)) {
      titleName = String.format("请选择客户服务类型(%s)", multipleStr);
    } else if ("2".equals(type)) {
      titleName = String.format("请选择续期服务类型(%s)", multipleStr);
    }
    dialog.setTitleName(titleName);
    // Single select is used for the renewal group; the 87006 handler passes multiSelect false for
    // clickType "2".
    dialog.setSingleSelect(!isMultiple);
    dialog.setBody(dataList);
    dialog.setCustomDialogListener(new MyDialogClickListener() {
      @Override
      public void clickLeft(Dialog dialog, Object data) {

      }

      @Override
      public void clickRight(Dialog dialog, Object data) {
        StringBuilder idStr = new StringBuilder();
        String typeStr = "";
        List<ServiceTypeBean.DataBean> typeListTemp = (List<ServiceTypeBean.DataBean>) data;

        // For each row, the selected flag goes onto the same index of the group's list. Selected
        // rows add their id to idStr and their serviceType to typeStr. Example: rows with ids 5
        // and 7 and types X and Y picked give "5,7" and "X|Y" after the trailing separators are
        // cut.
        for (int i = 0; i < typeListTemp.size(); i++) {
          if (typeListTemp.get(i).getSelected()) {//判断是否被选中
            if ("0".equals(type)) {
              mVTypeSale.get(i).setSelected(true);
            } else if ("1".equals(type)) {
              mVTypeCus.get(i).setSelected(true);
            } else if ("2".equals(type)) {
              mVTypeRenewal.get(i).setSelected(true);
            }

            idStr.append(typeListTemp.get(i).getId()).append(",");
            typeStr += typeListTemp.get(i).getServiceType() + "|";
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

        //编辑类型字符串
        if (idStr.length() > 0) {
          // Both strings still end in a separator, so one character is cut from each.
          idStr = new StringBuilder(idStr.substring(0, idStr.length() - 1));
          typeStr = typeStr.substring(0, typeStr.length() - 1);
          if ("0".equals(type)) {
            mSvcListSale.clear();
            // The old second-level items and their flags are cleared before 87007 refills them, so
            // no tick from a previous choice survives against the new list.
            mSvcSaleAdapter.setSelectArr(new boolean[0]);
            mSvcSaleAdapter.notifyDataChanged();
            tv_vtype_sale.setText(typeStr);
            ll_svc_content_sale.setVisibility(View.VISIBLE);
          } else if ("1".equals(type)) {
            mSvcListCus.clear();
            mSvcCusAdapter.setSelectArr(new boolean[0]);
            mSvcCusAdapter.notifyDataChanged();
            tv_vtype_cus.setText(typeStr);
            ll_svc_content_cus.setVisibility(View.VISIBLE);
          } else if ("2".equals(type)) {
            mSvcListRenewal.clear();
            mSvcRenewalAdapter.setSelectArr(new boolean[0]);
            mSvcRenewalAdapter.notifyDataChanged();
            tv_vtype_renewal.setText(typeStr);
            ll_svc_content_renewal.setVisibility(View.VISIBLE);
          }

          if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
          }
          // clickType, not type, is sent. The two are equal here because the 87006 handler opened
          // this dialog with clickType, and 87007 reads clickType again to pick the adapter.
          mLogManagePresenter.getVisitType(clickType, idStr.toString(), 87007);
        } else { //如果全部取消选择
          //还原数据
          if ("0".equals(type)) {
            // Unticking everything clears the label, hides the content area, unmarks every
            // first-level type and empties the second-level list and flags.
            tv_vtype_sale.setText("");
            ll_svc_content_sale.setVisibility(View.GONE);
            for (int i = 0; i < mVTypeSale.size(); i++) {
              mVTypeSale.get(i).setSelected(false);
            }
            mSvcListSale.clear();
            mSvcSaleAdapter.setSelectArr(new boolean[0]);
            mSvcSaleAdapter.notifyDataChanged();
          } else if ("1".equals(type)) {
            tv_vtype_cus.setText("");
            ll_svc_content_cus.setVisibility(View.GONE);
            for (int i = 0; i < mVTypeCus.size(); i++) {
              mVTypeCus.get(i).setSelected(false);
            }
            mSvcListCus.clear();
            mSvcCusAdapter.setSelectArr(new boolean[0]);
            mSvcCusAdapter.notifyDataChanged();
          } else if ("2".equals(type)) {
            tv_vtype_renewal.setText("");
            ll_svc_content_renewal.setVisibility(View.GONE);
            for (int i = 0; i < mVTypeRenewal.size(); i++) {
              mVTypeRenewal.get(i).setSelected(false);
            }
            mSvcListRenewal.clear();
            mSvcRenewalAdapter.setSelectArr(new boolean[0]);
            mSvcRenewalAdapter.notifyDataChanged();
          }
        }
        MyLogger.i(TAG, "弹窗选择的二级分类：" + typeStr + ", idStr:" + idStr.toString());
        MyLogger.i(TAG, "弹窗临时二级分类：" + getTypeStr(typeListTemp));
        if ("0".equals(type)) {
          MyLogger.i(TAG, "原二级分类：" + getTypeStr(mVTypeSale));
        } else if ("1".equals(type)) {
          MyLogger.i(TAG, "原二级分类：" + getTypeStr(mVTypeCus));
        } else if ("2".equals(type)) {
          MyLogger.i(TAG, "原二级分类：" + getTypeStr(mVTypeRenewal));
        }
      }
    });
    dialog.show();
  }

  /**
   * Builds a readable dump of the given types for the log, writing "null" for missing strings.
   * Example: one item gives "[{id:1, serviceType:X, serviceContentName:X, selected:true,
   * ssCode:null, parentCode:P}]".
   */
  private String getTypeStr(List<ServiceTypeBean.DataBean> typeListTemp) {
    String str = "[";
    for (int i = 0; i < typeListTemp.size(); i++) {
      str = i == 0 ? str + "{" : str + ", {";
      str = str + "id:" + typeListTemp.get(i).getId();
      str = str + ", " + "serviceType:" + (typeListTemp.get(i).getServiceType() != null
          ? typeListTemp.get(i).getServiceType() : "null");
      str = str + ", " + "serviceContentName:" + (
          typeListTemp.get(i).getServiceContentName() != null
              ? typeListTemp.get(i).getServiceContentName() : "null");
      str = str + ", " + "selected:" + typeListTemp.get(i).getSelected();
      str = str + ", " + "ssCode:" + (
          typeListTemp.get(i).getSsCode() != null ? typeListTemp.get(i).getSsCode() : "null");
      str = str + ", " + "parentCode:" + typeListTemp.get(i).getParentCode();
      str = str + "}";
    }
    str = str + "]";
    return str;
  }

  /**
   * Opens a year-to-minute picker whose confirm writes "yyyy-MM-dd HH:mm" into tv_visit_time, the
   * same text both submit paths send.
   */
  private void showVisitTimeDialog() {
    TimePickerBuilder builder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {//回调接口，获得选中的时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = formatter.format(date);
        tv_visit_time.setText(time);
      }
    })
        //年月日时分秒 的显示与否，不设置则默认全部显示
        .setType(new boolean[] {true, true, true, true, true, false})
        .setCancelColor(getResources().getColor(R.color.c1))
        .setSubmitColor(getResources().getColor(R.color.c1))
        .setTextColorCenter(Color.parseColor("#FC7B39"))
        .setLineSpacingMultiplier(1.8f)
        .isCyclic(true);
    // In new-log mode the range starts at midnight 30 days before today and ends 31 December 2099,
    // 23:59:59; Calendar months count from 0, so 11 is December.
    if (mPageType == 0) {
      Calendar startDate = Calendar.getInstance();
      startDate.setTime(new Date());
      startDate.add(Calendar.DATE, -30);
      startDate.set(Calendar.HOUR_OF_DAY, 0);
      startDate.set(Calendar.MINUTE, 0);
      startDate.set(Calendar.SECOND, 0);
      Calendar endDate = Calendar.getInstance();
      endDate.set(2099, 11, 31, 23, 59, 59);
      builder.setRangDate(startDate, endDate);
    }
    TimePickerView timePickerView = builder.build();
    String time = tv_visit_time.getText().toString().trim();
    // The picker opens on the time already shown. Text that does not parse is printed and the
    // picker keeps its default date.
    if (!TextUtils.isEmpty(time)) {
      SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
      try {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(formatter.parse(time));
        timePickerView.setDate(calendar);
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    // The picker's root container gets a bottom margin equal to the navigation bar height, so it
    // sits above that bar.
    ViewGroup rootView = (ViewGroup) timePickerView.getDialogContainerLayout().getParent();
    //调整到导航栏之上
    FrameLayout.LayoutParams layoutParams =
        (FrameLayout.LayoutParams) rootView.getLayoutParams();
    layoutParams.bottomMargin = UIUtils.getNavigationBarHeight(getActivity());
    rootView.setLayoutParams(layoutParams);
    timePickerView.show();
  }

  /**
   * Builds a three-level province, city and county picker from the loaded option lists. It opens
   * on the stored mAddress when its names match, and on confirm rewrites mAddress and tv_address.
   * Callers must make sure the lists are loaded first, which handleClick and the 87002 handler do.
   */
  private void showAddressDialog() {
    //条件选择器
    OptionsPickerView pvOptions =
        new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
          @Override
          public void onOptionsSelect(int options1, int options2, int options3, View v) {
            //返回的分别是三个级别的选中位置
            MyLogger.i("===",
                "===/" + "address Options OK：options1:" + options1 + ", options2:" + options2
                    + ", options3:" + options3);

            // The picker returns one index per level. Levels with no entries are skipped, and
            // mAddress always keeps three comma-separated slots.
            if (mProvinceList.size() > 0) {
              //选中省区
              String provinceName = mProvinceList.get(options1).getProvinceName();
              if (mCityList.get(options1).size() > 0) {
                //选中城市
                String cityName = mCityList.get(options1).get(options2).getCityName();
                if (mCountyList.get(options1).get(options2).size() > 0) {
                  //选中地区
                  String countyName =
                      mCountyList.get(options1).get(options2).get(options3).getCountyName();

                  // Example: province P, city C, county X give mAddress "P,C,X" and the displayed
                  // text "PCX".
                  mAddress = provinceName + "," + cityName + "," + countyName;
                  String addressDisplay = provinceName + cityName + countyName;
                  tv_address.setText(addressDisplay);
                } else {
                  // A city with no counties stores "P,C," and shows "PC".
                  mAddress = provinceName + "," + cityName + "," + "";
                  String addressDisplay = provinceName + cityName;
                  tv_address.setText(addressDisplay);
                }
              } else {
                // A province with no cities stores "P,," and shows "P" alone.
                mAddress = provinceName + "," + "," + "";
                String addressDisplay = "" + provinceName;
                tv_address.setText(addressDisplay);
              }
            }

            MyLogger.i("===", "===/" + "address Options OK：" + "mAddress:" + mAddress);
          }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
          @Override
          public void onOptionsSelectChanged(int options1, int options2, int options3) {
          }
        }).setTitleText("选择地址").setDecorView(
            (RelativeLayout) getActivity().findViewById(R.id.rl_base_fragment_activity_root))
            .setLineSpacingMultiplier(1.8f).setTitleSize(16)
            .setTitleColor(getResources().getColor(R.color.textBlackColor))
            .setDividerColor(Color.parseColor("#E9E9E9")).setContentTextSize(17)
            .setTextColorCenter(Color.parseColor("#2A2A2A"))
            .setTextColorOut(Color.parseColor("#A4A4A4")).setSubCalSize(14)
            .setCancelColor(getResources().getColor(R.color.orangeMain))
            .setSubmitColor(getResources().getColor(R.color.orangeMain)).build();
    pvOptions.setPicker(mProvinceList, mCityList, mCountyList);//添加数据源;

    //定位到某一项活动地址
    int position1 = 0;
    int position2 = 0;
    int position3 = 0;
    // Finds each stored name in the province, city and county lists to set the initial selection.
    // Any level not matched stays at index 0.
    if (!TextUtils.isEmpty(mAddress)) {
      String[] addressArr = mAddress.split(",");
      for (int i = 0; i < mProvinceList.size(); i++) {
        if (addressArr[0].equals(mProvinceList.get(i).getProvinceName())) {
          position1 = i;
          for (int j = 0; j < mCityList.get(i).size(); j++) {
            if (!TextUtils.isEmpty(addressArr[1]) && addressArr[1].equals(
                mCityList.get(i).get(j).getCityName())) {
              position2 = j;
              for (int k = 0; k < mCountyList.get(i).get(j).size(); k++) {
                if (!TextUtils.isEmpty(addressArr[2]) && addressArr[2].equals(
                    mCountyList.get(i).get(j).get(k).getCountyName())) {
                  position3 = k;
                }
              }
            }
          }
        }
      }
    }
    pvOptions.setSelectOptions(position1, position2, position3);

    // A white view with the navigation bar's height is added to the picker's first container
    // child, padding its content above that bar.
    LinearLayout rootView = (LinearLayout) pvOptions.getDialogContainerLayout().getChildAt(0);
    View navigationBar = new View(getActivity());
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getNavigationBarHeight(getActivity()));
    navigationBar.setLayoutParams(layoutParams);
    navigationBar.setBackgroundColor(Color.WHITE);
    rootView.addView(navigationBar);
    pvOptions.show();
  }

  /**
   * Builds a one-button MyAlertDialog saying the policy does not exist or is not the user's. It
   * cannot be closed by touching outside, and both callbacks are empty.
   */
  private void showCheckPolicyDialog() {
    MyAlertDialog myAlertDialog = new MyAlertDialog(getActivity());
    myAlertDialog.setLeftGone(true).setRightText("我知道了")
        .setContentText("保单不存在或非您名下保单").
        setCanceledOnTouchOut(false).setCustomDialogListener(new MyDialogClickListener() {
      @Override
      public void clickLeft(Dialog dialog, Object data) {

      }

      @Override
      public void clickRight(Dialog dialog, Object data) {

      }
    });
  }

  /**
   * With both storage-read and camera permission already granted, it goes straight to the gallery
   * with a limit of 4. Otherwise it explains why and requests them only after the user taps
   * continue.
   */
  private void addPics(final int index) {
    if (PermissionRequestUtils.checkPermission(getActivity(),
        Manifest.permission.READ_EXTERNAL_STORAGE)
        && PermissionRequestUtils.checkPermission(getActivity(), Manifest.permission.CAMERA)) {
      selectPics(4);
    } else {
      MyAlertDialog dialog = new MyAlertDialog(getActivity());
      dialog.setTitleText("温馨提示").setLeftText("取消").setRightText("继续")
          .setContentText("为了添加拜访照片，拍照或从相册选取照片需要您开启存储权限和相机权限，是否继续？")
          .setCanceledOnTouchOut(false)
          .setContentTextGravity(Gravity.LEFT)
          .setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog, Object data) {
            }

            @Override
            public void clickRight(Dialog dialog, Object data) {
              String[] permissionArr;
              // Below Android 11 (Build.VERSION_CODES.R) write-storage permission is requested as
              // well; from R on, only read and camera.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                permissionArr = new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                };
              } else {
                permissionArr = new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                };
              }
              // The gallery opens only from onSuccessful; a denial shows a toast and nothing else.
              PermissionRequestUtils.requestPermission(getActivity(),
                  new PermissionRequestUtils.PermissionCallback() {
                    @Override
                    public void onSuccessful() {
                      selectPics(4);
                    }

                    @Override
                    public void onFailure() {
                      MyToast.show("请打开文件存储和相机权限");
                    }
                  }, permissionArr);
            }
          });
    }
  }

    private void selectPics(int maxSelectMum) {
        // The picker may add only what is left of the cap. Example: with 3 uploaded and a cap of
        // 4, 1 more can be picked; with 4 uploaded, a toast appears instead.
        int remainCount = mUpdateOssList != null ? maxSelectMum - mUpdateOssList.size() : 0;
        if (remainCount <= 0) {
            MyToast.show("最多可以选4张");
            return;
        }
        // forResult with PICTURE_SELECT returns the picks through onActivityResult, which copies
        // them into mSelectList and calls uploadPics.
        PictureSelector.create(getActivity())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                .setMaxSelectNum(remainCount)
                .setMinSelectNum(1)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(true)
                .isDisplayCamera(true)
                .forResult(PICTURE_SELECT);
    }

    /**
     * Compresses and uploads each picked picture on a worker thread, one at a time. Every result
     * that touches lists, adapters or toasts is posted to the main looper. The loop stops at the
     * first failed compression or upload, so pictures after it are not uploaded. The loading
     * dialog is dismissed by a final post queued after all the others.
     */
    private void uploadPics() {
        mLoadingDialog.show();
        // Compressed copies are written to "images" under the app's external cache directory,
        // which is created if missing.
        File files = new File(getActivity().getExternalCacheDir() + "/images");
        if (!files.exists()) {
            files.mkdirs();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mSelectList.size(); i++) {
                    File file = new File(files, FileUtils.getDateRandomStr() + (i + 1) + ".jpg");
                    // File names combine FileUtils.getDateRandomStr with the 1-based index. The
                    // last three arguments are passed to BitmapUtils.compressImgFileAndSave as
                    // 1920, 1920 and 500.
                    boolean compressSuccess = BitmapUtils.compressImgFileAndSave(mSelectList.get(i).getRealPath(), file.getAbsolutePath(), 1920, 1920, 500);
                    if (compressSuccess) {
                        // The upload path is built from a fixed folder name and the file name, and
                        // uploadImage returns the picture URL. An empty result is treated as
                        // failure.
                        String oss_path = UploadHelper.getOssPath("工作日志", file.getName());
                        String picurl = UploadHelper.uploadImage(oss_path, file.getAbsolutePath());
                        if (!TextUtils.isEmpty(picurl)) {
                            // A blank LocalMedia is made from an empty Parcel and given the URL as
                            // its path, so previews of uploaded pictures show the remote image.
                            Parcel parcel = Parcel.obtain();
                            LocalMedia localMedia = LocalMedia.CREATOR.createFromParcel(parcel);
                            parcel.recycle();
                            localMedia.setPath(picurl);
                            int index = i;
                            // List and adapter changes are posted to the main thread because this
                            // loop runs on a worker thread.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    mUpdateOssList.add(localMedia);
                                    List<String> picUrlList = new ArrayList<>();
                                    // Each post copies mVisitPicList without its placeholder, adds
                                    // the new URL, then puts "itemAdd" back last, so the add
                                    // button stays at the end. Example: ["u1","itemAdd"] plus u2
                                    // gives ["u1","u2","itemAdd"].
                                    for (int j = 0; j < mVisitPicList.size() - 1; j++) {
                                        picUrlList.add(mVisitPicList.get(j));
                                    }
                                    picUrlList.add(picurl);
                                    picUrlList.add("itemAdd");
                                    mLogAddPicsAdapter.updateData(picUrlList);
                                    MyLogger.i("===", "===上传图片第" + (index + 1) + "张：\n本地路径：" + mSelectList.get(index).getPath() + "\n图片OSS地址：" + picurl);
                                }
                            });
                        } else {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    MyToast.show("图片上传失败");
                                }
                            });
                            // Stops at the first failed upload; pictures already uploaded stay in
                            // the lists.
                            break;
                        }
                    } else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                MyToast.show("压缩图片失败");
                            }
                        });
                        break;
                    }
                }
                // Queued after all earlier posts, so the dialog closes once every list update has
                // run.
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
     * Lists the given policies in a single-select dialog titled with the customer name. On
     * confirm, the chosen policy goes to tv_svc_policy2 on the channel-8 path. On the other path
     * it goes to et_policy_num together with its customer id and name, which arms the detail link.
     * It is called with an empty list when no customer or no data was found.
     */
    private void showSummaryDialog(Activity activity, String customerName, List<PolicyListNameAndIdBean.DataBean> data) {
        ListDialog listDialog = new ListDialog(activity);
        listDialog.setSingleSelect(true);
        listDialog.setInsuredShow(true);
        listDialog.setTitleName(customerName + "的全部保单");
        List<SelectBean> beans = new ArrayList<>();
        for (PolicyListNameAndIdBean.DataBean dataBean : data) {
            SelectBean selectBean = new SelectBean();
            selectBean.policyCode = dataBean.policyCode;
            selectBean.policyFeeStatus = dataBean.policyFeeStatus;
            selectBean.policyDueTime = dataBean.policyDueTime;
            selectBean.customerId = dataBean.customerId;
            selectBean.customerName = dataBean.customerName;
            selectBean.insuredName = dataBean.insuredCustomerName;
            selectBean.isSleep = dataBean.isSleep;

            selectBean.type = "";   // 产品简称
            // Concatenates every product abbreviation of the policy, with no separator, into the
            // type column. Example: "A" and "B" give "AB".
            for (PolicyListNameAndIdBean.DataBean.ProductBean productBean : dataBean.product) {
                selectBean.type += productBean.productAbbr;
            }

            selectBean.money = dataBean.policyPayFee;
            selectBean.lastTime = dataBean.lastContact;
            beans.add(selectBean);
        }
        listDialog.setBody(beans);

        listDialog.setCustomDialogListener(new MyDialogClickListener() {

            @Override
            public void clickRight(Dialog dialog, Object obj) {
                List<SelectBean> beanList = (List<SelectBean>) obj;
                String policy_code = "";
                String customerId = "";
                String customerName = "";
                // If more than one row were marked selected, the last one with a policy code wins.
                // With none, the fields are set to "".
                for (SelectBean bean : beanList) {
                    if (bean.select && !TextUtils.isEmpty(bean.policyCode)) {
                        policy_code = bean.policyCode;
                        customerId = bean.customerId;
                        customerName = bean.customerName;
                    }
                }

                boolean isCustomerService2 = false;
                String channel = CusServiceLogFragment.this.channel;
                String nqChannel = CusServiceLogFragment.this.nqChannel;
                // Same channel test as handleClick, so the value lands in the view that exists on
                // the current layout.
                if ("8".equals(channel) || "8".equals(nqChannel)) {
                    isCustomerService2 = true;
                }
                if (isCustomerService2) {
                    tv_svc_policy2.setText(TextUtils.isEmpty(policy_code) ? "" : policy_code);
                } else {
                    et_policy_num.setText(TextUtils.isEmpty(policy_code) ? "" : policy_code);
                    // Setting et_policy_num fires its TextWatcher, but a digits-only code passes
                    // that check. The customer id and name are assigned after it.
                    mPolicyCustomerId = TextUtils.isEmpty(customerId) ? "" : customerId;
                    mCustomerName = TextUtils.isEmpty(customerName) ? "" : customerName;
                    // The link shows whenever the dialog had any rows, even if none was ticked.
                    if (beanList.size() > 0) {
                        tv_policy_detail.setVisibility(View.VISIBLE);
                    } else {
                        tv_policy_detail.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void clickLeft(Dialog dialog, Object obj) {
            }
        });
        listDialog.show();
    }

    /**
     * Keeps mGender and the two icons in step: "" unticks both and clears mGender, "M" and "F"
     * tick one. The 87005 handler calls this with whatever the server returns, so null is treated
     * like "".
     */
    private void setGender(String gender) {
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
                // Any other non-empty value stores "M" but leaves both icons unticked.
                mGender = "M";
                iv_male.setImageResource(R.drawable.logm_new_icon_unselect);
                iv_female.setImageResource(R.drawable.logm_new_icon_unselect);
            }
        }
    }

    /**
     * Only the icons change here; callers set mVisitSituation themselves. "1" ticks the done
     * option, "3" the no-contact option, and any other value unticks both.
     */
    private void setVisitSituation(String visitSituation) {
        if ("1".equals(visitSituation)) {
            iv_visit2_done.setImageResource(R.drawable.logm_new_icon_select);
            iv_visit2_nocontact.setImageResource(R.drawable.logm_new_icon_unselect);
        } else if ("3".equals(visitSituation)) {
            iv_visit2_done.setImageResource(R.drawable.logm_new_icon_unselect);
            iv_visit2_nocontact.setImageResource(R.drawable.logm_new_icon_select);
        } else {
            iv_visit2_done.setImageResource(R.drawable.logm_new_icon_unselect);
            iv_visit2_nocontact.setImageResource(R.drawable.logm_new_icon_unselect);
        }
    }

    /**
     * Rebuilds the star row: 5 stars of 21x20dp, each with a 15dp left margin, with the first
     * evaNum lit. Example: 3 gives three lit and two grey stars plus the level-3 label; 0 or
     * values above 5 leave the label empty.
     */
    private void setStarUI(int evaNum, LinearLayout starContainer, TextView evaluate) {
        starContainer.removeAllViews();
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceUtils.dp2px(21), DeviceUtils.dp2px(20));
            params.leftMargin = DeviceUtils.dp2px(15);
            imageView.setLayoutParams(params);
            starContainer.addView(imageView);
            // Star i+1 is grey once it is past the score, so a score of 0 gives five grey stars.
            if (i + 1 > evaNum) {
                imageView.setImageResource(R.drawable.icon_star_grey);
            } else {
                imageView.setImageResource(R.drawable.icon_star_light);
            }
        }
        if (evaNum == 1) {
            evaluate.setText("非常差");
        } else if (evaNum == 2) {
            evaluate.setText("差");
        } else if (evaNum == 3) {
            evaluate.setText("一般");
        } else if (evaNum == 4) {
            evaluate.setText("好");
        } else if (evaNum == 5) {
            evaluate.setText("非常好");
        } else {
            evaluate.setText("");
        }
    }

    /**
     * The list sits inside the NestedScrollView, so its height is set by hand. Rows are measured
     * with unspecified specs to get their full height, and an empty list gets a fixed 50dp.
     */
    private void refreshLogListHeight(final int logNums) {
        if (rv_log_all == null) {
            return;
        }
        // Posting the work lets the adapter's new rows be bound before measuring. The null check
        // repeats inside because the post runs later.
        rv_log_all.post(new Runnable() {
            @Override
            public void run() {
                if (rv_log_all == null) {
                    return;
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_log_all.getLayoutParams();
                if (logNums > 0) {
                    // Unspecified width and height let the RecyclerView report the height of all
                    // its rows.
                    int childWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    rv_log_all.measure(childWidthSpec, childHeightSpec);
                    layoutParams.height = rv_log_all.getMeasuredHeight();
                } else {
                    // Example: 0 logs give a height of 50dp, the size of the empty area.
                    layoutParams.height = DeviceUtils.dp2px(50);
                }
                rv_log_all.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Fills the channel-8 form from mLogSleepList.get(index): time, policy, type, address,
     * situation, remark, pictures and tags. It then shows the evaluation and picture-status panels
     * only when the record's status fields allow. The index must be valid for the list shown now,
     * not the full list.
     */
    private void setLogInfo(int index) {
        String trackId = mLogSleepList.get(index).trackId;
        String visitTime = mLogSleepList.get(index).visitTime;
        String policyCode = mLogSleepList.get(index).policyCode;
        String visitType = mLogSleepList.get(index).visitType;
        String addressAll = mLogSleepList.get(index).address;
        String addressDetail = mLogSleepList.get(index).detailedAddress;
        String visitSituation = mLogSleepList.get(index).visitSituation;//1.访谈 2.拒访 3.无人访谈
        String comment = mLogSleepList.get(index).comment;
        String isEvaluated = mLogSleepList.get(index).isEvaluated;
        int serviceEvaluate = mLogSleepList.get(index).serviceEvaluate;
        int specialityEvaluate = mLogSleepList.get(index).specialityEvaluate;
        int ageingEvaluate = mLogSleepList.get(index).ageingEvaluate;
        String feedBack = mLogSleepList.get(index).feedBack;
        String recordStatus = mLogSleepList.get(index).recordStatus;//访问记录状态:2.已结束 1.进行中 5.已接收
        String imageStatus = mLogSleepList.get(index).imageStatus;//拜访图片状态:1.待审核 2.已清理 3.无效
        String picture = mLogSleepList.get(index).picture;
        String label = mLogSleepList.get(index).label;
        tv_visit_time.setText(TextUtils.isEmpty(visitTime) ? "" : visitTime);
        tv_svc_policy2.setText(TextUtils.isEmpty(policyCode) ? "" : policyCode);
        tv_vtype2_sleep.setText(TextUtils.isEmpty(visitType) ? "" : visitType);
        String addressAllStr = "";
        if (!TextUtils.isEmpty(addressAll)) {
            // The stored address is comma-separated; the commas are removed for display, so
            // "P,C,X" shows as "PCX". mAddress itself is not changed.
            String[] split = addressAll.split(",");
            for (int i = 0; i < split.length; i++) {
                addressAllStr += split[i];
            }
        }
        tv_address.setText(TextUtils.isEmpty(addressAllStr) ? "" : addressAllStr);
        et_address_detail.setText(TextUtils.isEmpty(addressDetail) ? "" : addressDetail);
        setVisitSituation(visitSituation);
        et_lognew_mark.setText(TextUtils.isEmpty(comment) ? "" : comment);
        tv_log_mark.setText(TextUtils.isEmpty(comment) ? "" : comment);
        List<String> picList = new ArrayList<>();
        if (!TextUtils.isEmpty(picture)) {
            String[] split = picture.split(",");
            for (int i = 0; i < split.length; i++) {
                picList.add(TextUtils.isEmpty(split[i]) ? "" : split[i]);
            }
        }
        // Empty parts from the split are kept as "", so positions match the stored picture string.
        mItemEvaPicAdapter.updateDataAndUI(picList);
        // Tags are matched by exact text against mItemEvaPicTagList, and the same index j is used
        // in getSelectArr(). Every flag is cleared first, then matching tags are set to true.
        for (int i = 0; i < mItemEvaPicTagAdapter.getSelectArr().length; i++) {
            mItemEvaPicTagAdapter.getSelectArr()[i] = false;
        }
        mItemEvaPicTagAdapter.notifyDataChanged();
        // Each non-empty label part ticks every tag whose text matches it exactly; unknown labels
        // tick nothing.
        if (!TextUtils.isEmpty(label)) {
            String[] split = label.split(",");
            for (int i = 0; i < split.length; i++) {
                picList.add(TextUtils.isEmpty(split[i]) ? "" : split[i]);
                String current_label = split[i];
                if (!TextUtils.isEmpty(current_label)) {
                    for (int j = 0; j < mItemEvaPicTagList.size(); j++) {
                        if (current_label.equals(mItemEvaPicTagList.get(j))) {
                            mItemEvaPicTagAdapter.getSelectArr()[j] = true;
                        }
                    }
                }
            }
            mItemEvaPicTagAdapter.notifyDataChanged();
        }
        if (TextUtils.isEmpty(recordStatus)) {
            ll_svc_evaluate.setVisibility(View.GONE);
            ll_svc_evaluate_pic.setVisibility(View.GONE);
            ll_svc_verify.setVisibility(View.GONE);
        } else {
            //服务评价,“已结束”后才会有部分评价
            if ("2".equals(recordStatus) && "Y".equals(isEvaluated) && TextUtils.isEmpty(imageStatus)) {
                // Stars and feedback appear only for status "2", evaluated "Y" and no image
                // status.
                setStarUI(serviceEvaluate, ll_star_svc, tv_star_svc);
                setStarUI(specialityEvaluate, ll_star_speciality, tv_star_speciality);
                setStarUI(ageingEvaluate, ll_star_ageing, tv_star_ageing);
                tv_evaluate_feedback.setText(TextUtils.isEmpty(feedBack) ? "" : feedBack);
                ll_svc_evaluate.setVisibility(View.VISIBLE);
            } else {
                ll_svc_evaluate.setVisibility(View.GONE);
            }
            //评价图片标签
            if (("1".equals(recordStatus) || "2".equals(recordStatus) || "5".equals(recordStatus)) && !TextUtils.isEmpty(imageStatus)) {
                // The picture panel appears for status 1, 2 or 5 when an image status is set.
                // Status "1" hides the verify note, while "2" and "3" show it with their own text.
                ll_svc_evaluate_pic.setVisibility(View.VISIBLE);
                if ("1".equals(imageStatus)) {
                    ll_svc_verify.setVisibility(View.GONE);
                } else if ("2".equals(imageStatus)) {
                    tv_verify_text.setText("已清理");
                    ll_svc_verify.setVisibility(View.VISIBLE);
                } else if ("3".equals(imageStatus)) {
                    tv_verify_text.setText("无效");
                    ll_svc_verify.setVisibility(View.VISIBLE);
                }
            } else {
                ll_svc_evaluate_pic.setVisibility(View.GONE);
                ll_svc_verify.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resets the channel-8 form for a new log: current minute, no policy, the fixed sleep-policy
     * visit type, no address or situation, empty remark, zero stars, no pictures or tags, all
     * panels hidden. The fixed type text is what addSvcLogSleep later sends as the visit type.
     */
    private void clearLogInfo() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = df.format(new Date());
        tv_visit_time.setText(TextUtils.isEmpty(date) ? "" : date);
        tv_svc_policy2.setText("");
        // This preset text keeps addSvcLogSleep's non-empty visit-type check satisfied for every
        // new log.
        tv_vtype2_sleep.setText("睡眠保单服务");
        mAddress = "";
        tv_address.setText("");
        et_address_detail.setText("");
        mVisitSituation = "";
        setVisitSituation("");
        et_lognew_mark.setText("");
        tv_log_mark.setText("");
        ll_svc_evaluate.setVisibility(View.GONE);
        setStarUI(0, ll_star_svc, tv_star_svc);
        setStarUI(0, ll_star_speciality, tv_star_speciality);
        setStarUI(0, ll_star_ageing, tv_star_ageing);
        tv_evaluate_feedback.setText("");
        ll_svc_evaluate_pic.setVisibility(View.GONE);
        List<String> picList = new ArrayList<>();
        mItemEvaPicAdapter.updateDataAndUI(picList);
        // Clears every tag flag so no earlier selection stays shown.
        for (int i = 0; i < mItemEvaPicTagAdapter.getSelectArr().length; i++) {
            mItemEvaPicTagAdapter.getSelectArr()[i] = false;
        }
        mItemEvaPicTagAdapter.notifyDataChanged();
        ll_svc_verify.setVisibility(View.GONE);
    }

    /**
     * true unlocks the inputs and shows the editable remark; false locks them and shows the
     * read-only remark. The character counter is re-anchored to the bottom of whichever remark is
     * visible.
     */
    private void setLogInfoEnable(boolean logNew) {
        iv_visit_time.setEnabled(logNew);
        tv_svc_policy2.setEnabled(logNew);
        iv_svc_policy2.setEnabled(logNew);
        tv_address.setEnabled(logNew);
        iv_address.setEnabled(logNew);
        et_address_detail.setEnabled(logNew);
        ll_visit2_done.setEnabled(logNew);
        ll_visit2_nocontact.setEnabled(logNew);
        et_lognew_mark.setEnabled(logNew);
        if (logNew) {
            tv_log_mark.setVisibility(View.GONE);
            // The rule is removed before it is added again, so the counter has only one
            // ALIGN_BOTTOM anchor at a time.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_log_remark_num.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, et_lognew_mark.getId());
            ll_log_remark_num.setLayoutParams(layoutParams);
            et_lognew_mark.setVisibility(View.VISIBLE);
        } else {
            et_lognew_mark.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_log_remark_num.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, tv_log_mark.getId());
            ll_log_remark_num.setLayoutParams(layoutParams);
            tv_log_mark.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears focus first, which also fires focus listeners such as the policy lookup, then hides
     * the keyboard. It returns whether the keyboard was hidden, or false when nothing had focus.
     */
    private boolean hideSoftInput() {
        View v = getActivity().getCurrentFocus();
        if (v != null) {
            v.clearFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * 展示服务评价对话框
     */
    private void showEvaluationDialog(int position) {
        // Builds a dialog without a title or buttons, 80% of screen width, from
        // dialog_svclog_evaluation. It offers either a share link or a picture upload for the log
        // at this position. mEvaluateDialog is kept so the 87015 handler can close it.
        mEvaluateDialog = new MyAlertDialog(getActivity());
        // Setting the background colour to 0 makes it transparent, so the inflated layout supplies
        // its own background.
        mEvaluateDialog.setTitleText("-").setTitleVisible(View.GONE).setAllButtonVisible(View.GONE)
                .setCanceledOnTouchOut(false).initWidth((int) (UIUtils.getScreenWidth() * 0.8)).initDialogBackgroundColor(0);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_svclog_evaluation, null, false);

        TextView tv_weixin = view.findViewById(R.id.tv_weixin);
        TextView tv_upload = view.findViewById(R.id.tv_form_up);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        LinearLayout ll_upload = view.findViewById(R.id.ll_upload);

        TagFlowLayout tflPics = view.findViewById(R.id.tfl_pics);

        LinearLayout llFormList = view.findViewById(R.id.ll_tag_formList);
        ImageView iv_formList = view.findViewById(R.id.iv_formList);
        TextView tv_formList = view.findViewById(R.id.tv_formList);
        LinearLayout llCapture = view.findViewById(R.id.ll_tag_capture);
        ImageView iv_capture = view.findViewById(R.id.iv_capture);
        TextView tv_capture = view.findViewById(R.id.tv_capture);
        TextView tvSave = view.findViewById(R.id.tv_save);

        // Each opening starts with the form tag chosen and the capture tag not chosen; tv_save
        // joins these two fields into its tag string.
        mFormListSelect = "睡眠保单面访单";
        mCaptureSelect = "";

        // 初始化上传OOS-url的list
        mEvaUpOssList = new ArrayList<>();
        // 初始化本机里的图片list
        mEvaSelectList = new ArrayList<>();
        // 初始化封面及图片上传标签展示集合
        mEvaPicList = new ArrayList<>();
        // Seeds the add-button placeholder, which always stays last, as in mVisitPicList.
        mEvaPicList.add("itemAdd");//添加按钮占位
        mEvaPicAdapter = new LogAddPicsAdapter(getActivity(), mEvaPicList);
        mEvaPicAdapter.setTagClickListener(new LogAddPicsAdapter.ITagClickListener() {
            @Override
            public void itemClick(int position) {
                String ossUrls = "";
                //点击了该条目，就预览指定图片
                for (int i = 0; i < mEvaUpOssList.size(); i++) {
                    String path = mEvaUpOssList.get(i).getPath();
                    if (i == mEvaUpOssList.size() - 1) {
                        ossUrls += path;
                    } else {
                        ossUrls += path + ",\n";
                    }
                }

                PictureSelector.create(getActivity()).openPreview().setImageEngine(GlideEnginePictureSelector.createGlideEngine()).
                        startActivityPreview(position, false, (ArrayList<LocalMedia>) mEvaUpOssList);
            }

            @Override
            public void addClick(int position) {
                addEvaPics(position);
            }

            @Override
            public void deleteClick(int position) {
                //点击了删除图标
                if (mEvaPicList != null && mEvaPicList.size() > 1 && position >= 0 && position < mEvaPicList.size() - 1) {
                    //可以删除
                    mEvaUpOssList.remove(position);

                    //点击了删除图标
                    mEvaPicList.remove(position);

                    //刷新数据
                    mEvaPicAdapter.notifyDataChanged();
                } else {
                    // Only real pictures can be deleted; the trailing placeholder or an index out
                    // of range is refused. Removing the same index from both lists keeps them
                    // aligned.
                    MyToast.show("删除失败");
                }
            }
        });
        tflPics.setAdapter(mEvaPicAdapter);
        //不限制选中数量
        tflPics.setMaxSelectCount(-1);
        tflPics.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                EventProcessor.monitorListener(args,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CusServiceLogFragment$36", "onClick",
                        "onClick(Landroid/view/View;)V");
                // The position used in each case is the row passed to showEvaluationDialog, read
                // again from mLogSleepList at click time.
                switch (v.getId()) {
                    case R.id.tv_weixin:
                        //切换微信按钮
                        tv_weixin.setTextColor(Color.parseColor("#FC7B39"));
                        tv_weixin.setBackgroundResource(R.drawable.bg_mc_dlg_evaluate_ok_selector);
                        tv_upload.setTextColor(getActivity().getResources().getColor(R.color.textSubColor));
                        tv_upload.setBackgroundResource(R.drawable.bg_white_corner15_b1_999_selector);

                        //关闭上传面板
                        ll_upload.setVisibility(View.GONE);

                        // Both id and trackId of the log are required for the share link.
                        String id = mLogSleepList.get(position).id;
                        String trackId = mLogSleepList.get(position).trackId;
                        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(trackId)) {//必传项不能为空
                            MyToast.show("id为空");
                            return;
                        }

                        String agentCode = SPUtils.getString("agentCode", "");
                        String myName = SPUtils.getString("name", "");

                        Map<String, String> map = new HashMap<>();
                        // The payload is {"id","trackId","agentCode"}, with missing values sent as
                        // "". It is turned into JSON, then Base64-encoded from UTF-8 bytes with
                        // NO_WRAP, which leaves no line breaks in the URL.
                        map.put("id", (TextUtils.isEmpty(id) ? "" : id));
                        map.put("trackId", (TextUtils.isEmpty(trackId) ? "" : trackId));
                        map.put("agentCode", (TextUtils.isEmpty(agentCode) ? "" : agentCode));

                        //Base64转码
                        String jsonStr = JSONObjectProcessor.JSONObjectInjector(map,
                                "com/solriren/tiananlife/view/impl/fragment/policy/CusServiceLogFragment$36",
                                "onClick").toString();
                        String encodeStr = null;
                        try {
                            encodeStr = Base64.encodeToString(jsonStr.getBytes("utf-8"), Base64.NO_WRAP);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (encodeStr == null) {
                            MyToast.show("转码失败");
                            return;
                        }
                        // The encoded payload is appended as the data query parameter of a page
                        // under ConfigUrl.BASE_URL.
                        String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/serviceEvaluationShM?data=" + encodeStr;

                        Bitmap scanBitmap = BitmapProcessor.decodeResource(getActivity().getResources(), R.drawable.icon_share, "android.graphics.BitmapFactory", "decodeResource");//设置分享的缩略图icon
                        // Sharing goes through ShareUtils only when PackageUtils.isWeixinAvilible
                        // reports the app installed; otherwise a toast appears.
                        if (PackageUtils.isWeixinAvilible(getActivity())) {
                            ShareUtils.showShareWeixinImgData(getActivity(), "1", "服务评价", myName + "邀请您进行服务评价", url, scanBitmap, null);
                        } else {
                            MyToast.show("请先安装微信");
                        }

                        // After sharing, or after failing to, the dialog closes and its upload
                        // state is dropped, so the next opening starts fresh.
                        mEvaluateDialog.dismiss();
                        //清空上传的数据
                        mFormListSelect = "";
                        mCaptureSelect = "";
                        mEvaPicAdapter = null;
                        mEvaluateDialog = null;
                        break;
                    case R.id.tv_form_up:
                        //切换上传按钮
                        tv_weixin.setTextColor(getActivity().getResources().getColor(R.color.textSubColor));
                        tv_weixin.setBackgroundResource(R.drawable.bg_white_corner15_b1_999_selector);
                        tv_upload.setTextColor(Color.parseColor("#FC7B39"));
                        tv_upload.setBackgroundResource(R.drawable.bg_mc_dlg_evaluate_ok_selector);

                        //打开上传面板
                        ll_upload.setVisibility(View.VISIBLE);
                        break;
                    case R.id.ll_tag_formList://选中/取消选中 睡眠保单面访单
                        if ("睡眠保单面访单".equals(mFormListSelect)) {//选中->取消选中
                            iv_formList.setImageResource(R.drawable.check_square_normal);
                            tv_formList.setTextColor(getActivity().getResources().getColor(R.color.textBlackColor));
                            mFormListSelect = "";
                        } else {//未选中->选中
                            iv_formList.setImageResource(R.drawable.check_square_select);
                            tv_formList.setTextColor(Color.parseColor("#FC7B39"));
                            mFormListSelect = "睡眠保单面访单";
                        }
                        break;
                    case R.id.ll_tag_capture://选中/取消选中 通讯截图
                        if ("通讯截图".equals(mCaptureSelect)) {//选中->取消选中
                            iv_capture.setImageResource(R.drawable.check_square_normal);
                            tv_capture.setTextColor(getActivity().getResources().getColor(R.color.textBlackColor));
                            mCaptureSelect = "";
                        } else {//未选中->选中
                            iv_capture.setImageResource(R.drawable.check_square_select);
                            tv_capture.setTextColor(Color.parseColor("#FC7B39"));
                            mCaptureSelect = "通讯截图";
                        }
                        break;
                    case R.id.tv_save:
                        // At least one real picture is needed; a list of size 1 holds only the
                        // placeholder.
                        if (mEvaPicList == null || mEvaPicList.size() <= 1) {
                            MyToast.show("请先上传图片");
                            return;
                        }
                        String picList = "";
                        // Joins the picture URLs without the placeholder, so ["u1","u2","itemAdd"]
                        // gives "u1,u2".
                        for (int i = 0; i < mEvaPicList.size() - 1; i++) {
                            String picUrl = mEvaPicList.get(i);
                            picList += picUrl + ",";
                        }
                        picList = picList.substring(0, picList.length() - 1);

                        //拼标签
                        String tags = "";
                        if (!TextUtils.isEmpty(mFormListSelect)) {//获取选中的单选按钮
                            tags += mFormListSelect + ",";
                        }
                        if (!TextUtils.isEmpty(mCaptureSelect)) {//获取选中的单选按钮
                            tags += mCaptureSelect + ",";
                        }

                        // At least one tag must be chosen. With both chosen the result is
                        // "form,capture", with the labels in that order.
                        if (tags.length() == 0) {
                            MyToast.show("请选择图片标签");
                            return;
                        }

                        tags = tags.substring(0, tags.length() - 1);

                        // The response comes back as 87015, which closes the dialog and reloads
                        // the sleep-log list.
                        String recordId = mLogSleepList.get(position).id;
                        if (mLogManagePresenter != null) {
                            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                                mLoadingDialog.show();
                            }
                            //请求API，提交数据
                            mLogManagePresenter.addSvcLogPicEva(recordId, picList, tags, 87015);
                        }
                        break;
                    case R.id.iv_close:
                        // Closing drops the dialog's picture and tag state; the next
                        // showEvaluationDialog builds new lists.
                        mEvaluateDialog.dismiss();

                        //清空上传的数据
                        mFormListSelect = "";
                        mCaptureSelect = "";
                        mEvaPicAdapter = null;
                        mEvaluateDialog = null;
                        break;
                }
            }
        };

        tv_weixin.setOnClickListener(clickListener);
        tv_upload.setOnClickListener(clickListener);
        llFormList.setOnClickListener(clickListener);
        llCapture.setOnClickListener(clickListener);
        tvSave.setOnClickListener(clickListener);
        ivClose.setOnClickListener(clickListener);

        mEvaluateDialog.removeAndSetContentView(view);
        mEvaluateDialog.show();
    }

    private void addEvaPics(int position) {
        //检查存储和相机权限
        boolean isRead = PermissionRequestUtils.checkPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        // Same permission flow as addPics, but it ends in selectEvaPics, which receives its result
        // through a callback rather than onActivityResult.
        boolean isCamera = PermissionRequestUtils.checkPermission(getActivity(), Manifest.permission.CAMERA);
        if (!isRead || !isCamera) {
            new MyAlertDialog(getActivity()).setTitleText("温馨提示").setLeftText("取消").setRightText("继续").
                    setContentText("为了添加评价照片，拍照或从相册选取照片需要您开启存储权限和相机权限，是否继续？").
                    setCanceledOnTouchOut(false).setContentTextGravity(Gravity.LEFT).
                    setCustomDialogListener(new MyDialogClickListener() {
                        @Override
                        public void clickLeft(Dialog dialog, Object data) {}

                        @Override
                        public void clickRight(Dialog dialog, Object data) {
                            String[] permissions;
                            // Below Android 11 (R) write-storage permission is requested too.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA};
                            } else {
                                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA};
                            }

                            //请求权限
                            PermissionRequestUtils.requestPermission(getActivity(), new PermissionRequestUtils.PermissionCallback() {
                                @Override
                                public void onSuccessful() {
                                    //已授权，选择图片
                                    selectEvaPics(4);
                                }

                                @Override
                                public void onFailure() {
                                    //提示去打开权限
                                    MyToast.show("请打开文件存储和相机权限");
                                }
                            }, permissions);
                        }
                    });
        } else {
            selectEvaPics(4);
        }
    }

    /**
     * The cap is counted against mEvaUpOssList, the uploaded evaluation pictures. For example, 1
     * uploaded with a cap of 4 leaves 3.
     */
    private void selectEvaPics(int maxPicNumber) {
        int remainder = mEvaUpOssList != null ? maxPicNumber - mEvaUpOssList.size() : 0;
        if (remainder <= 0) {
            MyToast.show("最多可以选4张");
            return;
        }
        PictureSelector.create(getActivity()).openGallery(SelectMimeType.ofImage()).
                setImageEngine(GlideEnginePictureSelector.createGlideEngine()).setMaxSelectNum(remainder).
                setMinSelectNum(1).setSelectionMode(SelectModeConfig.MULTIPLE).isPreviewImage(true).isDisplayCamera(true).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A cancelled or empty pick does nothing; otherwise the new picks replace
                        // mEvaSelectList and are uploaded.
                        if (result != null && result.size() > 0) {
                            //将结果保存到已选择、已加载的图片集合临时变量里
                            mEvaSelectList.clear();
                            mEvaSelectList.addAll(result);

                            uploadEvaPics();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Works like uploadPics but for the evaluation dialog: it compresses and uploads each pick on
     * a worker thread and posts every UI change to the main looper. The loop stops at the first
     * failure, and the loading dialog closes after the last posted update.
     */
    private void uploadEvaPics() {
        mLoadingDialog.show();
        //保存到缓存路径内
        final File imgFolder = new File(getActivity().getExternalCacheDir() + "/images");//压缩图片的保存文件夹
        if (!imgFolder.exists()) {//没有则创建
            imgFolder.mkdirs();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                ThreadProcessor.threadStart();
                //开启子线程，将每一个选中的图片进行压缩后，然后再上传oss
                for (int i = 0; i < mEvaSelectList.size(); i++) {
                    //压缩图片
                    String uuidImgName = FileUtils.getDateRandomStr() + (i + 1) + ".jpg";//图片名称
                    File supposeFile = new File(imgFolder, uuidImgName);

                    // Compression uses the same limits as uploadPics: 1920, 1920 and 500.
                    boolean success = BitmapUtils.compressImgFileAndSave(mEvaSelectList.get(i).getRealPath(), supposeFile.getAbsolutePath(), 1920, 1920, 500L);
                    if (success) {
                        //压缩成功，开始上传
                        //执行上传Api
                        String path = UploadHelper.getOssPath("银保服务日志", uuidImgName);
                        // The upload path uses a different fixed folder name from uploadPics, so
                        // evaluation pictures are stored apart from visit pictures.
                        String picUrl = UploadHelper.uploadImage(path, supposeFile.getAbsolutePath());

                        //判断上传地址是否为空
                        if (TextUtils.isEmpty(picUrl)) {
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
                            //将返回的oss地址对应到选择图片里面
                            //LocalMedia是Parcelable的序列化，可以用于在Intent间传递数据
                            Parcel parcel = Parcel.obtain();
                            LocalMedia localMedia = LocalMedia.CREATOR.createFromParcel(parcel);
                            parcel.recycle();
                            localMedia.setPath(picUrl);//设置为oss地址

                            //更新添加服务评价的图片封面标签
                            List<String> picList = new ArrayList<>();
                            // The new list is built here on the worker thread from mEvaPicList at
                            // this moment. The post then adds the LocalMedia and passes this list
                            // to the adapter, with the placeholder put back last.
                            for (int j = 0; j < mEvaPicList.size() - 1; j++) {
                                picList.add(mEvaPicList.get(j));
                            }
                            picList.add(picUrl);//保证添加标签在标签的最后一个
                            picList.add("itemAdd");

                            // A final copy of i is kept so the posted runnable can log the
                            // matching local path.
                            int finalI = i;
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    //将拿到的LocalMedia添加进oss集合中
                                    mEvaUpOssList.add(localMedia);
                                    mEvaPicAdapter.updateData(picList);//刷新适配器
                                    MyLogger.i("===", "===上传图片第" + (finalI + 1) + "张：\n本地路径：" + mEvaSelectList.get(finalI).getPath() + "\n图片OSS地址：" + picUrl);
                                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                }
                            });
                        }
                    } else {
                        //压缩失败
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

    /*********************弹出的dialog！！！结束**************************/

    @Override
    public void onRequestDataSuccess(int requestCode, String response) throws Exception {
        // Logs every response, then handles it by request code. Each code matches the presenter
        // call that passed it, and most cases dismiss the loading dialog before reading the body.
        super.onRequestDataSuccess(requestCode, response);
        MyLogger.e(TAG, response);
        switch (requestCode) {
            // Response to queryLogByCustomerId. Deleted or visited records get logType 2 and all
            // others logType 1; an empty list, a null body or a failed body show the empty view.
            case 87001:
                SvcLogBean logBean = (SvcLogBean) new SvcLogBean().toBean(response);
                List<LogDataBean.LogData.RecordBean> loglist1 = new ArrayList<>();
                if (logBean != null && logBean.isSuccess()) {
                    List<LogDataBean.LogData.RecordBean> recordList = logBean.getData();
                    if (recordList != null && recordList.size() > 0) {
                        for (int i = 0; i < recordList.size(); i++) {
                            String isVisited = recordList.get(i).isVisited;
                            String isDeleted = recordList.get(i).isDeleted;
                            if (!TextUtils.isEmpty(isDeleted) && "Y".equals(isDeleted)) {
                                recordList.get(i).logType = 2;
                            } else if (!TextUtils.isEmpty(isVisited) && "Y".equals(isVisited)) {
                                recordList.get(i).logType = 2;
                            } else {
                                recordList.get(i).logType = 1;
                            }
                        }
                        loglist1.addAll(recordList);
                    }
                }
                // resetList is given the new rows, and the height and visibility are then taken
                // from mLogList, the list the adapter was built with.
                mLogAdapter.resetList(loglist1);
                refreshLogListHeight(mLogList.size());
                if (mLogList.size() > 0) {
                    rv_log_all.setVisibility(View.VISIBLE);
                    ll_no_data.setVisibility(View.GONE);
                } else {
                    rv_log_all.setVisibility(View.GONE);
                    ll_no_data.setVisibility(View.VISIBLE);
                }
                break;
            // Response to getVisitState. A fresh all-false flag array of the same length as the
            // list is set before the data, so the tag indices line up. An empty list resets both
            // array and data to empty.
            case 87003:
                VisitStateBean visitStateBean = (VisitStateBean) new VisitStateBean().toBean(response);
                String msgVs = "\u83b7\u53d6\u62dc\u8bbf\u72b6\u6001\u5931\u8d25";
                if (visitStateBean != null && visitStateBean.success) {
                    List<String> listVs = visitStateBean.data;
                    if (listVs != null && listVs.size() > 0) {
                        // A new Java boolean array already holds false; the loop only makes it
                        // explicit.
                        boolean[] selectArr = new boolean[listVs.size()];
                        for (int i = 0; i < listVs.size(); i++) {  //初始化状态
                            selectArr[i] = false;
                        }
                        if (mVstateAdapter != null) {
                            mLoadingDialog.dismiss();
                            mVstateAdapter.setSelectArr(selectArr);
                            mVstateAdapter.updateDataList(listVs);
                        } else {
                            mLoadingDialog.dismiss();
                        }
                    } else {
                        boolean[] selectArr = new boolean[0];
                        ArrayList<String> list = new ArrayList<>();
                        if (mVstateAdapter != null) {
                            mVstateAdapter.setSelectArr(selectArr);
                            mVstateAdapter.updateDataList(list);
                        }
                        MyToast.show("\u62dc\u8bbf\u72b6\u6001\u4e3a\u7a7a");
                    }
                } else if (visitStateBean != null) {
                    String tStringMsg = visitStateBean.message;
                    if (TextUtils.isEmpty(tStringMsg)) {
                        tStringMsg = msgVs;
                    }
                    MyToast.show(tStringMsg);
                } else {
                    MyToast.show(msgVs);
                }
                break;
            // Response to addDailyRecord. On success the log list is reloaded with 87001; on
            // failure the server message is shown, or the escaped fallback when it is empty.
            case 87004:
                mLoadingDialog.dismiss();
                VisitTypeBean aplogBean = (VisitTypeBean) new VisitTypeBean().toBean(response);
                String msgLog = "\u65e5\u5fd7\u6dfb\u52a0\u5931\u8d25";
                if (aplogBean != null) {
                    if (aplogBean.success) {
                        MyToast.show("\u65b0\u589e\u65e5\u5fd7\u6210\u529f");
                        mLogManagePresenter.queryLogByCustomerId(mCustomerId, 87001);
                    } else {
                        String tStringMsg = aplogBean.message;
                        if (TextUtils.isEmpty(tStringMsg)) {
                            tStringMsg = msgLog;
                        }
                        MyToast.show(tStringMsg);
                    }
                }
                break;
            // Response to either customer-info call. A success with data fills name and phone when
            // non-empty, sets gender, and sets mQuerySuccess, which both submit paths need.
            // mFullName is updated too, so the name-change check compares against the loaded name.
            case 87005:
                mLoadingDialog.dismiss();
                QueryCustomerBean queryCustomerBean = (QueryCustomerBean) new QueryCustomerBean().toBean(response);
                String msgQ = "\u83b7\u53d6\u5ba2\u6237\u4fe1\u606f\u5931\u8d25\uff01";
                if (queryCustomerBean != null) {
                    if (queryCustomerBean.isSuccess()) {
                        if (queryCustomerBean.getData() != null) {
                            MyLogger.i(TAG, "\u83b7\u53d6\u5ba2\u6237\u4e09\u8981\u7d20\u4fe1\u606f/\u8001\u5ba2\u6237\u3001\u51c6\u5ba2\u6237\u57fa\u672c\u4fe1\u606f--------->data:" + response);
                            String fullName = queryCustomerBean.getData().getCustomerMessage().getFullName();
                            String gender = queryCustomerBean.getData().getCustomerMessage().getGender();
                            String phone = queryCustomerBean.getData().getCustomerMessage().getPhone();
                            if (!TextUtils.isEmpty(fullName)) {
                                mFullName = fullName;
                                et_name.setText(fullName);
                            }
                            setGender(gender);
                            if (!TextUtils.isEmpty(phone)) {
                                mPhone = phone;
                                et_phone.setText(phone);
                            }
                            mQuerySuccess = true;
                        }
                    } else {
                        String message = queryCustomerBean.getMessage();
                        MyToast.show(!TextUtils.isEmpty(message) ? message : msgQ);
                    }
                } else {
                    MyToast.show("\u83b7\u53d6\u5ba2\u6237\u4fe1\u606f\u5931\u8d25\uff01");
                }
                break;
            // Response to a first-level getVisitType. serviceContentName is copied from
            // serviceType (the text "null" when absent) and every item is unticked. The list is
            // stored in the group chosen by clickType, then shown in the picker.
            case 87006:
                mLoadingDialog.dismiss();
                ServiceTypeBean typeBean = (ServiceTypeBean) new ServiceTypeBean().toBean(response);
                String msgType = "\u62dc\u8bbf\u7c7b\u578b\u83b7\u53d6\u5931\u8d25";
                if (typeBean != null && typeBean.isSuccess()) {
                    List<ServiceTypeBean.DataBean> typeList = typeBean.getData();
                    if (typeList != null && typeList.size() > 0) {
                        for (int i = 0; i < typeList.size(); i++) {
                            String type1Name = typeList.get(i).getServiceType();
                            if (type1Name == null) {
                                typeList.get(i).setServiceContentName("null");
                            } else {
                                typeList.get(i).setServiceContentName(type1Name);
                            }
                            typeList.get(i).setSelected(false);
                        }
                        List<ServiceTypeBean.DataBean> typeListTemp = new ArrayList<>();
                        // Sale and customer groups allow several picks. Any other clickType gets
                        // single select, but only "2" also stores the list.
                        boolean multiSelect = true;
                        if ("0".equals(clickType)) {//售前拜访
                            mVTypeSale.clear();
                            mVTypeSale.addAll(typeList);
                            typeListTemp.addAll(mVTypeSale);
                        } else if ("1".equals(clickType)) {//客户服务
                            mVTypeCus.clear();
                            mVTypeCus.addAll(typeList);
                            typeListTemp.addAll(mVTypeCus);
                        } else {
                            if ("2".equals(clickType)) {//续期服务
                                mVTypeRenewal.clear();
                                mVTypeRenewal.addAll(typeList);
                                typeListTemp.addAll(mVTypeRenewal);
                            }
                            multiSelect = false;
                        }
                        showVisitTypeDialog(clickType, multiSelect, typeListTemp);
                    } else {
                        MyToast.show(msgType);
                    }
                } else {
                    String tStringMsg = msgType;
                    if (typeBean != null) {
                        tStringMsg = typeBean.getMessage();
                        if (TextUtils.isEmpty(tStringMsg)) {
                            tStringMsg = msgType;
                        }
                    }
                    MyToast.show(tStringMsg);
                }
                break;
            // Response to a second-level getVisitType. Items are named and unticked as in 87006,
            // and in page mode 0 entries whose serviceType equals either of two literal names are
            // removed. The rest are handed to the adapter that clickType selects.
            case 87007:
                mLoadingDialog.dismiss();
                ServiceTypeBean contentBean = (ServiceTypeBean) new ServiceTypeBean().toBean(response);
                String msgContent = "\u670d\u52a1\u5185\u5bb9\u83b7\u53d6\u5931\u8d25";
                if (contentBean != null && contentBean.isSuccess()) {
                    List<ServiceTypeBean.DataBean> typeList = contentBean.getData();
                    if (typeList != null && typeList.size() > 0) {
                        for (int i = 0; i < typeList.size(); i++) {
                            String type1Name = typeList.get(i).getServiceType();
                            if (type1Name == null) {
                                typeList.get(i).setServiceContentName("null");
                            } else {
                                typeList.get(i).setServiceContentName(type1Name);
                            }
                            typeList.get(i).setSelected(false);
                        }
                        if (mPageType == 0) {//页面类型为 0 时移除陪访和辅导面谈
                            for (int i = 0; i < typeList.size(); i++) {
                                String typeName = typeList.get(i).getServiceType();
                                if ("\u966a\u8bbf".equals(typeName)) {
                                    typeList.remove(i);
                                    // Stepping i back after remove makes the item that moved into
                                    // slot i be checked too. For example, two matches in a row are
                                    // both removed.
                                    i--;
                                }
                            }
                            for (int i = 0; i < typeList.size(); i++) {
                                String typeName = typeList.get(i).getServiceType();
                                if ("\u8f85\u5bfc\u9762\u8c08".equals(typeName)) {
                                    typeList.remove(i);
                                    i--;
                                }
                            }
                        }
                        if ("0".equals(clickType)) {//售前拜访
                            mSvcSaleAdapter.updateDataAndView(typeList);
                        } else if ("1".equals(clickType)) {//客户服务
                            mSvcCusAdapter.updateDataAndView(typeList);
                        } else if ("2".equals(clickType)) {//续期服务
                            mSvcRenewalAdapter.updateDataAndView(typeList);
                        }
                    } else {
                        MyToast.show(msgContent);
                    }
                } else {
                    String tStringMsg = msgContent;
                    if (contentBean != null) {
                        tStringMsg = contentBean.getMessage();
                        if (TextUtils.isEmpty(tStringMsg)) {
                            tStringMsg = msgContent;
                        }
                    }
                    MyToast.show(tStringMsg);
                }
                break;
            // Response to getAddress. The data object is written to AddressUtil.getRealPath and
            // read back into the three option lists. Only if both steps succeed does mGetSuccess
            // become true and the picker open.
            case 87002:
                mLoadingDialog.dismiss();
                try {
                    JSONObject json = JSONObjectProcessor.JSONObjectInjector(response, "com/solriren/tiananlife/view/impl/fragment/policy/CusServiceLogFragment", "onRequestDataSuccess");
                    if (json != null && json.getBoolean("success")) {
                        JSONObject jsonObject = json.getJSONObject("data");
                        if (jsonObject != null) {
                            if (FileUtils.writeFile(jsonObject.toString(), AddressUtil.getRealPath(getActivity()), false)) {
                                mGetSuccess = AddressUtil.getAddressOptionData(getActivity(), mProvinceList, mCityList, mCountyList);
                                if (mGetSuccess) {
                                    showAddressDialog();
                                } else {
                                    MyToast.show("\u5730\u5740\u4fe1\u606f\u83b7\u53d6\u5931\u8d25");
                                }
                            } else {
                                MyToast.show("\u5730\u5740\u4fe1\u606f\u83b7\u53d6\u5931\u8d25");
                            }
                        }
                    } else {
                        MyToast.show("\u5730\u5740\u4fe1\u606f\u83b7\u53d6\u5931\u8d25");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MyToast.show("\u5730\u5740\u4fe1\u606f\u83b7\u53d6\u5931\u8d25");
                }
                break;
            // Response to a policy list query. The list is shown in showSummaryDialog titled with
            // the name in et_name. A null body shows the escaped failure message, and a failed
            // body shows the server message or that fallback.
            case 87009:
                mLoadingDialog.dismiss();
                PolicyListNameAndIdBean policyLBean = (PolicyListNameAndIdBean) new PolicyListNameAndIdBean().toBean(response);
                String msgPL = "\u67e5\u8be2\u5931\u8d25";
                if (policyLBean == null) {
                    MyToast.show("\u67e5\u8be2\u5931\u8d25");
                    return;
                }
                if (policyLBean.success && policyLBean.data != null) {
                    String cusName = et_name.getText().toString().trim();
                    showSummaryDialog(getActivity(), cusName, policyLBean.data);
                } else {
                    String tStringMsg = policyLBean.message;
                    if (TextUtils.isEmpty(tStringMsg)) {
                        tStringMsg = msgPL;
                    }
                    MyToast.show(tStringMsg);
                }
                break;
            // Response to the customer lookup by name, gender and phone. Empty ids or a failed
            // lookup show an empty summary dialog. Otherwise the returned ids are used for a 87009
            // policy query over the same time window as handleClick.
            case 87010:
                mLoadingDialog.dismiss();
                DataStringBean idBean = (DataStringBean) new DataStringBean().toBean(response);
                if (idBean != null && idBean.isSuccess()) {
                    String customerIds = idBean.getData();
                    if (TextUtils.isEmpty(customerIds)) {
                        String cusName = et_name.getText().toString().trim();
                        ArrayList<PolicyListNameAndIdBean.DataBean> emptyList = new ArrayList<>();
                        showSummaryDialog(getActivity(), cusName, emptyList);
                    } else {
                        long[] firstAndLastTime = FormatUtils.getFirstAndLastTime(-2, 5);
                        mLoadingDialog.show();
                        mPolicyListPresenter.listByCustomerId1(firstAndLastTime[0], firstAndLastTime[1], customerIds, 87009);
                    }
                } else {
                    String cusName = et_name.getText().toString().trim();
                    ArrayList<PolicyListNameAndIdBean.DataBean> emptyList = new ArrayList<>();
                    showSummaryDialog(getActivity(), cusName, emptyList);
                }
                break;
            // Response to checkPolicyAgent. A customer id ties the policy number to that customer
            // and shows the detail link. Every other outcome clears the number and the linked
            // customer, so a bad number cannot be sent or opened.
            case 87011:
                mLoadingDialog.dismiss();
                CheckPolicyBean checkPolicyBean = (CheckPolicyBean) new CheckPolicyBean().toBean(response);
                String msgCP = "\u4fdd\u5355\u67e5\u8be2\u5931\u8d25";
                if (checkPolicyBean != null) {
                    if (checkPolicyBean.success) {
                        CheckPolicyBean.DataBean dataBean = checkPolicyBean.data;
                        if (dataBean != null && !TextUtils.isEmpty(dataBean.customerId)) {
                            String cusid = dataBean.customerId;
                            String cusName = dataBean.customerName;
                            mPolicyCustomerId = cusid;
                            mCustomerName = cusName;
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
                        String tmsgCP = checkPolicyBean.message;
                        if (TextUtils.isEmpty(tmsgCP)) {
                            tmsgCP = msgCP;
                        }
                        MyToast.show(tmsgCP);
                    }
                } else {
                    et_policy_num.setText("");
                    tv_policy_detail.setVisibility(View.GONE);
                    mPolicyCustomerId = "";
                    mCustomerName = "";
                    MyToast.show("\u4fdd\u5355\u67e5\u8be2\u5931\u8d25");
                }
                break;
            // Response to querySvcLogList. The full list is stored, only the first mLogSleepSize
            // rows are shown, and the expander is reset to collapsed, since any reload after a
            // save or upload starts collapsed.
            case 87012:
                SvcLogBean sleepLogBean = (SvcLogBean) new SvcLogBean().toBean(response);
                List<LogDataBean.LogData.RecordBean> sleeplist = new ArrayList<>();
                if (sleepLogBean != null && sleepLogBean.isSuccess()) {
                    List<LogDataBean.LogData.RecordBean> recordList = sleepLogBean.getData();
                    if (recordList != null && recordList.size() > 0) {
                        if (mLogSleepListAll == null) {
                            mLogSleepListAll = new ArrayList<>();
                        }
                        mLogSleepListAll.clear();
                        mLogSleepListAll.addAll(recordList);
                        // Example: 3 records with mLogSleepSize 2 show records 0 and 1; 2 records
                        // show both.
                        if (recordList.size() > mLogSleepSize) {
                            for (int i = 0; i < mLogSleepSize; i++) {
                                sleeplist.add(recordList.get(i));
                            }
                        } else {
                            sleeplist.addAll(recordList);
                        }
                    }
                }
                mLogSleepAdapter.resetList(sleeplist);
                refreshLogListHeight(sleeplist.size());
                ll_load_more.setTag("1");
                iv_load_more.setImageResource(R.drawable.icon_load_more);
                if (sleeplist.size() > 0) {
                    rv_log_all.setVisibility(View.VISIBLE);
                    ll_no_data.setVisibility(View.GONE);
                } else {
                    rv_log_all.setVisibility(View.GONE);
                    ll_no_data.setVisibility(View.VISIBLE);
                }
                break;
            // Response to listByCustomerIdSleep; the choice made in showSummaryDialog fills
            // tv_svc_policy2 on this path.
            case 87013:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                PolicyListNameAndIdBean policyLBean1 = (PolicyListNameAndIdBean) new PolicyListNameAndIdBean().toBean(response);
                String msgPL1 = "\u6682\u65e0\u6570\u636e";
                if (policyLBean1 == null) {
                    MyToast.show("\u6682\u65e0\u6570\u636e");
                    return;
                }
                if (policyLBean1.success && policyLBean1.data != null) {
                    String cusName = et_name.getText().toString().trim();
                    showSummaryDialog(getActivity(), cusName, policyLBean1.data);
                } else {
                    String tStringMsg = policyLBean1.message;
                    if (TextUtils.isEmpty(tStringMsg)) {
                        tStringMsg = msgPL1;
                    }
                    MyToast.show(tStringMsg);
                }
                break;
            // Response to addSvcLogSleep. On success the button goes back to the create label, the
            // form is locked and the list reloads with 87012. On failure the form stays editable.
            case 87014:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                DataStringBean stringBean = (DataStringBean) new DataStringBean().toBean(response);
                String msgVisit = "\u65e5\u5fd7\u6dfb\u52a0\u5931\u8d25";
                if (stringBean != null && stringBean.isSuccess()) {
                    MyToast.show("\u65b0\u589e\u65e5\u5fd7\u6210\u529f");
                    tv_newlog_ok.setText("\u521b\u5efa\u65b0\u65e5\u5fd7");
                    setLogInfoEnable(false);
                    if (mLogManagePresenter != null) {
                        mLogManagePresenter.querySvcLogList(mAgentCode, mCustomerId, 87012);
                    }
                } else {
                    String tMsgVisit = (stringBean != null && !TextUtils.isEmpty(stringBean.getMessage())) ? stringBean.getMessage() : msgVisit;
                    MyToast.show(tMsgVisit);
                }
                break;
            // Response to addSvcLogPicEva. On success the evaluation dialog is closed and the list
            // reloaded, so the record's new picture status appears.
            case 87015:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                DataStringBean stringBean1 = (DataStringBean) new DataStringBean().toBean(response);
                if (stringBean1 == null) {
                    MyToast.show("\u4e0a\u4f20\u5f02\u5e38");
                    return;
                }
                if (stringBean1.isSuccess()) {
                    MyToast.show("\u4e0a\u4f20\u6210\u529f\uff01");
                    if (mEvaluateDialog != null) {
                        mEvaluateDialog.dismiss();
                    }
                    if (mLogManagePresenter != null) {
                        mLogManagePresenter.querySvcLogList(mAgentCode, mCustomerId, 87012);
                    }
                } else {
                    MyToast.show(TextUtils.isEmpty(stringBean1.getMessage()) ? "\u4e0a\u4f20\u5931\u8d25" : stringBean1.getMessage());
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cus_svc_log;
    }

    /**
     * Request failures dismiss the loading dialog and ask the user to check the network. Codes not
     * listed, such as 87001, 87003 and 87012, fall to default and change nothing here.
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        switch (requestCode) {
            case 87002:
            case 87004:
            case 87005:
            case 87006:
            case 87007:
            case 87009:
            case 87010:
            case 87013:
            case 87014:
            case 87015:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                break;
            case 87011:
                // policy number lookup failed: clear the entered policy and its customer
                et_policy_num.setText("");
                tv_policy_detail.setVisibility(View.GONE);
                mPolicyCustomerId = "";
                mCustomerName = "";
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                break;

            // The remaining codes change nothing on failure.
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
        MyLogger.i("===","===LogNewActivity/onActivityResult/requestCode:" + requestCode + ", resultCode:" + resultCode);
        switch (requestCode) {
            case PICTURE_SELECT:
                // The picks are taken only for a successful result and only once mSelectList
                // exists, which initGexian creates. They replace earlier picks and are uploaded at
                // once.
                if(resultCode == Activity.RESULT_OK){
                    // 结果回调
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList != null && mSelectList != null) {
                        mSelectList.clear();
                        mSelectList.addAll(selectList);
                        uploadPics();
                    }
                }
                break;
            // Request code 33 is the one gotoRecord and gotoLook use; the reload happens only when
            // the opened page returns result code 33.
            case 33:
                // a service log was saved: reload the customer's log list
                if(resultCode == 33){
                    mLogManagePresenter.queryLogByCustomerId(mCustomerId, 87001);
                }
                break;
        }
    }

}
