/*
 * Lists FileMeta videos as rows showing the name, the size, a duration formatted as hours, minutes
 * and seconds, and a thumbnail loaded by meta.id. Rows are reused through a ViewHolder in each
 * row's tag. Selected rows show an overlay sized to the row, with an optional count. The theme
 * background is reapplied on each bind.
 */
package app.gallery.view.list;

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
import app.model.file.FileMeta;
import app.util3.FileUtils;
import app.util.AppUtils;

import java.util.List;

public class VideoAdapter extends BaseAdapter {
    public Activity activity;
    public LayoutInflater inflater;
    public List<FileMeta> videos;

    public VideoAdapter(Activity activity, List<FileMeta> videos){
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // First index of an equal entry, so duplicate entries get the earlier position as their
        // id.
        return videos.indexOf(videos.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its views cached only when convertView is null; otherwise the
        // holder comes from the tag.
        if(null == convertView){
            holder = new ViewHolder();
            convertView = inflater.inflate(LayoutIds.item_video, null);
            holder.parentLayout = convertView.findViewById(ViewIds.layoutParent);
            holder.selectedLayout = convertView.findViewById(ViewIds.layoutSelected);
            holder.fileIcon = convertView.findViewById(ViewIds.ivFileIcon);
            holder.fileName = convertView.findViewById(ViewIds.tvFileName);
            holder.duration = convertView.findViewById(ViewIds.tvFileTime);
            holder.fileSize = convertView.findViewById(ViewIds.tvFileSize);
            holder.number = convertView.findViewById(ViewIds.tvNumber);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // The background is chosen on each bind for the light or dark theme.
        holder.parentLayout.setBackgroundResource(AppUtils.isLightTheme(activity) ? DrawableIds.bg_video_info 
            : DrawableIds.bg_video_info_dark);

        FileMeta meta = videos.get(position);
        holder.fileName.setText(meta.file.getName());
        // The size text is computed from the file itself, not taken from FileMeta.
        holder.fileSize.setText(FileUtils.getFileSizeText(meta.file));

        try {
            // duration is in milliseconds: 3,725,000 gives 3725 s, shown as 01:02:05. Hours
            // are not capped, so 100 hours prints 100:00:00.
            long duration = meta.duration / 1000;
            long h = duration / 3600;
            // Minutes come from what remains after whole hours, and seconds from what remains
            // after that; for 3600 s, h is 1 and m and s are 0.
            long m = (duration - h * 3600) / 60;
            long s = duration - h * 3600 - m * 60;
            holder.duration.setText(String.format("%02d:%02d:%02d", h, m, s));
        } catch (NumberFormatException e) {
            holder.duration.setText("");
            e.printStackTrace();
        }

        // The thumbnail key here is meta.id, not the Base64 of the path.
        AppUtils.loadThumbnailFromExternal(activity, meta.id, meta.file.getPath(), holder.fileIcon, true);

        if(meta.isSelected){
            // When isSelected is set, the overlay takes the parent's current width and height. It
            // shows itemCount, or stays blank when the count is zero or less.
            holder.selectedLayout.setVisibility(View.VISIBLE);
            holder.selectedLayout.getLayoutParams().width = holder.parentLayout.getWidth();
            holder.selectedLayout.getLayoutParams().height = holder.parentLayout.getHeight();
            holder.selectedLayout.requestLayout();
            holder.number.setText(meta.itemCount > 0 ? meta.itemCount + "" : "");
        }else{
            // Hiding the overlay on unselected rows keeps a reused row from showing an earlier
            // selection.
            holder.selectedLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Child views of one video row, looked up once on inflation.
     */
    public static class ViewHolder {
        public View parentLayout;
        public View selectedLayout;
        public ImageView fileIcon;
        public TextView fileName;
        public TextView duration;
        public TextView fileSize;
        public TextView number;
    }
}
