/*
 * Wraps LogSearchRvAdapter with a listener that forwards only gotoRecord to the caller and drops
 * root and look clicks. It overrides isTodo so the base class treats every record as a to-do.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.app.Activity;

import java.util.List;

/**
 * 我的日志-待办列表，"去记录"打开该日志填写。
 */
public class TodoRvAdapter extends LogSearchRvAdapter {

    public TodoRvAdapter(Activity activity, List<LogDataBean.LogData.RecordBean> data, final IRvClickListener rvClickListener) {
        super(activity, data, new LogSearchRvAdapter.IRvClickListener() {
            @Override
            public void itemRootClick(int position) {
            }

            @Override
            public void gotoRecord(int position) {
                // The caller's listener is called without a null check, so it must not be null.
                rvClickListener.gotoRecord(position);
            }

            @Override
            public void gotoLook(int position) {
            }
        });
    }

    @Override
    protected boolean isTodo(LogDataBean.LogData.RecordBean record) {
        return true;
    }

    public interface IRvClickListener {
        void gotoRecord(int position);
    }
}
