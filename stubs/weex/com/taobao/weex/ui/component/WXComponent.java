// Stand-in for Weex (com.taobao.weex, a JS engine, not served; plain stand-in, no engine): base of a native
// component of a page; initComponentHostView makes its view.
package com.taobao.weex.ui.component;

import android.content.Context;
import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;

public abstract class WXComponent<T extends View> {

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
    }

    protected abstract T initComponentHostView(Context context);

    public void destroy() {
    }
}
