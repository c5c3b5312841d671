/*
 * Displays the stored app name and about text under a toolbar whose up arrow behaves like the back
 * button.
 */
package com.garlenor.threeclicks.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.utils.Consts;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Shows the app name and the "about" text the splash screen stored from the server's app data.
 */
@AndroidEntryPoint
public class AboutActivity extends Hilt_AboutActivity {

    @Inject
    public LocalRepository localRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hilt fills localRepository during super.onCreate, so the reads below must stay after it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.about_screen_title));
        setSupportActionBar(toolbar);
        // The action bar is non-null here because setSupportActionBar was just called with the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        // App data is fetched only before the first login, so both texts may still be empty.
        TextView appName = findViewById(R.id.about_app_name_txt_view);
        // A missing key yields an empty string, which leaves the view blank instead of failing.
        appName.setText(localRepository.getString(Consts.APP_DATA_NAME, ""));
        TextView about = findViewById(R.id.about_txt_view);
        about.setText(localRepository.getString(Consts.APP_DATA_ABOUT, ""));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        // Returns true for every item, so no menu selection reaches the superclass.
        return true;
    }
}
