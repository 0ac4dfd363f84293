/*
 * Stand-in for the insurer's app server (see Backend): one parsed request.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The path (no leading "/"), the fields of the form, JSON body, multipart text parts or query
 * string, the uploaded files, and the session and the agent it belongs to. The common fields
 * every request carries (signNonce, session, apiVersion, reqTime, sign) are taken out of params.
 */
final class Req {
    static final String[] COMMON = {"signNonce", "session", "apiVersion", "reqTime", "sign"};

    final String method;
    final String path;
    final Map<String, String> headers = new LinkedHashMap<>();
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, Upload> files = new LinkedHashMap<>();
    String session = "";
    Store.Session sess;
    JSONObject agent;
    byte[] body = new byte[0];

    static final class Upload {
        final String name;
        final String contentType;
        final byte[] bytes;

        Upload(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    Req(String method, String path) {
        this.method = method;
        this.path = path;
    }

    /** The field's value, "" when absent. */
    String p(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    boolean has(String key) {
        return !p(key).isEmpty();
    }

    int num(String key, int dflt) {
        try {
            return Integer.parseInt(p(key).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The agent code of the session, or of the request when nobody is logged in. */
    String agentCode() {
        return agent != null ? agent.getString("agentCode") : p("agentCode");
    }

    void parse(String query, String contentType) {
        Map<String, String> all = new LinkedHashMap<>();
        if (query != null) form(query, all);
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("application/json")) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                JSONObject o = JSON.parseObject(text);
                for (Map.Entry<String, Object> e : o.entrySet()) {
                    Object v = e.getValue();
                    all.put(e.getKey(), v == null ? "" : v instanceof String ? (String) v : JSON.toJSONString(v));
                }
            }
        } else if (ct.startsWith("multipart/")) {      // the app's uploads go as multipart/mixed (OkHttp's default)
            multipart(contentType, all);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), all);
        }
        session = all.containsKey("session") ? all.get("session") : "";
        if (session.isEmpty()) {
            String cookie = headers.get("cookie");
            if (cookie != null) {
                for (String c : cookie.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("JSESSIONID")) session = kv[1];
                }
            }
        }
        for (String k : COMMON) all.remove(k);
        params.putAll(all);
    }

    private static void form(String text, Map<String, String> out) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            out.put(dec(kv[0]), kv.length > 1 ? dec(kv[1]) : "");
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void multipart(String contentType, Map<String, String> out) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next delimiter
            byte[] content = new byte[Math.max(0, end - headEnd - 4)];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String disposition = "";
            String type = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                if (line.toLowerCase().startsWith("content-disposition:")) disposition = line;
            }
            String name = attr(disposition, "name");
            String filename = attr(disposition, "filename");
            if (filename != null) {
                files.put(name, new Upload(filename, type, content));
            } else if (name != null) {
                out.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        for (String piece : head.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) return piece.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
