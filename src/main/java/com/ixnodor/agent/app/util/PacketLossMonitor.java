/*
 * Pings the server domain five times each cycle and parses the loss percentage and the average
 * round-trip time from ping's summary. The results go into a static map keyed by domain, which
 * getPacketLoss and getDelay read under the class lock. setServerDomain supplies the domain that
 * each run pings, and getCycleInterval reports 20000 ms.
 */
package com.ixnodor.agent.app.util;

import com.ixnodor.agent.app.base.AbstractBaseThread;
import com.ixnodor.agent.app.db.IxnodorSharedPreferences;
import com.ixnodor.agent.app.log.CLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * packetloss base on ping
 */
public class PacketLossMonitor extends AbstractBaseThread {
    /**
     * Maps each domain to a pair of strings: the loss percentage, then the average delay.
     */
    private static HashMap<String, String[]> domainMap = new HashMap<>();
    private static String serverDomain;

    public static void setServerDomain(String serverDomain) {
        PacketLossMonitor.serverDomain = serverDomain;
    }

    public PacketLossMonitor(String threadName) {
        super(threadName);
    }

    public static synchronized float getPacketLoss(String domain) {
        if (domainMap.containsKey(domain)) {
            // The loss is stored as a percentage, so "20" returns 0.2; an unknown domain returns
            // 0.
            return Float.parseFloat(domainMap.get(domain)[0]) / 100;
        } else {
            return 0;
        }
    }

    public static synchronized float getDelay(String domain) {
        if (domainMap.containsKey(domain)) {
            return Float.parseFloat(domainMap.get(domain)[1]);
        } else {
            return 0;
        }
    }

    @Override
    public boolean process() throws Exception {
        Process p = null;
        try {
            // domain passed as a single argument so it cannot add ping options
            p = Runtime.getRuntime().exec(new String[]{"ping", "-c", "5", String.valueOf(serverDomain)});

        } catch (IOException e) {
            CLog.i("ping serverIp 异常：", e.getCause());
            // When ping cannot be started, the failure is logged and the map is left unchanged.
            return true;
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        try {
            String line = "";
            String loss = "0";
            String time = "0";
            while ((line = reader.readLine()) != null) {
                if (line.contains("packet loss")) {
                    // In a line like "5 packets transmitted, 5 received, 0% packet loss", the
                    // value starts after the last space before "%" and ends before "%", giving "0".
                    loss = line.substring(line.lastIndexOf(" ", line.indexOf("%")) + 1, line.indexOf("%"));
                    CLog.i("%s 丢包率 = [%s]", serverDomain, loss);
                    IxnodorSharedPreferences.getInstance().getString("sdklanch_crash");
                    IxnodorSharedPreferences.getInstance().putString("sdklanch_crash","0");
                }
                if (line.contains("avg")) {
                    // For "rtt min/avg/max/mdev = 10.1/12.3/15.0/1.2 ms", the "=" is found from
                    // index 20, and the text between the next two slashes, "12.3", is the average.
                    int position = line.indexOf("=", 20);
                    int left = line.indexOf("/", position) + 1;
                    int right = line.indexOf("/", left);
                    time = line.substring(left, right);
                    CLog.i("%s 延迟 = [%s]", serverDomain, time);
                }
            }
            synchronized (PacketLossMonitor.class) {
                // If no matching lines appear, the defaults "0" and "0" are stored.
                domainMap.put(serverDomain, new String[]{loss, time});
            }
        } catch (IOException e) {
            CLog.w("Exception = ", e);
        } finally {
            reader.close();
            p.destroy();
        }
        return true;
    }

    @Override
    public long getCycleInterval() {
        return 20000;
    }
}
