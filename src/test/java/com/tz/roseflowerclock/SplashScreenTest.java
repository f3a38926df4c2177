/*
 * Tests SplashScreen: start opens Selection, the banner follows the activity lifecycle, and back
 * opens a pop-up. The pop-up's grid of nine apps and its cancel, rate and exit buttons open store
 * listings or close the dialog or screen. adLog joins the "Ads" log into one string that the menu,
 * clock and splash tests compare.
 */
package com.tz.roseflowerclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import com.google.android.gms.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void startOpensMenuAndBannerFollowsTheScreen() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        SplashScreen splash = controller.get();

        splash.findViewById(R.id.startBtn).performClick();
        assertEquals(Selection.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        assertTrue(splash.adContainer.getChildAt(0) instanceof AdView);
        // The banner width in dp comes from the container's pixel width, e.g. 1080 px at density
        // 3.0 gives 360 dp, and must match the width AdView logged when it loaded.
        int widthDp = (int) (splash.adContainer.getWidth() / splash.getResources().getDisplayMetrics().density);
        assertTrue(widthDp > 0);
        controller.pause().resume().destroy();
        // Comparing the whole log means only these four lines were written, in lifecycle order:
        // load at setup, then pause, resume and destroy.
        assertEquals("banner banner-unit loaded " + widthDp + "x50 dp|banner banner-unit paused|"
                + "banner banner-unit resumed|banner banner-unit destroyed", adLog());
    }

    @Test
    public void backPopUpListsTheAppsAndOpensTheirListings() {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        Dialog dialog = backPopUp(splash);
        // The grid lives inside the pop-up dialog, so it is looked up there and not on the
        // activity.
        GridView grid = dialog.findViewById(R.id.grid);
        assertEquals(9, grid.getAdapter().getCount());
        // Index 1 of getCompoundDrawables is the top drawable, where AppGridAdapter puts the icon.
        TextView item = (TextView) grid.getAdapter().getView(4, null, grid);
        assertEquals(splash.appNames[4], item.getText().toString());
        assertEquals(splash.appIcons[4], shadowOf(item.getCompoundDrawables()[1]).getCreatedFromResId());

        // Tapping cell 4 must open the market URI for appPackages[4], the same index as the cell's
        // name and icon.
        grid.performItemClick(item, 4, 4);
        assertEquals("market://details?id=" + splash.appPackages[4], nextUri(splash));
    }

    @Test
    public void popUpButtonsExitCancelAndRate() {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        Dialog dialog = backPopUp(splash);
        // Cancel only closes the pop-up, rate opens the app's own listing, and exit also finishes
        // the screen.
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(splash.isFinishing());

        dialog = backPopUp(splash);
        dialog.findViewById(R.id.rateme).performClick();
        assertEquals("market://details?id=com.tz.roseflowerclock", nextUri(splash));
        assertFalse(dialog.isShowing());

        dialog = backPopUp(splash);
        dialog.findViewById(R.id.exitBtn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storeListingFallsBackToTheWebPageWithoutAMarketApp() {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        String web = "https://play.google.com/store/apps/details?id=com.tza.peacockframes";
        // Only the https page can be resolved, so the market intent fails to start and
        // openStoreListing must fall back to the web URL.
        PreviewScreens.handledOnly(splash, new Intent(Intent.ACTION_VIEW, Uri.parse(web)));

        splash.openStoreListing("com.tza.peacockframes");
        assertEquals(web, nextUri(splash));
    }

    private static Dialog backPopUp(SplashScreen splash) {
        // The key handler returns false for back, and the pop-up it showed is taken as the latest
        // dialog.
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String nextUri(SplashScreen splash) {
        // Each call consumes the next started intent, so successive checks read successive starts.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    static String adLog() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            // Messages are joined with "|" and nothing comes before the first, e.g. "a|b|c".
            log.append(log.length() > 0 ? "|" : "").append(item.msg);
        }
        return log.toString();
    }
}
