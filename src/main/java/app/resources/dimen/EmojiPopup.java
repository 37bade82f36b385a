/*
 * Shows an emoji keyboard in a PopupWindow sized to the keyboard height: a ViewPager holds five
 * pages, recents first and then four categories, each with one tab icon and one indicator.
 * onPageSelected recolors the tabs and stores the page under "recent_page" so the constructor
 * reopens on it, and onEmojiSelected hands a chosen emoji to the recents page. The backspace
 * button uses TouchRepeater with TouchRepeatTask to fire once on press and then repeatedly while
 * held, and dismiss saves the recent emojis.
 */
package app.resources.dimen;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.ids.ViewIds;
import app.resources.dimen.emoji.CarsCategory;
import app.resources.dimen.emoji.EmojiCategory;
import app.resources.dimen.emoji.Emoji;
import app.resources.dimen.emoji.NatureCategory;
import app.resources.dimen.emoji.PeopleCategory;

import java.util.Arrays;
import java.util.List;

/**
 * Listens to its own pager and is passed to every page as a listener; its state lives in public
 * fields, also reachable through the static get/set helpers below.
 */
public class EmojiPopup extends PopupWindow implements ViewPager.OnPageChangeListener, EmojiSelectListener {

    /**
     * Indexed directly by theme in the constructor, so theme must be 0 to 31 or an
     * ArrayIndexOutOfBoundsException is thrown there. Indices 0-9 and 10-19 repeat ptkb1_bg to
     * ptkb10_bg, so themes 3 and 13 get the same background.
     */
    public int[] themeBackgrounds;

    /**
     * currentPage is the page last handled by onPageSelected, -1 before any; savedHeight starts at
     * 0 and changes only through setSavedHeight.
     */
    public int currentPage, savedHeight;

    public ImageView[] tabIcons;
    public ImageView indicator1,indicator2,indicator3,indicator4,indicator5;
    public RecentEmojis recentEmojis;

    public ViewPager emojisPager;
    public PagerAdapter adapter;
    public LinearLayout keyboardLayout;
    public EmojiPage.EmojiClickListener emojiListener;
    public Boolean sendOnClick, isOpen;
    public View anchorView;
    public PopupListener popupListener;
    public CallBack callBack;
    public Context context;
    public int theme;


    public EmojiPopup(View parent, Context context, int theme) {
        super(context);
        this.currentPage = -1;
        this.themeBackgrounds = new int[]{
                KeyboardConfig.ptkb1_bg, KeyboardConfig.ptkb2_bg, KeyboardConfig.ptkb3_bg,
                KeyboardConfig.ptkb4_bg, KeyboardConfig.ptkb5_bg, KeyboardConfig.ptkb6_bg,
                KeyboardConfig.ptkb7_bg, KeyboardConfig.ptkb8_bg, KeyboardConfig.ptkb9_bg,
                KeyboardConfig.ptkb10_bg,
                KeyboardConfig.ptkb1_bg, KeyboardConfig.ptkb2_bg, KeyboardConfig.ptkb3_bg,
                KeyboardConfig.ptkb4_bg, KeyboardConfig.ptkb5_bg, KeyboardConfig.ptkb6_bg,
                KeyboardConfig.ptkb7_bg, KeyboardConfig.ptkb8_bg, KeyboardConfig.ptkb9_bg,
                KeyboardConfig.ptkb10_bg,
                KeyboardConfig.ptkb10_bg,
                ColorResources.theme2_keys_back, ColorResources.theme3_keys_back, ColorResources.theme4_keys_back,
                ColorResources.theme5_keys_back, ColorResources.theme6_keys_back, ColorResources.theme7_keys_back,
                ColorResources.theme8_keys_back, ColorResources.theme9_keys_back, ColorResources.theme10_keys_back,
                KeyboardConfig.ptkb10_bg, ColorResources.theme12_keys_back
        };
        this.savedHeight = 0;
        this.sendOnClick = false;
        this.isOpen = false;
        this.context = context;
        this.anchorView = parent;
        this.theme = theme;

        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.emojicons, null, false);

        this.emojisPager = view.findViewById(ViewIds.emojis_pager);
        indicator1 = view.findViewById(ViewIds.ivView1);
        indicator2 = view.findViewById(ViewIds.ivView2);
        indicator3 = view.findViewById(ViewIds.ivView3);
        indicator4 = view.findViewById(ViewIds.ivView4);
        indicator5 = view.findViewById(ViewIds.ivView5);

