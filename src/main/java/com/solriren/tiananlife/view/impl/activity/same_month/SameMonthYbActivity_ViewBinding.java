/*
 * Looks up the widgets of a search screen in a view tree, stores them in fields of a
 * SameMonthYbActivity, and gives fourteen of them a shared click handler. Construction does all
 * lookups at once: every widget is required, and a missing or wrongly typed one fails the whole
 * bind. The binding keeps the activity and each clickable view so that unbind can later clear the
 * activity's widget fields and remove every listener. Bind once after the layout is in place, and
 * unbind exactly once, since a second unbind throws.
 */
package com.solriren.tiananlife.view.impl.activity.same_month;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Holds the activity until unbind and acts as the only link between the activity's fields and this
 * object's listener cleanup.
 */
public class SameMonthYbActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Unbind uses a null value here to detect that it has
     * already run.
     */
    private SameMonthYbActivity target;

    /**
     * Each of these fields keeps one view that received a click listener, including views that
     * have no field on the activity, so unbind can detach the listener. The fields are set in the
     * constructor and cleared in unbind.
     */
    private View view2131231161;
    private View view2131231151;
    private View view2131230975;
    private View view2131231166;
    private View view2131231144;
    private View view2131231511;
    private View view2131231011;
    private View view2131231375;
    private View view2131231479;
    private View view2131231483;
    private View view2131231488;
    private View view2131231492;
    private View view2131231496;
    private View view2131231508;

    /**
     * Searches the whole window by starting at the decor view. The activity's layout must already
     * be attached, or the first required lookup throws.
     */
    public SameMonthYbActivity_ViewBinding(SameMonthYbActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs the lookups in order and fills both the activity's fields and this object's listener
     * fields. If any lookup fails, the exception leaves some activity fields already assigned and
     * no binding object returned.
     */
    public SameMonthYbActivity_ViewBinding(final SameMonthYbActivity target, View source) {
        this.target = target;

        // A scratch reference reused for each clickable view between its lookup, its cast and its
        // listener registration.
        View view;
        // Fetches by id and checks the type in one step. The quoted text names the field in the
        // exception message if the id is absent or the widget is not an EditText.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        // Finds the view first and casts it separately, because the same view both fills a field
        // and gets a listener. The description mentions both uses, so a failure message names the
        // field and the handler.
        view = Utils.findRequiredView(source, R.id.iv_shift, "field 'iv_shift' and method 'onViewClicked'");
        target.iv_shift = Utils.castView(view, R.id.iv_shift, "field 'iv_shift'", ImageView.class);
        // Keeps the view only so unbind can remove its listener.
        view2131231161 = view;
        // The debouncing listener drops further clicks until it re-enables itself on the main
        // thread, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, which is the only thing that tells the single
                // shared handler which control was pressed.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_date, "field 'll_order_date' and method 'onViewClicked'");
        target.ll_order_date = Utils.castView(view, R.id.ll_order_date, "field 'll_order_date'", LinearLayout.class);
        view2131231151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These icons beside the sort rows are bound as plain fields with no listener. Only their
        // parent rows react to taps.
        target.iv_order_date = Utils.findRequiredViewAsType(source, R.id.iv_order_date, "field 'iv_order_date'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_times, "field 'll_order_times' and method 'onViewClicked'");
        target.ll_order_times = Utils.castView(view, R.id.ll_order_times, "field 'll_order_times'", LinearLayout.class);
        view2131231166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_order_times = Utils.findRequiredViewAsType(source, R.id.iv_order_times, "field 'iv_order_times'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_fee, "field 'll_order_fee' and method 'onViewClicked'");
        target.ll_order_fee = Utils.castView(view, R.id.ll_order_fee, "field 'll_order_fee'", LinearLayout.class);
        view2131231144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_order_fee = Utils.findRequiredViewAsType(source, R.id.iv_order_fee, "field 'iv_order_fee'", ImageView.class);
        // Binds the refresh container, list and empty-state layout as plain fields. The activity
        // alone decides how they are filled or shown.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.view_cover, "field 'view_cover' and method 'onViewClicked'");
        // Stored as a plain View with no cast, so any widget type with this id is accepted.
        target.view_cover = view;
        view2131230975 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Binds the panel's root layout, scroll view, tag groups and date text fields as plain
        // fields. Taps on the date texts arrive through their parent rows below.
        target.ll_panel_root = Utils.findRequiredViewAsType(source, R.id.ll_panel_root, "field 'll_panel_root'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_panel_filter, "field 'll_panel_filter' and method 'onViewClicked'");
        target.ll_panel_filter = Utils.castView(view, R.id.ll_panel_filter, "field 'll_panel_filter'", LinearLayout.class);
        view2131231011 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.nsv_scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'nsv_scrollview'", NestedScrollView.class);
        target.tfl_panel_fee_times = Utils.findRequiredViewAsType(source, R.id.tfl_panel_fee_times, "field 'tfl_panel_fee_times'", TagFlowLayout.class);
        target.tfl_panel_fee_state = Utils.findRequiredViewAsType(source, R.id.tfl_panel_fee_state, "field 'tfl_panel_fee_state'", TagFlowLayout.class);
        target.tfl_panel_bank = Utils.findRequiredViewAsType(source, R.id.tfl_panel_bank, "field 'tfl_panel_bank'", TagFlowLayout.class);
        target.tfl_panel_payment_period = Utils.findRequiredViewAsType(source, R.id.tfl_panel_payment_period, "field 'tfl_panel_payment_period'", TagFlowLayout.class);
        target.tfl_panel_insure_status = Utils.findRequiredViewAsType(source, R.id.tfl_panel_insure_status, "field 'tfl_panel_insure_status'", TagFlowLayout.class);
        target.tv_receive_date_start = Utils.findRequiredViewAsType(source, R.id.tv_receive_date_start, "field 'tv_receive_date_start'", TextView.class);
        target.tv_receive_date_end = Utils.findRequiredViewAsType(source, R.id.tv_receive_date_end, "field 'tv_receive_date_end'", TextView.class);
        target.tv_effect_date_start = Utils.findRequiredViewAsType(source, R.id.tv_effect_date_start, "field 'tv_effect_date_start'", TextView.class);
        target.tv_effect_date_end = Utils.findRequiredViewAsType(source, R.id.tv_effect_date_end, "field 'tv_effect_date_end'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_panel_network, "field 'll_panel_network' and method 'onViewClicked'");
        target.ll_panel_network = Utils.castView(view, R.id.ll_panel_network, "field 'll_panel_network'", LinearLayout.class);
        view2131231375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_panel_network = Utils.findRequiredViewAsType(source, R.id.tv_panel_network, "field 'tv_panel_network'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_panel_insure_name, "field 'll_panel_insure_name' and method 'onViewClicked'");
        target.ll_panel_insure_name = Utils.castView(view, R.id.ll_panel_insure_name, "field 'll_panel_insure_name'", LinearLayout.class);
        view2131231479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_panel_insure_name = Utils.findRequiredViewAsType(source, R.id.tv_panel_insure_name, "field 'tv_panel_insure_name'", TextView.class);
        // A click-only binding: no activity field receives this view, so the listener field here
        // is its only reference for cleanup.
        view = Utils.findRequiredView(source, R.id.ll_receive_date_start, "method 'onViewClicked'");
        view2131231483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_receive_date_end, "method 'onViewClicked'");
        view2131231488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_effect_date_start, "method 'onViewClicked'");
        view2131231492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_effect_date_end, "method 'onViewClicked'");
        view2131231496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The reset and query buttons are also click-only and route to the same handler as every
        // other control.
        view = Utils.findRequiredView(source, R.id.tv_panel_reset, "method 'onViewClicked'");
        view2131231508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Note that the listener is kept in view2131231511, while the reset button above uses
        // view2131231508. Unbind clears each of them by that field name.
        view = Utils.findRequiredView(source, R.id.tv_panel_query, "method 'onViewClicked'");
        view2131231511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SameMonthYbActivity target = this.target;
        // A second call, or a call after the reference was cleared, fails here before anything
        // else is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own link is cleared first, so a later call hits the guard above even
        // though the local copy is still used below.
        this.target = null;

        // Clearing all twenty-eight fields stops the activity from keeping the destroyed view tree
        // alive. Any later use of these fields by the activity will see null.
        target.et_name = null;
        target.iv_shift = null;
        target.ll_order_date = null;
        target.iv_order_date = null;
        target.ll_order_times = null;
        target.iv_order_times = null;
        target.ll_order_fee = null;
        target.iv_order_fee = null;
        target.refreshLayout = null;
        target.rv_list = null;
        target.ll_no_data = null;
        target.view_cover = null;
        target.ll_panel_root = null;
        target.ll_panel_filter = null;
        target.nsv_scrollview = null;
        target.tfl_panel_fee_times = null;
        target.tfl_panel_fee_state = null;
        target.tfl_panel_bank = null;
        target.tfl_panel_payment_period = null;
        target.tfl_panel_insure_status = null;
        target.tv_receive_date_start = null;
        target.tv_receive_date_end = null;
        target.tv_effect_date_start = null;
        target.tv_effect_date_end = null;
        target.ll_panel_network = null;
        target.tv_panel_network = null;
        target.ll_panel_insure_name = null;
        target.tv_panel_insure_name = null;

        // Each anonymous listener captures the activity as target. Removing the listener from the
        // view, then dropping the view, breaks the view-to-activity path in both directions. All
        // fourteen retained views are handled the same way.
        view2131231161.setOnClickListener(null);
        view2131231161 = null;
        view2131231151.setOnClickListener(null);
        view2131231151 = null;
        view2131231166.setOnClickListener(null);
        view2131231166 = null;
        view2131231144.setOnClickListener(null);
        view2131231144 = null;
        view2131230975.setOnClickListener(null);
        view2131230975 = null;
        view2131231011.setOnClickListener(null);
        view2131231011 = null;
        view2131231375.setOnClickListener(null);
        view2131231375 = null;
        view2131231479.setOnClickListener(null);
        view2131231479 = null;
        view2131231483.setOnClickListener(null);
        view2131231483 = null;
        view2131231488.setOnClickListener(null);
        view2131231488 = null;
        view2131231492.setOnClickListener(null);
        view2131231492 = null;
        view2131231496.setOnClickListener(null);
        view2131231496 = null;
        view2131231508.setOnClickListener(null);
        view2131231508 = null;
        view2131231511.setOnClickListener(null);
        view2131231511 = null;
    }
}
