/*
 * Reads ints, shorts, bytes, longs and byte ranges from a ByteBuffer without letting any exception
 * escape to the caller. Each read method tries a single ByteBuffer get. On any exception it calls
 * logException, which logs the response, the buffer state and the stack trace. It then sets
 * response.code to ERROR_CODE when a response is given, and returns a fallback value: -1, null or
 * 0L. The only shared state is the static messages table, filled once when the class loads.
 */
package cn.jiguang.api.codec;

import cn.jiguang.api.BaseResponse;
import cn.jiguang.log.Logger;
import com.protection.strings.runtime.util.StringDecoder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class BufferReader {

    /**
     * Set on response.code whenever a read fails. Callers should test this rather than the return
     * value, because -1 or 0 can also be real data read from the buffer.
     */
    public static final int ERROR_CODE = 10000;
    /**
     * Texts picked by index inside logException: 0 and 1 prefix the two log lines, 2 stands in for
     * a null buffer, 3 separates the response from the buffer, and 4 is the first argument to both
     * Logger.error calls.
     */
    private static final String[] messages;

    static {
        // Five entries; each is built from StringDecoder output, transformed in place and interned
        // before the array is published to messages.
        String[] pool = new String[5];
        for (int index = 0; index < pool.length; index++) {
            char[] chars = StringDecoder.decode("").toCharArray();
            int length = chars.length;
            int position = 0;
            // 解码字符串表：每个字符与按位置循环取的值异或
            do {
                // The key repeats every five characters, so position 7 uses the same key as
                // position 2, which is 42.
                int key;
                switch (position % 5) {
                    case 0:
                        key = 80;
                        break;
                    case 1:
                        key = 82;
                        break;
                    case 2:
                        key = 42;
                        break;
                    case 3:
                        key = 63;
                        break;
                    default:
                        key = 92;
                        break;
                }
                chars[position] = (char) (key ^ chars[position]);
                position++;
            } while (position < length);
            pool[index] = new String(chars).intern();
        }
        messages = pool;
    }

    /**
     * Reads four bytes in the buffer's current byte order and advances the position by 4. If fewer
     * than 4 bytes remain, ByteBuffer throws without moving the position, and the method logs,
     * flags the response and returns -1.
     */
    public static int readInt(ByteBuffer buffer, BaseResponse response) {
        try {
            return buffer.getInt();
        } catch(BufferUnderflowException e) {
            BufferReader.logException(e.fillInStackTrace(), response, buffer);
        } catch(BufferOverflowException e) {
            BufferReader.logException(e.fillInStackTrace(), response, buffer);
        } catch(Exception e) {
            BufferReader.logException(e.fillInStackTrace(), response, buffer);
        }

        // A null response is accepted; in that case only the fallback value signals the failure.
        if(response != null) {
            response.code = ERROR_CODE;
        }

        return -1;
    }

    /**
     * Builds a context string from response.toString() and the buffer's toString (which reports
     * position, limit and capacity), and logs it. It then logs the full stack trace. The returned
     * context string is ignored by every read method shown.
     */
    private static String logException(Throwable throwable, BaseResponse response, ByteBuffer buffer) {
        String trace;
        StringBuilder builder = new StringBuilder();
        // Without a response, the context is empty and the first log line carries only the
        // messages[0] prefix.
        if(response != null) {
            builder.append(response.toString());
            builder.append(new StringBuilder(messages[3]).append((buffer == null ? messages[2] : buffer.toString())).toString());
        }

        Logger.error(messages[4], new StringBuilder(messages[0]).append(builder.toString()).toString());
        // The trace rendering is guarded so that a failure while printing cannot escape into the
        // read path that called this method.
        try {
            StringWriter writer = new StringWriter();
            throwable.printStackTrace(new PrintWriter(writer));
            trace = writer.toString();
            Logger.error(messages[4], new StringBuilder(messages[1]).append(trace).toString());
        }
        catch(Exception ignored) {
        }

        return builder.toString();
    }

    /**
     * Bulk-reads exactly bytes.length bytes and returns the same buffer on success. On underflow
     * ByteBuffer transfers nothing, so the array keeps its old contents and null is returned.
     */
    public static ByteBuffer readBytes(ByteBuffer buffer, byte[] bytes, BaseResponse response) {
        try {
            return buffer.get(bytes);
        } catch(BufferUnderflowException e) {
            BufferReader.logException(e.fillInStackTrace(), response, buffer);
        } catch(BufferOverflowException e) {
            BufferReader.logException(e.fillInStackTrace(), response, buffer);
        } catch(Exception e) {
            BufferReader.logException(e.fillInStackTrace(), response, buffer);
        }

        if(response != null) {
            response.code = ERROR_CODE;
        }

        return null;
    }

    /**
     * Returns -1 on failure. ByteCodec.readShortString treats any negative result as an unusable
     * length.
     */
    public static short readShort(ByteBuffer buffer, BaseResponse response) {
        try {
            return buffer.getShort();
        } catch(BufferUnderflowException e) {
            BufferReader.logException(e.fillInStackTrace(), response, buffer);
        } catch(BufferOverflowException e) {
            BufferReader.logException(e.fillInStackTrace(), response, buffer);
        } catch(Exception e) {
            BufferReader.logException(e.fillInStackTrace(), response, buffer);
        }

        if(response != null) {
            response.code = ERROR_CODE;
        }

        return -1;
    }

    /**
     * Returns a boxed Byte so that null can mark a failure; no byte value read from the buffer can
     * be confused with it.
     */
    public static Byte readByte(ByteBuffer buffer, BaseResponse response) {
        try {
            return Byte.valueOf(buffer.get());
        } catch(BufferUnderflowException e) {
            BufferReader.logException(e.fillInStackTrace(), response, buffer);
        } catch(BufferOverflowException e) {
            BufferReader.logException(e.fillInStackTrace(), response, buffer);
        } catch(Exception e) {
            BufferReader.logException(e.fillInStackTrace(), response, buffer);
        }

        if(response != null) {
            response.code = ERROR_CODE;
        }

        return null;
    }

    /**
     * Unlike the int and short readers, this one falls back to 0L rather than -1.
     */
    public static long readLong(ByteBuffer buffer, BaseResponse response) {
        try {
            return buffer.getLong();
        } catch(BufferUnderflowException e) {
            BufferReader.logException(e.fillInStackTrace(), response, buffer);
        } catch(BufferOverflowException e) {
            BufferReader.logException(e.fillInStackTrace(), response, buffer);
        } catch(Exception e) {
            BufferReader.logException(e.fillInStackTrace(), response, buffer);
        }

        if(response != null) {
            response.code = ERROR_CODE;
        }

        return 0L;
    }
}
