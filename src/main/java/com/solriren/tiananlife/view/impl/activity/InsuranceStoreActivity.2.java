package com.solriren.tiananlife.view.impl.activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.StaInfo;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.utils.VueJSUtil;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.login.ChangePasswordActivity;
import com.ixnodor.agent.app.mobile.bitmap.BitmapProcessor;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a web page in mVueWebView and wires the title bar's right-side buttons. What sharing does
 * and which statistics are sent depend on mPageType, mShareType and mIsCallback.
 */
public class InsuranceStoreActivity extends BaseTitleActivity {

    @BindView(R.id.vueWebView)
    WebView mVueWebView;

    private int mPageType;
    private String mSubFlag;
    private String mH5Id;
    private String mFrom;
    private String mNewsId;

    private String mShareUrl;
    private String mSharePic;
    private String mShareTitle;
    private String mShareDes;

    // 列表页埋点统计
    private String mModuleName;
    private String mCategoryName;
    private String mContentId;
    private String mStaType;

    private CommonPresenter mCommonPresenter;
    // 是否回调分享事件
    private boolean mIsCallback;
    // 分享类型：空默认分享链接，1分享链接，2分享Base64图片，3分享图片，4分享文件
    private String mShareType;
    // 分享按钮类型
    private String mButtonType;

    @Override
    protected void initTitleName(TextView tvTitleName) {
        String title = getIntent().getStringExtra("title");
        // If there is no "title" extra, the title view keeps whatever text the base layout gives
        // it.
        if (title != null) {
            tvTitleName.setText(title);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void initTitleBarRight(LinearLayout llRight, final TextView tvRight, ImageView imgRight) {
        super.initTitleBarRight(llRight, tvRight, imgRight);
        // Only page type 36 gets the extra text button. It opens ChangePasswordActivity with
        // "注销账号" and "2" instead of sharing.
        if (mPageType == 36) {
            setImgRight(false, 0);
            tvRight.setText("注销");
            tvRight.setPadding(DeviceUtils.dp2px(8.0F), 0, DeviceUtils.dp2px(12.0F), 0);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$3", "onClick",
                            "onClick(Landroid/view/View;)V");
                    ChangePasswordActivity.open(InsuranceStoreActivity.this, "注销账号", "2");
                }
            });
        }
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$4", "onClick",
                        "onClick(Landroid/view/View;)V");
                String agentCode = SPUtils.getString("agentCode", "");
                // staInfo stays null when mModuleName is empty, so the share calls then get no
                // list-page tracking data.
                StaInfo staInfo = null;
                if (!TextUtils.isEmpty(mModuleName)) {
                    staInfo = new StaInfo();
                    staInfo.setModuleName(mModuleName)
                            .setCategoryName(mCategoryName)
                            .setContentId(mContentId)
                            .setStaType(mStaType)
                            .setAgentCode(agentCode);
                }
                // The callback exists only when mIsCallback is set. Even then it acts only for
                // page type 26, and only while the WebView is still bound.
                final VueJSUtil.IShareClickCallback shareClickCallback = mIsCallback ?
                        new VueJSUtil.IShareClickCallback() {
                            @Override
                            public void shareClick() {
                                if (mPageType == 26) {
                                    if (mVueWebView != null) {
                                        // The share callback may arrive off the main thread.
                                        // WebView must be driven from the UI thread, so loadUrl is
                                        // posted to the main looper.
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // threadStart and threadEnd wrap the posted work so
                                                // the monitoring agent can time it. Keep them paired
                                                // around the body.
                                                ThreadProcessor.threadStart();
                                                // 通知页面分享已点击
                                                String agentCode = SPUtils.getString("agentCode", "");
                                                // Example: agentCode "A001" gives
                                                // "javascript:shareClick('A001');". The code is read
                                                // again here, so the page gets the value current at
                                                // click time.
                                                String url = "javascript:shareClick('" + agentCode + "');";
                                                mVueWebView.loadUrl(url);
                                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                            }
                                        });
                                    }
                                }
                            }
                        } : null;
                if (TextUtils.isEmpty(mShareType) || "1".equals(mShareType)) { // share link
                    // Page type 29 shares a bundled drawable instead of mSharePic. The return
                    // skips both statistics blocks below.
                    if (mPageType == 29) {
                        Bitmap bm = BitmapProcessor.decodeResource(getResources(), R.drawable.hm_share_3x,
                                "android.graphics.BitmapFactory", "decodeResource");
                        ShareUtils.showShareWeixinImgData(InsuranceStoreActivity.this, "",
                                mShareTitle, mShareDes, mShareUrl, bm, null);
                        return;
                    } else {
                        if (mIsCallback) {
                            ShareUtils.showShareWeixinCallback(InsuranceStoreActivity.this, mButtonType,
                                    mShareTitle, mShareDes, mShareUrl, mSharePic, staInfo, shareClickCallback);
                        } else {
                            ShareUtils.showShareWeixin(InsuranceStoreActivity.this, mButtonType,
                                    mShareTitle, mShareDes, mShareUrl, mSharePic, staInfo);
                        }
                    }
                } else if ("2".equals(mShareType)) { // share base64 bitmap
                    // An empty image string shows a toast and opens no share dialog, but the
                    // statistics below still run.
                    if (!TextUtils.isEmpty(mSharePic)) {
                        byte[] imgBytes = Base64.decode(mSharePic, Base64.DEFAULT);
                        for (int i = 0; i < imgBytes.length; ++i) {
                            if (imgBytes[i] < 0) {
                                imgBytes[i] += 256;
                            }
                        }
                        Bitmap bitmap = BitmapProcessor.decodeByteArray(imgBytes, 0, imgBytes.length,
                                "android.graphics.BitmapFactory", "decodeByteArray");
                        ShareUtils.showShareWxImageBitmap(InsuranceStoreActivity.this, mButtonType,
                                mShareTitle, mShareDes, bitmap, staInfo, null);
                    } else {
                        MyToast.show("图片数据为空");
                    }
                } else if ("3".equals(mShareType)) { // share image
                    ShareUtils.showShareWxImage(InsuranceStoreActivity.this, mButtonType,
                            mShareTitle, mShareDes, mSharePic, staInfo, null);
                } else if ("4".equals(mShareType)) { // share file
                    ShareUtils.showShareWeixinFile(InsuranceStoreActivity.this, mButtonType,
                            mShareUrl, mShareTitle, mShareDes, mSharePic, staInfo, null);
                }

                // 资讯分享统计
                if (mPageType == 4 || mPageType == 5) {
                    // News share statistics are sent only when a non-empty news id is present.
                    if (agentCode != null && mNewsId != null && mNewsId.length() > 0) {
                        mCommonPresenter.statNews(agentCode, mNewsId, 87001);
                    }
                }
                // 快捷分享埋点
                if (mPageType == 25 || mPageType == 24
                        || mPageType == 22 || mPageType == 32
                        || mPageType == 33 || (mPageType == 28 && "1".equals(mFrom))) {
                    // Quick-share statistics need both the H5 id and the sub flag. Page type 28
                    // counts only when mFrom is "1".
                    if (!TextUtils.isEmpty(mH5Id) && !TextUtils.isEmpty(mSubFlag)) {
                        mCommonPresenter.statQuickShare(mH5Id, mSubFlag, 87002);
                    }
                }
            }
        });
    }
}
