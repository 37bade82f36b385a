package com.velvoro.photo.picture.english.keyboard.free;

import a.b.j.a.m;

import android.os.Bundle;

/**
 * Only displays the privacy policy layout.
 */
public class PrivacyPolicy extends m {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        g().d();
    }

}
