package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.luck.picture.lib.entity.LocalMedia;
import java.util.ArrayList;
import java.util.List;

/**
 * 新建或编辑日志页面
 */
public class LogAddOrModifyActivity extends BaseTitleActivity {
    @BindView(R.id.ll_verify_result)
    LinearLayout ll_verify_result;
    @BindView(R.id.tv_verify_result)
    TextView tv_verify_result;
    @BindView(R.id.view_line_cancel)
    View view_line_cancel;
    @BindView(R.id.ll_visit_cancel)
    LinearLayout ll_visit_cancel;
    @BindView(R.id.iv_visit_cancel)
    ImageView iv_visit_cancel;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;//保存按钮布局
    @BindView(R.id.iv_name_select)
    ImageView iv_name_select;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.ll_male)
    LinearLayout ll_male;//性别 男
    @BindView(R.id.ll_female)
    LinearLayout ll_female;//性别 女
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_visit_time)
    ImageView iv_visit_time;
    @BindView(R.id.tv_visit_time)
    TextView tv_visit_time;
    @BindView(R.id.iv_vtype_sale)
    ImageView iv_vtype_sale;
    @BindView(R.id.tv_vtype_sale)
    TextView tv_vtype_sale;
    @BindView(R.id.iv_vtype_cus)
    ImageView iv_vtype_cus;
    @BindView(R.id.tv_vtype_cus)
    TextView tv_vtype_cus;
    @BindView(R.id.iv_vtype_renewal)
    ImageView iv_vtype_renewal;
    @BindView(R.id.tv_vtype_renewal)
    TextView tv_vtype_renewal;
    @BindView(R.id.ll_svc_content_sale)
    LinearLayout ll_svc_content_sale;
    @BindView(R.id.ll_svc_cus)
    LinearLayout ll_svc_cus;//客户服务选择
    @BindView(R.id.ll_svc_content_cus)
    LinearLayout ll_svc_content_cus;
    @BindView(R.id.ll_svc_renewal)
    LinearLayout ll_svc_renewal;//续期服务选择
    @BindView(R.id.ll_svc_content_renewal)
    LinearLayout ll_svc_content_renewal;
    @BindView(R.id.et_policy_num)
    EditText et_policy_num;
    @BindView(R.id.tv_policy_detail)
    TextView tv_policy_detail;
    @BindView(R.id.tv_policy_associate)
    TextView tv_policy_associate;
    @BindView(R.id.iv_address)
    ImageView iv_address;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.ll_address_detail)
    LinearLayout ll_address_detail;
    @BindView(R.id.ll_accompany)
    View ll_accompany;//是否需要陪访选择
    @BindView(R.id.iv_need_accompany)
    ImageView iv_need_accompany;
    @BindView(R.id.iv_visit_done)
    ImageView iv_visit_done;//是否已结束回访
    @BindView(R.id.ll_visit_record)
    LinearLayout ll_visit_record;//回访记录
    @BindView(R.id.iv_to_evaluate)
    ImageView iv_to_evaluate;//点击增加服务评价
    @BindView(R.id.ll_svc_evaluate)
    LinearLayout ll_svc_evaluate;//服务评价
    @BindView(R.id.ll_star_svc)
    LinearLayout ll_star_svc;//服务的星级
    @BindView(R.id.tv_star_svc)
    TextView tv_star_svc;
    @BindView(R.id.ll_star_speciality)
    LinearLayout ll_star_speciality;//专业性的星级
    @BindView(R.id.tv_star_speciality)
    TextView tv_star_speciality;
    @BindView(R.id.ll_star_ageing)
    LinearLayout ll_star_ageing;//提交时效
    @BindView(R.id.tv_star_ageing)
    TextView tv_star_ageing;
    @BindView(R.id.tv_evaluate_feedback)
    TextView tv_evaluate_feedback;
    @BindView(R.id.et_lognew_mark)
    EditText et_lognew_mark;
    @BindView(R.id.tv_newlog_ok)
    TextView tv_newlog_ok;
    private int mFrom;//页面来源
    private List<ServiceTypeBean.DataBean> mSvcListSale;//销售的关联服务类型集合
    private List<ServiceTypeBean.DataBean> mSvcListCus;//客户的关联服务类型集合
    private List<ServiceTypeBean.DataBean> mSvcListRenewal;//续期的关联服务类型集合
    private VisitTypeAdapter mSvcSaleAdapter;//销售的服务类型
    private VisitTypeAdapter mSvcCusAdapter;//客户的服务类型
    private VisitTypeAdapter mSvcRenewalAdapter;//续期的服务类型
    private List<String> mVisitStateList;
    private LogAddVStateAdapter mVstateAdapter;//拜访状况
    private List<String> mVisitPicList;
    private List<LocalMedia> mUpdateOssList;//修改之前的拜访图片
    private LogAddPicsAdapter mLogAddPicsAdapter;
    private LogDataBean.LogData.RecordBean mRecordBean;
    private List<ServiceTypeBean.DataBean> mVTypeSale;//销售所选择的拜访类型
    private List<ServiceTypeBean.DataBean> mVTypeCus;//客户所选择的拜访类型
    private List<ServiceTypeBean.DataBean> mVTypeRenewal;//续期所选择的拜访类型

    /**
     * Fills the form from mRecordBean, but only when mPageType is 1 or 2; any other page type
     * leaves the form untouched. The blocks run in a fixed order because later ones override the
     * enabled state set by earlier ones: counselling or customer id first, then accompany mode,
     * then a deleted record, then the policy lock on page type 2, then mFrom 5.
     */
    private void initLogData() {
        if (mPageType == 1 || mPageType == 2) {
            // This is set whenever the page type is 1 or 2, even if mRecordBean is null and
            // nothing else gets filled.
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
                    // A record without a gender shows as "M".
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
                // The policy detail link is shown only when there is a policy code to look up.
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
                // Both flags are raised only by selected items in the sales service list. They
                // stay false when visitTypes or serviceContents is empty.
                boolean accompanyBool = false;//是否加载陪访服务
                boolean counselBool = false;//是否加载客户辅导面谈
                // The chosen visit types are grouped by ssCode: "0" is sales, "1" is customer
                // service and "2" is renewal. Items with any other code are dropped. The three
                // lists are cleared only when the record has at least one visit type.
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
                            // Names are joined with a trailing "|", for example "A|B|". The last
                            // character is cut below, which gives "A|B".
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
                    // A group with no items leaves its label text unchanged.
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
                    // Service contents are only read when the record also has visit types.
                    if (serviceContents != null && serviceContents.size() > 0) {
                        mSvcListSale.clear();
                        mSvcListCus.clear();
                        mSvcListRenewal.clear();
                        // Service contents are split into fresh lists by the same ssCode values
                        // before they are handed to the adapters.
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
                            mSvcSaleAdapter.updateData(mSvcListSale2);
                            for (int i = 0; i < mSvcListSale.size(); i++) {
                                if (mSvcListSale.get(i).getSelected()) {
                                    mSvcSaleAdapter.getSelectArr()[i] = true;
                                    String serviceType = mSvcListSale.get(i).getServiceType();
                                    // Selecting "陪访" turns on accompany mode, and selecting "辅导面谈"
                                    // turns on counselling mode.
                                    if (!TextUtils.isEmpty(serviceType) && "陪访".equals(serviceType)) {
                                        accompanyBool = true;//加载陪访
                                    }
                                    if (!TextUtils.isEmpty(serviceType) && "辅导面谈".equals(serviceType)) {
                                        counselBool = true;//加载客户辅导面谈
                                    }
                                }
                            }
                            // When 陪访 is not selected, it is removed from the sales list. The
                            // select array is then rebuilt one shorter so that each flag stays
                            // with its item. For example, four items with 陪访 at index 1 give the
                            // flags [old0, old2, old3]. The index is stepped back so that the item
                            // which slid into the removed slot is checked too, and this also
                            // removes repeated 陪访 entries.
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
                        // Counselling mode hides the customer and renewal sections entirely.
                        // Otherwise their selectors are shown with the content collapsed, and each
                        // content panel is reopened below only if that group has items.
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
                            // Selection is restored from each item's own selected flag, at the
                            // same index the adapter shows it.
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
                // Counselling mode clears the linked customer and full name and locks name, gender
                // and phone.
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
                    // Below, a customer id of 10 or more characters leaves name, gender and phone
                    // editable. A shorter id locks them, and an empty id leaves them as they were.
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
                // Accompany mode locks name, gender and phone and shows a masked copy of the phone
                // in tv_phone. It runs after the counselling and customer id checks, so it
                // overrides them.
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
                        // The masking keeps the first four characters and everything from index 7
                        // on. For example, "12345678901" becomes "1234***8901" and "12345678"
                        // becomes "1234***8". A number of 5 to 7 characters keeps its first four,
                        // so "12345" becomes "1234***". A number of 1 to 4 characters keeps only
                        // its first character.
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
                    // The detail address row is hidden in accompany mode.
                    ll_address_detail.setVisibility(View.GONE);
                }
                // et_phone always receives the full number. In accompany mode that field stays
                // hidden behind the masked text.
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
                    // mAddress keeps the stored address with its commas. The label joins the parts
                    // with no separator, so "A,B,C" shows as "ABC".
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
                // An empty isDeleted keeps whatever mIsDeleted already held.
                if (!TextUtils.isEmpty(isDeleted)) {
                    mIsDeleted = isDeleted;
                }
                //是否已回访
                if (mPageType == 1) {
                    // Page type 1 always treats the visit as done. It shows the cancel switch,
                    // which is on only when mIsDeleted is "Y".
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
                    // On page type 2, mVisitDone ends as "Y" only when isVisited is exactly "Y".
                    // An empty value or any other value becomes "N".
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
                    // A deleted record shows the cancel switch as on and hides saving and
                    // evaluation.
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
                        // An evaluated record shows its three star ratings and its feedback in
                        // place of the evaluate entry.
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
                            // Accompany mode never offers evaluation.
                            if (accompanyBool) {
                                iv_to_evaluate.setVisibility(View.GONE);
                            }
                            ll_svc_evaluate.setVisibility(View.GONE);
                        }
                    }
                }
                //是否需要陪访服务
                if (mUserType == 0) {
                    // Only user type 0 sees the accompany switch. mNeedAccompany is "Y" only when
                    // the record says exactly "Y"; otherwise it is "N".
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
                // Each comma-separated situation is matched exactly against mVisitStateList.
                // Unknown values are skipped, and flags are only set here, never cleared.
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
                // mUpdateOssList keeps the pictures the record had before editing, and
                // mVisitPicList holds the same paths for display. Both are rebuilt from scratch on
                // each call.
                mUpdateOssList.clear();
                String visitPictures = mRecordBean.visitPictures;//照片
                if (!TextUtils.isEmpty(visitPictures)) {
                    String[] visitPicto = visitPictures.split(",");
                    for (int i = 0; i < visitPicto.length; i++) {
                        String path = "";
                        // Each media object is built from a new empty parcel, and only its path is
                        // set.
                        LocalMedia media = LocalMedia.CREATOR.createFromParcel(Parcel.obtain());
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
                // The "itemAdd" entry goes after the pictures so that it is always last, even when
                // there are no pictures.
                mVisitPicList.add("itemAdd");//添加图片
                mLogAddPicsAdapter.notifyDataChanged();
                //拜访作废
                if ("Y".equals(mIsDeleted)) {
                    // A deleted record locks every input and greys out the confirm button. This
                    // runs after the earlier steps that enable fields, so none of them can reopen
                    // a field.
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
                    // On page type 2, once the visit is done or evaluated, the policy number and
                    // the policy link are locked.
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
                // For mFrom 5, the customer and policy fields are locked and the policy link is
                // greyed out. Gender is locked only when mGenderPay is set. Because this block
                // runs last, it overrides every earlier enable step.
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
                // Image status "1" to "4" shows a review label. A null value or any other value
                // hides the row.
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
}
