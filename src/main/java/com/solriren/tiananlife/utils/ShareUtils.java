/*
 * Builds and sends share requests to WeChat through its open SDK: web pages with a thumbnail,
 * local images, downloaded files and mini-program cards, plus launching a mini program. The public
 * showShare* entry points first check that WeChat is installed, then use buttonType either to open
 * a ShareDialog whose buttons pick a scene, or to share straight to one scene (4 chat, 5 timeline,
 * 6 favorites); any other value does nothing. When a picture or file is remote, it is first
 * downloaded into the app's external cache behind a LoadingDialog, and the share continues from
 * the download callback. The low-level senders map a scene number to an SDK scene and return the
 * sendReq result, and the entry points record a statistic through CommonPresenter only when that
 * result is true and a StaInfo was given. Every sender obtains the SDK handle from
 * MyApplication.getWXAPI.
 */
package com.solriren.tiananlife.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.StaInfo;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.widget.ShareDialog;
import com.ixnodor.agent.app.mobile.bitmap.BitmapProcessor;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.lorrito.loadingdialog.LoadingDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;

import okhttp3.Call;

/**
 * 类描述：微信分享工具（支持URL、图片、文件、小程序分享）
 */
public class ShareUtils {
    /**
     * Holds only static helpers, so the constructor is private to keep the class from being
     * instantiated.
     */
    private ShareUtils() {
    }


    /**
     * 分享微信 弹窗选择（分享的是URL Web）
     *
     * @param buttonType 分享按钮类型
     *                   为空或者是1、2、21、3时显示分享弹窗
     *                   4直接分享到微信
     *                   5直接分享到微信朋友圈
     *                   6直接分享到微信收藏
     * @param shareTitle 分享标题
     * @param shareDes   分享描述
     * @param shareUrl   分享链接
     * @param sharePic   分享展示的图片，为空时使用占位图
     * @param staInfo    分享成功时的统计信息
     */
    public static void showShareWeixin(final Activity actvt, String buttonType, final String shareTitle,
                                       final String shareDes, final String shareUrl, final String sharePic, final StaInfo staInfo) {
        // Entry point for a web-page share. The install check runs first, so with WeChat missing
        // only the toast appears; an empty shareUrl then ends the call silently, with no toast.
        // Thumbnail loading, any picture download and the statistic all happen later inside
        // shareWeixin, not here.
        if (PackageUtils.isWeixinAvilible(UIUtils.getContext())) {
            //1，url为空不分享
            if (TextUtils.isEmpty(shareUrl)) {
                //分享的url不可以为空
            } else {
                // Dialog values are tested before the direct ones. For example buttonType null or
                // "21" opens the dialog, "5" goes straight to the timeline, and an unlisted value
                // such as "7" falls through every branch and shares nothing.
                if (TextUtils.isEmpty(buttonType) || "1".equals(buttonType) || "2".equals(buttonType) || "21".equals(buttonType)
                        || "3".equals(buttonType)) {
                    //buttonType为空或者是1、2、21、3，需要显示弹窗
                    new ShareDialog(actvt).setButtonType(buttonType).setOnClickItemListener(new ShareDialog.ClickItemListener() {
                        // Each dialog button passes a scene number to shareWeixin: 0 here for a
                        // chat, 1 for the timeline and 2 for favorites. The senders turn these
                        // numbers into SDK scenes.
                        @Override
                        public void clickWeiXin() {
                            //微信朋友
                            shareWeixin(0, actvt, shareTitle, shareDes, shareUrl, sharePic, staInfo);
                        }

                        // Scene 1 becomes WXSceneTimeline in the senders.
                        @Override
                        public void clickWeiXinTimeline() {
                            //微信朋友圈
                            shareWeixin(1, actvt, shareTitle, shareDes, shareUrl, sharePic, staInfo);
                        }

                        // Scene 2 becomes WXSceneFavorite in the senders.
                        @Override
                        public void clickWeiXinFavorite() {
                            //微信收藏
                            shareWeixin(2, actvt, shareTitle, shareDes, shareUrl, sharePic, staInfo);
                        }

                        // Only this overload reacts to the QQ button. It checks
                        // PackageUtils.isQQClientAvailable before calling shareQQ, and shows an
                        // install prompt otherwise.
                        @Override
                        public void clickQQ() {
                            //QQ
                            if (PackageUtils.isQQClientAvailable(UIUtils.getContext())) {
                                shareQQ(actvt, shareTitle, shareDes, "https://www.baidu.com/", sharePic);
                            } else {
                                MyToast.show("请先安装手机QQ");
                            }
                        }

                        @Override
                        public void clickCancel() {
                            //取消
                        }
                    });
                } else {
                    //不显示弹窗
                    //4直接分享到微信（业务传4，直接分享到微信）
                    //5业务传5，直接分享到微信朋友圈
                    //6业务传6，直接分享到微信收藏
                    if ("4".equals(buttonType)) {
                        //微信朋友--shareWexinWeb
                        shareWeixin(0, actvt, shareTitle, shareDes, shareUrl, sharePic, staInfo);
                    } else if ("5".equals(buttonType)) {
                        //微信朋友圈
                        shareWeixin(1, actvt, shareTitle, shareDes, shareUrl, sharePic, staInfo);
                    } else if ("6".equals(buttonType)) {
                        //微信收藏
                        shareWeixin(2, actvt, shareTitle, shareDes, shareUrl, sharePic, staInfo);
                    }
                }
            }
        } else {
            // Missing WeChat is reported only by this toast. No dialog opens and no share is
            // attempted.
            MyToast.show("请先安装微信");
        }
    }

    /**
     * 分享微信 弹窗选择（分享的是URL Web）
     *
     * @param buttonType       分享按钮类型
     *                         为空或者是1、2、21、3时显示分享弹窗
     *                         4直接分享到微信
     *                         5直接分享到微信朋友圈
     *                         6直接分享到微信收藏
     * @param shareTitle       分享标题
     * @param shareDes         分享描述
     * @param shareUrl         分享链接
     * @param sharePic         分享展示的图片，为空时使用占位图
     * @param staInfo          分享成功时的统计信息
     * @param insureJSCallback 回调函数
     */
    public static void showShareWeixin(final Activity actvt, String buttonType, final String shareTitle,
                                       final String shareDes, final String shareUrl, final String sharePic, final StaInfo staInfo,
                                       final VueJSUtil.InsureJSCallback insureJSCallback) {
        // Same flow as the overload without a callback, except that insureShareClick fires just
        // before each share attempt. Because it runs before shareWeixin, it fires even when the
        // share later fails or is still waiting on a thumbnail download. It never fires when
        // WeChat is missing, shareUrl is empty or buttonType is unlisted.
        if (PackageUtils.isWeixinAvilible(UIUtils.getContext())) {
            //1，url为空不分享
            if (TextUtils.isEmpty(shareUrl)) {
                //分享的url不可以为空
            } else {
                // Same buttonType routing: empty, 1, 2, 21 or 3 opens the dialog; 4, 5 and 6 share
                // at once; anything else does nothing.
                if (TextUtils.isEmpty(buttonType) || "1".equals(buttonType) || "2".equals(buttonType) || "21".equals(buttonType)
                        || "3".equals(buttonType)) {
                    //buttonType为空或者是1、2、21、3，需要显示弹窗
                    new ShareDialog(actvt).setButtonType(buttonType).setOnClickItemListener(new ShareDialog.ClickItemListener() {
                        @Override
                        public void clickWeiXin() {
                            // A null callback is allowed, and the share still goes ahead.
                            if (insureJSCallback != null) {
                                insureJSCallback.insureShareClick();
                            }
                            //微信朋友
                            shareWeixin(0, actvt, shareTitle, shareDes, shareUrl, sharePic, staInfo);
                        }

                        @Override
                        public void clickWeiXinTimeline() {
                            if (insureJSCallback != null) {
                                // Fired on the click, before the timeline share starts.
                                insureJSCallback.insureShareClick();
                            }
                            //微信朋友圈
                            shareWeixin(1, actvt, shareTitle, shareDes, shareUrl, sharePic, staInfo);
                        }

                        @Override
                        public void clickWeiXinFavorite() {
                            if (insureJSCallback != null) {
                                // Fired on the click, before the favorites share starts.
                                insureJSCallback.insureShareClick();
                            }
                            //微信收藏
                            shareWeixin(2, actvt, shareTitle, shareDes, shareUrl, sharePic, staInfo);
                        }

                        // The QQ button does nothing in this overload, and the callback is not
                        // fired for it.
                        @Override
                        public void clickQQ() {
                            //QQ
                        }

                        // Cancel fires no callback either, so the caller is not told when the user
                        // backs out.
                        @Override
                        public void clickCancel() {
                            //取消
                        }
                    });
                } else {
                    //不显示弹窗
                    //4直接分享到微信（业务传4，直接分享到微信）
                    //5业务传5，直接分享到微信朋友圈
                    //6业务传6，直接分享到微信收藏
                    if ("4".equals(buttonType)) {
                        //微信朋友--shareWexinWeb
                        if (insureJSCallback != null) {
                            // In direct mode the callback fires immediately, with no user click in
                            // between.
                            insureJSCallback.insureShareClick();
                        }
                        // buttonType 4 shares to a chat, scene 0.
                        shareWeixin(0, actvt, shareTitle, shareDes, shareUrl, sharePic, staInfo);
                    } else if ("5".equals(buttonType)) {
                        //微信朋友圈
                        if (insureJSCallback != null) {
                            insureJSCallback.insureShareClick();
                        }
                        // buttonType 5 uses scene 1, the timeline.
                        shareWeixin(1, actvt, shareTitle, shareDes, shareUrl, sharePic, staInfo);
                    } else if ("6".equals(buttonType)) {
                        //微信收藏
                        if (insureJSCallback != null) {
                            insureJSCallback.insureShareClick();
                        }
                        // buttonType 6 uses scene 2, favorites.
                        shareWeixin(2, actvt, shareTitle, shareDes, shareUrl, sharePic, staInfo);
                    }
                }
            }
        } else {
            // Neither the dialog nor the callback is reached when WeChat is missing.
            MyToast.show("请先安装微信");
        }
    }

