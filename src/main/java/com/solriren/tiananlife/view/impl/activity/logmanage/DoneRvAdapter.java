/*
 * Reuses LogSearchRvAdapter for finished logs: isTodo returns false for every record, and the
 * wrapped listener forwards only gotoLook to the caller.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.app.Activity;

import java.util.List;

/**
 * 我的日志-已办列表，"查看"打开该日志。
 */
public class DoneRvAdapter extends LogSearchRvAdapter {

    public DoneRvAdapter(Activity activity, List<LogDataBean.LogData.RecordBean> data, final IRvClickListener rvClickListener) {
        super(activity, data, new LogSearchRvAdapter.IRvClickListener() {
            // Root clicks and gotoRecord calls reach empty methods and have no effect.
            @Override
            public void itemRootClick(int position) {
            }

            @Override
            public void gotoRecord(int position) {
            }

            @Override
            public void gotoLook(int position) {
                // rvClickListener is dereferenced here, so passing null to the constructor makes a
                // look click throw NullPointerException.
                rvClickListener.gotoLook(position);
            }
        });
    }

    @Override
    protected boolean isTodo(LogDataBean.LogData.RecordBean record) {
        return false;
    }

    public interface IRvClickListener {
        void gotoLook(int position);
    }
}
