/*
 * A compound view that inflates one layout with download, delete and completed icons, a spinner
 * and a circular progress bar, and exposes setters callers use to switch them. setFileDetails
 * stores the URL, note and file identifiers and hooks the download icon's click to
 * IFileHandler.download. Pressing and holding the delete icon starts a background thread that
 * fills the progress bar in red over PRESS_TO_REMOVE_TIME. If the press stays held that long, the
 * thread calls IFileHandler.delete and swaps the delete icon for the download icon. The touch
 * listener and that thread share mIsRemoveIconPressed: the listener sets and clears it, the thread
 * only polls it.
 */
package com.garlenor.threeclicks.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.garlenor.threeclicks.IFileHandler;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

public class DownloadRemoveFileButton extends FrameLayout {

    /**
     * Hold time in milliseconds before a delete fires; also the divisor that turns elapsed time
     * into the 0 to 1 progress fraction.
     */
    private static final int PRESS_TO_REMOVE_TIME = 1500;

    private IFileHandler mFileHandler;
    /**
     * Set and cleared by the delete icon's touch listener on the main thread, read by the timer
     * thread's loop condition.
     */
    private boolean mIsRemoveIconPressed;
    private String mUrl;
    private long mNoteId;
    private String mFileName;
    private long mFileId;
    private long mFileSize;

    private ImageView mDownloadBtn;
    private ImageView mDeleteBtn;
    private ImageView mDownloadCheckBtn;
    private ProgressBar loading;
    private CustomCircularProgressBar mDownloadingProgressBar;

    private LocalRepository localRepository;

    public DownloadRemoveFileButton(Context context) {
        super(context);
        initView();
    }

    public DownloadRemoveFileButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DownloadRemoveFileButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * This overload leaves file name, id and size at whatever they held before (null and zero if
     * never set), and those values are still passed to download and delete.
     */
    public void setFileDetails(final String url, final long noteId, final IFileHandler fileHandler, final LocalRepository localRepository) {
        this.mNoteId = noteId;
        this.mUrl = url;
        this.localRepository = localRepository;
        setFileHandler(fileHandler);
    }

    public void setFileDetails(String url, long noteId, String fileName, long fileId, long fileSize, IFileHandler fileHandler, LocalRepository localRepository) {
        this.mUrl = url;
        this.mNoteId = noteId;
        this.mFileName = fileName;
        this.mFileId = fileId;
        this.mFileSize = fileSize;
        this.localRepository = localRepository;
        setFileHandler(fileHandler);
    }

    public void setDownloadBtnVisibility(final int visibility) {
        mDownloadBtn.setVisibility(visibility);
    }

    /**
     * A disabled state is shown by tinting the icon with the background colour rather than hiding
     * it.
     */
    public void setDownloadBtnEnabled(final boolean enabled) {
        mDownloadBtn.setEnabled(enabled);
        if (enabled) {
            mDownloadBtn.setColorFilter(Color.BLACK);
        } else {
            mDownloadBtn.setColorFilter(ContextCompat.getColor(getContext(), R.color.three_clicks_background));
        }
    }

    public void setDownloadCheckBtnVisibility(final int visibility) {
        mDownloadCheckBtn.setVisibility(visibility);
    }

    public void setDeleteBtnVisibility(final int visibility) {
        mDeleteBtn.setVisibility(visibility);
    }

    public void setDownloadingProgressBarProgress(final float progress) {
        mDownloadingProgressBar.setProgress(progress);
    }

