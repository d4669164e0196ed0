// Stand-in for the app's REST backend (not reachable): account endpoints of UserApi and CouponApi
// (sign-in, profile, bindings, addresses, coupons, wallet, invite, reports).
package backend;

import static backend.BackendServer.expect;

import backend.BackendServer.ApiError;
import backend.BackendServer.Done;
import backend.BackendServer.Req;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/** Sign-in and everything that belongs to one user. */
final class AccountHandlers {
    private final Store s;
    private final Views v;

    AccountHandlers(Store store, Views views) {
        this.s = store;
        this.v = views;
    }

    void register(BackendServer server) {
        server.route("POST", "user/mlogin", this::mobileLogin);
        server.route("POST", "user/login", this::wechatLogin);
        server.route("GET", "testlogin", this::testLogin);
        server.route("GET", "user/info", this::info);
        server.route("PUT", "user/{id}", this::updateProfile);
        server.route("GET", "user/{id}/rate", this::rates);
        server.route("GET", "user/infoForH5", r -> Views.obj("data", new Gson().toJson(v.user(r.me()))));
        server.route("GET", "user/invite", this::invite);
        server.route("POST", "user-report", this::reportUser);
        server.route("POST", "bind/mobile", this::bindMobile);
        server.route("POST", "bind/check", this::checkMobile);
        server.route("POST", "bind/remobile", this::changeMobile);
        server.route("POST", "bind/delmobile", this::deleteMobile);
        server.route("POST", "bind/wx", r -> bindWechat(r, "wx"));
        server.route("POST", "bind/wxPay", r -> bindWechat(r, "wxPay"));
        server.route("DELETE", "bind/wxPay", this::unbindWxPay);
        server.route("GET", "address", this::addresses);
        server.route("POST", "address", this::createAddress);
        server.route("PUT", "address/{id}", this::updateAddress);
        server.route("DELETE", "address/{id}", this::deleteAddress);
        server.route("GET", "coupon", this::couponKinds);
        server.route("GET", "user/coupon", this::myCoupons);
        server.route("POST", "user/coupon", this::receiveCoupon);
        server.route("GET", "user/wallet/balance", this::balance);
        server.route("GET", "user/wallet/records", this::records);
        server.route("POST", "user/wallet/withdraw", this::withdraw);
        server.route("GET", "user/bills", this::bills);
    }

    // ---------------------------------------------------------------- sign-in

    private Object signIn(Model.User u, Req r) {
        if (r.has("registration_id")) {
            u.registrationId = r.text("registration_id");
        }
        s.sessionUserId = u.id;
        return v.user(u);
    }

    private Model.User register(String mobile) {
        Model.User u = new Model.User();
        u.id = s.next("user");
        u.mobile = mobile;
        u.username = mobile.isEmpty() ? "微信用户" + u.id : "用户" + mobile.substring(mobile.length() - 4);
        u.imPassword = UUID.randomUUID().toString().substring(0, 8);
        s.users.put(u.id, u);
        return u;
    }

    private Object mobileLogin(Req r) {
        String mobile = r.text("mobile");
        expect(mobile.matches("1\\d{10}"), "请输入正确的手机号码");
        expect(s.useCaptcha(mobile, r.text("captcha")), "验证码错误");
        Model.User u = s.userByMobile(mobile);
        return signIn(u == null ? register(mobile) : u, r);
    }

    /** WeChat sign-in: the openid names the account; a new openid makes a new account. */
    private Object wechatLogin(Req r) {
        String openid = r.text("openid");
        expect(!openid.isEmpty() && !r.text("access_token").isEmpty(), "微信授权失败");
        for (Model.User u : s.users.values()) {
            if (openid.equals(u.openid)) {
                return signIn(u, r);
            }
            for (Model.Bind b : u.binds) {
                if (b.type.equals("wx") && openid.equals(b.openid)) {
                    return signIn(u, r);
                }
            }
        }
        Model.User u = register("");
        u.openid = openid;
        return signIn(u, r);
    }

    private Object testLogin(Req r) {
        Model.User u = s.userByMobile(r.text("mobile"));
        expect(u != null, "用户不存在");
        return signIn(u, r);
    }

    // ---------------------------------------------------------------- profile

