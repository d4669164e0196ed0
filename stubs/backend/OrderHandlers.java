// Stand-in for the app's REST backend (not reachable): order, payment, shipping, rating and refund
// endpoints of OrderApi and UserApi, moving orders and refunds through their states.
package backend;

import static backend.BackendServer.expect;

import backend.BackendServer.ApiError;
import backend.BackendServer.Done;
import backend.BackendServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Orders: 1 unpaid → 2 paid → 3 shipped → 4 received → 5 done (both sides rated); 0 cancelled;
 * 6 refunding → 7 refunded. Refunds: 1 applied → 2 agreed, goods to send back → 3 sent back →
 * 7 refunded; 8 rejected; 9 platform asked → 10 settled; 11 cancelled by the buyer.
 */
final class OrderHandlers {
    private final Store s;
    private final Views v;

    OrderHandlers(Store store, Views views) {
        this.s = store;
        this.v = views;
    }

    void register(BackendServer server) {
        server.route("GET", "order", this::list);
        server.route("GET", "expressCompany",
                r -> s.expressCompanies.stream().map(v::company).collect(Collectors.toList()));
        server.route("GET", "v14/order/create", this::confirmInfo);
        server.route("POST", "v14/order", this::create);
        server.route("GET", "order/{id}", r -> v.order(mine(r), r.viewer()));
        server.route("PUT", "order/{id}", this::update);
        server.route("GET", "order/{id}/getOrderPayStr", this::payString);
        server.route("POST", "order/{id}/remind", this::remind);
        server.route("GET", "order/{id}/sellerMobile", this::sellerMobile);
        server.route("POST", "order/{id}/express", this::ship);
        server.route("GET", "order/{id}/express", this::orderExpress);
        server.route("GET", "express", this::express);
        server.route("POST", "order/{id}/receive", this::receive);
        server.route("GET", "order/{id}/rate", r -> v.comment(mine(r)));
        server.route("POST", "order/{id}/rate", this::rate);
        server.route("POST", "order/{id}/refund", this::applyRefund);
        server.route("GET", "order/{id}/refund", this::refundInfo);
        server.route("POST", "order/refund/{id}/operate", this::operate);
    }

    /** The order of the path, which the signed-in user must be the buyer or seller of. */
    private Model.Order mine(Req r) {
        int me = r.me().id;
        Model.Order o = s.orders.get(r.id());
        if (o == null || o.buyerId != me && o.sellerId != me) {
            throw new ApiError(1, "订单不存在");
        }
        return o;
    }

    /** type "buy": orders the user bought, "sell": orders the user sold, else both; newest first. */
    private Object list(Req r) {
        int me = r.me().id;
        String type = r.text("type");
        List<Object> list = new ArrayList<>();
        for (Model.Order o : s.orders.values()) {
            boolean buyer = o.buyerId == me, seller = o.sellerId == me;
            if (type.equals("buy") ? buyer : type.equals("sell") ? seller : buyer || seller) {
                list.add(0, v.order(o, me));
            }
        }
        return Views.page(list, r.page());
    }

    private Model.Product buyable(Req r, int productId) {
        Model.Product p = s.products.get(productId);
        expect(p != null && p.status != 3, "商品不存在");
        expect(p.status == 0 && p.number > 0, "商品已下架或已售出");
        expect(p.userId != r.me().id, "不能购买自己的商品");
        return p;
    }

    private List<Object> payTypes() {
        List<Object> list = new ArrayList<>();
        for (com.google.gson.JsonElement e : s.config.getAsJsonArray("payTypes")) {
            list.add(Views.obj("id", e.getAsJsonObject().get("id").getAsString(),
                    "name", e.getAsJsonObject().get("name").getAsString()));
        }
        return list;
    }

    private Object confirmInfo(Req r) {
        Model.Product p = buyable(r, r.num("productId", 0));
        Model.Address a = s.defaultAddress(r.me().id);
        return Views.obj("product", v.product(p, r.viewer(), true), "address", a == null ? null : v.address(a),
                "pay", payTypes());
    }

