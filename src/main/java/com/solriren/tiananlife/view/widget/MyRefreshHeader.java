/*
 * A pull-to-refresh header for SmartRefreshLayout, built as a RelativeLayout that holds a centered
 * column with a title line and a 16dp progress image to its left. initView builds the views, reads
 * the ClassicsHeader styled attributes and settles the vertical padding. The refresh layout then
 * drives the header. onInitialized hands over the kernel used to request background drawing and
 * remeasuring, and onStateChanged swaps the title and shows the spinner. onReleased starts the
 * spinning, while onFinish stops it, shows the result text and returns how long to keep it
 * visible. Colors set through setPrimaryColor and setAccentColor are recorded so that theme colors
 * from setPrimaryColors do not override them.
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
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.scwang.smartrefresh.layout.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.Date;
import java.util.List;

/**
 * 自定义头部刷新view
 */
public class MyRefreshHeader extends RelativeLayout implements RefreshHeader {
    /**
     * These texts are public static and not final, so changing one affects every header instance,
     * including existing ones, on their next state change.
     */
    public static String REFRESH_HEADER_LOADING = "加载中...";
    public static String REFRESH_HEADER_FINISH = "加载完成";
    public static String REFRESH_HEADER_FAILED  = "加载失败";
    public static String REFRESH_HEADER_RELEASE = "加载中...";
    public static String REFRESH_HEADER_REFRESHING = "加载中...";
    public static String REFRESH_HEADER_PULLDOWN = "加载中...";
    public static String REFRESH_HEADER_SECOND_FLOOR = "加载中...";

    protected TextView mTitleText;
    protected ImageView mProgressView;
    /**
     * Non-null only while the built-in spinner is in use. The setProgress methods clear it, which
     * moves onReleased and onFinish onto the Animatable or rotation path and stops setAccentColor
     * from tinting the spinner.
     */
    protected ProgressDrawable mProgressDrawable;
    /**
     * Set in onInitialized and null before that, so every method that talks to the kernel checks
     * it first.
     */
    protected RefreshKernel mRefreshKernel;

    //region RunTime
    protected int mBackgroundColor;
    /**
     * Null means not chosen explicitly. setPrimaryColors fills in colors only while these are null
     * and then resets them to null, so later theme calls keep applying.
     */
    protected Integer mPrimaryColor,mAccentColor;//首要颜色和强调颜色
    protected Date mLastTime;
    /**
     * In initView this key gets the hosting context's class name appended, unless that step
     * returns early.
     */
    protected String KEY_LAST_UPDATE_TIME = "LAST_UPDATE_TIME";
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    protected int mFinishDuration = 500;//数据加载完成停留0.5秒
    /**
     * Pixel padding values settled by initView; onMeasure reapplies them whenever the height is
     * not fixed.
     */
    protected int mPaddingTop = 20;
    protected int mPaddingBottom = 20;
    protected boolean mEnableLastTime = true;//显示最后一次更新时间

    public MyRefreshHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public MyRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MyRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(21)
    public MyRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        DensityUtil density = new DensityUtil();
        // The column takes the widget_frame id so the progress image can be placed LEFT_OF it.
        LinearLayout inner = new LinearLayout(context);
        inner.setId(android.R.id.widget_frame);
        inner.setGravity(Gravity.CENTER_HORIZONTAL);
        inner.setOrientation(LinearLayout.VERTICAL);
        mTitleText = new TextView(context);
        mTitleText.setText(REFRESH_HEADER_PULLDOWN);
        mTitleText.setTextColor(0xff666666);


        LinearLayout.LayoutParams lpHeaderText = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        inner.addView(mTitleText, lpHeaderText);
        LayoutParams lpHeaderInner = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpHeaderInner.addRule(CENTER_IN_PARENT);
        addView(inner, lpHeaderInner);
        // This params object is the one given to addView, so the attribute-driven changes to it
        // below still take effect at the first layout.
        LayoutParams lpProgress = new LayoutParams(density.dip2px( 16), density.dip2px(16));
        lpProgress.addRule(CENTER_VERTICAL);
        lpProgress.addRule(LEFT_OF, android.R.id.widget_frame);
        mProgressView = new ImageView(context);
        mProgressView.animate().setInterpolator(new LinearInterpolator());
        addView(mProgressView, lpProgress);

