/*
 * Supplies the tag views for a flow layout of plain strings and keeps a parallel boolean array
 * that decides which tags are drawn in the selected style. Both update methods replace the list
 * and rebuild the array with every flag false, and callers may read or swap the array through the
 * accessors. getView reads the array by position each time the layout asks for a tag view.
 * updateData only refills the list and the array, while updateDataAndUI also asks the layout to
 * redraw.
 */
package com.solriren.tiananlife.view.adapter.customer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SvcLogPicTagAdapter extends TagAdapter<String> {

    private Context context;

    private List<String> mData;

    /**
     * One flag per entry of mData, at the same index; true means the tag at that index is styled
     * as selected.
     */
    private boolean[] mSelectArr;//选中的状态
    public SvcLogPicTagAdapter(Context context, List<String> mValues) {
        super(mValues);
        this.context = context;
        this.mData = mValues;

        // select arr default
        mSelectArr = new boolean[mValues.size()];
        for (int i = 0; i < mData.size(); i++) {
            mSelectArr[i] = false;
        }
    }

    public void updateData(List<String> data) {
        // mData is the same list object the constructor received, so clearing it here also empties
        // the caller's list before it is refilled.
        mData.clear();
        // A null list leaves the adapter empty, with a zero-length selection array.
        if (data == null) {
            mSelectArr = new boolean[0];
        } else {
            mData.addAll(data);
            mSelectArr = new boolean[data.size()];
            // select arr default
            for (int i = 0; i < mData.size(); i++) {
                mSelectArr[i] = false;
            }
        }
    }

    public void updateDataAndUI(List<String> data) {
        mData.clear();
        if (data == null) {
            mSelectArr = new boolean[0];
        } else {
            mData.addAll(data);
            mSelectArr = new boolean[data.size()];
            // select arr default
            for (int i = 0; i < mData.size(); i++) {
                mSelectArr[i] = false;
            }
        }
        // Unlike updateData, this tells the flow layout to rebuild its tag views, so the new
        // entries and the cleared selection show at once.
        notifyDataChanged();
    }

    public boolean[] getSelectArr() {
        return mSelectArr;
    }

    public void setSelectArr(boolean[] selectArr) {
        mSelectArr = selectArr;
    }

    @Override
    public View getView(FlowLayout parent, int position, String dataBean) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_tfl_lognew_vstate, parent, false);
        TextView tvTag = (TextView) view.findViewById(R.id.tv_tag);
        // A null entry is shown as empty text.
        String tagName = mData.get(position) == null ? "" : mData.get(position);
        tvTag.setText(tagName);
        // An empty selection array skips styling, so the tag keeps the layout's default look.
        // Otherwise the array needs at least position+1 entries or indexing throws.
        if (mSelectArr.length > 0) {
            if (mSelectArr[position]) {
                tvTag.setBackgroundResource(R.drawable.bg_item_lognew_vstate_select);
                tvTag.setTextColor(Color.parseColor("#FC7B39"));
            } else {
                tvTag.setBackgroundResource(R.drawable.bg_item_lognew_vstate);
                tvTag.setTextColor(Color.parseColor("#666666"));
            }
        }
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }

    @Override
    public boolean setSelected(int position, String dataBean) {
        return super.setSelected(position, dataBean);
    }
}
