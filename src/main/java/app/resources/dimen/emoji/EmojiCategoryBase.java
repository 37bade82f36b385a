package app.resources.dimen.emoji;

/**
 * One emoji; text holds its text.
 */
public class EmojiCategoryBase {
    public final String text;

    public EmojiCategoryBase(String text) {
        this.text = text;
    }
}