        // The spinner is visible only in the layout editor preview; at runtime it stays hidden
        // until onStateChanged shows it.
        if (isInEditMode()) {
            mTitleText.setText(REFRESH_HEADER_REFRESHING);
        } else {
            mProgressView.setVisibility(GONE);
        }

        //<editor-fold desc="自定义属性">
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        // The attributes are read by their index constants in R.styleable.ClassicsHeader.
        lpProgress.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsHeader_classicsProgressMarginRight, density.dip2px(8));
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_classicsDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_classicsDrawableSize, lpProgress.height);
        // The progress size is read after the drawable size, so when both are set, the progress
        // size decides the spinner size.
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_classicsProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_classicsProgressSize, lpProgress.height);
        mFinishDuration = ta.getInt(R.styleable.ClassicsHeader_classicsFinishDuration, mFinishDuration);
        mEnableLastTime = ta.getBoolean(R.styleable.ClassicsHeader_classicsEnableLastTime, mEnableLastTime);
        // The attribute is an index into SpinnerStyle.values(); a value outside that range throws
        // ArrayIndexOutOfBoundsException.
        mSpinnerStyle = SpinnerStyle.values()[ta.getInt(R.styleable.ClassicsHeader_classicsSpinnerStyle, mSpinnerStyle.ordinal())];

        // A custom progress drawable leaves mProgressDrawable null, so the drawable is animated
        // only if it is Animatable and is not tinted by setAccentColor.
        if (ta.hasValue(R.styleable.ClassicsHeader_classicsProgressDrawable)) {
            mProgressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsHeader_classicsProgressDrawable));
        } else {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            mProgressView.setImageDrawable(mProgressDrawable);

        }

        // The attribute value is used as pixels; without it the title falls back to 13, which
        // setTextSize(float) reads as 13sp.
        if (ta.hasValue(R.styleable.ClassicsHeader_classicsTitleTextSize)) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsHeader_classicsTitleTextSize, DensityUtil.dp2px(13)));
        }
        else{
            mTitleText.setTextSize(13);
        }


        // Colors from attributes go through the normal setters, so they count as explicit choices
        // that setPrimaryColors will not override.
        if (ta.hasValue(R.styleable.ClassicsHeader_classicsPrimaryColor)) {
            setPrimaryColor(ta.getColor(R.styleable.ClassicsHeader_classicsPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_classicsAccentColor)) {
            setAccentColor(ta.getColor(R.styleable.ClassicsHeader_classicsAccentColor, 0));
        }
        // Once recycled, the TypedArray must not be read again.
        ta.recycle();
        //</editor-fold>

        //<editor-fold desc="自定义PaddingPx">
        if (getPaddingTop() == 0) {
            // Each side whose padding is still 0 gets 20dp and a non-zero side keeps its value.
            // Both results are stored in mPaddingTop and mPaddingBottom for onMeasure.
            if (getPaddingBottom() == 0) {
                setPadding(getPaddingLeft(), mPaddingTop = density.dip2px( 20), getPaddingRight(), mPaddingBottom = density.dip2px( 20));
            } else {
                setPadding(getPaddingLeft(), mPaddingTop = density.dip2px( 20), getPaddingRight(), mPaddingBottom = getPaddingBottom());
            }
        } else {
            if (getPaddingBottom() == 0) {
                setPadding(getPaddingLeft(), mPaddingTop = getPaddingTop(), getPaddingRight(), mPaddingBottom = density.dip2px( 20));
            } else {
                mPaddingTop = getPaddingTop();
                mPaddingBottom = getPaddingBottom();
            }
        }
        //</editor-fold>

        //<editor-fold desc="自定义KEY_LAST_UPDATE_TIME">
        try {
            // When the hosting activity already holds fragments, initView returns here and leaves
            // KEY_LAST_UPDATE_TIME without a suffix and mShared null. Any failure during this
            // check is printed and handled as if there were no fragments.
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
        // Example: inside an activity class com.app.HomeActivity the key becomes
        // LAST_UPDATE_TIMEcom.app.HomeActivity.
        KEY_LAST_UPDATE_TIME += context.getClass().getName();
        // Opens the app-private preferences file named ClassicsHeader.
        mShared = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
        //</editor-fold>
    }

    //region 实现标准动画
    protected SharedPreferences mShared;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a fixed height (EXACTLY) the vertical padding is dropped so the content centers
        // within that height; otherwise the stored padding adds to the wrapped height.
        if(MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY){
            setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
        } else {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        // Sends mBackgroundColor, which stays 0 unless a primary color was set before the kernel
        // arrived.
        mRefreshKernel = kernel;
        mRefreshKernel.requestDrawBackgroundForHeader(mBackgroundColor);
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {
        // The spinner choice runs in order: first the built-in drawable, then an Animatable
        // drawable, and otherwise a rotation of the view itself.
        if(mProgressDrawable != null) {
            mProgressDrawable.start();
        } else {
            Drawable drawable = mProgressView.getDrawable();
            if(drawable instanceof Animatable){
                ((Animatable)drawable).start();
            } else {
                // Rotating to 36000 degrees over 100000 ms gives 100 turns at one turn per second,
                // long enough to outlast a typical refresh.
                mProgressView.animate().rotation(36000).setDuration(100000);
            }
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Stopping mirrors onReleased; a plainly rotated image turns back to 0 over 300 ms, while
        // the view is hidden right after.
        if(mProgressDrawable != null) {
            mProgressDrawable.stop();
        } else {
            Drawable drawable = mProgressView.getDrawable();
            if(drawable instanceof Animatable){
                ((Animatable)drawable).stop();
            } else {
                mProgressView.animate().rotation(0).setDuration(300);
            }
        }
        mProgressView.setVisibility(GONE);
        if(success){
            mTitleText.setText(REFRESH_HEADER_FINISH);
        }else {
            mTitleText.setText(REFRESH_HEADER_FAILED);
        }
        // The refresh layout keeps the header showing the result text for this many milliseconds
        // before closing it.
        return mFinishDuration;
    }

    //endregion

    //region 实现RefreshHeader接口
    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        if (colors.length > 0) {
            // A bitmap background is left alone, and an explicitly set primary color wins.
            // setPrimaryColor is called for its effects, and the field is then reset to null so
            // the color still counts as not chosen.
            if (!(getBackground() instanceof BitmapDrawable) && mPrimaryColor == null) {
                setPrimaryColor(colors[0]);
                mPrimaryColor = null;
            }
            if (mAccentColor == null) {
                if (colors.length > 1) {
                    setAccentColor(colors[1]);
                } else {
                    // With a single theme color the accent contrasts with it: a white (0xffffffff)
                    // primary gives grey 0xff666666 text, and any other primary gives white.
                    setAccentColor(colors[0] == 0xffffffff ? 0xff666666 : 0xffffffff);
                }
                mAccentColor = null;
            }
        }
    }

    @Override
    public View getView() {return this;}
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }
    //endregion

    public ImageView getProgressView() {
        return mProgressView;
    }

    public TextView getTitleText() {
        return mTitleText;
    }
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }
    //region 实现多个状态时的变化
    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }


    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
    }
    /**
     * Drag progress is ignored; the header changes only through state changes and the release and
     * finish callbacks.
     */
    @Override
    public void onPulling(float percent, int offset, int headerHeight, int extendHeight) {
    }
    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {
    }
    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // ReleaseToRefresh and ReleaseToTwoLevel change only the text and leave the spinner
        // visibility unchanged. States not listed change nothing here, and the result text comes
        // from onFinish.
        switch (newState){
            case None:
            case PullDownToRefresh:
                mTitleText.setText(REFRESH_HEADER_PULLDOWN);
                mProgressView.setVisibility(VISIBLE);
                break;
            case Refreshing:
            case RefreshReleased:
                mTitleText.setText(REFRESH_HEADER_REFRESHING);
                mProgressView.setVisibility(VISIBLE);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                break;
            case ReleaseToTwoLevel:
                mTitleText.setText(REFRESH_HEADER_SECOND_FLOOR);
                break;
            case Loading:
                mProgressView.setVisibility(VISIBLE);
                mTitleText.setText(REFRESH_HEADER_LOADING);
                break;
        }
    }
    //endregion

    //region API
    public MyRefreshHeader setProgressBitmap(Bitmap bitmap) {
        // Clearing mProgressDrawable hands animation to the new image. Here and in the next two
        // setters, that means its Animatable behaviour or the rotation fallback.
        this.mProgressDrawable = null;
        this.mProgressView.setImageBitmap(bitmap);
        return this;
    }
    public MyRefreshHeader setProgressDrawable(Drawable drawable) {
        this.mProgressDrawable = null;
        this.mProgressView.setImageDrawable(drawable);
        return this;
    }
    public MyRefreshHeader setProgressResource(@DrawableRes int resId) {
        this.mProgressDrawable = null;
        this.mProgressView.setImageResource(resId);
        return this;
    }
    /**
     * Only getSpinnerStyle reads this value, and no remeasure is requested.
     */
    public MyRefreshHeader setSpinnerStyle( SpinnerStyle mSpinnerStyle) {
        this.mSpinnerStyle = mSpinnerStyle;
        return this;
    }
    public MyRefreshHeader setPrimaryColor( int primaryColor) {
        // Sets both the background and the recorded primary color. An attached kernel is asked to
        // redraw at once; otherwise onInitialized sends the color later.
        mBackgroundColor = mPrimaryColor = primaryColor;
        if(mRefreshKernel != null)
            mRefreshKernel.requestDrawBackgroundForHeader(mPrimaryColor);
        return this;
    }
    public MyRefreshHeader setAccentColor(int accentColor) {
        // Tints the built-in spinner, if it is still in use, and the title text.
        mAccentColor = accentColor;
        if(mProgressDrawable != null)
            mProgressDrawable.setColor(accentColor);
        mTitleText.setTextColor(accentColor);
        return this;
    }
    public MyRefreshHeader setPrimaryColorId(@ColorRes int colorId) {
        setPrimaryColor( ContextCompat.getColor(getContext(), colorId));
        return this;
    }
    public MyRefreshHeader setAccentColorId(@ColorRes int colorId) {
        setAccentColor( ContextCompat.getColor(getContext(), colorId));
        return this;
    }
    public MyRefreshHeader setFinishDuration(int delay) {
        mFinishDuration = delay;
        return this;
    }
    /**
     * Stores the flag and asks an attached kernel to remeasure the header.
     */
    public MyRefreshHeader setEnableLastTime(boolean enable) {
        mEnableLastTime = enable;
        if(mRefreshKernel!=null)
            mRefreshKernel.requestRemeasureHeightForHeader();
        return this;
    }
    /**
     * setTextSize(float) takes sp, and a remeasure is requested because the header height follows
     * the text.
     */
    public MyRefreshHeader setTextSizeTitle(float size) {
        mTitleText.setTextSize(size);
        if(mRefreshKernel!=null)
            mRefreshKernel.requestRemeasureHeightForHeader();
        return this;
    }
    public MyRefreshHeader setTextSizeTitle(int unit,float size) {
        mTitleText.setTextSize(unit,size);
        if(mRefreshKernel!=null)
            mRefreshKernel.requestRemeasureHeightForHeader();
        return this;
    }
    public MyRefreshHeader setDrawableMarginRight(float dp) {
        return setDrawableMarginRightPx(DensityUtil.dp2px(dp));
    }
    /**
     * The cast holds because the image was added with RelativeLayout.LayoutParams, which extend
     * MarginLayoutParams.
     */
    public MyRefreshHeader setDrawableMarginRightPx(int px) {
        MarginLayoutParams lpArrow = (MarginLayoutParams) mProgressView.getLayoutParams();
        lpArrow.rightMargin = px;
        mProgressView.setLayoutParams(lpArrow);
        return this;
    }
    public MyRefreshHeader setDrawableSize(float dp) {
        return setDrawableSizePx(DensityUtil.dp2px(dp));
    }
    /**
     * Sets width and height to the same pixel value; setDrawableProgressSizePx below does the same
     * to the same view.
     */
    public MyRefreshHeader setDrawableSizePx(int px) {
        ViewGroup.LayoutParams lpArrow = mProgressView.getLayoutParams();
        lpArrow.width = px;
        lpArrow.height = px;
        mProgressView.setLayoutParams(lpArrow);
        return this;
    }
    public MyRefreshHeader setDrawableProgressSize(float dp) {
        return setDrawableProgressSizePx(DensityUtil.dp2px(dp));
    }
    public MyRefreshHeader setDrawableProgressSizePx(int px) {
        ViewGroup.LayoutParams lpProgress = mProgressView.getLayoutParams();
        lpProgress.width = px;
        lpProgress.height = px;
        mProgressView.setLayoutParams(lpProgress);
        return this;
    }
    //endregion
}
