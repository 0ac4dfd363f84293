/*
 * Shows one policy's commission details from a string array passed in the intent, choosing one of
 * two panels by the "flag" extra. Flags "0" and "1" show the first panel with fourteen values.
 * Flags "2" and "3" show the shorter second panel. Any other flag only logs an error.
 */
package com.solriren.tiananlife.view.impl.activity.commission;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;

public class PolicyDetailsActivity extends BaseTitleActivity
{

    @BindView(R.id.ll_content1)
    LinearLayout ll_content1;
    @BindView(R.id.tv_bdh)
    TextView tv_bdh;
    @BindView(R.id.tv_cpmc)
    TextView tv_cpmc;
    @BindView(R.id.tv_cpdm)
    TextView tv_cpdm;
    @BindView(R.id.tv_jfnx)
    TextView tv_jfnx;
    @BindView(R.id.tv_jfnd)
    TextView tv_jfnd;
    @BindView(R.id.tv_tbr)
    TextView tv_tbr;
    @BindView(R.id.tv_bbr)
    TextView tv_bbr;
    @BindView(R.id.tv_bf)
    TextView tv_bf;
    @BindView(R.id.tv_tybl)
    TextView tv_tybl;
    @BindView(R.id.tv_yj)
    TextView tv_yj;
    @BindView(R.id.tv_jdyj)
    TextView tv_jdyj;
    @BindView(R.id.tv_ysrq)
    TextView tv_ysrq;
    @BindView(R.id.tv_jfrq)
    TextView tv_jfrq;
    @BindView(R.id.tv_cbrq)
    TextView tv_cbrq;//承保日期
    @BindView(R.id.ll_content2)
    LinearLayout ll_content2;
    @BindView(R.id.tv_bdh1)
    TextView tv_bdh1;
    @BindView(R.id.tv_cpmc1)
    TextView tv_cpmc1;
    @BindView(R.id.tv_cpdm1)
    TextView tv_cpdm1;
    @BindView(R.id.tv_tbr1)
    TextView tv_tbr1;
    @BindView(R.id.tv_bbr1)
    TextView tv_bbr1;
    @BindView(R.id.tv_bf1)
    TextView tv_bf1;
    @BindView(R.id.tv_tybl1)
    TextView tv_tybl1;
    @BindView(R.id.tv_yj1)
    TextView tv_yj1;
    @BindView(R.id.tv_jdyj1)
    TextView tv_jdyj1;
    @BindView(R.id.tv_cbrq1)
    TextView tv_cbrq1;


    /**
     * Positional values from the "data" extra. Both branches read index 13, so the array needs at
     * least fourteen entries.
     */
    private String[] data;
    private String flag;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_commission_policy_details;
    }

    @Override
    protected String getTitleName() {
        return "佣金查询";
    }

    @Override
    protected void initBodyView(View bodyView) {
        flag = getIntent().getStringExtra("flag");
        data = getIntent().getStringArrayExtra("data");
        // The array order is not the label order: index 13 goes to tv_jdyj, while indices 10, 11
        // and 12 go to tv_ysrq, tv_jfrq and tv_cbrq.
        if ("0".equals(flag) || "1".equals(flag))
        {
            ll_content1.setVisibility(View.VISIBLE);
            ll_content2.setVisibility(View.GONE);
            tv_bdh.setText(data[0]);
            tv_cpmc.setText(data[1]);
            tv_cpdm.setText(data[2]);
            tv_jfnx.setText(data[3]);
            tv_jfnd.setText(data[4]);
            tv_tbr.setText(data[5]);
            tv_bbr.setText(data[6]);
            tv_bf.setText(data[7]);
            tv_tybl.setText(data[8]);
            tv_yj.setText(data[9]);
            tv_jdyj.setText(data[13]);
            tv_ysrq.setText(data[10]);
            tv_jfrq.setText(data[11]);
            tv_cbrq.setText(data[12]);
        }else if ("2".equals(flag) || "3".equals(flag))
        {
            // The second panel skips indices 3, 4, 10 and 11. For every other value it uses the
            // same positions as the first panel.
            ll_content1.setVisibility(View.GONE);
            ll_content2.setVisibility(View.VISIBLE);
            tv_bdh1.setText(data[0]);
            tv_cpmc1.setText(data[1]);
            tv_cpdm1.setText(data[2]);
            tv_tbr1.setText(data[5]);
            tv_bbr1.setText(data[6]);
            tv_bf1.setText(data[7]);
            tv_tybl1.setText(data[8]);
            tv_yj1.setText(data[9]);
            tv_jdyj1.setText(data[13]);
            tv_cbrq1.setText(data[12]);
        }else
        {
            // Neither panel's visibility is changed here, so both keep their layout defaults.
            MyLogger.e("PolicyDetailsActivity", "标志位未返回！");
        }
    }

    @Override
    public void initData() {
        super.initData();
    }
}
