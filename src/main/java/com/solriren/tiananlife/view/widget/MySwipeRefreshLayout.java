/*
 * A SwipeRefreshLayout with a preset red, green and blue spinner scheme and a delayed close.
 * close() posts to a Handler on the main looper, so it can be called from any thread, and the
 * spinner stops 500 ms later.
 */
package com.solriren.tiananlife.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solriren.tiananlife.R;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;

public class MySwipeRefreshLayout  extends SwipeRefreshLayout {
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultColors() {
        setColorSchemeResources(R.color.red, R.color.green, R.color.blue);
    }

    public void close() {
        // Each call queues its own post, so calling close() twice simply sets refreshing to false
        // twice.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ThreadProcessor.threadStart();
                setRefreshing(false);
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        }, 500);
    }
}
