/*
 * Shows a paged list of messages for the agent code stored in SPUtils, opens a message on tap, and
 * in edit mode lets the user select several messages to mark read or delete. Every server call
 * goes through MsgRemindPresenter with a request id. The reply comes back into
 * onRequestDataSuccess or onRequestDataFaild, which switch on that id. mRefreshState records which
 * kind of list load is in flight, so the shared 87001 handler knows whether to replace the list,
 * append a page, or end the pull-refresh or load-more animation. mSelectData holds the rows sent
 * in the last read or delete request, and the reply handlers use its stored indices to patch
 * mMsgList before notifying the adapter.
 */
package com.solriren.tiananlife.view.impl.activity.message;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.MsgBean;
import com.solriren.tiananlife.presenter.MsgRemindPresenter;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.json.JSONArrayProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
消息列表
*/

public class MsgListActivity extends BaseTitleActivity {

    @BindView(R.id.rv_msg_list)
    RecyclerView rv_msg_list;
    @BindView(R.id.ll_bottom_all)
    LinearLayout mBottomAll;
    /**
     * The tag on this icon carries the select-all state: 0 means not all selected and 1 means all
     * selected. performClick reads it, and every reset path sets it back to 0 along with the
     * unchecked image.
     */
    @BindView(R.id.iv_select_all)
    ImageView mImgSelectAll;
    @BindView(R.id.ll_select_all)
    LinearLayout mSelectAll;
    @BindView(R.id.tv_read_all)
    TextView mReadAll;
    @BindView(R.id.tv_delete_all)
    TextView mDeleteAll;
    /**
     * Pull-to-refresh and load-more container around rv_msg_list. Each gesture it starts is ended
     * with finishRefresh or finishLoadMore, which the request handlers choose from mRefreshState.
     */
    @BindView(R.id.smartRefresh_msg)
    SmartRefreshLayout smartRefresh_msg;
    /**
     * Empty-state view, shown in place of rv_msg_list when a first-page load leaves mMsgList empty
     * or fails.
     */
    @BindView(R.id.ll_empty_root)
    LinearLayout ll_empty_root;

    /**
     * Rows on screen. The adapter is created with this list, and the activity changes it in place
     * and then calls a notify method on mMsgListAdapter.
     */
    private List<MsgBean.DataBean> mMsgList;
    private MsgListAdapter mMsgListAdapter;
    private LoadingDialog mLoadingDialog;
    private MsgRemindPresenter mMsgRemindPresenter;
    /**
     * Rows of the pending read or delete request, each a map with keys index (position in
     * mMsgList), type and sendCode. A null type or sendCode is stored as an empty string. The
     * 87004 and 87003 success handlers read the index values back as positions in mMsgList.
     */
    private List<Map<String, Object> > mSelectData;

