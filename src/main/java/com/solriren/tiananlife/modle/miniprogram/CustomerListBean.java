/*
 * Models a customer list response: data entries with name, telephone and WeChat nickname and photo
 * URL, plus a message, a totals count and a success flag.
 */
package com.solriren.tiananlife.modle.miniprogram;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class CustomerListBean extends BaseBean {

    private List<DataBean> data;
    private String message;
    /**
     * An int defaults to 0 when unset, which cannot be told apart from a real total of zero.
     */
    private int totals;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getTotals() {
        return totals;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private String name;
        private String telephone;
        private String wxNickname;
        private String wxPhoto;

        public String getName() {
            return name;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getWxNickname() {
            return wxNickname;
        }

        public String getWxPhoto() {
            return wxPhoto;
        }
    }
}
