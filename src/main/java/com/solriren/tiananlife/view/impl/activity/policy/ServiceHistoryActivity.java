/*
 * Lists one customer's service-history records and lets the agent act on each row. The intent's
 * customerId and oldornew extras decide which presenter query getSerHistory sends. Each reply
 * comes back through onRequestDataSuccess or onRequestDataFaild, tagged 87001 for the list and
 * 87002 for a delete. A list reply either replaces the rows in dataBeans, which the adapter
 * shares, or swaps the list for the ll_service_his panel, and tapping that panel reloads. The
 * count field carries a confirmed delete's row index to the delete reply.
 */
package com.solriren.tiananlife.view.impl.activity.policy;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.BooleanBean;
import com.solriren.tiananlife.modle.policy.ServiceHistoryBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.view.adapter.policy.ServiceHisAdapter;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.widget.ChooseSexDialog;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixnodor.agent.app.mobile.bitmap.BitmapProcessor;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceHistoryActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shared panel for both the empty result and the network failure; it is visible only while
     * smart_refresh is hidden, and the reverse.
     */
    @BindView(R.id.ll_service_his)
    LinearLayout ll_service_his;
    @BindView(R.id.service_img)
    ImageView service_img;
    @BindView(R.id.service_text)
    TextView service_text;

    private PolicyPresenter mPolicyPresenter;
    private String TAG = "ServiceHistory";
    private String customerId;
    private LoadingDialog mDialogLoading;
    private ServiceHisAdapter adapter;
    /**
     * Backing list given to ServiceHisAdapter in initAdapter. The adapter is built over this same
     * instance, so clearing or removing here and then calling notifyDataSetChanged updates the
     * screen. Every click handler reads rows from it by adapter position.
     */
    private List<ServiceHistoryBean.DataBean> dataBeans;
    /**
     * Selects the data source: "3" requests car service history, "1" or "2" requests the general
     * history, and any other value, null included, makes getSerHistory send nothing.
     */
    private String oldornew = "";
    @Override
    protected void initView() {
        tv_title.setText("服务历史");
        mPolicyPresenter = new PolicyPresenter(this);
        mDialogLoading = new LoadingDialog(this);

        // Passed unchanged to both history queries; it is null when the extra is absent.
        customerId = getIntent().getStringExtra("customerId");
        oldornew = getIntent().getStringExtra("oldornew");
        // The dialog is shown here, but the first list request is sent from onResume, not from
        // initView; either network callback dismisses it.
        mDialogLoading.show();

        initAdapter();

        // Pull-to-refresh reloads through the same path as onResume; both reply handlers call
        // finishRefresh to stop the spinner.
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getSerHistory();
            }
        });
    }

    @OnClick({R.id.ll_service_his})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_service_his:
                // Tapping the empty or no-network panel swaps the list back in and retries the
                // request.
                ll_service_his.setVisibility(View.GONE);
                smart_refresh.setVisibility(View.VISIBLE);
                getSerHistory();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the front, so rows changed on screens opened
        // from here show up on return; it is also where the first load happens.
        getSerHistory();
    }

    private void getSerHistory() {
        if ("3".equals(oldornew)){
            // Both queries use the same request code, so one reply branch handles either source.
            mPolicyPresenter.getCarResServiceHistory( customerId ,0, 87001);
        }else if ("1".equals(oldornew) || "2".equals(oldornew)){
            mPolicyPresenter.getServiceHistory(customerId ,0, 87001);
        }
    }

    /**
     * adapter
     */
    private void initAdapter() {
        dataBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ServiceHisAdapter(dataBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Dispatch goes by the clicked child's id: relative_btn opens the edit/delete
                // menu, ll_svc_evaluate shows or shares the evaluation, and iv_img opens the
                // picture.
                if (view.getId() == R.id.relative_btn) {
                    ChooseSexDialog dialog = new ChooseSexDialog(ServiceHistoryActivity.this);
                    dialog.setTopView("编辑");
                    dialog.setMiddleView("删除");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnItemClickListener(new ChooseSexDialog.ItemClickListener() {
                        @Override
                        public void clickTop(String content) {
                            //编辑
                            Intent intent = new Intent(ServiceHistoryActivity.this, EditorSerHisActivity.class);
                            // Only the row's serviceCode is handed to the editor to identify the
                            // record.
                            intent.putExtra("serviceCode", dataBeans.get(position).getServiceCode());
                            ServiceHistoryActivity.this.startActivity(intent);

                        }

                        @Override
                        public void clickMiddle(String content) {
                            //删除
                            String examine = dataBeans.get(position).getExamine();
                            // Examine values "2", "3" or "4" block deletion with a toast before
                            // any confirmation; any other value, null included, goes on to the
                            // confirm dialog.
                            if ( "2".equals(examine) ||  "3".equals(examine) ||  "4".equals(examine) ){
                                MyToast.show("不能删除已审核的服务日志！");
                                return;
                            }
                            MyAlertDialog myAlertDialog = new MyAlertDialog(ServiceHistoryActivity.this);
                            myAlertDialog.setRightText("确认").setContentText("确定删除此保险信息？").setCanceledOnTouchOut(true).setCustomDialogListener(new MyDialogClickListener() {
                                @Override
                                public void clickRight(Dialog dialog, Object data) {
                                    //确认
                                    count = position;
                                    // count keeps this position for the 87002 reply, which removes
                                    // that index from dataBeans. The new loading dialog is
                                    // dismissed by either callback.
                                    mPolicyPresenter.deleteService(dataBeans.get(position).getServiceCode(), 87002);
                                    mDialogLoading = new LoadingDialog(ServiceHistoryActivity.this);
                                    mDialogLoading.show();

                                }

                                @Override
                                public void clickLeft(Dialog dialog, Object data) {

                                }
                            });

                        }

                        @Override
                        public void clickBottom() {
                        }
                    });
                }else if(view.getId() == R.id.ll_svc_evaluate){
                    // The same id opens the detail screen when the service is already evaluated,
                    // or goes into the share payload when it is not.
                    int id = dataBeans.get(position).getId();
                    String isEvaluated = dataBeans.get(position).getIsEvaluated();
                    boolean flag = false;
                    // Only the exact value "Y" counts as evaluated; null, empty or any other value
                    // takes the share branch.
                    if(!TextUtils.isEmpty(isEvaluated)&&"Y".equals(isEvaluated)){
                        flag = true;
                    }
                    if(flag){
                        //服务已评价 ，跳评价详情
                        Intent intent = new Intent(ServiceHistoryActivity.this,SvcEvaluateDetailActivity.class);
                        intent.putExtra("serviceId",id + "");
                        ServiceHistoryActivity.this.startActivity(intent);
                    }else{
                        //分享
                        String agentCode = SPUtils.getString("agentCode", "");
                        String name = SPUtils.getString("name", "");

                        // The payload holds only id and agentCode; a missing agentCode becomes ""
                        // rather than null.
                        Map<String,String> map = new HashMap<>();
                        map.put("id",id + "");
                        map.put("agentCode",TextUtils.isEmpty(agentCode)?"":agentCode);

                        // The map passes through JSONObjectProcessor, and the string form of the
                        // result is the JSON text that gets encoded.
                        String jsonString = JSONObjectProcessor.JSONObjectInjector(map,"com/solriren/tiananlife/view/impl/activity/policy/ServiceHistoryActivity$2","onItemChildClick").toString();
                        String json = null;
                        try {
                            // NO_WRAP keeps the Base64 output on one line so it can sit in the URL
                            // query. If getBytes throws, json stays null and the toast below ends
                            // the handler.
                            json = Base64.encodeToString(jsonString.getBytes("utf-8"), Base64.NO_WRAP);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(json == null){
                            MyToast.show("转码失败");
                            return;
                        }

                        // For id 12 and agentCode "A1", the JSON text built from those two entries
                        // is Base64 encoded and appended after data=, behind BASE_URL and the
                        // fixed page path.
                        String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/serviceEvaluation?data="+json;
                        Bitmap bitmap = BitmapProcessor.decodeResource(getResources(), R.drawable.icon_share,"android.graphics.BitmapFactory","decodeResource");
                        // The agent name read from SPUtils becomes part of the share text, and the
                        // decoded icon_share bitmap is passed along with the URL.
                        ShareUtils.showShareWeixinImgData(ServiceHistoryActivity.this, "1", "服务评价", name+"邀请您进行服务评价", url, bitmap, null);
                    }
                }else if (view.getId() == R.id.iv_img){
                    String imgUrl = dataBeans.get(position).getImgUrl();
                    String labelName = dataBeans.get(position).getLabelName();
                    String examine = dataBeans.get(position).getExamine();
                    // A null examine is passed as "" so the picture screen never receives null for
                    // it.
                    SvcLogPicDetailActivity.open(ServiceHistoryActivity.this ,imgUrl,labelName,TextUtils.isEmpty(examine)?"":examine);

                }
            }
        });
        // A tap on the whole row opens policy detail for that row's policy and customer, and
        // forwards this screen's oldornew.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ServiceHistoryActivity.this, PolicyDetailActivity.class);
                intent.putExtra("policyCode",dataBeans.get(position).getPolicyCode());
                intent.putExtra("fullName",dataBeans.get(position).getCustomerName());
                intent.putExtra("customerId",dataBeans.get(position).getCustomerId());
                intent.putExtra("type","1");
                intent.putExtra("oldornew", oldornew);
                intent.putExtra("time",new long[]{0,0});
                ServiceHistoryActivity.this.startActivity(intent);
            }
        });

    }

    /**
     * Index of the row whose delete was confirmed; it is written in clickRight and read only by
     * the 87002 reply.
     */
    int count;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_history;
    }

    @Override
    public void onNetOk(int requestCode) {
        super.onNetOk(requestCode);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);
        MyLogger.e(TAG,data);
        // The single loading dialog is dismissed for every request code before any parsing.
        mDialogLoading.dismiss();
        ServiceHistoryBean serviceHistoryBean = null;
        switch (requestCode) {
            case 87001:
                serviceHistoryBean = (ServiceHistoryBean) new ServiceHistoryBean().toBean(data);
                if (dataBeans != null) {
                    // Clearing before adding makes a reload replace the rows instead of appending
                    // to them.
                    dataBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                // An empty list and a false success flag both lead to the empty panel; the size
                // check runs first, before isSuccess.
                if ( serviceHistoryBean.getData().size()>0 && serviceHistoryBean.isSuccess() ){
                    smart_refresh.finishRefresh();
                    List<ServiceHistoryBean.DataBean> items = serviceHistoryBean.getData();
                    adapter.addData(items);
                }else {
                    smart_refresh.finishRefresh();
                    smart_refresh.setVisibility(View.GONE);
                    ll_service_his.setVisibility(View.VISIBLE);
                    service_img.setImageResource(R.mipmap.img_no_data);
                    service_text.setText("空空如也~");
                }
                break;
            case 87002:
                //删除
                BooleanBean bean = (BooleanBean) new BooleanBean().toBean(data);
                // On success the row is removed locally rather than by reloading; a null bean
                // shows no toast at all.
                if (bean != null && bean.success){
                    MyToast.show(bean.message);
                    dataBeans.remove(count);
                    adapter.notifyDataSetChanged();
                    // With the last row gone, the reload's empty reply shows the "nothing here"
                    // panel.
                    if (dataBeans.isEmpty()) {
                        getSerHistory();
                    }
                    // The static flag on EditorSerHisActivity is set after every successful
                    // delete.
                    EditorSerHisActivity.needRefresh = true;
                }else if (bean != null) {
                    MyToast.show(bean.message);
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        mDialogLoading.dismiss();
        // Only a failed list request swaps to the no-network panel; a failed delete just closes
        // the dialog.
        if (requestCode == 87001) {
            smart_refresh.finishRefresh(false);
            smart_refresh.setVisibility(View.GONE);
            ll_service_his.setVisibility(View.VISIBLE);
            service_img.setImageResource(R.mipmap.img_no_internet);
            service_text.setText("网络跑到外太空去啦~");
        }
    }
}
