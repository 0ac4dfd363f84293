/*
 * File helpers: random names, Uris for files, resolving a Uri back to a path, and writing files.
 * getUriForFile chooses between a FileProvider content Uri and a plain file Uri by API level, and
 * the camera, crop and sharing helpers build on it. getRealFilePathFromUri handles file Uris
 * directly, maps the external storage, media and downloads document Uris to a path or a MediaStore
 * query, and otherwise reads the _data column. Each lookup that fails returns null rather than
 * throwing.
 */
package com.solriren.tiananlife.utils;

import android.content.ContentUris;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * 文件相关：随机文件名、FileProvider的Uri、Uri转路径、写文件
 */
public class FileUtils {

    /**
     * 清单中FileProvider的authorities：包名 + ".fileprovider"
     */
    private static String getAuthority(Context context) {
        // This string must match the FileProvider authority in the manifest, or
        // FileProvider.getUriForFile fails.
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * 三位随机数字
     */
    public static String getRandomStr() {
        // The value is zero-padded to three digits, from 000 to 999; for example, 7 becomes "007".
        return String.format("%03d", new Random().nextInt(1000));
    }

    /**
     * 按pattern格式化的当前时间加三位随机数字
     */
    public static String getDateRandomStr(String pattern) {
        // Uses the default locale and time zone. With the default pattern the result is 17 date
        // digits plus 3 random digits.
        return new SimpleDateFormat(pattern).format(new Date()) + getRandomStr();
    }

    public static String getDateRandomStr() {
        return getDateRandomStr("yyyyMMddHHmmssSSS");
    }

    /**
     * 当前毫秒数加三位随机数字
     */
    public static String getTimeMillisRandomStr() {
        return System.currentTimeMillis() + getRandomStr();
    }

    /**
     * 目录dir下名为fileName的新文件：目录不存在时创建，同名旧文件先删除
     */
    public static File getOnlyFile(File dir, String fileName) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file is only removed if it exists, not created, so the caller's first write makes
        // it.
        File file = new File(dir, fileName);
        if (file.exists()) {
            file.delete();
        }
        return file;
    }

    /**
     * 文件的Uri：Android 7.0起为FileProvider的content Uri，之前为file Uri
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FileProvider throws IllegalArgumentException when the file is outside the paths the
            // provider is configured for.
            return FileProvider.getUriForFile(context, getAuthority(context), file);
        }
        return Uri.fromFile(file);
    }

    public static Uri getUriForPath(Context context, String path) {
        return getUriForFile(context, new File(path));
    }

    /**
     * 供其他应用(packageName)读取的文件Uri字符串，已授予其读权限；出错时为null
     */
    public static String getUriStrForPath(Context context, String path, String packageName) {
        try {
            Uri uri = getUriForPath(context, path);
            // The grant lets packageName read this Uri without an intent flag. A FileProvider
            // failure is caught below and gives null.
            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 写文本文件(UTF-8)，append为true时追加
     */
    public static boolean writeFile(String content, String path, boolean append) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8")) {
            writer.write(content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uri对应的文件路径，取不到时为null
     */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a bare path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Only the primary volume resolves. For example, "primary:DCIM/a.jpg" becomes the
                // external storage root + "/DCIM/a.jpg"; other volumes give null.
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + File.separator + split[1];
                }
                return null;
            } else if ("com.android.providers.media.documents".equals(authority) && split.length > 1) {
                Uri contentUri;
                // A media document id of the form "type:id", such as "image:123", selects the
                // MediaStore table, and the part after the colon is queried as _id.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Files.getContentUri("external");
                }
                return queryDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" download id already holds the path after the prefix. Any other
                // non-numeric id falls into NumberFormatException and gives null.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            return null;
        }
        // Any other content Uri is queried for its _data column directly.
        return queryDataColumn(context, uri, null, null);
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    selection, selectionArgs, null);
            // Gives null when there is no row or no _data column, or on any exception. The cursor
            // is closed in every case.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
