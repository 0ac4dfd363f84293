/*
 * Feeds a GridView with icon cells, each showing an image that Glide loads from the item's URL, a
 * name, and an optional tag picture chosen by the item's flag. The adapter keeps a column count
 * and works out the row count from it whenever the list is set. The update methods then use that
 * row count to size the GridView to rows times the per-item height. Data should be refreshed
 * through update, since only update recomputes the rows and resizes the grid.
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
import com.solriren.tiananlife.utils.Dp2PxUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * GridViewIcon数据适配器
 *
 */

public class GridViewIconAdapter extends BaseAdapter {
    private Context context;
    private List<GridViewIcon> mGvIcons;

    /**
     * Never below 1 after construction or update, because updateRowNum divides by it; any value
     * under 1 falls back to 4.
     */
    private int columnNum=4;//gv列表显示列数（默认4列）
    /**
     * Rows needed for the current list at columnNum; it is at least 1, so an empty grid still
     * reserves one row of height.
     */
    public int rowNumber=1;//gv显示行数
    public float itemHeight=95;//每个item的高度，单位dp （自定义高度）

    /**
     * A null list becomes an empty ArrayList; otherwise the caller's list is held by reference, so
     * the clear and addAll in update act on that same list.
     */
    public GridViewIconAdapter(Context context, List<GridViewIcon> gvIcons){
        this.context=context;
        if (gvIcons==null){
            mGvIcons = new ArrayList<>();
        }else {
            mGvIcons = gvIcons;
        }
        updateRowNum(mGvIcons,columnNum);
    }

    public GridViewIconAdapter(Context context, List<GridViewIcon> gvIcons, int column){
        this.context=context;
        if (column<1){
            this.columnNum=4;
        }else {
            this.columnNum=column;
        }
        if (gvIcons==null){
            mGvIcons = new ArrayList<>();
        }else {
            mGvIcons = gvIcons;
        }
        updateRowNum(mGvIcons,columnNum);
    }
    /**
     * Ceiling division of item count by columns: 9 icons in 4 columns give 9 % 4 = 1, so 9 / 4 + 1
     * = 3 rows, while 8 icons give exactly 2. A null or empty list yields 1.
     */
    private void updateRowNum(List<GridViewIcon> gvIcons,int column) {
        if (gvIcons!=null && gvIcons.size()>0){
            if (gvIcons.size()%column>0){
                rowNumber=gvIcons.size()/column+1;
            }else {
                rowNumber=gvIcons.size()/column;
            }
        }else {
            rowNumber=1;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Views are inflated and looked up only for a new cell; recycled cells reuse the Holder
        // stored in their tag.
        if (convertView==null) {
            convertView=LayoutInflater.from(context).inflate(R.layout.item_gv_function,parent,false);
            holder=new Holder();
            holder.iv=convertView.findViewById(R.id.iv);
            holder.iv_tag=convertView.findViewById(R.id.iv_tag);
            holder.tv=convertView.findViewById(R.id.tv_item);
            convertView.setTag(holder);
        }else {
            holder= (Holder) convertView.getTag();
        }
        GridViewIcon gf=mGvIcons.get(position);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.fitCenter()
                .error(R.drawable.fun_icon_default)
                .placeholder(R.drawable.fun_icon_default);
        Glide.with(context).load(gf.getIconUrl()).apply(requestOptions).into(holder.iv);
        holder.tv.setText(gf.getIconName());
        // "1" shows the hot tag and "0" the new tag; any other value, null included, hides it with
        // INVISIBLE, so the tag's space stays in the layout.
        if ("1".equals(gf.getFlag())) {
            holder.iv_tag.setImageResource(R.drawable.icon_tag_hot);
            holder.iv_tag.setVisibility(View.VISIBLE);
        }else if ("0".equals(gf.getFlag())){
            holder.iv_tag.setImageResource(R.drawable.icon_tag_new);
            holder.iv_tag.setVisibility(View.VISIBLE);
        }else {
            holder.iv_tag.setVisibility(View.INVISIBLE);
        }

        // The cast relies on the parent being an AbsListView, such as this GridView, which
        // supplies that type of params to inflated cells.
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) convertView.getLayoutParams();
        layoutParams.width = AbsListView.LayoutParams.MATCH_PARENT;
        layoutParams.height = DeviceUtils.dp2px(itemHeight);//不是用父高度填充，而是手动计算item高度
        convertView.setLayoutParams(layoutParams);
        // The 5dp top padding is applied only when itemHeight is exactly the default 95.
        if(itemHeight==95) {
            convertView.setPadding(0, (int)Dp2PxUtils.dp2px(5), 0, 0);
        }
        return convertView;
    }

    public void update(List<GridViewIcon> gvIcons, GridView gv){
        // The copy matters when gvIcons is the adapter's own list: without it, clear would empty
        // that list before addAll reads from it. A null argument leaves the grid empty.
        List<GridViewIcon> newIcons = gvIcons==null ? null : new ArrayList<>(gvIcons);
        mGvIcons.clear();
        if (newIcons!=null){
            mGvIcons.addAll(newIcons);
        }
        updateRowNum(mGvIcons,columnNum);
        // The cast requires the GridView to sit inside a LinearLayout; with 3 rows, the height
        // becomes dp2px(itemHeight) times 3.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gv.getLayoutParams();
        layoutParams.height = DeviceUtils.dp2px(itemHeight)*rowNumber;
        gv.setLayoutParams(layoutParams);
        notifyDataSetChanged();
    }

    /**
     * Works like the two-argument update, but also replaces the column count, falling back to 4
     * below 1, before the rows are recomputed.
     */
    public void update(List<GridViewIcon> gvIcons, GridView gv,int column){
        List<GridViewIcon> newIcons = gvIcons==null ? null : new ArrayList<>(gvIcons);
        mGvIcons.clear();
        if (newIcons!=null){
            mGvIcons.addAll(newIcons);
        }
        if (column<1){
            this.columnNum=4;
        }else {
            this.columnNum=column;
        }
        updateRowNum(mGvIcons,columnNum);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gv.getLayoutParams();
        layoutParams.height = DeviceUtils.dp2px(itemHeight)*rowNumber;
        gv.setLayoutParams(layoutParams);
        notifyDataSetChanged();
    }

    class Holder{
        ImageView iv;
        ImageView iv_tag;
        TextView tv;
    }
}
