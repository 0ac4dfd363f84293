/*
 * Shows a message list where each row has a day-only date, a trimmed title, an HTML-rendered body,
 * a type label and an icon. When mEditMode is true, a row tap toggles that message's selection
 * flag. Otherwise it notifies the IMsgClickListener and opens MsgDetailActivity for the message.
 * The bound position is stored as the row's view tag and read back in the click handler, and
 * resetList swaps the list contents in place before a full redraw.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.MsgBean;
import com.solriren.tiananlife.utils.Dp2PxUtils;
import com.solriren.tiananlife.view.impl.activity.message.MsgDetailActivity;
import com.solriren.tiananlife.view.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SecondPageRvAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<MsgBean.DataBean> mData;
    /**
     * Chooses the click behaviour: selection toggling when true, opening the message detail when
     * false.
     */
    private boolean mEditMode = false;
    private IMsgClickListener mMsgClickListener;

    public SecondPageRvAdapter(Context context, List<MsgBean.DataBean> list, IMsgClickListener msgClickListener) {
        this.mContext = context;
        this.mData = list;
        this.mMsgClickListener = msgClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_second_page_msg, parent, false);
        return new MsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MsgViewHolder){
            MsgViewHolder viewHolder = (MsgViewHolder) holder;
            //处理数据格式 showTime showTitle showDetail
            String showTime = mData.get(position).getMessageCreateTime();
            String showTitle = mData.get(position).getMessageTitle();
            String showDetail = mData.get(position).getMessageContent();
            //处理时间格式
            if (showTime == null){
                viewHolder.tv_date.setText("-");
            }else{
                // Parses the full timestamp and keeps only its day part. Both formats use the
                // default time zone, so the day does not shift. A value lacking the time part, or
                // any other unparsable text, falls into the catch and shows "-".
                SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date;
                try {
                    date = sd.parse(showTime);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String showTimeTemp = sdf.format(date);
                    if (showTimeTemp == null){
                        viewHolder.tv_date.setText("");
                    }else{
                        viewHolder.tv_date.setText(showTimeTemp);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    viewHolder.tv_date.setText("-");
                }
            }
            // A null title shows empty text; otherwise surrounding whitespace is trimmed.
            if (showTitle == null){
                viewHolder.tv_title.setText("");
            }else{
                viewHolder.tv_title.setText(showTitle.trim());
            }
            if (showDetail == null){
                viewHolder.tv_msg_details.setText("");
            }else{
                // Html.fromHtml turns markup in the body into styled text, so tags are rendered
                // rather than shown literally.
                CharSequence sequence = Html.fromHtml(showDetail);
                viewHolder.tv_msg_details.setText(sequence);
            }
            // The type label text and the icon URL come from the item's image fields; Glide shows
            // image_nonet while loading and on failure.
            viewHolder.tv_type.setText(mData.get(position).getImgName());
            Glide.with(mContext)
                    .load(mData.get(position).getImgUrl())
                    .apply(new RequestOptions().fitCenter().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet))
                    .into(viewHolder.iv_icon);
            // The click handler reads this position tag back, so both branches act on the row that
            // was bound.
            viewHolder.item_home_rcmd_root.setTag(position);
            viewHolder.item_home_rcmd_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/SecondPageRvAdapter$1", "onClick", "onClick(Landroid/view/View;)V");
                    // Edit mode flips isSelect and rebinds only that row through
                    // notifyItemChanged, leaving the rest of the list untouched.
                    if (mEditMode){
                        int position_temp =  (int)v.getTag();
                        if (mData.get(position_temp).isSelect()){
                            mData.get(position_temp).setSelect(false);
                        }else{
                            mData.get(position_temp).setSelect(true);
                        }
                        notifyItemChanged(position_temp);
                    }else{
                        int position_temp =  (int)v.getTag();
                        String messageUrl = mData.get(position_temp).getMessageUrl();
                        String sendCode = mData.get(position_temp).getSendCode();
                        String type = mData.get(position_temp).getType();
                        mData.get(position_temp).getFlag();
                        // The listener is told before the detail screen starts and is skipped when
                        // none was given; the detail intent carries sendCode as messageId and type
                        // as messageType.
                        if (mMsgClickListener != null){
                            mMsgClickListener.onItemClick(v,position_temp);
                        }
                        Intent intent = new Intent(mContext, MsgDetailActivity.class);
                        //无链接时pageType为0，有链接时为1
                        if(TextUtils.isEmpty(messageUrl)){
                            intent.putExtra("pageType",0);
                        }else{
                            intent.putExtra("pageType",1);
                        }
                        intent.putExtra("messageId",sendCode);
                        intent.putExtra("messageType",type);
                        mContext.startActivity(intent);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Clears and refills the held list, which is the caller's list from the constructor, so that
     * list changes too; a null argument leaves it empty.
     */
    public void resetList(List<MsgBean.DataBean> list) {
        mData.clear();
        if (list!=null){
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Finds the row views once; the icon's 5 dp corner radius and FIT_XY scaling are set here
     * rather than on every bind.
     */
    class MsgViewHolder extends RecyclerView.ViewHolder {
        //将整个item布局变成监听事件
        LinearLayout item_home_rcmd_root;
        LinearLayout ll_msg;
        //消息图标
        RoundImageView iv_icon;
        //时间
        TextView tv_date;
        //消息标题
        TextView tv_title;
        //消息内容
        TextView tv_msg_details;
        //消息类型
        TextView tv_type;

        public MsgViewHolder(View itemView) {
            super(itemView);
            item_home_rcmd_root = itemView.findViewById(R.id.item_home_rcmd_root);

            ll_msg = itemView.findViewById(R.id.ll_msg);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            //实现圆角
            iv_icon.setBorderRadius((int) Dp2PxUtils.dp2px(5));
            iv_icon.setScaleType(ImageView.ScaleType.FIT_XY);

            //时间
            tv_date = itemView.findViewById(R.id.tv_date);
            //标题
            tv_title = itemView.findViewById(R.id.tv_title);

            //消息内容
            tv_msg_details = itemView.findViewById(R.id.tv_msg_details);
            //消息类型
            tv_type = itemView.findViewById(R.id.tv_type);
        }
    }

    /**定义一个点击事件的回调*/
    public interface IMsgClickListener{
        /**
         * Called with the tapped row view and its position, only when mEditMode is false and
         * before MsgDetailActivity starts.
         */
        void onItemClick(View view,int position);
    }
}
