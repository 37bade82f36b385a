// Stand-in for the mobile ads SDK's ad listener: every callback does nothing until overridden.
package c.c.b.a.a;

public class b_2 {
    /** The ad closed. */
    public void a() {
    }

    /** The ad failed to load. */
    public void a(int errorCode) {
    }

    /** The user left the app from the ad. */
    public void c() {
    }

    /** The ad loaded. */
    public void d() {
    }

    /** The ad opened. */
    public void e() {
    }
}
