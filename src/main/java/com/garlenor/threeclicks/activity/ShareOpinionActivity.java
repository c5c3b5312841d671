/*
 * Shows the administrator's mail address and starts a mail to it when its row is tapped. The
 * address and the subject both come from the injected LocalRepository under Consts keys, read once
 * in onCreate. The click handler reuses those captured values, so a later change to the stored
 * values shows only after the screen is created again.
 */
package com.garlenor.threeclicks.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.databinding.ActivityShareBinding;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.utils.Consts;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Asks for the user's opinion: tapping the address starts a mail to the administrator with the
 * stored share subject.
 */
@AndroidEntryPoint
public class ShareOpinionActivity extends Hilt_ShareOpinionActivity {

    /**
     * Set by injection, which the Hilt base class runs when the context becomes available, before
     * onCreate reads it. Field injection needs a non-private field.
     */
    @Inject
    public LocalRepository localRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityShareBinding binding = ActivityShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setTitle(getString(R.string.share_opinion_screen_title));
        setSupportActionBar(binding.toolbar);
        // Non-null because the binding's toolbar was installed as the action bar on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        // Both values are read here, once. The lambda below captures these strings, not the
        // repository.
        final String mail = localRepository.getString(Consts.APP_DATA_ADMIN_EMAIL, "");
        final String subject = localRepository.getString(Consts.APP_DATA_SHARE_SUBJECT, "");
        binding.settingsContactMailAddress.setText(mail);
        // ContactActivity.startMail receives this activity plus the address and subject read
        // above.
        binding.settingsShareMailLayout.setOnClickListener(v -> ContactActivity.startMail(this, mail, subject));
    }

    /**
     * Every item counts as handled, and only Up triggers back navigation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }
}
