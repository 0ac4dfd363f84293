/*
 * Binds the verification list screen's views into the activity's fields and sends clicks on
 * ll_no_data, tv_unverify, tv_verify and ll_type to the activity's onViewClicked handler. The
 * constructor finds each required view by id and casts it. For the clickable ones it keeps its own
 * reference, so unbind can detach listeners after the activity's fields are cleared. Unbind works
 * once and throws on a second call.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceVerifyActivity_ViewBinding implements Unbinder {
    private ServiceVerifyActivity target;

    private View llNoDataView;
    private View tvUnverifyView;
    private View tvVerifyView;
    private View llTypeView;

    public ServiceVerifyActivity_ViewBinding(ServiceVerifyActivity target) {
        // Searches the window's decor view, so the layout must already be set on the activity;
        // otherwise the first required lookup throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceVerifyActivity_ViewBinding(final ServiceVerifyActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // ll_no_data is clickable here and routed to onViewClicked, so a tap on the empty state
        // reaches the same handler as the other three controls.
        View ll_no_data = Utils.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data' and method 'onViewClicked'");
        target.ll_no_data = Utils.castView(ll_no_data, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        llNoDataView = ll_no_data;
        // Debounced: a second tap before the main thread runs the listener's posted re-enable is
        // dropped.
        ll_no_data.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler gets the tapped view as its only way to know which of the four
                // controls fired.
                target.onViewClicked(p0);
            }
        });
        // ll_list, rv_list and tv_no_more are bound as fields only and get no click listener here.
        target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.tv_no_more = Utils.findRequiredViewAsType(source, R.id.tv_no_more, "field 'tv_no_more'", TextView.class);
        View tv_unverify = Utils.findRequiredView(source, R.id.tv_unverify, "field 'tv_unverify' and method 'onViewClicked'");
        target.tv_unverify = Utils.castView(tv_unverify, R.id.tv_unverify, "field 'tv_unverify'", TextView.class);
        tvUnverifyView = tv_unverify;
        tv_unverify.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tv_verify = Utils.findRequiredView(source, R.id.tv_verify, "field 'tv_verify' and method 'onViewClicked'");
        target.tv_verify = Utils.castView(tv_verify, R.id.tv_verify, "field 'tv_verify'", TextView.class);
        tvVerifyView = tv_verify;
        tv_verify.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View ll_type = Utils.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'onViewClicked'");
        target.ll_type = Utils.castView(ll_type, R.id.ll_type, "field 'll_type'", LinearLayout.class);
        llTypeView = ll_type;
        ll_type.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_type is a field only; among the type views only ll_type is clickable.
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    }

    @Override
    public void unbind() {
        ServiceVerifyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a repeated unbind hits the exception instead of nulling fields twice.
        this.target = null;

        target.refreshLayout = null;
        target.ll_no_data = null;
        target.ll_list = null;
        target.rv_list = null;
        target.tv_no_more = null;
        target.tv_unverify = null;
        target.tv_verify = null;
        target.ll_type = null;
        target.tv_type = null;

        // Detaching listeners removes each view's reference to the activity held by the anonymous
        // listener.
        llNoDataView.setOnClickListener(null);
        llNoDataView = null;
        tvUnverifyView.setOnClickListener(null);
        tvUnverifyView = null;
        tvVerifyView.setOnClickListener(null);
        tvVerifyView = null;
        llTypeView.setOnClickListener(null);
        llTypeView = null;
    }
}
