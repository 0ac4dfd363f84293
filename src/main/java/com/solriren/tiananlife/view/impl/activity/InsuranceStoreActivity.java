/*
 * Hosts one WebView page whose layout and behaviour are chosen by the integer pageType extra, and
 * links that page to native features. onCreate reads the launching Intent into fields, applies
 * per-type window, orientation, share and permission setup, builds a WvHandler that turns numbered
 * messages into title-bar changes, and loads mUrl. initBodyView configures the WebView, installs a
 * WebChromeClient for web permissions, full-screen video and file choosing, and registers fifteen
 * VueJSUtil callback groups under the VueJSBridge name. Bridge calls either post to the main
 * Looper or send handler messages, and results reach the page through JSUtil.callJSMethod or
 * javascript: URLs. Camera, gallery, scan, download and PDF flows return through
 * startActivityForResult or PictureSelector callbacks; the image pipeline keeps its selection and
 * size targets in static fields that the static helpers share.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.AndroidBug5497Workaround;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.login.LoginActivity;
import com.solriren.tiananlife.view.impl.fragment.WvHandler;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorrito.loadingdialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;
import com.solriren.tiananlife.modle.StaInfo;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.utils.VueJSUtil;
import com.solriren.tiananlife.view.impl.activity.login.ChangePasswordActivity;
import com.ixnodor.agent.app.mobile.bitmap.BitmapProcessor;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebSettings;
import com.alibaba.fastjson.JSONObject;
import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.modle.EasyRecBean;
import com.solriren.tiananlife.utils.AESCBCUtil;
import com.solriren.tiananlife.utils.AESUtil;
import com.solriren.tiananlife.utils.Base64Utils;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.DownloadUtils;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.view.impl.activity.operatinginstructions.YzyhActivity;
import com.solriren.tiananlife.view.impl.handler.main.MainHandler;
import com.ixnodor.agent.app.mobile.h5.H5Util;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.google.gson.Gson;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import okhttp3.Call;
import org.json.JSONException;
import android.util.TypedValue;
import android.view.KeyEvent;
import com.solriren.tiananlife.utils.Dp2PxUtils;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.GlideEnginePictureSelector;
import com.solriren.tiananlife.utils.JSUtil;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import com.solriren.tiananlife.modle.FileBean;
import com.solriren.tiananlife.utils.CallPhoneUtils;
import java.net.URLDecoder;
import android.app.Activity;
import android.content.ContentResolver;
import android.os.Parcel;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import com.alibaba.fastjson.JSONArray;
import com.solriren.tiananlife.modle.personalinfo.ImagePreviewBean;
import com.solriren.tiananlife.utils.ImageUtil;
import com.solriren.tiananlife.view.impl.activity.myclient.NewCustomerActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.PopupWindow;
import com.solriren.tiananlife.modle.NewCustomerIdBean;
import com.solriren.tiananlife.modle.personalinfo.PdfUploadBean;
import com.solriren.tiananlife.view.impl.activity.policy.PolicyDetailActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import com.solriren.tiananlife.utils.AddPhotoUtils;
import com.solriren.tiananlife.view.widget.AddPhotoDialog;
import com.ixnodor.agent.app.mobile.h5.webview.CWWebViewClient;

/**
 * Each instance owns its WebView, share fields and handler. The static fields (camera file and
 * URI, compression targets, selectList) are shared by every instance and by the static helpers, so
 * a camera or gallery flow started from one instance can overwrite values another instance is
 * using.
 */
@SuppressLint({"SetJavaScriptEnabled", "InflateParams"})
public class InsuranceStoreActivity extends BaseTitleActivity
{
	private final String TAG = "InsuranceStoreActivity";
	// Both presenters report through onRequestDataSuccess and onRequestDataFaild by the integer id
	// passed with each request. This class handles ids 87003, 87004 and 87005 there. 87001 and
	// 87002 are statistics calls, and their replies reach the default case.
	private CommonPresenter mCommonPresenter;
	private PolicyPresenter mPolicyPresenter;

	// True only while a video's custom view is attached to the content root. The runnables posted
	// by onShowCustomView and onHideCustomView set it, and onKeyDown reads it so that a back press
	// leaves full screen before it does anything else.
	private boolean mFullScreen = false;
	// Image source from the last long-press hit test, either an http(s) URL or a data:image URL.
	// saveImageLongPress clears it after a data-URL save and after an unsupported format.
	private String mPicData;//待上传图片
	// The page writes this through NavJSCallback.setBackEnable. While it is false, clickBack
	// ignores the title-bar back tap, and onKeyDown returns false for the back key. It then
	// doesn't go back, doesn't run onClose and doesn't call super.
	private boolean mBackKeyEnable = true;// 系统返回键是否拦截生效，true拦截生效

	// Created at the end of initBodyView. Page loads, downloads, presenter requests and the
	// mini-program thumbnail flow show and dismiss it. Most callers check for null and isShowing
	// first, so a second show or a dismiss with nothing showing is skipped.
	private LoadingDialog mLoadingDialog;
	// The save sheet that showSaveDialog builds. Its click listener dismisses it before acting on
	// either row.
	private AlertDialog mLongPressDialog;
	// Bridge callbacks send numbered messages here instead of changing views themselves.
	// handleMessage in onCreate maps each what code to a window or title-bar change.
	private WvHandler mHandler;

	@BindView(R.id.vueWebView)
	WebView mVueWebView;

	// Floating shortcut button. It is visible only when the showMore extra is true. The touch
	// listener in initBodyView drags it, and the click listener there opens the target page.
	@BindView(R.id.ll_qs_link_more)
	LinearLayout ll_qs_link_more;

	// Held in a field so that onKeyDown can call onHideCustomView directly when back is pressed
	// during a full-screen video.
	private WebChromeClient mWebChromeClient;
	// Pending answer for the page's file chooser. Each path answers it once and then sets it to
	// null. Selected images go through selectPicResult. A cancel, a permission refusal, a declined
	// dialog or an exception deliver an empty Uri array.
	private ValueCallback<Uri[]> mFilePathCallback;

	/**
	 * 选取图片、拍照、拍视频的requestCode
	 */
	private final int CHOOSE_PIC = 40002;
	// CHOOSE_PIC and CLIP_RESULT hold the same values as the literals 40002 and 40003. gotoPhoto,
	// gotoClipActivity and onActivityResult use those literals for the gallery pick and the crop
	// step.
	private final int CLIP_RESULT = 40003;

	/**
	 * 扫码业务
	 */
	private final int REQUESTCODE_QR = 1001;
	// Request code passed to AddPhotoUtils.openCameraPage. A RESULT_OK reply carrying it makes
	// onActivityResult call handleCameraResult, which reads the photo from mCameraFile.
	public static final int REQUESTCODE_OPEN_CAMERA = 1002;
	public static final int REQUESTCODE_OPEN_IMAGE = 1003;
	// startSelectPDF starts the document picker with this code. onActivityResult then checks the
	// MIME type and uploads the chosen file.
	public static final int CODE_SELECT_PDF = 1004;
	// mUri and mCameraFile are static so that the static camera helpers can set them. mCameraFile
	// is where the camera writes. handleCameraResult goes on only when that file exists and has a
	// non-zero length.
	private static Uri mUri;
	private static File mCameraFile;
	// The external DCIM folder plus HuiLife. Camera shots, long-press saves, H5 base64 saves, type
	// 1 downloads and multi-image downloads are written here under date-random names.
	private static String baseDCIMPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "HuiLife";//相机拍照图片保存路径
	// Path of a temporary PDF. After an 87005 upload reply, the file is deleted when this path is
	// non-empty.
	private String mPDFPathTemp = "";
    // Target for downloads of types other than 1, and the folder named in their success toasts.
    // sysDownloadFile writes to the same Downloads/HuiLife place through DownloadManager.
    private String baseDownloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "HuiLife";//下载图片保存路径
	// Size targets from the H5 takePhotoOrSelectImage parameters, kept as strings.
	// handleCameraImage overwrites all three on every call. handleCameraImageResult parses them on
	// its worker thread and uses 720, 1280 and 500 when a value is empty, negative or not a
	// number.
	private static String mTargetWidth="";//压缩的目标宽
	private static String mTargetHeight="";//压缩的目标高
	private static String mKbSize="";//目标文件大小
	// Images currently picked or captured. captureImage, openCameraOrImage, handleCameraResult and
	// handleImageResult each clear it before filling it, so it holds the result of one flow at a
	// time.
	private static List<LocalMedia> selectList = new ArrayList<>();

	// copyToClipboard sets both. They are cleared once the copied text appears on the clipboard,
	// or in onDestroy. A new copy first removes the previous listener.
	private ClipboardManager mClipboardManager;
	private ClipboardManager.OnPrimaryClipChangedListener mClipChangedListener;

	/**
	 * 页面参数
	 */
	private int mPageType = 0;//0表示初始值
	// Start URL taken from the url extra. loadPage loads it. onPageFinished compares later URLs
	// with it for page types 13 and 15, and isOwnHost treats its host as one of the app's own.
	private String mUrl = "";
	private String mTitle = "";
	// The from extra of page type 28. The value "1" turns on visit statistics in onCreate,
	// quick-share statistics when sharing, and the route of the floating more button.
	private String mFrom = "";
	// Statistics and routing flags from the extras of page types 25 and 28. For page types 22, 24,
	// 25, 32 and 33, setShareButton can later overwrite mSubFlag and mH5Id.
	private String mFirstFlag = "";
	private String mSubFlag = "";
	private String mThirdFlag = "";
	private String mH5Type = "";
	private String mH5Id = "";

	/**
	 * 滑动
	 */
	private int sw = UIUtils.getScreenWidth();
	// Lowest y at which the floating button may rest: the screen height less 40dp. On a 2000px
	// screen at density 3 this is 2000 - 120 = 1880.
	private int sh = UIUtils.getScreenHeight() - DeviceUtils.dp2px(40.0F);
	// Last raw touch position. It is updated only when a move passes the 5px threshold, so small
	// jitters add up until they cross it. lastX and lastY keep the view-local position of the down
	// event.
	private float lastRawX = 0;
	private float lastRawY = 0;
	private float lastX = 0;
	private float lastY = 0;
	// ACTION_MOVE sets this once a move passes the threshold, and onTouch returns it. A drag
	// therefore consumes the touch and the click listener doesn't fire.
	private boolean isDrag = false;

	/**
	 * 分享链接类型
	 */
	private String mShareType = "";

	// Share state read when the title-bar share image is clicked. mShareType selects the form:
	// empty or "1" is a link, "2" a base64 image in mSharePic, "3" an image URL, "4" a file.
	// Extras fill these fields. setShareButton, the video extras and onPageFinished (types 13 and
	// 15) overwrite them. Going back through history on types 2, 4 and 9 clears title, description
	// and URL.
	private String mButtonType = "";//按钮类型
	private String mShareUrl = "";//转发的点击链接
	private String mShareTitle = "";//转发的标题
	private String mShareDes = "";//转发的描述
	private String mSharePic = "";//转发的分享的图片

	/*图文信息*/
	private boolean mIsCallback = false;
	// News id for page types 4 and 5. After a share it triggers the statNews call when it is
	// non-empty and agentCode is not null.
	private String mNewsId = "";
	// A non-empty module name makes the share click build a StaInfo from these four fields plus
	// agentCode. mStaType stays "0" unless an extra or setShareButton replaces it.
	private String mModuleName = "";
	private String mCategoryName = "";
	private String mContentId = "";
	/*图文信息统计类型，默认0*/
	private String mStaType = "0";

	/**
	 * 视频信息
	 */
	private String mVideoTitle = "";
	// Video fields from the extras of page type 7, returned to the page by
	// getInfoByType("summitVideoInfo").
	private String mVideoUrl = "";
	private String mImageUrl = "";
	private String mVideoId = "";
	private String mContent = "";

	/**
	 * 投保页H5信息
	 */
	private String mProductCode = "";
	// Product fields from the extras of page type 10. getInfoByType("searchToPro") returns them,
	// with mSharePic as thumImage.
	private String mProductName = "";
	private String mDescription = "";
	private String mAdverUrl = "";
	private String mLinkAddress = "";
	private String mInsureUrl = "";
	// Banner image URL from the extras of page type 14, returned by
	// getInfoByType("bannerToImage").
	private String mPicUrl = "";

	/**
	 * 聊天工具参数
	 */
	private String mAgentCode = "";
	// mAgentCode and mAgentName come from page type 16 and are returned for "statisticHelper".
	// mHuiToken comes from page type 40 and is returned for "huifudao".
	private String mAgentName = "";
	private String mHuiToken = "";
	// CameraJSCallback.setCameraType sets this, and captureImage reads it. "1" opens the camera,
	// "2" a gallery limited to one image, "3" up to 9 images, and anything else up to 1000. An
	// empty value becomes "0".
	private String mCameraType = "";

	// Reads the launch Intent into fields, applies per-page-type window and title-bar setup,
	// builds the message handler, clears the WebView cache and loads mUrl. The page-type blocks
	// are separate ifs, so one type can match several of them. Type 29, for example, is locked to
	// portrait and also shows the share image.
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		MyLogger.i(TAG, "===onCreate()===");
		mCommonPresenter = new CommonPresenter(this);
		mPolicyPresenter = new PolicyPresenter(this);

		// mPageType, mUrl and mTitle are set before super.onCreate. If the base class runs the
		// title-bar and body hooks during its own creation, those hooks already see these values.
		if(getIntent() != null) {
			mPageType = getIntent().getIntExtra("pageType", 0);
			String url = getIntent().getStringExtra("url");
			if(url != null) {
				mUrl = url;
			}
			String pageTitle = getIntent().getStringExtra("title");
			if(pageTitle != null) {
				mTitle = pageTitle;
			}
		}

		super.onCreate(savedInstanceState);
		setCloseTextVisible(View.VISIBLE);
		setBackImgVisible(View.VISIBLE);
		setBackTextVisible(View.VISIBLE);

		/**
		 * 设置状态栏颜色
		 */
		if(mPageType == 37 || mPageType == 40 || mPageType == 41 || mPageType == 42 || mPageType == 43) {//设置状态栏颜色和黑色字体
			// Page types 37 and 40–43 hide the title bar, use a transparent status bar with dark
			// text and apply AndroidBug5497Workaround. Types 38 and 39 below get the same
			// treatment.
			setTopNavVisible(View.GONE);
			setStatusBarBlackTransLowVersionGrey();
			AndroidBug5497Workaround.assistActivity(this);//解决底部输入框被键盘遮挡问题
		}

		//设置底部输入框不被键盘遮挡
		if(mPageType == 38 || mPageType == 39) {//设置状态栏颜色和黑色字体
			setTopNavVisible(View.GONE);
			setStatusBarBlackTransLowVersionGrey();
			AndroidBug5497Workaround.assistActivity(this);//解决底部输入框被键盘遮挡问题

		}

		// Page type 48 hides the title bar and draws a transparent status bar with white text.
		if(mPageType == 48) {
			setTopNavVisible(View.GONE);
			setStatusBarTextWhite();
			setStatusBarTrans();
		}

		/**
		 * 聊天
		 */
		if(mPageType == 40) {
			// A missing huiToken extra becomes an empty string, which getInfoByType("huifudao")
			// then returns.
			String huiToken = getIntent().getStringExtra("huiToken");
			mHuiToken = TextUtils.isEmpty(huiToken) ? "" : huiToken;
		}

		// Share and statistics extras replace the field defaults only when they are non-empty. The
		// showMore extra alone decides whether the floating button is visible.
		if(getIntent() == null) {
			ll_qs_link_more.setVisibility(View.GONE);
		} else {
			String buttonType = getIntent().getStringExtra("buttonType");
			String shareUrl = getIntent().getStringExtra("shareUrl");
			String shareTitle = getIntent().getStringExtra("shareTitle");
			String shareDes = getIntent().getStringExtra("shareDes");
			String sharePic = getIntent().getStringExtra("sharePic");

			if(!TextUtils.isEmpty(buttonType)) {
				mButtonType = buttonType;
			}
			if(!TextUtils.isEmpty(shareUrl)) {
				mShareUrl = shareUrl;
			}
			if(!TextUtils.isEmpty(shareTitle)) {
				mShareTitle = shareTitle;
			}
			if(!TextUtils.isEmpty(shareDes)) {
				mShareDes = shareDes;
			}
			if(!TextUtils.isEmpty(sharePic)) {
				mSharePic = sharePic;
			}

			String moduleName = getIntent().getStringExtra("moduleName");
			if(!TextUtils.isEmpty(moduleName)) {
				mModuleName = moduleName;
			}
			String categoryName = getIntent().getStringExtra("categoryName");
			if(!TextUtils.isEmpty(categoryName)) {
				mCategoryName = categoryName;
			}
			String contentId = getIntent().getStringExtra("contentId");
			if(!TextUtils.isEmpty(contentId)) {
				mContentId = contentId;
			}
			String staType = getIntent().getStringExtra("staType");
			if(!TextUtils.isEmpty(staType)) {
				mStaType = staType;
			}

			boolean showMore = getIntent().getBooleanExtra("showMore", false);
			if(showMore) {
				ll_qs_link_more.setVisibility(View.VISIBLE);
			} else {
				ll_qs_link_more.setVisibility(View.GONE);
			}
		}

		/**
		 * 设置页面竖屏
		 */
		if(mPageType == 20 || mPageType == 17
				|| mPageType == 29 || mPageType == 30 || mPageType == 31) {
			// Page types 17, 20, 29, 30 and 31 are locked to portrait.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		/**
		 * 是否显示右上分享
		 */
		if(mPageType == 4 || mPageType == 9 || mPageType == 13 || mPageType == 15) {
			// Page types 4, 9, 13 and 15 start with the share image hidden. setShareButton or
			// onPageFinished can show it later.
			setImgRight(false, 0);
		}

		//右上分享
		if(mPageType == 5) {
			// Page type 5 takes the news id for the share statistics and shows the share image
			// from the start.
			mNewsId = getIntent().getStringExtra("newsId");
			setImgRight(true, R.drawable.bt_share);
		}

		//右上分享
		if(mPageType == 18 || mPageType == 27 || mPageType == 29) {
			setImgRight(true, R.drawable.bt_share);
		}

		//加载商城类型
		if(mPageType == 21) {
			if(getIntent() != null) {
				// Page type 21 takes its share form from the shareType extra. An empty extra
				// leaves mShareType empty, and the share click treats that as a link.
				String shareType = getIntent().getStringExtra("shareType");
				if(!TextUtils.isEmpty(shareType)) {
					mShareType = shareType;
				}
			}
			setImgRight(true, R.drawable.bt_share);
		}

		/**
		 * 视频页类型
		 */
		if(mPageType == 7) {
			// For page type 7 the video title and content also become the share title and
			// description, and a video id builds the share URL. Example: videoId "88" gives
			// BASE_URL + "apph5/insurancestore/#/SummitVideoDetail?shareid=88".
			String videoTitle = getIntent().getStringExtra("videoTitle");
			if(!TextUtils.isEmpty(videoTitle)) {
				mVideoTitle = videoTitle;
				mShareTitle = videoTitle;
			}

			String content = getIntent().getStringExtra("content");
			if(!TextUtils.isEmpty(content)) {
				mContent = content;
				mShareDes = content;
			}

			String videoId = getIntent().getStringExtra("videoId");
			if(!TextUtils.isEmpty(videoId)) {
				mVideoId = videoId;
				mShareUrl = ConfigUrl.BASE_URL + "apph5/insurancestore/#/SummitVideoDetail?shareid=" + videoId;
			}

			String videoUrl = getIntent().getStringExtra("videoUrl");
			if(!TextUtils.isEmpty(videoUrl)) {
				mVideoUrl = videoUrl;
			}

			String imageUrl = getIntent().getStringExtra("imageUrl");
			if(!TextUtils.isEmpty(imageUrl)) {
				mImageUrl = imageUrl;
			}
			setImgRight(true, R.drawable.bt_share);
		}

		//申请录音和存储权限
		if(mPageType == 8) {
			// Page type 8 asks for storage and microphone access only when either one is missing.
			// Cancel does nothing, and the page loads whether or not the permissions are granted.
			if(!PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
					|| !PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, Manifest.permission.RECORD_AUDIO)) {
				new MyAlertDialog(this).setTitleText("温馨提示")
						.setLeftText("取消")
						.setRightText("继续")
						.setContentText("为了使用智能应答的语音问答功能，需要您开启录音权限和存储权限，是否继续？")
						.setCanceledOnTouchOut(false)
						.setContentTextGravity(Gravity.LEFT)
						.setCustomDialogListener(new MyDialogClickListener()
						{
							@Override
							public void clickLeft(Dialog dialog, Object data)
							{

							}

							@Override
							public void clickRight(Dialog dialog, Object data)
							{
								String[] permissions;
								// From API 30, WRITE_EXTERNAL_STORAGE is left out of the request.
								// Below that it is requested together with READ.
								if(Build.VERSION.SDK_INT >= 30) {
									permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
								} else {
									permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

								}
								PermissionRequestUtils.requestPermission(InsuranceStoreActivity.this, new PermissionRequestUtils.PermissionCallback()
								{
									@Override
									public void onSuccessful()
									{
									}

									@Override
									public void onFailure()
									{
										MyToast.show("请打开文件存储权限和录音权限");
									}
								}, permissions);
							}
						});
			}
		}


