/*
 * Shows service-type beans as rows built in code; tapping a row flips that bean's selected flag,
 * and single mode clears the other beans first. onCreate reads the title, body, mode and
 * preselected names once, so set them before the dialog is first shown. The selection is stored on
 * the caller's beans, so the list given to the listener, and the caller's own list, carry the
 * choices after the dialog closes.
 */
package com.solriren.tiananlife.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.utils.Dp2PxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务类型的单选/多选对话框。每行显示serviceContentName(为空时显示serviceType)，选中状态直接写在传入的bean上；
 * 构造时传入的名称非空时，打开时只勾选名称在其中的项。左右按钮都先关闭对话框，再把setBody的列表交给监听。
 */
public class MultiSelectDialog extends Dialog implements View.OnClickListener {
    /**
     * Compared with each bean's display name from getName; when it is null or empty, the beans
     * keep the flags they arrived with.
     */
    private final List<String> mSelectedNames;
    private String mTitleName;
    private List<ServiceTypeBean.DataBean> mBody = new ArrayList<>();
    /**
     * Also picks the list height: 240 dp in single mode, 300 dp otherwise.
     */
    private boolean mSingleSelect;//单选多选
    private MyDialogClickListener mMyDialogClickListener;

    public MultiSelectDialog(Context context, List<String> selectedNames) {
        super(context, R.style.alert_dialog_center);
        mSelectedNames = selectedNames;
    }

    public void setTitleName(String titleName) {
        mTitleName = titleName;
    }

    public void setSingleSelect(boolean singleSelect) {
        mSingleSelect = singleSelect;
    }

    public void setBody(List<ServiceTypeBean.DataBean> body) {
        // Null becomes an empty list, so the adapter count and the loops work with zero items.
        mBody = body == null ? new ArrayList<ServiceTypeBean.DataBean>() : body;
    }

    public void setCustomDialogListener(MyDialogClickListener myDialogListener) {
        mMyDialogClickListener = myDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        TextView tvTitle = findViewById(R.id.tv_title_dialog);
        RecyclerView rvList = findViewById(R.id.rv_list);
        findViewById(R.id.tv_dialog_left).setOnClickListener(this);
        findViewById(R.id.tv_dialog_right).setOnClickListener(this);
        if (!TextUtils.isEmpty(mTitleName)) {
            tvTitle.setText(mTitleName);
        }
        // With names ["A"] and beans named A and B, A is selected and B is deselected, even if B
        // was selected before.
        if (mSelectedNames != null && !mSelectedNames.isEmpty()) {
            for (ServiceTypeBean.DataBean bean : mBody) {
                bean.setSelected(mSelectedNames.contains(getName(bean)));
            }
        }
        ViewGroup.LayoutParams params = rvList.getLayoutParams();
        // The height is fixed whatever the item count; with 45 dp rows, 240 dp shows about five
        // rows and 300 dp about six and a half.
        params.height = (int) Dp2PxUtils.dp2px(mSingleSelect ? 240 : 300);
        rvList.setLayoutParams(params);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(new SelectAdapter());
    }

    private static String getName(ServiceTypeBean.DataBean bean) {
        // TextUtils.isEmpty treats null as empty, so a null content name also falls back to
        // serviceType.
        return TextUtils.isEmpty(bean.getServiceContentName()) ? bean.getServiceType() : bean.getServiceContentName();
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener check, so either button closes it even when
        // no listener is set.
        dismiss();
        if (mMyDialogClickListener == null) {
            return;
        }
        // Any other view id is ignored after the dismiss.
        if (v.getId() == R.id.tv_dialog_left) {
            mMyDialogClickListener.clickLeft(this, mBody);
        } else if (v.getId() == R.id.tv_dialog_right) {
            mMyDialogClickListener.clickRight(this, mBody);
        }
    }

    /**
     * Holds the row views created in code, because the rows have no layout resource to look them
     * up in.
     */
    private static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final ImageView imgSelect;

        ItemHolder(LinearLayout itemView, TextView tvName, ImageView imgSelect) {
            super(itemView);
            this.tvName = tvName;
            this.imgSelect = imgSelect;
        }
    }

    private class SelectAdapter extends RecyclerView.Adapter<ItemHolder> {

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int padding = (int) Dp2PxUtils.dp2px(15);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, 0, padding, 0);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Dp2PxUtils.dp2px(45)));
            TextView tvName = new TextView(context);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvName.setTextColor(Color.parseColor("#333333"));
            row.addView(tvName, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            ImageView imgSelect = new ImageView(context);
            int size = (int) Dp2PxUtils.dp2px(18);
            row.addView(imgSelect, new LinearLayout.LayoutParams(size, size));
            return new ItemHolder(row, tvName, imgSelect);
        }

        @Override
        public void onBindViewHolder(final ItemHolder holder, int position) {
            // A new click listener is set on every bind and captures the bean at this position, so
            // a recycled row acts on its current bean.
            final ServiceTypeBean.DataBean bean = mBody.get(position);
            holder.tvName.setText(getName(bean));
            holder.imgSelect.setImageResource(bean.getSelected() ? R.drawable.check_select : R.drawable.check_normal);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is read before the reset loop, because in single mode that
                    // loop clears this bean too. Tapping the selected item therefore leaves
                    // nothing selected, and tapping another item moves the selection to it.
                    boolean isSelect = !bean.getSelected();
                    if (mSingleSelect) {//单选：其余项取消
                        for (ServiceTypeBean.DataBean p : mBody) {
                            p.setSelected(false);
                        }
                    }
                    bean.setSelected(isSelect);
                    // Refreshes every row, because single mode can change rows other than the
                    // tapped one.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mBody.size();
        }
    }
}
