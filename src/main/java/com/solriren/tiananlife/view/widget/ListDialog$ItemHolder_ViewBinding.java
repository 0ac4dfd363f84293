/*
 * Connects each view field of a ListDialog.ItemHolder to the matching view inside a list row, and
 * later clears those fields. The constructor does every lookup at once, so ItemHolder's
 * ButterKnife.bind call has filled all the fields before the rest of the holder's constructor
 * runs. unbind releases the references and may be called only once.
 */
package com.solriren.tiananlife.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solriren.tiananlife.R;

import me.grantland.widget.AutofitTextView;

/**
 * Keeps the holder it filled so that unbind can clear the same fields.
 */
public class ListDialog$ItemHolder_ViewBinding implements Unbinder {
    private ListDialog.ItemHolder target;

    /**
     * Each lookup throws an exception naming the field if the row layout lacks that id or the view
     * has a different class. So item_dialog_list must contain all seventeen ids, each with the
     * view type given here.
     */
    public ListDialog$ItemHolder_ViewBinding(ListDialog.ItemHolder target, View source) {
        this.target = target;

        target.mImgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'mImgSelect'", ImageView.class);
        target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mTvSize'", TextView.class);
        target.mTvPolicyDueTime = Utils.findRequiredViewAsType(source, R.id.tv_policyDueTime, "field 'mTvPolicyDueTime'", TextView.class);
        target.mLlSize1 = Utils.findRequiredViewAsType(source, R.id.ll_size1, "field 'mLlSize1'", LinearLayout.class);
        target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", AutofitTextView.class);
        target.mLlSize2 = Utils.findRequiredViewAsType(source, R.id.ll_size2, "field 'mLlSize2'", LinearLayout.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mLlSize3 = Utils.findRequiredViewAsType(source, R.id.ll_size3, "field 'mLlSize3'", LinearLayout.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        target.mLlSize4 = Utils.findRequiredViewAsType(source, R.id.ll_size4, "field 'mLlSize4'", LinearLayout.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mLlSize5 = Utils.findRequiredViewAsType(source, R.id.ll_size5, "field 'mLlSize5'", LinearLayout.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvSize6 = Utils.findRequiredViewAsType(source, R.id.tv_size6, "field 'mTvSize6'", TextView.class);
        target.mTvPolicyName = Utils.findRequiredViewAsType(source, R.id.tv_policyName, "field 'mTvPolicyName'", TextView.class);
        target.ll_insured = Utils.findRequiredViewAsType(source, R.id.ll_insured, "field 'll_insured'", LinearLayout.class);
        target.iv_sleep = Utils.findRequiredViewAsType(source, R.id.iv_sleep, "field 'iv_sleep'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled first, so a second unbind call hits the null
        // check and throws instead of clearing again.
        ListDialog.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this every view field of the holder is null, so the holder must not be bound or
        // touched again.
        target.mImgSelect = null;
        target.mTvSize = null;
        target.mTvPolicyDueTime = null;
        target.mLlSize1 = null;
        target.mTvCode = null;
        target.mLlSize2 = null;
        target.mTvType = null;
        target.mLlSize3 = null;
        target.mTvState = null;
        target.mLlSize4 = null;
        target.mTvMoney = null;
        target.mLlSize5 = null;
        target.mTvTime = null;
        target.mTvSize6 = null;
        target.mTvPolicyName = null;
        target.ll_insured = null;
        target.iv_sleep = null;
    }
}
