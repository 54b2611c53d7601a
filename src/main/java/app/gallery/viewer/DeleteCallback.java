/*
 * Hands the slide dialog a grid fragment, which it casts back to after deleting a file.
 */
package app.gallery.viewer;

import app.callbacks.FileLoadable;

public class DeleteCallback implements FileLoadable {
    public final GalleryGridFragment fragment;

    public DeleteCallback(GalleryGridFragment fragment) {
        this.fragment = fragment;
    }
}
