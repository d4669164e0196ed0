// Stand-in for the app's REST backend (not reachable): shared endpoints (CommonApi, MessageApi,
// SMS codes, the Zhima credit calls and the payment provider's notification).
package backend;

import static backend.BackendServer.expect;

import backend.BackendServer.Done;
import backend.BackendServer.Req;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/** Categories, areas, uploads, config, SMS codes, Zhima, message centre and IM conversations. */
final class CommonHandlers {
    private final Store s;
    private final Views v;

    CommonHandlers(Store store, Views views) {
        this.s = store;
        this.v = views;
    }

    void register(BackendServer server) {
        server.route("GET", "v14/product-category", this::categories);
        server.route("GET", "area", this::areas);
        server.route("POST", "general/image", this::upload);
        server.route("GET", "suitable-age", r -> Views.obj("data", s.ages));
        server.route("GET", "getZmScore", this::zmScore);
        server.route("GET", "checkUpdate", r -> Views.obj("new", s.config.get("update")));
        server.route("GET", "config", this::config);
        server.route("GET", "user/customerServices", this::customerService);
        server.route("GET", "zmxy", r -> s.url("zmxy/callback?userId=" + r.me().id));
        server.route("GET", "zmxy/callback", this::zmCallback);
        server.route("GET", "removeZmAuth", this::removeZm);
        server.route("GET", "general/mcaptcha", this::captcha);
        server.route("GET", "user/messageCenter", this::messageList);
        server.route("POST", "user/messageCenter/read", this::markRead);
        server.route("POST", "user/messageCenter/classRead", this::markClassRead);
        server.route("GET", "user/messageCenter/getLastMessageByType", this::lastMessages);
        server.route("GET", "user/imConversation", this::conversations);
        server.route("POST", "user/imConversation", this::addConversation);
        server.route("POST", "pay/notify", this::payNotify);
    }

    private Object categories(Req r) {
        boolean changed = !r.has("timeStamp") || r.num("timeStamp", 0) < s.dataVersion;
        return Views.obj("list", s.categories.stream().filter(c -> changed).map(c -> v.category(c, true))
                .collect(Collectors.toList()), "timeStamp", s.now() / 1000);
    }

    private Object areas(Req r) {
        boolean changed = !r.has("timeStamp") || r.num("timeStamp", 0) < s.dataVersion;
        return Views.obj("timeStamp", s.now() / 1000, "area", s.areas.stream().filter(a -> changed)
                .map(a -> Views.obj("id", String.valueOf(a.adcode), "name", a.name, "adcode", a.adcode,
                        "citycode", a.citycode)).collect(Collectors.toList()));
    }

    private Object upload(Req r) {
        expect(!r.files.isEmpty(), "没有收到图片");
        List<Object> data = new ArrayList<>();
        for (BackendServer.FilePart f : r.files) {
            expect(f.bytes.length != 0, "图片是空的");
            String name = f.fileName.toLowerCase(Locale.US);
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "jpg";
            String type = f.contentType != null && f.contentType.startsWith("image/") ? f.contentType
                    : ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif" : "image/jpeg";
            Model.Image image = s.addImage(r.text("type"), ext.replaceAll("[^a-z0-9]", ""), type, f.bytes);
            data.add(Views.obj("id", image.id, "group", image.group, "url", s.url(image.path), "path", image.path));
        }
        return Views.obj("data", data);
    }

    private Object zmScore(Req r) {
        Model.User u = r.has("userId") ? s.user(r.num("userId", 0)) : r.me();
        expect(u != null, "用户不存在");
        return u.zmAuthorized ? u.zmScore : 0;
    }

    /** The page the Zhima authorisation ends on: marks the user authorised and answers the score. */
    private Object zmCallback(Req r) {
        Model.User u = s.user(r.num("userId", 0));
        expect(u != null, "用户不存在");
        u.zmAuthorized = true;
        // Unlike the real Zhima credit service, which reports the user's own score, this stub
        // makes one up on the first authorisation: 600 plus a random number from 0 to 199, so 600
        // to 799. It keeps that score on later callbacks.
        if (u.zmScore == 0) {
            u.zmScore = 600 + s.random.nextInt(200);
        }
        return u.zmScore;
    }

    private Object removeZm(Req r) {
        r.me().zmAuthorized = false;
        return new Done("已解除芝麻信用授权");
    }

    private Object config(Req r) {
        JsonObject h5 = new JsonObject();
        for (Map.Entry<String, JsonElement> e : s.config.getAsJsonObject("h5").entrySet()) {
            h5.addProperty(e.getKey(), s.url(e.getValue().getAsString()));
        }
        return Views.obj("h5", h5, "twoBanner", s.config.get("twoBanner").getAsInt(),
                "kfUserId", s.config.get("kfUserIds"));
    }

    private Object customerService(Req r) {
        Model.User kf = s.user(s.config.get("customerServiceId").getAsInt());
        return Views.obj("userId", String.valueOf(kf.id), "nickName", kf.username, "avatar", s.url(kf.avatar));
    }

