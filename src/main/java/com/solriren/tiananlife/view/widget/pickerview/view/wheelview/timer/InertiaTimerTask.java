/*
 * Drives one fling of a WheelView as a repeating TimerTask. Each run caps the first velocity at
 * ±2000, shifts the view's total scroll offset by velocity/100, moves velocity 20 closer to zero
 * and posts MSG_INVALIDATE to the view's handler. In non-loop mode the offset is clamped at the
 * first and last item. Once speed is 20 or less, the task flags itself done and posts
 * MSG_SMOOTH_SCROLL.
 */
package com.solriren.tiananlife.view.widget.pickerview.view.wheelview.timer;

import com.solriren.tiananlife.view.widget.pickerview.view.wheelview.WheelView;

import java.util.TimerTask;

/**
 * 功能：定时器任务
 */
public final class InertiaTimerTask extends TimerTask {
    /**
     * 第一次滑行的速度
     */
    private final float mFirstVelocityY;
    /**
     * 当前所在的速度
     */
    private float mCurrentVelocityY;

    private final WheelView mWheelView;

    /**
     * Set when the fling ends; every later run returns at once, so the smooth-scroll message is
     * posted only once per task.
     */
    private boolean mDone;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        super();
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
        mCurrentVelocityY = Integer.MAX_VALUE;//Integer.MAX_VALUE=2147483647
    }

    /**
     * 每次执行按当前速度滚动一步并减速，速度足够小时停止惯性滚动
     */
    @Override
    public final void run() {
        if (mDone) {
            return;
        }
        //首次执行，尚未初始化速度
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            //若第一次初始速度大于2000，则设置为2000，小于的话设置为原值
            if (Math.abs(mFirstVelocityY) > 2000F)
                mCurrentVelocityY = mFirstVelocityY > 0F ? 2000F : -2000F;
            else
                mCurrentVelocityY = mFirstVelocityY;
        }

        //速度的绝对值不超过20时，结束本次滑行
        if (Math.abs(mCurrentVelocityY) >= 0.0F && Math.abs(mCurrentVelocityY) <= 20F) {
            // The fling ends here. Its task is cancelled on the main thread by the smooth scroll
            // below, so this worker never cancels or clears a task the view has started since.
            mDone = true;
            //平滑滚动到最近的位置
            mWheelView.getHandler().sendEmptyMessage(WheelView.MSG_SMOOTH_SCROLL);
            return;
        }
        // Integer conversion truncates: a velocity of 2000 shifts the offset by 20 per run, while
        // anything under 100 shifts it by 0 but still decelerates.
        int y = (int) (mCurrentVelocityY / 100F);
        //修改总滑动距离
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - y);

        /**
         * 如果循环滚动开关未开启即非循环状态
         */
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            float top = -mWheelView.getInitPosition() * itemHeight;
            // Scroll offsets of the first and last item relative to the initial position; for
            // example, initPosition 3, itemHeight 50 and 10 items give top -150 and bottom 300.
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            //当前的值小于最小值（向上滑动到了第一个Item）
            if ((double) mWheelView.getTotalScrollY() - (double) itemHeight * 0.25D < (double) top)
                top = mWheelView.getTotalScrollY() + y;
            //超过最大值（向下滚动到了最后一个Item）
            else if ((double) mWheelView.getTotalScrollY() + (double) itemHeight * 0.25D > (double) bottom)
                bottom = mWheelView.getTotalScrollY() + y;
            //验证第一个Item还是最后一个Item
            if (mWheelView.getTotalScrollY() <= top) {
                // Hitting an end sets speed 40, which drops to 20 below, so the next run ends the
                // fling and smooth-scrolls.
                mCurrentVelocityY = 40;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                // Mirror of the top case: -40 becomes -20, ending the fling on the next run.
                mCurrentVelocityY = -40;
            }
        }

        //每次向0减速20
        if (mCurrentVelocityY < 0.0F)
            mCurrentVelocityY = mCurrentVelocityY + 20F;
        else
            mCurrentVelocityY = mCurrentVelocityY - 20F;
        //刷新滚动
        mWheelView.getHandler().sendEmptyMessage(WheelView.MSG_INVALIDATE);
    }
}
