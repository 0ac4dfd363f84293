/*
 * Shows a second home screen with two icon grids (favourite and tool shortcuts) and a message
 * list, and routes taps to MainHandler navigation or other screens. initView builds the adapters,
 * sizes the grids and wires the click listeners. initData then calls requestData, which fills the
 * grids from MainActivity's cached icon data or asks LoginPresenter for it, and also asks
 * SecondPageMsgPresenter for messages. Responses come back through onRequestDataSuccess and
 * onRequestDataFaild, keyed by request code: 87001 for messages, 87002 for marking a message read,
 * 87003 for icons. Going back, by key or by the back view, finishes with result code 702 and no
 * transition.
 */
package com.solriren.tiananlife.view.impl.activity.secondhome;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.HomePageBean;
import com.solriren.tiananlife.modle.MsgBean;
import com.solriren.tiananlife.modle.icon.FavorIcon;
import com.solriren.tiananlife.modle.icon.IconBean;
import com.solriren.tiananlife.modle.icon.ToolIcon;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.presenter.LoginPresenter;
import com.solriren.tiananlife.presenter.MsgRemindPresenter;
import com.solriren.tiananlife.presenter.SecondPageMsgPresenter;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.Dp2PxUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.adapter.MyGridViewFavorAdapter;
import com.solriren.tiananlife.view.adapter.MyGridViewToolAdapter;
import com.solriren.tiananlife.view.adapter.SecondPageRvAdapter;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.impl.activity.precisionMarketing.PrecisionMarketingActivity;
import com.solriren.tiananlife.view.impl.handler.main.MainHandler;
import com.solriren.tiananlife.view.widget.ObservableScrollView;
import com.ixnodor.agent.app.mobile.json.JSONArrayProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecondHomePageActivity extends BaseActivity  {

    /**
     * Payload for the mark-as-read request. It is cleared and refilled with one map on each
     * message tap, and cleared again once the server confirms.
     */
    private List<Map<String, Object>> mSelectData = new ArrayList<Map<String,Object>>();
    private MyGridViewFavorAdapter adapter_gv_favor;
    /**
     * Lists handed to the grid adapters at construction. The click handlers look up the tapped
     * icon by position in these same lists.
     */
    private List<FavorIcon> mFavorIcons;
    private List<ToolIcon> mToolIcons;
    private MyGridViewToolAdapter adapter_gv_tool;
    private LoadingDialog mLoadingDialog;
    /**
     * List handed to the message adapter at construction. The message click listener reads the
     * tapped entry from it.
     */
    private List<MsgBean.DataBean> msgList;
    private SecondPageMsgPresenter presenter;
    private SecondPageRvAdapter.IMsgClickListener mMsgClickListener;
    private SecondPageRvAdapter secondPageRvAdapter;
    private LoginPresenter mLoginPresenter;
    private MsgRemindPresenter mMsgRemindPresenter;
    private CommonPresenter mCommonPresenter;
    private MainHandler mMainHandler;
    /**
     * Read once in initView. The message click listener reads its own fresh copy from SPUtils
     * instead.
     */
    private String agentCode;
    @BindView(R.id.myScrollView)
    ObservableScrollView myScrollView;
    @BindView(R.id.gv_favor)
    GridView gv_favor;
    @BindView(R.id.gv_tool)
    GridView gv_tool;
    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_second_home;
    }

    @Override
    protected void initView() {
        agentCode = SPUtils.getString("agentCode","");
        mMainHandler = new MainHandler(this);
        presenter = new SecondPageMsgPresenter(this);
        mLoginPresenter = new LoginPresenter(this);
        mMsgRemindPresenter = new MsgRemindPresenter(this);
        mCommonPresenter = new CommonPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        mFavorIcons = new ArrayList<FavorIcon>();
        mToolIcons = new ArrayList<ToolIcon>();
        getIntent();
        adapter_gv_favor = new MyGridViewFavorAdapter(this, mFavorIcons);
        // Grid height is fixed to rows times item height. For example, ROW_NUMBER 2 and itemHeight
        // 80 dp at density 2 gives 2 × 160 = 320 px. The cast assumes LinearLayout.LayoutParams,
        // that is, a LinearLayout parent; any other params type throws ClassCastException.
        ViewGroup.LayoutParams layoutParams = gv_favor.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams).height = adapter_gv_favor.ROW_NUMBER*DeviceUtils.dp2px(adapter_gv_favor.itemHeight);
        gv_favor.setLayoutParams(layoutParams);
        gv_favor.setAdapter(adapter_gv_favor);
        gv_favor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the click's four arguments to EventProcessor.monitorListener, together
                // with the listener's class, method name and JVM signature strings, before any
                // handling.
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/secondhome/SecondHomePageActivity$1",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // An icon with a non-empty code is reported to tracking as "pullDown_" plus the
                // code under request code 87004. For example, code "A01" gives "pullDown_A01".
                // Icons without a code skip tracking but still navigate.
                String iconCode = mFavorIcons.get(position).getIconCode();
                if (!TextUtils.isEmpty(iconCode)) {
                    String clickPointCode = "pullDown_" + iconCode;
                    mCommonPresenter.commitTracking(clickPointCode, 87004);
                }
                // Navigation is chosen by the exact icon name text. A name with no matching case
                // does nothing.
                switch (mFavorIcons.get(position).getIconName()) {
                    case "微投":
                        mMainHandler.toWeiTou();
                        break;
                    case "回访查询":
                        mMainHandler.toRevisitQuery();
                        break;
                    case "在线投保":
                        mMainHandler.toInsure();
                        break;
                    case "在线回执":
                        mMainHandler.toReceipt();
                        break;
                    case "安管家":
                        mMainHandler.toQueryAgjChannel("agj",null);
                        break;
                    case "掌上核保":
                        mMainHandler.preHandInsure();
                        break;
                    default:
                        break;
                }
            }
        });
        // The tool grid uses the same height sizing, click reporting and tracking scheme as the
        // favourite grid.
        adapter_gv_tool = new MyGridViewToolAdapter(this, mToolIcons);
        ViewGroup.LayoutParams layoutParams1 = gv_tool.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams1).height = adapter_gv_tool.ROW_NUMBER*DeviceUtils.dp2px(adapter_gv_tool.itemHeight);
        gv_tool.setLayoutParams(layoutParams1);
        gv_tool.setAdapter(adapter_gv_tool);
        gv_tool.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/secondhome/SecondHomePageActivity$2",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                String iconCode = mToolIcons.get(position).getIconCode();
                if (!TextUtils.isEmpty(iconCode)) {
                    String clickPointCode = "pullDown_" + iconCode;
                    mCommonPresenter.commitTracking(clickPointCode, 87004);
                }
                String saleChannel = SPUtils.getString("saleChannel","");
                switch (mToolIcons.get(position).getIconName()) {
                    case "保单托管":
                        //不允许跳转
                        MyToast.show("敬请期待");
                        break;
                    case "精准营销":
                        // Login state comes from the stored "login" flag, which defaults to false.
                        // A missing flag therefore shows the login dialog instead of opening
                        // PrecisionMarketingActivity.
                        boolean isLogined = SPUtils.getBoolean("login", false);
                        if (!isLogined) {
                            MainHandler.showLoginDialog(SecondHomePageActivity.this);
                        } else {
                            Intent intent = new Intent(SecondHomePageActivity.this, PrecisionMarketingActivity.class);
                                startActivity(intent);
                        }
                        break;
                    case "调查问卷":
                        mMainHandler.toDiaoChaWenJuan();
                        break;
                    case "安管家":
                        mMainHandler.toQueryAgjChannel("agj",null);
                        break;
                    case "e新人":
                        mMainHandler.toEXinRen();
                        break;
                    case "素材中心":
                        mMainHandler.toMaterialCenter(null);
                        break;
                    case "银行卡签约":
                        mMainHandler.toBankCardSign();
                        break;
                    default:
                        break;
                }
            }
        });
        mMsgClickListener = new SecondPageRvAdapter.IMsgClickListener() {
            @Override
            public void onItemClick(View root, int position) {
                    // Taps are ignored while msgList is null or empty.
                    if (msgList != null && msgList.size() > 0) {
                        String agentCode = SPUtils.getString("agentCode", "");
                        if (agentCode == null) {
                            agentCode = "";
                        }
                        // Clearing first keeps the payload to the one tapped message. For example,
                        // tapping position 3 sends a single entry with index 3, its type and its
                        // sendCode, with nulls replaced by empty strings.
                        mSelectData.clear();
                        Map<String, Object> map = new HashMap<>();
                        map.put("index", position);
                        map.put("type", msgList.get(position).getType() == null ? "" : msgList.get(position).getType());
                        map.put("sendCode", msgList.get(position).getSendCode() == null ? "" : msgList.get(position).getSendCode());
                        mSelectData.add(map);
                        // The list is turned into JSON text and sent to setReadSelect under
                        // request code 87002. The loading dialog shown here is dismissed by either
                        // response handler for 87002.
                        String json = JSONArrayProcessor.JSONArrayInjector(mSelectData,
                                "com/solriren/tiananlife/view/impl/activity/secondhome/SecondHomePageActivity$3",
                                "onItemClick").toString();
                        mLoadingDialog.show();
                        mMsgRemindPresenter.setReadSelect(agentCode, json, 87002);
                    }
            }
        };
        msgList = new ArrayList<>();
        secondPageRvAdapter = new SecondPageRvAdapter(this, msgList, mMsgClickListener);
        ((SimpleItemAnimator) rv_msg.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // New LinearLayout params replace the list's own ones to add a 20 dp bottom margin. This
        // also assumes a LinearLayout parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(0,0,0, (int) Dp2PxUtils.dp2px(20));
        rv_msg.setLayoutManager(linearLayoutManager);
        rv_msg.setLayoutParams(params);
        rv_msg.setAdapter(secondPageRvAdapter);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/impl/activity/secondhome/SecondHomePageActivity$4", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Result 702 is returned to the caller, matching the back-key path in onKeyDown.
                setResult(702);
                finish();
                overridePendingTransition(0,0);//取消动画
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // requestData relies on the adapters and presenters that initView created.
        requestData();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        String saleChannel = SPUtils.getString("saleChannel","");
        // Cached icon data in MainActivity.mIconDataBean is used directly. Only when it is null is
        // the loading dialog shown and icons fetched under 87003; that response then fills the
        // grids in onRequestDataSuccess.
        if (MainActivity.mIconDataBean == null ) {
            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
            mLoginPresenter.queryIcons(PackageUtils.getVersionName(this), saleChannel, 87003);
        } else {
            List<FavorIcon> favorIcons = MainActivity.mIconDataBean.getFavorIcons();
            List<ToolIcon> toolIcons = MainActivity.mIconDataBean.getToolIcons();
            adapter_gv_favor.update(favorIcons, gv_favor);
            adapter_gv_tool.update(toolIcons, gv_tool);
        }
        // Messages are requested in both branches, so the icon and message requests may both be
        // pending and may answer in either order.
        if (presenter != null) {
            presenter.getMessages(87001);
        }
    }

    /**
     * Dispatches server responses by request code. Each branch parses json into its bean type and
     * updates the matching view.
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String json) throws Exception {
        super.onRequestDataSuccess(requestCode, json);
        String saleChannel = SPUtils.getString("saleChannel","");
        String nqChannel = "";
        if ("N".equals(saleChannel)) {
            nqChannel = SPUtils.getString("nqChannel","");
        }
        switch (requestCode) {
            case 87001:
                // When parsing fails or the server reports failure, the list is reset to empty
                // rather than keeping old messages.
                List<MsgBean.DataBean> dataBeans = new ArrayList<>();
                MsgBean msgBean = (MsgBean) new MsgBean().toBean(json);
                if (msgBean != null && msgBean.isSuccess() && msgBean.getData() != null) {
                    dataBeans.addAll(msgBean.getData());
                } else {
                    MyLogger.e(getClass().getSimpleName(), "图标数据加载失败");
                }
                if (secondPageRvAdapter != null) {
                    secondPageRvAdapter.resetList(dataBeans);
                }
                break;
            case 87002:
                // Request 87002 was started with the loading dialog shown, so the dialog is
                // dismissed first.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MsgBean consultResultBean = (MsgBean) new MsgBean().toBean(json);
                // On success the pending payload is cleared. On failure the server message is
                // shown only when it has text, and mSelectData stays until the next tap clears it.
                if (consultResultBean.isSuccess()) {
                    mSelectData.clear();
                } else {
                    if (!TextUtils.isEmpty(consultResultBean.getMessage())) {
                        MyToast.show(consultResultBean.getMessage());
                    }
                }
                break;
            case 87003:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // The grids are updated even when the bean, its data or either icon list is
                // missing. In that case they get empty lists, so a bad response clears the old
                // icons.
                List<FavorIcon> favorIcons = new ArrayList<>();
                List<ToolIcon> toolIcons = new ArrayList<>();
                IconBean iconBean = (IconBean) new IconBean().toBean(json);
                if (iconBean != null && iconBean.isSuccess() && iconBean.getData() != null) {
                    IconBean.IconList iconList = iconBean.getData();
                    List<FavorIcon> favorIconsTemp = iconList.getFavorIcons();
                    List<ToolIcon> toolIconsTemp = iconList.getToolIcons();
                    if (favorIconsTemp != null && favorIconsTemp.size() > 0) {
                        favorIcons.addAll(favorIconsTemp);
                    }
                    if (toolIconsTemp != null && toolIconsTemp.size() > 0) {
                        toolIcons.addAll(toolIconsTemp);
                    }
                }
                if (adapter_gv_favor != null) {
                    adapter_gv_favor.update(favorIcons,gv_favor);
                }
                if (adapter_gv_tool != null) {
                    adapter_gv_tool.update(toolIcons,gv_tool);
                }
                break;
            default:
                break;
        }
    }

    /**
     * On failure, messages and icon grids are emptied, and the loading dialog is dismissed where
     * one was shown. Each case shows a toast.
     */
    @Override
    public void onRequestDataFaild(int requestCode, Throwable t) throws Exception {
        super.onRequestDataFaild(requestCode, t);
        switch (requestCode) {
            case 87001:
                MyToast.show("网络错误，请稍后重试");
                if (secondPageRvAdapter != null) {
                    List<MsgBean.DataBean> dataBeans = new ArrayList<>();
                    secondPageRvAdapter.resetList(dataBeans);
                }
                break;
            case 87002:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                break;
            case 87003:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                MyToast.show("请检查网络");
                if (adapter_gv_favor != null) {
                    adapter_gv_favor.update(new ArrayList<FavorIcon>(),gv_favor);
                }
                if (adapter_gv_tool != null) {
                    adapter_gv_tool.update(new ArrayList<ToolIcon>(),gv_tool);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key mirrors the back view: result 702, finish, no exit animation. Returning
        // true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(702);
            finish();
            overridePendingTransition(0,0);
            return  true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void toBdtg(final Activity activity) {
        boolean isLogined = SPUtils.getBoolean("login", false);
        // Without the stored login flag, only the login dialog is shown.
        if (!isLogined) {
            MainHandler.showLoginDialog(this);
        } else {
            // Home data comes from MainActivity.mHomeDataBean. When it is null, a toast asks for a
            // home-page refresh and the method returns.
            if (MainActivity.mHomeDataBean == null) {
                MyToast.show("未获取到数据，请在首页下拉刷新");
                return;
            }
            HomePageBean.DataBean.AGJ_BDTG baodantuoguan = MainActivity.mHomeDataBean.getBaodantuoguan();
            if (baodantuoguan != null && !TextUtils.isEmpty(baodantuoguan.getJumpUrl())) {
                String baodantuoguanUrl = baodantuoguan.getJumpUrl();
            }
            String agentCode = SPUtils.getString("agentCode", "");

        }
    }

}
