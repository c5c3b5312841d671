/*
 * Shows the elements of a live search note and narrows them as the user types. The intent supplies
 * the title and the note id, and both go into the LiveSearchListAdapter that the RecyclerView
 * displays. Each text change ends in afterTextChanged, which hands the whole current input to the
 * adapter's filter. Filtering therefore always works on the full query, not only on the edited
 * range.
 */
package com.garlenor.threeclicks.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.adapter.LiveSearchListAdapter;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Lists the elements of a live search note ("note_id", titled by "title") and filters them as the
 * user types; a row opens LiveSearchElementActivity.
 */
@AndroidEntryPoint
public class LiveSearchListActivity extends Hilt_LiveSearchListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_search_list);

        String title = getIntent().getStringExtra("title");
        // A missing note_id reads as 0.
        long noteId = getIntent().getLongExtra("note_id", 0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        // Final so that the anonymous watcher below can capture it.
        final LiveSearchListAdapter adapter = new LiveSearchListAdapter(noteId, title, this);
        RecyclerView list = findViewById(R.id.live_search_list);
        list.setAdapter(adapter);

        EditText searchInput = findViewById(R.id.live_search_input);
        // Only afterTextChanged acts. TextWatcher requires the other two callbacks, so they are
        // left empty.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filter.filter filters off the main thread and publishes results back on it. A
                // newer request replaces one that has not yet started.
                adapter.getFilter().filter(s.toString());
            }
        });
    }

    /**
     * Every item counts as handled. Only Up does anything, by calling onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }
}
