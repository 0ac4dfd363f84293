// Stand-in for Weex (com.taobao.weex, a JS engine, not served; plain stand-in, no engine): hands a module
// method's result back to the page.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);
}
