/*
 * Shows a paged list of messages for the agent code kept in SPUtils, with pull-to-refresh,
 * load-more, a popup for picking a message type with its counts, and a batch mode for marking
 * selected messages read or deleting them. Each request this screen sends goes through
 * MsgRemindPresenter with a numeric request code, and the answers return to onRequestDataSuccess
 * or onRequestDataFaild, which switch on that code. mRefreshState records which kind of list load
 * is in flight, so the list response knows whether to replace the list, append to it, or only stop
 * a refresh animation. mSelectData holds the index, type and sendCode of the messages sent in the
 * last mark-read or delete request. The success handlers apply those indices to mMsgList, so the
 * list must not change between the request and its answer.
 */
package com.solriren.tiananlife.view.impl.activity.message;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.MsgBean;
import com.solriren.tiananlife.modle.MsgTypeCountBean;
import com.solriren.tiananlife.presenter.MsgRemindPresenter;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.Dp2PxUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.adapter.MsgRemindRvAdapter;
import com.solriren.tiananlife.view.adapter.MsgTypeCountAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.json.JSONArrayProcessor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息提醒对应页面
 */
public class MsgRemindActivity extends BaseTitleActivity {

    @BindView(R.id.rv_msg_list)
    RecyclerView rv_msg_list;
    @BindView(R.id.ll_clear_unread)
    LinearLayout ll_clear_unread;
    @BindView(R.id.ll_batch_handle)
    LinearLayout ll_batch_handle;
    @BindView(R.id.tv_batch_handle)
    TextView tv_batch_handle;
    @BindView(R.id.smartRefresh_msg)
    SmartRefreshLayout smartRefresh_msg;
    @BindView(R.id.ll_msg_bottom_all)
    LinearLayout mBottomAll;
    @BindView(R.id.ll_msg_select_all)
    LinearLayout mSelectAll;
    @BindView(R.id.iv_msg_select_all)
    ImageView mImgSelectAll;
    @BindView(R.id.msg_read_all)
    TextView mReadAll;
    @BindView(R.id.msg_delete_all)
    TextView mDeleteAll;
    @BindView(R.id.ll_empty_root)
    LinearLayout mLlEmpty;
    @BindView(R.id.ll_msg_select)
    LinearLayout mLlMsgSelct;
    @BindView(R.id.tv_msg_select)
    TextView mTvMsgSelect;
    /**
     * List of message types shown inside the popup; it is found in the popup layout in
     * initSelectPopup, so it is not bound with the other views.
     */
    private RecyclerView mRvMsgTypeCount;

    private LoadingDialog mLoadingDialog;
    private MsgRemindPresenter mMsgRemindPresenter;
    private MsgRemindRvAdapter.IMsgClickListener mMsgClickListener;
    private MsgTypeCountAdapter.OnItemClickListener mMsgTypeCountClickListener;
    private MsgRemindRvAdapter mMsgRemindRvAdapter;
    private MsgTypeCountAdapter mMsgTypeCountAdapter;
    /**
     * The same list object is handed to MsgRemindRvAdapter at creation; the activity edits it in
     * place and then calls notifyDataSetChanged, so it must not be reassigned.
     */
    private List<MsgBean.DataBean> mMsgList;
    /**
     * Each entry holds "index" (position in mMsgList), "type" and "sendCode"; it is serialized as
     * the request body for mark-read and delete, and read back by their success handlers.
     */
    private List<Map<String, Object>> mSelectData;
    /**
     * Handed to MsgTypeCountAdapter and read by position in the type click listener; it must exist
     * before initSelectPopup runs.
     */
    private List<MsgTypeCountBean.DataBean> mMsgTypeCountDataBeans;
    private PopupWindow mPopupWindow;

