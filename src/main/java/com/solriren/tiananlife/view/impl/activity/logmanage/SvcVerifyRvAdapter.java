/*
 * Builds a two-level list inside a RecyclerView. Each adapter row is a GroupHolder for one day,
 * and its LinearLayout is refilled on every bind with ChildHolder views, one per record, inflated
 * fresh rather than recycled. The adapter holds the caller's list and changes it in place through
 * resetList and addDataList, each followed by a full refresh. GroupHolder and ChildHolder are
 * package-visible so SvcVerifyGxRvAdapter can reuse them. ChildHolder.bind takes plain strings so
 * either bean type can feed it.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务审核列表（银保睡眠保单）：每行是一天（time），其下是当天待审核/已审核的服务记录。
 * 点击记录或"去审核"回调行位置、记录在当天中的索引和记录本身。layoutType 0 显示业务员和机构。
 */
public class SvcVerifyRvAdapter extends RecyclerView.Adapter {
    private Activity mActivity;
    private List<SvcVerifyBean.DataBean> mData;
    private IRvClickListener mRvClickListener;
    /**
     * 0 passes showAgent true to ChildHolder.bind, and other values hide the name line. Setting it
     * does not refresh rows already bound.
     */
    private int mLayoutType = 0;

    public SvcVerifyRvAdapter(Activity activity, List<SvcVerifyBean.DataBean> data, IRvClickListener rvClickListener) {
        mActivity = activity;
        mData = data;
        mRvClickListener = rvClickListener;
    }

    public void setLayoutType(int layoutType) {
        mLayoutType = layoutType;
    }

    /**
     * The list is cleared before copying, so passing mData itself would empty the list.
     */
    public void resetList(List<SvcVerifyBean.DataBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing days without merging. A date that arrives in two calls shows as
     * two separate rows.
     */
    public void addDataList(List<SvcVerifyBean.DataBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout, so viewType is not used.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_rv_svc_verify, viewGroup, false);
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        GroupHolder holder = (GroupHolder) viewHolder;
        SvcVerifyBean.DataBean dataBean = mData.get(position);
        holder.tv_time.setText(TextUtils.isEmpty(dataBean.time) ? "--" : dataBean.time);
        List<SvcVerifyBean.VerifyItemBean> items = dataBean.sleepPolicyExamineList;
        if (items == null) {
            items = new ArrayList<>();
        }
        // A recycled holder still holds the previous day's children, so the container is emptied
        // before this day's records are added.
        holder.ll_container.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            final SvcVerifyBean.VerifyItemBean item = items.get(i);
            // Each record gets a newly inflated child view. The cost grows with the number of
            // records per day on every bind.
            ChildHolder child = new ChildHolder(mActivity, holder.ll_container);
            // visitTime is passed as is, with no fallback, so an empty one shows "--".
            child.bind(item.name, item.organName, item.customerName, item.policyCode, item.visitTime,
                    item.examineTime, mLayoutType == 0);
            child.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/logmanage/SvcVerifyRvAdapter$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    if (mRvClickListener != null) {
                        mRvClickListener.itemRootClick(position, index, item);
                    }
                }
            });
            child.tv_to_verify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/logmanage/SvcVerifyRvAdapter$2", "onClick",
                            "onClick(Landroid/view/View;)V");
                    if (mRvClickListener != null) {
                        mRvClickListener.itemToVerify(position, index, item);
                    }
                }
            });
            holder.ll_container.addView(child.ll_root);
        }
    }

    /**
     * Holds one day's date label and the container that record views are added to. Both are looked
     * up once when the holder is created.
     */
    static class GroupHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        LinearLayout ll_container;

        GroupHolder(@NonNull View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            ll_container = itemView.findViewById(R.id.ll_container);
        }
    }

    /**
     * 一条服务记录（item_rv_svc_verify_child），加入到当天的 ll_container 中。没有审核时间的记录为待审核。
     */
    static class ChildHolder {
        LinearLayout ll_root;
        TextView tv_name;
        TextView tv_state;
        TextView tv_customer;
        TextView tv_policy;
        TextView tv_visit_time;
        TextView tv_to_verify;

        /**
         * Inflates against the container to get its layout params without attaching the view, so
         * the caller decides when to add ll_root. The cast needs the child layout's root to be a
         * LinearLayout.
         */
        ChildHolder(Activity activity, LinearLayout container) {
            ll_root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_rv_svc_verify_child, container, false);
            tv_name = ll_root.findViewById(R.id.tv_name);
            tv_state = ll_root.findViewById(R.id.tv_state);
            tv_customer = ll_root.findViewById(R.id.tv_customer);
            tv_policy = ll_root.findViewById(R.id.tv_policy);
            tv_visit_time = ll_root.findViewById(R.id.tv_visit_time);
            tv_to_verify = ll_root.findViewById(R.id.tv_to_verify);
        }

        /**
         * Each empty field shows "--". With showAgent, the name line joins agent and organ with
         * two spaces: an empty agent with organ A gives "--  A", and agent B with no organ gives
         * "B". The same button either starts a review or opens a reviewed record, and only its
         * label changes with examineTime.
         */
        void bind(String agentName, String organName, String customerName, String policyCode, String visitTime,
                  String examineTime, boolean showAgent) {
            if (showAgent) {
                String agent = TextUtils.isEmpty(agentName) ? "--" : agentName;
                tv_name.setText(TextUtils.isEmpty(organName) ? agent : agent + "  " + organName);
                tv_name.setVisibility(View.VISIBLE);
            } else {
                tv_name.setVisibility(View.GONE);
            }
            tv_customer.setText("客户：" + (TextUtils.isEmpty(customerName) ? "--" : customerName));
            tv_policy.setText("保单号：" + (TextUtils.isEmpty(policyCode) ? "--" : policyCode));
            tv_visit_time.setText("拜访时间：" + (TextUtils.isEmpty(visitTime) ? "--" : visitTime));
            if (TextUtils.isEmpty(examineTime)) {
                tv_state.setText("待审核");
                tv_to_verify.setText("去审核");
            } else {
                tv_state.setText("已审核");
                tv_to_verify.setText("查看");
            }
        }
    }

    /**
     * itemRootClick fires on a tap anywhere on a record, and itemToVerify only on its button. Both
     * receive the day position, the record index and the record.
     */
    public interface IRvClickListener {
        void itemRootClick(int position, int index, SvcVerifyBean.VerifyItemBean dataBean);

        void itemToVerify(int position, int index, SvcVerifyBean.VerifyItemBean dataBean);
    }
}
