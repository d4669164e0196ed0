/*
 * Stand-in for cn.jiguang.core.Constants of the JPush core SDK (jcore), which is not in the
 * project's copy of its internals: the values the core SDK holds for the running process.
 */
package cn.jiguang.core;

public class Constants {

    /** The action of the core SDK's own messages to its service. */
    public static final String ACTION_NAME = "cn.jiguang.core.ACTION";

    public static String appKey = "";

    public static String packageName = "";

    public static long juid;

    public static String juToken = "";

    public static String extraInfo = "";
}
