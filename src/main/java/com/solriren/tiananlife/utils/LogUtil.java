/*
 * Writes a long string to the error log in chunks of at most 2000 characters, tagging each chunk
 * with the tag plus its zero-based index.
 */
package com.solriren.tiananlife.utils;

import android.util.Log;

/**
 * log工具
 * 超过2000个字符就分段打印 应对log过长情况
 */

public class LogUtil {

    private static int LOG_MAXLENGTH = 2000;

    public static void e(String TAG, String str) {
        int strLength = str.length();
        int start = 0;
        int end = LOG_MAXLENGTH;
        // At most 100 chunks are written; a 4500-character string gives tag0 with 0–2000, tag1
        // with 2000–4000 and tag2 with 4000–4500.
        for (int i = 0; i < 100; i++) {
            //剩下的字符串小于规定长度则全部打印
            if (strLength <= end) {
                Log.e(TAG + i, str.substring(start, strLength));
                break;
            }
            Log.e(TAG + i, str.substring(start, end));
            start = end;
            end = end + LOG_MAXLENGTH;

        }
    }
}
