/*
 * Holds the state of one entry in a selection dialog: a select flag that defaults to false, plus
 * the customer, policy, money and date values shown with it.
 */
package com.solriren.tiananlife.modle;

/**
 * 选择弹窗配置
 */
public class SelectBean extends BaseBean {
    public String type;
    public String isSleep;

    public boolean select;
    public String customerId;
    public String policyCode;
    public String policyDueTime;
    public double money;
    public String lastTime;
    public String policyFeeStatus;
    public String customerName;
    public String insuredName;
}