    private Object info(Req r) {
        Model.User u = r.text("id").isEmpty() ? r.me() : s.user(r.num("id", 0));
        expect(u != null, "用户不存在");
        return Views.obj("data", v.user(u));
    }

    private Object updateProfile(Req r) {
        Model.User u = r.me();
        expect(r.id() == u.id, "只能修改自己的资料");
        if (r.str("nickname") != null) {
            String nick = r.text("nickname");
            expect(!nick.isEmpty() && nick.length() <= 16, "昵称长度应为1到16个字");
            u.username = nick;
        }
        if (r.str("sex") != null && !r.text("sex").isEmpty()) {
            u.sex = r.text("sex");
        }
        return v.user(u);
    }

    /** Ratings a user received, as seller or buyer. */
    private Object rates(Req r) {
        int id = r.id();
        List<Object> list = new ArrayList<>();
        for (Model.Order o : s.orders.values()) {
            if (o.sellerId == id && o.buyerRate != null || o.buyerId == id && o.sellerRate != null) {
                list.add(v.comment(o));
            }
        }
        Collections.reverse(list);
        return list;
    }

    private Object invite(Req r) {
        Model.User me = r.me();
        int reward = s.config.get("inviteReward").getAsInt();
        List<Object> invited = new ArrayList<>();
        for (Model.User u : s.users.values()) {
            if (u.invitedBy == me.id) {
                invited.add(Views.obj("nickname", u.username, "coupon", String.valueOf(reward),
                        "avatar", s.url(u.avatar)));
            }
        }
        String text = s.config.get("inviteText").getAsString();
        return Views.obj("inviteNumber", String.valueOf(invited.size()),
                "rewardTotal", String.valueOf(invited.size() * reward), "reward", String.valueOf(reward),
                "ruleHtml", s.url("h5/invite-rule"),
                "share", v.share(text, text, s.avatar(me.id), s.url("h5/invite?from=" + me.id)),
                "text", text, "inviteUser", invited);
    }

    private Object reportUser(Req r) {
        Model.User me = r.me();
        expect(s.user(r.num("reportUserID", 0)) != null, "用户不存在");
        expect(!r.text("reportReason").isEmpty(), "请选择举报原因");
        s.reports.add(Views.obj("userId", me.id, "user", r.text("reportUserID"), "reason", r.text("reportReason"),
                "images", r.text("images"), "createdAt", s.now()));
        return new Done("举报成功");
    }

    // ---------------------------------------------------------------- bindings

    private String checkedMobile(Req r) {
        String mobile = r.text("mobile");
        expect(mobile.matches("1\\d{10}"), "请输入正确的手机号码");
        expect(s.useCaptcha(mobile, r.text("captcha")), "验证码错误");
        return mobile;
    }

    private Object bindMobile(Req r) {
        Model.User me = r.me();
        String mobile = checkedMobile(r);
        Model.User other = s.userByMobile(mobile);
        expect(other == null || other == me, "该手机号已被绑定");
        me.mobile = mobile;
        return new Done("绑定成功");
    }

    /** Proves the current mobile with a code; the ticket allows one change of mobile. */
    private Object checkMobile(Req r) {
        Model.User me = r.me();
        expect(r.text("mobile").equals(me.mobile), "请输入当前绑定的手机号码");
        checkedMobile(r);
        String ticket = UUID.randomUUID().toString();
        s.tickets.put(ticket, me.id);
        return Views.obj("ticket", ticket);
    }

    private Object changeMobile(Req r) {
        Model.User me = r.me();
        Integer owner = s.tickets.get(r.text("ticket"));
        expect(owner != null && owner == me.id, "请先验证原手机号码");
        String mobile = checkedMobile(r);
        Model.User other = s.userByMobile(mobile);
        expect(other == null || other == me, "该手机号已被绑定");
        s.tickets.remove(r.text("ticket"));
        me.mobile = mobile;
        return new Done("手机号已更换");
    }

    private Object deleteMobile(Req r) {
        Model.User me = r.me();
        expect(me.openid != null || !me.binds.isEmpty(), "未绑定微信，不能解绑手机号");
        me.mobile = "";
        return new Done("已解绑手机号");
    }

