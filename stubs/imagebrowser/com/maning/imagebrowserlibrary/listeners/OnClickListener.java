// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary, not served): a tap on the shown image.
package com.maning.imagebrowserlibrary.listeners;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

public interface OnClickListener {
    void onClick(FragmentActivity activity, ImageView view, int position, String url);
}
