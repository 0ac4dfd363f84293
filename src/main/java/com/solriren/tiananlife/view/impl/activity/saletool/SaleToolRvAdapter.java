/*
 * Shows sale tools in a RecyclerView. Each row has an image loaded with Glide, a title and a
 * description, and taps are reported to an owner through IRvClickListener with the row position.
 * The constructor's list is kept by reference, and resetList changes that same object in place, so
 * the caller and the adapter share one list. ToolViewHolder caches the row views at inflation, and
 * onBindViewHolder fills them from the bean at the row's position.
 */
package com.solriren.tiananlife.view.impl.activity.saletool;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销工具列表：图片、标题和说明，点击由页面按工具类型打开。
 */
public class SaleToolRvAdapter extends RecyclerView.Adapter {
    private Activity mActivity;
    /**
     * Held by reference, not copied, so it must be mutable: resetList clears and refills this same
     * object.
     */
    private List<SaleToolBean.DataBean> mData;
    /**
     * May be null, in which case taps are still reported to EventProcessor but reach no item
     * callback.
     */
    private IRvClickListener mRvClickListener;

    public SaleToolRvAdapter(Activity activity, List<SaleToolBean.DataBean> data, IRvClickListener rvClickListener) {
        mActivity = activity;
        mData = data;
        mRvClickListener = rvClickListener;
    }

    /**
     * Replaces the contents in place and redraws every row, since single changes are not tracked;
     * list must not be null.
     */
    public void resetList(List<SaleToolBean.DataBean> list) {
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
        // attachToRoot is false so RecyclerView adds the row itself while the row still takes the
        // parent's layout params.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_rv_sale_tool, viewGroup, false);
        return new ToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ToolViewHolder holder = (ToolViewHolder) viewHolder;
        SaleToolBean.DataBean dataBean = mData.get(position);
        // One drawable is used both while loading and when loading fails, so a recycled row shows
        // it instead of the previous item's picture.
        Glide.with(mActivity).load(dataBean.picUrl)
                .apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet))
                .into(holder.iv_pic);
        // Null and empty titles both become "", so a recycled row never keeps an older item's
        // text.
        holder.tv_title.setText(TextUtils.isEmpty(dataBean.title) ? "" : dataBean.title);
        holder.tv_content.setText(TextUtils.isEmpty(dataBean.content) ? "" : dataBean.content);
        // A fresh listener is set on every bind, replacing the one left from the holder's previous
        // row.
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Receives the clicked view plus the listener's class path, method name and
                // signature strings before the item callback runs.
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/saletool/SaleToolRvAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (mRvClickListener != null) {
                    // Passes the position captured at bind time, which indexes the list as it
                    // stood when this row was bound.
                    mRvClickListener.itemClick(position);
                }
            }
        });
    }

    class ToolViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        ImageView iv_pic;
        TextView tv_title;
        TextView tv_content;

        public ToolViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Implemented by the page; receives the position of the tapped row in the adapter's list.
     */
    public interface IRvClickListener {
        void itemClick(int position);
    }
}
