/*
 * Shows one web page in a WebView whose toolbar title follows the page, and routes special links
 * and downloads. onCreate wires the WebView and reads the url and note id from the intent. It
 * loads the page only when no saved state is being restored. The download listener either starts a
 * DownloadManager download through FileDownloader, hands PDFs to PDFViewActivity, or loads the
 * url. Each download gets its own receiver that opens the finished file as a PDF through a
 * FileProvider uri. onResume and onPause log open and close events, and onDestroy unregisters
 * receivers still waiting.
 */
package com.garlenor.threeclicks.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.utils.EventLogger;
import com.garlenor.threeclicks.utils.FileDownloader;
import com.garlenor.threeclicks.utils.MyWebViewClient;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.HttpUrl;

import timber.log.Timber;

/**
 * @see "activity_browser.xml for layout"
 */

public class BrowserActivity extends Hilt_BrowserActivity {

    private static final String STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String DOWNLOAD_QUERY_PARAM = "download";
    private static final String TEL = "tel:";
    private static final String MAILTO = "mailto:";
    private static final String MIME_TYPE_PDF = "application/pdf";
    private static final String TRUE_STRING = "true";
    private static final String PDF_EXTENSION = ".pdf";

    /**
     * Address from the url_address extra, null when absent; it is also sent with the open event.
     */
    private String mUrl;
    private WebView mBrowserWebView;
    private MyWebViewClient myWebViewClient;
    /**
     * Note id from the note_id extra, 0 when absent, passed to both the open and close events.
     */
    private long mParentId;
    /**
     * Whole seconds set in onResume and sent with the close event in onPause; for example 5999 ms
     * integer-divides to 5.
     */
    private long mWebsiteOpenTimestamp;
    /**
     * Holds only the latest download's FileDownloader, because each downloadFile call replaces it.
     */
    public FileDownloader fileDownloader;
    /**
     * Receivers whose downloads have not yet broadcast completion; onDestroy unregisters whatever
     * is left.
     */
    private final List<BroadcastReceiver> mFileDownloadReceivers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // requireNonNull throws if no action bar exists; setSupportActionBar has just installed
        // one from the toolbar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        Intent intent = getIntent();

