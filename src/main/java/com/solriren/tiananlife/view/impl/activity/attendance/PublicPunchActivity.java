/*
 * Shows the signed-in agent's latest field-work clock-in record and opens the screens for clocking
 * in and for browsing clock-in history. On setup, the agent code from SPUtils is sent through
 * PolicyPresenter with request code 87001, and the response comes back in onRequestDataSuccess.
 * That callback either fills the record card, including a grid of attached photos, or shows the
 * empty-history panel. A broadcast receiver listens for the CODE action to enable or grey out the
 * clock-in button. When the submit screen returns result code 1, the photo list is cleared and the
 * same query runs again to refresh the card.
 */
package com.solriren.tiananlife.view.impl.activity.attendance;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.ClockInRecordNearlyBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.CodeTimerService;
import com.solriren.tiananlife.utils.GlideImageEngine;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.PermissionRequestUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.TimeUtil;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class PublicPunchActivity extends BaseTitleActivity {

    /**
     * Serves both as the action on the timer service intent and as the only action the receiver's
     * IntentFilter accepts, so the receiver reacts only to broadcasts sent under this action.
     */
    public static final String CODE = "code";
    private LoadingDialog mloadingDialog;
    /**
     * Replaced by each successful 87001 response; the card's views are filled from this object's
     * data.
     */
    private ClockInRecordNearlyBean attendanceBean;
    @BindView(R.id.tv_dkaddressa)
    TextView tv_dkaddressa;
    @BindView(R.id.tv_gha)
    TextView tv_gha;
    @BindView(R.id.tv_dkzt)
    TextView tv_dkzt;
    @BindView(R.id.tv_dktypea)
    TextView tv_dktypea;
    @BindView(R.id.tv_dktimea)
    TextView tv_dktimea;
    @BindView(R.id.tv_dkdatea)
    TextView tv_dkdatea;
    @BindView(R.id.tv_gcdk)
    TextView tv_gcdk;
    @BindView(R.id.contentname)
    TextView contentname;
    @BindView(R.id.tv_dkfw)
    TextView tv_dkfw;

    @BindView(R.id.tv_dkbz)
    TextView tv_dkbz;

    @BindView(R.id.gv_images)
    GridView gvImages;
    @BindView(R.id.tv_pictures)
    TextView tv_pictures;
    /**
     * Both location permissions are requested together when the user agrees to continue from the
     * permission dialog.
     */
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @BindView(R.id.positioning)
    LinearLayout positioning;
    @BindView(R.id.ll_daka)
    LinearLayout ll_daka;

    @BindView(R.id.ll_service_his)
    LinearLayout ll_service_his;

    @BindView(R.id.iv_gcdk)
    ImageView iv_gcdk;
    /**
     * Shared by every launch path in this activity; each click overwrites it before use.
     */
    private Intent intent;
    /**
     * Read once during setup and reused by the refresh in onActivityResult, so both queries go out
     * under the same agent.
     */
    private String agentCode;
    private PolicyPresenter policyPresenter;
    private Intent mCodeTimerServiceIntent;
    /**
     * Holds the range label shown in tv_dkfw; it is recomputed on every 87001 response, so a
     * refresh never keeps a stale label.
     */
    private String daka = "";

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_public_punch;
    }

    @Override
    protected void initBodyView(View bodyview) {
        mloadingDialog = new LoadingDialog(this);
        policyPresenter = new PolicyPresenter(this);
        // Falls back to an empty string when no agent code is stored, and that empty code is still
        // sent to the query.
        agentCode = SPUtils.getString("agentCode", "");
        //出岔区分 2
        policyPresenter.queryClockInRecord(agentCode, "2", 87001);
        // The dialog is shown after the request is queued; onRequestDataSuccess (for 87001) or
        // onRequestDataFaild dismisses it.
        mloadingDialog.show();

        // This intent is only used by onDestroy to stop the timer service.
        mCodeTimerServiceIntent = new Intent(this, CodeTimerService.class);
        mCodeTimerServiceIntent.setAction(CODE);
        IntentFilter intentFilter = new IntentFilter(CODE);
        // Registered here and unregistered in onDestroy; the two calls must stay paired, or
        // unregisterReceiver throws for a receiver that was never registered.
        registerReceiver(mCodeTimerReceiver, intentFilter);
    }

    @Override
    protected String getTitleName() {
        return "公出打卡";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the service named by mCodeTimerServiceIntent, if it is running, before the
        // receiver that listens to its broadcasts is removed.
        stopService(mCodeTimerServiceIntent);
        unregisterReceiver(mCodeTimerReceiver);
    }


    /**
     * Toggles the clock-in button on broadcasts: an enabled broadcast hides the message text,
     * makes the positioning area clickable and shows the active icon; a disabled one shows the
     * message and blocks taps.
     */
    BroadcastReceiver mCodeTimerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (CODE.equals(action)) {
                // A broadcast without the is_enable extra counts as disabled, so the button stays
                // blocked unless the sender explicitly allows it.
                boolean isEnable = intent.getBooleanExtra("is_enable", false);
                final String message1 = intent.getStringExtra("message");
                // The message is written to tv_gcdk in both branches, but it is only visible in
                // the disabled branch.
                if (isEnable) {
                    tv_gcdk.setText(message1);
                    tv_gcdk.setVisibility(View.GONE);
                    positioning.setClickable(true);
                    iv_gcdk.setImageResource(R.drawable.gcdk);
                } else {
                    tv_gcdk.setText(message1);
                    tv_gcdk.setVisibility(View.VISIBLE);
                    positioning.setClickable(false);
                    iv_gcdk.setImageResource(R.drawable.zhihui);
                }
            }
        }
    };

    @Override
    public void onRequestDataSuccess(int requestCode, String result) throws Exception {
        super.onRequestDataSuccess(requestCode, result);
        // Only request code 87001 is handled here; the base class has already handled any other
        // code through the super call.
        switch (requestCode) {
            case 87001:
                mloadingDialog.dismiss();
                // Parses the raw response into a fresh bean; success, data and message are all
                // read from it.
                attendanceBean = (ClockInRecordNearlyBean) new ClockInRecordNearlyBean().toBean(result);
                if (attendanceBean.isSuccess()) {
                    // A successful response with null data means there is no record yet, so the
                    // history panel is shown and the record card is hidden.
                    if (attendanceBean.getData() != null) {
                        ll_service_his.setVisibility(View.GONE);
                        ll_daka.setVisibility(View.VISIBLE);
                        ClockInRecordNearlyBean.DataBean data = attendanceBean.getData();
                        String agentName = data.getAgentName();
                        contentname.setText(agentName);

                        String agentCode = data.getAgentCode();
                        tv_gha.setText(agentCode);

                        String clockInDate = data.getClockInDate();
                        tv_dkdatea.setText(clockInDate);

                        String clockInTime = data.getClockInTime();
                        tv_dktimea.setText(clockInTime);

                        String clockInNormal = data.getClockInNormal();
                        // Maps the status code to a label; for example "2" shows the late label. A
                        // code other than 0 to 4 leaves the previous text in place.
                        if ("1".equals(clockInNormal)) {
                            tv_dkzt.setText("正常打卡");
                        } else if ("0".equals(clockInNormal)) {
                            tv_dkzt.setText("异常打卡");
                        } else if ("2".equals(clockInNormal)) {
                            tv_dkzt.setText("迟到打卡");
                        } else if ("3".equals(clockInNormal)) {
                            tv_dkzt.setText("补勤打卡");
                        } else if ("4".equals(clockInNormal)) {
                            tv_dkzt.setText("请假");
                        }
                        Object remarks = data.getRemarks();
                        String remarkStr = (String) remarks;
                        // TextUtils.isEmpty treats null the same as an empty string, so a missing
                        // remark is shown as "-".
                        if (TextUtils.isEmpty(remarkStr)) {
                            tv_dkbz.setText("-");
                        } else {
                            String remarkSpaceStr = TimeUtil.addSpace(remarkStr);
                            tv_dkbz.setText(remarkSpaceStr);
                        }
                        String clockInType = data.getClockInType();
                        // daka gets a range label for status 0, 1 or 2. For 3, 4 or an unknown
                        // value it is reset to "".
                        if ("1".equals(clockInNormal) || "0".equals(clockInNormal)) {
                            daka = "在范围内打卡";
                        } else if ("2".equals(clockInNormal)) {
                            daka = "未在范围内打卡";
                        } else {
                            daka = "";
                        }

                        // Type codes 1, 2 and 3 map to the morning, afternoon and other labels;
                        // any other code leaves tv_dktypea unchanged.
                        if (clockInType.equals("1")) {
                            tv_dktypea.setText("上午公出");
                        } else if (clockInType.equals("2")) {
                            tv_dktypea.setText("下午公出");
                        } else if (clockInType.equals("3")) {
                            tv_dktypea.setText("其它公出");
                        }

                        String address = data.getAddress();
                        String addressSpaceStr = TimeUtil.addSpace(address);
                        // The address goes through TimeUtil.addSpace and is then prefixed with a
                        // single space before it is displayed.
                        tv_dkaddressa.setText(" " + addressSpaceStr);

                        // Written after the status checks above set daka; for example, status "0"
                        // or "1" shows the in-range label and "2" the out-of-range label.
                        tv_dkfw.setText(daka);

                        Object pictures = data.getPictures();
                        String picturesStr = (String) pictures;
                        // Pictures come as one comma-separated string; for example "a.jpg,b.jpg"
                        // splits into two entries and the grid shows two cells.
                        if (!TextUtils.isEmpty(picturesStr)) {
                            tv_pictures.setVisibility(View.GONE);
                            gvImages.setVisibility(View.VISIBLE);
                            String[] split = picturesStr.split(",");
                            for (int i = 0; i < split.length; i++) {
                                // Entries are appended to the shared list that both the grid
                                // adapter and the image browser read, so the list must be cleared
                                // before a re-query.
                                sourceImageList.add(split[i]);
                            }
                            // A new adapter is set on every fill, so the grid always reflects the
                            // list as it stands after the appends.
                            gvImages.setAdapter(new NineGridAdapter());
                        } else {
                            tv_pictures.setVisibility(View.VISIBLE);
                            gvImages.setVisibility(View.GONE);
                        }
                    } else {
                        ll_service_his.setVisibility(View.VISIBLE);
                        ll_daka.setVisibility(View.GONE);
                    }
                } else {
                    // A failed response shows the server's message and leaves the card views as
                    // they were.
                    MyToast.show(attendanceBean.getMessage());
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestCode, throwable);
        // Dismisses the loading dialog for any failed request code, then shows the generic
        // network-error text.
        mloadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }

    /**
     * ButterKnife routes both the clock-in area and the history button to this handler, which
     * branches on the view id.
     */
    @OnClick({R.id.positioning, R.id.query_historysubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.positioning:
                // The submit screen opens straight away only when both fine and coarse location
                // are already granted; otherwise an explanation dialog comes first.
                if (PermissionRequestUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        && PermissionRequestUtils.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    intent = new Intent(PublicPunchActivity.this, PublicPunchSubmitActivity.class);
                    startActivityForResult(intent, 1);
                } else {
                    // The dialog cannot be cancelled by an outside tap, so the user has to choose
                    // one of its two buttons.
                    MyAlertDialog myAlertDialog = new MyAlertDialog(this).setTitleText("温馨提示")
                            .setLeftText("取消")
                            .setRightText("继续")
                            .setContentText("为了定位打卡，获取您的位置信息，需要您开启定位权限，是否继续？")
                            .setCanceledOnTouchOut(false)
                            .setContentTextGravity(Gravity.LEFT);
                    myAlertDialog.setCustomDialogListener(new MyDialogClickListener() {
                        @Override
                        public void clickRight(Dialog dialog, Object data) {
                            // Requests both location permissions; on success the submit screen
                            // opens with request code 1, the same as the direct path, and on
                            // failure a toast asks the user to enable location.
                            PermissionRequestUtils.requestPermission(PublicPunchActivity.this,
                                    new PermissionRequestUtils.PermissionCallback() {
                                        @Override
                                        public void onSuccessful() {
                                            intent = new Intent(PublicPunchActivity.this, PublicPunchSubmitActivity.class);
                                            startActivityForResult(intent, 1);
                                        }

                                        @Override
                                        public void onFailure() {
                                            MyToast.show("请打开定位权限");
                                        }
                                    }, permissions);
                        }

                        @Override
                        public void clickLeft(Dialog dialog, Object data) {

                        }
                    });
                }
                break;
            case R.id.query_historysubmit:
                // History is opened with a plain startActivity, so it never triggers the refresh
                // in onActivityResult.
                intent = new Intent(this, AttendanceRecordActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so any launched screen that returns 1 triggers a
        // refresh, whatever request code it was started with.
        super.onActivityResult(requestCode, resultCode, data);
        //打卡成功后重新走接口，获取最新的打卡信息
        if (resultCode == 1) {
            // Clears the photo list before the query runs again, because the success handler
            // appends to it; without this, a refresh would show duplicate photos.
            sourceImageList.clear();
            //出岔区分 2
            policyPresenter.queryClockInRecord(agentCode, "2", 87001);
            mloadingDialog.show();
        }
    }


    /**
     * Tracks the "don't show again" tick in the location dialog; it is read when the user agrees.
     */
    private boolean locationNotShow = false;

    private void showLocationRequestDialog() {
        // A stored value of "1" means the user earlier ticked the box and agreed, so the submit
        // screen opens without the dialog.
        String is_location = SPUtils.getString("ta_location_notshow_gcdk", "0");
        if (!TextUtils.isEmpty(is_location) && "1".equals(is_location)) {
            startActivityForResult(new Intent(PublicPunchActivity.this, PublicPunchSubmitActivity.class), 1);
        } else {
            // Reset each time the dialog is built so a tick left from an earlier dialog does not
            // carry over.
            locationNotShow = false;
            MyAlertDialog dialog = new MyAlertDialog(this);
            dialog.setTitleText("温馨提示");
            dialog.setTitleSize(16);
            dialog.setCanceledOnTouchOut(true);
            dialog.setCancelable(true);
            dialog.setBtnClickDismiss(true);

            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_attendance_location, null, false);
            TextView tvContent = dialogView.findViewById(R.id.tv_content);
            LinearLayout llCheck = dialogView.findViewById(R.id.ll_check);
            final ImageView iv_check = dialogView.findViewById(R.id.iv_check);

            tvContent.setText("将会获取您的粗略位置和精确位置，是否同意？");

            // 选中框或者按钮
            llCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the clicked view to EventProcessor.monitorListener with this
                    // listener's class and method identifiers before toggling the tick.
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/attendance/PublicPunchActivity$3", "onClick",
                            "onClick(Landroid/view/View;)V");
                    // Each tap flips both the checkbox image and locationNotShow, keeping the two
                    // in step.
                    if (locationNotShow) {
                        iv_check.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_unchecked));
                        locationNotShow = false;
                    } else {
                        iv_check.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_checked));
                        locationNotShow = true;
                    }
                }
            });
            // Replaces the dialog's default content with the inflated layout that holds the
            // message and the checkbox row.
            dialog.removeAndSetContentView(dialogView);
            dialog.setLeftText("取消");
            dialog.setRightText("同意");
            dialog.setCustomDialogListener(new MyDialogClickListener() {
                @Override
                public void clickRight(Dialog dialog, Object data) {
                    // The preference is saved only when the box is ticked at the moment of
                    // agreeing; either way the submit screen opens with request code 1.
                    if (locationNotShow) {
                        SPUtils.saveString("ta_location_notshow_gcdk", "1");
                    }

                    Intent intent = new Intent(PublicPunchActivity.this, PublicPunchSubmitActivity.class);
                    startActivityForResult(intent, 1);
                }

                @Override
                public void clickLeft(Dialog dialog, Object data) {
                    dialog.dismiss();
                }
            });
        }
    }


    //     ----------------------------图片浏览开始-------------------------------------
