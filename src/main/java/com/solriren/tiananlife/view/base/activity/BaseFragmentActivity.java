/*
 * Builds an activity screen from three slots: a title view and a bottom view, each inflated in
 * place of its ViewStub, and a FrameLayout that holds the fragments. initLayout inflates the title
 * and bottom layouts chosen by subclass hooks. initView later passes those views to initTitleView
 * and initBottomView, then adds the fragment from getFragmentClass. A hook returning NO_VIEW
 * leaves its stub in place and passes null to the matching init method.
 */
package com.solriren.tiananlife.view.base.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solriren.tiananlife.R;
import com.tencent.bugly.crashreport.CrashReport;

public abstract class BaseFragmentActivity extends BaseActivity {

    /**
     * Default return of every layout and state hook here, meaning "no view" or "no view state".
     */
    protected final static int NO_VIEW = -1;

    ViewStub mVsTitleContainer;
    FrameLayout mFlContainer;
    ViewStub mVsBottomContainer;

    private FragmentManager fm;
    private Fragment currentFragment;

    /**
     * Set in initLayout and read in initView, so initLayout must run first; stays null when
     * getTitleViewResLayout returns NO_VIEW.
     */
    private View titltView;
    private View bottomView;

    /**
     * 初始化布局的view
     */
    @Override
    protected void initLayout() {
        fm = getSupportFragmentManager();

        mVsTitleContainer = findViewById(R.id.vs_title_container);
        mFlContainer = findViewById(R.id.fl_container);
        mVsBottomContainer = findViewById(R.id.vs_bottom_container);

        //添加标题栏 底部栏
        titltView = addTitleView(getTitleViewResLayout());

        bottomView = addBottomView(getBottomViewResLayout());
    }

    @Override
    protected void initView() {
        initTitleView(titltView);
        initBottomView(bottomView);

        //添加Fragment
        addFragment(getFragmentClass());
    }

    /**
     * 添加title
     * @param resLayout
     * @return
     */
    private View addTitleView(int resLayout){
        if (resLayout == NO_VIEW)
            return null;

        // Inflating against the stub's parent with attachToRoot false gives the view that parent's
        // layout params without attaching it; replaceSelfWithView then puts it where the stub was.
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(this).inflate(resLayout,
                (ViewGroup) mVsTitleContainer.getParent(), false);

        replaceSelfWithView(inflate, mVsTitleContainer);
        return inflate;
    }

    private View addBottomView(int resLayout){
        if (resLayout == NO_VIEW)
            return null;

        int childUseState = getChildUseState();
        int useState = getUseState();
        // The view-state wrapper is used only when the activity has no state of its own
        // (getUseState below 0) and the child asks for one; with both defaults at NO_VIEW the
        // plain inflate branch runs.
        if (useState < 0 && childUseState >= 0) {
            addViewState(resLayout, childUseState);
            ViewGroup inflate = mViewState.getContentView();
            replaceSelfWithView(inflate, mVsBottomContainer);
            return inflate;

        } else {

            ViewGroup inflate = (ViewGroup) LayoutInflater.from(this).inflate(resLayout,
                    (ViewGroup) mVsBottomContainer.getParent(), false);

            replaceSelfWithView(inflate, mVsBottomContainer);
            return inflate;
        }
    }

    /**
     *添加Fragment
     */
    public void addFragment(Class<? extends Fragment> clz) {
        // A null class means no fragment at all, so the container is hidden instead of left empty.
        if (clz == null) {
            mFlContainer.setVisibility(View.GONE);
            return;
        }

        FragmentTransaction transaction = fm.beginTransaction();
        // Fragments are found by their class simple name as tag, so two classes with the same
        // simple name would share one slot.
        Fragment fg = fm.findFragmentByTag(clz.getSimpleName());
        // Asking again for the fragment already shown commits nothing and only calls reselected.
        // Example: with A current, asking for B hides A and adds a new B tagged "B"; asking for A
        // then hides B and shows the existing A.
        if (currentFragment != null) {
            if (fg == currentFragment) {
                reselected(fg);
                return;
            }
            transaction.hide(currentFragment);
        }

        if (fg != null) {
            transaction.show(fg);
        } else {
            // If instantiation throws, the error is reported, fg stays null, the transaction is
            // still committed and currentFragment becomes null.
            try {
                fg = clz.newInstance();
                transaction.add(R.id.fl_container, fg, clz.getSimpleName());
            } catch (Exception err) {
                err.printStackTrace();
                CrashReport.postCatchedException(err);
            }
        }
        transaction.commit();
        currentFragment = fg;
    }

    /**
     * Unlike addFragment, always builds a new instance and replaces whatever the container holds,
     * so hidden fragments are not kept for a later show.
     */
    public void resetFragment(Class<? extends Fragment> clz) {
        try {
            FragmentTransaction transaction = fm.beginTransaction();
            Fragment fg = clz.newInstance();
            transaction.replace(R.id.fl_container, fg, clz.getSimpleName());
            transaction.commit();
            currentFragment = fg;
        } catch (Exception err) {
            err.printStackTrace();
            CrashReport.postCatchedException(err);
        }
    }

    /**
     * 重新点击的回调的Fragment
     */
    protected void reselected(Fragment fg){

    }

    /**
     * 子类控制titlebar
     */
    protected int getTitleViewResLayout() {
        return NO_VIEW;
    }

    /**
     * 子类控制bottombar
     */
    protected int getBottomViewResLayout() {
        return NO_VIEW;
    }


    @Override
    public int getUseState(){
        return NO_VIEW;
    }

    public int getChildUseState(){
        return NO_VIEW;
    }

    protected void initTitleView(View view){

    }

    protected void initBottomView(View view){

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_fragment_activity;
    }

    protected abstract Class<? extends Fragment> getFragmentClass();

}
