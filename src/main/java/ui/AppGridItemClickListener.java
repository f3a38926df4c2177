package ui;

import android.view.View;
import android.widget.AdapterView;

import com.tz.roseflowerclock.SplashScreen;

/**
 * Opens the store listing of the app tapped in the more-apps grid.
 */
public final class AppGridItemClickListener implements AdapterView.OnItemClickListener
{
    private final SplashScreen splashScreen;

    public AppGridItemClickListener(SplashScreen splashScreen)
    {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        splashScreen.openStoreListing(splashScreen.appPackages[position]);
    }
}
