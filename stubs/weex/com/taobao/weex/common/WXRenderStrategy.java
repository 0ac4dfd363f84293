// Stand-in for Weex (com.taobao.weex, a JS engine, not served; plain stand-in, no engine): how a page is rendered.
package com.taobao.weex.common;

public enum WXRenderStrategy {
    APPEND_ASYNC
}
