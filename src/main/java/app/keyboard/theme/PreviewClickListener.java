/*
 * Click handler for the preview button: it keeps the fragment that created it and, on click,
 * starts the keyboard preview activity with that fragment's host activity as the context.
 */
package app.keyboard.theme;

import android.content.Intent;
import android.view.View;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities.KeyboardPreviewActivity;

public class PreviewClickListener implements View.OnClickListener {
    public final FontStyleFragment fragment;

    public PreviewClickListener(FontStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), KeyboardPreviewActivity.class));
    }
}
