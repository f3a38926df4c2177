package com.tz.roseflowerclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import org.robolectric.shadows.ShadowAlertDialog;

/** What the preview screens' tests share: answering the set-wallpaper question, reading what it started, and which intents an app handles. */
final class PreviewScreens {
    /**
     * Taps the screen's setwall button and answers. Only a wallpaper picker handles intents here, so
     * a start with any other action fails and records nothing.
     */
    static void confirm(View setwall, boolean yes) {
        handledOnly((Activity) setwall.getContext(), new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER));
        setwall.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From now on starting an activity fails unless an app handles it, and one app handles just this intent. */
    static void handledOnly(Activity screen, Intent intent) {
        shadowOf(screen.getApplication()).checkActivities(true);
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "handler";
        handler.activityInfo.name = "Handler";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(intent, handler);
    }

    /** The preview names the wallpaper service that the manifest declares. */
    static void assertPreviewStarted(Activity screen) throws PackageManager.NameNotFoundException {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        ComponentName wallpaper = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(new ComponentName("com.tz.roseflowerclock", "com.tz.roseflowerclock.SunWallpaper"), wallpaper);
        assertEquals(Manifest.permission.BIND_WALLPAPER,
                screen.getPackageManager().getServiceInfo(wallpaper, 0).permission);
    }

    static void assertNothingStarted(Activity screen) {
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    static int drawable(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
