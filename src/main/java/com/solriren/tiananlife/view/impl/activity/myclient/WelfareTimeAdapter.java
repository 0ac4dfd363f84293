/*
 * Shows a list of time labels, highlights the selected one and reports each tap to a listener
 * without changing the selection itself. The highlight moves only when updatePosition is called.
 * updateTimeList replaces the labels in place, inside the caller's own list.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class WelfareTimeAdapter extends RecyclerView.Adapter {

    private List<String> mList;
    private Context mContext;
    /**
     * Index of the highlighted row. It starts at the first row and is changed only by
     * updatePosition.
     */
    private int mSelectPosition = 0;
    private ITimeListener mTimeListener;

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface ITimeListener{
        void itemClick(int position);
    }

    public WelfareTimeAdapter(Context context, List<String> timeList, ITimeListener timeListener) {
        this.mContext = context;
        this.mList = timeList;
        this.mTimeListener = timeListener;
    }

    public void updateTimeList(List<String> timeList) {
        // Null or empty input is ignored. mSelectPosition is not reset, so after a shorter new
        // list it can point past the end, and then no row is highlighted.
        if(timeList!=null && timeList.size()>0){
            mList.clear();
            mList.addAll(timeList);
            notifyDataSetChanged();
        }
    }

    public void updatePosition(int position) {
        // Out-of-range indexes are dropped; for a list of 3, only 0 to 2 move the highlight.
        if(position>=0 && position < mList.size()){
            mSelectPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_mc_welfare_time, viewGroup, false);
        return new TimeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        if(viewHolder == null || !(viewHolder instanceof TimeViewHolder)){
            return;
        }

        TimeViewHolder holder = (TimeViewHolder) viewHolder;
        holder.item_time_root.setTag(i);
        holder.item_time_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/myclient/WelfareTimeAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // The index comes from the tag set at bind time, so a recycled row reports the
                // position it was last bound to.
                int tag = (int) v.getTag();
                mTimeListener.itemClick(tag);
            }
        });
        holder.item_time_title.setText(mList.get(i));

        // The selected row gets a fixed hex text color, and every other row gets the textSubColor
        // resource.
        if(i == mSelectPosition){
            holder.item_time_title.setTextColor(Color.parseColor("#FC7B39"));
        }else {
            holder.item_time_title.setTextColor(mContext.getResources().getColor(R.color.textSubColor));
        }

        // Hides the divider only after the last row; with 3 labels, row 2 has no line while rows 0
        // and 1 show one.
        if(i == mList.size() - 1){
            holder.item_time_line.setVisibility(View.GONE);
        }else {
            holder.item_time_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_time_root)
        LinearLayout item_time_root;

        @BindView(R.id.item_time_title)
        TextView item_time_title;

        @BindView(R.id.item_time_line)
        View item_time_line;


        public TimeViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
