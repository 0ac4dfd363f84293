/*
 * Stand-in for the insurer's app server, which can't be had here. A plain JDK HTTP server on
 * 127.0.0.1 that answers every endpoint the app calls (utils/ConfigUrl), in the envelope the
 * app's beans read, from one seed file (backend/seed.json) and what the requests add to it.
 * The five fixed https://cip.insurer.example/ addresses are answered by a TLS listener for that
 * host (see startCip), reached when the run maps the host to 127.0.0.1.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Start and stop from tests or the start class: {@code int port = Backend.start(0);} then point
 * the app at {@link #baseUrl()}; {@code Backend.stop()} at the end. {@code main} runs it alone:
 * {@code java backend.Backend [port] [seed.json]}.
 */
public final class Backend {
    static final String CIP_HOST = "cip.insurer.example";
    private static final char[] CIP_PASS = "backend".toCharArray();

    private static HttpServer server;
    private static HttpsServer cipServer;
    private static ExecutorService executor;
    private static String seedText;
    static Store store;
    static String base = "";

    private Backend() {
    }

    /**
     * Starts the server on 127.0.0.1 (port 0 = a free one), loads the seed and returns the port.
     * Also starts the cip listener when the system property backend.cipPort is set (see startCip).
     */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        System.setProperty("java.awt.headless", "true");
        if (seedText == null) seedText = readSeed(System.getProperty("backend.seed"));
        store = new Store(seedText);
        executor = Executors.newSingleThreadExecutor();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Backend::exchange);
        server.setExecutor(executor);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String cipPort = System.getProperty("backend.cipPort");
        if (cipPort != null && !cipPort.isEmpty()) {
            try {
                startCip(Integer.parseInt(cipPort));
            } catch (IOException e) {
                System.err.println("backend: no cip listener on port " + cipPort + ": " + e);
            }
        }
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ — the custom address to store in the app's environment picker. */
    public static String baseUrl() {
        return base;
    }

    public static synchronized void stop() {
        if (cipServer != null) cipServer.stop(0);
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        cipServer = null;
        server = null;
        executor = null;
    }

    /**
     * Starts the TLS listener for the fixed cip.insurer.example addresses on 127.0.0.1:port
     * (443 when the run maps the host to 127.0.0.1 through a hosts file). Its certificate, for
     * that host, is made once with the JDK's keytool into the key store named by the system
     * property backend.cipKeystore (default: the temp dir); the run trusts it through that file.
     */
    public static synchronized int startCip(int port) throws IOException {
        if (cipServer != null) return cipServer.getAddress().getPort();
        try {
            String path = System.getProperty("backend.cipKeystore",
                    new File(System.getProperty("java.io.tmpdir"), "backend-cip.p12").getPath());
            File ks = new File(path);
            if (!ks.exists()) makeCertificate(ks);
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ks)) {
                keyStore.load(in, CIP_PASS);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, CIP_PASS);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            Object left = System.getProperties().get("backend.cipServer");    // left by a Backend of another class loader in this JVM
            if (left instanceof HttpsServer) ((HttpsServer) left).stop(0);
            cipServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            cipServer.setHttpsConfigurator(new HttpsConfigurator(ssl));
            cipServer.createContext("/", Backend::exchange);
            cipServer.setExecutor(executor);
            cipServer.start();
            System.getProperties().put("backend.cipServer", cipServer);
            return cipServer.getAddress().getPort();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static void makeCertificate(File ks) throws IOException, InterruptedException {
        File parent = ks.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "cip", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=" + CIP_HOST, "-ext", "SAN=dns:" + CIP_HOST + ",ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", ks.getPath(), "-storepass", new String(CIP_PASS),
                "-keypass", new String(CIP_PASS)).redirectErrorStream(true).start();
        String out = new String(Req.readAll(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    // ---------------------------------------------------------------- what tests look at

    /** Ends the agent's sessions as if their time had run out (the app then refreshes them). */
    public static synchronized void expireSessions(String agentCode) {
        for (Store.Session s : store.sessions.values()) {
            if (s.agentCode.equals(agentCode)) s.expiresAt = 0;
        }
    }

    /** The records of one collection as they are now (JSON), e.g. "customers", or "events" (tracking calls and tokens). */
    public static synchronized String collection(String name) {
        return store.coll(name).toJSONString();
    }

    // ---------------------------------------------------------------- HTTP

    private static void exchange(HttpExchange ex) throws IOException {
        Object out;
        int status = 200;
        String uriPath = ex.getRequestURI().getRawPath();
        String path = java.net.URLDecoder.decode(uriPath.startsWith("/") ? uriPath.substring(1) : uriPath, "UTF-8");
        Req req = new Req(ex.getRequestMethod(), path);
        try {
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) req.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            req.body = Req.readAll(ex.getRequestBody());
            req.parse(ex.getRequestURI().getRawQuery(), req.headers.get("content-type"));
            synchronized (Backend.class) {
                out = Routes.dispatch(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = Env.fail("InternalError", String.valueOf(e));
        }
        byte[] bytes;
        String type = "application/json;charset=utf-8";
        if (out instanceof Env.Raw) {
            Env.Raw raw = (Env.Raw) out;
            status = raw.status;
            type = raw.type;
            bytes = raw.bytes;
        } else {
            String text = JSON.toJSONString(out, SerializerFeature.WriteMapNullValue,
                    SerializerFeature.DisableCircularReferenceDetect);
            bytes = text.replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        }
        if (Boolean.getBoolean("backend.log")) System.out.println("[backend] " + req.method + " /" + path + " " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String readSeed(String file) throws IOException {
        if (file != null && !file.isEmpty()) return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        try (InputStream in = Backend.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IOException("backend/seed.json is not on the class path");
            return new String(Req.readAll(in), StandardCharsets.UTF_8);
        }
    }

    /** java backend.Backend [port] [seed.json]: runs until stopped; prints the base URL. */
    public static void main(String[] args) throws Exception {
        if (args.length > 1) System.setProperty("backend.seed", args[1]);
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend listening on " + baseUrl() + " (port " + port + ")");
        if (cipServer != null) System.out.println("cip listener on port " + cipServer.getAddress().getPort());
        Thread.currentThread().join();
    }
}
