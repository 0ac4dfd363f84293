/*
 * Binds a list of video entries to a horizontal RecyclerView, one image plus title per row, and
 * opens InsuranceStoreActivity with that entry's details when the image or title is tapped. The
 * adapter keeps the list it was given rather than a copy, so updateData clears and refills that
 * same list before asking the RecyclerView to rebind everything. Row spacing depends on position,
 * so each bind recomputes the outer margins instead of relying on the layout.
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
import com.solriren.tiananlife.modle.HomePageBean;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.widget.HalfRoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 中汇片场横向列表的适配器
 */
public class GalleryFhztAdapter extends RecyclerView.Adapter<GalleryFhztAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<HomePageBean.DataBean.FHZT> mDatas;
    private Context context;
    /**
     * Holds the three views looked up once in onCreateViewHolder, so binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
        HalfRoundImageView mImg;
        TextView tv_title;
        LinearLayout ll_root;
    }

    public GalleryFhztAdapter(Context context, List<HomePageBean.DataBean.FHZT> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        this.context = context;
    }

    /**
     * Passing null leaves the list empty rather than failing; clear and addAll act on the list
     * given to the constructor, so the caller sees the same contents.
     */
    public void updateData(List<HomePageBean.DataBean.FHZT> data) {
        mDatas.clear();
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(
                R.layout.imageviewplus_item,viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // ll_root must be the row's root view, because onBindViewHolder casts its layout params to
        // RecyclerView.LayoutParams.
        viewHolder.ll_root = (LinearLayout) view.findViewById(R.id.ll_root);
        viewHolder.mImg = (HalfRoundImageView) view.findViewById(R.id.imageView);
        viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
        viewHolder.mImg.setScaleType(ImageView.ScaleType.FIT_XY);
        return viewHolder;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.ll_root.getLayoutParams();
        // The first row gets 12dp on the left and later rows get 10dp as the gap to their
        // neighbour; only the last row gets 12dp on the right. With a single item, position 0 is
        // also the last, so it gets 12dp on both sides. Margins are set on every bind because a
        // recycled row keeps whatever its previous position left.
        if (position == 0) {
            layoutParams.leftMargin = DeviceUtils.dp2px(12);
        } else {
            layoutParams.leftMargin = DeviceUtils.dp2px(10);
        }
        if (position == mDatas.size() - 1) {
            layoutParams.rightMargin = DeviceUtils.dp2px(12);
        } else {
            layoutParams.rightMargin = 0;
        }
        viewHolder.ll_root.setLayoutParams(layoutParams);

        View.OnClickListener onClickListener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                // Hands the tapped view and this listener's identifying strings to EventProcessor
                // before the navigation below runs.
                EventProcessor.monitorListener(args, "com/solriren/tiananlife/view/adapter/GalleryFhztAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // 跳转至中汇片场
                Intent intent = new Intent(context, InsuranceStoreActivity.class);
                String url = ConfigUrl.BASE_URL+"apph5/insurancestore/#/SummitVideoDetail";
                // Each text extra falls back to an empty string when the item field is null, so
                // the receiving screen gets no null for these keys.
                intent.putExtra("pageType", 7);
                intent.putExtra("url", url);
                intent.putExtra("title", "中汇片场");
                intent.putExtra("videoTitle", mDatas.get(position).getTitle()==null?"":mDatas.get(position).getTitle());//视频标题
                intent.putExtra("imageUrl", mDatas.get(position).getImageUrl()==null?"":mDatas.get(position).getImageUrl());//视频封面图
                intent.putExtra("videoUrl", mDatas.get(position).getJumpUrl()==null?"":mDatas.get(position).getJumpUrl());//视频播放链接
                intent.putExtra("videoId", mDatas.get(position).getId()==null?"":mDatas.get(position).getId());//id 主要接口请求数据
                intent.putExtra("content", mDatas.get(position).getContent()==null?"":mDatas.get(position).getContent());//视频内容
                String flag = mDatas.get(position).getFlag()==null?"":mDatas.get(position).getFlag();
                // Codes 0 to 4 become the category labels listed on the categoryName line; any
                // other non-empty value is sent unchanged, and null or empty is sent as an empty
                // string.
                if (TextUtils.isEmpty(flag)) {
                    flag = "";
                } else if ("0".equals(flag)) {
                    flag = "中汇讲堂";
                } else if ("1".equals(flag)) {
                    flag = "营销荣耀";
                } else if ("2".equals(flag)) {
                    flag = "产品show";
                } else if ("3".equals(flag)) {
                    flag = "会长风采";
                } else if ("4".equals(flag)) {
                    flag = "峰会放映";
                }
                intent.putExtra("moduleName", "中汇片场");
                intent.putExtra("categoryName", flag);//Flag: 0中汇讲堂 1营销荣耀 2产品show 3会长风采 4峰会放映
                // Carries the same id as videoId under a second key.
                intent.putExtra("contentId", mDatas.get(position).getId()!=null?mDatas.get(position).getId():"");//id 主要接口请求数据
                intent.putExtra("staType", "0");
                context.startActivity(intent);
            }
        };
        // Image and title share one listener, so tapping either opens the same detail screen.
        viewHolder.mImg.setOnClickListener(onClickListener);
        viewHolder.tv_title.setOnClickListener(onClickListener);
        // Loads the cover on every bind; the same drawable is shown while loading and when loading
        // fails.
        Glide.with(context).load(mDatas.get(position).getImageUrl()).apply(new RequestOptions().fitCenter().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet)).into(viewHolder.mImg);
        viewHolder.tv_title.setText(mDatas.get(position).getTitle());
    }
}
