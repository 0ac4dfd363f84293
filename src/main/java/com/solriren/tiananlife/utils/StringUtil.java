/*
 * Null-tolerant emptiness test for strings; a string of only spaces counts as non-empty.
 */
package com.solriren.tiananlife.utils;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
