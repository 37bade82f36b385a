package app.resources.dimen.emoji;

/**
 * One emoji; a holds its text.
 */
public class EmojiCategoryBase {
    public final String a;

    public EmojiCategoryBase(String a) {
        this.a = a;
    }
}
