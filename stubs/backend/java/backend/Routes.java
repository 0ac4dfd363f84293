/*
 * Stand-in for the insurer's app server (see Backend): the route table and the generic
 * handlers by verb (list, detail, add, update, delete, seed block, event, upload, token).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiPredicate;
import java.util.function.Function;

final class Routes {
    private Routes() {
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** What a route does with its settings: one of the generic verbs below, or its own handler. */
    interface Verb {
        Object run(Route route, Req req) throws Exception;
    }

    /** Paging: none, page number (totals = page count, marker = page count), customer lists
     * (totals = count, marker = page count) or cursor (limit + marker = offset; totals = count). */
    enum Paging { NONE, PAGES, CUSTOMER, CURSOR }

    /** What add/update/delete put in data: null, {id, code}, the key as a string, the record. */
    enum Reply { NULL, ID, KEY, RECORD }

    static final class Route {
        final String path;
        final Verb verb;
        String coll;
        String key;
        String idPrefix = "";
        boolean numericId;
        boolean open;
        boolean team;
        boolean noScope;
        Paging paging = Paging.NONE;
        String dateField;
        Reply reply = Reply.NULL;
        String stamp;
        final Map<String, String> fixed = new LinkedHashMap<>();
        final Map<String, String> map = new HashMap<>();
        final Set<String> ignore = new HashSet<>();
        Function<Object, Object> wrap;
        java.util.function.Consumer<JSONObject> then;
        BiPredicate<Req, JSONObject> filter;

        Route(String path, Verb verb) {
            this.path = path;
            this.verb = verb;
        }

        /** Only records with this value (list, get) / given this value (add). */
        Route where(String field, String value) {
            fixed.put(field, value);
            return this;
        }

        /** Request field param stands for record field (filters, keys, stored names). */
        Route map(String param, String field) {
            map.put(param, field);
            return this;
        }

        Route ignore(String... params) {
            ignore.addAll(Arrays.asList(params));
            return this;
        }

        Route open() {
            open = true;
            return this;
        }

        Route team() {
            team = true;
            return this;
        }

        Route noScope() {
            noScope = true;
            return this;
        }

        Route paging(Paging p) {
            paging = p;
            return this;
        }

        Route date(String field) {
            dateField = field;
            return this;
        }

        Route reply(Reply r) {
            reply = r;
            return this;
        }

        /** Record field that an add fills with the time of the request. */
        Route stamp(String field) {
            stamp = field;
            return this;
        }

        Route id(String prefix, boolean numeric) {
            idPrefix = prefix;
            numericId = numeric;
            return this;
        }

        /** Fills derived fields of a record after an add or update. */
        Route then(java.util.function.Consumer<JSONObject> f) {
            then = f;
            return this;
        }

        /** A check of the route's own that listed records must also pass (several are all applied). */
        Route filter(BiPredicate<Req, JSONObject> f) {
            filter = filter == null ? f : filter.and(f);
            return this;
        }

        Route wrap(Function<Object, Object> f) {
            wrap = f;
            return this;
        }
    }

    static final Map<String, Route> TABLE = new LinkedHashMap<>();

    static Route r(String path, Verb verb, String coll, String key) {
        Route route = new Route(path, verb);
        route.coll = coll;
        route.key = key;
        TABLE.put(path, route);
        return route;
    }

    static Route list(String path, String coll) {
        return r(path, Routes::list, coll, null);
    }

    static Route get(String path, String coll, String key) {
        return r(path, Routes::get, coll, key);
    }

    static Route add(String path, String coll, String key) {
        return r(path, Routes::add, coll, key);
    }

    static Route update(String path, String coll, String key) {
        return r(path, Routes::update, coll, key);
    }

    static Route delete(String path, String coll, String key) {
        return r(path, Routes::delete, coll, key);
    }

    /** data = the seed block (an object or a list), filtered by the request's fields when a list. */
    static Route block(String path, String name) {
        return r(path, Routes::block, name, null).noScope();
    }

    static Route event(String path) {
        return r(path, Routes::event, null, null);
    }

    /** Stores the file of part fileField and answers with its URL in the route's shape. */
    static Route upload(String path, String fileField) {
        return r(path, Files::upload, null, fileField);
    }

    static Route token(String path) {
        return r(path, Routes::token, null, null);
    }

    static Route custom(String path, Handler h) {
        return r(path, (route, req) -> h.handle(req), null, null);
    }

    static {
        Table.define();
    }

    // ---------------------------------------------------------------- dispatch

    static Object dispatch(Req req) throws Exception {
        String path = req.path;
        if (path.startsWith("files/")) return Files.serve(path.substring(6));
        if (path.startsWith("apph5") || path.endsWith(".html") || path.startsWith("h5/")) return Env.html(path);
        Route route = TABLE.get(path);
        if (route == null) return Env.notFound(path);
        Store store = Backend.store;
        Store.Session s = store.sessions.get(req.session);
        if (s != null && s.endedBy == null && s.expiresAt > System.currentTimeMillis()) {
            req.sess = s;
            req.agent = store.agent(s.agentCode);
        } else if (!route.open) {
            if (s != null && s.endedBy != null) return Env.fail(s.endedBy, "账号在其它设备登录");
            if (req.session.isEmpty()) return Env.fail("SessionEmpty", "缺少session参数");
            return Env.fail("SessionExpired", "登录已过期");
        }
        return route.verb.run(route, req);
    }

    // ---------------------------------------------------------------- generic verbs

    static final Set<String> PAGE_KEYS = new HashSet<>(Arrays.asList("pageNum", "currPage", "page", "pageNo", "offset"));
    static final Set<String> SIZE_KEYS = new HashSet<>(Arrays.asList("onePageNum", "onePageCount", "pageSize", "size", "limit"));
    static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("agentCode", "marker", "orderBy", "sort",
            "deviceId", "appVersion", "openId", "creator"));

    /** The request's fields that name record fields, by the route's map or by the same name. */
    static String field(Route route, String param) {
        String f = route.map.get(param);
        return f != null ? f : param;
    }

    /** Records of the collection this request may see, filtered by the route and the request. */
    static List<JSONObject> select(Route route, Req req, JSONArray coll) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : coll) {
            JSONObject rec = (JSONObject) o;
            if (visible(route, req, rec) && matches(route, req, rec) && (route.filter == null || route.filter.test(req, rec))) out.add(rec);
        }
        return out;
    }

    /** A record of the route's fixed values that belongs to an agent the session may see. */
    static boolean visible(Route route, Req req, JSONObject rec) {
        for (Map.Entry<String, String> f : route.fixed.entrySet()) {
            if (!f.getValue().equals(Store.str(rec.get(f.getKey())))) return false;
        }
        Set<String> agents = scope(route, req);
        return agents == null || !rec.containsKey("agentCode") || agents.contains(rec.getString("agentCode"));
    }

    /** The agent codes whose records the session may see; null when anyone's. */
    static Set<String> scope(Route route, Req req) {
        if (route.noScope) return null;
        String me = req.agentCode();
        if (me == null || me.isEmpty()) return route.open ? null : new HashSet<>();
        Set<String> codes = new HashSet<>();
        codes.add(me);
        if (route.team) codes.addAll(Custom.team(me));
        return codes;
    }

    static boolean matches(Route route, Req req, JSONObject rec) {
        for (Map.Entry<String, String> e : req.params.entrySet()) {
            String param = e.getKey();
            String value = e.getValue().trim();
            if (value.isEmpty() || route.ignore.contains(param) || NOT_FILTERS.contains(param)) continue;
            if (PAGE_KEYS.contains(param) || SIZE_KEYS.contains(param)) continue;
            Boolean upper = rangeSide(param);
            if (upper != null) {
                String f = rangeField(route, param, rec);
                if (f == null) continue;
                Object v = rec.get(f);
                if (Store.str(v).isEmpty()) return false;
                int c = Store.compare(v, value, upper);
                if (upper ? c > 0 : c < 0) return false;
                continue;
            }
            String f = field(route, param);
            if (!rec.containsKey(f)) continue;
            String v = Store.str(rec.get(f));
            if (isText(param)) {
                if (!v.contains(value)) return false;
            } else if (!v.equals(value) && !sameNumber(v, value)) {
                return false;
            }
        }
        return true;
    }

    /** "01" and "1" name the same month, page or code. */
    static boolean sameNumber(String a, String b) {
        try {
            return Double.parseDouble(a.trim()) == Double.parseDouble(b.trim());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static boolean isText(String param) {
        String p = param.toLowerCase();
        return p.contains("name") || p.equals("search") || p.equals("sreachstr") || p.equals("message") || p.equals("keyword");
    }

    /** true for the upper bound of a range (xEnd, xEndDate, endX, xMax), false for the lower, null otherwise. */
    static Boolean rangeSide(String param) {
        if (param.matches("end[A-Z].*") || param.equals("endTime") || param.equals("endDate")
                || param.matches(".+End(Date)?") || param.endsWith("Max")) return true;
        if (param.matches("start[A-Z].*") || param.equals("startTime") || param.equals("startDate")
                || param.matches(".+Start(Date)?") || param.endsWith("Min")) return false;
        return null;
    }

    /** The record field a range parameter bounds: policyNumStart -> policyNumber, startTime -> the route's date. */
    static String rangeField(Route route, String param, JSONObject rec) {
        if (route.map.containsKey(param)) return route.map.get(param);
        String base = param.replaceAll("(Start|End)(Date)?$", "").replaceAll("(Max|Min)$", "");
        if (base.startsWith("start") || base.startsWith("end")) {
            base = base.replaceFirst("^(start|end)", "");
            if (!base.isEmpty()) base = Character.toLowerCase(base.charAt(0)) + base.substring(1);
        }
        if (base.isEmpty() || base.equals("time") || base.equals("date")) return route.dateField;
        for (String f : new String[]{base, base + "ber", base + "Str", base + "s", base + "Date", base + "Time"}) {
            if (rec.containsKey(f)) return f;
        }
        return null;
    }

    /** rows[from, from + n), clipped to the list. */
    static <T> List<T> slice(List<T> rows, int from, int n) {
        int count = rows.size();
        from = Math.min(Math.max(from, 0), count);
        return new ArrayList<>(rows.subList(from, Math.min(count, from + Math.max(n, 0))));
    }

    static int pages(int count, int size) {
        return (count + size - 1) / size;
    }

    /** Pages the records in the given style and wraps them in the envelope. */
    static JSONObject paged(Paging paging, Req req, List<?> rows) {
        int count = rows.size();
        if (paging == Paging.CURSOR) {
            int limit = req.num("limit", 10);
            int offset = req.num("marker", 0);
            List<?> page = slice(rows, offset, limit);
            return Env.ok(page, count, limit, offset + page.size());
        }
        String pageKey = null;
        String sizeKey = null;
        for (String k : req.params.keySet()) {
            if (PAGE_KEYS.contains(k)) pageKey = k;
            if (SIZE_KEYS.contains(k)) sizeKey = k;
        }
        int size = sizeKey == null ? 0 : req.num(sizeKey, 0);
        if (paging == Paging.NONE || size <= 0) return Env.ok(slice(rows, 0, size > 0 ? size : count), count, null, null);
        int page = pageKey == null ? 1 : req.num(pageKey, 0);
        List<?> out = page > 0 ? slice(rows, (page - 1) * size, size) : new ArrayList<>(rows);
        int pages = pages(count, size);
        return Env.ok(out, paging == Paging.CUSTOMER ? count : pages, size, String.valueOf(pages));
    }

    static Object list(Route route, Req req) {
        JSONObject env = paged(route.paging, req, select(route, req, Backend.store.coll(route.coll)));
        if (route.wrap != null) env.put("data", route.wrap.apply(env.get("data")));
        return env;
    }

    /** The record the request names through the route's key (or its mapped request field). */
    static JSONObject keyed(Route route, Req req) {
        String value = keyValue(route, req);
        if (value.isEmpty()) return null;
        for (Object o : Backend.store.coll(route.coll)) {
            JSONObject rec = (JSONObject) o;
            if (value.equals(Store.str(rec.get(route.key))) && visible(route, req, rec)) return rec;
        }
        return null;
    }

    static String keyValue(Route route, Req req) {
        for (Map.Entry<String, String> m : route.map.entrySet()) {
            if (m.getValue().equals(route.key) && req.has(m.getKey())) return req.p(m.getKey()).trim();
        }
        return req.p(route.key).trim();
    }

    static Object get(Route route, Req req) {
        JSONObject rec = keyed(route, req);
        if (rec == null) return Env.fail("InvalidParam", "记录不存在");
        return Env.ok(route.wrap != null ? route.wrap.apply(rec) : rec);
    }

    /** The request's fields as a record: mapped names, the route's fixed values, no paging keys. */
    static JSONObject fields(Route route, Req req) {
        JSONObject rec = new JSONObject(true);
        for (Map.Entry<String, String> e : req.params.entrySet()) {
            if (route.ignore.contains(e.getKey())) continue;
            rec.put(field(route, e.getKey()), e.getValue());
        }
        rec.putAll(route.fixed);
        return rec;
    }

    static Object add(Route route, Req req) {
        JSONObject rec = fields(route, req);
        Object id = newKey(route);
        rec.put(route.key, id);
        if (req.agent != null && Store.str(rec.get("agentCode")).isEmpty()) rec.put("agentCode", req.agent.getString("agentCode"));
        rec.put("gmtCreateStr", Store.now());
        rec.put("gmtCreate", System.currentTimeMillis());
        if (route.stamp != null) rec.put(route.stamp, Store.now());
        if (route.then != null) route.then.accept(rec);
        Backend.store.coll(route.coll).add(0, rec);
        return replied(route, rec, Store.str(id), "新增成功");
    }

    static Object newKey(Route route) {
        String id = Backend.store.newId(route.idPrefix);
        return route.numericId ? (Object) Long.parseLong(id) : id;
    }

    static Object replied(Route route, JSONObject rec, String id, String message) {
        Object data = null;
        if (route.reply == Reply.ID) {
            JSONObject d = new JSONObject(true);
            d.put("id", id);
            d.put("code", id);
            data = d;
        } else if (route.reply == Reply.KEY) {
            data = id;
        } else if (route.reply == Reply.RECORD) {
            data = rec;
        }
        if (route.wrap != null) data = route.wrap.apply(rec);
        return Env.okMsg(data, message);
    }

    static Object update(Route route, Req req) {
        JSONObject rec = keyed(route, req);
        if (rec == null) return Env.fail("InvalidParam", "记录不存在");
        JSONObject f = fields(route, req);
        f.remove(route.key);
        rec.putAll(f);
        rec.put("gmtModifiedStr", Store.now());
        if (route.then != null) route.then.accept(rec);
        return replied(route, rec, Store.str(rec.get(route.key)), "修改成功");
    }

    /** Removes every record the request names (e.g. all of a customer's assessments); the reply tells of the first. */
    static Object delete(Route route, Req req) {
        JSONObject rec = keyed(route, req);
        if (rec == null) return Env.fail("InvalidParam", "记录不存在");
        Object key = rec.get(route.key);
        Backend.store.coll(route.coll).removeIf(o -> key.equals(((JSONObject) o).get(route.key)) && visible(route, req, (JSONObject) o));
        return replied(route, rec, Store.str(rec.get(route.key)), "删除成功");
    }

    static Object block(Route route, Req req) {
        Object b = Backend.store.db.get(route.coll);
        if (b instanceof JSONArray) {
            JSONArray arr = (JSONArray) b;
            if (!arr.isEmpty() && !(arr.get(0) instanceof JSONObject)) {
                List<Object> out = new ArrayList<>();
                String q = "";
                for (Map.Entry<String, String> e : req.params.entrySet()) {
                    if (isText(e.getKey()) && !route.ignore.contains(e.getKey())) q = e.getValue().trim();
                }
                for (Object o : arr) {
                    if (Store.str(o).contains(q)) out.add(o);
                }
                return paged(route.paging, req, out);
            }
            return list(route, req);
        }
        return Env.ok(route.wrap != null ? route.wrap.apply(b) : b);
    }

    /** Keeps a tracking call with the events. */
    static Object event(Route route, Req req) {
        record(route, req).put("params", new JSONObject(new LinkedHashMap<>(req.params)));
        return Env.ok(null);
    }

    static JSONObject record(Route route, Req req) {
        JSONObject e = obj("path", route.path, "agentCode", req.agentCode(), "time", Store.now());
        Backend.store.coll("events").add(e);
        return e;
    }

    /** A token for a partner page, bound to the agent (kept with the events); data is the token, or {accessToken, expiresIn, extras}. */
    static Object token(Route route, Req req) {
        String token = UUID.randomUUID().toString().replace("-", "");
        record(route, req).put("token", token);
        if (route.reply == Reply.RECORD) return Env.ok(obj("accessToken", token, "expiresIn", 7200, "extras", req.agentCode()));
        return Env.ok(token);
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONArray arr(Object... items) {
        JSONArray a = new JSONArray();
        a.addAll(Arrays.asList(items));
        return a;
    }
}
