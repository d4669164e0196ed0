package com.umeng.fb.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import com.umeng.fb.data.ConversationStore;
import com.umeng.fb.res.TimeStringRes;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class CommonUtils
{
  private static final String TAG = CommonUtils.class.getName();
  
  public static final String SYS_PROP = System.getProperty(com.strings.codec.base.util.StringDecoder.decode(""));
  private static String justNowText = null;
  private static String minutesAgoFormat = null;
  private static SimpleDateFormat sameYearFormat = null;
  private static SimpleDateFormat otherYearFormat = null;
  
  public static JSONObject buildDeviceInfo(Context context)
  {
    JSONObject deviceInfoObj = new JSONObject();
    try
    {
      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), DeviceUtils.getDeviceId(context));
      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), DeviceUtils.getEncryptedDeviceId(context));
      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), Build.MODEL);
      

      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), DeviceUtils.getMetaDataString(context));
      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), DeviceUtils.getMetaDataValue(context));
      

      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), DeviceUtils.getVersionName(context));
      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), DeviceUtils.getVersionCode(context));
      

      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), com.strings.codec.base.util.StringDecoder.decode(""));
      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), com.strings.codec.base.util.StringDecoder.decode(""));
      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), com.strings.codec.base.util.StringDecoder.decode(""));
      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), Build.VERSION.RELEASE);
      

      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), DeviceUtils.getCountryAndLanguage(context)[0]);
      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), DeviceUtils.getCountryAndLanguage(context)[1]);
      

      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), DeviceUtils.getTimeZoneOffset(context));
      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), DeviceUtils.getRealResolution(context));
      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), DeviceUtils.getNetworkType(context)[0]);
      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), DeviceUtils.getNetworkType(context)[1]);
      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), DeviceUtils.getOperatorName(context));
      
      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), DeviceUtils.getCpuInfo());
      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), DeviceUtils.getPackageName(context));
      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), ConversationStore.getInstance(context).getDeviceToken());
      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), DeviceUtils.getMacAddress(context));
      deviceInfoObj.put(com.strings.codec.base.util.StringDecoder.decode(""), com.strings.codec.base.util.StringDecoder.decode(""));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return deviceInfoObj;
  }
  
  public static String hashString(String plaintext) {
    if (plaintext == null) {
      return null;
    }
    try {
      byte[] message = plaintext.getBytes();
      MessageDigest md = MessageDigest.getInstance(com.strings.codec.base.util.StringDecoder.decode(""));
      md.reset();
      md.update(message);
      byte[] digest = md.digest();
      StringBuffer hexString = new StringBuffer();
      for (int i = 0; i < digest.length; i++) {
        hexString.append(String.format(com.strings.codec.base.util.StringDecoder.decode(""), new Object[] { Byte.valueOf(digest[i]) }));
      }
      return hexString.toString();
    } catch (Exception localException) {
      // Digest unavailable: fall back to a filtered copy of the input
      return plaintext.replaceAll(com.strings.codec.base.util.StringDecoder.decode(""), "");
    }
  }
  
  public static String hashHex(String input)
  {
    String hashtext = "";
    try {
      MessageDigest messageDigest = MessageDigest.getInstance(com.strings.codec.base.util.StringDecoder.decode(""));
      messageDigest.update(input.getBytes());
      byte[] digestBytes = messageDigest.digest();
      StringBuffer hexString = new StringBuffer();
      for (int i = 0; i < digestBytes.length; i++) {
        hexString.append(Integer.toHexString(digestBytes[i] & 0xFF));
      }
      hashtext = hexString.toString();
    }
    catch (NoSuchAlgorithmException e) {
      LogUtils.error(TAG, com.strings.codec.base.util.StringDecoder.decode(""), e);
    }
    
    return hashtext;
  }
  
  public static void launchApp(Context con, String packageName)
  {
    Intent intent = con.getPackageManager().getLaunchIntentForPackage(packageName);
    if (intent == null) {
      return;
    }
    con.startActivity(intent);
  }
  
  public static boolean openUrl(Context con, String url) {
    boolean boo = true;
    try {
      con.startActivity(new Intent(com.strings.codec.base.util.StringDecoder.decode(""), Uri.parse(url)));
    } catch (Exception e) {
      boo = false;
      e.printStackTrace();
    }
    return boo;
  }
  
  public static String formatRelativeTime(Context context, long time) {
    String formattedTime = null;
    boolean isSameYear = false;
    
    Date currentDate = new Date();
    Date oldDate = new Date(time);
    
    Calendar calendar1 = Calendar.getInstance();
    calendar1.setTime(currentDate);
    Calendar calendar2 = Calendar.getInstance();
    calendar2.setTime(oldDate);
    if (calendar1.get(1) == calendar2.get(1)) {
      isSameYear = true;
    }
    

    long m = (currentDate.getTime() - time) / 60000L;
    if (m < 1L) {
      if (justNowText == null) justNowText = context.getResources().getString(TimeStringRes.getTimeStringId1(context));
      formattedTime = justNowText;
    } else if (m < 30L) {
      if (minutesAgoFormat == null) minutesAgoFormat = context.getResources().getString(TimeStringRes.getTimeStringId2(context));
      formattedTime = String.format(minutesAgoFormat, new Object[] { Long.valueOf(m) });
    } else if (isSameYear) {
      if (sameYearFormat == null) sameYearFormat = new SimpleDateFormat(context.getResources().getString(TimeStringRes.getTimeStringId3(context)), Locale.CHINA);
      formattedTime = sameYearFormat.format(oldDate);
    } else {
      if (otherYearFormat == null) otherYearFormat = new SimpleDateFormat(context.getResources().getString(TimeStringRes.getTimeStringId4(context)), Locale.CHINA);
      formattedTime = otherYearFormat.format(oldDate);
    }
    return formattedTime;
  }
  
  public static boolean isNullOrEmpty(String s) {
    return (s == null) || (s.length() == 0);
  }
  
  @SuppressLint({"NewApi"})
  public static void applyEdits(SharedPreferences.Editor editor) {
    if (Build.VERSION.SDK_INT >= 9) {
      editor.apply();
    } else {
      editor.commit();
    }
  }
}
