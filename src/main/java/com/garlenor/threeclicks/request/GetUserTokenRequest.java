/*
 * Requests a user token and delivers the answer as a GetUserTokenJsonResponse.
 */
package com.garlenor.threeclicks.request;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.garlenor.threeclicks.jackson.response.GetUserTokenJsonResponse;

/**
 * Volley request whose body is mapped to GetUserTokenJsonResponse with Jackson.
 */
public class GetUserTokenRequest extends BaseRequest<GetUserTokenJsonResponse> {

    public GetUserTokenRequest(int method, String url, Response.Listener<GetUserTokenJsonResponse> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, listener, errorListener, context);
    }

    @Override
    protected Response<GetUserTokenJsonResponse> parseNetworkResponse(NetworkResponse networkResponse) {
        // Any JSON body set on the request is sent before this runs; this only maps the reply, and
        // a mapping failure goes to the error listener.
        return parseJson(networkResponse, GetUserTokenJsonResponse.class);
    }
}
