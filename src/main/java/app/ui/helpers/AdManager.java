package app.ui.helpers;

import android.content.Context;

import c.c.b.a.a.d_2;
import c.c.b.a.a.h_2;

import com.velvoro.photo.picture.english.keyboard.free.R;

/**
 * One interstitial shared by the screens that show an ad every few taps. The splash initialises it.
 */
public class AdManager {
    private static AdManager instance;
    public h_2 interstitial;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void initialize(Context context) {
        interstitial = new h_2(context.getApplicationContext());
        interstitial.a(context.getString(R.string.int_ad_id));
        interstitial.a_5.a(new d_2.a_2().a().a);
    }

    /** Shows the interstitial when one has loaded, then asks for the next. */
    public void showAd() {
        if (interstitial.a()) {
            interstitial.a_5.c();
        }
        interstitial.a_5.a(new d_2.a_2().a().a);
    }
}
