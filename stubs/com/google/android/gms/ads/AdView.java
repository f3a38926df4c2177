/*
 * Stand-in for the ads SDK (not served by any registry here): no network and no real ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

/**
 * Banner view. Loading shows a plain grey box of the ad size and logs it; pause, resume and
 * destroy are logged too.
 */
public final class AdView extends View
{
    private String adUnitId;
    private AdSize adSize;
    private AdSize shownSize;

    public AdView(Context context)
    {
        super(context);
    }

    public void setAdUnitId(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize)
    {
        this.adSize = adSize;
    }

    /**
     * Loads the banner for the request.
     */
    public void loadAd(AdRequest request)
    {
        shownSize = adSize;
        setBackgroundColor(Color.LTGRAY);
        requestLayout();
        Log.i("Ads", "banner " + adUnitId + " loaded " + adSize.widthDp + "x" + adSize.heightDp + " dp");
    }

    /**
     * Destroys the banner.
     */
    public void destroy()
    {
        Log.i("Ads", "banner " + adUnitId + " destroyed");
    }

    /**
     * Pauses the banner.
     */
    public void pause()
    {
        Log.i("Ads", "banner " + adUnitId + " paused");
    }

    /**
     * Resumes the banner.
     */
    public void resume()
    {
        Log.i("Ads", "banner " + adUnitId + " resumed");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (shownSize == null)
        {
            setMeasuredDimension(0, 0);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (shownSize.widthDp * density), (int) (shownSize.heightDp * density));
    }
}
