/*
 * Stand-in for the ads SDK (not served by any registry here): no network and no real ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A banner size in dp: the width asked for, at the standard banner height of 50 dp.
 */
public final class AdSize
{
    final int widthDp;
    final int heightDp = 50;

    private AdSize(int widthDp)
    {
        this.widthDp = widthDp;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerSize(Context context, int widthDp)
    {
        return new AdSize(widthDp);
    }
}
