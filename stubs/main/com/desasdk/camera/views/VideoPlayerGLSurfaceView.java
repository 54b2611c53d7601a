// Stand-in for the maker's GL video renderer (not available here): plays through a plain
// android.media.MediaPlayer on this SurfaceView; filter settings are recorded, not drawn.
package com.desasdk.camera.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class VideoPlayerGLSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public interface OnPreparedCallback {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnCompletionCallback {
        void onCompletion(MediaPlayer mp);

        boolean onError(MediaPlayer mp, int what, int extra);
    }

    public interface ScreenshotCallback {
        void onScreenshot(Bitmap bitmap);
    }

    private MediaPlayer player;
    private boolean surfaceReady;
    private String filterConfig = "";
    private float filterIntensity = 1f;
    private boolean fitFullView;

    public VideoPlayerGLSurfaceView(Context context) {
        this(context, null);
    }

    public VideoPlayerGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /** Releases any previous player, then prepares the new one; the callbacks get its events. */
    public void setVideoUri(Uri uri, final OnPreparedCallback prepared, final OnCompletionCallback completion) {
        release();
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer p) {
                if (prepared != null) prepared.onPrepared(p);
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer p) {
                if (completion != null) completion.onCompletion(p);
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer p, int what, int extra) {
                return completion != null && completion.onError(p, what, extra);
            }
        });
        try {
            if ("file".equals(uri.getScheme())) mp.setDataSource(uri.getPath());
            else mp.setDataSource(getContext(), uri);
        } catch (IOException | RuntimeException e) {
            if (completion != null) completion.onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            return;
        }
        if (surfaceReady) mp.setDisplay(getHolder());
        mp.prepareAsync();
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config == null ? "" : config;
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
    }

    public float getFilterIntensity() {
        return filterIntensity;
    }

    public void setFitFullView(boolean fit) {
        fitFullView = fit;
    }

    public boolean isFitFullView() {
        return fitFullView;
    }

    /** Hands over a blank bitmap the size of the view (null while the view has no size). */
    public void takeShot(ScreenshotCallback callback) {
        Bitmap shot = getWidth() > 0 && getHeight() > 0
                ? Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888) : null;
        callback.onScreenshot(shot);
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void onPause() {
        if (player != null && player.isPlaying()) player.pause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (player != null) player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (player != null) player.setDisplay(null);
    }
}
