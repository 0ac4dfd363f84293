/*
 * Binds the six views of PolicyInfoFragment from the inflated layout and routes taps on ll_empty
 * to the fragment's onClick; unbind undoes both steps. ButterKnife's findRequiredView throws when
 * a view id is missing from the layout, and the field name passed in goes into that message.
 */
package com.solriren.tiananlife.view.impl.fragment.policy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PolicyInfoFragment_ViewBinding implements Unbinder {
    private PolicyInfoFragment target;

    /**
     * Kept so unbind can detach the click listener even after the fragment's field has been
     * nulled.
     */
    private View llEmptyView;

    public PolicyInfoFragment_ViewBinding(final PolicyInfoFragment target, View source) {
        this.target = target;


        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.ll_policyDetail = Utils.findRequiredViewAsType(source, R.id.ll_policy_detail, "field 'll_policyDetail'", LinearLayout.class);
        View llEmpty = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty' and method 'onClick'");
        target.ll_empty = Utils.castView(llEmpty, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        llEmptyView = llEmpty;
        // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap on the
        // placeholder triggers only one retry request.
        llEmpty.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                    target.onClick(p0);
            }
        });
        target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
        target.text_empty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'text_empty'", TextView.class);
        target.tv_isno = Utils.findRequiredViewAsType(source, R.id.tv_isno, "field 'tv_isno'", TextView.class);
    }

    @Override
    public void unbind() {
        PolicyInfoFragment target = this.target;
        // A second call to unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.ll_policyDetail = null;
        target.ll_empty = null;
        target.img_empty = null;
        target.text_empty = null;
        target.tv_isno = null;

        // Removes the listener so the view no longer holds a reference to the fragment.
        llEmptyView.setOnClickListener(null);
        llEmptyView = null;
    }
}
