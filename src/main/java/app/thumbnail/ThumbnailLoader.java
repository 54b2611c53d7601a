package app.thumbnail;

import android.content.Context;
import android.widget.ImageView;

import app.resources.DrawableIds;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class ThumbnailLoader {

    /**
     * Both branches start from Picasso.with(context).load(file). Only withStatusIcons also gets
     * the clock and broken-link drawables before the shared calls below.
     */
    public static void loadThumbnail(Context context, File file, ImageView thumbView, boolean withStatusIcons) {
        RequestCreator request;
        if (withStatusIcons) {
            request = Picasso.with(context).load(file);
            request.placeholder(DrawableIds.ic_xxl_clock_gray_padding_20);
            request.error(DrawableIds.ic_xxl_link_broken_gray_padding_20);
        } else {
            request = Picasso.with(context).load(file);
        }
        request.tag(context);
        request.into(thumbView, null);
    }

    /**
     * Both branches pass drawables. withStatusIcons gets clock and broken-link; otherwise one_pixel
     * fills both slots.
     */
    public static void loadThumbnailWithPlaceholder(Context context, File file, ImageView thumbView, boolean withStatusIcons) {
        RequestCreator request;
        int errorRes;
        if (withStatusIcons) {
            request = Picasso.with(context).load(file);
            request.placeholder(DrawableIds.ic_xxl_clock_gray_padding_20);
            errorRes = DrawableIds.ic_xxl_link_broken_gray_padding_20;
        } else {
            request = Picasso.with(context).load(file);
            request.placeholder(DrawableIds.one_pixel);
            errorRes = DrawableIds.one_pixel;
        }
        request.error(errorRes);
        request.fit();
        // Throws IllegalStateException if centerInside was already set.
        request.centerCrop();

        request.tag(context);
        request.into(thumbView, null);
    }

}
