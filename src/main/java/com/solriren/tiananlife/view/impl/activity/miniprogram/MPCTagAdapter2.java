/*
 * Supplies string tags to a flow layout. Each tag is inflated from item_mpc_tag with its text set
 * from the list given to the constructor. Selection calls go to the base adapter, and a selection
 * is also logged.
 */
package com.solriren.tiananlife.view.impl.activity.miniprogram;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.MyLogger;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class MPCTagAdapter2 extends TagAdapter<String> {
    private Context context;
    /**
     * The constructor replaces this with the caller's list itself, so the initial empty list is
     * never used.
     */
    private List<String> tags = new ArrayList<>();

    public MPCTagAdapter2(Context context, List<String> datas) {
        super(datas);
        this.context = context;
        tags = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, String dataBean) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_mpc_tag, parent, false);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        // The text is read by position from that shared list instead of from dataBean. A null
        // entry is shown as empty text.
        tvContent.setText(tags.get(position) == null ? "" : tags.get(position));
        return inflate;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position,view);
        // The log line records the selected position and the view's string form.
        MyLogger.i("===", "===/position:" + position+","+view.toString());
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }

    @Override
    public boolean setSelected(int position, String dataBean) {
        return super.setSelected( position,  dataBean);
    }
}
