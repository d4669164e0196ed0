package com.fentatec.used.chat;

public class MiscConstants {

    public static final String MISC_LABEL = com.strings.codec.core.util.StringDecoder.decode("");
}
