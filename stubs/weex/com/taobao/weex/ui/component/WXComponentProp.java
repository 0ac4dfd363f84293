// Stand-in for Weex (com.taobao.weex, a JS engine, not served; plain stand-in, no engine): marks the setter of a
// component attribute by its name in the page.
package com.taobao.weex.ui.component;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WXComponentProp {
    String name();
}
