/*
 * Background service that counts steps from the platform step-counter sensor and keeps today's
 * total in a local database. onStartCommand registers the sensors and starts one Timer. The Timer
 * re-registers the sensors every 30 minutes and, daily from 22:30, reads today's total and posts
 * it through CommonPresenter. Each counter event goes through onSensorChanged into updateStep,
 * which compares the sensor's running count with the count stored for today, writes the new total
 * and broadcasts it to the UI through LocalBroadcastManager. The static flags shutdowning and
 * selfRefresh are shared state: the first makes onStartCommand, updateStep and uploadSteps return
 * early, the second lifts the write and UI throttling for one pass after each recalibration.
 */
package com.solriren.tiananlife.view.impl.servicebroadcast.steps;

import android.Manifest;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solriren.tiananlife.MyApplication;
import com.solriren.tiananlife.presenter.CommonPresenter;
import com.solriren.tiananlife.utils.PackageUtils;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.StepDbHelper;
import com.solriren.tiananlife.utils.StringUtil;
import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 1、获取传感器服务，注册监听步数(系统方法)
 * 记录每次step与数据库中本次step进行比对，如果增加则更新数据库，另外设定一个时频的限制来控制写数据库的频率，来控制写数据的时间间隔（UI显示数据时是限制不一样的）
 * 2、开启定时器，每隔半个小时重新注册传感器并校准步数，保存到本地的数据库中
 * 3、每天22:30上传当天步数
 */

public class StepService extends Service implements SensorEventListener , OkHttpEngine.HttpCallback {

    private static final String TAG = "StepService";

    //不控制写入数据库的频率
    public static boolean selfRefresh = false;
    //关机中
    public static boolean shutdowning = false;

    private SensorManager mSensorManager;
    /**
     * A single Timer thread runs both the recalibration task and the upload task; it is created in
     * onStartCommand and cancelled in onDestroy.
     */
    private Timer timer;
    //每隔半个小时校准步数
    private int STEPIN_TIME_CYCLE = 1000 * 60 * 30;
    //每天22点半上传步数到服务端
    private int STEP_UPLOAD_TIME_CYCLE = 1000 * 60 * 60 * 24;

    /**
     * 步数监测器累计的步数
     */
    private int mCurrentStep = 0;
    /**
     * 计步传感器的累计步数
     */
    private float mCounterStep = 0;
    //上一次处理传感器数据、刷新UI、写入数据库的时间
    private long sensorLastTime = 0;
    /**
     * uiLastTime and insertLastTime gate UI broadcasts and snapshot inserts separately from
     * sensorLastTime; all three start at 0, so the first nonzero event after start passes every
     * gate.
     */
    private long uiLastTime = 0;
    private long insertLastTime = 0;
    /**
     * Wall-clock time of the event being handled, set at the start of updateStep; every interval
     * is measured from it, never from the sensor's own timestamp.
     */
    private long sensorThisTime = 0;
    /**
     * Minimum gap between handled counter events is 1 s while selfRefresh is set and
     * WALK_REFRESH_CYCLE, 3 s, otherwise.
     */
    private int SELF_REFRESH_CYCLE = 1000;//控制写入数据的时间间隔
    private int WALK_REFRESH_CYCLE = 1000 * 3;
    /**
     * During normal walking, UI broadcasts are limited to one per 3 s.
     */
    private int WALK_REFRESH_UI_CYCLE = 1000 * 3;
    /**
     * Snapshot rows keyed by stepId are written at most once per 5 minutes (300,000 ms) unless
     * selfRefresh is set, while the day total itself is updated on every handled change.
     */
    private int STEP_INSERT_CYCLE = 1000 * 60 * 5;
    //步数校准的任务
    private TimerTask stepSaveTask;
    //步数上传任务
    private TimerTask stepUploadTask;
    /**
     * Used only to express the 300-second maximum report latency passed to registerListener in
     * microseconds: 1,000,000 × 300 = 300,000,000.
     */
    private int MICROSECONDS_IN_ONE_SECOND = 1000000;

    /**
     * Obtained once in onStartCommand; updateStep and the upload task both close it after each use
     * and call getConnection again before their next query.
     */
    private StepDbHelper dbHelper;//数据库辅助类

    /**
     * Returned by getCalls as part of the OkHttpEngine.HttpCallback interface this service
     * implements.
     */
    private List<Call> mCalls = new ArrayList<>();

