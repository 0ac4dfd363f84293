/*
 * Supplies the tags of a flow-layout filter, one per service type, and keeps which tags are
 * selected in a boolean array indexed like the data list. getView builds each tag: it sets the
 * service type text, sizes the tag by the mode from setTagSize, and picks the selected or
 * unselected style from the array. Replacing the data resets every selection to false, so
 * selections must be applied after updateData, not before.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class LogFilterAdapter extends TagAdapter<ServiceTypeBean.DataBean> {

    private Context context;
    private List<ServiceTypeBean.DataBean> mData;
    /**
     * Whenever this array is non-empty it must be at least as long as mData, because getView
     * indexes it by position.
     */
    private boolean[] mSelectArr;
    /**
     * 0 is the default sizing; setTagSize switches to mode 1 or 2.
     */
    private int mSizeType = 0;

    public LogFilterAdapter(Context context, List<ServiceTypeBean.DataBean> mData) {
        super(mData);
        this.context = context;
        this.mData = mData;
        mSelectArr = new boolean[mData.size()];

        for (int i = 0; i < this.mData.size(); i++) {
            mSelectArr[i] = false;
        }
    }

    /**
     * 更新数据
     * @param data
     */
    public void updateData(List<ServiceTypeBean.DataBean> data) {
        // A null list is ignored, which leaves both the data and the selections unchanged.
        if (data != null) {
            // The held list is emptied and refilled in place rather than replaced, so the caller's
            // original list changes too. Passing that same list back in empties it, because clear
            // runs before addAll.
            this.mData.clear();
            this.mData.addAll(data);

            mSelectArr = new boolean[data.size()];

            for (int i = 0; i < this.mData.size(); i++) {
                mSelectArr[i] = false;
            }
        }
    }

    /**
     * 更新数据并更新视图
     * @param data
     */
    public void updateDataAndView(List<ServiceTypeBean.DataBean> data) {
        // notifyDataChanged comes after updateData, so every rebuilt tag shows the fresh
        // unselected state.
        if (data != null) {
            updateData(data);
            notifyDataChanged();
        }
    }

    /**
     * Returns the live array, so writing into it changes how tags look on the next redraw.
     */
    public boolean[] getSelectArr() {
        return mSelectArr;
    }

    /**
     * The new array is not checked against the data size. A shorter non-empty array makes getView
     * throw for positions past its end.
     */
    public void setSelectArr(boolean[] selectArr) {
        mSelectArr = selectArr;
    }

    /**
     * Affects only tag views built after this call.
     */
    public void setTagSize(int sizeType) {
        mSizeType = sizeType;
    }

    @Override
    public View getView(FlowLayout parent, int position, ServiceTypeBean.DataBean s) {
        View flView = LayoutInflater.from(context).inflate(R.layout.item_tfl_logm_filter, parent, false);
        TextView textView = flView.findViewById(R.id.tv_tag);
        String ds = mData.get(position).getServiceType();
        // A null service type shows as empty text.
        textView.setText(ds == null ? "" : ds);

        // The cast requires the parent of tv_tag in item_tfl_logm_filter to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        // Mode 1 gives every tag a fixed 90dp width. Mode 2 lets the width follow the text, but
        // never below 90dp, with wider side padding. Any other value uses wrap width with 16dp
        // side padding.
        if (mSizeType == 1) {
            layoutParams.width = DeviceUtils.dp2px(90);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            textView.setPadding(DeviceUtils.dp2px(0), DeviceUtils.dp2px(8), DeviceUtils.dp2px(0), DeviceUtils.dp2px(8));
        }
        else if (mSizeType == 2) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            textView.setPadding(DeviceUtils.dp2px(24), DeviceUtils.dp2px(8), DeviceUtils.dp2px(24), DeviceUtils.dp2px(8));
            textView.setMinWidth(DeviceUtils.dp2px(90));
        }
        else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            textView.setPadding(DeviceUtils.dp2px(16), DeviceUtils.dp2px(8), DeviceUtils.dp2px(16), DeviceUtils.dp2px(8));
        }
        textView.setLayoutParams(layoutParams);

        // An empty array skips styling, so the tags keep the layout's default look.
        if (mSelectArr.length > 0) {
            if (mSelectArr[position])
            {
                //选中
                textView.setBackgroundResource(R.drawable.bg_item_lognew_vstate_select);
                textView.setTextColor(Color.parseColor("#FC7B39"));
            }
            else {
                //未选中
                textView.setBackgroundResource(R.drawable.bg_item_lognew_vstate);
                textView.setTextColor(Color.parseColor("#999999"));
            }
        }

        return flView;
    }

    /**
     * These overrides only defer to TagAdapter and never touch mSelectArr. That array changes only
     * through updateData, setSelectArr, or writes into the array returned by getSelectArr.
     */
    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }

    @Override
    public boolean setSelected(int position, ServiceTypeBean.DataBean t) {
        return super.setSelected(position, t);
    }
}
