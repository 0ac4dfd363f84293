/*
 * Forwards each message, delivered on the Looper of the thread that built it, to an
 * IHandlerCallback, and drops messages while the callback is null.
 */
package com.solriren.tiananlife.view.impl.fragment;

import android.os.Handler;
import android.os.Message;

public class WvHandler extends Handler {
    private IHandlerCallback mCallback;
 
    public WvHandler(IHandlerCallback callback) {
        super();
        mCallback = callback;
    }
 
    @Override
    public void handleMessage(Message msg) {
        if(mCallback!=null)
            mCallback.handleMessage(msg);
    }
 
    public interface IHandlerCallback {
        void handleMessage(Message msg);
    }
}
