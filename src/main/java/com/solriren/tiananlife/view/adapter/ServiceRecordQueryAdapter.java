/*
 * Shows service records as RecyclerView rows, each with customer, policy code, service type, note,
 * time and a comma-joined list of service contents. The adapter works directly on the list passed
 * to its constructor, and setList and addList change that list and then refresh the view.
 * onBindViewHolder reads the stored "saleChannel" preference on every bind. For channel "D" it
 * hides the detail, evaluation and image sections, and tapping a row does nothing. Otherwise a row
 * offers an evaluation action (view an existing evaluation or share an evaluation link), a
 * thumbnail with a verification badge, and a row tap that opens policy details.
 */
package com.solriren.tiananlife.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.ServiceHistoryBean;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.ShareUtils;
import com.solriren.tiananlife.view.impl.activity.policy.PolicyDetailActivity;
import com.solriren.tiananlife.view.impl.activity.policy.SvcEvaluateDetailActivity;
import com.solriren.tiananlife.view.impl.activity.policy.SvcLogPicDetailActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.bitmap.BitmapProcessor;
import com.ixnodor.agent.app.mobile.json.JSONObjectProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceRecordQueryAdapter extends RecyclerView.Adapter<ServiceRecordQueryAdapter.MyViewHolder> {
    /**
     * The same list object the caller passed in, not a copy, so setList and addList also change
     * the caller's list.
     */
    private List<ServiceHistoryBean.DataBean> listbean;
    private Activity mActivity;
    /**
     * Holds the joined content text of the row bound most recently. Every bind overwrites it.
     */
    private String substring = "";

    public ServiceRecordQueryAdapter(List<ServiceHistoryBean.DataBean> list, Activity activity) {
        listbean = list;
        mActivity = activity;
    }

    /**
     * Replaces the contents in place. When both the current list and the new list are empty,
     * nothing changes and no refresh is posted. Example: current list empty and new list of 3
     * gives a clear, 3 additions and a full refresh.
     */
    public void setList(List<ServiceHistoryBean.DataBean> list) {
        if (!listbean.isEmpty() || !list.isEmpty()){
            listbean.clear();
            listbean.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addList(List<ServiceHistoryBean.DataBean> list,String pageNo){
        if (!list.isEmpty()){
            if(pageNo.equals("1")){
                listbean.addAll(list);
                notifyDataSetChanged();
            }else {
                listbean.clear();
                listbean.addAll(list);
                notifyDataSetChanged();
            }

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row layout's own layout params apply. attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_servicerecord_query, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String customerName = listbean.get(position).getCustomerName();
        String policyCode = listbean.get(position).getPolicyCode();
        String serviceType = listbean.get(position).getServiceType();
        String remark = listbean.get(position).getRemark();
        String beginDate = listbean.get(position).getGmtCreateStr();
        String imgUrl = listbean.get(position).getImgUrl();
        String labelName = listbean.get(position).getLabelName();

        // A null field shows as empty text, so a recycled row never keeps the previous record's
        // value.
        holder.customer_name.setText(customerName == null ? "" : customerName);
        holder.policy_code.setText(policyCode == null ? "" : policyCode);
        holder.service_type.setText(serviceType == null ? "" : serviceType);
        holder.service_note.setText(remark == null ? "" : remark);
        holder.service_time.setText(beginDate == null ? "" : beginDate);

        // Standard contents come first and added contents follow. Each name is followed by a
        // comma.
        StringBuilder first = new StringBuilder();
        StringBuilder second = new StringBuilder();
        if (listbean.get(position).getStandardContents() != null) {
            for (int i = 0; i < listbean.get(position).getStandardContents().size(); i++) {
                String content = listbean.get(position).getStandardContents().get(i).getServiceContentName();
                first.append(content);
                first.append(",");
            }
        }
        if (listbean.get(position).getAddedContents() != null) {
            for (int i = 0; i < listbean.get(position).getAddedContents().size(); i++) {
                String content = listbean.get(position).getAddedContents().get(i).getServiceContentName();
                second.append(content);
                second.append(",");
            }
        }
        String content = first.toString()+second.toString();
        // drop the trailing separator
        if (content.length()>0){
            // Example: standard contents "A","B" and added "C" give "A,B,C,", which becomes
            // "A,B,C". With no contents at all the text stays empty.
            substring = content.substring(0, content.length() - 1);
        }else {
            substring=content;
        }
        holder.service_content.setText(substring);

        // Read on each bind and captured by the row click listener below, so a tap uses the value
        // that was in force when the row was bound.
        String saleChannel = SPUtils.getString("saleChannel", "");
        if ("D".equals(saleChannel)) {
            holder.ll_detail.setVisibility(View.GONE);
            holder.ll_item_evaluate.setVisibility(View.GONE);
            holder.ll_img.setVisibility(View.GONE);
        } else {
            holder.ll_detail.setVisibility(View.VISIBLE);
            holder.ll_item_evaluate.setVisibility(View.VISIBLE);
            String isEvaluated = listbean.get(position).getIsEvaluated();
            boolean evaluated = false;
            // Only the exact value "Y" counts as evaluated. Null, empty or any other value shows
            // the prompt to evaluate.
            if (!TextUtils.isEmpty(isEvaluated) && "Y".equals(isEvaluated)) {
                evaluated = true;
            }
            if (evaluated) {
                holder.tv_svc_evaluate.setText("查看评价");
            } else {
                holder.tv_svc_evaluate.setText("去评价");
            }
            // evaluated is assigned twice, so a final copy is needed for the anonymous listener.
            // It fixes the state the row was bound with.
            final boolean finalEvaluated = evaluated;
            holder.ll_svc_evaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    // The clicked view is wrapped in a list and passed to
                    // EventProcessor.monitorListener before the click is handled.
                    list.add(view);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/adapter/ServiceRecordQueryAdapter$1", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // Looks up the record through the position captured when the row was bound.
                    int id = listbean.get(position).getId();
                    if (finalEvaluated) {
//                        查看评价
                        Intent intent = new Intent(mActivity, SvcEvaluateDetailActivity.class);
                        intent.putExtra("serviceId", id + "");
                        mActivity.startActivity(intent);
                    } else {
//                        去评价 调微信分享
                        String agentCode = SPUtils.getString("agentCode", "");
                        String name = SPUtils.getString("name", "");

                        // The payload carries only the record id, as a string, and the stored
                        // agent code. A missing agent code is sent as an empty string.
                        final Map<String, String> postMap = new HashMap<>();
                        postMap.put("id",id+"");
                        postMap.put("agentCode",!TextUtils.isEmpty(agentCode)?agentCode:"");
                        // json转码
                        String entcode_str = JSONObjectProcessor.JSONObjectInjector(postMap, "com/solriren/tiananlife/view/adapter/ServiceRecordQueryAdapter$1", "onClick").toString();
                        String entcode = null;
                        try {
                            // Flag 2 is Base64.NO_WRAP, so the encoded JSON has no line breaks and
                            // fits on one line as the data parameter of the link.
                            entcode = Base64.encodeToString(entcode_str.getBytes("utf-8"), 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // If encoding throws, entcode stays null. The user then sees a toast and
                        // nothing is shared.
                        if (entcode == null) {
                            MyToast.show("转码失败");
                            return;
                        }
                        String url = ConfigUrl.BASE_URL + "apph5/insurancestore/#/serviceEvaluation?data="+entcode;
                        // The share thumbnail is decoded from the icon_share drawable on each
                        // click.
                        Bitmap thumbBmp = BitmapProcessor.decodeResource(mActivity.getResources(), R.drawable.icon_share,
                                "android.graphics.BitmapFactory", "decodeResource");
                        // Shares the link with a fixed title and a message that starts with the
                        // agent name stored in SPUtils.
                        ShareUtils.showShareWeixinImgData(mActivity, "1",
                                "服务评价",
                                name + "邀请您进行服务评价",
                                url, thumbBmp, null);
                    }
                }
            });
            // The image section appears only when imgUrl is non-empty. Otherwise it is hidden in
            // the final else.
            if (!TextUtils.isEmpty(imgUrl)) {
                holder.ll_img.setVisibility(View.VISIBLE);
                // Only the first comma-separated entry becomes the thumbnail, so "a.jpg,b.jpg"
                // shows a.jpg. imgUrl "," splits into an empty array because trailing empty
                // strings are dropped, hence the length check. ",b.jpg" gives an empty first
                // entry.
                String[] split = imgUrl.split(",");
                String img = "";
                if (split.length > 0) {
                    img = split[0];
                }
                if (TextUtils.isEmpty(img)) {
                    // With no usable first entry, the thumbnail view is hidden and loaded with the
                    // fallback drawable, which replaces any image from a previously bound record.
                    holder.iv_img.setVisibility(View.GONE);
                    Glide.with(mActivity).load(R.drawable.image_nonet)
                            .apply(new RequestOptions()
                                    .transform(new CenterCrop(), new RoundedCorners(DeviceUtils.dp2px(3)))
                                    .error(R.drawable.image_nonet)
                                    .placeholder(R.drawable.image_nonet))
                            .into(holder.iv_img);
                } else {
                    // Glide shows image_nonet while loading and if the load fails. Both branches
                    // crop to fill the view and round the corners by 3 dp.
                    Glide.with(mActivity).load(img)
                            .apply(new RequestOptions()
                                    .transform(new CenterCrop(), new RoundedCorners(DeviceUtils.dp2px(3)))
                                    .error(R.drawable.image_nonet)
                                    .placeholder(R.drawable.image_nonet))
                            .into(holder.iv_img);
                    holder.iv_img.setVisibility(View.VISIBLE);
                }

                holder.iv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Object> list = new ArrayList<>();
                        list.add(view);
                        EventProcessor.monitorListener(list,
                                "com/solriren/tiananlife/view/adapter/ServiceRecordQueryAdapter$2", "onClick",
                                "onClick(Landroid/view/View;)V");
                        String examine = listbean.get(position).getExamine();
                        // Hands the whole comma-separated imgUrl, not only the first entry, to the
                        // picture detail screen together with the label name and the current
                        // examine value.
                        SvcLogPicDetailActivity.open(mActivity, imgUrl, labelName, examine);
                    }
                });
                String examine = listbean.get(position).getExamine();
                // "1" shows the to-verify badge with no result text. "2", "3" and "4" show the
                // verified badge plus a result label. Any other value, including null, hides both.
                // Each branch sets both views' visibility because rows are recycled.
                if ("1".equals(examine)) {
//待清理
                    holder.iv_img_verify.setImageResource(R.drawable.icon_to_verify);
                    holder.iv_img_verify.setVisibility(View.VISIBLE);
                    holder.ll_verify_result.setVisibility(View.GONE);
                } else if ("2".equals(examine) || "3".equals(examine) || "4".equals(examine)) {
                    holder.iv_img_verify.setImageResource(R.drawable.icon_verified);
                    holder.iv_img_verify.setVisibility(View.VISIBLE);

                    String tiptext = "";
                    // Each of the three codes maps to its own label. The empty default is never
                    // shown, because only these three codes reach this branch.
                    if("2".equals(examine)){
                        tiptext = "已清理";
                    }else if("3".equals(examine)){
                        tiptext = "无效";
                    }else if("4".equals(examine)){
                        tiptext = "失联";
                    }
                    holder.tv_verify_result.setText(tiptext);
                    holder.ll_verify_result.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_img_verify.setVisibility(View.GONE);
                    holder.ll_verify_result.setVisibility(View.GONE);
                }
            } else {
                holder.ll_img.setVisibility(View.GONE);
            }
        }
        // Set in both channel branches. For channel "D" the listener only reports the click and
        // then does nothing.
        holder.ll_service1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                EventProcessor.monitorListener(list,
                        "com/solriren/tiananlife/view/adapter/ServiceRecordQueryAdapter$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                if ("D".equals(saleChannel)) {
                } else {
                    // Values are read again at click time from the record at the bound position,
                    // not taken from the text already shown.
                    String policyCode = listbean.get(position).getPolicyCode();
                    String customerId = listbean.get(position).getCustomerId();
                    String customerName = listbean.get(position).getCustomerName();
                    Intent intent = new Intent(mActivity, PolicyDetailActivity.class);
                    intent.putExtra("policyCode", policyCode == null ? "" : policyCode);
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("fullName", customerName == null ? "" : customerName);
                    intent.putExtra("type", "3");
                    String customerType = listbean.get(position).getCustomerType();
                    // Worked cases: customerType "3" gives oldornew "3". Otherwise customerId
                    // "1234567890" (10 characters) gives "2", and customerId "12345" or null gives
                    // "1".
                    if (customerType == null || !("3".equals(customerType))) {
                        //说明不是临时保镖客户
                        boolean isIdentityId = customerId != null && customerId.length() >= 10;
                        if (isIdentityId) {
                            //说明是身份证号
                            intent.putExtra("oldornew", "2");//老客户新保单通过服务记录查询
                        } else {
                            intent.putExtra("oldornew", "1");//老客户已有保单通过服务记录查询
                        }
                    } else {
                        //说明是临时保镖客户
                        intent.putExtra("oldornew", "3");
                    }
                    // Saved in SPUtils before the detail screen is started.
                    SPUtils.saveString("oldfy", "1");
                    mActivity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list directly, so a change made to it elsewhere shows only
        // after a notify call.
        return listbean.size();
    }

    /**
     * The fields are package-private and non-final because the generated
     * ServiceRecordQueryAdapter$MyViewHolder_ViewBinding assigns them from outside this class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.customer_name)
        TextView customer_name;
        @BindView(R.id.policy_code)
        TextView policy_code;
        @BindView(R.id.service_type)
        TextView service_type;
        @BindView(R.id.service_note)
        TextView service_note;
        @BindView(R.id.service_time)
        TextView service_time;
        @BindView(R.id.service_content)
        TextView service_content;
        @BindView(R.id.ll_service1)
        LinearLayout ll_service1;
        @BindView(R.id.ll_detail)
        LinearLayout ll_detail;
        @BindView(R.id.ll_item_evaluate)
        LinearLayout ll_item_evaluate;
        @BindView(R.id.ll_svc_evaluate)
        LinearLayout ll_svc_evaluate;
        @BindView(R.id.tv_svc_evaluate)
        TextView tv_svc_evaluate;
        @BindView(R.id.ll_img)
        LinearLayout ll_img;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.iv_img_verify)
        ImageView iv_img_verify;
        @BindView(R.id.ll_verify_result)
        LinearLayout ll_verify_result;
        @BindView(R.id.tv_verify_result)
        TextView tv_verify_result;

        public MyViewHolder(View view) {
            super(view);
            // Creates that binding, which fills every field, before onBindViewHolder can use the
            // holder.
            ButterKnife.bind(this, view);
        }
    }
}
