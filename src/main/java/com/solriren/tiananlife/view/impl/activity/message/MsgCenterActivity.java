/*
 * Loads message types and unread counts through MsgRemindPresenter and shows one group, normal or
 * to-do, in a RecyclerView backed by mTypeList. Each fetch uses request code 87001, and
 * onRequestDataSuccess handles it by storing the data, setting both counts and redrawing through
 * showGroup. Mark-all-read uses 87002 and fetches again on success. The first load,
 * pull-to-refresh and returning from a type's list (request 1) all run the same fetch.
 */
package com.solriren.tiananlife.view.impl.activity.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.presenter.MsgRemindPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/*
消息中心：普通消息 / 待办 两组消息类型及未读数，点击类型进入该类型消息列表（客户生日进入客户生日页，同首页通知）
*/
public class MsgCenterActivity extends BaseTitleActivity {

    @BindView(R.id.ll_message_normal)
    LinearLayout ll_message_normal;
    @BindView(R.id.tv_message_normal)
    TextView tv_message_normal;
    @BindView(R.id.tv_message_normal_num)
    TextView tv_message_normal_num;
    @BindView(R.id.ll_message_todo)
    LinearLayout ll_message_todo;
    @BindView(R.id.tv_message_todo)
    TextView tv_message_todo;
    @BindView(R.id.tv_message_todo_num)
    TextView tv_message_todo_num;
    @BindView(R.id.smartRefresh_msg)
    SmartRefreshLayout smartRefresh_msg;
    @BindView(R.id.rv_msg_list)
    RecyclerView rv_msg_list;
    @BindView(R.id.ll_empty_root)
    LinearLayout mLlEmpty;

    private MsgRemindPresenter mMsgRemindPresenter;
    private LoadingDialog mLoadingDialog;
    private String agentCode;
    /**
     * The last successful data. It is null until a fetch succeeds, and showGroup then shows the
     * empty view.
     */
    private MsgCenterBean.DataBean mData;
    private boolean mShowTodo = false; //false 普通消息 true 待办
    /**
     * The adapter's backing list. showGroup refills it in place, so the adapter always reads this
     * same list.
     */
    private List<MsgCenterBean.MsgTypeBean> mTypeList = new ArrayList<>();
    private MsgCenterAdapter mAdapter;

