/*
 * Binds a list of EffectItem to square grid cells. getView inflates item_effect only when no
 * recycled view is offered and caches its image and label in a ViewHolder tag. On every bind it
 * then sizes the cell, picks the preview drawable from the item's type through EffectCatalog, and
 * sets or clears the border. The list is kept by reference, so changes to selected appear on the
 * next bind.
 */
package app.player.effects.adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import core.sdk.effects.data.EffectCatalog;
import effects.model.EffectItem;
import app.util.AppUtils;

import com.bellatia.videoplayer.R;

import java.util.ArrayList;

/**
 * Grid cells of the effect picker: a square of size px showing the category's preview with its
 * name; the selected entry gets a border in the app colour.
 */
public class EffectAdapter extends BaseAdapter {
    public Activity activity;
    public LayoutInflater inflater;
    public ArrayList<EffectItem> effects;
    public int size;

    public EffectAdapter(Activity activity, ArrayList<EffectItem> effects, int size) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.effects = effects;
        this.size = size;
    }

    @Override
    public int getCount() {
        return effects.size();
    }

    @Override
    public Object getItem(int position) {
        return effects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay meaningful only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder goes into the view's tag so later binds of a recycled cell skip the
        // findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_effect, parent, false);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.ivThumbnail);
            holder.name = (TextView) convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind, so new and recycled cells alike end up exactly size by size pixels.
        convertView.setLayoutParams(new AbsListView.LayoutParams(size, size));

        EffectItem item = effects.get(position);
        holder.thumbnail.setImageResource(EffectCatalog.getPreviewResource(item.type));
        holder.name.setText(item.name);

        // The else branch clears the foreground because a recycled cell may still carry the border
        // of a selected item it showed before; the stroke is 3 dp converted to pixels.
        if (item.selected) {
            GradientDrawable border = new GradientDrawable();
            border.setStroke(AppUtils.dpToPx(activity, 3), AppUtils.getPrimaryColor(activity));
            convertView.setForeground(border);
        } else {
            convertView.setForeground(null);
        }
        return convertView;
    }

    public static class ViewHolder {
        public ImageView thumbnail;
        public TextView name;
    }
}
