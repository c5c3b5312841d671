/*
 * Shows the top-level notepads library and keeps it in step with the server. onResume registers a
 * receiver for three sync broadcasts. It then takes one of two paths. If the stored synced flag is
 * false, it runs a full sync: it binds SyncService and polls its progress into a dialog. Otherwise
 * it starts a diff sync when a push asked for one or the last sync is over a day old. When a sync
 * ends, the broadcast dismisses the matching dialog, starts media downloads and reloads the list.
 * The reload opens a note id taken from the intent by handleIntent, or skips straight to the only
 * notepad after login.
 */
package com.garlenor.threeclicks.activity;

import android.Manifest;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlenor.threeclicks.OnNoteSelectedListener;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.adapter.NotepadsAdapter;
import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.daogenerator.model.NoteDao;
import com.garlenor.threeclicks.dialog.DiffSyncSummaryDialog;
import com.garlenor.threeclicks.dialog.SyncInProgressDialog;
import com.garlenor.threeclicks.dialog.WorkInProgressDialog;
import com.garlenor.threeclicks.dialog.note.AudioParagraphDialog;
import com.garlenor.threeclicks.dialog.note.ImageParagraphDialog;
import com.garlenor.threeclicks.dialog.note.SurveyParagraphDialog;
import com.garlenor.threeclicks.dialog.note.TextParagraphDialog;
import com.garlenor.threeclicks.dialog.note.VideoParagraphDialog;
import com.garlenor.threeclicks.fragment.ImageParagraphFragment;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.sync.SyncService;
import com.garlenor.threeclicks.utils.EventLogger;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * onNoteSelected and onImageZoomed are the callbacks of the two implemented interfaces; both leave
 * this screen, for MainActivity or the gallery.
 */
public class NotepadsLibraryActivity extends Hilt_NotepadsLibraryActivity implements OnNoteSelectedListener, ImageParagraphFragment.OnImageZoomedListener {

    /**
     * Extra keys read by MainActivity; every path that opens a notepad or note here puts both.
     */
    public static final String PARENT_ID = "parent_id";
    public static final String ROOT_ID = "root_id";
    /**
     * Key in localRepository, not an intent extra: it picks the full-sync or the diff-sync path in
     * onResume.
     */
    public static final String IS_SYNCED = "is_synced";
    /**
     * Passed to Snackbar.make as a custom duration in milliseconds, so the denied-permission bar
     * stays for 10 seconds.
     */
    public static final int PERMISSION_DENIED_INFO_DURATION_MILLIS = 10000;

    /**
     * Key-value store for the flags this screen reads, such as is_synced, api_token,
     * last_sync_date and is_diff_sync_in_progress.
     */
    @Inject
    public LocalRepository localRepository;

    /**
     * Once created it is kept, so the null check in doOnNotSynchronizedAction creates the dialog
     * and its polling thread only the first time.
     */
    private SyncInProgressDialog mSyncInProgressDialog;
    /**
     * Set only by onServiceConnected; the poller reads it only while mSyncServiceBound is true.
     */
    private SyncService mSyncService;
    /**
     * Gates every unbindService call and is cleared after each one, so the receiver,
     * doOnSynchronizedAction and onDestroy never unbind the same connection twice.
     */
    private boolean mSyncServiceBound;

    private NotepadsAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private NoteDao mNoteDao;
    private LinearLayoutManager mLayoutManager;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Note id string from the launching intent; loadIntoListView hands it to openNote, which
     * clears it.
     */
    private String mObjectToOpenId;
    /**
     * Consumed once by skipLibraryIfOnlyOneNotepad, which resets it before acting.
     */
    private boolean isFromLoginActivity;
    /**
     * A value of "update" makes the next doOnSynchronizedAction start a diff sync and clear the
     * field.
     */
    private String mPushNotificationType;

