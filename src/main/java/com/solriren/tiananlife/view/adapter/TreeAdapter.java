/*
 * Displays a three-level tree of TreePoint records as a flat ListView. A row shows only when its
 * parent ID is "0" or its direct parent is expanded, so rows appear in pointList order and the
 * list must already be arranged as the tree should read. getCount and getItem both use that
 * visibility rule. getView inflates one of three layouts by level and sets connector views from
 * the last-second-level code, the ID it resolves from it, and the third-level agent-code string.
 * Tapping a row toggles expansion through onItemClick; tapping a query icon asks PolicyPresenter
 * for a generation, and the reply arrives in netSuccess, which fills the label stored in
 * tv_generation.
 */
package com.solriren.tiananlife.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.teammanagement.TeamGenBean;
import com.solriren.tiananlife.modle.teammanagement.TreePoint;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.TreeUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.lorrito.loadingdialog.LoadingDialog;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 针对一棵三级树的列表适配器
 */
public class TreeAdapter extends BaseAdapter implements OkHttpEngine.HttpCallback {

    /**
     * Returned to the HTTP engine through getCalls; nothing in this class adds to it.
     */
    public List<Call> mCalls = new ArrayList<>();
    /**
     * Holds every node, visible or not; its order is the display order, and the expand flags live
     * on its elements, so onItemClick changes them in place.
     */
    private List<TreePoint> pointList;
    /**
     * Used only by TreeUtils.getLevel in getView to work out a node's level.
     */
    private HashMap<String, TreePoint> pointMap;
    private Context mcontext;
    private Activity mActivity;

    /**
     * Matched as a substring of a level-1 row's NNAME, not by equality.
     */
    private String lastSecondLevelCode;//第二层的截取代码
    /**
     * Not set by the constructor: getView fills it when it draws the matching level-1 row, and
     * level-2 rows compare their PARENTID against it, so it depends on that level-1 row having
     * been drawn first.
     */
    private String lastSecondLevelId;//第二层的代码ID
    /**
     * Searched with indexOf for a row's AGENTCODE, so any code that occurs inside this string
     * counts as a match.
     */
    private String lastThirdLevelIds;//第三层的AGENTCODE字符串拼接

    /**
     * netSuccess tests for this code; generation replies come back under it.
     */
    int REQUESTCODE_1 = 87001;

    private PolicyPresenter policyPresenter;
    /**
     * Agent code of the level-0 row drawn most recently; every generation query sends it as the
     * first argument.
     */
    private String rearagentcode;
    /**
     * Label of the row whose query was tapped last; netSuccess writes into it, so a reply always
     * goes to the label tapped most recently.
     */
    private TextView tv_generation;
    /**
     * One dialog shared by all query taps: shown on each tap, dismissed in netSuccess or netError.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * mcontext must be an Activity, because it is cast here for the loading dialog and for
     * starting MainActivity; any other Context throws ClassCastException.
     */
    public TreeAdapter(Context mcontext, List<TreePoint> pointList, HashMap<String, TreePoint> pointMap, String lastSecondLevelCode, String lastThirdLevelIds) {
        this.mcontext = mcontext;
        this.mActivity = (Activity)mcontext;
        this.pointList = pointList;
        this.pointMap = pointMap;
        this.lastSecondLevelCode = lastSecondLevelCode;
        this.lastThirdLevelIds = lastThirdLevelIds;

        // The presenter receives this adapter as its HTTP callback, so replies arrive in
        // netSuccess and netError below.
        policyPresenter = new PolicyPresenter(this);
        mLoadingDialog = new LoadingDialog(mActivity);
    }

