/*
 * Extends LogSearchRvAdapter's log-record rows for a staff detail list. The base class binds each
 * row first. Rows with logType 3 then hide the time, type, content and goto views. Every row shows
 * a call icon that reports its position. The adapter keeps its own references to the list and
 * listener so it can read logType and reach call.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志看板-员工明细列表：logType 1 待办日志（"去记录"），2 已办日志（"查看"），3 客户（只有姓名、性别、电话）。
 * 每行都可拨打电话。
 */
public class StaffRvAdapter extends LogSearchRvAdapter {
    private List<LogDataBean.LogData.RecordBean> mData;
    private IRvClickListener mRvClickListener;

    public StaffRvAdapter(Activity activity, List<LogDataBean.LogData.RecordBean> data, IRvClickListener rvClickListener) {
        super(activity, data, rvClickListener);
        mData = data;
        mRvClickListener = rvClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The base binding runs first, so the visibility changes below override whatever it set
        // for this row.
        super.onBindViewHolder(viewHolder, position);
        RecordHolder holder = (RecordHolder) viewHolder;
        if (mData.get(position).logType == 3) {
            holder.tv_visit_time.setVisibility(View.GONE);
            holder.tv_visit_type.setVisibility(View.GONE);
            holder.tv_content.setVisibility(View.GONE);
            holder.tv_goto.setVisibility(View.GONE);
        }
        holder.iv_call.setVisibility(View.VISIBLE);
        holder.iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/logmanage/StaffRvAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (mRvClickListener != null) {
                    mRvClickListener.call(position);
                }
            }
        });
    }

    /**
     * Widening the base listener lets one object serve both the base row clicks and call. The
     * adapter passes it to super and also keeps it for the call icon.
     */
    public interface IRvClickListener extends LogSearchRvAdapter.IRvClickListener {
        void call(int position);
    }
}
