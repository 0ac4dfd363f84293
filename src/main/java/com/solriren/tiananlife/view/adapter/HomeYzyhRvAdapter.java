/*
 * Shows image cards with titles in a RecyclerView, spacing them by position and reporting taps on
 * the image or title to an ItemClickListener as the bound position. Glide first loads each picture
 * as a Bitmap. The top part is cropped toward a 200:115 width-to-height shape, and the result is
 * loaded again into the image view with placeholders. Each holder remembers its newest Glide
 * target, so a late image from an earlier binding of a recycled holder is dropped.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.view.impl.activity.operatinginstructions.YzyhBean;
import com.solriren.tiananlife.view.widget.HalfRoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class HomeYzyhRvAdapter extends RecyclerView.Adapter<HomeYzyhRvAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<YzyhBean.DataBean.ContentData> mDatas;
    private Context context;
    private ItemClickListener mItemClickListener;

    /**
     * The list is held by reference; updateData clears and refills that same list rather than
     * swapping it.
     */
    public HomeYzyhRvAdapter(Context context, List<YzyhBean.DataBean.ContentData> datats,
                             ItemClickListener mItemClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mDatas = datats;
        this.context = context;
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * A null argument leaves the list empty instead of failing, and every item is rebound
     * afterwards.
     */
    public void updateData(List<YzyhBean.DataBean.ContentData> dataBeanList) {
        mDatas.clear();
        if (dataBeanList != null) {
            mDatas.addAll(dataBeanList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // View lookups happen once here, so onBindViewHolder only sets values and listeners.
        View view = mInflater.inflate(R.layout.imageviewplus_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        holder.ll_root = view.findViewById(R.id.ll_root);
        holder.mImg = view.findViewById(R.id.imageView);
        holder.iv_icon_play = view.findViewById(R.id.iv_icon_play);
        holder.tv_title = view.findViewById(R.id.tv_title);
        holder.mImg.setScaleType(ImageView.ScaleType.FIT_XY);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int positionF) {
        // item项中不显示播放三角按钮
        viewHolder.iv_icon_play.setVisibility(View.GONE);
        final String picUrl = mDatas.get(positionF).getPicUrl();
        // 根据position设置item左右边距
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) viewHolder.ll_root.getLayoutParams();
        // The first item gets 12dp on the left and the rest 10dp as the gap; only the last gets
        // 12dp on the right. With three items the margins are 12/0, 10/0 and 10/12. Both sides are
        // set on every bind because holders are recycled across positions.
        lp.leftMargin
                = positionF == 0 ? DeviceUtils.dp2px(12) : DeviceUtils.dp2px(10);
        lp.rightMargin
                = positionF == mDatas.size() - 1 ? DeviceUtils.dp2px(12) : 0;
        viewHolder.ll_root.setLayoutParams(lp);
        // positionF is fixed at bind time, and it is the value itemClick receives for both the
        // image and the title.
        View.OnClickListener listener = new View.OnClickListener() {
            // 点击事件的处理逻辑
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                // The clicked view is passed to EventProcessor.monitorListener before the click is
                // forwarded to mItemClickListener, which may be null.
                EventProcessor.monitorListener(args, "com/solriren/tiananlife/view/adapter/HomeYzyhRvAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                if (mItemClickListener != null) {
                    mItemClickListener.itemClick(positionF);
                }
            }
        };
        viewHolder.mImg.setOnClickListener(listener);
        viewHolder.tv_title.setOnClickListener(listener);
        viewHolder.tv_title.setText(mDatas.get(positionF).getTitle());

        final SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        // Rebinding a holder points imgTarget at a newer target, so a result from
                        // an older request fails this identity check and is skipped.
                        if (resource == null || viewHolder.imgTarget != this) {
                            return;
                        }
                        // 目标尺寸：200 * 115 --- 宽/高
                        int w = resource.getWidth();
                        int h = resource.getHeight();
                        // 图片裁剪尺寸
                        float targetW = DeviceUtils.dp2pxF(200);
                        // The height that gives a 200:115 shape at the source width; w / targetW
                        // is float division. If dp2pxF(200) is 400 and dp2pxF(115) is 230, a
                        // 600px-wide image gives 230 * 1.5 = 345, so a 600x500 image is cut to its
                        // top 600x345 and a shorter one is left whole.
                        int new_h = (int) (DeviceUtils.dp2pxF(115) * (w / targetW)); // 200 * 115
                        Bitmap bitmap = resource;
                        if (h > new_h) {
                            // 剪裁图片
                            bitmap = Bitmap.createBitmap(resource, 0, 0, w, new_h);
                        }

                        // 图片占位并加载
                        Glide.with(context)
                                .load(bitmap)
                                .apply(new RequestOptions().fitCenter()
                                        .error(R.drawable.image_nonet)
                                        .placeholder(R.drawable.image_nonet))
                                .into(viewHolder.mImg);
                    }
                };
        // This is set before the load starts, so the identity check in onResourceReady compares
        // against the newest target.
        viewHolder.imgTarget = target;
        Glide.with(context)
                .asBitmap()
                .load(picUrl)
                .into(target);
    }

    public interface ItemClickListener {
        void itemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_root;
        HalfRoundImageView mImg;
        TextView tv_title;
        ImageView iv_icon_play;
        /**
         * Typed as Object because it is only compared by identity with the current target.
         */
        Object imgTarget;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
