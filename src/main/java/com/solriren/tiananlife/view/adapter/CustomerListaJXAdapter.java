/*
 * Reuses CustomerListJXAdapter's rows and behaviour as they are, and differs only in a constructor
 * that takes the list before the activity.
 */
package com.solriren.tiananlife.view.adapter;

import android.app.Activity;

import com.solriren.tiananlife.modle.OldCustomerBeanJX;

import java.util.List;

/**
 * 交叉销售客户搜索结果列表，条目与交叉销售客户列表相同。
 */
public class CustomerListaJXAdapter extends CustomerListJXAdapter {

    public CustomerListaJXAdapter(List<OldCustomerBeanJX.DataBean> dataBeansJX, Activity activity, String type) {
        super(activity, dataBeansJX);
    }
}
