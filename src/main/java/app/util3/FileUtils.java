/*
 * Stateless static helpers for file display and lookup: formatted modified dates, human-readable
 * sizes, cache subfolder paths for thumbnails, MIME type and extension lookup, and a blank-string
 * check used across the sheets.
 */
package app.util3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import app.resources.StringIds;

import java.io.File;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class FileUtils {


    @SuppressLint("SimpleDateFormat")
    public static String formatModifiedDate(Context context, File file) {
        // kk is the 1-24 hour, and month names come from the default locale; only an appLanguage
        // string of exactly "VN" puts the day first.
        SimpleDateFormat monthFirst = new SimpleDateFormat("MMMM dd yyyy. kk:mm:ss");
        SimpleDateFormat format;
        if (context.getString(StringIds.appLanguage).equals("VN")) {
            format = new SimpleDateFormat("dd MMMM yyyy. kk:mm:ss");
        } else {
            format = monthFirst;
        }
        // lastModified() is 0 for a missing file, which formats as the 1970 epoch instant in the
        // local time zone.
        return format.format(new Date(file.lastModified()));
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static String formatFileSize(long size) {
        // "#.00" always shows two decimals; for example, 1572864 bytes is 1.5 MB and prints as
        // "1.50 MB".
        DecimalFormat df = new DecimalFormat("#.00");
        StringBuffer sb = new StringBuffer();
        if (size < 1024) {
            sb.append(size);
            sb.append(" B");
        } else if (size < 1048576) {
            // The cast applies to size before dividing, so this is integer division that
            // truncates: 1536 bytes gives "1 KB", and 2047 also gives "1 KB".
            sb.append((int) size / 1024);
            sb.append(" KB");
        } else if (size < 1073741824) {
            sb.append(df.format(size / 1048576.0d));
            sb.append(" MB");
        } else {
            // 1.073741824E9 is 1024 cubed, so sizes are in binary gigabytes.
            sb.append(df.format(size / 1.073741824E9d));
            sb.append(" GB");
        }
        return sb.toString();
    }

    public static String getAudioThumbnailDir(Context context) {
        return context.getExternalCacheDir().getPath() + File.separator + ".thumbnails" + File.separator + ".audios" + File.separator;
    }

    public static String getMimeType(File file) {
        String path = file.getPath();
        if (path.contains(".")) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(path.substring(path.lastIndexOf(".")));
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (!isBlank(mimeType)) {
                return mimeType;
            }
        }
        return "*/*";
    }

    public static boolean isBlank(String value) {
        // Null-safe; whitespace-only strings count as blank.
        return value == null || value.equals("") || value.trim().length() == 0;
    }

    public static String getEffectsThumbnailDir(Context context) {
        return context.getExternalCacheDir().getPath() + File.separator + ".thumbnails" + File.separator + ".effects" + File.separator;
    }

    public static String getFileSizeText(File file) {
        DecimalFormat df = new DecimalFormat("#.00");
        StringBuffer sb = new StringBuffer();
        // File.length() is 0 for a missing file, giving "0 B"; the branches below match
        // formatFileSize.
        long size = file.length();
        if (size < 1024) {
            sb.append(size);
            sb.append(" B");
        } else if (size < 1048576) {
            sb.append((int) size / 1024);
            sb.append(" KB");
        } else if (size < 1073741824) {
            sb.append(df.format(size / 1048576.0d));
            sb.append(" MB");
        } else {
            sb.append(df.format(size / 1.073741824E9d));
            sb.append(" GB");
        }
        return sb.toString();
    }

    public static String getImagesThumbnailDir(Context context) {
        return context.getExternalCacheDir().getPath() + File.separator + ".thumbnails" + File.separator + ".images" + File.separator;
    }

    public static final String getFileExtension(File file) {
        String fileName = file.getName();
        // With no dot, lastIndexOf is -1, so the whole name comes back; "a.tar.gz" gives "gz".
        return fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
    }

    public static String getVideosThumbnailDir(Context context) {
        return context.getExternalCacheDir().getPath() + File.separator + ".thumbnails" + File.separator + ".videos" + File.separator;
    }
}
