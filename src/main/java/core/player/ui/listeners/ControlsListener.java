package core.player.ui.listeners;

/**
 * Marker handed to SettingsDialogFragment; the receiver casts it to the holder it knows.
 */
public interface ControlsListener {
}
