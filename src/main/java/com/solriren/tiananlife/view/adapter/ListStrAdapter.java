/*
 * Base adapter for a list of text choices, where each subclass turns an item into its label
 * through getItemText. In single-select mode the row equal to mSelectIndex is drawn bold with a
 * check icon. In multi-select mode each row's state comes from a boolean array that runs parallel
 * to the data. A tap toggles that row's flag in multi-select mode, records the row as mSelectIndex
 * in either mode, redraws every row and then notifies IItemClickListener.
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
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字选择列表（下拉弹框用）。子类用 getItemText 给出每行文字。
 * selectType 0 为单选（getSelectIndex 为选中行），1 为多选（getSelectArr 记录每行是否选中）。
 */
public abstract class ListStrAdapter<T> extends RecyclerView.Adapter {
    private Context mContext;
    private List<T> mData;
    private IItemClickListener mItemClickListener;
    private int mSelectType = 0;//0单选 1多选
    /**
     * A value of -1 means no row matches in single-select mode until a row is tapped or
     * setSelectIndex is called.
     */
    private int mSelectIndex = -1;
    /**
     * The array is sized to the data at construction, and getSelectArr reallocates it whenever the
     * data size no longer matches.
     */
    private boolean[] mSelectArr;

    public ListStrAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
        mSelectArr = new boolean[data.size()];
    }

    public ListStrAdapter(Context context, List<T> data, IItemClickListener itemClickListener) {
        this(context, data);
        mItemClickListener = itemClickListener;
    }

    public abstract String getItemText(T data, int position);

    public int getSelectIndex() {
        return mSelectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        mSelectIndex = selectIndex;
    }

    public void setSelectType(int selectType) {
        mSelectType = selectType;
    }

    public boolean[] getSelectArr() {
        // A size change discards all earlier choices: if the list grows from 5 to 6 items, a new
        // all-false array of 6 replaces the old one.
        if (mSelectArr.length != mData.size()) {
            mSelectArr = new boolean[mData.size()];
        }
        return mSelectArr;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dlg_rv_address, viewGroup, false);
        return new StrViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        StrViewHolder holder = (StrViewHolder) viewHolder;
        // Multi-select reads the flag array through getSelectArr so the array is resized before
        // indexing, while single-select just compares the position with mSelectIndex.
        boolean select = mSelectType == 1 ? getSelectArr()[position] : mSelectIndex == position;
        holder.iv_select.setVisibility(select ? View.VISIBLE : View.GONE);
        holder.tv_text.setTypeface(Typeface.defaultFromStyle(select ? Typeface.BOLD : Typeface.NORMAL));
        String text = getItemText(mData.get(position), position);
        holder.tv_text.setText(text == null ? "" : text);
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/ListStrAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                if (mSelectType == 1) {
                    // Both the read and the write go through getSelectArr, which returns the same
                    // array when the sizes match, so the flip is kept.
                    getSelectArr()[position] = !getSelectArr()[position];
                }
                // mSelectIndex is updated in both modes, so getSelectIndex reports the last tapped
                // row even in multi-select mode.
                mSelectIndex = position;
                // A full redraw is needed so that, in single-select mode, the previously selected
                // row loses its bold text and check icon.
                notifyDataSetChanged();
                if (mItemClickListener != null) {
                    mItemClickListener.itemClick(position);
                }
            }
        });
    }

    class StrViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        ImageView iv_select;
        TextView tv_text;

        public StrViewHolder(@NonNull View itemView) {
            super(itemView);
            // These are the same row layout and view ids that MsgTypeCountAdapter uses.
            ll_root = itemView.findViewById(R.id.item_dlg_rv_address);
            iv_select = itemView.findViewById(R.id.rv_addr_item_select);
            tv_text = itemView.findViewById(R.id.rv_addr_item_text);
        }
    }

    public interface IItemClickListener {
        void itemClick(int position);
    }
}
