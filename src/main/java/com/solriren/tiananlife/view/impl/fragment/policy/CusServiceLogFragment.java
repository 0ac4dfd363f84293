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

/**
 * Customer service log page. The body layout, bancassurance or individual insurance, is chosen
 * from the saved sales channel. Each branch starts its own set of presenter requests.
 */
public class CusServiceLogFragment extends BaseFragment {

  public static final int PICTURE_SELECT = 2001;

  @BindView(R.id.nsv_scrollview)
  NestedScrollView nsv_scrollview;
  @BindView(R.id.ll_load_more)
  LinearLayout ll_load_more;
  @BindView(R.id.iv_load_more)
  ImageView iv_load_more;
  @BindView(R.id.rv_log_all)
  RecyclerView rv_log_all;
  @BindView(R.id.ll_no_data)
  LinearLayout ll_no_data;
  @BindView(R.id.ll_root)
  LinearLayout ll_root;

  private String TAG = "CusServiceLogFragment";
  private String oldornew = "";
  private String typeFlag = "";
  private static String oldfy;

  private CommonPresenter mCommonPresenter;
  private PolicyPresenter mPolicyPresenter;
  private PolicyListPresenter mPolicyListPresenter;
  private LogManagePresenter mLogManagePresenter;
  private LoadingDialog mLoadingDialog;

  //渠道 nqchannel 8-银保
  private String channel = "";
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
  private String mVisitDone = "N";
  private LinearLayout ll_accompany;
  private ImageView iv_need_accompany;
  private String mNeedAccompany = "N";
  private String mIsDeleted = "N";

  //地址选项
  private List<AddressOptionBean> mProvinceList;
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

  private final int RESULT_RECORD = 33;
  private List<LogDataBean.LogData.RecordBean> mLogList;
  private LogSearchRvAdapter mLogAdapter;
  //延迟展开
  private List<LogDataBean.LogData.RecordBean> mLogSleepList;
  private List<LogDataBean.LogData.RecordBean> mLogSleepListAll;
  private SvcLogSleepRvAdapter mLogSleepAdapter;
  private int mLogSleepSize = 2;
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
  private List<LocalMedia> mSelectList;
  private List<LocalMedia> mUpdateOssList;

  private String mPolicyCode;
  private String mFullName = "";
  private String mGender = "M";
  private String mPhone = "";
  private String mAddress = "";
  private String mVisitSituation = "";
  private String mAgentCode = "";
  private String mCustomerId = "";

  private String mCustomerName = "";
  private String mPolicyCustomerId = "";
  private boolean mQuerySuccess = false;
  private boolean mPolicyNumFocused = false;
  private boolean mNeedShowConfirmDlg = false;
  private String clickType = "0";
  private boolean mGetSuccess = false;

  private int mPageType = 0;
  private int mUserType = 0;
  private String mFlagRec = "1";

  private ImageView iv_svc_policy2;
  private TextView tv_svc_policy2;
  private LinearLayout ll_svc_evaluate;
  private View view_line_visit_done;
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
  private List<String> mEvaPicList;
  private LogAddPicsAdapter mEvaPicAdapter;
  private List<LocalMedia> mEvaSelectList;
  private List<LocalMedia> mEvaUpOssList;
  private SvcLogEvaPicAdapter mItemEvaPicAdapter;
  private List<String> mItemEvaPicList;
  private LogAddVStateAdapter mItemEvaPicTagAdapter;
  private List<String> mItemEvaPicTagList;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    channel = SPUtils.getString("saleChannel", "");
    // The bancassurance sub-channel is read only when the sales channel is "N". In every other
    // case it is reset to empty, so it can never make the channel check in initView match.
    if ("N".equals(channel)) {
      nqChannel = SPUtils.getString("nqChannel", "");
    } else {
      nqChannel = "";
    }
  }

  /**
   * Requires the bound views to exist. If arguments are absent, customerId and policyCode stay
   * null and the requests are still sent with them.
   */
  @Override
  protected void initView(View rootView) {
    mAgentCode = SPUtils.getString("agentCode", "");
    // 读取页面参数
    if (getArguments() != null) {
      mCustomerId = getArguments().getString("customerId");
      mPolicyCode = getArguments().getString("policyCode");
      mFullName = getArguments().getString("fullName");
      oldornew = getArguments().getString("oldornew");
      // Only a non-empty typeFlag replaces the default "", so typeFlag is never null. The other
      // arguments are taken as they come, and Bundle.getString returns null for a missing key.
      String argTypeFlag = getArguments().getString("typeFlag");
      if (!TextUtils.isEmpty(argTypeFlag)) {
        typeFlag = argTypeFlag;
      }
      // oldfy is static, so every instance of this fragment shares one value. Each initView that
      // has arguments overwrites it, even with null when the key is absent.
      oldfy = getArguments().getString("oldfy");
    }

    String jobtitle = SPUtils.getString("agentJob", "");
    // An empty job title or "员工" gives user type 0. Any other title gives 1.
    mUserType = TextUtils.isEmpty(jobtitle) || "员工".equals(jobtitle) ? 0 : 1;
    mLoadingDialog = new LoadingDialog(getActivity());

    mCommonPresenter = new CommonPresenter(this);
    mPolicyPresenter = new PolicyPresenter(this);
    mPolicyListPresenter = new PolicyListPresenter(this);
    mLogManagePresenter = new LogManagePresenter(this);

    ll_load_more.setTag("1");
    // 点击键盘外部自动隐藏输入法键盘
    ll_root.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return hideSoftInput();
      }
    });

    //银保渠道
    boolean isYinbao = "8".equals(channel) || "8".equals(nqChannel);

    if (isYinbao) {
      //加载
      View yinbaoView = LayoutInflater.from(getActivity())
          .inflate(R.layout.view_cus_svc_log_yb, ll_svclog_content, false);
      ll_svclog_content.addView(yinbaoView);
      // Views are bound before any request is issued, so the fields exist by the time the
      // presenters are asked for data.
      initYinbao(yinbaoView);
      if (mLogManagePresenter != null) {
        mLogManagePresenter.querySvcLogList(mAgentCode, mCustomerId, 87012);
      }
      if (mPolicyPresenter != null) {
        // The loading dialog is shown only if it is not already up. This avoids a second show()
        // while an earlier request is still pending. In this branch it is shown only around the
        // customer-info call, not the log-list query.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
          mLoadingDialog.show();
        }
        // Both branches pass 87005 for the customer-info request, so one response path serves
        // either lookup.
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
      mLogManagePresenter.getVisitState(87003);
      mLogManagePresenter.queryLogByCustomerId(mCustomerId, 87001);

      // Only "1" selects the old-customer lookup. Any other value, including null from a missing
      // argument, uses the pre-customer lookup. The bancassurance branch always uses the
      // old-customer lookup.
      if ("1".equals(oldornew)) {
        mPolicyPresenter.getOldCustomerInfo(mCustomerId, 87005);
      } else {
        mPolicyPresenter.getPreCustomerInfo(mCustomerId, 87005);
      }
    }
  }

}
