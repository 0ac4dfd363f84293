/*
 * Holds a parsed log board detail response, with wrapper status fields and a LogBoardInfo payload.
 * All counts are strings and must be parsed before any arithmetic. RecordDetailBean repeats the
 * count fields for each group, identified by groupCode and groupName.
 */
package com.solriren.tiananlife.view.impl.activity.logmanage;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class LogBoardDetailBean extends BaseBean {

    public String code;
    public String message;
    public boolean success;
    public LogBoardInfo data;
    /**
     * limit and marker are typed Object, so their shape depends entirely on the response.
     */
    public Object limit;
    public Object marker;
    public int totals;

    public static class LogBoardInfo {

        public String customerNumber;//客户总数
        public String visitNumber;//访客总数
        public String visitedPersonNumber;//被访人总数
        public String fillNumber;//活动登记人数
        public String finishedVisitNumber;//完成拜访人数
        public String coachNumber;//辅导员数
        public String flag;
        public String groupName;//管理组
        public List<RecordDetailBean> detailInfos;//记录详情


        public static class RecordDetailBean {

            public String groupCode;
            public String groupName;
            public String customerNumber;
            public String visitNumber;
            public String visitedPersonNumber;
            public String fillNumber;
            public String finishedVisitNumber;
        }
    }
}
