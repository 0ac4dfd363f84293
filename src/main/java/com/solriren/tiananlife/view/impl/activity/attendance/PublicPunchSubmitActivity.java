/*
 * Lets an agent submit a public-outing clock-in. It tracks the device on an AMap map, asks the
 * presenter for the clock-in window and status, uploads camera photos, and sends the punch with
 * type, address, coordinates, remark and photo URLs. Location callbacks fill latitude, longitude
 * and adress, which both the time query (request 87001) and the submit (87003) read, so a submit
 * goes through only after at least one successful fix and a time-query reply. Photos flow through
 * handleTakePhoto, a background upload thread and the handler, which keep pictureList in step with
 * selectList. Submitting starts CodeTimerService, whose CODE broadcasts lock and relabel the
 * submit button until the countdown ends.
 */
package com.solriren.tiananlife.view.impl.activity.attendance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.ClockInTimeBean;
import com.solriren.tiananlife.modle.DaKaBean;
import com.solriren.tiananlife.modle.UpImgBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.BitmapUtils;
import com.solriren.tiananlife.utils.CodeTimerService;
import com.solriren.tiananlife.utils.FullyGridLayoutManager;
import com.solriren.tiananlife.utils.GlideEnginePictureSelector;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.OssUploading.UploadHelper;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.SelectDialog;
import com.solriren.tiananlife.utils.TimeUtil;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.GridImageAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Serves as its own info-window adapter, marker-click listener, location source for the map's blue
 * dot and listener for the location client, so both the map and AMapLocationClient call back into
 * this one instance.
 */
