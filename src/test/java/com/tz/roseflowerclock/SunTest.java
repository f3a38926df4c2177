/*
 * Tests the Sun screen: it opens on n1 and c1, then steps through 29 entries and wraps. Answering
 * no to setwall changes nothing, while yes saves a background and starts the preview, and send
 * stores the position.
 */
package com.tz.roseflowerclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SunTest {
    @Test
    public void showsTheRoseClockStepsAndWrapsAndSetsIt() throws Exception {
        Sun sun = Robolectric.setupActivity(Sun.class);
        assertEquals(R.drawable.n1, PreviewScreens.drawable(sun.yearBackground));
        assertEquals(R.drawable.c1, PreviewScreens.drawable(sun.yearForeground));

        // 28 taps reach the last index, 28; the 29th wraps to 0, and one more tap leaves index 1.
        for (int i = 0; i < 28; i++) {
            sun.findViewById(R.id.right).performClick();
        }
        assertEquals(28, sun.index);
        sun.findViewById(R.id.right).performClick();
        assertEquals(0, sun.index);
        sun.findViewById(R.id.right).performClick();

        SharedPreferences settings = sun.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        // Answering no must write no background and start no activity.
        PreviewScreens.confirm(sun.findViewById(R.id.setwall), false);
        assertNull(settings.getString("set_background", null));
        PreviewScreens.assertNothingStarted(sun);

        PreviewScreens.confirm(sun.findViewById(R.id.setwall), true);
        // At index 1 the saved name is "back32", and send later records "1".
        assertEquals("back32", settings.getString("set_background", null));
        PreviewScreens.assertPreviewStarted(sun);

        sun.findViewById(R.id.send).performClick();
        SharedPreferences pos = sun.getSharedPreferences("pos", Context.MODE_PRIVATE);
        assertEquals("1", pos.getString("pos", null));
        assertFalse(pos.getBoolean("is", true));
        assertFalse(Robolectric.buildActivity(Sun.class).setup().destroy().get().loadingDialog.isShowing());
    }
}
