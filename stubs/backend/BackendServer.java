// Stand-in for the app's REST backend (the real server is not reachable): a small HTTP server on a
// loopback port that answers the app's API (network/api/*.java) from in-memory state seeded from
// backend/seed.json. Every answer is wrapped as {"status":0,"msg":"","data":...}; status 103 means
// "not signed in". The client's header names are hidden, so the last signed-in user is the session.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in server. Usage: {@code new BackendServer().start(0)}, then point the app at
 * {@link #getBaseUrl()}; {@link #stop()} when done. Public methods below are hooks for tests.
 */
public class BackendServer {

    /** An answer with a non-zero status. */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A part of a multipart body that carries a file. */
    static final class FilePart {
        String name;
        String fileName;
        String contentType;
        byte[] bytes;
    }

    /** One parsed request. Parameters are read from the form body first, then from the query. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        final Map<String, String> vars = new HashMap<>();
        final List<FilePart> files = new ArrayList<>();
        Store store;

        boolean has(String name) {
            return form.containsKey(name) || query.containsKey(name);
        }

        String str(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        /** A parameter, "" when absent. */
        String text(String name) {
            String v = str(name);
            return v == null ? "" : v.trim();
        }

        int num(String name, int fallback) {
            String v = text(name);
            try {
                return v.isEmpty() ? fallback : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(1, "参数错误：" + name);
            }
        }

        int id() {
            try {
                return Integer.parseInt(vars.get("id").trim());
            } catch (RuntimeException e) {
                throw new ApiError(1, "参数错误：id");
            }
        }

        int page() {
            return Math.max(1, num("page", 1));
        }

        /** The signed-in user's id, or null. */
        Integer viewer() {
            return store.sessionUserId != null && store.users.containsKey(store.sessionUserId)
                    ? store.sessionUserId : null;
        }

        /** The signed-in user; status 103 when nobody is signed in. */
        Model.User me() {
            Integer id = viewer();
            if (id == null) {
                throw new ApiError(103, "请先登录");
            }
            return store.users.get(id);
        }
    }

    /** Answers status 1 with the message unless ok. */
    static void expect(boolean ok, String msg) {
        if (!ok) {
            throw new ApiError(1, msg);
        }
    }

    interface Handler {
        Object handle(Req req);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }

        boolean matches(String method, String[] path, Map<String, String> vars) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return false;
            }
            for (int i = 0; i < segments.length; i++) {
                if (segments[i].startsWith("{")) {
                    vars.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    vars.clear();
                    return false;
                }
            }
            return true;
        }
    }

    /** Data of an answer whose envelope carries a message and no data. */
    static final class Done {
        final String msg;

        Done(String msg) {
            this.msg = msg;
        }
    }

    private final Store store = new Store();
    private final Views views = new Views(store);
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer() {
        new CommonHandlers(store, views).register(this);
        new AccountHandlers(store, views).register(this);
        new ProductHandlers(store, views).register(this);
        new OrderHandlers(store, views).register(this);
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /** Starts listening on 127.0.0.1 at the given port (0 = any free port). */
    public synchronized BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::exchange);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        // The dispatcher thread takes its daemon flag from the thread that starts the server, so a
        // forgotten stop() does not keep the JVM alive.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (store) {
            store.baseUrl = getBaseUrl();
        }
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the app's API base URL. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    // ---------------------------------------------------------------- test hooks

    /** The last SMS code sent to a mobile number, or null. */
    public String lastCaptcha(String mobile) {
        synchronized (store) {
            return store.captchas.get(mobile);
        }
    }

    /** The signed-in user's id, or null. */
    public Integer currentUserId() {
        synchronized (store) {
            return store.sessionUserId;
        }
    }

    /** Makes a seeded or registered user the session, as a sign-in would. */
    public void signIn(int userId) {
        synchronized (store) {
            if (!store.users.containsKey(userId)) {
                throw new IllegalArgumentException("no user " + userId);
            }
            store.sessionUserId = userId;
        }
    }

    public void signOut() {
        synchronized (store) {
            store.sessionUserId = null;
        }
    }

    /** The payment provider's word that an unpaid order is paid (the app's pay stand-in never says so). */
    public void payOrder(int orderId) {
        synchronized (store) {
            Model.Order o = store.orders.get(orderId);
            if (o == null || o.status != Store.ORDER_UNPAID) {
                throw new IllegalStateException("order " + orderId + " is not waiting for payment");
            }
            store.markPaid(o);
        }
    }

    /** The platform settles a refund it was asked to step into: refund the buyer or not. */
    public void settleInvolvement(int refundId, boolean refundBuyer) {
        synchronized (store) {
            OrderHandlers.settleInvolvement(store, store.refunds.get(refundId), refundBuyer);
        }
    }

    /** Moves the server's clock forward, so time limits (e.g. 30 minutes to pay) can pass. */
    public void advanceClock(long seconds) {
        synchronized (store) {
            store.clockOffset += seconds * 1000L;
            store.sweep();
        }
    }

    /** Sends a system notice (message-centre type 2) to everybody. */
    public int addNotice(String title, String content, String url) {
        synchronized (store) {
            Model.Message m = store.message(0, Store.MSG_NOTICE, title, content);
            m.url = url == null ? "" : url;
            return m.id;
        }
    }

    /** Status of an order, or -1 if there is none. */
    public int orderStatus(int orderId) {
        synchronized (store) {
            Model.Order o = store.orders.get(orderId);
            return o == null ? -1 : o.status;
        }
    }

    /** Ids of all orders, oldest first. */
    public List<Integer> orderIds() {
        synchronized (store) {
            return new ArrayList<>(store.orders.keySet());
        }
    }

    /** Id of the user with that mobile number, or -1. */
    public int userIdByMobile(String mobile) {
        synchronized (store) {
            Model.User u = store.userByMobile(mobile);
            return u == null ? -1 : u.id;
        }
    }

    /** Answers one API call in-process (method, path relative to the base URL), as JSON text. */
    public String call(String method, String path, Map<String, String> params) {
        Req req = new Req();
        req.method = method;
        req.path = path;
        if (params != null) {
            req.form.putAll(params);
        }
        return gson.toJson(dispatch(req));
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void exchange(HttpExchange ex) throws IOException {
        try {
            Req req = new Req();
            req.method = ex.getRequestMethod().toUpperCase(Locale.US);
            req.path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").trim();
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), req.query);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.US).startsWith("multipart/")) {
                parseMultipart(body, type, req);
            } else if (body.length > 0) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), req.form);
            }
            String path = trimSlashes(req.path);
            if (req.method.equals("GET") && path.startsWith("files/")) {
                Model.Image image;
                synchronized (store) {
                    image = store.imagesByPath.get(path);
                }
                if (image == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, image.contentType, image.bytes);
                }
                return;
            }
            if (req.method.equals("GET") && path.startsWith("h5/")) {
                byte[] page = h5Page(path.substring(3), req).getBytes(StandardCharsets.UTF_8);
                send(ex, 200, "text/html; charset=utf-8", page);
                return;
            }
            Map<String, Object> envelope = dispatch(req);
            int code = envelope.get("status").equals(404) ? 404 : 200;
            send(ex, code, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            Map<String, Object> envelope = Views.obj("status", 500, "msg", String.valueOf(e), "data", null);
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> dispatch(Req req) {
        String[] segments = trimSlashes(req.path).split("/");
        synchronized (store) {
            req.store = store;
            store.sweep();
            boolean pathKnown = false;
            for (Route route : routes) {
                Map<String, String> vars = new HashMap<>();
                if (route.matches(req.method, segments, vars)) {
                    req.vars.putAll(vars);
                    try {
                        Object data = route.handler.handle(req);
                        if (data instanceof Done) {
                            return Views.obj("status", 0, "msg", ((Done) data).msg, "data", null);
                        }
                        return Views.obj("status", 0, "msg", "", "data", data);
                    } catch (ApiError e) {
                        return Views.obj("status", e.status, "msg", e.getMessage(), "data", null);
                    }
                }
                pathKnown |= route.matches(route.method, segments, new HashMap<>());
            }
            return Views.obj("status", pathKnown ? 405 : 404,
                    "msg", (pathKnown ? "不支持的方法 " : "没有这个接口 ") + req.method + " " + req.path, "data", null);
        }
    }

    private String h5Page(String name, Req req) {
        String title = name.isEmpty() ? "页面" : name;
        String body = name.equals("invite-rule") ? store.config.get("inviteRule").getAsString()
                : "<p>" + req.query + "</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    private static String trimSlashes(String path) {
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.trim();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseUrlEncoded(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Splits a multipart/form-data body: parts with a file name become files, others form fields. */
    static void parseMultipart(byte[] body, String contentType, Req req) {
        String boundary = null;
        for (String param : contentType.split(";")) {
            String p = param.trim();
            if (p.toLowerCase(Locale.US).startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw new ApiError(1, "multipart 缺少 boundary");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next delimiter
            byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            String partType = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase(Locale.US).startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            if (fileName != null || partType != null && !partType.startsWith("text/plain")) {
                FilePart f = new FilePart();
                f.name = name;
                f.fileName = fileName == null ? "" : fileName;
                f.contentType = partType;
                f.bytes = data;
                req.files.add(f);
            } else if (name != null) {
                req.form.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase(Locale.US).startsWith("content-disposition:")) {
                continue;
            }
            for (String param : line.split(";")) {
                String p = param.trim();
                if (p.startsWith(key + "=")) {
                    return p.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Starts the server on the port given as the first argument (default: any free port). */
    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = new BackendServer().start(port);
        System.out.println(server.getBaseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }
}
