/*
 * Hooks RenewRemindActivity's four rows to its performClick method. The constructor finds each row
 * by id under the source view, keeps it in a private field and installs a debounced listener that
 * forwards the clicked view. No activity fields are assigned. unbind removes the four listeners
 * and can run once per instance.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class RenewRemindActivity_ViewBinding implements Unbinder {

    private RenewRemindActivity target;

    private View view7f090447;
    private View view7f090446;
    private View view7f090448;
    private View view7f09044a;

    public RenewRemindActivity_ViewBinding(RenewRemindActivity target) {
        // Searches from the window's decor view, so the activity's content layout must already be
        // set or the row lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public RenewRemindActivity_ViewBinding(final RenewRemindActivity target, View source) {
        this.target = target;

        View view;
        // The description names only the method because the row is not stored on the activity; if
        // ll_renew30 is absent, findRequiredView throws IllegalStateException with this text.
        view = Utils.findRequiredView(source, R.id.ll_renew30, "method 'performClick'");
        view7f090447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_renew14, "method 'performClick'");
        view7f090446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_renew7, "method 'performClick'");
        view7f090448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_renew_nograce, "method 'performClick'");
        view7f09044a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RenewRemindActivity target = this.target;
        // A second unbind throws here because the first one cleared this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing each listener drops its captured target, so the rows no longer keep the
        // activity reachable; there are no activity fields to null.
        view7f090447.setOnClickListener(null);
        view7f090447 = null;
        view7f090446.setOnClickListener(null);
        view7f090446 = null;
        view7f090448.setOnClickListener(null);
        view7f090448 = null;
        view7f09044a.setOnClickListener(null);
        view7f09044a = null;
    }
}