    /**
     * 分享微信 弹窗选择（分享的是URL Web）
     *
     * @param buttonType         分享按钮类型
     *                           为空或者是1、2、21、3时显示分享弹窗
     *                           4直接分享到微信
     *                           5直接分享到微信朋友圈
     *                           6直接分享到微信收藏
     * @param shareTitle         分享标题
     * @param shareDes           分享描述
     * @param shareUrl           分享链接
     * @param sharePic           分享展示的图片，为空时使用占位图
     * @param staInfo            分享成功时的统计信息
     * @param shareClickCallback 点击微信分享时的回调函数
     */
    public static void showShareWeixinCallback(final Activity actvt, String buttonType, final String shareTitle,
                                               final String shareDes, final String shareUrl, final String sharePic, final StaInfo staInfo,
                                               final VueJSUtil.IShareClickCallback shareClickCallback) {
        // Same routing as the overload that takes an InsureJSCallback, but it notifies through
        // IShareClickCallback.shareClick instead. The notification comes before shareWeixin, so it
        // reports the click, not a successful share.
        if (PackageUtils.isWeixinAvilible(UIUtils.getContext())) {
            //1，url为空不分享
            if (TextUtils.isEmpty(shareUrl)) {
                //分享的url不可以为空
            } else {
                // Empty, 1, 2, 21 or 3 opens the dialog here as well.
                if (TextUtils.isEmpty(buttonType) || "1".equals(buttonType) || "2".equals(buttonType) || "21".equals(buttonType)
                        || "3".equals(buttonType)) {
                    //buttonType为空或者是1、2、21、3，需要显示弹窗
                    new ShareDialog(actvt).setButtonType(buttonType).setOnClickItemListener(new ShareDialog.ClickItemListener() {
                        @Override
                        public void clickWeiXin() {
                            if (shareClickCallback != null) {
                                // Notified on the click, before the chat share begins.
                                shareClickCallback.shareClick();
                            }
                            //微信朋友
                            shareWeixin(0, actvt, shareTitle, shareDes, shareUrl, sharePic, staInfo);
                        }

                        @Override
                        public void clickWeiXinTimeline() {
                            if (shareClickCallback != null) {
                                shareClickCallback.shareClick();
                            }
                            //微信朋友圈
                            shareWeixin(1, actvt, shareTitle, shareDes, shareUrl, sharePic, staInfo);
                        }

                        @Override
                        public void clickWeiXinFavorite() {
                            if (shareClickCallback != null) {
                                shareClickCallback.shareClick();
                            }
                            //微信收藏
                            shareWeixin(2, actvt, shareTitle, shareDes, shareUrl, sharePic, staInfo);
                        }

                        // The QQ button does nothing and sends no notification in this overload.
                        @Override
                        public void clickQQ() {

                            //QQ
                        }

                        @Override
                        public void clickCancel() {
                            //取消
                        }
                    });
                } else {
                    //不显示弹窗
                    //4直接分享到微信（业务传4，直接分享到微信）
                    //5业务传5，直接分享到微信朋友圈
                    //6业务传6，直接分享到微信收藏
                    if ("4".equals(buttonType)) {
                        // In direct mode the notification also comes before the share, the same
                        // order the dialog buttons use.
                        if (shareClickCallback != null) {
                            shareClickCallback.shareClick();
                        }
                        //微信朋友--shareWexinWeb
                        shareWeixin(0, actvt, shareTitle, shareDes, shareUrl, sharePic, staInfo);
                    } else if ("5".equals(buttonType)) {
                        //微信朋友圈
                        if (shareClickCallback != null) {
                            shareClickCallback.shareClick();
                        }
                        shareWeixin(1, actvt, shareTitle, shareDes, shareUrl, sharePic, staInfo);
                    } else if ("6".equals(buttonType)) {
                        //微信收藏
                        if (shareClickCallback != null) {
                            shareClickCallback.shareClick();
                        }
                        shareWeixin(2, actvt, shareTitle, shareDes, shareUrl, sharePic, staInfo);
                    }
                }
            }
        } else {
            // No notification is sent when WeChat is missing.
            MyToast.show("请先安装微信");
        }
    }


    /**
     * 分享微信 弹窗选择(不统计分享)
     *
     * @param buttonType 为空或者是1、2、21、3时显示分享弹窗
     *                   4直接分享到微信
     *                   5直接分享到微信朋友圈
     *                   6直接分享到微信收藏
     * @param shareTitle 分享标题
     * @param shareDes   分享描述
     * @param shareUrl   分享链接
     * @param image      分享的图片Bitmap/ByteArr
     * @param staInfo    未使用
     */
    public static void showShareWeixinImgData(final Activity actvt, String buttonType, final String shareTitle,
                                              final String shareDes, final String shareUrl, final Object image, StaInfo staInfo) {
        // Web-page share whose thumbnail comes from an in-memory Bitmap or byte array instead of a
        // URL. No statistic is recorded, and staInfo is never read. Every path that gets false
        // back from shareWexinWebImgData shows a failure toast.
        if (PackageUtils.isWeixinAvilible(UIUtils.getContext())) {
            //1，url为空不分享
            if (TextUtils.isEmpty(shareUrl)) {
                //分享的url不可以为空
            } else {
                // The same dialog values apply; image is handed through unchanged to
                // shareWexinWebImgData.
                if (TextUtils.isEmpty(buttonType) || "1".equals(buttonType) || "2".equals(buttonType) || "21".equals(buttonType)
                        || "3".equals(buttonType)) {
                    //buttonType为空或者是1、2、21、3，需要显示弹窗
                    new ShareDialog(actvt).setButtonType(buttonType).setOnClickItemListener(new ShareDialog.ClickItemListener() {
                        @Override
                        public void clickWeiXin() {
                            //微信朋友
                            if (!shareWexinWebImgData(0, actvt, shareTitle, shareDes, shareUrl, image)) {
                                // A false result covers both a refused sendReq and an exception
                                // caught inside shareWexinWebImgData.
                                MyToast.show("分享失败");
                            }
                        }

                        @Override
                        public void clickWeiXinTimeline() {
                            //微信朋友圈
                            if (!shareWexinWebImgData(1, actvt, shareTitle, shareDes, shareUrl, image)) {
                                MyToast.show("分享失败");
                            }
                        }

                        @Override
                        public void clickWeiXinFavorite() {
                            //微信收藏
                            if (!shareWexinWebImgData(2, actvt, shareTitle, shareDes, shareUrl, image)) {
                                MyToast.show("分享失败");
                            }
                        }

                        // The QQ button is inert for image-data shares.
                        @Override
                        public void clickQQ() {
                            //QQ
                        }

                        @Override
                        public void clickCancel() {
                            //取消
                        }
                    });
                } else {
                    //不显示弹窗
                    //4直接分享到微信（业务传4，直接分享到微信）
                    //5业务传5，直接分享到微信朋友圈
                    //6业务传6，直接分享到微信收藏
                    if ("4".equals(buttonType)) {
                        //微信朋友--shareWexinWeb
                        if (!shareWexinWebImgData(0, actvt, shareTitle, shareDes, shareUrl, image)) {
                            // Direct chat share with the supplied image data; no dialog is shown.
                            MyToast.show("分享失败");
                        }
                    } else if ("5".equals(buttonType)) {
                        //微信朋友圈
                        if (!shareWexinWebImgData(1, actvt, shareTitle, shareDes, shareUrl, image)) {
                            MyToast.show("分享失败");
                        }
                    } else if ("6".equals(buttonType)) {
                        //微信收藏
                        if (!shareWexinWebImgData(2, actvt, shareTitle, shareDes, shareUrl, image)) {
                            MyToast.show("分享失败");
                        }
                    }
                }
            }
        } else {
            // Shown before buttonType or image is looked at.
            MyToast.show("请先安装微信");
        }
    }

