package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.OldCustomerBean;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.SelfPopupDialog;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.List;

public class LogAddOrModifyActivity extends BaseTitleActivity{

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.ll_male)
    LinearLayout ll_male;

    @BindView(R.id.ll_female)
    LinearLayout ll_female;

    @BindView(R.id.et_phone)
    EditText et_phone;

    //拜访类型布局

    private List<ServiceTypeBean.DataBean> mSvcListSale;
    private VisitTypeAdapter mSvcSaleAdapter;

    /* 客户名 */
    private String mFullName;
    /* 客户id */
    private String mCustomerId;

    private SelfPopupDialog mUserDialog;  //顾客信息
    private SmartRefreshLayout mUserRefreshLayout;
    private LinearLayout mUserDlgTab;
    private RecyclerView rvUser;
    private LinearLayout ll_dlg_user_empty;
    private LogAddUserListAdapter mUserListAdapter;
    private List<OldCustomerBean.DataBean> mUserList;

    private String cusNameSearchStr;
    private int cusType; //1=老客户，2=新客户
    private int curPage, totalPage;
    private int refreshState; //0:nothing to do,1=down refreshing,2=up refreshing
    private String mFlagRec; //"1" once a customer is confirmed in the dialog
    private boolean mNeedShowConfirmDlg;

    /**
     * 初始化选择客户弹框
     */
    private void initCustomerSelectDialog() {
        mUserDialog = new SelfPopupDialog(this);
        mUserDialog.setCancelable(true);
        mUserDialog.setCanceledOnTouchOutPopup(true);
        // Inflated without a parent, so the root's layout params come from the popup when
        // resetContentView attaches it.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_popup_logm_new_user, null, false);
        TextView tv_dlg_user_cancel = (TextView) view.findViewById(R.id.tv_dlg_user_cancel);
        final EditText et_dlg_user_name = (EditText) view.findViewById(R.id.et_dlg_user_name);
        ImageView iv_dlg_user_search = (ImageView) view.findViewById(R.id.iv_dlg_user_search);
        TextView tv_dlg_user_ok = (TextView) view.findViewById(R.id.tv_dlg_user_ok);

        mUserDlgTab = (LinearLayout) view.findViewById(R.id.ll_tab);

        boolean isSelectGuide = false;
        for(int i=0;i< mSvcListSale.size(); i++){
            String currentList =  mSvcListSale.get(i).getServiceType();
            if (!TextUtils.isEmpty(currentList)) {
                // Guide mode is on when any selected visit type is "辅导面谈". This assumes the
                // adapter's selection array is index-aligned with mSvcListSale and at least as
                // long as it.
                if ("辅导面谈".equals(currentList) && mSvcSaleAdapter.getSelectArr()[i]) {
                    isSelectGuide = true;
                }
            }
        }
        // The old/new customer tab is hidden in guide mode, because that search goes to
        // queryGuideUser and has no customer type.
        if (isSelectGuide) {
            mUserDlgTab.setVisibility(View.GONE);
        } else {
            mUserDlgTab.setVisibility(View.VISIBLE);
        }

        final LinearLayout ll_cus_has = (LinearLayout) view.findViewById(R.id.ll_cus_has);
        final TextView tv_cus_has = (TextView) view.findViewById(R.id.tv_cus_has);
        final View view_dlg_user_line1 = (View) view.findViewById(R.id.view_dlg_user_line1);

        final LinearLayout ll_cus_new = (LinearLayout) view.findViewById(R.id.ll_cus_new);
        final TextView tv_cus_new = (TextView) view.findViewById(R.id.tv_cus_new);
        final View view_dlg_user_line2 = (View) view.findViewById(R.id.view_dlg_user_line2);

        ll_cus_has.setOnClickListener(new View.OnClickListener() {@Override
        public void onClick(final View v) {
            List<Object> objects = new ArrayList<>();
            objects.add(v);
            EventProcessor.monitorListener(objects,
                    "com/solriren/tiananlife/view/impl/activity/logmanage/LogAddOrModifyActivity$18", "onClick",
                    "onClick(Landroid/view/View;)V");
            // Re-tapping the active tab does nothing. Switching resets paging, clears the search
            // text and selection, then loads page 1.
            if (cusType != 1) {
                cusType = 1;
                tv_cus_has.setTextColor(Color.parseColor("#2A2A2A"));
                tv_cus_has.setTextSize(15);
                view_dlg_user_line1.setVisibility(View.VISIBLE);
                tv_cus_new.setTextColor(Color.parseColor("#A4A4A4"));
                tv_cus_new.setTextSize(13);
                view_dlg_user_line2.setVisibility(View.INVISIBLE);
                refreshState = 0;
                curPage = 1;
                totalPage = 0;
                cusNameSearchStr = "";
                et_dlg_user_name.setText("");
                mUserListAdapter.setSelectIndex(-1);
                mUserListAdapter.setSelectName("");
                mUserListAdapter.setSelectGender("");
                // Calls queryUser directly rather than queryUserByType. This is reachable only
                // while the tab is visible, which is only outside guide mode.
                queryUser(curPage);
            }
        }
        });

        ll_cus_new.setOnClickListener(new View.OnClickListener() {@Override
        public void onClick(final View v) {
            List<Object> objects = new ArrayList<>();
            objects.add(v);
            EventProcessor.monitorListener(objects,
                    "com/solriren/tiananlife/view/impl/activity/logmanage/LogAddOrModifyActivity$19", "onClick",
                    "onClick(Landroid/view/View;)V");
            if (cusType != 2) {
                cusType = 2;
                tv_cus_has.setTextColor(Color.parseColor("#A4A4A4"));
                tv_cus_has.setTextSize(13);
                view_dlg_user_line1.setVisibility(View.INVISIBLE);
                tv_cus_new.setTextColor(Color.parseColor("#2A2A2A"));
                tv_cus_new.setTextSize(15);
                view_dlg_user_line2.setVisibility(View.VISIBLE);
                refreshState = 0;
                curPage = 1;
                totalPage = 0;
                cusNameSearchStr = "";
                et_dlg_user_name.setText("");
                mUserListAdapter.setSelectIndex(-1);
                mUserListAdapter.setSelectName("");
                mUserListAdapter.setSelectGender("");
                queryUser(curPage);
            }
        }
        });

        mUserRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshlayout_user);
        rvUser = (RecyclerView) view.findViewById(R.id.rv_user);
        ll_dlg_user_empty = (LinearLayout) view.findViewById(R.id.ll_dlg_user_empty);

        tv_dlg_user_cancel.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(final View v) {
            List<Object> objects = new ArrayList<>();
            objects.add(v);
            EventProcessor.monitorListener(objects,
                    "com/solriren/tiananlife/view/impl/activity/logmanage/LogAddOrModifyActivity$20", "onClick",
                    "onClick(Landroid/view/View;)V");
            // After cancel the adapter and the list views are null, so initCustomerSelectDialog
            // must run again before any dialog handler fires again. The list is cleared only after
            // dismiss.
            mUserRefreshLayout = null;
            rvUser = null;
            ll_dlg_user_empty = null;
            mUserListAdapter = null;
            mUserDialog.dismiss();
            mUserList.clear();
        }
        });
        tv_dlg_user_ok.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(final View v) {
            List<Object> objects = new ArrayList<>();
            objects.add(v);
            EventProcessor.monitorListener(objects,
                    "com/solriren/tiananlife/view/impl/activity/logmanage/LogAddOrModifyActivity$21", "onClick",
                    "onClick(Landroid/view/View;)V");
            // -1 means no row is selected. Confirming with nothing selected only shows a toast and
            // leaves all form state unchanged.
            int selectIndex = mUserListAdapter.getSelectIndex();
            if (selectIndex == -1) {
                MyToast.show("请选择");
                return;
            }
            // Set before any branch, so it is "1" on every successful confirm, guide or not.
            mFlagRec = "1";

            String selectName = mUserListAdapter.getSelectName();
            String curGender = null;
            boolean isSelectGuide = false;
            for(int i=0;i< mSvcListSale.size(); i++){
                String currentList =  mSvcListSale.get(i).getServiceType();
                if (!TextUtils.isEmpty(currentList)) {
                    if ("辅导面谈".equals(currentList) && mSvcSaleAdapter.getSelectArr()[i]) {
                        isSelectGuide = true;
                    }
                }
            }
            // In guide mode the customer id and name stay empty and the form fields are locked.
            // The fields are still filled from the selection further down, so they show the chosen
            // person but cannot be edited.
            if (isSelectGuide) {
                et_name.setText("");
                setGender("M");
                et_phone.setText("");
                et_name.setEnabled(false);
                ll_male.setEnabled(false);
                ll_female.setEnabled(false);
                et_phone.setEnabled(false);

                mCustomerId = "";
                mFullName = "";
                mNeedShowConfirmDlg = false;

            } else {
                String customerId = mUserList.get(selectIndex).getCustomerId();
                // An empty id stores "" and does not change the field lock state or
                // mNeedShowConfirmDlg.
                if (TextUtils.isEmpty(customerId)) {
                    mCustomerId = "";
                } else {
                    mCustomerId = customerId;
                    // An id of 10 or more characters (for example "0123456789") unlocks the form
                    // and asks for a later confirm dialog. A shorter id locks the form and skips
                    // that dialog.
                    if (customerId.length() >= 10) {
                        mNeedShowConfirmDlg = true;
                        et_name.setEnabled(true);
                        ll_male.setEnabled(true);
                        ll_female.setEnabled(true);
                        et_phone.setEnabled(true);

                        et_name.setText("");
                        setGender("M");
                        et_phone.setText("");
                    } else {
                        mNeedShowConfirmDlg = false;
                        et_name.setText("");
                        setGender("M");
                        et_phone.setText("");
                        et_name.setEnabled(false);
                        ll_male.setEnabled(false);
                        ll_female.setEnabled(false);
                        et_phone.setEnabled(false);
                    }
                }

                if (TextUtils.isEmpty(selectName)) {
                    mFullName = "";
                } else {
                    mFullName = selectName;
                }
            }

            String selectGender = mUserListAdapter.getSelectGender();
            // Mobile is typed Object, so String.valueOf turns it into text. null becomes "" rather
            // than "null".
            Object mobile = mUserList.get(selectIndex).getMobile();
            String selectPhone = "";

            if (mobile == null) {
                selectPhone = "";
            } else {
                selectPhone = String.valueOf(mobile);
            }

            et_name.setText(selectName == null ? "" : selectName);
            // Empty or "男" maps to "M" and "女" maps to "F". Any other value, for example "F", is
            // passed to setGender unchanged.
            if (!TextUtils.isEmpty(selectGender) && !"男".equals(selectGender)) {
                if ("女".equals(selectGender)) {
                    curGender = "F";
                } else {
                    curGender = selectGender;
                }
            } else {
                curGender = "M";
            }
            setGender(curGender);
            et_phone.setText(selectPhone);
            // Same teardown as cancel. It runs last because the code above still reads mUserList
            // at selectIndex and the adapter's selection.
            mUserRefreshLayout = null;
            rvUser = null;
            ll_dlg_user_empty = null;
            mUserListAdapter = null;
            mUserDialog.dismiss();
            mUserList.clear();
        }
        });
        et_dlg_user_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {@Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the IME "done" action searches, and returning true consumes it. Other actions
            // fall through to default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String str = et_dlg_user_name.getText().toString().trim();
                refreshState = 0;
                curPage = 1;
                totalPage = 0;
                cusNameSearchStr = str;
                mUserListAdapter.setSelectIndex(-1);
                mUserListAdapter.setSelectName("");
                mUserListAdapter.setSelectGender("");
                queryUserByType(curPage);
                return true;
            }
            return false;
        }
        });
        iv_dlg_user_search.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(final View v) {
            List<Object> objects = new ArrayList<>();
            objects.add(v);
            EventProcessor.monitorListener(objects,
                    "com/solriren/tiananlife/view/impl/activity/logmanage/LogAddOrModifyActivity$23", "onClick",
                    "onClick(Landroid/view/View;)V");
            String str = et_dlg_user_name.getText().toString().trim();
            refreshState = 0;
            curPage = 1;
            totalPage = 0;
            cusNameSearchStr = str;
            mUserListAdapter.setSelectIndex(-1);
            mUserListAdapter.setSelectName("");
            mUserListAdapter.setSelectGender("");
            queryUserByType(curPage);
        }
        });
        mUserRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshState = 1;
                curPage = 1;
                totalPage = 0;
                // A pull-down refresh re-reads the edit box, so text typed but not submitted is
                // applied. Paging restarts at page 1.
                cusNameSearchStr = et_dlg_user_name.getText().toString().trim();
                mUserListAdapter.setSelectIndex(-1);
                mUserListAdapter.setSelectName("");
                mUserListAdapter.setSelectGender("");
                queryUserByType(curPage);
            }
        });
        mUserRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // refreshState is marked before deciding. Both "no more" paths reset it to 0 and
                // finish the load-more spinner at once.
                refreshState = 2;
                // totalPage 0 means no page count is known yet, so load-more stops immediately.
                // With curPage 2 and totalPage 3, page 3 is requested. curPage itself is not
                // advanced here.
                if (totalPage > 0) {
                    if (curPage < totalPage) {
                        queryUserByType(curPage + 1);
                    } else {
                        refreshState = 0;
                        refreshlayout.finishLoadMore(true);
                        MyToast.show("没有更多数据了");
                    }
                } else {
                    refreshState = 0;
                    refreshlayout.finishLoadMore(true);
                    MyToast.show("没有更多数据了");
                }
            }
        });

        // Created here rather than earlier. The click handlers above read the mUserList field at
        // click time, so they see this list. The adapter below needs it at construction.
        mUserList = new ArrayList<OldCustomerBean.DataBean>();
        LinearLayoutManager custListManager = new LinearLayoutManager(this);
        custListManager.setOrientation(RecyclerView.VERTICAL);
        rvUser.setLayoutManager(custListManager);
        mUserListAdapter = new LogAddUserListAdapter(this, mUserList, new LogAddUserListAdapter.IRvClickListener() {@Override
        public void itemClick(final int position) {
            // Full name and gender are typed Object. null becomes "" so the adapter never stores
            // "null".
            Object fullName = mUserList.get(position).getFullName();
            String name;
            if (fullName == null) {
                name = "";
            } else {
                name = String.valueOf(fullName);
            }
            Object gender = mUserList.get(position).getGender();
            String gendertext;
            if (gender == null) {
                gendertext = "";
            } else {
                gendertext = String.valueOf(gender);
            }
            // Tapping the selected row clears the selection. Tapping any other row replaces it.
            // Name and gender are cached with the index for the confirm button.
            if (mUserListAdapter.getSelectIndex() == -1) {
                mUserListAdapter.setSelectIndex(position);
                mUserListAdapter.setSelectName(name);
                mUserListAdapter.setSelectGender(gendertext);
            } else {
                if (position == mUserListAdapter.getSelectIndex()) {
                    mUserListAdapter.setSelectIndex(-1);
                    mUserListAdapter.setSelectName("");
                    mUserListAdapter.setSelectGender("");
                } else {
                    mUserListAdapter.setSelectIndex(position);
                    mUserListAdapter.setSelectName(name);
                    mUserListAdapter.setSelectGender(gendertext);
                }
            }
            // A full refresh redraws both the previously highlighted row and the new one.
            mUserListAdapter.notifyDataSetChanged();
        }
        });
        rvUser.setAdapter(mUserListAdapter);

        mUserDialog.resetContentView(view);
    }

    /**
     * Requires initCustomerSelectDialog to have run, because mUserDlgTab and the handlers it sets
     * up are used here. State is reset to old customers, page 1 and no search text before the
     * first query.
     */
    private void showChooseCustomerDialog(boolean isGuide) {
        cusType = 1;
        curPage = 1;
        totalPage = 0;
        refreshState = 0;
        cusNameSearchStr = "";
        boolean isSelectGuide = false;
        for(int i=0;i< mSvcListSale.size(); i++){
            String currentList =  mSvcListSale.get(i).getServiceType();
            if (!TextUtils.isEmpty(currentList)) {
                if ("辅导面谈".equals(currentList) && mSvcSaleAdapter.getSelectArr()[i]) {
                    isSelectGuide = true;
                }
            }
        }
        // Tab visibility is recomputed on every show, because the selected visit types can change
        // after the dialog was built.
        if (isSelectGuide) {
            mUserDlgTab.setVisibility(View.GONE);
        } else {
            mUserDlgTab.setVisibility(View.VISIBLE);
        }
        // The dialog is shown before the query starts, so results land in a visible list.
        mUserDialog.show();
        queryUserByType(curPage);
    }

    /**
     * 根据是否选择了辅导面谈查询辅导客户或普通客户信息
     */
    private void queryUserByType(int curPage) {
        // Re-evaluates guide mode on every call, so paging and searching follow the current
        // visit-type selection rather than the one at dialog creation.
        boolean isSelectGuide = false;
        for(int i=0;i< mSvcListSale.size(); i++){
            String currentList =  mSvcListSale.get(i).getServiceType();
            if (!TextUtils.isEmpty(currentList)) {
                if ("辅导面谈".equals(currentList) && mSvcSaleAdapter.getSelectArr()[i]) {
                    isSelectGuide = true;
                }
            }
        }
        if (isSelectGuide) {
            queryGuideUser(curPage);
        } else {
            queryUser(curPage);
        }
    }
}
