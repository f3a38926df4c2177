package ui;

import android.app.Activity;

import l2.a_2;
import l2.b_2;

/**
 * Shows the interstitial on its activity as soon as it has loaded.
 */
public class InterstitialLoadCallback extends b_2
{
    private final Activity activity;

    public InterstitialLoadCallback(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a(a_2 interstitialAd)
    {
        interstitialAd.c(activity);
    }
}
