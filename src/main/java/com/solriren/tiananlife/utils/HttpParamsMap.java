/*
 * Collects request parameters and headers for the networking library through its ParamsAndHeaders
 * interface. Each constructor seeds common fields: a fresh random nonce, the session, the API
 * version and the creation time as params, and app version, device ID, OS type and SDK level as
 * headers, plus a JSESSIONID cookie when a session exists. Callers then chain put or putNotNull to
 * add request fields, and the library reads both maps through getParams and getHeaders.
 */
package com.solriren.tiananlife.utils;

import android.os.Build;
import android.text.TextUtils;

import com.solriren.tiananlife.MyApplication;
import com.lorrito.myokhttp.ParamsAndHeaders;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class HttpParamsMap implements ParamsAndHeaders {

    private final Map<String, String> mParams = new HashMap<>(); //请求参数
    private final Map<String, String> mHeaders = new HashMap<>(); //请求header

    /**
     * The nonce and reqTime are fixed when the object is built, so reusing one instance for
     * several requests sends the same values each time.
     */
    public HttpParamsMap() {
        //在此添加公共参数和公共header
        mParams.put("signNonce", UUID.randomUUID().toString());//签名随机数(UUID)
        // A null or empty session is sent as an empty string, so the session key is always
        // present.
        mParams.put("session", TextUtils.isEmpty(MyApplication.session) ? "" : MyApplication.session);//session id
        mParams.put("apiVersion", "1.0");//调用的api版本号(1.0)
        mParams.put("reqTime", System.currentTimeMillis() + "");//调用时点(毫秒)

        mHeaders.put("x-app-ver", PackageUtils.getVersionName(MyApplication.getContext()));//app版本号
        // Concatenating with an empty string turns a null device ID into the text null instead of
        // a null map value.
        mHeaders.put("x-device-id", "" + DeviceUtils.getDeviceId(MyApplication.getContext()));//设备唯一ID
        mHeaders.put("x-os-type", "android");//操作系统种类
        mHeaders.put("x-os-ver", android.os.Build.VERSION.SDK_INT + "");//操作系统版本

        // The cookie header is added only with a non-empty session, so requests before login carry
        // none.
        if (!TextUtils.isEmpty(MyApplication.session)) {

            mHeaders.put("cookie", "JSESSIONID=" + MyApplication.session);//会话cookie

        }

    }

    /**
     * isPush chooses the device ID header: noPrivacyInfo or noDeviceId send an empty value, while
     * null, empty or any other string send the real device ID.
     */
    public HttpParamsMap(String isPush) {
        //在此添加公共参数和公共header
        mParams.put("signNonce", UUID.randomUUID().toString());//签名随机数(UUID)
        mParams.put("session", TextUtils.isEmpty(MyApplication.session) ? "" : MyApplication.session);//session id
        mParams.put("apiVersion", "1.0");//调用的api版本号(1.0)
        mParams.put("reqTime", System.currentTimeMillis() + "");//调用时点(毫秒)

        mHeaders.put("x-app-ver", PackageUtils.getVersionName(MyApplication.getContext()));//app版本号

        if (TextUtils.isEmpty(isPush)) {
            mHeaders.put("x-device-id", DeviceUtils.getDeviceId(MyApplication.getContext()));//设备唯一ID
        } else if ("noPrivacyInfo".equals(isPush)) {
            mHeaders.put("x-device-id", "");//设备唯一ID
        } else if ("noDeviceId".equals(isPush)) {
            mHeaders.put("x-device-id", "");//设备唯一ID
        } else {
            mHeaders.put("x-device-id", DeviceUtils.getDeviceId(MyApplication.getContext()));//设备唯一ID
        }

        mHeaders.put("x-os-type", "android");//操作系统种类

        mHeaders.put("x-os-ver", android.os.Build.VERSION.SDK_INT + "");//操作系统版本

        if (!TextUtils.isEmpty(MyApplication.session)) {

            mHeaders.put("cookie", "JSESSIONID=" + MyApplication.session);//会话cookie

        }

    }

    /**
     * 添加请求参数
     *
     * @param key   String
     * @param value String
     * @return HttpParamsMap
     */
    public HttpParamsMap put(String key, String value) {
        // Overwrites any existing key, including the seeded common params, and returns this for
        // chaining.
        mParams.put(key, value);
        return this;
    }

    /**
     * 添加请求非空参数
     *
     * @param key   String
     * @param value String
     * @return HttpParamsMap
     */
    public HttpParamsMap putNotNull(String key, String value) {
        // A null value leaves the map untouched, so an earlier value under the same key survives.
        if (value != null) {
            mParams.put(key, value);
        }
        return this;
    }

    @Override
    public Map<String, String> getParams() {
        // Returns the live map, so changes made by the caller affect what is sent.
        return mParams;
    }

    @Override
    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    /**
     * 清空请求header
     *
     * @return HttpParamsMap
     */
    public HttpParamsMap clearHeaders() {
        // Also removes the seeded common headers and the session cookie.
        mHeaders.clear();
        return this;
    }

    /**
     * 清空请求参数
     *
     * @return HttpParamsMap
     */
    public HttpParamsMap clearParams() {
        mParams.clear();
        return this;
    }

}
