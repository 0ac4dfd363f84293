/*
 * Shows a paged list of birthday-reminder message groups, each holding child customer entries, and
 * lets the user mark groups read, delete them, or open a greeting page for one customer. Requests
 * go through MsgRemindPresenter with a request code, and replies come back to onRequestDataSuccess
 * or onRequestDataFaild, which switch on that code: 87001 loads a page, 87002 deletes, 87003 marks
 * groups read, 87004 marks one child read. mRefreshState tells the 87001 handler whether to
 * replace the list (first load or pull refresh) or append to it (load more). mSelectData carries
 * row indices from the moment a request is sent until its reply is handled. Edit mode gates row
 * selection and the bottom action bar; the title-bar button toggles it and Back leaves it.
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

import com.alibaba.fastjson.JSON;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.MsgBean;
import com.solriren.tiananlife.presenter.MsgRemindPresenter;
import com.solriren.tiananlife.utils.AESCBCUtil;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen layout comes from getBodyViewResLayout, and the ButterKnife-bound views below are ready
 * once initBodyView runs, which is where all lists, the dialog and the presenter are created.
 */
public class MsgBirthActivity extends BaseTitleActivity {

    @BindView(R.id.smartRefresh_msg)
    SmartRefreshLayout smartRefresh_msg;

    @BindView(R.id.rv_msg_list)
    RecyclerView rv_msg_list;

    @BindView(R.id.ll_bottom_all)
    LinearLayout mBottomAll;
    @BindView(R.id.ll_select_all)
    LinearLayout mSelectAll;
    @BindView(R.id.iv_select_all)
    ImageView mImgSelectAll;
    @BindView(R.id.tv_read_all)
    TextView mReadAll;
    @BindView(R.id.tv_delete_all)
    TextView mDeleteAll;
    @BindView(R.id.ll_empty_root)
    LinearLayout ll_empty_root;

    /**
     * Rows shown by the adapter; each DataBean carries its own select flag, which itemClick,
     * updateAllBtn and the bulk buttons read to find the chosen rows.
     */
    private List<MsgBirthBean.DataBean> mMsgList;
    private MsgBirthAdapter mMsgBirthAdapter;
    private LoadingDialog mLoadingDialog;

    private MsgRemindPresenter mMsgRemindPresenter;
    /**
     * Message type sent with every list request; getTitleName sets it from the "typeFlag" extra,
     * and it stays an empty string if that extra is missing or empty.
     */
    private String mMsgType = "";

    /**
     * 0 = first load or reload after delete, 1 = pull refresh, 2 = load more; the 87001 handlers
     * use it to pick which indicator to finish and whether to replace or append rows.
     */
    private int mRefreshState = 0;
    /**
     * Last page successfully shown; the load-more listener asks for mCurPage + 1, and only a
     * successful appended page moves this forward.
     */
    private int mCurPage = 1;
    private int onePageNum = 10;
    /**
     * Page count from the server's totals field; 0 means unknown, and the load-more listener then
     * reports no more data.
     */
    private int totalPages = 0;

    private boolean mEditMode = false;

    /**
     * Row indices (or, for a greeting click, a row index followed by a child index) saved when a
     * request is sent, so the reply handler knows which rows to update.
     */
    private List<Integer> mSelectData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTitleName() {
        // Besides returning the title, this sets mMsgType as a side effect; a missing or empty
        // title falls back to the fixed default text.
        if (getIntent() != null) {
            String typeFlag = getIntent().getStringExtra("typeFlag");
            String title = getIntent().getStringExtra("title");

            if (!TextUtils.isEmpty(typeFlag)) {
                mMsgType = typeFlag;
            }
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
        }
        return "消息列表";
    }

