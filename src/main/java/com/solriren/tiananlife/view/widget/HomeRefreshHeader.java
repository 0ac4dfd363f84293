/*
 * Provides a pull-to-refresh header for SmartRefreshLayout. It shows a centered title with a small
 * progress image to its left, styled from the ClassicsHeader attributes. The layout drives it
 * through the RefreshHeader callbacks: onPulling swaps the title by pull distance, and onReleased
 * records pageFlag and starts the progress animation. onStateChanged sets the title and image
 * visibility for each state, and onFinish stops the animation and returns how long the result
 * stays shown. The kernel passed to onInitialized is kept so later color and size setters can ask
 * the layout to redraw or remeasure, and callers read pageFlag after a release to learn how far
 * the header was pulled.
 */
package com.solriren.tiananlife.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.solriren.tiananlife.utils.Dp2PxUtils;
import com.scwang.smartrefresh.layout.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.Date;
import java.util.List;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;

public class HomeRefreshHeader extends RelativeLayout implements RefreshHeader {

    /**
     * Preference key; initView appends the hosting context's class name so each screen gets its
     * own key, except when initView returns early for an activity that already holds fragments.
     */
    protected String KEY_LAST_UPDATE_TIME = "LAST_UPDATE_TIME";
    /**
     * Title texts for each stage; they are static and not final, so a change affects every
     * instance that sets its title afterwards.
     */
    public static String REFRESH_HEADER_PULLDOWN = "加载中...";
    public static String REFRESH_HEADER_REFRESH = "下拉刷新";
    public static String REFRESH_HEADER_LOADING = "加载中...";
    public static String REFRESH_HEADER_RELEASE = "加载中...";
    public static String REFRESH_HEADER_FINISH = "加载完成";
    public static String REFRESH_HEADER_FAILED = "加载失败";
    public static String REFRESH_HEADER_REFRESHING = "加载中...";
    public static String REFRESH_HEADER_SECOND_FLOOR = "加载中...";
    public static String REFRESH_HEADER_SECOND_PAGE_READY = "继续下拉有惊喜";
    public static String REFRESH_HEADER_SECOND_PAGE_FINISH = "松手得惊喜";

    /**
     * Color requested as the header background in onInitialized; it stays 0 until setPrimaryColor
     * runs.
     */
    protected int mBackgroundColor;
    /**
     * Milliseconds returned by onFinish to the layout as the time to keep the finished or failed
     * title; the classicsFinishDuration attribute can override it.
     */
    protected int mFinishDuration = 500;
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    protected Date mLastTime;
    protected TextView mTitleText;
    protected ImageView mProgressView;
    protected ProgressDrawable mProgressDrawable;
    protected SharedPreferences mShared;
    /**
     * Set in onInitialized and null before that, so the setters check it before asking the layout
     * to redraw or remeasure.
     */
    protected RefreshKernel mRefreshKernel;
    /**
     * Boxed so that null can mean no explicit color was set; setPrimaryColors relies on that to
     * let explicit colors win over theme colors.
     */
    protected Integer mPrimaryColor;
    protected Integer mAccentColor;


    public HomeRefreshHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public HomeRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HomeRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(21)
    public HomeRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Vertical paddings remembered after initView fills in defaults, so onMeasure can restore them
     * after zeroing padding for an exact height.
     */
    protected int mPaddingTop = 20;
    protected int mPaddingBottom = 20;
    protected boolean mEnableLastTime = true;

    /**
     * Builds the views in code, applies the ClassicsHeader attributes, settles default padding and
     * finally binds SharedPreferences. The order matters: attribute reads adjust lpArrow after it
     * was added, and setAccentColor needs mTitleText and mProgressDrawable to exist.
     */
    private void initView(Context context, AttributeSet attrs) {

        DensityUtil density = new DensityUtil();
        LinearLayout container = new LinearLayout(context);
        // The fixed id lets the progress image be placed LEFT_OF the title container.
        container.setId(android.R.id.widget_frame);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        container.setOrientation(LinearLayout.VERTICAL);

        mTitleText = new TextView(context);
        mTitleText.setText(REFRESH_HEADER_PULLDOWN);
        mTitleText.setTextColor(0xff666666); // 初始化SmartRefreshLayout时会相应的更改titile颜色
        container.addView(mTitleText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LayoutParams containerLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        containerLp.addRule(CENTER_IN_PARENT);
        addView(container, containerLp);

        // Default 16dp square; the attributes read below may replace its size and right margin.
        LayoutParams lpArrow = new LayoutParams(density.dip2px(16), density.dip2px(16));
        lpArrow.addRule(CENTER_VERTICAL);
        lpArrow.addRule(LEFT_OF, android.R.id.widget_frame);
        mProgressView = new ImageView(context);
        mProgressView.animate().setInterpolator(new LinearInterpolator());
        addView(mProgressView, lpArrow);

        // In the layout editor the refreshing title is shown and the image stays visible for
        // preview; at runtime the image stays hidden until onStateChanged shows it.
        if (isInEditMode()) {
            mTitleText.setText(REFRESH_HEADER_REFRESHING);
        } else {
            mProgressView.setVisibility(GONE);

        }


        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);

        lpArrow.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsHeader_classicsProgressMarginRight, density.dip2px(8)) ;

