package com.fentatec.used.support.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.widget.ImageView;

import com.encoded.strings.codec.util.StringDecoder;
import com.google.zxing.DecodeHintType;
import com.fentatec.used.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@SuppressLint("NewApi")
public class ImageUtils {
    public static final int MAX_WIDTH = 1000;

    //模糊算法
    public static Bitmap blurBitmap(Bitmap bitmap){
        int[] mat = new int[]{1, 2, 1, 2, 4, 2, 1, 2, 1};;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap blurBmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        int[] pixels = new int[w*h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        int r = 0;
        int g = 0;
        int b = 0;
        int rt = 0;
        int gt = 0;
        int bt = 0;
        int m = 0;
        for(int y = 1; y < h-1; ++y){
            for(int x = 1; x < w-1; ++x){
                m = 0;
                for(int ky = -1; ky <= 1; ++ky){
                    for(int kx = -1; kx <= 1; ++kx){
                        int pixel = pixels[(y+ky)*w+x+kx];
                        r = Color.red(pixel);
                        g = Color.green(pixel);
                        b = Color.blue(pixel);
                        rt += r * mat[m];
                        gt += g * mat[m];
                        bt += b * mat[m];
                        ++m;
                    }
                }//end of ky
                rt /= 16;
                gt /= 16;
                bt /= 16;
                rt = Math.min(255, Math.max(0, rt));
                gt = Math.min(255, Math.max(0, gt));
                bt = Math.min(255, Math.max(0, bt));
                pixels[y*w+x] = Color.argb(255, rt, gt, bt);
                rt = gt = bt = 0;
            }//end of x
        }//end of y
        blurBmp.setPixels(pixels, 0, w, 0, 0, w, h);
        return blurBmp;
    }

    /**
     * Decodes an image file sampled down to about 720x1280, rotates it by its EXIF orientation
     * and limits its width to MAX_WIDTH.
     */
    public static Bitmap decodeSampledBitmap(String filePath){
        FileInputStream fis = null;
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, opt);
            //decode size
            int w = 720;
            int h = 1280;
            opt.inSampleSize = ImageUtils.calculateInSampleSize(opt, w, h);
            // Decode bitmap with inSampleSize set
            opt.inJustDecodeBounds = false;
            opt.inTempStorage = new byte[16 * 1024];//16kb
            opt.inPurgeable = true;//可以被系统回收资源
            File file = new File(filePath);
            if(file != null && file.exists()){
                fis = new FileInputStream(file);
                if(fis != null){
                    bitmap = BitmapFactory.decodeFileDescriptor(fis.getFD(), null, opt);
                    //进行图片旋转
                    int degree = readRotationDegree(filePath);
                    if(degree != 0){
                        //do rotate
                        bitmap = rotateBitmap(bitmap, degree);
                    }
                }
            }
        }catch (Exception e){
            com.sina.weibo.sdk.utils.LogUtil.d(StringDecoder.decode(""),StringDecoder.decode(""));
        }finally {
            if(fis != null){
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        bitmap = scaleToMaxWidth(bitmap);
        return bitmap;
    }

    public static int readRotationDegree(String filePath){
        int degree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(StringDecoder.decode(""), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation){
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
        return degree;
    }

    /**
     * 进行图片旋转
     */
    public static Bitmap rotateBitmap(Bitmap originBmp, int angle){
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotateBitmap = null;
        try{
            rotateBitmap = Bitmap.createBitmap(originBmp, 0, 0, originBmp.getWidth(), originBmp.getHeight(), matrix, true);
        }catch (OutOfMemoryError e){
        }
        if(rotateBitmap == null){
            rotateBitmap = originBmp;
        }
        if(originBmp != rotateBitmap){
            originBmp.recycle();
        }
        return rotateBitmap;
    }

    private static Bitmap scaleToMaxWidth(Bitmap scaleBitmap){
        if(scaleBitmap == null){
            return null;
        }
        int w = scaleBitmap.getWidth();
        int h = scaleBitmap.getHeight();
        if(w > MAX_WIDTH){
            float rate = w/1000.0f;
            int desH = (int)(h/rate);
            Bitmap bp = Bitmap.createScaledBitmap(scaleBitmap, MAX_WIDTH, desH, false);
            if(scaleBitmap != bp){
                scaleBitmap.recycle();
            }
            return bp;
        }
        return scaleBitmap;
    }

    /**
     * scale to maxHeight
     */
    public static Bitmap scaleToMaxHeight(Bitmap scaleBitmap, int maxHeight){
        int w = scaleBitmap.getWidth();
        int h = scaleBitmap.getHeight();
        if(h > maxHeight){
            float rate = (float)h/maxHeight;
            int desW = (int)(w/rate);
            Bitmap bp = Bitmap.createScaledBitmap(scaleBitmap, desW, maxHeight, false);
            if(scaleBitmap != bp){
                scaleBitmap.recycle();
            }
            return bp;
        }
        return scaleBitmap;
    }

    /**
     * 保存图片
     */
    public static void saveBitmap(Bitmap bitmap, String imagePath){
        if(bitmap != null){
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(new File(imagePath));
                if(fileOutputStream != null){
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                }
            }catch (FileNotFoundException e){
                e.printStackTrace();
            }finally {
                if(fileOutputStream != null){
                    try {
                        fileOutputStream.close();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
                if(bitmap != null){
                    bitmap.recycle();
                    System.gc();
                }
            }
        }
    }

    public static boolean saveToDcim(Bitmap bitmap, String bitName){
        boolean result = false;
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)+StringDecoder.decode(""), bitName);
        if(dir.exists()){
            dir.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(dir);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            result = true;
        } catch (FileNotFoundException e) {

        } catch (IOException e) {

        }
        return result;
    }

    /**
     *根据options计算出压缩的大小
     * @param reqW 目标宽度
     * @param reqH 目标高度
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqW, int reqH){
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (width > reqW){
            inSampleSize =  Math.round((float)width / (float)reqW);
        } else if(height > reqH){
            inSampleSize = Math.round((float)height / (float)reqH);;
            int wInSampleSize = Math.round((float)width / (float)reqW);;
            inSampleSize = inSampleSize < wInSampleSize ? inSampleSize : wInSampleSize;
        }
        return inSampleSize;
    }

    public static void loadImage(String filePath, ImageView imageView){
    }

    public static class DecodeResult{
        public boolean success;
        public String content;
    }

    public interface DecodeCallback{
        void onResult(boolean success, String content);
    }

    public static void loadAndDecode(String link, final DecodeCallback callback) {
        com.bumptech.glide.Glide.with(App.instance).load(link).asBitmap().into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
                Observable.just(bitmap).map(new Func1<Bitmap, DecodeResult>() {
                    @Override
                    public DecodeResult call(Bitmap o) {
                        return decodeBitmap(o);
                    }

                    private DecodeResult decodeBitmap(Bitmap bitmap) {
                        final DecodeResult result = new DecodeResult();
                        ImageUtils.decodeBitmapQr(bitmap, new com.uuzuche.lib_zxing.activity.CodeUtils.AnalyzeCallback() {
                            @Override
                            public void onAnalyzeSuccess(Bitmap bitmap, String content) {
                                result.success = true;
                                result.content = content;
                            }

                            @Override
                            public void onAnalyzeFailed() {
                                result.success = false;
                                result.content = "";
                            }
                        });
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Action1<DecodeResult>() {
                    @Override
                    public void call(DecodeResult decodeResult) {
                        notifyResult(callback, decodeResult);
                    }
                });
            }
        });
    }


    public static void decodeAsync(final String filePath, final DecodeCallback callback) {
        Observable.just(filePath).map(new Func1<String, DecodeResult>() {
            @Override
            public DecodeResult call(String s) {
                return decodeQrResult(filePath, s);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Action1<DecodeResult>() {
            @Override
            public void call(DecodeResult decodeResult) {
                notifyResult(callback, decodeResult);
            }
        });
    }

    private static DecodeResult decodeQrResult(String filePath, String s) {
        final DecodeResult result = new DecodeResult();
        decodeFileQr(filePath, new com.uuzuche.lib_zxing.activity.CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String content) {
                result.success = true;
                result.content = content;
            }

            @Override
            public void onAnalyzeFailed() {
                result.success = false;
                result.content = "";
            }
        });
        return result;
    }

    private static void notifyResult(DecodeCallback callback, DecodeResult decodeResult) {
        callback.onResult(decodeResult.success, decodeResult.content);
    }

    private static void decodeFileQr(String filePath, final com.uuzuche.lib_zxing.activity.CodeUtils.AnalyzeCallback callback) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opt);
        opt.inJustDecodeBounds = false;
        int height = (int) (opt.outHeight / 400f);
        if(height <= 0){
            height = 1;
        }
        opt.inSampleSize = height;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, opt);
        com.google.zxing.MultiFormatReader reader = new com.google.zxing.MultiFormatReader();
        com.google.zxing.Result rawResult = null;
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>(2);
        Vector decodeFormats = new Vector<>();
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<>();
            decodeFormats.addAll(com.uuzuche.lib_zxing.decoding.DecodeFormatManager.ONE_D_FORMATS);
            decodeFormats.addAll(com.uuzuche.lib_zxing.decoding.DecodeFormatManager.QR_CODE_FORMATS);
            decodeFormats.addAll(com.uuzuche.lib_zxing.decoding.DecodeFormatManager.DATA_MATRIX_FORMATS);
            decodeFormats.addAll(com.uuzuche.lib_zxing.decoding.DecodeFormatManager.PRODUCT_FORMATS);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        reader.setHints(hints);
        try {
            rawResult = reader.decodeWithState(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(new com.uuzuche.lib_zxing.camera.BitmapLuminanceSource(bitmap))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rawResult != null) {// 扫描成功
            if (callback != null) {
                callback.onAnalyzeSuccess(bitmap, rawResult.getText());
            }
        } else {// 扫描失败
            if (callback != null) {
                callback.onAnalyzeFailed();
            }
        }
    }

    private static void decodeBitmapQr(Bitmap bitmap, final com.uuzuche.lib_zxing.activity.CodeUtils.AnalyzeCallback callback){
        com.google.zxing.MultiFormatReader reader = new com.google.zxing.MultiFormatReader();
        com.google.zxing.Result rawResult = null;
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>(2);
        Vector decodeFormats = new Vector<>();
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<>();
            decodeFormats.addAll(com.uuzuche.lib_zxing.decoding.DecodeFormatManager.ONE_D_FORMATS);
            decodeFormats.addAll(com.uuzuche.lib_zxing.decoding.DecodeFormatManager.QR_CODE_FORMATS);
            decodeFormats.addAll(com.uuzuche.lib_zxing.decoding.DecodeFormatManager.DATA_MATRIX_FORMATS);
            decodeFormats.addAll(com.uuzuche.lib_zxing.decoding.DecodeFormatManager.PRODUCT_FORMATS);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        reader.setHints(hints);
        try {
            rawResult = reader.decodeWithState(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(new com.uuzuche.lib_zxing.camera.BitmapLuminanceSource(bitmap))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rawResult != null) {// 扫描成功
            if (callback != null) {
                callback.onAnalyzeSuccess(bitmap, rawResult.getText());
            }
        } else {// 扫描失败
            if (callback != null) {
                callback.onAnalyzeFailed();
            }
        }
    }
}
