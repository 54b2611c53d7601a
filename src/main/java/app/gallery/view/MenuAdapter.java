/*
 * Renders FileItem menu entries. Each row is either a section title or a selectable item, chosen
 * by isTitle, and both parts come from one inflated layout. getView reuses rows through a
 * ViewHolder and reapplies theme colors and tints on every bind. It then sets the text, an
 * optional description, an optional icon, and either a checkbox or an arrow.
 */
package app.gallery.view;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.ColorRes;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.model.FileItem;
import app.util3.FileUtils;
import app.util.AppUtils;

import java.util.List;

public class MenuAdapter extends BaseAdapter{
    public Activity activity;
    public LayoutInflater mInflater;
    public List<FileItem> items;

    public MenuAdapter(Activity activity, List<FileItem> items){
        this.activity = activity;
        mInflater = LayoutInflater.from(activity);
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
        // Uses the first index of an equal entry, so duplicate entries share the earlier position
        // as their id.
        return items.indexOf(items.get(position));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated once and their child views cached in a holder stored as the tag; a
        // reused row reads that holder back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(LayoutIds.item_menu, null);
            holder.titleLayout = (RelativeLayout) convertView.findViewById(ViewIds.rlTitle);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(ViewIds.rlItem);
            holder.titleText = (TextView) convertView.findViewById(ViewIds.tvTitle);
            holder.titleDesc = (TextView) convertView.findViewById(ViewIds.tvTitleDes);
            holder.itemText = (TextView) convertView.findViewById(ViewIds.tvItem);
            holder.itemDesc = (TextView) convertView.findViewById(ViewIds.tvItemDes);
            holder.icon = (ImageView) convertView.findViewById(ViewIds.ivIcon);
            holder.arrow = (ImageView) convertView.findViewById(ViewIds.ivRight);
            holder.checkbox = (ImageView) convertView.findViewById(ViewIds.ivCheckbox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FileItem item = items.get(position);

        // isDisabled rows get the plain background and gray text instead of the pressable selector
        // and the theme text color.
        if(item.isDisabled){
            AppUtils.applyListBackgroundNormal(activity, holder.itemLayout);
            AppUtils.setTextColorGray(activity, holder.itemText);
        }else{
            holder.itemLayout.setBackgroundResource(AppUtils.isLightTheme(activity) ? DrawableIds.list_selector
                : DrawableIds.list_selector_dark);
            AppUtils.setTextColorTheme(activity, holder.itemText);
        }

        // Styling is reapplied on every bind, so it follows whichever theme AppUtils reports at
        // bind time.
        AppUtils.setTextColorTheme(activity, holder.titleText);
        AppUtils.setTextColorGray(activity, holder.titleDesc);
        AppUtils.tintImageView(activity, holder.icon);
        AppUtils.setTextColorGray(activity, holder.itemDesc);
        AppUtils.tintImageView(activity, holder.checkbox);
        // The arrow takes the border color under the light theme and borderDark otherwise; SRC_IN
        // recolors the icon's opaque pixels with that color.
        holder.arrow.setColorFilter(AppUtils.getColorCompat(activity, AppUtils.isLightTheme(activity) ? ColorRes.border 
            : ColorRes.borderDark), PorterDuff.Mode.SRC_IN);

        // Both layouts stay in the row and only one is visible: title rows show titleLayout, item
        // rows show itemLayout.
        holder.titleLayout.setVisibility(item.isTitle ? View.VISIBLE : View.GONE);
        holder.itemLayout.setVisibility(item.isTitle ? View.GONE : View.VISIBLE);

        // The title goes into both views, so whichever layout is visible shows it.
        holder.titleText.setText(item.title);
        holder.itemText.setText(item.title);

        // A blank value hides both description views; otherwise the same value fills both.
        if(FileUtils.isBlank(item.value)){
            holder.itemDesc.setVisibility(View.GONE);
            holder.titleDesc.setVisibility(View.GONE);
        }else{
            holder.itemDesc.setVisibility(View.VISIBLE);
            holder.itemDesc.setText(item.value);
            holder.titleDesc.setVisibility(View.VISIBLE);
            holder.titleDesc.setText(item.value);
        }

        holder.icon.setVisibility(item.iconRes == 0 ? View.GONE : View.VISIBLE);

        // Clearing the drawable when iconRes is 0 keeps a reused row from holding the previous
        // item's icon, even though the view is hidden.
        if(item.iconRes == 0){
            holder.icon.setImageDrawable(null);
        }else{
            holder.icon.setImageResource(item.iconRes);
        }

        // The checkbox image follows checked even when the checkbox itself is hidden.
        holder.checkbox.setVisibility(item.hasCheckbox ? View.VISIBLE : View.GONE);
        holder.checkbox.setImageResource(item.checked ? DrawableIds.ic_checkbox_checked 
            : DrawableIds.ic_checkbox_uncheck);
            
        // Arrow and checkbox are exclusive: hasCheckbox shows the checkbox and hides the arrow,
        // and its absence does the reverse.
        holder.arrow.setVisibility(item.hasCheckbox ? View.GONE : View.VISIBLE);

        return convertView;
    }

    /**
     * Child views of one menu row, covering both the title part and the item part, looked up once
     * on inflation.
     */
    public static class ViewHolder {
        public RelativeLayout titleLayout;
        public RelativeLayout itemLayout;
        public TextView titleText;
        public TextView titleDesc;
        public TextView itemText;
        public TextView itemDesc;
        public ImageView icon;
        public ImageView arrow;
        public ImageView checkbox;
    }
}
