package com.umeng.socialize.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.umeng.socialize.Config;
import com.umeng.socialize.common.ImageFormat;
import com.umeng.socialize.net.utils.CryptoUtils;
import com.umeng.socialize.net.utils.HttpUtils;
import com.umeng.socialize.net.utils.ParamKeys;
import com.umeng.socialize.utils.DebugLog;
import com.umeng.socialize.utils.DeviceInfoUtils;
import com.umeng.socialize.utils.ImageCacheUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class UMImageSource extends BaseMediaObject {
    private CacheDir cacheDir;
    private BaseSource source = null;
    private WeakReference<Bitmap> bitmapRef = new WeakReference<Bitmap>(null);

    public UMImageSource(Context context, int resourceId) {
        createSource(context, resourceId);
    }

    public UMImageSource(Context context, Bitmap bmp) {
        createSource(context, bmp);
    }


    public UMImageSource(Context context, File file) {
        createSource(context, file);
    }

    public UMImageSource(Context context, String url) {
        super(url);
        WeakReference<Context> contextRef = new WeakReference<Context>(context);
        createSource(contextRef.get(), url);
    }

    public UMImageSource(Context context, byte[] bytes) {
        createSource(context, bytes);
    }

    private void createSource(Context context, Object object) {
        if (object instanceof File) {
            source = new FileSource((File) object);
        } else if (object instanceof String) {
            source = new UrlSource((String) object);
        } else if (object instanceof byte[]) {
            source = new ByteArraySource((byte[]) object);
        } else if (object instanceof Integer) {
            source = new ResourceSource(context, (Integer) object);
        } else if (object instanceof Bitmap) {
            source = new BitmapSource((Bitmap) object);
        } else {
            throw new RuntimeException(com.a.a.a.a.b_2.a(""));
        }

        source.setCacheDir(new CacheDir(context));
    }

    @Override
    public byte[] getBytes() {
        return loadBytes();
    }

    @Override
    public final Map<String, Object> toParams() {
        Map<String, Object> mParams = new HashMap<String, Object>();
        if (this.hasTitle()) {
            mParams.put(ParamKeys.KEY_TITLE, this.title);
            mParams.put(ParamKeys.KEY_MEDIA_TYPE, this.getMediaType());
        }
        return mParams;
    }


    private static byte[] compressToPng(byte[] datas) {
        byte[] retrunData = null;
        ByteArrayOutputStream baos = null;
        try {
            Options options = ImageCacheUtils.decodeOptionsFromBytes(datas);
            Bitmap bitmap = BitmapFactory.decodeByteArray(datas, 0, datas.length, options);
            baos = new ByteArrayOutputStream();
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                bitmap.recycle();
                System.gc();
            }
            retrunData = baos.toByteArray();
        } catch (Exception e) {
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                }
            }

        }
        return retrunData;
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.IMAGE;
    }

    public void setSize(int width, int height) {
        // TODO 当前不做处理
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public File getFile() {
        DebugLog.error(com.a.a.a.a.b_2.a("") + source.getFile());
        return source == null ? null : source.getFile();
    }

    public String getUrl() {
        return source == null ? null : source.getUrl();
    }

    public byte[] loadBytes() {
        return source == null ? null : source.getBytes();
    }

    public Bitmap getBitmap() {
        return source == null ? null : source.getBitmap();
    }

    interface Source {

        public File getFile();

        public String getUrl();

        public byte[] getBytes();

        public Bitmap getBitmap();
    }

    abstract static class BaseSource implements Source {

        public CacheDir cacheDir = null;

        public void setCacheDir(CacheDir cacheDir) {
            this.cacheDir = cacheDir;
        }
    }

    static class BitmapSource extends BaseSource {

        private Bitmap bitmap;

        public BitmapSource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public File getFile() {
            File file = null;
            OutputStream output = null;
            try {
                long startTime = System.currentTimeMillis();
                file = cacheDir.createFile(CryptoUtils.hash(bitmap.toString()));
                output = new FileOutputStream(file);

                int size = (bitmap.getRowBytes() * bitmap.getHeight() / 1024);

                DebugLog.debug(com.a.a.a.a.b_2.a("") + size + com.a.a.a.a.b_2.a(""));

                int quality = 100;
                if (size > cacheDir.maxSize) {
                    quality = (int) (quality * (cacheDir.maxSize / size));
                }

                DebugLog.debug(com.a.a.a.a.b_2.a("") + quality);

                if (!bitmap.isRecycled()) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
                }

                DebugLog.debug(com.a.a.a.a.b_2.a("") + file.getAbsolutePath());
                long endTime = System.currentTimeMillis();
                DebugLog.debug(com.a.a.a.a.b_2.a("") + (endTime - startTime)
                        + com.a.a.a.a.b_2.a(""));
            } catch (Exception e) {
                DebugLog.error(com.a.a.a.a.b_2.a("") + e.toString()
                        + com.a.a.a.a.b_2.a(""));
                file = null;
            } finally {
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                    }
                }

            }
            return file;
        }

        @Override
        public String getUrl() {
            return null;
        }

        @Override
        public byte[] getBytes() {
            return ImageCacheUtils.bitmapToBytes(bitmap);
        }

        @Override
        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    static class FileSource extends BaseSource {

        private File file;

        public FileSource(File file) {
            this.file = file;
        }

        @Override
        public File getFile() {
            return file;
        }

        @Override
        public String getUrl() {
            return null;
        }

        @Override
        public byte[] getBytes() {
            return loadBytes(file);
        }

        @Override
        public Bitmap getBitmap() {
            Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.toString(), opts);
            opts.inSampleSize = ImageCacheUtils.calculateInSampleSize(opts, ImageCacheUtils.targetWidth,
                    ImageCacheUtils.targetHeight);
            opts.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);

            return bitmap;
        }

        private byte[] loadBytes(File file) {
            byte[] bytes = null;
            if (file != null && file.getAbsoluteFile().exists()) {
                bytes = readFileBytes(file);
                if (bytes != null && bytes.length > 0) {
                    String type = ImageFormat.checkFormat(bytes);
                    if (!ImageFormat.FORMATS[1].equals(type)) {
                        bytes = compressToPng(bytes);
                    }
                } else {
                    bytes = null;
                }
            }
            return bytes;
        }

        private static byte[] readFileBytes(File file) {
            byte[] bytes = null;
            InputStream input = null;
            ByteArrayOutputStream output = null;
            try {
                input = new FileInputStream(file);
                output = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int numBytesRead = 0;
                while ((numBytesRead = input.read(buffer)) != -1) {
                    output.write(buffer, 0, numBytesRead);
                }
                bytes = output.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                }
            }
            return bytes;
        }
    }

    static class UrlSource extends BaseSource {

        private String url = null;

        public UrlSource(String url) {
            this.url = url;
        }

        @Override
        public File getFile() {
            File file = null;
            try {
                file = cacheDir.createFile(CryptoUtils.hash(url));
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(getBytes());
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                file = null;
            }
            return file;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public byte[] getBytes() {
            return HttpUtils.fetchBytes(url);
        }

        @Override
        public Bitmap getBitmap() {
            Bitmap bitmap = null;
            byte[] bytes = getBytes();
            if (bytes != null) {
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            return bitmap;
        }
    }

    static class ResourceSource extends BaseSource {

        private int resId = 0;
        private Context context;

        public ResourceSource(Context context, int resId) {
            this.context = context;
            this.resId = resId;
        }

        @Override
        public File getFile() {
            File file = null;
            FileOutputStream fos = null;
            InputStream inputStream = null;
            try {
                inputStream = context.getResources().openRawResourceFd(resId).createInputStream();
                file = cacheDir.createFile(CryptoUtils.hash(inputStream.toString()));
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[4096];
                int numBytesRead = 0;
                while ((numBytesRead = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, numBytesRead);
                }
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return file;
        }

        @Override
        public String getUrl() {
            return null;
        }

        @Override
        public byte[] getBytes() {
            byte[] bytes = null;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (!Config.isLoadImgByCompress) {
                Bitmap _bitmap = null;
                Resources res = context.getResources();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    _bitmap = drawableToBitmap(res.getDrawable(resId, null));
                } else {
                    _bitmap = drawableToBitmap(res.getDrawable(resId));
                }
                _bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                bytes = baos.toByteArray();
            } else {
                Options opt = new Options();
                opt.inPreferredConfig = Bitmap.Config.RGB_565;
                InputStream stream = context.getResources().openRawResource(resId);
                DebugLog.error(com.a.a.a.a.b_2.a(""));
                Bitmap bitmap = BitmapFactory.decodeStream(stream, null, opt);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                DebugLog.error(com.a.a.a.a.b_2.a(""));
                bytes = baos.toByteArray();
            }
            return bytes;
        }

        @Override
        public Bitmap getBitmap() {
            Bitmap bmp;
            if (!Config.isLoadImgByCompress) {
                bmp = BitmapFactory.decodeResource(context.getResources(), resId);
            } else {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                Options opt = new Options();
                opt.inPreferredConfig = Bitmap.Config.RGB_565;
                InputStream stream = context.getResources().openRawResource(resId);
                bmp = BitmapFactory.decodeStream(stream, null, opt);
            }
            return bmp;
        }
    }

    static class ByteArraySource extends BaseSource {

        private CacheDir cacheDir = new CacheDir();
        private byte[] data;

        public ByteArraySource(byte[] data) {
            this.data = data;
        }

        @Override
        public File getFile() {
            File file = null;
            try {
                file = cacheDir.createFile(generateName());
                file = writeBytes(data, file);
            } catch (IOException e) {
                DebugLog.error(com.a.a.a.a.b_2.a("") + e.toString()
                        + com.a.a.a.a.b_2.a(""));
            }
            return file;
        }

        @Override
        public String getUrl() {
            return null;
        }

        @Override
        public byte[] getBytes() {
            return data;
        }

        @Override
        public Bitmap getBitmap() {
            Bitmap bitmap = null;
            if (data != null) {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            }

            return bitmap;
        }

        public String generateName() {
            String name = String.valueOf(System.currentTimeMillis());
            return CryptoUtils.hash(name);
        }

        private File writeBytes(byte[] data, File file) {
            BufferedOutputStream out = null;
            try {
                out = new BufferedOutputStream(new FileOutputStream(file));
                out.write(data);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
            }
            return file;
        }
    }

    static class CacheDir {
        private static final String DIR_SUFFIX = com.a.a.a.a.b_2.a("");
        private String cachePath = "";

        /**
         * 默认最大允许压缩到<span style="color:red">2M</span>
         */
        public float maxSize = 2048f;

        public CacheDir() {
        }

        public CacheDir(Context context) {
            try {
				cachePath = context.getCacheDir().getCanonicalPath();
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
		}

        /**
         * 获取存储目录
         * 
         * @throws IOException
         *             存储目录获取失败
         */
        public File getDir() throws IOException {
            String baseDir = null;
            // 尝试存储卡目录
            if (DeviceInfoUtils.isExternalStorageMounted()) {
            	baseDir = Environment.getExternalStorageDirectory().getCanonicalPath();
            }
            // 尝试应用目录
            else if (!TextUtils.isEmpty(cachePath)) {
            	baseDir = cachePath;
            }
            // 不存在可用的存储目录
            else {
            	throw new IOException(com.a.a.a.a.b_2.a(""));
            }

            File dir = new File(baseDir + DIR_SUFFIX);
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            return dir;
        }

        /**
         * 创建文件
         * 
         * @param name
         *            文件名
         * @return {@link File}
         * @throws IOException
         *             文件创建失败
         */
        public File createFile(String name) throws IOException {
            File file = null;
            ImageCacheUtils.resetCacheDirectory();
            file = new File(getDir(), name);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            return file;
        }
        
    }

    static Bitmap drawableToBitmap(Drawable drawable) // drawable 转换成bitmap
    {
        int width = drawable.getIntrinsicWidth(); // 取drawable的长宽
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565; // 取drawable的颜色格式
        Bitmap bitmap = Bitmap.createBitmap(width, height, config); // 建立对应bitmap
        Canvas canvas = new Canvas(bitmap); // 建立对应bitmap的画布
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas); // 把drawable内容画到画布中
        return bitmap;
    }
}
