/*
 * Shows a scrolling list of images for a RecyclerView, one row for each string in the adapter's
 * list. Every row uses the same layout, and Glide loads the row's string into its image view. The
 * same fallback drawable appears while the image loads and when it fails. The adapter keeps its
 * own copy of the list, so callers change what is shown only through updateData.
 */
package com.solriren.tiananlife.view.impl.activity.miniprogram;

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

    private Context mContext;
    /**
     * Copy of the caller's list; later edits to the caller's list show only after updateData.
     */
    private List<String> mData = new ArrayList<>();

    public MPPreviewCredentialsAdapter(Context context, List<String> data) {
        mContext = context;
        this.mData.clear();
        this.mData.addAll(data);
    }

    /**
     * Replaces every item and redraws all rows at once, with no per-item change events, so an
     * empty list simply shows no rows.
     */
    public void updateData(List<String> data){
        this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext)
                .inflate(R.layout.item_miniprogram_preview_credentials, parent, false);
        return new CredentalViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only this holder class is ever created by onCreateViewHolder, so the check always passes
        // here.
        if (holder instanceof CredentalViewHolder) {
            CredentalViewHolder h = (CredentalViewHolder) holder;
            Glide.with(mContext)
                    .load(mData.get(position))
                    .apply(new RequestOptions().error(R.drawable.image_nonet)
                                    .placeholder(R.drawable.image_nonet))
                                    .into(h.iv_photo);
        }
    }

    //  通过重写此方法来返回当前 item 的 type 值，layout type 值都一一对应
    @Override
    public int getItemViewType(int position) {

        // Every row reports type 0, so one layout serves all rows.
        return 0;
    }

    /**
     * Looks up the row's views once, when the holder is made; binding uses only iv_photo.
     */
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
