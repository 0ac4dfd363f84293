/*
 * Shows one kind of message as a RecyclerView list, one row per DataBean. Each row gets a date cut
 * to minutes, a trimmed title, content rendered as HTML, an unread dot and, only in edit mode, a
 * check icon. Row clicks go to the IMsgClickListener passed in, along with the position and the
 * bean. Selection lives on each DataBean, so selectAll and unSelectAll change data only, and the
 * page must refresh the list afterwards to see the icons.
 */
package com.solriren.tiananlife.view.impl.activity.message;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.MsgBean;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 某一类消息的列表：标题、内容、时间和未读红点；编辑模式下每行显示选择框。
 * 点击交给页面处理（编辑模式下切换选中，否则打开消息详情），选中状态保存在 DataBean 上。
 */
public class MsgListAdapter extends RecyclerView.Adapter {
    private Activity mActivity;
    /**
     * Kept as the same list the caller passed in, so changes the page makes to it appear after a
     * notify call, and getItemCount reads its size directly.
     */
    private List<MsgBean.DataBean> mData;
    private IMsgClickListener mMsgClickListener;
    /**
     * Starts false, so check icons stay hidden until setEditMode(true) is called.
     */
    private boolean mEditMode = false;

    public MsgListAdapter(Activity activity, List<MsgBean.DataBean> data, IMsgClickListener msgClickListener) {
        mActivity = activity;
        mData = data;
        mMsgClickListener = msgClickListener;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so onBindViewHolder reads mEditMode again
     * and shows or hides each row's check icon.
     */
    public void setEditMode(boolean mode) {
        mEditMode = mode;
        notifyDataSetChanged();
    }

    /**
     * Marks every bean selected but sends no notify; call setEditMode or notifyDataSetChanged
     * afterwards, or the check icons will not change.
     */
    public void selectAll() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(true);
        }
    }

    public void unSelectAll() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, so the RecyclerView adds the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_rv_msg_remind, viewGroup, false);
        return new MsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        MsgViewHolder holder = (MsgViewHolder) viewHolder;
        final MsgBean.DataBean dataBean = mData.get(i);
        String createTime = dataBean.getMessageCreateTime();
        String messageTitle = dataBean.getMessageTitle();
        String messageContent = dataBean.getMessageContent();
        // A null time shows "-", and so does a time that fails to parse.
        if (createTime == null) {
            holder.msg_date.setText("-");
        } else {
            try {
                // Parses with the seconds pattern and formats without it, so a value shaped
                // yyyy-MM-dd HH:mm:ss shows as yyyy-MM-dd HH:mm. Both formatters use the same
                // default time zone, so the clock time is not shifted.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createTime);
                holder.msg_date.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
            } catch (ParseException e) {
                e.printStackTrace();
                holder.msg_date.setText("-");
            }
        }
        holder.msg_title.setText(messageTitle == null ? "" : messageTitle.trim());
        // Content is trimmed and rendered as HTML, so its tags become styling rather than text;
        // null content gives an empty line.
        holder.msg_description.setText(messageContent == null ? "" : Html.fromHtml(messageContent.trim()));
        // Only a flag of exactly "0" shows the unread dot; null or any other value hides it.
        holder.msg_red_unread.setVisibility("0".equals(dataBean.getFlag()) ? View.VISIBLE : View.GONE);
        // The icon follows the bean's select state on each bind, which is why a rebind is needed
        // after the selection changes.
        holder.iv_msg_item_select.setImageResource(dataBean.isSelect() ? R.drawable.icon_check_circle_red : R.drawable.icon_check_not_circle);
        holder.iv_msg_item_select.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
        // The listener captures the position i and the bean as they were at bind time.
        holder.item_msg_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // monitorListener receives a list holding the clicked view, plus strings naming
                // this click method, before the click is forwarded.
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/message/MsgListAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // With no listener set, the click does nothing more after the monitor call.
                if (mMsgClickListener != null) {
                    mMsgClickListener.onItemClick(v, i, dataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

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
     * Receives the clicked row view, the bind-time position and that row's bean.
     */
    public interface IMsgClickListener {
        void onItemClick(View view, int position, MsgBean.DataBean dataBean);
    }
}
