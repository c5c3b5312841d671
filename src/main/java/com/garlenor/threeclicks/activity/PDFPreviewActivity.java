/*
 * Shows an HTML preview in a WebView and shares it as a PDF. onCreate reads the asset calc.htm,
 * replaces its "#box-content" placeholder with the HTML passed in the intent, and loads the
 * result; the title and timestamp extras are kept for sharing. The share menu action starts a
 * CreatePDFTask over the WebView, and the task hands its file back through processPDF, which wraps
 * it in a FileProvider URI and opens a share chooser.
 */
package com.garlenor.threeclicks.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.utils.CreatePDFTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

@AndroidEntryPoint
public class PDFPreviewActivity extends Hilt_PDFPreviewActivity implements CreatePDFTask.CreatePDFTaskResponse {

    private static final int SHARE_REQUEST_CODE = 1;

    /**
     * Intent extra keys that the starting screen must use; HTML_RESULT_EXTRA is required, the
     * other two may be absent.
     */
    public static final String HTML_RESULT_EXTRA = "html_result_extra";
    public static final String NOTE_TITLE_EXTRA = "note_title_extra";
    public static final String PDF_TIMESTAMP_EXTRA = "pdf_timestamp_extra";


    private WebView mPdfPreviewWebView;
    private String mNoteTitle;
    private long mPDFTimestamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdfpreview);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.pdf_view_title));
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);


        mPdfPreviewWebView = findViewById(R.id.pdf_preview_web_view);
        mPdfPreviewWebView.setInitialScale(100);
        mPdfPreviewWebView.setScrollContainer(false);
        mPdfPreviewWebView.setVerticalScrollBarEnabled(false);
        mPdfPreviewWebView.setHorizontalScrollBarEnabled(false);
        // Returning true consumes only move events, so the preview cannot be scrolled or dragged
        // while taps still reach the WebView.
        mPdfPreviewWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });

        InputStream input = null;
        StringBuilder buf = new StringBuilder();
        try {
            // readLine strips line endings, so lines are joined with no newline; if the asset
            // cannot be read the buffer stays empty and the page loads blank.
            input = getAssets().open("calc.htm");
            BufferedReader in = new BufferedReader(new InputStreamReader(input));
            String line;
            while ((line = in.readLine()) != null) {
                buf.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the underlying stream is enough because the reader holds no other resource.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        Intent intent = getIntent();
        String htmlResult = intent.getStringExtra(HTML_RESULT_EXTRA);
        mNoteTitle = intent.getStringExtra(NOTE_TITLE_EXTRA);
        // A missing timestamp extra becomes 0.
        mPDFTimestamp = intent.getLongExtra(PDF_TIMESTAMP_EXTRA, 0);

        // String.replace substitutes every occurrence of the placeholder and throws
        // NullPointerException when htmlResult is null.
        String pdfRawText = buf.toString().replace("#box-content", htmlResult);
        mPdfPreviewWebView.loadDataWithBaseURL(null, pdfRawText, "text/html", "utf-8", null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pdfpreview_activity_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_share) {
            // A new task is created on each tap; the result arrives later through processPDF.
            new CreatePDFTask(this, this, mPdfPreviewWebView, mNoteTitle, mPDFTimestamp).execute();
        } else if (itemId == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }

    @Override
    public void processPDF(File fileToShare) {
        if (fileToShare != null) {
            // The authority must match a FileProvider declared by the app, and the file must lie
            // in one of its configured paths, otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri fileToShareUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", fileToShare);
            if (fileToShareUri != null) {
                Timber.d("fileToShareUri: " + fileToShareUri);
                Intent shareIntent = new Intent();
                // Lets the receiving app read the content URI without holding its own file
                // permission.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileToShareUri);
                shareIntent.setType("application/pdf");
                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_via)));
            }
        }
    }
}
