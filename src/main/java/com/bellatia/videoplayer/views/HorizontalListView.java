/*
 * Shows every adapter row at once in a horizontal LinearLayout inside a HorizontalScrollView,
 * without the view recycling of an AdapterView. setAdapter moves one shared DataSetObserver from
 * the old adapter to the new one and rebuilds. The observer rebuilds on every change or
 * invalidation, and each rebuild asks the adapter for fresh views and wires their clicks to
 * onItemClickListener.
 */
package com.bellatia.videoplayer.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontally scrolling list: every adapter row sits in one row of a LinearLayout, rebuilt
 * whenever the adapter's data changes. A tap on a row reaches the item click listener with the
 * row's position (the AdapterView argument is null, as this is no AdapterView).
 */
public class HorizontalListView extends HorizontalScrollView {
    public ListAdapter adapter;
    public AdapterView.OnItemClickListener onItemClickListener;
    /**
     * A HorizontalScrollView takes a single direct child, so all rows go into this container
     * instead.
     */
    public final LinearLayout container;

    /**
     * Kept as one instance so the same object can be unregistered from the previous adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT width lets the row grow wider than the view, so there is something to
        // scroll.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops changes in a replaced adapter from rebuilding this view.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        // Rebuilds at once, also for a null adapter, which leaves the row empty.
        fill();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private void fill() {
        container.removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // convertView is always null, so the adapter builds a new view for each row on every
            // rebuild.
            View child = adapter.getView(i, null, container);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // position is the copy made when the row was built, while the listener and
                        // the id are read at click time, so a listener set after fill() still
                        // reaches existing rows.
                        onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
                    }
                }
            });
            container.addView(child);
        }
    }
}
