/*
 * Stand-in for the insurer's app server (see Backend): the response envelopes the app reads.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

final class Env {
    private Env() {
    }

    /** A body that is not JSON (images, files, pages) or not status 200. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** {code:"0", message, success:true, data, totals, limit, marker}. */
    static JSONObject ok(Object data) {
        return ok(data, 0, null, null);
    }

    static JSONObject ok(Object data, Object totals, Object limit, Object marker) {
        JSONObject o = new JSONObject(true);
        o.put("code", "0");
        o.put("message", "执行成功！");
        o.put("success", true);
        o.put("data", data);
        o.put("totals", totals);
        o.put("limit", limit);
        o.put("marker", marker);
        return o;
    }

    static JSONObject okMsg(Object data, String message) {
        JSONObject o = ok(data);
        o.put("message", message);
        return o;
    }

    /** A business error: still HTTP 200, success false, the code the app maps to its text. */
    static JSONObject fail(String code, String message) {
        JSONObject o = okMsg(null, message);
        o.put("code", code);
        o.put("success", false);
        return o;
    }

    /** The cip record service's envelope: {code:"0000", msg, object}. */
    static JSONObject cip(Object object) {
        JSONObject o = new JSONObject(true);
        o.put("code", "0000");
        o.put("msg", "success");
        o.put("object", object);
        return o;
    }

    /** The cip material service's envelope: {result:true, info, object}. */
    static JSONObject cipResult(Object object) {
        JSONObject o = new JSONObject(true);
        o.put("result", true);
        o.put("info", "");
        o.put("object", object);
        return o;
    }

    static Raw notFound(String path) {
        String text = "{\"success\":false,\"code\":\"NotFound\",\"message\":\"" + path.replace("\"", "") + "\"}";
        return new Raw(404, "application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static Raw html(String title) {
        String text = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h3>" + title + "</h3></body></html>";
        return new Raw(200, "text/html;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
