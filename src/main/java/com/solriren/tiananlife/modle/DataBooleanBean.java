/*
 * data is a primitive boolean, so an absent value reads false, the same as an explicit false.
 */
package com.solriren.tiananlife.modle;

public class DataBooleanBean extends BaseBean {

    public boolean data;
    public String message;
    public boolean success;
}
