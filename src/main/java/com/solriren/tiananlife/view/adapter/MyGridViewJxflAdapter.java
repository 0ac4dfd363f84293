/*
 * Feeds a GridView of featured categories from a fixed list supplied by FunctionUtil, laid out two
 * to a row. Each cell shows an image resource, a main title and a subtitle. The cell height is the
 * grid's current pixel height divided by the row count, so the rows exactly fill the grid.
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
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.FunctionBean;
import com.solriren.tiananlife.utils.FunctionUtil;

import java.util.List;

/**
 * 精选分类的GridView适配器
 */

public class MyGridViewJxflAdapter extends BaseAdapter {
    private Context context;
    private List<FunctionBean> fbs;
    public int ROW_NUMBER;
    private GridView mGv;


    public MyGridViewJxflAdapter(Context con, GridView gv) {
        if (fbs != null) {
            fbs.clear();
        }
        if (fbs == null || fbs.size() == 0) { // 如果集合为空，重新添加
            // The items come from FunctionUtil.getJxflAdapterList rather than from a constructor
            // argument.
            fbs = FunctionUtil.getJxflAdapterList();
        }
        if (fbs != null && fbs.size() > 0) {
            // Ceiling division by two: 5 items give 5/2 + 1 = 3 rows, 4 give 2.
            if (fbs.size() % 2 > 0) {
                ROW_NUMBER = fbs.size() / 2 + 1;
            } else {
                ROW_NUMBER = fbs.size() / 2;
            }
        }else {
            ROW_NUMBER = 1;
        }
        this.context = con;
        mGv=gv;
    }

    @Override
    public int getCount() {
        return fbs.size();
    }

    @Override
    public Object getItem(int position) {
        return fbs.get(position);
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
            // Inflated with a null parent, so the cell gets no params from the grid and they are
            // set explicitly below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gv_jxfl, null);
            holder.iv_jxfl = (ImageView) convertView.findViewById(R.id.iv_jxfl);
            holder.tv_maintitle = (TextView) convertView.findViewById(R.id.tv_maintitle);
            holder.tv_subtitle = (TextView) convertView.findViewById(R.id.tv_subtitle);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The image is a resource id used as the background. The main title comes from getCode and
        // the subtitle from getName.
        holder.iv_jxfl.setBackgroundResource(fbs.get(position).getImage());
        holder.tv_maintitle.setText(fbs.get(position).getCode());
        holder.tv_subtitle.setText(fbs.get(position).getName());
        // Each cell is grid height / ROW_NUMBER pixels, e.g. 600 px over 3 rows gives 200 px. The
        // grid must already have its height when cells are built.
        convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,mGv.getHeight()/ROW_NUMBER));
        return convertView;

    }

    class Holder {
        ImageView iv_jxfl;
        TextView tv_maintitle;
        TextView tv_subtitle;
    }
}
