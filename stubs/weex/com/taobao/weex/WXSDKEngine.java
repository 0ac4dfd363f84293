// Stand-in for Weex (com.taobao.weex, a JS engine, not served; plain stand-in, no engine): the engine's global
// settings: the navigation bar setter is kept; there is no engine to call the registered modules and
// components, so those are not kept.
package com.taobao.weex;

import com.taobao.weex.appfram.navigator.IActivityNavBarSetter;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;

public class WXSDKEngine {

    private static IActivityNavBarSetter sActivityNavBarSetter;

    public static void setActivityNavBarSetter(IActivityNavBarSetter activityNavBarSetter) {
        sActivityNavBarSetter = activityNavBarSetter;
    }

    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) {
        return true;
    }

    public static boolean registerComponent(String type, Class<? extends WXComponent> componentClass) {
        return true;
    }
}
