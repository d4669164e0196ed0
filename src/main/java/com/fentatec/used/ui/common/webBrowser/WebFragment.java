/*
 * Hosts a WebView inside a fragment. initViews reads the start URL and cache flag from the
 * arguments, configures settings, clients and any JavaScript objects queued through
 * addJsInterface, then loads the URL. Every link the page follows is routed through
 * shouldOverrideUrlLoading into loadUrl. That link either goes to a UrlInterceptor, fetches a
 * number and finishes the activity, opens through an Intent, or loads in the WebView. Title and
 * navigation events go to a PageListener, and file-chooser requests are answered from an image
 * picker in onActivityResult.
 */
package com.fentatec.used.ui.common.webBrowser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.obfuscation.strings.runtime.codec.StringDecoder;
import com.orhanobut.logger.Logger;
import com.fentatec.used.R;
import com.fentatec.used.chat.StoragePaths;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.ImgChoseBean;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.zmxyScoreEvent;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.FileUtils;
import com.fentatec.used.support.utils.ImagePicker;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.support.view.ProgressDialog;
import com.fentatec.used.ui.base.BaseFragment;
import com.sina.weibo.sdk.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressLint({"ValidFragment", "JavascriptInterface"})
public class WebFragment extends BaseFragment {
    public static final String LOG_TAG = StringDecoder.decode("");
    public static final String ARG_URL = StringDecoder.decode("");
    public static final String ARG_CACHE_ENABLED = StringDecoder.decode("");
    public static final String USER_AGENT = StringDecoder.decode("");
    @BindView(R.id.webView)
    public WebView mWebView;
    @BindView(R.id.pb_web)
    public ProgressBar mProgressBar;

    // Used both as the WebView's default text encoding and to read asset pages, so the bytes read
    // and the decoding the WebView applies agree.
    private static final String ENCODING = StringDecoder.decode("");

    // Without an interceptor, urlFilters are ignored and every link is loaded normally.
    private UrlInterceptor urlInterceptor;

    // URL last read back from the WebView by loadUrl; onReload and getCurrentUrl use it.
    private String url = "";
    private boolean cacheEnabled = false;
    private boolean logEnabled = false;

    private PageListener listener;
    private PageFinishedListener pageFinishedListener;
    // Substrings matched against each link; a link containing several of them reaches the
    // interceptor once per matching filter.
    private List<String> urlFilters = new ArrayList<>();

    // Holds the last non-empty title reported to the listener.
    private String title = "";

    // At most one pending callback of each kind; onActivityResult answers and clears both.
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;
    private static final int REQUEST_CODE_FILE_CHOOSER = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initViews() {
        // getArguments must be non-null, so the fragment has to be created with a Bundle, as
        // WebViewActivity does.
        url = getArguments().getString(ARG_URL);
        cacheEnabled = getArguments().getBoolean(ARG_CACHE_ENABLED);

        // Created before configureWebView so that configureCache can point the app cache at an
        // existing directory.
        FileUtils.makeDirs(StoragePaths.siblingDir);
        configureWebView();

        // The listener is told only for a non-empty start URL, but loadUrl still runs either way.
        if (!TextUtils.isEmpty(url) && listener != null) {
            listener.onNavigationStart();
        }
        loadUrl(url);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
    }

    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    public void setPageFinishedListener(PageFinishedListener pageFinishedListener) {
        this.pageFinishedListener = pageFinishedListener;
    }

    public void addUrlFilter(String urlFilter) {
        this.urlFilters.add(urlFilter);
    }

    public void setUrlInterceptor(UrlInterceptor urlInterceptor) {
        this.urlInterceptor = urlInterceptor;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Forwarded so the WebView pauses and resumes its own processing together with the
        // fragment.
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The WebView is stopped and destroyed here and must not be used after detach.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
    }

    private void configureWebView() {
        WebSettings settings = mWebView.getSettings();

        // JavaScript must be on for the objects registered at the end of this method to be
        // reachable from page script.
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName(ENCODING);
        settings.setLoadsImagesAutomatically(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);

        settings.setUserAgentString(USER_AGENT);

        configureCache(settings);
        setupWebClients();

        // Only objects queued before this point are exposed to page script; addJsInterface calls
        // after configureWebView are never registered.
        for (JsInterface jsInterface : jsInterfaces){
            mWebView.addJavascriptInterface(jsInterface.jsObject, jsInterface.interfaceName);
        }
    }

