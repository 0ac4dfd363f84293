/*
 * Fills the three views of a WelfareTimeAdapter row holder from its item view and nulls them again
 * on unbind. Every lookup is required, so a missing id fails while the holder is being built.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class WelfareTimeAdapter$TimeViewHolder_ViewBinding implements Unbinder {
    private WelfareTimeAdapter.TimeViewHolder target;

    public WelfareTimeAdapter$TimeViewHolder_ViewBinding(WelfareTimeAdapter.TimeViewHolder target, View source) {
        this.target = target;

        target.item_time_root = Utils.findRequiredViewAsType(source, R.id.item_time_root, "field 'item_time_root'", LinearLayout.class);
        target.item_time_title = Utils.findRequiredViewAsType(source, R.id.item_time_title, "field 'item_time_title'", TextView.class);
        // The divider is bound as a plain View with no type cast, because only its visibility is
        // changed.
        target.item_time_line = Utils.findRequiredView(source, R.id.item_time_line, "field 'item_time_line'");
    }

    @Override
    public void unbind() {
        WelfareTimeAdapter.TimeViewHolder target = this.target;
        // unbind runs only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_time_root = null;
        target.item_time_title = null;
        target.item_time_line = null;
    }
}
