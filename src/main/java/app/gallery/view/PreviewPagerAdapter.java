package app.gallery.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.model.FileEntry;
import b.f.a.j;
import b.l.a.a_2;

import java.util.ArrayList;

public class PreviewPagerAdapter extends a_2 {
    public Activity activity;
    public j host;
    public LayoutInflater inflater;
    public ArrayList<FileEntry> items;
    public View.OnClickListener clickListener;
    public View.OnTouchListener touchListener;

    public PreviewPagerAdapter(Activity activity, ArrayList<FileEntry> items, View.OnClickListener onClickListener, 
                               View.OnTouchListener onTouchListener, j host) {
        this.activity = activity;
        this.items = items;
        this.clickListener = onClickListener;
        this.touchListener = onTouchListener;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.host = host;
    }

    @Override
    public int a() {
        // The count always matches the size of the items list.
        return items.size();
    }

    @Override
    public boolean a(View view, Object object) {
        // The page object is the view itself, so identity comparison is enough.
        return view == object;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // The object must be the RelativeLayout added for this page; any other type throws
        // ClassCastException on this cast.
        container.removeView((RelativeLayout) object);
    }
    
}
