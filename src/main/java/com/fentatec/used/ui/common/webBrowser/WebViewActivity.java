/*
 * Full-screen browser screen that puts a WebFragment in its container, taking title, start URL and
 * share flag from the extras written by the static start methods. It registers itself with the
 * fragment as a JavaScript object, so page script can set share content, ask for user info and
 * open product or category screens. As the PageListener it keeps the title bar in step with the
 * page, and back presses walk the WebView history before the screen closes.
 */
package com.fentatec.used.ui.common.webBrowser;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.obfuscation.strings.runtime.codec.StringDecoder;
import com.orhanobut.logger.Logger;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.H5GetInfoBean;
import com.fentatec.used.network.model.ShareInfoBean;
import com.fentatec.used.network.model.categroy.Category;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.DialogHelper;
import com.fentatec.used.support.utils.PreferenceUtils;
import com.fentatec.used.ui.base.BaseActivity;
import com.fentatec.used.ui.shopping.CategoryFragment;
import com.fentatec.used.ui.shopping.detail.view.BaseShopDetailViewFrag;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WebViewActivity extends BaseActivity implements WebFragment.PageListener {
    public static final String EXTRA_TITLE = StringDecoder.decode("");
    public static final String EXTRA_URL = StringDecoder.decode("");
    public static final String EXTRA_SHARE_ENABLED = StringDecoder.decode("");

    private WebFragment webFragment;

    private String title = "";
    private String emptyText = "";
    private String url = "";
    private String extraText = "";
    /**
     * Value supplied by page script together with the share content; used to build what is loaded
     * after a successful share.
     */
    private String txt = "";

    private ShareInfoBean shareInfo;
    /**
     * Built lazily from shareInfo and dropped whenever page script sets new share content, so the
     * next tap rebuilds it.
     */
    private Dialog shareDialog;
    private boolean shareEnabled = false;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_fragment;
    }

    @Override
    protected void initViews() {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        url = getIntent().getStringExtra(EXTRA_URL);
        shareEnabled = getIntent().getBooleanExtra(EXTRA_SHARE_ENABLED, false);

        // Falls back to the app name when no title extra was given.
        setTitle(title != null ? title : getString(R.string.app_name), true, true);
        if (shareEnabled) {
            // The share icon is added only here, from the extra; later changes to shareEnabled
            // neither add nor remove it.
            titleBarLayout.addIconAction(R.drawable.share, 0, true);
        }

        setupWebFragment();
    }

    private void setupWebFragment() {
        webFragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(WebFragment.ARG_URL, url);
        args.putBoolean(WebFragment.ARG_CACHE_ENABLED, false);
        webFragment.setArguments(args);
        webFragment.setLogEnabled(true);
        webFragment.setListener(this);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.common_fragment, webFragment)
                .commitAllowingStateLoss();

        // The commit only schedules the transaction, and the fragment registers JavaScript objects
        // only while building its views, so queueing here still takes effect.
        webFragment.addJsInterface(new WebFragment.JsInterface(WebViewActivity.this, StringDecoder.decode("")));
    }

    public static void start(Context context, String title, String url){
        startWithShare(context, title, url, false);
    }

    public static void startWithShare(Context context, String title, String url, boolean shareEnabled){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_TITLE, title);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        intent.putExtra(WebViewActivity.EXTRA_SHARE_ENABLED, shareEnabled);
        context.startActivity(intent);
    }

    public static void startNewTask(Context context, String title, String url){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_TITLE, title);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        // FLAG_ACTIVITY_NEW_TASK lets callers start the screen from a context that is not an
        // activity; the share flag is not passed and reads as false.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void onActionPerformed(int actionId) {
        // actionId is ignored because the share icon is the only action added; nothing opens until
        // page script has supplied share content.
        if (shareInfo != null) {
            if (shareDialog == null) {
                shareDialog = DialogHelper.createShareDialog(this, shareInfo, new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // After a successful share, a string built around txt is passed to the
                        // fragment's loadUrl.
                        webFragment.loadUrl(StringDecoder.decode("") + txt + StringDecoder.decode(""));
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(WebViewActivity.this, share_media + StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(WebViewActivity.this, share_media + StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                    }
                });
            }
            shareDialog.show();
        }
    }


    @JavascriptInterface
    public void xianrouSetAppShareContent(final String url, final String title, final String content, final String imageUrl, final String txt, final String spm) {
        // Called from page script; stores the share content and drops shareDialog so the next
        // share tap shows the new content.
        shareEnabled = true;
        shareInfo = new ShareInfoBean();
        shareInfo.setUrl(url);
        shareInfo.setTitle(title);
        shareInfo.setDescription(content);
        shareInfo.setImage(imageUrl);
        shareDialog = null;

        this.txt = txt;
    }

    @JavascriptInterface
    public void xianrouAppGetUserInfo(final String callbackName, final String callbackName2) {
        // When not logged in, nothing is sent back to the page.
        if (PreferenceUtils.isLoggedIn(this)) {
            Logger.d(StringDecoder.decode(""));
            ViewSubscriber<H5GetInfoBean> subscriber = new ViewSubscriber<H5GetInfoBean>(this) {
                @Override
                public void onResult(H5GetInfoBean response) {
                    //执行完后，h5处理
                    // Only a page on the host this screen was opened with gets the user's data.
                    if (isOpenedHost(webFragment.mWebView.getUrl())) {
                        // The reply is built from callbackName2 and the fetched data and sent
                        // through the fragment's loadUrl.
                        webFragment.loadUrl(StringDecoder.decode("") + callbackName2 + StringDecoder.decode("") + response.data + StringDecoder.decode(""));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            };
            subscribeResponse(ApiManager.getInstance().getUser().getH5UserInfo(), subscriber);
        }

    }

    private boolean isOpenedHost(String pageUrl) {
        // String.valueOf turns a missing extra into the text "null", which parses with no host, so
        // the check fails. Otherwise hosts must match exactly apart from case: the same host with
        // another path passes, a subdomain does not.
        String openedHost = Uri.parse(String.valueOf(getIntent().getStringExtra(EXTRA_URL))).getHost();
        return openedHost != null && pageUrl != null && openedHost.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    @JavascriptInterface
    public void xxrAppGoShopDetailUI(String productId) {
        if (!TextUtils.isEmpty(productId)) {
            // A non-numeric productId makes Integer.parseInt throw NumberFormatException.
            BaseShopDetailViewFrag.launch(this, Integer.parseInt(productId), 0);
        }
    }

    @JavascriptInterface
    public void xxrAppGoShopDetailUI(String productId, String keyword, String idx) {
        if (!TextUtils.isEmpty(productId)) {
            BaseShopDetailViewFrag.launchWithInfo(this, Integer.parseInt(productId), keyword, idx, 0);
        }
    }


    @JavascriptInterface
    public void xxrAppGoCategoryUI(String categoryId, String categoryName) {
        // No checks: null or empty id and name go straight into the Category.
        Category category = new Category();
        category.id = categoryId;
        category.name = categoryName;
        CategoryFragment.startWithCategory(this, category);
    }

    @Override
    protected void finishActivity() {
        // Back steps through the WebView history first and closes the screen only when there is
        // none.
        if (webFragment.canGoBack()) {
            webFragment.goBack();
        } else {
            super.finishActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // Routing system back here keeps it from closing the screen while page history exists.
        finishActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also handed to the share SDK so that shares started from the dialog can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTitleChanged(String title, String url) {
        this.title = title;
        this.url = url;

        // canGoBack is passed as the last flag, so the title bar is told whether page history
        // exists.
        if (webFragment.canGoBack()){
            setTitleWithClose(title, true, false, true);
        } else {
            setTitleWithClose(title, true, false, false);
        }

    }

    @Override
    public void onNavigationStart() {
        // Only the flag is cleared; shareInfo and shareDialog keep the previous page's content, so
        // the share icon still opens it.
        shareEnabled = false;
    }
}
