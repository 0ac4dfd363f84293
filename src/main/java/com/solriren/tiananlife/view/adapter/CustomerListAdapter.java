/*
 * Feeds a RecyclerView of customer rows. Each row is filled from a list of
 * OldCustomerBean.DataBean, and parts of it are shown or hidden depending on the list mode in
 * oldornew, the typeFlag and the sales channel read through SPUtils. Row controls open the policy
 * detail screen, build a call prompt, open an evaluation dialog that hands the chosen gender and
 * status to CustomerListActivity, and start a purchase-intention calculation. That calculation
 * goes through CustomerlistPresenter, which answers this adapter as its HttpCallback. Tag 87001
 * answers the recent-product query and can lead on to tag 87002, whose result is written into the
 * clicked row, which is then redrawn. The clicked row is remembered in clickIndex between the tap
 * and the callbacks, and the host Activity must be a BaseActivity for the re-login and retry
 * callbacks.
 */
package com.solriren.tiananlife.view.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.solriren.tiananlife.modle.OldCustomerBean;
import com.solriren.tiananlife.modle.OldCustomerBeanJX;
import com.solriren.tiananlife.modle.PurchaseIntentionBean;
import com.solriren.tiananlife.modle.RecentProductBean;
import com.solriren.tiananlife.presenter.CustomerlistPresenter;
import com.solriren.tiananlife.utils.CallPhoneUtils;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.customer.CusClueTagAdapter;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.CustomerListActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.JxInsureTagAdapter;
import com.solriren.tiananlife.view.impl.activity.policy.PolicyDetailActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.lorrito.loadingdialog.LoadingDialog;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.MyViewHolder> implements OkHttpEngine.HttpCallback {

    /**
     * Log tag used when a prospect row is long-pressed.
     */
    private final String TAG = "CustomerListaAdapter";

    /**
     * Receives long-presses on prospect rows. It is called directly with no null check, so it must
     * be set before such a list can be long-pressed.
     */
    private OnItemClickListener onRecyclerViewItemClickListener;
    /**
     * Backing list, kept by reference. setList and addList change this same object in place, so it
     * is shared with whoever passed it to the constructor.
     */
    private List<OldCustomerBean.DataBean> dataBeans;
    private MyAlertDialog dialog;
    /**
     * List mode. The code's own comments mark "1" as existing customers and "2" as prospects. Any
     * other value hides the source, tag, evaluation and intention parts of every row.
     */
    private String oldornew = "";
    /**
     * List sub-type. "sleep" changes the type extra sent to the detail screen for existing
     * customers, and "nip" hides the intention panel.
     */
    private String typeFlag = "";
    private Activity mActivity;

    /**
     * Phone number of the row whose call button was pressed last. The call dialog's confirm
     * handler reads it back, and "--" means the row had no mobile.
     */
    private String number = "";
    /**
     * gender and state hold the evaluation dialog's current choice. They are preloaded from the
     * row when the dialog opens and overwritten by option clicks.
     */
    private String gender = "";
    private String state = "";

    /**
     * Created once in the constructor. It is shown before each presenter request and dismissed in
     * netSuccess or netError for that tag.
     */
    private LoadingDialog mLoadingDialog;
    private CustomerlistPresenter mCustomerlistPresenter;
    /**
     * Created empty and handed to the HTTP engine through getCalls.
     */
    private List<Call> mCalls=new ArrayList<>();

    /**
     * Position of the row whose intention button was tapped last. Both network callbacks read and
     * update this row, so a reply always lands on the most recently tapped row.
     */
    private int clickIndex=0;

    public interface OnItemClickListener {
        void onLongClick(String customerId, int position);
    }

    /**
     * The presenter gets this adapter as its callback, so every reply to its requests arrives in
     * netSuccess or netError below.
     */
    public CustomerListAdapter(Activity context, List<OldCustomerBean.DataBean> dataBean, String oldornew, String typeFlag) {
        this.mActivity = context;
        this.dataBeans = dataBean;
        this.oldornew = oldornew;
        this.typeFlag = typeFlag;

        mLoadingDialog = new LoadingDialog(mActivity);
        mCustomerlistPresenter = new CustomerlistPresenter(this);
    }

    //更新数据源
    public void setList(List<OldCustomerBean.DataBean> list) {
        // Clears and refills the existing list instead of replacing it, then redraws all rows. A
        // null list leaves the adapter empty.
        dataBeans.clear();
        if (list != null)
            dataBeans.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a page of rows. A null list only triggers a redraw.
     */
    public void addList(List<OldCustomerBean.DataBean> list) {
        if (list != null)
            dataBeans.addAll(list);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // A position outside the list throws IndexOutOfBoundsException. Only the removed row is
        // announced to the RecyclerView.
        dataBeans.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnRecyclerViewItemClickListener(OnItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself. The holder then
        // binds its fields through ButterKnife.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.adapter_customerlist, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int i) {
        // Margins are set in both branches because holders are recycled. Without this, a holder
        // last used for the final row would keep its bottom margin when reused higher up. Example
        // with 10 rows: position 9 gets 15dp above and below, and positions 0 to 8 get 15dp above
        // and 0 below.
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) holder.ll_container.getLayoutParams();
        if (i == dataBeans.size() - 1) {
            llParams.topMargin = DeviceUtils.dp2px(15f);
            llParams.bottomMargin = DeviceUtils.dp2px(15f);
            holder.ll_container.setLayoutParams(llParams);
        } else {
            llParams.topMargin = DeviceUtils.dp2px(15f);
            llParams.bottomMargin = 0;
            holder.ll_container.setLayoutParams(llParams);
        }

        // A null name shows as "--". fullName_last is also captured by the detail and call
        // listeners further down.
        Object fullName = dataBeans.get(i).getFullName();
        final String fullName_last;
        if (fullName == null) fullName = "--";
        fullName_last = String.valueOf(fullName);
        holder.tv_name.setText(fullName_last);

        Object gender = dataBeans.get(i).getGender();
        if (gender == null) gender = "";
        holder.tv_need.setText(String.valueOf(gender));

        // An empty age still sets placeholder text but uses INVISIBLE rather than GONE, so the
        // view keeps its space in the row.
        String age = dataBeans.get(i).getAge();
        if (TextUtils.isEmpty(age)) {
            holder.tv_state.setText("--岁");
            holder.tv_state.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_state.setText(age + "岁");
            holder.tv_state.setVisibility(View.VISIBLE);
        }

        // A null policy count or premium shows "--" with its unit suffix. Otherwise the raw value
        // is concatenated, so a count of 3 shows "3件".
        if (dataBeans.get(i).getPolicyNumber() == null) {
            holder.tv_bdjs.setText("--件");
        } else {
            holder.tv_bdjs.setText(dataBeans.get(i).getPolicyNumber() + "件");
        }

        if (dataBeans.get(i).getYearPayInsurance() == null) {
            holder.tv_njbf.setText("--万");
        } else {
            holder.tv_njbf.setText(dataBeans.get(i).getYearPayInsurance() + "万");
        }

        if (dataBeans.get(i).getProtectionType() == null) {
            holder.tv_bzlx.setText("--");
        } else {
            holder.tv_bzlx.setText(String.valueOf(dataBeans.get(i).getProtectionType()));
        }

        if (dataBeans.get(i).getNearlyService() == null) {
            holder.tv_phone_time.setText("最近服务：--");
        } else {
            holder.tv_phone_time.setText("最近服务：" + dataBeans.get(i).getNearlyService());
        }

        // 客户来源
        if ("1".equals(oldornew) || "2".equals(oldornew)) {
            holder.tv_khly_title.setVisibility(View.VISIBLE);
            holder.tv_khly.setVisibility(View.VISIBLE);

            // Mode "1" reads getAgentSource and mode "2" reads getSource. Both hold a
            // comma-separated list of codes "1" to "9", each mapped to a label.
            String agentSource = "";
            if ("1".equals(oldornew)) {
                agentSource = dataBeans.get(i).getAgentSource();
            } else if ("2".equals(oldornew)) {
                agentSource = dataBeans.get(i).getSource();
            }

            if (TextUtils.isEmpty(agentSource)) {
                holder.tv_khly.setText("--");
            } else {
                // Only outer whitespace is trimmed, and each part must equal a code exactly;
                // unknown parts are dropped. Example: "1,3,x" yields the labels for codes 1 and 3
                // joined by a comma, with the loop's trailing comma cut off below. If no part
                // matches, "--" is shown.
                String[] s = agentSource.trim().split(",");
                String str = "";
                for (int count = 0; count < s.length; count++) {
                    if ("1".equals(s[count])) {
                        str += "自有,";
                    } else if ("2".equals(s[count])) {
                        str += "递归,";
                    } else if ("3".equals(s[count])) {
                        str += "活动,";
                    } else if ("4".equals(s[count])) {
                        str += "素材,";
                    } else if ("5".equals(s[count])) {
                        str += "日志,";
                    } else if ("6".equals(s[count])) {
                        str += "健康卡,";
                    } else if ("7".equals(s[count])) {
                        str += "建议书,";
                    } else if ("8".equals(s[count])) {
                        str += "小程序,";
                    } else if ("9".equals(s[count])) {
                        str += "产品咨询,";
                    }
                }
                if (str.length() > 0) {
                    str = str.substring(0, str.length() - 1);
                } else {
                    str = "--";
                }
                holder.tv_khly.setText(str);
            }
        } else {
            holder.tv_khly_title.setVisibility(View.GONE);
            holder.tv_khly.setVisibility(View.GONE);
        }

        //标签
        if ("1".equals(oldornew) || "2".equals(oldornew)) {
            // A fresh list and tag adapter are made on every bind. Tags are added to the list
            // after setAdapter, so notifyDataChanged further down is what makes the flow layout
            // show them.
            List<String> tags = new ArrayList<>();
            CusClueTagAdapter adapter = new CusClueTagAdapter(mActivity, tags);
            holder.tfl_cluetag.setAdapter(adapter);
            // Returning false leaves tag clicks unhandled by this listener.
            holder.tfl_cluetag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    return false;
                }
            });

            holder.tv_item_cuslist_evaltext.setVisibility(View.VISIBLE);
            holder.view_item_cuslist_line2.setVisibility(View.VISIBLE);
            holder.tv_item_cuslist_evaluate.setVisibility(View.VISIBLE);

            // Tags are appended in display order: the active flag, then the card level, then the
            // marital label, then each non-empty entry of getCustomerLabel.
            String isActive = dataBeans.get(i).getIsActive();
            String customerLevel = dataBeans.get(i).getCustomerLevel();
            String label = dataBeans.get(i).getLabel();
            List<String> customerLabel = dataBeans.get(i).getCustomerLabel();
            String testReview = dataBeans.get(i).getTestReview();

            //活跃客户
            if (!TextUtils.isEmpty(isActive) && "Y".equals(isActive)) {
                tags.add("活跃客户");
            }

            //客户等级
            if ("1".equals(oldornew) && !TextUtils.isEmpty(customerLevel)) {//老客户
                // Only the three exact card level values add a tag, and only in mode "1". Any
                // other level adds nothing.
                if ("金卡".equals(customerLevel)) {
                    tags.add("黄金客户");
                } else if ("白金卡".equals(customerLevel)) {
                    tags.add("白金客户");
                } else if ("钻石卡".equals(customerLevel)) {
                    tags.add("钻石客户");
                }
            }

            //婚姻状态
            if (!TextUtils.isEmpty(label)) {
                tags.add(label);
            }

            //其他标签
            if (customerLabel != null && customerLabel.size() > 0) {
                for (int l = 0; l < customerLabel.size(); l++) {
                    String custom = customerLabel.get(l);
                    if (!TextUtils.isEmpty(custom)) {
                        tags.add(custom);
                    }
                }
            }

            //显示tagFlowLayout
            if (tags != null && tags.size() > 0) {
                holder.tfl_cluetag.setVisibility(View.VISIBLE);
            } else {
                holder.tfl_cluetag.setVisibility(View.GONE);
            }
            adapter.notifyDataChanged();

            //评估客户
            holder.tv_item_cuslist_evaluate.setTag(i);
            // The row position travels in the button's tag and is read back on click to pick the
            // row for the evaluation dialog.
            holder.tv_item_cuslist_evaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    showEvaluateDialog(position);
                }
            });

            //评语
            if (TextUtils.isEmpty(testReview)) {
                // An empty review is also hidden, so no blank text line remains in the row.
                holder.tv_item_cuslist_evaltext.setText("");
                holder.tv_item_cuslist_evaltext.setVisibility(View.GONE);
            } else {
                holder.tv_item_cuslist_evaltext.setText(testReview);
                holder.tv_item_cuslist_evaltext.setVisibility(View.VISIBLE);
            }
        } else {
            // Outside modes "1" and "2", every extra section is hidden, including the intention
            // panel and its button.
            holder.tv_item_cuslist_evaltext.setVisibility(View.GONE);
            holder.view_item_cuslist_line2.setVisibility(View.GONE);
            holder.tv_item_cuslist_evaluate.setVisibility(View.GONE);

            holder.tfl_cluetag.setVisibility(View.GONE);
            holder.ll_calculate_intention.setVisibility(View.GONE);
            holder.tv_calculate_intention.setVisibility(View.GONE);
        }

        //计算购买意向
        if ("2".equals(oldornew)) {//准客户不需要算购买意向
            // Prospects never show the intention panel, whatever happened above.
            holder.ll_calculate_intention.setVisibility(View.GONE);
            holder.tv_calculate_intention.setVisibility(View.GONE);
        }
        if ("1".equals(oldornew)) {//老客户

            //判断销售渠道
            String saleChannel = SPUtils.getString("saleChannel", "");
            String nqChannel = "";
            if ("N".equals(saleChannel)) {
                nqChannel = SPUtils.getString("nqChannel", "");
            }
            if ("R".equals(saleChannel.toUpperCase()) || "R".equals(nqChannel.toUpperCase()) || "9".equals(saleChannel) || "9".equals(nqChannel)) {
                // For the "nip" list both the panel and its button are hidden, even for a
                // qualifying channel.
                if ("nip".equals(typeFlag)) {
                    holder.ll_calculate_intention.setVisibility(View.GONE);
                    holder.tv_calculate_intention.setVisibility(View.GONE);
                } else {//需要算意向
                    OldCustomerBeanJX.DataBean.PreciseSaleRecordVO vo1 = dataBeans.get(i).getPreciseSaleRecordVO();
                    // With no stored record the panel stays hidden, and the insure-type layout
                    // gets an empty adapter so a recycled holder does not keep another row's risk
                    // tags.
                    if (vo1 == null) {
                        holder.ll_calculate_intention.setVisibility(View.GONE);
                        holder.tv_score.setText("");

                        List<String> list = new ArrayList<>();
                        JxInsureTagAdapter adapter = new JxInsureTagAdapter(mActivity, list);
                        holder.tfl_insure_type.setAdapter(adapter);
                    } else {
                        holder.ll_calculate_intention.setVisibility(View.VISIBLE);
                        String score = vo1.getScore();//评分
                        String risk1 = vo1.getRisk1();//保险种类1
                        String risk2 = vo1.getRisk2();//保险种类2
                        String risk3 = vo1.getRisk3();//保险种类3

                        // An empty score shows "0分", and each of the three risk slots falls back
                        // to "无", so the flow layout always gets exactly three tags.
                        holder.tv_score.setText(TextUtils.isEmpty(score)?"0分":score+"分");
                        List<String> list = new ArrayList<>();
                        list.add(TextUtils.isEmpty(risk1)?"无":risk1);
                        list.add(TextUtils.isEmpty(risk2)?"无":risk2);
                        list.add(TextUtils.isEmpty(risk3)?"无":risk3);
                        JxInsureTagAdapter adapter = new JxInsureTagAdapter(mActivity, list);
                        holder.tfl_insure_type.setAdapter(adapter);
                    }

                    //底部的button
                    holder.tv_calculate_intention.setVisibility(View.VISIBLE);
                    // The button is shown whenever this branch runs. getIsClick "Y" enables it in
                    // orange; any other value, null included, greys and disables it. The 87002
                    // success handler sets this flag to "N".
                    if("Y".equals(dataBeans.get(i).getIsClick())){//未计算,可以点击
                        holder.tv_calculate_intention.setText("计算客户购买意愿");
                        holder.tv_calculate_intention.setTextColor(Color.parseColor("#FC7B39"));
                        holder.tv_calculate_intention.setBackgroundResource(R.drawable.bg_item_cuslist_evaluate);
                        holder.tv_calculate_intention.setEnabled(true);
                    }else{//已计算，置灰，点不了
                        holder.tv_calculate_intention.setText("计算客户购买意愿");
                        holder.tv_calculate_intention.setTextColor(Color.parseColor("#E0E0E0"));
                        holder.tv_calculate_intention.setBackgroundResource(R.drawable.bg_white_corner14_b1_e0);
                        holder.tv_calculate_intention.setEnabled(false);
                    }

                    //底部的button
                    holder.tv_calculate_intention.setTag(i);
                    holder.tv_calculate_intention.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // clickIndex is set before any request is sent, because the replies
                            // carry no row position.
                            int position = (int) v.getTag();
                            clickIndex = position;
                            String isDisplay = dataBeans.get(position).getIsDisplay();//是否允许点击,系统查询次数受限时显示

                            // isDisplay "N" stops here with the query-limit notice. Null or any
                            // other value goes on.
                            if ("N".equals(isDisplay)) {//查询次数用完，不能点击
                                showNoQueryTimesDialog(mActivity);
                            } else {//查询次数没有用完
                                //判断是否有证件号
                                Object certiCode = dataBeans.get(position).getCertiCode();
                                // Null certificate code, name and mobile become empty strings
                                // before they are checked or sent.
                                final String certiCode_last;
                                if (certiCode == null) certiCode = "";
                                certiCode_last = String.valueOf(certiCode);

                                //name
                                Object fullName = dataBeans.get(position).getFullName();
                                final String fullName_last;
                                if (fullName == null) fullName = "";
                                fullName_last = String.valueOf(fullName);

                                //判断是否有手机号
                                Object mobile = dataBeans.get(position).getMobile();
                                final String mobile_last;
                                if (mobile == null) mobile = "";
                                mobile_last = String.valueOf(mobile);

                                // Without a certificate code, the recent-product step is skipped
                                // and 87002 is requested with an empty code, but only if a mobile
                                // exists. With a code, 87001 runs first, and its reply decides
                                // whether to ask the user before 87002 is sent.
                                if (TextUtils.isEmpty(certiCode_last)) {//没有证件号，直接调接口计算购买意向
                                    if (TextUtils.isEmpty(mobile_last)) {//手机号为空
                                        //提示没有手机号
                                        showNoMobileDialog(mActivity);
                                    } else {//手机号有
                                        //show loading
                                        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                                            // The loading dialog is shown only when it is not
                                            // already showing.
                                            mLoadingDialog.show();
                                        }

                                        //请求计算购买意向
                                        mCustomerlistPresenter.purchaseIntention(fullName_last, mobile_last, "", 87002);
                                    }
                                } else {//有证件号，需要先查询最近的产品
                                    //show loading
                                    if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                                        mLoadingDialog.show();
                                    }

                                    //查询最近的产品
                                    mCustomerlistPresenter.queryRecentProduct(certiCode_last, 87001);
                                }
                            }
                        }
                    });
                }
            } else {
                holder.ll_calculate_intention.setVisibility(View.GONE);
                holder.tv_calculate_intention.setVisibility(View.GONE);
            }
        }

        // 点击事件
        holder.ll_detail.setTag(i);
        // The detail area and the top area share one listener, and each carries the row position
        // in its tag.
        holder.ll_item_top.setTag(i);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();

                Intent intent = new Intent(mActivity, PolicyDetailActivity.class);
                intent.putExtra("policyCode", dataBeans.get(position).getPolicyCode());
                intent.putExtra("customerId", dataBeans.get(position).getCustomerId());
                intent.putExtra("fullName", fullName_last);
                // type "3" is sent only for existing customers in a "sleep" list, and "0"
                // otherwise. time is always a two-element zero array, and oldfy is always "1".
                if ("1".equals(oldornew) && "sleep".equals(typeFlag)) {
                    intent.putExtra("type", "3");//休眠的老户
                } else {
                    intent.putExtra("type", "0");
                }
                intent.putExtra("time", new long[]{0, 0});
                intent.putExtra("oldornew", oldornew);
                intent.putExtra("typeFlag", typeFlag);
                intent.putExtra("oldfy", "1");
                mActivity.startActivity(intent);
            }
        };
        holder.ll_detail.setOnClickListener(onClickListener);
        holder.ll_item_top.setOnClickListener(onClickListener);

        //准客户长按可以删除
        if ("2".equals(oldornew)) {
            // Only prospect rows get a long-press listener. It passes the customer id and position
            // to onRecyclerViewItemClickListener and returns true to consume the event.
            holder.ll_detail.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = (int) v.getTag();

                    onRecyclerViewItemClickListener.onLongClick(dataBeans.get(position).getCustomerId(), position);

                    MyLogger.i(TAG, "===删除准客户：position:" + position);
                    return true;
                }
            });
        }

        // The call area gets a listener that does nothing, which makes it consume taps. Calling
        // itself is handled by tv_call.
        holder.ll_callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //点击拨号,弹框
        holder.tv_call.setTag(i);
        holder.tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();

                //提取手机号码
                Object mobile = dataBeans.get(position).getMobile();
                // number is an adapter field, not a local, so the dialog's confirm callback sees
                // the value set by this tap.
                if (mobile == null) number = "--";
                else number = String.valueOf(dataBeans.get(position).getMobile());

                new MyAlertDialog(mActivity)
                        .setCanceledOnTouchOut(false)
                        .setContentText("接通" + fullName_last + "电话  " + number)
                        .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog dialog, Object obj) {
                    }

                    @Override
                    public void clickRight(Dialog dialog, Object obj) {
                        // The "--" placeholder ends in a toast instead of a call. Any other value
                        // is passed to CallPhoneUtils.callPhone.
                        if (number.equals("--")) {
                            MyToast.show("该用户尚未填写电话信息!");
                        } else {
                            CallPhoneUtils.callPhone(mActivity, number, false);
                        }
                    }
                });
            }
        });

        //保障类型
        holder.ll_bzlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds an information dialog that lists the protection-type numbering. Both of
                // its button handlers are empty.
                new MyAlertDialog(mActivity)
                        .setCanceledOnTouchOut(false)
                        .setContentText("1.疾病险 2.医疗险 3.年金险 4.人寿险 5.意外伤害险 6.意外医疗险")
                        .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog dialog, Object obj) {
                    }

                    @Override
                    public void clickRight(Dialog dialog, Object obj) {
                    }
                });
            }
        });
    }

    //评估客户弹框
    private void showEvaluateDialog(int position) {
        // The dialog is stored in the dialog field because the shared click listener below
        // dismisses it through that field. The title and built-in buttons are hidden, and the
        // content is swapped for the evaluation layout.
        dialog = new MyAlertDialog(mActivity);
        dialog.setCanceledOnTouchOut(false);
        dialog.setTitleText("-");
        dialog.setTitleVisible(View.GONE);
        dialog.setAllButtonVisible(View.GONE);

        // The dialog width is 80% of the screen width, truncated to int; for example, 864 px on a
        // 1080 px wide screen.
        double screenWidth = UIUtils.getScreenWidth();
        dialog.initWidth((int) (screenWidth * 0.8));
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_custom_myclient_evaluate, null, false);
        LinearLayout ll_sex1 = view.findViewById(R.id.ll_sex1);
        ImageView iv_sex1 = view.findViewById(R.id.iv_sex1);
        LinearLayout ll_sex2 = view.findViewById(R.id.ll_sex2);
        ImageView iv_sex2 = view.findViewById(R.id.iv_sex2);
        LinearLayout ll_state1 = view.findViewById(R.id.ll_state1);
        ImageView iv_state1 = view.findViewById(R.id.iv_state1);
        LinearLayout ll_state2 = view.findViewById(R.id.ll_state2);
        ImageView iv_state2 = view.findViewById(R.id.iv_state2);
        LinearLayout ll_state3 = view.findViewById(R.id.ll_state3);
        ImageView iv_state3 = view.findViewById(R.id.iv_state3);
        TextView tv_cancle = view.findViewById(R.id.dlg_evaluate_cancel);
        TextView tv_ok = view.findViewById(R.id.dlg_evaluate_ok);

        //性别
        Object genderObj = dataBeans.get(position).getGender();
        // A null gender becomes empty. The row's gender text is then mapped to "M" or "F", and any
        // other text leaves both options unselected.
        String custGender = "";
        if (genderObj == null) {
            custGender = "";
        } else {
            custGender = String.valueOf(genderObj);
        }

        //婚姻状态
        String label = dataBeans.get(position).getLabel();

        //性别显示
        if (TextUtils.isEmpty(custGender)) {
            this.gender = "";

            iv_sex1.setImageResource(R.drawable.mc_list_circle_unselected);
            iv_sex2.setImageResource(R.drawable.mc_list_circle_unselected);
        } else {
            if ("男".equals(custGender)) {
                this.gender = "M";//性别
                iv_sex1.setImageResource(R.drawable.mc_list_circle_selected);
                iv_sex2.setImageResource(R.drawable.mc_list_circle_unselected);
            } else if ("女".equals(custGender)) {
                this.gender = "F";//性别
                iv_sex1.setImageResource(R.drawable.mc_list_circle_unselected);
                iv_sex2.setImageResource(R.drawable.mc_list_circle_selected);
            } else {
                this.gender = "";
                iv_sex1.setImageResource(R.drawable.mc_list_circle_unselected);
                iv_sex2.setImageResource(R.drawable.mc_list_circle_unselected);
            }
        }

        //老客户已有性别时隐藏另一个选项
        if ("1".equals(oldornew) && !TextUtils.isEmpty(this.gender)) {
            // For existing customers with a known gender, the other option is hidden, so only the
            // known value can be picked. Prospects always see both options.
            if ("M".equals(this.gender)) {
                ll_sex2.setVisibility(View.GONE);
            }
            if ("F".equals(this.gender)) {
                ll_sex1.setVisibility(View.GONE);
            }
        }

        //状态显示
        if (TextUtils.isEmpty(label)) {
            // Only the three exact status labels preselect an option. Any other label leaves state
            // empty, so the user must choose one before OK is accepted.
            state = "";

            iv_state1.setImageResource(R.drawable.mc_list_circle_unselected);
            iv_state2.setImageResource(R.drawable.mc_list_circle_unselected);
            iv_state3.setImageResource(R.drawable.mc_list_circle_unselected);
        } else {
            if ("单身贵族".equals(label)) {
                state = "单身贵族";

                iv_state1.setImageResource(R.drawable.mc_list_circle_selected);
                iv_state2.setImageResource(R.drawable.mc_list_circle_unselected);
                iv_state3.setImageResource(R.drawable.mc_list_circle_unselected);
            } else if ("已婚有娃".equals(label)) {
                state = "已婚有娃";

                iv_state1.setImageResource(R.drawable.mc_list_circle_unselected);
                iv_state2.setImageResource(R.drawable.mc_list_circle_selected);
                iv_state3.setImageResource(R.drawable.mc_list_circle_unselected);
            } else if ("已婚无娃".equals(label)) {
                state = "已婚无娃";

                iv_state1.setImageResource(R.drawable.mc_list_circle_unselected);
                iv_state2.setImageResource(R.drawable.mc_list_circle_unselected);
                iv_state3.setImageResource(R.drawable.mc_list_circle_selected);
            } else {
                state = "";

                iv_state1.setImageResource(R.drawable.mc_list_circle_unselected);
                iv_state2.setImageResource(R.drawable.mc_list_circle_unselected);
                iv_state3.setImageResource(R.drawable.mc_list_circle_unselected);
            }
        }

        //点击事件
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Option clicks overwrite the adapter fields gender and state and move the
                // selected marker. Cancel only dismisses the dialog.
                switch (v.getId()) {
                    case R.id.ll_sex1:
                        gender = "M";//性别
                        iv_sex1.setImageResource(R.drawable.mc_list_circle_selected);
                        iv_sex2.setImageResource(R.drawable.mc_list_circle_unselected);
                        break;
                    case R.id.ll_sex2:
                        gender = "F";//性别
                        iv_sex1.setImageResource(R.drawable.mc_list_circle_unselected);
                        iv_sex2.setImageResource(R.drawable.mc_list_circle_selected);
                        break;

                    case R.id.ll_state1:
                        state = "单身贵族";
                        iv_state1.setImageResource(R.drawable.mc_list_circle_selected);
                        iv_state2.setImageResource(R.drawable.mc_list_circle_unselected);
                        iv_state3.setImageResource(R.drawable.mc_list_circle_unselected);
                        break;
                    case R.id.ll_state2:
                        state = "已婚有娃";
                        iv_state1.setImageResource(R.drawable.mc_list_circle_unselected);
                        iv_state2.setImageResource(R.drawable.mc_list_circle_selected);
                        iv_state3.setImageResource(R.drawable.mc_list_circle_unselected);
                        break;
                    case R.id.ll_state3:
                        state = "已婚无娃";
                        iv_state1.setImageResource(R.drawable.mc_list_circle_unselected);
                        iv_state2.setImageResource(R.drawable.mc_list_circle_unselected);
                        iv_state3.setImageResource(R.drawable.mc_list_circle_selected);
                        break;
                    case R.id.dlg_evaluate_cancel:
                        dialog.dismiss();
                        break;
                    case R.id.dlg_evaluate_ok:
                        // OK refuses to go on until both a gender and a status are chosen, and the
                        // dialog stays open with a toast.
                        if (TextUtils.isEmpty(gender)) {
                            MyToast.show("请选择性别");
                            return;
                        }
                        if (TextUtils.isEmpty(state)) {
                            MyToast.show("请选择当前状态");
                            return;
                        }

                        // The position comes from the OK button's tag, set below. A null customer
                        // id is sent as an empty string.
                        int position = (int) v.getTag();
                        String customerId = dataBeans.get(position).getCustomerId();
                        if (customerId == null) customerId = "";

                        // Only a CustomerListActivity host receives the evaluation. Under any
                        // other host the dialog just closes.
                        if (mActivity instanceof CustomerListActivity) {
                            ((CustomerListActivity) mActivity).evaluateCustomer(position, customerId, gender,
                                    state);
                        }
                        dialog.dismiss();
                        break;
                }
            }
        };
        ll_sex1.setOnClickListener(onClickListener);
        ll_sex2.setOnClickListener(onClickListener);
        ll_state1.setOnClickListener(onClickListener);
        ll_state2.setOnClickListener(onClickListener);
        ll_state3.setOnClickListener(onClickListener);
        tv_cancle.setOnClickListener(onClickListener);
        tv_ok.setTag(position);
        tv_ok.setOnClickListener(onClickListener);

        // The content view is installed after all listeners are attached, and then the dialog is
        // shown.
        dialog.removeAndSetContentView(view);
        dialog.show();
    }

    //弹框告知客户系统查询次数受限
    private void showNoQueryTimesDialog(Activity activity) {
        // Builds a one-button notice that the query quota is used up. The left button is hidden
        // and both handlers are empty.
        MyAlertDialog dialog = new MyAlertDialog(activity)
                .setCanceledOnTouchOut(false)
                .setContentText("查询次数已用完，暂时无法计算")
                .setLeftGone(true)
                .setRightText("确定");

        dialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickRight(Dialog dialog, Object obj) {

            }

            @Override
            public void clickLeft(Dialog dialog, Object obj) {

            }
        });
    }

    //dialog告知客户没有手机号，不能算意向
    private void showNoMobileDialog(Activity activity) {
        // Builds a one-button notice that the customer has no mobile, so no intention can be
        // calculated. Both handlers are empty.
        MyAlertDialog dialog = new MyAlertDialog(activity)
                .setLeftGone(true)
                .setRightText("确定")
                .setContentText("该客户没有手机号，暂时无法计算")
                .setCanceledOnTouchOut(false);
        dialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog, Object obj) {

            }

            @Override
            public void clickRight(Dialog dialog, Object obj) {

            }
        });
    }

    //计算意向弹框
    private void showCalculateResultDialog(Activity activity, String result) {
        // Builds a one-button dialog carrying the given result text. Both handlers are empty.
        MyAlertDialog dialog = new MyAlertDialog(activity)
                .setLeftGone(true)
                .setRightText("确定")
                .setContentText(result)
                .setCanceledOnTouchOut(false);
        dialog.setCustomDialogListener(new MyDialogClickListener() {
            @Override
            public void clickLeft(Dialog dialog, Object obj) {

            }

            @Override
            public void clickRight(Dialog dialog, Object obj) {

            }
        });
    }

    /**
     * The fields are package-private so the binding class can assign them. ButterKnife.bind in the
     * constructor fills them from the row view and fails if any id is missing.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_container)
        LinearLayout ll_container;//最外层
        @BindView(R.id.tv_name)
        TextView tv_name;//姓名
        @BindView(R.id.tv_need)
        TextView tv_need;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_bdjs)
        TextView tv_bdjs;//保单件数
        @BindView(R.id.tv_njbf)
        TextView tv_njbf;//年交保费
        @BindView(R.id.ll_bzlx)
        LinearLayout ll_bzlx;//保障类型
        @BindView(R.id.tv_bzlx)
        TextView tv_bzlx;
        @BindView(R.id.tv_khly_title)
        TextView tv_khly_title;
        @BindView(R.id.tv_khly)
        TextView tv_khly;//客户来源
        @BindView(R.id.tv_phone_time)
        TextView tv_phone_time;//最近服务
        @BindView(R.id.ll_item_top)
        LinearLayout ll_item_top;//item上半部分
        @BindView(R.id.ll_detail)
        LinearLayout ll_detail;//点击跳转详情界面
        @BindView(R.id.ll_callPhone)
        LinearLayout ll_callPhone;
        @BindView(R.id.tv_call)
        TextView tv_call;//拨号按钮

        @BindView(R.id.tfl_cluetag)
        TagFlowLayout tfl_cluetag;//客户标签
        @BindView(R.id.tv_item_cuslist_evaltext)
        TextView tv_item_cuslist_evaltext;//评语文字
        @BindView(R.id.view_item_cuslist_line2)
        View view_item_cuslist_line2;//底部分割线2
        @BindView(R.id.tv_item_cuslist_evaluate)
        TextView tv_item_cuslist_evaluate;//评估按钮

        @BindView(R.id.ll_calculate_intention)
        LinearLayout ll_calculate_intention;//计算购买意向
        @BindView(R.id.tv_score)
        TextView tv_score;
        @BindView(R.id.tfl_insure_type)
        TagFlowLayout tfl_insure_type;
        @BindView(R.id.tv_calculate_intention)
        TextView tv_calculate_intention;//计算购买意愿按钮

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void netSuccess(int tag, String data) {
        // Routes each reply by its tag. Each case dismisses the loading dialog first, so an
        // exception later in parsing or updating is only printed and swallowed, with the dialog
        // already closed.
        try {
            switch (tag) {
                case 87001://最近的产品
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }

                    // A null bean or null data stops here with a toast, before isSuccess is
                    // checked, and no 87002 request follows.
                    RecentProductBean bean1 = (RecentProductBean) new RecentProductBean().toBean(data);
                    if (bean1 == null || bean1.getData() == null) {
                        MyToast.show("返回数据为空，无法计算");
                        return;
                    }

                    if (bean1.isSuccess()) {
                        RecentProductBean.DataBean dataBean = bean1.getData();
                        // flag "Y" first asks the user with the server's message. Any other flag,
                        // null included, sends 87002 at once.
                        String flag = dataBean.getFlag();//Y/N，是否显示弹框；N就是走算法

                        if ("Y".equals(flag)) {
                            //提示框，继续则计算购买意向
                            new MyAlertDialog(mActivity)
                                    .setCanceledOnTouchOut(false)
                                    .setContentText(bean1.getMessage())
                                    .setLeftText("取消")
                                    .setRightText("继续")
                                    .setCustomDialogListener(new MyDialogClickListener() {
                                @Override
                                public void clickRight(Dialog dialog, Object obj) {
                                    // The row is read again through clickIndex when Continue is
                                    // tapped, so it is whatever row was tapped last by then. This
                                    // time the certificate code is sent along.
                                    Object fullName = dataBeans.get(clickIndex).getFullName();
                                    final String fullName_last;
                                    if (fullName == null) fullName = "";
                                    fullName_last = String.valueOf(fullName);

                                    Object mobile = dataBeans.get(clickIndex).getMobile();
                                    final String mobile_last;
                                    if (mobile == null) mobile = "";
                                    mobile_last = String.valueOf(mobile);

                                    Object certiCode = dataBeans.get(clickIndex).getCertiCode();
                                    final String certiCode_last;
                                    if (certiCode == null) certiCode = "";
                                    certiCode_last = String.valueOf(certiCode);

                                    // The mobile is checked here because rows with a certificate
                                    // code went to 87001 without a mobile check.
                                    if (TextUtils.isEmpty(mobile_last)) {
                                        showNoMobileDialog(mActivity);
                                    } else {
                                        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                                            mLoadingDialog.show();
                                        }

                                        mCustomerlistPresenter.purchaseIntention(fullName_last, mobile_last, certiCode_last, 87002);
                                    }
                                }

                                @Override
                                public void clickLeft(Dialog dialog, Object obj) {
                                }
                            });
                        } else {
                            Object fullName = dataBeans.get(clickIndex).getFullName();
                            final String fullName_last;
                            if (fullName == null) fullName = "";
                            fullName_last = String.valueOf(fullName);

                            Object mobile = dataBeans.get(clickIndex).getMobile();
                            final String mobile_last;
                            if (mobile == null) mobile = "";
                            mobile_last = String.valueOf(mobile);

                            Object certiCode = dataBeans.get(clickIndex).getCertiCode();
                            final String certiCode_last;
                            if (certiCode == null) certiCode = "";
                            certiCode_last = String.valueOf(certiCode);

                            // Same mobile check as on Continue; with no mobile, the flow ends with
                            // the notice.
                            if (TextUtils.isEmpty(mobile_last)) {
                                //提示没有手机号
                                showNoMobileDialog(mActivity);
                            } else {
                                //show loading
                                if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                                    mLoadingDialog.show();
                                }

                                //请求计算购买意向
                                mCustomerlistPresenter.purchaseIntention(fullName_last, mobile_last, certiCode_last, 87002);
                            }
                        }
                    } else {
                        // A failed reply shows the server's message, or a default text when that
                        // message is empty.
                        if (TextUtils.isEmpty(bean1.getMessage())) {
                            MyToast.show("返回数据为空，无法计算");
                        } else {
                            MyToast.show(bean1.getMessage());
                        }
                    }
                    break;

                case 87002:
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }

                    // Only a null parse result counts as a failure here. A success with null data
                    // still updates the row.
                    PurchaseIntentionBean bean2 = (PurchaseIntentionBean) new PurchaseIntentionBean().toBean(data);
                    if (bean2 == null) {
                        MyToast.show("计算失败");
                        return;
                    }

                    if (bean2.isSuccess()) {
                        PurchaseIntentionBean.DataBean dataBean2 = bean2.getData();

                        //赋值
                        OldCustomerBeanJX.DataBean.PreciseSaleRecordVO vo = null;
                        // Empty fields get the same fallbacks the row uses. Example: score "" with
                        // risk1 "A" and empty risk2 and risk3 leaves the row showing "0分" with the
                        // tags "A", "无", "无" after rebinding.
                        if(dataBean2!=null) {
                            vo = new OldCustomerBeanJX.DataBean.PreciseSaleRecordVO();
                            vo.setScore(TextUtils.isEmpty(dataBean2.score)?"0":dataBean2.score);
                            vo.setRisk1(TextUtils.isEmpty(dataBean2.risk1)?"无":dataBean2.risk1);
                            vo.setRisk2(TextUtils.isEmpty(dataBean2.risk2)?"无":dataBean2.risk2);
                            vo.setRisk3(TextUtils.isEmpty(dataBean2.risk3)?"无":dataBean2.risk3);
                        }
                        // With null data, vo stays null, so the rebind hides the panel. isClick
                        // "N" greys the button, and notifyItemChanged redraws only that row.
                        dataBeans.get(clickIndex).setPreciseSaleRecordVO(vo);
                        dataBeans.get(clickIndex).setIsClick("N");
                        notifyItemChanged(clickIndex);

                        String message;
                        if (TextUtils.isEmpty(bean2.getMessage())) {
                            message = "计算成功";
                        } else {
                            message = bean2.getMessage();
                        }

                        // Success and failure both end in the same result dialog, with the
                        // server's message or a default.
                        showCalculateResultDialog(mActivity, message);
                    } else {
                        String message;
                        if (TextUtils.isEmpty(bean2.getMessage())) {
                            message = "计算失败";
                        } else {
                            message = bean2.getMessage();
                        }

                        showCalculateResultDialog(mActivity, message);
                    }

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void netError(int tag, Throwable error) {
        try {
            // Both tags dismiss the loading dialog and show a network toast. Any other tag is
            // ignored.
            switch (tag) {
                case 87001://最近的产品
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    MyToast.show("请检查网络连接");
                    break;
                case 87002:
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    MyToast.show("请检查网络");
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean loginAgain(boolean isAgain, int tag) {
        // Delegates to the host. mActivity must be a BaseActivity, otherwise the cast throws
        // ClassCastException.
        return ((BaseActivity) mActivity).loginAgain(isAgain, tag);
    }

    @Override
    public void needResetPwd(int code, String msg) {
        // Does nothing unless the stored "login" flag is true. Otherwise it opens MainActivity
        // with the logout extra "logoutResetPwd".
        if (!SPUtils.getBoolean("login", false)) {
            return;
        }

        Intent intent = new Intent(mActivity, MainActivity.class);
        intent.putExtra("logout", "logoutResetPwd");
        mActivity.startActivity(intent);
    }

    /**
     * Retry requests are delegated to the host in the same way and also require a BaseActivity.
     */
    @Override
    public void needRequestAgain(String url, HttpParams httpParams, int tag) {
        ((BaseActivity) mActivity).needRequestAgain(url, httpParams, tag);

    }

    /**
     * Delegates the JSON retry to the host, which must be a BaseActivity.
     */
    @Override
    public void requestJsonAgain(String url, HttpParams httpParams, int tag) {
        ((BaseActivity) mActivity).requestJsonAgain(url, httpParams, tag);

    }

    /**
     * Delegates the JSON-string retry with its header parameters to the host, which must be a
     * BaseActivity.
     */
    @Override
    public void requestJsonStrAgain(String url, HttpParams httpParamsHead, String jsonStr, int tag) {
        ((BaseActivity) mActivity).requestJsonStrAgain(url, httpParamsHead, jsonStr, tag);
    }

    /**
     * Returns the same list instance every time, so the engine works on the adapter's own list
     * rather than a copy.
     */
    @Override
    public List<Call> getCalls() {
        return mCalls;
    }
}
