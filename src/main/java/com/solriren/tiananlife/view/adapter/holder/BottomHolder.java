/*
 * Holds the item_home_bottom row for a RecyclerView, with the ll_bottom layout bound to mLlBottom.
 */
package com.solriren.tiananlife.view.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;

public class BottomHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_bottom)
    public LinearLayout mLlBottom;

    /**
     * This is the only way to build one, since the constructor is private. Inflating with
     * attachToRoot false lets the RecyclerView add the view itself.
     */
    public static BottomHolder getHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_bottom, parent, false);
        BottomHolder holder = new BottomHolder(view);
        return holder;
    }

    private BottomHolder(View view) {
        super(view);
        // mLlBottom is only usable after this binding has run.
        ButterKnife.bind(this, view);
    }
}
