/*
 * Checks that the internal splash screen still lets the user leave when its image can't be shown.
 * The activity gets a local file name that was never downloaded and a remote URL the stub server
 * lacks. The test waits for the close button, then presses back and expects the screen to finish.
 */
package com.garlenor.threeclicks.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.garlenor.threeclicks.MediaTest;
import com.garlenor.threeclicks.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InternalSplashScreenActivityTest extends MediaTest {

    @Test
    public void splashWhoseImageCannotBeLoadedStillOffersClose() {
        // the image was never downloaded and the server no longer has it
        Intent intent = new Intent(app, InternalSplashScreenActivity.class)
                .putExtra("splashscreen_uri", "112_splashscreen").putExtra("splashscreen_remote_url", server.baseUrl() + "/files/gone.png");
        InternalSplashScreenActivity splash = Robolectric.buildActivity(InternalSplashScreenActivity.class, intent).setup().get();

        waitFor(() -> splash.findViewById(R.id.internal_splash_screen_close_btn).getVisibility() == View.VISIBLE);
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }
}
