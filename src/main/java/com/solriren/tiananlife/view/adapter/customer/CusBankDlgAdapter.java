/*
 * Shows bank card strings as rows in a FlowLayout, each with a check icon that is ticked or not
 * depending on the flag at the same index in mSelectArr. updateData replaces the entries and
 * resets every flag to unselected before redrawing. The selection overrides only defer to
 * TagAdapter.
 */
package com.solriren.tiananlife.view.adapter.customer;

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

//银行卡对话框适配器
public class CusBankDlgAdapter extends TagAdapter<String> {
    private List<String> mData;
    private Context context;
    private boolean[] mSelectArr;//选中状态的数组

    public CusBankDlgAdapter(Context context, List<String> data) {
        super(data);
        this.context=context;
        this.mData = data;
        // One flag per entry, all unselected at the start.
        this.mSelectArr = new boolean[data.size()];
        for (int i = 0; i < mData.size(); i++) {
            mSelectArr[i] = false;
        }
    }

    //获取选中数据
    public boolean[] getSelectArr() {
        // Returns the adapter's own array, so writes by the caller change what getView draws on
        // the next redraw.
        return mSelectArr;
    }


    //对外提供数据更新的方法
    public void updateData(List<String> data) {
        // Edits the list in place rather than reassigning it, so the list the caller gave the
        // constructor changes as well.
        mData.clear();
        mData.addAll(data);
        // The new array matches the new size, and any earlier selection is lost.
        this.mSelectArr = new boolean[mData.size()];
        for (int i = 0; i < mData.size(); i++) {
            mSelectArr[i] = false;
        }
        notifyDataChanged();
    }

    @Override
    public View getView(FlowLayout parent, int position, String dataBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fl_cusfile_bank_dlg, parent, false);
        LinearLayout ll_root = view.findViewById(R.id.ll_root);
        ImageView iv_tag = view.findViewById(R.id.iv_tag);
        TextView tv_tag = view.findViewById(R.id.tv_tag);
        // Null entries are shown as empty text.
        String tag = mData.get(position) == null ? "" : mData.get(position);
        tv_tag.setText(tag);
        //状态背景切换
        if (mSelectArr != null && mSelectArr.length > 0) {
            if (mSelectArr[position]) {
                iv_tag.setImageResource(R.drawable.check_select);
            } else {
                iv_tag.setImageResource(R.drawable.check_normal);
            }
        } else {
            iv_tag.setImageResource(R.drawable.check_normal);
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
