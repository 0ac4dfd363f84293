/*
 * Downloads one URL to a file with OkHttp and reports the outcome through IDownLoadListener on the
 * main thread. A null listener gets a toast and nothing else, and an empty URL is reported as
 * error code 1. Otherwise download picks the target path, builds a fresh client, and enqueues the
 * call. OkHttp's callback runs off the main thread. It streams the body to the file, then posts
 * success, code 1 for a transport failure, or code 2 for a non-2xx status or a write error,
 * through a main-Looper Handler. Each posted Runnable is wrapped in
 * ThreadProcessor.threadStart/threadEnd.
 */
package com.solriren.tiananlife.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.solriren.tiananlife.MyApplication;
import com.ixnodor.agent.app.mobile.http.okhttp3.Okhttp3Processor;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtils {

    /**
     * Both methods are invoked on the main thread; call is null in the empty-URL case.
     */
    public interface IDownLoadListener {
        /**
         * 下载成功
         */
        void success(Call call, String url, String savePathFinal);
        /**
         * @param errCodeS 1 -》 url为空或请求失败   2 -》 处理响应时的异常
         */
        void failed(Call call, int errCodeS, String errMsg);
    }

    /**
     * Returns before any network work; errors are never thrown to the caller, only delivered
     * through failed().
     */
    public static void download(final String dlUrl, String savePath , final IDownLoadListener downLoadListener) {
        //回调为空时直接提示并返回
        if(downLoadListener == null) {
            MyToast.show("下载回调不能为空！") ;
            return;
        }
        // Bound to the main Looper so every later callback, including those from OkHttp's worker
        // thread, is posted back to the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());

        if (TextUtils.isEmpty(dlUrl)) {
            // Posted rather than called directly, so the empty-URL failure also arrives
            // asynchronously.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ThreadProcessor.threadStart();
                    if (downLoadListener != null) {
                        downLoadListener.failed(null, 1, "url为空");
                    }
                    ThreadProcessor.threadEnd("java.lang.Runnable","run");
                }
            });
            return;
        }
        //未指定路径时存到应用私有的下载目录
        final String savePathF = TextUtils.isEmpty(savePath) ? MyApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)+File.separator+ FileUtils.getDateRandomStr() + ".file" : savePath;

        // Built per call, so these settings apply only to this download: 15 s to connect and 30 s
        // for each read, which is not a total limit. retryOnConnectionFailure(false) keeps a
        // failed connection from being retried.
        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15000, TimeUnit.MILLISECONDS)
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .build();
        // Connection: close asks the server not to keep the connection alive after this response.
        final Request request = new Request.Builder().url(dlUrl).addHeader("Connection","close").build();

        Call call = Okhttp3Processor.newCall(client,request);
        call.enqueue(new Callback() { //这个Callback返回的是子线程
            @Override
            public void onFailure(final Call call, IOException e) {
                // Stays empty when there is no exception. getMessage() itself may return null, and
                // that null is what gets passed on.
                String msg = "";
                if(e != null) {
                    e.printStackTrace();
                    msg = e.getMessage();
                }
                // Copied into a final local so the anonymous Runnable can capture it.
                final String finalMsg = msg;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        if (downLoadListener != null) {
                            downLoadListener.failed(call, 1, finalMsg);
                        }
                        ThreadProcessor.threadEnd("java.lang.Runnable","run");
                    }
                });

            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                FileOutputStream fos = null;
                try {
                    // A non-2xx status throws here, so it lands in the catch and is reported as
                    // code 2; a 404, for example, yields "ResponseCode:404, HTTP 404".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Reached only for a 2xx status, so a failed status never touches the file.
                    File fileDownload = new File(savePathF);
                    if (!fileDownload.getParentFile().exists()) {//文件路径,这个路径包括所在路径和文件名
                        fileDownload.getParentFile().mkdirs();
                    }

                    // Any existing file is removed first so new content never mixes with old
                    // bytes.
                    if (fileDownload.exists()) {
                        fileDownload.delete();
                    }
                    fileDownload.createNewFile();

                    fos = new FileOutputStream(fileDownload);
                    InputStream is = response.body().byteStream();
                    response.body().contentLength();

                    // Uses an 8 KB buffer. read returns -1 at end of stream, and each write copies
                    // only readlen bytes, so a short final chunk is copied exactly.
                    byte[] buf = new byte[8 * 1024];
                    int readlen = -1;
                    while ((readlen = is.read(buf, 0, buf.length)) != -1) {
                        fos.write(buf, 0, readlen);
                    }
                    fos.flush();
                    //关闭输入流
                    is.close();
                    //关闭输出流
                    fos.close();

                    // Success is reported only after both streams are closed. The HTTP status is
                    // checked before the body is copied.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            if (downLoadListener != null) {
                                downLoadListener.success(call, dlUrl, savePathF);
                            }
                            ThreadProcessor.threadEnd("java.lang.Runnable","run");
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    // Read from the response that is still open. A write error on a 200 response
                    // produces a message starting "ResponseCode:200".
                    int code = response.code();
                    String message = e.getMessage();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            if (downLoadListener != null) {
                                downLoadListener.failed(call, 2, ("ResponseCode:"+code+", "+message));
                            }
                            ThreadProcessor.threadEnd("java.lang.Runnable","run");
                        }
                    });
                } finally {
                    // Closes fos when the try threw before reaching its own close; a failure here
                    // is ignored so the body still gets closed below.
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // The body is closed in every outcome of onResponse, releasing the connection.
                    response.body().close();
                }
            }
        });
    }

}
