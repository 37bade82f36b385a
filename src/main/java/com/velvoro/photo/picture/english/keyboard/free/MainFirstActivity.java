/*
 * Runs the app's start screen, which guides the user through enabling this package's keyboard and
 * then making it the default input method, and opens the other screens through separate click
 * listeners. onResume and onWindowFocusChanged both re-check the input method state and make the
 * button for the next unfinished step blink. onResume also builds a fresh interstitial each time,
 * and openPendingScreen reads both that interstitial and pendingIntent. Back presses open an exit
 * dialog carrying an ad instead of leaving the screen.
 */
package com.velvoro.photo.picture.english.keyboard.free;

import android.support.v7.app.AppCompatActivity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import c.c.b.a.a.d_2;
import c.c.b.a.a.h_2;
import app.ui.listeners.InputMethodSettingsListener;
import app.ui.listeners.PrivacyPolicyListener;
import app.ui.listeners.KeyboardPickerListener;
import app.ui.listeners.ThemesListener;
import app.ui.listeners.PhotoKeyboardSettingsListener;
import app.ui.listeners.InstructionListener;
import app.ui.listeners.PendingScreenAdListener;

import com.google.android.gms.ads.AdView;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities.PhotoKeyboardReferencesActivity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;

import java.util.List;

public class MainFirstActivity extends AppCompatActivity {
    /**
     * Bound once in onCreate; the blink logic touches only enableKeyboardButton and
     * setKeyboardButton.
     */
    public LinearLayout enableKeyboardButton, setKeyboardButton, instructionsButton, themesButton, settingsButton, privacyButton;
    public Animation blinkAnimation;
    /**
     * Replaced by a new instance on every onResume, so it is null until the first resume and any
     * earlier reference goes stale after the next one.
     */
    public h_2 interstitialAd;
    /**
     * Read only by openPendingScreen, which starts it only when interstitialAd.a() returns false;
     * nothing in this class assigns it, so callers must set it first.
     */
    public Intent pendingIntent;
    public AdView bannerAdView, exitDialogAdView;
    public UnityAdsListener unityListener;

    /* Shows the loaded interstitial, otherwise requests a new one and starts the pending intent */
    public static void openPendingScreen(MainFirstActivity activity) {
        // interstitialAd is first set in onResume, so calling this before the activity has resumed
        // throws a NullPointerException. When a() is true, only a_5.c() runs and pendingIntent is
        // not started here.
        if (activity.interstitialAd.a()) {
            activity.interstitialAd.a_5.c();
        } else {
            // A new request is issued each time this branch runs, and pendingIntent is then
            // started right away without waiting for that request.
            activity.interstitialAd.a_5.a(
                    new d_2.a_2().a().a);
            activity.startActivity(activity.pendingIntent);
        }
    }

    /*  Used for detecting status of keyboard */
    @SuppressWarnings("ConstantConditions")
    public boolean isKeyboardEnabled() {
        // Matches by substring: input method ids take the form package/service-class, so the id of
        // this app's keyboard contains the package name and sets enabled. The loop keeps running
        // after a match, and an empty list leaves the result false.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> methodInfo = inputMethodManager.getEnabledInputMethodList();
        boolean enabled = false;
        int size = methodInfo.size();
        for (int i = 0; i < size; i++) {
            if (methodInfo.get(i).getId().
                    contains(getPackageName()))
                enabled = true;
        }
        return enabled;
    }

