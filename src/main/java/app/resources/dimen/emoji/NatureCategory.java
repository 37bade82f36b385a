/*
 * Exposes twelve Emoji made from literal strings through the static array INSTANCE, in a fixed
 * order that a grid showing it follows cell by cell.
 */
package app.resources.dimen.emoji;

/**
 * Animals and plants.
 */
public class NatureCategory {
    public static final Emoji[] INSTANCE = {
            new Emoji("\uD83D\uDC36"),
            new Emoji("\uD83D\uDC31"),
            new Emoji("\uD83D\uDC2D"),
            new Emoji("\uD83D\uDC30"),
            new Emoji("\uD83D\uDC3B"),
            new Emoji("\uD83D\uDC38"),
            new Emoji("\uD83D\uDC1F"),
            new Emoji("\uD83C\uDF38"),
            new Emoji("\uD83C\uDF39"),
            new Emoji("\uD83C\uDF3B"),
            new Emoji("\uD83C\uDF32"),
            new Emoji("\uD83C\uDF35")
    };
}
