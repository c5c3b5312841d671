/*
 * Walks the main page screen through the two synced notebooks, checking which fragment each note
 * becomes and how tiles, back and up move between pages. Every page fragment is tagged with its
 * note id, so the shown helper finds it by that tag, checks its class and checks that its view is
 * on screen. Setup syncs once before each test. The downloads that sync queued run only when a
 * test calls runDownloads, so a test can see a page both before and after its files exist. Each
 * navigation is followed by idle so transactions and fades complete. The page events the app logs
 * to its database are read back to check the open and close sequence.
 */
package com.garlenor.threeclicks.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ServerTest;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Event;
import com.garlenor.threeclicks.fragment.AudioParagraphFragment;
import com.garlenor.threeclicks.fragment.CalculatorFragment;
import com.garlenor.threeclicks.fragment.ContentFragment;
import com.garlenor.threeclicks.fragment.FilesListFragment;
import com.garlenor.threeclicks.fragment.ImageParagraphFragment;
import com.garlenor.threeclicks.fragment.LiveSearchListParagraphFragment;
import com.garlenor.threeclicks.fragment.OneButtonFragment;
import com.garlenor.threeclicks.fragment.SearchParagraphFragment;
import com.garlenor.threeclicks.fragment.SurveyParagraphFragment;
import com.garlenor.threeclicks.fragment.TextParagraphFragment;
import com.garlenor.threeclicks.fragment.VideoParagraphFragment;
import com.garlenor.threeclicks.fragment.ZipParagraphFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivityTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Jan's notebooks synced as after his login. */
    @Before
    public void syncJansNotebooks() {
        // Robolectric creates a manifest's providers only on use; Picasso needs its own at once.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The test WorkManager takes the app's own configuration, so the queued downloads run
        // through the app's workers.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, ((ThreeClicksApp) app).getWorkManagerConfiguration());
        sync();
    }

    /** Runs the downloads the sync queued, as WorkManager does while the network is up. */
    private void runDownloads() {
        // Each pass marks every enqueued or running work's constraints as met. It returns true
        // only once none remain, so work that appears while others finish is driven to the end
        // too.
        waitFor(() -> {
            try {
                List<WorkInfo> works = WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING)).get();
                for (WorkInfo w : works) WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(w.getId());
                return works.isEmpty();
            } catch (Exception e) {
                // The lambda cannot throw the checked exceptions of Future.get, so they are
                // rethrown as a test failure.
                throw new AssertionError(e);
            }
        });
    }

    /** The page as the library or a tile link opens it. */
    private ActivityController<MainActivity> open(long page, long root) {
        // parent_id selects the page shown and root_id its notebook; for a notebook's front page
        // both are the same id.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("parent_id", page).putExtra("root_id", root)).setup();
        idle();
        return main;
    }

    /** Lets the page transactions and their fades run. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View shown(MainActivity main, long noteId, Class<? extends Fragment> type) {
        // Tags are the note id as text; a missing tag yields null, and the class check below then
        // fails the test.
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(noteId));
        assertEquals(type, fragment.getClass());
        assertTrue(noteId + " shown", fragment.requireView().isShown());
        return fragment.requireView();
    }

    private static String title(MainActivity main) {
        return String.valueOf(main.getSupportActionBar().getTitle());
    }

    private static String pageEvents() {
        StringBuilder events = new StringBuilder();
        for (Event e : ThreeClicksApp.getDaoSession().getEventDao().loadAll()) {
            // Only page, notebook and tile events are kept. Stored data containing
            // "event":"page_open","object_id":100 adds page_open 100, to the result, in loadAll
            // order.
            Matcher m = Pattern.compile("\"event\":\"((page|notebook|tile)_\\w+)\",\"object_id\":(\\d+)").matcher(e.getData());
            if (m.find()) events.append(m.group(1)).append(' ').append(m.group(3)).append(", ");
        }
        return events.toString();
    }

    @Test
    public void notebookPagesShowEachParagraphTypeAndTilesWalkThem() {
        // Downloads run before the page opens, so it is built with the synced files on disk.
        runDownloads();
        ActivityController<MainActivity> controller = open(100, 100);
        MainActivity main = controller.get();
        assertEquals("Kardiologia", title(main));
        shown(main, 105, OneButtonFragment.class);
        shown(main, 109, SearchParagraphFragment.class);
        shown(main, 110, LiveSearchListParagraphFragment.class);
        shown(main, 111, FilesListFragment.class);
        // Note 112 gets no fragment on the page; opening this notebook starts the splash screen
        // for it instead.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("112"));

        ImageView tile = shown(main, 101, OneButtonFragment.class).findViewById(R.id.tile_img_view);
        // The tile image loads asynchronously, so the tile is clicked only once it has a drawable.
        waitFor(() -> tile.getDrawable() != null);
        tile.performClick();
        idle();
        assertEquals("Leki", title(main));
        // The previous page's fragments are gone after the transition, so 105 is no longer found.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("105"));
        WebView text = shown(main, 102, TextParagraphFragment.class).findViewById(R.id.paragraph_text);
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("<p>Zażółć gęślą jaźń — dawkowanie leków.</p>"));
        shown(main, 103, AudioParagraphFragment.class);
        shown(main, 104, VideoParagraphFragment.class);

        main.onBackPressed();
        idle();
        assertEquals("Kardiologia", title(main));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("102"));
        shown(main, 105, OneButtonFragment.class).findViewById(R.id.tile_btn).performClick();
        idle();
        assertEquals("Narzędzia", title(main));
        shown(main, 106, SurveyParagraphFragment.class);
        shown(main, 107, CalculatorFragment.class);
        WebView page = shown(main, 108, ZipParagraphFragment.class).findViewById(R.id.paragraph_content);
        // The zip paragraph loads index.html from a folder in the files directory named by the
        // note id.
        assertEquals("file://" + new File(app.getFilesDir(), "108/index.html"), shadowOf(page).getLastLoadedUrl());

        shadowOf(main).clickMenuItem(android.R.id.home);
        idle();
        assertEquals("Kardiologia", title(main));
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // The final close events appear only after pause. Each navigation logs the old page's
        // close before the new page's open.
        controller.pause();
        assertEquals("page_open 100, notebook_open 100, tile_click 101, page_close 100, page_open 101, page_close 101, page_open 100, "
                + "tile_click 105, page_close 100, page_open 105, page_close 105, page_open 100, page_close 100, notebook_close 100, ", pageEvents());
    }

    /**
     * Native graphics decode real pixels, so sameAs below compares the actual images.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageShowsTheDownloadedFileOrElseTheRemoteOneOpensTheGalleryAndTellsItsAuthors() {
        MainActivity main = open(200, 200).get();
        ImageView image = shown(main, 202, ImageParagraphFragment.class).findViewById(R.id.paragraph_image);
        // The file is not downloaded yet at this point, so the drawable can only come from the
        // remote URL.
        waitFor(() -> image.getDrawable() != null);

        image.performClick();
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("202_photo", gallery.getStringExtra("image_uri_message"));
        assertEquals(server.baseUrl() + "/files/brain.png", gallery.getStringExtra("image_remote_url_message"));

        // A long press on the header opens the info dialog with the author, the certifier and the
        // update time.
        shown(main, 202, ImageParagraphFragment.class).findViewById(R.id.paragraph_header).performLongClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Author: Jan Kowalski", ((TextView) info.findViewById(R.id.author_txt_view)).getText().toString());
        assertEquals("Certified by: Zespół redakcyjny", ((TextView) info.findViewById(R.id.certified_by_txt_view)).getText().toString());
        assertEquals("Last updated: 2023-11-14 22:13:20", ((TextView) info.findViewById(R.id.updated_at_txt_view)).getText().toString());

        runDownloads();
        // With the file downloaded and the server stopped, the reopened page can show only the
        // local copy. Its bitmap must match the file decoded directly.
        server.stop();
        ImageView offline = shown(open(200, 200).get(), 202, ImageParagraphFragment.class).findViewById(R.id.paragraph_image);
        waitFor(() -> offline.getDrawable() != null);
        Bitmap downloaded = BitmapFactory.decodeFile(app.getFileStreamPath("202_photo").getPath());
        assertTrue(downloaded.sameAs(((BitmapDrawable) offline.getDrawable()).getBitmap()));
    }

    @Test
    public void splashscreenNoteShowsItsImageWithACountdownThenCloses() {
        // Opening notebook 100 starts the splash activity for note 112, and its intent names that
        // note's local file.
        Intent intent = shadowOf(open(100, 100).get()).getNextStartedActivity();
        assertEquals("112_splashscreen", intent.getStringExtra("splashscreen_uri"));
        InternalSplashScreenActivity splash = Robolectric.buildActivity(InternalSplashScreenActivity.class, intent).setup().get();
        TextView countdown = splash.findViewById(R.id.internal_splash_screen_timer_text);
        waitFor(() -> countdown.getText().length() > 0);
        assertNotNull(((ImageView) splash.findViewById(R.id.internal_splash_screen_image)).getDrawable());

        splash.onBackPressed();
        // Back is ignored while the countdown runs. The close button shows once the countdown
        // ends, and the timer is then hidden.
        assertFalse(splash.isFinishing());
        waitFor(() -> splash.findViewById(R.id.internal_splash_screen_close_btn).isShown());
        assertFalse(splash.findViewById(R.id.internal_splash_screen_timer_layout).isShown());
        splash.findViewById(R.id.internal_splash_screen_close_btn).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void recreatedPageKeepsItsBackStackAndAnEmptyPageShowsNothing() {
        ActivityController<MainActivity> controller = open(100, 100);
        // Selecting note 102 under root 100 pushes a page whose container, the view with id 102,
        // holds no children.
        controller.get().onNoteSelected(102, 100);
        idle();
        assertEquals(0, ((android.view.ViewGroup) controller.get().findViewById(102)).getChildCount());

        // Recreation keeps both back stack entries and the content fragment for 102, so back first
        // returns to page 100 and then finishes.
        MainActivity main = controller.recreate().get();
        idle();
        assertEquals(2, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(102, ((ContentFragment) main.getSupportFragmentManager().findFragmentByTag(ContentFragment.TAG)).getNoteId());
        main.onBackPressed();
        idle();
        shown(main, 105, OneButtonFragment.class);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
