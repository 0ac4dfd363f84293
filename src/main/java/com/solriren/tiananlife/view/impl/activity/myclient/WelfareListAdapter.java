/*
 * Shows welfare entries in a RecyclerView, each row with a title, an update time and a rounded
 * image, and routes row taps by the entry's type. updateDataList replaces the rows in place.
 * onBindViewHolder fills a row and attaches a click handler, which opens either
 * WelfareDetailActivity or InsuranceStoreActivity with extras taken from the same entry. Missing
 * strings become empty strings before they are shown or handed on.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class WelfareListAdapter extends RecyclerView.Adapter {


    /**
     * This is the caller's list object itself, not a copy, so the caller sees every clear and
     * refill that updateDataList makes.
     */
    private List<WelfareBean.DataBean> mDataList;

    private Context mContext;


    public WelfareListAdapter(Context context, List<WelfareBean.DataBean> dataBeans) {
        this.mContext = context;
        this.mDataList = dataBeans;
    }

    public void updateDataList(List<WelfareBean.DataBean> dataBeans) {
        // A null or empty list is ignored, so the current rows stay on screen and the list can
        // never be emptied through this method.
        if(dataBeans!=null && dataBeans.size()> 0){
            mDataList.clear();
            mDataList.addAll(dataBeans);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_mc_welfare_list, viewGroup, false);
        return new WelfareViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // Guards the cast below; a holder of any other type is left unbound.
        if(viewHolder == null || !(viewHolder instanceof WelfareViewHolder)){
            return;
        }

        WelfareViewHolder holder = (WelfareViewHolder) viewHolder;
        String title = mDataList.get(i).getTitle();
        String updateTime = mDataList.get(i).getUpdateTime();

        title = (TextUtils.isEmpty(title)? "" : title);
        updateTime = (TextUtils.isEmpty(updateTime)? "" : updateTime);

        holder.item_welfare_title.setText(title);
        holder.item_welfare_time.setText(updateTime);

        String picUrl = mDataList.get(i).getPicUrl();
        String jumpUrl = mDataList.get(i).getJumpUrl();

        // An empty URL skips Glide and shows the fallback drawable directly; otherwise the same
        // drawable serves as the placeholder while loading and as the image on error.
        if(TextUtils.isEmpty(picUrl)){
            holder.item_welfare_img.setImageResource(R.drawable.image_nonet);
            picUrl = "";
        }else {
            Glide.with(mContext).load(picUrl)
                    .apply(new RequestOptions().error(R.drawable.image_nonet)
                            .placeholder(R.drawable.image_nonet))
                    .into(holder.item_welfare_img);
        }

        jumpUrl = (TextUtils.isEmpty(jumpUrl)? "" : jumpUrl);

        holder.ll_item_welfare.setTag(i);

        // The anonymous listener can only capture effectively final locals, and title, jumpUrl and
        // picUrl were reassigned above, so their cleaned values are copied here.
        String finalLongPicUrl = jumpUrl;
        String preTitle = title;
        String finalPicUrl1 = picUrl;
        holder.ll_item_welfare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/myclient/WelfareListAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // The type is read at click time from the current list at the bound index, not
                // when the row was bound.
                String type = mDataList.get(i).getType();
                if (TextUtils.isEmpty(type)){
                    return;
                }

                // Type 4 opens the detail page and passes the cleaned jump URL under the imgUrl
                // key.
                if ("4".equals(type)){
                    Intent intent = new Intent(mContext, WelfareDetailActivity.class);
                    intent.putExtra("pageTitle","权益福利");
                    intent.putExtra("title", preTitle);
                    intent.putExtra("imgUrl", finalLongPicUrl);
                    mContext.startActivity(intent);
                }else if ("1".equals(type) || "2".equals(type) || "3".equals(type)){
                    Intent intent = new Intent(mContext, InsuranceStoreActivity.class);
                    String jumpUrl = mDataList.get(i).getJumpUrl();
                    if(TextUtils.isEmpty(jumpUrl)){
                        MyLogger.i("url地址", "第" + (i+1) +"条，跳转链接为null");
                        jumpUrl = "";
                    }
                    intent.putExtra("url", jumpUrl);
                    intent.putExtra("title","权益福利");
                    intent.putExtra("pageType", 27);
                    intent.putExtra("shareUrl",jumpUrl);
                    String imgTitle = mDataList.get(i).getTitle();
                    intent.putExtra("shareTitle",TextUtils.isEmpty(imgTitle)?"":imgTitle);

                    intent.putExtra("shareDes","");// 分享描述
                    // finalPicUrl1 holds the captured picture URL, which is empty when the entry
                    // had none.
                    intent.putExtra("sharePic",finalPicUrl1);
                    mContext.startActivity(intent);
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    public class WelfareViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item_welfare)
        LinearLayout ll_item_welfare;

        @BindView(R.id.item_welfare_title)
        TextView item_welfare_title;

        @BindView(R.id.item_welfare_time)
        TextView item_welfare_time;

        @BindView(R.id.item_welfare_img)
        RoundImageView item_welfare_img;


        public WelfareViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // dp2px converts 10 dp into pixels for the image's corner radius, so the corners scale
            // with screen density.
            item_welfare_img.setBorderRadius(DeviceUtils.dp2px(10));
        }
    }
}
