/*
 * Builds the request signature from the request parameters and Config.SIGNKEY.
 */
package com.solriren.tiananlife.utils;

import com.lorrito.myokhttp.ParamsAndHeaders;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名
 */
public class EncryptUtils {

    /**
     * 签名：除sign外的参数按参数名升序拼成"k1=v1&k2=v2"(空值为空串)，末尾加"&key=" + SIGNKEY，
     * 取MD5的大写十六进制串。须在放入sign之前计算。
     */
    public static String getSign(ParamsAndHeaders params) {
        // TreeMap orders the keys by case-sensitive String order, so uppercase names come before
        // lowercase ones. For example, {b=2, a=1} becomes "a=1&b=2&key=...".
        Map<String, String> sorted = new TreeMap<>(params.getParams());
        // An existing sign parameter is dropped, so it never feeds into its own value.
        sorted.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            sb.append(entry.getKey()).append('=')
                    .append(entry.getValue() == null ? "" : entry.getValue()).append('&');
        }
        sb.append("key=").append(Config.SIGNKEY);
        return MD5Util.getStrMD5(sb.toString()).toUpperCase();
    }
}
