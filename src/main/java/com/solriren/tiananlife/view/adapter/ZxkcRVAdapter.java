/*
 * Shows a RecyclerView list of latest courses, each with a rounded cover image loaded by Glide and
 * text for length, title, lecturer, date, likes, stars and plays. onCreateViewHolder looks up the
 * row views once, and onBindViewHolder fills them from mDatas. Each row also gets a click handler
 * that checks the stored login flag. A logged-in tap opens InsuranceStoreActivity with the
 * course's jump URL and title; otherwise the handler builds a login prompt. updateData swaps in a
 * new list and redraws every row.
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

public class ZxkcRVAdapter extends RecyclerView.Adapter<ZxkcRVAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Must not be null: getItemCount and every bind index into it directly.
     */
    private List<ESchoolBean.DataBean.LatestCourse> mDatas;

    public ZxkcRVAdapter(Context context, List<ESchoolBean.DataBean.LatestCourse> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference rather than copying it, then redraws all rows, so positions
     * bound earlier index into the new list.
     */
    public void updateData(List<ESchoolBean.DataBean.LatestCourse> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * 父类覆写的方法，解决复用问题，指定了ViewHolder的类型
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public ZxkcRVAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // applies the item layout's layout params.
        View view = mInflater.inflate(R.layout.eschool_zxkc_item1, parent,
                false);

        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.ll_root = view.findViewById(R.id.ll_root);

        //首页 控件初始化
        //视频类
        viewHolder.iv_video = (RoundImageView) view.findViewById(R.id.iv_video);
        viewHolder.tv_length = (TextView) view.findViewById(R.id.tv_length);
        viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
        viewHolder.tv_lecname = (TextView) view.findViewById(R.id.tv_lecname);
        viewHolder.tv_date = (TextView) view.findViewById(R.id.tv_date);
        viewHolder.tv_like = (TextView) view.findViewById(R.id.tv_like);//点赞
        viewHolder.tv_star = (TextView) view.findViewById(R.id.tv_star);//星级
        viewHolder.tv_play = (TextView) view.findViewById(R.id.tv_play);//点击

        return viewHolder;
    }

    /**
     * 用于填充item展示的内容
     *
     * @param viewHolder
     * @param positionF
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int positionF) {

        //首页数据填充
        viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/ZxkcRVAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                //登录判断
                if (!SPUtils.getBoolean("login", false)) {
                    showLoginDialog(mContext);
                    return;
                }
                // pageType 17 is passed with the URL and title to InsuranceStoreActivity.
                Intent intent = new Intent(mContext, InsuranceStoreActivity.class);
                intent.putExtra("pageType", 17);
                // The suffix starts with "&", so the jump URL must already carry a query string.
                // For example, "…?id=5" becomes "…?id=5&agentCode=" followed by the stored code,
                // or by nothing when no code is stored.
                intent.putExtra("url", mDatas.get(positionF).getJumpUrl() + "&agentCode=" + SPUtils.getString("agentCode", ""));
                intent.putExtra("title", mDatas.get(positionF).getJumpTitle());
                mContext.startActivity(intent);
            }
        });

        // Sets a 5dp corner radius, converted to pixels, and FIT_XY scaling on the cover; Glide
        // applies fitCenter and shows image_nonet while loading and on error.
        viewHolder.iv_video.setBorderRadius((int) Dp2PxUtils.dp2px(5));
        viewHolder.iv_video.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(mContext).load(mDatas.get(positionF).getImageUrl())
                .apply(new RequestOptions().fitCenter()
                        .error(R.drawable.image_nonet)//加载出错的图片
                        .placeholder(R.drawable.image_nonet))
                .into(viewHolder.iv_video);
        viewHolder.tv_length.setText(mDatas.get(positionF).getLength());
        viewHolder.tv_title.setText(mDatas.get(positionF).getTitle());
        viewHolder.tv_lecname.setText(mDatas.get(positionF).getLecturerName());
        viewHolder.tv_date.setText(mDatas.get(positionF).getUploadDate());
        viewHolder.tv_like.setText(mDatas.get(positionF).getLike());
        viewHolder.tv_star.setText(mDatas.get(positionF).getStar());
        viewHolder.tv_play.setText(mDatas.get(positionF).getPlay());


    }

    /**
     * 返回数据的数量
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // Throws if mDatas is null; an empty list shows no rows.
        return mDatas.size();
    }


    //创建自定义的ViewHolder类 可以减少每次都要findViewById的性能
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_root;

        //首页控件
        //视频类
        RoundImageView iv_video;
        TextView tv_length;
        TextView tv_title;
        TextView tv_lecname;
        TextView tv_date;
        TextView tv_like;
        TextView tv_star;
        TextView tv_play;

        public ViewHolder(View arg0) {
            super(arg0);
        }
    }

    //登录提示框
    private void showLoginDialog(final Context context) {

        // Builds a two-button prompt that closes on an outside touch. The right button opens
        // LoginActivity with the given context, and the left button's handler is empty.
        new MyAlertDialog(context)
                .setRightText("去登录")
                .setLeftText("暂不登录")
                .setContentText("请您先登录")
                .setCanceledOnTouchOut(true)
                .setCustomDialogListener(new MyDialogClickListener() {

                    @Override
                    public void clickRight(Dialog dialog, Object obj) {
                        Intent mLoginIntent = new Intent(context, LoginActivity.class);
                        context.startActivity(mLoginIntent);
                    }

                    @Override
                    public void clickLeft(Dialog dialog, Object obj) {
                    }
                });
    }
}
