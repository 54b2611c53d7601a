// The host's start under Robolectric: fills the MediaStore stand-in from -Dvideos=<folder> (*.mp4),
// starts MainActivity, prints the rows of its list and writes target/StartApp.png.
// Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dvideos=/path [-DleavePermissionDialog=true]
package com.bellatia.videoplayer.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.TextView;

import com.bellatia.videoplayer.MainActivity;
import com.bellatia.videoplayer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(VideoMediaProvider.class, "media");
        String folder = System.getProperty("videos");
        File[] files = folder == null ? null : new File(folder).listFiles((d, n) -> n.toLowerCase().endsWith(".mp4"));
        for (File f : files == null ? new File[0] : files) {
            long durationMs = mp4DurationMs(f);
            String name = f.getName();
            ContentValues v = new ContentValues();
            v.put(MediaStore.Video.Media.DATA, f.getAbsolutePath());
            v.put(MediaStore.Video.Media.TITLE, name.substring(0, name.lastIndexOf('.')));
            v.put(MediaStore.Video.Media.DURATION, durationMs);
            v.put(MediaStore.Video.Media.DATE_ADDED, f.lastModified() / 1000);
            v.put(MediaStore.Video.Media.SIZE, f.length());
            app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getAbsolutePath()),
                    new ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
        }
        if (!Boolean.getBoolean("leavePermissionDialog")) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list is filled on a worker thread that posts its end to the main looper.
        String loaded = activity.getString(R.string.noDataVideo);
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (activity.emptyText == null || loaded.contentEquals(activity.emptyText.getText())) break;
            Thread.sleep(100);
        }

        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();

        if (activity.gridView == null) {
            System.out.println("The list is not set up (permission dialog up).");
        } else {
            Adapter adapter = activity.gridView.getAdapter();
            System.out.println(adapter.getCount() + " rows");
            for (int i = 0; i < adapter.getCount(); i++) {
                List<String> texts = new ArrayList<>();
                visibleTexts(adapter.getView(i, null, activity.gridView), texts);
                System.out.println(String.join(" | ", texts));
            }
        }

        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            canvas.drawColor(0x99000000);
            View d = dialog.getWindow().getDecorView();
            boolean full = dialog.getWindow().getAttributes().width == ViewGroup.LayoutParams.MATCH_PARENT;
            d.measure(View.MeasureSpec.makeMeasureSpec(1080, full ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            d.layout(0, 0, d.getMeasuredWidth(), d.getMeasuredHeight());
            canvas.translate((1080 - d.getMeasuredWidth()) / 2f, (1920 - d.getMeasuredHeight()) / 2f);
            d.draw(canvas);
        }
        File png = new File("target", "StartApp.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void visibleTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) visibleTexts(group.getChildAt(i), out);
        }
    }

    /** Duration from the file's moov/mvhd box (versions 0 and 1); 0 when it cannot be read. */
    static long mp4DurationMs(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long pos = 0, end = in.length();
            while (pos + 8 <= end) {
                in.seek(pos);
                long size = in.readInt() & 0xFFFFFFFFL;
                int type = in.readInt();
                int header = 8;
                if (size == 1) {
                    size = in.readLong();
                    header = 16;
                } else if (size == 0) {
                    size = end - pos;
                }
                if (size < header) return 0;
                if (type == 0x6D6F6F76) { // moov: descend into its children
                    end = Math.min(end, pos + size);
                    pos += header;
                    continue;
                }
                if (type == 0x6D766864) { // mvhd
                    int version = in.readUnsignedByte();
                    in.skipBytes(3);
                    long timescale, duration;
                    if (version == 1) {
                        in.skipBytes(16);
                        timescale = in.readInt() & 0xFFFFFFFFL;
                        duration = in.readLong();
                    } else {
                        in.skipBytes(8);
                        timescale = in.readInt() & 0xFFFFFFFFL;
                        duration = in.readInt() & 0xFFFFFFFFL;
                    }
                    return timescale == 0 || duration < 0 ? 0 : duration * 1000 / timescale;
                }
                pos += size;
            }
        } catch (IOException e) {
            return 0;
        }
        return 0;
    }
}
