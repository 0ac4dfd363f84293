/*
 * Shows a list of PolicyListBean policies by converting each one into a PolicyListNameAndIdBean
 * row and delegating every RecyclerView callback to an inner SameMonthSearchRecycleViewAdapter.
 * Data comes in through the constructor, resetData and addData, and each of them runs toRows
 * before handing the rows to the inner adapter. The inner adapter is private to this class, so the
 * RecyclerView can only observe this wrapper. The wrapper therefore calls notifyDataSetChanged
 * itself after each data change.
 */
package com.solriren.tiananlife.view.adapter.same_month;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.modle.PolicyListBean;
import com.solriren.tiananlife.modle.PolicyListNameAndIdBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 应收/续期保单列表（当月、次月…）。行与保单搜索结果相同，所以每条 PolicyListBean 保单转成同字段的搜索结果行，
 * 绑定交给 SameMonthSearchRecycleViewAdapter 完成。
 */
public class SameMonthRecycleViewAdapter extends RecyclerView.Adapter {
    /**
     * Holds the converted rows and does all the binding. Counts, view types and holders all come
     * from it, so they stay consistent with each other.
     */
    private SameMonthSearchRecycleViewAdapter mRows;

    public SameMonthRecycleViewAdapter(Activity activity, boolean showBt, int type, PolicyListBean.DataBeanX data, int totals, int height) {
        // data and data.data must be non-null, because toRows iterates the list directly.
        mRows = new SameMonthSearchRecycleViewAdapter(activity, showBt, type, toRows(data.data), totals, height);
    }

    /**
     * Answered entirely by the inner adapter from the state passed to it.
     */
    public boolean canLoadMore() {
        return mRows.canLoadMore();
    }

    public void resetData(PolicyListBean.DataBeanX data, int totals, int height) {
        mRows.resetData(toRows(data.data), totals, height);
        // Redraws every row because the whole list is replaced.
        notifyDataSetChanged();
    }

    public void addData(List<PolicyListBean.DataBeanX.DataBean> data) {
        // New policies are converted, then appended by the inner adapter. A full refresh follows
        // rather than a range insert.
        mRows.addData(toRows(data));
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders come from the inner adapter so that they match the types its getItemViewType
        // returns.
        return mRows.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mRows.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mRows.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mRows.getItemViewType(position);
    }

    /**
     * Builds one new row per policy in the same order and assigns the fields across. Field values
     * are shared, but row and product beans are new objects. An empty input gives an empty list.
     */
    private static List<PolicyListNameAndIdBean.DataBean> toRows(List<PolicyListBean.DataBeanX.DataBean> data) {
        List<PolicyListNameAndIdBean.DataBean> rows = new ArrayList<>();
        for (PolicyListBean.DataBeanX.DataBean bean : data) {
            PolicyListNameAndIdBean.DataBean row = new PolicyListNameAndIdBean.DataBean();
            row.customerId = bean.customerId;
            row.customerName = bean.customerName;
            row.issueDate = bean.issueDate;
            row.shortMessage = bean.shortMessage;
            row.haveRight = bean.haveRight;
            row.customerPhoneNum = bean.customerPhoneNum;
            row.serviceAgentCode = bean.serviceAgentCode;
            row.serviceAgentName = bean.serviceAgentName;
            row.lastContact = bean.lastContact;
            row.policyStatus = bean.policyStatus;
            row.policyPayFee = bean.policyPayFee;
            row.chargeTimes = bean.chargeTimes;
            row.policyFeeStatus = bean.policyFeeStatus;
            row.policyCode = bean.policyCode;
            row.policyDueTime = bean.policyDueTime;
            row.totalPolicyNum = bean.totalPolicyNum;
            row.validateDate = bean.validateDate;
            // A policy without products stays without products; the row then shows no product lines.
            if (bean.product != null) {
                // A new list and new product beans are created for each policy, so rows share no
                // product objects with the source. Only the seven assigned product fields are
                // carried over.
                row.product = new ArrayList<>();
                for (PolicyListBean.DataBeanX.DataBean.ProductBean product : bean.product) {
                    PolicyListNameAndIdBean.DataBean.ProductBean p = new PolicyListNameAndIdBean.DataBean.ProductBean();
                    p.amount = product.amount;
                    p.productAbbr = product.productAbbr;
                    p.feeStatus = product.feeStatus;
                    p.dueTime = product.dueTime;
                    p.feeAmount = product.feeAmount;
                    p.chargeYear = product.chargeYear;
                    p.insuranceValidateDate = product.insuranceValidateDate;
                    row.product.add(p);
                }
            }
            rows.add(row);
        }
        return rows;
    }
}
