/*
 * Backs a RecyclerView of plain channel names, one row per string in the supplied list. The
 * highlighted row is whatever index setSelect stored, and onBindViewHolder compares each position
 * with it to show the tick and the bold text. A tap does not change the selection itself. It only
 * reports the row position to IRvClickListener, so the highlight moves only when some code calls
 * setSelect.
 */
package com.solriren.tiananlife.view.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页内勤渠道选择列表，选中的渠道带勾并加粗。
 */
public class NqChannelAdapter extends RecyclerView.Adapter {
    private Activity mActivity;
    private List<String> mData;
    private IRvClickListener mRvClickListener;
    /**
     * Index of the ticked row. -1, or any index outside the list, matches no position, so no row
     * is ticked.
     */
    private int mSelect = -1;

    public NqChannelAdapter(Activity activity, List<String> data, IRvClickListener rvClickListener) {
        mActivity = activity;
        mData = data;
        mRvClickListener = rvClickListener;
    }

    public void setSelect(int select) {
        mSelect = select;
        // A full refresh is needed because both the old row and the new row must be redrawn.
        // Refreshing only the new index would leave the old tick showing.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_dlg_rv_address, viewGroup, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ChannelViewHolder holder = (ChannelViewHolder) viewHolder;
        boolean select = position == mSelect;
        holder.iv_select.setVisibility(select ? View.VISIBLE : View.GONE);
        holder.tv_text.setTypeface(Typeface.defaultFromStyle(select ? Typeface.BOLD : Typeface.NORMAL));
        holder.tv_text.setText(mData.get(position));
        // A new listener is set on every bind and captures this bind's position, so it is replaced
        // whenever the holder is rebound to another item.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // The clicked view, the listener's class path and its method descriptor are handed
                // to EventProcessor before the adapter's own handling runs.
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/NqChannelAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // With no listener set, a tap does nothing here beyond the EventProcessor call.
                if (mRvClickListener != null) {
                    mRvClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so changes the caller makes to it show only after the
        // adapter is notified.
        return mData.size();
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        ImageView iv_select;
        TextView tv_text;

        public ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.item_dlg_rv_address);
            iv_select = itemView.findViewById(R.id.rv_addr_item_select);
            tv_text = itemView.findViewById(R.id.rv_addr_item_text);
        }
    }

    public interface IRvClickListener {
        void itemClick(int position);
    }
}
