/*
 * Collects and caches device, OS, app, storage, network and memory facts for the agent. Most
 * values live in volatile static fields that are filled on the first call and then reused.
 * deviceInit should run first: it stores the application context that most getters read, fills the
 * device id pair, starts BroadcastListener, and warms the CPU model and architecture on a
 * background thread. Getters that need the context either check it for null or catch exceptions
 * and fall back to values such as "", "unknown", 0 or 1. New-user state is kept in a marker file
 * with a SharedPreferences fallback, and the frame rate comes from a Choreographer callback that
 * re-posts itself.
 */
package com.ixnodor.agent.app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Choreographer;
import android.view.Display;
import android.view.WindowManager;

import com.ixnodor.agent.app.log.CLog;
import com.ixnodor.agent.app.mobile.view.ViewProcessor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * device
 */
public class DeviceUtil {

	/**
	 * sd path
	 */
	protected static final String IXNODOR_SD_PATH = "cloudwisesdk";
	
	/**
	 * to judge if new user
	 */
	private static final String SDK_IS_NEW_FILE_NAME = "is_new.txt";
	
	/**
	 * unique id
	 */
	private static volatile String uuid;
	
	/**
	 * unique id value
	 */
	private static volatile String uuid_val;

	/**
	 * cpu model
	 */
	private static volatile String cpuModel;
	
	/**
	 * cpu arch (arm or x86)
	 */
	private static volatile String cpuArch;
	
	/**
	 * os version
	 */
	private static volatile String osVersion;
	
	/**
	 * os
	 */
	private static volatile String os;

	/**
	 * device name
	 */
	private static volatile String deviceName;
	
	/**
	 * device version
	 */
	private static volatile String deviceVersion;
	
	/**
	 * screen
	 */
	private static volatile String screen;
	
	/**
	 * devicetype, -1 until computed
	 */
	private static volatile int deviceType = -1;
	
	/**
	 * mobile
	 */
	private static final int DEVICE_TYPE_MOBILE = 0;
	
	/**
	 * pad
	 */
	private static final int DEVICE_TYPE_PAD = 1;
	
	/**
	 * app version
	 */
	private static volatile String appVersion;
	
	/**
	 * app package name
	 */
	private static volatile String packageName;
	
	/**
	 * whether os is ROOT, -1 until computed
	 */
	private static volatile int osRoot = -1;
	
	/**
	 * root true value
	 */
	private static final int ROOT_TRUE = 1;
	
	/**
	 * root false value
	 */
	private static final int ROOT_FALSE = 0;
	
	/**
	 * application context
	 */
	private static Context context;
	
	/**
	 * is new user
	 */
	private static volatile int isNew = -1;
	
	/**
	 * refreshrate
	 */
	private static double fps;
	
	/**
	 * set context
	 * @param context
	 */
	public static void setContext(Context context) {
		// Stores the application context rather than the one passed in, so this static field does
		// not hold on to an Activity.
		DeviceUtil.context = context.getApplicationContext();
	}
	
	/**
	 * init device info
	 */
	public static void deviceInit(Context context) {
		// The context must be set first because getDeviceUUID hands DeviceUtil.context to
		// DeviceUUIDProcessor.
		setContext(context);
		getDeviceUUID();
		BroadcastListener.BroadcastListenerInit(context.getApplicationContext());
		// Reading /proc/cpuinfo and running getprop are slow, so they run off the caller's thread;
		// later calls return the values this thread caches.
		new Thread(new Runnable() {
			public void run() {
				getCpuModel();
				getCpuArch();
			}
		}).start();
	}

	/**
	 * get os version
	 * @return
	 */
	public static String getOsVersion() {
		// The Harmony check and the property read happen only while the cached value is null.
		if (osVersion == null) {
			if (isHarmonyOs()) {
				osVersion = getHarmonyVersion();
			} else {
				osVersion = Build.VERSION.RELEASE;
			}
			CLog.i("OsVersion = [%s]", osVersion);
		}
		return osVersion;
	}

	