        this.keyboardLayout = view.findViewById(ViewIds.lnEmojiKeyboard);
        keyboardLayout.setBackgroundResource(themeBackgrounds[this.theme]);

        // The listener is registered before the adapter and the setCurrentItem call below, so
        // moving to a saved page other than 0 reaches onPageSelected, which sets up the tab
        // colors.
        this.emojisPager.setOnPageChangeListener(this);
        // Page order fixes every index in this class: position 0 is the RecentsPage that
        // onEmojiSelected looks for, and positions 0 to 4 line up with tabIcons, indicator1 to
        // indicator5 and the cases in onPageSelected, so reordering pages means reordering all of
        // these.
        this.adapter = new EmojiPagerAdapter(
                Arrays.asList(
                        new RecentsPage(this.context, null, null, this),
                        new EmojiPage(this.context, EmojiCategory.INSTANCE, this, this),
                        new EmojiPage(this.context, PeopleCategory.INSTANCE, this, this),
                        new EmojiPage(this.context, NatureCategory.INSTANCE, this, this),
                        new EmojiPage(this.context, CarsCategory.INSTANCE, this, this)
                )
        );
        this.emojisPager.setAdapter(this.adapter);

        this.tabIcons = new ImageView[5];
        this.tabIcons[0] = view.findViewById(ViewIds.emojis_tab_0_recents);
        this.tabIcons[1] = view.findViewById(ViewIds.emojis_tab_1_people);
        this.tabIcons[2] = view.findViewById(ViewIds.emojis_tab_2_nature);
        this.tabIcons[3] = view.findViewById(ViewIds.emojis_tab_3_objects);
        this.tabIcons[4] = view.findViewById(ViewIds.emojis_tab_4_cars);

        for (int i = 0; i < this.tabIcons.length; ++i) {
            this.tabIcons[i].setOnClickListener(new TabClickListener(this, i));
        }

        final View emojisBackspace = view.findViewById(ViewIds.emojis_backspace);
        // Backspace acts once on touch down, again after 1000 ms if still held, then every 50 ms
        // until release; e.g. holding it for 1.18 s gives five calls, at 0, 1000, 1050, 1100 and
        // 1150 ms.
        emojisBackspace.setOnTouchListener(new TouchRepeater(1000, 50, new BackspaceListener(this)));
        view.findViewById(ViewIds.emojis_keyboard_image).setOnClickListener(new KeyboardImageClickListener(this));

        this.recentEmojis = RecentEmojis.getInstance(view.getContext());
        // Restores the last page seen; if that was recents and there are none yet, page 1 opens
        // instead, so the popup does not start on an empty page.
        int pageId = this.recentEmojis.getPreferences().getInt("recent_page", 0);

