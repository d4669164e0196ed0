// Stand-in for the app's REST backend (not reachable): product endpoints of ProductApi and UserApi
// (listing with filters, detail, likes, message board, publish/edit, shelf state, banners, reports).
package backend;

import static backend.BackendServer.expect;

import backend.BackendServer.ApiError;
import backend.BackendServer.Done;
import backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/** Products and what hangs on them. */
final class ProductHandlers {
    private final Store s;
    private final Views v;

    ProductHandlers(Store store, Views views) {
        this.s = store;
        this.v = views;
    }

    void register(BackendServer server) {
        server.route("GET", "product", this::list);
        server.route("POST", "product", this::list);
        server.route("GET", "v14/product", this::list);
        server.route("GET", "v14/product/{id}", this::detail);
        server.route("POST", "product/{id}/like", r -> like(r, true));
        server.route("DELETE", "product/{id}/like", r -> like(r, false));
        server.route("GET", "product/{id}/message", this::messages);
        server.route("POST", "product/{id}/message", this::leaveMessage);
        server.route("POST", "product-report", this::report);
        server.route("GET", "banner", this::banners);
        server.route("POST", "v14/product", r -> save(r, null));
        server.route("PUT", "v14/product/{id}", r -> save(r, own(r)));
        server.route("GET", "product/{id}/recommends", this::recommends);
        server.route("PUT", "product/{id}", this::updateState);
        server.route("DELETE", "product/{id}", this::delete);
    }

    private Model.Product find(int id) {
        Model.Product p = s.products.get(id);
        expect(p != null && p.status != 3, "商品不存在或已删除");
        return p;
    }

    private Model.Product own(Req r) {
        Model.Product p = find(r.id());
        expect(p.userId == r.me().id, "只能操作自己发布的商品");
        return p;
    }

    /**
     * Product listing. type: "selling" (a user's products on sale), "sold" (a user's products off
     * the shelf or sold), "like" (products the signed-in user likes); any other type lists all
     * products on sale. The user is user_id, else the signed-in user. Filters: category_id (a parent
     * takes its children), keyword, tags (tag ids), location_id (adcode; a province or city code takes
     * the areas under it), is_new "1", express_fee "1" (free postage only), price_min, price_max,
     * age_tag. orderby: "price_asc", "price_desc", "hits", "likes", else newest first.
     */
    private Object list(Req r) {
        String type = r.text("type").toLowerCase(Locale.US);
        boolean mine = type.equals("selling") || type.equals("sold") || type.equals("like");
        Integer userId = !r.text("user_id").isEmpty() ? Integer.valueOf(r.num("user_id", 0))
                : mine ? Integer.valueOf(r.me().id) : null;
        Model.Category category = s.category(r.text("category_id"));
        String keyword = r.text("keyword").toLowerCase(Locale.US);
        List<String> tags = r.text("tags").isEmpty() ? Collections.emptyList()
                : Arrays.asList(r.text("tags").split("[^0-9A-Za-z_]+"));
        int location = r.num("location_id", 0);
        int min = r.num("price_min", Integer.MIN_VALUE);
        int max = r.num("price_max", Integer.MAX_VALUE);
        List<Model.Product> found = new ArrayList<>();
        for (Model.Product p : s.products.values()) {
            boolean state;
            if (type.equals("selling")) {
                state = p.userId == userId && p.status == 0;
            } else if (type.equals("sold")) {
                state = p.userId == userId && (p.status == 1 || p.status == 2 || p.status == 4);
            } else if (type.equals("like")) {
                state = p.status != 3 && p.likes.contains(userId);
            } else {
                state = p.status == 0 && (userId == null || p.userId == userId);
            }
            if (!state
                    || category != null && !p.categoryId.equals(category.id) && !category.id.equals(parentOf(p))
                    || !keyword.isEmpty() && !(p.title + " " + p.description).toLowerCase(Locale.US).contains(keyword)
                    || !tags.isEmpty() && Collections.disjoint(tags, p.tags)
                    || !Store.inArea(p.locationId, location)
                    || r.text("is_new").equals("1") && !p.isNew.equals("1")
                    || r.text("express_fee").equals("1") && !p.expressType.equals(Store.EXPRESS_FREE)
                    || p.price < min || p.price > max
                    || !r.text("age_tag").isEmpty() && !r.text("age_tag").equals(p.ages)) {
                continue;
            }
            found.add(p);
        }
        Comparator<Model.Product> order;
        switch (r.text("orderby")) {
            case "price_asc":
                order = Comparator.comparingInt(p -> p.price);
                break;
            case "price_desc":
                order = Comparator.comparingInt((Model.Product p) -> p.price).reversed();
                break;
            case "hits":
                order = Comparator.comparingInt((Model.Product p) -> p.hits).reversed();
                break;
            case "likes":
                order = Comparator.comparingInt((Model.Product p) -> p.likes.size()).reversed();
                break;
            default:
                order = Comparator.comparingLong((Model.Product p) -> p.editAt).reversed();
        }
        found.sort(order.thenComparing(Comparator.comparingInt((Model.Product p) -> p.id).reversed()));
        List<Object> data = new ArrayList<>();
        for (Model.Product p : found) {
            data.add(v.product(p, r.viewer(), mine));
        }
        return Views.page(data, r.page());
    }

