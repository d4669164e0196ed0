// Stand-in for the app's REST backend (not reachable): the server's in-memory state, seeded from
// the classpath resource backend/seed.json, with the lookups and state changes the handlers share.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** All state of the stand-in server. Callers hold its monitor while they read or change it. */
final class Store {
    static final String EXPRESS_FREE = "0";
    static final String EXPRESS_FEE = "1";
    static final String EXPRESS_DISCUSS = "2";

    static final int ORDER_CANCELLED = 0, ORDER_UNPAID = 1, ORDER_PAID = 2, ORDER_SHIPPED = 3,
            ORDER_RECEIVED = 4, ORDER_DONE = 5, ORDER_REFUNDING = 6, ORDER_REFUNDED = 7;
    static final int REFUND_APPLIED = 1, REFUND_AGREED = 2, REFUND_SHIPPED_BACK = 3, REFUND_DONE = 7,
            REFUND_REJECTED = 8, REFUND_INVOLVING = 9, REFUND_INVOLVED = 10, REFUND_CANCELLED = 11;
    static final int MSG_PRODUCT = 0, MSG_ORDER = 1, MSG_NOTICE = 2, MSG_ANNOUNCEMENT = 3;

    static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    static final long PAY_WINDOW = 30 * MINUTE, SHIP_WINDOW = 7 * DAY, RECEIVE_WINDOW = 10 * DAY,
            REFUND_WINDOW = 3 * DAY;
    static final int PAGE_SIZE = 10;

    final Random random = new Random();
    final Map<String, Integer> sequences = new HashMap<>();
    long clockOffset;
    String baseUrl = "http://127.0.0.1/";
    Integer sessionUserId;

    JsonObject config = new JsonObject();
    List<String> ages = new ArrayList<>();
    List<Model.Area> areas = new ArrayList<>();
    List<Model.Category> categories = new ArrayList<>();
    final Map<Integer, Model.User> users = new LinkedHashMap<>();
    final Map<Integer, Model.Product> products = new LinkedHashMap<>();
    final Map<Integer, Model.Image> images = new LinkedHashMap<>();
    final Map<String, Model.Image> imagesByPath = new HashMap<>();
    final List<Model.LeaveMsg> leaveMsgs = new ArrayList<>();
    final Map<Integer, Model.Address> addresses = new LinkedHashMap<>();
    final Map<Integer, Model.Order> orders = new LinkedHashMap<>();
    final Map<Integer, Model.Refund> refunds = new LinkedHashMap<>();
    final Map<Integer, Model.CouponKind> couponKinds = new LinkedHashMap<>();
    final Map<Integer, Model.Coupon> coupons = new LinkedHashMap<>();
    final List<Model.WalletRecord> records = new ArrayList<>();
    final List<Model.Message> messages = new ArrayList<>();
    List<Model.Banner> banners = new ArrayList<>();
    List<Model.ExpressCompany> expressCompanies = new ArrayList<>();
    final List<Model.Conversation> conversations = new ArrayList<>();
    final List<Map<String, Object>> reports = new ArrayList<>(); // reports on users and products
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, Integer> tickets = new HashMap<>();
    long dataVersion; // seconds; categories and areas count as changed at this time

    /** The seed file's shape. */
    static final class Seed {
        JsonObject config;
        List<String> ages;
        List<Model.Area> areas;
        List<Model.Category> categories;
        List<Model.User> users;
        List<Model.Address> addresses;
        List<Model.Product> products;
        List<Model.Banner> banners;
        List<Model.CouponKind> coupons;
        List<Model.ExpressCompany> expressCompanies;
        List<Model.Message> notices;
    }

    Store() {
        load();
    }

    // ---------------------------------------------------------------- seed

