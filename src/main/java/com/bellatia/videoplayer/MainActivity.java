/*
 * Lists the device's videos from MediaStore in a staggered grid, with a toolbar, a footer, a
 * settings drawer and banner and interstitial ads. onCreate sets theme and window flags first. It
 * then calls setupViews, or, when storage permissions are missing on Android M and later, shows a
 * PermissionDialog with a GeneralCallback instead. setupViews binds the views and listeners and
 * calls loadVideos, which replaces the static videos list and adapter and fills them from a worker
 * thread. The popup and delete listeners share that static list by position, and selection lives
 * in each FileMeta's isSelected flag, which updateSelectionUi turns into toolbar state.
 */
package com.bellatia.videoplayer;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.core.CancelListener;
import app.resources.ColorRes;
import app.resources.DrawableIds;
import app.core.ExitConfirmListener;
import app.resources.SettingsMenuClickListener;
import app.resources.StringIds;
import app.core.callbacks.DrawerMenuCallback;
import app.callbacks.FileCancellable;
import app.permission.GeneralCallback;
import app.permission.PermissionDialog;
import app.gallery.viewer.GalleryGridFragment;
import app.model.FileItem;
import app.model.file.FileMeta;
import app.ui.sheet.ProgressSheet;
import app.util3.FileUtils;
import app.util3.ScreenUtils;
import app.gallery.view.MenuAdapter;
import app.gallery.view.list.VideoAdapter;
import app.ui.handlers.DrawerToggleListener;
import app.ui.handlers.ItemClickListener;
import app.ui.handlers.ItemLongClickListener;
import app.ui.handlers.SortMenuClickListener;
import app.settings.SettingsDialogFragment;
import app.util.AppUtils;

import com.desasdk.views.staggeredgridview.StaggeredGridView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