    /**
     * 分享微信 弹窗选择(直接分享微信图片)
     *
     * @param activity         分享的上下文
     * @param buttonType       buttonType为空或者是1、2、21、3时展示弹窗
     * @param shareTitle       分享标题
     * @param shareDes         分享描述
     * @param imgUrl           网络图片地址
     * @param staInfo          用于分享时统计
     * @param insureJSCallback 回调函数
     */
    public static void showShareWxImage(final Activity activity, final String buttonType, final String shareTitle, final String shareDes,
                                        final String imgUrl, final StaInfo staInfo, final VueJSUtil.InsureJSCallback insureJSCallback) {
        // Image share from a network URL. With WeChat present and imgUrl non-empty, all further
        // work is posted to the main looper, so this method returns before the loading dialog
        // appears or the download starts. Only after a successful download into a fixed cache file
        // does the dialog or direct share run, through shareWxImage on the saved path.
        if (PackageUtils.isWeixinAvilible(UIUtils.getContext())) {
            // 有网络地址分享
            if (imgUrl != null && imgUrl.length() != 0) {
                //一、主线程中显示加载框
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // threadStart and the threadEnd call at the end of run enclose the whole
                        // body of this runnable; new work belongs between them.
                        ThreadProcessor.threadStart();
                        // The loading dialog is built inside the posted runnable, which runs on
                        // the main thread where Android UI work must happen.
                        final LoadingDialog loadingDialog = new LoadingDialog(activity);
                        loadingDialog.setLoadingText("数据加载中...");
                        loadingDialog.setInterceptBack(false);
                        loadingDialog.setSize(52);
                        loadingDialog.show();
                        //1.首先需要将网络图片下载到本地
                        //存放图片的路径
                        String basePath = activity.getExternalCacheDir().getAbsolutePath();
                        MyLogger.i("===", "basePath:" + basePath);
                        // The cache name follows the URL suffix, matched only in all-lower or
                        // all-upper case. A URL ending in photo.PNG gives image_share.png and
                        // photo.jpeg gives image_share.jpeg, while photo.Png or photo.webp keeps
                        // the default image_share.jpg. A query string after the suffix also
                        // defeats the match.
                        String fileName = "image_share.jpg";
                        if (imgUrl.endsWith(".jpg") || imgUrl.endsWith(".jpg".toUpperCase())) {
                            fileName = "image_share.jpg";
                        } else if (imgUrl.endsWith(".jpeg") || imgUrl.endsWith(".jpeg".toUpperCase())) {
                            fileName = "image_share.jpeg";
                        } else if (imgUrl.endsWith(".png") || imgUrl.endsWith(".png".toUpperCase())) {
                            fileName = "image_share.png";
                        }
                        //分享的图片进行缓存(同一个路径的图片只缓存一份)
                        final String dlPath = basePath + File.separator + fileName;
                        //开始网络下载
                        DownloadUtils.download(imgUrl, dlPath, new DownloadUtils.IDownLoadListener() {
                            // The dialog is dismissed before the share choice appears, and
                            // savePath from the downloader, not dlPath, is what gets shared.
                            @Override
                            public void success(Call call, String dlUrl, String savePath) {
                                //隐藏加载框
                                loadingDialog.dismiss();
                                //点击事件
                                if (TextUtils.isEmpty(buttonType) || "1".equals(buttonType) || "2".equals(buttonType)
                                        || "21".equals(buttonType) || "3".equals(buttonType)) {
                                    //buttonType为空或者是1、2、21、3，需要显示弹窗
                                    new ShareDialog(activity).setButtonType(buttonType).setOnClickItemListener(new ShareDialog.ClickItemListener() {
                                        // The callback fires on the click, after the download has
                                        // already finished.
                                        @Override
                                        public void clickWeiXin() {
                                            //微信朋友
                                            if (insureJSCallback != null) {
                                                insureJSCallback.insureShareClick();
                                            }
                                            //微信朋友
                                            if (shareWxImage(0, activity, shareTitle, shareDes, savePath)) {
                                                // A statistic is recorded only when shareWxImage
                                                // returned true and staInfo is set. The activity is
                                                // cast to BaseActivity for CommonPresenter, so
                                                // callers must pass a BaseActivity or this cast
                                                // throws ClassCastException.
                                                if (staInfo != null) {
                                                    //添加分享统计------------
                                                    new CommonPresenter((BaseActivity) activity).addClickInfo(staInfo.getAgentCode(),
                                                            staInfo.getModuleName(), staInfo.getCategoryName(), staInfo.getContentId(),
                                                            staInfo.getStaType(), 0);
                                                }
                                            } else {
                                                MyToast.show("分享失败");
                                            }
                                        }

                                        @Override
                                        public void clickWeiXinTimeline() {
                                            //微信朋友圈
                                            if (insureJSCallback != null) {
                                                // Fired before the timeline share, whatever its
                                                // outcome.
                                                insureJSCallback.insureShareClick();
                                            }
                                            //微信朋友圈
                                            if (shareWxImage(1, activity, shareTitle, shareDes, savePath)) {
                                                if (staInfo != null) {
                                                    //添加分享统计------------
                                                    new CommonPresenter((BaseActivity) activity).addClickInfo(staInfo.getAgentCode(),
                                                            staInfo.getModuleName(), staInfo.getCategoryName(), staInfo.getContentId(),
                                                            staInfo.getStaType(), 0);
                                                }
                                            } else {
                                                MyToast.show("分享失败");
                                            }
                                        }

                                        @Override
                                        public void clickWeiXinFavorite() {
                                            //微信收藏
                                            if (insureJSCallback != null) {
                                                // Fired before the favorites share, whatever its
                                                // outcome.
                                                insureJSCallback.insureShareClick();
                                            }
                                            //微信收藏
                                            if (shareWxImage(2, activity, shareTitle, shareDes, savePath)) {
                                                if (staInfo != null) {
                                                    //添加分享统计------------
                                                    new CommonPresenter((BaseActivity) activity).addClickInfo(staInfo.getAgentCode(),
                                                            staInfo.getModuleName(), staInfo.getCategoryName(), staInfo.getContentId(),
                                                            staInfo.getStaType(), 0);
                                                }
                                            } else {
                                                MyToast.show("分享失败");
                                            }
                                        }

                                        // The QQ button does nothing for image shares.
                                        @Override
                                        public void clickQQ() {
                                            //QQ
                                        }

                                        @Override
                                        public void clickCancel() {
                                            //取消
                                        }
                                    });
                                } else {
                                    //4直接分享到微信（业务传4，直接分享到微信）
                                    //5业务传5，直接分享到微信朋友圈
                                    //6业务传6，直接分享到微信收藏
                                    if ("4".equals(buttonType)) {
                                        // Direct buttonType 4 fires the callback and shares to
                                        // scene 0 as soon as the download succeeds, with no
                                        // dialog.
                                        if (insureJSCallback != null) {
                                            insureJSCallback.insureShareClick();
                                        }
                                        //微信朋友
                                        if (shareWxImage(0, activity, shareTitle, shareDes, savePath)) {
                                            if (staInfo != null) {
                                                //添加分享统计------------
                                                new CommonPresenter((BaseActivity) activity).addClickInfo(staInfo.getAgentCode(),
                                                        staInfo.getModuleName(), staInfo.getCategoryName(), staInfo.getContentId(),
                                                        staInfo.getStaType(), 0);
                                            }
                                        } else {
                                            MyToast.show("分享失败");
                                        }
                                    } else if ("5".equals(buttonType)) {
                                        // Direct buttonType 5 shares to the timeline right after
                                        // the download.
                                        if (insureJSCallback != null) {
                                            insureJSCallback.insureShareClick();
                                        }
                                        //微信朋友圈
                                        if (shareWxImage(1, activity, shareTitle, shareDes, savePath)) {
                                            if (staInfo != null) {
                                                //添加分享统计------------
                                                new CommonPresenter((BaseActivity) activity).addClickInfo(staInfo.getAgentCode(),
                                                        staInfo.getModuleName(), staInfo.getCategoryName(), staInfo.getContentId(),
                                                        staInfo.getStaType(), 0);
                                            }
                                        } else {
                                            MyToast.show("分享失败");
                                        }
                                    } else if ("6".equals(buttonType)) {
                                        // Direct buttonType 6 saves to favorites right after the
                                        // download.
                                        if (insureJSCallback != null) {
                                            insureJSCallback.insureShareClick();
                                        }
                                        //微信收藏
                                        if (shareWxImage(2, activity, shareTitle, shareDes, savePath)) {
                                            if (staInfo != null) {
                                                //添加分享统计------------
                                                new CommonPresenter((BaseActivity) activity).addClickInfo(staInfo.getAgentCode(),
                                                        staInfo.getModuleName(), staInfo.getCategoryName(), staInfo.getContentId(),
                                                        staInfo.getStaType(), 0);
                                            }
                                        } else {
                                            MyToast.show("分享失败");
                                        }
                                    }
                                }
                            }

                            // On a download failure the dialog closes and a toast appears; no
                            // callback fires and no share is attempted.
                            @Override
                            public void failed(Call call, int falg, String msg) {
                                //隐藏加载框
                                loadingDialog.dismiss();
                                MyToast.show("分享图片失败！");
                            }
                        });
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            } else {
                // Null and empty imgUrl both end here, before anything is posted to the main
                // looper.
                MyToast.show("图片为空，分享失败");
            }
        } else {
            MyToast.show("请先安装微信");
        }
    }

