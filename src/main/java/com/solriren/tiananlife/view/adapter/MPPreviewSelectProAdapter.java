/*
 * Lists featured products in a RecyclerView. Each row shows a rounded image, a title, a subtitle
 * and a divider line. The adapter keeps a reference to the caller's list instead of copying it.
 * Each SelectProViewHolder gets its views through ButterKnife.bind, which relies on the generated
 * binding class. onBindViewHolder fills a row from one list entry and hides the divider on the
 * last row only.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.miniprogram.AgentInfoBean;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.view.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MPPreviewSelectProAdapter extends RecyclerView.Adapter {
    private List<AgentInfoBean.DataBean.MPP_JXCP> mData;
    private Context context;

    public MPPreviewSelectProAdapter(Context context, List<AgentInfoBean.DataBean.MPP_JXCP> list) {
        this.context = context;
        // Stores the caller's list object itself. The caller must keep it non-null and must notify
        // the adapter after changing it.
        this.mData = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rv_mp_preview_pro, parent, false);
        return new SelectProViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        String imgurl = mData.get(i).getImageUrl();
        mData.get(i).getUrl();
        String title = mData.get(i).getTitle();
        String title2 = mData.get(i).getTitle2();
        SelectProViewHolder holder1 = (SelectProViewHolder) holder;

        // Sets the corner radius on every bind, converting 10 dp to pixels for the current screen
        // density.
        holder1.iv_img.setBorderRadius(DeviceUtils.dp2px(10));
        // An empty or null URL gets the fallback drawable directly and skips Glide. Otherwise
        // image_nonet serves as both the placeholder and the error image.
        if (TextUtils.isEmpty(imgurl)) {
            holder1.iv_img.setImageResource(R.drawable.image_nonet);
        } else {
            Glide
                    .with(context)
                    .load(imgurl)
                    .apply(new RequestOptions().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet))
                    .into(holder1.iv_img);
        }

        // Null titles become empty strings. This also clears any text left over when a holder is
        // reused.
        holder1.tv_title.setText(title == null ? "" : title);
        holder1.tv_title2.setText(title2 == null ? "" : title2);

        // Hides the divider on the last row only. For example, with 3 items, row 2 sets GONE and
        // rows 0 and 1 set VISIBLE. Both branches are needed because recycled holders keep their
        // previous visibility.
        if (i == mData.size() - 1) {
            holder1.view_line.setVisibility(View.GONE);
        } else {
            holder1.view_line.setVisibility(View.VISIBLE);
        }

    }

    class SelectProViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        RoundImageView iv_img;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_title2)
        TextView tv_title2;
        @BindView(R.id.view_line)
        View view_line;

        public SelectProViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding for this holder.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
