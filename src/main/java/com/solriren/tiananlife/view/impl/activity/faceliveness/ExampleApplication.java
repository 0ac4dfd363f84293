/*
 * Application subclass that calls AppProcessor hooks ahead of each base lifecycle step and holds
 * process-wide static liveness settings: a list of LivenessTypeEnum values and a boolean flag,
 * false by default.
 */
package com.solriren.tiananlife.view.impl.activity.faceliveness;

import android.app.Application;
import android.content.Context;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.ixnodor.agent.app.mobile.app.AppProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度人脸识别自定义Application
 */
public class ExampleApplication extends Application {

    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    public static boolean isLivenessRandom = false;

    @Override
    public void attachBaseContext(Context base) {
        // The hook runs before super, so it runs before the base context is attached.
        AppProcessor.appAttachStart();
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        AppProcessor.appCreateStart(this, null);
        super.onCreate();
    }
}
