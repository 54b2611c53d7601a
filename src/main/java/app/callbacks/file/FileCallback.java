/*
 * Callback interface whose single method receives a File once it is ready.
 */
package app.callbacks.file;

import java.io.File;

public interface FileCallback {
    void onFileReady(File file);
}
