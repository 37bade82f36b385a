// Stands in for the support library's ActivityCompat as this code names it: hands on to it.
package a.b.i.a;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public final class b_2 {
    /** Whether to show a rationale for the permission. */
    public static boolean a(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** Requests the permissions. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
