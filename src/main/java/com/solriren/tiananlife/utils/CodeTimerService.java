/*
 * Runs a countdown that outlives the page that started it. The static sTimer is shared across
 * start commands, and each start cancels the running timer before creating a new one.
 */
package com.solriren.tiananlife.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 倒计时服务
 * 启动时读取 extra "str"（秒），按启动 Intent 的 action 每秒广播一次剩余秒数（CountDownTimerUtils：
 * "is_enable" false + "message" 秒数），结束时广播 "is_enable" true。
 * 倒计时不随打卡页关闭而停止，回到上一页仍能收到；再次启动时重新计时。
 */
public class CodeTimerService extends Service {

    private static CountDownTimerUtils sTimer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String str = intent.getStringExtra("str");
            if (sTimer != null) {
                sTimer.cancle();
            }
            // The "str" extra is a count of seconds, and it is converted to milliseconds for a
            // 1000 ms tick. Long.parseLong throws if the extra is missing or not numeric.
            sTimer = new CountDownTimerUtils(getApplicationContext(), Long.parseLong(str) * 1000, 1000, intent.getAction());
            sTimer.start();
        }
        // START_NOT_STICKY keeps the system from restarting the service with a null intent once it
        // has been killed.
        return START_NOT_STICKY;
    }
}
