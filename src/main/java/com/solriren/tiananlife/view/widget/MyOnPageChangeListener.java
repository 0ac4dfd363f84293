/*
 * Subclasses need to implement only onPageSelected, which this class leaves abstract.
 */
package com.solriren.tiananlife.view.widget;

import androidx.viewpager.widget.ViewPager;

/**
 * 只关心选中页的翻页监听，滚动回调为空实现
 */
public abstract class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
