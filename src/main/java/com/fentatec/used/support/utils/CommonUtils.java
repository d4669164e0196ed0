/*
 * Static helpers that check app state: whether an activity is the root of a running task, whether
 * a list is null or empty, and whether a string matches either the stored current-user value or an
 * entry in a stored list. Both of the string checks read through PreferenceUtils.getString2 under
 * decoded keys.
 */
package com.fentatec.used.support.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.strings.codec.runtime.core.StringDecoder;
import com.fentatec.used.App;

import java.util.List;

public class CommonUtils {
  /**
   * 判断activity是否运行
   *
   * @param context       上下文
   * @param activityClass XXXActivity.class
   * @return 是否运行
   */
  public static boolean isActivityRunning(Context context,Class activityClass) {
    Intent intent = new Intent(context,activityClass);
    // resolveActivity returns null when nothing in the system handles the intent, so the task scan
    // is skipped and the result stays false.
    ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
    boolean flag = false;
    if (cmpName != null) { // 说明系统中存在这个activity
      ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
      // Only up to 30 running tasks are inspected, and only each task's base activity is compared,
      // so an activity sitting above another one in a task is not found.
      List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(30);
      for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
        if (taskInfo.baseActivity.equals(cmpName)) {
          flag = true;
          break;
        }
      }
    }
    return flag;
  }

  public static <T> boolean isListEmpty(List<T> list) {
    return list == null || list.size() == 0;
  }

  public static boolean isCurrentUser(Context context, String identifier) {
    // A null or empty identifier is rejected before preferences are read, so it never matches a
    // missing stored value, which defaults to empty.
    if (TextUtils.isEmpty(identifier)) {
      return false;
    }
    return identifier.equals(PreferenceUtils.getString2(context,StringDecoder.decode(""),""));
  }

  public static boolean isInSavedList(String value) {
    if (!TextUtils.isEmpty(value)) {
      Context appContext = App.instance.getApplicationContext();
      String savedListString = PreferenceUtils.getString2(appContext,StringDecoder.decode(""),"");
      // split treats the decoded separator as a regular expression. Matching is exact and
      // case-sensitive, and an empty value returns false without touching preferences.
      String[] list = savedListString.split(StringDecoder.decode(""));
      for (String item : list) {
        if (item.equals(value)) {
          return true;
        }
      }
    }
    return false;
  }
}
