/*
 * Entry point of a monitoring SDK. A fluent builder stores the app key, domain, debug flag and
 * options in one shared static ConfigOption, and start then sets up the subsystems once per
 * process. The static block runs when the class loads. It tries to load two native libraries and
 * records in NativeCrash and NativeHttpManager whether each one loaded. start keeps the
 * application context for getAppContext and runs the config, database, worker, monitor, crash, ANR
 * and lifecycle setup in a fixed order. It ends by queuing a Startup event. The remaining static
 * methods pass user calls through to the matching managers.
 */
package com.ixnodor.agent.app;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.ixnodor.agent.app.config.ConfManager;
import com.ixnodor.agent.app.config.ConfigModel;
import com.ixnodor.agent.app.config.ConfigOption;
import com.ixnodor.agent.app.config.JSCodeWorker;
import com.ixnodor.agent.app.config.ServerCdnWorker;
import com.ixnodor.agent.app.config.ServerConfigWorker;
import com.ixnodor.agent.app.data.DataManager;
import com.ixnodor.agent.app.data.UserInfoSendWorker;
import com.ixnodor.agent.app.db.DBManager;
import com.ixnodor.agent.app.log.CLog;
import com.ixnodor.agent.app.mobile.anr.AnrManager;
import com.ixnodor.agent.app.mobile.app.AppProcessor;
import com.ixnodor.agent.app.mobile.bean.MEventBean;
import com.ixnodor.agent.app.mobile.crash.CrashManager;
import com.ixnodor.agent.app.mobile.crash.CustomException;
import com.ixnodor.agent.app.mobile.crash.NativeCrash;
import com.ixnodor.agent.app.mobile.http.NativeHttpHandler;
import com.ixnodor.agent.app.mobile.http.NativeHttpManager;
import com.ixnodor.agent.app.mobile.session.SessionProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.ixnodor.agent.app.mobile.view.ViewManager;
import com.ixnodor.agent.app.util.IxnodorTimer;
import com.ixnodor.agent.app.util.CpuMemMonitor;
import com.ixnodor.agent.app.util.DeviceUtil;
import com.ixnodor.agent.app.util.StringUtil;

import java.util.Map;

public class CWSDK {

	static {
		// Throwable is caught, not only UnsatisfiedLinkError, so a missing or broken library
		// leaves the class loadable and only switches the native crash feature off.
		try {
			System.loadLibrary("IxnodorCrash");
			NativeCrash.setNativeCrashEnable(true);
			Log.i("[IXNODOR]", "NativeCrash Load so Success.");
		} catch (Throwable throwable) {
			NativeCrash.setNativeCrashEnable(false);
			Log.e("[IXNODOR]","NativeCrash so could not found.");
		}

		// Handled the same way as the crash library, so either library can be absent without
		// affecting the other.
		try {
			System.loadLibrary("IxnodorHttp");
			NativeHttpManager.setNativeHttpLoaded(true);
			Log.i("[IXNODOR]", "NativeHttp Load so Success.");
		} catch (Throwable throwable) {
			NativeHttpManager.setNativeHttpLoaded(false);
			Log.e("[IXNODOR]","NativeHttp so could not found.");
		}
	}

	/**
	 * Shared by all instances and by the static getters. Once created it is never set back to
	 * null, because setConfigOption only ever assigns a non-null option.
	 */
	private static volatile ConfigOption configOption;
	private static volatile Context appContext;//应用的上下文本
	/**
	 * CWSDK 的初始化状态
	 */
	private static volatile boolean sdkInited;

	public static boolean isSdkInited() {
		return sdkInited;
	}

	/**
	 *
	 * @param appKey 应用的唯一标识
	 * @param domain 数据上传的域名，如果无法确定，请传空
	 */
	public static CWSDK withAppKey(String appKey,String domain){
		// An existing option is reused, so settings made before a second withAppKey call survive
		// and only the key and domain are overwritten; domain may be null as the contract above
		// allows.
		if(configOption==null){
			configOption=new ConfigOption();
		}
		configOption.setAppKey(appKey);
		configOption.setDomain(domain);
		return new CWSDK();
	}

