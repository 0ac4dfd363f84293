/*
 * Lists plain strings as selectable rows in a RecyclerView. The row at index allSelected is drawn
 * in the highlight colour and all others in the normal colour. A click stores the row's position
 * as allSelected and passes it to the AllCallback given to the constructor. The data list is
 * shared with the caller and refilled in place by updateData.
 */
package com.solriren.tiananlife.view.adapter.policy;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class BtrAllAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<String> mData;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until a click
     * changes it.
     */
    private int allSelected = 0;

    private AllCallback mAllCallback;

    public BtrAllAdapter(Context context, List<String> data, AllCallback callback) {
        mContext = context;
        mData = data;
        mAllCallback = callback;
    }

    public void updateData(List<String> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_rv_btr_all, viewGroup, false);
        return new BtrAllViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        String text = mData.get(i);
        BtrAllViewHolder viewHolder = (BtrAllViewHolder) holder;
        // Both colours are set explicitly because holders are reused across positions.
        if (i == allSelected) {
            viewHolder.tv_item_text.setTextColor(Color.parseColor("#FD650F"));
        } else {
            viewHolder.tv_item_text.setTextColor(Color.parseColor("#333333"));
        }
        viewHolder.tv_item_text.setText(text);

        viewHolder.ll_item_all_root.setTag(i);
        viewHolder.ll_item_all_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/policy/BtrAllAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                int tag = (Integer) v.getTag();

                // With no callback, a click leaves allSelected where it was.
                if (mAllCallback != null) {
                    allSelected = tag;
                    mAllCallback.itemClick(tag);
                }
            }
        });
    }

    // 返Item点击的回调
    public interface AllCallback {
        void itemClick(int tag);
    }

    /**
     * Looks up its two views by id directly instead of through annotations.
     */
    public class BtrAllViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_item_all_root;

        TextView tv_item_text;

        public BtrAllViewHolder(View v) {
            super(v);
            ll_item_all_root = v.findViewById(R.id.ll_item_all_root);
            tv_item_text = v.findViewById(R.id.tv_item_text);
        }
    }
}
