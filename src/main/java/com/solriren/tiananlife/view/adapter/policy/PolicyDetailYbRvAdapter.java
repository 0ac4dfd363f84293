/*
 * Renders a list of policy records as RecyclerView rows of item_policy_info_yb, one
 * PolicyBean.DataBean per row. onCreateViewHolder inflates the row, and the holder's constructor
 * binds its views through ButterKnife. onBindViewHolder then fills the bank, policy, policyholder,
 * insured, product and agent sections from the bean, replacing null strings with "" or "-". mData
 * is the caller's own list: it is read by position at bind time and changed in place by resetData
 * and addData, which redraw every row.
 */
package com.solriren.tiananlife.view.adapter.policy;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.PolicyBean;
import com.solriren.tiananlife.utils.CallPhoneUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class PolicyDetailYbRvAdapter extends RecyclerView.Adapter<PolicyDetailYbRvAdapter.ItemViewHolder> {
    /**
     * Used as the inflater context, the dialog owner and the context passed when placing a call.
     */
    private Activity mActivity;
    /**
     * The same list object the caller passed in. resetData and addData mutate it in place, so it
     * must be modifiable, and the caller sees every change.
     */
    private List<PolicyBean.DataBean> mData;
    private IRvItemClickListener mItemClickListener;

    public PolicyDetailYbRvAdapter(Activity mActivity, List<PolicyBean.DataBean> mData, IRvItemClickListener listener) {
        this.mActivity = mActivity;
        this.mData = mData;
        this.mItemClickListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_policy_info_yb, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // Every view is set on each bind because holders are recycled; any view left unset would
        // still show the previous row's data.
        final PolicyBean.DataBean bean = mData.get(position);
        holder.tv_bank_head.setText(bean.getHeadBankName() == null ? "" : bean.getHeadBankName());
        holder.tv_bank_net.setText(bean.getFourthBankName() == null ? "" : bean.getFourthBankName());
        holder.tv_bank_address.setText(bean.getBankAddressDetai() == null ? "" : bean.getBankAddressDetai());
        holder.tv_handler.setText(bean.getServiceHandler() == null ? "" : bean.getServiceHandler());
        holder.tv_policy_code.setText(bean.getPolicyCode() == null ? "" : bean.getPolicyCode());
        // Copied to final locals so the click listener below captures this row's values instead of
        // reading the bean later.
        final String customerNameF = bean.getCustomerName();
        final String mobileF = bean.getMobile();
        // A null number shows "-", while an empty string shows blank.
        holder.tv_policy_phone.setText(mobileF == null ? "-" : mobileF);
        // Each bind replaces the listener, so a recycled holder never dials the number of its
        // previous row.
        holder.iv_policy_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> monitorArgs = new ArrayList<>();
                monitorArgs.add(v);
                EventProcessor.monitorListener(monitorArgs,
                        "com/solriren/tiananlife/view/adapter/policy/PolicyDetailYbRvAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // isEmpty covers both null and "", so no dialog opens without a number. In the
                // dialog, clickLeft has an empty body and only clickRight places the call.
                if (TextUtils.isEmpty(mobileF)) {
                    MyToast.show("号码为空");
                } else {
                    String contactName = customerNameF == null ? "" : customerNameF;
                    new MyAlertDialog(mActivity).setCanceledOnTouchOut(false).setContentText("接通" + contactName + "电话  " + mobileF).setCustomDialogListener(new MyDialogClickListener() {
                        @Override
                        public void clickLeft(Dialog dialog, Object obj) {
                        }

                        @Override
                        public void clickRight(Dialog dialog, Object obj) {
                            CallPhoneUtils.callPhone(mActivity, mobileF, false);
                        }
                    });
                }
            }
        });
        holder.tv_fee_state.setText(bean.getPolicyFeeStatus() == null ? "" : bean.getPolicyFeeStatus());
        // A year of "3" shows "3年"; null shows blank rather than "null年".
        holder.tv_policy_year.setText(bean.getPolicyYear() == null ? "" : (bean.getPolicyYear() + "年"));
        // The reason row is shown only for a non-empty rejection reason. The text is also cleared
        // when the row is hidden, so a recycled row keeps no old reason.
        if (TextUtils.isEmpty(bean.getRejectionReason())) {
            holder.tv_failed_reason.setText("");
            holder.ll_failed_reason.setVisibility(View.GONE);
        } else {
            holder.tv_failed_reason.setText(bean.getRejectionReason());
            holder.ll_failed_reason.setVisibility(View.VISIBLE);
        }
        // Finish time appears only when the fee status is exactly "已确认" and a finish time is
        // present; any other status hides it.
        if (!TextUtils.isEmpty(bean.getPolicyFeeStatus()) && "已确认".equals(bean.getPolicyFeeStatus())) {
            if (TextUtils.isEmpty(bean.getFinishTime())) {
                holder.tv_finish_time.setText("");
                holder.tv_finish_time.setVisibility(View.GONE);
            } else {
                holder.tv_finish_time.setText(bean.getFinishTime() == null ? "" : bean.getFinishTime());
                holder.tv_finish_time.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tv_finish_time.setText("");
            holder.tv_finish_time.setVisibility(View.GONE);
        }

        holder.tv_insure_name.setText(bean.getCustomerName() == null ? "" : bean.getCustomerName());
        holder.tv_insure_gender.setText(bean.getCustomerGender() == null ? "" : bean.getCustomerGender());
        // Any gender other than exactly "男", including null or empty, gets the female icon.
        if ("男".equals(bean.getCustomerGender())) {
            holder.iv_insure_gender.setImageResource(R.mipmap.male);
        } else {
            holder.iv_insure_gender.setImageResource(R.mipmap.female);
        }
        holder.tv_insure_birthday.setText(bean.getCustomerBirthday() == null ? "" : bean.getCustomerBirthday());
        // The "地址：" prefix is shown even when the address is null.
        holder.tv_insure_address.setText(bean.getCustomerAddress() != null ? "地址：" + bean.getCustomerAddress() : "地址：");
        holder.tv_insure_bank.setText(bean.getBankName() == null ? "" : bean.getBankName());
        holder.tv_insure_bank_cardnum.setText(bean.getBankAccount() == null ? "" : bean.getBankAccount());

        holder.tv_insured_name.setText(bean.getInsuredCustomerName() == null ? "" : bean.getInsuredCustomerName());
        holder.tv_insured_gender.setText(bean.getInsuredCustomerGender() == null ? "" : bean.getInsuredCustomerGender());
        if ("男".equals(bean.getInsuredCustomerGender())) {
            holder.iv_insured_gender.setImageResource(R.mipmap.male);
        } else {
            holder.iv_insured_gender.setImageResource(R.mipmap.female);
        }
        holder.tv_insured_birthday.setText(bean.getInsuredCustomerBirthday() == null ? "" : bean.getInsuredCustomerBirthday());
        holder.tv_insured_relation.setText(bean.getRelation() == null ? "" : bean.getRelation());

        // Removes the product rows left from this holder's previous bind; without this, a recycled
        // holder would stack the old products above the new ones.
        holder.ll_product.removeAllViews();
        // getProduct() is used with no null check, so each bean needs a product list. An empty
        // list leaves ll_product empty.
        for (int i = 0; i < bean.getProduct().size(); i++) {
            // Inflated with a null parent, so the item's root layout_ attributes are not applied;
            // ll_product gives it default layout params on addView.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_sm_policy_product, null, false);
            View viewLine = view.findViewById(R.id.view_product_line);
            TextView tv_instype_name = (TextView) view.findViewById(R.id.tv_instype_name);
            TextView tv_insure_fee = (TextView) view.findViewById(R.id.tv_insure_fee);
            TextView tv_insure_period = (TextView) view.findViewById(R.id.tv_insure_period);
            TextView tv_validate_date = (TextView) view.findViewById(R.id.tv_validate_date);
            TextView tv_next_due_time = (TextView) view.findViewById(R.id.tv_next_due_time);
            TextView tv_insure_amount = (TextView) view.findViewById(R.id.tv_insure_amount);
            TextView tv_insure_charge_year = (TextView) view.findViewById(R.id.tv_insure_charge_year);
            TextView tv_liability_state = (TextView) view.findViewById(R.id.tv_liability_state);
            // The divider is hidden above the first product, so the lines only separate
            // neighbouring products.
            if (i == 0) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
            String productAbbr = bean.getProduct().get(i).getProductAbbr();//代码+缩写
            String feeAmount = bean.getProduct().get(i).getFeeAmount();//保费
            String periodType = bean.getProduct().get(i).getPeriodType();//保险期间类型 1终身 2一定年限3年龄 4月 0没有保险期间
            String insurancePeriod = bean.getProduct().get(i).getInsurancePeriod();//保险期间
            // Nulls become "" because switching on a null String throws NullPointerException; ""
            // then falls to the default branch.
            if (periodType == null) {
                periodType = "";
            }
            if (insurancePeriod == null) {
                insurancePeriod = "";
            }
            String insuranceValidateDate = bean.getProduct().get(i).getInsuranceValidateDate();//生效日期
            String dueTime = bean.getProduct().get(i).getDueTime();//下次交费日期
            String amount = bean.getProduct().get(i).getAmount();//保额
            // chargeYear is a primitive int, so it is always printed as digits; for example, 0
            // shows "0".
            int chargeYear = bean.getProduct().get(i).getChargeYear();//交费期间
            String liabilityState = bean.getProduct().get(i).getLiabilityState();//保单状态

            tv_instype_name.setText(productAbbr == null ? "" : productAbbr);
            // A fee of "1200" shows "￥1200", and a null or empty fee shows "￥0".
            tv_insure_fee.setText(TextUtils.isEmpty(feeAmount) ? "￥0" : ("￥" + feeAmount));
            // Type "1" shows "终身". Type "2" with period "20" shows "20年", type "3" with "65" shows
            // "65岁", and type "4" with "6" shows "6月". Types "0", "" and any unknown code show
            // "--".
            switch (periodType) {
                case "0":
                    tv_insure_period.setText("--");
                    break;
                case "1":
                    tv_insure_period.setText("终身");
                    break;
                case "2":
                    tv_insure_period.setText(insurancePeriod + "年");
                    break;
                case "3":
                    tv_insure_period.setText(insurancePeriod + "岁");
                    break;
                case "4":
                    tv_insure_period.setText(insurancePeriod + "月");
                    break;
                default:
                    tv_insure_period.setText("--");
                    break;
            }
            tv_validate_date.setText(insuranceValidateDate == null ? "" : insuranceValidateDate);
            tv_next_due_time.setText(dueTime == null ? "" : dueTime);
            tv_insure_amount.setText(amount == null ? "" : amount);
            tv_insure_charge_year.setText(chargeYear + "");
            tv_liability_state.setText(liabilityState == null ? "" : liabilityState);

            // ll_product was emptied above, so index i follows loop order and each call appends.
            holder.ll_product.addView(view, i);
        }

        holder.tv_agent_name.setText(bean.getIssueAgentName() == null ? "" : bean.getIssueAgentName());
        holder.tv_agent_code.setText(bean.getIssueAgentCode() == null ? "" : bean.getIssueAgentCode());


        //服务人员离职后，电话显示为"-"
        String leaveDutyPhone = bean.getIssueAgentPhoneNum();
        String issueAgentFullType = bean.getIssueAgentStatus();
        // An agent whose status is exactly "离职" always shows "-" as the phone, whatever number the
        // bean holds. For any other status, an empty number also shows "-".
        if ("离职".equals(issueAgentFullType)) {
            leaveDutyPhone = "-";
        }
        holder.tv_agent_phone.setText(TextUtils.isEmpty(leaveDutyPhone) ? "-" : leaveDutyPhone);
        holder.tv_agent_state.setText(TextUtils.isEmpty(issueAgentFullType) ? "" : issueAgentFullType);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Returns the default type, so all rows share one layout and one holder class.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Empties mData first, so passing mData itself as datas ends with an empty list. Null datas
     * also leaves the list empty, and either way every row is redrawn.
     */
    public void resetData(List<PolicyBean.DataBean> datas) {
        mData.clear();
        if (datas != null)
            mData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Null datas changes nothing and skips the redraw. Otherwise the whole list is redrawn, not
     * just the appended range.
     */
    public void addData(List<PolicyBean.DataBean> datas) {
        if (datas != null) {
            mData.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * Callback type for row clicks; the instance passed to the constructor is stored in
     * mItemClickListener.
     */
    public interface IRvItemClickListener {
        void itemClick(View view, int pos);
    }

    /**
     * Holds one row's views. Its package-private fields are filled by ButterKnife.bind through the
     * matching binding class.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_bank_head)
        TextView tv_bank_head;
        @BindView(R.id.tv_bank_net)
        TextView tv_bank_net;
        @BindView(R.id.tv_bank_address)
        TextView tv_bank_address;
        @BindView(R.id.tv_handler)
        TextView tv_handler;
        @BindView(R.id.tv_policy_code)
        TextView tv_policy_code;
        @BindView(R.id.tv_policy_phone)
        TextView tv_policy_phone;
        @BindView(R.id.iv_policy_call)
        ImageView iv_policy_call;
        @BindView(R.id.tv_fee_state)
        TextView tv_fee_state;
        @BindView(R.id.tv_policy_year)
        TextView tv_policy_year;
        @BindView(R.id.tv_failed_reason)
        TextView tv_failed_reason;
        @BindView(R.id.ll_failed_reason)
        LinearLayout ll_failed_reason;
        @BindView(R.id.tv_finish_time)
        TextView tv_finish_time;

        @BindView(R.id.tv_insure_name)
        TextView tv_insure_name;
        @BindView(R.id.tv_insure_gender)
        TextView tv_insure_gender;
        @BindView(R.id.iv_insure_gender)
        ImageView iv_insure_gender;
        @BindView(R.id.tv_insure_birthday)
        TextView tv_insure_birthday;
        @BindView(R.id.tv_insure_address)
        TextView tv_insure_address;
        @BindView(R.id.tv_insure_bank)
        TextView tv_insure_bank;
        @BindView(R.id.tv_insure_bank_cardnum)
        TextView tv_insure_bank_cardnum;

        @BindView(R.id.tv_insured_name)
        TextView tv_insured_name;
        @BindView(R.id.tv_insured_gender)
        TextView tv_insured_gender;
        @BindView(R.id.iv_insured_gender)
        ImageView iv_insured_gender;
        @BindView(R.id.tv_insured_birthday)
        TextView tv_insured_birthday;
        @BindView(R.id.tv_insured_relation)
        TextView tv_insured_relation;

        @BindView(R.id.ll_product)
        LinearLayout ll_product;

        @BindView(R.id.tv_agent_name)
        TextView tv_agent_name;
        @BindView(R.id.tv_agent_code)
        TextView tv_agent_code;
        @BindView(R.id.tv_agent_phone)
        TextView tv_agent_phone;
        @BindView(R.id.tv_agent_state)
        TextView tv_agent_state;


        /**
         * Private, so holders are created only through onCreateViewHolder. ButterKnife.bind must
         * run here before onBindViewHolder touches any field.
         */
        private ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
