/*
 * Shows a modal loading dialog whose spinning ring is replaced by an animated success or failure
 * view. When that view finishes drawing it calls back dispatchFinishEvent, which dismisses the
 * dialog after a delay. The chained setters only store values in fields. onCreate applies text,
 * speed, size and text size through initStyles, so those four must be set before the first show
 * creates the dialog. show and dismiss both do nothing while the owning Activity is finishing, and
 * back presses are swallowed unless interception is turned off.
 */
package com.lorrito.loadingdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.lorrito.loadingdialog.utils.DrawFinishListener;
import com.lorrito.loadingdialog.utils.SizeUtils;
import com.lorrito.loadingdialog.view.FieldView;
import com.lorrito.loadingdialog.view.LoadingView;
import com.lorrito.loadingdialog.view.SuccessfulView;

public class LoadingDialog extends Dialog implements DrawFinishListener {

    private LoadingView mLoadingView;
    private SuccessfulView mSuccessView;
    private FieldView mFailedView;
    private TextView mLoadingTextView;
    /**
     * Milliseconds between a result view finishing its drawing and the automatic dismiss. It is
     * read each time dispatchFinishEvent runs, so setShowTime works at any point.
     */
    private long mTime = 1000;
    private String mLoadingText = "loading...";
    private String mSuccessText = "加载成功";
    private String mFailedText = "加载失败";
    private int mSpeed = 3;
    /**
     * The -1 defaults for size and text size fail the checks in initStyles, so the layout's own
     * sizes stay in place.
     */
    private int mSize = -1;
    private float mTextSize = -1;
    private boolean mInterceptBack = true;
    private Activity mActivity;
    private LoadingDialogCancleListener mLoadingDialogCancleListener;

    public LoadingDialog(Activity context) {
        super(context, R.style.loading_dialog);
        mActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog_view);

        mLoadingView = (LoadingView) findViewById(R.id.lv_circularring);
        mSuccessView = (SuccessfulView) findViewById(R.id.rdv_right);
        mFailedView = (FieldView) findViewById(R.id.wv_wrong);
        mLoadingTextView = (TextView) findViewById(R.id.loading_text);
        // Registers this dialog so either result view reports the end of its drawing to
        // dispatchFinishEvent.
        mSuccessView.setOnDrawFinishListener(this);
        mFailedView.setOnDrawFinishListener(this);

        initStyles();
    }

    private void initStyles(){
        //init styles
        mLoadingTextView.setText(mLoadingText);
        // The ring must be started here because on the first show the views are still null when
        // show tries to start it.
        mLoadingView.startAnim();
        if(mSpeed > 0){
            mSuccessView.setSpeed(mSpeed);
            mFailedView.setSpeed(mSpeed);
        }
        // Sizes of 50 dp or less are ignored; setSize(80), for example, is converted by
        // SizeUtils.dip2px and passed to setParams.
        if(mSize > 50){
            setParams(SizeUtils.dip2px(getContext(),mSize));
        }
        if(mTextSize > 0){
            mLoadingTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,mTextSize);
        }
        //canceledOnTouchOutside
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        // With interception on, which is the default, back does nothing; otherwise the cancel
        // listener is told before the dialog is dismissed.
        if(mInterceptBack){
            return;
        }
        if(mLoadingDialogCancleListener != null){
            mLoadingDialogCancleListener.cancle();
        }
        dismiss();
    }

    @Override
    public void dispatchFinishEvent(final View view) {
        // Posting on the finished view runs the dismiss on the UI thread after mTime ms; the
        // default of 1000 keeps the result mark visible for one second.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dismiss is bracketed by ThreadProcessor start and end calls that name the
                // Runnable's run method.
                ThreadProcessor.threadStart();
                dismiss();
                ThreadProcessor.threadEnd("java.lang.Runnable", "run");
            }
        }, mTime);
    }

    @Override
    public void show() {
        if(mActivity.isFinishing()){
            return;
        }
        // Null on the first show, since the views are looked up only in onCreate, which super.show
        // triggers.
        if(mLoadingView != null){
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.startAnim();
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // While the Activity finishes, this returns early and the dialog is not dismissed by this
        // call.
        if(mActivity.isFinishing()){
            return;
        }
        if(mLoadingView != null ){
            mLoadingView.stopAnim();
            mLoadingView.setVisibility(View.GONE);
        }
        super.dismiss();
    }

    /**
     * Needs the dialog to have been created by a show, because the views are null before onCreate.
     * Once the success view is visible and has drawn, dispatchFinishEvent closes the dialog.
     */
    public void loadSuccess(boolean drawEveryType) {
        mSuccessView.setDrawDynamic(drawEveryType);
        mLoadingTextView.setText(mSuccessText);
        mLoadingView.stopAnim();
        mLoadingView.setVisibility(View.GONE);
        mSuccessView.setVisibility(View.VISIBLE);
    }

    public void loadFailed(boolean drawEveryType) {
        mFailedView.setDrawDynamic(drawEveryType);
        mLoadingTextView.setText(mFailedText);
        mLoadingView.stopAnim();
        mLoadingView.setVisibility(View.GONE);
        mFailedView.setVisibility(View.VISIBLE);
    }

    private void setParams(int dimenVal){
        // Takes the size in pixels, gives the result views a square of that size and rejects
        // negative values.
        if(dimenVal <0 ){
            return;
        }
        ViewGroup.LayoutParams lp = mSuccessView.getLayoutParams();
        lp.height = dimenVal;
        lp.width = dimenVal;
        mSuccessView.setLayoutParams(lp);

        lp = mFailedView.getLayoutParams();
        lp.height = dimenVal;
        lp.width = dimenVal;
        mFailedView.setLayoutParams(lp);

        lp = mLoadingView.getLayoutParams();
        lp.height = dimenVal;
        lp.width = dimenVal;
    }

    //----------------------------public method start--------------------------------------

    public LoadingDialog setLoadingText(String loadingText) {
        mLoadingText = loadingText;
        return this;
    }

    public LoadingDialog setSuccessText(String successText) {
        mSuccessText = successText;
        return this;
    }

    public LoadingDialog setFailedText(String failedText) {
        mFailedText = failedText;
        return this;
    }

    /**
     * The no-argument forms pass true to the drawEveryType overloads.
     */
    public void loadSuccess() {
        loadSuccess(true);
    }

    public void loadFailed() {
        loadFailed(true);
    }

    public LoadingDialog setInterceptBack(boolean interceptBack) {
        this.mInterceptBack = interceptBack;
        return this;
    }

    public LoadingDialog setLoadSpeed(int speed){
        this.mSpeed = speed;
        return this;
    }
    /**单位dp 不大于50时不生效*/
    public LoadingDialog setSize(int size){
        this.mSize = size;
        return this;
    }

    public LoadingDialog setShowTime(long time) {
        this.mTime = time;
        return this;
    }
    /**单位sp*/
    public LoadingDialog setTextSize(float size){
        this.mTextSize = size;
        return this;
    }
    //----------------------------public method end--------------------------------------

    /**called when the user closes the dialog with back while back is not intercepted*/
    public interface LoadingDialogCancleListener {
        void cancle();
    }

    public void setLoadingDialogCancleListener(
            LoadingDialogCancleListener loadingDialogCancleListener) {
        this.mLoadingDialogCancleListener = loadingDialogCancleListener;
    }


}
