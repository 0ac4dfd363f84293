// Stand-in for Weex (com.taobao.weex, a JS engine, not served; plain stand-in, no engine): the engine's global
// settings: the navigation bar setter, and the registered modules and components (kept by name; there is no
// engine to call them).
package com.taobao.weex;

import com.taobao.weex.appfram.navigator.IActivityNavBarSetter;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {

    private static IActivityNavBarSetter sActivityNavBarSetter;
    private static final Map<String, Class<? extends WXModule>> sModules = new HashMap<>();
    private static final Map<String, Class<? extends WXComponent>> sComponents = new HashMap<>();

    public static void setActivityNavBarSetter(IActivityNavBarSetter activityNavBarSetter) {
        sActivityNavBarSetter = activityNavBarSetter;
    }

    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) {
        sModules.put(moduleName, moduleClass);
        return true;
    }

    public static boolean registerComponent(String type, Class<? extends WXComponent> componentClass) {
        sComponents.put(type, componentClass);
        return true;
    }
}
