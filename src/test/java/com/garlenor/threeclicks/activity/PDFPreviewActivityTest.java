package com.garlenor.threeclicks.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ServerTest;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.sync.SyncService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PDFPreviewActivityTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void shareWritesTheResultPdfAndOffersIt() throws Exception {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, ((ThreeClicksApp) app).getWorkManagerConfiguration());
        repository().putString("api_token", server.issueToken("jan.kowalski@example.com"));
        repository().putString("user_name", "Jan Kowalski");
        Robolectric.buildService(SyncService.class).create().get().onBind(new Intent(app, SyncService.class));
        waitFor(() -> repository().getBoolean("is_synced", false));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("parent_id", 105L).putExtra("root_id", 100L)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.getSupportFragmentManager().findFragmentByTag("107_2").requireView().findViewById(R.id.question_toggle_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.calculator_result_share).performClick();
        Intent preview = shadowOf(main).getNextStartedActivity();
        System.out.println("PREVIEW " + preview + " " + preview.getExtras());
        PDFPreviewActivity pdf = Robolectric.buildActivity(PDFPreviewActivity.class, preview).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WebView web = pdf.findViewById(R.id.pdf_preview_web_view);
        System.out.println("HTML " + shadowOf(web).getLastLoadDataWithBaseURL().data.replaceAll("base64,[^\"]*", ""));
        System.out.println("WEB " + web.getWidth() + "x" + web.getHeight());
        shadowOf(pdf).clickMenuItem(R.id.action_share);
        waitFor(() -> shadowOf(pdf).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(pdf).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("CHOOSER " + chooser + " " + send + " " + send.getExtras() + " " + send.getFlags());
        File[] files = new File(app.getFilesDir(), "pdf_files").listFiles();
        for (File f : files) System.out.println("FILE " + f + " " + f.length() + " " + new String(Files.readAllBytes(f.toPath()), "ISO-8859-1").replaceAll("[^\\x20-\\x7e\\n]", "."));
    }
}
