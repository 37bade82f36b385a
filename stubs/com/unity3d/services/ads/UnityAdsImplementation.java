// Stand-in for the Unity ads SDK: no network, initialising does nothing and no callback comes.
package com.unity3d.services.ads;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;

public final class UnityAdsImplementation {
    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
    }
}
