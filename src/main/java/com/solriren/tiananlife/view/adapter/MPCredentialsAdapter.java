/*
 * Feeds a RecyclerView grid of credential photos that the user can add to and remove from. The
 * adapter keeps its own copy of a URL list, and the caller replaces that copy with updateData.
 * getItemViewType reads the list to pick one of two views: a photo row, or an add button when the
 * last entry is "add". Clicks on these views do not change the list. They are reported to
 * IPicClickListener, and the caller must then edit its own list and call updateData.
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
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class MPCredentialsAdapter extends RecyclerView.Adapter {
    /**
     * Holds the adapter's own copy of the entries. Both the constructor and updateData clear it
     * and refill it, so later changes to the caller's list have no effect until updateData runs.
     */
    private List<String> mData = new ArrayList<>();
    private IPicClickListener mClickListener;
    private Context mContext;

    public MPCredentialsAdapter(Context context, List<String> list, IPicClickListener listener) {
        this.mContext = context;
        mData.clear();
        mData.addAll(list);
        mClickListener = listener;
    }

    // 更新数据
    public void updateData(List<String> list) {
        // Replaces the whole list and then tells RecyclerView to rebind every row. Without
        // notifyDataSetChanged, the rows on screen would keep showing the old entries.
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
        int viewType = 0;
        // Checks only the last position for the "add" marker. For example, with
        // ["a.jpg","b.jpg","add"], positions 0 and 1 return 0 (photo) and position 2 returns 1
        // (add button). An "add" in any other position is treated as a photo URL.
        if (position == mData.size() - 1) {
            if (mData.get(position).equals("add")) {
                viewType = 1;
            } else {
                viewType = 0;
            }
        } else {
            viewType = 0;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // Maps view type 1 to the add layout and every other value to the photo layout. This
        // matches the two values that getItemViewType returns.
        if (viewType == 1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_miniprogram_add_credentials, parent, false);
            holder = new CredentalViewAddHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_miniprogram_credentials, parent, false);
            holder = new CredentalViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CredentalViewHolder) {
            CredentalViewHolder pHolder = (CredentalViewHolder) holder;
            // Lets Glide load the entry as an image. The image_nonet drawable shows both while
            // loading and if the load fails.
            Glide
                    .with(mContext)
                    .load(mData.get(position))
                    .apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet))
                    .into(pHolder.iv_photo);

            pHolder.iv_photo_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/adapter/MPCredentialsAdapter$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // Hands the listener the position that was captured when this row was bound.
                    // The listener uses it to work out which entry to remove from its own list.
                    mClickListener.onRemovePicClick(position);
                }
            });
        } else if (holder instanceof CredentalViewAddHolder) {
            CredentalViewAddHolder aHolder = (CredentalViewAddHolder) holder;
            aHolder.rl_add_credentials.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/adapter/MPCredentialsAdapter$2", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // The add row carries no data of its own, so this call passes no arguments.
                    mClickListener.onAddPicClick();
                }
            });
        }
    }

    /**
     * Holds the views of a photo row, which are looked up once when the holder is created.
     */
    class CredentalViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemRoot;
        RelativeLayout rl_photo;
        ImageView iv_photo;
        ImageView iv_photo_delete;

        public CredentalViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView.findViewById(R.id.item_root);
            rl_photo = itemView.findViewById(R.id.rl_photo);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            iv_photo_delete = itemView.findViewById(R.id.iv_photo_delete);
        }
    }

    /**
     * Holds the views of the add-button row.
     */
    class CredentalViewAddHolder extends RecyclerView.ViewHolder {
        LinearLayout itemRoot;
        RelativeLayout rl_add_credentials;

        public CredentalViewAddHolder(View itemView) {
            super(itemView);
            itemRoot = itemView.findViewById(R.id.item_root);
            rl_add_credentials = itemView.findViewById(R.id.rl_add_credentials);
        }
    }

    /**
     * Callback contract that the host implements. It receives add and remove requests, because the
     * adapter never edits its own list directly.
     */
    public interface IPicClickListener {
        void onAddPicClick(); // 添加图片

        void onRemovePicClick(int position); // 删除
    }
}
