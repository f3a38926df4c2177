package ui;

import android.app.Dialog;
import android.view.View;

import com.tz.roseflowerclock.SplashScreen;

/**
 * Exit in the more-apps pop-up: closes the dialog and finishes the screen.
 */
public final class ExitClickListener implements View.OnClickListener
{
    private final SplashScreen splashScreen;
    private final Dialog dialog;

    public ExitClickListener(SplashScreen splashScreen, Dialog dialog)
    {
        this.splashScreen = splashScreen;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.dismiss();
        splashScreen.finish();
    }
}
