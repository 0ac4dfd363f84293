/*
 * Reads device facts from the platform: an identifier, brand, model, manufacturer, density-based
 * dp/px conversions, and whether network or GPS location is on. getDeviceId tries the telephony
 * IMEI only when READ_PHONE_STATE is granted and the SDK is below Android 10. Otherwise, or on any
 * Throwable, it falls back to Settings.Secure.ANDROID_ID. Both identifiers are cached in static
 * fields once non-empty, so later calls skip the lookups. The dp helpers re-read density from
 * UIUtils.getContext() on every call.
 */
package com.solriren.tiananlife.utils;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/**
 * 设备相关
 */
public class DeviceUtils {

    private static final String TAG = "DeviceUtils";
    /**
     * Empty means not yet fetched. It is set only when Settings returns non-null, so an empty or
     * failed lookup is retried on the next call.
     */
    private static String mAndroidId = "";

    /**
     * Holds only an IMEI; the Android ID fallback is never stored here, so without the permission
     * every call repeats the permission check.
     */
    private static String mDeviceId = "";
    /**
     * 获取设备号
     * 有读取手机状态权限且系统低于 Android 10 时取 IMEI，否则用 Android ID
     *
     * @param context
     * @return
     */
    public static String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(mDeviceId)) {
            return mDeviceId;
        }
        String androidId = getAndroidId(context);//默认用androidId
        String deviceId = "";
        try {
            //有权限版
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == 0) {
                // The check above compares against 0, which is PackageManager.PERMISSION_GRANTED.
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    // From Android 10 (Q) onwards, the Android ID is returned at once without
                    // calling getDeviceId, and it is not cached in mDeviceId.
                    if(Build.VERSION.SDK_INT <Build.VERSION_CODES.Q){
                        deviceId = tm.getDeviceId();
                    }else{
                        //否则用androidId
                        return  androidId;
                    }
                    // A null or empty IMEI falls through to the Android ID below.
                    if (!TextUtils.isEmpty(deviceId)) {
                        MyLogger.i(TAG,"===获取了deviceId："+deviceId);
                        mDeviceId = deviceId;
                        return deviceId;
                    }
                }
            }
            //无权限版
            return androidId;
        } catch (Throwable e) {
            // Any Throwable, including a SecurityException from getDeviceId, yields the Android ID
            // that was computed before the try.
            return androidId;
        }
    }

    /**
     * 获取 Android ID，取不到时返回空串
     *
     * @param context
     * @return
     */
    private static String getAndroidId(Context context) {
        if (!TextUtils.isEmpty(mAndroidId)) {
            return mAndroidId;
        }
        String androidId = "";
        try {
            String id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (id != null) {
                mAndroidId = id;
                androidId = id;
            }
            // Logs even when the result is empty.
            MyLogger.i(TAG,"===获取了androidId："+androidId);
            return androidId;
        } catch (Throwable e) {
            return androidId;
        }
    }

    /**
     * 获取手机型号
     * @return
     */
    public static String getPhoneModel() {

        //注意，有些手机会出现，Build.BRAND = "", Build.MODEL = "MI 4"
        //品牌
        String phoneBrand = TextUtils.isEmpty(Build.BRAND) ? "" : Build.BRAND;
        //型号
        String phoneModel = TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL;
        String phoneBrandAndModel = "";
        // The space is added only when both parts are present, so brand B and model M give "B M".
        // An empty brand with model "MI 4" gives just "MI 4", with no leading space.
        if(!TextUtils.isEmpty(phoneBrand) && !TextUtils.isEmpty(phoneModel)){
            phoneBrandAndModel = phoneBrand + " " + phoneModel;
        }else{
            phoneBrandAndModel = phoneBrand + phoneModel;
        }

        return phoneBrandAndModel;
    }

    /**
     * 获取制造商，有可能为空
     * @return
     */
    public static String getManufacturer(){
        return TextUtils.isEmpty(Build.MANUFACTURER) ? "" : Build.MANUFACTURER;
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     * (DisplayMetrics类中属性density)
     *
     * @param dpValue
     * @return
     */
    public static int dp2px(float dpValue) {
        final float scale = UIUtils.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest: 10dp at density 2.75
        // is 27.5 + 0.5 = 28.0, giving 28, where the cast alone would give 27.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     * 返回 float 类型
     * (DisplayMetrics类中属性density)
     *
     * @param dpValue
     * @return
     */
    public static float dp2pxF(float dpValue) {
        final float scale = UIUtils.getContext().getResources().getDisplayMetrics().density;
        // Not rounded, so 10dp at density 2.75 stays 27.5.
        return dpValue * scale;
    }

    /**
     * 将px值转换为dip或dp值，保证尺寸大小不变
     * (DisplayMetrics类中属性density)
     *
     * @param pxValue
     * @return
     */
    public static float px2dp(int pxValue) {
        final float scale = UIUtils.getContext().getResources().getDisplayMetrics().density;
        // The inverse of dp2pxF: 28px at density 2.0 gives 14.0dp.
        return pxValue / scale;
    }

    /**
     * 判断GPS、网络定位是否开启
     * 只要其中一个开启了定位，就认为定位服务开启了
     * @param context
     * @return true 表示开启
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);//网络定位
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);//GPS卫星定位
        // True if either provider is enabled; false only when both are off.
        return networkProvider || gpsProvider;
    }


}
