/*
 * Process-wide holder of one Volley RequestQueue: code fetches it through getInstance and submits
 * requests with addToRequestQueue, so every request shares one queue and its cache.
 */
package com.garlenor.threeclicks.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's single Volley queue, built on the application context so that an activity
 * passed in is not leaked.
 */
public class RequestManager {

    private static RequestManager instance;
    private final RequestQueue requestQueue;

    private RequestManager(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized RequestManager getInstance(Context context) {
        // Only the first caller's context builds the queue, and later contexts are ignored;
        // synchronized keeps two threads from building two queues.
        if (instance == null) instance = new RequestManager(context);
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
