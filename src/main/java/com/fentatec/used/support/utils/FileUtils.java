package com.fentatec.used.support.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.encoded.strings.codec.util.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {
    static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));

    /**
     * 获取图片uri
     * @return uri
     */
    public static Uri getImageUri() {
        File imageFile = createImageFile();
        if (imageFile == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            String authority = StringDecoder.decode("");
            return FileProvider.getUriForFile(com.umeng.socialize.utils.ContextUtil.getContext(), authority, imageFile);
        } else {
            return Uri.fromFile(imageFile);
        }
    }

    /**
     * internal to create file
     */
    public static File createImageFile() {
        File file = null;
        if (isSdcardMounted()) {
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecoder.decode("");
            File fileFolder = new File(filePath);
            if (!fileFolder.exists()) {
                fileFolder.mkdir();
            }
            String imageName = dateFormat.format(new Date());//时间戳
            file = new File(fileFolder, imageName+StringDecoder.decode(""));
            try {
                file.createNewFile();
            } catch (IOException e) {

            }
        }

        return file;
    }

    /**
     * check sd card state
     */
    private static boolean isSdcardMounted() {
        return Environment.getExternalStorageState().equals(StringDecoder.decode(""));
    }

    public static void makeDirs(String filePath)  {
        File folder = new File(filePath);
        if (!folder.exists() || folder.isFile()){
            folder.mkdirs();
        }
    }

    public static boolean fileExists(String filePath) {
        File f = new File(filePath);
        return f.exists();
    }

    public static String getRealPathFromUri(Context context, Uri uri) {
        String ret = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null) {
                ret = uri.getPath();
            } else if (StringDecoder.decode("").equals(scheme)) {
                ret = uri.getPath();
            } else if (StringDecoder.decode("").equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(uri, new String[]{StringDecoder.decode("")}, null, null, null);
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(StringDecoder.decode(""));
                        if (index > -1) {
                            ret = cursor.getString(index);
                        }
                    }
                    cursor.close();
                }
            }
        }
        return ret;
    }

}
