/*
 * Screen that shows holiday greetings grouped by month. initBodyView attaches an HgtAdapter over
 * an empty list to a vertical RecyclerView, shows a loading dialog and asks MyClientPresenter for
 * the greetings with request code 87001. The result arrives in onRequestDataSuccess or
 * onRequestDataFaild, and both dismiss the dialog for that code. A parsed, non-null data list is
 * pushed into the adapter, which refills the shared list.
 */
package com.solriren.tiananlife.view.impl.activity.myclient;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.myclient.HolidayGreetingsBean;
import com.solriren.tiananlife.presenter.MyClientPresenter;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class HolidayGreetActivity extends BaseTitleActivity {
    @BindView(R.id.elv_list)
        RecyclerView elv_list;
    private MyClientPresenter myClientPresenter;
    private LoadingDialog mLoadingDialog;
    /**
     * The adapter holds this same instance, so its updates are visible here too.
     */
    private List<HolidayGreetingsBean.DataBean> mHolidayGreetList;
    private HgtAdapter mHgtAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBodyView(View bodyView) {
        myClientPresenter = new MyClientPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        mHolidayGreetList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        elv_list.setLayoutManager(manager);
        mHgtAdapter = new HgtAdapter(this, mHolidayGreetList);
        elv_list.setAdapter(mHgtAdapter);

        mLoadingDialog.show();
        // The code 87001 tags this request; the two callbacks below act only on that code.
        myClientPresenter.queryHolidayGreetings(87001);
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);
        if(87001 == requestCode) {
            mLoadingDialog.dismiss();
            if(!TextUtils.isEmpty(data)) {
                // The body text is parsed with toBean; a null result or a null data list shows an
                // empty-data toast.
                HolidayGreetingsBean holidayGreetingsBean = (HolidayGreetingsBean) new HolidayGreetingsBean().toBean(data);
                if(null != holidayGreetingsBean && null != holidayGreetingsBean.getData()) {
                    // An empty data list gets no toast, and updateHgtData ignores it, so the
                    // screen stays blank.
                    mHgtAdapter.updateHgtData(holidayGreetingsBean.getData());
                } else {
                    MyToast.show("返回数据为空");
                }
            } else {
                MyToast.show("返回数据为空");
            }
        }

    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable error) throws Exception {
        super.onRequestDataFaild(requestCode, error);
        if(87001 == requestCode) {
            mLoadingDialog.dismiss();
            // Any failure for this request shows the generic network error string.
            MyToast.show(UIUtils.getString(R.string.network_error_text));
        }
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_holiday_greetings;
    }

    @Override
    protected String getTitleName() {
        return "节日问候";
    }
}
