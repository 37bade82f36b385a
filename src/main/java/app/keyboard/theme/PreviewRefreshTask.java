package app.keyboard.theme;

public class PreviewRefreshTask implements Runnable {
    public final ThemeCustomFragment owner;
    public final boolean hasUpdate;

    public PreviewRefreshTask(ThemeCustomFragment owner, boolean hasUpdate) {
        this.owner = owner;
        this.hasUpdate = hasUpdate;
    }

    @Override
    public void run() {
        if (hasUpdate) {
            owner.adCounter = 0;
            final int style = owner.themeStore.getFontStyle();
            owner.setFontStyle(style);
        } else {
            owner.adCounter = 0;
        }
    }
}
