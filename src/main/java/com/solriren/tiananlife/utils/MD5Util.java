/*
 * Computes MD5 digests of a string or a file's contents and returns them as 32-character lowercase
 * hex, or an empty string when there is no input or digesting fails.
 */
package com.solriren.tiananlife.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密工具类
 */
public class MD5Util {
    //字符串的MD5值
    public static String getStrMD5(String str) {
        String md5Str = "";
        // Null or empty input returns the empty string without hashing.
        if (!TextUtils.isEmpty(str)) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                // getBytes uses the platform default charset, so the hash of non-ASCII text
                // depends on that charset.
                byte[] digest = md.digest(str.getBytes());
                for (byte b : digest) {
                    // 与运算
                    int i = b & 0xff;
                    // 转化成十六进制
                    String hexString = Integer.toHexString(i);
                    // Each byte must give two hex digits: b & 0xff turns -1 into 255, giving ff,
                    // and 0x0a gives a, which is padded to 0a.
                    if (hexString.length() == 1) {
                        hexString = "0" + hexString;
                    }
                    md5Str += hexString;
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return md5Str;
    }

    /**
     * 获取文件的MD5值
     *
     * @param target 文件
     * @return MD5十六进制字符串，失败时为空串
     */
    public static String getFileMD5(File target) {
        if (target == null) {
            return "";
        }
        String md5 = "";
        // A missing path or a directory returns the empty string.
        if (target.isFile() && target.exists()) {
            FileInputStream fis = null;
            try {
                MessageDigest digester = MessageDigest.getInstance("MD5");
                // The file is read in 8192-byte blocks, so large files are never held in memory
                // whole.
                byte[] bytes = new byte[8192];
                fis = new FileInputStream(target);
                int byteCount;
                while ((byteCount = fis.read(bytes)) != -1) {
                    digester.update(bytes, 0, byteCount);
                }
                byte[] digest = digester.digest();
                for (byte b : digest) {
                    // 与运算
                    int i = b & 0xff;
                    // 转化成十六进制
                    String hexString = Integer.toHexString(i);
                    if (hexString.length() == 1) {
                        hexString = "0" + hexString;
                    }
                    md5 += hexString;
                }
            } catch (Exception e) {
                // An exception while reading happens before any hex is appended, so md5 stays
                // empty.
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failure to close discards the computed hash, so the caller gets the
                        // empty string.
                        md5 = "";
                    }
                }
            }
        }
        return md5;
    }
}
