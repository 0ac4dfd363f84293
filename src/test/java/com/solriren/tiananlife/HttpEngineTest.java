package com.solriren.tiananlife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorrito.myokhttp.HttpParams;
import com.lorrito.myokhttp.OkHttpEngine;
import com.solriren.tiananlife.utils.HttpParamsMap;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Backend;
import okhttp3.Call;

/**
 * What OkHttpEngine does with an answer before a screen sees it: the envelope codes it reacts to,
 * which requests it sends again after a session refresh, and the failures it hands on as netError.
 * A small server of the test's own gives each path one fixed answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HttpEngineTest {
    private static final Map<String, String[]> ANSWERS = Map.of(
            "/overdue", new String[]{"200", "{\"success\":false,\"code\":\"PasswordTheOverdue\",\"message\":\"密码已过期\"}"},
            "/expired", new String[]{"200", "{\"success\":false,\"code\":\"SessionExpired\",\"message\":\"请重新登录\"}"},
            "/empty", new String[]{"200", "{\"success\":false,\"code\":\"SessionEmpty\",\"message\":\"缺少session参数\"}"},
            "/broken", new String[]{"500", "{\"success\":false,\"code\":\"InternalError\"}"},
            "/page", new String[]{"200", "<html>维护中</html>"});

    private HttpServer server;
    private String base;
    private Field lastTime;
    private long lastTimeBefore;
    private final Recorder cb = new Recorder();
    private OkHttpEngine engine;

    @Before
    public void serve() throws Exception {
        // The run's trust store (the pom's argLine), which the engine's client loads when first
        // built, is made by the stand-in's first start.
        Backend.start(0);
        engine = OkHttpEngine.getInstance(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            String[] answer = ANSWERS.get(ex.getRequestURI().getPath());
            byte[] body = answer[1].getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(Integer.parseInt(answer[0]), body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The engine's once-a-minute relogin window is process-wide: start each test with no
        // relogin yet, as the app does, and give the other tests back the window they had.
        lastTime = OkHttpEngine.class.getDeclaredField("lastTime");
        lastTime.setAccessible(true);
        lastTimeBefore = lastTime.getLong(null);
        lastTime.setLong(null, 0);
    }

    @After
    public void stop() throws Exception {
        lastTime.setLong(null, lastTimeBefore);
        server.stop(0);
        Backend.stop();
    }

    /** A lapsed password: reset asked for first, then the request fails; form and JSON posts alike. */
    @Test
    public void overduePasswordAsksForResetThenFails() {
        engine.post(base + "/overdue", params(), 1, cb);
        assertEquals(Arrays.asList("needResetPwd 1 " + ANSWERS.get("/overdue")[1], "netError 1 需要重置密码"), cb.await(2));
        engine.postJson(base + "/overdue", params(), 2, cb);
        assertEquals(Arrays.asList("needResetPwd 2 " + ANSWERS.get("/overdue")[1], "netError 2 需要重置密码"), cb.await(4).subList(2, 4));
        assertTrue(cb.calls.isEmpty());
    }

    /** An accepted refresh: a JSON post is sent again with its own fields; a GET within the minute is not, and does not log in again. */
    @Test
    public void acceptedRefreshReplaysPostsButNotGets() {
        HttpParams fields = params();
        engine.postJson(base + "/expired", fields, 3, cb);
        assertEquals(Arrays.asList("loginAgain true", "requestJsonAgain 3 " + base + "/expired"), cb.await(2));
        assertSame(fields, cb.replayed);
        engine.get(base + "/expired", 4, cb);
        assertEquals(Collections.singletonList("netError 4 取消再次请求"), cb.await(3).subList(2, 3));
        assertTrue(cb.calls.isEmpty());
    }

    /** A refused refresh: the request fails instead of being sent again, and the next expiry tries to log in again at once. */
    @Test
    public void refusedRefreshFailsTheRequestAndKeepsTheWindowOpen() {
        cb.loginAccepted = false;
        engine.post(base + "/empty", params(), 5, cb);
        assertEquals(Arrays.asList("loginAgain true", "netError 5 取消再次请求"), cb.await(2));
        engine.post(base + "/expired", params(), 6, cb);
        assertEquals(Arrays.asList("loginAgain true", "netError 6 取消再次请求"), cb.await(4).subList(2, 4));
    }

    /** An error status or a body that is no JSON object reaches the screen as netError, never as data. */
    @Test
    public void errorStatusAndNonJsonBodyAreNetErrors() {
        engine.post(base + "/broken", params(), 7, cb);
        assertEquals("netError 7 请求错误:500", cb.await(1).get(0));
        engine.postJson(base + "/broken", params(), 8, cb);
        assertEquals("netError 8 网络请求错误码:500", cb.await(2).get(1));
        engine.post(base + "/page", params(), 9, cb);
        String page = cb.await(3).get(2);
        assertTrue(page, page.startsWith("netError 9 "));
        // getThird goes by the HTTP status alone: a session code in its body is data.
        engine.getThird(base + "/expired", params(), 10, cb);
        assertEquals("netSuccess 10 " + ANSWERS.get("/expired")[1], cb.await(4).get(3));
        assertTrue(cb.calls.isEmpty());
    }

    private static HttpParams params() {
        return new HttpParams(new HttpParamsMap().put("customerId", "C0001"));
    }

    /** The screen's side of the engine, as BaseActivity implements it, reduced to a log of calls. */
    private static final class Recorder implements OkHttpEngine.HttpCallback {
        final List<String> log = Collections.synchronizedList(new ArrayList<>());
        final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
        boolean loginAccepted = true;
        HttpParams replayed;

        /** Runs the main looper (and its 200 ms delays) until n calls are logged; a moment more to catch any extra. */
        List<String> await(int n) {
            long end = System.currentTimeMillis() + 15_000;
            while (log.size() < n && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(log.toString(), n, log.size());
            return new ArrayList<>(log);
        }

        @Override public void netSuccess(int code, String data) { log.add("netSuccess " + code + " " + data); }
        @Override public void netError(int code, Throwable e) { log.add("netError " + code + " " + e.getMessage()); }
        @Override public List<Call> getCalls() { return calls; }
        @Override public void requestJsonStrAgain(String url, HttpParams p, String json, int code) { log.add("requestJsonStrAgain " + code); }
        @Override public void requestJsonAgain(String url, HttpParams p, int code) { replayed = p; log.add("requestJsonAgain " + code + " " + url); }
        @Override public void needRequestAgain(String url, HttpParams p, int code) { replayed = p; log.add("needRequestAgain " + code + " " + url); }
        @Override public boolean loginAgain(boolean auto, int code) { log.add("loginAgain " + auto); return loginAccepted; }
        @Override public void needResetPwd(int code, String data) { log.add("needResetPwd " + code + " " + data); }
    }
}
