// Stand-in for the app's REST backend (not reachable): turns the server's records into the JSON
// objects the app's beans read (keys are the beans' Gson field names).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** JSON builders. Each answer is built from the store's current state and the viewing user. */
final class Views {
    private final Store s;

    Views(Store store) {
        this.s = store;
    }

    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    /** Laravel-style page: total, per_page, current_page, last_page, from, to, data. */
    static Map<String, Object> page(List<?> all, int page) {
        int current = Math.max(1, page);
        int last = Math.max(1, (all.size() + Store.PAGE_SIZE - 1) / Store.PAGE_SIZE);
        int from = Math.min(all.size(), (current - 1) * Store.PAGE_SIZE);
        int to = Math.min(all.size(), from + Store.PAGE_SIZE);
        // For an empty list this gives from 1 and to 0, and a page past the end gives from total +
        // 1 and to total. Laravel's paginator reports null for both from and to whenever the page
        // holds no items. As in Laravel, last_page is at least 1.
        return obj("total", all.size(), "per_page", Store.PAGE_SIZE, "current_page", current,
                "last_page", last, "from", from + 1, "to", to, "data", new ArrayList<>(all.subList(from, to)));
    }

    // ---------------------------------------------------------------- users

    Map<String, Object> user(Model.User u) {
        int publish = 0, like = 0, sell = 0, buy = 0, trading = 0, evaluate = 0, praise = 0;
        for (Model.Product p : s.products.values()) {
            if (p.status != 3 && p.userId == u.id) {
                publish++;
            }
            if (p.status != 3 && p.likes.contains(u.id)) {
                like++;
            }
        }
        for (Model.Order o : s.orders.values()) {
            if (o.status == Store.ORDER_CANCELLED) {
                continue;
            }
            if (o.sellerId == u.id) {
                sell++;
                if (o.status == Store.ORDER_RECEIVED || o.status == Store.ORDER_DONE) {
                    trading++;
                }
                if (o.buyerRate != null) {
                    evaluate++;
                    praise += "1".equals(o.buyerRate) ? 1 : 0;
                }
            }
            if (o.buyerId == u.id) {
                buy++;
                if (o.sellerRate != null) {
                    evaluate++;
                    praise += "1".equals(o.sellerRate) ? 1 : 0;
                }
            }
        }
        List<Object> binds = new ArrayList<>();
        for (Model.Bind b : u.binds) {
            binds.add(bind(b));
        }
        return obj("id", String.valueOf(u.id), "mobile", u.mobile, "username", u.username, "sex", u.sex,
                "avatar", s.url(u.avatar), "publishNum", publish, "likeNum", like, "sellNum", sell,
                "buyNum", buy, "trading", String.valueOf(trading), "evaluate", String.valueOf(evaluate),
                "praise", String.valueOf(praise), "iszm", u.zmAuthorized ? "1" : "0",
                "zmxyScore", String.valueOf(u.zmAuthorized ? u.zmScore : 0), "imPassword", u.imPassword,
                "bind", binds);
    }

    Map<String, Object> bind(Model.Bind b) {
        return obj("id", String.valueOf(b.id), "type", b.type, "openid", b.openid, "nickname", b.nickname,
                "avatar", s.url(b.avatar));
    }

    // ---------------------------------------------------------------- products

    List<Object> tags(List<String> tids, String categoryId) {
        List<Object> list = new ArrayList<>();
        for (String tid : tids) {
            Model.Tag t = s.tag(tid);
            if (t != null) {
                list.add(obj("tid", t.tid, "name", t.name, "cid", categoryId));
            }
        }
        return list;
    }

    Map<String, Object> category(Model.Category c, boolean withChildren) {
        Map<String, Object> m = obj("id", c.id, "pid", c.pid, "isbaby", c.isbaby, "name", c.name,
                "description", c.description, "order", c.order, "image", s.url(c.image),
                "createdAt", Store.time(s.dataVersion * 1000), "updateAt", Store.time(s.dataVersion * 1000),
                "deletedAt", "");
        List<Object> tagList = new ArrayList<>();
        for (Model.Tag t : c.tags) {
            tagList.add(obj("tid", t.tid, "name", t.name, "cid", c.id));
        }
        m.put("tags", tagList);
        if (withChildren) {
            List<Object> child = new ArrayList<>();
            for (Model.Category k : c.child) {
                child.add(category(k, false));
            }
            m.put("child", child);
        }
        return m;
    }

