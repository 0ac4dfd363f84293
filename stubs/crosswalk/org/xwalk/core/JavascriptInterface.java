// Stand-in for Crosswalk (org.xwalk.core, a native web engine, not served; plain stand-in): the annotation that
// marks a method a Crosswalk page may call.
package org.xwalk.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JavascriptInterface {
}
