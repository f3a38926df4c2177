/*
 * Stand-in for the ads SDK (not served by any registry here): no network and no real ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Initialises the stand-in ads, which need no set-up, so the listener is told at once.
 */
public final class MobileAds
{
    public static void initialize(Context context, OnInitializationCompleteListener listener)
    {
        listener.onInitializationComplete(new InitializationStatus()
        {
        });
    }

    /**
     * Takes the request configuration; with no real ads, the test devices it names change nothing.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration)
    {
    }
}
