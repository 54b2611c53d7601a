/*
 * Carries the requesting MainActivity through a FileCancellable-typed parameter; its only state is
 * the activity reference, fixed at construction.
 */
package app.permission;

import app.callbacks.FileCancellable;

import com.bellatia.videoplayer.MainActivity;

/**
 * Holds the MainActivity that asked for the storage permission, for PermissionDialog to cast to.
 */
public class GeneralCallback implements FileCancellable {
    public final MainActivity activity;

    public GeneralCallback(MainActivity activity) {
        this.activity = activity;
    }
}
