/*
 * Stand-in for com.umeng.socialize.utils.ImageCacheUtils of the Umeng share SDK, which is not
 * served: bitmap helpers and the folder where the SDK caches shared images.
 */
package com.umeng.socialize.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImageCacheUtils {

    public static int targetWidth = 768;
    public static int targetHeight = 1024;

    /** The cache folder, set by resetCacheDirectory (under the app's cache folder). */
    public static String cacheDir = "";

    public static void resetCacheDirectory() {
        Context context = ContextUtil.getContext();
        if (context != null) {
            File dir = new File(context.getCacheDir(), "umeng_cache");
            dir.mkdirs();
            cacheDir = dir.getAbsolutePath() + File.separator;
        }
    }

    /** Whether an image for the URL is in the cache folder. */
    public static boolean isCached(String url) {
        resetCacheDirectory();
        return url != null && !cacheDir.isEmpty()
                && new File(cacheDir, com.umeng.socialize.net.utils.CryptoUtils.hash(url)).exists();
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /** Options that decode the image bytes scaled down to about targetWidth x targetHeight. */
    public static BitmapFactory.Options decodeOptionsFromBytes(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight);
        options.inJustDecodeBounds = false;
        return options;
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The path of the cache file that holds the image of the URL. */
    public static String getFileName(String url) {
        resetCacheDirectory();
        return cacheDir + com.umeng.socialize.net.utils.CryptoUtils.hash(url);
    }

    /** The image of the URL scaled down to about width x height; fetched into the cache when not there. */
    public static Bitmap loadImage(String url, int width, int height) {
        String path = getFileName(url);
        if (!isFileExist(path)) {
            byte[] data = com.umeng.socialize.net.utils.HttpUtils.fetchBytes(url);
            if (data == null) {
                return null;
            }
            try {
                FileOutputStream out = new FileOutputStream(path);
                out.write(data);
                out.close();
            } catch (Exception e) {
                return null;
            }
        }
        return getBitmapFromFile(path, width, height);
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /** Whether the file is larger than maxBytes. */
    public static boolean isNeedScale(String path, int maxBytes) {
        return new File(path).length() > maxBytes;
    }

    public static Bitmap getBitmapFromFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap getBitmapFromFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** The image re-encoded as JPEG at falling quality until it is smaller than maxBytes. */
    public static byte[] compressBitmap(byte[] data, int maxBytes) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return data;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        do {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > maxBytes && quality > 0);
        bitmap.recycle();
        return out.toByteArray();
    }
}
