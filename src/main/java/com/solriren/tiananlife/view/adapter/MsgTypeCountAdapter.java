/*
 * Lists message types with their unread counts for a drop-down, using the same row layout as
 * ListStrAdapter but never showing its check icon. updateDataUI clears and refills the caller's
 * list, treating null as empty. A tap on a row is reported to EventProcessor and then passes the
 * view and position to OnItemClickListener.
 */
package com.solriren.tiananlife.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.MsgTypeCountBean;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息类型下拉列表：每行一个消息类型名称及其未读数。
 */
public class MsgTypeCountAdapter extends RecyclerView.Adapter {
    /**
     * This is the list passed in by the caller, and updateDataUI edits it in place.
     */
    private List<MsgTypeCountBean.DataBean> mData;
    private Activity mActivity;
    private OnItemClickListener mOnItemClickListener;

    public MsgTypeCountAdapter(List<MsgTypeCountBean.DataBean> data, Activity activity, OnItemClickListener onItemClickListener) {
        mData = data;
        mActivity = activity;
        mOnItemClickListener = onItemClickListener;
    }

    public void updateDataUI(List<MsgTypeCountBean.DataBean> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_dlg_rv_address, viewGroup, false);
        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        TypeViewHolder holder = (TypeViewHolder) viewHolder;
        String name = mData.get(position).getName();
        String count = mData.get(position).getCount();
        // A null name becomes an empty string so the text built below never shows "null".
        name = name == null ? "" : name;
        // The layout's check icon is hidden on every bind because this list keeps no selection
        // state.
        holder.iv_select.setVisibility(View.GONE);
        // The unread count follows the name, e.g. "续期提醒（3）"; an empty or zero count is left out.
        holder.tv_text.setText(TextUtils.isEmpty(count) || "0".equals(count) ? name : name + "（" + count + "）");
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/MsgTypeCountAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                if (mOnItemClickListener != null) {
                    // The position is the index captured when this row was last bound.
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        ImageView iv_select;
        TextView tv_text;

        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.item_dlg_rv_address);
            iv_select = itemView.findViewById(R.id.rv_addr_item_select);
            tv_text = itemView.findViewById(R.id.rv_addr_item_text);
        }
    }

    /**
     * The host implements this interface and receives the tapped row view and its bound position.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
