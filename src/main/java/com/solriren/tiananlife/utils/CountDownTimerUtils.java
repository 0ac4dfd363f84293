package com.solriren.tiananlife.utils;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

/**
 * 倒计时相关
 * 验证码倒计时，每次计时通过广播通知剩余秒数
 */
public class CountDownTimerUtils extends CountDownTimer {

    /**
     * Extra names read by receivers of the broadcast action passed to the constructor.
     */
    public static final String MESSAGE = "message";
    public static final String IS_ENABLE = "is_enable";

    private Intent mCodeReceiverIntent;
    private Context mContext;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(Context context, long millisInFuture, long countDownInterval, String action) {
        super(millisInFuture, countDownInterval);
        mContext = context;
        // One Intent is reused for every broadcast, so each tick overwrites both extras rather
        // than adding new ones.
        mCodeReceiverIntent = new Intent(action);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mCodeReceiverIntent.putExtra(IS_ENABLE, false);
        // Integer division floors the value. For example, 59500 ms remaining is sent as "59".
        mCodeReceiverIntent.putExtra(MESSAGE, millisUntilFinished / 1000 + "");
        mContext.sendBroadcast(mCodeReceiverIntent);
    }

    @Override
    public void onFinish() {
        // On finish, IS_ENABLE flips to true and MESSAGE is cleared to "".
        mCodeReceiverIntent.putExtra(IS_ENABLE, true);
        mCodeReceiverIntent.putExtra(MESSAGE, "");
        mContext.sendBroadcast(mCodeReceiverIntent);
    }

    /**
     * Only delegates to cancel().
     */
    public void cancle(){
        cancel();
    }
}
