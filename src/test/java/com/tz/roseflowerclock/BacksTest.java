/*
 * Robolectric tests of the Backs screen, which opens on the choice saved in the "cube2settings"
 * preferences. Right taps step through sixteen backgrounds and wrap. Setwall writes the shown
 * background and starts the live wallpaper preview, and send records the position in "pos".
 */
package com.tz.roseflowerclock;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BacksTest {
    @Test
    public void showsTheSavedChoiceStepsTheBackgroundAndSetsIt() throws Exception {
        SharedPreferences settings = RuntimeEnvironment.getApplication()
                .getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        // Commit writes synchronously, so the saved choice is in place before setupActivity runs
        // the screen's startup.
        settings.edit().putString("set_background", "bg37").putString("set_clock", "clock36").commit();
        Backs backs = Robolectric.setupActivity(Backs.class);
        assertEquals(R.drawable.n7, PreviewScreens.drawable(backs.backgroundLayer));
        assertEquals(R.drawable.c6, PreviewScreens.drawable(backs.clockLayer));

        // Setting at once writes back the same "bg37" the screen opened on.
        PreviewScreens.confirm(backs.findViewById(R.id.setwall), true);
        assertEquals("bg37", settings.getString("set_background", null));

        for (int i = 0; i < 3; i++) {
            backs.findViewById(R.id.right).performClick();
        }
        // Three right taps from the opening background land on n3, which setwall then saves as
        // "bg33".
        assertEquals(R.drawable.n3, PreviewScreens.drawable(backs.backgroundLayer));

        PreviewScreens.confirm(backs.findViewById(R.id.setwall), true);
        assertEquals("bg33", settings.getString("set_background", null));
        PreviewScreens.assertPreviewStarted(backs);
        backs.findViewById(R.id.send).performClick();
        // "9" is the index the screen reached after those three taps.
        assertEquals("9", backs.getSharedPreferences("pos", Context.MODE_PRIVATE).getString("pos", null));
    }

    @Test
    public void rightWrapsAfterTheSixteenthBackground() {
        Backs backs = Robolectric.setupActivity(Backs.class);
        // Fifteen taps reach the last index, 15; the sixteenth wraps to 0 and n1, so there are
        // sixteen backgrounds.
        for (int i = 0; i < 15; i++) {
            backs.findViewById(R.id.right).performClick();
        }
        assertEquals(15, backs.index);
        backs.findViewById(R.id.right).performClick();
        assertEquals(0, backs.index);
        assertEquals(R.drawable.n1, PreviewScreens.drawable(backs.backgroundLayer));
    }
}
