/*
 * Init registers a single receiver for the battery broadcast. Both its onReceive and the sticky
 * intent returned by registration go through readBattery, which turns level and scale into a
 * percentage. The percentage is kept in a volatile field that getDumpEnergy reads from any thread.
 */
package com.ixnodor.agent.app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.ixnodor.agent.app.log.CLog;

/**
 * Follows the battery broadcasts and keeps the remaining energy in percent (-1 while unknown).
 */
public class BroadcastListener {
    private static volatile int dumpEnergy = -1;
    private static BroadcastReceiver batteryReceiver;

    public static synchronized void BroadcastListenerInit(Context context) {
        // Init is synchronized and returns early once a receiver exists, so repeated calls
        // register only one receiver.
        if (batteryReceiver != null) {
            return;
        }
        batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                readBattery(intent);
            }
        };
        try {
            // The battery broadcast is sticky, so the current level comes back at once.
            readBattery(context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
        } catch (Exception e) {
            CLog.w("Battery receiver Exception = ", e);
        }
    }

    private static void readBattery(Intent intent) {
        if (intent == null) {
            return;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Level 45 on scale 100 gives 45, and level 3 on scale 5 gives 60; missing extras (-1)
        // keep the last known value.
        if (level >= 0 && scale > 0) {
            dumpEnergy = level * 100 / scale;
        }
    }

    public static int getDumpEnergy() {
        return dumpEnergy;
    }
}
