/*
 * Shows an animated GIF inside a Weex component. initComponentHostView creates the GifImageView
 * and stores the context, and the "src" prop then loads a GifDrawable from the app's assets into
 * that view. setSrc uses both stored fields, so the host view must exist before the prop is
 * applied. Each replaced drawable, and the last one on destroy, is recycled to free its native
 * memory.
 */
package com.solriren.tiananlife.emas;

import android.content.Context;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GifImage extends WXComponent<GifImageView>{


    Context context;
    GifImageView gifview;

    public GifImage(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);

    }

    @Override
    protected GifImageView initComponentHostView(Context context) {
        gifview = new GifImageView(context);
        this.context = context;
        return gifview;
    }
    @WXComponentProp(name = "src")//注解必不可少
    public void setSrc(String value) {
        try {
            GifDrawable gifDrawable = new GifDrawable(context.getAssets(), value);
            // The current drawable is captured before the swap so that it is recycled only once
            // the view no longer shows it.
            GifDrawable old = gifview.getDrawable() instanceof GifDrawable ? (GifDrawable) gifview.getDrawable() : null;
            gifview.setImageDrawable(gifDrawable);
            if (old != null && old != gifDrawable) {
                old.recycle();
            }

        }catch(Exception e){
            // A missing asset or unreadable file fails in the GifDrawable constructor, before
            // setImageDrawable runs, so the view keeps its previous drawable.
            e.printStackTrace();
        }

    }

    @Override
    public void destroy() {
        if (gifview != null && gifview.getDrawable() instanceof GifDrawable) {
            ((GifDrawable) gifview.getDrawable()).recycle();
        }
        super.destroy();
    }
}
