/*
 * Stand-in for the ads SDK (not served by any registry here): no network and no real ads.
 */
package com.google.android.gms.ads.initialization;

/**
 * The state the ads initialisation ended in; the stand-in has nothing to report.
 */
public interface InitializationStatus
{
}
