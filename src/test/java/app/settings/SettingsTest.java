/*
 * Checks the settings dialog that the footer's settings row opens. Each list row writes one key to
 * the shared preferences named after the package and relabels itself. Stored values outside a
 * row's range are shown clamped, and the location row opens a folder picker. The helpers share the
 * activity and the dialog fragment kept in fields, so openSettings must run before any row helper,
 * because they all read the fragment it stores. Rows are addressed by position, so the tests
 * depend on the row order of the dialog's adapter.
 */
package app.settings;

import static com.bellatia.videoplayer.Ui.clickMenu;
import static com.bellatia.videoplayer.Ui.clickSheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.resources.DrawableIds;
import app.util.AppUtils;

import com.bellatia.videoplayer.MainActivity;
import com.bellatia.videoplayer.R;
import com.bellatia.videoplayer.TestHost;
import com.bellatia.videoplayer.Ui;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import ui.filepicker.FolderPickerDialog;

/** The settings rows from MainActivity's footer, and the folder picker of its location row. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Read when each test instance is built, before any test forces SDK_INT, so restoreSdk can put
     * the real level back.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    private MainActivity activity;
    private SettingsDialogFragment settings;

    @Before
    public void start() {
        TestHost.host(true);
        activity = TestHost.start();
    }

    @After
    public void restoreSdk() {
        // SDK_INT is a static field, so without this reset the forced level would leak into later
        // tests in the same run.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    private SettingsDialogFragment openSettings() {
        activity.findViewById(R.id.layoutSettings).performClick();
        TestHost.idle();
        return settings = Ui.fragment(activity, SettingsDialogFragment.class);
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(activity.getPackageName(), 0);
    }

    private void clickRow(int position) {
        // A null view is passed, so the row listeners are exercised on the position alone.
        settings.listView.performItemClick(null, position, position);
        TestHost.idle();
    }

    private View row(int position) {
        // Builds a fresh row view from the adapter, so the label reflects the value stored at the
        // time of the call.
        return settings.adapter.getView(position, null, settings.listView);
    }

    private String rowText(int position) {
        return ((TextView) row(position).findViewById(R.id.tvItemDes)).getText().toString();
    }

    private int checkbox(int position) {
        // Compares the resource id that the Robolectric shadow records for the drawable's source,
        // not the pixels.
        return shadowOf(((ImageView) row(position).findViewById(R.id.ivCheckbox)).getDrawable()).getCreatedFromResId();
    }

    private void slideTo(int progress, int button) {
        // The sheet is captured before its button is clicked, so the test can check that this same
        // sheet closed.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((SeekBar) sheet.findViewById(R.id.seekBar)).setProgress(progress);
        clickSheet(activity.getString(button));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void settingsRowsStoreTheirPreferenceAndLabel() {
        openSettings();
        int[] ends = {R.string.setVideoOverDoNothing, R.string.setVideoOverReplay, R.string.setVideoOverShowPlaylist,
                R.string.setVideoOverPlayNext, R.string.setVideoOverClose};
        // The codes are picked in this order so each pick differs from the one before, and the
        // last, 1, returns to the first label. Code n is labelled by ends[n - 1], so code 2 maps
        // to the replay string.
        for (int code : new int[]{2, 3, 4, 5, 1}) {
            clickRow(4);
            clickSheet(activity.getString(ends[code - 1]));
            assertEquals(code, prefs().getInt("videoOver", 0));
            assertEquals(activity.getString(ends[code - 1]), rowText(4));
        }
        clickRow(5);
        slideTo(42, R.string.ok);
        assertEquals(42, prefs().getInt("optionsTime", 0));
        assertEquals("42 seconds", rowText(5));
        clickRow(6);
        slideTo(25, R.string.ok);
        assertEquals(25, prefs().getInt("skipTime", 0));
        assertEquals("25 seconds", rowText(6));

        // Rows 7 and 9 are toggles: one tap from the default stores false and swaps the checkbox
        // to its unchecked drawable.
        clickRow(7);
        assertFalse(prefs().getBoolean("switchButton", true));
        assertEquals(DrawableIds.ic_checkbox_uncheck, checkbox(7));
        clickRow(9);
        assertFalse(prefs().getBoolean("swipeEvent", true));
        assertEquals(DrawableIds.ic_checkbox_uncheck, checkbox(9));

        clickRow(10);
        clickSheet(activity.getString(R.string.setDoubleTapEventFitScreen));
        assertEquals(2, prefs().getInt("doubleTapEvent", 0));
        assertEquals(activity.getString(R.string.setDoubleTapEventFitScreen), rowText(10));
        clickRow(2);
        // The file-name row lists date patterns, and the pattern text itself is both the stored
        // value and the label.
        clickSheet("ddMMyyyy_kkmmss");
        assertEquals("ddMMyyyy_kkmmss", prefs().getString("fileNameFormat", null));
        assertEquals("ddMMyyyy_kkmmss", rowText(2));
    }

    @Test
    public void storedValuesShowInRangeAndCancelStoresNothing() {
        // Every value here lies outside what the rows accept. Commit writes them synchronously,
        // before the dialog reads them.
        prefs().edit().putInt("skipTime", 100).putInt("optionsTime", 1).putInt("videoOver", 9)
                .putInt("doubleTapEvent", 3).commit();
        openSettings();
        // Labels show the stored values clamped: skip time 100 falls to its maximum of 30, options
        // time 1 rises to its minimum of 5, video-over 9 shows the close label and double-tap 3
        // shows fit-screen.
        assertEquals("30 seconds", rowText(6));
        assertEquals("5 seconds", rowText(5));
        assertEquals(activity.getString(R.string.setVideoOverClose), rowText(4));
        assertEquals(activity.getString(R.string.setDoubleTapEventFitScreen), rowText(10));
        // Closing through the left icon lets the next openSettings build a new fragment that
        // rereads the changed preferences.
        settings.dialog.findViewById(R.id.ivLeft).performClick();
        TestHost.idle();

        prefs().edit().putInt("skipTime", 4).putInt("optionsTime", 61).commit();
        openSettings();
        assertEquals("5 seconds", rowText(6));
        assertEquals("60 seconds", rowText(5));

        // The seek bar starts at the clamped 5 with a maximum of 30 while the stored value is
        // still 4. Only the display is clamped, and storage stays untouched until a choice is
        // confirmed.
        clickRow(6);
        SeekBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.seekBar);
        assertEquals(5, bar.getProgress());
        assertEquals(30, bar.getMax());
        slideTo(20, R.string.cancel);
        // Cancel writes nothing, so the out-of-range 4 survives and the label still shows 5.
        assertEquals(4, prefs().getInt("skipTime", 0));
        assertEquals("5 seconds", rowText(6));
    }

    /** Both callers offer the picker only below Android R: the device plays Android 10 from here on. */
    private FolderPickerDialog openPicker() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        // Row 1 is the save-location row, whose label is checked against the chosen path later.
        clickRow(1);
        return Ui.fragment(activity, FolderPickerDialog.class);
    }

    /** Taps a folder row (the row is the popup's anchor). */
    private static void tap(FolderPickerDialog picker, int position) {
        TestHost.idle();
        // The row's child view is passed because the picker anchors its popup menu to it.
        picker.listView.performItemClick(picker.listView.getChildAt(position), position, position);
        TestHost.idle();
    }

    private static ArrayList<String> titles(FolderPickerDialog picker) {
        ArrayList<String> titles = new ArrayList<>();
        // Titles come from the picker's model list rather than from views, so entries that are not
        // laid out count too.
        for (int i = 0; i < picker.items.size(); i++) titles.add(picker.items.get(i).title);
        return titles;
    }

    @Test
    public void folderPickerNavigatesCreatesAndChoosesLocation() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        for (String name : new String[]{"beta", "Alpha", "Gamma", ".hidden", "beta/x", "beta/y"}) {
            new File(root, name).mkdirs();
        }
        new File(root, "file.txt").createNewFile();
        openSettings();
        FolderPickerDialog picker = openPicker();
        // At the root, the first entry is a root-folder label. Only directories follow, ordered
        // without regard to case, and the hidden folder and the plain file are left out.
        assertEquals(Arrays.asList(activity.getString(R.string.rootFolder), "Alpha", "beta", "Gamma"), titles(picker));

        // Position 2 is "beta". After opening it, the first title is the current folder's own
        // name, followed by its subfolders.
        tap(picker, 2);
        clickMenu(activity.getString(R.string.open));
        assertEquals(Arrays.asList("beta", "x", "y"), titles(picker));
        // The left icon goes up one level, back to the storage root, where position 1 is Alpha.
        picker.dialog.findViewById(R.id.ivLeft).performClick();
        assertEquals(root.getPath(), picker.currentFolder.getPath());
        tap(picker, 1);
        clickMenu(activity.getString(R.string.open));

        picker.dialog.findViewById(R.id.ivRight).performClick();
        clickMenu(activity.getString(R.string.newFolder));
        // Confirming the sheet without typing keeps the default name, so the folder lands as "New
        // Folder" inside Alpha.
        clickSheet(activity.getString(R.string.ok));
        File created = new File(root, "Alpha/New Folder");
        assertTrue(created.isDirectory());
        assertEquals(Arrays.asList("Alpha", "New Folder"), titles(picker));

        tap(picker, 1);
        clickMenu(activity.getString(R.string.select));
        // Selecting stores the folder as the saved location, relabels row 1 and dismisses the
        // picker.
        assertEquals(created.getPath(), AppUtils.getSavedLocation(activity));
        assertEquals(created.getPath(), rowText(1));
        assertNull(Ui.fragment(activity, FolderPickerDialog.class));
    }

    @Test
    public void folderWithSpaceRefusedWhenSpacesDisabled() {
        new File(Environment.getExternalStorageDirectory(), "My Clips").mkdirs();
        String before = AppUtils.getSavedLocation(activity);
        // The flag is switched on the settings fragment before the picker opens. "My Clips" is the
        // only folder, so it sits at position 1.
        openSettings().allowSpaceInName = false;
        tap(openPicker(), 1);
        clickMenu(activity.getString(R.string.select));
        // The refusal shows a toast and leaves both the stored location and the row label as they
        // were.
        assertEquals(activity.getString(R.string.folderNameCannotContainSpace), Ui.toast());
        assertEquals(before, AppUtils.getSavedLocation(activity));
        assertEquals(before, rowText(1));
    }
}
