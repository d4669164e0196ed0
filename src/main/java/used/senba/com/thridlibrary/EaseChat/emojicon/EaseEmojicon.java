package used.senba.com.thridlibrary.EaseChat.emojicon;

/**
 * One emoji of the chat's emoji panel: the picture shown in the panel (a drawable id) and the
 * value typed into the message for it (an emoji code that {@link EmojiconHelper} draws back as
 * the picture).
 */
public class EaseEmojicon {

    public enum Type {
        /** a small emoji typed into the text */
        NORMAL,
        /** a big expression sent on its own */
        BIG_EXPRESSION
    }

    private final int icon;
    private final String emojiconValue;
    private final Type type;

    /**
     * This is the only constructor, so every emoji is NORMAL. icon is a drawable id, and the value
     * is the code typed into the text.
     */
    public EaseEmojicon(int icon, String emojiconValue) {
        this.icon = icon;
        this.emojiconValue = emojiconValue;
        this.type = Type.NORMAL;
    }

    public int getIcon() {
        return icon;
    }

    public String getEmojiconValue() {
        return emojiconValue;
    }

    public Type getType() {
        return type;
    }
}
