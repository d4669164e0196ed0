/*
 * Stand-in for cn.jiguang.service.Protocol of the JPush core SDK (jcore), which is a native
 * (JNI) library not in the project. The stand-in does the same transport in Java: one TCP
 * connection per session id, packets written as they are and answers read into the caller's
 * buffer. Results: 0 (or the number of bytes read) when done, -991 without a connection,
 * -1 on a network error.
 */
package cn.jiguang.service;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

public class Protocol {

    private static final Map<Long, Socket> sockets = new HashMap<Long, Socket>();

    /** Connects the session to the server. */
    public static synchronized int InitPush(long session, String ip, int port) {
        close(session);
        try {
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(ip, port), 10000);
            sockets.put(session, socket);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    public static int SendData(long session, byte[] data, int flags) {
        Socket socket = socket(session);
        if (socket == null) {
            return -991;
        }
        try {
            socket.getOutputStream().write(data);
            socket.getOutputStream().flush();
            return 0;
        } catch (Exception e) {
            close(session);
            return -1;
        }
    }

    /** Reads one answer into the buffer, waiting at most the given seconds; the bytes read. */
    public static int RecvPush(long session, byte[] buffer, int timeoutSeconds) {
        Socket socket = socket(session);
        if (socket == null) {
            return -991;
        }
        try {
            socket.setSoTimeout(timeoutSeconds * 1000);
            InputStream in = socket.getInputStream();
            int read = in.read(buffer);
            if (read < 0) {
                close(session);
                return -1;
            }
            return read;
        } catch (Exception e) {
            return -1;
        }
    }

    /** Sends the login packet and reads the answer into the result buffer; 0 when answered. */
    public static int LogPush(long session, byte[] result, byte[] data, int flags) {
        int sent = SendData(session, data, flags);
        if (sent != 0) {
            return sent;
        }
        return RecvPush(session, result, 30) > 0 ? 0 : -1;
    }

    private static synchronized Socket socket(long session) {
        return sockets.get(session);
    }

    private static synchronized void close(long session) {
        Socket socket = sockets.remove(session);
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception ignored) {
            }
        }
    }
}