    /* True while this keyboard is not yet the default input method */
    public boolean isKeyboardNotSelected() {
        // Compares the stored default input method id, in the same package/class form, with this
        // package name by substring, as isKeyboardEnabled does.
        String defaultInputMethod = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        return !defaultInputMethod.contains(getPackageName());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back alone never closes this activity. The
        // dialog is also not cancelable, so it stays open until one of its three buttons is
        // pressed.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View layoutView = inflater.inflate(R.layout.activity_exit_dialog, null);
        // The ad view belongs to the freshly inflated dialog layout, so it is looked up in
        // layoutView, and every Back press inflates a new layout and sends a new ad request.
        exitDialogAdView = layoutView.findViewById(R.id.adView);

        d_2 adRequest = new d_2.a_2().a();
        exitDialogAdView.a(adRequest);

        dialog.setMessage("Please Select Any Option");
        dialog.setCancelable(false);
        dialog.setPositiveButton("Share", (dialogInterface, id) -> {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // Both putExtra calls use EXTRA_TEXT; Intent extras are keyed by name, so the second
            // call replaces the first and only the store link is shared.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Subject Here");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.english.selfie.smart.keyboard.freeapp");
            startActivity(Intent.createChooser(sharingIntent, "Share Via"));

        });
        dialog.setNegativeButton("Exit", (dialogInterface, id) -> {
            // Ends the whole process at once rather than finishing the activity.
            System.exit(0);
        });
        dialog.setNeutralButton("No", (dialogInterface, id) -> {
            dialogInterface.dismiss();
        });
        dialog.setView(layoutView);
        dialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        enableKeyboardButton = findViewById(R.id.btnEnableKeyboard);
        setKeyboardButton = findViewById(R.id.btnSetKeyboard);
        instructionsButton = findViewById(R.id.btnInstructions);
        themesButton = findViewById(R.id.btnThemesStyling);
        settingsButton = findViewById(R.id.btnSettings);
        privacyButton = findViewById(R.id.btnPrivacyPolicy);

        /*Banner ad */
        bannerAdView = findViewById(R.id.adView1);
        // The banner is loaded as soon as its view is found; onBackPressed builds the same kind of
        // request again for the dialog's ad.
        d_2 adRequest = new d_2.a_2().a();
        bannerAdView.a(adRequest);

        blinkAnimation = AnimationUtils.loadAnimation(this,
                R.anim.blink);
        // Each listener receives this activity, so it can reach the activity's public fields.
        enableKeyboardButton.setOnClickListener(new InputMethodSettingsListener(this));
        privacyButton.setOnClickListener(new PrivacyPolicyListener(this));
        setKeyboardButton.setOnClickListener(new KeyboardPickerListener(this));
        themesButton.setOnClickListener(new ThemesListener(this));
        settingsButton.setOnClickListener(new PhotoKeyboardSettingsListener(this));
        instructionsButton.setOnClickListener(new InstructionListener(this));

        /* Microphone permission */
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
            // The rationale branch and the else branch make the same request with code 1, the code
            // onRequestPermissionsResult checks; the granted branch above requests nothing.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
        /*unity code*/
        unityListener = new UnityAdsListener();
        // Every callback of unityListener is empty, so the outcome of initialization and later ad
        // events are not acted on.
        UnityAdsImplementation.initialize(this, "YOUR_UNITY_GAME_ID", unityListener, true);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated main_menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, including ids not listed, so unmatched selections are
        // consumed here and never reach super.
        switch (item.getItemId()) {
            case R.id.action_share:
                // Any exception while building or starting the share chooser is swallowed, so the
                // tap simply does nothing.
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
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Request code 1 is the RECORD_AUDIO request made in onCreate.
            case 1: {
                // The results are empty when the request was interrupted
                if (grantResults.length > 0) {
                    // Only the first result is read, which matches the single permission
                    // requested.
                    int i = grantResults[0];
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters: the keyboard must be enabled before it can become the default, so the
        // not-enabled case is checked first and blinks enableKeyboardButton. If it is enabled but
        // not the default, setKeyboardButton blinks; once both hold, neither does. Calling
        // clearAnimation on the other button stops a blink left over from an earlier step.
        if (!isKeyboardEnabled()) {
            setKeyboardButton.clearAnimation();
            enableKeyboardButton.startAnimation(blinkAnimation);
        } else if (isKeyboardNotSelected()) {
            enableKeyboardButton.clearAnimation();
            setKeyboardButton.startAnimation(blinkAnimation);

        } else {
            enableKeyboardButton.clearAnimation();
            setKeyboardButton.clearAnimation();

        }
        // Every resume replaces the previous interstitialAd with a new instance and attaches a new
        // PendingScreenAdListener to it.
        interstitialAd = new h_2(this);
        // The ad unit id comes from the int_ad_id string resource and is set before the load
        // request below.
        interstitialAd.a(getResources().getString(R.string.int_ad_id));
        interstitialAd.a_5.a(
                new d_2.a_2().a().a);

        interstitialAd.a(new PendingScreenAdListener(this));

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Same three-way check as onResume, repeated because window focus can return without a
        // resume, for example when a dialog over this activity closes; the blinking then updates
        // as soon as focus changes.
        if (!isKeyboardEnabled()) {
            setKeyboardButton.clearAnimation();
            enableKeyboardButton.startAnimation(blinkAnimation);
        } else if (isKeyboardNotSelected()) {
            enableKeyboardButton.clearAnimation();
            setKeyboardButton.startAnimation(blinkAnimation);

        } else {
            enableKeyboardButton.clearAnimation();
            setKeyboardButton.clearAnimation();

        }

        super.onWindowFocusChanged(hasFocus);
    }

    private class UnityAdsListener implements IUnityAdsListener {
        /**
         * Every callback here is empty, so Unity ad events are received and ignored.
         */
        @Override
        public void onUnityAdsReady(String placementId) {

        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

        }
    }

}
