/*
 * Attaches click listeners to four menu rows of an AttendanceManageActivity. Each listener
 * forwards the tapped view to onClick, which branches on the view's id. No activity fields are
 * set, so the binding keeps only its own references to the rows. unbind detaches all four
 * listeners and drops the references, and it may run only once.
 */
package com.solriren.tiananlife.view.impl.activity.attendance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class AttendanceManageActivity_ViewBinding implements Unbinder {
    private AttendanceManageActivity target;

    private View ll_Item1View;
    private View ll_Item2View;
    private View ll_Item3View;
    private View ll_Item4View;
    /**
     * Resolves the rows from the window's decor view, which exists only after the content view is
     * set; a missing row id makes the lookup throw.
     */
    public AttendanceManageActivity_ViewBinding(AttendanceManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AttendanceManageActivity_ViewBinding(final AttendanceManageActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.ll_item1, "method 'onClick'");
        ll_Item1View = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a
        // double tap starts only one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.ll_item2, "method 'onClick'");
        ll_Item2View = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.ll_item3, "method 'onClick'");
        ll_Item3View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.ll_item4, "method 'onClick'");
        ll_Item4View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // There are no target fields to clear here, so the activity reference is dropped directly
        // after the check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        ll_Item1View.setOnClickListener(null);
        ll_Item1View = null;
        ll_Item2View.setOnClickListener(null);
        ll_Item2View = null;
        ll_Item3View.setOnClickListener(null);
        ll_Item3View = null;
        ll_Item4View.setOnClickListener(null);
        ll_Item4View = null;
    }
}
