/*
 * Binds each old-customer search result to item_search_old_customer, filling in the name, birthday
 * and a gender label with icon.
 */
package com.solriren.tiananlife.view.adapter.customer;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.customer.SearchOldCustomer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchOldAdapter extends BaseQuickAdapter<SearchOldCustomer.DataBean, BaseViewHolder> {

    public SearchOldAdapter(List<SearchOldCustomer.DataBean> data) {
        // Every row uses the same layout; the list given here is the adapter's data.
        super(R.layout.item_search_old_customer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchOldCustomer.DataBean item) {
        // Name and birthday strings are passed to the views as they come from the item.
        helper.setText(R.id.customer_name, item.getFullName());
        helper.setText(R.id.customer_birthday, item.getBirthDayStr());
        String gender = item.getGender();
        // Only "M" and "F" set the gender text and icon. Any other value, null included, clears
        // both fields.
        if ("M".equals(gender)) {
           helper.setText(R.id.tv_gender,"男");
           helper.setImageResource(R.id.img_gender,R.mipmap.male);
        } else if("F".equals(gender)){
            helper.setText(R.id.tv_gender,"女");
            helper.setImageResource(R.id.img_gender,R.mipmap.female);
        } else {
            helper.setText(R.id.tv_gender,"");
            helper.setImageResource(R.id.img_gender,0);
        }
    }
}
