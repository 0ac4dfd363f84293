/*
 * Fills the four row views of a WelfareViewHolder from its item view and nulls them again on
 * unbind. Each view is looked up by resource id under the given source view. Every lookup is
 * required, so a row layout that lacks one of the ids fails while the holder is being built.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.widget.RoundImageView;

public class WelfareListAdapter$WelfareViewHolder_ViewBinding implements Unbinder {
    private WelfareListAdapter.WelfareViewHolder target;

    /**
     * Only the two-argument form exists because a view holder has no window of its own; the
     * holder's item view is the search root.
     */
    public WelfareListAdapter$WelfareViewHolder_ViewBinding(WelfareListAdapter.WelfareViewHolder target, View source) {
        this.target = target;

        target.ll_item_welfare = Utils.findRequiredViewAsType(source, R.id.ll_item_welfare, "field 'll_item_welfare'", LinearLayout.class);
        target.item_welfare_title = Utils.findRequiredViewAsType(source, R.id.item_welfare_title, "field 'item_welfare_title'", TextView.class);
        target.item_welfare_time = Utils.findRequiredViewAsType(source, R.id.item_welfare_time, "field 'item_welfare_time'", TextView.class);
        target.item_welfare_img = Utils.findRequiredViewAsType(source, R.id.item_welfare_img, "field 'item_welfare_img'", RoundImageView.class);
    }

    @Override
    public void unbind() {
        WelfareListAdapter.WelfareViewHolder target = this.target;
        // A null target means unbind already ran, so repeated calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_item_welfare = null;
        target.item_welfare_title = null;
        target.item_welfare_time = null;
        target.item_welfare_img = null;
    }
}
