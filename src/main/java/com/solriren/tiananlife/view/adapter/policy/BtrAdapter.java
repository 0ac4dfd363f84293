/*
 * Shows a customer's behaviour records as a vertical timeline in a RecyclerView, one item_rv_btr
 * row per BtrBean.BtrObject.DataBean. onBindViewHolder formats the record's creation time and
 * hides the connector line above the first row and below the last. It then picks a tag label and a
 * sentence from the record's type code. Each row's clickable container carries its position as a
 * tag, and a click reports the view and that position to the ItemClickListener given to the
 * constructor.
 */
package com.solriren.tiananlife.view.adapter.policy;

import android.content.Context;
import android.graphics.Color;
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
import com.solriren.tiananlife.modle.policy.BtrBean;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BtrAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * This is the same list object passed to the constructor; updateData empties and refills it
     * instead of replacing it.
     */
    private List<BtrBean.BtrObject.DataBean> mData;

    private ItemClickListener mItemClickListener;

    public BtrAdapter(Context context, List<BtrBean.BtrObject.DataBean> data, ItemClickListener listener) {
        mContext = context;
        mData = data;
        mItemClickListener = listener;
    }

    public void updateData(List<BtrBean.BtrObject.DataBean> data){
        mData.clear();
        // data must not be null; an empty list simply shows no rows.
        mData.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the default view type, so one holder kind serves all positions.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_rv_btr, viewGroup, false);
        return new BtrViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String td_createTime = mData.get(i).getCreateTime();
        String td_type = mData.get(i).getType();//1参加了活动，2转发了活动，3参加了抽奖，4查看了素材，5转发了素材，9预约了产品;"

        String td_userName = mData.get(i).getUserName();
        String td_forwardUserName = mData.get(i).getForwardUserName();
        String td_eventsName = mData.get(i).getEventsName();//活动名称
        String td_prizeName = mData.get(i).getPrizeName();//奖品名称
        String td_materialTitle = mData.get(i).getMaterialTitle();//素材

        String type9_isSamePerson = mData.get(i).isSamePerson;//0 客户自己 1 代理人为客户
        String type9_nickName = mData.get(i).nickName;//代理人
        String type9_matName = mData.get(i).matName;
        String type9_demandName = mData.get(i).demandName;
        String type9_thirdId = mData.get(i).thirdId;

        BtrViewHolder holder = (BtrViewHolder) viewHolder;

        // Hiding the top line on the first row and the bottom line on the last keeps the timeline
        // from running past its ends; with a single record both lines are hidden. Both branches
        // set visibility because holders are recycled and may still carry another row's state.
        if (i == 0) {
            holder.item_btr_line1.setVisibility(View.INVISIBLE);//第一个不显示上面的竖线
        } else {
            holder.item_btr_line1.setVisibility(View.VISIBLE);
        }

        if (i == (mData.size() - 1)) {
            holder.item_btr_line2.setVisibility(View.INVISIBLE);//最后一个不显示下面的竖线
        } else {
            holder.item_btr_line2.setVisibility(View.VISIBLE);
        }

        // Rewrites a value in yyyy-MM-dd HH:mm:ss form into yyyy.MM.dd HH:mm, dropping the
        // seconds. An empty, null or unparseable value shows as an empty time.
        String time = "";
        if (!TextUtils.isEmpty(td_createTime)) {
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                time = sdf2.format(sdf1.parse(td_createTime));
                if (TextUtils.isEmpty(time)) {
                    time = "";
                }
            } catch (ParseException e) {
                e.printStackTrace();
                time = "";
            }
        }
        holder.item_btr_time.setText(time);

        // A missing type still shows the event name, with the tag label hidden.
        if (TextUtils.isEmpty(td_type)) {
            holder.item_btr_cname.setText("");
            holder.item_btr_cname.setVisibility(View.GONE);
            if (td_eventsName == null) {
                td_eventsName = "";
            }
            holder.item_btr_content.setText(td_eventsName);
        } else if ("1".equals(td_type)) {
            //1参加了活动
            holder.item_btr_cname.setText("活动");
            // Only types 1 and 4 show the tag label, each with its own text colour and background.
            // Types 2, 3, 5, 9 and unknown types hide the label and reset its colour and
            // background, because a recycled holder may still carry them.
            holder.item_btr_cname.setVisibility(View.VISIBLE);
            holder.item_btr_cname.setTextColor(Color.parseColor("#FD650F"));
            holder.item_btr_cname.setBackgroundResource(R.drawable.bg_btr_item_cname);
            if (td_eventsName == null) {
                td_eventsName = "";
            }
            if (td_forwardUserName == null) {
                td_forwardUserName = "";
            }
            // Null names are replaced with empty strings first, since string concatenation would
            // otherwise put the text null into the sentence.
            holder.item_btr_content.setText("参与了" + td_forwardUserName + "分享的《" + td_eventsName + "》活动");
        } else if ("2".equals(td_type)) {
            //2转发了活动
            holder.item_btr_cname.setText("");
            holder.item_btr_cname.setVisibility(View.GONE);
            holder.item_btr_cname.setTextColor(Color.parseColor("#333333"));
            holder.item_btr_cname.setBackgroundResource(0);
            if (td_eventsName == null) {
                td_eventsName = "";
            }
            holder.item_btr_content.setText("转发了《" + td_eventsName + "》活动");
        } else if ("3".equals(td_type)) {
            //3参加了抽奖
            holder.item_btr_cname.setText("");
            holder.item_btr_cname.setVisibility(View.GONE);
            holder.item_btr_cname.setTextColor(Color.parseColor("#333333"));
            holder.item_btr_cname.setBackgroundResource(0);
            if (td_prizeName == null) {
                td_prizeName = "";
            }
            holder.item_btr_content.setText("参加了抽奖，抽中了" + td_prizeName);
        } else if ("4".equals(td_type)) {
            //4查看了素材
            holder.item_btr_cname.setText("素材");
            holder.item_btr_cname.setVisibility(View.VISIBLE);
            holder.item_btr_cname.setTextColor(Color.parseColor("#11D9B1"));
            holder.item_btr_cname.setBackgroundResource(R.drawable.bg_clue_item_tag_clue);
            if (td_materialTitle == null) {
                td_materialTitle = "";
            }
            holder.item_btr_content.setText("查看了《" + td_materialTitle + "》");
        } else if ("5".equals(td_type)) {
            //5转发了素材
            holder.item_btr_cname.setText("");
            holder.item_btr_cname.setVisibility(View.GONE);
            holder.item_btr_cname.setTextColor(Color.parseColor("#333333"));
            holder.item_btr_cname.setBackgroundResource(0);
            if (td_materialTitle == null) {
                td_materialTitle = "";
            }
            holder.item_btr_content.setText("转发了《" + td_materialTitle + "》");
        } else if ("9".equals(td_type)) {
            //9预约了产品
            holder.item_btr_cname.setText("");
            holder.item_btr_cname.setVisibility(View.GONE);
            holder.item_btr_cname.setTextColor(Color.parseColor("#333333"));
            holder.item_btr_cname.setBackgroundResource(0);
            if (type9_nickName == null) {
                type9_nickName = "";
            }
            if (td_userName == null)
                td_userName = "";
            if (type9_matName == null) {
                type9_matName = "";
            }
            if (type9_demandName == null) {
                type9_demandName = "";
            }
            // An isSamePerson value of "0" makes the sentence start with the user name. Any other
            // value, null included, puts the agent's nickName first, as acting for the user.
            if ("0".equals(type9_isSamePerson)) {
                holder.item_btr_content.setText(td_userName + "浏览《" + type9_matName + "》，预约《" + type9_demandName + "》");
            } else {
                holder.item_btr_content.setText(type9_nickName + "为" + td_userName + "浏览《" + type9_matName + "》，预约《" + type9_demandName + "》");
            }
        } else {
            // An unrecognised type shows an empty row body and no tag.
            holder.item_btr_cname.setText("");
            holder.item_btr_cname.setVisibility(View.GONE);
            holder.item_btr_cname.setTextColor(Color.parseColor("#333333"));
            holder.item_btr_cname.setBackgroundResource(0);
            holder.item_btr_content.setText("");
        }

        // The click handler reads the position back from this tag.
        holder.ll_item_event.setTag(i);
        holder.ll_item_event.setOnClickListener(new View.OnClickListener() {//点击的时候
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Before dispatching, the clicked view, this listener's class path and its method
                // signature are handed to EventProcessor.monitorListener.
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/policy/BtrAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                int tag = (Integer) v.getTag();

                // With a null listener, a click does nothing beyond that hand-off.
                if (mItemClickListener != null) {
                    mItemClickListener.itemClick(v, tag);
                }
            }
        });
    }

    // 返Item点击的回调
    public interface ItemClickListener {
        /**
         * v is the clicked row container, and tag is its adapter position at bind time.
         */
        void itemClick(View v, int tag);
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     * ButterKnife fills its fields in the constructor, and onBindViewHolder reads them directly.
     */
    public class BtrViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item_event)
        LinearLayout ll_item_event;
        @BindView(R.id.item_btr_line1)
        View item_btr_line1;
        @BindView(R.id.item_btr_line2)
        View item_btr_line2;
        @BindView(R.id.item_btr_time)
        TextView item_btr_time;
        @BindView(R.id.item_btr_cname)
        TextView item_btr_cname;
        @BindView(R.id.item_btr_content)
        TextView item_btr_content;

        public BtrViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
