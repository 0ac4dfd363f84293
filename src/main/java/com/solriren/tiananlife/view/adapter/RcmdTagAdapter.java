/*
 * Shows recommended tags as plain text chips in a FlowLayout. The adapter keeps the same list
 * object that it passes to the TagAdapter base class. For each position, getView inflates one chip
 * and sets its text from that list. The selection overrides only call through to the base class.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class RcmdTagAdapter extends TagAdapter<String> {
    private Context context;
    /**
     * Shares the caller's list with the base class, so both read the same entries.
     */
    private List<String> mTags;

    public RcmdTagAdapter(Context context, List<String> mVals) {
        super(mVals);
        this.context = context;
        this.mTags = mVals;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_tfl_rcmd_tag, parent, false);
        TextView tv = (TextView) view.findViewById(R.id.item_rcmd_tag);
        // Reads the text by position from the shared list instead of using the s argument. Both
        // come from the same list here.
        tv.setText(mTags.get(position));
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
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
