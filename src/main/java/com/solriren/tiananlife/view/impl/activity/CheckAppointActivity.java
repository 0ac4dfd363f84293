/*
 * Shows the checkup entry screen: two tappable panels, each topped by a banner image sized to keep
 * its aspect ratio across the screen width. initBodyView loads both drawables as bitmaps through
 * Glide, sets each ImageView's height from the bitmap's proportions, and only then shows the
 * bitmap. performClick sends one panel to an in-app web page for appointments and the other to the
 * native query screen. Both paths pass through doubleClick, which keeps a single timestamp for the
 * two panels.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 体检子模块入口页面
 */
public class CheckAppointActivity extends BaseTitleActivity {

    @BindView(R.id.ll_check_appoint)
    LinearLayout ll_check_appoint;
    @BindView(R.id.iv_check_appoint)
    ImageView iv_check_appoint;
    @BindView(R.id.ll_check_query)
    LinearLayout ll_check_query;
    @BindView(R.id.iv_check_query)
    ImageView iv_check_query;
    /**
     * Epoch milliseconds of the last accepted click. Zero lets the first click through. Both
     * panels share it, so a quick tap on one also blocks the other.
     */
    private long lastClickTime = 0L;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected String getTitleName() {
        return "爱心体检";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_check_appoint;
    }

    @Override
    protected void initBodyView(View bodyView) {
        final DisplayMetrics dm = this.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        //控制图片的宽高比
        Glide.with(this).asBitmap().load(R.drawable.check_appoint).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The zero-width check stops the division below from giving an infinite or NaN
                // height.
                if (resource != null && resource.getWidth() > 0){
                    int width = resource.getWidth();
                    int height = resource.getHeight();

                    // Available width is the screen width minus 10 dp on each side, in pixels; for
                    // example, 1080 px at density 3 gives 1080 - 60 = 1020.
                    float total = w_screen - 2*10*CheckAppointActivity.this.getResources().getDisplayMetrics().density;


                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_check_appoint.getLayoutParams();
                    // Height follows the bitmap's ratio: a 500x250 bitmap in 1020 px of width gets
                    // 1020 / 500 * 250 = 510 px. Because total is a float, the ratio is not
                    // truncated before the cast.
                    params.height = (int) (total/width * height);
                    iv_check_appoint.setLayoutParams(params);

                    // The bitmap is already decoded; it goes back through Glide only to place it
                    // in the view after the new size is set.
                    Glide.with(CheckAppointActivity.this).load(resource).into(iv_check_appoint);
                }
            }

        });
        Glide.with(this).asBitmap().load(R.drawable.check_query).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (resource != null && resource.getWidth() > 0){
                    int width = resource.getWidth();
                    int height = resource.getHeight();

                    float total = w_screen - 2*10*CheckAppointActivity.this.getResources().getDisplayMetrics().density;


                    // Same sizing as the appointment banner, applied to the query image.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_check_query.getLayoutParams();
                    params.height = (int) (total/width * height);

                    iv_check_query.setLayoutParams(params);

                    Glide.with(CheckAppointActivity.this).load(resource).into(iv_check_query);
                }
            }

        });

    }
    @OnClick({R.id.ll_check_appoint, R.id.ll_check_query})
    public void performClick(View view){
        switch (view.getId()){
            case R.id.ll_check_appoint:
                if (!doubleClick()){
                    Intent intent = new Intent(this,InsuranceStoreActivity.class);
                    // pageType and title go to InsuranceStoreActivity as extras. The url carries
                    // the stored agent code as a query parameter, empty when none is saved.
                    intent.putExtra("pageType",20);
                    intent.putExtra("title","体检预约");
                    String agentCode = SPUtils.getString("agentCode","");
                    intent.putExtra("url",ConfigUrl.BASE_URL + "apph5/insurancestore/#/CheckAppoint" + "?agentCode=" + agentCode);
                    startActivity(intent);
                }
                break;
            case R.id.ll_check_query:
                if (!doubleClick()){
                    Intent intent = new Intent(this,CheckHealthQueryActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 防止控件两次单击：双击
     * @return
     */
    private  boolean doubleClick() {
        long currentTime = System.currentTimeMillis();
        //判定如果此次的点击到上次的点击的时间小于阈值，说明是双击
        if(currentTime - lastClickTime < 500){
            return true;
        }
            lastClickTime = currentTime;

        return false;
    }
}
