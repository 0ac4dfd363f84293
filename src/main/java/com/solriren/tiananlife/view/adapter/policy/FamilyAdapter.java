/*
 * Renders each FamilyBean.DataBean into an item_family_list row through BaseQuickAdapter's
 * convert. The row shows the name, relation, job, note, birthday, and a gender label with a
 * matching icon.
 */
package com.solriren.tiananlife.view.adapter.policy;

import android.text.TextUtils;
import android.widget.ImageView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.FamilyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FamilyAdapter extends BaseQuickAdapter<FamilyBean.DataBean, BaseViewHolder> {

    public FamilyAdapter(List<FamilyBean.DataBean> list) {
        super(R.layout.item_family_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyBean.DataBean item) {
        helper.setText(R.id.fullName, item.getFullName());
        // An empty or null job, note or birthday shows its label followed by -- instead of a blank
        // value.
        helper.setText(R.id.work,TextUtils.isEmpty(item.getWork())?"职业：--":"职业："+item.getWork());
        helper.setText(R.id.relationStr, item.getRelationStr());
        helper.setText(R.id.other,TextUtils.isEmpty(item.getOther())?"备注：--":"备注："+item.getOther());
        helper.setText(R.id.birthdayStr,TextUtils.isEmpty(item.getBirthdayStr())?"生日：--":"生日："+item.getBirthdayStr());
        // Only the exact code F counts as female; any other gender value, null included, shows the
        // male text and icon.
        helper.setText(R.id.tv_gender, "F".equals(item.getGender())?"女":"男");

        ImageView imageView = (ImageView)helper.getView(R.id.img_gender);

        if ("F".equals(item.getGender())) {
            imageView.setImageResource(R.mipmap.female);
        } else {
            imageView.setImageResource(R.mipmap.male);
        }
    }
}
