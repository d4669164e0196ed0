/*
 * Runs the order, refund, like, withdrawal and address flows end to end through the app's API
 * interfaces against the local test server. It switches between a buyer and a seller account by
 * signing in with the captcha the server reports. call unwraps each reply through
 * ResponseTransformer and blocks until the data arrives. error returns the ApiException the same
 * chain emits, so a test can assert that a request is refused. Direct server calls cover steps no
 * request makes, such as marking an order paid.
 */
package com.fentatec.used.network;

import com.fentatec.used.AppTestBase;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.api.OrderApi;
import com.fentatec.used.network.api.ProductApi;
import com.fentatec.used.network.api.UserApi;
import com.fentatec.used.network.model.AddressBean;
import com.fentatec.used.network.model.OrderConfirmBean;
import com.fentatec.used.network.model.OrderDetailBean;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.network.model.ProductDetailBean;
import com.fentatec.used.network.model.RefundInfoBean;
import com.fentatec.used.network.model.structure.PageDataBean;
import com.fentatec.used.network.model.user.DataUserBalance;
import com.fentatec.used.network.model.user.TradeDetailBean;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.rxjava.rxlibrary.network.api.ApiException;
import com.rxjava.rxlibrary.network.api.RetrofitManager;
import com.rxjava.rxlibrary.network.util.ResponseTransformer;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import okhttp3.OkHttpClient;
import rx.Observable;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The order, refund, like, wallet and address jobs through the app's API interfaces and beans
 * against the stand-in, checking the bean fields the screens read. Order status as the schedule
 * screen maps it: 1 unpaid, 2 paid, 3 shipped, 4 received, 5 done, 6 refunding, 7 refunded.
 */
public class OrderFlowApiTest extends AppTestBase {

    /**
     * The tests expect SELLER to own products 1 and 8, so it can ship the first order and agree to
     * the refund on the second.
     */
    private static final String BUYER = "13800000001";
    private static final String SELLER = "13800000002";

    /**
     * Set again in plainClient before each test, after the client has been replaced.
     */
    private OrderApi order;
    private UserApi user;
    private ProductApi product;

    /** As in ApiTest: the app's own client sends nothing here (hidden header names). */
    @Before
    public void plainClient() {
        // Reset Retrofit to the server with a plain client first, then take the API services from
        // ApiManager so they use it.
        RetrofitManager.getInstance().setBaseUrl(server.getBaseUrl()).initRetrofit(new OkHttpClient());
        order = ApiManager.getInstance().getOrder();
        user = ApiManager.getInstance().getUser();
        product = ApiManager.getInstance().getProduct();
    }

    @Test
    public void orderIsBoughtPaidShippedReceivedAndRated() {
        signIn(SELLER);
        // The seller's balance before the sale; it is compared at the end with the pay price
        // added.
        double sellerBalance = balance();

        signIn(BUYER);
        // The confirmation for product 1 supplies the default address and the first pay method,
        // and the order is created with them.
        OrderConfirmBean confirm = call(order.getOrderCreateInfo(1));
        int orderId = call(order.createOrder(1, confirm.getAddress().getId(),
                Integer.valueOf(confirm.getPay().get(0).getId()), 1, null, null)).getId();
        OrderDetailBean detail = call(order.getOrderDetail(orderId));
        // Status 1 is unpaid; product 1 is expected to cost 39, with the pay timer still running
        // and a pay string available.
        assertEquals(1, detail.getStatus());
        assertEquals(detail.getProductUserId(), detail.getProduct().getUserId());
        assertEquals(39, (int) Integer.valueOf(detail.getPrice()));
        assertTrue(detail.getPayTimeLeft() > 0);
        assertNotNull(call(order.getOrderPayStr(orderId, null)).getPayStr());

        // The server marks the order paid directly, and the status then reads 2.
        server.payOrder(orderId);
        assertEquals(2, call(order.getOrderDetail(orderId)).getStatus());

        signIn(SELLER);
        // The seller ships with company 1, which moves the status to 3 and starts the receive
        // timer.
        call(order.submitExpress(orderId, 1, "SF1001"));
        detail = call(order.getOrderDetail(orderId));
        assertEquals(3, detail.getStatus());
        assertEquals(1, detail.getCompanyId());
        assertTrue(detail.getReceiveTimeLeft() > 0);

        signIn(BUYER);
        // After the buyer confirms receipt the status is 4; rateStatus then goes from 0 (no
        // rating) to 1 after the buyer rates.
        call(order.receiveOrder(orderId, null));
        detail = call(order.getOrderDetail(orderId));
        assertEquals(4, detail.getStatus());
        assertEquals(0, detail.getRateStatus());
        call(order.rateOrder(orderId, 1, "good"));
        assertEquals(1, call(order.getOrderDetail(orderId)).getRateStatus());
        // A second rating by the buyer must be refused with a non-zero code.
        assertTrue(error(order.rateOrder(orderId, 1, "again")).getErrorCode() != 0);

        signIn(SELLER);
        // The seller's rating completes the order: status 5 and rateStatus 3, with the pay price
        // credited, e.g. a balance of 100 and a pay price of 39 must give 139, within 0.001.
        call(order.rateOrder(orderId, 1, "thanks"));
        detail = call(order.getOrderDetail(orderId));
        assertEquals(5, detail.getStatus());
        assertEquals(3, detail.getRateStatus());
        assertEquals(sellerBalance + Double.parseDouble(detail.getPayPrice()), balance(), 0.001);
    }

