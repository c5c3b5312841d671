/*
 * Shows one note paragraph with an audio player: it reads the title, text, audio address and
 * download work id from the arguments, and plays either a downloaded file or the remote address.
 * Playback starts lazily: the first play tap sets the data source and calls prepareAsync, and
 * onPrepared then sets up the seek bar, starts a once-per-second position refresh and begins
 * playing. mIsPlayerPaused decides whether a tap resumes the player or prepares it for the first
 * time, and both pausing and completion set it. The host activity must implement
 * MediaPlayerStartedListener, which is called with this fragment's tag when a play tap goes ahead.
 */
package com.garlenor.threeclicks.fragment;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.work.WorkInfo;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.databinding.FragmentAudioParagraphBinding;
import com.garlenor.threeclicks.dialog.ParagraphInfoDialog;
import com.garlenor.threeclicks.utils.EventLogger;
import com.garlenor.threeclicks.utils.FileDownloaderRunner;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class AudioParagraphFragment extends FileDownloaderFragment {

    /**
     * Stays null until the first onPrepared, which is why onDestroyView checks it.
     */
    private Handler mHandler;
    private FragmentAudioParagraphBinding mBinding;
    private MediaPlayerStartedListener mListener;

    /**
     * One player per view: built in onCreateView and released in onDestroyView.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * False before the first play, so a tap sets the data source; true after pause or completion,
     * so a tap calls start instead.
     */
    private boolean mIsPlayerPaused;

    public static AudioParagraphFragment newInstance(Bundle bundle) {
        AudioParagraphFragment audioFragment = new AudioParagraphFragment();
        audioFragment.setArguments(bundle);
        return audioFragment;
    }

    /**
     * Fails at attach time with a clearer message, since the play button calls mListener without a
     * check.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (MediaPlayerStartedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement MediaPlayerStartedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentAudioParagraphBinding.inflate(inflater, container, false);

        final Bundle bundle = getArguments();

        // mNoteId, mFileAddress and mDownloadId are inherited from FileDownloaderFragment and are
        // all set before setDownloadControls runs.
        mNoteId = bundle.getLong("note_id");
        final String title = bundle.getString("title");
        final boolean isTitleHidden = bundle.getBoolean("title_hidden");
        if (isTitleHidden) {
            mBinding.paragraphHeader.setVisibility(View.GONE);
            mBinding.getRoot().setPadding(0, 0, 0, 0);
            mBinding.audioPlayerLyt.setBackgroundDrawable(getResources().getDrawable(R.drawable.audio_player_background_with_rounded_corners));
        } else {
            mBinding.paragraphHeader.setText(title);
        }
        mBinding.paragraphText.setText(bundle.getString("content_value"));
        mFileAddress = bundle.getString("audio_uri");
        mDownloadId = bundle.getString("download_file_work_id");

        setDownloadControls(mBinding.downloadRemoveMediaFileBtn);

        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The player was created on the main thread, so its callbacks arrive there and
                // this handler posts the refresh back to the main thread.
                mHandler = new Handler();
                mBinding.audioSeekBar.setProgress(0);
                mBinding.audioProgressTxt.setText(ThreeClicksHelper.getTimeStringFromMillis(0));
                mBinding.audioLengthTxt.setText(ThreeClicksHelper.getTimeStringFromMillis(mMediaPlayer.getDuration()));

                // Seek bar units are milliseconds: for a 95,000 ms track the max is 95000 and the
                // progress follows the player position.
                mBinding.audioSeekBar.setMax(mMediaPlayer.getDuration());
                mBinding.audioSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    int rewindFrom;

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        mBinding.audioProgressTxt.setText(ThreeClicksHelper.getTimeStringFromMillis(progress));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        // Remembers where the drag began, so the rewind event can log both ends.
                        rewindFrom = seekBar.getProgress();
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Seeks only when the drag ends, not on every progress step; the event
                        // logs whole seconds, so 61,500 ms becomes 61.
                        final int rewindTo = mBinding.audioSeekBar.getProgress();
                        mMediaPlayer.seekTo(rewindTo);
                        Timber.d("rewindFrom: " + rewindFrom + ", rewindTo: " + rewindTo);
                        EventLogger.audioRewindEvent(mNoteId, rewindFrom / 1000, rewindTo / 1000);
                    }
                });

                //Make sure you update Seek bar on UI thread
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reposts itself every 1000 ms through mHandler until the view is destroyed.
                        // It keeps re-reading the position while paused or after completion.
                        int currentPosition = mMediaPlayer.getCurrentPosition();
                        mBinding.audioSeekBar.setProgress(currentPosition);
                        mHandler.postDelayed(this, 1000);
                    }
                });

                // Playback starts here and not in the click handler, because prepareAsync returns
                // before the player is ready.
                mMediaPlayer.start();
                EventLogger.audioPlayEvent(mNoteId);
            }
        });

        // After completion the play button returns and the flag is set, so the next tap calls
        // start, which plays again from the beginning.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mBinding.pauseAudioBtn.setVisibility(View.GONE);
                mBinding.playAudioBtn.setVisibility(View.VISIBLE);
                mIsPlayerPaused = true;
            }
        });

        mBinding.paragraphHeader.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new ParagraphInfoDialog(getActivity(), bundle).show();
                return false;
            }
        });

        mBinding.playAudioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The downloaded copy is looked for at the media folder under files as noteId.mp4,
                // and counts only if the file exists and the work with mDownloadId ended
                // SUCCEEDED.
                final File mediaFolder = new File(getContext().getFilesDir(), getContext().getResources().getString(R.string.media_folder));
                final File existingFile = new File(mediaFolder, mNoteId + ".mp4");
                final boolean isFileDownloaded = existingFile.exists() && mDownloadId != null
                        && FileDownloaderRunner.Companion.getWorkerState(getContext(), mDownloadId) == WorkInfo.State.SUCCEEDED;

                // Without network, play goes ahead only from a finished download; otherwise a
                // toast is shown and no state changes.
                if (ThreeClicksHelper.isNetworkConnectivity(getActivity()) || isFileDownloaded) {
                    if (mIsPlayerPaused) {
                        mMediaPlayer.start();
                        EventLogger.audioUnpauseEvent(mNoteId, mMediaPlayer.getCurrentPosition() / 1000);
                    } else {
                        // Attributes and data source must be set before prepareAsync; the
                        // downloaded file is chosen over the remote address whenever it counts as
                        // downloaded.
                        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .build());
                        try {
                            if (isFileDownloaded) {
                                mMediaPlayer.setDataSource(existingFile.getAbsolutePath());
                            } else {
                                mMediaPlayer.setDataSource(mFileAddress);
                            }
                            mMediaPlayer.prepareAsync();
                        } catch (IOException e) {
                            Timber.e(e, "Something is wrong with audio file location");
                            // Nothing plays: the host is not told and the play button stays.
                            return;
                        }
                    }
                    // These lines run right after prepareAsync returns, so the pause button shows
                    // while the player is still preparing.
                    mListener.mediaPlayerStarted(getTag());
                    mBinding.playAudioBtn.setVisibility(View.GONE);
                    mBinding.pauseAudioBtn.setVisibility(View.VISIBLE);
                    mIsPlayerPaused = false;
                } else {
                    Toast.makeText(getActivity(), R.string.connection_error_description, Toast.LENGTH_SHORT).show();
                }
            }
        });

        mBinding.pauseAudioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read before pausing, in whole seconds, so it records where
                // playback stopped.
                EventLogger.audioPauseEvent(mNoteId, mMediaPlayer.getCurrentPosition() / 1000);
                pauseMediaPlayer();
            }
        });

        return mBinding.getRoot();
    }

    /**
     * Does nothing unless the player is playing, so repeated calls, or calls while idle, have no
     * effect.
     */
    public void pauseMediaPlayer() {
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mBinding.pauseAudioBtn.setVisibility(View.GONE);
            mBinding.playAudioBtn.setVisibility(View.VISIBLE);
            mIsPlayerPaused = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses instead of releasing, so the position is kept until the view
        // is destroyed.
        pauseMediaPlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is made with the view, so it goes with it, after its seek bar updates.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mMediaPlayer.release();
    }

    /**
     * Implemented by the host activity, which receives this fragment's tag each time a play tap
     * starts or resumes playback.
     */
    public interface MediaPlayerStartedListener {
        void mediaPlayerStarted(String tag);
    }
}
