/*
 * Shows a staff member's log board: three time-range tabs, a visit-type popup filter, a name
 * search box and three count groups pick what is queried and shown in one list. Every filter
 * change goes through queryData, which checks the selected count group; the third group loads
 * customers, and the others load log records. LogManagePresenter answers through
 * onRequestDataSuccess or onRequestDataFaild, keyed by the request code each query passes. The
 * customer query chains a second record query whose only job is to refresh the three counts. The
 * filter fields (timeDuring, mCurrentQuery, the popup's selected index and the search text) are
 * shared state read fresh by every query.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.CallPhoneUtils;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.adapter.ListStrAdapter;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class LogBoardStaffFragment extends BaseFragment {
    public static final String ARG_PARAM1 = "param1";
    /**
     * Used as the request code for the edit and view screens, and also as the result code
     * onActivityResult expects back before it reloads.
     */
    public static final int REQUESTCODE_STAFF = 11;

    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    @BindView(R.id.ll_visit_type)
    LinearLayout ll_visit_type;

    @BindView(R.id.tv_visit_type)
    TextView tv_visit_type;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.ll_visit_root)
    LinearLayout ll_visit_root;

    @BindView(R.id.tv_visitor_num)
    TextView tv_visitor_num;

    @BindView(R.id.tv_visited_num)
    TextView tv_visited_num;

    @BindView(R.id.tv_unvisit_num)
    TextView tv_unvisit_num;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.tv_this_week)
    TextView tv_this_week;

    @BindView(R.id.tv_this_month)
    TextView tv_this_month;

    @BindView(R.id.tv_last_month)
    TextView tv_last_month;

    @BindView(R.id.tv_visitor)
    TextView tv_visitor;

    @BindView(R.id.tv_visited)
    TextView tv_visited;

    @BindView(R.id.tv_unvisit)
    TextView tv_unvisit;

    private String param1;
    private PopupWindow mPopupWindow;
    private TypeAdapter mTypeAdapter;
    private List<String> mTypeList;
    private StaffRvAdapter mRvListAdapter;
    /**
     * Backing list passed to mRvListAdapter; the click callbacks index into it by adapter position
     * to get the record id or phone.
     */
    private List<LogDataBean.LogData.RecordBean> mRvList;
    private LogManagePresenter mLogmPresenter;
    private LoadingDialog mLoadingDialog;
    /**
     * Time-range value sent with every query, as a string: the first top tab gives "1", the second
     * "2", the third "3". The default matches the first tab, which initTop highlights.
     */
    private String timeDuring = "1";
    /**
     * Index of the selected count group in ll_visit_root: 0 and 1 choose the unfinished or
     * finished record query, and 2 switches queryData to the customer query.
     */
    private int mCurrentQuery = 0;

    private String TAG = "LogBoardStaffFragment";

    /**
     * Arguments are attached only when non-null; onCreate then reads ARG_PARAM1 from them into
     * param1.
     */
    public static LogBoardStaffFragment newInstance(final Bundle args) {
        final LogBoardStaffFragment fragment = new LogBoardStaffFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * Order matters here: the presenter and loading dialog must exist before any queryData call,
     * and the popup's adapter must be set before the closing queryData, because the query methods
     * return early while mTypeAdapter is null.
     */
    @Override
    protected void initView(final View rootView) {
        mLoadingDialog = new LoadingDialog(getActivity());
        mLogmPresenter = new LogManagePresenter(this);
        initTop();
        initVisitSelect();

        // Pressing the keyboard's search action hides the keyboard and runs the query. Returning
        // false still lets the default editor action handling run.
        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    ((BaseActivity)getActivity()).closeInputMethodAndClearFocus();
                    queryData();
                }
                return false;
            }
        });

        final View view = getLayoutInflater().inflate(R.layout.popup_logm_visit_type, null);
        // The popup is 100dp wide and as tall as its content. Focusable and outside-touchable
        // together let a tap outside dismiss it.
        mPopupWindow = new PopupWindow(view, DeviceUtils.dp2px(100.0F), ViewGroup.LayoutParams
                .WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R
                .drawable.shadow_home_rcmd));

        final RecyclerView rvVisitType = (RecyclerView) view.findViewById(R.id.rv_visit_type);
        final LinearLayout parent = (LinearLayout) rvVisitType.getParent();
        parent.setMinimumHeight(DeviceUtils.dp2px(10.0F));
        // Index 0 is the "all" entry. The query methods send an empty association type for it, and
        // they send the label text itself for any higher index.
        mTypeList = new ArrayList<>();
        mTypeList.add("全部");
        mTypeList.add("营销展业");
        mTypeList.add("客户服务");
        mTypeList.add("续期服务");

        // Reads the adapter's current selection instead of the clicked position, so it relies on
        // the adapter updating its select index before calling back. The range check only guards
        // the query, because setText has already used the index.
        final ListStrAdapter.IItemClickListener itemClickListener = new ListStrAdapter.IItemClickListener() {
            @Override
            public void itemClick(final int position) {
                final int selectIndex = mTypeAdapter.getSelectIndex();
                tv_visit_type.setText(mTypeList.get(selectIndex));
                mPopupWindow.dismiss();

                if (selectIndex >= 0 && selectIndex < mTypeList.size()) {
                    queryData();
                }

            }
        };

        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvVisitType.setLayoutManager(manager);
        mTypeAdapter = new TypeAdapter(getActivity(), mTypeList, itemClickListener);
        // Starts on the "all" entry, so the first query has no type filter.
        mTypeAdapter.setSelectIndex(0);
        tv_visit_type.setText(mTypeList.get(mTypeAdapter.getSelectIndex()));
        rvVisitType.setAdapter(mTypeAdapter);

        mRvList = new ArrayList<>();
        final LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager1);
        // Each row action hides the keyboard first. The two record actions differ only in
        // pageType, 1 for editing and 2 for viewing. Both open LogAddOrModifyActivity with from=4
        // and the row's record id, and then wait for a result under REQUESTCODE_STAFF.
        mRvListAdapter = new StaffRvAdapter(getActivity(), mRvList, new StaffRvAdapter.IRvClickListener() {
            @Override
            public void itemRootClick(final int position) {
                ((BaseActivity)getActivity()).closeInputMethodAndClearFocus();
            }

            @Override
            public void gotoRecord(final int position) {
                ((BaseActivity)getActivity()).closeInputMethodAndClearFocus();
                final String id = mRvList.get(position).id;
                final Intent intent = new Intent(getActivity(), LogAddOrModifyActivity.class);
                intent.putExtra("pageType", 1);
                intent.putExtra("from", 4);
                intent.putExtra("recordId", id);
                startActivityForResult(intent, REQUESTCODE_STAFF);
            }

            @Override
            public void gotoLook(final int position) {
                ((BaseActivity)getActivity()).closeInputMethodAndClearFocus();
                final String id = mRvList.get(position).id;
                final Intent intent = new Intent(getActivity(), LogAddOrModifyActivity.class);
                intent.putExtra("pageType", 2);
                intent.putExtra("from", 4);
                intent.putExtra("recordId", id);
                startActivityForResult(intent, REQUESTCODE_STAFF);
            }

            @Override
            public void call(final int position) {
                ((BaseActivity)getActivity()).closeInputMethodAndClearFocus();
                // A row with an empty or null phone only shows a toast, and no call is started.
                final String phone = mRvList.get(position).phone;
                if (TextUtils.isEmpty(phone)) {
                    MyToast.show("电话为空");
                    return;
                }

                CallPhoneUtils.callPhone(getActivity(), phone, false);
            }
        });
        rv_list.setAdapter(mRvListAdapter);
        queryData();
    }

    /**
     * Closing the keyboard runs for every bound view before the switch. Only the popup anchor and
     * the search button have cases.
     */
    @OnClick({R.id.ll_visit_type, R.id.tv_search, 2131297256})
    public void performClick(final View view) {
        ((BaseActivity)getActivity()).closeInputMethodAndClearFocus();
        final int id = view.getId();
        switch (id) {
            case R.id.ll_visit_type:
                if (mPopupWindow != null) {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    } else {
                        // Toggles the popup: a second tap on the anchor dismisses it instead of
                        // opening another one.
                        mPopupWindow.showAsDropDown(ll_visit_type, 0, 0, 5);
                    }
                }
                break;
            case R.id.tv_search:
                queryData();
                break;
        }
    }

    /**
     * Assumes ll_top holds at least three children, which are the time tabs. Each tab stores its
     * index as a tag, so one listener body serves all three.
     */
    private void initTop() {
        for (int i = 0; i < 3; i++) {
            final View childAt = ll_top.getChildAt(i);
            childAt.setTag(i);
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The clicked view is passed to EventProcessor.monitorListener before the tab
                    // is handled.
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/logmanage/LogBoardStaffFragment$4", "onClick",
                            "onClick(Landroid/view/View;)V");
                    final int index = (int) v.getTag();
                    // Converts the tab index to the 1-based string the presenter expects. For
                    // example, tab index 2 gives "3".
                    timeDuring = (index+1)+"";
                    ((BaseActivity)getActivity()).closeInputMethodAndClearFocus();
                    setTopClick(index);
                    queryData();
                }
            });
        }
        setTopClick(0);
    }

    /**
     * Highlights the tab at index and resets the other two. Each of the first three ll_top
     * children must be a TextView, or the cast fails.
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

    /**
     * 更新UI
     */
    private void updateVisitUI() {
        // The count groups sit at even child indexes of ll_visit_root, with other views between
        // them. For example, 5 children give (5+1)/2 = 3 groups, at indexes 0, 2 and 4. The
        // selected group's two TextViews turn orange, and the others get the hint color.
        final int totalQuery = (ll_visit_root.getChildCount() + 1) / 2;
        for (int i = 0; i < totalQuery; i++) {
            final View childAt = ll_visit_root.getChildAt(i * 2);
            if (i == mCurrentQuery) {
                final TextView child0 = (TextView) ((ViewGroup) childAt).getChildAt(0);
                final TextView child1 = (TextView) ((ViewGroup) childAt).getChildAt(1);
                child0.setTextColor(getResources().getColor(R.color.orangeMain));
                child1.setTextColor(getResources().getColor(R.color.orangeMain));
            } else {
                final TextView child0 = (TextView) ((ViewGroup) childAt).getChildAt(0);
                final TextView child1 = (TextView) ((ViewGroup) childAt).getChildAt(1);
                child0.setTextColor(getResources().getColor(R.color.hintColor));
                child1.setTextColor(getResources().getColor(R.color.hintColor));
            }
        }
    }

    /**
     * Paints the initial highlight for mCurrentQuery 0, then wires a click listener onto every
     * ViewGroup child.
     */
    private void initVisitSelect() {
        updateVisitUI();

        for (int i = 0; i < ll_visit_root.getChildCount(); i++) {
            final View childAt = ll_visit_root.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                // The tag is the child index halved, which matches the group numbering in
                // updateVisitUI. For example, the child at index 4 gets tag 2, the customer group.
                childAt.setTag(i / 2);
                childAt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        List<Object> list = new ArrayList<>();
                        list.add(v);
                        EventProcessor.monitorListener(list,
                                "com/solriren/tiananlife/view/impl/activity/logmanage/LogBoardStaffFragment$5",
                                "onClick", "onClick(Landroid/view/View;)V");
                        // Stores the new group before repainting and querying, because both
                        // updateVisitUI and queryData read mCurrentQuery.
                        final int index = (int) v.getTag();
                        mCurrentQuery = index;
                        ((BaseActivity)getActivity()).closeInputMethodAndClearFocus();
                        updateVisitUI();
                        queryData();
                    }
                });
            }
        }
    }

    /**
     * 更新统计数量
     *
     */
    private void updateVisitNum(final int visitType, final int visitCount, final int visitedCount, final int unvisited) {
        // Writes into the second TextView of each count group. Group 0 gets the visit count and
        // group 1 the finished count, both with the 件 suffix. Every later group gets the third
        // value, which callers pass as the customer number, with the 人 suffix.
        final int totalQuery = (ll_visit_root.getChildCount() + 1) / 2;
        for (int i = 0; i < totalQuery; i++) {
            final View childAt = ll_visit_root.getChildAt(i * 2);
            final TextView childAt1 = (TextView) ((ViewGroup) childAt).getChildAt(1);
            if(i == 0){
                childAt1.setText(visitCount+"件");
            }else if(i == 1){
                childAt1.setText(visitedCount+"件");
            }else{
                childAt1.setText(unvisited+"人");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_board_data;
    }

    //选中客户数时查询客户列表，否则查询日志列表
    public void queryData(){
        // Dispatches on the selected count group: 2 runs the customer query, and any other value
        // runs the record query.
        if(mCurrentQuery == 2){
            queryLogCus();
        }else{
            queryLog();
        }
    }

    /**
     * 查询日志
     */
    private void queryLog() {

        // Both guards let queryData be called before initView has built the adapter and presenter,
        // with nothing sent.
        if(mTypeAdapter == null){
            return;
        }

        if(mLogmPresenter == null){
            return;
        }
        final int selectIndex = mTypeAdapter.getSelectIndex();
        String accociationType = "";
        if(selectIndex > 0){
           accociationType = mTypeList.get(selectIndex);
        }
        // The finished flag is "Y" only for group 1. Groups 0 and 2 both send "N".
        String finishFlag = "N";
        if(mCurrentQuery == 0){
            finishFlag = "N";
        }else if(mCurrentQuery == 1) {
            finishFlag = "Y";
        }else if(mCurrentQuery == 2){
                finishFlag = "N";
        }
        final String name = et_name.getText().toString();
        // The dialog is shown only if it is not already up, so back-to-back queries keep one
        // dialog. The 87001 success or failure callback dismisses it.
        if(!mLoadingDialog.isShowing()){
            mLoadingDialog.show();
        }
        mLogmPresenter.queryStaffRecord(timeDuring, finishFlag, accociationType, name, 87001);

    }

    /**
     * 查询客户
     */
    private void queryLogCus() {

        if(mTypeAdapter == null){
            return;
        }

        if(mLogmPresenter == null){
            return;
        }
        // Builds the same type filter and name text as queryLog, but sends no finished flag. The
        // reply arrives under 87002.
        final int selectIndex = mTypeAdapter.getSelectIndex();
        String accociationType = "";
        if(selectIndex > 0){
            accociationType = mTypeList.get(selectIndex);
        }
        final String name = et_name.getText().toString();

        if(!mLoadingDialog.isShowing()){
            mLoadingDialog.show();
        }

        mLogmPresenter.queryStaffCus(timeDuring, accociationType, name, 87002);
    }

    /**
     * 查询日志以刷新统计数量
     */
    private void queryLogForCus() {

        // Sends the same record query as queryLog but under request code 87003 and without the
        // loading dialog. The 87003 reply only refreshes the counts and leaves the list alone.
        if(mTypeAdapter == null){
            return;
        }

        if(mLogmPresenter == null){
            return;
        }
        final int selectIndex = mTypeAdapter.getSelectIndex();
        String accociationType = "";
        if(selectIndex > 0){
            accociationType = mTypeList.get(selectIndex);
        }
        // This method is called from the 87002 handler, where mCurrentQuery is 2, so the flag
        // stays at its default "N".
        String finishFlag = "N";
        if(mCurrentQuery == 0){
            finishFlag = "N";
        }else if(mCurrentQuery == 1){
            finishFlag = "Y";
        }

        final String name = et_name.getText().toString();

        mLogmPresenter.queryStaffRecord(timeDuring, finishFlag, accociationType, name, 87003);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the opened screen returned resultCode 11. A standard OK result does
        // not match, so it does not trigger a reload.
        if(requestCode == REQUESTCODE_STAFF
                && resultCode == REQUESTCODE_STAFF){
            queryLog();
        }
    }

    @Override
    public void onRequestDataSuccess(final int requestCode, final String data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);
        // Each request code selects how the reply is parsed. 87001 fills the list with records and
        // updates the counts, 87002 fills it with customers, and 87003 only updates the counts.
        switch (requestCode) {
            case 87001:
                mLoadingDialog.dismiss();
                // The dialog is dismissed before parsing, so a parse that yields null still clears
                // it. In that case the list and counts stay as they were, and no toast is shown.
                final StaffRecordBean staffRecordBean = (StaffRecordBean) new StaffRecordBean().toBean(data);
                List<LogDataBean.LogData.RecordBean> list = new ArrayList<>();
                if (staffRecordBean != null) {
                    if (staffRecordBean.success) {
                        final StaffRecordBean.ResultData resultData = staffRecordBean.data;
                        if (resultData != null) {
                            final int visitNumber = resultData.getVisitNumber();
                            final int finishedVisitNumber = resultData.getFinishedVisitNumber();
                            final int customerNumber = resultData.getCustomerNumber();
                            updateVisitNum(mCurrentQuery,visitNumber, finishedVisitNumber, customerNumber);
                            final List<LogDataBean.LogData.RecordBean> dailyRecords = resultData.getDailyRecords();
                            if(dailyRecords != null && dailyRecords.size() > 0){
                                for (int i = 0; i<dailyRecords.size(); i++){
                                    // Tags every record with the selected group plus one, so group
                                    // 0 gives logType 1 and group 1 gives logType 2.
                                    dailyRecords.get(i).logType = mCurrentQuery + 1;
                                }
                                list.addAll(dailyRecords);
                            }
                        }
                        // The list is replaced even when the data block is null, which shows an
                        // empty list instead of stale rows.
                        if(mRvListAdapter != null){
                            mRvListAdapter.resetList(list);
                        }
                        // Exactly one of the list and the empty view is visible after each
                        // successful reply.
                        if(list.size() >0){
                            rv_list.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                        }else{
                            rv_list.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                        }
                    }else{
                        final String message = staffRecordBean.message;
                        if(!TextUtils.isEmpty(message)){
                            MyToast.show(message);
                        }
                    }
                }
                break;
                //客户数
            case 87002:
                mLoadingDialog.dismiss();
                // A failed parse or unsuccessful reply leaves the previous list in place. An
                // unsuccessful reply shows its message only if the message is non-empty.
                StaffCusBean cusBean = (StaffCusBean) new StaffCusBean().toBean(data);
                List<LogDataBean.LogData.RecordBean> list87002 = new ArrayList<>();
                if(cusBean != null){

                    if(cusBean.isSuccess()){
                        final List<StaffCusBean.CusInfo> cusInfos = cusBean.getData();
                        if (cusInfos != null) {
                            if (cusInfos != null&&cusInfos.size()>0) {
                                for (int i = 0; i < cusInfos.size(); i++) {
                                    // Each customer becomes a RecordBean built from a newly
                                    // obtained Parcel. The Parcel is recycled as soon as the
                                    // constructor returns, and then only the fields set below are
                                    // filled from the customer.
                                    final Parcel parcel = Parcel.obtain();
                                    final LogDataBean.LogData.RecordBean recordBean = new  LogDataBean.LogData.RecordBean(parcel);
                                    parcel.recycle();
                                    // Customer rows get logType 3, since this branch runs while
                                    // mCurrentQuery is 2.
                                    recordBean.logType = mCurrentQuery + 1;
                                    recordBean.name = cusInfos.get(i).getFullName();
                                    recordBean.gender = cusInfos.get(i).getGender();
                                    recordBean.phone = cusInfos.get(i).getPhone();
                                    list87002.add(recordBean);
                                }
                            }
                        }
                        // After the list is replaced, this branch fires queryLogForCus. The count
                        // labels are therefore refreshed by a later 87003 reply rather than by
                        // this customer reply.
                        if(mRvListAdapter != null){
                            mRvListAdapter.resetList(list87002);
                        }
                        if(list87002.size() >0){
                            rv_list.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                        }else{
                            rv_list.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                        }

                        //走动态数据更新
                        queryLogForCus();
                    }else{
                        final String message = cusBean.getMessage();
                        if(!TextUtils.isEmpty(message)){
                            MyToast.show(message);
                        }
                    }
                }
                break;
            //客户管理使用动态数据来更新客户数
            case 87003:
                // No dialog was shown for this request, so nothing is dismissed. A failure message
                // is only logged, falling back to a default text when the server sends none.
                final StaffRecordBean staffRecordBean2 = (StaffRecordBean) new StaffRecordBean().toBean(data);
                if (staffRecordBean2 != null) {
                    if (staffRecordBean2.success) {
                        final StaffRecordBean.ResultData resultData2 = staffRecordBean2.data;
                        if (resultData2 != null) {
                            final int visitNumber = resultData2.getVisitNumber();
                            final int finishedVisitNumber = resultData2.getFinishedVisitNumber();
                            final int customerNumber = resultData2.getCustomerNumber();
                            updateVisitNum(mCurrentQuery, visitNumber, finishedVisitNumber, customerNumber);
                        }
                    }else{
                        final String message = staffRecordBean2.message;
                        final String msg = TextUtils.isEmpty(message) ? "更新客户数失败" : message;
                        MyLogger.i(TAG, msg);
                    }
                }
                break;
        }
    }


    @Override
    public void onRequestDataFaild(final int requestCode, final Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // Only the two list requests close the dialog and show a network toast. A failed 87003
        // count refresh is ignored, and the labels keep their old values.
        switch (requestCode) {
            case 87001:
            case 87002:
                mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                break;
        }
    }
}
