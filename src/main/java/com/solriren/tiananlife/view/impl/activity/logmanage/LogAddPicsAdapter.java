/*
 * Feeds a flow layout with picture tiles for a log entry, where each string in the list is either
 * an image URL or the sentinel "itemAdd", which renders an add tile instead of a picture. getView
 * inflates a fresh view for each position and loads images with Glide. It wires taps to an
 * optional ITagClickListener, reporting an item, add or delete action with the bound position.
 * updateData refills the shared list and asks the layout to redraw, while the caller decides which
 * entries exist and where the sentinel sits.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class LogAddPicsAdapter extends TagAdapter<String> {
    /**
     * This is the same list object the constructor handed to super, and its entries are URLs or
     * the "itemAdd" sentinel.
     */
    private List<String> mData;
    private Context context;
    /**
     * This listener is optional, and when it is null the three tile taps do nothing beyond the
     * EventProcessor call.
     */
    private ITagClickListener mITagClickListener;

    public LogAddPicsAdapter(Context context, List<String> list) {
        super(list);
        this.context = context;
        mData = list;
    }

    /**
     * Mutates the existing list in place instead of reassigning the field, so mData and the list
     * given to super stay one object. A null argument is ignored and no redraw happens.
     */
    public void updateData(List<String> list) {
        if (list != null) {
            mData.clear();
            mData.addAll(list);
            notifyDataChanged();
        }
    }

    /**
     * Callback for the three tile actions, and each method receives the adapter position the tile
     * was bound to.
     */
    public interface ITagClickListener {
        void itemClick(int pos);

        void addClick(int pos);

        void deleteClick(int pos);
    }

    public void setTagClickListener(ITagClickListener iTagClickListener) {
        this.mITagClickListener = iTagClickListener;
    }

    @Override
    public View getView(FlowLayout parent, int position, String o) {
        View view;
        // Reads the entry from mData by position rather than using the o argument.
        String picUrl = mData.get(position);
        if (!TextUtils.isEmpty(picUrl) && "itemAdd".equals(picUrl)) {
            //加号视图
            view = LayoutInflater.from(context).inflate(R.layout.item_tfl_lognew_pic_add, parent, false);
            // The size counts the sentinel as well. Three pictures plus the add tile gives 4, so
            // the tile shows, while four pictures plus it gives 5, so it is hidden.
            if (mData.size() > 4) {//超出最大图片张数后，隐藏加号
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            LinearLayout ll_add = view.findViewById(R.id.ll_add);
            ll_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped view and a descriptor of this handler to
                    // EventProcessor.monitorListener before dispatching to the listener. The other
                    // two handlers follow the same pattern.
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/logmanage/LogAddPicsAdapter$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    if (mITagClickListener != null) {
                        // position is the index captured when this view was built, so it is only
                        // current until the list changes and the layout redraws.
                        mITagClickListener.addClick(position);
                    }
                }
            });
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_tfl_lognew_pic, parent, false);
            view.setVisibility(View.VISIBLE);
            final ImageView iv_pic = view.findViewById(R.id.iv_pic);
            final ImageView iv_del = view.findViewById(R.id.iv_del);
            iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/logmanage/LogAddPicsAdapter$2", "onClick",
                            "onClick(Landroid/view/View;)V");
                    if (mITagClickListener != null) {
                        mITagClickListener.itemClick(position);
                    }
                }
            });
            // TextUtils.isEmpty is true for both null and "", and either one skips Glide and sets
            // resource 0 on the ImageView.
            if (TextUtils.isEmpty(picUrl)) {
                iv_pic.setImageResource(0);
            } else {
                int error_res = 0;
                int place_holder_res = 0;
                // CenterCrop runs before RoundedCorners, so the 6dp corners are cut from the
                // already cropped bitmap. In the reverse order, cropping would cut the rounded
                // corners away.
                RequestOptions options1 = new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(DeviceUtils.dp2px(6.0F)))
                        .error(error_res)
                        .placeholder(place_holder_res);
                Glide.with(context)
                        .load(picUrl)
                        .apply(options1)
                        .into(iv_pic);
            }
            // Delete only reports the position, so removing the entry and calling updateData is
            // left to the listener.
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/logmanage/LogAddPicsAdapter$3", "onClick",
                            "onClick(Landroid/view/View;)V");
                    if (mITagClickListener != null) {
                        mITagClickListener.deleteClick(position);
                    }
                }
            });
        }

        return view;
    }

    /**
     * These three overrides only forward to TagAdapter's own behaviour.
     */
    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }

    @Override
    public boolean setSelected(int position, String o) {
        return super.setSelected(position, o);
    }
}
