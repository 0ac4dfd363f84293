/*
 * Adapts a list of strings into tag views for a FlowLayout through the TagAdapter base class. The
 * layout calls getView once per position, and each call inflates one tag layout with its text.
 * Selection callbacks go through to the base class, and onSelected also logs the position.
 */
package com.solriren.tiananlife.view.adapter;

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
     * Refers to the same list object that was handed to the base class, so any change the caller
     * makes to that list shows up here as well.
     */
    private List<String> tags = new ArrayList<>();

    public MPCTagAdapter2(Context context, List<String> tags) {
        super(tags);
        this.context = context;
        this.tags = tags;
    }

    @Override
    public View getView(FlowLayout parent, int position, String tag) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mpc_tag, parent, false);
        TextView tv = (TextView) view.findViewById(R.id.tv_content);
        // Reads the text from the stored list by position and ignores the tag argument. A null
        // entry shows as an empty string, so null entries never reach setText.
        tv.setText(tags.get(position) == null ? "" : tags.get(position));
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        // Writes to the log only. Selection state is still handled by the super call.
        MyLogger.i("===", "===/position:" + position + "," + view.toString());
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }

    @Override
    public boolean setSelected(int position, String s) {
        return super.setSelected(position, s);
    }

}
