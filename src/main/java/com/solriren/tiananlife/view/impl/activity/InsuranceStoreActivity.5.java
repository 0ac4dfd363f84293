package com.solriren.tiananlife.view.impl.activity;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.solriren.tiananlife.modle.FileBean;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.CallPhoneUtils;
import com.solriren.tiananlife.utils.DownloadUtils;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.ixnodor.agent.app.mobile.bitmap.BitmapProcessor;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.lorrito.loadingdialog.LoadingDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class InsuranceStoreActivity extends BaseTitleActivity {

    private LoadingDialog mLoadingDialog;

    /**
     * Resolved once at class load. Every gallery save and the gallery toasts use DCIM/HuiLife.
     */
    private static String baseDCIMPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "HuiLife";
    private String baseDownloadPath;

    private ClipboardManager.OnPrimaryClipChangedListener mClipChangedListener;
    private ClipboardManager mClipboardManager;

    private String mPicData;// 需要保存图片的data

    /**
     * 长按保存图片
     *
     * @param picData 打开H5传递过来的图片数据用户保存判断
     */
    private void saveImageLongPress(final String picData) {
        String dateRandomStr = FileUtils.getDateRandomStr();
        if (picData.startsWith("http://") || picData.startsWith("https://")) {// 网络图片
            final String filePathbase = baseDCIMPath + File.separator + dateRandomStr;
            // Everything from the last '.' is taken, so a query string stays attached. For
            // example, "a.png?x=1" gives ".png?x=1", which matches no branch and is saved as .jpg.
            // The downloaded bytes are written unchanged; the suffix only names the file.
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
            // The dialog is dismissed in both the success and the failure callback.
            mLoadingDialog.show();
            DownloadUtils.download(picData, filePath, new DownloadUtils.IDownLoadListener() {
                @Override
                public void success(okhttp3.Call call, String url, String savePath) {
                    mLoadingDialog.dismiss();
                    // The media scanner broadcast makes the saved file appear in the gallery.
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
            // Decoding and compressing run on a worker thread. The dialog and toasts are touched
            // only through runnables posted to the main looper.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // threadStart and threadEnd bracket every runnable body; keep them paired when
                    // editing.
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
                    // The input must hold a comma. For example, "data:image/png;base64,iVBOR..."
                    // gives the head "data:image/png;base64" and the payload after the comma.
                    String dataHead = picData.split(",")[0];
                    String dataImg = picData.split(",")[1];// 实际base64数据
                    // "jpeg" does not contain "jpg", so a head like "data:image/jpeg;base64"
                    // reaches the next branch. Both branches give a .jpg name here, while
                    // saveImageH5 keeps .jpeg.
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
                    byte[] decode = Base64.decode(dataImg, Base64.DEFAULT);
                    Bitmap bitmap = BitmapProcessor.decodeByteArray(decode, 0, decode.length,
                            "android.graphics.BitmapFactory", "decodeByteArray");
                    // Quality 80 applies to JPEG; PNG ignores it. Formats other than jpg, jpeg and
                    // png, such as gif or webp, are re-encoded as JPEG.
                    final boolean finalSaveImage = BitmapUtils.saveImage(bitmap, filePath, compressFormat, 80);
                    bitmap.recycle();
                    // The pending picture is cleared here and in the unsupported-format branch;
                    // the network branch leaves mPicData unchanged.
                    mPicData = null;

                    // A final copy is made so the posted runnable can capture it.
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
        // Only network images are shared; a base64 image leads to no action.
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
        // This uses the same decoding as the base64 branch of saveImageLongPress, but a jpeg head
        // keeps the .jpeg suffix and mPicData is not touched.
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
                String dataHead = base64.split(",")[0];
                String dataImg = base64.split(",")[1];// 实际base64数据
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
                byte[] decode = Base64.decode(dataImg, Base64.DEFAULT);
                Bitmap bitmap = BitmapProcessor.decodeByteArray(decode, 0, decode.length,
                        "android.graphics.BitmapFactory", "decodeByteArray");
                final boolean saveImage = BitmapUtils.saveImage(bitmap, filePath, compressFormat, 80);
                bitmap.recycle();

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
        try {
            // Parse errors are caught at the end with only a stack trace, so no toast is shown. A
            // null result shows the parameter toast.
            FileBean fileBean = JSON.parseObject(dlInfo, FileBean.class);
            if (fileBean == null) {
                MyToast.show("参数错误");
                return;
            }

            String type = fileBean.getType();// 1 直接下载到相册  2、3、4 系统下载管理器下载  11 多图
            String fileUrl = fileBean.getFileUrl();
            String[] fileList = fileBean.getFileList();
            String openWx = fileBean.getOpenWx();

            // Type "1" saves to DCIM and triggers a media scan. Types 2, 3 and 4 go to the system
            // DownloadManager, and 11 downloads fileList in sequence. Any other value, including
            // null, goes to downloadFile and lands in baseDownloadPath.
            if ("1".equals(type)) {// 直接下载到相册
                downloadFile(type, fileUrl);
            } else if ("2".equals(type) || "3".equals(type) || "4".equals(type)) {
                // 系统下载管理器下载
                sysDownloadFile(fileUrl);
            } else if ("11".equals(type)) {// 多图
                if (fileList != null && fileList.length > 0) {
                    // One dialog covers the whole batch. It is dismissed by the last success or by
                    // the first failure in downloadNext.
                    if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                        mLoadingDialog.show();
                    }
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

    private void downloadNext(final String[] fileList, final int index, final String openWx) {
        // Files are downloaded one at a time. The next download starts only from this success
        // callback, and a failure ends the chain without trying the remaining files.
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
                // When openWx is "1", showOpenWxDialog replaces the failure toast, just as it
                // replaces the success toast after the last file.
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
                // The name is decoded before its last segment is taken, so an encoded separator
                // cannot add a directory. For example, "b%2Fc.pdf" decodes to "b/c.pdf", keeps
                // "c.pdf" and becomes "c_<dateRandom>.pdf".
                fileName = lastPathSegment(URLDecoder.decode(fileName, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // A name is split at its last dot: "a.b.pdf" becomes "a.b" and ".pdf". A name without
            // a dot becomes "<name>.file" with no date string added.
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
        DownloadUtils.download(fileUrl, filePath, downLoadListener);
    }

    /**
     * Keeps the text after the last '/' or '\'. For example, "x\y/z.txt" gives "z.txt", and a name
     * with neither separator is returned whole.
     */
    private static String lastPathSegment(String name) {
        return name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
    }


    /**
     * 下载文件
     *
     * @param fileUrl     文件url
     */
    private void downloadFile(final String type, String fileUrl) {
        // The URL is checked before the dialog is shown, so an empty URL leaves no dialog open.
        if (TextUtils.isEmpty(fileUrl)) {
            MyToast.show("下载失败，url为空");
            return;
        }
        // The dialog is shown only if not already visible, so one dismiss in either callback
        // closes it.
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
        // Only type "1" goes to the gallery and gets a media scan; every other type uses
        // baseDownloadPath.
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
        if (TextUtils.isEmpty(fileUrl)) {
            MyToast.show("下载失败，url为空");
            return;
        }
        DownloadManager manager = (DownloadManager) InsuranceStoreActivity.this.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING
                    | DownloadManager.STATUS_PAUSED);
            Cursor cursor = null;
            boolean exist = false;// 是否已在下载队列中
            if (manager != null) {
                cursor = manager.query(query);
                // Only pending, running or paused entries are checked, so a finished or failed
                // download of the same URL is enqueued again. The URL match ignores case.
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
                    // A bad escape thrown by URLDecoder here reaches the handlers at the end, so
                    // nothing is enqueued.
                    String s = lastPathSegment(URLDecoder.decode(fileName, "UTF-8"));
                    if (s.contains(".")) {
                        String prefix = s.substring(0, s.lastIndexOf("."));
                        String suffix = s.substring(s.lastIndexOf("."));
                        basePath = prefix + "_" + dateRandomStr + suffix;
                    } else {
                        basePath = s + ".file";
                    }
                }
                MyToast.showLong("文件开始下载，请在通知栏查看。\n保存位置：" + baseDownloadPath);
                Uri resource = Uri.parse(fileUrl);
                DownloadManager.Request request = new DownloadManager.Request(resource);
                // The notification stays visible while the download runs and after it completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setVisibleInDownloadsUi(true);
                request.allowScanningByMediaScanner();// 设置允许MediaScanner扫描到这个文件，默认不允许。
                // The destination is Downloads/HuiLife/<basePath> in public external storage, and
                // the notification title shows the same generated name.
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
        // Posting to the main looper lets this be called from any thread. A null number is passed
        // on as "".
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
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The listener is added before setPrimaryClip so that it sees this change. It removes
        // itself once the clip carries the "act_insuranceStore" label and the same text.
        mClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                if (mClipboardManager.hasPrimaryClip()
                        && mClipboardManager.getPrimaryClip().getItemCount() > 0) {
                    CharSequence labelText = mClipboardManager.getPrimaryClipDescription().getLabel();
                    CharSequence itemText = mClipboardManager.getPrimaryClip().getItemAt(0).getText();
                    String label = labelText != null ? labelText.toString() : null;// Label
                    String str = itemText != null ? itemText.toString() : null;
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
        // This label marks clips set here, and the listener checks for it.
        ClipData clip = ClipData.newPlainText("act_insuranceStore", text);
        mClipboardManager.setPrimaryClip(clip);
    }

}