    @Override
    protected void initTitleBarRight(LinearLayout llRight, final TextView tvRight, ImageView ivRight) {
        super.initTitleBarRight(llRight, tvRight, ivRight);
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        tvRight.setPadding(DeviceUtils.dp2px(5), 0, DeviceUtils.dp2px(8), 0);
        // The right-hand text toggles edit mode; the label switches between the two texts so it
        // always names the action the next tap will take.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> monitorArgs = new ArrayList<>();
                monitorArgs.add(v);
                // Passes the clicked view and this listener's class and method descriptor to
                // EventProcessor.monitorListener before the toggle logic runs.
                EventProcessor.monitorListener(monitorArgs,
                        "com/solriren/tiananlife/view/impl/activity/message/MsgBirthActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Both branches reset the select-all icon and tag to 0 and clear every row's
                // selection and mSelectData; they differ only in label, bottom-bar visibility and
                // the adapter's edit mode, so no selection survives a mode change.
                if (mEditMode) {
                    mEditMode = false;
                    tvRight.setText("编辑");
                    if (mImgSelectAll != null) {
                        mImgSelectAll.setTag(0);
                        mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                    }
                    mBottomAll.setVisibility(View.GONE);
                    mMsgBirthAdapter.unSelectAll();
                    mSelectData.clear();
                    mMsgBirthAdapter.setEditMode(false);
                    mMsgBirthAdapter.notifyDataSetChanged();
                } else {
                    mEditMode = true;
                    tvRight.setText("退出编辑");
                    if (mImgSelectAll != null) {
                        mImgSelectAll.setTag(0);
                        mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                    }
                    mBottomAll.setVisibility(View.VISIBLE);
                    mMsgBirthAdapter.unSelectAll();
                    mSelectData.clear();
                    mMsgBirthAdapter.setEditMode(true);
                    mMsgBirthAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    protected void initBodyView(View bodyView) {
        // Edit mode off, select-all tag 0 and bottom bar hidden, matching the "编辑" label set in
        // initTitleBarRight.
        mEditMode = false;
        mImgSelectAll.setTag(0);
        mBottomAll.setVisibility(View.GONE);
        ll_empty_root.setVisibility(View.GONE);

        mLoadingDialog = new LoadingDialog(this);
        mMsgRemindPresenter = new MsgRemindPresenter(this);

        mSelectData = new ArrayList<Integer>();

        smartRefresh_msg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull refresh restarts at page 1 and clears totalPages, so the success handler
                // replaces the list and rereads the page count.
                mCurPage = 1;
                mRefreshState = 1;
                totalPages = 0;
                queryData(mCurPage, true, 87001);
            }
        });

        smartRefresh_msg.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Paging only continues while the page count is known and not yet reached; for
                // example totalPages 3 and mCurPage 1 requests page 2, while mCurPage 3 ends the
                // load with success and a "no more data" toast.
                if (totalPages > 0 && mCurPage < totalPages) {
                    if (mMsgRemindPresenter == null) {
                        smartRefresh_msg.finishLoadMore(false);
                        return;
                    }
                    //加载下一页
                    int curPage = mCurPage + 1;
                    mRefreshState = 2;
                    queryData(curPage, true, 87001);
                } else {
                    refreshlayout.finishLoadMore(true);
                    MyToast.show("没有更多数据了");
                }
            }
        });

        smartRefresh_msg.setEnableAutoLoadMore(true);

        // Both callbacks are forwarded to activity methods: a row tap goes to itemClick and a tap
        // on one child greeting entry goes to itemSubBlessClick.
        MsgBirthAdapter.IMsgClickListener iMsgBirthClickListener = new MsgBirthAdapter.IMsgClickListener() {
            @Override
            public void onItemClick(View view, int pos, MsgBirthBean.DataBean upBean) {
                itemClick(view, pos, upBean);
            }

            @Override
            public void onItemSubBlessClick(View view, int pos, MsgBirthBean.DataBean upBean, int childPos, MsgBirthBean.DataBean.MsgBirthCus cusBean) {
                itemSubBlessClick(view, pos, upBean, childPos, cusBean);
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(MsgBirthActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_msg_list.setLayoutManager(layoutManager);

        mMsgList = new ArrayList<MsgBirthBean.DataBean>();
        // The adapter receives mMsgList through a raw ArrayList cast.
        mMsgBirthAdapter = new MsgBirthAdapter(MsgBirthActivity.this, (ArrayList) mMsgList, iMsgBirthClickListener);
        mMsgBirthAdapter.setEditMode(false);
        ((SimpleItemAnimator) rv_msg_list.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_msg_list.setAdapter(mMsgBirthAdapter);

        // Paging state is reset to a first load (state 0) just before the initial request for page
        // 1.
        mCurPage = 1;
        mRefreshState = 0;
        totalPages = 0;
        mEditMode = false;

        //请求数据
        queryData(1, true, 87001);
    }

    /**
     * The agent code is read from shared preferences on every call, so a changed login is picked
     * up by the next request; the loading dialog is only shown if it is not already up.
     */
    private void queryData(int page, boolean isShowLoading, int requestCode) {
        String agentCode = SPUtils.getString("agentCode", "");

        if (mLoadingDialog != null && !mLoadingDialog.isShowing() && isShowLoading) {
            mLoadingDialog.show();
        }
        if (mMsgRemindPresenter != null) {
            // Page number and page size (onePageNum, 10) are sent as strings, and the reply
            // arrives in onRequestDataSuccess or onRequestDataFaild under requestCode.
            mMsgRemindPresenter.getMessageList(agentCode, mMsgType, String.valueOf(page), String.valueOf(onePageNum), requestCode);
        }
    }

    private void itemClick(View view, int pos, MsgBirthBean.DataBean upBean) {
        if (upBean == null || mMsgList == null || mMsgList.size() == 0) {
            return;
        }

        // Outside edit mode a row tap does nothing; only child greeting taps have a normal-mode
        // action.
        if (!mEditMode) {
            return;
        }

        // Flips the row's flag, redraws only that row, then recomputes the select-all icon from
        // every row.
        boolean curSelect = upBean.select;
        if (curSelect) {
            upBean.select = false;
        } else {
            upBean.select = true;
        }

        mMsgBirthAdapter.notifyItemChanged(pos);
        updateAllBtn();
    }

    /**
     * 点击选择的某个祝福语的事件
     */
    private void itemSubBlessClick(View view, int keyPos, MsgBirthBean.DataBean upBean, int filterPos, MsgBirthBean.DataBean.MsgBirthCus cusBean) {
        if (upBean == null || cusBean == null) return;
        // A stale position beyond the current list is ignored.
        if (keyPos >= mMsgList.size()) return;

        // In edit mode a child tap selects or deselects its whole parent row, just like a row tap.
        if (mEditMode) { //只有编辑模式才可选择

            boolean curSelect = upBean.select;
            if (curSelect) {
                upBean.select = false;
            } else {
                upBean.select = true;
            }

            mMsgBirthAdapter.notifyItemChanged(keyPos);
            updateAllBtn();
        } else {
            // Outside edit mode, an unread entry (flag not "1") is first sent as read under 87004,
            // and the greeting page then opens whatever the reply turns out to be.
            String read = cusBean.flag;
            if (!"1".equals(read)) {  //1：已读
                String agentCode = SPUtils.getString("agentCode", "");
                //更新都读标志位
                mSelectData.clear();
                // Index 0 holds the row and index 1 the child; the 87004 success handler reads
                // them back in that order to mark the child read.
                mSelectData.add(keyPos);
                mSelectData.add(filterPos);
                List<MsgBirthBean.DataBean.MsgBirthCus> selList = new ArrayList<MsgBirthBean.DataBean.MsgBirthCus>();
                selList.add(cusBean);
                // A one-element list is sent in the same JSON-array shape the bulk read request
                // uses.
                String dataList = JSON.toJSONString(selList);

                //每条item的标志位由http请求来更新
                mMsgRemindPresenter.setReadSelect(agentCode, dataList, 87004);
            }

            // The agent's name comes from shared preferences and is sent along with the customer's
            // details.
            String empName = SPUtils.getString("name", "");

            String fullName = cusBean.fullName;
            String birthday = cusBean.birthday;
            String age = cusBean.age;
            String gender = cusBean.gender;

            // Each missing field becomes an empty string, so all five keys are always present in
            // the payload.
            Map empParam = new HashMap<String, String>();
            empParam.put("fullName", TextUtils.isEmpty(fullName) ? "" : fullName);
            empParam.put("birthDay", TextUtils.isEmpty(birthday) ? "" : birthday);
            empParam.put("age", TextUtils.isEmpty(age) ? "" : age);
            empParam.put("gender", TextUtils.isEmpty(gender) ? "" : gender);
            empParam.put("agentName", TextUtils.isEmpty(empName) ? "" : empName);

            // JSONObjectProcessor turns the map into a JSON object, and its string form is what
            // gets encrypted.
            String data = JSONObjectProcessor.JSONObjectInjector(empParam, "com/solriren/tiananlife/view/impl/activity/message/MsgBirthActivity", "itemSubBlessClick").toString();
            String rawKey = "AES_KEY_PLACEHOLDER";
            String vect = "AES_IV_PLACEHOLDER";
            // AESCBCUtil encrypts the JSON with the key and IV strings above; the result is
            // checked for emptiness below before use.
            data = AESCBCUtil.encrypt(rawKey, vect, data);
            // The ciphertext is percent-encoded so it can be placed in a URL; if encoding throws,
            // data is emptied so the check below stops the navigation.
            if (!TextUtils.isEmpty(data)) {
                try {
                    data = URLEncoder.encode(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    data = "";
                }
            }
            // An empty result from encryption or encoding shows "参数异常" and the greeting page is
            // not opened.
            if (TextUtils.isEmpty(data)) {
                MyToast.show("参数异常");
                return;
            }

            // The data parameter follows the hash route, so it belongs to the URL fragment and is
            // read by the web page, not sent as an HTTP query string.
            String url = "";
            url += ConfigUrl.BASE_URL;
            url += "apph5/insurancestore/#/selectModel";
            url += "?data=" + data;

            // InsuranceStoreActivity gets the built URL, pageType 0 and an empty title.
            Intent intent = new Intent(MsgBirthActivity.this, InsuranceStoreActivity.class);
            intent.putExtra("pageType", 0);
            intent.putExtra("url", url);
            intent.putExtra("title", "");
            MsgBirthActivity.this.startActivity(intent);
        }
    }

    @Override
    protected void initBack(ImageView imgBack, TextView tvBack) {
        super.initBack(imgBack, tvBack);
    }

    @Override
    public void clickBack(View view) {
        // Result code 2 is set before closing, and onKeyDown does the same for the hardware Back
        // key, so the caller sees the same result either way.
        setResult(2);
        super.clickBack(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In edit mode, Back only leaves edit mode, with the same resets as the title-bar
            // toggle, and returns true so the screen stays open.
            if (mEditMode) {
                mEditMode = false;
                setNavRightText("编辑");
                if (mImgSelectAll != null) {
                    mImgSelectAll.setTag(0);
                    mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                }
                mBottomAll.setVisibility(View.GONE);
                mSelectData.clear();
                if (mMsgBirthAdapter != null) {
                    mMsgBirthAdapter.unSelectAll();
                    mMsgBirthAdapter.setEditMode(false);
                    mMsgBirthAdapter.notifyDataSetChanged();
                }
                return true;
            } else {
                // Outside edit mode the result is set and the base class handles Back.
                setResult(2);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ll_select_all, R.id.tv_read_all, R.id.tv_delete_all})
    public void performClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_all:
                if (mMsgList == null || mMsgList.size() == 0) {
                    MyToast.show("暂无消息");
                    return;
                } else {
                    if (mMsgBirthAdapter != null && mImgSelectAll != null) {
                        // The tag is an Integer set to 0 in initBodyView and to 0 or 1 afterwards;
                        // 0 means the next tap selects all, 1 means it clears all.
                        int selectFlag = (Integer) mImgSelectAll.getTag();
                        if (selectFlag == 0) {
                            mImgSelectAll.setTag(1);
                            mImgSelectAll.setImageResource(R.drawable.icon_check_circle_red);
                            mMsgBirthAdapter.selectAll();
                            mMsgBirthAdapter.notifyDataSetChanged();
                        } else {
                            mImgSelectAll.setTag(0);
                            mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                            mMsgBirthAdapter.unSelectAll();
                            mMsgBirthAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case R.id.tv_read_all:
                // Marking read needs no confirmation; the selected rows' indices go into
                // mSelectData so the 87003 reply can mark exactly those rows.
                if (mMsgList != null) {
                    mSelectData.clear();
                    int selectCount = 0;
                    List<MsgBirthBean.DataBean.MsgBirthCus> updateFlagList = new ArrayList<MsgBirthBean.DataBean.MsgBirthCus>();
                    // Indices are added in ascending order, and every non-null child of a selected
                    // row is sent; selectCount counts rows, so a selected row with no children
                    // still counts.
                    for (int i = 0; i < mMsgList.size(); i++) {
                        MsgBirthBean.DataBean dataBean = mMsgList.get(i);
                        if (dataBean != null) {
                            boolean curSelect = dataBean.select;
                            if (curSelect) {
                                selectCount++;
                                mSelectData.add(i);

                                List<MsgBirthBean.DataBean.MsgBirthCus> filterList = dataBean.messageList;
                                if (filterList != null && filterList.size() > 0) {
                                    for (int j = 0; j < filterList.size(); j++) {
                                        MsgBirthBean.DataBean.MsgBirthCus cusBean = filterList.get(j);
                                        if (cusBean != null) {
                                            updateFlagList.add(cusBean);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (selectCount == 0) {
                        MyToast.show("未选中任何消息");
                    } else {
                        String dataList = JSON.toJSONString(updateFlagList);
                        String agentCode = SPUtils.getString("agentCode", "");
                        mLoadingDialog.show();
                        mMsgRemindPresenter.setReadSelect(agentCode, dataList, 87003);
                    }
                }
                break;
            case R.id.tv_delete_all:
                // Collects selected rows the same way as the read action, but the request is only
                // sent after the confirmation dialog in showDeleteSelect.
                if (mMsgList != null) {
                    mSelectData.clear();
                    int selectCount = 0;
                    List<MsgBirthBean.DataBean.MsgBirthCus> updateFlagList = new ArrayList<MsgBirthBean.DataBean.MsgBirthCus>();
                    for (int i = 0; i < mMsgList.size(); i++) {
                        MsgBirthBean.DataBean dataBean = mMsgList.get(i);
                        if (dataBean != null) {
                            boolean curSelect = dataBean.select;
                            if (curSelect) {
                                selectCount++;
                                mSelectData.add(i);

                                List<MsgBirthBean.DataBean.MsgBirthCus> filterList = dataBean.messageList;
                                if (filterList != null && filterList.size() > 0) {
                                    for (int j = 0; j < filterList.size(); j++) {
                                        MsgBirthBean.DataBean.MsgBirthCus cusBean = filterList.get(j);
                                        if (cusBean != null) {
                                            updateFlagList.add(cusBean);
                                        }
                                    }
                                }


                            }
                        }
                    }
                    if (selectCount == 0) {
                        MyToast.show("未选中任何消息");
                    } else {
                        String dataList = JSON.toJSONString(updateFlagList);
                        showDeleteSelect(dataList);
                    }
                }
                break;
        }
    }

    /**
     * On confirm it shows the loading dialog and sends dataList under 87003, the same code the
     * read-all button uses; cancel does nothing.
     */
    private void showSetReadSelect(final String dataList) {
        MyAlertDialog dialog = new MyAlertDialog(this);
        dialog.setTitleText("选中消息已读确认");
        dialog.setTitleSize(16);
        dialog.setContentTextGravity(Gravity.CENTER);
        dialog.setContentText("选中消息设为已读？");
        dialog.setContentSize(14);

        dialog.setCanceledOnTouchOut(true);
        dialog.setCancelable(true);
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        dialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickRight(Dialog dialog, Object tag) {
                String agentCode = SPUtils.getString("agentCode", "");
                mLoadingDialog.show();
                mMsgRemindPresenter.setReadSelect(agentCode, dataList, 87003);
            }

            @Override
            public void clickLeft(Dialog dialog, Object tag) {

            }
        });
    }

    /**
     * On confirm the delete request goes out under 87002; mSelectData still holds the indices
     * collected by the delete button, which the reply handler relies on.
     */
    private void showDeleteSelect(final String dataList) {
        MyAlertDialog dialog = new MyAlertDialog(this);
        dialog.setTitleText("");
        dialog.setTitleSize(16);
        dialog.setContentTextGravity(Gravity.CENTER);
        dialog.setContentText("确定删除所选消息？");
        dialog.setContentSize(15);

        dialog.setCanceledOnTouchOut(true);
        dialog.setCancelable(true);
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        dialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickRight(Dialog dialog, Object tag) {
                String agentCode = SPUtils.getString("agentCode", "");
                // A null agent code is replaced with an empty string before the request.
                if (agentCode == null) {
                    agentCode = "";
                }
                mLoadingDialog.show();
                mMsgRemindPresenter.deleteSelect(agentCode, dataList, 87002);
            }

            @Override
            public void clickLeft(Dialog dialog, Object tag) {

            }
        });
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);
        switch (requestCode) {
            case 87001://消息列表
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // Only a pull refresh or a load more has an indicator to finish; a first load
                // (state 0) only had the loading dialog.
                if (mRefreshState == 1) {
                    smartRefresh_msg.finishRefresh(50, true);
                } else if (mRefreshState == 2) {
                    smartRefresh_msg.finishLoadMore(true);
                }

                List<MsgBirthBean.DataBean> updateList = new ArrayList<MsgBirthBean.DataBean>();
                // A reply that cannot be parsed shows a toast and returns before the empty-view
                // check at the end of this case.
                MsgBirthBean msgBirthBean = (MsgBirthBean) new MsgBirthBean().toBean(data);
                if (msgBirthBean == null) {
                    MyToast.show("未查询到数据");
                    return;
                }

                if (msgBirthBean.success) {
                    List<MsgBirthBean.DataBean> msgBeanList = msgBirthBean.data;
                    // Null data clears the list on a first load or refresh, but a load-more keeps
                    // the rows already shown.
                    if (msgBeanList == null) {
                        if (mRefreshState != 2) {
                            if (mImgSelectAll != null) {
                                mImgSelectAll.setTag(0);
                                mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                            }
                            mSelectData.clear();
                            mMsgBirthAdapter.updateDataUI(updateList);
                        }
                        MyToast.show("未查询到数据");
                    } else {
                        // The page count is read only from first-page replies; for example totals
                        // "4" lets load-more go up to page 4.
                        if (mRefreshState == 0 || mRefreshState == 1) {
                            String strTotal = msgBirthBean.totals;
                            if (!TextUtils.isEmpty(strTotal)) {
                                totalPages = Integer.parseInt(strTotal);
                            }
                        }

                        // A next page is appended and mCurPage moves forward; the select-all icon
                        // is reset only when rows were added, because new rows arrive unselected.
                        if (mRefreshState == 2) {
                            if (msgBeanList != null && msgBeanList.size() > 0) {
                                updateList.addAll(msgBeanList);
                            }
                            mMsgBirthAdapter.addDataUI(updateList);
                            mCurPage += 1;
                            if (mImgSelectAll != null) {
                                if (updateList.size() > 0) {
                                    mImgSelectAll.setTag(0);
                                    mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                                }
                            }
                        } else {
                            // A first load or refresh replaces all rows and drops every selection,
                            // including the select-all state.
                            if (msgBeanList != null && msgBeanList.size() > 0) {
                                updateList.addAll(msgBeanList);
                            }
                            mMsgBirthAdapter.updateData(updateList);
                            mMsgBirthAdapter.unSelectAll();
                            mMsgBirthAdapter.notifyDataSetChanged();

                            mSelectData.clear();
                            if (mImgSelectAll != null) {
                                mImgSelectAll.setTag(0);
                                mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                            }
                        }
                    }
                } else {
                    if (mRefreshState != 2) {
                        if (mImgSelectAll != null) {
                            mImgSelectAll.setTag(0);
                            mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                        }
                        mSelectData.clear();
                        mMsgBirthAdapter.updateDataUI(updateList);
                    }
                    String errStr = "查询失败";
                    if (!TextUtils.isEmpty(msgBirthBean.message)) {
                        errStr = msgBirthBean.message;
                    }
                    MyToast.show(errStr);
                }

                // The empty view shows whenever the adapter ends up with no items, whatever branch
                // ran above.
                if (rv_msg_list != null && mMsgBirthAdapter != null) {
                    if (mMsgBirthAdapter.getItemCount() > 0) {
                        rv_msg_list.setVisibility(View.VISIBLE);
                        ll_empty_root.setVisibility(View.GONE);
                    } else {
                        rv_msg_list.setVisibility(View.GONE);
                        ll_empty_root.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 87002://删除
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MsgBean deleteMsgBean = (MsgBean) new MsgBean().toBean(data);
                // The reply is parsed as a MsgBean and its success flag decides whether the local
                // rows change.
                if (deleteMsgBean.isSuccess()) {
                    // mSelectData is ascending, and each delete shifts later rows up one place, so
                    // i is subtracted; for example [1, 3, 4] deletes 1, then 3 - 1 = 2, then 4 - 2
                    // = 2.
                    for (int i = 0; i < mSelectData.size(); i++) {
                        int selectPos = mSelectData.get(i);
                        if (mMsgBirthAdapter != null) {
                            mMsgBirthAdapter.deleteItem(selectPos - i);
                        }
                    }

                    if (mImgSelectAll != null) {
                        mImgSelectAll.setTag(0);
                        mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                    }
                    mMsgBirthAdapter.unSelectAll();
                    mMsgBirthAdapter.notifyDataSetChanged();
                    mSelectData.clear();

                    MyToast.show("删除成功");

                    // After local removal the first page is reloaded as a state-0 load, so paging
                    // and the page count start over from the server.
                    mCurPage = 1;
                    mRefreshState = 0;
                    totalPages = 0;
                    queryData(1, true, 87001);

                } else {
                    String errStr = "";
                    if (!TextUtils.isEmpty(deleteMsgBean.getMessage())) {
                        errStr = deleteMsgBean.getMessage();
                        MyToast.show(errStr);
                    }
                }
                break;
            case 87003://设置已读
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MsgBean msgBean = (MsgBean) new MsgBean().toBean(data);
                if (msgBean.isSuccess()) {
                    // Each saved row index is marked "1", meaning read, in the adapter.
                    for (int i = 0; i < mSelectData.size(); i++) {
                        int keyPos = mSelectData.get(i);
                        mMsgBirthAdapter.setRead(keyPos, "1");
                    }

                    if (mImgSelectAll != null) {
                        mImgSelectAll.setTag(0);
                        mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                    }
                    mMsgBirthAdapter.unSelectAll();
                    mMsgBirthAdapter.notifyDataSetChanged();
                    mSelectData.clear();
                } else {
                    String errStr = "";
                    if (!TextUtils.isEmpty(msgBean.getMessage())) {
                        errStr = msgBean.getMessage();
                        MyToast.show(errStr);
                    }
                }
                break;
            case 87004://祝福语已读
                MsgBean readMsgBean = (MsgBean) new MsgBean().toBean(data);
                if (readMsgBean.isSuccess()) {
                    // Reads back the row and child indices stored by itemSubBlessClick; on failure
                    // the indices stay in mSelectData until the next action clears them.
                    int keyPos = mSelectData.get(0);
                    int filterPos = mSelectData.get(1);
                    mMsgBirthAdapter.setSubReadUI(keyPos, filterPos, "1");
                    mSelectData.clear();
                } else {
                    if (!TextUtils.isEmpty(readMsgBean.getMessage())) {
                        MyToast.show(readMsgBean.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable data) throws Exception {
        super.onRequestDataFaild(requestCode, data);
        switch (requestCode) {
            case 87001://消息列表
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }

                if (mRefreshState == 1) {
                    smartRefresh_msg.finishRefresh(50, true);
                } else if (mRefreshState == 2) {
                    // Finishes the load-more after 50 ms as failed, without marking no more data,
                    // so the user can pull up to try again.
                    smartRefresh_msg.finishLoadMore(50, false, false);

                }
                // A failed first load or refresh empties the list and shows the empty view; a
                // failed load-more keeps the rows already loaded.
                if (mRefreshState != 2) {
                    if (mImgSelectAll != null) {
                        mImgSelectAll.setTag(0);
                        mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
                    }
                    mSelectData.clear();
                    mMsgBirthAdapter.clearData();
                    mMsgBirthAdapter.notifyDataSetChanged();
                    rv_msg_list.setVisibility(View.GONE);
                    ll_empty_root.setVisibility(View.VISIBLE);
                }
                MyToast.show("请检查网络");
                break;
            // Delete and mark-read failures only close the dialog and toast, so selections and
            // mSelectData are left as they were.
            case 87002://删除
            case 87003://全部已读
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                break;
        }
    }

    /**
     * 保持全選按鈕的状态一致
     */
    private void updateAllBtn() {
        if (mImgSelectAll != null) {
            if (mMsgList == null) {
                return;
            }
            // Starts true only for a non-empty list, so an empty list shows unselected; the first
            // unselected row sets it false and stops the scan.
            boolean isAllSelect = mMsgList.size() > 0;
            for (int i = 0; i < mMsgList.size(); i++) {
                if (!mMsgList.get(i).select) {
                    isAllSelect = false;
                    break;
                }
            }
            if (isAllSelect) {
                mImgSelectAll.setTag(1);
                mImgSelectAll.setImageResource(R.drawable.icon_check_circle_red);
            } else {
                mImgSelectAll.setTag(0);
                mImgSelectAll.setImageResource(R.drawable.icon_check_not_circle);
            }
        }
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_msg_list;
    }
}
