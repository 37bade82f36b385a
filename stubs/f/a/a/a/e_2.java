// Stands in for a permissions library's per-host helper as this code names it.
package f.a.a.a;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

public final class e_2<T> {
    public final T host;

    public e_2(T host) {
        this.host = host;
    }

    public static <T> e_2<T> a(T host) {
        return new e_2<>(host);
    }

    /** Whether Android would still show a rationale, i.e. the permission is not denied for good. */
    public boolean a(String perm) {
        if (host instanceof Fragment) {
            return ((Fragment) host).shouldShowRequestPermissionRationale(perm);
        }
        return ActivityCompat.shouldShowRequestPermissionRationale((Activity) host, perm);
    }
}