// 图片地址，可以是本地资源，也可以是网络图片
    private ArrayList<String> sourceImageList = new ArrayList<>();
    //特效
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    //指示器样式
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    //屏幕方向
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    //加载引擎
    private ImageEngine imageEngine = new GlideImageEngine();
    //打开动画
    private int openAnim = R.anim.mn_browser_enter_anim;
    //关闭动画
    private int exitAnim = R.anim.mn_browser_exit_anim;
    //是否展示自定义windowBackground（透明背景）
    private boolean showCustomShadeView = false;
    //是否展示自定义加载View
    private boolean showCustomProgressView = false;
    //是否全屏模式
    private boolean isFulScreenMode = false;

    /**
     * Backs the photo grid with sourceImageList; each cell loads its image with Glide and, on tap,
     * opens the full-screen browser at that index.
     */
    private class NineGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The count follows the shared list, so the grid size matches however many entries the
            // last response added.
            return sourceImageList.size();
        }

        @Override
        public Object getItem(int i) {
            return sourceImageList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // Recycled cells reuse the holder stored in the view's tag, which avoids a
            // findViewById call for every bind.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(PublicPunchActivity.this).inflate(R.layout.image_item, null);
                holder.imageView = view.findViewById(R.id.imageView);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Loads the URL as a fitted bitmap, showing a placeholder while loading and the
            // launcher icon if the load fails.
            Glide.with(PublicPunchActivity.this)
                    .asBitmap()
                    .load(sourceImageList.get(position))
                    .apply(new RequestOptions().fitCenter().error(R.mipmap.ic_launcher).placeholder(R.drawable.default_placeholder))
                    .into(holder.imageView);
            // Copied to a final local so the anonymous click listener can pass the tapped image
            // view to the browser's show call.
            final ViewHolder finalHolder = holder;
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    EventProcessor.monitorListener(list,
                            "com/solriren/tiananlife/view/impl/activity/attendance/PublicPunchActivity$NineGridAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // Builds a fresh overlay view for each tap, with close, delete and a number
                    // indicator; it is only passed to the browser when showCustomShadeView is
                    // true.
                    final LayoutInflater inflater = LayoutInflater.from(PublicPunchActivity.this);
                    View customView = inflater.inflate(R.layout.layout_custom_view, null);
                    ImageView ivClose = customView.findViewById(R.id.iv_close);
                    ImageView ivMore = customView.findViewById(R.id.iv_more);
                    ImageView ivComment = customView.findViewById(R.id.iv_comment);
                    ImageView ivZan = customView.findViewById(R.id.iv_zan);
                    ImageView ivDelete = customView.findViewById(R.id.iv_delete);
                    final TextView tv_number_indicator = customView.findViewById(R.id.tv_number_indicator);

                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            List<Object> list = new ArrayList<>();
                            list.add(view);
                            EventProcessor.monitorListener(list,
                                    "com/solriren/tiananlife/view/impl/activity/attendance/PublicPunchActivity$NineGridAdapter$1$1",
                                    "onClick", "onClick(Landroid/view/View;)V");
                            // Closes the browser screen that is currently open.
                            MNImageBrowser.finishImageBrowser();
                        }
                    });

                    ivZan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            List<Object> list = new ArrayList<>();
                            list.add(view);
                            EventProcessor.monitorListener(list,
                                    "com/solriren/tiananlife/view/impl/activity/attendance/PublicPunchActivity$NineGridAdapter$1$2",
                                    "onClick", "onClick(Landroid/view/View;)V");
                        }
                    });

                    ivMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            List<Object> list = new ArrayList<>();
                            list.add(view);
                            EventProcessor.monitorListener(list,
                                    "com/solriren/tiananlife/view/impl/activity/attendance/PublicPunchActivity$NineGridAdapter$1$3",
                                    "onClick", "onClick(Landroid/view/View;)V");
                            FragmentActivity currentActivity = MNImageBrowser.getCurrentActivity();
                            ImageView currentImageView = MNImageBrowser.getCurrentImageView();
                        }
                    });

                    ivComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            List<Object> list = new ArrayList<>();
                            list.add(view);
                            EventProcessor.monitorListener(list,
                                    "com/solriren/tiananlife/view/impl/activity/attendance/PublicPunchActivity$NineGridAdapter$1$4",
                                    "onClick", "onClick(Landroid/view/View;)V");
                        }
                    });

                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            List<Object> list = new ArrayList<>();
                            list.add(view);
                            EventProcessor.monitorListener(list,
                                    "com/solriren/tiananlife/view/impl/activity/attendance/PublicPunchActivity$NineGridAdapter$1$5",
                                    "onClick", "onClick(Landroid/view/View;)V");
                            // Removes the shown image from the browser's list, then rewrites the
                            // indicator from the browser's new position and list size; for
                            // example, deleting from three images at index 1 gives "2/2".
                            MNImageBrowser.removeCurrentImage();
                            tv_number_indicator.setText((MNImageBrowser.getCurrentPosition() + 1) + "/" + MNImageBrowser.getImageList().size());
                        }
                    });

                    // Sets the starting indicator text, which is one-based; for example, tapping
                    // the first of three photos shows "1/3".
                    tv_number_indicator.setText((position + 1) + "/" + sourceImageList.size());

                    // Opens the browser on the shared list at the tapped position with the
                    // configuration fields declared above, animating out of the tapped cell's
                    // image view.
                    MNImageBrowser.with(PublicPunchActivity.this)
                            .setTransformType(transformType)
                            .setIndicatorType(indicatorType)
                            .setIndicatorHide(false)
                            .setCustomShadeView(showCustomShadeView ? customView : null)
                            .setCustomProgressViewLayoutID(showCustomProgressView ? R.layout.layout_custom_progress_view : 0)
                            .setCurrentPosition(position)
                            .setImageEngine(imageEngine)
                            .setImageList(sourceImageList)
                            .setScreenOrientationType(screenOrientationType)
                            .setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(FragmentActivity activity, ImageView view, int position, String url) {
                                }
                            })
                            .setOnLongClickListener(new OnLongClickListener() {
                                @Override
                                public void onLongClick(final FragmentActivity activity, final ImageView imageView, int position, String url) {
                                }
                            })
                            .setOnPageChangeListener(new OnPageChangeListener() {
                                @Override
                                public void onPageSelected(int currentPosition) {
                                    // Keeps the overlay indicator in step with swipes, reading the
                                    // size from the browser's own list so it stays correct after
                                    // deletions.
                                    if (tv_number_indicator != null) {
                                        tv_number_indicator.setText((currentPosition + 1) + "/" + MNImageBrowser.getImageList().size());
                                    }
                                }
                            })
                            .setFullScreenMode(isFulScreenMode)
                            .setActivityOpenAnime(openAnim)
                            .setActivityExitAnime(exitAnim)
                            .show(finalHolder.imageView);
                }
            });
            return view;
        }

        /**
         * Holds the single image view of a cell; it is stored as the view's tag so recycled cells
         * can find it again.
         */
        public final class ViewHolder {
            ImageView imageView;
        }
    }
    //-------------------------------图片浏览结束--------------------------------------------------
}
