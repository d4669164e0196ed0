/*
 * Stand-in for cn.jiguang.session.HttpReporter of the JPush core SDK (jcore), which is not in the
 * project's copy of its internals: posts a report to the report server that ReportCache names,
 * signed with ReportCache's signature (Basic authorisation), the body gzipped when asked.
 * Returns the HTTP status; -3 when the device is not registered (no signature), -1 when the
 * server cannot be reached.
 */
package cn.jiguang.session;

import android.content.Context;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

class HttpReporter {

    static int send(Context context, JSONObject report, boolean gzip) {
        String body = report.toString();
        String signature = ReportCache.buildSignedPayload(body, 0);
        if (signature == null) {
            return -3;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(ReportCache.getHostUrl(0)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            connection.setRequestProperty("Authorization", "Basic " + ReportCache.base64Encode(signature));
            if (gzip) {
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            OutputStream out = connection.getOutputStream();
            if (gzip) {
                out = new GZIPOutputStream(out);
            }
            out.write(body.getBytes("UTF-8"));
            out.close();
            return connection.getResponseCode();
        } catch (Exception e) {
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
