package com.solriren.tiananlife.view.impl.activity.logmanage;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.AddressOptionBean;
import com.solriren.tiananlife.modle.DataStringBean;
import com.solriren.tiananlife.modle.OldCustomerBean;
import com.solriren.tiananlife.modle.PolicyListNameAndIdBean;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.presenter.PolicyListPresenter;
import com.solriren.tiananlife.utils.AddressUtil;
import com.solriren.tiananlife.utils.FileUtils;
import com.solriren.tiananlife.utils.FormatUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrito.loadingdialog.LoadingDialog;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能：日志添加/修改页面
 */

public class LogAddOrModifyActivity extends BaseTitleActivity{
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_policy_num)
    EditText et_policy_num;
    @BindView(R.id.tv_policy_detail)
    TextView tv_policy_detail;
    @BindView(R.id.tv_visit_time)
    TextView tv_visit_time;

    //服务内容到期续期
    @BindView(R.id.ll_svc_content_renewal)
    LinearLayout ll_svc_content_renewal;
    @BindView(R.id.tv_vtype_renewal)
    TextView tv_vtype_renewal;


    private SmartRefreshLayout mUserRefreshLayout;  //顾客列表SmartRefreshLayout
    /**
     * Set by the caller before a user-list request: 0 initial, 1 pull-to-refresh, 2 load more. It
     * is read and then reset in the 87001 response.
     */
    private int refreshState;   //0为初始化,1为下拉刷新,2为加载
    private int totalPage;  //总页数
    private int curPage;    //当前页编号
    private RecyclerView rvUser;    //顾客列表RecyclerView
    private LinearLayout ll_dlg_user_empty; //没有顾客时居中文本
    private LogAddUserListAdapter mUserListAdapter; //顾客列表适配器

    private int mFrom;//来源页面
    /**
     * 0 adds a new log; 1 and 2 both modify an existing record and are handled alike here.
     */
    private int mPageType;//日志页面类型0为新增，1、2为修改
    private String mRecordId;
    private LoadingDialog mLoadingDialog;
    private LogManagePresenter mLogManagePresenter;
    private PolicyListPresenter mPolicyListPresenter;
    private List<AddressOptionBean> mProvinceList;
    private ArrayList<ArrayList<AddressOptionBean.City>> mCityList;
    private ArrayList<ArrayList<ArrayList<AddressOptionBean.City.County>>> mCountyList;

    //拜访类型列表
    private List<ServiceTypeBean.DataBean> mVTypeSale;
    private List<ServiceTypeBean.DataBean> mVTypeCus;
    private List<ServiceTypeBean.DataBean> mVTypeRenewal;

    private VisitTypeAdapter mSvcSaleAdapter;//销售跟踪服务内容适配器
    private VisitTypeAdapter mSvcCusAdapter; //客户回访服务内容适配器
    private VisitTypeAdapter mSvcRenewalAdapter;//续期跟踪服务内容适配器
    /**
     * Kept as a string and compared with "0", "1" and "2". It decides which list and adapter a
     * type or content response fills.
     */
    private String clickType;               //点击的拜访类型0销售跟踪，1客户回访,2续期跟踪
    private LogAddVStateAdapter mVstateAdapter;//拜访状态适配器
    /**
     * Filled only by the 87008 response, and stays null on a new log.
     */
    private LogDataBean.LogData.RecordBean mRecordBean;

    /**
     * Emptied whenever a policy lookup fails, so it is non-empty only after a lookup that returned
     * a customer id.
     */
    private String mPolicyCustomerId;//由保单查询得到的顾客id
    private String mCustomerName;
    private List<OldCustomerBean.DataBean> mUserList;
    /**
     * True only after the downloaded address file was written and parsed into the three lists.
     */
    private boolean mGetSuccess;//是否获取到了区域信息
    @Override
    public void onRequestDataSuccess(int requestType, String result) throws Exception {
        super.onRequestDataSuccess(requestType, result);
        switch (requestType){
            case 87001: //查询顾客列表
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                if (mUserRefreshLayout != null) {
                    if (refreshState == 1) {  //下拉刷新
                        mUserRefreshLayout.finishRefresh(true);
                    } else if (refreshState == 2) { //加载更多
                        mUserRefreshLayout.finishLoadMore(true);
                        // The page counter advances as soon as load-more completes, before the
                        // response body is examined.
                        curPage++;  //页数++
                    }
                }
                if (rvUser != null && mUserListAdapter != null) {
                    OldCustomerBean userBean = (OldCustomerBean) new OldCustomerBean().toBean(result);
                    if (userBean != null && userBean.isSuccess() && userBean.getData() != null) {
                        if (TextUtils.isEmpty(userBean.getMarker())) {
                            totalPage = 0;
                        } else {
                            // The marker holds the total page count, and an empty marker means 0
                            // pages. Text that is not a number throws NumberFormatException out of
                            // this method.
                            totalPage = Integer.valueOf(userBean.getMarker());
                        }
                        List<OldCustomerBean.DataBean> userDatas = userBean.getData();
                        if (userDatas != null) {
                            if (refreshState == 0 || refreshState == 1) {
                                mUserListAdapter.updateDataList(userDatas);
                            } else if (refreshState == 2) {
                                // The new page is appended to mUserList and the adapter is only
                                // notified. This path, and the size check below, assume the
                                // adapter displays mUserList itself.
                                mUserList.addAll(userDatas);
                                mUserListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mUserListAdapter.updateDataList(new ArrayList<OldCustomerBean.DataBean>());

                        }

                    } else {    //数据获取失败
                        if (refreshState == 0 || refreshState == 1) {
                            mUserList.clear();
                            mUserListAdapter.notifyDataSetChanged();
                            totalPage = 0;
                        } else if (refreshState == 2) {
                            MyToast.show("没有更多数据了");
                        }
                    }

                    // Visibility follows mUserList, so it also reflects the cleared list after a
                    // failed first load or refresh.
                    if (mUserList.size() > 0) { //有数据时
                        rvUser.setVisibility(View.VISIBLE);
                        ll_dlg_user_empty.setVisibility(View.GONE);
                    } else {    //没有数据时
                        rvUser.setVisibility(View.GONE);
                        ll_dlg_user_empty.setVisibility(View.VISIBLE);
                    }
                }
            // The state goes back to initial after every user-list response, whatever the outcome.
            // A later request that does not set refreshState is therefore handled as a first load.
            refreshState = 0;
                break;
            case 87002: //获取地址数据并写入文件
                mLoadingDialog.dismiss();
                try {
                    JSONObject resultJSON = JSONObjectProcessor.JSONObjectInjector(result,
                            "com/solriren/tiananlife/view/impl/activity/logmanage/LogAddOrModifyActivity",
                            "onRequestDataSuccess");
                    // A missing "success" or "data" key throws JSONException. It is caught below
                    // and only logged, with no toast.
                    if (resultJSON != null && resultJSON.getBoolean("success")) {
                        JSONObject data = resultJSON.getJSONObject("data");
                        if (data != null) {
                            String addressZip = data.toString();
                            String filePath = AddressUtil.getRealPath(this);
                            // The whole "data" object is written as JSON text, replacing the file
                            // (append is false). The province, city and county lists are then
                            // refilled by reading that file back.
                            boolean writeResult = FileUtils.writeFile(addressZip, filePath, false);
                            if (writeResult) {
                                mGetSuccess = AddressUtil.getAddressOptionData(this, mProvinceList, mCityList, mCountyList);
                                // mGetSuccess records whether the lists could be filled. The
                                // picker is opened only when they were.
                                if (mGetSuccess) {
                                    showAddressDialog();
                                } else {
                                    MyToast.show("地址信息获取失败");
                                }
                            } else {
                                MyToast.show("地址信息获取失败");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 87003: //获取拜访状态
                VisitStateBean mVStateBean = (VisitStateBean) new VisitStateBean().toBean(result);
                if (mVStateBean != null) {
                    if (mVStateBean.success) {
                        List<String> mVStateList = mVStateBean.data;
                        if (mVStateList != null && mVStateList.size() > 0) {
                            //构建数结构
                            boolean[] temp = new boolean[mVStateList.size()];
                            for (int i = 0; i < mVStateList.size(); i++) {
                                temp[i] = false;
                            }
                            //填充数据
                            if (mVstateAdapter != null) {
                                if (mPageType == 0) {   //新添加
                                    mVstateAdapter.setSelectArr(temp);
                                    mVstateAdapter.updateDataList(mVStateList);
                                    // From source 5 the page goes on to load renewal types. The
                                    // loading dialog is left showing for that request.
                                    if (mFrom == 5) {   //到期续期跟踪
                                        mLogManagePresenter.getVisitType("2", "0", 87012);
                                    } else {
                                        mLoadingDialog.dismiss();
                                    }
                                } else if (mPageType == 1 || mPageType == 2) {  //修改
                                    mVstateAdapter.setSelectArr(temp);
                                    mVstateAdapter.updateDataList(mVStateList);
                                    // When modifying, the saved record is fetched next, and 87008
                                    // dismisses the dialog.
                                    mLogManagePresenter.queryDailyRecord(mRecordId, 87008);
                                }
                            } else {
                                mLoadingDialog.dismiss();
                                // Without a state adapter the page cannot be filled, so it closes.
                                finish();
                            }

                        } else {
                            // An empty state list closes the page after the adapter is given empty
                            // data.
                            mLoadingDialog.dismiss();
                            //填充数据
                            boolean[] temp = new boolean[0];
                            mVStateList = new ArrayList<>();
                            if (mVstateAdapter != null) {
                                mVstateAdapter.setSelectArr(temp);
                                mVstateAdapter.updateDataList(mVStateList);
                            }
                            MyToast.show("拜访状态为空");
                            finish();
                        }
                    } else {
                        mLoadingDialog.dismiss();
                        String message = mVStateBean.message;
                        if (TextUtils.isEmpty(message)) {
                            message = "获取拜访状态失败";
                        }
                        MyToast.show(message);
                        finish();

                    }
                } else {
                    mLoadingDialog.dismiss();
                    MyToast.show("获取拜访状态失败");
                    finish();
                }
                break;
            case 87004: //新增日志记录
                mLoadingDialog.dismiss();
                VisitTypeBean visitTypeBean = (VisitTypeBean) new VisitTypeBean().toBean(result);
                if (visitTypeBean != null) {
                    if (visitTypeBean.success) {
                        MyToast.show("新增日志成功");

                        // Source 1 gets the visit date back with result 31. The "yyyy-MM-dd HH:mm"
                        // text from the time view is reduced to "yyyy-MM-dd".
                        if (mFrom == 1) {
                            String strTime = tv_visit_time.getText().toString().trim();
                            SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            // If the time text does not match the pattern, ParseException leaves
                            // this method after the success toast. In that case no result is set
                            // and the page stays open.
                            Date dateTime = sdfTime.parse(strTime);
                            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                            String strDate = sdfDate.format(dateTime);
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("visitTime", strDate);
                            setResult(31, resultIntent);
                            finish();
                        }else if(mFrom == 5){
                            // In the add case only sources 1 and 5 get a result code; any other
                            // source just closes.
                            setResult(12);
                            finish();
                        } else {
                            finish();
                        }
                    } else {
                        String message = visitTypeBean.message;
                        if (TextUtils.isEmpty(message)) {
                            message = "日志添加失败";
                            MyToast.show(message);
                        } else {
                            MyToast.show(message);
                        }
                    }
                }
                break;
            case 87005:   //修改日志记录
                mLoadingDialog.dismiss();
                VisitTypeBean mVisitTypeBean = (VisitTypeBean) new VisitTypeBean().toBean(result);
                // A response that cannot be parsed shows nothing, and the page stays open.
                if (mVisitTypeBean != null) {
                    if (mVisitTypeBean.success) {
                        MyToast.show("修改日志成功");
                        // Each source page gets its own result code: 1 → 31 with the date, 2 → 32,
                        // 3 → 33, 4 → 11, 5 → 12.
                        if (mFrom == 1) {
                            String strTime = tv_visit_time.getText().toString().trim();
                            SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date dateTime = sdfTime.parse(strTime);
                            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                            String strDate = sdfDate.format(dateTime);
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("visitTime", strDate);
                            setResult(31, resultIntent);
                            finish();
                        } else if (mFrom == 2) {
                            setResult(32);
                            finish();
                        } else if (mFrom == 3) {
                            setResult(33);
                            finish();
                        } else if (mFrom == 4) {
                            setResult(11);
                            finish();
                        }else if(mFrom == 5){
                            setResult(12);
                            finish();
                        } else {
                            finish();
                        }
                    } else {
                        String message = mVisitTypeBean.message;
                        if (TextUtils.isEmpty(message)) {
                            MyToast.show("修改日志失败");
                        } else {
                            MyToast.show(message);
                        }
                    }
                }
                break;
            case 87006: //获取服务类型
                mLoadingDialog.dismiss();
                ServiceTypeBean serviceTypeBean = (ServiceTypeBean) new ServiceTypeBean().toBean(result);
                if (serviceTypeBean != null && serviceTypeBean.isSuccess()) {
                    List<ServiceTypeBean.DataBean> dataBeanList = serviceTypeBean.getData();
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            String serviceType = dataBeanList.get(i).getServiceType();
                            if (serviceType == null) {
                                // A missing type is shown as the literal text "null". Every item
                                // starts unselected.
                                dataBeanList.get(i).setServiceContentName("null");
                            } else {
                                dataBeanList.get(i).setServiceContentName(serviceType);
                            }
                            dataBeanList.get(i).setSelected(false);
                        }
                        List<ServiceTypeBean.DataBean> listTemp = new ArrayList<>();
                        boolean multiSelect = true;
                        // Types "0" and "1" allow multiple selection. Any other value is
                        // single-select, but only "2" refills the renewal list; otherwise the
                        // dialog gets an empty list.
                        if ("0".equals(clickType)) {
                            mVTypeSale.clear();
                            mVTypeSale.addAll(dataBeanList);
                            listTemp.addAll(mVTypeSale);
                            multiSelect = true;
                        } else if ("1".equals(clickType)) {
                            mVTypeCus.clear();
                            mVTypeCus.addAll(dataBeanList);
                            listTemp.addAll(mVTypeCus);
                            multiSelect = true;
                        } else {
                            if ("2".equals(clickType)) {
                                mVTypeRenewal.clear();
                                mVTypeRenewal.addAll(dataBeanList);
                                listTemp.addAll(mVTypeRenewal);
                            }
                            multiSelect = false;
                        }
                        showVisitTypeDialog(clickType, multiSelect, listTemp);
                    } else {
                        MyToast.show("拜访类型获取失败");
                    }
                } else {
                    String message = "拜访类型获取失败";
                    if (serviceTypeBean != null) {
                        message = serviceTypeBean.getMessage();
                        if (TextUtils.isEmpty(message)) {
                            message = "拜访类型获取失败";
                        }
                    }
                    MyToast.show(message);
                }
                break;
            case 87013: //续期服务内容，默认勾选应交保费
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                ServiceTypeBean mSvcBean = (ServiceTypeBean) new ServiceTypeBean().toBean(result);
                if (mSvcBean == null) {
                    MyToast.show("续期服务查询失败");
                    finish();
                    return;
                }
                if (mSvcBean.isSuccess()) {
                    List<ServiceTypeBean.DataBean> dataBeanList = mSvcBean.getData();
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        if (mPageType==0){
                            //去掉陪访
                            for (int i = 0; i < dataBeanList.size(); i++) {
                                String cusServiceName = dataBeanList.get(i).getServiceType();
                                if ("陪访".equals(cusServiceName)) {
                                    // The index steps back after removal so that the element
                                    // shifted into slot i is checked too.
                                    dataBeanList.remove(i);
                                    i--;
                                }
                            }
                        }
                        // The data is handed to the adapter before the selection flags are set.
                        // The loop writes getSelectArr()[i] for every index of dataBeanList, so it
                        // relies on that array being at least as long as the list after
                        // updateData.
                        mSvcRenewalAdapter.updateData(dataBeanList);
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            String serviceType = dataBeanList.get(i).getServiceType();
                            if (serviceType == null) {
                                dataBeanList.get(i).setServiceContentName("null");
                            } else {
                                dataBeanList.get(i).setServiceContentName(serviceType);
                            }
                            // Only "应交保费" starts selected; every other item is explicitly cleared.
                            if ("应交保费".equals(serviceType)) {
                                mSvcRenewalAdapter.getSelectArr()[i] = true;
                            }else {
                                mSvcRenewalAdapter.getSelectArr()[i] = false;
                            }
                        }
                        mSvcRenewalAdapter.notifyDataChanged();
                    } else {
                        MyToast.show("续期服务查询失败");
                        finish();
                        return;
                    }
                } else {
                    String message = "续期服务查询失败";
                    if (mSvcBean != null) {
                        message = mSvcBean.getMessage();
                        if (TextUtils.isEmpty(message)) {
                            message = "续期服务查询失败";
                        }
                    }
                    MyToast.show(message);
                    finish();
                    return;
                }
                break;
            case 87007://获取服务内容
                mLoadingDialog.dismiss();
                ServiceTypeBean mServiceBean = (ServiceTypeBean) new ServiceTypeBean().toBean(result);
                if (mServiceBean != null && mServiceBean.isSuccess()) {
                    List<ServiceTypeBean.DataBean> dataBeanList = mServiceBean.getData();
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            String serviceType = dataBeanList.get(i).getServiceType();
                            if (serviceType == null) {
                                dataBeanList.get(i).setServiceContentName("null");
                            } else {
                                dataBeanList.get(i).setServiceContentName(serviceType);
                            }
                            dataBeanList.get(i).setSelected(false);
                        }
                        // A new log never offers "陪访".
                        if (mPageType == 0) {   //新添加时去掉陪访
                            for (int i = 0; i < dataBeanList.size(); i++) {
                                String cusServiceName = dataBeanList.get(i).getServiceType();
                                if ("陪访".equals(cusServiceName)) {
                                    dataBeanList.remove(i);
                                    i--;
                                }
                            }
                        } else if (mPageType == 1 || mPageType == 2) {  //修改
                            // When modifying, "陪访" stays only if the record has a visit type and
                            // its selected contents already include "陪访". If mRecordBean is null,
                            // nothing is removed.
                            if (mRecordBean != null) {
                                String resourceType = mRecordBean.visitType;
                                if (TextUtils.isEmpty(resourceType)) {   //拜访类型为空，去掉陪访
                                    for (int i = 0; i < dataBeanList.size(); i++) {
                                        String cusServiceName = dataBeanList.get(i).getServiceType();
                                        if ("陪访".equals(cusServiceName)) {
                                            dataBeanList.remove(i);
                                            i--;
                                        }
                                    }
                                } else {    //判断是否包含陪访
                                    List<ServiceTypeBean.DataBean> contentList = mRecordBean.serviceContents;
                                    boolean isContainVisit = false;//是否包含陪访
                                    if (contentList != null) {
                                        for (int i = 0; i < contentList.size(); i++) {
                                            if (contentList.get(i).getSelected()) {
                                                String visitContent = contentList.get(i).getServiceType();
                                                if (!TextUtils.isEmpty(visitContent) && "陪访".equals(visitContent)) {
                                                    isContainVisit = true;
                                                }
                                            }
                                        }
                                    }
                                    if (!isContainVisit) {   //不包含陪访，去掉陪访
                                        for (int i = 0; i < dataBeanList.size(); i++) {
                                            String cusServiceName = dataBeanList.get(i).getServiceType();
                                            if ("陪访".equals(cusServiceName)) {
                                                dataBeanList.remove(i);
                                                i--;
                                            }
                                        }
                                    }
                                }
                            }

                        }

                        // A clickType other than "0", "1" or "2" leaves every adapter unchanged.
                        if ("0".equals(clickType)) {    //销售跟踪
                            mSvcSaleAdapter.updateDataAndView(dataBeanList);
                        } else if ("1".equals(clickType)) { //客户回访
                            mSvcCusAdapter.updateDataAndView(dataBeanList);
                        } else if ("2".equals(clickType)) { //续期跟踪
                            mSvcRenewalAdapter.updateDataAndView(dataBeanList);
                        }
                    } else {
                        MyToast.show("服务内容获取失败");
                    }
                } else {
                    String message = "服务内容获取失败";
                    if (mServiceBean != null) {
                        message = mServiceBean.getMessage();
                        if (TextUtils.isEmpty(message)) {
                            message = "服务内容获取失败";
                        }
                    }
                    MyToast.show(message);
                }
                break;
            case 87008:  //获取日志记录详情
                mLoadingDialog.dismiss();
                // An empty body, a failed parse, an unsuccessful response or a missing record all
                // close the page. There is nothing to modify without the record.
                boolean empty = TextUtils.isEmpty(result);
                if (!empty) {   //返回非空
                    DailyRecordBean dailyRecordBean = (DailyRecordBean) new DailyRecordBean().toBean(result);
                    if (dailyRecordBean != null) {
                        if (dailyRecordBean.success) {
                            LogDataBean.LogData.RecordBean recordBean = dailyRecordBean.data;
                            if (recordBean != null) {
                                // The record is kept because 87007 reads its visit type and
                                // contents when filtering "陪访".
                                mRecordBean = recordBean;
                                initLogData();  //初始化显示页面
                            } else {
                                MyToast.show("日志记录为空");
                                finish();
                            }
                        } else {
                            String message = dailyRecordBean.message;
                            if (TextUtils.isEmpty(message)) {
                                message = "日志记录获取失败";
                            }
                            MyToast.show(message);
                            finish();
                        }
                    } else {
                        MyToast.show("日志记录获取失败");
                        finish();
                    }
                } else {    //返回为空
                    MyToast.show("日志记录获取失败");
                    finish();
                }
                break;
            case 87011://根据保单编号查询
                mLoadingDialog.dismiss();
                CheckPolicyBean mCheckPolicyBean = (CheckPolicyBean) new CheckPolicyBean().toBean(result);
                // Every failed lookup clears the policy number, hides the detail, and empties the
                // customer id and name, so no stale customer stays attached.
                if (mCheckPolicyBean == null) {
                    et_policy_num.setText("");
                    tv_policy_detail.setVisibility(View.GONE);
                    mPolicyCustomerId = "";
                    mCustomerName = "";
                    MyToast.show("保单查询失败");
                    return;
                }
                if (mCheckPolicyBean.success) {
                    CheckPolicyBean.DataBean dataBean = mCheckPolicyBean.data;
                    // A successful lookup counts only if it carries a customer id. Otherwise the
                    // user is told through the check-policy dialog.
                    if (dataBean != null && !TextUtils.isEmpty(dataBean.customerId)) {
                        //保留顾客id
                        String customerId = dataBean.customerId;
                        String customerName = dataBean.customerName;
                        mPolicyCustomerId = customerId;
                        mCustomerName = customerName;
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
                    String message = mCheckPolicyBean.message;
                    if (TextUtils.isEmpty(message)) {
                        message = "保单查询失败";
                    }
                    MyToast.show(message);
                }
                break;
            case 87010://通过id查询顾客
                mLoadingDialog.dismiss();
                DataStringBean dataStringBean = (DataStringBean) new DataStringBean().toBean(result);
                if (dataStringBean != null && dataStringBean.isSuccess()) {
                    String customerId = dataStringBean.getData();
                    // With no customer id, or a failed query, the summary dialog opens with an
                    // empty policy list.
                    if (TextUtils.isEmpty(customerId)) {
                        showSummaryDialog(LogAddOrModifyActivity.this, et_name.getText().toString().trim(), new ArrayList<PolicyListNameAndIdBean.DataBean>());
                    } else {
                        // The time range comes from FormatUtils.getFirstAndLastTime(-2, 5). Index
                        // 0 is the start and index 1 the end passed to the policy query.
                        long[] timeResult = FormatUtils.getFirstAndLastTime(-2, 5);
                        // The dialog was dismissed at the top of this case and is reopened for the
                        // follow-up 87009 request.
                        mLoadingDialog.show();
                        mPolicyListPresenter.listByCustomerId1(timeResult[0], timeResult[1], customerId, 87009);
                    }
                } else {
                    showSummaryDialog(LogAddOrModifyActivity.this, et_name.getText().toString().trim(), new ArrayList<PolicyListNameAndIdBean.DataBean>());
                }
                break;
            case 87009://通过顾客id查询保单列表
                mLoadingDialog.dismiss();
                PolicyListNameAndIdBean pbean = (PolicyListNameAndIdBean) new PolicyListNameAndIdBean().toBean(result);
                if (pbean == null) {
                    MyToast.show("查询失败");
                    return;
                }
                // A successful response with a null list is reported as a failure rather than
                // opening an empty dialog.
                if (pbean.success && pbean.data != null) {
                    showSummaryDialog(LogAddOrModifyActivity.this, et_name.getText().toString().trim(), pbean.data);
                } else {
                    String message = pbean.message;
                    if (TextUtils.isEmpty(message)) {
                        message = "查询失败";
                    }
                    MyToast.show(message);
                }
                break;
            case 87012: //获取续期服务类型，默认选中预收月缴费提醒
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                ServiceTypeBean mrenewalBean2 = (ServiceTypeBean) new ServiceTypeBean().toBean(result);
                if (mrenewalBean2 == null) {
                    MyToast.show("续期服务查询失败");
                    finish();
                    return;
                }
                if (mrenewalBean2.isSuccess()) {
                    List<ServiceTypeBean.DataBean> dataBeanList = mrenewalBean2.getData();
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        ServiceTypeBean.DataBean mCellBean = null;
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            String serviceType = dataBeanList.get(i).getServiceType();
                            if (serviceType == null) {
                                dataBeanList.get(i).setServiceContentName("null");
                            } else {
                                dataBeanList.get(i).setServiceContentName(serviceType);
                            }
                            dataBeanList.get(i).setSelected(false);
                            // "预收月缴费提醒" is required. Without it the page closes, because the
                            // renewal content request needs its id.
                            if ("预收月缴费提醒".equals(serviceType)) {
                                mCellBean = dataBeanList.get(i);
                            }
                        }
                        if (mCellBean == null) {
                            MyToast.show("续期服务查询失败");
                            finish();
                            return;
                        }
                        // The full type list is kept in mVTypeRenewal even though only the matched
                        // item is shown.
                        mVTypeRenewal.clear();
                        mVTypeRenewal.addAll(dataBeanList);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(mCellBean.getId());
                        stringBuilder.append(",");
                        StringBuilder stringBuilderName = new StringBuilder();
                        stringBuilderName.append(mCellBean.getServiceType());
                        stringBuilderName.append("|");
                        String idStr = "";
                        String itemStr = "";
                        if (stringBuilder.length() > 0) {
                            // Each builder gets exactly one id and one name plus a trailing
                            // separator, which is then cut off. For example, an id of 17 becomes
                            // "17," and then "17", and a name "X" becomes "X|" and then "X". If
                            // several items match, the last match wins.
                            idStr = stringBuilder.substring(0, stringBuilder.length() - 1);
                            itemStr = stringBuilderName.substring(0, stringBuilderName.length() - 1);
                            tv_vtype_renewal.setText(itemStr);
                            ll_svc_content_renewal.setVisibility(View.VISIBLE);
                        } else {
                            MyToast.show("续期服务查询失败");
                            finish();
                            return;
                        }
                        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                            mLoadingDialog.show();
                        }
                        //获取续期服务内容
                        mLogManagePresenter.getVisitType("2", idStr, 87013);
                    } else {
                        MyToast.show("续期服务查询失败");
                        finish();
                        return;
                    }
                } else {
                    String message = "续期服务查询失败";
                    message = mrenewalBean2.getMessage();
                    if (TextUtils.isEmpty(message)) {
                        message = "续期服务查询失败";
                    }
                    MyToast.show(message);
                    finish();
                    return;
                }
                break;
        }
    }
}
