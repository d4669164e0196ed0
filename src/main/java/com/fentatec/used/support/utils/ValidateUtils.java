package com.fentatec.used.support.utils;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.protection.runtime.text.codec.StringDecoder;

import java.util.List;
import java.util.regex.Pattern;

public class ValidateUtils {
    public static final String TAG = StringDecoder.decode("");

    public static boolean isNull(Object obj) {
        return obj == null ? true : false;
    }

    /**
     * 用正则校验字符串格式，不匹配时输出日志
     *
     * @param validated   string
     * @return true valid false
     */
    public static boolean isPatternMatchA(String validated) {
        boolean isTrue = false;
        if(!TextUtils.isEmpty(validated)){
            String regularExpression = StringDecoder.decode("");
            if (Pattern.matches(regularExpression, validated)) {
                isTrue = true;
            } else {
                Logger.d(TAG, validated+StringDecoder.decode(""));
            }
        }
        return isTrue;
    }

    /**
     * 用另一正则校验字符串格式，不匹配时输出日志
     *
     * @param validated   string
     * @return true valid false
     */
    public static boolean isPatternMatchB(String validated) {
        boolean isTrue = false;
        if (!TextUtils.isEmpty(validated)) {
            String regularExpression = StringDecoder.decode("");
            if (Pattern.matches(regularExpression, validated)) {
                isTrue = true;
            } else {
                Logger.d(TAG, validated+StringDecoder.decode(""));
            }
        }
        return isTrue;
    }
    public static <T> boolean isIndexOutOfBounds(List<T> list, int index) {
        return isListEmpty(list) || index > list.size() -1 || index < 0;
    }

    public static <T> boolean isIndexOutOfBounds(T[] array, int index){
        return array ==null || array.length ==0 || index > array.length -1 || index <0;
    }

    public static <T> T getOrNull(List<T> list, int index) {
        return isIndexOutOfBounds(list,index)?null:list.get(index);
    }

    public static <T> T getOrNull(T[] array, int index){
        return isIndexOutOfBounds(array,index)?null:array[index];
    }

    public static <T> boolean isListEmpty(List<T> list) {
        return list == null || list.size() == 0;
    }
}
