package com.ixnodor.agent.app.mobile.json;

import com.ixnodor.agent.app.data.DataManager;
import com.ixnodor.agent.app.util.IxnodorTimer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Hooks for new JSONObject(...): each builds the object exactly as the constructor it stands for
 * and files the time taken as a "json" interaction of className.methodName.
 */
public class JSONObjectProcessor {

    public static JSONObject JSONObjectInjector(String className, String methodName) {
        long start = IxnodorTimer.getIxnodorTimeMilli();
        JSONObject object = new JSONObject();
        DataManager.insertInteraction("json", className, methodName, start);
        return object;
    }

    public static JSONObject JSONObjectInjector(String json, String className, String methodName) throws JSONException {
        long start = IxnodorTimer.getIxnodorTimeMilli();
        JSONObject object = new JSONObject(json);
        DataManager.insertInteraction("json", className, methodName, start);
        return object;
    }

    public static JSONObject JSONObjectInjector(Map map, String className, String methodName) {
        long start = IxnodorTimer.getIxnodorTimeMilli();
        JSONObject object = new JSONObject(map);
        DataManager.insertInteraction("json", className, methodName, start);
        return object;
    }
}
