/*
 * Holds the server addresses used by the rest of the app as mutable static strings, and fills them
 * by prefixing a fixed path to one chosen base. The static initializer runs once, on first access
 * to the class, and calls resetUrl. resetUrl picks the base: production for release builds, or a
 * value read from the "location" preference in debug builds. It then reassigns the address fields
 * from that base. Callers read the fields at request time, so a later call to resetUrl changes
 * where new requests go. A caller that copied a field into its own variable keeps the old string.
 */
package com.solriren.tiananlife.utils;

/**
 * No instances are ever needed; all state is static and shared across the process. The address
 * fields have no initializers of their own, so their values come from resetUrl. Because any first
 * access to ConfigUrl triggers the static block, code outside the class never sees them before
 * that first rebuild has finished.
 */
public class ConfigUrl {
    /**
     * Production base, used both for debug location "0" and for every release build. It ends in a
     * slash, which every path appended in resetUrl relies on, since paths are concatenated without
     * a separator.
     */
    public static final String BASE_ON_LINE = "https://crmapp.insurer.example/";//生产地址
    /**
     * A compile-time constant that resetUrl never touches, so it keeps the production host and the
     * apph5/web/ prefix even after a debug build switches environment.
     */
    public static final String BASE_ON_FX = "https://crmapp.insurer.example/apph5/web/";
    /**
     * Non-final so resetUrl can overwrite it on each rebuild. Like the fields below, it changes
     * whenever resetUrl runs.
     */
    public static String BASE_URL;
    /**
     * This and the following address fields are plain static strings rather than constants. That
     * lets resetUrl rebuild them in place for a different environment without callers changing the
     * name they read.
     */
    public static String LOGIN;
    public static String NQLOGIN;
    public static String VISITOR_LOGIN;
    public static String GET_PIC_CODE_STR;
    public static String GETMODULELIST;
    public static String CHECK_AGENTCODE;
    public static String CHECK_VISITOR_ACCOUNT;
    public static String RESETPSW;
    public static String QUIT;
    public static String LOGOFF;
    public static String VISITOR_RELATE_AGENTCODE;
    public static String GETSMSCODE;
    public static String REFRESHSESSION;
    public static String UPLOADIMG;
    //个人中心
    public static String MYINFO;
    public static String SAVEHEADPIC;
    public static String FEEDBACK_SUBMIT;

    //保单列表
    public static String GET_POLICY_DETAIL;
    public static String GET_POLICY_DETAIL_YB;
    public static String GET_OLDPOLICY_DETAIL;
    public static String POLICY_LIST;
    public static String POLICY_LIST_YB;
    public static String LIST_BYCUSTOMERNAME;
    public static String LIST_BYCUSTOMERID;
    /**
     * Kept apart from LIST_BYCUSTOMERID because resetUrl maps it to a different server path,
     * listByCustomerId1. Swapping the two would call a different endpoint.
     */
    public static String LIST_BYCUSTOMERID1;
    /**
     * Shares the listByCustomerId method name with LIST_BYCUSTOMERID and GET_CUSTOMERPOLICYLIST,
     * but sits under the bancassurance/ prefix. The three fields therefore reach three distinct
     * paths.
     */
    public static String LIST_BY_CUSTOMERID_SLEEP;
    //新增客户
    public static String ADD_NEW_CUSTOMER;
    public static String CHECK_NEWCUSTOMER;
    /**
     * Unlike most fields, this and the next one are .html page addresses with a route after '#'.
     * Under the URL standard, the part after '#', including its query, stays on the client and is
     * not sent to the server in the request.
     */
    public static String POLICYASSESSMENT_HOME; //保险评估测评
    public static String POLICYASSESSMENT_HISTORY; //保险评估测评
    public static String IS_OLDCUSTOMER;
    //首页banner
    public static String BANNER;
    public static String QUERYRECOMMEND;
    //健康问询（病史列表）
    public static String POLICYMEDICAL_LIST;
    public static String QUERYFORALL;
    public static String NEWQUERYBANNER;
    //动态列表
    public static String SEARCH_CUSTOMER_LIST;//老客户搜索接口
    public static String GET_CUSTOMERPOLICYLIST;//老客户搜索接口客户保单信息

    //服务小管家
    public static String GET_SERVICE_HISTORY;
    public static String GET_CAR_RES_SERVICE_HISTORY;
    public static String GET_EVALUATE_INFO;
    public static String GET_SERICE_TYPE;
    public static String INSERT_SERVICE;
    public static String UPDATE_SERVICE;
    public static String DELETE_SERVICE;
    public static String GET_SERVICE_BY_CODE;
    public static String FAMILY_CUSTOMER_ID;
    //服务小管家-家庭信息
    public static String ADD_FAMILY_INFO;
    public static String UPDATE_FAMILY_INFO;
    public static String QUERY_FAMILY_INFO;
    public static String DELETE_FAMILY_INFO;

    //服务小管家-其他
    public static String GET_CUSTOMER_INFO;
    public static String GET_POLICY_LIST;
    public static String GET_OTHER_INFO;
    public static String ADD_CUSTOMER_EXTRA;
    public static String ADD_OTHER_INFO;
    public static String DELETE_OTHER_INFO;
    //服务小管家-保险
    public static String NEW_CUS_POLICY_INFO;//保单查询
    public static String ADD_POLICY_INFO;
    public static String DELETE_POLICY_INFO;

