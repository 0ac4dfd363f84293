/*
 * Connects ActivityFactoryActivity to its layout: it looks up the five clickable rows by id,
 * stores ll_actf_list in the activity's field, and routes every row's clicks to performClick,
 * which switches on the clicked view's id. Each row view is kept in a field so unbind can detach
 * its listener and drop the reference; the constructor needs the layout already set, and unbind
 * may run only once.
 */
package com.solriren.tiananlife.view.impl.activity.Interactplatform;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class ActivityFactoryActivity_ViewBinding implements Unbinder {
    private ActivityFactoryActivity target;

    private View view2131297105;
    private View view2131297107;

    private View view2131297103;
    private View view2131297106;
    private View view2131297104;

    public ActivityFactoryActivity_ViewBinding(ActivityFactoryActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityFactoryActivity_ViewBinding(final ActivityFactoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting this description if the id is
        // absent from source, so a layout missing any of these rows fails at bind time.
        view = Utils.findRequiredView(source, R.id.ll_actf_list, "field 'll_actf_list' and method 'performClick'");
        target.ll_actf_list = Utils.castView(view, R.id.ll_actf_list, "field 'll_actf_list'", LinearLayout.class);
        view2131297105 = view;
        // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap opens a
        // single page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_actf_transmit, "method 'performClick'");
        view2131297107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_actf_board, "method 'performClick'");
        view2131297103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_actf_quickstart, "method 'performClick'");
        view2131297106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_actf_invite, "method 'performClick'");
        view2131297104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityFactoryActivity target = this.target;
        // Clearing target first makes a second unbind fail fast with this exception instead of
        // touching already-nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_actf_list = null;
        // Each anonymous listener captures target, so detaching it stops the views from still
        // referring to the activity.
        view2131297105.setOnClickListener(null);
        view2131297105 = null;

        view2131297107.setOnClickListener(null);
        view2131297107 = null;
        view2131297103.setOnClickListener(null);
        view2131297103 = null;
        view2131297106.setOnClickListener(null);
        view2131297106 = null;
        view2131297104.setOnClickListener(null);
        view2131297104 = null;
    }
}
