package com.solriren.tiananlife.view.impl.fragment.policy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.PolicyListNameAndIdBean;
import com.solriren.tiananlife.modle.SelectBean;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.GlideEnginePictureSelector;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.OssUploading.UploadHelper;
import com.solriren.tiananlife.view.adapter.policy.SvcLogEvaPicAdapter;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddPicsAdapter;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddVStateAdapter;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogDataBean;
import com.solriren.tiananlife.view.widget.ListDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorrito.loadingdialog.LoadingDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows a customer service log: either a new entry being edited or an existing sleep-policy record
 * shown read-only. It also handles picking and uploading visit photos and choosing the related
 * policy.
 */
public class CusServiceLogFragment extends BaseFragment {
    @BindView(R.id.rv_log_all)
    RecyclerView rv_log_all;

    private TextView tv_visit_time, tv_address, tv_svc_policy2;
    private ImageView iv_visit_time, iv_address, iv_svc_policy2;
    private EditText et_address_detail;

    private LinearLayout ll_visit2_done, ll_visit2_nocontact;
    private ImageView iv_visit2_done, iv_visit2_nocontact;
    private EditText et_lognew_mark;
    private TextView tv_log_mark;
    private LoadingDialog mLoadingDialog;

    private String channel;//渠道
    private LinearLayout ll_log_remark_num;
    private TextView tv_vtype2_sleep;

    private String mCustomerName;

    private String mAddress;

    private String mVisitSituation;
    private List<LocalMedia> mSelectList;
    private List<LocalMedia> mUpdateOssList;

    private List<String> mVisitPicList;
    private LogAddPicsAdapter mLogAddPicsAdapter;

    //新契约项目代码标识
    private String nqChannel;
    //评价图片标签相关控件
    private SvcLogEvaPicAdapter mItemEvaPicAdapter;
    private List<String> mItemEvaPicTagList;
    private LogAddVStateAdapter mItemEvaPicTagAdapter;

    private List<LogDataBean.LogData.RecordBean> mLogSleepList;
    private LinearLayout ll_star_svc;
    private LinearLayout ll_star_speciality;
    private LinearLayout ll_star_ageing;
    private TextView tv_star_svc;
    private TextView tv_star_speciality;
    private TextView tv_star_ageing;
    private TextView tv_evaluate_feedback;
    private LinearLayout ll_svc_evaluate;
    private LinearLayout ll_svc_evaluate_pic;
    private LinearLayout ll_svc_verify;
    private TextView tv_verify_text;

    private String mGender;
    private ImageView iv_male;
    private ImageView iv_female;

    private String mPolicyCustomerId;
    private TextView tv_policy_detail;

    private EditText et_policy_num;

    /**
     * Opens the gallery for only the slots still free. For example, with a limit of 4 and 1 photo
     * already uploaded, at most 3 more can be picked. When mUpdateOssList is null the count is 0,
     * so the picker never opens.
     */
    private void selectPics(int maxSelectMum) {
        int remainCount = mUpdateOssList != null ? maxSelectMum - mUpdateOssList.size() : 0;
        if (remainCount <= 0) {
            MyToast.show("最多可以选4张");
            return;
        }
        PictureSelector.create(getActivity())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                .setMaxSelectNum(remainCount)
                .setMinSelectNum(1)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(true)
                .isDisplayCamera(true)
                .forResult(2001);
    }

    /**
     * Compresses and uploads each picked photo in order on a worker thread. Every UI change is
     * posted back to the main looper. The loading dialog is shown here and is always dismissed
     * after the loop, whether it finished or stopped early.
     */
    private void uploadPics() {
        mLoadingDialog.show();
        File files = new File(getActivity().getExternalCacheDir() + "/images");
        if (!files.exists()) {
            files.mkdirs();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mSelectList.size(); i++) {
                    // The name is a date-based random string plus the 1-based position, so photos
                    // from the same batch get different names.
                    File file = new File(files, FileUtils.getDateRandomStr() + (i + 1) + ".jpg");
                    // Scales the image down to fit 1920x1920 before upload. If this fails, the
                    // loop stops and later photos are skipped.
                    boolean compresumpFile = BitmapUtils.compressImgFileAndSave(mSelectList.get(i).getRealPath(), file.getAbsolutePath(), 1920, 1920, 500);
                    if (compresumpFile) {
                        String oss_path = UploadHelper.getOssPath("工作日志", file.getName());
                        String picurl = UploadHelper.uploadImage(oss_path, file.getAbsolutePath());
                        if (!TextUtils.isEmpty(picurl)) {
                            // Builds an empty LocalMedia from a blank parcel, because only the
                            // uploaded URL is kept on it.
                            LocalMedia localMedia = LocalMedia.CREATOR.createFromParcel(Parcel.obtain());
                            localMedia.setPath(picurl);
                            mUpdateOssList.add(localMedia);
                            // Copies i into a final local so the posted runnable logs the position
                            // this photo had when it was uploaded.
                            int index = i;
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    List<String> picUrlList = new ArrayList<>();
                                    // The last entry of mVisitPicList is the "itemAdd"
                                    // placeholder. Everything before it is copied, the new URL is
                                    // appended, and the placeholder goes back at the end. For
                                    // example, [a, itemAdd] becomes [a, b, itemAdd].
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
                            // Stops at the first failed upload. Photos uploaded before it stay in
                            // mUpdateOssList.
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
     * Lists every policy of the customer in a single-select dialog. On confirm, the chosen policy
     * is written into the form.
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
            // Product abbreviations are joined with no separator, so "A" and "B" give "AB".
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
                // If several items are marked selected, the last one with a non-empty policy code
                // wins. If none is selected, all three values stay empty.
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
                // Channel "8" (in either channel field) fills only the service-log policy text.
                // Otherwise the policy number field and the customer id and name are filled.
                if ("8".equals(channel) || "8".equals(nqChannel)) {
                    isCustomerService2 = true;
                }
                if (isCustomerService2) {
                    tv_svc_policy2.setText(TextUtils.isEmpty(policy_code) ? "" : policy_code);
                } else {
                    et_policy_num.setText(TextUtils.isEmpty(policy_code) ? "" : policy_code);
                    mPolicyCustomerId = TextUtils.isEmpty(customerId) ? "" : customerId;
                    mCustomerName = TextUtils.isEmpty(customerName) ? "" : customerName;
                    // The detail link depends only on the list being non-empty, not on whether
                    // anything was selected.
                    if (beanList.size() > 0) {
                        tv_policy_detail.setVisibility(View.VISIBLE);
                    } else {
                        tv_policy_detail.setVisibility(View.GONE);
                    }
                }
            }

            // Cancelling leaves the form unchanged.
            @Override
            public void clickLeft(Dialog dialog, Object obj) {
            }
        });
        listDialog.show();
    }

