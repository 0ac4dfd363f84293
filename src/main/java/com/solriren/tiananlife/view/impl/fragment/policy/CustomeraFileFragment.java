/*
 * Shows and edits one customer's file as nine collapsible sections, with rules that depend on the
 * customer type and the sales channel. initView reads the customer id and type from the arguments,
 * decides which sections, rows and buttons are visible and builds the list adapters. initData
 * fires presenter requests tagged with request codes; onRequestDataSuccess switches on those codes
 * to fill the string fields, the lists and the views. Edits made in child activities come back
 * through onActivityResult, keyed by the same request code used to start them, and update the
 * shared string fields. saveBasicInfo and saveExtra then send those fields back, and the reply
 * triggers a reload.
 */
package com.solriren.tiananlife.view.impl.fragment.policy;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.BooleanBean;
import com.solriren.tiananlife.modle.DataListStringBean;
import com.solriren.tiananlife.modle.DeleteCustomerOtherBean;
import com.solriren.tiananlife.modle.OldCustomerFinanceBean;
import com.solriren.tiananlife.modle.QueryCustomerOtherBxBean;
import com.solriren.tiananlife.modle.policy.BankListBean;
import com.solriren.tiananlife.modle.policy.CusOtherInfoBean;
import com.solriren.tiananlife.modle.policy.CustomerPolicyBean;
import com.solriren.tiananlife.modle.policy.FamilyBean;
import com.solriren.tiananlife.presenter.AddNewCustomPresenter;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.SelectDialog;
import com.solriren.tiananlife.utils.SelectProfessionPopupwindow;
import com.solriren.tiananlife.utils.TimeUtil;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.CustomPolicyYearAdapter;
import com.solriren.tiananlife.view.adapter.CusFileSelfTagAdapter;
import com.solriren.tiananlife.view.adapter.FinancialInformationAdapter;
import com.solriren.tiananlife.view.adapter.QuasicustomerpolicyAdapter;
import com.solriren.tiananlife.view.adapter.customer.CusBankDlgAdapter;
import com.solriren.tiananlife.view.adapter.customer.CusClueTagAdapter;
import com.solriren.tiananlife.view.adapter.customer.CusNetBelongAdapter;
import com.solriren.tiananlife.view.adapter.customer.CusSourceTagAdapter;
import com.solriren.tiananlife.view.adapter.policy.FamilyAdapter;
import com.solriren.tiananlife.view.adapter.policy.OtherAdapter;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.CustomerEditActivity;
import com.solriren.tiananlife.view.impl.activity.CustomerInformationActivity;
import com.solriren.tiananlife.view.impl.activity.FinanceActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.MergeNewUsersActivity;
import com.solriren.tiananlife.view.impl.activity.policy.FamilyActivity;
import com.solriren.tiananlife.view.impl.activity.policy.FamilyEditorActivity;
import com.solriren.tiananlife.view.impl.activity.policy.InterestActivity;
import com.solriren.tiananlife.view.impl.activity.search.AddPolicyActivity;
import com.solriren.tiananlife.view.impl.handler.main.MainHandler;
import com.solriren.tiananlife.view.widget.AddressDialog;
import com.solriren.tiananlife.view.widget.ChooseSexDialog;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.SelfPopupDialog;
import com.solriren.tiananlife.view.widget.pickerview.builder.OptionsPickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnOptionsSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.OptionsPickerView;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.lorrito.loadingdialog.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 客户档案：基本信息、家庭、财务、其它信息、他行保单、车险、体检、建议书、保单信息九个可折叠分组。
 * oldornew "1" 老客户（基本信息只可改自定义标签和备注）、"2" 准客户、"3" 临时保镖（救援）客户。
 */
public class CustomeraFileFragment extends BaseFragment {

