/*
 * Binds lecturer entries to a strip of cards, each with a rounded image loaded by Glide and a
 * lecturer name. Tapping a card image checks the stored login flag. Without the flag, a dialog
 * offers to open LoginActivity. With it, InsuranceStoreActivity starts with the lecturer's jump
 * URL, extended by the stored agentCode, and with the lecturer's jump title. updateData swaps the
 * list and redraws every row.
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
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class ESchoolJsydAdapter extends RecyclerView.Adapter<ESchoolJsydAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<ESchoolBean.DataBean.Lecturer> mDatas;
    private Context context;

    public ESchoolJsydAdapter(Context context, List<ESchoolBean.DataBean.Lecturer> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        this.context = context;
    }

    public void updateData(List<ESchoolBean.DataBean.Lecturer> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView mImg;
        TextView mName;
        LinearLayout ll_root;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so the adapter can be built before
        // data arrives.
        return mDatas == null || mDatas.size() == 0 ? 0 : mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int pos) {
        View view = mInflater.inflate(R.layout.eschool_lecturer_item, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(view);

        // Views are looked up once here and kept on the holder, so binding does no lookups.
        viewHolder.ll_root = view.findViewById(R.id.ll_root);
        viewHolder.mImg = view.findViewById(R.id.imageView);
        viewHolder.mName = view.findViewById(R.id.topic_name);



        // Corner radius is 5 dp converted to pixels and truncated to an int.
        viewHolder.mImg.setBorderRadius((int) Dp2PxUtils.dp2px(5));
        viewHolder.mImg.setScaleType(ImageView.ScaleType.FIT_XY);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The cast holds only if ll_root's params come from the RecyclerView, that is, if ll_root
        // is the inflated root.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.ll_root.getLayoutParams();
        // The first card gets 12 dp on the left, later cards get 10 dp between them, and the last
        // card also gets 12 dp on the right. With three items: 0 gets 12/0, 1 gets 10/0, 2 gets
        // 10/12. With a single item the first branch wins, so it has no right margin.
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
        // A new listener is set on every bind and captures this bind's position. That position
        // stays valid because updateData redraws all rows.
        viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Passes the clicked view and this listener's class and method signature to
                // EventProcessor.monitorListener before handling the click.
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/ESchoolJsydAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                //处理事件

                boolean isLogin = SPUtils.getBoolean("login", false);

                // "login" is read with a default of false, so a missing value counts as logged
                // out.
                if (!isLogin) {
                    showLoginDialog(context);
                } else {
                    Intent intent = new Intent(context, InsuranceStoreActivity.class);
                    intent.putExtra("pageType", 17);
                    // The stored agentCode, or an empty string when absent, is appended as an
                    // extra "&agentCode=" parameter, so jumpUrl is expected to already carry a
                    // query string.
                    intent.putExtra("url", mDatas.get(position).getJumpUrl() + "&agentCode=" + SPUtils.getString("agentCode", ""));
                    intent.putExtra("title", mDatas.get(position).getJumpTitle());
                    context.startActivity(intent);
                }
            }
        });

        // The image_nonet drawable shows while the image loads and replaces it if loading fails.
        Glide.with(context)
                .load(mDatas.get(position).getImageUrl())
                .apply(new RequestOptions().error(R.drawable.image_nonet)
                        .placeholder(R.drawable.image_nonet))
                .into(viewHolder.mImg);

        viewHolder.mName.setText(mDatas.get(position).getLecturerName());

    }

    //未登录，提醒登录
    private void showLoginDialog(final Context context) {
        // The right button ("去登录", go to login) opens LoginActivity, and the left button ("暂不登录",
        // not now) has an empty handler. True is passed to setCanceledOnTouchOut. The given
        // context starts the activity, so it must be able to start activities.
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
