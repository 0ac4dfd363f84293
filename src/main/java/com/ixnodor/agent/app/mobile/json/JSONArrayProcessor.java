package com.ixnodor.agent.app.mobile.json;

import com.ixnodor.agent.app.data.DataManager;
import com.ixnodor.agent.app.util.IxnodorTimer;

import org.json.JSONArray;

import java.util.Collection;

/**
 * Hooks for new JSONArray(...): each builds the array exactly as the constructor it stands for and
 * files the time taken as a "json" interaction of className.methodName.
 */
public class JSONArrayProcessor {

    public static JSONArray JSONArrayInjector(String className, String methodName) {
        long start = IxnodorTimer.getIxnodorTimeMilli();
        JSONArray array = new JSONArray();
        DataManager.insertInteraction("json", className, methodName, start);
        return array;
    }

    public static JSONArray JSONArrayInjector(Collection collection, String className, String methodName) {
        long start = IxnodorTimer.getIxnodorTimeMilli();
        JSONArray array = new JSONArray(collection);
        DataManager.insertInteraction("json", className, methodName, start);
        return array;
    }
}
