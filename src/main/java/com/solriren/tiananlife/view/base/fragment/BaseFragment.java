/*
 * Base fragment that can wrap its layout in a ViewState with empty, error, default and loading
 * items, binds views with ButterKnife, then calls initView and initData. It is also the
 * OkHttpEngine callback: results are dropped once the fragment has no view, success and failure
 * both call onNetOk before the subclass handler, and onDestroyView cancels the calls in mCalls.
 * loginAgain renews the session synchronously from stored credentials; when that fails it sends
 * the user back to MainActivity with a logout or password-reset extra. The retry methods re-sign
 * the parameters and resend them with this fragment as the callback.
 */
package com.solriren.tiananlife.view.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.modle.RefreshSessionBean;
import com.solriren.tiananlife.utils.ConfigUrl;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.EncryptUtils;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.impl.activity.MainActivity;
import com.solriren.tiananlife.view.widget.view_state.DefaultView;
import com.solriren.tiananlife.view.widget.view_state.EmptyView;
import com.solriren.tiananlife.view.widget.view_state.ErrorView;
import com.solriren.tiananlife.view.widget.view_state.LoadIngView;
import com.solriren.tiananlife.view.widget.view_state.ViewState;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.tencent.bugly.crashreport.CrashReport;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public abstract class BaseFragment extends Fragment implements OkHttpEngine.HttpCallback {
    public ViewState mViewState;
    /**
     * Values for getUseState: any value of 0 or above turns on the ViewState wrapper in
     * onCreateView, while VIEWSTATE_NULL inflates the layout directly.
     */
    public final static int VIEWSTATE_NULL = -1;
    public final static int VIEWSTATE_DEFAT = 0;
    public final static int VIEWSTATE_LOAD = 1;
    /**
     * Handed to OkHttpEngine through getCalls; onDestroyView cancels every entry not yet canceled.
     */
    public List<Call> mCalls = new ArrayList<>();
    public String mRequestType = "";
    Unbinder unbinder;

    @Override
    public List<Call> getCalls() {
        return mCalls;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate;
        int useState = getUseState();
        if (useState >= 0) {
            // On reload from any state, loading is shown first and then resetData runs, which
            // subclasses override to fetch again.
            mViewState = new ViewState(getContext(), getLayoutId()).addItemView(new EmptyView())
                    .addItemView(new ErrorView()).addItemView(new DefaultView()).addItemView(new LoadIngView())
                    .setDefaultItem(DefaultView.class).setLoadingItem(LoadIngView.class)
                    .setOnStateChangeListener(new ViewState.OnStateChangeListener() {
                        @Override
                        public void onReload(View v) {
                            mViewState.showLoading();
                            resetData();

                        }

                        @Override
                        public void showView(String className, View v) {
                            currentShowView(className,v);
                        }
                    }).commit(useState);
            inflate = mViewState.getContentView();
        } else {
            inflate = inflater.inflate(getLayoutId(), container, false);
        }
        // Binds against whichever root was built, so injection works in both branches; the
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this,inflate);
        initView(inflate);
        initData();
        return inflate;
    }


    @Override
    public void netSuccess(int requestCode, String retString) {

        // A null view means the fragment's view is gone, so late responses are ignored.
        if (getView() != null) {
            try {
                onNetOk(requestCode);
                onRequestDataSuccess(requestCode, retString);
            }catch (Exception err){
                netError(requestCode,err);
                CrashReport.postCatchedException(err);
            }
        }
    }

    @Override
    public void netError(int requestCode, Throwable throwable) {
        if (getView() != null) {
            CrashReport.postCatchedException(throwable);
            try {
                // onNetOk runs on success and on failure, before the specific handler, so it holds
                // work common to both outcomes.
                onNetOk(requestCode);
                onRequestDataFaild(requestCode,throwable);
            }catch (Exception err){
                CrashReport.postCatchedException(err);
            }
        }
    }

    @Override
    public boolean loginAgain(boolean autoLogin, int requestCode) {
        if (getView() == null) return false;
        if (autoLogin) {
            MyApplication.session = "";
            SPUtils.saveString("session", "");
            String agentCode = SPUtils.getString("agentCode", "");
            String refreshToken = SPUtils.getString("refreshToken", "");
            // Without both a stored agentCode and refreshToken no request is made and the code
            // falls through to logoutToMain.
            if (!TextUtils.isEmpty(agentCode) && !TextUtils.isEmpty(refreshToken)) {
                HttpParamsMap params = new HttpParamsMap()
                        .put("agentCode", agentCode)
                        .put("refreshToken", refreshToken)
                        .put("deviceId", DeviceUtils.getDeviceId(getContext()))
                        .put("phoneManufacturer", DeviceUtils.getManufacturer())
                        .put("phoneModel", DeviceUtils.getPhoneModel());
                OkHttpEngine httpEngine = OkHttpEngine.getInstance(getContext());
                // The sign is computed from params before it is added, so it is not part of its
                // own input.
                HttpParams p = new HttpParams(params).put("sign", EncryptUtils.getSign(params));
                // postExecute returns the response directly and blocks the calling thread, which
                // is why the UI work below is posted to the main looper.
                Response response = httpEngine.postExecute(ConfigUrl.REFRESHSESSION, p);
                if (response != null) {
                    try {
                        String s = response.body().string();
                        RefreshSessionBean refreshSessionBean = (RefreshSessionBean) new RefreshSessionBean().toBean(s);
                        final RefreshSessionBean.DataBean data = refreshSessionBean.data;
                        boolean success = refreshSessionBean.success;
                        if (success) {
                            if (data != null && !TextUtils.isEmpty(data.session)) {

                                MyApplication.session = data.session;
                                SPUtils.saveString("session", data.session);

                                SPUtils.saveString("expireTS",data.expireTS+"");

                                String isCX = data.isCX;
                                // A missing isCX is stored as an empty string, while a missing
                                // qrCode leaves the earlier saved wxqrCode unchanged.
                                if(TextUtils.isEmpty(isCX)){
                                    SPUtils.saveString("isCXChannel", "");
                                }else{
                                    SPUtils.saveString("isCXChannel", isCX);
                                }

                                if(!TextUtils.isEmpty(data.qrCode)){
                                    SPUtils.saveString("wxqrCode", data.qrCode);
                                }

                                return true;
                            }
                        } else {
                            // A refused refresh shows the server's code and message as a toast,
                            // and the code is still checked for password expiry below.
                            final String code = refreshSessionBean.code;
                            final String message = refreshSessionBean.message;
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    MyToast.showException(code,message);
                                    ThreadProcessor.threadEnd("java.lang.Runnable","run");
                                }
                            });
                        }
                        // A code equal to the engine's password-overdue code leads to
                        // resetPwdToMain and skips the plain logout. A success without a session,
                        // a null response and any exception all fall through to logoutToMain.
                        if (OkHttpEngine.getInstance(getContext()).getPasswordTheOverdue().equals(refreshSessionBean.code)){
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ThreadProcessor.threadStart();
                                    resetPwdToMain();
                                    ThreadProcessor.threadEnd("java.lang.Runnable","run");
                                }
                            });
                            return false;
                        }
                    } catch (Exception err) {
                        CrashReport.postCatchedException(err);
                    }
                }
            }
        }

        //返回首页
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ThreadProcessor.threadStart();
                logoutToMain();
                ThreadProcessor.threadEnd("java.lang.Runnable","run");
            }
        });
        
        return false;
    }

    @Override
    public void needResetPwd(int requestCode, String code) {
        boolean isLogin = SPUtils.getBoolean("login", false);
        if(!isLogin){
            return;
        }
        MainActivity.handleLogout();
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("logout","logoutResetPwd");
        startActivity(intent);
    }

    /**
     * Same as needResetPwd but with the extra logout=logout; resetPwdToMain below repeats
     * needResetPwd using getContext instead of getActivity.
     */
    public  void logoutToMain() {
        boolean isLogin = SPUtils.getBoolean("login", false);
        if(!isLogin){
            return;
        }
        MainActivity.handleLogout();
        Intent it = new Intent(getContext(), MainActivity.class);
        it.putExtra("logout", "logout");
        startActivity(it);
    }

    protected void resetPwdToMain(){
        boolean isLogin = SPUtils.getBoolean("login", false);
        if(!isLogin){
            return;
        }
        MainActivity.handleLogout();
        Intent it = new Intent(getContext(), MainActivity.class);
        it.putExtra("logout", "logoutResetPwd");
        startActivity(it);
    }

    @Override
    public void needRequestAgain(String url, HttpParams params, int requestCode) {
        if (getView() != null) {
            // The old sign is removed before getSign runs, so it is not among the params passed
            // in, and the new value then takes its place.
            params.getParams().remove("sign");
            HttpParamsMap p = new HttpParamsMap();
            // Merges the entries of a fresh HttpParamsMap into the request before re-signing.
            params.addAll(p);
            params.put("sign", EncryptUtils.getSign(params));

            OkHttpEngine.getInstance(getContext()).post(url, params,requestCode, this);
        }
    }

    @Override
    public void requestJsonAgain(String url, HttpParams params, int requestCode) {
        if (getView() != null){

            params.getParams().remove("sign");
            HttpParamsMap p = new HttpParamsMap();
            params.addAll(p);
            params.put("sign", EncryptUtils.getSign(params));

            OkHttpEngine.getInstance(getContext()).postJson(url, params, requestCode,this);
        }
    }

    @Override
    public void requestJsonStrAgain(String url, HttpParams headerParams, String paramJsonStr, int requestCode) {
        if (getView() != null){
            // Headers and JSON body are resent unchanged, without a new sign.
            OkHttpEngine.getInstance(getContext()).postJson(url, headerParams, paramJsonStr, requestCode,this);
        }
    }

    public void onRequestDataSuccess(int requestCode,String result)throws Exception {
    }

    public void onRequestDataFaild(int requestCode,Throwable throwable)throws Exception {
    }

    public void onNetOk(int requestCode) {
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    public void initData() {
    }

    protected void currentShowView(String className,View v){}

    public int getUseState() {
        return VIEWSTATE_NULL;
    }

    @Override
    public void onDestroyView() {
        // Calls still in flight are canceled before super; unbind comes last and relies on
        // onCreateView having set unbinder.
        mRequestType = "";
        if (mCalls != null) {
            for (Call call : mCalls) {
                if (call != null && !call.isCanceled()) {
                    call.cancel();
                }
            }
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * These show methods do nothing when getUseState was below 0, because mViewState is then null.
     */
    public void showSuccessful() {
        if (mViewState != null) {
            mViewState.showSuccessful();
        }
    }

    public void showLoading() {
        if (mViewState != null) {
            mViewState.showLoading();
        }
    }

    public void showError() {
        if (mViewState != null) {
            mViewState.showItemView(ErrorView.class);
        }
    }

    public void showEmpty() {
        if (mViewState != null) {
            mViewState.showItemView(EmptyView.class);
        }
    }

    /**
     * 弹出异常编码。
     *
     * @param code 异常编码。
     */
    public void toastException(String code) {
        MyToast.showException(code, "");
    }

    public void toastException(String code, String message){
        MyToast.showException(code, message);
    }

    /**
     * 重新加载数据
     */
    public void resetData() {
    }
}
