// Stand-in for Baidu face liveness (com.baidu.idl.face.platform, a device SDK with native code, not served; plain
// stand-in, no detection): the SDK's entry point; initialize has no licence to check.
package com.baidu.idl.face.platform;

import android.content.Context;

public class FaceSDKManager {

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
    }
}