        if (pageId == 0 && this.recentEmojis.size() == 0) {
            pageId = 1;
        }
        if (pageId == 0) {
            // onPageSelected(0) is not called automatically, we have to do so manually
            this.onPageSelected(0);
        } else {
            // This moves the pager off its default item 0 without animation, so the ViewPager
            // itself calls onPageSelected(pageId).
            this.emojisPager.setCurrentItem(pageId, false);
        }
        setContentView(view);
        // Keeps the soft input visible while the popup shows; width fills the parent and height is
        // the keyboard_height dimension in pixels, its fraction dropped by the int cast.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(
                (int) context.getResources().getDimension(DimenResourceIds.keyboard_height)
        );
    }

    /**
     * Static accessors taking the popup as an argument; each setter below returns the value it
     * stored, as a Java assignment expression would.
     */
    public static int getScreenHeight(EmojiPopup popup) {
        return popup.getScreenHeight();
    }

    public static int getSavedHeight(EmojiPopup popup) {
        return popup.savedHeight;
    }

    public static Boolean getIsOpen(EmojiPopup popup) {
        return popup.isOpen;
    }

    public static Boolean getSendOnClick(EmojiPopup popup) {
        return popup.sendOnClick;
    }

    public static ViewPager getEmojisPager(EmojiPopup popup) {
        return popup.emojisPager;
    }

    public static int setSavedHeight(EmojiPopup popup, int savedHeight) {
        popup.savedHeight = savedHeight;
        return savedHeight;
    }

    public static Boolean setSendOnClick(EmojiPopup popup, Boolean sendOnClick) {
        popup.sendOnClick = sendOnClick;
        return sendOnClick;
    }

    public static Boolean setIsOpen(EmojiPopup popup, Boolean isOpen) {
        popup.isOpen = isOpen;
        return isOpen;
    }


    /**
     * Shows only the selected page's indicator, tints that tab and indicator white and the other
     * tabs grey. A page outside 0 to 4 leaves the tabs unchanged. The page is stored as
     * "recent_page", so the next popup opens on it.
     */
    @Override
    public void onPageSelected(int page) {
        // A repeat of the current page returns before any recoloring or preference write; with
        // currentPage starting at -1 the first call always gets through.
        if (currentPage == page) {
            return;
        }
        switch (page) {
            case 0: //recents
                indicator1.setVisibility(View.VISIBLE);
                indicator2.setVisibility(View.INVISIBLE);
                indicator3.setVisibility(View.INVISIBLE);
                indicator4.setVisibility(View.INVISIBLE);
                indicator5.setVisibility(View.INVISIBLE);
                tabIcons[0].setColorFilter(Color.parseColor("#FFFFFF"));
                tabIcons[1].setColorFilter(Color.parseColor("#CACACA"));
                tabIcons[2].setColorFilter(Color.parseColor("#CACACA"));
                tabIcons[3].setColorFilter(Color.parseColor("#CACACA"));
                tabIcons[4].setColorFilter(Color.parseColor("#CACACA"));
                indicator1.setColorFilter(Color.parseColor("#FFFFFF"));
                break;
            case 1: //people
                indicator1.setVisibility(View.INVISIBLE);
                indicator2.setVisibility(View.VISIBLE);
                indicator3.setVisibility(View.INVISIBLE);
                indicator4.setVisibility(View.INVISIBLE);
                indicator5.setVisibility(View.INVISIBLE);
                tabIcons[0].setColorFilter(Color.parseColor("#CACACA"));
                tabIcons[1].setColorFilter(Color.parseColor("#FFFFFF"));
                tabIcons[2].setColorFilter(Color.parseColor("#CACACA"));
                tabIcons[3].setColorFilter(Color.parseColor("#CACACA"));
                tabIcons[4].setColorFilter(Color.parseColor("#CACACA"));
                indicator2.setColorFilter(Color.parseColor("#FFFFFF"));
                break;
            case 2: //nature
                indicator1.setVisibility(View.INVISIBLE);
                indicator2.setVisibility(View.INVISIBLE);
                indicator3.setVisibility(View.VISIBLE);
                indicator4.setVisibility(View.INVISIBLE);
                indicator5.setVisibility(View.INVISIBLE);
                tabIcons[0].setColorFilter(Color.parseColor("#CACACA"));
                tabIcons[1].setColorFilter(Color.parseColor("#CACACA"));
                tabIcons[2].setColorFilter(Color.parseColor("#FFFFFF"));
                tabIcons[3].setColorFilter(Color.parseColor("#CACACA"));
                tabIcons[4].setColorFilter(Color.parseColor("#CACACA"));
                indicator3.setColorFilter(Color.parseColor("#FFFFFF"));
                break;
            case 3: //objects
                indicator1.setVisibility(View.INVISIBLE);
                indicator2.setVisibility(View.INVISIBLE);
                indicator3.setVisibility(View.INVISIBLE);
                indicator4.setVisibility(View.VISIBLE);
                indicator5.setVisibility(View.INVISIBLE);
                tabIcons[0].setColorFilter(Color.parseColor("#CACACA"));
                tabIcons[1].setColorFilter(Color.parseColor("#CACACA"));
                tabIcons[2].setColorFilter(Color.parseColor("#CACACA"));
                tabIcons[3].setColorFilter(Color.parseColor("#FFFFFF"));
                tabIcons[4].setColorFilter(Color.parseColor("#CACACA"));
                indicator4.setColorFilter(Color.parseColor("#FFFFFF"));
                break;
            case 4: //cars
                indicator1.setVisibility(View.INVISIBLE);
                indicator2.setVisibility(View.INVISIBLE);
                indicator3.setVisibility(View.INVISIBLE);
                indicator4.setVisibility(View.INVISIBLE);
                indicator5.setVisibility(View.VISIBLE);
                tabIcons[0].setColorFilter(Color.parseColor("#CACACA"));
                tabIcons[1].setColorFilter(Color.parseColor("#CACACA"));
                tabIcons[2].setColorFilter(Color.parseColor("#CACACA"));
                tabIcons[3].setColorFilter(Color.parseColor("#CACACA"));
                tabIcons[4].setColorFilter(Color.parseColor("#FFFFFF"));
                indicator5.setColorFilter(Color.parseColor("#FFFFFF"));
                break;
        }
        // Set after the switch, even for a page outside 0 to 4, so the same page next time returns
        // early; apply() queues the preference write rather than waiting for it.
        currentPage = page;
        recentEmojis.getPreferences().edit().putInt("recent_page", page).apply();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onEmojiSelected(Context context, Emoji emoji) {
        // The adapter must be an EmojiPagerAdapter; the loop takes the first RecentsPage in its
        // list, which the constructor puts at position 0, and lets that page record the emoji, so
        // the list must hold one.
        EmojiPagerAdapter emojiPagerAdapter = (EmojiPagerAdapter) emojisPager.getAdapter();
        RecentsPage recentsPage = null;
        for (final EmojiPage emojiPage : emojiPagerAdapter.pages) {
            if (emojiPage instanceof RecentsPage) {
                recentsPage = (RecentsPage) emojiPage;
                break;
            }
        }
        recentsPage.onEmojiSelected(context,emoji);
    }

    @Override
    public void dismiss() {
        // The window closes first, then save() is called on the RecentEmojis instance for this
        // context, the same getInstance call the constructor used.
        super.dismiss();
        RecentEmojis.getInstance(context).save();
    }

    /**
     * Asks the window manager's default display for its metrics and returns heightPixels, a pixel
     * count rather than dp.
     */
    public final int getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Each page owns one reused view: instantiateItem adds it to the container at index 0 and
     * returns the view itself as the item key, so isViewFromObject is an identity check and
     * destroyItem removes the same view. Android throws IllegalStateException when adding a child
     * that already has a parent, so a page view must be out of the container before it is added
     * again.
     */
    private static class EmojiPagerAdapter extends PagerAdapter {
        public List<EmojiPage> pages;

        public EmojiPagerAdapter(List<EmojiPage> pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = this.pages.get(position).view;
            container.addView(v, 0);
            return v;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg1 == arg0;
        }

        @Override
        public int getCount() {
            return this.pages.size();
        }

    }

    public interface CallBack {
        void onBackspace(View v);
    }

    public interface PopupListener {
        void a(int index);
    }

    /**
     * Turns a held touch into repeated clicks: ACTION_DOWN records the view, clicks once and
     * schedules repeater after initialDelay with the view as Handler token; ACTION_UP, CANCEL and
     * OUTSIDE drop every callback posted under that token and clear the view.
     */
    public static class TouchRepeater implements View.OnTouchListener {

        public final int repeatInterval;
        public final View.OnClickListener clickListener;
        public int initialDelay;
        /**
         * new Handler() binds to the Looper of the creating thread, so a TouchRepeater must be
         * built on a thread that has one, and repeats then run on that thread.
         */
        public Handler handler = new Handler();
        public View touchedView;
        public Runnable repeater = new TouchRepeatTask(this);

        public TouchRepeater(int initialDelay, int repeatInterval, View.OnClickListener clickListener) {
            // A null listener or a negative delay fails at construction rather than on the first
            // touch; zero values are allowed.
            if (clickListener == null) {
                throw new IllegalArgumentException("null runnable");
            }
            if (initialDelay < 0 || repeatInterval < 0) {
                throw new IllegalArgumentException("negative interval");
            }

            this.initialDelay = initialDelay;
            this.repeatInterval = repeatInterval;
            this.clickListener = clickListener;
        }

        public static View getTouchedView(TouchRepeater repeater) {
            return repeater.touchedView;
        }

        public static Handler getHandler(TouchRepeater repeater) {
            return repeater.handler;
        }

        public static int getRepeatInterval(TouchRepeater repeater) {
            return repeater.repeatInterval;
        }

        public static View.OnClickListener getClickListener(TouchRepeater repeater) {
            return repeater.clickListener;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchedView = view;
                    // Clears any pending repeat first, so a second ACTION_DOWN does not leave two
                    // repeat chains running.
                    handler.removeCallbacks(repeater);
                    handler.postAtTime(repeater, touchedView, SystemClock.uptimeMillis() + initialDelay);
                    clickListener.onClick(view);
                    return true;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    // Removal by token cancels the next scheduled repeat; clearing touchedView
                    // also stops a repeat that runs anyway, since TouchRepeatTask returns when it
                    // finds no view.
                    handler.removeCallbacksAndMessages(touchedView);
                    touchedView = null;
                    return true;
            }

            return false;
        }
    }
}
