/*
 * Supplies tag views for a FlowLayout of bank choices, each showing a label and a checked or
 * unchecked icon. Check state lives in mSelectArr, one boolean per item by index, and is reset to
 * all false whenever the data is replaced. Labels come from getItemText, which returns an empty
 * string here, so every label is blank unless a subclass overrides it.
 */
package com.solriren.tiananlife.view.impl.activity.achievement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 银行弹窗tagFlowLayout的adapter
 */
public class BankDlgAdapter<T> extends TagAdapter<T> {
    private Context context;
    private List<T> mData;
    /**
     * Index i matches item i in mData; replaced with a new array on each non-null update.
     */
    private boolean[] mSelectArr;

    public BankDlgAdapter(Context ctx, List<T> data) {
        super(data);
        context = ctx;
        mData = data;
        mSelectArr = new boolean[data.size()];
        for (int i = 0; i < mData.size(); i++) {
            mSelectArr[i] = false;
        }
    }

    /**
     * Returns the live array, so callers can flip entries directly; after an update the old array
     * is no longer the one getView reads.
     */
    public boolean[] getSelectArr() {
        return mSelectArr;
    }

    /**
     * Changes the data without notifying the layout; use updateDataAndUI when the tags on screen
     * must change. With null the list is emptied but mSelectArr keeps its old length.
     */
    public void updateData(List<T> addData) {
        mData.clear();
        if (addData != null) {
            mData.addAll(addData);
            mSelectArr = new boolean[mData.size()];
            for (int i = 0; i < mData.size(); i++) {
                mSelectArr[i] = false;
            }
        }
    }

    public void updateDataAndUI(List<T> addData) {
        mData.clear();
        if (addData != null) {
            mData.addAll(addData);
            mSelectArr = new boolean[mData.size()];
            for (int i = 0; i < mData.size(); i++) {
                mSelectArr[i] = false;
            }
        }
        notifyDataChanged();
    }

    @Override
    public View getView(FlowLayout parent, int position, T t) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_fl_cusfile_bank_dlg, parent, false);
        LinearLayout ll_root = convertView.findViewById(R.id.ll_root);
        ImageView iv_tag = convertView.findViewById(R.id.iv_tag);
        TextView tv_tag = convertView.findViewById(R.id.tv_tag);

        //选项展示
        String text = getItemText(position, t);
        tv_tag.setText(text == null ? "" : text);
        //勾选状态展示
        if (mSelectArr != null && mSelectArr.length > 0) {
            if (mSelectArr[position]) {
                iv_tag.setImageResource(R.drawable.check_select);
            } else {
                iv_tag.setImageResource(R.drawable.check_normal);
            }
        } else {
            iv_tag.setImageResource(R.drawable.check_normal);
        }
        return convertView;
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
    public boolean setSelected(int position, T t) {
        return super.setSelected(position, t);
    }

    public String getItemText(int position, T t) {
        return "";
    }
}
