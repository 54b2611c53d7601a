/*
 * Full-screen player that plays one entry of MainActivity.videos on a GL surface able to apply a
 * colour filter, with header and footer controls that hide themselves after a timer. loadVideo
 * picks the entry by videoIndex, and its prepared callback starts playback and the updateProgress
 * loop, which reposts itself each second while the player is playing. Touches reach
 * PlayerGestureListener through the GestureDetector, and button clicks go through onClick by view
 * id. applyEffectCategory sets currentFilter, which the More menu checks before saving and
 * SaveVideoTask renders into outputPath. isSaving and progressSheet are shared between that task
 * and its polling progress message.
 */
package com.bellatia.videoplayer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;
import app.resources.StringIds;
import core.sdk.callbacks.SaveCallback;
import app.permission.SaveFileDialog;
import app.photo.PhotoBrowserDialog;
import core.sdk.effects.data.EffectCatalog;
import ui.effects.picker.EffectPickerDialog;
import app.thumbnail.ThumbnailLoader;
import app.model.file.FileMeta;
import app.ui.sheet.ProgressSheet;
import app.util3.FileUtils;
import app.util3.ScreenUtils;
import app.ui.handlers.FilterSeekBarListener;
import app.ui.handlers.AutoHideRunnable;
import app.ui.handlers.SeekTouchListener;
import app.ui.handlers.TrackSelectListener;
import core.player.ui.listeners.ControlsListener;
import app.ui.playlist.PlaylistAdapter;
import app.settings.SettingsDialogFragment;

import com.google.android.gms.ads.AdRequest;

import com.desasdk.camera.views.ImageGLSurfaceView;
import com.desasdk.camera.views.VideoPlayerGLSurfaceView;
import com.bellatia.videoplayer.views.HorizontalListView;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.wysaid.nativePort.CGEFFmpegNativeLibrary;

