// Stand-in for Weex (com.taobao.weex, a JS engine, not served; plain stand-in, no engine): what the engine tells a
// component when it creates it.
package com.taobao.weex.ui.action;

public class BasicComponentData {
}
