/*
 * Stand-in for the ads SDK (not served by any registry here): no network and no real ads.
 */
package l2;

/**
 * Told when an interstitial ad has loaded.
 */
public abstract class b_2
{
    public abstract void a(a_2 interstitialAd);
}