    /**
     * Replaced by a fresh dialog each time a diff sync starts; dismissed by the diff-sync
     * broadcasts or in onResume once the stored in-progress flag is false.
     */
    private WorkInProgressDialog mDiffSyncInProgressDialog;

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started; the callback feeds the same two outcomes as
     * checkNotificationsPermissions.
     */
    private final ActivityResultLauncher<String> permissionLauncherSingle = registerForActivityResult(new ActivityResultContracts.RequestPermission(), (granted) -> {
        if (granted) {
            onPostNotificationPermissionGranted();
        } else {
            showNotificationPermissionDeniedInfo();
        }
    });

    /**
     * Passed to ThreeClicksHelper.startSyncService; the binder is cast to
     * SyncService.SyncServiceBinder to reach the running service.
     */
    private final ServiceConnection mSyncServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            SyncService.SyncServiceBinder binder = (SyncService.SyncServiceBinder) service;
            mSyncService = binder.getService();
            mSyncServiceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Only the flag is cleared; the stale mSyncService reference stays, but the poller
            // checks the flag before reading it.
            mSyncServiceBound = false;
        }
    };

    /**
     * Handles full-sync end, diff-sync end and diff-sync error; all three fall through to
     * loadIntoListView so the list shows what the sync wrote.
     */
    private final BroadcastReceiver syncBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("Received");

            String action = intent.getAction();
            if ("com.garlenor.threeclicks.utils.BROADCAST_SYNC".equals(action)) {
                if (mSyncInProgressDialog != null) {
                    mSyncInProgressDialog.dismiss();
                }

                // The full sync is over, so the binding is released here; clearing the flag keeps
                // onDestroy from unbinding again.
                if (mSyncServiceBound) {
                    unbindService(mSyncServiceConnection);
                    mSyncServiceBound = false;
                }
                int animationDuration = getResources().getInteger(
                        android.R.integer.config_mediumAnimTime);
                // Fades the list in from fully transparent to opaque over the platform's medium
                // animation time.
                mRecyclerView.setAlpha(0f);
                mRecyclerView.animate()
                        .alpha(1f)
                        .setDuration(animationDuration)
                        .setListener(null);

                // Starts downloading the files and media for the freshly synced data.
                ThreeClicksHelper.downloadFilesListElementsAndMediaFiles(NotepadsLibraryActivity.this, localRepository);

            } else if ("com.garlenor.threeclicks.utils.BROADCAST_DIFF_SYNC".equals(action)) {
                // Undoes what onRefresh did: stops the spinner and re-enables pull-to-refresh.
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);

                if (mDiffSyncInProgressDialog != null) {
                    mDiffSyncInProgressDialog.dismiss();
                }

                Bundle bundle = intent.getExtras();
                // Missing ints read as 0 and a missing id as 0L, so a broadcast without counts
                // shows no summary.
                boolean showDiffSyncSummaryDialog = bundle.getBoolean("show_diff_sync_summary_dialog", false);
                int insertedObjects = bundle.getInt("inserted_objects");
                int updatedObjects = bundle.getInt("updated_objects");
                int deletedObjects = bundle.getInt("deleted_objects");
                long pushNotificationNoteId = bundle.getLong("push_notification_note_id");
                // A push note takes precedence over the summary: for example, with push id 42 and
                // 3 inserted objects, only the note dialog opens.
                if (pushNotificationNoteId != 0L) {
                    String btnTxt = bundle.getString("push_notification_btn_txt");
                    String btnLink = bundle.getString("push_notification_btn_link");

                    displayNoteDialog(pushNotificationNoteId, btnTxt, btnLink);
                } else if (showDiffSyncSummaryDialog) {
                    // Shown only if something changed; counts 0/0/0 show nothing even when the
                    // summary was requested.
                    if (insertedObjects != 0 || updatedObjects != 0 || deletedObjects != 0) {
                        new DiffSyncSummaryDialog(NotepadsLibraryActivity.this, bundle).show();
                    }
                }

                ThreeClicksHelper.downloadFilesListElementsAndMediaFiles(NotepadsLibraryActivity.this, localRepository);
            } else if ("com.garlenor.threeclicks.utils.BROADCAST_DIFF_SYNC_ERROR".equals(action)) {
                // On error only the refresh control and dialog are reset; no downloads start, but
                // the list is still reloaded below.
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);

                if (mDiffSyncInProgressDialog != null) {
                    mDiffSyncInProgressDialog.dismiss();
                }
            }

            loadIntoListView();
        }
    };

    //region Lifecycle callbacks

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notepads_library);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(myToolbar);

        // Looks up an optional drawable by name at run time; getIdentifier returns 0 when none
        // exists, and the default background is kept.
        int backgroundResId = getResources().getIdentifier("app_background", "drawable", getPackageName());
        if (backgroundResId != 0) {
            getWindow().getDecorView().setBackgroundDrawable(ContextCompat.getDrawable(this, backgroundResId));
        }

        mSwipeRefreshLayout = findViewById(R.id.notepads_library_swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh is disabled and its spinner hidden while a modal dialog shows
                // progress; the DIFF_SYNC or DIFF_SYNC_ERROR broadcast re-enables it. Passes true
                // where the resume-triggered starts pass false.
                mSwipeRefreshLayout.setEnabled(false);
                mSwipeRefreshLayout.setRefreshing(false);
                mDiffSyncInProgressDialog = new WorkInProgressDialog(NotepadsLibraryActivity.this, getResources().getString(R.string.sync_title), getResources().getString(R.string.sync_description));
                mDiffSyncInProgressDialog.show();
                ThreeClicksHelper.startDiffSyncService(NotepadsLibraryActivity.this, true);
            }
        });

        mRecyclerView = findViewById(R.id.my_notepads_recycler_view);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new NotepadsAdapter(NotepadsLibraryActivity.this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is allowed only while the first item is fully visible, so
                // pulling down mid-list scrolls instead of syncing.
                if (mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });

        // Drag flags 0 disable moving items; swiping is allowed both ways, limited further by
        // getSwipeDirs.
        ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The adapter removes the swiped item itself; this activity does not reload the
                // list afterwards.
                mAdapter.removeNewsAtPosition(viewHolder.getAdapterPosition());
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (mAdapter.isNewsItem(viewHolder.getAdapterPosition())) {
                    return super.getSwipeDirs(recyclerView, viewHolder);
                } else {
                    // Only news items can be swiped away
                    return 0;
                }
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        mNoteDao = ThreeClicksApp.getDaoSession().getNoteDao();

        // Plain string concatenation, so the folder resource must start with a path separator to
        // land inside the files directory.
        String apkFolder = getFilesDir() + getResources().getString(R.string.three_clicks_folder);
        String appFile = "three_clicks.apk";

        // The folder DownloadAPKWorker writes to and the apk file name go to fileDeleter off the main thread.
        new AsyncTask<String, Void, Void>() {
            @Override
            protected Void doInBackground(String... strings) {
                ThreeClicksHelper.fileDeleter(strings[0], strings[1]);
                return null;
            }
        }.execute(apkFolder, appFile);

        // The version check runs only when online; offline launches skip it until the next
        // onCreate.
        if (ThreeClicksHelper.isNetworkConnectivity(this)) {
            ThreeClicksHelper.checkVersion(this, localRepository, false);
        }

        // Reads the extras before the first onResume, which uses mPushNotificationType,
        // mObjectToOpenId and isFromLoginActivity.
        handleIntent(getIntent());
    }

    /**
     * Runs on every resume. If already granted, it only logs; if a rationale is due, it shows the
     * settings snackbar; otherwise it asks the system, which is possible only from API 33 on.
     */
    private void checkNotificationsPermissions() {
        if (isPostNotificationsPermissionGranted()) {
            onPostNotificationPermissionGranted();
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                showNotificationPermissionDeniedInfo();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionLauncherSingle.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }
    }

    private boolean isPostNotificationsPermissionGranted() {
        // Below API 33 notification posting needs no runtime permission, so it counts as granted
        // and no request is ever made.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    private void goToAppSettings(Context context) {
        // Opens this app's system details page, addressed by a package: URI built from the
        // context's package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void showNotificationPermissionDeniedInfo() {
        // Anchored to the list; its action sends the user to app settings, where the permission
        // can be granted by hand.
        Snackbar snackbar = Snackbar.make(mRecyclerView, R.string.notification_permissions_denied_message, PERMISSION_DENIED_INFO_DURATION_MILLIS)
                .setAction(R.string.permissions_denied_settings_action, view -> goToAppSettings(NotepadsLibraryActivity.this));

        snackbar.show();
    }

    private void onPostNotificationPermissionGranted() {
        Timber.d("POST_NOTIFICATION permission granted");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The activity is reused, so the new extras replace the old ones; onResume, which follows,
        // acts on them.
        handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered here and unregistered in onPause, so broadcasts sent while paused are lost;
        // the flags read below let this screen catch up.
        IntentFilter intentFilter = new IntentFilter("com.garlenor.threeclicks.utils.BROADCAST_SYNC");
        intentFilter.addAction("com.garlenor.threeclicks.utils.BROADCAST_DIFF_SYNC");
        intentFilter.addAction("com.garlenor.threeclicks.utils.BROADCAST_DIFF_SYNC_ERROR");
        localBroadcastManager.registerReceiver(syncBroadcastReceiver, intentFilter);
        // If a diff sync ended while the receiver was off, its dialog would never be dismissed by
        // a broadcast, so it is closed here.
        if (!localRepository.getBoolean("is_diff_sync_in_progress", false)) {
            if (mDiffSyncInProgressDialog != null) {
                mDiffSyncInProgressDialog.dismiss();
            }
        }

        if (localRepository.getBoolean(IS_SYNCED, false)) {
            doOnSynchronizedAction();
        } else {
            doOnNotSynchronizedAction();
        }

        if (ThreeClicksHelper.isNetworkConnectivity(this)) {
            EventLogger.sendEvents(NotepadsLibraryActivity.this, localRepository);
        }

        // Clears the PDF folder on every resume, off the main thread.
        deletePDFFiles();

        checkNotificationsPermissions();
    }

    /**
     * Closes any leftover full-sync dialog and binding, then picks one action. A push request or
     * "update" push comes first, then a stale sync while online; otherwise the list simply loads.
     */
    private void doOnSynchronizedAction() {
        if (mSyncInProgressDialog != null) {
            mSyncInProgressDialog.dismiss();
        }

        if (mSyncServiceBound) {
            unbindService(mSyncServiceConnection);
            mSyncServiceBound = false;
        }

        // Defaults to 0 when no sync was recorded, so the elapsed time always exceeds a day and a
        // diff sync starts if online.
        long lastSyncDate = localRepository.getLong("last_sync_date", 0L);
        boolean startDiffSyncFromPush = localRepository.getBoolean("start_diff_sync_from_push_notification", false);
        if ("update".equals(mPushNotificationType) || startDiffSyncFromPush) {
            mPushNotificationType = null;
            // The stored push flag is cleared before starting so the same request is not repeated
            // on the next resume.
            localRepository.putBoolean("start_diff_sync_from_push_notification", false);
            mDiffSyncInProgressDialog = new WorkInProgressDialog(NotepadsLibraryActivity.this, getResources().getString(R.string.sync_title), getResources().getString(R.string.sync_description));
            mDiffSyncInProgressDialog.show();
            ThreeClicksHelper.startDiffSyncService(NotepadsLibraryActivity.this, false);
        } else if (System.currentTimeMillis() - lastSyncDate > DateUtils.DAY_IN_MILLIS && ThreeClicksHelper.isNetworkConnectivity(NotepadsLibraryActivity.this)) {
            // Last sync is older than one day
            mDiffSyncInProgressDialog = new WorkInProgressDialog(NotepadsLibraryActivity.this, getResources().getString(R.string.sync_title), getResources().getString(R.string.sync_description));
            mDiffSyncInProgressDialog.show();
            ThreeClicksHelper.startDiffSyncService(NotepadsLibraryActivity.this, false);

        } else {
            // No sync started, so the list is loaded now; in the other branches the sync's
            // broadcast reloads it.
            loadIntoListView();
        }
    }

    private void doOnNotSynchronizedAction() {
        // An empty stored token means no logged-in user; the full sync then gives way to logout.
        String apiToken = localRepository.getString("api_token", "");
        if (!apiToken.equals("")) {
            if (mSyncInProgressDialog == null) {
                mSyncInProgressDialog = new SyncInProgressDialog(this);
                mSyncInProgressDialog.show();

                // Created on the main thread, so the Handler posts to the main looper, where the
                // progress bar may be changed.
                final Handler handler = new Handler();
                final ProgressBar syncProgressBar = mSyncInProgressDialog.findViewById(R.id.sync_progress_bar);
                new Thread(new Runnable() {
                    public void run() {
                        // Polls every 100 ms and posts each read to the main thread, since the
                        // progress bar may only be touched there. The loop ends when the bar
                        // reaches its maximum, the dialog is dismissed (the sync ended, even
                        // short of the maximum) or the activity is destroyed.
                        while (syncProgressBar.getProgress() < syncProgressBar.getMax()
                                && mSyncInProgressDialog.isShowing() && !isDestroyed()) {
                            try {
                                Thread.sleep(100);
                                handler.post(new Runnable() {

                                    public void run() {
                                        if (mSyncServiceBound) {
                                            syncProgressBar.setProgress(mSyncService.getSyncProgress());
                                        }
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();
            }
            // Starts and binds the service unless already bound; the poller shows no progress
            // until onServiceConnected sets the flag.
            if (!mSyncServiceBound) {
                ThreeClicksHelper.startSyncService(NotepadsLibraryActivity.this, mSyncServiceConnection);
            }
        } else {
            ThreeClicksHelper.logout(this, localRepository);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with the registration in onResume, so the receiver never touches views while the
        // activity is paused.
        localBroadcastManager.unregisterReceiver(syncBroadcastReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The full sync may still be bound when the activity dies; unbinding here releases the
        // connection.
        if (mSyncServiceBound) {
            unbindService(mSyncServiceConnection);
            mSyncServiceBound = false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.notepads_library_activity_menu, menu);

        // Points the search view at SearchResultsActivity's searchable configuration, so submitted
        // queries open that activity.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        // Reaches the search view's inner text field through the appcompat resource id to recolour
        // its text.
        EditText searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        // Fully opaque white for both the hint and the typed text.
        searchEditText.setHintTextColor(Color.WHITE);
        searchEditText.setTextColor(Color.WHITE);

        searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(getApplicationContext(), SearchResultsActivity.class)));

        // Both callbacks return false, which lets SearchView carry out its default handling,
        // including launching the search on submit.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including unknown ids, is reported as handled by the return value below.
        switch (item.getItemId()) {
            case R.id.action_search: {
                Timber.d("action_search");

                // Search itself is carried out by the SearchView; this branch only records the
                // event.
                EventLogger.searchOpenEvent();
                break;
            }
            case R.id.action_settings: {
                Timber.d("Settings clicked");
                Intent settingsIntent = new Intent(this, SettingsActivity.class);
                startActivity(settingsIntent);
                break;
            }
        }

        return true;
    }

    //endregion

    @Override
    public void onNoteSelected(long parentId, long rootId) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(PARENT_ID, parentId);
        intent.putExtra(ROOT_ID, rootId);
        startActivity(intent);
    }

    @Override
    public void onImageZoomed(long noteId, String photoUri, String photoRemoteUrl) {
        // Forwards the zoomed image's note id, local URI and remote URL to the gallery helper.
        ThreeClicksHelper.openGalleryActivity(noteId, photoUri, photoRemoteUrl, NotepadsLibraryActivity.this);
    }

    //region Private methods

    private void loadIntoListView() {
        // Top-level notepads are the notes whose parent id is 0, sorted by stored position;
        // favourites use the locale-aware Collator by title; new items keep query order.
        List<Note> notepadsList = mNoteDao.queryBuilder().where(NoteDao.Properties.Parent_id.eq(0)).list();
        final Comparator<Note> titleComparator = new Comparator<Note>() {
            public int compare(Note note1, Note note2) {
                return Collator.getInstance().compare(note1.getTitle(), note2.getTitle());
            }
        };

        Collections.sort(notepadsList, new Comparator<Note>() {
            @Override
            public int compare(Note note, Note nextNote) {
                return note.getPosition().compareTo(nextNote.getPosition());
            }
        });

        List<Note> favoritesList = mNoteDao.queryBuilder().where(NoteDao.Properties.Is_favourite.eq(true)).list();
        Collections.sort(favoritesList, titleComparator);

        List<Note> notesList = mNoteDao.queryBuilder().where(NoteDao.Properties.Is_new.eq(true)).list();


        // The adapter receives the three lists together and builds its rows from them.
        mAdapter.submitData(notepadsList, favoritesList, notesList);

        // A pending note id wins over the single-notepad shortcut; the shortcut is tried only when
        // no id is pending.
        if (mObjectToOpenId != null) {
            openNote(mObjectToOpenId);
        } else {
            skipLibraryIfOnlyOneNotepad();
        }
    }

    private void skipLibraryIfOnlyOneNotepad() {
        // Fewer than 3 adapter items is taken as at most one notepad, read from position 1. The
        // flag is cleared first, so the shortcut runs at most once per login.
        if (mAdapter.getItemCount() < 3 && isFromLoginActivity) {
            isFromLoginActivity = false;
            Note note = mAdapter.getItem(1);
            if (note != null) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra(PARENT_ID, note.getId());
                intent.putExtra(ROOT_ID, note.getRoot_id());
                // Navigation is held back while either version dialog is showing, so those dialogs
                // stay visible.
                if ((mNewVersionDialog == null || !mNewVersionDialog.isShowing()) &&
                        (mForceNewVersionDialog == null || !mForceNewVersionDialog.isShowing())) {
                    startActivity(intent);
                }
            }
        }
    }

    private void openNote(String objectToOpen) {
        // Cleared before opening so later list loads don't open the same note again, nor retry an
        // id that is not a number.
        mObjectToOpenId = null;
        try {
            // The id is parsed as a long; a non-numeric id is caught below and nothing opens, and
            // an unknown id loads null.
            Note note = ThreeClicksApp.getDaoSession().getNoteDao().load(Long.parseLong(objectToOpen));
            if (note != null) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra(PARENT_ID, note.getId());
                intent.putExtra(ROOT_ID, note.getRoot_id());
                startActivity(intent);
            }
        } catch (NumberFormatException exc) {
            exc.printStackTrace();
        }
    }

    private void displayNoteDialog(long noteId, String btnText, String btnUrl) {
        // Only notes of type "paragraph" get a dialog, and only for the five content types below;
        // anything else, or a missing note, shows nothing.
        Note note = ThreeClicksApp.getDaoSession().getNoteDao().queryBuilder().where(NoteDao.Properties.Id.eq(noteId)).unique();
        if (note != null) {
            Bundle bundle = new Bundle();
            String type = note.getType();
            if ("paragraph".equals(type)) {
                String contentType = note.getContent_type();
                bundle.putString("content_value", note.getContent_value());
                bundle.putString("author", note.getAuthor());
                bundle.putString("certified_by", note.getCertified_by());
                bundle.putString("created_at", note.getCreated_at());
                bundle.putString("updated_at", note.getUpdated_at());
                bundle.putString("title", note.getTitle());
                bundle.putBoolean("title_hidden", note.getTitle_hidden());
                bundle.putLong("note_id", note.getId());
                // The push button text and link ride along in the bundle for every paragraph
                // dialog.
                bundle.putString("push_notification_btn_link", btnUrl);
                bundle.putString("push_notification_btn_txt", btnText);

                if ("text".equals(contentType)) {
                    TextParagraphDialog textParagraphDialog = new TextParagraphDialog(this, bundle);
                    textParagraphDialog.show();
                } else if ("image".equals(contentType)) {
                    bundle.putString("photo_uri", note.getPhoto_uri());
                    bundle.putString("photo_remote_url", note.getContent_value());
                    bundle.putString("photo_link", note.getPhoto_link());
                    ImageParagraphDialog imageParagraphDialog = new ImageParagraphDialog(this, bundle);
                    imageParagraphDialog.show();
                } else if ("survey".equals(contentType)) {
                    bundle.putString("survey_question", note.getQuestion());
                    bundle.putString("survey_summary", note.getQuestion_summary());

                    SurveyParagraphDialog surveyParagraphDialog = new SurveyParagraphDialog(this, localRepository, bundle);
                    surveyParagraphDialog.show();
                } else if ("video".equals(contentType)) {
                    bundle.putString("video_thumbnail_uri", note.getVideo_thumbnail());
                    bundle.putString("video_thumbnail_remote_url", note.getVideo_thumbnail_remote_url());
                    // A null stored download id is passed on as 0.
                    long downloadId = 0L;
                    Long tempDownloadId = note.getDownload_id();
                    if (tempDownloadId != null) {
                        downloadId = tempDownloadId;
                    }
                    String workId = note.getDownload_file_work_id();
                    bundle.putLong("download_id", downloadId);
                    bundle.putString("download_file_work_id", workId);
                    VideoParagraphDialog videoParagraphDialog = new VideoParagraphDialog(this, bundle);
                    videoParagraphDialog.show();
                } else if ("audio".equals(contentType)) {
                    bundle.putString("audio_uri", note.getAudio_uri());
                    long downloadId = 0L;
                    Long tempDownloadId = note.getDownload_id();
                    if (tempDownloadId != null) {
                        downloadId = tempDownloadId;
                    }
                    String workId = note.getDownload_file_work_id();
                    bundle.putLong("download_id", downloadId);
                    bundle.putString("download_file_work_id", workId);

                    AudioParagraphDialog audioParagraphDialog = new AudioParagraphDialog(this, bundle);
                    audioParagraphDialog.show();
                }
            }
        }
    }

    private void handleIntent(Intent intent) {
        // Only ever set to true here; skipLibraryIfOnlyOneNotepad is what clears it.
        if (LoginActivity.CLASS_NAME.equals(intent.getStringExtra("last_activity"))) {
            isFromLoginActivity = true;
        }

        // Assigned even when the extra is absent, so a new intent without an id cancels any
        // pending one.
        mObjectToOpenId = intent.getStringExtra("object_to_open_id");

        mPushNotificationType = intent.getStringExtra("push_notification_type");
    }

    private void deletePDFFiles() {
        File filesDir = getFilesDir();
        // The pdf_files folder under the app's files directory, emptied on every resume.
        File pdfFilesDir = new File(filesDir, "pdf_files");

        new AsyncTask<File, Void, Void>() {
            @Override
            protected Void doInBackground(File... files) {
                ThreeClicksHelper.deleteFilesRecursively(files[0], true);
                return null;
            }
        }.execute(pdfFilesDir);
    }

    //endregion
}
