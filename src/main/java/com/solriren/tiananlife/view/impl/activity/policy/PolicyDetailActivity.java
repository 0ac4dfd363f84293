/*
 * Shows a customer's policy detail screen as a set of swipeable fragment pages with a matching row
 * of title tabs. initView reads the sales channel from SPUtils and the policy, customer and flag
 * values from the launching Intent. initViewPager then builds the page list, and initTitleBar
 * trims and wires the tabs. Both follow the same channel and oldornew rules, so tab i must stay
 * aligned with page i. A page change restyles the tabs through resetTitle and refreshes the new
 * page, while back handling and result forwarding depend on oldornew and on the page currently
 * shown.
 */
package com.solriren.tiananlife.view.impl.activity.policy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.adapter.BaseFragmentPagerAdapter;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.myclient.CustomerListActivity;
import com.solriren.tiananlife.view.impl.fragment.policy.BehaviorTraceFragment;
import com.solriren.tiananlife.view.impl.fragment.policy.CusServiceLogFragment;
import com.solriren.tiananlife.view.impl.fragment.policy.CustomServiceFragment;
import com.solriren.tiananlife.view.impl.fragment.policy.CustomeraFileFragment;
import com.solriren.tiananlife.view.impl.fragment.policy.PolicyInfoFragment;
import com.solriren.tiananlife.view.impl.fragment.policy.PolicyInfoYbFragment;
import com.solriren.tiananlife.view.widget.MyOnPageChangeListener;
import com.solriren.tiananlife.view.widget.MyViewPager;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 保单明细界面
 */
