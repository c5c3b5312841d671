/*
 * Builds a detail screen entirely from the intent that launched it. The title extra goes to the
 * toolbar and the name extra to a text view. The fields extra, a list of Parcelables, goes to a
 * RecyclerView through LiveSearchElementAdapter. The extra keys are constants of
 * LiveSearchListAdapter, so the sender and this receiver read the same names.
 */
package com.garlenor.threeclicks.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.adapter.LiveSearchElementAdapter;
import com.garlenor.threeclicks.adapter.LiveSearchListAdapter;

import java.util.ArrayList;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Shows one live search element: its name and its fields, whose rows start the dial, SMS, mail or
 * map action.
 */
@AndroidEntryPoint
public class LiveSearchElementActivity extends Hilt_LiveSearchElementActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_search_element);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra(LiveSearchListAdapter.TITLE_EXTRA));
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null only because the toolbar was installed as the action
        // bar on the line above. Swapping the two lines would throw NullPointerException.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        TextView name = findViewById(R.id.live_search_element_name);
        name.setText(getIntent().getStringExtra(LiveSearchListAdapter.NAME_EXTRA));

        // This is null when the intent lacks the extra, and the adapter receives it as is.
        ArrayList<Parcelable> fields = getIntent().getParcelableArrayListExtra(LiveSearchListAdapter.FIELDS_EXTRA);
        RecyclerView fieldsList = findViewById(R.id.live_search_element_fields);
        fieldsList.setAdapter(new LiveSearchElementAdapter(fields, this));
    }

    /**
     * Every menu item is reported as handled, so none reaches the superclass. Only the Up item
     * does anything: it calls onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }
}
