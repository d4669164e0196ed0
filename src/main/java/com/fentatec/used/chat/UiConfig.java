package com.fentatec.used.chat;

import com.fentatec.used.App;
import com.fentatec.used.R;
import com.fentatec.used.support.utils.SystemUtils;

/**
 * ui 配置
 */

public class UiConfig {

    public static final int DEFAULT_AVATAR_RES = R.drawable.default_av;
    public static final int LIST_PRESSED_COLOR_RES = R.color.list_pressed;
    public static final String KEY_D = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_E = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_F = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_G = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_H = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_I = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_L = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_M = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_N = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_O = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_P = com.strings.codec.core.util.StringDecoder.decode("");
    public static final String KEY_Q = com.strings.codec.core.util.StringDecoder.decode("");

    public static boolean isLoading = false;

    public static final int AVATAR_SIZE_PX = SystemUtils.dpToPx(App.instance, 25.0F);
    public static final int ITEM_SIZE_PX = SystemUtils.dpToPx(App.instance, 46.0F);
}
