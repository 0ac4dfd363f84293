/*
 * Holds a policy check reply: a success flag, a message, and the matched customer's ID and name.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import com.solriren.tiananlife.modle.BaseBean;

public class CheckPolicyBean extends BaseBean {

    public DataBean data;
    public String message;
    public boolean success;

    public static class DataBean {

        public String customerId;
        public String customerName;
    }
}