    /**
     * ll1 to ll9 are the section bodies; each pairs with arrowN of the same number, and toggle
     * flips the two together.
     */
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.ll5)
    LinearLayout ll5;
    @BindView(R.id.ll6)
    LinearLayout ll6;
    @BindView(R.id.ll7)
    LinearLayout ll7;
    @BindView(R.id.ll8)
    LinearLayout ll8;
    @BindView(R.id.ll9)
    LinearLayout ll9;
    @BindView(R.id.margintop9)
    View margintop9;
    @BindView(R.id.btn_submit9)
    RelativeLayout btn_submit9;
    @BindView(R.id.rl_name)
    RelativeLayout rl_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_cus_tagall)
    LinearLayout ll_cus_tagall;
    @BindView(R.id.ll_cus_tag)
    LinearLayout ll_cus_tag;
    @BindView(R.id.tfl_cluetag)
    TagFlowLayout tfl_cluetag;
    @BindView(R.id.tfl_selftag)
    TagFlowLayout tfl_selftag;
    @BindView(R.id.rl_selftag)
    RelativeLayout rl_selftag;
    @BindView(R.id.ll_cus_source)
    LinearLayout ll_cus_source;
    @BindView(R.id.tfl_cus_source)
    TagFlowLayout tfl_cus_source;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.rl_sex)
    RelativeLayout rl_sex;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.rl_birthday)
    RelativeLayout rl_birthday;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.rl_phone)
    RelativeLayout rl_phone;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rl_address_detail)
    RelativeLayout rl_address_detail;
    @BindView(R.id.tv_address_detail)
    TextView tv_address_detail;
    @BindView(R.id.rl_zjlx)
    RelativeLayout rl_zjlx;
    @BindView(R.id.tv_zjlx)
    TextView tv_zjlx;
    @BindView(R.id.rl_zjhm)
    RelativeLayout rl_zjhm;
    @BindView(R.id.tv_zjhm)
    TextView tv_zjhm;
    @BindView(R.id.rl_zjyxq)
    RelativeLayout rl_zjyxq;
    @BindView(R.id.tv_zjyxq)
    TextView tv_zjyxq;
    @BindView(R.id.rl_height)
    RelativeLayout rl_height;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.rl_weight)
    RelativeLayout rl_weight;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.rl_marry)
    RelativeLayout rl_marry;
    @BindView(R.id.tv_marry)
    TextView tv_marry;
    @BindView(R.id.rl_work)
    RelativeLayout rl_work;
    @BindView(R.id.tv_work)
    TextView tv_work;
    @BindView(R.id.familyrecyclerView)
    RecyclerView familyrecyclerView;
    @BindView(R.id.old_recyclerView)
    RecyclerView oldrecyclerView;
    @BindView(R.id.cwrecyclerView)
    RecyclerView cwrecyclerView;
    @BindView(R.id.qtrecyclerView)
    RecyclerView qtrecyclerview;
    @BindView(R.id.khqtrecyclerView)
    RecyclerView khqtrecyclerView;
    @BindView(R.id.arrow1)
    ImageView arrow1;
    @BindView(R.id.arrow2)
    ImageView arrow2;
    @BindView(R.id.arrow3)
    ImageView arrow3;
    @BindView(R.id.arrow4)
    ImageView arrow4;
    @BindView(R.id.arrow5)
    ImageView arrow5;
    @BindView(R.id.arrow6)
    ImageView arrow6;
    @BindView(R.id.arrow7)
    ImageView arrow7;
    @BindView(R.id.arrow8)
    ImageView arrow8;
    @BindView(R.id.arrow9)
    ImageView arrow9;
    @BindView(R.id.relative_khqtincome)
    RelativeLayout relative_khqtincome;
    @BindView(R.id.tv_khqtincome)
    TextView tv_khqtincome;
    @BindView(R.id.relative_khqtinterest)
    RelativeLayout relative_khqtinterest;
    @BindView(R.id.tv_khqtinterest)
    TextView tv_khqtinterest;
    @BindView(R.id.relative_khqtother)
    RelativeLayout relative_khqtother;
    @BindView(R.id.tv_khqtother)
    TextView tv_khqtother;
    @BindView(R.id.rl_khh)
    RelativeLayout rl_khh;
    @BindView(R.id.tv_khh)
    TextView tv_khh;
    @BindView(R.id.rl_zymc)
    RelativeLayout rl_zymc;
    @BindView(R.id.tv_zymc)
    TextView tv_zymc;
    @BindView(R.id.rl_zydm)
    RelativeLayout rl_zydm;
    @BindView(R.id.tv_zydm)
    TextView tv_zydm;
    @BindView(R.id.btn_submit_tb)
    Button btn_submit_tb;
    @BindView(R.id.btn_submit_hb)
    Button btn_submit_hb;
    @BindView(R.id.btn_line)
    View btn_line;
    @BindView(R.id.btn_submit_bc)
    Button btn_submit_bc;
    @BindView(R.id.tv_istj)
    TextView tv_istj;
    @BindView(R.id.rl_jys)
    RelativeLayout rl_jys;
    @BindView(R.id.btn_zzjyssubmit)
    Button btn_zzjyssubmit;
    @BindView(R.id.tv_isjys)
    TextView tv_isjys;
    @BindView(R.id.rl_tjbg)
    RelativeLayout rl_tjbg;
    @BindView(R.id.btn_cwsubmit)
    Button btn_cwsubmit;
    @BindView(R.id.tv_zanwu)
    TextView tvzanwu;
    @BindView(R.id.tv_cw)
    TextView tv_cw;
    @BindView(R.id.relative_classification)
    RelativeLayout relative_classification;
    @BindView(R.id.tv_classification)
    TextView tv_classification;
    @BindView(R.id.tv_fxdj)
    TextView tv_fxdj;
    @BindView(R.id.space5)
    View space5;
    @BindView(R.id.btn_submit5)
    RelativeLayout btn_submit5;
    @BindView(R.id.space6)
    View space6;
    @BindView(R.id.btn_submit6)
    RelativeLayout btn_submit6;
    @BindView(R.id.tv_policy_number)
    TextView tv_policy_number;
    @BindView(R.id.tv_insurance_type)
    TextView tv_insurance_type;
    @BindView(R.id.tv_insurance_premium)
    TextView tv_insurance_premium;
    @BindView(R.id.tv_assurance_start)
    TextView tv_assurance_start;
    @BindView(R.id.tv_assurance_end)
    TextView tv_assurance_end;
    @BindView(R.id.tv_car_license_number)
    TextView tv_car_license_number;
    @BindView(R.id.tv_brand_model)
    TextView tv_brand_model;
    @BindView(R.id.ll_bank_cooperate)
    LinearLayout ll_bank_cooperate;
    @BindView(R.id.tv_bank_cooperate)
    TextView tv_bank_cooperate;
    @BindView(R.id.ll_net_belong)
    LinearLayout ll_net_belong;
    @BindView(R.id.tv_network)
    TextView tv_network;

    //证件类型、婚姻状况：显示名与代码一一对应
    private static final List<String> ZJLX_NAMES = Arrays.asList("身份证", "港澳居民来往内地通行证", "台湾居民来往大陆通行证", "护照", "临时身份证", "户口簿", "出生证明", "外国人永久居留身份证");
    /**
     * Position i in ZJLX_CODES is the code for position i in ZJLX_NAMES. The picker stores the
     * code and showDetail maps a code back through indexOf, so both lists must keep the same
     * length and order; picking position 3 stores "3" and shows 护照.
     */
    private static final List<String> ZJLX_CODES = Arrays.asList("1", "6", "12", "3", "10", "7", "4", "13");
    private static final List<String> MARRY_NAMES = Arrays.asList("离婚", "丧偶", "未婚", "已婚");
    /**
     * Same pairing for marriage: a detail value "7" gives indexOf 2 and shows 未婚, while a code not
     * in the list gives -1 and a blank label.
     */
    private static final List<String> MARRY_CODES = Arrays.asList("3", "4", "7", "8");
    //客户来源代码 1-9
    private static final List<String> SOURCE_NAMES = Arrays.asList("自有", "递归", "活动", "素材", "日志", "健康卡", "建议书", "小程序", "产品咨询");

    /**
     * Sent with every presenter request and shown as-is in tv_khh.
     */
    private String customerId;
    /**
     * Only compared with "1" (through isOld) and "3". Any other value, including null when there
     * are no arguments, takes the not-old, not-"3" paths.
     */
    private String oldornew;
    private String agentCode;
    /**
     * True when saleChannel is "8", or when saleChannel is "N" and nqChannel is "8". It controls
     * the bank and network rows, whether their dialogs are built, and whether bank and network are
     * sent in updateNewCustomer.
     */
    private boolean mShowBank;

    /**
     * The request codes passed to these presenters are the codes matched in onRequestDataSuccess.
     */
    private PolicyPresenter policyPresenter;
    private AddNewCustomPresenter addNewCustomPresenter;
    private CommonPresenter mCommonPresenter;
    /**
     * Shown before most requests; hidden by the matching success branch or by onRequestDataFaild.
     */
    private LoadingDialog mLoadingDialog;

    //基本信息
    private String fullName = "", gender = "", birthday = "", phone = "", address = "", province = "", city = "", ward = "";
    private String certiType = "", certiCode = "", cretiValid = "", height = "", weight = "", marriage = "";
    private String jobCompany = "", jobName = "", jobCode = "", thridPartyId = "", definedLabel = "", comment = "";
    //其它信息
    private String revenue = "", hobby = "", other = "", category = "";

    /**
     * The lists are the adapters' backing lists; responses clear and refill them in place, so the
     * adapter keeps the same reference and only needs notifying.
     */
    private List<FamilyBean.DataBean> familyList = new ArrayList<>();
    private FamilyAdapter familyAdapter;
    private List<OldCustomerFinanceBean.DataBean> financeList = new ArrayList<>();
    /**
     * Parallel to financeList by position and filled by parseList from each item's "id"; the click
     * and long-click handlers look up the id by the clicked position.
     */
    private List<String> financeIds = new ArrayList<>();
    private FinancialInformationAdapter financeAdapter;
    private List<QueryCustomerOtherBxBean.DataBean> otherBxList = new ArrayList<>();
    /**
     * Parallel to otherBxList in the same way and used only to pick the id to delete.
     */
    private List<String> otherBxIds = new ArrayList<>();
    private QuasicustomerpolicyAdapter otherBxAdapter;
    private List<CustomerPolicyBean.DataBean> policyList = new ArrayList<>();
    private CustomPolicyYearAdapter policyAdapter;
    private List<CusOtherInfoBean.DataBean.OthersBean> othersList = new ArrayList<>();
    private OtherAdapter othersAdapter;

    /**
     * The bank and network dialogs and their adapters are built only when mShowBank is true;
     * otherwise they stay null and their rows are hidden.
     */
    private SelfPopupDialog mBankDlg;
    private CusBankDlgAdapter mCusBankDlgAdapter;
    private List<String> mBankList = new ArrayList<>();
    private SelfPopupDialog mNetBelongDlg;
    private CusNetBelongAdapter mCusNetBelongAdapter;
    private List<String> mNetBelongList = new ArrayList<>();
    /**
     * The search box of the network dialog; it is cleared each time that dialog is dismissed.
     */
    private EditText et_search;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customera_file;
    }

    @Override
    protected void initView(View view) {
        // Read first because every visibility rule and request below depends on customerId and
        // oldornew.
        if (getArguments() != null) {
            customerId = getArguments().getString("customerId");
            oldornew = getArguments().getString("oldornew");
        }
        // Used by the other-bank policy and policy-list requests.
        agentCode = SPUtils.getString("agentCode", "");
        String channel = SPUtils.getString("saleChannel", "");
        // nqChannel is consulted only when saleChannel is "N": saleChannel "N" with nqChannel "8"
        // shows the bank rows, while saleChannel "N" with nqChannel "3" hides them.
        String nqChannel = "N".equals(channel) ? SPUtils.getString("nqChannel", "") : "";
        mShowBank = "8".equals(channel) || "8".equals(nqChannel);
        policyPresenter = new PolicyPresenter(this);
        addNewCustomPresenter = new AddNewCustomPresenter(this);
        mCommonPresenter = new CommonPresenter(this);
        mLoadingDialog = new LoadingDialog(getActivity());

        // Type "3" swaps the section-5 header for the section-6 header; only type "1" gets the
        // section-9 header, the merge button and its divider; type "1" loses the add-finance
        // button.
        boolean isOld = isOld();
        boolean isRes = "3".equals(oldornew);
        //他行保单：老客户、准客户；车险：临时保镖客户；保单信息：老客户
        space5.setVisibility(isRes ? View.GONE : View.VISIBLE);
        btn_submit5.setVisibility(isRes ? View.GONE : View.VISIBLE);
        space6.setVisibility(isRes ? View.VISIBLE : View.GONE);
        btn_submit6.setVisibility(isRes ? View.VISIBLE : View.GONE);
        margintop9.setVisibility(isOld ? View.VISIBLE : View.GONE);
        btn_submit9.setVisibility(isOld ? View.VISIBLE : View.GONE);
        //合并新客户：把准客户合并到老客户
        btn_submit_hb.setVisibility(isOld ? View.VISIBLE : View.GONE);
        btn_line.setVisibility(isOld ? View.VISIBLE : View.GONE);
        //老客户财务信息只可查看
        btn_cwsubmit.setVisibility(isOld ? View.GONE : View.VISIBLE);
        ll_bank_cooperate.setVisibility(mShowBank ? View.VISIBLE : View.GONE);
        ll_net_belong.setVisibility(mShowBank ? View.VISIBLE : View.GONE);
        // Not focusable, so a tap reaches onClick, which opens the full-screen editor instead of
        // the keyboard.
        et_comment.setFocusable(false);
        tv_khh.setText(customerId);

        //默认只展开基本信息
        ll1.setVisibility(View.VISIBLE);
        // A rotation of 180 marks an expanded section and 0 a collapsed one; toggle uses the same
        // convention.
        arrow1.setRotation(180);
        ll2.setVisibility(View.GONE);
        ll3.setVisibility(View.GONE);
        ll4.setVisibility(View.GONE);
        ll5.setVisibility(View.GONE);
        ll6.setVisibility(View.GONE);
        ll7.setVisibility(View.GONE);
        ll8.setVisibility(View.GONE);
        ll9.setVisibility(View.GONE);

        // The adapters are created here so the list branches of onRequestDataSuccess have
        // something to notify.
        initAdapters();
        if (mShowBank) {
            initBank();
            initNetBelong();
        }
    }

    @Override
    public void initData() {
        // All sections load in parallel, each answered by its own request code; only queryDetail
        // shows the loading dialog, the rest load silently. A completed merge calls this again to
        // reload everything.
        super.initData();
        queryDetail();
        policyPresenter.getFamilyById(customerId, 87002);
        queryFinance();
        policyPresenter.getCusOtherInfo(customerId, 87009);
        // Type "3" loads car insurance instead of other-bank policies, matching the section made
        // visible in initView.
        if ("3".equals(oldornew)) {
            policyPresenter.queryCarAssurance(customerId, 87012);
        } else {
            queryOtherBx();
        }
        // The policy list exists only for old customers, whose section 9 is the only one shown.
        if (isOld()) {
            policyPresenter.getPolicyCustomerLists(customerId, agentCode, 87008);
        }
    }

    private boolean isOld() {
        return "1".equals(oldornew);
    }

    /**
     * Both endpoints answer with 87001, so one branch parses either reply; a successful basic-info
     * save also calls this to refresh the form.
     */
    private void queryDetail() {
        mLoadingDialog.show();
        if ("3".equals(oldornew)) {
            policyPresenter.getResCustomerDetail(customerId, 87001);
        } else {
            policyPresenter.getCustomerDetail(customerId, oldornew, 87001);
        }
    }

    /**
     * The endpoint depends on the customer type but both answer with 87004; this runs again after
     * an add or edit returns result 14 and after a delete succeeds.
     */
    private void queryFinance() {
        if (isOld()) {
            policyPresenter.queryOldCustomerFinance(customerId, 87004);
        } else {
            policyPresenter.queryNewCustomerFinance(customerId, 87004);
        }
    }

    /**
     * Both endpoints answer with 87006; this runs again after an add returns result 11 and after a
     * delete succeeds.
     */
    private void queryOtherBx() {
        if (isOld()) {
            policyPresenter.queryOldCustomerOtherbx(customerId, agentCode, 87006);
        } else {
            policyPresenter.queryNewCustomerOtherbx(customerId, agentCode, 87006);
        }
    }

    private void initAdapters() {
        familyrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        familyAdapter = new FamilyAdapter(familyList);
        familyrecyclerView.setAdapter(familyAdapter);
        // Tapping a member opens FamilyActivity in type "2" with its familyCode; request 9 reloads
        // the family list whenever the result carries data.
        familyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), FamilyActivity.class);
                intent.putExtra("familyCode", familyList.get(position).getFamilyCode());
                intent.putExtra("customerId", customerId);
                intent.putExtra("type", "2");
                startActivityForResult(intent, 9);
            }
        });
        familyAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Long press asks for confirmation, then deletes by familyCode with 87003, whose
                // success branch reloads the family list.
                confirmDelete(new Runnable() {
                    @Override
                    public void run() {
                        policyPresenter.deleteFamilyInfo(familyList.get(position).getFamilyCode(), 87003);
                    }
                });
                return true;
            }
        });

        cwrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        financeAdapter = new FinancialInformationAdapter(financeList);
        cwrecyclerView.setAdapter(financeAdapter);
        // For old customers the finance entries get no click or long-click listener, so they can
        // only be viewed.
        if (!isOld()) {
            financeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    OldCustomerFinanceBean.DataBean bean = financeList.get(position);
                    Intent intent = new Intent(getActivity(), FinanceActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("updatecustomerId", customerId);
                    // Relies on financeIds holding the ids in the same order as financeList, which
                    // parseList guarantees by walking the same array.
                    intent.putExtra("idstr", financeIds.get(position));
                    intent.putExtra("bankname", bean.getBankName());
                    intent.putExtra("banknum", bean.getBandAccount());
                    intent.putExtra("zhm", bean.getFirstName());
                    startActivityForResult(intent, 14);
                }
            });
            financeAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                    confirmDelete(new Runnable() {
                        @Override
                        public void run() {
                            policyPresenter.deleteNewCustomerFinance(financeIds.get(position), 87005);
                        }
                    });
                    return true;
                }
            });
        }

        qtrecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        otherBxAdapter = new QuasicustomerpolicyAdapter(otherBxList);
        qtrecyclerview.setAdapter(otherBxAdapter);
        // Other-bank entries can be deleted but not opened; the delete endpoint is chosen by isOld
        // when the user confirms, and both answer with 87007.
        otherBxAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                confirmDelete(new Runnable() {
                    @Override
                    public void run() {
                        if (isOld()) {
                            addNewCustomPresenter.deleteOldCustomerOther(otherBxIds.get(position), 87007);
                        } else {
                            addNewCustomPresenter.deleteNewCustomerOther(otherBxIds.get(position), 87007);
                        }
                    }
                });
                return true;
            }
        });

        // The policy list and the others list get no listeners, so they are display only.
        oldrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        policyAdapter = new CustomPolicyYearAdapter(policyList);
        oldrecyclerView.setAdapter(policyAdapter);

        khqtrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        othersAdapter = new OtherAdapter(othersList);
        khqtrecyclerView.setAdapter(othersAdapter);
    }

    /**
     * The delete runs only from the right-hand 确认 button, after the loading dialog is shown; that
     * dialog is hidden by the 87003/87005/87007 branch or by onRequestDataFaild. The left button
     * does nothing.
     */
    private void confirmDelete(final Runnable delete) {
        new MyAlertDialog(getActivity())
                .setRightText("确认")
                .setContentText("确定删除此条信息？")
                .setCanceledOnTouchOut(true)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickRight(Dialog dlg, Object o) {
                        mLoadingDialog.show();
                        delete.run();
                    }

                    @Override
                    public void clickLeft(Dialog dlg, Object o) {
                    }
                });
    }

    private void toggle(LinearLayout ll, ImageView arrow) {
        // Anything not VISIBLE counts as collapsed. With ll1 visible at start, a first tap hides
        // it and resets arrow1 to 0, and a second tap shows it again at 180.
        boolean show = ll.getVisibility() != View.VISIBLE;
        ll.setVisibility(show ? View.VISIBLE : View.GONE);
        arrow.setRotation(show ? 180 : 0);
    }

    @OnClick({R.id.btn_submit9, R.id.rl_name, R.id.ll_comment, R.id.et_comment, R.id.rl_sex, R.id.rl_birthday,
            R.id.rl_phone, R.id.rl_address, R.id.rl_address_detail, R.id.rl_zjlx, R.id.rl_zjhm, R.id.rl_zjyxq,
            R.id.rl_height, R.id.rl_weight, R.id.rl_marry, R.id.rl_work, R.id.relative_khqtincome,
            R.id.relative_khqtinterest, R.id.relative_khqtother, R.id.rl_zymc, R.id.btn_submit_tb, R.id.btn_submit_hb,
            R.id.btn_submit_bc, R.id.btn_zzjyssubmit, R.id.btn_cwsubmit, R.id.relative_classification, R.id.btn_submit5,
            R.id.btn_submit6, R.id.ll_bank_cooperate, R.id.ll_net_belong, R.id.btn_bcsubmit, R.id.btn_tjsubmit,
            R.id.btn_khqtsubmit, R.id.btn_qtsubmit, R.id.btn_familysubmit, R.id.btn_submit1, R.id.btn_submit2,
            R.id.btn_submit3, R.id.btn_submit4, R.id.btn_submit7, R.id.btn_submit8})
    public void onClick(View view) {
        Intent intent;
        // Section headers, the comment, saves, navigation and other-info edits work for every
        // customer type; ids without a case fall to default, which passes them on only for non-old
        // customers.
        switch (view.getId()) {
            case R.id.btn_submit1:
                toggle(ll1, arrow1);
                break;
            case R.id.btn_submit2:
                toggle(ll2, arrow2);
                break;
            case R.id.btn_submit3:
                toggle(ll3, arrow3);
                break;
            case R.id.btn_submit4:
                toggle(ll4, arrow4);
                break;
            case R.id.btn_submit5:
                toggle(ll5, arrow5);
                break;
            case R.id.btn_submit6:
                toggle(ll6, arrow6);
                break;
            case R.id.btn_submit7:
                toggle(ll7, arrow7);
                break;
            case R.id.btn_submit8:
                toggle(ll8, arrow8);
                break;
            case R.id.btn_submit9:
                toggle(ll9, arrow9);
                break;
            case R.id.ll_comment:
            // The comment is editable for every type, including old customers, because their save
            // still sends comment.
            case R.id.et_comment://备注
                toEdit(16, "编辑备注", "请输入备注", comment);
                break;
            case R.id.btn_submit_bc:
            case R.id.btn_bcsubmit://保存
                saveBasicInfo();
                break;
            // When MergeNewUsersActivity returns result 13, onActivityResult reruns initData to
            // reload every section.
            case R.id.btn_submit_hb://合并新客户
                intent = new Intent(getActivity(), MergeNewUsersActivity.class);
                intent.putExtra("customerId", customerId);
                intent.putExtra("fullName", fullName);
                startActivityForResult(intent, 13);
                break;
            case R.id.btn_submit_tb://在线投保
                new MainHandler(getActivity()).toInsure();
                break;
            case R.id.btn_zzjyssubmit://制作建议书
                new MainHandler(getActivity()).toProposal("建议书");
                break;
            case R.id.btn_tjsubmit://体检预约
                new MainHandler(getActivity()).toHeartCheck();
                break;
            case R.id.btn_familysubmit://添加家人
                intent = new Intent(getActivity(), FamilyActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("customerId", customerId);
                startActivityForResult(intent, 9);
                break;
            case R.id.btn_cwsubmit://添加财务信息
                intent = new Intent(getActivity(), FinanceActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("customerId", customerId);
                startActivityForResult(intent, 14);
                break;
            case R.id.btn_qtsubmit://添加他行保单
                intent = new Intent(getActivity(), AddPolicyActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("Customerfile", "1");
                // Any type other than "1", including "3", is passed as "2".
                intent.putExtra("oldornew", isOld() ? "1" : "2");
                intent.putExtra("customerId", customerId);
                startActivityForResult(intent, 11);
                break;
            case R.id.relative_khqtincome://年收入
                final List<String> incomes = Arrays.asList("10万以下", "10-20万", "20-50万", "50-100万", "100万以上");
                OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes incomes, so picking the second row stores "10-20万"; the
                        // value is shown and all four extras are saved at once.
                        revenue = incomes.get(options1);
                        setValue(tv_khqtincome, revenue);
                        saveExtra();
                    }
                }).setTitleText("收入").setCancelColor(getResources().getColor(R.color.c1))
                        .setSubmitColor(getResources().getColor(R.color.c1))
                        .build();
                pvOptions.setPicker(new ArrayList<>(incomes));
                pvOptions.show();
                break;
            case R.id.relative_khqtinterest://兴趣爱好
                // Only a result code of 1 with "strInterest" updates hobby and triggers a save.
                startActivityForResult(new Intent(getActivity(), InterestActivity.class), 100);
                break;
            case R.id.relative_khqtother://其它
                intent = new Intent(getActivity(), FamilyEditorActivity.class);
                intent.putExtra("title", "编辑其他");
                intent.putExtra("hint", "请输入其他");
                intent.putExtra("content", other);
                intent.putExtra("activity", 1001);
                // Only a result code of 1 with "content" updates other and triggers a save.
                startActivityForResult(intent, 200);
                break;
            case R.id.btn_khqtsubmit://添加其它信息
                // The editor gets the current other-info values; a result of 10 reloads other info
                // from the server (87009) instead of updating the fields locally.
                intent = new Intent(getActivity(), CustomerInformationActivity.class);
                intent.putExtra("customerId", customerId);
                intent.putExtra("revenue", revenue);
                intent.putExtra("hobby", hobby);
                intent.putExtra("other", other);
                intent.putExtra("category", category);
                startActivityForResult(intent, 10);
                break;
            case R.id.relative_classification://客户分类
                final List<String> classes = Arrays.asList("A类", "B类", "C类", "D类");
                showSelect("请选择客户分类", classes, new SelectDialog.OnClickMyTextView() {
                    @Override
                    public void myTextViewClick(int position) {
                        // The category is stored as the label itself, e.g. "C类", and saved
                        // immediately with the other extras.
                        category = classes.get(position);
                        setValue(tv_classification, category);
                        saveExtra();
                    }
                });
                break;
            default:
                //以下为基本信息，老客户不可修改
                if (!isOld()) {
                    editBasicInfo(view.getId());
                }
                break;
        }
    }

    private void editBasicInfo(int id) {
        // Text fields go through toEdit and come back in onActivityResult; the pickers write the
        // fields directly. Nothing here is sent to the server until saveBasicInfo runs from a save
        // button.
        switch (id) {
            case R.id.rl_name:
                toEdit(1, "编辑姓名", "请输入姓名", fullName);
                break;
            case R.id.rl_phone:
                toEdit(2, "编辑电话", "请输入电话", phone);
                break;
            case R.id.rl_address_detail:
                toEdit(3, "编辑地址", "请输入地址", address);
                break;
            case R.id.rl_zjhm:
                toEdit(4, "编辑证件号码", "请输入证件号码", certiCode);
                break;
            case R.id.rl_height:
                toEdit(6, "编辑身高", "请输入身高（cm）", height);
                break;
            case R.id.rl_weight:
                toEdit(7, "编辑体重", "请输入体重（kg）", weight);
                break;
            case R.id.rl_work:
                toEdit(8, "编辑公司", "请输入公司", jobCompany);
                break;
            case R.id.rl_sex:
                ChooseSexDialog dialog = new ChooseSexDialog(getActivity());
                dialog.setTopView("男");
                dialog.setMiddleView("女");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnItemClickListener(new ChooseSexDialog.ItemClickListener() {
                    @Override
                    public void clickTop(String top) {
                        // The gender is stored as "M" or "F" but shown as 男 or 女; showDetail maps
                        // the code back.
                        gender = "M";
                        setValue(tv_sex, top);
                    }

                    @Override
                    public void clickMiddle(String middle) {
                        gender = "F";
                        setValue(tv_sex, middle);
                    }

                    @Override
                    public void clickBottom() {
                    }
                });
                break;
            case R.id.rl_birthday:
                showDatePicker(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = getTime(date);
                        // A true result from compareNowTime is treated as a date after today: the
                        // toast is shown and birthday keeps its old value.
                        if (TimeUtil.compareNowTime(time)) {
                            MyToast.show("出生日期不得晚于当前时间");
                        } else {
                            birthday = time;
                            setValue(tv_birthday, birthday);
                        }
                    }
                });
                break;
            case R.id.rl_zjyxq:
                showDatePicker(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The validity date is stored without any comparison against today.
                        cretiValid = getTime(date);
                        setValue(tv_zjyxq, cretiValid);
                    }
                });
                break;
            case R.id.rl_zjlx:
                showSelect("请选择证件类型", ZJLX_NAMES, new SelectDialog.OnClickMyTextView() {
                    @Override
                    public void myTextViewClick(int position) {
                        // Stores the code and shows the name, so picking position 0 stores "1" and
                        // shows 身份证.
                        certiType = ZJLX_CODES.get(position);
                        setValue(tv_zjlx, ZJLX_NAMES.get(position));
                    }
                });
                break;
            case R.id.rl_marry:
                showSelect("请选择婚姻状况", MARRY_NAMES, new SelectDialog.OnClickMyTextView() {
                    @Override
                    public void myTextViewClick(int position) {
                        marriage = MARRY_CODES.get(position);
                        setValue(tv_marry, MARRY_NAMES.get(position));
                    }
                });
                break;
            case R.id.rl_zymc:
                // The profession chooser answers on request 12 and is accepted only with result
                // code 12, which carries both "name" and "jobCode".
                Intent intent = new Intent(getActivity(), SelectProfessionPopupwindow.class);
                intent.putExtra("activity", "1");
                startActivityForResult(intent, 12);
                break;
            case R.id.rl_address:
                // The province, city and county data are cached as JSON in ta_address.txt under
                // the app files directory; the 87013 branch writes the file and opens the dialog,
                // and later taps read the file directly.
                String myAddressPath = getActivity().getFilesDir().getAbsolutePath() + "/ta_address.txt";
                if (new File(myAddressPath).exists()) {
                    showAddressDialog(myAddressPath);
                } else {
                    //地址文件不存在时直接从后台拉取
                    mLoadingDialog.show();
                    mCommonPresenter.getAddress(87013);
                }
                break;
            case R.id.ll_bank_cooperate:
                // The bank list is fetched on every tap; the dialog opens only after 87014 returns
                // a non-empty list.
                mLoadingDialog.show();
                policyPresenter.getBankList(87014);
                break;
            case R.id.ll_net_belong:
                mLoadingDialog.show();
                // A null keyword loads the full list with 87015, whose reply opens the dialog; a
                // search from inside the dialog uses 87016 and only refreshes the list.
                policyPresenter.getNetBelongList(null, 87015);
                break;
        }
    }

    /**
     * The edit code doubles as the request code, so onActivityResult can tell which field the
     * result belongs to; for example, code 4 writes certiCode and tv_zjhm.
     */
    private void toEdit(int code, String title, String hint, String content) {
        Intent intent = new Intent(getActivity(), CustomerEditActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        // An empty current value is left out, so the editor starts with no preset text.
        if (!TextUtils.isEmpty(content)) {
            intent.putExtra("content", content);
        }
        startActivityForResult(intent, code);
    }

    /**
     * Wraps the caller's listener so the dialog is dismissed right after the caller has handled
     * the choice.
     */
    private void showSelect(String title, List<String> names, final SelectDialog.OnClickMyTextView listener) {
        final SelectDialog selectDialog = new SelectDialog(getActivity(), names);
        selectDialog.setmTitleName(title);
        selectDialog.setOnClickMyTextView(new SelectDialog.OnClickMyTextView() {
            @Override
            public void myTextViewClick(int position) {
                listener.myTextViewClick(position);
                selectDialog.dismiss();
            }
        });
        selectDialog.show();
    }

    private void showDatePicker(OnTimeSelectListener listener) {
        TimePickerView timePickerView = new TimePickerBuilder(getActivity(), listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(getResources().getColor(R.color.c1))
                .setSubmitColor(getResources().getColor(R.color.c1)).build();
        // The picker opens preset to the current date.
        timePickerView.setDate(Calendar.getInstance());
        timePickerView.show();
    }

    private String getTime(Date date) {
        // The same yyyy-MM-dd text is used for the birthday and the validity date, and is what
        // TimeUtil.compareNowTime receives.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private void setValue(TextView tv, String value) {
        // Unlike the plain setText in showDetail, this also applies the ct_1 colour, which marks
        // values the user has just set.
        tv.setText(value);
        tv.setTextColor(getResources().getColor(R.color.ct_1));
    }

    /**
     * 保存其它信息（年收入、兴趣爱好、其它、客户分类）
     */
    private void saveExtra() {
        // All four extras are sent even when only one changed; the 87010 reply shows a toast but
        // does not reload.
        mLoadingDialog.show();
        policyPresenter.addCustomExtra(customerId, revenue, hobby, other, category, 87010);
    }

    /**
     * 保存基本信息：老客户只保存自定义标签和备注
     */
    private void saveBasicInfo() {
        // Old customers send only definedLabel and comment, with no required-field check.
        if (isOld()) {
            mLoadingDialog.show();
            policyPresenter.updateOldCusDefLabelComment(customerId, definedLabel, comment, 87011);
            return;
        }
        // For example, a name and a birthday without a gender stop here with the toast, and
        // nothing is sent.
        if (TextUtils.isEmpty(fullName) || TextUtils.isEmpty(gender) || TextUtils.isEmpty(birthday)) {
            MyToast.show("请先输入资料信息，姓名、性别、出生日期必填");
            return;
        }
        mLoadingDialog.show();
        // The type "3" update sends no third-party id, labels, comment, bank or network.
        if ("3".equals(oldornew)) {
            policyPresenter.updateResCustomer(customerId, gender, birthday, fullName, address, phone, certiType, certiCode,
                    cretiValid, height, weight, marriage, jobCompany, jobName, jobCode, province, city, ward, 87011);
        } else {
            // Bank and network are read from their text views, not from fields, and are null when
            // those rows are hidden.
            String bank = mShowBank ? tv_bank_cooperate.getText().toString().trim() : null;
            String network = mShowBank ? tv_network.getText().toString().trim() : null;
            policyPresenter.updateNewCustomer(customerId, thridPartyId, definedLabel, comment, gender, birthday,
                    fullName, address, phone, certiType, certiCode, cretiValid, height, weight,
                    marriage, jobCompany, jobName, jobCode, province, city, ward, bank, network, 87011);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data changes nothing, whatever the request code.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Codes 1 to 8 and 16 mirror the toEdit codes and accept any result code, as long as
            // data is present.
            case 1:
                fullName = data.getStringExtra("content");
                setValue(tv_name, fullName);
                break;
            case 2:
                phone = data.getStringExtra("content");
                setValue(tv_phone, phone);
                break;
            case 3:
                address = data.getStringExtra("content");
                setValue(tv_address_detail, address);
                break;
            case 4:
                certiCode = data.getStringExtra("content");
                setValue(tv_zjhm, certiCode);
                break;
            case 6:
                height = data.getStringExtra("content");
                setValue(tv_height, height);
                break;
            case 7:
                weight = data.getStringExtra("content");
                setValue(tv_weight, weight);
                break;
            case 8:
                jobCompany = data.getStringExtra("content");
                setValue(tv_work, jobCompany);
                break;
            case 16:
                comment = data.getStringExtra("content");
                // The comment goes into et_comment, the only basic-info value shown in an
                // EditText.
                et_comment.setText(comment);
                break;
            case 12://职业
                if (resultCode == 12) {
                    jobName = data.getStringExtra("name");
                    jobCode = data.getStringExtra("jobCode");
                    setValue(tv_zymc, jobName);
                    setValue(tv_zydm, jobCode);
                }
                break;
            case 100://兴趣爱好
                if (resultCode == 1) {
                    hobby = data.getStringExtra("strInterest");
                    setValue(tv_khqtinterest, hobby);
                    saveExtra();
                }
                break;
            case 200://其它
                if (resultCode == 1) {
                    other = data.getStringExtra("content");
                    setValue(tv_khqtother, other);
                    saveExtra();
                }
                break;
            case 10://客户其它信息
                if (resultCode == 10) {
                    policyPresenter.getCusOtherInfo(customerId, 87009);
                }
                break;
            case 9://家庭成员
                // The family list is reloaded whenever FamilyActivity returns data, with no
                // result-code check.
                policyPresenter.getFamilyById(customerId, 87002);
                break;
            case 14://财务信息
                if (resultCode == 14) {
                    queryFinance();
                }
                break;
            case 11://他行保单
                if (resultCode == 11) {
                    queryOtherBx();
                }
                break;
            case 13://合并后重新查询
                if (resultCode == 13) {
                    initData();
                }
                break;
        }
    }

    private static String str(JSONObject object, String key) {
        // A missing key or a JSON null gives "", and anything else is read as text; a numeric
        // height of 170 becomes "170".
        return object.isNull(key) ? "" : object.optString(key);
    }

    /**
     * "data" 数组按 Gson 转为对应 DataBean 列表，同时取出每项的 id
     */
    private <T> List<T> parseList(String result, java.lang.reflect.Type type, List<String> ids) throws JSONException {
        // When success is false it shows the message and returns null, so the caller keeps its old
        // list. The ids are cleared before the data check, so a missing "data" array gives an
        // empty list and no ids.
        JSONObject object = JSONObjectProcessor.JSONObjectInjector(result,
                "com/solriren/tiananlife/view/impl/fragment/policy/CustomeraFileFragment", "parseList");
        if (!object.optBoolean("success")) {
            MyToast.show(object.optString("message"));
            return null;
        }
        JSONArray array = object.optJSONArray("data");
        ids.clear();
        if (array == null) {
            return new ArrayList<>();
        }
        for (int i = 0; i < array.length(); i++) {
            // The ids are added in array order so that index i matches item i of the Gson list;
            // items with ids "11" and "12" give ["11", "12"], and an item without an id gives "".
            ids.add(str(array.getJSONObject(i), "id"));
        }
        return new Gson().fromJson(array.toString(), type);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        // A single switch on the request code; the branches for requests that showed the loading
        // dialog hide it here.
        switch (requestCode) {
            case 87001://客户详情
                mLoadingDialog.dismiss();
                JSONObject object = JSONObjectProcessor.JSONObjectInjector(result,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CustomeraFileFragment", "onRequestDataSuccess");
                // Both the success flag and a data object are required; otherwise the server
                // message is shown.
                if (object.optBoolean("success") && object.optJSONObject("data") != null) {
                    showDetail(object.getJSONObject("data"));
                } else {
                    MyToast.show(object.optString("message"));
                }
                break;
            case 87002://家庭成员
                FamilyBean familyBean = (FamilyBean) new FamilyBean().toBean(result);
                // A null bean leaves the list unchanged and shows no toast; a bean with success
                // false shows its message.
                if (familyBean != null && familyBean.isSuccess()) {
                    familyList.clear();
                    if (familyBean.getData() != null) {
                        familyList.addAll(familyBean.getData());
                    }
                    familyAdapter.notifyDataSetChanged();
                } else if (familyBean != null) {
                    MyToast.show(familyBean.getMessage());
                }
                break;
            case 87003://删除家庭成员
            case 87005://删除财务信息
            case 87007://删除他行保单
                // One branch serves all three deletes and reloads only the section that matches
                // the code.
                mLoadingDialog.dismiss();
                BooleanBean deleteBean = (BooleanBean) new BooleanBean().toBean(result);
                if (deleteBean != null && deleteBean.success) {
                    if (requestCode == 87003) {
                        policyPresenter.getFamilyById(customerId, 87002);
                    } else if (requestCode == 87005) {
                        queryFinance();
                    } else {
                        queryOtherBx();
                    }
                } else if (deleteBean != null) {
                    MyToast.show(deleteBean.message);
                }
                break;
            case 87004://财务信息
                List<OldCustomerFinanceBean.DataBean> finances = parseList(result,
                        new TypeToken<List<OldCustomerFinanceBean.DataBean>>() {}.getType(), financeIds);
                if (finances != null) {
                    financeList.clear();
                    financeList.addAll(finances);
                    financeAdapter.notifyDataSetChanged();
                    // The count badge is blank rather than "0" when the list is empty; three
                    // entries show "3".
                    tv_cw.setText(financeList.isEmpty() ? "" : String.valueOf(financeList.size()));
                }
                break;
            case 87006://他行保单
                List<QueryCustomerOtherBxBean.DataBean> others = parseList(result,
                        new TypeToken<List<QueryCustomerOtherBxBean.DataBean>>() {}.getType(), otherBxIds);
                if (others != null) {
                    otherBxList.clear();
                    otherBxList.addAll(others);
                    otherBxAdapter.notifyDataSetChanged();
                }
                break;
            case 87008://保单信息
                CustomerPolicyBean policyBean = (CustomerPolicyBean) new CustomerPolicyBean().toBean(result);
                if (policyBean != null && policyBean.isSuccess()) {
                    policyList.clear();
                    if (policyBean.getData() != null) {
                        policyList.addAll(policyBean.getData());
                    }
                    policyAdapter.notifyDataSetChanged();
                    // The 暂无 placeholder appears only when the loaded policy list is empty.
                    tvzanwu.setVisibility(policyList.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (policyBean != null) {
                    MyToast.show(policyBean.getMessage());
                }
                break;
            case 87009://其它信息
                CusOtherInfoBean otherInfoBean = (CusOtherInfoBean) new CusOtherInfoBean().toBean(result);
                // The category is not taken from this reply; it comes from showDetail. Null
                // revenue, hobby or other become "".
                if (otherInfoBean != null && otherInfoBean.isSuccess() && otherInfoBean.getData() != null) {
                    CusOtherInfoBean.DataBean infoData = otherInfoBean.getData();
                    revenue = infoData.getRevenue() == null ? "" : infoData.getRevenue();
                    hobby = infoData.getHobby() == null ? "" : infoData.getHobby();
                    other = infoData.getOther() == null ? "" : infoData.getOther();
                    tv_khqtincome.setText(revenue);
                    tv_khqtinterest.setText(hobby);
                    tv_khqtother.setText(other);
                    othersList.clear();
                    if (infoData.getOthers() != null) {
                        othersList.addAll(infoData.getOthers());
                    }
                    othersAdapter.notifyDataSetChanged();
                }
                break;
            case 87010://保存其它信息
            case 87011://保存基本信息
                mLoadingDialog.dismiss();
                BooleanBean saveBean = (BooleanBean) new BooleanBean().toBean(result);
                if (saveBean != null) {
                    MyToast.show(saveBean.success ? "保存成功" : saveBean.message);
                    // Only a successful basic-info save (87011) reloads the detail; a saved extra
                    // keeps the values already on screen.
                    if (saveBean.success && requestCode == 87011) {
                        queryDetail();
                    }
                }
                break;
            case 87012://车险信息
                JSONObject carObject = JSONObjectProcessor.JSONObjectInjector(result,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CustomeraFileFragment", "onRequestDataSuccess");
                JSONObject car = carObject.optJSONObject("data");
                // Each car field goes through str, so a missing key shows blank instead of
                // failing.
                if (carObject.optBoolean("success") && car != null) {
                    tv_policy_number.setText(str(car, "policyNumber"));
                    tv_insurance_type.setText(str(car, "insuranceType"));
                    tv_insurance_premium.setText(str(car, "insurancePremium"));
                    tv_assurance_start.setText(str(car, "assuranceStart"));
                    tv_assurance_end.setText(str(car, "assuranceEnd"));
                    tv_car_license_number.setText(str(car, "carLicenseNumber"));
                    tv_brand_model.setText(str(car, "brandModel"));
                }
                break;
            case 87013://地址数据
                mLoadingDialog.dismiss();
                JSONObject addressObject = JSONObjectProcessor.JSONObjectInjector(result,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CustomeraFileFragment", "onRequestDataSuccess");
                if (addressObject.optBoolean("success") && addressObject.optJSONObject("data") != null) {
                    String myAddressPath = getActivity().getFilesDir().getAbsolutePath() + "/ta_address.txt";
                    // The dialog opens only if writing the cache file reports success; if the
                    // reply is not a success, nothing at all is shown.
                    if (FileUtils.writeFile(addressObject.getJSONObject("data").toString(), myAddressPath, false)) {
                        showAddressDialog(myAddressPath);
                    } else {
                        MyToast.show("地址信息获取失败");
                    }
                }
                break;
            case 87014://合作银行
                mLoadingDialog.dismiss();
                BankListBean bankListBean = (BankListBean) new BankListBean().toBean(result);
                // A failed reply and an empty bank list both end in the same toast, and the dialog
                // stays closed.
                if (bankListBean != null && bankListBean.success && bankListBean.data != null && bankListBean.data.size() > 0) {
                    mCusBankDlgAdapter.updateData(bankListBean.data);
                    showBankDialog();
                } else {
                    MyToast.show("合作银行获取失败");
                }
                break;
            case 87015://所属网点
            case 87016://所属网点搜索
                mLoadingDialog.dismiss();
                DataListStringBean netListBean = (DataListStringBean) new DataListStringBean().toBean(result);
                if (netListBean != null && netListBean.isSuccess()) {
                    List<String> adapterDataList = new ArrayList<>();
                    //"其它"固定在第一行，可手输网点
                    adapterDataList.add("其它");
                    if (netListBean.getData() != null) {
                        adapterDataList.addAll(netListBean.getData());
                    }
                    mCusNetBelongAdapter.setSelectIndex(-1);
                    mCusNetBelongAdapter.updateDataList(adapterDataList);
                    // A search reply (87016) only refreshes the dialog that is already open.
                    if (requestCode == 87015) {
                        mNetBelongDlg.show();
                    }
                } else {
                    MyToast.show("所属网点获取失败");
                }
                break;
        }
    }

    /**
     * 显示客户详情
     */
    private void showDetail(JSONObject data) {
        // Every field is overwritten from the reply through str, so missing values become "".
        // Reloading the detail therefore discards edits that have not been saved.
        fullName = str(data, "fullName");
        gender = str(data, "gender");
        birthday = str(data, "birthDayStr");
        phone = str(data, "phone");
        province = str(data, "province");
        city = str(data, "city");
        ward = str(data, "ward");
        address = str(data, "address");
        certiType = str(data, "certiType");
        certiCode = str(data, "certiCode");
        cretiValid = str(data, "cretiValid");
        height = str(data, "height");
        weight = str(data, "weight");
        marriage = str(data, "marriage");
        jobCompany = str(data, "jobCompany");
        jobName = str(data, "jobName");
        jobCode = str(data, "jobCode");
        thridPartyId = str(data, "thridPartyId");
        definedLabel = str(data, "definedLabel");
        comment = str(data, "comment");
        category = str(data, "category");

        tv_name.setText(fullName);
        // Any gender other than "M" or "F" shows blank.
        tv_sex.setText("M".equals(gender) ? "男" : "F".equals(gender) ? "女" : "");
        tv_birthday.setText(birthday);
        tv_phone.setText(phone);
        // Only the names are shown here; the codes stay in province, city and ward, which the
        // address dialog preselects and the save sends.
        tv_address.setText(str(data, "provinceName") + str(data, "cityName") + str(data, "countyName"));
        tv_address_detail.setText(address);
        int zjlx = ZJLX_CODES.indexOf(certiType);
        tv_zjlx.setText(zjlx >= 0 ? ZJLX_NAMES.get(zjlx) : "");
        tv_zjhm.setText(certiCode);
        tv_zjyxq.setText(cretiValid);
        tv_height.setText(height);
        tv_weight.setText(weight);
        int marry = MARRY_CODES.indexOf(marriage);
        tv_marry.setText(marry >= 0 ? MARRY_NAMES.get(marry) : "");
        tv_zydm.setText(jobCode);
        tv_zymc.setText(jobName);
        tv_work.setText(jobCompany);
        tv_classification.setText(category);
        tv_fxdj.setText(str(data, "riskLevel"));
        tv_bank_cooperate.setText(str(data, "bank"));
        tv_network.setText(str(data, "network"));
        //体检信息：是否体检
        tv_istj.setText("Y".equals(str(data, "isMedical")) ? "是" : "否");
        et_comment.setText(comment);

        //线索标签
        List<String> clueTags = new ArrayList<>();
        JSONArray labels = data.optJSONArray("customerLabel");
        if (labels != null) {
            for (int i = 0; i < labels.length(); i++) {
                clueTags.add(labels.optString(i));
            }
        }
        ll_cus_tag.setVisibility(clueTags.isEmpty() ? View.GONE : View.VISIBLE);
        tfl_cluetag.setAdapter(new CusClueTagAdapter(getActivity(), clueTags));
        //自定义标签
        List<String> selfTags = new ArrayList<>();
        // Pieces are split on commas and empty ones dropped, so "a,,b" gives [a, b] and an empty
        // label gives no tags.
        for (String tag : definedLabel.split(",")) {
            if (!TextUtils.isEmpty(tag)) {
                selfTags.add(tag);
            }
        }
        tfl_selftag.setAdapter(new CusFileSelfTagAdapter(getActivity(), selfTags));
        //客户来源：代码 1-9
        List<String> sources = new ArrayList<>();
        // Old customers take their codes from agentSource, the others from source; the codes are
        // 1-based indexes into SOURCE_NAMES.
        for (String code : str(data, isOld() ? "agentSource" : "source").split(",")) {
            // Each piece is trimmed before parsing, and the empty check stops an empty piece from
            // reaching parseInt. "2, 7,x,12" gives 递归 for "2" and 建议书 for " 7"; "x" is skipped as
            // non-digit and "12" as out of range.
            int index = TextUtils.isDigitsOnly(code.trim()) && !TextUtils.isEmpty(code.trim()) ? Integer.parseInt(code.trim()) - 1 : -1;
            if (index >= 0 && index < SOURCE_NAMES.size()) {
                sources.add(SOURCE_NAMES.get(index));
            }
        }
        ll_cus_source.setVisibility(sources.isEmpty() ? View.GONE : View.VISIBLE);
        tfl_cus_source.setAdapter(new CusSourceTagAdapter(getActivity(), sources));
        //建议书：客户是否由建议书而来（来源代码 7）
        tv_isjys.setText(sources.contains("建议书") ? "是" : "否");
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        mLoadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }

    /**
     * 地址选择（省市区）
     */
    private void showAddressDialog(String filePath) {
        // Reads the whole cached file into a buffer sized by available() and decodes the bytes
        // actually read as UTF-8. It expects province, city and county arrays; any exception is
        // printed and no dialog opens.
        try {
            InputStream is = new FileInputStream(filePath);
            byte[] bytes = new byte[is.available()];
            int len = is.read(bytes);
            is.close();
            JSONObject object = JSONObjectProcessor.JSONObjectInjector(new String(bytes, 0, Math.max(len, 0), "utf-8"),
                    "com/solriren/tiananlife/view/impl/fragment/policy/CustomeraFileFragment", "showAddressDialog");
            AddressDialog.IAddressOKListener listener = new AddressDialog.IAddressOKListener() {
                @Override
                public void addressOK(String prov, String cityCode, String area, String provName, String cityName, String areaName) {
                    // A null code from the dialog keeps the previous code, while the label is
                    // rebuilt from whichever names are non-null.
                    if (prov != null) {
                        province = prov;
                    }
                    if (cityCode != null) {
                        city = cityCode;
                    }
                    if (area != null) {
                        ward = area;
                    }
                    String addressKey = (provName == null ? "" : provName) + (cityName == null ? "" : cityName) + (areaName == null ? "" : areaName);
                    setValue(tv_address, addressKey.trim());
                }
            };
            ((AddressDialog) new AddressDialog(getActivity(), object.getJSONArray("province"), object.getJSONArray("city"),
                    object.getJSONArray("county")).setCancelablePopup(true).setCanceledOnTouchOutPopup(true))
                    .setAddressOKListener(listener)
                    .setData(province, city, ward).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 合作银行（多选）
     */
    private void initBank() {
        // A multi-select bank picker: tfl_bank allows unlimited selections, the selection is a
        // boolean array in the adapter flipped on each tag tap, and 确定 turns it into a
        // comma-separated list.
        mCusBankDlgAdapter = new CusBankDlgAdapter(getActivity(), mBankList);
        mBankDlg = new SelfPopupDialog(getActivity());
        mBankDlg.setCancelablePopup(true);
        mBankDlg.setCanceledOnTouchOutPopup(true);
        mBankDlg.setAnimStyle(R.style.ActionDialogAnimationShort);
        View mDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cusfile_bank, null, false);
        TagFlowLayout tfl_bank = (TagFlowLayout) mDialogView.findViewById(R.id.tfl_dlg_bank);
        tfl_bank.setMaxSelectCount(-1);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> monitorArgs = new ArrayList<Object>();
                monitorArgs.add(v);
                EventProcessor.monitorListener(monitorArgs,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CustomeraFileFragment$14", "onClick", "onClick(Landroid/view/View;)V");
                // Both the close row and the OK button dismiss the dialog; only OK writes the
                // result.
                mBankDlg.dismiss();
                if (v.getId() == R.id.tv_ok) {
                    String strBanks = "";
                    // With banks [A, B, C] and B and C selected, the loop builds "B,C," and the
                    // trim below gives "B,C"; with nothing selected the text becomes "".
                    for (int i = 0; i < mBankList.size(); i++) {
                        if (mCusBankDlgAdapter.getSelectArr()[i]) {
                            strBanks = strBanks + mBankList.get(i) + ",";
                        }
                    }
                    if (strBanks.length() > 0) {
                        strBanks = strBanks.substring(0, strBanks.length() - 1);
                    }
                    setValue(tv_bank_cooperate, strBanks);
                }
            }
        };
        mDialogView.findViewById(R.id.ll_close).setOnClickListener(onClickListener);
        mDialogView.findViewById(R.id.tv_ok).setOnClickListener(onClickListener);
        tfl_bank.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mCusBankDlgAdapter.getSelectArr()[position] = !mCusBankDlgAdapter.getSelectArr()[position];
                mCusBankDlgAdapter.notifyDataChanged();
                return true;
            }
        });
        mBankDlg.resetContentView(mDialogView);
        tfl_bank.setAdapter(mCusBankDlgAdapter);
    }

    private void showBankDialog() {
        mBankDlg.show();
        String strArr = tv_bank_cooperate.getText().toString();
        for (int i = 0; i < mBankList.size(); i++) {
            // Preselection is a substring test against the current text, so the selection is
            // rebuilt from tv_bank_cooperate each time the dialog opens.
            mCusBankDlgAdapter.getSelectArr()[i] = strArr.contains(mBankList.get(i));
        }
        mCusBankDlgAdapter.notifyDataChanged();
    }

    /**
     * 所属网点（单选，第一行"其它"可手输）
     */
    private void initNetBelong() {
        // A single-select picker: tapping the selected row again clears the selection to -1, and
        // tapping another row moves it there.
        mCusNetBelongAdapter = new CusNetBelongAdapter(getActivity(), mNetBelongList, new CusNetBelongAdapter.IRvClickListener() {
            @Override
            public void itemClick(int position) {
                mCusNetBelongAdapter.setSelectIndex(position == mCusNetBelongAdapter.getSelectIndex() ? -1 : position);
                mCusNetBelongAdapter.notifyDataSetChanged();
            }
        });
        mNetBelongDlg = new SelfPopupDialog(getActivity());
        mNetBelongDlg.setCancelablePopup(true);
        mNetBelongDlg.setCanceledOnTouchOutPopup(true);
        mNetBelongDlg.setAnimStyle(R.style.ActionDialogAnimationShort);
        View mDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cusfile_netbelong, null, false);
        et_search = mDialogView.findViewById(R.id.et_search);
        RecyclerView rv_netbelong = (RecyclerView) mDialogView.findViewById(R.id.rv_netbelong);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> monitorArgs = new ArrayList<Object>();
                monitorArgs.add(v);
                EventProcessor.monitorListener(monitorArgs,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CustomeraFileFragment$17", "onClick", "onClick(Landroid/view/View;)V");
                if (v.getId() == R.id.tv_ok) {
                    // -1 clears the network text. Index 0 takes the typed 其它 text, and an empty
                    // entry returns before dismiss, so the dialog stays open. Any other index
                    // reads the name from mNetBelongList.
                    int selIndex = mCusNetBelongAdapter.getSelectIndex();
                    if (selIndex == -1) {
                        tv_network.setText("");
                    } else if (selIndex == 0) {
                        String otherNetName = mCusNetBelongAdapter.getOtherText().trim();
                        if (TextUtils.isEmpty(otherNetName)) {
                            MyToast.show("请输入所属网点");
                            return;
                        }
                        setValue(tv_network, otherNetName);
                    } else {
                        String netName = mNetBelongList.get(selIndex);
                        setValue(tv_network, netName == null ? "" : netName);
                    }
                }
                mNetBelongDlg.dismiss();
            }
        };
        mDialogView.findViewById(R.id.ll_close).setOnClickListener(onClickListener);
        mDialogView.findViewById(R.id.tv_ok).setOnClickListener(onClickListener);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action starts a search and consumes the event; other editor
                // actions are passed on.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    mLoadingDialog.show();
                    policyPresenter.getNetBelongList(et_search.getText().toString().trim(), 87016);
                    return true;
                }
                return false;
            }
        });
        mNetBelongDlg.resetContentView(mDialogView);
        rv_netbelong.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_netbelong.setAdapter(mCusNetBelongAdapter);
        mNetBelongDlg.setOnDismissListenerPopup(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Clearing the search box and the keyboard on every dismissal means the next
                // opening starts from an empty search.
                et_search.setText("");
                ((BaseActivity) getActivity()).closeInputMethodAndClearFocus();
            }
        });
    }
}
