/*
 * Connects TeamQueryActivity's view fields to views found by id under a given root, and routes
 * clicks on the department row, the group row and the query button to the activity's onClick. The
 * constructor must run before the activity touches those fields. unbind reverses the work once,
 * clearing the fields and removing the click listeners.
 */
package com.solriren.tiananlife.view.impl.activity.teamManagement;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class TeamQueryActivity_ViewBinding implements Unbinder {

    private TeamQueryActivity target;
    /**
     * The three clickable views are kept here so unbind can still remove their listeners after the
     * target's own fields are nulled.
     */
    private View view7f0905e1;
    private View view7f0905e5;
    private View view7f0900bd;

    public TeamQueryActivity_ViewBinding(TeamQueryActivity target) {
        // Uses the activity window's decor view as the root, so the content layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public TeamQueryActivity_ViewBinding(final TeamQueryActivity target, View source) {
        this.target = target;

        // Each findRequired call throws when the id is absent or the view has another type, and
        // its message names the field being bound.
        target.ll_query = Utils.findRequiredViewAsType(source, R.id.ll_query, "field 'll_query'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.relative_depart, "field 'relative_depart' and method 'onClick'");
        target.relative_depart = Utils.castView(view, R.id.relative_depart, "field 'relative_depart'", RelativeLayout.class);
        view7f0905e1 = view;
        // DebouncingOnClickListener passes the click to target.onClick, which switches on the view
        // id to choose a picker or start the query.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_depart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tv_depart'", TextView.class);
        target.group_line = Utils.findRequiredViewAsType(source, R.id.group_line, "field 'group_line'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.relative_group, "field 'relative_group' and method 'onClick'");
        target.relative_group = Utils.castView(view, R.id.relative_group, "field 'relative_group'", RelativeLayout.class);
        view7f0905e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_group = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tv_group'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_query, "field 'btn_query' and method 'onClick'");
        target.btn_query = Utils.castView(view, R.id.btn_query, "field 'btn_query'", Button.class);
        view7f0900bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TeamQueryActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_query = null;
        target.tv_name = null;
        target.relative_depart = null;
        target.tv_depart = null;
        target.group_line = null;
        target.relative_group = null;
        target.tv_group = null;
        target.btn_query = null;

        view7f0905e1.setOnClickListener(null);
        view7f0905e1 = null;
        view7f0905e5.setOnClickListener(null);
        view7f0905e5 = null;
        view7f0900bd.setOnClickListener(null);
        view7f0900bd = null;
    }
}
