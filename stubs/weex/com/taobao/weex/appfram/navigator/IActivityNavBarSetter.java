// Stand-in for Weex (com.taobao.weex, a JS engine, not served; plain stand-in, no engine): the app's handling of
// a page's navigation requests; each returns whether it handled the request.
package com.taobao.weex.appfram.navigator;

public interface IActivityNavBarSetter {

    boolean push(String param);

    boolean pop(String param);

    boolean setNavBarRightItem(String param);

    boolean clearNavBarRightItem(String param);

    boolean setNavBarLeftItem(String param);

    boolean clearNavBarLeftItem(String param);

    boolean setNavBarMoreItem(String param);

    boolean clearNavBarMoreItem(String param);

    boolean setNavBarTitle(String param);
}
