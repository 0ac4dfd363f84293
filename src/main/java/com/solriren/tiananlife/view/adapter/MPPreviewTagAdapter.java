/*
 * Renders a read-only row of tags in a FlowLayout. getView inflates one tag layout for each
 * position and shows the tag string that the TagAdapter base class supplies. Selection changes go
 * through to the base class, and onSelected also logs the position.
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

public class MPPreviewTagAdapter extends TagAdapter<String> {
    private Context context;
    /**
     * Created once in the constructor, so getView does not look up the inflater on every call.
     */
    private LayoutInflater inflater;
    /**
     * A private copy of the constructor's list. The base class keeps the caller's list object
     * instead.
     */
    private List<String> tags = new ArrayList<>();

    public MPPreviewTagAdapter(Context context, List<String> tags) {
        super(tags);
        this.context = context;
        this.tags.clear();
        this.tags.addAll(tags);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, String tag) {
        View view = inflater.inflate(R.layout.item_flow_mp_preview_tag, parent, false);
        TextView tv = (TextView) view.findViewById(R.id.tv_content);
        // Uses the tag value passed in by the base class, not the private copy.
        tv.setText(tag);
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        // Writes to the log only. The super call handles the selection state.
        MyLogger.e("==============", position + "," + view.toString());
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
