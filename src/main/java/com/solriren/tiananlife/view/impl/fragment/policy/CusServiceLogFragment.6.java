package com.solriren.tiananlife.view.impl.fragment.policy;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.AddressOptionBean;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.logmanage.LogManagePresenter;
import com.solriren.tiananlife.view.impl.activity.logmanage.VisitTypeAdapter;
import com.solriren.tiananlife.view.widget.MultiSelectDialog;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.pickerview.builder.OptionsPickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnOptionsSelectChangeListener;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnOptionsSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.OptionsPickerView;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import com.lorrito.loadingdialog.LoadingDialog;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 类描述：客户服务拜访记录
 */
public class CusServiceLogFragment extends BaseFragment {

  private String TAG = "CusServiceLogFragment";
  private List<AddressOptionBean> mProvinceList;
  private LoadingDialog mLoadingDialog;
  private LogManagePresenter mLogManagePresenter;
  private String clickType;

  private int mPageType;

  //拜访类型列表数据
  private List<ServiceTypeBean.DataBean> mVTypeSale;
  private List<ServiceTypeBean.DataBean> mVTypeCus;
  private List<ServiceTypeBean.DataBean> mVTypeRenewal;

  private VisitTypeAdapter mSvcSaleAdapter;
  private VisitTypeAdapter mSvcCusAdapter;
  private VisitTypeAdapter mSvcRenewalAdapter;

  private List<ServiceTypeBean.DataBean> mSvcListSale;
  private List<ServiceTypeBean.DataBean> mSvcListCus;
  private List<ServiceTypeBean.DataBean> mSvcListRenewal;

  private TextView tv_vtype_sale;
  private TextView tv_vtype_cus;
  private TextView tv_vtype_renewal;

  private TextView tv_visit_time;

  private ArrayList<ArrayList<AddressOptionBean.City>>                    mCityList;
  private ArrayList<ArrayList<ArrayList<AddressOptionBean.City.County>>> mCountyList;
  private TextView tv_address;
  private String   mAddress;

  private LinearLayout ll_svc_content_sale;
  private LinearLayout ll_svc_content_cus;
  private LinearLayout ll_svc_content_renewal;

