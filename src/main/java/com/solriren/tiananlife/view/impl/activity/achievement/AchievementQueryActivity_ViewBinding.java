/*
 * Binds the views of AchievementQueryActivity's layout to the activity's fields and wires their
 * clicks, as a ButterKnife Unbinder. The constructor looks up each view by id in the source view
 * and assigns it to the matching field on the activity. For the six clickable views it also
 * installs a DebouncingOnClickListener that forwards to target.onClick, and keeps each of those
 * views in its own field. unbind may run only once: it clears every bound field on the activity,
 * then removes the six click listeners through the views kept here.
 */
package com.solriren.tiananlife.view.impl.activity.achievement;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AchievementQueryActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set in the constructor and nulled by unbind, which uses null as its
     * already-unbound marker.
     */
    private AchievementQueryActivity target;

    /**
     * The six views that got click listeners, kept here because unbind removes the listeners after
     * the activity's own fields are already null; each is nulled once its listener is removed.
     */
    private View viewRelativeDepart;
    private View viewRelativeGroup;
    private View viewRelativeDate;
    private View viewBtnQuery;
    private View viewLlSeason;
    private View viewLlMonth2;

    /**
     * Binds against the activity window's decor view, so every id is searched in the whole window;
     * the content view must already be set, or the required lookups fail.
     */
    public AchievementQueryActivity_ViewBinding(AchievementQueryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException naming the field when the id is missing
     * from source, and the typed lookups also throw when the view has another type. A layout
     * change that drops or retypes one of these ids therefore fails here, not later as a null
     * field.
     */
    public AchievementQueryActivity_ViewBinding(final AchievementQueryActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found untyped first, then cast to the field's type,
        // saved for unbind, and given its listener.
        View view;
        // Views without a click handler take one typed lookup; the description string only feeds
        // the error message.
        target.switch_onlySelf = Utils.findRequiredViewAsType(source, R.id.sh_onlySelf, "field 'switch_onlySelf'", Switch.class);
        target.ll_query = Utils.findRequiredViewAsType(source, R.id.ll_query, "field 'll_query'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relative_depart, "field 'relative_depart' and method 'onClick'");
        target.relative_depart = Utils.castView(view, R.id.relative_depart, "field 'relative_depart'", RelativeLayout.class);
        viewRelativeDepart = view;
        // DebouncingOnClickListener ignores further clicks that arrive before its reset runs, so a
        // quick double tap calls onClick once. All six clickable views share target.onClick, which
        // receives the clicked view p0 to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_depart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tv_depart'", TextView.class);
        // Same lookup, cast, save and listener steps as the department row above.
        view = Utils.findRequiredView(source, R.id.relative_group, "field 'relative_group' and method 'onClick'");
        target.relative_group = Utils.castView(view, R.id.relative_group, "field 'relative_group'", RelativeLayout.class);
        viewRelativeGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_group = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tv_group'", TextView.class);
        // Same pattern again; the date row is kept in viewRelativeDate so unbind can clear its
        // listener.
        view = Utils.findRequiredView(source, R.id.relative_date, "field 'relative_date' and method 'onClick'");
        target.relative_date = Utils.castView(view, R.id.relative_date, "field 'relative_date'", RelativeLayout.class);
        viewRelativeDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        // The query button follows the same steps; its field is typed Button rather than
        // RelativeLayout.
        view = Utils.findRequiredView(source, R.id.btn_query, "field 'btn_query' and method 'onClick'");
        target.btn_query = Utils.castView(view, R.id.btn_query, "field 'btn_query'", Button.class);
        viewBtnQuery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here down to ll_season, views are bound without listeners.
        target.tv_timing = Utils.findRequiredViewAsType(source, R.id.tv_timing, "field 'tv_timing'", TextView.class);
        target.ll_month_season = Utils.findRequiredViewAsType(source, R.id.ll_month_season, "field 'll_month_season'", LinearLayout.class);
        target.ll_month = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'll_month'", LinearLayout.class);
        // ll_season is clickable, while its sibling ll_month bound just above gets no listener.
        view = Utils.findRequiredView(source, R.id.ll_season, "field 'll_season' and method 'onClick'");
        target.ll_season = Utils.castView(view, R.id.ll_season, "field 'll_season'", LinearLayout.class);
        viewLlSeason = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_monthDate = Utils.findRequiredViewAsType(source, R.id.ll_monthDate, "field 'll_monthDate'", LinearLayout.class);
        target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
        target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
        // Plain TextView and RelativeLayout fields, bound by id only, with no click handling.
        target.tv_ljysbzbf = Utils.findRequiredViewAsType(source, R.id.tv_ljysbzbf, "field 'tv_ljysbzbf'", TextView.class);
        target.tv_ljyskdrl = Utils.findRequiredViewAsType(source, R.id.tv_ljyskdrl, "field 'tv_ljyskdrl'", TextView.class);
        target.tv_ljysjs = Utils.findRequiredViewAsType(source, R.id.tv_ljysjs, "field 'tv_ljysjs'", TextView.class);
        target.tv_ljcbbzbf = Utils.findRequiredViewAsType(source, R.id.tv_ljcbbzbf, "field 'tv_ljcbbzbf'", TextView.class);
        target.tv_ljcbjs = Utils.findRequiredViewAsType(source, R.id.tv_ljcbjs, "field 'tv_ljcbjs'", TextView.class);
        target.relative_ljjzbf = Utils.findRequiredViewAsType(source, R.id.relative_ljjzbf, "field 'relative_ljjzbf'", RelativeLayout.class);
        target.tv_ljjzbf = Utils.findRequiredViewAsType(source, R.id.tv_ljjzbf, "field 'tv_ljjzbf'", TextView.class);
        target.tv_res_1500 = Utils.findRequiredViewAsType(source, R.id.tv_res_1500, "field 'tv_res_1500'", TextView.class);
        target.tv_res_3000 = Utils.findRequiredViewAsType(source, R.id.tv_res_3000, "field 'tv_res_3000'", TextView.class);
        target.tv_res_6000 = Utils.findRequiredViewAsType(source, R.id.tv_res_6000, "field 'tv_res_6000'", TextView.class);
        target.tv_ljfyc = Utils.findRequiredViewAsType(source, R.id.tv_ljfyc, "field 'tv_ljfyc'", TextView.class);
        target.tv_ljnojffyc = Utils.findRequiredViewAsType(source, R.id.tv_ljnojffyc, "field 'tv_ljnojffyc'", TextView.class);
        target.tv_jxl1 = Utils.findRequiredViewAsType(source, R.id.tv_jxl1, "field 'tv_jxl1'", TextView.class);
        target.tv_jxl2 = Utils.findRequiredViewAsType(source, R.id.tv_jxl2, "field 'tv_jxl2'", TextView.class);
        target.ll_season_month = Utils.findRequiredViewAsType(source, R.id.ll_season_month, "field 'll_season_month'", LinearLayout.class);
        // Mirror of the pair above: ll_month2 is clickable, while ll_season2 below is bound
        // without a listener.
        view = Utils.findRequiredView(source, R.id.ll_month2, "field 'll_month2' and method 'onClick'");
        target.ll_month2 = Utils.castView(view, R.id.ll_month2, "field 'll_month2'", LinearLayout.class);
        viewLlMonth2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_season2 = Utils.findRequiredViewAsType(source, R.id.ll_season2, "field 'll_season2'", LinearLayout.class);
        target.ll_seasonDate = Utils.findRequiredViewAsType(source, R.id.ll_seasonDate, "field 'll_seasonDate'", LinearLayout.class);
        target.tv_start_date2 = Utils.findRequiredViewAsType(source, R.id.tv_start_date2, "field 'tv_start_date2'", TextView.class);
        target.tv_end_date2 = Utils.findRequiredViewAsType(source, R.id.tv_end_date2, "field 'tv_end_date2'", TextView.class);
        // Second set of views with a 2 suffix, bound to their own ids apart from the first set, so
        // both sets exist in the same layout.
        target.relative_ljjzbf2 = Utils.findRequiredViewAsType(source, R.id.relative_ljjzbf2, "field 'relative_ljjzbf2'", RelativeLayout.class);
        target.tv_ljcbbzbf2 = Utils.findRequiredViewAsType(source, R.id.tv_ljcbbzbf2, "field 'tv_ljcbbzbf2'", TextView.class);
        target.tv_ljcbjs2 = Utils.findRequiredViewAsType(source, R.id.tv_ljcbjs2, "field 'tv_ljcbjs2'", TextView.class);
        target.tv_ljjzbf2 = Utils.findRequiredViewAsType(source, R.id.tv_ljjzbf2, "field 'tv_ljjzbf2'", TextView.class);
        target.tv_res2_1500 = Utils.findRequiredViewAsType(source, R.id.tv_res2_1500, "field 'tv_res2_1500'", TextView.class);
        target.tv_res2_3000 = Utils.findRequiredViewAsType(source, R.id.tv_res2_3000, "field 'tv_res2_3000'", TextView.class);
        target.tv_res2_6000 = Utils.findRequiredViewAsType(source, R.id.tv_res2_6000, "field 'tv_res2_6000'", TextView.class);
        target.tv_ljfyc2 = Utils.findRequiredViewAsType(source, R.id.tv_ljfyc2, "field 'tv_ljfyc2'", TextView.class);
        target.tv_ljnojffyc2 = Utils.findRequiredViewAsType(source, R.id.tv_ljnojffyc2, "field 'tv_ljnojffyc2'", TextView.class);
        target.group_line = Utils.findRequiredViewAsType(source, R.id.group_line, "field 'group_line'", LinearLayout.class);
        target.tv_bd_group = Utils.findRequiredViewAsType(source, R.id.tv_bd_group, "field 'tv_bd_group'", TextView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        // The list and its refresh container are bound last and type-checked like the others.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * Clears the bindings in a fixed order: the activity's fields first, then the listeners on the
     * saved views.
     */
    @Override
    public void unbind() {
        AchievementQueryActivity target = this.target;
        // A second call throws, because the first call set target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is set back to null, so the activity no longer
        // refers to the views; any later use of these fields meets null.
        target.switch_onlySelf = null;
        target.ll_query = null;
        target.tv_name = null;
        target.relative_depart = null;
        target.tv_depart = null;
        target.relative_group = null;
        target.tv_group = null;
        target.relative_date = null;
        target.tv_date = null;
        target.btn_query = null;
        target.tv_timing = null;
        target.ll_month_season = null;
        target.ll_month = null;
        target.ll_season = null;
        target.ll_monthDate = null;
        target.tv_start_date = null;
        target.tv_end_date = null;
        target.tv_ljysbzbf = null;
        target.tv_ljyskdrl = null;
        target.tv_ljysjs = null;
        target.tv_ljcbbzbf = null;
        target.tv_ljcbjs = null;
        target.relative_ljjzbf = null;
        target.tv_ljjzbf = null;
        target.tv_res_1500 = null;
        target.tv_res_3000 = null;
        target.tv_res_6000 = null;
        target.tv_ljfyc = null;
        target.tv_ljnojffyc = null;
        target.tv_jxl1 = null;
        target.tv_jxl2 = null;
        target.ll_season_month = null;
        target.ll_month2 = null;
        target.ll_season2 = null;
        target.ll_seasonDate = null;
        target.tv_start_date2 = null;
        target.tv_end_date2 = null;
        target.relative_ljjzbf2 = null;
        target.tv_ljcbbzbf2 = null;
        target.tv_ljcbjs2 = null;
        target.tv_ljjzbf2 = null;
        target.tv_res2_1500 = null;
        target.tv_res2_3000 = null;
        target.tv_res2_6000 = null;
        target.tv_ljfyc2 = null;
        target.tv_ljnojffyc2 = null;
        target.group_line = null;
        target.tv_bd_group = null;
        target.ll_content = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Listeners are removed through the views saved by this binder, not through the activity's
        // fields, which are already null at this point and would throw NullPointerException here.
        viewRelativeDepart.setOnClickListener(null);
        viewRelativeDepart = null;
        viewRelativeGroup.setOnClickListener(null);
        viewRelativeGroup = null;
        viewRelativeDate.setOnClickListener(null);
        viewRelativeDate = null;
        viewBtnQuery.setOnClickListener(null);
        viewBtnQuery = null;
        viewLlSeason.setOnClickListener(null);
        viewLlSeason = null;
        viewLlMonth2.setOnClickListener(null);
        viewLlMonth2 = null;
    }
}
