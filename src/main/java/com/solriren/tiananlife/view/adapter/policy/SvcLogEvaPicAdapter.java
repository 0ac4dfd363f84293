/*
 * Supplies image tags for a flow layout: each position inflates a tile and loads that position's
 * URL with Glide, center-cropped with 6dp corners. The adapter keeps its own reference to the data
 * list plus a parallel selection array, which updateData rebuilds whenever the list changes;
 * updateDataAndUI adds the layout refresh.
 */
package com.solriren.tiananlife.view.adapter.policy;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class SvcLogEvaPicAdapter extends TagAdapter<String> {
    private List<String> mData;
    private Context context;

    public SvcLogEvaPicAdapter(Context context, List<String> datas) {
        super(datas);
        this.context = context;
        mData = datas;
        // The selection array holds one flag per item, so its length has to track mData; the loop
        // writes the same false the array already starts with.
        mSelectArr = new boolean[mData.size()];
        for (int i = 0; i < mData.size(); i++) {
            mSelectArr[i] = false;
        }

    }

    /**
     * 更新数据，不刷新UI
     */
    public void updateData(List<String> datas) {
        // If the caller passes the adapter's own list, clearing mData would also empty datas
        // before addAll, so a copy is taken first.
        if (datas == mData) {
            datas = new ArrayList<>(datas);
        }
        // The list is changed in place, so the reference handed to the constructor sees the new
        // contents too.
        mData.clear();
        if (datas == null || datas.size() == 0) {
            mSelectArr = new boolean[0];
        } else {
            mData.addAll(datas);
            mSelectArr = new boolean[mData.size()];
            for (int i = 0; i < mData.size(); i++) {
                mSelectArr[i] = false;
            }

        }

    }


    /**
     * 更新数据并刷新UI
     */
    public void updateDataAndUI(List<String> datas) {
        updateData(datas);
        // notifyDataChanged asks the flow layout to rebuild its tag views from this adapter.
        this.notifyDataChanged();

    }

    public boolean[] getSelectArr() {
        // Returns the live array, not a copy; setSelectArr likewise stores the given array without
        // checking that its length matches the data.
        return mSelectArr;
    }

    public void setSelectArr(boolean[] selectArr) {
        mSelectArr = selectArr;
    }

    private boolean[] mSelectArr;//默认都是false


    @Override
    public View getView(FlowLayout parent, int position, String datas) {
        // parent supplies layout params, and attachToRoot is false because the flow layout adds
        // the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tfl_svclog_pic2, parent, false);

        ImageView imgView = (ImageView) view.findViewById(R.id.iv_pic);
        String imgSrc="";
        // The item is read from mData by position rather than from the datas argument; a null
        // entry is treated like an empty one and clears the image.
        if(mData.get(position) == null){
            imgSrc = "";
        } else{
            imgSrc = mData.get(position);
        }

        if(TextUtils.isEmpty(imgSrc)){
            imgView.setImageResource(0);
        } else{
            Glide.with(context).load(imgSrc)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(DeviceUtils.dp2px(6.0F)))
                        .error(0)
                        .placeholder(0))
                .into(imgView);
        }

        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        // These overrides only defer to the library, so they never update mSelectArr.
        super.onSelected(position, view);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }

    @Override
    public boolean setSelected(int position, String datas) {
        return super.setSelected(position, datas);
    }
}
