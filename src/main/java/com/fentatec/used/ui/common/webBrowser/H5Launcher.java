/*
 * Opens in-app web pages whose URLs come from an H5 configuration loaded through the KefuHelper
 * singleton. Each static method passes the calling view and an anonymous H5ConfigCallback to
 * loadH5Config. When that callback fires, it starts WebViewActivity with the view's context, a
 * title and the URL picked from the config. No state is shared between the methods, and a page
 * opens only if loadH5Config invokes the callback.
 */
package com.fentatec.used.ui.common.webBrowser;

import android.view.View;

import com.obfuscation.strings.runtime.codec.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.chat.KefuHelper;
import com.fentatec.used.network.model.ConfigH5;

public class H5Launcher {
    /**
     * The view is captured by the callback because its context is needed only once the config
     * arrives.
     */
    public static void openHelp(final View view){
        KefuHelper.getInstance().loadH5Config(view, new H5ConfigCallback() {
            @Override
            public void onConfigLoaded(ConfigH5.H5Bean config) {
                WebViewActivity.start(view.getContext(), StringDecoder.decode(""), config.getHelp());
            }
        });
    }

    public static void openContact(final View view){
        KefuHelper.getInstance().loadH5Config(view, new H5ConfigCallback() {
            @Override
            public void onConfigLoaded(ConfigH5.H5Bean config) {
                WebViewActivity.start(view.getContext(), StringDecoder.decode(""), config.getContact());
            }
        });
    }

    public static void openMoneygo(final View view, final boolean isBuyer){
        KefuHelper.getInstance().loadH5Config(view, new H5ConfigCallback() {
            @Override
            public void onConfigLoaded(ConfigH5.H5Bean config) {
                // isBuyer selects which money page opens: the buyer URL when true, the seller URL
                // otherwise.
                WebViewActivity.start(view.getContext(), StringDecoder.decode(""), isBuyer ? config.getBuyerMoneygo() : config.getSellerMoneygo());
            }
        });
    }

    public static void openTerms(final View view){
        KefuHelper.getInstance().loadH5Config(view, new H5ConfigCallback() {
            @Override
            public void onConfigLoaded(ConfigH5.H5Bean config) {
                WebViewActivity.start(view.getContext(), StringDecoder.decode(""), config.getTerms());
            }
        });
    }

    public static void openProduct(final View view, final String productId){
        KefuHelper.getInstance().loadH5Config(view, new H5ConfigCallback() {
            @Override
            public void onConfigLoaded(ConfigH5.H5Bean config) {
                // The product URL is built by concatenation: the base URL, a decoded separator,
                // then productId as given, so a null productId becomes the text "null".
                WebViewActivity.start(view.getContext(), StringDecoder.decode(""), config.getProduct() + StringDecoder.decode("") + productId);
            }
        });
    }


    public static void openWithdraw(final View view){
        KefuHelper.getInstance().loadH5Config(view, new H5ConfigCallback() {
            @Override
            public void onConfigLoaded(ConfigH5.H5Bean config) {
                WebViewActivity.start(view.getContext(), StringDecoder.decode(""), config.getWithdraw());
            }
        });
    }

    public static void openCouponRule(final View view){
        KefuHelper.getInstance().loadH5Config(view, new H5ConfigCallback() {
            @Override
            public void onConfigLoaded(ConfigH5.H5Bean config) {
                WebViewActivity.start(view.getContext(), StringDecoder.decode(""), config.getCouponRule());
            }
        });
    }

    public static void openPublishTips(final View view){
        KefuHelper.getInstance().loadH5Config(view, new H5ConfigCallback() {
            @Override
            public void onConfigLoaded(ConfigH5.H5Bean config) {
                // Unlike the other launchers, this one takes its title from a string resource
                // through the view's context.
                WebViewActivity.start(view.getContext(), view.getContext().getString(R.string.publish_skill), config.getPublishTips());
            }
        });
    }


    /**
     * Receives the loaded H5Bean; each launcher method implements it anonymously to choose which
     * URL to open.
     */
    public interface H5ConfigCallback {
        void onConfigLoaded(ConfigH5.H5Bean config);
    }
}
