/*
 * Connects MPManageActivity's two ImageView fields to the views with ids iv_config and
 * iv_customer_list, and clears them again on unbind.
 */
package com.solriren.tiananlife.view.impl.activity.miniprogram;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class MPManageActivity_ViewBinding implements Unbinder {
    private MPManageActivity target;

    public MPManageActivity_ViewBinding(MPManageActivity target) {
        // Uses the activity window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public MPManageActivity_ViewBinding(MPManageActivity target, View source) {
        this.target = target;

        target.iv_config = Utils.findRequiredViewAsType(source, R.id.iv_config, "field 'iv_config'", ImageView.class);
        target.iv_customer_list = Utils.findRequiredViewAsType(source, R.id.iv_customer_list, "field 'iv_customer_list'", ImageView.class);
    }

    @Override
    public void unbind() {
        MPManageActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_config = null;
        target.iv_customer_list = null;
    }
}