    @Override
    public int getCount() {
        // Counts roots (parent ID "0") plus nodes whose direct parent is expanded. Grandparents
        // are not checked; onItemClick covers this by closing children whenever it closes a
        // parent.
        int count = 0;
        for (TreePoint point : pointList) {
            if ("0".equals(point.getPARENTID()) || getItemIsExpand(point.getPARENTID())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Linear search by ID that returns false when no node has that ID, including "0". It is called
     * once per node by getCount and convertPosition, so each pass is quadratic in the list size.
     */
    private boolean getItemIsExpand(String ID) {
        for (TreePoint point : pointList) {
            if (ID.equals(point.getID())) {
                return point.isExpand();
            }
        }
        return false;
    }

    @Override
    public Object getItem(int i) {
        return pointList.get(convertPosition(i));
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Maps a visible row position to its index in pointList by counting visible nodes until the
     * count reaches position + 1.
     */
    private int convertPosition(int position) {
        int count = 0;

        /**
         * 简单的逻辑：就是QQ的展开收缩
         * 1、各个层级的东西，存在着父子关系
         * 2、如果某个层级的某个项为展开的话，那么他的子列表要展示
         * 3、否展开的话，就不展示
         */

        for (int j = 0; j < pointList.size(); j++) {
            /**
             * 如何判断是否展示
             * 1、父ID是0的话，因为0肯定是最上一级
             * 2、就是根据他的父ID们，是否展开
             */
            TreePoint point = pointList.get(j);
            if ("0".equals(point.getPARENTID()) || getItemIsExpand(point.getPARENTID())) {
                count++;
            }

            // Example: with pointList [A root expanded, B child of A, C root], position 1 reaches
            // count 2 at j=1 and returns B. With A collapsed, B adds nothing, and count 2 is
            // reached only at j=2, returning C. A hidden node never matches first, because the
            // visible node before it already had the same count. Positions past the end fall
            // through to index 0.
            if (position == count - 1) {
                return j;
            }
        }

        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // convertView is never reused: every call inflates a new row, because the three levels use
        // different layouts and the tag set below is not read back.
        ViewHolder1 holder1 = null;
        final TreePoint tempPoint = (TreePoint) getItem(position);
        // The level chooses the layout: 0 is the root, 1 the second level, and any other value
        // falls to the third-level branch.
        int type = TreeUtils.getLevel(tempPoint, pointMap);


        if (type == 0) {

            // Saved for the query clicks below; every generation request sends the agent code of
            // the last level-0 row drawn.
            rearagentcode = tempPoint.getAGENTCODE();

            convertView = LayoutInflater.from(mcontext).inflate(R.layout.adapter_treeview1, null);
            holder1 = new ViewHolder1();
            holder1.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);

            holder1.icon_collapse = (ImageView) convertView.findViewById(R.id.icon_collapse);
            holder1.view_break1 = (TextView) convertView.findViewById(R.id.view_break1);

            holder1.item_info = (LinearLayout) convertView.findViewById(R.id.item_info);

            holder1.text = (TextView) convertView.findViewById(R.id.text);

            holder1.ll_space = (LinearLayout)convertView.findViewById(R.id.ll_space);


            convertView.setTag(holder1);


            //假设只有第一级
            if (pointList.size() == 1) {
                holder1.icon_collapse.setVisibility(View.INVISIBLE);
                holder1.view_break1.setVisibility(View.INVISIBLE);

                holder1.ll_space.setVisibility(View.INVISIBLE);

            } else {
                holder1.icon_collapse.setVisibility(View.VISIBLE);
                holder1.view_break1.setVisibility(View.VISIBLE);

                holder1.ll_space.setVisibility(View.VISIBLE);

                if (!tempPoint.isExpand()) {
                    holder1.icon_collapse.setImageResource(R.drawable.collapse);

                    holder1.ll_space.setVisibility(View.INVISIBLE);

                } else {
                    holder1.icon_collapse.setImageResource(R.drawable.expand);

                    holder1.ll_space.setVisibility(View.VISIBLE);
                }
            }

            holder1.item_info.setBackgroundResource(R.drawable.bg_level1);

            holder1.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/TreeAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // position is the visible row index at build time; notifyDataSetChanged
                    // rebuilds every row, so the index is refreshed on each redraw.
                    onItemClick(position);
                }
            });
            holder1.text.setText(tempPoint.getNNAME());
            holder1.text.setCompoundDrawablePadding(DensityUtil.dp2px(10));

        } else if (1 == type) {
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.adapter_treeview2, null);
            final ViewHolder2 holder2 = new ViewHolder2();
            holder2.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            holder2.icon_collapse = (ImageView) convertView.findViewById(R.id.icon_collapse);

            holder2.view_break1 = convertView.findViewById(R.id.view_break1);
            holder2.view_break3 = convertView.findViewById(R.id.view_break3);
            holder2.view_break4 = convertView.findViewById(R.id.view_break4);
            holder2.view_break5 = convertView.findViewById(R.id.view_break5);
            holder2.view_break6 = convertView.findViewById(R.id.view_break6);
            holder2.view_break7 = convertView.findViewById(R.id.view_break7);


            holder2.item_info = (LinearLayout) convertView.findViewById(R.id.item_info);

            holder2.text = (TextView) convertView.findViewById(R.id.text);

            holder2.icon_query = (ImageView) convertView.findViewById(R.id.icon_query);
            holder2.tv_gen = (TextView) convertView.findViewById(R.id.tv_gen);

            holder2.ll_space = (LinearLayout)convertView.findViewById(R.id.ll_space);


            convertView.setTag(holder2);

            // ISLEAF "0" marks a node with children. It gets the collapse icon, and view_break4
            // shows only while the node is expanded; leaf rows hide the icon and show view_break7
            // instead.
            if ("0".equals(tempPoint.getISLEAF())) {
                holder2.icon_collapse.setVisibility(View.VISIBLE);
                holder2.view_break7.setVisibility(View.GONE);

                if (!tempPoint.isExpand()) {

                    holder2.icon_collapse.setImageResource(R.drawable.collapse);
                    holder2.view_break4.setVisibility(View.INVISIBLE);


                } else {

                    holder2.icon_collapse.setImageResource(R.drawable.expand);
                    holder2.view_break4.setVisibility(View.VISIBLE);


                }
            } else {
                holder2.icon_collapse.setVisibility(View.GONE);
                holder2.view_break7.setVisibility(View.VISIBLE);

                holder2.view_break4.setVisibility(View.INVISIBLE);

            }

            // The level-1 row whose NNAME contains lastSecondLevelCode is treated as the last one.
            // Its ID is saved so its level-2 children are drawn differently, and view_break3 is
            // hidden for it.
            if (tempPoint.getNNAME().indexOf(lastSecondLevelCode) != -1) {

                lastSecondLevelId = tempPoint.getID();

                if (!tempPoint.isExpand()) {

                    holder2.view_break3.setVisibility(View.INVISIBLE);
                    holder2.ll_space.setVisibility(View.INVISIBLE);


                } else {


                    holder2.view_break3.setVisibility(View.INVISIBLE);
                    holder2.ll_space.setVisibility(View.VISIBLE);
                    holder2.view_break5.setVisibility(View.INVISIBLE);

                }
            } else {

                holder2.view_break3.setVisibility(View.VISIBLE);
                holder2.ll_space.setVisibility(View.VISIBLE);

            }

            holder2.item_info.setBackgroundResource(R.drawable.bg_level2);


            // The query works only for names other than "无" that contain neither "A0" nor "A1";
            // any other name loses the icon. For example, a name containing "A1" gets no query.
            if (!"无".equals(tempPoint.getNNAME()) && tempPoint.getNNAME().indexOf("A0") == -1 && tempPoint.getNNAME().indexOf("A1") == -1) {
                holder2.icon_query.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Object> list = new ArrayList<>();
                        list.add(v);
                        EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/TreeAdapter$2",
                                "onClick", "onClick(Landroid/view/View;)V");
                        // Swaps the icon for the label before the reply arrives, and keeps the
                        // label in the shared field so netSuccess can fill it.
                        holder2.icon_query.setVisibility(View.GONE);
                        holder2.tv_gen.setVisibility(View.VISIBLE);

                        tv_generation = holder2.tv_gen;
                        policyPresenter.getGeneration(rearagentcode, tempPoint.getAGENTCODE(), REQUESTCODE_1);

                        mLoadingDialog.show();

                    }
                });
            } else {

                holder2.icon_query.setVisibility(View.GONE);
            }

            holder2.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/TreeAdapter$3",
                            "onClick", "onClick(Landroid/view/View;)V");
                    onItemClick(position);
                }
            });
            holder2.text.setText(tempPoint.getNNAME());
            holder2.text.setCompoundDrawablePadding(DensityUtil.dp2px(10));

        } else {

            convertView = LayoutInflater.from(mcontext).inflate(R.layout.adapter_treeview3, null);

            final ViewHolder3 holder3 = new ViewHolder3();

            holder3.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);

            holder3.view_break1 = (TextView) convertView.findViewById(R.id.view_break1);
            holder3.view_break2 = (TextView) convertView.findViewById(R.id.view_break2);
            holder3.view_break3 = convertView.findViewById(R.id.view_break3);
            holder3.view_break4 = convertView.findViewById(R.id.view_break4);
            holder3.view_break5 = convertView.findViewById(R.id.view_break5);
            holder3.view_break6 = convertView.findViewById(R.id.view_break6);
            holder3.view_break7 = convertView.findViewById(R.id.view_break7);
            holder3.view_break8 = convertView.findViewById(R.id.view_break8);

            holder3.item_info = (LinearLayout) convertView.findViewById(R.id.item_info);

            holder3.text = (TextView) convertView.findViewById(R.id.text);

            holder3.icon_query = (ImageView) convertView.findViewById(R.id.icon_query);
            holder3.tv_gen = (TextView) convertView.findViewById(R.id.tv_gen);

            holder3.ll_space = (LinearLayout)convertView.findViewById(R.id.ll_space);


            convertView.setTag(holder3);

            // Children of the saved last level-1 node hide view_break3, 4 and 7; the comparison
            // uses whatever ID the level-1 branch saved most recently.
            if (tempPoint.getPARENTID().equals(lastSecondLevelId)) {

                holder3.view_break3.setVisibility(View.INVISIBLE);
                holder3.view_break4.setVisibility(View.INVISIBLE);
                holder3.view_break7.setVisibility(View.INVISIBLE);

            } else {
                holder3.view_break3.setVisibility(View.VISIBLE);
                holder3.view_break4.setVisibility(View.VISIBLE);
                holder3.view_break7.setVisibility(View.VISIBLE);
            }

            // Substring test: an AGENTCODE found anywhere in lastThirdLevelIds hides view_break6
            // and 8.
            if (lastThirdLevelIds.indexOf(tempPoint.getAGENTCODE()) != -1) {

                holder3.view_break6.setVisibility(View.INVISIBLE);
                holder3.view_break8.setVisibility(View.INVISIBLE);

            } else {

                holder3.view_break6.setVisibility(View.VISIBLE);
                holder3.view_break8.setVisibility(View.VISIBLE);

            }


            holder3.item_info.setBackgroundResource(R.drawable.bg_level3);


            // Unlike level 1, level 2 always wires the query, with no name filter.
            holder3.icon_query.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/TreeAdapter$4",
                            "onClick", "onClick(Landroid/view/View;)V");
                    holder3.icon_query.setVisibility(View.GONE);
                    holder3.tv_gen.setVisibility(View.VISIBLE);

                    tv_generation = holder3.tv_gen;
                    policyPresenter.getGeneration(rearagentcode, tempPoint.getAGENTCODE(), REQUESTCODE_1);

                    mLoadingDialog.show();
                }
            });

            holder3.text.setText(tempPoint.getNNAME());
            holder3.text.setCompoundDrawablePadding(DensityUtil.dp2px(10));

        }

        return convertView;
    }

    /**
     * Leaves (ISLEAF "1") are ignored. An expanded node closes itself and its direct children; a
     * collapsed node opens only itself. Example: closing A clears B's flag, so reopening A shows B
     * closed and B's children stay hidden.
     */
    public void onItemClick(int position) {
        TreePoint treepoint = (TreePoint) getItem(position);
        //叶子节点不做处理
        if ("1".equals(treepoint.getISLEAF())) {
        } else {//其他节点处理展开收起
            if (treepoint.isExpand()) {
                for (TreePoint point : pointList) {
                    // Children are closed too because getCount checks only a node's direct parent;
                    // without this, the grandchildren of a closed node would still count as
                    // visible.
                    if (point.getPARENTID().equals(treepoint.getID())) {
                        if ("0".equals(treepoint.getISLEAF()))
                            point.setExpand(false);
                    }
                }
                treepoint.setExpand(false);
            } else
                treepoint.setExpand(true);
            // Makes the list call getCount and getView again over the whole tree.
            notifyDataSetChanged();
        }
    }


    @Override
    public void netSuccess(int requestCode, String bJson) {

        if (requestCode == REQUESTCODE_1) {//获取代数
            try {
                MyLogger.i("TeamGenBean--->", bJson);
                TeamGenBean generationBean = new TeamGenBean();
                // toBean parses bJson and the result is cast back. A parse failure, a cast failure
                // or a null data object all end in the catch block.
                TeamGenBean generationBean2 = (TeamGenBean) generationBean.toBean(bJson);

                if (generationBean2.isSuccess()) {

                    // Example: a generation of 3 shows "3代". On an unsuccessful reply the label
                    // keeps its current text, but the dialog is still dismissed.
                    tv_generation.setText(generationBean2.getData().getGeneration() + "代");
                }
                mLoadingDialog.dismiss();
            } catch (Exception e) {
                // Parse failures reuse netError to close the dialog and show the network error
                // toast, and are also reported to Bugly as a caught exception.
                netError(requestCode, e);
                CrashReport.postCatchedException(e);
            }
        }
    }

    @Override
    public void netError(int requestCode, Throwable reason) {
        mLoadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }

    @Override
    public void needResetPwd(int requestCode, String message) {
        // Acts only while the stored login flag is true; otherwise the call is ignored.
        if (!SPUtils.getBoolean("login", false))
            return;
        Intent resetPwdIntent = new Intent(mActivity, MainActivity.class);
        resetPwdIntent.putExtra("logout", "logoutResetPwd");
        mActivity.startActivity(resetPwdIntent);
    }

    @Override
    public List<Call> getCalls() {
        return mCalls;
    }

    @Override
    public boolean loginAgain(boolean requestAgainNow, int requestCode) {
        return false;
    }

    @Override
    public void needRequestAgain(String url, HttpParams httpParams, int requestCode) {
    }

    @Override
    public void requestJsonAgain(String url, HttpParams params, int requestCode) {
    }

    @Override
    public void requestJsonStrAgain(String url, HttpParams headerParams, String params, int requestCode) {
    }

    /**
     * Views of a level-0 row, filled in getView and set as the row's tag.
     */
    class ViewHolder1 {

        LinearLayout ll_item;

        ImageView icon;
        TextView text;
        ImageView icon_collapse;

        TextView view_break1;
        LinearLayout item_info;
        LinearLayout ll_space;

    }

    /**
     * Views of a level-1 row; the view_break fields are plain View, so the layout can use any
     * widget type for them.
     */
    class ViewHolder2 {
        LinearLayout ll_item;

        ImageView icon;
        TextView text;
        ImageView icon_collapse;

        View view_break1;
        View view_break2;
        View view_break3;
        View view_break4;
        View view_break5;
        View view_break6;
        View view_break7;

        LinearLayout item_info;

        ImageView icon_query;
        TextView tv_gen;

        LinearLayout ll_space;
    }

    /**
     * Views of a level-2 row, with the same query icon and generation label as level 1.
     */
    class ViewHolder3 {
        LinearLayout ll_item;

        ImageView icon;
        TextView text;

        TextView view_break1;
        TextView view_break2;
        View view_break3;
        View view_break4;
        View view_break5;
        View view_break6;
        View view_break7;
        View view_break8;

        LinearLayout item_info;

        ImageView icon_query;
        TextView tv_gen;

        LinearLayout ll_space;
    }
}
