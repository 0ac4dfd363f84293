/*
 * Passes step counts from the STEP_MSG_Receiver action to an IStepCallback. The update is posted
 * to the main looper, so updateStepUI runs on the main thread, queued rather than called inline.
 */
package com.solriren.tiananlife.view.impl.servicebroadcast.steps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;

public class StepMsgReceiver extends BroadcastReceiver {
    private IStepCallback mIStepCallback;
    public StepMsgReceiver(IStepCallback iStepCallback) {
        this.mIStepCallback = iStepCallback;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.solriren.tiananlife.action.STEP_MSG_Receiver")) {
            // If the intent carries no "steps" extra, 0 is used.
            final int steps = intent.getIntExtra("steps", 0);
            // With no callback given, the broadcast is ignored.
            if (mIStepCallback != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        mIStepCallback.updateStepUI(steps);
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }
        }
    }
    public interface IStepCallback {
        void updateStepUI(int totalStep);
    }
}
