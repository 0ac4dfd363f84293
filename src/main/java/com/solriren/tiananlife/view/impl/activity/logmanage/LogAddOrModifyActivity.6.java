package com.solriren.tiananlife.view.impl.activity.logmanage;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.presenter.PolicyListPresenter;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.FormatUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.policy.PolicyDetailActivity;
import com.lorrito.loadingdialog.LoadingDialog;
import java.util.List;

public class LogAddOrModifyActivity extends BaseTitleActivity {

    @BindView(R.id.et_address_detail)
    EditText et_address_detail;//详细地址

    @BindView(R.id.et_name)
    EditText et_name;//姓名

    @BindView(R.id.et_phone)
    EditText et_phone;//手机号

    @BindView(R.id.et_policy_num)
    EditText et_policy_num;//保单号

    @BindView(R.id.iv_need_accompany)
    ImageView iv_need_accompany;//是否需要陪访

    @BindView(R.id.iv_visit_cancel)
    ImageView iv_visit_cancel;//取消拜访

    @BindView(R.id.iv_visit_done)
    ImageView iv_visit_done;//已完成拜访

    @BindView(R.id.ll_visit_record)
    LinearLayout ll_visit_record;//已完成拜访

    @BindView(R.id.et_lognew_mark)
    EditText et_lognew_mark;//新增日志 备注

    @BindView(R.id.tv_visit_time)
    TextView tv_visit_time;//拜访时间

    @BindView(R.id.tv_vtype_renewal)
    TextView tv_vtype_renewal;

    private CommonPresenter mCommonPresenter;
    private LogManagePresenter mLogManagePresenter;
    private PolicyListPresenter mPolicyListPresenter;
    private List<ServiceTypeBean.DataBean> mSvcListSale;
    private VisitTypeAdapter mSvcSaleAdapter;
    private List<String> mVisitPicList;
    private List<String> mVisitStateList;
    private LogAddVStateAdapter mVstateAdapter;
    private String agentCode;

    private String mFlagRec;// 0：新增，1：编辑同步，2：同步
    private int mPageType;//0新增页面或编辑页面，１编辑页面，２查看日志详情页，３查看日志历史页
    private LoadingDialog mLoadingDialog;

    private boolean mGetSuccess;

    private String mIsDeleted;//是否取消拜访，Y：取消拜访，N：没有取消拜访
    private String mVisitDone;//是否完成拜访，Y：已完成拜访，N：移动
    private String mNeedAccompany;//否需要陪访，Y：需要陪访,N：否
    private String clickType;//0：展业类型，1:承保回访，2:留存移动

    private boolean mPolicyNumFocused;//保单号获取焦点判断

    private String mCustomerId;//客户id
    private String mRecordId;//日志记录id
    private String mGender;//性别
    private String mAddress;//地址

    // 日志记录对象
    private LogDataBean.LogData.RecordBean mRecordBean;
    private boolean mNeedShowConfirmDlg;//是否需要显示确认添加客户的dialog
    private String mFullName;//客户姓名
    private String mPolicyCustomerId;//保单中的客户id
    private String mCustomerName;//保单中的客户名字

