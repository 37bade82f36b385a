/*
 * Shows the keyboard preview layout and sets the window's soft-input state to visible, so the
 * on-screen keyboard is requested as soon as the screen gets focus.
 */
package com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities;

import android.support.v7.app.AppCompatActivity;

import android.os.Bundle;
import android.view.WindowManager;

import com.velvoro.photo.picture.english.keyboard.free.R;

public class KeyboardPreviewActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_preview);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
