/*
 * Drives the live-search list and element screens against the synced stub data. The list is
 * reached either from a search-results paragraph's contact button or from an intent carrying a
 * note id and a title. Typing into its input filters the rows, and the type helper reads those
 * rows back as text. Clicking a row starts the element screen, whose field rows each start an
 * outside action built from the field's value. The tests therefore check the intents those clicks
 * produce.
 */
package com.garlenor.threeclicks.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ServerTest;
import com.garlenor.threeclicks.adapter.LiveSearchElementAdapter;
import com.garlenor.threeclicks.adapter.LiveSearchListAdapter;
import com.garlenor.threeclicks.utils.ListElementFieldParcelable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchListActivityTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void syncJansNotebooks() {
        sync();
    }

    private LiveSearchListActivity open(Intent intent) {
        return Robolectric.buildActivity(LiveSearchListActivity.class, intent).setup().get();
    }

    /** Types the text and returns the rows shown, each a name and the matching value shown under it. */
    private static String type(LiveSearchListActivity list, String text, int rows) {
        ((EditText) list.findViewById(R.id.live_search_input)).setText(text);
        RecyclerView view = list.findViewById(R.id.live_search_list);
        // Filtering happens after the text change, so this waits until exactly the expected number
        // of children exist and no layout is pending. With rows of zero it waits for an empty
        // list.
        waitFor(() -> view.getChildCount() == rows && !view.isLayoutRequested());
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            TextView value = view.getChildAt(i).findViewById(R.id.matching_field_value_text);
            // The value line counts only when it is shown, so a match by name alone adds just the
            // name. A match by value adds name, a slash, then the value, as in the expected
            // strings below.
            shown.append(((TextView) view.getChildAt(i).findViewById(R.id.text)).getText())
                    .append(value.isShown() ? " / " + value.getText() : "").append("; ");
        }
        return shown.toString();
    }

    @Test
    public void listFiltersByFieldValueAndOpensAnElementWhoseFieldsStartTheirActions() {
        // Clicking the contact button of paragraph 110's search-results page records a started
        // activity, which is then built as the list.
        SearchResultsActivityTest.page100Paragraph("110").findViewById(R.id.contact_list_btn).performClick();
        LiveSearchListActivity list = open(shadowOf(app).getNextStartedActivity());
        assertEquals("Placówki", list.getSupportActionBar().getTitle());

        assertEquals("Przychodnia Centrum / Warszawa, ul. Prosta 1; ", type(list, "prosta", 1));
        ((RecyclerView) list.findViewById(R.id.live_search_list)).getChildAt(0).performClick();
        LiveSearchElementActivity element = Robolectric.buildActivity(LiveSearchElementActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("Placówki", element.getSupportActionBar().getTitle());
        assertEquals("Przychodnia Centrum", ((TextView) element.findViewById(R.id.live_search_element_name)).getText().toString());

        RecyclerView fields = element.findViewById(R.id.live_search_element_fields);
        StringBuilder started = new StringBuilder();
        for (int i = 0; i < fields.getChildCount(); i++) {
            fields.getChildAt(i).performClick();
            Intent action = shadowOf(element).getNextStartedActivity();
            started.append(action.getAction()).append(' ').append(action.getData()).append("; ");
            // The email action carries its address in EXTRA_EMAIL, which is why its data is the
            // bare mailto: scheme.
            if (i == 0) assertArrayEquals(new String[]{"centrum@example.org"}, action.getStringArrayExtra(Intent.EXTRA_EMAIL));
        }
        assertEquals(Intent.ACTION_SENDTO + " mailto:; " + Intent.ACTION_DIAL + " tel:+48 22 000 00 00; "
                + Intent.ACTION_SENDTO + " sms:+48 600 000 000; " + Intent.ACTION_VIEW + " geo:0,0?q=Warszawa%2C%20ul.%20Prosta%201; ", started.toString());
    }

    @Test
    public void namesMatchByWordPrefixWithoutAValueAndAnEmptyTextShowsAllSorted() {
        LiveSearchListActivity list = open(new Intent(app, LiveSearchListActivity.class).putExtra("note_id", 110L).putExtra("title", "Placówki"));

        // rzych lies inside Przychodnia but not at a word start, so nothing matches. miej starts
        // the second word of Szpital Miejski, and with no value matched that row shows only its
        // name.
        assertEquals("", type(list, "rzych", 0));
        assertEquals("Szpital Miejski; ", type(list, "miej", 1));
        assertEquals("Przychodnia Centrum; Szpital Miejski; ", type(list, "", 2));
    }

    @Test
    public void aRowReusedForAnAddressShowsItsIconAndTheMapSearchesTheWholeAddress() {
        ArrayList<ListElementFieldParcelable> fields = new ArrayList<>(List.of(new ListElementFieldParcelable("Uwagi", "Wejście od podwórza", 0),
                new ListElementFieldParcelable("Adres", "Kowalski & Syn, Prosta 1 #2", 4)));
        LiveSearchElementActivity element = Robolectric.buildActivity(LiveSearchElementActivity.class,
                new Intent(app, LiveSearchElementActivity.class).putParcelableArrayListExtra(LiveSearchListAdapter.FIELDS_EXTRA, fields)).setup().get();
        RecyclerView list = element.findViewById(R.id.live_search_element_fields);
        LiveSearchElementAdapter adapter = (LiveSearchElementAdapter) list.getAdapter();
        // One holder is created and bound twice to mimic recycling: first a plain field, then the
        // address field of type 4. The icon's visibility must therefore come from the second bind,
        // not be left over from the first.
        LiveSearchElementAdapter.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.mFieldIcon.getVisibility());

        row.itemView.performClick();
        // The whole address is percent-encoded into the geo query: spaces become %20, the
        // ampersand %26, the comma %2C and the hash %23, so no character cuts the query short.
        assertEquals("geo:0,0?q=Kowalski%20%26%20Syn%2C%20Prosta%201%20%232", shadowOf(element).getNextStartedActivity().getData().toString());
    }
}
