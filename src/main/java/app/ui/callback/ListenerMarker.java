/*
 * Empty marker interface with no methods, so implementing it adds no behaviour.
 */
package app.ui.callback;

public interface ListenerMarker { }
