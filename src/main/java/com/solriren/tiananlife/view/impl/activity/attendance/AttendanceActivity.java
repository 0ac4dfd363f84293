/*
 * Runs an attendance clock-in screen. An AMap location client feeds fixes into onLocationChanged,
 * which moves a marker on the map and, on the first successful fix only, asks PolicyPresenter for
 * the clock-in time and status using the current coordinates and clockType. The reply, handled as
 * request 87001, fills the status views, stores the countdown value and adds a geofence whose
 * creation callback draws the allowed areas as circles. Photos taken through the grid are
 * compressed and uploaded on a worker thread, and the handler collects their URLs in pictureList.
 * The submit button needs clockInTimeBean, countDownTime and adress from those earlier steps; it
 * starts CodeTimerService, whose broadcasts lock or unlock the button, and sends the clock-in as
 * request 87003, which closes the screen on success.
 */
package com.solriren.tiananlife.view.impl.activity.attendance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.amap.api.maps2d.model.CircleOptions;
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
import com.solriren.tiananlife.utils.LogUtil;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.OssUploading.UploadHelper;
import com.solriren.tiananlife.utils.SPUtils;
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
 * Acts as the map's LocationSource, info-window adapter and marker-click listener, and as the
 * location listener, so map callbacks and location fixes all arrive in this one object.
 */
public class AttendanceActivity extends BaseTitleActivity implements AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, LocationSource, AMapLocationListener {

    @BindView(R.id.contentname)
    TextView contentName;
    /**
     * Shows the status text chosen from clockInNormal in the 87001 reply.
     */
    @BindView(R.id.tv_dkzt)
    TextView tv_dkzt;
    /**
     * Shows the remark returned by the remark screen; on submit its displayed text is what gets
     * sent as leave.
     */
    @BindView(R.id.tv_dkbz)
    TextView tv_dkbz;
    @BindView(R.id.tv_dktypea)
    TextView tv_dktypea;
    @BindView(R.id.tv_dktimea)
    TextView tv_dktimea;
    @BindView(R.id.tv_dkdatea)
    TextView tv_dkdatea;
    @BindView(R.id.tv_gha)
    TextView tv_gha;
    /**
     * Submit button whose label, clickability and background are switched by mCodeTimerReceiver.
     */
    @BindView(R.id.query_historysubmit)
    Button query_historysubmit;
    private String name;
    /**
     * Attendance label passed in as the "dktype" extra; it is both the title and the source of
     * clockType.
     */
    private String dktype;
    private String agentCode;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * URLs of successfully uploaded photos, in upload order; on submit they are joined with
     * commas.
     */
    private List<String> pictureList;
    private PolicyPresenter policyPresenter;
    private LoadingDialog mloadingDialog;
    private double latitude;//经纬度
    private double longitude;//经纬度
    /**
     * Last 87001 reply; it stays null until that reply arrives, and submit refuses to send while
     * it is null.
     */
    private ClockInTimeBean clockInTimeBean;
    /**
     * Value from the 87001 reply, passed to CodeTimerService as the "str" extra on each submit.
     */
    private String countDownTime;

    public static final String CODE = "code";

    private File mImags;

    // 控制是否 开启 压缩 和上传    图片压缩是否成功
    private boolean compressSuccess;

    //每次只能上传   3张图片
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cap passed to the grid adapter; handleTakePhoto only compresses when the selection holds one
     * to three items.
     */
    private int maxSelectNum = 3;
    private GridImageAdapter adapter;
    private int chooseMode = SelectMimeType.ofImage();
    private int themeId;
    private int aspect_ratio_x = 16;
    private int aspect_ratio_y = 9;

    /**
     * The service intent and the receiver filter share the CODE action, and the receiver reacts
     * only to that action.
     */
    private Intent mCodeTimerServiceIntent;
    /**
     * Cleared after the first successful fix, so the clock-in time query is sent at most once per
     * activity instance.
     */
    private boolean istime = true;//默认请求一次接口
    /**
     * Cleared after the camera first jumps to the user's position, so later fixes move the marker
     * but not the camera.
     */
    private boolean isFirstLocate = true;
    /**
     * Remark text; empty until the remark screen returns one, after which it pre-fills that screen
     * on the next edit.
     */
    private String leave = "";//备注
    /**
     * Radius of the single geofence built around the current position in the 87001 handler.
     */
    private float radius = 100;
    private Intent intent;
    /**
     * Set from dktype in initBodyView: "1", "2" or "3" for the three known labels, and empty for
     * any other. It also picks the result code after a successful clock-in.
     */
    private String clockType ="";