        // Size is read twice; classicsProgressSize is read last, so it wins when both attributes
        // are set.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_classicsDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_classicsDrawableSize, lpArrow.height);
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_classicsProgressSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_classicsProgressSize, lpArrow.height);
        mFinishDuration = ta.getInt(R.styleable.ClassicsHeader_classicsFinishDuration, mFinishDuration);
        mEnableLastTime = ta.getBoolean(R.styleable.ClassicsHeader_classicsEnableLastTime, mEnableLastTime);
        // The attribute holds an ordinal of SpinnerStyle and must lie within values(), or the
        // indexing fails.
        mSpinnerStyle = SpinnerStyle.values()[ta.getInt(R.styleable.ClassicsHeader_classicsSpinnerStyle, mSpinnerStyle.ordinal())];

        // A custom drawable leaves mProgressDrawable null, which makes onReleased and onFinish use
        // the Animatable or rotation path instead.
        if (ta.hasValue(R.styleable.ClassicsHeader_classicsProgressDrawable)) {
            mProgressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsHeader_classicsProgressDrawable));
        } else {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            mProgressView.setImageDrawable(mProgressDrawable);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_classicsTitleTextSize)) {
            // The attribute yields pixels, hence COMPLEX_UNIT_PX; without it the one-argument call
            // takes 13 as sp.
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsHeader_classicsTitleTextSize, DensityUtil.dp2px(13)));
        } else {
            mTitleText.setTextSize(13);//13sp
        }
        // Colors are applied only when present, so an absent attribute neither paints color 0 nor
        // marks the color as explicit, which would block setPrimaryColors.
        if (ta.hasValue(R.styleable.ClassicsHeader_classicsPrimaryColor)) {
            setPrimaryColor(ta.getColor(R.styleable.ClassicsHeader_classicsPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_classicsAccentColor)) {
            setAccentColor(ta.getColor(R.styleable.ClassicsHeader_classicsAccentColor, 0));
        }

        ta.recycle();

        // Each vertical padding left at 0 becomes 20dp and any other value is kept; the results
        // are stored for onMeasure. Example: top 0 and bottom 10px give top 20dp and bottom 10px.
        if (getPaddingTop() == 0) {
            if (getPaddingBottom() == 0) {
                setPadding(getPaddingLeft(), mPaddingTop = density.dip2px(20), getPaddingRight(), mPaddingBottom = density.dip2px(20));
            } else {
                setPadding(getPaddingLeft(), mPaddingTop = density.dip2px(20), getPaddingRight(), mPaddingBottom = getPaddingBottom());
            }
        } else {
            if (getPaddingBottom() == 0) {
                setPadding(getPaddingLeft(), mPaddingTop = getPaddingTop(), getPaddingRight(), mPaddingBottom = density.dip2px(20));
            } else {
                mPaddingTop = getPaddingTop();
                mPaddingBottom = getPaddingBottom();
            }
        }
        // When the host is a FragmentActivity holding at least one fragment, the method returns
        // here, leaving KEY_LAST_UPDATE_TIME without its suffix and mShared null; any failure
        // during the check is printed and ignored.
        try {
            if (context instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                if (manager != null) {
                    List<Fragment> fragments = manager.getFragments();
                    if (fragments != null && fragments.size() > 0) {
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        KEY_LAST_UPDATE_TIME += context.getClass().getName();
        mShared = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact height the padding is dropped so the content fits the given space;
        // otherwise the stored padding adds to the wrapped content's height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @RestrictTo(LIBRARY_GROUP)
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        // Keeps the kernel for the later setters and asks it to draw the current background color
        // behind the header.
        mRefreshKernel = kernel;
        mRefreshKernel.requestDrawBackgroundForHeader(mBackgroundColor);
    }

    @RestrictTo(LIBRARY_GROUP)
    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
    }

    @RestrictTo(LIBRARY_GROUP)
    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight) {
        // The title depends on the pull offset: above 120dp up to 170dp shows the ready text,
        // above 170dp the finish text, and 120dp or less leaves the text unchanged; e.g. an offset
        // of 150dp shows the ready text.
        if (offset <= Dp2PxUtils.dp2px(170)){
            if (offset > Dp2PxUtils.dp2px(120)) {
                mTitleText.setText(REFRESH_HEADER_SECOND_PAGE_READY);
            }
        } else {
            mTitleText.setText(REFRESH_HEADER_SECOND_PAGE_FINISH);
        }

    }

    @RestrictTo(LIBRARY_GROUP)
    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {
    }

    @RestrictTo(LIBRARY_GROUP)
    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int extendHeight) {
        // Expects the host to be a SmartRefreshLayout; the spinner position at release selects
        // pageFlag 1 for up to 170dp and 2 beyond, the same threshold onPulling uses.
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) layout;
        if (smartRefreshLayout.getSpinner() <= Dp2PxUtils.dp2px(170)) {
            pageFlag = 1;
        } else {
            pageFlag = 2;
        }

        // Starts whichever animation fits the current image; the fallback rotates 36000 degrees
        // over 100000 ms, i.e. 100 turns at one turn per second.
        if (mProgressDrawable != null) {
            mProgressDrawable.start();
        } else {
            Drawable drawable = mProgressView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            } else {
                mProgressView.animate().rotation(36000).setDuration(100000);
            }
        }
    }

    @RestrictTo(LIBRARY_GROUP)
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Stops the animation the same way onReleased started it; the rotation fallback turns back
        // to 0 in 300 ms. The image is then hidden, and the return value tells the layout how long
        // to keep the result title.
        if (mProgressDrawable != null) {
            mProgressDrawable.stop();
        } else {
            Drawable drawable = mProgressView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            } else {
                mProgressView.animate().rotation(0).setDuration(300);
            }
        }
        mProgressView.setVisibility(View.GONE);
        if (success) {
            mTitleText.setText(REFRESH_HEADER_FINISH);
        } else {
            mTitleText.setText(REFRESH_HEADER_FAILED);
        }
        return mFinishDuration;
    }

    @Override
    @Deprecated
    @RestrictTo(LIBRARY_GROUP)
    public void setPrimaryColors(@ColorInt int ... colors) {
        // Applies theme colors from the layout. The first color becomes the background only if no
        // explicit primary color was set and the background is not a bitmap, and mPrimaryColor is
        // reset to null afterwards so it still counts as unset. The accent uses the second color;
        // with only one color it is gray when that color is white and white otherwise, e.g.
        // {0xffffffff} gives accent 0xff666666.
        if (colors.length > 0) {
            if (!(getBackground() instanceof BitmapDrawable) && mPrimaryColor == null) {
                setPrimaryColor(colors[0]);
                mPrimaryColor = null;
            }
            if (mAccentColor == null) {
                if (colors.length > 1) {
                    setAccentColor(colors[1]);
                } else {
                    setAccentColor(colors[0] == 0xffffffff ? 0xff666666 : 0xffffffff);
                }
                mAccentColor = null;
            }
        }
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return this.mSpinnerStyle;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @RestrictTo(LIBRARY_GROUP)
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed leave the title and image untouched; ReleaseToRefresh and
        // ReleaseToTwoLevel change only the title.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTitleText.setText(REFRESH_HEADER_PULLDOWN);
                mProgressView.setVisibility(View.VISIBLE);
                break;
            case Refreshing:
            case RefreshReleased:
                mTitleText.setText(REFRESH_HEADER_REFRESHING);
                mProgressView.setVisibility(View.VISIBLE);

                break;
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                break;
            case ReleaseToTwoLevel:
                mTitleText.setText(REFRESH_HEADER_SECOND_FLOOR);
                break;
            case Loading:
                mProgressView.setVisibility(View.VISIBLE);
                mTitleText.setText(REFRESH_HEADER_LOADING);
                break;
        }
    }

    /**
     * Clearing mProgressDrawable, here and in the two setters below, makes start and stop go
     * through the image's own Animatable or the rotation fallback.
     */
    public HomeRefreshHeader setProgressBitmap(Bitmap bitmap) {
        mProgressDrawable = null;
        mProgressView.setImageBitmap(bitmap);
        return this;
    }

    public HomeRefreshHeader setProgressDrawable(Drawable drawable) {
        mProgressDrawable = null;
        mProgressView.setImageDrawable(drawable);
        return this;
    }

    public HomeRefreshHeader setProgressResource(int resId) {
        mProgressDrawable = null;
        mProgressView.setImageResource(resId);
        return this;
    }

    public HomeRefreshHeader setSpinnerStyle(SpinnerStyle spinnerStyle) {
        this.mSpinnerStyle = spinnerStyle;
        return this;
    }

    public HomeRefreshHeader setPrimaryColor(@ColorInt int primaryColor) {
        // Sets both the stored background and the explicit primary color, which stops
        // setPrimaryColors from overriding it; once attached, the kernel repaints at once.
        mBackgroundColor = mPrimaryColor = primaryColor;
        if (mRefreshKernel != null) {
            mRefreshKernel.requestDrawBackgroundForHeader(mPrimaryColor);
        }
        return this;
    }

    /**
     * Recolors the title and the built-in progress drawable; a custom progress image keeps its own
     * colors. A non-null mAccentColor keeps setPrimaryColors from changing the accent.
     */
    public HomeRefreshHeader setAccentColor(@ColorInt int accentColor) {
        mAccentColor = accentColor;
        if (mProgressDrawable != null) {
            mProgressDrawable.setColor(accentColor);
        }
        mTitleText.setTextColor(accentColor);
        return this;
    }

    public HomeRefreshHeader setPrimaryColorId(@ColorRes int colorId) {
        setPrimaryColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    public HomeRefreshHeader setAccentColorId(@ColorRes int colorId) {
        setAccentColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    public HomeRefreshHeader setFinishDuration(int delay) {
        mFinishDuration = delay;
        return this;
    }

    /**
     * Stores the flag and, once attached, asks the layout to remeasure the header height.
     */
    public HomeRefreshHeader setEnableLastTime(boolean enable) {
        mEnableLastTime = enable;
        if (mRefreshKernel != null) {
            mRefreshKernel.requestRemeasureHeightForHeader();
        }
        return this;
    }

    /**
     * Text size changes the header height, so the layout is asked to remeasure once the header is
     * attached.
     */
    public HomeRefreshHeader setTextSizeTitle(float size) {
        mTitleText.setTextSize(size);
        if (mRefreshKernel != null) {
            mRefreshKernel.requestRemeasureHeightForHeader();
        }
        return this;
    }

    public HomeRefreshHeader setTextSizeTitle(int unit,float size) {
        mTitleText.setTextSize(unit, size);
        if (mRefreshKernel != null) {
            mRefreshKernel.requestRemeasureHeightForHeader();
        }
        return this;
    }

    public HomeRefreshHeader setDrawableMarginRight(float dp) {
        return setDrawableMarginRightPx(DensityUtil.dp2px(dp));
    }

    public HomeRefreshHeader setDrawableMarginRightPx(int px) {
        // The cast holds because the image was added with RelativeLayout params, which extend
        // MarginLayoutParams; setLayoutParams applies the change.
        ViewGroup.MarginLayoutParams lpArrow = (MarginLayoutParams) mProgressView.getLayoutParams();
        lpArrow.rightMargin = px ;
        mProgressView.setLayoutParams(lpArrow);
        return this;
    }

    public HomeRefreshHeader setDrawableSize(float dp) {
        return setDrawableSizePx(DensityUtil.dp2px(dp));
    }

    public HomeRefreshHeader setDrawableSizePx(int px) {
        ViewGroup.LayoutParams lpArrow = mProgressView.getLayoutParams();
        lpArrow.width = px;
        lpArrow.height = px;
        mProgressView.setLayoutParams(lpArrow);
        return this;
    }

    public HomeRefreshHeader setDrawableProgressSize(float dp) {
        return setDrawableProgressSizePx(DensityUtil.dp2px(dp));
    }

    /**
     * Same effect as setDrawableSizePx: width and height of the progress image both become px.
     */
    public HomeRefreshHeader setDrawableProgressSizePx(int px) {
        ViewGroup.LayoutParams lpArrow = mProgressView.getLayoutParams();
        lpArrow.width = px;
        lpArrow.height = px;
        mProgressView.setLayoutParams(lpArrow);
        return this;
    }

    public ImageView getProgressView(){
        return mProgressView;
    }


    public TextView getTitleText(){
        return mTitleText;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    /**
     * Set to 1 or 2 by onReleased from the release distance; starts at 1 and can be overwritten
     * through setPageFlag.
     */
    private int pageFlag = 1;

    public int getPageFlag() {
        return pageFlag;
    }

    public void setPageFlag(int pageFlag) {
        this.pageFlag = pageFlag;
    }
}
