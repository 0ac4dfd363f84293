/*
 * Lists first-level categories in a RecyclerView, each row showing a TitleData's pCategory, with
 * at most one selected row. The selection is only the index mSelectIndex, which is -1 for none. A
 * tap never changes it; the tap just hands the position and its TitleData to the IClickListener.
 * The caller must call setSelectIndex or updateData(int, list) and refresh to move the highlight.
 * Binding also sets per-row margins, so the first and last rows get extra space.
 */
package com.solriren.tiananlife.view.impl.activity.operatinginstructions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class TitleL1Adapter extends RecyclerView.Adapter<TitleL1Adapter.ViewHolder> {

    //声明变量
    private Context mContext;
    /**
     * Index into mData of the highlighted row, or -1 for none; an out-of-range value simply
     * matches no row.
     */
    private int mSelectIndex = -1;
    /**
     * Held by reference; both updateData methods clear and refill it in place, which also changes
     * the caller's list.
     */
    private List<YzyhBean.DataBean.TitleData> mData;

    // 定义接口回调
    public interface IClickListener {
        void title1Click(View view, int position, YzyhBean.DataBean.TitleData titleData);
    }

    //声明接口
    private IClickListener mClickListener;

    public TitleL1Adapter(Context context, List<YzyhBean.DataBean.TitleData> data, IClickListener onItemClickListener) {
        this.mContext = context;
        this.mData = data;
        this.mClickListener = onItemClickListener;
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    /**
     * Performs no range check and no redraw, so the highlight moves only after the adapter is
     * notified.
     */
    public void setSelectIndex(int selectIndex) {
        mSelectIndex = selectIndex;
    }

    /**
     * Replaces the rows but keeps mSelectIndex, which may then point at a different row or past
     * the end. Null data empties the list.
     */
    public void updateData(List<YzyhBean.DataBean.TitleData> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps selectIndex only when it lies inside the new list, and otherwise uses -1. Example:
     * with three rows, 2 is kept while 3 or -5 give -1. An empty or null list always gives -1.
     */
    public void updateData(int selectIndex, List<YzyhBean.DataBean.TitleData> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        if (mData.size() > 0 && selectIndex >= 0 && selectIndex < mData.size()) {
            mSelectIndex = selectIndex;
        } else {
            mSelectIndex = -1;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mData == null || mData.size() == 0) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.yzyh_titlel1_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.ll_root = view.findViewById(R.id.ll_root);
        viewHolder.view_tag = view.findViewById(R.id.view_tag);
        viewHolder.tv_title = view.findViewById(R.id.tv_title);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String title = mData.get(position).getpCategory();

        // Margins depend on position, so they are reset on every bind. Example with three rows:
        // row 0 gets top 15dp and bottom 0, row 1 gets top 20dp, and row 2 gets top 20dp and
        // bottom 20dp. A single row gets top 15dp and bottom 20dp.
        RecyclerView.LayoutParams rootLayoutParams = (RecyclerView.LayoutParams) holder.ll_root.getLayoutParams();
        if (position == 0) {
            rootLayoutParams.topMargin = DeviceUtils.dp2px(15f);
        } else {
            rootLayoutParams.topMargin = DeviceUtils.dp2px(20f);
        }
        if (position == mData.size() - 1) {
            rootLayoutParams.bottomMargin = DeviceUtils.dp2px(20f);
        } else {
            rootLayoutParams.bottomMargin = 0;
        }
        holder.ll_root.setLayoutParams(rootLayoutParams);

        LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) holder.tv_title.getLayoutParams();
        // The selected row shows the tag view, red text drawn with a 0.6 stroke for a heavier
        // look, and a 2dp left margin. Other rows hide the tag with GONE, use stroke 0, the
        // textSubColor resource and a 6dp margin.
        if (position == mSelectIndex) {
            holder.view_tag.setVisibility(View.VISIBLE);
            // The paint belongs to this reused TextView, so the stroke width is set in both
            // branches.
            TextPaint paint = holder.tv_title.getPaint();
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0.6f);
            holder.tv_title.setTextColor(Color.parseColor("#FC4141"));
            titleLayoutParams.leftMargin = DeviceUtils.dp2px(2f);
        } else {
            holder.view_tag.setVisibility(View.GONE);
            TextPaint paint = holder.tv_title.getPaint();
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(0f);
            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.textSubColor));
            titleLayoutParams.leftMargin = DeviceUtils.dp2px(6f);
        }
        holder.tv_title.setLayoutParams(titleLayoutParams);
        // A null or empty category name shows as blank text.
        holder.tv_title.setText(TextUtils.isEmpty(title) ? "" : title);

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/operatinginstructions/TitleL1Adapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // Only reports the position and its item; mSelectIndex and the drawing stay
                // unchanged here.
                if (mClickListener != null) {
                    mClickListener.title1Click(v, position, mData.get(position));
                }
            }
        });
    }

    /**
     * Holds the root layout that takes taps, the tag marker and the title, all set by
     * onCreateViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_root;
        View view_tag;
        TextView tv_title;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
