/*
 * Opens a phone call or the dialer for a number, checking the CALL_PHONE permission first. With
 * the permission it starts the intent at once. Without it, it builds a MyAlertDialog that explains
 * the need; its right button requests the permission and, on success, starts the same intent. Any
 * failure to start is reported to Bugly's CrashReport and shown as a toast.
 */
package com.solriren.tiananlife.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;

import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.tencent.bugly.crashreport.CrashReport;

public class CallPhoneUtils {

    /**
     * call chooses ACTION_CALL, which places the call directly, rather than ACTION_DIAL, which
     * only opens the dialer with the number filled in.
     */
    public static void callPhone(final Activity activity, final String phoneNum, final boolean call){
        if (PermissionRequestUtils.checkPermission(activity, Manifest.permission.CALL_PHONE)) {
            try {
                if (call) {
                    activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum)));
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                    // Only the dial branch adds FLAG_ACTIVITY_NEW_TASK; both branches start from
                    // the given activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            } catch (Throwable e) {
                CrashReport.postCatchedException(e);
                //没有发现拨号器
                MyToast.show("未发现拨号器");
            }
        } else {
            new MyAlertDialog(activity)
                    .setTitleText("温馨提示")
                    .setLeftText("取消")
                    .setRightText("继续")
                    .setContentText("为了使用拨打电话功能，需要您开启电话权限，是否继续？")
                    .setCanceledOnTouchOut(false)
                    .setContentTextGravity(Gravity.LEFT)
                    .setCustomDialogListener(new MyDialogClickListener() {
                        // The left button's handler is empty, so choosing it starts no call.
                        @Override
                        public void clickLeft(Dialog dialog, Object object) {
                        }

                        @Override
                        public void clickRight(Dialog dialog, Object object) {
                            PermissionRequestUtils.requestPermission(activity, new PermissionRequestUtils.PermissionCallback() {
                                @Override
                                public void onSuccessful() {
                                    // This branch repeats the intent logic above, so a change to
                                    // one must be mirrored in the other.
                                    try {
                                        if (call) {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
                                            activity.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            activity.startActivity(intent);
                                        }

                                    } catch (Throwable e) {
                                        CrashReport.postCatchedException(e);
                                        //没有发现拨号器
                                        MyToast.show("未发现拨号器");
                                    }
                                }

                                @Override
                                public void onFailure() {
                                    // A denied request only shows a toast; neither a call nor the
                                    // dialer is started.
                                    MyToast.show("权限获取失败");
                                }
                            }, new String[]{Manifest.permission.CALL_PHONE});
                        }
                    });
        }
    }
}
