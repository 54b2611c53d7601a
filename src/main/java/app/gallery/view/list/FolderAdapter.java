/*
 * Shows FileInfo folders in a picker list and reuses rows through a ViewHolder stored in each
 * row's tag. Each bind sets the folder icon from entryCount and fills in the title, count text and
 * modified date. It then reapplies the theme background and text colors.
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
import app.model.file.FileInfo;
import app.util.AppUtils;

import java.util.ArrayList;

public class FolderAdapter extends BaseAdapter {
    public Activity activity;
    public LayoutInflater inflater;
    public ArrayList<FileInfo> folders;

    public FolderAdapter(Activity activity, ArrayList<FileInfo> folders){
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.folders = folders;
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf gives the first equal entry's position, so equal folders share the earlier index
        // as their id.
        return folders.indexOf(folders.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and view lookups happen only when there is no row to reuse.
        if(null == convertView){
            holder = new ViewHolder();
            convertView = inflater.inflate(LayoutIds.item_folder_picker, null);
            holder.parentLayout = convertView.findViewById(ViewIds.layoutParent);
            holder.emptyIcon = (ImageView) convertView.findViewById(ViewIds.ivNull);
            holder.fileIcon = (ImageView) convertView.findViewById(ViewIds.ivFileIcon);
            holder.fileName = (TextView) convertView.findViewById(ViewIds.tvFileName);
            holder.fileInfo = (TextView) convertView.findViewById(ViewIds.tvFileInfo);
            holder.fileTime = (TextView) convertView.findViewById(ViewIds.tvFileTime);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        FileInfo info = folders.get(position);
        // An info.entryCount greater than zero picks the folder icon; zero or less shows the
        // no-file icon.
        holder.fileIcon.setImageResource(info.entryCount > 0 ? DrawableIds.icon_folder : DrawableIds.icon_folder_no_file);
        // The texts come ready-made from FileInfo; no formatting is done here.
        holder.fileName.setText(info.title);
        holder.fileInfo.setText(info.countText);
        holder.fileTime.setText(info.modifiedDate);
        // The background selector is chosen on each bind from the current theme, light or dark.
        holder.parentLayout.setBackgroundResource(AppUtils.isLightTheme(activity) ? DrawableIds.list_selector 
            : DrawableIds.list_selector_dark);
        // emptyIcon is hidden only on the first row. This check uses the list position, not
        // info.entryCount.
        holder.emptyIcon.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        // The name uses the theme text color, while count and date use gray; these are set on
        // every bind so reused rows follow the current theme.
        AppUtils.setTextColorTheme(activity, holder.fileName);
        AppUtils.setTextColorGray(activity, holder.fileInfo);
        AppUtils.setTextColorGray(activity, holder.fileTime);

        return convertView;
    }

    /**
     * Child views of one folder row, looked up once when the row is inflated.
     */
    public static class ViewHolder {
        public View parentLayout;
        public ImageView emptyIcon;
        public ImageView fileIcon;
        public TextView fileName;
        public TextView fileInfo;
        public TextView fileTime;
    }
}
