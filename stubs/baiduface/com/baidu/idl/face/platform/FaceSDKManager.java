// Stand-in for Baidu face liveness (com.baidu.idl.face.platform, a device SDK with native code, not served; plain
// stand-in, no detection): the SDK's entry point; initialize keeps the licence it was given.
package com.baidu.idl.face.platform;

import android.content.Context;

public class FaceSDKManager {

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private String licenseId;
    private String licenseFileName;

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
        this.licenseId = licenseId;
        this.licenseFileName = licenseFileName;
    }
}
