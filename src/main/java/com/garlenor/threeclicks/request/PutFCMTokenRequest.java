/*
 * Sends the PUT request and maps the reply to PutFCMTokenJsonResponse for the listener.
 */
package com.garlenor.threeclicks.request;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.garlenor.threeclicks.jackson.response.PutFCMTokenJsonResponse;

/**
 * Volley request whose body is mapped to PutFCMTokenJsonResponse with Jackson.
 */
public class PutFCMTokenRequest extends BaseRequest<PutFCMTokenJsonResponse> {

    public PutFCMTokenRequest(int method, String url, Response.Listener<PutFCMTokenJsonResponse> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, listener, errorListener, context);
    }

    @Override
    protected Response<PutFCMTokenJsonResponse> parseNetworkResponse(NetworkResponse networkResponse) {
        // On success the listener gets the mapped object; a decoding or mapping error instead
        // reaches the error listener as a ParseError.
        return parseJson(networkResponse, PutFCMTokenJsonResponse.class);
    }
}
