/*
 * Volley request that decodes the response body with the charset from its headers and maps it with
 * Jackson into GetUserNotepadsJsonResponse. On success the parsed object goes to the listener
 * along with a cache entry derived from the response headers, so Volley caching follows the
 * server's cache headers. Method, URL, listeners and context are passed unchanged to BaseRequest.
 */
package com.garlenor.threeclicks.request;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.garlenor.threeclicks.jackson.response.GetUserNotepadsJsonResponse;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class GetUserNotepadsRequest extends BaseRequest<GetUserNotepadsJsonResponse> {

    public GetUserNotepadsRequest(int method, String url, Response.Listener<GetUserNotepadsJsonResponse> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, listener, errorListener, context);
    }

    @Override
    protected Response<GetUserNotepadsJsonResponse> parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            // A new ObjectMapper is built for each response; malformed JSON makes readValue throw
            // an IOException, which the catch below handles.
            ObjectMapper objectMapper = new ObjectMapper();
            GetUserNotepadsJsonResponse responseJson = objectMapper.readValue(jsonString, GetUserNotepadsJsonResponse.class);
            return Response.success(responseJson ,HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (IOException e) {
            e.printStackTrace();
            // The error listener gets a ParseError when decoding or mapping throws.
            return Response.error(new ParseError(e));
        }
    }
}