    List<Object> images(List<Integer> ids) {
        List<Object> list = new ArrayList<>();
        for (Integer id : ids) {
            list.add(obj("id", String.valueOf(id), "url", s.imageUrl(id)));
        }
        return list;
    }

    Map<String, Object> share(String title, String description, String image, String url) {
        return obj("title", title, "description", description, "content", description, "image", image,
                "img", image, "url", url);
    }

    /** ProductBean / ProductDetailBean. viewer may be null. */
    Map<String, Object> product(Model.Product p, Integer viewer, boolean detail) {
        Model.Category c = s.category(p.categoryId);
        Model.User owner = s.user(p.userId);
        String image = p.imageIds.isEmpty() ? "" : s.imageUrl(p.imageIds.get(0));
        int messages = 0;
        for (Model.LeaveMsg lm : s.leaveMsgs) {
            messages += lm.productId == p.id ? 1 : 0;
        }
        String ageName = "";
        try {
            ageName = p.ages.isEmpty() ? "" : s.ages.get(Integer.parseInt(p.ages));
        } catch (RuntimeException ignored) {
            // an age that is not an index of the age list has no name
        }
        Model.Order order = viewer == null ? null : s.activeOrder(p.id, viewer);
        Model.Order pending = null;
        for (Model.Order o : s.orders.values()) {
            if (o.productId == p.id && o.status == Store.ORDER_UNPAID) {
                pending = o;
            }
        }
        Map<String, Object> m = obj("id", String.valueOf(p.id), "userId", String.valueOf(p.userId),
                "nickName", s.nick(p.userId), "avatar", s.avatar(p.userId),
                "iszm", owner != null && owner.zmAuthorized ? "1" : "0",
                "title", p.title, "description", p.description, "price", String.valueOf(p.price),
                "oprice", p.oprice, "number", String.valueOf(p.number), "expressType", p.expressType,
                "expressFee", p.expressFee, "categoryId", p.categoryId, "categoryName", c == null ? "" : c.name,
                "tagList", tags(p.tags, p.categoryId), "images", images(p.imageIds), "image", image,
                "locationId", String.valueOf(p.locationId),
                "locationName", p.location.isEmpty() ? s.areaName(p.locationId) : p.location,
                "locationAreaName", s.areaName(p.locationId), "longitude", p.longitude, "latitude", p.latitude,
                "ages", p.ages, "agesName", ageName, "isNew", p.isNew, "likes", String.valueOf(p.likes.size()),
                "isLike", viewer != null && p.likes.contains(viewer) ? 1 : 0, "messages", String.valueOf(messages),
                "hits", String.valueOf(p.hits), "status", p.status, "isSold", p.status == 2 ? 1 : 0,
                "lightState", p.lightAt + Store.DAY > s.now() ? 1 : 0,
                "createdAt", Store.time(p.createdAt), "editAt", Store.time(p.editAt),
                "orderId", order == null ? "" : String.valueOf(order.id), "active", 0,
                "activityPrice", String.valueOf(p.price), "canBuy", p.status == 0 ? 1 : 0, "startSell", 1,
                "lastTime", "", "payLeftTime",
                pending == null ? 0 : Store.secondsLeft(pending.createdAt, Store.PAY_WINDOW, s.now()));
        if (detail) {
            m.put("user", owner == null ? null : user(owner));
            m.put("shareInfo", share(p.title.isEmpty() ? p.description : p.title, p.description, image,
                    s.url("h5/product?id=" + p.id)));
        }
        return m;
    }

    Map<String, Object> leaveMsg(Model.LeaveMsg lm) {
        return obj("id", String.valueOf(lm.id), "productId", String.valueOf(lm.productId),
                "userId", String.valueOf(lm.userId), "nickName", s.nick(lm.userId), "avatar", s.avatar(lm.userId),
                "toUserId", String.valueOf(lm.toUserId), "toNickName", s.nick(lm.toUserId),
                "content", lm.content, "createdAt", Store.time(lm.createdAt));
    }

    // ---------------------------------------------------------------- addresses, coupons, wallet

