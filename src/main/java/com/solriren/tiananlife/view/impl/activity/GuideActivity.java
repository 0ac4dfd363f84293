/*
 * Shows a two-page full-screen image pager and turns the area of the v_goin view into a tap
 * target. A tap on the target on the first page moves to the next page; on the last page it opens
 * MainActivity and closes this screen. The target's screen rectangle is computed in initData and
 * refreshed whenever the window gains focus. dispatchTouchEvent tests raw screen coordinates
 * against that rectangle before the pager sees the events. The flag go tracks whether the gesture
 * started inside the target and stayed there, and mPosition, updated by the page listener, chooses
 * between paging and leaving.
 */
package com.solriren.tiananlife.view.impl.activity;

import android.content.Intent;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.solriren.tiananlife.view.widget.MyOnPageChangeListener;
import com.solriren.tiananlife.view.widget.MyViewPager;
import com.bumptech.glide.Glide;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.vp_myviewpage)
    MyViewPager mVpMyviewpage;
    @BindView(R.id.v_goin)
    View mVGoIn;
    private RectF mRect;
    /**
     * 按下是否在按钮范围内
     */
    private boolean go;
    /**
     * 左右滑动位置
     */
    private int mPosition;
    /**
     * True on long screens, where the taller layout and the imgLongs image set are used; it is set
     * in getLayoutId and read by the adapter.
     */
    private boolean mLong;

    @Override
    public int getLayoutId() {
        mLong = UIUtils.isLong();
        return mLong ? R.layout.activity_guide_long : R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        mVpMyviewpage.setNoScroll(false);
        mVpMyviewpage.setAdapter(new MyPagerAdapter());
        mVpMyviewpage.addOnPageChangeListener(new MyOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        //获取按钮起始位置
        mRect = calcViewScreenLocation(mVGoIn);
    }

    /**
     * 触摸事件分发
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            default:
                // For moves and other actions, go falls to false once the finger leaves the
                // rectangle and cannot become true again until the next down.
                if (go) {
                    //判定移动过程中是否离开
                    go = mRect.contains((int) ev.getRawX(), (int) ev.getRawY());
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (mPosition >= 0) {
                    //如果按下位置在按钮范围内go才会变为true,一系列事件响应
                    if (mRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        go = true;
                        // Returning true consumes a down inside the target, so the pager never
                        // receives it and cannot start a swipe from the button.
                        return true;
                    } else {
                        go = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (go) {
                    // Position 1 is the last of the two pages, where a release still inside the
                    // target leaves the guide; a release outside it does nothing.
                    if (mPosition == 1) {
                        if (mRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                            //判断如果松开时仍在按钮上，go 会变为true
                            go = true;
                            Intent intent = new Intent(this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // On page 0 this moves to page 1; no rectangle test is needed here because
                        // the move handling already cleared go if the finger left.
                        mVpMyviewpage.setCurrentItem(mPosition + 1);
                    }
                }
                break;
        }
        // Up and move events, and downs outside the target, still reach the window and pager after
        // this handling.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 获取view区域
     *
     * @param view 所需获取区域的view
     * @return RectF 区域范围
     */
    public RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];
        // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        view.getLocationOnScreen(location);
        // getLocationOnScreen gives the top-left corner in the same screen coordinates as getRawX
        // and getRawY, so the rectangle can be tested against them directly.
        return new RectF(location[0], location[1], location[0] + view.getWidth(),
                location[1] + view.getHeight());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            //在当前窗口设置修改好后，重新获取范围
            mRect = calcViewScreenLocation(mVGoIn);
        }
    }

    @Override
    protected boolean getTransparentState() {
        return true;
    }

    /**
     * GuideAdapter
     */
    private class MyPagerAdapter extends PagerAdapter {
        /**
         * getCount uses imgs, and imgLongs is indexed with the same position, so both arrays must
         * keep the same length.
         */
        private int[] imgs = {R.drawable.splash2, R.drawable.splash2};
        private int[] imgLongs = {R.drawable.splash2, R.drawable.splash2};

        @Override
        public int getCount() {
            return imgs.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(container.getContext()).load(mLong ? imgLongs[position] : imgs[position])
                    .into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