public class PolicyDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.policy_title_bar)
    LinearLayout policy_title_bar;
    @BindView(R.id.rl_top_policy)
    RelativeLayout rl_top_policy;
    @BindView(R.id.rl_top_cus_svc)
    RelativeLayout rl_top_cus_svc;
    @BindView(R.id.rl_top_cus)
    RelativeLayout rl_top_cus;
    @BindView(R.id.rl_top_btr)
    RelativeLayout rl_top_btr;
    @BindView(R.id.policy_view_pager)
    MyViewPager policy_view_pager;

    /**
     * Page the pager currently shows. It starts as page 0, is replaced on each page selection, and
     * onActivityResult checks its type.
     */
    private BaseFragment mCurrentFragment;
    private String TAG = "PolicyDetailActivity";
    private String policyCode;
    private String customerId;
    private String fullName;
    private String oldornew;
    /**
     * Two-element time range passed to several pages; it defaults to {0, 0} when the Intent has
     * none.
     */
    private long[] time;
    /**
     * Number of tabs left after initTitleBar removes any; resetTitle loops over this many.
     */
    private int titleChildCount;
    private String type;
    private List<BaseFragment> mBaseFragments = new ArrayList<>();
    /**
     * Index of the highlighted tab, kept equal to the pager position by resetTitle.
     */
    private int titlePosition = 0;
    /**
     * Stays "" unless the Intent carries a non-empty value, so pages always receive a non-null
     * string.
     */
    private String typeFlag = "";
    /**
     * Filled only when typeFlag is "renewalPay", then forwarded to the customer service page.
     */
    private String mGenderPay = "";
    private String mMobilePay = "";
    private String channel;
    private String nqChannel;
    private String oldfy;

    @Override
    protected void initView() {
        // nqChannel is a secondary channel read only when the main channel is "N". Otherwise it is
        // cleared, so the "8" and "D" checks below rest on channel alone.
        channel = SPUtils.getString("saleChannel", "");
        if ("N".equals(channel)) {
            nqChannel = SPUtils.getString("nqChannel", "");
        } else {
            nqChannel = "";
        }
        tv_title.setText("客户详情");
        if (getIntent() != null) {

            policyCode = getIntent().getStringExtra("policyCode");
            customerId = getIntent().getStringExtra("customerId");
            fullName = getIntent().getStringExtra("fullName");
            time = getIntent().getLongArrayExtra("time");
            type = getIntent().getStringExtra("type");
            oldornew = getIntent().getStringExtra("oldornew");
            String typeFlagTmp = getIntent().getStringExtra("typeFlag");
            if (!TextUtils.isEmpty(typeFlagTmp)) {
                typeFlag = typeFlagTmp;
            }
            if ("renewalPay".equals(typeFlag)) {
                String genderPay = getIntent().getStringExtra("genderPay");
                String mobilePay = getIntent().getStringExtra("mobilePay");
                mGenderPay = TextUtils.isEmpty(genderPay) ? "" : genderPay;
                mMobilePay = TextUtils.isEmpty(mobilePay) ? "" : mobilePay;
            }

        }

        // Fragments receive this array, so a missing extra becomes {0, 0} rather than null.
        if (time == null) {
            time = new long[]{0, 0};
        }
        // The extras above must be read first, because both calls branch on channel, oldornew and
        // typeFlag. The pager is built before the tabs are wired.
        initViewPager();
        initTitleBar();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Reports the click to EventProcessor, with the listener's class and method
                // signature, before running the back handling.
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/policy/PolicyDetailActivity$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                clickBack(v);
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/policy/PolicyDetailActivity$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                clickBack(v);
            }
        });
        //oldornew 为 1 或 2 时显示行为轨迹
        if (!TextUtils.isEmpty(oldornew) && ("1".equals(oldornew) || "2".equals(oldornew))) {
            rl_top_btr.setVisibility(View.VISIBLE);
        } else {
            rl_top_btr.setVisibility(View.GONE);
        }
        // Channel "8", given directly or through nqChannel, has a shorter page list, so the page
        // indices chosen for type differ below.
        boolean isEverYouBao = "8".equals(channel) || "8".equals(nqChannel);

        if (isEverYouBao && "2".equals(oldornew)) {//根据 type 选中初始页面
            // For channel "8" with oldornew "2" the list holds only the customer file page and
            // then the behavior trace page. Type "3" opens page 0, type "4" opens page 1, and an
            // empty or "0" type also opens page 0.
            if (!TextUtils.isEmpty(type) && !"0".equals(type)) {
                if ("3".equals(type)) {
                    policy_view_pager.setCurrentItem(0);
                } else if ("4".equals(type)) {
                    policy_view_pager.setCurrentItem(1);
                }
            } else {
                policy_view_pager.setCurrentItem(0);
            }
        } else {
            // These indices assume the four-page layout, for example policy info, customer
            // service, customer file and behavior trace for a channel other than "8" or "D" with
            // oldornew "1". Type "3" opens page 1, "4" opens page 3, and an empty or "0" type
            // opens page 2. Any other type leaves the pager on page 0.
            if (!TextUtils.isEmpty(type) && !"0".equals(type)) {
                if ("3".equals(type)) {
                    policy_view_pager.setCurrentItem(1);
                } else if ("4".equals(type)) {
                    policy_view_pager.setCurrentItem(3);
                }
            } else {
                policy_view_pager.setCurrentItem(2);
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_policy_detail;
    }



    /**
     * 标题栏处理
     */
    private void initTitleBar() {
        // The first two tabs are dropped in exactly the cases where initViewPager adds neither a
        // policy info page nor a service page: an empty channel, or channel "8" with oldornew
        // other than "1". This keeps tab i pointing at page i.
        boolean channelOK = "8".equals(channel) || "8".equals(nqChannel);
        if (TextUtils.isEmpty(channel) || (channelOK && !"1".equals(oldornew))) {
            policy_title_bar.removeViewAt(0);
            policy_title_bar.removeViewAt(0);
        }
        titleChildCount = policy_title_bar.getChildCount();
        for (int i = 0; i < titleChildCount; i++) {
            final int count = i;
            // Every remaining child must be a ViewGroup, or this cast throws.
            final ViewGroup childView = (ViewGroup) policy_title_bar.getChildAt(i);
            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/policy/PolicyDetailActivity$3", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // count is this tab's own index, captured per iteration, so a tap moves the
                    // pager to the page at the same index.
                    titleClick(count);
                }
            });

            // Only tab 0 is highlighted at first, matching the pager's starting page.
            setChild(childView, i == titlePosition);
        }

    }

    //点击切换view
    public void titleClick(int index) {
        // The tab styling then comes from the page listener set in initViewPager, not from here.
        policy_view_pager.setCurrentItem(index);
    }

    //选中后的处理
    private void resetTitle(int titlePosition) {
        // Called from onPageSelected with the new position.
        this.titlePosition = titlePosition;

        for (int i = 0; i < titleChildCount; i++) {
            ViewGroup childViewGroup = (ViewGroup) policy_title_bar.getChildAt(i);
            setChild(childViewGroup, i == this.titlePosition);
        }

    }

    //布局样式的处理
    private void setChild(View view, boolean selected) {
        // Walks the tab's view tree. Text children switch between 16sp when selected and 14sp
        // otherwise, any other child is shown or hidden, and every child is then visited again so
        // that leaf views get setSelected. For example, a tab holding a TextView and an indicator
        // view gets 16sp text and a visible indicator when selected, and 14sp text with the
        // indicator gone otherwise.
        if (view instanceof ViewGroup) {
            ViewGroup groupView = (ViewGroup) view;
            int sonCount = groupView.getChildCount();
            for (int j = 0; j < sonCount; j++) {
                View childView = groupView.getChildAt(j);
                if (childView instanceof TextView) {
                    if (selected) {

                        ((TextView) childView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    } else {
                        ((TextView) childView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    }
                } else {
                    if (selected) {
                        childView.setVisibility(View.VISIBLE);
                    } else {
                        childView.setVisibility(View.GONE);
                    }
                }
                // Recursing also reaches nested groups, so their own children follow the same
                // rules.
                setChild(childView, selected);
            }

        } else {
            view.setSelected(selected);
        }
    }

    /**
     * Builds the page list in tab order, and an oldfy extra wins over the stored value. With a
     * non-empty channel, channel "8" gets the Yb policy info page and the service log only when
     * oldornew is "1". Channel "D" gets policy info and the service log, and any other channel
     * gets policy info and customer service. The customer file page is always added, followed by
     * behavior trace when oldornew is "1" or "2", so an empty channel yields one or two pages.
     */
    private void initViewPager() {
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("oldfy"))) {
            oldfy = getIntent().getStringExtra("oldfy");
        } else {
            oldfy = SPUtils.getString("oldfy", "");
        }
        // These two flags never both hold, because nqChannel is only set when channel is "N".
        boolean everYouBaoAgent = "8".equals(channel) || "8".equals(nqChannel);
        boolean tianXinZhuanAgent = "D".equals(channel) || "D".equals(nqChannel);
        if (!TextUtils.isEmpty(channel)) {
            // 非8渠道显示保单详情，8渠道仅在 oldornew 为 1 时显示
            if (!everYouBaoAgent) {
                PolicyInfoFragment policy8Fragment = new PolicyInfoFragment();
                Bundle bundle8 = new Bundle();
                bundle8.putString("policyCode", policyCode);
                bundle8.putLongArray("time", time);
                bundle8.putString("oldornew", oldornew);
                bundle8.putString("oldfy", oldfy);
                policy8Fragment.setArguments(bundle8);
                mBaseFragments.add(policy8Fragment);
            } else {
                if ("1".equals(oldornew)) {
                    PolicyInfoYbFragment policyInfoFragment = new PolicyInfoYbFragment();
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("policyCode", policyCode);
                    bundle5.putLongArray("time", time);
                    bundle5.putString("oldornew", oldornew);
                    bundle5.putString("oldfy", oldfy);
                    policyInfoFragment.setArguments(bundle5);
                    mBaseFragments.add(policyInfoFragment);
                }
            }
            //D渠道，或8渠道且 oldornew 为 1 时显示客户服务日志
            if (tianXinZhuanAgent || (everYouBaoAgent && "1".equals(oldornew))) {
                CusServiceLogFragment serviceLog = new CusServiceLogFragment();
                Bundle bundleLog = new Bundle();
                bundleLog.putString("customerId", customerId);
                bundleLog.putString("policyCode", policyCode);
                bundleLog.putString("oldornew", oldornew);
                bundleLog.putString("typeFlag", typeFlag);
                bundleLog.putString("fullName", fullName);
                bundleLog.putString("oldfy", oldfy);
                serviceLog.setArguments(bundleLog);
                mBaseFragments.add(serviceLog);
            }
            //8渠道和D渠道不显示客户服务
            if (!tianXinZhuanAgent && !everYouBaoAgent) {
                CustomServiceFragment serviceFragment = new CustomServiceFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("customerId", customerId);
                bundle2.putString("policyCode", policyCode);
                bundle2.putString("oldornew", oldornew);
                bundle2.putString("fullName", fullName);
                bundle2.putString("oldfy", oldfy);
                bundle2.putString("typeFlag", typeFlag);
                // Pay details are passed only for renewal payments; initView filled them under the
                // same condition.
                if ("renewalPay".equals(typeFlag)) {
                    bundle2.putString("genderPay", mGenderPay);
                    bundle2.putString("mobilePay", mMobilePay);
                }
                serviceFragment.setArguments(bundle2);
                mBaseFragments.add(serviceFragment);

            }
        }


        // Added for every channel, so the list always has at least one page and get(0) below
        // cannot fail.
        CustomeraFileFragment customeraFileFragment = new CustomeraFileFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("customerId", customerId);
        bundle3.putString("oldornew", oldornew);
        bundle3.putString("typeFlag", typeFlag);

        bundle3.putString("policyCode", policyCode);
        bundle3.putLongArray("time", time);

        customeraFileFragment.setArguments(bundle3);
        mBaseFragments.add(customeraFileFragment);

        //oldornew 为 1 或 2 时显示行为轨迹
        if (!TextUtils.isEmpty(oldornew) && ("1".equals(oldornew) || "2".equals(oldornew))) {
            BehaviorTraceFragment behaviorTraceFragment = new BehaviorTraceFragment();
            Bundle bundle7 = new Bundle();
            bundle7.putString("oldornew", oldornew);
            bundle7.putString("typeFlag", typeFlag);
            bundle7.putString("customerId", customerId);
            behaviorTraceFragment.setArguments(bundle7);
            mBaseFragments.add(behaviorTraceFragment);
        }
        // Starts at the first page; onPageSelected replaces it on each later change.
        mCurrentFragment = mBaseFragments.get(0);
        BaseFragmentPagerAdapter fragmentAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mBaseFragments);
        // At most four pages are ever built, so a limit of 3 lets every page stay alive instead of
        // being recreated on swipes.
        policy_view_pager.setOffscreenPageLimit(3);//设置缓存页面数量
        policy_view_pager.setAdapter(fragmentAdapter);
        policy_view_pager.setNoScroll(false);
        policy_view_pager.setSmoothScroll(false);
        policy_view_pager.addOnPageChangeListener(new MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position indexes mBaseFragments directly, and resetTitle reuses it as a tab
                // index. That is why tabs and pages must be added in the same order.
                mCurrentFragment = mBaseFragments.get(position);
                mCurrentFragment.resetData();
                resetTitle(position);
            }
        });
    }

    /**
     * When the screen is opened from the car query flow for an oldornew "1" customer, back opens
     * CustomerListActivity with type "1" and a left-to-right slide instead of the base behaviour.
     * This activity is not finished here.
     */
    @Override
    public void clickBack(View v) {

        if (MyApplication.isFromCarQueryOld && "1".equals(oldornew)) {
            Intent intent = new Intent(PolicyDetailActivity.this, CustomerListActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
            overridePendingTransition(R.anim.page_in_left_to_right, R.anim.page_out_left_to_right);
            return;
        }

        super.clickBack(v);
    }

    /**
     * Mirrors clickBack for the hardware back key and returns true to consume it. Other keys and
     * other cases go to the base class.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (MyApplication.isFromCarQueryOld) {
            if ("1".equals(oldornew) && keyCode == KeyEvent.KEYCODE_BACK) {
                Intent intent = new Intent(PolicyDetailActivity.this, CustomerListActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                overridePendingTransition(R.anim.page_in_left_to_right, R.anim.page_out_left_to_right);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2001 is forwarded, and only when the service log page is the current page.
        // If another page is showing, no page is notified.
        if (requestCode == 2001) {
            if (mCurrentFragment instanceof CusServiceLogFragment) {
                ((CusServiceLogFragment) mCurrentFragment).onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
