/*
 * Performs blocking HTTP GET and POST requests over HttpURLConnection, and builds URLs and query
 * strings from maps. doGet and doPost follow the same path: openConnection picks a direct or
 * proxied connection, HTTPS connections get an SSLContext rebuilt by initSsl on each request,
 * configureConnection applies headers and timeouts, readStream reads the body, and readResponse
 * copies the status and two headers into the HttpResponse. Network failures are not thrown but
 * turned into numeric codes and a message in the response. The static fields sSslContext,
 * sTrustManager, sSslHandshakeFailed and initialized are shared by every call. Log texts, header
 * and permission names and other fixed texts are read by index from the strings table filled in
 * the static block.
 */
package cn.jiguang.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import cn.jiguang.log.Logger;
import cn.jiguang.util.PinnedCertTrustManager;
import cn.jiguang.util.StringUtils;

import com.text.codec.runtime.support.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.TrustManager;

public class HttpUtils {
    /**
     * QUERY_START, PARAM_SEPARATOR and KEY_VALUE_SEPARATOR join URLs and pairs in appendQuery,
     * buildUrl and the query builders; unlike CHARSET and PROXY_HOST they come straight from
     * StringDecoder without passing through unmask.
     */
    public static final String QUERY_START = StringDecoder.decode("");
    public static final String PARAM_SEPARATOR = StringDecoder.decode("");
    public static final String UNUSED_SEPARATOR = StringDecoder.decode("");
    public static final String KEY_VALUE_SEPARATOR = StringDecoder.decode("");
    /**
     * Names the encoding used both to turn response bytes into text and to URL-encode values in
     * buildEncodedQuery.
     */
    public static final String CHARSET;
    /**
     * The host openConnection routes through, on port 80, when the active mobile network matches.
     */
    public static final String PROXY_HOST;

    /**
     * Fixed table of 32 texts read by index from the methods below; every slot is filled in the
     * static block before any method or the dateFormat field can use it.
     */
    private static final String[] strings = new String[32];
    static {
        CHARSET = unmask(StringDecoder.decode(""));
        PROXY_HOST = unmask(StringDecoder.decode(""));
        strings[0] = unmask(StringDecoder.decode(""));
        strings[1] = unmask(StringDecoder.decode(""));
        strings[2] = unmask(StringDecoder.decode(""));
        strings[3] = unmask(StringDecoder.decode(""));
        strings[4] = unmask(StringDecoder.decode(""));
        strings[5] = unmask(StringDecoder.decode(""));
        strings[6] = unmask(StringDecoder.decode(""));
        strings[7] = unmask(StringDecoder.decode(""));
        strings[8] = unmask(StringDecoder.decode(""));
        strings[9] = unmask(StringDecoder.decode(""));
        strings[10] = unmask(StringDecoder.decode(""));
        strings[11] = unmask(StringDecoder.decode(""));
        strings[12] = unmask(StringDecoder.decode(""));
        strings[13] = unmask(StringDecoder.decode(""));
        strings[14] = unmask(StringDecoder.decode(""));
        strings[15] = unmask(StringDecoder.decode(""));
        strings[16] = unmask(StringDecoder.decode(""));
        strings[17] = unmask(StringDecoder.decode(""));
        strings[18] = unmask(StringDecoder.decode(""));
        strings[19] = unmask(StringDecoder.decode(""));
        strings[20] = unmask(StringDecoder.decode(""));
        strings[21] = unmask(StringDecoder.decode(""));
        strings[22] = unmask(StringDecoder.decode(""));
        strings[23] = unmask(StringDecoder.decode(""));
        strings[24] = unmask(StringDecoder.decode(""));
        strings[25] = unmask(StringDecoder.decode(""));
        strings[26] = unmask(StringDecoder.decode(""));
        strings[27] = unmask(StringDecoder.decode(""));
        strings[28] = unmask(StringDecoder.decode(""));
        strings[29] = unmask(StringDecoder.decode(""));
        strings[30] = unmask(StringDecoder.decode(""));
        strings[31] = unmask(StringDecoder.decode(""));

    }

