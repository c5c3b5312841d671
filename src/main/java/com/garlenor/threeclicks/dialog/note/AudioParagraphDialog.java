/*
 * Plays a note's audio in a popup with play, pause and a seek bar, and logs open, play, pause,
 * unpause, rewind and close events for the note. Pressing play picks a finished local download or
 * the remote URI. The player's prepared callback then starts playback, sets up the seek bar and
 * begins a once-a-second position update. Play, pause and completion swap the two buttons and keep
 * mIsPlayerPaused in step, which tells play whether to resume or prepare afresh. Dismissal stops
 * the updates and releases the player.
 */
package com.garlenor.threeclicks.dialog.note;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.WorkInfo;

import com.garlenor.threeclicks.OnNoteSelectedListener;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.dialog.BaseDialog;
import com.garlenor.threeclicks.utils.EventLogger;
import com.garlenor.threeclicks.utils.FileDownloaderRunner;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class AudioParagraphDialog extends BaseDialog {

  private OnNoteSelectedListener mListener;

  private TextView mParagraphHeaderTextView;
  private ImageView mPlayBtn;
  private ImageView mPauseBtn;
  private SeekBar mAudioSeekBar;
  private TextView mAudioDescription;
  private TextView mProgressTxt;
  private TextView mLengthTxt;
  private Button mCloseBtn;

  private MediaPlayer mMediaPlayer;
  /**
   * False until pause or completion; while false, a play click sets a data source and prepares
   * instead of resuming.
   */
  private boolean mIsPlayerPaused;

  /**
   * Created only once the player is prepared, so it stays null if the dialog closes before any
   * playback.
   */
  private Handler mHandler;

  private String mAudioUri;

  private long mNoteId;
  /**
   * Id of the download work for this note's file; when null the local file is never used.
   */
  private String mDownloadId;
  private long mDialogOpenTimestamp;
  private String mBtnTxt;
  private String mBtnLink;

  public AudioParagraphDialog(final Activity activity,
                              Bundle args) {
    super(activity);

    setContentView(R.layout.dialog_audio_paragraph);

    try {
      mListener = (OnNoteSelectedListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString()
        + " must implement OnNoteSelectedListener");
    }

    mParagraphHeaderTextView = (TextView) findViewById(R.id.paragraph_header);
    mPlayBtn = (ImageView) findViewById(R.id.play_audio_btn);
    mPauseBtn = (ImageView) findViewById(R.id.pause_audio_btn);
    mAudioSeekBar = (SeekBar) findViewById(R.id.audio_seek_bar);
    mAudioDescription = (TextView) findViewById(R.id.paragraph_text);
    mProgressTxt = (TextView) findViewById(R.id.audio_progress_txt);
    mLengthTxt = (TextView) findViewById(R.id.audio_length_txt);
    mCloseBtn = (Button) findViewById(R.id.dialog_note_close_btn);

    mNoteId = args.getLong("note_id");
    mDownloadId = args.getString("download_file_work_id");

    EventLogger.noteDialogOpenEvent(mNoteId);
    // Seconds since the epoch, as the close event in onDismiss measures the use time.
    mDialogOpenTimestamp = System.currentTimeMillis() / 1000L;
    String title = args.getString("title");
    boolean titleHidden = args.getBoolean("title_hidden");

    if (titleHidden) {
      mParagraphHeaderTextView.setVisibility(View.GONE);
    } else {
      mParagraphHeaderTextView.setText(title);
    }

    mAudioDescription.setText(args.getString("content_value"));

    mAudioUri = args.getString("audio_uri");

    mMediaPlayer = new MediaPlayer();
    mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mp) {
        mHandler = new Handler();

        mAudioSeekBar.setProgress(0);
        mProgressTxt.setText(ThreeClicksHelper.getTimeStringFromMillis(0));
        mLengthTxt.setText(ThreeClicksHelper.getTimeStringFromMillis(mMediaPlayer.getDuration()));

        // The seek bar runs in milliseconds of the track, so its progress goes straight to seekTo
        // and the time labels; a 3 minute track gives a max of 180000.
        mAudioSeekBar.setMax(mMediaPlayer.getDuration());

        mAudioSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
          // Position in milliseconds when the user grabbed the thumb, kept for the rewind event.
          int rewindFrom;

          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            mProgressTxt.setText(ThreeClicksHelper.getTimeStringFromMillis(progress));
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {
            rewindFrom = seekBar.getProgress();
          }

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {
            int rewindTo = mAudioSeekBar.getProgress();
            mMediaPlayer.seekTo(rewindTo);
            Timber.d("rewindFrom: " + rewindFrom + ", rewindTo: " + rewindTo);
            // Positions are logged in whole seconds: dragging from 65400 ms to 12900 ms logs 65
            // and 12.
            EventLogger.audioRewindEvent(mNoteId, rewindFrom / 1000, rewindTo / 1000);
          }
        });

        // Runs once now, then reschedules itself every 1000 ms to move the seek bar along with
        // playback, until the dialog is dismissed.
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            mAudioSeekBar.setProgress(mMediaPlayer.getCurrentPosition());
            mHandler.postDelayed(this, 1000);
          }
        });

        // Playback begins here rather than in the play click, since the first play only prepares
        // asynchronously.
        mMediaPlayer.start();
        EventLogger.audioPlayEvent(mNoteId);
      }
    });

    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mediaPlayer) {
        mPauseBtn.setVisibility(View.GONE);
        mPlayBtn.setVisibility(View.VISIBLE);
        // Marking it paused makes the next play click call start, which replays the finished track
        // from its beginning instead of setting a data source again.
        mIsPlayerPaused = true;
      }
    });

    mPlayBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        File mediaFolder = new File(getContext().getFilesDir(), getContext().getResources().getString(R.string.media_folder));
        // The downloaded copy is looked for at files dir, then the media folder, then the note id
        // with .mp4, e.g. 42.mp4 for note 42.
        File file = new File(mediaFolder, mNoteId + ".mp4");

        boolean isFileExists = file.exists();

        // True only when the local file exists and its download work has finished
        boolean isFileDownloaded = false;

        if (isFileExists) {
          if (mDownloadId != null) {
            isFileDownloaded = FileDownloaderRunner.Companion.getWorkerState(getContext(), mDownloadId) == WorkInfo.State.SUCCEEDED;
          }
        }

        // Playing needs a network connection or a finished download; an existing file without a
        // download id still needs the network, as playback then streams from mAudioUri.
        boolean canPlay = ThreeClicksHelper.isNetworkConnectivity(activity) || isFileDownloaded;
        if (!canPlay) {
          Toast.makeText(activity, R.string.connection_error_description, Toast.LENGTH_SHORT).show();
          return;
        }

        if (mIsPlayerPaused) {
          mMediaPlayer.start();
          EventLogger.audioUnpauseEvent(mNoteId, mMediaPlayer.getCurrentPosition() / 1000);
        } else {

          // Attributes are set before prepareAsync, since the player accepts them only before
          // preparing.
          mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                  .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                  .setUsage(AudioAttributes.USAGE_MEDIA)
                  .build());
          try {
            if (isFileDownloaded) {
              mMediaPlayer.setDataSource(file.getAbsolutePath());
            } else {
              mMediaPlayer.setDataSource(mAudioUri);
            }
            mMediaPlayer.prepareAsync();
          } catch (IOException e) {
            e.printStackTrace();
            // Nothing plays, so the play button stays for another try.
            return;
          }
        }

        // The buttons swap at once, even while the first play is still preparing.
        mPlayBtn.setVisibility(View.GONE);
        mPauseBtn.setVisibility(View.VISIBLE);
        mIsPlayerPaused = false;
      }
    });

    mPauseBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Logged before pausing, with the position in whole seconds.
        EventLogger.audioPauseEvent(mNoteId, mMediaPlayer.getCurrentPosition() / 1000);
        pauseMediaPlayer();
      }
    });

    mBtnTxt = args.getString("push_notification_btn_txt");
    mBtnLink = args.getString("push_notification_btn_link");
    // Text from the bundle replaces the close button's layout label; the matching link, if any, is
    // handled after the dialog is dismissed.
    if (mBtnTxt != null) {
      mCloseBtn.setText(mBtnTxt);
    }

    mCloseBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
        if (mBtnLink != null) {
          ThreeClicksHelper.handleLink(mNoteId, mBtnLink, mListener, activity);
        }
      }
    });

    customizeDialogWidth(activity);
  }

  public void pauseMediaPlayer() {
    // Does nothing unless audio is playing, so dismissal can call it even after completion or
    // before any playback.
    if (mMediaPlayer.isPlaying()) {
      mMediaPlayer.pause();
      mPauseBtn.setVisibility(View.GONE);
      mPlayBtn.setVisibility(View.VISIBLE);
      mIsPlayerPaused = true;
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // A closed popup stops its audio, its seek bar updates and its player.
    pauseMediaPlayer();
    // Removing all callbacks stops the self-rescheduling position runnable, which would otherwise
    // call getCurrentPosition on the released player.
    if (mHandler != null) {
      mHandler.removeCallbacksAndMessages(null);
    }
    mMediaPlayer.release();
    // Logs the close together with the open time taken in the constructor.
    EventLogger.noteDialogCloseEvent(mNoteId, mDialogOpenTimestamp);
  }

}
