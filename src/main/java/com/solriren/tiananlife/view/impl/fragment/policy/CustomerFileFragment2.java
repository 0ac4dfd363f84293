/*
 * Shows one customer's file as an animated expandable list in which each title from the item_name
 * string array is a group header and each group holds exactly one child section, picked by its
 * group position (0 to 7). A section view is built the first time its child is requested: the
 * basic-info section gets click handlers on its rows, and the policy and family sections each send
 * a presenter request (87003, 87002) and then create the adapter that the JSON reply in
 * onRequestDataSuccess appends to. The fragment-level holder field carries the holder just built
 * from getRealChildView to these setup helpers, so each helper only works straight after its own
 * section is inflated. Edit rows launch CustomerEditActivity with request codes 1 to 8, and
 * onActivityResult writes the returned text into the basic-info holder. Deleting a family member
 * stores its position in count, sends request 87004 and removes that index once the server reports
 * success.
 */
package com.solriren.tiananlife.view.impl.fragment.policy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.BooleanBean;
import com.solriren.tiananlife.modle.policy.FamilyBean;
import com.solriren.tiananlife.modle.policy.PolicyListBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.AnimatedExpandableListView;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.TimeUtil;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.policy.FamilyAdapter;
import com.solriren.tiananlife.view.adapter.policy.PolicyListAdapter;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.CustomerEditActivity;
import com.solriren.tiananlife.view.impl.activity.CustomerInformationActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.MergeNewUsersActivity;
import com.solriren.tiananlife.view.impl.activity.policy.FamilyActivity;
import com.solriren.tiananlife.view.impl.activity.policy.PolicyDetailActivity;
import com.solriren.tiananlife.view.impl.activity.search.AddPolicyActivity;
import com.solriren.tiananlife.view.widget.ChooseSexDialog;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.lorrito.loadingdialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CustomerFileFragment2 extends BaseFragment {

    /**
     * Log tag; each raw JSON reply is written under it at the top of onRequestDataSuccess.
     */
    private String TAG = "CustomerFileFragment";
    private AnimatedExpandableListView mExpandableListView;
    /**
     * Group titles loaded in initView; their length sets both the group count and the child type
     * count of DemoAdapter.
     */
    private String[] mItemNameArr;
    /**
     * Starts empty and is set to "M" by the top choice or "F" by the middle choice of the sex
     * dialog in OneOnclick.
     */
    String gender = "";
    /**
     * Last date picked in the birthday picker, as yyyy-MM-dd; it is assigned before the
     * future-date check, so it can hold a date that the label then rejects.
     */
    String birthday = "";
    /**
     * Data list from the latest successful 87002 reply, passed to familyAdapter.addData.
     */
    private List<FamilyBean.DataBean> famList;
    private FamilyAdapter familyAdapter;
    /**
     * Data list from the latest successful 87003 reply, passed to policyListAdapter.addData.
     */
    private List<PolicyListBean.DataBean> listDataBean;
    private PolicyListAdapter policyListAdapter;
    /**
     * Read from the fragment arguments in initView and sent with the family and policy requests
     * and the family-activity intents.
     */
    private String customerId;
    private LoadingDialog mLoadingDialog;
    /**
     * Last parsed 87003 reply.
     */
    private PolicyListBean policyListBean;
    /**
     * Last parsed 87002 reply.
     */
    private FamilyBean familyBean;
    private PolicyPresenter policyPresenter;

    //家人信息
    private List<FamilyBean.DataBean> familyList; //适配器需要的数据源（集合）
    /**
     * Backing list of policyListAdapter, created in initPolicyAdapter; item clicks index into it
     * by adapter position.
     */
    private List<PolicyListBean.DataBean> productBeanList;

    /**
     * Single adapter for the expandable list, created once in initAdapter.
     */
    private DemoAdapter adapter;

    /**
     * Holder of the child view most recently inflated or rebound. The list setup helpers and the
     * basic-info setup read this field rather than taking a parameter. So each helper must run
     * right after the matching case has filled it.
     */
    DemoAdapter.ViewHolder holder = null;

    /** The basic-info section's holder, kept by OneOnclick for the edit results of its rows. */
    private DemoAdapter.ViewHolder basicInfoHolder;

    /**
     * Bound by ButterKnife and handled by the shared onClick below.
     */
    @BindView(R.id.btn_submit_hb)
    Button btn_submit_hb;
    @BindView(R.id.btn_submit_tb)
    Button btn_submit_tb;

    /**
     * The btn_submit_tb button only shows a toast with its label text, while btn_submit_hb opens
     * MergeNewUsersActivity with no extras and no result.
     */
    @OnClick({R.id.btn_submit_tb, R.id.btn_submit_hb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_tb:
                MyToast.show("在线投保");
                break;
            case R.id.btn_submit_hb:
                startActivity(new Intent(getActivity(), MergeNewUsersActivity.class));
                break;
        }
    }


    /**
     * Layout resource for this fragment's root view; the ButterKnife-bound buttons must exist in
     * it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customerfile;
    }

    /**
     * The presenter is created first because child sections built later call it. getArguments()
     * must return a bundle here, or the getString call throws; a bundle without "customerId"
     * leaves customerId null, and that null is then sent with every request.
     */
    @Override
    protected void initView(View view) {
        policyPresenter = new PolicyPresenter(this);
        customerId = getArguments().getString("customerId");

        // The cast requires the layout's expandableListView to be an AnimatedExpandableListView,
        // since the animated expand and collapse calls below need it.
        mExpandableListView = (AnimatedExpandableListView) view.findViewById(R.id.expandableListView);
        // A null divider removes the lines between rows; sections draw their own spacing.
        mExpandableListView.setDivider(null);
        // These titles must exist before initAdapter, which hands them to DemoAdapter.
        mItemNameArr = getResources().getStringArray(R.array.item_name);
        initAdapter();
        initListener();
    }

    private void initAdapter() {
        adapter = new DemoAdapter(getActivity(), mItemNameArr);
        mExpandableListView.setAdapter(adapter);
        // Hides the built-in indicator because getGroupView draws its own arrow image.
        mExpandableListView.setGroupIndicator(null);
    }

    private void initListener() {
        // Replaces the list's default expand and collapse with the animated versions.
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                //点击事件监控
                List<Object> args = new ArrayList<>();
                args.add(parent);
                args.add(v);
                args.add(Integer.valueOf(groupPosition));
                args.add(Long.valueOf(id));
                // Reports the click and its arguments to EventProcessor before the expand or
                // collapse runs.
                EventProcessor.monitorListener(args,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CustomerFileFragment2$1", "onGroupClick",
                        "onGroupClick(Landroid/widget/ExpandableListView;Landroid/view/View;IJ)Z");
                // Toggles the group: an expanded group collapses with animation, and a collapsed
                // one expands.
                if (mExpandableListView.isGroupExpanded(groupPosition)) {
                    mExpandableListView.collapseGroupWithAnimation(groupPosition);
                } else {
                    mExpandableListView.expandGroupWithAnimation(groupPosition);
                }
                // Returning true tells ExpandableListView the click is handled, so its own
                // non-animated toggle does not also run.
                return true;
            }
        });
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String json) throws Exception {
        super.onRequestDataSuccess(requestCode, json);
        MyLogger.e(TAG, json);
        switch (requestCode) {
            case 87002:
                //家人信息数据
                familyBean = (FamilyBean) new FamilyBean().toBean(json);
                // Both a non-null data list and a success flag are required; anything else shows
                // the server message. addData appends, so a reload that skips the clear in
                // onActivityResult would add to rows already shown.
                if (familyBean.getData() != null && familyBean.isSuccess()) {
                    famList = familyBean.getData();
                    // familyAdapter exists only after the family section has been inflated, which
                    // is also what sends this request.
                    familyAdapter.addData(famList);
                } else {
                    MyToast.show(familyBean.getMessage());
                }

                break;
            case 87003:
                //我的保单数据
                policyListBean = (PolicyListBean) new PolicyListBean().toBean(json);
                // Policies also require a non-null code in addition to success and data; otherwise
                // the server message is shown.
                if (policyListBean.getCode() != null && policyListBean.isSuccess() && policyListBean.getData() != null) {
                    listDataBean = policyListBean.getData();
                    // policyListAdapter is created by initPolicyAdapter right after the 87003
                    // request is sent, in the same inflation step.
                    policyListAdapter.addData(listDataBean);
                } else {
                    MyToast.show(policyListBean.getMessage());
                }
                break;
            case 87004:
                //删除家庭成员
                BooleanBean booleanBean = (BooleanBean) new BooleanBean().toBean(json);
                if (booleanBean != null && booleanBean.success) {
                    // count holds the position confirmed in the delete dialog, so the removed row
                    // is the one whose familyCode was sent with 87004.
                    familyList.remove(count);
                    familyAdapter.notifyDataSetChanged();
                } else {
                    // A failed deletion leaves the list unchanged and only shows the returned
                    // message.
                    MyToast.show(booleanBean.message);
                }
                break;
        }
    }

    /**
     * Adds nothing beyond the base handling.
     */
    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable ex) throws Exception {
        super.onRequestDataFaild(requestCode, ex);
        if (requestCode == 87008) {
            MyToast.show(UIUtils.getString(R.string.network_error_text));
        }
    }

    /**
     * Child rows are whole section layouts rather than data items, so child objects are null and
     * the section type comes from the group position alone.
     */
    class DemoAdapter
            extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

        private Context mContext;

        private String[] mItemNameArr;
        private List<String> list = new ArrayList<>();


        public DemoAdapter(Context context, String[] itemNameArr) {

            mContext = context;
            mItemNameArr = itemNameArr;
            list.add("用户甲");
            list.add("用户乙");
            list.add("用户丙");
            list.add("用户丁");
            list.add("用户戊");
        }

        @Override
        public int getGroupCount() {
            // A null title array gives zero groups, so nothing is drawn.
            return mItemNameArr == null ? 0 : mItemNameArr.length;
        }

        @Override
        public String getGroup(int groupPosition) {
            // Group objects are the titles themselves; getGroupView shows this string.
            return mItemNameArr == null ? null : mItemNameArr[groupPosition];
        }

        @Override
        public int getRealChildrenCount(int groupPosition) {
            // Each group always has exactly one child row, the section view for that group.
            return 1;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // No child data object exists; sections fill themselves through their own adapters and
            // dialogs.
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, and hasStableIds below reports them as unstable.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * 获取父布局
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            GroupViewHolder parentViewHolder;
            if (convertView == null) {
                parentViewHolder = new GroupViewHolder();
                convertView = View.inflate(mContext, R.layout.item_group, null);
                parentViewHolder.name = (TextView) convertView.findViewById(R.id.item_group_name);
                parentViewHolder.img = (ImageView) convertView.findViewById(R.id.arrow);
                convertView.setTag(parentViewHolder);
            } else {
                parentViewHolder = (GroupViewHolder) convertView.getTag();
            }
            parentViewHolder.name.setText(getGroup(groupPosition));
            if (isExpanded) {
                parentViewHolder.img.setBackgroundResource(R.drawable.back_black);
            } else {
                parentViewHolder.img.setBackgroundResource(R.drawable.back_white);
            }
            return convertView;
        }

        /**
         * Builds a section only when no view is given: it inflates the section layout, fills a
         * holder and wires it. A reused view just gets its holder back from the tag, so no
         * listener setup or network request is repeated. Either way the fragment's holder field
         * ends up pointing at this child's holder.
         */
        @Override
        public View getRealChildView(int groupPosition, int childPosition,
                                     boolean isLastChild, View convertView, ViewGroup parent) {

            //子View的类型
            int type = getRealChildType(groupPosition, childPosition);
            if (convertView == null) {
                switch (type) {
                    // Every row field must be found before OneOnclick runs, because it reads them
                    // from the holder field to attach listeners.
                    case TYPE_1://基本信息
                        holder = new ChildViewHolderItemOne();
                        convertView = View.inflate(mContext, R.layout.fragment_basic_information, null);
                        holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
                        holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                        holder.rl_name = (RelativeLayout) convertView.findViewById(R.id.rl_name);
                        holder.rl_sex = (RelativeLayout) convertView.findViewById(R.id.rl_sex);
                        holder.tv_sex = (TextView) convertView.findViewById(R.id.tv_sex);
                        holder.rl_birthday = (RelativeLayout) convertView.findViewById(R.id.rl_birthday);
                        holder.tv_birthday = (TextView) convertView.findViewById(R.id.tv_birthday);
                        holder.rl_phone = (RelativeLayout) convertView.findViewById(R.id.rl_phone);
                        holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
                        holder.rl_address = (RelativeLayout) convertView.findViewById(R.id.rl_address);
                        holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
                        holder.rl_zjlx = (RelativeLayout) convertView.findViewById(R.id.rl_zjlx);
                        holder.tv_zjlx = (TextView) convertView.findViewById(R.id.tv_zjlx);
                        holder.rl_zjhm = (RelativeLayout) convertView.findViewById(R.id.rl_zjhm);
                        holder.tv_zjhm = (TextView) convertView.findViewById(R.id.tv_zjhm);
                        holder.rl_zjyxq = (RelativeLayout) convertView.findViewById(R.id.rl_zjyxq);
                        holder.tv_zjyxq = (TextView) convertView.findViewById(R.id.tv_zjyxq);
                        holder.rl_height = (RelativeLayout) convertView.findViewById(R.id.rl_height);
                        holder.tv_height = (TextView) convertView.findViewById(R.id.tv_height);
                        holder.rl_weight = (RelativeLayout) convertView.findViewById(R.id.rl_weight);
                        holder.tv_weight = (TextView) convertView.findViewById(R.id.tv_weight);
                        holder.rl_marry = (RelativeLayout) convertView.findViewById(R.id.rl_marry);
                        holder.tv_marry = (TextView) convertView.findViewById(R.id.tv_marry);
                        holder.rl_work = (RelativeLayout) convertView.findViewById(R.id.rl_work);
                        holder.tv_work = (TextView) convertView.findViewById(R.id.tv_work);

                        // Runs while holder still refers to this basic-info holder; OneOnclick
                        // also stores it as basicInfoHolder for onActivityResult.
                        OneOnclick();


                        break;
                    case TYPE_2://财务信息
                        // Only the recycler view is looked up for this section; no adapter or
                        // request is wired to it here.
                        holder = new ChildViewHolderItemTwo();
                        convertView = View.inflate(mContext, R.layout.fragment_financial_information, null);
                        holder.recyclerView = (RecyclerView) convertView.findViewById(R.id.recyclerView);
                        break;
                    case TYPE_3://天安保单
                        holder = new ChildViewHolderItemThree();
                        convertView = View.inflate(mContext, R.layout.fragment_tianan_information, null);
                        // Must be assigned before initPolicyAdapter, which reads
                        // holder.oldrecyclerView.
                        holder.oldrecyclerView = (RecyclerView) convertView.findViewById(R.id.old_recyclerView);
                        //获取客户保单列表
                        policyPresenter.getPolicyLists(customerId, 87003);

                        //保单
                        initPolicyAdapter();
                        break;
                    case TYPE_4://他行保单
                        holder = new ChildViewHolderItemFour();
                        convertView = View.inflate(mContext, R.layout.fragment_other_information, null);
                        // This button only launches AddPolicyActivity with type "0" through plain
                        // startActivity, so no result comes back here.
                        holder.btn = (Button) convertView.findViewById(R.id.btn_submit);

                        holder.btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<Object> args = new ArrayList<>();
                                args.add(v);
                                EventProcessor.monitorListener(args,
                                        "com/solriren/tiananlife/view/impl/fragment/policy/CustomerFileFragment2$DemoAdapter$1",
                                        "onClick", "onClick(Landroid/view/View;)V");
                                Intent intent = new Intent(mContext, AddPolicyActivity.class);
                                intent.putExtra("type", "0");
                                startActivity(intent);
                            }
                        });
                        break;
                    case TYPE_5://医疗保单
                        // Medical section: the layout is inflated and nothing in it is wired.
                        holder = new ChildViewHolderItemFive();
                        convertView = View.inflate(mContext, R.layout.fragment_medical_information, null);
                        break;
                    case TYPE_6://推荐人信息
                        // Recommender section: inflated only, with no views looked up.
                        holder = new ChildViewHolderItemSix();
                        convertView = View.inflate(mContext, R.layout.fragment_recommendation_information, null);
                        break;
                    case TYPE_7://家人信息
                        holder = new ChildViewHolderItemSeven();
                        convertView = View.inflate(mContext, R.layout.fragment_family_information, null);
                        // The family layout reuses the ids recyclerView and btn_submit, looked up
                        // inside this section's own view.
                        holder.familyrecyclerView = (RecyclerView) convertView.findViewById(R.id.recyclerView);
                        holder.btn = (Button) convertView.findViewById(R.id.btn_submit);
                        holder.btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<Object> args = new ArrayList<>();
                                args.add(v);
                                EventProcessor.monitorListener(args,
                                        "com/solriren/tiananlife/view/impl/fragment/policy/CustomerFileFragment2$DemoAdapter$2",
                                        "onClick", "onClick(Landroid/view/View;)V");
                                Intent intent = new Intent(mContext, FamilyActivity.class);
                                // Type "1" with only customerId opens FamilyActivity for a new
                                // member; item clicks send type "2" plus a familyCode.
                                intent.putExtra("type", "1");
                                intent.putExtra("customerId", customerId);
                                // Request code 9 makes onActivityResult clear familyList and
                                // reload the members.
                                startActivityForResult(intent, 9);
                            }
                        });

                        //获取家人信息数据
                        policyPresenter.getFamilyById(customerId, 87002);

                        // Reads holder.familyrecyclerView, so it must follow the findViewById
                        // calls above while holder still refers to this section.
                        initFamilyAdapter();
                        break;
                    case TYPE_8:
                        holder = new ChildViewHolderItemEight();
                        convertView = View.inflate(mContext, R.layout.fragment_customer_information, null);
                        holder.btn = (Button) convertView.findViewById(R.id.btn_submit);
                        holder.btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<Object> args = new ArrayList<>();
                                args.add(v);
                                EventProcessor.monitorListener(args,
                                        "com/solriren/tiananlife/view/impl/fragment/policy/CustomerFileFragment2$DemoAdapter$3",
                                        "onClick", "onClick(Landroid/view/View;)V");
                                Intent intent = new Intent(mContext, CustomerInformationActivity.class);
                                // Request code 10 has no branch in onActivityResult, so the result
                                // is ignored.
                                startActivityForResult(intent, 10);
                            }
                        });

                        break;
                }
                // The tag is what the else branch reads back when the list passes this view in
                // again.
                convertView.setTag(holder);

            } else {
                // Each cast expects the tag set at creation to be the matching holder subclass.
                switch (type) {
                    case TYPE_1:
                        holder = (ChildViewHolderItemOne) convertView.getTag();
                        break;
                    case TYPE_2:
                        holder = (ChildViewHolderItemTwo) convertView.getTag();
                        break;
                    case TYPE_3:
                        holder = (ChildViewHolderItemThree) convertView.getTag();
                        break;
                    case TYPE_4:
                        holder = (ChildViewHolderItemFour) convertView.getTag();
                        break;
                    case TYPE_5:
                        holder = (ChildViewHolderItemFive) convertView.getTag();
                        break;
                    case TYPE_6:
                        holder = (ChildViewHolderItemSix) convertView.getTag();
                        break;
                    case TYPE_7:
                        holder = (ChildViewHolderItemSeven) convertView.getTag();
                        break;
                    case TYPE_8:
                        holder = (ChildViewHolderItemEight) convertView.getTag();
                        break;

                }
            }
            return convertView;
        }

        @Override
        public int getRealChildType(int groupPosition, int childPosition) {
            if (groupPosition == 0) {
                return TYPE_1;
            } else if (groupPosition == 1) {
                return TYPE_2;
            } else if (groupPosition == 2) {
                return TYPE_3;
            } else if (groupPosition == 3) {
                return TYPE_4;
            } else if (groupPosition == 4) {
                return TYPE_5;
            } else if (groupPosition == 5) {
                return TYPE_6;
            } else if (groupPosition == 6) {
                return TYPE_7;
            } else if (groupPosition == 7) {
                return TYPE_8;
            }
            return -1;
        }


        /**
         * Type values equal the group positions that produce them.
         */
        private final int TYPE_1 = 0;
        private final int TYPE_2 = 1;
        private final int TYPE_3 = 2;
        private final int TYPE_4 = 3;
        private final int TYPE_5 = 4;
        private final int TYPE_6 = 5;
        private final int TYPE_7 = 6;
        private final int TYPE_8 = 7;

        @Override
        public int getRealChildTypeCount() {
            // One view type per title, so with n titles the types run 0 to n-1 and each section
            // only recycles views of its own kind.
            return mItemNameArr.length;
        }


        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Child rows are not selectable; all interaction goes through listeners on views
            // inside each section.
            return false;
        }

        /**
         * Caches the title and arrow views of a group header through the view tag.
         */
        class GroupViewHolder {
            TextView name;
            ImageView img;
        }

        /**
         * One field set covering all sections; each section fills only its own fields and leaves
         * the rest null. The subclasses below add no fields and differ only in type for the tag
         * casts.
         */
        class ViewHolder {
            LinearLayout ll;
            //基本信息
            TextView tv_name, tv_sex, tv_birthday, tv_phone, tv_address, tv_zjhm, tv_zjyxq, tv_height, tv_weight, tv_marry, tv_work;
            RelativeLayout rl_work, rl_marry, rl_weight, rl_height, rl_zjyxq, rl_zjhm, rl_zjlx, rl_address, rl_name, rl_phone, rl_sex, rl_birthday;
            TextView tv_zydm, tv_zymc, tv_khh;
            RelativeLayout rl_zydm, rl_zymc, rl_khh;

            Button btn;
            TextView tv;
            //财务
            RecyclerView recyclerView;
            TextView tv_zjlx;
            //保单
            RecyclerView newrecyclerView;
            RecyclerView oldrecyclerView;
            //家人信息
            RecyclerView familyrecyclerView;

        }

        /**
         * Basic-info holder, the one OneOnclick wires and onActivityResult writes into.
         */
        class ChildViewHolderItemOne extends ViewHolder {

        }

        class ChildViewHolderItemTwo extends ViewHolder {

        }

        class ChildViewHolderItemThree extends ViewHolder {

        }

        class ChildViewHolderItemFour extends ViewHolder {

        }

        class ChildViewHolderItemFive extends ViewHolder {

        }

        class ChildViewHolderItemSix extends ViewHolder {

        }

        /**
         * Family holder; initFamilyAdapter reads its familyrecyclerView.
         */
        class ChildViewHolderItemSeven extends ViewHolder {

        }

        class ChildViewHolderItemEight extends ViewHolder {

        }

    }


    /**
     * Precondition: holder is the family holder just filled in getRealChildView. Each call
     * replaces familyList and familyAdapter, so the 87002 reply, deletions and reloads all act on
     * the latest pair.
     */
    private void initFamilyAdapter() {
        familyList = new ArrayList<>();
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        holder.familyrecyclerView.setLayoutManager(llm);
        // Adds a vertical divider line between family member rows.
        holder.familyrecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        familyAdapter = new FamilyAdapter(familyList);
        holder.familyrecyclerView.setAdapter(familyAdapter);

        //长按删除家庭成员
        familyAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                new MyAlertDialog(getActivity())
                        .setRightText("确认")
                        .setContentText("确定删除此条信息？")
                        .setCanceledOnTouchOut(true)
                        .setCustomDialogListener(new MyDialogClickListener() {
                            @Override
                            public void clickRight(Dialog dlg, Object o) {
                                // Set before the request so the 87004 handler removes the same
                                // position.
                                count = position;
                                // The delete request identifies the member by the familyCode of
                                // the pressed row.
                                policyPresenter.deleteFamilyInfo(familyList.get(position).getFamilyCode(), 87004);

                            }

                            @Override
                            public void clickLeft(Dialog dlg, Object o) {
                            }
                        });
                return false;
            }
        });

        //家庭成员点击事件，去详情
        familyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), FamilyActivity.class);
                intent.putExtra("familyCode", familyList.get(position).getFamilyCode());
                intent.putExtra("customerId", customerId);
                intent.putExtra("type", "2");
                startActivityForResult(intent, 9);
            }
        });
    }


    /**
     * Precondition: holder is the policy holder just filled in getRealChildView. It creates
     * productBeanList and a new adapter over it; the 87003 reply appends to that adapter.
     */
    private void initPolicyAdapter() {
        productBeanList = new ArrayList<>();
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        holder.oldrecyclerView.setLayoutManager(llm);
        policyListAdapter = new PolicyListAdapter(productBeanList);
        holder.oldrecyclerView.setAdapter(policyListAdapter);
        //跳转到保单详情页
        policyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only policies whose getHaveRight value equals "Y" open the detail screen; taps
                // on any other row do nothing.
                if (productBeanList.get(position).getHaveRight().equals("Y")) {
                    Intent mIntent = new Intent(getActivity(), PolicyDetailActivity.class);
                    // The detail screen gets this policy's code, customer name and customer id,
                    // plus fixed type, oldornew and time extras.
                    mIntent.putExtra("policyCode", productBeanList.get(position).getPolicyCode());
                    mIntent.putExtra("fullName", productBeanList.get(position).getCustomerName());
                    mIntent.putExtra("customerId", productBeanList.get(position).getCustomerId());
                    mIntent.putExtra("type", "1");
                    mIntent.putExtra("oldornew", "1");
                    mIntent.putExtra("time", new long[]{0, 0});
                    startActivity(mIntent);
                }
            }
        });
    }

    /**
     * Position of the family member waiting to be deleted; written in the dialog's confirm handler
     * and read by the 87004 reply.
     */
    int count;


    /**
     * Wires every basic-info row. Edit rows open CustomerEditActivity with request codes: name 1,
     * phone 2, address 3, ID number 4, ID validity 5, height 6, weight 7, work 8. The marital,
     * ID-type, sex and birthday rows set their label directly from a dialog or picker.
     */
    private void OneOnclick() {
        // The final local copy is captured by the anonymous listeners, so they keep updating this
        // section even after the holder field moves on to another section.
        final DemoAdapter.ViewHolder holder = basicInfoHolder = this.holder;
        holder.rl_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                EventProcessor.monitorListener(args,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CustomerFileFragment2$5", "onClick",
                        "onClick(Landroid/view/View;)V");
                //编辑公司
                //修改信息
                Intent intent = new Intent(getActivity(), CustomerEditActivity.class);
                intent.putExtra("title", "编辑公司");
                intent.putExtra("hint", "请输入公司");
                // The current text is sent as "content" only when it is non-empty, so the editor
                // opens blank rather than with an empty prefill.
                if (!TextUtils.isEmpty(holder.tv_work.getText().toString()))
                    intent.putExtra("content", holder.tv_work.getText().toString());
                // Code 8 returns to the work branch of onActivityResult.
                startActivityForResult(intent, 8);
            }
        });

        holder.rl_marry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                EventProcessor.monitorListener(args,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CustomerFileFragment2$6", "onClick",
                        "onClick(Landroid/view/View;)V");
                //是否已婚
                ChooseSexDialog dialog = new ChooseSexDialog(getActivity());
                dialog.setTopView("已婚");
                dialog.setMiddleView("未婚");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnItemClickListener(new ChooseSexDialog.ItemClickListener() {
                    @Override
                    public void clickTop(String str) {
                        holder.tv_marry.setText(str);
                        // Color ct_1 marks a row the user has set; every edit path applies it
                        // along with the text.
                        holder.tv_marry.setTextColor(getResources().getColor(R.color.ct_1));
                    }

                    @Override
                    public void clickMiddle(String str) {
                        holder.tv_marry.setText(str);
                        holder.tv_marry.setTextColor(getResources().getColor(R.color.ct_1));
                    }

                    @Override
                    public void clickBottom() {

                    }
                });
            }
        });


        holder.rl_weight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                EventProcessor.monitorListener(args,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CustomerFileFragment2$7", "onClick",
                        "onClick(Landroid/view/View;)V");
                //体重
                //修改信息
                Intent intent = new Intent(getActivity(), CustomerEditActivity.class);
                intent.putExtra("title", "编辑体重");
                intent.putExtra("hint", "请输入体重（kg）");
                if (!TextUtils.isEmpty(holder.tv_weight.getText().toString()))
                    intent.putExtra("content", holder.tv_weight.getText().toString());
                // Code 7 returns to the weight branch of onActivityResult.
                startActivityForResult(intent, 7);
            }
        });

        holder.rl_height.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                EventProcessor.monitorListener(args,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CustomerFileFragment2$8", "onClick",
                        "onClick(Landroid/view/View;)V");
                //身高
                //修改信息
                Intent intent = new Intent(getActivity(), CustomerEditActivity.class);
                intent.putExtra("title", "编辑身高");
                intent.putExtra("hint", "请输入身高（cm）");
                if (!TextUtils.isEmpty(holder.tv_height.getText().toString()))
                    intent.putExtra("content", holder.tv_height.getText().toString());
                // Code 6 returns to the height branch of onActivityResult.
                startActivityForResult(intent, 6);
            }
        });

        holder.rl_zjyxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                EventProcessor.monitorListener(args,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CustomerFileFragment2$9", "onClick",
                        "onClick(Landroid/view/View;)V");
                //证件有效期
                //修改信息
                Intent intent = new Intent(getActivity(), CustomerEditActivity.class);
                intent.putExtra("title", "编辑证件有效期");
                intent.putExtra("hint", "请输入证件有效期");
                if (!TextUtils.isEmpty(holder.tv_zjyxq.getText().toString()))
                    intent.putExtra("content", holder.tv_zjyxq.getText().toString());
                // Code 5 returns to the ID validity branch of onActivityResult.
                startActivityForResult(intent, 5);
            }
        });

        holder.rl_zjhm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                EventProcessor.monitorListener(args,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CustomerFileFragment2$10", "onClick",
                        "onClick(Landroid/view/View;)V");
                //证件号码
                //修改信息
                Intent intent = new Intent(getActivity(), CustomerEditActivity.class);
                intent.putExtra("title", "编辑证件号码");
                intent.putExtra("hint", "请输入证件号码");
                if (!TextUtils.isEmpty(holder.tv_zjhm.getText().toString()))
                    intent.putExtra("content", holder.tv_zjhm.getText().toString());
                // Code 4 returns to the ID number branch of onActivityResult.
                startActivityForResult(intent, 4);
            }
        });

        holder.rl_zjlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                EventProcessor.monitorListener(args,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CustomerFileFragment2$11", "onClick",
                        "onClick(Landroid/view/View;)V");
                //证件类型
                ChooseSexDialog dialog = new ChooseSexDialog(getActivity());
                dialog.setTopView("身份证");
                dialog.setMiddleView("护照");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnItemClickListener(new ChooseSexDialog.ItemClickListener() {
                    @Override
                    public void clickTop(String str) {
                        holder.tv_zjlx.setText(str);
                        holder.tv_zjlx.setTextColor(getResources().getColor(R.color.ct_1));
                    }

                    @Override
                    public void clickMiddle(String str) {
                        holder.tv_zjlx.setText(str);
                        holder.tv_zjlx.setTextColor(getResources().getColor(R.color.ct_1));
                    }

                    @Override
                    public void clickBottom() {

                    }
                });
            }
        });

        holder.rl_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                EventProcessor.monitorListener(args,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CustomerFileFragment2$12", "onClick",
                        "onClick(Landroid/view/View;)V");
                //地址
                //修改信息
                Intent intent = new Intent(getActivity(), CustomerEditActivity.class);
                intent.putExtra("title", "编辑地址");
                intent.putExtra("hint", "请输入地址");
                if (!TextUtils.isEmpty(holder.tv_address.getText().toString()))
                    intent.putExtra("content", holder.tv_address.getText().toString());
                // Code 3 returns to the address branch of onActivityResult.
                startActivityForResult(intent, 3);
            }
        });

        holder.rl_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                EventProcessor.monitorListener(args,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CustomerFileFragment2$13", "onClick",
                        "onClick(Landroid/view/View;)V");
                //姓名
                //修改信息
                Intent intent = new Intent(getActivity(), CustomerEditActivity.class);
                intent.putExtra("title", "编辑姓名");
                intent.putExtra("hint", "请输入姓名");
                if (!TextUtils.isEmpty(holder.tv_name.getText().toString()))
                    intent.putExtra("content", holder.tv_name.getText().toString());
                // Code 1 returns to the name branch of onActivityResult.
                startActivityForResult(intent, 1);
            }
        });

        holder.rl_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                EventProcessor.monitorListener(args,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CustomerFileFragment2$14", "onClick",
                        "onClick(Landroid/view/View;)V");
                //电话
                //修改信息
                Intent intent = new Intent(getActivity(), CustomerEditActivity.class);
                intent.putExtra("title", "编辑电话");
                intent.putExtra("hint", "请输入电话");
                if (!TextUtils.isEmpty(holder.tv_phone.getText().toString()))
                    intent.putExtra("content", holder.tv_phone.getText().toString());
                // Code 2 returns to the phone branch of onActivityResult.
                startActivityForResult(intent, 2);
            }
        });

        holder.rl_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                EventProcessor.monitorListener(args,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CustomerFileFragment2$15", "onClick",
                        "onClick(Landroid/view/View;)V");
                //性别
                ChooseSexDialog dialog = new ChooseSexDialog(getActivity());
                dialog.setTopView("男");
                dialog.setMiddleView("女");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnItemClickListener(new ChooseSexDialog.ItemClickListener() {
                    @Override
                    public void clickTop(String str) {
                        holder.tv_sex.setText(str);
                        holder.tv_sex.setTextColor(getResources().getColor(R.color.ct_1));
                        gender = "M";
                    }

                    @Override
                    public void clickMiddle(String str) {
                        holder.tv_sex.setText(str);
                        holder.tv_sex.setTextColor(getResources().getColor(R.color.ct_1));
                        gender = "F";
                    }

                    @Override
                    public void clickBottom() {

                    }
                });
            }
        });


        holder.rl_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                EventProcessor.monitorListener(args,
                        "com/solriren/tiananlife/view/impl/fragment/policy/CustomerFileFragment2$16", "onClick",
                        "onClick(Landroid/view/View;)V");
                // The picker shows year, month and day only, as the type flags select the first
                // three columns.
                TimePickerView pickView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //选中事件回调
                        birthday = getTime(date);
                        //判断是否大于当前时间，true 大于当前时间  false小于当前时间
                        if (TimeUtil.compareNowTime(birthday)) {
                            MyToast.show("出生日期不得晚于当前时间");
                            return;
                        }
                        holder.tv_birthday.setText(birthday);
                        holder.tv_birthday.setTextColor(getResources().getColor(R.color.ct_1));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})// 显示类型
                        .setCancelColor(getResources().getColor(R.color.c1))
                        .setSubmitColor(getResources().getColor(R.color.c1))
                        .build();
                // The picker opens at the current date.
                pickView.setDate(Calendar.getInstance());
                pickView.show();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // basicInfoHolder is set in OneOnclick; edit rows exist only after the basic-info section
        // is inflated, so codes 1 to 8 only come back after that.
        DemoAdapter.ViewHolder holder = basicInfoHolder;
        if (data != null) {
            if (requestCode == 1) {
                // getStringExtra returns null when "content" is absent, and trim() would then
                // throw.
                String name = data.getStringExtra("content").trim();
                holder.tv_name.setText(name);
                holder.tv_name.setTextColor(getResources().getColor(R.color.ct_1));

            }
            if (requestCode == 2) {
                String phone = data.getStringExtra("content").trim();
                holder.tv_phone.setText(phone);
                holder.tv_phone.setTextColor(getResources().getColor(R.color.ct_1));

            }
            if (requestCode == 3) {
                String address = data.getStringExtra("content").trim();
                holder.tv_address.setText(address);
                holder.tv_address.setTextColor(getResources().getColor(R.color.ct_1));

            }
            if (requestCode == 4) {
                String zjhm = data.getStringExtra("content").trim();
                holder.tv_zjhm.setText(zjhm);
                holder.tv_zjhm.setTextColor(getResources().getColor(R.color.ct_1));

            }
            if (requestCode == 5) {
                String zjyxq = data.getStringExtra("content").trim();
                holder.tv_zjyxq.setText(zjyxq);
                holder.tv_zjyxq.setTextColor(getResources().getColor(R.color.ct_1));

            }
            if (requestCode == 6) {
                String height = data.getStringExtra("content").trim();
                holder.tv_height.setText(height);
                holder.tv_height.setTextColor(getResources().getColor(R.color.ct_1));

            }
            if (requestCode == 7) {
                String weight = data.getStringExtra("content").trim();
                holder.tv_weight.setText(weight);
                holder.tv_weight.setTextColor(getResources().getColor(R.color.ct_1));

            }
            if (requestCode == 8) {
                String work = data.getStringExtra("content").trim();
                holder.tv_work.setText(work);
                holder.tv_work.setTextColor(getResources().getColor(R.color.ct_1));

            }

            if (requestCode == 9) {
                // Emptying the list first stops the 87002 reply, which appends, from duplicating
                // members already shown.
                familyList.clear();
                policyPresenter.getFamilyById(customerId, 87002);
            }


        }
    }

    /**
     * Formats with a new SimpleDateFormat on each call, giving a four-digit year and two-digit
     * month and day joined by hyphens, in the default time zone.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


}