    // Reverses the per-character XOR mask applied to the stored strings.
    private static String unmask(String masked) {
        // The do-while body runs before its bound is checked, so the input needs at least one
        // character or the first array access is out of range.
        char[] chars = masked.toCharArray();
        int index = 0;
        do {
            chars[index] = (char) (maskAt(index) ^ chars[index]);
            index++;
        } while (index < chars.length);
        // intern returns the canonical instance, so equal texts share one String object.
        return new String(chars).intern();
    }

    // The mask repeats every five characters.
    private static int maskAt(int index) {
        // Worked example: index 7 gives 7 % 5 = 2 and a mask value of 47; index 10 wraps back to
        // case 0 and 67.
        switch (index % 5) {
            case 0:
                return 67;
            case 1:
                return 47;
            case 2:
                return 47;
            case 3:
                return 80;
            default:
                return 52;
        }
    }

    /**
     * Static initializers run in textual order, so this field must stay below the static block;
     * moved above it, strings[31] would still be null when the pattern is passed in.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            strings[31], Locale.ENGLISH);

    /**
     * Parses timestamp with the shared dateFormat pattern and returns epoch milliseconds; any
     * failure, including a null or unparseable input, is printed and yields -1.
     */
    public static long parseTime(String timestamp) {
        long time = -1;
        try {
            Date date = dateFormat.parse(timestamp);
            time = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }


    /**
     * Runs a blocking GET and does not throw for network failures: the result code is either the
     * HTTP status or one of the 2998 to 3007 codes set in the catch blocks. Returns null only when
     * request is null. The request object itself is changed when the retry below rewrites its URL.
     */
    public static HttpResponse doGet(Context context, HttpRequest request) {
        HttpResponse response = null;
        if (request != null) {
            response = new HttpResponse(request.getUrl());
            HttpURLConnection connection = null;
            InputStream in = null;
            try {
                // A bad URL fails here with MalformedURLException; the proxy choice depends on the
                // device's active network.
                connection = openConnection(context, request.getUrl());
                if (connection instanceof HttpsURLConnection) {
                    // The SSL context is rebuilt on every HTTPS request, so a change to
                    // sSslHandshakeFailed takes effect on the next call.
                    initSsl();
                    if (sSslContext != null) {
                        ((HttpsURLConnection) connection)
                                .setSSLSocketFactory(sSslContext.getSocketFactory());
                    }
                    // The trust manager doubles as hostname verifier, so the object in
                    // sTrustManager must implement HostnameVerifier; otherwise the cast throws
                    // ClassCastException and the request ends in the generic catch with code 3006.
                    // When sTrustManager is null the platform's default verifier stays in place.
                    if (sTrustManager != null) {
                        ((HttpsURLConnection) connection).setHostnameVerifier((HostnameVerifier) sTrustManager);
                    }
                }
                // Headers and timeouts must be set before the first call that connects, which is
                // getResponseCode here or in readResponse.
                configureConnection(request, connection);

                // The body is read only when the request asks for it and the status is below 400,
                // so for 4xx and 5xx responses no body is set here.
                if (request.needsResponseBody() && connection.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST) {
                    in = connection.getInputStream();
                    // readStream closes the stream itself, which is why in is not closed in
                    // finally.
                    byte[] data = readStream(in);
                    if (data != null) {
                        response.setResponseBody(new String(data, CHARSET));
                    }
                }

                // HttpURLConnection caches the status, so asking for the response code again here
                // does not repeat the request.
                readResponse(connection, response);

            } catch (MalformedURLException e) {
                // MalformedURLException is a subclass of IOException, so this catch has to come
                // before the IOException one to get its own code 3004.
                Logger.error(cn.jiguang.network.HttpUtils.strings[3], cn.jiguang.network.HttpUtils.strings[10] + e.getMessage());
                response.setResponseCode(3004);
                response.setResponseBody(cn.jiguang.network.HttpUtils.strings[6]);
            } catch (IOException e) {

                // 2998 with strings[0] is the fallback for any other IOException; the branches
                // below overwrite both for three specific subtypes.
                response.setResponseCode(2998);
                response.setResponseBody(cn.jiguang.network.HttpUtils.strings[0]);
                if (e instanceof SocketTimeoutException) {
                    response.setResponseCode(3001);
                    response.setResponseBody(cn.jiguang.network.HttpUtils.strings[11]);
                } else if (e instanceof UnknownHostException) {
                    response.setResponseCode(3003);
                    response.setResponseBody(cn.jiguang.network.HttpUtils.strings[7]);
                } else if (e instanceof SSLHandshakeException) {
                    response.setResponseCode(3005);
                    response.setResponseBody(cn.jiguang.network.HttpUtils.strings[9]);
                    // Retries only when sSslHandshakeFailed and initialized are both set and the
                    // URL starts with strings[12]: the URL is rewritten and the same request is
                    // sent again recursively, so the caller gets the retry's response and this one
                    // is dropped.
                    if (sSslHandshakeFailed && initialized && request.getUrl().startsWith(cn.jiguang.network.HttpUtils.strings[12])) {
                        Logger.debug(cn.jiguang.network.HttpUtils.strings[3], cn.jiguang.network.HttpUtils.strings[5]);
                        String httpsUrl = rewriteUrl(request.getUrl());
                        request.setUrl(httpsUrl);
                        return doGet(context, request);
                    }
                }
                // Reached for every IOException except a retried handshake failure, after the code
                // has been chosen.
                Logger.error(cn.jiguang.network.HttpUtils.strings[3], cn.jiguang.network.HttpUtils.strings[4] + e.getMessage());
            } catch (Exception e) {
                Logger.error(cn.jiguang.network.HttpUtils.strings[3], cn.jiguang.network.HttpUtils.strings[1] + e.getMessage());
                // Any non-IO exception, such as a runtime error during connection setup, ends here
                // with code 3006 and its message appended to strings[2].
                response.setResponseCode(3006);
                response.setResponseBody(cn.jiguang.network.HttpUtils.strings[2] + e.getMessage());
            } catch (java.lang.StackOverflowError e) {
                // StackOverflowError is an Error, not an Exception, so the previous catch does not
                // see it; the recursive retry is one path that deepens the stack.
                Logger.error(cn.jiguang.network.HttpUtils.strings[3], cn.jiguang.network.HttpUtils.strings[8]);
                response.setResponseCode(3007);
                response.setResponseBody(cn.jiguang.network.HttpUtils.strings[8]);
            } finally {
                if (connection != null) {
                    // Runs on every path, including after a recursive retry has returned.
                    connection.disconnect();
                }
            }
        }
        return response;
    }

    public static HttpResponse doGet(Context context, String url) {
        return doGet(context, new HttpRequest(url));
    }

    /**
     * Posts the map as the request content; only the body text is returned, so the status code is
     * lost, and null comes back only if doPost returned null.
     */
    public static String postForText(Context context, String url, Map<String, String> content) {
        HttpResponse response = doPost(context, new HttpRequest(url, content));
        return response == null ? null : response.getResponseBody();
    }

    /**
     * Appends one unencoded pair, choosing QUERY_START if the URL has none yet and PARAM_SEPARATOR
     * otherwise; a null or empty url is returned unchanged. Two calls on a URL without a query
     * give url, QUERY_START, first pair, PARAM_SEPARATOR, second pair.
     */
    public static String appendQuery(String url, String key, String value) {
        if (!StringUtils.isEmpty(url)) {
            StringBuilder buffer = new StringBuilder(url);
            if (!url.contains(QUERY_START)) {
                buffer.append(QUERY_START);
            } else {
                buffer.append(PARAM_SEPARATOR);
            }

            buffer.append(key).append(KEY_VALUE_SEPARATOR).append(value);
            url = buffer.toString();
        }
        return url;
    }

    /**
     * A null or empty host becomes the empty string, and QUERY_START is added only when buildQuery
     * returns text, so an empty map yields just the host.
     */
    public static String buildUrl(String host, Map<String, String> params) {
        StringBuilder url = new StringBuilder(StringUtils.isEmpty(host) ? "" : host);

        String query = buildQuery(params);
        if (!StringUtils.isEmpty(query)) {
            url.append(QUERY_START).append(query);
        }

        return url.toString();
    }

    /**
     * Joins pairs in the map's iteration order without encoding; returns null, not an empty
     * string, for a null or empty map. A null key or value is appended by StringBuilder as the
     * text null.
     */
    public static String buildQuery(Map<String, String> params) {
        String query = null;
        if (params != null && params.size() != 0) {
            StringBuilder sb = new StringBuilder();

            Iterator<Entry<String, String>> iterator = params.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry<String, String> kv = iterator.next();
                sb.append(kv.getKey()).append(KEY_VALUE_SEPARATOR).append(kv.getValue());

                // Separators go only between pairs: three entries give two separators and none
                // trailing.
                if (iterator.hasNext()) {
                    sb.append(PARAM_SEPARATOR);
                }
            }

            query = sb.toString();
        }

        return query;
    }


