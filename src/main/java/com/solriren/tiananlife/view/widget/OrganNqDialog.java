/*
 * Shows a bottom popup for choosing an entry level by level: a row of tabs in a horizontal scroll
 * view sits above a ViewPager whose pages are vertical RecyclerViews, one per level. Page i is
 * kept at the same index in the tab row (llTab child i), mViewList, mRvList, mRvAdapterList and
 * mRvDataList. Clicking an entry sets its tab title, removes every deeper level and then reports
 * organLevelClick. The OK button reports the selected entry of the last clicked page through
 * organOK. onCreate builds tab and page 0 only when mRvDataList already holds at least one level.
 */
package com.solriren.tiananlife.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.OrganRvAdapter;
import com.solriren.tiananlife.view.adapter.OrganVPAdapter;
import com.solriren.tiananlife.view.impl.activity.menq.OrganBean;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class OrganNqDialog extends SelfPopupDialog {

    private String TAG = "OrganNqDialog";

    /**
     * Stays -1 until an entry is clicked, then holds the page index of that click; the OK handler
     * asks that page's adapter for its selected row.
     */
    private int mClickSelectIndex = -1;//最终选择对应的RecycleView索引

    private ViewPager vpOrgan;
    private HorizontalScrollView hsvTab;
    private LinearLayout llTab;
    /**
     * Passed to OrganVPAdapter in onCreate; addNewPagerView appends to it and clearTabAfter
     * removes from it, and vpAdapter.notifyDataSetChanged is called after those changes.
     */
    private List<View> mViewList;
    private List<RecyclerView> mRvList;
    private List<OrganRvAdapter> mRvAdapterList;
    private OrganVPAdapter vpAdapter;
    private IOrganDlgListener mOrganDlgListener;
    /**
     * Holds the caller's list object when one was given, so clearTabAfter and updateData also
     * change that caller-owned list.
     */
    private List<List<OrganBean.DataBean>> mRvDataList;//每个RecycleView对应的数据

    /**
     * 选择事件回调接口
     */
    public interface IOrganDlgListener {
        /**
         * index is the selected row within the last clicked page, not the page index; it is -1
         * with a null bean when OK is pressed before any entry was clicked.
         */
        public void organOK(int index, OrganBean.DataBean dataBean);

        /**
         * Called after the tabs and pages deeper than pageIndex have been removed, and before the
         * posted page switch runs.
         */
        public void organLevelClick(int pageIndex, int pagePosition, OrganBean.DataBean dataBean);
    }

    public OrganNqDialog(Context context, int themeResId, List<List<OrganBean.DataBean>> rvDataList,
                         IOrganDlgListener dlgListener) {
        super(context, themeResId);
        initCons(rvDataList, dlgListener);
    }

    public OrganNqDialog(Context context,List<List<OrganBean.DataBean>> rvDataList,
                         IOrganDlgListener dlgListener) {
        super(context);
        initCons(rvDataList, dlgListener);
    }

    /**
     * A null list becomes an empty one so later size checks and appends need no null guard; a
     * non-null list is kept as the same object.
     */
    private void initCons(List<List<OrganBean.DataBean>> rvDataList,
                         IOrganDlgListener dlgListener){
        mViewList = new ArrayList<>();
        mRvList = new ArrayList<>();
        mRvAdapterList = new ArrayList<>();

        if (rvDataList == null) {
            mRvDataList = new ArrayList<>();
        } else {
            mRvDataList = rvDataList;
        }

        mOrganDlgListener = dlgListener;
    }

    /**
     * 获取数据 生命周期对应的数据集合
     *
     * @return
     */
    public List<List<OrganBean.DataBean>> getData() {
        // Returns the live list, not a copy, so a caller that edits it changes the dialog's data
        // directly.
        return this.mRvDataList;
    }

    /**
     * 更新数据，清空原来的数据，使用新的数据集合覆盖
     *
     * @param newDataList 不影响原来的 可以为空，也可以为null
     */
    public void updateData(List<List<OrganBean.DataBean>> newDataList) {
        // Snapshot of the old inner lists, taken before the clear below so the list objects handed
        // to existing adapters stay reachable.
        List<List<OrganBean.DataBean>> oldPages = new ArrayList<>(this.mRvDataList);
        this.mRvDataList.clear();
        if (newDataList != null) {
            this.mRvDataList.addAll(newDataList);
        }
        // Pages that already have an adapter keep their list object, so the adapter shows the new
        // entries.
        for (int i = 0; mRvAdapterList != null && i < mRvAdapterList.size()
                && i < oldPages.size() && i < this.mRvDataList.size(); i++) {
            // Only indices covered by an adapter and by both the old and new data are reused; e.g.
            // with 2 adapters, 4 old pages and 3 new pages, pages 0 and 1 get their old list
            // objects refilled, while page 2 keeps the new list as given.
            List<OrganBean.DataBean> page = oldPages.get(i);
            // The new contents are copied out before page.clear() because the new inner list may
            // be the very same object as the old one, which clearing first would empty.
            List<OrganBean.DataBean> fresh = new ArrayList<>(this.mRvDataList.get(i));
            page.clear();
            page.addAll(fresh);
            // Puts the reused object back in place of the new one, so mRvDataList again holds the
            // object given to that page's adapter.
            this.mRvDataList.set(i, page);
        }
    }

    /**
     * 更新选中的UI,不会重置选择的索引
     */
    public void updateUI() {
        // Does nothing until vpAdapter and vpOrgan exist, which onCreate sets up; the selection
        // index is not touched.
        if (this.vpAdapter != null && this.vpOrgan != null) {
            vpAdapter.notifyDataSetChanged();
            // Page adapters are refreshed in a posted Runnable, so this runs after the pager's own
            // notify call has returned.
            vpOrgan.post(new Runnable() {
                @Override
                public void run() {
                    ThreadProcessor.threadStart();
                    for (int i = 0; i < mRvDataList.size(); i++) {
                        // Only pages that have an adapter are refreshed; levels added by
                        // addContentData without a page view are skipped.
                        if (mRvAdapterList != null && mRvAdapterList.size() - 1 >= i) {
                            mRvAdapterList.get(i).notifyDataSetChanged();
                        }
                    }
                    ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                }
            });
        }
    }

    /**
     * 更新数据及页面(界面可见)
     *
     * @param newDataList
     */
    public void updateDataAndUI(List<List<OrganBean.DataBean>> newDataList) {
        // Data is replaced first so the refresh that follows shows the new entries.
        updateData(newDataList);
        updateUI();
    }

    public int getClickSelectIndex() {
        return mClickSelectIndex;
    }

    public void setClickSelectIndex(int clickSelectIndex) {
        this.mClickSelectIndex = clickSelectIndex;
    }

    public List<OrganRvAdapter> getRvAdapterList() {
        return mRvAdapterList;
    }

    public void setRvAdapterList(List<OrganRvAdapter> rvAdapterList) {
        // Replaces the list that the OK handler, entry clicks and clearTabAfter index by page, so
        // it must stay aligned with the tabs.
        this.mRvAdapterList = rvAdapterList;
    }

    public ViewPager getVpOrgan() {
        return vpOrgan;
    }

    public OrganVPAdapter getVpAdapter() {
        return vpAdapter;
    }

    /**
     * A non-null adapter set before the first show makes onCreate skip building the layout.
     */
    public void setVpAdapter(OrganVPAdapter vpAdapter) {
        this.vpAdapter = vpAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the views only once; after vpAdapter is set, later calls leave the existing views
        // untouched.
        if (vpAdapter == null) {
            View organView = LayoutInflater.from(mContext).inflate(
                    R.layout.dialog_popup_organ_nq, null, false);

            TextView tvCancel = organView.findViewById(R.id.tv_cancel);
            TextView tvOK = organView.findViewById(R.id.tv_ok);
            hsvTab = organView.findViewById(R.id.hsv_tab);
            llTab = organView.findViewById(R.id.ll_tab);
            vpOrgan = organView.findViewById(R.id.vp_organ);

            // Must precede super.onCreate, because SelfPopupDialog.onCreate places the view given
            // to resetContentView into its root layout.
            resetContentView(organView);
            super.onCreate(savedInstanceState);

            //设置取消事件
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/widget/OrganNqDialog$2",
                            "onClick", "onClick(Landroid/view/View;)V");
                    dismiss();
                }
            });

            //设置确定事件
            tvOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/widget/OrganNqDialog$3",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // A page has been clicked, so the selected row of that page's adapter picks
                    // the bean; e.g. clicking row 3 on page 1 gives organOK(3,
                    // mRvDataList.get(1).get(3)).
                    if (mClickSelectIndex >= 0) {
                        int rvSelect = mRvAdapterList.get(mClickSelectIndex).getSelect();
                        OrganBean.DataBean dataBean
                                = mRvDataList.get(mClickSelectIndex).get(rvSelect);

                        if (mOrganDlgListener != null) {

                            mOrganDlgListener.organOK(rvSelect, dataBean);
                            // The dialog is dismissed only when a listener received the result.
                            dismiss();
                        }
                    } else {
                        // With no entry clicked, the listener gets -1 and null and the dialog
                        // stays open.
                        if (mOrganDlgListener != null) {
                            mOrganDlgListener.organOK(-1, null);
                        }
                    }
                }
            });

            // Empties the tab row and the per-page view and adapter lists, so their indices start
            // at 0 together with mRvDataList.
            llTab.removeAllViews();
            mViewList.clear();
            mRvList.clear();
            mRvAdapterList.clear();
            vpAdapter = new OrganVPAdapter(mContext, mViewList);
            vpOrgan.setAdapter(vpAdapter);//设置适配器
            // Swiping the pager moves the tab highlight to the same index.
            vpOrgan.addOnPageChangeListener(new MyOnPageChangeListener() {
                @Override
                public void onPageSelected(final int pageIndex) {
                    setTabSelect(pageIndex);
                }
            });

            // Only level 0 is built here; setTabSelect must follow addTab because it walks the tab
            // children that already exist.
            if (mRvDataList.size() > 0) {
                addTab(0);
                setTabSelect(0);
                addNewPagerView(0);
            }

            // Tells the pager about the page that addNewPagerView appended.
            vpAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加新的一个内容页
     */
    public void addNewPagerView(final int pageIndex){

        // pageIndex must be a valid index into mRvDataList, or the get below throws
        // IndexOutOfBoundsException. The new view and adapter are appended at the end rather than
        // placed at pageIndex, so calling with the current page count keeps all lists aligned.
        RecyclerView mRecyclerView = new RecyclerView(mContext);

        // Every page is full width with a fixed height of 280dp converted to pixels.
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils.dp2px(280.0f));
        mRecyclerView.setLayoutParams(lp);

        //添加LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //设置布局管理器
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置Adapter
        OrganRvAdapter rvAdapter = new OrganRvAdapter(mContext,
                mRvDataList.get(pageIndex), pageIndex,
                new OrganRvAdapter.IRvClickListener() {
                    @Override
                    public void itemClick(final int pageIndexF,final int positionF) {
                        //设置选中索引，更新Tab文字，清空之后的Tab，更新UI

                        setClickSelectIndex(pageIndexF);
                        // Reads the clicked bean before clearTabAfter runs; clearing removes only
                        // deeper pages, so this page's data is still there for the callback below.
                        OrganBean.DataBean dataBean = mRvDataList.get(pageIndexF).get(positionF);
                        // A null organName shows "--" on the tab instead of an empty title.
                        String tabTitle = dataBean.organName == null ? "--" : dataBean.organName;
                        setTabText(pageIndexF, tabTitle);

                        //设置选中
                        mRvAdapterList.get(pageIndexF).setSelect(positionF);
                        //清空PageIndex之后的Tab
                        clearTabAfter(pageIndexF);
                        //更新VP
                        vpAdapter.notifyDataSetChanged();
                        // Posted to run after this click handler returns and after the notify
                        // above. The pager then switches to the clicked page, its rows are redrawn
                        // with the new selection, and its tab is scrolled to the centre.
                        vpOrgan.post(new Runnable() {
                            @Override
                            public void run() {
                                ThreadProcessor.threadStart();
                                //先切换viewPager,
                                vpOrgan.setCurrentItem(pageIndexF);
                                //刷新当前的View
                                mRvAdapterList.get(pageIndexF).notifyDataSetChanged();
                                //滑动到指定的tab位置
                                scrollTabTo(pageIndexF);
                                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                            }
                        });

                        // The deeper levels are already gone here, so any tabs and pages the
                        // listener appends start at index pageIndexF + 1.
                        if (mOrganDlgListener != null) {
                            mOrganDlgListener.organLevelClick(pageIndexF, positionF, dataBean);
                        }
                    }
                });
        rvAdapter.setSelect(-1);//设置为无选中
        mRecyclerView.setAdapter(rvAdapter);
        // The view, the RecyclerView and the adapter are appended together, so one index finds all
        // three.
        mViewList.add(mRecyclerView);

        mRvList.add(mRecyclerView);
        mRvAdapterList.add(rvAdapter);
    }


    /**
     * 添加 子tab标签
     */
    public void addTab(final int pageIndex) {
        // Each tab is a vertical container whose child 0 is the title TextView and child 1 the
        // underline; setTabText and setTabSelect rely on that order.
        LinearLayout childTabLinearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams childTabLinearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        childTabLinearLayout.setLayoutParams(childTabLinearParams);
        childTabLinearLayout.setGravity(Gravity.CENTER);
        childTabLinearLayout.setOrientation(LinearLayout.VERTICAL);

        //添加Text
        TextView childTabTextView = new TextView(mContext);
        LinearLayout.LayoutParams childTabTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        childTabTextView.setLayoutParams(childTabTextParams);
        childTabTextView.setPadding(DeviceUtils.dp2px(5.0f), DeviceUtils.dp2px(5.0f),
                DeviceUtils.dp2px(5.0f), DeviceUtils.dp2px(3.0f));
        // Default title, kept until an entry on this page is clicked and setTabText replaces it.
        childTabTextView.setText("请选择");
        childTabTextView.setTextSize(14.0f);
        childTabTextView.setTextColor(mContext.getResources().getColor(R.color.ct_1));
        childTabTextView.getPaint().setFakeBoldText(true);

        childTabTextView.setMaxLines(1);

        // A 72dp minimum width keeps short titles from producing narrow tabs.
        childTabTextView.setMinimumWidth(DeviceUtils.dp2px(72.0f));
        childTabTextView.setGravity(Gravity.CENTER);

        childTabLinearLayout.addView(childTabTextView);

        View childTabLong = new View(mContext);
        LinearLayout.LayoutParams childTabLongParams = new LinearLayout.LayoutParams(
                DeviceUtils.dp2px(35.0f), DeviceUtils.dp2px(3.0f));

        childTabLong.setLayoutParams(childTabLongParams);
        childTabLong.setBackgroundResource(R.drawable.bg_organ_tabline);

        childTabLinearLayout.addView(childTabLong);

        // The tag carries the page index, so the click handler finds its page without searching.
        childTabLinearLayout.setTag(pageIndex);
        childTabLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/widget/OrganNqDialog$6", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Jumps to the tagged page; the pager's page-change listener then moves the
                // highlight.
                final int indexTemp = (Integer) v.getTag();
                vpOrgan.setCurrentItem(indexTemp);

                // Uses the same centring as scrollTabTo, posted so it runs after the click has
                // been handled.
                hsvTab.post(new Runnable() {
                    @Override
                    public void run() {
                        ThreadProcessor.threadStart();
                        if (hsvTab != null && llTab != null) {
                            View rightView = llTab.getChildAt(indexTemp);
                            if (rightView != null) {
                                int scrollX = (int) (rightView.getLeft() + rightView.getWidth() / 2.0f - UIUtils.getScreenWidth() / 2.0f);
                                hsvTab.smoothScrollTo(scrollX, 0);
                            }
                        }
                        ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                    }
                });
            }
        });

        // Appended at the end, so the tab's child index equals pageIndex only when pageIndex is
        // the current tab count.
        llTab.addView(childTabLinearLayout);
    }

    /**
     * 设置指定的tab标签
     */
    public void setTabText(int pageIndex, String newText) {
        // Only the tab whose child index equals pageIndex changes; an index out of range changes
        // nothing, and null text becomes an empty title.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            LinearLayout layout = (LinearLayout) llTab.getChildAt(i);
            TextView tv = (TextView) layout.getChildAt(0);
            View vl = layout.getChildAt(1);
            if (i == pageIndex) {

                tv.setText(newText == null ? "" : newText);
            }
        }
    }

    /**
     * 设置指定的tab标签为选中
     *
     * @param pageIndex
     */
    private void setTabSelect(int pageIndex) {
        // Highlights one tab and clears the rest; INVISIBLE rather than GONE keeps each
        // underline's space, so tab height does not change as the selection moves.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            LinearLayout layout = (LinearLayout) llTab.getChildAt(i);
            TextView tv = (TextView) layout.getChildAt(0);
            View vl = layout.getChildAt(1);
            if (i == pageIndex) {
                tv.getPaint().setFakeBoldText(true);
                vl.setVisibility(View.VISIBLE);
            } else {
                tv.getPaint().setFakeBoldText(false);
                vl.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * 清空指定tab之后的所有tab及内容
     *
     * @param pageIndex
     */
    public void clearTabAfter(int pageIndex) {
        // Walks from the last tab down, so each removal leaves lower indices in place. E.g. with 4
        // tabs and pageIndex 1, indices 3 and then 2 are removed from the tab row and from all
        // four lists, leaving pages 0 and 1.
        int childCount = llTab.getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            if (i > pageIndex) {
                llTab.removeViewAt(i);
                mViewList.remove(i);
                mRvList.remove(i);
                mRvAdapterList.remove(i);
                mRvDataList.remove(i);
            }
        }
    }

    /**
     * 滑动到指定索引的Tab位置
     *
     * @param pageIndex
     */
    public void scrollTabTo(final int pageIndex) {
        // Posted to the tab row's queue, so it runs after the current work on the UI thread
        // instead of immediately.
        hsvTab.post(new Runnable() {
            @Override
            public void run() {
                ThreadProcessor.threadStart();
                if (hsvTab != null && llTab != null) {
                    View rightView = llTab.getChildAt(pageIndex);
                    // getChildAt returns null for an index with no tab, and then no scroll
                    // happens.
                    if (rightView != null) {
                        // Puts the tab's centre at the screen centre: a tab with left 900 and
                        // width 200 on a 1080-pixel screen gives 900 + 100 - 540 = 460; a negative
                        // result, as for the first tab, is clamped to 0 by smoothScrollTo.
                        int scrollX = (int) (rightView.getLeft() + rightView.getWidth() / 2.0f - UIUtils.getScreenWidth() / 2.0f);
                        hsvTab.smoothScrollTo(scrollX, 0);
                    }
                }
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        });
    }


    /**
     * 在末尾添加一页数据内容
     */
    public void addContentData(List<OrganBean.DataBean> pageDataBean) {
        // A null or empty page is ignored; otherwise its entries are copied into a new list
        // appended as the last level. No tab or page view is created here, so the level is not
        // shown until those are added for its index.
        if(pageDataBean != null && pageDataBean.size()>0){
            List<OrganBean.DataBean> lastPageBeanList = new ArrayList<>();
            for (int i = 0; i <pageDataBean.size() ; i++) {
                lastPageBeanList.add(pageDataBean.get(i));
            }

            if(this.mRvDataList != null){
                this.mRvDataList.add(lastPageBeanList);
            }
        }
    }

    @Override
    public void show() {
        // A second show on a dialog that is already visible is ignored.
        if (!isShowing()) {
            super.show();
        }
    }
}
