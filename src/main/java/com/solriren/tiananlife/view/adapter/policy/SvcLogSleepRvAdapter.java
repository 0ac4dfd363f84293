package com.solriren.tiananlife.view.adapter.policy;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogDataBean;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogSearchRvAdapter;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠保单服务日志列表：拜访时间、拜访类型、保单号和记录状态。已评议（或已上传评议图片）的记录显示"查看评议"，
 * 其余显示"服务评议"。条目使用日志记录布局，layoutType 1 时同时显示客户姓名和电话。
 */
public class SvcLogSleepRvAdapter extends RecyclerView.Adapter {
    private Activity mActivity;
    private List<LogDataBean.LogData.RecordBean> mData;
    private IRvClickListener mRvClickListener;
    private int mLayoutType = 0;

    public SvcLogSleepRvAdapter(Activity activity, List<LogDataBean.LogData.RecordBean> data, IRvClickListener rvClickListener) {
        mActivity = activity;
        mData = data;
        mRvClickListener = rvClickListener;
    }

    public void setLayoutType(int layoutType) {
        mLayoutType = layoutType;
    }

    public void resetList(List<LogDataBean.LogData.RecordBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_rv_logm_record, viewGroup, false);
        return new LogSearchRvAdapter.RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        LogSearchRvAdapter.RecordHolder holder = (LogSearchRvAdapter.RecordHolder) viewHolder;
        LogDataBean.LogData.RecordBean record = mData.get(position);
        holder.bind(record, mLayoutType == 1);
        holder.iv_call.setVisibility(View.GONE);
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
            holder.tv_state.setText("");
        }
        holder.tv_state.setVisibility(View.VISIBLE);
        final boolean evaluated = "Y".equals(record.isEvaluated) || !TextUtils.isEmpty(record.imageStatus);
        holder.tv_goto.setVisibility(View.VISIBLE);
        holder.tv_goto.setText(evaluated ? "查看评议" : "服务评议");
        holder.tv_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/adapter/policy/SvcLogSleepRvAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (mRvClickListener == null) {
                    return;
                }
                if (evaluated) {
                    mRvClickListener.toLookEvaluate(position);
                } else {
                    mRvClickListener.toEvaluate(position);
                }
            }
        });
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/adapter/policy/SvcLogSleepRvAdapter$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (mRvClickListener != null) {
                    mRvClickListener.itemRootClick(position);
                }
            }
        });
    }

    public interface IRvClickListener {
        void itemRootClick(int position);

        void toEvaluate(int position);

        void toLookEvaluate(int position);
    }
}
