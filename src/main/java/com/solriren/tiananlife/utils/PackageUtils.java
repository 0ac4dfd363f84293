/*
 * Static helpers over PackageManager and ActivityManager for this app. They cover version data,
 * the label, the debuggable flag, whether the main process is in the foreground, a store page link
 * and whether another package is installed. Lookups that throw NameNotFoundException turn into
 * fixed fallbacks (null, 0, "" or false) instead of propagating.
 */
package com.solriren.tiananlife.utils;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.List;

/**
 * 应用包相关：版本号、版本名、调试标志、前台判断、其他应用是否安装
 */
public class PackageUtils {

    /**
     * Reads info for this app's own package; flags 0 asks for no extra sections. Returns null only
     * if the lookup throws.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Returns 0 when the package info could not be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Never null: a missing info or version name yields the empty string.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 是否调试包(清单里debuggable为true)
     */
    public static boolean isApkInDebug(Context context) {
        // Bit test on the application flags for the debuggable bit.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 本应用进程是否在前台
     */
    public static boolean appRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // The system may return null instead of an empty list, which is treated as not foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process whose name equals the package name counts. It must be exactly
            // IMPORTANCE_FOREGROUND, so any other importance level gives false.
            if (context.getPackageName().equals(process.processName)) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * 打开应用市场中本应用的详情页
     */
    public static void goToMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Needed because the context may be the application context, which cannot start an
        // activity without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the market scheme, the user gets a toast instead of a crash.
            MyToast.show("未找到应用市场");
        }
    }

    public static boolean isAppAvailable(Context context, String packageName) {
        try {
            // Only existence matters; the throw for an absent package is the false case.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        // Checks a fixed package name through isAppAvailable.
        return isAppAvailable(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isAppAvailable(context, "com.tencent.mobileqq");
    }
}
