/*
 * Adapts SmNetworkAdapter to a plain list of outlet names, using each string unchanged as its row
 * text.
 */
package com.solriren.tiananlife.view.adapter.customer;

import android.app.Activity;

import com.solriren.tiananlife.view.adapter.same_month.SmNetworkAdapter;

import java.util.List;

/**
 * 客户所属网点单选列表：第 0 行为"其它"（可输入网点名），其后为网点名称。
 */
public class CusNetBelongAdapter extends SmNetworkAdapter<String> {

    public CusNetBelongAdapter(Activity activity, List<String> data, IRvClickListener rvClickListener) {
        super(activity, data, rvClickListener);
    }

    @Override
    public String getItemText(int position, String data) {
        return data;
    }

    /**
     * Declared so callers can pass a listener of this adapter's own type. It adds no methods.
     */
    public interface IRvClickListener extends SmNetworkAdapter.IRvClickListener {
    }
}
