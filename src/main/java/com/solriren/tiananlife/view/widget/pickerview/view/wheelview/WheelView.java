/*
 * Draws a vertically scrolling list of adapter items and turns touches into scroll offsets. The
 * position is stored as a starting row plus a pixel offset. Drags change the offset directly on
 * the main thread. Flings and snapping run as fixed-delay tasks on a shared background executor;
 * those tasks update the offset and post messages to a main-thread handler for redraw, snap and
 * selection. When a snap finishes, the offset is folded back into the starting row and the
 * listener is told the new position. Setting an adapter or a current item cancels any running task
 * and resets the offset.
 */
package com.solriren.tiananlife.view.widget.pickerview.view.wheelview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.solriren.tiananlife.view.widget.pickerview.view.wheelview.listener.OnItemSelectedListener;
import com.solriren.tiananlife.view.widget.pickerview.view.wheelview.timer.InertiaTimerTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 滚轮：从adapter取条目竖直排列，中间一行为选中项(textColorCenter)，上下两条分割线框住它。
 * 拖动时跟手滚动，快速滑动后由InertiaTimerTask惯性滚动，停下后对齐到最近的一行并回调OnItemSelectedListener。
 * <p>
 * 滚动位置：totalScrollY为相对initPosition滚过的像素，中间一行是initPosition + totalScrollY / itemHeight
 * (循环时对条目数取模)。后台定时任务通过getHandler()发消息：1000重绘，2000对齐到最近一行，3000通知选中。
 */
public class WheelView extends View {

    public enum DividerType {
        /**
         * 分割线占满宽度
         */
        FILL
    }

    /**
     * Public, unlike MSG_ITEM_SELECTED, so code outside the class can send them through
     * getHandler().
     */
    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_SMOOTH_SCROLL = 2000;
    private static final int MSG_ITEM_SELECTED = 3000;
    /**
     * 高度为wrap_content时显示的行数(奇数)，中间一行为选中行
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Both kinds of scroll task run every 10 ms.
     */
    private static final long TIMER_PERIOD_MS = 10;

    /**
     * 所有滚轮共用一个后台线程跑滚动任务
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "WheelView");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Bound to the main looper so that invalidate and listener calls requested from background
     * tasks run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_SMOOTH_SCROLL:
                    smoothScrollToNearest(0);
                    break;
                case MSG_ITEM_SELECTED:
                    onItemSettled();
                    break;
            }
        }
    };

    private final GestureDetector mGestureDetector;
    /**
     * The running scroll task, if any; it is cancelled before a new fling or snap replaces it.
     */
    private ScheduledFuture<?> mFuture;

    private final Paint mPaintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mOnItemSelectedListener;
    private String mLabel;
    private boolean mCenterLabel = false;
    private boolean mLoop = false;
    private int mGravity = Gravity.CENTER;
    private float mTextSize;
    private float mLineSpacingMultiplier = 1.6f;
    private int mTextColorOut = Color.parseColor("#A8A8A8");
    private int mTextColorCenter = Color.parseColor("#2A2A2A");
    private int mDividerColor = Color.parseColor("#D5D5D5");

    private float mItemHeight;
    /**
     * Volatile because the background task writes it while the main thread reads it in onDraw and
     * getCurrentItem.
     */
    private volatile int mTotalScrollY;
    /**
     * Row shown in the centre when mTotalScrollY is 0.
     */
    private int mInitPosition;

