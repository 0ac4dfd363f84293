// Stand-in for Baidu face liveness (com.baidu.idl.face.platform, a device SDK with native code, not served; plain
// stand-in): the actions a liveness check can ask of the user.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye,
    Mouth,
    HeadUp,
    HeadDown,
    HeadLeft,
    HeadRight,
    HeadLeftOrRight
}
