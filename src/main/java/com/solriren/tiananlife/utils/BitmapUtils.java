/*
 * Reads, resizes, compresses and saves images, keeping the size and the memory use of intermediate
 * bitmaps in check. When a file is loaded, its width and height are read first to pick a
 * power-of-two sample size, the image is then decoded and rotated upright from EXIF, and finally
 * scaled to fit. When compressing, the bitmap is scaled to fit, and JPEG quality is then lowered,
 * followed by shrinking, until the byte limit is met. Each intermediate bitmap created here is
 * recycled; caller bitmaps are recycled only where the needRecycle flag or the save path asks for
 * it.
 */
package com.solriren.tiananlife.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片压缩、读取与保存
 */
public class BitmapUtils {
    /**
     * By default an image must fit within 1920 x 1920 pixels and 300 KB.
     */
    private static final int DEFAULT_MAX_SIZE = 1920;
    private static final long DEFAULT_MAX_KB = 300;

    /**
     * 压缩成JPEG字节：先等比缩到maxWidth x maxHeight以内(为0时不限)，再逐步降低质量，仍超过maxKb时继续缩小，
     * 直到不超过maxKb。needRecycle为true时回收传入的bitmap。
     */
    public static byte[] compressBmpToByte(Bitmap bitmap, int maxWidth, int maxHeight, long maxKb, boolean needRecycle) {
        Bitmap bmp = scaleToFit(bitmap, maxWidth, maxHeight);
        byte[] bytes = compressToSize(bmp, maxKb);
        // Only the scaled copy made here is recycled. The caller's bitmap is recycled only when
        // needRecycle is true.
        if (bmp != bitmap) {
            bmp.recycle();
        }
        if (needRecycle) {
            bitmap.recycle();
        }
        return bytes;
    }

    public static boolean compressImgFileAndSave(String srcPath, String destPath) {
        return compressImgFileAndSave(srcPath, destPath, DEFAULT_MAX_SIZE, DEFAULT_MAX_SIZE, DEFAULT_MAX_KB);
    }

    public static boolean compressImgFileAndSave(String srcPath, String destPath, long maxKb) {
        return compressImgFileAndSave(srcPath, destPath, DEFAULT_MAX_SIZE, DEFAULT_MAX_SIZE, maxKb);
    }

    /**
     * 读取srcPath的图片(按拍摄方向摆正)，缩到maxWidth x maxHeight以内，压缩到不超过maxKb后存为destPath的JPEG
     */
    public static boolean compressImgFileAndSave(String srcPath, String destPath, int maxWidth, int maxHeight, long maxKb) {
        // This bitmap is already within maxWidth x maxHeight, so the scale step in
        // compressBmpToByte returns it unchanged. Passing true then recycles it.
        Bitmap bitmap = getBitmapFromFileReal(srcPath, maxWidth, maxHeight);
        if (bitmap == null) {
            return false;
        }
        byte[] bytes = compressBmpToByte(bitmap, maxWidth, maxHeight, maxKb, true);
        return writeBytes(bytes, destPath);
    }

    /**
     * Decodes at full size, with no sampling and no EXIF rotation.
     */
    public static Bitmap getBitmapFromFile(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        return decodeFile(path, null);
    }

    /**
     * 读取图片：按width x height(为0时不限)取样解码，再按EXIF方向旋转摆正，并等比缩到该尺寸以内
     */
    public static Bitmap getBitmapFromFileReal(String path, int width, int height) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        int degree = readDegree(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeFile(path, options);
        // At 90 or 270 degrees the stored width and height swap after rotation, so the limits are
        // compared against the swapped pair.
        int srcW = degree % 180 == 0 ? options.outWidth : options.outHeight;
        int srcH = degree % 180 == 0 ? options.outHeight : options.outWidth;
        int sample = 1;
        // The sample doubles while halving again still leaves a side at or above its limit. For
        // example, with srcW 4000 and width 1920: 4000/2=2000 is at least 1920, so the sample
        // becomes 2; 4000/4=1000 is below 1920, so the loop stops. The image decodes at 2000 wide,
        // and scaleToFit then brings it to 1920. If the bounds read fails, outWidth is not
        // positive and the sample stays 1.
        while ((width > 0 && srcW / (sample * 2) >= width) || (height > 0 && srcH / (sample * 2) >= height)) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // Only the unrotated original is recycled, and only when createBitmap actually made a
            // new bitmap.
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            bitmap = rotated;
        }
        Bitmap scaled = scaleToFit(bitmap, width, height);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * 保存图片，quality为0-100
     */
    public static boolean saveImage(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) {
            return false;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole image is encoded in memory first, so nothing is written when compress fails.
        if (!bitmap.compress(format, quality, out)) {
            return false;
        }
        return writeBytes(out.toByteArray(), path);
    }

    private static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only the three pure rotation orientations map to degrees. Flipped, unknown or unreadable
     * EXIF gives 0.
     */
    private static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * 等比缩小到maxWidth x maxHeight以内(为0时该边不限)，不需要缩小时返回原图
     */
    private static Bitmap scaleToFit(Bitmap bitmap, int maxWidth, int maxHeight) {
        // The smaller of the two ratios wins, to keep the aspect. For example, 4000x3000 into
        // 1920x1920 gives min(0.48, 0.64) = 0.48, which is 1920x1440. Each side is at least 1
        // pixel.
        float scale = 1f;
        if (maxWidth > 0 && bitmap.getWidth() > maxWidth) {
            scale = Math.min(scale, (float) maxWidth / bitmap.getWidth());
        }
        if (maxHeight > 0 && bitmap.getHeight() > maxHeight) {
            scale = Math.min(scale, (float) maxHeight / bitmap.getHeight());
        }
        if (scale >= 1f) {
            return bitmap;
        }
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    private static byte[] compressToSize(Bitmap bitmap, long maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap current = bitmap;
        while (true) {
            int quality = 100;
            // Tries quality 100, 90, down to 10. The loop stops at the first quality that fits, or
            // after quality 10. With maxKb at 0 or below, it runs once at 100.
            do {
                out.reset();
                current.compress(Bitmap.CompressFormat.JPEG, quality, out);
                quality -= 10;
            } while (maxKb > 0 && out.size() > maxKb * 1024 && quality >= 10);
            // If the output is still too big after quality 10, the bitmap shrinks to 4/5 of each
            // side (1000x800 becomes 800x640) and the quality steps start again from 100.
            // Shrinking stops once a side reaches 1 pixel, even if the limit is not met.
            if (maxKb <= 0 || out.size() <= maxKb * 1024 || current.getWidth() <= 1 || current.getHeight() <= 1) {
                break;
            }
            Bitmap smaller = Bitmap.createScaledBitmap(current, Math.max(1, current.getWidth() * 4 / 5),
                    Math.max(1, current.getHeight() * 4 / 5), true);
            // Only bitmaps made inside this loop are recycled. The caller's bitmap is left to the
            // caller.
            if (current != bitmap) {
                current.recycle();
            }
            current = smaller;
        }
        if (current != bitmap) {
            current.recycle();
        }
        return out.toByteArray();
    }

    /**
     * Creates any missing parent directories and overwrites an existing file.
     */
    private static boolean writeBytes(byte[] bytes, String path) {
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(path)) {
            fos.write(bytes);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
