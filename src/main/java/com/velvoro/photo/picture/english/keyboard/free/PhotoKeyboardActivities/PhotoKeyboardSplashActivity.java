/*
 * Shows a blinking logo while AdManager and an interstitial are set up, then after three seconds
 * either makes the interstitial calls or opens MainFirstActivity and closes. The delayed step is
 * dropped in onDestroy if the screen goes away first.
 */
package com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities;

import a.b.j.a.D;
import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import c.c.b.a.a.d_2;
import c.c.b.a.a.h_2;

import app.ui.helpers.AdManager;

import app.ui.settings.MainScreenAdListener;

import com.velvoro.photo.picture.english.keyboard.free.MainFirstActivity;
import com.velvoro.photo.picture.english.keyboard.free.R;

public class PhotoKeyboardSplashActivity extends AppCompatActivity {
    /**
     * Static, so one instance is shared by every splash instance and reachable without a reference
     * to the activity.
     */
    public static h_2 interstitialAd;
    public TextView logoText;
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        logoText = findViewById(R.id.ivLogo);

        // AdManager is initialised here so that later screens, such as settings, can call
        // showAd.
        AdManager.getInstance().initialize(this);

        Animation blink = AnimationUtils.loadAnimation(this, R.anim.blink);
        logoText.setAnimation(blink);

        initAds();

        handler = new Handler();
        // Posted 3000 ms after start; initAds has already run, so the ad has that long to load
        // before the check.
        handler.postDelayed(this::showAdThenContinue, 3000);
    }

    @Override
    public void onDestroy() {
        // Left during the delay (Back, say): the next screen is not opened after all.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * When the check fails, the splash opens MainFirstActivity itself and finishes; on the other
     * branch this method starts no screen.
     */
    public void showAdThenContinue() {
        if (interstitialAd.a()) {
            interstitialAd.a_5.c();
        } else {
            startActivity(new Intent(PhotoKeyboardSplashActivity.this, MainFirstActivity.class));
            finish();
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    public void initAds() {
        D.a(this, getString(R.string.app_id));
        interstitialAd = new h_2(this);
        interstitialAd.a(getString(R.string.int_ad_id));
        d_2 adRequest = new d_2.a_2().a();
        interstitialAd.a_5.a(adRequest.a);
        interstitialAd.a(new MainScreenAdListener(this));
    }
}
