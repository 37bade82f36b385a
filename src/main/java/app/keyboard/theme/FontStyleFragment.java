/*
 * Lets the user pick one of six keyboard font styles. Each of six labels saves its style number to
 * KeyboardPreferences and marks itself with the matching indicator image; five of the labels are
 * drawn in a font loaded from the app assets. onResume reads the saved number back to restore the
 * mark. Every pick first goes through handleAdTrigger, which uses adCounter and skipNextAd to
 * decide when an ad is shown. A preview button opens the keyboard preview screen.
 */
package app.keyboard.theme;

import app.ui.helpers.KeyboardPreferences;
import app.ui.helpers.AdManager;

import android.support.v4.app.Fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvoro.photo.picture.english.keyboard.free.R;

public class FontStyleFragment extends Fragment {
    public KeyboardPreferences styleManager;
    public TextView styleText1;
    public TextView styleText2;
    public TextView styleText6;
    public TextView styleText3;
    public TextView styleText4;
    public TextView styleText5;
    public ImageView styleImage1;
    public ImageView styleImage2;
    public ImageView styleImage3;
    public ImageView styleImage4;
    public ImageView styleImage5;
    public ImageView styleImage6;
    public Button previewButton;
    /**
     * Set only in onResume from the saved preference; clicks save the new style directly and do
     * not update this field.
     */
    public int selectedStyle = 0;
    /**
     * Clicks counted by handleAdTrigger; reset to 0 when an ad is shown and on every visibility
     * change.
     */
    public int adCounter = 0;
    /**
     * Starts true so the very first pick never shows an ad; each click handler writes
     * handleAdTrigger's return value back here.
     */
    public boolean skipNextAd = true;

    @Override
    public void onResume() {
        // styleManager is created in onCreateView, which the fragment lifecycle runs before
        // onResume, so it is set by now. Re-reading the saved style here restores the mark each
        // time the fragment resumes.
        this.selectedStyle = styleManager.getFontStyle();
        showStyle(this.selectedStyle);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_font, container, false);

        styleText1 = view.findViewById(R.id.tvStyle1);
        styleText2 = view.findViewById(R.id.tvStyle2);
        styleText3 = view.findViewById(R.id.tvStyle3);
        styleText4 = view.findViewById(R.id.tvStyle4);
        styleText5 = view.findViewById(R.id.tvStyle5);
        styleText6 = view.findViewById(R.id.tvStyle6);
        styleImage1 = view.findViewById(R.id.ivStyle1);
        styleImage2 = view.findViewById(R.id.ivStyle2);
        styleImage3 = view.findViewById(R.id.ivStyle3);
        styleImage4 = view.findViewById(R.id.ivStyle4);
        styleImage5 = view.findViewById(R.id.ivStyle5);
        styleImage6 = view.findViewById(R.id.ivStyle6);

        // Only the first five labels get an asset font; the sixth keeps whatever typeface the
        // layout gives it.
        Typeface styleTypeface = Typeface.createFromAsset(getActivity().getAssets(), "font_style1.otf");
        styleText1.setTypeface(styleTypeface);

        styleTypeface = Typeface.createFromAsset(getActivity().getAssets(), "font_style2.ttf");
        styleText2.setTypeface(styleTypeface);

        styleTypeface = Typeface.createFromAsset(getActivity().getAssets(), "font_style3.otf");
        styleText3.setTypeface(styleTypeface);

        styleTypeface = Typeface.createFromAsset(getActivity().getAssets(), "font_style4.ttf");
        styleText4.setTypeface(styleTypeface);

        styleTypeface = Typeface.createFromAsset(getActivity().getAssets(), "font_style5.ttf");
        styleText5.setTypeface(styleTypeface);

        // All six handlers pass skipNextAd through handleAdTrigger before saving, so one shared ad
        // count covers picks on every label.
        styleText1.setOnClickListener((View.OnClickListener) v -> {
            skipNextAd = handleAdTrigger(skipNextAd);
            styleManager.setFontStyle(1);
            showStyle(1);
        });
        styleText2.setOnClickListener((View.OnClickListener) v -> {
            skipNextAd = handleAdTrigger(skipNextAd);
            styleManager.setFontStyle(2);
            showStyle(2);
        });
        styleText3.setOnClickListener((View.OnClickListener) v -> {
            skipNextAd = handleAdTrigger(skipNextAd);
            styleManager.setFontStyle(3);
            showStyle(3);
        });
        styleText4.setOnClickListener((View.OnClickListener) v -> {
            skipNextAd = handleAdTrigger(skipNextAd);
            styleManager.setFontStyle(4);
            showStyle(4);
        });
        styleText5.setOnClickListener((View.OnClickListener) v -> {
            skipNextAd = handleAdTrigger(skipNextAd);
            styleManager.setFontStyle(5);
            showStyle(5);
        });
        styleText6.setOnClickListener((View.OnClickListener) v -> {
            skipNextAd = handleAdTrigger(skipNextAd);
            styleManager.setFontStyle(6);
            showStyle(6);
        });

