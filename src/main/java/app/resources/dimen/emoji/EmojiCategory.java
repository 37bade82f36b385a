/*
 * Supplies twelve Emoji built from string literals as the static array INSTANCE; the array is
 * created once when the class loads and is shared by every reader.
 */
package app.resources.dimen.emoji;

/**
 * Smileys.
 */
public class EmojiCategory {
    public static final Emoji[] INSTANCE = {
            new Emoji("\uD83D\uDE00"),
            new Emoji("\uD83D\uDE01"),
            new Emoji("\uD83D\uDE02"),
            new Emoji("\uD83D\uDE03"),
            new Emoji("\uD83D\uDE09"),
            new Emoji("\uD83D\uDE0A"),
            new Emoji("\uD83D\uDE0D"),
            new Emoji("\uD83D\uDE0E"),
            new Emoji("\uD83D\uDE18"),
            new Emoji("\uD83D\uDE22"),
            new Emoji("\uD83D\uDE2E"),
            new Emoji("\uD83D\uDE21")
    };
}
