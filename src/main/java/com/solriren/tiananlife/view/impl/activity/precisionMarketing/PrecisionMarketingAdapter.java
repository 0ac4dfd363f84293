/*
 * Binds each customer record to a row of adapter_precisionmarketing. Each row shows name,
 * birthday, ID number, policy count and an optional score with three tags, and a dash stands in
 * for any empty text field. The list it draws from belongs to the caller and is changed in place
 * by setList and addList, which then redraw all rows. A tap on ll_detail opens
 * PolicyListForCusActivity and a tap on tv_toEdit opens NewCustomerActivity. Each tap first
 * reports the view to EventProcessor.monitorListener, then passes the row's name and ID number as
 * extras.
 */
package com.solriren.tiananlife.view.impl.activity.precisionMarketing;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.OldCustomerBeanJX;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.impl.activity.PolicyListForCusActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.JxInsureTagAdapter;
import com.solriren.tiananlife.view.impl.activity.myclient.NewCustomerActivity;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PrecisionMarketingAdapter extends RecyclerView.Adapter<PrecisionMarketingAdapter.MyViewHolder> {

    /**
     * Same list object the caller passed in; it is cleared and refilled, never replaced.
     */
    private List<OldCustomerBeanJX.DataBean> dataBeansJX;
    private Activity mActivity;
    private LayoutInflater inflater;
    private PrecisionMarketingAdapter.OnItemClickListener onRecyclerViewItemClickListener;

    public PrecisionMarketingAdapter(List<OldCustomerBeanJX.DataBean> dataBeansJX, Activity activity) {
        this.dataBeansJX = dataBeansJX;
        this.mActivity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Replaces all rows; a null argument is ignored and the current rows stay.
     */
    public void setList(List<OldCustomerBeanJX.DataBean> dataBeans) {
        if (dataBeans != null) {
            this.dataBeansJX.clear();
            this.dataBeansJX.addAll(dataBeans);
            this.notifyDataSetChanged();
        }
    }

    /**
     * A statue of "1" appends dataBeans after the current rows; any other value clears first, as
     * setList does. A null statue throws on the equals call.
     */
    public void addList(List<OldCustomerBeanJX.DataBean> dataBeans, String statue) {
        if (dataBeans != null) {
            if (!statue.equals("1")) {/*//1表示 加载更多*/
                this.dataBeansJX.clear();
            }
            this.dataBeansJX.addAll(dataBeans);
            this.notifyDataSetChanged();
        }
    }

    @Override/*///将布局设置进来*/
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.adapter_precisionmarketing, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Each holder serves one bind only, so visibility set here never carries over to another
        // row.
        holder.setIsRecyclable(false);/*///禁用复用*/
        holder.tv_name.setText(TextUtils.isEmpty(dataBeansJX.get(position).getPolicyHolderName())?"-":dataBeansJX.get(position).getPolicyHolderName());
      // The birthday is reformatted only at exactly 10 characters, read at fixed positions:
      // 1990-05-21 gives 1990, 05 and 21 joined with the year, month and day characters. Any other
      // length, or an empty value, shows a dash.
      if (!TextUtils.isEmpty(dataBeansJX.get(position).getBirthday())) {
        if (dataBeansJX.get(position).getBirthday().length() == 10) {
          String birth = dataBeansJX.get(position).getBirthday().substring(0, 4) + "年" + dataBeansJX.get(position).getBirthday().substring(5, 7) + "月" + dataBeansJX.get(position).getBirthday().substring(8, 10) + "日";
          holder.tv_birth.setText(birth);
        } else {
          holder.tv_birth.setText("-");
        }
      } else {
        holder.tv_birth.setText("-");
      }
        holder.tv_idNo.setText(TextUtils.isEmpty(dataBeansJX.get(position).getPolicyHolderIdCard())?"-":dataBeansJX.get(position).getPolicyHolderIdCard());
        // A non-empty policy number gets a count suffix; an empty one shows a dash.
        holder.tv_count.setText(!TextUtils.isEmpty(dataBeansJX.get(position).getPolicyNumber())?dataBeansJX.get(position).getPolicyNumber()+"件":"-");

        OldCustomerBeanJX.DataBean.PreciseSaleRecordVO preciseSaleRecordVO = dataBeansJX.get(position).getPreciseSaleRecordVO();
        // Without this record the score and tag block is hidden.
        if (preciseSaleRecordVO == null) {/*//没有购买偏好  */
            holder.ll_gmyy.setVisibility(View.GONE);
        } else {
            holder.ll_gmyy.setVisibility(View.VISIBLE);
            // An empty score shows 0.
            holder.tv_grade.setText(TextUtils.isEmpty(preciseSaleRecordVO.getScore())?"0":preciseSaleRecordVO.getScore());
            // Always three tags, one per risk slot, with a placeholder for each empty slot. For
            // example, risk1 set with risk2 and risk3 empty gives the risk1 value, then two
            // placeholders.
            List<String> riskList = new ArrayList<>();

            if (TextUtils.isEmpty(preciseSaleRecordVO.getRisk1())) {
                riskList.add("无");
            } else {
                riskList.add(preciseSaleRecordVO.getRisk1());
            }
            if (TextUtils.isEmpty(preciseSaleRecordVO.getRisk2())) {
                riskList.add("无");
            } else {
                riskList.add(preciseSaleRecordVO.getRisk2());
            }
            if (TextUtils.isEmpty(preciseSaleRecordVO.getRisk3())) {
                riskList.add("无");
            } else {
                riskList.add(preciseSaleRecordVO.getRisk3());
            }
            JxInsureTagAdapter insruTagAdapter = new JxInsureTagAdapter(mActivity, riskList);
            holder.tfl_insure_type.setAdapter(insruTagAdapter);
        }

        // position is fixed when the listener is made; setList and addList call
        // notifyDataSetChanged, which rebinds rows and rebuilds the listeners.
        holder.ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    List<Object> monitorArgs = new ArrayList<>();
                    monitorArgs.add(v);
                    // Reports the click with the view and fixed class and method strings before
                    // navigating.
                    EventProcessor.monitorListener(monitorArgs,
                            "com/solriren/tiananlife/view/impl/activity/precisionMarketing/PrecisionMarketingAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    Intent mIntent = new Intent(mActivity, PolicyListForCusActivity.class);
                    // agentCode is read from SPUtils at click time, not taken from the activity.
                    mIntent.putExtra("agentCode", SPUtils.getString("agentCode", ""));
                    // String.valueOf turns a null ID or name into the text null in the extra.
                    mIntent.putExtra("idNo", String.valueOf(dataBeansJX.get(position).getPolicyHolderIdCard()));
                    mIntent.putExtra("name", String.valueOf(dataBeansJX.get(position).getPolicyHolderName()));
                    mActivity.startActivity(mIntent);
            }
        });

        holder.tv_toEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> monitorArgs = new ArrayList<>();
                monitorArgs.add(v);
                EventProcessor.monitorListener(monitorArgs,
                        "com/solriren/tiananlife/view/impl/activity/precisionMarketing/PrecisionMarketingAdapter$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                Intent mIntent = new Intent(mActivity, NewCustomerActivity.class);
                // from tags the caller for NewCustomerActivity; birth carries the raw birthday,
                // not the reformatted text.
                mIntent.putExtra("from", "jxxs");
                mIntent.putExtra("name",  String.valueOf(dataBeansJX.get(position).getPolicyHolderName()));
                mIntent.putExtra("birth",  String.valueOf(dataBeansJX.get(position).getBirthday()));
                mIntent.putExtra("idNo",  String.valueOf(dataBeansJX.get(position).getPolicyHolderIdCard()));
                mActivity.startActivity(mIntent);
            }
        });
    }

    @Override/*///返回条数*/
    public int getItemCount() {
        return dataBeansJX.size();
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind through
     * PrecisionMarketingAdapter$MyViewHolder_ViewBinding.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_birth)
        TextView tv_birth;/*//生日*/
        @BindView(R.id.tv_idNo)
        TextView tv_idNo;
        @BindView(R.id.tv_count)
        TextView tv_count;/*//保单数*/
        @BindView(R.id.tv_grade)
        TextView tv_grade;/*//评分*/
        @BindView(R.id.ll_gmyy)
        LinearLayout ll_gmyy;
        @BindView(R.id.tfl_insure_type)
        TagFlowLayout tfl_insure_type;  /*//风险偏好标签*/
        @BindView(R.id.ll_result)
        LinearLayout ll_result;
        @BindView(R.id.tv_toEdit)
        TextView tv_toEdit;
        @BindView(R.id.ll_detail)
        LinearLayout ll_detail;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnRecyclerViewItemClickListener(PrecisionMarketingAdapter.OnItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }

    /**
     * Callback for a long click that takes two int positions.
     */
    public interface OnItemClickListener {
        public void onLongClick(int position, int folatposition);
    }
}
