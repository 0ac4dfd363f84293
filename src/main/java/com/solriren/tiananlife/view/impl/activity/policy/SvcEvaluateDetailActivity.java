/*
 * Shows one service's evaluation: the customer, policy, service content and date, three star
 * ratings and the feedback text. initView reads serviceId from the intent and makes the status bar
 * transparent. It then sends one getEvaluateInfo request, tagged 87001, with the agentCode from
 * SPUtils. A successful reply fills the views, with setStarUI drawing each rating row. A failure
 * hides the content and shows the no-network panel.
 */
package com.solriren.tiananlife.view.impl.activity.policy;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.ServiceEvaDetailBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.DeviceUtils;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.view.base.activity.BaseActivity;
import com.lorrito.loadingdialog.LoadingDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SvcEvaluateDetailActivity extends BaseActivity {

    @BindView(R.id.rl_top_title)
    RelativeLayout rl_top_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.nsv_content)
    NestedScrollView nsv_content;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_policy_code)
    TextView tv_policy_code;
    @BindView(R.id.tv_service_content)
    TextView tv_service_content;
    @BindView(R.id.tv_service_date)
    TextView tv_service_date;

    @BindView(R.id.ll_star_svc)
    LinearLayout ll_star_svc;
    @BindView(R.id.tv_star_svc)
    TextView tv_star_svc;

    @BindView(R.id.ll_star_speciality)
    LinearLayout ll_star_speciality;
    @BindView(R.id.tv_star_speciality)
    TextView tv_star_speciality;

    @BindView(R.id.ll_star_ageing)
    LinearLayout ll_star_ageing;
    @BindView(R.id.tv_star_ageing)
    TextView tv_star_ageing;

    @BindView(R.id.tv_evaluate_feedback)
    TextView tv_evaluate_feedback;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    private String TAG = SvcEvaluateDetailActivity.class.getSimpleName();
    private PolicyPresenter mPolicyPresenter;
    private LoadingDialog mLoadingDialog;
    /**
     * Stays "" when the extra is missing or empty, so the request always gets a non-null id.
     */
    private String serviceId = "";

    @Override
    protected void initView() {
        if (getIntent() != null){
            String stringExtra = getIntent().getStringExtra("serviceId");
            if (!TextUtils.isEmpty(stringExtra)){
                serviceId = stringExtra;
            }
        }

        setStatus();
        // Color 0 is fully transparent, so the title bar lets the page show through beneath the
        // transparent status bar.
        rl_top_title.setBackgroundColor(0);
        tv_title.setText("服务评价");
        mLoadingDialog = new LoadingDialog(this);
        mPolicyPresenter = new PolicyPresenter(this);

        getEvaluateInfo();

    }
    /**
     * Picks status-bar settings by API level. Level 23 and above gets a transparent bar with dark
     * icons. Levels 21 and 22 get a transparent bar with stable layout. Older levels get a
     * translucent bar on 19 and above and a full-screen layout on 16 and above.
     */
    private void setStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//api 23以上的
            View decorView = getWindow().getDecorView();
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, which is why only this
            // branch requests dark status-bar icons.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
            // FLAG_TRANSLUCENT_STATUS is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added so
            // that setStatusBarColor takes effect.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            try { //小米
                // This is a vendor-specific window class looked up by reflection. Where the class,
                // field or method is missing, the exception is caught and only printed, so the
                // standard settings above still apply.
                Class<?> clazz = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = clazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(clazz);
                Method method = getWindow().getClass().getMethod("setExtraFlags", int.class, int.class);
                method.invoke(getWindow(), darkModeFlag, darkModeFlag);//开启沉浸式之后的状态栏黑色字体
            } catch (Exception e) {
                e.printStackTrace();
            }


        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//api 21以上的
            View decorView = getWindow().getDecorView();
            // API 21 and 22 have no light-status-bar flag; LAYOUT_STABLE keeps the layout insets
            // steady as system bars change.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            try { //小米
                Class<?> clazz = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = clazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(clazz);
                Method method = getWindow().getClass().getMethod("setExtraFlags", int.class, int.class);
                method.invoke(getWindow(), 0, darkModeFlag);//关闭沉浸式状态栏黑色字体 / 还原状态栏为白色字体
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else {
            // Below API 21 setStatusBarColor does not exist, so transparency relies on the
            // translucent-status flag, from API 19 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                //判断版本是否至少为Android 4.1
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            try { //小米
                Class<?> clazz = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = clazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(clazz);
                Method method = getWindow().getClass().getMethod("setExtraFlags", int.class, int.class);
                method.invoke(getWindow(), 0, darkModeFlag);//还原状态栏为白色字体
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getEvaluateInfo(){

        mLoadingDialog.show();
        // An empty agentCode is sent as "" when none is stored.
        String agentCode = SPUtils.getString("agentCode", "");
        mPolicyPresenter.getEvaluateInfo(serviceId,agentCode,87001);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_svc_evaluate_detail;
    }

    @Override
    public void onRequestDataSuccess(int requestCode, String data) throws Exception {
        super.onRequestDataSuccess(requestCode, data);
        if(requestCode == 87001){
            mLoadingDialog.dismiss();
            // The content view is shown before parsing, so a reply without data keeps the layout's
            // own texts and only adds a toast.
            nsv_content.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
            ServiceEvaDetailBean serviceEvaDetailBean = (ServiceEvaDetailBean) new ServiceEvaDetailBean().toBean(data);
            if(serviceEvaDetailBean!=null && serviceEvaDetailBean.getData() != null ){
                ServiceEvaDetailBean.DataBean info = serviceEvaDetailBean.getData();
                String customerName = info.getCustomerName();
                String policyCode = info.getPolicyCode();
                String serviceContent = info.getServiceContent();
                String serviceDate = info.getServiceDate();
                // The three ratings are ints passed straight to setStarUI, which maps any value to
                // five icons and a label.
                int svcStarNum = info.getServiceEvaluate();
                int specStarNum = info.getSpecialityEvaluate();
                int ageStarNum = info.getAgeingEvaluate();
                String feedBack = info.getFeedBack();

                // Null strings are shown as empty text rather than as "null".
                tv_customer_name.setText(customerName == null?"":customerName);
                tv_policy_code.setText(policyCode == null?"":policyCode);
                tv_service_content.setText(serviceContent == null?"":serviceContent);
                tv_service_date.setText(serviceDate == null?"":serviceDate);
                setStarUI(svcStarNum,ll_star_svc,tv_star_svc);
                setStarUI(specStarNum,ll_star_speciality,tv_star_speciality);
                setStarUI(ageStarNum,ll_star_ageing,tv_star_ageing);
                tv_evaluate_feedback.setText(feedBack == null?"":feedBack);
            }else{
                MyToast.show("暂无评价数据");
            }
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        if(requestCode == 87001) {
            mLoadingDialog.dismiss();
            nsv_content.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            iv_empty.setImageResource(R.mipmap.img_no_internet);
            tv_empty.setText("网络跑到外太空去啦~");
        }

    }

    /**
     * Redraws one rating row. It always adds five stars, lights the first starNum of them and
     * greys the rest, then sets the label for that rating.
     */
    private void setStarUI (int starNum,LinearLayout llStar , TextView tvStar){
         // Removing old children first keeps exactly five stars when the row is refilled.
         llStar.removeAllViews();
        for (int i = 0; i <5 ; i++) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);

            // Each star is 21 by 20 dp with a 15 dp left margin, converted to pixels by
            // DeviceUtils.dp2px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceUtils.dp2px(21)
                    , DeviceUtils.dp2px(20));
            params.leftMargin = DeviceUtils.dp2px(15);
            iv.setLayoutParams(params);

            llStar.addView(iv);
            // Star i is grey when its 1-based number exceeds starNum. For starNum 3, stars 1 to 3
            // are lit and 4 and 5 are grey. A starNum of 0 or less greys all five, and one above 5
            // lights all five.
            if (i + 1 > starNum){
                iv.setImageResource(R.drawable.icon_star_grey);
            }else {
                iv.setImageResource(R.drawable.icon_star_light);
            }
        }
        // Labels exist only for ratings 1 to 5; any other value clears the label.
        if(starNum == 1){
            tvStar.setText("非常差");
        }else if(starNum ==  2){
            tvStar.setText("差");
        }else if(starNum ==  3){
            tvStar.setText("一般");
        }else if(starNum ==  4){
            tvStar.setText("好");
        }else if(starNum ==  5){
            tvStar.setText("非常好");
        }else{
            tvStar.setText("");
        }
    }

    @Override
    protected boolean getTransparentState() {
        return true;
    }
}
