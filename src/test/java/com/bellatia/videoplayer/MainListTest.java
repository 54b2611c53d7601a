/*
 * Exercises the main video grid: how a load fills it, how rows format size and duration, how the
 * sort sheet reorders it, and how the long-press menu and selection mode act on files. As the
 * expected orders show, TestHost.video makes files whose second argument lists as the duration in
 * milliseconds and whose last is the size in bytes, while the third ranks modification time,
 * higher being newer. Each load swaps in a new adapter, so waits compare adapter identity. The
 * static helpers are also used by the menu tests.
 */
package com.bellatia.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util3.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The video list, refresh, sort, the item menu and the selection; the row formats. */
@RunWith(RobolectricTestRunner.class)
public class MainListTest {

    static View row(MainActivity a, int i) {
        // Asks the adapter for a fresh view each time, so the text matches the current data.
        return a.gridView.getAdapter().getView(i, null, a.gridView);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static List<String> names(MainActivity a) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < a.gridView.getAdapter().getCount(); i++) names.add(text(row(a, i), R.id.tvFileName));
        return names;
    }

    /** Waits until a new load (a new adapter) holds n rows and has posted its end. */
    static void reloaded(MainActivity a, Object oldAdapter, int n) {
        // Waiting on the count alone could pass on the old adapter. The identity check ties the
        // wait to the new load, and the idle runs what that load posted on finishing.
        TestHost.waitFor(() -> a.adapter != oldAdapter && a.adapter.getCount() == n);
        TestHost.idle();
    }

    /** The row of the latest sheet that shows this text. */
    static TextView sheetRow(String label) {
        // Only direct children of the sheet's content layout are searched, and the match is exact
        // on the full text, multi-line rows included.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(R.id.layoutContent);
        for (int i = 0; i < content.getChildCount(); i++) {
            View v = content.getChildAt(i);
            if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return (TextView) v;
        }
        // Throwing makes every lookup double as an assertion that the text is shown.
        throw new AssertionError("no row " + label);
    }

    /** Long-clicks row i and picks the menu entry with this title. */
    static void menu(MainActivity a, int i, int title) {
        // The listener is called directly, with the built row as the view the popup anchors to.
        a.gridView.getOnItemLongClickListener().onItemLongClick(a.gridView, row(a, i), i, i);
        assertTrue(shadowOf(ShadowPopupMenu.getLatestPopupMenu()).isShowing());
        Ui.clickMenu(a.getString(title));
    }

    @Test
    public void refreshShowsVideoAddedAfterStartWithSizeAndDuration() throws Exception {
        TestHost.host(true);
        TestHost.video("a.mp4", 5000, 100, 10);
        MainActivity a = TestHost.start();
        assertEquals(Arrays.asList("a.mp4"), names(a));

        // This file ranks 200 against a.mp4's 100, so it is newer and leads the list after the
        // refresh.
        TestHost.video("b.mp4", 3725000, 200, 1536);
        Object old = a.adapter;
        // Two taps in a row: each load fills its own list, so no row is listed twice.
        a.findViewById(R.id.ivRight2).performClick();
        a.findViewById(R.id.ivRight2).performClick();
        reloaded(a, old, 2);
        // A short pause lets a second load finish too, so a duplicated row would show up in the
        // names.
        Thread.sleep(300);
        assertEquals(Arrays.asList("b.mp4", "a.mp4"), names(a));
        View b = row(a, 0);
        // 1536 bytes show as "1 KB", because kilobytes are shown whole and the half is dropped.
        assertEquals("1 KB", text(b, R.id.tvFileSize));
        // 3725000 ms is 1 hour, 2 minutes and 5 seconds.
        assertEquals("01:02:05", text(b, R.id.tvFileTime));
        assertEquals("10 B", text(row(a, 1), R.id.tvFileSize));
    }

    @Test
    public void rowsFormatSizeAndDurationAtTheirBoundaries() throws Exception {
        TestHost.host(true);
        TestHost.video("s0.mp4", 3599999, 6, 0);
        TestHost.video("s1.mp4", 3600000, 5, 1023);
        TestHost.video("s2.mp4", 360000000L, 4, 1024);
        TestHost.video("s3.mp4", 1000, 3, 1048575);
        TestHost.video("s4.mp4", 999, 2, 1048576);
        TestHost.video("s5.mp4", 61000, 1, 1572864);
        MainActivity a = TestHost.start();
        // The expected pairs run in list order, newest first, which is s0 to s5 because the ranks
        // fall from 6 to 1. Bytes stay in B up to 1023. KB are whole and truncated, so 1048575,
        // which is 1023.999 KB, shows as "1023 KB". From 1048576 on, sizes take two decimals in
        // MB. Durations drop leftover milliseconds, so 999 shows as 00:00:00, and hours do not
        // wrap, so 360000000 ms shows as 100 hours.
        String[][] want = {{"0 B", "00:59:59"}, {"1023 B", "01:00:00"}, {"1 KB", "100:00:00"},
                {"1023 KB", "00:00:01"}, {"1.00 MB", "00:00:00"}, {"1.50 MB", "00:01:01"}};
        assertEquals(want.length, a.gridView.getAdapter().getCount());
        for (int i = 0; i < want.length; i++) {
            View r = row(a, i);
            assertEquals("s" + i + ".mp4", text(r, R.id.tvFileName));
            assertEquals(want[i][0], text(r, R.id.tvFileSize));
            assertEquals(want[i][1], text(r, R.id.tvFileTime));
        }
        // No file of a gigabyte here: the same thresholds through the formatter of sizes in bytes.
        assertEquals("1023 KB", FileUtils.formatFileSize(1048575));
        // 1073741824 is 1024 cubed, the first value in GB, and 2684354560 is 2.5 times it.
        assertEquals("1.00 GB", FileUtils.formatFileSize(1073741824L));
        assertEquals("2.50 GB", FileUtils.formatFileSize(2684354560L));
    }

    @Test
    public void sortSheetOrdersListByEachTerm() throws Exception {
        TestHost.host(true);
        // rank by date (newer first): b d a c; by size (bigger first): c b d a; by duration (longer first): d a c b
        TestHost.video("a.mp4", 3000, 200, 10);
        TestHost.video("B.mp4", 1000, 400, 30);
        TestHost.video("c.mp4", 2000, 100, 40);
        TestHost.video("d.mp4", 4000, 300, 20);
        MainActivity a = TestHost.start();
        // The default order is newer first, matching the ranks B 400, d 300, a 200, c 100.
        assertEquals(Arrays.asList("B.mp4", "d.mp4", "a.mp4", "c.mp4"), names(a));

        // Each step pairs a sort option with the names it should yield. The steps end on the
        // default order they start from, and "a B c d" shows that the alphabetical order ignores
        // case.
        Object[][] steps = {
                {R.string.sortOlderFirst, "c a d B"}, {R.string.sortBiggerFirst, "c B d a"},
                {R.string.sortSmallerFirst, "a d B c"}, {R.string.sortLongerFirst, "d a c B"},
                {R.string.sortShorterFirst, "B c a d"}, {R.string.sortAlphabet, "a B c d"},
                {R.string.sortNewerFirst, "B d a c"}};
        int current = R.string.sortNewerFirst;
        for (Object[] step : steps) {
            // Outside selection mode, the right icon opens the sort sheet.
            a.rightIcon.performClick();
            // The current order's row is the only one disabled.
            assertFalse(sheetRow(a.getString(current)).isEnabled());
            TextView choice = sheetRow(a.getString((Integer) step[0]));
            assertTrue(choice.isEnabled());
            Object old = a.adapter;
            choice.performClick();
            // Picking an option closes the sheet, and the reload follows.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            reloaded(a, old, 4);
            assertEquals(step[1], String.join(" ", names(a)).replace(".mp4", ""));
            // The option just applied becomes the disabled row for the next step.
            current = (Integer) step[0];
        }
    }

    @Test
    public void itemMenuOpensSelectsShowsInfoSharesAndDeletes() throws Exception {
        TestHost.host(true);
        File a1 = TestHost.video("a.mp4", 5000, 200, 10);
        File b1 = TestHost.video("b#1.mp4", 6000, 100, 2048);
        Calendar when = new GregorianCalendar(2021, Calendar.JANUARY, 2, 15, 4, 5);
        b1.setLastModified(when.getTimeInMillis());
        MainActivity a = TestHost.start();

        // Row 1 is b#1.mp4, ranked 100 against a.mp4's 200. Open starts the player with the row
        // position as an extra.
        menu(a, 1, R.string.open);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("position", -1));

        menu(a, 1, R.string.info);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        // The info text is matched in full: the size of 2048 bytes shows as "2 KB", and the
        // modification time set above appears in its formatted form.
        sheetRow("Name: b#1.mp4\nType: " + FileUtils.getMimeType(b1) + "\nSize: 2 KB\nFolder: " + b1.getParent()
                + "\nModified: January 02 2021. 15:04:05");
        sheetRow(a.getString(R.string.close)).performClick();
        assertFalse(info.isShowing());

        menu(a, 1, R.string.share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // the receiving app reads the whole path, "#" included
        assertEquals(b1.getPath(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());

        menu(a, 1, R.string.select);
        assertEquals("1 selected", a.titleText.getText().toString());
        assertEquals(View.VISIBLE, row(a, 1).findViewById(R.id.layoutSelected).getVisibility());
        // Back leaves selection mode, so the next long-press opens the plain menu again.
        a.onBackPressed();

        // Row 0 is a.mp4, and deleting it removes only that file and its row.
        menu(a, 0, R.string.delete);
        sheetRow(a.getString(R.string.confirmDeleteItem));
        sheetRow(a.getString(R.string.ok)).performClick();
        assertFalse(a1.exists());
        assertTrue(b1.exists());
        assertEquals(Arrays.asList("b#1.mp4"), names(a));
        // Delete starts no activity, and the earlier launches were already taken off the queue, so
        // nothing is left.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void selectTwoOfThreeAndDeleteThem() throws Exception {
        TestHost.host(true);
        File a1 = TestHost.video("a.mp4", 5000, 300, 10);
        File b1 = TestHost.video("b.mp4", 5000, 200, 10);
        File c1 = TestHost.video("c.mp4", 5000, 100, 10);
        MainActivity a = TestHost.start();
        String appName = a.getString(R.string.appName);

        // Ranks 300, 200 and 100 order the rows a, b, c. Select marks row 0, and a plain tap on
        // row 2 adds c.
        menu(a, 0, R.string.select);
        a.gridView.performItemClick(row(a, 2), 2, 2);
        assertEquals("2 selected", a.titleText.getText().toString());
        // A tap in selection mode toggles: the count is recounted each time.
        a.gridView.performItemClick(row(a, 2), 2, 2);
        assertEquals("1 selected", a.titleText.getText().toString());
        a.gridView.performItemClick(row(a, 2), 2, 2);
        assertEquals("2 selected", a.titleText.getText().toString());

        // Back clears the selection and shows no exit sheet.
        Dialog before = ShadowDialog.getLatestDialog();
        a.onBackPressed();
        assertEquals(appName, a.titleText.getText().toString());
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.layoutSelected).getVisibility());
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertFalse(a.isFinishing());
        // Out of selection mode, a tap on a row opens the player again.
        a.gridView.performItemClick(row(a, 1), 1, 1);
        assertEquals(VideoPlayerActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        menu(a, 0, R.string.select);
        a.gridView.performItemClick(row(a, 2), 2, 2);
        // In selection mode the right icon deletes the selection, and the sheet states how many
        // items it will remove.
        a.rightIcon.performClick();
        sheetRow("Delete 2 items?");
        sheetRow(a.getString(R.string.ok)).performClick();
        // The list and title change at once, while the test waits for the files, so their removal
        // may finish later.
        assertEquals(Arrays.asList("b.mp4"), names(a));
        assertEquals(appName, a.titleText.getText().toString());
        TestHost.waitFor(() -> !a1.exists() && !c1.exists());
        assertTrue(b1.exists());
    }
}
