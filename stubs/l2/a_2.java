/*
 * Stand-in for the ads SDK (not served by any registry here): no network and no real ads.
 */
package l2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import b2.e_2;

/**
 * Interstitial ad. A load always succeeds and hands the callback the ad on the main thread;
 * showing it logs that it was shown.
 */
public final class a_2
{
    private final String adUnitId;

    private a_2(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public static void b(Context context, final String adUnitId, e_2 request, final b_2 callback)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                callback.a(new a_2(adUnitId));
            }
        });
    }

    /**
     * Shows the ad over the activity.
     */
    public void c(Activity activity)
    {
        Log.i("Ads", "interstitial " + adUnitId + " shown on " + activity.getClass().getSimpleName());
    }
}
