/*
 * RecyclerView adapter for a list of news items, each row showing an image, a title and a creation
 * time, with the first row's divider hidden. The list passed to the constructor is kept by
 * reference, and updateData refills it in place before a full redraw. Tapping a row hands the tap
 * to EventProcessor, then starts InsuranceStoreActivity with pageType 5 and extras read from that
 * item. Every share extra and the id extras are added only when their value is non-empty, while
 * url is added only when the item has a link, so the started screen must cope with absent keys.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.HomePageBean;
import com.solriren.tiananlife.utils.Dp2PxUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class RcmdProRvAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * The caller's list; updateData clears it in place, so it must be mutable.
     */
    private List<HomePageBean.DataBean.XXZX> mDatas;
    public RcmdProRvAdapter(Context cxt,List<HomePageBean.DataBean.XXZX> cdata){
        context = cxt; //得到要显示的上下文界面
        mDatas = cdata;
    }

    /**
     * A null data empties the list instead of failing, and a redraw is requested every time, even
     * when nothing changed.
     */
    public void updateData(List<HomePageBean.DataBean.XXZX> data){
        mDatas.clear();
        if(data!=null){
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override //创建试图 ---> onCreateViewHolder --->  ViewHolder
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_rv_rcmd_pro,viewGroup,false); //分配视图资源
        //因为在主界面是线性,所以,需要在创建出来的布置去,进行设置参数,宽度填满,高度自适应
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These params replace whatever inflate derived from viewGroup.
        view.setLayoutParams(params);
        return new RcmdViewHolder(view);
    }

    @Override //绑定数据
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        // onCreateViewHolder only ever returns RcmdViewHolder, so this check always passes for
        // rows this adapter created.
        if(viewHolder instanceof RcmdViewHolder){
            final RcmdViewHolder holder = (RcmdViewHolder)viewHolder;

            if(i == 0){
                // INVISIBLE rather than GONE keeps the hidden divider's space, so the first row
                // stays the same height as the others.
                holder.view_line.setVisibility(View.INVISIBLE);
            }else {
                holder.view_line.setVisibility(View.VISIBLE);
            }
            // image_nonet is shown both while the image loads and when loading fails, including
            // when the item has no image.
            Glide.with(context).load(mDatas.get(i).getImage())
                    .apply(new RequestOptions().fitCenter().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet))
                    .into(holder.rcmd_img);
            holder.rcmd_title.setText(mDatas.get(i).getTitle());
            holder.rcmd_product_time.setText(mDatas.get(i).getCreateTime());
            holder.item_home_rcmd_root.setTag(i);
            // The listener captures the bind-time position i and reads mDatas at that index when
            // the row is tapped.
            holder.item_home_rcmd_root.setOnClickListener(new View.OnClickListener() { //处理点击事件
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // The clicked view and a fixed class and method descriptor are passed to
                    // EventProcessor before any navigation takes place.
                    EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/RcmdProRvAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    Intent intent = new Intent(context,InsuranceStoreActivity.class);
                    intent.putExtra("pageType", 5);
                    // With no link, only a log line is written and the "url" extra is left out,
                    // but the activity still starts. For i = 2 the log names item 3, since it
                    // counts from one.
                    String jumpUrl = mDatas.get(i).getLinking();
                    if(TextUtils.isEmpty(jumpUrl)){
                        MyLogger.i("信息资讯url地址","第"+(i+1)+"条，跳转链接为null");
                    }else {
                        intent.putExtra("url", jumpUrl);
                    }
                    intent.putExtra("title","信息资讯");
                    //分享
                    String shareUrl = mDatas.get(i).getLinking();
                    if(!TextUtils.isEmpty(shareUrl)){
                        intent.putExtra("shareUrl",shareUrl);
                    }
                    String shareTitle = mDatas.get(i).getTitle();
                    if(!TextUtils.isEmpty(shareTitle)){
                        intent.putExtra("shareTitle",shareTitle);
                    }
                    String shareDes = mDatas.get(i).getContent();
                    if(!TextUtils.isEmpty(shareDes)){
                        intent.putExtra("shareDes",shareDes);
                    }
                    String sharePic = mDatas.get(i).getImage();
                    if(!TextUtils.isEmpty(sharePic)){
                        intent.putExtra("sharePic",sharePic);
                    }
                    // The item id goes out twice, under both newsId and contentId.
                    String newsId = mDatas.get(i).getId();
                    if(!TextUtils.isEmpty(newsId)){
                        intent.putExtra("newsId",newsId);
                    }
                    // moduleName carries the same fixed title string as title.
                    intent.putExtra("moduleName","信息资讯");
                    intent.putExtra("categoryName","");
                    String contentId = mDatas.get(i).getId();
                    if(!TextUtils.isEmpty(contentId)){
                        intent.putExtra("contentId",contentId);
                    }
                    // staType is sent as a String, unlike pageType, which is an int, so the
                    // receiver must read each one with the matching type.
                    intent.putExtra("staType","0");
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //要获取的对象Holder,用于控制子视图
    class RcmdViewHolder extends RecyclerView.ViewHolder{
        LinearLayout item_home_rcmd_root;
        RoundImageView rcmd_img;
        TextView rcmd_title,rcmd_product_time;
        View view_line;
        public RcmdViewHolder(@NonNull View itemView) {
            super(itemView);
            item_home_rcmd_root = itemView.findViewById(R.id.item_home_rcmd_root);
            rcmd_img = itemView.findViewById(R.id.rcmd_img);
            // The corner radius is Dp2PxUtils' pixel value for 5, truncated to an int.
            rcmd_img.setBorderRadius((int) Dp2PxUtils.dp2px(5));
            // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
            rcmd_img.setScaleType(ImageView.ScaleType.FIT_XY);
            rcmd_title = itemView.findViewById(R.id.rcmd_title);
            rcmd_product_time = itemView.findViewById(R.id.rcmd_product_time);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }
}