	/**
	 *
	 * @param appKey 应用的唯一标识
	 */
	public static CWSDK withAppKey(String appKey){
		// Unlike the two-argument form, this leaves the domain as it was, for example one set by
		// an earlier withAppKey(key, domain).
		if(configOption==null){
			configOption=new ConfigOption();
		}
		configOption.setAppKey(appKey);
		return new CWSDK();
	}

	/**
	 * Private, so every instance comes from withAppKey, which guarantees that configOption exists
	 * before any instance method such as enableLogging dereferences it.
	 */
	private CWSDK() {
	}

	/**
	 * 开启Log
	 * @param isDebug 是否开发模式下开启日志
	 */
	public CWSDK enableLogging(boolean isDebug) {
		configOption.setDebug(isDebug);
		return this;
	}

	/**
	 * 设置配置
	 */
	public CWSDK setConfigOption(ConfigOption option) {
		if (configOption==null || option==null){
			return this;
		}
		// Copies the key, domain and debug flag onto the caller's option so that swapping the
		// whole object does not lose them; every other setting comes from the caller's option,
		// which is then kept itself.
		option.setAppKey(configOption.getAppKey());
		option.setDomain(configOption.getDomain());
		option.setDebug(configOption.isDebug());
		configOption=option;
		return this;
	}

	/**
	 * 获取配置
	 */
	public static ConfigOption getConfigOption(){
		// Creates a default lazily, so code reading config before withAppKey gets a non-null
		// object, which a later withAppKey then reuses.
		if(configOption==null){
			configOption=new ConfigOption();
		}
		return configOption;
	}

	/**
	 * 获取应用的上下文
	 */
	public static Context getAppContext(){
		return appContext;
	}

	/**
	 * 初始化
	 * @param context 上下文
	 */
	public synchronized void start(Context context){
		// The method is synchronized and the flag is set only near the end, so a concurrent second
		// call waits and then returns here; if any step throws, the flag stays false and the next
		// call reruns the whole sequence.
		if(sdkInited){
			Log.d("IXNODOR","CWSDK is alreadly running!");
			return;
		}
		long start=System.currentTimeMillis();
		// The application context is stored instead of the caller's, so an Activity passed in is
		// not held in a static field.
		appContext = context.getApplicationContext();

		//配置初始化
		ConfManager.configInit(appContext,configOption);

		/**
		 * 与服务器同步时间
		 */
		IxnodorTimer.syncTimeCheck();

		CLog.i("CWSDK Version = [%s]", "2.4.0");
		CLog.i("Context Class = [%s]", context.getClass().getName());

		//初始化数据库
		DBManager.initDB(appContext);

		//初始化设备信息（更新覆盖）
		DeviceUtil.deviceInit(appContext);

		//启动获取服务器配置的任务
		ServerConfigWorker worker=new ServerConfigWorker("CWSDK-Config-Worker",appContext);
		worker.start();

        //启动获取CDN地址的任务
        ServerCdnWorker cdnworker = new ServerCdnWorker("CWSDK-CDN-Worker",appContext);
        cdnworker.start();

		//下载js
		if(ConfigModel.getInstance().getJsCodeType() == 1){
			// The JS download starts only if the config model reports type 1 at this moment, which
			// is read after configInit above.
			JSCodeWorker jsCodeworker = new JSCodeWorker("CWSDK-JSCode-Worker");
			jsCodeworker.setPostDelayTime(500);
			jsCodeworker.start();
		}

		//初始化CPU监控
		CpuMemMonitor cpuMem=new CpuMemMonitor("CWSDK-CPU-Monitor");
		cpuMem.setPostDelayTime(1000);
		cpuMem.start();

		//启动帧数监测
		DeviceUtil.monitorFps();

		//初始化数据管理器与期管理器
		DataManager.dataManagerInit(appContext);

		//退出时发送会话结束
		SessionProcessor.getInstance().initSendQuitSessionData(appContext);

		//初始化奔溃管理器
		CrashManager.crashInit(appContext);

		//初始化http 管理器
		NativeHttpHandler.httpInit(appContext);

		//初始化ANR
		AnrManager.anrInit(appContext);

		// APP Lifecycle.
		AppProcessor.registerActivityLifecycle(appContext, true);

		CLog.i("Init duration = [%s]ms",(System.currentTimeMillis()-start));
		// Set before the Startup event is built, so the event is inserted with the SDK already
		// marked as initialised.
		sdkInited =true;
		CLog.i("CWSDK Init Success.");

		// 添加启动事件
		MEventBean mobileEventModel = new MEventBean();
		mobileEventModel.setEvent_type("Startup");
		mobileEventModel.setTimestamp(IxnodorTimer.getIxnodorTimeMilli());
		mobileEventModel.setTarget_name("StartupPage");
		mobileEventModel.setEvent_tag("Startup");
		mobileEventModel.setAction_title("StartupPage");
		mobileEventModel.setAction_name("StartupPage");
		// One generated id serves both as the event's id and as the current event registered in
		// ViewManager, which ties the two together.
		String eventId = StringUtil.getUniqueID();
		mobileEventModel.setEvent_id(eventId);
		mobileEventModel.setSession_id(SessionProcessor.getInstance().getSessionId());
		ViewManager.setCurrEventInfo(eventId, "Startup");
		DataManager.insert(mobileEventModel);
	}

