/*
 * Builds the tag views a FlowLayout shows from a list of strings, each tag a text view filled with
 * its string. Selection state is handled by the base TagAdapter, and selecting a tag also writes
 * its position and view to the error log.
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

public class MPPreviewTagAdapter extends TagAdapter<String> {
    private Context context;
    private LayoutInflater inflater;
    private List<String> tags = new ArrayList<String>();

    public MPPreviewTagAdapter(Context context, List<String> datas) {
        super(datas);
        this.context = context;
        this.tags.clear();
        this.tags.addAll(datas);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, final String dataBean) {

        // A new view is inflated on every call; old views are not reused.
        View tvTagContent = inflater.inflate(R.layout.item_flow_mp_preview_tag, parent, false);
        TextView content = (TextView) tvTagContent.findViewById(R.id.tv_content);
        content.setText(dataBean);

        return tvTagContent;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        // The position comes first, so selecting the third tag logs a message starting "2,".
        MyLogger.e("==============",  position + ","+view.toString());
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }

    @Override
    public boolean setSelected(int position, String dataBean) {
        // Keeps the base rule for which tags start out selected.
        return super.setSelected(position, dataBean);
    }

}
