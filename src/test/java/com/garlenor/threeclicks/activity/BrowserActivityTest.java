/*
 * Robolectric tests of BrowserActivity. A paragraph link opens the browser, which keeps loading
 * links to its own host and passes other links to the system. A file that a page leads to is
 * either queued with DownloadManager and then opened through the app's FileProvider, or, for a
 * plain PDF link, shown in PDFViewActivity. The helpers take the place of the WebView and
 * DownloadManager steps that shadows do not perform: tap feeds a link to the WebView client, load
 * feeds a served file to the download listener, and completeDownload writes the file and
 * broadcasts its completion.
 */
package com.garlenor.threeclicks.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garlenor.threeclicks.MediaTest;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.fragment.ContentFragment;
import com.rajat.pdfviewer.PdfRendererView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.time.Duration;

public class BrowserActivityTest extends MediaTest {

    private String pdf;

    @Before
    public void deviceStorage() {
        // As on a device, the public Download folder lies in external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        pdf = server.baseUrl() + "/files/ulotka.pdf";
    }

    /** The browser as a link in paragraph 102 opens it. */
    private ActivityController<BrowserActivity> browse(String url) {
        // note_id 102 ties the browser's logged events to that paragraph.
        return Robolectric.buildActivity(BrowserActivity.class, new Intent(app, BrowserActivity.class)
                .putExtra("url_address", url).putExtra("note_id", 102L)).setup();
    }

    private static WebView web(BrowserActivity browser) {
        return browser.findViewById(R.id.browser_web_view);
    }

    /** A tap on a link in the page, as the WebView hands it to its client. */
    private static boolean tap(BrowserActivity browser, String url) {
        // Every method of the proxy answers with the parsed Uri, so the client may only call
        // getUrl on it.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> Uri.parse(url));
        // True means the activity took the link itself; false lets the WebView load it in place.
        return shadowOf(web(browser)).getWebViewClient().shouldOverrideUrlLoading(web(browser), request);
    }

    /** The WebView loads the url; the stand-in server answers with a file, which goes to the download listener. */
    private static void load(BrowserActivity browser, String url) throws Exception {
        // A real request to the server provides the content type and length as the WebView would
        // learn them from the response headers.
        URLConnection answer = new URL(url).openConnection();
        // The user agent is "WebView", and a null content disposition means the server gives no
        // file-name header.
        shadowOf(web(browser)).getDownloadListener().onDownloadStart(url, "WebView", null, answer.getContentType(), answer.getContentLengthLong());
    }

