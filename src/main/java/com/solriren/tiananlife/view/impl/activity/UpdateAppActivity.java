package com.solriren.tiananlife.view.impl.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.UpdateApkBean;
import com.solriren.tiananlife.presenter.UpdateappPresenter;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.maning.updatelibrary.InstallUtils;
import com.lorrito.loadingdialog.LoadingDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateAppActivity extends BaseTitleActivity {

    private String TAG = "UpdateAppActivity";
    private LoadingDialog mLoadingDialog;
    private UpdateappPresenter updateappPresenter;
    private String versionName;
    @BindView(R.id.tv_version)
    TextView mTvVersionName;
    @BindView(R.id.tv_banben)
    TextView tv_banben;
    @BindView(R.id.tv_update)
    TextView tv_update;
    /**
     * Built once in initBodyView, so every download in this activity instance writes to the same
     * file, and the fail and cancel handlers delete that same path.
     */
    public String APK_SAVE_PATH = "";

    private ProgressDialog mProgressDialog;
    private InstallUtils.DownloadCallBack downloadCallBack;
    private String url;
    private String apkDownloadPath;
    private String versionNumber;

    @BindView(R.id.btn)
    FrameLayout btn;

    /**
     * Set only by onRequestDataFaild and never reset in this class, so after one failed version
     * check the button keeps showing the network hint until a new instance of the activity is
     * created.
     */
    private boolean requestFailed = false;

    @Override
    protected void initBodyView(View bodyView) {
        //apk文件保存地址;
        APK_SAVE_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/HuiLife/apk/汇e保_" + FileUtils.getDateRandomStr("yyyyMMddHHmmss_SSS") + ".apk";

        updateappPresenter = new UpdateappPresenter(this);
        mLoadingDialog = new LoadingDialog(this);

        initProgressDialog();

        versionName = PackageUtils.getVersionName(this);
        mTvVersionName.setText("汇e保  v" + versionName);

        initCallBack();
    }

    private void initProgressDialog(){
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在下载…");
        mProgressDialog.setCanceledOnTouchOutside(false);
        // Together with the line above, neither Back nor an outside tap can close the dialog, so
        // the Cancel button is the only way the user can stop a visible download.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);   //设置水平进度条
        // 100 matches the percentage computed in onLoading.
        mProgressDialog.setMax(100);   //同时设置最大
        mProgressDialog.setIndeterminate(false);   //设置是否不明确
        mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // File cleanup and button reset are done in the callback's cancle() when the
                // library reports the cancellation, not here.
                InstallUtils.cancleDownload();
                MyToast.show("下载已取消");
            }
        });
    }

    private void initCallBack(){
        downloadCallBack = new InstallUtils.DownloadCallBack() {
            @Override
            public void onStart() {
                MyLogger.i(TAG, "InstallUtils---onStart");
                // Callbacks can arrive after onDestroy has nulled mProgressDialog, so each handler
                // returns early instead of touching torn-down views.
                if (btn == null){
                    return;
                }
                btn.setClickable(false);
                btn.setBackgroundResource(R.color.white);
            }

            @Override
            public void onComplete(String path) {
                if (mProgressDialog == null || btn == null){
                    return;
                }
                mProgressDialog.dismiss();
                Log.i(TAG, "InstallUtils---onComplete:" + path);
                apkDownloadPath = path;
                btn.setClickable(true);
                btn.setBackgroundResource(R.color.white);
                mProgressDialog.incrementProgressBy(0);//梯度更新

                installApk(apkDownloadPath);
            }

            @Override
            public void onLoading(long total, long current) {

                MyLogger.i(TAG, "InstallUtils----onLoading:-----total:"+total+",current:"+current);
                if (mProgressDialog == null){
                    return;
                }
                // Multiplying before dividing keeps precision in long arithmetic: total 20,000,000
                // and current 5,000,000 give 500,000,000 / 20,000,000 = 25; dividing first would
                // give 0 until the last byte.
                int precent = (int) ((100 * current) / total);
                mProgressDialog.setProgress(precent);

                MyLogger.i(TAG, "------->" + precent);

            }

            @Override
            public void onFail(Exception e) {
                if (mProgressDialog == null || btn == null){
                    return;
                }
                mProgressDialog.dismiss();
                MyLogger.i(TAG, "InstallUtils---onFail:" + e.getMessage());
                Toast.makeText(UpdateAppActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                btn.setClickable(true);
                btn.setBackgroundResource(R.color.white);

                //下载失败删除文件
                try {
                    (new File(APK_SAVE_PATH)).delete();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }

            @Override
            public void cancle() {
                MyLogger.i(TAG, "===install---canceled");
                if (mProgressDialog == null || btn == null){
                    return;
                }
                mProgressDialog.dismiss();
                btn.setClickable(true);
                btn.setBackgroundResource(R.color.white);
                //取消下载也删除文件
                try {
                    (new File(APK_SAVE_PATH)).delete();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When a download is still running from earlier, only the callback is swapped in so
        // progress keeps reaching this instance and no second version check starts.
        if (InstallUtils.isDownloading()){
            //正在下载
            InstallUtils.setDownloadCallBack(downloadCallBack);
        }else {
            mLoadingDialog.show();
            // The reply is delivered to onRequestDataSuccess or onRequestDataFaild, which also
            // dismiss the loading dialog.
            updateappPresenter.updateapp(this.versionName, 87001);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mProgressDialog != null){
            if (mProgressDialog.isShowing()){
                mProgressDialog.dismiss();
            }
            // With the dialog reference null, any late download callback hits its null guard and
            // returns.
            mProgressDialog = null;
        }

        downloadCallBack = null;
    }

    @OnClick({R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                //立即更新
                requestAllPower();
                break;
        }
    }

    /**
     * The checks run in a fixed order, and each failure shows a toast and stops before any
     * permission prompt: a failed version check, an empty url, a url that is not http(s) or not
     * ending in ".apk", then an empty version number.
     */
    public void requestAllPower() {

        //监测网络请求是否失败
        if (requestFailed) {
            MyToast.show("请检查网络，点返回重新进入");
            return;
        }

        if (TextUtils.isEmpty(url)) {
            MyToast.show("更新地址未配置");
            return;
        }
        // Both ends are checked, so a link whose path ends in ".apk" but is followed by a query
        // string is still rejected.
        if (!(url.startsWith("http") && url.endsWith(".apk"))){
            MyToast.show("更新地址配置错误");
            return;
        }
        if (TextUtils.isEmpty(versionNumber)) {
            MyToast.show("最新版本号未配置");
            return;
        }

        // Only read permission is checked; if it is already held the explanation dialog is skipped
        // and the install-permission step follows directly.
        if (PermissionRequestUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {

            checkInstallPermission();

        } else {
            new MyAlertDialog(this)
                    .setTitleText("温馨提示")
                    .setLeftText("取消")
                    .setRightText("继续")
                    .setContentText("为了更新下载App保存安装包，需要您开启存储权限，是否继续？")
                    .setCanceledOnTouchOut(false)
                    .setContentTextGravity(Gravity.LEFT)
                    .setCustomDialogListener(new MyDialogClickListener() {
                        @Override
                        public void clickRight(Dialog dialog, Object data) {
                            String[] strs;
                            //适配android R
                            if (android.os.Build.VERSION.SDK_INT >= 30) {
                                strs = new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                };
                            } else {
                                strs = new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                };
                            }
                            // Only a successful grant moves on to the install-permission check; a
                            // refusal ends the flow with a toast.
                            PermissionRequestUtils.requestPermission(UpdateAppActivity.this, new PermissionRequestUtils.PermissionCallback() {
                                @Override
                                public void onSuccessful() {

                                    checkInstallPermission();

                                }

                                @Override
                                public void onFailure() {
                                    Toast.makeText(UpdateAppActivity.this, "请打开文件存储权限", Toast.LENGTH_SHORT).show();
                                }
                            }, strs);
                        }

                        @Override
                        public void clickLeft(Dialog dialog, Object data) {

                        }
                    });
        }
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_update_app;
    }

    @Override
    protected String getTitleName() {
        return "检查更新";
    }


    @Override
    public void onRequestDataSuccess(int requestCode, String data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);

        switch (requestCode) {
            // Matches the request code sent from onResume.
            case 87001:
                mLoadingDialog.dismiss();
                UpdateApkBean bean = (UpdateApkBean) new UpdateApkBean().toBean(data);
                if (bean != null && bean.getData() != null && bean.isSuccess()) {
                    String type = bean.getData().getType();
                    // Only type "2" stores url and versionNumber and enables the button; any other
                    // type shows the up-to-date text and disables the button, leaving url null so
                    // requestAllPower would stop at the empty-url check.
                    if (!TextUtils.isEmpty(type) && "2".equals(type)) {
                        url = bean.getData().getUrl();
                        versionNumber = bean.getData().getVersionNumber();
                        tv_update.setVisibility(View.VISIBLE);
                        tv_banben.setVisibility(View.GONE);
                        btn.setClickable(true);
                    } else {
                        tv_update.setVisibility(View.GONE);
                        tv_banben.setVisibility(View.VISIBLE);
                        btn.setClickable(false);
                    }
                } else {
                    // A reply that parses but reports failure shows the server's message; an
                    // unparsable reply falls back to a generic text. Either way the button is
                    // disabled.
                    MyToast.show(bean != null ? bean.getMessage() : "检查更新失败");
                    btn.setClickable(false);
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        // Any request code lands here, and the failure latch is set regardless of which request
        // failed.
        super.onRequestDataFaild(requestCode, throwable);
        mLoadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));

        requestFailed = true;
    }

    private void checkInstallPermission() {
        // A granted permission starts the download at once. A denied one shows a dialog whose "go
        // to settings" button opens the system setting; that second callback starts the download
        // if permission is granted there, and otherwise only toasts.
        InstallUtils.checkInstallPermission(this, new InstallUtils.InstallPermissionCallBack() {
            @Override
            public void onGranted() {
                toDownload();
            }

            @Override
            public void onDenied() {
                AlertDialog dialog = new AlertDialog.Builder(UpdateAppActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("为了更新安装汇e保App，需要您打开安装未知应用权限，请设置汇e保App为允许安装")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                InstallUtils.openInstallPermissionSetting(UpdateAppActivity.this, new InstallUtils.InstallPermissionCallBack() {
                                    @Override
                                    public void onGranted() {
                                        //取得了安装权限,开始下载
                                        toDownload();
                                    }

                                    @Override
                                    public void onDenied() {
                                        //仍未授予安装权限
                                        Toast.makeText(UpdateAppActivity.this, "请打开本应用的安装权限！", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        })
                        .create();
                dialog.show();
            }
        });
    }

    private void toDownload() {
        // A file already finished by this instance is installed directly, with no new download or
        // progress dialog.
        if (apkDownloadPath != null) {
            File file = new File(apkDownloadPath);
            if (file.exists()) {
                if (mProgressDialog != null){
                    mProgressDialog.incrementProgressBy(0);//梯度更新
                }
                installApk(apkDownloadPath);
                return;
            }
        }
        // After onDestroy the dialog is null, so a permission callback that arrives late returns
        // without starting a download.
        if (mProgressDialog == null){
            return;
        }
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("正在下载…");
        mProgressDialog.show();
        // The target path is always the fixed APK_SAVE_PATH, and progress, completion, failure and
        // cancel all go to downloadCallBack.
        InstallUtils.with(this)
                //必须-下载地址
                .setApkUrl(url)
                //非必须-下载保存的文件的完整路径+文件名
                .setApkPath(APK_SAVE_PATH)
                //非必须-下载回调
                .setCallBack(downloadCallBack)
                //开始下载
                .startDownload();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Returns true only when the archive parses, names this app's own package, and carries exactly
     * the same set of signing certificates as the installed app; set comparison ignores order. For
     * example, installed {A} against archive {A} matches, but archive {A, B} or {B} does not. Any
     * exception yields false.
     */
    private boolean isApkSignatureMatched(String path) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void installApk(String path){
        //校验安装包签名与当前应用一致
        if (path == null || !isApkSignatureMatched(path)) {
            Toast.makeText(UpdateAppActivity.this, "安装包校验失败", Toast.LENGTH_SHORT).show();
            try {
                if (path != null) {
                    (new File(path)).delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            apkDownloadPath = null;
            return;
        }
        //安装应用
        InstallUtils.installAPK(this, path, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
                //onSuccess：表示系统的安装界面被打开
                Toast.makeText(UpdateAppActivity.this, "正在安装程序", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onFail(Exception e) {
                Toast.makeText(UpdateAppActivity.this, "安装失败:" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
