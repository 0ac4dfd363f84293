/*
 * Wraps the four BitmapFactory decode calls so that each decode is timed and reported to
 * DataManager.insertInteraction as an image interaction of the given class and method names.
 */
package com.ixnodor.agent.app.mobile.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixnodor.agent.app.data.DataManager;
import com.ixnodor.agent.app.util.IxnodorTimer;

import java.io.InputStream;

/**
 * Hooks for BitmapFactory.decode*: each decodes exactly as the call it stands for and files the
 * time taken as an "image" interaction of className.methodName.
 */
public class BitmapProcessor {

    public static Bitmap decodeResource(Resources res, int id, String className, String methodName) {
        // The start time is taken before decoding and handed to insertInteraction, which is called
        // only after the decode returns.
        long start = IxnodorTimer.getIxnodorTimeMilli();
        // A null bitmap, which BitmapFactory returns when it cannot decode, is still reported and
        // passed back; an exception skips the report and propagates to the caller.
        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
        DataManager.insertInteraction("image", className, methodName, start);
        return bitmap;
    }

    public static Bitmap decodeByteArray(byte[] data, int offset, int length, String className, String methodName) {
        long start = IxnodorTimer.getIxnodorTimeMilli();
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, offset, length);
        DataManager.insertInteraction("image", className, methodName, start);
        return bitmap;
    }

    public static Bitmap decodeFile(String pathName, String className, String methodName) {
        long start = IxnodorTimer.getIxnodorTimeMilli();
        Bitmap bitmap = BitmapFactory.decodeFile(pathName);
        DataManager.insertInteraction("image", className, methodName, start);
        return bitmap;
    }

    /**
     * The stream is neither reset nor closed here; it stays the caller's to manage.
     */
    public static Bitmap decodeStream(InputStream is, String className, String methodName) {
        long start = IxnodorTimer.getIxnodorTimeMilli();
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        DataManager.insertInteraction("image", className, methodName, start);
        return bitmap;
    }
}
