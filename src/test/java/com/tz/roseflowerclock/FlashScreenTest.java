/*
 * Tests the privacy gate. On first launch the layout shows a linked privacy text, and the accept
 * button records consent and hands off to SplashScreen. Once consent is stored, the layout stays
 * hidden and a StartupThread makes the same hand-off.
 */
package com.tz.roseflowerclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlashScreenTest {
    @Test
    public void freshInstallShowsConsentAndAcceptStoresItAndOpensSplash() {
        FlashScreen flash = Robolectric.setupActivity(FlashScreen.class);
        assertEquals(View.VISIBLE, flash.mainLayout.getVisibility());
        assertTrue(flash.privacyText.getMovementMethod() instanceof LinkMovementMethod);
        Spanned link = (Spanned) flash.privacyText.getText();
        // The privacy text must carry exactly one link span, made tappable by LinkMovementMethod.
        assertEquals(1, link.getSpans(0, link.length(), URLSpan.class).length);

        flash.startButton.performClick();

        // Consent is kept under "appprivacy" in the preferences named after the package.
        assertTrue(flash.getSharedPreferences("com.tz.roseflowerclock", Context.MODE_PRIVATE)
                .getBoolean("appprivacy", false));
        assertEquals(SplashScreen.class.getName(),
                shadowOf(flash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(flash.isFinishing());
    }

    @Test
    public void acceptedBeforeKeepsLayoutHiddenAndHandsOffAtOnce() throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.tz.roseflowerclock", Context.MODE_PRIVATE)
                .edit().putBoolean("appprivacy", true).commit();
        FlashScreen flash = Robolectric.setupActivity(FlashScreen.class);
        assertEquals(View.GONE, flash.mainLayout.getVisibility());

        // StartupThread posts its work from a background thread, so the test polls: every 20 ms it
        // runs pending main-looper tasks, giving up after 250 rounds, about five seconds.
        Intent next = null;
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(flash).getNextStartedActivity();
        }
        // A null next here means no activity was started within the wait.
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(flash.isFinishing());
    }
}