    Map<String, Object> address(Model.Address a) {
        int adcode = 0;
        try {
            adcode = Integer.parseInt(a.adCode);
        } catch (RuntimeException ignored) {
            // no area
        }
        return obj("id", a.id, "insertID", a.id, "consignee", a.consignee, "mobile", a.mobile, "areaId", a.adCode,
                "areaName", s.areaName(adcode), "address", a.address, "zipcode", a.zipCode, "isDefault", a.isDefault,
                "locationAreaName", s.areaName(adcode), "province", s.areaName(adcode / 10000 * 10000));
    }

    String couponStatus(Model.Coupon c) {
        return c.orderId != 0 ? "1" : c.endAt < s.now() ? "2" : "0";
    }

    Map<String, Object> coupon(Model.Coupon c, Model.Order forOrder) {
        Model.Category cat = s.category(c.categoryId);
        String status = couponStatus(c);
        boolean canUse = "0".equals(status);
        if (forOrder != null) {
            Model.Product p = s.products.get(forOrder.productId);
            canUse = canUse && Store.totalPrice(forOrder) >= c.minPrice && (cat == null
                    || p != null && (c.categoryId.equals(p.categoryId) || isChildOf(p.categoryId, c.categoryId)));
        }
        return obj("id", String.valueOf(c.id), "amount", String.valueOf(c.amount), "type", c.type, "number", 1,
                "hasGet", 1, "minPrice", String.valueOf(c.minPrice), "categoryId", c.categoryId,
                "validDays", String.valueOf((c.endAt - c.createdAt) / Store.DAY), "sendNumber", "1",
                "createdAt", Store.time(c.createdAt), "updatedAt", Store.time(c.createdAt), "status", status,
                "startDate", Store.time(c.createdAt), "endDate", Store.time(c.endAt), "canUse", canUse ? "1" : "0",
                "catName", cat == null ? "全部分类" : cat.name);
    }

    boolean isChildOf(String categoryId, String parentId) {
        Model.Category c = s.category(categoryId);
        return c != null && parentId.equals(c.pid);
    }

    Map<String, Object> couponKind(Model.CouponKind k, Integer viewer) {
        Model.Category cat = s.category(k.categoryId);
        Model.Coupon mine = null;
        if (viewer != null) {
            for (Model.Coupon c : s.coupons.values()) {
                if (c.kindId == k.id && c.userId == viewer) {
                    mine = c;
                }
            }
        }
        return obj("id", String.valueOf(k.id), "amount", String.valueOf(k.amount), "type", k.type,
                "number", k.number, "hasGet", mine == null ? 0 : 1, "minPrice", String.valueOf(k.minPrice),
                "categoryId", k.categoryId, "validDays", String.valueOf(k.validDays),
                "sendNumber", String.valueOf(k.sendNumber), "createdAt", Store.time(k.createdAt),
                "updatedAt", Store.time(k.createdAt), "status", k.number > 0 ? "0" : "1",
                "startDate", Store.time(k.createdAt), "endDate", Store.time(k.createdAt + k.validDays * Store.DAY),
                "canUse", k.number > 0 ? "1" : "0", "catName", cat == null ? "全部分类" : cat.name,
                "getCoupon", mine == null ? null : coupon(mine, null));
    }

    Map<String, Object> record(Model.WalletRecord r) {
        Model.Product p = s.products.get(r.productId);
        return obj("id", String.valueOf(r.id), "type", r.type, "amount", Store.money(r.amount),
                "orderId", String.valueOf(r.orderId), "product", p == null ? null : product(p, null, false),
                "createdAt", Store.time(r.createdAt), "createdTime", Store.time(r.createdAt),
                "createdTimeFormat", Store.time(r.createdAt));
    }

    // ---------------------------------------------------------------- orders and refunds

