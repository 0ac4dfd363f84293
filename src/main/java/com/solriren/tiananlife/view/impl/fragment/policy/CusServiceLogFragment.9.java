package com.solriren.tiananlife.view.impl.fragment.policy;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.AddressOptionBean;
import com.solriren.tiananlife.modle.DataStringBean;
import com.solriren.tiananlife.modle.PolicyListNameAndIdBean;
import com.solriren.tiananlife.modle.QueryCustomerBean;
import com.solriren.tiananlife.modle.SvcLogBean;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.presenter.PolicyListPresenter;
import com.solriren.tiananlife.utils.AddressUtil;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.FormatUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.adapter.policy.SvcLogSleepRvAdapter;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.logmanage.CheckPolicyBean;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogAddVStateAdapter;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogDataBean;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogManagePresenter;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogSearchRvAdapter;
import com.solriren.tiananlife.view.impl.activity.logmanage.VisitStateBean;
import com.solriren.tiananlife.view.impl.activity.logmanage.VisitTypeAdapter;
import com.solriren.tiananlife.view.impl.activity.logmanage.VisitTypeBean;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.lorrito.loadingdialog.LoadingDialog;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description 日志管理
 */
public class CusServiceLogFragment extends BaseFragment {
    @BindView(R.id.rv_log_all)
    RecyclerView rv_log_all;
    @BindView(R.id.iv_load_more)
    ImageView iv_load_more;
    @BindView(R.id.ll_load_more)
    LinearLayout ll_load_more;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.tv_newlog_ok)
    TextView tv_newlog_ok;

    private EditText et_name;
    private EditText et_phone;
    private EditText et_policy_num;
    private TextView tv_policy_detail;

    private LogManagePresenter mLogManagePresenter;
    private PolicyListPresenter mPolicyListPresenter;
    private String TAG = "CusServiceLogFragment";

    private int mPageType;
    private String mAgentCode, mCustomerId;

    private LoadingDialog mLoadingDialog;

    //服务日志部分
    private List<LogDataBean.LogData.RecordBean> mLogList;
    private LogSearchRvAdapter mLogAdapter;
    private MyAlertDialog mEvaluateDialog;
    private SvcLogSleepRvAdapter mLogSleepAdapter;
    private List<LogDataBean.LogData.RecordBean> mLogSleepListAll;
    private int mLogSleepSize;

    //查询客户
    private String mFullName, mPhone;
    private boolean mQuerySuccess;
    private String mPolicyCustomerId;
    private String mCustomerName;

    private ArrayList<ArrayList<AddressOptionBean.City>> mCityList;
    private ArrayList<ArrayList<ArrayList<AddressOptionBean.City.County>>> mCountyList;
    private List<AddressOptionBean> mProvinceList;
    private boolean mGetSuccess;

    private VisitTypeAdapter mSvcCusAdapter;
    private VisitTypeAdapter mSvcRenewalAdapter;
    private VisitTypeAdapter mSvcSaleAdapter;
    private List<ServiceTypeBean.DataBean> mVTypeCus;
    private List<ServiceTypeBean.DataBean> mVTypeRenewal;
    private List<ServiceTypeBean.DataBean> mVTypeSale;
    private LogAddVStateAdapter mVstateAdapter;
    private String clickType;

    /**
     * Dispatches every response by its request code. Most branches parse the body into a bean and
     * fall back to a fixed message when the bean is null, unsuccessful, or its message is empty.
     * Branches that dismiss mLoadingDialog do so first, so the dialog closes whether the parse
     * succeeds or not.
     */
    @Override
    public void onRequestDataSuccess(int requestCode, String response) throws Exception {
        super.onRequestDataSuccess(requestCode, response);
        MyLogger.e(TAG, response);
        switch (requestCode) {
            case 87001:
                SvcLogBean logBean = (SvcLogBean) new SvcLogBean().toBean(response);
                List<LogDataBean.LogData.RecordBean> loglist1 = new ArrayList<>();
                if (logBean != null && logBean.isSuccess()) {
                    List<LogDataBean.LogData.RecordBean> recordList = logBean.getData();
                    if (recordList != null && recordList.size() > 0) {
                        for (int i = 0; i < recordList.size(); i++) {
                            String isVisited = recordList.get(i).isVisited;
                            String isDeleted = recordList.get(i).isDeleted;
                            // A deleted record and a visited record both get logType 2, and every
                            // other record gets 1. Deleted is checked first, so a record that is
                            // both deleted and visited still ends up as 2.
                            if (!TextUtils.isEmpty(isDeleted) && "Y".equals(isDeleted)) {
                                recordList.get(i).logType = 2;
                            } else if (!TextUtils.isEmpty(isVisited) && "Y".equals(isVisited)) {
                                recordList.get(i).logType = 2;
                            } else {
                                recordList.get(i).logType = 1;
                            }
                        }
                        loglist1.addAll(recordList);
                    }
                }
                // A null bean, an unsuccessful response or an empty list all reset the adapter to
                // an empty list. That empty list then shows the no-data view below instead of
                // keeping stale rows.
                mLogAdapter.resetList(loglist1);
                refreshLogListHeight(mLogList.size());
                if (mLogList.size() > 0) {
                    rv_log_all.setVisibility(View.VISIBLE);
                    ll_no_data.setVisibility(View.GONE);
                } else {
                    rv_log_all.setVisibility(View.GONE);
                    ll_no_data.setVisibility(View.VISIBLE);
                }
                break;
            case 87003:
                VisitStateBean visitStateBean = (VisitStateBean) new VisitStateBean().toBean(response);
                String msgVs = "\u83b7\u53d6\u62dc\u8bbf\u72b6\u6001\u5931\u8d25";
                if (visitStateBean != null && visitStateBean.success) {
                    List<String> listVs = visitStateBean.data;
                    if (listVs != null && listVs.size() > 0) {
                        // A fresh array, all false, the same length as the list handed to the
                        // adapter on the next lines. For example, three states give {false, false,
                        // false}.
                        boolean[] selectArr = new boolean[listVs.size()];
                        for (int i = 0; i < listVs.size(); i++) {  //初始化状态
                            selectArr[i] = false;
                        }
                        if (mVstateAdapter != null) {
                            mLoadingDialog.dismiss();
                            mVstateAdapter.setSelectArr(selectArr);
                            mVstateAdapter.updateDataList(listVs);
                        } else {
                            mLoadingDialog.dismiss();
                        }
                    } else {
                        // An empty state list still resets the adapter, with a zero-length array
                        // and an empty list, so earlier selections don't survive.
                        boolean[] selectArr = new boolean[0];
                        ArrayList<String> list = new ArrayList<>();
                        if (mVstateAdapter != null) {
                            mVstateAdapter.setSelectArr(selectArr);
                            mVstateAdapter.updateDataList(list);
                        }
                        MyToast.show("\u62dc\u8bbf\u72b6\u6001\u4e3a\u7a7a");
                    }
                } else if (visitStateBean != null) {
                    String tStringMsg = visitStateBean.message;
                    if (TextUtils.isEmpty(tStringMsg)) {
                        tStringMsg = msgVs;
                    }
                    MyToast.show(tStringMsg);
                } else {
                    MyToast.show(msgVs);
                }
                break;
            case 87004:
                mLoadingDialog.dismiss();
                VisitTypeBean aplogBean = (VisitTypeBean) new VisitTypeBean().toBean(response);
                String msgLog = "\u65e5\u5fd7\u6dfb\u52a0\u5931\u8d25";
                if (aplogBean != null) {
                    if (aplogBean.success) {
                        MyToast.show("\u65b0\u589e\u65e5\u5fd7\u6210\u529f");
                        // A successful add reloads the customer's log list through request 87001,
                        // which repopulates mLogAdapter.
                        mLogManagePresenter.queryLogByCustomerId(mCustomerId, 87001);
                    } else {
                        String tStringMsg = aplogBean.message;
                        if (TextUtils.isEmpty(tStringMsg)) {
                            tStringMsg = msgLog;
                        }
                        MyToast.show(tStringMsg);
                    }
                }
                break;
            case 87005:
                mLoadingDialog.dismiss();
                QueryCustomerBean queryCustomerBean = (QueryCustomerBean) new QueryCustomerBean().toBean(response);
                String msgQ = "\u83b7\u53d6\u5ba2\u6237\u4fe1\u606f\u5931\u8d25\uff01";
                if (queryCustomerBean != null) {
                    if (queryCustomerBean.isSuccess()) {
                        if (queryCustomerBean.getData() != null) {
                            MyLogger.i(TAG, "\u83b7\u53d6\u5ba2\u6237\u4e09\u8981\u7d20\u4fe1\u606f/\u8001\u5ba2\u6237\u3001\u51c6\u5ba2\u6237\u57fa\u672c\u4fe1\u606f--------->data:" + response);
                            String fullName = queryCustomerBean.getData().getCustomerMessage().getFullName();
                            String gender = queryCustomerBean.getData().getCustomerMessage().getGender();
                            String phone = queryCustomerBean.getData().getCustomerMessage().getPhone();
                            if (!TextUtils.isEmpty(fullName)) {
                                mFullName = fullName;
                                et_name.setText(fullName);
                            }
                            // Gender is passed on even when empty, unlike name and phone. Those
                            // two only overwrite the fields and cached values when the server
                            // returns a non-empty value.
                            setGender(gender);
                            if (!TextUtils.isEmpty(phone)) {
                                mPhone = phone;
                                et_phone.setText(phone);
                            }
                            // Only set once the data is present. An unsuccessful response or
                            // missing data leaves the earlier value as it was.
                            mQuerySuccess = true;
                        }
                    } else {
                        String message = queryCustomerBean.getMessage();
                        MyToast.show(!TextUtils.isEmpty(message) ? message : msgQ);
                    }
                } else {
                    MyToast.show("\u83b7\u53d6\u5ba2\u6237\u4fe1\u606f\u5931\u8d25\uff01");
                }
                break;
            case 87006:
                mLoadingDialog.dismiss();
                ServiceTypeBean typeBean = (ServiceTypeBean) new ServiceTypeBean().toBean(response);
                String msgType = "\u62dc\u8bbf\u7c7b\u578b\u83b7\u53d6\u5931\u8d25";
                if (typeBean != null && typeBean.isSuccess()) {
                    List<ServiceTypeBean.DataBean> typeList = typeBean.getData();
                    if (typeList != null && typeList.size() > 0) {
                        for (int i = 0; i < typeList.size(); i++) {
                            String type1Name = typeList.get(i).getServiceType();
                            // A null service type becomes the literal text "null" as the display
                            // name rather than staying null.
                            if (type1Name == null) {
                                typeList.get(i).setServiceContentName("null");
                            } else {
                                typeList.get(i).setServiceContentName(type1Name);
                            }
                            typeList.get(i).setSelected(false);
                        }
                        List<ServiceTypeBean.DataBean> typeListTemp = new ArrayList<>();
                        // Codes "0" and "1" open a multi-select dialog. Any other clickType opens
                        // a single-select dialog. Only "2" fills the renewal list, so another
                        // value passes an empty list to the dialog.
                        boolean multiSelect = true;
                        if ("0".equals(clickType)) {//售前拜访
                            mVTypeSale.clear();
                            mVTypeSale.addAll(typeList);
                            typeListTemp.addAll(mVTypeSale);
                        } else if ("1".equals(clickType)) {//客户服务
                            mVTypeCus.clear();
                            mVTypeCus.addAll(typeList);
                            typeListTemp.addAll(mVTypeCus);
                        } else {
                            if ("2".equals(clickType)) {//续期服务
                                mVTypeRenewal.clear();
                                mVTypeRenewal.addAll(typeList);
                                typeListTemp.addAll(mVTypeRenewal);
                            }
                            multiSelect = false;
                        }
                        showVisitTypeDialog(clickType, multiSelect, typeListTemp);
                    } else {
                        MyToast.show(msgType);
                    }
                } else {
                    String tStringMsg = msgType;
                    if (typeBean != null) {
                        tStringMsg = typeBean.getMessage();
                        if (TextUtils.isEmpty(tStringMsg)) {
                            tStringMsg = msgType;
                        }
                    }
                    MyToast.show(tStringMsg);
                }
                break;
            case 87007:
                mLoadingDialog.dismiss();
                ServiceTypeBean contentBean = (ServiceTypeBean) new ServiceTypeBean().toBean(response);
                String msgContent = "\u670d\u52a1\u5185\u5bb9\u83b7\u53d6\u5931\u8d25";
                if (contentBean != null && contentBean.isSuccess()) {
                    List<ServiceTypeBean.DataBean> typeList = contentBean.getData();
                    if (typeList != null && typeList.size() > 0) {
                        for (int i = 0; i < typeList.size(); i++) {
                            String type1Name = typeList.get(i).getServiceType();
                            if (type1Name == null) {
                                typeList.get(i).setServiceContentName("null");
                            } else {
                                typeList.get(i).setServiceContentName(type1Name);
                            }
                            typeList.get(i).setSelected(false);
                        }
                        // Two separate passes each remove one named type, as the comment above
                        // says.
                        if (mPageType == 0) {//页面类型为 0 时移除陪访和辅导面谈
                            for (int i = 0; i < typeList.size(); i++) {
                                String typeName = typeList.get(i).getServiceType();
                                if ("\u966a\u8bbf".equals(typeName)) {
                                    typeList.remove(i);
                                    // Steps back after removal so the element shifted into slot i
                                    // is checked too. For example, removing index 2 of [a, b, X,
                                    // X, c] moves the second X to index 2, and without i-- it
                                    // would be skipped.
                                    i--;
                                }
                            }
                            for (int i = 0; i < typeList.size(); i++) {
                                String typeName = typeList.get(i).getServiceType();
                                if ("\u8f85\u5bfc\u9762\u8c08".equals(typeName)) {
                                    typeList.remove(i);
                                    i--;
                                }
                            }
                        }
                        // The filtered list goes to whichever adapter matches the button that
                        // triggered the request. An unknown clickType updates none.
                        if ("0".equals(clickType)) {//售前拜访
                            mSvcSaleAdapter.updateDataAndView(typeList);
                        } else if ("1".equals(clickType)) {//客户服务
                            mSvcCusAdapter.updateDataAndView(typeList);
                        } else if ("2".equals(clickType)) {//续期服务
                            mSvcRenewalAdapter.updateDataAndView(typeList);
                        }
                    } else {
                        MyToast.show(msgContent);
                    }
                } else {
                    String tStringMsg = msgContent;
                    if (contentBean != null) {
                        tStringMsg = contentBean.getMessage();
                        if (TextUtils.isEmpty(tStringMsg)) {
                            tStringMsg = msgContent;
                        }
                    }
                    MyToast.show(tStringMsg);
                }
                break;
            case 87002:
                mLoadingDialog.dismiss();
                try {
                    JSONObject json = JSONObjectProcessor.JSONObjectInjector(response, "com/solriren/tiananlife/view/impl/fragment/policy/CusServiceLogFragment", "onRequestDataSuccess");
                    if (json != null && json.getBoolean("success")) {
                        JSONObject jsonObject = json.getJSONObject("data");
                        if (jsonObject != null) {
                            // The address tree is first written to the path from
                            // AddressUtil.getRealPath, then read back by getAddressOptionData into
                            // the three lists. The dialog opens only if both the write and the
                            // read succeed.
                            if (FileUtils.writeFile(jsonObject.toString(), AddressUtil.getRealPath(getActivity()), false)) {
                                mGetSuccess = AddressUtil.getAddressOptionData(getActivity(), mProvinceList, mCityList, mCountyList);
                                if (mGetSuccess) {
                                    showAddressDialog();
                                } else {
                                    MyToast.show("\u5730\u5740\u4fe1\u606f\u83b7\u53d6\u5931\u8d25");
                                }
                            } else {
                                MyToast.show("\u5730\u5740\u4fe1\u606f\u83b7\u53d6\u5931\u8d25");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 87009:
                mLoadingDialog.dismiss();
                PolicyListNameAndIdBean policyLBean = (PolicyListNameAndIdBean) new PolicyListNameAndIdBean().toBean(response);
                String msgPL = "\u67e5\u8be2\u5931\u8d25";
                // Returning here has the same effect as break, since nothing follows the switch.
                if (policyLBean == null) {
                    MyToast.show("\u67e5\u8be2\u5931\u8d25");
                    return;
                }
                if (policyLBean.success && policyLBean.data != null) {
                    // The summary dialog is titled with the name currently typed in et_name, not a
                    // name from the response.
                    String cusName = et_name.getText().toString().trim();
                    showSummaryDialog(getActivity(), cusName, policyLBean.data);
                } else {
                    String tStringMsg = policyLBean.message;
                    if (TextUtils.isEmpty(tStringMsg)) {
                        tStringMsg = msgPL;
                    }
                    MyToast.show(tStringMsg);
                }
                break;
            case 87010:
                mLoadingDialog.dismiss();
                DataStringBean idBean = (DataStringBean) new DataStringBean().toBean(response);
                if (idBean != null && idBean.isSuccess()) {
                    String customerIds = idBean.getData();
                    // No matching customer ids is not treated as an error. The summary dialog
                    // still opens, with an empty policy list.
                    if (TextUtils.isEmpty(customerIds)) {
                        String cusName = et_name.getText().toString().trim();
                        ArrayList<PolicyListNameAndIdBean.DataBean> emptyList = new ArrayList<>();
                        showSummaryDialog(getActivity(), cusName, emptyList);
                    } else {
                        // The time window from FormatUtils.getFirstAndLastTime bounds the policy
                        // query. Its two elements are passed as start and end.
                        long[] firstAndLastTime = FormatUtils.getFirstAndLastTime(-2, 5);
                        // Shown again because this case dismissed it on entry. Request 87009
                        // dismisses it when the chained policy query returns.
                        mLoadingDialog.show();
                        mPolicyListPresenter.listByCustomerId1(firstAndLastTime[0], firstAndLastTime[1], customerIds, 87009);
                    }
                } else {
                    String cusName = et_name.getText().toString().trim();
                    ArrayList<PolicyListNameAndIdBean.DataBean> emptyList = new ArrayList<>();
                    showSummaryDialog(getActivity(), cusName, emptyList);
                }
                break;
            case 87011:
                mLoadingDialog.dismiss();
                CheckPolicyBean checkPolicyBean = (CheckPolicyBean) new CheckPolicyBean().toBean(response);
                String msgCP = "\u4fdd\u5355\u67e5\u8be2\u5931\u8d25";
                if (checkPolicyBean != null) {
                    if (checkPolicyBean.success) {
                        CheckPolicyBean.DataBean dataBean = checkPolicyBean.data;
                        // A customer id is required. Success without one is handled like a failed
                        // lookup and prompts through showCheckPolicyDialog.
                        if (dataBean != null && !TextUtils.isEmpty(dataBean.customerId)) {
                            String cusid = dataBean.customerId;
                            String cusName = dataBean.customerName;
                            // These cached values are only set here from a matched policy. Every
                            // failure path clears them to "" together with the policy number
                            // field, so no stale customer stays attached.
                            mPolicyCustomerId = cusid;
                            mCustomerName = cusName;
                            tv_policy_detail.setVisibility(View.VISIBLE);
                        } else {
                            et_policy_num.setText("");
                            tv_policy_detail.setVisibility(View.GONE);
                            mPolicyCustomerId = "";
                            mCustomerName = "";
                            showCheckPolicyDialog();
                        }
                    } else {
                        et_policy_num.setText("");
                        tv_policy_detail.setVisibility(View.GONE);
                        mPolicyCustomerId = "";
                        mCustomerName = "";
                        String tmsgCP = checkPolicyBean.message;
                        if (TextUtils.isEmpty(tmsgCP)) {
                            tmsgCP = msgCP;
                        }
                        MyToast.show(tmsgCP);
                    }
                } else {
                    et_policy_num.setText("");
                    tv_policy_detail.setVisibility(View.GONE);
                    mPolicyCustomerId = "";
                    mCustomerName = "";
                    MyToast.show("\u4fdd\u5355\u67e5\u8be2\u5931\u8d25");
                }
                break;
            case 87012:
                SvcLogBean sleepLogBean = (SvcLogBean) new SvcLogBean().toBean(response);
                List<LogDataBean.LogData.RecordBean> sleeplist = new ArrayList<>();
                if (sleepLogBean != null && sleepLogBean.isSuccess()) {
                    List<LogDataBean.LogData.RecordBean> recordList = sleepLogBean.getData();
                    if (recordList != null && recordList.size() > 0) {
                        if (mLogSleepListAll == null) {
                            mLogSleepListAll = new ArrayList<>();
                        }
                        mLogSleepListAll.clear();
                        mLogSleepListAll.addAll(recordList);
                        // Only the first mLogSleepSize records are shown at first, while
                        // mLogSleepListAll keeps the full response for expanding later. For
                        // example, with 8 records and a size of 3, 3 rows are shown and all 8 are
                        // kept.
                        if (recordList.size() > mLogSleepSize) {
                            for (int i = 0; i < mLogSleepSize; i++) {
                                sleeplist.add(recordList.get(i));
                            }
                        } else {
                            sleeplist.addAll(recordList);
                        }
                    }
                }
                mLogSleepAdapter.resetList(sleeplist);
                refreshLogListHeight(sleeplist.size());
                // Resets the load-more control to its collapsed state, tag "1" with the load-more
                // icon, because the list was just truncated again.
                ll_load_more.setTag("1");
                iv_load_more.setImageResource(R.drawable.icon_load_more);
                if (sleeplist.size() > 0) {
                    rv_log_all.setVisibility(View.VISIBLE);
                    ll_no_data.setVisibility(View.GONE);
                } else {
                    rv_log_all.setVisibility(View.GONE);
                    ll_no_data.setVisibility(View.VISIBLE);
                }
                break;
            case 87013:
                // Unlike the earlier cases, the dialog is checked for null and for being shown
                // before dismissing.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                PolicyListNameAndIdBean policyLBean1 = (PolicyListNameAndIdBean) new PolicyListNameAndIdBean().toBean(response);
                String msgPL1 = "\u6682\u65e0\u6570\u636e";
                if (policyLBean1 == null) {
                    MyToast.show("\u6682\u65e0\u6570\u636e");
                    return;
                }
                if (policyLBean1.success && policyLBean1.data != null) {
                    String cusName = et_name.getText().toString().trim();
                    showSummaryDialog(getActivity(), cusName, policyLBean1.data);
                } else {
                    String tStringMsg = policyLBean1.message;
                    if (TextUtils.isEmpty(tStringMsg)) {
                        tStringMsg = msgPL1;
                    }
                    MyToast.show(tStringMsg);
                }
                break;
            case 87014:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                DataStringBean stringBean = (DataStringBean) new DataStringBean().toBean(response);
                String msgVisit = "\u65e5\u5fd7\u6dfb\u52a0\u5931\u8d25";
                if (stringBean != null && stringBean.isSuccess()) {
                    MyToast.show("\u65b0\u589e\u65e5\u5fd7\u6210\u529f");
                    // After a successful add, the button returns to its create-new-log label and
                    // the input fields are disabled until a new log is started.
                    tv_newlog_ok.setText("\u521b\u5efa\u65b0\u65e5\u5fd7");
                    setLogInfoEnable(false);
                    if (mLogManagePresenter != null) {
                        // This add path refreshes through request 87012, the truncated list, while
                        // request 87004 refreshes through 87001.
                        mLogManagePresenter.querySvcLogList(mAgentCode, mCustomerId, 87012);
                    }
                } else {
                    String tMsgVisit = (stringBean != null && !TextUtils.isEmpty(stringBean.getMessage())) ? stringBean.getMessage() : msgVisit;
                    MyToast.show(tMsgVisit);
                }
                break;
            case 87015:
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                DataStringBean stringBean1 = (DataStringBean) new DataStringBean().toBean(response);
                if (stringBean1 == null) {
                    MyToast.show("\u4e0a\u4f20\u5f02\u5e38");
                    return;
                }
                if (stringBean1.isSuccess()) {
                    MyToast.show("\u4e0a\u4f20\u6210\u529f\uff01");
                    // The evaluation dialog closes only on success, so a failed upload leaves it
                    // open.
                    if (mEvaluateDialog != null) {
                        mEvaluateDialog.dismiss();
                    }
                    if (mLogManagePresenter != null) {
                        mLogManagePresenter.querySvcLogList(mAgentCode, mCustomerId, 87012);
                    }
                } else {
                    MyToast.show(TextUtils.isEmpty(stringBean1.getMessage()) ? "\u4e0a\u4f20\u5931\u8d25" : stringBean1.getMessage());
                }
                break;
        }
    }

}
