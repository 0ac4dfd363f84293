/*
 * Shows a screen of up to six titled icon grids whose titles and contents depend on the stored
 * sales channel. Icons come from the static icon data held by MainActivity and are sorted into six
 * fixed lists by channel. refreshView then hides any group whose list is empty, and initGridView
 * gives each grid its own adapter and click listener. Setup and onResume both run getData,
 * refreshView and initGridView in that order, and onResume clears and refills the same six lists
 * first. A tap sends a tracking event and passes the icon name to MainHandler, which also receives
 * scan results.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.icon.GridViewIcon;
import com.solriren.tiananlife.presenter.BdgjPresenter;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.presenter.MiniProgramPresenter;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.adapter.GridViewIconAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.handler.main.MainHandler;
import com.solriren.tiananlife.view.widget.MyGridView;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MoreFunctionActivity extends BaseTitleActivity {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.gv1)
    MyGridView gv1;

    @BindView(R.id.gv2)
    MyGridView gv2;

    @BindView(R.id.gv3)
    MyGridView gv3;

    @BindView(R.id.gv4)
    MyGridView gv4;

    @BindView(R.id.gv5)
    MyGridView gv5;

    @BindView(R.id.gv6)
    MyGridView gv6;

    @BindView(R.id.ll_group1)
    LinearLayout ll_group1;

    @BindView(R.id.ll_group2)
    LinearLayout ll_group2;

    @BindView(R.id.ll_group3)
    LinearLayout ll_group3;

    @BindView(R.id.ll_group4)
    LinearLayout ll_group4;

    @BindView(R.id.ll_group5)
    LinearLayout ll_group5;

    @BindView(R.id.ll_group6)
    LinearLayout ll_group6;

    @BindView(R.id.tv_title1)
    TextView tv_title1;

    @BindView(R.id.tv_title2)
    TextView tv_title2;

    @BindView(R.id.tv_title3)
    TextView tv_title3;

    @BindView(R.id.tv_title4)
    TextView tv_title4;

    @BindView(R.id.tv_title5)
    TextView tv_title5;

    @BindView(R.id.tv_title6)
    TextView tv_title6;

    private BdgjPresenter mPresenter;
    private String TAG = "MoreFunctionActivity";

    /**
     * Set from the "xsgl" extra; initData scrolls to the second group only when it equals "xsgl".
     */
    private String xsgl;

    /**
     * Read from storage only when channel is "N"; for any other channel it is "", so it affects
     * the layout only for "N".
     */
    private String nqChannel;
    private String channel;

    private LoadingDialog mLoadingDialog;

    private CommonPresenter mCommonPresenter;

    private MiniProgramPresenter mMiniProgramPresenter;

    /**
     * These six lists are created once and keep their identity: adapters and click listeners hold
     * them, and onResume clears and refills them in place.
     */
    private List<GridViewIcon> icons1;
    private List<GridViewIcon> icons2;
    private List<GridViewIcon> icons3;
    private List<GridViewIcon> icons4;
    private List<GridViewIcon> icons5;
    private List<GridViewIcon> icons6;
    private String clewSucaiDetailUrl = "";
    private String clewHuodongDetailUrl = "";
    private String gxxbUrl;
    //代理人code
    private String agentCode;
    private String agentName;

    @Override
    protected void initBodyView(View contentView) {
        agentCode = SPUtils.getString("agentCode", "");
        agentName = SPUtils.getString("name", "");
        initChannel();
        // Created before any icon can be clicked, because iconClick and onActivityResult both use
        // it without a null check.
        mMainHandler = new MainHandler(this);

        mPresenter = new BdgjPresenter(this);
        mCommonPresenter = new CommonPresenter(this);
        mMiniProgramPresenter = new MiniProgramPresenter(this);

        mLoadingDialog = new LoadingDialog(this);

        // The lists must exist before getData, which only appends to them.
        icons1 = new ArrayList<>();
        icons2 = new ArrayList<>();
        icons3 = new ArrayList<>();
        icons4 = new ArrayList<>();
        icons5 = new ArrayList<>();
        icons6 = new ArrayList<>();

        // getData must run before refreshView, since each group's visibility depends on its list's
        // size.
        getData();
        refreshView();
        initGridView();

    }

    /**
     * Reads the intent extras, then copies icons from MainActivity.mIconDataBean into icons1 to
     * icons6 according to the channel. Every source list starts empty and is replaced by the
     * bean's getter, so a missing bean or a null getter result simply adds nothing.
     */
    private void getData() {
        Intent intent = getIntent();
        if (intent != null) {
            xsgl = intent.getStringExtra("xsgl");
            gxxbUrl = intent.getStringExtra("gxxbUrl");
            clewSucaiDetailUrl = intent.getStringExtra("clewSucaiDetailUrl");
            clewHuodongDetailUrl = intent.getStringExtra("clewHuodongDetailUrl");
        }

        List<GridViewIcon> wdyxIcons = new ArrayList<>();
        List<GridViewIcon> wdxsIcons = new ArrayList<>();
        List<GridViewIcon> wdyjIcons = new ArrayList<>();
        List<GridViewIcon> wdfwIcons = new ArrayList<>();
        List<GridViewIcon> xxzxIcons = new ArrayList<>();
        List<GridViewIcon> creamCenter = new ArrayList<>();
        List<GridViewIcon> xindanyewu = new ArrayList<>();
        List<GridViewIcon> kehujingying = new ArrayList<>();
        List<GridViewIcon> changyongfuwu = new ArrayList<>();
        List<GridViewIcon> guanli = new ArrayList<>();
        if (MainActivity.mIconDataBean != null) {
            wdyxIcons = MainActivity.mIconDataBean.getWdyxIcons();
            wdxsIcons = MainActivity.mIconDataBean.getWdxsIcons();
            wdyjIcons = MainActivity.mIconDataBean.getWdyjIcons();
            wdfwIcons = MainActivity.mIconDataBean.getWdfwIcons();
            xxzxIcons = MainActivity.mIconDataBean.getXxzxIcons();

            creamCenter = MainActivity.mIconDataBean.getCreamCenter();
            xindanyewu = MainActivity.mIconDataBean.getXindanyewu();
            kehujingying = MainActivity.mIconDataBean.getKehujingying();
            changyongfuwu = MainActivity.mIconDataBean.getChangyongfuwu();
            guanli = MainActivity.mIconDataBean.getGuanli();
        }

        // With no channel stored, nothing is added and all six lists stay empty.
        if (!TextUtils.isEmpty(channel)) {
            // && binds tighter than ||, so this means channel "8", or channel "N" with nqChannel
            // "8". For example, "N" with nqChannel "8" takes this branch, while "N" with nqChannel
            // "3" takes the else branch.
            if ("8".equals(channel) || "N".equals(channel) && "8".equals(nqChannel)) {
                if (xindanyewu != null && xindanyewu.size() > 0) {
                    icons1.addAll(xindanyewu);
                }
                if (creamCenter != null && creamCenter.size() > 0) {
                    icons2.addAll(creamCenter);
                }
                if (wdxsIcons != null && wdxsIcons.size() > 0) {
                    icons3.addAll(wdxsIcons);
                }
                if (kehujingying != null && kehujingying.size() > 0) {
                    icons4.addAll(kehujingying);
                }
                if (changyongfuwu != null && changyongfuwu.size() > 0) {
                    icons5.addAll(changyongfuwu);
                }
            } else {
                if (wdyxIcons != null && wdyxIcons.size() > 0) {
                    icons1.addAll(wdyxIcons);
                }
                if (wdxsIcons != null && wdxsIcons.size() > 0) {
                    icons2.addAll(wdxsIcons);
                }
                if (wdfwIcons != null && wdfwIcons.size() > 0) {
                    icons3.addAll(wdfwIcons);
                }
                if (wdyjIcons != null && wdyjIcons.size() > 0) {
                    icons4.addAll(wdyjIcons);
                }
                if (xxzxIcons != null && xxzxIcons.size() > 0) {
                    icons5.addAll(xxzxIcons);
                }
            }
            // Both channel layouts fill the sixth group from the same source.
            if (guanli != null && guanli.size() > 0) {
                icons6.addAll(guanli);
            }
        }
    }

    private void initChannel() {
        refreshChannel();
    }

    /**
     * Also called from onResume, so a channel stored while this screen was in the background is
     * picked up on return.
     */
    private void refreshChannel() {
        channel = SPUtils.getString("saleChannel", "");
        if ("N".equals(channel)) {
            nqChannel = SPUtils.getString("nqChannel", "");
        } else {
            nqChannel = "";
        }
    }

    private void refreshView() {
        // An empty channel hides all six groups without setting any titles.
        if (TextUtils.isEmpty(channel)) {//渠道
            ll_group1.setVisibility(View.GONE);
            ll_group2.setVisibility(View.GONE);
            ll_group3.setVisibility(View.GONE);
            ll_group4.setVisibility(View.GONE);
            ll_group5.setVisibility(View.GONE);
            ll_group6.setVisibility(View.GONE);
        } else {
            // Uses the same channel test as getData, so the titles chosen here match the icon
            // sources put into each list.
            if ("8".equals(channel) || "N".equals(channel) && "8".equals(nqChannel)) {
                tv_title1.setText("新单业务");
                tv_title2.setText("精英中心");
                tv_title3.setText("续期服务");
                tv_title4.setText("客户经营");
                tv_title5.setText("常用服务");
                tv_title6.setText("审核管理");
            } else {
                tv_title1.setText("营销");
                tv_title2.setText("续收");
                tv_title3.setText("服务");
                tv_title4.setText("业绩");
                tv_title5.setText("学习");
                tv_title6.setText("管理");
            }
            // A group is shown only when its list has items. The lists are not rebuilt here;
            // onResume() refills them through getData() before calling this.
            if (icons1 == null || icons1.size() == 0) {
                ll_group1.setVisibility(View.GONE);
            } else {
                ll_group1.setVisibility(View.VISIBLE);
            }
            if (icons2 == null || icons2.size() == 0) {
                ll_group2.setVisibility(View.GONE);
            } else {
                ll_group2.setVisibility(View.VISIBLE);
            }
            if (icons3 == null || icons3.size() == 0) {
                ll_group3.setVisibility(View.GONE);
            } else {
                ll_group3.setVisibility(View.VISIBLE);
            }
            if (icons4 == null || icons4.size() == 0) {
                ll_group4.setVisibility(View.GONE);
            } else {
                ll_group4.setVisibility(View.VISIBLE);
            }
            if (icons5 == null || icons5.size() == 0) {
                ll_group5.setVisibility(View.GONE);
            } else {
                ll_group5.setVisibility(View.VISIBLE);
            }
            if (icons6 == null || icons6.size() == 0) {
                ll_group6.setVisibility(View.GONE);
            } else {
                ll_group6.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a fresh adapter and listener for each of the six grids. Each call replaces the ones
     * set by the previous call.
     */
    private void initGridView() {
        GridViewIconAdapter adapter1 = new GridViewIconAdapter(MoreFunctionActivity.this, icons1);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) gv1.getLayoutParams();
        // Fixes the grid height to one item height in pixels times the adapter's row count. For
        // example, 2 rows give twice the pixel size of itemHeight dp, so every row is laid out
        // inside the scrolling page. The cast requires each grid's parent to be a LinearLayout.
        layoutParams1.height = DeviceUtils.dp2px(adapter1.itemHeight) * adapter1.rowNumber;
        gv1.setLayoutParams(layoutParams1);
        gv1.setAdapter(adapter1);
        gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter was built from, so the icon matches
                // the cell that was tapped.
                GridViewIcon icon = icons1.get(position);
                iconClick(icon);
            }
        });

        GridViewIconAdapter adapter2 = new GridViewIconAdapter(MoreFunctionActivity.this, icons2);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) gv2.getLayoutParams();
        layoutParams2.height = DeviceUtils.dp2px(adapter2.itemHeight) * adapter2.rowNumber;
        gv2.setLayoutParams(layoutParams2);
        gv2.setAdapter(adapter2);
        gv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GridViewIcon icon = icons2.get(position);
                iconClick(icon);
            }
        });

        GridViewIconAdapter adapter3 = new GridViewIconAdapter(MoreFunctionActivity.this, icons3);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) gv3.getLayoutParams();
        layoutParams3.height = DeviceUtils.dp2px(adapter3.itemHeight) * adapter3.rowNumber;
        gv3.setLayoutParams(layoutParams3);
        gv3.setAdapter(adapter3);
        gv3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GridViewIcon icon = icons3.get(position);
                iconClick(icon);
            }
        });

        GridViewIconAdapter adapter4 = new GridViewIconAdapter(MoreFunctionActivity.this, icons4);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) gv4.getLayoutParams();
        layoutParams4.height = DeviceUtils.dp2px(adapter4.itemHeight) * adapter4.rowNumber;
        gv4.setLayoutParams(layoutParams4);
        gv4.setAdapter(adapter4);
        gv4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GridViewIcon icon = icons4.get(position);
                iconClick(icon);
            }
        });

        GridViewIconAdapter adapter5 = new GridViewIconAdapter(MoreFunctionActivity.this, icons5);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) gv5.getLayoutParams();
        layoutParams5.height = DeviceUtils.dp2px(adapter5.itemHeight) * adapter5.rowNumber;
        gv5.setLayoutParams(layoutParams5);
        gv5.setAdapter(adapter5);
        gv5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GridViewIcon icon = icons5.get(position);
                iconClick(icon);
            }
        });

        GridViewIconAdapter adapter6 = new GridViewIconAdapter(MoreFunctionActivity.this, icons6);
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) gv6.getLayoutParams();
        layoutParams6.height = DeviceUtils.dp2px(adapter6.itemHeight) * adapter6.rowNumber;
        gv6.setLayoutParams(layoutParams6);
        gv6.setAdapter(adapter6);
        gv6.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GridViewIcon icon = icons6.get(position);
                iconClick(icon);
            }
        });
    }

    /**
     * Tracking and navigation are independent: an icon with a code but a null name is still
     * tracked but opens nothing, and an icon with an empty code opens without tracking.
     */
    private void iconClick(GridViewIcon iconItem) {
        String iconCode = iconItem.getIconCode();
        if (!TextUtils.isEmpty(iconCode)) {
            // For example, code "abc" gives "more_abc". 87011 is the request code that
            // onRequestDataFaild uses to ignore tracking failures.
            String classify = "more" + "_" + iconCode;
            mCommonPresenter.commitTracking(classify, 87011);
        }

        String iconName = iconItem.getIconName();
        if (iconName == null) {
            return;
        }
        // MainHandler decides what to open from the display name alone, so the name must match
        // what it expects.
        mMainHandler.handleIconClick(iconName);
    }

    @Override
    protected String getTitleName() {
        return "更多";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_more_function;
    }

    @Override
    public void initData() {
        super.initData();
        // The isEmpty check is redundant with equals but keeps the condition null-safe, since
        // equals is called on the literal.
        if (!TextUtils.isEmpty(xsgl) && ("xsgl").equals(xsgl)) {
            // Posting defers the scroll until after layout; before layout, ll_group2.getTop()
            // would still be 0 and the scroll would not move.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, ll_group2.getTop());
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the sales channel and rebuilds the icon lists and grids so titles, visibility
        // and contents follow a changed channel.
        refreshChannel();
        // The lists are cleared before getData, because getData appends and would otherwise
        // duplicate every icon on each resume.
        icons1.clear();
        icons2.clear();
        icons3.clear();
        icons4.clear();
        icons5.clear();
        icons6.clear();
        getData();
        refreshView();
        initGridView();
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable error) throws Exception {
        super.onRequestDataFaild(requestCode, error);
        if (requestCode != 87011) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            MyToast.show("请检查网络");
        }
    }

    /**
     * Package-visible and assigned in initBodyView. Navigation from icons and scan results both go
     * through this one instance.
     */
    MainHandler mMainHandler;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scan results are forwarded. data is passed on as received, which Android may
        // deliver as null, for example when the scan is cancelled.
        if (requestCode == MainHandler.CODE_SAOYISAO) {
            mMainHandler.saoyisaoResult(data);
        }
    }
}
