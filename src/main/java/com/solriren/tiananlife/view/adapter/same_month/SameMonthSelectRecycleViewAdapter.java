/*
 * Shows a single-choice list of strings in which the chosen row gets a tick and bold text. The
 * caller sets the list and the selection together through resetData. A tap moves the selection to
 * the tapped row, redraws the list, and then reports the text and position through
 * RecycleViewItemClick. The row holder, SelectHolder, is package-visible so the search history
 * list can use it too.
 */
package com.solriren.tiananlife.view.adapter.same_month;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.base.inter.RecycleViewItemClick;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选面板右侧的选项列表（缴次或缴费状态），已生效的选项带勾；-1 表示没有。
 */
public class SameMonthSelectRecycleViewAdapter extends RecyclerView.Adapter {
    private List<String> mData;
    /**
     * -1, or any index out of range, leaves every row unticked.
     */
    private int mSelectPosition = -1;
    private RecycleViewItemClick mRecycleViewItemClick;

    public SameMonthSelectRecycleViewAdapter(ArrayList<String> data) {
        mData = data;
    }

    public void setRecycleViewItemClick(RecycleViewItemClick recycleViewItemClick) {
        mRecycleViewItemClick = recycleViewItemClick;
    }

    public void resetData(ArrayList<String> data, int selectPosition) {
        mData = data;
        // Passing -1 clears the tick. An index past the end of the new list also shows no tick.
        mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dlg_rv_address, parent, false);
        return new SelectHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SelectHolder h = (SelectHolder) holder;
        final String text = mData.get(position);
        boolean select = position == mSelectPosition;
        // Both the tick and the weight are written on every bind because holders are reused
        // between rows.
        h.iv_select.setVisibility(select ? View.VISIBLE : View.GONE);
        h.tv_text.setTypeface(Typeface.defaultFromStyle(select ? Typeface.BOLD : Typeface.NORMAL));
        h.tv_text.setText(text);
        h.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/adapter/same_month/SameMonthSelectRecycleViewAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // The selection changes before the callback runs, so the tick moves even with no
                // listener set. A listener that calls resetData afterwards overrides it.
                mSelectPosition = position;
                // A full refresh is needed so that the previously ticked row, wherever it is,
                // loses its tick.
                notifyDataSetChanged();
                if (mRecycleViewItemClick != null) {
                    mRecycleViewItemClick.clickItem(v, text, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** 选项条目（item_dlg_rv_address），搜索历史列表也使用。 */
    static class SelectHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        /**
         * Typed as View because only its visibility is changed.
         */
        View iv_select;
        TextView tv_text;

        SelectHolder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.item_dlg_rv_address);
            iv_select = itemView.findViewById(R.id.rv_addr_item_select);
            tv_text = itemView.findViewById(R.id.rv_addr_item_text);
        }
    }
}
