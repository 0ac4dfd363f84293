/*
 * Shows commission policy records in a RecyclerView, one row per PolicyListBean.DataBean: product
 * name, policy code, customer name, sign date, and an amount prefixed with ￥. The adapter keeps
 * the list it is given and changes that same list through setList and addList, and each change is
 * followed by notifyDataSetChanged. Tapping a row's detail view first reports the click to
 * EventProcessor. It then opens PolicyDetailsActivity with the constructor's flag and a
 * fourteen-element string array of the record's fields, with "-" for any empty field.
 */
package com.solriren.tiananlife.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.commission.PolicyListBean;
import com.solriren.tiananlife.view.impl.activity.commission.PolicyDetailsActivity;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class CommissionPolicyListAdapter extends RecyclerView.Adapter<CommissionPolicyListAdapter.MyViewHolder> {

    /**
     * The constructor stores this reference without copying it, and setList and addList clear and
     * refill the same list object.
     */
    private List<PolicyListBean.DataBean> listbean;

    private Activity mActivity;
    /**
     * Passed to PolicyDetailsActivity unchanged, as the "flag" extra.
     */
    private String flag;

    public CommissionPolicyListAdapter(List<PolicyListBean.DataBean> listbean,String flag, Activity mActivity) {
        this.listbean = listbean;
        this.flag = flag;
        this.mActivity = mActivity;
    }

    /**
     * Does nothing when dataBeans is empty, so old rows stay on screen. When it does
     * run, it replaces every row.
     */
    public void setList(List<PolicyListBean.DataBean> dataBeans){
        if(!dataBeans.isEmpty()){
            listbean.clear();
            listbean.addAll(dataBeans);
            notifyDataSetChanged();
        }
    }
    /**
     * When type is "1", the new records are appended after the current rows. Any other value
     * replaces every row. An empty dataBeans changes nothing in either case.
     */
    public void addList(List<PolicyListBean.DataBean> dataBeans,String type){
        if(!dataBeans.isEmpty()){
            if(type.equals("1")){ //1加载
                listbean.addAll(dataBeans);
                notifyDataSetChanged();
            }else {
                listbean.clear();
                listbean.addAll(dataBeans);
                notifyDataSetChanged();
            }

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_commission_policy_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // TextUtils.isEmpty is true for both null and zero-length strings, so either case shows
        // "-".
        holder.tv_xz.setText(TextUtils.isEmpty(listbean.get(position).getProductName()) ? "-" : listbean.get(position).getProductName());
        holder.tv_bdh.setText(TextUtils.isEmpty(listbean.get(position).getPolicyCode()) ? "-" : listbean.get(position).getPolicyCode());
        holder.tv_tbr.setText(TextUtils.isEmpty(listbean.get(position).getCustomerName()) ? "-" : listbean.get(position).getCustomerName());
        holder.tv_cbrq.setText(TextUtils.isEmpty(listbean.get(position).getSignDate()) ? "-" : listbean.get(position).getSignDate());
        // Here the test is inverted so that a non-empty fyc gets the ￥ prefix; for example,
        // "1200.5" shows as "￥1200.5".
        holder.tv_yj.setText(!TextUtils.isEmpty(listbean.get(position).getFyc()) ? "￥"+listbean.get(position).getFyc() : "-");

        // Each bind sets a new listener, which replaces the one left over from the holder's
        // previous row.
        holder.tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // The click is reported before navigation. EventProcessor receives the clicked
                // view together with fixed strings that describe the class, the method and its
                // signature.
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/adapter/CommissionPolicyListAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // position is the value captured at bind time, and listbean is read again when the
                // click happens.
                Intent intent = new Intent(mActivity, PolicyDetailsActivity.class);
                intent.putExtra("flag",flag);
                // The array is positional: 0 policy code, 1 product name, 2 product code, 3
                // payYears, 4 payYear, 5 customer, 6 insurant, 7 premium, 8 standFycRate, 9 fyc,
                // 10 calDate, 11 payDate, 12 signDate, 13 jdfyc. Inserting or reordering an entry
                // shifts every later index that the receiver sees.
                String[] data = {
                        TextUtils.isEmpty(listbean.get(position).getPolicyCode()) ? "-" : listbean.get(position).getPolicyCode(),
                        TextUtils.isEmpty(listbean.get(position).getProductName()) ? "-" : listbean.get(position).getProductName(),
                        TextUtils.isEmpty(listbean.get(position).getProductCode()) ? "-" : listbean.get(position).getProductCode(),
                        TextUtils.isEmpty(listbean.get(position).getPayYears()) ? "-" : listbean.get(position).getPayYears(),
                        TextUtils.isEmpty(listbean.get(position).getPayYear()) ? "-" : listbean.get(position).getPayYear(),
                        TextUtils.isEmpty(listbean.get(position).getCustomerName()) ? "-" : listbean.get(position).getCustomerName(),
                        TextUtils.isEmpty(listbean.get(position).getInsurantName()) ? "-" : listbean.get(position).getInsurantName(),
                        TextUtils.isEmpty(listbean.get(position).getPremium()) ? "-" : listbean.get(position).getPremium(),
                        TextUtils.isEmpty(listbean.get(position).getStandFycRate()) ? "-" : listbean.get(position).getStandFycRate(),
                        TextUtils.isEmpty(listbean.get(position).getFyc()) ? "-" : listbean.get(position).getFyc(),

                        TextUtils.isEmpty(listbean.get(position).getCalDate()) ? "-" : listbean.get(position).getCalDate(),
                        TextUtils.isEmpty(listbean.get(position).getPayDate()) ? "-" : listbean.get(position).getPayDate(),
                        TextUtils.isEmpty(listbean.get(position).getSignDate()) ? "-" : listbean.get(position).getSignDate(),
                        !TextUtils.isEmpty(listbean.get(position).getJdfyc()) ? listbean.get(position).getJdfyc() : "-"
                };
                intent.putExtra("data", data);
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from listbean, which is why every change to the list is
        // followed by notifyDataSetChanged.
        return listbean.size();
    }

    /**
     * ButterKnife.bind fills these fields through the generated binding class. They cannot be
     * private, because that class assigns them directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_xz) TextView tv_xz;
        @BindView(R.id.tv_detail) TextView tv_detail;
        @BindView(R.id.tv_bdh)TextView tv_bdh;
        @BindView(R.id.tv_yj)TextView tv_yj;
        @BindView(R.id.tv_tbr) TextView tv_tbr;
        @BindView(R.id.tv_cbrq)TextView tv_cbrq;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
