/*
 * Checks the live wallpaper engine: a frame drawn into a bitmap must show the expected colours and
 * the hands at the current time. Redraws are queued only while the wallpaper is visible, and
 * changed shared preferences swap the face, hand and background bitmaps.
 */
package com.tz.roseflowerclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Canvas draws write real pixels, which every pixel check here depends
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SunWallpaperTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own service and engine.
     */
    private final SunWallpaper service = Robolectric.setupService(SunWallpaper.class);
    private final SunWallpaper.ClockEngine engine = (SunWallpaper.ClockEngine) service.onCreateEngine();

    @Test
    public void engineDrawsBackgroundFaceAndHandsAtTheCurrentTime() {
        assertEquals(8, engine.points.length);
        assertEquals(12, engine.lines.length);
        // A 200x300 surface puts the centre at (100, 150), the point that at() measures from.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 200, 300);

        Bitmap frame = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        Date before;
        Date after;
        // The frame is redrawn until drawing starts and ends within the same second, so the hands
        // match the time held in before.
        do {
            before = new Date();
            Canvas canvas = new Canvas(frame);
            engine.drawCube(canvas);
            engine.drawContent(canvas);
            after = new Date();
        } while (before.getSeconds() != after.getSeconds());

        assertEquals(Color.rgb(120, 20, 40), frame.getPixel(2, 2));
        assertEquals(Color.rgb(120, 20, 40), frame.getPixel(197, 297));
        assertEquals(Color.rgb(255, 200, 210), at(frame, 45, 30));
        int hourHand = Color.rgb(70, 0, 0);
        int minuteHand = Color.rgb(130, 0, 0);
        int secondHand = Color.rgb(200, 0, 0);
        // The hour hand turns 30 degrees per hour plus half a degree per minute, e.g. 14:40 gives
        // 420 + 20 = 440, the same as 80 degrees.
        int hour = before.getHours() * 30 + before.getMinutes() / 2;
        int hourPixel = at(frame, hour, 10);
        // Hands overlap near the centre, so the hour point may be covered by a longer hand; at
        // radius 26 only the second hand is expected.
        assertTrue(hourPixel == hourHand || hourPixel == minuteHand || hourPixel == secondHand);
        int minutePixel = at(frame, before.getMinutes() * 6, 18);
        assertTrue(minutePixel == minuteHand || minutePixel == secondHand);
        assertEquals(secondHand, at(frame, before.getSeconds() * 6, 26));
    }

    @Test
    public void framesAreScheduledOnlyWhileVisible() {
        engine.onVisibilityChanged(true);
        assertTrue(engine.handler.hasCallbacks(engine.redrawTask));
        // Showing the wallpaper queues redrawTask 125 ms ahead on the main looper, and hiding it
        // removes the task.
        assertEquals(SystemClock.uptimeMillis() + 125,
                shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
        engine.onVisibilityChanged(false);
        assertFalse(engine.handler.hasCallbacks(engine.redrawTask));
    }

    @Test
    public void changedSettingsReloadFaceHandsAndBackground() {
        service.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit()
                .putString("set_clock", "clock33").putString("set_background", "bg35").commit();
        // Nothing is called on the engine after the commit, so the engine must react to the
        // preference change by itself.
        assertEquals(Color.rgb(210, 220, 255), engine.clockFace.getPixel(32, 32));
        assertEquals(Color.rgb(0, 0, 70), engine.hourHand.getPixel(32, 25));
        assertEquals(Color.rgb(0, 0, 130), engine.minuteHand.getPixel(32, 15));
        assertEquals(Color.rgb(0, 0, 200), engine.secondHand.getPixel(32, 5));
        assertEquals(Color.rgb(80, 20, 110), engine.bg1.getPixel(0, 0));
    }

    /** The pixel at the given distance from the surface centre, turned clockwise from twelve. */
    private static int at(Bitmap frame, int degrees, int radius) {
        // E.g. 90 degrees at radius 10 gives (110, 150), and 0 degrees gives (100, 140).
        double angle = Math.toRadians(degrees);
        return frame.getPixel((int) Math.floor(100 + radius * Math.sin(angle)),
                (int) Math.floor(150 - radius * Math.cos(angle)));
    }
}
