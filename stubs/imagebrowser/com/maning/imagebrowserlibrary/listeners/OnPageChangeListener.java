// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary, not served): the browser moved to another image.
package com.maning.imagebrowserlibrary.listeners;

public interface OnPageChangeListener {
    void onPageSelected(int position);
}
