/*
 * Adds a standard title bar to BaseFragmentActivity and uses the bottom slot as the screen body.
 * The title slot always uses view_base_title_bar, the bottom slot uses getBodyViewResLayout, and
 * getFragmentClass returns null, so the fragment container is hidden. initTitleView looks up the
 * bar's views, wires the back and close clicks, and calls the subclass hooks in a fixed order. The
 * public setters act on the views found there, so they work only after initTitleView has run.
 */
package com.solriren.tiananlife.view.base.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solriren.tiananlife.R;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTitleActivity extends BaseFragmentActivity {

    private TextView tvTitle, tvRight, tvBack, tvClose;
    private ImageView imgRight, imgBack;

    private RelativeLayout rl_top_title;
    private LinearLayout ll_back, layoutRight;

    @Override
    protected void initTitleView(View view) {
        rl_top_title = view.findViewById(R.id.rl_top_title);
        ll_back = view.findViewById(R.id.ll_back);
        imgBack = view.findViewById(R.id.iv_back);
        tvBack = view.findViewById(R.id.tv_back);
        tvClose = view.findViewById(R.id.tv_close);
        tvTitle = view.findViewById(R.id.tv_title);
        layoutRight = view.findViewById(R.id.ll_title_right);
        imgRight = view.findViewById(R.id.iv_right);
        tvRight = view.findViewById(R.id.tv_right);

        View line = view.findViewById(R.id.v_line);

        // Hooks run in this order: bar parent, back views, title text, right area. initTitleName
        // runs after the getTitleName text is set, so it can restyle or replace that text.
        initTitleBarParent(rl_top_title);
        line.setVisibility(getLineVisibility() ? View.VISIBLE : View.GONE);

        tvTitle.setText(getTitleName());
        // One listener serves both the back icon and the back text; it passes the clicked view to
        // EventProcessor.monitorListener and then calls clickBack.
        View.OnClickListener onBackListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/base/activity/BaseTitleActivity$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                clickBack(view);
            }
        };

        imgBack.setOnClickListener(onBackListener);
        tvBack.setOnClickListener(onBackListener);

        initBack(imgBack, tvBack);

        // The close text goes through closeClick, which also finishes the activity by default, so
        // back and close differ only when a subclass overrides one of them.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/base/activity/BaseTitleActivity$2",
                        "onClick", "onClick(Landroid/view/View;)V");
                closeClick(view);
            }
        });

        initTitleName(tvTitle);
        initTitleBarRight(layoutRight, tvRight, imgRight);
    }

    protected void closeClick(View view) {
        finish();
    }

    /**
     * 点击导航栏返回按钮的回调，子类可以控制。
     */
    @Override
    public void clickBack(View view) {
        finish();
    }

    /**
     * 获取标题内容。
     *
     * @return 标题内容
     */
    protected abstract String getTitleName();

    /**
     * 子类用于获取导航栏右边初始化内容。
     *
     * @param layoutRight 右侧布局。
     * @param tvRight     右侧文本。
     * @param imgRight    右侧图片。
     */
    protected void initTitleBarRight(LinearLayout layoutRight, TextView tvRight, ImageView imgRight) {
    }

    /**
     * 子类用于获取导航栏父控件，可以修改父控件的一些属性，例如背景等。
     *
     * @param rl_top_title 导航栏父控件
     */
    protected void initTitleBarParent(RelativeLayout rl_top_title) {
    }

    /**
     * 子类控制返回键
     *
     * @param tvBack 返回键的文字
     */
    protected void initBack(ImageView imgBack, TextView tvBack) {
    }

    /**
     * 子类设置TitleName属性
     *
     * @param tvTitle TitleName控件
     */
    protected void initTitleName(TextView tvTitle) {
    }

    /**
     * 控制导航栏的分割线是否可见。
     *
     * @return 导航栏分割线是否可见
     */
    protected boolean getLineVisibility() {
        return false;
    }

    /**
     * Same effect as setTopNavVisible; both take a View visibility constant such as View.GONE.
     */
    public void setTitleBarVisible(int isVisible) {
        rl_top_title.setVisibility(isVisible);
    }

    public void setBaseTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setTitleRightVisible(int visible) {
        tvRight.setVisibility(visible);
    }

    /**
     * A negative imgRes changes only visibility and keeps the current image; for example
     * setImgRight(false, -1) just hides the icon.
     */
    public void setImgRight(boolean isVisible, int imgRes) {
        if (isVisible) {
            imgRight.setVisibility(View.VISIBLE);
        } else {
            imgRight.setVisibility(View.GONE);
        }

        if(imgRes >= 0){
            imgRight.setImageResource(imgRes);
        }
    }

    /**
     * Null or empty text clears the right label; unlike the other setters, this one does nothing
     * if tvRight was not found.
     */
    public void setNavRightText(String title) {
        if (tvRight != null) {
            tvRight.setText(TextUtils.isEmpty(title) ? "" : title);
        }
    }

    public void setBackImgVisible(int isVisible) {
        imgBack.setVisibility(isVisible);
    }

    public void setBackTextVisible(int isVisible) {
        tvBack.setVisibility(isVisible);
    }

    public void setCloseTextVisible(int isVisible) {
        tvClose.setVisibility(isVisible);
    }

    public void setTopNavVisible(int isVisible) {
        rl_top_title.setVisibility(isVisible);
    }

    @Override
    protected int getTitleViewResLayout() {
        return R.layout.view_base_title_bar;
    }

    /**
     * Null makes addFragment hide the fragment container, leaving only the title bar and the body.
     */
    @Override
    protected Class<? extends Fragment> getFragmentClass() {
        return null;
    }

    @Override
    protected int getBottomViewResLayout() {
        // The body occupies the bottom slot, so returning NO_VIEW here leaves that slot empty and
        // initBodyView receives null.
        return getBodyViewResLayout();
    }

    @Override
    protected void initBottomView(View view) {
        initBodyView(view);
    }

    protected abstract int getBodyViewResLayout();

    protected abstract void initBodyView(View bodyView);

}