    private String parentOf(Model.Product p) {
        Model.Category c = s.category(p.categoryId);
        return c == null ? "" : c.pid;
    }

    private Object detail(Req r) {
        Model.Product p = s.products.get(r.id());
        expect(p != null, "商品不存在");
        p.hits++;
        return v.product(p, r.viewer(), true);
    }

    private Object like(Req r, boolean like) {
        int me = r.me().id;
        Model.Product p = find(r.id());
        if (like) {
            p.likes.add(me);
            return new Done("已喜欢");
        }
        p.likes.remove(me);
        return new Done("已取消喜欢");
    }

    private Object messages(Req r) {
        int productId = r.id();
        List<Object> list = new ArrayList<>();
        for (Model.LeaveMsg lm : s.leaveMsgs) {
            if (lm.productId == productId) {
                list.add(0, v.leaveMsg(lm));
            }
        }
        return Views.page(list, r.page());
    }

    /** A message on the board; toUserId 0 addresses the seller. The addressee gets a message-centre item. */
    private Object leaveMessage(Req r) {
        Model.User me = r.me();
        Model.Product p = find(r.id());
        String content = r.text("content");
        expect(!content.isEmpty(), "请输入留言内容");
        int to = r.num("toUserId", 0);
        expect(to == 0 || s.user(to) != null, "用户不存在");
        Model.LeaveMsg lm = new Model.LeaveMsg();
        lm.id = s.next("leaveMsg");
        lm.productId = p.id;
        lm.userId = me.id;
        lm.toUserId = to == 0 ? p.userId : to;
        lm.content = content;
        lm.createdAt = s.now();
        s.leaveMsgs.add(lm);
        if (lm.toUserId != me.id) {
            Model.Message m = s.message(lm.toUserId, Store.MSG_PRODUCT, me.username + "给你留言", content);
            m.productId = p.id;
            m.fromUserId = me.id;
            if (!p.imageIds.isEmpty()) {
                m.image = s.images.get(p.imageIds.get(0)).path;
            }
        }
        return v.leaveMsg(lm);
    }

    private Object report(Req r) {
        Model.User me = r.me();
        find(r.num("productID", 0));
        expect(!r.text("reportReason").isEmpty(), "请选择举报原因");
        s.reports.add(Views.obj("userId", me.id, "product", r.text("productID"), "reason", r.text("reportReason"),
                "describe", r.text("describe"), "images", r.text("images"), "createdAt", s.now()));
        return new Done("举报成功，我们会尽快处理");
    }

    private Object banners(Req r) {
        List<Object> list = new ArrayList<>();
        for (Model.Banner b : s.banners) {
            if (r.text("bannerId").isEmpty() || r.text("bannerId").equals(b.bannerId)) {
                list.add(Views.obj("id", String.valueOf(b.id), "bannerId", b.bannerId, "title", b.title,
                        "desc", b.desc, "image", Views.obj("id", "0", "url", s.url(b.image)), "url", s.url(b.url),
                        "type", b.type, "urlType", b.urlType));
            }
        }
        return Views.obj("data", list);
    }

