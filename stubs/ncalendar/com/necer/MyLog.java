// Stand-in for NCalendar (com.necer, not served): its debug log.
package com.necer;

import android.util.Log;

public class MyLog {

    public static void d(String msg) {
        Log.d("NCalendar", msg);
    }
}
