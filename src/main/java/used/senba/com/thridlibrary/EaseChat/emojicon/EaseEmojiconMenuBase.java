package used.senba.com.thridlibrary.EaseChat.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the chat's emoji panel: tells its listener which emoji was tapped, or that the
 * delete key was tapped.
 */
public class EaseEmojiconMenuBase extends LinearLayout {

    /**
     * May be null. EaseEmojiconMenu checks it before each call. Setting a new listener replaces
     * the earlier one.
     */
    protected EmojiconMenuListener listener;

    public EaseEmojiconMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmojiconMenuListener(EmojiconMenuListener listener) {
        this.listener = listener;
    }

    public interface EmojiconMenuListener {
        /** an emoji of the panel was tapped */
        void onExpressionClicked(EaseEmojicon emojicon);

        /** the panel's delete key was tapped */
        void onDeleteClicked();
    }
}
