package used.senba.com.thridlibrary.EaseChat.emojicon;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import used.senba.com.thridlibrary.R;

/**
 * The default emojis: one for each emoji picture of the library's resources (drawables named
 * ee_1, ee_2, ...), in number order. The value of each is its code "[ee_N]", which
 * {@link EmojiconHelper} draws as the picture of that name.
 */
public class EmojiconDataProvider {

    private static final String PREFIX = "ee_";

    private static EaseEmojicon[] emojicons;

    private EmojiconDataProvider() {
    }

    /**
     * Built once and cached. synchronized, so two first callers do not both build it. All callers
     * share the same returned array.
     */
    public static synchronized EaseEmojicon[] getEmojicons() {
        if (emojicons == null) {
            List<EaseEmojicon> list = new ArrayList<EaseEmojicon>();
            // The scan stops at the first missing number: with ee_1 to ee_3 and ee_5, ee_5 is left
            // out.
            for (int n = 1; ; n++) {
                Integer icon = drawable(PREFIX + n);
                if (icon == null) {
                    break;
                }
                list.add(new EaseEmojicon(icon, "[" + PREFIX + n + "]"));
            }
            emojicons = list.toArray(new EaseEmojicon[list.size()]);
        }
        return emojicons;
    }

    private static Integer drawable(String name) {
        try {
            Field field = R.drawable.class.getField(name);
            return field.getInt(null);
        } catch (NoSuchFieldException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
