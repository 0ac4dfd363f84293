/*
 * Connects MyClientActivity's layout to its fields and click handling. The constructor looks up
 * three clickable rows and one plain row under the source view and stores them on the activity.
 * Every click on the three rows goes to the single onViewClicked method, which can tell them apart
 * only by the View it receives. unbind undoes all of this and may be called only once per
 * instance.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class MyClientActivity_ViewBinding implements Unbinder {

    private MyClientActivity target;

    /**
     * These three fields keep the clickable rows, so unbind can still reach them to detach
     * listeners after the activity's own fields are nulled.
     */
    private View view7f090416;
    private View view7f090405;
    private View view7f09044d;

    public MyClientActivity_ViewBinding(MyClientActivity target) {
        // Searches from the window's decor view, so the activity's content layout must already be
        // set when this runs, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public MyClientActivity_ViewBinding(final MyClientActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting this description when the id is
        // absent, so a layout without the row fails here rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.ll_oldclient, "field 'll_oldclient' and method 'onViewClicked'");
        target.ll_oldclient = Utils.castView(view, R.id.ll_oldclient, "field 'll_oldclient'", LinearLayout.class);
        view7f090416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_newclient, "field 'll_newclient' and method 'onViewClicked'");
        target.ll_newclient = Utils.castView(view, R.id.ll_newclient, "field 'll_newclient'", LinearLayout.class);
        view7f090405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_resclient, "field 'll_resclient' and method 'onViewClicked'");
        target.ll_resclient = Utils.castView(view, R.id.ll_resclient, "field 'll_resclient'", LinearLayout.class);
        view7f09044d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_resline gets no listener, so unbind only clears its field and has no listener of its
        // own to remove.
        target.ll_resline = Utils.findRequiredViewAsType(source, R.id.ll_resline, "field 'll_resline'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyClientActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first makes any second call hit the exception above instead of
        // touching already-cleared fields.
        this.target = null;

        target.ll_oldclient = null;
        target.ll_newclient = null;
        target.ll_resclient = null;
        target.ll_resline = null;

        // Each anonymous listener captured the final target, so the listeners are removed to stop
        // a surviving view from keeping the activity reachable.
        view7f090416.setOnClickListener(null);
        view7f090416 = null;
        view7f090405.setOnClickListener(null);
        view7f090405 = null;
        view7f09044d.setOnClickListener(null);
        view7f09044d = null;
    }
}
