/*
 * Exercises the login screen end to end against the stub server. Which form sections appear
 * depends on the registration type the server reports. Before sending, the login button checks the
 * network, the email and the terms checkbox. A successful login stores the returned user data and
 * token and hands over to the notepads library. The helpers start the activity with whatever
 * extras a test set, test a view's visibility and fill a text field. Each test waits on the
 * asynchronous requests with waitFor rather than fixed delays.
 */
package com.garlenor.threeclicks.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.databind.JsonNode;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ServerTest;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Event;
import com.garlenor.threeclicks.dialog.BaseOkDialog;
import com.garlenor.threeclicks.dialog.IncorrectEmailDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import stubserver.StubServer;

public class LoginActivityTest extends ServerTest {

    private LoginActivity start(Intent intent) {
        // setClass points the test's intent at the login screen while keeping the extras the test
        // put on it.
        return Robolectric.buildActivity(LoginActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    private static boolean shown(LoginActivity login, int id) {
        return login.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void type(LoginActivity login, int id, String text) {
        ((TextView) login.findViewById(id)).setText(text);
    }

    @Test
    public void typeSevenFormLogsInStoresTokenAndOpensLibrary() {
        // Under type 7 the form without email fields is shown alongside the email form, as the
        // assertions below require.
        server.setRegistrationType("7");
        // A token already stored before login is the one the server should receive for this user
        // afterwards.
        repository().putString("fcm_token", "fcm-1");
        LoginActivity login = start(new Intent().putExtra("object_to_open_id", "100"));
        waitFor(() -> shown(login, R.id.loginWithoutEmailContentForm));
        assertTrue(shown(login, R.id.emailLoginContentForm) && shown(login, R.id.terms_and_conditions_layout));
        AutoCompleteTextView city = login.findViewById(R.id.cityAutoCompleteInput);
        assertEquals("Gdańsk", city.getAdapter().getItem(0).toString());

        type(login, R.id.pwzNumberInput, "1234567");
        login.findViewById(R.id.birthDateInput).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(1980, 2, 5);
        // DatePicker months count from zero, so month 2 is written as 03 in the field, with the
        // day first.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("05-03-1980", ((TextView) login.findViewById(R.id.birthDateInput)).getText().toString());
        city.setText("Kraków");
        login.findViewById(R.id.terms_and_conditions_checkbox).performClick();
        login.findViewById(R.id.login_btn).performClick();
        // A successful login finishes the screen after starting the library, so waiting on
        // isFinishing waits for the whole request.
        waitFor(login::isFinishing);

        Intent library = shadowOf(login).getNextStartedActivity();
        assertEquals(NotepadsLibraryActivity.class.getName(), library.getComponent().getClassName());
        assertEquals(LoginActivity.CLASS_NAME, library.getStringExtra(LoginActivity.LAST_ACTIVITY));
        assertEquals("100", library.getStringExtra("object_to_open_id"));
        JsonNode sent = server.logins().get(0);
        // The request carries the city's id rather than its name: the typed Kraków is sent as id
        // 2.
        assertEquals("2", sent.path("cityId").asText());
        assertEquals("05-03-1980", sent.path("birthDate").asText());
        assertEquals(Locale.getDefault().getLanguage(), sent.path("lang").asText());
        assertEquals("Robolectric " + Build.MODEL, sent.path("deviceName").asText());
        assertEquals("Jan Kowalski", repository().getString("user_name", ""));
        assertEquals("1234567", repository().getString("user_pwz", ""));
        boolean loginLogged = false;
        // Events are matched by a substring of their stored data, so any event mentioning
        // user_login counts.
        for (Event event : ThreeClicksApp.getDaoSession().getEventDao().loadAll()) loginLogged |= event.getData().contains("user_login");
        assertTrue(loginLogged);
        waitFor(() -> "fcm-1".equals(server.fcmToken("jan.kowalski@example.com")));

        // The stored token now skips the form.
        LoginActivity again = start(new Intent());
        // With a token stored, the screen finishes straight from setup and starts the library. The
        // login count staying at 1 shows no second request went out.
        assertTrue(again.isFinishing());
        assertEquals(NotepadsLibraryActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.logins().size());
    }

    @Test
    public void formRefusesNoNetworkInvalidEmailAndUntickedTerms() {
        LoginActivity login = start(new Intent());
        waitFor(() -> shown(login, R.id.terms_and_conditions_layout));
        assertTrue(shown(login, R.id.emailLoginContentForm) && !shown(login, R.id.loginWithoutEmailContentForm));
        Button button = login.findViewById(R.id.login_btn);

        // The current network is kept so it can be restored once the no-network dialog has been
        // seen; the later clicks then pass the network check.
        ConnectivityManager connectivity = login.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        button.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BaseOkDialog);
        shadowOf(connectivity).setActiveNetworkInfo(network);

        type(login, R.id.emailInput, "jan.kowalski@");
        button.performClick();
        assertEquals(login.getString(R.string.login_invalid_email), ShadowToast.getTextOfLatestToast());
        type(login, R.id.emailInput, "jan.kowalski@example.com");
        button.performClick();
        assertEquals(login.getString(R.string.login_terms_and_conditions_error), ShadowToast.getTextOfLatestToast());
        // After each refusal the button stays enabled and no login request reaches the server.
        assertTrue(button.isEnabled());
        assertTrue(server.logins().isEmpty());
    }

    @Test
    public void unknownLinkEmailLogsInAtOnceAndShowsTheServersError() {
        // A user_mail extra makes the screen log in at once, without a click. The server's error
        // header and message for an unknown address appear in the IncorrectEmailDialog.
        LoginActivity login = start(new Intent().putExtra("user_mail", "nobody@example.com"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof IncorrectEmailDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Error 403", ((TextView) dialog.findViewById(R.id.incorrect_email_header_txt_view)).getText().toString());
        assertEquals("No account matches these details.", ((TextView) dialog.findViewById(R.id.incorrect_email_body_txt_view)).getText().toString());
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
        assertFalse(login.isFinishing());
        // A refused login stores no api_token.
        assertFalse(repository().contains("api_token"));
    }

    @Test
    public void failedRegistrationTypeTurnsButtonIntoTryAgain() {
        // With the server down, the registration type request fails, so the button text turns to
        // try again and the description is shown.
        server.stop();
        LoginActivity login = start(new Intent());
        Button button = login.findViewById(R.id.login_btn);
        waitFor(() -> button.getText().toString().equals(login.getString(R.string.try_again)));
        assertTrue(shown(login, R.id.loginDescription));

        // The server comes back reporting type 9, and a click retries the fetch. Under that type
        // no form section is shown, so only the terms checkbox is needed before logging in.
        server = StubServer.start(8765);
        server.setRegistrationType("9");
        button.performClick();
        waitFor(() -> button.getText().toString().equals(login.getString(R.string.login_button_title)));
        assertFalse(shown(login, R.id.emailLoginContentForm) || shown(login, R.id.loginWithoutEmailContentForm) || shown(login, R.id.loginDescription));
        login.findViewById(R.id.terms_and_conditions_checkbox).performClick();
        button.performClick();
        waitFor(login::isFinishing);
    }
}
