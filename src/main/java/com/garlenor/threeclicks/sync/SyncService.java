package com.garlenor.threeclicks.sync;

import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.daogenerator.model.NoteDao;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.jackson.response.GetNotebookContentJsonResponse;
import com.garlenor.threeclicks.jackson.response.GetUserNotepadsJsonResponse;
import com.garlenor.threeclicks.jackson.response.NoteJson;
import com.garlenor.threeclicks.jackson.response.NotepadJson;
import com.garlenor.threeclicks.network.NetworkErrorsHandler;
import com.garlenor.threeclicks.network.RequestManager;
import com.garlenor.threeclicks.request.GetNotebookContentRequest;
import com.garlenor.threeclicks.request.GetUserNotepadsRequest;
import com.garlenor.threeclicks.request.Requests;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

/**
 * Sync runs as a chain: notepad pages are downloaded and inserted, then each root notepad's notes
 * are fetched page by page and inserted. The end of the chain sets "is_synced" and sends
 * BROADCAST_SYNC.
 */
@AndroidEntryPoint
public class SyncService extends Hilt_SyncService {
	private         SyncHelper      mSyncHelper;
	/**
	 * Counts only notepads whose last notes page arrived or whose request failed. It is compared
	 * against mNotepadsToSynchronize.
	 */
	private         AtomicInteger   mSynchronizedNotepads;      // number of notepads being already synchronized
	private         AtomicInteger   mBundlesToInsert;           // number of bundles of notes to be inserted
	private         AtomicInteger   mInsertedBundles;           // number of inserted bundles of notes
	private         AtomicInteger   mNotepadsPagesToInsert;     // number of notepads pages to be inserted
	private         AtomicInteger   mInsertedNotepadsPages;     // number of inserted notepads pages
	/**
	 * Sum of note_count over all inserted notepads, used as the progress denominator. It grows on
	 * AsyncTask background threads while getSyncProgress reads it.
	 */
	private         AtomicInteger   mElementsToSync;            // total of elements to synchronize
	/**
	 * Stays 0 until getNotepadsContent counts the root rows, so completion checks before then
	 * compare against 0.
	 */
	private         int             mNotepadsToSynchronize;     // number of notepads to synchronize

	@Inject
	public LocalRepository localRepository;

	/**
	 * Passed to IntentService as the worker thread's name.
	 */
	private static String   TAG         = SyncService.class.getCanonicalName();
	/**
	 * Returned from onBind so bound clients can reach getSyncProgress.
	 */
	private final IBinder   mBinder     = new SyncServiceBinder();

	public class SyncServiceBinder extends Binder {
		public SyncService getService() {
			return SyncService.this;
		}
	}

	/**
	 * A no-argument constructor is required for the platform to instantiate the service.
	 */
	public SyncService() {
		super(TAG);
	}

	public SyncService(String name) {
		super(name);
	}

	/**
	 * This only queues the first request and returns. The rest of the sync continues in Volley
	 * callbacks and AsyncTasks.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		Timber.d("SyncService started");
		// begin synchronization
		syncNotepads();
	}

	/**
	 * Every bind also restarts a full sync, which wipes local content first.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		Timber.d("SyncService bound");
		// begin synchronization
		syncNotepads();
		return mBinder;
	}

	/**
	 * Returns the progress of current synchronization
	 *
	 * @return percentage of current synchronization progress
	 */
	public int getSyncProgress() {
		// Guards division by zero before any notepad is inserted. For example, 30 notes inserted
		// of 120 gives 25.
		if (mElementsToSync.get() == 0)    return 0;
		else                               return (int) (((double) mSyncHelper.getInsertedNotesCounter() / (double) mElementsToSync.get()) * 100f);
	}

