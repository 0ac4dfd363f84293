/*
 * Stand-in for the insurer's app server (see Backend): its data, loaded from the seed file, and
 * the state a run builds up (sessions, captchas, SMS codes, uploads; tracking calls in "events").
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Collections are JSON arrays of records and blocks are JSON objects, both kept as the seed has
 * them: the seed's field names are the JSON keys the app's beans read.
 */
final class Store {
    static final long SESSION_TTL = 7L * 24 * 3600 * 1000;

    final JSONObject db;
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String[]> captchas = new HashMap<>();   // key -> {code, issued ms}
    final Map<String, String[]> smsCodes = new HashMap<>();   // account -> {code, issued ms}
    final Map<String, Integer> failures = new HashMap<>();    // account -> wrong passwords in a row
    final Map<String, Long> lockedUntil = new HashMap<>();
    final Map<String, Env.Raw> uploads = new HashMap<>();
    private long counter = 1000;

    static final class Session {
        String id;
        String agentCode;
        String refreshToken;
        String deviceId;
        String nqChannel;
        long expiresAt;
        String endedBy;   // OtherPlaceLogined once another device logged in
    }

    Store(String seedText) {
        db = JSON.parseObject(dates(seedText), Feature.OrderedField);
        java.util.regex.Matcher id = java.util.regex.Pattern.compile("\"id\": *(\\d+)").matcher(seedText);
        while (id.find()) counter = Math.max(counter, Long.parseLong(id.group(1)));   // new ids follow the seed's
    }

