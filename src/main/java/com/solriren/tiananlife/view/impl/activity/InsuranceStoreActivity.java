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

public class InsuranceStoreActivity extends BaseTitleActivity
{
	private final String TAG = "InsuranceStoreActivity";
	private CommonPresenter mCommonPresenter;
	private PolicyPresenter mPolicyPresenter;

	private boolean mFullScreen = false;
	private String mPicData;//待上传图片
	/**
	 * When true, the system back key is intercepted instead of doing the default back action.
	 */
	private boolean mBackKeyEnable = true;// 系统返回键是否拦截生效，true拦截生效

	private LoadingDialog mLoadingDialog;
	private AlertDialog mLongPressDialog;
	private WvHandler mHandler;

	@BindView(R.id.vueWebView)
	WebView mVueWebView;

	@BindView(R.id.ll_qs_link_more)
	LinearLayout ll_qs_link_more;

	private WebChromeClient mWebChromeClient;
	private ValueCallback<Uri[]> mFilePathCallback;

	/**
	 * 选取图片、拍照、拍视频的requestCode
	 */
	private final int CHOOSE_PIC = 40002;
	private final int CLIP_RESULT = 40003;

	/**
	 * 扫码业务
	 */
	private final int REQUESTCODE_QR = 1001;
	public static final int REQUESTCODE_OPEN_CAMERA = 1002;
	public static final int REQUESTCODE_OPEN_IMAGE = 1003;
	public static final int CODE_SELECT_PDF = 1004;
	/**
	 * These fields are static, so their values are shared by every instance of this activity and
	 * last as long as the process.
	 */
	private static Uri mUri;
	private static File mCameraFile;
	/**
	 * Photos taken with the camera go to a HuiLife folder under the public DCIM directory.
	 */
	private static String baseDCIMPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "HuiLife";//相机拍照图片保存路径
	private String mPDFPathTemp = "";
    private String baseDownloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "HuiLife";//下载图片保存路径
	private static String mTargetWidth="";//压缩的目标宽
	private static String mTargetHeight="";//压缩的目标高
	private static String mKbSize="";//目标文件大小
	private static List<LocalMedia> selectList = new ArrayList<>();

	private ClipboardManager mClipboardManager;
	private ClipboardManager.OnPrimaryClipChangedListener mClipChangedListener;

	/**
	 * 页面参数
	 */
	private int mPageType = 0;//0表示初始值
	private String mUrl = "";
	private String mTitle = "";
	private String mFrom = "";
	private String mFirstFlag = "";
	private String mSubFlag = "";
	private String mThirdFlag = "";
	private String mH5Type = "";
	private String mH5Id = "";

	/**
	 * 滑动
	 */
	private int sw = UIUtils.getScreenWidth();
	/**
	 * The drag area height leaves out 40dp. For example, a 2000px screen at density 3 gives 2000 -
	 * 120 = 1880.
	 */
	private int sh = UIUtils.getScreenHeight() - DeviceUtils.dp2px(40.0F);
	private float lastRawX = 0;
	private float lastRawY = 0;
	private float lastX = 0;
	private float lastY = 0;
	private boolean isDrag = false;

	/**
	 * 分享链接类型
	 */
	private String mShareType = "";

	private String mButtonType = "";//按钮类型
	private String mShareUrl = "";//转发的点击链接
	private String mShareTitle = "";//转发的标题
	private String mShareDes = "";//转发的描述
	private String mSharePic = "";//转发的分享的图片

	/*图文信息*/
	private boolean mIsCallback = false;
	private String mNewsId = "";
	private String mModuleName = "";
	private String mCategoryName = "";
	private String mContentId = "";
	/*图文信息统计类型，默认0*/
	private String mStaType = "0";

	/**
	 * 视频信息
	 */
	private String mVideoTitle = "";
	private String mVideoUrl = "";
	private String mImageUrl = "";
	private String mVideoId = "";
	private String mContent = "";

	/**
	 * 投保页H5信息
	 */
	private String mProductCode = "";
	private String mProductName = "";
	private String mDescription = "";
	private String mAdverUrl = "";
	private String mLinkAddress = "";
	private String mInsureUrl = "";
	private String mPicUrl = "";

	/**
	 * 聊天工具参数
	 */
	private String mAgentCode = "";
	private String mAgentName = "";
	private String mHuiToken = "";
	private String mCameraType = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		MyLogger.i(TAG, "===onCreate()===");
		mCommonPresenter = new CommonPresenter(this);
		mPolicyPresenter = new PolicyPresenter(this);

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

		// Intent extras are read before super.onCreate, so mPageType, mUrl and mTitle already hold
		// their intent values if the base class setup reads them. Bound views such as
		// ll_qs_link_more are only touched after this call.
		super.onCreate(savedInstanceState);
		setCloseTextVisible(View.VISIBLE);
		setBackImgVisible(View.VISIBLE);
		setBackTextVisible(View.VISIBLE);

