/*
 * Stand-in for the insurer's app server (see Backend): which handler answers each endpoint of
 * utils/ConfigUrl. One line per endpoint: the verb, the seed collection and its key, the paging
 * style and the request fields that name record fields.
 */
package backend;

import static backend.Routes.Paging.CURSOR;
import static backend.Routes.Paging.CUSTOMER;
import static backend.Routes.Paging.PAGES;
import static backend.Routes.Reply.ID;
import static backend.Routes.Reply.KEY;
import static backend.Routes.Reply.RECORD;
import static backend.Routes.add;
import static backend.Routes.block;
import static backend.Routes.custom;
import static backend.Routes.delete;
import static backend.Routes.event;
import static backend.Routes.get;
import static backend.Routes.list;
import static backend.Routes.token;
import static backend.Routes.update;
import static backend.Routes.upload;

final class Table {
    private Table() {
    }

    static void define() {
        // ---- account: login, sessions, captcha and SMS codes (Auth)
        custom("account/login", Auth::login).open();
        custom("account/newLogin", Auth::newLogin).open();
        custom("account/visitorLogin", Auth::visitorLogin).open();
        custom("account/randomImage", Auth::randomImage).open();
        custom("account/refreshSession", Auth::refreshSession).open();
        custom("account/check", Auth::check).open();
        custom("account/checkVisitorAccount", Auth::checkVisitorAccount).open();
        custom("account/getSmsCodeNew", Auth::getSmsCodeNew).open();
        custom("account/reset", Auth::reset).open();
        custom("account/visitorBindAgent", Auth::visitorBindAgent).open();
        custom("common/arithmeticCode", Auth::arithmeticCode).open();
        custom("account/getmodellist", Auth::moduleList);
        custom("account/quit", Auth::quit);
        custom("account/logoff", Auth::logoff);
        custom("account/switchChannel", Auth::switchChannel);
        custom("account/myInfo", Auth::myInfo);
        custom("account/savePic", Auth::savePic);

        // ---- home, icons, banners, personal centre
        custom("banner/queryForAll", Custom::home).open();
        list("banner/NewQueryBanner1", "banners").open().filter(Custom::named);
        custom("icon/getIcon", Custom::icons).open();
        block("eventTracking/commonFunctions", "commonFunctions").open();
        block("personalcenter/selectplatewhethershow", "meCenterShow").open();
        custom("personalcenter/selectplate", Custom::meCenter);
        custom("apk/queryAPK", Custom::apk).open();
        custom("apk/queryAPKNew", Custom::apk).open();
        block("location/document", "address").open();
        custom("search/getMessage", Custom::search);
        custom("decode/decodeImage", Custom::decodeImage);
        custom("eschool/data", Custom::eschool).open();

        // ---- statistics and tracking (kept as events)
        event("login/times").open();
        event("eventTracking/save").open();
        event("stepNumber/saveStepNumber").open();
        event("click/addClickShareInfo");
        event("click/addClickInfo");
        event("quick/shareQuickAll");
        event("quick/selectQuickStartInfo");
        event("quick/selectQuickToolInfo");

        // ---- tokens for partner pages
        token("token/trainingPlatform");
        token("insurance/token");
        token("oauthToken/getToken").reply(RECORD);

        // ---- permissions and flags of the session's agent
        custom("permissions/dakao", Custom::dakao);
        custom("permissions/whiteList", r -> Env.ok(r.agent.getBooleanValue("cusSvcReport")));
        custom("teamManage/isCX", r -> Env.ok(Routes.obj("isCX", r.agent.getString("isCX"))));
        custom("confBaodanManager/queryBaodanManager", r -> Env.ok(Routes.obj("exist", r.agent.getBooleanValue("bdgjExist"))));
        custom("appletAgentInfo/getBindAgent", Custom::bindWx).open();

        // ---- customers
        list("preCustomer/getOldCustomerList", "customers").where("category", "old").paging(CUSTOMER).map("customerName", "fullName")
                .filter(Custom::holds).filter(Custom::protects)
                .ignore("agentSource", "birthdayStartDate", "birthdayEndDate").filter(Custom::sourced).filter(Custom::bornIn)
                .ignore("ageStart", "ageEnd").filter(Custom::aged).filter(Custom::paysFor)
                .ignore("policyCode").filter(Custom::holdsPolicy)
                .ignore("policyNumStart", "policyNumEnd", "premiumStart", "premiumEnd").filter(Custom::insured).wrap(Custom::genderText);
        list("preCustomer/selectSleepPolicy", "customers").where("category", "old").where("isSleep", "Y").paging(CUSTOMER)
                .map("customerName", "fullName").filter(Custom::holds).filter(Custom::protects)
                .ignore("agentSource", "birthdayStartDate", "birthdayEndDate").filter(Custom::sourced).filter(Custom::bornIn)
                .ignore("ageStart", "ageEnd").filter(Custom::aged).filter(Custom::paysFor)
                .ignore("policyCode").filter(Custom::holdsPolicy)
                .ignore("policyNumStart", "policyNumEnd", "premiumStart", "premiumEnd").filter(Custom::insured).wrap(Custom::genderText);
        list("bancassurance/selectSleepPolicy", "customers").where("category", "old").where("isSleep", "Y").paging(CUSTOMER)
                .map("customerName", "fullName").filter(Custom::protects)
                .ignore("agentSource", "birthdayStartDate", "birthdayEndDate").filter(Custom::sourced).filter(Custom::bornIn)
                .filter(Custom::paysFor).filter(Custom::classed).ignore("serviceTimeStart", "serviceTimeEnd").filter(Custom::served)
                .ignore("policyNumStart", "policyNumEnd", "premiumStart", "premiumEnd").filter(Custom::insured).wrap(Custom::genderText);
        list("preCustomer/getPreCustomerList", "customers").where("category", "pre").paging(CUSTOMER).map("customerName", "fullName")
                .ignore("oldCustomerId").filter(Custom::holds).filter(Custom::unboundOrAsked).filter(Custom::protects)
                .ignore("agentSource", "birthdayStartDate", "birthdayEndDate").filter(Custom::sourced).filter(Custom::bornIn)
                .ignore("ageStart", "ageEnd").filter(Custom::aged).filter(Custom::paysFor).filter(Custom::classed)
                .ignore("serviceTimeStart", "serviceTimeEnd").filter(Custom::served)
                .ignore("policyNumStart", "policyNumEnd", "premiumStart", "premiumEnd").filter(Custom::insured).wrap(Custom::genderText);
        list("customer/getCarCustomerList", "customers").where("category", "car").paging(CUSTOMER).map("customerName", "fullName")
                .filter(Custom::protects).filter(Custom::classed)
                .ignore("serviceTimeStart", "serviceTimeEnd").filter(Custom::served)
                .ignore("policyNumStart", "policyNumEnd", "premiumStart", "premiumEnd").filter(Custom::insured).wrap(Custom::genderText);
        list("customer/queryOldCustomer", "customers").where("category", "old").map("sreachStr", "fullName");
        list("customer/getCardCustomerList", "cardCustomers").paging(PAGES).map("customerName", "policyHolderName")
                .map("premiumStart", "prem").map("premiumEnd", "prem").date("startDate");
        list("customer/getCardCustomerListNew", "cardCustomers").paging(PAGES).map("customerName", "policyHolderName");
        list("customer/getPolicyList", "policiesJX").paging(PAGES);
        custom("dailyRecord/getUnderAdmin", Custom::underAdmin);
        custom("customer/addNewCustomer", Custom::addNewCustomer);
        custom("customer/isRegularCustomer", Custom::isRegularCustomer);
        get("customer/queryCustomerInfo", "customers", "customerId");
        get("customer/queryCustomerInfo2", "customers", "customerId").wrap(Custom::addressNames);
        get("customer/queryCustomerInfoByCustomerId", "customers", "customerId").wrap(Custom::addressNames);
        get("preCustomer/getOldCustomerInfo", "customers", "customerId").wrap(rec -> Routes.obj("customerMessage", rec));
        get("preCustomer/getPreCustomerInfo", "customers", "customerId").wrap(rec -> Routes.obj("customerMessage", rec));
        update("customer/updateByCustomerId", "customers", "customerId").then(rec -> rec.put("mobile", rec.get("phone")));
        update("customer/updateCarInfo", "customers", "customerId");
        update("preCustomer/updateOldCustomerDefinedLabel", "customers", "customerId").map("oldCustomerId", "customerId");
        update("preCustomer/updateOldCustomerLabel", "customers", "customerId").map("oldCustomerId", "customerId")
                .map("sex", "gender");
        update("preCustomer/updatePreCustomerInfo", "customers", "customerId");
        delete("customer/deleteByCustomerId", "customers", "customerId");
        custom("preCustomer/mergeCustomer", Custom::bindPreToOld);
        custom("preCustomer/getPreCustomerId", Custom::preCustomerId);
        custom("preCustomer/getPreCustomerIdAndFullName", Custom::preCustomerByThirdParty);
        custom("dailyRecord/getCustomerId", Custom::customerIdByNamePhone);
        get("customer/getCarSecurityInfo", "carSecurity", "customerId");
        custom("customer/selectJobName", Custom::jobs);
        block("preCustomer/getBanks", "banks");
        block("preCustomer/getNetworks", "networks");
        list("preCustomer/productList", "products").paging(PAGES).map("name", "productName").noScope();

        // ---- a customer's family, extras, other insurance, finance
        list("family/queryByCustomerId2", "family").map("customerIdStr", "customerId");
        get("family/queryByFamilyCode", "family", "familyCode");
        add("family/addFamilyInfo", "family", "familyCode").map("customerIdStr", "customerId").id("F", false).reply(ID)
                .then(Custom::familyNames);
        update("family/updateByFamilyCode", "family", "familyCode").then(Custom::familyNames);
        delete("family/deleteByFamilyCode", "family", "familyCode");
        custom("customerExtra/queryByCustomerId2", Custom::customerExtra);
        custom("customerExtra/addCustomerExtra", Custom::saveCustomerExtra);
        add("other/addOtherInfo", "otherInfo", "id").map("customerIdStr", "customerId").id("", true).reply(ID);
        delete("other/deleteByKey", "otherInfo", "otherKey");
        list("customer/getNewCustomerOtherSecurity", "otherSecurity");
        list("customer/getOldCustomerOtherSecurity", "otherSecurity");
        custom("customer/saveNewCustomerOtherSecurity", Custom::saveOtherSecurity);
        custom("customer/saveOldCustomerOtherSecurity", Custom::saveOtherSecurity);
        delete("customer/removeNewCustomerOtherSecurity", "otherSecurity", "id");
        delete("customer/removeOldCustomerOtherSecurity", "otherSecurity", "id");
        list("customer/getOldCustomerFinancial", "finance");
        list("customer/queryNewCustomerFinancial", "finance");
        add("customer/addNewCustomerFinancial", "finance", "id").map("BandAccount", "bandAccount").id("", true).reply(KEY)
                .then(rec -> rec.put("policyCodeList", Routes.arr(rec.get("policyCode"))));
        update("customer/updateNewCustomerFinancial", "finance", "id").map("IdStr", "id").map("BandAccount", "bandAccount")
                .then(rec -> rec.put("policyCodeList", Routes.arr(rec.get("policyCode"))));
        delete("customer/deleteNewCustomerFinancial", "finance", "id").map("Id", "id");
        list("customer/listByCustomerId", "policies").wrap(rows -> Custom.each(rows, Custom::withMainProduct));

        // ---- policy check-up customers and reports
        list("policyMedical/queryPolicyExtraInfos", "policyExtras").map("customerIdStr", "customerId");
        add("policyMedical/addProductInfo", "policyExtras", "code").map("customerIdStr", "customerId")
                .map("amountStr", "amount").map("policyYearStr", "policyYear").id("PX", false).reply(ID);
        delete("policyMedical/deleteProductInfo", "policyExtras", "code");
        custom("hcCustomer/checkNewCustomer", Custom::checkNewCustomer);
        custom("hcCustomer/addNewCustomer", Custom::addHcCustomer);
        list("history/queryHistoryByCustomerName", "assessments").paging(CURSOR);
        delete("history/deleteHistoryByCustomerId", "assessments", "customerId").map("customerIdStr", "customerId");
        custom("preciseSale/queryRecentProduct", Custom::recentProduct);
        custom("preciseSale/purchaseIntention", Custom::purchaseIntention);
        custom("adEvaluation/search", Custom::adSearch);
        list("medical/getMedical", "healthChecks").paging(PAGES);

        // ---- policies
        custom("policy/list", Custom::policyList);
        custom("policy/policyList", Custom::policyList);
        get("policy/detail", "policies", "policyCode").wrap(p -> Routes.arr(Custom.policyRow(p)));
        get("policy/findPolicyDetailByPolicyCode", "policies", "policyCode").wrap(p -> Routes.arr(Custom.policyRow(p)));
        get("policy/findPolicyDetail", "policies", "policyCode").wrap(p -> Routes.arr(Custom.policyRow(p)));
        get("policy/policyInfo", "policies", "policyCode").wrap(p -> Routes.arr(Custom.policyRow(p)));
        list("policy/listAllByCustomerId", "policies");
        list("policy/listByCustomerId", "policies").date("policyDueTime").wrap(rows -> Custom.each(rows, Custom::policyRow));
        list("policy/listByCustomerId1", "policies").date("policyDueTime").wrap(rows -> Custom.each(rows, Custom::policyRow));
        list("bancassurance/listByCustomerId", "policies").where("isSleep", "Y").wrap(rows -> Custom.each(rows, Custom::policyRow));
        list("policy/listByCustomerName", "policies").paging(CURSOR).date("policyDueTime").wrap(rows -> Custom.each(rows, Custom::policyRow));
        list("policy/netPoint", "netPoints").paging(PAGES).map("code", "bankCode").map("name", "bankName").noScope();
        list("policy/productList", "products").paging(PAGES).map("name", "productName").noScope();
        block("policy/sieve", "bankSieve");
        block("bancassurance/performanceSieve", "bankSieve");
        custom("newmessage/renewaljump", Custom::renewalJump);
        custom("dailyRecord/checkPolicyAgent", Custom::checkPolicyAgent);

        // ---- renewals
        custom("renewal/unpaidlist", Custom::renewalList);
        custom("renewal/paidlist", Custom::renewalList);
        custom("renewal/informationdetail", Custom::renewalDetail);

        // ---- service history
        list("service_history/list", "serviceHistory");
        list("service/serviceList", "serviceHistory").where("customerType", "3");
        custom("service_history/listAllService", Custom::listAllService);
        custom("service_history/getOne", Custom::serviceOne);
        custom("service_history/insert", Custom::saveService);
        custom("service_history/update", Custom::saveService);
        delete("service_history/delete", "serviceHistory", "serviceCode").wrap(rec -> null);
        custom("content/getByServiceType", Custom::serviceTypes);
        list("service_history/listAllServiceContent", "serviceContents").noScope();
        block("service_history/picturelabel", "picLabels");
        get("testimonials/getEvaluateInfo", "evaluations", "infoId");

        // ---- work logs and service audit
        custom("dailyRecord/getDailyRecords", Custom::dailyRecords);
        custom("dailyRecord/isHaveUnfinished", Custom::unfinishedDays);
        add("dailyRecord/addNewDailyRecord", "dailyRecords", "id").where("logType", "1").id("", true).then(Custom::logAwaitingAudit);
        update("dailyRecord/updateDailyRecord", "dailyRecords", "id").then(Custom::logAwaitingAudit);
        get("dailyRecord/getDetailDailyRecord", "dailyRecords", "id").team().wrap(Custom::withTypes);
        list("dailyRecord/getDailyByCustomerId", "dailyRecords").wrap(rows -> Custom.each(rows, Custom::withTypes));
        custom("dailyRecord/personDailyManage", Custom::staffRecords);
        custom("dailyRecord/dailyRecordManage", Custom::groupRecords);
        custom("dailyRecord/getCustomers", Custom::staffCustomers);
        block("dailyRecord/getVisitState", "visitStates");
        custom("dailyRecord/getVisitType", Custom::visitTypes);
        add("bancassurance/addDailyRecord", "dailyRecords", "id").where("logType", "2").where("recordStatus", "1").id("", true).reply(KEY)
                .then(Custom::awaitingAudit);
        update("bancassurance/examineInterviewForm", "dailyRecords", "id").reply(KEY).then(Custom::awaitingAudit);
        list("bancassurance/selectDailyRecord", "dailyRecords").where("logType", "2");
        custom("bancassurance/selectExamineSleepPolicy", Custom::verifyList);
        custom("service_history/selectExamineSleepPolicy", Custom::verifyList);
        custom("bancassurance/updateExamineSleepPolicy", Custom::verify);
        custom("service_history/updateExamineSleepPolicy", Custom::verify);

        // ---- attendance
        custom("clockInNew/getClockInTime", Custom::clockInTime);
        custom("clockInNew/clockInOnce", Custom::clockIn);
        custom("clockInNew/getClockInRecordNearly", Custom::lastClockIn);
        custom("clockInNew/getClockInRecordByDate", Custom::clockInMonth);
        custom("clockInNew/getSupplementDiligenceTimes", Custom::supplementQuota);
        list("clockInNew/getLeaveRecordByAgentCode", "leaves").paging(PAGES).date("leaveDateStart");
        add("clockInNew/addLeave", "leaves", "id").where("approvalStatus", "1").stamp("applicationTime").id("", true);
        list("clockInNew/getSupplementDiligenceRecordByAgentCode", "supplements").paging(PAGES).date("dateOfRepair");
        custom("clockInNew/addSupplementDiligence", Custom::addSupplement);

        // ---- achievement, commission, team
        custom("performance/getChannelList", Custom::departs);
        custom("performance/getPerformance", Custom::performance);
        custom("bancassurance/performance", Custom::performance);
        custom("performance/getPerformanceList", Custom::performanceList);
        custom("performance/getPolicyList", Custom::agentPolicies);
        get("performance/getPolicyDetail", "performancePolicies", "policyCode").team();
        custom("bancassurance/performancelist", Custom::agentPolicies);
        get("bancassurance/performancelistdetails", "performancePolicies", "policyCode").team();
        custom("bancassurance/performancemessagenew", Custom::performanceByAgent);
        custom("commission/queryPersonalInfo", Custom::personalInfo);
        custom("commission/queryCommissionInfo", Custom::commission);
        block("commission/queryCommissionTitle", "commissionTips");
        list("commission/queryCommissionPolicyInfo", "commissionPolicies").paging(PAGES);
        custom("tlClub/getAgentInfo", Custom::departs);
        custom("tlClub/getTLClubPerformance", Custom::tlClub);
        custom("teamManagement/getAgent", Custom::teamTree);
        custom("teamManagemnt/getGeneratione", Custom::generation);
        custom("internalreform/fiveorgan", Custom::organs);
        custom("internalreform/sixorgan", Custom::organs);
        custom("internalreform/sevenorgan", Custom::organs);
        custom("internalreform/internalpremium", Custom::feeInfo);
        custom("internalreform/internalpremiumdetail", Custom::feeBoard);
        custom("internalreform/internalmanpowerdetail", Custom::manpowerBoard);

        // ---- messages
        list("newmessage/getMessageList", "messages").paging(PAGES).wrap(rows -> Custom.each(rows, Custom::birthdayAges));
        list("pullDown/getMessageList", "messages").where("flag", "0").wrap(rows -> Custom.each(rows, Custom::withTypeIcon));
        custom("newmessage/getMessageFlag", Custom::messageFlag).open();
        custom("newmessage/getMessageDetail", Custom::messageDetail);
        custom("newmessage/clearUnread", Custom::clearUnread);
        custom("newmessage/clearnotreadtotal", Custom::clearUnread);
        custom("newmessage/unReadSetRead", Custom::markRead);
        custom("newmessage/deleteMessage", Custom::deleteMessages);
        custom("newmessage/typeMessage", Custom::messageTypes);
        custom("newmessage/typeMessageCenter", Custom::messageCenter);

        // ---- mini program card
        custom("appletAgentInfo/get", Custom::miniProgramInfo);
        custom("appletAgentInfo/save", Custom::saveMiniProgramInfo);
        list("appletAgentInfo/getCustomer", "mpCustomers").paging(PAGES);

        // ---- e-school, learning, sale tools, equity and health cards
        custom("shouldKnow/selectAll", Custom::shouldKnow);
        list("shouldKnow/selectEquFlag", "welfare").paging(PAGES).filter(Custom::recent);
        list("friendZone/queryAllFriendZone", "moments").paging(PAGES).noScope();
        block("friendZone/getHolidayPhotos", "holidayPhotos").open();
        list("equity/marketingTools", "saleTools").filter(Custom::forChannel);
        block("equity/poster", "poster");
        custom("equity/list", Custom::equityCards);
        custom("equity/bind", Custom::bindCard);

        // ---- uploads and feedback
        upload("oss/upload", "picture").reply(RECORD);
        upload("oss/uploadFile", "file").reply(RECORD);
        upload("appletAgentInfo/appletOss", "picture").reply(KEY);
        upload("quick/uploadQrcode", "picture").reply(KEY);
        add("feedback/submit", "feedback", "id").id("FB", false).stamp("submitTime");

        // ---- the fixed cip.insurer.example addresses
        custom("cip-ms-prod/api/v1.0/material/queryAppHomepageInformation", Custom::information).open();
        custom("cip-ms-prod/api/v1.0/forward/record", Custom::forward).open();
        custom("cip-ms-prod/api/v1.0/userClue/clueList", Custom::saleClues).open();
        custom("cip-record-prod/evt/user/events/getBehaviorTrace", Custom::behaviorTrace).open();
        custom("cip-record-prod/user/agentInfo", Custom::cipAgentInfo).open();
    }
}
