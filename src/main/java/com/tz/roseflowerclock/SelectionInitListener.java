/*
 * Receives the ads SDK's initialization status from Selection and ignores it; ad requests there do
 * not wait for this call.
 */
package com.tz.roseflowerclock;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SelectionInitListener implements OnInitializationCompleteListener
{
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus)
    {
        // Initialization complete.
    }
}
