/*
 * Stacks a success layout and any number of BaseItemView state layouts in one FrameLayout and
 * switches which of them is visible. Each view is keyed in viewMap by SUCCESS or by its item's
 * simple class name, and the show methods walk that map setting VISIBLE or GONE. Build it by
 * constructing, calling addItemView for each state, then setDefaultItem, setLoadingItem and
 * setOnStateChangeListener, then commit. commit reads all of those to wire reload clicks or touch
 * blocking and to pick the first visible view. mIsSuccessful is true only after setView has shown
 * SUCCESS.
 */
package com.solriren.tiananlife.view.widget.view_state;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
    在使用的地方添加
            new ViewState(context, R.layout.xxx)
            .addItemView(new ErrorView())
            .addItemView(new EmptyView())
            .addItemView(new DefaultView())
            .setLoadingItem(DefaultView.class)
            .setDefaultItem(DefaultView.class)
            .commit(1);
*/
public class ViewState {

    public final static String SUCCESS = "SUCCESS";
    /**
     * Simple class names of the loading and default items; they stay empty until the setters run,
     * and commit(0) then falls back to SUCCESS.
     */
    private String mLoad = "";
    private String mDefault = "";
    /**
     * Maps SUCCESS and each added item's simple class name to its root; adding a second item of
     * the same class replaces the entry, leaving the first root in the layout but no longer
     * toggled.
     */
    private Map<String, View> viewMap = new HashMap<>();
    private List<BaseItemView> mBaseItemViewList = new ArrayList<>();
    private OnStateChangeListener mOnStateChangeListener;
    private FrameLayout mFrameLayout;
    private Context mContext;
    private boolean mIsSuccessful;
    /**
     * Read by the touch listener on the default and loading roots: true consumes touches so they
     * don't reach the success layout beneath.
     */
    private boolean mIntercept = true;

    public FrameLayout getContentView(){
        return mFrameLayout;
    }
    /**
     * 必须调用
     */
    public ViewState(Context context, int successId) {
        mContext = context;
        mFrameLayout = new FrameLayout(context);
        mFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        //在框架中加入成功布局
        View sucess = LayoutInflater.from(context).inflate(successId, mFrameLayout, false);
        // Inflated with the frame as parent but not attached, so it gets FrameLayout params; it is
        // added first, so every item view draws above it.
        mFrameLayout.addView(sucess);
        viewMap.put(SUCCESS, sucess);
    }

    /**
     * 添加自定义布局
     */
    public ViewState addItemView(BaseItemView baseItemView) {
        mBaseItemViewList.add(baseItemView);
        // Order matters: mRootView must be inflated before initView, which looks up children in
        // it.
        baseItemView.mRootView = LayoutInflater.from(mContext).inflate(baseItemView.getLayout(),
                mFrameLayout, false);
        baseItemView.initView();
        mFrameLayout.addView(baseItemView.mRootView);
        viewMap.put(baseItemView.getClass().getSimpleName(), baseItemView.mRootView);
        return this;
    }

