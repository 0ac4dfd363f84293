// Stand-in for MNUpdateAPK (com.maning.updatelibrary, not served): downloads an APK from its URL to a file on a
// background thread (one download at a time, reporting start, progress, completion, failure or cancelling on the
// main thread), checks and opens the "install unknown apps" setting, and hands the file to the system installer
// through the app's FileProvider (authority: package name + ".fileprovider").
package com.maning.updatelibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Download state lives in static volatile fields shared by every instance, so only one download
 * runs at a time, and cancelling or swapping the callback affects whichever download is running.
 * Each callback is posted to the main looper, and finish clears the downloading flag on that
 * thread just before the final callback runs.
 */
public class InstallUtils {

    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);

        void cancle();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }

    public interface InstallPermissionCallBack {
        void onGranted();

        void onDenied();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean sDownloading;
    private static volatile boolean sCancelled;
    private static volatile DownloadCallBack sCallBack;

    private final Context context;
    private String apkUrl;
    private String apkPath;

    private InstallUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static InstallUtils with(Context context) {
        return new InstallUtils(context);
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** Full path of the file to write; without it the APK goes to the app's cache. */
    public InstallUtils setApkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        sCallBack = callBack;
        return this;
    }

    /** The callback a running download reports to from now on. */
    public static void setDownloadCallBack(DownloadCallBack callBack) {
        sCallBack = callBack;
    }

    public static boolean isDownloading() {
        return sDownloading;
    }

    public static void cancleDownload() {
        sCancelled = true;
    }

    public void startDownload() {
        if (sDownloading) {
            return;
        }
        sDownloading = true;
        sCancelled = false;
        final String url = apkUrl;
        final File file = new File(apkPath != null && !apkPath.isEmpty() ? apkPath
                : new File(context.getCacheDir(), "update.apk").getAbsolutePath());
        post(() -> {
            if (sCallBack != null) {
                sCallBack.onStart();
            }
        });
        new Thread(() -> download(url, file), "InstallUtils-download").start();
    }

    private static void download(String url, File file) {
        HttpURLConnection connection = null;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            final long total = connection.getContentLengthLong();
            long current = 0;
            long lastReported = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (sCancelled) {
                        finish(() -> {
                            if (sCallBack != null) {
                                sCallBack.cancle();
                            }
                        });
                        return;
                    }
                    out.write(buffer, 0, read);
                    current += read;
                    // report each percent once
                    long percent = total > 0 ? current * 100 / total : current;
                    if (percent != lastReported) {
                        lastReported = percent;
                        final long loaded = current;
                        post(() -> {
                            if (sCallBack != null) {
                                sCallBack.onLoading(total > 0 ? total : loaded, loaded);
                            }
                        });
                    }
                }
            }
            finish(() -> {
                if (sCallBack != null) {
                    sCallBack.onComplete(file.getAbsolutePath());
                }
            });
        } catch (final Exception e) {
            finish(() -> {
                if (sCallBack != null) {
                    sCallBack.onFail(e);
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    private static void finish(Runnable runnable) {
        post(() -> {
            sDownloading = false;
            runnable.run();
        });
    }

    private static boolean canInstall(Activity activity) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls();
    }

    public static void checkInstallPermission(Activity activity, InstallPermissionCallBack callBack) {
        if (canInstall(activity)) {
            callBack.onGranted();
        } else {
            callBack.onDenied();
        }
    }

    /** Opens the setting; when the user comes back to the activity, tells whether it is now granted. */
    public static void openInstallPermissionSetting(final Activity activity, final InstallPermissionCallBack callBack) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            callBack.onGranted();
            return;
        }
        final Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                if (resumed == activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                    checkInstallPermission(activity, callBack);
                }
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName())));
    }

    /** Opens the system installer on the APK; onSuccess means the installer screen was opened. */
    public static void installAPK(Activity activity, String path, InstallCallBack callBack) {
        try {
            File file = new File(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            if (callBack != null) {
                callBack.onSuccess();
            }
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onFail(e);
            }
        }
    }
}
