package com.solriren.tiananlife.modle;

/**
 * The same answer as AddOtherSecurityBean: message and success.
 */
public class DaKaBean extends AddOtherSecurityBean {
}
