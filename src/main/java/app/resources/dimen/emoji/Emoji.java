package app.resources.dimen.emoji;

/**
 * One emoji; text holds its text.
 */
public class Emoji {
    public final String text;

    public Emoji(String text) {
        this.text = text;
    }
}
