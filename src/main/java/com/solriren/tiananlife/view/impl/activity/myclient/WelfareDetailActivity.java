/*
 * Shows one welfare item's title and a long image sized to the screen width, with a share action
 * and an optional draggable button that opens YzyhActivity. onCreate reads the intent extras
 * pageTitle, title, imgUrl and showMore, and getTitleName and initBodyView then use them. The
 * button's touch listener moves it with the finger. On release it animates the button to the
 * nearer side edge, clamped to the top or bottom when the button was pushed past them. The
 * listener's return value decides whether the release also counts as a click.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.operatinginstructions.YzyhActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 权益福利-详情
 */
public class WelfareDetailActivity extends BaseTitleActivity {

    @BindView(R.id.tv_wd_title)
    TextView tv_wd_title;
    @BindView(R.id.iv_wd_img)
    ImageView iv_wd_img;
    @BindView(R.id.ll_wd_share)
    LinearLayout ll_wd_share;
    @BindView(R.id.ll_qs_link_more)
    LinearLayout ll_qs_link_more;

    /**
     * Filled from intent extras; getStringExtra returns null when an extra is absent, so these may
     * be null despite the empty defaults.
     */
    private String pageTitle ="";
    private String title ="";
    private String imgUrl ="";

    //是否显示【获取优惠】按钮
    private boolean showMore = false;

    /**
     * Bounds used when snapping the button: the full screen width, and the screen height minus
     * 40dp, read once when the activity object is created.
     */
    private int sw = UIUtils.getScreenWidth();
    private int sh = UIUtils.getScreenHeight() - DeviceUtils.dp2px(40);

    /**
     * Raw screen coordinates of the point where the button was last moved; each move is measured
     * from here.
     */
    private float lastRawX = 0;
    private float lastRawY = 0;
    private float lastX = 0.0f;
    private float lastY = 0.0f;

