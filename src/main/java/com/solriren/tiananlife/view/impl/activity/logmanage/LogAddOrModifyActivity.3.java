package com.solriren.tiananlife.view.impl.activity.logmanage;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.ixnodor.agent.app.mobile.bitmap.BitmapProcessor;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity whose service-evaluation button can be tapped to share an evaluation link, or dragged
 * and then snapped to a screen edge.
 */
public class LogAddOrModifyActivity extends BaseTitleActivity {

    /**
     * 服务评价按钮
     */
    @BindView(R.id.iv_to_evaluate)
    ImageView iv_to_evaluate;

    private LogDataBean.LogData.RecordBean mRecordBean;
    private int sw;
    private int sh;
    private float lastRawX;
    private float lastRawY;
    private float lastX;
    private float lastY;
    private boolean isDrag;

    /**
     * 服务评价
     */
    private void initEvaluate() {
        iv_to_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/logmanage/LogAddOrModifyActivity$9", "onClick",
                        "onClick(Landroid/view/View;)V");
                // A missing or blank record id stops the share, so the link never carries an empty
                // id.
                String id = (mRecordBean != null && mRecordBean.id != null) ? mRecordBean.id.trim() : "";
                if (TextUtils.isEmpty(id)) {
                    MyToast.show("未获取到日志信息");
                    return;
                }

                //分享
                String agentCode = SPUtils.getString("agentCode", "");
                String name = SPUtils.getString("name", "");

                //将参数Base64编码后拼接到分享链接
                Map params = new HashMap<>();
                params.put("id", TextUtils.isEmpty(id) ? "" : id);
                params.put("agentCode", TextUtils.isEmpty(agentCode) ? "" : agentCode);
                String jsonObjectStr = JSONObjectProcessor.JSONObjectInjector(params,
                        "com/solriren/tiananlife/view/impl/activity/logmanage/LogAddOrModifyActivity$9", "onClick")
                        .toString();
                String jsonObjectStrBase64 = null;
                try {
                    // NO_WRAP keeps the encoded text on one line, so no line breaks end up inside
                    // the share URL.
                    jsonObjectStrBase64 = Base64.encodeToString(jsonObjectStr.getBytes("utf-8"), Base64.NO_WRAP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Null here only when encoding threw above.
                if (jsonObjectStrBase64 == null) {
                    MyToast.show("转码失败");
                    return;
                }

                String url;
                url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/serviceEvaluation?data=";
                String shareUrl = url + jsonObjectStrBase64;
                Bitmap thumb = BitmapProcessor.decodeResource(getResources(), R.drawable.icon_share,
                        "android.graphics.BitmapFactory", "decodeResource");//缩略图
                ShareUtils.showShareWeixinImgData(LogAddOrModifyActivity.this, "1", "服务评价", name + "邀请您进行服务评价", shareUrl, thumb, null);
            }
        });
        iv_to_evaluate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, final MotionEvent event) {
                float currentRawX = event.getRawX();
                float currentRawY = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isDrag = false;
                        // Raw coordinates are screen-relative, so they stay stable while the view
                        // itself moves under the finger.
                        lastRawX = currentRawX;
                        lastRawY = currentRawY;
                        lastX = event.getX();
                        lastY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float offsetX = currentRawX - lastRawX;
                        float offsetY = currentRawY - lastRawY;
                        // 判断是否为拖动操作
                        if (offsetX > 5 || offsetY > 5 || offsetX < -5 || offsetY < -5) {
                            isDrag = true;
                            //拖动 重新设置坐标
                            float newX = iv_to_evaluate.getX() + offsetX;
                            float newY = iv_to_evaluate.getY() + offsetY;
                            iv_to_evaluate.setX(newX);
                            iv_to_evaluate.setY(newY);
                            lastRawX = currentRawX;
                            lastRawY = currentRawY;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Snaps to the nearer side by the button's centre. With sw=1080, width 100
                        // and x=400, the centre is 450, which is less than 540, so it snaps left.
                        if (iv_to_evaluate.getX() + (float) iv_to_evaluate.getWidth() / 2 < (float) sw / 2) {
                            if (iv_to_evaluate.getY() < 0f) {
                                iv_to_evaluate.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(0f).y(0f).start();
                            } else if (iv_to_evaluate.getY() > sh - iv_to_evaluate.getHeight() - DeviceUtils.dp2px(68f)) {
                                iv_to_evaluate.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(0f).y(sh - iv_to_evaluate.getHeight() - DeviceUtils.dp2px(68f) - 1).start();
                            } else {
                                iv_to_evaluate.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(0).start();
                            }
                        } else {
                            if (iv_to_evaluate.getY() < 0f) {
                                // The right edge is sw minus the width minus 1, keeping the whole
                                // button on screen.
                                iv_to_evaluate.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(sw - iv_to_evaluate.getWidth() - 1).y(0f).start();
                            } else if (iv_to_evaluate.getY() > sh - iv_to_evaluate.getHeight() - DeviceUtils.dp2px(68f)) {
                                iv_to_evaluate.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(sw - iv_to_evaluate.getWidth() - 1).y(sh - iv_to_evaluate.getHeight() - DeviceUtils.dp2px(68f) - 1).start();
                            } else {
                                iv_to_evaluate.animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(sw - iv_to_evaluate.getWidth() - 1).start();
                            }
                        }
                        break;
                }

                // Returning true after a drag consumes the event, so onClick does not fire. A tap
                // returns false and the click goes through.
                return isDrag;
            }
        });
    }

}