    /**
     * Shared by all requests and replaced by each initSsl call.
     */
    private static SSLContext sSslContext = null;
    private static TrustManager sTrustManager = null;

    /**
     * Chooses the default-trust branch in initSsl and is one of the conditions for the URL-rewrite
     * retry.
     */
    private static boolean sSslHandshakeFailed = false;

    /**
     * Replaces the first five characters with strings[22] when the URL starts with strings[20];
     * any other input, including null or empty, comes back unchanged. The fixed 5 has to equal the
     * length of the prefix in strings[20] for only that prefix to be replaced.
     */
    private static String rewriteUrl(String httpUrl) {
        String httpsUrl = httpUrl;
        try {
            if (!TextUtils.isEmpty(httpUrl) && httpUrl.startsWith(cn.jiguang.network.HttpUtils.strings[20])) {
                httpsUrl = cn.jiguang.network.HttpUtils.strings[22] + httpUrl.substring(5);
            }
        } catch (Exception e) {
            Logger.debug(cn.jiguang.network.HttpUtils.strings[3], cn.jiguang.network.HttpUtils.strings[21] + e.getMessage());
        }
        return httpsUrl;
    }

    /**
     * Same as buildUrl but with URL-encoded values; because buildEncodedQuery returns an empty
     * string when there are no params, the host alone is returned then.
     */
    public static String buildEncodedUrl(String host, Map<String, String> params) {

        StringBuilder url = new StringBuilder(StringUtils.isEmpty(host) ? "" : host);

        String query = buildEncodedQuery(params);

        if (!StringUtils.isEmpty(query)) {
            url.append(QUERY_START).append(query);
        }


        return url.toString();
    }

