/*
 * Connects a screen's layout views to fields of the CompensationActivity it is given, and sends
 * clicks on two buttons to that activity's onClick. The constructor finds each required view under
 * source by id and casts it to the stated type. It keeps the two button views in fields so that
 * unbind can take their listeners off again. unbind clears every field it set, and it may run only
 * once.
 */
package com.solriren.tiananlife.view.impl.activity.attendance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class CompensationActivity_ViewBinding implements Unbinder {
    private CompensationActivity target;

    /**
     * The two button views are kept only so that unbind can remove the click listeners that the
     * constructor installs.
     */
    private View view2131165317;
    private View view2131165315;

    public CompensationActivity_ViewBinding(CompensationActivity target) {
        // Searches the whole window's decor view, so the activity must set its content view before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public CompensationActivity_ViewBinding(final CompensationActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing from source or the view
        // has a different class. The layout therefore has to contain every one of these ids.
        target.ll_service_his = Utils.findRequiredViewAsType(source, R.id.ll_service_his, "field 'll_service_his'", LinearLayout.class);
        target.ll_daka = Utils.findRequiredViewAsType(source, R.id.ll_daka, "field 'll_daka'", LinearLayout.class);
        target.contentname = Utils.findRequiredViewAsType(source, R.id.contentname, "field 'contentname'", TextView.class);
        target.tv_gha = Utils.findRequiredViewAsType(source, R.id.tv_gha, "field 'tv_gha'", TextView.class);
        target.tv_dkdatea = Utils.findRequiredViewAsType(source, R.id.tv_dkdatea, "field 'tv_dkdatea'", TextView.class);
        target.tv_dktypea = Utils.findRequiredViewAsType(source, R.id.tv_dktypea, "field 'tv_dktypea'", TextView.class);
        target.tv_dksy = Utils.findRequiredViewAsType(source, R.id.tv_dksy, "field 'tv_dksy'", TextView.class);
        target.tv_dkspzt = Utils.findRequiredViewAsType(source, R.id.tv_dkspzt, "field 'tv_dkspzt'", TextView.class);
        target.tv_dkspyj = Utils.findRequiredViewAsType(source, R.id.tv_dkspyj, "field 'tv_dkspyj'", TextView.class);
        target.tv_dksqtime = Utils.findRequiredViewAsType(source, R.id.tv_dksqtime, "field 'tv_dksqtime'", TextView.class);
        target.tv_dksptime = Utils.findRequiredViewAsType(source, R.id.tv_dksptime, "field 'tv_dksptime'", TextView.class);

        view2131165317 = Utils.findRequiredView(source, R.id.btn_submit_sq, "method 'onClick'");
        // A DebouncingOnClickListener ignores a rapid second tap until the main thread enables
        // clicks again, so a double tap does not call onClick twice.
        view2131165317.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons call the same onClick, which tells them apart by the id of the view
                // passed in.
                target.onClick(p0);
            }
        });

        view2131165315 = Utils.findRequiredView(source, R.id.btn_submit_cx, "method 'onClick'");
        view2131165315.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local and then set to null, so a second call fails at the check
        // instead of clearing the fields again.
        CompensationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, any code in the activity that reads these fields after unbind sees
        // null.
        target.ll_service_his = null;
        target.ll_daka = null;

        target.contentname = null;
        target.tv_gha = null;
        target.tv_dkdatea = null;
        target.tv_dktypea = null;
        target.tv_dksy = null;
        target.tv_dkspzt = null;
        target.tv_dkspyj = null;
        target.tv_dksqtime = null;
        target.tv_dksptime = null;

        // Removing the listener first means the views no longer hold the anonymous listener, which
        // captures target.
        view2131165317.setOnClickListener(null);
        view2131165317 = null;
        view2131165315.setOnClickListener(null);
        view2131165315 = null;
    }
}