    @Test
    public void refundIsAppliedAndAgreed() {
        signIn(BUYER);
        OrderConfirmBean confirm = call(order.getOrderCreateInfo(8));
        int orderId = call(order.createOrder(8, confirm.getAddress().getId(),
                Integer.valueOf(confirm.getPay().get(0).getId()), 1, null, null)).getId();
        server.payOrder(orderId);
        // The pay price is parsed as an int, so it must be a whole number here; asking one unit
        // more than was paid must be refused.
        int paid = Integer.parseInt(call(order.getOrderDetail(orderId)).getPayPrice());
        assertTrue(error(order.refundOrder(orderId, 0, 0, paid + 1, "不想要了", "", "", 0)).getErrorCode() != 0);

        // A full refund of the amount paid, with refund type 0, moves the order to 6 (refunding)
        // with refundStatus 1.
        call(order.refundOrder(orderId, 0, 0, paid, "不想要了", "", "", 0));
        OrderDetailBean detail = call(order.getOrderDetail(orderId));
        assertEquals(6, detail.getStatus());
        assertEquals(1, detail.getRefundStatus());
        assertEquals(0, detail.getRefundType());
        RefundInfoBean info = call(order.getRefundInfo(orderId));
        assertEquals(1, info.getRefund().getStatus());
        // The refund records the buyer's user id as a string.
        assertEquals(String.valueOf(server.userIdByMobile(BUYER)), info.getRefund().getUserId());

        // RefundInfoActivity sends its step with a blank action; the seller's blank step agrees.
        signIn(SELLER);
        // Agreeing moves both the order status and the refund status to 7.
        call(order.operateRefundWithExpress(info.getRefund().getId(), "", null, 0, null, null));
        detail = call(order.getOrderDetail(orderId));
        assertEquals(7, detail.getStatus());
        assertEquals(7, detail.getRefundStatus());
    }

    @Test
    public void likeChangesCountsInDetailAndList() {
        signIn(SELLER);
        // Product 6 is expected to start unliked by the seller; likes is a numeric string.
        ProductDetailBean before = call(product.getProductDetail(6, null, null));
        assertEquals(0, before.isLike());
        int likes = Integer.parseInt(before.getLikes());

        call(product.likeProduct(6));
        ProductDetailBean liked = call(product.getProductDetail(6, null, null));
        assertEquals(1, liked.isLike());
        assertEquals(likes + 1, Integer.parseInt(liked.getLikes()));
        // The list entry for product 6 must show the same like flag and count as its detail.
        ProductBean listed = listed(6);
        assertEquals(1, listed.isLike());
        assertEquals(liked.getLikes(), listed.getLikes());

        call(product.unlikeProduct(6));
        // Unliking must bring the count back to its starting value.
        ProductDetailBean unliked = call(product.getProductDetail(6, null, null));
        assertEquals(0, unliked.isLike());
        assertEquals(likes, Integer.parseInt(unliked.getLikes()));
    }

