/*
 * Robolectric tests of GalleryActivity, which opens when image 202 on page 200 is tapped.
 * openGallery builds the page, taps the image, starts the gallery from the resulting intent and
 * waits until the zoomable view has a drawable. touch and pinch build multi-finger MotionEvents so
 * that zooming out can be driven. The tests check that the downloaded copy is shown when it exists
 * and the server's image is used when it does not, and that pinching far enough closes the gallery
 * and logs the expected events.
 */
package com.garlenor.threeclicks.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.garlenor.threeclicks.MediaTest;
import com.garlenor.threeclicks.R;
import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

public class GalleryActivityTest extends MediaTest {

    /** Jan's synced page 200, where a tap on image 202 opens the gallery. */
    private ActivityController<GalleryActivity> openGallery() {
        // Page 200 is its own root, so both extras carry 200.
        Intent page = new Intent(app, MainActivity.class).putExtra("parent_id", 200L).putExtra("root_id", 200L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, page).setup().get();
        idle(Duration.ofMillis(500));
        paragraph(main, 202).findViewById(R.id.paragraph_image).performClick();
        ActivityController<GalleryActivity> gallery = Robolectric.buildActivity(GalleryActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        PhotoView photo = gallery.get().findViewById(R.id.zoomed_image);
        // The image loads asynchronously, so the test waits for the drawable and then idles to let
        // layout finish.
        waitFor(() -> photo.getDrawable() != null);
        idle(Duration.ofMillis(100));
        return gallery;
    }

    /** Fingers at the given x positions; pointer 1 goes down or up with the index in the action. */
    private static void touch(View view, int action, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indices, so pointer 1 is always the second finger.
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 300;
            coords[i].pressure = 1;
        }
        long now = SystemClock.uptimeMillis();
        // The arguments after the coordinates are metaState, buttonState, x and y precision,
        // deviceId, edgeFlags, the touchscreen source and flags.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    /** Two fingers moving through the given distances apart, then lifted. */
    private static void pinch(View view, float... spans) {
        // The pointer index is encoded in the action's upper bits, so OR-ing this value into a
        // pointer action aims it at finger 1.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // The fingers sit symmetrically around x = 500; a span of 800 puts them at 100 and 900.
        touch(view, MotionEvent.ACTION_DOWN, 500 - spans[0] / 2);
        touch(view, MotionEvent.ACTION_POINTER_DOWN | second, 500 - spans[0] / 2, 500 + spans[0] / 2);
        for (float span : spans) touch(view, MotionEvent.ACTION_MOVE, 500 - span / 2, 500 + span / 2);
        float last = spans[spans.length - 1];
        touch(view, MotionEvent.ACTION_POINTER_UP | second, 500 - last / 2, 500 + last / 2);
        touch(view, MotionEvent.ACTION_UP, 500 - last / 2);
    }

    @Test
    public void imageOpensItsDownloadedFileZoomableAndPinchingBelowHalfClosesIt() throws Exception {
        sync();
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(
                WorkManager.getInstance(app).getWorkInfosForUniqueWork("DownloadImage_202_photo").get().get(0).getId());
        // The download is done once the file has content.
        waitFor(() -> app.getFileStreamPath("202_photo").length() > 0);
        // With the server stopped, the image can only come from the downloaded file.
        server.stop();

        ActivityController<GalleryActivity> gallery = openGallery();
        PhotoView photo = gallery.get().findViewById(R.id.zoomed_image);
        // 64 px, the intrinsic width of the served image.
        assertEquals(64, photo.getDrawable().getIntrinsicWidth());
        // Ending at 360 px leaves the gallery open, while ending at 340 px below closes it, so the
        // closing threshold lies between these two spans.
        pinch(photo, 800, 700, 360);
        assertFalse(gallery.get().isFinishing());
        pinch(photo, 800, 700, 340);
        assertTrue(gallery.get().isFinishing());
        // Pausing the gallery lets the close events be logged before they are read.
        gallery.pause();
        assertEquals(List.of("image_open 202", "page_open 200", "notebook_open 200", "page_close 200", "notebook_close 200"),
                events().stream().filter(e -> !e.startsWith("application")).skip(2).map(e -> e.replaceAll(" \\{.*", "")).collect(Collectors.toList()));
    }

    @Test
    public void missingLocalImageFallsBackToTheRemoteOne() throws Exception {
        sync();
        PhotoView photo = openGallery().get().findViewById(R.id.zoomed_image);
        // The download was never released, so no local file exists.
        assertFalse(app.getFileStreamPath("202_photo").exists());
        // The same 64 px image still appears, so it came from the server.
        assertEquals(64, photo.getDrawable().getIntrinsicWidth());
    }
}
