/*
 * Shows one row per day from SvcVerifyGxBean data, reusing SvcVerifyRvAdapter's GroupHolder,
 * ChildHolder and layouts, so both lists look alike while holding different record types. Each
 * bind rebuilds the day's child views from sleepPolicyExamineList. It wires two clicks per record
 * to the listener, each passing the day position, the record's index within the day and the
 * record. resetList and addDataList change the caller's list in place, so that list must be
 * mutable.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务审核列表（个险渠道服务日志），条目与 SvcVerifyRvAdapter 相同：每行一天，其下是当天的服务记录。
 */
public class SvcVerifyGxRvAdapter extends RecyclerView.Adapter {
    private Activity mActivity;
    private List<SvcVerifyGxBean.DataBean> mData;
    private IRvClickListener mRvClickListener;
    /**
     * 0 shows the agent and organ line on each record, and any other value hides it. Changing it
     * does not refresh rows already on screen.
     */
    private int mLayoutType = 0;

    public SvcVerifyGxRvAdapter(Activity activity, List<SvcVerifyGxBean.DataBean> data, IRvClickListener rvClickListener) {
        mActivity = activity;
        mData = data;
        mRvClickListener = rvClickListener;
    }

    public void setLayoutType(int layoutType) {
        mLayoutType = layoutType;
    }

    /**
     * The list is cleared before copying, so passing the adapter's own list would leave it empty.
     */
    public void resetList(List<SvcVerifyGxBean.DataBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addDataList(List<SvcVerifyGxBean.DataBean> list) {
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
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_rv_svc_verify, viewGroup, false);
        return new SvcVerifyRvAdapter.GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        SvcVerifyRvAdapter.GroupHolder holder = (SvcVerifyRvAdapter.GroupHolder) viewHolder;
        SvcVerifyGxBean.DataBean dataBean = mData.get(position);
        holder.tv_time.setText(TextUtils.isEmpty(dataBean.time) ? "--" : dataBean.time);
        List<SvcVerifyGxBean.GxRecordBean> items = dataBean.sleepPolicyExamineList;
        // A missing record list counts as empty, which leaves the day row with only its label.
        if (items == null) {
            items = new ArrayList<>();
        }
        // Holders are recycled, so the previous day's child views are removed before new ones are
        // added.
        holder.ll_container.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            // index and item are final copies, so each listener reports the record it was built
            // for.
            final int index = i;
            final SvcVerifyGxBean.GxRecordBean item = items.get(i);
            SvcVerifyRvAdapter.ChildHolder child = new SvcVerifyRvAdapter.ChildHolder(mActivity, holder.ll_container);
            // Unlike SvcVerifyRvAdapter, the visit time falls back to createTime. For example, an
            // empty visitTime with createTime X shows X, and "--" appears only when both are
            // empty.
            child.bind(item.name, item.organName, item.customerName, item.policyCode,
                    TextUtils.isEmpty(item.visitTime) ? item.createTime : item.visitTime,
                    item.examineTime, mLayoutType == 0);
            child.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/logmanage/SvcVerifyGxRvAdapter$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    if (mRvClickListener != null) {
                        // position is the value captured at bind time. Every list change goes
                        // through notifyDataSetChanged, which rebinds all rows.
                        mRvClickListener.itemRootClick(position, index, item);
                    }
                }
            });
            child.tv_to_verify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/logmanage/SvcVerifyGxRvAdapter$2", "onClick",
                            "onClick(Landroid/view/View;)V");
                    if (mRvClickListener != null) {
                        mRvClickListener.itemToVerify(position, index, item);
                    }
                }
            });
            holder.ll_container.addView(child.ll_root);
        }
    }

    /**
     * Both callbacks receive the day's adapter position, the record's index in that day and the
     * record itself.
     */
    public interface IRvClickListener {
        void itemRootClick(int position, int index, SvcVerifyGxBean.GxRecordBean dataBean);

        void itemToVerify(int position, int index, SvcVerifyGxBean.GxRecordBean dataBean);
    }
}
