package com.lorrito.myokhttp;

import com.solriren.tiananlife.utils.HttpParamsMap;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The form fields and headers OkHttpEngine sends. It starts as a copy of an HttpParamsMap, so
 * later puts (such as "sign") do not reach the map.
 */
public class HttpParams implements ParamsAndHeaders {

    private final Map<String, String> mParams = new HashMap<>();
    private final Map<String, String> mHeaders = new HashMap<>();

    public HttpParams(HttpParamsMap paramsMap) {
        addAll(paramsMap);
    }

    public HttpParams put(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    /**
     * Copies in every field and header of paramsMap; its values replace those with the same key.
     */
    public HttpParams addAll(HttpParamsMap paramsMap) {
        if (paramsMap != null) {
            mParams.putAll(paramsMap.getParams());
            mHeaders.putAll(paramsMap.getHeaders());
        }
        return this;
    }

    @Override
    public Map<String, String> getParams() {
        return mParams;
    }

    @Override
    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    /**
     * The query string for a GET, "?k1=v1&k2=v2" with UTF-8 encoded names and values; fields with
     * an empty value are left out. "" when nothing is left.
     */
    public String toGetParams() {
        return toQuery(false);
    }

    /**
     * As toGetParams, but fields with an empty value are sent as "k=".
     */
    public String toGetParamsWithEmpty() {
        return toQuery(true);
    }

    private String toQuery(boolean withEmpty) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : mParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key == null || (!withEmpty && (value == null || value.length() == 0))) {
                continue;
            }
            sb.append(sb.length() == 0 ? "?" : "&").append(encode(key)).append("=").append(encode(value == null ? "" : value));
        }
        return sb.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