	/**
	 * get os
	 * @return
	 */
	public static String getOs() {
		if (os == null) {
			if (isHarmonyOs()) {
				os = "HarmonyOS";
			} else {
				os = "Android";
			}
			CLog.i("os = [%s]", os);
		}
		return os;
	}

	/**
	 * is harmony os or not
	 * @return
	 */
	private static boolean isHarmonyOs() {
		boolean isHarmony = false;
		try {
			// The vendor class is loaded by reflection; where it is absent, the exception is
			// swallowed and the method reports false.
			@SuppressLint("PrivateApi") Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
			Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
			// The comparison ignores case, and a null brand throws inside the try, which also
			// yields false.
			isHarmony = "Harmony".equalsIgnoreCase(osBrand.toString());
		} catch (Exception e) {}
		return isHarmony;
	}

	/**
	 * get harmony version
	 * @return
	 */
	private static String getHarmonyVersion() {
		// Returns "error" when the property is empty or cannot be read.
		return getProp("hw_sc.build.platform.version", "error");
	}
	/**
	 * get system property
	 */
	private static String getProp(String property, String defaultValue) {
		try {
			// SystemProperties is reached by reflection; any Throwable, including denied access,
			// yields defaultValue.
			Class<?> spClz = Class.forName("android.os.SystemProperties");
			Method method = spClz.getDeclaredMethod("get", String.class);
			String value = (String) method.invoke(spClz, property);
			// An empty property value is treated as missing.
			if (android.text.TextUtils.isEmpty(value)) {
				return defaultValue;
			}
			return value;
		} catch (Throwable e) {
			CLog.w("get Harmony version exception = ", e);
		}
		return defaultValue;
	}
	
	/**
	 * get device name
	 * @return
	 */
	public static String getDeviceName() {
		if (deviceName == null) {
			deviceName = android.os.Build.BRAND;
			CLog.i("DeviceName = [%s]", deviceName);
		}
		return deviceName;
	}
	
	/**
	 * get device version
	 * @return
	 */
	public static String getDeviceVersion() {
		if (deviceVersion == null) {
			// For example, BRAND "Acme" and MODEL "X1" give "Acme X1".
			deviceVersion = android.os.Build.BRAND + " " + android.os.Build.MODEL;
			CLog.i("DeviceVersion = [%s]", deviceVersion);
		}
		return deviceVersion;
	}
	
	/**
	 * get cpu model
	 * @return
	 */
	public static String getCpuModel() {
		if (cpuModel == null) {
			FileReader fr = null;
			BufferedReader br = null;
			try {
				fr = new FileReader("/proc/cpuinfo");
				br = new BufferedReader(fr);
				// Only the first line of /proc/cpuinfo is examined; an empty file makes text null,
				// and the resulting exception caches "".
				String text = br.readLine();
				CLog.i("CpuInfo = [%s]", text);
				// Splits at the first colon followed by whitespace into at most two parts, so
				// "Processor\t: ARMv7 rev 1" gives "ARMv7 rev 1", and a line without such a colon
				// gives "".
				String[] array = text.split(":\\s+", 2);
				if (array.length >= 2) {
					cpuModel = array[1];
				} else {
					cpuModel = "";
				}
				CLog.i("CpuModel = [%s]", cpuModel);
			} catch (Exception e) {
				CLog.e("CpuModel Exception = ", e);
				// Caching "" on failure stops the file from being read again.
				cpuModel = "";
			} finally {
				try {
					if (br != null) {
						br.close();
					}
					if (fr != null) {
						fr.close();
					}
				} catch (Exception e) {
				}
			}
		}
		return cpuModel;
	}

	/**
	 * getprop key fragment of cpu abi properties
	 */
	private static final String CPU_ARCH_CONTAINS = ".cpu.abi";
	
	/**
	 * cpu key contains
	 */
	private static final String CPU_ARCH_CONTAINS_KEY = ".cpu.abi]";
	
