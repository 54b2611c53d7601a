package core.sdk.callbacks;

import app.callbacks.MediaItem;

/**
 * Marker handed to SaveFileDialog; the receiver casts it to the holder it knows.
 */
public interface SaveCallback extends MediaItem {
}
