/*
 * Stand-in for cn.jiguang.handler.ServerConfig of the JPush core SDK (jcore), which is not in the
 * project's copy of its internals: the server addresses the config service answers with. The
 * stand-in reads the answer as JSON: {"ip": "...", "port": n, "ips": ["ip:port", ...]}.
 */
package cn.jiguang.handler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.core.config.AppInfo;

public class ServerConfig {

    private String ip;
    private int port;
    private final List<String> ipList = new ArrayList<String>();
    private final List<Integer> portList = new ArrayList<Integer>();

    public void parse(String message) throws Exception {
        JSONObject json = new JSONObject(message);
        ip = json.optString("ip", null);
        port = json.optInt("port", 0);
        JSONArray ips = json.optJSONArray("ips");
        if (ips != null) {
            for (int i = 0; i < ips.length(); i++) {
                String address = ips.getString(i);
                int colon = address.lastIndexOf(':');
                if (colon > 0) {
                    ipList.add(address.substring(0, colon));
                    portList.add(Integer.parseInt(address.substring(colon + 1)));
                }
            }
        }
    }

    /** Keeps the answer so that it is used until it expires. */
    public void save(String message) {
        AppInfo.setCachedConfig(message);
    }

    /** Whether the answer names no server at all. */
    public boolean isInvalid() {
        return (ip == null || port == 0) && ipList.isEmpty();
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public List<String> getIpList() {
        return ipList;
    }

    public List<Integer> getPortList() {
        return portList;
    }
}