    public StepService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // While shutdowning is set, the start is ignored, but the redelivery mode is still
        // returned.
        if (shutdowning){
            return START_REDELIVER_INTENT;
        }
        // Everything below depends on the counter sensor being registered; on failure the service
        // stops itself for this startId.
        if (registerSensor()) {
            // The helper, both tasks and the timer are each created once per service instance, so
            // repeated start commands never stack timers or schedule a TimerTask twice.
            if (dbHelper==null)
                dbHelper = StepDbHelper.getInstance(MyApplication.getContext());//获取连接

            if (stepSaveTask==null){
                stepSaveTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer thread: setting selfRefresh before re-registering
                        // makes the next counter event use the 1 s gate, write a snapshot and
                        // broadcast at once; updateStep clears the flag after it handles that
                        // event.
                        selfRefresh = true;
                        registerSensor();//每半个小时重新注册传感器以校准步数
                    }
                };
            }

            if (stepUploadTask==null){
                stepUploadTask = new TimerTask() {
                    @Override
                    public void run() {
                        // The upload goes ahead only when external storage is mounted and
                        // READ_EXTERNAL_STORAGE is granted; otherwise this run is skipped and the
                        // next one comes 24 hours later.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && ContextCompat.checkSelfPermission(StepService.this.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                try {
                                    // Same yyyy-MM-dd format that updateStep uses for stepDate, so
                                    // the read targets today's rows.
                                    String stepDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                                    int steps = dbHelper.getConnection().getSteps(stepDate);
                                    uploadSteps(steps);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }finally {
                                    // The helper is closed whether the read or the upload fails;
                                    // errors are only printed.
                                    dbHelper.close();
                                }
                            }
                    }
                };
            }

            if (timer==null){
                timer = new Timer();
                // Recalibration first runs 3 s after start, then every 30 minutes (1,800,000 ms).
                timer.scheduleAtFixedRate(stepSaveTask, 3000, STEPIN_TIME_CYCLE);

                // Builds today's date at 22:30:00; milliseconds keep their current value. If that
                // moment has already passed, Timer runs the task immediately and then every
                // 86,400,000 ms from that first time, so a start at 23:00 uploads at once and next
                // at 22:30 the following day.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 22);
                calendar.set(Calendar.MINUTE, 30);
                calendar.set(Calendar.SECOND, 0);
                timer.scheduleAtFixedRate(stepUploadTask, calendar.getTime(),STEP_UPLOAD_TIME_CYCLE);
            }
        } else {
            stopSelf(startId);
        }
        // START_REDELIVER_INTENT asks the system to recreate the service after it is killed and
        // deliver the last intent again.
        return START_REDELIVER_INTENT;
    }

    /**
     *  步数上传
     */
    private void uploadSteps(final int steps) {
        // No upload while shutting down, and nothing is sent without a stored agentCode, which is
        // read with an empty default.
        if (shutdowning) {
            return;
        }
        String agentCode = SPUtils.getString("agentCode", "");
        if (!StringUtil.isEmpty(agentCode)) {
            // The service itself is handed to CommonPresenter as its OkHttpEngine.HttpCallback,
            // with 87001 as the request code of this upload.
            CommonPresenter commonPresenter = new CommonPresenter(this);
            commonPresenter.uploadSteps(agentCode,steps,87001);//步数上传的请求码
        }
    }

    /**
     * 不提供绑定
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered: bindService callers get a null binder, so the service is driven
        // only by start commands.
        return null;
    }

    /**
     * 重新绑定时调用
     */
    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    /**
     * 解除绑定时调用
     */
    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * 服务被销毁时
     */
    @Override
    public void onDestroy() {
        // Cancelling the timer drops both the recalibration and upload tasks. Both sensor
        // listeners are unregistered as well.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
            mSensorManager.unregisterListener(mDetectorListener);
        }
        if (timer != null) {
            //取消任务
            timer.cancel();
            Log.i(TAG, "timer canceled");
        }
        super.onDestroy();
    }

    /**
     * 任务栏滑动结束
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Restarts the service when the app's task is swiped away. From API 26, startService from
        // the background throws IllegalStateException, so the restart is attempted only while
        // PackageUtils.appRunningForeground returns true; older versions always restart.
        Intent localIntent = new Intent(this, StepService.class);
        if (Build.VERSION.SDK_INT  >= 26) {
            if(PackageUtils.appRunningForeground(this)){
                startService(localIntent);
            }
        } else {
            startService(localIntent);
        }
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only step-counter events are handled here; detector events go to mDetectorListener.
        // values[0] is the sensor's running total since the last reboot, and event.timestamp, in
        // nanoseconds, is only stored with each row.
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            long timestamp = event.timestamp;//传感器事件时间戳
            // 获取当前的float值
            mCounterStep = event.values[0];
            updateStep(timestamp);
        }
    }

    /**
     * 根据计步传感器的累计值更新今日步数并通知UI
     * @param timestamp 传感器事件时间戳
     */
    private void updateStep(long timestamp) {
        // Entry check of the shared shutdown flag; because the flag is public and static it can
        // change mid-pass, so the reset paths below check it again before overwriting the day
        // total.
        if (shutdowning){
            return;
        }
        sensorThisTime = System.currentTimeMillis();//获取系统当前的时间（milliseconds）。
        // Serializes updateStep passes on this service so each read-compare-write of today's row
        // finishes before the next begins.
        synchronized (this){
            String stepDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            // stepId keys a per-event snapshot row by date and time down to milliseconds, while
            // stepDate keys the day's row.
            String stepId = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(new Date());
            Cursor cursor = null;

            // A counter reading of 0 takes this branch, which queries and writes on every event
            // without the interval gates of the other branch.
            if (mCounterStep==0){
                try {
                    /** 查询数据库中的数据 */
                    cursor = dbHelper.getConnection().query(
                            new String[]{ "stepId", "stepDate",
                                    "steps", "counterStep", "currentStep",
                                    "timeStamp",
                                    "offState", "updateTimeStamp"
                            },
                            "stepDate=?",
                            new String[]{ stepDate },
                            null,null,null,null);
                    cursor.moveToFirst();
                    /** 之前没有计步数据 */
                    if (cursor.getCount() == 0) {
                        dbHelper.insertToday(stepId,0,(int)mCounterStep,0,timestamp,0,System.currentTimeMillis());
                        dbHelper.insertToday(stepDate,0,(int)mCounterStep,0,timestamp,0,System.currentTimeMillis());
                        //恢复频率控制
                        if (selfRefresh) {
                            selfRefresh = false;
                        }
                        sendBroadcastUpdateUI(0);
                    /** 其他的情况 */
                    } else {
                        // steps is today's total so far and counterStep the sensor reading that
                        // total was last aligned to.
                        int steps = cursor.getInt(cursor.getColumnIndex("steps"));
                        int counterStep = cursor.getInt(cursor.getColumnIndex("counterStep"));
                        int offState = cursor.getInt(cursor.getColumnIndex("offState"));
                        //关机后首次开机
                        if (offState == 1){
                            dbHelper.insertToday(stepId,0,(int)mCounterStep,0,timestamp,0,System.currentTimeMillis());
                            if (!shutdowning){
                                int currentSteps = (int)mCounterStep + steps;
                                dbHelper.updateSteps(stepDate,currentSteps,(int)mCounterStep,0,timestamp,System.currentTimeMillis());
                                dbHelper.updateOffState(stepDate,0);
                                sendBroadcastUpdateUI(currentSteps);
                            }
                        }else {
                            //步数未变化时不写数据库，只刷新UI
                            if (mCounterStep == counterStep){
                                sendBroadcastUpdateUI(steps);
                            }else {
                                dbHelper.insertToday(stepId,0,(int)mCounterStep,0,timestamp,0,System.currentTimeMillis());
                                // Normal growth adds the counter delta: steps 1200, stored counter
                                // 5000 and new reading 5150 give 5150 + 1200 - 5000 = 1350, and
                                // 5150 becomes the new baseline.
                                if (mCounterStep > counterStep) {
                                    int updateSteps = (int)mCounterStep + steps - counterStep;
                                    dbHelper.updateSteps(stepDate,updateSteps,(int)mCounterStep,0,timestamp,System.currentTimeMillis());
                                    sendBroadcastUpdateUI(updateSteps);
                                }else if (mCounterStep < counterStep){
                                    if (!shutdowning){
                                        int updateSteps = (int)mCounterStep + steps;
                                        dbHelper.updateSteps(stepDate,updateSteps,(int)mCounterStep,0,timestamp,System.currentTimeMillis());
                                        dbHelper.updateOffState(stepDate, 0);
                                        sendBroadcastUpdateUI(updateSteps);
                                    }
                                }
                            }

                        }
                        // selfRefresh is cleared after one pass, whichever branch ran.
                        if (selfRefresh) {
                            selfRefresh = false;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    // Cursor and helper are closed on every path, including exceptions, which are
                    // only printed; the next event starts again from the stored values.
                    if (cursor!=null)
                        cursor.close();
                    if (dbHelper!=null)
                        dbHelper.close();
                }
            }else {
                // For a nonzero reading, events closer than the refresh cycle to the last handled
                // one are dropped before any database access; no steps are lost because the next
                // event carries a larger running total.
                long sensorInterval = this.sensorThisTime-sensorLastTime;//距上次处理传感器数据的时间间隔
                long uiInterval = this.sensorThisTime-uiLastTime;//UI时间间隔
                long insertInterval = this.sensorThisTime-insertLastTime;//插入数据库的时间间隔
                /** 距上次处理的时间间隔未达到刷新周期则不处理 */
                if (sensorInterval < (selfRefresh ? SELF_REFRESH_CYCLE : WALK_REFRESH_CYCLE)) {
                    return;
                }
                /** 更新数据 */
                try {
                    /** 查询数据库中的数据 */
                    cursor = dbHelper.getConnection().query(
                            new String[]{ "stepId", "stepDate",
                                    "steps", "counterStep", "currentStep",
                                    "timeStamp",
                                    "offState", "updateTimeStamp"
                            },
                            "stepDate=?",
                            new String[]{ stepDate },
                            null,null,null,null);
                    cursor.moveToFirst();
                    /** 之前没有计步数据 */
                    if (cursor.getCount() == 0) {
                        dbHelper.insertToday(stepId,0,(int)mCounterStep,0,timestamp,0,System.currentTimeMillis());
                        dbHelper.insertToday(stepDate,0,(int)mCounterStep,0,timestamp,0,System.currentTimeMillis());
                        //恢复频率控制
                        if (selfRefresh) {
                            selfRefresh = false;
                        }
                    /** 其他的情况 */
                    } else {
                        int steps = cursor.getInt(cursor.getColumnIndex("steps"));
                        int counterStep = cursor.getInt(cursor.getColumnIndex("counterStep"));
                        int offState = cursor.getInt(cursor.getColumnIndex("offState"));
                        //关机后首次开机
                        if (offState == 1){
                            dbHelper.insertToday(stepId,0,(int)mCounterStep,0,timestamp,0,System.currentTimeMillis());
                            if (!shutdowning){
                                int currentSteps = (int)mCounterStep + steps;
                                dbHelper.updateSteps(stepDate,currentSteps,(int)mCounterStep,0,timestamp,System.currentTimeMillis());
                                dbHelper.updateOffState(stepDate,0);
                                sendBroadcastUpdateUI(currentSteps);
                                // uiLastTime advances only outside recalibration passes, so a
                                // forced refresh does not push back the next regular UI update.
                                if (!selfRefresh)
                                    uiLastTime = System.currentTimeMillis();
                            }
                        }else {
                            //步数未变化时不写数据库，只按间隔刷新UI
                            if (mCounterStep == counterStep){
                                // With no change, a recalibration pass always broadcasts; a normal
                                // pass broadcasts only if 3 s have passed since the last one.
                                if (selfRefresh){
                                    sendBroadcastUpdateUI(steps);
                                }else {
                                    if (uiInterval >= WALK_REFRESH_UI_CYCLE){
                                        sendBroadcastUpdateUI(steps);
                                        uiLastTime = System.currentTimeMillis();
                                    }
                                }
                            }else {
                                // Snapshot rows are written on every change during recalibration,
                                // otherwise at most once per 5 minutes; insertLastTime moves only
                                // when a throttled write happens.
                                if (selfRefresh){
                                    dbHelper.insertToday(stepId,0,(int)mCounterStep,0,timestamp,0,System.currentTimeMillis());
                                }else {
                                    if (insertInterval >= STEP_INSERT_CYCLE){
                                        dbHelper.insertToday(stepId,0,(int)mCounterStep,0,timestamp,0,System.currentTimeMillis());
                                        insertLastTime = System.currentTimeMillis();
                                    }
                                }

                                // Same delta rule as the unthrottled branch; the total is written
                                // on every change and only the broadcast is throttled.
                                if (mCounterStep > counterStep) {
                                    int updateSteps = (int)mCounterStep + steps - counterStep;
                                    dbHelper.updateSteps(stepDate,updateSteps,(int)mCounterStep,0,timestamp,System.currentTimeMillis());
                                    if (selfRefresh){
                                        sendBroadcastUpdateUI(updateSteps);
                                    }else {
                                        if (uiInterval >= WALK_REFRESH_UI_CYCLE){
                                            sendBroadcastUpdateUI(updateSteps);
                                            uiLastTime = System.currentTimeMillis();
                                        }
                                    }

                                }else if (mCounterStep < counterStep){
                                    // On a counter reset the new total is broadcast regardless of
                                    // uiInterval.
                                    if (!shutdowning){
                                        int updateSteps = (int)mCounterStep + steps;
                                        dbHelper.updateSteps(stepDate,updateSteps,(int)mCounterStep,0,timestamp,System.currentTimeMillis());
                                        dbHelper.updateOffState(stepDate,0);
                                        sendBroadcastUpdateUI(updateSteps);
                                        if (!selfRefresh)
                                            uiLastTime = System.currentTimeMillis();
                                    }
                                }
                            }
                        }
                        // Set only after an existing row was processed, so the interval gate
                        // measures from the last handled update.
                        sensorLastTime = System.currentTimeMillis();

                        if (selfRefresh) {
                            selfRefresh = false;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    if (cursor!=null)
                        cursor.close();
                    if (dbHelper!=null)
                        dbHelper.close();
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 注册传感器
     *
     * @return 是否成功注册计步传感器
     */
    private boolean registerSensor() {
        // The step counter and step detector sensor types need API 19 (KITKAT).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }
        // Called both at start and from the recalibration task, so registration is rebuilt from
        // scratch each time.
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            try {
                mSensorManager.unregisterListener(this);//先注销，避免重复注册
                mSensorManager.unregisterListener(mDetectorListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Fails when the device reports neither step feature. A device with only a detector
            // also ends at the final return false, since success requires the counter.
            if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)
                    && !getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_SENSOR_STEP_DETECTOR)) {
                Toast.makeText(this, "此设备无计步传感器，不支持计步！", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_SENSOR_STEP_COUNTER)) {// 尝试使用步数传感器
                Sensor sensor = mSensorManager
                        .getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
                if (sensor == null) {
                    return false;
                }
                // Registered with SENSOR_DELAY_NORMAL and a 300-second maximum report latency,
                // which lets the hardware batch counter events and deliver them up to five minutes
                // late; the running total means that delay loses no steps.
                mSensorManager.registerListener(this, sensor,
                        SensorManager.SENSOR_DELAY_NORMAL, MICROSECONDS_IN_ONE_SECOND*300);
                // The detector is optional: its absence or a null default sensor leaves the true
                // result unchanged.
                if (getPackageManager().hasSystemFeature(
                        PackageManager.FEATURE_SENSOR_STEP_DETECTOR)) {// 同时使用步数监测器
                    Sensor detectorSensor = mSensorManager
                            .getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
                    if (detectorSensor != null)
                        mSensorManager.registerListener(mDetectorListener, detectorSensor,
                                SensorManager.SENSOR_DELAY_NORMAL,MICROSECONDS_IN_ONE_SECOND*300);
                }
                return true;
            }
        }
        return false;
    }

    private SensorEventListener mDetectorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {// 检测到一次
                // Each detector event with value 1.0 adds one to mCurrentStep, which is kept in
                // memory and written to the log.
                if (event.values[0] == 1.0) {
                    mCurrentStep++;
                }
                Log.i(TAG, "DETECTOR/onSensorChanged/刚刚走的步数:" + mCurrentStep);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * 发送广播给 UI 更新
     * @param steps 实时步数
     */
    private void sendBroadcastUpdateUI(int steps) {
        // The intent names the StepMsgReceiver class and the STEP_MSG_Receiver action and carries
        // the total under the key steps. sendBroadcastSync runs matching locally registered
        // receivers before it returns, so they run inside updateStep's synchronized block on the
        // thread that delivered the sensor event.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(this.getApplicationContext(),"com.solriren.tiananlife.view.impl.servicebroadcast.steps.StepMsgReceiver"));
        intent.setAction("com.solriren.tiananlife.action.STEP_MSG_Receiver");
        intent.putExtra("steps",steps);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).sendBroadcastSync(intent);
    }

    @Override
    public void netError(int requestCode, Throwable throwable) {

    }

    @Override
    public void needRequestAgain(String url, HttpParams httpParams, int requestCode) {

    }

    @Override
    public void requestJsonAgain(String url, HttpParams httpParams, int requestCode) {

    }

    @Override
    public void requestJsonStrAgain(String url, HttpParams headerParams, String paramJsonStr, int requestCode) {

    }

    @Override
    public boolean loginAgain(boolean requestAgain, int requestCode) {
        return false;
    }

    @Override
    public void needResetPwd(int requestCode, String pwdMessage) {

    }

    @Override
    public void netSuccess(int requestCode, String json) {

    }

    @Override
    public List<Call> getCalls() {
        // Returns the service's own list instance, not a copy.
        return mCalls;
    }
}
