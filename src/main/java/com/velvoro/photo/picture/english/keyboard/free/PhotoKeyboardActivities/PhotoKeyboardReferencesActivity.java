/*
 * Shows the references layout and nothing more; the settings screen opens it from its menu.
 */
package com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;

import com.velvoro.photo.picture.english.keyboard.free.R;

public class PhotoKeyboardReferencesActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_references);

    }
}