    /**
     * An empty gender clears both icons. "M" and "F" select the matching icon.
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
                mGender = "M";
                iv_male.setImageResource(R.drawable.logm_new_icon_unselect);
                iv_female.setImageResource(R.drawable.logm_new_icon_unselect);
            }
        }
    }

    /**
     * "1" marks the done option and "3" marks the no-contact option. Any other value, including
     * "2" and empty, leaves both unselected.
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
     * Always draws five stars. The first evaNum stars are lit and the rest are grey. For example,
     * 3 gives three lit, two grey, and the text "一般". Values outside 1–5 give an empty label, and
     * 0 or less lights no star.
     */
    private void setStarUI(int evaNum, LinearLayout starContainer, TextView evaluate) {
        // Clears the old stars first so repeated calls do not keep adding icons.
        starContainer.removeAllViews();
        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceUtils.dp2px(21), DeviceUtils.dp2px(20));
            params.leftMargin = DeviceUtils.dp2px(15);
            imageView.setLayoutParams(params);
            starContainer.addView(imageView);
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
     * Sizes the list to its full content height. The height is set after the list has been laid
     * out.
     */
    private void refreshLogListHeight(final int logNums) {
        if (rv_log_all == null) {
            return;
        }
        // Posted so it runs after the current layout pass.
        rv_log_all.post(new Runnable() {
            @Override
            public void run() {
                // Checked again because the view may be gone by the time the runnable runs.
                if (rv_log_all == null) {
                    return;
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rv_log_all.getLayoutParams();
                if (logNums > 0) {
                    // Unspecified specs let the list measure its whole content, so every row fits
                    // without inner scrolling. With no logs, the height is fixed at 50dp instead.
                    int childWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    rv_log_all.measure(childWidthSpec, childHeightSpec);
                    layoutParams.height = rv_log_all.getMeasuredHeight();
                } else {
                    layoutParams.height = DeviceUtils.dp2px(50);
                }
                rv_log_all.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Fills the form from record index of mLogSleepList. The index must be inside that list.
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
            // Address parts are stored comma-separated and shown joined with no separator. For
            // example, "a,b,c" is shown as "abc".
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
        mItemEvaPicAdapter.updateDataAndUI(picList);
        // Tags are matched by exact text against mItemEvaPicTagList, and the same index j is used
        // in getSelectArr(). This code only sets flags to true; clearLogInfo resets them.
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
        // With no record status, every evaluation section is hidden.
        if (TextUtils.isEmpty(recordStatus)) {
            ll_svc_evaluate.setVisibility(View.GONE);
            ll_svc_evaluate_pic.setVisibility(View.GONE);
            ll_svc_verify.setVisibility(View.GONE);
        } else {
            //服务评价,“已结束”后才会有部分评价
            if ("2".equals(recordStatus) && "Y".equals(isEvaluated) && TextUtils.isEmpty(imageStatus)) {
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
     * Resets the form to a blank new log dated now, in "yyyy-MM-dd HH:mm" format, with the visit
     * type fixed to sleep-policy service.
     */
    private void clearLogInfo() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = df.format(new Date());
        tv_visit_time.setText(TextUtils.isEmpty(date) ? "" : date);
        tv_svc_policy2.setText("");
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
        // Clears every tag flag because setLogInfo never resets them itself.
        for (int i = 0; i < mItemEvaPicTagAdapter.getSelectArr().length; i++) {
            mItemEvaPicTagAdapter.getSelectArr()[i] = false;
        }
        mItemEvaPicTagAdapter.notifyDataChanged();
        ll_svc_verify.setVisibility(View.GONE);
    }

    /**
     * Switches between editing a new log (true) and viewing an existing one (false).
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
        // Only one of the remark editor and the remark text is visible at a time. The counter row
        // is re-anchored to the bottom of the visible one.
        if (logNew) {
            tv_log_mark.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_log_remark_num.getLayoutParams();
            // The old ALIGN_BOTTOM rule is removed before the new anchor is added, so the layout
            // params are updated cleanly.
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
     * Clears focus and hides the keyboard. Returns false when no view has focus; otherwise it
     * returns the result of the hide request.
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
}
