/*
 * Binds topic entries to a strip of cards, each with an image loaded by Glide into a
 * HalfRoundImageView and a topic name. Tapping an image checks the stored login flag. When the
 * flag is absent, a dialog offers to open LoginActivity. Otherwise InsuranceStoreActivity starts
 * with the topic's jump URL plus the stored agentCode, a fixed title and the image URL. updateData
 * replaces the list and redraws every row.
 */
package com.solriren.tiananlife.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.ESchoolBean;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.Dp2PxUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.login.LoginActivity;
import com.solriren.tiananlife.view.widget.HalfRoundImageView;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class ESchoolJxztAdapter extends RecyclerView.Adapter<ESchoolJxztAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<ESchoolBean.DataBean.Topic> mDatas;
    private Context context;

    public ESchoolJxztAdapter(Context context, List<ESchoolBean.DataBean.Topic> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        this.context = context;
    }

    public void updateData(List<ESchoolBean.DataBean.Topic> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        HalfRoundImageView mImg;
        TextView mName;
        LinearLayout ll_root;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so the adapter can exist before data
        // is loaded.
        return mDatas == null || mDatas.size() == 0 ? 0 : mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int pos) {
        View view = mInflater.inflate(R.layout.eschool_topic_item, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(view);

        // Views are found once per holder here, so onBindViewHolder only sets values.
        viewHolder.ll_root = view.findViewById(R.id.ll_root);
        viewHolder.mImg = view.findViewById(R.id.imageView);
        viewHolder.mName = view.findViewById(R.id.topic_name);


        // Eight radii go to setRids: the first four are 5 dp in pixels and the last four are zero.
        float[] arrays = new float[]{Dp2PxUtils.dp2px(5), Dp2PxUtils.dp2px(5), Dp2PxUtils.dp2px(5),
                Dp2PxUtils.dp2px(5), 0, 0, 0, 0};
        viewHolder.mImg.setRids(arrays);

        viewHolder.mImg.setScaleType(ImageView.ScaleType.FIT_XY);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The cast requires ll_root to be the item root whose params the RecyclerView supplies.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.ll_root.getLayoutParams();
        // The first card gets a 12 dp left margin, middle cards 10 dp, and the last card 10 dp
        // left plus 12 dp right. For three topics: 12/0, 10/0, 10/12. A single topic takes the
        // first branch and gets no right margin.
        if (position == 0) {
            params.leftMargin = DeviceUtils.dp2px(12);
            params.rightMargin = 0;
        } else {
            if (position == mDatas.size() - 1) {
                params.leftMargin = DeviceUtils.dp2px(10);
                params.rightMargin = DeviceUtils.dp2px(12);
            } else {
                params.leftMargin = DeviceUtils.dp2px(10);
                params.rightMargin = DeviceUtils.dp2px(0);
            }
        }
        viewHolder.ll_root.setLayoutParams(params);
        // Rebinding replaces the listener, so each click uses the position from the latest bind.
        // That position stays correct because updateData redraws all rows.
        viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Passes the clicked view and this listener's class and method signature to
                // EventProcessor.monitorListener first.
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/ESchoolJxztAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                //处理事件

                boolean isLogin = SPUtils.getBoolean("login", false);

                // With no stored "login" value the default false applies and the login dialog is
                // shown.
                if (!isLogin) {
                    showLoginDialog(context);
                } else {
                    Intent intent = new Intent(context, InsuranceStoreActivity.class);
                    intent.putExtra("pageType", 17);
                    // Appends "&agentCode=" and the stored code, empty when absent, so jumpUrl
                    // must already contain a query string.
                    intent.putExtra("url", mDatas.get(position).getJumpUrl() + "&agentCode=" + SPUtils.getString("agentCode", ""));
                    // The title is fixed ("精选专题", featured topics) rather than taken from the
                    // item.
                    intent.putExtra("title", "精选专题");
                    // A null image URL is sent as an empty string, so the extra is always present.
                    intent.putExtra("imageUrl", mDatas.get(position).getImageUrl() != null ? mDatas.get(position).getImageUrl() : "");
                    context.startActivity(intent);
                }
            }
        });

        // fitCenter scales the decoded image to fit within the target while keeping its aspect
        // ratio. image_nonet shows during loading and on failure.
        Glide.with(context)
                .load(mDatas.get(position).getImageUrl())
                .apply(new RequestOptions().fitCenter().error(R.drawable.image_nonet)
                        .placeholder(R.drawable.image_nonet)).into(viewHolder.mImg);

        viewHolder.mName.setText(mDatas.get(position).getTopicName());

    }

    //未登录，提醒登录
    private void showLoginDialog(final Context context) {
        // "去登录" (go to login) starts LoginActivity from the passed context. "暂不登录" (not now) does
        // nothing. True is passed to setCanceledOnTouchOut.
        new MyAlertDialog(context).setRightText("去登录").setLeftText("暂不登录").setContentText("请您先登录").setCanceledOnTouchOut(true).setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog, Object obj) {

            }

            @Override
            public void clickRight(Dialog dialog, Object obj) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }


        });
    }
}
