package support;

import android.content.Intent;

import com.tz.roseflowerclock.FlashScreen;
import com.tz.roseflowerclock.SplashScreen;

/**
 * Started by FlashScreen once privacy was accepted before: opens SplashScreen and finishes
 * FlashScreen, as its accept button does. The activity work is posted to the UI thread.
 */
public final class StartupThread extends Thread
{
    private final FlashScreen flashScreen;

    public StartupThread(FlashScreen flashScreen)
    {
        this.flashScreen = flashScreen;
    }

    @Override
    public final void run()
    {
        flashScreen.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                flashScreen.startActivity(new Intent(flashScreen, SplashScreen.class));
                flashScreen.finish();
            }
        });
    }
}
