/*
 * Shows the jobs of one category as plain text rows, with no selection state. It uses the same row
 * layout as the category list. The tick is hidden when a view is first inflated, and recycled
 * views keep it hidden because nothing here shows it again.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.CustomerCareerBean;

import java.util.List;

/**
 * 职业选择右侧的职业列表，属于左侧第 position 个大类（常用职业时为合并后的全部职业）。
 */
public class ProfessionChildAdapter extends BaseAdapter {
    private Context mContext;
    private List<CustomerCareerBean.DataBean.JobBean> mJobs;

    public ProfessionChildAdapter(Context context, List<CustomerCareerBean.DataBean.JobBean> jobs, int position) {
        mContext = context;
        mJobs = jobs;
    }

    @Override
    public int getCount() {
        return mJobs.size();
    }

    @Override
    public Object getItem(int position) {
        return mJobs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dlg_rv_address, parent, false);
            // Hiding the tick once is enough because this adapter never makes it visible.
            convertView.findViewById(R.id.rv_addr_item_select).setVisibility(View.GONE);
        }
        // The text view is looked up again on every call because no holder is cached in the tag.
        TextView tv_text = convertView.findViewById(R.id.rv_addr_item_text);
        String jobName = mJobs.get(position).getJobName();
        // A null job name shows as empty text.
        tv_text.setText(jobName == null ? "" : jobName);
        return convertView;
    }
}
