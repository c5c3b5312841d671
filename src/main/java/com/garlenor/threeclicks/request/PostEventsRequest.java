/*
 * Posts events and maps the server's reply to PostEventsJsonResponse for the listener.
 */
package com.garlenor.threeclicks.request;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.garlenor.threeclicks.jackson.response.PostEventsJsonResponse;

/**
 * Volley request whose body is mapped to PostEventsJsonResponse with Jackson.
 */
public class PostEventsRequest extends BaseRequest<PostEventsJsonResponse> {

    public PostEventsRequest(int method, String url, Response.Listener<PostEventsJsonResponse> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, listener, errorListener, context);
    }

    @Override
    protected Response<PostEventsJsonResponse> parseNetworkResponse(NetworkResponse networkResponse) {
        // The reply is decoded with the charset from its Content-Type before Jackson maps it, so
        // non-UTF-8 answers still decode correctly.
        return parseJson(networkResponse, PostEventsJsonResponse.class);
    }
}
