package com.solriren.tiananlife.view.widget.view_state;

import android.view.View;

/*
*
* 注意要加 !!!
设置setDefaultItem（）
设置setLoadingItem（）
 */
public abstract class BaseItemView {
    /**
     * Set by ViewState.addItemView before initView runs, and null until then.
     */
    public View mRootView;

    /**
     * 获取布局
     *
     * @return 返回布局
     */
    public abstract int getLayout();


    /**
     * 初始化视图
     */
    public abstract void initView();


    /**
     * 返回需要响应数据刷新的id，因为每个视图响应刷新的View不一样，因此交给外部自己选择
     *
     * @return 需要刷新的View的id
     */
    public abstract int[] getClickViewId();

}
