/*
 * Supplies ViewPager pages for a list of FileEntry items, one inflated RelativeLayout per
 * position. Image pages hand decoding to a BitmapLoadTask thread, which reads this adapter's
 * activity and clickListener. Video and audio pages load a cached thumbnail, and their play icon
 * opens a VideoPlayerDialog through host. Each page gets the shared touch listener, and the pager
 * adds pages to the container and removes them.
 */
package app.gallery.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import app.model.FileEntry;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.AppUtils;
import app.util3.FileUtils;

import com.desasdk.views.PinchImageView;

import java.util.ArrayList;

public class PreviewPagerAdapter extends PagerAdapter {
    public Activity activity;
    public FragmentManager host;
    public LayoutInflater inflater;
    public ArrayList<FileEntry> items;
    /**
     * Given to every page's image view: right away for video and audio, and only after a
     * successful decode for images.
     */
    public View.OnClickListener clickListener;
    public View.OnTouchListener touchListener;

    public PreviewPagerAdapter(Activity activity, ArrayList<FileEntry> items, View.OnClickListener onClickListener, 
                               View.OnTouchListener onTouchListener, FragmentManager host) {
        this.activity = activity;
        this.items = items;
        this.clickListener = onClickListener;
        this.touchListener = onTouchListener;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.host = host;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page that instantiateItem returned, hence the RelativeLayout cast.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // An image page decodes the file into the pinch view off the UI thread. A video or audio
        // page shows its thumbnail there and a play icon that opens the player.
        RelativeLayout page = (RelativeLayout) inflater.inflate(LayoutIds.item_library_slide, container, false);
        PinchImageView imageView = page.findViewById(ViewIds.iv);
        ImageView playIcon = page.findViewById(ViewIds.ivPlay);
        FileEntry item = items.get(position);
        String mimeType = FileUtils.getMimeType(item.file);
        if (mimeType.startsWith("image")) {
            playIcon.setVisibility(View.GONE);
            imageView.setImageResource(DrawableIds.ic_xxl_clock_gray_padding_20);
            // The clock placeholder stays until the task posts back either the decoded bitmap or a
            // broken-link image on the UI thread.
            new Thread(new BitmapLoadTask(this, item, imageView)).start();
        } else {
            // Same Base64-of-path keys as the library grid, so its cached thumbnails are reused.
            if (mimeType.startsWith("video")) {
                AppUtils.loadThumbnailFromExternal(activity, AppUtils.encodeBase64(item.file.getPath()), item.file.getPath(), imageView, true);
            } else {
                AppUtils.loadThumbnail(activity, AppUtils.encodeBase64(item.file.getPath()), item.file.getPath(), imageView, true);
            }
            imageView.setOnClickListener(clickListener);
            playIcon.setVisibility(View.VISIBLE);
            playIcon.setOnClickListener(new PreviewClickListener(this, item));
        }
        page.setOnTouchListener(touchListener);
        // The page is added to the container here, and the same view is returned as the key that
        // isViewFromObject and destroyItem expect.
        container.addView(page);
        return page;
    }
}