    //客户信息
    public static String QUERY_OLDCUSTOMER;
    public static String GET_OLD_CUSTOMER_LIST;
    public static String GET_YB_SLEEP_CUS_LIST;
    public static String GET_CUSTOMER_LIST_SLEEP;
    public static String QUERY_CARDOLDCUSTOMER; //续保老客户保单查询接口
    public static String QUERY_POLICYLISTJX; //精选保单查询接口
    public static String QUERY_NEWCUSTOMER;//查询新客户接口
    public static String QUERY_PRE_NEWCUSTOMER;//查询新客户接口
    public static String QUERY_CARDOLDCUSTOMERNEW;//续保老客户保单查询接口
    public static String QUERY_RESCUSTOMER;//车险客户接口
    public static String QUERY_OLDCUSTOMERFINANCE;//老客户查询财务信息接口
    public static String QUERY_NEWCUSTOMERFINANCE;//新客户查询财务信息接口
    public static String UPDATE_RESCUSTOMER;//老客户更新车险客户基础信息接口
    public static String ADD_NEWCUSTOMERFINANCE;//新客户新增财务信息接口
    public static String UPDATE_NEWCUSTOMERFINANCE;//新客户修改财务信息接口
    public static String DELETENEWCUSTOMERFINANCE;//新客户删除财务信息接口
    public static String QUERY_NEWCUSTOMEROTHERBX;//查询新客户其他保险接口
    public static String QUERY_OLDCUSTOMEROTHERBX;//查询老客户其他保险接口
    public static String DELETE_OLDCUSTOMEROTHER;//删除老客户其他保险接口
    public static String DELETE_NEWCUSTOMEROTHER;//删除新客户其他保险接口
    public static String ADD_OLDOTHERSECURITY;//老车险添加其他保险接口
    public static String ADD_NEWOTHERSECURITY;//新车险添加其他保险接口
    public static String DELETE_NEWCUSTOMER;//删除新客户接口
    public static String DELETEMEDICAALIST;//新增健康问询-删除
    public static String UPDATE_NEWCUSTOMER;//修改新客户接口
    public static String ADD_NEWCUSTOMER;//新增新客户接口
    public static String GET_CUSTOMER_INFO2;
    public static String GET_OLD_CUSTOMER_INFO;
    public static String GET_PRE_CUSTOMER_INFO;
    public static String UPDATE_OLD_CUS_DEFLABEL_COMMENT;
    public static String GET_RESCUSTOMER_INFO;
    public static String GET_RES_CAR_ASSURANCE_INFO;
    public static String GET_CON_CUSTOMERID;
    public static String CONSOLIDATE_CUSTOMER;
    public static String MERGE_CUSTOMER;
    //客户信息-关键字模糊查询
    public static String QUERY_CUSTOMERCAREER;
    public static String QUERY_CUSTOMERNAME;

    public static String GET_SMS_CODE_NEW;

    //首页
    public static String HOME_GET_ADDRESS;
    public static String QUERY_CUSTOMERSERVICE;
    public static String QUERY_CUSTOMERSERVICECONTENT;
    public static String APP_TRACKING;//app埋点保存接口
    public static String UPLOAD_STEPS;
    public static String QUERYCLOCKINRECORD;
    public static String QUERYCLOCKINTIME;
    public static String GETCLOCKINONCE;
    public static String GETSUPPLEMENTDILIGENCECODE;
    public static String ADDSUPPLEMENTDILIGENCE;
    public static String GETSUPPLEMENTDILIGENCETIMES;
    public static String GETCLOCKINRECORD;
    /**
     * The two update-check fields carry the same description but map to different paths,
     * apk/queryAPK and apk/queryAPKNew. Which one a caller reads decides which server response
     * format it gets.
     */
    public static String UPDATE_APK;//判断版本更新
    public static String CHECK_APP_UPDATE;//判断版本更新
    public static String GET_IMAGE_CODE;//图形验证码
    public static String GET_CLOCKINRECORDNEARLY;//获取近期打卡结果
    public static String UOLOADCLOCKINIMG;//上传打卡图片

    //考勤
    public static String GETLEAVERECORDBYAGENTCODE;//获取请假记录
    public static String ADDLEAVE;//申请请假
    //个人中心-绩效考核
    public static String GETDEPARTANDGROUP;
    public static String GETACHIEVEMENTOVERVIEW;
    public static String GETACHIEVEMENTPOLICYLIST;
    public static String GETACHIEVEMENTPOLICYDETAILLIST;
    public static String GETACHIEVEMENTPOLICYDETAILS;

    //个人中心-佣金计算
    public static String QUERYPERSONALINFO;
    public static String QUERYCOMMISSIONINFO;
    public static String QUERYCOMMISSIONTIPS;
    public static String QUERYCOMMISSIONPOLICYINFO;
    public static String GET_ACHIEVEMENT_OVERVIEW_YB;//银保理财-绩效考核(任务绩效)
    public static String GET_ACHIEVEMENT_POLICYLIST_YB;//银保理财-所绩效考核(件数绩效)
    public static String GET_ACHIEVE_YB_POLICY_AGENT;//银保理财-绩效考核-三级机构筛选
    public static String GET_ACHIEVE_YB_POLICY_DETAIL;//银保理财-绩效考核-详情

    //入动态列表
    public static String QUERY_CHANNEL_CX;//绩效查询部门成员
    //表彰中心（TL档案）
    //tl档案
    public static String GETAGENTINFO;//tl客户信息接口
    public static String GETTLDATA;//返回TL数据
    public static String GETTEAMAGENT;
    public static String GETGENERATION;//获取代数
    //放大镜搜索
    public static String GETSEARCHRESULT;//获取搜索结果
    //扫一扫二维码
    public static String VALIDATIONQR;//验证二维码
    //钉钉动态接口
    public static String QUERY_ICONS;//获取第二页动态图标
    public static String QUERY_NEW_HIGHLIGHT;//获取新功能提示
    public static String SECOND_PAGE_MSG;//二级页面展示信息
    //业务
    public static String QUERY_YZYH;//晏子拥护
    public static String QUERY_RECENT_PRODUCT;//最近售出产品
    public static String PURCHASE_INTENTION;//产品购买意向
    public static String ESCHOOL;

    //快速投保（精进使命部）
    public static String STAT_NEWS;//外部H5新闻点赞和分享次数统计
    public static String ADD_CLICK_INFO;//点击数量分享
    public static String STATS_HOME_ACTIVE;//首页各活动点击次数统计
    public static String STAT_QUICK_SHARE;//快速投保分享二维码产生的方式
    public static String STAT_INVITE_VISIT;//邀请访视分享二维码
    public static String STAT_QUICK_VISIT;//快速访视数据埋点
    public static String HEALTH_CHECK_QUERY;//健康问询接口
    public static String UPLOAD_QRCODE;//上传二维码图片
    public static String UPLOAD_WX_QRCODE;//上传二微信维码图片
    public static String GETBDGJTOKEN;//获取token
    public static String QUERY_BDGJ_CHANNEL;//查询爆单管家渠道
    public static String FEELIST_AND_RESINFO;//个保委,个保委职责
    //活动激励
    public static String QUERY_PERSONAL_CENTER;//活动激励
    public static String QUERY_PERSONAL_CENTER_SHOW;//活动激励版块显示

