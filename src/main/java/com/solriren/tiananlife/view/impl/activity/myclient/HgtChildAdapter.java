/*
 * Renders one month's greetings as horizontal cards and opens a detail screen when a card is
 * tapped. Each bind sets the card's margin, title and click handler, then loads the image. Glide
 * fetches a bitmap into a SimpleTarget kept on the holder, and the callback scales the bitmap to
 * the card width and crops images that are too tall. The result is then loaded again into the
 * rounded image view. The next bind of the same holder clears the stored target, so a late result
 * cannot land on a recycled card.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.myclient.HolidayGreetingsBean;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.view.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class HgtChildAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<HolidayGreetingsBean.HolidayGreet> mHgtChildList;

    public HgtChildAdapter(Context mContext, List<HolidayGreetingsBean.HolidayGreet> hgtChildList) {
        this.mContext = mContext;
        this.mHgtChildList = hgtChildList;
    }

    /**
     * Null or empty input leaves the current cards unchanged. Otherwise the list passed to the
     * constructor is emptied and refilled in place.
     */
    public void updateHgtData(List<HolidayGreetingsBean.HolidayGreet> hgtChildList) {
        if(null != hgtChildList && hgtChildList.size() > 0) {
            mHgtChildList.clear();
            mHgtChildList.addAll(hgtChildList);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mc_hgt_child, parent, false);
        return new HgtChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if(null != holder) {
            if(holder instanceof HgtChildViewHolder) {
                final HgtChildViewHolder hcvHolder = ((HgtChildViewHolder) holder);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)hcvHolder.itemView.getLayoutParams();
                // Only the last card gets a 12dp right margin; other positions reset it to 0
                // because holders are reused.
                if((mHgtChildList.size() - 1) == pos) {
                    layoutParams.rightMargin = DeviceUtils.dp2px(12);
                } else {
                    layoutParams.rightMargin = 0;
                }
                hcvHolder.itemView.setLayoutParams(layoutParams);
                String title = mHgtChildList.get(pos).getTitle();
                if(TextUtils.isEmpty(title)) {
                    // INVISIBLE is used rather than GONE, so the title's space is kept in the card
                    // layout.
                    hcvHolder.item_child_title.setVisibility(View.INVISIBLE);
                } else {
                    hcvHolder.item_child_title.setVisibility(View.VISIBLE);
                    hcvHolder.item_child_title.setText(title);
                }
                final String finalTitle;
                // The detail screen always gets a title; an empty one falls back to the same text
                // this screen uses as its title.
                if(TextUtils.isEmpty(title)) {
                    finalTitle = "节日问候";
                } else {
                    finalTitle = title;
                }
                final String finalImageUrl = mHgtChildList.get(pos).getImageUrl();
                hcvHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Object> list = new ArrayList<>();
                        list.add(v);
                        // The clicked view and identifying strings are passed to
                        // EventProcessor.monitorListener before the detail screen starts.
                        EventProcessor.monitorListener(list,
                                "com/solriren/tiananlife/view/impl/activity/myclient/HgtChildAdapter$1", "onClick",
                                "onClick(Landroid/view/View;)V");
                        Intent intent = new Intent(mContext, HolidayGreetDetailActivity.class);
                        // The content is read from the list at click time through pos, while the
                        // image URL and title were captured when the card was bound.
                        intent.putExtra("content", mHgtChildList.get(pos).getContent());
                        intent.putExtra("imageUrl",finalImageUrl);
                        intent.putExtra("title", finalTitle);
                        mContext.startActivity(intent);
                    }
                });
                // Cancels the request left on this holder by its previous bind; otherwise a slow
                // earlier image could arrive after the new one and overwrite it.
                if (null != hcvHolder.imgTarget) {
                    Glide.with(mContext).clear(hcvHolder.imgTarget);
                    hcvHolder.imgTarget = null;
                }
                if(TextUtils.isEmpty(finalImageUrl)) {
                    // With no URL, no request is made: ll_item_child_long is hidden and the
                    // image_nonet placeholder is shown.
                    hcvHolder.ll_item_child_long.setVisibility(View.GONE);
                    hcvHolder.item_child_img.setImageResource(R.drawable.image_nonet);
                } else {
                    hcvHolder.imgTarget = Glide.with(mContext).asBitmap().load(finalImageUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if(null != resource){
                                //图片压缩规则：等比缩放宽度至112dp，高度超过176dp则裁剪
                                int originWidth = resource.getWidth();
                                int originHeight = resource.getHeight();
                                float tarWidth = DeviceUtils.dp2pxF(112);
                                float tarHeight = DeviceUtils.dp2pxF(176);
                                Bitmap finalBitmap = null;

                                // This scale factor brings the width to 112dp; both branches
                                // divide by it, so the output width is tarWidth truncated to an
                                // int.
                                float sc = originWidth / tarWidth;
                                // This check uses the raw pixel height before any scaling; a
                                // source taller than 1334 pixels shows ll_item_child_long.
                                if(originHeight > 1334) {
                                    hcvHolder.ll_item_child_long.setVisibility(View.VISIBLE);
                                } else {
                                    hcvHolder.ll_item_child_long.setVisibility(View.GONE);
                                }
                                float adjHeight = originHeight / sc;
                                // Example: if dp2pxF(112) is 336 and dp2pxF(176) is 528, a
                                // 672x2000 bitmap has sc 2 and adjHeight 1000. It is scaled to
                                // 336x1000, the top 336x528 is kept, and its raw height of 2000
                                // also shows ll_item_child_long.
                                if(adjHeight > tarHeight) {
                                    //过高裁剪
                                    int newWidth = (int)(originWidth / sc);
                                    int newHeight = (int)adjHeight;
                                    finalBitmap = Bitmap.createBitmap(Bitmap.createScaledBitmap(resource, newWidth, newHeight, true),0,0,newWidth, (int) tarHeight);
                                } else {
                                    //大小适中，直接压缩
                                    int newWidth = (int)(originWidth / sc);
                                    int newHeight = (int)adjHeight;
                                    // Example: at the same density, a 672x800 bitmap has sc 2 and
                                    // adjHeight 400, which is under 528, so it is only scaled to
                                    // 336x400.
                                    finalBitmap = Bitmap.createScaledBitmap(resource, newWidth, newHeight, true);
                                }
                                if (null == finalBitmap) {
                                    hcvHolder.item_child_img.setImageResource(R.drawable.image_nonet);
                                } else {
                                    // The processed bitmap is handed back to Glide as the model to
                                    // display in item_child_img.
                                    Glide.with(mContext).load(finalBitmap).into(hcvHolder.item_child_img);
                                }
                            }
                        }
                    });

                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mHgtChildList.size();
    }

    public class HgtChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_child_root)
        LinearLayout item_child_root;
        @BindView(R.id.ll_item_child_long)
        LinearLayout ll_item_child_long;
        @BindView(R.id.item_child_img)
        RoundImageView item_child_img;
        @BindView(R.id.item_child_title)
        TextView item_child_title;
        /**
         * The pending Glide target for this card's image; onBindViewHolder sets it and clears it
         * again before the next load.
         */
        SimpleTarget<Bitmap> imgTarget;
        public HgtChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The image corners are rounded at 6dp once per holder, since the radius does not
            // change between binds.
            item_child_img.setBorderRadius(DeviceUtils.dp2px(6));
        }
    }
}
