/*
 * Hosts the work log screen: a two-page MyViewPager and a bottom tab bar, ll_logm, whose tabs
 * switch pages. The saved agentJob value picks the second page and its tab label: empty or the
 * staff value gives LogBoardStaffFragment, and anything else gives LogBoardFragment. Tab clicks
 * only move the pager. The page-change listener then sets the tab highlight, records the current
 * fragment and tells it to reload its data. The title bar's right text opens LogSearchActivity,
 * and bottomClick shows it only for the first tab.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.adapter.BaseFragmentPagerAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.widget.MyOnPageChangeListener;
import com.solriren.tiananlife.view.widget.MyViewPager;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public class LogManageActivity extends BaseTitleActivity {

    @BindView(R.id.myvp_logm)
    MyViewPager myvp_logm;
    @BindView(R.id.ll_logm)
    LinearLayout ll_logm;

    private int bottomChildCount = 0;
    /**
     * Index of the highlighted tab, kept in step with the pager position by onPageSelected.
     */
    private int bottomSelect = 0;

    private List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Fragment of the page last selected; it starts as the first page.
     */
    private BaseFragment mCurrentFragment;

    private int mJob = 0;   //0：员工  否则：管理

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_my_log;
    }

    @Override
    protected void initTitleBarRight(LinearLayout llRight, TextView tvRight, ImageView ivRight) {
        super.initTitleBarRight(llRight, tvRight, ivRight);
        // Visible at start because the first tab is the initial one; bottomClick hides it for the
        // other tabs.
        tvRight.setText("更多");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setPadding(DeviceUtils.dp2px(8), 0, DeviceUtils.dp2px(12), 0);
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setTextSize(14);

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> args = new ArrayList<>();
                args.add(view);
                EventProcessor.monitorListener(args,
                        "com/solriren/tiananlife/view/impl/activity/logmanage/LogManageActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                Intent intent = new Intent(LogManageActivity.this, LogSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initBodyView(View bodyView) {
        String agentJob = SPUtils.getString("agentJob", "");
        // An unset job counts as staff, so mJob is 1 only for a non-empty value other than the
        // staff value.
        if (TextUtils.isEmpty(agentJob) || "员工".equals(agentJob)) {
            mJob = 0;
        }
        else {
            mJob = 1;
        }

        // mJob must be set before both calls: initBottom uses it for the second tab's label, and
        // initViewPager uses it to pick the second page.
        initBottom();
        initViewPager();
    }

    // 初始化底部标签
    private void initBottom() {
        bottomChildCount = (ll_logm.getChildCount() - 1) / 2;
        bottomSelect = 0;

        for (int i = 0; i < ll_logm.getChildCount(); i ++) {
            View view = ll_logm.getChildAt(i);
            // Only ViewGroup children are tabs. Other children, such as views between tabs, get no
            // listener and no index.
            if (!(view instanceof ViewGroup)) {
                continue;
            }

            // Tabs are expected at odd child positions with single views between them: child 1
            // gives tab 0 and child 3 gives tab 1. Java division truncates toward zero, so a
            // ViewGroup at child 0 would also get (0 - 1) / 2 = 0.
            final int index = (i - 1) / 2;
            // The index is stored in the tag so the listener can read it back from the clicked
            // view.
            view.setTag(index);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> args = new ArrayList<>();
                    args.add(view);
                    EventProcessor.monitorListener(args,
                            "com/solriren/tiananlife/view/impl/activity/logmanage/LogManageActivity$2", "onClick",
                            "onClick(Landroid/view/View;)V");
                    int pos = (int)view.getTag();
                    bottomClick(pos);
                }
            });

            // Highlighting works through the selected state of the tab's leaf views, which their
            // drawables and text colours can react to.
            setChild(view, index == bottomSelect);

            // Every TextView inside the second tab gets the label chosen by mJob.
            if (index == 1) {
                ViewGroup vg = (ViewGroup)view;
                for (int j = 0; j < vg.getChildCount(); j ++) {
                    View vgChild = vg.getChildAt(j);
                    if (vgChild instanceof TextView) {
                        if (mJob == 0) {
                            ((TextView)vgChild).setText("数据看板");
                        }
                        else {
                            ((TextView)vgChild).setText("管理看板");
                        }
                    }
                }
            }
        }
    }

    // 设置子布局状态
    private void setChild(View view, boolean select) {
        // Only leaf views get setSelected; containers are walked through but left unchanged.
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup)view;
            for (int i = 0; i < vg.getChildCount(); i ++) {
                View vgChild = vg.getChildAt(i);
                setChild(vgChild, select);
            }
        }
        else {
            view.setSelected(select);
        }
    }

    // 重设置底部标签默认选中状态
    private void resetBottom(int selectIndex) {
        this.bottomSelect = selectIndex;
        for (int i = 0; i < ll_logm.getChildCount(); i ++) {
            View view = ll_logm.getChildAt(i);
            if (!(view instanceof ViewGroup)) {
                continue;
            }

            int index = (i - 1) / 2;
            // Exactly one tab ends up selected: the one whose index equals selectIndex.
            setChild(view, index == bottomSelect);
        }
    }

    // 底部标签点击事件
    private void bottomClick(int index) {
        // closeInputMethodAndClearFocus runs before the page switch, so it acts while the old page
        // is still showing.
        closeInputMethodAndClearFocus();
        if (index == 0) {
            setTitleRightVisible(View.VISIBLE);
        }
        else {
            setTitleRightVisible(View.GONE);
        }

        // The tab highlight and the data reload are not done here; they follow from the
        // page-change listener.
        myvp_logm.setCurrentItem(index);
    }

    //初始化ViewPager
    private void initViewPager() {
        // Page 0 is always LogMeFragment and page 1 depends on mJob. This order matches the tab
        // indexes from initBottom.
        mFragments.add(LogMeFragment.newInstance(null));
        if (mJob == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("param1", "ARG_PARAM1_111111111111");
            mFragments.add(LogBoardFragment.newInstance(bundle));
        }
        else {
            Bundle bundle = new Bundle();
            bundle.putString("param1", "ARG_PARAM1_111111111111");
            mFragments.add(LogBoardStaffFragment.newInstance(bundle));
        }

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        myvp_logm.setAdapter(adapter);
        myvp_logm.setNoScroll(true);
        myvp_logm.setSmoothScroll(false);
        myvp_logm.addOnPageChangeListener(new MyOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                bottomSelect = position;
                mCurrentFragment = mFragments.get(position);
                resetBottom(position);

                // Each page type reloads through its own method, so a page of any other type would
                // be selected without a reload.
                if (mCurrentFragment instanceof LogMeFragment) {
                    ((LogMeFragment) mCurrentFragment).queryLog();
                }
                else if (mCurrentFragment instanceof LogBoardFragment) {
                    ((LogBoardFragment) mCurrentFragment).queryLogBoardFirst();
                }
                else if (mCurrentFragment instanceof LogBoardStaffFragment) {
                    ((LogBoardStaffFragment) mCurrentFragment).queryData();
                }
            }
        });

        //选中第一个
        mCurrentFragment = mFragments.get(0);
    }

    @Override
    protected String getTitleName() {
        return "工作日志";
    }
}
