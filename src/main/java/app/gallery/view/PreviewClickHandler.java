package app.gallery.view;

import android.view.View;

import app.model.FileEntry;
import app.permission.VideoPlayerDialog;
import app.util.AppUtils;

public class PreviewClickHandler implements View.OnClickListener {
   public final PreviewPagerAdapter adapter;
   public final FileEntry item;

   public PreviewClickHandler(PreviewPagerAdapter adapter, FileEntry item) {
       this.adapter = adapter;
       this.item = item;
   }

   @Override
   public void onClick(View v) {
       // The same tag is used for the check and for show, so the dialog opens only when
       // isMissing is true for that tag.
       if (AppUtils.isMissing(adapter.host, VideoPlayerDialog.class.getSimpleName())) {
           new VideoPlayerDialog(item.file.getPath()).show(adapter.host, VideoPlayerDialog.class.getSimpleName());
       }
   }
}
