/*
 * Provides twelve Emoji from literal strings in the static array INSTANCE, built once when the
 * class is first used and shared by every reader.
 */
package app.resources.dimen.emoji;

/**
 * People and hands.
 */
public class PeopleCategory {
    public static final Emoji[] INSTANCE = {
            new Emoji("\uD83D\uDC4D"),
            new Emoji("\uD83D\uDC4E"),
            new Emoji("\uD83D\uDC4C"),
            new Emoji("\uD83D\uDC4B"),
            new Emoji("\uD83D\uDC4F"),
            new Emoji("\uD83D\uDE4F"),
            new Emoji("\u270C"),
            new Emoji("\uD83D\uDCAA"),
            new Emoji("\uD83D\uDC66"),
            new Emoji("\uD83D\uDC67"),
            new Emoji("\uD83D\uDC68"),
            new Emoji("\uD83D\uDC69")
    };
}
