// Stands in for a permissions library's string ids as this code names them; the texts are the app's.
package f.a.a;

import com.velvoro.photo.picture.english.keyboard.free.R;

public final class f_2 {
    public static final int rationale_ask_again = R.string.rationale_ask_again;
    public static final int title_settings_dialog = R.string.title_settings_dialog;
}
