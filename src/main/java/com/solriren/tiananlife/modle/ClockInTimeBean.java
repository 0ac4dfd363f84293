/*
 * Holds a clock-in response as read-only data: a success flag and message wrap one DataBean, which
 * holds a single TimeInfoBean and a list of DistanceInfoBean entries. Each class has getters only,
 * and nothing here assigns the fields, so any value must be written into the private fields from
 * outside; anything left unfilled stays null, and success stays false.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class ClockInTimeBean extends BaseBean {

    private DataBean data;
    private String message;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        /**
         * Kept as text rather than a number, so a caller must parse it before doing any
         * arithmetic; it is null when absent.
         */
        private String afterSecond;
        private TimeInfoBean timeInfo;
        private List<DistanceInfoBean> distanceInfo;

        public String getAfterSecond() {
            return afterSecond;
        }

        public TimeInfoBean getTimeInfo() {
            return timeInfo;
        }

        public List<DistanceInfoBean> getDistanceInfo() {
            return distanceInfo;
        }

        public static class TimeInfoBean {

            private String clockInDate;
            private String clockInTime;
            private String clockInNormal;

            public String getClockInDate() {
                return clockInDate;
            }

            public String getClockInTime() {
                return clockInTime;
            }

            public String getClockInNormal() {
                return clockInNormal;
            }
        }

        public static class DistanceInfoBean {

            /**
             * Latitude, longitude and distance are all strings, so any distance comparison needs
             * parsing first.
             */
            private String latitude;
            private String longitude;
            private String distance;

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getDistance() {
                return distance;
            }
        }
    }
}