	/**
	 * get cpu arch
	 * @return
	 */
	public static String getCpuArch() {
		// A failed lookup leaves cpuArch null, so the getprop process runs again on the next call.
		if (cpuArch != null) {
			return cpuArch;
		}

		Process process = null;
		BufferedReader inBr = null;
		try {
			List<String> cmds = new ArrayList<String>();
			cmds.add("getprop");
			ProcessBuilder builder = new ProcessBuilder(cmds);
			// getprop without arguments prints every property as "[key]: [value]".
			process = builder.start();
			inBr = new BufferedReader(new InputStreamReader(process.getInputStream()));
			boolean isOneLine = false;
			List<String> archList = new ArrayList<String>();

			for (String str = null; (str = inBr.readLine()) != null;) {
				// A key ending exactly in ".cpu.abi]" wins at once and replaces any collected
				// fallbacks. Keys that merely contain ".cpu.abi", such as an abilist key, are
				// collected in order.
				if (str.contains(CPU_ARCH_CONTAINS_KEY)) {
					isOneLine = true;
					archList.clear();
					archList.add(str);
					break;
				} else if (str.contains(CPU_ARCH_CONTAINS)) {
					archList.add(str);
				}
			}

			// With no exact match, only the first fallback line is kept.
			if (!isOneLine && archList.size() > 0) {
				archList = archList.subList(0, 1);
			}

			for (String str : archList) {
				CLog.i("Cpu ABI = %s", str);

				// For "[ro.product.cpu.abilist]: [arm64-v8a,armeabi-v7a]", the text after the
				// first colon, with brackets removed, is "arm64-v8a,armeabi-v7a", and the part
				// before the comma, "arm64-v8a", is kept.
				int index = str.indexOf(":");
				if (index > -1) {
					String v = str.substring(index + 1).trim().replace("[", "").replace("]", "");
					index = v.indexOf(",");
					if (index > -1) {
						cpuArch = v.substring(0, index);
					} else {
						cpuArch = v;
					}
				}
				// Only the first entry of archList is ever parsed.
				break;
			}
		} catch (Exception e) {
			CLog.e("getCpuArch Exception = ", e);
		} finally {
			try {
				if (inBr != null) {
					inBr.close();
				}
			} catch (IOException e) {
			}
			if (process != null) {
				process.destroy();
			}
		}
		return cpuArch;
	}

	/**
	 * get device type
	 * @return
	 */
	public static int getDeviceType() {
		if (deviceType == -1) {
			// LARGE and XLARGE screen layouts count as pad, and smaller or undefined ones as
			// mobile. The context must be set, or this line throws.
			if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
				deviceType = DeviceUtil.DEVICE_TYPE_PAD;
			} else {
				deviceType = DeviceUtil.DEVICE_TYPE_MOBILE;
			}
			CLog.i("DeviceType = [%s]", deviceType);
		}
		