  /**
   * Opens the visit type picker for type "0" (marketing), "1" (customer service) or "2" (renewal).
   * Any other value leaves the title empty, and confirming then only logs.
   */
  private void showVisitTypeDialog(final String type, boolean isMultiple,
      List<ServiceTypeBean.DataBean> dataList) {
    final List<String> list = new ArrayList<>();
    MultiSelectDialog dialog = new MultiSelectDialog(getActivity(), list);
    String multipleStr = isMultiple ? "多选" : "单选";
    String titleName = "";
    if ("0".equals(type)) {
      titleName = String.format("请选择营销展业类型(%s)", multipleStr);
    } else if ("1".equals(type)) {
      titleName = String.format("请选择客户服务类型(%s)", multipleStr);
    } else if ("2".equals(type)) {
      titleName = String.format("请选择续期服务类型(%s)", multipleStr);
    }
    dialog.setTitleName(titleName);
    // Single-select is always the opposite of isMultiple.
    dialog.setSingleSelect(!isMultiple);
    dialog.setBody(dataList);
    dialog.setCustomDialogListener(new MyDialogClickListener() {
      @Override
      public void clickLeft(Dialog dialog, Object data) {

      }

      @Override
      public void clickRight(Dialog dialog, Object data) {
        StringBuilder idStr = new StringBuilder();
        String typeStr = "";
        // The loop indexes the backing list for this type by the position in the returned list, so
        // the dialog's list must have the same order and length as mVTypeSale, mVTypeCus or
        // mVTypeRenewal; a longer list throws IndexOutOfBoundsException.
        List<ServiceTypeBean.DataBean> typeListTemp = (List<ServiceTypeBean.DataBean>) data;

        for (int i = 0; i < typeListTemp.size(); i++) {
          if (typeListTemp.get(i).getSelected()) {//判断是否被选中
            if ("0".equals(type)) {
              mVTypeSale.get(i).setSelected(true);
            } else if ("1".equals(type)) {
              mVTypeCus.get(i).setSelected(true);
            } else if ("2".equals(type)) {
              mVTypeRenewal.get(i).setSelected(true);
            }

            idStr.append(typeListTemp.get(i).getId()).append(",");
            typeStr += typeListTemp.get(i).getServiceType() + "|";
          } else {
            if ("0".equals(type)) {
              mVTypeSale.get(i).setSelected(false);
            } else if ("1".equals(type)) {
              mVTypeCus.get(i).setSelected(false);
            } else if ("2".equals(type)) {
              mVTypeRenewal.get(i).setSelected(false);
            }
          }
        }

        //编辑类型字符串
        if (idStr.length() > 0) {
          // Drop the trailing separators: ids 3 and 7 build "3,7," and become "3,7", and names
          // "A|B|" become "A|B".
          idStr = new StringBuilder(idStr.substring(0, idStr.length() - 1));
          typeStr = typeStr.substring(0, typeStr.length() - 1);
          if ("0".equals(type)) {
            // The service contents shown belong to the old selection, so the list and its selected
            // flags are emptied before new contents are requested.
            mSvcListSale.clear();
            mSvcSaleAdapter.setSelectArr(new boolean[0]);
            mSvcSaleAdapter.notifyDataChanged();
            tv_vtype_sale.setText(typeStr);
            ll_svc_content_sale.setVisibility(View.VISIBLE);
          } else if ("1".equals(type)) {
            mSvcListCus.clear();
            mSvcCusAdapter.setSelectArr(new boolean[0]);
            mSvcCusAdapter.notifyDataChanged();
            tv_vtype_cus.setText(typeStr);
            ll_svc_content_cus.setVisibility(View.VISIBLE);
          } else if ("2".equals(type)) {
            mSvcListRenewal.clear();
            mSvcRenewalAdapter.setSelectArr(new boolean[0]);
            mSvcRenewalAdapter.notifyDataChanged();
            tv_vtype_renewal.setText(typeStr);
            ll_svc_content_renewal.setVisibility(View.VISIBLE);
          }

          // Show the loading dialog only once, even if a previous request has not yet returned.
          if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
          }
          // The request uses the clickType field, not this method's type argument, and joins the
          // selected ids with commas.
          mLogManagePresenter.getVisitType(clickType, idStr.toString(), 87007);
        } else { //如果全部取消选择
          //还原数据
          if ("0".equals(type)) {
            tv_vtype_sale.setText("");
            ll_svc_content_sale.setVisibility(View.GONE);
            for (int i = 0; i < mVTypeSale.size(); i++) {
              mVTypeSale.get(i).setSelected(false);
            }
            mSvcListSale.clear();
            mSvcSaleAdapter.setSelectArr(new boolean[0]);
            mSvcSaleAdapter.notifyDataChanged();
          } else if ("1".equals(type)) {
            tv_vtype_cus.setText("");
            ll_svc_content_cus.setVisibility(View.GONE);
            for (int i = 0; i < mVTypeCus.size(); i++) {
              mVTypeCus.get(i).setSelected(false);
            }
            mSvcListCus.clear();
            mSvcCusAdapter.setSelectArr(new boolean[0]);
            mSvcCusAdapter.notifyDataChanged();
          } else if ("2".equals(type)) {
            tv_vtype_renewal.setText("");
            ll_svc_content_renewal.setVisibility(View.GONE);
            for (int i = 0; i < mVTypeRenewal.size(); i++) {
              mVTypeRenewal.get(i).setSelected(false);
            }
            mSvcListRenewal.clear();
            mSvcRenewalAdapter.setSelectArr(new boolean[0]);
            mSvcRenewalAdapter.notifyDataChanged();
          }
        }
        MyLogger.i(TAG, "弹窗选择的二级分类：" + typeStr + ", idStr:" + idStr.toString());
        MyLogger.i(TAG, "弹窗临时二级分类：" + getTypeStr(typeListTemp));
        if ("0".equals(type)) {
          MyLogger.i(TAG, "原二级分类：" + getTypeStr(mVTypeSale));
        } else if ("1".equals(type)) {
          MyLogger.i(TAG, "原二级分类：" + getTypeStr(mVTypeCus));
        } else if ("2".equals(type)) {
          MyLogger.i(TAG, "原二级分类：" + getTypeStr(mVTypeRenewal));
        }
      }
    });
    dialog.show();
  }

  /**
   * Builds a log line such as "[{id:3, serviceType:A, ...}, {id:7, ...}]". Null text fields print
   * as "null", and an empty list gives "[]".
   */
  private String getTypeStr(List<ServiceTypeBean.DataBean> typeListTemp) {
    String str = "[";
    for (int i = 0; i < typeListTemp.size(); i++) {
      str = i == 0 ? str + "{" : str + ", {";
      str = str + "id:" + typeListTemp.get(i).getId();
      str = str + ", " + "serviceType:" + (typeListTemp.get(i).getServiceType() != null
          ? typeListTemp.get(i).getServiceType() : "null");
      str = str + ", " + "serviceContentName:" + (
          typeListTemp.get(i).getServiceContentName() != null
              ? typeListTemp.get(i).getServiceContentName() : "null");
      str = str + ", " + "selected:" + typeListTemp.get(i).getSelected();
      str = str + ", " + "ssCode:" + (
          typeListTemp.get(i).getSsCode() != null ? typeListTemp.get(i).getSsCode() : "null");
      str = str + ", " + "parentCode:" + typeListTemp.get(i).getParentCode();
      str = str + "}";
    }
    str = str + "]";
    return str;
  }

  private void showVisitTimeDialog() {
    TimePickerBuilder builder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {//回调接口，获得选中的时间
        // This pattern must match the one used at parse time below; otherwise the current value
        // cannot be restored into the picker.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = formatter.format(date);
        tv_visit_time.setText(time);
      }
    })
        //年月日时分秒 的显示与否，不设置则默认全部显示
        .setType(new boolean[] {true, true, true, true, true, false})
        .setCancelColor(getResources().getColor(R.color.c1))
        .setSubmitColor(getResources().getColor(R.color.c1))
        .setTextColorCenter(Color.parseColor("#FC7B39"))
        .setLineSpacingMultiplier(1.8f)
        .isCyclic(true);
    // For page type 0 the range starts at 00:00 thirty days back and ends on 31 December 2099,
    // since Calendar months start at 0. Opened on the 31st of a 31-day month, the earliest choice
    // is 00:00 on the 1st.
    if (mPageType == 0) {
      Calendar startDate = Calendar.getInstance();
      startDate.setTime(new Date());
      startDate.add(Calendar.DATE, -30);
      startDate.set(Calendar.HOUR_OF_DAY, 0);
      startDate.set(Calendar.MINUTE, 0);
      startDate.set(Calendar.SECOND, 0);
      Calendar endDate = Calendar.getInstance();
      endDate.set(2099, 11, 31, 23, 59, 59);
      builder.setRangDate(startDate, endDate);
    }
    TimePickerView timePickerView = builder.build();
    // Reopen the picker at the time already shown. Text that does not parse is logged, and the
    // picker keeps its default date.
    String time = tv_visit_time.getText().toString().trim();
    if (!TextUtils.isEmpty(time)) {
      SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
      try {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(formatter.parse(time));
        timePickerView.setDate(calendar);
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    // The bottom margin lifts the picker above the navigation bar. The cast expects the
    // container's parent to sit in a FrameLayout.
    ViewGroup rootView = (ViewGroup) timePickerView.getDialogContainerLayout().getParent();
    //调整到导航栏之上
    FrameLayout.LayoutParams layoutParams =
        (FrameLayout.LayoutParams) rootView.getLayoutParams();
    layoutParams.bottomMargin = UIUtils.getNavigationBarHeight(getActivity());
    rootView.setLayoutParams(layoutParams);
    timePickerView.show();
  }

  /**
   * Three-level picker for province, city and county. mProvinceList, mCityList and mCountyList
   * must be parallel by index.
   */
  private void showAddressDialog() {
    //条件选择器
    OptionsPickerView pvOptions =
        new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
          @Override
          public void onOptionsSelect(int options1, int options2, int options3, View v) {
            //返回的分别是三个级别的选中位置
            MyLogger.i("===",
                "===/" + "address Options OK：options1:" + options1 + ", options2:" + options2
                    + ", options3:" + options3);

            // With no provinces loaded, nothing changes and mAddress keeps its previous value.
            if (mProvinceList.size() > 0) {
              //选中省区
              String provinceName = mProvinceList.get(options1).getProvinceName();
              if (mCityList.get(options1).size() > 0) {
                //选中城市
                String cityName = mCityList.get(options1).get(options2).getCityName();
                if (mCountyList.get(options1).get(options2).size() > 0) {
                  //选中地区
                  String countyName =
                      mCountyList.get(options1).get(options2).get(options3).getCountyName();

                  // mAddress always stores three comma-separated parts, with missing parts left
                  // empty, for example "P,C,". The displayed text joins the names without
                  // separators.
                  mAddress = provinceName + "," + cityName + "," + countyName;
                  String addressDisplay = provinceName + cityName + countyName;
                  tv_address.setText(addressDisplay);
                } else {
                  mAddress = provinceName + "," + cityName + "," + "";
                  String addressDisplay = provinceName + cityName;
                  tv_address.setText(addressDisplay);
                }
              } else {
                mAddress = provinceName + "," + "," + "";
                String addressDisplay = "" + provinceName;
                tv_address.setText(addressDisplay);
              }
            }

            MyLogger.i("===", "===/" + "address Options OK：" + "mAddress:" + mAddress);
          }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
          @Override
          public void onOptionsSelectChanged(int options1, int options2, int options3) {
          }
        }).setTitleText("选择地址").setDecorView(
            (RelativeLayout) getActivity().findViewById(R.id.rl_base_fragment_activity_root))
            .setLineSpacingMultiplier(1.8f).setTitleSize(16)
            .setTitleColor(getResources().getColor(R.color.textBlackColor))
            .setDividerColor(Color.parseColor("#E9E9E9")).setContentTextSize(17)
            .setTextColorCenter(Color.parseColor("#2A2A2A"))
            .setTextColorOut(Color.parseColor("#A4A4A4")).setSubCalSize(14)
            .setCancelColor(getResources().getColor(R.color.orangeMain))
            .setSubmitColor(getResources().getColor(R.color.orangeMain)).build();
    pvOptions.setPicker(mProvinceList, mCityList, mCountyList);//添加数据源;

    //定位到某一项活动地址
    int position1 = 0;
    int position2 = 0;
    int position3 = 0;
    // Restore the stored address by matching names level by level. Any level that finds no match
    // stays at position 0, and if names repeat, the last match wins.
    if (!TextUtils.isEmpty(mAddress)) {
      String[] addressArr = mAddress.split(",");
      for (int i = 0; i < mProvinceList.size(); i++) {
        if (addressArr[0].equals(mProvinceList.get(i).getProvinceName())) {
          position1 = i;
          for (int j = 0; j < mCityList.get(i).size(); j++) {
            if (!TextUtils.isEmpty(addressArr[1]) && addressArr[1].equals(
                mCityList.get(i).get(j).getCityName())) {
              position2 = j;
              for (int k = 0; k < mCountyList.get(i).get(j).size(); k++) {
                if (!TextUtils.isEmpty(addressArr[2]) && addressArr[2].equals(
                    mCountyList.get(i).get(j).get(k).getCountyName())) {
                  position3 = k;
                }
              }
            }
          }
        }
      }
    }
    pvOptions.setSelectOptions(position1, position2, position3);

    // Appends a white spacer the height of the navigation bar so the picker's content is not
    // covered. The cast expects the container's first child to be a LinearLayout.
    LinearLayout rootView = (LinearLayout) pvOptions.getDialogContainerLayout().getChildAt(0);
    View navigationBar = new View(getActivity());
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.getNavigationBarHeight(getActivity()));
    navigationBar.setLayoutParams(layoutParams);
    navigationBar.setBackgroundColor(Color.WHITE);
    rootView.addView(navigationBar);
    pvOptions.show();
  }

  private void showCheckPolicyDialog() {
    MyAlertDialog myAlertDialog = new MyAlertDialog(getActivity());
    myAlertDialog.setLeftGone(true).setRightText("我知道了")
        .setContentText("保单不存在或非您名下保单").
        setCanceledOnTouchOut(false).setCustomDialogListener(new MyDialogClickListener() {
      @Override
      public void clickLeft(Dialog dialog, Object data) {

      }

      @Override
      public void clickRight(Dialog dialog, Object data) {

      }
    });
  }

  private void addPics(final int index) {
    // Pictures are picked straight away only when both storage read and camera are granted.
    // Otherwise an explanation is shown first, and permissions are requested only after "继续" is
    // pressed.
    if (PermissionRequestUtils.checkPermission(getActivity(),
        Manifest.permission.READ_EXTERNAL_STORAGE)
        && PermissionRequestUtils.checkPermission(getActivity(), Manifest.permission.CAMERA)) {
      selectPics(4);
    } else {
      MyAlertDialog dialog = new MyAlertDialog(getActivity());
      dialog.setTitleText("温馨提示").setLeftText("取消").setRightText("继续")
          .setContentText("为了添加拜访照片，拍照或从相册选取照片需要您开启存储权限和相机权限，是否继续？")
          .setCanceledOnTouchOut(false)
          .setContentTextGravity(Gravity.LEFT)
          .setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog, Object data) {
            }

            @Override
            public void clickRight(Dialog dialog, Object data) {
              String[] permissionArr;
              // On API 30 (R) and above, WRITE_EXTERNAL_STORAGE is left out of the request because
              // it grants no further access there. Below that, all three permissions are
              // requested.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                permissionArr = new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                };
              } else {
                permissionArr = new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                };
              }
              PermissionRequestUtils.requestPermission(getActivity(),
                  new PermissionRequestUtils.PermissionCallback() {
                    @Override
                    public void onSuccessful() {
                      selectPics(4);
                    }

                    @Override
                    public void onFailure() {
                      // When permission is refused, only a toast is shown and no picker opens.
                      MyToast.show("请打开文件存储和相机权限");
                    }
                  }, permissionArr);
            }
          });
    }
  }

}
