/*
 * Shows a list of tab-like titles, drawing the selected ones bold blue, and reports taps to an
 * ITitle1ClickListener. Selection lives in mIsClick, one boolean per title index. The constructor
 * and updateData(List) select index 0, and updateData(int, List) selects the given index. A tap
 * clears every flag, sets the tapped one and redraws all rows before the listener is called.
 */
package com.solriren.tiananlife.view.impl.activity.operatinginstructions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

public class Title1Adapter extends RecyclerView.Adapter<Title1Adapter.ViewHolder> {

    private ITitle1ClickListener mClickListener;
    private List<String> mDatas;
    private LayoutInflater mInflater;
    /**
     * One flag per title. onBindViewHolder reads it by position, so it must be at least as long as
     * mDatas.
     */
    private List<Boolean> mIsClick;
    private Context context;

    public Title1Adapter(Context context, List<String> data, ITitle1ClickListener clickListener) {
        this.context = context;
        this.mDatas = data;
        this.mInflater = LayoutInflater.from(context);
        mIsClick = new ArrayList<>();
        // data must be non-null here because its size is read; an empty list creates no flags.
        for (int i = 0; i < mDatas.size(); i++) {
            if (i == 0) {
                mIsClick.add(true);
            } else {
                mIsClick.add(false);
            }
        }
        this.context = context;
        this.mClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return mDatas == null || mDatas.size() == 0 ? 0 : mDatas.size();
    }

    public void updateData(List<String> data) {
        // The constructor stored the caller's list as is, so clearing here also empties that list.
        mDatas.clear();
        if (data != null) {
            mDatas.addAll(data);
        }

        mIsClick = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (i == 0) {
                mIsClick.add(true);
            } else {
                mIsClick.add(false);
            }
        }
        notifyDataSetChanged();
    }

    public void updateData(int position, List<String> data) {
        mDatas.clear();
        if (data != null) {
            mDatas.addAll(data);
        }
        // A position outside 0..size-1 leaves every flag false and no title selected. For example,
        // position 2 over three titles gives false, false, true.
        mIsClick = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (i == position) {
                mIsClick.add(true);
            } else {
                mIsClick.add(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes the caller makes show on the next refresh.
     */
    public List<Boolean> getIsClick() {
        return mIsClick;
    }

    /**
     * Replaces the flags without refreshing. The caller must notify the adapter and keep the
     * length matching the titles.
     */
    public void setIsClick(List<Boolean> mIsClick) {
        this.mIsClick = mIsClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.yzyh_title1_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        holder.ll_title1 = view.findViewById(R.id.ll_title1);
        holder.tv_title = view.findViewById(R.id.tv_titile);
        holder.tv_indicator = view.findViewById(R.id.tv_indicator);
        // These defaults are overwritten by every bind.
        holder.tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        holder.tv_indicator.setVisibility(View.INVISIBLE);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.tv_title.setText(mDatas.get(position));
        // Selected titles are bold #2984EB with the indicator shown. Others are normal #666666
        // with the indicator INVISIBLE, so it keeps its space and titles do not shift.
        if (mIsClick.get(position)) {
            viewHolder.tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.tv_title.setTextColor(Color.parseColor("#2984EB"));
            viewHolder.tv_indicator.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.tv_title.setTextColor(Color.parseColor("#666666"));
            viewHolder.tv_indicator.setVisibility(View.INVISIBLE);
        }

        viewHolder.ll_title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/operatinginstructions/Title1Adapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // All flags are cleared first so only the tapped title stays selected, and
                // notifyDataSetChanged rebinds every row to show it.
                int size = mIsClick.size();
                for (int i = 0; i < size; i++) {
                    mIsClick.set(i, false);
                }
                mIsClick.set(position, true);
                notifyDataSetChanged();
                // The listener may be null, in which case a tap only moves the highlight.
                if (mClickListener != null) {
                    mClickListener.title1Click(v, position);
                }

            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_title1;
        TextView tv_title;
        TextView tv_indicator;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    public interface ITitle1ClickListener {
        void title1Click(View view, int position);
    }


}
