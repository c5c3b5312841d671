/*
 * Shows search results for notes and opens the chosen note. handleIntent picks the search from the
 * intent's action. A system search action matches every note. The custom action matches only the
 * descendants of the given root ids, using a recursive SQL query on new enough SQLite and an
 * id-collecting loop of queries otherwise. Each search maps its cursor rows into Note objects and
 * hands them to loadResultsIntoListView, which fills the adapter and switches between the list and
 * the empty view. onItemClick turns a clicked result into an intent, logs the click and starts the
 * target activity.
 */
package com.garlenor.threeclicks.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.adapter.searchresult.SearchResultAdapter;
import com.garlenor.threeclicks.adapter.searchresult.SearchResultItem;
import com.garlenor.threeclicks.daogenerator.model.List_element_fieldDao;
import com.garlenor.threeclicks.daogenerator.model.Live_search_list_elementDao;
import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.daogenerator.model.NoteDao;
import com.garlenor.threeclicks.databinding.ActivitySearchResultsBinding;
import com.garlenor.threeclicks.fragment.SearchParagraphFragment;
import com.garlenor.threeclicks.utils.Consts;
import com.garlenor.threeclicks.utils.EventLogger;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SearchResultsActivity extends Hilt_SearchResultsActivity {

    /**
     * Created in onCreate before any search runs, because loadResultsIntoListView toggles the list
     * and the empty view through it.
     */
    private ActivitySearchResultsBinding binding;
    /**
     * Must be set before handleIntent runs, since every search ends by submitting its results to
     * this adapter.
     */
    private SearchResultAdapter searchResultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySearchResultsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setTitle(this.getString(R.string.search_results_title));

        setSupportActionBar(binding.toolbar);
        // setSupportActionBar was just called, so getSupportActionBar is non-null here and in
        // handleIntent.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        // The click callback type requires a return value, so null is returned after forwarding
        // the item to onItemClick.
        searchResultAdapter = new SearchResultAdapter(item -> {
            onItemClick(item);
            return null;
        });

        binding.searchResultsList.setAdapter(searchResultAdapter);
        // The adapter is attached first so the results of the launching intent land in a visible
        // list.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent() keeps returning the launching intent, while the
        // new search replaces the adapter's list.
        handleIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves like back; the method returns true for every item,
        // consuming all menu clicks.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }

    private void handleIntent(Intent intent) {

        // Intents with any other action run no search, and the screen keeps whatever it showed
        // before.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            search(query);
        } else if (SearchParagraphFragment.ACTION_THREECLICKS_CUSTOM_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra("threeclicks_custom_search_input");
            String[] rootIds = intent.getStringArrayExtra("threeclicks_custom_search_root_ids");
            String searchResultText = intent.getStringExtra("search_result_text");
            //use the provided result text as title unless it is empty
            if (!"".equals(searchResultText)) {
                getSupportActionBar().setTitle(searchResultText);
            }
            // With an empty array no query runs and loadResultsIntoListView is never called, so
            // the list and empty view keep their inflated visibility.
            if (rootIds.length > 0) {
                // The recursive WITH query needs SQLite 3.8.3; older databases use the iterative
                // walk in searchBranch instead.
                if (ThreeClicksHelper.isDbVersionNewEnough(ThreeClicksHelper.getSqLiteVersion(), Consts.SQLITE_V_3_8_3)) {
                    searchBranchSQLiteV_3_8_3(query, rootIds);
                } else {
                    searchBranch(query, rootIds);
                }
            }

        }
    }

    /**
     * Searches every note. The LEFT JOINs yield one row per live search element and field, so
     * DISTINCT folds them back to one row per note. The query has no IN list, so buildQueryArgs
     * with no ids gives exactly the 8 patterns for the 8 LIKE placeholders. Each pattern wraps the
     * query in %, so a substring matches anywhere, and any % or _ typed by the user also acts as a
     * wildcard.
     */
    private void search(String query) {
        //search in note and live search note tile's
        Cursor c = ThreeClicksApp.getDaoSession().getDatabase().rawQuery("SELECT DISTINCT n." + NoteDao.Properties.Id.columnName + ", " +
                        "n." + NoteDao.Properties.Title.columnName + ", " +
                        "n." + NoteDao.Properties.Parent_id.columnName + ", " +
                        "n." + NoteDao.Properties.Root_id.columnName + ", " +
                        "n." + NoteDao.Properties.Type.columnName + ", " +
                        "n." + NoteDao.Properties.Content_type.columnName + " " +
                        "FROM NOTE n " +
                        " LEFT JOIN LIVE_SEARCH_LIST_ELEMENT j1 ON n." + NoteDao.Properties.Id.columnName +
                        " = j1." + Live_search_list_elementDao.Properties.Note_id.columnName +
                        " LEFT JOIN LIST_ELEMENT_FIELD j2 ON j1." + Live_search_list_elementDao.Properties.Id.columnName +
                        " = j2." + List_element_fieldDao.Properties.List_element_id.columnName +
                        " WHERE" +
                        " title LIKE ? OR tags LIKE ?" +
                        " OR ((content_type = 'text' OR content_type = 'audio') AND content_value LIKE ?)" +
                        " OR (content_type = 'calculator' AND (header LIKE ? OR footer LIKE ?))" +
                        " OR (content_type = 'survey' AND question LIKE ?)" +
                        " OR (j1.name LIKE ?)" +
                        " OR (j2.value LIKE ?)", buildQueryArgs(new String[0], query));

        // The finally block closes the cursor even if reading a column throws.
        try {
            List<Note> notes = new ArrayList<>();
            while (c.moveToNext()) {
                // Only the six selected columns are set; every other Note field keeps its default.
                Note note = new Note();

                note.setTitle(c.getString(c.getColumnIndex(NoteDao.Properties.Title.columnName)));
                note.setId(c.getLong(c.getColumnIndex(NoteDao.Properties.Id.columnName)));
                note.setParent_id(c.getLong(c.getColumnIndex(NoteDao.Properties.Parent_id.columnName)));
                note.setRoot_id(c.getLong(c.getColumnIndex(NoteDao.Properties.Root_id.columnName)));
                note.setType(c.getString(c.getColumnIndex(NoteDao.Properties.Type.columnName)));
                note.setContent_type(c.getString(c.getColumnIndex(NoteDao.Properties.Content_type.columnName)));

                notes.add(note);
            }

            // true marks these items as a full search, so onItemClick logs searchClickEvent for
            // them.
            loadResultsIntoListView(notes, query, true);
        } finally {
            c.close();
        }
    }

    /**
     * Fallback for SQLite older than 3.8.3: it collects descendant ids level by level, then runs
     * one filtered query over them.
     */
    private void searchBranch(String query, String[] rootIds) {
        List<String> noteIds = new ArrayList<>();
        //collect the ids of all descendants of the given roots
        findNotesToSearch(rootIds, noteIds);
        //search in notes
        if (noteIds.size() > 0) {
            searchInNotes(query, noteIds.toArray(new String[0]));
        }
    }

    /**
     * Appends the ids of all descendants of ids, one tree level per call, excluding ids
     * themselves. For example, with root 1, children 2 and 3, and grandchild 4 under 2: the first
     * call adds [2,3], the second adds [4], and the third finds nothing and stops, giving [2,3,4].
     * The recursion is as deep as the tree.
     */
    private void findNotesToSearch(String[] ids, List<String> result) {
        Cursor c = ThreeClicksApp.getDaoSession().getDatabase().rawQuery("SELECT " + NoteDao.Properties.Id.columnName +
                        " FROM note" +
                        " WHERE " + NoteDao.Properties.Parent_id.columnName +
                        " IN " + "(" + makePlaceholders(ids.length) + ")",
                ids);

        List<String> localResult = new ArrayList<>();

        try {
            while (c.moveToNext()) {
                // Ids are kept as strings because rawQuery binds its arguments as a String array.
                localResult.add(String.valueOf(c.getLong(c.getColumnIndex(NoteDao.Properties.Id.columnName))));
            }
        } finally {
            c.close();
        }

        // An empty level ends the recursion; otherwise its ids become the parents queried in the
        // next call.
        if (localResult.size() > 0) {
            result.addAll(localResult);
            findNotesToSearch(localResult.toArray(new String[0]), result);
        }
    }

    /**
     * Matches only the notes whose ids are listed. The IN placeholders come before the LIKE
     * placeholders in the SQL text, so the arguments must list the ids first and then the 8
     * patterns, which is the order buildQueryArgs produces.
     */
    private void searchInNotes(String query, String[] ids) {
        Cursor c = ThreeClicksApp.getDaoSession().getDatabase().rawQuery("SELECT DISTINCT n." + NoteDao.Properties.Id.columnName + ", " +
                        "n." + NoteDao.Properties.Title.columnName + ", " +
                        "n." + NoteDao.Properties.Parent_id.columnName + ", " +
                        "n." + NoteDao.Properties.Root_id.columnName + ", " +
                        "n." + NoteDao.Properties.Type.columnName + ", " +
                        "n." + NoteDao.Properties.Content_type.columnName + " " +
                        "FROM note n LEFT JOIN LIVE_SEARCH_LIST_ELEMENT j1 " +
                        "ON n." + NoteDao.Properties.Id.columnName + " = j1." + Live_search_list_elementDao.Properties.Note_id.columnName +
                        " LEFT JOIN LIST_ELEMENT_FIELD j2 ON j1." + Live_search_list_elementDao.Properties.Id.columnName +
                        " = j2." + List_element_fieldDao.Properties.List_element_id.columnName +
                        " WHERE n." + NoteDao.Properties.Id.columnName +
                        " IN " + "(" + makePlaceholders(ids.length) + ")" +
                        " AND (title LIKE ? OR tags LIKE ?" +
                        " OR ((content_type = 'text' OR content_type = 'audio') AND content_value LIKE ?)" + " OR " +
                        "(content_type = 'calculator' AND (header LIKE ? OR footer LIKE ?))" + " OR " +
                        "(content_type = 'survey' AND question LIKE ?)" + " OR " +
                        "(j1.name LIKE ?) OR (j2.value LIKE ?))",
                buildQueryArgs(ids, query));

        try {
            List<Note> notes = new ArrayList<>();
            while (c.moveToNext()) {
                Note note = new Note();

                note.setTitle(c.getString(c.getColumnIndex(NoteDao.Properties.Title.columnName)));
                note.setId(c.getLong(c.getColumnIndex(NoteDao.Properties.Id.columnName)));
                note.setParent_id(c.getLong(c.getColumnIndex(NoteDao.Properties.Parent_id.columnName)));
                note.setRoot_id(c.getLong(c.getColumnIndex(NoteDao.Properties.Root_id.columnName)));
                note.setType(c.getString(c.getColumnIndex(NoteDao.Properties.Type.columnName)));
                note.setContent_type(c.getString(c.getColumnIndex(NoteDao.Properties.Content_type.columnName)));

                notes.add(note);
            }

            // false marks these results as a subtree search for the click logging.
            loadResultsIntoListView(notes, query, false);
        } finally {
            c.close();
        }
    }

    /**
     * Single-query subtree search. The anchor of the WITH query selects the direct children of the
     * roots, and the recursive part adds the children of each row already in descendants, so the
     * roots themselves are never matched. The columns searched by the WHERE clause are carried
     * through the CTE so they can be filtered after the joins. The root ids fill the IN
     * placeholders first, and the 8 patterns follow.
     */
    private void searchBranchSQLiteV_3_8_3(String query, String[] rootIds) {
        //search in child notes and note tiles
        Cursor c = ThreeClicksApp.getDaoSession().getDatabase().rawQuery("WITH descendants AS (" +
                        "SELECT " + NoteDao.Properties.Id.columnName + ", " + NoteDao.Properties.Parent_id.columnName +
                        ", " + NoteDao.Properties.Root_id.columnName + ", " + NoteDao.Properties.Title.columnName + ", " +
                        NoteDao.Properties.Type.columnName + ", " + NoteDao.Properties.Tags.columnName + ", " +
                        NoteDao.Properties.Content_type.columnName + ", " + NoteDao.Properties.Content_value.columnName + ", " +
                        NoteDao.Properties.Header.columnName + ", " +
                        NoteDao.Properties.Footer.columnName + ", " +
                        NoteDao.Properties.Question.columnName +
                        " FROM note WHERE " + NoteDao.Properties.Parent_id.columnName +
                        " IN " + "(" + makePlaceholders(rootIds.length) + ")" +
                        " UNION ALL " +
                        "SELECT n." + NoteDao.Properties.Id.columnName + ", n." + NoteDao.Properties.Parent_id.columnName +
                        ", n." + NoteDao.Properties.Root_id.columnName + ", n." + NoteDao.Properties.Title.columnName + ", n." +
                        NoteDao.Properties.Type.columnName + ", n." + NoteDao.Properties.Tags.columnName + ", n." +
                        NoteDao.Properties.Content_type.columnName + ", n." + NoteDao.Properties.Content_value.columnName + ", n." +
                        NoteDao.Properties.Header.columnName + ", n." +
                        NoteDao.Properties.Footer.columnName + ", n." +
                        NoteDao.Properties.Question.columnName +
                        " FROM descendants AS d " +
                        "JOIN note n ON d." + NoteDao.Properties.Id.columnName +
                        " = n." + NoteDao.Properties.Parent_id.columnName + ")" +
                        " SELECT DISTINCT  descendants." + NoteDao.Properties.Id.columnName +
                        ", " + " descendants." + NoteDao.Properties.Title.columnName +
                        ", " + " descendants." + NoteDao.Properties.Parent_id.columnName +
                        ", " + " descendants." + NoteDao.Properties.Root_id.columnName +
                        ", " + " descendants." + NoteDao.Properties.Type.columnName +
                        ", " + " descendants." + NoteDao.Properties.Content_type.columnName +
                        " FROM descendants " +
                        "LEFT JOIN LIVE_SEARCH_LIST_ELEMENT j1 ON descendants." + NoteDao.Properties.Id.columnName +
                        " = j1." + Live_search_list_elementDao.Properties.Note_id.columnName +
                        " LEFT JOIN LIST_ELEMENT_FIELD j2 ON j1." + Live_search_list_elementDao.Properties.Id.columnName +
                        " = j2." + List_element_fieldDao.Properties.List_element_id.columnName +
                        " WHERE title LIKE ? OR tags LIKE ?" +
                        " OR ((content_type = 'text' OR content_type = 'audio') AND content_value LIKE ?)" +
                        " OR (content_type = 'calculator' AND (header LIKE ? OR footer LIKE ?))" +
                        " OR (content_type = 'survey' AND question LIKE ?)" +
                        " OR (j1.name LIKE ?) OR (j2.value LIKE ?)",
                buildQueryArgs(rootIds, query));

        try {
            List<Note> notes = new ArrayList<>();
            while (c.moveToNext()) {
                Note note = new Note();

                note.setTitle(c.getString(c.getColumnIndex(NoteDao.Properties.Title.columnName)));
                note.setId(c.getLong(c.getColumnIndex(NoteDao.Properties.Id.columnName)));
                note.setParent_id(c.getLong(c.getColumnIndex(NoteDao.Properties.Parent_id.columnName)));
                note.setRoot_id(c.getLong(c.getColumnIndex(NoteDao.Properties.Root_id.columnName)));
                note.setType(c.getString(c.getColumnIndex(NoteDao.Properties.Type.columnName)));
                note.setContent_type(c.getString(c.getColumnIndex(NoteDao.Properties.Content_type.columnName)));

                notes.add(note);
            }

            // Like the fallback branch search, these results are flagged as a subtree search.
            loadResultsIntoListView(notes, query, false);
        } finally {
            c.close();
        }
    }

    /**
     * The query and the full-search flag travel inside each item so that onItemClick can log the
     * click later. Empty results hide the list and show the empty view; otherwise the list is
     * shown and the empty view is hidden.
     */
    private void loadResultsIntoListView(List<Note> notes, String query, boolean isFullSearch) {
        List<SearchResultItem> elements = SearchResultItem.Companion.mapNotes(notes, query, isFullSearch);
        searchResultAdapter.submitList(elements);

        if (notes.isEmpty()) {
            binding.searchResultsListViewEmpty.setVisibility(View.VISIBLE);
            binding.searchResultsList.setVisibility(View.GONE);
        } else {
            binding.searchResultsListViewEmpty.setVisibility(View.GONE);
            binding.searchResultsList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the note to open, builds the intent, logs the click by search kind and starts the
     * activity.
     */
    private void onItemClick(SearchResultItem searchResultItem) {
        Note note = searchResultItem.getNote();
        //tiles, roots and live search categories open themselves, other notes open their parent
        long noteIntId;
        String type = note.getType();
        String contentType = note.getContent_type();
        // For example, a tile with id 12 opens note 12, while a text note with id 30 under parent
        // 7 opens note 7 so that its container is shown.
        if ("tile".equals(type)
                || "root".equals(type)
                || "live_search".equals(contentType)) {
            noteIntId = note.getId();
        } else {
            noteIntId = note.getParent_id();
        }

        Intent intent = createOpenIntent(note, contentType, noteIntId);

        // The item's flag decides which event is logged: true for a full search, false for a
        // subtree search.
        if (searchResultItem.isFullSearch()) {
            EventLogger.searchClickEvent(noteIntId, searchResultItem.getQuery());
        } else {
            EventLogger.subtreeSearchClickEvent(noteIntId, searchResultItem.getQuery());
        }

        startActivity(intent);
    }

    /**
     * Builds a new intent that opens the note. It is not the one the activity was started with.
     */
    private Intent createOpenIntent(Note note, String contentType, long noteIntId) {
        Intent intent;
        long rootIntId = note.getRoot_id();
        String title = note.getTitle();
        // Live search notes open LiveSearchListActivity with their title and own id. Every other
        // note opens MainActivity at noteIntId, which is the parent for ordinary notes, together
        // with its root id.
        if ("live_search".equals(contentType)) {
            intent = new Intent(this, LiveSearchListActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("note_id", noteIntId);
        } else {
            //MainActivity gets loaded
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("parent_id", noteIntId);
            intent.putExtra("root_id", rootIntId);
        }
        return intent;
    }

    //bind arguments: the given ids followed by one LIKE pattern for each of the 8 searched columns
    private String[] buildQueryArgs(String[] ids, String query) {
        String[] args = new String[ids.length + 8];
        System.arraycopy(ids, 0, args, 0, ids.length);
        // For example, ids ["4","9"] and query "cat" give ["4","9","%cat%"] followed by seven more
        // "%cat%", 10 arguments in all.
        Arrays.fill(args, ids.length, args.length, "%" + query + "%");
        return args;
    }

    /**
     * Builds the comma-separated ? list for an IN clause; for example, len 3 gives "?, ?, ?". len
     * must be at least 1, because 0 makes the initial capacity negative and the StringBuilder
     * constructor throws; every caller checks for a non-empty array first.
     */
    private String makePlaceholders(int len) {
        StringBuilder sb = new StringBuilder(len * 2 - 1);
        sb.append("?");
        for (int i = 1; i < len; i++) {
            sb.append(", ?");
        }
        return sb.toString();
    }

}
