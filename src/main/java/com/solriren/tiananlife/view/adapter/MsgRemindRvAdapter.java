/*
 * Feeds a RecyclerView of message reminders. Each row shows a reformatted time, a title, an
 * HTML-rendered body, an unread dot and a selection icon. One edit-mode flag decides what a row
 * click does. In normal mode a click tells the optional listener and then opens MsgDetailActivity.
 * In edit mode a click toggles that row's select flag. resetList, clearUnread, setEditMode,
 * selectAll and unSelectAll all change the same list the caller passed in. Only the first three of
 * these trigger a redraw.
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
import com.solriren.tiananlife.view.impl.activity.message.MsgDetailActivity;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MsgRemindRvAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Holds the caller's list by reference, so every in-place change made here is seen by the
     * caller, and the reverse.
     */
    private List<MsgBean.DataBean> mData;

    /**
     * Read in two places: the click handler uses it to choose between toggling selection and
     * opening the detail screen, and binding uses it to decide whether the selection icon is
     * visible.
     */
    private boolean mEditMode = false;
    private IMsgClickListener mMsgClickListener;

    public MsgRemindRvAdapter(Context context, List<MsgBean.DataBean> data, IMsgClickListener msgClickListener) {
        this.mContext = context;
        this.mData = data;
        this.mMsgClickListener = msgClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attach set to false lets the row get layout params from the
        // RecyclerView while the RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_msg_remind, viewGroup, false);
        // Replaces the inflated params so every row spans the full width and wraps its content
        // height.
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new MsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof MsgViewHolder) {
            MsgViewHolder msgViewHolder = (MsgViewHolder) viewHolder;
            String createTime = mData.get(i).getMessageCreateTime();
            String messageTitle = mData.get(i).getMessageTitle();
            String messageContent = mData.get(i).getMessageContent();
            String isUnRead = mData.get(i).getFlag();

            // A missing time shows "-", the same text used when parsing fails below.
            if (createTime == null) {
                msgViewHolder.msg_date.setText("-");
            } else {
                try {
                    // Parses the server format with seconds and reformats it without them, so a
                    // time of 08:30:15 is shown as 08:30.
                    Date sdfSrcDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createTime);
                    String dstDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(sdfSrcDate);
                    msgViewHolder.msg_date.setText(dstDate == null ? "" : dstDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    msgViewHolder.msg_date.setText("-");
                }
            }

            msgViewHolder.msg_title.setText(messageTitle == null ? "" : messageTitle.trim());
            // The body is trimmed and rendered as HTML, so markup in the content shows as styled
            // text rather than raw tags.
            msgViewHolder.msg_description.setText(messageContent == null ? "" : Html.fromHtml(messageContent.trim()));

            // The dot shows only for flag "0"; null or any other value hides it. Both states are
            // set explicitly because a recycled holder may still carry the previous row's
            // visibility.
            if (isUnRead != null) {
                if ("0".equals(isUnRead)) {
                    msgViewHolder.msg_red_unread.setVisibility(View.VISIBLE);
                } else {
                    msgViewHolder.msg_red_unread.setVisibility(View.GONE);
                }
            } else {
                msgViewHolder.msg_red_unread.setVisibility(View.GONE);
            }

            // The position is stored on the view and read back at click time, so the handler does
            // not depend on the captured loop value.
            msgViewHolder.item_msg_root.setTag(i);
            msgViewHolder.item_msg_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the clicked view to EventProcessor before any of the adapter's own
                    // handling.
                    EventProcessor.monitorListener(new ArrayList<Object>(){{add(v);}}, "com/solriren/tiananlife/view/adapter/MsgRemindRvAdapter$1", "onClick", "onClick(Landroid/view/View;)V");
                    // In edit mode only the tapped row is redrawn; rebinding swaps its
                    // selected/unselected icon.
                    if (mEditMode) {
                        int pos = (int) v.getTag();
                        if (mData.get(pos).isSelect()) {
                            mData.get(pos).setSelect(false);
                        } else {
                            mData.get(pos).setSelect(true);
                        }
                        notifyItemChanged(pos);
                    } else {
                        int pos = (int) v.getTag();
                        String pageUrl = mData.get(pos).getMessageUrl();
                        String messageId = mData.get(pos).getSendCode();
                        String messageType = mData.get(pos).getType();
                        String isUnRead = mData.get(pos).getFlag();

                        // The listener is optional and is called before the detail activity
                        // starts.
                        if (mMsgClickListener != null) {
                            mMsgClickListener.onItemClick(v, pos);
                        }

                        Intent intent = new Intent(mContext, MsgDetailActivity.class);
                        // pageType is 0 when the row has no URL (null or empty) and 1 otherwise.
                        // Only messageId and messageType are passed on, not the URL itself.
                        if (TextUtils.isEmpty(pageUrl)) {
                            intent.putExtra("pageType", 0);
                        } else {
                            intent.putExtra("pageType", 1);
                        }
                        intent.putExtra("messageId", messageId);
                        intent.putExtra("messageType", messageType);

                        mContext.startActivity(intent);
                    }
                }
            });

            // Only the last row gets bottom padding of 10dp converted to pixels with rounding. At
            // density 3.0 that is (int) 30.5 = 30 px. Other rows are reset to 0 because holders
            // are reused.
            if (mData.size() > 0) {
                if (i == mData.size() - 1) {
                    float density = mContext.getResources().getDisplayMetrics().density;
                    msgViewHolder.item_msg_root.setPadding(0, 0, 0, (int) (10 * density + 0.5));
                } else {
                    msgViewHolder.item_msg_root.setPadding(0, 0, 0, 0);
                }
            } else {
                msgViewHolder.item_msg_root.setPadding(0, 0, 0, 0);
            }

            // The icon always reflects the row's select flag, even when hidden, so it is already
            // correct when edit mode turns it on.
            if (mData.get(i).isSelect()) {
                msgViewHolder.iv_msg_item_select.setImageResource(R.drawable.msg_remind_selected);
            } else {
                msgViewHolder.iv_msg_item_select.setImageResource(R.drawable.msg_remind_unselected);
            }

            if (mEditMode) {
                msgViewHolder.iv_msg_item_select.setVisibility(View.VISIBLE);
            } else {
                msgViewHolder.iv_msg_item_select.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the row's child views once per inflated view, so binding avoids repeated findViewById
     * lookups.
     */
    class MsgViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_msg_root;
        TextView msg_date;
        ImageView iv_msg_item_select;
        TextView msg_title;
        ImageView msg_red_unread;
        TextView msg_description;

        public MsgViewHolder(View view) {
            super(view);

            item_msg_root = view.findViewById(R.id.item_msg_root);
            msg_date = view.findViewById(R.id.msg_date);
            iv_msg_item_select = view.findViewById(R.id.iv_msg_item_select);
            msg_title = view.findViewById(R.id.msg_title);
            msg_red_unread = view.findViewById(R.id.msg_red_unread);
            msg_description = view.findViewById(R.id.msg_description);
        }
    }

    /**
     * 刷新数据
     */
    public void resetList(List<MsgBean.DataBean> newData) {
        // Replaces the contents in place rather than swapping the reference, then redraws every
        // row.
        mData.clear();
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * 全部已读
     */
    public void clearUnread() {
        // Setting every flag to "1" hides all unread dots on the next bind.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setFlag("1");
        }
        notifyDataSetChanged();
    }

    /**
     * 获取编辑状态
     */
    public boolean getEditMode() {
        return this.mEditMode;
    }

    /**
     * 设置编辑状态
     */
    public void setEditMode(boolean mode) {
        // Selections are cleared whether edit mode is being turned on or off, so each edit session
        // starts with nothing selected.
        this.mEditMode = mode;

        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(false);
        }

        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Only sets the flags; the caller must refresh the adapter for the icons to change on
        // screen.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(true);
        }
    }

    /**
     * 取消全选
     */
    public void unSelectAll() {
        // Like selectAll, this does not notify the adapter, so the change appears only after the
        // next refresh.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(false);
        }
    }

    /**
     * Receives the view and position of a row clicked outside edit mode.
     */
    public interface IMsgClickListener {
        void onItemClick(View view, int position);
    }
}
