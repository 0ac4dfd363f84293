/*
 * Central table of constants: string lookup keys, third-party identifiers, paired key and offset
 * strings, a run of integer PA_ codes, and one debug flag. Every member of an interface is
 * implicitly public, static and final. The string and int literals are compile-time constants that
 * callers inline, so a changed literal takes effect only once every user is recompiled. IS_DEBUG
 * alone is evaluated at run time.
 */
package com.solriren.tiananlife.utils;

/**
 * Has no methods; a class can implement it just to use the names without the Config prefix.
 */
public interface Config {
    /**
     * This is the only member that is not a compile-time constant, so reading it is what
     * initializes the interface. That runs PackageUtils.isApkInDebug once with the context from
     * UIUtils.getContext(), so that context must already be available. The result then stays fixed
     * for the rest of the process.
     */
    boolean IS_DEBUG = PackageUtils.isApkInDebug(UIUtils.getContext());

    /**
     * Only a key's literal matters, not its constant name, so two constants sharing a literal
     * would address the same slot. The literals here are all distinct, including near pairs such
     * as customerId, datacustomerId, historycustomerId and spcustomerId.
     */
    String SP_MOBILE = "mobile";
    String SP_PWD_7DAY_SHOWN = "pwd7dayShownCodeDate";
    String SP_AD_SHOWN_CURRENT_OPEN = "adShownCurrentOpen";
    String SP_AGENTCODE = "agentCode";
    String SP_ORGCODE = "orgCode";
    String SP_ORGNAME = "orgName";
    String SP_NAME = "name";
    String SP_SESSION = "session";
    /**
     * The only key that starts with a capital letter; string matching is case-sensitive, so it
     * stays distinct from tFullName and any lowercase spelling.
     */
    String SP_FULLNAME = "FullName";
    String SP_SALECHANNEL = "saleChannel";//渠道类型
    String SP_CUSTOMERID = "customerId";
    String SP_PHONE = "phone";
    String SP_ADDRESS = "address";
    String SP_AVATAR = "avatar";
    String SP_NEWHCCUSTOMER = "newHcCustomer";
    String SP_LOGIN = "login";
    String SP_DATA_newHcCustomer = "datanewHcCustomer";
    String SP_DATA_CUSTOMERID = "datacustomerId";
    String SP_AGENTJOB = "agentJob";
    String SP_DEPART_NAME = "departName";
    String SP_WX_QRCODE = "wxqrCode";
    String SP_REFRESHTOKEN = "refreshToken";
    String SP_EXPIRETS = "expireTS";
    String SP_ECARD_URL = "ecard";
    String SP_GRADE_NAME = "gradeName";
    String SP_STATS_AGENTCODE = "app_stats_agentcode";
    String SP_STATS_DEVICE = "app_stats_device";
    String SP_HISTORY_CUSTOMERID = "historycustomerId"; //客户id，用于传参时用
    String SP_SERVICE = "service";
    String SP_SERVICE1 = "service1";
    String SP_LOCATION = "location";
    String SP_APP_STATS_DATE = "app_stats_date";
    String SP_HAVE_BIND_WX = "app_haveBindWx";
    String SP_BIRTHDAYSTR = "birthdaystr";
    String SP_ADVERDATE = "adverDate";
    String SP_TGENDER = "tgender";
    String SP_TFULLNAME = "tFullName";
    String SP_TBIRTHDAYSTR = "tbirthdaystr";
    String SP_GENDER = "gender";
    String SP_PERMISSION = "permission";
    String SP_MODULELIST = "moduleList";
    String SP_PW_SENDCODE_TIME = "pwSendCodeTime";
    String SP_XEXT_URL = "xextUrl";
    /**
     * Lacks the SP_ prefix but is a plain string key like its neighbours.
     */
    String SEARCHHISTORY = "searchHistory";
    String SP_OLDFY = "oldfy";
    String SP_GUIDE = "guide";
    String SP_TYPE = "type";
    String SP_CACHE_AGENTCODE = "cacheAgentCode";
    String SP_CACHE_SALECHANNEL ="cacheSaleChannel";//组：渠道类型

