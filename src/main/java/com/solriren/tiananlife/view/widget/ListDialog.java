/*
 * Shows a centred dialog with a title, a selectable list of SelectBean rows and two buttons that
 * hand the list back to a listener. Callers set the title, single or multi mode, insured-row
 * visibility and the body, then call setCustomDialogListener, which shows the dialog. onCreate
 * reads the title and mode only at that point, so the setters must come first. Row clicks flip the
 * beans' select flags in place, so the listener receives the same list with the user's choices on
 * it. The right button passes the list on only when at least one bean is selected, while the left
 * one always dismisses and passes it on.
 */
package com.solriren.tiananlife.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.SelectBean;
import com.solriren.tiananlife.utils.Dp2PxUtils;
import com.solriren.tiananlife.utils.FormatUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class ListDialog extends Dialog implements View.OnClickListener {
    private String mTitleName;
    /**
     * Starts as an empty list, so the adapter reports zero rows if setBody is never called. A null
     * body would make getItemCount and the right-button scan throw.
     */
    private List<? extends SelectBean> mBody = new ArrayList<>();
    private boolean mSingleSelect;//单选多选
    private MyDialogClickListener mMyDialogClickListener;
    RecyclerView mRvList;
    /**
     * Read on every row bind to show or hide that row's insured section.
     */
    private boolean mInsuredShow  = false;



    public ListDialog(Context context) {
        super(context, R.style.alert_dialog_center);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        TextView tv_title = findViewById(R.id.tv_title_dialog);
        mRvList = findViewById(R.id.rv_list);
        TextView tv_left = findViewById(R.id.tv_dialog_left);
        TextView tv_right = findViewById(R.id.tv_dialog_right);

        // An empty or null title leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(mTitleName)) tv_title.setText(mTitleName);


        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);

        initRecycleView();
    }
    private void initRecycleView() {
        // Single-select lists get a 240 dp tall list and multi-select lists get 300 dp. The height
        // is fixed here only once, so calling setSingleSelect after the dialog is created does not
        // resize the list, though row clicks do read the new mode.
        if (mSingleSelect) {//为单选
            ViewGroup.LayoutParams params = mRvList.getLayoutParams();
            params.height = (int) Dp2PxUtils.dp2px(240);
            mRvList.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = mRvList.getLayoutParams();
            params.height = (int) Dp2PxUtils.dp2px(300);
            mRvList.setLayoutParams(params);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvList.setLayoutManager(linearLayoutManager);
        DialogAdapter adapter1 = new DialogAdapter();
        mRvList.setAdapter(adapter1);
    }


    public void setTitleName(String titleName) {
        mTitleName = titleName;
    }


    public void setSingleSelect(boolean singleSelect) {
        this.mSingleSelect = singleSelect;
    }


    public void setInsuredShow(boolean insuredShow) {
        mInsuredShow = insuredShow;
    }

    public void setBody(List<? extends SelectBean> body) {
        mBody = body;
    }

    /**
     * Stores the listener and shows the dialog immediately, so this must be the last setup call.
     */
    public void setCustomDialogListener(MyDialogClickListener myDialogListener) {
        mMyDialogClickListener = myDialogListener;
        show();
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/widget/ListDialog", "onClick", "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.tv_dialog_left:
                // Dismisses before calling back, whatever the selection. Beans clicked before
                // cancelling stay selected in the list handed over.
                dismiss();
                if (null != mMyDialogClickListener) {
                    mMyDialogClickListener.clickLeft(ListDialog.this, mBody);
                }
                break;
            case R.id.tv_dialog_right:
                boolean isone = false;
                // Checks every bean without stopping early; a single bean with select set is
                // enough.
                for (SelectBean p : mBody) {
                     if(p.select){
                         isone = true;
                     }
                }
                if(isone){
                    dismiss();

                    if (null != mMyDialogClickListener) {
                        mMyDialogClickListener.clickRight(ListDialog.this, mBody);
                    }
                }else{
                    // With nothing selected, the dialog stays open and only a toast is shown.
                    MyToast.show("至少选择一项");
                }

                break;
        }
    }

    /**
     * Row holder whose fields ButterKnife fills from the item_dialog_list views. It is static, so
     * it holds no reference to the dialog.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_select)
        ImageView mImgSelect;
        @BindView(R.id.tv_size)
        TextView mTvSize;
        @BindView(R.id.tv_policyDueTime)
        TextView mTvPolicyDueTime;
        @BindView(R.id.ll_size1)
        LinearLayout mLlSize1;
        @BindView(R.id.tv_code)
        AutofitTextView mTvCode;
        @BindView(R.id.ll_size2)
        LinearLayout mLlSize2;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_policyName)
        TextView mTvPolicyName;
        @BindView(R.id.tv_state)
        TextView mTvState;
        @BindView(R.id.ll_size3)
        LinearLayout mLlSize3;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.ll_size4)
        LinearLayout mLlSize4;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_size6)
        TextView mTvSize6;
        @BindView(R.id.ll_size5)
        LinearLayout mLlSize5;
        @BindView(R.id.ll_insured)
        LinearLayout ll_insured;
        @BindView(R.id.iv_sleep)
        ImageView iv_sleep;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Measuring with 0, which is MeasureSpec.UNSPECIFIED, gives mTvSize its natural text
            // width. That width is written into mLlSize1's LayoutParams, and the same object is
            // set on all five label containers so the label columns share one width. Because they
            // share that instance, a later change to one container's params changes them all.
            mTvSize.measure(0, 0);
            int width = mTvSize.getMeasuredWidth();
            ViewGroup.LayoutParams params = mLlSize1.getLayoutParams();
            params.width = width;
            mLlSize1.setLayoutParams(params);
            mLlSize2.setLayoutParams(params);
            mLlSize3.setLayoutParams(params);
            mLlSize4.setLayoutParams(params);
            mLlSize5.setLayoutParams(params);
        }
    }

    /**
     * Reads the dialog's mBody field on each call rather than keeping its own copy of the list.
     */
    private class DialogAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_list, parent, false);

            return new ItemHolder(item);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ItemHolder itemholder = (ItemHolder) holder;
            final SelectBean  bean = mBody.get(position);
            String isSleep = mBody.get(position).isSleep;
            itemholder.mImgSelect.setSelected(bean.select);
            // A fresh listener is attached on every bind and captures this position's bean and
            // holder.
            itemholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventProcessor.monitorListener(new ArrayList<Object>(){{this.add(v);}}, "com/solriren/tiananlife/view/widget/ListDialog$DialogAdapter$1", "onClick", "onClick(Landroid/view/View;)V");
                    // Single mode clears every bean and then sets only the clicked one to its
                    // flipped value, so clicking the already selected row leaves none selected.
                    // For example, with A selected and B clicked, A becomes false and B true.
                    // notifyDataSetChanged then redraws the icons on the other rows.
                    if (mSingleSelect) {//为单选
                        boolean isSelect = !bean.select;

                        for (SelectBean p : mBody) {
                            p.select = false;
                        }
                        bean.select = isSelect;
                        itemholder.mImgSelect.setSelected(isSelect);
                        notifyDataSetChanged();
                    } else {
                        // Multi mode flips only this bean and its icon, so the other rows need no
                        // refresh.
                        boolean isSelect = !bean.select;
                        bean.select = isSelect;
                        itemholder.mImgSelect.setSelected(isSelect);
                    }
                }
            });
            itemholder.mTvCode.setText(bean.policyCode);
            itemholder.mTvPolicyName.setText(bean.insuredName == null ? "--" : bean.insuredName);
            itemholder.mTvState.setText(bean.policyFeeStatus);
            itemholder.mTvType.setText(bean.type);
            itemholder.mTvMoney.setText(FormatUtils.formatNumber(bean.money));
            String lastTime = bean.lastTime;
            itemholder.mTvTime.setText(TextUtils.isEmpty(lastTime) ? "--" : lastTime);
            itemholder.mTvPolicyDueTime.setText(bean.policyDueTime);

            // Visibility is set in both branches because holders are reused across positions.
            if(mInsuredShow){
                itemholder.ll_insured.setVisibility(View.VISIBLE);
            }else{
                itemholder.ll_insured.setVisibility(View.GONE);
            }


            // Only the exact string "Y" shows the sleep icon; null, empty or any other value hides
            // it. This way a reused row never keeps an icon from an earlier bean.
            if(!TextUtils.isEmpty(isSleep)){
                if("Y".equals(isSleep)){
                    itemholder.iv_sleep.setVisibility(View.VISIBLE);
                }else{
                    itemholder.iv_sleep.setVisibility(View.GONE);
                }

            }else{
                itemholder.iv_sleep.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mBody.size();
        }
    }
}
