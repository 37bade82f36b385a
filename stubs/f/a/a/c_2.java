// Stands in for a permissions library's settings-dialog values as this code names them.
package f.a.a;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

public final class c_2 {
    public final String b, c, d, e;
    public final int f;
    public final Object h;
    public final Context i;

    /**
     * Theme and intent flags are dropped here, while the library's dialog keeps both.
     */
    public c_2(Object host, int themeResId, String rationale, String title, String positiveButton,
               String negativeButton, int requestCode, int intentFlags, Object extra) {
        this.b = rationale;
        this.c = title;
        this.d = positiveButton;
        this.e = negativeButton;
        this.f = requestCode;
        this.h = host;
        this.i = host instanceof Fragment ? ((Fragment) host).getContext() : (Activity) host;
    }
}
