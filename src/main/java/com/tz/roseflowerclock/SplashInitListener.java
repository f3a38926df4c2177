package com.tz.roseflowerclock;

import g2.b_2;

/**
 * Passed to the ads initialization; nothing needs doing when it completes.
 */
public final class SplashInitListener implements b_2
{
    @Override
    public final void a()
    {
        // Initialization complete.
    }
}
