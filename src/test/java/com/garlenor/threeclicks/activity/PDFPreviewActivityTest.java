/*
 * A Robolectric test that follows a calculator result's share into the PDF preview. It first
 * checks the HTML loaded into the WebView: a header with the note title, the user name and the
 * timestamp, plus the answer and result rows. Sharing must then write a three-page PDF under
 * `pdf_files` and offer it through a chooser wrapping a read-granted `ACTION_SEND` of its
 * `content` URI, whose provider reports the file's name and size. A second share, with a plain
 * file blocking the folder, must start nothing and must leave no `PdfDocument` open.
 */
package com.garlenor.threeclicks.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.webkit.WebView;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ServerTest;
import com.garlenor.threeclicks.ThreeClicksApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Map;

import host.ShadowPdfDocument;

/**
 * Under Robolectric PdfDocument's natives do nothing (host.ShadowPdfDocument stands in), and a WebView
 * neither renders its page nor keeps its frame, so the test gives it the size a device would.
 */
public class PDFPreviewActivityTest extends ServerTest {

    @Test
    public void shareOfTheCalculatorResultWritesItsPdfAndOffersIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The Polish letters in the title are carried into the header as they are, and reach the
        // file name as plain "lodz".
        server.updateNote(107, "{\"title\":\"Ryzyko Łódź\"}");
        // The app's own WorkManager configuration is installed in test mode before the sync uses
        // it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, ((ThreeClicksApp) app).getWorkManagerConfiguration());
        // This user name is printed in the PDF header next to the note title.
        repository().putString("user_name", "Jan Kowalski");
        sync();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("parent_id", 105L).putExtra("root_id", 100L)).setup().get();
        // The clock runs one second so the page's fragments are attached before one is looked up
        // by tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.getSupportFragmentManager().findFragmentByTag("107_2").requireView().findViewById(R.id.question_toggle_btn).performClick();
        // Another second lets the calculator's result row update after the toggle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        main.findViewById(R.id.calculator_result_share).performClick();
        Intent preview = shadowOf(main).getNextStartedActivity();
        // The preview receives the timestamp it prints, so the expected date strings are built
        // from it and the test does not depend on the current time. The value is 0 if the extra is
        // absent.
        long timestamp = preview.getLongExtra(PDFPreviewActivity.PDF_TIMESTAMP_EXTRA, 0);
        PDFPreviewActivity pdf = Robolectric.buildActivity(PDFPreviewActivity.class, preview).setup().get();
        WebView web = pdf.findViewById(R.id.pdf_preview_web_view);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // In this pattern `kk` is the 1 to 24 hour of the day.
        assertTrue(html.contains("<div id=\"box\"><table><tr><td class=\"name-author\">Ryzyko Łódź<br><span>Jan Kowalski "
                + new SimpleDateFormat("dd-MM-yyyy kk:mm").format(timestamp) + "</span>"));
        assertTrue(html.contains("<td class=\"question\">Palenie</td><td class=\"ans\">1</td>"));
        assertTrue(html.contains("<td class=\"result_desc\">Niskie ryzyko</td><td class=\"result_points\">2</td>"));

        // Gives the WebView the 1075 by 4000 pixel frame a device would lay out, so the PDF is
        // drawn at that size.
        ReflectionHelpers.setField(web, "mRight", 1075);
        ReflectionHelpers.setField(web, "mBottom", 4000);
        shadowOf(pdf).clickMenuItem(R.id.action_share);
        // The PDF is written off the main thread, so the test waits until an activity has been
        // started.
        waitFor(() -> shadowOf(pdf).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(pdf).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        // The read grant lets the receiving app open the `content` URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The expected name is the title lowercased, with Polish letters turned to ASCII and the
        // space turned to an underscore, followed by the timestamp. The month and day in that
        // timestamp are not zero-padded.
        String name = "ryzyko_lodz_" + new SimpleDateFormat("yyyy_M_d_HH_mm_ss").format(timestamp) + ".pdf";
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.garlenor.threeclicks.FileProvider/pdf_files/" + name, uri.toString());

        // 4000 px scaled to the A4 width without margins (537.4 / 1075) take three pages.
        byte[] file = Files.readAllBytes(new File(app.getFilesDir(), "pdf_files/" + name).toPath());
        // ASCII decoding is enough to find the PDF header and the `MediaBox` tokens in the file.
        String text = new String(file, "US-ASCII");
        assertTrue(text.startsWith("%PDF-"));
        // With limit -1 trailing empty pieces are kept, so pieces minus one counts every 595 by
        // 841 `MediaBox`, which is one per page.
        assertEquals(3, text.split("/MediaBox \\[0 0 595 841]", -1).length - 1);
        // What the receiving app learns of the shared file through the provider.
        try (Cursor shared = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(shared.moveToFirst());
            assertEquals(name, shared.getString(shared.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // The provider's `SIZE` must equal the number of bytes actually written.
            assertEquals(file.length, shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)));
        }

        // With a file where the PDF folder belongs nothing can be written: nothing is offered and
        // the document is closed all the same.
        Map<?, ?> openDocuments = ReflectionHelpers.getStaticField(ShadowPdfDocument.class, "PAGES");
        // The shadow keeps open documents in its static `PAGES` map, so its size before the failed
        // share is the baseline.
        int open = openDocuments.size();
        File folder = new File(app.getFilesDir(), "pdf_files");
        Files.delete(new File(folder, name).toPath());
        Files.delete(folder.toPath());
        // A regular file where the folder should be makes the PDF output impossible to create.
        assertTrue(folder.createNewFile());
        shadowOf(pdf).clickMenuItem(R.id.action_share);
        Dialog working = ShadowDialog.getLatestDialog();
        // The working dialog closes when the failed attempt ends. Waiting for it ensures the
        // attempt is over before nothing-started is asserted.
        waitFor(() -> !working.isShowing());
        assertNull(shadowOf(pdf).peekNextStartedActivity());
        // An unchanged map size means the document opened for this attempt was closed despite the
        // failure.
        assertEquals(open, openDocuments.size());
    }
}