    @Test
    public void withdrawalTakesFromBalanceToTheBoundAccount() {
        signIn(BUYER);
        double before = balance();
        // Binding returns an account id, which the wallet must list first among its bound
        // accounts.
        String account = call(user.bindWxPay("openid-t3", "token")).getId();
        assertEquals(account, call(user.getWalletBalance()).getUserBind().get(0).getId());

        call(user.sendCaptcha(BUYER, null));
        // A withdrawal of one more than the balance must be refused.
        assertTrue(error(user.withdraw(account, String.valueOf(before + 1), server.lastCaptcha(BUYER)))
                .getErrorCode() != 0);
        call(user.sendCaptcha(BUYER, null));
        // A withdrawal of 10 lowers the balance by 10, and the newest record, first on page 1,
        // shows an amount of 10.
        call(user.withdraw(account, "10", server.lastCaptcha(BUYER)));
        assertEquals(before - 10, balance(), 0.001);
        List<TradeDetailBean> records = call(user.getWalletRecords(1)).getData();
        assertEquals(10, Double.parseDouble(records.get(0).getAmount()), 0.001);
    }

    @Test
    public void addressesKeepOneDefaultWhichTheOrderConfirmationPicks() {
        // A third account is used because the server starts once for all tests and keeps its data
        // between them.
        signIn("13800000003");
        int first = call(user.createAddress("张三", "310104", "漕溪北路1号", "200030", "13900000001", 1)).getInsertID();
        int second = call(user.createAddress("李四", "110108", "中关村大街2号", "100080", "13900000002", 1)).getInsertID();
        // Creating with the last argument 1 makes the new address the only default, so second
        // takes over from first.
        assertEquals(second, onlyDefault(call(user.getAddresses())));

        // Updating first with the same flag moves the default back to it.
        call(user.updateAddress(first, "张三", "310104", "漕溪北路1号", "200030", "13900000001", 1));
        assertEquals(first, onlyDefault(call(user.getAddresses())));

        // Deleting the default leaves second as the single default, and the order confirmation
        // must pick it.
        call(user.deleteAddress(first));
        List<AddressBean> left = call(user.getAddresses());
        assertEquals(1, left.size());
        assertEquals(second, onlyDefault(left));
        assertEquals(second, call(order.getOrderCreateInfo(4)).getAddress().getId());
    }

    private void signIn(String mobile) {
        call(user.sendCaptcha(mobile, null));
        // lastCaptcha reads the code the server just issued for this number, so it must follow
        // sendCaptcha.
        call(user.loginWithMobile(mobile, server.lastCaptcha(mobile), null));
    }

    private double balance() {
        DataUserBalance balance = call(user.getWalletBalance());
        // The balance arrives as a string and is parsed to a double.
        return Double.parseDouble(balance.getUserBalance().getBalance());
    }

    private ProductBean listed(int productId) {
        // Only page 1 is searched, so a product that is not on it fails the test.
        PageDataBean<ProductBean> page = call(product.getProducts(1, null, null, null, null, null, null, 0));
        for (ProductBean bean : page.getData()) {
            if (bean.getId().equals(String.valueOf(productId))) {
                return bean;
            }
        }
        throw new AssertionError("product " + productId + " not listed");
    }

    /** The id of the one address marked default, as MyAddressListFragment looks for it. */
    private static int onlyDefault(List<AddressBean> addresses) {
        // Stays -1 when no address is the default; a second default fails the assertEquals(-1, id)
        // check.
        int id = -1;
        for (AddressBean address : addresses) {
            if (address.getIsDefault() == 1) {
                assertEquals(-1, id);
                id = address.getAddressID();
            }
        }
        return id;
    }

    private static <T> T call(Observable<ResponseJson<T>> request) {
        // Blocks for the first emitted item, so an error status makes the call throw and fail the
        // test.
        return request.compose(ResponseTransformer.<T>transformResponse()).toBlocking().first();
    }

    private static <T> ApiException error(Observable<ResponseJson<T>> request) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        // The error is read right after subscribe, so the request must finish during subscribe;
        // otherwise get(0) finds no event.
        request.compose(ResponseTransformer.<T>transformResponse()).subscribe(subscriber);
        return (ApiException) subscriber.getOnErrorEvents().get(0);
    }
}
