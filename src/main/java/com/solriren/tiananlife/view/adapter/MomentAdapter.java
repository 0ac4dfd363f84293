/*
 * Shows a list of moment items as fixed-size rounded image tiles and opens MomentDetailActivity
 * with the tapped item's id, type, image URL and content. onBindViewHolder sizes each tile to 76
 * dp wide in a 750:1334 ratio, loads the picture as a bitmap through Glide, scales it to the tile
 * width and crops any overflow from the bottom before showing it. A tag view marks images whose
 * source is taller than 1334 pixels. The position stored as the root view's tag is shared between
 * the click handler and the asynchronous load callback.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.HomePageBean;
import com.solriren.tiananlife.utils.Dp2PxUtils;
import com.solriren.tiananlife.view.impl.activity.MomentDetailActivity;
import com.solriren.tiananlife.view.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class MomentAdapter extends RecyclerView.Adapter {

    /**
     * This is the same list object the constructor received; the item count, each click and each
     * load read it by index.
     */
    private List<HomePageBean.DataBean.PYQZS> mData;
    private Context mContext;


    public MomentAdapter(Context context,List<HomePageBean.DataBean.PYQZS> list) {
        this.mContext = context;
        mData=list;
    }

    /**
     * Replaces every item with the given ones and redraws all rows; the argument must not be null,
     * since addAll is called on it directly.
     */
    public void updateData(List<HomePageBean.DataBean.PYQZS> List) {
        mData.clear();
        mData.addAll(List);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the single layout inflated in
        // onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_rv_moment, parent, false);
        MomentViewHolder viewHolder=new MomentViewHolder(view);
        // Corner radius and stretch are set once when the holder is created, and onBindViewHolder
        // sets them again on each bind.
        viewHolder.itemImg.setBorderRadius((int)Dp2PxUtils.dp2px( 5));
        viewHolder.itemImg.setScaleType(ImageView.ScaleType.FIT_XY);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Passing to super ignores the payloads and ends in the two-argument onBindViewHolder, so
        // a partial update rebinds the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //将holder转换为MomentViewHolder
        final MomentViewHolder viewHolder = (MomentViewHolder) holder;
        // Every row but the first gets a 10 dp left gap computed from display density; the first
        // is reset to 0 so a recycled holder loses its gap.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        if (position > 0) {
            params.leftMargin = (int) (10 * mContext.getResources().getDisplayMetrics().density);
        } else {
            params.leftMargin = 0;
        }
        viewHolder.itemView.setLayoutParams(params);

        // The tile is 76 dp wide and its height keeps the 750:1334 ratio; at density 2 that is 152
        // px by 1334*152/750 = 270 px after truncation.
        final float width=76*mContext.getResources().getDisplayMetrics().density;
        final LinearLayout.LayoutParams ivparams = (LinearLayout.LayoutParams) viewHolder.itemImgRoot.getLayoutParams();
        ivparams.width= (int)width;
        ivparams.height = (int)(1334f*width/750);
        viewHolder.itemImgRoot.setLayoutParams(ivparams);

        // The image view fills the sized root and stretches its bitmap to it.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.itemImg.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height=ViewGroup.LayoutParams.MATCH_PARENT;
        viewHolder.itemImg.setLayoutParams(layoutParams);
        viewHolder.itemImg.setScaleType(ImageView.ScaleType.FIT_XY);
        viewHolder.itemImg.setBorderRadius((int)(5 * mContext.getResources().getDisplayMetrics().density));
        // The click handler reads this tag back and the load callback compares against it, so both
        // follow the latest bind of this holder.
        viewHolder.itemRoot.setTag(position);
        viewHolder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/MomentAdapter$1", "onClick", "onClick(Landroid/view/View;)V");
                // The tapped row's item is looked up by its tag, and its four fields go to the
                // detail screen as string extras.
                int pos = (int) v.getTag();
                String id = mData.get(pos).getId();
                String type = mData.get(pos).getType();
                String imageUrl = mData.get(pos).getImageUrl();
                String content = mData.get(pos).getContent();
                Intent intent = new Intent(mContext, MomentDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("imageUrl", imageUrl);
                intent.putExtra("content", content);
                mContext.startActivity(intent);
            }
        });
        // Trimming makes a blank URL count as empty, so it takes the branch that clears the image.
        final String url = mData.get(position).getImageUrl().trim();
        if (!TextUtils.isEmpty(url)) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                int imgW = resource.getWidth();
                                int imgH = resource.getHeight();

                                float pxImgW = (float) imgW;
                                float pxImgH = (float) imgH;
                                // proW is source pixels per tile pixel across the width, so
                                // dividing both source sides by it scales the bitmap to exactly
                                // the tile width and keeps its aspect ratio.
                                float proW = pxImgW / ivparams.width;

                                int realW = 0;
                                int realH = 0;

                                int index = (int) viewHolder.itemRoot.getTag();
                                // A holder rebound to another item before this load ended
                                // keeps that item's image and tag.
                                if (index != position) {
                                    return;
                                }

                                Bitmap bitmap = resource;
                                boolean isOut = false;
                                // Example at a 152 x 270 px tile: a 750 x 1600 source gives proW
                                // about 4.93 and a goal height of about 324, which exceeds 270, so
                                // it is scaled to about 152 x 324 and cut to its top 270 rows;
                                // both branches here set isOut.
                                if (imgH > 1334) {
                                    float goalHeight = pxImgH / proW;
                                    if (goalHeight > ivparams.height) {
                                        //超出规范范围--size >1334
                                        float goalWidth = pxImgW / proW;
                                        realW = (int) goalWidth;
                                        realH = (int) goalHeight;
                                        bitmap = Bitmap.createScaledBitmap(resource, realW, realH, true);
                                        // The crop starts at the top-left corner and keeps the
                                        // full width with the top ivparams.height rows.
                                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, realW, ivparams.height);

                                        isOut = true;
                                    } else {
                                        isOut = true;
                                        bitmap = Bitmap.createScaledBitmap(resource, (int) (pxImgW / proW), (int) (pxImgH / proW), true);
                                    }
                                }else{
                                    float goalHeight = pxImgH / proW;
                                    if (goalHeight > ivparams.height) {
                                        //超出规范范围
                                        float goalWidth = pxImgW / proW;
                                        realW = (int) goalWidth;
                                        realH = (int) goalHeight;
                                        bitmap = Bitmap.createScaledBitmap(resource, realW, realH, true);
                                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, realW, ivparams.height);
                                    }
                                }

                                if (bitmap != null) {
                                    // The bitmap goes through Glide again into the image view, so
                                    // it replaces any earlier request on that view.
                                    Glide.with(mContext).load(bitmap).into(viewHolder.itemImg);
                                }

                                // The tag follows isOut on every completed load, so a recycled
                                // holder is corrected once its new image arrives.
                                if (isOut) {
                                    viewHolder.itemImgTag.setVisibility(View.VISIBLE);
                                } else {
                                    viewHolder.itemImgTag.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
        } else {
            // A recycled holder drops the previous item's image and tag.
            Glide.with(mContext).clear(viewHolder.itemImg);
            viewHolder.itemImgTag.setVisibility(View.GONE);
        }
    }

    /**
     * Views are found by id without a binding library; each field is set once per holder and
     * reused across binds.
     */
    class MomentViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemRoot;
        RelativeLayout itemImgRoot;
        RoundImageView itemImg;
        LinearLayout itemImgTag;

        public MomentViewHolder(View itemView) {
            super(itemView);
            itemRoot = (LinearLayout) itemView.findViewById(R.id.item_root);
            itemImgRoot = (RelativeLayout) itemView.findViewById(R.id.item_image_root);
            itemImg = (RoundImageView) itemView.findViewById(R.id.item_image);
            itemImgTag = (LinearLayout) itemView.findViewById(R.id.item_image_tag);
        }
    }
}
