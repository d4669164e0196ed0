package com.fentatec.used.support.utils;

import android.content.Context;
import android.os.Environment;

import com.protection.runtime.text.codec.StringDecoder;
import com.fentatec.used.chat.StoragePaths;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {
    /**
     * 获取缓存大小
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getDirSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                StringDecoder.decode(""))) {
            cacheSize += getDirSize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }

    /**
     * 清除缓存
     */
    public static void clearCache(Context context) {
        deleteRecursively(new File(StoragePaths.baseChildDir));
        if (Environment.getExternalStorageState().equals(
                StringDecoder.decode(""))) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    private static boolean deleteRecursively(File entry) {
        if (entry != null && entry.isDirectory()) {
            String[] list = entry.list();
            for (int i = 0; i < list.length; i++) {
                if (!deleteRecursively(new File(entry, list[i]))) {
                    return false;
                }
            }
        }
        return entry.delete();
    }

    public static long getDirSize(File dir) throws Exception {
        long size = 0;
        try {
            File[] listFiles = dir.listFiles();
            for (int i = 0; i < listFiles.length; i++) {
                if (listFiles[i].isDirectory()) {
                    size += getDirSize(listFiles[i]);
                } else {
                    size += listFiles[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1)
            return StringDecoder.decode("");

        double megaByte = kiloByte / 1024;
        if (megaByte < 1)
            return new BigDecimal(Double.toString(kiloByte)).setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode("");

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1)
            return new BigDecimal(Double.toString(megaByte)).setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode("");

        double teraByte = gigaByte / 1024;
        if (teraByte < 1)
            return new BigDecimal(Double.toString(gigaByte)).setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode("");
        else
            return new BigDecimal(teraByte).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString()
                    + StringDecoder.decode("");
    }
}
