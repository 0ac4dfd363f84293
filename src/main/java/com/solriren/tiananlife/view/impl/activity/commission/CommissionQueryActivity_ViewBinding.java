/*
 * Connects CommissionQueryActivity's annotated fields to the views in its layout and routes clicks
 * on the date row and the query button to the activity's onClick. The constructor looks up each
 * view by id under a source view and assigns it to the matching field. unbind later clears those
 * fields and detaches the two click listeners. It may run once per binding; a second call throws.
 */
package com.solriren.tiananlife.view.impl.activity.commission;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

/**
 * Holds the activity until unbind, plus the two clickable views so their listeners can be removed
 * later.
 */
public class CommissionQueryActivity_ViewBinding implements Unbinder {
    private CommissionQueryActivity target;

    private View relativeDateView;
    private View btnQueryView;

    /**
     * Binds against the window's decor view, so ids are searched across the whole window content.
     */
    public CommissionQueryActivity_ViewBinding(CommissionQueryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommissionQueryActivity_ViewBinding(final CommissionQueryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so the layout ids and field types must stay in step.
        target.ll_query = Utils.findRequiredViewAsType(source, R.id.ll_query, "field 'll_query'", LinearLayout.class);
        View view;
        // The date row is looked up once, cast to RelativeLayout for the field, and also kept in
        // relativeDateView so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.relative_date, "field 'relative_date' and method 'onClick'");
        target.relative_date = Utils.castView(view, R.id.relative_date, "field 'relative_date'", RelativeLayout.class);
        relativeDateView = view;
        // The debouncing listener filters rapid repeat clicks before passing the clicked view to
        // onClick, which switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_query, "field 'btn_query' and method 'onClick'");
        target.btn_query = Utils.castView(view, R.id.btn_query, "field 'btn_query'", Button.class);
        btnQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_xm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tv_xm'", TextView.class);
        target.tv_jb = Utils.findRequiredViewAsType(source, R.id.tv_jb, "field 'tv_jb'", TextView.class);
        target.tv_yxydm = Utils.findRequiredViewAsType(source, R.id.tv_yxydm, "field 'tv_yxydm'", TextView.class);
        target.tv_qysj = Utils.findRequiredViewAsType(source, R.id.tv_qysj, "field 'tv_qysj'", TextView.class);
        target.tv_yyqmc = Utils.findRequiredViewAsType(source, R.id.tv_yyqmc, "field 'tv_yyqmc'", TextView.class);
        target.tv_yybmc = Utils.findRequiredViewAsType(source, R.id.tv_yybmc, "field 'tv_yybmc'", TextView.class);
        target.tv_yyzmc = Utils.findRequiredViewAsType(source, R.id.tv_yyzmc, "field 'tv_yyzmc'", TextView.class);
        target.tv_zlzzt = Utils.findRequiredViewAsType(source, R.id.tv_zlzzt, "field 'tv_zlzzt'", TextView.class);
        target.tv_khljzt = Utils.findRequiredViewAsType(source, R.id.tv_khljzt, "field 'tv_khljzt'", TextView.class);
    }

    @Override
    public void unbind() {
        CommissionQueryActivity target = this.target;
        // A null target marks a binding that has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_query = null;
        target.relative_date = null;
        target.tv_date = null;
        target.btn_query = null;

        target.tv_xm = null;
        target.tv_jb = null;
        target.tv_yxydm = null;
        target.tv_qysj = null;
        target.tv_yyqmc = null;
        target.tv_yybmc = null;
        target.tv_yyzmc = null;
        target.tv_zlzzt = null;
        target.tv_khljzt = null;

        // Listeners are removed after the fields are nulled; the stored view references are what
        // make this possible.
        relativeDateView.setOnClickListener(null);
        relativeDateView = null;
        btnQueryView.setOnClickListener(null);
        btnQueryView = null;
    }
}
