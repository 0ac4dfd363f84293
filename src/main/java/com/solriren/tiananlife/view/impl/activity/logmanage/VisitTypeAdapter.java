/*
 * Renders ServiceTypeBean entries as tags in a TagFlowLayout. It keeps a boolean array parallel to
 * the data that decides how each tag is drawn. Callers pick one of the size styles with setTagSize
 * and may read or replace the selection array. They then rebuild the data through updateData or
 * updateDataAndView, which clear the selection.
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

public class VisitTypeAdapter extends TagAdapter<ServiceTypeBean.DataBean> {
    private List<ServiceTypeBean.DataBean> mData;
    private Context context;
    /**
     * Selection flags that line up by index with mData. getView reads the flag at the tag's
     * position, so the array must be at least as long as the list whenever it is non-empty.
     */
    private boolean[] mSelectArr;

    public VisitTypeAdapter(Context context, List<ServiceTypeBean.DataBean> datas) {
        super(datas);
        this.context = context;
        mData = datas;
        mSelectArr = new boolean[datas.size()];
        for (int i = 0; i < mData.size(); i++) {
            mSelectArr[i] = false;
        }
    }

    /**
     * Copies the new items into the existing list instead of swapping the reference, so the list
     * given to the superclass stays the one in use. When the argument is that same list, clearing
     * it would empty it, so the copy is skipped. Null input changes nothing.
     */
    public void updateData(List<ServiceTypeBean.DataBean> datas) {
        if (datas != null) {
            if (datas != mData) {
                mData.clear();
                mData.addAll(datas);
            }
            mSelectArr = new boolean[datas.size()];
            for (int i = 0; i < mData.size(); i++) {
                mSelectArr[i] = false;
            }
        }
    }

    /**
     * Also tells the flow layout to redraw; null input does neither.
     */
    public void updateDataAndView(List<ServiceTypeBean.DataBean> datas) {
        if (datas != null) {
            updateData(datas);
            notifyDataChanged();
        }
    }

    /**
     * Returns the live array and not a copy, so a caller's changes affect the next redraw.
     */
    public boolean[] getSelectArr() {
        return mSelectArr;
    }

    public void setSelectArr(boolean[] mSelectArr) {
        this.mSelectArr = mSelectArr;
    }

    private int mSizeType = 0;

    /**
     * Style 1 gives a fixed width, 2 and 3 give a minimum width, and any other value keeps the
     * default style.
     */
    public void setTagSize(int type) {
        mSizeType = type;
    }

    @Override
    public View getView(FlowLayout parent, int position, ServiceTypeBean.DataBean s) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_tfl_logm_filter, parent, false);
        TextView tv = view
                .findViewById(R.id.tv_tag);
        // Reads from mData by position instead of using the item argument, and shows an empty
        // string for a null entry.
        tv.setText(mData.get(position) == null ? "" : mData.get(position).getServiceType());
        // This cast requires the tag text view to sit inside a LinearLayout in
        // item_tfl_logm_filter.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
        // With the same 90 dp, style 1 forces every tag to exactly that width, while style 2 only
        // sets a minimum, so longer text still widens the tag and gets 24 dp of side padding.
        if (mSizeType == 1) {
            params.width = DeviceUtils.dp2px(90);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv.setPadding(DeviceUtils.dp2px(16), DeviceUtils.dp2px(8), DeviceUtils.dp2px(16), DeviceUtils.dp2px(8));
        } else if (mSizeType == 2) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv.setPadding(DeviceUtils.dp2px(24), DeviceUtils.dp2px(8), DeviceUtils.dp2px(24), DeviceUtils.dp2px(8));
            tv.setMinWidth(DeviceUtils.dp2px(90));
        } else if (mSizeType == 3) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv.setPadding(DeviceUtils.dp2px(16), DeviceUtils.dp2px(8), DeviceUtils.dp2px(16), DeviceUtils.dp2px(8));
            tv.setMinWidth(DeviceUtils.dp2px(90));
        } else {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv.setPadding(DeviceUtils.dp2px(16), DeviceUtils.dp2px(8), DeviceUtils.dp2px(16), DeviceUtils.dp2px(8));
        }
        tv.setLayoutParams(params);

        // An empty array skips the coloring, and the layout's own look stays. Otherwise a true
        // flag at this position gives the orange selected background and text, and a false flag
        // gives the grey ones.
        if (mSelectArr.length > 0) {
            //选中显示
            if (mSelectArr[position]) {
                tv.setBackgroundResource(R.drawable.bg_item_lognew_vstate_select);
                tv.setTextColor(Color.parseColor("#FC7B39"));
            } else {
                tv.setBackgroundResource(R.drawable.bg_item_lognew_vstate);
                tv.setTextColor(Color.parseColor("#999999"));
            }
        }
        return view;
    }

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
