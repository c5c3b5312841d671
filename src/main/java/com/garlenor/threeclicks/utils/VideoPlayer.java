/*
 * Wraps a MediaPlayer that plays a file or stream onto a SurfaceHolder. The constructor wires
 * listeners that report preparation, completion, buffering, size and errors to one callback, then
 * starts asynchronous preparation. The mIsPrepared flag is set by the prepared listener and
 * cleared by error, stop and destroy. Every control and query checks it first, so calls made
 * before preparation, after a failure or after release do nothing or return 0.
 */
package com.garlenor.threeclicks.utils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import timber.log.Timber;

/**
 * A MediaPlayer rendering into a SurfaceHolder. Preparing starts at construction; the callback
 * hears when it is ready, finished or failed. After destroy every query answers as a stopped
 * player, so late timer ticks and lifecycle calls are harmless.
 */
public class VideoPlayer {

    /**
     * The owner's view of the player's events; all of them arrive from MediaPlayer listeners
     * except the error posted when opening fails.
     */
    public interface VideoPlayerCallback {
        void onPlayerPrepared();

        void onPlayerCompletion();

        /**
         * Buffered position in milliseconds: MediaPlayer's buffered percentage applied to the
         * duration, on the same scale as the player's positions.
         */
        void onBufferUpdate(int bufferedMillis);

        void onError();

        void setFitToFillAspectRatio(int videoWidth, int videoHeight);
    }

    /**
     * Null after destroy; callers go through the mIsPrepared checks, which are false by then.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * True only between a successful prepare and the next error, stop or destroy.
     */
    private boolean mIsPrepared;

    /**
     * videoAddress is a local file path or a stream URL.
     */
    public VideoPlayer(String videoAddress, SurfaceHolder holder, final VideoPlayerCallback callback) {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());
        mMediaPlayer.setDisplay(holder);
        mMediaPlayer.setScreenOnWhilePlaying(true);

        mMediaPlayer.setOnPreparedListener(mp -> {
            mIsPrepared = true;
            // The size may not be known yet; the size listener then fits the video.
            if (mp.getVideoWidth() > 0 && mp.getVideoHeight() > 0) {
                callback.setFitToFillAspectRatio(mp.getVideoWidth(), mp.getVideoHeight());
            }
            callback.onPlayerPrepared();
        });
        // Zero sizes, which MediaPlayer reports when the size is unknown or there is no video
        // track, are ignored.
        mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (width > 0 && height > 0) {
                callback.setFitToFillAspectRatio(width, height);
            }
        });
        mMediaPlayer.setOnCompletionListener(mp -> callback.onPlayerCompletion());
        mMediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (mIsPrepared) {
                // The long cast keeps duration times percent from overflowing an int on long
                // media. For example, 50 percent of 60_000 ms gives 30_000.
                callback.onBufferUpdate((int) ((long) mp.getDuration() * percent / 100));
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Timber.e("Video player error %d, %d", what, extra);
            // Clearing the flag makes later controls no-ops and queries return 0 until a new
            // player is made.
            mIsPrepared = false;
            callback.onError();
            return true;
        });

        try {
            mMediaPlayer.setDataSource(videoAddress);
            // prepareAsync returns at once; readiness arrives later through the prepared listener.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            Timber.e(e, "Cannot open video %s", videoAddress);
            // Posted, because the caller has no reference to this player until the constructor
            // returns.
            new Handler(Looper.getMainLooper()).post(callback::onError);
        }
    }

    /**
     * Null once destroyed.
     */
    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public boolean isPrepared() {
        return mIsPrepared;
    }

    public boolean isPlaying() {
        // The flag is checked first, so an unprepared, failed or released player is never asked,
        // and the null field after destroy is never dereferenced.
        return mIsPrepared && mMediaPlayer.isPlaying();
    }

    public void start() {
        if (mIsPrepared) {
            mMediaPlayer.start();
        }
    }

    public void pause() {
        if (mIsPrepared) {
            mMediaPlayer.pause();
        }
    }

    /**
     * A stopped player would have to be prepared again, so it counts as unprepared.
     */
    public void stop() {
        if (mIsPrepared) {
            mMediaPlayer.stop();
            mIsPrepared = false;
        }
    }

    public void seekTo(int millis) {
        if (mIsPrepared) {
            mMediaPlayer.seekTo(millis);
        }
    }

    public int getDuration() {
        return mIsPrepared ? mMediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return mIsPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Releases the player; safe to call more than once.
     */
    public void destroy() {
        if (mMediaPlayer != null) {
            mIsPrepared = false;
            // The flag is cleared before release, so a query racing with destroy sees a stopped
            // player rather than a released one.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
