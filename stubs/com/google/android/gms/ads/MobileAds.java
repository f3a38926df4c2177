/*
 * Stand-in for the ads SDK (not served by any registry here): no network and no real ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

import b2.q;

import g2.b_2;

/**
 * Initialises the stand-in ads, which need no set-up, so the listener is told at once.
 */
public final class MobileAds
{
    public static void a(Context context, b_2 listener)
    {
        listener.a();
    }

    /**
     * Takes the request configuration; with no real ads, the test devices it names change nothing.
     */
    public static void b(q configuration)
    {
    }
}
