/*
 * Turns a text view into a resend countdown. setTime disables the view, shows the seconds and
 * posts a message to a main-thread handler. That handler decrements the count once a second and,
 * when it runs out, restores the idle label and re-enables the view.
 */
package com.solriren.tiananlife.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solriren.tiananlife.utils.MyLogger;

public class TimeView extends AppCompatTextView {
    private static final int DATA = 0;
    private int time;
    private Handler hd = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==DATA){
                MyLogger.i("TimeView","=== time:"+time);
                // The check uses the value from before the decrement. setTime(3) shows 3s, then 2s
                // and 1s, and on the third tick the old value 1 restores the label.
                if (time-- != 1) {
                    setText(time + "s");
                    hd.sendEmptyMessageDelayed(DATA,1000);
                } else {
                    setText("获取验证码");
                    setEnabled(true);
                }
            }
        }
    };

    public TimeView(Context con, AttributeSet att) {
        super(con, att);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes pending ticks so the handler stops updating the view once it is detached.
        resetDate();
    }

    public void setTime(int time) {
        setEnabled(false);
        this.time = time;
        hd.sendEmptyMessageDelayed(DATA,1000);
        setText(time + "s");
    }

    public void resetDate() {
        hd.removeMessages(DATA);
        setText("获取验证码");
        setEnabled(true);
    }
}
