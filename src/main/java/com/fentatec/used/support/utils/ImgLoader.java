package com.fentatec.used.support.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fentatec.used.chat.UiConfig;

/**
 * Loads images (URLs or local file paths) into ImageViews with Glide; the app's Glide module
 * (support/glide) fetches them over OkHttp.
 */
public class ImgLoader {

    private ImgLoader() {
    }

    /** A picture cropped to fill the view, faded in. */
    public static void load(Context context, ImageView imageView, String url) {
        // crossFade fades the picture in each time it is loaded.
        Glide.with(context).load(url).centerCrop().crossFade().into(imageView);
    }

    public static void load(ImageView imageView, String url) {
        load(imageView.getContext(), imageView, url);
    }

    /** A picture drawn as the view's own scaleType says (a banner, a company logo), faded in. */
    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).dontTransform().crossFade().into(imageView);
    }

    public static void loadImage(ImageView imageView, String url) {
        loadImage(imageView.getContext(), imageView, url);
    }

    /** A picture cropped to fill the view, shown at once without fading in. */
    public static void display(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).centerCrop().dontAnimate().into(imageView);
    }

    /** A picture cropped to fill the view, with a drawable shown while loading and on failure. */
    public static void loadWithDefault(ImageView imageView, String url, @DrawableRes int defaultRes) {
        Glide.with(imageView.getContext()).load(url).placeholder(defaultRes).error(defaultRes)
                .centerCrop().into(imageView);
    }

    /** A picture decoded at the given size in pixels (thumbnails in a grid), cropped to it. */
    public static void loadWithSize(ImageView imageView, String url, int width, int height) {
        Glide.with(imageView.getContext()).load(url).override(width, height).centerCrop().into(imageView);
    }

    /** A round user picture; the default avatar shows while loading and when there is none. */
    public static void loadAvatar(Context context, ImageView imageView, String url) {
        // Width 0 draws no ring, so this only clips to a circle. A null url (no user) shows the
        // default avatar through error().
        Glide.with(context).load(url).placeholder(UiConfig.DEFAULT_AVATAR_RES).error(UiConfig.DEFAULT_AVATAR_RES)
                .bitmapTransform(new CenterCrop(context), new BorderTransformation(context, 0, 0, true))
                .into(imageView);
    }

    /** A picture cropped to fill the view, framed by a border borderPx wide in borderColor. */
    public static void loadWithBorder(Context context, ImageView imageView, String url, int borderPx, int borderColor) {
        Glide.with(context).load(url).placeholder(UiConfig.DEFAULT_AVATAR_RES).error(UiConfig.DEFAULT_AVATAR_RES)
                .bitmapTransform(new CenterCrop(context), new BorderTransformation(context, borderPx, borderColor, false))
                .into(imageView);
    }

    /** A round picture ringed by a border borderPx wide in borderColor (a user picture). */
    public static void loadCircleWithBorder(Context context, ImageView imageView, String url, int borderPx,
                                            int borderColor) {
        Glide.with(context).load(url).placeholder(UiConfig.DEFAULT_AVATAR_RES).error(UiConfig.DEFAULT_AVATAR_RES)
                .bitmapTransform(new CenterCrop(context), new BorderTransformation(context, borderPx, borderColor, true))
                .into(imageView);
    }

    /**
     * Draws the bitmap in a circle (the largest one centred in it) or as it is, and then a
     * border of the given width and colour along the edge; width 0 draws no border.
     */
    private static class BorderTransformation extends BitmapTransformation {
        private final int borderWidth;
        private final int borderColor;
        private final boolean circle;

        BorderTransformation(Context context, int borderWidth, int borderColor, boolean circle) {
            super(context);
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;
            this.circle = circle;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // For a circle the result is a square with the shorter side. A 200x100 source gives
            // 100x100, centred by a shift of (-50, 0).
            int size = Math.min(source.getWidth(), source.getHeight());
            int width = circle ? size : source.getWidth();
            int height = circle ? size : source.getHeight();
            // A bitmap from Glide's pool is reused when there is one; ARGB_8888 keeps the corners
            // outside the circle transparent.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            // For a plain rectangle the width and height equal the source's, so the shift is (0,
            // 0).
            matrix.setTranslate(-(source.getWidth() - width) / 2f, -(source.getHeight() - height) / 2f);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            float radius = size / 2f;
            if (circle) {
                canvas.drawCircle(radius, radius, radius, paint);
            } else {
                canvas.drawRect(0, 0, width, height, paint);
            }

            if (borderWidth > 0) {
                Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setStrokeWidth(borderWidth);
                borderPaint.setColor(borderColor);
                // A stroke is centred on its path, so the path is inset by half the width to keep
                // the whole border inside the bitmap. Radius 50 and width 4 draw the ring from 46
                // to 50.
                float half = borderWidth / 2f;
                if (circle) {
                    canvas.drawCircle(radius, radius, radius - half, borderPaint);
                } else {
                    canvas.drawRect(half, half, width - half, height - half, borderPaint);
                }
            }
            return result;
        }

        @Override
        public String getId() {
            // Glide caches by this id. Every parameter is in it so that two borders of different
            // width, colour or shape never share a cached result.
            return "ImgLoader.BorderTransformation(" + borderWidth + "," + borderColor + "," + circle + ")";
        }
    }
}