    /** Sends an SMS code (the test reads it with BackendServer.lastCaptcha). */
    private Object captcha(Req r) {
        String mobile = r.text("mobile");
        expect(mobile.matches("1\\d{10}"), "请输入正确的手机号码");
        s.newCaptcha(mobile);
        return new Done("验证码已发送");
    }

    private List<Model.Message> visible(int me, int type) {
        List<Model.Message> list = new ArrayList<>();
        for (Model.Message m : s.messages) {
            if ((m.userId == me || m.userId == 0) && m.type == type) {
                list.add(m);
            }
        }
        Collections.reverse(list);
        return list;
    }

    private Object messageList(Req r) {
        int me = r.me().id;
        return Views.page(visible(me, r.num("type", 0)).stream().map(m -> v.message(m, me))
                .collect(Collectors.toList()), r.page());
    }

    private Object markRead(Req r) {
        int me = r.me().id;
        int type = r.num("type", -1);
        List<Integer> ids = Store.parseIds(r.text("ids"));
        for (Model.Message m : s.messages) {
            if (ids.contains(m.id) && (m.userId == me || m.userId == 0) && (type < 0 || m.type == type)) {
                m.readBy.add(me);
            }
        }
        return new Done("已读");
    }

    /** Marks a whole type read; a type that is not a number marks every type. */
    private Object markClassRead(Req r) {
        int me = r.me().id;
        int type;
        try {
            type = Integer.parseInt(r.text("type"));
        } catch (NumberFormatException e) {
            type = -1;
        }
        for (Model.Message m : s.messages) {
            if ((m.userId == me || m.userId == 0) && (type < 0 || m.type == type)) {
                m.readBy.add(me);
            }
        }
        return new Done("已读");
    }

    private Map<String, Object> last(int me, int type) {
        List<Model.Message> list = visible(me, type);
        if (list.isEmpty()) {
            return new LinkedHashMap<>();   // the client reads an empty message as "none yet"
        }
        int unread = 0;
        for (Model.Message m : list) {
            unread += m.readBy.contains(me) ? 0 : 1;
        }
        Map<String, Object> j = v.message(list.get(0), me);
        j.put("unReadNumber", unread);
        j.put("showRed", unread > 0 ? "1" : "0");
        return j;
    }

    private Object lastMessages(Req r) {
        int me = r.me().id;
        List<Object> announcements = new ArrayList<>();
        for (Model.Message m : visible(me, Store.MSG_ANNOUNCEMENT)) {
            announcements.add(v.message(m, me));
        }
        return Views.obj("notice", last(me, Store.MSG_NOTICE), "announcement", announcements,
                "order", last(me, Store.MSG_ORDER), "product", last(me, Store.MSG_PRODUCT));
    }

    private Object conversations(Req r) {
        int me = r.me().id;
        List<Model.Conversation> mine = new ArrayList<>();
        for (Model.Conversation c : s.conversations) {
            if (c.userId == me) {
                mine.add(c);
            }
        }
        mine.sort((a, b) -> Long.compare(b.updatedAt, a.updatedAt));
        List<Object> data = new ArrayList<>();
        for (Model.Conversation c : mine) {
            Model.Product p = s.products.get(c.productId);
            data.add(Views.obj("id", c.id, "pid", String.valueOf(c.productId),
                    "productImage", p == null || p.imageIds.isEmpty() ? "" : s.imageUrl(p.imageIds.get(0)),
                    "productDescription", p == null ? "" : p.description, "type", c.type,
                    "productPrice", p == null ? "" : String.valueOf(p.price), "toUserId", String.valueOf(c.toUserId),
                    "toNickName", s.nick(c.toUserId), "toAvatar", s.avatar(c.toUserId)));
        }
        return Views.obj("data", data);
    }

    /** Records that two users talk about a product; both sides see the conversation. */
    private Object addConversation(Req r) {
        int me = r.me().id;
        int to = r.num("toUserId", 0);
        int productId = r.num("id", 0);
        expect(s.user(to) != null, "用户不存在");
        upsert(me, to, productId, r.text("type"));
        upsert(to, me, productId, r.text("type"));
        return new Done("");
    }

    private void upsert(int userId, int toUserId, int productId, String type) {
        for (Model.Conversation c : s.conversations) {
            if (c.userId == userId && c.toUserId == toUserId) {
                c.productId = productId;
                c.type = type;
                c.updatedAt = s.now();
                return;
            }
        }
        Model.Conversation c = new Model.Conversation();
        c.id = s.next("conversation");
        c.userId = userId;
        c.toUserId = toUserId;
        c.productId = productId;
        c.type = type;
        c.updatedAt = s.now();
        s.conversations.add(c);
    }

    /** The payment provider's notification that an order's payment went through. */
    private Object payNotify(Req r) {
        Model.Order o = s.orders.get(r.num("orderId", 0));
        expect(o != null, "订单不存在");
        expect(o.status == Store.ORDER_UNPAID, "订单不是待付款状态");
        s.markPaid(o);
        return new Done("支付成功");
    }
}
