/*
 * Scan-completion listener that deletes, through the context's content resolver, the content URI
 * that a media scan reports for a path.
 */
package media.thumbs;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanDeleter implements MediaScannerConnection.OnScanCompletedListener {
    public final Context context;

    public MediaScanDeleter(Context context) {
        this.context = context;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The scanner passes a null uri when the scan failed, so there is nothing to delete; a
        // failed delete is only printed.
        if (uri != null) {
            try {
                this.context.getContentResolver().delete(uri, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
