package com.tz.roseflowerclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlashScreenTest {
    @Test
    public void freshInstallShowsConsentAndAcceptOpensSplash() {
        FlashScreen flash = Robolectric.setupActivity(FlashScreen.class);
        assertEquals(View.VISIBLE, flash.mainLayout.getVisibility());
        flash.startButton.performClick();
        Intent next = shadowOf(flash).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(flash.isFinishing());
    }
}