    private Object bindWechat(Req r, String type) {
        Model.User me = r.me();
        String openid = r.text("openid");
        expect(!openid.isEmpty() && !r.text("access_token").isEmpty(), "微信授权失败");
        for (Model.User u : s.users.values()) {
            for (Model.Bind b : u.binds) {
                expect(u == me || !b.type.equals(type) || !b.openid.equals(openid), "该微信已绑定其他账号");
            }
        }
        me.binds.removeIf(b -> b.type.equals(type));
        Model.Bind b = new Model.Bind();
        b.id = s.next("bind");
        b.type = type;
        b.openid = openid;
        b.nickname = "微信" + openid.substring(Math.max(0, openid.length() - 4));
        b.avatar = me.avatar;
        me.binds.add(b);
        return v.bind(b);
    }

    private Object unbindWxPay(Req r) {
        Model.User me = r.me();
        expect(s.useCaptcha(me.mobile, r.text("captcha")), "验证码错误");
        int bindId = r.num("bindId", 0);
        expect(me.binds.removeIf(b -> b.id == bindId && b.type.equals("wxPay")), "没有这个绑定账号");
        return new Done("已解绑");
    }

    // ---------------------------------------------------------------- addresses

    private Object addresses(Req r) {
        int me = r.me().id;
        return s.addresses.values().stream().filter(a -> a.userId == me).map(v::address).collect(Collectors.toList());
    }

    private void fill(Model.Address a, Req r) {
        a.consignee = r.text("consignee");
        a.adCode = r.text("adCode");
        a.address = r.text("address");
        a.zipCode = r.text("zipCode");
        a.mobile = r.text("mobile");
        expect(!a.consignee.isEmpty(), "请填写收货人");
        expect(a.mobile.matches("1\\d{10}"), "请输入正确的手机号码");
        expect(!a.address.isEmpty(), "请填写详细地址");
        try {
            expect(s.area(Integer.parseInt(a.adCode)) != null, "请选择所在地区");
        } catch (NumberFormatException e) {
            throw new ApiError(1, "请选择所在地区");
        }
    }

    private void makeDefault(Model.Address a, boolean wanted) {
        boolean hasOther = false;
        for (Model.Address other : s.addresses.values()) {
            if (other.userId == a.userId && other != a) {
                if (wanted) {
                    other.isDefault = 0;
                }
                hasOther |= other.isDefault == 1;
            }
        }
        a.isDefault = wanted || !hasOther ? 1 : 0;
    }

    private Object createAddress(Req r) {
        Model.Address a = new Model.Address();
        a.userId = r.me().id;
        fill(a, r);
        a.id = s.next("address");
        s.addresses.put(a.id, a);
        makeDefault(a, r.num("is_default", 0) == 1);
        Map<String, Object> j = v.address(a);
        j.put("msg", "添加成功");
        return j;
    }

    private Model.Address myAddress(Req r) {
        Model.Address a = s.addresses.get(r.id());
        expect(a != null && a.userId == r.me().id, "地址不存在");
        return a;
    }

    private Object updateAddress(Req r) {
        Model.Address a = myAddress(r);
        fill(a, r);
        makeDefault(a, r.num("is_default", 0) == 1);
        return new Done("修改成功");
    }

    private Object deleteAddress(Req r) {
        Model.Address a = myAddress(r);
        s.addresses.remove(a.id);
        Model.Address next = s.defaultAddress(a.userId);
        if (a.isDefault == 1 && next != null) {
            next.isDefault = 1;
        }
        return new Done("删除成功");
    }

    // ---------------------------------------------------------------- coupons

    private Object couponKinds(Req r) {
        return Views.page(s.couponKinds.values().stream().map(k -> v.couponKind(k, r.viewer()))
                .collect(Collectors.toList()), r.page());
    }

