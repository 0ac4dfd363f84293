/*
 * Feeds a GridView of service icons, each loaded from a URL and optionally marked with a hot or
 * new tag. Items are laid out five to a row, and the row count is kept in ROW_NUMBER. update
 * replaces the items and sets the GridView's height to rows × item height, so every row shows
 * without the grid scrolling.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.icon.GridViewIcon;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * des:服务保障的GridView适配器(主页面)
 */

public class MyGridViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Keeps the list passed to the constructor by reference, or a new empty list for null; update
     * clears and refills it in place.
     */
    private List<GridViewIcon> mainIcons;
    //定义的是GridView有几行
    public int ROW_NUMBER = 1;
    //定义GridView,item的单个高度
    public float homeItemHeight = 90f;

    public MyGridViewAdapter(Context con, List<GridViewIcon> list) {
        this.context = con;

        if (list == null) {
            mainIcons = new ArrayList<GridViewIcon>();
        } else {
            this.mainIcons = list;
        }

        // Sets the row count from the starting items, so ROW_NUMBER is valid before the first
        // update.
        updateRowNum(mainIcons);
    }

    @Override
    public int getCount() {
        return mainIcons.size();
    }

    @Override
    public Object getItem(int position) {
        return mainIcons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        Holder holder;
        // Inflates and caches child views only for a new cell; a reused cell gets its holder back
        // from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gv_function, arg2, false);
            holder.iv = convertView.findViewById(R.id.iv);
            holder.iv_tag = convertView.findViewById(R.id.iv_tag);
            holder.tv = convertView.findViewById(R.id.tv_item);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        GridViewIcon data = mainIcons.get(position);

        // Glide scales the icon to fit and shows the default icon while loading and if the load
        // fails.
        Glide.with(context)
                .load(data.getIconUrl())
                .apply(new RequestOptions()
                        .fitCenter()
                        .error(R.drawable.fun_icon_default)
                        .placeholder(R.drawable.fun_icon_default))
                .into(holder.iv);
        String functionName = data.getIconName();
        holder.tv.setText(functionName);

        //设置标签： 1热门   0最新
        if ("1".equals(data.getFlag())) {
            holder.iv_tag.setImageResource(R.drawable.icon_tag_hot);
            holder.iv_tag.setVisibility(View.VISIBLE);
        } else if ("0".equals(data.getFlag())) {
            holder.iv_tag.setImageResource(R.drawable.icon_tag_new);
            holder.iv_tag.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the tag's space so names line up, and resetting it clears a tag left
            // by a reused cell.
            holder.iv_tag.setVisibility(View.INVISIBLE);
        }

        // The cast holds because the cell was inflated with the grid as parent. Width -1 means
        // match parent, and height is homeItemHeight in dp converted to pixels.
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) convertView.getLayoutParams();
        layoutParams.width = -1; //布满屏幕
        layoutParams.height = DeviceUtils.dp2px(homeItemHeight);

        convertView.setLayoutParams(layoutParams);
        return convertView;

    }

    class Holder {
        ImageView iv, iv_tag;
        TextView tv;
    }

    /**
     * 刷新数据
     */
    public void update(List<GridViewIcon> data, GridView gridView) {
        mainIcons.clear();
        if (data != null) {
            mainIcons.addAll(data);
        }
        updateRowNum(mainIcons);
        //  重新设置GV的高度，显示所有行
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        // The GridView must sit in a LinearLayout for this cast. For 12 icons ROW_NUMBER is 3, so
        // the height becomes 3 × dp2px(90).
        layoutParams.height = DeviceUtils.dp2px(homeItemHeight) * ROW_NUMBER;
        gridView.setLayoutParams(layoutParams);
        notifyDataSetChanged();
    }

    private void updateRowNum(List<GridViewIcon> data) {
        if (data != null && data.size() > 0) {
            // Ceiling division by five: 7 items give 7/5 + 1 = 2 rows, 10 give exactly 2. An empty
            // or null list still counts as 1 row.
            if (data.size() % 5 > 0) {      //服务保障金刚区一排显示5个
                ROW_NUMBER = data.size() / 5 + 1;
            } else {
                ROW_NUMBER = data.size() / 5;
            }
        } else {
            ROW_NUMBER = 1;
        }
    }
}
