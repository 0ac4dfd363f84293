/*
 * An ExpandableListView that animates rows as groups open and close, working together with its
 * nested adapter. expandGroupWithAnimation marks a group in the adapter's mExpandingGroups set,
 * and each child view the list then builds for that group gets a fade-and-slide-in animation. The
 * mark is cleared once the last child has been built. collapseGroupWithAnimation starts a
 * fade-and-slide-out on the children currently on screen, then posts the real collapse
 * ANIMATION_DURATION ms later. The out animation keeps its end state, so getChildView clears it
 * when a view is reused.
 */
package com.solriren.tiananlife.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Set;

/**
 * 带展开/收起动画的ExpandableListView：展开时子项从上方淡入滑下，收起时可见的子项先淡出上滑再收起。
 * 适配器须继承AnimatedExpandableListAdapter，用getRealXxx代替getChildView等方法。
 */
public class AnimatedExpandableListView extends ExpandableListView {
    private static final int ANIMATION_DURATION = 250;

    private AnimatedExpandableListAdapter mAdapter;

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // When the adapter is not an AnimatedExpandableListAdapter, mAdapter is null, and
        // expandGroupWithAnimation then expands the group with no animation.
        mAdapter = adapter instanceof AnimatedExpandableListAdapter ? (AnimatedExpandableListAdapter) adapter : null;
    }

    public boolean expandGroupWithAnimation(int groupPosition) {
        if (mAdapter != null) {
            mAdapter.mExpandingGroups.add(groupPosition);
        }
        return expandGroup(groupPosition);
    }

    public boolean collapseGroupWithAnimation(final int groupPosition) {
        // Converts the group to its row index in the flat list. Children then follow at
        // groupFlatPos + 1 + i.
        int groupFlatPos = getFlatListPosition(getPackedPositionForGroup(groupPosition));
        int firstVisible = getFirstVisiblePosition();
        int childCount = getExpandableListAdapter() == null ? 0
                : getExpandableListAdapter().getChildrenCount(groupPosition);
        boolean animating = false;
        for (int i = 0; i < childCount; i++) {
            // getChildAt takes an index among on-screen rows, so firstVisible is subtracted. For
            // example, a header at flat row 5 with firstVisible 3 puts child 0 at flat row 6,
            // which is view index 3. Rows scrolled above the screen fail the check below, and rows
            // past the bottom get null.
            View child = getChildAt(groupFlatPos + 1 + i - firstVisible);
            if (groupFlatPos + 1 + i >= firstVisible && child != null) {
                child.startAnimation(createAnimation(false));
                animating = true;
            }
        }
        // When no child is on screen, nothing is animating, so the group collapses at once.
        if (!animating) {
            return collapseGroup(groupPosition);
        }
        // The collapse is delayed until the fade-out ends. Until then the views keep their faded
        // state because of setFillAfter.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                collapseGroup(groupPosition);
            }
        }, ANIMATION_DURATION);
        return true;
    }

    /**
     * in=true fades from 0 to 1 while sliding down from half the view's own height above; in=false
     * does the reverse. Only the out animation keeps its final state.
     */
    private static Animation createAnimation(boolean in) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(in ? 0f : 1f, in ? 1f : 0f));
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, in ? -0.5f : 0f, Animation.RELATIVE_TO_SELF, in ? 0f : -0.5f));
        set.setDuration(ANIMATION_DURATION);
        set.setFillAfter(!in);
        return set;
    }

    /**
     * Base adapter for this list. It makes getChildView, getChildrenCount, getChildType and
     * getChildTypeCount final and routes them to the getReal* methods, so a subclass cannot skip
     * the animation hook.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {
        /**
         * 正在以动画展开的组：其子项下次生成时带进入动画
         */
        private final Set<Integer> mExpandingGroups = new HashSet<>();

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        /**
         * The default is a single child view type (type 0 of 1). Override both methods together
         * when using more than one type.
         */
        public int getRealChildType(int groupPosition, int childPosition) {
            return 0;
        }

        public int getRealChildTypeCount() {
            return 1;
        }

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            // 复用的view可能还停在收起动画的结束状态
            view.clearAnimation();
            // The group stays marked until its last child is built, so every child that is built
            // during the expand gets the in animation.
            if (mExpandingGroups.contains(groupPosition)) {
                view.startAnimation(createAnimation(true));
                if (isLastChild) {
                    mExpandingGroups.remove(groupPosition);
                }
            }
            return view;
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }

        @Override
        public final int getChildType(int groupPosition, int childPosition) {
            return getRealChildType(groupPosition, childPosition);
        }

        @Override
        public final int getChildTypeCount() {
            return getRealChildTypeCount();
        }
    }
}