    /**
     * Message type sent with every list request and with clear-unread; it changes only when a type
     * is picked in the popup.
     */
    private int mMsgType = 2;
    /**
     * Last page loaded, counted from 1; load-more asks for curPage + 1 and advances this only
     * after that page arrives.
     */
    private int curPage = 1;
    /**
     * Page size sent with every list request.
     */
    private int onePageNum = 10;
    /**
     * Set from the list response's totals on replace loads only; while it is 0 load-more sends
     * nothing.
     */
    private int totalPages = 0;
    /**
     * 0 for a plain load (first open, reload after delete, type switch), 1 for pull-to-refresh, 2
     * for load-more; the list handler sets it back to 0 after handling 1 or 2.
     */
    private int mRefreshState = 0;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_msg_remind;
    }

    @Override
    protected String getTitleName() {
        return "消息通知";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //返回键
    @Override
    protected void initBack(ImageView imgBack, TextView tvBack) {
        super.initBack(imgBack, tvBack);
    }

    @Override
    public void clickBack(View view) {
        // Result code 702 is also set in onKeyDown when the key is not used to leave batch mode.
        setResult(702);
        super.clickBack(view);
    }

    @Override
    protected void initBodyView(View rootView) {
        // Tag 0 means select-all is off and 1 means on; the select-all click casts this tag to
        // int, so it has to be set here before any click.
        mImgSelectAll.setTag(0);
        mBottomAll.setVisibility(View.GONE);
        mLlEmpty.setVisibility(View.GONE);
        // Created before any request is sent, since every response handler clears or reads it.
        mSelectData = new ArrayList<>();
        mMsgTypeCountDataBeans = new ArrayList<>();
        mLoadingDialog = new LoadingDialog(this);
        mMsgRemindPresenter = new MsgRemindPresenter(this);
        // Needs mMsgTypeCountDataBeans to exist already, because the popup's adapter is built on
        // that list.
        initSelectPopup();
        //刷新
        smartRefresh_msg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (mMsgRemindPresenter != null) {
                    String spAgentCode = SPUtils.getString("agentCode", "");
                    // Every request path turns a null agent code into an empty string before
                    // sending it.
                    if (spAgentCode == null) {
                        spAgentCode = "";
                    }
                    // Marks this load as a pull-to-refresh before sending, so the list handler
                    // replaces the list and calls finishRefresh.
                    mRefreshState = 1;
                    mLoadingDialog.show();
                    // A refresh always asks for page 1 and also re-reads type counts; curPage is
                    // reset to 1 by the list handler, not here.
                    mMsgRemindPresenter.getMessageList(spAgentCode, String.valueOf(mMsgType), String.valueOf(1), String.valueOf(onePageNum), 87001);
                    mMsgRemindPresenter.getMessageTypesAndCount(spAgentCode, 87009);
                }
            }
        });
        //加载更多
        smartRefresh_msg.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (mMsgRemindPresenter != null) {
                    // Example: totalPages 3 and curPage 1 requests page 2; once curPage reaches 3,
                    // or while totals are still unknown (0), no request goes out.
                    if (totalPages > 0 && curPage < totalPages) {
                        int nextPage = curPage + 1;
                        String spAgentCode = SPUtils.getString("agentCode", "");
                        if (spAgentCode == null) {
                            spAgentCode = "";
                        }
                        // State 2 makes the list handler append the page and advance curPage.
                        mRefreshState = 2;
                        mLoadingDialog.show();
                        mMsgRemindPresenter.getMessageList(spAgentCode, String.valueOf(mMsgType), String.valueOf(nextPage), String.valueOf(onePageNum), 87001);
                    } else {
                        // The spinner must be stopped here because no response will arrive to stop
                        // it.
                        smartRefresh_msg.finishLoadMore(true);
                        MyToast.show("没有更多数据了");
                    }
                }
            }
        });
        mMsgClickListener = new MsgRemindRvAdapter.IMsgClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only items whose flag is "0" send a request; a successful mark-read sets the
                // flag to "1", so tapping that item again sends nothing.
                if (mMsgList != null && mMsgList.size() > 0) {
                    String flag = mMsgList.get(position).getFlag();
                    if (flag != null && "0".equals(flag)) {
                        String spAgentCode = SPUtils.getString("agentCode", "");
                        if (spAgentCode == null) {
                            spAgentCode = "";
                        }
                        // The selection is replaced with just the tapped item, so the 87006
                        // handler marks only this index as read.
                        mSelectData.clear();
                        Map<String, Object> map = new HashMap<>(16);
                        map.put("index", position);
                        //多个参数放到map,并序列化
                        map.put("type", mMsgList.get(position).getType() == null ? "" : mMsgList.get(position).getType());
                        map.put("sendCode", mMsgList.get(position).getSendCode() == null ? "" : mMsgList.get(position).getSendCode());
                        mSelectData.add(map);
                        // Turns the list of maps into a JSON array string for the request body.
                        String msgJson = JSONArrayProcessor.JSONArrayInjector(mSelectData, "com/solriren/tiananlife/view/impl/activity/message/MsgRemindActivity$3", "onItemClick").toString();
                        mLoadingDialog.show();
                        mMsgRemindPresenter.setReadSelect(spAgentCode, msgJson, 87006);
                    }
                }
            }
        };
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_msg_list.setLayoutManager(llManager);
        mMsgList = new ArrayList<>();
        // The cast holds because mMsgList was created as an ArrayList on the line before.
        mMsgRemindRvAdapter = new MsgRemindRvAdapter(this, (ArrayList<MsgBean.DataBean>) mMsgList, mMsgClickListener);
        ((SimpleItemAnimator) rv_msg_list.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_msg_list.setAdapter(mMsgRemindRvAdapter);
        // 获取列表和类型的逻辑
        String spAgentCode = SPUtils.getString("agentCode", "");
        if (spAgentCode == null) {
            spAgentCode = "";
        }
        mLoadingDialog.show();
        // First load: curPage is 1 and mRefreshState is 0, so the handler replaces the list and
        // reads the page total.
        mMsgRemindPresenter.getMessageList(spAgentCode, String.valueOf(mMsgType), String.valueOf(curPage), String.valueOf(onePageNum), 87001);
        mMsgRemindPresenter.getMessageTypesAndCount(spAgentCode, 87009);
    }

    private void initSelectPopup() {
        View popView = getLayoutInflater().inflate(R.layout.popup_window_msg, null);
        mRvMsgTypeCount = popView.findViewById(R.id.rv_msg_type);
        if (mPopupWindow == null) {
            // The popup is 136 by 320 dp and focusable; together with the background and
            // outside-touchable settings below, a tap outside it closes it.
            mPopupWindow = new PopupWindow(popView, (int) Dp2PxUtils.dp2px(136), (int) Dp2PxUtils.dp2px(320), true);
        }
        Drawable colorDrawable = ContextCompat.getDrawable(this, R.drawable.shadow_corner10);
        mPopupWindow.setBackgroundDrawable(colorDrawable);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow.dismiss();
            }
        });
        mMsgTypeCountClickListener = new MsgTypeCountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Picking a type sets the label, closes the popup, switches mMsgType and reloads
                // page 1; the type string must parse as an int, or parseInt throws.
                mTvMsgSelect.setText(mMsgTypeCountDataBeans.get(position).getName());
                mPopupWindow.dismiss();
                mMsgType = Integer.parseInt(mMsgTypeCountDataBeans.get(position).getType());
                mLoadingDialog.show();
                String spAgentCode = SPUtils.getString("agentCode", "");
                // mRefreshState is left as it is, normally 0, so the handler replaces the list and
                // re-reads the page total for the new type.
                mMsgRemindPresenter.getMessageList(spAgentCode, String.valueOf(mMsgType), String.valueOf(1), String.valueOf(onePageNum), 87001);
            }
        };
        LinearLayoutManager llTypeManager = new LinearLayoutManager(this);
        llTypeManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMsgTypeCount.setLayoutManager(llTypeManager);
        mMsgTypeCountAdapter = new MsgTypeCountAdapter(mMsgTypeCountDataBeans, this, mMsgTypeCountClickListener);
        mRvMsgTypeCount.setAdapter(mMsgTypeCountAdapter);
    }

    @OnClick({R.id.ll_clear_unread,
            R.id.ll_batch_handle,
            R.id.ll_msg_select_all, R.id.msg_read_all, R.id.msg_delete_all, R.id.ll_msg_select})
    public void performClick(View view) {
        switch (view.getId()) {
            case R.id.ll_clear_unread:
                if (mMsgRemindRvAdapter != null) {
                    showClearUnread();
                }
                break;
            case R.id.ll_batch_handle:
                // Toggles batch mode; leaving it also clears the item selection, mSelectData and
                // the select-all icon, the same steps onKeyDown takes.
                if (mMsgRemindRvAdapter.getEditMode()) {
                    mBottomAll.setVisibility(View.GONE);
                    tv_batch_handle.setText("批量处理");
                    if (mImgSelectAll != null) {
                        mImgSelectAll.setTag(0);
                        mImgSelectAll.setImageResource(R.drawable.msg_remind_unselected);
                    }
                    mMsgRemindRvAdapter.unSelectAll();
                    mSelectData.clear();
                    mMsgRemindRvAdapter.setEditMode(false);
                } else {
                    mBottomAll.setVisibility(View.VISIBLE);
                    tv_batch_handle.setText("取消");
                    mMsgRemindRvAdapter.setEditMode(true);
                }
                break;
            case R.id.ll_msg_select_all:
                if (mMsgRemindRvAdapter != null) {
                    // The tag decides the direction: with 0, every item is selected and the tag
                    // becomes 1; otherwise every item is cleared and the tag becomes 0.
                    if ((int) mImgSelectAll.getTag() == 0) {
                        mImgSelectAll.setTag(1);
                        mImgSelectAll.setImageResource(R.drawable.msg_remind_selected);
                        mMsgRemindRvAdapter.selectAll();
                        mMsgRemindRvAdapter.notifyDataSetChanged();
                    } else {
                        mImgSelectAll.setTag(0);
                        mImgSelectAll.setImageResource(R.drawable.msg_remind_unselected);
                        mMsgRemindRvAdapter.unSelectAll();
                        mMsgRemindRvAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.msg_read_all:
                if (mMsgRemindRvAdapter != null) {
                    // Collects the selected items in ascending index order; the delete handler
                    // depends on that order when it removes rows.
                    mSelectData.clear();
                    int selectNum = 0;
                    for (int i = 0; i < mMsgList.size(); i++) {
                        if (mMsgList.get(i).isSelect()) {
                            selectNum++;
                            Map<String, Object> map = new HashMap<>(16);
                            map.put("index", i);
                            //多个参数放到map,并序列化
                            map.put("type", mMsgList.get(i).getType() == null ? "" : mMsgList.get(i).getType());
                            map.put("sendCode", mMsgList.get(i).getSendCode() == null ? "" : mMsgList.get(i).getSendCode());
                            mSelectData.add(map);
                        }
                    }
                    // The JSON is built even when nothing is selected, but it is only sent when
                    // selectNum is above 0.
                    String msgJson = JSONArrayProcessor.JSONArrayInjector (mSelectData, "com/solriren/tiananlife/view/impl/activity/message/MsgRemindActivity", "performClick").toString();
                    if (selectNum == 0) {
                        MyToast.show("未选中任何消息");
                    } else {
                        String spAgentCode = SPUtils.getString("agentCode", "");
                        if (spAgentCode == null) {
                            spAgentCode = "";
                        }
                        mLoadingDialog.show();
                        // Mark-read is sent at once, without a confirmation dialog.
                        mMsgRemindPresenter.setReadSelect(spAgentCode, msgJson, 87006);
                    }
                }
                break;
            case R.id.msg_delete_all:
                if (mMsgRemindRvAdapter != null) {
                    mSelectData.clear();
                    int selectNum = 0;
                    for (int i = 0; i < mMsgList.size(); i++) {
                        if (mMsgList.get(i).isSelect()) {
                            selectNum++;
                            Map<String, Object> map = new HashMap<>(16);
                            map.put("index", i);
                            //多个参数放到map,并序列化
                            map.put("type", mMsgList.get(i).getType() == null ? "" : mMsgList.get(i).getType());
                            map.put("sendCode", mMsgList.get(i).getSendCode() == null ? "" : mMsgList.get(i).getSendCode());
                            mSelectData.add(map);
                        }
                    }
                    String msgJson = JSONArrayProcessor.JSONArrayInjector(mSelectData, "com/solriren/tiananlife/view/impl/activity/message/MsgRemindActivity", "performClick").toString();
                    if (selectNum == 0) {
                        MyToast.show("未选中任何消息");
                    } else {
                        // Delete goes through a confirmation dialog, which sends the request only
                        // when the right button is pressed.
                        showDeleteSelect(msgJson);
                    }
                }
                break;
            case R.id.ll_msg_select:
                SPUtils.getString("agentCode", "");
                // The same header tap opens the type popup below mLlMsgSelct or closes it if it is
                // already open.
                if (mPopupWindow != null && !mPopupWindow.isShowing()) {
                    mPopupWindow.showAsDropDown(mLlMsgSelct, DeviceUtils.dp2px(5), 0, 5);
                } else if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                break;
            default:
                break;
        }
    }

    //弹窗设置选中消息已读
    private void showSetReadSelect(final String msgJson) {
        // Builds a confirmation dialog whose right button sends mark-read (87006) with the given
        // JSON; the left button does nothing.
        MyAlertDialog myAlertDialog = new MyAlertDialog(this);
        myAlertDialog.setTitleText("选中消息已读确认");
        myAlertDialog.setTitleSize(16);
        myAlertDialog.setContentTextGravity(Gravity.CENTER);
        myAlertDialog.setContentText("选中消息设为已读？");
        myAlertDialog.setContentSize(14);
        myAlertDialog.setCanceledOnTouchOut(true);
        myAlertDialog.setCancelable(true);
        myAlertDialog.setLeftText("取消");
        myAlertDialog.setRightText("确定");
        myAlertDialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog, Object tag) {
                //取消事件

            }

            @Override
            public void clickRight(Dialog dialog, Object tag) {
                //确定事件
                String spAgentCode = SPUtils.getString("agentCode", "");
                if (spAgentCode == null) {
                    spAgentCode = "";
                }
                mLoadingDialog.show();
                mMsgRemindPresenter.setReadSelect(spAgentCode, msgJson, 87006);
            }
        });
    }

    //弹窗删除选中消息
    private void showDeleteSelect(final String msgJson) {
        // Builds a confirmation dialog whose right button sends delete (87005) for the given JSON;
        // the left button does nothing.
        MyAlertDialog myAlertDialog = new MyAlertDialog(this);
        myAlertDialog.setTitleText("删除选中消息确认");
        myAlertDialog.setTitleSize(16);
        myAlertDialog.setContentTextGravity(Gravity.CENTER);
        myAlertDialog.setContentText("删除选中消息？");
        myAlertDialog.setContentSize(14);
        myAlertDialog.setCanceledOnTouchOut(true);
        myAlertDialog.setCancelable(true);
        myAlertDialog.setLeftText("取消");
        myAlertDialog.setRightText("确定");
        myAlertDialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog, Object tag) {
                //取消事件
            }

            @Override
            public void clickRight(Dialog dialog, Object tag) {
                //确定事件
                String spAgentCode = SPUtils.getString("agentCode", "");
                if (spAgentCode == null) {
                    spAgentCode = "";
                }
                mLoadingDialog.show();
                mMsgRemindPresenter.deleteSelect(spAgentCode, msgJson, 87005);
            }
        });
    }

    //弹窗清除所有未读
    private void showClearUnread() {
        // Builds a confirmation dialog whose right button clears unread messages for the current
        // mMsgType only (87002).
        MyAlertDialog myAlertDialog = new MyAlertDialog(this);
        myAlertDialog.setTitleText("清除未读消息确认");
        myAlertDialog.setTitleSize(16);
        myAlertDialog.setContentTextGravity(Gravity.CENTER);
        myAlertDialog.setContentText("清除所有未读消息？");
        myAlertDialog.setContentSize(14);
        myAlertDialog.setCanceledOnTouchOut(true);
        myAlertDialog.setCancelable(true);
        myAlertDialog.setLeftText("取消");
        myAlertDialog.setRightText("确定");
        myAlertDialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog, Object tag) {
                //取消事件

            }

            @Override
            public void clickRight(Dialog dialog, Object tag) {
                //确定事件
                String spAgentCode = SPUtils.getString("agentCode", "");
                if (spAgentCode == null) {
                    spAgentCode = "";
                }
                mLoadingDialog.show();
                mMsgRemindPresenter.clearUnread(spAgentCode, String.valueOf(mMsgType), 87002);
            }
        });
    }

    //手机返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In batch mode, back leaves batch mode and returns true, so the screen stays open;
        // otherwise result 702 is set and default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //按返回键
            if (mMsgRemindRvAdapter != null && mMsgRemindRvAdapter.getEditMode()) {
                //批量处理状态
                mBottomAll.setVisibility(View.GONE);
                tv_batch_handle.setText("批量处理");
                if (mImgSelectAll != null) {
                    mImgSelectAll.setTag(0);
                    mImgSelectAll.setImageResource(R.drawable.msg_remind_unselected);
                }
                mMsgRemindRvAdapter.unSelectAll();
                mSelectData.clear();
                mMsgRemindRvAdapter.setEditMode(false);
                return true;
            }
        }
        //返回消息列表页
        setResult(702);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String serviceData) throws Exception {
        // The base class handles the response first, then the switch picks the screen's own
        // handling by request code.
        super.onRequestDataSuccess(requestCode, serviceData);
        switch (requestCode) {
            case 87006: //标记选中已读
                mLoadingDialog.dismiss();
                MsgBean setReadSelectBean = (MsgBean) new MsgBean().toBean(serviceData);
                if (setReadSelectBean.isSuccess()) {
                    // Marks each sent index as read ("1") in mMsgList; the indices are only right
                    // if the list has not changed since the request was sent.
                    for (int i = 0; i < mSelectData.size(); i++) {
                        int selectIndex = (int) mSelectData.get(i).get("index");
                        mMsgList.get(selectIndex).setFlag("1");
                    }
                    if (mImgSelectAll != null) {
                        mImgSelectAll.setTag(0);
                        mImgSelectAll.setImageResource(R.drawable.msg_remind_unselected);
                    }
                    mMsgRemindRvAdapter.unSelectAll();
                    mMsgRemindRvAdapter.notifyDataSetChanged();
                    mSelectData.clear();
                    //更新消息类型
                    String spAgentCode = SPUtils.getString("agentCode", "");
                    if (spAgentCode == null) {
                        spAgentCode = "";
                    }
                    // Unread counts have changed, so the type counts are fetched again; this
                    // request does not show the loading dialog.
                    mMsgRemindPresenter.getMessageTypesAndCount(spAgentCode, 87009);
                } else {
                    // On failure the selection is kept, so the user can try again.
                    if (!TextUtils.isEmpty(setReadSelectBean.getMessage())) {
                        MyToast.show(setReadSelectBean.getMessage());
                    }
                }
                break;
            case 87005://删除选中
                mLoadingDialog.dismiss();
                MsgBean deleteBean = (MsgBean) new MsgBean().toBean(serviceData);
                if (deleteBean.isSuccess()) {
                    // Subtracting i allows for the rows already removed, and works because the
                    // indices are in ascending order. Example with indices 1, 3, 4 on rows A0 to
                    // A5: remove 1 (A1), then 3-1=2 (A3), then 4-2=2 (A4), leaving A0, A2, A5.
                    for (int i = 0; i < mSelectData.size(); i++) {
                        int selectIndex = (int) mSelectData.get(i).get("index");
                        mMsgList.remove(selectIndex - i);
                    }
                    if (mImgSelectAll != null) {
                        mImgSelectAll.setTag(0);
                        mImgSelectAll.setImageResource(R.drawable.msg_remind_unselected);
                    }
                    mMsgRemindRvAdapter.unSelectAll();
                    mMsgRemindRvAdapter.notifyDataSetChanged();
                    mSelectData.clear();
                    MyToast.show("删除成功");
                    // After removing rows locally, page 1 is reloaded with mRefreshState still 0,
                    // so the list is replaced and totals are re-read; type counts are refetched as
                    // well.
                    curPage = 1;
                    if (mMsgRemindPresenter != null) {
                        String spAgentCode = SPUtils.getString("agentCode", "");
                        if (spAgentCode == null) {
                            spAgentCode = "";
                        }
                        mLoadingDialog.show();
                        mMsgRemindPresenter.getMessageList(spAgentCode, String.valueOf(mMsgType), String.valueOf(curPage), String.valueOf(onePageNum), 87001);
                        mMsgRemindPresenter.getMessageTypesAndCount(spAgentCode, 87009);
                    }
                } else {
                    if (!TextUtils.isEmpty(deleteBean.getMessage())) {
                        MyToast.show(deleteBean.getMessage());
                    }
                }
                break;
            case 87001://获取信息内容

                mLoadingDialog.dismiss();
                MsgBean msgBean = (MsgBean) new MsgBean().toBean(serviceData);
                if (msgBean.isSuccess()) {
                    if (msgBean.getData() != null) {
                        // Only replace loads (0 or 1) update totalPages; a non-empty totals string
                        // that is not a number would make parseInt throw.
                        if (mRefreshState == 0 || mRefreshState == 1) {
                            String totalPage = msgBean.getTotals();
                            if (!TextUtils.isEmpty(totalPage)) {
                                totalPages = Integer.parseInt(totalPage);
                            }
                        }
                        if (mRefreshState == 1) {
                            //下拉刷新
                            mMsgList.clear();
                            mMsgList.addAll(msgBean.getData());
                            curPage = 1;
                            mMsgRemindRvAdapter.unSelectAll();
                            mMsgRemindRvAdapter.notifyDataSetChanged();
                            mSelectData.clear();
                            if (mImgSelectAll != null) {
                                mImgSelectAll.setTag(0);
                                mImgSelectAll.setImageResource(R.drawable.msg_remind_unselected);
                            }
                            // An empty result shows the empty view; a non-empty one is made
                            // visible again by the check after this if/else chain.
                            if (mMsgList.size() == 0) {
                                rv_msg_list.setVisibility(View.GONE);
                                mLlEmpty.setVisibility(View.VISIBLE);
                            }
                            smartRefresh_msg.finishRefresh(true);
                            mRefreshState = 0;
                        } else if (mRefreshState == 2) {
                            //上拉加载更多
                            mMsgList.addAll(msgBean.getData());
                            // curPage advances only when a page actually arrives, so a failed
                            // load-more asks for the same page next time.
                            curPage = curPage + 1;
                            mMsgRemindRvAdapter.notifyDataSetChanged();
                            smartRefresh_msg.finishLoadMore(true);
                            mRefreshState = 0;
                        } else if (mRefreshState == 0) {
                            mMsgList.clear();
                            mMsgList.addAll(msgBean.getData());
                            curPage = 1;
                            mMsgRemindRvAdapter.unSelectAll();
                            mMsgRemindRvAdapter.notifyDataSetChanged();
                            mSelectData.clear();
                            if (mImgSelectAll != null) {
                                mImgSelectAll.setTag(0);
                                mImgSelectAll.setImageResource(R.drawable.msg_remind_unselected);
                            }
                            if (mMsgList.size() == 0) {
                                rv_msg_list.setVisibility(View.GONE);
                                mLlEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                        if (mMsgList.size() > 0) {
                            rv_msg_list.setVisibility(View.VISIBLE);
                            mLlEmpty.setVisibility(View.GONE);
                        }
                    } else {
                        // With no data, a plain load or a refresh empties the list and shows the
                        // empty view; a load-more keeps what is loaded and only stops its spinner.
                        if (mRefreshState == 0) {
                            if (mImgSelectAll != null) {
                                mImgSelectAll.setTag(0);
                                mImgSelectAll.setImageResource(R.drawable.msg_remind_unselected);
                            }
                            mSelectData.clear();
                            if (mMsgList != null) {
                                mMsgList.clear();
                            }
                            mMsgRemindRvAdapter.notifyDataSetChanged();
                            curPage = 1;
                            rv_msg_list.setVisibility(View.GONE);
                            mLlEmpty.setVisibility(View.VISIBLE);
                        } else if (mRefreshState == 1) {
                            if (mImgSelectAll != null) {
                                mImgSelectAll.setTag(0);
                                mImgSelectAll.setImageResource(R.drawable.msg_remind_unselected);
                            }
                            mSelectData.clear();
                            if (mMsgList != null) {
                                mMsgList.clear();
                            }
                            mMsgRemindRvAdapter.notifyDataSetChanged();
                            curPage = 1;
                            rv_msg_list.setVisibility(View.GONE);
                            mLlEmpty.setVisibility(View.VISIBLE);
                            smartRefresh_msg.finishRefresh(true);
                            mRefreshState = 0;
                        } else if (mRefreshState == 2) {
                            smartRefresh_msg.finishLoadMore(true);
                            mRefreshState = 0;
                        }
                    }
                } else {
                    // A failed list response takes the same steps as empty data, then shows the
                    // server's message if there is one.
                    if (mRefreshState == 0) {
                        if (mImgSelectAll != null) {
                            mImgSelectAll.setTag(0);
                            mImgSelectAll.setImageResource(R.drawable.msg_remind_unselected);
                        }
                        mSelectData.clear();
                        if (mMsgList != null) {
                            mMsgList.clear();
                        }
                        mMsgRemindRvAdapter.notifyDataSetChanged();
                        curPage = 1;
                        rv_msg_list.setVisibility(View.GONE);
                        mLlEmpty.setVisibility(View.VISIBLE);
                    } else if (mRefreshState == 1) {
                        if (mImgSelectAll != null) {
                            mImgSelectAll.setTag(0);
                            mImgSelectAll.setImageResource(R.drawable.msg_remind_unselected);
                        }
                        mSelectData.clear();
                        if (mMsgList != null) {
                            mMsgList.clear();
                        }
                        mMsgRemindRvAdapter.notifyDataSetChanged();
                        curPage = 1;
                        rv_msg_list.setVisibility(View.GONE);
                        mLlEmpty.setVisibility(View.VISIBLE);
                        smartRefresh_msg.finishRefresh(true);
                        mRefreshState = 0;
                    } else if (mRefreshState == 2) {
                        smartRefresh_msg.finishLoadMore(true);
                        mRefreshState = 0;
                    }
                    if (!TextUtils.isEmpty(msgBean.getMessage())) {
                        MyToast.show(msgBean.getMessage());
                    }
                }
                break;
            case 87002://清除未读
                mLoadingDialog.dismiss();
                MsgBean clearBean = (MsgBean) new MsgBean().toBean(serviceData);
                if (clearBean.isSuccess()) {
                    String spAgentCode = SPUtils.getString("agentCode", "");
                    if (spAgentCode == null) {
                        spAgentCode = "";
                    }
                    //更新消息类型
                    mMsgRemindPresenter.getMessageTypesAndCount(spAgentCode, 87009);
                    // Unread rows are cleared in the adapter locally, and the counts are refetched
                    // from the server.
                    mMsgRemindRvAdapter.clearUnread();
                    MyToast.show("清除未读成功");
                } else {
                    if (!TextUtils.isEmpty(clearBean.getMessage())) {
                        MyToast.show(clearBean.getMessage());
                    }
                }
                break;
            case 87009://获取消息类型及未读数
                // Type-count responses never touch the loading dialog; that is left to whichever
                // request showed it.
                MsgTypeCountBean typeCountBean = (MsgTypeCountBean) new MsgTypeCountBean().toBean(serviceData);
                if (typeCountBean.isSuccess()) {
                    // Server data is copied into a new list, so null data shows an empty type list
                    // instead of being passed on as null.
                    List<MsgTypeCountBean.DataBean> data = new ArrayList<>();
                    List<MsgTypeCountBean.DataBean> serviceTypeData = typeCountBean.getData();
                    if (serviceTypeData != null) {
                        data.addAll(serviceTypeData);
                    }
                    mMsgTypeCountAdapter.updateDataUI(data);
                } else {
                    // Falls back to a fixed message when the server gives none.
                    String errMsg = TextUtils.isEmpty(typeCountBean.getMessage()) ? "消息类型获取失败" : typeCountBean.getMessage();
                    MyToast.show(errMsg);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable error) throws Exception {
        // Network failures end in a toast; the list request also resets the screen according to
        // mRefreshState.
        super.onRequestDataFaild(requestCode, error);
        switch (requestCode) {
            case 87006: //标记选中已读
                mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                break;
            case 87005://删除选中
                mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                break;
            case 87001://获取信息内容
                mLoadingDialog.dismiss();
                // Same steps as a failed list response: plain and refresh loads empty the list,
                // and load-more only stops its spinner.
                if (mRefreshState == 0) {
                    if (mImgSelectAll != null) {
                        mImgSelectAll.setTag(0);
                        mImgSelectAll.setImageResource(R.drawable.msg_remind_unselected);
                    }
                    mSelectData.clear();
                    if (mMsgList != null) {
                        mMsgList.clear();
                    }
                    mMsgRemindRvAdapter.notifyDataSetChanged();
                    curPage = 1;
                    rv_msg_list.setVisibility(View.GONE);
                    mLlEmpty.setVisibility(View.VISIBLE);
                } else if (mRefreshState == 1) {
                    if (mImgSelectAll != null) {
                        mImgSelectAll.setTag(0);
                        mImgSelectAll.setImageResource(R.drawable.msg_remind_unselected);
                    }
                    mSelectData.clear();
                    if (mMsgList != null) {
                        mMsgList.clear();
                    }
                    mMsgRemindRvAdapter.notifyDataSetChanged();
                    curPage = 1;
                    rv_msg_list.setVisibility(View.GONE);
                    mLlEmpty.setVisibility(View.VISIBLE);
                    smartRefresh_msg.finishRefresh(true);
                    mRefreshState = 0;
                } else if (mRefreshState == 2) {
                    smartRefresh_msg.finishLoadMore(true);
                    mRefreshState = 0;
                }
                MyToast.show("请检查网络");
                break;
            case 87002://清除未读
                mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                break;
            case 87009://获取消息类型及未读数
                // A failed type-count request leaves the current type list as it is.
                MyToast.show("请检查网络");
                break;
            default:
                break;
        }
    }
}
