/*
 * Shows the instruction layout and gives the AdView in it a newly built request; nothing else
 * happens on this screen.
 */
package com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;

import c.c.b.a.a.d_2;

import com.google.android.gms.ads.AdView;
import com.velvoro.photo.picture.english.keyboard.free.R;

public class PhotoKeyboardInstructionActivity extends AppCompatActivity {

    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_keyboard_instruction);

        // Looked up only after setContentView, since before it findViewById would return null.
        adView = findViewById(R.id.adView);
        d_2 adRequest = new d_2.a_2().a();
        adView.a(adRequest);
    }
}