    /**
     * Differs from SP_CUSTOMERID only by the sp prefix in its literal, so the two constants
     * address different slots.
     */
    String SP_customerId = "spcustomerId";

    String QQ_ID = "222222"; //用于qq授权及分享sdk的AppId参数
    String WEIXIN_ID = "YOUR_WEIXIN_APP_ID"; //用于微信授权及分享sdk的AppId参数
    String WEIXIN_MINIPROGRAM_ID = "YOUR_WEIXIN_MINIPROGRAM_ID"; //用于小程序sdk的AppId参数
    String WEIXIN_MINIPROGRAM_XS_ID = "YOUR_WEIXIN_MINIPROGRAM_XS_ID";//小程序id
    String MD5_SALT = "YOUR_MD5_SALT";
    String SIGNKEY = "YOUR_SIGN_KEY";
    String SCHEME = "tianane";
    /**
     * Ends with '=', so appending a session value directly forms a name=value pair.
     */
    String COOKIE_NAME = "JSESSIONID=";

    //key值
    String KEY_LPW = "YOUR_LPW_KEY";
    //偏移量
    String IV_LPW = "YOUR_LPW_IV";

    /**
     * PA相关定义
     * 默认值
     */
    int PA_DEFAULT = 0;

    /**
     * 保险商城
     */
    int PA_INSURANCE_STORE = 1;

    /**
     * 职场E学堂相关的
     */
    int PA_E_SCHOOL = 2;
    /**
     * 消息提醒
     */
    int PA_MESSAGE_REMIND = 3;

    /**
     * 职场资讯
     */
    int PA_INFORMATION = 4;

    /**
     * 资讯详情
     */
    int PA_INFOR_DETAIL = 5;

    /**
     * 选拔动态
     */
    int PA_SELECT_CLASS = 6;

    /**
     * 峰会动态
     */
    int PA_SUMMIT_TOPIC=9;

    /**
     * 峰会视频
     */
    int PA_SUMMIT_VIDEO=7;

    /**
     * 智能回复
     */
    int PA_SMART_REPLY=8;

    /**
     * 搜索智能问答
     */
    int PA_SEARCH_TO_PROLIB_DETAIL=10;

    int PA_SEARCH_TO_PROLIBLIST=11;

    /**
     * 问卷调查
     */
    int PA_SURVEY_QUESTION=12;

    /**
     * PA_PROPOSAL (13) and PA_PROPOSAL_NEW (35) are separate codes and never compare equal.
     */
    int PA_PROPOSAL=13;

    /**
     * 替换成图片的banner列表
     */
    int PA_BANNER_TO_IMAGE=14;

    /**
     * 展会剪报
     */
    int PA_EXHIBITION_CLIP=15;

    /**
     * 统计助手
     */
    int PA_STATISTIC_HELPER=16;

    /**
     * 新学堂
     */
    int PA_E_SCHOOL_NEW=17;

    int PA_SHOULD_KNOW=18;

    /**
     * e卡通
     */
    int PA_E_CARD=19;

    /**
     * 体检预约
     */
    int PA_HEALTH_CHECK=20;

    int PA_MOMENTS_ASS=21;

    int PA_POLICY_DEPOSIT =22;

    int PA_EXINREN =23;

    /**
     * 天汇卡
     */
    int PA_TIANHUIKA =24;

    int PA_HOME_ZXKD_H5 =25;
    int PA_YOUJIA =26;

    int PA_MC_WELFARE=27;

    int PA_H5_OPEN_OUTLINK=28;
    /*惠民自定义活动页面*/
    int PA_HM_CUSTOM_ACTIVE=29;
    /*H5版的惠民自定义活动页面的管理*/
    int PA_HM_CUSTOM_MANAGE=30;
    int PA_KYS_DAKAO=31;
    int PA_HEALTH_SVC_CARD=32;
    int PA_HDGCH=33;
    int PA_SIGN_CONTRACT=34;
    int PA_PROPOSAL_NEW=35;
    int PA_YB_MY_INFO=36;
    int PA_PERSIST_RATE=37;
    int PA_MODIFY_PERSONAL_INFO=38;
    int PA_APPROVE_INFO_MODIFY=39;
    int PA_HUI_FUDAO=40;
    int PA_EXAMINE_MANAGE=41;
    int PA_CEPING=42;
    int PA_GAOFENGHUI=43;
    int PA_ORDER_CENTER=44;
    int PA_RELEASE_CALENDAR=45;
    int PA_INFO_MORE_SUCAI=46;
    int PA_INFO_SC_DETAIL=47;
    /**
     * This is the highest PA_ code. Together the codes cover 0 through 48, with each value used
     * once. Source order breaks at 9, 7, 8, so a new code should take 49 rather than the next
     * number in reading order.
     */
    int PA_CREAM_CLUB=48;

