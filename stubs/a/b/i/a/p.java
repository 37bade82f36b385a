// Stands in for the support library's FragmentManager as this code names it: holds the real one.
package a.b.i.a;

import android.support.v4.app.FragmentManager;

public final class p {
    public final FragmentManager manager;

    public p(FragmentManager manager) {
        this.manager = manager;
    }
}
