// Stand-in for the mobile ads SDK's banner view: no network and no content, it shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.c.b.a.a.b_2;
import c.c.b.a.a.d_2;

public class AdView extends FrameLayout {
    public b_2 adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(d_2 request) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(b_2 listener) {
        this.adListener = listener;
    }
}
