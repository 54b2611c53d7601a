/*
 * Full-screen player for a local audio or video file. Creating the dialog sets up views and
 * listeners, but playback starts only once the SurfaceView's surface exists, through
 * PlayerSurfaceCallback calling startPlayback. From then on, a 200 ms loop updates the
 * current-time display and seek bar. hideControllerTask hides the controls 10 seconds after they
 * were last used, and each button tap or single tap reposts it. Single taps toggle the controls,
 * double taps skip 10 seconds by screen half, and audio files get a blurred thumbnail. onDestroy
 * releases the MediaPlayer and sets it to null, which ends the loop and pending resizes.
 */
package app.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.resources.ColorRes;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AppUtils;
import app.util3.FileUtils;
import app.util3.ScreenUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;

public class VideoPlayerDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * Path of the played file, also used for the audio MIME check and the thumbnail.
     */
    public String videoPath;
    /**
     * Null until the first surface is created and again after onDestroy. The progress loop and
     * VideoSizeUpdater check for null, but the button handlers in onClick do not.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Both chronometers show a time by setting their base to elapsedRealtime() minus that many
     * milliseconds, instead of running.
     */
    public Chronometer currentTimeView;
    public Chronometer totalTimeView;
    public Activity activity;
    public Dialog dialog;
    public ImageView playPauseButton;
    public View controllerLayout;
    public Button skipBackButton;
    public Button skipNextButton;
    public SeekBar seekBar;
    public GestureDetector gestureDetector;
    /**
     * Shared handler for hideControllerTask, so removeCallbacks can cancel the pending hide before
     * reposting it.
     */
    public Handler handler = new Handler();
    public View layoutParent;
    /**
     * Hides the controls with a fade only if they are visible; otherwise it does nothing.
     */
    public Runnable hideControllerTask = new Runnable() {
        @Override
        public void run() {
            if (controllerLayout != null) {
                if (controllerLayout.getVisibility() == View.VISIBLE) {
                    controllerLayout.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
                    controllerLayout.setVisibility(View.GONE);
                }
            }
        }
    };
    public SurfaceView surfaceView;

    public VideoPlayerDialog(String path) {
        videoPath = path;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        // Rotation follows the sensor while open; onDestroy() puts the activity back to portrait.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // Full-screen light theme without an action bar, so the player fills the screen.
        dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(Color.BLACK);
        }
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Translucent;
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        dialog.setContentView(LayoutIds.dialog_media_player);
        // Keeps the screen on during playback; onDestroy() clears the flag.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        dialog.show();

        // Initialize
        layoutParent = dialog.findViewById(ViewIds.layoutParentNew);
        surfaceView = dialog.findViewById(ViewIds.surfaceView);
        controllerLayout = dialog.findViewById(ViewIds.layoutController);
        playPauseButton = dialog.findViewById(ViewIds.ivPlayPause);
        skipBackButton = dialog.findViewById(ViewIds.btSkipBack);
        skipNextButton = dialog.findViewById(ViewIds.btSkipNext);
        currentTimeView = dialog.findViewById(ViewIds.chrCurrentTime);
        totalTimeView = dialog.findViewById(ViewIds.chrTotalTime);
        seekBar = dialog.findViewById(ViewIds.seekDuration);
        // The thumb is tinted white on every version; the progress tints below apply only from
        // Lollipop.
        seekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            seekBar.getProgressDrawable().setTint(AppUtils.getColorCompat(activity, ColorRes.borderDark));
            seekBar.setProgressTintList(ColorStateList.valueOf(Color.WHITE));
        }
        // The inner listener reads this dialog's fields, so it is created per dialog instance.
        gestureDetector = new GestureDetector(activity, new ControllerGestureListener());

        SurfaceHolder holder = surfaceView.getHolder();
        // Playback does not start here; it waits for surfaceCreated on this holder.
        holder.addCallback(new PlayerSurfaceCallback(this));

        // Set thumbnail of blurred effect
        File file = new File(videoPath);
        String mimeType = FileUtils.getMimeType(file);
        // Audio files have no video frames, so a blurred thumbnail is loaded on a separate thread
        // and shown behind the controls.
        if (mimeType.startsWith("audio")) {
            ImageView iv = dialog.findViewById(ViewIds.iv);
            new Thread(new BlurredThumbnailLoader(this, iv)).start();
        }

        playPauseButton.setOnClickListener(this);
        skipBackButton.setOnClickListener(this);
        skipNextButton.setOnClickListener(this);
        // layoutParent gets both listeners. The touch listener returns the GestureDetector's
        // result, which decides whether the click listener also sees the tap.
        layoutParent.setOnClickListener(this);
        layoutParent.setOnTouchListener(new PlayerTouchListener(this));
        seekBar.setOnSeekBarChangeListener(new PlayerSeekListener(this));

        // hide controller after 10 seconds
        handler.postDelayed(hideControllerTask, 10000);

        return dialog;
    }

    @Override
    public void onResume() {
        // A new AdView is created on every resume and replaces any earlier one in the ad slot once
        // loaded.
        FrameLayout adLayout = dialog.findViewById(ViewIds.layoutAd);
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(StringIds.adsIdBanner));
        adView.setAdSize(AppUtils.getAdSizeNoPadding(activity));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Show the banner, then hide it again after 15 seconds
                adLayout.setVisibility(View.VISIBLE);
                adLayout.removeAllViews();
                adLayout.addView(adView);
                // Showing or hiding the ad changes the room left for the video, so the surface is
                // refitted 200 ms later.
                refreshVideoSize(VideoPlayerDialog.this);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adLayout.setVisibility(View.GONE);
                        refreshVideoSize(VideoPlayerDialog.this);
                    }
                }, 15000);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // After a rotation, the surface is refitted to the new layout size 200 ms later.
        scheduleLayoutUpdate();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        // The activity is forced to portrait rather than returned to its earlier orientation.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Stop, reset and release free the player. Setting the field to null stops the 200 ms
        // progress loop and makes VideoSizeUpdater skip.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // A playing file is paused and the icon switched to play. onResume does not restart it, so
        // the user resumes with the button.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playPauseButton.setImageResource(DrawableIds.ic_l_play);
            }
        }
        super.onPause();
    }

    @SuppressLint("SimpleDateFormat")
    public final void startPlayback(SurfaceHolder holder) {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.setDisplay(holder);
            mediaPlayer.prepare();
            mediaPlayer.start();
            // When playback ends, the icon switches back to play so the next tap restarts playback
            // with start().
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playPauseButton.setImageResource(DrawableIds.ic_l_play);
                }
            });
            // The surface is fitted to the parent layout using the video's own width and height.
            AppUtils.fitViewInBounds(layoutParent.getWidth(), layoutParent.getHeight(), mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight(), surfaceView);
            totalTimeView.setBase(SystemClock.elapsedRealtime() - mediaPlayer.getDuration());
            seekBar.setMax(mediaPlayer.getDuration());
            // This local handler shadows the field. The progress loop is therefore separate from
            // hideControllerTask, and removeCallbacks on the field never stops it.
            final Handler handler = new Handler();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mediaPlayer != null) {
                        currentTimeView.setBase(SystemClock.elapsedRealtime() - mediaPlayer.getCurrentPosition());
                        // While the thumb is held, the bar keeps the dragged position.
                        if (!seekBar.isPressed()) {
                            seekBar.setProgress(mediaPlayer.getCurrentPosition());
                        }
                        // The loop reposts itself every 200 ms and ends only when mediaPlayer
                        // becomes null.
                        handler.postDelayed(this, 200);
                    }
                }
            }, 200);
        } catch (IOException e) {
            // A file that cannot be read or prepared shows the error and closes the player.
            e.printStackTrace();
            AppUtils.showErrorToast(activity);
            dismiss();
        }
    }

    /**
     * Static entry point used from the ad listener; it only schedules a refit.
     */
    public static void refreshVideoSize(VideoPlayerDialog player) {
        player.scheduleLayoutUpdate();
    }

    /**
     * The posted VideoSizeUpdater runs after 200 ms and skips its work if the player has been
     * released by then.
     */
    public final void scheduleLayoutUpdate() {
        new Handler().postDelayed(new VideoSizeUpdater(this), 200);

    }

    @Override
    public void onClick(View v) {
        // Each control tap resets the 10-second hide timer. mediaPlayer must already exist here.
        if (v.getId() == ViewIds.ivPlayPause) {
            handler.removeCallbacks(hideControllerTask);
            handler.postDelayed(hideControllerTask, 10000); // Refresh delay for hiding controller

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playPauseButton.setImageResource(DrawableIds.ic_l_play);
            } else {
                mediaPlayer.start();
                playPauseButton.setImageResource(DrawableIds.ic_l_pause);
            }
        } else if (v.getId() == ViewIds.btSkipBack) {
            AppUtils.fadeIn(v);
            handler.removeCallbacks(hideControllerTask);
            handler.postDelayed(hideControllerTask, 10000); // Refresh delay for hiding controller

            // Positions are in milliseconds and clamped at 0. For example, at 4000 ms a skip back
            // gives -6000, which becomes 0.
            int seekPosition = mediaPlayer.getCurrentPosition() - 10000;
            if (seekPosition < 0) {
                seekPosition = 0;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer.seekTo(seekPosition, MediaPlayer.SEEK_CLOSEST);
            } else {
                mediaPlayer.seekTo(seekPosition);
            }
        } else if (v.getId() == ViewIds.btSkipNext) {
            AppUtils.fadeIn(v);
            handler.removeCallbacks(hideControllerTask);
            handler.postDelayed(hideControllerTask, 10000); // Refresh delay for hiding controller
            // The target is clamped at the duration. For example, at 118000 ms of 125000 a skip
            // forward gives 128000, which becomes 125000.
            int seekPosition = mediaPlayer.getCurrentPosition() + 10000;
            if (seekPosition > mediaPlayer.getDuration()) {
                seekPosition = mediaPlayer.getDuration();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer.seekTo(seekPosition, MediaPlayer.SEEK_CLOSEST);
            } else {
                mediaPlayer.seekTo(seekPosition);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * Gesture handling for the player layout. Single taps are reported only once they cannot be
     * part of a double tap.
     */
    public class ControllerGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            handler.removeCallbacks(hideControllerTask);
            handler.postDelayed(hideControllerTask, 10000); // Refresh delay for hiding controller
            // A confirmed single tap toggles the controls and restarts the hide timer, so controls
            // just shown stay for 10 seconds.
            if (controllerLayout.getVisibility() == View.VISIBLE) {
                controllerLayout.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_out));
                controllerLayout.setVisibility(View.GONE);
            } else {
                controllerLayout.setVisibility(View.VISIBLE);
                controllerLayout.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Shows the controls, then skips by screen half through performClick, which also runs
            // onClick's fade and timer reset. With a screen width of 1080, x = 539 skips back, x =
            // 541 skips forward, and x = 540 does neither.
            if (controllerLayout.getVisibility() == View.GONE) {
                controllerLayout.setVisibility(View.VISIBLE);
            }
            int screenWidth = ScreenUtils.getScreenWidth(activity);
            if ((int) e.getX() < screenWidth / 2) {
                skipBackButton.performClick();
            } else if ((int) e.getX() > screenWidth / 2) {
                skipNextButton.performClick();
            }
            return super.onDoubleTap(e);
        }
    }
}
