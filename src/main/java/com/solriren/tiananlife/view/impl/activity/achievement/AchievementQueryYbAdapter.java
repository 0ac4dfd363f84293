/*
 * Shows one row per insurance record in a RecyclerView, filling branch, agent, two premium figures
 * and a policy count, each shown as "-" when empty. pageType picks which columns are visible and
 * jumpType decides whether tapping the underlined branch name drills down; both only take effect
 * on the next bind. Each click is first reported to EventProcessor.monitorListener and then, where
 * allowed, handed to the IRvClickListener with the row position. The list passed to the
 * constructor is kept as the backing store and is cleared and refilled in place by the update
 * methods.
 */
package com.solriren.tiananlife.view.impl.activity.achievement;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.achievement.PolicyListOrganYbBean;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 业绩查询列表的adapter
 */
public class AchievementQueryYbAdapter extends RecyclerView.Adapter<AchievementQueryYbAdapter.MyViewHolder> {
    private Activity mActivity;
    /**
     * Same object as the constructor argument, not a copy; a null list would fail at the first
     * size() or clear().
     */
    private List<PolicyListOrganYbBean.InsureInfoBean> mData;
    private IRvClickListener mClickListener;

    private String pageType = "";//0显示部门，非0显示业务员和详情
    private String jumpType = "";//0时部门可点击下钻

    public AchievementQueryYbAdapter(Activity activity, List<PolicyListOrganYbBean.InsureInfoBean> list, IRvClickListener rvClickListener) {
        mData = list;
        mActivity = activity;
        mClickListener = rvClickListener;
    }

    //设置新数据
    public void updateDataList(List<PolicyListOrganYbBean.InsureInfoBean> newData) {
        // Clears first, so passing null leaves the list empty instead of keeping the old rows.
        mData.clear();
        if (newData != null) {
            mData.addAll(newData);
        }
        notifyDataSetChanged();
    }

    //追加数据
    public void addDataList(List<PolicyListOrganYbBean.InsureInfoBean> addData) {
        // Appends after the existing rows; the full notifyDataSetChanged rebinds every row, which
        // also refreshes the positions captured by the click listeners.
        if (addData != null) {
            mData.addAll(addData);
        }
        notifyDataSetChanged();
    }

    /**
     * Triggers no refresh; rows already on screen only switch columns after a later update or
     * notify.
     */
    public void setPageType(String type) {
        pageType = type;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_achievement_query_yb, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final String departName = mData.get(position).branchName;
        String managerName = mData.get(position).agentName;
        String chbgm = mData.get(position).regularPremium;
        String chbbb = mData.get(position).standardPremium;
        String number = mData.get(position).insureNumber;

        // The underline comes from wrapping the text in <u> and parsing it with Html.fromHtml; an
        // empty name still shows an underlined "-".
        holder.tv_depart.setText(Html.fromHtml("<u>" + (TextUtils.isEmpty(departName) ? "-" : departName) + "</u>"));
        holder.tv_saler.setText(TextUtils.isEmpty(managerName) ? "-" : managerName);
        holder.tv_chbgm.setText(TextUtils.isEmpty(chbgm) ? "-" : chbgm);
        holder.tv_chbbb.setText(TextUtils.isEmpty(chbbb) ? "-" : chbbb);
        // The unit suffix is added only to a real value: "12" shows as "12件", while null or ""
        // shows "-" alone.
        holder.tv_number.setText(TextUtils.isEmpty(number) ? "-" : number + "件");

        // Exactly "0" shows the branch column only; any other value, including the default empty
        // string, shows agent and detail instead.
        if ("0".equals(pageType)) {
            holder.tv_xq.setVisibility(View.GONE);
            holder.tv_saler.setVisibility(View.GONE);
            holder.tv_depart.setVisibility(View.VISIBLE);
        } else {
            holder.tv_depart.setVisibility(View.GONE);
            holder.tv_saler.setVisibility(View.VISIBLE);
            holder.tv_xq.setVisibility(View.VISIBLE);
        }

        //部门点击
        holder.tv_depart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/achievement/AchievementQueryYbAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // Drill-down needs jumpType to be exactly "0"; with the default empty string the
                // click is recorded but goes no further.
                if (!"0".equals(jumpType)){
                    return;
                }
                if (mClickListener != null) {
                    mClickListener.itemDepartClick(v, position);
                }
            }
        });
        //详情点击
        holder.tv_xq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/achievement/AchievementQueryYbAdapter$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                if (mClickListener != null) {
                    mClickListener.itemXqClick(v, position);
                }
            }
        });
        //item点击
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // The whole-row click is only reported to the monitor; no callback is invoked.
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/achievement/AchievementQueryYbAdapter$3",
                        "onClick", "onClick(Landroid/view/View;)V");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Its annotated fields are filled by ButterKnife.bind, which uses the matching binding class
     * to find each view in the inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.tv_depart)
        TextView tv_depart;
        @BindView(R.id.tv_saler)
        TextView tv_saler;
        @BindView(R.id.tv_chbgm)
        TextView tv_chbgm;
        @BindView(R.id.tv_chbbb)
        TextView tv_chbbb;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_xq)
        TextView tv_xq;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives taps with the bind-time row position; this adapter calls itemDepartClick and
     * itemXqClick.
     */
    public interface IRvClickListener {
        void itemClick(View view, int position);

        void itemDepartClick(View view, int position);//部门点击回调

        void itemXqClick(View view, int position);//详情点击回调
    }
}
