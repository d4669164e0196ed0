/*
 * Glide module that sends every GlideUrl load through OkHttp by registering the loader factory,
 * and leaves the builder options unchanged.
 */
package com.fentatec.used.support.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

public class UnsafeOkHttpGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Do nothing.
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // The no-argument factory uses the lazily built shared client, so all image loads go
        // through one OkHttpClient.
        glide.register(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.OkHttpUrlLoaderFactory());
    }
}
