/*
 * Renders each message as a card: a title with the customer count, a selection icon shown only in
 * edit mode, and one child view per customer, inflated fresh on each bind. Click callbacks pass
 * the adapter position and beans to IMsgClickListener, which decides what to do. Selection and
 * read flags live on the beans, so setters change the data and a later bind shows it.
 */
package com.solriren.tiananlife.view.impl.activity.message;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户生日提醒列表：每条消息列出若干过生日的客户（姓名、性别、年龄、生日），每位客户可"送祝福"，未读的带红点。
 * 编辑模式下每条消息显示选择框。列表就是页面传入的那个 ArrayList，数据的替换、追加、删除都在它上面进行。
 * 带 UI 的方法同时刷新界面，其余的由页面自行刷新。
 */
public class MsgBirthAdapter extends RecyclerView.Adapter {
    private Activity mActivity;
    private List<MsgBirthBean.DataBean> mData;
    private IMsgClickListener mMsgClickListener;
    /**
     * Read only at bind time. setEditMode does not refresh, so visible cards change on the next
     * notify.
     */
    private boolean mEditMode = false;

    /**
     * The raw ArrayList is stored without element checks. Its items are only cast to DataBean when
     * they are read.
     */
    public MsgBirthAdapter(Activity activity, ArrayList data, IMsgClickListener msgClickListener) {
        mActivity = activity;
        mData = data;
        mMsgClickListener = msgClickListener;
    }

    public void setEditMode(boolean mode) {
        mEditMode = mode;
    }

    /**
     * Sets every message's select flag without notifying, so the icons update on the next bind.
     */
    public void selectAll() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).select = true;
        }
    }

    public void unSelectAll() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).select = false;
        }
    }

    /**
     * Clear runs before add, so passing mData itself would leave the list empty.
     */
    public void updateData(List<MsgBirthBean.DataBean> list) {
        mData.clear();
        mData.addAll(list);
    }

    public void updateDataUI(List<MsgBirthBean.DataBean> list) {
        updateData(list);
        notifyDataSetChanged();
    }

    public void addDataUI(List<MsgBirthBean.DataBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
    }

    /**
     * Does not notify. Bound click listeners keep the positions from their last bind, so the
     * caller must refresh before those match the list again.
     */
    public void deleteItem(int position) {
        mData.remove(position);
    }

    /**
     * 把第 position 条消息中所有客户的已读标志设为 flag（"1" 已读）。
     */
    public void setRead(int position, String flag) {
        // A null customer list is skipped. Flags are stored as given, so any value other than "1"
        // keeps the unread dot visible.
        List<MsgBirthBean.DataBean.MsgBirthCus> cusList = mData.get(position).messageList;
        if (cusList != null) {
            for (int i = 0; i < cusList.size(); i++) {
                cusList.get(i).flag = flag;
            }
        }
    }

    public void setSubReadUI(int position, int childPos, String flag) {
        // Unlike setRead, this needs messageList to be non-null and childPos to be inside it. Only
        // this one card is redrawn.
        mData.get(position).messageList.get(childPos).flag = flag;
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_rv_msg_birth, viewGroup, false);
        return new BirthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        BirthViewHolder holder = (BirthViewHolder) viewHolder;
        final MsgBirthBean.DataBean dataBean = mData.get(position);
        List<MsgBirthBean.DataBean.MsgBirthCus> cusList = dataBean.messageList;
        if (cusList == null) {
            cusList = new ArrayList<>();
        }
        // For example, three customers put 3 in the title, and a null list gives 0 and no child
        // views.
        holder.tv_title.setText("客户生日提醒（" + cusList.size() + "位客户）");
        // The icon follows select even while hidden, so entering edit mode after selectAll shows
        // every card checked once rebound.
        holder.iv_select.setImageResource(dataBean.select ? R.drawable.icon_check_circle_red : R.drawable.icon_check_not_circle);
        holder.iv_select.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/message/MsgBirthAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (mMsgClickListener != null) {
                    mMsgClickListener.onItemClick(v, position, dataBean);
                }
            }
        });

        holder.ll_container.removeAllViews();
        for (int i = 0; i < cusList.size(); i++) {
            final int childPos = i;
            final MsgBirthBean.DataBean.MsgBirthCus cusBean = cusList.get(i);
            View child = LayoutInflater.from(mActivity).inflate(R.layout.item_rv_msg_birth_cus, holder.ll_container, false);
            TextView tv_name = child.findViewById(R.id.tv_name);
            TextView tv_info = child.findViewById(R.id.tv_info);
            View v_unread = child.findViewById(R.id.v_unread);
            TextView tv_bless = child.findViewById(R.id.tv_bless);
            tv_name.setText(TextUtils.isEmpty(cusBean.fullName) ? "--" : cusBean.fullName);
            // M and F are shown as 男 and 女. Any other value is shown unchanged, and null or empty
            // is left out of the info line.
            String gender = cusBean.gender;
            if ("M".equals(gender)) {
                gender = "男";
            } else if ("F".equals(gender)) {
                gender = "女";
            }
            // Each part is dropped when empty, together with its trailing spaces. For example,
            // gender F, age "30" and no birthday give "女  30岁  ".
            String info = (TextUtils.isEmpty(gender) ? "" : gender + "  ")
                    + (TextUtils.isEmpty(cusBean.age) ? "" : cusBean.age + "岁  ")
                    + (TextUtils.isEmpty(cusBean.birthday) ? "" : "生日：" + cusBean.birthday);
            tv_info.setText(info);
            //1：已读
            v_unread.setVisibility("1".equals(cusBean.flag) ? View.INVISIBLE : View.VISIBLE);
            tv_bless.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/message/MsgBirthAdapter$2", "onClick",
                            "onClick(Landroid/view/View;)V");
                    if (mMsgClickListener != null) {
                        // childPos and cusBean are final per customer, so each bless button
                        // reports its own customer.
                        mMsgClickListener.onItemSubBlessClick(v, position, dataBean, childPos, cusBean);
                    }
                }
            });
            holder.ll_container.addView(child);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Non-static, so each holder keeps a reference to the adapter. It caches the four views, which
     * are looked up once.
     */
    class BirthViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        ImageView iv_select;
        TextView tv_title;
        LinearLayout ll_container;

        public BirthViewHolder(View view) {
            super(view);
            ll_root = view.findViewById(R.id.ll_root);
            iv_select = view.findViewById(R.id.iv_select);
            tv_title = view.findViewById(R.id.tv_title);
            ll_container = view.findViewById(R.id.ll_container);
        }
    }

    /**
     * onItemClick fires on taps anywhere on a card, with no check of edit mode.
     * onItemSubBlessClick fires only on a customer's bless button.
     */
    public interface IMsgClickListener {
        void onItemClick(View view, int position, MsgBirthBean.DataBean dataBean);

        void onItemSubBlessClick(View view, int position, MsgBirthBean.DataBean dataBean, int childPos,
                                 MsgBirthBean.DataBean.MsgBirthCus cusBean);
    }
}
