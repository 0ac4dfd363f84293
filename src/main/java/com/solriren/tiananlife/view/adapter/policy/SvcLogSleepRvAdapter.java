/*
 * Reuses LogSearchRvAdapter's rows and holder for sleeping-policy service logs, then overwrites
 * the content, state and action cells after the base binding. The constructor wraps the caller's
 * three-method listener in the base listener. The base record action maps to toEvaluate and the
 * base look action maps to toLookEvaluate.
 */
package com.solriren.tiananlife.view.adapter.policy;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.view.impl.activity.logmanage.LogDataBean;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogSearchRvAdapter;

import java.util.List;

/**
 * 睡眠保单服务日志列表：拜访时间、拜访类型、保单号和记录状态。已评议（或已上传评议图片）的记录显示"查看评议"，
 * 其余显示"服务评议"。条目与日志记录列表相同，layoutType 1 时同时显示客户姓名和电话（日志记录列表是 0）。
 */
public class SvcLogSleepRvAdapter extends LogSearchRvAdapter {

    public SvcLogSleepRvAdapter(Activity activity, List<LogDataBean.LogData.RecordBean> data, final IRvClickListener rvClickListener) {
        super(activity, data, new LogSearchRvAdapter.IRvClickListener() {
            @Override
            public void itemRootClick(int position) {
                rvClickListener.itemRootClick(position);
            }

            @Override
            public void gotoRecord(int position) {
                rvClickListener.toEvaluate(position);
            }

            @Override
            public void gotoLook(int position) {
                rvClickListener.toLookEvaluate(position);
            }
        });
        // Calls the base setter directly and bypasses the override below, so the adapter starts
        // with base layout type 1.
        super.setLayoutType(1);
    }

    @Override
    public void setLayoutType(int layoutType) {
        // Maps the caller's value before passing it on. 1 becomes base type 0 and any other value
        // becomes base type 1, so setLayoutType(0) gives base type 1.
        super.setLayoutType(layoutType == 1 ? 0 : 1);
    }

    @Override
    protected boolean isTodo(LogDataBean.LogData.RecordBean record) {
        // Example: isEvaluated "N" with an empty imageStatus counts as to do. isEvaluated "Y", or
        // any non-empty imageStatus, does not. A null isEvaluated counts as not evaluated.
        return !"Y".equals(record.isEvaluated) && TextUtils.isEmpty(record.imageStatus);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The base class binds first so that the lines below replace its content, state and action
        // text on the same holder.
        super.onBindViewHolder(viewHolder, position);
        RecordHolder holder = (RecordHolder) viewHolder;
        LogDataBean.LogData.RecordBean record = mData.get(position);
        // A null or empty policy code shows "--".
        holder.tv_content.setText("保单号：" + (TextUtils.isEmpty(record.policyCode) ? "--" : record.policyCode));
        //访问记录状态:2.已结束 1.进行中 5.已接收
        String recordStatus = record.recordStatus;
        if ("1".equals(recordStatus)) {
            holder.tv_state.setText("进行中");
        } else if ("2".equals(recordStatus)) {
            holder.tv_state.setText("已结束");
        } else if ("5".equals(recordStatus)) {
            holder.tv_state.setText("已接收");
        } else {
            // Any other status, null included, clears the text so a recycled holder does not keep
            // an earlier label.
            holder.tv_state.setText("");
        }
        // Made visible on every bind, whatever the base binding chose.
        holder.tv_state.setVisibility(View.VISIBLE);
        holder.tv_goto.setText(isTodo(record) ? "服务评议" : "查看评议");
    }

    public interface IRvClickListener {
        void itemRootClick(int position);

        void toEvaluate(int position);

        void toLookEvaluate(int position);
    }
}
