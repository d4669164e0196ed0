/*
 * Stand-in for com.hyphenate.chat.EMGroupManager of the Hyphenate (Easemob) IM SDK, which is not
 * served. The app has no group chats and this stand-in keeps no groups.
 */
package com.hyphenate.chat;

public class EMGroupManager {

    /** Loads the signed-in user's groups from the local database: there are none here. */
    public void loadAllGroups() {
    }
}
