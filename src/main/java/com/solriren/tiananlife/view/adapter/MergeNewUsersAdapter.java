/*
 * Shows a single-choice list of customers and keeps the chosen row's id and name in the adapter
 * for the caller to read. Tapping an unselected row selects it and copies its customer id and full
 * name into mNewCustomerId and mNewName. Tapping the selected row resets all three fields to -1
 * and empty strings. Every tap redraws all rows so the check icon follows the selection.
 * updateList and addList change the caller's list in place, and the setters let a caller restore a
 * selection without a tap.
 */
package com.solriren.tiananlife.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.OldCustomerBean;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 准客户合并列表：单选一个要合并的客户，再点一次取消选择。选中客户的 id 和姓名供提交时读取。
 */
public class MergeNewUsersAdapter extends RecyclerView.Adapter {
    private Activity mActivity;
    private List<OldCustomerBean.DataBean> mList;
    /**
     * A value of -1 means nothing is selected. The setters change this field, the id and the name
     * independently, so a caller restoring a selection should set all three to match what a tap
     * would store.
     */
    private int mSelectedPos = -1;
    /**
     * This field is empty rather than null when nothing is chosen, both initially and after
     * deselection.
     */
    private String mNewCustomerId = "";
    private String mNewName = "";

    public MergeNewUsersAdapter(Activity activity, List<OldCustomerBean.DataBean> list) {
        mActivity = activity;
        mList = list;
    }

    public void updateList(List<OldCustomerBean.DataBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addList(List<OldCustomerBean.DataBean> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setSelectedPos(int selectedPos) {
        mSelectedPos = selectedPos;
    }

    public String getNewCustomerId() {
        return mNewCustomerId;
    }

    public void setNewCustomerId(String newCustomerId) {
        mNewCustomerId = newCustomerId;
    }

    public String getNewName() {
        return mNewName;
    }

    public void setNewName(String newName) {
        mNewName = newName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_logm_new_user_list, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerHolder, final int position) {
        UserViewHolder holder = (UserViewHolder) recyclerHolder;
        // getFullName and getGender return Object, so each is checked for null and then turned
        // into text with String.valueOf.
        Object fullNameO = mList.get(position).getFullName();
        String fullName = fullNameO == null ? "" : String.valueOf(fullNameO);
        Object genderO = mList.get(position).getGender();
        String gender = genderO == null ? "" : String.valueOf(genderO);
        // The codes "M" and "F" become 男 and 女, any other value is shown as it is, and null is
        // shown as empty.
        if ("M".equals(gender)) {
            gender = "男";
        } else if ("F".equals(gender)) {
            gender = "女";
        }
        holder.tv_item_name.setText(fullName);
        holder.tv_item_gender.setText(gender);
        if (position == mSelectedPos) {
            holder.iv_item_check.setImageResource(R.drawable.logm_new_icon_check);
        } else {
            holder.iv_item_check.setImageResource(R.drawable.logm_new_icon_uncheck);
        }
        // The divider is hidden only under the last row, and INVISIBLE keeps its space so every
        // row has the same height.
        holder.view_item_line.setVisibility(position == mList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        holder.ll_item_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/adapter/MergeNewUsersAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Tapping the checked row again deselects it and clears the stored id and name.
                if (position == mSelectedPos) {
                    mSelectedPos = -1;
                    mNewCustomerId = "";
                    mNewName = "";
                } else {
                    mSelectedPos = position;
                    // The values are read from mList at tap time using the position captured at
                    // bind time, and a null id or name is stored as an empty string.
                    String customerId = mList.get(position).getCustomerId();
                    Object name = mList.get(position).getFullName();
                    mNewCustomerId = customerId == null ? "" : customerId;
                    mNewName = name == null ? "" : String.valueOf(name);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class UserViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item_user;
        TextView tv_item_name;
        TextView tv_item_gender;
        ImageView iv_item_check;
        View view_item_line;

        public UserViewHolder(View itemView) {
            super(itemView);
            ll_item_user = itemView.findViewById(R.id.ll_item_user);
            tv_item_name = itemView.findViewById(R.id.tv_item_name);
            tv_item_gender = itemView.findViewById(R.id.tv_item_gender);
            iv_item_check = itemView.findViewById(R.id.iv_item_check);
            view_item_line = itemView.findViewById(R.id.view_item_line);
        }
    }
}
