/*
 * Binds product search results into cards with an image, name, description, an age row and an info
 * button, and forwards taps to an IItemClickListener. Login state and sale channel are read from
 * SPUtils in the constructor and again in updateData. onBindViewHolder uses those cached values to
 * decide which of the age row and info button is visible. updateData replaces the contents of the
 * held list in place and redraws every row.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.SearchResultBean;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class SearchCpkAdapter extends RecyclerView.Adapter{
    /**
     * Holds the caller's list itself, as assigned in the constructor, so updateData clears and
     * refills that same list.
     */
    private List<SearchResultBean.DataBean.MessageDetail> mData;
    private Context context;
    private boolean login = false;
    private String channel;
    private String nqChannel;
    private IItemClickListener mItemClickListener;



    public SearchCpkAdapter(Context context, List<SearchResultBean.DataBean.MessageDetail> mData,IItemClickListener listener) {
        this.context = context;
        this.mData = mData;
        this.mItemClickListener = listener;
        setLoginInfo();
    }

    /**
     * Caches the login flag and channels that onBindViewHolder reads. nqChannel is read only when
     * saleChannel is "N" and is blanked otherwise, so the nested "N" and "8" check in binding
     * cannot match a value left over from an earlier channel.
     */
    private void setLoginInfo() {
        login = SPUtils.getBoolean("login",false);
        channel = SPUtils.getString("saleChannel","");
        if("N".equals(channel)){
            nqChannel = SPUtils.getString("nqChannel","");
        }else{
            nqChannel = "";
        }
    }

    public void updateData(List<SearchResultBean.DataBean.MessageDetail> data) {
        // Login state is read again here so that rows rebound after a login or logout show the
        // matching age row and info button.
        setLoginInfo();
        if(mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();
        // A null or empty argument leaves the list empty, so getItemCount returns 0.
        if (data != null && data.size()>0){
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_result_cpk,parent, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Converts 5 dp to pixels, rounding to the nearest pixel: density 2.0 gives 10.5,
        // truncated to 10; density 1.5 gives 7.5 + 0.5 = 8.
        int margin = (int)(5*context.getResources().getDisplayMetrics().density+0.5F);
        layoutParams.topMargin = margin;
        view.setLayoutParams(layoutParams);
        return new CpkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CpkViewHolder) {
            CpkViewHolder viewHolder = (CpkViewHolder) holder;
            // A null item still binds, with its age text falling back to an empty string.
            String age = "";
            if (mData.get(position)!=null && !TextUtils.isEmpty(mData.get(position).getAge())){
                age = mData.get(position).getAge();
            }
            viewHolder.tv_age_insure.setText(age);
            // When not logged in, both the age row and the info button are hidden. When logged in
            // with saleChannel "8", or with "N" and nqChannel "8", the info button shows instead
            // of the age row. Any other logged-in channel shows the age row only.
            if (login){
                if("8".equals(channel)||("N".equals(channel)&&"8".equals(nqChannel))){
                    viewHolder.ll_age.setVisibility(View.GONE);
                    viewHolder.tv_info.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.ll_age.setVisibility(View.VISIBLE);
                    viewHolder.tv_info.setVisibility(View.GONE);
                }
            }else{
                viewHolder.ll_age.setVisibility(View.GONE);
                viewHolder.tv_info.setVisibility(View.GONE);
            }
            // These fields default to empty strings. Glide uses image_nonet as both its
            // placeholder and its error image, so an empty or failing img leaves that drawable in
            // place; a loaded bitmap is fitted first and then corner-rounded by 6 dp.
            String img = "";
            String product = "";
            String title = "";
            if (mData.get(position)!=null && !TextUtils.isEmpty(mData.get(position).getImage())){
                img = mData.get(position).getImage();
            }
            if (mData.get(position)!=null && !TextUtils.isEmpty(mData.get(position).getProductName())){
                product = mData.get(position).getProductName();
            }
            if (mData.get(position)!=null && !TextUtils.isEmpty(mData.get(position).getMessage())){
                title = mData.get(position).getMessage();
            }

            //加载产品图片
            Glide.with(context).load(img)
                    .apply(new RequestOptions()
                            .transform(new FitCenter(), new RoundedCorners(DeviceUtils.dp2px(6)))
                            .error(R.drawable.image_nonet)
                            .placeholder(R.drawable.image_nonet))
                    .into(viewHolder.iv_img);
            //产品名称
            viewHolder.tv_title.setText(product);
            //产品内涵
            viewHolder.tv_subtitle.setText(title);

            // Reports the tapped view to EventProcessor first, then passes the bound position and
            // item to itemClick; that item is null if the list holds a null entry.
            viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/SearchCpkAdapter$1", "onClick", "onClick(Landroid/view/View;)V");
                    if (mItemClickListener != null) {
                        mItemClickListener.itemClick(v, position, mData.get(position));
                    }
                }
            });

            // Follows the same pattern for the info button, which is visible only in the logged-in
            // channel "8" case and calls infoClick.
            viewHolder.tv_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/SearchCpkAdapter$2", "onClick", "onClick(Landroid/view/View;)V");
                    if (mItemClickListener != null) {
                        mItemClickListener.infoClick(v, position, mData.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the seven card views once per holder, so binding only sets text, visibility, image
     * and listeners.
     */
    class CpkViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_root;
        ImageView iv_img;
        TextView tv_title;
        TextView tv_subtitle;
        LinearLayout ll_age;
        TextView tv_age_insure;
        TextView tv_info;
        public CpkViewHolder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_subtitle = itemView.findViewById(R.id.tv_subtitle);
            ll_age = itemView.findViewById(R.id.ll_age);
            tv_age_insure = itemView.findViewById(R.id.tv_age_insure);
            tv_info = itemView.findViewById(R.id.tv_info);
        }
    }

    /**
     * Row callbacks; this adapter calls itemClick from a card tap and infoClick from the info
     * button, each with the bound position and item.
     */
    public interface IItemClickListener{
        public void itemClick(View v, int postion, SearchResultBean.DataBean.MessageDetail mData);
        public void shareClick(View v,int postion, SearchResultBean.DataBean.MessageDetail mData);
        public void infoClick(View v, int postion, SearchResultBean.DataBean.MessageDetail mData);
    }
}
