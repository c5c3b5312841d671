/*
 * Asks for the version answer and hands it to the listener as a CheckVersionJsonResponse; a body
 * that doesn't map reaches the error listener as a ParseError.
 */
package com.garlenor.threeclicks.request;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.garlenor.threeclicks.jackson.response.CheckVersionJsonResponse;

/**
 * Volley request whose body is mapped to CheckVersionJsonResponse with Jackson.
 */
public class CheckVersionRequest extends BaseRequest<CheckVersionJsonResponse> {

    public CheckVersionRequest(int method, String url, Response.Listener<CheckVersionJsonResponse> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, listener, errorListener, context);
    }

    @Override
    protected Response<CheckVersionJsonResponse> parseNetworkResponse(NetworkResponse networkResponse) {
        // Volley calls this off the main thread, and non-2xx statuses go to the error listener
        // before reaching it.
        return parseJson(networkResponse, CheckVersionJsonResponse.class);
    }
}
