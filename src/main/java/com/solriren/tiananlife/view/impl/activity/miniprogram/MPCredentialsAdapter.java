/*
 * Shows a list of picture paths in which the last entry may be the marker "add". That entry is
 * drawn as an add tile, and every other entry is loaded as an image with a delete button. Clicks
 * go to an IPicClickListener: the add tile calls onAddPicClick and a delete button calls
 * onRemovePicClick with its position. The adapter keeps its own copy of the entries, and
 * updateData replaces that copy and redraws. The caller decides whether the "add" marker is
 * present.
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
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 添加
 */

public class MPCredentialsAdapter extends RecyclerView.Adapter {

    private List<String> mData = new ArrayList<>();
    private Context mContext;
    private IPicClickListener mClickListener;

    /**
     * The entries are copied into mData, so later changes to the caller's list only appear after
     * updateData.
     */
    public MPCredentialsAdapter(Context mContext, List<String> data, IPicClickListener addPicClickListener) {
        this.mContext = mContext;
        this.mData.clear();
        this.mData.addAll(data);
        this.mClickListener = addPicClickListener;
    }

    public void updateData(List<String> data1) {
        mData.clear();
        mData.addAll(data1);
        notifyDataSetChanged();
    }

    class CredentalViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemRoot;
        RelativeLayout rl_photo;
        ImageView iv_photo;
        ImageView iv_photo_delete;

        public CredentalViewHolder(View itemView) {
            super(itemView);
            itemRoot = (LinearLayout) itemView.findViewById(R.id.item_root);
            rl_photo = (RelativeLayout) itemView.findViewById(R.id.rl_photo);
            iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
            iv_photo_delete = (ImageView) itemView.findViewById(R.id.iv_photo_delete);
        }
    }

    class CredentalViewAddHolder extends RecyclerView.ViewHolder {
        LinearLayout itemRoot;
        RelativeLayout rl_add_credentials;

        public CredentalViewAddHolder(View itemView) {
            super(itemView);
            itemRoot = (LinearLayout) itemView.findViewById(R.id.item_root);
            rl_add_credentials = (RelativeLayout) itemView.findViewById(R.id.rl_add_credentials);
        }
    }

    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the add tile. For example, ["a.jpg", "add"] gives type 0
        // at position 0 and type 1 at position 1. An "add" anywhere else is treated as a photo.
        if (position == mData.size() - 1) {
            if (mData.get(position).equals("add")) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 inflates the add-tile layout, and any other type inflates the photo layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_miniprogram_add_credentials, viewGroup, false);
            return new CredentalViewAddHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_miniprogram_credentials, viewGroup, false);
            return new CredentalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof CredentalViewHolder) {
            // The same drawable is shown while loading and on failure.
            Glide.with(mContext).load(mData.get(i)).apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet)).into(((CredentalViewHolder) viewHolder).iv_photo);
            ((CredentalViewHolder) viewHolder).iv_photo_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // Before handing off, the clicked view is passed to
                    // EventProcessor.monitorListener along with the listener's class and method
                    // names.
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/miniprogram/MPCredentialsAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // i is the position captured when the row was bound.
                    mClickListener.onRemovePicClick(i);
                }
            });
        } else if (viewHolder instanceof CredentalViewAddHolder) {
            ((CredentalViewAddHolder) viewHolder).rl_add_credentials.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/miniprogram/MPCredentialsAdapter$2",
                            "onClick", "onClick(Landroid/view/View;)V");
                    mClickListener.onAddPicClick();
                }
            });
        }
    }

    /**
     * The host implements this interface to add a picture, or to remove the picture at a given
     * position.
     */
    public interface IPicClickListener {
        void onAddPicClick();

        void onRemovePicClick(int pos);
    }
}
