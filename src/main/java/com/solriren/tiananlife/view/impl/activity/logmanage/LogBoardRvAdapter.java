/*
 * Shows one row per record in a RecyclerView: a group name and five count strings, with "--" or
 * "0" standing in for blank values. The adapter keeps the very list passed to its constructor, and
 * resetList empties and refills that list in place, so the caller and the adapter share one list
 * object. onCreateViewHolder inflates each row and ButterKnife binds the holder's views.
 * onBindViewHolder fills those views in, sends a tap on the name to the caller's IRvClickListener
 * with the row position, and gives the last row a bottom margin.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class LogBoardRvAdapter extends RecyclerView.Adapter {

    /**
     * Must be non-null and mutable: getItemCount reads its size, and resetList clears and refills
     * it.
     */
    private List<LogBoardDetailBean.LogBoardInfo.RecordDetailBean> mData;
    private Context mContext;
    /**
     * Used without a null check, so a tap on a name needs a non-null listener.
     */
    private LogBoardRvAdapter.IRvClickListener mRvClickListener;

    public LogBoardRvAdapter(Context context, List<LogBoardDetailBean.LogBoardInfo.RecordDetailBean> data, LogBoardRvAdapter.IRvClickListener rvClickListener) {
        mContext = context;
        mData = data;
        mRvClickListener = rvClickListener;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the records are copied in and
     * every row is redrawn; for example, passing 3 records shows 3 rows.
     */
    public void resetList(List<LogBoardDetailBean.LogBoardInfo.RecordDetailBean> list) {
        if (list != null) {
            mData.clear();
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated against the parent for its layout params but not attached (false), because
        // RecyclerView attaches the row itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_rv_logmng_detail, viewGroup, false);

        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int pos) {
        // onCreateViewHolder only ever creates ItemViewHolder, so holders it made always pass this
        // check.
        if (viewHolder instanceof ItemViewHolder) {

            ItemViewHolder holder = (ItemViewHolder) viewHolder;

            String groupName = mData.get(pos).groupName;
            String fillNumber = mData.get(pos).fillNumber;
            String visitNumber = mData.get(pos).visitNumber;
            String finishedVisitNumber = mData.get(pos).finishedVisitNumber;
            String visitedPersonNumber = mData.get(pos).visitedPersonNumber;
            String customerNumber = mData.get(pos).customerNumber;
            // A null or empty name shows "--". A null or empty count below shows "0". Values are
            // displayed as given and never parsed as numbers.
            if (TextUtils.isEmpty(groupName)) {
                holder.tv_item_orgname.setText("--");
            } else {
                holder.tv_item_orgname.setText(groupName);
            }
            if (TextUtils.isEmpty(fillNumber)) {
                holder.tv_item_input.setText("0");
            } else {
                holder.tv_item_input.setText(fillNumber);
            }

            if (TextUtils.isEmpty(visitNumber)) {
                holder.tv_item_plan.setText("0");
            } else {
                holder.tv_item_plan.setText(visitNumber);
            }

            if (TextUtils.isEmpty(finishedVisitNumber)) {
                holder.tv_item_record.setText("0");
            } else {
                holder.tv_item_record.setText(finishedVisitNumber);
            }
            if (TextUtils.isEmpty(visitedPersonNumber)) {
                holder.tv_item_visit.setText("0");
            } else {
                holder.tv_item_visit.setText(visitedPersonNumber);
            }
            if (TextUtils.isEmpty(customerNumber)) {
                holder.tv_item_cusnum.setText("0");
            } else {
                holder.tv_item_cusnum.setText(customerNumber);
            }
            // A new listener is set on every bind, replacing the one left by the item this holder
            // showed before; it captures pos as it was at this bind.
            holder.tv_item_orgname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // The tapped view and strings naming this handler go to
                    // EventProcessor.monitorListener before the caller's listener is called.
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/logmanage/LogBoardRvAdapter$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    mRvClickListener.orgnClick(pos);
                }
            });
            // The cast holds only if ll_item_root is the row's root view, placed directly in the
            // RecyclerView.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.ll_item_root.getLayoutParams();
            // Other rows get 0 because holders are reused: a holder that once showed the last row
            // would otherwise keep its gap. The gap is 20 dp converted to pixels, e.g. 40 px at
            // density 2.0 or 30 px at 1.5.
            if (pos == mData.size() - 1) {
                //设置间隔
                int marginPx = (int) (20 * mContext.getResources().getDisplayMetrics().density);
                layoutParams.bottomMargin = marginPx;
            } else {
                layoutParams.bottomMargin = 0;
            }
            // Setting the params again makes the view request a new layout, so the changed margin
            // takes effect.
            holder.ll_item_root.setLayoutParams(layoutParams);
        }
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter; the annotated fields are filled
     * by ButterKnife.bind in the constructor.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item_root)
        LinearLayout ll_item_root;
        @BindView(R.id.tv_item_orgname)
        TextView tv_item_orgname;
        @BindView(R.id.tv_item_input)
        TextView tv_item_input;
        @BindView(R.id.tv_item_plan)
        TextView tv_item_plan;
        @BindView(R.id.tv_item_record)
        TextView tv_item_record;
        @BindView(R.id.tv_item_visit)
        TextView tv_item_visit;
        @BindView(R.id.tv_item_cusnum)
        TextView tv_item_cusnum;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Supplied by the caller; orgnClick receives the position of the row whose name was tapped.
     */
    public interface IRvClickListener {
        void orgnClick(int pos);
    }

}
