// Stand-in for the mobile ads SDK's interstitial ad: no network and no content. It counts as loaded
// once a load was asked for; showing it tells its listener at once that it opened and closed.
package c.c.b.a.a;

import android.content.Context;
import android.os.Bundle;

public final class h_2 {
    public final Context context;
    public final Loader a_5 = new Loader();
    public String unitId;
    public b_2 listener;

    public h_2(Context context) {
        this.context = context;
    }

    /** Loaded? */
    public boolean a() {
        return a_5.loaded;
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public final class Loader {
        public boolean loaded;

        /** Asks for an ad. */
        public void a(Bundle request) {
            loaded = true;
        }

        /** Shows the loaded ad, which is then used up. */
        public void c() {
            loaded = false;
            if (listener != null) {
                listener.e();
                listener.a();
            }
        }
    }
}