    /**
     * 分享微信 弹窗选择(直接分享微信图片)
     *
     * @param actvt      分享的上下文
     * @param buttonType buttonType为空或者是1、2、21、3时展示弹窗
     * @param shareTitle 分享标题
     * @param shareDes   分享描述
     * @param bitmap     要分享的图片
     * @param staInfo    用于分享时统计
     */
    public static void showShareWxImageBitmap(final Activity actvt, String buttonType, final String shareTitle,
                                              final String shareDes, final Bitmap bitmap, final StaInfo staInfo,
                                              final VueJSUtil.InsureJSCallback insureJSCallback) {
        // Bitmap variant of the image share. It runs synchronously on the calling thread: the
        // bitmap is written as JPEG into the cache, then the same routing shares that file through
        // shareWxImage. A null or zero-byte bitmap ends the call silently, with no toast.
        if (PackageUtils.isWeixinAvilible(UIUtils.getContext())) {
            // A getByteCount of 0 is treated the same as a null bitmap.
            if (bitmap == null || bitmap.getByteCount() == 0) {
                //未拿到图片
            } else {
                //存放图片的路径
                String fileName = "image_share.jpg";
                // basePath here holds the full file path, including image_share.jpg, and is the
                // path shareWxImage later decodes. Every call writes to the same file, so a later
                // share overwrites the earlier picture.
                String basePath = actvt.getExternalCacheDir().getAbsolutePath() + File.separator + fileName;
                //分享的图片进行缓存(同一个路径的图片只缓存一份)
                if (BitmapUtils.saveImage(bitmap, basePath, Bitmap.CompressFormat.JPEG, 90)) {
                    //图片保存成功
                    //点击事件
                    if (TextUtils.isEmpty(buttonType) || "1".equals(buttonType) || "2".equals(buttonType)
                            || "21".equals(buttonType) || "3".equals(buttonType)) {
                        //buttonType为空或者是1、2、21、3，需要显示弹窗
                        new ShareDialog(actvt).setButtonType(buttonType).setOnClickItemListener(new ShareDialog.ClickItemListener() {
                            // Each dialog button makes shareWxImage decode the saved file again,
                            // so the file must still exist when the user clicks.
                            @Override
                            public void clickWeiXin() {
                                //微信朋友
                                if (insureJSCallback != null) {
                                    insureJSCallback.insureShareClick();
                                }
                                //微信朋友
                                if (shareWxImage(0, actvt, shareTitle, shareDes, basePath)) {
                                    // No statistic without staInfo; a successful share still
                                    // counts as success.
                                    if (staInfo != null) {
                                        //添加分享统计------------
                                        new CommonPresenter((BaseActivity) actvt).addClickInfo(staInfo.getAgentCode(),
                                                staInfo.getModuleName(), staInfo.getCategoryName(), staInfo.getContentId(),
                                                staInfo.getStaType(), 0);
                                    }
                                } else {
                                    MyToast.show("分享失败");
                                }
                            }

                            @Override
                            public void clickWeiXinTimeline() {
                                //微信朋友圈
                                if (insureJSCallback != null) {
                                    insureJSCallback.insureShareClick();
                                }
                                //微信朋友圈
                                if (shareWxImage(1, actvt, shareTitle, shareDes, basePath)) {
                                    if (staInfo != null) {
                                        //添加分享统计------------
                                        new CommonPresenter((BaseActivity) actvt).addClickInfo(staInfo.getAgentCode(),
                                                staInfo.getModuleName(), staInfo.getCategoryName(), staInfo.getContentId(),
                                                staInfo.getStaType(), 0);
                                    }
                                } else {
                                    MyToast.show("分享失败");
                                }
                            }

                            @Override
                            public void clickWeiXinFavorite() {
                                //微信收藏
                                if (insureJSCallback != null) {
                                    insureJSCallback.insureShareClick();
                                }
                                //微信收藏
                                if (shareWxImage(2, actvt, shareTitle, shareDes, basePath)) {
                                    if (staInfo != null) {
                                        //添加分享统计------------
                                        new CommonPresenter((BaseActivity) actvt).addClickInfo(staInfo.getAgentCode(),
                                                staInfo.getModuleName(), staInfo.getCategoryName(), staInfo.getContentId(),
                                                staInfo.getStaType(), 0);
                                    }
                                } else {
                                    MyToast.show("分享失败");
                                }
                            }

                            // The QQ button is inert for bitmap shares.
                            @Override
                            public void clickQQ() {
                                //QQ
                            }

                            @Override
                            public void clickCancel() {
                                //取消
                            }
                        });
                    } else {
                        //4直接分享到微信（业务传4，直接分享到微信）
                        //5业务传5，直接分享到微信朋友圈
                        //6业务传6，直接分享到微信收藏
                        if ("4".equals(buttonType)) {
                            // Direct buttonType 4 fires the callback and shares the saved file to
                            // a chat with no dialog.
                            if (insureJSCallback != null) {
                                insureJSCallback.insureShareClick();
                            }
                            //微信朋友
                            if (shareWxImage(0, actvt, shareTitle, shareDes, basePath)) {
                                if (staInfo != null) {
                                    //添加分享统计------------
                                    new CommonPresenter((BaseActivity) actvt).addClickInfo(staInfo.getAgentCode(),
                                            staInfo.getModuleName(), staInfo.getCategoryName(), staInfo.getContentId(),
                                            staInfo.getStaType(), 0);
                                }
                            } else {
                                MyToast.show("分享失败");
                            }
                        } else if ("5".equals(buttonType)) {
                            if (insureJSCallback != null) {
                                insureJSCallback.insureShareClick();
                            }
                            //微信朋友圈
                            if (shareWxImage(1, actvt, shareTitle, shareDes, basePath)) {
                                if (staInfo != null) {
                                    //添加分享统计------------
                                    new CommonPresenter((BaseActivity) actvt).addClickInfo(staInfo.getAgentCode(),
                                            staInfo.getModuleName(), staInfo.getCategoryName(), staInfo.getContentId(),
                                            staInfo.getStaType(), 0);
                                }
                            } else {
                                MyToast.show("分享失败");
                            }
                        } else if ("6".equals(buttonType)) {
                            if (insureJSCallback != null) {
                                insureJSCallback.insureShareClick();
                            }
                            //微信收藏
                            if (shareWxImage(2, actvt, shareTitle, shareDes, basePath)) {
                                if (staInfo != null) {
                                    //添加分享统计------------
                                    new CommonPresenter((BaseActivity) actvt).addClickInfo(staInfo.getAgentCode(),
                                            staInfo.getModuleName(), staInfo.getCategoryName(), staInfo.getContentId(),
                                            staInfo.getStaType(), 0);
                                }
                            } else {
                                MyToast.show("分享失败");
                            }
                        }
                    }


                } else {
                    // If the JPEG cannot be written, the share stops with a toast before any
                    // dialog or callback.
                    MyToast.show("分享失败");
                }
            }
        } else {
            // The bitmap is not looked at when WeChat is missing.
            MyToast.show("请先安装微信");
        }
    }


    /**
     * 分享File（PDF、Word 、MP4等）
     *
     * @param activity  分享的上下文
     * @param buttonType  buttonType为空或者是1、2、21、3时展示弹窗
     * @param fileUrl   文件的地址
     * @param shareTitle 分享标题
     * @param shareDes   分享描述
     * @param sharePic   分享展示的图片，为空时使用占位图
     * @param staInfo           用于分享时统计
     * @param insureJSCallback  回调函数
     */
    public static void showShareWeixinFile(final Activity activity, String buttonType, final String fileUrl,
                                           final String shareTitle, final String shareDes, final String sharePic,
                                           final StaInfo staInfo, final VueJSUtil.InsureJSCallback insureJSCallback) {
        // File share in up to three steps chained by callbacks: an optional thumbnail download,
        // the file download, then fileNextShow for the dialog or direct share. Both fileUrl and
        // shareTitle must be non-empty; otherwise nothing happens and no toast is shown.
        if (PackageUtils.isWeixinAvilible(UIUtils.getContext())) {
            if (!TextUtils.isEmpty(fileUrl) && !TextUtils.isEmpty(shareTitle)) {
                // Receives the downloaded file path. An empty filePath is how downloadShareFile
                // reports a failure.
                final DownFileNext downFileNext = new DownFileNext() {
                    @Override
                    public void fileNext(String dlUrl, String filePath, String thumbPath) {
                        if (TextUtils.isEmpty(filePath)) {
                            MyToast.show("网络错误！");
                        } else {
                            // thumbPath may be empty here, in which case shareWxFile falls back to
                            // the bundled icon.
                            fileNextShow(activity, buttonType, filePath, shareTitle, shareDes, thumbPath, staInfo, insureJSCallback);
                        }
                    }
                };
                // With no sharePic the thumbnail download is skipped and an empty thumbnail path
                // is passed on.
                if (TextUtils.isEmpty(sharePic)) {
                    downloadShareFile(activity, fileUrl, shareTitle, downFileNext, "");
                } else {
                    // downloadThumb also calls back on failure, with an empty path, so a bad
                    // thumbnail URL still lets the file download go ahead.
                    downloadThumb(activity, sharePic, new DownThumbNext() {
                        @Override
                        public void thumbNext(String dlUrl, String savePath) {
                            downloadShareFile(activity, fileUrl, shareTitle, downFileNext, savePath);
                        }
                    });

                }
            }
        } else {
            // No download starts when WeChat is missing.
            MyToast.show("请先安装微信");
        }
    }


