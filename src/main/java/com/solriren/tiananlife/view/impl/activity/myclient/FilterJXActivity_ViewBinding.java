/*
 * Wires FilterJXActivity's annotated fields to views looked up by id in a source view, and routes
 * clicks on seven of them to the activity's onClick. The constructor does all lookups in one pass
 * and keeps each clickable view in its own field. unbind later clears the activity's fields and
 * removes those listeners, and it can run only once.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class FilterJXActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value marks the bindings as cleared.
     */
    private FilterJXActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener after the activity's own
     * fields are nulled.
     */
    private View view7f0900bd;
    private View view7f090097;
    private View view7f09009b;
    private View view7f0900d4;
    private View view7f0900d6;
    private View view7f0900d5;
    private View view7f0900db;

    /**
     * Binds against the activity window's decor view, so every id is looked up across the whole
     * content hierarchy.
     */
    public FilterJXActivity_ViewBinding(FilterJXActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FilterJXActivity_ViewBinding(final FilterJXActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception that names the field and method when the id is
        // absent, rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.btn_query, "field 'btn_query' and method 'onClick'");
        target.btn_query = Utils.castView(view, R.id.btn_query, "field 'btn_query'", Button.class);
        view7f0900bd = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. All seven
        // listeners forward to the same onClick, which switches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bd, "field 'btn_bd' and method 'onClick'");
        target.btn_bd = Utils.castView(view, R.id.btn_bd, "field 'btn_bd'", Button.class);
        view7f090097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Input fields take no clicks, so they are looked up and cast in a single call, and no
        // view reference is kept for them.
        target.btn_bdstart = Utils.findRequiredViewAsType(source, R.id.btn_bdstart, "field 'btn_bdstart'", EditText.class);
        target.btn_bdend = Utils.findRequiredViewAsType(source, R.id.btn_bdend, "field 'btn_bdend'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_bf, "field 'btn_bf' and method 'onClick'");
        target.btn_bf = Utils.castView(view, R.id.btn_bf, "field 'btn_bf'", Button.class);
        view7f09009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.btn_bfstart = Utils.findRequiredViewAsType(source, R.id.btn_bfstart, "field 'btn_bfstart'", EditText.class);
        target.btn_bfend = Utils.findRequiredViewAsType(source, R.id.btn_bfend, "field 'btn_bfend'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_sx, "field 'btn_sx' and method 'onClick'");
        target.btn_sx = Utils.castView(view, R.id.btn_sx, "field 'btn_sx'", Button.class);
        view7f0900d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sxstart, "field 'btn_sxstart' and method 'onClick'");
        target.btn_sxstart = Utils.castView(view, R.id.btn_sxstart, "field 'btn_sxstart'", Button.class);
        view7f0900d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sxend, "field 'btn_sxend' and method 'onClick'");
        target.btn_sxend = Utils.castView(view, R.id.btn_sxend, "field 'btn_sxend'", Button.class);
        view7f0900d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_xz, "field 'btn_xz' and method 'onClick'");
        target.btn_xz = Utils.castView(view, R.id.btn_xz, "field 'btn_xz'", Button.class);
        view7f0900db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.btn_xzmc = Utils.findRequiredViewAsType(source, R.id.btn_xzmc, "field 'btn_xzmc'", EditText.class);
    }

    @Override
    public void unbind() {
        FilterJXActivity target = this.target;
        // A second call finds target already null and throws, so unbind must be called exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_query = null;
        target.btn_bd = null;
        target.btn_bdstart = null;
        target.btn_bdend = null;
        target.btn_bf = null;
        target.btn_bfstart = null;
        target.btn_bfend = null;
        target.btn_sx = null;
        target.btn_sxstart = null;
        target.btn_sxend = null;
        target.btn_xz = null;
        target.btn_xzmc = null;

        // Listeners are removed from the stored views, which are still reachable after the
        // activity's fields were nulled above.
        view7f0900bd.setOnClickListener(null);
        view7f0900bd = null;
        view7f090097.setOnClickListener(null);
        view7f090097 = null;
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
        view7f0900d4.setOnClickListener(null);
        view7f0900d4 = null;
        view7f0900d6.setOnClickListener(null);
        view7f0900d6 = null;
        view7f0900d5.setOnClickListener(null);
        view7f0900d5 = null;
        view7f0900db.setOnClickListener(null);
        view7f0900db = null;
    }
}
