/*
 * Reads the contact fields once in onCreate and binds them to two rows whose click lambdas capture
 * those values. Both launches go through startIntent, which swallows launch failures.
 */
package com.garlenor.threeclicks.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.utils.Consts;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

/**
 * Shows the contact e-mail and phone from the stored app data. Tapping the e-mail row starts a
 * mail with the contact subject, tapping the phone row opens the dialer.
 */
@AndroidEntryPoint
public class ContactActivity extends Hilt_ContactActivity {

    @Inject
    public LocalRepository localRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.contact_screen_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        // Missing values default to empty strings, which then flow unchanged into the mailto and
        // tel URIs.
        final String mail = localRepository.getString(Consts.APP_DATA_CONTACT_EMAIL, "");
        final String subject = localRepository.getString(Consts.APP_DATA_CONTACT_SUBJECT, "");
        final String phone = localRepository.getString(Consts.APP_DATA_PHONE, "");

        TextView mailAddress = findViewById(R.id.settings_contact_mail_address);
        mailAddress.setText(mail);
        // The listener captures the values read above, so later changes to the stored data appear
        // only after the activity is recreated.
        findViewById(R.id.settings_contact_mail_layout).setOnClickListener(v -> startMail(this, mail, subject));

        TextView phoneNumber = findViewById(R.id.settings_contact_phone_number);
        phoneNumber.setText(phone);
        // With phone "123" the URI is tel:123; ACTION_DIAL only prefills the dialer and does not
        // place the call.
        findViewById(R.id.settings_contact_phone_layout).setOnClickListener(v ->
                startIntent(this, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        // Always true, so every menu item is treated as handled.
        return true;
    }

    /**
     * Starts a mail to the address with the subject; also used by ShareOpinionActivity.
     */
    static void startMail(Context context, String address, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        // The address goes both into the mailto URI and into EXTRA_EMAIL, so it reaches mail apps
        // that read either one.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{ address });
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        startIntent(context, intent);
    }

    /**
     * A device without a mail or phone app only logs the failure.
     */
    private static void startIntent(Context context, Intent intent) {
        // startActivity throws ActivityNotFoundException when no app handles the intent; catching
        // Exception here stops that from propagating to the caller.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Timber.e(e, "Cannot start intent");
        }
    }
}
