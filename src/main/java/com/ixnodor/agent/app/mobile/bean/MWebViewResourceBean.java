package com.ixnodor.agent.app.mobile.bean;

/**
 * A resource a web page loaded, kept by url in H5Util until its page record is written.
 */
public class MWebViewResourceBean {
}