    public static void shareQQ(Activity activity, String title, String body, String url, String pic) {
    }

    /**
     * 分享微信（传入链接和展示的图片URL）
     *
     * @param activity 当前activity
     * @param title    分享标题
     * @param body     分享体
     * @param url      分享链接
     * @param pic      分享展示的图片，为空时使用占位图
     */
    public static void shareWeixin(int wxScene, Activity activity, String title, String body, String url, String pic,
                                   StaInfo staInfo) {
        // 微信
        if (PackageUtils.isWeixinAvilible(UIUtils.getContext())) {
            // With no picture the share is sent at once with the bundled icon; with a picture URL
            // the work moves to downloadFile and finishes asynchronously, so this method cannot
            // report success to its caller.
            if (StringUtil.isEmpty(pic)) {
                // An empty picPath tells shareWexinWeb to use the asset icon.
                if (shareWexinWeb(wxScene, activity, title, body, url, "")) {
                    if (staInfo != null) {
                        //添加分享统计------------
                        new CommonPresenter((BaseActivity) activity).addClickInfo(staInfo.getAgentCode(),
                                staInfo.getModuleName(), staInfo.getCategoryName(), staInfo.getContentId(),
                                staInfo.getStaType(), 0);
                    }
                } else {
                    MyToast.show("分享失败");
                }
            } else {
                // downloadFile shares even if the picture download fails, using the icon instead.
                downloadFile(wxScene, activity, title, body, url, pic, staInfo);
            }
        } else {
            MyToast.show("请先安装微信");
        }
    }


