/*
 * Image helpers: maps a picker Uri to a file path through FileUtils, and reads a whole file into a
 * single-line Base64 string.
 */
package com.solriren.tiananlife.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片路径与Base64
 */
public class ImageUtil {

    /**
     * 相册等返回的图片Uri对应的绝对路径，取不到时为null
     */
    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        return FileUtils.getRealFilePathFromUri(context, imageUri);
    }

    /**
     * 图片文件内容的Base64(不换行)，读取失败时为null
     */
    public static String imageToBase64(String path) {
        if (path == null) {
            return null;
        }
        // A missing or unreadable file throws FileNotFoundException, which is an IOException, so
        // it ends in the catch and yields null. The stream is closed on every path.
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The full file is held in memory before encoding; output length is 4 × ceil(n/3),
            // e.g. 10 bytes give 16 characters.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
