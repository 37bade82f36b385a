/*
 * Runnable that resets the owner's adCounter and, when built with visible true, reapplies the font
 * style held in the owner's themeStore through its setFontStyle.
 */
package app.keyboard.theme;

public class PreviewRefreshTask implements Runnable {
    public final ThemeCustomFragment owner;
    public final boolean visible;

    public PreviewRefreshTask(ThemeCustomFragment owner, boolean visible) {
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public void run() {
        if (visible) {
            owner.adCounter = 0;
            owner.setFontStyle(owner.themeStore.getFontStyle());
        } else {
            owner.adCounter = 0;
        }
    }
}