    //小程序
    public static String GET_MINIPROGRAM_CUSTOMERLIST;//小程序-查询客户接口
    public static String GET_MINIPROGRAM_AGENTINFO;//小程序-查询个保委信息
    public static String INSERT_MINIPROGRAM_AGENTINFO;//小程序-上传图片到本地
    public static String UPLOAD_IMAGE_TO_OSS;//小程序-上传图片到OSS
    public static String QUERY_MP_BINDWX;//查询小程序微信绑定状态
    //海报
    public static String QUERY_MOMENT_LIST;
    public static String QUERY_MOMENT_DETAIL;
    //快贷
    public static String QUERY_DK_PERMISSION;//快贷推文分享
    public static String MESSAGE_CLEAR_UNREAD;//消息清零
    //权益卡
    public static String QUERY_EQUITY_CARDLIST;//权益卡列表
    public static String BIND_CARD;//绑定卡
    public static String QUERY_EQUITY_POSTER;//权益卡的海报
    /**
     * A page address rather than an API path. It is built from the switchable base, so unlike
     * BASE_ON_FX its host follows the debug environment.
     */
    public static String EQUITY_CARD_URL;//权益卡页面地址
    public static String QUERY_SALE_TOOL;//营销工具
    public static String QUERY_HOLIDAY_GREETINGS;//节日祝福
    public static String QUERY_MC_EQUITY;//权益卡提示
    //兑奖
    public static String QUERY_ADSIFT_CUSTOMER;//集中营销兑奖客户查询
    public static String QUERY_CUSSVCREPORT_PERMISSION;//客户服务报告白名单查询
    public static String QUERY_MESSAGE_FLAG;//查询消息头部
    public static String GET_MESSAGE_LIST;//查询消息列表
    public static String GET_MESSAGE_DETAIL;//二级页面消息详情
    public static String MESSAGE_CLEAR_TOTAL_UNREAD;//清空未读数量
    public static String MESSAGE_DELETE_SELECT;//删除选中信息
    public static String MESSAGE_SETREAD_SELECT;//点击当前消息之后站内信变为已读
    public static String MESSAGE_INSURE_UNREAD_COUNT;//客户保险未读数
    public static String MESSAGE_RECEIPT_UNREAD_COUNT;//客户理赔未读数
    public static String GET_MESSAGE_TYPES_COUNT;//查询优先级数量
    public static String QUERY_RENEWAL_JUMP;//对应优先级跳转
    public static String GET_MESSAGE_TYPE;//查询优先级数量
    /**
     * Assigned a full absolute address on a separate host in resetUrl. Switching the debug
     * environment never changes it.
     */
    public static String GET_BEHAVIOR_TRACE;//埋点计算
    //保单检视APP兼容
    public static String EVALUATE_NEW_CUSTOMER;//新客户保单检视提交标签
    public static String EVALUATE_OLD_CUSTOMER;//老客户保单检视提交标签
    public static String GET_CUSINFO_BY_ID;//根据selectId回显
    public static String GET_BANK_LIST;//获取银行列表
    public static String GET_NET_BELONG_LIST;//获取网点隶属列表
    public static String GET_BANK_CTLS_LIST;//查询三级机构
    public static String GET_BANK_CTLS_LIST_YJ;//查询三级机构
    public static String GET_NETWORK_LIST_BY_BANK_AND_NAME;//根据银行和三级机构信息获取网点信息
    public static String GET_INSURE_PRODUCT_LIST;
    public static String GET_INSURE_PRODUCT_LIST_YB;
    public static String GET_SM_POLICY_DETAIL;//获取银保风险保单隐藏信息

    /**
     * Also assigned a fixed absolute address, so it points at the same host in every environment.
     */
    public static String GET_SALE_CLUE;//获取销售线索

    public static String GET_VISIT_TYPE;//获取访视方式
    public static String GET_VISIT_STATE;//获取访视状态
    public static String QUERY_LOG;//查询日志
    public static String QUERY_DAY_LOG_TODO;//查询是否有未审批 驳回日志
    public static String ADD_DAILY_RECORD;//添加日志记录
    public static String UPDATE_DAILY_RECORD;//修改日志记录
    public static String QUERY_DAILY_RECORD;//查询详细日志记录
    public static String QUERY_LOG_MANAGE_RECORD;//日志管理下查询日志记录
    public static String QUERY_STAFF_RECORD;//员工管理查询日志记录
    public static String QUERY_STAFF_CUS;//员工管理查询客户信息
    public static String QUERY_GUIDE_USER;//行政管理查询辅导员JOBC和姓名
    public static String QUERY_CUSTOMERID_BY_HTREE;//根据组织架构获取客户信息
    public static String QUERY_LOG_BY_CUSTOMERID;//根据客户信息获取日志记录
    public static String CHECK_POLICY_AGENT;//校验保单代理人
    public static String GET_TRAINING_TOKEN;
    public static String GET_SVCLOG_PIC_TAG;
    public static String QUERY_SVCLOG_LIST;//查询电销日志记录
    public static String ADD_SVCLOG_SLEEP;//添加电销日志沉睡客户信息
    public static String ADD_SVCLOG_PIC_EVALUATE;//日志图片评估
    public static String QUERY_SVCLOG_VERIFY_LIST;//日志审核查询
    public static String VERIFY_SVCLOG;//日志审核提交
    public static String QUERY_COMMON_FUCTIONS;
    public static String QUERY_ORGAN_MULTILEVEL;
    public static String QUERY_ORGAN_LEVEL5;
    public static String QUERY_ORGAN_LEVEL678;
    public static String QUERY_ME_INSURE_FEE_BOARD;//保险费看板
    public static String QUERY_ME_HUMAN_RES_BOARD;//人力看板
    public static String QUERY_LOG_VERIFY_LIST;//电销日志审核查询
    public static String VERIFY_LOG;//电销日志审核
    public static String QUERY_HAND_INSURE_TOKEN;//手动查询令牌
    /**
     * Set to a fixed absolute address near the end of resetUrl, not built from the chosen base.
     */
    public static String QUERY_USER_AGENT_INFO;//获取登录人信息
    public static String SWITCH_NQ_CHANNEL;//切换渠道
    public static String UPLOAD_FILE;//通用文件上传接口
    public static String GET_UNPAY_POLICY_LIST;//获取未缴费保单
    public static String GET_PAID_POLICY_LIST;//获取已缴费保单
    public static String GET_POLICY_LIST_DETAIL_UNPAY;//获取保单详细信息

