package ui;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Shows the interstitial on its activity as soon as it has loaded.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback
{
    private final Activity activity;

    public InterstitialLoadCallback(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd)
    {
        interstitialAd.show(activity);
    }
}
