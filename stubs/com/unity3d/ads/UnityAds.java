// Stand-in for the Unity ads SDK's result and error types.
package com.unity3d.ads;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INTERNAL_ERROR }
}
