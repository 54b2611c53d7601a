/*
 * Seeds what the app reads at start. host registers VideoMediaProvider under the "media" authority
 * and can grant the storage permissions. video writes a zero-filled file under the external Movies
 * folder, inserts its row into the video table and registers its duration with ShadowMediaPlayer
 * so the player can prepare it. video's insert goes through the provider that host registers, so
 * host comes first. waitFor mixes looper idling with real sleeps because loading runs on other
 * threads.
 */
package com.bellatia.videoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.bellatia.videoplayer.host.VideoMediaProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The host's part for the tests: the MediaStore stand-in, the storage permission and the start. */
public final class TestHost {

    private TestHost() {
    }

    /** Registers the MediaStore stand-in and, when granted is true, the storage permissions. */
    public static void host(boolean granted) {
        // "media" is the MediaStore authority, so resolver calls on MediaStore URIs reach this
        // provider.
        Robolectric.setupContentProvider(VideoMediaProvider.class, "media");
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /** A file of `bytes` bytes in the external storage, listed in the MediaStore and playable. */
    public static File video(String name, long durationMs, long dateAdded, int bytes) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies");
        // mkdirs does nothing when the folder already exists, so repeated calls are fine.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is zeros. Only the length counts, and it matches the SIZE column.
            out.write(new byte[bytes]);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        // The title is the name without its extension. A name without a '.' makes substring throw.
        values.put(MediaStore.Video.Media.TITLE, name.substring(0, name.lastIndexOf('.')));
        values.put(MediaStore.Video.Media.DURATION, durationMs);
        values.put(MediaStore.Video.Media.DATE_ADDED, dateAdded);
        values.put(MediaStore.Video.Media.SIZE, (long) bytes);
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // A preparation delay of 0 makes the player ready as soon as the looper runs.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
        return file;
    }

    /** Starts MainActivity as the launcher does and waits until its list has loaded. */
    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without the permission gridView stays null and no list loads, so there is nothing to
        // wait for.
        if (activity.gridView != null) waitForList(activity);
        return activity;
    }

    /** Waits until the worker of loadVideos has posted its end. */
    public static void waitForList(MainActivity activity) {
        // emptyText receives this text when loading ends, even when videos were found, so it marks
        // the end.
        String loaded = activity.getString(R.string.noDataVideo);
        waitFor(() -> loaded.contentEquals(activity.emptyText.getText()));
    }

    /** Runs the main looper until the condition holds, for 10 seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        // 200 rounds of 50 ms give the 10 s limit.
        for (int i = 0; i < 200; i++) {
            // The looper is idled before each check so results posted from workers run first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