    /**
     * 添加设备标识
     */
    public static void setDeviceId(String deviceId){
		DeviceUtil.setDeviceId(deviceId);
	}

	/**
	 * 添加渠道
	 */
	public static void setChannel(String channel){
    	DeviceUtil.setCodeChannel(channel);
	}

	/**
	 * 手动捕获异常
	 */
	public static void setCustomException(String title, Throwable throwable, String page_name, String event_name) {
    	CustomException.setCustomException(title, throwable, page_name, event_name);
	}

	/**
	 * 添加自定义的事件
	 */
    public static void setCustomEvent(String event_id, String tags) {
    	EventProcessor.setCustomEvent(event_id, tags);
	}

	/**
	 * 添加自定义的事件
	 */
	public static void setCustomEvent(String event_id,String field_key, String field_value){
		EventProcessor.setCustomEvent(event_id, field_key, field_value);
	}
	
	/**
	 * 添加自定义的用户scuid和用户信息
	 * @param scuid				// 用户SCUID
	 * @param userInfoMap		// UserInfo信息 可为空
	 */
    public static void setUserInfo(String scuid,Map<String,String> userInfoMap) {
		UserInfoSendWorker.setCustomUserInfo(scuid,userInfoMap);
	}
    
    /**
     * 接口用来监听CWSDK的异常捕获情况，并可以在这里返回一些额外的需要缓存的信息
     */
	public static void setCrashHandleCallback(CrashHandleCallback cb){
    	CrashManager.setCrashHandleCallback(cb);
    }

    /**
	 * 添加View-ID的映射元素
	 */
	public static void setViewId(View view, String view_id) {
		ViewManager.setViewId(view, view_id);
	}
	
	/**
	 * 异常捕获关联回调接口，关联捕获的异常上报情况，并在这里添加额外的扩展信息。
	 */
	public abstract static class CrashHandleCallback{
		/**
		 * 無apm session的backtrace處理，這個是採用阻塞式，會阻塞其他的接口調用。
		 */
		public synchronized Map<String, String> onCrashHandleStart(int crashType, String crashhead, String crashContent) {
			// Returns null by default, meaning no extra data; subclasses override it. Because the
			// method is synchronized on the callback object, calls through one callback instance
			// run one at a time.
			return null;
		}
		
		/**
		 * 有apm session的情況，同址，上報所需要的扩展数据，用于關聯apm session(設計為阻塞式接口，不應該執行其他阻塞動作)
		 */
		public synchronized String onCrashHandleStart2GetExtraDatas(int crashType, String crashhead, String crashContent){
			// Also returns null by default. It shares the instance lock with onCrashHandleStart,
			// so the two never run at the same time on one callback.
			return null;
		}
	}
}