/**
 * Main activity which displays videos list
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Alias of this instance, used as the Activity context by inner classes and by the listener
     * classes that reach it through the public field.
     */
    public Activity activity = this;
    public DrawerLayout drawerLayout;
    public VideoAdapter adapter;
    public TextView titleText, emptyText;
    public ImageView leftIcon, rightIcon, rightIcon2, emptyIcon;
    public StaggeredGridView gridView;
    /**
     * Static and replaced by loadVideos on every call, so listeners and positions refer to
     * whichever list was current when they read it.
     */
    public static ArrayList<FileMeta> videos;
    /**
     * MediaStore ORDER BY clause; setupViews resets it to newest-added first, and loadVideos reads
     * it when its worker thread runs the query.
     */
    public String sortOrder;
    /**
     * Stays null until a banner ad loads in onResume.
     */
    public InterstitialAd interstitialAd;
    /**
     * isSelected on each FileMeta is the selection mark, and selectedCount is
     * recounted from it. adShowCount only rises while an interstitial is loaded.
     */
    public int selectedCount = 0, adShowCount = 0;

    /**
     * The storage permissions checked in onCreate and handed to the permission dialog.
     */
    public final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Back works in stages. It first clears any selection, then closes an open drawer, and only
     * then exits: through a confirm sheet when the confirmExit preference is true (the default),
     * or directly otherwise.
     */
    @Override
    public void onBackPressed() {
        if (selectedCount > 0) {
            // Clearing every flag lets updateSelectionUi recount to zero and restore the menu
            // icon, sort icon and app title.
            for (int i = 0; i < videos.size(); i++) videos.get(i).isSelected = false;
            adapter.notifyDataSetChanged();
            updateSelectionUi();
        } else {
            final Activity activity = this;

            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawers();
            } else {

                if (AppUtils.getBooleanPreference(activity, "confirmExit", true)) {

                    final ProgressSheet sheet = new ProgressSheet(activity);
                    sheet.checkBoxListener = new CancelListener(activity);
                    sheet.checkBoxText = activity.getString(StringIds.dontShowThisAgain);
                    sheet.cancelListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sheet.dialog.dismiss();
                        }
                    };
                    sheet.showDialog();

                    final String message = activity.getString(StringIds.confirmExitMessage);
                    final String noButton = activity.getString(StringIds.cancel);
                    final String yesButton = activity.getString(StringIds.ok);

                    final View.OnClickListener onClickListener = new ExitConfirmListener(activity);

                    // The message is shown with the cancel label, and the action button is then
                    // relabelled and made visible as the confirm button that runs
                    // ExitConfirmListener.
                    sheet.showMessageAndClose(message, noButton);

                    sheet.actionButton.setText(yesButton);
                    sheet.actionButton.setOnClickListener(onClickListener);
                    sheet.actionButton.setVisibility(View.VISIBLE);

                    // Forces the cancel button back into view when the sheet has hidden it, so
                    // both choices are offered.
                    if (sheet.cancelButton != null && sheet.cancelButton.getVisibility() == View.GONE)
                        sheet.cancelButton.setVisibility(View.VISIBLE);

                } else activity.finish();
            }
        }
    }

    /**
     * Theme and window settings are applied before any layout is set, because setupViews calls
     * setContentView only later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final int id = AppUtils.getThemeId(this);

        // When the stored theme id is 0, it stores id 1 and seeds both appColor and
        // appDefaultColor with the light or dark default colour, depending on the current theme.
        if (id == 0) {
            AppUtils.setThemeId(this, 1);
            int defaultColor = AppUtils.getColorCompat(this, AppUtils.isLightTheme(this) ? ColorRes.light : ColorRes.dark);
            AppUtils.setIntPreference(this, "appColor", defaultColor);
            AppUtils.setIntPreference(this, "appDefaultColor", defaultColor);
        }

        if (AppUtils.isFullScreen(this))
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // From Lollipop the status bar is coloured: white with dark icons (the icons only from M)
        // on a light theme, otherwise the app's primary colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (AppUtils.isLightTheme(this)) {
                window.setStatusBarColor(Color.WHITE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else window.setStatusBarColor(AppUtils.getPrimaryColor(this));
        }

        // Stays true only when no runtime check fails; below M the layout is built at once.
        boolean permissionGranted = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Enters this branch when either storage permission is missing.
            if (
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionGranted = false;

                final FragmentManager fragmentManager = getSupportFragmentManager();
                final String message = String.format(this.activity.getString(StringIds.permissionInfoStorage), AppUtils.getAppLabel(this.activity));
                // PermissionDialog casts it back to reach this activity once access is granted.
                final FileCancellable callback = new GeneralCallback(this);


                // Becomes false at the first permission in the array that is not granted.
                boolean allGranted = true;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    for (final String key : permissions) {
                        boolean isGranted = ContextCompat.checkSelfPermission(activity, key) == PackageManager.PERMISSION_GRANTED;
                        if (!isGranted) {
                            allGranted = false;
                            break;
                        }
                    }
                }

                if (!allGranted) {
                    final String tag = PermissionDialog.class.getSimpleName();

                    // Only one permission dialog at a time
                    if (fragmentManager.findFragmentByTag(tag) == null) {
                        new PermissionDialog(message, false, permissions, callback).show(fragmentManager, tag);
                    }
                } else {

                    setupViews(this);
                }

            }

            // When a permission was missing, no layout is set here and the screen stays empty
            // while the dialog is up.
            if (permissionGranted) setupViews(this);
        } else setupViews(this);
    }

    /**
     * Recounts selection from the isSelected flags and switches the toolbar between selection mode
     * and normal mode. Example: with two flagged items the title becomes sSelected formatted with
     * "2", the left icon turns into a back arrow and the right icon into a trash can. With none,
     * the menu icon, sort icon and app name return.
     */
    public final void updateSelectionUi() {
        selectedCount = 0;

        for (int i = 0; i < videos.size(); i++) {
            final FileMeta meta = videos.get(i);
            if (meta.isSelected) selectedCount++;
        }

        if (selectedCount > 0) {
            leftIcon.setImageResource(R.drawable.ic_back);
            rightIcon.setImageResource(R.drawable.ic_trash);
            titleText.setText(String.format(getString(R.string.sSelected), selectedCount + ""));
        } else {
            leftIcon.setImageResource(R.drawable.ic_menu);
            rightIcon.setImageResource(R.drawable.ic_sort);
            titleText.setText(getString(R.string.appName));
        }
    }

    /**
     * Removes one selected item per level and then recurses, so the recursion depth equals the
     * number of selected items plus one. Example: for A(selected), B, C(selected), the first call
     * removes A, the next removes C, the third finds nothing, and updateSelectionUi then runs at
     * every level as the calls unwind.
     */
    public final void deleteSelected() {
        for (int i = 0; i < videos.size(); i++) {
            final FileMeta meta = videos.get(i);
            if (!meta.isSelected) continue;

            videos.remove(meta);
            adapter.notifyDataSetChanged();

            // File deletion and the media rescan run on a new thread per item, after the grid has
            // already dropped the entry, so the UI does not wait on disk work.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    AppUtils.deleteRecursively(meta.file);
                    AppUtils.scanFileWithCallback(activity, meta.file);
                }
            }).start();

            // The list changed, so start over with the remaining items
            deleteSelected();
            // Stops this loop, whose index belongs to the list as it was before the nested call
            // changed it.
            break;
        }

        updateSelectionUi();
    }

    /**
     * Builds the whole screen and must run after permissions are granted. From Android R it always
     * overwrites savedLocation with a VideoPlayer folder under the public Movies directory. On
     * earlier versions it sets a VideoPlayer folder under external storage only when the saved
     * value is blank.
     */
    public final void setupViews() {
        if (AppUtils.isROrLater())
            AppUtils.setStringPreference(activity, "savedLocation", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath() + File.separator + "VideoPlayer");
        else {
            final String parentLocation = FileUtils.getExternalStoragePath() + File.separator + "VideoPlayer";
            final String savedLocation = AppUtils.getSavedLocation(activity);

            if (FileUtils.isBlank(savedLocation)) {
                AppUtils.setStringPreference(activity, "savedLocation", parentLocation);
            }
        }

        // Default order is newest added first, as a DATE_ADDED DESC clause.
        sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC";

        // The layout must be set before any findViewById below, which would otherwise return null.
        activity.setContentView(R.layout.activity_main);

        drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawerLayout);

        // Header

        titleText = (TextView) findViewById(R.id.tvTitle);
        emptyText = (TextView) findViewById(R.id.tvEmpty);
        leftIcon = (ImageView) findViewById(R.id.ivLeft);
        rightIcon = (ImageView) findViewById(R.id.ivRight);
        rightIcon2 = (ImageView) findViewById(R.id.ivRight2);
        emptyIcon = (ImageView) findViewById(R.id.ivEmpty);

        gridView = (StaggeredGridView) findViewById(R.id.gv);

        // The toolbar's left menu button toggles the drawer and its right button opens the sort
        // menu; rightIcon2 is a separate refresh button.
        AppUtils.setupToolbarWithButtons(activity, findViewById(R.id.header), R.drawable.ic_menu, new DrawerToggleListener(this), R.drawable.ic_sort, new SortMenuClickListener(this), getString(R.string.appName));
        rightIcon2.setImageResource(R.drawable.ic_refresh);
        // Until loadVideos finishes, the empty view shows a rotating spinner with the processing
        // text; loadVideos later switches it to the no-video icon and text.
        gridView.setEmptyView(findViewById(R.id.empty));
        emptyText.setText(getString(R.string.processing));
        emptyIcon.setImageResource(R.drawable.ic_xl_spinner);

        AppUtils.startAnimation(activity, emptyIcon, R.anim.rotate_spinner);

        // applyTheme and loadVideos both rely on the view fields assigned just above.
        applyTheme();
        loadVideos();

        // Footer

        rightIcon2.setOnClickListener(this);
        // These clicks and the refresh icon all go to onClick, which tells them apart by view id.
        findViewById(R.id.layoutLibrary).setOnClickListener(this);
        findViewById(R.id.layoutSettings).setOnClickListener(this);

        // Events
        gridView.setOnItemClickListener(new ItemClickListener(this));
        gridView.setOnItemLongClickListener(new ItemLongClickListener(this));

        // Drawer View

        final View leftDrawer = findViewById(R.id.layoutLeft);

        final View top = findViewById(R.id.header);

        final DrawerMenuCallback menuCallback = new ThemeChangeListener(this);

        AppUtils.applyListBackground(activity, leftDrawer);

        // Drawer entries in display order; the first is a header showing the app label. For the
        // dark mode and full screen entries, the last argument carries the current dark-theme and
        // fullscreen state.
        final ArrayList<FileItem> menu = new ArrayList<>();
        menu.add(new FileItem(0, AppUtils.getAppLabel(activity), "", true, false, false, false));
        menu.add(new FileItem(DrawableIds.ic_moon, activity.getString(StringIds.darkMode), "", false, false, true, AppUtils.isLightTheme(activity) ? false : true));
        menu.add(new FileItem(DrawableIds.ic_color, activity.getString(StringIds.appColor), "", false, false, false, false));
        menu.add(new FileItem(DrawableIds.ic_expand, activity.getString(StringIds.fullScreen), "", false, false, true, AppUtils.isFullScreen(activity)));
        menu.add(new FileItem(DrawableIds.ic_email, activity.getString(StringIds.contactUs), "", false, false, false, false));
        menu.add(new FileItem(DrawableIds.ic_share, activity.getString(StringIds.shareApp), "", false, false, false, false));
        menu.add(new FileItem(DrawableIds.ic_advertising, activity.getString(StringIds.moreApps), "", false, false, false, false));

        final MenuAdapter menuAdapter = new MenuAdapter(activity, menu);
        // The drawer list is looked up by resource name at run time rather than through a
        // generated id.
        final ListView lvLeft = (ListView) leftDrawer.findViewById(activity.getResources().getIdentifier("lvLeft", "id", activity.getPackageName()));
        lvLeft.setAdapter(menuAdapter);

        lvLeft.setOnItemClickListener(new SettingsMenuClickListener(menu, menuAdapter, this, top, leftDrawer, menuCallback, "ExampleDev"));

    }


    /**
     * Static wrappers like this one let the separate listener classes call the instance methods.
     */
    public static void setupViews(MainActivity activity) {
        activity.setupViews();
    }


    public static void openVideo(MainActivity activity, int position) {
        activity.playVideo(position);
    }

    /**
     * Handed to the drawer menu, which re-applies this activity's theme after a dark mode or
     * colour change.
     */
    public static class ThemeChangeListener implements DrawerMenuCallback {
        public final MainActivity mainActivity;

        public ThemeChangeListener(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }
    }

    public static void applyTheme(MainActivity activity) {
        activity.applyTheme();
    }

    /**
     * Recolours the backgrounds, footer, icons and texts for the current theme. It runs from
     * setupViews and again through ThemeChangeListener after drawer changes, and it needs the
     * layout to be set.
     */
    public final void applyTheme() {
        AppUtils.applyListBackground(activity, findViewById(R.id.layoutParent));
        findViewById(R.id.footer).setBackgroundResource(AppUtils.isLightTheme(activity) ? DrawableIds.bg_footer : DrawableIds.bg_footer_dark);

        AppUtils.tintImageView(activity, rightIcon2);
        AppUtils.tintImageViewGray(activity, (ImageView) findViewById(R.id.ivEmpty));
        AppUtils.setTextColorGray(activity, emptyText);
        AppUtils.tintImageView(activity, (ImageView) findViewById(R.id.ivLibrary));
        AppUtils.tintImageView(activity, (ImageView) findViewById(R.id.ivSettings));
        AppUtils.setTextColorTheme(activity, (TextView) findViewById(R.id.tvLibrary));
        AppUtils.setTextColorTheme(activity, (TextView) findViewById(R.id.tvSettings));
    }

    public static void deleteSelected(MainActivity activity) {
        activity.deleteSelected();
    }

    /**
     * Entries are added by title only, so MenuItemListener tells them apart by comparing titles.
     * The position and item are fixed when the menu opens.
     */
    public final void showItemMenu(int position, View anchorView) {
        final FileMeta item = videos.get(position);

        PopupMenu popupMenu = new PopupMenu(activity, anchorView);
        Menu menu = popupMenu.getMenu();
        menu.add(getString(R.string.open));
        menu.add(getString(R.string.select));
        menu.add(getString(R.string.info));
        menu.add(getString(R.string.share));
        menu.add(getString(R.string.delete));

        popupMenu.setOnMenuItemClickListener(new MenuItemListener(this, position, item));
        popupMenu.show();
    }

    /**
     * Only the index is passed, in the position extra, with request code 0.
     */
    public final void playVideo(int startIndex) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("position", startIndex);
        startActivityForResult(intent, 0);
    }

    /**
     * Example: while an ad is loaded, readiness counts 0 and 3 show it, counts 1 and 2 only
     * increment, and from 4 on it is never shown again.
     */
    public final void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // Shown only on the first and the fourth time it is ready
            if (adShowCount == 0 || adShowCount == 3) interstitialAd.show();

            adShowCount++;
        }
    }

    /**
     * Refresh reloads the list and returns without counting toward ads. Library and settings open
     * their dialog only when one with that tag is not already showing, then reach
     * showInterstitialAd. Any other id returns early.
     */
    @Override
    public void onClick(View view) {
        // Every tapped view gets the fade-in effect, even one the switch ignores.
        AppUtils.fadeIn(view);

        switch (view.getId()) {
            case R.id.ivRight2:
                loadVideos();
                return;

            case R.id.layoutLibrary:
                // The tag check keeps repeated taps from stacking duplicate dialogs.
                if (AppUtils.isMissing(getSupportFragmentManager(), GalleryGridFragment.class.getSimpleName()))
                    new GalleryGridFragment().show(getSupportFragmentManager(), GalleryGridFragment.class.getSimpleName());
                break;

            case R.id.layoutSettings:
                if (AppUtils.isMissing(getSupportFragmentManager(), SettingsDialogFragment.class.getSimpleName()))
                    new SettingsDialogFragment(null).show(getSupportFragmentManager(), SettingsDialogFragment.class.getSimpleName());
                break;

            default:
                return;
        }

        showInterstitialAd();
    }

    /**
     * A new banner is built on every resume and replaces the one shown. The interstitial is
     * created only after a banner loads, so showInterstitialAd sees null until then.
     */
    @Override
    public void onResume() {
        // Keeps the screen on while this activity is in front.
        ScreenUtils.keepScreenOn(activity);

        final AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.adsIdBanner));
        // The banner size is computed per device.
        adView.setAdSize(AppUtils.getAdSizeWithPadding(activity));

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                FrameLayout layoutAd = findViewById(R.id.layoutAd);
                // Until storage access is granted, setupViews has not set the layout yet.
                if (layoutAd == null) return;
                layoutAd.setVisibility(View.VISIBLE);
                layoutAd.removeAllViews();
                layoutAd.addView(adView);

                // Each banner load builds and loads a fresh interstitial. adShowCount is not
                // reset, so its show schedule runs across all of them.
                interstitialAd = new InterstitialAd(activity);
                interstitialAd.setAdUnitId(getString(R.string.adsIdInterstitial));
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        adView.loadAd(new AdRequest.Builder().build());

        super.onResume();
    }

    /**
     * Creates a new list and adapter on every call and reads rows on a worker thread. The list is
     * filled and the adapter notified once on the UI thread at the end.
     */
    public final void loadVideos() {
        // The fresh list and adapter are attached at once, so the grid empties and shows the
        // spinner while rows load.
        videos = new ArrayList<>();
        // Captured so this call's rows land in the list it created, even if a later call has
        // replaced videos by then.
        final ArrayList<FileMeta> list = videos;
        adapter = new VideoAdapter(activity, videos);
        gridView.setAdapter(adapter);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Read below by index: 0 is the id, 1 the file path, 2 the duration.
                final String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};

                final ContentResolver resolver = activity.getContentResolver();
                // Rows are gathered here and handed to the adapter's list on the UI thread.
                final ArrayList<FileMeta> rows = new ArrayList<>();

                if (resolver != null) {
                    // Leaves out rows with an empty title and orders by sortOrder as it stands
                    // when the thread runs.
                    Cursor cursor = resolver.query(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            columns,
                            MediaStore.Video.Media.TITLE + " != ''",
                            null,
                            sortOrder
                    );

                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            final String path = cursor.getString(1);
                            File file = new File(path);

                            // Rows whose file no longer exists on disk are skipped.
                            if (file.exists()) {
                                try {
                                    // A null or non-numeric duration throws NumberFormatException
                                    // and drops the row. Example: "120000" is kept and "0" is
                                    // filtered out below.
                                    long duration = Long.parseLong(cursor.getString(2));

                                    if (duration > 0) {
                                        final String id = cursor.getString(0);
                                        rows.add(new FileMeta(file, id, duration, false, 0));
                                    }

                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Closed only after every row has been read.
                        cursor.close();
                    }
                }

                // Adapter and view updates must happen on the UI thread, so the rows are applied
                // there in one step.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        list.addAll(rows);
                        adapter.notifyDataSetChanged();
                        // Once loading ends, the empty view switches from the spinner to the
                        // no-video message and icon.
                        emptyText.setText(activity.getString(R.string.noDataVideo));
                        emptyIcon.setImageResource(R.drawable.ic_xl_empty);
                        emptyIcon.clearAnimation();

                        // The new list has no flags set, so a leftover selection count and
                        // selection toolbar are reset by hand, as updateSelectionUi would do.
                        if (selectedCount > 0) {
                            selectedCount = 0;

                            leftIcon.setImageResource(R.drawable.ic_menu);
                            rightIcon.setImageResource(R.drawable.ic_sort);
                            titleText.setText(getString(R.string.appName));
                        }
                    }
                });
            }
        }).start();
    }


}
