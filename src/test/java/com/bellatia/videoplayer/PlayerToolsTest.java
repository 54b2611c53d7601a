/*
 * Exercises the effect picker, screenshots and the "save video" flow on a player built with
 * PlayerTest's helpers. Dialogs are found as fragments tagged with their class's simple name once
 * the looper has been drained, and the "more" menu is driven through the shadow of the latest
 * PopupMenu. Thumbnails and saved files are written away from the main thread, so their results
 * are polled with TestHost.waitFor. FIXED_FORMAT makes generated names predictable, so the tests
 * can force name clashes by creating files first.
 */
package com.bellatia.videoplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.permission.SaveFileDialog;
import app.photo.PhotoBrowserDialog;
import app.util.AppUtils;
import app.util3.FileUtils;
import core.sdk.effects.data.EffectCatalog;
import ui.effects.picker.EffectPickerDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Effects, screenshots and saving a filtered copy, with the save dialog's name rules. */
@RunWith(RobolectricTestRunner.class)
public class PlayerToolsTest {

    /** A name format without time fields, so that the names do not depend on the clock. */
    private static final String FIXED_FORMAT = "'clip'";

    /**
     * Idles first so that pending fragment transactions are applied. A null result means the
     * dialog is closed, which several asserts rely on.
     */
    private static Fragment dialog(VideoPlayerActivity player, Class<?> type) {
        TestHost.idle();
        return (Fragment) Ui.fragment(player, type);
    }

    /** Opens the effect picker from its button and picks the category at that grid position. */
    private static void pickCategory(VideoPlayerActivity player, int category) {
        player.effectsButton.performClick();
        EffectPickerDialog picker = (EffectPickerDialog) dialog(player, EffectPickerDialog.class);
        picker.gridView.performItemClick(null, category, category);
        // Picking a category also closes the picker.
        assertNull(dialog(player, EffectPickerDialog.class));
    }

    /** Chooses "save video" in the "more" menu. */
    private static void chooseSave(VideoPlayerActivity player) {
        player.findViewById(R.id.ivMore).performClick();
        // The shadow does not dispatch menu clicks, so the listener is called directly with item
        // 0, which must be "save video".
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem save = popup.getMenu().getItem(0);
        assertEquals(player.getString(R.string.saveVideo), save.getTitle().toString());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(save);
    }

    @Test
    public void effectCategoryFillsBarAndItemsApplyTheirFilterAndIntensity() throws Exception {
        VideoPlayerActivity player = PlayerTest.player(PlayerTest.openFromList(600_000, 0));
        player.playPauseButton.performClick();
        // The 1 s pause lets the progress loop stop, so the later progress checks show that
        // picking resumed playback.
        PlayerTest.idleFor(1_000); // paused long enough for the progress loop to end
        pickCategory(player, 3);
        ViewGroup bar = player.effectsLayout;
        assertEquals(View.VISIBLE, player.effectsFooter.getVisibility());
        // The bar holds one child per entry of configs3.
        assertEquals(EffectCatalog.configs3.length, bar.getChildCount());
        assertEquals(EffectCatalog.names3[1], ((TextView) bar.getChildAt(1).findViewById(R.id.tv)).getText());
        // Picking a category applies its first config at once.
        assertEquals(EffectCatalog.configs3[0], player.glSurfaceView.getFilterConfig());
        PlayerTest.idleFor(20);
        // The intensity arrives after a short idle. Its 0.9 is shown later as 90 on the seek bar.
        assertEquals(0.9f, player.glSurfaceView.getFilterIntensity(), 0.001f);
        PlayerTest.idleFor(2_000); // picking played again, and the bar follows
        // 2 s of playback moves the bar to at least 1 000 ms.
        assertTrue(player.durationSeekBar.getProgress() >= 1_000);
        // each item's thumbnail is rendered with its filter and cached
        String dir = FileUtils.getEffectsThumbnailDir(player) + "effect_new_" + player.videoId + "_3_";
        TestHost.waitFor(() -> new File(dir + "0.jpg").exists() && new File(dir + "4.jpg").exists());

        player.playPauseButton.performClick();
        PlayerTest.idleFor(1_000);
        // The paused progress is the baseline for checking that an item click resumes playback.
        int paused = player.durationSeekBar.getProgress();
        bar.getChildAt(2).performClick();
        assertEquals(EffectCatalog.configs3[2], player.glSurfaceView.getFilterConfig());
        PlayerTest.idleFor(2_000); // so does an item
        assertTrue(player.durationSeekBar.getProgress() >= paused + 1_000);
        // the selected item's white border is its own, not the others' too
        assertNotSame(bar.getChildAt(0).getBackground().getConstantState(), bar.getChildAt(2).getBackground().getConstantState());
        player.effectSeekBar.setProgress(40);
        // Progress 40 gives 0.4, so the intensity is the progress divided by 100.
        assertEquals(0.4f, player.glSurfaceView.getFilterIntensity(), 0.001f);
        // the intensity is kept per filter
        bar.getChildAt(0).performClick();
        // Item 0 returns to the 90 it had.
        assertEquals(90, player.effectSeekBar.getProgress());
        bar.getChildAt(2).performClick();
        assertEquals(40, player.effectSeekBar.getProgress());
        assertEquals(0.4f, player.glSurfaceView.getFilterIntensity(), 0.001f);

        // Category 0 clears the filter to an empty config and hides the bar.
        pickCategory(player, 0); // none
        assertEquals("", player.glSurfaceView.getFilterConfig());
        assertEquals(View.GONE, player.effectsFooter.getVisibility());
    }

