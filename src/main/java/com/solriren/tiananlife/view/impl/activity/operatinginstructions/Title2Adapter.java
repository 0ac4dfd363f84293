/*
 * Shows second-level category titles in a RecyclerView and keeps at most one of them highlighted.
 * The titles come from the list passed to the constructor. After updateData they come from a
 * TitleData's category list instead, and its pId and pCategory are kept as pId and title1 for the
 * caller. isClicks holds one flag per title at the same index as mDatas, and it is rebuilt with
 * the first entry true whenever the data is reset. A tap clears all flags, sets the tapped one,
 * redraws and then calls the ITitle2ClickListener.
 */
package com.solriren.tiananlife.view.impl.activity.operatinginstructions;

import android.content.Context;
import android.graphics.Color;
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

public class Title2Adapter extends RecyclerView.Adapter<Title2Adapter.ViewHolder> {

    //声明变量
    private Context context;
    private LayoutInflater mInflater;
    private List<String> mDatas;
    /**
     * One flag per entry of mDatas at the same index, where true marks the highlighted title.
     * onBindViewHolder reads it by position, so its size must match mDatas.
     */
    private List<Boolean> isClicks;
    private ITitle2ClickListener mClickListener;
    private YzyhBean.DataBean.TitleData mTitleData;
    private String pId= "";
    private String title1 = "";

    // 定义接口回调
    public interface ITitle2ClickListener {
        void title2Click(View view, int position);
    }

    /**
     * Replaces the titles in place: mDatas is cleared and refilled, so the list given to the
     * constructor changes as well. A null titleData leaves no titles and empty pId and title1.
     */
    public void updateData(YzyhBean.DataBean.TitleData titleData) {
        mTitleData = titleData;
        //确保每次都能刷新
        isClicks = new ArrayList<>();
        mDatas.clear();
        if (titleData == null) {
            pId = "";
            title1 = "";
        } else {
            pId = titleData.getpId();
            title1 = titleData.getpCategory();
            List<String> categoryList = titleData.getCategoryList();
            if (categoryList != null && categoryList.size() > 0) {
                mDatas.addAll(categoryList);
            }
        }

        // Example: three categories give [true, false, false]; no categories give an empty list,
        // so nothing is highlighted.
        for (int i = 0; i < mDatas.size(); i++) {
            if (i == 0) {
                isClicks.add(true);
            } else {
                isClicks.add(false);
            }
        }
        notifyDataSetChanged();
    }

    public YzyhBean.DataBean.TitleData getTitleData() {
        return mTitleData;
    }

    public String getpId() {
        return pId;
    }

    public String getTitle1() {
        return title1;
    }

    /**
     * Returns the live list, so a caller's changes show on the next bind.
     */
    public List<Boolean> getIsClicks() {
        return isClicks;
    }

    /**
     * Keeps datas by reference and takes pId and title1 from titleData, or empty strings when it
     * is null. Unlike updateData, it does not read titleData's category list; the rows are
     * whatever datas already holds.
     */
    public Title2Adapter(Context context, List<String> datas, YzyhBean.DataBean.TitleData titleData, ITitle2ClickListener onItemClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
        this.mClickListener = onItemClickListener;
        this.mTitleData = titleData;

        if(titleData == null){
            pId = "";
            title1 = "";
        }else {
            pId = titleData.getpId();
            title1 = titleData.getpCategory();
        }

        isClicks = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            if (i == 0) {
                isClicks.add(true);
            } else {
                isClicks.add(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (mDatas == null || mDatas.size() == 0) {
            return 0;
        }
        return mDatas.size();
    }

    @Override

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局
        View view = mInflater.inflate(R.layout.yzyh_title2_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Views are looked up once here and cached in the holder, so binding does no searching.
        viewHolder.ll_title2 = view.findViewById(R.id.ll_title2);
        viewHolder.tv_titile = view.findViewById(R.id.tv_titile);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_titile.setText(mDatas.get(position));

        // Both branches set colour and background because holders are reused; otherwise a recycled
        // row could keep the blue highlight.
        if (isClicks.get(position)) {
            holder.tv_titile.setTextColor(Color.parseColor("#2984EB"));
            holder.tv_titile.setBackgroundResource(R.drawable.bg_yzyh_title_blue);
        } else {
            holder.tv_titile.setTextColor(Color.parseColor("#333333"));
            holder.tv_titile.setBackgroundResource(R.drawable.bg_yzyh_title);
        }

        //加监听器
        holder.ll_title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view is reported together with the listener's class, method and
                // signature names, before the selection changes.
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/operatinginstructions/Title2Adapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                //将全部的背景设置为false
                for (int i = 0; i < isClicks.size(); i++) {
                    isClicks.set(i, false);
                }
                //再将当前选择的设置为true
                isClicks.set(position, true);
                // Redraws every row so the row that was selected before loses its highlight;
                // position is the value captured when this row was bound.
                notifyDataSetChanged();

                // The listener is optional; the highlight moves even when it is null.
                if (mClickListener != null) {
                    mClickListener.title2Click(v, position);
                }
            }
        });
    }

    /**
     * Holds the item's clickable root layout and its title text, both set by onCreateViewHolder
     * rather than by this constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_title2;
        TextView tv_titile;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
