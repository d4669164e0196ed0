/*
 * Stand-in for com.hyphenate.EMError of the Hyphenate (Easemob) IM SDK, which is not served:
 * the error codes this stand-in reports (the SDK's own values; the app tests 200 and 201).
 */
package com.hyphenate;

public class EMError {

    public static final int USER_ALREADY_LOGIN = 200;

    public static final int USER_NOT_LOGIN = 201;

    public static final int USER_ILLEGAL_ARGUMENT = 205;

    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;

    public static final int USER_REMOVED = 207;
}
