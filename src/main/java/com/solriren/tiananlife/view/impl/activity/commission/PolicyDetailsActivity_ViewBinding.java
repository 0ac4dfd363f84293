/*
 * Assigns each view field of PolicyDetailsActivity from its layout by id and clears the fields
 * again on unbind. No listeners are attached, so the work is only lookups and casts. The first
 * block fills the first panel's container and labels; the second block fills the second panel and
 * its labels suffixed with 1. After unbind the activity's fields are null, and a second unbind
 * throws.
 */
package com.solriren.tiananlife.view.impl.activity.commission;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

public class PolicyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the activity's fields; it is set to null once unbind runs.
     */
    private PolicyDetailsActivity target;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    public PolicyDetailsActivity_ViewBinding(PolicyDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of the wrong type throws an exception
     * naming the field. A layout change must therefore keep ids and types matching these fields,
     * including the two containers whose visibility the activity toggles.
     */
    public PolicyDetailsActivity_ViewBinding(PolicyDetailsActivity target, View source) {
        this.target = target;

        // First panel: its container plus fourteen labels, matching the fourteen array positions
        // shown for flags "0" and "1".
        target.ll_content1 = Utils.findRequiredViewAsType(source, R.id.ll_content1, "field 'll_content1'", LinearLayout.class);
        target.tv_bdh = Utils.findRequiredViewAsType(source, R.id.tv_bdh, "field 'tv_bdh'", TextView.class);
        target.tv_cpmc = Utils.findRequiredViewAsType(source, R.id.tv_cpmc, "field 'tv_cpmc'", TextView.class);
        target.tv_cpdm = Utils.findRequiredViewAsType(source, R.id.tv_cpdm, "field 'tv_cpdm'", TextView.class);
        target.tv_jfnx = Utils.findRequiredViewAsType(source, R.id.tv_jfnx, "field 'tv_jfnx'", TextView.class);
        target.tv_jfnd = Utils.findRequiredViewAsType(source, R.id.tv_jfnd, "field 'tv_jfnd'", TextView.class);
        target.tv_tbr = Utils.findRequiredViewAsType(source, R.id.tv_tbr, "field 'tv_tbr'", TextView.class);
        target.tv_bbr = Utils.findRequiredViewAsType(source, R.id.tv_bbr, "field 'tv_bbr'", TextView.class);
        target.tv_bf = Utils.findRequiredViewAsType(source, R.id.tv_bf, "field 'tv_bf'", TextView.class);
        target.tv_tybl = Utils.findRequiredViewAsType(source, R.id.tv_tybl, "field 'tv_tybl'", TextView.class);
        target.tv_yj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tv_yj'", TextView.class);
        target.tv_jdyj = Utils.findRequiredViewAsType(source, R.id.tv_jdyj, "field 'tv_jdyj'", TextView.class);
        target.tv_ysrq = Utils.findRequiredViewAsType(source, R.id.tv_ysrq, "field 'tv_ysrq'", TextView.class);
        target.tv_jfrq = Utils.findRequiredViewAsType(source, R.id.tv_jfrq, "field 'tv_jfrq'", TextView.class);
        target.tv_cbrq = Utils.findRequiredViewAsType(source, R.id.tv_cbrq, "field 'tv_cbrq'", TextView.class);

        // Second panel: its container plus ten labels, filled for flags "2" and "3".
        target.ll_content2 = Utils.findRequiredViewAsType(source, R.id.ll_content2, "field 'll_content2'", LinearLayout.class);
        target.tv_bdh1 = Utils.findRequiredViewAsType(source, R.id.tv_bdh1, "field 'tv_bdh1'", TextView.class);
        target.tv_cpmc1 = Utils.findRequiredViewAsType(source, R.id.tv_cpmc1, "field 'tv_cpmc1'", TextView.class);
        target.tv_cpdm1 = Utils.findRequiredViewAsType(source, R.id.tv_cpdm1, "field 'tv_cpdm1'", TextView.class);
        target.tv_tbr1 = Utils.findRequiredViewAsType(source, R.id.tv_tbr1, "field 'tv_tbr1'", TextView.class);
        target.tv_bbr1 = Utils.findRequiredViewAsType(source, R.id.tv_bbr1, "field 'tv_bbr1'", TextView.class);
        target.tv_bf1 = Utils.findRequiredViewAsType(source, R.id.tv_bf1, "field 'tv_bf1'", TextView.class);
        target.tv_tybl1 = Utils.findRequiredViewAsType(source, R.id.tv_tybl1, "field 'tv_tybl1'", TextView.class);
        target.tv_yj1 = Utils.findRequiredViewAsType(source, R.id.tv_yj1, "field 'tv_yj1'", TextView.class);
        target.tv_jdyj1 = Utils.findRequiredViewAsType(source, R.id.tv_jdyj1, "field 'tv_jdyj1'", TextView.class);
        target.tv_cbrq1 = Utils.findRequiredViewAsType(source, R.id.tv_cbrq1, "field 'tv_cbrq1'", TextView.class);
    }

    /**
     * Clears the fields in the same order they were bound. A field left out here would keep
     * pointing at its view after unbind.
     */
    @Override
    public void unbind() {
        PolicyDetailsActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_content1 = null;
        target.tv_bdh = null;
        target.tv_cpmc = null;
        target.tv_cpdm = null;
        target.tv_jfnx = null;
        target.tv_jfnd = null;
        target.tv_tbr = null;
        target.tv_bbr = null;
        target.tv_bf = null;
        target.tv_tybl = null;
        target.tv_yj = null;
        target.tv_jdyj = null;
        target.tv_ysrq = null;
        target.tv_jfrq = null;
        target.tv_cbrq = null;

        // The second panel's container and labels are cleared the same way as the first panel's.
        target.ll_content2 = null;
        target.tv_bdh1 = null;
        target.tv_cpmc1 = null;
        target.tv_cpdm1 = null;
        target.tv_tbr1 = null;
        target.tv_bbr1 = null;
        target.tv_bf1 = null;
        target.tv_tybl1 = null;
        target.tv_yj1 = null;
        target.tv_jdyj1 = null;
        target.tv_cbrq1 = null;
    }
}
