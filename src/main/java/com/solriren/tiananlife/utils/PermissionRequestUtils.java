/*
 * Wraps AndPermission runtime permission requests behind a two-method callback. requestPermission
 * reports success at once below Android 6.0; otherwise it asks for all given permissions, resumes
 * immediately from any rationale, and calls onSuccessful or onFailure. On denial, if settings
 * prompting is on and some permission was permanently denied, showSetting lists the denied groups,
 * named through transformText, in a non-cancelable dialog whose positive button opens the
 * permission settings screen with REQ_CODE_PERMISSION_SETTING. checkPermission tests a single
 * permission without requesting it.
 */
package com.solriren.tiananlife.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequestUtils {
    /**
     * Private constructor: the class only offers static helpers.
     */
    private PermissionRequestUtils() {}

    /**
     * Request code handed to the settings screen launch in showSetting, so a caller can match the
     * result of that screen.
     */
    public static int REQ_CODE_PERMISSION_SETTING = 1990;

    /**
     * 是否拥有某个权限
     */
    public static boolean checkPermission(Context context, @NonNull String permission) {
        // Only an exact PERMISSION_GRANTED result counts; any other result returns false.
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 申请权限，被永久拒绝时弹窗提示去设置中开启
     *
     * @param activity       当前的Activity
     * @param callback       回调
     * @param permissions 申请的权限
     */
    public static void requestPermission(@NonNull final Activity activity, @NonNull final PermissionCallback callback,
                                         @NonNull final String... permissions) {
        // Same as the four-argument form with isGoToSettings set to true.
        requestPermission(activity, callback, true, permissions);
    }

    /**
     * 申请权限
     *
     * @param activity       当前的Activity
     * @param callback       回调
     * @param isGoToSettings 权限被永久拒绝时，是否弹窗提示去设置中开启
     * @param permissions 申请的权限
     */
    public static void requestPermission(@NonNull final Activity activity, @NonNull final PermissionCallback callback,
                                         final boolean isGoToSettings, @NonNull final String... permissions) {
        //小于6.0 不需要动态申请权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 permissions are granted at install time, so the callback reports
            // success at once and onFailure is never called on this path.
            callback.onSuccessful();
            return;
        }
            AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> data, RequestExecutor executor) {
                        // Resumes the request straight away; the user sees no explanation before
                        // the system prompt reappears.
                        showGoOn(context, data, executor);
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Reached through AndPermission's granted action; the list of granted
                        // permissions is not passed on to the callback.
                        callback.onSuccessful();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // onFailure runs before any settings dialog is shown. The dialog appears
                        // only when isGoToSettings is true and at least one permission in data is
                        // marked always denied.
                        callback.onFailure();
                        if (isGoToSettings && AndPermission.hasAlwaysDeniedPermission(activity, data)) {
                            showSetting(activity, data);
                        }
                    }
                })
                .start();
    }

    /**
     * 继续申请权限
     */
    private static void showGoOn(Context context, List<String> data, final RequestExecutor executor) {
        // data is not used; executing continues the paused permission request.
        executor.execute();
    }


    /**
     * 弹出权限设置提示，跳转到设置界面
     */
    public static void showSetting(final Context context, List<String> data) {
        // Denied permissions arrive already collapsed into unique group labels, in first-seen
        // order.
        List<String> permissionNames = transformText(context, data);
        StringBuilder permissions = new StringBuilder("我们需要以下权限，请在设置中为我们开启：\n\n");
        for (String s : permissionNames) {
            // Each label gets a trailing "、"; the last one is removed below. Example: camera and
            // fine location give "相机权限、定位权限" after the header.
            permissions.append(s + "、");
        }
        // Guarded because with no recognized permissions nothing was appended, and deleting would
        // cut the header's last newline.
        if (permissionNames.size() > 0) {
            permissions.deleteCharAt(permissions.length() - 1);
        }

        // Non-cancelable, so only the two buttons dismiss it; the cancel listener and negative
        // button do nothing beyond closing it.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(permissions.toString())
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                })
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the runtime permission settings screen; the dialog leaves the
                        // outcome for the caller to handle through REQ_CODE_PERMISSION_SETTING.
                        AndPermission.with(context)
                                .runtime()
                                .setting()
                                .start(REQ_CODE_PERMISSION_SETTING);
                    }
                })
                .setNegativeButton("不了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }
    

    /**
     * 转换权限提示语
     */
    private static List<String> transformText(Context context, List<String> data) {
        // Maps each permission to a group label, adding a label only if it is not already present,
        // so a read and write pair such as READ_CALENDAR and WRITE_CALENDAR yields one entry.
        // Unlisted permissions are skipped.
        final List<String> result = new ArrayList<>();
        for (String permission : data) {
            switch (permission) {
                case Permission.READ_CALENDAR:
                case Permission.WRITE_CALENDAR:
                    String rc = "日历权限";
                    if (!result.contains(rc)) {
                        result.add(rc);
                    }
                    break;

                case Permission.READ_CONTACTS:
                case Permission.WRITE_CONTACTS:
                case Permission.GET_ACCOUNTS:
                    String rcont = "Accounts/Contacts";
                    if (!result.contains(rcont)) {
                        result.add(rcont);
                    }
                    break;

                case Permission.READ_CALL_LOG:
                case Permission.WRITE_CALL_LOG:
                case Permission.PROCESS_OUTGOING_CALLS:
                    // The label depends on the running API level: "Call Log" on Android 10 (Q) and
                    // above, "Phone" below it.
                    String rcl = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ? "Call Log" : "Phone";
                    if (!result.contains(rcl)) {
                        result.add(rcl);
                    }
                    break;

                case Permission.USE_SIP:
                case Permission.ADD_VOICEMAIL:
                case Permission.ANSWER_PHONE_CALLS:
                case Permission.CALL_PHONE:
                case Permission.READ_PHONE_NUMBERS:
                case Permission.READ_PHONE_STATE:
                    String rps = "电话权限";
                    if (!result.contains(rps)) {
                        result.add(rps);
                    }
                    break;

                case Permission.ACCESS_FINE_LOCATION:
                case Permission.ACCESS_COARSE_LOCATION:
                    String al = "定位权限";
                    if (!result.contains(al)) {
                        result.add(al);
                    }
                    break;

                case Permission.CAMERA:
                    String cam = "相机权限";
                    if (!result.contains(cam)) {
                        result.add(cam);
                    }
                    break;

                case Permission.RECORD_AUDIO:
                    String raudio = "录音权限";
                    if (!result.contains(raudio)) {
                        result.add(raudio);
                    }
                    break;

                case Permission.READ_EXTERNAL_STORAGE:
                case Permission.WRITE_EXTERNAL_STORAGE:
                    String wes = "存储权限";
                    if (!result.contains(wes)) {
                        result.add(wes);
                    }
                    break;
                case Permission.SEND_SMS:
                case Permission.READ_SMS:
                case Permission.RECEIVE_SMS:
                case Permission.RECEIVE_MMS:
                case Permission.RECEIVE_WAP_PUSH:
                    String femd = "短信权限";
                    if (!result.contains(femd)) {
                        result.add(femd);
                    }
                    break;

                case Permission.BODY_SENSORS:
                    String body = "身体传感器权限";
                    if (!result.contains(body)) {
                        result.add(body);
                    }
                    break;
                case Permission.ACTIVITY_RECOGNITION:
                    String activity = "Activity Recognition";
                    if (!result.contains(activity)) {
                        result.add(activity);
                    }
                    break;
                // Permissions outside these groups add no label, so the dialog may list fewer
                // groups than were denied.
                default:
                    break;

            }
        }
        // The list may be empty when no permission matched a group.
        return result;
    }




    /**
     * 权限回调接口
     */
    public interface PermissionCallback {
        /**
         * 申请成功
         */
        void onSuccessful();

        /**
         * 申请失败
         */
        void onFailure();
    }

}
