/*
 * Callback pair for text input: onTextEntered receives the text, and onDismiss takes no arguments.
 */
package app.ui.callback;

public interface TextInputListener {

    void onTextEntered(String text);

    void onDismiss();
}
