/*
 * Holds a paged result wrapper extending BaseBean: status fields code, message, success and totals
 * at the top level, and a ResultData with three visit and customer counters plus a list of daily
 * records.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class StaffRecordBean extends BaseBean {

    public ResultData data;
    /**
     * marker and limit are typed Object, so they hold whatever value is assigned and need a cast
     * before use.
     */
    public Object marker;
    public Object limit;
    public int totals;
    public String message;
    public String code;
    public boolean success;


    public static class ResultData {

        private int visitNumber;
        private int finishedVisitNumber;
        private int customerNumber;
        /**
         * Reuses LogDataBean's record type, so these records are the same class as that bean's
         * entries; null until set.
         */
        private List<LogDataBean.LogData.RecordBean> dailyRecords;


        public int getVisitNumber() {
            return visitNumber;
        }

        public void setVisitNumber(int visitNumber) {
            this.visitNumber = visitNumber;
        }

        public int getFinishedVisitNumber() {
            return finishedVisitNumber;
        }

        public void setFinishedVisitNumber(int finishedVisitNumber) {
            this.finishedVisitNumber = finishedVisitNumber;
        }

        public int getCustomerNumber() {
            return customerNumber;
        }

        public void setCustomerNumber(int customerNumber) {
            this.customerNumber = customerNumber;
        }

        public List<LogDataBean.LogData.RecordBean> getDailyRecords() {
            return dailyRecords;
        }

        public void setDailyRecords(List<LogDataBean.LogData.RecordBean> dailyRecords) {
            this.dailyRecords = dailyRecords;
        }
    }

}
