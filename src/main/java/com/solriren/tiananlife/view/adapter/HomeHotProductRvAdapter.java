/*
 * Renders product cards from HomePageBean.DataBean.ZBTJ items: Glide loads each image URL into the
 * card, and the name and description fill two text views. updateData clears the caller-supplied
 * list and refills it, so the adapter and the caller share one list. A tap is reported to
 * EventProcessor and then passed to IRvClickListener.itemClick as a position, leaving the host to
 * decide what follows.
 */
package com.solriren.tiananlife.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.HomePageBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页热销产品（横向列表）：产品图片、名称和描述，点击回调给首页打开产品详情。
 */
public class HomeHotProductRvAdapter extends RecyclerView.Adapter {
    private Activity mActivity;
    /**
     * This is the list object the caller passed in, and updateData changes it in place instead of
     * replacing it.
     */
    private List<HomePageBean.DataBean.ZBTJ> mDatas;
    private IRvClickListener mRvClickListener;

    public HomeHotProductRvAdapter(Activity activity, List<HomePageBean.DataBean.ZBTJ> data, IRvClickListener rvClickListener) {
        mActivity = activity;
        mDatas = data;
        mRvClickListener = rvClickListener;
    }

    public void updateData(List<HomePageBean.DataBean.ZBTJ> data) {
        mDatas.clear();
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_home_rv_hot_pro, viewGroup, false);
        return new HotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        HotViewHolder holder = (HotViewHolder) viewHolder;
        HomePageBean.DataBean.ZBTJ zbtj = mDatas.get(i);
        // The same image_nonet drawable is used while loading and when loading fails, so a missing
        // or failed URL leaves that image showing.
        Glide.with(mActivity).load(zbtj.getImageUrl())
                .apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet))
                .into(holder.iv_img);
        // A null name or description is shown as empty text rather than "-".
        holder.tv_name.setText(zbtj.getProductName() == null ? "" : zbtj.getProductName());
        holder.tv_desc.setText(zbtj.getProductDes() == null ? "" : zbtj.getProductDes());
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/HomeHotProductRvAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                if (mRvClickListener != null) {
                    // Only the bound position is passed on, and the host maps it back to a
                    // product.
                    mRvClickListener.itemClick(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class HotViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        ImageView iv_img;
        TextView tv_name;
        TextView tv_desc;

        public HotViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_desc = itemView.findViewById(R.id.tv_desc);
        }
    }

    /**
     * The single method receives the bound position of the tapped card.
     */
    public interface IRvClickListener {
        void itemClick(int position);
    }
}
