/*
 * Stand-in for the insurer's app server (see Backend): the endpoints that need their own logic
 * (home and icons, messages, customers, policies and renewals, logs and audits, attendance,
 * achievement, team, cards, the cip addresses). Each computes its answer from the request and
 * the stored records.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Custom {
    private Custom() {
    }

    static Store st() {
        return Backend.store;
    }

    static String s(JSONObject o, String k) {
        return o == null ? "" : Store.str(o.get(k));
    }

    static double d(Object o) {
        double v = Store.value(o);
        return Double.isNaN(v) ? 0 : v;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** The session agent's records of a collection. */
    static List<JSONObject> mine(Req r, String coll) {
        return Store.all(st().coll(coll), "agentCode", r.agentCode());
    }

    /** Agents below me: by leader (recursively), or for internal staff everyone of their organisation. */
    static Set<String> team(String me) {
        Set<String> out = new HashSet<>();
        JSONObject self = st().agent(me);
        if (self == null) return out;
        if ("N".equals(self.getString("saleChannel"))) {
            String organ = s(self, "organCode");
            for (Object o : st().coll("agents")) {
                JSONObject a = (JSONObject) o;
                if (!organ.isEmpty() && s(a, "organCode").startsWith(organ)) out.add(s(a, "agentCode"));
            }
            return out;
        }
        List<String> todo = new ArrayList<>(Arrays.asList(me));
        while (!todo.isEmpty()) {
            String lead = todo.remove(0);
            for (Object o : st().coll("agents")) {
                JSONObject a = (JSONObject) o;
                if (lead.equals(s(a, "leaderCode")) && out.add(s(a, "agentCode"))) todo.add(s(a, "agentCode"));
            }
        }
        return out;
    }

    static Set<String> meAndTeam(Req r) {
        Set<String> codes = team(r.agentCode());
        codes.add(r.agentCode());
        return codes;
    }

    /** Whether the value lies within the request's from and to fields (each bound only when given). */
    static boolean within(Req r, String from, String to, Object value) {
        return !(r.has(from) && Store.compare(value, r.p(from), false) < 0 || r.has(to) && Store.compare(value, r.p(to), true) > 0);
    }

    static JSONArray dataList(Req r) {
        String text = r.p("dataList").trim();
        return text.startsWith("[") ? JSON.parseArray(text) : new JSONArray();
    }

    // ---------------------------------------------------------------- home

    static Object home(Req r) {
        JSONObject home = Store.copy(st().block("home"));
        JSONObject a = r.agent != null ? r.agent : st().agent(r.p("agentCode"));
        home.put("haveApplet", a != null && Store.find(st().coll("mpAgentInfo"), "agentCode", a.getString("agentCode")) != null);   // a card saved
        String mmdd = Store.today().substring(5);
        boolean birthday = false;
        if (a != null) {
            for (JSONObject c : Store.all(st().coll("customers"), "agentCode", a.getString("agentCode"))) {
                if (s(c, "birthdayStr").endsWith(mmdd)) birthday = true;
            }
        }
        home.put("birthdayFlag", birthday ? "Y" : "N");
        if (a != null) {
            List<JSONObject> unread = new ArrayList<>();
            for (JSONObject m : Store.all(st().coll("messages"), "agentCode", a.getString("agentCode"))) if ("0".equals(s(m, "flag"))) unread.add(m);
            unread.sort((x, y) -> s(y, "messageCreateTime").compareTo(s(x, "messageCreateTime")));
            home.put("xinxizixungundong", unread);
        }
        home.put("passwordPromptState", "N");
        if (a != null && !s(a, "passwordChangedDate").isEmpty()) {
            long left = 90 - (System.currentTimeMillis() - (long) d(a.get("passwordChangedDate"))) / 86400000L;
            if (left >= 0 && left <= 7) {
                home.put("passwordPromptState", "Y");
                home.put("passwordMessage", "您的密码将于" + left + "天后过期，请及时修改");
            }
        }
        return Env.ok(home);
    }

    /** The banners the request's ids name (comma-separated), all when none. */
    static boolean named(Req r, JSONObject banner) {
        return r.p("ids").trim().isEmpty() || Arrays.asList(r.p("ids").split(",")).contains(s(banner, "bannerCode"));
    }

    /** The icon lists; an icon naming channels shows only for those channels. */
    static Object icons(Req r) {
        JSONObject all = Store.copy(st().block("icons"));
        String channel = r.p("channel");
        for (Map.Entry<String, Object> e : all.entrySet()) {
            if (!(e.getValue() instanceof JSONArray)) continue;
            JSONArray kept = new JSONArray();
            for (Object o : (JSONArray) e.getValue()) {
                JSONObject icon = (JSONObject) o;
                JSONArray chs = (JSONArray) icon.remove("channels");
                if (channel.isEmpty() || chs == null || chs.contains(channel)) kept.add(icon);
            }
            e.setValue(kept);
        }
        return Env.ok(all);
    }

    static Object meCenter(Req r) {
        JSONObject me = Store.copy(st().block("meCenter"));
        String year = Store.today().substring(0, 4);
        double fyc = 0;
        double prem = 0;
        for (JSONObject p : mine(r, "performancePolicies")) {
            if (s(p, "issueDate").startsWith(year)) {
                fyc += d(p.get("fyc"));
                prem += d(p.get("standardPremium"));
            }
        }
        JSONObject yj = me.getJSONObject("woDeYeJi");
        if (yj != null) {
            yj.put("fyc", money(fyc));
            yj.put("standardPremium", money(prem));
        }
        JSONObject tg = me.getJSONObject("baoDanTuoGuan");
        if (tg != null) {
            List<JSONObject> policies = mine(r, "policies");
            Set<String> holders = new HashSet<>();
            for (JSONObject p : policies) holders.add(s(p, "customerId"));
            int members = 0;
            for (Object o : st().coll("family")) if (holders.contains(s((JSONObject) o, "customerId"))) members++;
            tg.put("policyNumber", String.valueOf(policies.size()));
            tg.put("familyNumber", String.valueOf(holders.size()));
            tg.put("memberNumber", String.valueOf(members + holders.size()));
        }
        JSONObject dd = me.getJSONObject("woDeDingDan");
        if (dd != null) {
            int toSubmit = 0;
            int notInsured = 0;
            for (JSONObject o : mine(r, "orders")) {
                if ("待提交".equals(s(o, "status"))) toSubmit++;
                if ("未承保".equals(s(o, "status"))) notInsured++;
            }
            dd.put("toBeSubmitted", String.valueOf(toSubmit));
            dd.put("notInsured", String.valueOf(notInsured));
        }
        return Env.ok(me);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static Object apk(Req r) {
        JSONObject apk = st().block("apk");
        JSONObject d = Store.copy(apk);
        String latest = s(apk, "versionNumber");
        boolean older = r.has("versionNumber") && compareVersions(r.p("versionNumber"), latest) < 0;
        d.put("isLatestVersion", older ? "N" : "Y");
        d.put("type", older ? "2" : "1");
        d.put("isOssFileLatestVersion", s(apk, "ossFileVerNum").equals(r.p("ossFileVerNum")) ? "Y" : "N");
        return Env.ok(d);
    }

    /** Products and articles whose names hold the keyword, in the two groups the search page shows. */
    static Object search(Req r) {
        String q = r.p("message").trim();
        JSONArray products = new JSONArray();
        for (Object o : st().coll("products")) {
            if (s((JSONObject) o, "productName").contains(q)) products.add(o);
        }
        JSONArray infos = new JSONArray();
        for (Object o : st().coll("information")) {
            JSONObject i = (JSONObject) o;
            if (s(i, "contentTitle").contains(q)) {
                infos.add(Routes.obj("id", i.get("id"), "title", i.get("contentTitle"), "content", i.get("contentAbstract"),
                        "image", i.get("picUrl"), "linking", i.get("url"), "createTime", i.get("shelvesTime")));
            }
        }
        // The page's group ids: 100003 product library (linkAddress relative to its base URL), 100004 articles.
        JSONArray out = new JSONArray();
        if (!products.isEmpty()) out.add(Routes.obj("messageName", "产品库", "messageId", "100003",
                "linkAddress", "apph5/insurancestore/#/ProductLibList", "mapList", products, "informationList", new JSONArray()));
        if (!infos.isEmpty()) out.add(Routes.obj("messageName", "信息资讯", "messageId", "100004", "linkAddress", "",
                "mapList", new JSONArray(), "informationList", infos));
        return Env.ok(out);
    }

    /** A policy QR code ("保单号…投保人…被保人…"): Y when the policy exists with that holder. */
    static Object decodeImage(Req r) {
        // the app sends the scanned text as sendResult (imgStr empty)
        String text = r.p("sendResult").isEmpty() ? r.p("imgStr") : r.p("sendResult");
        Matcher m = Pattern.compile("保单号(.*?)投保人(.*?)被保人").matcher(text);
        String ok = "N";
        if (m.find()) {
            JSONObject p = Store.find(st().coll("policies"), "policyCode", m.group(1).trim());
            if (p != null && s(p, "customerName").equals(m.group(2).trim())) ok = "Y";
        }
        return Env.ok(ok);
    }

    /** The e-school links carry the asker's channel as their query; the app appends its agentCode after it. */
    static Object eschool(Req r) {
        String text = JSON.toJSONString(st().block("eschool"))
                .replaceAll("(\"jumpUrl\":\"[^\"?]*)\"", "$1?channel=" + Matcher.quoteReplacement(r.p("channel")) + "\"");
        return Env.ok(JSON.parseObject(text));
    }

    static Object dakao(Req r) {
        return Env.ok(Routes.obj("iscan", r.agent.getBooleanValue("dakao"), "gender", r.agent.get("gender")));
    }

    static Object bindWx(Req r) {
        JSONObject a = r.agent != null ? r.agent : st().agent(r.p("agentCode"));
        return Env.ok(a != null && a.getBooleanValue("bindWx"));
    }

    // ---------------------------------------------------------------- customers

    static JSONObject newCustomer(Req r, String category) {
        JSONObject c = new JSONObject(true);
        c.put("customerId", st().newId("C"));
        c.put("agentCode", r.agentCode());
        c.put("category", category);
        c.put("isSleep", "N");
        c.put("label", "");
        c.put("customerLabel", new JSONArray());
        c.put("source", "1");
        c.put("gmtCreateStr", Store.now());
        return c;
    }

    /** The protection types by code (1–6), as the customer filter sends them. */
    static final List<String> PROTECTIONS = Arrays.asList("疾病险", "医疗险", "年金险", "人寿险", "意外伤害险", "意外医疗险");

    /** The customer's policies: how many, and their yearly premiums (元) added up. */
    static double[] holdings(JSONObject c) {
        List<JSONObject> held = Store.all(st().coll("policies"), "customerId", s(c, "customerId"));
        double prem = 0;
        for (JSONObject p : held) prem += d(p.get("policyPayFee"));
        return new double[]{held.size(), prem};
    }

    /** 最近服务: the date of the customer's latest service record (服务记录), null while there is none. */
    static String lastService(JSONObject c) {
        String last = null;
        for (JSONObject h : Store.all(st().coll("serviceHistory"), "customerId", s(c, "customerId"))) {
            if (last == null || s(h, "gmtCreateStr").compareTo(last) > 0) last = s(h, "gmtCreateStr");
        }
        return last == null ? null : last.substring(0, Math.min(10, last.length()));
    }

    /** A policy as the policy lists and details send it: how many policies its customer holds (保单 N), the customer's 最近服务 and birthday (the insured's too when it is the holder), its 网点 and 服务专员, its 保单年度 on the day, and the issuing agent's name, phone, 营业组 and 营业部. */
    static Object policyRow(Object o) {
        JSONObject p = Store.copy((JSONObject) o);
        JSONObject holder = Store.find(st().coll("customers"), "customerId", s(p, "customerId"));
        JSONObject agent = st().agent(s(p, "issueAgentCode"));
        p.put("totalPolicyNum", (int) holdings(p)[0]);
        p.put("lastContact", lastService(p));
        p.put("fourthBankName", p.get("bankDotName"));
        p.put("serviceHandler", p.get("serviceAgentName"));
        p.put("customerBirthday", s(holder, "birthdayStr"));
        if ("本人".equals(s(p, "relation"))) p.put("insuredCustomerBirthday", s(holder, "birthdayStr"));
        p.put("policyYear", policyYear(p, Store.today()));
        p.put("issueAgentName", s(agent, "name"));
        p.put("issueAgentPhoneNum", s(agent, "mobile"));
        p.put("groupChannelName", s(agent, "group"));
        p.put("deptChannelName", s(agent, "branch"));
        return p;
    }

    /** The customer lists show the gender (男/女) and the protection type as text (the customer's own record keeps M/F and the code), the customer's age, the count ("2件", not "2.0件") and yearly premiums (万) of the policies the customer holds, and the customer's 最近服务. */
    static Object genderText(Object data) {
        JSONArray out = new JSONArray();
        for (Object o : (List<?>) data) {
            JSONObject c = Store.copy((JSONObject) o);
            String g = s(c, "gender");
            c.put("gender", "M".equals(g) ? "男" : "F".equals(g) ? "女" : g);
            String kind = s(c, "protectionType");
            c.put("age", age(s(c, "birthdayStr")));
            double[] held = holdings(c);
            c.put("policyNumber", String.valueOf((int) held[0]));
            c.put("yearPayInsurance", wan(held[1]));
            c.put("nearlyService", lastService(c));
            if (kind.matches("[1-6]")) c.put("protectionType", PROTECTIONS.get(Integer.parseInt(kind) - 1));
            out.add(c);
        }
        return out;
    }

    /** A customer record with the names of its province, city and county codes (the address block), its class (客户分类) from its extras. */
    static Object addressNames(Object rec) {
        JSONObject c = Store.copy((JSONObject) rec);
        JSONObject a = (JSONObject) st().db.get("address");
        c.put("provinceName", s(Store.find(a.getJSONArray("province"), "pc", s(c, "province")), "pn"));
        c.put("cityName", s(Store.find(a.getJSONArray("city"), "cc", s(c, "city")), "cn"));
        c.put("countyName", s(Store.find(a.getJSONArray("county"), "coc", s(c, "ward")), "con"));
        c.put("category", s(Store.find(st().coll("customerExtras"), "customerId", s(c, "customerId")), "category"));
        // isMedical (是否体检): the agent holds a health check of this name and phone whose report is out
        boolean medical = false;
        for (JSONObject h : Store.all(st().coll("healthChecks"), "agentCode", s(c, "agentCode"))) {
            medical |= s(h, "realname").equals(s(c, "fullName")) && s(h, "mobile").equals(s(c, "phone")) && "3".equals(s(h, "usestatus"));
        }
        c.put("isMedical", medical ? "Y" : "N");
        return c;
    }

    static Object addNewCustomer(Req r) {
        String certi = r.p("certiCode").trim();
        if (!certi.isEmpty()) {
            for (JSONObject c : mine(r, "customers")) {
                if (certi.equals(s(c, "certiCode"))) {
                    return Env.ok(Routes.obj("addFlag", false, "customerId", c.get("customerId"), "message", "该客户已存在"));
                }
            }
        }
        JSONObject c = newCustomer(r, "pre");
        String linked = r.p("customerId");
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getKey().equals("customerId") && !e.getKey().equals("agentCode")) c.put(e.getKey(), e.getValue());
        }
        if (!linked.isEmpty() && !"0".equals(linked)) c.put("oldCustomerId", linked);
        c.put("birthdayStr", r.p("birthDayStr"));
        c.put("birthday", r.p("birthDayStr"));
        c.put("age", age(r.p("birthDayStr")));
        c.put("mobile", r.p("phone"));
        st().coll("customers").add(0, c);
        return Env.okMsg(Routes.obj("addFlag", true, "customerId", c.get("customerId"), "message", "新增成功"), "新增成功");
    }

    /** falg 1: not a company customer; 2: already this agent's customer; 3: another agent's customer. */
    static Object isRegularCustomer(Req r) {
        JSONObject found = null;
        for (Object o : st().coll("customers")) {
            JSONObject c = (JSONObject) o;
            if (!"old".equals(s(c, "category"))) continue;
            boolean same = r.has("certiCode") ? r.p("certiCode").equals(s(c, "certiCode"))
                    : r.p("fullName").equals(s(c, "fullName")) && r.p("birthDayStr").equals(s(c, "birthdayStr"))
                    && r.p("gender").equals(s(c, "gender"));
            if (same) found = c;
        }
        JSONObject d = new JSONObject(true);
        JSONArray others = new JSONArray();
        JSONArray company = new JSONArray();
        if (found == null) {
            d.put("falg", 1);
        } else {
            String id = s(found, "customerId");
            d.put("falg", r.agentCode().equals(s(found, "agentCode")) ? 2 : 3);
            d.put("customerId", id);
            others.addAll(Store.all(st().coll("otherSecurity"), "customerId", id));
            for (JSONObject p : Store.all(st().coll("policies"), "customerId", id)) {
                JSONObject main = firstProduct(p);
                company.add(Routes.obj("company", "中汇人寿", "coverage", main.get("amount"), "insurancetype", main.get("productAbbr"),
                        "timelimit", main.get("chargeYear")));
                d.put("policyCode", p.get("policyCode"));
            }
        }
        d.put("newHcCustomer", "0");
        d.put("otherInsurance", others);
        d.put("tianAnInsurance", company);
        return Env.ok(d);
    }

    /** Binds a prospective customer to an old one (the one bound before is released); no preCustomerId: unbinds. */
    static Object bindPreToOld(Req r) {
        String old = r.p("oldCustomerId");
        JSONObject pre = r.has("preCustomerId") ? Store.find(st().coll("customers"), "customerId", r.p("preCustomerId")) : null;
        if (r.has("preCustomerId") && pre == null) return Env.fail("InvalidParam", "客户不存在");
        for (JSONObject c : mine(r, "customers")) {
            if (old.equals(s(c, "oldCustomerId"))) c.remove("oldCustomerId");
        }
        if (pre == null) return Env.okMsg(null, "解绑成功");
        pre.put("oldCustomerId", old);
        return Env.okMsg(null, "合并成功");
    }

    /** A prospect bound to an old customer is listed only when that old customer asks (oldCustomerId). */
    static boolean unboundOrAsked(Req r, JSONObject c) {
        String bound = s(c, "oldCustomerId");
        return bound.isEmpty() || bound.equals(r.p("oldCustomerId"));
    }

    /** The customer lists' insurance filter: a policy of the product riskCode names, or of a name holding otherName. */
    static boolean holds(Req r, JSONObject c) {
        String name = r.has("riskCode") ? s(Store.find(st().coll("products"), "productCode", r.p("riskCode")), "productName") : r.p("otherName").trim();
        if (!r.has("riskCode") && name.isEmpty()) return true;
        for (JSONObject p : Store.all(st().coll("policies"), "customerId", s(c, "customerId"))) {
            if (!name.isEmpty() && mainProduct(p).contains(name)) return true;
        }
        return false;
    }

    /** The filter's 保障类型: the customer's protection type is one of the codes sent (type "1,3"). */
    static boolean protects(Req r, JSONObject c) {
        return r.p("type").isEmpty() || Arrays.asList(r.p("type").split(",")).contains(s(c, "protectionType"));
    }

    /** The filter's 客户来源 (agentSource "1,3"): one of the codes the row shows (a prospect's source, an old customer's agentSource). */
    static boolean sourced(Req r, JSONObject c) {
        List<String> own = Arrays.asList(s(c, "pre".equals(s(c, "category")) ? "source" : "agentSource").split(","));
        return r.p("agentSource").isEmpty() || Arrays.stream(r.p("agentSource").split(",")).anyMatch(own::contains);
    }

    /** The filter's 客户生日 (MM-dd to MM-dd, either end open): the birthday's month and day. */
    static boolean bornIn(Req r, JSONObject c) {
        String md = s(c, "birthdayStr").length() >= 10 ? s(c, "birthdayStr").substring(5, 10) : "";
        String from = r.p("birthdayStartDate").trim();
        String to = r.p("birthdayEndDate").trim();
        return (from.isEmpty() || md.compareTo(from) >= 0) && (to.isEmpty() || !md.isEmpty() && md.compareTo(to) <= 0);
    }

    /** The filter's 年龄 (ageStart to ageEnd, either end open): the age the rows show, worked out from the birthday. */
    static boolean aged(Req r, JSONObject c) {
        return within(age(s(c, "birthdayStr")), r, "ageStart", "ageEnd");
    }

    /** The filter's 保单号 (policyCode): one of the customer's policies, not only the one the record names. */
    static boolean holdsPolicy(Req r, JSONObject c) {
        if (!r.has("policyCode")) return true;
        for (JSONObject p : Store.all(st().coll("policies"), "customerId", s(c, "customerId"))) {
            if (r.p("policyCode").trim().equals(s(p, "policyCode"))) return true;
        }
        return false;
    }

    /** The filter's 交费年期 (startPaymentYear to endPaymentYear): a policy of the customer paid over so many years. */
    static boolean paysFor(Req r, JSONObject c) {
        if (!r.has("startPaymentYear") && !r.has("endPaymentYear")) return true;
        for (JSONObject p : Store.all(st().coll("policies"), "customerId", s(c, "customerId"))) {
            if (within(s(firstProduct(p), "chargeYear"), r, "startPaymentYear", "endPaymentYear")) return true;
        }
        return false;
    }

    /** The filter's 保单件数 (policyNumStart to policyNumEnd) and 年交保费 (premiumStart to premiumEnd, 元): of the policies the customer holds. */
    static boolean insured(Req r, JSONObject c) {
        double[] held = holdings(c);
        return within(String.valueOf((int) held[0]), r, "policyNumStart", "policyNumEnd") && within(String.valueOf(held[1]), r, "premiumStart", "premiumEnd");
    }

    /** The bank filter's 服务次数 (serviceTimeStart to serviceTimeEnd): the customer's service logs and service records. */
    static boolean served(Req r, JSONObject c) {
        int n = Store.all(st().coll("dailyRecords"), "customerId", s(c, "customerId")).size()
                + Store.all(st().coll("serviceHistory"), "customerId", s(c, "customerId")).size();
        return within(String.valueOf(n), r, "serviceTimeStart", "serviceTimeEnd");
    }

    /** A value within the request's range (either end open); an empty value only when no end is sent. */
    static boolean within(String v, Req r, String from, String to) {
        return (!r.has(from) || !v.isEmpty() && Store.compare(v, r.p(from), false) >= 0)
                && (!r.has(to) || !v.isEmpty() && Store.compare(v, r.p(to), true) <= 0);
    }

    /** The bank filter's 客户分类 (customerCategoryType "A类") and e检查 (medical Y/N): the class and the check-up the customer's file shows. */
    static boolean classed(Req r, JSONObject c) {
        JSONObject file = (JSONObject) addressNames(c);
        return (!r.has("customerCategoryType") || r.p("customerCategoryType").equals(s(file, "category")))
                && (!r.has("medical") || r.p("medical").equals(s(file, "isMedical")));
    }

    static Object preCustomerId(Req r) {
        for (JSONObject c : mine(r, "customers")) {
            if ("pre".equals(s(c, "category")) && r.p("oldCustomerId").equals(s(c, "oldCustomerId"))) {
                return Env.ok(c.get("customerId"));
            }
        }
        return Env.ok(null);
    }

    /** The customer behind an id or a third-party (WeChat) id; a new prospect when only the latter is known. */
    static Object preCustomerByThirdParty(Req r) {
        for (JSONObject c : mine(r, "customers")) {
            if (r.has("customerId") && r.p("customerId").equals(s(c, "customerId"))
                    || r.has("thridPartyId") && r.p("thridPartyId").equals(s(c, "thridPartyId"))) {
                return Env.ok(c);
            }
        }
        if (!r.has("thridPartyId")) return Env.fail("InvalidParam", "客户不存在");
        JSONObject c = newCustomer(r, "pre");
        c.put("thridPartyId", r.p("thridPartyId"));
        c.put("creator", r.p("creator"));
        c.put("fullName", "");
        st().coll("customers").add(0, c);
        return Env.ok(c);
    }

    static Object customerIdByNamePhone(Req r) {
        for (JSONObject c : mine(r, "customers")) {
            if (r.p("name").equals(s(c, "fullName")) && r.p("phone").equals(s(c, "phone"))) return Env.ok(c.get("customerId"));
        }
        return Env.ok("");
    }

    /** A family member's relation and birthday as the list shows them. */
    static void familyNames(JSONObject rec) {
        JSONObject rel = Store.find(st().coll("relations"), "code", s(rec, "relation"));
        rec.put("relationStr", rel == null ? s(rec, "relation") : s(rel, "name"));
        rec.put("birthdayStr", s(rec, "birthday"));
    }

    static Object customerExtra(Req r) {
        String id = r.p("customerIdStr");
        JSONObject extra = Store.find(st().coll("customerExtras"), "customerId", id);
        JSONObject d = new JSONObject(true);
        d.put("revenue", s(extra, "revenue"));
        d.put("hobby", s(extra, "hobby"));
        d.put("other", s(extra, "other"));
        d.put("others", Store.all(st().coll("otherInfo"), "customerId", id));
        return Env.ok(d);
    }

    static Object saveCustomerExtra(Req r) {
        String id = r.p("customerIdStr");
        JSONObject extra = Store.find(st().coll("customerExtras"), "customerId", id);
        if (extra == null) {
            extra = Routes.obj("customerId", id, "agentCode", r.agentCode());
            st().coll("customerExtras").add(extra);
        }
        for (String k : new String[]{"revenue", "hobby", "other", "category"}) {
            if (r.params.containsKey(k)) extra.put(k, r.p(k));
        }
        return Env.okMsg(null, "保存成功");
    }

    /** dataList: a JSON array of other insurances (keys in any case, e.g. CUSTOMERID, COMPANY). */
    static Object saveOtherSecurity(Req r) {
        JSONArray items = dataList(r);
        if (items.isEmpty()) return Env.fail("InvalidParam", "请求无效");
        for (Object o : items) {
            JSONObject rec = new JSONObject(true);
            for (Map.Entry<String, Object> e : ((JSONObject) o).entrySet()) {
                String k = e.getKey().toLowerCase();
                k = k.equals("customerid") ? "customerId" : k.equals("agentcode") ? "agentCode" : k;
                rec.put(k, e.getValue());
            }
            rec.put("id", Long.parseLong(st().newId("")));
            rec.put("createdtime", System.currentTimeMillis());
            if (s(rec, "agentCode").isEmpty()) rec.put("agentCode", r.agentCode());
            st().coll("otherSecurity").add(rec);
        }
        return Env.okMsg(null, "保存成功");
    }

    /** Job categories with the jobs whose names hold the keyword (all when none is given); common Y: the common jobs only. */
    static Object jobs(Req r) {
        String q = r.p("jobName").trim();
        JSONArray out = new JSONArray();
        for (Object o : st().coll("jobs")) {
            JSONObject cat = Store.copy((JSONObject) o);
            JSONArray kept = new JSONArray();
            for (Object j : cat.getJSONArray("job")) {
                JSONObject job = (JSONObject) j;
                if (s(job, "jobName").contains(q) && (!"Y".equals(r.p("common")) || "Y".equals(s(job, "common")))) kept.add(job);
            }
            cat.put("job", kept);
            if (!kept.isEmpty()) out.add(cat);
        }
        return Env.ok(out);
    }

    static Object checkNewCustomer(Req r) {
        for (JSONObject c : mine(r, "customers")) {
            if (!"old".equals(s(c, "category")) && r.p("fullName").equals(s(c, "fullName"))
                    && r.p("birthday").equals(s(c, "birthdayStr")) && r.p("gender").equals(s(c, "gender"))) {
                return Env.ok(Routes.obj("flag", true, "customerId", c.get("customerId")));
            }
        }
        return Env.ok(Routes.obj("flag", false, "customerId", null));
    }

    static Object addHcCustomer(Req r) {
        JSONObject c = newCustomer(r, "pre");
        c.put("fullName", r.p("fullName"));
        c.put("gender", r.p("gender"));
        c.put("birthdayStr", r.p("birthday"));
        c.put("birthDayStr", r.p("birthday"));
        c.put("age", age(r.p("birthday")));
        c.put("newHcCustomer", "1");
        st().coll("customers").add(0, c);
        return Env.okMsg(Routes.obj("id", c.get("customerId"), "code", c.get("customerId")), "新增成功");
    }

    /** Y when the policy holder bought within the last 90 days (the list then asks before scoring). */
    static Object recentProduct(Req r) {
        long since = System.currentTimeMillis() - 90L * 86400000L;
        String flag = "N";
        for (Object o : st().coll("policiesJX")) {
            JSONObject p = (JSONObject) o;
            if (r.p("policyHolderIdCard").equals(s(p, "policyHolderIdCard")) && d(p.get("applyDate")) >= since) flag = "Y";
        }
        return Env.ok(Routes.obj("flag", flag));
    }

    /** Scores the holder's purchase intention from the policies held and keeps the result on the holder. */
    static Object purchaseIntention(Req r) {
        String id = r.p("policyHolderIdCard");
        int policies = 0;
        double prem = 0;
        for (Object o : st().coll("policiesJX")) {
            JSONObject p = (JSONObject) o;
            if (id.equals(s(p, "policyHolderIdCard"))) {
                policies++;
                prem += d(p.get("prem"));
            }
        }
        int score = Math.min(99, 40 + policies * 12 + (int) Math.min(30, prem / 1000));
        JSONObject vo = Routes.obj("risk1", score > 70 ? "高" : "中", "risk2", policies > 1 ? "高" : "低",
                "risk3", prem > 10000 ? "高" : "中", "score", String.valueOf(score));
        JSONObject holder = Store.find(st().coll("cardCustomers"), "policyHolderIdCard", id);
        if (holder != null) holder.put("preciseSaleRecordVO", vo);
        return Env.ok(vo);
    }

    static Object adSearch(Req r) {
        JSONObject quota = st().block("adEvaluation");
        JSONArray list = new JSONArray();
        int assessed = 0;
        for (JSONObject c : mine(r, "adCustomers")) {
            if (s(c, "customerName").contains(r.p("name").trim())) list.add(c);
            if ("Y".equals(s(c, "evaluated"))) assessed++;
        }
        int capable = quota.getIntValue("quota") - assessed;
        return Env.ok(Routes.obj("capable", String.valueOf(Math.max(0, capable)), "assessed", String.valueOf(assessed), "evaluationVOS", list));
    }

    // ---------------------------------------------------------------- policies and renewals

    /** A policy's main product: the first entry of its product[] (an empty object when it has none). */
    static JSONObject firstProduct(JSONObject p) {
        JSONArray prods = p.getJSONArray("product");
        return prods == null || prods.isEmpty() ? new JSONObject() : prods.getJSONObject(0);
    }

    static String mainProduct(JSONObject p) {
        return s(firstProduct(p), "productAbbr");
    }

    /** A policy as the customer file's 保单信息 card reads it: with its main product's name and amount, and its 保单年度 on the day. */
    static Object withMainProduct(Object o) {
        JSONObject p = Store.copy((JSONObject) o);
        p.put("productAbbr", mainProduct(p));
        p.put("amount", firstProduct(p).get("amount"));
        p.put("policyYear", policyYear(p, Store.today()));
        return p;
    }

    /** The fee status a list filter names: policy/list sends N/Y/S/P/F, policy/policyList 2/1/0/4. */
    static final Map<String, String> FEE_STATUS = Map.of("N", "取消", "Y", "已确认", "S", "待处理", "P", "转账途中", "F", "转账失败",
            "2", "取消", "1", "已确认", "0", "待处理", "4", "转账途中");

    /** The code of a {code, name} entry by its name. */
    static String code(JSONArray entries, String name) {
        for (Object o : entries) {
            if (name.equals(s((JSONObject) o, "name"))) return s((JSONObject) o, "code");
        }
        return name;
    }

    /** policy/list (cursor) and policy/policyList (bancassurance filters): due in the window, with totals. */
    static Object policyList(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : mine(r, "policies")) {
            Object due = p.get("policyDueTime");
            if (!within(r, "startTime", "endTime", due) || !within(r, "startReceivableDate", "endReceivableDate", due)
                    || !within(r, "startEffectiveDate", "endEffectiveDate", p.get("validateDate"))) continue;
            if (r.has("feeStatus") && !FEE_STATUS.getOrDefault(r.p("feeStatus"), "").equals(s(p, "policyFeeStatus"))) continue;
            if (r.has("chargeTimes") && ("4".equals(r.p("chargeTimes")) ? d(p.get("chargeTimes")) < 4 : !r.p("chargeTimes").equals(s(p, "chargeTimes")))) continue;
            if (r.has("bank") && !r.p("bank").equals(s(p, "bankCode"))) continue;
            if (r.has("bankName") && !s(p, "bankDotName").contains(r.p("bankName"))) continue;
            if (r.has("customerName") && !s(p, "customerName").contains(r.p("customerName"))) continue;
            if (r.has("productName") && !mainProduct(p).contains(r.p("productName"))) continue;
            if (r.has("liabilityState") && !r.p("liabilityState").equals(code(st().block("bankSieve").getJSONArray("policyStatus"), s(p, "policyStatus")))) continue;
            if (!ofPolicyYears(r, p)) continue;
            rows.add((JSONObject) policyRow(p));
        }
        String order = r.p("orderBy");   // dueTime, chargeTimes or amount, ascending; with "Down", descending
        Comparator<JSONObject> by = Comparator.comparingDouble(p -> d(p.get(order.startsWith("charge") ? "chargeTimes"
                : order.startsWith("amount") ? "policyPayFee" : "policyDueTime")));
        rows.sort(order.endsWith("Down") ? by.reversed() : by);
        double fee = 0;
        for (JSONObject p : rows) fee += d(p.get("policyPayFee"));
        if (!r.has("limit")) return Env.ok(Routes.obj("policiesFee", fee, "policiesNum", rows.size(), "data", rows), 1, null, null);
        JSONObject env = Routes.paged(Routes.Paging.CURSOR, r, rows);
        env.put("data", Routes.obj("policiesFee", fee, "policiesNum", rows.size(), "data", env.get("data")));
        return env;
    }

    static Object renewalJump(Req r) {
        JSONObject p = Store.find(st().coll("policies"), "applyCode", r.p("applyCode"));
        if (p == null) p = Store.find(st().coll("policies"), "policyCode", r.p("applyCode"));
        if (p == null) return Env.fail("InvalidParam", "保单不存在");
        return Env.ok(Routes.obj("isSwitch", p.getBooleanValue("noRenewal") ? "0" : "1"));
    }

    static Object checkPolicyAgent(Req r) {
        JSONObject p = Store.find(st().coll("policies"), "policyCode", r.p("policyCode").trim());
        if (p == null) return Env.fail("InvalidParam", "保单不存在");
        if (!r.agentCode().equals(s(p, "agentCode")) && !r.agentCode().equals(s(p, "serviceAgentCode"))) {
            return Env.fail("InvalidParam", "该保单不属于您");
        }
        return Env.ok(Routes.obj("customerId", p.get("customerId"), "customerName", p.get("customerName")));
    }

    /** A renewal row as FeePolicyListBean reads it: the policy, its holder and the agent's log or service on it. */
    static JSONObject renewalRow(Req r, JSONObject p) {
        JSONObject c = Store.find(st().coll("customers"), "customerId", s(p, "customerId"));
        JSONObject row = Routes.obj("customerId", p.get("customerId"), "policyHolderName", p.get("customerName"),
                "mobile", p.get("customerPhoneNum"), "customerMobile", p.get("customerPhoneNum"), "gender", s(c, "gender"),
                "policyCode", p.get("policyCode"), "productName", mainProduct(p), "dueTime", p.get("policyDueTime"),
                "feeAmount", money(d(p.get("policyPayFee"))), "isVisited", "N", "logId", "", "serviceCode", "");
        for (JSONObject log : mine(r, "dailyRecords")) {
            if (s(p, "policyCode").equals(s(log, "policyCode"))) {
                row.put("isVisited", visited(log));
                row.put("logId", log.get("id"));
                break;
            }
        }
        for (JSONObject h : mine(r, "serviceHistory")) {
            if (s(p, "policyCode").equals(s(h, "policyCode"))) {
                row.put("serviceCode", h.get("serviceCode"));
                break;
            }
        }
        return row;
    }

    static boolean paid(JSONObject p) {
        return "已确认".equals(s(p, "policyFeeStatus"));
    }

    /** Unpaid (renewal/unpaidlist) or paid (renewal/paidlist) policies, one row per policy. */
    static Object renewalList(Req r) {
        boolean paid = r.path.equals("renewal/paidlist");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : mine(r, "policies")) {
            if (paid(p) != paid) continue;
            if (r.has("policyCode") && !s(p, "policyCode").contains(r.p("policyCode"))) continue;
            if (r.has("productName") && !mainProduct(p).contains(r.p("productName"))) continue;
            if (r.has("fullName") && !s(p, "customerName").contains(r.p("fullName"))) continue;
            if (r.has("customerId") && !r.p("customerId").equals(s(p, "customerId"))) continue;
            if (!within(r, "startDate", "endDate", p.get("policyDueTime"))) continue;
            rows.add(renewalRow(r, p));
        }
        return Routes.paged(Routes.Paging.PAGES, r, rows);
    }

    static Object renewalDetail(Req r) {
        JSONObject row = null;
        JSONArray list = new JSONArray();
        double total = 0;
        for (JSONObject p : mine(r, "policies")) {
            if (!r.p("customerId").equals(s(p, "customerId")) || paid(p)) continue;
            list.add(renewalRow(r, p));
            total += d(p.get("policyPayFee"));
            row = p;
        }
        if (row == null) return Env.fail("InvalidParam", "暂无待缴保单");
        JSONObject d = Routes.obj("policyHolderName", row.get("customerName"), "policyNumber", list.size(),
                "policyTotalAmount", money(total), "policyList", list);
        return Env.ok(d, 1, null, null);
    }

    // ---------------------------------------------------------------- service history

    static JSONArray contents(String ids) {
        JSONArray out = new JSONArray();
        for (String id : ids.split(",")) {
            JSONObject c = Store.find(st().coll("serviceContents"), "id", id.trim());
            if (c != null) out.add(Routes.obj("id", c.get("id"), "serviceContentName", c.get("serviceContentName")));
        }
        return out;
    }

    /** The service way as the lists show it: the app sends 0 (亲访) or 1 (电话). */
    static String serviceWay(String code) {
        return "0".equals(code) ? "亲访" : "1".equals(code) ? "电话" : code;
    }

    /** service_history/insert and /update: the chosen content ids resolved to their names, the way to its name. */
    static Object saveService(Req r) {
        JSONObject rec;
        if (r.path.endsWith("insert")) {
            rec = new JSONObject(true);
            rec.put("serviceCode", st().newId("S"));
            rec.put("id", Long.parseLong(st().newId("")));
            rec.put("agentCode", r.agentCode());
            rec.put("gmtCreateStr", Store.now());
            rec.put("isEvaluated", "N");
            rec.put("examine", "0");
            rec.put("mark", "");
            st().coll("serviceHistory").add(0, rec);
        } else {
            rec = Store.find(st().coll("serviceHistory"), "serviceCode", r.p("serviceCode"));
            if (rec == null || !r.agentCode().equals(s(rec, "agentCode"))) return Env.fail("InvalidParam", "记录不存在");
        }
        rec.putAll(r.params);
        rec.put("serviceType", serviceWay(r.p("serviceType")));
        if (!s(rec, "imgUrl").isEmpty() && "0".equals(s(rec, "examine"))) {   // given photos, it awaits audit as the seeded ones
            rec.put("examine", "1");
            rec.put("imageStatus", "1");
            rec.putIfAbsent("trackId", "T" + s(rec, "serviceCode"));
        }
        JSONObject c = Store.find(st().coll("customers"), "customerId", s(rec, "customerId"));
        if (c != null) rec.put("customerName", c.get("fullName"));
        // customerType as the record query reads it: 1 old customer, 2 prospect, 3 car customer (临时保镖)
        if (c != null) rec.put("customerType", String.valueOf(1 + Arrays.asList("old", "pre", "car").indexOf(s(c, "category"))));
        rec.put("standardContents", contents(s(rec, "standardServiceContent")));
        rec.put("addedContents", contents(s(rec, "addedServiceContent")));
        return Env.okMsg(null, "保存成功");
    }

    /** The ids of a comma-separated list. */
    static Set<String> ids(String list) {
        Set<String> out = new LinkedHashSet<>();
        for (String id : list.split(",")) {
            if (!id.trim().isEmpty()) out.add(id.trim());
        }
        return out;
    }

    /** content/getByServiceType: the types (parentCode 0) or the contents of the given types, standard (ssCode 0) or added (1). */
    static Object serviceTypes(Req r) {
        Set<String> parents = ids(r.p("parentCode"));
        JSONArray out = new JSONArray();
        for (Object o : st().coll("serviceContents")) {
            JSONObject c = (JSONObject) o;
            if (parents.contains(s(c, "parentCode")) && (!r.has("ssCode") || r.p("ssCode").equals(s(c, "ssCode")))) out.add(c);
        }
        return Env.ok(out);
    }

    /** service_history/getOne: the record, the types of its chosen contents, and those types' contents marked Y/N. */
    static Object serviceOne(Req r) {
        JSONObject rec = Store.find(st().coll("serviceHistory"), "serviceCode", r.p("serviceCode"));
        if (rec == null) return Env.fail("InvalidParam", "记录不存在");
        JSONObject d = Store.copy(rec);
        String[][] kinds = {{"standardServiceContent", "standardParents", "standardContents"}, {"addedServiceContent", "addedParents", "addedContents"}};
        for (String[] k : kinds) {
            Set<String> chosen = ids(s(rec, k[0]));
            Set<String> parents = new LinkedHashSet<>();
            for (Object o : st().coll("serviceContents")) {
                if (chosen.contains(s((JSONObject) o, "id"))) parents.add(s((JSONObject) o, "parentCode"));
            }
            JSONArray types = new JSONArray();
            JSONArray contents = new JSONArray();
            for (Object o : st().coll("serviceContents")) {
                JSONObject c = Store.copy((JSONObject) o);
                if (parents.contains(s(c, "id")) && "0".equals(s(c, "parentCode"))) types.add(c);
                if (parents.contains(s(c, "parentCode"))) {
                    c.put("selected", chosen.contains(s(c, "id")) ? "Y" : "N");
                    contents.add(c);
                }
            }
            d.put(k[1], types.isEmpty() ? null : types);
            d.put(k[2], contents);
        }
        return Env.ok(d);
    }

    static Object listAllService(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        Set<String> types = new HashSet<>();
        for (String t : r.p("serviceTypeStr").split(",")) types.add(serviceWay(t));
        Set<String> wanted = new HashSet<>(Arrays.asList(r.p("serviceContentStr").split(",")));
        for (JSONObject h : mine(r, "serviceHistory")) {
            if (r.has("customerId") && !r.p("customerId").equals(s(h, "customerId"))) continue;
            if (!within(r, "startTimeStr", "endTimeStr", h.get("gmtCreateStr"))) continue;
            if (r.has("serviceTypeStr") && !types.contains(s(h, "serviceType"))) continue;
            if (r.has("serviceContentStr")) {
                Set<String> has = new HashSet<>();
                for (String k : new String[]{"standardContents", "addedContents"}) {
                    JSONArray named = h.getJSONArray(k);
                    for (int i = 0; named != null && i < named.size(); i++) has.add(s(named.getJSONObject(i), "serviceContentName"));
                }
                has.retainAll(wanted);
                if (has.isEmpty()) continue;
            }
            String q = r.p("selectMessage").trim();
            if (!q.isEmpty() && !(s(h, "customerName") + s(h, "policyCode") + s(h, "remark")).contains(q)) continue;
            rows.add(h);
        }
        return Routes.paged(Routes.Paging.PAGES, r, rows);
    }

    // ---------------------------------------------------------------- work logs and audits

    /** Visit types (parentCode 0) of a group (ssCode 0 营销展业, 1 客户服务, 2 续期服务), or the service contents under types. */
    static Object visitTypes(Req r) {
        List<String> parents = Arrays.asList(r.p("parentCode").split(","));
        List<JSONObject> out = new ArrayList<>();
        for (Object o : st().coll("visitTypes")) {
            JSONObject t = (JSONObject) o;
            if (r.has("ssCode") && !r.p("ssCode").equals(s(t, "ssCode"))) continue;
            if (r.has("parentCode") && !parents.contains(s(t, "parentCode"))) continue;
            out.add(t);
        }
        out.sort((x, y) -> Integer.compare(x.getIntValue("sort"), y.getIntValue("sort")));
        return Env.ok(out);
    }

    static final List<String> VISIT_GROUPS = Arrays.asList("营销展业", "客户服务", "续期服务");

    /** Each record of a list, as f makes it. */
    static JSONArray each(Object rows, java.util.function.Function<Object, Object> f) {
        JSONArray out = new JSONArray();
        for (Object o : (List<?>) rows) out.add(f.apply(o));
        return out;
    }

    /** A log as the app reads it: with its visit types and the contents under them (those chosen selected). */
    static Object withTypes(Object o) {
        JSONObject log = Store.copy((JSONObject) o);
        List<String> types = Arrays.asList(s(log, "visitType").split(","));
        List<String> contents = Arrays.asList(s(log, "serviceContent").split(","));
        JSONArray vt = new JSONArray();
        JSONArray sc = new JSONArray();
        for (Object x : st().coll("visitTypes")) {
            JSONObject t = Store.copy((JSONObject) x);
            if ("0".equals(s(t, "parentCode")) && types.contains(s(t, "id"))) {
                t.put("selected", true);
                vt.add(t);
            } else if (types.contains(s(t, "parentCode"))) {
                t.put("selected", contents.contains(s(t, "id")));
                sc.add(t);
            }
        }
        log.put("visitTypes", vt);
        log.put("serviceContents", sc);
        return log;
    }

    /** visitType filter: type ids, or a group's name; a log matches when it has any of them. */
    static boolean ofType(JSONObject log, String wanted) {
        for (Object t : ((JSONObject) withTypes(log)).getJSONArray("visitTypes")) {
            for (String w : wanted.split(",")) {
                if (w.equals(s((JSONObject) t, "id")) || VISIT_GROUPS.indexOf(w) >= 0 && String.valueOf(VISIT_GROUPS.indexOf(w)).equals(s((JSONObject) t, "ssCode"))) return true;
            }
        }
        return false;
    }

    static Object dailyRecords(Req r) {
        JSONArray done = new JSONArray();
        JSONArray todo = new JSONArray();
        for (JSONObject log : mine(r, "dailyRecords")) {
            if (!"1".equals(s(log, "logType"))) continue;
            if (r.has("customerId") && !r.p("customerId").equals(s(log, "customerId"))) continue;
            if (r.has("date") && !s(log, "visitTime").startsWith(r.p("date"))) continue;
            if (r.has("visitType") && !ofType(log, r.p("visitType"))) continue;
            if (r.has("name") && !s(log, "name").contains(r.p("name"))) continue;
            if (!within(r, "startDate", "endDate", log.get("visitTime"))) continue;
            ("Y".equals(visited(log)) ? done : todo).add(withTypes(log));
        }
        return Env.ok(Routes.obj("unFinishedNumber", todo.size(), "finishedNumber", done.size(),
                "unFinishedRecords", todo, "finishedRecords", done));
    }

    /** A work log's isVisited as the app reads it: a cancelled log (isDeleted Y) counts as visited. */
    static String visited(JSONObject log) {
        return "Y".equals(s(log, "isDeleted")) ? "Y" : s(log, "isVisited");
    }

    static Object unfinishedDays(Req r) {
        Set<String> days = new java.util.TreeSet<>();
        for (JSONObject log : mine(r, "dailyRecords")) {
            if ("1".equals(s(log, "logType")) && !"Y".equals(visited(log)) && s(log, "visitTime").startsWith(r.p("date")) && s(log, "visitTime").length() >= 10) {
                days.add(s(log, "visitTime").substring(0, 10));
            }
        }
        return Env.ok(new ArrayList<>(days));
    }

    /** The start of the board's period: 1 this week, 2 this month, 3 last month (it ends where this month starts). */
    static String periodStart(String interval) {
        Calendar c = Calendar.getInstance();
        if ("1".equals(interval)) c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        else if ("2".equals(interval)) c.set(Calendar.DAY_OF_MONTH, 1);
        else if ("3".equals(interval)) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MONTH, -1);
        }
        else return "";
        return Store.fmt("yyyy-MM-dd", c.getTimeInMillis());
    }

    /** Where the board's period ends: the first day after it, a week (1) or a month on from its start. */
    static String periodEnd(String interval) {
        String from = periodStart(interval);
        if (from.isEmpty()) return "";
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis((long) Store.value(from));
        c.add("1".equals(interval) ? Calendar.DAY_OF_MONTH : Calendar.MONTH, "1".equals(interval) ? 7 : 1);
        return Store.fmt("yyyy-MM-dd", c.getTimeInMillis());
    }

    static List<JSONObject> teamLogs(Req r) {
        Set<String> codes = meAndTeam(r);
        String from = periodStart(r.p("timeInterval"));
        String to = periodEnd(r.p("timeInterval"));
        List<JSONObject> out = new ArrayList<>();
        for (Object o : st().coll("dailyRecords")) {
            JSONObject log = (JSONObject) o;
            if (!codes.contains(s(log, "agentCode"))) continue;
            if (!from.isEmpty() && Store.compare(log.get("visitTime"), from, false) < 0) continue;
            if (!to.isEmpty() && Store.compare(log.get("visitTime"), to, false) >= 0) continue;
            if (r.has("visitType") && !ofType(log, r.p("visitType"))) continue;
            if (r.has("customerName") && !s(log, "name").contains(r.p("customerName"))) continue;
            out.add(log);
        }
        return out;
    }

    static Object staffRecords(Req r) {
        List<JSONObject> logs = teamLogs(r);
        JSONArray shown = new JSONArray();
        Set<String> customers = new HashSet<>();
        int finished = 0;
        for (JSONObject log : logs) {
            customers.add(s(log, "name") + s(log, "phone"));
            if ("Y".equals(visited(log))) finished++;
            if (!r.has("visitState") || r.p("visitState").equals(visited(log))) shown.add(withTypes(log));
        }
        return Env.ok(Routes.obj("visitNumber", logs.size(), "finishedVisitNumber", finished, "customerNumber", customers.size(),
                "dailyRecords", shown));
    }

    static Object staffCustomers(Req r) {
        Map<String, JSONObject> seen = new LinkedHashMap<>();
        for (JSONObject log : teamLogs(r)) {
            seen.putIfAbsent(s(log, "name") + s(log, "phone"), Routes.obj("fullName", log.get("name"), "gender", log.get("gender"),
                    "phone", log.get("phone"), "customerId", log.get("customerId")));
        }
        return Env.ok(new ArrayList<>(seen.values()));
    }

    /** 辅导面谈's person picker: the agents under the session's agent, by fullName, paged as the customer lists. */
    static Object underAdmin(Req r) {
        Set<String> team = team(r.agentCode());
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : st().coll("agents")) {
            JSONObject a = (JSONObject) o;
            if (team.contains(s(a, "agentCode")) && s(a, "name").contains(r.p("fullName").trim())) {
                rows.add(Routes.obj("agentCode", a.get("agentCode"), "fullName", a.get("name"), "gender", a.get("gender"), "mobile", a.get("mobile")));
            }
        }
        return Routes.paged(Routes.Paging.CUSTOMER, r, rows);
    }

    /**
     * A board of the team's logs by group (groupCode empty: the whole team): distinct customers and agents,
     * coachNumber the agents with a 辅导面谈 or 陪访 log, flag 1 for the whole team's groups, 0 for one group.
     */
    static Object groupRecords(Req r) {
        Map<String, JSONObject> groups = new TreeMap<>();
        Map<String, Set<String>> groupCustomers = new TreeMap<>();
        Map<String, Set<String>> groupAgents = new TreeMap<>();
        int visits = 0;
        int finished = 0;
        Set<String> customers = new HashSet<>();
        Set<String> people = new HashSet<>();
        Set<String> coaches = new HashSet<>();
        for (JSONObject log : teamLogs(r)) {
            JSONObject a = st().agent(s(log, "agentCode"));
            String group = s(a, "group");
            if (r.has("groupCode") && !r.p("groupCode").equals(group)) continue;
            int done = "Y".equals(visited(log)) ? 1 : 0;
            JSONObject g = groups.computeIfAbsent(group, k -> Routes.obj("groupCode", k, "groupName", k));
            for (String k : new String[]{"visitNumber", "fillNumber"}) g.put(k, g.getIntValue(k) + 1);
            g.put("finishedVisitNumber", g.getIntValue("finishedVisitNumber") + done);
            Set<String> gc = groupCustomers.computeIfAbsent(group, k -> new HashSet<>());
            Set<String> ga = groupAgents.computeIfAbsent(group, k -> new HashSet<>());
            gc.add(s(log, "name") + s(log, "phone"));
            ga.add(s(log, "agentCode"));
            g.put("customerNumber", gc.size());
            g.put("visitedPersonNumber", ga.size());
            visits++;
            finished += done;
            customers.add(s(log, "name") + s(log, "phone"));
            people.add(s(log, "agentCode"));
            for (Object c : ((JSONObject) withTypes(log)).getJSONArray("serviceContents")) {
                JSONObject t = (JSONObject) c;
                if (t.getBooleanValue("selected") && Arrays.asList("辅导面谈", "陪访").contains(s(t, "serviceType"))) coaches.add(s(log, "agentCode"));
            }
        }
        return Env.ok(Routes.obj("customerNumber", customers.size(), "visitNumber", visits, "visitedPersonNumber", people.size(),
                "fillNumber", visits, "finishedVisitNumber", finished, "coachNumber", coaches.size(), "flag", r.has("groupCode") ? "0" : "1",
                "groupName", r.p("groupName"), "detailInfos", new ArrayList<>(groups.values())));
    }

    /**
     * What an audit list holds: bancassurance sleeping-policy logs (logType 2); on service_history, the work logs
     * (logType 1) for staff working channel D, otherwise the renewal service records.
     */
    static boolean verifiesLogs(Req r) {
        return !r.path.startsWith("service_history") || r.sess != null && "D".equals(r.sess.nqChannel);
    }

    /**
     * Audit lists: the team's records of the audited channel (the session's nqChannel) with photos to review
     * (imageStatus 1 to review, 2 cleared, 3 invalid, 4 lost contact), examine N = not yet audited, Y = audited;
     * by day, newest first. logType (bancassurance): 1 all, 2 rated, 3 lost contact (visitSituation 3, 无法取得联系).
     */
    static Object verifyList(Req r) {
        boolean logs = verifiesLogs(r);
        String logType = r.path.startsWith("bancassurance") ? "2" : "1";
        Set<String> codes = meAndTeam(r);
        List<JSONObject> items = new ArrayList<>();
        for (Object o : st().coll(logs ? "dailyRecords" : "serviceHistory")) {
            JSONObject rec = (JSONObject) o;
            if (!codes.contains(s(rec, "agentCode"))) continue;
            if (!s(st().agent(s(rec, "agentCode")), "saleChannel").equals(r.sess.nqChannel)) continue;
            if (logs && !logType.equals(s(rec, "logType"))) continue;
            if (!Arrays.asList("1", "2", "3", "4").contains(s(rec, "imageStatus"))) continue;
            if (r.has("examine") && "Y".equals(r.p("examine")) == s(rec, "examineTime").isEmpty()) continue;
            if ("2".equals(r.p("logType")) && !"Y".equals(s(rec, "isEvaluated"))) continue;
            if ("3".equals(r.p("logType")) && !"3".equals(s(rec, "visitSituation"))) continue;
            JSONObject a = st().agent(s(rec, "agentCode"));
            JSONObject item = logs ? (JSONObject) withTypes(rec) : Store.copy(rec);
            item.put("recordId", logs ? rec.get("id") : rec.get("serviceCode"));
            item.put("status", s(rec, "imageStatus"));
            item.put("name", s(a, "name"));
            item.put("agentJob", s(a, "agentJob"));
            item.put("organCode", s(a, "organCode"));
            item.put("organName", s(a, "company"));
            item.put("abbrName", s(a, "branch"));
            if (logs) {
                item.put("customerName", rec.get("name"));
                item.put("customerGender", rec.get("gender"));
                item.put("customerMobile", rec.get("phone"));
            } else {
                item.put("createTime", rec.get("gmtCreateStr"));
            }
            items.add(item);
        }
        String timeKey = logs ? "visitTime" : "gmtCreateStr";
        items.sort((x, y) -> s(y, timeKey).compareTo(s(x, timeKey)));
        int size = r.num("pageSize", 10);
        Map<String, JSONObject> days = new LinkedHashMap<>();
        for (JSONObject it : Routes.slice(items, (r.num("pageNum", 1) - 1) * size, size)) {
            String day = s(it, timeKey).length() >= 10 ? s(it, timeKey).substring(0, 10) : s(it, timeKey);
            days.computeIfAbsent(day, k -> Routes.obj("time", k, "sleepPolicyExamineList", new JSONArray()))
                    .getJSONArray("sleepPolicyExamineList").add(it);
        }
        int pages = Routes.pages(items.size(), size);
        return Env.ok(new ArrayList<>(days.values()), pages, size, String.valueOf(pages));
    }

    /**
     * A sleeping-policy log has a trackId as the seeded ones (the rating invite and the audit name the log by it);
     * given photos it awaits audit: received (recordStatus 5), its photos to review (imageStatus 1).
     */
    static void awaitingAudit(JSONObject log) {
        log.putIfAbsent("trackId", "T" + s(log, "id"));
        if (!s(log, "picture").isEmpty()) {
            log.put("recordStatus", "5");
            log.put("imageStatus", "1");
        }
    }

    /** A work log given visit photos awaits audit as the seeded ones: its photos to review (imageStatus 1), named by a trackId. */
    static void logAwaitingAudit(JSONObject log) {
        if (!s(log, "visitPictures").isEmpty() && Arrays.asList("", "0").contains(s(log, "imageStatus"))) {
            log.put("imageStatus", "1");
            if (s(log, "trackId").isEmpty()) log.put("trackId", "T" + s(log, "id"));
        }
    }

    /**
     * Audits the record of trackId id: serviceReview (2 cleared, 3 invalid, 4 lost contact) becomes its photo state,
     * and a service record's examine, the audit state its agent's screens read; a sleeping-policy log passed (2)
     * completes its customer (睡眠保单's 已完成, complete Y).
     */
    static Object verify(Req r) {
        JSONObject rec = r.p("id").isEmpty() ? null : Store.find(st().coll(verifiesLogs(r) ? "dailyRecords" : "serviceHistory"), "trackId", r.p("id"));
        if (rec == null || !meAndTeam(r).contains(s(rec, "agentCode"))) return Env.fail("InvalidParam", "记录不存在");
        if (!r.p("serviceReview").isEmpty()) rec.put("imageStatus", r.p("serviceReview"));
        if (!r.p("serviceReview").isEmpty() && !verifiesLogs(r)) rec.put("examine", r.p("serviceReview"));
        JSONObject c = Store.find(st().coll("customers"), "customerId", s(rec, "customerId"));
        if (c != null && "2".equals(s(rec, "logType")) && "2".equals(r.p("serviceReview"))) c.put("complete", "Y");
        rec.put("examineTime", Store.now());
        rec.put("examiner", r.agentCode());
        return Env.okMsg(r.p("serviceReview"), "审核完成");
    }

    // ---------------------------------------------------------------- attendance

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** The session agent's latest clock-in, of the given type (1 attendance, 2 field visit) when one is given. */
    static JSONObject lastOf(Req r, String type) {
        JSONObject last = null;
        for (JSONObject c : mine(r, "clockIns")) {
            if (!type.isEmpty() && !type.equals(s(c, "type"))) continue;
            if (last == null || (s(c, "clockInDate") + s(c, "clockInTime")).compareTo(s(last, "clockInDate") + s(last, "clockInTime")) > 0) {
                last = c;
            }
        }
        return last;
    }

    /** Seconds since the agent's last clock-in of any type; MAX_VALUE when there is none. */
    static long secondsSinceLast(Req r) {
        JSONObject last = lastOf(r, "");
        if (last == null) return Long.MAX_VALUE;
        return (System.currentTimeMillis() - (long) Store.value(s(last, "clockInDate") + " " + s(last, "clockInTime"))) / 1000;
    }

    /** The request's place lies outside the allowed area (a circle of the attendance block's radius). */
    static boolean outside(Req r, JSONObject att) {
        return distance(d(r.p("latitude")), d(r.p("longitude")), d(att.get("latitude")), d(att.get("longitude"))) > att.getDoubleValue("radius");
    }

    /** clockInType 1 = start of day (on time before workStart), 2 = end of day (on time after workEnd). */
    static String normal(String clockInType, String time) {
        JSONObject att = st().block("attendance");
        if ("2".equals(clockInType)) return time.compareTo(s(att, "workEnd")) >= 0 ? "1" : "0";
        return time.compareTo(s(att, "workStart")) <= 0 ? "1" : "0";
    }

    static Object clockInTime(Req r) {
        JSONObject att = st().block("attendance");
        long wait = Math.max(0, att.getLongValue("minIntervalSeconds") - secondsSinceLast(r));
        String time = Store.fmt("HH:mm:ss", System.currentTimeMillis());
        // the allowed areas (drawn as circles of radius distance); 2 = outside them
        String normal = outside(r, att) ? "2" : normal(r.p("clockInType"), time);
        return Env.ok(Routes.obj("afterSecond", wait,
                "distanceInfo", Routes.arr(Routes.obj("distance", String.valueOf(att.get("radius")), "latitude", String.valueOf(att.get("latitude")),
                        "longitude", String.valueOf(att.get("longitude")))),
                "timeInfo", Routes.obj("clockInDate", Store.today(), "clockInTime", time, "clockInNormal", normal)));
    }

    static Object clockIn(Req r) {
        JSONObject att = st().block("attendance");
        if (secondsSinceLast(r) < att.getLongValue("minIntervalSeconds")) return Env.fail("clockjiangetaishao", "两次打卡间隔太少");
        long now = System.currentTimeMillis();
        JSONObject rec = new JSONObject(true);
        rec.put("id", Long.parseLong(st().newId("")));
        rec.put("agentCode", r.agentCode());
        rec.put("agentName", s(r.agent, "name"));
        rec.put("clockInDate", Store.fmt("yyyy-MM-dd", now));
        rec.put("clockInTime", Store.fmt("HH:mm:ss", now));
        for (String k : new String[]{"clockInType", "address", "longitude", "latitude", "type", "remarks", "pictures"}) rec.put(k, r.p(k));
        // as the records are read (TimeAttendanceAdapter, PublicPunchActivity): 0 outside the allowed area, 1 on time, 2 late
        rec.put("clockInNormal", outside(r, att) ? "0" : "1".equals(normal(r.p("clockInType"), s(rec, "clockInTime"))) ? "1" : "2");
        st().coll("clockIns").add(0, rec);
        return Env.okMsg(null, "打卡成功");
    }

    static Object lastClockIn(Req r) {
        return Env.ok(lastOf(r, r.p("type")));
    }

    /** A month's days with their clock-ins, leaves (…TL) and supplements (…TSD). */
    static Object clockInMonth(Req r) {
        String month = String.format("%s-%02d", r.p("year"), r.num("month", 1));
        Map<String, JSONArray> days = new TreeMap<>();
        for (JSONObject c : mine(r, "clockIns")) {
            if (s(c, "clockInDate").startsWith(month)) days.computeIfAbsent(s(c, "clockInDate"), k -> new JSONArray()).add(c);
        }
        for (JSONObject l : mine(r, "leaves")) {
            if (!s(l, "leaveDateStart").startsWith(month)) continue;
            days.computeIfAbsent(s(l, "leaveDateStart").substring(0, 10), k -> new JSONArray()).add(Routes.obj("clockInNormal", "4", "typeTL", l.get("type"),
                    "daysTL", l.get("days"), "causeTL", l.get("cause"), "approvalStatusTL", l.get("approvalStatus"),
                    "approvalOpinionTL", l.get("approvalOpinion"), "applicationTimeTL", l.get("applicationTime"),
                    "approvalTimeTL", l.get("approvalTime")));
        }
        for (JSONObject t : mine(r, "supplements")) {
            if (!s(t, "dateOfRepair").startsWith(month)) continue;
            days.computeIfAbsent(s(t, "dateOfRepair").substring(0, 10), k -> new JSONArray()).add(Routes.obj("clockInNormal", "3", "typeTSD", t.get("type"),
                    "causeTSD", t.get("cause"), "approvalStatusTSD", t.get("approvalStatus"), "approvalOpinionTSD", t.get("approvalOpinion"),
                    "applicationTimeTSD", t.get("applicationTime"), "approvalTimeTSD", t.get("approvalTime")));
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, JSONArray> e : days.entrySet()) {
            boolean ok = true;
            for (Object o : e.getValue()) if (!"1".equals(s((JSONObject) o, "clockInNormal"))) ok = false;
            out.add(Routes.obj("date", e.getKey(), "mark", ok ? "1" : "2", "list", e.getValue()));
        }
        return Env.ok(out);
    }

    static int supplementsThisMonth(Req r) {
        String month = Store.today().substring(0, 7);
        int used = 0;
        for (JSONObject t : mine(r, "supplements")) if (s(t, "applicationTime").startsWith(month)) used++;
        return used;
    }

    static Object supplementQuota(Req r) {
        int left = st().block("attendance").getIntValue("monthlySupplementQuota") - supplementsThisMonth(r);
        return Env.ok(String.valueOf(Math.max(0, left)));
    }

    static Object addSupplement(Req r) {
        if (supplementsThisMonth(r) >= st().block("attendance").getIntValue("monthlySupplementQuota")) {
            return Env.fail("InvalidParam", "本月补签次数已用完");
        }
        JSONObject rec = Routes.obj("id", Long.parseLong(st().newId("")), "agentCode", r.agentCode(), "dateOfRepair", r.p("dateOfRepair"),
                "type", r.p("type"), "cause", r.p("cause"), "approvalStatus", "1", "approvalOpinion", "",
                "applicationTime", Store.now(), "approvalTime", "");
        st().coll("supplements").add(0, rec);
        return Env.okMsg(null, "提交成功");
    }

    // ---------------------------------------------------------------- achievement, commission, team

    /** Issued on a day from..to (yyyy-MM-dd, both included). */
    static boolean issuedIn(JSONObject p, String from, String to) {
        String day = s(p, "issueDate");
        return day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
    }

    static JSONObject sums(List<JSONObject> rows, String[] span) {
        double std = 0;
        double reg = 0;
        double val = 0;
        double fyc = 0;
        double prem = 0;
        int n = 0;
        Map<String, Double> perAgent = new HashMap<>();
        double advPrem = 0;
        List<String> advanced = new ArrayList<>();
        for (JSONObject p : rows) {
            // 预收: the policies whose premium was received ahead (advanceDate) within the span
            if (s(p, "advanceDate").compareTo(span[0]) >= 0 && s(p, "advanceDate").compareTo(span[1]) <= 0) {
                advPrem += d(p.get("standardPremium"));
                advanced.add(s(p, "agentCode"));
            }
            if (!issuedIn(p, span[0], span[1])) continue;
            n++;
            perAgent.merge(s(p, "agentCode"), d(p.get("standardPremium")), Double::sum);
            std += d(p.get("standardPremium"));
            reg += d(p.get("regularPremium"));
            val += d(p.get("valuePremium"));
            fyc += d(p.get("fyc"));
            prem += d(p.get("premium"));
        }
        JSONObject o = new JSONObject(true);
        o.put("startTime", span[0]);
        o.put("endTime", span[1]);
        o.put("insureNumber", String.valueOf(n));
        o.put("writtenNumber", String.valueOf(n));
        o.put("standardPremium", money(std));
        o.put("regularPremium", money(reg));
        o.put("valuePremium", money(val));
        o.put("writtenPremiums", money(prem));
        o.put("fyc", money(fyc));
        o.put("noAddFyc", money(fyc));
        o.put("advancePremiums", money(advPrem));
        o.put("advanceHuman", String.valueOf(new HashSet<>(advanced).size()));
        o.put("advanceNumber", String.valueOf(advanced.size()));
        for (String k : new String[]{"excellentHuman", "qualifiedHuman"}) o.put(k, "0");
        // 1500, 3000 and 6000元达标人力: the agents whose standard premium of the span reaches the bar
        double[] bars = {1500, 3000, 6000};
        for (int i = 0; i < bars.length; i++) {
            int reached = 0;
            for (double v : perAgent.values()) if (v >= bars[i]) reached++;
            o.put("countHuman" + (i + 1), String.valueOf(reached));
        }
        o.put("persistencyRate13", persistency(rows, 2, span[1]));
        o.put("persistencyRate25", persistency(rows, 3, span[1]));
        return o;
    }

    /** performance/getChannelList and tlClub/getAgentInfo: the departments and groups of me and my team, mine flagged. */
    static Object departs(Req r) {
        Map<String, JSONObject> departs = new LinkedHashMap<>();
        for (String code : meAndTeam(r)) {
            JSONObject a = st().agent(code);
            if (a == null || s(a, "branch").isEmpty()) continue;
            JSONObject dep = departs.computeIfAbsent(s(a, "branch"), k -> Routes.obj("channelCode", k, "channelName", k,
                    "agentHere", k.equals(s(r.agent, "branch")) ? "1" : "0", "appointmentDate", s(r.agent, "employDate"), "lowLevelList", new JSONArray()));
            JSONArray groups = dep.getJSONArray("lowLevelList");
            if (Store.find(groups, "channelCode", s(a, "group")) == null) {
                boolean here = s(a, "branch").equals(s(r.agent, "branch")) && s(a, "group").equals(s(r.agent, "group"));
                groups.add(Routes.obj("channelCode", s(a, "group"), "channelName", s(a, "group"), "agentHere", here ? "1" : "0"));
            }
        }
        JSONObject env = Env.ok(null);
        env.put("departBeans", new ArrayList<>(departs.values()));
        return env;
    }

    /**
     * The achievement policies the request asks for: of me (onlySelf) or of me and my team, in its branch and group
     * ("-1" all groups); the bancassurance screens also narrow them by department, bank, network (the policy's
     * bankName, as the network list names it), product and policy year (chargeYear, comma-separated).
     */
    static List<JSONObject> achievementRows(Req r) {
        Set<String> codes = "Y".equals(r.p("onlySelf")) || "1".equals(r.p("onlySelf")) ? new HashSet<>(Arrays.asList(r.agentCode())) : meAndTeam(r);
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : st().coll("performancePolicies")) {
            JSONObject p = (JSONObject) o;
            if (!codes.contains(s(p, "agentCode"))) continue;
            if (r.has("branch") && !r.p("branch").equals(s(p, "branch"))) continue;
            if (r.has("group") && !"-1".equals(r.p("group")) && !r.p("group").equals(s(p, "group"))) continue;
            if (r.has("departmentCode") && !r.p("departmentCode").equals(s(p, "branch"))) continue;
            if (r.has("bankCode") && !r.p("bankCode").equals(s(p, "bankCode"))) continue;
            if (r.has("branchName") && !s(p, "bankName").contains(r.p("branchName"))) continue;
            if (r.has("productName") && !s(p, "productName").contains(r.p("productName"))) continue;
            if (!ofPolicyYears(r, p)) continue;
            rows.add(p);
        }
        return rows;
    }

    /** The policy year (保单年度) on the day, counted in calendar years from issueDate: 1 the first (1 or less before it is issued), 2 the second, and so on. */
    static long policyYear(JSONObject p, String day) {
        return java.time.Period.between(java.time.LocalDate.parse(s(p, "issueDate")), java.time.LocalDate.parse(day)).getYears() + 1;
    }

    /** The 交费年期 filter (chargeYear, policy/sieve's policyYear codes, several at once): the policy's year on the day, the third and later 3. */
    static boolean ofPolicyYears(Req r, JSONObject p) {
        return !r.has("chargeYear") || ids(r.p("chargeYear")).contains(String.valueOf(Math.min(3, policyYear(p, Store.today()))));
    }

    /** A policy whose premiums are still paid. */
    static boolean inForce(JSONObject p) {
        return "已缴费".equals(s(p, "policyFeeStatus"));
    }

    /** Of the policies past their first (from policy year 2) or second (3) year on the day, the share of premium still paid in %; "" when there are none. */
    static String persistency(List<JSONObject> policies, int from, String day) {
        double due = 0;
        double kept = 0;
        for (JSONObject p : policies) {
            if (policyYear(p, day) < from) continue;
            due += d(p.get("premium"));
            if (inForce(p)) kept += d(p.get("premium"));
        }
        return due == 0 ? "" : share(kept, due);
    }

    /** The first and last day of the request's month, or of its quarter. */
    static String[] period(Req r, boolean quarter) {
        int year = r.num("year", Calendar.getInstance().get(Calendar.YEAR));
        int month = r.num("month", Calendar.getInstance().get(Calendar.MONTH) + 1);
        int from = quarter ? (month - 1) / 3 * 3 + 1 : month;
        int to = quarter ? from + 2 : month;
        Calendar last = Calendar.getInstance();
        last.clear();
        last.set(year, to - 1, 1);
        return new String[]{String.format("%d-%02d-01", year, from), String.format("%d-%02d-%02d", year, to, last.getActualMaximum(Calendar.DAY_OF_MONTH))};
    }

    /** The period the lists ask for: period 1 the month, 2 the quarter. */
    static String[] period(Req r) {
        return period(r, "2".equals(r.p("period")));
    }

    /** One row per agent, or per the policies' value of another key (started by row), with the count and premiums of the policies issued in the span. */
    static List<JSONObject> byAgent(List<JSONObject> policies, String[] span, String key, java.util.function.Function<String, JSONObject> row) {
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (JSONObject p : policies) {
            if (!issuedIn(p, span[0], span[1])) continue;
            JSONObject o = rows.computeIfAbsent(s(p, key), row);
            o.put("insureNumber", String.valueOf(o.getIntValue("insureNumber") + 1));
            o.put("regularPremium", money(d(o.get("regularPremium")) + d(p.get("regularPremium"))));
            o.put("standardPremium", money(d(o.get("standardPremium")) + d(p.get("standardPremium"))));
        }
        return new ArrayList<>(rows.values());
    }

    /** performance/getPerformanceList: per agent of the branch/group, the period's policies summed, paged. */
    static Object performanceList(Req r) {
        return Routes.paged(Routes.Paging.PAGES, r, byAgent(achievementRows(r), period(r), "agentCode",
                k -> Routes.obj("saleCode", k, "saleName", s(st().agent(k), "name"))));
    }

    /**
     * bancassurance/performancemessagenew: without a department one row per department (page type 0, which the
     * screen drills into), within one the same per agent with the agent's department, under the screen's jump type.
     */
    static Object performanceByAgent(Req r) {
        boolean byDepart = !r.has("departmentCode");
        JSONObject env = Routes.paged(Routes.Paging.PAGES, r, byAgent(achievementRows(r), period(r), byDepart ? "branch" : "agentCode", k -> {
            if (byDepart) return Routes.obj("branchCode", k, "branchName", k);
            JSONObject a = st().agent(k);
            return Routes.obj("agentCode", k, "agentName", s(a, "name"), "branchCode", s(a, "branch"), "branchName", s(a, "channelName"));
        }));
        env.put("data", Routes.obj("jumpType", byDepart ? "0" : "agent", "pageType", byDepart ? "0" : "1", "performanceMessageList", env.get("data")));
        return env;
    }

    /** performance/getPolicyList (saleCode) and bancassurance/performancelist (agentCode): one agent's policies of the period, paged. */
    static Object agentPolicies(Req r) {
        String who = r.has("saleCode") ? r.p("saleCode") : r.p("agentCode");
        String[] span = period(r);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : achievementRows(r)) {
            if (who.equals(s(p, "agentCode")) && issuedIn(p, span[0], span[1])) rows.add(p);
        }
        return Routes.paged(Routes.Paging.PAGES, r, rows);
    }

    /** performance/getPerformance and bancassurance/performance: the month's and the quarter's sums. */
    static Object performance(Req r) {
        List<JSONObject> rows = achievementRows(r);
        return Env.ok(Routes.obj("monthData", sums(rows, period(r, false)), "seasonData", sums(rows, period(r, true))));
    }

    static Object personalInfo(Req r) {
        JSONObject a = r.agent;
        return Env.ok(Routes.obj("agentCode", a.get("agentCode"), "agentName", a.get("name"), "agentState", a.get("agentState"),
                "gradeName", a.get("gradeName"), "employDate", a.get("employDate"), "channelNameArea", a.get("company"),
                "channelNameBranch", a.get("branch"), "channelNameGroup", a.get("group"), "connManagerState", a.get("connManagerState")));
    }

    static Object commission(Req r) {
        for (JSONObject c : mine(r, "commissions")) {
            if (r.p("year").equals(s(c, "year")) && r.num("month", 0) == (int) d(c.get("month"))) return Env.ok(commissionTotals(r, c));
        }
        return Env.fail("InvalidParam", "暂无佣金数据");
    }

    /** The month's commission with its first-year and renewal totals added up from its items (flag 0 and 1). */
    static JSONObject commissionTotals(Req r, JSONObject c) {
        double[] fyc = new double[2];
        for (JSONObject p : mine(r, "commissionPolicies")) {
            int flag = (int) d(p.get("flag"));
            if (flag < 2 && s(c, "year").equals(s(p, "year")) && s(c, "month").equals(s(p, "month"))) fyc[flag] += d(p.get("fyc"));
        }
        JSONObject out = Store.copy(c);
        out.put("firstYearCommsion", money(fyc[0]));
        out.put("continueYearCommsion", money(fyc[1]));
        return out;
    }

    static Object tlClub(Req r) {
        JSONObject t = Store.find(st().coll("tlData"), "agentCode", r.agentCode());
        if (t == null) return Env.fail("InvalidParam", "暂无数据");
        JSONObject out = Store.copy(t);
        out.put("TLbranch", tlSums(r.p("branch"), ""));
        out.put("TLgroup", tlSums(r.p("branch"), r.p("group")));
        out.put("TLvip", tlMonths(r));
        int humans = 0;
        for (Object o : st().coll("agents")) if (inUnit((JSONObject) o, r.p("branch"), r.p("group"))) humans++;
        out.getJSONObject("personalInfoVO").put("humans", String.valueOf(humans));
        return Env.ok(out);
    }

    /** An agent or policy of the branch (any when none) and group (any when none or "-1"). */
    static boolean inUnit(JSONObject rec, String branch, String group) {
        return (branch.isEmpty() || branch.equals(s(rec, "branch"))) && (group.isEmpty() || "-1".equals(group) || group.equals(s(rec, "group")));
    }

    /** This year's written premiums and the agents who wrote them, in the branch (and group, "-1" all); the persistency of all its policies. */
    static JSONObject tlSums(String branch, String group) {
        double prem = 0;
        Set<String> agents = new HashSet<>();
        List<JSONObject> all = new ArrayList<>();
        for (Object o : st().coll("performancePolicies")) {
            JSONObject p = (JSONObject) o;
            if (!inUnit(p, branch, group)) continue;
            all.add(p);
            if (!s(p, "issueDate").startsWith(Store.today().substring(0, 4))) continue;
            prem += d(p.get("premium"));
            agents.add(s(p, "agentCode"));
        }
        return Routes.obj("writtenPremiums", money(prem), "persistencyRate25", persistency(all, 3, Store.today()), "persistencyRate13", persistency(all, 2, Store.today()),
                "qualifiedHuman", String.valueOf(agents.size()));
    }

    /** The member's rows of last month and this month from the policies 业绩查询 sums: FYC, count, the bars reached, persistency; days clocked in. */
    static JSONArray tlMonths(Req r) {
        List<JSONObject> mine = mine(r, "performancePolicies");
        JSONArray rows = new JSONArray();
        for (int back = 1; back >= 0; back--) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, -back);
            String month = Store.fmt("yyyy-MM", c.getTimeInMillis());
            String end = month + "-" + c.getActualMaximum(Calendar.DAY_OF_MONTH);
            double fyc = 0;
            int n = 0;
            for (JSONObject p : mine) {
                if (!s(p, "issueDate").startsWith(month)) continue;
                fyc += d(p.get("fyc"));
                n++;
            }
            Set<String> days = new HashSet<>();
            for (JSONObject k : mine(r, "clockIns")) if ("1".equals(s(k, "type")) && s(k, "clockInDate").startsWith(month)) days.add(s(k, "clockInDate"));
            rows.add(Routes.obj("month", String.valueOf(c.get(Calendar.MONTH) + 1), "fyc", money(fyc), "writtenNumber", String.valueOf(n),
                    "persistencyRate13", persistency(mine, 2, end), "persistencyRate25", persistency(mine, 3, end), "attendanceDays", String.valueOf(days.size()),
                    "fyc2000", fyc >= 2000 ? "Y" : "N", "writtenNumber2", n >= 2 ? "Y" : "N", "fyc3000", fyc >= 3000 ? "Y" : "N"));
        }
        return rows;
    }

    static JSONObject node(JSONObject a) {
        return Routes.obj("agentCode", a.get("agentCode"), "agentName", a.get("name"), "agentGrade", a.get("gradeName"));
    }

    static List<JSONObject> under(String lead) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : st().coll("agents")) if (lead.equals(s((JSONObject) o, "leaderCode"))) out.add((JSONObject) o);
        return out;
    }

    /** Whether the agent or one of the members below them is in the group (any group when none is asked for). */
    static boolean inGroup(JSONObject a, String group) {
        if (group.isEmpty() || group.equals(s(a, "group"))) return true;
        for (JSONObject b : under(s(a, "agentCode"))) if (inGroup(b, group)) return true;
        return false;
    }

    static Object teamTree(Req r) {
        String root = r.has("agentCode") ? r.p("agentCode") : r.agentCode();
        if (!root.equals(r.agentCode()) && !team(r.agentCode()).contains(root)) return Env.fail("InvalidParam", "无权查看");
        JSONObject a = st().agent(root);
        if (a == null) return Env.fail("AccountNotFound", "代理人不存在");
        JSONObject top = node(a);
        JSONArray second = new JSONArray();
        for (JSONObject b : under(root)) {
            if (!inGroup(b, r.p("group"))) continue;
            JSONObject n2 = node(b);
            JSONArray third = new JSONArray();
            for (JSONObject c : under(s(b, "agentCode"))) if (inGroup(c, r.p("group"))) third.add(node(c));
            n2.put("thirdLevelBeans", third);
            second.add(n2);
        }
        if (under(root).isEmpty()) {
            JSONObject lead = st().agent(s(a, "leaderCode"));
            JSONObject n2 = lead == null ? node(a) : node(lead);
            if (lead != null) n2.put("thirdLevelBeans", Routes.arr(node(a)));
            second.add(n2);
        }
        top.put("secondLevelBeans", second.isEmpty() ? null : second);
        return Env.ok(top);
    }

    /** How many leader steps lie between the two agents (the team tree asks with its root and a member). */
    static Object generation(Req r) {
        int n = steps(r.p("rearagentcode"), r.p("agentcode"));
        if (n == 0) n = steps(r.p("agentcode"), r.p("rearagentcode"));
        return Env.ok(Routes.obj("generation", String.valueOf(n)));
    }

    /** Leader steps from the agent up to the lead, 0 when the lead is not above the agent. */
    static int steps(String agent, String lead) {
        String cur = agent;
        int n = 0;
        while (!cur.isEmpty() && !cur.equals(lead) && n < 20) {
            cur = s(st().agent(cur), "leaderCode");
            n++;
        }
        return cur.equals(lead) && !lead.isEmpty() ? n : 0;
    }

    static JSONObject findOrgan(JSONArray list, String code) {
        for (Object o : list) {
            JSONObject n = (JSONObject) o;
            if (code.equals(s(n, "organCode"))) return n;
            JSONObject hit = n.getJSONArray("organList") == null ? null : findOrgan(n.getJSONArray("organList"), code);
            if (hit != null) return hit;
        }
        return null;
    }

    /** The organisations under organCode (sevenorgan: the organisation itself with its whole tree). */
    static Object organs(Req r) {
        JSONObject n = boardOrgan(r);
        if (n == null) return Env.ok(st().coll("organs"));
        return Env.ok(r.path.endsWith("sevenorgan") ? Routes.arr(n) : children(n));
    }

    // ---------------------------------------------------------------- internal staff boards

    /** The field agents (not staff, not visitors) of an organisation and the ones below it employed by the day asked
     * for (span[0]), by internalType: 0 or none all, 1 managers, 2 joined this month, 3 joined in the last three months. */
    static List<JSONObject> organAgents(String organ, String type, String[] span) {
        List<JSONObject> out = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.set(Integer.parseInt(span[0].substring(0, 4)), Integer.parseInt(span[0].substring(5, 7)) - 1, 1);
        c.add(Calendar.MONTH, -2);
        String since3 = String.format("%d-%02d-01", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
        for (Object o : st().coll("agents")) {
            JSONObject a = (JSONObject) o;
            if ("N".equals(s(a, "saleChannel")) || "Y".equals(s(a, "saleChannel")) || organ.isEmpty() || !s(a, "organCode").startsWith(organ)) continue;
            if (s(a, "employDate").compareTo(span[0]) > 0) continue;
            if ("1".equals(type) && !Arrays.asList("区长", "部长", "组长").contains(s(a, "agentJob"))) continue;
            if ("2".equals(type) && s(a, "employDate").compareTo(span[1]) < 0) continue;
            if ("3".equals(type) && s(a, "employDate").compareTo(since3) < 0) continue;
            out.add(a);
        }
        return out;
    }

    /** The day asked for (enquiriesDate yyyyMMdd, today when absent), then the first days of its month, quarter and year. */
    static String[] boardSpan(Req r) {
        String day = r.p("enquiriesDate").matches("\\d{8}") ? r.p("enquiriesDate").replaceFirst("(\\d{4})(\\d\\d)(\\d\\d)", "$1-$2-$3") : Store.today();
        int month = Integer.parseInt(day.substring(5, 7));
        return new String[]{day, day.substring(0, 8) + "01", String.format("%s-%02d-01", day.substring(0, 4), (month - 1) / 3 * 3 + 1), day.substring(0, 4) + "-01-01"};
    }

    /** The policies of these agents issued from the day `from` up to the day asked for; for NIP (chnType 1) only those marked nip. */
    static List<JSONObject> issued(List<JSONObject> agents, String from, String to, String chnType) {
        Set<String> codes = new HashSet<>();
        for (JSONObject a : agents) codes.add(s(a, "agentCode"));
        List<JSONObject> out = new ArrayList<>();
        for (Object o : st().coll("performancePolicies")) {
            JSONObject p = (JSONObject) o;
            if ("1".equals(chnType) && !"Y".equals(s(p, "nip"))) continue;
            if (codes.contains(s(p, "agentCode")) && issuedIn(p, from, to)) out.add(p);
        }
        return out;
    }

    static String wan(double v) {
        return String.format("%.2f", v / 10000);
    }

    /** A policy still paid for whose renewal premium fell due on its anniversary from the day `from` to `to` (both in one year). */
    static boolean renewedIn(JSONObject p, String from, String to) {
        String due = to.substring(0, 4) + s(p, "issueDate").substring(4);
        int year = Integer.parseInt(to.substring(0, 4)) - Integer.parseInt(s(p, "issueDate").substring(0, 4));
        return inForce(p) && year >= 1 && year < d(p.get("paymentYear")) && due.compareTo(from) >= 0 && due.compareTo(to) <= 0;
    }

    /**
     * An organisation's premiums (万元) of the day (D), month (M), quarter (Q) and year (Y) up to the day asked for: new
     * business issued then, renewals fallen due then; for NIP (chnType 1) only the policies marked nip.
     */
    static JSONObject premiums(JSONObject organ, String[] span, String chnType) {
        JSONObject o = Routes.obj("organCode", organ.get("organCode"), "organName", organ.get("abbrName"), "level", organ.get("classId"));
        String[] period = {"D", "M", "Q", "Y"};
        for (int i = 0; i < 4; i++) {
            double std = 0, reg = 0, prem = 0, ten = 0, renew = 0;
            for (JSONObject p : issued(organAgents(s(organ, "organCode"), "", span), "", span[0], chnType)) {
                if (renewedIn(p, span[i], span[0])) renew += d(p.get("premium"));
                if (!issuedIn(p, span[i], span[0])) continue;
                std += d(p.get("standardPremium"));
                reg += d(p.get("regularPremium"));
                prem += d(p.get("premium"));
                if (d(p.get("paymentYear")) >= 10) ten += d(p.get("premium"));
            }
            o.put("standardPrem" + period[i], wan(std));
            o.put("regPrem" + period[i], wan(reg));
            o.put("newPrem" + period[i], wan(prem));
            o.put("renewPrem" + period[i], wan(renew));
            o.put("tenyomNewPrem" + period[i], wan(ten));
        }
        return o;
    }

    static JSONObject boardOrgan(Req r) {
        return findOrgan(st().coll("organs"), r.has("organCode") ? r.p("organCode") : s(r.agent, "organCode"));
    }

    static JSONArray children(JSONObject organ) {
        return organ.getJSONArray("organList") == null ? new JSONArray() : organ.getJSONArray("organList");
    }

    /** internalreform/internalpremium: the staff member's organisation, its premiums of the month and its manpower. */
    static Object feeInfo(Req r) {
        JSONObject organ = boardOrgan(r);
        if (organ == null) return Env.fail("InvalidParam", "机构不存在");
        String[] span = boardSpan(r);
        JSONObject b = premiums(organ, span, r.p("chnType"));
        b.put("earmonManpo", String.valueOf(organAgents(s(organ, "organCode"), "0", span).size()));
        b.put("enrolSupManpo", String.valueOf(organAgents(s(organ, "organCode"), "1", span).size()));
        b.put("newaddManpoM", String.valueOf(organAgents(s(organ, "organCode"), "2", span).size()));
        b.put("newaddManpoQ", String.valueOf(organAgents(s(organ, "organCode"), "3", span).size()));
        List<JSONObject> peers = new ArrayList<>();
        sameLevel(st().coll("organs"), s(organ, "classId"), span, r.p("chnType"), peers);
        for (String f : new String[]{"StandardPremM", "RegPremM", "NewPremM", "RenewPremM"}) rank(b, peers, "rnCountry" + f, Character.toLowerCase(f.charAt(0)) + f.substring(1));
        rank(b, peers, "rnTenyomNewPremM", "tenyomNewPremM");
        return Env.ok(b);
    }

    /** The premiums of every organisation of this level (classId). */
    static void sameLevel(JSONArray list, String level, String[] span, String chnType, List<JSONObject> out) {
        for (Object o : list) {
            JSONObject n = (JSONObject) o;
            if (level.equals(s(n, "classId"))) out.add(premiums(n, span, chnType));
            sameLevel(children(n), level, span, chnType, out);
        }
    }

    /** b's place (1 = the most) by figure among its peers, under key. */
    static void rank(JSONObject b, List<JSONObject> peers, String key, String figure) {
        int place = 1;
        for (JSONObject p : peers) if (d(p.get(figure)) > d(b.get(figure))) place++;
        b.put(key, String.valueOf(place));
    }

    /** internalreform/internalpremiumdetail: the organisation's premiums and one row for each organisation below it. */
    static Object feeBoard(Req r) {
        JSONObject organ = boardOrgan(r);
        if (organ == null) return Env.fail("InvalidParam", "机构不存在");
        String[] span = boardSpan(r);
        JSONObject b = premiums(organ, span, r.p("chnType"));
        JSONArray rows = new JSONArray();
        ranksAndGrowth(b, organ, span, r.p("chnType"));
        for (Object c : children(organ)) {
            JSONObject row = premiums((JSONObject) c, span, r.p("chnType"));
            ranksAndGrowth(row, (JSONObject) c, span, r.p("chnType"));
            rows.add(row);
        }
        b.put("premiumList", rows);
        b.put("status", "Y");
        b.put("deadline", span[0]);
        return Env.ok(b);
    }

    /**
     * The board's figures of o (the organisation's premiums) for the month, quarter and year: its place among the
     * organisations of its level (rn…) and its growth in % over the same days a year earlier (…YearOnYear…, left
     * out when there was nothing then).
     */
    static void ranksAndGrowth(JSONObject o, JSONObject organ, String[] span, String chnType) {
        List<JSONObject> peers = new ArrayList<>();
        sameLevel(st().coll("organs"), s(organ, "classId"), span, chnType, peers);
        JSONObject last = premiums(organ, yearEarlier(span), chnType);
        String[][] keys = {{"standardPrem", "rnCountryStandardPrem", "standard"}, {"regPrem", "rnCountryRegPremPrem", "reg"},
                {"newPrem", "rnCountryNewPremPrem", "new"}, {"renewPrem", "rnCountryRenewPremPrem", "renew"}, {"tenyomNewPrem", "rnTenyomNewPrem", "teny"}};
        for (String p : new String[]{"M", "Q", "Y"}) {
            for (String[] k : keys) {
                rank(o, peers, k[1] + p, k[0] + p);
                double was = d(last.get(k[0] + p));
                if (was != 0) o.put(k[2] + "YearOnYear" + p, String.format("%.1f", 100 * (d(o.get(k[0] + p)) - was) / was));
            }
        }
    }

    /** part as a share of whole in %, "0" when whole is 0. */
    static String share(double part, double whole) {
        return whole == 0 ? "0" : String.format("%.1f", 100.0 * part / whole);
    }

    /** v per unit, "0" when there are none. */
    static String per(double v, int units) {
        return units == 0 ? "0" : String.format("%.1f", v / units);
    }

    /**
     * The manpower figures of an organisation for the month (from span[1]) or the year (span[3]), suffix M / Y, of
     * its agents of the kind asked for among all it has; per department (…Permit) and per group (…Group) on average;
     * lastYear the count of the same day a year earlier (…LY); before the qualified ones of the period before.
     */
    static void manpower(JSONObject o, List<JSONObject> agents, int all, String[] span, String from, String suffix, String chnType, String lastYear, int before) {
        Map<String, Double> std = new LinkedHashMap<>();
        double total = 0;
        for (JSONObject p : issued(agents, from, span[0], chnType)) {
            std.merge(s(p, "agentCode"), d(p.get("standardPremium")), Double::sum);
            total += d(p.get("standardPremium"));
        }
        int excellent = 0;
        int qualified = 0;
        double qualifiedStd = 0;
        for (double v : std.values()) {
            if (v >= 10000) excellent++;
            if (v >= 3000) {
                qualified++;
                qualifiedStd += v;
            }
        }
        Set<String> departs = new HashSet<>();
        Set<String> groups = new HashSet<>();
        for (JSONObject a : agents) {
            departs.add(s(a, "branch"));
            groups.add(s(a, "branch") + "/" + s(a, "group"));
        }
        int n = agents.size();
        int billed = std.size();
        o.put("currManpo" + suffix, String.valueOf(n));
        o.put("currManpo" + suffix + "LY", lastYear);
        o.put("currManpo" + suffix + "Proportion", share(n, all));
        o.put("billManpo" + suffix, String.valueOf(billed));
        o.put("billManpo" + suffix + "Proportion", share(billed, n));
        o.put("exceManpo" + suffix, String.valueOf(excellent));
        o.put("exceManpo" + suffix + "Proportion", share(excellent, n));
        o.put("stanQuanManpo" + suffix, String.valueOf(qualified));
        o.put("stanQuanManpo" + suffix + "Proportion", before == 0 ? "" : String.format("%.1f", 100.0 * (qualified - before) / before));
        o.put("stanQuanManpo" + suffix + "Reach", share(qualified, billed));
        o.put("quanManpo" + suffix, String.valueOf(qualified));
        o.put("quanManpo" + suffix + "Proportion", share(qualified, n));
        o.put("perfManpoM" + suffix, String.valueOf(excellent));
        o.put("perfManpoM" + suffix + "Proportion", share(excellent, n));
        o.put("depNum" + suffix, String.valueOf(departs.size()));
        o.put("currManpoBothPermit" + suffix, per(n, departs.size()));
        o.put("billManpoBothPermit" + suffix, per(billed, departs.size()));   // the summary reads …BothPermit…, a row …Permit…
        o.put("billManpoPermit" + suffix, per(billed, departs.size()));
        o.put("totalPremBothPermit" + suffix, departs.isEmpty() ? wan(0) : wan(total / departs.size()));
        o.put("grpNum" + suffix, String.valueOf(groups.size()));
        o.put("currManpoBothGroup" + suffix, per(n, groups.size()));
        o.put("billManpoBothGroup" + suffix, per(billed, groups.size()));
        o.put("billManpoGroup" + suffix, per(billed, groups.size()));
        o.put("totalPremBothGroup" + suffix, groups.isEmpty() ? wan(0) : wan(total / groups.size()));
        o.put("standardPrem" + suffix, wan(total));
        o.put("standardPrem" + suffix + "Proportion", share(qualifiedStd, total));
    }

    /** The board's span (days yyyy-MM-dd) moved a year back. */
    static String[] yearEarlier(String[] span) {
        String[] ly = new String[span.length];
        for (int i = 0; i < span.length; i++) ly[i] = (Integer.parseInt(span[i].substring(0, 4)) - 1) + span[i].substring(4);
        return ly;
    }

    /** The board's day a month back (the month's last day when that is shorter) and the first day of its month. */
    static String[] monthEarlier(String[] span) {
        java.time.LocalDate day = java.time.LocalDate.parse(span[0]).minusMonths(1);
        return new String[]{day.toString(), day.withDayOfMonth(1).toString()};
    }

    /** How many of the organisation's agents of the kind asked for were qualified from span[from] up to the day span[0]. */
    static int qualified(String organ, String type, String[] span, int from, String chnType) {
        JSONObject o = new JSONObject();
        manpower(o, organAgents(organ, type, span), 0, span, span[from], "", chnType, "", 0);
        return Integer.parseInt(s(o, "stanQuanManpo"));
    }

    /** How many of the organisation's agents of the kind asked for were in post (employed by then) on the same day a year earlier. */
    static String lastYear(String organ, String type, String[] span) {
        return String.valueOf(organAgents(organ, type, yearEarlier(span)).size());
    }

    /** internalreform/internalmanpowerdetail: the organisation's manpower of the kind asked for (internalType), one row for each organisation below it. */
    static Object manpowerBoard(Req r) {
        JSONObject organ = boardOrgan(r);
        if (organ == null) return Env.fail("InvalidParam", "机构不存在");
        String[] span = boardSpan(r);
        JSONObject b = Routes.obj("organCode", organ.get("organCode"), "status", "Y", "deadline", span[0]);
        List<JSONObject> agents = organAgents(s(organ, "organCode"), r.p("internalType"), span);
        int all = organAgents(s(organ, "organCode"), "0", span).size();
        String ly = lastYear(s(organ, "organCode"), r.p("internalType"), span);
        manpower(b, agents, all, span, span[1], "M", r.p("chnType"), ly, qualified(s(organ, "organCode"), r.p("internalType"), monthEarlier(span), 1, r.p("chnType")));
        manpower(b, agents, all, span, span[3], "Y", r.p("chnType"), ly, qualified(s(organ, "organCode"), r.p("internalType"), yearEarlier(span), 3, r.p("chnType")));
        JSONArray list = new JSONArray();
        JSONArray index = new JSONArray();
        for (Object c : children(organ)) {
            JSONObject child = (JSONObject) c;
            agents = organAgents(s(child, "organCode"), r.p("internalType"), span);
            all = organAgents(s(child, "organCode"), "0", span).size();
            JSONObject row = Routes.obj("organCode", child.get("organCode"), "organName", child.get("abbrName"), "level", child.get("classId"));
            ly = lastYear(s(child, "organCode"), r.p("internalType"), span);
            manpower(row, agents, all, span, span[1], "M", r.p("chnType"), ly, qualified(s(child, "organCode"), r.p("internalType"), monthEarlier(span), 1, r.p("chnType")));
            manpower(row, agents, all, span, span[3], "Y", r.p("chnType"), ly, qualified(s(child, "organCode"), r.p("internalType"), yearEarlier(span), 3, r.p("chnType")));
            list.add(row);
            index.add(row);
        }
        b.put("manpowerList", list);
        b.put("manpowerIndexList", index);
        return Env.ok(b);
    }

    // ---------------------------------------------------------------- messages

    static Object messageFlag(Req r) {
        int unread = 0;
        for (JSONObject m : mine(r, "messages")) if ("0".equals(s(m, "flag"))) unread++;
        return Env.ok(Routes.obj("flag", unread > 0 ? "0" : "1", "count", unread));
    }

    /** A message with the ages of its birthday list worked out from the birthdays. */
    static Object birthdayAges(Object o) {
        JSONObject m = Store.copy((JSONObject) o);
        if (m.getJSONArray("messageList") != null) for (Object c : m.getJSONArray("messageList")) ((JSONObject) c).put("age", age(s((JSONObject) c, "birthday")));
        return m;
    }

    /** A message with its type's name and icon, as the second home's rows read them (imgName, imgUrl). */
    static Object withTypeIcon(Object o) {
        JSONObject m = Store.copy((JSONObject) o);
        JSONObject t = Store.find(st().coll("messageTypes"), "type", s(m, "type"));
        m.put("imgName", s(t, "name"));
        m.put("imgUrl", s(t, "iconUrl"));
        return m;
    }

    static Object messageDetail(Req r) {
        for (JSONObject m : mine(r, "messages")) {
            if (r.p("sendCode").equals(s(m, "sendCode"))) {
                m.put("flag", "1");
                return Env.ok(Routes.arr(m));
            }
        }
        return Env.fail("InvalidParam", "消息不存在");
    }

    static Object clearUnread(Req r) {
        for (JSONObject m : mine(r, "messages")) {
            if (!r.has("type") || r.p("type").equals(s(m, "type"))) {
                m.put("flag", "1");
                if (m.getJSONArray("messageList") != null) for (Object c : m.getJSONArray("messageList")) ((JSONObject) c).put("flag", "1");
            }
        }
        return Env.okMsg(null, "已全部标为已读");
    }

    static Object markRead(Req r) {
        for (Object o : dataList(r)) {
            for (JSONObject m : mine(r, "messages")) if (s((JSONObject) o, "sendCode").equals(s(m, "sendCode"))) m.put("flag", "1");
            for (JSONObject c : birthdayEntries(r, (JSONObject) o)) c.put("flag", "1");
        }
        for (JSONObject m : mine(r, "messages")) {
            if (m.getJSONArray("messageList") != null && !m.getJSONArray("messageList").isEmpty()
                    && !m.getJSONArray("messageList").toJSONString().contains("\"flag\":\"0\"")) m.put("flag", "1");
        }
        return Env.okMsg(null, "已标为已读");
    }

    static Object deleteMessages(Req r) {
        List<JSONObject> gone = new ArrayList<>();
        for (Object o : dataList(r)) {
            for (JSONObject m : mine(r, "messages")) if (s((JSONObject) o, "sendCode").equals(s(m, "sendCode"))) gone.add(m);
            for (JSONObject c : birthdayEntries(r, (JSONObject) o)) {
                for (JSONObject m : mine(r, "messages")) {
                    if (m.getJSONArray("messageList") != null && m.getJSONArray("messageList").remove(c) && m.getJSONArray("messageList").isEmpty()) gone.add(m);
                }
            }
        }
        st().coll("messages").removeAll(gone);
        return Env.okMsg(null, "删除成功");
    }

    /** The customers of my birthday messages that a list entry without sendCode names (fullName and birthday). */
    static List<JSONObject> birthdayEntries(Req r, JSONObject item) {
        List<JSONObject> out = new ArrayList<>();
        if (!s(item, "sendCode").isEmpty() || s(item, "fullName").isEmpty()) return out;
        for (JSONObject m : mine(r, "messages")) {
            if (m.getJSONArray("messageList") == null) continue;
            for (Object c : m.getJSONArray("messageList")) {
                JSONObject cus = (JSONObject) c;
                if (s(item, "fullName").equals(s(cus, "fullName")) && s(item, "birthday").equals(s(cus, "birthday"))) out.add(cus);
            }
        }
        return out;
    }

    static int unread(Req r, String type) {
        int n = 0;
        for (JSONObject m : mine(r, "messages")) if (type.equals(s(m, "type")) && "0".equals(s(m, "flag"))) n++;
        return n;
    }

    static Object messageTypes(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : st().coll("messageTypes")) {
            JSONObject t = (JSONObject) o;
            out.add(Routes.obj("type", t.get("type"), "name", t.get("name"), "count", unread(r, s(t, "type"))));
        }
        return Env.ok(out);
    }

    static Object messageCenter(Req r) {
        JSONObject d = new JSONObject(true);
        for (String group : new String[]{"message", "done"}) {
            JSONArray list = new JSONArray();
            int count = 0;
            for (Object o : st().coll("messageTypes")) {
                JSONObject t = (JSONObject) o;
                boolean inGroup = "done".equals(group) ? "done".equals(s(t, "group")) : !"done".equals(s(t, "group"));
                if (!inGroup) continue;
                JSONObject latest = null;
                for (JSONObject m : mine(r, "messages")) {
                    if (s(t, "type").equals(s(m, "type")) && (latest == null || s(m, "messageCreateTime").compareTo(s(latest, "messageCreateTime")) > 0)) {
                        latest = m;
                    }
                }
                int n = unread(r, s(t, "type"));
                count += n;
                list.add(Routes.obj("type", t.get("type"), "name", t.get("name"), "count", String.valueOf(n),
                        "message", s(latest, "messageTitle"), "messageTime", s(latest, "messageCreateTime"), "iconUrl", t.get("iconUrl")));
            }
            d.put(group, Routes.obj("count", String.valueOf(count), "messageType", group, "messageList", list));
        }
        return Env.ok(d);
    }

    // ---------------------------------------------------------------- mini program card

    static Object miniProgramInfo(Req r) {
        JSONObject info = Store.find(st().coll("mpAgentInfo"), "agentCode", r.agentCode());
        if (info == null) {
            JSONObject a = r.agent;
            info = Routes.obj("agentCode", a.get("agentCode"), "name", a.get("name"), "position", a.get("gradeName"),
                    "phone", a.get("mobile"), "image", a.get("avatar"), "weChatCode", "", "introduction", "", "companyProfile", "",
                    "branchOffice", a.get("company"), "impressionList", new JSONArray(), "selectedProducts", new JSONArray());
        }
        info.put("appointmentDate", yearsSince(s(r.agent, "employDate")));   // 入司N年, as of this year
        JSONObject o = Env.ok(null);
        o.put("dataBean", info);
        return o;
    }

    /** A customer's age: the whole years from the birthday up to today. */
    static String age(String birthday) {
        try {
            return String.valueOf(java.time.Period.between(java.time.LocalDate.parse(birthday), java.time.LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Whole years from a date's year to this one: an agent's years in the company ("入司N年"). */
    static String yearsSince(String date) {
        try {
            return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(date.substring(0, 4)));
        } catch (RuntimeException e) {
            return "";
        }
    }

    static Object saveMiniProgramInfo(Req r) {
        String text = r.p("agentInfoBean").trim();
        if (!text.startsWith("{")) return Env.fail("InvalidParam", "请求无效");
        JSONObject info = JSON.parseObject(text);
        info.put("agentCode", r.agentCode());
        JSONObject old = Store.find(st().coll("mpAgentInfo"), "agentCode", r.agentCode());
        if (old != null) old.putAll(info);
        else st().coll("mpAgentInfo").add(info);
        return Env.okMsg(null, "保存成功");
    }

    // ---------------------------------------------------------------- learning, cards

    /** shouldKnow/selectAll: the filters come AES-encrypted (Yzyh2Activity's key); empty or unreadable means no filter. */
    static Object shouldKnow(Req r) {
        String channel = Auth.plain(r.p("channel"));
        String pCategory = Auth.plain(r.p("pCategory"));
        String category = Auth.plain(r.p("category"));
        String search = Auth.plain(r.p("search"));
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : st().coll("yzyh")) {
            JSONObject c = (JSONObject) o;
            if (!channel.isEmpty() && c.getJSONArray("channels") != null && !c.getJSONArray("channels").contains(channel)) continue;
            // "全部" (all) at either level filters nothing
            if (!pCategory.isEmpty() && !"全部".equals(pCategory) && !pCategory.equals(s(c, "pCategory"))) continue;
            if (!category.isEmpty() && !"全部".equals(category) && !category.equals(s(c, "category"))) continue;
            if (!search.isEmpty() && !s(c, "title").contains(search)) continue;
            rows.add(c);
        }
        // sort 1: oldest first (发表时间升序), 2: newest first
        if (r.has("sort")) rows.sort((x, y) -> ("1".equals(r.p("sort")) ? 1 : -1) * s(x, "updateTime").compareTo(s(y, "updateTime")));
        int size = r.num("limit", 10);
        int pages = size <= 0 ? 1 : Routes.pages(rows.size(), size);
        List<JSONObject> slice = size <= 0 ? rows : Routes.slice(rows, (r.num("offset", 1) - 1) * size, size);
        JSONObject d = Routes.obj("bannerList", st().coll("yzyhBanners"), "titleDataList", st().coll("yzyhTitles"),
                "contentList", slice, "pageTotal", pages, "totalNumber", rows.size());
        return Env.ok(d, pages, size, null);
    }

    /** time 7, 14 or 30: the items of the last so many days (by updateTime); none: all. */
    static boolean recent(Req r, JSONObject item) {
        String since = Store.fmt("yyyy-MM-dd", System.currentTimeMillis() - r.num("time", 0) * 86400000L);
        return !r.has("time") || Store.compare(item.get("updateTime"), since, false) >= 0;
    }

    /** The sale tools of the agent's channel (staff: the nqChannel they send); channels "" = every channel. */
    static boolean forChannel(Req r, JSONObject tool) {
        String ch = r.has("nqChannel") ? r.p("nqChannel") : s(r.agent, "saleChannel");
        return s(tool, "channels").isEmpty() || Arrays.asList(s(tool, "channels").split(",")).contains(ch);
    }

    static Object equityCards(Req r) {
        JSONArray list = new JSONArray();
        int bound = 0;
        int active = 0;
        for (JSONObject c : mine(r, "equityCards")) {
            if (r.has("type") && !r.p("type").equals(s(c, "type"))) continue;
            if (r.has("customerName") && !s(c, "customerName").contains(r.p("customerName"))) continue;
            list.add(c);
            bound++;
            if ("Y".equals(s(c, "status"))) active++;
        }
        return Env.ok(Routes.obj("list", list, "bings", String.valueOf(bound), "statuses", String.valueOf(active)));
    }

    static Object bindCard(Req r) {
        for (Object o : st().coll("equityCards")) {
            JSONObject c = (JSONObject) o;
            if (!r.p("cardNo").trim().equals(s(c, "cardNo")) || r.has("type") && !r.p("type").equals(s(c, "type"))) continue;
            if (!s(c, "agentCode").isEmpty()) return Env.fail("CardBound", "该卡已被绑定");
            c.put("agentCode", r.agentCode());
            c.put("status", "N");
            c.put("time", Store.now());
            JSONObject ok = Env.okMsg(null, "绑定成功");
            ok.put("code", "OK");
            return ok;
        }
        return Env.fail("CardNotFound", "卡号不存在");
    }

    // ---------------------------------------------------------------- cip.insurer.example

    static Object information(Req r) {
        JSONArray list = new JSONArray();
        JSONArray roll = new JSONArray();
        String ch = r.p("channelCode");
        for (Object o : st().coll("information")) {
            JSONObject i = (JSONObject) o;
            JSONArray chs = i.getJSONArray("channels");
            if (!ch.isEmpty() && !"0".equals(ch) && chs != null && !chs.contains(ch)) continue;
            list.add(i);
            if (i.getBooleanValue("roll")) roll.add(i);
        }
        return Env.cipResult(Routes.obj("contentInfoDTOS", list, "rollContentInfoDTOS", roll));
    }

    static Object forward(Req r) {
        JSONObject i = Store.find(st().coll("information"), "id", r.p("materialId"));
        if (i == null) {
            JSONObject o = Env.cipResult(null);
            o.put("result", false);
            o.put("info", "素材不存在");
            return o;
        }
        i.put("forwardCount", i.getIntValue("forwardCount") + 1);
        JSONObject rec = new JSONObject(true);
        rec.putAll(r.params);
        rec.put("time", Store.now());
        st().coll("forwards").add(rec);
        return Env.cipResult(null);
    }

    /** The lead kinds the app filters by (活动线索 1, 素材线索 2, 查看名片 3, 产品咨询 4) and the behaviour types in each. */
    static final Map<String, String> CLUE_KINDS = Map.of("1", "347", "2", "56", "3", "012", "4", "9");

    static Object saleClues(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : Store.all(st().coll("saleClues"), "agentCode", r.p("agentNo"))) {
            if (r.has("type") && !CLUE_KINDS.getOrDefault(r.p("type"), "").contains(s(c, "type"))) continue;
            JSONObject row = Store.copy(c);     // a material lead counts the agent's forwards of its material
            if (CLUE_KINDS.get("2").contains(s(c, "type"))) row.put("agentForwardCount", Store.all(st().coll("forwards"), "materialId", s(c, "eventId"))
                    .stream().filter(f -> s(c, "agentCode").equals(s(f, "agentId"))).count());
            if (within(r, "startTime", "endTime", c.get("createTime"))) rows.add(row);
        }
        return Env.cipResult(cipPage(rows, r.num("pageNo", 1), r.num("pageSize", 10)));
    }

    /** A page of a cip list: {list, pages}. */
    static JSONObject cipPage(List<JSONObject> rows, int page, int size) {
        return Routes.obj("list", Routes.slice(rows, (page - 1) * size, size), "pages", Routes.pages(rows.size(), size));
    }

    static Object behaviorTrace(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : Store.all(st().coll("behaviorTraces"), "agentCode", r.p("agentNo"))) {
            if (r.has("userId") && !r.p("userId").equals(s(t, "userId"))) continue;
            if (r.has("type") && !r.p("type").equals(s(t, "type"))) continue;
            if (within(r, "startTime", "endTime", t.get("createTime"))) rows.add(t);
        }
        return Env.cip(cipPage(rows, r.num("page", 1), r.num("pageSize", 10)));
    }

    static Object cipAgentInfo(Req r) {
        JSONObject a = st().agent(r.p("agentNo"));
        if (a == null) {
            JSONObject o = Env.cip(null);
            o.put("code", "1001");
            o.put("msg", "agent not found");
            return o;
        }
        return Env.cip(Routes.obj("agentCode", a.get("agentCode"), "agentName", a.get("name"), "mobile", a.get("mobile"),
                "openId", a.get("openId"), "userId", a.get("agentCode"), "agentGrade", a.get("gradeName"), "agentJob", a.get("agentJob"),
                "branch", a.get("branch"), "group", a.get("group"), "channelName", a.get("channelName"), "company", a.get("company"),
                "organCode", a.get("organCode"), "avatarUrl", a.get("avatar"), "portraitUrl", a.get("avatar"),
                "accountStatus", a.getBooleanValue("disabled") ? "0" : "1"));
    }
}
