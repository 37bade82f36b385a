// Stands in for a permissions library's helper as this code names it: works on Android's own
// permission state through the support library.
package e.a.a.a.a.b;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class t {

    /** Whether every permission is granted. */
    public static boolean a(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions from a fragment; its result comes back to the fragment. */
    public static void a(Fragment fragment, String rationale, int requestCode, String... perms) {
        fragment.requestPermissions(perms, requestCode);
    }

    /** Hands a permission result to the receivers that take permission callbacks. */
    public static void a(int requestCode, String[] perms, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < perms.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(perms[i]);
        }
        for (Object receiver : receivers) {
            if (receiver instanceof f.a.a.d_2) {
                if (!granted.isEmpty()) {
                    ((f.a.a.d_2) receiver).b(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((f.a.a.d_2) receiver).a(requestCode, denied);
                }
            }
        }
    }
}