    /////////////////////////////////////////////////////////地图
    MapView mMapView = null;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * Map's location listener, set in activate and cleared in deactivate; each successful fix is
     * forwarded to it so the map's own location layer moves.
     */
    OnLocationChangedListener mListener;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Latest fix as a map point, used for the first camera jump and for the marker.
     */
    private LatLng centerLatLng;
    private Marker marker;
    private GeoFenceClient mGeoFenceClient;
    private GeoFenceListener fenceListenter;
    /**
     * City, district and AOI name from the latest fix. It stays null until the first successful
     * fix, and while it is null submit is blocked.
     */
    private String adress;

    /**
     * MapView lifecycle calls are forwarded here and in onResume, onPause, onSaveInstanceState and
     * onDestroy. Registering this activity as LocationSource lets the map call activate, so fixes
     * reach its location layer through mListener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView = (MapView) findViewById(R.id.map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);
        //初始化地图控制器对象
        aMap = mMapView.getMap();
        //设置定位的类型
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(2);
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        //可触发定位并显示定位层
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setLocationSource(this);
        //设置点击marker事件监听器
        aMap.setOnMarkerClickListener(this);
        //设置marker弹出的信息窗
        aMap.setInfoWindowAdapter(this);
        // Initial zoom only; the first fix replaces it with a move to the user's position at the
        // same zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    }

    /**
     * Reads dktype from the launching intent and uses it as the title; initBodyView reads the same
     * extra again.
     */
    @Override
    protected String getTitleName() {
        dktype = getIntent().getStringExtra("dktype");
        return dktype;
    }

    /**
     * Creates the photo cache folder and reads the agent code and name saved in SPUtils. It then
     * maps dktype to clockType, starts high-accuracy location, sets up the four-column photo grid
     * and registers the countdown receiver.
     */
    @Override
    protected void initBodyView(View viewRoot) {
        mImags = new File(getExternalCacheDir(), "images");
        // This folder under the external cache holds the compressed photos that handleTakePhoto
        // names.
        mImags.mkdirs();
        dktype = getIntent().getStringExtra("dktype");
        agentCode = SPUtils.getString("agentCode", "");
        name = SPUtils.getString("name","");
        contentName.setText(name);
        tv_dktypea.setText(dktype);
        tv_gha.setText(agentCode);

        // Exact string match; an unknown dktype leaves clockType empty, and that empty value is
        // still sent to the server.
        if ("上午出勤".equals(dktype)){
            clockType ="1";
        }else if ("下午出勤".equals(dktype)){
            clockType ="2";
        }else if ("其它出勤".equals(dktype)){
            clockType ="3";
        }


        pictureList = new ArrayList<>();//图片集合
        policyPresenter = new PolicyPresenter(this);
        mloadingDialog = new LoadingDialog(AttendanceActivity.this);

        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位

        mLocationClient.startLocation();



        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener, pictureList);