    /**
     * Returns false when the file cannot be read, so waitFor keeps polling while the file does not
     * yet exist.
     */
    private static boolean isJpeg(File file) {
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            // Only the two leading bytes are checked, and a file must be at least three bytes long
            // to pass.
            return bytes.length > 2 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    @Test
    public void screenshotIsSavedUnderAFreshNameAndThumbOpensPhotoBrowser() throws Exception {
        VideoPlayerActivity player = PlayerTest.player(PlayerTest.openFromList(600_000, 0));
        // Set after the player is built, so the name format counts when the shot is taken.
        AppUtils.setStringPreference(player, "fileNameFormat", FIXED_FORMAT);
        // openFromList places the public Pictures folder inside the test's external storage.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "VideoPlayer");
        player.takeShotButton.performClick();
        // The thumbnail appears only after the shot has been saved.
        TestHost.waitFor(() -> player.picThumbView.getVisibility() == View.VISIBLE);
        File shot = new File(dir, "clip.jpg");
        // Exactly one file exists, with no temporary files beside it.
        assertEquals(Arrays.asList(shot), Arrays.asList(dir.listFiles()));
        assertTrue(isJpeg(shot));

        player.picThumbView.performClick();
        PhotoBrowserDialog browser = (PhotoBrowserDialog) dialog(player, PhotoBrowserDialog.class);
        assertNotNull(browser);
        assertEquals(shot, browser.file);

        // a second shot under the same name does not overwrite the first
        player.takeShotButton.performClick();
        // The first clash adds the suffix " (0)" before the extension.
        TestHost.waitFor(() -> isJpeg(new File(dir, "clip (0).jpg")));
        assertEquals(2, dir.listFiles().length);
        assertTrue(isJpeg(shot));

        // a renderer that gives no frame saves nothing and says so
        player.glSurfaceView.layout(0, 0, 0, 0);
        player.takeShotButton.performClick();
        TestHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(player.getString(R.string.errorStorage), Ui.toast());
        // The failed shot wrote no file.
        assertEquals(2, dir.listFiles().length);
    }

    @Test
    public void filteredSaveWritesTheCopyAndShowsTheResult() throws Exception {
        VideoPlayerActivity player = PlayerTest.player(PlayerTest.openFromList(600_000, 1));
        // A filter must be picked, or the save dialog does not open.
        pickCategory(player, 5);
        chooseSave(player);
        SaveFileDialog save = (SaveFileDialog) dialog(player, SaveFileDialog.class);
        assertNotNull(save);
        assertEquals(player.getString(R.string.saveVideo), save.saveButton.getText().toString());
        // The copy goes to the saved location under the dialog's suggested name.
        File out = new File(AppUtils.getSavedLocation(player), save.fileName);
        assertTrue(save.fileName.endsWith(".mp4"));

        save.saveButton.performClick();
        // Pressing save closes the dialog, and progress moves to progressSheet.
        assertNull(dialog(player, SaveFileDialog.class));
        String done = player.getString(R.string.saveVideoSuccessfully);
        TestHost.waitFor(() -> done.contentEquals(player.progressSheet.messageView.getText()));
        assertTrue(player.progressSheet.dialog.isShowing());
        // The written copy has exactly the bytes of b.mp4.
        assertArrayEquals(Files.readAllBytes(MainActivity.videos.get(1).file.toPath()), Files.readAllBytes(out.toPath()));
        // Playback is left paused once saving is done.
        assertFalse(player.glSurfaceView.getPlayer().isPlaying());
    }

    /**
     * Searches only the direct children and returns the first EditText, failing the test if there
     * is none.
     */
    private static EditText inputField(ViewGroup content) {
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof EditText) return (EditText) content.getChildAt(i);
        }
        throw new AssertionError("no input field");
    }

    @Test
    public void saveNeedsAFilterAndTheNameRowChecksNames() throws Exception {
        VideoPlayerActivity player = PlayerTest.player(PlayerTest.openFromList(600_000, 0));
        chooseSave(player);
        // With no filter picked, the save dialog never opens and a toast explains why.
        assertNull(dialog(player, SaveFileDialog.class));
        assertEquals(player.getString(R.string.saveVideoInfo), Ui.toast());

        AppUtils.setStringPreference(player, "fileNameFormat", FIXED_FORMAT);
        pickCategory(player, 4);
        chooseSave(player);
        SaveFileDialog save = (SaveFileDialog) dialog(player, SaveFileDialog.class);
        // The default name is the format's output plus ".mp4".
        assertEquals("clip.mp4", save.fileName);
        // The header's left icon closes the dialog.
        save.dialog.findViewById(R.id.header).findViewById(R.id.ivLeft).performClick();
        assertNull(dialog(player, SaveFileDialog.class));
        // the default name is taken: the dialog offers a fresh one
        String location = AppUtils.getSavedLocation(player);
        // createNewFile returns true only if the file was absent, so this also confirms the
        // location started without it.
        assertTrue(new File(location, "clip.mp4").createNewFile());
        chooseSave(player);
        save = (SaveFileDialog) dialog(player, SaveFileDialog.class);
        assertEquals("clip (0).mp4", save.fileName);

        // Row 1 is the name row. Clicking it opens a sheet with an input field.
        save.listView.performItemClick(null, 1, 1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ViewGroup content = sheet.findViewById(R.id.layoutContent);
        EditText field = inputField(content);
        // The OK button is the view right after the field.
        TextView ok = (TextView) content.getChildAt(content.indexOfChild(field) + 1);
        // A blank name disables OK.
        field.setText("  ");
        assertFalse(ok.isEnabled());
        assertTrue(new File(location, "taken.mp4").createNewFile());
        // A space, a name that carries its own extension, and a name whose ".mp4" file exists are
        // each refused with their own toast. The sheet stays open and fileName keeps its value.
        for (String[] bad : Arrays.asList(new String[]{"my clip", "fileNameInvalid"},
                new String[]{"clip.mp4", "fileNameInvalid"}, new String[]{"taken", "fileNameExisted"})) {
            field.setText(bad[0]);
            ok.performClick();
            // Looks up the string resource by the name given in the pair.
            int id = player.getResources().getIdentifier(bad[1], "string", player.getPackageName());
            // bad[0] serves as the assertion message, naming the case that failed.
            assertEquals(bad[0], player.getString(id), Ui.toast());
            assertTrue(sheet.isShowing());
            assertEquals("clip (0).mp4", save.fileName);
        }
        // Underscores are accepted, and "mp4" inside the base name does not count as an extension.
        field.setText("good_mp4");
        ok.performClick();
        assertFalse(sheet.isShowing());
        assertEquals("good_mp4.mp4", save.fileName);
        // The adapter's row 1 shows the accepted name.
        View row = save.adapter.getView(1, null, save.listView);
        assertEquals("good_mp4.mp4", ((TextView) row.findViewById(R.id.tvItemDes)).getText().toString());
        // the name row offers that base name again, "mp4" in it kept
        save.listView.performItemClick(null, 1, 1);
        // Reopening the sheet fills it with the base name, without the ".mp4" that was appended.
        assertEquals("good_mp4", inputField(ShadowDialog.getLatestDialog().findViewById(R.id.layoutContent)).getText().toString());

        save.saveButton.performClick();
        File out = new File(location, "good_mp4.mp4");
        // The save is done once the output has the source's length.
        TestHost.waitFor(() -> out.length() == MainActivity.videos.get(0).file.length());
    }
}
