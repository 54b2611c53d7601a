/*
 * Backs a list view of FileMeta entries. Each row shows the file's name, its duration as hh:mm:ss
 * and a thumbnail, over a background with a white 1 dp border. getView reuses recycled rows
 * through a ViewHolder stored in the view's tag, so findViewById runs only when a row is first
 * inflated. The list passed in is kept as is, not copied, so later changes to it appear after
 * notifyDataSetChanged.
 */
package app.ui.playlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.file.FileMeta;
import app.util.AppUtils;

import com.bellatia.videoplayer.R;

import java.util.List;

public class PlaylistAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public List<FileMeta> items;
    public Activity activity;

    public PlaylistAdapter(Activity activity, List<FileMeta> items) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf returns the first equal element. If two entries are equal by FileMeta.equals,
        // both rows get the lower index as their id; otherwise the id equals the position. The
        // search also scans the list on each call.
        return items.indexOf(items.get(position));
    }

    @SuppressLint({"DefaultLocale", "InflateParams"})
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();

            // Inflating with a null parent drops the root's XML layout params, which is why
            // InflateParams is suppressed.
            view = inflater.inflate(R.layout.item_playlist, null);
            holder.rootView = view.findViewById(R.id.layoutParent);
            holder.fileIcon = view.findViewById(R.id.ivFileIcon);
            holder.fileName = view.findViewById(R.id.tvFileName);
            holder.fileTime = view.findViewById(R.id.tvFileTime);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The background is rebuilt on every bind. The cast requires bg_effect_child to load as a
        // GradientDrawable, and the stroke width is 1 dp converted to pixels.
        GradientDrawable gd = (GradientDrawable) activity.getResources().getDrawable(R.drawable.bg_effect_child);
        gd.setStroke(AppUtils.dpToPx(activity, 1), AppUtils.getColorCompat(activity, R.color.white));
        holder.rootView.setBackgroundDrawable(gd);
        FileMeta playlistItem = items.get(position);

        // duration is in milliseconds. For example, 3725000 gives 3725 s, which splits into 1
        // h, 2 min and 5 s and shows as 01:02:05.
        long secondsDur = playlistItem.duration / 1000;
        // Hours are not wrapped at 24. For example, 90000 s shows 25:00:00, and %02d prints more
        // digits once hours reach 100.
        long itemHours = secondsDur / 3600;
        long itemMinutes = ((secondsDur % 3600) / 60);
        long itemSeconds = secondsDur % 60;


        holder.fileName.setText(playlistItem.file.getName());
        holder.fileTime.setText(String.format("%02d:%02d:%02d", itemHours, itemMinutes, itemSeconds));
        // The thumbnail is looked up by the entry's id and file path.
        AppUtils.loadThumbnailFromExternal(activity, playlistItem.id, playlistItem.file.getPath(), holder.fileIcon, true);
        return view;
    }

    /**
     * Caches one row's views. It is attached as the row's tag in getView.
     */
    public static class ViewHolder {
        public View rootView;
        public ImageView fileIcon;
        public TextView fileName;
        public TextView fileTime;
    }
}
