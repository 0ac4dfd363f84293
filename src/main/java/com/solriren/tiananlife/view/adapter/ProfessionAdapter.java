/*
 * Feeds an AdapterView with career categories, one row per CustomerCareerBean.DataBean, showing
 * the category name. getView inflates the shared row layout once per row view and caches its tick
 * and text views in a ViewHolder stored as the view's tag, so recycled views skip the lookups. The
 * selected index set from outside decides which row shows the tick and the bold text.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.CustomerCareerBean;

import java.util.List;

/**
 * 职业选择左侧的职业大类列表，选中的大类带勾并加粗。
 */
public class ProfessionAdapter extends BaseAdapter {
    private Context mContext;
    private List<CustomerCareerBean.DataBean> mCareers;
    /**
     * -1 means no category is selected.
     */
    private int mSelectedPosition = -1;

    public ProfessionAdapter(Context context, List<CustomerCareerBean.DataBean> careers) {
        mContext = context;
        mCareers = careers;
    }

    /**
     * Returns the same list object the adapter draws from, so edits made through it change the
     * rows once the adapter is notified.
     */
    public List<CustomerCareerBean.DataBean> getCareers() {
        return mCareers;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index. The caller must call notifyDataSetChanged for the change to show.
        mSelectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return mCareers.size();
    }

    @Override
    public Object getItem(int position) {
        return mCareers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dlg_rv_address, parent, false);
            holder = new ViewHolder();
            holder.iv_select = convertView.findViewById(R.id.rv_addr_item_select);
            holder.tv_text = convertView.findViewById(R.id.rv_addr_item_text);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries the holder that was attached when it was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        boolean select = position == mSelectedPosition;
        // Both states are always written because a recycled row may still show the previous row's
        // selected look.
        holder.iv_select.setVisibility(select ? View.VISIBLE : View.GONE);
        holder.tv_text.setTypeface(Typeface.defaultFromStyle(select ? Typeface.BOLD : Typeface.NORMAL));
        String name = mCareers.get(position).getJobCateName();
        // A null category name shows as empty text.
        holder.tv_text.setText(name == null ? "" : name);
        return convertView;
    }

    static class ViewHolder {
        ImageView iv_select;
        TextView tv_text;
    }
}