    /**
     * Only values are encoded with CHARSET; keys are appended as they are. Returns an empty
     * string, never null, for a null or empty map.
     */
    public static String buildEncodedQuery(Map<String, String> params) {
        StringBuilder builder = new StringBuilder("");
        if (params != null && params.size() > 0) {
            Iterator<Entry<String, String>> iterator = params.entrySet().iterator();
            try {
                // The try wraps the whole loop, so the first encoding failure stops it and the
                // partial text is returned; key and KEY_VALUE_SEPARATOR are appended before the
                // value is encoded, so that text can end with a dangling key and separator.
                while (iterator.hasNext()) {
                    Entry<String, String> kv = iterator.next();
                    builder.append(kv.getKey())
                            .append(KEY_VALUE_SEPARATOR)
                            .append(URLEncoder.encode(kv.getValue(), CHARSET));

                    if (iterator.hasNext()) {
                        builder.append(PARAM_SEPARATOR);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();

            }

        }
        return builder.toString();
    }

    /**
     * Builds sSslContext for the protocol named by strings[28]. Normally it installs a
     * PinnedCertTrustManager as the only trust manager and keeps it in sTrustManager for hostname
     * checks; when sSslHandshakeFailed is set it uses the default managers and clears
     * sTrustManager so callers set no hostname verifier.
     */
    public static void initSsl() {
        try {
            if (sSslHandshakeFailed) {
                sTrustManager = null;
                sSslContext = SSLContext.getInstance(cn.jiguang.network.HttpUtils.strings[28]);
                // Null key and trust manager arrays make init use the installed defaults.
                sSslContext.init(null, null, new SecureRandom());
            } else {
                sTrustManager = new PinnedCertTrustManager();
                TrustManager[] tm = new TrustManager[]{sTrustManager};
                sSslContext = SSLContext.getInstance(cn.jiguang.network.HttpUtils.strings[28]);
                // A null SecureRandom here selects the default source of randomness.
                sSslContext.init(null, tm, null);
            }

        } catch (NoSuchAlgorithmException e) {
            // Failures are only logged, not thrown, so doGet and doPost carry on with whatever
            // values the fields hold.
            Logger.error(cn.jiguang.network.HttpUtils.strings[3], cn.jiguang.network.HttpUtils.strings[29] + e.getMessage());
        } catch (KeyManagementException e) {
            Logger.error(cn.jiguang.network.HttpUtils.strings[3], cn.jiguang.network.HttpUtils.strings[30] + e.getMessage());
        } catch (Exception e) {
            Logger.error(cn.jiguang.network.HttpUtils.strings[3], cn.jiguang.network.HttpUtils.strings[27] + e.getMessage());
        }
    }

    /**
     * Like doGet, but sends request.getBody() with the method named by strings[13] and uses the
     * same error codes and retry rule.
     */
    public static HttpResponse doPost(Context context, HttpRequest request) {
        HttpResponse response = null;
        if (request != null) {
            response = new HttpResponse(request.getUrl());
            HttpURLConnection connection = null;
            InputStream in = null;
            try {
                connection = openConnection(context, request.getUrl());
                if (connection instanceof HttpsURLConnection) {
                    initSsl();
                    if (sSslContext != null) {
                        ((HttpsURLConnection) connection)
                                .setSSLSocketFactory(sSslContext.getSocketFactory());
                    }
                    if (sTrustManager != null) {
                        ((HttpsURLConnection) connection).setHostnameVerifier((HostnameVerifier) sTrustManager);
                    }
                }
                configureConnection(request, connection);

                // Method and doOutput must be set before getOutputStream, which opens the
                // connection.
                connection.setRequestMethod(cn.jiguang.network.HttpUtils.strings[13]);
                connection.setDoOutput(true);
                connection.setDoInput(true);

                byte[] data = request.getBody();
                // With no body nothing is written, and the request goes out when getResponseCode
                // runs.
                if (data != null) {
                    OutputStream os = connection.getOutputStream();
                    // The body has to be fully written before getResponseCode below, since asking
                    // for the status completes the request.
                    os.write(data);
                }

                if (request.needsResponseBody() && connection.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST) {
                    in = connection.getInputStream();
                    // Reuses data for the response bytes; the request body is no longer needed at
                    // this point.
                    data = readStream(in);
                    if (data != null) {
                        response.setResponseBody(new String(data, CHARSET));

                    }
                }

                readResponse(connection, response);

            } catch (MalformedURLException e) {
                Logger.error(cn.jiguang.network.HttpUtils.strings[3], cn.jiguang.network.HttpUtils.strings[10] + e.getMessage());
                response.setResponseCode(3004);
                response.setResponseBody(cn.jiguang.network.HttpUtils.strings[6]);
            } catch (IOException e) {
                response.setResponseCode(2998);
                response.setResponseBody(cn.jiguang.network.HttpUtils.strings[0]);
                if (e instanceof SocketTimeoutException) {
                    response.setResponseCode(3001);
                    response.setResponseBody(cn.jiguang.network.HttpUtils.strings[11]);
                } else if (e instanceof UnknownHostException) {
                    response.setResponseCode(3003);
                    response.setResponseBody(cn.jiguang.network.HttpUtils.strings[7]);
                } else if (e instanceof SSLHandshakeException) {
                    response.setResponseCode(3005);
                    response.setResponseBody(cn.jiguang.network.HttpUtils.strings[9]);
                    if (sSslHandshakeFailed && initialized && request.getUrl().startsWith(cn.jiguang.network.HttpUtils.strings[12])) {
                        Logger.debug(cn.jiguang.network.HttpUtils.strings[3], cn.jiguang.network.HttpUtils.strings[14]);
                        String httpsUrl = rewriteUrl(request.getUrl());
                        request.setUrl(httpsUrl);
                        // As in doGet, the retry's response replaces this one and the request
                        // keeps the rewritten URL.
                        return doPost(context, request);
                    }
                }
                Logger.error(cn.jiguang.network.HttpUtils.strings[3], cn.jiguang.network.HttpUtils.strings[4] + e.getMessage());
            } catch (Exception e) {
                Logger.error(cn.jiguang.network.HttpUtils.strings[3], cn.jiguang.network.HttpUtils.strings[1] + e.getMessage());
                response.setResponseCode(3006);
                response.setResponseBody(cn.jiguang.network.HttpUtils.strings[2] + e.getMessage());
            } catch (java.lang.StackOverflowError e) {
                Logger.error(cn.jiguang.network.HttpUtils.strings[3], cn.jiguang.network.HttpUtils.strings[8]);
                response.setResponseCode(3007);
                response.setResponseBody(cn.jiguang.network.HttpUtils.strings[8]);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return response;
    }

    public static HttpResponse doPost(Context context, String url) {
        return doPost(context, new HttpRequest(url));
    }


    public static String postForText(Context context, String url) {
        HttpResponse response = doPost(context, new HttpRequest(url));
        return response == null ? null : response.getResponseBody();
    }

    /**
     * Public and mutable; together with sSslHandshakeFailed it gates the URL-rewrite retry in
     * doGet and doPost.
     */
    public static boolean initialized = true;

    /**
     * Returns an unconnected connection, proxied through PROXY_HOST port 80 only when a context is
     * given, the permission named by strings[19] is granted, an active network exists, it is not
     * Wi-Fi, and its extra info equals one of three texts. A null context, missing permission or
     * any other case falls back to a direct connection.
     */
    public static HttpURLConnection openConnection(Context context, String httpUrl) throws IOException {
        URL url = new URL(httpUrl);
        HttpURLConnection ret = null;

        if (context != null) {
            int perm = context.getPackageManager().checkPermission(cn.jiguang.network.HttpUtils.strings[19],
                    context.getPackageName());

            if (perm == PackageManager.PERMISSION_GRANTED) {
                ConnectivityManager manager = (ConnectivityManager) context
                        .getSystemService(cn.jiguang.network.HttpUtils.strings[16]);
                // getActiveNetworkInfo returns null when no network is active, which leaves ret
                // null and takes the direct path below.
                NetworkInfo ni = manager.getActiveNetworkInfo();
                if (ni != null) {
                    int type = ni.getType();
                    if (type != ConnectivityManager.TYPE_WIFI) {
                        String extra = ni.getExtraInfo();
                        if (extra != null) {
                            // The comparison is exact and case-sensitive, so any other spelling
                            // falls through to the direct path.
                            if (extra.equals(cn.jiguang.network.HttpUtils.strings[15]) ||
                                    extra.equals(cn.jiguang.network.HttpUtils.strings[18]) ||
                                    extra.equals(cn.jiguang.network.HttpUtils.strings[17])) {
                                final String proxyHost = PROXY_HOST;
                                final int proxyPort = 80;
                                InetSocketAddress socketAddress = new InetSocketAddress(proxyHost,
                                        proxyPort);
                                ret = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, socketAddress));
                            }

                        }
                    }
                }
            }
        }

        if (ret == null) {
            ret = (HttpURLConnection) url.openConnection();
        }
        return ret;

    }


    /**
     * Does nothing when either argument is null. A negative timeout leaves the connection's
     * default in place, while 0 is passed through, which HttpURLConnection treats as no timeout.
     */
    private static void configureConnection(HttpRequest request, HttpURLConnection connection) {
        if (request != null && connection != null) {
            setHeaders(request.getHeaders(), connection);

            if (request.getConnectTimeout() >= 0) {
                connection.setConnectTimeout(request.getConnectTimeout());
            }

            if (request.getReadTimeout() >= 0) {
                connection.setReadTimeout(request.getReadTimeout());
            }
        }
    }

    /**
     * Stores the status and two response headers, the value of strings[26] under strings[25] and
     * of strings[23] under strings[24]; getHeaderField returns null for a missing header, and that
     * null is passed on to putHeader.
     */
    private static void readResponse(HttpURLConnection connection, HttpResponse response) throws IOException {
        if (connection != null) {
            response.setResponseCode(connection.getResponseCode());
            response.putHeader(strings[25], connection.getHeaderField(strings[26]));
            response.putHeader(strings[24], connection.getHeaderField(strings[23]));
        }
    }


    /**
     * Copies each header with a non-empty key onto the connection; null or empty keys are skipped,
     * and setRequestProperty replaces any earlier value for the same name. Must run before the
     * connection is opened.
     */
    public static void setHeaders(Map<String, String> headers, HttpURLConnection connection) {
        if (headers != null && headers.size() != 0 && connection != null) {
            Iterator<Entry<String, String>> iterator = headers.entrySet().iterator();

            String key = null;
            while (iterator.hasNext()) {
                Entry<String, String> entry = iterator.next();
                key = entry.getKey();
                if (!StringUtils.isEmpty(key)) {
                    connection.setRequestProperty(key, entry.getValue());
                }
            }
        }
    }

    /**
     * Reads 1024-byte chunks until read returns -1, then closes the stream; an empty stream gives
     * a zero-length array. If read throws, the exception propagates before close is reached.
     */
    public static byte[] readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        int count = 0;

        byte[] buffer = new byte[1024];
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }

        in.close();

        return out.toByteArray();
    }


    /**
     * Returns only the body, so callers cannot see the status; null comes back only for a null
     * request.
     */
    public static String getText(Context context, HttpRequest request) {
        HttpResponse response = doGet(context, request);
        return response == null ? null : response.getResponseBody();
    }

    public static String getText(Context context, String url) {
        HttpResponse response = doGet(context, new HttpRequest(url));
        return response == null ? null : response.getResponseBody();
    }

    /**
     * Hands the request to HttpRequestTask as a one-element array; the task and the callback
     * decide how the result is delivered. This constructor takes the context first, unlike
     * HttpStringTask below.
     */
    public static void executeAsync(Context context, HttpRequest request, HttpCallback callback) {
        HttpRequestTask task = new HttpRequestTask(context, callback);
        task.execute(new HttpRequest[]{request});
    }

    /**
     * HttpStringTask takes the callback before the context and receives the URL as a one-element
     * String array.
     */
    public static void executeAsync(Context context, String url, HttpCallback callback) {
        HttpStringTask task = new HttpStringTask(callback, context);
        task.execute(new String[]{url});
    }

}
