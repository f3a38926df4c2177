/*
 * Stand-in for the ads SDK (not served by any registry here): no network and no real ads.
 */
package com.google.android.gms.ads;

/**
 * An ad request, made by its Builder.
 */
public final class AdRequest
{
    private AdRequest()
    {
    }

    public static final class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
