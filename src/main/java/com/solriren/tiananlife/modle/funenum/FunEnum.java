/*
 * Defines string codes that identify the app's functions, such as insurance tools, customer and
 * team management, learning, health services and month periods, with the Chinese label of each
 * feature beside most of them. The constants are plain Strings rather than an enum, so nothing
 * checks at compile time that a passed value is one of them. Matching a code that comes from
 * elsewhere needs equals, because such a string is a separate object.
 */
package com.solriren.tiananlife.modle.funenum;

/***
 * 功能枚举类
 */
public class FunEnum {
    /**
     * This code and FUN_AD_ZAOSHAI carry no label.
     */
    public static final String FUN_YYY_EQIPAO = "yyyeqipao";
    public static final String FUN_EQIPAO = "eqipao"; //e奇跑
    public static final String FUN_YOUJIA = "youjia"; //优家
    public static final String FUN_CHECK_CARD = "jiankangtijianka"; //健康体检卡
    public static final String FUN_AD_ZAOSHAI = "adzaoshai";
    public static final String FUN_QUANYIKA = "equityCard"; //权益卡
    public static final String FUN_BAOXIANSHANGCHENG = "insurancemall"; //保险商城
    public static final String FUN_TIANLONGJULEBU = "tlclub"; //天龙俱乐部
    public static final String FUN_HEALTH_MANAGE = "jiankangguanjia"; //健康管家
    public static final String FUN_YEJICHAXUN = "achievement"; //业绩查询
    public static final String FUN_YONGJINCHAXUN = "commission"; //佣金查询
    public static final String FUN_BAODANTIJIAN = "policycheck"; //保单体检
    public static final String FUN_LISHIBAOGAO = "historyreport"; //历史报告
    /**
     * The two renewal codes share the IRenewal ending and differ only in the CARD or APP prefix,
     * for card-policy and individual-policy renewal. Their case must match exactly, because String
     * comparison is case-sensitive.
     */
    public static final String FUN_KADANXUBAO = "CARDIRenewal"; //App续保卡单续保
    public static final String FUN_EHUIZHI = "receipt"; //E回执
    public static final String FUN_EHUIFANG = "revisit"; //E回访
    public static final String FUN_GEXIANXUBAO = "APPIRenewal"; //App续保个险续保
    public static final String FUN_FUWUJILUCHAXUN = "servelist"; //服务记录查询
    public static final String FUN_ETOUBAO = "insured";     //E投保
    public static final String FUN_AN_GUAN_JIA = "anguanjia"; //安管家
    public static final String FUN_WODEKEHU = "mycus"; //我的客户
    public static final String FUN_TUANDUIGUANLI = "teammanagement"; //团队管理
    public static final String FUN_KAOQINGUANLI = "attendancecard"; //考勤管理
    public static final String FUN_TIJIANYUYUE = "medicalAppointment"; //体检预约
    public static final String FUN_YINGSHOUQUANBAODAN = "receivableslist"; //应收保单
    /**
     * Two recommendation codes stay distinct only through the trailing 1 in the second value.
     */
    public static final String FUN_JIANYISHU = "recommendation"; //建议书
    public static final String FUN_JIANYISHU1 = "recommendation1"; //建议书1
    public static final String FUN_SHOULD_KNOW = "yingzhiyinghui"; //应知应会
    public static final String FUN_XINBANEXUETANG = "newexuetang"; //新版E学堂
    public static final String FUN_MANMAN = "manmanxuetang"; //慢慢学堂
    /**
     * The health service and health service card codes differ only by the ka suffix.
     */
    public static final String FUN_HEALTH_SERVICE = "jiankangfuwu"; //健康服务
    public static final String FUN_HEA_SVC_CARD = "jiankangfuwuka"; //健康服务卡
    /**
     * The five constants from here on name month periods: pre-collection, current, next,
     * cross-month and final month.
     */
    public static final String FUN_YUSHOUYUE = "premonth";//预收月
    public static final String FUN_DANGYUE = "currentmonth";//当月
    public static final String FUN_CIYUE = "nextmonth";//次月
    public static final String FUN_KUAYUE = "extendmonth";//跨月
    public static final String FUN_ZUIZHONGYUE = "finalmonth";//最终月
    public static final String FUN_LONG_IMAGE = "longImage";//长图
    public static final String FUN_INPATIENT_CARE = "zhuyuanpeihuguanjia";//住院陪护管家
    /**
     * Contract signing is the last code defined.
     */
    public static final String FUN_CONTRACT_SIGN = "hetongqianding";//合同签订
}
