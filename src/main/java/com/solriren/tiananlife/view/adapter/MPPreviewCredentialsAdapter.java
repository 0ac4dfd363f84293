/*
 * Shows a read-only grid of credential images in a RecyclerView. It works like the editable
 * credentials adapter but has no add row, no delete button and no click listener. Its own copy of
 * the URL list is filled in the constructor and replaced as a whole by updateData, which then
 * rebinds every row. Each row loads its URL with Glide.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MPPreviewCredentialsAdapter extends RecyclerView.Adapter {
    /**
     * Private copy of the URLs. Changes to the caller's list do not show here until updateData is
     * called.
     */
    private List<String> mData = new ArrayList<>();
    private Context mContext;

    public MPPreviewCredentialsAdapter(Context context, List<String> list) {
        this.mContext = context;
        mData.clear();
        mData.addAll(list);
    }

    // 更新数据
    public void updateData(List<String> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, so RecyclerView can reuse any holder for any position.
        int viewType = 0;
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // Always inflates the preview layout, since only one view type exists.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_miniprogram_preview_credentials, parent, false);
        holder = new CredentalViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Always true here, because onCreateViewHolder creates only this holder type. Glide shows
        // image_nonet both while loading and if the load fails.
        if (holder instanceof CredentalViewHolder) {
            CredentalViewHolder pHolder = (CredentalViewHolder) holder;
            Glide
                    .with(mContext)
                    .load(mData.get(position))
                    .apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet))
                    .into(pHolder.iv_photo);
        }
    }

    class CredentalViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemRoot;
        RelativeLayout rl_photo;
        ImageView iv_photo;

        public CredentalViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView.findViewById(R.id.item_root);
            rl_photo = itemView.findViewById(R.id.rl_photo);
            iv_photo = itemView.findViewById(R.id.iv_photo);
        }
    }

}