		//分享链接参数
		if(mPageType == 10) {
			// Page type 10 copies the product fields that getInfoByType("searchToPro") later
			// returns to the page.
			String productName = getIntent().getStringExtra("productName");
			if(!TextUtils.isEmpty(productName)) {
				mProductName = productName;
			}
			String description = getIntent().getStringExtra("description");
			if(!TextUtils.isEmpty(description)) {
				mDescription = description;
			}
			String sharePic = getIntent().getStringExtra("sharePic");
			if(!TextUtils.isEmpty(sharePic)) {
				mSharePic = sharePic;
			}

			String productCode = getIntent().getStringExtra("productCode");
			if(!TextUtils.isEmpty(productCode)) {
				mProductCode = productCode;
			}
			String adverUrl = getIntent().getStringExtra("adverUrl");
			if(!TextUtils.isEmpty(adverUrl)) {
				mAdverUrl = adverUrl;
			}
			String linkAddress = getIntent().getStringExtra("linkAddress");
			if(!TextUtils.isEmpty(linkAddress)) {
				mLinkAddress = linkAddress;
			}
			String insureUrl = getIntent().getStringExtra("insureUrl");
			if(!TextUtils.isEmpty(insureUrl)) {
				mInsureUrl = insureUrl;
			}
		}

		//获取图片地址
		if(mPageType == 14) {
			String picUrl = getIntent().getStringExtra("picUrl");
			if(!TextUtils.isEmpty(picUrl)) {
				mPicUrl = picUrl;
			}
		}

		//聊天
		if(mPageType == 16) {
			// Page type 16 hides the title bar and takes the agent code and name for
			// getInfoByType("statisticHelper").
			setTopNavVisible(View.GONE);
			String agentCode = getIntent().getStringExtra("agentCode");
			if(!TextUtils.isEmpty(agentCode)) {
				mAgentCode = agentCode;
			}
			String agentName = getIntent().getStringExtra("agentName");
			if(!TextUtils.isEmpty(agentName)) {
				mAgentName = agentName;
			}
		}

		if(mPageType == 22 || mPageType == 45) {
			setTopNavVisible(View.GONE);
		}

		/**
		 * 获取统计人员数据
		 */
		if(mPageType == 25) {
			// Page type 25 takes its statistics flags here. setShareButton may later replace
			// mSubFlag and mH5Id.
			String firstFlag = getIntent().getStringExtra("firstFlag");
			if(!TextUtils.isEmpty(firstFlag)) {
				mFirstFlag = firstFlag;
			}

			String thirdFlag = getIntent().getStringExtra("thirdFlag");
			if(!TextUtils.isEmpty(thirdFlag)) {
				mThirdFlag = thirdFlag;
			}

			String h5Type = getIntent().getStringExtra("h5Type");
			if(!TextUtils.isEmpty(h5Type)) {
				mH5Type = h5Type;
			}

			String subFlag = getIntent().getStringExtra("subFlag");
			if(!TextUtils.isEmpty(subFlag)) {
				mSubFlag = subFlag;
			}

			String h5Id = getIntent().getStringExtra("h5Id");
			if(!TextUtils.isEmpty(h5Id)) {
				mH5Id = h5Id;
			}
		}

		if(mPageType == 28) {
			if(getIntent() == null) {
				return;
			}

			String from = getIntent().getStringExtra("from");
			// For page type 28 the show extra decides the share image. openOutLink fills that
			// extra from the page's show parameter.
			boolean canShare = getIntent().getBooleanExtra("show", false);
			String h5Id = getIntent().getStringExtra("h5Id");
			String firstFlag  = getIntent().getStringExtra("firstFlag");
			String subFlag = getIntent().getStringExtra("subFlag");

			if(!TextUtils.isEmpty(from)){
				mFrom = from;
			}

			if(canShare) {
				setImgRight(true, R.drawable.bt_share);
			} else {
				setImgRight(false, 0);
			}

			if(!TextUtils.isEmpty(h5Id)){
				mH5Id = h5Id;
			}

			if(!TextUtils.isEmpty(firstFlag)){
				mFirstFlag = firstFlag;
			}

			if(!TextUtils.isEmpty(subFlag)){
				mSubFlag = subFlag;
			}

			String thirdFlag  = getIntent().getStringExtra("thirdFlag");
			if(!TextUtils.isEmpty(thirdFlag)){
				mThirdFlag = thirdFlag;
			}

			String h5Type = getIntent().getStringExtra("h5Type");
			if(!TextUtils.isEmpty(h5Type)){
				mH5Type = h5Type;
			}

			// Visit statistics are sent only for from "1". subFlag "1" calls statQuickVisit and
			// "2" calls statInviteVisit, and both need non-empty h5Id and firstFlag. Other subFlag
			// values send nothing.
			if("1".equals(mFrom)) {
				if("1".equals(mSubFlag)) {
					if(!TextUtils.isEmpty(mH5Id) && !TextUtils.isEmpty(mFirstFlag)) {
						mCommonPresenter.statQuickVisit(mH5Id, mFirstFlag, 87002);
					}
				} else if("2".equals(mSubFlag)) {
					if(!TextUtils.isEmpty(mH5Id) && !TextUtils.isEmpty(mFirstFlag)) {
						mCommonPresenter.statInviteVisit(mH5Id, mFirstFlag, 87002);
					}
				}
			}
		}

		// Codes handled here: 1 closes, 2 goes back or closes, 3 sets the title, 4 and 7–11 change
		// visibility, 5 shows or hides the share image, and 6 starts login. Code 4 treats true as
		// hide, while codes 7–11 treat true as show.
		mHandler = new WvHandler(new WvHandler.IHandlerCallback()
		{
			@Override
			public void handleMessage(Message msg)
			{
				switch(msg.what) {
					case 1://关闭current WebView
						finish();
						break;
					// Goes back in WebView history when it can and otherwise finishes. A page
					// calling goBack on its first entry therefore closes the activity.
					case 2:
						if(mVueWebView != null && mVueWebView.canGoBack()) {
							mVueWebView.goBack();
						} else {
							finish();
						}
						break;
					// obj holds the title text. String.valueOf turns a non-String object into its
					// text form.
					case 3:
						if(msg.obj != null) {
							String title = String.valueOf(msg.obj == null ? "" : msg.obj);
							if(title != null) {
								setBaseTitleText(title);
							}
						}
						break;
					// Code 4 is inverted: true hides the back icon and text, and false shows them.
					// Code 7 below uses the opposite meaning.
					case 4:
						if(msg.obj != null) {
							boolean isVisible = (boolean) msg.obj;
							if(isVisible) {
								setBackImgVisible(View.GONE);
								setBackTextVisible(View.GONE);
							} else {
								setBackImgVisible(View.VISIBLE);
								setBackTextVisible(View.VISIBLE);
							}
						}
						break;
					case 5:
						if(msg.obj != null) {
							// Code 5 comes only from setShareButton, which sends its parsed show
							// flag.
							boolean canShare = (boolean) msg.obj;
							if(canShare) {
								setImgRight(true, R.drawable.bt_share);
							} else {
								setImgRight(false, 0);
							}
						}
						break;
					case 6:
						if(msg.obj != null) {
							String obj = String.valueOf(msg.obj == null ? "" : msg.obj);
							if(obj != null && obj.length() > 0) {
								// obj is the JSON text given to goToLogin, and its from value is
								// passed to LoginActivity. The result returns as request 101, and
								// onActivityResult calls the page's setLogin when the result code
								// is 102. Example: {"from":"course"} starts LoginActivity with
								// fromActivity "course".
								Map<String, String> maps = (Map<String, String>) JSON.parse(obj);
								String from = String.valueOf(maps.get("from") == null ? "" : maps.get("from"));//from参数

								Intent intent = new Intent(InsuranceStoreActivity.this, LoginActivity.class);
								intent.putExtra("fromActivity", from);
								startActivityForResult(intent, 101);
							} else {
								MyToast.show("e学堂登录参数from为空");
							}
						}
						break;
					case 7:
						if(msg.obj != null) {
							boolean isShow = (boolean) msg.obj;
							if(isShow) {
								setBackImgVisible(View.VISIBLE);
								setBackTextVisible(View.VISIBLE);
							} else {
								setBackImgVisible(View.GONE);
								setBackTextVisible(View.GONE);
							}
						}
						break;
					case 8:
						if(msg.obj != null) {
							// Codes 8, 9 and 10 toggle the back icon, the back text and the close
							// text separately. True means visible.
							boolean isShow = (boolean) msg.obj;
							if(isShow) {
								setBackImgVisible(View.VISIBLE);
							} else {
								setBackImgVisible(View.GONE);
							}
						}
						break;
					case 9:
						if(msg.obj != null) {
							boolean isShow = (boolean) msg.obj;
							if(isShow) {
								setBackTextVisible(View.VISIBLE);
							} else {
								setBackTextVisible(View.GONE);
							}
						}
						break;
					case 10:
						if(msg.obj != null) {
							boolean isShow = (boolean) msg.obj;
							if(isShow) {
								setCloseTextVisible(View.VISIBLE);
							} else {
								setCloseTextVisible(View.GONE);
							}
						}
						break;
					case 11://是否显示标题
						if(msg.obj != null) {
							boolean isShow = (boolean) msg.obj;
							if(isShow) {
								setTopNavVisible(View.VISIBLE);
							} else {
								setTopNavVisible(View.GONE);
							}
						}
						break;
				}
			}
		});

		/**
		 * 加载前清除缓存
		 */
		if(mVueWebView != null) {
			// Cached resources are cleared before every load, and again in onDestroy.
			mVueWebView.clearCache(true);
		}

