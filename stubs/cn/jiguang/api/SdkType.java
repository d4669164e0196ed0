/*
 * Stand-in for cn.jiguang.api.SdkType of the JPush core SDK (jcore), which is not in the
 * project's copy of its internals: the SDKs that run on the core.
 */
package cn.jiguang.api;

public enum SdkType {
    JCORE, JPUSH, JANALYTICS, JSHARE
}