    /** Publishes (p == null) or edits a product from the form fields. */
    private Object save(Req r, Model.Product existing) {
        Model.User me = r.me();
        Model.Category c = s.category(r.text("category_id"));
        expect(c != null, "请选择分类");
        List<Integer> imageIds = s.knownImages(r.text("images"));
        expect(!imageIds.isEmpty(), "请至少上传一张图片");
        expect(!r.text("description").isEmpty(), "请填写商品描述");
        int price = r.num("price", 0);
        int number = r.num("number", 1);
        expect(price > 0, "请填写价格");
        expect(number >= 1, "数量至少为1");
        int location = r.num("location_id", 0);
        expect(s.area(location) != null, "请选择所在地区");
        Model.Product p = existing;
        if (p == null) {
            p = new Model.Product();
            p.id = s.next("product");
            p.userId = me.id;
            p.createdAt = s.now();
            p.location = r.text("location");
            p.longitude = r.text("longitude");
            p.latitude = r.text("latitude");
            s.products.put(p.id, p);
        } else if (hasOpenOrder(p)) {
            throw new ApiError(1, "商品有进行中的订单，不能编辑");
        }
        p.categoryId = c.id;
        p.imageIds = imageIds;
        p.description = r.text("description");
        p.locationId = location;
        p.price = price;
        p.oprice = r.text("oprice").isEmpty() ? "0" : r.text("oprice");
        p.number = number;
        String expressType = r.text("express_type");
        p.expressType = expressType.equals(Store.EXPRESS_FEE) || expressType.equals(Store.EXPRESS_DISCUSS)
                ? expressType : Store.EXPRESS_FREE;
        p.expressFee = p.expressType.equals(Store.EXPRESS_FEE) && !r.text("express_fee").isEmpty()
                ? r.text("express_fee") : "0";
        p.tags = new ArrayList<>();
        for (String tid : r.text("tag_list").split("[^0-9A-Za-z_]+")) {
            if (s.tag(tid) != null) {
                p.tags.add(tid);
            }
        }
        p.title = r.text("title");
        p.isNew = r.text("is_new").equals("1") ? "1" : "0";
        p.ages = r.text("ages");
        p.editAt = s.now();
        if (existing == null || p.status == 2) {
            p.status = 0;
        }
        return v.product(p, me.id, true);
    }

    /** Other products on sale, same category first (up to six). */
    private Object recommends(Req r) {
        Model.Product base = find(r.id());
        List<Model.Product> same = new ArrayList<>(), other = new ArrayList<>();
        for (Model.Product p : s.products.values()) {
            if (p.id != base.id && p.status == 0) {
                (p.categoryId.equals(base.categoryId) ? same : other).add(p);
            }
        }
        same.addAll(other);
        List<Object> list = new ArrayList<>();
        for (Model.Product p : same.subList(0, Math.min(6, same.size()))) {
            list.add(v.product(p, r.viewer(), false));
        }
        return list;
    }

    /** status 1 takes a product off the shelf, 0 puts it back; an action refreshes its time ("polish"). */
    private Object updateState(Req r) {
        Model.Product p = own(r);
        if (r.has("status")) {
            int status = r.num("status", -1);
            if (status == 1 && p.status == 0) {
                p.status = 1;
                return new Done("已下架");
            }
            if (status == 0 && (p.status == 1 || p.status == 2)) {
                expect(p.number >= 1, "库存不足，请编辑数量后再上架");
                p.status = 0;
                p.editAt = s.now();
                return new Done("已上架");
            }
            throw new ApiError(1, "商品当前状态不能这样修改");
        }
        expect(p.status == 0, "只有在售商品可以擦亮");
        expect(p.lightAt + Store.DAY <= s.now(), "今天已经擦亮过了");
        p.editAt = s.now();
        p.lightAt = p.editAt;
        return new Done("擦亮成功");
    }

    private Object delete(Req r) {
        Model.Product p = own(r);
        expect(!hasOpenOrder(p), "商品有进行中的订单，不能删除");
        p.status = 3;
        return new Done("删除成功");
    }

    /** An order on the product is waiting for payment, shipping, receipt or a refund. */
    private boolean hasOpenOrder(Model.Product p) {
        for (Model.Order o : s.orders.values()) {
            if (o.productId == p.id && (o.status == Store.ORDER_UNPAID || o.status == Store.ORDER_PAID
                    || o.status == Store.ORDER_SHIPPED || o.status == Store.ORDER_REFUNDING)) {
                return true;
            }
        }
        return false;
    }
}
