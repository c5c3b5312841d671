/*
 * Fetches one notebook's content and delivers it to the listener as a
 * GetNotebookContentJsonResponse.
 */
package com.garlenor.threeclicks.request;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.garlenor.threeclicks.jackson.response.GetNotebookContentJsonResponse;

/**
 * Volley request whose body is mapped to GetNotebookContentJsonResponse with Jackson.
 */
public class GetNotebookContentRequest extends BaseRequest<GetNotebookContentJsonResponse> {

    public GetNotebookContentRequest(int method, String url, Response.Listener<GetNotebookContentJsonResponse> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, listener, errorListener, context);
    }

    @Override
    protected Response<GetNotebookContentJsonResponse> parseNetworkResponse(NetworkResponse networkResponse) {
        // A body that doesn't fit GetNotebookContentJsonResponse becomes a ParseError, so the
        // listener only ever receives a fully mapped object.
        return parseJson(networkResponse, GetNotebookContentJsonResponse.class);
    }
}
