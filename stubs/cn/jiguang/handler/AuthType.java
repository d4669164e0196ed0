/*
 * Stand-in for cn.jiguang.handler.AuthType of the JPush core SDK (jcore), which is not in the
 * project's copy of its internals: the kind of authorisation the device holds.
 */
package cn.jiguang.handler;

public enum AuthType {
    DEFAULT
}
