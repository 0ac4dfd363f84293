package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.presenter.CustomerlistPresenter;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.MultiSelectDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import com.lorrito.loadingdialog.LoadingDialog;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LogAddOrModifyActivity extends BaseTitleActivity  {

    // 页面类型
    private int mPageType;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.ll_male)
    LinearLayout ll_male;
    @BindView(R.id.ll_female)
    LinearLayout ll_female;
    @BindView(R.id.ll_svc_cus)
    LinearLayout ll_svc_cus;
    @BindView(R.id.ll_svc_renewal)
    LinearLayout ll_svc_renewal;
    @BindView(R.id.ll_svc_content_cus)
    LinearLayout ll_svc_content_cus;
    @BindView(R.id.ll_svc_content_renewal)
    LinearLayout ll_svc_content_renewal;
    @BindView(R.id.ll_svc_content_sale)
    LinearLayout ll_svc_content_sale;

    @BindView(R.id.tv_vtype_sale)
    TextView tv_vtype_sale;

    @BindView(R.id.tv_vtype_cus)
    TextView tv_vtype_cus;

    @BindView(R.id.tv_vtype_renewal)
    TextView tv_vtype_renewal;

    @BindView(R.id.tv_visit_time)
    TextView tv_visit_time;


    private LoadingDialog mLoadingDialog;

    private boolean mNeedShowConfirmDlg;
    private String mFlagRec;
    private String mCustomerId;// 客户ID
    private String mFullName;
    private String clickType;
    private String agentCode;
    private List<ServiceTypeBean.DataBean> mVTypeCus;
    private List<ServiceTypeBean.DataBean> mVTypeRenewal;
    private List<ServiceTypeBean.DataBean> mVTypeSale;
    private List<ServiceTypeBean.DataBean> mSvcListCus;
    private List<ServiceTypeBean.DataBean> mSvcListRenewal;
    private List<ServiceTypeBean.DataBean> mSvcListSale;
    private VisitTypeAdapter mSvcCusAdapter;
    private VisitTypeAdapter mSvcRenewalAdapter;
    private VisitTypeAdapter mSvcSaleAdapter;

    private CustomerlistPresenter mCustomerlistPresenter;
    private LogManagePresenter mLogManagePresenter;
    private String cusNameSearchStr;//当前用户检索条件
    private int onePageNum;
    private int cusType;


    /**
     * 按客户类型分页查询客户列表
     */
    private void queryUser(int page) {
        // This avoids calling show() on a dialog that is already visible.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        // Only cusType 1 and 2 send a query. The page index and page size are passed as strings.
        if (cusType == 1) {
            mCustomerlistPresenter.getOldCustomerList(agentCode, cusNameSearchStr, String.valueOf(page),
                    "" + onePageNum, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 87001);
        } else if (cusType == 2) {
            mCustomerlistPresenter.getPreCustomerList(null, agentCode, cusNameSearchStr, String.valueOf(page),
                    "" + onePageNum, "", "", "", "", "", "", "", "", "", "", "", "", "", "", 87001);
        }
    }

    /**
     * 分页查询引导用户
     */
    private void queryGuideUser(int page) {
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        // This uses the same request code, 87001, as queryUser.
        mLogManagePresenter.queryGuideUser(cusNameSearchStr, String.valueOf(page), "" + onePageNum, 87001);
    }

    private void showVisitTypeDialog(final String type, boolean multiSelect, List<ServiceTypeBean.DataBean> typeListTemp
    ) {

        ArrayList<String>  examList = new ArrayList<>();
        final MultiSelectDialog userListDialog = new MultiSelectDialog(this, examList);
        // Type "0" is sale, "1" is customer service, and "2" is renewal. Any other value gives an
        // empty title.
        userListDialog.setTitleName(
                "0".equals(type)?
                String.format("请选择营销展业类型(%s)",multiSelect?"多选":"单选"):
                "1".equals(type)?
                String.format("请选择客户服务类型(%s)",multiSelect?"多选":"单选"):
                "2".equals(type)?
                String.format("请选择续期服务类型(%s)",multiSelect?"多选":"单选"):"");
        // Single-select mode is always the inverse of multiSelect.
        userListDialog.setSingleSelect(!multiSelect);
        userListDialog.setBody(typeListTemp);
        userListDialog.setCustomDialogListener(new MyDialogClickListener() {

            @Override
            public void clickLeft(Dialog dialog, Object value) {
            }

            @Override
            public void clickRight(Dialog dialog, Object value) {

                // Ids are joined with "," for the request, and type names with "|" for the label.
                StringBuilder idStr = new StringBuilder();
                String typeStr2 = "";

                List<ServiceTypeBean.DataBean>  tempList = (List<ServiceTypeBean.DataBean> ) value;
                for (int i = 0; i < tempList.size(); i++) {

                    if(tempList.get(i).getSelected()){
                        
                        //选中项标记
                        if("0".equals(type)) {
                            // The dialog's list is matched to mVTypeSale, mVTypeCus or
                            // mVTypeRenewal by index, so it must have the same order and at least
                            // as many items as the backing list for that type. A longer backing
                            // list throws IndexOutOfBoundsException.
                            mVTypeSale.get(i).setSelected(true);
                        }else if("1".equals(type)){
                            mVTypeCus.get(i).setSelected(true);
                        }else if("2".equals(type)){
                            mVTypeRenewal.get(i).setSelected(true);
                        }

                        idStr.append(tempList.get(i).getId());
                        idStr.append(",");
                        typeStr2+=tempList.get(i).getServiceType()+"|";
                    }else{
                        //清除标记
                        if("0".equals(type)) {
                            mVTypeSale.get(i).setSelected(false);
                        }else if("1".equals(type)){
                            mVTypeCus.get(i).setSelected(false);
                        }else if("2".equals(type)){
                            mVTypeRenewal.get(i).setSelected(false);
                        }
                    }
                }

                //去掉末尾分隔符
                if (idStr.length() > 0) {
                    // Each selected item appends to both builders, so both are non-empty together.
                    // Dropping one trailing separator gives, for ids 3 and 7, "3,7," becoming
                    // "3,7", and type names A and B, "A|B|" becoming "A|B".
                    idStr = new StringBuilder( idStr.substring(0, idStr.length() - 1));
                    typeStr2 = typeStr2.substring(0, typeStr2.length() - 1);
                    if("0".equals(type)){
                        //设置二级分类
                        if(isGuideSelect()) {
                            //重置客户信息
                            et_name.setText("");
                            setGender("M");
                            et_phone.setText("");
                            et_name.setEnabled(true);
                            ll_male.setEnabled(true);
                            ll_female.setEnabled(true);
                            et_phone.setEnabled(true);

                            mFlagRec = "2";
                            mCustomerId = "";
                            mFullName = "";
                            mNeedShowConfirmDlg = false;

                            //重置客户服务选项
                            ll_svc_cus.setVisibility(View.VISIBLE);
                            tv_vtype_cus.setText("");
                            for (int i = 0; i < mVTypeCus.size(); i++) {
                                mVTypeCus.get(i).setSelected(false);
                            }
                            ll_svc_content_cus.setVisibility(View.GONE);
                            mSvcCusAdapter.updateDataAndView(new ArrayList<>());
                            //重置续期服务选项
                            ll_svc_renewal.setVisibility(View.VISIBLE);
                            tv_vtype_renewal.setText("");
                            for (int i = 0; i < mVTypeRenewal.size(); i++) {
                                mVTypeRenewal.get(i).setSelected(false);
                            }
                            ll_svc_content_renewal.setVisibility(View.GONE);
                            mSvcRenewalAdapter.updateDataAndView(new ArrayList<>());


                        }
                            // This runs for every non-empty sale choice, not only the guide case.
                            // Old sub-items are cleared before the new content request returns.
                            mSvcListSale.clear();
                            mSvcSaleAdapter.setSelectArr(new boolean[]{});
                            mSvcSaleAdapter.notifyDataChanged();
                            tv_vtype_sale.setText(typeStr2);
                        ll_svc_content_sale.setVisibility(View.VISIBLE);


                    }else if("1".equals(type)){
                        //显示客户服务小类
                        mSvcListCus.clear();
                        mSvcCusAdapter.setSelectArr(new boolean[]{});
                        mSvcCusAdapter.notifyDataChanged();
                        tv_vtype_cus.setText(typeStr2);
                        ll_svc_content_cus.setVisibility(View.VISIBLE);
                    }else if("2".equals(type)){
                        //展示续期
                        //显示续期小类
                        mSvcListRenewal.clear();
                        mSvcRenewalAdapter.setSelectArr(new boolean[]{});
                        mSvcRenewalAdapter.notifyDataChanged();
                        tv_vtype_renewal.setText(typeStr2);
                        ll_svc_content_renewal.setVisibility(View.VISIBLE);

                    }

                    // The loading dialog is shown before the request that fetches service content
                    // for the comma-joined ids.
                    if(!mLoadingDialog.isShowing()){
                        mLoadingDialog.show();
                    }
                    //查询所选类型下的服务内容
                    mLogManagePresenter.getVisitType(clickType, idStr.toString(), 87007);

                }else{
                    if("0".equals(type)){
                        //隐藏下级选项
                        tv_vtype_sale.setText("");
                        ll_svc_content_sale.setVisibility(View.GONE);
                        for (int i = 0; i < mVTypeSale.size(); i++) {

                            mVTypeSale.get(i).setSelected(false);
                        }
                        mSvcListSale.clear();
                        mSvcSaleAdapter.setSelectArr(new boolean[]{});
                        mSvcSaleAdapter.notifyDataChanged();

                    }else if("1".equals(type)){
                        //隐藏客户
                        tv_vtype_cus.setText("");
                        ll_svc_content_cus.setVisibility(View.GONE);
                        //重置选择项
                        for(int i=0;i<mVTypeCus.size();i++){
                            mVTypeCus.get(i).setSelected(false);
                        }
                        mSvcListCus.clear();
                        mSvcCusAdapter.setSelectArr(new boolean[]{});
                        mSvcCusAdapter.notifyDataChanged();

                    }else if("2".equals(type)){
                        //隐藏续期
                        tv_vtype_renewal.setText("");
                        ll_svc_content_renewal.setVisibility(View.GONE);
                        //重置选择项
                        for(int i=0;i<mVTypeRenewal.size();i++){
                            mVTypeRenewal.get(i).setSelected(false);
                        }
                        mSvcListRenewal.clear();
                        mSvcRenewalAdapter.setSelectArr(new boolean[]{});
                        mSvcRenewalAdapter.notifyDataChanged();

                    }
                }
                // typeStr2 and idStr are still empty here when nothing was selected.
                MyLogger.i("LogAddOrModifyActivity", "弹窗选择的二级分类：" + typeStr2 + ", idStr:" + idStr.toString());
                MyLogger.i("LogAddOrModifyActivity", "弹窗临时二级分类："+getTypeStr(tempList));
                if("0".equals(type)) {
                    MyLogger.i("LogAddOrModifyActivity", "原二级分类："+getTypeStr(mVTypeSale));
                }else if("1".equals(type)){
                    MyLogger.i("LogAddOrModifyActivity", "原二级分类："+getTypeStr(mVTypeCus));
                }else if("2".equals(type)){
                    MyLogger.i("LogAddOrModifyActivity", "原二级分类："+getTypeStr(mVTypeRenewal));
                }
            }
        });
        userListDialog.show();

    }

    /**
     * 打印list内容，用于调试
     */
    private String getTypeStr(List<ServiceTypeBean.DataBean> typeList){
        // Builds a readable dump, not strict JSON, since the keys and values are unquoted. One
        // item gives "[{id:1, serviceType:A, serviceContentName:null, selected:true, ssCode:null,
        // parentCode:0}]", and an empty list gives "[]".
        String jsonStr = "[";

        for(int i=0;i<typeList.size();i++){
            if(i==0){
                jsonStr += "{";
            }else{
                jsonStr += ", {";
            }
            int id = typeList.get(i).getId();
            jsonStr += "id:";
            jsonStr += id;
            jsonStr += ", ";

            String serviceType = typeList.get(i).getServiceType();
            jsonStr += "serviceType:";
            jsonStr += serviceType ==null?"null":serviceType;
            jsonStr += ", ";

            String serviceContentName = typeList.get(i).getServiceContentName();
            jsonStr += "serviceContentName:";
            jsonStr += serviceContentName ==null?"null":serviceContentName;
            jsonStr += ", ";

            boolean selected = typeList.get(i).getSelected();
            jsonStr += "selected:";
            jsonStr += selected;
            jsonStr += ", ";

            String ssCode = typeList.get(i).getSsCode();
            jsonStr += "ssCode:";
            jsonStr += ssCode ==null?"null":ssCode;
            jsonStr += ", ";

            int parentCode = typeList.get(i).getParentCode();
            jsonStr += "parentCode:";
            jsonStr += parentCode;

            jsonStr += "}";
        }

        jsonStr += "]";
        return jsonStr;
    }

    /**
    * 显示拜访时间选择弹窗
    */
    private void showVisitTimeDialog(){

        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // This pattern must stay identical to the one used to parse the label back when
                // the picker is reopened.
                String vt_time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                tv_visit_time.setText(vt_time);
            }
        });
        // Five of the six columns are on, matching a text format that keeps minutes but no
        // seconds.
        pickerBuilder.setType(new boolean[]{true, true, true, true, true, false})
                .setCancelColor(getResources().getColor(R.color.c1))
                .setSubmitColor(getResources().getColor(R.color.c1))
                .setTextColorCenter(Color.parseColor("#FC7B39"))
                .setLineSpacingMultiplier(1.8f)
                .isCyclic(true);
        // The date range is limited only when mPageType is 0. Other page types leave the picker
        // unbounded.
        if(mPageType == 0){
            // 时间限制：最小为30天前的零点，最大到2099年底
            Calendar minDate = Calendar.getInstance();
            minDate.setTime(new Date());
            // The minimum is 30 days back at 00:00:00. Picking at 15:20 gives midnight of the day
            // 30 days earlier. Milliseconds are not reset.
            minDate.add(Calendar.DATE, -30);
            minDate.set(Calendar.HOUR_OF_DAY, 00);
            minDate.set(Calendar.MINUTE, 00);
            minDate.set(Calendar.SECOND, 00);

            Calendar maxDate =  Calendar.getInstance();
            // Calendar months are zero-based, so 11 is December.
            maxDate.set(2099, 11, 31, 23, 59, 59);// 结束时间

            pickerBuilder.setRangDate(minDate, maxDate);

        }

        TimePickerView pvTime = pickerBuilder.build();
        String time = tv_visit_time.getText().toString().trim();
        // An empty label leaves the picker on its default time.
        if(!TextUtils.isEmpty(time)){
            try {
                Calendar date = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                date.setTime(sdf.parse(time));
                pvTime.setDate(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The parent of the dialog container is cast to FrameLayout params. Any other parent type
        // throws ClassCastException.
        ViewGroup mContentContainer = (ViewGroup) ((ViewGroup)pvTime.getDialogContainerLayout()).getParent();
        ViewGroup.LayoutParams mLayoutParams = mContentContainer.getLayoutParams();
        FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) mLayoutParams;
        // The bottom margin equals the navigation bar height, so the picker sits above the bar.
        fl.bottomMargin = UIUtils.getNavigationBarHeight(this);
        mContentContainer.setLayoutParams(fl);
        pvTime.show();

    }



}
