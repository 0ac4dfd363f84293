/*
 * Adapter for a paged list of customer policies. Each loaded DataBean becomes a body row, and one
 * footer row is appended once every record up to the reported total is loaded. Binding fills the
 * row text by display mode (fee or order status) and rebuilds the nested product rows. It also
 * wires detail, call, summary, policy-count and reminder clicks, which start activities, call host
 * activity methods or build dialogs. The reminder dialog copies its text to the clipboard and
 * watches the clipboard until that copy is seen, so its listener fields are shared across dialogs.
 */
package com.solriren.tiananlife.view.adapter.same_month;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.PolicyListNameAndIdBean;
import com.solriren.tiananlife.utils.CallPhoneUtils;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.FormatUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.adapter.holder.BottomHolder;
import com.solriren.tiananlife.view.impl.activity.policy.PolicyDetailActivity;
import com.solriren.tiananlife.view.impl.activity.same_month.SameMonthActivity;
import com.solriren.tiananlife.view.impl.activity.same_month.SameMonthDetailActivity;
import com.solriren.tiananlife.view.impl.activity.same_month.SameMonthSearchActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class SameMonthSearchRecycleViewAdapter extends RecyclerView.Adapter {
    /**
     * Mode code passed to SameMonthActivity.getTimes for the detail screen. Values 6 to 9 also
     * enable the reminder row in fee mode.
     */
    private final int mType;
    /**
     * The initial empty list is replaced in the constructor. After the constructor or resetData,
     * this is the caller's own list object, so addData appends into it.
     */
    private List<PolicyListNameAndIdBean.DataBean> mData= new ArrayList<>();
    /**
     * Total record count reported for the query. It is compared with mData.size() to decide both
     * paging and the footer.
     */
    private int mTotals;
    /**
     * True selects fee mode (fee status, due date, policy count, reminders). False selects order
     * mode (order status, issue date).
     */
    private boolean mShowBt;
    private Activity mActivity;
    /**
     * Height the loaded rows must fill before the footer is shown.
     */
    private int mHeight;

    public SameMonthSearchRecycleViewAdapter(Activity activity, boolean showBt, int type,List<PolicyListNameAndIdBean.DataBean> data,int totals,int height) {
        mActivity = activity;
        mShowBt = showBt;
        mType = type;
        this.mData = data;
        this.mTotals = totals;
        this.mHeight = height;
    }

    /**
     * Still true when more records are expected. For example, 20 loaded of 25 gives true; 25 of 25
     * gives false.
     */
    public boolean canLoadMore(){
        return mTotals!=mData.size();
    }
    /**
     * View type 1 inflates a body row, and type 2 takes the shared footer holder. getItemViewType
     * only returns these two values.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                // The most recently inflated body view is remembered. Its height is the row height
                // used for the footer decision.
                mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dy_body, parent,false);
                return new BodyHolder(mView);
            case 2:
                return BottomHolder.getHolder(parent);
        }
        return null;
    }
    private View mView;
    /**
     * The view type is recomputed from the position, so the casts below match what
     * onCreateViewHolder built for that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if(itemViewType == 1){
            BodyHolder h = (BodyHolder) holder;
            PolicyListNameAndIdBean.DataBean dataBean = mData.get(position);
            // Rebuilds the nested product rows for this record. A null product list clears them.
            h.setData(h.mLlBody,dataBean.product);
            h.mLlDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/adapter/same_month/SameMonthSearchRecycleViewAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // The listener captures this position's dataBean. Each rebind replaces the
                    // listener, so a recycled row never opens a stale record.
                    long time[] = SameMonthActivity.getTimes(mType);
                    Intent intent = new Intent(mActivity, PolicyDetailActivity.class);
                    intent.putExtra("policyCode", dataBean.policyCode);
                    intent.putExtra("customerId", dataBean.customerId);
                    intent.putExtra("fullName", dataBean.customerName);
                    intent.putExtra("time",time);
                    intent.putExtra("type","1");
                    // A customerId of 10 or more characters sends "2", otherwise "1"; e.g.
                    // "1234567890" gives "2" and "12345" gives "1". A null customerId would throw
                    // here.
                    intent.putExtra("oldornew",dataBean.customerId.length()>=10?"2":"1");
                    mActivity.startActivity(intent);
                }
            });
            h.mTvName.setText(dataBean.customerName);
            h.mTvNeed.setText("应缴次数" + dataBean.chargeTimes + "次");
            // Fee mode shows policyFeeStatus, and order mode shows policyStatus, with the matching
            // label below.
            h.mTvState.setText(mShowBt ? dataBean.policyFeeStatus : dataBean.policyStatus);
            h.mTvStateType.setText(mShowBt?"缴费状态:":"订单状态:");
            // A negative policyPayFee shows "-"; zero or more is formatted with FormatUtils and a
            // currency suffix.
            h.mTvTotalPremium.setText(dataBean.policyPayFee>=0?FormatUtils.formatNumber(dataBean.policyPayFee)+"元":"-");
            if(mShowBt){
                h.mTvNum.setText("保单  " + dataBean.totalPolicyNum);
                h.mTvNum.setVisibility(View.VISIBLE);
            }else{
                h.mTvNum.setVisibility(View.GONE);
            }

            if(mShowBt){
                // The reminder row appears only in fee mode for types 6, 7, 8 and 9. Every branch
                // resets its listener, because recycled rows keep the previous row's state.
                if(mType == 6 || mType == 7 || mType ==8||mType ==9){
                    h.ll_remind.setVisibility(View.VISIBLE);
                    // Only the one fixed fee-status value makes the reminder clickable, with the
                    // active icon and sub-text colour. Any other status gets the inactive icon,
                    // hint colour and no listener.
                    if(!TextUtils.isEmpty(dataBean.policyFeeStatus) && "待处理".equals(dataBean.policyFeeStatus)){
                        h.tv_remind_times.setVisibility(View.VISIBLE);
                        Drawable drawable = mActivity.getResources().getDrawable(R.drawable.mc_renew_detail_message);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        h.tv_remind_msg.setCompoundDrawables(drawable, null, null, null);
                        h.tv_remind_msg.setTextColor(mActivity.getResources().getColor(R.color.textSubColor));
                        h.tv_remind_times.setVisibility(View.GONE);
                        h.tv_remind_times.setText("已提醒"+0+"次");
                        h.ll_remind.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<Object> list = new ArrayList<>();
                                list.add(v);
                                EventProcessor.monitorListener(list,
                                        "com/solriren/tiananlife/view/adapter/same_month/SameMonthSearchRecycleViewAdapter$2",
                                        "onClick", "onClick(Landroid/view/View;)V");
                                String shortMessage = dataBean.shortMessage;
                                if(TextUtils.isEmpty(shortMessage)){
                                    shortMessage="";
                                }
                                // Trims the message, then turns each literal backslash-n pair into
                                // a real line break; e.g. "a\\nb" becomes two lines. A null or
                                // empty message becomes "".
                                shortMessage = shortMessage.trim().replace("\\n","\n");
                                showCopyDialog(shortMessage);
                            }
                        });
                    }else{
                        h.ll_remind.setOnClickListener(null);
                        h.tv_remind_times.setVisibility(View.GONE);
                        h.tv_remind_times.setText("已提醒0次");
                        Drawable drawable = mActivity.getResources().getDrawable(R.drawable.mc_renew_detail_message_unclick);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        h.tv_remind_msg.setCompoundDrawables(drawable, null, null, null);
                        h.tv_remind_msg.setTextColor(mActivity.getResources().getColor(R.color.hintColor));
                    }
                }else{
                    h.ll_remind.setOnClickListener(null);
                    h.ll_remind.setVisibility(View.GONE);
                }
            }else{
                h.ll_remind.setOnClickListener(null);
                h.ll_remind.setVisibility(View.GONE);
            }

            // Stored on the holder for onViewClicked, which reads them when the call, summary or
            // count views are tapped.
            h.id = dataBean.customerId;
            h.phoneNum = dataBean.customerPhoneNum;
            h.name = dataBean.customerName;
            // Fee mode pairs the due-date label with policyDueTime, and order mode pairs the
            // issue-date label with issueDate.
            h.mTvTime.setText((mShowBt?"缴费对应日:":"承保日期:")+(mShowBt?dataBean.policyDueTime:dataBean.issueDate));
            String lastContact = dataBean.lastContact;
            h.mTvPhoneTime.setText("最近服务："+(TextUtils.isEmpty(lastContact)?"--":lastContact));
        }else{
            BottomHolder h = (BottomHolder) holder;
            boolean showBottom;
            // With no data, or no body row inflated yet, there is no row height to measure, so the
            // footer stays hidden.
            if(mData.size()==0||mView==null){
                showBottom = false;
            }else{
                // The footer shows only when the rows fill mHeight. E.g. mHeight 1200 with
                // 200-pixel rows: 5 rows give 1000, so it is hidden; 6 rows give 1200, so it
                // shows. A row not yet laid out has height 0.
                showBottom = mHeight <= mView.getHeight()*mData.size();
            }
            h.mLlBottom.setVisibility(showBottom?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Adds one footer slot only when every record is loaded; e.g. 25 of 25 gives 26 items, and 20
     * of 25 gives 20.
     */
    @Override
    public int getItemCount() {
        return mData.size()==mTotals?mData.size()+1:mData.size();
    }

    /**
     * Positions inside the data are body rows. The single extra position at the end is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if(position<mData.size()){
            return 1;
        }else{
            return 2;
        }
    }

    /**
     * Replaces the list, total and height together, then rebinds everything, because the footer
     * and paging depend on all three.
     */
    public void resetData(List<PolicyListNameAndIdBean.DataBean> data, int totals,int height) {
        mData = data;
        mTotals = totals;
        mHeight = height;
        notifyDataSetChanged();
    }
    /**
     * Appends to the current list and rebinds everything. If the new size reaches mTotals, the
     * footer slot appears.
     */
    public void addData(List<PolicyListNameAndIdBean.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * Inner class, so click handlers can use the adapter's mActivity. Its id, phoneNum and name
     * fields hold the data of the last bound record.
     */
    class BodyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_need)
        TextView mTvNeed;
        @BindView(R.id.tv_state)
        TextView mTvState;
        @BindView(R.id.tv_state_type)
        TextView mTvStateType;
        @BindView(R.id.ll_body)
        LinearLayout mLlBody;
        @BindView(R.id.tv_phone_time)
        TextView mTvPhoneTime;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.tv_totalPremium)
        TextView mTvTotalPremium;
        @BindView(R.id.ll_detail)
        LinearLayout mLlDetail;
        /**
         * 续保相关字段
         */
        //提醒布局
        @BindView(R.id.ll_remind)
        LinearLayout ll_remind;
        //提醒文字
        @BindView(R.id.tv_remind_msg)
        TextView tv_remind_msg;
        //已提醒次数
        @BindView(R.id.tv_remind_times)
        TextView tv_remind_times;

        /**
         * 姓名 id 电话 点击拨打电话时使用
         */
        public String id;
        public String phoneNum;
        public String name;


        private BodyHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }


        @OnClick({R.id.ll_callPhone, R.id.tv_huizong,R.id.tv_num})
        public void onViewClicked(View view) {
            // Dispatches on the id of the view that was clicked. Ids not listed are ignored.
            switch (view.getId()) {
                case R.id.ll_callPhone:
                    // Builds a non-cancellable-on-outside-touch MyAlertDialog naming the customer.
                    // Its right button calls CallPhoneUtils.callPhone with the stored number, and
                    // its left button does nothing.
                    MyAlertDialog dialog = new MyAlertDialog(mActivity);
                    dialog.setCanceledOnTouchOut(false).setContentText("接通"+name+"电话  "+phoneNum)
                            .setCustomDialogListener(new MyDialogClickListener() {
                                @Override
                                public void clickLeft(Dialog simpleDialog,Object type) {

                                }
                                @Override
                                public void clickRight(Dialog simpleDialog,Object type) {
                                    CallPhoneUtils.callPhone(mActivity, phoneNum,false);
                                }
                            });
                    break;
                case R.id.tv_huizong:
                    // Forwards to showListDialog on whichever of the three host activity types
                    // mActivity is. Any other activity does nothing.
                    if(mActivity instanceof SameMonthSearchActivity){
                        ((SameMonthSearchActivity)mActivity).showListDialog(name,id);
                    }
                    if(mActivity instanceof SameMonthActivity){
                        ((SameMonthActivity)mActivity).showListDialog(name,id);
                    }
                    if(mActivity instanceof SameMonthDetailActivity){
                        ((SameMonthDetailActivity)mActivity).showListDialog(name,id);
                    }
                    break;
                case R.id.tv_num://按保单号查看
                    SameMonthDetailActivity.open(mActivity,name+"的全部保单",id);
                    break;
            }
        }
        /**
         * Reuses the container's existing child views. It removes extras from the end or appends
         * new ones until the child count equals the product count, then binds each child in order.
         * Each child carries its ItemBodyHodle as its tag, which the final loop relies on.
         */
        public void setData(LinearLayout continainer, List<PolicyListNameAndIdBean.DataBean.ProductBean> data){
            if(data==null){
                data = new ArrayList<>();
            }
            int childCount = continainer.getChildCount();
            // Removes from the last index down, so earlier indices stay valid; e.g. 3 children and
            // 1 product remove indices 2 then 1.
            if (childCount > data.size()) {
                for (int i = childCount-1; i >=data.size(); i--) {
                    continainer.removeViewAt(i);
                }
            } else {
                // E.g. 1 child and 3 products add 2 new rows, each tagged with its holder.
                for (int i = childCount; i < data.size(); i++) {
                    ItemBodyHodle h = new ItemBodyHodle(continainer);
                    View view = h.mItemView;
                    view.setTag(h);
                    continainer.addView(view);
                }
            }
            for (int i = 0; i < data.size(); i++) {
                ItemBodyHodle h = (ItemBodyHodle) continainer.getChildAt(i).getTag();
                h.setData(data.get(i));
            }
        }
    }

    /**
     * Static holder for one product row. It is not a RecyclerView holder; it is inflated into the
     * body row's LinearLayout and found again through the view tag.
     */
    static class ItemBodyHodle {
        View mItemView;
        @BindView(R.id.tv_body1)
        TextView mTvBody1;
        @BindView(R.id.tv_body2)
        TextView mTvBody2;
        @BindView(R.id.tv_body3)
        TextView mTvBody3;

        /**
         * Inflates with the container as parent but does not attach, so setData in BodyHolder
         * controls when it is added.
         */
        public ItemBodyHodle(LinearLayout continainer) {
            mItemView = LayoutInflater.from(continainer.getContext()).inflate(R.layout.item_dy_body_item, continainer,false);
            ButterKnife.bind(this, mItemView);
        }

        /**
         * Shows the product abbreviation, the fee with a currency prefix and the charge period
         * with a year suffix.
         */
        public void setData(PolicyListNameAndIdBean.DataBean.ProductBean productBean) {
            mTvBody1.setText(productBean.productAbbr);
            mTvBody2.setText("￥"+ FormatUtils.formatNumber(productBean.feeAmount));
            mTvBody3.setText(productBean.chargeYear+"年");
        }
    }
    /**
     * 弹框点击复制
     */
    private ClipboardManager mClipboardManager;
    /**
     * Clipboard listener shared by all reminder dialogs from this adapter. Only the newest one
     * stays registered.
     */
    private ClipboardManager.OnPrimaryClipChangedListener mClipChangedListener;
    /**
     * Builds the reminder dialog with the message in a scrollable content view capped at 420 dp.
     * Its right button copies the text, and its left button dismisses the dialog.
     */
    private void showCopyDialog(final String textContent) {
        MyAlertDialog simpleDialog = new MyAlertDialog(mActivity);
        simpleDialog.setCanceledOnTouchOut(true).setCancelable(true);
        simpleDialog.setTitleText("续费/续保提醒信息");
        simpleDialog.setTitleSize(16);
        simpleDialog.initMaxContentHeight(DeviceUtils.dp2px(420));
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.dialog_mc_renew_copy, null, false);
        TextView tv_copy_content = inflate.findViewById(R.id.tv_renew_copy);
        tv_copy_content.setText(textContent);

        simpleDialog.removeAndSetContentView(inflate);
        simpleDialog.setLeftText("取消");
        simpleDialog.setRightText("复制信息");
        simpleDialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog simpleDialog, Object dto) {
                simpleDialog.dismiss();
            }

            @Override
            public void clickRight(final Dialog simpleDialog, Object dto) {
                // A listener left from an earlier copy is unregistered first, so listeners do not
                // pile up on the system clipboard.
                if (mClipboardManager != null && mClipChangedListener != null) {
                    mClipboardManager.removePrimaryClipChangedListener(mClipChangedListener);
                }
                // The listener is registered before setPrimaryClip, so the change made by this
                // copy is delivered to it.
                mClipboardManager = (ClipboardManager) mActivity.getSystemService(Activity.CLIPBOARD_SERVICE);
                mClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
                    @Override
                    public void onPrimaryClipChanged() {
                        // Reads the label and first item only when a clip with at least one item
                        // exists. A null label or text simply fails the checks below.
                        if (mClipboardManager.hasPrimaryClip() && mClipboardManager.getPrimaryClip().getItemCount() > 0) {
                            CharSequence labelText = mClipboardManager.getPrimaryClipDescription().getLabel();
                            CharSequence itemText = mClipboardManager.getPrimaryClip().getItemAt(0).getText();
                            String label = labelText != null ? labelText.toString() : null;
                            String text = itemText != null ? itemText.toString() : null;
                            // Reacts only to the clip carrying this adapter's label and exactly
                            // this dialog's text. Clipboard changes from elsewhere leave the
                            // listener registered.
                            if (label != null && "mc_renew_message_copy2".equals(label)) {
                                if (text != null) {
                                    if(textContent.equals(text)){
                                        MyToast.show("复制成功");
                                        // After the first matching change, the listener
                                        // unregisters itself and clears both fields, so the
                                        // success toast appears once per copy.
                                        mClipboardManager.removePrimaryClipChangedListener(mClipChangedListener);
                                        mClipChangedListener = null;
                                        mClipboardManager = null;
                                    }
                                }
                            }
                        }
                    }
                };
                mClipboardManager.addPrimaryClipChangedListener(mClipChangedListener);
                // The label must match the one checked in onPrimaryClipChanged, or the success
                // toast never appears.
                ClipData clip = ClipData.newPlainText("mc_renew_message_copy2", textContent);
                mClipboardManager.setPrimaryClip(clip);
                simpleDialog.dismiss();
            }
        });
    }
}