    /**
     * The user's coupons, newest first. With orderId: the ones usable on that order first. type "1"
     * keeps unused ones, "2" used or expired ones.
     */
    private Object myCoupons(Req r) {
        int me = r.me().id;
        Model.Order order = null;
        if (!r.text("orderId").isEmpty()) {
            order = s.orders.get(r.num("orderId", 0));
            expect(order != null && order.buyerId == me, "订单不存在");
        }
        String type = r.text("type");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Model.Coupon c : s.coupons.values()) {
            String status = v.couponStatus(c);
            if (c.userId != me || type.equals("1") && !status.equals("0") || type.equals("2") && status.equals("0")) {
                continue;
            }
            list.add(0, v.coupon(c, order));
        }
        if (order != null) {
            list.sort((a, b) -> ((String) b.get("canUse")).compareTo((String) a.get("canUse")));
        }
        return Views.page(list, r.page());
    }

    private Object receiveCoupon(Req r) {
        int me = r.me().id;
        Model.CouponKind k = s.couponKinds.get(r.num("sendCouponId", 0));
        expect(k != null, "红包不存在");
        for (Model.Coupon c : s.coupons.values()) {
            expect(c.kindId != k.id || c.userId != me, "已经领取过了");
        }
        expect(k.number > 0, "红包已被领完");
        k.number--;
        Model.Coupon c = new Model.Coupon();
        c.id = s.next("coupon");
        c.kindId = k.id;
        c.userId = me;
        c.amount = k.amount;
        c.minPrice = k.minPrice;
        c.categoryId = k.categoryId;
        c.type = k.type;
        c.createdAt = s.now();
        c.endAt = c.createdAt + k.validDays * Store.DAY;
        s.coupons.put(c.id, c);
        Map<String, Object> j = v.coupon(c, null);
        j.put("getCoupon", v.coupon(c, null));
        return j;
    }

    // ---------------------------------------------------------------- wallet

    private Object balance(Req r) {
        Model.User me = r.me();
        List<Object> binds = new ArrayList<>();
        for (Model.Bind b : me.binds) {
            if (b.type.equals("wxPay")) {
                binds.add(v.bind(b));
            }
        }
        return Views.obj("waitSettleMoney", Store.money(s.waitSettle(me.id)),
                "userBalance", Views.obj("balance", Store.money(me.balance), "status", "1"), "userBind", binds);
    }

    private List<Model.WalletRecord> myRecords(int me) {
        List<Model.WalletRecord> list = new ArrayList<>();
        for (Model.WalletRecord rec : s.records) {
            if (rec.userId == me) {
                list.add(0, rec);
            }
        }
        return list;
    }

    private Object records(Req r) {
        return Views.page(myRecords(r.me().id).stream().map(v::record).collect(Collectors.toList()), r.page());
    }

    private Object withdraw(Req r) {
        Model.User me = r.me();
        boolean bound = false;
        for (Model.Bind b : me.binds) {
            bound |= b.type.equals("wxPay") && String.valueOf(b.id).equals(r.text("account"));
        }
        expect(bound, "请先绑定提现账户");
        long cents;
        try {
            cents = Math.round(Double.parseDouble(r.text("amount")) * 100);
        } catch (NumberFormatException e) {
            throw new ApiError(1, "请输入正确的金额");
        }
        expect(cents > 0 && cents <= me.balance, cents <= 0 ? "请输入正确的金额" : "余额不足");
        expect(s.useCaptcha(me.mobile, r.text("captcha")), "验证码错误");
        me.balance -= cents;
        s.record(me.id, "3", cents, null);
        return new Done("提现申请已提交");
    }

    /** UserBillBean: a page of bills plus what the user spent and earned in total. */
    private Object bills(Req r) {
        int me = r.me().id;
        long bought = 0, sold = 0;
        List<Object> list = new ArrayList<>();
        for (Model.WalletRecord rec : myRecords(me)) {
            bought += rec.type.equals("0") ? rec.amount : rec.type.equals("2") ? -rec.amount : 0;
            sold += rec.type.equals("1") ? rec.amount : 0;
            Model.Product p = s.products.get(rec.productId);
            Model.Order o = s.orders.get(rec.orderId);
            boolean income = rec.type.equals("1") || rec.type.equals("2");
            list.add(Views.obj("description", p == null ? "提现" : p.description, "price", (int) (rec.amount / 100),
                    "statusPrice", income ? 1 : 0, "orderMessage", o == null ? "" : o.sn,
                    "createdTime", Store.time(rec.createdAt)));
        }
        Map<String, Object> page = Views.page(list, r.page());
        page.put("buyTotalMoney", Store.money(bought));
        page.put("saleTotalMoney", Store.money(sold));
        return page;
    }
}
