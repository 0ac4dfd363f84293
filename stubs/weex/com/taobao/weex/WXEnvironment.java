// Stand-in for Weex (com.taobao.weex, a JS engine, not served; plain stand-in, no engine): where the engine keeps
// its files.
package com.taobao.weex;

import android.content.Context;

public class WXEnvironment {

    public static String getFilesDir(Context context) {
        return context.getFilesDir().getPath();
    }
}
