/*
 * Converts bitmaps to and from Base64 text, encoding them as JPEG at quality 80.
 */
package com.solriren.tiananlife.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import com.ixnodor.agent.app.mobile.bitmap.BitmapProcessor;

import java.io.ByteArrayOutputStream;

public class Base64Utils {
    /**
     * <p>编码成BASE64</p>
     */
    public static String bitmap2String(Bitmap bm) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so any transparency is lost in the encoding.
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        byte[] bt = bos.toByteArray();
        // Base64.DEFAULT inserts line breaks into the output, and decoding with DEFAULT accepts
        // them.
        return Base64.encodeToString(bt, Base64.DEFAULT);
    }

    /**
     * <p>解码Base64</p>
     */
    public static Bitmap string2Bitmap(String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Malformed input makes decode throw IllegalArgumentException, and the catch turns
            // that into a null return.
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap =
                    BitmapProcessor.decodeByteArray(bitmapArray, 0, bitmapArray.length, "android.graphics.BitmapFactory", "decodeByteArray");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
