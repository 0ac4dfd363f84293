// Stand-in for Weex (com.taobao.weex, a JS engine, not served; plain stand-in, no engine): reads the banner of a
// bundle, the comment it opens with (e.g. a JSON object carrying its digest).
package com.taobao.weex.utils;

public class WXUtils {

    /** The text of the comment the bundle starts with, trimmed; null when it starts with none. */
    public static String getBundleBanner(String content) {
        if (content == null) {
            return null;
        }
        String text = content.trim();
        if (text.startsWith("/*")) {
            int end = text.indexOf("*/");
            if (end < 0) {
                return null;
            }
            String body = text.substring(2, end);
            return (body.startsWith("!") ? body.substring(1) : body).trim();
        }
        if (text.startsWith("//")) {
            int end = text.indexOf('\n');
            return (end < 0 ? text.substring(2) : text.substring(2, end)).trim();
        }
        return null;
    }
}
