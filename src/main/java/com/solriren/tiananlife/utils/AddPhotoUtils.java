/*
 * Starts the system activities for picking an image, taking a photo and cropping one, and returns
 * at once; each result arrives later in the caller's onActivityResult under the given requestCode.
 * The camera step returns the Uri it asked the camera to write to, and that Uri can then be passed
 * to startCropActivity.
 */
package com.solriren.tiananlife.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照、相册选图、系统裁剪
 */
public class AddPhotoUtils {

    /**
     * 打开相册选一张图片，结果的data.getData()为图片Uri
     */
    public static void openAlbumPage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开相机拍照，照片写入file
     *
     * @return 相机写入的Uri(供之后裁剪使用)
     */
    public static Uri openCameraPage(Activity activity, File file, int requestCode) {
        // Creates the missing parent directory first, because the camera app can only write to the
        // target if the folder already exists.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // On Android 7.0 and above this is a FileProvider content Uri, so the camera app needs the
        // grant flags set below to write to it.
        Uri uri = FileUtils.getUriForFile(activity, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        // The result intent from a camera started with EXTRA_OUTPUT may carry no data, so callers
        // should keep this Uri to find the photo.
        return uri;
    }

    /**
     * 系统裁剪：把uri的图片裁成正方形，结果写入outFile
     */
    public static void startCropActivity(Activity activity, Uri uri, File outFile, int requestCode) {
        File parent = outFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Uri outUri = FileUtils.getUriForFile(activity, outFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // aspectX and aspectY of 1 fix the crop box to a square.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        // With return-data false, the crop result is not returned as a bitmap in the intent; it is
        // written to the EXTRA_OUTPUT file instead.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("outputFormat", "JPEG");
        // 输出Uri放进ClipData，裁剪应用才能得到它的写权限
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
