/*
 * Static helpers the tests share for driving the UI. They find and click text in the latest
 * dialog, choose popup items by title, read the latest toast, look up fragments tagged with their
 * class's simple name, refresh a banner ad and write a blank PNG. Each click helper idles the main
 * looper afterwards, so the click's posted work has run before the caller asserts.
 */
package com.bellatia.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Taps the tests share: rows of the latest sheet, items of the latest popup menu. */
public final class Ui {

    private Ui() {
    }

    /** Clicks the view showing this text in the latest dialog (the action sheets). */
    public static void clickSheet(String text) {
        // The search starts at the decor view, so it covers the whole window of the dialog.
        View row = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (row == null) throw new AssertionError("no row " + text);
        row.performClick();
        TestHost.idle();
    }

    private static View find(View view, String text) {
        // Depth-first: the first match in child order wins, and the view's own text is checked
        // before its children.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // The condition stops at once for views that are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Chooses the item with this title in the latest popup menu. */
    public static void clickMenu(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // The first item with a matching title is chosen.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                // The shadow does not dispatch clicks, so the listener is called directly.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                TestHost.idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** A banner refresh reports onAdLoaded again for the banner shown; its frame keeps one banner. */
    public static void refreshBanner(FrameLayout frame) {
        ((AdView) frame.getChildAt(0)).loadAd(new AdRequest.Builder().build());
        TestHost.idle();
        // Exactly one child after the refresh shows that the frame did not add a second banner.
        assertEquals(1, frame.getChildCount());
    }

    /** The text of the latest toast (the app's toasts show it in R.id.tv). */
    public static String toast() {
        // Needs a shown toast with a custom view that contains R.id.tv.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    public static <T> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns null when no fragment has that tag, and the cast is unchecked.
        return (T) activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    /** A real PNG file of w x h pixels. */
    public static File png(File file, int w, int h) throws IOException {
        // A new BufferedImage is all black, so the file holds a blank image of the given size.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
