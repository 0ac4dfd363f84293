/*
 * Shows a customer list in a RecyclerView, one row per OldCustomerBean.DataBean, and routes row
 * actions onward. onBindViewHolder fills each row from the bean at its position. It shows the
 * source line, tag chips and evaluate button only for customer types "1" and "2", and it stores
 * the position as a view tag so click handlers read the list at click time. Row taps open
 * PolicyDetailActivity, and a long tap on type "2" rows goes to the registered
 * OnItemClickListener. The evaluate button opens a dialog whose gender and status picks live in
 * adapter fields until OK passes them to CustomerListActivity.evaluateCustomer.
 */
package com.solriren.tiananlife.view.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.solriren.tiananlife.utils.CallPhoneUtils;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.customer.CusClueTagAdapter;
import com.solriren.tiananlife.view.impl.activity.myclient.CustomerListActivity;
import com.solriren.tiananlife.view.impl.activity.policy.PolicyDetailActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomerListaAdapter extends RecyclerView.Adapter<CustomerListaAdapter.MyViewHolder> {

    /**
     * Used to inflate rows and the dialog and as the intent context. It is cast to
     * CustomerListActivity when an evaluation is confirmed.
     */
    private Activity mActivity;
    private LayoutInflater inflater;
    /**
     * The caller's list itself, not a copy: setList, addList and remove mutate it in place, and
     * getItemCount requires it to be non-null.
     */
    private List<OldCustomerBean.DataBean> dataBeans = null;
    private OnItemClickListener onRecyclerViewItemClickListener;
    /**
     * Only assigned in the constructor. "1" and "2" enable the source line, tags and evaluation,
     * "2" also enables long press, and the value is forwarded as the oldornew extra.
     */
    private String customerType = "";
    /**
     * Phone text of the row whose call button was tapped last; "--" when that bean has no mobile
     * value.
     */
    private String number = "";

    /**
     * Evaluation dialog most recently built. It is kept in a field so the dialog's click handler
     * can dismiss it, and showEvaluateDialog replaces it on each call.
     */
    private MyAlertDialog dialog;
    /**
     * Evaluation picks shared between showEvaluateDialog and its click handler. gender is "M", "F"
     * or empty, and state is one of the three status strings or empty; an empty value blocks OK.
     */
    private String gender = "";
    private String state = "";

    public CustomerListaAdapter(List<OldCustomerBean.DataBean> dataBeans, Activity mActivity, String customerType) {
        this.dataBeans = dataBeans;
        this.mActivity = mActivity;
        this.customerType = customerType;
        inflater = LayoutInflater.from(mActivity);
    }

    public void setList(List<OldCustomerBean.DataBean> dataBeans) {
        // A new list that is empty is ignored, so the old rows stay on screen rather than the list
        // being cleared.
        if (this.dataBeans != null && !dataBeans.isEmpty()) {
            this.dataBeans.clear();
            this.dataBeans.addAll(dataBeans);
            this.notifyDataSetChanged();
        }
    }

    public void addList(List<OldCustomerBean.DataBean> dataBeans, String pageNum) {
        if (this.dataBeans != null && !dataBeans.isEmpty()) {
            // pageNum "1" appends the new rows after the existing ones, and any other page number
            // replaces the whole list. In both cases nothing changes when the new list is empty.
            if (pageNum.equals("1")) {
                this.dataBeans.addAll(dataBeans);
                this.notifyDataSetChanged();
            } else {
                this.dataBeans.clear();
                this.dataBeans.addAll(dataBeans);
                this.notifyDataSetChanged();
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.adapter_customerlist, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int i) {
        // A null name or gender becomes empty text. The gender string is displayed in tv_need.
        String fullName = dataBeans.get(i).getFullName() == null ? "" : String.valueOf(dataBeans.get(i).getFullName());
        holder.tv_name.setText(fullName);
        String gender = dataBeans.get(i).getGender() == null ? "" : String.valueOf(dataBeans.get(i).getGender());
        holder.tv_need.setText(gender);
        String age = dataBeans.get(i).getAge();
        // A missing age keeps placeholder text but hides the view with INVISIBLE, so the row keeps
        // its layout space. For example, age "35" shows "35岁".
        if (TextUtils.isEmpty(age)) {
            holder.tv_state.setText("--岁");
            holder.tv_state.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_state.setText(age + "岁");
            holder.tv_state.setVisibility(View.VISIBLE);
        }
        // Each null value shows "--" with its unit. For example, policyNumber 3 shows "3件" and a
        // yearPayInsurance printing as 1.5 shows "1.5万".
        if (dataBeans.get(i).getPolicyNumber() == null) {
            holder.tv_bdjs.setText("--件");
        } else {
            holder.tv_bdjs.setText(String.valueOf(dataBeans.get(i).getPolicyNumber()) + "件");
        }
        if (dataBeans.get(i).getYearPayInsurance() == null) {
            holder.tv_njbf.setText("--万");
        } else {
            holder.tv_njbf.setText(String.valueOf(dataBeans.get(i).getYearPayInsurance()) + "万");
        }
        if (dataBeans.get(i).getProtectionType() == null) {
            holder.tv_bzlx.setText("--");
        } else {
            holder.tv_bzlx.setText(String.valueOf(dataBeans.get(i).getProtectionType()));
        }
        if (dataBeans.get(i).getNearlyService() == null) {
            holder.tv_phone_time.setText("最近服务：--");
        } else {
            holder.tv_phone_time.setText("最近服务：" + String.valueOf(dataBeans.get(i).getNearlyService()));
        }

        if ("1".equals(customerType) || "2".equals(customerType)) {
            holder.tv_khly_title.setVisibility(View.VISIBLE);
            holder.tv_khly.setVisibility(View.VISIBLE);
            String source = "";
            // Type "1" reads agentSource and type "2" reads source; both are treated as comma
            // separated codes.
            if ("1".equals(customerType)) {
                source = dataBeans.get(i).getAgentSource();
            } else if ("2".equals(customerType)) {
                source = dataBeans.get(i).getSource();
            }
            if (TextUtils.isEmpty(source)) {
                holder.tv_khly.setText("--");
            } else {
                // Only the whole string is trimmed, so each code must equal one of "1" to "8"
                // exactly, and anything else is skipped. Example: " 1,3,9 " splits into 1, 3 and 9
                // and builds "自有,活动,", which is shown as "自有,活动" once the trailing comma is cut.
                String mSource = source.trim();
                String[] mArrt = mSource.split(",");
                String result = "";
                // map the comma separated source codes to their display names
                for (int j = 0; j < mArrt.length; j++) {
                    if ("1".equals(mArrt[j])) {
                        result = result + "自有,";
                    } else if ("2".equals(mArrt[j])) {
                        result = result + "递归,";
                    } else if ("3".equals(mArrt[j])) {
                        result = result + "活动,";
                    } else if ("4".equals(mArrt[j])) {
                        result = result + "素材,";
                    } else if ("5".equals(mArrt[j])) {
                        result = result + "日志,";
                    } else if ("6".equals(mArrt[j])) {
                        result = result + "健康卡,";
                    } else if ("7".equals(mArrt[j])) {
                        result = result + "建议书,";
                    } else if ("8".equals(mArrt[j])) {
                        result = result + "小程序,";
                    }
                }
                // Drops the comma added after the last name. If no code matched, the row shows
                // "--" instead of empty text.
                if (result.length() > 0) {
                    result = result.substring(0, result.length() - 1);
                } else {
                    result = "--";
                }
                holder.tv_khly.setText(result);
            }

        } else {
            // Other customer types collapse the source title and value with GONE, so they take no
            // space.
            holder.tv_khly_title.setVisibility(View.GONE);
            holder.tv_khly.setVisibility(View.GONE);

        }

        if ("1".equals(customerType) || "2".equals(customerType)) {
            // The chip list is handed to the chip adapter while still empty and filled below. The
            // notifyDataChanged call after filling makes the TagFlowLayout draw the final chips.
            List<String> mVals = new ArrayList<>();
            CusClueTagAdapter mAdapter = new CusClueTagAdapter(mActivity, mVals);
            holder.tfl_cluetag.setAdapter(mAdapter);
            // Tapping a chip performs no action; the listener only returns false.
            holder.tfl_cluetag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    return false;
                }
            });
            holder.tv_item_cuslist_evaltext.setVisibility(View.VISIBLE);
            holder.view_item_cuslist_line2.setVisibility(View.VISIBLE);
            holder.tv_item_cuslist_evaluate.setVisibility(View.VISIBLE);
            String IsActive = dataBeans.get(i).getIsActive();
            String customerLevel = dataBeans.get(i).getCustomerLevel();
            String label = dataBeans.get(i).getLabel();
            List<String> customerLabels = dataBeans.get(i).getCustomerLabel();
            String farmerLabel = dataBeans.get(i).getTestReview();

            // Chip order is the active marker, then the card level (type "1" only), then label,
            // then each non-empty customerLabel. Example: IsActive "Y", level "金卡", label "A" and
            // customerLabel ["", "B"] give 活跃客户, 黄金客户, A, B.
            if (!TextUtils.isEmpty(IsActive) && "Y".equals(IsActive)) {
                mVals.add("活跃客户");
            }
            // Card levels other than the three listed add no chip.
            if ("1".equals(customerType) && !TextUtils.isEmpty(customerLevel)) {
                if ("金卡".equals(customerLevel)) {
                    mVals.add("黄金客户");
                } else if ("白金卡".equals(customerLevel)) {
                    mVals.add("白金客户");
                } else if ("钻石卡".equals(customerLevel)) {
                    mVals.add("钻石客户");
                }
            }
            if (!TextUtils.isEmpty(label)) {
                mVals.add(label);
            }
            if (customerLabels != null && customerLabels.size() > 0) {
                for (int j = 0; j < customerLabels.size(); j++) {
                    String labelN = customerLabels.get(j);
                    if (!TextUtils.isEmpty(labelN)) {
                        mVals.add(labelN);
                    }
                }
            }
            // With no chips the flow layout is hidden with GONE, so an empty tag area takes no
            // space.
            if (mVals.size() > 0) {
                holder.tfl_cluetag.setVisibility(View.VISIBLE);
            } else {
                holder.tfl_cluetag.setVisibility(View.GONE);
            }
            //刷新
            mAdapter.notifyDataChanged();
            // The bound position is kept on the view and read back when clicked, rather than
            // relying on the captured parameter.
            holder.tv_item_cuslist_evaluate.setTag(i);
            holder.tv_item_cuslist_evaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // Each click handler in this adapter first passes the clicked view, in a
                    // one-element list, to EventProcessor.monitorListener along with handler
                    // identity strings, then does its own work.
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/adapter/CustomerListaAdapter$2", "onClick",
                            "onClick(Landroid/view/View;)V");
                    int childPosition = (int) v.getTag();
                    showEvaluateDialog(childPosition);
                }
            });
            // The testReview text is shown only when non-empty. Otherwise it is hidden with GONE,
            // overriding the VISIBLE set above.
            if (TextUtils.isEmpty(farmerLabel)) {
                holder.tv_item_cuslist_evaltext.setText("");
                holder.tv_item_cuslist_evaltext.setVisibility(View.GONE);
            } else {
                holder.tv_item_cuslist_evaltext.setText(farmerLabel);
                holder.tv_item_cuslist_evaltext.setVisibility(View.VISIBLE);
            }

        } else {
            holder.tv_item_cuslist_evaltext.setVisibility(View.GONE);
            holder.view_item_cuslist_line2.setVisibility(View.GONE);
            holder.tv_item_cuslist_evaluate.setVisibility(View.GONE);
            holder.tfl_cluetag.setVisibility(View.GONE);
        }
        // Both the detail area and the top area carry the position and open the same policy detail
        // screen.
        holder.ll_detail.setTag(i);
        holder.ll_item_top.setTag(i);
        holder.ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/CustomerListaAdapter$3",
                        "onClick", "onClick(Landroid/view/View;)V");
                // policyCode and customerId are read from the list at click time, while fullName
                // is the value captured when the row was bound.
                int childPosition = (int) v.getTag();
                //点击跳转
                Intent intent = new Intent(mActivity, PolicyDetailActivity.class);
                intent.putExtra("policyCode", dataBeans.get(childPosition).getPolicyCode());
                intent.putExtra("customerId", dataBeans.get(childPosition).getCustomerId());
                intent.putExtra("fullName", fullName);
                intent.putExtra("type", "0");
                // type is always "0", time is a two-element array of zeros and oldfy is always
                // "1"; oldornew carries the adapter's customerType.
                intent.putExtra("time", new long[]{0, 0});
                intent.putExtra("oldornew", customerType);
                intent.putExtra("oldfy", "1");
                mActivity.startActivity(intent);
            }
        });
        holder.ll_item_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/CustomerListaAdapter$3",
                        "onClick", "onClick(Landroid/view/View;)V");
                int childPosition = (int) v.getTag();
                //点击跳转
                Intent intent = new Intent(mActivity, PolicyDetailActivity.class);
                intent.putExtra("policyCode", dataBeans.get(childPosition).getPolicyCode());
                intent.putExtra("customerId", dataBeans.get(childPosition).getCustomerId());
                intent.putExtra("fullName", fullName);
                intent.putExtra("type", "0");
                intent.putExtra("time", new long[]{0, 0});
                intent.putExtra("oldornew", customerType);
                intent.putExtra("oldfy", "1");
                mActivity.startActivity(intent);
            }
        });
        // Long press is registered only for type "2". Because customerType is fixed at
        // construction, every holder of a given adapter gets the same treatment.
        if ("2".equals(customerType)) {
            holder.ll_detail.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/adapter/CustomerListaAdapter$4", "onLongClick",
                            "onLongClick(Landroid/view/View;)Z");
                    int childPosition = (int) v.getTag();
                    String id = dataBeans.get(childPosition).getCustomerId();
                    // Hands the customer id and position to the registered listener. It must have
                    // been set through setOnRecyclerViewItemClickListener, since it is called
                    // without a null check. Returning true marks the long press as consumed, so no
                    // click follows it.
                    onRecyclerViewItemClickListener.onLongClick(id, childPosition);
                    MyLogger.i("===准客户删除：", "position:" + childPosition);
                    return true;
                }
            });
        }


        holder.ll_callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/CustomerListaAdapter$5",
                        "onClick", "onClick(Landroid/view/View;)V");
            }
        });
        holder.tv_call.setTag(i);
        holder.tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/CustomerListaAdapter$6",
                        "onClick", "onClick(Landroid/view/View;)V");
                //拨打电话
                int pos = (int) v.getTag();
                // number is an adapter field, so it holds the value for the most recently tapped
                // row. "--" marks a missing mobile, and the right button then shows a toast
                // instead of calling.
                if (dataBeans.get(pos).getMobile() == null) {
                    number = "--";
                } else {
                    number = String.valueOf(dataBeans.get(pos).getMobile());
                }
                MyAlertDialog dialog = new MyAlertDialog(mActivity).setCanceledOnTouchOut(false);
                dialog.setContentText("接通" + fullName + "电话  " + number).setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog dialog, Object tag) {

                    }

                    @Override
                    public void clickRight(Dialog dialog, Object tag) {
                        if (number.equals("--")) {
                            MyToast.show("该用户尚未填写电话信息!");
                        } else {
                            CallPhoneUtils.callPhone(mActivity, number, false);
                        }
                    }
                });
            }
        });

        holder.ll_bzlx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/CustomerListaAdapter$7",
                        "onClick", "onClick(Landroid/view/View;)V");
                //按钮事件
                MyAlertDialog dialog = new MyAlertDialog(mActivity).setCanceledOnTouchOut(false);
                dialog.setContentText("1.疾病险 2.医疗险 3.年金险 4.人寿险 5.意外伤害险 6.意外医疗险").setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog dialog, Object tag) {

                    }

                    @Override
                    public void clickRight(Dialog dialog, Object tag) {

                    }
                });
            }
        });
    }

    /**
     * Builds and shows the evaluation dialog for the row at position, pre-selecting gender and
     * status from the bean. The dialog is 80% of the screen width, for example 864 px on a 1080 px
     * screen. Its title and built-in buttons are hidden in favour of the layout's own cancel and
     * OK views.
     */
    private void showEvaluateDialog(int position) {
        dialog = new MyAlertDialog(mActivity);
        dialog.setCanceledOnTouchOut(false);
        dialog.setTitleText("-");
        dialog.setTitleVisible(View.GONE);
        dialog.setAllButtonVisible(View.GONE);
        dialog.initWidth((int) (UIUtils.getScreenWidth() * 0.8));
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_custom_myclient_evaluate, null, false);
        LinearLayout ll_sex1 = (LinearLayout) view.findViewById(R.id.ll_sex1);
        ImageView iv_sex1 = (ImageView) view.findViewById(R.id.iv_sex1);
        LinearLayout ll_sex2 = (LinearLayout) view.findViewById(R.id.ll_sex2);
        ImageView iv_sex2 = (ImageView) view.findViewById(R.id.iv_sex2);
        LinearLayout ll_state1 = (LinearLayout) view.findViewById(R.id.ll_state1);
        ImageView iv_state1 = (ImageView) view.findViewById(R.id.iv_state1);
        LinearLayout ll_state2 = (LinearLayout) view.findViewById(R.id.ll_state2);
        ImageView iv_state2 = (ImageView) view.findViewById(R.id.iv_state2);
        LinearLayout ll_state3 = (LinearLayout) view.findViewById(R.id.ll_state3);
        ImageView iv_state3 = (ImageView) view.findViewById(R.id.iv_state3);

        TextView tv_cancel = (TextView) view.findViewById(R.id.dlg_evaluate_cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.dlg_evaluate_ok);

        // Starts the shared picks from the bean: "男" maps to "M", "女" to "F", and any other or
        // empty gender leaves nothing selected.
        String genderT = dataBeans.get(position).getGender() == null ? "" : String.valueOf(dataBeans.get(position).getGender());
        String stateT = dataBeans.get(position).getLabel();
        if (TextUtils.isEmpty(genderT)) {
            gender = "";
            iv_sex1.setImageResource(R.drawable.mc_list_circle_unselected);
            iv_sex2.setImageResource(R.drawable.mc_list_circle_unselected);
        } else {
            if ("男".equals(genderT)) {
                gender = "M";
                iv_sex1.setImageResource(R.drawable.mc_list_circle_selected);
                iv_sex2.setImageResource(R.drawable.mc_list_circle_unselected);
            } else if ("女".equals(genderT)) {
                gender = "F";
                iv_sex1.setImageResource(R.drawable.mc_list_circle_unselected);
                iv_sex2.setImageResource(R.drawable.mc_list_circle_selected);
            } else {
                gender = "";
                iv_sex1.setImageResource(R.drawable.mc_list_circle_unselected);
                iv_sex2.setImageResource(R.drawable.mc_list_circle_unselected);
            }
        }
        // label pre-selects a status only if it equals one of the three options exactly; any other
        // label leaves state empty.
        if (TextUtils.isEmpty(stateT)) {
            state = "";
            iv_state1.setImageResource(R.drawable.mc_list_circle_unselected);
            iv_state2.setImageResource(R.drawable.mc_list_circle_unselected);
            iv_state3.setImageResource(R.drawable.mc_list_circle_unselected);
        } else {
            if ("单身贵族".equals(stateT)) {
                state = "单身贵族";
                iv_state1.setImageResource(R.drawable.mc_list_circle_selected);
                iv_state2.setImageResource(R.drawable.mc_list_circle_unselected);
                iv_state3.setImageResource(R.drawable.mc_list_circle_unselected);
            } else if ("已婚有娃".equals(stateT)) {
                state = "已婚有娃";
                iv_state1.setImageResource(R.drawable.mc_list_circle_unselected);
                iv_state2.setImageResource(R.drawable.mc_list_circle_selected);
                iv_state3.setImageResource(R.drawable.mc_list_circle_unselected);
            } else if ("已婚无娃".equals(stateT)) {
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

        // One listener serves all seven clickable views and tells them apart by view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/adapter/CustomerListaAdapter$8",
                        "onClick", "onClick(Landroid/view/View;)V");
                switch (v.getId()) {
                    case R.id.dlg_evaluate_cancel:
                        dialog.dismiss();
                        break;
                    case R.id.dlg_evaluate_ok:
                        // OK refuses to close until both a gender and a status are picked, showing
                        // a toast for the first missing one.
                        if (TextUtils.isEmpty(gender)) {
                            MyToast.show("请选择性别");
                            return;
                        }
                        if (TextUtils.isEmpty(state)) {
                            MyToast.show("请选择当前状态");
                            return;
                        }
                        // The position comes from the OK button's tag, set below. mActivity must
                        // be a CustomerListActivity here or the cast fails. A null customerId is
                        // sent as an empty string.
                        int position = (int) v.getTag();
                        String customerId = dataBeans.get(position).getCustomerId() == null ? "" : dataBeans.get(position).getCustomerId();
                        ((CustomerListActivity) mActivity).evaluateCustomer(position, customerId, gender, state);
                        dialog.dismiss();
                        break;
                    // Choosing an option rewrites the shared field and swaps the circle images, so
                    // exactly one option in its group shows as selected.
                    case R.id.ll_sex1:
                        gender = "M";
                        iv_sex1.setImageResource(R.drawable.mc_list_circle_selected);
                        iv_sex2.setImageResource(R.drawable.mc_list_circle_unselected);
                        break;
                    case R.id.ll_sex2:
                        gender = "F";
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
                }
            }
        };
        ll_sex1.setOnClickListener(onClickListener);
        ll_sex2.setOnClickListener(onClickListener);
        ll_state1.setOnClickListener(onClickListener);
        ll_state2.setOnClickListener(onClickListener);
        ll_state3.setOnClickListener(onClickListener);
        tv_cancel.setOnClickListener(onClickListener);
        tv_ok.setTag(position);
        tv_ok.setOnClickListener(onClickListener);


        dialog.removeAndSetContentView(view);
        dialog.show();

    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so changes made through setList, addList or remove show
        // up once they are notified.
        return dataBeans.size();
    }

    /**
     * RecyclerView的Item点击事件回调接口
     */
    public interface OnItemClickListener {
        //内容点击长按返回
        void onLongClick(String tag, int Position);
    }

    public void setOnRecyclerViewItemClickListener(OnItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * The removed row is announced, and the rows below are bound again so their position tags
     * follow the list.
     */
    public void remove(int position) {
        dataBeans.remove(position);
        notifyItemRemoved(position);
        // Example: with five rows, remove(1) leaves four and rebinds positions 1 to 3 (start 1,
        // count 4 − 1 = 3).
        notifyItemRangeChanged(position, dataBeans.size() - position);
    }

    /**
     * Holds one row's widgets. The fields are package-visible so that
     * CustomerListaAdapter$MyViewHolder_ViewBinding in the same package can assign and clear them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_need)
        TextView tv_need;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_bdjs)
        TextView tv_bdjs;
        @BindView(R.id.tv_njbf)
        TextView tv_njbf;
        @BindView(R.id.ll_bzlx)
        LinearLayout ll_bzlx;
        @BindView(R.id.tv_bzlx)
        TextView tv_bzlx;
        @BindView(R.id.tv_khly_title)
        TextView tv_khly_title;
        @BindView(R.id.tv_khly)
        TextView tv_khly;
        @BindView(R.id.tv_phone_time)
        TextView tv_phone_time;
        @BindView(R.id.ll_item_top)
        LinearLayout ll_item_top;
        @BindView(R.id.ll_detail)
        LinearLayout ll_detail;
        @BindView(R.id.ll_callPhone)
        LinearLayout ll_callPhone;
        @BindView(R.id.tv_call)
        TextView tv_call;
        @BindView(R.id.tfl_cluetag)
        TagFlowLayout tfl_cluetag;
        @BindView(R.id.tv_item_cuslist_evaltext)
        TextView tv_item_cuslist_evaltext;
        @BindView(R.id.view_item_cuslist_line2)
        View view_item_cuslist_line2;
        @BindView(R.id.tv_item_cuslist_evaluate)
        TextView tv_item_cuslist_evaluate;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills every @BindView field from itemView. A layout missing any of
            // these ids fails here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

}