public class PublicPunchSubmitActivity extends BaseTitleActivity implements
        AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, LocationSource, AMapLocationListener {
    /**
     * One string used as the service intent action, the receiver's filter and the action checked
     * in onReceive, so all three always match.
     */
    public static final String CODE = "code";
    @BindView(R.id.query_historysubmit)
    Button query_historysubmit;
    @BindView(R.id.tv_gha)
    TextView tv_gha;
    @BindView(R.id.contentname)
    TextView contentName;
    @BindView(R.id.tv_dkdatea)
    TextView tv_dkdatea;

    @BindView(R.id.tv_dktimea)
    TextView tv_dktimea;
    @BindView(R.id.tv_dkzt)
    TextView tv_dkzt;
    @BindView(R.id.tv_dktypea)
    TextView tv_dktypea;
    @BindView(R.id.tv_dkbz)
    TextView tv_dkbz;
    /**
     * Cleared by the first successful fix, so the camera is centred only once and later fixes
     * don't pull the view away from where the user panned.
     */
    private boolean isFirstLocate = true;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private GridImageAdapter adapter;
    private LoadingDialog mLoadingDialog;
    /**
     * Photos shown in the grid, shared with the adapter and handed to the picker, so new photos
     * are added to the earlier ones.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Passed to the adapter as its selection cap; handleTakePhoto compresses only for list sizes 1
     * to 3, so the two values go together.
     */
    private int maxSelectNum = 3;
    private int chooseMode = SelectMimeType.ofImage();
    private int aspect_ratio_x = 16, aspect_ratio_y = 9;

    private AMap aMap;
    MapView mMapView = null;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private MyLocationStyle myLocationStyle;
    LocationSource.OnLocationChangedListener mListener;
    private Intent intent;
    private String dktype;
    private String agentCode;
    private LatLng centerLatLng;
    /**
     * Both stay 0.0 until the first successful fix; the time query and the fence centre use
     * whatever values are held when they run.
     */
    private double latitude;
    private double longitude;
    private PolicyPresenter policyPresenter;

    /**
     * Non-null only after a 87001 reply; submit checks it as one of its guards.
     */
    private ClockInTimeBean clockInTimeBean;
    private int themeId;
    private Intent mCodeTimerServiceIntent;
    /**
     * Countdown seconds taken from the 87001 reply and handed to CodeTimerService on submit.
     */
    private String countDownTime;
    private Marker marker;
    /**
     * Built in onLocationChanged as city + district + AOI name; null until the first successful
     * fix, which blocks submit.
     */
    private String adress;
    /**
     * Uploaded photo URLs, in the same order as selectList; joined with commas into substring on
     * submit.
     */
    private List<String> pictureList;

    private File mImags;
    /**
     * Result of the latest compression; decides whether an upload thread starts.
     */
    private boolean compressSuccess;
    /**
     * Shown while waiting for the first location callback and dismissed by onLocationChanged
     * whether the fix worked or not.
     */
    private LoadingDialog mLoadingDialog2;
    private GeoFenceClient mGeoFenceClient;
    private GeoFenceListener fenceListenter;
    /**
     * Remark sent with the punch; read back from tv_dkbz on submit and used to prefill the remark
     * editor.
     */
    private String leave = "";
    /**
     * Radius in metres of the geofence around the current position.
     */
    private float radius = 300;
    /**
     * Comma-joined photo URLs sent with the punch; keeps its previous value when no URL has been
     * uploaded.
     */
    private String substring = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView must get onCreate with the saved state before getMap is called, and the later
        // lifecycle callbacks below are passed on to it as well.
        mMapView = (MapView) findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        //获取本地保存的代理人编码
        agentCode = SPUtils.getString("agentCode", "");
        policyPresenter = new PolicyPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(2);//设置定位蓝点展示模式
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
        aMap.setInfoWindowAdapter(this);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        mLoadingDialog.show();
        // Coordinates here are whatever the fields hold (0.0 before any fix), and publicOut is
        // only set once a type is picked in rl_type; the reply comes back to onRequestDataSuccess
        // as 87001.
        policyPresenter.queryClockInTime(agentCode, String.valueOf(longitude), String.valueOf(latitude), publicOut, 87001);
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_attendance2;
    }

    @Override
    protected void initBodyView(View bodyView) {
        // Compressed photos are written into this cache folder before upload; mkdirs does nothing
        // when the folder already exists.
        mImags = new File(getExternalCacheDir(), "images");
        mImags.mkdirs();
        // Fills the header with the saved agent code and name.
        String str = SPUtils.getString("agentCode", "");
        String name = SPUtils.getString("name", "");
        contentName.setText(name);
        tv_gha.setText(str);
        pictureList = new ArrayList<>();

        mLoadingDialog2 = new LoadingDialog(this);
        // Stays up until the first location callback reaches onLocationChanged.
        mLoadingDialog2.show();
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A fix every 2000 ms; each one updates the coordinates used by later requests and
        // replaces the marker.
        mLocationOption.setInterval(2000);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        // Four photos per row; the adapter shows selectList, gets pictureList alongside it, and
        // caps additions at maxSelectNum.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener, pictureList);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Ignores taps when nothing is selected; only the MIME-type case 1, handled as an
                // image, opens the preview, and other types do nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(PublicPunchSubmitActivity.this)
                                    .openPreview()
                                    .setImageEngine(GlideEnginePictureSelector.createGlideEngine())
                                    .startActivityPreview(position, false, (ArrayList<LocalMedia>) selectList);
                            break;
                    }
                }
            }
        });
        //倒计时
        mCodeTimerServiceIntent = new Intent(this, CodeTimerService.class);
        // The receiver registered here is unregistered in onDestroy, and the same intent is
        // started on submit and stopped on destroy.
        mCodeTimerServiceIntent.setAction(CODE);
        IntentFilter intentFilter1 = new IntentFilter(CODE);
        registerReceiver(mCodeTimerReceiver, intentFilter1);
    }

    /**
     * The add tile opens the camera with the current selection passed in; handleTakePhoto treats
     * the last entry of the result as the new photo.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(PublicPunchSubmitActivity.this)
                    .openCamera(chooseMode)//拍照
                    .setSelectedData(selectList)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    handleTakePhoto(result);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    };

    /**
     * Replaces selectList with the picker result, compresses only the newest photo (the last entry
     * for one to three photos) into a new file, and uploads it off the main thread; the handler
     * then records the URL or drops that photo.
     */
    private void handleTakePhoto(ArrayList<LocalMedia> result) {
        selectList.clear();
        selectList.addAll(result);
        mLoadingDialog.show();
        // The millisecond time and a random 0 to 999 are added as numbers before ".jpg" is
        // appended, so 1000 + 42 gives "1042.jpg".
        File file = new File(mImags, System.currentTimeMillis() + new Random().nextInt(1000) + ".jpg");
        //压缩图片
        if (selectList.size() == 1) {
            // The 300 limit is passed to BitmapUtils, and its boolean result decides whether an
            // upload starts.
            compressSuccess = BitmapUtils.compressImgFileAndSave(selectList.get(0).getRealPath(), file.getAbsolutePath(), 300);
        } else if (selectList.size() == 2) {
            compressSuccess = BitmapUtils.compressImgFileAndSave(selectList.get(1).getRealPath(), file.getAbsolutePath(), 300);
        } else if (selectList.size() == 3) {
            compressSuccess = BitmapUtils.compressImgFileAndSave(selectList.get(2).getRealPath(), file.getAbsolutePath(), 300);
        }
        if (compressSuccess) {
            // The network upload can't run on the main thread, so it runs here and hands the
            // result back to the handler as a "url" bundle entry; a null or empty URL counts as
            // failure there.
            new Thread() {
                @Override
                public void run() {
                    ThreadProcessor.threadStart();
                    UploadHelper upload = new UploadHelper();
                    String ossPath = upload.getOssPath("考勤打卡", file.getName());
                    //upload
                    String uploadUrl = upload.uploadImage(ossPath, file.getAbsolutePath());
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", uploadUrl);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                    ThreadProcessor.threadEnd("java.lang.Thread", "run");
                }

                @Override
                public synchronized void start() {
                    ThreadProcessor.threadStart(this);
                    super.start();
                }
            }.start();
        } else {
            // No upload starts, so the dialog is closed here instead of in the handler.
            mLoadingDialog.dismiss();
            MyToast.show("压缩图片失败");
        }
        // Refreshes the grid straight away; the handler refreshes it again once the upload reports
        // back.
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.query_historysubmit, R.id.rl_type, R.id.rl_remarks})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.query_historysubmit:
                strike = SPUtils.getString("service1", "");
                SPUtils.saveString("service1", strike);
                // Submit needs a time-query reply, a non-empty countdown and at least one
                // successful fix; otherwise only a toast is shown and nothing is sent.
                if (clockInTimeBean != null && !TextUtils.isEmpty(countDownTime) && adress != null) {
                    mCodeTimerServiceIntent.putExtra("str", countDownTime);
                    // Starts the countdown that, through mCodeTimerReceiver, keeps the button
                    // disabled until the service reports it enabled.
                    startService(mCodeTimerServiceIntent);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < pictureList.size(); i++) {
                        MyLogger.i("===upImgBeanupImgBean---", pictureList.get(i));
                        sb.append(pictureList.get(i)).append(",");
                    }
                    MyLogger.i("===upImgBeanupImgBean", sb.toString());
                    // Drops the trailing comma, so URLs a and b give "a,b," and then "a,b"; with
                    // no URLs, substring keeps its earlier value.
                    if (!"".equals(sb.toString())) {
                        substring = sb.toString().substring(0, sb.toString().length() - 1);
                    }
                    leave = tv_dkbz.getText().toString();
                    mLoadingDialog.show();
                    // The "2" argument is the same for every submit; the reply arrives as request
                    // 87003.
                    policyPresenter.getClockInOnce(agentCode, publicOut, adress,
                            String.valueOf(longitude), String.valueOf(latitude), "2", leave,
                            substring, 87003);
                } else {
                    MyToast.show("请求失败，请检查网络或定位功能是否打开");

                }
                break;
            case R.id.rl_type:
                // The three outing labels map to publicOut "1", "2" and "3"; picking one
                // re-queries the clock-in time for that type and closes the dialog.
                List<String> listmarry = new ArrayList();
                listmarry.add("上午公出");
                listmarry.add("下午公出");
                listmarry.add("其它公出");
                if (listmarry.size() > 0) {
                    selectDialog = new SelectDialog(this, listmarry);
                    selectDialog.setmTitleName("请选择公出类型");
                    selectDialog.setOnClickMyTextView(new SelectDialog.OnClickMyTextView() {
                        @Override
                        public void myTextViewClick(int position) {
                            String s = listmarry.get(position);
                            tv_dktypea.setText(s);
                            tv_dktypea.setTextColor(getResources().getColor(R.color.ct_1));
                            if (tv_dktypea.getText().toString().equals("上午公出")) {
                                publicOut = "1";
                            } else if (tv_dktypea.getText().toString().equals("下午公出")) {
                                publicOut = "2";
                            } else if (tv_dktypea.getText().toString().equals("其它公出")) {
                                publicOut = "3";
                            }
                            mLoadingDialog.show();
                            policyPresenter.queryClockInTime(agentCode, String.valueOf(longitude), String.valueOf(latitude), publicOut, 87001);
                            selectDialog.dismiss();
                        }
                    });
                    selectDialog.show();
                }
                break;
            case R.id.rl_remarks:
                // Opens the remark editor with request code 2, prefilled with the current remark;
                // the edited text comes back through onActivityResult.
                intent = new Intent(this, AttendanceJumpActivity.class);
                intent.putExtra("title", "编辑公出打卡");
                intent.putExtra("hint", "请输入");
                if (!TextUtils.isEmpty(leave)) {
                    intent.putExtra("content", leave);
                }
                startActivityForResult(intent, 2);
                break;
        }
    }

    /**
     * Runs on the main thread, so it can update the adapter and dialogs; each message carries one
     * upload result from the thread in handleTakePhoto.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            String url = data.getString("url");
            // A URL is appended to pictureList; on failure the last photo in selectList, the one
            // just uploaded, is removed so the grid no longer shows a photo without a URL.
            if (!TextUtils.isEmpty(url)) {
                MyToast.show("上传成功");
                pictureList.add(url);
            } else {
                MyToast.show("上传失败");
                selectList.remove(selectList.size() - 1);
            }
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
            mLoadingDialog.dismiss();
        }
    };
    private String strike = "";

    /**
     * Sorts presenter replies by request id: 87001 is the time query, 87002 an image upload made
     * through the presenter, and 87003 the punch itself.
     */
    @Override
    public void onRequestDataSuccess(int requestId, String result) throws Exception {
        super.onRequestDataSuccess(requestId, result);
        switch (requestId) {
            case 87001:
                mLoadingDialog.dismiss();
                clockInTimeBean = (ClockInTimeBean) new ClockInTimeBean().toBean(result);
                if (clockInTimeBean.getData() != null && clockInTimeBean.isSuccess()) {
                    //获取后台返回的倒计时
                    countDownTime = clockInTimeBean.getData().getAfterSecond();

                    String clockInDate = clockInTimeBean.getData().getTimeInfo().getClockInDate();
                    tv_dkdatea.setText(clockInDate);
                    String clockInTime = clockInTimeBean.getData().getTimeInfo().getClockInTime();
                    tv_dktimea.setText(clockInTime);

                    String clockInNormal = clockInTimeBean.getData().getTimeInfo().getClockInNormal();
                    // Status codes 0 to 5 map to fixed labels; any other value leaves the previous
                    // status text in place.
                    if ("0".equals(clockInNormal)) {
                        tv_dkzt.setText("迟到");
                    } else if ("1".equals(clockInNormal)) {
                        tv_dkzt.setText("正常");
                    } else if ("2".equals(clockInNormal)) {
                        tv_dkzt.setText("不在范围内");
                    } else if ("3".equals(clockInNormal)) {
                        tv_dkzt.setText("不在打卡时间内");
                    } else if ("4".equals(clockInNormal)) {
                        tv_dkzt.setText("机构未配置上午打卡时间");
                    } else if ("5".equals(clockInNormal)) {
                        tv_dkzt.setText("机构未配置下午打卡时间");
                    }
                } else {
                    MyToast.show(clockInTimeBean.getMessage());
                }

                //初始化地理围栏
                if (mGeoFenceClient != null) {
                    mGeoFenceClient.removeGeoFence();
                }
                // Runs whether or not the query succeeded: any old fence was removed just above,
                // and a new client gets one fence of radius metres centred on the current
                // coordinates.
                mGeoFenceClient = new GeoFenceClient(PublicPunchSubmitActivity.this);
                //设置围栏触发行为
                mGeoFenceClient.setActivateAction(7);
                DPoint centerPoint = new DPoint(latitude, longitude);//定义中心点经纬度
                mGeoFenceClient.addGeoFence(centerPoint, radius, "1");

                // When fence creation succeeds, circle is called once per distanceInfo entry with
                // latitude, longitude and distance parsed as doubles; a non-numeric string throws
                // NumberFormatException.
                fenceListenter = new GeoFenceListener() {
                    @Override
                    public void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId) {
                        if (errorCode == 0) {
                            for (int i = 0; clockInTimeBean.getData() != null && i < clockInTimeBean.getData().getDistanceInfo().size(); i++) {
                                circle(Double.parseDouble(clockInTimeBean.getData().getDistanceInfo().get(i).getLatitude()),
                                        Double.parseDouble(clockInTimeBean.getData().getDistanceInfo().get(i).getLongitude()),
                                        Double.parseDouble(clockInTimeBean.getData().getDistanceInfo().get(i).getDistance()));
                            }
                        } else {
                            MyToast.show("添加围栏失败");
                        }
                    }
                };
                //围栏回调
                mGeoFenceClient.setGeoFenceListener(fenceListenter);
                break;
            case 87002:
                mLoadingDialog.dismiss();
                // URL from a presenter upload, appended to pictureList the same way as the thread
                // uploads.
                UpImgBean upImgBean = (UpImgBean) new UpImgBean().toBean(result);
                if (upImgBean.success) {
                    MyToast.show(upImgBean.message);
                    MyLogger.i("===upImgBeanupImgBean-->", upImgBean.data.url);
                    pictureList.add(upImgBean.data.url);
                    MyLogger.i("===upImgBeanupImgBean-->", pictureList.size() + "");
                } else {
                    MyToast.show(upImgBean.message);
                }
                break;

            case 87003:
                mLoadingDialog.dismiss();
                // On success the result code 1 is set and the screen closes; on failure the server
                // message is shown and the user can submit again.
                DaKaBean bean = (DaKaBean) new DaKaBean().toBean(result);
                if (bean.isSuccess()) {
                    MyToast.show(bean.getMessage());
                    intent = new Intent(this, PublicPunchActivity.class);
                    setResult(1, intent);
                    finish();
                } else {
                    MyToast.show(bean.getMessage());
                }
                break;
        }
    }

    /**
     * Any failed request closes mLoadingDialog and shows the generic network error;
     * mLoadingDialog2 is left for onLocationChanged to close.
     */
    @Override
    public void onRequestDataFaild(int requestId, Throwable throwable) throws Exception {
        super.onRequestDataFaild(requestId, throwable);
        mLoadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }

    @Override
    public void onNetOk(int requestId) {
        super.onNetOk(requestId);
    }

    @Override
    protected String getTitleName() {
        return "公出打卡";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result other than RESULT_OK that carries data is read; RESULT_OK or a null intent
        // leaves the remark unchanged.
        if (resultCode == Activity.RESULT_OK || data == null) {
        } else {
            if (requestCode == 2) {
                leave = data.getStringExtra("content");
                // leave keeps the trimmed text for submit, while the label shows the
                // TimeUtil.addSpace version of it.
                leave = leave.trim();
                String msgTemp = TimeUtil.addSpace(leave);
                tv_dkbz.setText(msgTemp);
                tv_dkbz.setTextColor(getResources().getColor(R.color.ct_1));

            }
        }
    }

    /**
     * Releases the map, the location client and the fences, stops the countdown service and
     * unregisters the receiver registered in initBodyView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        if (mGeoFenceClient != null) {
            mGeoFenceClient.removeGeoFence();
        }
        stopService(mCodeTimerServiceIntent);
        unregisterReceiver(mCodeTimerReceiver);
    }

    /**
     * Outing type code "1", "2" or "3" chosen in rl_type; null until a type is picked.
     */
    private String publicOut;

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs onResume, onPause, onSaveInstanceState and onDestroy passed on to it to
        // keep drawing and to release its resources.
        mMapView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    //地图定位回调
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Closed on any callback, success or error, so the wait dialog lasts only until the first
        // result.
        if (mLoadingDialog2 != null && mLoadingDialog2.isShowing()) {
            mLoadingDialog2.dismiss();
        }
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            centerLatLng = new LatLng(amapLocation.getLatitude()
                    , amapLocation.getLongitude());
            //获取纬度
            latitude = amapLocation.getLatitude();
            //获取经度
            longitude = amapLocation.getLongitude();
            // Passing the fix to the map's listener moves the blue dot; the listener is null while
            // the source is deactivated.
            if (mListener != null) {
                mListener.onLocationChanged(amapLocation);
            }
            if (isFirstLocate) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng, 15));
                isFirstLocate = false;
            }
            String place = amapLocation.getProvince();//省
            String city = amapLocation.getCity();//市
            String district = amapLocation.getDistrict();//区
            String street = amapLocation.getStreet();//街道
            String streetNum = amapLocation.getStreetNum();//门牌号

            String aoiName = amapLocation.getAoiName();//AOI名称

            // Address sent with the punch; it also becomes the marker snippet that render shows in
            // the info window.
            adress = city + district + aoiName;
            MyLogger.i("===", "经度longitude：" + longitude + ", 纬度latitude：" + latitude);
            MyLogger.i("===", "city/district:" + city + district + street + streetNum);

            //移除旧的标记
            if (marker != null) {
                marker.destroy();
            }

            // Each fix destroys the previous marker first, so at most one marker stands on the
            // map.
            marker = aMap.addMarker(new MarkerOptions().position(centerLatLng)
                    .period(2000).title(place).snippet(adress));
            marker.showInfoWindow();
            getInfoWindow(marker);
        } else {
            // A failed fix leaves latitude, longitude and adress at their last values; the error
            // code and message are logged and shown.
            String errText = "location Error, ErrCode:"
                    + amapLocation.getErrorCode() + ", errInfo:"
                    + amapLocation.getErrorInfo();
            MyLogger.i("===AmapError", errText);
            MyToast.show(amapLocation.getErrorCode() + amapLocation.getErrorInfo());
        }
    }

    /**
     * Called by the map once my-location is enabled; a client is created only when none exists, so
     * one already built in initBodyView is reused instead of being started twice.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mLocationClient == null) {
            //初始化定位
            mLocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    /**
     * Stops and releases the client and sets it to null, so a later activate builds a fresh one
     * and onDestroy's null check skips it.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * Called once per distanceInfo entry after a fence is created; it builds a LatLng from the
     * given point and writes a log line.
     */
    public void circle(double lotitude, double longitude, double radius) {
        LatLng latLng = new LatLng(lotitude, longitude);
        Log.e("tag", "============圈圈300==================2");
    }

    /**
     * Returning true consumes the click, so the map's default marker handling does not run.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }


    /**
     * Builds the whole info window from a custom layout; the map uses a non-null view from here in
     * place of its default window.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View view = getLayoutInflater().inflate(R.layout.hk_activity_mapshowfragment_infowindow, null);
        //你可以在这里对窗口进行设置
        render(marker, view);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Shows the marker's snippet, which is the address set in onLocationChanged.
     */
    public void render(Marker marker, View view) {
        String title = marker.getTitle();
        String snippet = marker.getSnippet();
        TextView snippet2 = (TextView) view.findViewById(R.id.snippet);
        snippet2.setText(snippet);
    }

    private SelectDialog selectDialog;


    /**
     * While the countdown runs, is_enable is false and the message gets an "s" suffix on the
     * unclickable button; is_enable true restores the submit label, clickability and normal
     * background.
     */
    BroadcastReceiver mCodeTimerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CODE.equals(intent.getAction())) {
                boolean isEnable = intent.getBooleanExtra("is_enable", false);
                String str = intent.getStringExtra("message");
                if (isEnable) {
                    query_historysubmit.setText("提交");
                    query_historysubmit.setClickable(true);
                    query_historysubmit.setBackgroundResource(R.drawable.bg_submit_btn);
                } else {
                    str += ("s");
                    query_historysubmit.setText(str);
                    query_historysubmit.setClickable(false);
                    query_historysubmit.setBackgroundResource(R.drawable.bg_submit_btn2);
                }
            }
        }
    };

}
