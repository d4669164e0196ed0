/*
 * Wraps the app's default SharedPreferences: getPreferences loads and caches it once, and the
 * typed getters and putters all go through that cached instance. Each writer commits synchronously
 * on its own editor. The PREF_KEY constants are decoded key names. isLoggedIn counts the user as
 * logged in only when both a decoded key and PREF_KEY_D hold non-empty strings.
 */
package com.fentatec.used.support.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.strings.codec.runtime.core.StringDecoder;

public class PreferenceUtils {

  public static final String PREF_KEY_A = StringDecoder.decode("");

  public static final String PREF_KEY_B = StringDecoder.decode("");

  public static final String PREF_KEY_C = StringDecoder.decode("");

  public static final String PREF_KEY_D = StringDecoder.decode("");

  public static final String PREF_KEY_E = StringDecoder.decode("");

  public static final String PREF_KEY_F = StringDecoder.decode("");

  public static final String PREF_KEY_G = StringDecoder.decode("");

  public static final String PREF_KEY_H = StringDecoder.decode("");
  public static final String PREF_KEY_I = StringDecoder.decode("");

  /**
   * Cached from whichever Context is passed first; later Contexts matter only while this is still
   * null.
   */
  private static SharedPreferences preferences = null;
  private static SharedPreferences.Editor editor = null;


  public static SharedPreferences getPreferences(Context ctx) {
    if (preferences == null) {
      // The second null check inside the lock stops two threads that both saw null from loading
      // the preferences twice.
      synchronized (PreferenceUtils.class) {
        if (preferences == null) {
          preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        }
      }
    }
    return preferences;

  }

  private static SharedPreferences getSharedPrefs(Context ctx) {
    return getPreferences(ctx);
  }

  public static SharedPreferences.Editor getEditor() {
    if (editor == null) {
      // Reads the cached preferences directly, so getPreferences or any getter or putter must have
      // run first. The same editor is then handed out on every later call.
      editor = preferences.edit();
    }
    return editor;
  }

  public static boolean getBoolean3(Context ctx,String key) {
    return getSharedPrefs(ctx).getBoolean(key,false);
  }

  public static boolean isLoggedIn(Context ctx) {
    String firstValue = getString2(ctx,StringDecoder.decode(""),"");
    String secondValue = getString2(ctx,PREF_KEY_D,"");
    return !TextUtils.isEmpty(firstValue) && !TextUtils.isEmpty(secondValue);
  }

  public static void setTrue(Context ctx,String key) {
    // commit writes synchronously; its boolean result is discarded here and in the other putters.
    getSharedPrefs(ctx).edit().putBoolean(key,true).commit();
  }

  public static void putBoolean3(Context ctx,String key,boolean value) {
    getSharedPrefs(ctx).edit().putBoolean(key,value).commit();
  }

  public static void putString2(Context ctx,String key,String value) {
    getSharedPrefs(ctx).edit().putString(key,value).commit();
  }

  public static String getString2(Context ctx,String key,String defaultValue) {
    return getSharedPrefs(ctx).getString(key,defaultValue);
  }

  /**
   * The Boolean default is unboxed, so a null default throws NullPointerException.
   */
  public static boolean getBoolean2(Context ctx,String key,Boolean defaultValue) {
    return getSharedPrefs(ctx).getBoolean(key,defaultValue);
  }

  public static void putBoolean2(Context ctx,String key,Boolean value) {
    getSharedPrefs(ctx).edit().putBoolean(key,value).commit();
  }

  public static void putInt2(Context ctx,String key,int value) {
    getSharedPrefs(ctx).edit().putInt(key,value).commit();
  }

  public static Integer getInt2(Context ctx,String key,int defaultValue) {
    return getSharedPrefs(ctx).getInt(key,defaultValue);
  }

  public static void putLong2(Context ctx,String key,long value) {
    getSharedPrefs(ctx).edit().putLong(key,value).commit();
  }

  public static Long getLong2(Context ctx,String key,long defaultValue) {
    return getSharedPrefs(ctx).getLong(key,defaultValue);
  }

}
