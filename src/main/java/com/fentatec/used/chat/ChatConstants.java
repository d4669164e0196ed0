package com.fentatec.used.chat;

public class ChatConstants {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_SEVEN = 7;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_ZERO = 0;

    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;
    public static final int CODE_FIVE = 5;
    public static final int CODE_SIX = 6;
    public static final int CODE_SEVEN = 7;
    public static final int CODE_EIGHT = 8;
    public static final int CODE_NINE = 9;
    public static final int CODE_TEN = 10;
    public static final int CODE_ELEVEN = 11;

    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;

    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;

    public static final String KEY_A = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_B = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_C = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_D = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_E = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_F = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_G = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_H = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_I = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_J = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_N = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_O = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_P = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_Q = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_R = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_S = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_T = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_U = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_V = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_W = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_X = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_Y = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_Z = com.strings.codec.core.util.StringDecoder.decode("");

    public static final String KEY_UPPER_A = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_UPPER_B = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_UPPER_C = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_UPPER_D = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_UPPER_E = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_UPPER_F = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_UPPER_G = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_UPPER_H = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_UPPER_I = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_UPPER_J = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_UPPER_K = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_UPPER_L = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_UPPER_M = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_UPPER_N = com.strings.codec.core.util.StringDecoder.decode("");

    public static final String KEY_UPPER_O = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_UPPER_P = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_UPPER_Q = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_UPPER_R = com.strings.codec.core.util.StringDecoder.decode("");

    public static final String SUFFIX_B = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String SUFFIX_C = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String SUFFIX_D = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String SUFFIX_A = com.strings.codec.core.util.StringDecoder.decode("");

    public static String sessionKey = "";
    public static String sessionValue = "";
    public static String sessionToken = "";
}
