/*
 * Hosts two pages in a view pager, one for searching existing customers and one for adding a new
 * customer, with a row of tab views above it and a link to the history report screen. A tab click
 * only moves the pager. The pager's page-selected callback then resets the chosen fragment's data
 * and highlights the matching tab. Because of this, the tab state follows the pager whether a tab
 * is tapped or the page is swiped. Highlighting is done by setting the selected flag on every leaf
 * view inside each tab.
 */
package com.solriren.tiananlife.view.impl.activity.search;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.adapter.BaseFragmentPagerAdapter;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.report.HistoryReportActivity;
import com.solriren.tiananlife.view.impl.fragment.search.AddNewCustomerFragment;
import com.solriren.tiananlife.view.impl.fragment.search.SearchOldCustomerFragment;
import com.solriren.tiananlife.view.widget.MyOnPageChangeListener;
import com.solriren.tiananlife.view.widget.MyViewPager;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class SearchAndAddCustomerActivity extends BaseActivity {
    /**
     * Index of the highlighted tab; it starts at 0 to match the first page in mBaseFragments.
     */
    private int titlePosition = 0;//标签的位置
    /**
     * Read once in initTitleBar and reused by resetTitle, so tabs added to the bar later are not
     * covered.
     */
    private int titleChildCount;//标签的childCount
    private BaseFragment mCurrentFragment;//当前的fragment
    @BindView(R.id.search_title_bar)
    LinearLayout search_title_bar;
    @BindView(R.id.tv_historyreport)//调到历史报告
            TextView tv_historyreport;
    @BindView(R.id.search_view_pager)
    MyViewPager search_view_pager;
    private List<BaseFragment> mBaseFragments = new ArrayList<>();//页面碎片列表

    @Override
    protected void initView() {
        initViewPager();
        initTitleBar();
        tv_historyreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                // The view and a method descriptor string are handed to EventProcessor before the
                // click's own action runs.
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/search/SearchAndAddCustomerActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                Intent intent1=new Intent(SearchAndAddCustomerActivity.this, HistoryReportActivity.class);
                startActivity(intent1);
            }
        });

    }

    private void initTitleBar() {
        titleChildCount = search_title_bar.getChildCount();
        // Each child of the title bar must be a ViewGroup, because of the cast. Its index is also
        // the page it selects, so tab order must match the order of mBaseFragments.
        for (int i = 0; i < titleChildCount; i++) {
            ViewGroup childAt = (ViewGroup) search_title_bar.getChildAt(i);
            final int count = i;
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // Same EventProcessor call as the history link, with this listener's own
                    // descriptor.
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/search/SearchAndAddCustomerActivity$2",
                            "onClick", "onClick(Landroid/view/View;)V");
                    titleClick(count);
                }
            });
            // Highlights tab 0 at start, since titlePosition is still 0 here.
            setChild(childAt, i == titlePosition);
        }
    }

    /**
     * Only moves the pager; the highlight and the fragment reset come from onPageSelected.
     */
    private void titleClick(int count) {
        //当前选中的fragment的position
        search_view_pager.setCurrentItem(count);

    }

    private void resetTitle(int tabPosition1) {
        titlePosition = tabPosition1;
        for (int i = 0; i < titleChildCount; i++) {
            ViewGroup mainTab = (ViewGroup) search_title_bar.getChildAt(i);
            setChild(mainTab, i == titlePosition);

        }

    }

    /**
     * Recurses down to leaf views and sets the selected flag only on them, never on the
     * ViewGroups. For example, for a tab holding an icon and a label, both of them get isSelected.
     */
    private void setChild(View view, boolean isSelected) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                setChild(viewGroup.getChildAt(i), isSelected);
            }
        } else {
            view.setSelected(isSelected);
        }


    }

    private void initViewPager() {
        // Insertion order fixes the page indexes: 0 is the search page and 1 is the add page,
        // matching tab children 0 and 1.
        mBaseFragments.add(new SearchOldCustomerFragment());
        mBaseFragments.add(new AddNewCustomerFragment());
        mCurrentFragment = mBaseFragments.get(0);
        BaseFragmentPagerAdapter mFragmentPagerAdapter =
                new BaseFragmentPagerAdapter(getSupportFragmentManager(), mBaseFragments);
        search_view_pager.setAdapter(mFragmentPagerAdapter);
        // Passing false keeps swiping between pages enabled.
        search_view_pager.setNoScroll(false);//是否不使用左右滚动功能
        search_view_pager.setSmoothScroll(false);
        search_view_pager.addOnPageChangeListener(new MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // resetData runs on every selection, so switching back to a page clears what was
                // entered there before.
                mCurrentFragment = mBaseFragments.get(position);
                mCurrentFragment.resetData();
                //当触发滑动的时候会重置fragment
                resetTitle(position);
            }


        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_and_add_customer;
    }
}
