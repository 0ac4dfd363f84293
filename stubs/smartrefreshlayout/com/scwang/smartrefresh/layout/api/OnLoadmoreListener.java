// Stand-in for SmartRefreshLayout 1.x (not served): the older spelling of the load-more listener.
package com.scwang.smartrefresh.layout.api;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
