/*
 * Binds each OthersBean to an item_other_dynamic row: tv_other gets a label built from the 1-based
 * position, and tv_other_chose shows the item's otherValue, tinted c5_2 when it still holds the
 * "请输入" placeholder and ct_1 otherwise.
 */
package com.solriren.tiananlife.view.adapter.policy;

import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.CusOtherInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OtherAdapter extends BaseQuickAdapter<CusOtherInfoBean.DataBean.OthersBean, BaseViewHolder> {
    public OtherAdapter(List<CusOtherInfoBean.DataBean.OthersBean> data) {
        super(R.layout.item_other_dynamic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CusOtherInfoBean.DataBean.OthersBean item) {
        TextView tvNum=helper.getView(R.id.tv_other_chose);
        // otherValue must be non-null here, since equals is called on it directly.
        if(item.getOtherValue().equals("请输入")){
            tvNum.setTextColor(mContext.getResources().getColor(R.color.c5_2));
        }else{
            tvNum.setTextColor(mContext.getResources().getColor(R.color.ct_1));
        }
        tvNum.setText(item.getOtherValue());
        // The row at position 0 is labelled "其他1", and the row at position 2 is labelled "其他3".
        helper.setText(R.id.tv_other,"其他"+(helper.getPosition()+1));
    }
}
