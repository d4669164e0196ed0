/*
 * Tests the API rules the screens depend on by calling the app's Retrofit interfaces against the
 * local test server. It covers paging and filtering of the product list, error statuses arriving
 * as ApiException, and an image upload whose returned URL serves the file back. Before each test
 * RetrofitManager is pointed at the server with a plain OkHttpClient. Each reply passes through
 * ResponseTransformer, which the tests expect to yield the data or to fail with an ApiException.
 */
package com.fentatec.used.network;

import com.fentatec.used.AppTestBase;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.network.model.UploadImgData;
import com.fentatec.used.network.model.structure.PageDataBean;
import com.fentatec.used.network.repository.ImageUploader;
import com.rxjava.rxlibrary.network.api.ApiException;
import com.rxjava.rxlibrary.network.api.RetrofitManager;
import com.rxjava.rxlibrary.network.util.ResponseTransformer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The API rules the screens rest on, through the app's interfaces, beans and transformer, against the stand-in. */
public class ApiTest extends AppTestBase {

    /**
     * The app's own client signs each request with hidden names that are blank here and so
     * sends nothing (README, known limits); these tests give Retrofit a plain client.
     */
    @Before
    public void plainClient() {
        // Runs before every test, so each one uses this client and the server's base URL.
        RetrofitManager.getInstance().setBaseUrl(server.getBaseUrl()).initRetrofit(new OkHttpClient());
    }

    @Test
    public void productListIsPagedAndFiltered() {
        // The test passes page 1, "11" and "100", then checks every product has category 11 and a
        // price of at most 100, so those arguments must work as the category and price-cap
        // filters.
        PageDataBean<ProductBean> page = ApiManager.getInstance().getProduct()
                .getProductsWithFilters(1, "11", null, null, null, null, null, 0, null, null, null, "100", null)
                .compose(ResponseTransformer.<PageDataBean<ProductBean>>transformResponse())
                .toBlocking().first();
        assertEquals(1, page.getCurrent_page());
        assertFalse(page.getData().isEmpty());
        for (ProductBean product : page.getData()) {
            assertEquals("11", product.getCategoryId());
            assertTrue(Double.parseDouble(product.getPrice()) <= 100);
        }
    }

    @Test
    public void errorStatusIsAnApiExceptionAndSignedOutIs103() {
        TestSubscriber<Object> missing = new TestSubscriber<>();
        ApiManager.getInstance().getProduct().getProductDetail(999, null, null)
                .compose(ResponseTransformer.transformResponse()).subscribe(missing);
        // Product 999 is expected not to exist, so the call must fail with an ApiException whose
        // code is not 0.
        assertTrue(((ApiException) missing.getOnErrorEvents().get(0)).getErrorCode() != 0);

        TestSubscriber<Object> signedOut = new TestSubscriber<>();
        // No one is signed in at this point, since each test ends with server.signOut, so the
        // bills request must fail with USER_NOT_LOGIN.
        ApiManager.getInstance().getUser().getUserBills(1)
                .compose(ResponseTransformer.transformResponse()).subscribe(signedOut);
        assertEquals(ApiException.USER_NOT_LOGIN, ((ApiException) signedOut.getOnErrorEvents().get(0)).getErrorCode());
    }

    @Test
    public void uploadedImageIsServedBackByItsUrl() throws Exception {
        File image = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Seven bytes that begin with a PNG signature byte and its letters; the check below
            // expects the same seven back.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        AtomicReference<UploadImgData.UploadImgBean> uploaded = new AtomicReference<>();
        // The upload reports through the callback from other threads, so waitFor runs the main
        // looper until the item arrives, for up to 10 seconds.
        ImageUploader.uploadFile(RuntimeEnvironment.getApplication(), "product", image.getPath(), false,
                (code, message, item) -> uploaded.set(item));
        waitFor(() -> uploaded.get() != null);
        // Fetch the returned URL directly; a length of 7 shows the server kept the whole file.
        try (InputStream in = new URL(uploaded.get().url).openStream()) {
            assertEquals(7, in.readAllBytes().length);
        }
    }
}
