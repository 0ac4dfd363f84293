// Stand-in for Weex (com.taobao.weex, a JS engine, not served; plain stand-in, no engine): base of a module whose
// @JSMethod methods pages call; mWXSDKInstance is the page it serves.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {

    public WXSDKInstance mWXSDKInstance;
}
