/*
 * Stand-in for the ads SDK (not served by any registry here): no network and no real ads.
 */
package com.google.android.gms.ads.interstitial;

/**
 * Told when an interstitial ad has loaded.
 */
public abstract class InterstitialAdLoadCallback
{
    public abstract void onAdLoaded(InterstitialAd interstitialAd);
}
