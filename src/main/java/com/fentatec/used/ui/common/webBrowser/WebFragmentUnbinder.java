/*
 * Binds WebFragment's web view and progress bar when constructed and clears them again in unbind.
 */
package com.fentatec.used.ui.common.webBrowser;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obfuscation.strings.runtime.codec.StringDecoder;
import com.fentatec.used.R;

/**
 * Simple implementation of {@link Unbinder} that just nulls-out views in
 * {@link #unbind()}.
 */
public class WebFragmentUnbinder<T extends WebFragment> implements Unbinder {
    protected T target;

    public WebFragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType looks the view up by id in the source and casts it; the decoded
        // string describes the view if the lookup fails.
        target.mWebView = finder.findRequiredViewAsType(source, R.id.webView, StringDecoder.decode(""),
                WebView.class);
        target.mProgressBar = finder.findRequiredViewAsType(source, R.id.pb_web,
                StringDecoder.decode(""), ProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        this.target = null;

        target.mWebView = null;
        target.mProgressBar = null;
    }
}
