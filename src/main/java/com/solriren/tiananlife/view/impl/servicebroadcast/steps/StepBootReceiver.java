/*
 * On ACTION_BOOT_COMPLETED, clears StepService.shutdowning and writes off state 1 to the step
 * database for today's yyyy-MM-dd date. The helper is closed in finally, whether or not the update
 * throws.
 */
package com.solriren.tiananlife.view.impl.servicebroadcast.steps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solriren.tiananlife.utils.StepDbHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 开机的监听
 */
public class StepBootReceiver extends BroadcastReceiver {
    private String TAG = "===/wz/BootShutdownReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            StepService.shutdowning = false;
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
