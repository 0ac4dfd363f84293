package com.ixnodor.agent.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device id the agent files its records under: a UUID derived from the device value (the
 * ANDROID_ID, else a random value), kept in preferences so it stays the same across starts.
 */
public class DeviceUUIDProcessor {
    private static final String SP_NAME = "ixnodor_device";
    private static final String KEY_UUID = "device_uuid";
    private static final String KEY_VALUE = "device_value";
    private final String deviceUuid;
    private final String deviceValue;

    public DeviceUUIDProcessor(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, null);
        String value = sp.getString(KEY_VALUE, null);
        if (uuid == null || value == null) {
            value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(value)) {
                value = UUID.randomUUID().toString();
            }
            uuid = UUID.nameUUIDFromBytes(value.getBytes()).toString();
            sp.edit().putString(KEY_UUID, uuid).putString(KEY_VALUE, value).apply();
        }
        deviceUuid = uuid;
        deviceValue = value;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public String getDeviceValue() {
        return deviceValue;
    }
}
