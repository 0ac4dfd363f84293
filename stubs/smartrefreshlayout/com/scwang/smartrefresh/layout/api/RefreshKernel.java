// Stand-in for SmartRefreshLayout 1.x (not served): what a header may ask of its SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {

    /** Paints the area the pulled header uncovers in this colour. */
    void requestDrawBackgroundForHeader(int backgroundColor);

    /** Measures the header again (its content changed size). */
    void requestRemeasureHeightForHeader();
}