    /** The system DownloadManager fetches the request to its destination and broadcasts the completion. */
    private void completeDownload(long id) throws Exception {
        // The shadow keeps each queued request under its id. The tests show ids starting at 0 in
        // the order the downloads were queued.
        DownloadManager.Request request = shadowOf(app.getSystemService(DownloadManager.class)).getRequest(id);
        // The destination is a file: URI, so it maps directly onto a local path.
        File file = new File(URI.create(shadowOf(request).getDestination().toString()));
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.copy(in, file.toPath());
        }
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The same broadcast the system sends, carrying the id that the activity's receiver
        // matches.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Lets the activity's receiver run and start the next activity before the test checks for
        // it.
        idle(Duration.ofMillis(100));
    }

    private static byte[] served(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void paragraphLinkOpensTheBrowserWhichKeepsItsHostAndPassesOthersOn() throws Exception {
        // Gives paragraph 102 a single link before syncing, so the page shows it.
        server.updateNote(102, "{\"content\":{\"type\":\"text\",\"value\":{\"text\":\"<a href='https://www.example.org/leki'>Leki</a>\"}}}");
        sync();
        MainActivity main = openPage();
        WebView text = paragraph(main, 102).findViewById(R.id.paragraph_text);
        WebViewClient links = shadowOf(text).getWebViewClient();

        // True shows the paragraph's client handled the link itself by starting the browser, which
        // the next line builds.
        assertTrue(links.shouldOverrideUrlLoading(text, "https://www.example.org/leki"));
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("https://www.example.org/leki", shadowOf(web(browser)).getLastLoadedUrl());
        assertTrue(events().contains("website_open 102 {site_url=https://www.example.org/leki}"));

        assertFalse(tap(browser, "https://example.org/dawkowanie"));
        assertNull(shadowOf(browser).getNextStartedActivity());
        // A foreign host and the app's own scheme both go out as a view intent carrying the same
        // data.
        for (String other : new String[]{"https://example.com/", "threeclicks://open?objectID=105"}) {
            assertTrue(tap(browser, other));
            assertEquals(other, shadowOf(browser).getNextStartedActivity().getDataString());
        }
        Intent own = new Intent(Intent.ACTION_VIEW, Uri.parse("threeclicks://open?objectID=105"));
        // The threeclicks scheme resolves to the splash screen, so a link passed on from the
        // browser comes back into the app.
        assertEquals(SplashScreenActivity.class.getName(), app.getPackageManager().resolveActivity(own, 0).activityInfo.name);

        // the app's own link in a paragraph opens that page in place
        assertTrue(links.shouldOverrideUrlLoading(text, "threeclicks://open?objectID=105"));
        idle(Duration.ofMillis(500));
        ContentFragment page = (ContentFragment) main.getSupportFragmentManager().findFragmentByTag(ContentFragment.TAG);
        // 105 is the objectID from the link.
        assertEquals(105, page.getNoteId());
    }

    /** A PDF viewer app on the device. */
    private ComponentName pdfViewer() throws Exception {
        // A package and class that exist only in the shadow package manager.
        ComponentName viewer = new ComponentName("org.example.pdf", "org.example.pdf.Viewer");
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        pdfs.addDataType("application/pdf");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        // The filter matches ACTION_VIEW with the default category and the PDF type, which is what
        // a view intent for the downloaded file needs.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
        return viewer;
    }

    @Test
    public void downloadLinkSavesThePdfAndOpensItWhilePdfLinkShowsItInThePdfView() throws Exception {
        ComponentName viewer = pdfViewer();
        BrowserActivity browser = browse(pdf + "?download=true").get();
        load(browser, pdf + "?download=true");
        // The toast confirms the download was queued rather than loaded in the WebView.
        assertEquals("Downloading file", ShadowToast.getTextOfLatestToast());
        // Id 0, the first download this test queued.
        completeDownload(0);
        Intent open = shadowOf(browser).getNextStartedActivity();
        assertEquals(viewer, app.getPackageManager().resolveActivity(open, 0).getComponentInfo().getComponentName());
        // The file is offered through the app's pdfFileProvider authority under its downloads
        // path, keeping the served name.
        assertEquals("content://com.garlenor.threeclicks.pdfFileProvider/downloads/ulotka.pdf", open.getDataString());
        // Reading through the content resolver returns exactly the bytes the server sends.
        assertArrayEquals(served(pdf), app.getContentResolver().openInputStream(open.getData()).readAllBytes());

        // The same PDF without the download flag makes the browser finish and start the PDF viewer
        // instead.
        load(browser, pdf);
        assertTrue(browser.isFinishing());
        PDFViewActivity pdfView = Robolectric.buildActivity(PDFViewActivity.class, shadowOf(browser).getNextStartedActivity()).setup().get();
        assertEquals("Document", pdfView.getSupportActionBar().getTitle());
        // The viewer fetches the document and shows a page view for each of its pages (ulotka.pdf has one).
        PdfRendererView document = pdfView.findViewById(R.id.pdfView);
        // The recycler view is null until the viewer has set it up, and it has no children until a
        // page is rendered.
        waitFor(() -> document.recyclerView != null && document.recyclerView.getChildCount() > 0);
        assertEquals(1, document.getTotalPageCount());
        assertEquals(1, document.recyclerView.getAdapter().getItemCount());
        assertEquals(1, document.recyclerView.getChildCount());
    }

    @Test
    public void downloadedFileNoAppCanOpenShowsTheError() throws Exception {
        BrowserActivity browser = browse(pdf + "?download=true").get();
        load(browser, pdf + "?download=true");
        completeDownload(0);
        // With no registered viewer the download still completes, but only the error toast
        // appears.
        assertEquals("No app can open this file.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(browser).getNextStartedActivity());
    }

    @Test
    public void twoDownloadsEachOpenTheirOwnFile() throws Exception {
        pdfViewer();
        BrowserActivity browser = browse(pdf + "?download=true").get();
        load(browser, pdf + "?download=true");
        // A second download is queued before either one completes and gets id 1.
        load(browser, server.baseUrl() + "/files/notatki.txt?download=true");

        // Completing the second download first opens the text file, so each completion is matched
        // by its id and not by queue order.
        completeDownload(1);
        assertEquals("content://com.garlenor.threeclicks.pdfFileProvider/downloads/notatki.txt", shadowOf(browser).getNextStartedActivity().getDataString());
        // One completion starts exactly one activity.
        assertNull(shadowOf(browser).getNextStartedActivity());
        completeDownload(0);
        assertEquals("content://com.garlenor.threeclicks.pdfFileProvider/downloads/ulotka.pdf", shadowOf(browser).getNextStartedActivity().getDataString());
    }

    @Test
    public void leavingTheBrowserDuringADownloadDropsItsReceiver() throws Exception {
        ActivityController<BrowserActivity> browser = browse(pdf + "?download=true");
        load(browser.get(), pdf + "?download=true");
        browser.pause().stop().destroy();
        // No receiver for download completion remains once the activity is destroyed.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).isEmpty());
    }
}
