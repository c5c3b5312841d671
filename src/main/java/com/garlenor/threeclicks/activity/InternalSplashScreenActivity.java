/*
 * Fills the screen with a splash image, taken first from an app-private file named in the intent
 * extras and then from a remote URL if that fails. Once either load settles, setTimer starts two
 * independent clocks. A background thread animates a three-second ring and digit countdown by
 * posting view updates to the UI thread. A main-thread Handler fires at 3000 ms to hide the timer,
 * show the close button and allow back. Until that runnable has run, back does nothing.
 */
package com.garlenor.threeclicks.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ui.CustomCircularProgressBar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Shows a full-screen splash image with a countdown, after which it can be closed.
 */
public class InternalSplashScreenActivity extends Hilt_InternalSplashScreenActivity {
    /**
     * Set only by the delayed runnable in setTimer; onBackPressed checks it.
     */
    private boolean mIsBackKeyEnabled = false;
    private ImageView mCloseBtn;
    private CustomCircularProgressBar mTimer;
    private RelativeLayout mTimerLayout;
    private TextView mTimerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internal_splash_screen);

        RelativeLayout root = findViewById(R.id.rootLayout);
        // Pads the root by the system bar and display cutout insets so content stays clear of
        // them. Returning CONSUMED stops the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) ->
        {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        View decorView = getWindow().getDecorView();
        // This flag alone stays in effect only until the user touches the screen, after which the
        // navigation bar returns.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; //Hide the navigation bar
        decorView.setSystemUiVisibility(uiOptions);

        // These defaults are kept only when the intent carries no extras.
        String imageLocalUrl = "";
        String imageRemoteUrl = "";

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extra must be a bare file name, because getFileStreamPath resolves it inside the
            // app's private files directory and rejects names that contain a path separator.
            imageLocalUrl = getFileStreamPath(extras.getString("splashscreen_uri")).getAbsolutePath();
            imageRemoteUrl = extras.getString("splashscreen_remote_url");
        }

        ImageView internalSplashScreenImage = findViewById(R.id.internal_splash_screen_image);
        mCloseBtn = findViewById(R.id.internal_splash_screen_close_btn);
        mTimer = findViewById(R.id.internal_splash_screen_timer);
        mTimerLayout = findViewById(R.id.internal_splash_screen_timer_layout);
        mTimerText = findViewById(R.id.internal_splash_screen_timer_text);

        mTimer.setColor(Color.WHITE);
        mTimer.setProgressCounterclockwise(true);

        // imageRemoteUrl is reassigned above, so it is not effectively final; this copy lets the
        // anonymous callback capture it.
        final String imageRemoteUrlFinal = imageRemoteUrl;

        // Load the cached local image first, fall back to the remote one
        Picasso.get()
                .load("file:" + imageLocalUrl)
                .fit()
                .centerCrop()
                .into(internalSplashScreenImage, new Callback() {
                    // The countdown starts once an image is shown, or once both loads failed, so
                    // back and the close button always become available.
                    @Override
                    public void onSuccess() {
                        setTimer();
                    }

                    @Override
                    public void onError(Exception e) {
                        // Local load failed, so the same view tries the remote URL, and either
                        // result still starts the countdown.
                        Picasso.get()
                                .load(imageRemoteUrlFinal)
                                .fit()
                                .centerCrop()
                                .into(internalSplashScreenImage, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        setTimer();
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        setTimer();
                                    }
                                });
                    }
                });


        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * super is never called, so the default back action does not run; back only finishes the
     * activity once the timer has expired.
     */
    @Override
    public void onBackPressed() {
        if (mIsBackKeyEnabled) {
            this.finish();
        }

    }

    /**
     * Called from the Picasso callbacks, which run on the main thread, so the Handler below binds
     * to the main looper.
     */
    private void setTimer() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long lOverallTimerTimeLeftMilliseconds = 3000L;

                    long lTimerStartTime = System.currentTimeMillis();
                    long lTimerElapsedTime = System.currentTimeMillis() - lTimerStartTime;
                    // Digit trace: at 1 ms, (3000-1)/1000 = 2 < 3 shows "3" and sets 2. At about
                    // 1001 ms, 1 < 2 shows "2". At about 2001 ms, 0 < 1 shows "1". Then the loop
                    // ends at 3000 ms.
                    long lSecondsLeft = 3;

                    while (lTimerElapsedTime < lOverallTimerTimeLeftMilliseconds) {
                        // Fraction of the countdown elapsed, from 0 up to just under 1; at 1500 ms
                        // it is 0.5.
                        float fPercentage = (float) (lTimerElapsedTime) / (float) (lOverallTimerTimeLeftMilliseconds);
                        updateTimerProgress(fPercentage);

                        if (lSecondsLeft > (lOverallTimerTimeLeftMilliseconds - lTimerElapsedTime) / 1000) {
                            updateTimerText(String.valueOf(lSecondsLeft));
                            lSecondsLeft = (lOverallTimerTimeLeftMilliseconds - lTimerElapsedTime) / 1000;
                        }

                        // The 10 ms sleep gives roughly a hundred progress updates per second,
                        // each posted to the UI thread.
                        Thread.sleep(10);
                        lTimerElapsedTime = System.currentTimeMillis() - lTimerStartTime;
                    }

                } catch (InterruptedException e) {
                    // An interruption only stops the animation early; the Handler still reveals
                    // the close button at 3000 ms.
                    e.printStackTrace();
                }
            }
        }).start();

        // Runs independently of the thread above, so the end state appears at 3000 ms even if the
        // animation lags or stops.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTimerLayout.setVisibility(View.GONE);
                mCloseBtn.setVisibility(View.VISIBLE);
                mIsBackKeyEnabled = true;
            }
        }, 3000L);
    }

    /**
     * Views may only be changed on the UI thread, so the new progress value is posted there
     * through runOnUiThread.
     */
    private synchronized void updateTimerProgress(final float percentage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTimer.setProgress(percentage);
            }
        });
    }

    private synchronized void updateTimerText(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Resetting alpha to 1 before the 900 ms fade makes each digit appear and fade out
                // before the next one arrives about 1000 ms later.
                mTimerText.setAlpha(1f);
                mTimerText.setText(text);
                mTimerText.animate().alpha(0f).setDuration(900).start();
            }
        });
    }
}
