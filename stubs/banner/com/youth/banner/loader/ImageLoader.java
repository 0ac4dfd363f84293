// Stand-in for Banner 1.x (com.youth.banner, not served): the caller's way of putting one banner item (whatever
// object it gave the banner) into the page's image view.
package com.youth.banner.loader;

import android.content.Context;

import com.youth.banner.view.RoundImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, RoundImageView imageView);
}
