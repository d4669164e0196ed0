/*
 * Pairs one EMMessage with its IMUser, an int flag that starts at 0, and a timeRegulation string.
 * Two decoded string constants are also exposed.
 */
package com.fentatec.used.network.model.message;

import com.app.support.text.codec.StringDecoder;
import com.hyphenate.chat.EMMessage;

public class IMMessage {
    public static final String TIME_RE_DATE = StringDecoder.get("KygjH28MG30mVQ==");
    public static final String TIME_RE_TIME = StringDecoder.get("GhlgCyw=");
    public EMMessage message;
    public int isCode = 0;
    public IMConversation.IMUser user;
    public String timeRegulation;
}
