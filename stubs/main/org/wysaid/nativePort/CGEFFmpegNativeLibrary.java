// Stand-in for the native filter encoder (not available here): copies the source video unchanged.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CGEFFmpegNativeLibrary {

    /** Copies src to out (no filter, blend or muting applied); true when the copy succeeded. */
    public static boolean generateVideoWithFilter(String out, String src, String config, float intensity,
                                                  Bitmap blend, int mode, float blendIntensity, boolean mute) {
        try {
            Files.copy(new File(src).toPath(), new File(out).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