		/**
		 * 设置状态栏颜色
		 */
		if(mPageType == 37 || mPageType == 40 || mPageType == 41 || mPageType == 42 || mPageType == 43) {//设置状态栏颜色和黑色字体
			// These page types hide the title bar and draw under the status bar. The workaround
			// keeps bottom input fields above the soft keyboard.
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

		if(mPageType == 48) {
			setTopNavVisible(View.GONE);
			setStatusBarTextWhite();
			setStatusBarTrans();
		}

		/**
		 * 聊天
		 */
		if(mPageType == 40) {
			// A missing or empty token is stored as "", so mHuiToken is never null.
			String huiToken = getIntent().getStringExtra("huiToken");
			mHuiToken = TextUtils.isEmpty(huiToken) ? "" : huiToken;
		}

		if(getIntent() == null) {
			ll_qs_link_more.setVisibility(View.GONE);
		} else {
			String buttonType = getIntent().getStringExtra("buttonType");
			String shareUrl = getIntent().getStringExtra("shareUrl");
			String shareTitle = getIntent().getStringExtra("shareTitle");
			String shareDes = getIntent().getStringExtra("shareDes");
			String sharePic = getIntent().getStringExtra("sharePic");

			// Each field keeps its "" default when the extra is missing or empty, so it is never
			// null here.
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
			// Without a non-empty "staType" extra, the statistics type stays "0".
			String staType = getIntent().getStringExtra("staType");
			if(!TextUtils.isEmpty(staType)) {
				mStaType = staType;
			}

			// The more-link row is hidden unless the caller passes showMore=true.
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
			// Portrait is forced only for these page types. All others follow the manifest or
			// sensor.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		/**
		 * 是否显示右上分享
		 */
		if(mPageType == 4 || mPageType == 9 || mPageType == 13 || mPageType == 15) {
			// These page types never show the share icon. Type 28 instead decides from its "show"
			// extra further down.
			setImgRight(false, 0);
		}

		//右上分享
		if(mPageType == 5) {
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
				// For example, videoId "123" gives ConfigUrl.BASE_URL +
				// "apph5/insurancestore/#/SummitVideoDetail?shareid=123".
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
			// The prompt appears only when at least one of the two permissions is missing. Denial
			// only shows a toast, and the page still loads.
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
								// From API 30, WRITE_EXTERNAL_STORAGE no longer grants extra
								// storage access, so only read and record are requested there.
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
				// Returning here also skips creating mHandler, clearing the WebView cache and
				// loadPage, so the page stays empty.
				return;
			}

			String from = getIntent().getStringExtra("from");
			boolean canShare = getIntent().getBooleanExtra("show", false);
			String h5Id = getIntent().getStringExtra("h5Id");
			String firstFlag  = getIntent().getStringExtra("firstFlag");
			String subFlag = getIntent().getStringExtra("subFlag");

			if(!TextUtils.isEmpty(from)){
				mFrom = from;
			}

			// For page type 28 the share icon follows the "show" extra, which defaults to false,
			// so it stays hidden unless the caller asks for it.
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

			// Visit statistics are sent only when from is "1", subFlag is "1" (quick visit) or "2"
			// (invite visit), and both h5Id and firstFlag are non-empty.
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

		// Message codes coming from the page: 1 closes, 2 steps back in WebView history or closes
		// when there is none, 3 sets the title, 4 to 11 toggle title-bar parts, and 6 opens login.
		// Where msg.obj is cast to boolean it must be a Boolean, or the cast throws
		// ClassCastException.
		mHandler = new WvHandler(new WvHandler.IHandlerCallback()
		{
			@Override
			public void handleMessage(Message msg)
			{
				switch(msg.what) {
					case 1://关闭current WebView
						finish();
						break;
					case 2:
						if(mVueWebView != null && mVueWebView.canGoBack()) {
							mVueWebView.goBack();
						} else {
							finish();
						}
						break;
					case 3:
						if(msg.obj != null) {
							String title = String.valueOf(msg.obj == null ? "" : msg.obj);
							if(title != null) {
								setBaseTitleText(title);
							}
						}
						break;
					// This is the inverse of case 7: true hides the back icon and back text, false
					// shows them.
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
							boolean canShare = (boolean) msg.obj;
							if(canShare) {
								setImgRight(true, R.drawable.bt_share);
							} else {
								setImgRight(false, 0);
							}
						}
						break;
					// obj must be a JSON object string. A missing "from" key is passed on as "",
					// while an empty obj only shows a toast. The login result comes back with
					// request code 101.
					case 6:
						if(msg.obj != null) {
							String obj = String.valueOf(msg.obj == null ? "" : msg.obj);
							if(obj != null && obj.length() > 0) {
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
			// Passing true also drops disk-cached files, so loadPage fetches fresh resources
			// instead of stale ones.
			mVueWebView.clearCache(true);
		}

		loadPage();

	}

}