	/**
	 * Begins the synchronization of all user's notepads to local application's database
	 */
	public void syncNotepads() {
		// set that synchronization has not been finished
		localRepository.putBoolean("is_synced", false);
		// delete content from local db
		ThreeClicksHelper.deleteContent(this);
		// set to zero the number of notepads being synchronized
		mNotepadsToSynchronize = 0;
		// Each sync replaces the counters with new objects instead of resetting the old ones.
		mSynchronizedNotepads = new AtomicInteger();
		mSynchronizedNotepads.set(0);
		// create and set to zero the number of bundles of notes which are going to be inserted
		// and number of inserted bundles
		mBundlesToInsert = new AtomicInteger();
		mInsertedBundles = new AtomicInteger();
		mBundlesToInsert.set(0);
		mInsertedBundles.set(0);
		// create and set to zero the number of pages which will be downloaded from user's notepads,
		// and number of downloaded pages
		mNotepadsPagesToInsert = new AtomicInteger();
		mInsertedNotepadsPages = new AtomicInteger();
		mNotepadsPagesToInsert.set(0);
		mInsertedNotepadsPages.set(0);
		// create and set number of elements to be synchronized (at start zero)
		mElementsToSync = new AtomicInteger();
		mElementsToSync.set(0);
		// initialize a helper for synchronization
		mSyncHelper = new SyncHelper(this);
		// set url to get user's notepads
		String url = getString(R.string.server) + getString(R.string.server_api) + Requests.GET_USER_NOTEBOOKS.getUrl();
		// download user's notepads
		getUserNotepadsPage(url, Requests.GET_USER_NOTEBOOKS.getMethod(), 0);
	}