    public void setLoadingVisible(final boolean visible) {
        if (visible) {
            loading.setVisibility(View.VISIBLE);
        } else {
            loading.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // Inflated with no parent and only attached by addView at the end, so every child is
        // looked up on this detached view first.
        final View view = inflate(getContext(), R.layout.download_remove_file_button, null);

        mDownloadBtn = (ImageView) view.findViewById(R.id.file_download_icon);
        mDeleteBtn = (ImageView) view.findViewById(R.id.file_remove_icon);
        mDownloadCheckBtn = (ImageView) view.findViewById(R.id.file_completed_icon);
        mDownloadingProgressBar = (CustomCircularProgressBar) view.findViewById(R.id.file_downloading_progress_bar);
        loading = (ProgressBar) view.findViewById(R.id.loading);
        mDownloadingProgressBar.setColor(getResources().getColor(R.color.file_downloading_progress_bar_color));
        // The same bar shows download progress and the hold-to-delete countdown, so its colour is
        // switched to red for the hold and restored afterwards.
        mDownloadingProgressBar.setProgressCounterclockwise(false);

        mDeleteBtn.setOnTouchListener(new OnTouchListener() {
            // Icon bounds in parent coordinates, captured on ACTION_DOWN; each later event of the
            // gesture is tested against them.
            private Rect mRect;

            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mDownloadingProgressBar.setColor(Color.RED);
                    mDownloadingProgressBar.setVisibility(VISIBLE);
                    mIsRemoveIconPressed = true;
                    mRect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    startPressToRemoveTimer();
                }

                // Releasing, a cancel (a parent taking the gesture) or sliding out clears the flag,
                // which the timer thread polls so it stops without deleting.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    mIsRemoveIconPressed = false;
                } else if (!mRect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                    // User moved outside bounds
                    mIsRemoveIconPressed = false;
                }

                // Consuming every event keeps the move, up and cancel events of this gesture
                // coming to this listener.
                return true;
            }
        });

        addView(view);
    }

    private void setFileHandler(final IFileHandler fileHandler) {
        this.mFileHandler = fileHandler;

        // Replaced each time setFileDetails runs, so the click always uses the most recently
        // stored values.
        mDownloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ThreeClicksHelper.isNetworkConnectivity(getContext())){
                    // Disabling the icon and showing the spinner first blocks repeated taps. They
                    // are restored at once only when download returns false; otherwise they stay
                    // until a caller uses the setters.
                    mDownloadBtn.setEnabled(false);
                    setLoadingVisible(true);
                    if(!mFileHandler.download(getContext(), localRepository, mUrl, mNoteId, mFileName, mFileSize, mFileId)){
                        mDownloadBtn.setEnabled(true);
                        setLoadingVisible(false);
                    }
                } else{
                    // Offline taps change no state; only the toast is shown.
                    Toast.makeText(getContext(), R.string.connect_to_download_file_toast, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void startPressToRemoveTimer() {
        // A fresh thread per press; every view change is posted to the main looper, since views
        // may only be touched on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Handler handler = new Handler(Looper.getMainLooper());
                long startTime = System.currentTimeMillis();
                long currentTime = System.currentTimeMillis();
                long timePast = currentTime - startTime;

                // Ends when the press is released or elapsed time reaches 1500 ms. Progress is
                // elapsed/1500, so 750 ms gives 0.5.
                while (mIsRemoveIconPressed && timePast < PRESS_TO_REMOVE_TIME) {
                    final float progress = timePast / (float) PRESS_TO_REMOVE_TIME;
                    updateTimerProgress(handler, progress);
                    try {
                        // Polling every 10 ms yields about 150 progress posts over a full hold. An
                        // interrupt skips the elapsed-time update for that pass.
                        Thread.sleep(10);
                        currentTime = System.currentTimeMillis();
                        timePast = currentTime - startTime;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Progress and colour are reset whether the hold completed or was cancelled.
                updateTimerProgress(handler, 0f);

                handler.post(() -> mDownloadingProgressBar.setColor(getResources().getColor(R.color.file_downloading_progress_bar_color)));

                // A release at, say, 1400 ms leaves timePast below the threshold, so nothing is
                // deleted. delete itself runs on this background thread; only the icon swap is
                // posted to the main thread.
                if (timePast >= PRESS_TO_REMOVE_TIME) {
                    mFileHandler.delete(getContext(), mNoteId, mFileName, mFileId);
                    handler.post(() -> {
                        mDeleteBtn.setVisibility(GONE);
                        mDownloadBtn.setVisibility(VISIBLE);
                        setDownloadBtnEnabled(true);
                    });
                }
            }
        }).start();
    }

    private synchronized void updateTimerProgress(Handler handler, float progress) {
        // Only posts the value; the bar is actually updated later on the main thread, in posting
        // order.
        handler.post(() -> mDownloadingProgressBar.setProgress(progress));
    }

}
