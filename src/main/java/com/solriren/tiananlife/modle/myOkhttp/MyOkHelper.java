/*
 * Sends form-encoded POST requests with OkHttp and reports the outcome to a MyOkHelperListener.
 * request posts the JSON set through Builder as a dataList field, plus the app session, to a path
 * under a fixed base URL. postrequest posts arbitrary string parameters to a full URL. Both build
 * a fresh client with fixed timeouts and a tenant header interceptor, enqueue the call
 * asynchronously, and pass a 200 response to deliverJson. Builder must set url and dataList before
 * request is called.
 */
package com.solriren.tiananlife.modle.myOkhttp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.utils.LogUtil;
import com.ixnodor.agent.app.mobile.http.okhttp3.Okhttp3Processor;
import com.lorrito.myokhttp.HttpParams;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyOkHelper {


    /**
     * Relative path appended to the base URL in request; postrequest ignores it and uses its own
     * url argument.
     */
    private String url;
    /**
     * Sent as the dataList form field; request calls toString on it, so it must be set before
     * request runs or a NullPointerException is thrown.
     */
    private JSONObject datalist;


    public void request(Context mainActivity, final MyOkHelperListener listener) {
        // Each call creates a new OkHttpClient, so no client or connection settings are shared
        // between requests.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时
        builder.connectTimeout(10000, TimeUnit.MILLISECONDS);
        // Reads may take up to 25 seconds, longer than the 10-second connect and write limits.
        builder.readTimeout(25000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(10000, TimeUnit.MILLISECONDS);

        // Adds the tenant id header to each request made through this client.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request build = chain.request().newBuilder()
                        .addHeader("X-ebao-tenant-id", "YOUR_TENANT_ID")
                        .build();
                return chain.proceed(build);
            }
        });

        OkHttpClient client = builder.build();
        LogUtil.e("SSSSSSSSSSSSSSSSS--->", datalist.toString());
        FormBody.Builder bodybuild = new FormBody.Builder();
        bodybuild.add("dataList", datalist.toString());
        // A null or empty session is sent as an empty string, so the session field is present in
        // every request.
        bodybuild.add("session", TextUtils.isEmpty(MyApplication.session) ? "" : MyApplication.session);
        FormBody body = bodybuild.build();
        // Example: url set to "a/b" posts to the base URL followed by a/b, with the fields
        // dataList and session.
        Request request = new Request.Builder()
                .url("https://crm.insurer.example/" + url)
                .post(body)
                .build();

        // enqueue returns at once; the listener is called later, from one of these callbacks.
        Okhttp3Processor.newCall(client, request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // Reached when no response arrives, for example on a timeout or connection
                // failure.
                listener.onSysError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body is read into a string once, before the status check, because a response
                // body can be consumed only once; it is logged whatever the status.
                String string = response.body().string();
                Log.e("SSSSSSSSSSSSSSSSSS", "response.body().string()-->" + string);
                // Only an exact 200 counts as success; other 2xx codes such as 204 go to
                // onOtherError.
                if (response.code() == 200) {
                    deliverJson(string, listener);
                } else {
                    listener.onOtherError();
                }
            }
        });
    }

    /**
     * Posts to the given url unchanged, with one form field per entry of params. It does not use
     * this helper's url or dataList fields, so it works on a helper from any Builder.
     */
    public void postrequest(Context mainActivity, String url, HttpParams params, final MyOkHelperListener listener) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时
        builder.connectTimeout(10000, TimeUnit.MILLISECONDS);
        builder.readTimeout(25000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(10000, TimeUnit.MILLISECONDS);

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request build = chain.request().newBuilder()
                        .addHeader("X-ebao-tenant-id", "YOUR_TENANT_ID")
                        .build();
                return chain.proceed(build);
            }
        });

        OkHttpClient client = builder.build();
        LogUtil.e("SSSSSSSSSSSSSSSSS--->", url);
        FormBody.Builder bodybuild = new FormBody.Builder();
        // Each key and value is logged as it is added to the form.
        for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
            bodybuild.add(entry.getKey(), entry.getValue());

            LogUtil.e("SSSSSSSSSSSSSSSSSentry.getValue()", entry.getKey());
            LogUtil.e("SSSSSSSSSSSSSSSSSentry.getValue()", entry.getValue());
        }

        FormBody body = bodybuild.build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        // Handles failure, status and body the same way as request.
        Okhttp3Processor.newCall(client, request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                listener.onSysError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                Log.e("SSSSSSSSSSSSSSSSSS", "response.body().string()-->" + string);
                if (response.code() == 200) {
                    deliverJson(string, listener);
                } else {
                    listener.onOtherError();
                }
            }
        });
    }


    /**
     * Builder creates one helper when it is made, and build returns that same instance every time,
     * so setters called after build still change the helper already handed out.
     */
    public static class Builder {


        private MyOkHelper target = new MyOkHelper();

        public Builder url(String url) {

            target.url = url;
            return this;
        }

        public Builder dataList(JSONObject datalist) {


            target.datalist = datalist;
            return this;
        }


        public MyOkHelper build() {
            return target;
        }
    }

    /**
     * Hands a 200 body to onSuccess parsed as JSON, or to onOtherError when it is not valid JSON.
     */
    private static void deliverJson(String body, MyOkHelperListener listener) {
        JSONObject jsonObject;
        try {
            // Example: the body {"code":"0"} parses to a JSONObject with the single key code,
            // while a body such as <html> throws JSONException.
            jsonObject = JSONObject.parseObject(body);
        } catch (JSONException e) {
            listener.onOtherError();
            return;
        }
        // onSuccess is called outside the try, so an exception thrown by the listener is not
        // turned into onOtherError.
        listener.onSuccess(jsonObject);
    }

    /**
     * onSysError means no response arrived, onOtherError means a non-200 status or a body that is
     * not valid JSON, and onSuccess
     * receives the 200 body parsed as JSON.
     */
    public interface MyOkHelperListener {
        void onOtherError();

        void onSysError();

        void onSuccess(JSONObject jsonObject);

    }
}
