/*
 * Shows a read-only preview of an agent's business card built only from Intent extras: photo,
 * name, position, branch, seniority, personal and company profiles, impression tags and a vertical
 * list of selected products. initView sets the title and attaches one shared ClickListener to the
 * phone, WeChat and both back controls. initData copies the extras into fields and pushes them
 * into the bound views and two adapters. Nothing is fetched or saved here, so the screen reflects
 * only what the caller put into the Intent. A click opens a phone-number dialog or a QR-image
 * dialog from the stored phone and weChatCode, or closes the screen.
 */
package com.solriren.tiananlife.view.impl.activity.miniprogram;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.miniprogram.AgentInfoBean;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.view.adapter.MPPreviewSelectProAdapter;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.widget.JustifyTextView;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.MyImageDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MPManagePreView2Activity extends BaseActivity {

    @BindView(R.id.civ_image)
    CircleImageView civ_image;
    @BindView(R.id.tv_agentName)
    TextView tv_agentName;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_working_seniority)
    TextView tv_working_seniority;
    @BindView(R.id.tv_depart)
    TextView tv_depart;
    @BindView(R.id.ll_telephone)
    LinearLayout ll_telephone;
    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;
    @BindView(R.id.tv_personal_profile)
    TextView tv_personal_profile;
    @BindView(R.id.tv_company_profile)
    JustifyTextView tv_company_profile;
    @BindView(R.id.fl_tag)
    TagFlowLayout fl_tag;
    /**
     * Its height is set explicitly in initData from the product count rather than left to the
     * layout.
     */
    @BindView(R.id.rv_mp_preview2_propick)
    RecyclerView rv_mp_preview2_propick;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private Intent intent;
    private List<String> tags=new ArrayList<>();
    private List<String> honorCertificateList=new ArrayList<>();
    private List<String> impressionList=new ArrayList<>();
    /**
     * Starts empty and is only refilled from the extra when that extra holds at least one product,
     * so the product adapter always receives a non-null list.
     */
    private List<AgentInfoBean.DataBean.MPP_JXCP> selectedProducts=new ArrayList<>();
    private String image;
    private String name;
    private String introduction;
    private String position;
    private String branchOffice;
    private String phone;
    private String weChatCode;
    private String appointmentDate;
    private String companyProfile;
    private String agentCode;
    private String agentId;

    private MPPreviewTagAdapter miniProgramTagAdapter;
    private MPPreviewSelectProAdapter selectProAdapter;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarBlackTransLowVersionGrey();
    }

    @Override
    protected void initView() {
        tv_title.setText("名片预览");
        // One listener instance serves all four controls; onClick tells them apart by view id.
        ClickListener clickListener = new ClickListener();
        ll_telephone.setOnClickListener(clickListener);
        ll_wechat.setOnClickListener(clickListener);
        iv_back.setOnClickListener(clickListener);
        tv_back.setOnClickListener(clickListener);
    }

    @Override
    public void initData() {
        intent = getIntent();
        agentCode=intent.getStringExtra("agentCode");
        name=intent.getStringExtra("name");
        phone=intent.getStringExtra("phone");
        position=intent.getStringExtra("position");
        branchOffice=intent.getStringExtra("branchOffice");
        image=intent.getStringExtra("image");
        weChatCode=intent.getStringExtra("weChatCode");
        honorCertificateList=intent.getStringArrayListExtra("honorCertificateList");
        // getStringArrayListExtra returns null when the extra is absent; that case is turned into
        // an empty list before the tag adapter is built.
        impressionList=intent.getStringArrayListExtra("impressionList");
        // Products arrive as a Parcelable list, so the caller must put MPP_JXCP items into the
        // Intent with putParcelableArrayListExtra under this key.
        List<AgentInfoBean.DataBean.MPP_JXCP> mpp_jxcpList = intent.getParcelableArrayListExtra("selectedProducts");
        if (mpp_jxcpList != null&&mpp_jxcpList.size()>0){
            // Clearing before addAll keeps the list from holding duplicates if initData runs again
            // on the same instance.
            selectedProducts.clear();
            selectedProducts.addAll(mpp_jxcpList);
        }
        introduction=intent.getStringExtra("introduction");
        appointmentDate=intent.getStringExtra("appointmentDate");
        companyProfile = intent.getStringExtra("companyProfile");
        //名片
        Glide.with(this).load(image).apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet)).into(civ_image);
        tv_agentName.setText(name);
        tv_position.setText(position);
        tv_depart.setText(branchOffice);
        tv_personal_profile.setText(introduction);
        //公司简介
        tv_company_profile.setText(companyProfile);
        // Example: appointmentDate "5" gives "入司5年"; null or "" both count as empty for
        // TextUtils.isEmpty and give "入司*年".
        if (!TextUtils.isEmpty(appointmentDate)) {
            tv_working_seniority.setText("入司" + appointmentDate + "年");
        }else {
            tv_working_seniority.setText("入司*年");
        }
        // Replacing null with an empty list lets the tag adapter be built without a null check;
        // with no extra the tag area stays empty.
        if(impressionList==null){
            impressionList=new ArrayList<>();
        }
        miniProgramTagAdapter = new MPPreviewTagAdapter(this, impressionList);
        fl_tag.setAdapter(miniProgramTagAdapter);

        //精选产品
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_mp_preview2_propick.setLayoutManager(linearLayoutManager);
        selectProAdapter = new MPPreviewSelectProAdapter(this, selectedProducts);
        rv_mp_preview2_propick.setAdapter(selectProAdapter);

        if (rv_mp_preview2_propick!=null&&selectedProducts!=null){
            // The cast requires the RecyclerView's parent to be a LinearLayout; any other parent
            // type throws ClassCastException here.
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) rv_mp_preview2_propick.getLayoutParams();
            // Each product row gets 105dp, so every row is laid out at once: three products give
            // 315dp converted to pixels, truncated by the int cast, and zero products give height
            // 0.
            layoutParams.height= (int) (DeviceUtils.dp2pxF(105)*selectedProducts.size());
            rv_mp_preview2_propick.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mp_manage_preview2;
    }

    /**
     * Handles every click on this screen; before switching on the view id it hands the clicked
     * view, the listener's class path, method name and JVM descriptor to
     * EventProcessor.monitorListener.
     */
    private class ClickListener  implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            List<Object> list = new ArrayList<>();
            list.add(v);
            EventProcessor.monitorListener(list,
                    "com/solriren/tiananlife/view/impl/activity/miniprogram/MPManagePreView2Activity$ClickListener",
                    "onClick", "onClick(Landroid/view/View;)V");
            switch (v.getId()) {
                // This case has no break, so a tap on tv_back falls through into the iv_back case
                // and both back controls finish the activity.
                case R.id.tv_back: {
                }
                case R.id.iv_back: {
                    finish();
                }
                break;
                case R.id.ll_telephone:{
                    // The left button is hidden and outside touches do not cancel the dialog; the
                    // right button "我知道了" dismisses it. The content is the phone extra, which may
                    // be null.
                    new MyAlertDialog(MPManagePreView2Activity.this).setLeftGone(true).setRightText("我知道了").setTitleText("电话号码")
                            .setContentText(phone).setCanceledOnTouchOut(false)
                            .setCustomDialogListener(new MyDialogClickListener() {
                                @Override
                                public void clickLeft(Dialog dialog, Object o) {

                                }

                                @Override
                                public void clickRight(Dialog dialog, Object o) {
                                    dialog.dismiss();
                                }
                            });
                }
                break;
                case R.id.ll_wechat:{
                    // Passes weChatCode as the image URL of an image dialog with the same hidden
                    // left button and no cancel on outside touch as the phone dialog.
                    new MyImageDialog(MPManagePreView2Activity.this).setLeftGone(true).setRightText("我知道了").setTitleText("微信二维码")
                            .setCanceledOnTouchOut(false).setImageUrl(weChatCode)
                            .setCustomDialogListener(new MyDialogClickListener() {
                                @Override
                                public void clickLeft(Dialog dialog, Object o) {

                                }

                                @Override
                                public void clickRight(Dialog dialog, Object o) {

                                }
                            });
                }
                break;
                default:
                    break;
            }
        }
    }

    //设置状态栏透明
    @Override protected boolean getTransparentState() {
        return true;
    }
}
