/*
 * Stand-in for cn.jpush.android.api.TagAliasCallback of the old JPush public API, which is not
 * served. Told the result of JPushInterface.setAlias (0 = success).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
