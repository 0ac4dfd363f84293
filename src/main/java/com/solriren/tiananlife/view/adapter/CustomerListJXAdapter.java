/*
 * Shows a list of customers, each row giving name, birthday, ID number and policy count. From a
 * row the user can open that customer's policies, open the customer form prefilled, or request a
 * purchase-intention score. The adapter is also the HTTP callback for its own presenter. A score
 * click saves the row's name, mobile, ID card and position into fields and sends request 87001
 * when an ID card exists, or 87002 directly; netSuccess reads those fields back. A successful
 * 87002 writes the score and three product tags into that row, disables its button and rebinds
 * only that row.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.OldCustomerBeanJX;
import com.solriren.tiananlife.modle.PurchaseIntentionBean;
import com.solriren.tiananlife.modle.RecentProductBean;
import com.solriren.tiananlife.presenter.CustomerlistPresenter;
import com.solriren.tiananlife.utils.LogUtil;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.impl.activity.PolicyListForCusActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.CustomerListActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.JxInsureTagAdapter;
import com.solriren.tiananlife.view.impl.activity.myclient.NewCustomerActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.lorrito.loadingdialog.LoadingDialog;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CustomerListJXAdapter extends RecyclerView.Adapter<CustomerListJXAdapter.MyViewHolder> implements OkHttpEngine.HttpCallback {
    private Activity mActivity;
    private List<OldCustomerBeanJX.DataBean> dataBeansJX;
    private CustomerlistPresenter mPresenter;
    /**
     * These three fields are copied from the clicked row before a request starts. They are read
     * again when request 87001 succeeds, to build the follow-up 87002 request.
     */
    private String policyHolderName;
    private String policyHolderIdCard;
    private String mobile;
    private LoadingDialog mLoadingDialog;
    private TextView mTv_toCalc;
    /**
     * This is the position of the row whose score button was last clicked. When request 87002
     * succeeds, its result is written into that row. A newer click overwrites it.
     */
    private int changePos;
    /**
     * These hold the last parsed reply for each request and are replaced on every reply.
     */
    private RecentProductBean recentProductBean = new RecentProductBean();
    private PurchaseIntentionBean purchaseIntentionBean = new PurchaseIntentionBean();
    private List<Call> mCalls = new ArrayList<>();
    /**
     * The list is kept by reference, not copied, so setList and addList change the caller's list
     * too, and that list must support clear and addAll. The presenter is built with this adapter,
     * which implements OkHttpEngine.HttpCallback.
     */
    public CustomerListJXAdapter(Activity activity, List<OldCustomerBeanJX.DataBean> dataBeansJX) {
        this.mActivity = activity;
        this.dataBeansJX = dataBeansJX;
        mPresenter = new CustomerlistPresenter(this);
        mLoadingDialog = new LoadingDialog(mActivity);
    }

    /**
     * Replaces the rows in place. Clearing comes first, so a null argument leaves an empty list,
     * and every row is then redrawn.
     */
    public void setList(List<OldCustomerBeanJX.DataBean> dataBeansJX) {
        this.dataBeansJX.clear();
        if (dataBeansJX != null) {
            this.dataBeansJX.addAll(dataBeansJX);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Appends rows to the shared list. A null argument adds nothing but still triggers a full
     * redraw.
     */
    public void addList(List<OldCustomerBeanJX.DataBean> dataBeansJX) {
        if (dataBeansJX != null) {
            this.dataBeansJX.addAll(dataBeansJX);
        }
        this.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onLongClick(int pos, int viewId);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row proper layout params,
        // while RecyclerView itself attaches the row.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.adapter_customerlist_jx, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // These locals shadow the fields of the same name. The score listener below reads these
        // locals, not the fields.
        String policyHolderName = dataBeansJX.get(position).getPolicyHolderName();//姓名
        String birthday = dataBeansJX.get(position).getBirthday();//生日
        String policyHolderIdCard = dataBeansJX.get(position).getPolicyHolderIdCard();//身份证号码
        String policyNumber = dataBeansJX.get(position).getPolicyNumber();//保单数量
        holder.tv_name.setText(TextUtils.isEmpty(policyHolderName) ? "-" : policyHolderName);//姓名
        //出生日期显示yyyy年MM月dd日
        if (!TextUtils.isEmpty(birthday) && birthday.length() == 10) {
            // Expects a 10-character date such as 1990-05-12, whose characters 0–4, 5–7 and 8–10
            // give 1990年05月12日. The separator characters are not checked, and any other length
            // shows -.
            String birthdayText = birthday.substring(0, 4) + "年" + birthday.substring(5, 7) + "月" + birthday.substring(8, 10) + "日";
            holder.tv_birth.setText(birthdayText);
        } else {
            holder.tv_birth.setText("-");
        }
        holder.tv_idNo.setText(TextUtils.isEmpty(policyHolderIdCard) ? "-" : policyHolderIdCard);//身份证号
        // For example, a count of 3 shows 3件, while an empty count shows - without the unit.
        holder.tv_count.setText(TextUtils.isEmpty(policyNumber) ? "-" : policyNumber + "件");//购买保险件次数

        //渠道为D时隐藏计算入口，其余情况都显示
        String saleChannel = SPUtils.getString("saleChannel", "");
        // nqChannel is read only when saleChannel is exactly N; otherwise it counts as empty. The
        // check below is case-insensitive, so saleChannel d hides the score controls, and so does
        // saleChannel N with nqChannel d.
        String nqchannel = "N".equals(saleChannel) ? SPUtils.getString("nqChannel", "") : "";
        if ("D".equals(saleChannel.toUpperCase()) || "D".equals(nqchannel.toUpperCase())) {
            // Both branches set every visibility explicitly, because a recycled holder keeps
            // whatever state the previous row left on it.
            holder.view_btn_line.setVisibility(View.GONE);
            holder.tv_toCalc.setVisibility(View.GONE);
            holder.ll_gmyy.setVisibility(View.GONE);
        } else {
            holder.view_btn_line.setVisibility(View.VISIBLE);
            holder.tv_toCalc.setVisibility(View.VISIBLE);
            //显示计算结果
            OldCustomerBeanJX.DataBean.PreciseSaleRecordVO preciseSaleRecordVO = dataBeansJX.get(position).getPreciseSaleRecordVO();
            // A row without a saved record hides the result area. A row with one always shows a
            // score and exactly three tags, with 0 and 无 filling any blanks.
            if (preciseSaleRecordVO == null) {
                holder.ll_gmyy.setVisibility(View.GONE);
            } else {
                holder.ll_gmyy.setVisibility(View.VISIBLE);
                String score = TextUtils.isEmpty(preciseSaleRecordVO.getScore()) ? "0" : preciseSaleRecordVO.getScore();//评分
                holder.tv_grade.setText(score);
                List<String> strings = new ArrayList<>();
                String tryProduct = TextUtils.isEmpty(preciseSaleRecordVO.getRisk1()) ? "无" : preciseSaleRecordVO.getRisk1();
                strings.add(tryProduct);
                String bigProduct = TextUtils.isEmpty(preciseSaleRecordVO.getRisk2()) ? "无" : preciseSaleRecordVO.getRisk2();
                strings.add(bigProduct);
                String threeProduct = TextUtils.isEmpty(preciseSaleRecordVO.getRisk3()) ? "无" : preciseSaleRecordVO.getRisk3();
                strings.add(threeProduct);
                //投保意向标签
                JxInsureTagAdapter adapter = new JxInsureTagAdapter(mActivity, strings);
                holder.tfl_insure_type.setAdapter(adapter);
            }
        }

        String isClick = dataBeansJX.get(position).getIsClick();
        final String isDisplay = dataBeansJX.get(position).getIsDisplay();
        // Only Y enables the button; any other value, including null, greys it out and disables
        // it. The text is the same in both states, so only color and enabled state differ. Clicks
        // on a disabled view do not reach its listener.
        if ("Y".equals(isClick)) {
            //显示立即计算
            holder.tv_toCalc.setText("计算客户购买意愿");
            holder.tv_toCalc.setTextColor(Color.parseColor("#3159d9"));
            holder.tv_toCalc.setEnabled(true);
        } else {
            holder.tv_toCalc.setText("计算客户购买意愿");
            holder.tv_toCalc.setTextColor(Color.parseColor("#B0B2B7"));
            holder.tv_toCalc.setEnabled(false);
        }

        // Listeners are reattached on every bind and use the position this row had when it was
        // bound.
        holder.ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each listener first passes the view, its own class name and its method signature
                // to EventProcessor.monitorListener, and only then does its work.
                List<Object> monitorArgs = new ArrayList<>();
                monitorArgs.add(view);
                EventProcessor.monitorListener(monitorArgs, "com/solriren/tiananlife/view/adapter/CustomerListJXAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                // String.valueOf turns a missing ID card or name into the text null rather than
                // leaving the extra empty.
                Intent intent = new Intent(mActivity, PolicyListForCusActivity.class);
                intent.putExtra("agentCode", SPUtils.getString("agentCode", ""));
                intent.putExtra("idNo", String.valueOf(dataBeansJX.get(position).getPolicyHolderIdCard()));
                intent.putExtra("name", String.valueOf(dataBeansJX.get(position).getPolicyHolderName()));
                mActivity.startActivity(intent);
            }
        });

        holder.tv_toEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> monitorArgs = new ArrayList<>();
                monitorArgs.add(view);
                EventProcessor.monitorListener(monitorArgs, "com/solriren/tiananlife/view/adapter/CustomerListJXAdapter$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                // Opens the customer form with from=jxxs plus the row's name, birthday and ID
                // card, each passed through String.valueOf.
                Intent intent = new Intent(mActivity, NewCustomerActivity.class);
                intent.putExtra("from", "jxxs");
                intent.putExtra("name", String.valueOf(dataBeansJX.get(position).getPolicyHolderName()));
                intent.putExtra("birth", String.valueOf(dataBeansJX.get(position).getBirthday()));
                intent.putExtra("idNo", String.valueOf(dataBeansJX.get(position).getPolicyHolderIdCard()));

                mActivity.startActivity(intent);
            }
        });

        holder.tv_toCalc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> monitorArgs = new ArrayList<>();
                monitorArgs.add(view);
                EventProcessor.monitorListener(monitorArgs, "com/solriren/tiananlife/view/adapter/CustomerListJXAdapter$3",
                        "onClick", "onClick(Landroid/view/View;)V");
                //立即计算
                if ("N".equals(isDisplay)) {
                    //无查询次数
                    showNoQueryTimesDialog(mActivity);
                } else {
                    // Rebuilds the presenter or loading dialog only if one is missing; the
                    // constructor sets both.
                    if (mPresenter == null) {
                        mPresenter = new CustomerlistPresenter((CustomerListActivity) mActivity);
                    }
                    if (mLoadingDialog == null) {
                        mLoadingDialog = new LoadingDialog(mActivity);
                    }
                    // The row's identity is saved in fields because the reply arrives later in
                    // netSuccess. That method needs the name, mobile and ID card for the follow-up
                    // request, and changePos to update the row.
                    CustomerListJXAdapter.this.policyHolderName = dataBeansJX.get(position).getPolicyHolderName();
                    mobile = dataBeansJX.get(position).getMobile();
                    CustomerListJXAdapter.this.policyHolderIdCard = dataBeansJX.get(position).getPolicyHolderIdCard();
                    changePos = position;
                    mTv_toCalc = holder.tv_toCalc;
                    // The bare names policyHolderIdCard and policyHolderName here resolve to the
                    // locals read at bind time, which hold the same values just stored in the
                    // fields. Without an ID card, the 87001 check is skipped and 87002 goes out
                    // directly, but only if a mobile exists.
                    if (TextUtils.isEmpty(policyHolderIdCard)) {//身份证号码空，走下个接口
                        if (TextUtils.isEmpty(mobile)) {
                            //无手机号
                            showNoMobileDialog(mActivity);
                        } else {
                            mLoadingDialog.show();
                            mPresenter.purchaseIntention(policyHolderName, mobile, policyHolderIdCard, 87002);
                        }
                    } else {//身份证号码不为空
                        // With an ID card, request 87001 runs first, and its reply decides whether
                        // to ask the user before moving on to 87002.
                        mLoadingDialog.show();
                        mPresenter.queryRecentProduct(policyHolderIdCard, 87001);
                    }
                }

            }
        });
    }

    private void showNoQueryTimesDialog(Activity mActivity) {
        // The left button is hidden and only 确定 remains. Both click handlers are empty here.
        new MyAlertDialog(mActivity).setCanceledOnTouchOut(false)
                .setContentText("查询次数已用完，暂时无法计算")
                .setLeftGone(true)
                .setRightText("确定")
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog dialog, Object clickTag) {

                    }

                    @Override
                    public void clickRight(Dialog dialog, Object clickTag) {

                    }
                });
    }

    private void showNoMobileDialog(Activity activity) {
        // Uses the same one-button layout as the other notices. It is shown whenever a score
        // request needs a mobile and the row has none.
        new MyAlertDialog(activity).setLeftGone(true).setRightText("确定")
                .setContentText("该客户没有手机号，暂时无法计算")
                .setCanceledOnTouchOut(false)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog dialog, Object clickTag) {

                    }

                    @Override
                    public void clickRight(Dialog dialog, Object clickTag) {

                    }
                });
    }

    /**
     * view赋值用
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_birth)
        TextView tv_birth;

        @BindView(R.id.tv_idNo)
        TextView tv_idNo;

        @BindView(R.id.tv_count)
        TextView tv_count;

        @BindView(R.id.tv_grade)
        TextView tv_grade;

        @BindView(R.id.ll_gmyy)
        LinearLayout ll_gmyy;

        @BindView(R.id.tfl_insure_type)
        TagFlowLayout tfl_insure_type;

        @BindView(R.id.ll_result)
        LinearLayout ll_result;

        @BindView(R.id.tv_toEdit)
        TextView tv_toEdit;

        @BindView(R.id.view_btn_line)
        View view_btn_line;

        @BindView(R.id.tv_toCalc)
        TextView tv_toCalc;

        @BindView(R.id.ll_detail)
        LinearLayout ll_detail;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return dataBeansJX.size();
    }

    @Override
    public void netSuccess(int reqCode, String data) {
        // Dispatches on the request code given when the presenter call was made; any other code is
        // ignored.
        switch (reqCode) {
            case 87001:
                try {
                    MyLogger.i("===hwd/CustomerListaJXAdapter", "data:" + data);
                    // The loading dialog is dismissed before parsing, so it closes even if parsing
                    // throws into the catch below.
                    mLoadingDialog.dismiss();
                    recentProductBean = (RecentProductBean) new RecentProductBean().toBean(data);
                    // A null parse, or a successful reply with no data, ends quietly with no
                    // dialog or toast.
                    if (recentProductBean == null) {
                        return;
                    }
                    if (recentProductBean.isSuccess()) {
                        if (recentProductBean.getData() == null) {
                            return;
                        }
                        // Flag Y shows the server's message with 取消 and 继续, and only 继续 moves on
                        // to request 87002, using the fields saved at click time. Any other flag
                        // goes straight to 87002. Both routes repeat the mobile check from the
                        // click handler.
                        if ("Y".equals(recentProductBean.getData().getFlag())) {
                            new MyAlertDialog(mActivity).setCanceledOnTouchOut(false)
                                    .setContentText(recentProductBean.getMessage())
                                    .setLeftText("取消")
                                    .setRightText("继续")
                                    .setCustomDialogListener(new MyDialogClickListener() {
                                        @Override
                                        public void clickRight(Dialog dialog, Object clickTag) {
                                            if (TextUtils.isEmpty(mobile)) {
                                                //无手机号
                                                showNoMobileDialog(mActivity);
                                            } else {
                                                mLoadingDialog.show();
                                                mPresenter.purchaseIntention(policyHolderName, mobile, policyHolderIdCard, 87002);
                                            }
                                        }

                                        @Override
                                        public void clickLeft(Dialog dialog, Object clickTag) {

                                        }
                                    });
                        } else {
                            //flag不为"Y"
                            if (TextUtils.isEmpty(mobile)) {
                                //无手机号
                                showNoMobileDialog(mActivity);
                            } else {
                                mLoadingDialog.show();
                                mPresenter.purchaseIntention(policyHolderName, mobile, policyHolderIdCard, 87002);
                            }
                        }
                    } else {
                        // An unsuccessful reply shows its message as a toast and ends the chain
                        // without sending 87002.
                        MyToast.show(recentProductBean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 87002:
                try {
                    // Follows the same order as 87001: dismiss the loading dialog, log the reply,
                    // then parse inside the try.
                    mLoadingDialog.dismiss();
                    LogUtil.e("==hwd/CustomerListaJXAdapter", "data:" + data);
                    purchaseIntentionBean = (PurchaseIntentionBean) new PurchaseIntentionBean().toBean(data);
                    if (purchaseIntentionBean == null) {
                        return;
                    }
                    if (purchaseIntentionBean.isSuccess()) {
                        PurchaseIntentionBean.DataBean dataBean = purchaseIntentionBean.getData();
                        OldCustomerBeanJX.DataBean.PreciseSaleRecordVO preciseSaleRecordVO = null;
                        // If data is missing, the row's record becomes null, so the rebind hides
                        // the result area. Otherwise blanks get the same 0 and 无 defaults used
                        // when binding.
                        if (dataBean != null) {
                            preciseSaleRecordVO = new OldCustomerBeanJX.DataBean.PreciseSaleRecordVO();
                            String score = TextUtils.isEmpty(dataBean.score) ? "0" : dataBean.score;
                            preciseSaleRecordVO.setScore(score);

                            String risk1 = TextUtils.isEmpty(dataBean.risk1) ? "无" : dataBean.risk1;
                            preciseSaleRecordVO.setRisk1(risk1);

                            String risk2 = TextUtils.isEmpty(dataBean.risk2) ? "无" : dataBean.risk2;
                            preciseSaleRecordVO.setRisk2(risk2);

                            String risk3 = TextUtils.isEmpty(dataBean.risk3) ? "无" : dataBean.risk3;
                            preciseSaleRecordVO.setRisk3(risk3);

                        }
                        // The result is stored in the row's own data, so it survives later rebinds
                        // and scrolling. Setting isClick to N disables that row's button, and
                        // notifyItemChanged redraws only that position.
                        dataBeansJX.get(changePos).setPreciseSaleRecordVO(preciseSaleRecordVO);
                        dataBeansJX.get(changePos).setIsClick("N");
                        notifyItemChanged(changePos);

                        // Falls back to 计算成功 or 计算失败 when the reply has no message; both outcomes
                        // use the same one-button dialog.
                        String message = TextUtils.isEmpty(purchaseIntentionBean.getMessage()) ? "计算成功" : purchaseIntentionBean.getMessage();
                        showCalculateResultDialog(mActivity, message);
                    } else {
                        String message = TextUtils.isEmpty(purchaseIntentionBean.getMessage()) ? "计算失败" : purchaseIntentionBean.getMessage();
                        showCalculateResultDialog(mActivity, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a one-button notice with the given text. Both click handlers are empty.
     */
    private void showCalculateResultDialog(Activity activity, String message) {
        new MyAlertDialog(activity).setLeftGone(true).setRightText("确定")
                .setContentText(message)
                .setCanceledOnTouchOut(false)
                .setCustomDialogListener(new MyDialogClickListener() {
                    @Override
                    public void clickLeft(Dialog dialog, Object clickTag) {

                    }

                    @Override
                    public void clickRight(Dialog dialog, Object clickTag) {

                    }
                });
    }

    @Override
    public void netError(int reqCode, Throwable error) {
        switch (reqCode) {
            case 87001:
                // A failure on either request closes the loading dialog and shows a network toast.
                // The saved row fields stay until the next click overwrites them.
                mLoadingDialog.dismiss();
                MyToast.show("请检查网络连接");
                break;
            case 87002:
                mLoadingDialog.dismiss();
                MyToast.show("请检查网络");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean loginAgain(boolean tokenError, int reqCode) {
        return false;
    }

    @Override
    public void needRequestAgain(String url, HttpParams headerParams, int reqCode) {

    }

    @Override
    public void requestJsonAgain(String url, HttpParams headerParams, int reqCode) {

    }

    @Override
    public void requestJsonStrAgain(String url, HttpParams headerParams, String paramJsonStr, int reqCode) {

    }

    @Override
    public void needResetPwd(int reqCode, String data){
        // Acts only when the stored login flag is true. It then starts MainActivity with the extra
        // logout=logoutResetPwd.
        if (!SPUtils.getBoolean("login", false)) {//登录状态
            return;
        }
        Intent reset_intent = new Intent(mActivity, MainActivity.class);
        reset_intent.putExtra("logout", "logoutResetPwd");
        mActivity.startActivity(reset_intent);
    }

    @Override
    public List<Call> getCalls() {
        // Returns the adapter's own list, not a copy, so the caller and the adapter share the same
        // instance.
        return mCalls;
    }
}
