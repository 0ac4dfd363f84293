// Stand-in for Weex (com.taobao.weex, a JS engine, not served; plain stand-in, no engine): marks a module method
// that pages may call, and whether it runs on the UI thread.
package com.taobao.weex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSMethod {
    boolean uiThread() default true;
}