    private void configureCache(WebSettings settings) {
        // Without the argument the WebView keeps its default caching; with it,
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy before going to the network.
        if (cacheEnabled) {
            settings.setAppCacheEnabled(true);
            settings.setAppCachePath(StoragePaths.siblingDir);
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

            logDebug(StringDecoder.decode("")
                    + StoragePaths.siblingDir
                    + StringDecoder.decode("")
                    + StringDecoder.decode(""));
        }
    }

    private void setupWebClients() {
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                logDebug(StringDecoder.decode("") + newProgress);
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                notifyTitleChanged(title, view.getUrl());
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true commits to answering filePathCallback later; onActivityResult
                // always does, with null when nothing was picked, so the page can open the chooser
                // again.
                WebFragment.this.openFileChooser(filePathCallback); //chooser file
                return true;
            }

            // Legacy single-file chooser callback
            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                        String capture) {
                // The method above is not an override but is matched by its exact name and
                // parameters, so they must stay as they are.
                openFileChooserLegacy(uploadMsg);
            }

        };

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                logDebug(StringDecoder.decode("") + url);

                // A link is intercepted only when an interceptor is set and the link contains at
                // least one filter.
                boolean intercepted = false;
                if (urlInterceptor != null) {
                    for (String urlFilter : urlFilters) {
                        if (url.contains(urlFilter)) {
                            urlInterceptor.intercept(url);
                            intercepted = true;
                        }
                    }
                }
                if (!intercepted) {
                    if (listener != null) {
                        listener.onNavigationStart();
                    }
                    loadUrl(url);
                }
                // Always true, so the WebView never navigates on its own; each link that is not
                // intercepted goes through loadUrl and its special and external handling.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.d(StringDecoder.decode(""));
                // The bar shown here is hidden again in onPageFinished.
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.d(StringDecoder.decode(""));
                mProgressBar.setVisibility(View.GONE);

                // The title is reported both here and from onReceivedTitle, so the listener can
                // receive the same title twice.
                notifyTitleChanged(view.getTitle(), view.getUrl());

                if (pageFinishedListener != null){
                    pageFinishedListener.onPageFinished2(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Logger.d(StringDecoder.decode("") + errorCode
                        + StringDecoder.decode("") + description + StringDecoder.decode("") + failingUrl,
                        new Object[0]);
                // Swaps in the base fragment's network-error state; onReload and goBack clear it
                // through hideLoadState.
                showNetError();
            }
        };

        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(webViewClient);
    }

    private void openFileChooser(ValueCallback<Uri[]> uploadMsg) {
        this.filePathCallback = uploadMsg;
        launchImagePicker();
    }

    private void openFileChooserLegacy(ValueCallback<Uri> uploadMsg) {
        this.uploadMessage = uploadMsg;
        launchImagePicker();
    }

    private void launchImagePicker() {
        ImagePicker.pickImages(this, REQUEST_CODE_FILE_CHOOSER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful pick hands the first image to whichever callback is pending and nulls it.
        // The block below therefore sends null only to requests still open, after a cancel, a null
        // bean or an empty list.
        if (resultCode == Activity.RESULT_OK) {
            ImgChoseBean bean = ImagePicker.parseResult(requestCode, resultCode, data);
            if (bean != null) {
                if (bean.picMulti != null && bean.picMulti.size() > 0) {
                    // Only the first picked image is used, even for the multi-Uri callback; its
                    // path is formatted into the sd_image_url resource to build the Uri.
                    Uri imageUri = Uri.parse(getResources().getString(R.string.sd_image_url, bean.picMulti.get(0)));

                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(new Uri[]{imageUri});
                        filePathCallback = null;
                    }

                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(imageUri);
                        uploadMessage = null;
                    }
                }
            }
        }

        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
        }
        filePathCallback = null;
        uploadMessage = null;
    }


    private void notifyTitleChanged(String title, String url) {
        // An empty title or a missing listener leaves the cached title unchanged.
        if (listener != null && !TextUtils.isEmpty(title)) {
            this.title = title;
            listener.onTitleChanged(title, url);
        }
    }

    @Override
    public void onReload() {
        // Clears any network-error state before reloading; an empty recorded URL only clears it.
        hideLoadState();
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }

    // Pairs an object with the name page script uses to reach it; kept in jsInterfaces until
    // configureWebView registers it.
    public static class JsInterface {
        public Object jsObject;
        public String interfaceName;

        public JsInterface(Object jsObject, String interfaceName){
            this.jsObject = jsObject;
            this.interfaceName = interfaceName;
        }
    }

    private List<JsInterface> jsInterfaces = new ArrayList<>();
    public void addJsInterface(JsInterface jsInterface){
        // toString is called on jsObject, so a null object throws here before anything is queued.
        logDebug(StringDecoder.decode("") + jsInterface.jsObject.toString() + StringDecoder.decode("") + jsInterface.interfaceName);
        if (jsInterfaces == null){
            jsInterfaces = new ArrayList<>();
        }
        jsInterfaces.add(jsInterface);
    }

    public void loadUrl(String url) {
        // The emptiness check guards only the log line; the rest of the method expects a non-null
        // url.
        if (!TextUtils.isEmpty(url)) {
            Logger.d(url);
        }

        // A URL containing the marker is never shown. Its integer response is posted on the bus as
        // a score event and the host activity is finished; on failure a toast appears and the last
        // recorded URL is loaded again.
        if (url.contains(StringDecoder.decode(""))) {
            final ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage(StringDecoder.decode(""));
            dialog.show();

            subscribeResponse(ApiManager.getInstance().getCommon().fetchIntegerFromUrl(url), new ViewSubscriber<Integer>(getActivity()) {
                @Override
                public void onResult(Integer response) {
                    BusProvider.getInstance().post(new zmxyScoreEvent(response));
                    dialog.dismiss();
                    getActivity().finish();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    showToast(StringDecoder.decode(""));
                    dialog.dismiss();
                    // This branch never updates this.url, so getCurrentUrl returns the URL
                    // recorded before the failing request.
                    loadUrl(getCurrentUrl());
                }
            });
        } else {
            if (isExternalUrl(url)) {
                openExternal(url);
            } else {
                mWebView.loadUrl(url);
            }
            // Read back from the WebView rather than taken from the argument, so after an external
            // URL it still names the page the WebView shows.
            this.url = mWebView.getUrl();
        }
    }

    private void openExternal(String url) {
        // An empty URL starts nothing.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    private boolean isExternalUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // A URL without the separator, or one ending in its only separator, yields one piece
            // because split drops trailing empty strings, and stays in the WebView. Otherwise the
            // text before the first separator is compared, ignoring case, with two fixed prefixes,
            // and any other prefix counts as external.
            String[] array = url.split(StringDecoder.decode(""));
            if (array.length > 1) {
                String prefix = array[0];
                return !prefix.equalsIgnoreCase(StringDecoder.decode("")) &&
                        !prefix.equalsIgnoreCase(StringDecoder.decode(""));
            }
        }
        return false;
    }

    public String getCurrentUrl() {
        return url;
    }

    public void loadAssetPage(String page) {
        try {
            // The asset is decoded with ENCODING and loaded with a null base URL, so relative
            // links in the page have no base to resolve against; any failure is only printed.
            InputStream is = getContext().getAssets().open(page);
            if (is != null) {
                String content = SystemUtils.readStream(is, ENCODING);
                mWebView.loadDataWithBaseURL(null, content, StringDecoder.decode(""), ENCODING, null);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void logDebug(String message) {
        // Output appears only after setLogEnabled(true); WebViewActivity turns it on.
        if (logEnabled) {
            LogUtil.d(LOG_TAG, message);
        }
    }

    public void loadFilePage(String url){
        try {
            // Reads the file at the given path as text and loads it like an asset page; a missing
            // file raises FileNotFoundException, which is only printed.
            File file = new File(url);
            if (file != null) {
                InputStream is = new FileInputStream(file);
                String content = SystemUtils.readStream(is, StringDecoder.decode(""));
                mWebView.loadDataWithBaseURL(null, content, StringDecoder.decode(""), ENCODING, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // onNavigationStart fires before the start load and before each followed link that is not
    // intercepted; onTitleChanged fires only with non-empty titles.
    public interface PageListener {
        void onTitleChanged(String title, String url);

        void onNavigationStart();
    }

    public interface PageFinishedListener{
        void onPageFinished2(WebView webView, String url);
    }

    // Receives links that matched a filter; the WebView does not load those links.
    public interface UrlInterceptor {
        void intercept(String url);
    }



    public void goBack(){
        mWebView.goBack();
        // Also clears an error state left by the page being left.
        hideLoadState();
    }

    public boolean canGoBack(){
        // Returns false while mWebView is not bound, so callers may ask before the views exist.
        return mWebView == null ? false : mWebView.canGoBack();
    }
}
