/*
 * Edits keyboard settings: a suggestion switch and four click-sound switches (water drop, tick,
 * normal, none) that act as one radio group, with each choice previewed on a single shared
 * MediaPlayer. Initial states are read from KeyboardPreferences before any listener is attached,
 * and saving is left to the SettingsSaveListener on the submit button. Each sound switch the user
 * turns on, and each suggestion toggle, passes through countAndShowAd, whose counter and canShowAd
 * flag decide when AdManager shows an ad. The options menu offers rating, sharing, the privacy
 * policy and the references screen.
 */
package com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities;

import android.support.v7.app.AppCompatActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.c.b.a.a.d_2;
import app.ui.helpers.KeyboardPreferences;
import app.ui.helpers.AdManager;

import app.ui.settings.SettingsSaveListener;

import com.google.android.gms.ads.AdView;
import com.velvoro.photo.picture.english.keyboard.free.PrivacyPolicy;
import com.velvoro.photo.picture.english.keyboard.free.R;

public class PhotoKeyboardSettingsActivity extends AppCompatActivity {

    public KeyboardPreferences prefHelper;
    public AdView adView;
    public RelativeLayout waterDropletLayout;
    public RelativeLayout normalSoundLayout;
    public RelativeLayout tickSoundLayout;
    public RelativeLayout noneSoundLayout;
    public MediaPlayer mediaPlayer;
    public SwitchCompat waterDropSwitch;
    public SwitchCompat tickSwitch;
    public SwitchCompat normalSwitch;
    public SwitchCompat noneSwitch;
    public SwitchCompat suggestionSwitch;
    public TextView noneSoundLabel;
    public Button submitButton;
    /**
     * canShowAd and clickCount together pace the ads; every listener writes the return value of
     * countAndShowAd back into canShowAd.
     */
    public boolean canShowAd = true;
    /**
     * Holds the stored sound name only as read at start-up; the listeners in this class do not
     * update it.
     */
    public String selectedSound = "";
    public boolean suggestionEnabled = false;
    public int clickCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Order matters: prefHelper and the views must exist before setUpInitialSettingValues
        // reads the one and checks the others, and the listeners come afterwards, so restoring the
        // saved state plays no sound and counts no ad.
        initPrefs();
        initComponents();
        setUpInitialSettingValues();

        submitButton.setOnClickListener(new SettingsSaveListener(this));

