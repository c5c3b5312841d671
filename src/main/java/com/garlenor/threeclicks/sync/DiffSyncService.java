/*
 * Background service that fetches note changes made since the last stored sync time, page by page,
 * and applies them to the local database. Each started intent resets the created, updated and
 * deleted lists and requests page 1. Every response appends to those lists, then either requests
 * the next page or, after the last one, hands everything to DbWorker. Page 1 fixes the server's
 * last-modification stamp and its news, and a later page with a different stamp aborts with a
 * sync-error broadcast. The in-progress flag is set on each request and cleared on error, on
 * abort, or after DbWorker finishes.
 */
package com.garlenor.threeclicks.sync;

import android.content.Intent;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.jackson.response.NewsJson;
import com.garlenor.threeclicks.jackson.response.NoteJson;
import com.garlenor.threeclicks.jackson.response.SyncJsonResponse;
import com.garlenor.threeclicks.network.NetworkErrorsHandler;
import com.garlenor.threeclicks.network.RequestManager;
import com.garlenor.threeclicks.request.Requests;
import com.garlenor.threeclicks.request.SyncRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class DiffSyncService extends Hilt_DiffSyncService {

    private static String TAG = DiffSyncService.class.getName();
    /**
     * Accumulates notes across all pages; filled only by response callbacks and read once, by
     * DbWorker, after the last page.
     */
    private List<NoteJson> mNotesToInsert;
    private List<NoteJson> mNotesToUpdate;
    private List<NoteJson> mNotesToDelete;
    /**
     * Stamp taken from page 1; every later page must report the same value or the run is aborted.
     */
    private long mLastModification;
    /**
     * Recreated on each page request, so DbWorker uses the instance created for the last page.
     */
    private SyncHelper mSyncHelper;
    /**
     * Read from the start intent and returned unchanged in the success broadcast under the same
     * key.
     */
    private boolean mShowSummaryDialog;
    private NewsJson mNewsJson;

    @Inject
    public
    LocalRepository localRepository;

    public DiffSyncService(String name) {
        super(name);
    }

    public DiffSyncService() {
        super(TAG);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        Timber.d("DiffSyncService started");

        mShowSummaryDialog = intent.getBooleanExtra("show_diff_sync_summary_dialog", false);

        syncContent();
    }


    /**
     * The lists are reset only here, so each intent starts with empty lists and later pages reuse
     * them.
     */
    private void syncContent() {
        mNotesToInsert = new ArrayList<>();
        mNotesToUpdate = new ArrayList<>();
        mNotesToDelete = new ArrayList<>();

        int page = 1;

        getSyncContentPage(page);
    }


    private void getSyncContentPage(final int page) {
        mSyncHelper = new SyncHelper(this);

        // The stored time is in milliseconds and is divided by 1000 below with integer division,
        // e.g. 5500 becomes 5; with nothing stored the URL carries 0.
        long lastTimeSync = localRepository.getLong("last_sync_date", 0);
        localRepository.putBoolean("is_diff_sync_in_progress", true);

        lastTimeSync /= 1000;

        // The SYNC template takes the seconds value, and the page number is appended as a query
        // parameter.
        String url = getString(R.string.server) + getString(R.string.server_api) + String.format(Requests.SYNC.getUrl(), lastTimeSync) + "?page=" + page;

        Timber.d("sync url: %s", url);
        SyncRequest syncContentRequest = new SyncRequest(Requests.SYNC.getMethod(), url, new Response.Listener<SyncJsonResponse>() {
            @Override
            public void onResponse(SyncJsonResponse response) {
                Timber.d("Sync request received");

                int currentPage = response.getCurrent_page();
                int pages = response.getPages();

                mNotesToInsert.addAll(response.getData().getCreated());
                mNotesToUpdate.addAll(response.getData().getUpdated());
                mNotesToDelete.addAll(response.getData().getDeleted());

                // Only page 1 supplies the news and the reference stamp; later pages are compared
                // against it.
                if (currentPage == 1) {
                    mNewsJson = response.getData().getNews();
                    mLastModification = response.getLast_modification();
                }

                // sync changed in progress during sync response processing
                if (mLastModification != response.getLast_modification() && currentPage != 1) {
                    localRepository.putBoolean("is_diff_sync_in_progress", false);
                    Intent intent = new Intent("com.garlenor.threeclicks.utils.BROADCAST_DIFF_SYNC_ERROR");
                    LocalBroadcastManager.getInstance(DiffSyncService.this).sendBroadcast(intent);
                } else {

                    int nextPage = currentPage + 1;
                    // With pages = 3, pages 1 and 2 each request the next page, and page 3 gives
                    // nextPage 4 > 3, which starts DbWorker; if pages is 0, page 1 already
                    // finishes.
                    if (nextPage > pages) {
                        new DbWorker(mNotesToInsert, mNotesToDelete, mNotesToUpdate, mNewsJson).execute();
                    } else {
                        getSyncContentPage(nextPage);
                    }
                }
            }
        },
                new NetworkErrorsHandler(DiffSyncService.this, localRepository) {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        localRepository.putBoolean("is_diff_sync_in_progress", false);

                        Intent intent = new Intent("com.garlenor.threeclicks.utils.BROADCAST_DIFF_SYNC_ERROR");
                        LocalBroadcastManager.getInstance(DiffSyncService.this).sendBroadcast(intent);

                        super.onErrorResponse(volleyError);
                    }
                },
                this) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = super.getHeaders();
                // Adds the stored API token to every page request, or an empty string when none is
                // stored.
                headers.put("apitoken", localRepository.getString("api_token", ""));
                return headers;
            }
        };

        // 20000 ms initial timeout and one retry; Volley raises the timeout by timeout ×
        // multiplier, so the retry waits 20000 + 20000 × 1 = 40000 ms.
        syncContentRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1));
        // Volley delivers responses on the main thread, so the database writes are handed to
        // DbWorker's background thread.
        RequestManager.getInstance(getApplicationContext()).addToRequestQueue(syncContentRequest);
    }

    /**
     * Writes the collected changes in doInBackground, then on the main thread stores the new sync
     * time, clears the flag and broadcasts the counts.
     */
    class DbWorker extends AsyncTask<Void, Void, Void> {

        private List<NoteJson> mNotesToInsert;
        private List<NoteJson> mNotesToDelete;
        private List<NoteJson> mNotesToUpdate;
        private NewsJson mNews;

        public DbWorker(List<NoteJson> notesToInsert, List<NoteJson> notesToDelete, List<NoteJson> notesToUpdate, NewsJson newsJson) {
            mNotesToInsert = notesToInsert;
            mNotesToDelete = notesToDelete;
            mNotesToUpdate = notesToUpdate;
            mNews = newsJson;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Inserts and updates run first, then deletes, then news marking, so a note that is
            // both updated and deleted ends up deleted, and marking sees notes inserted in this
            // run.
            mSyncHelper.insertNotesToLocalDb(mNotesToInsert);
            mSyncHelper.updateNotesInLocalDb(mNotesToUpdate);
            mSyncHelper.deleteNotesFromLocalDb(mNotesToDelete);
            mSyncHelper.markNewNotes(mNews);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The new sync time is the device clock in milliseconds at completion, not the server
            // stamp.
            localRepository.putLong("last_sync_date", System.currentTimeMillis());
            localRepository.putBoolean("is_diff_sync_in_progress", false);

            Intent intent = new Intent("com.garlenor.threeclicks.utils.BROADCAST_DIFF_SYNC");
            intent.putExtra("inserted_objects", mNotesToInsert.size());
            intent.putExtra("updated_objects", mNotesToUpdate.size());
            intent.putExtra("deleted_objects", mNotesToDelete.size());

            // News extras are added only when page 1 carried news.
            if (mNews != null) {
                intent.putExtra("push_notification_note_id", mNews.getPopup_note());
                intent.putExtra("push_notification_btn_txt", mNews.getPopup_btn_text());
                intent.putExtra("push_notification_btn_link", mNews.getPopup_btn_link());
            }
            intent.putExtra("show_diff_sync_summary_dialog", mShowSummaryDialog);

            LocalBroadcastManager.getInstance(DiffSyncService.this).sendBroadcast(intent);
        }
    }
}
