/*
 * Response bean of attendance records grouped by day: each DataBean has a date, a mark and a list
 * of entries. Each ListBean holds a clock-in's own fields (time, type, normal flag, address,
 * remarks, pictures) and two parallel groups of request fields, one suffixed TL and one TSD. Each
 * group has application time, approval opinion, status and time, cause and type. Every value is a
 * string, and values come only from BaseBean.toBean.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class AttendanceRecordBean extends BaseBean {

    private List<DataBean> data;
    private String message;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private String date;
        /**
         * Null rather than empty when a day's JSON has no list key.
         */
        private List<ListBean> list;
        private String mark;

        public String getDate() {
            return date;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getMark() {
            return mark;
        }

        public static class ListBean {

            private String address;
            /**
             * From here the TL and TSD fields come in pairs; each kind of value exists in both
             * variants.
             */
            private String applicationTimeTL;
            private String applicationTimeTSD;
            private String approvalOpinionTL;
            private String approvalOpinionTSD;
            private String approvalStatusTL;
            private String approvalStatusTSD;
            private String approvalTimeTL;
            private String approvalTimeTSD;
            private String causeTL;
            private String causeTSD;
            /**
             * The same clock-in fields as in AttendanceBean.DataBean, except clockInDate, which
             * here sits on the enclosing day.
             */
            private String clockInNormal;
            private String clockInTime;
            private String clockInType;
            /**
             * Only the TL group has a day count; there is no TSD counterpart.
             */
            private String daysTL;
            private String pictures;
            private String remarks;
            /**
             * type sits beside typeTL and typeTSD; this bean does not link them to one another.
             */
            private String type;
            private String typeTL;
            private String typeTSD;

            public String getAddress() {
                return address;
            }

            public String getApplicationTimeTL() {
                return applicationTimeTL;
            }

            public String getApplicationTimeTSD() {
                return applicationTimeTSD;
            }

            public String getApprovalOpinionTL() {
                return approvalOpinionTL;
            }

            public String getApprovalOpinionTSD() {
                return approvalOpinionTSD;
            }

            public String getApprovalStatusTL() {
                return approvalStatusTL;
            }

            public String getApprovalStatusTSD() {
                return approvalStatusTSD;
            }

            public String getApprovalTimeTL() {
                return approvalTimeTL;
            }

            public String getApprovalTimeTSD() {
                return approvalTimeTSD;
            }

            public String getCauseTL() {
                return causeTL;
            }

            public String getCauseTSD() {
                return causeTSD;
            }

            public String getClockInNormal() {
                return clockInNormal;
            }

            public String getClockInTime() {
                return clockInTime;
            }

            public String getClockInType() {
                return clockInType;
            }

            public String getDaysTL() {
                return daysTL;
            }

            public String getPictures() {
                return pictures;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getType() {
                return type;
            }

            public String getTypeTL() {
                return typeTL;
            }

            public String getTypeTSD() {
                return typeTSD;
            }
        }
    }
}
