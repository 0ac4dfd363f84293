/*
 * Binds log records into item_rv_logm_record rows for a RecyclerView, with each row's action label
 * and click route chosen by isTodo. onBindViewHolder hands field filling to RecordHolder.bind and
 * hides the call icon and state label. It forwards taps on the action text or the row root to
 * IRvClickListener with the bound position. setLayoutType decides whether bind shows the
 * customer's name and phone, and the static names helper turns selected ServiceTypeBean entries
 * into display text.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志记录列表：logType 1 为待办（"去记录"），2 为已办（"查看"）。
 * layoutType 0 显示客户姓名和电话（日志查询页），1 用在某个客户的日志页，不再重复显示客户。
 */
public class LogSearchRvAdapter extends RecyclerView.Adapter {
    private Activity mActivity;
    /**
     * Held by reference from the constructor; resetList mutates this same list.
     */
    protected List<LogDataBean.LogData.RecordBean> mData;
    private IRvClickListener mRvClickListener;
    /**
     * 0 (default) shows customer name and phone; any other value hides them, not just 1.
     */
    private int mLayoutType = 0;

    public LogSearchRvAdapter(Activity activity, List<LogDataBean.LogData.RecordBean> data, IRvClickListener rvClickListener) {
        mActivity = activity;
        mData = data;
        mRvClickListener = rvClickListener;
    }

    /**
     * Only rows bound afterwards are affected, since no rebind is requested here.
     */
    public void setLayoutType(int layoutType) {
        mLayoutType = layoutType;
    }

    /**
     * Clears mData before adding, so passing the adapter's own list leaves it empty; then triggers
     * a full rebind.
     */
    public void resetList(List<LogDataBean.LogData.RecordBean> list) {
        mData.clear();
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
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_rv_logm_record, viewGroup, false);
        return new RecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        RecordHolder holder = (RecordHolder) viewHolder;
        // position is captured at bind time, so both callbacks report the index the row had when
        // last bound.
        final LogDataBean.LogData.RecordBean record = mData.get(position);
        holder.bind(record, mLayoutType == 0);
        // The call icon and state label are hidden on every row, whatever the record holds.
        holder.iv_call.setVisibility(View.GONE);
        holder.tv_state.setVisibility(View.GONE);
        // Computed once per bind and captured by the click listener, so the action always matches
        // the label shown.
        final boolean todo = isTodo(record);
        holder.tv_goto.setVisibility(View.VISIBLE);
        holder.tv_goto.setText(todo ? "去记录" : "查看");
        holder.tv_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/logmanage/LogSearchRvAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Without a listener the tap is ignored.
                if (mRvClickListener == null) {
                    return;
                }
                if (todo) {
                    mRvClickListener.gotoRecord(position);
                } else {
                    mRvClickListener.gotoLook(position);
                }
            }
        });
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/logmanage/LogSearchRvAdapter$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (mRvClickListener != null) {
                    mRvClickListener.itemRootClick(position);
                }
            }
        });
    }

    /**
     * 待办记录显示"去记录"，已办记录显示"查看"。
     */
    protected boolean isTodo(LogDataBean.LogData.RecordBean record) {
        return record.logType == 1;
    }

    /**
     * 日志条目（item_rv_logm_record）。bind 填写拜访时间、拜访类型、服务内容，showCustomer 时还填写客户姓名、性别和电话。
     */
    public static class RecordHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_root;
        public TextView tv_name;
        public TextView tv_phone;
        public ImageView iv_call;
        public TextView tv_visit_time;
        public TextView tv_visit_type;
        public TextView tv_content;
        public TextView tv_state;
        public TextView tv_goto;

        public RecordHolder(@NonNull View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            iv_call = itemView.findViewById(R.id.iv_call);
            tv_visit_time = itemView.findViewById(R.id.tv_visit_time);
            tv_visit_type = itemView.findViewById(R.id.tv_visit_type);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_goto = itemView.findViewById(R.id.tv_goto);
        }

        /**
         * Each field it writes also gets its visibility set, so a recycled holder does not keep
         * another row's show/hide state.
         */
        public void bind(LogDataBean.LogData.RecordBean record, boolean showCustomer) {
            if (showCustomer) {
                String gender = record.gender;
                // M and F become 男 and 女; any other non-empty code is shown as given, and an empty
                // one is left out. E.g. an empty name with gender "F" shows "--  女".
                if ("M".equals(gender)) {
                    gender = "男";
                } else if ("F".equals(gender)) {
                    gender = "女";
                }
                String name = TextUtils.isEmpty(record.name) ? "--" : record.name;
                tv_name.setText(TextUtils.isEmpty(gender) ? name : name + "  " + gender);
                // A missing phone shows blank rather than "--".
                tv_phone.setText(TextUtils.isEmpty(record.phone) ? "" : record.phone);
                tv_name.setVisibility(View.VISIBLE);
                tv_phone.setVisibility(View.VISIBLE);
            } else {
                tv_name.setVisibility(View.GONE);
                tv_phone.setVisibility(View.GONE);
            }
            tv_visit_time.setText(TextUtils.isEmpty(record.visitTime) ? "--" : record.visitTime);
            // Selected visitTypes take priority; otherwise the plain visitType field is shown, or
            // "--" when it is empty too.
            tv_visit_type.setText(names(record.visitTypes, TextUtils.isEmpty(record.visitType) ? "--" : record.visitType));
            tv_content.setText(names(record.serviceContents, TextUtils.isEmpty(record.serviceContent) ? "--" : record.serviceContent));
            tv_visit_time.setVisibility(View.VISIBLE);
            tv_visit_type.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
        }
    }

    /** 选中的拜访类型/服务内容名称，以"|"连接；没有时为 fallback。 */
    static String names(List<ServiceTypeBean.DataBean> items, String fallback) {
        // Appends each selected item's service type, adding "|" before every item after the first;
        // e.g. A and C selected with B unselected give "A|C". Null items, or none selected, return
        // fallback.
        String s = "";
        if (items != null) {
            for (ServiceTypeBean.DataBean item : items) {
                if (item.getSelected()) s += (s.isEmpty() ? "" : "|") + item.getServiceType();
            }
        }
        return s.isEmpty() ? fallback : s;
    }

    /**
     * Implemented by the host screen; each method receives the position captured when the row was
     * bound.
     */
    public interface IRvClickListener {
        void itemRootClick(int position);

        void gotoRecord(int position);

        void gotoLook(int position);
    }
}
