// Stand-in for the mobile ads SDK's ad request and its builder: an empty set of request parameters.
package c.c.b.a.a;

import android.os.Bundle;

public final class d_2 {
    /** The request's parameters. */
    public final Bundle a = new Bundle();

    public static final class a_2 {
        /** Builds the request. */
        public d_2 a() {
            return new d_2();
        }
    }
}
