// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary, not served): how the browser loads one image.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {

    /**
     * Loads url into imageView. progressView is the page's custom progress view (null when none was set); the
     * engine hides it once the image is there.
     */
    void loadImage(Context context, String url, ImageView imageView, View progressView);
}