public class VideoPlayerActivity extends FragmentActivity implements
        View.OnClickListener, View.OnTouchListener {
    /**
     * Alias of this activity, used as Context and Activity everywhere, including inside anonymous
     * classes where this would mean the inner object.
     */
    public Activity activity = this;
    public LinearLayout headerLayout, footerLayout, effectsFooter,
            effectsLayout, playlistFooter;
    /**
     * Renders the video and owns the MediaPlayer reached through getPlayer(); play, pause, seek,
     * filter and screenshot calls all go through it.
     */
    public VideoPlayerGLSurfaceView glSurfaceView;
    public ImageView effectsButton, takeShotButton, playPauseButton,
            playBackButton, playNextButton, picThumbView;
    /**
     * Used as time displays: their base is set to elapsedRealtime minus a position in
     * milliseconds, so they show that position, e.g. a 90 000 ms position reads 01:30.
     */
    public Chronometer durationCurrentChronometer, durationLastChronometer;
    public Button skipBackButton, skipNextButton;
    /**
     * durationSeekBar works in milliseconds, its max being the video duration; effectSeekBar
     * progress is a percentage divided by 100 for the filter intensity, e.g. 90 gives 0.9.
     */
    public SeekBar durationSeekBar, effectSeekBar;
    public HorizontalListView playlistView;
    public PlaylistAdapter playlistAdapter;

    public GestureDetector gestureDetector;
    /**
     * Index into MainActivity.videos; the back and next paths wrap it around at either end before
     * loadVideo reads it.
     */
    public int videoIndex = 0;
    /**
     * videoId holds the video's MediaStore id, which goes into cache file names.
     * currentFilter is "" when no filter is applied; saving refuses a blank filter.
     */
    public String videoId, currentFilter;
    /**
     * Toggled from the More menu or by double tap, and passed to setFitFullView each time it
     * changes.
     */
    public boolean fitScreen = false;

    /**
     * Kept as a field so hideControlsRunnable is posted and removed on the same handler.
     */
    public Handler handler = new Handler();

    // Runnable for hiding controls:
    public Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    // Destination of the video being saved and the progress shown meanwhile:
    public String outputPath = "";
    /**
     * Created in SaveVideoTask.onPreExecute; its messageView is rewritten by the polling progress
     * message.
     */
    public ProgressSheet progressSheet;
    /**
     * True from SaveVideoTask.onPreExecute until onPostExecute; the progress message stops
     * reposting itself once it turns false.
     */
    public boolean isSaving = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sensor request lets the screen follow the device; the rotation button and the save
        // task change it and SaveVideoTask sets it back to sensor.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display on while the player is open; onDestroy clears this flag.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        // The "position" extra is an index into MainActivity.videos, 0 when absent, and must be
        // set before loadVideo reads videoIndex.
        videoIndex = intent.getIntExtra("position", 0);
        // The layout has to be set before any of the findViewById lookups below can return the
        // views.
        setContentView(R.layout.activity_video_player);

        glSurfaceView = (VideoPlayerGLSurfaceView) findViewById(R.id.videoGLSurfaceView);
        headerLayout = (LinearLayout) findViewById(R.id.header);
        footerLayout = (LinearLayout) findViewById(R.id.footer);
        effectsFooter = (LinearLayout) findViewById(R.id.footerEffects);
        playlistFooter = (LinearLayout) findViewById(R.id.footerPlaylist);
        effectsLayout = (LinearLayout) findViewById(R.id.layoutEffects);

        effectsButton = (ImageView) findViewById(R.id.ivEffects);
        takeShotButton = (ImageView) findViewById(R.id.ivTakeShot);
        playPauseButton = (ImageView) findViewById(R.id.ivPlayPause);
        playBackButton = (ImageView) findViewById(R.id.ivPlayBack);
        playNextButton = (ImageView) findViewById(R.id.ivPlayNext);
        picThumbView = (ImageView) findViewById(R.id.ivPicThumb);

        durationSeekBar = (SeekBar) findViewById(R.id.seekDuration);
        effectSeekBar = (SeekBar) findViewById(R.id.seekEffect);

        durationCurrentChronometer = (Chronometer) findViewById(R.id.chrDurationCurrent);
        durationLastChronometer = (Chronometer) findViewById(R.id.chrDurationLast);
        skipBackButton = (Button) findViewById(R.id.btSkipBack);
        skipNextButton = (Button) findViewById(R.id.btSkipNext);
        playlistView = (HorizontalListView) findViewById(R.id.lvPlaylist);

        // Media-overlay ordering keeps the video surface behind the window, so header, footer,
        // effect and ad views drawn in the window stay visible over it.
        glSurfaceView.setZOrderOnTop(false);
        glSurfaceView.setZOrderMediaOverlay(true);

        //Seek Bar styling:
        AppUtils.styleSeekBar(activity, durationSeekBar);
        AppUtils.styleSeekBar(activity, effectSeekBar);
        // The skip time is in seconds, since the skip buttons multiply it by 1000; the
        // empty-string concatenation turns the int into label text, e.g. 10 shows "10".
        skipBackButton.setText("" + ScreenUtils.getSkipTime(activity));
        skipNextButton.setText("" + ScreenUtils.getSkipTime(activity));

        // Hide "Back" and "Next" buttons if needed (based on stored preference):
        boolean showNavButtons = ScreenUtils.isSwitchButtonEnabled(activity);
        // The back and next video buttons are shown only when the switch-button preference is
        // enabled, and are GONE otherwise so they take no space.
        playBackButton.setVisibility(
                (showNavButtons) ? (View.VISIBLE) : (View.GONE)
        );
        playNextButton.setVisibility(
                (ScreenUtils.isSwitchButtonEnabled(activity)) ? (View.VISIBLE) : (View.GONE)
        );

        // Initialize GestureDetector
        gestureDetector = new GestureDetector(this, new PlayerGestureListener());

        AppUtils.styleSeekBar(activity, durationSeekBar);
        AppUtils.styleSeekBar(activity, effectSeekBar);

        // Load and play the video:
        loadVideo();

        // Click Listener for View:
        glSurfaceView.setOnClickListener(this);
        // Touches on the video go to onTouch, which hands them to the GestureDetector for single
        // taps, double taps and flings.
        glSurfaceView.setOnTouchListener(this);
        effectsButton.setOnClickListener(this);
        findViewById(R.id.ivPlaylist).setOnClickListener(this);
        takeShotButton.setOnClickListener(this);
        findViewById(R.id.ivScreenRotation).setOnClickListener(this);
        findViewById(R.id.ivSettings).setOnClickListener(this);
        findViewById(R.id.ivMore).setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        skipBackButton.setOnClickListener(this);
        skipNextButton.setOnClickListener(this);
        playBackButton.setOnClickListener(this);
        playNextButton.setOnClickListener(this);

        //Slider Seek & Touch Listener:
        durationSeekBar.setOnTouchListener(new SeekTouchListener(this));
        // Each of these listeners receives this activity; the static helpers further down give
        // them access to its members.
        effectSeekBar.setOnSeekBarChangeListener(new FilterSeekBarListener(this));
        // Selecting a playlist item is handled by TrackSelectListener with this activity as its
        // target.
        playlistView.setOnItemClickListener(new TrackSelectListener(this));

        //Auto hide on start:
        handler.postDelayed(
                hideControlsRunnable,
                (ScreenUtils.getOptionsTime(activity) * 1000)
        );
    }

    /**
     * Fills the effects bar with the effects of the given category and applies the first one.
     * A category of 0 or less removes the filter and hides the bar.
     */
    public void applyEffectCategory(int category) {
        // Clearing first means the strip holds only this category's items, which the item click
        // handler relies on when it resets backgrounds by child index.
        effectsLayout.removeAllViews();
        if (category > 0) {
            // mutate() gives each drawable its own state, so the dark stroke set here and the
            // white stroke set below do not overwrite each other through the shared resource.
            final GradientDrawable normalBackground = (GradientDrawable) getResources().getDrawable(R.drawable.bg_effect_child).mutate();
            normalBackground.setStroke(AppUtils.dpToPx(activity, 1), AppUtils.getColorCompat(activity, R.color.borderDark));
            final GradientDrawable selectedBackground = (GradientDrawable) getResources().getDrawable(R.drawable.bg_effect_child).mutate();
            selectedBackground.setStroke(AppUtils.dpToPx(activity, 1), AppUtils.getColorCompat(activity, R.color.white));

            // Preview image for the effect thumbnails:
            String previewPath = FileUtils.getVideosThumbnailDir(activity) + videoId + ".jpg";
            // The preview is this video's cached thumbnail if one exists, otherwise the category's
            // bundled image, centre-cropped to a square an eighth of the screen wide, e.g. 1080 px
            // wide gives 135 x 135.
            Bitmap previewBitmap = ThumbnailUtils.extractThumbnail(
                    new File(previewPath).exists() ? BitmapFactory.decodeFile(previewPath)
                            : BitmapFactory.decodeResource(getResources(), EffectCatalog.getPreviewResource(category)),
                    ScreenUtils.getScreenWidth(activity) / 8, ScreenUtils.getScreenWidth(activity) / 8);

            // Categories 2 to 14 select their own config array; any other category falls back to
            // defaultEffects.
            final String[] configs;
            if (category == 0 || category == 1) {
                configs = EffectCatalog.defaultEffects;
            } else if (category == 2) {
                configs = EffectCatalog.configs2;
            } else if (category == 3) {
                configs = EffectCatalog.configs3;
            } else if (category == 4) {
                configs = EffectCatalog.configs4;
            } else if (category == 5) {
                configs = EffectCatalog.configs5;
            } else if (category == 6) {
                configs = EffectCatalog.configs6;
            } else if (category == 7) {
                configs = EffectCatalog.configs7;
            } else if (category == 8) {
                configs = EffectCatalog.configs8;
            } else if (category == 9) {
                configs = EffectCatalog.configs9;
            } else if (category == 10) {
                configs = EffectCatalog.configs10;
            } else if (category == 11) {
                configs = EffectCatalog.configs11;
            } else if (category == 12) {
                configs = EffectCatalog.configs12;
            } else if (category == 13) {
                configs = EffectCatalog.configs13;
            } else if (category == 14) {
                configs = EffectCatalog.configs14;
            } else {
                configs = EffectCatalog.defaultEffects;
            }

            // names[i] labels configs[i], so each names array must be at least as long as its
            // configs array; the default case uses the config strings themselves as labels.
            String[] names;
            if (category == 0 || category == 1) {
                names = EffectCatalog.defaultEffects;
            } else if (category == 2) {
                names = EffectCatalog.names2;
            } else if (category == 3) {
                names = EffectCatalog.names3;
            } else if (category == 4) {
                names = EffectCatalog.names4;
            } else if (category == 5) {
                names = EffectCatalog.names5;
            } else if (category == 6) {
                names = EffectCatalog.names6;
            } else if (category == 7) {
                names = EffectCatalog.names7;
            } else if (category == 8) {
                names = EffectCatalog.names8;
            } else if (category == 9) {
                names = EffectCatalog.names9;
            } else if (category == 10) {
                names = EffectCatalog.names10;
            } else if (category == 11) {
                names = EffectCatalog.names11;
            } else if (category == 12) {
                names = EffectCatalog.names12;
            } else if (category == 13) {
                names = EffectCatalog.names13;
            } else if (category == 14) {
                names = EffectCatalog.names14;
            } else {
                names = EffectCatalog.defaultEffects;
            }

            // One item per config, added in order, so child index j of effectsLayout matches
            // configs[j].
            for (int i = 0; i < configs.length; i++) {
                final String config = configs[i];
                View item = activity.getLayoutInflater().inflate(R.layout.item_effect_child, null);
                // All unselected items share the one normalBackground instance; item 0 starts
                // selected because the first config is applied after the loop.
                item.setBackgroundDrawable(normalBackground);
                if (i == 0) {
                    item.setBackgroundDrawable(selectedBackground);
                }
                ImageView thumbView = (ImageView) item.findViewById(R.id.iv);
                // Video id, category and index all go into the name, so each combination is
                // cached separately. For example, video id "42", category 3, index 2 gives
                // "effect_new_42_3_2.jpg".
                String thumbName = new StringBuilder("effect_new_").append(videoId).append("_").append(category)
                        .append("_").append(i).append(".jpg").toString();
                // A thumbnail file already on disk is loaded directly; otherwise the item's GL
                // view renders one from the preview.
                File thumbFile = new File(FileUtils.getEffectsThumbnailDir(activity) + thumbName);
                if (thumbFile.exists()) {
                    ThumbnailLoader.loadThumbnail(activity, thumbFile, thumbView, false);
                } else {
                    // Render the thumbnail with the effect once the GL surface is ready:
                    ImageGLSurfaceView glView = (ImageGLSurfaceView) item.findViewById(R.id.ivGL);
                    // Rendering waits for this item's surface callback, which receives the shared
                    // preview bitmap, this config and the cache file name.
                    glView.setSurfaceCreatedCallback(
                            new EffectThumbCallback(this, glView, previewBitmap, config, thumbName, thumbView));
                }
                ((TextView) item.findViewById(R.id.tv)).setText(names[i]);

                // Wrap-content size with a 10 dp right margin spaces the items along the strip.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.setMargins(0, 0, AppUtils.dpToPx(activity, 10), 0);
                item.setLayoutParams(params);

                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the effect already in use does nothing; currentFilter is
                        // already configs[0] by the time any item can be clicked, because it is
                        // set after this loop.
                        if (!currentFilter.equals(config)) {
                            // Select the clicked effect:
                            for (int j = 0; j < configs.length; j++) {
                                // Resets every item of the strip to the unselected look before
                                // marking the clicked one, relying on children 0..configs.length-1
                                // being these items.
                                effectsLayout.getChildAt(j).setBackgroundDrawable(normalBackground);
                            }
                            v.setBackgroundDrawable(selectedBackground);
                            currentFilter = config;
                            glSurfaceView.setFilterWithConfig(currentFilter);
                            // Intensity is stored per filter, using the config string as the
                            // preference key and 90 as the default, e.g. a stored 60 gives 0.6 on
                            // the surface and 60 on the seek bar.
                            int intensity = AppUtils.getIntPreference(activity, currentFilter, 90);
                            glSurfaceView.setFilterIntensity(intensity / 100.0F);
                            effectSeekBar.setProgress(intensity);
                            // Choosing an effect while paused resumes playback and restarts the
                            // progress loop, which ends when playback stops.
                            if (!glSurfaceView.getPlayer().isPlaying()) {
                                glSurfaceView.getPlayer().start();
                                updateProgress();
                                playPauseButton.setImageResource(R.drawable.ic_pause);
                            }
                        }
                    }
                });
                effectsLayout.addView(item);
            }

            // Apply the first effect of the category:
            currentFilter = configs[0];
            glSurfaceView.setFilterWithConfig(currentFilter);
            // Uses the same per-filter preference and default of 90 as the click handler.
            final int intensity = AppUtils.getIntPreference(activity, currentFilter, 90);
            effectSeekBar.setProgress(intensity);
            // The intensity is applied 20 ms later on a posted runnable rather than right after
            // setFilterWithConfig; the final intensity is captured for it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    glSurfaceView.setFilterIntensity(intensity / 100.0F);
                }
            }, 20L);

            // Header and footer are hidden before the effects bar slides up, so only the bar shows
            // over the video.
            hideControls();
            AppUtils.startAnimation(activity, effectsFooter, R.anim.slide_up_in);
            effectsFooter.setVisibility(View.VISIBLE);
        } else {
            // Remove the filter:
            currentFilter = "";
            glSurfaceView.setFilterWithConfig("");
            // The slide-out runs only if the bar is showing, so the animation is not played on a
            // hidden bar.
            if (effectsFooter.getVisibility() == View.VISIBLE) {
                AppUtils.startAnimation(activity, effectsFooter, R.anim.slide_down_out);
                effectsFooter.setVisibility(View.GONE);
            }
        }
        // Both branches leave playback running, the progress loop going and the button showing
        // pause.
        if (!glSurfaceView.getPlayer().isPlaying()) {
            // Reached from both branches: playback resumes if paused, and updateProgress is called
            // again because its loop ends once playback stops.
            glSurfaceView.getPlayer().start();
            updateProgress();
            playPauseButton.setImageResource(R.drawable.ic_pause);
        }
    }

    /**
     * Loads and starts playing the video.
     */
    public final void loadVideo() {
        // videoIndex must already be within 0..size-1; every caller wraps it before calling.
        FileMeta video = MainActivity.videos.get(videoIndex);
        // videoId is read by applyEffectCategory to name the preview file and the cached effect
        // thumbnails.
        videoId = video.id;
        glSurfaceView.setVideoUri(
                Uri.fromFile(video.file),
                new VideoPlayerGLSurfaceView.OnPreparedCallback() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        //After the video is prepared, so we can start the playback and display it:
                        mp.start();
                        // Setting the base to now minus the duration makes this chronometer show
                        // the total length, e.g. 125 000 ms reads 02:05.
                        durationLastChronometer.setBase(
                                SystemClock.elapsedRealtime() - (glSurfaceView.getPlayer().getDuration())
                        );
                        // The seek bar's max is the duration in milliseconds, so
                        // getCurrentPosition can be used as progress without scaling.
                        durationSeekBar.setMax(mp.getDuration());
                        // Starts the once-a-second progress loop now that the player is playing.
                        updateProgress();
                        playPauseButton.setImageResource(R.drawable.ic_l_pause);
                    }
                },
                new VideoPlayerGLSurfaceView.OnCompletionCallback() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        //After the playback completes:
                        durationSeekBar.setProgress(durationSeekBar.getMax());
                        // At the end the current-time display is set to the full duration and the
                        // seek bar to its max.
                        durationCurrentChronometer.setBase(
                                SystemClock.elapsedRealtime() - (glSurfaceView.getPlayer().getDuration())
                        );

                        // Check what should be done on this event:
                        int action = ScreenUtils.getVideoOver(activity);

                        // The preference picks the end action: 1 shows the controls, 2 replays, 3
                        // opens the playlist, 4 plays the next video, and any other value closes
                        // the player.
                        if (action == 1) {
                            if ((headerLayout != null) && (headerLayout.getVisibility() == View.GONE)) {
                                headerLayout.setVisibility(View.VISIBLE);
                                headerLayout.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
                                footerLayout.setVisibility(View.VISIBLE);
                                footerLayout.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
                            }
                        } else if (action == 2) {
                            // Replay restarts the same player and returns early, so the button
                            // keeps its pause icon.
                            mp.start();
                            return;
                        } else if (action == 3) {
                            showPlaylist();
                        } else if (action == 4) {
                            // Loading the next video replaces the player, so there is no refresh
                            // icon to set.
                            playNextVideo();
                            return;
                        } else {
                            finish();
                            return;
                        }

                        // Reached only for actions 1 and 3, where playback has stopped, so the
                        // button shows the refresh icon.
                        playPauseButton.setImageResource(R.drawable.ic_l_refresh);

                    }

                    // Any playback error shows a toast with the extra code formatted into errorS
                    // and closes the player, returning true.
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Playback error:
                        AppUtils.showLongToast(activity, String.format(getString(R.string.errorS),
                                "" + extra) //Error code is extra.
                        );
                        finish();
                        return true;
                    }
                }
        );
    }

    /**
     * Handed to SettingsDialogFragment, which updates this player's buttons when their settings
     * change.
     */
    public static class ControlsHolder implements ControlsListener {
        /**
         * The player whose controls the settings dialog acts on.
         */
        public final VideoPlayerActivity owner;

        public ControlsHolder(VideoPlayerActivity owner) {
            this.owner = owner;
        }
    }

    /**
     * Handed to SaveFileDialog, which sets outputPath and starts SaveVideoTask on this player.
     */
    public static class SaveHolder implements SaveCallback {
        /**
         * The player whose outputPath and SaveVideoTask the save dialog uses.
         */
        public final VideoPlayerActivity activity;

        public SaveHolder(VideoPlayerActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Static bridges that reach a given player's members from helper classes holding a reference
     * to it.
     */
    public static void callHideControls(VideoPlayerActivity target) {
        target.hideControls();
    }

    /**
     * Returns the value it stores, so a caller can set the flag and test it in one expression.
     */
    public static boolean setSaving(VideoPlayerActivity target, boolean saving) {
        target.isSaving = saving;
        return saving;
    }

    public static SeekBar getEffectSeekBar(VideoPlayerActivity target) {
        return target.effectSeekBar;
    }

    public static Button getSkipBackButton(VideoPlayerActivity target) {
        return target.skipBackButton;
    }

    public static Button getSkipNextButton(VideoPlayerActivity target) {
        return target.skipNextButton;
    }

    /**
     * Restarts the progress loop on the target; it only runs while the target's player is playing.
     */
    public static void callUpdateProgress(VideoPlayerActivity target) {
        target.updateProgress();
    }

    /**
     * Each resume builds a new banner and requests an ad; the listener puts it in the container
     * once it loads.
     */
    @Override
    public void onResume() {
        // The container passed to BannerAdListener, which empties it and adds the loaded banner,
        // so a later banner replaces the earlier one.
        FrameLayout layout = (FrameLayout) findViewById(R.id.layoutAd);

        // Create new banner ad:
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.adsIdBanner));
        adView.setAdSize(AppUtils.getAdSizeNoPadding(activity));
        adView.setAdListener(new BannerAdListener(
                VideoPlayerActivity.this, layout, adView
        ));

        // Request a new ad:
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous; the container shows a banner only after onAdLoaded runs and
        // hides again 15 seconds later.
        adView.loadAd(adRequest);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Undoes the keep-screen-on flag added in onCreate.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The player surface is released and then paused before the activity is torn down.
        glSurfaceView.release();
        glSurfaceView.onPause();
        super.onDestroy();
    }


    //---------Button Pressed Options------------

    @Override
    public void onClick(View v) {
        // Every button registered in onCreate is dispatched here by its view id.
        switch (v.getId()) {
            case R.id.ivPlayPause: //Play/Pause button.
                // Toggles playback, with the icon showing the action the next tap will take.
                if (glSurfaceView.getPlayer().isPlaying()) {
                    playPauseButton.setImageResource(R.drawable.ic_l_play);
                    glSurfaceView.getPlayer().pause();
                } else {
                    playPauseButton.setImageResource(R.drawable.ic_l_pause);
                    glSurfaceView.getPlayer().start();
                    // Resuming restarts the progress loop, which ends whenever playback pauses.
                    try {
                        updateProgress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.btSkipBack: //Back Button:
                AppUtils.fadeIn(v);

                if (glSurfaceView.getPlayer() != null) {
                    // Moves back by the skip time in seconds, clamped at 0, e.g. at 4000 ms with a
                    // 10 s skip the target is -6000, so 0 is used.
                    int newPos = glSurfaceView.getPlayer().getCurrentPosition() - (ScreenUtils.getSkipTime(activity) * 1000);
                    newPos = (newPos < 0) ? (0) : (newPos);
                    glSurfaceView.getPlayer().seekTo(newPos);
                    // The display reads the player's position after the seek rather than the
                    // computed target.
                    durationCurrentChronometer.setBase(SystemClock.elapsedRealtime() - (glSurfaceView.getPlayer().getCurrentPosition()));
                    // While playing, the progress loop updates the seek bar; when paused it has to
                    // be set here.
                    if (!glSurfaceView.getPlayer().isPlaying())
                        durationSeekBar.setProgress(newPos);
                }
                break;
            case R.id.btSkipNext: //Next Button:
                AppUtils.fadeIn(v);
                if (glSurfaceView.getPlayer() != null) {
                    // Moves forward by the skip time; a target past the end becomes 100 ms before
                    // it, e.g. duration 60 000 at 55 000 with a 10 s skip gives 59 900.
                    int newPos = glSurfaceView.getPlayer().getCurrentPosition() + (ScreenUtils.getSkipTime(activity) * 1000);
                    newPos = (newPos > glSurfaceView.getPlayer().getDuration()) ? (glSurfaceView.getPlayer().getDuration() - 100) : (newPos);
                    glSurfaceView.getPlayer().seekTo(newPos);
                    durationCurrentChronometer.setBase(SystemClock.elapsedRealtime() - (glSurfaceView.getPlayer().getCurrentPosition()));
                    if (!glSurfaceView.getPlayer().isPlaying())
                        durationSeekBar.setProgress(newPos);
                }
                break;
            case R.id.ivPlayNext: //Play Next Video.
                //Fetch the next index: Go to first track if needed:
                AppUtils.fadeIn(v);
                playNextVideo();
                break;
            case R.id.ivPlayBack: //Play Back Video.
                AppUtils.fadeIn(v);
                // Steps back with wrap-around: at index 0 it is set to the list size and then
                // decremented, e.g. 5 videos go from 0 to 4.
                videoIndex = ((videoIndex <= 0) ? (MainActivity.videos.size()) : (videoIndex));
                videoIndex--;
                //Set other options:
                loadVideo();
                break;
            case R.id.ivTakeShot: //Save Photo.
                AppUtils.fadeIn(v);

                // The screenshot bitmap arrives in this callback; the file is written on a new
                // thread and the UI is updated through runOnUiThread.
                glSurfaceView.takeShot(
                        new VideoPlayerGLSurfaceView.ScreenshotCallback() {
                            @Override
                            public void onScreenshot(final Bitmap bitmap) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On Android R or later the folder is
                                        // Pictures/VideoPlayer, otherwise the saved location; the
                                        // external-storage root and separator are stripped to make
                                        // it relative to that root.
                                        String path = ((AppUtils.isROrLater()) ?
                                                (Environment.getExternalStoragePublicDirectory
                                                        (Environment.DIRECTORY_PICTURES).getPath() + File.separator + "VideoPlayer") :
                                                (AppUtils.getSavedLocation(activity))
                                        ).replaceAll(FileUtils.getExternalStoragePath() + File.separator, "");

                                        // Stays null unless the JPEG is fully written and closed,
                                        // which sends the UI step to the storage error toast.
                                        String imagePath = null;

                                        // Save the image in it:
                                        if (AppUtils.ensureExternalDirectory(path) && (bitmap != null)) {
                                            FileOutputStream out = null;

                                            // Turns the relative folder back into an absolute path
                                            // under the external-storage root.
                                            path = FileUtils.getExternalStoragePath() + File.separator + path;
                                            // The file name is the current time formatted with the
                                            // user's name pattern plus .jpg; an existing name is
                                            // replaced by a unique one.
                                            String name = DateFormat.format(AppUtils.getFileNameFormat(activity), System.currentTimeMillis()).toString() + ".jpg";
                                            File file = new File(path, name);
                                            if (file.exists()) {
                                                file = AppUtils.createUniqueFile(path, name, 0);
                                            }
                                            try {
                                                out = new FileOutputStream(file);
                                                // Full-quality JPEG; imagePath is set only after
                                                // close() returns without an exception.
                                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                                out.close();
                                                imagePath = file.getPath();
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // A final copy so the UI runnable can read the result.
                                        final String savedPathFinal = imagePath;

                                        // The source bitmap is recycled here because the file has
                                        // been written by now and only the saved file is used
                                        // below.
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (bitmap != null) bitmap.recycle();
                                                if (savedPathFinal != null) {
                                                    //Index the image:
                                                    AppUtils.notifyMediaScanner(activity, (new File(savedPathFinal)));

                                                    //Fetch bitmap:
                                                    Bitmap sampledBitmap = null;
                                                    // Target thumbnail size is a quarter of the screen
                                                    // width, e.g. 1080 px gives 270.
                                                    int size = ScreenUtils.getScreenWidth(activity) / 4;
                                                    try {
                                                        // The sample size from the file's dimensions and the
                                                        // target size makes the decoder load a reduced image
                                                        // rather than the full JPEG.
                                                        int sampleSize = AppUtils.calculateInSampleSize(savedPathFinal, size);

                                                        // Decode bitmap with inSampleSize set
                                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                                        options.inSampleSize = sampleSize;
                                                        Bitmap decodedBitmap = BitmapFactory.decodeFile(savedPathFinal, options);

                                                        int deg = 0;
                                                        ExifInterface exif = null;
                                                        try {
                                                            exif = new ExifInterface(savedPathFinal);
                                                        } catch (IOException ignored) {
                                                        }

                                                        if (exif != null) {
                                                            // A missing orientation tag reads as -1 and falls to
                                                            // the default, leaving the thumbnail unrotated.
                                                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
                                                            switch (orientation) {
                                                                case ExifInterface.ORIENTATION_ROTATE_90:
                                                                    deg = 90;
                                                                    break;
                                                                case ExifInterface.ORIENTATION_ROTATE_180:
                                                                    deg = 180;
                                                                    break;
                                                                case ExifInterface.ORIENTATION_ROTATE_270:
                                                                    deg = 270;
                                                                    break;
                                                                default:
                                                                    deg = 0;
                                                                    break;
                                                            }
                                                        }

                                                        // For a rotated image a turned copy is made and the
                                                        // decoded one recycled; otherwise the decoded bitmap
                                                        // is used as is.
                                                        if (deg != 0) {
                                                            Matrix m = new Matrix();
                                                            m.postRotate(deg);
                                                            sampledBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), m, true);
                                                            decodedBitmap.recycle();
                                                        } else
                                                            sampledBitmap = decodedBitmap;
                                                    } catch (Exception e) {
                                                        // Any failure, including running out of memory,
                                                        // leaves sampledBitmap null, so no thumbnail is
                                                        // shown.
                                                        e.printStackTrace();
                                                    } catch (OutOfMemoryError e) {
                                                        e.printStackTrace();
                                                    }

                                                    // Set the thumbnail:
                                                    if (sampledBitmap != null) {
                                                        // The thumbnail appears briefly and, when tapped,
                                                        // opens the saved photo.
                                                        picThumbView.setVisibility(View.VISIBLE);
                                                        picThumbView.setImageBitmap(sampledBitmap);

                                                        // Set image viewer:
                                                        picThumbView.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // The dialog's class simple name is both the lookup
                                                                // key and the tag, so a dialog opens only when
                                                                // isMissing reports that tag absent.
                                                                if (AppUtils.isMissing(getSupportFragmentManager(), PhotoBrowserDialog.class.getSimpleName())) {
                                                                    // Opens the photo viewer for the saved file under
                                                                    // the dialog class's simple name.
                                                                    new PhotoBrowserDialog(
                                                                            new File(savedPathFinal)
                                                                    ).show(getSupportFragmentManager(), PhotoBrowserDialog.class.getSimpleName());
                                                                }
                                                            }
                                                        });

                                                        // Hide the thumbnail after a second:
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // Runs one second after the thumbnail appears,
                                                                // animating it away and hiding it.
                                                                AppUtils.startAnimation(activity, picThumbView, R.anim.take_picture_done);
                                                                picThumbView.setVisibility(View.GONE);
                                                            }
                                                        }, 1000);
                                                    }

                                                } else
                                                    AppUtils.showLongToast(activity, activity.getString(StringIds.errorStorage));
                                            }
                                        });

                                    }
                                }).start();
                            }
                        }
                );
                break;
            case R.id.ivEffects: //Show the effects picker
                AppUtils.fadeIn(v);
                // The fragment-manager check by tag keeps repeated taps from stacking a second
                // picker.
                if (AppUtils.isMissing(getSupportFragmentManager(), EffectPickerDialog.class.getSimpleName())) {
                    new EffectPickerDialog(
                            new EffectPickerDialog.EffectPickerCallback() {
                                @Override
                                public void onEffectSelected(String name, int category) {
                                    // The picked category drives the effects strip; 0 or less
                                    // removes the filter.
                                    applyEffectCategory(category);
                                }
                            }
                    ).show(getSupportFragmentManager(), EffectPickerDialog.class.getSimpleName());
                }
                break;
            case R.id.ivSettings: //Settings:
                AppUtils.fadeIn(v);

                // Show the settings dialog:
                if (AppUtils.isMissing(getSupportFragmentManager(), SettingsDialogFragment.class.getSimpleName())) {
                    // Opens settings with a ControlsHolder for this player, again only if no
                    // dialog with that tag is showing.
                    new SettingsDialogFragment(
                            new ControlsHolder(this)
                    ).show(getSupportFragmentManager(), SettingsDialogFragment.class.getSimpleName());
                }
                break;
            case R.id.ivPlaylist:
                AppUtils.fadeIn(v);
                showPlaylist();
                break;
            case R.id.ivScreenRotation: //Force screen orientation change.
                AppUtils.fadeIn(v);
                // In portrait the screen is locked to landscape; otherwise portrait is requested
                // and then sensor, which leaves the request at sensor.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
                break;
            case R.id.ivMore: //Save video button & fit to screen button.
                AppUtils.fadeIn(v);

                // The popup holds two items, told apart by comparing their titles.
                PopupMenu popupMenu = new PopupMenu(activity, v);
                popupMenu.getMenu().add(getString(R.string.saveVideo));

                // Add option to change "fit to screen" setting:
                final String fitScreenText = getString( (fitScreen)?(R.string.fitScreenOn):(R.string.fitScreenOff) );
                popupMenu.getMenu().add(fitScreenText);

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {

                        if (menuItem.getTitle().equals(getString(R.string.saveVideo))) {
                            // Saving requires a filter; the folder given to
                            // ensureExternalDirectory is relative to the external-storage root,
                            // and empty when the saved location is that root itself.
                            if (!FileUtils.isBlank(currentFilter)) {
                                // Make sure the destination folder exists:
                                String outputFolder = ((AppUtils.getSavedLocation(activity)
                                        .equals(FileUtils.getExternalStoragePath())) ?
                                        ("") :
                                        (AppUtils.getSavedLocation(activity)
                                                .replaceAll(
                                                        FileUtils.getExternalStoragePath() + File.separator,
                                                        ""
                                                )));

                                // Directory is ensured to exists:
                                if (AppUtils.ensureExternalDirectory(outputFolder)) {
                                    // Show the save dialog:
                                    if (AppUtils.isMissing(getSupportFragmentManager(), SaveFileDialog.class.getSimpleName())) {
                                        // The dialog gets the "mp4" extension and a SaveHolder for
                                        // this player, and opens only if none is already showing.
                                        new SaveFileDialog(
                                                "mp4",
                                                new SaveHolder(VideoPlayerActivity.this)
                                        ).show(
                                                getSupportFragmentManager(),
                                                SaveFileDialog.class.getSimpleName()
                                        );
                                    }
                                } else // No directory:
                                    AppUtils.showLongToast(activity, activity.getString(StringIds.errorStorage));
                            } else {
                                // With no filter chosen, the effects button shakes and a toast
                                // explains that an effect is needed before saving.
                                AppUtils.startAnimation(activity, effectsButton, R.anim.shake);
                                AppUtils.showLongToast(activity, getString(R.string.saveVideoInfo));
                            }
                        }else if( menuItem.getTitle().equals( fitScreenText ) ){
                         // Toggle "fit-to-screen".
                            fitScreen = !fitScreen;

                            // Update the GL Surface:
                            glSurfaceView.setFitFullView( fitScreen );
                        }

                        // Returns true for either item, marking the click as handled.
                        return true;
                    }
                });
                popupMenu.show();
                break;
        }

    }

    /**
     * Fetches checks next video exists or not, if not, then fetches the first one.
     * Then loads the video.
     */
    public final void playNextVideo(){
        // Advances with wrap-around, e.g. with 5 videos index 4 goes back to 0.
        videoIndex = (videoIndex < (MainActivity.videos.size() - 1)) ? (videoIndex + 1) : (0);
        loadVideo();
    }

    /**
     * This method for updating Seekbar progress
     */
    public final void updateProgress() {
        // Each call while playing schedules the next one second later; the loop ends on its own
        // once the player is missing or not playing, so resume paths call it again.
        if ((glSurfaceView.getPlayer() != null) && (glSurfaceView.getPlayer().isPlaying())) {

            //Start updating progress:
            durationSeekBar.setProgress(glSurfaceView.getPlayer().getCurrentPosition());
            // Keeps the current-time display in step with the seek bar on each tick.
            durationCurrentChronometer.setBase(SystemClock.elapsedRealtime() - (glSurfaceView.getPlayer().getCurrentPosition()));

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    updateProgress();
                }
            };
            // The Handler is bound to the calling thread's looper, which is the main thread on
            // every path that calls this.
            new Handler().postDelayed(runnable, 1000);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // The detector's result is returned, so this listener reports the touch as consumed only
        // when a gesture handled it.
        return gestureDetector.onTouchEvent(e);
    }

    /**
     * Saves the current video with the selected filter while showing the progress.
     */
    public class SaveVideoTask extends AsyncTask<Void, Integer, String> {

        // Shows the size written so far and repeats while saving:
        public static void updateProgressMessage(SaveVideoTask task) {
            // Each run writes the current size of outputPath into the sheet and posts
            // AutoHideRunnable for this task 100 ms later; the chain ends once isSaving is false
            // or there is no sheet.
            VideoPlayerActivity owner = task.getActivity();
            if (owner.isSaving) {
                ProgressSheet sheet = owner.progressSheet;
                if (sheet != null) {
                    // The message is savingVideoKeepOpen with the size of the file written so far.
                    String message = String.format(owner.getString(R.string.savingVideoKeepOpen),
                            FileUtils.getFileSizeText(new File(task.getActivity().outputPath)));
                    TextView messageView = sheet.messageView;
                    if (messageView != null) {
                        // The message view is made visible before its text is set if it is GONE.
                        if (messageView.getVisibility() == View.GONE) {
                            sheet.messageView.setVisibility(View.VISIBLE);
                        }
                        sheet.messageView.setText(message);
                    }
                    new Handler().postDelayed(new AutoHideRunnable(task), 100L);
                }
            }
        }

        @Override
        public String doInBackground(Void... params) {
            // The source is the video currently selected by videoIndex.
            String sourcePath = MainActivity.videos.get(videoIndex).file.getPath();
            // Renders the filtered copy into outputPath with the intensity taken from
            // effectSeekBar, e.g. progress 75 gives 0.75, returning outputPath on success and ""
            // otherwise.
            return CGEFFmpegNativeLibrary.generateVideoWithFilter(outputPath, sourcePath, currentFilter,
                    effectSeekBar.getProgress() / 100.0F, null, 0, 0.0F, false)
                    ? outputPath : "";
        }

        @Override
        public void onPostExecute(String result) {
            // Clearing the flag first ends the progress polling before the sheet shows its final
            // message.
            isSaving = false;
            int messageId;
            // A blank result means the native render failed, so the failure message is shown and
            // the media scanner is not notified.
            if (!FileUtils.isBlank(result)) {
                AppUtils.notifyMediaScanner(activity, new File(result));
                messageId = R.string.saveVideoSuccessfully;
            } else {
                messageId = R.string.sorryCannotEdit;
            }
            // The sheet replaces the progress text with the result and an OK button.
            progressSheet.showMessageAndClose(getString(messageId), getString(R.string.ok));
            // Releases the portrait lock set in onPreExecute.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            // Playback is paused for the save, with the icon set to play.
            if (glSurfaceView.getPlayer().isPlaying()) {
                playPauseButton.setImageResource(R.drawable.ic_l_play);
                glSurfaceView.getPlayer().pause();
            }
            // The sheet starts at a size of "0 B" and cannot be dismissed by the user while
            // saving.
            progressSheet = new ProgressSheet(activity);
            progressSheet.message = String.format(getString(R.string.savingVideoKeepOpen), "0 B");
            progressSheet.cancelable = false;
            progressSheet.showDialog();
            // isSaving is set before the first poll is posted, so the first updateProgressMessage
            // run finds it true and keeps going.
            isSaving = true;
            // Locks portrait for the save; onPostExecute sets sensor again.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The first progress message runs 100 ms after the task starts.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateProgressMessage(SaveVideoTask.this);
                }
            }, 100L);
            super.onPreExecute();
        }

        @Override
        public void onProgressUpdate(Integer... values) {
        }

        /**
         * Lets the static updateProgressMessage reach the enclosing player from a task reference.
         */
        private VideoPlayerActivity getActivity() {
            return VideoPlayerActivity.this;
        }
    }

    /**
     * Gesture listener for the video surface: double tap, fling and single tap.
     */
    public class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // When the double-tap preference is 1, the left half skips back and the right half
            // skips forward, e.g. width 1080 gives a split at 540, and a tap exactly at 540 does
            // nothing; otherwise fit-to-screen is toggled.
            if (ScreenUtils.getDoubleTapEvent(activity) == 1) {
                int halfScreen = ScreenUtils.getScreenWidth(activity) / 2;
                if ((int) e.getX() < halfScreen) {
                    skipBackButton.performClick();
                } else if ((int) e.getX() > halfScreen) {
                    skipNextButton.performClick();
                }
            } else { // Toggle fit to screen:

                fitScreen = !fitScreen;

                // Update the GL Surface:
                glSurfaceView.setFitFullView(fitScreen);
            }
            // Returns the base listener's value whichever branch ran.
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Swipe for skipping next/back video:
            float distance = 200;
            // A fling counts as a swipe only if it lasts at most 400 ms and moves more than 200 px
            // horizontally.
            long diffTime = e2.getEventTime() - e1.getEventTime();

            // With swipes enabled, left to right goes to the previous video and right to left to
            // the next, e.g. x 500 to 750 in 300 ms goes back.
            if( ScreenUtils.isSwipeEventEnabled(activity) ) {
                if ((diffTime <= 400L) && (e2.getX() > (e1.getX() + distance))) { // Back:
                    // Same wrap-around as the back button: index 0 becomes the last video.
                    videoIndex = ((videoIndex <= 0) ? (MainActivity.videos.size()) : (videoIndex));
                    --videoIndex;
                    //Set other options:
                    loadVideo();
                } else if ((diffTime <= 400L) && (e2.getX() < (e1.getX() - distance))) { // Play Next:
                    playNextVideo();
                } else // Other Instances:
                    return super.onFling(e1, e2, velocityX, velocityY);

            }else
                return super.onFling(e1, e2, velocityX, velocityY);

            // Returned only after a swipe changed the video; other flings return the base
            // listener's result.
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            //Normal click event, hide all the extra frame layouts and toggle controls:
            if (effectsFooter.getVisibility() == View.VISIBLE) {
                // A single tap first closes any open effects or playlist bar.
                AppUtils.startAnimation(activity, effectsFooter, R.anim.slide_down_out);
                effectsFooter.setVisibility(View.GONE);
            }

            // Same handling for the playlist bar as for the effects bar.
            if( playlistFooter.getVisibility() == View.VISIBLE ){
                AppUtils.startAnimation(activity, playlistFooter, R.anim.slide_down_out);
                playlistFooter.setVisibility(View.GONE);
            }

            // Header and footer are toggled together, the header's visibility standing for both.
            if (headerLayout.getVisibility() == View.VISIBLE) {
                headerLayout.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
                headerLayout.setVisibility(View.GONE);
                footerLayout.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
                footerLayout.setVisibility(View.GONE);
            } else {
                headerLayout.setVisibility(View.VISIBLE);
                headerLayout.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
                footerLayout.setVisibility(View.VISIBLE);
                footerLayout.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));

                // Auto hide after "x" amount of time
                handler.removeCallbacks(hideControlsRunnable);
                // The pending hide was removed just before, so the controls stay up for the full
                // options time in seconds from this tap, e.g. 5 gives 5000 ms.
                handler.postDelayed(
                        hideControlsRunnable,
                        (ScreenUtils.getOptionsTime(activity) * 1000)
                );
            }
            // Returns the base listener's value after toggling.
            return super.onSingleTapConfirmed(e);
        }
    }

    /**
     * Show playlist of videos:
     */
    public final void showPlaylist(){
        // Create the adapter if it doesn't exist yet:
        if( playlistAdapter == null ){
            // The adapter is built once over MainActivity.videos and reused on later calls.
            playlistAdapter = new PlaylistAdapter(
                    activity,
                    MainActivity.videos
            );
            playlistView.setAdapter( playlistAdapter );
        }

        // Hide the controls and slide the playlist in:
        hideControls();

        // The playlist slides up in place of the controls that were just hidden.
        AppUtils.startAnimation( activity, playlistFooter, R.anim.slide_up_in );

        playlistFooter.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the header and footer controls.
     */
    public final void hideControls(){
        // Hide header and footer:
        if ((headerLayout != null) && (headerLayout.getVisibility() == View.VISIBLE)) {
            // The fade runs only when the header is visible, so repeated calls from the timer,
            // effects or playlist do not replay it; the footer is assumed to share the header's
            // visibility.
            headerLayout.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
            headerLayout.setVisibility(View.GONE);
            footerLayout.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
            footerLayout.setVisibility(View.GONE);
        }
    }
}
