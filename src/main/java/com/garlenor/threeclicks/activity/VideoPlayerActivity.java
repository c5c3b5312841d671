/*
 * Plays a video from the URL in the intent on a SurfaceView, with an overlay of play/pause,
 * 5-second rewind and forward, and a seek bar counted in whole seconds. Each time the surface is
 * created, a VideoPlayer is built on it, and its callbacks drive the screen: once it is prepared,
 * the duration is shown and playback starts. While the video plays, one handler ticks once a
 * second to move the seek bar and the time label. A second handler hides the controls 3 seconds
 * after the last interaction. Play, pause, stop and page open/close events go to EventLogger and
 * are sent when the network is up, and onPause releases the player.
 */
package com.garlenor.threeclicks.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.utils.EventLogger;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;
import com.garlenor.threeclicks.utils.TimerUtils;
import com.garlenor.threeclicks.utils.VideoPlayer;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import timber.log.Timber;

@AndroidEntryPoint
public class VideoPlayerActivity extends Hilt_VideoPlayerActivity implements SurfaceHolder.Callback,
        VideoPlayer.VideoPlayerCallback {

    /**
     * Uses the seek bar's unit, so rewind and forward subtract or add 5 to its progress.
     */
    private static final int FAST_FORWARD_REWIND_STEP = 5; //seconds

    private static final int CONTROLLER_VISIBILITY_TIME = 3000; //ms
    /**
     * Converts between the seek bar's seconds and the player's milliseconds, so 42 on the bar
     * seeks to 42000 ms.
     */
    private static final int MULTIPLIER = 1000;

    @Inject
    public LocalRepository localRepository;

    private SurfaceView videoFrame;
    private VideoPlayer mediaPlayer;

    private ImageView playPauseButton;
    private SeekBar progressBar;
    private TextView actualTime;
    private TextView durationTime;

    private String mVideoAddress;
    private ViewGroup rootView;
    private View videoControllerFrame;
    /**
     * Starts true, so the first tap on the video hides the controls.
     */
    private boolean isControllerVisible = true;
    /**
     * Start of the current playing stretch in epoch seconds. It is set on each start or unpause
     * and passed to every watch event.
     */
    private long startVideoTimeStamp;

    /**
     * Created while the activity is constructed, so its posts run on the main thread.
     */
    private Handler timerHandler = new Handler();
    /**
     * Updates the position, then reposts itself every 1000 ms until stopTimer removes it.
     * startTimer posts the first run with no delay.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            runPlayerProgress();

            if (timerHandler != null) {
                timerHandler.postDelayed(this, 1000);
            }
        }
    };

    private Handler controllerVisibilityHandler;
    /**
     * Fires once per countdown, and removing itself afterwards also drops any copy still queued.
     */
    private Runnable controllerVisibilityRunnable = new Runnable() {
        @Override
        public void run() {
            hideControllerAutomaticallyAfterTimePassed();

            controllerVisibilityHandler.removeCallbacks(this);
        }
    };

    private long mParentId;
    /**
     * Epoch seconds set in onResume and passed with the close events in onPause.
     */
    private long mPageOpenTimestamp;
    private long mNotebookId;
    private long noteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player2);

        actualTime = findViewById(R.id.actual_time);
        durationTime = findViewById(R.id.duration_time);

        videoFrame = findViewById(R.id.video_frame);
        SurfaceHolder videoHolder = videoFrame.getHolder();
        videoHolder.addCallback(this);
        videoFrame.setOnClickListener(view -> onVideoClicked());

        controllerVisibilityHandler = new Handler();

        Intent intent = getIntent();
        mVideoAddress = intent.getStringExtra("video_url");
        // A missing id extra reads as 0, and a 0 parent or notebook id turns off page and notebook
        // event logging.
        mParentId = intent.getLongExtra("parent_id", 0);
        mNotebookId = intent.getLongExtra("notebook_id", 0);
        noteId = intent.getLongExtra("note_id", 0);

        //find all the viewgroup containing other views
        rootView = findViewById(R.id.root_view);
        videoControllerFrame = findViewById(R.id.video_controller_frame);

        ImageView fastRewindButton = findViewById(R.id.fast_rewind_button);
        fastRewindButton.setOnClickListener(v -> onFastRewindClicked());

        ImageView fastForwardButton = findViewById(R.id.fast_forward_button);
        fastForwardButton.setOnClickListener(v -> onFastForwardClicked());

        playPauseButton = findViewById(R.id.play_pause_button);
        // A tap is logged as an unpause, unlike the automatic start after preparing.
        playPauseButton.setOnClickListener(v -> startPausePlayer(true));

        progressBar = findViewById(R.id.progress_bar);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The timer's own setProgress calls also reach this listener with fromUser false,
                // and only real drags may seek the player.
                if (fromUser) {
                    mediaPlayer.seekTo(progress * MULTIPLIER);
                    actualTime.setText(TimerUtils.getTimeDifferenceWithoutLeadingZeros(progress * MULTIPLIER));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the hide countdown so the controls stay up while the user drags.
                stopCountAutoHideController(); //do not hide when scrolling video
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                startCountAutoHideController();
            }
        });

        startCountAutoHideController();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        MediaPlayer mp = mediaPlayer != null ? mediaPlayer.getMediaPlayer() : null;
        // Both sizes must be positive because fitToFillAspectRatio divides by them, and they read
        // 0 until the video size is known.
        if (mp != null && mp.getVideoWidth() > 0 && mp.getVideoHeight() > 0) {
            // try to fit video height/width to getting layout height/width
            setFitToFillAspectRatio(mp.getVideoWidth(), mp.getVideoHeight());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mParentId != 0 && mNotebookId != 0) {
            EventLogger.pageOpenEvent(mParentId);
            EventLogger.notebookOpenEvent(mNotebookId);
            // Stored in seconds, not milliseconds, for the close events.
            mPageOpenTimestamp = System.currentTimeMillis() / 1000;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mParentId != 0 && mNotebookId != 0) {
            EventLogger.pageCloseEvent(mParentId, mPageOpenTimestamp);
            EventLogger.notebookCloseEvent(mNotebookId, mPageOpenTimestamp);
        }

        // This check runs before releaseMediaPlayer below, while the player can still report that
        // it was playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            EventLogger.videoStopEvent(noteId);
            EventLogger.videoWatchEvent(noteId, startVideoTimeStamp);
        }

        // Send events data to server if network connectivity
        sendEventsToServer();

        releaseMediaPlayer();
        // A player made for a new surface starts the timer again once prepared.
        stopTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMediaPlayer();
        // Removing both handler runnables keeps queued ticks and hides from touching views after
        // the activity is gone.
        stopTimer();
        stopCountAutoHideController();
    }

    private void releaseMediaPlayer() {
        // Null while the surface was never created.
        if (mediaPlayer != null) {
            mediaPlayer.destroy();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new player is built for each created surface, for example when the screen returns from
        // the background. It reports back through the VideoPlayerCallback methods below.
        mediaPlayer = new VideoPlayer(mVideoAddress, holder, this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onPlayerPrepared() {
        initializeFields(mediaPlayer.getDuration());
        // Passing false makes startPausePlayer log a play event rather than an unpause.
        startPausePlayer(false);
    }

    @Override
    public void onPlayerCompletion() {
        if (mediaPlayer != null) {
            playPauseButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_arrow));
            stopTimer();

            // Forces the end state, because the last once-a-second tick may have left the bar just
            // short of its max.
            progressBar.setProgress(progressBar.getMax());
            int duration = mediaPlayer.getDuration();
            actualTime.setText(TimerUtils.getTimeDifferenceWithoutLeadingZeros(duration));

            EventLogger.videoStopEvent(noteId);
            EventLogger.videoWatchEvent(noteId, startVideoTimeStamp);
            // Send events data to server if network connectivity
            sendEventsToServer();
        }
    }

    @Override
    public void onBufferUpdate(int percent) {
        int bufferProgress = percent / MULTIPLIER;
        Timber.d("bufferProgress minutes: %s", bufferProgress);
        progressBar.setSecondaryProgress(bufferProgress);
    }

    @Override
    public void onError() {
        // Hides the controls and stops and destroys the player before the dialog opens.
        hideVideoController();
        stopPlayer();
        mediaPlayer.destroy();
        // The dialog can't be cancelled, so its one button, which closes the activity, is the only
        // way out.
        new AlertDialog.Builder(this)
                .setMessage(R.string.video_play_error)
                .setPositiveButton(R.string.alert_OK, (dialogInterface, i) -> finish())
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public void setFitToFillAspectRatio(int videoWidth, int videoHeight) {
        fitToFillAspectRatio(videoWidth, videoHeight);
    }

    private void fitToFillAspectRatio(int videoWidth, int videoHeight) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Integer deviceWidth = metrics.widthPixels;
        Integer deviceHeight = metrics.heightPixels;

        ViewGroup.LayoutParams videoViewLayoutParams = videoFrame.getLayoutParams();
        // For a 1280x720 video on a 1080x1920 screen, width takes the full 1080 px. A square video
        // falls to the else branch and fills the height.
        if (videoWidth > videoHeight) {
            videoViewLayoutParams.width = deviceWidth;
            // Integer math truncates: 1080 * 720 / 1280 gives 607. A 720x1280 video in the else
            // branch gets 1920 * 720 / 1280 = 1080 wide.
            videoViewLayoutParams.height = deviceWidth * videoHeight / videoWidth;
        } else {
            videoViewLayoutParams.width = deviceHeight * videoWidth / videoHeight;
            videoViewLayoutParams.height = deviceHeight;
        }
        videoFrame.setLayoutParams(videoViewLayoutParams);
    }

    private void initializeFields(int duration) {
        durationTime.setText(TimerUtils.getTimeDifferenceWithoutLeadingZeros(duration));
        // Integer division drops the partial second, so 125500 ms gives a max of 125.
        progressBar.setMax(duration / MULTIPLIER);
        actualTime.setText(TimerUtils.getTimeDifferenceWithoutLeadingZeros(0));
    }

    private void runPlayerProgress() {
        // Called from the timer tick; runOnUiThread runs it at once when already on the main
        // thread.
        VideoPlayerActivity.this.runOnUiThread(this::setCurrentPlayerPosition);
    }

    private void setCurrentPlayerPosition() {
        // At 65400 ms the bar gets 65, while the label below is built from the full millisecond
        // value.
        int seconds = mediaPlayer.getCurrentPosition() / MULTIPLIER;

        actualTime.setText(TimerUtils.getTimeDifferenceWithoutLeadingZeros(mediaPlayer.getCurrentPosition()));
        progressBar.setProgress(seconds);
    }

    public void startTimer() {
        timerHandler.postDelayed(timerRunnable, 0);
    }

    public void stopTimer() {
        timerHandler.removeCallbacks(timerRunnable);
    }

    public void startPausePlayer(boolean isUnPause) {
        // Before the player is prepared the toggle does nothing, but the event send and the
        // hide-countdown restart below still run.
        if (mediaPlayer != null && mediaPlayer.isPrepared()) {
            // Toggles on the current state. Pausing logs a pause plus a watch event for the
            // stretch since startVideoTimeStamp.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playPauseButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_arrow));
                stopTimer();
                EventLogger.videoPauseEvent(noteId);
                EventLogger.videoWatchEvent(noteId, startVideoTimeStamp);
            } else {
                mediaPlayer.start();
                playPauseButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pause));
                startTimer();

                // Reset here so the next watch event covers only this playing stretch.
                startVideoTimeStamp = System.currentTimeMillis() / 1000;
                if (isUnPause) {
                    EventLogger.videoUnpauseEvent(noteId);
                } else {
                    EventLogger.videoPlayEvent(noteId);
                }
            }
        }
        // Send events data to server if network connectivity
        sendEventsToServer();
        startCountAutoHideController();
    }

    public void stopPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            playPauseButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_play_arrow));
            stopTimer();
            // Returns the bar and the label to zero, matching a stopped player.
            progressBar.setProgress(0);
            actualTime.setText(TimerUtils.getTimeDifferenceWithoutLeadingZeros(0));
        }
    }

    public void onFastRewindClicked() {
        // At progress 3 this gives -2, which is clamped to 0, so the player seeks to 0 ms.
        int rewindPosition = progressBar.getProgress() - FAST_FORWARD_REWIND_STEP;
        rewindPosition = varifyControllerTime(rewindPosition);
        progressBar.setProgress(rewindPosition);
        mediaPlayer.seekTo(rewindPosition * MULTIPLIER);
        int actualTimeMillis = rewindPosition * MULTIPLIER;
        actualTime.setText(TimerUtils.getTimeDifferenceWithoutLeadingZeros(actualTimeMillis));

        startCountAutoHideController();
    }

    public void onFastForwardClicked() {
        // With a max of 120 and progress 118 this gives 123, which is clamped to 120, so the
        // player seeks to 120000 ms.
        int forwardPosition = progressBar.getProgress() + FAST_FORWARD_REWIND_STEP;
        forwardPosition = varifyControllerTime(forwardPosition);
        progressBar.setProgress(forwardPosition);
        mediaPlayer.seekTo(forwardPosition * MULTIPLIER);
        int actualTimeMillis = forwardPosition * MULTIPLIER;
        actualTime.setText(TimerUtils.getTimeDifferenceWithoutLeadingZeros(actualTimeMillis));
        startCountAutoHideController();
    }

    /**
     * Checking if controller time is in range from 0 to progressBar.getMax().
     *
     * @param controllerTime position from progress bar and controller
     * @return controller position in range from 0 to progressBar.getMax()
     */
    private int varifyControllerTime(int controllerTime) {
        if (controllerTime < 0) {
            controllerTime = 0;
        }
        if (controllerTime > progressBar.getMax()) {
            controllerTime = progressBar.getMax();
        }
        return controllerTime;
    }

    private void onVideoClicked() {
        // Each tap toggles the controls, and hiding cancels the countdown because nothing is left
        // to hide.
        if (isControllerVisible) {
            hideVideoController();
            stopCountAutoHideController();
        } else {
            showVideoController();
            startCountAutoHideController();
        }
    }

    private void startCountAutoHideController() {
        // Removing first restarts the 3000 ms countdown from this interaction instead of stacking
        // several hides.
        controllerVisibilityHandler.removeCallbacks(controllerVisibilityRunnable);
        if (controllerVisibilityHandler != null) {
            controllerVisibilityHandler.postDelayed(controllerVisibilityRunnable, CONTROLLER_VISIBILITY_TIME);
        }
    }

    private void stopCountAutoHideController() {
        controllerVisibilityHandler.removeCallbacks(controllerVisibilityRunnable);
    }

    private void hideControllerAutomaticallyAfterTimePassed() {
        runOnUiThread(this::hideVideoController);
    }

    public void showVideoController() {
        // The guard skips a repeated fade and keeps isControllerVisible in step with the view.
        if (isControllerVisible) {
            return;
        }

        Transition fadeInTransition = new Fade(Fade.MODE_IN);
        // Animates the visibility change made on the lines after it.
        TransitionManager.beginDelayedTransition(rootView, fadeInTransition);

        videoControllerFrame.setVisibility(View.VISIBLE);
        isControllerVisible = true;
    }

    public void hideVideoController() {
        if (!isControllerVisible) {
            return;
        }

        Transition fadeOutTransition = new Fade(Fade.MODE_OUT);
        TransitionManager.beginDelayedTransition(rootView, fadeOutTransition);

        videoControllerFrame.setVisibility(View.GONE);
        isControllerVisible = false;
    }

    private void sendEventsToServer() {
        // With no network, nothing is sent from this call.
        if (ThreeClicksHelper.isNetworkConnectivity(this)) {
            EventLogger.sendEvents(this, localRepository);
        }
    }
}