    String SP_AGJ_BDTGURL = "agj_bdtgUrl";

    String SP_CACHE_NQ_AGENTCODE = "cacheNQAgentCode";
    String SP_NQ_CHANNEL = "nqChannel";
    String SP_NQ_CHANNEL_NAME = "nqChannelName";
    String SP_CHANNEL_ISCX = "isCXChannel";

    String SP_ME_WQ_BANNER_ACT_JUMPURL = "app_me_wq_banner_act_jumpUrl";

    /**
     * The four ta_location_notshow_ keys (PM, GCDK, AM, OTHER) are interleaved with URL keys, but
     * each has its own literal.
     */
    String SP_LOCATION_NOTSHOW_PM = "ta_location_notshow_pm";
    String SP_RECEIPT_URL = "ta_receiptUrl";
    String SP_HAVE_APPLET = "app_isHaveApplet";
    String SP_LOCATION_NOTSHOW_GCDK = "ta_location_notshow_gcdk";
    String SP_INSURE_URL = "ta_insureUrl";
    String SP_LOCATION_NOTSHOW_AM = "ta_location_notshow_am";
    String SP_REVISIT_URL = "ta_revisitUrl";
    String SP_LOCATION_NOTSHOW_OTHER = "ta_location_notshow_other";


    /**
     * Declared IV first, the reverse of the LPW and DAKAO pairs; the names, not the order, tell
     * which member is which.
     */
    String IV_DOUBLE_RECORD = "YOUR_DOUBLE_RECORD_IV";
    String KEY_DOUBLE_RECORD = "YOUR_DOUBLE_RECORD_KEY";

    String KEY_DAKAO = "YOUR_DAKAO_KEY";
    String IV_DAKAO = "YOUR_DAKAO_IV";

    /**
     * currentVersionNum and versionCode below are separate literals, so these two constants never
     * alias.
     */
    String SP_CURRENT_VERSION = "currentVersionNum";

    /**
     * 记录当前应用程序的版本号
     */
    String VERSIONCODE = "versionCode";

    /**
     * 记录当前应用程序是否第一次启动
     */
    String FIRST_SHOW_SPLASH = "firstShowSplash";

    /**
     * 记录当前应用程序是否第一次展示隐私政策
     */
    String FIRST_SHOW_POLICY = "firstShowPolicy";

    String SP_HOME_POLICY_SHOWN_PASS = "homePolicyShownPass";

    /**
     * 记录当前应用程序的APP下载地址版本号
     */
    String SP_ADDRESS_DL_VERSION = "app_address_dl_version";

    /**
     * 统计SDK的appkey
     */
    String YM_APPKEY = "YOUR_YM_APPKEY";
    /**
     * 渠道名，需要用通用的名称，不是差异化的渠道名
     */
    String YM_CHANNEL = "ZhonghuiApp";
    /**
     * 微信小程序相关配置
     */
    String WXMP_ORIID_FTXY = "YOUR_WXMP_ORIGINAL_ID";
    /**
     * A path inside the mini program, written with a leading slash.
     */
    String WXMP_FTXY_PATH = "/pages/app/bind";

    /**
     * _TEST counterparts of YM_APPKEY and WXMP_ORIID_FTXY; nothing in this interface chooses
     * between the two sets.
     */
    String YM_APPKEY_TEST = "YOUR_YM_APPKEY_TEST";
    String WXMP_ORIID_FTXY_TEST = "YOUR_WXMP_ORIGINAL_ID_TEST";
}
