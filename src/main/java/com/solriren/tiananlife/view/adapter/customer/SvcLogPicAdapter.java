/*
 * Shows follow-up log pictures as tiles in a FlowLayout. An entry equal to "itemAdd" is drawn as
 * an add tile with no delete button. Every other entry is loaded through Glide as a rounded,
 * centre-cropped image with a delete button. Taps on a tile and on its delete button are passed by
 * position to the ITagClickListener supplied at construction. updateData replaces the entries in
 * place and redraws.
 */
package com.solriren.tiananlife.view.adapter.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Description : 跟进日志
 */
public class SvcLogPicAdapter extends TagAdapter<String> {
    private List<String> mData;
    private Context context;
    /**
     * May be null, in which case taps are ignored.
     */
    private ITagClickListener mITagClickListener;

    public SvcLogPicAdapter(final Context context, List<String> data, ITagClickListener pITagClickListener) {
        super(data);
        this.context = context;
        this.mData = data;
        this.mITagClickListener = pITagClickListener;
    }

    public void updateData(List<String> data) {
        // Clears first, so a null argument leaves the list empty rather than unchanged.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataChanged();
    }

    @Override
    public View getView(FlowLayout parent, final int position, String dataBean) {
        String logPic = mData.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.item_tfl_svclog_pic, parent, false);
        RelativeLayout rl_root = view.findViewById(R.id.rl_root);
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        ImageView ivAdd = view.findViewById(R.id.iv_add);
        ImageView ivDel = view.findViewById(R.id.iv_del);

        // The whole tile reports its position, including the add tile, so the listener has to tell
        // the add entry apart by looking up the data.
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mITagClickListener != null) {
                    mITagClickListener.itemClick(position);
                }
            }
        });
        // A copy of position with the same value, used by the delete listener.
        final int finalPosition = position;
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mITagClickListener != null) {
                    mITagClickListener.deleteClick(finalPosition);
                }
            }
        });
        // The "itemAdd" entry clears any image, shows the add icon and hides delete, so it cannot
        // be removed through deleteClick.
        if ("itemAdd".equals(logPic)) {
            ivPic.setImageResource(0);
            ivAdd.setVisibility(View.VISIBLE);
            ivDel.setVisibility(View.GONE);
        } else {
            ivAdd.setVisibility(View.GONE);
            ivDel.setVisibility(View.VISIBLE);
            // A null or empty path loads the image_nonet drawable itself instead of a URL.
            if(TextUtils.isEmpty(logPic)){
                Glide.with(context).load(R.drawable.image_nonet)
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(), new RoundedCorners(DeviceUtils.dp2px(6)))
                                .error(R.drawable.image_nonet)
                                .placeholder(R.drawable.image_nonet)).into(ivPic);
            }else {
                // Centre-crops and then rounds the corners by 6 dp. image_nonet is shown while
                // loading and if the load fails.
                Glide.with(context).load(logPic)
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(), new RoundedCorners(DeviceUtils.dp2px(6)))
                                .error(R.drawable.image_nonet)
                                .placeholder(R.drawable.image_nonet)).into(ivPic);
            }
        }
        return view;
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
    public boolean setSelected(int position, String dataBean) {
        return super.setSelected(position, dataBean);
    }

    //接口回调传递点击事件
    public interface ITagClickListener {
        /**
         * Called with the tile's position when the tile body is tapped.
         */
        void itemClick(int position);

        /**
         * Called with the position when the delete button of an image tile is tapped.
         */
        void deleteClick(int position);
    }
}
