/*
 * Public-field model of the birthday reminder response. Each DataBean is one message holding its
 * customers, plus a select flag that the adapter sets for edit mode. Each customer keeps all
 * fields as strings, including age and the read flag.
 */
package com.solriren.tiananlife.view.impl.activity.message;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class MsgBirthBean extends BaseBean {

    public List<DataBean> data;
    public String message;
    public boolean success;
    public String totals;

    public static class DataBean {

        public List<MsgBirthCus> messageList;
        public boolean select;

        public static class MsgBirthCus {

            public String age;
            public String birthday;
            public String flag;
            public String fullName;
            public String gender;
        }
    }
}
