/*
 * Robolectric tests of the search results screen, reached four ways. Those ways are the library
 * toolbar's `SearchView`, the search paragraph on notebook 100's first page, a plain
 * `ACTION_SEARCH` intent, and the custom search action while SQLite is reported as an older
 * version. Every test runs after the `@Before` sync has filled the database. The helpers build and
 * idle the results activity, read its row titles sorted, click a row by title and return the
 * activity it started, and join all logged event data into one string for `contains` checks.
 * Together they let each test assert which notes match, where a hit leads, and which events were
 * recorded.
 */
package com.garlenor.threeclicks.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Application;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ServerTest;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Event;
import com.garlenor.threeclicks.fragment.SearchParagraphFragment;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class SearchResultsActivityTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Jan's notebooks synced through the app's sync service, as after his login. */
    @Before
    public void syncJansNotebooks() {
        // Without this sync the database holds no notes, and every search would come back empty.
        sync();
    }

    /** A paragraph of notebook 100's first page: 109 searches below root 100, 110 is a live-search list. */
    static View page100Paragraph(String tag) {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates a manifest's providers only on use; the page's tiles need Picasso's.
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("parent_id", 100L).putExtra("root_id", 100L)).setup().get();
        // One second of clock lets the page's fragments attach, because `requireView` throws if a
        // fragment has no view yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Clearing the activities started while the page loaded means the next started activity is
        // one the test itself triggers.
        shadowOf(app).clearNextStartedActivities();
        return main.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    private void searchParagraph(String query) {
        // Paragraph "109" is the search paragraph rooted at notebook 100.
        View paragraph = page100Paragraph("109");
        ((EditText) paragraph.findViewById(R.id.search_input)).setText(query);
        paragraph.findViewById(R.id.search_icon).performClick();
    }

    private static SearchResultsActivity open(Intent intent) {
        SearchResultsActivity results = Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
        // Idling the main looper lets the query's results reach the list before any rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        return results;
    }

    private static List<String> search(String query) {
        return titles(open(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query)));
    }

    /** The titles of the rows shown, sorted. */
    private static List<String> titles(SearchResultsActivity results) {
        RecyclerView list = results.findViewById(R.id.search_results_list);
        List<String> titles = new ArrayList<>();
        // The loop stops at once when the list is hidden, so a hidden list yields an empty result.
        // Sorting makes the comparison independent of row order.
        for (int i = 0; i < list.getChildCount() && list.isShown(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        Collections.sort(titles);
        return titles;
    }

    private static Intent click(SearchResultsActivity results, String title) {
        RecyclerView list = results.findViewById(R.id.search_results_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Every laid-out row with the title is clicked, and `contentEquals` compares the
            // `CharSequence` without converting it first.
            if (title.contentEquals(((TextView) row.findViewById(R.id.title)).getText())) row.performClick();
        }
        // Returns null if no row matched, since then nothing was started.
        return shadowOf(results).getNextStartedActivity();
    }

    private static String events() {
        // The data is joined without a separator, so a `contains` check can match a fragment from
        // any single event.
        return ThreeClicksApp.getDaoSession().getEventDao().loadAll().stream().map(Event::getData).collect(Collectors.joining());
    }

    @Test
    public void librarySearchFindsNotesAcrossNotebooksAndOpensAHitsLiveSearchList() throws Exception {
        NotepadsLibraryActivity library = Robolectric.buildActivity(NotepadsLibraryActivity.class).setup().get();
        Menu menu = ((Toolbar) library.findViewById(R.id.toolbar)).getMenu();
        // Performing the item's action expands its `SearchView` so it can take a query.
        menu.performIdentifierAction(R.id.action_search, 0);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Robolectric's SearchManager has no searchable info: read it from the manifest as the system does.
        ComponentName component = new ComponentName(app, SearchResultsActivity.class);
        XmlPullParser xml = app.getPackageManager().getActivityInfo(component, PackageManager.GET_META_DATA)
                .loadXmlMetaData(app.getPackageManager(), "android.app.searchable");
        // The hidden static `getActivityMetaData` is called reflectively to parse the manifest's
        // searchable XML, as the system would.
        searchView.setSearchableInfo(ReflectionHelpers.callStaticMethod(SearchableInfo.class, "getActivityMetaData",
                from(Context.class, app), from(XmlPullParser.class, xml), from(ComponentName.class, component)));
        // Clearing first means the next started activity is the one the submitted query sends.
        shadowOf(app).clearNextStartedActivities();
        // Passing true submits the query as well as setting it.
        searchView.setQuery("ar", true);

        SearchResultsActivity results = open(shadowOf(app).getNextStartedActivity());
        assertEquals(Arrays.asList("Kalkulator ryzyka", "Kardiologia", "Narzędzia", "Placówki", "Udar"), titles(results));
        // Clicking "Placówki" opens a `LiveSearchListActivity` for note 110, with the hit's title
        // passed through.
        Intent list = click(results, "Placówki");
        assertEquals(LiveSearchListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(110, list.getLongExtra("note_id", 0));
        assertEquals("Placówki", list.getStringExtra("title"));
        assertTrue(events(), events().contains("\"event\":\"search_open\""));
        // The click event must carry object 110, and its data must include the filter string "ar".
        assertTrue(events(), events().contains("\"event\":\"search_click\",\"object_id\":110,") && events().contains("{\"filter_string\":\"ar\"}"));
    }

    @Test
    public void searchParagraphSearchesBelowItsRootsOnlyUnderItsResultText() {
        searchParagraph("ar");

        SearchResultsActivity results = open(shadowOf(app).getNextStartedActivity());
        assertEquals("Wyniki wyszukiwania", results.getSupportActionBar().getTitle());
        // Root 100 itself and notebook 200 are left out.
        assertEquals(Arrays.asList("Kalkulator ryzyka", "Narzędzia", "Placówki"), titles(results));
        // A hit that is not a list opens `MainActivity` at its parent page 105 within root 100.
        Intent page = click(results, "Kalkulator ryzyka");
        assertEquals(MainActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(105, page.getLongExtra("parent_id", 0));
        assertEquals(100, page.getLongExtra("root_id", 0));
        // The open event names the search paragraph 109, and the click event names the hit 105.
        assertTrue(events(), events().contains("\"event\":\"subtree_search_open\",\"object_id\":109"));
        assertTrue(events(), events().contains("\"event\":\"subtree_search_click\",\"object_id\":105,"));
    }

    @Test
    public void blankQueryStartsNoSearchAndNoMatchShowsTheEmptyText() {
        // A query made only of spaces starts no activity at all.
        searchParagraph("  ");
        assertNull(shadowOf(app).getNextStartedActivity());

        // With no match, the empty text is shown and the list is hidden.
        SearchResultsActivity results = open(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "zzz"));
        assertTrue(results.findViewById(R.id.search_results_list_view_empty).isShown());
        assertFalse(results.findViewById(R.id.search_results_list).isShown());
    }

    @Test
    public void searchMatchesTagsTextAudioCalculatorSurveyAndListFieldsOncePerNote() {
        assertEquals(Arrays.asList("Dawkowanie"), search("dawka"));
        // Both queries find the same single note.
        assertEquals(Arrays.asList("Dawkowanie"), search("jaźń"));
        assertEquals(Arrays.asList("Nagranie"), search("wykład"));
        // Two notes contain this text, and the sorted titles list them alphabetically.
        assertEquals(Arrays.asList("Ankieta", "Kalkulator ryzyka"), search("pomocn"));
        // Image, video and page paths are not searched.
        assertEquals(Collections.emptyList(), search("files"));
        // Both elements' e-mails match: one row.
        assertEquals(Arrays.asList("Placówki"), search("example.org"));
    }

    @Test
    public void olderSqliteWalksTheSubtreeLevelByLevelToTheSameResults() {
        // Reporting SQLite as 3.8.2 makes the search take the older path, which walks the subtree
        // one level at a time. The `finally` block puts null back so later tests are not affected
        // even if an assertion fails.
        ReflectionHelpers.setStaticField(ThreeClicksHelper.class, "SQLITE_VERSION", "3.8.2");
        try {
            // The custom action carries the query, the root ids as strings, and an empty result
            // text. With that empty text, the title falls back to `R.string.search_results_title`.
            SearchResultsActivity results = open(new Intent(SearchParagraphFragment.ACTION_THREECLICKS_CUSTOM_SEARCH)
                    .putExtra("threeclicks_custom_search_input", "ar")
                    .putExtra("threeclicks_custom_search_root_ids", new String[]{"100"})
                    .putExtra("search_result_text", ""));
            assertEquals(Arrays.asList("Kalkulator ryzyka", "Narzędzia", "Placówki"), titles(results));
            assertEquals(app.getString(R.string.search_results_title), results.getSupportActionBar().getTitle());
        } finally {
            ReflectionHelpers.setStaticField(ThreeClicksHelper.class, "SQLITE_VERSION", null);
        }
    }
}
