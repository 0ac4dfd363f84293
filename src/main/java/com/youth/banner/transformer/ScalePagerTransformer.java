/*
 * Shrinks ViewPager pages as they move away from the centre and shifts them horizontally toward
 * it. Neighbouring pages therefore look smaller and sit closer to the current page.
 */
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePagerTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {

        if (position >= -1 || position <= 1) {

            float height = view.getHeight();
            float width = view.getWidth();

            // Modify the default slide transition to shrink the page as well

            //position==0，(视图正好在正中间)view最大，view缩放比例：1（x,y轴缩放比例）
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));

            //缩小后多出的宽高的一半，需要减回
            float vRatio = height * (1 - scaleFactor);
            // Example: position 0.1 gives scaleFactor max(0.85, 0.9) = 0.9. For a 400×600 page,
            // wRatio is 40 and vRatio is 60, so wDis is 20 and hDis is 30.
            float wRatio = width * (1 - scaleFactor);
            float hDis = vRatio / 2;
            float wDis = wRatio / 2;

            // Scaling about the centre shrinks the page equally on all sides, which the
            // translation below then offsets.
            view.setPivotY(0.5f * height);
            view.setPivotX(0.5f * width);

            //修改左右滑动的距离(视图左滑时向右平移，右滑时向左平移)
            if (position < 0) {

                // Continuing the example at position -0.5: scale is 0.85, wDis is 30 and hDis is
                // 45, so the page moves right by 30 - 22.5 = 7.5 px.
                view.setTranslationX(wDis - hDis / 2);

            } else { //右滑

                view.setTranslationX(-wDis + hDis / 2);

            }

            // Scale the page down (between MIN_SCALE and 1)
            //拖动一边的图片，x，y让它缩小;但是由于动画是居中缩放的，因此还得再移动。
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        }
    }
}
