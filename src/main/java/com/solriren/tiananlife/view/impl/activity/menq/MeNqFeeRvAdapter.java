/*
 * Shows a list of fee items in a RecyclerView, one inflated row per item, each with a title, a
 * rank line, an amount and an icon chosen by the title. Rows are bound through ItemViewHolder and
 * ButterKnife; updateData replaces the contents in place and redraws everything. A tap on a row is
 * reported to EventProcessor and then passed as the bound position to the optional
 * IRvClickListener.
 */
package com.solriren.tiananlife.view.impl.activity.menq;

import android.content.Context;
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
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class MeNqFeeRvAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Kept by reference, not copied: updateData clears and refills this same list, so the caller's
     * list changes too, and it must be non-null and mutable.
     */
    private List<NqFeeInfoBean.FeeItemBean> mDatas;
    private IRvClickListener mClickListener;

    public MeNqFeeRvAdapter(Context context, List<NqFeeInfoBean.FeeItemBean> datas,
                            IRvClickListener clickListener) {
        this.context = context;
        this.mDatas = datas;
        this.mClickListener = clickListener;
    }

    public void updateData(List<NqFeeInfoBean.FeeItemBean> data) {
        // Clearing before the null check means passing null leaves the list empty rather than
        // unchanged.
        mDatas.clear();
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_me_nq_fee_item, viewGroup, false);
        return new ItemViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            // The position is captured at bind time; if items move without a rebind, a tap reports
            // the old index.
            final int positionF = position;
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            String title = mDatas.get(position).name;
            String money = mDatas.get(position).premFee;
            String order = mDatas.get(position).order;
            holder.tv_nq_fee_title.setText(title);
            // An order of "3" gives "第3名"; a null or empty order gives "第-名".
            if (TextUtils.isEmpty(order)) {
                holder.tv_nq_fee_order.setText("第-名");
            } else {
                holder.tv_nq_fee_order.setText("第" + order + "名");
            }
            if (TextUtils.isEmpty(money)) {
                holder.tv_nq_fee_money.setText("-");
            } else {
                holder.tv_nq_fee_money.setText(money);
            }
            // Only these five exact titles set an icon; for any other title the recycled holder
            // keeps the image of the row it last showed.
            if ("价值保费".equals(title)) {
                holder.iv_nq_fee_img.setImageResource(R.drawable.me_nq_fee_normal);
            } else if ("新单期交规模".equals(title)) {
                holder.iv_nq_fee_img.setImageResource(R.drawable.me_nq_fee_newlist_ontime);
            } else if ("新单规模".equals(title)) {
                holder.iv_nq_fee_img.setImageResource(R.drawable.me_nq_fee_newlist);
            } else if ("续期保费".equals(title)) {
                holder.iv_nq_fee_img.setImageResource(R.drawable.me_nq_fee_renewal);
            } else if ("十年期及以上".equals(title)) {
                holder.iv_nq_fee_img.setImageResource(R.drawable.me_nq_fee_ten_year);
            }
            holder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/menq/MeNqFeeRvAdapter$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // The listener is optional; with none set, a tap is only reported to
                    // EventProcessor.
                    if (mClickListener != null) {
                        mClickListener.itemClick(positionF);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface IRvClickListener {
        void itemClick(int position);
    }

    /**
     * A non-static inner class, so every holder refers to its adapter; its fields are
     * package-private so the binding class can assign them.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_nq_fee_order)
        TextView tv_nq_fee_order;
        @BindView(R.id.iv_nq_fee_img)
        ImageView iv_nq_fee_img;
        @BindView(R.id.tv_nq_fee_money)
        TextView tv_nq_fee_money;
        @BindView(R.id.tv_nq_fee_title)
        TextView tv_nq_fee_title;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
