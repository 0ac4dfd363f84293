/*
 * Copies four views of a WelfareDetailActivity layout into the activity's fields, looked up by
 * resource id, and nulls those fields again on unbind. The search starts from the window's decor
 * view unless a source view is passed in. Each binding object can be unbound once.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class WelfareDetailActivity_ViewBinding implements Unbinder {
    private WelfareDetailActivity target;

    public WelfareDetailActivity_ViewBinding(WelfareDetailActivity target) {
        // Uses the whole window as the search root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public WelfareDetailActivity_ViewBinding(WelfareDetailActivity target, View source) {
        this.target = target;

        target.tv_wd_title = Utils.findRequiredViewAsType(source, R.id.tv_wd_title, "field 'tv_wd_title'", TextView.class);
        target.iv_wd_img = Utils.findRequiredViewAsType(source, R.id.iv_wd_img, "field 'iv_wd_img'", ImageView.class);
        target.ll_wd_share = Utils.findRequiredViewAsType(source, R.id.ll_wd_share, "field 'll_wd_share'", LinearLayout.class);
        target.ll_qs_link_more = Utils.findRequiredViewAsType(source, R.id.ll_qs_link_more, "field 'll_qs_link_more'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WelfareDetailActivity target = this.target;
        // Clearing target before the fields makes a second unbind call fail here instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_wd_title = null;
        target.iv_wd_img = null;
        target.ll_wd_share = null;
        target.ll_qs_link_more = null;
    }
}