    /**
     * Set once a move passes 5px; onTouch returns it, so a drag is consumed and is not also
     * treated as a click.
     */
    private boolean isDrag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The extras are read before super.onCreate, so these fields hold their values before any
        // base-class setup runs.
        if (getIntent() != null){
            pageTitle = getIntent().getStringExtra("pageTitle");
            title = getIntent().getStringExtra("title");
            imgUrl = getIntent().getStringExtra("imgUrl");
            showMore = getIntent().getBooleanExtra("showMore",false);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTitleName() {
        return pageTitle;
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_welfare_detail;
    }

    @Override
    protected void initBodyView(View view) {

        // title may be null when the extra is missing, so the text is set only when it is present.
        if (title != null){
            tv_wd_title.setText(title);
        }

        // With an empty imgUrl nothing is loaded and the image view keeps its layout size.
        if (!TextUtils.isEmpty(imgUrl)) {
            // The bitmap is loaded first only to learn its size; the view is resized to screen
            // width and scaled height, then the same URL is loaded into it with the same
            // placeholder and error image.
            Glide.with(this)
                    .asBitmap()
                    .load(imgUrl)
                    .apply(new RequestOptions().error(R.drawable.image_nonet)
                            .placeholder(R.drawable.image_nonet))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            //这里可以拿到图片的尺寸了
                            //根据尺寸设置图片的显示效果
                            int imgWidth = resource.getWidth();
                            int imgHeight = resource.getHeight();
                            DisplayMetrics dm = getResources().getDisplayMetrics();
                            int screenWidth = dm.widthPixels;
                            int screenHeight = dm.heightPixels;
                            ViewGroup.LayoutParams layoutParams = iv_wd_img.getLayoutParams();
                            layoutParams.width      = screenWidth;//设置了宽固定
                            //设置高随着宽的变化等比例变化
                            layoutParams.height     = (int)(imgHeight/(imgWidth/(float)screenWidth) + 0.5f);
                            // Height scales with the width and is rounded: a 700x1000 image on a
                            // 1080px-wide screen gives 1000 / (700/1080) + 0.5 = 1543.357, stored
                            // as 1543.
                            iv_wd_img.setLayoutParams(layoutParams);
                            Glide.with(WelfareDetailActivity.this).load(imgUrl)
                                    .apply(new RequestOptions().error(R.drawable.image_nonet)
                                            .placeholder(R.drawable.image_nonet))
                                    .into(iv_wd_img);
                        }
                    });
        }

        ll_wd_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/myclient/WelfareDetailActivity$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                // An empty image URL only raises a toast; otherwise the URL is passed to
                // ShareUtils.showShareWxImage.
                if (TextUtils.isEmpty(imgUrl)){
                    MyToast.show("图片url为空");
                }else {
                    ShareUtils.showShareWxImage(WelfareDetailActivity.this,"",
                            "权益福利详情页","长图", imgUrl,null,null);
                }
            }
        });


        //按需显示【获取优惠】按钮
        if (showMore) {
            // showMore from the intent decides whether the button is shown at all.
            ll_qs_link_more.setVisibility(View.VISIBLE);
        } else {
            ll_qs_link_more.setVisibility(View.GONE);
        }
        ll_qs_link_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/myclient/WelfareDetailActivity$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                Intent intent = new Intent(WelfareDetailActivity.this, YzyhActivity.class);
                startActivity(intent);
            }
        });
        ll_qs_link_more.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float ux = event.getRawX();
                float uy = event.getRawY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:// 按下事件，记录按下时手指坐标
                        // Each gesture starts as a non-drag, with the start point recorded in raw
                        // screen coordinates.
                        isDrag = false;

                        lastRawX = ux;
                        lastRawY = uy;
                        lastX = event.getX();
                        lastY = event.getY();

                        break;
                    case MotionEvent.ACTION_MOVE:// 移动事件
                        //获取移动的坐标
                        float dx = ux - lastRawX;
                        float dy = uy - lastRawY;

                        // Moves of 5px or less on both axes are ignored and do not update
                        // lastRawX/Y, so small jitter builds up until it passes the limit and then
                        // moves the button in one step.
                        if (dx > 5 || dy > 5 || dx < -5 || dy < -5) {

                            isDrag = true;

                            //获取x，y轴方向移动之后的值
                            float cx = ll_qs_link_more.getX() + dx;
                            float cy = ll_qs_link_more.getY() + dy;

                            ll_qs_link_more.setX(cx);
                            ll_qs_link_more.setY(cy);
                            lastRawX = ux;
                            lastRawY = uy;

                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // The nearer side comes from comparing the button's centre with half the
                        // screen width; e.g. sw 1080, w 200, x 300 gives a centre of 400, below
                        // 540, so the button goes to x 0.
                        float w = (float) ll_qs_link_more.getWidth();
                        float h = (float) ll_qs_link_more.getHeight();

                        float x = ll_qs_link_more.getX();
                        if (x + w / 2 < sw / 2.0f) {// 靠左边
                            // y is changed only when it is above 0 or below sh - h; otherwise the
                            // vertical position is kept.
                            if (ll_qs_link_more.getY() < 0) {// 贴左上角

                                ll_qs_link_more.animate()
                                        .setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(0)
                                        .y(0)
                                        .start();

                            } else if (ll_qs_link_more.getY() > sh - h) {// 贴左下角

                                // Bottom snap puts the button 1px above the limit sh - h.
                                ll_qs_link_more.animate()
                                        .setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(0)
                                        .y(sh - h - 1)
                                        .start();
                            } else {//中间

                                ll_qs_link_more.animate()
                                        .setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(0)
                                        .start();
                            }


                        } else {// 靠右边

                            if (ll_qs_link_more.getY() < 0) {// 贴右上角

                                // Right snap puts the button's left at sw - w - 1; e.g. 1080 - 200
                                // - 1 = 879.
                                ll_qs_link_more.animate()
                                        .setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(sw - w - 1)
                                        .y(0)
                                        .start();

                            } else if (ll_qs_link_more.getY() > sh - h) {// 贴右下角

                                ll_qs_link_more.animate()
                                        .setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(sw - w - 1)
                                        .y(sh - h - 1)
                                        .start();
                            } else {//中间

                                ll_qs_link_more.animate()
                                        .setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(sw - w - 1)
                                        .start();
                            }

                        }

                        break;
                    default:
                        break;
                }
                // Returning false on ACTION_DOWN lets the view handle the press; returning true
                // after a drag consumes the release, so the click listener does not open
                // YzyhActivity.
                return isDrag;
            }
        });



    }
}