    private void load() {
        Seed seed;
        InputStream in = Store.class.getClassLoader().getResourceAsStream("backend/seed.json");
        if (in == null) {
            throw new IllegalStateException("backend/seed.json is not on the classpath");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        long now = now();
        dataVersion = now / 1000;
        config = seed.config;
        ages = seed.ages;
        areas = seed.areas;
        categories = seed.categories;
        for (Model.Category parent : categories) {
            parent.image = seedImagePath(parent.image);
            for (Model.Category child : parent.child) {
                child.pid = parent.id;
                child.isbaby = parent.isbaby;
                child.image = seedImagePath(child.image);
            }
        }
        for (Model.User u : seed.users) {
            u.avatar = seedImagePath(u.avatar);
            if (u.imPassword == null) {
                u.imPassword = "im" + u.id;
            }
            users.put(u.id, u);
            bump("user", u.id);
            for (Model.Bind b : u.binds) {
                bump("bind", b.id);
            }
        }
        for (Model.Address a : seed.addresses) {
            addresses.put(a.id, a);
            bump("address", a.id);
        }
        for (Model.Product p : seed.products) {
            for (String name : p.images) {
                p.imageIds.add(seedImage(name).id);
            }
            p.createdAt = now - p.hoursAgo * HOUR;
            p.editAt = p.createdAt;
            products.put(p.id, p);
            bump("product", p.id);
        }
        banners = seed.banners;
        for (Model.Banner b : banners) {
            b.image = seedImagePath(b.image);
        }
        for (Model.CouponKind k : seed.coupons) {
            k.createdAt = now;
            couponKinds.put(k.id, k);
            bump("couponKind", k.id);
        }
        expressCompanies = seed.expressCompanies;
        for (Model.ExpressCompany c : expressCompanies) {
            c.pic = seedImagePath(c.pic);
        }
        for (Model.Message m : seed.notices) {
            m.id = next("message");
            m.createdAt = now - (seed.notices.size() - m.id) * HOUR;
            m.image = seedImagePath(m.image);
            messages.add(m);
        }
    }

    private void bump(String kind, int id) {
        sequences.put(kind, Math.max(id, sequences.getOrDefault(kind, 0)));
    }

    int next(String kind) {
        int id = sequences.getOrDefault(kind, 0) + 1;
        sequences.put(kind, id);
        return id;
    }

    /** A seed picture named like "files/p1.png" gets a generated one-colour PNG; returns the path. */
    private String seedImagePath(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        return seedImage(path).path;
    }

    private Model.Image seedImage(String path) {
        String name = path.startsWith("files/") ? path.substring(6) : path;
        Model.Image image = imagesByPath.get("files/" + name);
        if (image == null) {
            int rgb = name.hashCode() & 0xFFFFFF | 0x404040;
            image = addImage("seed", "png", "image/png", solidPng(64, 64, rgb));
            imagesByPath.remove(image.path);
            image.path = "files/" + name;
            imagesByPath.put(image.path, image);
        }
        return image;
    }

    Model.Image addImage(String group, String extension, String contentType, byte[] bytes) {
        Model.Image image = new Model.Image();
        image.id = next("image");
        image.group = group == null ? "" : group;
        image.path = "files/img" + image.id + "." + extension;
        image.contentType = contentType;
        image.bytes = bytes;
        images.put(image.id, image);
        imagesByPath.put(image.path, image);
        return image;
    }

    /** A minimal PNG: 8-bit RGB, one colour. */
    static byte[] solidPng(int width, int height, int rgb) {
        try {
            byte[] row = new byte[1 + 3 * width];
            for (int x = 0; x < width; x++) {
                row[1 + 3 * x] = (byte) (rgb >> 16);
                row[2 + 3 * x] = (byte) (rgb >> 8);
                row[3 + 3 * x] = (byte) rgb;
            }
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
                for (int y = 0; y < height; y++) {
                    z.write(row);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            byte[] header = ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[]{8, 2, 0, 0, 0}).array();
            chunk(out, "IHDR", header);
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typed = (type + new String(data, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(typed);
        out.writeInt(data.length);
        out.write(typed);
        out.writeInt((int) crc.getValue());
    }

    // ---------------------------------------------------------------- time

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    static String time(long millis) {
        if (millis <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    static int secondsLeft(long start, long window, long now) {
        return start <= 0 ? 0 : (int) Math.max(0, (start + window - now) / 1000);
    }

    /** Applies the time rules: an unpaid order whose pay window has passed is closed by the system. */
    void sweep() {
        long now = now();
        for (Model.Order o : orders.values()) {
            if (o.status == ORDER_UNPAID && o.createdAt + PAY_WINDOW <= now) {
                cancelOrder(o, 0, "超时未支付", true);
            }
        }
    }

    // ---------------------------------------------------------------- lookups

    String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path == null ? "" : path;
        }
        return baseUrl + path;
    }

    String imageUrl(int imageId) {
        Model.Image image = images.get(imageId);
        return image == null ? "" : url(image.path);
    }

    Model.User user(int id) {
        return users.get(id);
    }

    Model.User userByMobile(String mobile) {
        return users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    String nick(int userId) {
        Model.User u = users.get(userId);
        return u == null ? "" : u.username;
    }

    String avatar(int userId) {
        Model.User u = users.get(userId);
        return u == null ? "" : url(u.avatar);
    }

    /** Parents followed by their children. */
    List<Model.Category> allCategories() {
        List<Model.Category> all = new ArrayList<>(categories);
        categories.forEach(parent -> all.addAll(parent.child));
        return all;
    }

    Model.Category category(String id) {
        return allCategories().stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    Model.Tag tag(String tid) {
        return allCategories().stream().flatMap(c -> c.tags.stream()).filter(t -> t.tid.equals(tid))
                .findFirst().orElse(null);
    }

    Model.Area area(int adcode) {
        return areas.stream().filter(a -> a.adcode == adcode).findFirst().orElse(null);
    }

    /** "Province City District" for an adcode, from the area table. */
    String areaName(int adcode) {
        StringBuilder sb = new StringBuilder();
        int[] levels = {adcode / 10000 * 10000, adcode / 100 * 100, adcode};
        String last = "";
        for (int code : levels) {
            Model.Area a = area(code);
            if (a != null && !a.name.equals(last)) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(a.name);
                last = a.name;
            }
        }
        return sb.toString();
    }

    /** A province code (xx0000) or city code (xxxx00) takes the areas under it; 0 takes all. */
    static boolean inArea(int adcode, int filter) {
        int unit = filter % 10000 == 0 ? 10000 : filter % 100 == 0 ? 100 : 1;
        return filter == 0 || adcode / unit == filter / unit;
    }

    /** The user's default address, else the first one. */
    Model.Address defaultAddress(int userId) {
        return addresses.values().stream().filter(a -> a.userId == userId)
                .reduce((a, b) -> b.isDefault > a.isDefault ? b : a).orElse(null);
    }

    /** The user's latest order on a product, as buyer or seller, that is not cancelled. */
    Model.Order activeOrder(int productId, int userId) {
        return orders.values().stream().filter(o -> o.productId == productId && o.status != ORDER_CANCELLED
                && (o.buyerId == userId || o.sellerId == userId)).reduce((a, b) -> b).orElse(null);
    }

    /** The numbers in a list like "3,4,5" (any separator). */
    static List<Integer> parseIds(String ids) {
        return Arrays.stream(ids == null ? new String[0] : ids.split("[^0-9]+")).filter(x -> !x.isEmpty())
                .map(Integer::valueOf).collect(Collectors.toList());
    }

    List<Integer> knownImages(String ids) {
        return parseIds(ids).stream().filter(images::containsKey).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- captcha and session

    String newCaptcha(String mobile) {
        String code = String.format(Locale.US, "%04d", random.nextInt(10000));
        captchas.put(mobile, code);
        return code;
    }

    /** True when the code is the last one sent to the mobile; a matching code is used up. */
    boolean useCaptcha(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(captchas.get(mobile))) {
            return false;
        }
        captchas.remove(mobile);
        return true;
    }

    // ---------------------------------------------------------------- state changes shared by handlers

    Model.Message message(int userId, int type, String title, String content) {
        Model.Message m = new Model.Message();
        m.id = next("message");
        m.userId = userId;
        m.type = type;
        m.title = title;
        m.content = content;
        m.createdAt = now();
        messages.add(m);
        return m;
    }

    /** An order message to one side of an order, about the order's current state. */
    void orderMessage(Model.Order o, int toUserId, int fromUserId, String content) {
        Model.Product p = products.get(o.productId);
        Model.Message m = message(toUserId, MSG_ORDER, "订单消息", content);
        m.orderId = o.id;
        m.productId = o.productId;
        m.fromUserId = fromUserId;
        m.orderStatus = o.status;
        if (p != null && !p.imageIds.isEmpty()) {
            m.image = images.get(p.imageIds.get(0)).path;
        }
    }

    void record(int userId, String type, long cents, Model.Order o) {
        Model.WalletRecord r = new Model.WalletRecord();
        r.id = next("record");
        r.userId = userId;
        r.type = type;
        r.amount = cents;
        r.createdAt = now();
        if (o != null) {
            r.orderId = o.id;
            r.productId = o.productId;
        }
        records.add(r);
    }

    static int expressFee(String expressType, String expressFee) {
        if (!EXPRESS_FEE.equals(expressType)) {
            return 0;
        }
        try {
            return Integer.parseInt(expressFee.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int totalPrice(Model.Order o) {
        return o.price * o.number + expressFee(o.expressType, o.expressFee);
    }

    int couponAmount(Model.Order o) {
        Model.Coupon c = coupons.get(o.userCouponId);
        return c == null ? 0 : c.amount;
    }

    int payPrice(Model.Order o) {
        return Math.max(0, totalPrice(o) - couponAmount(o));
    }

    /** Closes an order and puts its quantity back on the product. */
    void cancelOrder(Model.Order o, int byUserId, String reason, boolean bySystem) {
        boolean wasPaid = o.status != ORDER_UNPAID;
        o.status = ORDER_CANCELLED;
        o.cancelReason = reason == null ? "" : reason;
        o.cancelUserId = byUserId;
        o.cancelBySystem = bySystem;
        Model.Product p = products.get(o.productId);
        if (p != null && p.status != 3) {
            p.number += o.number;
            if (p.status == 4 || p.status == 2) {
                p.status = 0;
            }
        }
        if (!o.couponUsed) {
            o.userCouponId = 0;
        }
        if (wasPaid) {
            record(o.buyerId, "2", payPrice(o) * 100L, o);
        }
        if (!bySystem) {
            int other = byUserId == o.buyerId ? o.sellerId : o.buyerId;
            orderMessage(o, other, byUserId, "订单已取消：" + o.cancelReason);
        } else {
            orderMessage(o, o.buyerId, 0, "订单超时未支付，已自动关闭");
        }
    }

    /** Payment arrived for an unpaid order (called by the pay notification or a test). */
    void markPaid(Model.Order o) {
        o.status = ORDER_PAID;
        o.payAt = now();
        Model.Coupon coupon = coupons.get(o.userCouponId);
        if (coupon != null && coupon.orderId == 0) {
            o.couponUsed = true;
            coupon.orderId = o.id;
        } else {
            o.userCouponId = 0; // a coupon already spent on another order does not count
        }
        Model.Product p = products.get(o.productId);
        if (p != null && p.status == 4) {
            p.status = 2;
        }
        record(o.buyerId, "0", payPrice(o) * 100L, o);
        orderMessage(o, o.sellerId, o.buyerId, "买家已付款，请尽快发货");
    }

    /** Money of orders paid but not yet received, by seller, in cents. */
    long waitSettle(int sellerId) {
        return orders.values().stream().filter(o -> o.sellerId == sellerId && (o.status == ORDER_PAID
                || o.status == ORDER_SHIPPED || o.status == ORDER_REFUNDING)).mapToLong(o -> payPrice(o) * 100L).sum();
    }

    static String money(long cents) {
        return String.format(Locale.US, "%d.%02d", cents / 100, Math.abs(cents % 100));
    }
}
