/*
 * Binds the search screen's views from a root view into the activity's fields and routes every
 * click on ten of them to the activity's single performClick handler, then undoes all of it in
 * unbind. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it. For clickable ones it also keeps its own reference, so unbind can detach the
 * listener after the activity's fields are already cleared. Construction must happen after the
 * layout exists under the source view, and unbind can run only once.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the activity and the ten clickable views for the lifetime of one binding; unbind drops all
 * of them.
 */
public class LogSearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, where null marks the binding as spent and makes a
     * second unbind throw.
     */
    private LogSearchActivity target;

    /**
     * Private copies of the ten views that get click listeners; unbind nulls the activity's fields
     * before touching these, so the listeners are removed through these references.
     */
    private View ivDeleteView;
    private View tvSearchView;
    private View llPageView;
    private View llRefreshLayoutView;
    private View viewCoverView;
    private View tvPanelQueryView;
    private View tvPanelCancelView;
    private View tvDateStartView;
    private View tvDateEndView;
    private View llVtimeUnlimitView;

    public LogSearchActivity_ViewBinding(LogSearchActivity target) {
        // Uses the window's decor view as the search root, so this constructor only works once
        // setContentView has put the layout in the window; called earlier, the first lookup finds
        // nothing and throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException naming the field when the id is absent from source
     * or the view has an unexpected class, so a layout edit that drops or retypes one of these ids
     * fails here at bind time rather than later with a null field.
     */
    public LogSearchActivity_ViewBinding(final LogSearchActivity target, View source) {
        this.target = target;

        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        // The description names both the field and the method, so the exception message points to
        // either use of this view.
        View iv_delete = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'performClick'");
        target.iv_delete = Utils.castView(iv_delete, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        ivDeleteView = iv_delete;
        // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
        // thread runs, so a quick double tap reaches performClick once; the flag is shared by all
        // such listeners, so two different views tapped in the same frame also yield one call.
        iv_delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten listeners call the same method, so the view passed in is the only thing
                // that tells performClick which control was tapped.
                target.performClick(p0);
            }
        });


        View tv_search = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'performClick'");
        target.tv_search = Utils.castView(tv_search, R.id.tv_search, "field 'tv_search'", TextView.class);
        tvSearchView = tv_search;
        tv_search.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });

        View ll_page = Utils.findRequiredView(source, R.id.ll_page, "field 'll_page' and method 'performClick'");
        target.ll_page = Utils.castView(ll_page, R.id.ll_page, "field 'll_page'", LinearLayout.class);
        llPageView = ll_page;
        ll_page.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });

        // The refresh layout, list and empty-state container are bound as fields only; no click on
        // them reaches performClick.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_log_all = Utils.findRequiredViewAsType(source, R.id.rv_log_all, "field 'rv_log_all'", RecyclerView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        View ll_refreshLayout = Utils.findRequiredView(source, R.id.ll_refreshLayout, "field 'll_refreshLayout' and method 'performClick'");
        target.ll_refreshLayout = Utils.castView(ll_refreshLayout, R.id.ll_refreshLayout, "field 'll_refreshLayout'", LinearLayout.class);
        llRefreshLayoutView = ll_refreshLayout;
        ll_refreshLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        target.nsv_scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'nsv_scrollview'", NestedScrollView.class);

        View view_cover = Utils.findRequiredView(source, R.id.view_cover, "field 'view_cover' and method 'performClick'");
        // Assigned without castView because the field is a plain View, so any view class with this
        // id is accepted.
        target.view_cover = view_cover;
        viewCoverView = view_cover;
        view_cover.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });

        target.rl_panel_filter = Utils.findRequiredViewAsType(source, R.id.rl_panel_filter, "field 'rl_panel_filter'", RelativeLayout.class);
        View tv_panel_query = Utils.findRequiredView(source, R.id.tv_panel_query, "field 'tv_panel_query' and method 'performClick'");
        target.tv_panel_query = Utils.castView(tv_panel_query, R.id.tv_panel_query, "field 'tv_panel_query'", TextView.class);
        tvPanelQueryView = tv_panel_query;
        tv_panel_query.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });

        View tv_panel_cancel = Utils.findRequiredView(source, R.id.tv_panel_cancel, "field 'tv_panel_cancel' and method 'performClick'");
        target.tv_panel_cancel = Utils.castView(tv_panel_cancel, R.id.tv_panel_cancel, "field 'tv_panel_cancel'", TextView.class);
        tvPanelCancelView = tv_panel_cancel;
        tv_panel_cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });

        View tv_date_start = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'performClick'");
        target.tv_date_start = Utils.castView(tv_date_start, R.id.tv_date_start, "field 'tv_date_start'", TextView.class);
        tvDateStartView = tv_date_start;
        tv_date_start.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });

        View tv_date_end = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'performClick'");
        target.tv_date_end = Utils.castView(tv_date_end, R.id.tv_date_end, "field 'tv_date_end'", TextView.class);
        tvDateEndView = tv_date_end;
        tv_date_end.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });


        // ll_vtime_unlimit takes the click, while iv_vtime_unlimit, bound right after, is only a
        // field with no listener of its own.
        View ll_vtime_unlimit = Utils.findRequiredView(source, R.id.ll_vtime_unlimit, "field 'll_vtime_unlimit' and method 'performClick'");
        target.ll_vtime_unlimit = Utils.castView(ll_vtime_unlimit, R.id.ll_vtime_unlimit, "field 'll_vtime_unlimit'", LinearLayout.class);
        llVtimeUnlimitView = ll_vtime_unlimit;
        ll_vtime_unlimit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.performClick(p0);
            }
        });
        target.iv_vtime_unlimit = Utils.findRequiredViewAsType(source, R.id.iv_vtime_unlimit, "field 'iv_vtime_unlimit'", ImageView.class);
        // The three tag flow layouts are bound by field only; no listener of any kind is attached
        // to them here.
        target.tfl_sale_exhibit = Utils.findRequiredViewAsType(source, R.id.tfl_sale_exhibit, "field 'tfl_sale_exhibit'", TagFlowLayout.class);
        target.tfl_cus_service = Utils.findRequiredViewAsType(source, R.id.tfl_cus_service, "field 'tfl_cus_service'", TagFlowLayout.class);
        target.tfl_renewal_service = Utils.findRequiredViewAsType(source, R.id.tfl_renewal_service, "field 'tfl_renewal_service'", TagFlowLayout.class);
    }

    @Override
    public void unbind() {
        // Copied into a local first because the field is nulled before the activity's fields are
        // cleared through this local.
        LogSearchActivity target = this.target;
        if (target == null) {
            // Reached on a second unbind; the binding cannot be reused after the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's view fields lets the view tree be released even if the activity
        // object lives on; reading them in the activity after this gives null.
        target.et_name = null;
        target.iv_delete = null;
        target.tv_search = null;
        target.ll_page = null;
        target.refreshLayout = null;
        target.rv_log_all = null;
        target.ll_no_data = null;
        target.ll_refreshLayout = null;
        target.nsv_scrollview = null;
        target.view_cover = null;
        target.rl_panel_filter = null;
        target.tv_panel_query = null;
        target.tv_panel_cancel = null;
        target.tv_date_start = null;
        target.tv_date_end = null;
        target.ll_vtime_unlimit = null;
        target.iv_vtime_unlimit = null;
        target.tfl_sale_exhibit = null;
        target.tfl_cus_service = null;
        target.tfl_renewal_service = null;

        // Each anonymous listener holds a reference to the activity, so removing it breaks the
        // link from the view back to the activity; the view reference is then dropped too.
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        llPageView.setOnClickListener(null);
        llPageView = null;
        llRefreshLayoutView.setOnClickListener(null);
        llRefreshLayoutView = null;
        viewCoverView.setOnClickListener(null);
        viewCoverView = null;
        tvPanelQueryView.setOnClickListener(null);
        tvPanelQueryView = null;
        tvPanelCancelView.setOnClickListener(null);
        tvPanelCancelView = null;
        tvDateStartView.setOnClickListener(null);
        tvDateStartView = null;
        tvDateEndView.setOnClickListener(null);
        tvDateEndView = null;
        llVtimeUnlimitView.setOnClickListener(null);
        llVtimeUnlimitView = null;

    }
}
