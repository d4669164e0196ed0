package com.umeng.fb.util;

import android.content.Context;

import java.io.File;

import com.strings.codec.text.runtime.StringDecoder;

public class FileUtils {
    private static final String LOG_TAG;

    static {
        LOG_TAG = FileUtils.class.getName();
    }

    public static synchronized boolean ensureDirectory(String str) {
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
        return true;
    }

    public static synchronized void deleteInBackground(final String str) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(str);
                if (file.exists()) {
                    if (file.isFile()) {
                        file.delete();
                    } else if (file.isDirectory()) {
                        for (File file2 : file.listFiles()) {
                            file2.delete();
                        }
                    }
                }
            }
        }).start();
    }

    public static void clearFilesDir(Context context) {
        deleteInBackground(getCachePath(context));
    }

    public static void clearNamedDirectory(Context context, String str) {
        deleteInBackground(getFilesRootPath(context) + str + StringDecoder.decode(""));
    }

    public static boolean fileExists(String str) {
        return new File(str).exists();
    }

    public static String getFilesRootPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + StringDecoder.decode("");
    }

    public static String getSubPath(Context context, String str) {
        return getDataPath(context) + str + StringDecoder.decode("");
    }

    public static String getDataPath(Context context) {
        String absolutePath = context.getFilesDir().getAbsolutePath();
        String suffix = StringDecoder.decode("");
        String str = absolutePath + suffix;
        ensureDirectory(str);
        return str;
    }

    public static String getCachePath(Context context) {
        String str = context.getFilesDir().getAbsolutePath() + StringDecoder.decode("");
        LogUtils.debug(LOG_TAG, StringDecoder.decode("") + str);
        return str;
    }
}
