// Stands in for the support library's ContextCompat as this code names it: hands on to it.
package a.b.i.b;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public final class a_2 {
    /** Permission check. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
