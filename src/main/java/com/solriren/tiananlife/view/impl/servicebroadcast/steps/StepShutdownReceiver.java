/*
 * On ACTION_SHUTDOWN, sets StepService.shutdowning to true and writes off state 1 to the step
 * database for today's yyyy-MM-dd date. The helper is closed in finally even if the update throws.
 */
package com.solriren.tiananlife.view.impl.servicebroadcast.steps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solriren.tiananlife.utils.StepDbHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StepShutdownReceiver extends BroadcastReceiver {
    private String TAG = "===/wz/BootShutdownReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getAction().equals(Intent.ACTION_SHUTDOWN)) {
            StepService.shutdowning = true;
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            StepDbHelper stepHelper = StepDbHelper.getInstance(context);
            try {
                stepHelper.getConnection().updateOffState(today, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }finally{
                stepHelper.close();
            }
        }
    }

}