    private String mMsgType="";  //消息类型
    private int mRefreshState = 0; //0 默认 1 下啦刷新 2 加载更多
    private int curPage = 1;  //默认当前第一页
    private int onePageNum = 10; //每页多少条数据
    private int totalPages = 0; //总共页数
    /**
     * While true, row clicks toggle selection instead of opening the detail page, and the bottom
     * bar with select-all, read and delete is visible.
     */
    private boolean mEditMode = false; //编辑模式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTitleName() {
        // Besides returning the title, this stores the typeFlag extra in mMsgType, which every
        // getMessageList call sends. An empty or missing extra keeps the empty default, and a
        // missing title extra falls back to the fixed default title.
        if(getIntent()!=null){
            String msgType = getIntent().getStringExtra("typeFlag");
            String msgTitle = getIntent().getStringExtra("title");
            if(!TextUtils.isEmpty(msgType)){
                mMsgType = msgType;
            }
            if(!TextUtils.isEmpty(msgTitle)){
                return msgTitle;
            }
        }
        return "消息列表";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void initTitleBarRight(LinearLayout llRight, final TextView tvRight, ImageView ivRight) {
        // Turns the right title-bar slot into a text button that toggles edit mode. Both
        // directions reset the select-all icon to tag 0, clear every row's selection and
        // mSelectData, and switch the adapter's mode, so entering or leaving edit mode never
        // carries an old selection over. The listener uses mMsgListAdapter and mSelectData, which
        // initBodyView creates.
        super.initTitleBarRight(llRight, tvRight, ivRight);
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        tvRight.setPadding(DeviceUtils.dp2px(5),0,DeviceUtils.dp2px(8),0);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Passes the clicked view and fixed class and method descriptors to
                // EventProcessor.monitorListener before the mode is toggled.
                EventProcessor.monitorListener(list,"com/solriren/tiananlife/view/impl/activity/message/MsgListActivity$1","onClick","onClick(Landroid/view/View;)V");
                if(mEditMode){  //退出编辑模式
                    mEditMode = false;
                    tvRight.setText("编辑");
                    if(mImgSelectAll!=null){
                        mImgSelectAll.setTag(0);
                        mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                    }
                    mBottomAll.setVisibility(View.GONE);
                    mMsgListAdapter.unSelectAll();
                    mSelectData.clear();
                    mMsgListAdapter.setEditMode(false);
                }else{
                    mEditMode = true;
                    tvRight.setText("退出编辑");
                    if(mImgSelectAll!=null){
                        mImgSelectAll.setTag(0);
                        mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                    }
                    mBottomAll.setVisibility(View.VISIBLE);
                    mMsgListAdapter.unSelectAll();
                    mSelectData.clear();
                    mMsgListAdapter.setEditMode(true);
                }
            }
        });
    }

    @Override
    protected void initBodyView(View contentView) {
        // Builds the screen and sends the first page request. The select-all tag is set to 0 here
        // because performClick casts it to Integer with no null check.
        mEditMode = false;
        mImgSelectAll.setTag(0);
        mBottomAll.setVisibility(View.GONE);
        ll_empty_root.setVisibility(View.GONE);

        // The loading dialog, presenter and selection list are created before the refresh
        // listeners and the first request that use them.
        mLoadingDialog = new LoadingDialog(this);
        mMsgRemindPresenter = new MsgRemindPresenter(this);
        mSelectData = new ArrayList<>();
        smartRefresh_msg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refresh always asks for page 1 but leaves curPage unchanged. curPage goes
                // back to 1 only when the 87001 reply arrives with mRefreshState 1.
                if(mMsgRemindPresenter!=null){ //只刷新第一页的数据  也是默认第一次进来只刷新第一页的数据
                    // agentCode is read from SPUtils on every request, with an empty string as the
                    // default.
                    String agentCode = SPUtils.getString("agentCode","");
                    mRefreshState = 1;
                    mLoadingDialog.show();
                    mMsgRemindPresenter.getMessageList(agentCode,mMsgType,String.valueOf(1),String.valueOf(onePageNum),87001);
                }
            }
        });
        smartRefresh_msg.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only sends a request while pages remain. With totalPages 3 and curPage
                // 2 it requests page 3, the reply raises curPage to 3, and the next load-more sees
                // 3 < 3 as false, ends at once and shows the no-more toast. totalPages 0, meaning
                // no total was parsed or the total was 0, also ends the load.
                if(totalPages > 0 && curPage<totalPages) {
                    if (mMsgRemindPresenter == null) {
                        smartRefresh_msg.finishLoadMore(false);
                        return;//直接结束加载事件
                    }
                    // curPage is not advanced here. The success handler does curPage++, so a
                    // failed load-more leaves the page number unchanged.
                    int newPage = curPage + 1;
                    mRefreshState = 2;
                    String agentCode = SPUtils.getString("agentCode", "");
                    mLoadingDialog.show();
                    mMsgRemindPresenter.getMessageList(agentCode, mMsgType, String.valueOf(newPage), String.valueOf(onePageNum), 87001);
                }else{
                    smartRefresh_msg.finishLoadMore(true);
                    MyToast.show("没有更多数据了");
                }
            }
        });
        smartRefresh_msg.setEnableAutoLoadMore(true); //是否启用列表惯性滑动到底部时自动加载更多
        // Row clicks from the adapter are forwarded to itemClick with the row position and its
        // bean.
        MsgListAdapter.IMsgClickListener iMsgClickListener = new MsgListAdapter.IMsgClickListener() {
            @Override
            public void onItemClick(View view, int position, MsgBean.DataBean dataBean) {
                itemClick(view,position,dataBean);
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_msg_list.setLayoutManager(linearLayoutManager);
        mMsgList = new ArrayList<>();
        mMsgListAdapter = new MsgListAdapter(this,mMsgList,iMsgClickListener);
        mMsgListAdapter.setEditMode(false);
        ((SimpleItemAnimator)rv_msg_list.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are switched off on the line before, so notifyItemChanged after a
        // selection toggle rebinds the row without the default cross-fade.
        rv_msg_list.setAdapter(mMsgListAdapter);

        // The initial load runs with mRefreshState 0 and curPage 1, so the 87001 handler replaces
        // the list instead of appending to it.
        String agentCode = SPUtils.getString("agentCode","");
        mLoadingDialog.show();
        mMsgRemindPresenter.getMessageList(agentCode,mMsgType,String.valueOf(curPage),String.valueOf(onePageNum),87001);
    }

    /**
     * Handles a row click; a null bean or an empty mMsgList does nothing. In edit mode the row at
     * position is toggled and the select-all icon is recomputed. Otherwise the detail page opens,
     * and an unread message is also reported as read.
     */
    private void itemClick(View view, int position, MsgBean.DataBean dto){
        if(dto!=null){
            if(mMsgList==null || mMsgList.size()==0){
                return;
            }
            if(mEditMode){
                // Selection is toggled on the list element at position, not on dto, and only that
                // row is rebound.
                MsgBean.DataBean dataBean = mMsgList.get(position);
                if(dataBean.isSelect()){
                    dataBean.setSelect(false);
                }else{
                    dataBean.setSelect(true);
                }
                mMsgListAdapter.notifyItemChanged(position);

                updateAllBtn();
            }else{
                String messageUrl = dto.getMessageUrl();
                String sendCode = dto.getSendCode();
                String type = dto.getType();
                //未读改已读
                if("0".equals(dto.getFlag())){
                    // Only a flag of "0" sends the read request. mSelectData is replaced by this
                    // single row, so the 87004 reply sets flag "1" on exactly this index. The
                    // request is sent and the detail page is started without waiting for the
                    // reply.
                    String agentCode = SPUtils.getString("agentCode","");  //代理人编码
                    mSelectData.clear();
                    HashMap<String,Object> hashMap = new HashMap<>();
                    hashMap.put("index",position);
                    hashMap.put("type",mMsgList.get(position).getType()==null?"":mMsgList.get(position).getType());
                    hashMap.put("sendCode",mMsgList.get(position).getSendCode()==null?"":mMsgList.get(position).getSendCode());
                    mSelectData.add(hashMap);
                    String msgIds = JSONArrayProcessor.JSONArrayInjector(mSelectData,"com/solriren/tiananlife/view/impl/activity/message/MsgListActivity","itemClick").toString();
                    mLoadingDialog.show();
                    mMsgRemindPresenter.setReadSelect(agentCode,msgIds,87004);
                }
                // The detail page gets pageType 0 when messageUrl is empty and 1 otherwise, plus
                // the sendCode as messageId and the type. The URL itself is not passed.
                Intent intent = new Intent(this,MsgDetailActivity.class);
                if(TextUtils.isEmpty(messageUrl)) {
                    intent.putExtra("pageType", 0);
                }else{
                    //有关联页面就传递跳转页面
                    intent.putExtra("pageType", 1);
                }
                intent.putExtra("messageId", sendCode);
                intent.putExtra("messageType",type);  //消息类型
                startActivity(intent);
            }
        }
    }

    @Override
    protected void initBack(ImageView imageView, TextView tvBack) {
        super.initBack(imageView, tvBack);
    }

    @Override
    public void clickBack(View view) {
        // Result code 1 is set before the base class handles the back tap, matching the hardware
        // back path in onKeyDown.
        setResult(1);
        super.clickBack(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //手机返回键
        // A back press in edit mode only leaves edit mode, with the same resets as the title
        // button, and returning true consumes the key so the screen stays open. Outside edit mode,
        // result 1 is set and the key goes on to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按下的如果是BACK
            if(mEditMode) {
                mEditMode = false;
                setNavRightText("编辑");
                if (mImgSelectAll != null) {
                    mImgSelectAll.setTag(0);
                    mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                }
                mBottomAll.setVisibility(View.GONE);
                mSelectData.clear();
                if (mMsgListAdapter != null) {
                    mMsgListAdapter.unSelectAll();
                    mMsgListAdapter.setEditMode(false);
                }
                return true;
            }
            setResult(1);
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ll_select_all, R.id.tv_read_all, R.id.tv_delete_all})
    public void performClick(View v){
        switch (v.getId()) {
            case R.id.ll_select_all: //全选
                if(mMsgListAdapter!=null){
                    // Tag 0 becomes 1 and 1 becomes 0. The click then selects or clears every row
                    // through the adapter and redraws the whole list.
                    int allTag = (Integer)mImgSelectAll.getTag();
                    if(allTag==0){
                        mImgSelectAll.setTag(1);
                        mImgSelectAll.setImageResource(R.drawable.icon_check_circle_red);
                        mMsgListAdapter.selectAll();
                        mMsgListAdapter.notifyDataSetChanged();
                    }else{
                        mImgSelectAll.setTag(0);
                        mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                        mMsgListAdapter.unSelectAll();
                        mMsgListAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.tv_read_all: //已读
                if(mMsgListAdapter!=null){
                    mSelectData.clear();
                    // Collects every selected row into mSelectData in ascending index order and
                    // builds msgIds from it before checking the count. With nothing selected, only
                    // a toast is shown and no request is sent.
                    int count = 0;
                    for(int i=0;i<mMsgList.size();i++){
                        if(mMsgList.get(i).isSelect()){
                            count ++;
                            HashMap<String,Object> hashMap = new HashMap<>();
                            hashMap.put("index",i);
                            hashMap.put("type",mMsgList.get(i).getType()==null?"":mMsgList.get(i).getType());
                            hashMap.put("sendCode",mMsgList.get(i).getSendCode()==null?"":mMsgList.get(i).getSendCode());
                            mSelectData.add(hashMap);
                        }
                    }
                    String msgIds = JSONArrayProcessor.JSONArrayInjector(mSelectData,"com/solriren/tiananlife/view/impl/activity/message/MsgListActivity","performClick").toString();
                    if(count==0){
                        MyToast.show("未选中任何消息");
                    }else{
                        String agentCode = SPUtils.getString("agentCode","");  //代理人编码
                        mLoadingDialog.show();
                        // Marking read sends the request directly, without a confirmation step.
                        mMsgRemindPresenter.setReadSelect(agentCode,msgIds,87004);
                    }
                }
                break;
            case R.id.tv_delete_all: //删除
                if(mMsgListAdapter!=null){
                    mSelectData.clear();
                    int count = 0;
                    // Collects in the same ascending order as the read button. The 87003 handler
                    // depends on this order when it removes rows by shifted index.
                    for(int i=0;i<mMsgList.size();i++){
                        if(mMsgList.get(i).isSelect()){
                            count ++;
                            HashMap<String,Object> hashMap = new HashMap<>();
                            hashMap.put("index",i);
                            hashMap.put("type",mMsgList.get(i).getType()==null?"":mMsgList.get(i).getType());
                            hashMap.put("sendCode",mMsgList.get(i).getSendCode()==null?"":mMsgList.get(i).getSendCode());
                            mSelectData.add(hashMap);
                        }
                    }
                    String msgIds = JSONArrayProcessor.JSONArrayInjector(mSelectData,"com/solriren/tiananlife/view/impl/activity/message/MsgListActivity","performClick").toString();
                    if(count==0){
                        MyToast.show("未选中任何消息");
                    }else{
                        // Delete goes through showDeleteSelect, whose right button sends the
                        // request.
                        showDeleteSelect(msgIds);
                    }
                }
                break;
        }
    }

    /**
     * Configures a read-confirmation dialog. Its right button sends dataList with request id
     * 87004, and its left button does nothing.
     */
    private void showSetReadSelect(final String dataList){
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
            public void clickRight(Dialog dialog, Object extData) {
                //设为已读
                String agentCode = SPUtils.getString("agentCode","");  //代理人编码
                mLoadingDialog.show();
                mMsgRemindPresenter.setReadSelect(agentCode,dataList,87004);
            }
            @Override
            public void clickLeft(Dialog dialog, Object extData) {
            }
        });
    }

    /**
     * Configures a delete-confirmation dialog. Its right button sends dataList with request id
     * 87003, replacing a null agent code with an empty one, and its left button does nothing.
     */
    private void showDeleteSelect(final String dataList){
        MyAlertDialog myAlertDialog = new MyAlertDialog(this);
        myAlertDialog.setTitleText("");
        myAlertDialog.setTitleSize(16);
        myAlertDialog.setContentTextGravity(Gravity.CENTER);
        myAlertDialog.setContentText("确定删除所选消息？");
        myAlertDialog.setContentSize(14);
        myAlertDialog.setCanceledOnTouchOut(true);
        myAlertDialog.setCancelable(true);
        myAlertDialog.setLeftText("取消");
        myAlertDialog.setRightText("确定");
        myAlertDialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickRight(Dialog dialog, Object extData) {
                //删除处理
                String agentCode = SPUtils.getString("agentCode","");  //代理人编码
                if(agentCode==null){
                    agentCode = "";
                }
                mLoadingDialog.show();
                mMsgRemindPresenter.deleteSelect(agentCode,dataList,87003);
            }
            @Override
            public void clickLeft(Dialog dialog, Object extData) {
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int requestId, String data) throws Exception {
        super.onRequestDataSuccess(requestId, data);
        switch (requestId){
            case 87001:
                if(mLoadingDialog!=null && mLoadingDialog.isShowing()){
                    mLoadingDialog.dismiss();
                }
                // The refresh or load-more animation is ended before the response is parsed.
                if(mRefreshState==1){
                    smartRefresh_msg.finishRefresh(true);
                }else if(mRefreshState==2){
                    smartRefresh_msg.finishLoadMore(true);
                }
                MsgBean msgBean = new MsgBean();
                msgBean = (MsgBean) msgBean.toBean(data);
                if(msgBean.isSuccess()){
                    if(msgBean.getData()!=null) { //请求成功，数据不为空
                        //计算总页数
                        if(mRefreshState==0 || mRefreshState==1){
                            String totalStr = msgBean.getTotals();
                            if(!TextUtils.isEmpty(totalStr)) {
                                totalPages = Integer.parseInt(totalStr);
                            }
                        }
                        // States 1 and 0 both replace the list with the first page, reset curPage
                        // to 1 and clear every selection. Only state 1 needs to be set back to 0,
                        // since state 0 already is 0.
                        if (mRefreshState == 1) { //刷新
                            //刷新到adapter
                            mMsgList.clear();
                            mMsgList.addAll(msgBean.getData());
                            curPage = 1;
                            mMsgListAdapter.unSelectAll();
                            mMsgListAdapter.notifyDataSetChanged();
                            mSelectData.clear();
                            if(mImgSelectAll!=null){
                                mImgSelectAll.setTag(0);
                                mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                            }
                            // An empty first page switches to the empty view.
                            if(mMsgList.size()==0){
                                rv_msg_list.setVisibility(View.GONE);
                                ll_empty_root.setVisibility(View.VISIBLE);
                            }
                            mRefreshState = 0;
                        } else if(mRefreshState==2) {  //加载更多
                            // Appends the next page and advances curPage. The select-all icon is
                            // reset only when the page brought rows, because new unselected rows
                            // mean the list is no longer fully selected.
                            mMsgList.addAll(msgBean.getData());
                            curPage++;
                            mMsgListAdapter.notifyDataSetChanged();
                            if(mImgSelectAll!=null){
                                if(msgBean.getData().size()>0) {
                                    mImgSelectAll.setTag(0);
                                    mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                                }
                            }
                            mRefreshState = 0;
                        } else if(mRefreshState==0){
                            //刷新到adapter
                            mMsgList.clear();
                            mMsgList.addAll(msgBean.getData());
                            curPage = 1;
                            mMsgListAdapter.unSelectAll();
                            mMsgListAdapter.notifyDataSetChanged();
                            mSelectData.clear();
                            if(mImgSelectAll!=null){
                                mImgSelectAll.setTag(0);
                                mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                            }
                            if(mMsgList.size()==0){
                                rv_msg_list.setVisibility(View.GONE);
                                ll_empty_root.setVisibility(View.VISIBLE);
                            }
                        }
                        // A non-empty list brings rv_msg_list back and hides the empty view,
                        // undoing an earlier empty state.
                        if(mMsgList.size()>0){
                            rv_msg_list.setVisibility(View.VISIBLE);
                            ll_empty_root.setVisibility(View.GONE);
                        }
                    }else{ //请求成功，但是数据为空
                        // A success with null data is handled like an empty first page for states
                        // 0 and 1. For a load-more it only ends the animation and keeps the rows
                        // already shown.
                        if(mRefreshState==0){
                            if(mImgSelectAll!=null){
                                mImgSelectAll.setTag(0);
                                mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                            }
                            mSelectData.clear();
                            if(mMsgList!=null){
                                mMsgList.clear();
                            }
                            mMsgListAdapter.notifyDataSetChanged();
                            curPage = 1;
                            rv_msg_list.setVisibility(View.GONE);
                            ll_empty_root.setVisibility(View.VISIBLE);
                        }else if(mRefreshState==1){
                            if(mImgSelectAll!=null){
                                mImgSelectAll.setTag(0);
                                mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                            }
                            mSelectData.clear();
                            if(mMsgList!=null){
                                mMsgList.clear();
                            }
                            mMsgListAdapter.notifyDataSetChanged();
                            curPage = 1;
                            rv_msg_list.setVisibility(View.GONE);
                            ll_empty_root.setVisibility(View.VISIBLE);
                            smartRefresh_msg.finishRefresh(true);
                            mRefreshState = 0;
                        }else if(mRefreshState==2){
                            smartRefresh_msg.finishLoadMore(true);
                            mRefreshState = 0;
                        }
                    }
                }else{ //数据失败
                    // A failed result clears the list and shows the empty view for a first-page
                    // load, while a failed load-more keeps the shown rows. The server's message,
                    // if any, appears as a toast.
                    if(mRefreshState==0){
                        if(mImgSelectAll!=null){
                            mImgSelectAll.setTag(0);
                            mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                        }
                        mSelectData.clear();
                        if(mMsgList!=null){
                            mMsgList.clear();
                        }
                        mMsgListAdapter.notifyDataSetChanged();
                        curPage = 1;
                        rv_msg_list.setVisibility(View.GONE);
                        ll_empty_root.setVisibility(View.VISIBLE);
                    }else if(mRefreshState==1){
                        if(mImgSelectAll!=null){
                            mImgSelectAll.setTag(0);
                            mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                        }
                        mSelectData.clear();
                        if(mMsgList!=null){
                            mMsgList.clear();
                        }
                        mMsgListAdapter.notifyDataSetChanged();
                        curPage = 1;
                        rv_msg_list.setVisibility(View.GONE);
                        ll_empty_root.setVisibility(View.VISIBLE);
                        smartRefresh_msg.finishRefresh(true);
                        mRefreshState = 0;
                    }else if(mRefreshState==2){
                        smartRefresh_msg.finishLoadMore(true);
                        mRefreshState = 0;
                    }
                    if(!TextUtils.isEmpty(msgBean.getMessage())){
                        MyToast.show(msgBean.getMessage());
                    }
                }
                break;
            case 87004:
                if(mLoadingDialog!=null && mLoadingDialog.isShowing()){
                    mLoadingDialog.dismiss();
                }
                MsgBean msgBean1 = new MsgBean();
                msgBean1 = (MsgBean) msgBean1.toBean(data);
                if(msgBean1.isSuccess()){
                    //更新到界面上。设为已读状态
                    for(int i=0;i<mSelectData.size();i++){
                        // The cast unboxes the Integer stored under index. It points at the
                        // position the row had when the request was built, and that row's flag is
                        // set to "1" in place.
                        int currIndex = (int)mSelectData.get(i).get("index");
                        MsgBean.DataBean dto =mMsgList.get(currIndex);
                        dto.setFlag("1");
                    }

                    if(mImgSelectAll!=null){
                        mImgSelectAll.setTag(0);
                        mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                    }
                    // After a successful read the selection and the select-all icon are cleared,
                    // but edit mode stays on.
                    mMsgListAdapter.unSelectAll();
                    mMsgListAdapter.notifyDataSetChanged();
                    mSelectData.clear();
                }else{  //请求失败
                    if(!TextUtils.isEmpty(msgBean1.getMessage())){
                        MyToast.show(msgBean1.getMessage());
                    }
                }
                break;
            case 87003:
                if(mLoadingDialog!=null && mLoadingDialog.isShowing()){
                    mLoadingDialog.dismiss();
                }
                MsgBean msgBean2 = new MsgBean();
                msgBean2 = (MsgBean) msgBean2.toBean(data);
                if(msgBean2.isSuccess()){
                    //从自己的list里面去掉，界面上也移除
                    for(int i=0;i<mSelectData.size();i++){
                        // Removing in ascending order shifts each later row left once for every
                        // earlier removal, hence currIndex - i. Selected indices 1, 3 and 4 give
                        // remove(1), remove(2), remove(2), which drop the original rows 1, 3 and
                        // 4.
                        int currIndex = (int)mSelectData.get(i).get("index");
                        mMsgList.remove(currIndex-i);
                    }

                    if(mImgSelectAll!=null){
                        mImgSelectAll.setTag(0);
                        mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                    }
                    mMsgListAdapter.unSelectAll();
                    mMsgListAdapter.notifyDataSetChanged();
                    mSelectData.clear();
                    MyToast.show("删除成功");
                    //刷新消息列表
                    if(mMsgRemindPresenter!=null) { //刷新列表
                        // After a delete, the first page is reloaded with state 0, which replaces
                        // the list and re-reads totalPages. The loading dialog is shown again only
                        // if it is not already showing.
                        curPage = 1;
                        mRefreshState = 0;
                        String agentCode = SPUtils.getString("agentCode","");
                        if(mLoadingDialog!=null && !mLoadingDialog.isShowing()){
                            mLoadingDialog.show();
                        }
                        mMsgRemindPresenter.getMessageList(agentCode, mMsgType, String.valueOf(curPage), String.valueOf(onePageNum), 87001);
                    }
                }else{
                    if(!TextUtils.isEmpty(msgBean2.getMessage())){
                        MyToast.show(msgBean2.getMessage());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestId, Throwable t) throws Exception {
        super.onRequestDataFaild(requestId, t);
        switch (requestId){
            case 87001:
                if(mLoadingDialog!=null && mLoadingDialog.isShowing()){
                    mLoadingDialog.dismiss();
                }
                if(mRefreshState==0){
                    if(mImgSelectAll!=null){
                        mImgSelectAll.setTag(0);
                        mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                    }
                    mSelectData.clear();
                    if(mMsgList!=null){
                        mMsgList.clear();
                    }
                    mMsgListAdapter.notifyDataSetChanged();
                    curPage = 1;
                    rv_msg_list.setVisibility(View.GONE);
                    ll_empty_root.setVisibility(View.VISIBLE);
                }else if(mRefreshState==1){
                    if(mImgSelectAll!=null){
                        mImgSelectAll.setTag(0);
                        mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                    }
                    mSelectData.clear();
                    if(mMsgList!=null){
                        mMsgList.clear();
                    }
                    mMsgListAdapter.notifyDataSetChanged();
                    curPage = 1;
                    rv_msg_list.setVisibility(View.GONE);
                    ll_empty_root.setVisibility(View.VISIBLE);
                    smartRefresh_msg.finishRefresh(true);
                    mRefreshState = 0;
                }else if(mRefreshState==2){
                    smartRefresh_msg.finishLoadMore(true);
                    mRefreshState = 0;
                }
                MyToast.show("请检查网络");
                break;
            case 87004:
            case 87003:
                if(mLoadingDialog!=null && mLoadingDialog.isShowing()){
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                break;
            default:
                break;
        }
    }

    /**
     * Recomputes the select-all icon after a single row toggle: tag 1 when every row is selected,
     * otherwise 0. A null icon or list leaves it untouched.
     */
    private void updateAllBtn(){
        if(mImgSelectAll==null || mMsgList==null){
            return;
        }
        boolean isAllSelect = mMsgList.size() > 0; //空列表不算全选
        for(int i=0;i<mMsgList.size();i++){
            if(!mMsgList.get(i).isSelect()){
                isAllSelect = false;
                break;
            }
        }
        if(isAllSelect){
            mImgSelectAll.setTag(1);
            mImgSelectAll.setImageResource(R.drawable.icon_check_circle_red);
        }else{
            mImgSelectAll.setTag(0);
            mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
        }
    }
}
