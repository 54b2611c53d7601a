/*
 * Checks the navigation drawer's rows, the exit confirmation that back raises, and where banner
 * and interstitial ads appear across the main list, the library dialog and the player. Each test
 * starts its own activity over a one-video library. The drawer changes its open state only after
 * drawn frames, which frames supplies. Settings written by a row are read back through AppUtils,
 * and launched intents are taken from the activity's queue of started activities.
 */
package com.bellatia.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import app.gallery.viewer.GalleryGridFragment;
import app.util.AppUtils;

import com.google.android.gms.ads.AdView;
import com.larswerkman.holocolorpicker.ColorPicker;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The drawer's rows, the exit confirmation, and where the ads are placed. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Hosts one short video so the list has a row, then starts the activity through TestHost.
     */
    static MainActivity start() throws Exception {
        TestHost.host(true);
        TestHost.video("a.mp4", 5000, 100, 10);
        return TestHost.start();
    }

    static void clickRow(ListView list, int position) {
        // The adapter builds a fresh row view to pass as the clicked view, and the idle runs what
        // the click posted.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        TestHost.idle();
    }

    static boolean checked(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        // A row counts as checked only when its checkbox drawable was created from the checked
        // resource. Any other drawable reads as unchecked.
        return shadowOf(((ImageView) row.findViewById(R.id.ivCheckbox)).getDrawable())
                .getCreatedFromResId() == R.drawable.ic_checkbox_checked;
    }

    /** Robolectric draws no frames: draw some, as the screen would, so the drawer's slide runs. */
    static void frames(MainActivity a) {
        View decor = a.getWindow().getDecorView();
        // The bitmap takes the decor view's size, so the whole window is drawn each frame.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Twenty steps of 50 ms advance the looper by one second, with a draw after each step.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
    }

    @Test
    public void drawerRowsStoreSettingsAndStartIntents() throws Exception {
        MainActivity a = start();
        a.leftIcon.performClick();
        frames(a);
        assertTrue(a.drawerLayout.isDrawerOpen(GravityCompat.START));
        ListView lv = a.findViewById(R.id.lvLeft);
        View left = a.findViewById(R.id.layoutLeft);

        // Dark mode: theme 1 of the first run becomes 2, the drawer restyles in the primary colour.
        assertFalse(checked(lv, 1));
        // Row 1 toggles dark mode. Turning it on moves the theme id from 1 to 2, and the primary
        // colour becomes the default dark colour, which the drawer's background takes.
        clickRow(lv, 1);
        assertEquals(2, AppUtils.getThemeId(a));
        assertEquals(AppUtils.getDefaultDarkColor(a), AppUtils.getPrimaryColor(a));
        assertEquals(AppUtils.getPrimaryColor(a), ((ColorDrawable) left.getBackground()).getColor());
        assertTrue(checked(lv, 1));
        // A second tap restores theme 1 and clears the checkbox.
        clickRow(lv, 1);
        assertEquals(1, AppUtils.getThemeId(a));
        assertFalse(checked(lv, 1));

        // App colour: OK in the picker sheet stores the picked colour.
        clickRow(lv, 2);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        ColorPicker colorPicker = picker.findViewById(R.id.colorPicker);
        colorPicker.setColor(0xFF3366CC);
        // The colour the picker reports is what OK must store, so it is read back rather than
        // taken from the constant. It must also differ from the current primary colour, or the
        // stored check would prove nothing.
        int picked = colorPicker.getColor();
        assertNotEquals(picked, AppUtils.getPrimaryColor(a));
        MainListTest.sheetRow(a.getString(R.string.ok)).performClick();
        assertFalse(picker.isShowing());
        assertEquals(picked, AppUtils.getIntPreference(a, "appColor", 0));

        // Full screen: stored and applied to the window.
        clickRow(lv, 3);
        // Row 3 both stores the full-screen preference and sets the fullscreen flag on the current
        // window.
        assertTrue(AppUtils.isFullScreen(a));
        assertTrue(checked(lv, 3));
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        clickRow(lv, 4);
        // Row 4 opens a chooser wrapping a SENDTO intent with a mailto URI, whose body carries the
        // package name.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(a.getPackageName()));

        clickRow(lv, 5);
        // Row 5 shares the store page address built from the package name, as plain text.
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + a.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        clickRow(lv, 6);
        // Row 6 opens a view intent with a store search for the publisher.
        Intent more = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Uri.parse("market://search?q=pub:ExampleDev"), more.getData());

        // Back with the drawer open closes it and asks nothing.
        Dialog last = ShadowDialog.getLatestDialog();
        // With the drawer open, back only closes it: the same dialog stays the latest one, and the
        // activity keeps running.
        a.onBackPressed();
        frames(a);
        assertFalse(a.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertSame(last, ShadowDialog.getLatestDialog());
        assertFalse(a.isFinishing());
    }

    @Test
    public void exitSheetAsksUntilTurnedOff() throws Exception {
        MainActivity a = start();
        // With the exit preference at its default, back shows the confirmation sheet instead of
        // finishing.
        a.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(a.getString(R.string.confirmExitMessage),
                ((TextView) sheet.findViewById(R.id.tvMessage)).getText().toString());
        // Cancel keeps the app open.
        sheet.findViewById(R.id.btClose).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(a.isFinishing());
        // So does the lower Cancel.
        a.onBackPressed();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btCancel).performClick();
        assertFalse(sheet.isShowing());

        a.onBackPressed();
        sheet = ShadowDialog.getLatestDialog();
        CheckBox never = sheet.findViewById(R.id.btDontShowAgain);
        assertEquals(View.VISIBLE, never.getVisibility());
        assertEquals(a.getString(R.string.dontShowThisAgain), never.getText().toString());
        // The don't-show-again choice is stored as soon as the box is clicked, before OK is
        // pressed.
        never.performClick();
        assertFalse(AppUtils.getBooleanPreference(a, "confirmExit", true));
        TextView ok = sheet.findViewById(R.id.btAction);
        assertEquals(a.getString(R.string.ok), ok.getText().toString());
        ok.performClick();
        assertTrue(a.isFinishing());

        // A new activity reads the stored preference, so back finishes at once, and no new sheet
        // is made.
        MainActivity b = TestHost.start();
        b.onBackPressed();
        assertTrue(b.isFinishing());
        assertSame(sheet, ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerAfterStartAndInterstitialOnLibraryNotOnRefresh() throws Exception {
        TestHost.host(true);
        TestHost.video("a.mp4", 5000, 100, 10);
        // The activity is built directly so that the controller can drive pause and resume later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = main.get();
        // The banner is placed only after the list has loaded.
        TestHost.waitForList(a);
        FrameLayout layoutAd = a.findViewById(R.id.layoutAd);
        assertEquals(View.VISIBLE, layoutAd.getVisibility());
        assertEquals(1, layoutAd.getChildCount());
        assertTrue(layoutAd.getChildAt(0) instanceof AdView);
        // Each resume's banner replaces the one shown, and so does a refresh.
        main.pause().resume();
        TestHost.idle();
        assertEquals(1, layoutAd.getChildCount());
        Ui.refreshBanner(layoutAd);
        assertNotNull(a.interstitialAd);
        assertTrue(a.interstitialAd.isLoaded());

        // Refreshing the list leaves the interstitial loaded, so it is not shown then.
        a.rightIcon2.performClick();
        TestHost.idle();
        assertTrue(a.interstitialAd.isLoaded());

        a.findViewById(R.id.layoutLibrary).performClick();
        TestHost.idle();
        // Opening the library shows the interstitial, which is no longer loaded afterwards.
        assertFalse(a.interstitialAd.isLoaded());
        GalleryGridFragment library = (GalleryGridFragment) a.getSupportFragmentManager()
                .findFragmentByTag(GalleryGridFragment.class.getSimpleName());
        assertNotNull(library);
        // The library's own banner goes into its frame.
        FrameLayout libraryAd = library.getDialog().findViewById(R.id.layoutAd);
        assertEquals(View.VISIBLE, libraryAd.getVisibility());
        assertTrue(libraryAd.getChildAt(0) instanceof AdView);
        Ui.refreshBanner(libraryAd);

        // The player's banner shows on resume and hides 15 s later.
        a.gridView.performItemClick(a.gridView.getAdapter().getView(0, null, a.gridView), 0, 0);
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class,
                shadowOf(a).getNextStartedActivity()).setup();
        VideoPlayerActivity player = controller.get();
        TestHost.idle();
        FrameLayout playerAd = player.findViewById(R.id.layoutAd);
        assertEquals(View.VISIBLE, playerAd.getVisibility());
        assertTrue(playerAd.getChildAt(0) instanceof AdView);
        controller.pause().resume();
        TestHost.idle();
        Ui.refreshBanner(playerAd);
        // After 14 seconds the banner is still up. The next second crosses the limit, and it is
        // hidden.
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, playerAd.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, playerAd.getVisibility());
    }
}
