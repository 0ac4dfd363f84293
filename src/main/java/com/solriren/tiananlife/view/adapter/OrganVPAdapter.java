/*
 * Gives a ViewPager prebuilt page views from a list held by reference. Each page object is the
 * View itself, so isViewFromObject compares by identity. getItemPosition returns POSITION_NONE,
 * which makes every notifyDataSetChanged remove and re-add all pages, so pages added to or dropped
 * from the list show up correctly.
 */
package com.solriren.tiananlife.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 机构选择弹框的分页适配器，每页是列表中的一个 View。页数会随选择增减，所以每次刷新都重建页面。
 */
public class OrganVPAdapter extends PagerAdapter {
    private List<View> mViewList;

    public OrganVPAdapter(Context context, List<View> viewList) {
        mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViewList.get(position);
        // A View can have only one parent. A page still attached from an earlier pass must be
        // detached first, or addView throws IllegalStateException.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
