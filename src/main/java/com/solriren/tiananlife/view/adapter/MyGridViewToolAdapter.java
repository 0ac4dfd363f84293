/*
 * Feeds a GridView of tool icons, each loaded from a URL, four to a row, with each cell a fixed dp
 * height. update refreshes the items and resizes the grid to rows × item height, so all tools show
 * without scrolling. Unlike the other icon adapters, update also accepts the adapter's own list
 * and keeps its contents.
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
import com.solriren.tiananlife.modle.icon.ToolIcon;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * des:我的工具
 */

public class MyGridViewToolAdapter extends BaseAdapter {

    private Context context;
    /**
     * Keeps the constructor's list by reference, or a new empty list for null; update may be given
     * this same object back.
     */
    private List<ToolIcon> toolIcons;

    //定义的是GridView有几行
    public int ROW_NUMBER;
    //定义GridView,item的单个高度
    public float itemHeight = 95f;

    public MyGridViewToolAdapter(Context con, List<ToolIcon> list) {
        this.context = con;

        if (list == null) {
            toolIcons = new ArrayList<ToolIcon>();
        } else {
            this.toolIcons = list;
        }

        // ROW_NUMBER has no initializer, so this call sets it before the adapter is first used.
        updateRowNum(toolIcons);
    }

    @Override
    public int getCount() {
        return toolIcons.size();
    }

    @Override
    public Object getItem(int position) {
        return toolIcons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Inflating with the grid as parent, not attached, gives the cell the AbsListView
            // params cast further down.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gv_second_home_favor, arg2, false);
            holder.ll_root = convertView.findViewById(R.id.ll_root);
            holder.iv = convertView.findViewById(R.id.iv);
            holder.tv = convertView.findViewById(R.id.tv_item);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ToolIcon data = toolIcons.get(position);

        // The default icon stands in while loading and after a failed load.
        Glide.with(context)
                .load(data.getIconUrl())
                .apply(new RequestOptions()
                        .fitCenter()
                        .error(R.drawable.fun_icon_default)
                        .placeholder(R.drawable.fun_icon_default))
                .into(holder.iv);

        holder.tv.setText(toolIcons.get(position).getIconName());

        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) convertView.getLayoutParams();
        layoutParams.width = -1; //布满屏幕
        // The height in dp must agree with the per-row height that update multiplies by
        // ROW_NUMBER.
        layoutParams.height = DeviceUtils.dp2px(itemHeight);
        convertView.setLayoutParams(layoutParams);
        return convertView;

    }

    class Holder {
        LinearLayout ll_root;
        ImageView iv;
        TextView tv;
    }

    /**
     * 刷新数据
     */
    public void update(List<ToolIcon> data, GridView gridView) {
        // Clearing is skipped when the caller passes the adapter's own list, because clear would
        // empty it before addAll could copy anything. The call then only recomputes the rows and
        // redraws.
        if (data != toolIcons) {
            toolIcons.clear();
            if (data != null) {
                toolIcons.addAll(data);
            }
        }
        updateRowNum(toolIcons);

        //  重新设置GV的高度，显示所有行
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        // The GridView must sit in a LinearLayout for this cast. For 6 tools ROW_NUMBER is 2, so
        // the height is 2 × dp2px(95).
        layoutParams.height = DeviceUtils.dp2px(itemHeight) * ROW_NUMBER;
        gridView.setLayoutParams(layoutParams);
        notifyDataSetChanged();
    }

    private void updateRowNum(List<ToolIcon> data) {
        if (data != null && data.size() > 0) {
            // Ceiling division by four: 6 items give 6/4 + 1 = 2 rows, 4 give 1, and empty or null
            // gives 1.
            if (data.size() % 4 > 0) {
                ROW_NUMBER = data.size() / 4 + 1;
            } else {
                ROW_NUMBER = data.size() / 4;
            }
        } else {
            ROW_NUMBER = 1;
        }
    }
}
