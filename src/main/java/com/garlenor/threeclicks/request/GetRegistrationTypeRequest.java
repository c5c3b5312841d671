/*
 * Sends the registration-type request and maps the answer to GetRegistrationTypeResponse for the
 * listener.
 */
package com.garlenor.threeclicks.request;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.garlenor.threeclicks.jackson.response.GetRegistrationTypeResponse;

/**
 * Volley request whose body is mapped to GetRegistrationTypeResponse with Jackson.
 */
public class GetRegistrationTypeRequest extends BaseRequest<GetRegistrationTypeResponse> {

    public GetRegistrationTypeRequest(int method, String url, Response.Listener<GetRegistrationTypeResponse> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, listener, errorListener, context);
    }

    @Override
    protected Response<GetRegistrationTypeResponse> parseNetworkResponse(NetworkResponse networkResponse) {
        // Volley's default delivery runs the listener on the main thread with this result, while
        // this parsing runs on a network thread.
        return parseJson(networkResponse, GetRegistrationTypeResponse.class);
    }
}
