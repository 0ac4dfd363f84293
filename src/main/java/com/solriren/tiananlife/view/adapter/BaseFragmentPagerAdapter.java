/*
 * Backs a ViewPager with a fixed list of BaseFragment instances: each page position returns the
 * fragment at the same index, and the page count is the size of the list.
 */
package com.solriren.tiananlife.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solriren.tiananlife.view.base.fragment.BaseFragment;

import java.util.List;

/**
 * 页面碎片适配器：ViewPager 的每一页是列表中的一个 BaseFragment。
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mFragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // This returns an existing instance instead of creating one, so the list must hold a
        // fragment for every position from 0 to getCount() - 1.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
