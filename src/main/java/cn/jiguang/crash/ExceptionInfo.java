/*
 * Holds an exception's type, message, stack and count, and joins them into one string with table
 * separators in toString.
 */
package cn.jiguang.crash;

import com.shared.strings.codec.core.StringDecoder;

final class ExceptionInfo {
    String type = "";
    String message = "";
    String stack = "";
    int count = 0;

    @Override
    public final String toString() {
        return this.type + StringDecoder.decode("") + this.message + StringDecoder.decode("") + this.stack + StringDecoder.decode("") + this.count;
    }
}
