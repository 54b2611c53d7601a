/*
 * Handles taps in a settings list by comparing the tapped FileItem's title with localized strings
 * and running the matching action. Dark mode flips the stored theme, resets the app colour and
 * restyles the status bar, toolbar, root view and main screen. App colour builds and shows a
 * colour picker sheet in theme mode, and full screen toggles a preference and the window flag.
 * Contact us opens an email chooser filled with device details, share sends a store link, and more
 * apps opens the developer page, fetching the id on a worker thread when none was given. A title
 * that matches no branch does nothing.
 */
package app.resources;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import app.callbacks.FileSource;
import app.gallery.view.MenuAdapter;
import app.model.FileItem;
import app.ui.callback.ListenerMarker;
import app.ui.sheet.ColorPickerDismissListener;
import app.ui.sheet.ColorPickerOkListener;
import app.ui.sheet.ColorPickerSheet;
import app.util.AppUtils;
import app.util3.FileUtils;
import app.util3.ScreenUtils;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.ValueBar;
import com.bellatia.videoplayer.MainActivity;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * All fields are set once by the constructor. items must list FileItem objects in the same order
 * the adapter shows them, because position indexes into items directly.
 */
public final class SettingsMenuClickListener implements AdapterView.OnItemClickListener {
    /**
     * This is a raw list: each element is cast to FileItem on use, so any other element type
     * throws ClassCastException when tapped.
     */
    public final ArrayList items;
    public final MenuAdapter adapter;
    public final FragmentActivity activity;
    public final View themeRoot;
    public final View rootView;
    /**
     * This listener must be a MainActivity.ThemeChangeListener, or the dark-mode branch throws
     * ClassCastException when it casts it.
     */
    public final FileSource listener;
    /**
     * A blank value makes the more-apps branch fetch the id over the network instead of opening
     * the page directly.
     */
    public final String developerId;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent emailIntent;
        // Titles are compared with getString at tap time, so items must be built from the same
        // string resources in the same locale. When two items share a title, the first matching
        // branch handles both.
        if(((FileItem)this.items.get(position)).title.equals(this.activity.getString(StringIds.darkMode))) {
            // This writes the theme first, so every isLightTheme call in this branch runs after the
            // preference is written.
            AppUtils.setIntPreference(this.activity, "appTheme", !AppUtils.isLightTheme(this.activity) ? 1 : 2);
            // The colour is reset from the theme just stored, to the default light or default dark
            // colour, which replaces any custom colour chosen earlier.
            AppUtils.setIntPreference(this.activity, "appColor", AppUtils.isLightTheme(this.activity) ? AppUtils.getDefaultColor(this.activity) : AppUtils.getDefaultDarkColor(this.activity));
            // The status bar colour API exists from Lollipop and the light status bar flag from M,
            // hence the nested version checks.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.activity.getWindow();
                // setStatusBarColor needs this flag to take effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(AppUtils.isLightTheme(this.activity)?Color.WHITE:AppUtils.getPrimaryColor(this.activity));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The current flags are read and only the light-status-bar bit is changed, so
                    // the other system UI flags set on the decor view are kept.
                    int visibility = window.getDecorView().getSystemUiVisibility();
                    if(AppUtils.isLightTheme(this.activity)) {
                        visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    } else {
                        visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    }

                    window.getDecorView().setSystemUiVisibility(visibility);
                }
            }

            AppUtils.setupToolbar(this.activity, this.themeRoot);
            this.rootView.setBackgroundColor(AppUtils.isLightTheme(this.activity)?Color.WHITE:AppUtils.getPrimaryColor(this.activity));
            AppUtils.getThemeId(this.activity);
            // Let the main screen re-apply the theme and redraw its list
            MainActivity.ThemeChangeListener callback = (MainActivity.ThemeChangeListener) this.listener;
            // The main screen is restyled through the listener's mainActivity, and its adapter is
            // then told to redraw with the new colours.
            MainActivity.applyTheme(callback.mainActivity);
            callback.mainActivity.adapter.notifyDataSetChanged();
            ((FileItem)this.items.get(position)).checked = !AppUtils.isLightTheme(this.activity);
            // checked was set just before this from the newly stored theme: true when that theme
            // is not light, so the dark mode row shows as on.
            this.adapter.notifyDataSetChanged();
        } else if(((FileItem)this.items.get(position)).title.equals(this.activity.getString(StringIds.appColor))) {
            // The sheet is assembled inline here. Because themeMode is set to true before any
            // branch reads it, the value bar path is taken below, and showValueBar, hideOpacity,
            // opacity and initialColor are not read in this call.
            ColorPickerSheet picker = new ColorPickerSheet(activity);
            picker.themeMode = true;
            picker.colorCallback = new ColorChangeListener(this);
            if (!picker.defaultBackground) {
                // With the sheet's own background turned off, the layout takes the crystal colour
                // before the scroll view's layers are tinted.
                picker.layoutParent.setBackgroundColor(AppUtils.getColorCompat(picker.activity, ColorRes.crystal));
                LayerDrawable background = (LayerDrawable) picker.scrollView.getBackground();
                // Assumes exactly the first 5 layers need tinting. getDrawable fails if the
                // background has fewer. Color.TRANSPARENT with SRC_IN makes each layer transparent.
                for (int layer = 0; layer < 5; layer++) {
                    background.getDrawable(layer).setColorFilter(new PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN));
                }
            }
            // The view is inflated with a null parent, so the root's XML layout attributes are
            // ignored and addView later gives it default layout params.
            ViewGroup content = (ViewGroup) LayoutInflater.from(picker.activity).inflate(LayoutIds.action_sheet_child_color_picker, null);
            picker.colorPicker = (ColorPicker) content.findViewById(ViewIds.colorPicker);
            View barLayout = content.findViewById(ViewIds.layoutBar);
            ValueBar valueBar = (ValueBar) content.findViewById(ViewIds.valueBar);
            SVBar svBar = (SVBar) content.findViewById(ViewIds.svBar);
            OpacityBar opacityBar = (OpacityBar) content.findViewById(ViewIds.opacityBar);
            TextView valueBarLabel = (TextView) content.findViewById(ViewIds.tvValueBar);
            TextView svBarLabel = (TextView) content.findViewById(ViewIds.tvSVBar);
            TextView opacityBarLabel = (TextView) content.findViewById(ViewIds.tvOpacityBar);
            AppUtils.applyListBackgroundNormal(picker.activity, content);
            AppUtils.setTextColorTheme(picker.activity, valueBarLabel);
            AppUtils.setTextColorTheme(picker.activity, svBarLabel);
            AppUtils.setTextColorTheme(picker.activity, opacityBarLabel);
            // Square picker area: half of the screen width without the side paddings
            barLayout.getLayoutParams().height = (ScreenUtils.getScreenWidth(picker.activity)
                    - picker.activity.getResources().getDimensionPixelSize(DimenRes.paddingBig) * 2) / 2;
            // The height was changed on the existing LayoutParams object, so requestLayout is
            // needed for it to apply. Example: a 1080 px wide screen with a paddingBig of 16 px
            // gives (1080 - 32) / 2 = 524 px.
            barLayout.requestLayout();
            if (picker.themeMode) {
                picker.colorPicker.addValueBar(valueBar);
                content.findViewById(ViewIds.layoutSVBar).setVisibility(View.GONE);
                // oldColor is set to the current primary colour so that setOldCenterColor below
                // shows it beside the colour being picked.
                picker.oldColor = AppUtils.getPrimaryColor(picker.activity);
            } else if (picker.showValueBar) {
                picker.colorPicker.addValueBar(valueBar);
                content.findViewById(ViewIds.layoutSVBar).setVisibility(View.GONE);
            } else {
                content.findViewById(ViewIds.layoutValueBar).setVisibility(View.GONE);
                picker.colorPicker.addSVBar(svBar);
                if (!picker.hideOpacity) {
                    int opacity = picker.opacity;
                    // An opacity of 0 or less leaves the opacity bar at its own default.
                    if (opacity > 0) {
                        opacityBar.setOpacity(opacity);
                    }
                    picker.colorPicker.addOpacityBar(opacityBar);
                    content.findViewById(ViewIds.layoutOpacityBar).setVisibility(View.VISIBLE);
                }
            }
            picker.colorPicker.setOldCenterColor(picker.oldColor);
            // No listener for colour changes is registered, so dragging the picker triggers no
            // callback of its own; only the buttons added below act.
            picker.colorPicker.setOnColorChangedListener(null);
            // Views go into contentLayout in this order: picker content, then OK, then Cancel.
            picker.contentLayout.addView(content);
            TextView okButton = (TextView) LayoutInflater.from(picker.activity).inflate(LayoutIds.action_sheet_child_button, null);
            okButton.setText(picker.activity.getString(StringIds.ok));
            okButton.setOnClickListener(new ColorPickerOkListener(picker));
            AppUtils.applyListItemStyle(picker.activity, okButton, true);
            picker.contentLayout.addView(okButton);
            int color;
            if (picker.themeMode) {
                if (AppUtils.isLightTheme(picker.activity)) {
                    color = AppUtils.getDefaultColor(picker.activity);
                } else {
                    color = AppUtils.getDefaultDarkColor(picker.activity);
                }
                // In theme mode the picker starts at the default colour for the current theme, not
                // at the stored app colour.
                picker.setColor(color);
            } else {
                color = picker.initialColor;
                // An initialColor of -1 counts as unset, so that exact int, which as ARGB is
                // opaque white, is never applied.
                if (color != -1) {
                    picker.setColor(color);
                }
            }
            TextView cancelButton = (TextView) LayoutInflater.from(picker.activity).inflate(LayoutIds.action_sheet_child_button, null);
            cancelButton.setText(picker.activity.getString(StringIds.cancel));
            cancelButton.setOnClickListener(new ColorPickerDismissListener(picker));
            AppUtils.applyListItemStyle(picker.activity, cancelButton, true);
            picker.contentLayout.addView(cancelButton);
            // The dialog is shown first, and the slide-up animation then starts on its scroll
            // view.
            picker.dialog.show();
            AppUtils.startAnimation(picker.activity, picker.scrollView, AnimRes.slide_up_in);
        } else {
            if(((FileItem)this.items.get(position)).title.equals(this.activity.getString(StringIds.fullScreen))) {
                ((FileItem)this.items.get(position)).checked = !AppUtils.isFullScreen(this.activity);
                this.adapter.notifyDataSetChanged();
                // Both checked and the stored preference take the negation of the value read
                // before the write, so they agree, and the window flag below follows the newly
                // stored value.
                AppUtils.setBooleanPreference(this.activity, "fullScreen", !AppUtils.isFullScreen(this.activity));
                if(AppUtils.isFullScreen(this.activity)) {
                    // setFlags is given the same constant as both value and mask, so only the
                    // fullscreen bit changes.
                    this.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            } else {
                FragmentActivity currentActivity;
                if(((FileItem)this.items.get(position)).title.equals(this.activity.getString(StringIds.contactUs))) {
                    emailIntent = new Intent("android.intent.action.SENDTO");
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@app.example"});
                    emailIntent.putExtra("android.intent.extra.SUBJECT", AppUtils.getAppLabel(this.activity));
                    // getMemoryInfo fills this object in place; its totalMem and availMem go into
                    // the message body below.
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    ((ActivityManager)this.activity.getSystemService("activity")).getMemoryInfo(memoryInfo);
                    String versionName;
                    try {
                        // If the package lookup fails, the version name falls back to an empty
                        // string and, below, the version code falls back to 1, so the email can
                        // still be composed.
                        versionName = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        versionName = "";
                    }
                    int versionCode;
                    try {
                        versionCode = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        versionCode = 1;
                    }
                    currentActivity = this.activity;
                    Point size = new Point();
                    // getRealSize includes areas taken by system decorations. The display is
                    // queried twice into separate Points, the first for the width and the second
                    // for the height.
                    currentActivity.getWindowManager().getDefaultDisplay().getRealSize(size);
                    int width = size.x;
                    size = new Point();
                    currentActivity.getWindowManager().getDefaultDisplay().getRealSize(size);
                    // Fourteen arguments fill the contactDefaultText template in order; the screen
                    // field renders like 1080/2340. A template with more placeholders than
                    // arguments throws MissingFormatArgumentException, which is not caught here,
                    // while unused arguments are ignored.
                    emailIntent.putExtra("android.intent.extra.TEXT", String.format(this.activity.getString(StringIds.contactDefaultText), new Object[]{this.activity.getPackageName(), versionName, versionCode + "", "Android " + Build.VERSION.RELEASE, Build.VERSION.SDK_INT + "", Build.BRAND, Build.MODEL, width + "/" + size.y, this.activity.getResources().getDisplayMetrics().density + "", Locale.getDefault().getDisplayLanguage(), Locale.getDefault().toString(), FileUtils.formatFileSize(new File(FileUtils.getExternalStoragePath()).getFreeSpace()), FileUtils.formatFileSize(memoryInfo.totalMem), FileUtils.formatFileSize(memoryInfo.availMem)}));

                    try {
                        // The chooser lets the user pick a mail app. ActivityNotFoundException
                        // gives the no-mail-app toast, and any other failure gives a generic error
                        // toast.
                        this.activity.startActivity(Intent.createChooser(emailIntent, String.format(this.activity.getString(StringIds.sendEmailToS), new Object[]{"support@app.example"})));
                    } catch (ActivityNotFoundException e) {
                        AppUtils.showShortToast(this.activity, "No mail app found!");
                    } catch (Exception e) {
                        AppUtils.showErrorToast(this.activity);
                    }
                } else if(((FileItem)this.items.get(position)).title.equals(this.activity.getString(StringIds.shareApp))) {
                    currentActivity = this.activity;
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", AppUtils.getAppLabel(currentActivity));
                    // The store link is built from the running package name, so it matches
                    // whatever package the app is installed under.
                    intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + currentActivity.getPackageName());
                    currentActivity.startActivity(intent);
                } else if (((FileItem)this.items.get(position)).title.equals(this.activity.getString(StringIds.moreApps))) {
                    // With no developer id given, it is fetched. Network access on the main
                    // thread throws NetworkOnMainThreadException, hence the new thread.
                    if (FileUtils.isBlank(this.developerId)) {
                        FragmentActivity hostActivity = this.activity;
                        ConnectivityManager connectivityManager = (ConnectivityManager)hostActivity.getSystemService("connectivity");
                        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                        boolean connected;
                        // With no active network, or one that is neither connected nor connecting,
                        // the fetch is skipped and an error toast is shown instead of starting the
                        // thread.
                        if(networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                            connected = true;
                        } else {
                            connected = false;
                        }

                        if(connected) {
                            (new Thread(new DevIdFetcher(hostActivity))).start();
                        } else {
                            AppUtils.showLongToast(hostActivity, hostActivity.getString(StringIds.errorInternet));
                        }
                    } else {
                        // A configured id skips the network and opens the developer page directly
                        // on the UI thread.
                        AppUtils.openDeveloperPage(this.activity, this.developerId);
                    }
                }
            }
        }
    }

    /**
     * All arguments are stored as given with no null checks, so a null argument only fails when a
     * branch that uses it runs.
     */
    public SettingsMenuClickListener(ArrayList items, MenuAdapter adapter, FragmentActivity activity, View themeRoot, View rootView, FileSource listener, String developerId) {
        this.items = items;
        this.adapter = adapter;
        this.activity = activity;
        this.themeRoot = themeRoot;
        this.rootView = rootView;
        this.listener = listener;
        this.developerId = developerId;
    }

    /**
     * Handed to the colour picker sheet, whose OK listener casts back to it to reach these
     * settings.
     */
    public static class ColorChangeListener implements ListenerMarker {
        public final SettingsMenuClickListener settings;

        public ColorChangeListener(SettingsMenuClickListener settings) {
            this.settings = settings;
        }
    }
}
