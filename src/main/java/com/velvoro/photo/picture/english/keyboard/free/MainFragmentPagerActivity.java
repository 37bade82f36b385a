/*
 * Shows the themes and font-style screen: a ViewPager of four fragments linked to a TabLayout, a
 * banner ad, and an interstitial rebuilt on every resume. The interstitial is kept in a static
 * field, with a NextActionAdListener bound to this activity, and onCreate sets nextAction to
 * "theme". The options menu offers the same share, rate, privacy and references items as the start
 * screen.
 */
package com.velvoro.photo.picture.english.keyboard.free;

import a.b.j.a.D;
import android.support.v7.app.AppCompatActivity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import c.c.b.a.a.d_2;
import c.c.b.a.a.h_2;
import app.ui.helpers.KeyboardPreferences;
import app.ui.listeners.NextActionAdListener;
import app.keyboard.theme.FontStyleFragment;
import app.keyboard.theme.ThemeCustomFragment;
import app.keyboard.theme.ThemeFragment;
import app.keyboard.theme.ThemeFragment2;

import com.google.android.gms.ads.AdView;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities.PhotoKeyboardReferencesActivity;

public class MainFragmentPagerActivity extends AppCompatActivity {
    /**
     * Static, so all instances of this activity share it and it is replaced whenever any of them
     * resumes; the last loadInterstitialAd call wins.
     */
    public static h_2 interstitialAd;
    /**
     * Starts empty and is set to "theme" in onCreate, after KeyboardPreferences is constructed.
     */
    public String nextAction = "";
    public Dialog exitDialog;
    public AdView adView;

    public void loadInterstitialAd() {
        // D.a runs with the app id string on every call, before the interstitial is created.
        D.a(this, getString(R.string.app_id));
        interstitialAd = new h_2(this);
        interstitialAd.a(getString(R.string.int_ad_id));
        interstitialAd.a_5.a(new d_2.a_2().a().a);

        interstitialAd.a(new NextActionAdListener(this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.themes_styling_activity);

        // Built here with no title bar and the activity_exit_dialog layout; because it is
        // cancelable, Back can dismiss it.
        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setCancelable(true);
        exitDialog.setContentView(R.layout.activity_exit_dialog);

        adView = findViewById(R.id.adView);
        d_2 adRequest = new d_2.a_2().a();
        adView.a(adRequest);

        // nextAction still holds its initial value while this constructor runs; it becomes "theme"
        // only on the next line.
        new KeyboardPreferences(this);
        nextAction = "theme";

        // Create the adapter for the four tabs.
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        ViewPager mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(mViewPager);
        // With four pages, a limit of 3 keeps every page alive: from page 0, pages 1 to 3 are all
        // within three of it, and the same holds from any other page, so no page's view is torn
        // down when switching tabs.
        mViewPager.setOffscreenPageLimit(3);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same handling as the start screen's menu, and it likewise returns true for every item.
        switch (item.getItemId()) {
            case R.id.action_share:
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "English Selfie Keyboard");
                    String text = "\nHey Download this keyboard application for beautiful keyboard themes\n\n" +
                            "https://play.google.com/store/apps/details?id=" + "com.velvoro.photo.picture.english.keyboard.free" + "\n\n";
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
                    startActivity(Intent.createChooser(sharingIntent, "Share Via"));
                } catch (Exception e) {
                }
                break;
            case R.id.action_rate:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                }
                break;
            case R.id.action_privacy:
                startActivity(new Intent(this, PrivacyPolicy.class));
                break;
            case R.id.action_references:
                startActivity(new Intent(this, PhotoKeyboardReferencesActivity.class));
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume rebuilds the static interstitial, so returning from another screen always
        // triggers a new ad request.
        loadInterstitialAd();
    }

    /**
     * A non-static inner class, so each adapter holds a reference to its activity.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow getItem's order, and any position outside 0 to 3 gets a null title.
            switch (position) {
                case 0:
                    return "Selfie Themes";
                case 1:
                    return "Default";
                case 2:
                    return "Simple Themes";
                case 3:
                    return "Font Styles";
            }
            return null;
        }

        @Override
        public int getCount() {
            // Must match the four titles and fragments. Raising it without new cases would give
            // each new page a null title and a FontStyleFragment.
            return 4;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position,
            // so each fragment here is normally created once; position 3 and any larger position
            // fall to the default case.
            switch (position) {
                case 0:
                    return new ThemeCustomFragment();
                case 1:
                    return new ThemeFragment();
                case 2:
                    return new ThemeFragment2();
                default:
                    return new FontStyleFragment();
            }
        }
    }
}