    /**
     * 提交并且进行初始化显示
     *
     * @param useDefault 0 显示默认视图，1 显示加载并拦截点击，其他值显示加载但不拦截点击
     */
    public ViewState commit(int useDefault) {
        // Without a listener no click or touch handlers are installed, so the listener must be set
        // before commit.
        if (mOnStateChangeListener != null) {
            for (BaseItemView baseItemView : mBaseItemViewList) {
                //获取视图的每个子项的id
                String key = baseItemView.getClass().getSimpleName();
                if (!key.equals(mDefault) && !key.equals(mLoad)) {
                    int[] clickViewId = baseItemView.getClickViewId();
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<Object> list = new ArrayList<>();
                            list.add(v);
                            EventProcessor.monitorListener(list,
                                    "com/solriren/tiananlife/view/widget/view_state/ViewState$2", "onClick",
                                    "onClick(Landroid/view/View;)V");
                            mOnStateChangeListener.onReload(v);
                        }
                    };
                    // Null makes the whole root clickable; an empty array, as SearchEmptyView
                    // returns, installs nothing.
                    if (clickViewId == null) {
                        baseItemView.mRootView.setOnClickListener(onClickListener);
                        continue;
                    }
                    for (int id : clickViewId) {
                        // Each id must exist inside this root, or findViewById returns null and
                        // this call throws.
                        baseItemView.mRootView.findViewById(id).setOnClickListener(onClickListener);
                    }
                } else {
                    //避免点击穿透事件
                    baseItemView.mRootView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Read at touch time, so a later showLoading(false) stops interception
                            // without re-registering.
                            return mIntercept;
                        }
                    });
                }
            }
        }
        // For example, commit(0) with DefaultView as default shows only that root, commit(1) shows
        // loading and intercepts touches, and commit(2) shows loading with touches passing
        // through.
        switch (useDefault) {
            case 0:
                //显示默认视图，没有默认时显示成功
                setView(TextUtils.isEmpty(mDefault) ? SUCCESS : mDefault);
                break;
            case 1:
                showLoading();
                break;
            default:
                showLoading(false);
                break;
        }
        return this;
    }

    /**
     * 显示加载
     */
    public void showLoading() {
        showLoading(true);
    }

    /**
     * 显示加载，intercept为false时可以点击穿透
     */
    public void showLoading(boolean intercept) {
        mIsSuccessful = false;
        this.mIntercept = intercept;
        // The success layout stays visible under the loading view, yet mIsSuccessful is false.
        for (String key : viewMap.keySet()) {
            View view = viewMap.get(key);
            if (key.equals(SUCCESS) || key.equals(mLoad)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    public void showSuccessful() {
        setView(SUCCESS);
    }

    public boolean isSuccessful(){
        return mIsSuccessful;
    }

    /**
     * 只显示加载状态
     */
    public void showOnlyLoading() {
        // Unlike showLoading, this hides the success layout too.
        setView(mLoad);
    }

    /**
     * 显示我们自定义的视图
     */
    public void showItemView(Class<? extends BaseItemView> itemView) {
        String key = itemView.getSimpleName();
        // The class must have been passed to addItemView; otherwise every view is hidden and
        // showView receives null.
        View view = setView(key);
        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.showView(key, view);
        }
    }

    /**
     * 显示对应的视图
     */
    private View setView(String key) {
        mIsSuccessful = SUCCESS.equals(key);
        View temp = null;
        for (String k : viewMap.keySet()) {
            View view = viewMap.get(k);
            if (k.equals(key)) {
                view.setVisibility(View.VISIBLE);
                temp = view;
            } else {
                view.setVisibility(View.GONE);
            }
        }
        return temp;
    }

    /**
     * 必调
     * 设置默认显示的视图
     */
    public ViewState setDefaultItem(Class<? extends BaseItemView> defaultView) {
        // Only the simple name is stored, so it must match an item added with addItemView to be
        // shown or excluded from reload clicks.
        this.mDefault = defaultView.getSimpleName();
        return this;
    }

    /**
     * 必调
     * 设置加载时显示的视图
     */
    public ViewState setLoadingItem(Class<? extends BaseItemView> loadView) {
        this.mLoad = loadView.getSimpleName();
        return this;
    }

    /**
     * 点击事件响应
     */
    public ViewState setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.mOnStateChangeListener = onStateChangeListener;
        return this;
    }

    /**
     * Key is SUCCESS or an item's simple class name; unknown keys return null.
     */
    public View getView(String key){
        return viewMap.get(key);
    }
    /**
     * onReload fires from the click listeners set in commit; showView fires only from
     * showItemView.
     */
    public interface OnStateChangeListener {
        /**
         * 点击刷新的时候回调
         */
        void onReload(View view);


        /**
         * 显示view的时候回调
         */
        void showView(String className, View view);
    }
}
