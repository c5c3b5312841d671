/*
 * Base of the typed requests: subclasses pass the method, URL and listeners up and implement
 * parseNetworkResponse by calling parseJson with their answer class. Callers may set a JSON body
 * and headers before queueing. Volley then reads getHeaders, getBody and getBodyContentType, calls
 * parseNetworkResponse off the main thread, and hands the mapped object to deliverResponse, which
 * forwards it to the listener.
 */
package com.garlenor.threeclicks.request;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request with a Jackson JSON body and a Jackson-mapped answer.
 */
public abstract class BaseRequest<T> extends Request<T> {

    private final Response.Listener<T> listener;
    private final Map<String, String> headers = new HashMap<>();
    /**
     * Null until setJsonBody succeeds, and then Volley sends no body.
     */
    private byte[] body;

    public BaseRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * Serialises the object with Jackson; the bytes are sent as the body of POST and PUT requests.
     */
    public void setJsonBody(Object object) {
        try {
            body = new ObjectMapper().writeValueAsBytes(object);
        } catch (JsonProcessingException e) {
            // After a serialisation error the body keeps its earlier value, which is null if none
            // was set.
            e.printStackTrace();
        }
    }

    /**
     * Mutable, so subclasses and callers may put their own headers (e.g. "apitoken") into it.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return body;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    /**
     * Decodes the body with the charset of its Content-Type and maps it with Jackson; a body that
     * does not map gives a ParseError.
     */
    protected Response<T> parseJson(NetworkResponse networkResponse, Class<T> type) {
        try {
            // parseCharset uses ISO-8859-1 when the Content-Type names no charset, while
            // "application/json; charset=utf-8" decodes as UTF-8.
            String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            // The cache entry is built from the answer's cache headers, so Volley may answer a
            // later identical request from its cache.
            return Response.success(new ObjectMapper().readValue(jsonString, type), HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (IOException e) {
            // JsonProcessingException and an unknown charset's UnsupportedEncodingException are
            // both IOExceptions, so each ends here and reaches the error listener.
            return Response.error(new ParseError(e));
        }
    }
}
