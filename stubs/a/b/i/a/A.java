// Stands in for the support library's FragmentPagerAdapter as this code names it: hands on to it.
package a.b.i.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class A extends FragmentPagerAdapter {

    public A(p fm) {
        super(fm.manager);
    }

    /** Page count. */
    public abstract int a();

    /** Page title. */
    public CharSequence a(int position) {
        return null;
    }

    /** The fragment of a page. */
    public abstract j c(int position);

    @Override
    public Fragment getItem(int position) {
        return c(position);
    }

    @Override
    public int getCount() {
        return a();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return a(position);
    }
}
