/*
 * Holds twelve Emoji built from fixed string literals in one public static array; on an
 * eight-column EmojiPage they would fill one row of eight and one of four.
 */
package app.resources.dimen.emoji;

/**
 * Vehicles.
 */
public class CarsCategory {
    public static final Emoji[] INSTANCE = {
            new Emoji("\uD83D\uDE97"),
            new Emoji("\uD83D\uDE95"),
            new Emoji("\uD83D\uDE8C"),
            new Emoji("\uD83D\uDE91"),
            new Emoji("\uD83D\uDE92"),
            new Emoji("\uD83D\uDE93"),
            new Emoji("\uD83D\uDE9A"),
            new Emoji("\uD83D\uDE82"),
            new Emoji("\uD83D\uDEB2"),
            new Emoji("\u2708"),
            new Emoji("\uD83D\uDE80"),
            new Emoji("\uD83D\uDEA2")
    };
}
