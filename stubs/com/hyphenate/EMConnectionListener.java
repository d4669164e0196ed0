/*
 * Stand-in for com.hyphenate.EMConnectionListener of the Hyphenate (Easemob) IM SDK, which is not
 * served. Told when the signed-in user connects and when the connection is lost.
 */
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
