package com.solriren.tiananlife.view.impl.activity.logmanage;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.AddressOptionBean;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.solriren.tiananlife.view.widget.pickerview.builder.OptionsPickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnOptionsSelectChangeListener;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnOptionsSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.OptionsPickerView;
import java.util.ArrayList;
import java.util.List;

public class LogAddOrModifyActivity extends BaseTitleActivity {
    private String mAddress;
    @BindView(R.id.tv_address)
    TextView tv_address;
    private List<AddressOptionBean> mProvinceList;
    private ArrayList<ArrayList<AddressOptionBean.City>> mCityList;
    private ArrayList<ArrayList<ArrayList<AddressOptionBean.City.County>>> mCountyList;

    private void showAddressDialog() {
        // 条件选择器
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(LogAddOrModifyActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                MyLogger.i("===","===/address Options OK：options1:"+options1+", options2:"+options2+", options3:"+options3);
                // With no provinces loaded, nothing is read by index and mAddress keeps its
                // previous value.
                if(mProvinceList.size()>0){
                    String provinceName = mProvinceList.get(options1).getProvinceName();
                    String cityName = "";
                    String countyName = "";
                    // options2 and options3 are used only when that level has entries, so an empty
                    // level never gets an index lookup.
                    if(mCityList.get(options1).size() > 0){
                        cityName = mCityList.get(options1).get(options2).getCityName();
                        if(mCountyList.get(options1).get(options2).size() > 0){
                            //市区不为空，县市区不为空，保存三级数据
                            countyName = mCountyList.get(options1).get(options2).get(options3).getCountyName();
                            // mAddress always holds three comma-separated slots,
                            // province,city,county, with empty slots for missing levels, e.g.
                            // "P,C," when the city has no counties. The matching code below reads
                            // it in that form.
                            mAddress = provinceName + "," + cityName + "," +countyName;
                            // The display text joins the names with no separator, unlike the
                            // stored mAddress.
                            String sbAddress = provinceName + cityName + countyName;
                            tv_address.setText(sbAddress);
                        }else{
                            //市区不为空，县市区为空，保存二级数据
                            mAddress = provinceName + "," + cityName + ",";
                            String sbAddress = "" + provinceName + cityName;
                            tv_address.setText(sbAddress);
                        }
                    }else{
                        //市区为空，县市区为空
                        mAddress = provinceName + ",,";
                        String sbAddress = "" + provinceName;
                        tv_address.setText(sbAddress);
                    }
                }
                MyLogger.i("===","===/address Options OK：mAddress:"+mAddress);
            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })

                .setTitleText("选择地址")
                .setLineSpacingMultiplier(1.8f)//节点间距
                .setTitleSize(16)//标题字体大小
                .setTitleColor(getResources().getColor(R.color.textBlackColor))//title字体颜色
                .setDividerColor(Color.parseColor("#E9E9E9"))//分割线颜色
                .setContentTextSize(17)//滚轮文字大小
                .setTextColorCenter(Color.parseColor("#2A2A2A"))//选中项的文字颜色
                .setTextColorOut(Color.parseColor("#A4A4A4"))
                .setSubCalSize(14)
                .setCancelColor(getResources().getColor(R.color.orangeMain))//取消按钮的字体颜色
                .setSubmitColor(getResources().getColor(R.color.orangeMain))//确定按钮的字体颜色
                .build();
        // The three lists are parallel: mCityList.get(i) holds the cities of province i, and
        // mCountyList.get(i).get(m) holds the counties of city m in that province.
        optionsPickerView.setPicker(mProvinceList, mCityList, mCountyList);

        ViewGroup dialogContainerLayout = optionsPickerView.getDialogContainerLayout();
        ViewGroup parent = (ViewGroup) dialogContainerLayout.getParent();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parent.getLayoutParams();
        // Lift the picker by the navigation bar height so its buttons are not hidden. The cast
        // assumes the container's parent uses FrameLayout params.
        layoutParams.bottomMargin =  UIUtils.getNavigationBarHeight(LogAddOrModifyActivity.this);
        parent.setLayoutParams(layoutParams);

        //dialog页签位置设置
        int bindProvincePosition = 0;
        int bindCityPosition = 0;
        int bindCountryPosition = 0;

        // Preselect the wheels from the saved address so reopening shows the last choice. Any
        // level that finds no match stays at position 0, and a later equal name overwrites an
        // earlier match.
        if(!TextUtils.isEmpty(mAddress)){
            String[] strAddress = mAddress.split(",");
            for(int i=0;i<mProvinceList.size();i++){
                if(strAddress[0].equals(mProvinceList.get(i).getProvinceName())){
                    bindProvincePosition = i;
                    // The empty-slot check stops the city loop from running when no city was
                    // saved.
                    for(int m=0;(m<mCityList.get(i).size()&& !TextUtils.isEmpty(strAddress[1]));m++){
                        if(strAddress[1].equals(mCityList.get(i).get(m).getCityName())){
                            bindCityPosition = m;
                            for(int j=0;(j<mCountyList.get(i).get(m).size()&& !TextUtils.isEmpty(strAddress[2]));j++){
                                if(strAddress[2].equals(mCountyList.get(i).get(m).get(j).getCountyName())){
                                    bindCountryPosition = j;
                                }
                            }
                        }
                    }
                }
            }
        }
        optionsPickerView.setSelectOptions(bindProvincePosition,bindCityPosition,bindCountryPosition);

        optionsPickerView.show();
    }

    /**
     * A single-button notice: the left button is hidden and touches outside the dialog do not
     * dismiss it.
     */
    private void showCheckPolicyDialog(){
        MyAlertDialog dialog = new MyAlertDialog(this);
        dialog.setLeftGone(true);
        dialog.setCanceledOnTouchOut(false);
        dialog.setRightText("我知道了");
        dialog.setContentText("保单不存在或非您名下保单");
        dialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog,Object object) {
            }

            @Override
            public void clickRight(Dialog dialog,Object object) {
            }
        });
    }
}
