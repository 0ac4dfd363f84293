/*
 * Supplies one item for each entry in a caller-owned list of day numbers, and draws each item
 * against a stored year-month calendar. Binding derives the weekday label, highlights the selected
 * position, colours today, and shows a dot when the formatted date appears in the undo list. A tap
 * reports its position through IRvClickListener. Each setter that changes what is drawn calls
 * notifyDataSetChanged.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 我的日志顶部的日期条：当前年月的每一天（星期、日期），选中日高亮，今天用主题色，
 * 有未完成日志的日期（refreshUndo 传入的 "yyyy-MM-dd"）下方带红点。选中位置从 0 开始。
 */
public class DayRvAdapter extends RecyclerView.Adapter {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, because that field runs from 1 for Sunday to 7 for
     * Saturday.
     */
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};
    private Activity mActivity;
    /**
     * The caller's list object is kept rather than copied, so changes made to it show up after the
     * next notify.
     */
    private List<Integer> mData;
    private IRvClickListener mRvClickListener;
    /**
     * -1 means no day is selected; the value is a position in mData, not a day of the month.
     */
    private int mSelect = -1;
    /**
     * Stored as passed rather than copied; while it is null, no day is coloured as today.
     */
    private Calendar mTodayCalendar;
    private Calendar mYearMonthCalendar = Calendar.getInstance();
    private List<String> mUndoList = new ArrayList<>();

    public DayRvAdapter(Activity activity, List<Integer> data, IRvClickListener rvClickListener) {
        mActivity = activity;
        mData = data;
        mRvClickListener = rvClickListener;
    }

    public int getSelect() {
        return mSelect;
    }

    public void setSelect(int select) {
        mSelect = select;
        notifyDataSetChanged();
    }

    public void setTodayCalendar(Calendar todayCalendar) {
        mTodayCalendar = todayCalendar;
    }

    /**
     * A copy is kept, so the caller may go on changing its own calendar.
     */
    public void setYearMonthCalendar(Calendar calendar) {
        mYearMonthCalendar = (Calendar) calendar.clone();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own copy, so changing it alters later binds without any notify.
     */
    public Calendar getYearMonthCalendar() {
        return mYearMonthCalendar;
    }

    /**
     * If list is the same object as mData, clear() empties it before addAll runs, which leaves no
     * days.
     */
    public void resetList(List<Integer> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void refreshUndo(List<String> undoList) {
        mUndoList.clear();
        mUndoList.addAll(undoList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_rv_logm_day, viewGroup, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        DayViewHolder holder = (DayViewHolder) viewHolder;
        int day = mData.get(position);
        // Works on a clone so that setting the day does not move the stored year-month calendar.
        // For example, day 5 in a month that starts on a Sunday gives DAY_OF_WEEK 5, so WEEKS[4]
        // "四" is shown.
        Calendar calendar = (Calendar) mYearMonthCalendar.clone();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        holder.tv_week.setText(WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        holder.tv_day.setText(String.valueOf(day));

        boolean isToday = mTodayCalendar != null
                && calendar.get(Calendar.YEAR) == mTodayCalendar.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == mTodayCalendar.get(Calendar.MONTH)
                && day == mTodayCalendar.get(Calendar.DAY_OF_MONTH);
        // The selection takes priority over the today colour, so a selected today shows the
        // selected background with white text.
        if (position == mSelect) {
            holder.tv_day.setBackgroundResource(R.drawable.bg_red_f44_corner27);
            holder.tv_day.setTextColor(mActivity.getResources().getColor(R.color.white));
        } else {
            holder.tv_day.setBackgroundColor(mActivity.getResources().getColor(R.color.transparent));
            holder.tv_day.setTextColor(mActivity.getResources().getColor(isToday ? R.color.orangeMain : R.color.textBlackColor));
        }
        // The key uses the default locale and time zone with a zero-padded month and day, so
        // refreshUndo strings must match it character for character.
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        // INVISIBLE, unlike GONE, keeps the dot's space, so rows without a dot stay aligned.
        holder.v_undo.setVisibility(mUndoList.contains(dateStr) ? View.VISIBLE : View.INVISIBLE);

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/logmanage/DayRvAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (mRvClickListener != null) {
                    // position is the value captured at bind time; every mutator calls
                    // notifyDataSetChanged, which rebinds the item and refreshes it.
                    mRvClickListener.dayClick(position);
                }
            }
        });
    }

    class DayViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        TextView tv_week;
        TextView tv_day;
        View v_undo;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            tv_week = itemView.findViewById(R.id.tv_week);
            tv_day = itemView.findViewById(R.id.tv_day);
            v_undo = itemView.findViewById(R.id.v_undo);
        }
    }

    public interface IRvClickListener {
        /**
         * Receives the adapter position, which is an index into the day list and not the day
         * number.
         */
        void dayClick(int position);
    }
}
