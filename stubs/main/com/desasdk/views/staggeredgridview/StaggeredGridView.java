// Stand-in for the maker's StaggeredGridView (not available here): a plain GridView.
package com.desasdk.views.staggeredgridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class StaggeredGridView extends GridView {
    public StaggeredGridView(Context context) {
        super(context);
    }

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
