// Stands in for the support library's Fragment as this code names it: hands on to it.
package a.b.i.a;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class j extends Fragment {
    /** Set by a resume callback that has run. */
    public boolean I;

    /** Creates the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Resume callback. */
    public void F() {
        I = true;
    }

    /** Visible-to-user hint callback. */
    public void e(boolean isVisibleToUser) {
    }

    public FragmentActivity l() {
        return getActivity();
    }

    public Context p() {
        return getContext();
    }

    public Resources w() {
        return getResources();
    }

    public String a(int resId) {
        return getString(resId);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public void a(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        F();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        e(isVisibleToUser);
    }
}
