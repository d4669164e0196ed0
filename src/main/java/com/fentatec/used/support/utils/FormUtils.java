package com.fentatec.used.support.utils;

import android.widget.EditText;

import com.encoded.strings.codec.util.StringDecoder;
import com.fentatec.used.App;
import com.fentatec.used.support.view.CleanableEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormUtils {

    public static boolean isValidInput(String input){
        if(input == null || input.equals(""))
            return false;
        Pattern r = Pattern.compile(StringDecoder.decode(""));
        Matcher m = r.matcher(input);
        return m.matches();
    }

    /**
     * format number
     * Shortens a count with at most one decimal digit; counts above 9999999 give an empty string.
     */
    public static String formatCount(int count){
        String cs = "";
        if(count <= 999){
            cs = String.valueOf(count);
        }else if(count <= 9999){
            int m = count % 1000 / 100;
            cs = (count/1000) + (m == 0 ? StringDecoder.decode("") : StringDecoder.decode("")+m+StringDecoder.decode(""));
        }else if(count <= 99999) {
            int m = count % 10000 / 1000;
            cs = (count/10000) + (m == 0 ? StringDecoder.decode("") : StringDecoder.decode("")+m+StringDecoder.decode(""));
        }else if(count <= 9999999) {
            cs = (count/10000) + StringDecoder.decode("");
        }
        return cs;
    }

    /**
     * 显示错误
     */
    public static void showError(EditText baseEditText,int stringId){
        baseEditText.setError(App.instance.getString(stringId));
        if(baseEditText instanceof CleanableEditText)
            ((CleanableEditText)baseEditText).setShakeAnimation();
        baseEditText.setFocusable(true);
        baseEditText.setFocusableInTouchMode(true);
        baseEditText.requestFocus();
    }

}
