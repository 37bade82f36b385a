package app.resources.dimen.emoji;

/**
 * People and hands.
 */
public class PeopleCategory {
    public static final EmojiCategoryBase[] INSTANCE = {
            new EmojiCategoryBase("\uD83D\uDC4D"),
            new EmojiCategoryBase("\uD83D\uDC4E"),
            new EmojiCategoryBase("\uD83D\uDC4C"),
            new EmojiCategoryBase("\uD83D\uDC4B"),
            new EmojiCategoryBase("\uD83D\uDC4F"),
            new EmojiCategoryBase("\uD83D\uDE4F"),
            new EmojiCategoryBase("\u270C"),
            new EmojiCategoryBase("\uD83D\uDCAA"),
            new EmojiCategoryBase("\uD83D\uDC66"),
            new EmojiCategoryBase("\uD83D\uDC67"),
            new EmojiCategoryBase("\uD83D\uDC68"),
            new EmojiCategoryBase("\uD83D\uDC69")
    };
}
