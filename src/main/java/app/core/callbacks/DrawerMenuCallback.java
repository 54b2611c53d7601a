package app.core.callbacks;

import app.callbacks.FileSource;

/**
 * Marker handed to SettingsMenuClickListener; the receiver casts it to the holder it knows.
 */
public interface DrawerMenuCallback extends FileSource {
}
