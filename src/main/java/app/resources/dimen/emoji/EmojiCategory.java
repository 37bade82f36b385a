package app.resources.dimen.emoji;

/**
 * Smileys.
 */
public class EmojiCategory {
    public static final EmojiCategoryBase[] INSTANCE = {
            new EmojiCategoryBase("\uD83D\uDE00"),
            new EmojiCategoryBase("\uD83D\uDE01"),
            new EmojiCategoryBase("\uD83D\uDE02"),
            new EmojiCategoryBase("\uD83D\uDE03"),
            new EmojiCategoryBase("\uD83D\uDE09"),
            new EmojiCategoryBase("\uD83D\uDE0A"),
            new EmojiCategoryBase("\uD83D\uDE0D"),
            new EmojiCategoryBase("\uD83D\uDE0E"),
            new EmojiCategoryBase("\uD83D\uDE18"),
            new EmojiCategoryBase("\uD83D\uDE22"),
            new EmojiCategoryBase("\uD83D\uDE2E"),
            new EmojiCategoryBase("\uD83D\uDE21")
    };
}