    /**
     * The seed gives dates relative to the day it is loaded, so lists such as "due this month"
     * always have rows: {d:+N} a date N days on, {dt:+N} the same at 10:00:00 ({dt:+N/HH:mm}
     * at that time), {ym:+N} the month N months on, {y:+N} the year, {m:+N} the month number,
     * {md:+N} the day as MM-dd, {my:+N} the year of the month N months on,
     * and "{ms:+N}" (quoted) the epoch milliseconds of {dt:+N} as a number.
     */
    static String dates(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("\"\\{ms:([+-]\\d+)\\}\"|\\{(d|dt|md|ym|my|y|m):([+-]\\d+)(?:/(\\d\\d:\\d\\d))?\\}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.set(java.util.Calendar.HOUR_OF_DAY, 10);
            c.set(java.util.Calendar.MINUTE, 0);
            c.set(java.util.Calendar.SECOND, 0);
            c.set(java.util.Calendar.MILLISECOND, 0);
            String v;
            if (m.group(1) != null) {
                c.add(java.util.Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(1)));
                v = String.valueOf(c.getTimeInMillis());
            } else {
                int n = Integer.parseInt(m.group(3));
                String kind = m.group(2);
                if (kind.equals("ym") || kind.equals("m") || kind.equals("my")) c.add(java.util.Calendar.MONTH, n);
                else if (kind.equals("y")) c.add(java.util.Calendar.YEAR, n);
                else c.add(java.util.Calendar.DAY_OF_MONTH, n);
                if (m.group(4) != null) {
                    c.set(java.util.Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(4).substring(0, 2)));
                    c.set(java.util.Calendar.MINUTE, Integer.parseInt(m.group(4).substring(3)));
                }
                long t = c.getTimeInMillis();
                v = kind.equals("d") ? fmt("yyyy-MM-dd", t) : kind.equals("dt") ? fmt("yyyy-MM-dd HH:mm:ss", t)
                        : kind.equals("md") ? fmt("MM-dd", t) : kind.equals("ym") ? fmt("yyyy-MM", t)
                        : kind.equals("y") || kind.equals("my") ? fmt("yyyy", t)
                        : String.valueOf(c.get(java.util.Calendar.MONTH) + 1);
            }
            m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(v));
        }
        m.appendTail(out);
        return out.toString();
    }

    JSONArray coll(String name) {
        JSONArray a = db.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            db.put(name, a);
        }
        return a;
    }

    JSONObject block(String name) {
        JSONObject o = db.getJSONObject(name);
        return o == null ? new JSONObject(true) : o;
    }

    String newId(String prefix) {
        return prefix + (++counter);
    }

    // ---------------------------------------------------------------- accounts and sessions

    JSONObject agent(String agentCode) {
        return find(coll("agents"), "agentCode", agentCode);
    }

    JSONObject visitorByPhone(String phone) {
        for (Object o : coll("agents")) {
            JSONObject a = (JSONObject) o;
            if ("Y".equals(a.getString("saleChannel")) && phone.equals(a.getString("mobile"))) return a;
        }
        return null;
    }

    /** The account behind a login name: an agent code, or a visitor's phone number. */
    JSONObject account(String name) {
        if (name == null || name.isEmpty()) return null;
        JSONObject a = agent(name);
        return a != null ? a : visitorByPhone(name);
    }

    Session open(JSONObject agent, String deviceId, String nqChannel) {
        String code = agent.getString("agentCode");
        for (Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
            Session s = it.next();
            if (code.equals(s.agentCode) && s.endedBy == null) {
                if (deviceId != null && !deviceId.isEmpty() && s.deviceId != null && !s.deviceId.isEmpty()
                        && !deviceId.equals(s.deviceId)) {
                    s.endedBy = "OtherPlaceLogined";
                } else {
                    it.remove();
                }
            }
        }
        Session s = new Session();
        s.id = UUID.randomUUID().toString().replace("-", "");
        s.agentCode = code;
        s.refreshToken = UUID.randomUUID().toString().replace("-", "");
        s.deviceId = deviceId;
        s.nqChannel = nqChannel;
        s.expiresAt = System.currentTimeMillis() + SESSION_TTL;
        sessions.put(s.id, s);
        return s;
    }

    Session byRefreshToken(String agentCode, String token) {
        for (Session s : sessions.values()) {
            if (s.agentCode.equals(agentCode) && s.refreshToken.equals(token) && s.endedBy == null) return s;
        }
        return null;
    }

    void close(String agentCode) {
        sessions.values().removeIf(s -> s.agentCode.equals(agentCode));
    }

    // ---------------------------------------------------------------- records

    static JSONObject find(JSONArray coll, String key, String value) {
        if (value == null) return null;
        for (Object o : coll) {
            JSONObject r = (JSONObject) o;
            if (value.equals(str(r.get(key)))) return r;
        }
        return null;
    }

    static List<JSONObject> all(JSONArray coll, String key, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : coll) {
            JSONObject r = (JSONObject) o;
            if (value == null || value.equals(str(r.get(key)))) out.add(r);
        }
        return out;
    }

    static String str(Object o) {
        return o == null ? "" : o instanceof String ? (String) o : String.valueOf(o);
    }

    /** A copy of the record through JSON, so changes to the copy leave the store alone. */
    static JSONObject copy(JSONObject r) {
        return JSON.parseObject(JSON.toJSONString(r), Feature.OrderedField);
    }

    // ---------------------------------------------------------------- values

    static String now() {
        return fmt("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    static String today() {
        return fmt("yyyy-MM-dd", System.currentTimeMillis());
    }

    static String fmt(String pattern, long ms) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    /**
     * A number, or a date (yyyy-MM-dd, yyyy-MM, yyyy.MM.dd, with or without time) as epoch ms, so
     * ranges can compare either; NaN when it is neither.
     */
    static double value(Object o) {
        String s = str(o).trim();
        if (s.isEmpty()) return Double.NaN;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException ignored) {
            // not a number
        }
        String t = s.replace('.', '-').replace('/', '-');
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"};
        for (String p : patterns) {
            if (t.length() != p.length()) continue;
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                return f.parse(t).getTime();
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return Double.NaN;
    }

    /**
     * Compares a record value with a range bound given as a number, a year, a date or epoch ms.
     * A bare year as the upper bound of a date range means the end of that year.
     */
    static int compare(Object field, String bound, boolean upper) {
        String fs = str(field).trim();
        String bs = bound.trim();
        boolean fieldIsDate = fs.length() >= 7 && fs.charAt(4) == '-';
        if (fieldIsDate && bs.matches("\\d{4}")) bs = upper ? bs + "-12-31 23:59:59" : bs + "-01-01";
        if (fieldIsDate && upper && bs.length() == 10 && fs.length() > 10) bs = bs + " 23:59:59";
        if (fs.matches("\\d{4}") && bs.length() >= 7 && bs.charAt(4) == '-') bs = bs.substring(0, 4);
        double a = value(fs);
        double b = value(bs);
        if (Double.isNaN(a) || Double.isNaN(b)) return fs.compareTo(bs);
        return Double.compare(a, b);
    }
}