		if (deviceType == -1) {
			return DeviceUtil.DEVICE_TYPE_MOBILE;
		}
		return deviceType;
	}

	/**
	 * get application version
	 * @return
	 */
	public static String getAppVersion() {
		// Returns null until a context is set; a failed lookup is not cached and is retried on the
		// next call.
		if (appVersion == null && context != null) {
			try {
				PackageManager manager = DeviceUtil.context.getPackageManager();
				PackageInfo info = manager.getPackageInfo(DeviceUtil.context.getPackageName(), 0);
				appVersion = info.versionName;
				CLog.i("AppVersion = [%s]", appVersion);
			} catch (Exception e) {
				CLog.e("Exception = ", e);
			}
		}
		return appVersion;
	}

	/**
	 * get application package name
	 * @return
	 */
	public static String getAppPackageName() {
		if (packageName == null && context != null) {
			packageName = context.getPackageName();
		}
		return packageName;
	}

	/**
	 * get os root or not
	 * @return
	 */
	public static int getOsRoot() {
		if (osRoot == -1) {
			int result = 0;
			// The checks short-circuit, so the process spawned by method 3 runs only when the
			// first two checks find nothing.
			if (checkRootMethod1() || checkRootMethod2() || checkRootMethod3()) {
				result = 1;
			}
			if (result == 1) {
				osRoot = ROOT_TRUE;
			} else {
				osRoot = ROOT_FALSE;
			}
			CLog.i("OsRoot = [%s]", osRoot);
		}
		return osRoot;
	}
	
	/**
	 * get sd card path
	 * @param context
	 * @return
	 */
	static String getSDPath(Context context) {
		String sdPath = null;
		try{
			File sdDir = null;
			// From API 29 the path is the app's external Documents directory; earlier it is the
			// shared external storage root. Both append cloudwisesdk/<package>, and any exception
			// makes the method return null.
			if (Build.VERSION.SDK_INT >= 29) {
				sdDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath(), IXNODOR_SD_PATH + File.separator + context.getPackageName());
			} else {
				sdDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), IXNODOR_SD_PATH + File.separator + context.getPackageName());
			}
			if (!sdDir.exists()) {
				// The result of mkdirs is not checked; the path is returned even if creation
				// failed.
				sdDir.mkdirs();
			}
			sdPath = sdDir.getAbsolutePath();
		}catch (Exception e){}
		return sdPath;
	}
	
	/**
	 * get user new or not
	 * @return
	 */
	public static int getIsNew() {
		try {
			// Decided once per process. If the marker file exists the result is 0; otherwise "1"
			// is written to create the file and the result is 1. When there is no path or the
			// write fails, the result is the "newUser" preference, which defaults to 1.
			if (isNew == -1) {
				String sdpath = getSDPath(context);
				if (sdpath != null) {
					boolean isSave = true;
					File newDir = new File(sdpath, SDK_IS_NEW_FILE_NAME );
					if (newDir.exists()) {
						isNew = 0;
						isSave = false;
					}
					
					if (isSave) {
						FileOutputStream out = null;
						try {
							out = new FileOutputStream(newDir);
							out.write(("1").getBytes());
							out.close();
							isNew = 1;
						} catch (Exception e) {
							SharedPreferences news = DeviceUtil.context.getSharedPreferences("newUser", Context.MODE_PRIVATE);
							isNew = news.getInt("newUser", 1);
						}
					}
				} else {
					SharedPreferences news = DeviceUtil.context.getSharedPreferences("newUser", Context.MODE_PRIVATE);
					isNew = news.getInt("newUser", 1);
				}
			}
			return isNew;
		} catch (Exception e) {
			// An unexpected exception reports a new user without caching the answer.
			return 1;
		}
	}
	
	/**
	 * reset new user
	 */
	public static void resetIsNew() {
		try {
			// Acts only after a new user was seen. A marker file that exists already makes later
			// launches report 0, so the preference is set to 0 only when the file route is
			// unavailable.
			if (isNew == 1) {
				String sdpath = getSDPath(context);
				if (sdpath != null) {
					boolean isExist = false;
					File newDir = new File(sdpath, SDK_IS_NEW_FILE_NAME );
					if (newDir.exists()) {
						isExist = true;
					}
					if (!isExist) {
						DeviceUtil.context.getSharedPreferences("newUser", Context.MODE_PRIVATE).edit().putInt("newUser", 0).commit();
					}
				} else {
					DeviceUtil.context.getSharedPreferences("newUser", Context.MODE_PRIVATE).edit().putInt("newUser", 0).commit();
				}
				isNew = 0;
			}
		} catch (Exception e) {
			// The flag is also cleared on error, so later getIsNew calls in this process return 0.
			isNew = 0;
		}
	}

	/**
	 * code set channel
	 */
	private static volatile String codeSetChannel;
	
	/**
	 * set code channel
	 * @param code
	 */
	public static void setCodeChannel(String code) {
		// Null or empty codes are ignored, and any earlier value is kept.
		if (code != null && !code.equals("")) {
			codeSetChannel = code;
			CLog.i("CodeSetChannel = [%s]", codeSetChannel);
		}
	}
	
	/**
	 * ixnodor channel
	 */
	private static volatile String channel;	
	/**
	 * get channel name
	 * @return
	 */
	public static String getChannel() {
		// A channel from setCodeChannel takes priority over the manifest meta-data, even after
		// that value has been cached.
		if (codeSetChannel != null) {
			return codeSetChannel;
		}
		
		if (channel == null) {
			String channelName = null;
			try {
				ApplicationInfo appInfo = DeviceUtil.context.getPackageManager().getApplicationInfo(
						DeviceUtil.context.getPackageName(), PackageManager.GET_META_DATA);
				if (appInfo != null && appInfo.metaData != null) {
					Object val = appInfo.metaData.get("IxnodorChannel");
					if (val != null) {
						channelName = val.toString();
					}
				}
			} catch (Exception e) {
			}
			// A missing "IxnodorChannel" entry is cached as "", so the manifest is read only
			// once.
			if (channelName == null) {
				channelName = "";
			}
			channel = channelName;
			CLog.i("channel = [%s]", channel);
		}
		return channel;
	}

	/**
	 * get device id
	 * @return
	 */
	public static String getDeviceUUID() {
		// Double-checked locking on the volatile uuid field; one DeviceUUIDProcessor fills uuid
		// and uuid_val together, so the two stay paired.
		if (uuid == null) {
			synchronized (DeviceUtil.class) {
				if (uuid == null) {
					DeviceUUIDProcessor helper = new DeviceUUIDProcessor(DeviceUtil.context);
					uuid = helper.getDeviceUuid();
					uuid_val = helper.getDeviceValue();
				}
			}
		}
		return uuid;
	}

	/**
	 * set device id
	 * @param deviceId
	 */
	public static void setDeviceId(String deviceId){
		// Sets both values, so later getters return deviceId without calling DeviceUUIDProcessor
		// unless deviceId is null.
		uuid = deviceId;
		uuid_val = deviceId;
	}

	/**
	 * get device uuid value
	 * @return
	 */
	public static String getDeviceUUIDValue() {
		if (uuid_val == null) {
			synchronized (DeviceUtil.class) {
				if (uuid_val == null) {
					DeviceUUIDProcessor helper = new DeviceUUIDProcessor(DeviceUtil.context);
					uuid = helper.getDeviceUuid();
					uuid_val = helper.getDeviceValue();
				}
			}
		}
		return uuid_val;
	}

	/**
	 * get screen
	 * @return
	 */
	public static String getScreen() {
		try {

			if (screen == null) {
				
				// The current activity's display is preferred. From API 17 getRealSize is used,
				// which counts the full display without subtracting decor.
				Activity activity = ViewProcessor.getActivityContext();
				if (activity != null) {
					
					Display display = activity.getWindowManager().getDefaultDisplay();
					Point outPoint = new Point();
					if (Build.VERSION.SDK_INT >= 17) {
						display.getRealSize(outPoint);						
					} else {
						display.getSize(outPoint);
					}
					
					int width = outPoint.x;
					int height = outPoint.y;
					
					// The smaller side comes first, so 2340 by 1080 in landscape is still reported
					// as "1080x2340".
					if (width < height) {
						screen = width + "x" + height;
					} else {
						screen = height + "x" + width;
					}													
					
				} else if (context != null) {
					
					// when no activity for start sdk , use context
					DisplayMetrics metric = context.getResources().getDisplayMetrics();
					int width = metric.widthPixels;
					int height = metric.heightPixels;
					
					if (width < height) {
						screen = width + "x" + height;
					} else {
						screen = height + "x" + width;
					}														
				}
				// With neither an activity nor a context, screen stays null and is computed again
				// on the next call.
				CLog.i("screen = %s", screen);
			}
		} catch (Exception e) {
			CLog.w("get screen exception = ", e);
		}
		return screen;
	}
	
	/**
     * 获取新版的屏幕分辨率（升序）
     *
     * @param context 上下文环境
     * @return String 宽度*高度
     */
    public static String getScreenNew(Context context) {
        // Not cached, writes an uppercase "X" separator, and, unlike getScreen, lets exceptions
        // reach the caller.
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        if (metrics.widthPixels < metrics.heightPixels) {
            return metrics.widthPixels + "X" + metrics.heightPixels;
        }
        return metrics.heightPixels + "X" + metrics.widthPixels;
    }

	/**
	 * get screen oriention is protrait or landscape
	 * @return
	 */
	public static int getOrientation() {
		// Returns 1 for portrait and also when the context is null; any other orientation gives 0.
		if (context != null && context.getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * get operator
	 * @return
	 */
	public static String getOperator() {
		String operatorName = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			operatorName = telephonyManager.getNetworkOperatorName();
			String operatorCode = telephonyManager.getNetworkOperator();
			if (operatorName != null) {
				CLog.i("Operator = [%s]", operatorName);
				// Listed network operator codes replace the reported name with a fixed display
				// name; other codes keep the name from TelephonyManager.
				if ("46000".equals(operatorCode) || "46002".equals(operatorCode) || "46007".equals(operatorCode)) {
					operatorName = "中国移动";
				} else if ("46001".equals(operatorCode)) {
					operatorName = "中国联通";
				} else if ("46003".equals(operatorCode)) {
					operatorName = "中国电信 ";
				}
			} else {
				operatorName = "";
			}
		} catch (Throwable e) {
			// Any Throwable, such as a null context or a denied service, yields "".
			operatorName = "";
		}
		return operatorName;
	}
	
	/**
	 * get SdCard remained space
	 * @return
	 */
	public static long getSDCardMemory(){     
		long[] sdCardInfo = new long[2];     
		String state = Environment.getExternalStorageState();
		// When external storage is not mounted, the method returns 0.
		if (Environment.MEDIA_MOUNTED.equals(state)){          
			//get sdCard folder
			File sdcardDir = Environment.getExternalStorageDirectory();             
			StatFs sf = new StatFs(sdcardDir.getPath());           
			long bSize = sf.getBlockSize();            
			long bCount = sf.getBlockCount();            
			long availBlocks = sf.getAvailableBlocks();      
			sdCardInfo[0] = bSize * bCount;//total size            
			// Available bytes are block size times available blocks; for example, 4096 × 1000
			// gives 4,096,000. Only this entry is returned.
			sdCardInfo[1] = bSize * availBlocks;//available size      
		}        
		return sdCardInfo[1];
	}
	
	/**
	 * get network string
	 * @return
	 */
	public static String getAccess() {
		String access = "unknown";
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			
			NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
			if (activeNetInfo == null) { 
				return access; 
			}
			
			// A type name of "WIFI" becomes "WiFi", and other names are returned as they are; the
			// 2G/3G/4G lookup runs only when getTypeName returns null.
			access = activeNetInfo.getTypeName();
			if (access != null) {
				if (access.equals("WIFI")) {
					access = "WiFi";
				}
				CLog.i("Access = [%s]", access);
			} else {
				access = "unknown";
				if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					access = "WiFi";
				} else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					access = getNetworkClass(context);
				}
			}
		} catch (Exception e) {
			access = "unknown";
		}
		return access;
	}
	
	/**
	 * get remaining battery energy
	 * @return
	 */
	public static int getDumpEnergy() {
		// The value comes from BroadcastListener, which deviceInit starts.
		return BroadcastListener.getDumpEnergy();
	}
	
	/**
	 * get network class
	 * @param context
	 * @return
	 */
	private static String getNetworkClass(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		int networkType = telephonyManager.getNetworkType();
		// Maps radio types to generation labels; GPRS is reported as "GPRS", and unlisted types as
		// "unknown".
		switch (networkType) {
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return "2G";
		case TelephonyManager.NETWORK_TYPE_UMTS:

		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_EHRPD:
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			return "3G";
		case TelephonyManager.NETWORK_TYPE_LTE:
			return "4G";
		case TelephonyManager.NETWORK_TYPE_NR:
			return "5G";
		case TelephonyManager.NETWORK_TYPE_GPRS:
			return "GPRS";
		default:
			return "unknown";
		}
	}

	/**
	 * check root method 1
	 * @return
	 */
	private static boolean checkRootMethod1() {
		String buildTags = android.os.Build.TAGS;
		// Builds signed with test keys count as rooted.
		return buildTags != null && buildTags.contains("test-keys");
	}

	/**
	 * check root method 2
	 * @return
	 */
	private static boolean checkRootMethod2() {
		String[] paths = { "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
				"/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
				"/data/local/su" };
		// The presence of any one listed su path or Superuser.apk counts as root.
		for (String path : paths) {
			if (new File(path).exists())
				return true;
		}
		return false;
	}

	/**
	 * check root method 3
	 * @return
	 */
	private static boolean checkRootMethod3() {
		Process process = null;
		BufferedReader in = null;
		try {
			// Any output from "which su" counts as root; if the which binary is missing, exec
			// throws and the result is false.
			process = Runtime.getRuntime().exec(new String[] { "/system/xbin/which", "su" });
			in = new BufferedReader(new InputStreamReader(process.getInputStream()));
			if (in.readLine() != null) return true;
			else return false;
		} catch (Throwable t) {
			return false;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (process != null) {
					process.destroy();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}
	
	/**
	 * is network connected
	 * @return
	 */
	public static boolean isNetworkConnected() {
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			if (activeNetwork != null)
			{
				// Reports the active network's availability; with no network or a null context the
				// result is false.
				return activeNetwork.isAvailable();
			}
		} catch (Exception e) {
		}
		return false;
	}
	
	/**
	 * get available internal storage size
	 * @return
	 */
	public static long getAvailableInternalMemorySize() {
		File path = Environment.getDataDirectory(); 
		StatFs stat = new StatFs(path.getPath()); 
		long blockSize = stat.getBlockSize(); 
		long availableBlocks = stat.getAvailableBlocks(); 
		// Free bytes on the data partition are available blocks times block size.
		return availableBlocks * blockSize; 
	}
	
	/**
	 * get system free memory
	 * @return
	 */
	public static long getAvailableMemSize() {
		// Heap headroom is maxMemory minus the used heap; for example, 256 MB max with 64 MB total
		// and 16 MB free gives 208 MB. This is then capped at the system's available memory.
		long freeMem = (Runtime.getRuntime().maxMemory() - (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory())); 
		try {
			ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);        	
			MemoryInfo memoryInfo = new MemoryInfo();  
			am.getMemoryInfo(memoryInfo); 
			if (freeMem > memoryInfo.availMem) {
				freeMem = memoryInfo.availMem;
			}
		} catch (Exception e) {
		} catch (Error e) {
		} 
		return freeMem; 
	}

	/**
	 * get current app used memory
	 * @return
	 */
	public static long getCurrAppMemUsed() {
		return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
	}
	
	/**
	 * get current app can used memory
	 * @return
	 */
	public static long getCurrAppMemAvail() {
		// The same heap headroom as getAvailableMemSize, without the cap at system memory.
		return Runtime.getRuntime().maxMemory() - getCurrAppMemUsed();
	}

	/**
	 * get fps
	 * @return
	 */
	public static double getFps() {
		// Stays 0.0 until monitorFps has completed its first window.
		return fps;
	}
	
	/**
	 * start monitor fps
	 */
	public static void monitorFps() {		
		
		// One-element arrays let the anonymous callback change the counters. Each monitorFps call
		// creates its own counters and its own callback chain, and every chain writes the same fps
		// field.
		final long[] mStartFrameTIme = { 0 };
		final int[] mFrameCount = { 0 };
		
		if (android.os.Build.VERSION.SDK_INT < 16) {
			return;
		}
		Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
			@Override
			public void doFrame(long frameTimeNanos) {
				if (mStartFrameTIme[0] == 0) {
					mStartFrameTIme[0] = frameTimeNanos;
				}
				float value;
				// A window closes once more than 160 ms have passed, and fps is counted frames ×
				// 1000 / elapsed ms; for example, 10 frames over 166.7 ms give about 60. The
				// closing frame is not counted, and the next frame starts a new window.
				if ((value = ((frameTimeNanos - mStartFrameTIme[0]) / 1000000.0f)) > 160) {
					double final_value = (double) mFrameCount[0] * 1000.0 / (double) value;
					mFrameCount[0] = 0;
					mStartFrameTIme[0] = 0;
					DeviceUtil.fps = final_value;
				} else {
					++mFrameCount[0];
				}
				// Re-posting on every frame keeps the measurement running; no code here stops it.
				Choreographer.getInstance().postFrameCallback(this);
			}

		});
	}

}
