/*
 * Adds a thin horizontal download progress bar over the activity window, centred on the lower edge
 * of the action bar, and keeps it in step with file-download broadcasts. onCreate inserts the bar
 * into the decor view and positions it once after the first layout. onResume registers the
 * receiver and re-reads the service state, and onPause unregisters it.
 */
package com.garlenor.threeclicks.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.utils.FileDownloaderService;

public abstract class ThreeClicksBaseActivityWithActionBar extends Hilt_ThreeClicksBaseActivityWithActionBar {

    private ProgressBar mProgressBar;
    private BroadcastReceiver mDownloadingStatusBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // add downloading progress on top of all activity views

        mProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        final int progressBarHeight = (int) getResources().getDimension(R.dimen.top_downloading_progress_bar_height);
        // The bar is added to the decor view, not the subclass layout, so it sits above every
        // content view; the cast requires the decor view to be a FrameLayout.
        mProgressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                progressBarHeight));
        mProgressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.
                top_downloading_progress_bar, null));

        ((FrameLayout) getWindow().getDecorView()).addView(mProgressBar);

        mProgressBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // get actionbar and statusbar heights
                int actionBarHeight = 0;
                int statusBarHeight = 0;
                TypedValue tv = new TypedValue();
                // The status bar height is added only when the theme resolves actionBarSize;
                // otherwise both heights stay 0.
                if (getTheme().resolveAttribute(R.attr.actionBarSize, tv, true))
                {
                    actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,
                            getResources().getDisplayMetrics());
                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                            "android");
                    if (resourceId > 0) {
                        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                    }
                }
                // Centres the bar on the action bar's lower edge: with a 72 px status bar, a 168
                // px action bar and a 10 px bar, Y is 168 + 72 - 5 = 235.
                mProgressBar.setY(actionBarHeight + statusBarHeight - progressBarHeight / 2);
                // Removing the listener makes the positioning run only once, after the first
                // layout pass.
                mProgressBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter("com.garlenor.threeclicks.utils.BROADCAST_FILE_DOWNLOADING_STATUS_CHANGE");
        intentFilter.addAction("com.garlenor.threeclicks.utils.BROADCAST_FILE_DOWNLOADING_STATUS");
        mDownloadingStatusBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String intentAction = intent.getAction();
                if ("com.garlenor.threeclicks.utils.BROADCAST_FILE_DOWNLOADING_STATUS".equals(intentAction)) {
                    // Only the STATUS action carries a progress value, but both actions re-check
                    // whether the service is running.
                    int totalDownloadingProgress = intent.getIntExtra("total_downloading_progress", 0);
                    mProgressBar.setProgress(totalDownloadingProgress);
                }
                refreshProgressBarVisibility();
            }
        };
        localBroadcastManager.registerReceiver(mDownloadingStatusBroadcastReceiver, intentFilter);
        // Also called here because status broadcasts sent while the activity was paused were never
        // received.
        refreshProgressBarVisibility();
    }

    @Override
    protected void onPause() {
        super.onPause();
        localBroadcastManager.unregisterReceiver(mDownloadingStatusBroadcastReceiver);
    }

    private void refreshProgressBarVisibility() {
        // Visibility follows the service's running state, not the last progress value received.
        if (FileDownloaderService.isServiceRunning()) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        else {
            mProgressBar.setVisibility(View.GONE);
        }
    }
}
