/*
 * Shows the stored help text under a toolbar whose up arrow acts like back.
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
 * Shows the help text the splash screen stored from the server's app data.
 */
@AndroidEntryPoint
public class HelpActivity extends Hilt_HelpActivity {

    @Inject
    public LocalRepository localRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // localRepository is injected inside super.onCreate, so it can be used only from this
        // point on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.help_screen_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        TextView help = findViewById(R.id.help_title_txt_view);
        // An absent help entry leaves the view empty, because the default is an empty string.
        help.setText(localRepository.getString(Consts.APP_DATA_HELP, ""));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        // Returning true for all items means no selection is passed on to the superclass.
        return true;
    }
}
