/*
 * Feeds second-level category names into a TagFlowLayout as tags. The tag at mSelectIndex is drawn
 * in red on a red-bordered background and the rest in grey. updateData swaps in a TitleData's
 * category list in place inside mData, the same list the TagAdapter base was given, then asks the
 * layout to rebuild through notifyDataChanged. Selection lives only in mSelectIndex; the
 * overridden selection callbacks just defer to TagAdapter.
 */
package com.solriren.tiananlife.view.impl.activity.operatinginstructions;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitleL2Adapter extends TagAdapter<String> {

    //声明变量
    private Context mContext;
    /**
     * -1 means no tag is highlighted. updateData sets 0 instead whenever a TitleData is given,
     * even one with no categories.
     */
    private int mSelectIndex = -1;
    private List<String> mData;
    private YzyhBean.DataBean.TitleData mTitleData;

    public TitleL2Adapter(Context context, List<String> data, YzyhBean.DataBean.TitleData titleData) {
        // When data is null, the base class and mData share a new empty list.
        super(data = (data == null ? new ArrayList<String>() : data));
        this.mContext = context;
        this.mData = data;
        this.mTitleData = titleData;
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        mSelectIndex = selectIndex;
    }

    /**
     * Example: with four categories, selectIndex 2 stays 2 and 7 becomes 0. A null titleData
     * empties the tags and sets -1.
     */
    public void updateData(int selectIndex, YzyhBean.DataBean.TitleData titleData) {
        mData.clear();
        if (titleData == null) {
            mTitleData = null;
            mSelectIndex = -1;
        } else {
            mTitleData = titleData;
            List<String> categoryList = titleData.getCategoryList();
            if (categoryList != null && categoryList.size() > 0) {
                mData.addAll(categoryList);
            }
            if (selectIndex >= 0 && selectIndex < mData.size()) {
                mSelectIndex = selectIndex;
            } else {
                mSelectIndex = 0;
            }
        }
        notifyDataChanged();
    }

    @Override
    public View getView(FlowLayout parent, int position, String o) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.yzyh_titlel2_item, parent, false);
        LinearLayout ll_root = view.findViewById(R.id.ll_root);
        TextView tv_title = view.findViewById(R.id.tv_title);

        String title = mData.get(position);
        // A null or empty name is shown as an empty string.
        title = TextUtils.isEmpty(title) ? "" : title;
        if (position == mSelectIndex) {
            tv_title.setTextColor(Color.parseColor("#FC4141"));
            tv_title.setBackgroundResource(R.drawable.bg_white_corner14_b1_f44);
        } else {
            tv_title.setTextColor(Color.parseColor("#B4B4B4"));
            tv_title.setBackgroundResource(R.drawable.bg_white_corner14_b1_ddd);
        }
        tv_title.setText(title);

        return view;
    }

    /**
     * These three overrides only call TagAdapter, so the base class's behaviour applies unchanged.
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
    public boolean setSelected(int position, String s) {
        return super.setSelected(position, s);
    }

    /**
     * The last TitleData given, or null after updateData with null.
     */
    public YzyhBean.DataBean.TitleData getTitleData() {
        return mTitleData;
    }
}
