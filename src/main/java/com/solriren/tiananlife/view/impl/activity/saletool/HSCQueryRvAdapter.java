/*
 * Shows card records in a RecyclerView, one card-row layout per record, and picks which optional
 * sections are visible from a tool type string fixed at construction. The adapter keeps the list
 * it receives rather than a copy, and updateData clears and refills that same list, so the caller
 * who passed it sees the new contents. Each bind reads one record and sets visibility by tool
 * type, text and colour by status. It also attaches two listeners: a show/hide toggle that writes
 * its state back into the record, and a row click that forwards the position to IRvClickListener.
 */
package com.solriren.tiananlife.view.impl.activity.saletool;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.equityCard.CardListBean;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class HSCQueryRvAdapter extends RecyclerView.Adapter{
    private Context mContext;
    /**
     * "2" and "4" show the identity section, "3" shows the examiner section, and any other value
     * hides all optional sections. The constructor always overwrites this default.
     */
    private String mToolType = "";
    /**
     * This is the caller's own list, and the adapter mutates it in updateData.
     */
    private List<CardListBean.DataBean.CardInfo> mData;
    private IRvClickListener mRvClickListener;
    /**
     * rvClickListener may be null, and row clicks are then ignored.
     */
    public HSCQueryRvAdapter(Context context, String toolType, List<CardListBean.DataBean.CardInfo> data,
                             IRvClickListener rvClickListener){
        mContext = context;
        mToolType = toolType;
        mData = data;
        mRvClickListener = rvClickListener;
    }

    /**
     * The list is cleared before newData is copied in, so newData must not be the adapter's own
     * list or it would be emptied first. A null newData makes addAll throw after the clear.
     * notifyDataSetChanged rebinds every visible row.
     */
    public void updateData(List<CardListBean.DataBean.CardInfo> newData){
        mData.clear();
        mData.addAll(newData);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the XML layout params apply while
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_health_scv_cardlist, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder returns only MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        String cardNo = mData.get(position).getCardNo();
        final String status = mData.get(position).getStatus();
        final String customerName = mData.get(position).getCustomerName();
        String mobile = mData.get(position).getMobile();
        final String idCardNo = mData.get(position).getIdCardNo();

        //脱敏展示
        String activationTime = mData.get(position).getActivationTime();
        // The identity number is shown only when the record's identityShow flag is true. Because
        // the flag lives on the record, the choice survives scrolling and rebinding.
        boolean identityShow = mData.get(position).isIdentityShow();

        //检查人记录
        String name = mData.get(position).getName();
        String time = mData.get(position).getTime();
        String organ = mData.get(position).getOrgan();

        //上次登记
        String usageTime = mData.get(position).getUsageTime();

        // Every branch sets all four section containers, so a recycled row never keeps the
        // previous record's visibility.
        if ("2".equals(mToolType) || "4".equals(mToolType)) {
            myViewHolder.ll_identityInfo.setVisibility(View.VISIBLE);
            myViewHolder.ll_examiner_name.setVisibility(View.GONE);
            myViewHolder.ll_examiner_time.setVisibility(View.GONE);
            myViewHolder.ll_examiner_organ.setVisibility(View.GONE);
            myViewHolder.ll_last_usage_time.setVisibility(View.GONE);

            // Text is always set, even to "", so a recycled holder never shows another record's id
            // number.
            if (TextUtils.isEmpty(idCardNo)){
                myViewHolder.tv_identityInfo.setText("");
            }else {
                myViewHolder.tv_identityInfo.setText(idCardNo);
            }
            // The starting state comes from the record's flag: true shows the number with the
            // button labelled "关闭", false hides it with the label "显示".
            if (identityShow){
                myViewHolder.tv_identityInfo.setVisibility(View.VISIBLE);
                myViewHolder.tv_show.setText("关闭");
            }else {
                myViewHolder.tv_identityInfo.setVisibility(View.GONE);
                myViewHolder.tv_show.setText("显示");
            }
            // A new listener is attached on every bind. It uses the position captured at bind
            // time, and updateData's full rebind keeps that position current.
            myViewHolder.tv_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // Before its own handling, the click is reported to EventProcessor with the
                    // clicked view and a class/method descriptor.
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/saletool/HSCQueryRvAdapter$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // The action follows the button's current label, not the record flag. "显示"
                    // turns the number on and relabels the button, "关闭" turns it off, and any
                    // other label also turns it off.
                    String btnText = ((TextView) v).getText().toString();
                    if ("显示".equals(btnText)){
                        // Writing the flag back to the record keeps the state when the row is
                        // rebound later.
                        mData.get(position).setIdentityShow(true);
                        myViewHolder.tv_identityInfo.setVisibility(View.VISIBLE);
                        myViewHolder.tv_show.setText("关闭");
                    }else if ("关闭".equals(btnText)){
                        mData.get(position).setIdentityShow(false);
                        myViewHolder.tv_identityInfo.setVisibility(View.GONE);
                        myViewHolder.tv_show.setText("显示");
                    }else{
                        mData.get(position).setIdentityShow(false);
                        myViewHolder.tv_identityInfo.setVisibility(View.GONE);
                        myViewHolder.tv_show.setText("显示");
                    }

                }
            });
        }else if ("3".equals(mToolType)){
            myViewHolder.ll_identityInfo.setVisibility(View.GONE);
            myViewHolder.ll_examiner_name.setVisibility(View.VISIBLE);
            myViewHolder.ll_examiner_time.setVisibility(View.VISIBLE);
            myViewHolder.ll_examiner_organ.setVisibility(View.VISIBLE);
            myViewHolder.ll_last_usage_time.setVisibility(View.GONE);
            if (TextUtils.isEmpty(name)) {
                myViewHolder.tv_examiner_name.setText("");
            }else{
                myViewHolder.tv_examiner_name.setText(name);
            }
            if (TextUtils.isEmpty(time)) {
                myViewHolder.tv_examiner_time.setText("");
            }else{
                myViewHolder.tv_examiner_time.setText(time);
            }
            if (TextUtils.isEmpty(organ)) {
                myViewHolder.tv_examiner_organ.setText("");
            }else{
                myViewHolder.tv_examiner_organ.setText(organ);
            }
        }else{
            myViewHolder.ll_identityInfo.setVisibility(View.GONE);
            myViewHolder.ll_examiner_name.setVisibility(View.GONE);
            myViewHolder.ll_examiner_time.setVisibility(View.GONE);
            myViewHolder.ll_examiner_organ.setVisibility(View.GONE);
            myViewHolder.ll_last_usage_time.setVisibility(View.GONE);
        }

        // Card number, name, phone and activation time below are set for every tool type.
        if (TextUtils.isEmpty(cardNo)){
            myViewHolder.tv_card_no.setText("");
        }else {
            myViewHolder.tv_card_no.setText(cardNo);
        }
        // Only the exact status "Y" counts as active, so null or any other value gets the inactive
        // icon and the hint colour.
        if ("Y".equals(status)){
            myViewHolder.iv_status.setImageResource(R.drawable.state_active);
            int textBlack = mContext.getResources().getColor(R.color.textBlackColor);
            // Colours are set on every text field in both branches so a recycled row never keeps
            // the previous row's colour.
            myViewHolder.tv_card_name.setTextColor(textBlack);
            myViewHolder.tv_card_no.setTextColor(textBlack);
            myViewHolder.tv_name.setTextColor(textBlack);
            myViewHolder.tv_phone.setTextColor(textBlack);
            myViewHolder.tv_identityInfo.setTextColor(textBlack);
            myViewHolder.tv_examiner_name.setTextColor(textBlack);
            myViewHolder.tv_examiner_time.setTextColor(textBlack);
            myViewHolder.tv_examiner_organ.setTextColor(textBlack);
        }else{
            myViewHolder.iv_status.setImageResource(R.drawable.state_inactive);
            int grayColorBg = mContext.getResources().getColor(R.color.hintColor);
            // Inactive rows use the hint colour for all of these text fields.
            myViewHolder.tv_card_name.setTextColor(grayColorBg);
            myViewHolder.tv_card_no.setTextColor(grayColorBg);
            int textSubColor = mContext.getResources().getColor(R.color.textSubColor);
            myViewHolder.tv_name.setTextColor(grayColorBg);
            myViewHolder.tv_phone.setTextColor(grayColorBg);
            myViewHolder.tv_identityInfo.setTextColor(grayColorBg);
            myViewHolder.tv_examiner_name.setTextColor(grayColorBg);
            myViewHolder.tv_examiner_time.setTextColor(grayColorBg);
            myViewHolder.tv_examiner_organ.setTextColor(grayColorBg);
        }

        if (TextUtils.isEmpty(customerName)){
            myViewHolder.tv_name.setText("");
        }else {
            myViewHolder.tv_name.setText(customerName);
        }
        if (TextUtils.isEmpty(mobile)){
            myViewHolder.tv_phone.setText("");
        }else {
            myViewHolder.tv_phone.setText(mobile);
        }

        // A null or empty activation time is shown as empty text.
        if (TextUtils.isEmpty(activationTime)){
            myViewHolder.tv_active_time.setText("");
        }else {
            myViewHolder.tv_active_time.setText(activationTime);
        }

        // Row clicks only forward the bound position, and nothing happens when no listener was
        // given.
        myViewHolder.cv_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/saletool/HSCQueryRvAdapter$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (mRvClickListener != null){
                    mRvClickListener.itemClick(position);
                }

            }
        });
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_root)
        CardView cv_root;
        @BindView(R.id.tv_card_name)
        TextView tv_card_name;
        @BindView(R.id.tv_card_no)
        TextView tv_card_no;
        @BindView(R.id.iv_status)
        ImageView iv_status;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.ll_identityInfo)
        LinearLayout ll_identityInfo;
        @BindView(R.id.tv_identityInfo)
        TextView tv_identityInfo;
        @BindView(R.id.tv_show)
        TextView tv_show;

        @BindView(R.id.ll_examiner_name)
        LinearLayout ll_examiner_name;
        @BindView(R.id.tv_examiner_name)
        TextView tv_examiner_name;
        @BindView(R.id.ll_examiner_time)
        LinearLayout ll_examiner_time;
        @BindView(R.id.tv_examiner_time)
        TextView tv_examiner_time;
        @BindView(R.id.ll_examiner_organ)
        LinearLayout ll_examiner_organ;
        @BindView(R.id.tv_examiner_organ)
        TextView tv_examiner_organ;

        @BindView(R.id.ll_last_usage_time)
        LinearLayout ll_last_usage_time;
        @BindView(R.id.tv_last_usage_time)
        TextView tv_last_usage_time;

        @BindView(R.id.tv_active_time)
        TextView tv_active_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * itemClick receives the adapter position the row had when it was last bound.
     */
    public interface IRvClickListener{
        void itemClick(int position);
    }
}
