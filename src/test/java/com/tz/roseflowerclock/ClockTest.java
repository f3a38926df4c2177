/*
 * Tests the Clock screen, which opens on the saved background and face and shows an interstitial.
 * Right taps cycle through seven faces. Setwall writes both names to "cube2settings" and starts
 * the wallpaper preview, and send stores the position and a false "is" flag in "pos".
 */
package com.tz.roseflowerclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClockTest {
    /**
     * The same preference file the screens write and the wallpaper engine reloads from.
     */
    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
    }

    @Test
    public void showsTheSavedChoiceAndItsInterstitial() {
        settings().edit().putString("set_background", "bg37").putString("set_clock", "clock33").commit();
        Clock clock = Robolectric.setupActivity(Clock.class);
        assertEquals(R.drawable.n7, PreviewScreens.drawable(clock.backgroundLayer));
        assertEquals(R.drawable.c3, PreviewScreens.drawable(clock.clockLayer));
        // The Ads log must hold exactly this one line, so no banner may be loaded on this screen.
        assertEquals("interstitial interstitial-unit shown on Clock", SplashScreenTest.adLog());
        PreviewScreens.confirm(clock.findViewById(R.id.setwall), true);
        assertEquals("clock33", settings().getString("set_clock", null));
        // A Clock that is set up and then destroyed must leave its progress dialog closed.
        assertFalse(Robolectric.buildActivity(Clock.class).setup().destroy().get().progressDialog.isShowing());
    }

    @Test
    public void rightCyclesTheSevenFacesAndWraps() {
        Clock clock = Robolectric.setupActivity(Clock.class);
        clock.findViewById(R.id.right).performClick();
        assertEquals(R.drawable.c2, PreviewScreens.drawable(clock.clockLayer));
        // One tap shows c2 and five more reach c7; the next tap wraps the index to 0 and c1, seven
        // faces in all.
        for (int i = 1; i < 6; i++) {
            clock.findViewById(R.id.right).performClick();
        }
        assertEquals(R.drawable.c7, PreviewScreens.drawable(clock.clockLayer));
        clock.findViewById(R.id.right).performClick();
        assertEquals(0, clock.index);
        assertEquals(R.drawable.c1, PreviewScreens.drawable(clock.clockLayer));
    }

    @Test
    public void setwallSavesTheNamesTheWallpaperReadsAndSendSavesThePosition() throws Exception {
        // With "back35" saved, setwall writes "bg31" as the background rather than the saved name,
        // while two taps move the face to index 2, saved as "clock33".
        settings().edit().putString("set_background", "back35").commit();
        Clock clock = Robolectric.setupActivity(Clock.class);
        clock.findViewById(R.id.right).performClick();
        clock.findViewById(R.id.right).performClick();

        PreviewScreens.confirm(clock.findViewById(R.id.setwall), true);
        assertEquals("bg31", settings().getString("set_background", null));
        assertEquals("clock33", settings().getString("set_clock", null));
        PreviewScreens.assertPreviewStarted(clock);

        clock.findViewById(R.id.send).performClick();
        SharedPreferences pos = clock.getSharedPreferences("pos", Context.MODE_PRIVATE);
        // The stored position is the face index, 2.
        assertEquals("2", pos.getString("pos", null));
        assertFalse(pos.getBoolean("is", true));
    }
}