    //0无,1非常差,2差,3一般,4好,5非常好
    private void setStarUI(int starNum, LinearLayout llContainer, TextView tvSatisfy) {
        // Removing the old views lets repeated calls redraw the row instead of adding more stars.
        llContainer.removeAllViews();

        // Five stars are always drawn, and the first starNum of them are lit. A value of 0 or less
        // lights none, and a value over 5 lights all five.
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

        // Any value outside 1 to 5 leaves the label empty.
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
        // While the policy number field has focus, the first tap only hides the keyboard and the
        // click is consumed. The user must tap again to perform the action.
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
                // On edit and repair pages, a record whose selected service types include 陪访 or
                // 辅导面谈 keeps its type groups locked, so the click is ignored.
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
                // clickType records which group was requested: 0 展业类型, 2 留存移动, 1 承保回访. All three
                // groups share request code 87006.
                clickType = "0";
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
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
                if (mPageType == 1 || mPageType == 2) {
                    return;
                }
                showVisitTimeDialog();
                break;
            case R.id.iv_address:
            case R.id.tv_address:
                if ((mPageType == 1 || mPageType == 2) && isAccompany()) {
                    return;
                }
                // The province and city list is fetched once, with code 87002, and the dialog
                // opens directly after the first success.
                if (mGetSuccess) {
                    showAddressDialog();
                } else {
                    mLoadingDialog.show();
                    mCommonPresenter.getAddress(87002);//获取省市地址请求
                }
                break;
            case R.id.iv_visit_done://已完成拜访
                if (!TextUtils.isEmpty(mVisitDone) && "Y".equals(mVisitDone)) {//有值并且是 Y拜访完成的状态
                    // On the repair page (type 2), a completed visit cannot be switched back off.
                    if (mPageType == 2) {
                        return;
                    }
                    mVisitDone = "N";
                    iv_visit_done.setImageResource(R.drawable.logm_new_icon_close);
                    ll_visit_record.setVisibility(View.GONE);
                } else {
                    mVisitDone = "Y";
                    iv_visit_done.setImageResource(R.drawable.logm_new_icon_open);
                    // Turning completion on shows the visit record section, except on edit or
                    // repair pages for an accompaniment record. On any other page type the
                    // visibility is left unchanged.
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
                // Any non-empty value other than "N" counts as cancelled. An empty or null value
                // switches to "Y".
                if (!TextUtils.isEmpty(mIsDeleted) && !"N".equals(mIsDeleted)) {
                    mIsDeleted = "N";
                    iv_visit_cancel.setImageResource(R.drawable.logm_new_icon_close);
                } else {
                    mIsDeleted = "Y";
                    iv_visit_cancel.setImageResource(R.drawable.logm_new_icon_open);
                }
                break;
            case R.id.iv_need_accompany://是否需要陪访
                if (mPageType == 2) {
                    return;
                }
                // Only "N" switches to "Y". Any other value, including null, becomes "N".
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
                    if (!TextUtils.isEmpty(mPolicyCustomerId)) {
                        detailIntent = new Intent(LogAddOrModifyActivity.this, PolicyDetailActivity.class);
                        detailIntent.putExtra("policyCode", policyNum);
                        detailIntent.putExtra("customerId", mPolicyCustomerId);
                        detailIntent.putExtra("fullName", mCustomerName);
                        detailIntent.putExtra("type", "1");
                        // Customer ids shorter than 10 characters are sent as "1", and longer ones
                        // as "2". This uses the same threshold as the phone rule in
                        // addOrUpdateLog.
                        detailIntent.putExtra("oldornew", mPolicyCustomerId.length() < 10 ? "1" : "2");
                        detailIntent.putExtra("oldfy", "1");

                        // Both start and end times are passed as zero.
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
                // mSvcListSale and the adapter's selection array are read with the same index, so
                // they must stay aligned. mSvcListSale must not be null.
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
                // With no customer id, the id is looked up by name, gender and phone (87010), so
                // those three fields are checked first. With an id, policies are listed for the
                // time window from getFirstAndLastTime(-2, 5) (87009).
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
        String name = et_name.getText().toString().trim();//姓名
        if (TextUtils.isEmpty(name)) {
            MyToast.show("请输入姓名");
            return;
        } else if (!name.matches("^([A-Za-z\\s]+)$") || (name.length() < 2 || name.length() > 100)) {
            if (!name.matches("^([\\u4E00-\\u9FFF]+)(\u00b7?[\\u4E00-\\u9FFF]+)*$") || (name.length() < 2 || name.length() > 30)) {
                MyToast.show("姓名格式不正确");
                return;
            }
        }
        if (TextUtils.isEmpty(mGender)) {
            MyToast.show("请选择性别");
            return;
        }
        String phone = et_phone.getText().toString().trim();
        // The threshold of 10 characters matches the "oldornew" split below. With no customer id,
        // or an id of 10 or more characters, the phone must be an 11-digit mobile number: 1, then
        // a digit from 3 to 9, then nine more digits. A shorter id needs only a non-empty phone.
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

        // At least one service group must be selected before the record can be submitted.
        int selectedSize = getSvcSelectSize();//选中展业大类型有几个

        if (selectedSize < 1) {
            MyToast.show("请选择拜访类型");
            return;
        }

        String addrDetail = et_address_detail.getText().toString().trim();

        if (addrDetail.length() > 100) {
            MyToast.show("详细地址不能超过50字");
            return;
        }

        // On edit and repair pages, completed and cancelled cannot both be "Y".
        if ((mPageType == 1 || mPageType == 2) && !TextUtils.isEmpty(mVisitDone) && "Y".equals(mVisitDone)
                && !TextUtils.isEmpty(mIsDeleted) && "Y".equals(mIsDeleted)) {
            MyToast.showLong("不可同时选择已完成拜访和取消拜访");
            return;
        }

        String remark = et_lognew_mark.getText().toString().trim();//备注
        String visitState = "";//拜访情况
        String visitPic = "";//拜访的图片
        // Visit state and pictures are collected and required only when the visit is marked
        // completed. An accompaniment record on an edit or repair page may leave both empty.
        if ("Y".equals(mVisitDone)) {//N为 移动 没有拜访情况(仅Y为 拜访完成)
            //拜访情况------
            for (int i = 0; i < mVisitStateList.size(); i++) {
                if (mVstateAdapter.getSelectArr()[i]) {
                    visitState += mVisitStateList.get(i) + ",";
                }
            }
            // Selected states are joined with commas and the trailing comma is dropped. For
            // example, two selections A and B give "A,B".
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
                String visitPicList = "";
                // The last entry of mVisitPicList is never sent, which is why at least two entries
                // are required above. For example, [a, b, c] gives "a,b". The loop always appends
                // at least one item, so the substring never runs on an empty string.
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

        String visitTypeIds = getvisitTypeIdStrByContent();
        String serviceContents = getSvcContentIdStr();//选中部分内容的id
        String polityNum = et_policy_num.getText().toString().trim();//保单号
        // Order matters here. Choosing 辅导面谈 sets the policy number to null. The check below then
        // either replaces it with "" or skips the digit test, because null counts as empty.
        if (isGuideSelect()) {//如果选择辅导面谈，不需要保单号
            polityNum = null;
        }

        // The policy number is sent only when a renewal type is shown and selected. Otherwise it
        // is cleared to "". When it is sent, it must be all digits.
        if (TextUtils.isEmpty(tv_vtype_renewal.getText().toString().trim()) || (getSvcRenewalSelectSize() < 1)) {
            polityNum = "";
        } else {
            if (!TextUtils.isEmpty(polityNum) && !polityNum.matches("^[\\d]*$")) {
                MyToast.show("请输入正确的保单号");
                return;
            }
        }

        if (mPageType == 0) {
            // On a new record, a confirmation dialog appears when a bound customer's name differs
            // from the typed name and mNeedShowConfirmDlg is set. In every other case the record
            // is added directly with code 87004.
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
                showConfirmDialog(visitState, visitPic, polityNum);
            } else {//否则不展示dialog
                // mRecordBean must be non-null on this path. A null accompanyingVisit counts as
                // "N".
                String tempAcc = mRecordBean.accompanyingVisit;//是否包含陪访类型
                // The confirmations are checked in a fixed order: name mismatch first, then
                // accompaniment switched off, then visit cancelled. Only when none of them apply
                // is the record updated directly.
                if ("Y".equals(TextUtils.isEmpty(tempAcc) ? "N" : tempAcc) && "N".equals(mNeedAccompany)) {//之前有陪访,并且需要陪访改为否，二次确认dlg
                    showCancelAccompanyDlg(visitState, visitPic, polityNum);
                } else {
                    if (!TextUtils.isEmpty(mIsDeleted) && "Y".equals(mIsDeleted)) {//取消拜访有效，二次确认dlg
                        showCancelVisitDlg(visitState, visitPic, polityNum);
                    } else {
                        // Both edit (type 1) and repair (type 2) send the same update request with
                        // code 87005.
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

}
