// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary, not served): what MNImageBrowser.with(..) was told,
// handed to the browser activity.
package com.maning.imagebrowserlibrary.model;

import android.view.View;

import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;

import java.util.ArrayList;

public class ImageBrowserConfig {

    /** How pages slide: the default ViewPager slide. */
    public enum TransformType {
        Transform_Default
    }

    /** The browser's own indicator: "position/count". */
    public enum IndicatorType {
        Indicator_Number
    }

    /** The browser keeps the orientation the device has. */
    public enum ScreenOrientationType {
        Screenorientation_Default
    }

    public boolean indicatorHide;
    public View customShadeView;
    public int customProgressViewLayoutID;
    public int currentPosition;
    public ImageEngine imageEngine;
    public ArrayList<String> imageList = new ArrayList<>();
    public OnClickListener onClickListener;
    public OnLongClickListener onLongClickListener;
    public OnPageChangeListener onPageChangeListener;
    public boolean fullScreenMode;
    public int activityOpenAnime;
    public int activityExitAnime;
}
