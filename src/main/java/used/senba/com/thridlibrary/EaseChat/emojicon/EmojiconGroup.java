package used.senba.com.thridlibrary.EaseChat.emojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of emojis in the emoji panel, with the icon that stands for the group (kept; the
 * panel shows all groups in one grid).
 */
public class EmojiconGroup {

    private final int icon;
    private final List<EaseEmojicon> emojicons;

    public EmojiconGroup(int icon, List<EaseEmojicon> emojicons) {
        this.icon = icon;
        // A null list becomes an empty one, so getEmojicons never returns null.
        this.emojicons = emojicons == null ? new ArrayList<EaseEmojicon>() : emojicons;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<EaseEmojicon> getEmojicons() {
        return emojicons;
    }
}
