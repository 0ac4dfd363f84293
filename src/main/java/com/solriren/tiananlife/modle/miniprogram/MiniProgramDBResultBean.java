package com.solriren.tiananlife.modle.miniprogram;

import com.solriren.tiananlife.modle.AddOtherSecurityBean;

/**
 * The same answer as AddOtherSecurityBean: message and success.
 */
public class MiniProgramDBResultBean extends AddOtherSecurityBean {
}