    @Override
    protected String getTitleName() {
        return "消息中心";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void initTitleBarRight(LinearLayout llRight, TextView tvRight, ImageView ivRight) {
        super.initTitleBarRight(llRight, tvRight, ivRight);
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("全部已读");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/impl/activity/message/MsgCenterActivity$1", "onClick", "onClick(Landroid/view/View;)V");
                // The dialog is dismissed in both onRequestDataSuccess and onRequestDataFaild.
                mLoadingDialog.show();
                // On success, the 87002 handler starts a new 87001 fetch so the counts and list
                // reflect the cleared state.
                mMsgRemindPresenter.clearTotalUnread(agentCode, 87002);
            }
        });
    }

    @Override
    protected void initBodyView(View bodyView) {
        mMsgRemindPresenter = new MsgRemindPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        // Empty when no agent code is stored. It is sent as is on every request.
        agentCode = SPUtils.getString("agentCode", "");
        mLlEmpty.setVisibility(View.GONE);
        tv_message_normal.setText("普通消息");
        tv_message_todo.setText("待办");

        rv_msg_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MsgCenterAdapter();
        rv_msg_list.setAdapter(mAdapter);
        // There is no paging here, so only pull-to-refresh is enabled.
        smartRefresh_msg.setEnableLoadMore(false);
        smartRefresh_msg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh header is closed by the 87001 handler or by onRequestDataFaild.
                mMsgRemindPresenter.getMessageType(agentCode, 87001);
            }
        });

        // Only the first load shows the dialog. Pull-to-refresh, the fetch after returning and the
        // fetch after mark-all-read do not.
        mLoadingDialog.show();
        mMsgRemindPresenter.getMessageType(agentCode, 87001);
    }

    /**
     * Switching tabs redraws from the stored mData without a network call.
     */
    @OnClick({R.id.ll_message_normal, R.id.ll_message_todo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_message_normal:
                mShowTodo = false;
                showGroup();
                break;
            case R.id.ll_message_todo:
                mShowTodo = true;
                showGroup();
                break;
        }
    }

    /**
     * 显示当前分组（普通消息/待办）的消息类型列表
     */
    private void showGroup() {
        // The selected tab gets color c1, and the other gets ct_1.
        tv_message_normal.setTextColor(UIUtils.getColor(mShowTodo ? R.color.ct_1 : R.color.c1));
        tv_message_todo.setTextColor(UIUtils.getColor(mShowTodo ? R.color.c1 : R.color.ct_1));
        mTypeList.clear();
        if (mData != null) {
            // The to-do tab reads mData.done, and the normal tab reads mData.message.
            MsgCenterBean.MsgSubBean group = mShowTodo ? mData.done : mData.message;
            if (group != null && group.messageList != null) {
                mTypeList.addAll(group.messageList);
            }
        }
        // A full refresh is needed because the list was cleared and refilled. The empty view shows
        // when the chosen group has no types or no data has arrived yet.
        mAdapter.notifyDataSetChanged();
        mLlEmpty.setVisibility(mTypeList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the badge for a null group, an empty count or "0". For example, "5" shows 5. The count
     * string is shown without parsing.
     */
    private void setCount(TextView tvNum, MsgCenterBean.MsgSubBean group) {
        String count = group == null ? null : group.count;
        if (TextUtils.isEmpty(count) || "0".equals(count)) {
            tvNum.setVisibility(View.GONE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(count);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从消息列表返回，刷新未读数
        if (requestCode == 1) {
            mMsgRemindPresenter.getMessageType(agentCode, 87001);
        }
    }

    @Override
    public void clickBack(View view) {
        //返回首页刷新消息角标
        setResult(702);
        super.clickBack(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the back key sets the result. Every key is still passed to the superclass.
            setResult(702);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        switch (requestCode) {
            case 87001://消息类型及未读数
                mLoadingDialog.dismiss();
                // The refresh header is closed for any 87001 response, successful or not.
                smartRefresh_msg.finishRefresh(true);
                MsgCenterBean bean = (MsgCenterBean) new MsgCenterBean().toBean(result);
                // A null bean changes nothing. A failed one shows the server message and keeps the
                // previous mData, counts and list.
                if (bean != null && bean.success) {
                    mData = bean.data;
                    // mData can be null when the response has no data, and then both badges are
                    // hidden.
                    setCount(tv_message_normal_num, mData == null ? null : mData.message);
                    setCount(tv_message_todo_num, mData == null ? null : mData.done);
                    showGroup();
                } else if (bean != null) {
                    MyToast.show(bean.message);
                }
                break;
            case 87002://全部已读
                mLoadingDialog.dismiss();
                // Only success and message are read from the mark-all-read response, which is
                // parsed as a MsgCenterBean.
                MsgCenterBean clearBean = (MsgCenterBean) new MsgCenterBean().toBean(result);
                if (clearBean != null && clearBean.success) {
                    mMsgRemindPresenter.getMessageType(agentCode, 87001);
                } else if (clearBean != null) {
                    MyToast.show(clearBean.message);
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        // Any failure, whether from a fetch or from mark-all-read, closes the dialog and refresh
        // header and shows the network error text.
        super.onRequestDataFaild(requestCode, throwable);
        mLoadingDialog.dismiss();
        smartRefresh_msg.finishRefresh(false);
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }

    /**
     * 消息类型列表：图标、类型名称、最新一条消息及时间、未读数
     */
    private class MsgCenterAdapter extends RecyclerView.Adapter<MsgCenterAdapter.TypeHolder> {

        @NonNull
        @Override
        public TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TypeHolder(LayoutInflater.from(MsgCenterActivity.this).inflate(R.layout.item_second_page_msg, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TypeHolder holder, int position) {
            // item is final, so the row's click opens the type bound to this position.
            final MsgCenterBean.MsgTypeBean item = mTypeList.get(position);
            // Null texts become empty strings. The count badge follows the same empty-or-"0" rule
            // as setCount.
            holder.tv_title.setText(item.name == null ? "" : item.name);
            holder.tv_msg_details.setText(item.message == null ? "" : item.message);
            holder.tv_date.setText(item.messageTime == null ? "" : item.messageTime);
            if (TextUtils.isEmpty(item.count) || "0".equals(item.count)) {
                holder.tv_type.setVisibility(View.GONE);
            } else {
                holder.tv_type.setVisibility(View.VISIBLE);
                holder.tv_type.setText(item.count);
            }
            // The image_nonet drawable serves both as the placeholder while loading and as the
            // image on error.
            Glide.with(MsgCenterActivity.this)
                    .load(item.iconUrl)
                    .apply(new RequestOptions().fitCenter().error(R.drawable.image_nonet).placeholder(R.drawable.image_nonet))
                    .into(holder.iv_icon);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/impl/activity/message/MsgCenterActivity$MsgCenterAdapter$1", "onClick", "onClick(Landroid/view/View;)V");
                    // Type "12" opens the birthday page, and every other type opens the general
                    // list. Both receive the type and its name as extras.
                    Intent intent = new Intent(MsgCenterActivity.this, "12".equals(item.type) ? MsgBirthActivity.class : MsgListActivity.class);
                    intent.putExtra("typeFlag", item.type);
                    intent.putExtra("title", item.name);
                    // Request code 1 makes onActivityResult fetch the counts again when the user
                    // comes back.
                    startActivityForResult(intent, 1);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mTypeList.size();
        }

        class TypeHolder extends RecyclerView.ViewHolder {
            ImageView iv_icon;
            TextView tv_title;
            TextView tv_msg_details;
            TextView tv_date;
            TextView tv_type;

            TypeHolder(View itemView) {
                super(itemView);
                iv_icon = itemView.findViewById(R.id.iv_icon);
                tv_title = itemView.findViewById(R.id.tv_title);
                tv_msg_details = itemView.findViewById(R.id.tv_msg_details);
                tv_date = itemView.findViewById(R.id.tv_date);
                tv_type = itemView.findViewById(R.id.tv_type);
            }
        }
    }
}
