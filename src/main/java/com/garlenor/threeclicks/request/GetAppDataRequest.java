/*
 * Fetches the app data answer and passes it to the listener mapped to GetAppDataJsonResponse.
 */
package com.garlenor.threeclicks.request;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.garlenor.threeclicks.jackson.response.GetAppDataJsonResponse;

/**
 * Volley request whose body is mapped to GetAppDataJsonResponse with Jackson.
 */
public class GetAppDataRequest extends BaseRequest<GetAppDataJsonResponse> {

    public GetAppDataRequest(int method, String url, Response.Listener<GetAppDataJsonResponse> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, listener, errorListener, context);
    }

    @Override
    protected Response<GetAppDataJsonResponse> parseNetworkResponse(NetworkResponse networkResponse) {
        // The Class argument gives Jackson its target type, since T is erased at run time and
        // parseJson can't find it otherwise.
        return parseJson(networkResponse, GetAppDataJsonResponse.class);
    }
}
