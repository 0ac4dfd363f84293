/*
 * Lists report rows from PolicyMedicalListBea.DataBean and adds one footer row once every expected
 * row is loaded. mTotals drives both canLoadMore and the footer: getItemCount adds the footer only
 * when the list size equals mTotals, and getItemViewType gives type 2 to any position past the
 * data. Tapping a row opens E_X5WebActivity.openHistory for that row's customer id, and a long
 * press passes the id and position to OnItemClickListener. The footer's bottom bar appears only
 * when the rows are estimated to fill mHeight, using the last inflated row's height.
 */
package com.solriren.tiananlife.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.PolicyMedicalListBea;
import com.solriren.tiananlife.view.adapter.holder.BottomHolder;
import com.solriren.tiananlife.view.impl.activity.E_X5WebActivity;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史报告列表：每行一份保单体检报告（客户、生成时间），点击打开该客户的历史报告页面，长按删除。
 * 全部加载完后在末尾加一个底部条目(view type 2)。
 */
public class HistoryReportAdapter extends RecyclerView.Adapter {
    private List<PolicyMedicalListBea.DataBean> mData;
    /**
     * This is the expected total row count, compared with mData.size() to decide both whether more
     * can load and whether the footer exists.
     */
    private int mTotals;
    private int mHeight;
    /**
     * This field holds the most recently inflated body row, so the footer can estimate total
     * content height from that row's measured height.
     */
    private View mView;
    private OnItemClickListener mOnItemClickListener;

    public HistoryReportAdapter(List<PolicyMedicalListBea.DataBean> data, int totals, int height) {
        mData = data;
        mTotals = totals;
        mHeight = height;
    }

    public void setOnRecyclerViewItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public boolean canLoadMore() {
        // For example, with mTotals at 20 and 20 rows loaded this returns false, and with 15 rows
        // loaded it returns true.
        return mTotals != mData.size();
    }

    public void resetData(List<PolicyMedicalListBea.DataBean> data, int totals, int height) {
        // This replaces the list reference itself, whereas addData appends to whichever list is
        // current.
        mData = data;
        mTotals = totals;
        mHeight = height;
        notifyDataSetChanged();
    }

    public void addData(List<PolicyMedicalListBea.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 删除成功后移除该行，总数同时减一，加载更多的判断不变。
     */
    public void remove(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            // mTotals drops along with the row, so a fully loaded list stays fully loaded and
            // keeps its footer. No notify call happens here, so the caller updates the
            // RecyclerView.
            mTotals--;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 rows also record their view in mView, and every other type gets the footer holder
        // from BottomHolder.
        if (viewType == 1) {
            mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_report, parent, false);
            return new BodyHolder(mView);
        }
        return BottomHolder.getHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 1) {
            BodyHolder h = (BodyHolder) holder;
            final PolicyMedicalListBea.DataBean dataBean = mData.get(position);
            h.tv_name.setText(TextUtils.isEmpty(dataBean.customerName) ? "-" : dataBean.customerName);
            h.tv_time.setText(TextUtils.isEmpty(dataBean.gmtCreateStr) ? "-" : dataBean.gmtCreateStr);
            h.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/adapter/HistoryReportAdapter$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // The customer id comes from the dataBean captured when this row was bound.
                    E_X5WebActivity.openHistory(v.getContext(), dataBean.customerId);
                }
            });
            h.ll_root.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onLongClick(dataBean.customerId, position);
                    }
                    // Returning true consumes the long press, so the row's ordinary click listener
                    // does not also fire.
                    return true;
                }
            });
        } else {
            BottomHolder h = (BottomHolder) holder;
            boolean showBottom;
            // With no rows, or no inflated row to measure, the footer bar stays hidden.
            if (mData.size() == 0 || mView == null) {
                showBottom = false;
            } else {
                // Row height times row count approximates the content height. With 120 px rows and
                // mHeight 1000, ten rows give 1200, which is at least 1000, so the bar shows; five
                // rows give 600, so it hides.
                showBottom = mHeight <= mView.getHeight() * mData.size();
            }
            h.mLlBottom.setVisibility(showBottom ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 20 rows with mTotals at 20 give 21 items, the last being the footer, while
        // 15 rows with mTotals at 20 give 15 items.
        return mData.size() == mTotals ? mData.size() + 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? 1 : 2;
    }

    class BodyHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        TextView tv_name;
        TextView tv_time;

        BodyHolder(View view) {
            super(view);
            ll_root = view.findViewById(R.id.ll_root);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
        }
    }

    public interface OnItemClickListener {
        void onLongClick(String id, int position);
    }
}
