/*
 * Shows the team log statistics board: the header row totals the current management group, and the
 * list shows its sub-groups for the chosen period and visit type. Every change of period tab,
 * visit-type popup choice, group tap or back press ends in queryLogBoard. That method reads the
 * top of mGroupStack, timeDuring and the type adapter's selection, then sends one presenter
 * request with code 87001. The answer arrives in onRequestDataSuccess or onRequestDataFaild, which
 * close the loading dialog and refill the header and list. mGroupStack is the only navigation
 * state: a group tap pushes it, back pops it, and queryLogBoardFirst clears it.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.adapter.ListStrAdapter;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理看板：按时间段（本周/本月/上月）和拜访类型统计团队日志。
 * 顶部一行是当前管理组的合计，列表是下一级各组，点组名进入该组，"返回上级"回到上一层。
 */
public class LogBoardFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout ll_top;
    private LinearLayout ll_visit_type;
    private TextView tv_visit_type;
    private TextView tv_board_back;
    private View ll_board_total;
    private RecyclerView rv_list;
    private LinearLayout ll_empty;

    /**
     * Drop-down shown under ll_visit_type; it is built once in initView and reused by every
     * toggle.
     */
    private PopupWindow mPopupWindow;
    private TypeAdapter mTypeAdapter;
    /**
     * Fixed labels; index 0 sends an empty visitType (no filter), and any other index sends the
     * label text itself.
     */
    private List<String> mTypeList;
    private LogBoardRvAdapter mRvListAdapter;
    /**
     * The same list instance is handed to mRvListAdapter, so orgnClick's pos indexes the rows
     * currently shown.
     */
    private List<LogBoardDetailBean.LogBoardInfo.RecordDetailBean> mRvList;
    private LogManagePresenter mLogmPresenter;
    private LoadingDialog mLoadingDialog;
    /**
     * Period sent with every query; "1" 本周, "2" 本月, "3" 上月.
     */
    private String timeDuring = "1";
    /**
     * 已进入的管理组，每项为 {groupCode, groupName}；空表示顶层。
     */
    private List<String[]> mGroupStack = new ArrayList<>();

    /**
     * Arguments are set only for a non-null bundle, so a null bundle leaves getArguments()
     * returning null.
     */
    public static LogBoardFragment newInstance(final Bundle args) {
        final LogBoardFragment fragment = new LogBoardFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_log_board;
    }

    @Override
    protected void initView(final View rootView) {
        ll_top = rootView.findViewById(R.id.ll_top);
        ll_visit_type = rootView.findViewById(R.id.ll_visit_type);
        tv_visit_type = rootView.findViewById(R.id.tv_visit_type);
        tv_board_back = rootView.findViewById(R.id.tv_board_back);
        ll_board_total = rootView.findViewById(R.id.ll_board_total);
        rv_list = rootView.findViewById(R.id.rv_list);
        ll_empty = rootView.findViewById(R.id.ll_empty);
        ll_visit_type.setOnClickListener(this);
        tv_board_back.setOnClickListener(this);
        tv_board_back.setVisibility(View.GONE);

        mLoadingDialog = new LoadingDialog(getActivity());
        mLogmPresenter = new LogManagePresenter(this);
        initTop();

        // The popup is focusable and outside-touchable with a background drawable, so a tap
        // outside it dismisses it.
        final View view = getLayoutInflater().inflate(R.layout.popup_logm_visit_type, null);
        mPopupWindow = new PopupWindow(view, DeviceUtils.dp2px(100.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shadow_home_rcmd));
        final RecyclerView rvVisitType = (RecyclerView) view.findViewById(R.id.rv_visit_type);
        mTypeList = new ArrayList<>();
        mTypeList.add("全部");
        mTypeList.add("营销展业");
        mTypeList.add("客户服务");
        mTypeList.add("续期服务");
        rvVisitType.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTypeAdapter = new TypeAdapter(getActivity(), mTypeList, new ListStrAdapter.IItemClickListener() {
            @Override
            public void itemClick(final int position) {
                // The label comes from the adapter's selected index rather than from position, and
                // queryLogBoard reads that same index for the filter.
                tv_visit_type.setText(mTypeList.get(mTypeAdapter.getSelectIndex()));
                mPopupWindow.dismiss();
                queryLogBoard();
            }
        });
        // Start on index 0, so the first query sends no visit-type filter.
        mTypeAdapter.setSelectIndex(0);
        tv_visit_type.setText(mTypeList.get(0));
        rvVisitType.setAdapter(mTypeAdapter);

        mRvList = new ArrayList<>();
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvListAdapter = new LogBoardRvAdapter(getActivity(), mRvList, new LogBoardRvAdapter.IRvClickListener() {
            @Override
            public void orgnClick(final int pos) {
                //进入下一级管理组
                LogBoardDetailBean.LogBoardInfo.RecordDetailBean bean = mRvList.get(pos);
                // Push the tapped row's {groupCode, groupName}; the new top becomes the queried
                // group and makes the back button visible.
                mGroupStack.add(new String[]{bean.groupCode, bean.groupName});
                queryLogBoard();
            }
        });
        rv_list.setAdapter(mRvListAdapter);
    }

    /**
     * Wires the first three children of ll_top as period tabs and stores each index as the view
     * tag; ll_top needs at least three children, and setTopClick casts them to TextView.
     */
    private void initTop() {
        for (int i = 0; i < 3; i++) {
            final View childAt = ll_top.getChildAt(i);
            childAt.setTag(i);
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/logmanage/LogBoardFragment$3", "onClick",
                            "onClick(Landroid/view/View;)V");
                    final int index = (int) v.getTag();
                    // Tab index maps to timeDuring as index + 1, e.g. the third tab (index 2)
                    // gives "3".
                    timeDuring = (index + 1) + "";
                    setTopClick(index);
                    queryLogBoard();
                }
            });
        }
        // Highlight the first tab to match the initial timeDuring of "1".
        setTopClick(0);
    }

    /**
     * Only the tab at index gets white text on the selected background; the others are reset, so
     * exactly one tab looks selected.
     */
    private void setTopClick(final int index) {
        for (int i = 0; i < 3; i++) {
            final TextView childAt = (TextView) ll_top.getChildAt(i);
            if (index == i) {
                childAt.setTextColor(getResources().getColor(R.color.white));
                childAt.setBackgroundResource(R.drawable.bg_item_logm_done_look);
            } else {
                childAt.setTextColor(getResources().getColor(R.color.textSubColor));
                childAt.setBackgroundResource(R.drawable.bg_text_gray_corner15);
            }
        }
    }

    @Override
    public void onClick(final View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/impl/activity/logmanage/LogBoardFragment",
                "onClick", "onClick(Landroid/view/View;)V");
        switch (view.getId()) {
            case R.id.ll_visit_type:
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    // A second tap on the row closes the open popup instead of reopening it.
                    mPopupWindow.showAsDropDown(ll_visit_type, 0, 0, 5);
                }
                break;
            case R.id.tv_board_back://返回上级
                // Back is ignored at top level; otherwise one level is popped and the parent group
                // is queried.
                if (!mGroupStack.isEmpty()) {
                    mGroupStack.remove(mGroupStack.size() - 1);
                    queryLogBoard();
                }
                break;
        }
    }

    /**
     * 从顶层管理组开始查询（切换到管理看板时调用）
     */
    public void queryLogBoardFirst() {
        // With the stack cleared, queryLogBoard sends empty groupCode and groupName and hides the
        // back button.
        mGroupStack.clear();
        queryLogBoard();
    }

    private void queryLogBoard() {
        // While the presenter or type adapter is null (before initView has run), a call sends
        // nothing.
        if (mLogmPresenter == null || mTypeAdapter == null) {
            return;
        }
        String groupCode = "";
        String groupName = "";
        // An empty stack means top level, so both group fields stay empty strings; otherwise the
        // last pushed group is queried.
        if (!mGroupStack.isEmpty()) {
            String[] group = mGroupStack.get(mGroupStack.size() - 1);
            groupCode = group[0];
            groupName = group[1];
        }
        tv_board_back.setVisibility(mGroupStack.isEmpty() ? View.GONE : View.VISIBLE);
        final int selectIndex = mTypeAdapter.getSelectIndex();
        // E.g. selectIndex 2 sends mTypeList.get(2), while selectIndex 0 sends "".
        String visitType = selectIndex > 0 ? mTypeList.get(selectIndex) : "";
        // A query sent while the dialog is already up reuses it; either response callback closes
        // it.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        // 87001 is the request code that both response callbacks match on.
        mLogmPresenter.queryLogManageRecord(groupCode, timeDuring, groupName, visitType, 87001);
    }

    /**
     * Writes into a TextView inside the header row ll_board_total, substituting empty when text is
     * null or empty.
     */
    private void setText(int id, String text, String empty) {
        ((TextView) ll_board_total.findViewById(id)).setText(TextUtils.isEmpty(text) ? empty : text);
    }

    @Override
    public void onRequestDataSuccess(final int requestCode, final String data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);
        if (requestCode == 87001) {
            // The dialog is closed before parsing, so it is hidden even when the bean is null or
            // reports failure.
            mLoadingDialog.dismiss();
            LogBoardDetailBean bean = (LogBoardDetailBean) new LogBoardDetailBean().toBean(data);
            if (bean == null) {
                return;
            }
            // On success the list is always replaced; when data is null, the header keeps its
            // previous values while the list empties and ll_empty is shown.
            if (bean.success) {
                List<LogBoardDetailBean.LogBoardInfo.RecordDetailBean> list = new ArrayList<>();
                LogBoardDetailBean.LogBoardInfo info = bean.data;
                if (info != null) {
                    setText(R.id.tv_item_orgname, info.groupName, "--");
                    setText(R.id.tv_item_input, info.fillNumber, "0");
                    setText(R.id.tv_item_plan, info.visitNumber, "0");
                    setText(R.id.tv_item_record, info.finishedVisitNumber, "0");
                    setText(R.id.tv_item_visit, info.visitedPersonNumber, "0");
                    setText(R.id.tv_item_cusnum, info.customerNumber, "0");
                    if (info.detailInfos != null) {
                        list.addAll(info.detailInfos);
                    }
                }
                mRvListAdapter.resetList(list);
                rv_list.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                ll_empty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            } else if (!TextUtils.isEmpty(bean.message)) {
                MyToast.show(bean.message);
            }
        }
    }

    @Override
    public void onRequestDataFaild(final int requestCode, final Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // Request failure: close the dialog and show a network prompt; the data already shown is
        // unchanged.
        if (requestCode == 87001) {
            mLoadingDialog.dismiss();
            MyToast.show("请检查网络");
        }
    }
}
