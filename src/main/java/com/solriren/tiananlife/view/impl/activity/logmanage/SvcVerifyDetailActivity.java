/*
 * Shows one service-log record, passed in through the launching Intent, as a read-only detail
 * page, and lets a reviewer submit a verification conclusion for it. initBodyView reads the record
 * once, fills the text fields, and decides from recordStatus and imageStatus which sections appear
 * and whether the conclusion rows can be tapped. The two conclusion rows write mVerifyStr, and the
 * confirm button sends it with the record's trackId through LogManagePresenter under request code
 * 87001. The presenter's answer comes back through onRequestDataSuccess or onRequestDataFaild,
 * which close the loading dialog and, on success, finish the page with a result.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.content.Intent;
import android.os.Parcel;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.DataStringBean;
import com.solriren.tiananlife.utils.GlideEnginePictureSelector;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.adapter.policy.SvcLogEvaPicAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorrito.loadingdialog.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务日志详情
 */
public class SvcVerifyDetailActivity extends BaseTitleActivity{
    @BindView(R.id.tv_director_name)
    TextView tv_director_name;
    @BindView(R.id.tv_director_position)
    TextView tv_director_position;
    @BindView(R.id.tv_director_depart)
    TextView tv_director_depart;
    @BindView(R.id.tv_director_depart_name)
    TextView tv_director_depart_name;
    @BindView(R.id.tv_director_org_name)
    TextView tv_director_org_name;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.iv_male)
    ImageView iv_male;
    @BindView(R.id.iv_female)
    ImageView iv_female;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_visit_time)
    TextView tv_visit_time;
    @BindView(R.id.tv_svc_policy2)
    TextView tv_svc_policy2;
    @BindView(R.id.tv_vtype2_sleep)
    TextView tv_vtype2_sleep;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.tv_visit2_result)
    TextView tv_visit2_result;
    /*服务搜集证件影像*/
    @BindView(R.id.ll_svc_evaluate_pic)
    LinearLayout ll_svc_evaluate_pic;
    @BindView(R.id.tfl_eva_pics)
    TagFlowLayout tfl_eva_pics;
    @BindView(R.id.tfl_eva_pics_tag)
    TagFlowLayout tfl_eva_pics_tag;
    /*服务日志评价*/
    @BindView(R.id.tv_log_mark)
    TextView tv_log_mark;
    @BindView(R.id.ll_lognew_hint)
    LinearLayout ll_lognew_hint;
    @BindView(R.id.tv_lognew_num)
    TextView tv_lognew_num;
    /*日志审核*/
    @BindView(R.id.ll_svc_verify)
    LinearLayout ll_svc_verify;
    @BindView(R.id.ll_verify_cleared)
    LinearLayout ll_verify_cleared;
    @BindView(R.id.iv_verify_cleared)
    ImageView iv_verify_cleared;
    @BindView(R.id.ll_verify_invalid)
    LinearLayout ll_verify_invalid;
    @BindView(R.id.iv_verify_invalid)
    ImageView iv_verify_invalid;
    @BindView(R.id.iv_name_select)
    ImageView iv_name_select;
    @BindView(R.id.tv_newlog_ok)
    TextView tv_newlog_ok;
    @BindView(R.id.ll_save )
    LinearLayout ll_save ;
    @BindView(R.id.nsv_scrollview)
    NestedScrollView nsv_scrollview;
    /**
     * Read from saved preferences when the page is built; nqChannel is filled only when this value
     * is exactly "N".
     */
    private String channel = "" ;
    /**
     * Empty unless saleChannel is "N", in which case it holds the saved "nqChannel" preference,
     * which may itself default to an empty string.
     */
    private String nqChannel = "" ;
    /*日志参数 ------------------------开始*/
    private SvcVerifyBean.VerifyItemBean mLogItem ;
    private SvcLogEvaPicAdapter mItemEvaPicAdapter ;
    /**
     * Backs the photo flow layout and is what the tag click listener reads to build the preview
     * list.
     */
    private List<String> mItemEvaPicList  ;
    private LogAddVStateAdapter mItemEvaPicTagAdapter ;
    /**
     * Fixed to two tag texts; a record's label values select only the entries that match these
     * strings exactly, by position in this list.
     */
    private List<String> mItemEvaPicTagList ;
    /**
     * Holds the chosen conclusion: "" means none chosen, "2" is set by the cleared row and "3" by
     * the invalid row, and it is also preloaded from imageStatus.
     */
    private String mVerifyStr = "" ;
    private LoadingDialog mLoadingDialog;
    /**
     * Built with this activity, and request results for its calls arrive in the onRequestData
     * callbacks below, matched by request code.
     */
    private LogManagePresenter mLogPresenter ;
    /*日志参数 ------------------------结束*/
    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_svc_verify_detail;
    }
    @Override
    protected String getTitleName() {
        return "服务详情";
    }

    @Override
    protected void initBodyView(View v) {
        // Preferences are read before the record so both channel fields are set regardless of
        // whether an Intent extra is present.
        channel = SPUtils.getString("saleChannel", "");
        if("N".equals(channel)){
            nqChannel = SPUtils.getString("nqChannel", "");
        }else{
            nqChannel = "";
        }
        /*日志参数 ------------------------开始*/
        if(getIntent() != null){
            // The extra is read as a Parcelable, so the caller must put a VerifyItemBean under the
            // key "logItem".
            SvcVerifyBean.VerifyItemBean bean = getIntent().getParcelableExtra("logItem") ;
            if(bean != null){
                mLogItem = bean ;
            }
        }
        mLoadingDialog = new LoadingDialog(this);
        mLogPresenter = new LogManagePresenter(this);
        /*日志参数 ------------------------结束*/
        /*********************************************** 初始化UI ************************************************/
        et_name.setEnabled(false);
        // Customer fields are shown for display only, so editing is turned off along with the name
        // field above.
        et_phone.setEnabled(false);
        et_address_detail.setEnabled(false);
        // The watcher is added before the comment text is set further down, so loading a record
        // already updates the hint and the counter.
        tv_log_mark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty comment shows the placeholder hint row; any text hides it.
                if(s.length() == 0){
                    ll_lognew_hint.setVisibility(View.VISIBLE);
                }else if(s.length()>0){
                    ll_lognew_hint.setVisibility(View.GONE);
                }
                // Shows the current character count, for example "12" for a twelve-character
                // comment.
                tv_lognew_num.setText(s.length()+"");
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Lets the comment text scroll inside its own bounds when it is longer than the view.
        tv_log_mark.setMovementMethod(ScrollingMovementMethod.getInstance()); //多行显示设置滚动事件
        // Without this listener the outer NestedScrollView would take vertical drags that start on
        // the comment text, and the text could not scroll.
        tv_log_mark.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){//如果本身又是触摸Tv的滚动事件，那么让ScrollView不要干扰它。
                    case MotionEvent.ACTION_DOWN:
                        // On touch down the scroll view is asked not to intercept, so the drag
                        // reaches the text view.
                        nsv_scrollview.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        // On release the scroll view is allowed to intercept again, so the page
                        // scrolls normally afterwards.
                        nsv_scrollview.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the event to the text view's own scrolling.
                return false;//不消费事件
            }
        });
        /*日志评价照片*/
        mItemEvaPicList = new ArrayList<>();
        // The adapter is given the same list object that the click listener reads.
        mItemEvaPicAdapter = new SvcLogEvaPicAdapter(this,mItemEvaPicList);
        tfl_eva_pics.setMaxSelectCount(-1);
        tfl_eva_pics.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // With no photos in the list, the click is not handled and returns false.
                if(mItemEvaPicList != null && mItemEvaPicList.size()>0){
                    //预览照片
                    List<LocalMedia> selPicList = new ArrayList<>();
                    // Each stored path becomes a LocalMedia entry; a null or empty path is stored
                    // as "".
                    for (int i = 0; i < mItemEvaPicList.size(); i++) {
                        String path = mItemEvaPicList.get(i);
                        Parcel parcel = Parcel.obtain();
                        LocalMedia media = LocalMedia.CREATOR.createFromParcel(parcel);
                        parcel.recycle();
                        media.setPath(TextUtils.isEmpty(path) ? "" : path);
                        selPicList.add(media);
                    }
                    // Opens the picture library's preview starting at the tapped position, loading
                    // images through the Glide-based engine.
                    PictureSelector.create(SvcVerifyDetailActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                            .startActivityPreview(position, false, (ArrayList<LocalMedia>) selPicList);
                    return true;
                }
                return false;
            }
        });
        tfl_eva_pics.setAdapter(mItemEvaPicAdapter);
        // Two fixed tags are shown; which are marked is decided later from the record's label
        // field.
        mItemEvaPicTagList = new ArrayList<>();
        mItemEvaPicTagList.add("睡眠保单面访单");
        mItemEvaPicTagList.add("通讯截图");
        mItemEvaPicTagAdapter = new LogAddVStateAdapter(this,mItemEvaPicTagList);
        // This listener only returns true and takes no other action on a tag click.
        tfl_eva_pics_tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        tfl_eva_pics_tag.setAdapter(mItemEvaPicTagAdapter);
        /*********************************************** 初始化数据 ************************************************/
        if(mLogItem != null){
            // All display values are copied out of the record first, and each may be null; empty
            // or null values are shown as empty text.
            String trackId = mLogItem.trackId;
            String recordStatus = mLogItem.recordStatus;
            String mSvcName = mLogItem.name;
            String mAgentJob = mLogItem.agentJob;
            String mAbbrName = mLogItem.abbrName;
            String mOrganName = mLogItem.organName;
            String mCustomerName = mLogItem.customerName;
            String mCustomerGender = mLogItem.customerGender;
            String mCustomerMobile = mLogItem.customerMobile;
            String mVisitTime = mLogItem.visitTime;
            String mPolicyCode = mLogItem.policyCode;
            String mVisitType = mLogItem.visitType;
            String mAddress = mLogItem.address;
            String mDetailedAddress = mLogItem.detailedAddress;
            String mVisitSituation = mLogItem.visitSituation;
            String mComment = mLogItem.comment;
            String imageStatus = mLogItem.imageStatus;
            String picture = mLogItem.picture;
            String label = mLogItem.label;
            // The save row appears only for recordStatus "3" or "5"; every other value, including
            // null, hides it.
            if("3".equals(recordStatus) || "5".equals(recordStatus)){
                ll_save.setVisibility(View.VISIBLE);
            }else{
                ll_save.setVisibility(View.GONE);
            }
            //服务搜集证件影像和日志评价
            if("1".equals(recordStatus) || "2".equals(recordStatus) || "5".equals(recordStatus)){
                // Within recordStatus "1", "2" or "5", an empty imageStatus hides both the photo
                // section and the verification section.
                if(TextUtils.isEmpty(imageStatus)){
                    ll_svc_evaluate_pic.setVisibility(View.GONE);
                    ll_svc_verify.setVisibility(View.GONE);
                }else{
                    // Outside those three record statuses only the photo section is hidden, and
                    // the verification section keeps its layout visibility.
                    ll_svc_evaluate_pic.setVisibility(View.VISIBLE);
                    //照片赋值
                    if(!TextUtils.isEmpty(picture)){
                        List<String> picList = new ArrayList<>();
                        // Splitting on commas and dropping empty pieces turns "a.jpg,,b.jpg" into
                        // the two paths a.jpg and b.jpg.
                        String[] splStrArr = picture.split(",");
                        for (int i = 0; i < splStrArr.length; i++) {
                           if(!TextUtils.isEmpty(splStrArr[i])){
                               picList.add(splStrArr[i]);
                           }
                        }
                        mItemEvaPicAdapter.updateDataAndUI(picList);
                    }
                    //标签赋值
                    if(!TextUtils.isEmpty(label)){
                        // Each non-empty label piece is compared with every tag text; for example
                        // "通讯截图" marks index 1, and pieces matching no tag are ignored.
                        String[] splStrArr = label.split(",");
                        for (int i = 0; i < splStrArr.length; i++) {
                            if(!TextUtils.isEmpty(splStrArr[i])){
                                //遍历标签列表，勾选标签
                                for (int j = 0; j < mItemEvaPicTagList.size(); j++) {
                                    if(splStrArr[i].equals(mItemEvaPicTagList.get(j))){
                                        mItemEvaPicTagAdapter.getSelectArr()[j] = true ;
                                    }
                                }
                            }
                        }
                        // The tag view is refreshed once, after all selection flags are set.
                        mItemEvaPicTagAdapter.notifyDataChanged();
                    }
                    //日志审核
                    if("1".equals(imageStatus) || "2".equals(imageStatus) || "3".equals(imageStatus)){
                        // Only imageStatus "1", "2" or "3" shows the verification section; any
                        // other non-empty value hides it.
                        ll_svc_verify.setVisibility(View.VISIBLE);
                        // A status of "2" or "3" preloads that conclusion into mVerifyStr and the
                        // check icons; "1" starts with none chosen.
                        if("2".equals(imageStatus)){
                            mVerifyStr = "2" ;
                            iv_verify_cleared.setImageResource(R.drawable.check2_seleced);
                            iv_verify_invalid.setImageResource(R.drawable.check2_unseleced);
                        }else if("3".equals(imageStatus)) {
                            mVerifyStr = "3" ;
                            iv_verify_cleared.setImageResource(R.drawable.check2_unseleced);
                            iv_verify_invalid.setImageResource(R.drawable.check2_seleced);
                        }else{
                            mVerifyStr = "" ;
                            iv_verify_cleared.setImageResource(R.drawable.check2_unseleced);
                            iv_verify_invalid.setImageResource(R.drawable.check2_unseleced);
                        }
                        //仅待审核状态可选择审核结论
                        if("1".equals(imageStatus)){
                            // Only status "1" leaves the two rows enabled, so a stored conclusion
                            // cannot be changed by tapping the rows.
                            ll_verify_cleared.setEnabled(true);
                            ll_verify_invalid.setEnabled(true);
                        }else{
                            ll_verify_cleared.setEnabled(false);
                            ll_verify_invalid.setEnabled(false);
                        }
                    }else{
                        // Hides the verification section for any imageStatus outside "1" to "3".
                        ll_svc_verify.setVisibility(View.GONE);
                    }
                }
            }else{
                // Record statuses other than "1", "2" and "5" hide the photo section.
                ll_svc_evaluate_pic.setVisibility(View.GONE);
            }
            //数据赋值
            tv_director_name.setText(TextUtils.isEmpty(mSvcName) ? "" : mSvcName);
            tv_director_position.setText(TextUtils.isEmpty(mAgentJob) ? "" : mAgentJob);
            tv_director_depart_name.setText(TextUtils.isEmpty(mAbbrName) ? "" : mAbbrName);
            tv_director_org_name.setText(TextUtils.isEmpty(mOrganName) ? "" : mOrganName);
            et_name.setText(TextUtils.isEmpty(mCustomerName) ? "" : mCustomerName);
            // Gender is shown as two icons rather than as text.
            setGender(mCustomerGender);
            et_phone.setText(TextUtils.isEmpty(mCustomerMobile) ? "" : mCustomerMobile);
            tv_visit_time.setText(TextUtils.isEmpty(mVisitTime) ? "" : mVisitTime);
            tv_svc_policy2.setText(TextUtils.isEmpty(mPolicyCode) ? "" : mPolicyCode);
            tv_vtype2_sleep.setText(TextUtils.isEmpty(mVisitType) ? "" : mVisitType);
            //省市区详细地址,拆分
            if(TextUtils.isEmpty(mAddress)){
                tv_address.setText("");
            }else{
                String strAddress = "";
                // The province, city and district parts are joined without separators, for example
                // "A,B,C" becomes "ABC".
                String[] splitAddress = mAddress.split(",");
                for (int i = 0; i < splitAddress.length; i++) {
                    strAddress += splitAddress[i];
                }
                tv_address.setText(strAddress);
            }
            et_address_detail.setText(TextUtils.isEmpty(mDetailedAddress) ? "" : mDetailedAddress);
            // Visit situation "1" and "3" map to fixed texts, any other non-empty value shows "-",
            // and an empty value leaves the result blank.
            String mVisitResult = "";
            if(TextUtils.isEmpty(mVisitSituation)){
                mVisitResult = "";
            }else{
                if("1".equals(mVisitSituation)){
                    mVisitResult = "已完成拜访";
                }else if("3".equals(mVisitSituation)){
                    mVisitResult = "无法取得联系";
                }else{
                    mVisitResult = "-";
                }
            }
            tv_visit2_result.setText(mVisitResult);
            // Setting this text fires the watcher added earlier, which updates the hint row and
            // the counter.
            tv_log_mark.setText(TextUtils.isEmpty(mComment) ? "" : mComment);
        }
        /*********************************************** 初始化数据 ************************************************/
    }
    /**
     * Marks the male or female icon from a gender code; empty or unrecognised values leave both
     * unselected.
     */
    private void setGender(String gender){
        if(TextUtils.isEmpty(gender)){
            iv_male.setImageResource(R.drawable.logm_new_icon_unselect);
            iv_female.setImageResource(R.drawable.logm_new_icon_unselect);
        }else {
            // Matching is case-insensitive for the letter codes, so "m" and "M" both select male,
            // as does "男".
            if ("M".equals(gender.toUpperCase()) || "男".equals(gender)) {
                iv_male.setImageResource(R.drawable.logm_new_icon_select);
                iv_female.setImageResource(R.drawable.logm_new_icon_unselect);
            } else {
                // "f", "F" or "女" select female; any other value falls through to both icons
                // unselected.
                if ("F".equals(gender.toUpperCase()) || "女".equals(gender)) {
                    iv_male.setImageResource(R.drawable.logm_new_icon_unselect);
                    iv_female.setImageResource(R.drawable.logm_new_icon_select);
                } else {
                    iv_male.setImageResource(R.drawable.logm_new_icon_unselect);
                    iv_female.setImageResource(R.drawable.logm_new_icon_unselect);
                }
            }
        }
    }
    /**
     * ButterKnife sends clicks on the two conclusion rows and the confirm button here; disabled
     * rows do not fire, so conclusions change only when imageStatus is "1".
     */
    @OnClick({R.id.ll_verify_cleared, R.id.ll_verify_invalid, R.id.tv_newlog_ok})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Choosing a row sets both icons, so exactly one conclusion appears selected after a
            // tap.
            case R.id.ll_verify_cleared:
                /*服务审核---选择审核结论*/
                iv_verify_cleared.setImageResource(R.drawable.check2_seleced);
                iv_verify_invalid.setImageResource(R.drawable.check2_unseleced);
                mVerifyStr = "2" ;
                break;
            case R.id.ll_verify_invalid:
                /*服务审核---选择审核结论*/
                iv_verify_cleared.setImageResource(R.drawable.check2_unseleced);
                iv_verify_invalid.setImageResource(R.drawable.check2_seleced);
                mVerifyStr = "3" ;
                break;
            case R.id.tv_newlog_ok:
                // Submission stops with a toast unless the saved "login" flag is true.
                if(!SPUtils.getBoolean("login", false)){
                    MyToast.show("请您先登录");
                    return;
                }
                // A missing record or an empty trackId gives the request nothing to identify, so
                // submission stops here.
                if(mLogItem == null || TextUtils.isEmpty(mLogItem.trackId)){
                    MyToast.show("服务日志为空，无法审核");
                    return;
                }
                /*审核日志-------------------------------------------------*/
                if(mLogItem != null){
                    String recordStatus = mLogItem.recordStatus;
                    String imageStatus = mLogItem.imageStatus;
                    // A conclusion is required only for recordStatus "5" with imageStatus "1"; in
                    // other cases an empty choice is allowed and sent as null.
                    if("5".equals(recordStatus) && "1".equals(imageStatus) && TextUtils.isEmpty(mVerifyStr)){
                        MyToast.show("请选择服务审核结论");
                        return;
                    }
                }
                // When the presenter is null the method does nothing more and shows no loading
                // dialog.
                if(mLogPresenter != null) {
                    String trackId_save = mLogItem.trackId ;
                    // The isShowing check keeps a second tap from showing the dialog again while a
                    // request is pending.
                    if(mLoadingDialog != null && !mLoadingDialog.isShowing()){
                        mLoadingDialog.show();
                    }
                    // Request code 87001 is the value the two callbacks below match to recognise
                    // this request's result.
                    mLogPresenter.verifySvcLog(trackId_save,TextUtils.isEmpty(mVerifyStr) ? null : mVerifyStr, 87001);
                }
                /*审核日志-------------------------------------------------*/
                break;
        }
    }

    /**
     * Results for other request codes are left to the base class; only 87001 is handled here.
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String content) throws Exception {
        super.onRequestDataSuccess(requestCode, content);
        // The loading dialog is closed before parsing, so it also disappears when the server
        // reports failure.
        if(requestCode == 87001){
            if(mLoadingDialog != null && mLoadingDialog.isShowing()){
                mLoadingDialog.dismiss();
            }
            // A null bean or one whose success flag is false is treated as a failed review.
            DataStringBean dataStringBean = (DataStringBean) new DataStringBean().toBean(content);
            if(dataStringBean != null && dataStringBean.isSuccess()){
                MyToast.show("审核成功！");
                // The 300 ms delay lets the success toast appear before the page finishes.
                tv_newlog_ok.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closePage();
                    }
                },300);
            }else{
                // The server's message replaces the default failure text when it is present and
                // not empty.
                String msg = "审核失败！";
                if(dataStringBean != null && !TextUtils.isEmpty(dataStringBean.getMessage())) {
                    msg = dataStringBean.getMessage();
                }
                MyToast.show(msg);
            }
        }
    }
    /**
     * Handles transport errors for the review request; request codes other than 87001 only reach
     * the base class.
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable error) throws Exception {
        super.onRequestDataFaild(requestCode, error);
        if(requestCode == 87001){
            if(mLoadingDialog != null && mLoadingDialog.isShowing()){
                mLoadingDialog.dismiss();
            }
            // Any thrown error for this request is reported with the same network message.
            MyToast.show("请检查网络");
        }
    }

    /**
     * Delegates directly to the base class back handling.
     */
    @Override
    public void clickBack(View v) {
        super.clickBack(v);
    }

    /**
     * Returns result code 170 with an empty Intent, then finishes the activity.
     */
    private void closePage(){
        Intent data = new Intent();
        // The result has to be set before finish so the caller receives it.
        setResult(170,data);
        finish();
    }

    /**
     * 按键事件监听
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches hand the key to the base class, so the back key is handled as the base
        // activity does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
