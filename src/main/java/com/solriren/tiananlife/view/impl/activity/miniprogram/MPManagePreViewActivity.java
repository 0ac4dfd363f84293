/*
 * Shows a read-only business-card preview from Intent extras inside a titled base screen: photo,
 * name, position, branch, seniority, profiles, impression tags and a horizontal strip of honor
 * certificates. initBodyView attaches click listeners to the phone and WeChat icons. initData
 * copies the extras into fields, fills the bound views and builds the certificate and tag
 * adapters. Whether the certificate strip or the add-certificate block is visible depends only on
 * whether the certificate extra was present. Clicks open a dialog with the stored phone number or
 * the WeChat QR image.
 */
package com.solriren.tiananlife.view.impl.activity.miniprogram;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.MyImageDialog;
import com.solriren.tiananlife.view.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MPManagePreViewActivity extends BaseTitleActivity {

    @BindView(R.id.iv_image)
    RoundImageView iv_image;
    @BindView(R.id.tv_agentName)
    TextView tv_agentName;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_working_seniority)
    TextView tv_working_seniority;
    @BindView(R.id.tv_depart)
    TextView tv_depart;
    @BindView(R.id.iv_telephone)
    ImageView iv_telephone;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.rv_credentials)
    RecyclerView rv_credentials;
    /**
     * Shown, with ll_credentials hidden, only when the honorCertificateList extra is absent.
     */
    @BindView(R.id.rl_add_credentials)
    RelativeLayout rl_add_credentials;
    @BindView(R.id.ll_credentials)
    LinearLayout ll_credentials;
    @BindView(R.id.tv_personal_profile)
    TextView tv_personal_profile;
    @BindView(R.id.tv_company_profile)
    TextView tv_company_profile;
    @BindView(R.id.fl_tag)
    TagFlowLayout fl_tag;
    private List<String> tags=new ArrayList<>();
    private List<String> credentials=new ArrayList<>();
    private List<String> honorCertificateList=new ArrayList<>();
    private List<String> impressionList=new ArrayList<>();
    private String image;
    private String name;
    private String introduction;
    private String position;
    private String branchOffice;
    private String phone;
    private String weChatCode;
    private Intent intent;
    private String appointmentDate;
    private String companyProfile;
    private String agentCode;
    private String agentId;

    private MPPreviewTagAdapter miniProgramTagAdapter;
    private MPPreviewCredentialsAdapter miniProgramCredentialsAdapter;
    @Override protected void onCreate(Bundle savedInstanceState) {super.onCreate(savedInstanceState);}

    @Override
    protected void initBodyView(View bodyView) {
        // Each icon gets its own ClickListener instance; both run the same onClick and are told
        // apart by id.
        iv_telephone.setOnClickListener(new ClickListener());
        iv_wechat.setOnClickListener(new ClickListener());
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
        honorCertificateList = intent.getStringArrayListExtra("honorCertificateList");
        // This is null when the extra is absent; initData replaces null with an empty list before
        // building the tag adapter.
        impressionList=intent.getStringArrayListExtra("impressionList");
        introduction=intent.getStringExtra("introduction");
        appointmentDate=intent.getStringExtra("appointmentDate");
        companyProfile = intent.getStringExtra("companyProfile");
        //名片
        Glide.with(this).load(image).apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet)).into(iv_image);
        tv_agentName.setText(name);
        tv_position.setText(position);
        tv_depart.setText(branchOffice);
        tv_personal_profile.setText(introduction);
        //公司简介
        tv_company_profile.setText(companyProfile);
        // Example: "3" gives "入司3年", while null or an empty string falls back to "入司*年".
        if (!TextUtils.isEmpty(appointmentDate)) {
            tv_working_seniority.setText("入司" + appointmentDate + "年");
        }else {
            tv_working_seniority.setText("入司*年");
        }
        // Only null counts as missing: a non-null empty list still hides the add block and shows
        // an empty certificate strip. Null is replaced by an empty list so the adapter below
        // always gets a list.
        if(honorCertificateList==null){
            rl_add_credentials.setVisibility(View.VISIBLE);
            ll_credentials.setVisibility(View.GONE);
            honorCertificateList=new ArrayList<>();
        }else {
            rl_add_credentials.setVisibility(View.GONE);
            ll_credentials.setVisibility(View.VISIBLE);
        }

        miniProgramCredentialsAdapter = new MPPreviewCredentialsAdapter(this, honorCertificateList);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(MPManagePreViewActivity.this);
        // Certificates are laid out in one sideways-scrolling row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_credentials.setLayoutManager(linearLayoutManager);
        rv_credentials.setAdapter(miniProgramCredentialsAdapter);
        if(impressionList==null){
            impressionList=new ArrayList<>();
        }
        miniProgramTagAdapter = new MPPreviewTagAdapter(this, impressionList);
        fl_tag.setAdapter(miniProgramTagAdapter);
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_mp_manage_preview;
    }

    @Override
    protected String getTitleName() {
        // Returned through the base class's title hook as the text for this screen's title.
        return "中汇e站";
    }

    /**
     * Reports each click to EventProcessor.monitorListener with the clicked view, the listener's
     * class path, method name and JVM descriptor, then dispatches by view id.
     */
    private class ClickListener  implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            List<Object> list = new ArrayList<>();
            list.add(v);
            EventProcessor.monitorListener(list,
                    "com/solriren/tiananlife/view/impl/activity/miniprogram/MPManagePreViewActivity$ClickListener",
                    "onClick", "onClick(Landroid/view/View;)V");
            switch (v.getId()) {
                case R.id.iv_telephone:{
                    // The left button is hidden, the right button "我知道了" dismisses the dialog, and
                    // outside touches do not cancel it; the content is the phone extra, which may
                    // be null.
                    new MyAlertDialog(MPManagePreViewActivity.this).setLeftGone(true).setRightText("我知道了").setTitleText("电话号码")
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
                case R.id.iv_wechat:{
                    // Passes weChatCode as the image URL of a MyImageDialog with the same hidden
                    // left button and no cancel on outside touch.
                    new MyImageDialog(MPManagePreViewActivity.this).setLeftGone(true).setRightText("我知道了").setTitleText("微信二维码")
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
}
