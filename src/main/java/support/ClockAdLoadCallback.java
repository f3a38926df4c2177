package support;

import com.tz.roseflowerclock.Clock;

import ui.InterstitialLoadCallback;

/**
 * Clock's interstitial callback: shows the loaded ad on Clock.
 */
public final class ClockAdLoadCallback extends InterstitialLoadCallback
{
    public ClockAdLoadCallback(Clock clock)
    {
        super(clock);
    }
}
