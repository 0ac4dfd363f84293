/*
 * Backs a RecyclerView list of content rows showing an image, title, update time and optional sale
 * badge, and turns a row tap into navigation. The adapter keeps the caller's list and refills or
 * appends to it in place before a full refresh. onBindViewHolder resets every layout value it
 * touches for each position, because holders are recycled. The click listener looks up its row by
 * the position captured at bind time. It then opens InsuranceStoreActivity or
 * WelfareDetailActivity depending on the row's type string.
 */
package com.solriren.tiananlife.view.impl.activity.operatinginstructions;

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
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.Dp2PxUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.WelfareDetailActivity;
import com.solriren.tiananlife.view.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Stored as given, not copied. It must be non-null because updateData, addList and
     * getItemCount use it directly.
     */
    private List<YzyhBean.DataBean.ContentData> mDatas;

    public ContentAdapter(Context context, List<YzyhBean.DataBean.ContentData> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    public void updateData(List<YzyhBean.DataBean.ContentData> list) {
        // Clears the stored list, so the caller's list changes too; a null or empty argument
        // leaves the list empty.
        mDatas.clear();
        if (list != null && list.size() > 0) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addList(List<YzyhBean.DataBean.ContentData> list) {
        // Null or empty input appends nothing but still refreshes every row.
        if (list != null && list.size() > 0) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_yzyh_content, viewGroup, false);
        return (new RcmdViewHolder(root));
    }

    /**
     * 数据的绑定显示
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof RcmdViewHolder) {
            RcmdViewHolder vh = (RcmdViewHolder) viewHolder;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) vh.ll_content.getLayoutParams();
            // Height and both margins are set on every bind; otherwise a recycled holder would
            // keep values from another row.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Only the first row gets a 15 dp top gap and only the last gets a 25 dp bottom gap.
            // With a single item, index 0 gets both.
            if (i == 0) {
                lp.topMargin = DeviceUtils.dp2px(15);
            } else {
                lp.topMargin = 0;
            }
            if (i == mDatas.size() - 1) {
                lp.bottomMargin = DeviceUtils.dp2px(25);
            } else {
                lp.bottomMargin = 0;
            }

            vh.ll_content.setLayoutParams(lp);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vh.tv_title.getLayoutParams();
            String saleStatus = mDatas.get(i).getSaleStatus();
            if ("Y".equals(saleStatus)) {//Y销售中，N停售，空不显示
                vh.iv_tag_sale.setVisibility(View.VISIBLE);
                vh.iv_tag_sale.setImageResource(R.drawable.yzyh_saleing);
                // With a badge, the title moves 12 dp right and gets 3 dp of top padding. The else
                // branch resets both for rows without a badge.
                layoutParams.leftMargin = DeviceUtils.dp2px(12);
                vh.tv_title.setPadding(0, DeviceUtils.dp2px(3), 0, 0);

            } else if ("N".equals(saleStatus)) {
                vh.iv_tag_sale.setVisibility(View.VISIBLE);
                vh.iv_tag_sale.setImageResource(R.drawable.yzyh_sale_stop);
                layoutParams.leftMargin = DeviceUtils.dp2px(12);
                vh.tv_title.setPadding(0, DeviceUtils.dp2px(3), 0, 0);

            } else {
                vh.iv_tag_sale.setVisibility(View.GONE);
                layoutParams.leftMargin = 0;
                vh.tv_title.setPadding(0, 0, 0, 0);

            }

            vh.tv_title.setLayoutParams(layoutParams);

            // A null or failed picUrl falls back to image_nonet. Corner rounding and FIT_XY come
            // from the holder's RoundImageView.
            Glide.with(context).load(mDatas.get(i).getPicUrl()).apply(
                    new RequestOptions()
                            .error(R.drawable.image_nonet)
                            .placeholder(R.drawable.image_nonet)).into(vh.iv_img);

            vh.tv_title.setText(mDatas.get(i).getTitle());
            vh.tv_date.setText(mDatas.get(i).getUpdateTime());

            vh.ll_content.setTag(i);
            // The listener is replaced on every bind and reads mDatas at the index i it captured.
            // It acts on whatever the list holds at that index when tapped.
            vh.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // EventProcessor.monitorListener receives the clicked view plus this
                    // listener's class, method name and signature before the tap is handled.
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/operatinginstructions/ContentAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    String type = mDatas.get(i).getType();
                    // Rows without a type do nothing on tap. Types other than 1 to 4 also pass
                    // both branches without opening anything.
                    if (TextUtils.isEmpty(type)) {
                        return;
                    }
                    Intent intent = null;
                    String title = mDatas.get(i).getTitle();
                    String imgUrl = mDatas.get(i).getPicUrl();

                    title = TextUtils.isEmpty(title) ? "" : title;
                    imgUrl = TextUtils.isEmpty(imgUrl) ? "" : imgUrl;
                    // Types 1, 2 and 3 share one path: the jump URL serves as both url and
                    // shareUrl. The share title, description and picture fall back to empty
                    // strings.
                    if ("1".equals(type) || "2".equals(type) || "3".equals(type)) {
                        intent = new Intent(context, InsuranceStoreActivity.class);
                        String url = mDatas.get(i).getJumpUrl();
                        // An empty jump URL leaves out the url extra and logs the row by its
                        // 1-based number, so index 0 logs as item 1. The activity still starts.
                        if (TextUtils.isEmpty(url)) {
                            MyLogger.i("url地址", "第" + (i + 1) + "条，跳转链接为null");
                        } else {
                            intent.putExtra("url", url);
                        }
                        intent.putExtra("title", "应知应会");
                        intent.putExtra("pageType", 18);

                        String shareUrl = mDatas.get(i).getJumpUrl();
                        if (!TextUtils.isEmpty(shareUrl)) {
                            intent.putExtra("shareUrl", shareUrl);
                        }
                        intent.putExtra("shareTitle", title);
                        String shareDesc = mDatas.get(i).getShareDes();
                        if (TextUtils.isEmpty(shareDesc)) {
                            intent.putExtra("shareDes", "");
                        } else {
                            intent.putExtra("shareDes", shareDesc);
                        }
                        intent.putExtra("sharePic", imgUrl);
                        context.startActivity(intent);
                    } else if ("4".equals(type)) {
                        // Type 4 passes the jump URL under the imgUrl key and the row title under
                        // title.
                        String url = mDatas.get(i).getJumpUrl();
                        intent = new Intent(context, WelfareDetailActivity.class);
                        intent.putExtra("pageTitle", "应知应会");
                        intent.putExtra("title", title);
                        intent.putExtra("imgUrl", url);
                        context.startActivity(intent);
                    }

                }
            });
        }
    }

    /**
     * 返回item的个数
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * viewholder用来缓存view,提高效率的
     */
    static class RcmdViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        RoundImageView iv_img;
        TextView tv_title;  //标题
        TextView tv_date;
        View view_line;
        ImageView iv_tag_sale;      //销售的

        public RcmdViewHolder(View root) {
            super(root);
            ll_content = root.findViewById(R.id.ll_content);
            iv_img = root.findViewById(R.id.iv_img);
            iv_img.setBorderRadius((int) Dp2PxUtils.dp2px(5f));
            iv_img.setScaleType(ImageView.ScaleType.FIT_XY);

            tv_title = root.findViewById(R.id.tv_title);
            tv_date = root.findViewById(R.id.tv_date);
            view_line = root.findViewById(R.id.view_line);
            iv_tag_sale = root.findViewById(R.id.iv_tag_sale);
        }
    }

}
