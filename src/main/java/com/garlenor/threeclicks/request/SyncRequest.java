/*
 * Fetches a sync answer and delivers it to the listener as a SyncJsonResponse.
 */
package com.garlenor.threeclicks.request;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.garlenor.threeclicks.jackson.response.SyncJsonResponse;

/**
 * Volley request whose body is mapped to SyncJsonResponse with Jackson.
 */
public class SyncRequest extends BaseRequest<SyncJsonResponse> {

    public SyncRequest(int method, String url, Response.Listener<SyncJsonResponse> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, listener, errorListener, context);
    }

    @Override
    protected Response<SyncJsonResponse> parseNetworkResponse(NetworkResponse networkResponse) {
        // Mapping runs on a network thread; only a successfully mapped object reaches
        // deliverResponse and the listener.
        return parseJson(networkResponse, SyncJsonResponse.class);
    }
}
