/*
 * One walk through the Selection menu. At setup it shows a loading dialog, an interstitial and a
 * banner. Its buttons open the Sun, Clock and Backs screens and a developer page, its own controls
 * save and preview a background, and back finishes it.
 */
package com.tz.roseflowerclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {
    @Test
    public void menuOpensTheScreensAndShowsItsAds() throws Exception {
        Selection menu = Robolectric.setupActivity(Selection.class);
        assertTrue(menu.loadingDialog.isShowing());
        String adLog = SplashScreenTest.adLog();
        assertTrue(adLog.contains("interstitial interstitial-unit shown on Selection"));
        // The regex needs a width of at least 1 dp, so a banner that was sized while its width was
        // still 0 fails.
        assertTrue(adLog.matches(".*banner banner-unit loaded [1-9]\\d*x50 dp.*"));

        menu.findViewById(R.id.best).performClick();
        assertEquals(Sun.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.clocks).performClick();
        assertEquals(Clock.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.bgs).performClick();
        assertEquals(Backs.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // imageview3 opens the store's developer page; only the URL prefix is checked.
        menu.findViewById(R.id.imageview3).performClick();
        assertTrue(shadowOf(menu).getNextStartedActivity().getDataString()
                .startsWith("https://play.google.com/store/apps/developer?id="));

        menu.findViewById(R.id.right).performClick();
        // One right tap and then setwall save "back32", and send then records "1", the same index.
        PreviewScreens.confirm(menu.findViewById(R.id.setwall), true);
        assertEquals("back32", menu.getSharedPreferences("cube2settings", Context.MODE_PRIVATE)
                .getString("set_background", null));
        PreviewScreens.assertPreviewStarted(menu);
        menu.findViewById(R.id.send).performClick();
        assertEquals("1", menu.getSharedPreferences("pos", Context.MODE_PRIVATE).getString("pos", null));

        // The loading dialog closes some time after setup, so the test polls every 20 ms, running
        // main-looper tasks, for at most 500 rounds, about ten seconds.
        for (int i = 0; i < 500 && menu.loadingDialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(menu.loadingDialog.isShowing());

        menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(menu.isFinishing());
        // Destroying a freshly set-up menu must also close its loading dialog.
        assertFalse(Robolectric.buildActivity(Selection.class).setup().destroy().get().loadingDialog.isShowing());
    }
}
