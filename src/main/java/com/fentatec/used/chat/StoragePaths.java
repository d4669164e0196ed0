package com.fentatec.used.chat;

import android.os.Environment;

/**
 * 存储路径
 */
public class StoragePaths {
    public static final String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String baseDir = externalRoot + com.strings.codec.core.util.StringDecoder.decode("");
    public static final String baseChildDir = baseDir + com.strings.codec.core.util.StringDecoder.decode("");
    public static final String siblingDir = baseDir + com.strings.codec.core.util.StringDecoder.decode("");
    public static final String siblingChildDir = siblingDir + com.strings.codec.core.util.StringDecoder.decode("");
    public static final String siblingLeafDir = siblingChildDir + com.strings.codec.core.util.StringDecoder.decode("");
}
