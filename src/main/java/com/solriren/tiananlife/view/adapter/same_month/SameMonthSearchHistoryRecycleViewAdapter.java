/*
 * Lists search-history strings and colours the first place where the current query appears in each
 * one. resetData swaps in both the list and the query, then redraws. A tap reports the row's text
 * and position through RecycleViewItemClick. Rows reuse the select list's holder and layout, with
 * the tick always hidden.
 */
package com.solriren.tiananlife.view.adapter.same_month;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.base.inter.RecycleViewItemClick;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史列表：输入时显示匹配的历史记录，输入的文字在记录中高亮，点击一条即用它搜索。
 */
public class SameMonthSearchHistoryRecycleViewAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list so getItemCount works before the first resetData.
     */
    private List<String> mData = new ArrayList<>();
    private String mSearch = "";
    private RecycleViewItemClick mRecycleViewItemClick;

    public void setRecycleViewItemClick(RecycleViewItemClick recycleViewItemClick) {
        mRecycleViewItemClick = recycleViewItemClick;
    }

    public void resetData(ArrayList<String> data, String search) {
        // Held by reference, so later edits to the caller's list show only after another notify.
        mData = data;
        mSearch = search;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dlg_rv_address, parent, false);
        return new SameMonthSelectRecycleViewAdapter.SelectHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SameMonthSelectRecycleViewAdapter.SelectHolder h = (SameMonthSelectRecycleViewAdapter.SelectHolder) holder;
        final String text = mData.get(position);
        h.iv_select.setVisibility(View.GONE);
        // Only the first match is coloured. For text "abcabc" and query "bc", start is 1 and the
        // span covers characters 1 and 2, while the second "bc" stays plain. A null or empty query
        // gives -1.
        int start = TextUtils.isEmpty(mSearch) ? -1 : text.indexOf(mSearch);
        if (start >= 0) {
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(new ForegroundColorSpan(h.tv_text.getResources().getColor(R.color.orangeMain)),
                    start, start + mSearch.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            h.tv_text.setText(spannable);
        } else {
            // With no match or no query the text is set unstyled, which also drops any span left
            // from an earlier bind.
            h.tv_text.setText(text);
        }
        h.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/adapter/same_month/SameMonthSearchHistoryRecycleViewAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                if (mRecycleViewItemClick != null) {
                    // Passes the bound string, so the listener does not need to read the list
                    // again.
                    mRecycleViewItemClick.clickItem(v, text, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