    Map<String, Object> order(Model.Order o, Integer viewer) {
        Model.Product p = s.products.get(o.productId);
        Model.Coupon coupon = s.coupons.get(o.userCouponId);
        Model.Refund refund = s.refunds.get(o.refundId);
        long now = s.now();
        String expressStatus = "", expressTime = "";
        if (o.shipAt > 0) {
            List<Map<String, Object>> trace = trace(o.companyId, o.expressCode, o.shipAt, o.receiveAt);
            expressStatus = (String) trace.get(0).get("context");
            expressTime = (String) trace.get(0).get("time");
        }
        Model.ExpressCompany company = company(o.companyId);
        boolean refundOpen = refund != null && refund.status != Store.REFUND_DONE
                && refund.status != Store.REFUND_CANCELLED && refund.status != Store.REFUND_INVOLVED;
        Map<String, Object> couponShare = null;
        if (o.payAt > 0 && viewer != null && viewer == o.buyerId && !s.couponKinds.isEmpty()) {
            couponShare = share("送你一个红包", "下单即可使用", "", s.url("h5/redbag?order=" + o.id));
        }
        return obj("id", o.id, "sn", o.sn, "status", o.status, "price", String.valueOf(o.price),
                "number", String.valueOf(o.number), "expressType", o.expressType, "expressFee", o.expressFee,
                "totalPrice", String.valueOf(Store.totalPrice(o)), "payPrice", String.valueOf(s.payPrice(o)),
                "couponPrice", String.valueOf(s.couponAmount(o)), "coupon", coupon == null ? null : coupon(coupon, o),
                "isUsedCoupon", o.couponUsed ? 1 : 0, "couponShare", couponShare,
                "isChangePrice", o.changedPrice ? 1 : 0, "payName", payName(o.payType),
                "payAt", Store.time(o.payAt), "createdAt", Store.time(o.createdAt),
                "userId", String.valueOf(o.buyerId), "nickName", s.nick(o.buyerId), "avatar", s.avatar(o.buyerId),
                "productUserId", String.valueOf(o.sellerId),
                "product", p == null ? null : product(p, viewer, true),
                "address", o.address == null ? null : address(o.address),
                "cancelReason", o.cancelReason, "cancelUserId", String.valueOf(o.cancelUserId),
                "cancelIssys", o.cancelBySystem ? "1" : "0", "companyId", o.companyId,
                "companyName", company == null ? "" : company.name, "expressCode", o.expressCode,
                "expressStatus", expressStatus, "expressTime", expressTime,
                "payTimeLeft", o.status != Store.ORDER_UNPAID ? 0
                        : Store.secondsLeft(o.createdAt, Store.PAY_WINDOW, now),
                "shipTimeLeft", o.status != Store.ORDER_PAID ? 0 : Store.secondsLeft(o.payAt, Store.SHIP_WINDOW, now),
                "receiveTimeLeft", o.status != Store.ORDER_SHIPPED ? 0
                        : Store.secondsLeft(o.shipAt, Store.RECEIVE_WINDOW, now),
                "refundTimeLeft", refundOpen ? Store.secondsLeft(refund.createdAt, Store.REFUND_WINDOW, now) : 0,
                "refundStatus", refund == null || refund.status == Store.REFUND_CANCELLED ? -1 : refund.status,
                "refundType", refund == null ? 0 : refund.type, "refundId", o.refundId, "rateStatus", o.rateStatus);
    }

