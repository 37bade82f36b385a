package app.resources.dimen.emoji;

/**
 * Vehicles.
 */
public class CarsCategory {
    public static final EmojiCategoryBase[] INSTANCE = {
            new EmojiCategoryBase("\uD83D\uDE97"),
            new EmojiCategoryBase("\uD83D\uDE95"),
            new EmojiCategoryBase("\uD83D\uDE8C"),
            new EmojiCategoryBase("\uD83D\uDE91"),
            new EmojiCategoryBase("\uD83D\uDE92"),
            new EmojiCategoryBase("\uD83D\uDE93"),
            new EmojiCategoryBase("\uD83D\uDE9A"),
            new EmojiCategoryBase("\uD83D\uDE82"),
            new EmojiCategoryBase("\uD83D\uDEB2"),
            new EmojiCategoryBase("\u2708"),
            new EmojiCategoryBase("\uD83D\uDE80"),
            new EmojiCategoryBase("\uD83D\uDEA2")
    };
}
