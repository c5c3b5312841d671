/*
 * Turns a failed Volley request into user feedback. When the error carries a response body, the
 * HTTP status picks the outcome. A 401 logs the user out, and then, like 403 and 412, the body is
 * decoded with the response charset and sent as a local broadcast. A 409 sends the body under its
 * own broadcast action, and any other status shows a generic toast. Errors without a body show a
 * no-connection toast for NoConnectionError and the generic toast otherwise. Subclasses can
 * override onErrorResponse, do their own work and then call super.
 */
package com.garlenor.threeclicks.network;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import timber.log.Timber;

public class NetworkErrorsHandler implements Response.ErrorListener {

    /**
     * Extra key used by both broadcasts for the raw response body, so receivers read the server
     * JSON the same way whatever the action.
     */
    public static final String ERROR_MESSAGE_JSON = "error_message_json";

    private Context mContext;
    private LocalRepository localRepository;

    public NetworkErrorsHandler(Context context, LocalRepository localRepository) {
        mContext = context;
        this.localRepository = localRepository;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Timber.d("Network error");
        // Both the response and its data must be present; a status without a body drops to the
        // branches below, so a 401 with null data does not log out.
        if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
            switch (volleyError.networkResponse.statusCode) {
                case 401:
                    ThreeClicksHelper.logout(mContext, localRepository);
                    // fall through: the error is broadcast as well
                case 403:
                case 412:
                    try {
                        // The charset comes from the Content-Type header, and HttpHeaderParser
                        // falls back to its default charset when none is given.
                        String response_json = new String(volleyError.networkResponse.data, HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));

                        Intent intent = new Intent("com.garlenor.threeclicks.utils.BROADCAST_NETWORK_ERROR");
                        intent.putExtra(ERROR_MESSAGE_JSON, response_json);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    break;
                case 409:
                    try {
                        String response_json = new String(volleyError.networkResponse.data, HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));

                        Intent intent = new Intent("com.garlenor.threeclicks.utils.BROADCAST_FORCE_NEW_VERSION");
                        intent.putExtra(ERROR_MESSAGE_JSON, response_json);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                    break;
                default:
                    // Reached for any other status that has a body, e.g. 404 or 500.
                    Toast.makeText(mContext, R.string.connection_error_other_title, Toast.LENGTH_SHORT).show();
            }


        } else if (volleyError instanceof NoConnectionError) {
            Timber.d("No connection error");
            Toast.makeText(mContext, R.string.connection_error_description, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, R.string.connection_error_other_title, Toast.LENGTH_SHORT).show();
        }
    }
}