        // The grid shows selectList; the handler passes it again through setList after each
        // upload.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview opens only when something is selected and the tapped item's type
                // resolves to 1 through PictureMimeType.getMimeType; the preview starts at the
                // tapped position.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    if (mediaType == 1) {
                        // 预览图片
                        PictureSelector.create(AttendanceActivity.this).openPreview().setImageEngine(GlideEnginePictureSelector.createGlideEngine()).startActivityPreview(position, false, (ArrayList<LocalMedia>) selectList);
                    }
                }
            }
        });

        mCodeTimerServiceIntent = new Intent(this, CodeTimerService.class);
        mCodeTimerServiceIntent.setAction(CODE);
        IntentFilter mCodeFilter = new IntentFilter(CODE);
        // Registered here and unregistered in onDestroy; the two calls must stay paired, or
        // unregisterReceiver throws.
        registerReceiver(mCodeTimerReceiver, mCodeFilter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 matches the remark screen opened from onClick; the trimmed text becomes
        // leave and is shown in the highlight color.
        super.onActivityResult(requestCode, resultCode, data);
        // The remark screen returns its text with result code 2.
        if (requestCode == 2 && resultCode == 2 && data != null) {
            leave = data.getStringExtra("content").trim();
            tv_dkbz.setText(TimeUtil.addSpace(leave));
            tv_dkbz.setTextColor(getResources().getColor(R.color.ct_1));
        }
    }


    /**
     * 处理拍照 /图片
     */
    private void handleTakePhoto(ArrayList<LocalMedia> result) {
        // selectList becomes exactly the list the camera returned. The loading dialog stays up
        // until the handler or the failure branch below dismisses it.
        selectList.clear();
        selectList.addAll(result);
        mloadingDialog.show();
        // The random value from 0 to 999 is added numerically to the millisecond timestamp before
        // ".jpg" is appended, so 1000 plus 5 gives "1005.jpg".
        File file = new File(mImags, System.currentTimeMillis() + new Random().nextInt(1000) + ".jpg");
        // Only the last selected photo, at index size − 1, is compressed and uploaded. For an
        // empty list or more than three items nothing is compressed, and compressSuccess keeps its
        // value from the previous call.
        if (selectList.size() == 1) {
            compressSuccess = BitmapUtils.compressImgFileAndSave(selectList.get(0).getRealPath(), file.getAbsolutePath(), 300);
        } else if (selectList.size() == 2) {
            compressSuccess = BitmapUtils.compressImgFileAndSave(selectList.get(1).getRealPath(), file.getAbsolutePath(), 300);
        } else if (selectList.size() == 3) {
            compressSuccess = BitmapUtils.compressImgFileAndSave(selectList.get(2).getRealPath(), file.getAbsolutePath(), 300);
        }
        if (compressSuccess) {
            new Thread() {
                @Override
                public void run() {
                    ThreadProcessor.threadStart();

                    // 传入图片的名称即可,注意名称必须唯一
                    new UploadHelper();
                    // The upload runs off the main thread, and its URL is posted to handler so
                    // that UI changes happen on the main thread. The handler treats an empty or
                    // null URL as a failed upload.
                    String url = UploadHelper.uploadImage(UploadHelper.getOssPath("考勤打卡", file.getName()), file.getAbsolutePath());
                    Message message = new Message();//创建一个message对象
                    Bundle data = new Bundle();//创建一个Bundle对象来存放我们需要传递的参数
                    data.putString("url", url);//存放第一个参数,调用data.putString("")
                    message.setData(data);//message调用setData（bundle）方法将参数传递进去
                    handler.sendMessage(message);//最后调用handler的sendMassage（）方法
                    ThreadProcessor.threadEnd("java.lang.Thread", "run");
                }

                @Override
                public synchronized void start() {
                    ThreadProcessor.threadStart(this);
                    super.start();
                }
            }.start();

        } else {
            // Compression failed, so no upload starts and the dialog is closed here.
            mloadingDialog.dismiss();
            MyToast.show("压缩图片失败");
        }
    }




    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_attendance2;
    }

    /**
     * Releases the geofences, the map, the location client, the countdown service and the receiver
     * registered in initBodyView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGeoFenceClient != null){
            mGeoFenceClient.removeGeoFence();
        }
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        if (null != mLocationClient){
            mLocationClient.onDestroy();
        }
        stopService(mCodeTimerServiceIntent);
        unregisterReceiver(mCodeTimerReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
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

    /**
     * Tapping the grid's add tile opens the camera with the current selection passed in, and the
     * returned list goes to handleTakePhoto; cancelling changes nothing.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        /**
         * 内置相机拍照
         */
        @Override
        public void onAddPicClick() {

            PictureSelector.create(AttendanceActivity.this).openCamera(chooseMode)// 相机
                    .setSelectedData(selectList).forResult(new OnResultCallbackListener<LocalMedia>() {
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
     * Routes presenter replies by request id. 87001 is the time query sent from onLocationChanged,
     * 87003 is the clock-in sent from onClick, and 87002 parses an upload reply.
     */
    @Override
    public void onRequestDataSuccess(int requstId, String result) throws Exception {
        super.onRequestDataSuccess(requstId, result);
        switch (requstId) {
            case 87001:
                // Dismisses the dialog shown before the query in onLocationChanged.
                mloadingDialog.dismiss();
                clockInTimeBean = (ClockInTimeBean) new ClockInTimeBean().toBean(result);
                if (clockInTimeBean.getData() != null && clockInTimeBean.isSuccess()) {
                    // Kept for submit, which passes it to CodeTimerService.
                    countDownTime = clockInTimeBean.getData().getAfterSecond();
                    String clockInDate = clockInTimeBean.getData().getTimeInfo().getClockInDate();
                    tv_dkdatea.setText(clockInDate);
                    String clockInTime = clockInTimeBean.getData().getTimeInfo().getClockInTime();
                    tv_dktimea.setText(clockInTime);
                    String clockInNormal = clockInTimeBean.getData().getTimeInfo().getClockInNormal();
                    //打卡状态 0 迟到 1正常 2不在打卡范围 3不在打卡时间 4机构未配置上午时间  5机构未配置下午时间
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
                    // When the reply fails, its message is shown, and the geofence below is still
                    // set up.
                    MyToast.show(clockInTimeBean.getMessage());
                }

                // 初始化客户端
                mGeoFenceClient = new GeoFenceClient(AttendanceActivity.this);
                // Runs on each 87001 reply; because the query is sent only once, one client is
                // built. Its fence is centred on the latest fix stored in latitude and longitude
                // and uses radius.
                mGeoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN| GeoFenceClient. GEOFENCE_OUT |GeoFenceClient.GEOFENCE_STAYED);
                DPoint centerPoint = new DPoint(latitude,longitude);
//添加一个圆形区域
                mGeoFenceClient.addGeoFence(centerPoint, radius, "1");
                //创建回调监听
                fenceListenter = new GeoFenceListener() {
                    @Override
                    public void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId) {
                        if(errorCode == GeoFence.ADDGEOFENCE_SUCCESS){//判断是否成功
                            // Draws one circle per distanceInfo entry from its latitude, longitude
                            // and distance strings. The loop re-checks getData() on each pass, so
                            // null data draws nothing, and a non-numeric string throws
                            // NumberFormatException.
                            for (int i = 0; clockInTimeBean.getData() != null && i < clockInTimeBean.getData().getDistanceInfo().size(); i++) {
                                circle(Double.parseDouble(clockInTimeBean.getData().getDistanceInfo().get(i).getLatitude()), Double.parseDouble(clockInTimeBean.getData().getDistanceInfo().get(i).getLongitude()),Double.parseDouble(clockInTimeBean.getData().getDistanceInfo().get(i).getDistance()));
                            }
                        } else {
                            MyToast.show("添加围栏失败");
                        }
                    }
                };
//设置回调监听
                mGeoFenceClient.setGeoFenceListener(fenceListenter);

                break;
            case 87002://上传图片

                mloadingDialog.dismiss();
                UpImgBean upImgBean = (UpImgBean) new UpImgBean().toBean(result);

                // On success the returned URL is added to pictureList, so the next submit includes
                // it.
                if (upImgBean.success) {
                    MyToast.show(upImgBean.message);
                    LogUtil.e("upImgBeanupImgBean--->", upImgBean.data.url);
                    pictureList.add(upImgBean.data.url);
                    LogUtil.e("upImgBeanupImgBean--->", pictureList.size() + "");
                } else {
                    MyToast.show(upImgBean.message);
                }
                break;
            case 87003://打卡

                mloadingDialog.dismiss();
                DaKaBean daKaBean = (DaKaBean) new DaKaBean().toBean(result);


                if (daKaBean.isSuccess()) {
                    MyToast.show(daKaBean.getMessage());
                    // setResult uses code 1 when clockType is "3" and code 2 otherwise; the intent
                    // is also stored in the intent field before the screen closes.
                    if ("3".equals(clockType)){
                        setResult(1,intent = new Intent(AttendanceActivity.this, AttendancePunchActivity.class));
                    }else {
                        setResult(2,intent = new Intent(AttendanceActivity.this, AttendancePunchActivity.class));
                    }
                    finish();
                } else {
                    MyToast.show(daKaBean.getMessage());
                }
                break;
        }

    }

    @Override
    public void onRequestDataFaild(int requstId, Throwable error) throws Exception {
        // Any failed request, whatever its id, closes the loading dialog and shows the network
        // error text.
        super.onRequestDataFaild(requstId, error);
        mloadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));

    }

    @Override
    public void onNetOk(int requstId) {
        super.onNetOk(requstId);
        mloadingDialog.dismiss();
    }


    /**
     * 定位监听
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes with a non-zero error code are only logged. The coordinates and adress keep their
        // previous values, and the first query waits for a successful fix.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息

                centerLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                if (mListener != null) {
                    mListener.onLocationChanged(aMapLocation);
                }
                if (isFirstLocate) {
                    //第一次进入应用  地图跳转定位到当前位置
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng, 15));// 移动地图
                    isFirstLocate = false;
                }
                String address = aMapLocation.getProvince();//省份
                String street = aMapLocation.getCity();//城市
                String city = aMapLocation.getDistrict();//区县
                String district = aMapLocation.getStreet();//街道
                String poiName = aMapLocation.getStreetNum();//门牌号
                // Despite the local names, street holds the city and city holds the district, so
                // adress is city + district + AOI name. This is the text sent on submit and shown
                // in the info window.
                adress = street  + city + aMapLocation.getAoiName();
                LogUtil.e("citydistrict", street  + city + district + poiName);

                // The previous marker is destroyed, so each fix leaves a single marker on the map.
                if (marker != null) {
                    marker.destroy();
                }

                //marker 代表当前所在位置点
                marker = aMap.addMarker(new MarkerOptions().position(centerLatLng).period(2000).title(address).snippet(adress));
                // The marker's title is the province and its snippet is adress; the info window
                // view renders the snippet.
                marker.showInfoWindow();//显示信息窗口
                getInfoWindow(marker);

                // Sends the time and status query once, with longitude before latitude in the
                // argument list, using the coordinates and clockType just set.
                if (istime) {
                    mloadingDialog.show();
                    policyPresenter.queryClockInTime(agentCode, String.valueOf(longitude), String.valueOf(latitude),clockType, 87001);
                    istime = false;
                }


            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                LogUtil.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }


    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // Stores the map's listener. A new high-accuracy client with a 2000 ms interval is built
        // only when mLocationClient is null, such as after deactivate cleared it; otherwise the
        // client started in initBodyView keeps delivering fixes.
        mListener = onLocationChangedListener;
        if (mLocationClient == null) {
            //初始化定位
            mLocationClient = new AMapLocationClient(this);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(2000);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }


    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Stops, destroys and nulls the client so that a later activate builds a fresh one;
        // clearing mListener ends forwarding to the map.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * 绘制圆:CircleOptions
     **/
    public void circle(double centerLatitude, double centerLongitude,double cclRadius) {
        // Adds a red-outlined translucent circle; cclRadius comes from a distanceInfo distance, so
        // "200" parses to 200.0.
        LatLng latLng = new LatLng(centerLatitude, centerLongitude);
        CircleOptions circleOptions = new CircleOptions().center(latLng).radius(cclRadius).strokeColor(Color.RED).fillColor(Color.argb(100,20,144,255)).strokeWidth(3);
        aMap.addCircle(circleOptions);
    }


    /**
     * The map shows a non-null view returned here as the info window; onLocationChanged also calls
     * this method directly.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View view = getLayoutInflater().inflate(R.layout.hk_activity_mapshowfragment_infowindow, null);
        render(marker, view);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Fills the snippet view with the marker's snippet text.
     */
    public void render(Marker marker, View view) {
        String title = marker.getTitle();
        String snippet = marker.getSnippet();
        TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
        snippetUi.setText(snippet);
    }

    //监听编码的countDown
    private String strike = "";
    /**
     * Handles CODE broadcasts from CodeTimerService. When "is_enable" is true, the submit label
     * returns and the button becomes clickable; otherwise the "message" value plus "s" is shown,
     * so "42" becomes "42s", and the button cannot be clicked.
     */
    BroadcastReceiver mCodeTimerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CODE.equals(intent.getAction())) {
                boolean isEnable = intent.getBooleanExtra("is_enable", false);
                String time = intent.getStringExtra("message");
                if (isEnable) {
                    query_historysubmit.setText("提交");
                    query_historysubmit.setClickable(true);
                    query_historysubmit.setBackgroundResource(R.drawable.bg_submit_btn);
                } else {
                    time = time + "s";
                    query_historysubmit.setText(time);
                    query_historysubmit.setClickable(false);
                    query_historysubmit.setBackgroundResource(R.drawable.bg_submit_btn2);
                }
            }
        }
    };

    /**
     * 打卡
     */
    private String substring = "";
    /**
     * The remarks row opens the remark editor with request code 2, pre-filled with leave when it
     * is non-empty. The submit button validates, starts the countdown and sends the clock-in.
     */
    @OnClick({R.id.query_historysubmit, R.id.rl_remarks})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_remarks) {
            intent = new Intent(this, AttendanceJumpActivity.class);
            intent.putExtra("title", "编辑出勤打卡");
            intent.putExtra("hint", "请输入");
            if (!TextUtils.isEmpty(leave)) {
                intent.putExtra("content", leave);
            }
            startActivityForResult(intent, 2);
        } else if (view.getId() == R.id.query_historysubmit) {
            strike = SPUtils.getString("service1", "");
            SPUtils.saveString("service1", strike);
            // All three values come from the first fix and the 87001 reply; without them nothing
            // is sent and the countdown is not started.
            if (clockInTimeBean == null || TextUtils.isEmpty(countDownTime) || adress == null) {
                MyToast.show("未获取到位置信息，请检查网络和定位功能是否打开");
                return;
            }
            // The countdown starts before the range check, so a press rejected for being out of
            // range still starts it.
            mCodeTimerServiceIntent.putExtra("str", countDownTime);
            startService(mCodeTimerServiceIntent);

            if (clockInTimeBean != null) {
                // Status "2" is the out-of-range code mapped in the 87001 handler, and it blocks
                // sending.
                if ("2".equals(clockInTimeBean.getData().getTimeInfo().getClockInNormal())) {
                    MyToast.show("当前位置不在打卡范围内，请核实后再进行打卡操作。");
                    return;
                }
            }
            StringBuilder builder = new StringBuilder();
            // Joins the URLs with a trailing comma, so [a, b] gives "a,b,", and the last character
            // is then cut to leave "a,b". With no URLs, substring keeps its previous value, which
            // starts empty.
            for (int i = 0; i < pictureList.size(); i++) {
                LogUtil.e("upImgBeanupImgBean--->>>", pictureList.get(i));
                builder.append(pictureList.get(i) + ",");
            }


            LogUtil.e("upImgBeanupImgBean--->>>???", builder.toString());
            if (!"".equals(builder.toString())) {
                // 去掉最后的逗号
                String links = builder.toString();
                substring = links.substring(0, links.length() - 1);
            }

            // leave is re-read from tv_dkbz, so the remark sent is whatever tv_dkbz shows.
            leave = tv_dkbz.getText().toString();
            mloadingDialog.show();
            // The loading dialog is closed by the 87003 reply or by the failure callback.
            policyPresenter.getClockInOnce(agentCode, clockType, adress, String.valueOf(longitude), String.valueOf(latitude), "1", leave,substring, 87003);
        }
    }

    /**
     * Receives one message per upload thread. A non-empty URL is added to pictureList; otherwise
     * the last selected photo, the one handleTakePhoto compressed, is removed. In both cases the
     * grid refreshes and the dialog closes.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();//获取传递的参数
            String url = data.getString("url");
            if (!TextUtils.isEmpty(url)) {
                MyToast.show("上传成功");
                pictureList.add(url);
            } else {
                MyToast.show("上传失败");
                selectList.remove(selectList.size() - 1);
            }
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
            mloadingDialog.dismiss();

        }

    };

    /**
     * Returning true consumes marker taps, so the map skips its default click handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }
}
