/*
 * Binds FileEntry items to square grid cells and reuses inflated rows through a ViewHolder kept in
 * each row's tag. Every bind resizes the cell to mThumbnailSize and picks how to load the
 * thumbnail from the MIME type. It then sets the info panel, play icon and selection overlay from
 * the item's flags. Image thumbnails come from a cache file named by the Base64 of the file path,
 * or are built by a background thread when that file is missing.
 */
package app.gallery.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.model.FileEntry;
import media.thumbs.ScaledImageTask;
import app.thumbnail.ThumbnailLoader;
import app.util3.FileUtils;
import app.util.AppUtils;

import java.io.File;
import java.util.List;

public class LibraryAdapter extends BaseAdapter {
    public Activity mActivity;
    public LayoutInflater mInflater;
    public List<FileEntry> mItems;
    /**
     * Side length in pixels given to the thumbnail, info panel and selection overlay of every
     * cell.
     */
    public int mThumbnailSize;

    public LibraryAdapter(Activity activity, List<FileEntry> items, int thumbnailSize) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        mItems = items;
        mThumbnailSize = thumbnailSize;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf returns the first position holding an entry equal under equals, so two equal
        // entries at positions 2 and 5 both get id 2.
        return mItems.indexOf(mItems.get(position));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        
        // A null convertView means there is no row to reuse, so one is inflated and its child
        // views are cached in a holder set as the tag, which the else branch reads back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(LayoutIds.item_library, null);
            holder.thumbnail = (ImageView) convertView.findViewById(ViewIds.iv);
            holder.playIcon = (ImageView) convertView.findViewById(ViewIds.ivPlay);
            holder.infoText = (TextView) convertView.findViewById(ViewIds.tvInfo);
            holder.infoText2 = (TextView) convertView.findViewById(ViewIds.tvInfo2);
            holder.selectedOverlay = convertView.findViewById(ViewIds.viewSelected);
            holder.infoLayout = convertView.findViewById(ViewIds.layoutInfo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        // Sizes are set on every bind, not only on inflation, so a reused row also matches the
        // current mThumbnailSize.
        holder.thumbnail.getLayoutParams().width = mThumbnailSize;
        holder.thumbnail.getLayoutParams().height = mThumbnailSize;
        holder.thumbnail.requestLayout();
        
        holder.infoLayout.getLayoutParams().width = mThumbnailSize;
        holder.infoLayout.getLayoutParams().height = mThumbnailSize;
        holder.infoLayout.requestLayout();

        holder.selectedOverlay.getLayoutParams().width = mThumbnailSize;
        holder.selectedOverlay.getLayoutParams().height = mThumbnailSize;
        holder.selectedOverlay.requestLayout();

        FileEntry item = mItems.get(position);
        
        String mimeType = FileUtils.getMimeType(item.file);
        if (mimeType.startsWith("image")) {
        	String encodeName = AppUtils.encodeBase64(item.file.getPath());        
            String pathName = item.file.getPath();
            ImageView imageView = holder.thumbnail;
            
            // Use the cached thumbnail if present, otherwise show a placeholder and build it in the background
            File filePath = new File(FileUtils.getImagesThumbnailDir(mActivity) + encodeName + ".jpg");
            if (filePath.exists()) {
                ThumbnailLoader.loadThumbnail(mActivity, filePath, imageView, true);
            }else{
                imageView.setImageResource(DrawableIds.ic_xxl_clock_gray_padding_20);
                // A new thread starts on each bind that finds no cache file; the task receives the
                // source path, the Base64 name and the target cache file together with the view.
                new Thread(new ScaledImageTask(mActivity, pathName, encodeName, filePath, imageView)).start();
            }
            
            // Images always get the extension; showFileInfo entries set it again below.
            holder.infoText2.setText(FileUtils.getFileExtension(item.file));
		} else if(mimeType.startsWith("video")){
            // Video and audio rows key their thumbnails by the same Base64 of the path, through
            // separate AppUtils loaders.
            AppUtils.loadThumbnailFromExternal(mActivity, AppUtils.encodeBase64(item.file.getPath()), item.file.getPath(), holder.thumbnail, true);
		} else if(mimeType.startsWith("audio")){
            AppUtils.loadThumbnail(mActivity, AppUtils.encodeBase64(item.file.getPath()), item.file.getPath(), holder.thumbnail, true);
		}
        
        // Only showFileInfo entries show the info panel with size and extension.
        if (item.showFileInfo) {
            holder.infoLayout.setVisibility(View.VISIBLE);
            holder.infoText.setText(FileUtils.getFileSizeText(item.file));
            holder.infoText2.setText(FileUtils.getFileExtension(item.file));
        } else {
            holder.infoLayout.setVisibility(View.GONE);
        }

        // The play icon marks video and audio entries; the MIME type is looked up again here
        // instead of reusing mimeType.
        holder.playIcon.setVisibility(FileUtils.getMimeType(item.file).startsWith("video") || FileUtils.getMimeType(item.file).startsWith("audio") ? View.VISIBLE : View.GONE);
        // Visibility is set in both cases, so a reused row never keeps an earlier item's overlay.
        holder.selectedOverlay.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);

        return convertView;
    }

    /**
     * Child views of one grid cell, looked up once on inflation and reused on later binds.
     */
    public static class ViewHolder {
        public ImageView thumbnail;
        public ImageView playIcon;
        public TextView infoText;
        public TextView infoText2;
        public View selectedOverlay;
        public View infoLayout;
    }
}