    /**
     * This and MATERIAL_FORWARD_ADD are fixed absolute addresses on the same host as
     * GET_SALE_CLUE. They ignore the debug location setting.
     */
    public static String QUERY_INFORMATION;
    public static String MATERIAL_FORWARD_ADD;

    static {
        // The stored location is cleared before the first rebuild. The lookup in resetUrl
        // therefore runs with the key absent and relies on the "0" fallback passed to getString,
        // which selects the production base. A location chosen in an earlier run does not carry
        // into a new process through this path.
        SPUtils.remove("location");
        // Runs the same rebuild that code elsewhere can call later. All address fields are filled
        // in during class initialization, before any caller can read them.
        resetUrl();
    }
    /**
     * Rebuilds the address fields from one base string. To switch environment in a debug build,
     * store a new "location" value through SPUtils and then call this. Each assignment depends
     * only on url_head, so their order does not matter and new fields can go anywhere in the body.
     * The fields are reassigned one at a time with no locking. A thread reading during a rebuild
     * may see a mix of old and new bases.
     */
    public static void resetUrl(){
        // Every branch below assigns url_head, including the default case, so this empty value
        // never reaches the fields.
        String url_head = "";
        // Only debug builds consult the stored preference. Release builds go straight to the else
        // branch and ignore whatever location holds.
        if (Config.IS_DEBUG) {
            // The value is either a short code ("0" to "3") naming a known environment or a full
            // base address. "0" is the fallback when nothing is stored.
            String location = SPUtils.getString("location", "0");
            // A switch on a String compares with equals. A stored code must match exactly: " 1" or
            // "01" would not match case "1" and would fall through to the default as a literal
            // base.
            switch (location) {
                //线上
                case "0":
                    // Code "0" reuses the production constant, so debug and release builds agree
                    // when nothing else is selected.
                    url_head = BASE_ON_LINE;
                    break;
                case "1":
                    // Worked example: with location "1", the base becomes this address, and
                    // resetUrl then sets LOGIN to the same string followed by "account/login".
                    url_head = "https://crmapp-sit.insurer.example/";//sit地址
                    break;
                case "2":
                    url_head = "https://crmapp-uat.insurer.example/";//uat地址
                    break;
                case "3":
                    url_head = "https://crmapp-pre.insurer.example/";//pre
                    break;
                case "4":
                    url_head = location;
                    break;
                default:
                    url_head = location;
                    break;
            }
        } else {
            // Release builds always use production, regardless of anything stored under
            // "location".
            url_head = BASE_ON_LINE;
        }
        // Logs the chosen base on every rebuild.
        MyLogger.i("======BASE_URL:" + url_head);
        // BASE_URL holds the bare base without any path, so other code can build addresses that
        // have no field of their own.
        BASE_URL = url_head;
        LOGIN = url_head + "account/login";
        NQLOGIN = url_head + "account/newLogin";
        VISITOR_LOGIN = url_head + "account/visitorLogin";
        GET_PIC_CODE_STR = url_head + "account/randomImage";//获取图形验证码
        GETMODULELIST = url_head + "account/getmodellist";//获取模块列表
        REFRESHSESSION = url_head + "account/refreshSession";//过期重新登录
        CHECK_AGENTCODE = url_head + "account/check";//工号校验
        CHECK_VISITOR_ACCOUNT = url_head + "account/checkVisitorAccount";//访客账号校验
        GETSMSCODE = url_head + "account/getSmsCode";//获取验证码
        RESETPSW = url_head + "account/reset";//重置密码
        QUIT = url_head + "account/quit";//安全退出
        LOGOFF = url_head + "account/logoff";//注销
        VISITOR_RELATE_AGENTCODE = url_head + "account/visitorBindAgent";//访客绑定到AGENTCODE
        MYINFO = url_head + "account/myInfo";//我的信息
        // Three upload fields share the oss/ prefix but differ by method: oss/upload here,
        // oss/uploadClockInImg for UOLOADCLOCKINIMG and oss/uploadFile for UPLOAD_FILE.
        UPLOADIMG = url_head + "oss/upload";//上传图片服务器
        FEEDBACK_SUBMIT = url_head + "feedback/submit";

        SAVEHEADPIC = url_head + "account/savePic";

        //保单列表
        GET_POLICY_DETAIL = url_head + "policy/detail";//获取保单详情
        // Differs from GET_POLICY_DETAIL only in the server method. policy/detail and
        // policy/findPolicyDetailByPolicyCode are separate endpoints despite the shared
        // description.
        GET_OLDPOLICY_DETAIL = url_head + "policy/findPolicyDetailByPolicyCode";//获取保单详情
        GET_POLICY_DETAIL_YB = url_head + "policy/findPolicyDetail";
        POLICY_LIST = url_head + "policy/list";/*保单列表*/
        POLICY_LIST_YB = url_head + "policy/policyList";/*保单列表-银保*/
        LIST_BYCUSTOMERNAME = url_head + "policy/listByCustomerName";/*保单列表-根据客户姓名获取保单接口*/
        LIST_BYCUSTOMERID = url_head + "policy/listByCustomerId";/*保单列表-根据客户ID获取保单接口*/
        LIST_BYCUSTOMERID1 = url_head + "policy/listByCustomerId1";/*保单列表-根据客户ID获取保单接口*/
        LIST_BY_CUSTOMERID_SLEEP = url_head + "bancassurance/listByCustomerId";
        //新增客户
        ADD_NEW_CUSTOMER = url_head + "hcCustomer/addNewCustomer";
        // Concatenation keeps the fragment and its comeFrom parameter intact. With the production
        // base this yields ".../policyAssessment.html#/questionnaire?comeFrom=home".
        POLICYASSESSMENT_HOME = url_head + "policyAssessment.html#/questionnaire?comeFrom=home"; //保险评估测评
        //保险评估测评历史
        POLICYASSESSMENT_HISTORY = url_head + "policyAssessment.html#/riskReport/healthyReport?comeFrom=home"; //保险评估测评历史


        //首页banner
        BANNER = url_head + "banner/queryForIndex";//首页banner
        QUERYRECOMMEND = url_head + "recommend/queryRecommend";//首页内容推荐
        QUERYFORALL = url_head + "banner/queryForAll";
        NEWQUERYBANNER = url_head + "banner/NewQueryBanner1";
        //首页消息
        QUERY_MESSAGE_FLAG = url_head + "newmessage/getMessageFlag";//首页消息头部后台标识
        GET_MESSAGE_LIST = url_head + "newmessage/getMessageList";//首页消息详细消息
        GET_MESSAGE_DETAIL = url_head + "newmessage/getMessageDetail";//首页消息详细消息
        MESSAGE_CLEAR_UNREAD = url_head + "newmessage/clearUnread";//消息清零
        MESSAGE_CLEAR_TOTAL_UNREAD = url_head + "newmessage/clearnotreadtotal";
        MESSAGE_DELETE_SELECT = url_head + "newmessage/deleteMessage";
        MESSAGE_SETREAD_SELECT = url_head + "newmessage/unReadSetRead";
        MESSAGE_INSURE_UNREAD_COUNT = url_head + "newmessage/getInsureMessageCount";
        MESSAGE_RECEIPT_UNREAD_COUNT = url_head + "newmessage/getReceiptMessageCount";
        GET_MESSAGE_TYPES_COUNT = url_head + "newmessage/typeMessage";
        QUERY_RENEWAL_JUMP = url_head + "newmessage/renewaljump";
        // Not the same endpoint as GET_MESSAGE_TYPES_COUNT, despite the matching field
        // description. That field maps to typeMessage, while this one maps to typeMessageCenter.
        GET_MESSAGE_TYPE = url_head + "newmessage/typeMessageCenter";
        //海报分享
        QUERY_MOMENT_LIST = url_head + "friendZone/queryAllFriendZone";//查询海报列表
        QUERY_MOMENT_DETAIL = url_head + "friendZone/getShareInfo";//查询海报分享详情
        STAT_NEWS = url_head + "click/addClickShareInfo";
        //首页点击数量统计
        ADD_CLICK_INFO = url_head + "click/addClickInfo";

        // Served under login/ rather than the account/ prefix used by the other sign-in related
        // fields.
        STATS_HOME_ACTIVE = url_head + "login/times";
        //点击数量统计埋点
        APP_TRACKING = url_head + "eventTracking/save";
        //步数上传
        UPLOAD_STEPS = url_head + "stepNumber/saveStepNumber";
        //快速投保分享二维码埋点
        STAT_QUICK_SHARE = url_head + "quick/shareQuickAll";
        //快速访视埋点
        STAT_QUICK_VISIT = url_head + "quick/selectQuickStartInfo";
        STAT_INVITE_VISIT = url_head + "quick/selectQuickToolInfo";

        //首页获取地址
        HOME_GET_ADDRESS = url_head + "location/document";
        // A separate endpoint from GETSMSCODE: account/getSmsCodeNew versus account/getSmsCode.
        GET_SMS_CODE_NEW = url_head + "account/getSmsCodeNew";
        //健康问询（病史列表）
        POLICYMEDICAL_LIST = url_head + "history/queryHistoryByCustomerName";//健康问询（病史列表）
        //动态列表-搜索老客户列表
        SEARCH_CUSTOMER_LIST = url_head + "customer/queryOldCustomer";
        //服务小管家
        GET_SERVICE_HISTORY = url_head + "service_history/list";
        GET_CAR_RES_SERVICE_HISTORY = url_head + "service/serviceList";
        GET_EVALUATE_INFO = url_head + "testimonials/getEvaluateInfo";
        GET_SERICE_TYPE = url_head + "content/getByServiceType";
        INSERT_SERVICE = url_head + "service_history/insert";
        UPDATE_SERVICE = url_head + "service_history/update";
        // Shares the family/ prefix with the family-information fields below but queries by
        // customer id, not by family code.
        FAMILY_CUSTOMER_ID = url_head + "family/queryByCustomerId2";
        //服务小管家-家庭信息
        ADD_FAMILY_INFO = url_head + "family/addFamilyInfo";
        UPDATE_FAMILY_INFO = url_head + "family/updateByFamilyCode";
        QUERY_FAMILY_INFO = url_head + "family/queryByFamilyCode";
        DELETE_FAMILY_INFO = url_head + "family/deleteByFamilyCode";
        //服务小管家-其他情况
        GET_CUSTOMER_INFO = url_head + "customer/queryCustomerInfo";
        GET_POLICY_LIST = url_head + "policy/listAllByCustomerId";
        // Uses the same queryByCustomerId2 method name as FAMILY_CUSTOMER_ID, but under
        // customerExtra/, so the two return different records.
        GET_OTHER_INFO = url_head + "customerExtra/queryByCustomerId2";
        ADD_CUSTOMER_EXTRA = url_head + "customerExtra/addCustomerExtra";
        ADD_OTHER_INFO = url_head + "other/addOtherInfo";
        DELETE_OTHER_INFO = url_head + "other/deleteByKey";
        //服务小管家-保险
        NEW_CUS_POLICY_INFO = url_head + "policyMedical/queryPolicyExtraInfos";
        ADD_POLICY_INFO = url_head + "policyMedical/addProductInfo";
        DELETE_POLICY_INFO = url_head + "policyMedical/deleteProductInfo";

        DELETE_SERVICE = url_head + "service_history/delete";
        GET_SERVICE_BY_CODE = url_head + "service_history/getOne";
        //客户信息
        QUERY_OLDCUSTOMER = url_head + "customer/getOldCustomerList";//查询老客户列表list接口
        GET_OLD_CUSTOMER_LIST = url_head + "preCustomer/getOldCustomerList";//查询老客户列表list接口
        // Both sleep-customer list fields end in selectSleepPolicy. Only the bancassurance/ or
        // preCustomer/ prefix separates them.
        GET_YB_SLEEP_CUS_LIST = url_head + "bancassurance/selectSleepPolicy";//查询银保沉睡客户列表list接口
        GET_CUSTOMER_LIST_SLEEP = url_head + "preCustomer/selectSleepPolicy";//查询综合沉睡客户列表list接口
        QUERY_CARDOLDCUSTOMER = url_head + "customer/getCardCustomerList";//续保老客户保单查询接口
        QUERY_CARDOLDCUSTOMERNEW = url_head + "customer/getCardCustomerListNew";//查询续保客户接口
        QUERY_POLICYLISTJX = url_head + "customer/getPolicyList";//精选保单查询接口
        QUERY_NEWCUSTOMER = url_head + "customer/getNewCustomerList";//查询新客户接口
        QUERY_PRE_NEWCUSTOMER = url_head + "preCustomer/getPreCustomerList";//查询综合新客户接口
        QUERY_RESCUSTOMER = url_head + "customer/getCarCustomerList";//车险客户接口
        IS_OLDCUSTOMER = url_head + "customer/isRegularCustomer";//查询老客户接口
        ADD_OLDOTHERSECURITY = url_head + "customer/saveOldCustomerOtherSecurity";//老车险添加其他保险接口
        ADD_NEWOTHERSECURITY = url_head + "customer/saveNewCustomerOtherSecurity";//新车险添加其他保险接口
        // A different path from GET_CUSTOMER_INFO (queryCustomerInfo2 versus queryCustomerInfo),
        // so the suffix in the field name matters.
        GET_CUSTOMER_INFO2 = url_head + "customer/queryCustomerInfo2";
        GET_OLD_CUSTOMER_INFO = url_head + "preCustomer/getOldCustomerInfo";
        GET_PRE_CUSTOMER_INFO = url_head + "preCustomer/getPreCustomerInfo";
        UPDATE_OLD_CUS_DEFLABEL_COMMENT = url_head + "preCustomer/updateOldCustomerDefinedLabel";
        GET_RESCUSTOMER_INFO = url_head + "customer/queryCustomerInfoByCustomerId";
        GET_RES_CAR_ASSURANCE_INFO = url_head + "customer/getCarSecurityInfo";
        ADD_NEWCUSTOMER = url_head + "customer/addNewCustomer";//新增新客户接口
        DELETE_NEWCUSTOMER = url_head + "customer/deleteByCustomerId";//删除新客户接口
        UPDATE_NEWCUSTOMER = url_head + "customer/updateByCustomerId";//修改新客户接口
        UPDATE_RESCUSTOMER = url_head + "customer/updateCarInfo";//老客户更新车险客户基础信息接口
        QUERY_NEWCUSTOMEROTHERBX = url_head + "customer/getNewCustomerOtherSecurity";//查询新客户其他保险接口
        QUERY_OLDCUSTOMEROTHERBX = url_head + "customer/getOldCustomerOtherSecurity";//查询老客户其他保险接口
        DELETE_OLDCUSTOMEROTHER = url_head + "customer/removeOldCustomerOtherSecurity";//删除老客户其他保险接口
        DELETE_NEWCUSTOMEROTHER = url_head + "customer/removeNewCustomerOtherSecurity";//删除新客户其他保险接口
        QUERY_OLDCUSTOMERFINANCE = url_head + "customer/getOldCustomerFinancial";//老客户查询财务信息接口
        GET_CON_CUSTOMERID = url_head + "preCustomer/getPreCustomerId";
        // CONSOLIDATE_CUSTOMER and MERGE_CUSTOMER both call a mergeCustomer method. The first goes
        // through customer/, the second through preCustomer/.
        CONSOLIDATE_CUSTOMER = url_head + "customer/mergeCustomer";
        MERGE_CUSTOMER = url_head + "preCustomer/mergeCustomer";
        QUERY_CUSTOMERCAREER = url_head + "customer/selectJobName";
        QUERY_CUSTOMERNAME = url_head + "customer/getNewCustomerListByName";
        GET_CUSTOMERPOLICYLIST = url_head + "customer/listByCustomerId"; //客户基本信息界面保单列表
        QUERY_NEWCUSTOMERFINANCE = url_head + "customer/queryNewCustomerFinancial";//新客户查询财务信息接口
        ADD_NEWCUSTOMERFINANCE = url_head + "customer/addNewCustomerFinancial";//新客户新增财务信息接口
        UPDATE_NEWCUSTOMERFINANCE = url_head + "customer/updateNewCustomerFinancial";//新客户修改财务信息接口
        CHECK_NEWCUSTOMER = url_head + "hcCustomer/checkNewCustomer";
        QUERY_CUSTOMERSERVICE = url_head + "service_history/listAllService";
        QUERY_CUSTOMERSERVICECONTENT = url_head + "service_history/listAllServiceContent";
        // The attendance fields all live under clockInNew/. The image upload for clock-in goes
        // through oss/, in UOLOADCLOCKINIMG.
        QUERYCLOCKINRECORD = url_head + "clockInNew/getClockInRecord";
        QUERYCLOCKINTIME = url_head + "clockInNew/getClockInTime";
        GETCLOCKINONCE = url_head + "clockInNew/clockInOnce";
        DELETEMEDICAALIST = url_head + "history/deleteHistoryByCustomerId";
        DELETENEWCUSTOMERFINANCE = url_head + "customer/deleteNewCustomerFinancial";
        UPDATE_APK = url_head + "apk/queryAPK";
        CHECK_APP_UPDATE = url_head + "apk/queryAPKNew";
        GET_IMAGE_CODE = url_head + "common/arithmeticCode";
        GET_CLOCKINRECORDNEARLY = url_head + "clockInNew/getClockInRecordNearly";

        UOLOADCLOCKINIMG = url_head + "oss/uploadClockInImg";
        //考勤
        GETLEAVERECORDBYAGENTCODE = url_head + "clockInNew/getLeaveRecordByAgentCode";
        ADDLEAVE = url_head + "clockInNew/addLeave";
        GETSUPPLEMENTDILIGENCECODE = url_head + "clockInNew/getSupplementDiligenceRecordByAgentCode";
        ADDSUPPLEMENTDILIGENCE = url_head + "clockInNew/addSupplementDiligence";
        GETSUPPLEMENTDILIGENCETIMES = url_head + "clockInNew/getSupplementDiligenceTimes";
        GETCLOCKINRECORD = url_head + "clockInNew/getClockInRecordByDate";
        GETDEPARTANDGROUP = url_head + "performance/getChannelList";
        GETACHIEVEMENTOVERVIEW = url_head + "performance/getPerformance";
        GETACHIEVEMENTPOLICYLIST = url_head + "performance/getPerformanceList";
        GETACHIEVEMENTPOLICYDETAILLIST = url_head + "performance/getPolicyList";
        GETACHIEVEMENTPOLICYDETAILS = url_head + "performance/getPolicyDetail";
        // The bancassurance performance fields mirror the performance/ ones above but use a
        // separate controller and method names.
        GET_ACHIEVEMENT_OVERVIEW_YB = url_head + "bancassurance/performance";
        GET_ACHIEVEMENT_POLICYLIST_YB = url_head + "bancassurance/performancemessagenew";
        GET_ACHIEVE_YB_POLICY_AGENT = url_head + "bancassurance/performancelist";
        GET_ACHIEVE_YB_POLICY_DETAIL = url_head + "bancassurance/performancelistdetails";

        QUERYPERSONALINFO = url_head + "commission/queryPersonalInfo";
        QUERYCOMMISSIONINFO = url_head + "commission/queryCommissionInfo";
        QUERYCOMMISSIONTIPS = url_head + "commission/queryCommissionTitle";
        QUERYCOMMISSIONPOLICYINFO = url_head + "commission/queryCommissionPolicyInfo";
        //入动态列表
        QUERY_CHANNEL_CX = url_head + "teamManage/isCX";//是否为成员
        //表彰中心
        GETAGENTINFO = url_head + "tlClub/getAgentInfo";//tl客户信息接口
        GETTLDATA = url_head + "tlClub/getTLClubPerformance";//返回TL数据
        GETTEAMAGENT = url_head + "teamManagement/getAgent";
        // Assigned with its own path prefix string, independent of GETTEAMAGENT's, so each field
        // must be edited separately if the server paths move.
        GETGENERATION = url_head + "teamManagemnt/getGeneratione";//获取代数

        GETSEARCHRESULT = url_head + "search/getMessage";//获取搜索信息
        VALIDATIONQR = url_head + "decode/decodeImage";//验证二维码
        //钉钉动态接口
        QUERY_ICONS = url_head + "icon/getIcon";//获取icon
        QUERY_NEW_HIGHLIGHT = url_head + "quick/selectNewHighlight";//获取新功能提示
        SECOND_PAGE_MSG = url_head + "pullDown/getMessageList";//二级页面展示信息
        //一级业务
        QUERY_YZYH = url_head + "shouldKnow/selectAll";//晏子拥护
        QUERY_RECENT_PRODUCT = url_head + "preciseSale/queryRecentProduct";//最近售出产品
        PURCHASE_INTENTION = url_head + "preciseSale/purchaseIntention";//产品购买意向

        //健康告知
        HEALTH_CHECK_QUERY = url_head + "medical/getMedical";
        //代理人爆单推行
        UPLOAD_QRCODE = url_head + "haibao/uploadHaibao";//上传二维码图片
        UPLOAD_WX_QRCODE = url_head + "quick/uploadQrcode";//上传微信二微信维码图片
        //爆单管家
        GETBDGJTOKEN = url_head + "oauthToken/getToken";//获取token
        QUERY_BDGJ_CHANNEL = url_head + "confBaodanManager/queryBaodanManager";//查询爆单管家渠道
        //小程序
        GET_MINIPROGRAM_CUSTOMERLIST = url_head + "appletAgentInfo/getCustomer";//小程序-查询客户接口
        GET_MINIPROGRAM_AGENTINFO = url_head + "appletAgentInfo/get";//小程序-查询个保委信息接口
        INSERT_MINIPROGRAM_AGENTINFO = url_head + "appletAgentInfo/save";//小程序-上传图片到本地
        UPLOAD_IMAGE_TO_OSS = url_head + "appletAgentInfo/appletOss";//小程序-上传图片到OSS
        //小程序微信绑定状态
        QUERY_MP_BINDWX = url_head + "appletAgentInfo/getBindAgent";//小程序-查询微信是否绑定了个保委

        QUERY_EQUITY_CARDLIST = url_head + "equity/list";//权益卡列表
        BIND_CARD = url_head + "equity/bind";//绑定卡
        QUERY_EQUITY_POSTER = url_head + "equity/poster";//权益卡的海报
        EQUITY_CARD_URL = url_head + "apph5/insurancestore/#/RightsCard";
        QUERY_SALE_TOOL = url_head + "equity/marketingTools";//查询营销工具
        QUERY_HOLIDAY_GREETINGS = url_head + "friendZone/getHolidayPhotos";//查询节日祝福贺图
        QUERY_MC_EQUITY = url_head + "shouldKnow/selectEquFlag";//权益卡提示

        QUERY_ADSIFT_CUSTOMER = url_head + "adEvaluation/search";//集中营销兑奖客户查询
        QUERY_DK_PERMISSION = url_head + "permissions/dakao";//快贷推文分享权限
        QUERY_CUSSVCREPORT_PERMISSION = url_head + "permissions/whiteList";//客户服务报告权限白名单
        // Unlike its neighbours this assignment ignores url_head. The full production address is
        // stored as is, whatever environment was chosen above.
        GET_BEHAVIOR_TRACE = "https://cip.insurer.example/cip-record-prod/evt/user/events/getBehaviorTrace";

        //保单检视APP兼容
        EVALUATE_NEW_CUSTOMER = url_head + "preCustomer/updatePreCustomerInfo";//提交新客户保单检视标签
        EVALUATE_OLD_CUSTOMER = url_head + "preCustomer/updateOldCustomerLabel";//提交老客户保单检视标签
        GET_CUSINFO_BY_ID = url_head + "preCustomer/getPreCustomerIdAndFullName";//根据selectId回显
        GET_BANK_LIST = url_head + "preCustomer/getBanks";
        GET_NET_BELONG_LIST = url_head + "preCustomer/getNetworks";
        GET_BANK_CTLS_LIST = url_head + "policy/sieve";
        // The _YJ variant reaches bancassurance/performanceSieve, while GET_BANK_CTLS_LIST reaches
        // policy/sieve.
        GET_BANK_CTLS_LIST_YJ = url_head + "bancassurance/performanceSieve";
        GET_NETWORK_LIST_BY_BANK_AND_NAME = url_head + "policy/netPoint";
        // The bancassurance product list lives under policy/, while GET_INSURE_PRODUCT_LIST
        // further down points to preCustomer/productList.
        GET_INSURE_PRODUCT_LIST_YB= url_head + "policy/productList";
        GET_SM_POLICY_DETAIL= url_head+"policy/policyInfo";

        // Another fixed absolute address. Assigning it inside resetUrl still gives it a value on
        // every rebuild, but the value never varies.
        GET_SALE_CLUE = "https://cip.insurer.example/cip-ms-prod/api/v1.0/userClue/clueList";

        // The dailyRecord/ fields that follow all append to the same base. Only the trailing
        // method name differs between them.
        GET_VISIT_TYPE = url_head+"dailyRecord/getVisitType";
        GET_VISIT_STATE = url_head+"dailyRecord/getVisitState";
        QUERY_LOG= url_head+"dailyRecord/getDailyRecords";
        QUERY_DAY_LOG_TODO= url_head+"dailyRecord/isHaveUnfinished";
        ADD_DAILY_RECORD= url_head+"dailyRecord/addNewDailyRecord";
        UPDATE_DAILY_RECORD= url_head+"dailyRecord/updateDailyRecord";
        QUERY_DAILY_RECORD= url_head+"dailyRecord/getDetailDailyRecord";
        QUERY_LOG_MANAGE_RECORD= url_head+"dailyRecord/dailyRecordManage";
        QUERY_STAFF_RECORD= url_head+"dailyRecord/personDailyManage";
        QUERY_STAFF_CUS= url_head+"dailyRecord/getCustomers";
        QUERY_GUIDE_USER= url_head+"dailyRecord/getUnderAdmin";
        QUERY_CUSTOMERID_BY_HTREE= url_head+"dailyRecord/getCustomerId";
        QUERY_LOG_BY_CUSTOMERID= url_head+"dailyRecord/getDailyByCustomerId";
        CHECK_POLICY_AGENT= url_head+"dailyRecord/checkPolicyAgent";

        GET_TRAINING_TOKEN= url_head+"token/trainingPlatform";

        GET_SVCLOG_PIC_TAG= url_head+"service_history/picturelabel";
        // These log and review fields use bancassurance/. The similarly described
        // QUERY_LOG_VERIFY_LIST and VERIFY_LOG later use the same method names under
        // service_history/.
        QUERY_SVCLOG_LIST= url_head+"bancassurance/selectDailyRecord";
        ADD_SVCLOG_SLEEP= url_head+"bancassurance/addDailyRecord";
        ADD_SVCLOG_PIC_EVALUATE= url_head+"bancassurance/examineInterviewForm";
        QUERY_SVCLOG_VERIFY_LIST= url_head+"bancassurance/selectExamineSleepPolicy";
        VERIFY_SVCLOG= url_head+"bancassurance/updateExamineSleepPolicy";
        // The internalreform/ fields share one controller. The organisation-level fields differ
        // only by method name (sevenorgan, fiveorgan, sixorgan).
        FEELIST_AND_RESINFO= url_head+"internalreform/internalpremium";
        QUERY_COMMON_FUCTIONS= url_head+"eventTracking/commonFunctions";
        QUERY_ORGAN_MULTILEVEL= url_head+"internalreform/sevenorgan";
        QUERY_ORGAN_LEVEL5= url_head+"internalreform/fiveorgan";
        QUERY_ORGAN_LEVEL678= url_head+"internalreform/sixorgan";
        QUERY_ME_INSURE_FEE_BOARD= url_head+"internalreform/internalpremiumdetail";
        QUERY_ME_HUMAN_RES_BOARD= url_head+"internalreform/internalmanpowerdetail";

        GET_INSURE_PRODUCT_LIST= url_head+"preCustomer/productList";
        // Shares selectExamineSleepPolicy with QUERY_SVCLOG_VERIFY_LIST, but the service_history/
        // prefix makes it a different endpoint.
        QUERY_LOG_VERIFY_LIST= url_head+"service_history/selectExamineSleepPolicy";
        VERIFY_LOG= url_head+"service_history/updateExamineSleepPolicy";
        QUERY_HAND_INSURE_TOKEN= url_head+"insurance/token";



        // Channel switching stays under account/ with the other sign-in paths, so it follows the
        // chosen base like LOGIN.
        SWITCH_NQ_CHANNEL= url_head+"account/switchChannel";
        UPLOAD_FILE= url_head+"oss/uploadFile";
        // The renewal/ fields split paid and unpaid lists into separate endpoints, plus one detail
        // endpoint.
        GET_UNPAY_POLICY_LIST= url_head+"renewal/unpaidlist";
        GET_PAID_POLICY_LIST= url_head+"renewal/paidlist";
        GET_POLICY_LIST_DETAIL_UNPAY= url_head+"renewal/informationdetail";
        // The second personal-centre field appends "whethershow" to the same method name, giving a
        // distinct endpoint.
        QUERY_PERSONAL_CENTER= url_head+"personalcenter/selectplate";
        QUERY_PERSONAL_CENTER_SHOW= url_head+"personalcenter/selectplatewhethershow";

        // The last three assignments are absolute addresses on the same host as GET_SALE_CLUE.
        // Their position at the end of the method has no effect, since nothing reads them during
        // the rebuild.
        QUERY_INFORMATION = "https://cip.insurer.example/cip-ms-prod/api/v1.0/material/queryAppHomepageInformation";
        MATERIAL_FORWARD_ADD = "https://cip.insurer.example/cip-ms-prod/api/v1.0/forward/record";
        // Uses the cip-record-prod path on that host, like GET_BEHAVIOR_TRACE, rather than the
        // cip-ms-prod path used just above.
        QUERY_USER_AGENT_INFO = "https://cip.insurer.example/cip-record-prod/user/agentInfo";

    }

}
