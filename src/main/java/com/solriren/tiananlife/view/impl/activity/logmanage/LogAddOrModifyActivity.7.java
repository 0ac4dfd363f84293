package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.lorrito.loadingdialog.LoadingDialog;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Screen for adding or changing a visit log entry. mPageType 0 creates a new record, while 1 and 2
 * update the record held in mRecordBean.
 */
public class LogAddOrModifyActivity extends BaseTitleActivity {
    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_address_detail)
    EditText et_address_detail;

    @BindView(R.id.et_lognew_mark)
    EditText et_lognew_mark;

    @BindView(R.id.tv_visit_time)
    TextView tv_visit_time;

    private LoadingDialog mLoadingDialog;


    private String mFullName;
    private String mNeedAccompany;
    private String mVisitDone;
    private String mAddress;
    private String mGender;
    private String mCustomerId;
    private String mFlagRec;
    private int mPageType;
    private String mRecordId;
    private String mIsDeleted;
    private LogDataBean.LogData.RecordBean mRecordBean;
    private List<ServiceTypeBean.DataBean> mVTypeSale;
    private List<ServiceTypeBean.DataBean> mVTypeCus;
    private List<ServiceTypeBean.DataBean> mVTypeRenewal;


    private String agentCode;
    private LogManagePresenter mLogManagePresenter;

    private VisitTypeAdapter mSvcSaleAdapter;
    private VisitTypeAdapter mSvcCusAdapter;
    private VisitTypeAdapter mSvcRenewalAdapter;
    private List<ServiceTypeBean.DataBean> mSvcListSale;
    private List<ServiceTypeBean.DataBean> mSvcListCus;
    private List<ServiceTypeBean.DataBean> mSvcListRenewal;

    //---------------------------------------------------
    // 对话框

    private void showConfirmDialog(String visitStateStr, String picStr, String policyCode) {
        // The form values are read once, when the dialog is built, so edits made while it is open
        // are not sent. Member fields such as mIsDeleted are read only when the right button is
        // pressed.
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
                        // Any page type other than 0, 1 or 2 makes confirming do nothing.
                        if (mPageType == 0) {
                            mLoadingDialog.show();
                            mLogManagePresenter.addDailyRecord(mFlagRec, mCustomerId, policyCode, mIsDeleted, agentCode, name, mGender, phone, visitTime, visitTypeIdStr, svcIdStr, mAddress, address, mVisitDone, mNeedAccompany, visitStateStr, mark, picStr, 87004);
                        } else if (mPageType == 1 || mPageType == 2) {
                            //取消陪访的情况下
                            String isAccompany = mRecordBean.accompanyingVisit;
                            // A missing accompany flag counts as "N", so a record without the flag
                            // never leads to the cancel-accompany prompt.
                            if (TextUtils.isEmpty(isAccompany)) {
                                isAccompany = "N";
                            }
                            // Dropping accompaniment is asked about first. In that case the
                            // deletion flag is only checked later, inside the cancel-accompany
                            // dialog.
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

    private void showNonePicDialog() {
        // Only the right button is shown, and both handlers are empty, so this dialog only informs
        // and sends nothing.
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
                        // Confirming here continues only when the record is also marked deleted.
                        // Otherwise nothing is sent from this dialog.
                        if (!TextUtils.isEmpty(mIsDeleted) && "Y".equals(mIsDeleted)) {
                            showCancelVisitDlg(visitStateStr, picStr, policyCode);
                        }
                    }
                });
    }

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
                        // Unlike the confirm dialog, these fields are read at the moment of
                        // confirming.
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
        // Joins the ids of the selected visit types in sale, customer, renewal order; for example,
        // selected ids 2 and 5 give "2,5". Any exception, such as a null list, yields "" rather
        // than a partial string.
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
            // Each HashSet removes duplicate parent codes within its own list only, so a code
            // selected in two lists appears twice. HashSet iteration order is unspecified, so the
            // order of codes within one list's part may vary.
            Set set = new HashSet<>();
            String idStr = "";
            Set set2 = new HashSet<>();
            Set set3 = new HashSet<>();
            // Each selection array must be at least as long as its list. A shorter one throws, and
            // the catch makes the whole result "".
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
            // Drops the trailing comma, so "A,B," becomes "A,B". With nothing selected the result
            // stays "".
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
     * Same order and format as the type ids, but with one id per selected service item and no
     * deduplication; selecting items 3 and 7 gives "3,7". An exception part way through returns
     * "", not the ids gathered so far.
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
     * Returns 0 while the renewal adapter does not exist yet, so it can be called before the lists
     * are set up.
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
     * Returns 0 unless all three adapters exist, even if some of them already have selections. It
     * counts over the whole selection arrays, not the list sizes.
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

}
