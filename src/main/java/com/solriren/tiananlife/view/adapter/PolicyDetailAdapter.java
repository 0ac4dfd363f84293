/*
 * Binds each product of a policy to one item_policy_product row, using the list handed to the
 * BaseQuickAdapter constructor. Each row gets the product's abbreviation, its fee behind a yuan
 * sign, its validity date, due time, internal id, amount, charge year and liability state, each in
 * the matching text view.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.PolicyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PolicyDetailAdapter extends BaseQuickAdapter<PolicyBean.DataBean.ProductBean, BaseViewHolder> {
    private Context context;
    private List<PolicyBean.DataBean.ProductBean> productBeanList = new ArrayList<>();
    public PolicyDetailAdapter(List<PolicyBean.DataBean.ProductBean> data) {
        super(R.layout.item_policy_product, data);
    }

    RecyclerView product_recycle;

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        product_recycle.setLayoutManager(manager);
    }

    @Override
    protected void convert(BaseViewHolder helper, PolicyBean.DataBean.ProductBean item) {

        helper.setText(R.id.productAbbr, item.getProductAbbr());
        // String concatenation turns a null fee into "￥null" rather than failing.
        helper.setText(R.id.feeAmount, "￥" + item.getFeeAmount());
        helper.setText(R.id.validateDate, item.getInsuranceValidateDate());
        helper.setText(R.id.dueTime, item.getDueTime());
        helper.setText(R.id.internalId, item.getInternalId());
        // Appending "" makes the argument a String whatever the getter's type, so the text
        // overload of setText is used; a null value would show as "null".
        helper.setText(R.id.amount, item.getAmount() + "");
        helper.setText(R.id.chargeYear, item.getChargeYear() + "");
        helper.setText(R.id.liabilityState, item.getLiabilityState());

    }

}
