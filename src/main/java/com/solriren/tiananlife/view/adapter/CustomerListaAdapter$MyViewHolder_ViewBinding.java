/*
 * Wires the row widgets of a customer list view holder to the row layout and releases them again.
 * The constructor looks up each widget in the inflated row by its resource id and stores it in the
 * matching holder field. unbind nulls each of those fields and the binding's own target reference.
 * The binding is single-use: once unbind has run, a second call throws.
 */
package com.solriren.tiananlife.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CustomerListaAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is set in the constructor and cleared on the first unbind, which is
     * how a repeated unbind is detected.
     */
    private CustomerListaAdapter.MyViewHolder target;

    public CustomerListaAdapter$MyViewHolder_ViewBinding(CustomerListaAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup must find a view of the given type under source, or ButterKnife fails with
        // an error whose message includes the quoted field description. The row layout must
        // therefore contain every one of these ids.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_need = Utils.findRequiredViewAsType(source, R.id.tv_need, "field 'tv_need'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_bdjs = Utils.findRequiredViewAsType(source, R.id.tv_bdjs, "field 'tv_bdjs'", TextView.class);
        target.tv_njbf = Utils.findRequiredViewAsType(source, R.id.tv_njbf, "field 'tv_njbf'", TextView.class);
        target.ll_bzlx = Utils.findRequiredViewAsType(source, R.id.ll_bzlx, "field 'll_bzlx'", LinearLayout.class);
        target.tv_bzlx = Utils.findRequiredViewAsType(source, R.id.tv_bzlx, "field 'tv_bzlx'", TextView.class);
        target.tv_khly_title = Utils.findRequiredViewAsType(source, R.id.tv_khly_title, "field 'tv_khly_title'", TextView.class);
        target.tv_khly = Utils.findRequiredViewAsType(source, R.id.tv_khly, "field 'tv_khly'", TextView.class);
        target.tv_phone_time = Utils.findRequiredViewAsType(source, R.id.tv_phone_time, "field 'tv_phone_time'", TextView.class);
        target.ll_item_top = Utils.findRequiredViewAsType(source, R.id.ll_item_top, "field 'll_item_top'", LinearLayout.class);
        target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
        target.ll_callPhone = Utils.findRequiredViewAsType(source, R.id.ll_callPhone, "field 'll_callPhone'", LinearLayout.class);
        target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
        target.tfl_cluetag = Utils.findRequiredViewAsType(source, R.id.tfl_cluetag, "field 'tfl_cluetag'", TagFlowLayout.class);
        target.tv_item_cuslist_evaltext = Utils.findRequiredViewAsType(source, R.id.tv_item_cuslist_evaltext, "field 'tv_item_cuslist_evaltext'", TextView.class);
        // This field is a plain View, so the lookup needs no type check.
        target.view_item_cuslist_line2 = Utils.findRequiredView(source, R.id.view_item_cuslist_line2, "field 'view_item_cuslist_line2'");
        target.tv_item_cuslist_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_item_cuslist_evaluate, "field 'tv_item_cuslist_evaluate'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomerListaAdapter.MyViewHolder target = this.target;
        // Reading the field into a local first lets the holder's fields be cleared after
        // this.target is nulled. The null check makes a second unbind throw instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_need = null;
        target.tv_state = null;
        target.tv_bdjs = null;
        target.tv_njbf = null;
        target.ll_bzlx = null;
        target.tv_bzlx = null;
        target.tv_khly_title = null;
        target.tv_khly = null;
        target.tv_phone_time = null;
        target.ll_item_top = null;
        target.ll_detail = null;
        target.ll_callPhone = null;
        target.tv_call = null;
        target.tfl_cluetag = null;
        target.tv_item_cuslist_evaltext = null;
        target.view_item_cuslist_line2 = null;
        target.tv_item_cuslist_evaluate = null;
    }
}
