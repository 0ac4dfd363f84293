// Stand-in for Weex (com.taobao.weex, a JS engine, not served; plain stand-in, no engine): one page instance.
// With no engine to run a bundle, render and renderByUrl report an exception to the render listener (posted, as
// the engine's asynchronous render would be); the activity lifecycle calls have nothing to pass on.
package com.taobao.weex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taobao.weex.common.WXRenderStrategy;

import java.util.Map;

public class WXSDKInstance {

    /** The error code reported for a render this stand-in can't do. */
    public static final String ERR_NO_ENGINE = "WX_ERR_NO_ENGINE";

    private final Context mContext;
    private IWXRenderListener mRenderListener;

    public WXSDKInstance(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        mRenderListener = listener;
    }

    /** Component tracking is an engine feature; there is nothing to track here. */
    public void setTrackComponent(boolean trackComponent) {
    }

    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData,
                       WXRenderStrategy flag) {
        reportNoEngine(pageName);
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData,
                            WXRenderStrategy flag) {
        reportNoEngine(pageName);
    }

    private void reportNoEngine(final String pageName) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mRenderListener != null) {
                mRenderListener.onException(this, ERR_NO_ENGINE, "no Weex engine to render " + pageName);
            }
        });
    }

    public void onActivityCreate() {
    }

    public void onActivityStart() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        mRenderListener = null;
    }
}
