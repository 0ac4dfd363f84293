// Stand-in for SmartRefreshLayout 1.x (not served): how the header moves; this stand-in moves it with the
// content (Translate), the only style the project uses.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
