// Stand-in for the maker's GIFView (not available here): an ImageView showing a GIF's first frame.
package com.desasdk.views;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GIFView extends ImageView {
    public GIFView(Context context) {
        super(context);
    }

    public GIFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the file's first frame; an unreadable file clears the view. */
    public void a(String path) {
        setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
