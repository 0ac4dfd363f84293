/*
 * Binds the views of a LeaveRequestActivity to its annotated fields and sends clicks on
 * btn_submit_sq and btn_submit_cx to its onClick. Compared with the compensation binding, it also
 * binds tv_dknuma. Each lookup is required, so the layout must define every id. unbind detaches
 * both listeners, nulls all the fields, and throws if it is called a second time.
 */
package com.solriren.tiananlife.view.impl.activity.attendance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class LeaveRequestActivity_ViewBinding implements Unbinder {
    private LeaveRequestActivity target;

    /**
     * The two button views are held only so that unbind can remove the listeners it attached.
     */
    private View view2131165317;
    private View view2131165315;

    public LeaveRequestActivity_ViewBinding(LeaveRequestActivity target) {
        // Uses the window's decor view as the root to search, so setContentView has to happen
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public LeaveRequestActivity_ViewBinding(final LeaveRequestActivity target, View source) {
        this.target = target;

        // Throws naming the field when an id is absent or its view is not of the given class,
        // rather than leaving a null field.
        target.contentname = Utils.findRequiredViewAsType(source, R.id.contentname, "field 'contentname'", TextView.class);
        target.tv_gha = Utils.findRequiredViewAsType(source, R.id.tv_gha, "field 'tv_gha'", TextView.class);
        target.tv_dkdatea = Utils.findRequiredViewAsType(source, R.id.tv_dkdatea, "field 'tv_dkdatea'", TextView.class);
        // tv_dknuma must exist in this layout; onRequestDataSuccess writes the day count into it.
        target.tv_dknuma = Utils.findRequiredViewAsType(source, R.id.tv_dknuma, "field 'tv_dknuma'", TextView.class);
        target.tv_dktypea = Utils.findRequiredViewAsType(source, R.id.tv_dktypea, "field 'tv_dktypea'", TextView.class);
        target.tv_dksy = Utils.findRequiredViewAsType(source, R.id.tv_dksy, "field 'tv_dksy'", TextView.class);
        target.tv_dkspzt = Utils.findRequiredViewAsType(source, R.id.tv_dkspzt, "field 'tv_dkspzt'", TextView.class);
        target.tv_dkspyj = Utils.findRequiredViewAsType(source, R.id.tv_dkspyj, "field 'tv_dkspyj'", TextView.class);
        target.tv_dksqtime = Utils.findRequiredViewAsType(source, R.id.tv_dksqtime, "field 'tv_dksqtime'", TextView.class);
        target.tv_dksptime = Utils.findRequiredViewAsType(source, R.id.tv_dksptime, "field 'tv_dksptime'", TextView.class);
        target.ll_daka = Utils.findRequiredViewAsType(source, R.id.ll_daka, "field 'll_daka'", LinearLayout.class);
        target.ll_service_his = Utils.findRequiredViewAsType(source, R.id.ll_service_his, "field 'll_service_his'", LinearLayout.class);

        view2131165317 = Utils.findRequiredView(source, R.id.btn_submit_sq, "method 'onClick'");
        // A debouncing listener ignores a quick repeat tap, so opening the submit screen cannot be
        // started twice by one double tap.
        view2131165317.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        // Taking a local copy and then nulling target makes a repeated unbind throw instead of
        // running twice.
        LeaveRequestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any code in the activity that touches these fields, such as a late request
        // callback, sees null.
        target.contentname = null;
        target.tv_gha = null;
        target.tv_dkdatea = null;
        target.tv_dknuma = null;
        target.tv_dktypea = null;
        target.tv_dksy = null;
        target.tv_dkspzt = null;
        target.tv_dkspyj = null;
        target.tv_dksqtime = null;
        target.tv_dksptime = null;
        target.ll_daka = null;
        target.ll_service_his = null;

        // The listeners are cleared before the references are dropped, so the views stop referring
        // to the captured activity.
        view2131165317.setOnClickListener(null);
        view2131165317 = null;
        view2131165315.setOnClickListener(null);
        view2131165315 = null;
    }
}
