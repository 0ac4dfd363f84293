/*
 * Binds one service-history row: customer, policy, type, time and remark fill plain text views,
 * while the image field, review code, mark flag, evaluation flag and two content lists decide
 * visibility, icons or composed text. Clicks on three child views are registered so the list's
 * item-child click callback receives them. Only the first image of a comma-separated list is
 * loaded, through Glide with center-crop and 3dp rounded corners.
 */
package com.solriren.tiananlife.view.adapter.policy;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.ServiceHistoryBean;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ServiceHisAdapter extends BaseQuickAdapter<ServiceHistoryBean.DataBean, BaseViewHolder> {


    public ServiceHisAdapter(List<ServiceHistoryBean.DataBean> data) {
        super(R.layout.item_service_history, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ServiceHistoryBean.DataBean item) {
        // These ids become click targets reported through the adapter's item-child click callback
        // rather than the whole-row click.
        helper.addOnClickListener(R.id.relative_btn);
        helper.addOnClickListener(R.id.ll_svc_evaluate);
        helper.addOnClickListener(R.id.iv_img);

        helper.setText(R.id.customer_name, item.getCustomerName());
        helper.setText(R.id.policy_code, item.getPolicyCode());
        helper.setText(R.id.service_type, item.getServiceType());
        helper.setText(R.id.service_time, item.getGmtCreateStr());
        // A null or empty remark shows "--" instead of a blank.
        helper.setText(R.id.service_note, TextUtils.isEmpty(item.getRemark())?"--":item.getRemark());

        String imgUrl = item.getImgUrl();
        String[] imgs = {};
        if(TextUtils.isEmpty(imgUrl)) {

            LinearLayout imgLayout = (LinearLayout) helper.getView(R.id.ll_img);
            imgLayout.setVisibility(View.GONE);
        } else {
            LinearLayout imgLayout = (LinearLayout) helper.getView(R.id.ll_img);
            imgLayout.setVisibility(View.VISIBLE);

            if(!TextUtils.isEmpty(imgUrl)){
                // split drops trailing empty strings, so "a.jpg,b.jpg" gives two entries and
                // imgSingle becomes "a.jpg", while "," gives an empty array and imgSingle stays
                // "".
                imgs = imgUrl.split(",");
            }

            String imgSingle = "";
            if(imgs.length>0){
                imgSingle = imgs[0];
            }

            ImageView imageView = (ImageView) helper.getView(R.id.iv_img);

            // A first entry that is empty, as in ",b.jpg", hides the image view; loading the
            // placeholder into it still replaces any picture from an earlier binding.
            if(TextUtils.isEmpty(imgSingle)){
                imageView.setVisibility(View.GONE);
                Glide.with(mContext)
                    .load(R.drawable.image_nonet)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DeviceUtils.dp2px(3.0F)))
                            .error(R.drawable.image_nonet)
                            .placeholder(R.drawable.image_nonet))
                    .into(imageView);

            } else{
                Glide.with(mContext).load(imgSingle)
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(), new RoundedCorners(DeviceUtils.dp2px(3.0F)))
                                .error(R.drawable.image_nonet)
                                .placeholder(R.drawable.image_nonet))
                        .into(imageView);

                // The view is made visible after the load starts, since the other branch may have
                // hidden it on an earlier binding.
                imageView.setVisibility(View.VISIBLE);
            }

            // The review block sits inside the image branch, so it runs only when imgUrl is
            // non-empty. "1" shows the pending icon with no result, "2", "3" and "4" show the done
            // icon and a result label, and anything else, including null, hides both.
            String examine = item.getExamine();
            ImageView verifyImageView =(ImageView) helper.getView(R.id.iv_img_verify);
            LinearLayout llVerifyResult = (LinearLayout) helper.getView(R.id.ll_verify_result);
            TextView tvVerifyResult = (TextView) helper.getView(R.id.tv_verify_result);
            if("1".equals(examine)){
                verifyImageView.setImageResource(R.drawable.icon_to_verify);
                verifyImageView.setVisibility(View.VISIBLE);
                llVerifyResult.setVisibility(View.GONE);
            } else if("2".equals(examine) || "3".equals(examine) || "4".equals(examine)){
                verifyImageView.setImageResource(R.drawable.icon_verified);
                verifyImageView.setVisibility(View.VISIBLE);

                // Each of the three codes maps to its own label, so the empty default never
                // reaches the view.
                String verifyStr = "";
                if("2".equals(examine)){
                    verifyStr = "已清理";
                }else if("3".equals(examine)){
                    verifyStr = "无效";
                }else if("4".equals(examine)){
                    verifyStr = "失联";
                }
                tvVerifyResult.setText(verifyStr);
                llVerifyResult.setVisibility(View.VISIBLE);

            } else{
                verifyImageView.setVisibility(View.GONE);
                llVerifyResult.setVisibility(View.GONE);
            }

        }


        RelativeLayout relative_btn = helper.getView(R.id.relative_btn);
        // getMark() must not be null here; "Y" shows the button, "N" hides it, and other values
        // leave its visibility unchanged.
        if (item.getMark().equals("Y")) {
            relative_btn.setVisibility(View.VISIBLE);
        } else if (item.getMark().equals("N")) {
            relative_btn.setVisibility(View.GONE);
        }

        String isEvaluated = item.getIsEvaluated();
        // Only the exact value "Y" counts as evaluated; null, empty or any other text gives the
        // other label.
        boolean isEvaluate = !TextUtils.isEmpty(isEvaluated) && "Y".equals(isEvaluated);

        if(isEvaluate) {
            helper.setText(R.id.tv_svc_evaluate, "查看评价");
        }else{
            helper.setText(R.id.tv_svc_evaluate, "去评价");
        }

        //服务内容
        StringBuilder stringBuilder = new StringBuilder();
        // Standard and added names are collected separately, standard first, each followed by the
        // "、" separator.
        StringBuilder stringBuilder1 = new StringBuilder();

        if (item.getStandardContents()!=null){
            for (int i = 0;i<item.getStandardContents().size(); i++){
                stringBuilder.append(item.getStandardContents().get(i).getServiceContentName());
                stringBuilder.append("、");
            }
        }

        if (item.getAddedContents()!=null){
            for (int j = 0;j<item.getAddedContents().size(); j++){
                stringBuilder1.append(item.getAddedContents().get(j).getServiceContentName());
                stringBuilder1.append("、");
            }
        }

        String serviceContentDescribe = stringBuilder.toString()+stringBuilder1.toString();     //获取组合好的字符串

        if (serviceContentDescribe.length()>0){
            // Both builders end every name with "、", so joining them keeps one separator between
            // the groups and only the last one needs removing: standard [A, B] and added [C] give
            // "A、B、C、", trimmed to "A、B、C". With no names the string stays empty.
            serviceContentDescribe = serviceContentDescribe.substring(0,serviceContentDescribe.length()-1); //去掉最后一个字符
        }
        helper.setText(R.id.service_content, serviceContentDescribe);

    }
}
