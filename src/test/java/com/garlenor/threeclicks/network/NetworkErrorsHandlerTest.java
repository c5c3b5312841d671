/*
 * Sends real requests that fail in different ways and checks what NetworkErrorsHandler does with
 * each reply. Each broadcast test calls listen first, so the error and force-version intents it
 * receives gather in broadcasts; it then starts a request and waits for the first intent. A
 * rejected token on the version check must blank the token, start LoginActivity and broadcast JSON
 * with code 401. A refused app-data key must broadcast a network error and keep the token. A
 * forced update must broadcast the new-version action, and a stopped server must show the
 * connection toast instead.
 */
package com.garlenor.threeclicks.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ServerTest;
import com.garlenor.threeclicks.activity.LoginActivity;
import com.garlenor.threeclicks.request.GetAppDataRequest;
import com.garlenor.threeclicks.request.Requests;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The error paths every request shares, through real requests to the stand-in server. */
public class NetworkErrorsHandlerTest extends ServerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Intents in the order they were received; the tests only read the first one.
     */
    private final List<Intent> broadcasts = new ArrayList<>();

    /**
     * Must run before the request is queued, because LocalBroadcastManager only delivers to
     * receivers registered when the broadcast is sent.
     */
    private void listen() {
        IntentFilter filter = new IntentFilter("com.garlenor.threeclicks.utils.BROADCAST_NETWORK_ERROR");
        filter.addAction("com.garlenor.threeclicks.utils.BROADCAST_FORCE_NEW_VERSION");
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts.add(intent);
            }
        }, filter);
    }

    @Test
    public void unauthorizedLogsOutThenBroadcastsTheError() {
        listen();
        repository().putString("api_token", "expired");
        ThreeClicksHelper.checkVersion(context, repository(), true);
        waitFor(() -> !broadcasts.isEmpty());

        assertEquals("", repository().getString("api_token", ""));
        // If nothing was started, getNextStartedActivity gives null, and this line throws rather
        // than failing the assertion.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(broadcasts.get(0).getStringExtra(NetworkErrorsHandler.ERROR_MESSAGE_JSON).contains("\"code\":401"));
    }

    @Test
    public void forbiddenIsBroadcastWithoutLogout() {
        listen();
        repository().putString("api_token", "kept");
        // The GET_APP_DATA format is filled with language en and a key the server does not accept.
        String url = context.getString(R.string.server) + context.getString(R.string.server_api) + String.format(Requests.GET_APP_DATA.getUrl(), "en", "wrong-key");
        // Built by hand so that the handler under test is the error listener; the success listener
        // does nothing.
        RequestManager.getInstance(context).addToRequestQueue(new GetAppDataRequest(Request.Method.GET, url, response -> { }, new NetworkErrorsHandler(context, repository()), context));
        waitFor(() -> !broadcasts.isEmpty());

        assertEquals("com.garlenor.threeclicks.utils.BROADCAST_NETWORK_ERROR", broadcasts.get(0).getAction());
        assertEquals("kept", repository().getString("api_token", ""));
    }

    @Test
    public void conflictForcesTheNewVersion() {
        listen();
        // A valid token, so the only failure comes from the forced update.
        repository().putString("api_token", server.issueToken("jan.kowalski@example.com"));
        server.setForceUpdate(true);
        ThreeClicksHelper.checkVersion(context, repository(), false);
        waitFor(() -> !broadcasts.isEmpty());

        assertEquals("com.garlenor.threeclicks.utils.BROADCAST_FORCE_NEW_VERSION", broadcasts.get(0).getAction());
        assertTrue(broadcasts.get(0).getStringExtra(NetworkErrorsHandler.ERROR_MESSAGE_JSON).contains("app.apk"));
    }

    @Test
    public void noConnectionShowsTheConnectionToast() {
        // No listen here: this failure shows up as a toast, not a broadcast.
        server.stop();
        ThreeClicksHelper.checkVersion(context, repository(), true);
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(context.getString(R.string.connection_error_description), ShadowToast.getTextOfLatestToast());
    }
}
