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

public class LogAddOrModifyActivity extends BaseTitleActivity {
    private final String TAG = LogAddOrModifyActivity.class.getSimpleName();
    /**
     * Request code used to tell the camera permission result apart from other requests.
     */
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
    private List<LocalMedia> mSelectList;
    private List<String> mVisitPicList;
    private List<LocalMedia> mUpdateOssList;
    private LogAddVStateAdapter mVstateAdapter;

    private List<String> mVisitStateList;
    // 用户选择窗口
    private SelfPopupDialog mUserDialog;
    private LogAddUserListAdapter mUserListAdapter;
    private List<OldCustomerBean.DataBean> mUserList;

    private CommonPresenter mCommonPresenter;
    private CustomerlistPresenter mCustomerlistPresenter;
    private LogManagePresenter mLogManagePresenter;
    private PolicyListPresenter mPolicyListPresenter;
    private LoadingDialog mLoadingDialog;
    private LogDataBean.LogData.RecordBean mRecordBean;

    // 页面逻辑标志
    private int mFrom = 0;
    private int mPageType = 0;
    private int mUserType = 0;
    private String mFlagRec = "2";
    private String mRecordId = "";
    private String mCustomerId = "";
    private String mFullName = "";
    private boolean mPolicyNumFocused = false;
    private boolean mNeedShowConfirmDlg = false;
    private String mGender = "M";
    private String mPolicyCustomerId = "";
    private String mCustomerName = "";
    private String clickType = "0";
    private boolean mGetSuccess = false;
    private String mAddress = "";

    /**
     * Yes/no values are held as strings rather than booleans, and each starts at "N".
     */
    private String mVisitDone = "N";
    private String mNeedAccompany = "N";
    private String mIsDeleted = "N"; // 是否删除
    private LinearLayout mUserDlgTab = null;
    private SmartRefreshLayout mUserRefreshLayout = null;
    private RecyclerView rvUser = null;
    private LinearLayout ll_dlg_user_empty = null;
    private String agentCode = "";
    private String cusNameSearchStr = "";

    /**
     * List paging starts at page 1 with 10 rows per page. totalPage stays 0 until a page count has
     * been stored.
     */
    private int cusType = 1;
    private int curPage = 1;
    private int onePageNum = 10;
    private int totalPage = 0;
    private int refreshState = 0;

    /**
     * Address picker data: the city list has one entry per province, and the county list has one
     * entry per city under each province.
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
     * Each service group (renewal, customer, sale) has its own type list, adapter and selected
     * list, so choices in one group don't affect the others.
     */
    private List<ServiceTypeBean.DataBean> mVTypeRenewal;
    private List<ServiceTypeBean.DataBean> mVTypeCus;
    private List<ServiceTypeBean.DataBean> mVTypeSale;
    private VisitTypeAdapter mSvcRenewalAdapter;
    private VisitTypeAdapter mSvcCusAdapter;
    private VisitTypeAdapter mSvcSaleAdapter;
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
     * Both sizes are taken once, when the activity object is built, and are not updated if the
     * screen size changes within the same instance. The height leaves out 40 dp, converted to
     * pixels by DeviceUtils.
     */
    private int sw = UIUtils.getScreenWidth();
    private int sh = UIUtils.getScreenHeight() - DeviceUtils.dp2px(40.0F);

    /**
     * Pointer positions and a drag flag, kept between touch events; they start at zero and false.
     */
    private float lastRawX = 0;
    private float lastRawY = 0;
    private float lastX = 0;
    private float lastY = 0;
    private boolean isDrag = false;

    /**
     * Customer fields with the Pay suffix are stored apart from the main customer id, name, gender
     * and policy fields. Both sets start empty.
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
        // These extras are read before super.onCreate, so anything the base class calls during its
        // setup, such as getTitleName, already sees them. Both default to 0 when the intent lacks
        // the extra.
        if (getIntent() != null) {
            mFrom = getIntent().getIntExtra("from", 0);
            mPageType = getIntent().getIntExtra("pageType", 0);
        }

        // Keep this call after the extras are read; moving it up would let the title be built
        // while mPageType is still 0.
        super.onCreate(savedInstanceState);
    }


    /**
     * Only a page type of 2 changes the title to the detail title. Type 1, 0 and any other value
     * keep the record title.
     */
    @Override
    protected String getTitleName() {
        String title = "记录日志";

        if (mPageType == 1) {
            title = "记录日志";
        } else if (mPageType == 2) {
            title = "日志详情";
        }

        return title;
    }

}