    private final int mTouchSlop;
    private float mPreviousY;
    private float mDownY;
    /**
     * Set by a fling so the lift that ends the same gesture does not start a snap that would
     * replace the inertia task.
     */
    private boolean mFlinging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The default 18 sp is converted to pixels before any setTextSize call.
        mTextSize = 18 * context.getResources().getDisplayMetrics().scaledDensity;
        // The divider is at least 1 px wide, and one dp wide on denser screens.
        mPaintDivider.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mFlinging = true;
                cancelFuture();
                // The old task is cancelled first so that only the new one keeps moving the wheel;
                // delay 0 starts it at once.
                mFuture = EXECUTOR.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY),
                        0, TIMER_PERIOD_MS, TimeUnit.MILLISECONDS);
                return true;
            }
        });
        applyPaints();
    }

    // ---------- 数据与样式 ----------

    public void setAdapter(WheelAdapter adapter) {
        // Stops a running scroll, whose target was computed for the old items.
        cancelFuture();
        mAdapter = adapter;
        // Only the offset is reset and mInitPosition keeps its old value, so callers set the
        // position after the adapter, as WheelTime and OptionsPickerView do.
        mTotalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /**
     * 选中第index项
     */
    public void setCurrentItem(int index) {
        cancelFuture();
        // No range check here; getCurrentItem clamps or wraps the value, and onDraw skips rows
        // outside the list.
        mInitPosition = index;
        mTotalScrollY = 0;
        invalidate();
    }

    /**
     * 当前在中间一行的条目位置，没有条目时为0
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounds the offset to whole rows, e.g. 130 px with 60 px rows is 2.17, so two rows past
        // mInitPosition.
        int change = mItemHeight > 0 ? Math.round(mTotalScrollY / mItemHeight) : 0;
        int position = mInitPosition + change;
        if (mLoop) {
            // With looping, -1 in a list of 12 becomes 11.
            return floorMod(position, count);
        }
        // Without looping, positions past either end stay at the first or last item.
        return Math.max(0, Math.min(count - 1, position));
    }

    public void setCyclic(boolean cyclic) {
        mLoop = cyclic;
        invalidate();
    }

    /**
     * 条目后面加的单位，如"年"
     */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    /**
     * true时单位只跟在中间一行后面
     */
    public void setCenterLabel(boolean centerLabel) {
        mCenterLabel = centerLabel;
        invalidate();
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
        invalidate();
    }

    /**
     * @param size 文字大小(sp)
     */
    public void setTextSize(float size) {
        // Kept in pixels; applyPaints recomputes the row height, and layout is requested because
        // the measured height depends on it.
        mTextSize = size * getResources().getDisplayMetrics().scaledDensity;
        applyPaints();
        requestLayout();
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mLineSpacingMultiplier = lineSpacingMultiplier;
        applyPaints();
        requestLayout();
        invalidate();
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
        applyPaints();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
        applyPaints();
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        applyPaints();
        invalidate();
    }

    private void applyPaints() {
        mPaintOuter.setTextSize(mTextSize);
        mPaintOuter.setColor(mTextColorOut);
        mPaintCenter.setTextSize(mTextSize);
        mPaintCenter.setColor(mTextColorCenter);
        mPaintDivider.setColor(mDividerColor);
        // The row height comes from the centre paint, e.g. ascent -16 and descent 4 give 20 px,
        // times 1.6 gives 32 px rows.
        Paint.FontMetrics fm = mPaintCenter.getFontMetrics();
        // 字体度量取不到时至少按字号算行高
        mItemHeight = Math.max(fm.descent - fm.ascent, mTextSize) * mLineSpacingMultiplier;
    }

    // ---------- 滚动状态(InertiaTimerTask也用) ----------

    public int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    public float getItemHeight() {
        return mItemHeight;
    }

    public int getInitPosition() {
        return mInitPosition;
    }

    public boolean isLoop() {
        return mLoop;
    }

    public int getTotalScrollY() {
        return mTotalScrollY;
    }

    public void setTotalScrollY(int totalScrollY) {
        // Public so scroll tasks can move the wheel; a redraw still needs MSG_INVALIDATE.
        mTotalScrollY = totalScrollY;
    }

    /**
     * 滚动任务通过它回到主线程
     */
    @Override
    public Handler getHandler() {
        // Returns this view's own handler, which exists even before attachment, so background
        // tasks always get a non-null handler.
        return mHandler;
    }

    /**
     * 停止正在进行的惯性滚动或对齐
     */
    public void cancelFuture() {
        ScheduledFuture<?> future = mFuture;
        if (future != null && !future.isCancelled()) {
            // cancel(false) lets a step that is already running finish, so one more redraw may
            // still be posted.
            future.cancel(false);
        }
        mFuture = null;
    }

    /**
     * 平滑滚动到离当前位置最近的一行，再往下(正数)或往上(负数)移rows行，非循环时不超出首尾
     */
    private void smoothScrollToNearest(int rows) {
        cancelFuture();
        if (mItemHeight <= 0) {
            return;
        }
        // Rounds the offset to whole rows, adds rows and converts back to pixels, e.g. 130 px with
        // 60 px rows and rows 1: round(2.17 + 1) = 3, so 180 px.
        int target = Math.round(Math.round(mTotalScrollY / mItemHeight + rows) * mItemHeight);
        if (!mLoop) {
            // Keeps the centre row between the first and last item, e.g. initPosition 2 with 60 px
            // rows gives top -120.
            int top = Math.round(-mInitPosition * mItemHeight);
            int bottom = Math.round((getItemsCount() - 1 - mInitPosition) * mItemHeight);
            target = Math.max(top, Math.min(bottom, target));
        }
        final int finalTarget = target;
        // The task reaches its own future through this holder, which is set just after scheduling;
        // the first run can come before that, hence the null checks.
        final AtomicReference<ScheduledFuture<?>> self = new AtomicReference<ScheduledFuture<?>>();
        mFuture = EXECUTOR.scheduleWithFixedDelay(new Runnable() {
            private boolean mDone;

            @Override
            public void run() {
                // A run that slips in after completion only cancels again and changes nothing.
                if (mDone) {
                    ScheduledFuture<?> own = self.get();
                    if (own != null) {
                        own.cancel(false);
                    }
                    return;
                }
                int remaining = finalTarget - mTotalScrollY;
                // Within one pixel, the task jumps to the target and finishes, then asks the main
                // thread to redraw and settle.
                if (Math.abs(remaining) <= 1) {
                    mTotalScrollY = finalTarget;
                    mDone = true;
                    ScheduledFuture<?> own = self.get();
                    if (own != null) {
                        own.cancel(false);
                    }
                    mHandler.sendEmptyMessage(MSG_INVALIDATE);
                    mHandler.sendEmptyMessage(MSG_ITEM_SELECTED);
                    return;
                }
                // Moves a tenth of the remaining distance per tick, at least one pixel, e.g. 100
                // px left gives steps of 10, 9, 8 and so on.
                int step = (int) (remaining * 0.1f);
                if (step == 0) {
                    step = remaining > 0 ? 1 : -1;
                }
                mTotalScrollY += step;
                mHandler.sendEmptyMessage(MSG_INVALIDATE);
            }
        }, 0, TIMER_PERIOD_MS, TimeUnit.MILLISECONDS);
        self.set(mFuture);
    }

    /**
     * 停稳后把当前行作为新的initPosition，并通知选中
     */
    private void onItemSettled() {
        // The position is computed before the offset is reset, then becomes the new base so later
        // offsets start from zero.
        int current = getCurrentItem();
        mInitPosition = current;
        mTotalScrollY = 0;
        invalidate();
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(current);
        }
    }

    // ---------- 测量与绘制 ----------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width limit, the wheel is as wide as eight digits in the centre font.
            width = (int) (mPaintCenter.measureText("0000") * 2);
        }
        // Five rows tall unless the parent's measure spec sets an exact or smaller height.
        int height = resolveSize((int) Math.ceil(mItemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float lineTop = centerY - mItemHeight / 2;
        float lineBottom = centerY + mItemHeight / 2;
        int count = getItemsCount();
        if (count > 0 && mItemHeight > 0) {
            // Splits the offset into whole rows and a remainder, e.g. -70 px with 60 px rows gives
            // change -2 and offset 50.
            int change = (int) Math.floor(mTotalScrollY / mItemHeight);
            float offset = mTotalScrollY - change * mItemHeight;
            int baseIndex = mInitPosition + change;
            // 画满整个高度：中间一行上下各half行
            int half = (int) Math.ceil(centerY / mItemHeight) + 1;
            // E.g. height 300 with 60 px rows gives centreY 150 and half = 3 + 1 = 4, so rows -4
            // to 4 are drawn.
            for (int i = -half; i <= half; i++) {
                int index = baseIndex + i;
                if (mLoop) {
                    index = floorMod(index, count);
                } else if (index < 0 || index >= count) {
                    continue;
                }
                float rowCenter = centerY + i * mItemHeight - offset;
                // The row whose centre is within half a row of the middle uses the centre paint.
                boolean center = Math.abs(rowCenter - centerY) < mItemHeight / 2;
                String text = getContentText(mAdapter.getItem(index));
                if (mLabel != null && (!mCenterLabel || center)) {
                    text = text + mLabel;
                }
                Paint paint = center ? mPaintCenter : mPaintOuter;
                // Reset on every row because a previous long text may have shrunk the shared
                // paint.
                paint.setTextSize(mTextSize);
                float available = getWidth() - getPaddingLeft() - getPaddingRight();
                float textWidth = paint.measureText(text);
                if (textWidth > available && textWidth > 0) {
                    // Scales the text down to fit, e.g. 200 px of text in 150 px of space is drawn
                    // at three quarters of the size.
                    paint.setTextSize(mTextSize * available / textWidth);
                    textWidth = paint.measureText(text);
                }
                // 离中间越远越淡
                float distance = Math.abs(rowCenter - centerY) / (mItemHeight * half);
                // E.g. with half 4, 60 px rows and a row 120 px from the centre, distance is 0.5
                // and alpha is 127.
                paint.setAlpha(center ? 255 : (int) (255 * Math.max(0f, 1f - distance)));
                float x;
                if ((mGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                    x = getPaddingLeft();
                } else if ((mGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                    x = getWidth() - getPaddingRight() - textWidth;
                } else {
                    x = (getWidth() - textWidth) / 2;
                }
                // Baseline that centres the glyphs vertically on rowCenter.
                float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2;
                canvas.drawText(text, x, baseline, paint);
            }
            // Alphas are restored so the paints start opaque on the next draw.
            mPaintCenter.setAlpha(255);
            mPaintOuter.setAlpha(255);
        }
        canvas.drawLine(0, lineTop, getWidth(), lineTop, mPaintDivider);
        canvas.drawLine(0, lineBottom, getWidth(), lineBottom, mPaintDivider);
    }

    private static int floorMod(int value, int count) {
        // Non-negative modulo, e.g. -3 with count 12 gives 9.
        return ((value % count) + count) % count;
    }

    private String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        if (item instanceof Integer) {
            // Integers are zero-padded to two digits, e.g. 5 shows as 05 while 2024 stays 2024.
            return String.format("%02d", (Integer) item);
        }
        return item.toString();
    }

    // ---------- 触摸 ----------

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first so it sees the whole gesture and can report a
        // fling.
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_DOWN:
                mFlinging = false;
                cancelFuture();
                mPreviousY = event.getRawY();
                mDownY = event.getRawY();
                if (getParent() != null) {
                    // Keeps scrolling parents from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Upward finger movement gives a positive dy, which scrolls toward later items.
                float dy = mPreviousY - event.getRawY();
                mPreviousY = event.getRawY();
                int scrollY = (int) (mTotalScrollY + dy);
                if (!mLoop) {
                    // 首尾最多拖出四分之一行
                    float top = (-mInitPosition - 0.25f) * mItemHeight;
                    // E.g. initPosition 0 with 60 px rows allows offsets from -15 px to (count -
                    // 1) * 60 + 15 px.
                    float bottom = (getItemsCount() - 1 - mInitPosition + 0.25f) * mItemHeight;
                    scrollY = (int) Math.max(top, Math.min(bottom, scrollY));
                }
                mTotalScrollY = scrollY;
                invalidate();
                break;
            default:
                // Covers up and cancel events; after a fling the inertia task is left running,
                // otherwise the wheel snaps.
                if (!mFlinging) {
                    int rows = 0;
                    if (Math.abs(event.getRawY() - mDownY) < mTouchSlop && mItemHeight > 0) {
                        // 点击：把点中的那一行滚到中间
                        rows = Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                    }
                    // A tap 70 px below the middle with 60 px rows gives rows 1, while a drag
                    // gives 0 and only snaps to the nearest row.
                    smoothScrollToNearest(rows);
                }
                break;
        }
        // Always consumes the event so the rest of the gesture keeps arriving here.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops any scroll task so it no longer posts messages for a detached view.
        cancelFuture();
        super.onDetachedFromWindow();
    }
}
