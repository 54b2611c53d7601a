package app.thumbnail;

import android.content.Context;
import android.widget.ImageView;

import app.resources.DrawableIds;
import c.e.a.t;
import c.e.a.w;
import c.e.a.x;

import java.io.File;

public class ThumbnailLoader {

    /**
     * Both branches start from t.a(context).a(file). Only a missing file also gets the clock and
     * broken-link drawables before the shared calls below.
     */
    public static void loadThumbnail(Context context, File file, ImageView thumbView, boolean missingFile) {
        x request;
        if (missingFile) {
            request = t.a(context).a(file);
            request.b(DrawableIds.ic_xxl_clock_gray_padding_20);
            request.a(DrawableIds.ic_xxl_link_broken_gray_padding_20);
        } else {
            request = t.a(context).a(file);
        }
        request.a(context);
        request.a(thumbView, null);
    }

    /**
     * Both branches pass drawables. A missing file gets clock and broken-link; otherwise one_pixel
     * fills both slots.
     */
    public static void loadThumbnailWithPlaceholder(Context context, File file, ImageView thumbView, boolean missingFile) {
        x request;
        int errorRes;
        if (missingFile) {
            request = t.a(context).a(file);
            request.b(DrawableIds.ic_xxl_clock_gray_padding_20);
            errorRes = DrawableIds.ic_xxl_link_broken_gray_padding_20;
        } else {
            request = t.a(context).a(file);
            request.b(DrawableIds.one_pixel);
            errorRes = DrawableIds.one_pixel;
        }
        request.a(errorRes);
        request.d_2 = true;
        w.b_2 builder = request.b;
        // builder.f may be set only while builder.g is clear; otherwise this throws
        // IllegalStateException.
        if (builder.g) {
            throw new IllegalStateException("Center crop can not be used after calling centerInside");
        }
        builder.f = true;

        request.a(context);
        request.a(thumbView, null);
    }

}
