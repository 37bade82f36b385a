/*
 * Shows the privacy policy layout with the support action bar hidden; the settings menu opens it.
 */
package com.velvoro.photo.picture.english.keyboard.free;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;

public class PrivacyPolicy extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        getSupportActionBar().hide();
    }

}