        // Assigned after the listeners are attached but before the view is returned, so it exists
        // before any click can reach those listeners.
        styleManager = new KeyboardPreferences(getActivity());

        previewButton = view.findViewById(R.id.btnPreview);
        previewButton.setOnClickListener(new PreviewClickListener(this));

        return view;
    }

    /**
     * Makes exactly one indicator visible for styles 1 to 6. Any other value, such as 0, leaves
     * all six indicators as they were.
     */
    public void showStyle(int style) {
        if (style == 1) {
            styleImage1.setVisibility(View.VISIBLE);
            styleImage2.setVisibility(View.INVISIBLE);
            styleImage3.setVisibility(View.INVISIBLE);
            styleImage4.setVisibility(View.INVISIBLE);
            styleImage5.setVisibility(View.INVISIBLE);
            styleImage6.setVisibility(View.INVISIBLE);
        } else if (style == 2) {
            styleImage1.setVisibility(View.INVISIBLE);
            styleImage2.setVisibility(View.VISIBLE);
            styleImage3.setVisibility(View.INVISIBLE);
            styleImage4.setVisibility(View.INVISIBLE);
            styleImage5.setVisibility(View.INVISIBLE);
            styleImage6.setVisibility(View.INVISIBLE);
        } else if (style == 3) {
            styleImage1.setVisibility(View.INVISIBLE);
            styleImage2.setVisibility(View.INVISIBLE);
            styleImage3.setVisibility(View.VISIBLE);
            styleImage4.setVisibility(View.INVISIBLE);
            styleImage5.setVisibility(View.INVISIBLE);
            styleImage6.setVisibility(View.INVISIBLE);
        } else if (style == 4) {
            styleImage1.setVisibility(View.INVISIBLE);
            styleImage2.setVisibility(View.INVISIBLE);
            styleImage3.setVisibility(View.INVISIBLE);
            styleImage4.setVisibility(View.VISIBLE);
            styleImage5.setVisibility(View.INVISIBLE);
            styleImage6.setVisibility(View.INVISIBLE);
        } else if (style == 5) {
            styleImage1.setVisibility(View.INVISIBLE);
            styleImage2.setVisibility(View.INVISIBLE);
            styleImage3.setVisibility(View.INVISIBLE);
            styleImage4.setVisibility(View.INVISIBLE);
            styleImage5.setVisibility(View.VISIBLE);
            styleImage6.setVisibility(View.INVISIBLE);
        } else if (style == 6) {
            styleImage1.setVisibility(View.INVISIBLE);
            styleImage2.setVisibility(View.INVISIBLE);
            styleImage3.setVisibility(View.INVISIBLE);
            styleImage4.setVisibility(View.INVISIBLE);
            styleImage5.setVisibility(View.INVISIBLE);
            styleImage6.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // Both branches reset the counter, so hiding or showing the fragment restarts the
        // four-click count; skipNextAd is left unchanged.
        if (isVisible) {
            adCounter = 0;
        } else {
            adCounter = 0;
        }
    }

    // Counts clicks and shows an ad on the fourth click after the first one was skipped.
    public boolean handleAdTrigger(boolean skip) {
        // The counter rises even on a skipped call. Trace from the initial skip value of true:
        // pick 1 is skipped with the counter at 1 and returns false. Picks 2 and 3 return false
        // with the counter at 2 and 3. Pick 4 shows an ad, resets the counter to 0 and returns
        // true. Pick 5 is then skipped with the counter at 1, so the next ad comes on pick 8.
        adCounter++;
        if (skip) {
            Log.i("dataInfo", "dont show ads : " + false);
            // Returning false means each true value skips only one call.
            return false;
        }
        try {

            if (adCounter == 4) {
                AdManager.getInstance().showAd();
                adCounter = 0;
                Log.i("dataInfo", "show ads : " + skip);
                skip = true;
            } else {
                skip = false;
            }
        } catch (Exception e) {
            // If showAd throws, adCounter stays at 4 and skip is still false, so this call returns
            // false.
            e.printStackTrace();
        }
        return skip;
    }
}
