package used.senba.com.thridlibrary.EaseChat.emojicon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns chat text into a Spannable in which each emoji code "[name]" whose name is a drawable
 * of the app (R.drawable.name) is drawn as that picture, in line with the text; other text stays
 * as it is.
 */
public class EmojiconHelper {

    /**
     * Names may use only letters, digits and underscores: "[ee_12]" matches, with group 1 "ee_12".
     */
    private static final Pattern EMOJI_CODE = Pattern.compile("\\[([A-Za-z0-9_]+)\\]");
    private static final float EMOJI_SIZE_DP = 20f;

    private EmojiconHelper() {
    }

    public static Spannable toSpannable(Context context, CharSequence text) {
        // Null text becomes empty, so the result is never null.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        // Example: 20 dp at density 3.0 gives pictures 60 px square.
        int size = Math.round(EMOJI_SIZE_DP * context.getResources().getDisplayMetrics().density);
        Matcher matcher = EMOJI_CODE.matcher(spannable);
        while (matcher.find()) {
            int resId = context.getResources().getIdentifier(matcher.group(1), "drawable", context.getPackageName());
            // getIdentifier returns 0 for an unknown name, and such a code stays plain text.
            if (resId == 0) {
                continue;
            }
            Drawable drawable = context.getResources().getDrawable(resId, context.getTheme());
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
