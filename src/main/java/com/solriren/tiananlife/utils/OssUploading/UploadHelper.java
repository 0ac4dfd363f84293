/*
 * Uploads one local image to the app server as a multipart post and turns the engine's
 * asynchronous callback into a blocking result. uploadImage starts the request, then waits on a
 * one-count latch that UploadCallback releases from its end callbacks. The callback stores the
 * image address before releasing the latch, and uploadImage reads it afterwards. The address is
 * therefore null unless a success response carried one.
 */
package com.solriren.tiananlife.utils.OssUploading;

import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;
import com.solriren.tiananlife.modle.UpImgBean;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.solriren.tiananlife.utils.UIUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

/**
 * 图片上传到应用自己的服务器(ConfigUrl.UPLOADIMG)。uploadImage会阻塞到上传结束，须在子线程调用；
 * 结果经主线程回调，所以主线程不能被占住。
 */
public class UploadHelper {
    /**
     * Fixed request code passed to the engine; the callback does not look at it, since each upload
     * gets its own callback object.
     */
    private static final int REQUEST_CODE = OkHttpEngine.HttpCallback.REQUESTCODE_1;

    /**
     * 上传路径：目录/日期/文件名，如"工作日志/20240101/xxx.jpg"
     */
    public static String getOssPath(String dir, String fileName) {
        // Uses the device clock and default time zone, so the date part is the local day the
        // upload is made.
        return dir + "/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + fileName;
    }

    /**
     * 把本地图片filePath上传到ossPath，返回图片地址，失败时返回null
     */
    public static String uploadImage(String ossPath, String filePath) {
        File file = new File(filePath);
        // A missing path or a directory returns null before any network work.
        if (!file.isFile()) {
            return null;
        }
        HttpParamsMap m = new HttpParamsMap().put("key", ossPath);
        // The sign is computed over the map that holds only key, then added to the params next to
        // it.
        HttpParams params = new HttpParams(m).put("sign", EncryptUtils.getSign(m));
        UploadCallback callback = new UploadCallback();
        OkHttpEngine.getInstance(UIUtils.getContext())
                .postFile(ConfigUrl.UPLOADIMG, params, "picture", file, REQUEST_CODE, callback);
        // The await result is not checked: after a timeout the method returns the url field, still
        // null unless a success came in. An interrupt restores the thread's interrupt flag and
        // returns the same way.
        try {
            // 上传读超时为60秒
            callback.latch.await(90, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return callback.url;
    }

    /**
     * One instance per upload; it holds the latch the caller waits on and the result it reads
     * back.
     */
    private static class UploadCallback implements OkHttpEngine.HttpCallback {
        private final CountDownLatch latch = new CountDownLatch(1);
        private final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());
        /**
         * volatile because it is written by the callback thread and read by the thread waiting in
         * uploadImage.
         */
        private volatile String url;

        @Override
        public void netSuccess(int requestCode, String data) {
            try {
                UpImgBean bean = new UpImgBean().toBean(data);
                // url is set only for a parsed bean with success true and a data object. Anything
                // else, including a parse exception, leaves it null.
                if (bean != null && bean.success && bean.data != null) {
                    url = bean.data.url;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Released after url is written, so the waiting thread sees the final value.
            latch.countDown();
        }

        @Override
        public void netError(int requestCode, Throwable e) {
            latch.countDown();
        }

        @Override
        public List<Call> getCalls() {
            return calls;
        }

        /**
         * The retry hooks also release the latch, so no retry happens here and the upload ends
         * with a null result.
         */
        @Override
        public void requestJsonStrAgain(String reqUrl, HttpParams headerParams, String paramJsonStr, int requestCode) {
            latch.countDown();
        }

        @Override
        public void requestJsonAgain(String reqUrl, HttpParams params, int requestCode) {
            latch.countDown();
        }

        @Override
        public void needRequestAgain(String reqUrl, HttpParams params, int requestCode) {
            latch.countDown();
        }

        @Override
        public boolean loginAgain(boolean autoLogin, int requestCode) {
            // false declines a re-login for this request.
            return false;
        }

        @Override
        public void needResetPwd(int requestCode, String data) {

        }
    }
}
