/*
 * RecyclerView adapter that shows one card per policy record, filling thirteen text fields from
 * the record's getters and showing "-" for any value that is null or empty. The adapter keeps the
 * list given to its constructor by reference, and setList and addList change that same list in
 * place before asking for a full redraw. onCreateViewHolder inflates the item layout, MyViewHolder
 * has ButterKnife fill its fields, and onBindViewHolder writes the record at the row's position
 * into them. getItemCount reads the list's current size, so the list and the notifications must
 * stay in step.
 */
package com.solriren.tiananlife.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.PolicyListBeanJX;

import java.util.List;

public class PolicyListForCusAdapter extends RecyclerView.Adapter<PolicyListForCusAdapter.MyViewHolder> {
    /**
     * The caller's own list: clear and addAll below change it for the caller too, so it must be
     * mutable.
     */
    private List<PolicyListBeanJX.DataBean> listbean;
    private Activity mActivity;

    public PolicyListForCusAdapter(List<PolicyListBeanJX.DataBean> listbean, Activity mActivity) {
        this.listbean = listbean;
        this.mActivity = mActivity;
    }

    /**
     * Replaces all rows with datas. The only skipped case is when both the current list and datas
     * are empty, where there is nothing to change or redraw; datas must not be null.
     */
    public void setList(List<PolicyListBeanJX.DataBean> datas){
        if (!listbean.isEmpty() || !datas.isEmpty()){
            listbean.clear();
            listbean.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * When load_type is "1", datas is appended: 10 rows plus a page of 10 gives 20. Any other
     * value replaces the rows, leaving 10. An empty datas changes nothing in either mode, so an
     * empty replacement keeps the old rows on screen.
     */
    public void addList(List<PolicyListBeanJX.DataBean> datas,String load_type){
        if (!datas.isEmpty()){
            // equals is called on load_type, so it must not be null.
            if (load_type.equals("1")){
                listbean.addAll(datas);
                notifyDataSetChanged();
            } else {
                listbean.clear();
                listbean.addAll(datas);
                notifyDataSetChanged();
            }

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the layout get its params from the
        // RecyclerView while the RecyclerView does the attaching itself.
        View view= LayoutInflater.from(mActivity).inflate(R.layout.item_forcus_policy_list,viewGroup,false);
        MyViewHolder Ivsrvh=new MyViewHolder(view);
        return Ivsrvh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder Ivrvhv, final int i) {
        // TextUtils.isEmpty is true for both null and "", so either shows "-"; any other value is
        // shown exactly as the getter returns it.
        Ivrvhv.tv_insure.setText(TextUtils.isEmpty(listbean.get(i).getProductName())?"-":listbean.get(i).getProductName());
        Ivrvhv.tv_bdh.setText(TextUtils.isEmpty(listbean.get(i).getPolicyCode())?"-":listbean.get(i).getPolicyCode());
        Ivrvhv.tv_bf.setText(TextUtils.isEmpty(listbean.get(i).getPrem())?"-":listbean.get(i).getPrem());
        Ivrvhv.tv_tbrxm.setText(TextUtils.isEmpty(listbean.get(i).getPolicyHolderName())?"-":listbean.get(i).getPolicyHolderName());
        Ivrvhv.tv_tbrzjhm.setText(TextUtils.isEmpty(listbean.get(i).getPolicyHolderIdCard())?"-":listbean.get(i).getPolicyHolderIdCard());
        Ivrvhv.tv_tbrdh.setText(TextUtils.isEmpty(listbean.get(i).getPolicyHolderMobile())?"-":listbean.get(i).getPolicyHolderMobile());
        Ivrvhv.tv_tbrdz.setText(TextUtils.isEmpty(listbean.get(i).getPolicyHolderAddress())?"-":listbean.get(i).getPolicyHolderAddress());
        Ivrvhv.tv_bbrxm.setText(TextUtils.isEmpty(listbean.get(i).getPolicyInsureName())?"-":listbean.get(i).getPolicyInsureName());
        Ivrvhv.tv_bbrzjhm.setText(TextUtils.isEmpty(listbean.get(i).getPolicyInsureIdCard())?"-":listbean.get(i).getPolicyInsureIdCard());
        Ivrvhv.tv_bbrdh.setText(TextUtils.isEmpty(listbean.get(i).getPolicyInsureMobile())?"-":listbean.get(i).getPolicyInsureMobile());

        // The three date fields follow the same rule; their strings are shown as received, with no
        // parsing or formatting.
        Ivrvhv.tv_tbrq.setText(TextUtils.isEmpty(listbean.get(i).getApplyDate())?"-":listbean.get(i).getApplyDate());
        Ivrvhv.tv_bdsxr.setText(TextUtils.isEmpty(listbean.get(i).getStartDate())?"-":listbean.get(i).getStartDate());
        Ivrvhv.tv_bdzzr.setText(TextUtils.isEmpty(listbean.get(i).getEndDate())?"-":listbean.get(i).getEndDate());

    }

    @Override
    public int getItemCount() {
        return listbean.size();
    }

   /**
    * Inner class whose annotated fields stay null until ButterKnife.bind runs in the constructor
    * and fills them through the matching binding class.
    */
   class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_insure)
        TextView tv_insure;
        @BindView(R.id.tv_bdh)
        TextView tv_bdh;
        @BindView(R.id.tv_bf)
        TextView tv_bf;
        @BindView(R.id.tv_tbrxm)
        TextView tv_tbrxm;
        @BindView(R.id.tv_tbrzjhm)
        TextView tv_tbrzjhm;

        @BindView(R.id.tv_tbrdh)
        TextView tv_tbrdh;
        @BindView(R.id.tv_tbrdz)
        TextView tv_tbrdz;

        @BindView(R.id.tv_bbrxm)
        TextView tv_bbrxm;
        @BindView(R.id.tv_bbrzjhm)
        TextView tv_bbrzjhm;
        @BindView(R.id.tv_bbrdh)
        TextView tv_bbrdh;

        @BindView(R.id.tv_tbrq)
        TextView tv_tbrq;
        @BindView(R.id.tv_bdsxr)
        TextView tv_bdsxr;
        @BindView(R.id.tv_bdzzr)
        TextView tv_bdzzr;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