    private Object create(Req r) {
        Model.User me = r.me();
        Model.Product p = buyable(r, r.num("productId", 0));
        int number = r.num("number", 1);
        expect(number >= 1 && number <= p.number, "购买数量超出库存");
        Model.Address a;
        int addressId = r.num("addressId", 0);
        if (addressId > 0) {
            a = s.addresses.get(addressId);
            expect(a != null && a.userId == me.id, "收货地址不存在");
        } else {
            a = s.defaultAddress(me.id);
        }
        int payType = r.num("payType", 0);
        expect(!v.payName(payType).isEmpty(), "请选择支付方式");
        Model.Order o = new Model.Order();
        o.id = s.next("order");
        o.createdAt = s.now();
        o.sn = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(o.createdAt))
                + String.format(Locale.US, "%04d", o.id);
        o.productId = p.id;
        o.buyerId = me.id;
        o.sellerId = p.userId;
        o.number = number;
        o.price = p.price;
        o.expressType = p.expressType;
        o.expressFee = p.expressFee;
        o.address = a == null ? null : a.copy();
        o.payType = payType;
        o.activityId = r.text("activityId");
        o.source = r.text("source");
        o.status = Store.ORDER_UNPAID;
        s.orders.put(o.id, o);
        p.number -= number;
        if (p.number == 0) {
            p.status = 4;
        }
        s.orderMessage(o, o.sellerId, me.id, me.username + "拍下了你的商品，等待付款");
        return Views.obj("id", o.id, "payStr", payBean(o));
    }

    /** What the app hands to the payment provider; notifyUrl is where the provider reports success. */
    private Map<String, Object> payBean(Model.Order o) {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // The payment fields are built locally: appid and partnerid are fixed text, prepayid is
        // just "prepay" plus the order number, and sign is the hex of Java's String.hashCode of
        // the order number plus the nonce. With WeChat Pay, the prepay id comes back from WeChat's
        // unified order call, the ids are the merchant's real app and partner ids, and the sign is
        // a digest of all the parameters made with the merchant's key.
        return Views.obj("orderId", String.valueOf(o.id), "sn", o.sn, "amount", String.valueOf(s.payPrice(o)),
                "payType", String.valueOf(o.payType), "appid", "stand-in", "partnerid", "stand-in",
                "prepayid", "prepay" + o.sn, "package", "Sign=WXPay", "noncestr", nonce,
                "timestamp", String.valueOf(s.now() / 1000), "sign", Integer.toHexString((o.sn + nonce).hashCode()),
                "notifyUrl", s.url("pay/notify?orderId=" + o.id));
    }

    /** PUT order/{id}: a price change (action/price fields) by the seller, or status 0 = cancel. */
    private Object update(Req r) {
        int me = r.me().id;
        Model.Order o = mine(r);
        if (r.has("price") || r.has("action") && !r.has("status")) {
            expect(o.sellerId == me, "只有卖家可以修改价格");
            expect(o.status == Store.ORDER_UNPAID, "订单已付款，不能修改价格");
            int price = r.num("price", 0);
            expect(price > 0, "请输入正确的价格");
            o.price = price;
            String type = r.text("express_type");
            if (!type.isEmpty()) {
                o.expressType = type;
            }
            o.expressFee = Store.EXPRESS_FEE.equals(o.expressType) && !r.text("express_fee").isEmpty()
                    ? r.text("express_fee") : "0";
            o.changedPrice = true;
            s.orderMessage(o, o.buyerId, me, "卖家修改了订单价格，请尽快付款");
            return new Done("修改成功");
        }
        expect(r.num("status", -1) == Store.ORDER_CANCELLED, "不支持的订单状态");
        String reason = r.has("cancelReason") ? r.text("cancelReason") : r.text("reason");
        expect(o.status == Store.ORDER_UNPAID || o.status == Store.ORDER_PAID && o.sellerId == me,
                o.status == Store.ORDER_PAID ? "买家已付款，请申请退款" : "订单当前状态不能取消");
        s.cancelOrder(o, me, reason, false);
        return new Done("订单已取消");
    }

    /** The pay string for an unpaid order; couponId picks one of the buyer's usable coupons. */
    private Object payString(Req r) {
        Model.Order o = mine(r);
        expect(o.buyerId == r.me().id, "只有买家可以付款");
        expect(o.status == Store.ORDER_UNPAID, "订单不是待付款状态");
        o.userCouponId = 0;
        if (!r.text("couponId").isEmpty()) {
            Model.Coupon c = s.coupons.get(r.num("couponId", 0));
            expect(c != null && c.userId == o.buyerId, "红包不存在");
            expect("1".equals(v.coupon(c, o).get("canUse")), "该红包不能用于此订单");
            o.userCouponId = c.id;
        }
        return Views.obj("id", o.id, "payStr", payBean(o));
    }

    private Object remind(Req r) {
        int me = r.me().id;
        Model.Order o = mine(r);
        if (o.status == Store.ORDER_PAID && o.buyerId == me) {
            s.orderMessage(o, o.sellerId, me, "买家提醒你尽快发货");
            return new Done("已提醒卖家发货");
        }
        if (o.status == Store.ORDER_SHIPPED && o.sellerId == me) {
            s.orderMessage(o, o.buyerId, me, "卖家提醒你确认收货");
            return new Done("已提醒买家收货");
        }
        throw new ApiError(1, "订单当前状态不能提醒");
    }

    private Object sellerMobile(Req r) {
        Model.Order o = mine(r);
        expect(o.buyerId == r.me().id, "只有买家可以查看");
        return Views.obj("mobile", s.user(o.sellerId).mobile);
    }

    /** The seller sends the goods: companyId 0 means handed over face to face. */
    private Object ship(Req r) {
        int me = r.me().id;
        Model.Order o = mine(r);
        expect(o.sellerId == me, "只有卖家可以发货");
        expect(o.status == Store.ORDER_PAID, "订单不是待发货状态");
        int companyId = r.num("companyId", 0);
        if (companyId != 0) {
            expect(v.company(companyId) != null, "请选择快递公司");
            expect(!r.text("code").isEmpty(), "请输入快递单号");
        }
        o.companyId = companyId;
        o.expressCode = r.text("code");
        o.status = Store.ORDER_SHIPPED;
        o.shipAt = s.now();
        s.orderMessage(o, o.buyerId, me, companyId == 0 ? "卖家已当面交付，请确认收货" : "卖家已发货，请注意查收");
        return new Done("发货成功");
    }

    private Object orderExpress(Req r) {
        Model.Order o = mine(r);
        expect(o.shipAt > 0, "订单还未发货");
        return v.expressDetail(o.companyId, o.expressCode, o.shipAt, o.receiveAt);
    }

    /** Tracking by company and code, from the orders and returned goods sent with them. */
    private Object express(Req r) {
        int companyId = r.num("company_id", 0);
        String code = r.text("code");
        for (Model.Order o : s.orders.values()) {
            if (o.companyId == companyId && o.expressCode.equals(code) && o.shipAt > 0) {
                return v.expressDetail(companyId, code, o.shipAt, o.receiveAt);
            }
        }
        for (Model.Refund rf : s.refunds.values()) {
            for (Model.Operate op : rf.operates) {
                if (op.expressCompanyId == companyId && op.expressCode.equals(code) && !code.isEmpty()) {
                    long received = rf.status != Store.REFUND_DONE ? 0
                            : rf.operates.get(rf.operates.size() - 1).createdAt;
                    return v.expressDetail(companyId, code, op.createdAt, received);
                }
            }
        }
        return v.expressDetail(companyId, code, 0, 0);
    }

    /** The buyer confirms receipt; face to face needs the code sent to the seller's mobile. */
    private Object receive(Req r) {
        int me = r.me().id;
        Model.Order o = mine(r);
        expect(o.buyerId == me, "只有买家可以确认收货");
        expect(o.status == Store.ORDER_SHIPPED, "订单不是待收货状态");
        if (o.companyId == 0) {
            expect(s.useCaptcha(s.user(o.sellerId).mobile, r.text("code")), "验证码错误");
        }
        o.status = Store.ORDER_RECEIVED;
        o.receiveAt = s.now();
        o.rateStatus = 0;
        long cents = s.payPrice(o) * 100L;
        s.user(o.sellerId).balance += cents;
        s.record(o.sellerId, "1", cents, o);
        s.orderMessage(o, o.sellerId, me, "买家已确认收货，货款已转入你的钱包");
        return new Done("确认收货成功");
    }

    /** rate 1 = satisfied, 2 = not; each side rates once; both rated closes the order. */
    private Object rate(Req r) {
        int me = r.me().id;
        Model.Order o = mine(r);
        expect(o.status == Store.ORDER_RECEIVED, "订单当前不能评价");
        int rate = r.num("rate", 0);
        expect(rate == 1 || rate == 2, "请选择评价");
        boolean buyer = o.buyerId == me;
        expect(buyer ? o.buyerRate == null : o.sellerRate == null, "你已经评价过了");
        if (buyer) {
            o.buyerRate = String.valueOf(rate);
            o.buyerRemark = r.text("remark");
            o.buyerRateAt = s.now();
            o.rateStatus |= 1;
        } else {
            o.sellerRate = String.valueOf(rate);
            o.sellerRemark = r.text("remark");
            o.sellerRateAt = s.now();
            o.rateStatus |= 2;
        }
        if (o.rateStatus == 3) {
            o.status = Store.ORDER_DONE;
        }
        s.orderMessage(o, buyer ? o.sellerId : o.buyerId, me, (buyer ? "买家" : "卖家") + "评价了你");
        return new Done("评价成功");
    }

    // ---------------------------------------------------------------- refunds

    /** The buyer asks for a refund (type 0 money only, 1 goods back); refundId > 0 applies again. */
    private Object applyRefund(Req r) {
        int me = r.me().id;
        Model.Order o = mine(r);
        expect(o.buyerId == me, "只有买家可以申请退款");
        int type = r.num("type", 0);
        int price = r.num("price", 0);
        expect(type == 0 || type == 1, "请选择退款类型");
        expect(type == 0 || o.shipAt > 0, "卖家还未发货，只能申请仅退款");
        expect(price > 0 && price <= s.payPrice(o), "退款金额不能超过实付金额");
        expect(!r.text("reason").isEmpty(), "请选择退款原因");
        Model.Refund rf;
        int refundId = r.num("refundId", 0);
        Model.Operate op = new Model.Operate();
        if (refundId > 0) {
            rf = s.refunds.get(refundId);
            expect(rf != null && rf.orderId == o.id && rf.status == Store.REFUND_REJECTED, "退款不能重新申请");
            op.action = "reapply";
        } else {
            expect(o.status == Store.ORDER_PAID || o.status == Store.ORDER_SHIPPED, "订单当前状态不能申请退款");
            rf = new Model.Refund();
            rf.id = s.next("refund");
            rf.orderId = o.id;
            rf.createdAt = s.now();
            s.refunds.put(rf.id, rf);
            o.statusBeforeRefund = o.status;
            o.status = Store.ORDER_REFUNDING;
            o.refundId = rf.id;
            op.action = "apply";
        }
        rf.type = type;
        rf.expressStatus = r.num("expressStatus", 0);
        rf.price = price;
        rf.reason = r.text("reason");
        rf.remark = r.text("remark");
        rf.imageIds = s.knownImages(r.text("images"));
        rf.status = Store.REFUND_APPLIED;
        op.userId = me;
        op.createdAt = s.now();
        op.reason = rf.reason;
        op.remark = rf.remark;
        op.imageIds = rf.imageIds;
        op.reApply = snapshot(rf);
        rf.operates.add(op);
        s.orderMessage(o, o.sellerId, me, "买家申请退款，请及时处理");
        return new Done("退款申请已提交");
    }

    private static Model.Refund snapshot(Model.Refund rf) {
        Model.Refund c = new Model.Refund();
        c.id = rf.id;
        c.orderId = rf.orderId;
        c.type = rf.type;
        c.expressStatus = rf.expressStatus;
        c.price = rf.price;
        c.reason = rf.reason;
        c.remark = rf.remark;
        c.imageIds = new ArrayList<>(rf.imageIds);
        c.status = rf.status;
        c.createdAt = rf.createdAt;
        return c;
    }

    private Object refundInfo(Req r) {
        Model.Order o = mine(r);
        Model.Refund rf = s.refunds.get(o.refundId);
        expect(rf != null, "订单没有退款");
        List<Object> operates = new ArrayList<>();
        for (Model.Operate op : rf.operates) {
            operates.add(v.operate(op));
        }
        return Views.obj("notice", notice(rf), "order", v.order(o, r.viewer()), "operates", operates,
                "refund", v.refund(rf));
    }

    private static String notice(Model.Refund rf) {
        switch (rf.status) {
            case Store.REFUND_APPLIED:
                return "等待卖家处理退款申请";
            case Store.REFUND_AGREED:
                return "卖家已同意，请将商品寄回";
            case Store.REFUND_SHIPPED_BACK:
                return "买家已寄回商品，等待卖家确认收货";
            case Store.REFUND_DONE:
                return "退款成功";
            case Store.REFUND_REJECTED:
                return "卖家拒绝了退款申请";
            case Store.REFUND_INVOLVING:
                return "平台介入处理中";
            case Store.REFUND_INVOLVED:
                return "平台已处理";
            default:
                return "退款已关闭";
        }
    }

    /**
     * One refund step. action names the step: cancel, agree, address (agree, with the return
     * address), reject, ship (goods sent back), receive (returned goods arrived), involve (ask the
     * platform). Any other action is read from the fields sent and who sends them.
     */
    private Object operate(Req r) {
        int me = r.me().id;
        Model.Refund rf = s.refunds.get(r.id());
        Model.Order o = rf == null ? null : s.orders.get(rf.orderId);
        expect(o != null && (o.buyerId == me || o.sellerId == me), "退款不存在");
        boolean buyer = o.buyerId == me;
        String action = r.text("action").toLowerCase(Locale.US);
        if (!action.matches("cancel|agree|address|reject|ship|receive|involve")) {
            action = !r.text("expressCode").isEmpty() ? "ship" : !r.text("consignee").isEmpty() ? "address"
                    : !r.text("mobile").isEmpty() ? "involve" : !r.text("reason").isEmpty() ? "reject"
                    : buyer ? "cancel" : rf.status == Store.REFUND_SHIPPED_BACK ? "receive" : "agree";
        }
        Model.Operate op = new Model.Operate();
        op.action = action;
        op.userId = me;
        op.createdAt = s.now();
        op.reason = r.text("reason");
        op.remark = r.text("remark");
        op.imageIds = s.knownImages(r.text("images"));
        int st = rf.status;
        String done;
        switch (action) {
            case "cancel":
                expect(buyer, "只有买家可以撤销退款");
                expect(st == Store.REFUND_APPLIED || st == Store.REFUND_AGREED || st == Store.REFUND_REJECTED,
                        "退款当前不能撤销");
                rf.status = Store.REFUND_CANCELLED;
                o.status = o.statusBeforeRefund;
                done = "已撤销退款申请";
                break;
            case "agree":
            case "address":
                expect(!buyer, "只有卖家可以同意退款");
                expect(st == Store.REFUND_APPLIED || st == Store.REFUND_REJECTED, "退款当前不能同意");
                if (rf.type == 1) {
                    Model.Address a = new Model.Address();
                    if (action.equals("address")) {
                        a.consignee = r.text("consignee");
                        a.adCode = r.text("adCode");
                        a.address = r.text("address");
                        a.zipCode = r.text("zipCode");
                        a.mobile = r.text("mobile");
                        expect(!a.consignee.isEmpty() && !a.address.isEmpty(), "请填写退货地址");
                    } else {
                        Model.Address def = s.defaultAddress(me);
                        expect(def != null, "请填写退货地址");
                        a = def.copy();
                    }
                    op.address = a;
                    rf.status = Store.REFUND_AGREED;
                    done = "已同意退货，等待买家寄回";
                } else {
                    complete(rf, o);
                    done = "已同意退款";
                }
                break;
            case "reject":
                expect(!buyer, "只有卖家可以拒绝退款");
                expect(st == Store.REFUND_APPLIED || st == Store.REFUND_SHIPPED_BACK, "退款当前不能拒绝");
                expect(!op.reason.isEmpty(), "请填写拒绝原因");
                rf.status = Store.REFUND_REJECTED;
                done = "已拒绝退款";
                break;
            case "ship":
                expect(buyer, "只有买家可以寄回商品");
                expect(st == Store.REFUND_AGREED, "卖家还未同意退货");
                op.expressCompanyId = r.num("expressCompanyId", 0);
                op.expressCode = r.text("expressCode");
                expect(v.company(op.expressCompanyId) != null && !op.expressCode.isEmpty(), "请填写快递信息");
                rf.status = Store.REFUND_SHIPPED_BACK;
                done = "已寄回商品";
                break;
            case "receive":
                expect(!buyer, "只有卖家可以确认收到退货");
                expect(st == Store.REFUND_SHIPPED_BACK, "买家还未寄回商品");
                complete(rf, o);
                done = "已确认收货并退款";
                break;
            default: // involve
                expect(st == Store.REFUND_APPLIED || st == Store.REFUND_AGREED || st == Store.REFUND_SHIPPED_BACK
                        || st == Store.REFUND_REJECTED, "退款当前不能申请平台介入");
                op.mobile = r.text("mobile");
                expect(op.mobile.matches("1\\d{10}"), "请输入正确的手机号码");
                rf.status = Store.REFUND_INVOLVING;
                done = "已申请平台介入";
        }
        rf.operates.add(op);
        s.orderMessage(o, buyer ? o.sellerId : o.buyerId, me, done);
        return new Done(done);
    }

    /** The buyer gets the refund; the seller gets what is left of the payment; goods sent back return to stock. */
    static void complete(Store s, Model.Refund rf, Model.Order o) {
        rf.status = Store.REFUND_DONE;
        o.status = Store.ORDER_REFUNDED;
        s.record(o.buyerId, "2", rf.price * 100L, o);
        long rest = (s.payPrice(o) - rf.price) * 100L;
        if (rest > 0) {
            s.user(o.sellerId).balance += rest;
            s.record(o.sellerId, "1", rest, o);
        }
        Model.Product p = s.products.get(o.productId);
        if (rf.type == 1 && p != null && p.status != 3) {
            p.number += o.number;
            if (p.status == 2) {
                p.status = 1;
            }
        }
    }

    private void complete(Model.Refund rf, Model.Order o) {
        complete(s, rf, o);
    }

    /** The platform's decision on a refund it was asked into. */
    static void settleInvolvement(Store s, Model.Refund rf, boolean refundBuyer) {
        if (rf == null || rf.status != Store.REFUND_INVOLVING) {
            throw new IllegalStateException("refund is not waiting for the platform");
        }
        Model.Order o = s.orders.get(rf.orderId);
        if (refundBuyer) {
            complete(s, rf, o);
        } else {
            o.status = o.statusBeforeRefund;
        }
        rf.status = Store.REFUND_INVOLVED;
        Model.Operate op = new Model.Operate();
        op.action = "settle";
        op.createdAt = s.now();
        op.remark = refundBuyer ? "平台判定退款给买家" : "平台判定不予退款";
        rf.operates.add(op);
        s.orderMessage(o, o.buyerId, 0, op.remark);
        s.orderMessage(o, o.sellerId, 0, op.remark);
    }
}
