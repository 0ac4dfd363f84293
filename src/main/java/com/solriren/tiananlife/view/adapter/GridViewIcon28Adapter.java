/*
 * Feeds a GridView of icons, each showing a network image when it has a URL and a bundled resource
 * otherwise, at a fixed item height. The adapter counts how many rows the icons need for its
 * column count. The update methods use that count with the item height to size the GridView
 * itself, so all rows fit without scrolling inside the grid. Both update methods replace the
 * contents, recount rows, resize the grid and then notify, in that order.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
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

public class GridViewIcon28Adapter extends BaseAdapter {
    private Context context;
    private List<GridViewIcon> mGvIcons;
    /**
     * Defaults to 4; the three-argument constructor and update replace values below 1 with 4.
     */
    private int columnNum = 4;
    public int rowNumber = 1;
    /**
     * Item height in dp, applied to each cell in getView and multiplied by rowNumber to get the
     * grid height.
     */
    public float itemHeight = 90;

    public GridViewIcon28Adapter(Context context, List<GridViewIcon> gvIcons) {
        this.context = context;
        // A null list becomes an empty one; a non-null list is kept as given, so update later
        // changes the caller's list.
        if (gvIcons == null) {
            mGvIcons = new ArrayList<>();
        } else {
            mGvIcons = gvIcons;
        }
        updateRowNum(mGvIcons, columnNum);
    }

    public GridViewIcon28Adapter(Context context, List<GridViewIcon> gvIcons, int columnNum) {
        this.context = context;
        if (columnNum < 1) {
            this.columnNum = 4;
        } else {
            this.columnNum = columnNum;
        }
        if (gvIcons == null) {
            mGvIcons = new ArrayList<>();
        } else {
            mGvIcons = gvIcons;
        }

        updateRowNum(mGvIcons, this.columnNum);
    }

    /**
     * Rounds the icon count up to whole rows and never goes below 1. Example: 10 icons in 4
     * columns leave remainder 2, so 10 / 4 + 1 = 3 rows; 8 icons give exactly 2; an empty list
     * still gives 1.
     */
    private void updateRowNum(List<GridViewIcon> gvIcons, int columnNum) {
        if (gvIcons != null && gvIcons.size() > 0) {
            if (gvIcons.size() % columnNum > 0) {
                rowNumber = gvIcons.size() / columnNum + 1;
            } else {
                rowNumber = gvIcons.size() / columnNum;
            }
        } else {
            rowNumber = 1;
        }
    }

    @Override
    public int getCount() {
        return mGvIcons.size();
    }

    @Override
    public Object getItem(int position) {
        return mGvIcons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Holder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_gv_icon, parent, false);
            holder = new Holder();
            holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        GridViewIcon gridViewIcon = mGvIcons.get(position);
        String iconUrl = gridViewIcon.getIconUrl();
        String iconName = gridViewIcon.getIconName();
        int resId = gridViewIcon.getResId();
        // An empty or null URL falls back to the resource id; both paths show the same default
        // icon while loading or on failure.
        if (TextUtils.isEmpty(iconUrl)) {
            Glide.with(context).load(resId)
                    .apply(new RequestOptions().fitCenter().error(R.drawable.fun_icon_default).placeholder(R.drawable.fun_icon_default))
                    .into(holder.iv_icon);
        } else {
            Glide.with(context).load(iconUrl)
                    .apply(new RequestOptions().fitCenter().error(R.drawable.fun_icon_default).placeholder(R.drawable.fun_icon_default))
                    .into(holder.iv_icon);
        }

        TextPaint paint=holder.tv_title.getPaint();
        // Filling and stroking the glyphs makes the title draw slightly heavier than the font's
        // normal weight.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        //控制文字的粗细
        paint.setStrokeWidth(0.6f);
        holder.tv_title.setText(TextUtils.isEmpty(iconName)?"":iconName);
        // Each cell is forced to full column width and to itemHeight dp, so its height matches the
        // figure update uses for the grid.
        AbsListView.LayoutParams layoutParams=(AbsListView.LayoutParams) view.getLayoutParams();
        layoutParams.width = AbsListView.LayoutParams.MATCH_PARENT;
        layoutParams.height = DeviceUtils.dp2px(itemHeight);
        view.setLayoutParams(layoutParams);
        return view;
    }

    class Holder {
        ImageView iv_icon;
        TextView tv_title;
    }

    /**
     * 更新图标
     *
     * @param gvIcons
     * @param gridView
     */
    public void update(List<GridViewIcon> gvIcons, GridView gridView) {
        // When the caller passes back the adapter's own list, clearing it would also empty the
        // source, so the copy step is skipped and only the sizing runs.
        if (gvIcons != mGvIcons) {
            mGvIcons.clear();
            if (gvIcons != null) mGvIcons.addAll(gvIcons);
        }
        updateRowNum(mGvIcons, columnNum);
        // The GridView's parent must be a LinearLayout, because its layout params are cast to that
        // type. Example: 3 rows at the default 90dp give a height of 270dp, converted to pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        layoutParams.height = DeviceUtils.dp2px(itemHeight) * rowNumber;
        gridView.setLayoutParams(layoutParams);
        notifyDataSetChanged();
    }

    /**
     * 更新图标
     *
     * @param gvIcons
     * @param gridView
     * @param columnNum
     */
    public void update(List<GridViewIcon> gvIcons, GridView gridView, int columnNum) {
        if (gvIcons != mGvIcons) {
            mGvIcons.clear();
            if (gvIcons != null) mGvIcons.addAll(gvIcons);
        }
        // Replaces the column count before the rows are recounted, so the new count drives both
        // rowNumber and the grid height.
        if (columnNum < 1) {
            this.columnNum = 4;
        } else {
            this.columnNum = columnNum;
        }
        updateRowNum(mGvIcons, this.columnNum);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        layoutParams.height = DeviceUtils.dp2px(itemHeight) * rowNumber;
        gridView.setLayoutParams(layoutParams);
        notifyDataSetChanged();
    }
}
