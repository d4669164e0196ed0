/*
 * Stand-in for cn.jiguang.handler.ErrorTracker of the JPush core SDK (jcore), which is not in
 * the project's copy of its internals: remembers the last register and login result codes.
 */
package cn.jiguang.handler;

public class ErrorTracker {

    private static final ErrorTracker instance = new ErrorTracker();

    private volatile int registerCode = -1;
    private volatile int loginCode = -1;

    public static ErrorTracker getInstance() {
        return instance;
    }

    public void recordRegisterCode(int code) {
        registerCode = code;
    }

    public void recordLoginCode(int code) {
        loginCode = code;
    }
}