	/**
	 * Executes a request to download user's notepads
	 *
	 * @param url      request's url
	 * @param method   request's method
	 * @param page     number of page to download
	 */
	private void getUserNotepadsPage(final String url, final int method, final int page) {
		String requestUrl = url;
		// Page 0 sends the bare url; later pages add a "page" query parameter.
		if (page > 0)    requestUrl += "?page=" + page;
		Timber.d("Request url: %s", url);

		// create request to get user's notepads
		GetUserNotepadsRequest request = new GetUserNotepadsRequest(method,
				requestUrl, new Response.Listener<GetUserNotepadsJsonResponse>() {
			@Override
			public void onResponse(GetUserNotepadsJsonResponse response) {
				Timber.d("Notepads page downloaded");
				// get response data
				List<NotepadJson> notepads = response.getData();
				// Pages are fetched one after another, since the next request is only queued from
				// this response.
				int currentPage = response.getCurrent_page();
				int totalPages = response.getPages();
				// increment number of notepads pages to insert
				mNotepadsPagesToInsert.incrementAndGet();
				// start separate task to insert notepads in a different thread
				new NotepadsInserter(totalPages, notepads).execute();
				// if current page is lower than total number of downloaded pages then download next page
				if (currentPage + 1 <= totalPages)    getUserNotepadsPage(url, method, currentPage + 1);
			}
		}, new NetworkErrorsHandler(this, localRepository) {
			@Override
			public void onErrorResponse(VolleyError error) {
				super.onErrorResponse(error);
				// No notepad content is requested after a failed page, so the sync ends here,
				// without "last_sync_date" as after a failed notes request.
				localRepository.putBoolean("is_synced", true);
				Intent syncIntent = new Intent("com.garlenor.threeclicks.utils.BROADCAST_SYNC");
				LocalBroadcastManager.getInstance(SyncService.this).sendBroadcast(syncIntent);
				Timber.d("Error while downloading notepads.");
			}
		}, this) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = super.getHeaders();
				// An empty token is sent if none is stored.
				headers.put("apitoken", localRepository.getString("api_token", ""));
				return headers;
			}
		};
		// 5000 ms initial timeout, with Volley's default retry count and backoff multiplier.
		request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// add request to request queue
		RequestManager.getInstance(getApplicationContext()).addToRequestQueue(request);
	}

	/**
	 * Executes a request to download notes
	 *
	 * @param url      request's url
	 * @param method   request's method
	 * @param page     number of page to download
	 */
	private void getUserNotesPage(final String url, final int method, final int page) {
		String requestUrl = url;
		if (page > 0)    requestUrl += "?page=" + page;
		Timber.d("Request url: %s", url);

		// create request to get user's notes
		GetNotebookContentRequest request = new GetNotebookContentRequest(method, requestUrl,
				new Response.Listener<GetNotebookContentJsonResponse>() {
					@Override
					public void onResponse(GetNotebookContentJsonResponse response) {
						Timber.d("Notes page downloaded");
						// get response data
						List<NoteJson> notes = response.getData();
						// The to-insert count is incremented before the inserter starts, so its
						// completion check already sees this bundle.
						int currentPage = response.getCurrent_page();
						int totalPages = response.getPages();
						// increment number of bundles to insert
						mBundlesToInsert.incrementAndGet();
						// start separate task to insert content into database in different thread
						new NotesInserter(notes).execute();
						// if current page is lower than total number of downloaded pages then download next page
						if (currentPage + 1 <= totalPages)    getUserNotesPage(url, method, currentPage + 1);
						else {
							// after download of user's notes content, check if all of user's notepads were synchronized
							if (mSynchronizedNotepads.incrementAndGet() == mNotepadsToSynchronize) {
								// all notes were synchronized, check if all inserter were correctly finished their work
								if (mInsertedBundles.get() == mBundlesToInsert.get())    finishSync();
							}
						}
					}
				}, new NetworkErrorsHandler(this, localRepository) {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A failed notepad request still counts as synchronized, so a failure on the last
				// notepad ends the sync, or the last pending inserter ends it. This path does not
				// record "last_sync_date".
				super.onErrorResponse(error);
				// check if last notebook is being synchronized and all inserters finished their work
				if (mSynchronizedNotepads.incrementAndGet() == mNotepadsToSynchronize &&
						mInsertedBundles.get() == mBundlesToInsert.get()) {
					// all notebooks are synchronized
					localRepository.putBoolean("is_synced", true);
					// now UI can inform user of finished synchronization process
					Intent syncIntent = new Intent("com.garlenor.threeclicks.utils.BROADCAST_SYNC");
					LocalBroadcastManager.getInstance(SyncService.this).sendBroadcast(syncIntent);
				}
				Timber.d("Error while downloading notepads.");
			}
		}, this) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = super.getHeaders();
				headers.put("apitoken", localRepository.getString("api_token", ""));
				return headers;
			}
		};
		request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// add request to request queue
		RequestManager.getInstance(getApplicationContext()).addToRequestQueue(request);
	}

	/**
	 * Gets the id of each notepad and requests its content to download
	 */
	private void getNotepadsContent() {
		// create query to get all notepads (root elements)
		String query = "select "+ NoteDao.Properties.Id.columnName +" from NOTE where " +
				NoteDao.Properties.Type.columnName+ " = ?";
		// execute query on local db
		Cursor c = ThreeClicksApp.getDaoSession().getDatabase().rawQuery(query, new String[]{"root"});
		// set how many notepads to synchronize
		mNotepadsToSynchronize = c.getCount();
		// With no notepads the loop below never runs, so sync ends here. The count is set before
		// any request is queued because the callbacks compare against it.
		if (mNotepadsToSynchronize == 0)    finishSync();
		// request to download each notepad's content
		while (c.moveToNext()) {
			long id = c.getLong(0);
			getNotepadContent(id);
		}
		c.close();
	}

	/**
	 * Requests notepad's content to download
	 */
	private void getNotepadContent(long root_id) {
		// set url to get notepad's content
		String url = getString(R.string.server) + getString(R.string.server_api) +
						String.format(Requests.GET_NOTEBOOK_CONTENT.getUrl(), root_id);
		// download user's notes
		getUserNotesPage(url, Requests.GET_NOTEBOOK_CONTENT.getMethod(), 0);
	}

	/**
	 * Inserts list of Notepads into local application's database
	 *
	 * @param notepadJsons list of notepads to be added
	 */
	private void insertNotepadsToLocalDb(List<NotepadJson> notepadJsons) {

		// An empty list adds nothing and leaves progress unchanged.
		for (NotepadJson noteJson : notepadJsons) {
			// add this notepad's notes count to number of elements to synchronize
			mElementsToSync.addAndGet(noteJson.getNote_count());

			Note notepad = new Note();
			notepad.setId(noteJson.getId());
			notepad.setType(noteJson.getType());
			notepad.setTitle(noteJson.getTitle());
			notepad.setTitle_hidden(noteJson.getTitle_hidden());
			notepad.setAuthor(noteJson.getAuthor());
			notepad.setPosition(noteJson.getPosition());
			notepad.setCertified_by(noteJson.getCertified_by());
			notepad.setVisibility(noteJson.getVisibility());
			notepad.setCreated_at(noteJson.getCreated_at());
			notepad.setUpdated_at(noteJson.getUpdated_at());
			notepad.setParent_id(noteJson.getParent_id());
			notepad.setRoot_id(noteJson.getRoot_id());

			// insert notepad into database
			ThreeClicksApp.getDaoSession().getNoteDao().insertInTx(notepad);

			Timber.d("New notepad inserted, id: " + notepad.getId() + ", Parent id: " + notepad.getParent_id());
		}
	}

	/**
	 * Sets proper variables of local repository when sync is finished and broadcast the information
	 */
	private void finishSync() {
		// all notebooks are synchronized
		localRepository.putBoolean("is_synced", true);
		// set time of synchronization
		long timestamp = System.currentTimeMillis();
		// Stored in epoch milliseconds.
		localRepository.putLong("last_sync_date", timestamp);
		// now UI can inform user of finished synchronization process
		Intent syncIntent = new Intent("com.garlenor.threeclicks.utils.BROADCAST_SYNC");
		LocalBroadcastManager.getInstance(this).sendBroadcast(syncIntent);
	}

	/**
	 * Inserts one page of notes off the main thread. onPostExecute runs on the main thread and
	 * performs the same completion steps as finishSync.
	 */
	class NotesInserter extends AsyncTask<Void, Void, Void> {
		private List<NoteJson> mNoteJsonList;

		public NotesInserter(List<NoteJson> noteJsonList) {
			mNoteJsonList = noteJsonList;
		}

		@Override
		protected Void doInBackground(Void... nothing) {
			mSyncHelper.insertNotesToLocalDb(mNoteJsonList);
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			// one bundle of notes has been inserted
			mInsertedBundles.incrementAndGet();
			// check if all bundles were inserted and all user's content was downloaded
			if (mSynchronizedNotepads.get() == mNotepadsToSynchronize) {
				if (mInsertedBundles.get() == mBundlesToInsert.get()) {
					// set that synchronization has been finished
					localRepository.putBoolean("is_synced", true);
					// set time of synchronization
					long timestamp = System.currentTimeMillis();
					localRepository.putLong("last_sync_date", timestamp);
					// now UI can inform user of finished synchronization process
					Intent syncIntent = new Intent("com.garlenor.threeclicks.utils.BROADCAST_SYNC");
					LocalBroadcastManager.getInstance(SyncService.this).sendBroadcast(syncIntent);
				}
			}
		}
	}

	/**
	 * Inserts one page of notepads. Fetching note content starts only after all notepad pages are
	 * inserted.
	 */
	class NotepadsInserter extends AsyncTask<Void, Void, Void> {
		private List<NotepadJson>   mNoteJsonList;
		private int                 mTotalPages;

		public NotepadsInserter(int totalPages, List<NotepadJson> noteJsonList) {
			mTotalPages = totalPages;
			mNoteJsonList = noteJsonList;
		}

		@Override
		protected Void doInBackground(Void... nothing) {
			insertNotepadsToLocalDb(mNoteJsonList);
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			// one page of notepads was inserted
			mInsertedNotepadsPages.incrementAndGet();
			// check if all notepads were inserted and start downloading content if true
			if (mTotalPages == 0 || mNotepadsPagesToInsert.get() == mInsertedNotepadsPages.get() &&
					mInsertedNotepadsPages.get() == mTotalPages) {
				getNotepadsContent();
			}
		}
	}
}
