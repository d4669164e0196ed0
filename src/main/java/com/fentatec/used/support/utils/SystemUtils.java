package com.fentatec.used.support.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.orhanobut.logger.Logger;
import com.protection.runtime.text.codec.StringDecoder;
import com.fentatec.used.App;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class SystemUtils {
    public static String TAG = StringDecoder.decode("");

    /**
     * dp转px
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        Logger.d(StringDecoder.decode("") + scale);
        return (int) (px / scale + 0.5f);
    }

    public static int pxToSp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        Logger.d(StringDecoder.decode("") + scale);
        return (int) (px / scale + 0.5f);
    }

    public static boolean writeStringToFile(String source, String destPath) {
        BufferedReader inputStream = null;
        BufferedWriter outputStream = null;
        boolean result = true;
        try {
            File destFile = new File(destPath);
            if (!destFile.getParentFile().exists())
                destFile.getParentFile().mkdirs();
            inputStream = new BufferedReader(new StringReader(source));
            outputStream = new BufferedWriter(new FileWriter(destFile));
            char[] buffer = new char[1024];
            int readBytes;
            while ((readBytes = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, readBytes);
            }
            outputStream.flush();
            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    static final int bufferSize = 4096;


    public static String readStream(InputStream is, String charset) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] bytes;
        byte[] buffer = new byte[bufferSize];
        int readBytes;
        while ((readBytes = is.read(buffer, 0, bufferSize)) != -1) {
            bos.write(buffer, 0, readBytes);
        }
        bytes = bos.toByteArray();
        return new String(bytes, charset);
    }

    /**
     * 读取文件转成String，出错时返回null
     */
    public static String readFileToString(File file, String charset) {
        InputStreamReader inputStreamReader = null;
        StringWriter sw = new StringWriter();
        String result = null;
        try {

            if (charset == null || "".equals(charset.trim())) {
                inputStreamReader = new InputStreamReader(
                        new FileInputStream(file));
            } else {
                inputStreamReader = new InputStreamReader(
                        new FileInputStream(file), charset);
            }
            char[] buf = new char[1024];
            int len;
            while (-1 != (len = inputStreamReader.read(buf))) {
                sw.write(buf, 0, len);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return result;
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (sw != null) {
            result = sw.toString();
        }
        return result;
    }

    /**
     * 屏幕宽度
     */
    public static int getScreenWidth() {
        return App.instance.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度
     */
    public static int getScreenHeight() {
        return App.instance.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * VERSION_CODES.JELLY_BEAN 4.1/API 16
     * VERSION_CODES.JELLY_BEAN_MR1 4.2/API 17
     * VERSION_CODES.KITKAT 4.4/API 19
     * VERSION_CODES.LOLLIPOP 5.0/API 21
     * <p/>
     * 获取屏幕物理高度　(包含导航键）
     */
    public static int getRealScreenHeight(Activity activity) {
        //屏幕实际高度
        int realHeight;
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= 17) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getRealMetrics(displayMetrics);
            realHeight = displayMetrics.heightPixels;
        } else if (Build.VERSION.SDK_INT >= 14) {
            try {
                Method method = Display.class.getMethod(StringDecoder.decode(""));
                Display.class.getMethod(StringDecoder.decode(""));
                realHeight = (Integer) method.invoke(display);
            } catch (Exception e) {
                realHeight = display.getHeight();
            }
        } else {
            realHeight = display.getHeight();
        }
        return realHeight;
    }

    /**
     * 按名称读取系统尺寸资源，找不到时返回0
     */
    private static int getSystemDimensionSize(Context context) {
        int size = 0;
        Resources res = context.getResources();
        int resourceId = res.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        if (resourceId > 0) {
            size = res.getDimensionPixelSize(resourceId);
        }
        return size;
    }

    /**
     * 获取手机品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取app版本号
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi;

            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取app版本号
     */
    public static String getVersionName(Context context) {
        String versionName = StringDecoder.decode("");
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi;

            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;

    }

    /**
     * 根据资源获取ColorStateList  当id为0时，返回为null
     */
    public static ColorStateList getColorStateList(int id) {
        ColorStateList colorStateList = null;
        try {
            XmlResourceParser xml = App.instance.getResources().getXml(id);
            colorStateList = ColorStateList.createFromXml(App.instance.getResources(), xml);
        } catch (Exception e) {
        }
        return colorStateList;
    }

    /**
     * 格式化保留两位小数的值
     */
    public static String formatTwoDecimals(double value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        return String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                .doubleValue());
    }

    public static File renameFile(String newFileName, File file) {
        File fromFile = file.getParentFile();
        File fn = new File(fromFile, file.getName());
        File newName = new File(fromFile, newFileName);
        fn.renameTo(newName);
        return newName;
    }

    /**
     * 判断俩String数组所包含的String由于不同俩相等
     */
    public static boolean isSameStringArray(String[] scores, String[] scores2) {
        Arrays.sort(scores);
        Arrays.sort(scores2);
        return Arrays.equals(scores, scores2);
    }

    /**
     * 通过反射设置或清除窗口属性中的标志位
     */
    static public boolean setWindowFlag(Window window, boolean bits) {
        boolean res = true;
        if (window != null) {
            try {
                WindowManager.LayoutParams winParams = window.getAttributes();
                Class<?> c = WindowManager.LayoutParams.class;
                Field field = c.getDeclaredField(StringDecoder.decode(""));
                field.setAccessible(true);
                int mask = field.getInt(null);
                field = c.getDeclaredField(StringDecoder.decode(""));
                field.setAccessible(true);
                int winParam = field.getInt(winParams);
                if (bits) {
                    winParam |= mask;
                } else {
                    winParam &= ~mask;
                }
                field.setInt(winParams, winParam);
                window.setAttributes(winParams);
            } catch (Exception e) {
                res = false;
            }
        } else {
            res = false;
        }
        return res;
    }

    /**
     * 通过反射读取标志常量，并调用窗口方法设置或清除该标志
     */
    public static boolean setWindowFlagByMethod(Window window, boolean enable) {
        boolean res = true;
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                Class<?> flagClass = Class.forName(StringDecoder.decode(""));
                int flag = flagClass.getField(StringDecoder.decode("")).getInt(flagClass);
                Method method = clazz.getMethod(StringDecoder.decode(""), int.class, int.class);
                if (enable) {
                    method.invoke(window, flag, flag);
                } else {
                    method.invoke(window, 0, flag);
                }
            } catch (Exception e) {
                res = false;
            }
        } else {
            res = false;
        }
        return res;
    }

    public static int getVisibleHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        return rect.height();
    }

    public static int getVisibleTop(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        return rect.top;
    }



    public static String getFileDigest(File file){
        String result=null;
        //获取摘要器 MessageDigest
        MessageDigest messageDigest=null;
        try {
            messageDigest = MessageDigest.getInstance(StringDecoder.decode(""));
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG,StringDecoder.decode(""),e);
            return result;
        }
        //通过文件输入流读取文件数据，然后将数据给摘要器

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            Log.e(TAG,StringDecoder.decode(""), e);
            return result;
        }

        byte[] buffer = new byte[1024*8];
        int length=-1;
        try {
            while ((length=fis.read(buffer))>0){//读
                messageDigest.update(buffer,0,length);//更新
            }
            //摘要计算
            byte[] digestBytes = messageDigest.digest();
            //转成16进制的整数形式
            BigInteger bigInteger = new BigInteger(1, digestBytes);
            result = String.format(StringDecoder.decode(""), bigInteger.toString(16)).replace(' ', '0');

        } catch (IOException e) {
            throw new RuntimeException(StringDecoder.decode(""),e);
        }finally {
            try {
                fis.close();
            } catch (IOException e) {
                Log.e(TAG,StringDecoder.decode(""), e);
            }
        }

        return  result;
    }
}
