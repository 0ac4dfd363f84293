/*
 * Lists the organisations of one picker page and shows each organName, or "--" when it is null.
 * Every instance carries its page index and reports taps as (pageIndex, position), so one listener
 * can serve all pages. The ticked row is whatever setSelect stored. Neither setSelect nor a tap
 * refreshes the list, so the caller must notify the adapter after changing the selection.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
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
import com.solriren.tiananlife.view.impl.activity.menq.OrganBean;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构选择弹框中一级机构的列表（一页一个）。点击回调页索引和行位置，选中行由调用方 setSelect 设置。
 */
public class OrganRvAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<OrganBean.DataBean> mData;
    /**
     * Index of the page this list sits on. It is passed back unchanged with every tap so the
     * listener can tell which page's list was tapped.
     */
    private int mPageIndex;
    private IRvClickListener mRvClickListener;
    /**
     * -1 means no row is ticked.
     */
    private int mSelect = -1;

    public OrganRvAdapter(Context context, List<OrganBean.DataBean> data, int pageIndex, IRvClickListener rvClickListener) {
        mContext = context;
        mData = data;
        mPageIndex = pageIndex;
        mRvClickListener = rvClickListener;
    }

    /**
     * Returns the stored index, which is -1 until setSelect is called.
     */
    public int getSelect() {
        return mSelect;
    }

    public void setSelect(int select) {
        // Only stores the value. A row that is already bound keeps its old look until the adapter
        // is notified and the row rebinds.
        mSelect = select;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dlg_rv_address, viewGroup, false);
        return new OrganViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        OrganViewHolder holder = (OrganViewHolder) viewHolder;
        // Example: after setSelect(2) and a refresh, row 2 gets the tick and bold text. Every
        // other row is reset to a hidden tick and normal weight, which reused holders need.
        boolean select = position == mSelect;
        holder.iv_select.setVisibility(select ? View.VISIBLE : View.GONE);
        holder.tv_text.setTypeface(Typeface.defaultFromStyle(select ? Typeface.BOLD : Typeface.NORMAL));
        String organName = mData.get(position).organName;
        holder.tv_text.setText(organName == null ? "--" : organName);
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/OrganRvAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                if (mRvClickListener != null) {
                    // position is the one captured at bind time and is relative to this page's own
                    // list.
                    mRvClickListener.itemClick(mPageIndex, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class OrganViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        ImageView iv_select;
        TextView tv_text;

        public OrganViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.item_dlg_rv_address);
            iv_select = itemView.findViewById(R.id.rv_addr_item_select);
            tv_text = itemView.findViewById(R.id.rv_addr_item_text);
        }
    }

    public interface IRvClickListener {
        void itemClick(int pageIndex, int position);
    }
}
