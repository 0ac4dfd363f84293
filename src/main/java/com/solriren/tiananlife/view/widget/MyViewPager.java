/*
 * A ViewPager with one flag that turns off swipe paging and another that decides whether the
 * one-argument setCurrentItem animates or jumps.
 */
package com.solriren.tiananlife.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以关闭左右滑动的ViewPager；setSmoothScroll(false)时setCurrentItem直接切换，不带滑动动画
 */
public class MyViewPager extends ViewPager {
    private boolean noScroll = false;
    private boolean smoothScroll = true;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param noScroll true时不能左右滑动翻页
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this overload reads the flag; callers of setCurrentItem(int, boolean) choose the
        // animation themselves.
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When noScroll is on, touches are not consumed and are never intercepted, so child views
        // still get their own touches while the pager stays on its page.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
