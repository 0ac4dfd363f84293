package com.solriren.tiananlife.view.impl.fragment.policy;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddVStateAdapter;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogManagePresenter;
import com.solriren.tiananlife.view.impl.activity.logmanage.VisitTypeAdapter;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.lorrito.loadingdialog.LoadingDialog;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CusServiceLogFragment extends BaseFragment {

    private EditText et_name,et_phone,et_lognew_mark,et_address_detail,et_policy_num;
    private TextView tv_visit_time,tv_vtype_renewal;

    private String oldornew;
    private LogManagePresenter mLogManagePresenter;
    private LoadingDialog mLoadingDialog;


    /**修改姓名后是否需要显示确认提示框**/
    private boolean mNeedShowConfirmDlg;
    private boolean mQuerySuccess;
    private String  mFullName;
    private String  mFlagRec,mCustomerId,mAgentCode,mAddress,mIsDeleted;

    private String mGender;
    private String mVisitDone;
    private String mNeedAccompany;

    private VisitTypeAdapter mSvcSaleAdapter,mSvcCusAdapter,mSvcRenewalAdapter;
    private LogAddVStateAdapter mVstateAdapter;
    private List<ServiceTypeBean.DataBean> mVTypeSale,mVTypeCus,mVTypeRenewal;

    private List<String> mVisitStateList,mVisitPicList;
    private List<ServiceTypeBean.DataBean> mSvcListSale, mSvcListCus,mSvcListRenewal;



    private void addSvcLogGx() {
        /**************************1、判断客户信息非空情况********************************/
        if (TextUtils.isEmpty(mCustomerId)) {
            MyToast.show("查询客户信息失败！");
            return;
        }
        String addFullName = et_name.getText().toString().trim();
        String addMobile = et_phone.getText().toString().trim();

        // Customers with "1" need a successful query and non-empty fields, but their name and
        // phone formats are not checked.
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
            if (TextUtils.isEmpty(addFullName)){
                MyToast.show("请输入姓名");
                return;
            }
            //包含英文; 或者汉字
            if(!(addFullName.matches("^([A-Za-z\\s]+)$") && addFullName.length()>=2 && addFullName.length()<=100) &&
                    !(addFullName.matches("^([\\u4E00-\\u9FFF]+)(·?[\\u4E00-\\u9FFF]+)*$") && addFullName.length()>=2 && addFullName.length()<=30)){
                MyToast.show("姓名格式不正确");
                return;
            }
            if (TextUtils.isEmpty(mGender)) {
                MyToast.show("请选择性别");
                return;
            }
            // Eleven digits, a leading 1, then a digit from 3 to 9.
            if(!addMobile.matches("^1(3|4|5|6|7|8|9)\\d{9}$")){
                MyToast.show("请输入正确的手机号码！");
                return;
            }
        }

        /***************************2、判断拜访日志子字段的未选择等情况***************************/
        String mVisitTime = tv_visit_time.getText().toString().trim();
        if (TextUtils.isEmpty(mVisitTime)) {
            MyToast.show("请选择拜访时间");
            return;
        }

        if(getSvcSelectSize() < 1){
            MyToast.show("请选择拜访类型");
            return;
        }
        String mAddressDetail = et_address_detail.getText().toString().trim();
        if (mAddressDetail.length() >100) {
            MyToast.show("详细地址不能超过50字");
            return;
        }

        String mvisitTypeId = getvisitTypeIdStrByContent();
        String mvisitServiceId = getSvcContentIdStr();


        String mRemark = et_lognew_mark.getText().toString().trim();

        String mvisitState = "";
        String pic = "";

        /**未完成拜访**/
        if ("N".equals(mVisitDone)){


        }else{
            /**如果面访了，需要判断拜访情况/影像*/
            if(!"Y".equals(mVisitDone)){
            }else{
                String resultVisitState = "";
                // Index i of mVisitStateList must match index i of the adapter's select array; a
                // shorter array throws here, because this loop is not inside a try.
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
        // With no renewal type selected, the policy number is sent as null even if one was typed.
        if (TextUtils.isEmpty(tv_vtype_renewal.getText().toString().trim()) || getSvcRenewalSelectSize()<1){
            svcPolicyNo = null;
        }
        /**选择了续保服务类型***/
        else{
            // The pattern also matches "", so an empty policy number passes. Only all-digit input
            // is kept; "12AB" is rejected.
            if (TextUtils.isEmpty(policyCode) || policyCode.matches("^[\\d]*$")) {
                svcPolicyNo = policyCode;
            } else {
                MyToast.show("请输入正确的保单号");
                return;
            }
        }
        /**********************3、如果修改了客户姓名，需要提示框******************************/
        if(!"1".equals(oldornew) && !addFullName.equals(mFullName) && mNeedShowConfirmDlg){
            showConfirmDialog(mvisitState,pic,svcPolicyNo);
        }
        //正常提交
        else{
            mLoadingDialog.show();
            // This call and the one in showConfirmDialog must take the same arguments in the same
            // order, 87004 included.
            mLogManagePresenter.addDailyRecord(mFlagRec,mCustomerId,svcPolicyNo,mIsDeleted,mAgentCode,addFullName,mGender,
                addMobile,mVisitTime,mvisitTypeId,mvisitServiceId,mAddress,mAddressDetail,mVisitDone,mNeedAccompany,
                mvisitState,mRemark,pic,87004);
        }
    }

    /**
     * @Description 弹窗提示修改的信息
     */
    private void showConfirmDialog(final String mvisitState, final String pic,final String svcPolicyNo) {
        // Field values are read again when the dialog is built. State, pictures and policy number
        // are passed in because they were checked in addSvcLogGx.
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
                        mLogManagePresenter.addDailyRecord(mFlagRec,mCustomerId,svcPolicyNo,mIsDeleted,mAgentCode,addFullName,mGender,
                                addMobile,mVisitTime,mvisitTypeId,mvisitServiceId,mAddress,mAddressDetail,mVisitDone,mNeedAccompany,
                                mvisitState,mRemark,pic,87004);
                    }
                });
    }


    /**未上传影像时的提示弹窗  */
    private void showNonePicDialog() {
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

    private String getVisitTypeIdStr() {
        String resultId = "";
        try {
            String visitTypeIdStr = "";
            // The three loops append Sale, then Cus, then Renewal ids, each followed by a comma
            // that is trimmed at the end.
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
        // Parent codes are deduplicated within each group by a HashSet, so their order inside a
        // group is not fixed. A code chosen in two groups still appears twice. Sale children with
        // parents P1, P1, P2 give "P1,P2" or "P2,P1".
        String resultId = "";
        try {
            Set set1 = new HashSet();
            Set set2 = new HashSet();
            Set set3 = new HashSet();

            boolean[] mOneSelected = mSvcSaleAdapter.getSelectArr();
            boolean[] mTwoSelected = mSvcCusAdapter.getSelectArr();
            boolean[] mThredSelected = mSvcRenewalAdapter.getSelectArr();

            // Each select array is read by index of its list, so the lists and adapters must stay
            // the same length.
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
            // resultId is assigned only after every loop finishes, so any exception, such as a
            // select array shorter than its list, makes the whole result "" rather than a partial
            // list.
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

}
