package app.resources.dimen.emoji;

/**
 * Animals and plants.
 */
public class NatureCategory {
    public static final EmojiCategoryBase[] INSTANCE = {
            new EmojiCategoryBase("\uD83D\uDC36"),
            new EmojiCategoryBase("\uD83D\uDC31"),
            new EmojiCategoryBase("\uD83D\uDC2D"),
            new EmojiCategoryBase("\uD83D\uDC30"),
            new EmojiCategoryBase("\uD83D\uDC3B"),
            new EmojiCategoryBase("\uD83D\uDC38"),
            new EmojiCategoryBase("\uD83D\uDC1F"),
            new EmojiCategoryBase("\uD83C\uDF38"),
            new EmojiCategoryBase("\uD83C\uDF39"),
            new EmojiCategoryBase("\uD83C\uDF3B"),
            new EmojiCategoryBase("\uD83C\uDF32"),
            new EmojiCategoryBase("\uD83C\uDF35")
    };
}
