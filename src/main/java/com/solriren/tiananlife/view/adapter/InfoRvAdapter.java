/*
 * Feeds a list of info items into a RecyclerView as one inflated row per item, showing an image, a
 * thickened title and forward and view counts, and passes row and forward taps to a listener.
 * onCreateViewHolder builds each row, its holder fields are filled by the generated view binding,
 * and onBindViewHolder fills them per position from the list it shares with the caller. The login
 * flag and channel string set from outside decide, on the next bind, whether the forward area
 * appears; setting them does not redraw any row.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.HomeInfoBean;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.view.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class InfoRvAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * This is the same list object the constructor received, so updateData changes the caller's
     * list too, and getItemCount reads its size.
     */
    private List<HomeInfoBean.DataBean.InfoBean> mData;;
    private IItemClickListener mItemClickListener;
    private boolean mLogin = false;
    private String mChannel = "";

    public boolean isLogin() {
        return mLogin;
    }

    public void setLogin(boolean mLogin) {
        this.mLogin = mLogin;
    }

    public String getChannel() {
        return mChannel;
    }

    public void setChannel(String mChannel) {
        this.mChannel = mChannel;
    }

    public InfoRvAdapter(Context context, List<HomeInfoBean.DataBean.InfoBean> list, IItemClickListener listener) {
        this.context = context;
        mData=list;
        mItemClickListener=listener;
    }

    /**
     * Empties the held list and copies the new items in; a null argument leaves the adapter empty,
     * and notifyDataSetChanged redraws every row.
     */
    public void updateData(List<HomeInfoBean.DataBean.InfoBean> List) {
        mData.clear();
        if (List != null) {
            mData.addAll(List);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_rv_info, parent, false);
        return new InfoViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof InfoViewHolder) {
            final InfoViewHolder viewHolder=(InfoViewHolder)holder;

            // The first row gets a 10 dp top margin and every later row 20 dp; both branches
            // assign, so a recycled holder never keeps an earlier row's margin.
            LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)viewHolder.ll_content.getLayoutParams();
            if(position==0){
                params.topMargin=DeviceUtils.dp2px(10);
            }else{
                params.topMargin=DeviceUtils.dp2px(20);
            }
            viewHolder.ll_content.setLayoutParams(params);
            // The divider below the last row is made invisible rather than gone, so it still takes
            // up its space in the layout.
            if(position==getItemCount()-1){
                viewHolder.view_line.setVisibility(View.INVISIBLE);
            }else{
                viewHolder.view_line.setVisibility(View.VISIBLE);
            }

            // The forward area shows only when logged in and the channel is neither empty nor "N";
            // for example, mLogin true with channel "N" hides it.
            if(!mLogin||TextUtils.isEmpty(mChannel)||"N".equals(mChannel)){
                viewHolder.ll_forward.setVisibility(View.GONE);
            }else{
                viewHolder.ll_forward.setVisibility(View.VISIBLE);
            }
            String url=mData.get(position).picUrl;
            String title=mData.get(position).contentTitle;
            int forward=mData.get(position).forwardCount;
            int browse=mData.get(position).watchCount;

            // With no picture URL the fallback drawable itself is loaded, so the image never keeps
            // a recycled row's picture.
            if (TextUtils.isEmpty(url)) {
                Glide.with(context).load(R.drawable.image_nonet).apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet)).into(viewHolder.riv_img);
            } else {
                Glide.with(context).load(url).apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet)).into(viewHolder.riv_img);
            }

            // Drawing glyphs with fill plus a 0.6 stroke thickens the title; this changes this
            // TextView's own paint, so the setting stays across rebinds.
            TextPaint tp = viewHolder.tv_title.getPaint();
            tp.setStyle(Paint.Style.FILL_AND_STROKE);
            tp.setStrokeWidth(0.6f);
            viewHolder.tv_title.setText(title==null?"":title.trim());
            // Counts are prefixed to fixed labels; for example, forwardCount 12 shows "12转发".
            viewHolder.tv_forward.setText(forward+"转发");
            viewHolder.tv_browse.setText(browse+"观看");

            // Both click handlers capture the position from this bind and pass it, with the item
            // at that index, to the listener after handing the tapped view to
            // EventProcessor.monitorListener.
            viewHolder.ll_forward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/InfoRvAdapter$1", "onClick", "onClick(Landroid/view/View;)V");
                    if (mItemClickListener != null) {
                        mItemClickListener.forwardClick(v, position,mData.get(position));
                    }
                }
            });

            viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/InfoRvAdapter$2", "onClick", "onClick(Landroid/view/View;)V");
                    if (mItemClickListener != null) {
                        mItemClickListener.itemClick(v, position,mData.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class InfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.riv_img)
        RoundImageView riv_img;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_forward)
        TextView tv_forward;
        @BindView(R.id.tv_browse)
        TextView tv_browse;
        @BindView(R.id.ll_forward)
        LinearLayout ll_forward;
        @BindView(R.id.view_line)
        View view_line;


        /**
         * Binding must come first because riv_img is null until ButterKnife fills it; the 5 dp
         * corner radius and FIT_XY stretch are then set once per holder.
         */
        public InfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            riv_img.setBorderRadius(DeviceUtils.dp2px(5));
            riv_img.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }


    /**
     * Callbacks for a tap on the whole row and on its forward area; each gets the tapped view, its
     * bound position and the item.
     */
    public interface IItemClickListener {
        void itemClick(View view, int position, HomeInfoBean.DataBean.InfoBean bean);

        void forwardClick(View view, int position, HomeInfoBean.DataBean.InfoBean beaan);
    }

}
