package com.fentatec.used.support.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.strings.guard.runtime.codec.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片压缩类
 */
public class ImageCompressor extends com.umeng.fb.image.BitmapLoader {
    private static final String TAG = ImageCompressor.class.getName();

    private static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled())
            bitmap.recycle();
    }

    /**
     * 压缩并发送
     *
     * @param context  上下文
     * @param imageUri 原图地址
     * @param path     压缩后保存的文件名
     * @param handler  压缩成功后接收文件名的 Handler
     */

    public static void compressAndSend(final Context context, final Uri imageUri, final String path,
                                       final Handler handler) {
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... paramArrayOfParams) {
                return compressInBackground(paramArrayOfParams);
            }

            @Override
            protected void onPostExecute(Boolean result) {
                handleResult(result);
            }

            protected Boolean compressInBackground(Void... paramArrayOfParams) {
                return compressToFile(context, imageUri, path);

            }

            protected void handleResult(Boolean success) {
                super.onPostExecute(success);
                if (success) {
                    Message message = new Message();
                    message.obj = path;
                    handler.sendMessage(message);
                }
            }
        }.execute();

    }


    private static boolean compressToFile(Context context, Uri imageUri, String fileName) {
        boolean result = true;
        String subPath = com.umeng.fb.util.FileUtils.getSubPath(context, fileName);
        File targetFile = new File(subPath);
        Bitmap compressedBitmap = null;
        FileOutputStream fileOutStream = null;
        try {
            compressedBitmap = decodeUri(context, imageUri);
            compressedBitmap = scaleDown(compressedBitmap);
            fileOutStream = new FileOutputStream(targetFile);
            if (compressedBitmap != null) {
                compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutStream);
            }
        } catch (Exception e) {
            result = false;
            targetFile.delete();
            e.printStackTrace();
        } finally {
            recycleBitmap(compressedBitmap);
            if (fileOutStream != null) {
                try {
                    fileOutStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private static synchronized Bitmap decodeUri(Context context, Uri imageUri) throws IOException {

        Bitmap result = null;
        ContentResolver resolver = context.getContentResolver();
        InputStream imageStream = resolver.openInputStream(imageUri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(imageStream, null, options);
        imageStream.close();
        if ((options.outWidth == -1) || (options.outHeight == -1)) {
            return result;
        }
        int originalSize = (options.outHeight > options.outWidth) ? options.outHeight
                : options.outWidth;
        int screenMaxSize = getScreenMaxSize(context);
        int scale = 1;
        if (originalSize > screenMaxSize) {
            scale = originalSize / screenMaxSize;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = scale;
        InputStream inputStream = resolver.openInputStream(imageUri);
        result = BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.close();
        return result;
    }

    private static int getScreenMaxSize(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager winManager = (WindowManager) context
                .getSystemService(StringDecoder.decode(""));
        winManager.getDefaultDisplay().getMetrics(metric);
        return (metric.heightPixels > metric.widthPixels) ? metric.heightPixels
                : metric.widthPixels;
    }


}
