/*
 * Lets the user choose filters for a service-record query and hands them back to the calling
 * screen as result extras. There are three filters: a service type picked from three buttons, a
 * start and end date picked with date pickers, and service contents picked from a tag list loaded
 * over the network. initBodyView sends request 87001 through the presenter and paints the default
 * choices, and onRequestDataSuccess fills the tag layout once the reply arrives. Clicks and picker
 * callbacks write the shared filter fields, and the query button reads them, checks the date order
 * and finishes with result code 1.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.QueryServiceContentBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.TimeUtil;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.QueryServiceContentAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.pickerview.builder.TimePickerBuilder;
import com.solriren.tiananlife.view.widget.pickerview.listener.OnTimeSelectListener;
import com.solriren.tiananlife.view.widget.pickerview.view.TimePickerView;
import com.lorrito.loadingdialog.LoadingDialog;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class ServiceRecordScreeningActivity extends BaseTitleActivity {
    @BindView(R.id.btn_submit_bc1)
    Button btn_submit_bc1;
    @BindView(R.id.btn_submit_bc2)
    Button btn_submit_bc2;
    @BindView(R.id.btn_submit_bc3)
    Button btn_submit_bc3;
    @BindView(R.id.btn_fw_bc1)
    Button btn_fw_bc1;
    @BindView(R.id.btn_fw_bc2)
    Button btn_fw_bc2;
    @BindView(R.id.btn_fw_bc3)
    Button btn_fw_bc3;
    @BindView(R.id.id_flowlayout2)
    TagFlowLayout flowLayout2;
    @BindView(R.id.btn_query)
    Button btn_query;
    @BindView(R.id.btn_fwnr_bc)
    Button btn_fwnr_bc;
    private TimePickerView timePickerView;
    /**
     * Null until request 87001 succeeds; btn_fwnr_bc passes whatever is held here to setAdapter.
     */
    List<QueryServiceContentBean.DataBean> dataBeanList;
    /**
     * Comma-joined names of the selected tags, rebuilt by the selection listener in setAdapter;
     * empty means no content filter.
     */
    private StringBuilder standardContentName = new StringBuilder();
    private StringBuilder standardContentId = new StringBuilder();
    /**
     * An empty string means no restriction for that filter, and btn_query skips the date-order
     * check when either date is empty.
     */
    private String servicetype = "",servicetimestart = "",servicetimeend = "";
    private Intent intent;
    private LoadingDialog mLoadingDialog;
    private PolicyPresenter mPolicyPresenter;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_service_record_screening;
    }

    @Override
    protected void initBodyView(View bodyView) {
        mPolicyPresenter = new PolicyPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        // The request code must match the check in onRequestDataSuccess; the loading dialog stays
        // up until the success or failure callback dismisses it.
        mPolicyPresenter.queryCustomerServiceContent(87001);
        mLoadingDialog.show();
        ((GradientDrawable)btn_submit_bc1.getBackground()).setColor(Color.parseColor("#EA6C01"));
        btn_submit_bc1.setTextColor(Color.parseColor("#FFFFFF"));
        ((GradientDrawable)btn_submit_bc2.getBackground()).setColor(Color.parseColor("#FFFFFF"));
        btn_submit_bc2.setTextColor(Color.parseColor("#EA6C01"));
        ((GradientDrawable)btn_submit_bc3.getBackground()).setColor(Color.parseColor("#FFFFFF"));
        btn_submit_bc3.setTextColor(Color.parseColor("#EA6C01"));
        ((GradientDrawable)btn_fw_bc1.getBackground()).setColor(Color.parseColor("#EA6C01"));
        btn_fw_bc1.setTextColor(Color.parseColor("#FFFFFF"));
        ((GradientDrawable)btn_fw_bc2.getBackground()).setColor(Color.parseColor("#FFFFFF"));
        btn_fw_bc2.setTextColor(Color.parseColor("#EA6C01"));
        ((GradientDrawable)btn_fw_bc3.getBackground()).setColor(Color.parseColor("#FFFFFF"));
        btn_fw_bc3.setTextColor(Color.parseColor("#EA6C01"));
        ((GradientDrawable)btn_fwnr_bc.getBackground()).setColor(Color.parseColor("#EA6C01"));
        btn_fwnr_bc.setTextColor(Color.parseColor("#FFFFFF"));

    }

    @OnClick({R.id.btn_submit_bc1, R.id.btn_submit_bc2, R.id.btn_submit_bc3,
            R.id.btn_fw_bc1, R.id.btn_fw_bc2, R.id.btn_fw_bc3,
            R.id.btn_query, R.id.btn_fwnr_bc
    })
    public void onClick(View view) {
        // Each button group acts as a single choice: the clicked button gets the orange fill with
        // white text, and its siblings get white fill with orange text.
        switch (view.getId()) {
            case R.id.btn_submit_bc1:
                ((GradientDrawable)btn_submit_bc1.getBackground()).setColor(Color.parseColor("#EA6C01"));
                ((GradientDrawable)btn_submit_bc2.getBackground()).setColor(Color.parseColor("#FFFFFF"));
                ((GradientDrawable)btn_submit_bc3.getBackground()).setColor(Color.parseColor("#FFFFFF"));
                btn_submit_bc1.setTextColor(Color.parseColor("#FFFFFF"));
                btn_submit_bc2.setTextColor(Color.parseColor("#EA6C01"));
                btn_submit_bc3.setTextColor(Color.parseColor("#EA6C01"));
                // The first type button clears the filter, and the other two use their own label
                // text as the filter value.
                servicetype = "";
                break;
            case R.id.btn_submit_bc2:
                ((GradientDrawable)btn_submit_bc1.getBackground()).setColor(Color.parseColor("#FFFFFF"));
                ((GradientDrawable)btn_submit_bc2.getBackground()).setColor(Color.parseColor("#EA6C01"));
                ((GradientDrawable)btn_submit_bc3.getBackground()).setColor(Color.parseColor("#FFFFFF"));
                btn_submit_bc1.setTextColor(Color.parseColor("#EA6C01"));
                btn_submit_bc2.setTextColor(Color.parseColor("#FFFFFF"));
                btn_submit_bc3.setTextColor(Color.parseColor("#EA6C01"));
                servicetype = btn_submit_bc2.getText().toString();
                break;
            case R.id.btn_submit_bc3:
                ((GradientDrawable)btn_submit_bc1.getBackground()).setColor(Color.parseColor("#FFFFFF"));
                ((GradientDrawable)btn_submit_bc2.getBackground()).setColor(Color.parseColor("#FFFFFF"));
                ((GradientDrawable)btn_submit_bc3.getBackground()).setColor(Color.parseColor("#EA6C01"));
                btn_submit_bc1.setTextColor(Color.parseColor("#EA6C01"));
                btn_submit_bc2.setTextColor(Color.parseColor("#EA6C01"));
                btn_submit_bc3.setTextColor(Color.parseColor("#FFFFFF"));
                servicetype = btn_submit_bc3.getText().toString();
                break;
            case R.id.btn_fw_bc1:
                ((GradientDrawable)btn_fw_bc1.getBackground()).setColor(Color.parseColor("#EA6C01"));
                ((GradientDrawable)btn_fw_bc2.getBackground()).setColor(Color.parseColor("#FFFFFF"));
                ((GradientDrawable)btn_fw_bc3.getBackground()).setColor(Color.parseColor("#FFFFFF"));
                btn_fw_bc1.setTextColor(Color.parseColor("#FFFFFF"));
                btn_fw_bc2.setTextColor(Color.parseColor("#EA6C01"));
                btn_fw_bc3.setTextColor(Color.parseColor("#EA6C01"));
                // Clearing both dates here does not reset the text the pickers wrote onto
                // btn_fw_bc2 and btn_fw_bc3.
                servicetimestart = "";
                servicetimeend = "";
                break;

            case R.id.btn_fw_bc2:
                // A new picker is built on every click, and its callback writes into the
                // activity's fields.
                timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The date is formatted first and then checked. When compareNowTime
                        // returns true, the date is discarded, the button text is emptied and a
                        // toast is shown; otherwise the button shows the date and takes the
                        // selected style from btn_fw_bc1.
                        servicetimestart = getTime(date);
                        boolean result = TimeUtil.compareNowTime(servicetimestart);
                        if (result){
                            btn_fw_bc2.setText("");
                            servicetimestart = "";
                            MyToast.show("开始时间不得晚于当前时间");
                        }else{
                            btn_fw_bc2.setText(servicetimestart);
                            btn_fw_bc2.setTextColor(Color.parseColor("#FFFFFF"));
                            btn_fw_bc1.setTextColor(Color.parseColor("#EA6C01"));
                            ((GradientDrawable)btn_fw_bc1.getBackground()).setColor(Color.parseColor("#FFFFFF"));
                            ((GradientDrawable)btn_fw_bc2.getBackground()).setColor(Color.parseColor("#EA6C01"));
                        }

                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelColor(getResources().
                                getColor(R.color.c1)).setSubmitColor(getResources().getColor(R.color.c1))
                        .build();
                // The picker opens on today's date.
                timePickerView.setDate(Calendar.getInstance());
                timePickerView.show();
                break;
            case R.id.btn_fw_bc3:
                timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Same flow as the start picker, but this branch does not change
                        // btn_fw_bc2, so the start and end buttons can both look selected at once.
                        servicetimeend = getTime(date);
                        boolean result = TimeUtil.compareNowTime(servicetimeend);
                        if (result){
                            btn_fw_bc3.setText("");
                            servicetimeend = "";
                            MyToast.show("结束时间不得晚于当前时间");
                        }else{
                            btn_fw_bc3.setText(servicetimeend);
                            btn_fw_bc1.setTextColor(Color.parseColor("#EA6C01"));
                            btn_fw_bc3.setTextColor(Color.parseColor("#FFFFFF"));
                            ((GradientDrawable)btn_fw_bc1.getBackground()).setColor(Color.parseColor("#FFFFFF"));
                            ((GradientDrawable)btn_fw_bc3.getBackground()).setColor(Color.parseColor("#EA6C01"));
                        }
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelColor(getResources().
                                getColor(R.color.c1)).setSubmitColor(getResources().getColor(R.color.c1))
                        .build();
                timePickerView.setDate(Calendar.getInstance());
                timePickerView.show();
                break;

            case R.id.btn_fwnr_bc:
                // Rebuilds the tags from the cached list and selects the content button. Only the
                // name builder is reset to empty, and that is what btn_query sends.
                setAdapter(dataBeanList);
                btn_fwnr_bc.setTextColor(Color.parseColor("#FFFFFF"));
                ((GradientDrawable)btn_fwnr_bc.getBackground()).setColor(Color.parseColor("#EA6C01"));
                standardContentName = new StringBuilder();
                standardContentName.append("");
                break;
            case R.id.btn_query:
                // If either date is missing there is nothing to compare, so the filters are
                // returned at once. For example, a start of 2020-05-01 with no end date goes
                // straight back to the caller.
                if (servicetimestart.equals("") || servicetimeend.equals("")){
                    intent = new Intent(ServiceRecordScreeningActivity.this, ServiceRecordQueryActivity.class);
                    intent.putExtra("servicetype", servicetype);
                    intent.putExtra("servicetimestart", servicetimestart);
                    intent.putExtra("servicetimeend", servicetimeend);
                    intent.putExtra("standardContentName",standardContentName.toString());
                    // The intent names ServiceRecordQueryActivity but is only used as result data
                    // for the calling screen, with result code 1; it is never started.
                    setResult(1,intent);
                    finish();
                }else {
                    // A true result from compareTwoTime lets the query go through. False shows a
                    // toast and keeps this screen open so the user can fix the dates.
                    boolean result = TimeUtil.compareTwoTime(servicetimestart,servicetimeend);
                    if (result){
                        intent = new Intent(ServiceRecordScreeningActivity.this, ServiceRecordQueryActivity.class);
                        intent.putExtra("servicetype", servicetype);
                        intent.putExtra("servicetimestart", servicetimestart);
                        intent.putExtra("servicetimeend", servicetimeend);
                        intent.putExtra("standardContentName",standardContentName.toString());
                        setResult(1,intent);
                        finish();
                    }else {
                        MyToast.show("结束时间不得早于开始时间");
                    }
                }

                break;
                default:
                    break;
        }
    }
    @Override
    protected String getTitleName() {
        return "服务记录查询";
    }

    @Override
    public void onRequestDataSuccess( int requestCode,  String data) throws Exception {
        super.onRequestDataSuccess(requestCode,data);
        // Only request 87001 is handled here, and the dialog is dismissed before the reply is
        // parsed.
        if (requestCode == 87001){
            mLoadingDialog.dismiss();
            QueryServiceContentBean bean = (QueryServiceContentBean) new QueryServiceContentBean().toBean(data);
            // On a null list or an unsuccessful reply, the server message is shown and
            // dataBeanList keeps its previous value.
            if (bean.getData() == null || !bean.isSuccess()){
                MyToast.show(bean.getMessage());
            }else{
                // Cached so btn_fwnr_bc can rebuild the tags later without another request.
                dataBeanList = bean.getData();
                setAdapter(dataBeanList);
            }

        }
    }

    @Override
    public void onRequestDataFaild( int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode,throwable);
        // Any failed request, whatever its code, dismisses the dialog and shows the generic
        // network error text.
        mLoadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }


    /**
     * Installs a new adapter and a selection listener that both use the given list. On each
     * selection change, the listener rebuilds the comma-joined names and ids from the selected
     * positions, in the set's iteration order.
     */
    private void setAdapter(final List<QueryServiceContentBean.DataBean> dataBeanList) {
        final List<QueryServiceContentBean.DataBean> mData = dataBeanList;
        QueryServiceContentAdapter adapter = new QueryServiceContentAdapter(this,mData);
        flowLayout2.setAdapter(adapter);
        //设置选中时触发的操作
        flowLayout2.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                StringBuilder strName = new StringBuilder();
                StringBuilder strID = new StringBuilder();
                // For example, positions {0, 2} with names A and C and ids 5 and 9 build "A,C,"
                // and "5,9,", which then lose the trailing comma.
                for (Integer i : selectPosSet) {
                    strName.append(mData.get(i).getServiceContentName());
                    strName.append(",");
                    strID.append(mData.get(i).getId());
                    strID.append(",");
                }
                // Both builders grow together, so either both are non-empty or, with nothing
                // selected, both are empty and stored as they are.
                if (strName.length() > 0 && strID.length() > 0) {
                    standardContentName = new StringBuilder(strName.substring(0, strName.length() - 1));
                    standardContentId = new StringBuilder(strID.substring(0, strID.length() - 1));
                } else if (strID.length() == 0){
                    standardContentName = strName;
                    standardContentId = strID;
                }
                // Any selection other than the single tag "不限" puts the content button back in the
                // unselected style; no selection at all shows it selected again.
                if (standardContentName.length() == 0) {
                    btn_fwnr_bc.setTextColor(Color.parseColor("#FFFFFF"));
                    ((GradientDrawable)btn_fwnr_bc.getBackground()).setColor(Color.parseColor("#EA6C01"));
                } else if (!standardContentName.toString().equals("不限")){
                    btn_fwnr_bc.setTextColor(Color.parseColor("#EA6C01"));
                    ((GradientDrawable)btn_fwnr_bc.getBackground()).setColor(Color.parseColor("#FFFFFF"));
                }
            }
        });
    }

    /**
     * Formats only the calendar date as yyyy-MM-dd, using the default time zone, with a new
     * formatter on each call. The start, end and compare checks all rely on this form.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(date);
    }
}
