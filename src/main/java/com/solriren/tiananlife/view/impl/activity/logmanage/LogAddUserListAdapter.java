/*
 * Shows customers from OldCustomerBean.DataBean in a RecyclerView, one row each with name, gender,
 * a check icon and a divider. Selection is a single index held here, and the row whose position
 * equals mSelectIndex shows the checked icon. Taps are only forwarded to IRvClickListener with the
 * row position, so the caller picks the new selection, stores it through the setters and
 * refreshes. updateDataList refills the constructor's list in place. Holders are recycled, so
 * onBindViewHolder resets every state it sets.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.OldCustomerBean;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class LogAddUserListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<OldCustomerBean.DataBean> mList;
    private IRvClickListener mRvClickListener;
    /**
     * A value of -1 means no row is checked, since positions start at 0.
     */
    private int mSelectIndex = -1;
    /**
     * Stored for callers alongside the index, but binding reads neither this nor mSelectGender.
     */
    private String mSelectName = "";
    private String mSelectGender = "";

    public LogAddUserListAdapter(Context context, List<OldCustomerBean.DataBean> list, IRvClickListener listener) {
        this.mContext = context;
        this.mList = list;
        this.mRvClickListener = listener;
    }

    /**
     * A null list is ignored. Otherwise the list object given to the constructor is emptied and
     * refilled, then every row is rebound.
     */
    public void updateDataList(List<OldCustomerBean.DataBean> list) {
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    /**
     * Does not notify the RecyclerView, so the check icon changes only when rows are bound again.
     */
    public void setSelectIndex(int mSelectIndex) {
        this.mSelectIndex = mSelectIndex;
    }

    public String getSelectName() {
        return mSelectName;
    }

    public void setSelectName(String mSelectName) {
        this.mSelectName = mSelectName;
    }

    public String getSelectGender() {
        return mSelectGender;
    }

    public void setSelectGender(String mSelectGender) {
        this.mSelectGender = mSelectGender;
    }

    public interface IRvClickListener {
        void itemClick(int pos);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_logm_new_user_list, parent, false);
        UserViewHolder holder = new UserViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder recyclerHolder, final int position) {
        if (recyclerHolder != null && recyclerHolder instanceof UserViewHolder) {
            UserViewHolder holder = (UserViewHolder) recyclerHolder;
            // Name and gender are read as Object and converted with String.valueOf, with null
            // becoming an empty string.
            Object fullNameO = mList.get(position).getFullName();
            String fullName = fullNameO == null ? "" : String.valueOf(fullNameO);
            Object genderO = mList.get(position).getGender();
            String gender = genderO == null ? "" : String.valueOf(genderO);
            // Only the codes "M" and "F" are mapped to labels. Any other value, for example "U" or
            // "", is shown unchanged.
            if ("M".equals(gender)) {
                gender = "男";
            } else if ("F".equals(gender)) {
                gender = "女";
            }
            holder.tv_item_name.setText(fullName);
            holder.tv_item_gender.setText(gender);
            // Both branches set the icon because a recycled holder may still show the previous
            // row's state.
            if (position == mSelectIndex) {
                holder.iv_item_check.setImageResource(R.drawable.logm_new_icon_check);
            } else {
                holder.iv_item_check.setImageResource(R.drawable.logm_new_icon_uncheck);
            }

            holder.ll_item_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/logmanage/LogAddUserListAdapter$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // Reports the position bound here, and the listener must then update the
                    // selection and refresh the list itself.
                    if (mRvClickListener != null)
                        mRvClickListener.itemClick(position);
                }
            });

            //最后一项，设置下间距
            if (position == mList.size() - 1) {
                // INVISIBLE hides the divider but keeps its space. With 3 items, position 2 is
                // last and gets a 20dp bottom margin. The cast requires the divider's parent in
                // item_logm_new_user_list to be a LinearLayout.
                holder.view_item_line.setVisibility(View.INVISIBLE);
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) holder.view_item_line.getLayoutParams();
                params.bottomMargin = DeviceUtils.dp2px(20.0F);
                holder.view_item_line.setLayoutParams(params);
            } else {
                // Resets visibility and margin so a holder that was earlier bound as the last row
                // does not keep them.
                holder.view_item_line.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) holder.view_item_line.getLayoutParams();
                params.bottomMargin = 0;
                holder.view_item_line.setLayoutParams(params);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_user)
        LinearLayout ll_item_user;
        @BindView(R.id.tv_item_name)
        TextView tv_item_name;
        @BindView(R.id.tv_item_gender)
        TextView tv_item_gender;
        @BindView(R.id.iv_item_check)
        ImageView iv_item_check;
        @BindView(R.id.view_item_line)
        View view_item_line;

        /**
         * ButterKnife.bind fills the annotated fields through the matching _ViewBinding class, and
         * it must run before any field is used.
         */
        public UserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
