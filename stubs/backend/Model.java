// Stand-in for the app's REST backend (not reachable): the records the in-memory server keeps.
// Seed records are read from backend/seed.json with Gson, so field names here are the seed's keys.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Plain records of the stand-in server's state. Times are epoch milliseconds of {@link Store#now()}. */
final class Model {
    private Model() {
    }

    static final class User {
        int id;
        String mobile = "", username = "", sex = "0", avatar = "", openid, registrationId;
        int invitedBy, zmScore;
        boolean zmAuthorized;
        long balance; // cents
        String imPassword;
        List<Bind> binds = new ArrayList<>();
    }

    /** A bound WeChat account: type "wx" (sign-in) or "wxPay" (payout account). */
    static final class Bind {
        int id;
        String type, openid, nickname, avatar;
    }

    static final class Category {
        String id, pid = "0", isbaby = "0", name, description = "", order = "0", image = "";
        List<Tag> tags = new ArrayList<>();
        List<Category> child = new ArrayList<>();
    }

    static final class Tag {
        String tid, name;
    }

    static final class Area {
        int adcode;
        String name, citycode = "";
    }

    static final class Image {
        int id;
        String group = "", path, contentType = "image/png";
        transient byte[] bytes;
    }

    static final class Product {
        int id, userId;
        String title = "", description = "", categoryId = "";
        int price;
        String oprice = "0";
        int number = 1;
        String expressType = Store.EXPRESS_FREE, expressFee = "0";
        int locationId;
        String location = "", longitude = "", latitude = "";
        List<String> tags = new ArrayList<>();
        String isNew = "0", ages = "";
        List<String> images = new ArrayList<>(); // seed: file names; converted to image ids
        transient List<Integer> imageIds = new ArrayList<>();
        int hits;
        Set<Integer> likes = new LinkedHashSet<>();
        int status; // 0 on sale, 1 off shelf, 2 sold out, 3 deleted, 4 held by an unpaid order
        int hoursAgo;
        long createdAt, editAt, lightAt; // lightAt: last "polish" (moves it up the list, once a day)
    }

    /** A message left on a product's board. */
    static final class LeaveMsg {
        int id, productId, userId, toUserId;
        String content;
        long createdAt;
    }

    static final class Address implements Cloneable {
        int id, userId;
        String consignee = "", adCode = "", address = "", zipCode = "", mobile = "";
        int isDefault;

        Address copy() {
            try {
                return (Address) clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static final class Order {
        int id;
        String sn;
        int productId, buyerId, sellerId, number, price;
        String expressType, expressFee;
        Address address;
        int payType;
        String activityId, source;
        int status; // 0 cancelled, 1 unpaid, 2 paid, 3 shipped, 4 received, 5 done, 6 refunding, 7 refunded
        int statusBeforeRefund;
        long createdAt, payAt, shipAt, receiveAt;
        String cancelReason = "";
        int cancelUserId;
        boolean cancelBySystem;
        int companyId;
        String expressCode = "";
        int userCouponId;
        boolean couponUsed, changedPrice;
        int rateStatus = -1; // -1 not received, 0 none, 1 buyer rated, 2 seller rated, 3 both
        String buyerRate, buyerRemark;
        long buyerRateAt;
        String sellerRate, sellerRemark;
        long sellerRateAt;
        int refundId;
    }

    static final class Refund {
        int id, orderId;
        int type; // 0 money only, 1 money and goods back
        int expressStatus; // 1 buyer has received the goods
        int price;
        String reason = "", remark = "";
        List<Integer> imageIds = new ArrayList<>();
        int status; // see Store.REFUND_* constants
        long createdAt;
        List<Operate> operates = new ArrayList<>();
    }

    /** One step of a refund's timeline. */
    static final class Operate {
        String action;
        int userId;
        long createdAt;
        String reason = "", remark = "", mobile = "";
        List<Integer> imageIds = new ArrayList<>();
        int expressCompanyId;
        String expressCode = "";
        Address address;
        Refund reApply;
    }

    /** A coupon kind handed out by the platform (a "red bag" that users can receive). */
    static final class CouponKind {
        int id, amount, minPrice;
        String categoryId = "0", type = "1";
        int validDays = 30, sendNumber = 100;
        int number = 100; // left to hand out
        long createdAt;
    }

    /** A coupon a user holds. */
    static final class Coupon {
        int id, kindId, userId, amount, minPrice;
        String categoryId, type;
        long createdAt, endAt;
        int orderId; // order it was used on
    }

    static final class WalletRecord {
        int id, userId;
        String type; // 0 bought, 1 sold, 2 refunded, 3 withdrawn
        long amount; // cents
        int productId, orderId;
        long createdAt;
    }

    /** A message-centre item: type 0 product, 1 order, 2 notice, 3 announcement. */
    static final class Message {
        int id;
        int userId; // addressee; 0 = everybody (notices and announcements)
        int type;
        String title = "", content = "", image = "", url = "", urlType = "0";
        int productId, orderId, fromUserId, orderStatus;
        long createdAt;
        Set<Integer> readBy = new LinkedHashSet<>();
    }

    static final class Banner {
        int id;
        String bannerId = "1", title = "", desc = "", image, url = "", type = "0", urlType = "0";
    }

    static final class ExpressCompany {
        int id;
        String name, pic = "", phone = "";
    }

    static final class Conversation {
        int id, userId, toUserId, productId;
        String type;
        long updatedAt;
    }
}