    String payName(int payType) {
        for (com.google.gson.JsonElement e : s.config.getAsJsonArray("payTypes")) {
            if (e.getAsJsonObject().get("id").getAsInt() == payType) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** OrderStateBean: the short order summary that comments carry. */
    Map<String, Object> orderState(Model.Order o) {
        Model.Product p = s.products.get(o.productId);
        return obj("id", String.valueOf(o.id), "sn", o.sn, "status", String.valueOf(o.status),
                "userId", String.valueOf(o.buyerId), "productUserId", String.valueOf(o.sellerId),
                "price", String.valueOf(o.price), "productImage",
                p == null || p.imageIds.isEmpty() ? "" : s.imageUrl(p.imageIds.get(0)),
                "productDescription", p == null ? "" : p.description, "createdAt", Store.time(o.createdAt),
                "payAt", Store.time(o.payAt), "updatedAt", Store.time(Math.max(o.createdAt, o.payAt)));
    }

    /** OrderCommentBean / EveBean. Remarks stay null until that side has rated. */
    Map<String, Object> comment(Model.Order o) {
        Map<String, Object> m = obj("id", o.id, "order", orderState(o), "orderId", String.valueOf(o.id),
                "buyerNickName", s.nick(o.buyerId), "buyerAvatar", s.avatar(o.buyerId),
                "sellerNickName", s.nick(o.sellerId), "sellerAvatar", s.avatar(o.sellerId),
                "orderUserId", String.valueOf(o.buyerId), "productUserId", String.valueOf(o.sellerId),
                "createdAt", Store.time(o.receiveAt), "updatedAt", Store.time(Math.max(o.buyerRateAt, o.sellerRateAt)));
        if (o.buyerRate != null) {
            m.put("buyerRate", o.buyerRate);
            m.put("buyerRateRemark", o.buyerRemark);
            m.put("buyerRateTime", Store.time(o.buyerRateAt));
        }
        if (o.sellerRate != null) {
            m.put("sellerRate", o.sellerRate);
            m.put("sellerRateRemark", o.sellerRemark);
            m.put("sellerRateTime", Store.time(o.sellerRateAt));
        }
        return m;
    }

    Map<String, Object> refund(Model.Refund r) {
        Model.Order o = s.orders.get(r.orderId);
        return obj("id", r.id, "orderId", String.valueOf(r.orderId), "type", String.valueOf(r.type),
                "expressStatus", String.valueOf(r.expressStatus), "price", String.valueOf(r.price),
                "reason", r.reason, "remark", r.remark, "imgs", images(r.imageIds), "status", r.status,
                "from", "buyer", "userId", o == null ? "" : String.valueOf(o.buyerId),
                "createdAt", Store.time(r.createdAt),
                "timeLeft", Store.secondsLeft(r.createdAt, Store.REFUND_WINDOW, s.now()));
    }

    Map<String, Object> operate(Model.Operate op) {
        Model.ExpressCompany company = company(op.expressCompanyId);
        return obj("action", op.action, "userId", String.valueOf(op.userId), "nickName", s.nick(op.userId),
                "createdAt", Store.time(op.createdAt), "reason", op.reason, "remark", op.remark,
                "mobile", op.mobile, "imgs", images(op.imageIds),
                "expressCompanyId", String.valueOf(op.expressCompanyId), "expressCode", op.expressCode,
                "expressName", company == null ? "" : company.name,
                "address", op.address == null ? null : address(op.address),
                "reApply", op.reApply == null ? null : refund(op.reApply));
    }

    Model.ExpressCompany company(int id) {
        for (Model.ExpressCompany c : s.expressCompanies) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    Map<String, Object> company(Model.ExpressCompany c) {
        return obj("id", String.valueOf(c.id), "name", c.name, "pic", s.url(c.pic), "phone", c.phone);
    }

    /** Tracking steps of a parcel, newest first, from when it was sent and received. */
    List<Map<String, Object>> trace(int companyId, String code, long sentAt, long receivedAt) {
        List<Map<String, Object>> steps = new ArrayList<>();
        Model.ExpressCompany c = company(companyId);
        String name = companyId == 0 ? "当面交易" : c == null ? "快递" : c.name;
        if (receivedAt > 0) {
            steps.add(obj("time", Store.time(receivedAt), "context", "已签收", "content", "已签收"));
        }
        String sent = companyId == 0 ? "卖家已当面交付" : "卖家已发货，" + name + " " + code;
        steps.add(obj("time", Store.time(sentAt), "context", sent, "content", sent));
        return steps;
    }

    Map<String, Object> expressDetail(int companyId, String code, long sentAt, long receivedAt) {
        Model.ExpressCompany c = company(companyId);
        List<Map<String, Object>> steps = sentAt > 0 ? trace(companyId, code, sentAt, receivedAt) : new ArrayList<>();
        return obj("company", c == null ? obj("id", String.valueOf(companyId), "name", "", "pic", "", "phone", "")
                        : company(c), "code", code,
                "lastStatus", steps.isEmpty() ? "暂无物流信息" : steps.get(0).get("context"), "content", steps);
    }

    // ---------------------------------------------------------------- messages

    Map<String, Object> message(Model.Message m, int viewer) {
        boolean read = m.readBy.contains(viewer);
        Map<String, Object> j = obj("id", m.id, "status", read ? "1" : "0", "image", s.url(m.image),
                "unReadNumber", read ? 0 : 1, "createdAt", Store.time(m.createdAt),
                "updatedAt", Store.time(m.createdAt), "showRed", read ? "0" : "1", "title", m.title,
                "urlType", m.urlType, "content", m.content, "url", s.url(m.url),
                "productId", String.valueOf(m.productId), "userId", String.valueOf(m.userId),
                "orderId", String.valueOf(m.orderId), "fromUserId", String.valueOf(m.fromUserId),
                "fromUsernickname", s.nick(m.fromUserId), "orderStatus", String.valueOf(m.orderStatus),
                "type", m.type);
        return j;
    }
}
