package app.ui.callback;

/**
 * IntValueListener for integer picks.
 */
public interface IntValueListener {
    /**
     * The settings listeners in this set leave preview and reset empty and act only on onValueSet.
     */
    void onPreview(int value);

    void onValueSet(int value);

    void onReset(int value);
}
