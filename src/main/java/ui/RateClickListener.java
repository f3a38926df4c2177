package ui;

import android.app.Dialog;
import android.view.View;

import com.tz.roseflowerclock.SplashScreen;

/**
 * Rate in the more-apps pop-up: opens this app's own store listing and closes the dialog.
 */
public final class RateClickListener implements View.OnClickListener
{
    private final SplashScreen splashScreen;
    private final Dialog dialog;

    public RateClickListener(SplashScreen splashScreen, Dialog dialog)
    {
        this.splashScreen = splashScreen;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        splashScreen.openStoreListing(splashScreen.getPackageName());
        dialog.dismiss();
    }
}
