package com.solriren.tiananlife.view.impl.activity.logmanage;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.AddressOptionBean;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.presenter.CustomerlistPresenter;
import com.solriren.tiananlife.presenter.PolicyListPresenter;
import com.solriren.tiananlife.utils.AddressUtil;
import com.solriren.tiananlife.utils.GlideEnginePictureSelector;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.lorrito.loadingdialog.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen for adding (page type 0) or modifying or viewing (1 or 2) a visit log, including
 * customer, policy, visit state, remark and pictures.
 */
public class LogAddOrModifyActivity extends BaseTitleActivity {

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ll_visit_record)
    LinearLayout ll_visit_record;
    @BindView(R.id.iv_visit_done)
    ImageView iv_visit_done; // 已拜访打钩情况记录图片
    @BindView(R.id.view_line_cancel)
    View view_line_cancel; // 取消时间分割线
    @BindView(R.id.ll_visit_cancel)
    LinearLayout ll_visit_cancel; // 拜访取消layout
    @BindView(R.id.et_name)
    EditText et_name; // 姓名
    @BindView(R.id.iv_name_select)
    ImageView iv_name_select; // 姓名旁边的选择小图标
    @BindView(R.id.ll_male)
    LinearLayout ll_male; // "男" layout
    @BindView(R.id.ll_female)
    LinearLayout ll_female; // "女" layout
    @BindView(R.id.et_phone)
    EditText et_phone; // 手机号码
    @BindView(R.id.et_policy_num)
    EditText et_policy_num; // 保单号
    @BindView(R.id.tv_policy_detail)
    TextView tv_policy_detail; // 保单显示框
    private boolean mPolicyNumFocused; // 保单号输入框是否得到了焦点
    @BindView(R.id.tv_policy_associate)
    TextView tv_policy_associate; // 关联按钮
    @BindView(R.id.tv_visit_time)
    TextView tv_visit_time; // 拜访时间
    @BindView(R.id.ll_accompany)
    View ll_accompany; // 拜访陪同layout
    @BindView(R.id.iv_need_accompany)
    ImageView iv_need_accompany; // 是否需要陪同的图片
    @BindView(R.id.tfl_visit_state)
    TagFlowLayout tfl_visit_state; // 拜访状态
    @BindView(R.id.iv_to_evaluate)
    ImageView iv_to_evaluate; // 是否评价
    @BindView(R.id.ll_svc_evaluate)
    LinearLayout ll_svc_evaluate; // 是否评价layout

    @BindView(R.id.ll_lognew_hint)
    LinearLayout ll_lognew_hint; // 备注提示信息layout
    @BindView(R.id.et_lognew_mark)
    EditText et_lognew_mark; // 备注
    @BindView(R.id.tv_lognew_num)
    TextView tv_lognew_num; // 备注输入计数
    @BindView(R.id.tfl_lognew_pics)
    TagFlowLayout tfl_lognew_pics; // 图片选择

    private String mRecordId; // 记录id
    private int mUserType; // 用戶類型，0 代理人， 1 客服(员)
    private int mPageType; // 0 添加 1 修改
    private String mVisitDone; // 是否拜访 Y 拜访
    private String mNeedAccompany; // 是否需要陪同 Y 需要
    private String mCustomerId; // 客户id
    private String mPolicyCustomerId; // 通过保单号查询客户接口所回传的客户id
    private String mCustomerName; // 客户姓名
    private String mFlagRec; // 判断是关联客户还是关联保单
    private List<ServiceTypeBean.DataBean> mVTypeCus; // 缓存数据，客户拜访标签
    private List<ServiceTypeBean.DataBean> mVTypeSale; // 缓存数据，销售拜访标签
    private List<ServiceTypeBean.DataBean> mVTypeRenewal; // 缓存数据，续销拜访标签
    private LogAddVStateAdapter mVstateAdapter;
    private List<LocalMedia> mUpdateOssList; // 传给preview的数据
    private List<LocalMedia> mSelectList; // 缓存添加的图片，所有的图片
    private List<String> mVisitPicList; // 缓存数据，添加图片的地址list，addpicadapter的数据来源
    private LogAddPicsAdapter mLogAddPicsAdapter;
    private CommonPresenter mCommonPresenter;
    private CustomerlistPresenter mCustomerlistPresenter;
    private PolicyListPresenter mPolicyListPresenter;
    private LogManagePresenter mLogManagePresenter;
    private LoadingDialog mLoadingDialog;

    private String agentCode; // 代理人代码

    private List<String> mVisitStateList; // 拜访状态list
    private boolean mGetSuccess; // 是否获取省市区信息成功
    private List<AddressOptionBean> mProvinceList; // 省名称
    private ArrayList<ArrayList<AddressOptionBean.City>> mCityList; // 市名称
    private ArrayList<ArrayList<ArrayList<AddressOptionBean.City.County>>> mCountyList; // 区名称
    private LogDataBean.LogData.RecordBean mRecordBean;

    private int mFrom;
    private String mCustomerIdPay;
    private String mNamePay;
    private String mGenderPay;
    private String mCustomerMobilePay;
    private String mPolicyCodePay;

    /**
     * Sets up presenters, cached lists, input limits, defaults for the page type, and the prefill
     * for the policy-conversion entry. It ends by requesting the visit-state tags.
     */
    @Override
    protected void initBodyView(View bodyView) {
        agentCode = SPUtils.getString("agentCode", "");
        mLoadingDialog = new LoadingDialog(this);
        mCommonPresenter = new CommonPresenter(this);
        mCustomerlistPresenter = new CustomerlistPresenter(this);
        mPolicyListPresenter = new PolicyListPresenter(this);
        mLogManagePresenter = new LogManagePresenter(this);
        mVTypeSale = new ArrayList<>();
        mVTypeCus = new ArrayList<>();
        mVTypeRenewal = new ArrayList<>();
        initVisitType();
        //客户选择弹窗
        initCustomerSelectDialog();
        //省市区
        mProvinceList = new ArrayList<>();
        mCityList = new ArrayList<ArrayList<AddressOptionBean.City>>();
        mCountyList = new ArrayList<ArrayList<ArrayList<AddressOptionBean.City.County>>>();
        // The three lists must be created before this call because it fills them. mGetSuccess
        // records whether that worked.
        mGetSuccess = AddressUtil.getAddressOptionData(this, mProvinceList, mCityList, mCountyList);
        // 0 代理人， 1 客服(员)
        String job = SPUtils.getString("agentJob", "");
        // An empty job or "员工" counts as agent (0). Every other value counts as customer-service
        // staff (1).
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
                // When more than 11 digits would result, only as much of the inserted text is kept
                // as fits beside the untouched text. For example, with "1234567890" typed, pasting
                // "567" at the end gives "12345678905" with the cursor after it. The setText call
                // fires this listener again, but with 11 characters, so it does not recurse.
                // Disabled (prefilled) fields are not trimmed.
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
                String newNum = s.toString().trim();
                if (newNum.length() > 0) {
                    // Any non-digit clears the field. The setText("") re-enters this listener
                    // through the empty branch, which resets the linked customer again.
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
                // The listener can fire after the bound views are gone. In that case it does
                // nothing.
                if (null == et_policy_num) {
                    return;
                }
                if (hasFocus) {
                    mPolicyNumFocused = true;
                } else {
                    // The query is sent only on a real focus-in then focus-out pair. A blur
                    // without an earlier focus does not trigger a lookup.
                    if (mPolicyNumFocused) {
                        mPolicyNumFocused = false;
                        String policyCode = et_policy_num.getText().toString().trim();
                        if (!TextUtils.isEmpty(policyCode)) {
                            if (policyCode.matches("^[\\d]*$")) {
                                // 查询客户
                                mLoadingDialog.show();
                                // The lookup runs even for a partly typed number, as long as it is
                                // all digits.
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
            setGender("M"); // 默认
            Date date = new Date(); // 拜访时间
            // The format uses the device's default time zone and locale, and fills in the current
            // minute as the visit time.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String visitTime = sdf.format(date);
            tv_visit_time.setText(visitTime);
            mVisitDone = "N";
            mNeedAccompany = "N";
            iv_visit_done.setImageResource(R.drawable.logm_new_icon_close);
            ll_visit_record.setVisibility(View.GONE); // 拜访未完成默认隐藏
            iv_need_accompany.setImageResource(R.drawable.logm_new_icon_close);
            // The accompany option is offered only to agents.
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
        mVstateAdapter = new LogAddVStateAdapter(this, mVisitStateList);
        tfl_visit_state.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (null != mRecordBean) {
                    String img_status = mRecordBean.imageStatus;
                    // Image statuses "2", "3" and "4" lock both visit states and pictures. For a
                    // new record (mRecordBean null) nothing is locked. The same check guards
                    // addClick and deleteClick.
                    if ("2".equals(img_status) || "3".equals(img_status) || "4".equals(img_status)) {
                        MyToast.show("图片已审核，不能修改"); //未审核状态前可以修改图片
                        return true;
                    }
                }
                // Returning true consumes the click, so the selection shown is driven only by the
                // adapter's selectArr toggle.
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
                // The hint shows only while the remark is empty.
                if (s.length() == 0) {
                    ll_lognew_hint.setVisibility(View.VISIBLE);
                } else if (s.length() > 0) {
                    ll_lognew_hint.setVisibility(View.GONE);
                }
                tv_lognew_num.setText("" + s.length());
                if (s.length() > 200) {
                    // Input over 200 characters is cut to the first 200 with the cursor at the
                    // end. For example, a 250-character paste keeps 200. The re-entered call then
                    // updates the counter to 200.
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
        if (mPageType == 0) {
            et_lognew_mark.setText("");
            // The sentinel "itemAdd" is the trailing add tile. In modify mode the list starts
            // empty.
            mVisitPicList.add("itemAdd"); // 新增情况，默认一个add item
        }
        mLogAddPicsAdapter = new LogAddPicsAdapter(this, mVisitPicList);
        mLogAddPicsAdapter.setTagClickListener(new LogAddPicsAdapter.ITagClickListener() {
            @Override
            public void itemClick(int position) {
                //预览图片
                String log = "";
                // This only builds a log line. Paths are joined with ",\n" and there is no
                // trailing separator.
                for (int i = 0; i < mUpdateOssList.size(); i++) {
                    String path = mUpdateOssList.get(i).getPath();
                    if (i == (mUpdateOssList.size() - 1)) {
                        log += path;
                    } else {
                        log += path + ",\n";
                    }
                }
                MyLogger.i("点击的图片：" + position + ", 所有图片预览图：" + log);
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
                // The last entry is always the "itemAdd" placeholder, so only indexes 0 to size-2
                // can be deleted. mUpdateOssList is removed at the same index, so the two lists
                // must stay index-aligned, with the placeholder at the end.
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
                // Returning false leaves picture tag clicks to the adapter's own listeners.
                return false;
            }
        });

        //转保单跳转
        if (mFrom == 5) {
            if (mPageType == 0) { //新增
                if (getIntent() != null) {
                    String customerIdPay = getIntent().getStringExtra("customerIdPay");
                    String namePay = getIntent().getStringExtra("namePay");
                    String genderPay = getIntent().getStringExtra("genderPay");
                    String customerMobilePay = getIntent().getStringExtra("customerMobilePay");
                    String policyCodePay = getIntent().getStringExtra("policyCodePay");
                    // Missing or empty extras become "", so the later setText calls never receive
                    // null.
                    mCustomerIdPay = TextUtils.isEmpty(customerIdPay) ? "" : customerIdPay;
                    mNamePay = TextUtils.isEmpty(namePay) ? "" : namePay;
                    mGenderPay = TextUtils.isEmpty(genderPay) ? "" : genderPay;
                    mCustomerMobilePay = TextUtils.isEmpty(customerMobilePay) ? "" : customerMobilePay;
                    mPolicyCodePay = TextUtils.isEmpty(policyCodePay) ? "" : policyCodePay;
                }
            }
            if (mPageType == 0) {
                et_name.setText(mNamePay);
                setGender(mGenderPay);
                // The phone is set while the field is still enabled, so the 11-digit limit still
                // applies to the prefilled value.
                et_phone.setText(mCustomerMobilePay);
                et_policy_num.setText(mPolicyCodePay);
                if (TextUtils.isEmpty(mPolicyCodePay)) {
                    tv_policy_detail.setVisibility(View.GONE);
                } else {
                    tv_policy_detail.setVisibility(View.VISIBLE);
                }
                mFlagRec = "1";// 关联保单的标识，0 代表关联客户，1 代表关联保单
                // These assignments must come after the setText calls above. The policy-number
                // watcher clears mPolicyCustomerId and mCustomerName whenever the text is empty or
                // non-numeric, and would otherwise wipe these values.
                mPolicyCustomerId = mCustomerIdPay;
                mCustomerName = mNamePay;
                mCustomerId = mCustomerIdPay;
                // 禁用输入框
                et_name.setEnabled(false);
                iv_name_select.setEnabled(false);
                // Gender stays selectable when none was passed in.
                if (!TextUtils.isEmpty(mGenderPay)) {
                    ll_male.setEnabled(false);
                    ll_female.setEnabled(false);
                }
                et_phone.setEnabled(false);
                // Disabling the policy field means its focus listener never fires a lookup for the
                // prefilled number.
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
                return hideSoftInput();
            }
        });

        // The loading dialog is shown before the visit-state request so the user waits for the
        // tags.
        mLoadingDialog.show();
        // 获取拜访状态
        mLogManagePresenter.getVisitState(87003);
    }


}