    /**
     * 微信分享链接
     *
     * @param activity 当前activity
     * @param title    分享标题
     * @param body     分享内容
     * @param url      分享链接
     * @param picPath  图片地址
     * @return isSucc
     */
    private static boolean shareWexinWeb(int wxScene, Activity activity, String title, String body, String url,
                                         String picPath) {
        // Builds a web-page message and sends it. The result is whatever sendReq returned, or
        // false if an IOException came from reading the icon asset. Only IOException is caught
        // here, unlike the image-data variant, which catches every Exception.
        boolean isSucc = false;
        try {
            // The SDK handle comes from MyApplication.getWXAPI, as in every sender here.
            IWXAPI wxAPI = MyApplication.getWXAPI();
            WXWebpageObject wxWeb = new WXWebpageObject();
            wxWeb.webpageUrl = url;

            WXMediaMessage msg = new WXMediaMessage(wxWeb);
            msg.title = title;
            msg.description = body;
            Bitmap thumBMP;
            // Thumbnail choice: an empty picPath uses the bundled icon_share.png asset, and a path
            // that fails to decode falls back to the same asset, so a broken download still yields
            // a thumbnail.
            if (StringUtil.isEmpty(picPath)) {
                InputStream open = activity.getAssets().open("icon_share.png");
                thumBMP = BitmapProcessor.decodeStream(open, "android.graphics.BitmapFactory", "decodeStream");
                open.close();
            } else {
                thumBMP = BitmapProcessor.decodeFile(picPath, "android.graphics.BitmapFactory", "decodeFile");
                if (thumBMP == null) {
                    InputStream open = activity.getAssets().open("icon_share.png");
                    thumBMP = BitmapProcessor.decodeStream(open, "android.graphics.BitmapFactory", "decodeStream");
                    open.close();
                }
            }
            // Whichever bitmap was chosen becomes thumbData through compressBmpToByte; the icon
            // and the downloaded picture go through the same call.
            msg.thumbData = BitmapUtils.compressBmpToByte(thumBMP, 600, 600, 32, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction is the current time in milliseconds, so two requests within the same
            // millisecond would carry the same value.
            req.transaction = String.valueOf(System.currentTimeMillis());// 保证唯一性
            req.message = msg;
            // Scene mapping used by all the senders: 0 chat, 1 timeline, 2 favorites, 3 specified
            // contact, anything else chat. For example wxScene 7 is sent as WXSceneSession.
            if (wxScene == 0) {
                // 好友
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (wxScene == 1) {
                // 朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else if (wxScene == 2) {
                // 微信收藏
                req.scene = SendMessageToWX.Req.WXSceneFavorite;
            } else if (wxScene == 3) {
                // 指定联系人
                req.scene = SendMessageToWX.Req.WXSceneSpecifiedContact;
            } else {
                // 默认好友
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }

            // 发送
            isSucc = wxAPI.sendReq(req);
        } catch (IOException e) {
            // The exception goes to the crash reporter and a toast, and isSucc stays false.
            CrashReport.postCatchedException(e);
            MyToast.show("分享失败");
        }
        // A false result makes the callers show their own failure toast as well.
        return isSucc;
    }

    /**
     * 微信分享链接(图片类型是 data类型----bitmap、byte)
     *
     * @param activity 当前activity
     * @param title    分享标题
     * @param body     分享内容
     * @param url      分享链接
     * @param image    展示的图片data :类型 (bitmap 或者 是 byte)
     * @return isSucc
     */
    private static boolean shareWexinWebImgData(int wxScene, Activity activity, String title, String body,
                                                String url, Object image) {
        // Variant of shareWexinWeb whose thumbnail comes from image: null uses the asset icon, a
        // Bitmap is compressed directly, and a byte[] is decoded first. Any other type shows a
        // toast and returns false before the API is touched.
        boolean isSucc = false;
        byte[] thumb;
        try {
            //图片是默认的
            if (image == null) {
                // Null image data falls back to the same icon_share.png asset the URL shares use.
                InputStream open = activity.getAssets().open("icon_share.png");
                Bitmap img = BitmapProcessor.decodeStream(open, "android.graphics.BitmapFactory", "decodeStream");
                open.close();
                thumb = BitmapUtils.compressBmpToByte(img, 600, 600, 32, true);
            } else if (image instanceof Bitmap) {
                thumb = BitmapUtils.compressBmpToByte((Bitmap) image, 600, 600, 32, false);
            } else if (image instanceof byte[]) {
                // The whole array is decoded, from offset 0 for its full length.
                Bitmap img = BitmapProcessor.decodeByteArray((byte[]) image, 0, ((byte[]) image).length,
                        "android.graphics.BitmapFactory", "decodeByteArray");
                thumb = BitmapUtils.compressBmpToByte(img, 600, 600, 32, true);
            } else {
                //类型出错
                MyToast.show("分享失败");
                // Returning here skips the catch block, so an unsupported type produces just this
                // one toast from inside the method.
                return false;
            }

            IWXAPI wxAPI = MyApplication.getWXAPI();
            WXWebpageObject wxWeb = new WXWebpageObject();
            wxWeb.webpageUrl = url;

            WXMediaMessage msg = new WXMediaMessage(wxWeb);
            msg.title = title;
            msg.description = body;
            // The thumbnail bytes are ready before the request is built, so an image failure above
            // stops the share before sendReq.
            msg.thumbData = thumb;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());// 保证唯一性
            req.message = msg;
            // Same scene mapping as shareWexinWeb, with no suffix on the transaction.
            if (wxScene == 0) {
                // 好友
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (wxScene == 1) {
                // 朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else if (wxScene == 2) {
                // 微信收藏
                req.scene = SendMessageToWX.Req.WXSceneFavorite;
            } else if (wxScene == 3) {
                // 指定联系人
                req.scene = SendMessageToWX.Req.WXSceneSpecifiedContact;
            } else {
                // 默认好友
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }

            // 发送
            isSucc = wxAPI.sendReq(req);
        } catch (Exception e) {
            // Catches every Exception, including failures from decoding or compressing the image
            // data, reports it and returns false.
            CrashReport.postCatchedException(e);
            MyToast.show("分享失败");
        }
        return isSucc;
    }

    /**
     * 微信分享图片
     *
     * @param activity 当前activity
     * @param title    分享标题
     * @param desc     分享内容
     * @param imgPath  图片本地地址
     */
    public static boolean shareWxImage(int wxScene, Activity activity, String title, String desc, String imgPath) {
        // Sends a local image file. Checks run in order (WeChat installed, non-empty path,
        // decodable file), and each failure shows a toast and returns false. The decoded bitmap
        // only checks the file and feeds the thumbnail; the image itself is passed by path.
        final boolean bres = PackageUtils.isWeixinAvilible(UIUtils.getContext());
        // 微信未安装，不分享
        if (!bres) {
            MyToast.show("请先安装微信");
            return false;
        }

        // 图片路径是否为空，为空不分享
        if (imgPath == null || imgPath.length() == 0) {
            MyToast.show("分享图片失败！");
            return false;
        }

        Bitmap bitmap = BitmapProcessor.decodeFile(imgPath, "android.graphics.BitmapFactory", "decodeFile");
        //图片解析失败，不分享
        if (bitmap == null) {
            MyToast.show("分享图片失败！");
            return false;
        }

        boolean isSucc = false;
        IWXAPI wxAPI = MyApplication.getWXAPI();

        // 初始化一个WXImageObject对象，填充图片
        WXImageObject imgObj = new WXImageObject();
        //检查是否满足调起第三方 打开微信对应的FileProvider
        if ((Build.VERSION.SDK_INT >= 30) && (wxAPI.getWXAppSupportAPI() >= 0x27000D00))// 0x27000D00为微信指定的版本
        {
            // On API 30 and later, when the installed WeChat reports a support level at or above
            // the threshold, the path is replaced by a content URI string made for the
            // com.tencent.mm package; a null result becomes an empty path.
            imgPath = FileUtils.getUriStrForPath(activity, imgPath, "com.tencent.mm");
            if (imgPath == null) {
                imgPath = "";
            }
        }
        // The image object receives either the raw path or the URI string, depending on the check
        // above.
        imgObj.setImagePath(imgPath);

        // 初始化WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = title;
        msg.description = desc;
        msg.mediaObject = imgObj;

        // 设置缩略图
        // 缩略图的宽、高
        float thumbWidth = 600;
        // Thumbnail limits are 600 wide by 800 high.
        float thumbHeight = 800;
        // 取得原图宽高
        int src_w = bitmap.getWidth();
        int src_h = bitmap.getHeight();
        Bitmap thumbBmp = bitmap;
        // Wide images are scaled to 600 wide keeping the aspect ratio, then cropped from the top
        // if still taller than 800. For example 1200x3000 gives ratio 2 and height 1500, is scaled
        // to 600x1500 and cropped to 600x800; 1200x1000 simply becomes 600x500.
        if (src_w > thumbWidth) {
            // 宽度超出时按宽度等比放缩
            float ratio = src_w / thumbWidth;
            float dst_h = src_h / ratio;
            if (dst_h > thumbHeight) {
                // 放缩后高度仍超出，截取顶部
                int dst_w = (int) (src_w / ratio);
                Bitmap scaledBmp = Bitmap.createScaledBitmap(bitmap, dst_w, (int) dst_h, true);
                // The crop keeps the top 800 rows of the scaled bitmap.
                Bitmap bmp = Bitmap.createBitmap(scaledBmp, 0, 0, dst_w, (int) thumbHeight);
                thumbBmp = bmp;
            } else {
                Bitmap bmp = Bitmap.createScaledBitmap(bitmap, (int) (src_w / ratio), (int) dst_h, true);
                thumbBmp = bmp;
            }
        } else {
            // 高度超出时截取顶部
            if (src_h > thumbHeight) {
                // Narrow but tall images are only cropped, never scaled: 400x1000 becomes 400x800,
                // while 500x700 is used as it is.
                Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, src_w, (int) thumbHeight);
                thumbBmp = bmp;
            }
        }
        // A null thumbnail ends the share with a toast before any request is built.
        if (thumbBmp == null) {
            MyToast.show("分享图片失败！");
            return false;
        }
        //图片压缩
        msg.thumbData = BitmapUtils.compressBmpToByte(thumbBmp, 0, 0, 32, false);
        // Only a newly created thumbnail is recycled; when no resize or crop was needed thumbBmp
        // is the decoded original itself.
        if (thumbBmp != bitmap) {
            thumbBmp.recycle();
        }

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.transaction = String.valueOf(System.currentTimeMillis());// 保证唯一性
        // Unlike the web senders, the transaction gets a scene suffix, such as <millis>_FRIEND for
        // scene 1. Values outside 0 to 3 get _USER and the chat scene.
        if (wxScene == 0) {
            // 好友
            req.transaction += "_USER";
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (wxScene == 1) {
            // 朋友圈
            req.transaction += "_FRIEND";
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (wxScene == 2) {
            // 微信收藏
            req.transaction += "_FAVORITE";
            req.scene = SendMessageToWX.Req.WXSceneFavorite;
        } else if (wxScene == 3) {
            // 指定联系人
            req.transaction += "_CONTACT";
            req.scene = SendMessageToWX.Req.WXSceneSpecifiedContact;
        } else {
            // 默认好友
            req.transaction += "_USER";
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }

        // 调用api接口发送数据到微信
        isSucc = wxAPI.sendReq(req);

        // The sendReq result is returned as is; callers decide on statistics and toasts.
        return isSucc;
    }

    /**
     * 微信分享文件
     *
     * @param activity  当前activity
     * @param wxScene   微信分享到哪里，好友，朋友圈，收藏等
     * @param filePath  文件的本地路径
     * @param title     分享标题
     * @param desc      分享内容
     * @param thumbPath 分享展示图片
     */
    public static boolean shareWxFile(Activity activity, int wxScene, String filePath, String title, String desc,
                                      String thumbPath) {
        // Sends a local file. Every exception is caught and printed, leaving the result false with
        // no toast, so fileNextShow supplies the failure message.
        boolean isSucc = false;
        try {
            IWXAPI wxAPI = MyApplication.getWXAPI();

            // Same content URI conversion as shareWxImage on newer Android and WeChat; a null URI
            // string becomes empty.
            if ((Build.VERSION.SDK_INT >= 30) && (wxAPI.getWXAppSupportAPI() >= 0x27000D00))// 0x27000D00为微信指定的版本
            {
                //通过文件路径创建URI
                filePath = FileUtils.getUriStrForPath(activity, filePath, "com.tencent.mm");
                if (filePath == null) {
                    filePath = "";
                }
            }

            // The bundled icon is loaded first as a fallback; if the asset cannot be read the
            // thumbnail stays null.
            Bitmap thumBMP;
            try {
                InputStream open = activity.getAssets().open("icon_share.png");
                thumBMP = BitmapProcessor.decodeStream(open, "android.graphics.BitmapFactory", "decodeStream");
                open.close();
            } catch (IOException e) {
                thumBMP = null;
                e.printStackTrace();
            }

            // A decodable thumbPath replaces the icon; an empty or undecodable one keeps it.
            if (!StringUtil.isEmpty(thumbPath)) {
                Bitmap bitmap = BitmapProcessor.decodeFile(thumbPath, "android.graphics.BitmapFactory", "decodeFile");
                if (bitmap != null) {
                    thumBMP = bitmap;
                }
            }

            // 初始化一个WXFileObject对象，填充文件
            WXFileObject fileObj = new WXFileObject();
            fileObj.setFilePath(filePath);

            // 初始化WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage();
            msg.title = title;
            msg.description = desc;
            msg.mediaObject = fileObj;
            // When both the asset and thumbPath fail, thumbData is left unset rather than stopping
            // the share.
            if (thumBMP != null) {
                // 图片缩略设置
                msg.thumbData = BitmapUtils.compressBmpToByte(thumBMP, 600, 600, 32, true);
            }

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            req.transaction = String.valueOf(System.currentTimeMillis());// 保证唯一性
            // Scene suffixes and mapping match shareWxImage.
            if (wxScene == 0) {
                // 好友
                req.transaction += "_USER";
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (wxScene == 1) {
                // 朋友圈
                req.transaction += "_FRIEND";
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            } else if (wxScene == 2) {
                // 微信收藏
                req.transaction += "_FAVORITE";
                req.scene = SendMessageToWX.Req.WXSceneFavorite;
            } else if (wxScene == 3) {
                // 指定联系人
                req.transaction += "_CONTACT";
                req.scene = SendMessageToWX.Req.WXSceneSpecifiedContact;
            } else {
                // 默认好友
                req.transaction += "_USER";
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }

            // 调用api接口发送数据到微信
            isSucc = wxAPI.sendReq(req);
        } catch (Exception e) {
            // Only printed: no crash report and no toast here.
            e.printStackTrace();
        }
        return isSucc;
    }

    // 下载图片
    private static void downloadFile(final int wxScene, final Activity activity, final String title,
                                     final String body,
                                     final String url, final String picUrl, final StaInfo staInfo) {
        //一、主线程中显示加载框
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            // Runs on the main looper so the loading dialog can be shown, downloads the picture,
            // then shares the web page from the download callback.
            @Override
            public void run() {
                ThreadProcessor.threadStart();
                final LoadingDialog loadingDialog = new LoadingDialog(activity);
                loadingDialog.setLoadingText("数据加载中...");
                loadingDialog.setInterceptBack(false);
                loadingDialog.setSize(52);
                loadingDialog.show();
                //存放图片的路径
                String basePath = activity.getExternalCacheDir().getAbsolutePath();
                String fileName = "image_share.jpg";
                // Reached only after shareWeixin found pic non-empty. The suffix-to-name rule
                // matches showShareWxImage, and both write the same image_share.* files in the
                // cache.
                if (picUrl.endsWith(".jpg") || picUrl.endsWith(".jpg".toUpperCase())) {
                    fileName = "image_share.jpg";
                } else if (picUrl.endsWith(".jpeg") || picUrl.endsWith(".jpeg".toUpperCase())) {
                    fileName = "image_share.jpeg";
                } else if (picUrl.endsWith(".png") || picUrl.endsWith(".png".toUpperCase())) {
                    fileName = "image_share.png";
                }
                //分享的图片进行缓存(同一个路径的图片只缓存一份)
                final String dlPath = basePath + File.separator + fileName;
                DownloadUtils.download(picUrl, dlPath, new DownloadUtils.IDownLoadListener() {
                    @Override
                    public void success(Call call, String dlUrl, String savePath) {
                        // The dialog is closed before the share is sent, in either outcome.
                        loadingDialog.dismiss();
                        //分享
                        if (shareWexinWeb(wxScene, activity, title, body, url, savePath)) {
                            // Statistics need both a successful send and a non-null staInfo.
                            if (staInfo != null) {
                                //添加分享统计------------
                                new CommonPresenter((BaseActivity) activity).addClickInfo(staInfo.getAgentCode(),
                                        staInfo.getModuleName(), staInfo.getCategoryName(), staInfo.getContentId(),
                                        staInfo.getStaType(), 0);
                            }
                        } else {
                            MyToast.show("分享失败");
                        }
                    }

                    // A failed picture download does not cancel the share: it is sent anyway with
                    // an empty picPath, so shareWexinWeb uses the bundled icon.
                    @Override
                    public void failed(Call call, int falg, String msg) {
                        loadingDialog.dismiss();
                        //分享
                        if (shareWexinWeb(wxScene, activity, title, body, url, "")) {
                            // A share sent after a failed download still counts toward statistics
                            // when it succeeds.
                            if (staInfo != null) {
                                //添加分享统计------------
                                new CommonPresenter((BaseActivity) activity).addClickInfo(staInfo.getAgentCode(),
                                        staInfo.getModuleName(), staInfo.getCategoryName(), staInfo.getContentId(),
                                        staInfo.getStaType(), 0);
                            }
                        } else {
                            MyToast.show("分享失败");
                        }
                    }
                });
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        });
    }


    /**
     * 分享小程序
     *
     * @param activity     当前activity
     * @param mpOriginalId 小程序所需要的原始ID
     * @param mpType       0正式版；1测试版；2体验版
     * @param path         小程序页面路径
     * @param title        分享标题
     * @return isSucc
     */
    public static boolean shareMiniProgram(Activity activity, String mpOriginalId, int mpType, String path,
                                           String title) {
        // Passing a null bmp makes the full overload use the mp_icon drawable as the thumbnail.
        return shareMiniProgram(activity, mpOriginalId, mpType, path, title, null);
    }

    /**
     * 分享小程序
     *
     * @param activity     当前activity
     * @param mpOriginalId 小程序所需要的原始ID
     * @param mpType       0正式版；1测试版；2体验版
     * @param path         小程序页面路径
     * @param title        分享标题
     * @param bmp          缩略图，为空时使用默认图标
     * @return isSucc
     */
    public static boolean shareMiniProgram(Activity activity, String mpOriginalId, int mpType, String path,
                                           String title, Bitmap bmp) {

        // 微信是否安装
        if (!PackageUtils.isWeixinAvilible(UIUtils.getContext())) {
            MyToast.show("请先安装微信");
            return false;
        }

        // Builds a mini-program card and always sends it to a chat session. mpType is copied as
        // given, whereas openMiniProgram clamps its type. Exceptions go to the crash reporter with
        // a toast and return false.
        boolean isSucc = false;
        try {
            IWXAPI wxAPI = MyApplication.getWXAPI();

            // 初始化WXMiniProgramObject
            WXMiniProgramObject miniProgram = new WXMiniProgramObject();

            //网页链接
            miniProgram.webpageUrl = "http://www.qq.com";

            //0正式版；1测试版；2体验版
            miniProgram.miniprogramType = mpType;

            // 小程序原始ID
            miniProgram.userName = mpOriginalId;
            // 小程序页面路径
            if (!TextUtils.isEmpty(path)) {
                // An empty path leaves the path field unset.
                miniProgram.path = path;
            }

            WXMediaMessage msg = new WXMediaMessage(miniProgram);
            // 标题
            if (TextUtils.isEmpty(title)) {
                // Null and empty titles both become an empty string; the description is always
                // empty.
                msg.title = "";
            } else {
                msg.title = title;
            }
            msg.description = "";

            //缩略图
            if (bmp == null) {
                // With no bitmap supplied, the mp_icon drawable is decoded and used as the
                // thumbnail.
                Bitmap thumb = BitmapProcessor.decodeResource(activity.getResources(), R.drawable.mp_icon,
                        "android.graphics.BitmapFactory", "decodeResource");
                msg.thumbData = BitmapUtils.compressBmpToByte(thumb, 500, 400, 128, true);
            } else {
                msg.thumbData = BitmapUtils.compressBmpToByte(bmp, 500, 400, 128, false);
            }

            // 分享到会话
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Every mini-program request uses this same fixed transaction string rather than a
            // timestamp.
            req.transaction = "miniProgram";
            req.message = msg;
            // The scene is not a parameter; mini-program cards go only to chats.
            req.scene = SendMessageToWX.Req.WXSceneSession;

            // 调用api接口发送数据到微信
            isSucc = wxAPI.sendReq(req);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            MyToast.show("分享失败");
        }
        return isSucc;
    }

    /**
     * 打开小程序
     *
     * @param activity     当前activity
     * @param mpOriginalId 小程序的原始ID
     * @param mpType       要打开的小程序版本即：0正式，1开发，2体验
     * @param path         打开小程序的路径
     * @return isSucc
     */
    public static boolean openMiniProgram(Activity activity, String mpOriginalId, int mpType, String path) {
        // Launches a mini program rather than sharing one. A null activity or empty mpOriginalId
        // returns false without a toast and without touching the API, and no install check is made
        // here.
        boolean isSucc = false;
        try {
            if (activity != null && !TextUtils.isEmpty(mpOriginalId)) {
                IWXAPI wxAPI = MyApplication.getWXAPI();

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // 小程序的原始ID
                req.userName = mpOriginalId;
                // An empty path leaves the request's path unset.
                if (!TextUtils.isEmpty(path)) {
                    // 拉起小程序页面的可带参路径
                    req.path = path;
                }
                // 打开正式版、开发版还是体验版
                if (mpType < WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                        || mpType > WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW) {
                    // 正式、开发、体验三个版本外，视为体验版
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                } else {
                    // Types inside the release-to-preview range pass through unchanged. The doc
                    // comment gives that range as 0 to 2, so for example -1 or 5 opens the preview
                    // build.
                    req.miniprogramType = mpType;
                }

                //调用api接口发送数据到微信
                isSucc = wxAPI.sendReq(req);
            }
        } catch (Exception e) {
            // Failures are printed and also sent to the crash reporter; the result stays false.
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return isSucc;
    }


    //下载缩略图上回调
    public interface DownThumbNext {
        /**
         * Called once per downloadThumb call with the requested URL and the saved path, or an
         * empty path when the download failed.
         */
        void thumbNext(String dlUrl, String savePath);
    }

    //下载缩略图
    private static void downloadThumb(Activity activity, final String thumbUrl, final DownThumbNext thumbNext) {
        // Unlike downloadFile, the loading dialog is shown directly rather than posted to the main
        // looper, so it runs on whatever thread called showShareWeixinFile.
        final LoadingDialog loadingDialog = new LoadingDialog(activity).setLoadingText("数据加载中...")
                .setInterceptBack(false).setSize(52);
        loadingDialog.show();
        String basePath = activity.getExternalCacheDir().getAbsolutePath();
        // Same suffix rule as the image downloads. The thumbnail also lands in a shared
        // image_share.* cache file, so it can overwrite a picture saved by another share.
        String fileName = "image_share.jpg";
        if (thumbUrl.endsWith(".jpg") || thumbUrl.endsWith(".jpg".toUpperCase())) {
            fileName = "image_share.jpg";
        } else if (thumbUrl.endsWith(".jpeg") || thumbUrl.endsWith(".jpeg".toUpperCase())) {
            fileName = "image_share.jpeg";
        } else if (thumbUrl.endsWith(".png") || thumbUrl.endsWith(".png".toUpperCase())) {
            fileName = "image_share.png";
        }
        DownloadUtils.download(thumbUrl, basePath + File.separator + fileName, new DownloadUtils.IDownLoadListener() {
            @Override
            public void success(Call call, String dlUrl, String savePath) {
                loadingDialog.dismiss();
                // Passes thumbUrl rather than the dlUrl the downloader reports.
                thumbNext.thumbNext(thumbUrl, savePath);
            }

            @Override
            public void failed(Call call, int falg, String msg) {
                loadingDialog.dismiss();
                // Failure is reported as an empty path rather than an error, so the file download
                // still follows.
                thumbNext.thumbNext(thumbUrl, "");
            }
        });
    }

    //下载File成功
    public interface DownFileNext {
        /**
         * filePath is empty when the download failed; thumbPath is passed through unchanged from
         * the thumbnail step.
         */
        void fileNext(String dlUrl, String filePath, String thumbPath);
    }

    //下载File
    private static void downloadShareFile(Activity activity, final String fileUrl, final String title,
                                          final DownFileNext downFileNext, final String thumbPath) {
        // Downloads the shared file into the external cache under a name built from the URL. The
        // query string is dropped, the last path segment is URL-decoded as UTF-8, and a random
        // string from FileUtils.getDateRandomStr goes before the extension, so repeated downloads
        // of one URL get separate files. A URL ending in /files/Annual%20Report.pdf?v=3 gives
        // Annual Report_<random>.pdf.
        final LoadingDialog loadingDialog = new LoadingDialog(activity).setLoadingText("数据加载中...")
                .setInterceptBack(false).setSize(52);
        loadingDialog.show();
        String basePath = activity.getExternalCacheDir().getAbsolutePath();
        // split takes a regex, hence the escaped question mark; with no query the whole URL is
        // kept.
        String pathTag = fileUrl.split("\\?")[0];// 分隔获取url中文件路径
        // With no slash, lastIndexOf returns -1 and the whole string is taken; a URL ending in a
        // slash gives an empty name, which becomes <random>.file.
        String fileNameSort = pathTag.substring(pathTag.lastIndexOf("/") + 1,
                pathTag.length());// 获取文件名和后缀名
        String randomStr = FileUtils.getDateRandomStr();
        String fileName = "";
        if (TextUtils.isEmpty(fileNameSort)) {
            fileName = randomStr + ".file";
        } else {
            //解码
            String fileNameDecode = fileNameSort;
            try {
                // If decoding throws, the still-encoded segment is used.
                fileNameDecode = URLDecoder.decode(fileNameSort, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            //文件的名字含有后缀
            if (fileNameDecode.contains(".")) {
                //1,分割的到名字和后缀名
                String fileNameC = fileNameDecode.substring(0, fileNameDecode.lastIndexOf("."));
                // The extension starts at the last dot and keeps it: a.tar.gz becomes
                // a.tar_<random>.gz, and a bare .pdf becomes _<random>.pdf. A decoded name with no
                // dot becomes <random>.file.
                String fileHz = fileNameDecode.substring(fileNameDecode.lastIndexOf("."));
                //2,组合拼接的名字
                fileName = fileNameC + "_" + randomStr + fileHz;
            } else {
                //文件的名字不含有后缀
                fileName = randomStr + ".file";
            }
        }

        // Decoding happens after the URL was split on slashes, so an encoded %2F can reappear in
        // the name: ..%2Fx.pdf decodes to ../x.pdf.
        String path = basePath + File.separator + fileName;
        // A name that would resolve outside the cache directory, like the one above, is replaced
        // by <random>.file directly under basePath.
        if (!isInsideDir(basePath, path)) {
            path = basePath + File.separator + randomStr + ".file";
        }
        DownloadUtils.download(fileUrl, path, new DownloadUtils.IDownLoadListener() {
            @Override
            public void success(Call call, String dlUrl, String savePath) {
                loadingDialog.dismiss();
                // Reports the original fileUrl, the saved path and the thumbnail path gathered
                // earlier.
                downFileNext.fileNext(fileUrl, savePath, thumbPath);
            }

            @Override
            public void failed(Call call, int falg, String msg) {
                loadingDialog.dismiss();
                // An empty file path signals failure to the DownFileNext, which shows the
                // network-error toast.
                downFileNext.fileNext(fileUrl, "", thumbPath);
            }
        });
    }

    //判断文件路径是否位于目录之内
    private static boolean isInsideDir(String dirPath, String filePath) {
        // Both paths are made canonical, which resolves .. segments and symbolic links, before the
        // prefix test.
        try {
            String dir = new File(dirPath).getCanonicalPath();
            String file = new File(filePath).getCanonicalPath();
            // The separator is appended so a sibling such as /cache2/x is not counted as inside
            // /cache; the directory itself is not counted as inside either.
            return file.startsWith(dir + File.separator);
        } catch (IOException e) {
            // If either path cannot be made canonical, the file is treated as outside, which sends
            // the caller to the random-name fallback.
            return false;
        }
    }

    //下载file之后分享
    private static void fileNextShow(final Activity actvt, String buttonType, final String filePath,
                                             final String shareTitle, final String shareDes, final String thumbPath,
                                             final StaInfo staInfo, final VueJSUtil.InsureJSCallback insureJSCallback) {
        //点击事件
        if (TextUtils.isEmpty(buttonType) || "1".equals(buttonType) || "2".equals(buttonType)
                || "21".equals(buttonType) || "3".equals(buttonType)) {
            //buttonType为空或者是1、2、21、3，需要显示弹窗
            new ShareDialog(actvt).setButtonType(buttonType).setOnClickItemListener(new ShareDialog.ClickItemListener() {
                // fileNextShow uses the same buttonType routing as the other entry points and
                // shares the downloaded file through shareWxFile. The callback fires on the click,
                // and a statistic is recorded only for a successful send with staInfo set.
                @Override
                public void clickWeiXin() {
                    //微信朋友
                    if (insureJSCallback != null) {
                        insureJSCallback.insureShareClick();
                    }
                    //微信朋友
                    if (shareWxFile(actvt, 0, filePath, shareTitle, shareDes, thumbPath)) {
                        // The activity must be a BaseActivity for the CommonPresenter cast.
                        if (staInfo != null) {
                            //添加分享统计------------
                            new CommonPresenter((BaseActivity) actvt).addClickInfo(staInfo.getAgentCode(),
                                    staInfo.getModuleName(), staInfo.getCategoryName(), staInfo.getContentId(),
                                    staInfo.getStaType(), 0);
                        }
                    } else {
                        // shareWxFile shows no toast of its own, so this is the only failure
                        // feedback for file shares.
                        MyToast.show("分享失败");
                    }
                }

                @Override
                public void clickWeiXinTimeline() {
                    //微信朋友圈
                    if (insureJSCallback != null) {
                        // Fired before the timeline file share, whatever its outcome.
                        insureJSCallback.insureShareClick();
                    }
                    //微信朋友圈
                    if (shareWxFile(actvt, 1, filePath, shareTitle, shareDes, thumbPath)) {
                        if (staInfo != null) {
                            //添加分享统计------------
                            new CommonPresenter((BaseActivity) actvt).addClickInfo(staInfo.getAgentCode(),
                                    staInfo.getModuleName(), staInfo.getCategoryName(), staInfo.getContentId(),
                                    staInfo.getStaType(), 0);
                        }
                    } else {
                        MyToast.show("分享失败");
                    }
                }

                @Override
                public void clickWeiXinFavorite() {
                    //微信收藏
                    if (insureJSCallback != null) {
                        // Fired before the favorites file share, whatever its outcome.
                        insureJSCallback.insureShareClick();
                    }
                    //微信收藏
                    if (shareWxFile(actvt, 2, filePath, shareTitle, shareDes, thumbPath)) {
                        if (staInfo != null) {
                            //添加分享统计------------
                            new CommonPresenter((BaseActivity) actvt).addClickInfo(staInfo.getAgentCode(),
                                    staInfo.getModuleName(), staInfo.getCategoryName(), staInfo.getContentId(),
                                    staInfo.getStaType(), 0);
                        }
                    } else {
                        MyToast.show("分享失败");
                    }
                }

                // The QQ button does nothing for file shares.
                @Override
                public void clickQQ() {
                    //QQ
                }

                @Override
                public void clickCancel() {
                    //取消
                }
            });
        } else {
            //4直接分享到微信（业务传4，直接分享到微信）
            //5业务传5，直接分享到微信朋友圈
            //6业务传6，直接分享到微信收藏
            if ("4".equals(buttonType)) {
                // Direct routing runs as soon as the download has finished, with no dialog.
                if (insureJSCallback != null) {
                    insureJSCallback.insureShareClick();
                }
                //微信朋友
                if (shareWxFile(actvt, 0, filePath, shareTitle, shareDes, thumbPath)) {
                    if (staInfo != null) {
                        //添加分享统计------------
                        new CommonPresenter((BaseActivity) actvt).addClickInfo(staInfo.getAgentCode(),
                                staInfo.getModuleName(), staInfo.getCategoryName(), staInfo.getContentId(),
                                staInfo.getStaType(), 0);
                    }
                } else {
                    // Covers a refused sendReq and any exception swallowed inside shareWxFile.
                    MyToast.show("分享失败");
                }
            } else if ("5".equals(buttonType)) {
                if (insureJSCallback != null) {
                    insureJSCallback.insureShareClick();
                }
                //微信朋友圈
                if (shareWxFile(actvt, 1, filePath, shareTitle, shareDes, thumbPath)) {
                    if (staInfo != null) {
                        //添加分享统计------------
                        new CommonPresenter((BaseActivity) actvt).addClickInfo(staInfo.getAgentCode(),
                                staInfo.getModuleName(), staInfo.getCategoryName(), staInfo.getContentId(),
                                staInfo.getStaType(), 0);
                    }
                } else {
                    MyToast.show("分享失败");
                }
            } else if ("6".equals(buttonType)) {
                if (insureJSCallback != null) {
                    insureJSCallback.insureShareClick();
                }
                //微信收藏
                if (shareWxFile(actvt, 2, filePath, shareTitle, shareDes, thumbPath)) {
                    if (staInfo != null) {
                        //添加分享统计------------
                        new CommonPresenter((BaseActivity) actvt).addClickInfo(staInfo.getAgentCode(),
                                staInfo.getModuleName(), staInfo.getCategoryName(), staInfo.getContentId(),
                                staInfo.getStaType(), 0);
                    }
                } else {
                    // As in every direct branch, an unlisted buttonType never reaches here and
                    // silently shares nothing.
                    MyToast.show("分享失败");
                }
            }
        }
    }

}
