package com.lorrito.myokhttp;

import java.util.Map;

/**
 * The form fields and headers of one request.
 */
public interface ParamsAndHeaders {

    Map<String, String> getParams();

    Map<String, String> getHeaders();
}