        mBrowserWebView = findViewById(R.id.browser_web_view);
        // Copies each page title the WebView reports into the toolbar.
        mBrowserWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                toolbar.setTitle(view.getTitle());
            }
        });

        mBrowserWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Returning true means the WebView does not load the url itself, though .pdf links
                // are loaded into this same view here. A url with a query after the extension,
                // such as doc.pdf?x=1, does not match and falls through.
                if (url.endsWith(PDF_EXTENSION)) {
                    view.loadUrl(url);
                    return true;
                } else if (url.startsWith(MAILTO)) {
                    // mailto and tel links go to an outside app when one resolves; otherwise they
                    // are silently dropped, and in both cases the WebView does not load them.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                    return true;
                }
                else if (url.startsWith(TEL)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                    return true;
                }

                // Links that use the app's own scheme are handed to whatever activity resolves
                // ACTION_VIEW for them.
                String threeClicksProtocolValue = getString(R.string.three_clicks_protocol);
                if (url.startsWith(threeClicksProtocolValue + "://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                    return true;
                }

                // Any other url gets the default WebViewClient behaviour.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        WebSettings webSettings = mBrowserWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);

        mUrl = intent.getStringExtra("url_address");
        mParentId = intent.getLongExtra("note_id", 0);

        if (mUrl != null) {
            // HttpUrl.parse returns null for anything that is not a well-formed http or https url,
            // and requireNonNull then throws NullPointerException.
            String domain = Objects.requireNonNull(HttpUrl.parse(mUrl)).host();
            myWebViewClient = new MyWebViewClient(this, domain);
            // A WebView keeps a single WebViewClient, so once a url is present MyWebViewClient
            // replaces the anonymous client set above.
            mBrowserWebView.setWebViewClient(myWebViewClient);
        }

        // On recreation the WebView restores its history from the bundle instead of reloading, and
        // the download listener is attached only on a fresh start.
        if (savedInstanceState != null) {
            mBrowserWebView.restoreState(savedInstanceState);
        } else {
            addDownloadListener();
            mBrowserWebView.loadUrl(mUrl);
            Timber.d("Load url: %s", mUrl);
        }
    }

    private void addDownloadListener() {
        mBrowserWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Uri uri = Uri.parse(url);
            // The query parameter is checked before the MIME type. a.pdf?download=true is
            // downloaded whatever its type, and the match is case-sensitive, so download=TRUE is
            // not. An application/pdf response otherwise opens PDFViewActivity and finishes this
            // screen, and anything else is loaded into the WebView.
            String downloadParam = uri.getQueryParameter(DOWNLOAD_QUERY_PARAM);
            if (TRUE_STRING.equals(downloadParam)) {
                Timber.d("Download url: %s", url);
                downloadFile(url, userAgent, mimetype);
            } else if (MIME_TYPE_PDF.equals(mimetype)) {
                startActivity(PDFViewActivity.Companion.createIntent(this, url));
                finish();
            } else {
                mBrowserWebView.loadUrl(url);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Steps back through the WebView's history first; the activity closes only when there is
        // no page to go back to.
        if (mBrowserWebView.canGoBack()) {
            mBrowserWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so one visit that is paused and resumed logs several open and
        // close pairs.
        EventLogger.websiteOpenEvent(mParentId, mUrl);
        mWebsiteOpenTimestamp = System.currentTimeMillis() / 1000L;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Sends the timestamp captured by the most recent onResume.
        EventLogger.websiteCloseEvent(mParentId, mWebsiteOpenTimestamp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The client exists only when a url was supplied; clear is called before the reference is
        // dropped.
        if (myWebViewClient != null) {
            myWebViewClient.clear();
            myWebViewClient = null;
        }

        if (fileDownloader != null) {
            fileDownloader = null;
        }

        // Downloads still running when the screen closes are no longer opened here.
        for (BroadcastReceiver receiver : mFileDownloadReceivers) {
            // Completed receivers have already removed themselves from the list, so each remaining
            // one is unregistered exactly once.
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // WebView history goes into the same bundle that onCreate and onRestoreInstanceState read
        // back.
        mBrowserWebView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mBrowserWebView.restoreState(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, so none reaches the superclass handler; only home has an
        // effect, acting like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    private void downloadFile(String url, String userAgent, String mimetype)
    {
        // Each call registers a new receiver for its own download, registered before the main
        // thread can deliver the completion. Each receiver removes itself after its download's
        // broadcast.
        fileDownloader = new FileDownloader(url, userAgent, mimetype);
        // The id returned by FileDownloader is the one the receiver matches against
        // EXTRA_DOWNLOAD_ID.
        BroadcastReceiver receiver = getFileDownloadReceiver(fileDownloader.downloadFile(this));
        mFileDownloadReceivers.add(receiver);

        // From API 33 a runtime receiver must state whether it is exported; EXPORTED lets
        // broadcasts from another package, such as DownloadManager's, reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    private BroadcastReceiver getFileDownloadReceiver(final long fileDownloadId) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Another download's completion is left to that download's receiver.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != fileDownloadId) {
                    return;
                }

                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    // Filtering by one id yields at most one row; an empty cursor skips opening,
                    // but the cursor is still closed.
                    Cursor c = manager.query(query);
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        // Only a successful download is opened; other statuses end silently.
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                            String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                            openFile(context, uriString);
                        }
                    }
                    c.close();
                }

                // The receiver unregisters after its download's broadcast, so it handles exactly
                // one completion.
                BrowserActivity.this.unregisterReceiver(this);
                // Removing the receiver keeps onDestroy from unregistering it a second time, which
                // would throw IllegalArgumentException.
                mFileDownloadReceivers.remove(this);
            }
        };

    }

    private void openFile(Context context, String uriString) {
        try {
            URI uri = new URI(uriString);
            File file = new File(uri);
            if (file.exists()) {

                // The authority must match a FileProvider declared for the app, and the file must
                // lie inside its configured paths, or getUriForFile throws
                // IllegalArgumentException.
                String authority = context.getPackageName() + ".pdfFileProvider";
                Uri fileUri = FileProvider.getUriForFile(context, authority, file);
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setDataAndType(fileUri, MIME_TYPE_PDF);
                // The read grant lets whichever app opens the content uri read the file.
                viewIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                PackageManager pm = context.getPackageManager();
                List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(viewIntent, PackageManager.MATCH_DEFAULT_ONLY);
                // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which is
                // what startActivity resolves against, so with none the toast is shown instead of
                // risking ActivityNotFoundException.
                boolean haveApp = resolveInfoList.size() > 0;

                // A directory at that path also gets the error toast.
                if (haveApp && file.isFile()) {
                    startActivity(viewIntent);
                } else {
                    Toast.makeText(context, R.string.file_opening_error, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, R.string.file_opening_error, Toast.LENGTH_SHORT).show();
            }
        } catch (URISyntaxException e) {
            // Only logged; the user sees no toast for a malformed uri.
            Timber.e(e, "Problem with converting file path URI");
        }
    }
}
