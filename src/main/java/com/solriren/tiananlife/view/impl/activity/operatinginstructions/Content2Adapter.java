/*
 * Builds the tag views for a FlowLayout grid of content cards. Each card has an image, a title and
 * an optional sale-status badge. Card width is set once in the constructor from the screen width,
 * and getView derives the image box height from that width. The box is two thirds of the width, or
 * four thirds when the hosting Yzyh2Activity reports the 行销图库 title. Remote images are fetched as
 * bitmaps, cropped from the top to the same ratio, then loaded into the ImageView with rounded
 * corners.
 */
package com.solriren.tiananlife.view.impl.activity.operatinginstructions;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class Content2Adapter extends TagAdapter<YzyhBean.DataBean.ContentData> {
    private Context mContext;
    private List<YzyhBean.DataBean.ContentData> mData;
    /**
     * Item width in pixels. The constructor replaces the 200f start value with half of what is
     * left after taking 120 dp from the screen width. For example, a 1080 px screen with
     * dp2pxF(120) giving 360 yields 360.
     */
    private float mCalWidth = 200f;

    public Content2Adapter(Context context, List<YzyhBean.DataBean.ContentData> mData) {
        // The parameter is reassigned inside the super call, so a null list becomes an empty
        // ArrayList. That same list object is handed to TagAdapter and stored in mData, so
        // updateData and addData edit it in place.
        super(mData = mData == null ? new ArrayList<YzyhBean.DataBean.ContentData>() : mData);
        this.mContext = context;
        this.mData = mData == null ? new ArrayList<YzyhBean.DataBean.ContentData>() : mData;
        mCalWidth = (UIUtils.getScreenWidth() - DeviceUtils.dp2pxF(120)) / 2;
    }

    public void updateData(List<YzyhBean.DataBean.ContentData> data) {
        // Clearing instead of replacing keeps the list object shared with TagAdapter; a null
        // argument leaves the adapter empty.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataChanged();
    }

    public void addData(List<YzyhBean.DataBean.ContentData> data) {
        // Null input appends nothing but still triggers notifyDataChanged.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataChanged();
    }

    @Override
    public View getView(FlowLayout parent, int position, YzyhBean.DataBean.ContentData dataBean) {
        final ItemViewHolder holder = new ItemViewHolder();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_yzyh_content2, parent, false);
        holder.ll_root = itemView.findViewById(R.id.ll_root);
        holder.rl_img = itemView.findViewById(R.id.rl_img);
        holder.iv_img = itemView.findViewById(R.id.iv_img);
        holder.iv_sale_tag = itemView.findViewById(R.id.iv_sale_tag);
        holder.tv_title = itemView.findViewById(R.id.tv_title);
        String titleStr = "";
        // title1 is empty unless the context is a Yzyh2Activity, whose getTitle1() then picks the
        // box ratio below.
        String title1 = mContext instanceof Yzyh2Activity ? ((Yzyh2Activity) mContext).getTitle1() : titleStr;
        float w = mCalWidth;

        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) holder.ll_root.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) holder.rl_img.getLayoutParams();

        // r sets the box height to r/3 of the width. With w at 360, the image box is 240 px high,
        // or 480 px for 行销图库, and the root is 359 px wide.
        float r = "行销图库".equals(title1) ? 4.0f : 2.0f;
        layoutParams2.height = (int) ((w * r) / 3.0f);
        layoutParams1.width = (int) (w - 1);
        holder.ll_root.setLayoutParams(layoutParams1);
        holder.rl_img.setLayoutParams(layoutParams2);

        String imgUrl = mData.get(position).getPicUrl();
        String title = mData.get(position).getTitle();
        String saleStatus = mData.get(position).getSaleStatus();

        // A null or empty picUrl shows the image_nonet drawable with 5 dp rounded corners,
        // stretched to fill the box.
        if (TextUtils.isEmpty(imgUrl)) {
            Glide.with(mContext).load(R.drawable.image_nonet).apply(
                    new RequestOptions()
                            .transform(new RoundedCorners(DeviceUtils.dp2px(5)))
                            .error(R.drawable.image_nonet)
                            .placeholder(R.drawable.image_nonet)).into(holder.iv_img);
            holder.iv_img.setScaleType(ImageView.ScaleType.FIT_XY);

        } else {

            // The bitmap goes to a SimpleTarget instead of the view so it can be cropped before
            // display. The callback writes into the holder captured from this getView call.
            Glide.with(mContext).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    if (resource != null) {
                        int bmWidth = resource.getWidth();
                        int bmHeight = resource.getHeight();
                        float listProdERWidth = mCalWidth - 1;
                        String title1 = mContext instanceof Yzyh2Activity ? ((Yzyh2Activity) mContext).getTitle1() : "";
                        // The width terms cancel, so maxHeight is bmWidth * r / 3 and the bitmap
                        // keeps the box ratio. A 900 px wide bitmap keeps at most its top 600
                        // rows, or 1200 rows for 行销图库.
                        int maxHeight = (int) ((listProdERWidth * ("行销图库".equals(title1) ? 4.0f : 2.0f) / 3.0f) * (bmWidth / listProdERWidth));
                        if (bmHeight > maxHeight) {
                            resource = Bitmap.createBitmap(resource, 0, 0, bmWidth, maxHeight);
                        }

                        // A second Glide load applies FitCenter and 5 dp rounded corners to the
                        // cropped bitmap.
                        Glide.with(mContext).load(resource).apply(
                                new RequestOptions()
                                        .transform(new FitCenter(), new RoundedCorners(DeviceUtils.dp2px(5)))
                                        .error(R.drawable.image_nonet)
                                        .placeholder(R.drawable.image_nonet)).into(holder.iv_img);
                        holder.iv_img.setScaleType(ImageView.ScaleType.FIT_CENTER);

                    }

                }

            });
        }

        // A null or empty title shows as an empty string.
        holder.tv_title.setText(TextUtils.isEmpty(title) ? titleStr : title);
        if ("Y".equals(saleStatus)) {//Y销售中，N停售，空不显示
            holder.iv_sale_tag.setVisibility(View.VISIBLE);
            holder.iv_sale_tag.setImageResource(R.drawable.iv_sale);

        } else if ("N".equals(saleStatus)) {
            holder.iv_sale_tag.setVisibility(View.VISIBLE);
            holder.iv_sale_tag.setImageResource(R.drawable.iv_sale_stop);

        } else {
            // Any value other than Y or N, including null, hides the badge.
            holder.iv_sale_tag.setVisibility(View.GONE);

        }

        return itemView;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }

    @Override
    public boolean setSelected(int position, YzyhBean.DataBean.ContentData dataText) {
        return super.setSelected(position, dataText);
    }

    /**
     * Plain holder for the views found in getView; a new one is made on every call and none is
     * reused.
     */
    public class ItemViewHolder {
        LinearLayout ll_root;
        RelativeLayout rl_img;
        ImageView iv_img;
        ImageView iv_sale_tag;
        TextView tv_title;
    }
}
