package com.fentatec.used.network.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.text.codec.runtime.util.StringDecoder;
import com.orhanobut.logger.Logger;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.R;
import com.fentatec.used.chat.StoragePaths;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.UploadImgData;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.FileUtils;
import com.fentatec.used.support.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageUploader {

    public static final String UPLOAD_KEY = StringDecoder.decode("");

    public static final String UPLOAD_EXTRA_KEY = StringDecoder.decode("");


    public static final String UPLOAD_LIST_KEY = StringDecoder.decode("");

    /**
     * [通用]文件未找到
     */
    public static final int CODE_FILE_NOT_FOUND = 404;

    /**
     * [通用]图片压缩失败
     */
    public static final int CODE_COMPRESS_FAILED = 405;

    /**
     * [通用]请求失败
     */
    public static final int CODE_REQUEST_FAILED = 406;

    /**
     * [通用]未知错误
     */
    public static final int CODE_UNKNOWN = 1111;

    //图片压缩线程池
    static ExecutorService executor = Executors.newFixedThreadPool(3);
    //压缩文件序号，保证同一毫秒内文件名不重复
    private static final AtomicInteger compressSeq = new AtomicInteger();
    //主线程handler，用于切回主线程继续上传
    static Handler mainHandler = new Handler();

    static boolean allFilesExist = false;
    static int completedCount = 0;
    static boolean retrying = false;


    public interface UploadResultListener {
        void onUploadResult(int code, String message, UploadImgData.UploadImgBean item);
    }

    public interface UploadProgressListener {
        void onProgress(int total, int success, List<UploadImgData.UploadImgBean> results);
        void onFinished(int total, int success, List<UploadImgData.UploadImgBean> results);
    }

    /**
     * 上传图片
     *
     * @param context  Android上下文
     * @param token    用户凭证
     * @param path     图片本地路径
     * @param compress 是否压缩
     * @param listener 结果通知回调
     */
    public static void uploadFile(final Context context, String token, String path, boolean compress,
                                  final UploadResultListener listener) {

        if (context == null || TextUtils.isEmpty(path) || !new File(path).exists()) {
            if (listener != null) {
                listener.onUploadResult(CODE_FILE_NOT_FOUND, context == null ? null : context.getString(R.string.upload_err_unfind), null);
            }
            return;
        }
        if (compress) {
            path = compressImage(path);
            File file = new File(path);
            if (!file.exists()) {
                if (listener != null) {
                    listener.onUploadResult(CODE_COMPRESS_FAILED, context.getString(R.string.upload_err_compress), null);
                }
                return;
            }
        }

        File file = new File(path);
        RequestBody fileBody = RequestBody.create(MediaType.parse(StringDecoder.decode("")), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData(StringDecoder.decode(""), file.getName(), fileBody);
        ApiManager.getInstance().getCommon()
                .uploadImage(token, filePart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewSubscriber<ResponseJson<UploadImgData>>(context) {
                    @Override
                    public void onResult(ResponseJson<UploadImgData> data) {
                        if (listener != null) {
                            if (data.getData() != null && data.getData().data != null && data.getData().data.size() > 0) {
                                listener.onUploadResult(data.getStatus(), data.getMsg(), data.getData().data.get(0));
                            } else {
                                listener.onUploadResult(data.getStatus(), data.getMsg(), null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (listener != null) {
                            listener.onUploadResult(CODE_REQUEST_FAILED, context.getString(R.string.upload_err_request), null);
                        }
                    }

                    @Override
                    public void onFailed() {
                        super.onFailed();
                        if (listener != null) {
                            listener.onUploadResult(CODE_REQUEST_FAILED, context.getString(R.string.upload_err_request), null);
                        }
                    }
                });
    }


    /**
     * 上传图片
     *
     * @param context    Android上下文
     * @param token      用户凭证
     * @param listener   结果通知回调
     * @param localPaths 图片本地路径
     * @param compress   是否压缩
     */
    public static void uploadFiles(Context context, String token, ArrayList<String> localPaths,
                                   boolean compress, UploadProgressListener listener) {

        ImageUploader.token = token;
        ImageUploader.context = context;
        retrying = false;
        uploadedImages = new ArrayList<>(localPaths.size());
        uploadedCount = 0;
        completedCount = 0;
        ImageUploader.localPaths = localPaths;
        resultPaths = new String[localPaths.size()];
        allFilesExist = true;
        progressListener = listener;
        if (compress) {
            for (int position = 0; position < ImageUploader.localPaths.size(); position++) {
                uploadAt(position);
            }
        } else {
            for (int position = 0; position < ImageUploader.localPaths.size(); position++) {
                resultPaths[position] = ImageUploader.localPaths.get(position);
            }
            uploadNext();
        }
    }

    private static synchronized void onFileCompressed(int position, String path) {
        if (!new File(path).exists()) {
            allFilesExist = false;
        } else {
            resultPaths[position] = path;
        }
        completedCount++;
        if (completedCount == localPaths.size()) {
            if (allFilesExist) {
                uploadNext();
            } else if (progressListener != null) {
                progressListener.onFinished(localPaths.size(), uploadedImages.size(), uploadedImages);
            } else {
                reset();
            }
        }
    }

    public static void retryFailed() {
        retrying = true;
        ArrayList<Integer> uploadIndexes = new ArrayList<>(resultPaths.length);
        for (int position = 0; position < resultPaths.length; position++) {
            if (resultPaths[position] == null) {
                uploadIndexes.add(position);
            }
        }
        if (uploadIndexes.size() != 0) {
            synchronized (ImageUploader.class) {
                completedCount = resultPaths.length - uploadIndexes.size();
                allFilesExist = true;
            }
            for (int position = 0; position < uploadIndexes.size(); position++) {
                uploadAt(uploadIndexes.get(position));
            }
        } else {
            uploadNext();
        }
    }

    private static void uploadAt(final int index) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                onFileCompressed(index, compressImage(localPaths.get(index)));
            }
        };
        executor.execute(task);
    }

    public static void reset() {
        retrying = false;
        mainHandler.removeCallbacks(nextUploadTask);
        context = null;
        uploadedImages = null;
        uploadedCount = 0;
        progressListener = null;
    }

    private static void uploadNext() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(nextUploadTask);
        } else {
            if (uploadedCount < localPaths.size()) {
                if ((uploadedCount == 0 && progressListener != null) || retrying) {
                    retrying = false;
                    if (progressListener != null) {
                        progressListener.onProgress(localPaths.size(), uploadedImages.size(), uploadedImages);
                    }
                }
                currentPath = resultPaths[uploadedCount];
                uploadFile(context, token, currentPath, false, resultListener);
            } else {
                reset();
            }
        }
    }

    static UploadResultListener resultListener = new UploadResultListener() {

        @Override
        public void onUploadResult(int code, String message, UploadImgData.UploadImgBean item) {

            if (item != null) {
                uploadedCount += 1;
                uploadedImages.add(item);
                if (progressListener != null) {
                    progressListener.onProgress(localPaths.size(), uploadedImages.size(), uploadedImages);
                }
                uploadNext();
            } else {
                if (progressListener != null) {
                    progressListener.onFinished(localPaths.size(), uploadedImages.size(), uploadedImages);
                } else {
                    reset();
                }
            }
        }
    };

    static Runnable nextUploadTask = new Runnable() {
        @Override
        public void run() {
            uploadNext();
        }
    };

    static Context context;
    static String token;
    static List<UploadImgData.UploadImgBean> uploadedImages;
    static int uploadedCount;
    static ArrayList<String> localPaths;
    static String currentPath;
    static UploadProgressListener progressListener;
    static String[] resultPaths;

    private static String compressImage(String imagePath) {
        String fileName = StringDecoder.decode("") + System.currentTimeMillis() + "_" + compressSeq.incrementAndGet();
        String dir = StoragePaths.siblingLeafDir;
        String filePath = dir + fileName;
        FileUtils.makeDirs(dir);
        File fin = new File(imagePath);
        Logger.e(StringDecoder.decode("") + fin.exists() + StringDecoder.decode("") + fin.toString(), new Object[0]);
        Bitmap bitmap = null;
        if (fin != null && fin.exists()) {
            bitmap = ImageUtils.decodeSampledBitmap(imagePath);
            if (bitmap != null) {
                ImageUtils.saveBitmap(bitmap, filePath);
            }
            if (bitmap != null) {
                bitmap.recycle();
                System.gc();
            }
        }
        return filePath;
    }
}
