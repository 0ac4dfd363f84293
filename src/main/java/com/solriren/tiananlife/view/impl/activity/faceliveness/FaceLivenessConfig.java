/*
 * Holds three pairs of static license ID and license file name strings, for debug, sit and the
 * unsuffixed default.
 */
package com.solriren.tiananlife.view.impl.activity.faceliveness;

/**
 * 活体检测授权
 */
public class FaceLivenessConfig {

    public static String licenseID_debug = "<UAT_LICENSE_ID>";
    public static String licenseFileName_debug = "tianan-debug-license.face-android";

    public static String licenseID_sit = "<SIT_LICENSE_ID>";
    public static String licenseFileName_sit = "tianan-sit-license.face-android";

    /**
     * None of these fields is final, so any code can reassign them.
     */
    public static String licenseID = "<PROD_LICENSE_ID>";
    public static String licenseFileName = "tianan-license.face-android";
}
