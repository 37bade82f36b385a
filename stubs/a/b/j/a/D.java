// Stand-in for the mobile ads SDK's initialisation: no network, it does nothing.
package a.b.j.a;

import android.content.Context;

public final class D {
    public static void a(Context context, String appId) {
    }
}