        // Both branches only advance the ad pacing; the new state is not copied into
        // suggestionEnabled here.
        suggestionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                canShowAd = countAndShowAd(canShowAd);
            } else {
                canShowAd = countAndShowAd(canShowAd);
            }
        });

        waterDropSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                canShowAd = countAndShowAd(canShowAd);
                // Checking this switch again fires no second callback because it is already on,
                // and unchecking the others fires their listeners with false, which do nothing, so
                // one user choice counts exactly one ad step.
                waterDropSwitch.setChecked(true);
                tickSwitch.setChecked(false);
                normalSwitch.setChecked(false);
                noneSwitch.setChecked(false);
                // The previous preview is released before a new one is created, so at most one
                // preview player is held at a time.
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.water);
                mediaPlayer.start();
            }
        });

        tickSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                canShowAd = countAndShowAd(canShowAd);
                waterDropSwitch.setChecked(false);
                tickSwitch.setChecked(true);
                normalSwitch.setChecked(false);
                noneSwitch.setChecked(false);
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.tick);
                mediaPlayer.start();
            }
        });

        normalSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                waterDropSwitch.setChecked(false);
                canShowAd = countAndShowAd(canShowAd);
                tickSwitch.setChecked(false);
                normalSwitch.setChecked(true);
                noneSwitch.setChecked(false);
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(this, R.raw.default_sound);
                mediaPlayer.start();
            }
        });

        noneSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                canShowAd = countAndShowAd(canShowAd);
                waterDropSwitch.setChecked(false);
                tickSwitch.setChecked(false);
                normalSwitch.setChecked(false);
                noneSwitch.setChecked(true);
                // None releases the preview and creates no new player, leaving mediaPlayer on the
                // released instance.
                mediaPlayer.release();
            }
        });

        noneSoundLayout.setOnClickListener(v -> {
            // Checking an unchecked switch runs its listener; the row's own switch stays checked.
            // The row then plays its own sound on a fresh player.
            noneSwitch.setChecked(true);
            mediaPlayer.release();
        });

        waterDropletLayout.setOnClickListener(v -> {
            // If this switch was off, its listener has already started the water sound and counted
            // an ad step; the lines below release that player and start water again from the
            // beginning. If it was already on, no listener runs and the sound simply replays
            // without counting.
            waterDropSwitch.setChecked(true);
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(this, R.raw.water);
            mediaPlayer.start();
        });

        tickSoundLayout.setOnClickListener(v -> {
            tickSwitch.setChecked(true);
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(this, R.raw.tick);
            mediaPlayer.start();
        });

        normalSoundLayout.setOnClickListener(v -> {
            normalSwitch.setChecked(true);
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(this, R.raw.default_sound);
            mediaPlayer.start();
        });

        // Tapping the none label only stops the current preview; the switches and the ad counter
        // stay as they are.
        noneSoundLabel.setOnClickListener(v -> {
            mediaPlayer.release();
        });
    }

    @Override
    public void onBackPressed() {
        // Freed before super so the preview stops as the screen closes.
        mediaPlayer.release();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Leaving by home, up or the save button skips onBackPressed; the player is freed here.
        mediaPlayer.release();
        super.onDestroy();
    }

    void initPrefs() {
        prefHelper = new KeyboardPreferences(this);
    }

    void initComponents() {
        waterDropSwitch = findViewById(R.id.cksound1);
        tickSwitch = findViewById(R.id.cksound2);
        normalSwitch = findViewById(R.id.cksound3);
        noneSwitch = findViewById(R.id.cksound4);
        suggestionSwitch = findViewById(R.id.ckSuggestion);
        noneSoundLabel = findViewById(R.id.tvSound4);
        waterDropletLayout = findViewById(R.id.layoutWaterDroplet);
        normalSoundLayout = findViewById(R.id.layoutNormalSound);
        tickSoundLayout = findViewById(R.id.layoutTickSound);
        noneSoundLayout = findViewById(R.id.layoutNoneSound);
        submitButton = findViewById(R.id.btn_submit);
        adView = findViewById(R.id.adView);

        d_2 adRequest = new d_2.a_2().a();
        adView.a(adRequest);
    }

    /**
     * Restores both kinds of switch from preferences and writes the matching sound resource id
     * back with setSoundId, with 0 standing for no sound.
     */
    void setUpInitialSettingValues() {
        suggestionEnabled = prefHelper.isSuggestionEnabled();
        selectedSound = prefHelper.getClickSound();
        // Created but not started: the listeners release mediaPlayer before replacing it, so a
        // player must exist before the first change.
        mediaPlayer = MediaPlayer.create(this, R.raw.water);

        if (!suggestionEnabled) {
            suggestionSwitch.setChecked(false);
        } else {
            suggestionSwitch.setChecked(true);
        }
        // A name matching none of the four cases leaves the switches as the layout set them and
        // does not call setSoundId.
        switch (selectedSound) {
            case "waterDrop":
                waterDropSwitch.setChecked(true);
                tickSwitch.setChecked(false);
                normalSwitch.setChecked(false);
                noneSwitch.setChecked(false);
                prefHelper.setSoundId(R.raw.water);
                break;
            case "tickSound":
                waterDropSwitch.setChecked(false);
                tickSwitch.setChecked(true);
                normalSwitch.setChecked(false);
                noneSwitch.setChecked(false);
                prefHelper.setSoundId(R.raw.tick);
                break;
            case "normalSound":
                waterDropSwitch.setChecked(false);
                tickSwitch.setChecked(false);
                normalSwitch.setChecked(true);
                noneSwitch.setChecked(false);
                prefHelper.setSoundId(R.raw.default_sound);
                break;
            // An empty stored name selects None.
            case "":
                waterDropSwitch.setChecked(false);
                tickSwitch.setChecked(false);
                normalSwitch.setChecked(false);
                noneSwitch.setChecked(true);
                prefHelper.setSoundId(0);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.main_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including unknown ones, leads to the true returned below, so the menu event
        // is consumed here.
        switch (item.getItemId()) {
            case R.id.action_rate:
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                        + getPackageName()));
                try {
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                }
                break;
            case R.id.action_share:
                // Opens a chooser with a plain-text message; any failure is swallowed.
                try {
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "English Selfie Keyboard");
                    intent.putExtra(Intent.EXTRA_TEXT,
                            new StringBuilder().append("\nHey Download this keyboard application for beautiful keyboard themes\n\n")
                                    .append("https://play.google.com/store/apps/details?id=")
                                    .append("com.velvoro.photo.picture.english.keyboard.free").append("\n\n")
                                    .toString());
                    startActivity(Intent.createChooser(intent, "Share Via"));
                } catch (Exception e) {
                }
                break;
            case R.id.action_privacy:
                startActivity(new Intent(this, PrivacyPolicy.class));
                break;
            case R.id.action_references:
                startActivity(new Intent(this, PhotoKeyboardReferencesActivity.class));
                break;
            default:
                break;
        }
        return true;
    }

    // Skips the call right after an ad was shown, otherwise shows an ad on every fourth call
    public boolean countAndShowAd(boolean canShowAd) {

        // The parameter shadows the field of the same name, so callers must store the return
        // value. Trace from the start (flag true, count 0): calls 1 to 3 raise the count to 3 and
        // return false, call 4 shows the ad, returns true and resets the count to 0, call 5 turns
        // the flag back to false, and call 8 shows the next ad.
        clickCount = clickCount + 1;

        if (canShowAd) {
            Log.i("dataInfo", "dont show ads : " + "false");
            canShowAd = false;
        } else {
            try {
                if (clickCount == 4) {
                    AdManager.getInstance().showAd();
                    canShowAd = true;
                    clickCount = 0;
                    Log.i("dataInfo", "show ads : false");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return canShowAd;
    }
}
