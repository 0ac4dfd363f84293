/*
 * Lists info articles found by search, each with an image, title and creation time, and opens
 * InsuranceStoreActivity when a row is tapped. updateData refills the held list in place. The
 * click handler copies the tapped item's link, title, content, image and id into intent extras,
 * adding each only when it is non-empty.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.solriren.tiananlife.utils.Dp2PxUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class SearchInfoAdapter extends RecyclerView.Adapter<SearchInfoAdapter.ItemViewHolder>{
    private List<SearchResultBean.DataBean.InfoDetail> mDatas;
    private Context context;
    public SearchInfoAdapter(Context context, List<SearchResultBean.DataBean.InfoDetail> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    /**
     * Clears and refills the held list instead of replacing it, creating one first if the
     * constructor got null; a null or empty argument leaves zero rows.
     */
    public void updateData(List<SearchResultBean.DataBean.InfoDetail> data) {

        if(mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.clear();
        if (data != null && data.size()>0){
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_rv_rcmd_pro, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        //首个item不显示分割线
        if(position == 0){
            // INVISIBLE keeps the divider's space, so the first row stays the same height as the
            // others while its line is hidden.
            holder.view_line.setVisibility(View.INVISIBLE);
        }else{
            holder.view_line.setVisibility(View.VISIBLE);
        }

        //资讯图片
        Glide.with(context) // 传入Context
                .load(mDatas.get(position).image)
                .apply(new RequestOptions().fitCenter().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet))//如果url地址为空/加载失败的默认图片
                .into(holder.rcmd_img);//需要放置Url的ImageView。
        //标题
        holder.rcmd_title.setText(mDatas.get(position).title);
        //日期
        holder.rcmd_product_time.setText(mDatas.get(position).createTime);

        holder.item_home_rcmd_root.setTag(position);
        holder.item_home_rcmd_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/SearchInfoAdapter$1", "onClick", "onClick(Landroid/view/View;)V");
                // Every tap opens the same screen with pageType 5; only the extras that follow
                // vary with the item.
                Intent intent = new Intent(context, InsuranceStoreActivity.class);
                intent.putExtra("pageType",5);
                String linking = mDatas.get(position).linking;//信息资讯的地址
                // A missing link leaves the url extra unset and logs the one-based row number, so
                // position 0 is reported as row 1.
                if(TextUtils.isEmpty(linking)){
                    MyLogger.i("信息资讯url地址","第"+(position+1)+"条，跳转链接为null");
                }else{
                    intent.putExtra("url",linking);
                }
                intent.putExtra("title","信息资讯");
                // The same link is sent again as shareUrl, so the url and shareUrl extras are
                // either both present or both absent.
                String shareUrl = mDatas.get(position).linking;
                if(!TextUtils.isEmpty(shareUrl)){
                    intent.putExtra("shareUrl",shareUrl);
                }
                String shareTitle = mDatas.get(position).title;
                if(!TextUtils.isEmpty(shareTitle)){
                    intent.putExtra("shareTitle",shareTitle);
                }
                String shareDes = mDatas.get(position).content;
                if(!TextUtils.isEmpty(shareDes)){
                    intent.putExtra("shareDes",shareDes);
                }
                String sharePic = mDatas.get(position).image;
                if(!TextUtils.isEmpty(sharePic)){
                    intent.putExtra("sharePic",sharePic);
                }
                // The item id is sent as both newsId and contentId, each only when non-empty;
                // categoryName is always an empty string and staType is always "0".
                String newsId = mDatas.get(position).id;
                if(!TextUtils.isEmpty(newsId)){
                    intent.putExtra("newsId",newsId);
                }
                intent.putExtra("moduleName","信息资讯");
                intent.putExtra("categoryName","");
                String contentId = mDatas.get(position).id;
                if(!TextUtils.isEmpty(contentId)){
                    intent.putExtra("contentId",contentId);
                }
                intent.putExtra("staType","0");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Finds the row views once; the corner radius and scale type are set here, so each bind only
     * loads the image and the text.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        //将整个item布局变成监听事件
        LinearLayout item_home_rcmd_root;
        //推荐产品图片
        RoundImageView rcmd_img;
        //推荐产品标题
        TextView rcmd_title;
        //推荐产品日期
        TextView rcmd_product_time;
        //view分割线
        View view_line;

        public ItemViewHolder(View itemView) {
            super(itemView);
            item_home_rcmd_root = itemView.findViewById(R.id.item_home_rcmd_root);
            rcmd_img = itemView.findViewById(R.id.rcmd_img);
            //实现圆角
            rcmd_img.setBorderRadius((int) Dp2PxUtils.dp2px(5));
            // FIT_XY stretches the Glide result to fill the view's bounds, inside the 5 dp corner
            // radius set above.
            rcmd_img.setScaleType(ImageView.ScaleType.FIT_XY);
            //标题
            rcmd_title = itemView.findViewById(R.id.rcmd_title);
            //日期
            rcmd_product_time = itemView.findViewById(R.id.rcmd_product_time);
            //view分割线
            view_line = itemView.findViewById(R.id.view_line);
        }
    }


}
