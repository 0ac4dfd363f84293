/*
 * Shows one custom-styled toast at a time from any thread. The public show and showLong overloads
 * pass through safeShow, which runs showToast directly on the main thread or posts it to a
 * main-looper handler from other threads, wrapped in ThreadProcessor start and end calls.
 * showToast cancels the toast held in sToast, builds a new one with a padded background layout and
 * a centered white 15sp text, and stores it back in sToast. showException turns server error codes
 * into fixed messages, falling back to the caller's message.
 */
package com.solriren.tiananlife.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solriren.tiananlife.R;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;

public class MyToast {
    /**
     * Bound to the main looper, so runnables posted from background threads run on the UI thread,
     * where showToast is then called.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the last toast built. Only showToast touches it, and safeShow always reaches showToast
     * on the main thread, so cancel-and-replace never runs concurrently.
     */
    private static Toast sToast;
    /**
     * Captured once at class initialization; every string lookup, resource lookup and view built
     * below uses this context.
     */
    private static Context sContext = UIUtils.getContext();

    public static void show(String message) {
        safeShow(message, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void show(String message, int gravity) {
        safeShow(message, Toast.LENGTH_SHORT, gravity);
    }

    public static void showLong(String message) {
        safeShow(message, Toast.LENGTH_LONG, Gravity.CENTER);
    }

    /**
     * res is a string resource id, resolved through sContext and then shown short and centered.
     */
    public static void show(int res) {
        show(sContext.getString(res));
    }

    public static void showLong(int res) {
        showLong(sContext.getString(res));
    }

    private static void safeShow(final String message, final int duration, final int gravity) {
        // Off the main thread the toast work is posted to the main handler; on the main thread it
        // runs immediately.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    ThreadProcessor.threadStart();
                    showToast(message, duration, gravity);
                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                }
            });
        } else {
            showToast(message, duration, gravity);
        }
    }

    private static void showToast(String message, int duration, int gravity) {
        // Cancels the toast still on screen so the new message replaces it instead of queuing
        // behind it.
        if (sToast != null) {
            sToast.cancel();
        }
        // Created as short; the requested duration is applied afterwards with setDuration.
        sToast = Toast.makeText(sContext, message, Toast.LENGTH_SHORT);
        // TOP and BOTTOM get a 200dp vertical offset from that edge. Any other gravity, for
        // example Gravity.LEFT, falls back to centered with no offset.
        int height = DeviceUtils.dp2px(200);
        if (gravity == Gravity.TOP) {
            sToast.setGravity(gravity, 0, height);
        } else if (gravity == Gravity.BOTTOM) {
            sToast.setGravity(gravity, 0, height);
        } else {
            sToast.setGravity(Gravity.CENTER, 0, 0);
        }
        sToast.setDuration(duration);

        // Custom view: 14dp horizontal and 8dp vertical padding around the text, drawn on the
        // bg_toast background.
        LinearLayout layout = new LinearLayout(sContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layout.setPadding(DeviceUtils.dp2px(14), DeviceUtils.dp2px(8), DeviceUtils.dp2px(14), DeviceUtils.dp2px(8));
        layout.setLayoutParams(layoutParams);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundResource(R.drawable.bg_toast);

        TextView content = new TextView(sContext);
        content.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        content.setMinWidth(DeviceUtils.dp2px(50));
        content.setMinHeight(DeviceUtils.dp2px(2));
        // Caps the text width at the first value from UIUtils.getWindowPx() minus 48dp, that is
        // 24dp on each side, so long messages wrap.
        content.setMaxWidth(UIUtils.getWindowPx()[0] - DeviceUtils.dp2px(24) * 2);
        content.setGravity(Gravity.CENTER);
        content.setTextColor(sContext.getResources().getColor(R.color.white));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setText(message);

        layout.addView(content);
        sToast.setView(layout);
        sToast.show();
    }

    /**
     * A recognized error code shows its fixed message and ignores msg. An empty, null or
     * unrecognized code shows msg instead, and nothing appears when msg is empty too. The
     * emptiness check runs first, so a null code never reaches the string switch.
     */
    public static void showException(String code, String msg) {
        if (TextUtils.isEmpty(code)) {
            if (!TextUtils.isEmpty(msg))
                show(msg);
            return;
        }
        // Matching is exact and case-sensitive, so "sessionexpired" misses "SessionExpired" and
        // falls to default. Several codes share a text, e.g. SessionExpired, NeedReLogin and
        // RefreshTokenExpire.
        switch (code) {
            case "InternalError":
                safeShow("用户登录异常", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "SessionEmpty":
                safeShow("缺少session参数", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "SessionExpired":
            case "NeedReLogin":
                safeShow("请重新登录", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "PwdNotMatched":
                safeShow("密码应为9-20位，必须包含数字、大写字母、小写字母和特殊字符", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "RequestDated":
                safeShow("请求超时，请检查网络", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "WrongPassword":
                safeShow("密码错误", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "AgentPhoneNotFound":
                safeShow("未找到账号对应手机号，请联系客服", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "AccountLocked":
                safeShow("账号锁定", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "SmsCodeError":
                safeShow("验证码错误", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "SignError":
                safeShow("签名错误", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "InvalidParam":
                safeShow("请求无效", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "AccountInvalid":
                safeShow("账号无效", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "AccountNotFound":
                safeShow("信息错误", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "AccountNotRegiste":
                safeShow("账号未注册", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "AccountIsLogined":
                safeShow("账号已存在", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "RefreshTokenExpire":
                safeShow("请重新登录", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "accountOrPasswordError":
                safeShow("账号或密码错误!", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "OtherPlaceLogined":
                safeShow("账号在其它设备登录，非本人操作请修改密码", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "BucketNotFound":
                safeShow("OSS网络错误，请联系客服", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "loginNotAllowed":
                safeShow("当前账号不允许登录!", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "VER_CODE_EXPIRED":
                safeShow("校验码过期", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "CHECK_CODE_ERROR":
                safeShow("校验码错误", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "passwordExpired":
                safeShow("密码过期", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "SmsCodeExpired":
                safeShow("验证码过期", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "SignNonceError":
                safeShow("账号已登录", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "AccountRestrict":
                safeShow("账号已锁定，请5分钟后重试！", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "clockjiangetaishao":
                safeShow("两次打卡间隔太少，请稍后重试！", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            case "UploadError":
                safeShow("上传失败，请检查网络", Toast.LENGTH_SHORT, Gravity.CENTER);
                break;
            default:
                // Unrecognized code: show the caller's message when there is one.
                if (!TextUtils.isEmpty(msg))
                    show(msg);
        }
    }


}
