/*
 * Holds a success flag and one DataBean with a single commissionTitle string. getData() is null
 * when unset, so check it before reading the title.
 */
package com.solriren.tiananlife.modle.commission;

import com.solriren.tiananlife.modle.BaseBean;

public class CommissionTips extends BaseBean {

    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private String commissionTitle;

        public String getCommissionTitle() {
            return commissionTitle;
        }
    }
}
