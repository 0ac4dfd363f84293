package com.solriren.tiananlife.view.impl.activity.menq;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

/**
 * Board detail response. Every metric arrives as a String, so display code has to parse it and
 * cope with null or non-numeric values.
 */
public class ResBoardDetailBean extends BaseBean {


    public String code;
    public String marker;
    public String message;
    public String limit;
    /**
     * totals is numeric while limit is a String; a missing totals reads as 0, not null.
     */
    public long totals;
    public boolean success;
    /**
     * status : 正常
     * stanQuanManpoM : 标准保费(月)
     * stanQuanManpoMProportion : 标准保费-占比(月)
     * stanQuanManpoY : 标准保费(年)
     * stanQuanManpoYProportion : 标准保费-占比(年)
     * depNumM : 开户数(月)
     * depNumY : 开户数(年)
     * billManpoM : 当期件数(月)
     * billManpoY : 当期件数(年)
     * billManpoMProportion : 当期件数-占比(月)
     * billManpoYProportion : 当期件数-占比(年)
     * exceManpoM : 超额件数(月)
     * exceManpoY : 超额件数(年)
     * exceManpoMProportion : 超额件数-占比(月)
     * exceManpoYProportion : 超额件数-占比(年)
     * currManpoM : 有效人力(月)
     * currManpoY : 有效人力(年)
     * currManpoMProportion : 有效人力-占比(月)
     * currManpoYProportion : 有效人力-占比(年)
     * perfManpoMM : 绩优人力(月)
     * perfManpoMY : 绩优人力(年)
     * perfManpoMMProportion : 绩优人力-占比(月)
     * perfManpoMYProportion : 绩优人力-占比(年)
     * standardPremM : 标准保费达成(月)
     * standardPremY : 标准保费达成(年)
     * standardPremMProportion : 标准保费(月)达成率
     * standardPremYProportion : 标准保费(年)达成率
     * grpNumM : 团险开拓数(月)
     * grpNumY : 团险开拓数(年)
     * totalPremBothGroupM : 总保费双峰数(团险)(月)
     * totalPremBothGroupY : 总保费双峰数(团险)(年)
     * billManpoBothGroupM : 当期件数双峰标准数(团险)(月)
     * billManpoBothGroupY : 当期件数双峰标准数(团险)(年)
     * currManpoBothGroupM : 双峰有效人力(团险)(月)
     * currManpoBothGroupY : 双峰有效人力(团险)(年)
     * totalPremBothPermitM : 总保费双峰数(许可证)(月)
     * totalPremBothPermitY : 总保费双峰数(许可证)(年)
     * billManpoBothPermitM : 当期件数双峰标准数(许可证)(月)
     * billManpoBothPermitY : 当期件数双峰标准数(许可证)(年)
     * currManpoBothPermitM : 双峰有效人力(许可证)(月)
     * currManpoBothPermitY : 双峰有效人力(许可证)(年)
     * stanQuanManpoMReach : 标准保费(月)达成人力
     * stanQuanManpoYReach : 标准保费(年)达成人力
     * deadline : 报表数据更新时间
     * quanManpoM : 全员人力(月)
     * quanManpoY : 全员人力(年)
     * quanManpoMProportion : 全员人力-占比(月)
     * quanManpoYProportion : 全员人力-占比(年)
     */

    public DataBean data;

    /**
     * Following the list above, an M suffix is the monthly figure, a Y suffix the yearly one, and
     * Proportion marks the share for the same metric.
     */
    public static class DataBean {


        public String status;
        public String stanQuanManpoM;
        public String stanQuanManpoMProportion;
        public String stanQuanManpoY;
        public String stanQuanManpoYProportion;
        public String depNumM;
        public String depNumY;
        public String billManpoM;
        public String billManpoY;
        public String billManpoMProportion;
        public String billManpoYProportion;
        public String exceManpoM;
        public String exceManpoY;
        public String exceManpoMProportion;
        public String exceManpoYProportion;
        public String currManpoM;
        public String currManpoY;
        public String currManpoMProportion;
        public String currManpoYProportion;
        public String perfManpoMM;
        public String perfManpoMY;
        public String perfManpoMMProportion;
        public String perfManpoMYProportion;
        public String standardPremM;
        public String standardPremY;
        public String standardPremMProportion;
        public String standardPremYProportion;
        public String grpNumM;
        public String grpNumY;
        public String totalPremBothGroupM;
        public String totalPremBothGroupY;
        public String billManpoBothGroupM;
        public String billManpoBothGroupY;
        public String currManpoBothGroupM;
        public String currManpoBothGroupY;
        public String totalPremBothPermitM;
        public String totalPremBothPermitY;
        public String billManpoBothPermitM;
        public String billManpoBothPermitY;
        public String currManpoBothPermitM;
        public String currManpoBothPermitY;
        public String stanQuanManpoMReach;
        public String stanQuanManpoYReach;
        public String deadline;
        public String quanManpoM;
        public String quanManpoY;
        public String quanManpoMProportion;
        public String quanManpoYProportion;

        /**
         * Either list stays null when the payload omits it, so check before iterating.
         */
        public List<ResAccessBean> manpowerList;//达标人力

        public List<TeamIndexBean> manpowerIndexList;//团队（部）指标


    }

    public static class ResAccessBean {

        public String organCode;
        public String organName;
        public String level;
        public String currManpoM;//月度有效人力达标
        public String currManpoY;//年度有效人力达标
        public String currManpoMLY;//月离业人力
        public String currManpoYLY;//年离业人力


        /**
         * Starts at 0, so a row counts as a plain row until it is marked 1 or 2.
         */
        public int viewType=0;//显示类型 0普通 1组 2总组




    }

    /**
     * Field names here must match the payload keys. Several differ from DataBean, such as
     * billManpoGroupM here against billManpoBothGroupM there, so don't copy names between the two
     * classes.
     */
    public static class TeamIndexBean {

        public String organCode;
        public String organName;
        public String level;
        public String grpNumM;//	团险开拓数(月)
        public String grpNumY;//	团险开拓数(年)
        public String totalPremBothGroupM;//	总保费双峰数(团险)(月)
        public String totalPremBothGroupY;//	总保费双峰数(团险)(年)
        public String billManpoGroupM;//	当期件数双峰标准数(团险)(月)
        public String billManpoGroupY;//	当期件数双峰标准数(团险)(年)
        public String currManpoBothGroupM;//双峰有效人力(团险)(月)
        public String currManpoBothGroupY;//双峰有效人力(团险)(年)
        public String totalPremBothPermitM;//	总保费双峰数(许可证)(月)
        public String totalPremBothPermitY;//	总保费双峰数(许可证)(年)
        public String billManpoPermitM;//当期件数双峰标准数(许可证)(月)
        public String billManpoPermitY;// 当期件数双峰标准数(许可证)(年)
        public String currManpoBothPermitM;//双峰有效人力(许可证)(月)
        public String currManpoBothPermitY;//双峰有效人力(许可证)(年)
        public String depNumM;// 开户数(月)
        public String depNumY;// 开户数(年)

        public int viewType=0;//显示类型 0普通 1组 2总组

    }
}
