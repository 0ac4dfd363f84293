/*
 * Sends HTTP requests through one shared OkHttpClient and hands each result back to an
 * HttpCallback on the main thread. The supported requests are GET, form POST, multipart upload,
 * JSON POST and one blocking form POST. getInstance must run first, because it stores the Context
 * and builds the client once with timeouts, SSL parameters and a disk cache. Each async method
 * builds a Request, picks a cache policy from its age argument, adds the Call to the callback's
 * list and enqueues it; every handler removes it again. Most handlers read the JSON "code" field
 * and route the result to needResetPwd, loginAgain, a retry method, netSuccess or netError. The
 * static lastTime, used under the class lock, stops automatic re-login from running more than once
 * a minute.
 */
package com.lorrito.myokhttp;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixnodor.agent.app.mobile.http.okhttp3.Okhttp3Processor;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.lorrito.myokhttp.cookie.PersistentCookieJar;
import com.lorrito.myokhttp.https.HttpsUtils;
import com.lorrito.myokhttp.intercepter.NetworkUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.tls.OkHostnameVerifier;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class OkHttpEngine {
    /**
     * Only logout and getCookie read this jar, and both treat null as having no cookies.
     */
    private static PersistentCookieJar cookieJar;//用来管理cookie
    private static OkHttpClient okHttpClient = null;//okhttp客户端
    /**
     * Holds the wall-clock time in milliseconds of the last re-login that loginAgain accepted. It
     * starts at 0, so the first session-expired response always passes the 60-second check.
     */
    private static long lastTime;//最后一次重新登录的时间
    /**
     * Read only when getInstance first builds the client, so later calls to setCertificates have
     * no effect on an existing client.
     */
    private static InputStream[] certificates = null;//证书
    /**
     * Bound to the main Looper in the constructor. netSuccess, netError, needResetPwd and the
     * retry methods are posted through it, while loginAgain is called directly on OkHttp's
     * callback thread.
     */
    private Handler mHandler;
    /**
     * Overwritten by every getInstance call. The request methods return null when it is null, and
     * it also serves the network check and the ContentResolver used by postFileUri.
     */
    private static Context mContext;//上下文

    /**
     * These five values are compared with the "code" field of JSON responses to pick the password,
     * re-login or session-retry branches.
     */
    private static final String sOtherPlaceLogined = "OtherPlaceLogined";//其他地点登录
    private static final String sSessionExpired = "SessionExpired";//session过期
    private static final String sSessionEmpty = "SessionEmpty";//session为空
    private static final String sPasswordTheOverdue = "PasswordTheOverdue";//密码过期
    private static final String sNeedReLogin = "NeedReLogin";//重新登录
    /**
     * Created eagerly when the class loads, while the shared client is built separately on the
     * first getInstance call.
     */
    private static OkHttpEngine okHttpEngine = new OkHttpEngine();//okhttp引擎

    /**
     * Must be called before the first getInstance to matter, because the client is built only once
     * from these streams.
     */
    public static void setCertificates(InputStream[] certs){
        certificates = certs;
    }

    //默认缓存文件
    private static final String DEFAULT_CACHE_FILE = "okhttp_cache";
    //缓存文件大小，默认5M
    private static final int DEFAULT_CACHE_SIZE = 5 * 1024 * 1024;
    //单位：秒
    private static final int DEFAULT_POST_AGE = 0;
    //单位：秒
    private static final int DEFAULT_GET_AGE = 0;

    /**
     * Uses double-checked locking on the class so that only one thread builds the client. Every
     * call replaces mContext, even when the client already exists, and always returns the same
     * engine.
     */
    public static OkHttpEngine getInstance(Context context) {
        mContext = context;
        if(okHttpClient == null) {
            synchronized (OkHttpEngine.class) {
                if (okHttpClient == null) {
                    HttpsUtils.SSLParams sslParams = null;
                    // Builds the socket factory and trust manager from the streams stored by
                    // setCertificates, and both are passed to the builder below.
                    sslParams = HttpsUtils.getSslSocketFactory(certificates, null, null);
                    // The client gets a 15 s connect timeout, a 20 s read timeout and a 5 MiB
                    // response cache in the "okhttp_cache" folder under the app cache directory.
                    okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(15000, TimeUnit.MILLISECONDS)//连接超时
                            .readTimeout(20000, TimeUnit.MILLISECONDS)//读取超时
                            .hostnameVerifier(new HostnameVerifier() {//主机名认证
                                @Override
                                public boolean verify(String hostname, SSLSession session) {
                                    // Delegates to OkHttp's standard verifier, so hostname
                                    // checking matches the library's default behaviour.
                                    return OkHostnameVerifier.INSTANCE.verify(hostname, session);//按默认规则校验主机名
                                }
                            }).sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager).cache(new Cache(new File(context.getCacheDir(), DEFAULT_CACHE_FILE), DEFAULT_CACHE_SIZE))//缓存目录
                            .build();
                }
            }
        }
        // Returns the shared engine whether or not this call built the client.
        return okHttpEngine;
    }

    /**
     * Private so that only the static instance exists. Its Handler targets the main Looper, so
     * results are delivered on the UI thread whatever thread creates the engine.
     */
    private OkHttpEngine(){
        mHandler = new Handler(Looper.getMainLooper());
    }

    //get请求
    public Call get(String reqUrl, int requestCode, HttpCallback callback){
        // Uses DEFAULT_GET_AGE of 0, which forces a network fetch when the network check passes.
        return get(reqUrl,null, requestCode, callback, DEFAULT_GET_AGE);
    }
    public Call get(String reqUrl,int requestCode,HttpCallback callback,int age){
        return get(reqUrl,null,requestCode,callback,age);
    }
    public Call get(String reqUrl, HttpParams params, int requestCode, HttpCallback callback){
        return get(reqUrl, params, requestCode, callback, DEFAULT_GET_AGE);
    }
    /**
     * Adds the headers, appends the query string, picks a cache policy from age and hands the
     * request to requestNet.
     */
    public Call get(String reqUrl, HttpParams params, int requestCode, HttpCallback callback, int age){
        Request.Builder builder = new Request.Builder().get();
        if (params != null){
            Map<String,String> header = params.getHeaders();
            if (header != null && !header.isEmpty()){//如果请求头部非空，添加头部
                Set<Map.Entry<String, String>> entries = header.entrySet();
                for (Map.Entry<String,String> entry : entries){
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Empty and null header values become "", and entries with a null key are
                    // skipped.
                    if (TextUtils.isEmpty(value)){
                        value = "";//如果头部值为空则改成空字符串
                    }
                    if (key != null && value != null){
                        builder.addHeader(key, value);
                    }
                }
            }
            // The string from toGetParams is appended verbatim, so any separator such as '?' has
            // to come from HttpParams. When params is null the URL is used unchanged.
            reqUrl = reqUrl + params.toGetParams();
        }
        builder.url(reqUrl);
        // Returns null before anything is enqueued, so callers must handle a null Call.
        if (mContext == null){
            return null;
        }
        // Cache control is set only when the network check passes. Offline, the request keeps
        // OkHttp's default caching.
        if (NetworkUtils.checkNetwork(mContext)){//网络请求
            // For example, age = 60 allows a cached response up to 60 s stale, age = -1 uses only
            // the cache, and age = 0 bypasses it.
            if (age > 0){//大于0表示有缓存，且缓存时间为age
                builder.cacheControl(new CacheControl.Builder().maxStale(age,TimeUnit.SECONDS).build());
            }
            if (age < 0){//小于0表示只请求缓存，不再发起网络请求
                builder.cacheControl(CacheControl.FORCE_CACHE);
            }
            if (age == 0){//等于0表示不读缓存数据，每次都发起网络请求
                builder.cacheControl(CacheControl.FORCE_NETWORK);
            }
        }
        // params is passed as null, so a session-expired reply to a GET ends in netError("取消再次请求")
        // instead of needRequestAgain.
        return requestNet(builder.build(), requestCode, callback, reqUrl, null, okHttpClient);
    }

    //get请求
    public Call getThird(String reqUrl, HttpParams params, int requestCode, HttpCallback callback){
        return getThird(reqUrl, params, requestCode, callback, DEFAULT_GET_AGE);
    }

    /**
     * Works like get but uses toGetParamsWithEmpty for the query string and requestNetThird, which
     * does not look at a "code" field in the body.
     */
    public Call getThird(String reqUrl, HttpParams params, int requestCode, HttpCallback callback, int age){
        Request.Builder builder = new Request.Builder().get();
        if (params != null){
            Map<String,String> header = params.getHeaders();
            if (header != null && !header.isEmpty()){//如果请求头部非空，添加头部
                Set<Map.Entry<String, String>> entries = header.entrySet();
                for (Map.Entry<String,String> entry : entries){
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (TextUtils.isEmpty(value)){
                        value = "";//如果头部值为空则改成空字符串
                    }
                    if (key != null && value != null){
                        builder.addHeader(key, value);
                    }
                }
            }
            reqUrl = reqUrl + params.toGetParamsWithEmpty();
        }
        builder.url(reqUrl);
        if (mContext == null){
            return null;
        }
        if (NetworkUtils.checkNetwork(mContext)){//网络请求
            if (age > 0){//大于0表示有缓存，且缓存时间为age
                builder.cacheControl(new CacheControl.Builder().maxStale(age,TimeUnit.SECONDS).build());
            }
            if (age < 0){//小于0表示只请求缓存，不再发起网络请求
                builder.cacheControl(CacheControl.FORCE_CACHE);
            }
            if (age == 0){//等于0表示不读缓存数据，每次都发起网络请求
                builder.cacheControl(CacheControl.FORCE_NETWORK);
            }
        }
        return requestNetThird(builder.build(), requestCode, callback, reqUrl, null, okHttpClient);
    }

    //网络请求
    private Call requestNetThird(Request request, final int requestCode, final HttpCallback callback, final String reqUrl, final HttpParams params, OkHttpClient client){
        final Call newCall = Okhttp3Processor.newCall(client, request);
        // The Call is registered before enqueue so the callback's owner can cancel it, and each
        // delivery path removes it on the main thread.
        callback.getCalls().add(newCall);
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (callback != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            callback.getCalls().remove(newCall);
                            callback.netError(requestCode, e);//请求失败
                            ThreadProcessor.threadEnd("java.lang.Runnable","run");
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    ResponseBody body = response.body();
                    if (body != null && callback != null) {
                        // string() reads and closes the whole body on OkHttp's worker thread, so
                        // only the resulting String crosses to the main thread.
                        final String data = body.string();
                        if (data != null) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    callback.getCalls().remove(newCall);
                                    // For example, a 404 response with a body becomes
                                    // netError("网络请求错误码:404") even though the body was read.
                                    if (response.code() < 400) {
                                        callback.netSuccess(requestCode, data);//请求成功
                                    } else {
                                        callback.netError(requestCode, new Exception("网络请求错误码:" + response.code()));//请求失败
                                    }
                                    ThreadProcessor.threadEnd("java.lang.Runnable","run");
                                }
                            });
                        }
                    }
                }catch (Exception e){
                    // Catches a failure while reading the body and reports the exception itself
                    // through netError on the main thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            callback.getCalls().remove(newCall);
                            callback.netError(requestCode, e);//请求失败
                            ThreadProcessor.threadEnd("java.lang.Runnable","run");
                        }
                    });
                }
            }
        });
        return newCall;
     }

    //post请求
    public Call post(String reqUrl, final HttpParams params, int requestCode, HttpCallback callback) {
        // Uses DEFAULT_POST_AGE of 0, which means FORCE_NETWORK when the network check passes.
        return post(reqUrl, params, requestCode, callback, DEFAULT_POST_AGE);
    }

    public Call post(String reqUrl, HttpParams params, int requestCode, HttpCallback callback, int age){
        if (mContext == null){
            return null;
        }
        // Builds a form-encoded POST from params and headers before any cache policy is chosen.
        Request.Builder builder = getRequest(reqUrl, params);

        if (NetworkUtils.checkNetwork(mContext)){//网络请求
            if (age > 0){//大于0表示有缓存，且缓存时间为age
                builder.cacheControl(new CacheControl.Builder().maxStale(age,TimeUnit.SECONDS).build());
            }
            if (age < 0){//小于0表示只请求缓存，不再发起网络请求
                builder.cacheControl(CacheControl.FORCE_CACHE);
                // With FORCE_CACHE, OkHttp returns a 504 response when nothing is cached. Clearing
                // params also means a session-expired reply will not trigger needRequestAgain.
                params = null;//只读缓存时不再重新请求
            }
            if (age == 0){//等于0表示不读缓存数据，每次都发起网络请求
                builder.cacheControl(CacheControl.FORCE_NETWORK);
            }
        }
        // Uses the original params, except after the FORCE_CACHE case above, so a session-expired
        // reply can be retried through needRequestAgain.
        return requestNet(builder.build(),requestCode, callback, reqUrl, params, okHttpClient);
    }

    /**
     * Shared by post and postExecute. Params go into a form body and headers onto the request, and
     * empty values are sent as "".
     */
    private Request.Builder getRequest(String reqUrl,HttpParams params){
        Request.Builder builder = new Request.Builder().url(reqUrl);
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (params != null){
            Map<String,String> maps = params.getParams();
            if (maps != null && !maps.isEmpty()){
                Set<Map.Entry<String, String>> entries = maps.entrySet();
                for (Map.Entry<String,String> entry : entries){
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (TextUtils.isEmpty(value)){
                        value = "";
                    }
                    if (key != null && value != null){
                        formBodyBuilder.add(key,value);
                    }
                }
            }
            Map<String,String> header = params.getHeaders();
            if (header != null && !header.isEmpty()){//如果请求头部非空，添加头部
                Set<Map.Entry<String, String>> entries = header.entrySet();
                for (Map.Entry<String,String> entry : entries){
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (TextUtils.isEmpty(value)){
                        value = "";//如果头部值为空则改成空字符串
                    }
                    if (key != null && value != null){
                        builder.addHeader(key, value);
                    }
                }
            }
        }
        // The form body is attached even when params is null, so the request is always a POST,
        // with an empty body in that case.
        builder.post(formBodyBuilder.build());
        return builder;
    }

    /**
     * Throws IllegalArgumentException for a null file before building anything. The file goes in
     * the fileKey part with its own name, followed by one text part per param.
     */
    public Call postFile(String reqUrl, HttpParams params, String fileKey, File file, int requestCode, HttpCallback callback){
        if (file == null){
            throw new IllegalArgumentException("请设置上传文件");
        }
        Request.Builder builder = new Request.Builder().url(reqUrl);
        MultipartBody.Builder multiBodyBuilder = new MultipartBody.Builder();
        // The file is read when OkHttp writes the body, not at this point.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"),file);
        multiBodyBuilder.addFormDataPart(fileKey,file.getName(),body);
        if (params != null){
            Map<String,String> maps = params.getParams();
            if (maps != null && !maps.isEmpty()){
                Set<Map.Entry<String, String>> entries = maps.entrySet();
                for (Map.Entry<String,String> entry : entries){
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (TextUtils.isEmpty(value)){
                        value = "";
                    }
                    if (key != null && value != null){
                        multiBodyBuilder.addFormDataPart(key,value);
                    }
                }
            }
            Map<String,String> header = params.getHeaders();
            if (header != null && !header.isEmpty()){//如果请求头部非空，添加头部
                Set<Map.Entry<String, String>> entries = header.entrySet();
                for (Map.Entry<String,String> entry : entries){
                    // Header entries are added exactly as given here, with no substitution of
                    // empty values.
                    builder.addHeader(entry.getKey(),entry.getValue());
                }
            }
        }
        builder.post(multiBodyBuilder.build());
        // newBuilder shares the base client's connection pool, dispatcher and cache, and changes
        // only the read timeout, which becomes 60 s for uploads.
        OkHttpClient client = okHttpClient.newBuilder().readTimeout(60000,TimeUnit.MILLISECONDS).build();
        // params is passed as null, so a session-expired reply ends in netError instead of a
        // retry.
        return requestNet(builder.build(),requestCode, callback, reqUrl, null, client);
    }

    /**
     * Like postFile, but the content comes from a content Uri through the ContentResolver, with a
     * caller-supplied fileName. It throws for a null Uri and returns null when there is no
     * Context.
     */
    public Call postFileUri(String reqUrl, HttpParams params, String fileKey, final Uri fileUri, String fileName, int requestCode, HttpCallback callback){
        if (fileUri == null){
            throw new IllegalArgumentException("请设置上传文件");
        }
        if (mContext == null){
            return null;
        }
        Request.Builder builder = new Request.Builder().url(reqUrl);
        MultipartBody.Builder multiBodyBuilder = new MultipartBody.Builder();
        // This body does not override contentLength, so its length is unknown (-1) to OkHttp.
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {
                    // The stream is opened inside writeTo, so the Uri is read at send time, and
                    // read again if OkHttp writes the body a second time.
                    source = Okio.source(mContext.getContentResolver().openInputStream(fileUri));
                    sink.writeAll(source);
                } finally {
                    // closeQuietly accepts null, so the stream is released even if opening it
                    // failed.
                    Util.closeQuietly(source);
                }
            }
        };
        multiBodyBuilder.addFormDataPart(fileKey, fileName, body);
        if (params != null){
            Map<String,String> maps = params.getParams();
            if (maps != null && !maps.isEmpty()){
                Set<Map.Entry<String, String>> entries = maps.entrySet();
                for (Map.Entry<String,String> entry : entries){
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (TextUtils.isEmpty(value)){
                        value = "";
                    }
                    if (key != null && value != null){
                        multiBodyBuilder.addFormDataPart(key,value);
                    }
                }
            }
            Map<String,String> header = params.getHeaders();
            if (header != null && !header.isEmpty()){//如果请求头部非空，添加头部
                Set<Map.Entry<String, String>> entries = header.entrySet();
                for (Map.Entry<String,String> entry : entries){
                    builder.addHeader(entry.getKey(),entry.getValue());
                }
            }
        }
        builder.post(multiBodyBuilder.build());
        // Uses the same 60 s read-timeout client as postFile.
        OkHttpClient client = okHttpClient.newBuilder().readTimeout(60000,TimeUnit.MILLISECONDS).build();
        return requestNet(builder.build(), requestCode, callback, reqUrl, null, client);
    }

    //网络请求
    private Call requestNet(Request request, final int requestCode, final HttpCallback callback, final String reqUrl, final HttpParams params, OkHttpClient client){
        final Call newCall = Okhttp3Processor.newCall(client, request);
        // With a null callback the Call is created but never enqueued, and null is returned.
        if (callback == null){
            return null;
        }

        callback.getCalls().add(newCall);
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        callback.getCalls().remove(newCall);
                        callback.netError(requestCode, e);//请求失败
                        ThreadProcessor.threadEnd("java.lang.Runnable","run");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    final ResponseBody body = response.body();
                    // A missing body is reported as netError with the HTTP status, and the method
                    // returns before any parsing.
                    if (body == null){
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                callback.getCalls().remove(newCall);
                                callback.netError(requestCode, new Exception("返回值为空:" + response.code()));//请求失败
                                ThreadProcessor.threadEnd("java.lang.Runnable","run");
                            }
                        });
                        return;
                    }
                    // Reads and closes the whole body on the worker thread, so data can be passed
                    // to the main thread as a String.
                    final String data = body.string();
                    if (data == null){
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                callback.getCalls().remove(newCall);
                                callback.netError(requestCode, new Exception("返回值为空:" + response.code()));//请求失败
                                ThreadProcessor.threadEnd("java.lang.Runnable","run");
                            }
                        });
                        return;
                    }

                    // If parsing throws, or yields null so that optString throws, the catch below
                    // reports netError.
                    JSONObject json = JSONObjectProcessor.JSONObjectInjector(data, "com/lorrito/myokhttp/OkHttpEngine$4", "onResponse");
                    String code;
                    // optString returns "" for a missing or null code, so ordinary replies reach
                    // the final else branch.
                    code = json.optString("code");
                    // needResetPwd receives the raw body first, and then netError is delivered in
                    // the same main-thread task.
                    if (sPasswordTheOverdue.equals(code)){
                        synchronized (OkHttpEngine.class) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    callback.getCalls().remove(newCall);
                                    callback.needResetPwd(requestCode, data);
                                    callback.netError(requestCode, new Exception("需要重置密码"));//请求失败
                                    ThreadProcessor.threadEnd("java.lang.Runnable","run");
                                }
                            });
                        }
                    } else if (sNeedReLogin.equals(code) || sOtherPlaceLogined.equals(code)){//需要重新登录或在其他地点登录
                        // loginAgain(false) runs synchronously on the OkHttp thread under the
                        // class lock, and its return value is ignored in this branch.
                        synchronized (OkHttpEngine.class) {
                            callback.loginAgain(false, requestCode);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    callback.getCalls().remove(newCall);
                                    callback.netError(requestCode, new Exception("需要重新登录"));//请求失败
                                    ThreadProcessor.threadEnd("java.lang.Runnable","run");
                                }
                            });
                        }
                    } else if (sSessionExpired.equals(code) || sSessionEmpty.equals(code)){//登录过期或session为空
                        // Trace: lastTime = 0, so the first expired reply calls loginAgain(true);
                        // if that returns true, lastTime becomes now. A second expiry 20 s later
                        // skips loginAgain, requestAgain stays true and it retries. If loginAgain
                        // returns false, lastTime is unchanged, so the next expiry calls
                        // loginAgain again.
                        synchronized (OkHttpEngine.class){
                            boolean requestAgain = true;
                            if (System.currentTimeMillis() - lastTime > 60 * 1000){//距上次重新登录超过1分钟才再次登录
                                requestAgain = callback.loginAgain(true, requestCode);
                                if (requestAgain){
                                    lastTime = System.currentTimeMillis();
                                }
                            }
                            final boolean finalRequestAgain = requestAgain;
                            // The retry decision is posted with a 200 ms delay and not at once.
                            // The lock covers only the posting, not the later run.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    callback.getCalls().remove(newCall);
                                    // Retries only when params is non-null, so get, postFile,
                                    // postFileUri and cache-only post always reach netError here.
                                    if (finalRequestAgain && params != null) {
                                        callback.needRequestAgain(reqUrl, params, requestCode);
                                    }else {
                                        callback.netError(requestCode, new Exception("取消再次请求"));//请求失败
                                    }
                                    ThreadProcessor.threadEnd("java.lang.Runnable","run");
                                }
                            }, 200);
                        }
                    }else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                callback.getCalls().remove(newCall);
                                // A reply without a special code still fails on HTTP 400 or above,
                                // for example netError("请求错误:500").
                                if (response.code() < 400) {
                                    callback.netSuccess(requestCode, data);//请求成功
                                } else {
                                    callback.netError(requestCode, new Exception("请求错误:" + response.code()));//请求失败
                                }
                                ThreadProcessor.threadEnd("java.lang.Runnable","run");
                            }
                        });
                    }
                }catch (Exception e){
                    // Any exception while reading or parsing the body ends as netError carrying
                    // that exception.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            callback.getCalls().remove(newCall);
                            callback.netError(requestCode, e);//请求失败
                            ThreadProcessor.threadEnd("java.lang.Runnable","run");
                        }
                    });
                }
            }
        });
        return newCall;
    }

    public Call postJson(String reqUrl, final HttpParams headerParams, final String paramJsonStr, final int requestCode, final HttpCallback callback) {
        // Uses DEFAULT_POST_AGE of 0, so the request goes to the network when it is available.
        return postJson(reqUrl, headerParams, paramJsonStr, requestCode, callback, DEFAULT_POST_AGE);
    }

    public Call postJson(final String reqUrl, final HttpParams headerParams, final String paramJsonStr, final int requestCode, final HttpCallback callback, int age){
        // Sends "{}" when the string is null or empty, but the retry branch below checks the
        // original paramJsonStr.
        String jsonStr = TextUtils.isEmpty(paramJsonStr) ? "{}" : paramJsonStr;
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);

        Request.Builder builder = new Request.Builder().url(reqUrl).post(body);
        // Returns null without sending, even though the body and builder were already built.
        if (mContext == null){
            return null;
        }
        // The three age cases match get's, written here as an else-if chain.
        if (NetworkUtils.checkNetwork(mContext)){//网络请求
            if (age > 0){//大于0表示有缓存，且缓存时间为age
                builder.cacheControl(new CacheControl.Builder().maxStale(age,TimeUnit.SECONDS).build());
            } else if (age == 0){//等于0表示不读缓存数据，每次都发起网络请求
                builder.cacheControl(CacheControl.FORCE_NETWORK);
            } else if (age < 0){//小于0表示只请求缓存，不再发起网络请求
                builder.cacheControl(CacheControl.FORCE_CACHE);
            }
        }
        // 如果请求头部存在
        if (headerParams != null){
            Map<String,String> maps = headerParams.getHeaders();
            if (maps != null && !maps.isEmpty()){
                Set<Map.Entry<String, String>> entries = maps.entrySet();
                for (Map.Entry<String,String> entry : entries){
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (TextUtils.isEmpty(value)){
                        value = "";
                    }
                    if (key != null && value != null){
                        builder.addHeader(key,value);
                    }
                }
            }
        }
        Request request = builder.build();
        final Call newCall = Okhttp3Processor.newCall(okHttpClient, request);
        // Registered before enqueue so the owner can cancel it, and each delivery path removes it
        // on the main thread.
        callback.getCalls().add(newCall);
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (callback != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            callback.getCalls().remove(newCall);
                            callback.netError(requestCode, e);
                            ThreadProcessor.threadEnd("java.lang.Runnable","run");
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try{
                    ResponseBody body = response.body();
                    // When the body is null, netError("返回数据或回调为空") is delivered instead of
                    // parsing.
                    if(body != null && callback != null) {
                        final String data = body.string();
                        // A reply that is not JSON lands in the catch below and is reported
                        // through netError.
                        JSONObject json = JSONObjectProcessor.JSONObjectInjector(data, "com/lorrito/myokhttp/OkHttpEngine$5", "onResponse");
                        String code = json.optString("code");
                        if (sPasswordTheOverdue.equals(code)){
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    callback.getCalls().remove(newCall);
                                    callback.needResetPwd(requestCode, data);
                                    callback.netError(requestCode, new Exception("需要重置密码"));//请求失败
                                    ThreadProcessor.threadEnd("java.lang.Runnable","run");
                                }
                            });
                        } else if (sNeedReLogin.equals(code) || sOtherPlaceLogined.equals(code)){//需要重新登录或在其他地点登录
                            synchronized (OkHttpEngine.class){
                                callback.loginAgain(false, requestCode);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ThreadProcessor.threadStart();
                                        callback.getCalls().remove(newCall);
                                        callback.netError(requestCode, new Exception("需要重新登录"));//请求失败
                                        ThreadProcessor.threadEnd("java.lang.Runnable","run");
                                    }
                                });
                            }
                        } else if (sSessionExpired.equals(code) || sSessionEmpty.equals(code)){//登录过期或session为空
                            synchronized (OkHttpEngine.class){
                                boolean requestAgain = true;
                                if (System.currentTimeMillis() - lastTime > 60 * 1000) {//距上次重新登录超过1分钟才再次登录
                                    requestAgain = callback.loginAgain(true, requestCode);
                                    if (requestAgain){
                                        lastTime = System.currentTimeMillis();
                                    }
                                }
                                final boolean finalRequestAgain = requestAgain;
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ThreadProcessor.threadStart();
                                        callback.getCalls().remove(newCall);
                                        // Trace: with paramJsonStr = null, "{}" was sent, but this
                                        // check fails and netError follows. With "" the retry runs
                                        // and receives "".
                                        if (finalRequestAgain && paramJsonStr != null) {
                                            callback.requestJsonStrAgain(reqUrl, headerParams, paramJsonStr, requestCode);
                                        }else {
                                            callback.netError(requestCode, new Exception("取消再次请求"));//请求失败
                                        }
                                        ThreadProcessor.threadEnd("java.lang.Runnable","run");
                                    }
                                }, 200);
                            }
                        }else {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    callback.getCalls().remove(newCall);
                                    if (response.code() < 400) {
                                        callback.netSuccess(requestCode, data);
                                    } else {
                                        callback.netError(requestCode, new Exception("网络请求错误码:" + response.code()));
                                    }
                                    ThreadProcessor.threadEnd("java.lang.Runnable","run");
                                }
                            });
                        }
                    }else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                callback.getCalls().remove(newCall);
                                callback.netError(requestCode, new Exception("返回数据或回调为空"));
                                ThreadProcessor.threadEnd("java.lang.Runnable","run");
                            }
                        });

                    }
                }catch (final Exception e){
                    // Logs the stack trace before posting the same exception to netError.
                    e.printStackTrace();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            callback.getCalls().remove(newCall);
                            callback.netError(requestCode, e);
                            ThreadProcessor.threadEnd("java.lang.Runnable","run");
                        }
                    });
                }
            }
        });
        return newCall;
    }

    public Call postJson(String reqUrl, HttpParams params, int requestCode, HttpCallback callback) {
        // Uses DEFAULT_POST_AGE of 0, so the request goes to the network when it is available.
        return postJson(reqUrl, params, requestCode, callback, DEFAULT_POST_AGE);
    }

    /**
     * Turns params.getParams() into a JSON object body, adds the headers, and handles session
     * codes like the string-body overload, retrying through requestJsonAgain.
     */
    public Call postJson(final String reqUrl, final HttpParams params, final int requestCode, final HttpCallback callback, int age){
        //构建动态参数集合
        Map<String, String> maps = new HashMap<>();
        if (params != null){
            Map<String,String> param = params.getParams();
            if (param != null && !param.isEmpty()){
                Set<Map.Entry<String,String>> entrys = param.entrySet();
                for (Map.Entry<String,String> entry : entrys){
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (TextUtils.isEmpty(value)){
                        value = "";
                    }
                    if (key != null && value != null){
                        maps.put(key,value);
                    }
                }
            }
        }
        //以json格式表示
        String json = JSONObjectProcessor.JSONObjectInjector(maps, "com/lorrito/myokhttp/OkHttpEngine", "postJson").toString();
        // The body is sent as application/json with UTF-8, built from the serialized map.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Request.Builder builder = new Request.Builder().url(reqUrl).post(body);
        // Checked after the body is built, and the method returns null without sending anything.
        if (mContext == null){
            return null;
        }
        if (NetworkUtils.checkNetwork(mContext)){//网络请求
            if (age > 0){//大于0表示有缓存，且缓存时间为age
                builder.cacheControl(new CacheControl.Builder().maxStale(age,TimeUnit.SECONDS).build());
            } else if (age == 0){//等于0表示不读缓存数据，每次都发起网络请求
                builder.cacheControl(CacheControl.FORCE_NETWORK);
            } else if (age < 0){//小于0表示只请求缓存，不再发起网络请求
                builder.cacheControl(CacheControl.FORCE_CACHE);
            }
        }
        // 如果请求头部存在
        if (params != null){
            Map<String,String> header = params.getHeaders();
            if (header != null && !header.isEmpty()){
                Set<Map.Entry<String, String>> entries = header.entrySet();
                for (Map.Entry<String,String> entry : entries){
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (TextUtils.isEmpty(value)){
                        value = "";
                    }
                    if (key != null && value != null){
                        builder.addHeader(key,value);
                    }
                }
            }
        }
        Request request = builder.build();
        // Uses the shared base client, so the 20 s read timeout applies.
        final Call newCall = Okhttp3Processor.newCall(okHttpClient, request);
        callback.getCalls().add(newCall);
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (callback != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            callback.getCalls().remove(newCall);
                            callback.netError(requestCode, e);
                            ThreadProcessor.threadEnd("java.lang.Runnable","run");
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try{
                    ResponseBody body = response.body();
                    if(body != null && callback != null) {
                        final String data = body.string();
                        // A reply that is not JSON lands in the catch below and is reported
                        // through netError.
                        JSONObject json = JSONObjectProcessor.JSONObjectInjector(data, "com/lorrito/myokhttp/OkHttpEngine$6", "onResponse");
                        String code = json.optString("code");
                        if (sPasswordTheOverdue.equals(code)){
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    callback.getCalls().remove(newCall);
                                    callback.needResetPwd(requestCode, data);
                                    callback.netError(requestCode, new Exception("需要重置密码"));//请求失败
                                    ThreadProcessor.threadEnd("java.lang.Runnable","run");
                                }
                            });
                        } else if (sNeedReLogin.equals(code) || sOtherPlaceLogined.equals(code)){//需要重新登录或在其他地点登录
                            synchronized (OkHttpEngine.class){
                                callback.loginAgain(false, requestCode);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ThreadProcessor.threadStart();
                                        callback.getCalls().remove(newCall);
                                        callback.netError(requestCode, new Exception("需要重新登录"));//请求失败
                                        ThreadProcessor.threadEnd("java.lang.Runnable","run");
                                    }
                                });
                            }
                        } else if (sSessionExpired.equals(code) || sSessionEmpty.equals(code)){//登录过期或session为空
                            synchronized (OkHttpEngine.class){
                                boolean requestAgain = true;
                                // Uses the same one-minute throttle on lastTime as requestNet,
                                // shared across every request type.
                                if (System.currentTimeMillis() - lastTime > 60 * 1000) {//距上次重新登录超过1分钟才再次登录
                                    requestAgain = callback.loginAgain(true, requestCode);
                                    if (requestAgain){
                                        lastTime = System.currentTimeMillis();
                                    }
                                }
                                final boolean finalRequestAgain = requestAgain;
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ThreadProcessor.threadStart();
                                        callback.getCalls().remove(newCall);
                                        // params is final and not cleared here, so a non-null
                                        // params always allows the retry when requestAgain is
                                        // true.
                                        if (finalRequestAgain && params != null) {
                                            callback.requestJsonAgain(reqUrl, params, requestCode);
                                        }else {
                                            callback.netError(requestCode, new Exception("取消再次请求"));//请求失败
                                        }
                                        ThreadProcessor.threadEnd("java.lang.Runnable","run");
                                    }
                                }, 200);
                            }
                        }else {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    callback.getCalls().remove(newCall);
                                    if (response.code() < 400) {
                                        callback.netSuccess(requestCode, data);
                                    } else {
                                        // Statuses of 400 or above fail even when the body parsed
                                        // and carried no special code.
                                        callback.netError(requestCode, new Exception("网络请求错误码:" + response.code()));
                                    }
                                    ThreadProcessor.threadEnd("java.lang.Runnable","run");
                                }
                            });
                        }
                    }else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                callback.getCalls().remove(newCall);
                                callback.netError(requestCode, new Exception("返回数据或回调为空"));
                                ThreadProcessor.threadEnd("java.lang.Runnable","run");
                            }
                        });

                    }
                }catch (final Exception e){
                    e.printStackTrace();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            callback.getCalls().remove(newCall);
                            callback.netError(requestCode, e);
                            ThreadProcessor.threadEnd("java.lang.Runnable","run");
                        }
                    });
                }
            }
        });
        return newCall;
    }

    /**
     * The caller's side of every async request. Each method receives the requestCode given when
     * the request was made, so one callback can tell concurrent requests apart.
     */
    public interface HttpCallback{
        //第一模块请求码
        int REQUESTCODE_1 = 87001;
        int REQUESTCODE_2 = 87002;
        int REQUESTCODE_3 = 87003;
        int REQUESTCODE_4 = 87004;
        int REQUESTCODE_5 = 87005;
        int REQUESTCODE_6 = 87006;
        int REQUESTCODE_7 = 87007;
        int REQUESTCODE_8 = 87008;
        int REQUESTCODE_9 = 87009;
        int REQUESTCODE_10= 87010;
        int REQUESTCODE_11 = 87011;
        int REQUESTCODE_12 = 87012;
        int REQUESTCODE_13 = 87013;
        int REQUESTCODE_14 = 87014;
        int REQUESTCODE_15 = 87015;
        int REQUESTCODE_16 = 87016;
        int REQUESTCODE_17 = 87017;
        int REQUESTCODE_18 = 87018;
        int REQUESTCODE_19 = 87019;
        int REQUESTCODE_20 = 87020;
        int REQUESTCODE_21 = 87021;
        int REQUESTCODE_22 = 87022;
        int REQUESTCODE_23 = 87023;
        int REQUESTCODE_24 = 87024;
        int REQUESTCODE_25 = 87025;
        int REQUESTCODE_26 = 87026;
        int REQUESTCODE_27 = 87027;
        int REQUESTCODE_28 = 87028;
        int REQUESTCODE_29 = 87029;
        int REQUESTCODE_30 = 87030;
        int REQUESTCODE_31 = 87031;
        int REQUESTCODE_32 = 87032;
        int REQUESTCODE_BASE_1 = 89001;
        int REQUESTCODE_BASE_2 = 89002;
        int REQUESTCODE_BASE_3 = 89003;
        int REQUESTCODE_BASE_4 = 89004;
        int REQUESTCODE_BASE_5 = 89005;
        /**
         * Called on the main thread with the raw body when the HTTP status is below 400 and no
         * special code matched.
         */
        void netSuccess(int requestCode, String data);
        /**
         * Called on the main thread for transport failures, statuses of 400 or above, empty
         * bodies, parse errors, re-login, password reset and cancelled retries.
         */
        void netError(int requestCode, Throwable e);
        /**
         * Must return the same mutable list on every call, since the engine adds each Call here on
         * the caller's thread and removes it on the main thread.
         */
        List<Call> getCalls();
        /**
         * Retry hook for the string-body postJson, receiving the original URL, header params and
         * JSON string after a session expiry.
         */
        void requestJsonStrAgain(String reqUrl, HttpParams headerParams, String paramJsonStr, int requestCode);
        /**
         * Retry hook for the map-based postJson after a session expiry.
         */
        void requestJsonAgain(String reqUrl, HttpParams params, int requestCode);
        /**
         * Retry hook used by requestNet after a session expiry when params was non-null.
         */
        void needRequestAgain(String reqUrl, HttpParams params, int requestCode);
        /**
         * Called on the OkHttp thread under the class lock. With autoLogin true, returning true
         * allows the retry and resets the one-minute throttle.
         */
        boolean loginAgain(boolean autoLogin, int requestCode);
        /**
         * Receives the raw body just before the matching netError.
         */
        void needResetPwd(int requestCode, String data);
    }

    //清除cookie
    public static void logout () {
        if (cookieJar != null){
            cookieJar.clear();
        }
    }

    /**
     * Exposes the code string that triggers the password-reset branch, so callers can compare it
     * themselves.
     */
    public String getPasswordTheOverdue() {
        return sPasswordTheOverdue;
    }

    /**
     * Returns a new empty list when there is no cookie jar, so callers never get null.
     */
    public static List<Cookie> getCookie(){
        if (cookieJar != null){
            return cookieJar.getCookie();
        }
        return new ArrayList<>();
    }


    /**
     * Blocks the calling thread, so on Android it must run off the main thread. It always forces
     * the network, skips session-code handling and the callback list, and returns null on
     * IOException; the caller closes the Response.
     */
    public Response postExecute(String reqUrl, HttpParams params) {
        Request.Builder builder = getRequest(reqUrl, params);
        Request request = builder.cacheControl(CacheControl.FORCE_NETWORK).build();
        Call newCall = Okhttp3Processor.newCall(okHttpClient, request);
        try {
            return newCall.execute();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