		// loadPage shows a toast and loads nothing when mUrl is empty.
		loadPage();

	}

    @Override
    protected void initTitleName(TextView tvTitleName) {
        // Reads the title extra again instead of mTitle. A missing extra leaves the title view's
        // text unchanged.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            tvTitleName.setText(title);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    // Sets up the right side of the title bar. Page type 36 gets a text button that opens
    // ChangePasswordActivity in mode "2". On every page the share image gets a listener that
    // shares according to mShareType, using the share fields as they are when it is clicked.
    @Override
    protected void initTitleBarRight(LinearLayout llRight, final TextView tvRight, ImageView imgRight) {
        super.initTitleBarRight(llRight, tvRight, imgRight);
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
                    // Every click handler in this class first passes the view to
                    // EventProcessor.monitorListener; the click's own work follows.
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
                // The stored agentCode goes into the statistics and the news share count. A
                // missing value gives "".
                String agentCode = SPUtils.getString("agentCode", "");
                StaInfo staInfo = null;
                // StaInfo stays null unless mModuleName is set, so a share without a module name
                // carries no statistics info.
                if (!TextUtils.isEmpty(mModuleName)) {
                    staInfo = new StaInfo();
                    staInfo.setModuleName(mModuleName)
                            .setCategoryName(mCategoryName)
                            .setContentId(mContentId)
                            .setStaType(mStaType)
                            .setAgentCode(agentCode);
                }
                // A callback is built only when the page asked for one through isCallback in
                // setShareButton, and it acts only on page type 26. There it calls the page's
                // shareClick with the agent code on the main looper. Example: agent code A01 loads
                // javascript:shareClick('A01');.
                final VueJSUtil.IShareClickCallback shareClickCallback = mIsCallback ?
                        new VueJSUtil.IShareClickCallback() {
                            @Override
                            public void shareClick() {
                                if (mPageType == 26) {
                                    if (mVueWebView != null) {
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ThreadProcessor.threadStart();
                                                // 通知页面分享已点击
                                                String agentCode = SPUtils.getString("agentCode", "");
                                                String url = "javascript:shareClick('" + agentCode + "');";
                                                mVueWebView.loadUrl(url);
                                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                            }
                                        });
                                    }
                                }
                            }
                        } : null;
                // Empty or "1" shares a link. Page 29 uses a bundled image and returns before the
                // statistics below. "2" decodes mSharePic as base64 into a bitmap, "3" passes
                // mSharePic as an image URL, and "4" shares a file from mShareUrl. Any other value
                // shares nothing but still reaches the statistics.
                if (TextUtils.isEmpty(mShareType) || "1".equals(mShareType)) { // share link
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
                    // Type 2 needs base64 text in mSharePic. When it is empty, only a toast is
                    // shown.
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
                    // News share count for page types 4 and 5, sent only when mNewsId is
                    // non-empty.
                    if (agentCode != null && mNewsId != null && mNewsId.length() > 0) {
                        mCommonPresenter.statNews(agentCode, mNewsId, 87001);
                    }
                }
                // 快捷分享埋点
                if (mPageType == 25 || mPageType == 24
                        || mPageType == 22 || mPageType == 32
                        || mPageType == 33 || (mPageType == 28 && "1".equals(mFrom))) {
                    // Quick-share statistics for page types 22, 24, 25, 32 and 33, and for 28 when
                    // opened with from "1". Both h5Id and subFlag must be non-empty.
                    if (!TextUtils.isEmpty(mH5Id) && !TextUtils.isEmpty(mSubFlag)) {
                        mCommonPresenter.statQuickShare(mH5Id, mSubFlag, 87002);
                    }
                }
            }
        });
    }

    // Wires the floating button, configures WebSettings, installs the WebChromeClient and
    // StoreWebViewClient, registers the bridge callbacks and finally creates the loading dialog.
    // The callbacks write this activity's fields (share data, camera type, back enable), and the
    // title bar and result handlers read those fields later.
    @Override
    protected void initBodyView(View bodyView) {
        ll_qs_link_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(
                        list,
                        "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$5",
                        "onClick",
                        "onClick(Landroid/view/View;)V");
                // The click navigates only for page type 28 opened with from "1" and h5Type "6",
                // or for page type 18. Example: firstFlag "7", thirdFlag "2" and subFlag "1" open
                // a page-25 instance on BASE_URL + "apph5/insurancestore/#/more?pid=7&sid=2&mid=1"
                // titled 典范分享. subFlag "2" uses toolmore instead.
                String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/";
                if (mPageType == 28
                        && "1".equals(mFrom)
                        && "6".equals(mH5Type)) {
                    Intent intent = new Intent(InsuranceStoreActivity.this, InsuranceStoreActivity.class);
                    if ("1".equals(mSubFlag)) {
                        url = url + "more?pid=" + mFirstFlag + "&sid=" + mThirdFlag + "&mid=" + mSubFlag;
                    } else if ("2".equals(mSubFlag)) {
                        url = url + "toolmore?pid=" + mFirstFlag + "&sid=" + mThirdFlag + "&mid=" + mSubFlag;
                    } else {
                        // Any other subFlag leaves the URL empty, so the new instance's loadPage
                        // only shows the empty-URL toast.
                        url = "";
                    }
                    intent.putExtra("pageType", 25);
                    intent.putExtra("url", url);
                    // Titles come from the subFlag and thirdFlag pair. A pair not listed sends no
                    // title extra, so initTitleName leaves the title text as it is.
                    if ("1".equals(mSubFlag)) {
                        if("1".equals(mThirdFlag)){
                            intent.putExtra("title", "工具使用指南");
                        }else if ("2".equals(mThirdFlag)) {
                            intent.putExtra("title", "典范分享");
                        }
                    } else if ("2".equals(mSubFlag)) {
                        if("2".equals(mThirdFlag)){
                            intent.putExtra("title", "热推文章");
                        }else if ("3".equals(mThirdFlag)){
                            intent.putExtra("title", "宣传视频");
                        }
                    }
                    startActivity(intent);
                }else if(mPageType == 18 ){
                    Intent intent= new Intent(InsuranceStoreActivity.this, YzyhActivity.class);
                    startActivity(intent);
                }
            }
        });
        ll_qs_link_more.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Raw coordinates are screen-based, so each move is measured against the last raw
                // point rather than the button, which is itself moving.
                float rawX = motionEvent.getRawX();
                float rawY = motionEvent.getRawY();
                float m = 5;
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        isDrag = false;
                        lastRawX = rawX;
                        lastRawY = rawY;
                        lastX = motionEvent.getX();
                        lastY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = rawX - lastRawX;
                        float dy = rawY - lastRawY;
                        // A move counts only when either offset exceeds 5px. Example: dx 3 and dy
                        // 4 leave the button in place and keep the old reference point, while dx 6
                        // moves it 6px and resets the reference.
                        if (dx > m || dy > m || dx < -m || dy < -m){
                            isDrag = true;
                            float x=ll_qs_link_more.getX()+ dx;
                            float y=ll_qs_link_more.getY()+ dy;
                            ll_qs_link_more.setX(x);
                            ll_qs_link_more.setY(y);
                            lastRawX = rawX;
                            lastRawY = rawY;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // On release the button snaps to the nearer side by its centre. With sw
                        // 1080 and width 200, x 300 gives centre 400 < 540, so it moves to x 0. x
                        // 700 gives centre 800 and moves to 1080 - 200 - 1 = 879. y becomes 0
                        // above the top, sh - height - 1 below the limit, and stays as it is in
                        // between.
                        if (ll_qs_link_more.getX() + ll_qs_link_more.getWidth()/2f < sw /2f) {
                            if (ll_qs_link_more.getY()<0){
                                ll_qs_link_more.animate()
                                        .setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(0).y(0).start();
                            }else if (ll_qs_link_more.getY()> sh - ll_qs_link_more.getHeight()){
                                ll_qs_link_more.animate()
                                        .setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(0).y(sh - ll_qs_link_more.getHeight()-1).start();
                            }else {
                                ll_qs_link_more.animate()
                                        .setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(0).start();
                            }
                        } else {
                            if (ll_qs_link_more.getY()<0){
                                ll_qs_link_more.animate()
                                        .setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(sw - ll_qs_link_more.getWidth()-1).y(0).start();
                            }else if (ll_qs_link_more.getY()> sh - ll_qs_link_more.getHeight()){
                                ll_qs_link_more.animate()
                                        .setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(sw - ll_qs_link_more.getWidth()-1).y(sh - ll_qs_link_more.getHeight()-1).start();
                            }else {
                                ll_qs_link_more.animate()
                                        .setInterpolator(new BounceInterpolator())
                                        .setDuration(500)
                                        .x(sw - ll_qs_link_more.getWidth()-1).start();
                            }
                        }
                        break;
                }
                // Returning true after a drag consumes the up event, so the click listener doesn't
                // fire. A tap returns false and becomes a click.
                return isDrag;
            }
        });

        // 获取WebSettings对象
        WebSettings webSettings = mVueWebView.getSettings();
        // 设置WebSetting，支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        // Scripts may open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置WebView可以被缩放
        webSettings.setSupportZoom(true);
        // 设置WebView可以显示缩放按钮
        webSettings.setBuiltInZoomControls(true);
        // 不显示WebView缩放按钮
        webSettings.setDisplayZoomControls(false);
        // A wide viewport with overview mode lays a page out at its declared width and zooms out
        // to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 让网页自适应屏幕
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 开启application Cache的功能
        webSettings.setAppCacheEnabled(true);
        // 开启application database的功能
        webSettings.setDatabaseEnabled(true);
        // 支持文件读写功能
        webSettings.setAllowFileAccess(true);
        // 禁止文件(url) 跨域去拿资源
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 禁止文件(url) 跨域请求
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // The app cache and databases are kept in the application's cache directory.
        String cacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(cacheDir);
        webSettings.setDatabasePath(cacheDir);
        webSettings.setBlockNetworkImage(false);
        // From Lollipop, compatibility mode lets an https page load some http subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //定位权限请求
        if (mPageType == 23) {
            // Page type 23 asks for location only when either location permission is missing. A
            // refusal only shows a toast, and the page still loads.
            if (!PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                    !PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                new MyAlertDialog(InsuranceStoreActivity.this)
                        .setTitleText("温馨提示")
                        .setLeftText("取消")
                        .setRightText("继续")
                        .setContentText("为了使用e新人的定位打卡功能，需要您开启定位权限，是否继续？")
                        .setCanceledOnTouchOut(false)
                        .setContentTextGravity(Gravity.LEFT)
                        .setCustomDialogListener(new MyDialogClickListener() {
                            @Override
                            public void clickRight(Dialog dialog, Object obj) {
                                String[] permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                                PermissionRequestUtils.requestPermission(InsuranceStoreActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                    @Override
                                    public void onSuccessful() {

                                    }

                                    @Override
                                    public void onFailure() {
                                        MyToast.show("请打开定位权限");

                                    }
                                }, permission);
                            }

                            @Override
                            public void clickLeft(Dialog dialog, Object obj) {

                            }
                        });
            }
        }
        // onGeolocationPermissionsShowPrompt below answers location prompts from pages without
        // asking the user.
        webSettings.setGeolocationEnabled(true); //定位，提示用户定位权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets a drawing of the WebView cover the whole document, not only the visible part.
            // Third-party cookies are accepted for this WebView.
            WebView.enableSlowWholeDocumentDraw();
            CookieManager.getInstance().setAcceptThirdPartyCookies(mVueWebView, true);
        }
        mWebChromeClient = new WebChromeClient() {
            // These belong to this client instance and describe the single full-screen view
            // allowed at a time.
            private View mCustomView; //现在显示的全屏视图
            private CustomViewCallback mCustomViewCallback; //用来关闭全屏视图的回调

            //将H5的权限申请托管给Android
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // Below Lollipop nothing answers the request. Otherwise the user must choose
                // Allow, which grants every resource the page asked for, or Deny. The dialog can't
                // be cancelled, so one of the two always runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    new MyAlertDialog(InsuranceStoreActivity.this)
                            .setTitleText("温馨提示")
                            .setLeftText("拒绝")
                            .setRightText("允许")
                            .setContentText(request.getOrigin() + " 请求使用相机、麦克风等权限，是否允许？")
                            .setCanceledOnTouchOut(false)
                            .setCancelabled(false)
                            .setContentTextGravity(Gravity.LEFT)
                            .setCustomDialogListener(new MyDialogClickListener() {
                                @Override
                                public void clickRight(Dialog dialog, Object obj) {
                                    request.grant(request.getResources()); //给予权限
                                }

                                @Override
                                public void clickLeft(Dialog dialog, Object obj) {
                                    request.deny();
                                }
                            });
                }
            }

            //H5定位权限申请托管,允许本次定位，不保存授权
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Allows location for this origin without retaining the choice (third argument
                // false), so each new prompt is allowed again.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            /*
             * WebView处于全屏模式 -- 用来显示自定义视窗(用于WebView加载HTML5视频的时候)。
             * 参数view --- 将要显示的自定义视图对象。
             * 参数callback --- 自定义视图对象显示时触发的回调对象。
             * */
            @Override
            public void onShowCustomView(final View view, final CustomViewCallback callback) {
                // Page type 31 keeps the WebView's own handling and adds nothing. A second custom
                // view while one is already shown is refused at once through its callback.
                super.onShowCustomView(view, callback);
                if (mPageType == 31) {
                    return;
                }
                // 如果一个视图已经存在，那么立刻终止
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                //将全屏层的相关操作放到主线程处理
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        // The window changes are posted to the main looper. They hide the status
                        // and navigation bars, hide the WebView and the title bar, add the video
                        // view to android.R.id.content on black, and follow the sensor for
                        // rotation until onHideCustomView sets SCREEN_ORIENTATION_UNSPECIFIED
                        // again.
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

                        mCustomView = view;
                        mCustomViewCallback = callback;
                        setTitleBarVisible(View.GONE);
                        mVueWebView.setVisibility(View.GONE);
                        //--- 添加全屏的视图
                        ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
                        root.addView(mCustomView);
                        root.setBackgroundColor(Color.parseColor("#FF000000"));
                        mFullScreen = true;
                        //--- 切换为随传感器旋转
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }

            // 退出全屏模式时调用 -- 用于关闭自定义视图
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (mPageType == 31) {
                    return;
                }
                // Returns without posting when no view is shown, so a second hide does nothing.
                if (mCustomView == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        setTitleBarVisible(View.VISIBLE);
                        mVueWebView.setVisibility(View.VISIBLE);
                        mFullScreen = false;
                        ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
                        // Checked again inside the runnable: if two hides were posted, the second
                        // finds mCustomView null and skips the removal.
                        if (mCustomView != null) {
                            root.removeView(mCustomView);
                            root.setBackgroundResource(0);
                            mCustomView.setVisibility(View.GONE);
                            mCustomViewCallback.onCustomViewHidden();
                            mCustomView = null;
                        }
                        //--- 恢复默认方向
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }

            // 文件选择调用,图片作为文件选择图片，可能由H5组件引发
            @Override
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is stored before any dialog so that every later path can answer it.
                // Returning true tells the WebView that this method delivers the result itself.
                mFilePathCallback = filePathCallback;
                if (PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        && PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, Manifest.permission.CAMERA)) {
                    captureImage();
                } else {
                    // When storage read and camera are not both granted, a dialog that can't be
                    // cancelled asks first. Continue requests them, adding WRITE below API 30, and
                    // then runs captureImage. A refusal and Cancel both answer the chooser with an
                    // empty array.
                    new MyAlertDialog(InsuranceStoreActivity.this)
                            .setTitleText("温馨提示")
                            .setLeftText("取消")
                            .setRightText("继续")
                            .setContentText("为了选择图片，将使用相册或拍照功能，需要您开启存储权限和相机权限，是否继续？")
                            .setContentTextGravity(Gravity.LEFT)
                            .setCanceledOnTouchOut(false)
                            .setCancelabled(false)
                            .setCustomDialogListener(new MyDialogClickListener() {
                                @Override
                                public void clickRight(Dialog dialog, Object obj) {
                                    String[] permission;
                                    if (Build.VERSION.SDK_INT >= 30) {
                                        permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                                    } else {
                                        permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                                    }

                                    PermissionRequestUtils.requestPermission(InsuranceStoreActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                        @Override
                                        public void onSuccessful() {
                                            captureImage();
                                        }

                                        @Override
                                        public void onFailure() {
                                            MyToast.show("请打开文件存储权限和相机权限");
                                            if (mFilePathCallback != null) {
                                                mFilePathCallback.onReceiveValue(new Uri[]{});
                                                mFilePathCallback = null;
                                            }
                                        }
                                    }, permission);
                                }

                                @Override
                                public void clickLeft(Dialog dialog, Object obj) {
                                    if (mFilePathCallback != null) {
                                        mFilePathCallback.onReceiveValue(new Uri[]{});
                                        mFilePathCallback = null;
                                    }
                                }
                            });
                }
                return true;
            }
        };
        mVueWebView.setWebChromeClient(mWebChromeClient);
        // 设置客户端--就是一些页面跳转，运行在内部
        mVueWebView.setWebViewClient(new StoreWebViewClient());
        H5Util.addJavascriptInterface(mVueWebView, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity");
        //5.实现NavJSCallback
        VueJSUtil.NavJSCallback navJSCallback = new VueJSUtil.NavJSCallback() {
            // Navigation calls from the page. Those that change views go through mHandler with the
            // codes handled in onCreate. setBackEnable and callPhone act directly.
            @Override
            public void close() {
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void goBack() {
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void setAppNavVisible(boolean isShow) {
                // Code 11 shows or hides the whole title bar; true means visible.
                Message message = Message.obtain();
                message.what = 11;
                message.obj = isShow;
                mHandler.sendMessage(message);
            }

            @Override
            public void setTitleText(String titleText) {
                Message message = Message.obtain();
                message.what = 3;
                message.obj = titleText;
                mHandler.sendMessage(message);
            }

            @Override
            public void setBackHide(boolean isHide) {
                // Page type 11 ignores the page's request to hide the back controls.
                if(mPageType != 11) {//不用隐藏
                    Message message = Message.obtain();
                    message.what = 4;
                    message.obj = isHide;
                    mHandler.sendMessage(message);
                }
            }

            @Override
            public void setBackEnable(boolean enable) {
                // Only a field changes, so no handler message is needed. The next back tap or back
                // key reads it.
                mBackKeyEnable = enable;
            }

            @Override
            public void setShareButton(String parameter) {
                if (TextUtils.isEmpty(parameter)) {
                    return;
                }
                Map<String, Object> map = (Map<String, Object>) JSON.parse(parameter);
                if (map == null) {
                    return;
                }
                // A missing key becomes an empty string through the null check. A present value of
                // any JSON type becomes its text, so true and "true" both read as "true".
                String shareType = String.valueOf(null == map.get("shareType") ? "" : map.get("shareType"));
                if (TextUtils.isEmpty(shareType)) {
                    mShareType = "";
                } else {
                    mShareType = shareType;
                }
                String show = String.valueOf(null == map.get("show") ? "" : map.get("show"));
                // Boolean.valueOf is true only for text equal to true, ignoring case. "1" or "yes"
                // therefore hide the share image.
                boolean visable = false;
                if (!TextUtils.isEmpty(show)) {
                    visable = Boolean.valueOf(show);
                }
                String buttonType = String.valueOf(null == map.get("buttonType") ? "" : map.get("buttonType"));
                if (TextUtils.isEmpty(buttonType)) {
                    mButtonType = "";
                } else {
                    mButtonType = buttonType;
                }
                // mIsCallback keeps its previous value when isCallback is absent.
                String isCallback = String.valueOf(null == map.get("isCallback") ? "" : map.get("isCallback"));
                if (!TextUtils.isEmpty(isCallback)){
                    mIsCallback =  Boolean.valueOf(isCallback);
                }
                // 空类型按类型1处理
                if (TextUtils.isEmpty(shareType) || "1".equals(shareType)) {
                    // A link share replaces all four fields, so a missing key clears the old value
                    // instead of keeping it.
                    String shareTitle = String.valueOf(null == map.get("shareTitle") ? "" : map.get("shareTitle"));
                    String shareDes = String.valueOf(null == map.get("shareDes") ? "" : map.get("shareDes"));
                    String shareUrl = String.valueOf(null == map.get("shareUrl") ? "" : map.get("shareUrl"));
                    String sharePic = String.valueOf(null == map.get("sharePic") ? "" : map.get("sharePic"));
                    if (TextUtils.isEmpty(shareUrl)) {
                        mShareUrl = "";
                    } else {
                        mShareUrl = shareUrl;
                    }
                    if (TextUtils.isEmpty(shareTitle)) {
                        mShareTitle = "";
                    } else {
                        mShareTitle = shareTitle;
                    }
                    if (TextUtils.isEmpty(shareDes)) {
                        mShareDes = "";
                    } else {
                        mShareDes = shareDes;
                    }
                    if (TextUtils.isEmpty(sharePic)){
                        mSharePic = "";
                    }else {
                        mSharePic = sharePic;
                    }
                } else if ("2".equals(shareType)) {
                    // Types "2" and "3" replace only mSharePic. Type "4" and unknown types keep
                    // every share field from before.
                    String sharePic = String.valueOf(null == map.get("sharePic") ? "" : map.get("sharePic"));
                    if (sharePic == null) {
                        mSharePic = "";
                    } else {
                        mSharePic = sharePic;
                    }
                } else if ("3".equals(shareType)) {
                    String sharePic = String.valueOf(null == map.get("sharePic") ? "" : map.get("sharePic"));
                    if (sharePic == null) {
                        mSharePic = "";
                    } else {
                        mSharePic = sharePic;
                    }
                }
                if (mPageType == 4) {
                    // Only page type 4 takes a news id from the page. Page 5 keeps the one from
                    // its extra.
                    String newsId = String.valueOf(null == map.get("newsId") ? "" : map.get("newsId"));
                    if (TextUtils.isEmpty(newsId)) {
                        mNewsId = "";
                    } else {
                        mNewsId = newsId;
                    }
                }
                if (mPageType == 25
                        || mPageType == 22
                        || mPageType == 24
                        || mPageType == 32
                        || mPageType == 33
                ){
                    // For these page types a missing subFlag or h5Id clears the value set from the
                    // extras, which stops quick-share statistics until a later call sends both
                    // again.
                    String subFlag = String.valueOf(null == map.get("subFlag") ? "" : map.get("subFlag"));
                    if(TextUtils.isEmpty(subFlag)){
                        mSubFlag = "";
                    }else {
                        mSubFlag = subFlag;
                    }
                    String h5Id = String.valueOf(null == map.get("h5Id") ? "" : map.get("h5Id"));
                    if (TextUtils.isEmpty(h5Id)){
                        mH5Id = "";
                    }else {
                        mH5Id = h5Id;
                    }
                }
                // The statistics fields change only when moduleName is non-empty. The other three
                // are then replaced, and missing ones become empty strings.
                String moduleName = String.valueOf(null == map.get("moduleName") ? "" : map.get("moduleName"));
                if(!TextUtils.isEmpty(moduleName)){
                    mModuleName = moduleName;
                    String categoryName = String.valueOf(map.get("categoryName") == null ? "" : map.get("categoryName"));
                    if(categoryName != null){
                        mCategoryName = categoryName;
                    }
                    String contentId = String.valueOf(map.get("contentId") == null ? "" : map.get("contentId"));
                    if(contentId != null){
                        mContentId = contentId;
                    }
                    String staType = String.valueOf(map.get("staType") == null ? "" : map.get("staType"));
                    if(staType != null){
                        mStaType = staType;
                    }
                }

                // Sent after all fields are set, so the share image appears with its data already
                // in place.
                Message message = Message.obtain();
                message.what = 5;
                message.obj = visable;
                mHandler.sendMessage(message);
            }
            @Override
            public void setBackShow(boolean visable) {
                // Codes 7 to 10 carry a Boolean in which true means visible.
                Message message = Message.obtain();
                message.what = 7;
                message.obj = visable;
                mHandler.sendMessage(message);
            }
            @Override
            public void setBackIconShow(boolean visable) {
                Message message = Message.obtain();
                message.what = 8;
                message.obj = visable;
                mHandler.sendMessage(message);
            }
            @Override
            public void setBackTextShow(boolean visable) {
                Message message = Message.obtain();
                message.what = 9;
                message.obj = visable;
                mHandler.sendMessage(message);
            }
            @Override
            public void setCloseTextShow(boolean visable) {
                Message message = Message.obtain();
                message.what = 10;
                message.obj = visable;
                mHandler.sendMessage(message);
            }

            @Override
            public void callPhone(String phone) {
                // Calls the activity's callPhone, which posts to the main looper.
                InsuranceStoreActivity.this.callPhone(phone);
            }
        };

        //6、实现StatusJSCallback（调节屏幕状态回调）
        VueJSUtil.StatusJSCallback statusJSCallback = new VueJSUtil.StatusJSCallback() {
            @Override
            public void setStatusBarTextColor(final String color) {
                // "2" selects the white variant. Any other value, including empty, selects the
                // black one.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        if (TextUtils.isEmpty(color)) {
                            setStatusBarBlackTrans();
                        } else {
                            if ("1".equals(color)) {
                                setStatusBarBlackTrans();
                            } else if ("2".equals(color)) {
                                setStatusBarWhiteTrans();
                            } else {
                                setStatusBarBlackTrans();
                            }
                        }
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }

            @Override
            public void setStatusBar(final String param) {
                // Takes JSON such as {"fullScreen":"1","textColor":"1"}. textColor "1" gives white
                // text, and any other non-empty value black. fullScreen "1" makes the status bar
                // transparent, and any other non-empty value opaque. A missing or empty key leaves
                // that setting alone.
                if (TextUtils.isEmpty(param)) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        JSONObject jsonObject = JSON.parseObject(param);
                        if (jsonObject == null) {
                            // Each posted runnable in this class pairs ThreadProcessor.threadStart
                            // with threadEnd, and early returns call threadEnd first.
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            return;
                        }
                        String fullScreen = "";
                        String textColor = "";
                        if(jsonObject.containsKey("fullScreen")){
                            fullScreen = jsonObject.getString("fullScreen");
                        }
                        if(jsonObject.containsKey("textColor")){
                            textColor = jsonObject.getString("textColor");
                        }
                        if(!TextUtils.isEmpty(textColor)) {
                            if("1".equals(textColor)){//文字为白色
                                setStatusBarTextWhite();
                            }else{//文字为黑色
                                setStatusBarTextBlack();
                            }
                        }
                        if(!TextUtils.isEmpty(fullScreen)){
                            if("1".equals(fullScreen)){//全屏（含状态栏）
                                setStatusBarTrans();
                            }else{//不全屏
                                setStatusBarNoTrans();
                            }
                        }
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }
        };
        //7、实现SelectImageJSCallback（H5选择图片选择）
        VueJSUtil.SelectImageJSCallback selectImageJSCallback = new VueJSUtil.SelectImageJSCallback() {
            // Both image calls run on the main looper. selectImage opens the bottom popup of
            // uploadHeadImage, and previewImage passes its JSON to handlePreviewImage.
            @Override
            public void selectImage() {//选择图片
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        uploadHeadImage();
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }

            @Override
            public void previewImage(final String param) {//图片预览
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        handlePreviewImage(param);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }
        };
        //8、实现LoginJSCallback（登录相关操作）
        VueJSUtil.LoginJSCallback loginJSCallback = new VueJSUtil.LoginJSCallback() {
            @Override
            public void goToLogin(String planCode) {
                // Login from the page is honoured only on page type 2, where code 6 starts
                // LoginActivity for a result.
                if (mPageType == 2) {
                    Message message = Message.obtain();
                    message.what = 6;
                    message.obj = planCode;
                    mHandler.sendMessage(message);
                }
            }
        };
        //9、实现OpenAppPageCallback（跳转各应用页面）
        VueJSUtil.OpenAppPageCallback openAppPageCallback = new VueJSUtil.OpenAppPageCallback() {
            @Override
            public void openBehaviorTrace(final String params) {
                // Needs a login and JSON with agentCode and userId. org.json getString throws for
                // a missing key, and the catch only prints it, so no request is made. Otherwise
                // the reply arrives as id 87003 and opens PolicyDetailActivity with type "4".
                if (!TextUtils.isEmpty(params)) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            boolean isLogin = SPUtils.getBoolean("login", false);
                            if (!isLogin) {
                                showLoginDialog(InsuranceStoreActivity.this);
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                return;
                            }
                            try {
                                org.json.JSONObject jsonObject = JSONObjectProcessor.JSONObjectInjector(params, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$13$1", "run");
                                String agentCode = jsonObject.getString("agentCode");
                                String userId = jsonObject.getString("userId");
                                if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                                    mLoadingDialog.show();
                                }
                                if (mPolicyPresenter != null) {
                                    mPolicyPresenter.getCusInfoByUserId(agentCode, userId, 87003);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    });
                }
            }

            /**
             * 客户档案
             */
            @Override
            public void openCustomerArchives(final String params) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        InsuranceStoreActivity.this.openCustomerArchives(params);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }

            /**
             * 颖知赢惠
             */
            @Override
            public void openShouldKnow(final String params) {
                // The JSON may hold pid and searchContent. Each missing one is passed to
                // MainHandler.toYingzhiyinghui as an empty string, and parse failures are only
                // printed.
                super.openShouldKnow(params);
                if (!TextUtils.isEmpty(params)) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            try {
                                com.alibaba.fastjson2.JSONObject paramsJO = com.alibaba.fastjson2.JSONObject.parseObject(params);
                                String pid = "";
                                if (paramsJO.containsKey("pid")) {
                                    pid = paramsJO.getString("pid");
                                }
                                String searchContent = "";
                                if (paramsJO.containsKey("searchContent")) {
                                    searchContent = paramsJO.getString("searchContent");
                                }
                                MainHandler mainHandler = new MainHandler(InsuranceStoreActivity.this);
                                mainHandler.toYingzhiyinghui(pid, searchContent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    });
                }
            }
        };
        //10、实现GetInfoJSCallback（获取app相关信息和状态）
        VueJSUtil.GetInfoJSCallback getInfoJSCallback = new VueJSUtil.GetInfoJSCallback() {
            @Override
            public String getInfoByType(String type) {
                // Answers the page synchronously with a JSON string for each known type; an
                // unknown type returns "". Values are whatever the extras or stored preferences
                // hold at call time, empty strings included.
                String jsonStr = "";
                if ("searchToPro".equals(type)) {
                    Map<String, String> proDetailMap = new HashMap<>();
                    proDetailMap.put("productCode", mProductCode);
                    proDetailMap.put("title", mProductName);
                    proDetailMap.put("description", mDescription);
                    proDetailMap.put("thumImage", mSharePic);
                    proDetailMap.put("adverUrl", mAdverUrl);
                    proDetailMap.put("linkAddress", mLinkAddress);
                    proDetailMap.put("insureUrl", mInsureUrl);
                    String agentCode = SPUtils.getString("agentCode", "");
                    String saleChannel = SPUtils.getString("saleChannel", "");
                    String nqChannel = "";
                    // nqChannel is read only when saleChannel is exactly "N". For other channels
                    // it is sent as "".
                    if("N".equals(saleChannel)){
                        nqChannel = SPUtils.getString("nqChannel","");
                    }
                    proDetailMap.put("agentCode", agentCode);
                    proDetailMap.put("saleChannel", saleChannel);
                    proDetailMap.put("nqChannel", nqChannel);
                    org.json.JSONObject proDetailJsonObject = JSONObjectProcessor.JSONObjectInjector(proDetailMap, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$14", "getInfoByType");
                    jsonStr = proDetailJsonObject.toString();
                } else if ("summitVideoInfo".equals(type)) {
                    Map<String, String> videoMap = new HashMap<>();
                    videoMap.put("videoTitle", mVideoTitle);
                    videoMap.put("videoUrl", mVideoUrl);
                    videoMap.put("imageUrl", mImageUrl);
                    videoMap.put("videoId", mVideoId);
                    videoMap.put("content", mContent);
                    org.json.JSONObject videoJsonObject = JSONObjectProcessor.JSONObjectInjector(videoMap, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$14", "getInfoByType");
                    jsonStr = videoJsonObject.toString();
                } else if ("bannerToImage".equals(type)) {
                    Map<String, String> bannerMap = new HashMap<>();
                    bannerMap.put("picUrl", mPicUrl);
                    org.json.JSONObject bannerJsonObject = JSONObjectProcessor.JSONObjectInjector(bannerMap, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$14", "getInfoByType");
                    jsonStr = bannerJsonObject.toString();
                } else if ("statisticHelper".equals(type)){
                    Map<String, String> helperMap = new HashMap<>();
                    helperMap.put("agentCode", mAgentCode);
                    helperMap.put("agentName", mAgentName);
                    org.json.JSONObject helperJsonObject = JSONObjectProcessor.JSONObjectInjector(helperMap, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$14", "getInfoByType");
                    jsonStr = helperJsonObject.toString();
                } else if ("huifudao".equals(type)) {
                    Map<String, String> videoMap = new HashMap<>();
                    videoMap.put("token", mHuiToken);
                    org.json.JSONObject videoJsonObject = JSONObjectProcessor.JSONObjectInjector(videoMap, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$14", "getInfoByType");
                    jsonStr = videoJsonObject.toString();
                } else if ("appVersion".equals(type)) {
                    Map<String, String> videoMap = new HashMap<>();
                    videoMap.put("appVersion", PackageUtils.getVersionName(InsuranceStoreActivity.this));
                    org.json.JSONObject videoJsonObject = JSONObjectProcessor.JSONObjectInjector(videoMap, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$14", "getInfoByType");
                    jsonStr = videoJsonObject.toString();
                } else if ("loginInfo".equals(type)) {
                    // Reads session, agentCode, name and orgCode from SPUtils. name is sent as
                    // agentName and orgCode as organCode.
                    String session = SPUtils.getString("session", "");
                    String agentCode = SPUtils.getString("agentCode", "");
                    String agentName = SPUtils.getString("name", "");
                    String organCode = SPUtils.getString("orgCode", "");
                    Map<String, String> loginInfoMap = new HashMap<>();
                    loginInfoMap.put("session", session);
                    loginInfoMap.put("agentCode", agentCode);
                    loginInfoMap.put("agentName", agentName);
                    loginInfoMap.put("organCode", organCode);
                    org.json.JSONObject loginInfoJSONObject = JSONObjectProcessor.JSONObjectInjector(loginInfoMap, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$14", "getInfoByType");
                    jsonStr = loginInfoJSONObject.toString();
                } else if("statusBarHeight".equals(type)){
                    Map<String,String> heightMap = new HashMap<>();
                    // The height is sent both in dp and in pixels. For example, 72px at density 3
                    // gives height "24" and heightPx "72".
                    heightMap.put("height",DeviceUtils.px2dp(UIUtils.getStatusBarHeight(InsuranceStoreActivity.this))+"");
                    heightMap.put("heightPx",UIUtils.getStatusBarHeight(InsuranceStoreActivity.this)+"");
                    org.json.JSONObject heightJSONObject  = JSONObjectProcessor.JSONObjectInjector(heightMap, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$14", "getInfoByType");
                    jsonStr = heightJSONObject.toString();
                }
                return jsonStr;
            }
        };
        //11、实现InsureJSCallback（我要投保模块）
        VueJSUtil.InsureJSCallback insureJSCallback = new VueJSUtil.InsureJSCallback() {
            @Override
            public void openInsurePage(String params) {
                // Needs a stored login; without one the login dialog is shown and the method
                // returns. With a login the JSON must contain from, otherwise getString throws
                // JSONException and nothing opens.
                boolean isLogin = SPUtils.getBoolean("login", false);
                if (!isLogin) {
                    new MyAlertDialog(InsuranceStoreActivity.this)
                            .setRightText("去登录")
                            .setLeftText("暂不登录")
                            .setContentText("请您先登录")
                            .setCanceledOnTouchOut(true)
                            .setCustomDialogListener(new MyDialogClickListener() {
                                @Override
                                public void clickRight(Dialog dialog, Object obj) {
                                    Intent intent = new Intent(InsuranceStoreActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void clickLeft(Dialog dialog, Object obj) {

                                }
                            });
                    return;
                }
                if (!TextUtils.isEmpty(params)) {
                    try {
                        org.json.JSONObject jsonObject = JSONObjectProcessor.JSONObjectInjector(params, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$15", "openInsurePage");
                        String from = jsonObject.getString("from");

                        if (TextUtils.isEmpty(from)) {
                            MyToast.show("from为空");
                        } else {
                            // Page type 19 opens InsureActivity only for from myAchievement or
                            // home, using planUrl with ?time=<millis> appended. Other from values
                            // are only logged.
                            if (mPageType == 19) {//从e卡单过来
                                if ("myAchievement".equals(from) || "home".equals(from)) {
                                    String url = jsonObject.getString("planUrl");
                                    if (TextUtils.isEmpty(url)) {
                                        MyToast.show("跳转链接未配置");
                                    } else {
                                        Intent intent = new Intent(InsuranceStoreActivity.this, InsureActivity.class);
                                        intent.putExtra("url", url + "?time=" + System.currentTimeMillis());
                                        intent.putExtra("pageType", 0);
                                        intent.putExtra("from", from == null ? "" : from);
                                        SPUtils.getString("agentCode", "");
                                        startActivity(intent);
                                    }
                                } else {
                                    MyLogger.i("===/e卡单", "openInsurePage()/pageType:" + mPageType + ",from:" + from);
                                }
                            } else if (mPageType == 35) {
                                // Page type 35 always opens InsureActivity with from home. If the
                                // url key is missing, getString throws and nothing opens.
                                String insureUrl = jsonObject.getString("url");
                                Intent intent = new Intent(InsuranceStoreActivity.this, InsureActivity.class);
                                intent.putExtra("pageType", 0);
                                intent.putExtra("from", "home");
                                intent.putExtra("url", TextUtils.isEmpty(insureUrl) ? "" : insureUrl);
                                startActivity(intent);
                            } else {//正常进来的
                                // Other page types refuse sale channels N and Y, compared after
                                // upper-casing, so "n" is refused too. Any other channel,
                                // including empty, goes on.
                                String saleChannel = SPUtils.getString("saleChannel", "");
                                if (!TextUtils.isEmpty(saleChannel) && ("N".equals(saleChannel.toUpperCase()) || "Y".equals(saleChannel.toUpperCase()))) {
                                    MyToast.show("该功能仅代理人使用");
                                    return;
                                }
                                Intent intent = new Intent(InsuranceStoreActivity.this, InsureActivity.class);
                                String insureUrl = SPUtils.getString("ta_insureUrl", "");
                                if (!TextUtils.isEmpty(insureUrl)) {
                                    if (insureUrl.contains("?")) {
                                        if (!insureUrl.contains("&time=")) {
                                            insureUrl = insureUrl + "&time=" + System.currentTimeMillis();
                                        }
                                    } else {
                                        insureUrl = insureUrl + "?time=" + System.currentTimeMillis();
                                    }
                                }
                                intent.putExtra("url", insureUrl);
                                intent.putExtra("pageType", 0);
                                intent.putExtra("from", from == null ? "" : from);
                                // proDetail adds the product code and proposal adds the proposal
                                // id. A missing key throws JSONException here, and then nothing
                                // opens.
                                if ("proDetail".equals(from)) {//产品详情进入
                                    String productCode = jsonObject.getString("productCode");
                                    intent.putExtra("productCode", productCode == null ? "" : productCode);
                                } else if ("proposal".equals(from)) {//方案进入
                                    String proposalId = jsonObject.getString("proposalId");
                                    intent.putExtra("proposalId", proposalId == null ? "" : proposalId);
                                } else {
                                    MyLogger.i("===/openInsurePage", "from:" + (from == null ? "null" : from));
                                }
                                startActivity(intent);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void insureShareClick() {

            }

            @Override
            public void faceLiveness() {

            }

            @Override
            public String insureGetInfo() {
                return null;
            }
        };
        //12、实现CameraJSCallback(相机module)
        VueJSUtil.CameraJSCallback cameraJSCallback = new VueJSUtil.CameraJSCallback() {
            @Override
            public void openScan() {
                // The scanner and photo calls run on the main looper. setCameraType only stores
                // the type that captureImage reads for the next file chooser.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        InsuranceStoreActivity.this.openScan();
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }

            @Override
            public void takePhotoOrSelectImage(final String params) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        handlePhotoImagePermission(InsuranceStoreActivity.this, mVueWebView, params);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }

            @Override
            public void setCameraType(String type) {
                // null and "" both store an empty type, which captureImage turns into "0".
                if(type == null || "".equals(type)){
                    mCameraType = "";
                }else {
                    mCameraType = type;
                }
            }
        };
        //13、实现OpenBrowserJSCallback（跳转浏览器）
        VueJSUtil.OpenBrowserJSCallback openBrowserJSCallback = new VueJSUtil.OpenBrowserJSCallback() {
            @Override
            public void openBrowser(String url) {
                // Any URL from the page goes to ACTION_VIEW through a browser chooser.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(Intent.createChooser(intent, "请选择浏览器"));
            }

            @Override
            public void openOutLink(String params) {
                if (TextUtils.isEmpty(params)) {
                    MyToast.show("参数不能为空");
                } else {
                    try {
                        org.json.JSONObject paramsJson = JSONObjectProcessor.JSONObjectInjector(params, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$17", "openOutLink");
                        if (paramsJson != null) {
                            String from = paramsJson.has("from") ? paramsJson.get("from") == null ? "" : String.valueOf(paramsJson.get("from")) : "";
                            String url = paramsJson.has("url") ? paramsJson.get("url") == null ? "" : String.valueOf(paramsJson.get("url")) : "";
                            String title = paramsJson.has("title") ? paramsJson.get("title") == null ? "" : String.valueOf(paramsJson.get("title")) : "";
                            boolean show = paramsJson.has("show") ? paramsJson.get("show") == null ? false : Boolean.parseBoolean(String.valueOf(paramsJson.get("show"))) : false;
                            String shareUrl = paramsJson.has("shareUrl") ? paramsJson.get("shareUrl") == null ? "" : String.valueOf(paramsJson.get("shareUrl")) : "";
                            String shareTitle = paramsJson.has("shareTitle") ? paramsJson.get("shareTitle") == null ? "" : String.valueOf(paramsJson.get("shareTitle")) : "";
                            String shareDes = paramsJson.has("shareDes") ? paramsJson.get("shareDes") == null ? "" : String.valueOf(paramsJson.get("shareDes")) : "";
                            String sharePic = paramsJson.has("sharePic") ? paramsJson.get("sharePic") == null ? "" : String.valueOf(paramsJson.get("sharePic")) : "";
                            Intent intent = new Intent(InsuranceStoreActivity.this, InsuranceStoreActivity.class);//扩展intent
                            intent.putExtra("pageType", 28);
                            intent.putExtra("url", url);
                            intent.putExtra("title", title);
                            intent.putExtra("show", show);
                            intent.putExtra("shareUrl", shareUrl);
                            intent.putExtra("shareTitle", shareTitle);
                            intent.putExtra("shareDes", shareDes);
                            intent.putExtra("sharePic", sharePic);
                            if ("1".equals(from)) {
                                String h5Id = paramsJson.has("h5Id") ? paramsJson.get("h5Id") == null ? "" : String.valueOf(paramsJson.get("h5Id")) : "";
                                String pid = paramsJson.has("pid") ? paramsJson.get("pid") == null ? "" : String.valueOf(paramsJson.get("pid")) : "";
                                String subFlag = paramsJson.has("subFlag") ? paramsJson.get("subFlag") == null ? "" : String.valueOf(paramsJson.get("subFlag")) : "";
                                intent.putExtra("h5Id", h5Id);
                                intent.putExtra("firstFlag", pid);
                                intent.putExtra("subFlag", subFlag);
                            }
                            intent.putExtra("from", from);
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        //14、实现OpenEasyRecJSCallback (打开双录应用)
        VueJSUtil.OpenEasyRecJSCallback openEasyRecJSCallback = new VueJSUtil.OpenEasyRecJSCallback() {
            @Override
            public void openEasyRec() {
                // Starts the external recording app only when a launch intent exists. The agent
                // code is encrypted by AESUtil, the new task clears that app's stack, and this
                // activity finishes. When the app is absent nothing happens.
                PackageManager packageManager = getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage("com.sinosoft.er.a.tianan");
                if (intent != null) {
                    String agentCode = SPUtils.getString("agentCode", "");
                    agentCode = AESUtil.encrypt(agentCode);
                    intent.putExtra("paccount", agentCode);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void openSelfEasyRec(String params) {
                if (TextUtils.isEmpty(params)) {
                    return;
                }
                // The parameters are wrapped in an EasyRecBean with the stored agent code, turned
                // into JSON by Gson, encrypted with AESCBCUtil and passed as the params extra. An
                // empty encryption result is sent as "", and this activity finishes after the
                // launch.
                Map<String, Object> paramsMap = (Map<String, Object>) JSON.parse(params);
                String busiNo = String.valueOf(null == paramsMap.get("busiNo") ? "" : paramsMap.get("busiNo"));
                String source = String.valueOf(null == paramsMap.get("source") ? "" : paramsMap.get("source"));
                String recordType = String.valueOf(null == paramsMap.get("recordType") ? "" : paramsMap.get("recordType"));
                String subRecordType = String.valueOf(null == paramsMap.get("subRecordType") ? "" : paramsMap.get("subRecordType"));
                String type = String.valueOf(null == paramsMap.get("type") ? "" : paramsMap.get("type"));
                PackageManager packageManager = getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage("com.easyrecord.er.a.zhonghuilife");
                if (intent != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    EasyRecBean easyRecBean = new EasyRecBean();
                    easyRecBean.setBusiNo(busiNo);
                    easyRecBean.setSource(source);
                    easyRecBean.setRecordType(recordType);
                    easyRecBean.setSubRecordType(subRecordType);
                    easyRecBean.setType(type);
                    easyRecBean.setAgentId(SPUtils.getString("agentCode", ""));
                    Gson gson = new Gson();
                    String json_param = gson.toJson(easyRecBean);
                    if (TextUtils.isEmpty(json_param)) {
                        intent.putExtra("params", "");
                    } else {
                        String encryptStr = AESCBCUtil.encrypt("EASYREC_AES_KEY_PLACEHOLDER", "EASYREC_AES_IV_PLACEHOLDER", json_param);
                        intent.putExtra("params", TextUtils.isEmpty(encryptStr) ? "" : encryptStr);
                    }
                    startActivity(intent);
                    finish();
                } else {
                    // With no launch intent, isAppAvailable decides the toast: one text for an
                    // installed app that could not be opened, another for an app that isn't
                    // installed.
                    if(PackageUtils.isAppAvailable(MyApplication.getContext(),"com.easyrecord.er.a.zhonghuilife")){
                        MyToast.show("打开中汇双录通失败");
                    }else {
                        MyToast.show("本机未安装中汇双录通，请先安装中汇双录通。");
                    }
                }
            }
        };
        //15、实现ShareMPToWeChatJSCallback（分享小程序到微信）
        VueJSUtil.ShareMPToWeChatJSCallback shareMPToWeChatJSCallback = new VueJSUtil.ShareMPToWeChatJSCallback() {
            @Override
            public void openWechat() {
                // Opens WeChat's launcher entry when the package is available.
                boolean avilible = PackageUtils.isWeixinAvilible(InsuranceStoreActivity.this);
                if (avilible) {
                    PackageManager packageManager = getPackageManager();
                    Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                    startActivity(intent);
                } else {
                    MyToast.show("请先安装微信");
                }
            }

            @Override
            public void shareMPToWeChat(String parameter) throws UnsupportedEncodingException {
                // Builds a mini-program path from the page's JSON and shares it with a thumbnail.
                // An empty mpType becomes 0, and other text goes through Integer.parseInt. Without
                // a path the home page is used: with only agentCode and agentName when jumpUrl is
                // empty, otherwise with the htmlpage route plus URL-encoded pageUrlParams. In this
                // branch only jumpUrl's presence matters; its value isn't appended.
                Map<String, Object> paramsMap = (Map<String, Object>) JSON.parse(parameter);
                //小程序路径
                String path = String.valueOf(paramsMap.get("path") == null ? "" : paramsMap.get("path"));
                //H5路径参数
                String pageUrlParams = String.valueOf(paramsMap.get("pageUrlParams") == null ? "" : paramsMap.get("pageUrlParams"));
                //小程序标题
                final String title = String.valueOf(paramsMap.get("title") == null ? "" : paramsMap.get("title"));
                //小程序的环境版本
                String mpTypeStr = String.valueOf(paramsMap.get("mpType") == null ? "" : paramsMap.get("mpType"));
                //按钮路径序号
                String btnNum = String.valueOf(paramsMap.get("btnNum") == null ? "" : paramsMap.get("btnNum"));
                //完整H5跳转路径
                String jumpUrl = String.valueOf(paramsMap.get("jumpUrl") == null ? "" : paramsMap.get("jumpUrl"));
                String imagePath = String.valueOf(paramsMap.get("image") == null ? "" : paramsMap.get("image"));
                String saleChannel = SPUtils.getString("saleChannel", "");
                final int mpType = TextUtils.isEmpty(mpTypeStr) ? 0 : Integer.parseInt(mpTypeStr);
                String agentCode = SPUtils.getString("agentCode", "");
                String agentName = SPUtils.getString("name", "");
                String mpUrl;
                Bitmap bmp = null;
                if(TextUtils.isEmpty(path)){
                    if(TextUtils.isEmpty(jumpUrl)){
                        mpUrl = "pages/homePage/view/home/index" + "?flag=share"
                                + "&agentCode=" + agentCode
                                + "&agentName=" + agentName;
                    }else {
                        mpUrl = "pages/homePage/view/home/index" + "?flag=share"
                                + "&agentCode=" + agentCode
                                + "&agentName=" + agentName
                                + "&pageUrl=" + "/pages/homePage/view/htmlpage/index";
                        if(!TextUtils.isEmpty(pageUrlParams)){
                            mpUrl = mpUrl + "&pageUrlParams=" + URLEncoder.encode(pageUrlParams,"utf-8");
                        }
                    }
                    if(!TextUtils.isEmpty(imagePath)){
                        String suffixName = ".jpg";
                        if(imagePath.endsWith(".jpg") || imagePath.endsWith(".jpg".toUpperCase())){
                            suffixName = ".jpg";
                        }else if(imagePath.endsWith(".jpeg") || imagePath.endsWith(".jpeg".toUpperCase())){
                            suffixName = ".jpeg";
                        }else if(imagePath.endsWith(".png") || imagePath.endsWith(".png".toUpperCase())){
                            suffixName = ".png";
                        }
                        String imagePathString = getExternalCacheDir().getAbsolutePath() + "/image_share" + suffixName;
                        // Shown through the main looper so that the dialog call runs on the UI
                        // thread whichever thread this callback is on.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                mLoadingDialog.show();
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            }
                        });
                        // Copied into a final local because the anonymous listener can only
                        // capture final variables.
                        final String finalMpUrl1 = mpUrl;
                        DownloadUtils.download(imagePath, imagePathString, new DownloadUtils.IDownLoadListener() {
                            @Override
                            public void success(Call call, String url, String filePath) {
                                Bitmap bmp = BitmapUtils.getBitmapFromFile(filePath);
                                //开始分享小程序
                                ShareUtils.shareMiniProgram(InsuranceStoreActivity.this, "YOUR_MINI_PROGRAM_ID", mpType, finalMpUrl1, title, bmp);
                                mLoadingDialog.dismiss();
                            }

                            @Override
                            public void failed(Call call, int flag, String msg) {
                                Bitmap bmp = BitmapProcessor.decodeResource(getResources(), R.drawable.mp_icon, "android.graphics.BitmapFactory", "decodeResource");
                                ShareUtils.shareMiniProgram(InsuranceStoreActivity.this, "YOUR_MINI_PROGRAM_ID", mpType, finalMpUrl1, title, bmp);
                                mLoadingDialog.dismiss();
                            }
                        });
                        return;
                    }else {
                        bmp = BitmapProcessor.decodeResource(getResources(), R.drawable.mp_icon, "android.graphics.BitmapFactory", "decodeResource");
                    }
                }else {//跳转内部页面
                    //参数1：path带/或不带/都兼容
                    if(path.startsWith("/")){
                        mpUrl = "pages/homePage/view/home/index" + "?flag=share"
                                + "&agentCode=" + agentCode
                                + "&agentName=" + agentName
                                + "&pageUrl=" + path;
                    }else{
                        mpUrl = "pages/homePage/view/home/index" + "?flag=share"
                                + "&agentCode=" + agentCode
                                + "&agentName=" + agentName
                                + "&pageUrl=" + "/" + path;
                    }
                    //参数2：跳转内部页面的H5路径参数
                    if(!TextUtils.isEmpty(pageUrlParams)){
                        mpUrl = mpUrl + "&pageUrlParams=" + URLEncoder.encode(pageUrlParams,"utf-8");
                    }
                    //参数3：跳转整个H5地址的完整路径
                    if (!TextUtils.isEmpty(jumpUrl)){
                        mpUrl = mpUrl + "&jumpUrl=" + URLEncoder.encode(jumpUrl,"utf-8");
                    }
                    // Paths into the ankeeper page always use the bundled agj image, even when an
                    // image URL was sent.
                    if(path.startsWith("pages/homePage/view/ankeeper/index")
                            || path.startsWith("/pages/homePage/view/ankeeper/index")
                    ){
                        bmp = BitmapProcessor.decodeResource(getResources(), R.drawable.agj, "android.graphics.BitmapFactory", "decodeResource");
                    }else{
                        if(!TextUtils.isEmpty(imagePath)){
                            String suffixName = ".jpg";
                            if(imagePath.endsWith(".jpg") || imagePath.endsWith(".jpg".toUpperCase())){
                                suffixName = ".jpg";
                            }else if(imagePath.endsWith(".jpeg") || imagePath.endsWith(".jpeg".toUpperCase())){
                                suffixName = ".jpeg";
                            }else if(imagePath.endsWith(".png") || imagePath.endsWith(".png".toUpperCase())){
                                suffixName = ".png";
                            }
                            String imagePathString = getExternalCacheDir().getAbsolutePath() + "/image_share" + suffixName;
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    mLoadingDialog.show();
                                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                }
                            });
                            final String finalMpUrl = mpUrl;
                            DownloadUtils.download(imagePath, imagePathString, new DownloadUtils.IDownLoadListener() {
                                @Override
                                public void success(Call call, String url, String filePath) {
                                    Bitmap bmp = BitmapUtils.getBitmapFromFile(filePath);
                                    //开始分享小程序
                                    ShareUtils.shareMiniProgram(InsuranceStoreActivity.this, "YOUR_MINI_PROGRAM_ID", mpType, finalMpUrl, title, bmp);
                                    mLoadingDialog.dismiss();
                                }
                                @Override
                                public void failed(Call call, int flag, String msg) {
                                    Bitmap bmp = BitmapProcessor.decodeResource(getResources(), R.drawable.mp_icon, "android.graphics.BitmapFactory", "decodeResource");
                                    ShareUtils.shareMiniProgram(InsuranceStoreActivity.this, "YOUR_MINI_PROGRAM_ID", mpType, finalMpUrl, title, bmp);
                                    mLoadingDialog.dismiss();
                                }
                            });
                            return;
                        }else{
                            bmp = BitmapProcessor.decodeResource(getResources(),R.drawable.mp_icon,"android.graphics.BitmapFactory","decodeResource");
                        }
                    }
                }
                //开始分享小程序
                ShareUtils.shareMiniProgram(InsuranceStoreActivity.this, "YOUR_MINI_PROGRAM_ID", mpType, mpUrl, title, bmp);
            }

            /**
             * 打开天安e赞
             * @param param 参数
             */
            @Override
            public void openMPTAEZ(final String param) {
                // Opens a mini program on pageUrl with the app channel added. When a ? is present,
                // only &appChannel is appended: "p/x?id=3" with channel A gives
                // "p/x?id=3&appChannel=A". Otherwise ?appChannel=A is added, then agentCode when
                // the URL lacks it, and agentName only in that same case. An empty pageUrl opens
                // with "".
                if(!TextUtils.isEmpty(param)){
                    Map<String, Object> paramsMap = (Map<String, Object>) JSON.parse(param);
                    Object pageUrlParams = paramsMap.get("pageUrl");
                    String pageUrl = pageUrlParams == null ? "" : String.valueOf(paramsMap.get("pageUrl"));
                    String saleChannel = SPUtils.getString("saleChannel", "");
                    String agentCode = SPUtils.getString("agentCode", "");
                    String agentName = SPUtils.getString("name", "");
                    String mpUrl = "";
                    if(!TextUtils.isEmpty(pageUrl)){
                        if(pageUrl.contains("?")){
                            mpUrl = pageUrl + "&appChannel=" + saleChannel;
                        }else{
                            mpUrl = pageUrl + "?appChannel=" + saleChannel;
                            //带是否已经带了登录参数，没有的话带上
                            if(!pageUrl.contains("agentCode=")){
                                mpUrl = mpUrl + "&agentCode=" + agentCode;
                                if(!pageUrl.contains("agentName=")){
                                    mpUrl = mpUrl + "&agentName=" + agentName;
                                }
                            }
                        }
                    }
                    // The failure toast appears only when WeChat is installed; without it the
                    // install toast is shown instead.
                    boolean avilible = PackageUtils.isWeixinAvilible(UIUtils.getContext());
                    if(avilible){
                        boolean openSuccess = ShareUtils.openMiniProgram(InsuranceStoreActivity.this,"YOUR_MINI_PROGRAM_ID",0,mpUrl);
                        //已安装微信才需要提示失败
                        if(!openSuccess){
                            MyToast.show("打开小程序失败");
                        }
                    }else{
                        MyToast.show("请先安装微信");
                    }
                }
            }
        };
        //16、保存图片、下载文件
        VueJSUtil.FileJSCallback fileJSCallback = new VueJSUtil.FileJSCallback() {
            @Override
            public void saveImage(final String base64) {
                // Needs non-empty base64 text. When storage can be read, the image is saved at
                // once; otherwise a dialog asks first. From API 30 only READ_EXTERNAL_STORAGE is
                // requested.
                if (!TextUtils.isEmpty(base64) && base64.length() > 0) {
                    if (PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        saveImageH5(base64);
                    } else {
                        new MyAlertDialog(InsuranceStoreActivity.this)
                                .setTitleText("温馨提示")
                                .setLeftText("取消")
                                .setRightText("继续")
                                .setContentText("为了保存图片到相册，需要您开启存储权限，是否继续？")
                                .setCanceledOnTouchOut(false)
                                .setContentTextGravity(Gravity.LEFT)
                                .setCustomDialogListener(new MyDialogClickListener() {
                                    @Override
                                    public void clickRight(Dialog dialog, Object obj) {
                                        String[] permission;
                                        if (Build.VERSION.SDK_INT >= 30) {
                                            permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                                        } else {
                                            permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                        }
                                        PermissionRequestUtils.requestPermission(InsuranceStoreActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                            @Override
                                            public void onSuccessful() {
                                                saveImageH5(base64);
                                            }

                                            @Override
                                            public void onFailure() {
                                                MyToast.show("请打开文件存储权限");
                                            }
                                        }, permission);
                                    }

                                    @Override
                                    public void clickLeft(Dialog dialog, Object obj) {
                                    }
                                });
                    }
                }
            }

            @Override
            public void downloadFile(final String dlInfo) {
                // Runs on the main looper. startDownloadFile starts when storage can be read,
                // otherwise a dialog asks first. Cancel or a refusal sends the page no reply.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        if (PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            startDownloadFile(dlInfo);
                        } else {
                            new MyAlertDialog(InsuranceStoreActivity.this)
                                    .setTitleText("温馨提示")
                                    .setLeftText("取消")
                                    .setRightText("继续")
                                    .setContentText("为了下载图片和文件并保存，需要您开启存储权限，是否继续？")
                                    .setCanceledOnTouchOut(false)
                                    .setContentTextGravity(Gravity.LEFT)
                                    .setCustomDialogListener(new MyDialogClickListener() {
                                        @Override
                                        public void clickRight(Dialog dialog, Object obj) {
                                            String[] permission;
                                            if (Build.VERSION.SDK_INT >= 30) {
                                                permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                                            } else {
                                                permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                            }
                                            PermissionRequestUtils.requestPermission(InsuranceStoreActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                                @Override
                                                public void onSuccessful() {
                                                    startDownloadFile(dlInfo);
                                                }

                                                @Override
                                                public void onFailure() {
                                                    MyToast.show("请打开文件存储权限");
                                                }
                                            }, permission);
                                        }

                                        @Override
                                        public void clickLeft(Dialog dialog, Object obj) {
                                        }
                                    });
                        }
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }

            @Override
            public void selectPDFUpload(final String param) {
                // Passes to handleSelectPDFUpload on the main looper. The chosen file returns
                // through onActivityResult, and the upload result reaches the page as
                // pdfUploadResult.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        handleSelectPDFUpload(param);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }
        };
        //17、复制文本到剪切板VueJSCallBack
        VueJSUtil.ClipboardJSCallback clipboardJSCallback = new VueJSUtil.ClipboardJSCallback() {

            @Override
            public void copyToClipboard(final String text) {
                // Clipboard work is posted to the main looper before copyToClipboard runs.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        InsuranceStoreActivity.this.copyToClipboard(text);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }
        };
        //18、快速新建客户
        VueJSUtil.JumpToNewCustomerCallback jumpToNewCustomerCallback = new VueJSUtil.JumpToNewCustomerCallback(){
            @Override
            public void jumpToNewCustomer(String param) {
                // The static helper posts to the main looper itself before opening
                // NewCustomerActivity.
                InsuranceStoreActivity.jumpToNewCustomer(InsuranceStoreActivity.this, param);
            }
        };
        //23、APP权限申请
        VueJSUtil.AppJSCallback appJSCallback = new VueJSUtil.AppJSCallback() {
            @Override
            public void requestAppPermission(final String param) {
                // requestAppPermission answers through the page's permissionResult. Exceptions it
                // throws are printed here and don't reach the bridge.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        try {
                            InsuranceStoreActivity.requestAppPermission(InsuranceStoreActivity.this, param, mVueWebView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }
        };
        //19、创建VueJSUtil（@JavascriptInterface）
        final VueJSUtil vueJSUtil = new VueJSUtil(InsuranceStoreActivity.this);
        //20到VueJSUtil统一注册
        vueJSUtil.registerCallback(navJSCallback);
        // All fifteen callback groups are registered on one VueJSUtil, which the page reaches as
        // window.VueJSBridge once addJavascriptInterface below has run.
        vueJSUtil.registerCallback(statusJSCallback);
        vueJSUtil.registerCallback(loginJSCallback);
        vueJSUtil.registerCallback(openAppPageCallback);
        vueJSUtil.registerCallback(getInfoJSCallback);
        vueJSUtil.registerCallback(insureJSCallback);
        vueJSUtil.registerCallback(cameraJSCallback);
        vueJSUtil.registerCallback(openBrowserJSCallback);
        vueJSUtil.registerCallback(openEasyRecJSCallback);
        vueJSUtil.registerCallback(shareMPToWeChatJSCallback);
        vueJSUtil.registerCallback(selectImageJSCallback);
        vueJSUtil.registerCallback(fileJSCallback);
        vueJSUtil.registerCallback(clipboardJSCallback);
        vueJSUtil.registerCallback(jumpToNewCustomerCallback);
        vueJSUtil.registerCallback(appJSCallback);
        //21、添加到H5
        mVueWebView.addJavascriptInterface(vueJSUtil, "VueJSBridge");
        // Long-pressing an image stores its URL or data URL in mPicData on every page, but only
        // page type 20 shows the save sheet. Image hits return true and consume the long press;
        // any other hit returns false.
        mVueWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(
                        list,
                        "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$24",
                        "onLongClick",
                        "onLongClick(Landroid/view/View;)Z");
                WebView.HitTestResult result = mVueWebView.getHitTestResult();
                if (null == result) {
                    return false;
                }
                int type = result.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    //获取当前图片地址
                    mPicData = result.getExtra();
                    //判断是否处于保存图片页面
                    if (mPageType == 20) {
                        showSaveDialog(mPicData);
                    }
                    return true;
                }
                return false;
            }
        });
        // Created last in initBodyView. Until this line mLoadingDialog is null, which the null
        // checks around its uses allow for.
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setLoadingText("加载中...");
        mLoadingDialog.setInterceptBack(false);
        mLoadingDialog.setSize(52);
    }

    private void loadPage() {
        // Loads mUrl, or shows a toast and loads nothing when it is empty. The URL is logged at
        // error level.
        if (TextUtils.isEmpty(mUrl)) {
            MyToast.show("url为空");
            return;
        }
        MyLogger.e("InsuranceStoreActivity", "===mUrl：" + mUrl);

        mVueWebView.loadUrl(mUrl);
    }

    @Override
    protected void closeClick(View v) {
        // The close tap first asks the page through its onClose function. If the answer is JSON
        // with code ext_record_video, the close waits 500ms; otherwise it closes at once. Page
        // type 47 sets result 1 and 46 result 2 before super.closeClick. Empty, "null" and
        // "undefined" answers count as no answer.
        if (mVueWebView != null) {
            JSUtil.callJSMethod(mVueWebView, "onClose", null, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            try {
                                if (!TextUtils.isEmpty(value) && !"null".equals(value) && !"undefined".equals
                                        (value)) {
                                    org.json.JSONObject jsonObject = JSONObjectProcessor.JSONObjectInjector(value,
                                            "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$25$1",
                                            "run");

                                    // has and isNull send a missing or null code down the
                                    // immediate-close path.
                                    if (jsonObject.has("code") && !jsonObject.isNull("code") && "ext_record_video".equals(jsonObject.getString("code"))) {
                                        mVueWebView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ThreadProcessor.threadStart();
                                                if (mPageType == 47) {
                                                    setResult(1);
                                                } else if (mPageType == 46) {
                                                    setResult(2);
                                                }

                                                InsuranceStoreActivity.super.closeClick(v);
                                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                            }
                                        }, 500);
                                    } else {
                                        if (mPageType == 47) {
                                            setResult(1);
                                        } else if (mPageType == 46) {
                                            setResult(2);
                                        }
                                        InsuranceStoreActivity.super.closeClick(v);
                                    }
                                } else {
                                    if (mPageType == 47) {
                                        setResult(1);
                                    } else if (mPageType == 46) {
                                        setResult(2);
                                    }
                                    InsuranceStoreActivity.super.closeClick(v);
                                }
                            } catch (JSONException e) {
                                // A JSONException from parsing the answer is printed, and the
                                // close doesn't happen.
                                e.printStackTrace();
                            }
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    });
                }
            });
        }
    }

    @Override
    public void clickBack(View v) {
        // The title-bar back tap does nothing while mBackKeyEnable is false. With history it goes
        // back, clearing the share data for page types 2, 4 and 9 so the earlier page doesn't
        // share the later page's link. Without history it runs the onClose exchange of closeClick
        // and then super.clickBack.
        if (mBackKeyEnable) {
            if (mVueWebView != null && mVueWebView.canGoBack()) {
                if (mPageType == 4 || mPageType == 2 || mPageType == 9) {
                    setImgRight(false, 0);
                    mShareTitle = "";
                    mShareDes = "";
                    mShareUrl = "";
                }
                mVueWebView.goBack();
            } else {
                JSUtil.callJSMethod(mVueWebView, "onClose", null, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                try {
                                    if (!TextUtils.isEmpty(value) && !"null".equals(value) && !"undefined".equals
                                            (value)) {
                                        org.json.JSONObject jsonObject = JSONObjectProcessor.JSONObjectInjector(value,
                                                "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$26$1",
                                                "run");

                                        if (jsonObject.has("code") && !jsonObject.isNull("code") && "ext_record_video".equals(jsonObject.getString("code"))) {
                                            mVueWebView.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ThreadProcessor.threadStart();
                                                    if (mPageType == 47) {
                                                        setResult(1);
                                                    } else if (mPageType == 46) {
                                                        setResult(2);
                                                    }

                                                    InsuranceStoreActivity.super.clickBack(v);
                                                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                                }
                                            }, 500);
                                        } else {
                                            if (mPageType == 47) {
                                                setResult(1);
                                            } else if (mPageType == 46) {
                                                setResult(2);
                                            }
                                            InsuranceStoreActivity.super.clickBack(v);
                                        }
                                    } else {
                                        if (mPageType == 47) {
                                            setResult(1);
                                        } else if (mPageType == 46) {
                                            setResult(2);
                                        }
                                        InsuranceStoreActivity.super.clickBack(v);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back follows clickBack's rules, but a full-screen video is left first (except on page
        // type 31), and the activity finishes itself instead of calling super. With mBackKeyEnable
        // set, back always returns true. Other keys, or a null WebView, go to super.
        if (mVueWebView != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mBackKeyEnable) {
                    if (mPageType != 31 && mFullScreen) {
                        mWebChromeClient.onHideCustomView();
                        return true;
                    }
                    if (mVueWebView.canGoBack()) {
                        if (mPageType == 4 || mPageType == 2 || mPageType == 9) {
                            setImgRight(false, 0);
                            mShareTitle = "";
                            mShareDes = "";
                            mShareUrl = "";
                        }
                        mVueWebView.goBack();
                    } else {
                        JSUtil.callJSMethod(mVueWebView, "onClose", null, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ThreadProcessor.threadStart();
                                        try {
                                            if (!TextUtils.isEmpty(value) && !"null".equals(value) && !"undefined".equals(value)) {
                                                org.json.JSONObject jsonObject = JSONObjectProcessor.JSONObjectInjector(value,
                                                        "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$27$1",
                                                        "run");
                                                if (jsonObject.has("code") && !jsonObject.isNull("code") && "ext_record_video".equals(jsonObject.getString("code"))) {
                                                    mVueWebView.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ThreadProcessor.threadStart();
                                                            if (mPageType == 47) {
                                                                setResult(1);
                                                            } else if (mPageType == 46) {
                                                                setResult(2);
                                                            }
                                                            finish();
                                                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                                        }
                                                    }, 500);
                                                } else {
                                                    if (mPageType == 47) {
                                                        setResult(1);
                                                    } else if (mPageType == 46) {
                                                        setResult(2);
                                                    }
                                                    finish();
                                                }
                                            } else {
                                                if (mPageType == 47) {
                                                    setResult(1);
                                                } else if (mPageType == 46) {
                                                    setResult(2);
                                                }
                                                finish();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                                    }
                                });
                            }
                        });
                    }
                    return true;
                } else {
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void captureImage() {
        // Opens PictureSelector for the H5 file chooser according to mCameraType and answers
        // mFilePathCallback from its result or its cancel. selectList is cleared first, so the
        // answer holds only this pick. Any exception answers the chooser with an empty array.
        try {
            if (TextUtils.isEmpty(mCameraType)) {
                mCameraType = "0";
            }

            selectList.clear();

            if ("1".equals(mCameraType)) {
                PictureSelector.create(this)
                        .openCamera(SelectMimeType.ofImage())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                selectPicResult(result);
                            }

                            @Override
                            public void onCancel() {
                                try {
                                    if (mFilePathCallback != null) {
                                        mFilePathCallback.onReceiveValue(new Uri[0]);
                                        mFilePathCallback = null;
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        });
            } else {
                PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage());

                if ("2".equals(mCameraType)) {
                    pictureSelectionModel.setMaxSelectNum(1);
                } else if ("3".equals(mCameraType)) {
                    pictureSelectionModel.setMaxSelectNum(9);
                } else {
                    // Types other than 1, 2 and 3, "0" included, allow up to 1000 images.
                    pictureSelectionModel.setMaxSelectNum(1000);
                }

                pictureSelectionModel.setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                        .setMinSelectNum(0) // 最小选择数量
                        .setSelectionMode(SelectModeConfig.MULTIPLE) // 多选 or 单选 SelectModeConfig.MULTIPLE or SINGLE
                        .isPreviewImage(true) // 是否可预览图片
                        .isDisplayCamera(true) // 是否显示拍照按钮
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                selectPicResult(result);
                            }

                            @Override
                            public void onCancel() {
                                try {
                                    if (mFilePathCallback != null) {
                                        mFilePathCallback.onReceiveValue(new Uri[0]);
                                        mFilePathCallback = null;
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(new Uri[0]);
                mFilePathCallback = null;
            }
        }
    }

    //返回选择照片的结果
    private void selectPicResult(ArrayList<LocalMedia> result) {

        // Without a pending chooser callback, the result is dropped.
        if (mFilePathCallback == null) {
            return;
        }

        try {
            Uri[] results = new Uri[0];
            List<LocalMedia> localMediaList = new ArrayList<>();
            localMediaList.addAll(result);

            if (localMediaList.size() > 0) {
                selectList.addAll(localMediaList);
            }

            // Each picked image's real path becomes a content URI through FileUtils.getUriForFile.
            // The array has one slot per image, so an image without a real path leaves its slot
            // null. Example: three picks where the second has no path give [uri1, null, uri3].
            if (selectList.size() > 0) {
                results = new Uri[selectList.size()];
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    String path = "";
                    if (!TextUtils.isEmpty(media.getRealPath())) {
                        path = media.getRealPath();
                    }

                    if (!TextUtils.isEmpty(path)) {
                        Uri uri = FileUtils.getUriForFile(this, new File(path));
                        results[i] = uri;
                    }
                }
            }
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        } catch (Exception exception) {
            exception.printStackTrace();
            // If building the URIs fails, the chooser still gets an empty array, so it is answered
            // exactly once.
            try {
                mFilePathCallback.onReceiveValue(new Uri[0]);
                mFilePathCallback = null;
            } catch (Exception exception1) {
                exception1.printStackTrace();
            }
        }
    }

    private void showSaveDialog(final String picData) {
        // Builds a two-row bottom list in code: 保存图片 with tag 0 and 取消 with tag 2. Both rows
        // dismiss the dialog; only tag 0 then saves, asking for storage access first when storage
        // can't be read.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> monitorArgs = new ArrayList<>();
                monitorArgs.add(v);
                EventProcessor.monitorListener(monitorArgs,
                        "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$30", "onClick",
                        "onClick(Landroid/view/View;)V");
                mLongPressDialog.dismiss();
                switch ((int) v.getTag()) {
                    case 0:
                        if (!TextUtils.isEmpty(picData)) {
                            if (PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                                saveImageLongPress(picData);
                            } else {
                                new MyAlertDialog(InsuranceStoreActivity.this)
                                        .setTitleText("温馨提示")
                                        .setLeftText("取消")
                                        .setRightText("继续")
                                        .setContentText("为了保存图片到相册，需要您开启存储权限，是否继续？")
                                        .setCanceledOnTouchOut(false)
                                        .setContentTextGravity(Gravity.LEFT)
                                        .setCustomDialogListener(new MyDialogClickListener() {
                                            @Override
                                            public void clickRight(Dialog dialog, Object result) {
                                                String[] permissionList;
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                    permissionList = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                                                } else {
                                                    permissionList = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                                                }
                                                PermissionRequestUtils.requestPermission(InsuranceStoreActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                                    @Override
                                                    public void onSuccessful() {
                                                        // 成功回调
                                                        saveImageLongPress(picData);
                                                    }

                                                    @Override
                                                    public void onFailure() {
                                                        // 失败回调
                                                        MyToast.show("请打开文件存储权限");
                                                    }
                                                }, permissionList);
                                            }

                                            @Override
                                            public void clickLeft(Dialog dialog, Object result) {

                                            }
                                        });
                            }
                        }
                        break;
                }
            }
        };

        View saveImg = new TextView(InsuranceStoreActivity.this);
        LinearLayout.LayoutParams saveImgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        saveImg.setLayoutParams(saveImgParams);
        // Both rows use 16dp side padding and 14dp top and bottom padding.
        int padding = (int) Dp2PxUtils.dp2px(16.0F);
        int paddingV = (int) Dp2PxUtils.dp2px(14.0F);
        saveImg.setPadding(padding, paddingV, padding, paddingV);
        ((TextView) saveImg).setText("保存图片");
        ((TextView) saveImg).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        saveImg.setClickable(true);
        saveImg.setBackgroundResource(R.drawable.bg_dialog_list_selector);
        saveImg.setTag(0);
        saveImg.setOnClickListener(listener);

        View lineView = new View(InsuranceStoreActivity.this);
        // A one-pixel divider between the two rows.
        LinearLayout.LayoutParams lineViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineView.setLayoutParams(lineViewParams);
        lineView.setBackgroundResource(R.color.ct_5);

        View cancelBtn = new TextView(InsuranceStoreActivity.this);
        LinearLayout.LayoutParams cancelBtnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelBtn.setLayoutParams(cancelBtnParams);
        cancelBtn.setPadding(padding, paddingV, padding, paddingV);
        ((TextView) cancelBtn).setText("取消");
        ((TextView) cancelBtn).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        cancelBtn.setClickable(true);
        cancelBtn.setBackgroundResource(R.drawable.bg_dialog_list_selector);
        cancelBtn.setTag(2);
        cancelBtn.setOnClickListener(listener);

        LinearLayout layout = new LinearLayout(InsuranceStoreActivity.this);
        LinearLayout.LayoutParams layoutLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutLp);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(saveImg);
        layout.addView(lineView);
        layout.addView(cancelBtn);
        layout.setBackgroundResource(R.color.white);

        mLongPressDialog = new AlertDialog.Builder(InsuranceStoreActivity.this)
                .setCancelable(true)
                .setView(layout)
                .show();
    }

    /**
     * 长按保存图片
     *
     * @param picData 打开H5传递过来的图片数据用户保存判断
     */
    private void saveImageLongPress(final String picData) {
        // Saves the long-pressed image into baseDCIMPath. Web URLs are downloaded under a
        // date-random name with the URL's suffix. data:image URLs are decoded on a new thread.
        // Anything else only shows a toast.
        String dateRandomStr = FileUtils.getDateRandomStr();
        if (picData.startsWith("http://") || picData.startsWith("https://")) {// 网络图片
            final String filePathbase = baseDCIMPath + File.separator + dateRandomStr;
            String tagStr = picData.substring(picData.lastIndexOf('.'), picData.length());
            final String filePath;
            if (tagStr.toLowerCase().equals(".jpg")) {
                filePath = filePathbase + ".jpg";
            } else if (tagStr.toLowerCase().equals(".jpeg")) {
                filePath = filePathbase + ".jpeg";
            } else if (tagStr.toLowerCase().equals(".png")) {
                filePath = filePathbase + ".png";
            } else if (tagStr.toLowerCase().equals(".bmp")) {
                filePath = filePathbase + ".bmp";
            } else {
                filePath = filePathbase + ".jpg";
            }
            mLoadingDialog.show();
            DownloadUtils.download(picData, filePath, new DownloadUtils.IDownLoadListener() {
                @Override
                public void success(okhttp3.Call call, String url, String savePath) {
                    mLoadingDialog.dismiss();
                    // The media scan broadcast makes the saved file show up in the gallery.
                    Intent intentBroadcast = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intentBroadcast.setData(Uri.fromFile(new File(savePath)));
                    sendBroadcast(intentBroadcast);
                    MyToast.show("图片保存成功！");
                }

                @Override
                public void failed(okhttp3.Call call, int falg, String msg) {
                    mLoadingDialog.dismiss();
                    MyToast.show("保存失败！");
                }
            });
        } else if (picData.startsWith("data:image/")) {// base64
            final String filePathBase = baseDCIMPath + File.separator + dateRandomStr;
            // Decoding and writing run on a new thread. The dialog's show and dismiss are posted
            // to the main looper in that order.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ThreadProcessor.threadStart();
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {// 显示加载
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            mLoadingDialog.show();
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    });
                    String filePath;
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    // For example, "data:image/png;base64,iVBOR..." gives the head
                    // "data:image/png;base64" and the payload after the comma.
                    String[] dataParts = picData.split(",");
                    String dataHead = dataParts[0];
                    String dataImg = dataParts[dataParts.length - 1];// 实际base64数据
                    // "image/jpeg" doesn't contain "jpg", so it reaches the jpeg branch; both
                    // branches save as .jpg here.
                    if (dataHead.toLowerCase().contains("jpg")) {
                        filePath = filePathBase + ".jpg";
                        compressFormat = Bitmap.CompressFormat.JPEG;
                    } else if (dataHead.toLowerCase().contains("jpeg")) {
                        filePath = filePathBase + ".jpg";
                        compressFormat = Bitmap.CompressFormat.JPEG;
                    } else if (dataHead.toLowerCase().contains("png")) {
                        filePath = filePathBase + ".png";
                        compressFormat = Bitmap.CompressFormat.PNG;
                    } else {
                        filePath = filePathBase + ".jpg";
                        compressFormat = Bitmap.CompressFormat.JPEG;
                    }
                    // Quality 80 applies to JPEG; PNG ignores it. Formats other than jpg, jpeg and
                    // png, such as gif or webp, are re-encoded as JPEG.
                    // string2Bitmap gives null for data that isn't base64 or an image, and
                    // saveImage then gives false.
                    Bitmap bitmap = Base64Utils.string2Bitmap(dataImg);
                    final boolean finalSaveImage = BitmapUtils.saveImage(bitmap, filePath, compressFormat, 80);
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    mPicData = null;

                    final String finalFilePath = filePath;
                    handler.post(new Runnable() {// 隐藏加载
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            mLoadingDialog.dismiss();
                            if (finalSaveImage) {
                                Intent intentBroadcast = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intentBroadcast.setData(Uri.fromFile(new File(finalFilePath)));
                                sendBroadcast(intentBroadcast);
                                MyToast.show("图片保存成功！");
                            } else {
                                MyToast.show("保存失败！");
                            }
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    });
                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                }
            }).start();
        } else {
            MyToast.show("不支持的图片格式");
            mPicData = null;
        }
    }

    /**
     * 长按分享图片
     *
     * @param picData 图片数据，仅网络图片会被分享
     */
    private void shareImageLongPress(String picData) {
        // Only web images are shared, through showShareWxImage with button type "3". Data URLs do
        // nothing.
        if (picData.startsWith("http://") || picData.startsWith("https://")) {// 网络图片
            ShareUtils.showShareWxImage(this, "3", "", "", picData, null, null);
        } else if (picData.startsWith("data:image/")) {// base64
        }
    }

    /**
     * 保存base64图片
     *
     * @param base64 图片base64数据
     */
    private void saveImageH5(final String base64) {
        // Decodes and saves the page's data URL on a new thread, between a posted show and a
        // posted dismiss of the loading dialog. Unlike the long-press save, image/jpeg keeps the
        // .jpeg extension here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ThreadProcessor.threadStart();
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {// 显示加载
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        mLoadingDialog.show();
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
                String dateRandomStr = FileUtils.getDateRandomStr();
                // Text without a comma serves whole as both head and payload, and the head then
                // picks the format by what it contains.
                String[] dataParts = base64.split(",");
                String dataHead = dataParts[0];
                String dataImg = dataParts[dataParts.length - 1];// 实际base64数据
                String fileName;
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                if (dataHead.toLowerCase().contains("jpg")) {
                    fileName = dateRandomStr + ".jpg";
                    compressFormat = Bitmap.CompressFormat.JPEG;
                } else if (dataHead.toLowerCase().contains("jpeg")) {
                    fileName = dateRandomStr + ".jpeg";
                    compressFormat = Bitmap.CompressFormat.JPEG;
                } else if (dataHead.toLowerCase().contains("png")) {
                    fileName = dateRandomStr + ".png";
                    compressFormat = Bitmap.CompressFormat.PNG;
                } else {
                    fileName = dateRandomStr + ".jpg";
                    compressFormat = Bitmap.CompressFormat.JPEG;
                }
                final String filePath = baseDCIMPath + File.separator + fileName;
                Bitmap bitmap = Base64Utils.string2Bitmap(dataImg);
                // Quality 80 applies to JPEG, and saveImage returns false when the bitmap could
                // not be decoded.
                final boolean saveImage = BitmapUtils.saveImage(bitmap, filePath, compressFormat, 80);
                if (bitmap != null) {
                    bitmap.recycle();
                }

                handler.post(new Runnable() {// 隐藏加载
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        mLoadingDialog.dismiss();
                        if (saveImage) {
                            Intent intentBroadcast = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intentBroadcast.setData(Uri.fromFile(new File(filePath)));
                            sendBroadcast(intentBroadcast);
                            MyToast.showLong("图片保存成功！");
                        } else {
                            MyToast.show("保存失败！");
                        }
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        }).start();
    }

    /**
     * 下载文件
     *
     * @param dlInfo 下载信息
     */
    private void startDownloadFile(String dlInfo) {
        // Dispatches the page's download JSON by type. "1" downloads into the DCIM folder, "2" to
        // "4" go to the system DownloadManager, "11" downloads fileList one file after another,
        // and any other type downloads into the Downloads folder. Parse errors are only printed.
        try {
            FileBean fileBean = JSON.parseObject(dlInfo, FileBean.class);
            if (fileBean == null) {
                MyToast.show("参数错误");
                return;
            }

            String type = fileBean.getType();// 1 直接下载到相册  2、3、4 系统下载管理器下载  11 多图
            String fileUrl = fileBean.getFileUrl();
            String[] fileList = fileBean.getFileList();
            String openWx = fileBean.getOpenWx();

            if ("1".equals(type)) {// 直接下载到相册
                downloadFile(type, fileUrl);
            } else if ("2".equals(type) || "3".equals(type) || "4".equals(type)) {
                // 系统下载管理器下载
                sysDownloadFile(fileUrl);
            } else if ("11".equals(type)) {// 多图
                if (fileList != null && fileList.length > 0) {
                    if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                        mLoadingDialog.show();
                    }
                    // Downloads start at index 0. The dialog shown above stays up until the chain
                    // ends.
                    downloadNext(fileList, 0, openWx);
                } else {
                    MyToast.show("图片信息为空");
                }
            } else {// 其他类型
                downloadFile(type, fileUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Downloads fileList[index]. On success it scans the file and calls itself with index + 1, so
    // files are fetched strictly one at a time. Example with three files: 0, then 1, then 2; after
    // index 2 the dialog closes, and the WeChat dialog (openWx "1") or the saved-location toast
    // appears. The first failure ends the chain, and later files are not fetched.
    private void downloadNext(final String[] fileList, final int index, final String openWx) {
        downloadSingleFile(fileList[index], new DownloadUtils.IDownLoadListener() {
            @Override
            public void success(okhttp3.Call call, String url, String savePath) {
                if (index < fileList.length) {
                    Intent intentBroadcast = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intentBroadcast.setData(Uri.fromFile(new File(savePath)));
                    sendBroadcast(intentBroadcast);
                    if (index == fileList.length - 1) {// 下载的是列表的最后一个 成功退出
                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                        if (!TextUtils.isEmpty(openWx) && "1".equals(openWx)) {// 打开微信
                            showOpenWxDialog();
                        } else {
                            MyToast.showLong("图片下载成功！\n保存位置：" + baseDCIMPath);
                        }
                    } else {
                        downloadNext(fileList, index + 1, openWx);
                    }
                }
            }

            @Override
            public void failed(okhttp3.Call call, int falg, String msg) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                if (!TextUtils.isEmpty(openWx) && "1".equals(openWx)) {// 打开微信
                    showOpenWxDialog();
                } else {
                    MyToast.show("图片下载失败");
                }
            }
        });
    }

    /**
     * 下载单个文件
     *
     * @param fileUrl 文件url
     */
    private void downloadSingleFile(String fileUrl, DownloadUtils.IDownLoadListener downLoadListener) {
        // 文件名
        String rawFileName = fileUrl.split("\\?")[0];// 去除参数
        String fileName = rawFileName.substring(rawFileName.lastIndexOf("/") + 1, rawFileName.length());
        String dateRandomStr = FileUtils.getDateRandomStr();
        String basePath;
        if (TextUtils.isEmpty(fileName)) {
            basePath = dateRandomStr + ".file";
        } else {
            try {
                // Decoding can produce slashes, for example from %2F. lastPathSegment keeps only
                // the part after the last / or \, so the file is written directly inside the
                // target folder.
                fileName = lastPathSegment(URLDecoder.decode(fileName, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (fileName.contains(".")) {
                String prefix = fileName.substring(0, fileName.lastIndexOf("."));
                String suffix = fileName.substring(fileName.lastIndexOf("."));
                basePath = prefix + "_" + dateRandomStr + suffix;
            } else {
                basePath = fileName + ".file";
            }
        }
        // 下载到相册
        String filePath = baseDCIMPath + "/" + basePath;
        // Always saves into the DCIM folder, whatever the download type.
        DownloadUtils.download(fileUrl, filePath, downLoadListener);
    }

    private static String lastPathSegment(String name) {
        // Example: "a/b\c.pdf" gives max(1, 3) + 1 = 4, so "c.pdf". A name with neither separator
        // gives max(-1, -1) + 1 = 0, so the whole name.
        return name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
    }

    /**
     * 下载文件
     *
     * @param fileUrl     文件url
     */
    private void downloadFile(final String type, String fileUrl) {
        // Downloads one file through DownloadUtils while the loading dialog is shown. Type "1"
        // goes into baseDCIMPath and is media-scanned; other types go into baseDownloadPath. File
        // names follow the same rules as downloadSingleFile.
        if (TextUtils.isEmpty(fileUrl)) {
            MyToast.show("下载失败，url为空");
            return;
        }
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        // 文件名
        String rawFileName = fileUrl.split("\\?")[0];// 去除参数
        String fileName = rawFileName.substring(rawFileName.lastIndexOf("/") + 1, rawFileName.length());
        String dateRandomStr = FileUtils.getDateRandomStr();
        String basePath;
        if (TextUtils.isEmpty(fileName)) {
            basePath = dateRandomStr + ".file";
        } else {
            try {
                fileName = lastPathSegment(URLDecoder.decode(fileName, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (fileName.contains(".")) {
                String prefix = fileName.substring(0, fileName.lastIndexOf("."));
                String suffix = fileName.substring(fileName.lastIndexOf("."));
                basePath = prefix + "_" + dateRandomStr + suffix;
            } else {
                basePath = fileName + ".file";
            }
        }
        // 下载到相册
        String filePath;
        if (!TextUtils.isEmpty(type) && "1".equals(type)) {
            filePath = baseDCIMPath + "/" + basePath;
        } else {
            filePath = baseDownloadPath + "/" + basePath;
        }
        DownloadUtils.download(fileUrl, filePath, new DownloadUtils.IDownLoadListener() {
            @Override
            public void success(okhttp3.Call call, String url, String savePath) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                if (!TextUtils.isEmpty(type) && "1".equals(type)) {// 下载到相册
                    Intent intentBroadcast = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intentBroadcast.setData(Uri.fromFile(new File(savePath)));
                    sendBroadcast(intentBroadcast);
                    MyToast.showLong("图片下载成功！\n保存位置：" + baseDCIMPath);
                } else {
                    MyToast.showLong("下载成功！\n保存位置：" + baseDownloadPath);
                }
            }

            @Override
            public void failed(okhttp3.Call call, int falg, String msg) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // For type 1, DownloadUtils' failure message is appended when there is one.
                if (!TextUtils.isEmpty(type) && "1".equals(type)) {// 下载到相册
                    if (TextUtils.isEmpty(msg)) {
                        MyToast.showLong("图片下载失败");
                    } else {
                        MyToast.showLong("图片下载失败，" + msg);
                    }
                } else {
                    MyToast.showLong("下载失败！");
                }
            }
        });
    }

    /**
     * 使用系统下载管理器下载文件
     *
     * @param fileUrl     文件url
     */
    private void sysDownloadFile(String fileUrl) {
        // Queues the URL with the system DownloadManager unless a pending, running or paused
        // download already has the same URI, compared ignoring case. The file goes to
        // Downloads/HuiLife with the same naming rules as downloadFile, and a notification is
        // shown while it runs and after it completes.
        if (TextUtils.isEmpty(fileUrl)) {
            MyToast.show("下载失败，url为空");
            return;
        }
        DownloadManager manager = (DownloadManager) InsuranceStoreActivity.this.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            DownloadManager.Query query = new DownloadManager.Query();
            // The status values are bit flags, so OR-ing them matches downloads in any of the
            // three states.
            query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING
                    | DownloadManager.STATUS_PAUSED);
            Cursor cursor = null;
            boolean exist = false;// 是否已在下载队列中
            if (manager != null) {
                cursor = manager.query(query);
                // Stops at the first matching URI. The cursor is closed after the loop whether or
                // not a match was found.
                while (cursor.moveToNext()) {
                    String url = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
                    if (url.equalsIgnoreCase(fileUrl)) {
                        exist = true;
                        break;
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (exist) {// 存在
                MyToast.show("该文件已在下载队列中，请查看通知栏！");
            } else {
                // 文件名
                String rawFileName = fileUrl.split("\\?")[0];// 去除参数
                String fileName = rawFileName.substring(rawFileName.lastIndexOf("/") + 1, rawFileName.length());
                String dateRandomStr = FileUtils.getDateRandomStr();
                String basePath;
                if (TextUtils.isEmpty(fileName)) {
                    basePath = dateRandomStr + ".file";
                } else {
                    String s = lastPathSegment(URLDecoder.decode(fileName, "UTF-8"));
                    if (s.contains(".")) {
                        String prefix = s.substring(0, s.lastIndexOf("."));
                        String suffix = s.substring(s.lastIndexOf("."));
                        basePath = prefix + "_" + dateRandomStr + suffix;
                    } else {
                        basePath = s + ".file";
                    }
                }
                // The toast appears before enqueue. An exception from the request is only printed.
                MyToast.showLong("文件开始下载，请在通知栏查看。\n保存位置：" + baseDownloadPath);
                Uri resource = Uri.parse(fileUrl);
                DownloadManager.Request request = new DownloadManager.Request(resource);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setVisibleInDownloadsUi(true);
                request.allowScanningByMediaScanner();// 设置允许MediaScanner扫描到这个文件，默认不允许。
                // The destination is relative to the public Downloads directory, so it matches
                // baseDownloadPath.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "HuiLife/" + basePath);
                request.setTitle(basePath);
                request.setDescription(PackageUtils.getAppName(InsuranceStoreActivity.this));
                manager.enqueue(request);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callPhone(final String number) {
        // Posts to the main looper and passes the number to CallPhoneUtils, with "" for a null or
        // empty number.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                ThreadProcessor.threadStart();
                String phone = number;
                if (TextUtils.isEmpty(number)) {
                    phone = "";
                }
                CallPhoneUtils.callPhone(InsuranceStoreActivity.this, phone, false);
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        });
    }

    /*  ----------------------------------  复制粘贴 ----------------------------------  */
    /**
     * 复制文本
     *
     * @param text 复制的文本
     */
    private void copyToClipboard(String text) {
        // Copies text under the label act_insuranceStore and watches the clipboard until that
        // label and text appear, then removes the watcher. Any earlier watcher is removed first,
        // so at most one is registered.
        if (mClipboardManager != null && mClipChangedListener != null) {
            mClipboardManager.removePrimaryClipChangedListener(mClipChangedListener);
        }
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        mClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                if (mClipboardManager.hasPrimaryClip()
                        && mClipboardManager.getPrimaryClip().getItemCount() > 0) {
                    CharSequence labelText = mClipboardManager.getPrimaryClipDescription().getLabel();
                    CharSequence itemText = mClipboardManager.getPrimaryClip().getItemAt(0).getText();
                    String label = labelText != null ? labelText.toString() : null;// Label
                    String str = itemText != null ? itemText.toString() : null;
                    // Label and text must both match. Another copy leaves the watcher in place
                    // until the next change or onDestroy.
                    if (label != null && "act_insuranceStore".equals(label)
                            && str != null && text.equals(str)) {
                        // 复制成功，取消监听
                        mClipboardManager.removePrimaryClipChangedListener(mClipChangedListener);
                        mClipChangedListener = null;
                        mClipboardManager = null;
                    }
                }
            }

        };
        mClipboardManager.addPrimaryClipChangedListener(mClipChangedListener);
        ClipData clip = ClipData.newPlainText("act_insuranceStore", text);
        mClipboardManager.setPrimaryClip(clip);
    }

    // Opens NewCustomerActivity with from h5jys and the customerName, birthday and carNO from the
    // page's JSON. Missing keys become empty strings. An empty or unreadable parameter shows a
    // toast but still opens the screen with empty fields.
    public static void jumpToNewCustomer(final Activity activity, final String msg) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ThreadProcessor.threadStart();
                String carNO = "";
                String birthday = "";
                String customerName = "";
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        Map map = (Map) JSON.parse(msg);
                        if (map == null) {
                            MyToast.show("参数异常");
                        } else {
                            carNO = map.get("carNO") == null ? "" : String.valueOf(map.get("carNO"));
                            birthday = map.get("birthday") == null ? "" : String.valueOf(map.get("birthday"));
                            customerName = map.get("customerName") == null ? "" : String.valueOf(map.get("customerName"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyToast.show("参数异常");
                    }
                } else {
                    MyToast.show("参数为空");
                }
                Intent intent = new Intent(activity, NewCustomerActivity.class);
                intent.putExtra("from", "h5jys");
                intent.putExtra("customerName", customerName);
                intent.putExtra("birthday", birthday);
                intent.putExtra("carNO", carNO);
                activity.startActivity(intent);
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        });
    }

    // Shows a custom dialog with the dialog_hd_openwx layout at 80% of the screen width, for
    // example 864px on a 1080px screen. Both buttons dismiss first; OK then opens WeChat when it
    // is installed and otherwise shows a toast.
    private void showOpenWxDialog() {
        final MyAlertDialog dialog = new MyAlertDialog(this);
        dialog.setCanceledOnTouchOut(false)
                .setTitleText("-")
                .setTitleVisible(View.GONE);
        dialog.setAllButtonVisible(View.GONE);
        dialog.initWidth((int) (UIUtils.getScreenWidth() * 0.8));
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_hd_openwx, null, false);
        TextView tvCancel = (TextView) customView.findViewById(R.id.dlg_cancel);
        TextView tvOk = (TextView) customView.findViewById(R.id.dlg_ok);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$39", "onClick",
                        "onClick(Landroid/view/View;)V");
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$40", "onClick",
                        "onClick(Landroid/view/View;)V");
                dialog.dismiss();
                if (PackageUtils.isWeixinAvilible(InsuranceStoreActivity.this)) {
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    startActivity(intent);
                } else {
                    MyToast.show("请先安装微信");
                }
            }
        });
        dialog.removeAndSetContentView(customView);
        dialog.show();
    }

    private void openCustomerArchives(String params) {
        // Needs a login and JSON whose from is proposalNew, with a non-empty customerId. The
        // lookup reply returns as id 87004 and opens PolicyDetailActivity with type "0". Any other
        // from value shows 打开失败.
        if (!SPUtils.getBoolean("login", false)) {
            showLoginDialog(this);
            return;
        }
        if (TextUtils.isEmpty(params)) {
            MyToast.show("参数不能为空");
            return;
        }
        try {
            Map map = (Map) JSON.parse(params);
            if ("proposalNew".equals(map.get("from") == null ? "" : String.valueOf(map.get("from")))) {
                String customerId = map.get("customerId") == null ? "" : String.valueOf(map.get("customerId"));
                if (TextUtils.isEmpty(customerId)) {
                    MyToast.show("customerId为空");
                    return;
                } else {
                    String agentCode = SPUtils.getString("agentCode", "");
                    if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                        mLoadingDialog.show();
                    }
                    if (mPolicyPresenter != null) {
                        mPolicyPresenter.getCusInfoByCustomerId(agentCode, customerId, 87004);
                    }
                }
            } else {
                MyToast.show("打开失败");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Answers the page through permissionResult with {code, message}: "1" granted, "0" refused,
    // "2" location switched off. Type "1" means camera plus microphone and explains itself in a
    // dialog first. "self" maps a list of names and requests them directly. If everything is
    // already granted, the answer comes at once. Invalid input shows a toast and sends no result.
    public static void requestAppPermission(final Activity activity, String params, final WebView webView) throws Exception {
        if (!TextUtils.isEmpty(params)) {
            JSONObject jsonObject = JSON.parseObject(params);
            if (jsonObject != null) {
                String type = jsonObject.getString("type");
                if (!TextUtils.isEmpty(type)) {
                    if ("1".equals(type) || "self".equals(type)) {
                        String[] permissionF = null;
                        if ("1".equals(type)) {
                            permissionF = new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO
                            };
                        } else if ("self".equals(type)) {
                            // Names map to permissions: camera, recording, storage (READ only from
                            // API 30, READ and WRITE below) and location (fine and coarse).
                            // Unknown names are skipped and repeats are kept, so
                            // ["camera","gps","camera"] gives CAMERA twice.
                            JSONArray jsonArray = jsonObject.getJSONArray("permission");
                            if (jsonArray == null || jsonArray.size() == 0) {
                                MyToast.show("权限参数为空");
                                return;
                            }
                            boolean flagDW = false;
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                String item = jsonArray.getString(i);
                                if ("camera".equals(item)) {
                                    list.add(Manifest.permission.CAMERA);
                                } else if ("recording".equals(item)) {
                                    list.add(Manifest.permission.RECORD_AUDIO);
                                } else if ("storage".equals(item)) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                                    } else {
                                        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                                        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    }
                                } else if ("location".equals(item)) {
                                    list.add(Manifest.permission.ACCESS_FINE_LOCATION);
                                    list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                                    flagDW = true;
                                }
                            }
                            if (list.size() == 0) {
                                MyToast.show("权限参数错误");
                                return;
                            }
                            // When location is requested but the device's location switch is off,
                            // the page gets code "2" and no permission dialog appears.
                            if (flagDW && !DeviceUtils.isLocationEnabled(activity)) {
                                Map map = new HashMap();
                                map.put("code", "2");
                                map.put("message", "请打开定位开关");
                                JSUtil.callJSMethod(webView, "permissionResult", JSONObjectProcessor.JSONObjectInjector(map, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity", "requestAppPermission").toString(), new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        MyLogger.i(activity.getClass().getName(), "===callJSMethod/permissionResult/value:" + (value == null ? "null" : value));
                                    }
                                });
                                return;
                            }
                            permissionF = new String[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                permissionF[i] = list.get(i);
                            }
                            if (permissionF.length == 0) {
                                MyToast.show("权限参数为空");
                                return;
                            }
                        }
                        // Every permission must already be granted for the immediate code "1". A
                        // single missing one leads to the request path.
                        boolean flag = true;
                        for (int i = 0; i < permissionF.length; i++) {
                            if (!PermissionRequestUtils.checkPermission(activity, permissionF[i])) {
                                flag = false;
                                break;
                            }
                        }
                        if (flag) {
                            Map map = new HashMap();
                            map.put("code", "1");
                            map.put("message", "权限申请成功");
                            JSUtil.callJSMethod(webView, "permissionResult", JSONObjectProcessor.JSONObjectInjector(map, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity", "requestAppPermission").toString(), new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    MyLogger.i(activity.getClass().getName(), "===callJSMethod/permissionResult/value:" + (value == null ? "null" : value));
                                }
                            });
                            return;
                        }
                        // Only type "1" shows an explaining dialog, and its Cancel sends nothing
                        // to the page.
                        if ("1".equals(type)) {
                            final String[] permissions = permissionF;
                            new MyAlertDialog(activity)
                                    .setTitleText("温馨提示")
                                    .setLeftText("取消")
                                    .setRightText("继续")
                                    .setContentText("为了使用人脸识别功能，需要您打开相机权限和录音权限，是否继续？")
                                    .setCanceledOnTouchOut(false)
                                    .setContentTextGravity(Gravity.LEFT)
                                    .setCustomDialogListener(new MyDialogClickListener() {
                                        @Override
                                        public void clickLeft(Dialog dialog, Object obj) {

                                        }

                                        @Override
                                        public void clickRight(Dialog dialog, Object obj) {
                                            reqPermAndNext(activity, permissions, webView, "权限申请成功", "请打开相机权限和录音权限");
                                        }
                                    });
                        } else if ("self".equals(type)) {
                            reqPermAndNext(activity, permissionF, webView, "权限申请成功", "权限申请失败");
                        }
                    } else {
                        MyToast.show("参数错误");
                        return;
                    }
                } else {
                    MyToast.show("参数错误");
                    return;
                }
            } else {
                MyToast.show("参数错误");
                return;
            }
        } else {
            MyToast.show("参数错误");
            return;
        }
    }

    // Requests the permissions and reports to the page's permissionResult: code "1" with
    // successStr, or "0" with the failure text.
    private static void reqPermAndNext(final Activity activity, String[] permissionF, final WebView webView, final String successStr, final String failed) {
        PermissionRequestUtils.requestPermission(activity, new PermissionRequestUtils.PermissionCallback() {
            @Override
            public void onSuccessful() {
                Map map = new HashMap();
                map.put("code", "1");
                map.put("message", successStr);
                JSUtil.callJSMethod(webView, "permissionResult", JSONObjectProcessor.JSONObjectInjector(map, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$44", "onSuccessful").toString(), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        MyLogger.i(activity.getClass().getName(), "===callJSMethod/permissionResult/value:" + (value == null ? "null" : value));
                    }
                });
            }

            @Override
            public void onFailure() {
                Map map = new HashMap();
                map.put("code", "0");
                map.put("message", failed);
                JSUtil.callJSMethod(webView, "permissionResult", JSONObjectProcessor.JSONObjectInjector(map, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$44", "onFailure").toString(), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        MyLogger.i(activity.getClass().getName(), "===callJSMethod/permissionResult/value:" + (value == null ? "null" : value));
                    }
                });
            }
        }, permissionF);
    }

    //仅预览图片查看大图
    private void handlePreviewImage(String params) {
        // Previews a list of image URLs from JSON. A position outside 0..size-1 becomes 0, so
        // position 5 for three images shows the first. Each LocalMedia is read from an empty
        // Parcel to get a blank instance and then given its path, "" for a null item. imgType "2"
        // and other types show nothing.
        if (TextUtils.isEmpty(params)) {
            return;
        }
        try {
            ImagePreviewBean imagePreviewBean = (ImagePreviewBean) new ImagePreviewBean().toBean(params);
            if (imagePreviewBean == null) {
                return;
            }
            List<String> imgList = imagePreviewBean.imgList;
            String imgType = imagePreviewBean.imgType;
            int position = imagePreviewBean.position;
            if (imgList == null || imgList.size() == 0) {
                return;
            }
            if (position < 0 || position > imgList.size() - 1) {
                position = 0;
            }
            if (TextUtils.isEmpty(imgType) || "1".equals(imgType)) {
                ArrayList<LocalMedia> list = new ArrayList<>();
                for (int i = 0; i < imgList.size(); i++) {
                    String item = imgList.get(i);
                    Parcel parcel = Parcel.obtain();
                    LocalMedia localMedia = LocalMedia.CREATOR.createFromParcel(parcel);
                    parcel.recycle();
                    if (TextUtils.isEmpty(item)) {
                        item = "";
                    }
                    localMedia.setPath(item);
                    list.add(localMedia);
                }

                PictureSelector.create(this)
                        .openPreview()
                        .setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                        .startActivityPreview(position, false, list);
            } else if ("2".equals(imgType)) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The clipboard watcher is removed first, so it stops receiving clipboard changes. The
        // WebView's cache is cleared and the WebView destroyed before super.onDestroy.
        if (mClipboardManager != null && mClipChangedListener != null) {
            mClipboardManager.removePrimaryClipChangedListener(mClipChangedListener);
            mClipChangedListener = null;
            mClipboardManager = null;
        }
        if (mVueWebView != null) {
            mVueWebView.clearCache(true);
            mVueWebView.destroy();
        }
        super.onDestroy();
        MyLogger.i("InsuranceStoreActivity", "===onDestroy()===");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes results by request code. 101 is login for page type 2, 40002 sends the gallery
        // pick to cropping, 40003 sends the cropped image to the page's selectImage as base64,
        // 1001 is the scanner, REQUESTCODE_OPEN_CAMERA goes to handleCameraResult, and
        // CODE_SELECT_PDF to the PDF upload. 188 is accepted and ignored.
        super.onActivityResult(requestCode, resultCode, data);
        MyLogger.i("InsuranceStoreActivity", "===onActivityResult()===");

        if (requestCode == 101 && resultCode == 102 && mPageType == 2) {
            String agentCode = SPUtils.getString("agentCode", "");
            Map map = new HashMap();
            map.put("agentCode", agentCode);
            // Example: agentCode A01 loads javascript:setLogin('{"agentCode":"A01"}');.
            String url = "javascript:setLogin('" + JSONObjectProcessor.JSONObjectInjector(map, "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity", "onActivityResult").toString() + "');";
            if (mVueWebView != null) {
                mVueWebView.loadUrl(url);
            }
        } else if (requestCode == 188) {

        } else if (requestCode == 40002 && resultCode == Activity.RESULT_OK) {
            // data.getData() is the picked image's URI; gotoClipActivity ignores null.
            gotoClipActivity(data.getData());
        } else if (requestCode == 40003 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            // The cropped file is read back through its real path and sent as base64. The page's
            // reply is ignored.
            final String realFilePathFromUri = FileUtils.getRealFilePathFromUri(this, uri);
            String baseStr = ImageUtil.imageToBase64(realFilePathFromUri);
            if (mVueWebView != null) {
                JSUtil.callJSMethod(mVueWebView, "selectImage", baseStr, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        } else if (requestCode == 1001) {
            if (data == null || data.getExtras() == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            // result_type 1 carries the decoded text in result_string, and 2 means decoding
            // failed. Other values do nothing.
            int typeInt = bundle.getInt("result_type");
            if (typeInt == 1) {
                String result_string = bundle.getString("result_string");
                if (!TextUtils.isEmpty(result_string)) {
                    // Web links of the app's own hosts open in a new InsuranceStoreActivity with
                    // pageType 0 and an empty title, other web links in the browser. Any other
                    // text goes to the current page's scanResult.
                    if (result_string.startsWith("http://") || result_string.startsWith("https://")) {
                        if (!isOwnHost(result_string, mUrl)) {
                            startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(result_string)), "请选择浏览器"));
                            return;
                        }
                        Intent intent = new Intent(InsuranceStoreActivity.this, InsuranceStoreActivity.class);
                        intent.putExtra("pageType", 0);
                        intent.putExtra("url", result_string);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else {
                        // escape so the scanned text stays inside the JS string literal
                        String escaped = result_string.replace("\\", "\\\\").replace("'", "\\'")
                                .replace("\n", "\\n").replace("\r", "\\r");
                        // Example: the scanned text a'b becomes a\'b, so the page runs
                        // javascript:scanResult('a\'b');.
                        String javascriptUrl = "javascript:scanResult('" + escaped + "');";
                        if (mVueWebView != null) {
                            mVueWebView.loadUrl(javascriptUrl);
                        }
                    }
                } else {
                    MyToast.show("二维码信息为空");
                }
            } else if (typeInt == 2) {
                MyToast.show("解析二维码失败");
            }
        }else if(requestCode == REQUESTCODE_OPEN_CAMERA && resultCode == Activity.RESULT_OK) {
            handleCameraResult(InsuranceStoreActivity.this,mVueWebView);
        } else if (requestCode == CODE_SELECT_PDF && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            String uriPath = uri.getPath();

            String uriScheme = uri.getScheme();
            String uriQuery = uri.getQuery();
            String dataType = data.getType();
            String pdfUriStr = uri.toString();
            MyLogger.i("uri/" + "uriPath: " + uriPath
                    + ",\n" + "uriScheme:" + uriScheme
                    + ",\n" + "uriQuery:" + uriQuery
                    + ",\n" + "dataType:" + dataType
                    + ",\n" + "pdfUriStr:" + pdfUriStr);

            ContentResolver contentResolver = getContentResolver();
            String mimeType = contentResolver.getType(uri);
            // Only application/pdf from the content resolver is accepted, ignoring case. A URI
            // with no known type is refused.
            boolean isPdf = mimeType != null && "application/pdf".equals(mimeType.toLowerCase());
            if (!isPdf) {
                MyToast.show("请选择PDF文件");
                return;
            } else {
                // The default name is file followed by the current time to the millisecond in
                // yyyyMMdd_HHmmssSSS form. The display name replaces it only when it ends in .pdf.
                // The size is only logged.
                String fileName = "file" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date()) + ".pdf";
                String fileSize = "Unknown";
                Cursor cursor = contentResolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    // ContentResolver 查到了文件信息
                    cursor.moveToFirst();
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (!cursor.isNull(nameIndex)) {
                        String displayName = cursor.getString(nameIndex);
                        if (!TextUtils.isEmpty(displayName) && displayName.toLowerCase().endsWith(".pdf")) {
                            fileName = displayName;
                        }
                    }
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (!cursor.isNull(sizeIndex)) {
                        fileSize = cursor.getString(sizeIndex);
                    }
                    cursor.close();
                    MyLogger.i("选文件/" + "DISPLAY_NAME" + "/fileName: " + fileName + ", " + "fileSize: " + fileSize);
                }

                if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
                // The fixed applyId and the picked URI go to uploadPDFFile, and the reply arrives
                // as id 87005.
                String applyId = "12";
                mCommonPresenter.uploadPDFFile(applyId, uri, fileName, 87005);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRequestDataSuccess(int id, String data) throws Exception {
        // Handles the replies for 87003 (customer by userId) and 87004 (customer by customerId),
        // which both open PolicyDetailActivity, and for 87005 (PDF upload). Each case dismisses
        // the loading dialog first.
        super.onRequestDataSuccess(id, data);
        final String noCustomerInfo = "暂无客户信息";
        switch (id) {
            case 87003:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                NewCustomerIdBean newCustomerIdBean = (NewCustomerIdBean) new NewCustomerIdBean().toBean(data);
                if (newCustomerIdBean == null) {
                    MyToast.show(noCustomerInfo);
                    return;
                }
                if (newCustomerIdBean.isSuccess()) {
                    NewCustomerIdBean.DataBean data1 = newCustomerIdBean.getData();
                    if (data1 == null) {
                        MyToast.show(noCustomerInfo);
                        return;
                    }
                    String customerId = data1.getCustomerId();
                    if (customerId == null) {
                        customerId = "";
                    }
                    // An empty customer id after the null check shows the 该客户已被清理 toast, and
                    // nothing opens.
                    if (TextUtils.isEmpty(customerId)) {
                        MyToast.show("该客户已被清理！");
                        return;
                    }
                    String fullName = data1.getFullName();
                    if (fullName == null) {
                        fullName = "";
                    }
                    List<String> insuranceAlls = data1.getInsuranceAlls();
                    String policyCode = "";
                    if (insuranceAlls != null) {
                        // Non-empty policy codes are joined with commas and the trailing comma
                        // removed: ["P1", "", "P2"] gives "P1,P2", and a list with no codes gives
                        // "".
                        for (int i = 0; i < insuranceAlls.size(); i++) {
                            String s = insuranceAlls.get(i);
                            if (!TextUtils.isEmpty(s)) {
                                policyCode += (s + ",");
                            }
                        }
                        if (policyCode.length() > 0) {
                            policyCode = policyCode.substring(0, policyCode.length() - 1);
                        }
                    }
                    // Customer ids of 10 or more characters set oldornew "2", shorter ones "1"; so
                    // "1234567890" gives "2" and "12345" gives "1". The time extra is always {0,
                    // 0}.
                    String oldornew = customerId.length() >= 10 ? "2" : "1";
                    String type = "4";
                    Intent intent = new Intent(this, PolicyDetailActivity.class);
                    intent.putExtra("policyCode", policyCode);
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("fullName", fullName);
                    intent.putExtra("type", type);
                    intent.putExtra("time", new long[]{0, 0});
                    intent.putExtra("oldornew", oldornew);
                    intent.putExtra("oldfy", "1");
                    startActivity(intent);
                } else {
                    String message = newCustomerIdBean.getMessage();
                    if (TextUtils.isEmpty(message)) {
                        message = noCustomerInfo;
                    }
                    MyToast.show(message);
                }
                break;
            case 87004:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                NewCustomerIdBean newCustomerIdBean2 = (NewCustomerIdBean) new NewCustomerIdBean().toBean(data);
                if (newCustomerIdBean2 == null) {
                    MyToast.show(noCustomerInfo);
                    return;
                }
                if (newCustomerIdBean2.isSuccess()) {
                    NewCustomerIdBean.DataBean data1 = newCustomerIdBean2.getData();
                    if (data1 == null) {
                        MyToast.show(noCustomerInfo);
                        return;
                    }
                    String customerId = data1.getCustomerId();
                    if (customerId == null) {
                        customerId = "";
                    }
                    if (TextUtils.isEmpty(customerId)) {
                        MyToast.show("该客户已被清理！");
                        return;
                    }
                    String fullName = data1.getFullName();
                    if (fullName == null) {
                        fullName = "";
                    }
                    List<String> insuranceAlls = data1.getInsuranceAlls();
                    String policyCode = "";
                    if (insuranceAlls != null) {
                        for (int i = 0; i < insuranceAlls.size(); i++) {
                            String s = insuranceAlls.get(i);
                            if (!TextUtils.isEmpty(s)) {
                                policyCode += (s + ",");
                            }
                        }
                        if (policyCode.length() > 0) {
                            policyCode = policyCode.substring(0, policyCode.length() - 1);
                        }
                    }
                    String oldornew = customerId.length() >= 10 ? "2" : "1";
                    // Same as 87003 except that type is "0".
                    String type = "0";
                    Intent intent = new Intent(this, PolicyDetailActivity.class);
                    intent.putExtra("policyCode", policyCode);
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("fullName", fullName);
                    intent.putExtra("type", type);
                    intent.putExtra("time", new long[]{0, 0});
                    intent.putExtra("oldornew", oldornew);
                    intent.putExtra("oldfy", "1");
                    startActivity(intent);
                } else {
                    String message = newCustomerIdBean2.getMessage();
                    if (TextUtils.isEmpty(message)) {
                        message = noCustomerInfo;
                    }
                    MyToast.show(message);
                }
                break;
            case 87005:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // A successful upload sends {"funFlag":"1","pdfUrl":...} to the page's
                // pdfUploadResult, with a missing url sent as "". A failed upload shows the server
                // message, or PDF上传失败 when the message is empty.
                PdfUploadBean pdfUploadBean = (PdfUploadBean) (new PdfUploadBean().toBean(data));
                if (pdfUploadBean == null) {
                    MyToast.show("上传PDF返回值为空");
                    return;
                }
                if (pdfUploadBean.success) {
                    PdfUploadBean.DataBean data1 = pdfUploadBean.data;
                    if (data1 == null) {
                        MyToast.show("上传PDF返回值为空");
                        return;
                    }
                    String pdfUrl = data1.url;
                    Map<String, String> map = new HashMap<>();
                    map.put("funFlag", "1");
                    map.put("pdfUrl", TextUtils.isEmpty(pdfUrl) ? "" : pdfUrl);
                    String jsString = JSONObjectProcessor.JSONObjectInjector(map,
                            "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity",
                            "onRequestDataSuccess").toString();
                    JSUtil.callJSMethod(mVueWebView, "pdfUploadResult", jsString, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            MyLogger.i("InsuranceStoreActivity", "pdfUploadResult/onReceiveValue:" + value);
                        }
                    });
                } else {
                    MyToast.show(TextUtils.isEmpty(pdfUploadBean.message) ? "PDF上传失败" : pdfUploadBean.message);
                }
                //删除缓存文件
                if (!TextUtils.isEmpty(mPDFPathTemp)) {
                    File file = new File(mPDFPathTemp);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int id, Throwable error) throws Exception {
        // All three request ids end the same way on failure: the loading dialog is dismissed and a
        // network toast is shown. The page is not told.
        super.onRequestDataFaild(id, error);
        switch (id) {
            case 87003:
            case 87004:
            case 87005:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetOk(int id) {
        super.onNetOk(id);
    }

    /**
     * 上传头像（弹出自定义的popupwindow对话框）
     */
    private void uploadHeadImage() {
        // Shows a bottom popup with a photo button and a cancel button, dimming the window to half
        // opacity until the popup closes. The picked image then goes from 40002 to the crop step
        // at 40003 and on to the page's selectImage.
        View view = LayoutInflater.from(InsuranceStoreActivity.this).inflate(R.layout.layout_popupwindow, null);

        TextView btn_photo = (TextView) view.findViewById(R.id.btn_photo);

        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);

        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        //点击外部popupwindow消失
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View rootView = getWindow().getDecorView();
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // The same LayoutParams object is changed and set back on dismiss, so alpha returns to 1
        // however the popup closes.
        final WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.alpha = 0.5f;
        this.getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                InsuranceStoreActivity.this.getWindow().setAttributes(params);
            }
        });

        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$48", "onClick",
                        "onClick(Landroid/view/View;)V");
                // The popup is dismissed right after this branch starts the gallery or shows the
                // permission dialog, without waiting for either.
                if (PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    gotoPhoto();
                } else {
                    new MyAlertDialog(InsuranceStoreActivity.this)
                            .setTitleText("温馨提示")
                            .setLeftText("取消")
                            .setRightText("继续")
                            .setContentText("为了从相册选择照片，需要您开启存储权限，是否继续？")
                            .setCanceledOnTouchOut(false)
                            .setContentTextGravity(Gravity.LEFT)
                            .setCustomDialogListener(new MyDialogClickListener() {
                                @Override
                                public void clickRight(Dialog dialog, Object object) {
                                    String[] permissions;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        permissions = new String[]{
                                                Manifest.permission.READ_EXTERNAL_STORAGE
                                        };
                                    } else {
                                        permissions = new String[]{
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        };
                                    }
                                    PermissionRequestUtils.requestPermission(InsuranceStoreActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                        @Override
                                        public void onSuccessful() {
                                            gotoPhoto();
                                        }

                                        @Override
                                        public void onFailure() {
                                            MyToast.show("请打开文件存储权限");
                                        }
                                    }, permissions);
                                }

                                @Override
                                public void clickLeft(Dialog dialog, Object object) {

                                }
                            });
                }
                popupWindow.dismiss();
            }
        });



        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/InsuranceStoreActivity$49", "onClick",
                        "onClick(Landroid/view/View;)V");
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 从相册中去获取
     */
    private void gotoPhoto() {
        // Picks one image from the gallery through a chooser; the result returns as 40002.
        MyLogger.i("evan", "*****************打开图库********************");
        //激活系统图库，选择一张图片
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), 40002);
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri uri
     */
    public void gotoClipActivity(Uri uri) {
        // Sends the picked image to ClipImageActivity with type 2; the cropped image returns as
        // 40003.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("type", 2);
        intent.setData(uri);
        startActivityForResult(intent, 40003);
    }

    /**
     * 打开扫一扫
     */
    private void openScan() {
        // Opens the scanner with request code 1001 when the camera is allowed, otherwise after a
        // dialog and a permission request. A refusal only shows a toast.
        if (PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(InsuranceStoreActivity.this, CaptureActivity.class);
            startActivityForResult(intent, 1001);
        } else {
            new MyAlertDialog(InsuranceStoreActivity.this)
                    .setTitleText("温馨提示")
                    .setLeftText("取消")
                    .setRightText("继续")
                    .setContentText("为了使用扫一扫功能，需要您开启相机权限，是否继续？")
                    .setCanceledOnTouchOut(false)
                    .setContentTextGravity(Gravity.LEFT)
                    .setCustomDialogListener(new MyDialogClickListener() {
                        @Override
                        public void clickRight(Dialog dialog, Object object) {
                            String[] permissions = new String[]{
                                    Manifest.permission.CAMERA
                            };
                            PermissionRequestUtils.requestPermission(InsuranceStoreActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                @Override
                                public void onSuccessful() {
                                    Intent intent = new Intent(InsuranceStoreActivity.this, CaptureActivity.class);
                                    startActivityForResult(intent, 1001);
                                }

                                @Override
                                public void onFailure() {
                                    MyToast.show("请打开相机权限");
                                }
                            }, permissions);
                        }

                        @Override
                        public void clickLeft(Dialog dialog, Object object) {

                        }
                    });
        }
    }

    /**
     * 处理选择PDF
     *
     * @param param param
     */
    private void handleSelectPDFUpload(String param) {
        // Starts the picker when storage can be read, otherwise after a dialog. From API 30 only
        // READ is requested.
        if (PermissionRequestUtils.checkPermission(InsuranceStoreActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            startSelectPDF(param);
        } else {
            new MyAlertDialog(InsuranceStoreActivity.this)
                    .setTitleText("温馨提示")
                    .setLeftText("取消")
                    .setRightText("继续")
                    .setContentText("为了选择PDF文件上传，需要您开启存储权限，是否继续？")
                    .setCanceledOnTouchOut(false)
                    .setContentTextGravity(Gravity.LEFT)
                    .setCustomDialogListener(new MyDialogClickListener() {
                        @Override
                        public void clickRight(Dialog dialog, Object object) {
                            String[] permissions;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                permissions = new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                };
                            } else {
                                permissions = new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                };
                            }
                            PermissionRequestUtils.requestPermission(InsuranceStoreActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                @Override
                                public void onSuccessful() {
                                    startSelectPDF(param);
                                }

                                @Override
                                public void onFailure() {
                                    MyToast.show("请打开文件存储权限");
                                }
                            }, permissions);
                        }

                        @Override
                        public void clickLeft(Dialog dialog, Object object) {

                        }
                    });
        }
    }

    // Only funFlag "1" opens the PDF picker. A JSON without funFlag returns silently, while an
    // empty, unreadable or different value shows 参数错误. From API 26 the picker starts in Downloads:
    // the MediaStore Downloads collection from API 29, and a URI for the public Downloads path
    // before that.
    private void startSelectPDF(String param) {
        String funFlag = "";
        if (!TextUtils.isEmpty(param)) {
            try {
                JSONObject jsonObject = JSON.parseObject(param);
                if (jsonObject == null || !jsonObject.containsKey("funFlag")) {
                    return;
                }
                funFlag = jsonObject.getString("funFlag");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if ("1".equals(funFlag)) {
            Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
            getContentIntent.setType("application/pdf");
            getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
            if (Build.VERSION.SDK_INT >= 26) {
                Uri selectedUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    selectedUri = MediaStore.Downloads.getContentUri("external");
                } else {
                    String rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                    selectedUri = FileUtils.getUriForPath(this, rootPath);
                }
                getContentIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, selectedUri);
            }
            startActivityForResult(getContentIntent, CODE_SELECT_PDF);
        } else {
            MyToast.show("参数错误");
        }
    }

    // Uses the activity and WebView passed in rather than instance fields. It needs storage read
    // and camera, asks with a dialog when either is missing, and then continues in
    // handleCameraImage.
    public static void handlePhotoImagePermission(Activity activity, WebView webView, String params) {
        if (PermissionRequestUtils.checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                PermissionRequestUtils.checkPermission(activity, Manifest.permission.CAMERA)) {
            handleCameraImage(activity, webView, params);
        } else {
            new MyAlertDialog(activity)
                    .setTitleText("温馨提示")
                    .setLeftText("取消")
                    .setRightText("继续")
                    .setContentText("为了添加或选择照片，将使用相册或拍照功能，需要您开启存储权限和相机权限，是否继续？")
                    .setCanceledOnTouchOut(false)
                    .setContentTextGravity(Gravity.LEFT)
                    .setCustomDialogListener(new MyDialogClickListener() {
                        @Override
                        public void clickRight(Dialog dialog, Object object) {
                            String[] permissions;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                permissions = new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA
                                };
                            } else {
                                permissions = new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA
                                };
                            }
                            PermissionRequestUtils.requestPermission(activity, new PermissionRequestUtils.PermissionCallback() {
                                @Override
                                public void onSuccessful() {
                                    handleCameraImage(activity, webView, params);
                                }

                                @Override
                                public void onFailure() {
                                    MyToast.show("请打开文件存储权限以及相机权限");
                                }
                            }, permissions);
                        }

                        @Override
                        public void clickLeft(Dialog dialog, Object object) {

                        }
                    });
        }
    }

    // Reads type, imageCount, width, height and kbSize from the page's JSON and stores the three
    // size targets in the static fields, empty when absent. Type empty or "0" lets the user choose
    // in AddPhotoDialog, "1" opens the camera into a new DCIM .png file, and "2" opens the gallery
    // with a camera tile. Other types only update the targets.
    private static void handleCameraImage(Activity activity, WebView webView, String data) {
        if (TextUtils.isEmpty(data)) {
            MyToast.show("参数为空");
        } else {
            try {
                Map<String, Object> crimePerson = (Map<String, Object>) JSON.parse(data);
                if (crimePerson == null) {
                    MyToast.show("参数异常");
                    return;
                }
                String type = crimePerson.get("type") == null ? "" : String.valueOf(crimePerson.get("type"));
                String imageCount = crimePerson.get("imageCount") == null ? "" : String.valueOf(crimePerson.get("imageCount"));
                String width = crimePerson.get("width") == null ? "" : String.valueOf(crimePerson.get("width"));
                String height = crimePerson.get("height") == null ? "" : String.valueOf(crimePerson.get("height"));
                String kbSize = crimePerson.get("kbSize") == null ? "" : String.valueOf(crimePerson.get("kbSize"));
                if (!TextUtils.isEmpty(width)) {
                    mTargetWidth = width;
                } else {
                    mTargetWidth = "";
                }
                if (!TextUtils.isEmpty(height)) {
                    mTargetHeight = height;
                } else {
                    mTargetHeight = "";
                }
                if (!TextUtils.isEmpty(kbSize)) {
                    mKbSize = kbSize;
                } else {
                    mKbSize = "";
                }
                if (TextUtils.isEmpty(type) || "0".equals(type)) {
                    //选择弹框
                    new AddPhotoDialog(activity)
                            .setOnClickItemListener(new AddPhotoDialog.ClickItemListener() {
                                @Override
                                public void clickCamera() {
                                    // The camera writes to this date-random file. Its result
                                    // arrives as REQUESTCODE_OPEN_CAMERA in onActivityResult.
                                    String path = baseDCIMPath + File.separator + FileUtils.getDateRandomStr() + ".png";
                                    mCameraFile = new File(path);
                                    mUri = AddPhotoUtils.openCameraPage(activity, mCameraFile, REQUESTCODE_OPEN_CAMERA);
                                }

                                @Override
                                public void clickPhoto() {
                                    openCameraOrImage(activity, "1", imageCount, webView);
                                }

                                @Override
                                public void clickCancel() {

                                }
                            });
                } else if ("1".equals(type)) {
                    String path = baseDCIMPath + File.separator + FileUtils.getDateRandomStr() + ".png";
                    mCameraFile = new File(path);
                    mUri = AddPhotoUtils.openCameraPage(activity, mCameraFile, REQUESTCODE_OPEN_CAMERA);
                } else if ("2".equals(type)) {
                    openCameraOrImage(activity, "1", imageCount, webView);
                }
            } catch (Exception e) {
                e.printStackTrace();
                MyToast.show("参数异常");
            }
        }
    }

    // data "1" or "2" opens the gallery with or without the camera tile, allowing at most
    // imageCount images (1000 when empty). Results go to handleImageResult, and a cancel sends
    // nothing to the page. Empty or "0" opens the camera. A non-numeric imageCount throws inside
    // the try, so nothing opens.
    private static void openCameraOrImage(Activity activity, String data, String imageCount, WebView webView) {
        try {
            selectList.clear();
            if (!TextUtils.isEmpty(data) && !"0".equals(data)) {
                if ("1".equals(data) || "2".equals(data)) {
                    PictureSelectionModel pictureSelectionModel = PictureSelector.create(activity)
                            .openGallery(SelectMimeType.ofImage());
                    PictureSelectionModel displayCamera;
                    if ("1".equals(data)) {
                        displayCamera = pictureSelectionModel.isDisplayCamera(true);
                    } else {
                        displayCamera = pictureSelectionModel.isDisplayCamera(false);
                    }
                    PictureSelectionModel maxSelect;
                    if (TextUtils.isEmpty(imageCount)) {
                        maxSelect = displayCamera.setMaxSelectNum(1000);
                    } else {
                        maxSelect = displayCamera.setMaxSelectNum(Integer.parseInt(imageCount));
                    }
                    maxSelect
                        .setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                        .setMinSelectNum(0)
                        .setSelectionMode(2)
                        .isPreviewImage(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                //图片选择 回调
                                handleImageResult(activity, webView, result);
                            }

                            @Override
                            public void onCancel() {
                                // 取消
                            }
                        });
                } else {
                    MyToast.show("参数错误");
                }
            } else {
                PictureSelector.create(activity)
                        .openCamera(SelectMimeType.ofImage()).
                        forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {

                                String path = baseDCIMPath
                                        + File.separator + FileUtils.getDateRandomStr() + ".png";
                                mCameraFile = new File(path);
                                handleCameraResult(activity, webView);
                            }

                            @Override
                            public void onCancel() {
                                //取消
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Goes on only when the captured file exists and is non-empty, so a cancelled capture sends
    // nothing. The file is media-scanned and becomes the only selectList entry, with a content URI
    // as path and the file path as real path, before compression.
    public static void handleCameraResult(Activity activity, WebView webView) {
        if (mCameraFile != null && mCameraFile.exists() && mCameraFile.length() > 0) {
            //通知相册刷新照片
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(mCameraFile));
            activity.sendBroadcast(intent);

            selectList.clear();
            Parcel parcel = Parcel.obtain();
            LocalMedia localMedia = LocalMedia.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            localMedia.setPath(FileUtils.getUriForFile(activity, mCameraFile).toString());
            localMedia.setRealPath(mCameraFile.getAbsolutePath());
            selectList.add(localMedia);
            handleCameraImageResult(activity, webView);
        }
    }

    // Replaces selectList with the picked images. An empty or null result still runs the
    // compression step, which then only closes its loading dialog.
    public static void handleImageResult(Activity activity, WebView webView, List<LocalMedia> result) {
        selectList.clear();
        if (result != null && result.size() > 0) {
            selectList.addAll(result);
        }
        handleCameraImageResult(activity, webView);
    }

    // Compresses each selected image on a new thread and sends the page one JSON array of base64
    // strings through takePhotoOrSelectImageResult. The dialog's show is posted before the thread
    // starts, so the main looper runs it before any dismiss the thread posts.
    private static void handleCameraImageResult(Activity activity, WebView webView) {
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.setLoadingText("加载中...");
        loadingDialog.setInterceptBack(false);
        loadingDialog.setSize(52);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ThreadProcessor.threadStart();
                loadingDialog.show();
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        });
        new Thread(new Runnable() {

            @Override
            public void run() {
                ThreadProcessor.threadStart();
                if(selectList.size()<=0){
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            loadingDialog.dismiss();
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    });
                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    return;
                }
                // The targets are parsed from the static strings. Zero is accepted, while
                // negatives and non-numbers keep the defaults: width "1080" gives 1080, and "-5"
                // or "abc" gives 720.
                int width = 720;
                if(!TextUtils.isEmpty(mTargetWidth)){
                    try{
                        int w = Integer.parseInt(mTargetWidth);
                        if(w>=0){
                            width = w;
                        }
                    }catch (Exception e){}
                }
                int height = 1280;
                if(!TextUtils.isEmpty(mTargetHeight)){
                    try{
                        int h = Integer.parseInt(mTargetHeight);
                        if(h>=0){
                            height = h;
                        }
                    }catch (Exception e){}
                }
                long kb = 500;
                if(!TextUtils.isEmpty(mKbSize)){
                    try{
                        long k = Long.parseLong(mKbSize);
                        if(k>=0){
                            kb = k;
                        }
                    }catch (Exception e){}
                }
                try {
                    List<String> base64List = new ArrayList<>();
                    for(int i=0;i<selectList.size();i++){
                        String realPath = selectList.get(i).getRealPath();
                        if(!TextUtils.isEmpty(realPath)){
                            // Each image is decoded within width × height and compressed toward kb
                            // kilobytes. Images without a real path, failed decodes and empty
                            // outputs are skipped, so the array can be shorter than the selection.
                            Bitmap bitmap = BitmapUtils.getBitmapFromFileReal(realPath,width,height);
                            if(bitmap!=null){
                                byte[] imgBytes = BitmapUtils.compressBmpToByte(bitmap,0,0,kb,true);
                                if(imgBytes.length > 0){
                                    // NO_WRAP keeps each base64 string free of line breaks.
                                    String result = Base64.encodeToString(imgBytes,Base64.NO_WRAP);
                                    base64List.add(result);
                                }
                            }
                        }
                    }
                    // An empty list serialises to "[]", which isn't empty text, so the page still
                    // gets a call with an empty array.
                    String result = JSONArray.toJSONString(base64List);
                    if (TextUtils.isEmpty(result)) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                loadingDialog.dismiss();
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            }
                        });
                    } else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                loadingDialog.dismiss();
                                if (webView != null) {
                                    JSUtil.callJSMethod(webView, "takePhotoOrSelectImageResult", result, new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String data) {
                                            //回调
                                        }
                                    });
                                }
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any exception during compression, the dialog is closed and 数据异常 is shown;
                    // the page gets no call.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            loadingDialog.dismiss();
                            MyToast.show("数据异常");
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    });
                }
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        }).start();

    }

    // Opens LoginActivity with plain startActivity, not for a result. 暂不登录 and an outside tap only
    // close the dialog.
    private static void showLoginDialog(Activity activity) {
        new MyAlertDialog(activity)
                .setRightText("去登录")
                .setLeftText("暂不登录")
                .setContentText("请您先登录")
                .setCanceledOnTouchOut(true)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickRight(Dialog alertDialog, Object tag) {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void clickLeft(Dialog alertDialog, Object tag) {

                    }
                });
    }

    /**
     * Whether the link is on one of the app's own hosts: the current server base, the company's
     * insurer.example domain, or the host of the page the container was opened on. Only these
     * load in the web views that carry the native bridge.
     */
    static boolean isOwnHost(String url, String pageUrl) {
        String host = Uri.parse(url).getHost();
        return !TextUtils.isEmpty(host) && (host.equalsIgnoreCase(Uri.parse(ConfigUrl.BASE_URL).getHost())
                || host.equalsIgnoreCase(Uri.parse(pageUrl).getHost()) || host.toLowerCase().endsWith(".insurer.example"));
    }

    // Shows the loading dialog while a page loads, keeps navigation to the app's own hosts inside
    // the WebView, and updates the share data on each finished load for page types 13 and 15.
    class StoreWebViewClient extends CWWebViewClient {
        public StoreWebViewClient() {
            super(0);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown again for each new page start; onPageFinished and both error callbacks dismiss
            // it.
            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only http and https links of the app's own hosts load in the WebView, other web links
            // open in the browser. Tel links start a call, and every other scheme is swallowed by
            // returning true.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                if (!isOwnHost(url, mUrl)) {
                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), "请选择浏览器"));
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            } else if (url.startsWith("tel://")) {
                String phone = url.substring(url.lastIndexOf("/") + 1);
                callPhone(phone);
            } else if (url.startsWith("tel:")) {
                String phone = url.substring(url.lastIndexOf(":") + 1);
                callPhone(phone);
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The same rules as the String overload, for WebViews that pass a WebResourceRequest.
            String url = request.getUrl().toString();
            if (url.startsWith("http://") || url.startsWith("https://")) {
                if (!isOwnHost(url, mUrl)) {
                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), "请选择浏览器"));
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            } else if (url.startsWith("tel://")) {
                String phone = url.substring(url.lastIndexOf("/") + 1);
                callPhone(phone);
            } else if (url.startsWith("tel:")) {
                String phone = url.substring(url.lastIndexOf(":") + 1);
                callPhone(phone);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            // Page type 13 shares the page the user has moved to: any URL other than the start URL
            // becomes mShareUrl, and returning to the start URL keeps the last one.
            if (mPageType == 13) {
                if(url!=null && mUrl!=null && !url.equals(mUrl)){
                    mShareUrl = url;
                }
            }
            // Page type 15 hides sharing on the start URL and shares any other loaded URL with a
            // fixed title, using the URL as the description.
            if(mPageType == 15){
                if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(mUrl)){
                    if(url.equals(mUrl)){
                        setImgRight(false,0);
                    }else{
                        mShareTitle = "汇e保展业夹";
                        mShareDes = url;
                        mShareUrl = url;
                        mSharePic = "";
                        setImgRight(true,R.drawable.bt_share);
                    }
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Both error overloads only close the loading dialog; no error page or toast is shown.
            super.onReceivedError(view, request, error);
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView view, int i, String s, String s1) {
            super.onReceivedError(view, i, s, s1);
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }

    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_insurance_store;
    }

    @Override
    protected String getTitleName() {
        // Empty base title; initTitleName fills it from the title extra.
        return "";
    }

}
