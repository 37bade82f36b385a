/*
 * Robolectric tests drive the keyboard's emoji popup through its real views. A harness starts text
 * input, the root layout is measured to a 320-pixel-wide window, and either the emoji button or a
 * key press opens the popup. Helpers find the grid page scrolled into view and read emoji text
 * from its adapter, so assertions compare what is shown against the category arrays. Recents are
 * held in a static field that is cleared before each test, and cleared again in one test to act as
 * a restart. The held-backspace test advances the harness clock in steps to check when deletes
 * repeat.
 */
package app.resources.dimen;

import static android.text.InputType.TYPE_CLASS_TEXT;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import app.ids.ViewIds;
import app.resources.dimen.emoji.*;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.ImeHarness;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoSoftKeyboard;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmojiPopupTest {
    /**
     * Indexed like the pager: index 0 is null because page 0 shows recents, which have no fixed
     * array, and pages 1 to 4 map to the category arrays, so PAGES[2] is PeopleCategory.INSTANCE.
     */
    private static final Emoji[][] PAGES = {null, EmojiCategory.INSTANCE, PeopleCategory.INSTANCE, NatureCategory.INSTANCE, CarsCategory.INSTANCE};

    @Before
    public void newProcess() throws Exception {
        // The recents list is shared for the life of the process; a new process reads it again.
        Field instance = RecentEmojis.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Starts input in a text field and lays the keyboard out as its window would. */
    private static ImeHarness keyboard(int theme) {
        ImeHarness h = new ImeHarness(theme);
        h.start(TYPE_CLASS_TEXT, 0);
        View root = h.ime.rootLayout;
        // Width is exact and height only capped, so the keyboard takes its natural height; layout
        // then uses that measured height, which the popup height is later compared with.
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 320, root.getMeasuredHeight());
        return h;
    }

    /**
     * The click's work runs on the main looper, so idling is needed before emojiPopup is set and
     * showing.
     */
    private static EmojiPopup openWithButton(ImeHarness h) {
        h.ime.emojiButton.performClick();
        ImeHarness.idle();
        return h.ime.emojiPopup;
    }

    /** Time passes and the popup draws its frames, so a page change scrolls into view. */
    private static void settle(EmojiPopup popup) {
        // The bitmap takes the root's laid-out size, so the popup must already be shown and laid
        // out, or createBitmap fails on a zero width or height.
        ImeHarness.idleFor(1000);
        View root = popup.getContentView().getRootView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The page in view. */
    private static GridView shownPage(EmojiPopup popup) {
        ViewPager pager = popup.emojisPager;
        // A page is in view when its left edge equals the pager's scroll offset, e.g. scrollX 0
        // picks the page laid out at left 0; mid-scroll, no page matches and the test fails.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return (GridView) pager.getChildAt(i);
        throw new AssertionError("no page in view");
    }

    private static String shownEmoji(EmojiPopup popup, int position) {
        return ((Emoji) shownPage(popup).getAdapter().getItem(position)).text;
    }

    private static void assertIndicatorOn(EmojiPopup popup, int page) {
        // Listed in pager order, so indicator i must be VISIBLE exactly when i is the current page
        // and INVISIBLE, not GONE, otherwise.
        View[] indicators = {popup.indicator1, popup.indicator2, popup.indicator3, popup.indicator4, popup.indicator5};
        for (int i = 0; i < 5; i++)
            assertEquals("indicator " + i, i == page ? View.VISIBLE : View.INVISIBLE, indicators[i].getVisibility());
    }

    @Test
    public void opensOverTheKeyboardOnTheFirstCategoryWithTheThemesBackground() {
        ImeHarness h = keyboard(22);
        EmojiPopup popup = openWithButton(h);
        assertTrue(popup.isShowing());
        // The popup covers the keyboard view exactly, and current item 1 shows that opening skips
        // the recents page 0.
        assertEquals(PhotoSoftKeyboard.keyboardView.getHeight(), popup.getHeight());
        assertEquals(1, popup.emojisPager.getCurrentItem());
        assertIndicatorOn(popup, 1);
        assertEquals(EmojiCategory.INSTANCE[0].text, shownEmoji(popup, 0));
        assertEquals(((ColorDrawable) h.ime.rootLayout.getBackground()).getColor(),
                ((ColorDrawable) popup.keyboardLayout.getBackground()).getColor());
    }

    @Test
    public void eachTabShowsItsPageAndMovesTheIndicator() {
        EmojiPopup popup = openWithButton(keyboard(0));
        // Walking from the last tab down makes every click change the page and ends on page 0, the
        // recents, which are empty because @Before cleared them.
        for (int page = 4; page >= 0; page--) {
            popup.tabIcons[page].performClick();
            settle(popup);
            assertEquals(page, popup.emojisPager.getCurrentItem());
            assertIndicatorOn(popup, page);
            if (page > 0) assertEquals(PAGES[page][3].text, shownEmoji(popup, 3));
            else assertEquals(0, shownPage(popup).getAdapter().getCount());
        }
    }

    @Test
    public void aTappedEmojiIsCommittedAfterTheWordAndAddedToRecents() {
        ImeHarness h = keyboard(10);
        h.type("Hi");
        // This key press alone opens the popup; the test reads emojiPopup without clicking the
        // emoji button.
        h.press("-10000");
        EmojiPopup popup = h.ime.emojiPopup;
        GridView grid = shownPage(popup);
        // Position and id 2 tap the third emoji, which must then be committed right after "Hi".
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals("Hi" + EmojiCategory.INSTANCE[2].text, h.text());
        popup.tabIcons[0].performClick();
        settle(popup);
        // Recents now hold exactly one entry, the emoji just tapped.
        assertEquals(1, shownPage(popup).getAdapter().getCount());
        assertEquals(EmojiCategory.INSTANCE[2].text, shownEmoji(popup, 0));
    }

    @Test
    public void keyboardImageClosesThePopupAndRecentsComeBackInTheNextProcess() throws Exception {
        ImeHarness h = keyboard(0);
        EmojiPopup popup = openWithButton(h);
        popup.tabIcons[2].performClick();
        settle(popup);
        GridView grid = shownPage(popup);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(5), 5, 5);
        popup.getContentView().findViewById(ViewIds.emojis_keyboard_image).performClick();
        assertFalse(popup.isShowing());
        // Clearing the static again makes the next open load recents afresh, as a new process
        // would.
        newProcess();
        popup = openWithButton(h);
        assertEquals(2, popup.emojisPager.getCurrentItem()); // the page last chosen
        assertIndicatorOn(popup, 2);
        popup.tabIcons[0].performClick();
        settle(popup);
        // The newest tap comes first: position 5, tapped last, shows at 0 and position 0 shows at
        // 1.
        assertEquals(PeopleCategory.INSTANCE[5].text, shownEmoji(popup, 0));
        assertEquals(PeopleCategory.INSTANCE[0].text, shownEmoji(popup, 1));
    }

    @Test
    public void heldBackspaceDeletesOnPressThenAfterASecondThenEvery50ms() {
        ImeHarness h = keyboard(20);
        h.type("Abcdefgh");
        View backspace = openWithButton(h).getContentView().findViewById(ViewIds.emojis_backspace);
        long now = SystemClock.uptimeMillis();
        // The press itself deletes one character at once, "Abcdefgh" to "Abcdefg".
        backspace.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("Abcdefg", h.text());
        // Timeline from the press: nothing more by 999 ms, one delete at 1000 ms, then one per 50
        // ms, so 1050 ms gives "Abcde" and 1150 ms gives "Abc".
        ImeHarness.idleFor(999);
        assertEquals("Abcdefg", h.text());
        ImeHarness.idleFor(1);
        assertEquals("Abcdef", h.text());
        ImeHarness.idleFor(50);
        assertEquals("Abcde", h.text());
        ImeHarness.idleFor(100);
        assertEquals("Abc", h.text());
        // Lifting at 1150 ms stops the repeat, so a further second leaves "Abc" unchanged.
        backspace.dispatchTouchEvent(MotionEvent.obtain(now, now + 1150, MotionEvent.ACTION_UP, 1, 1, 0));
        ImeHarness.idleFor(1000);
        assertEquals("Abc", h.text());
    }
}
