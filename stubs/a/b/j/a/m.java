// Stands in for the support library's AppCompatActivity as this code names it: hands on to it.
package a.b.j.a;

import a.b.i.a.p;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

public class m extends AppCompatActivity {

    /** The support action bar. */
    public Bar g() {
        return new Bar(getSupportActionBar());
    }

    /** The support fragment manager. */
    public p b() {
        return new p(getSupportFragmentManager());
    }

    public static final class Bar {
        public final ActionBar bar;

        public Bar(ActionBar bar) {
            this.bar = bar;
        }

        /** Hides the action bar. */
        public void d() {
            if (bar != null) {
                bar.hide();
            }
        }
    }
}
