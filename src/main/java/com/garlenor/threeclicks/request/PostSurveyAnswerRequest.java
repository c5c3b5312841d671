/*
 * Posts a survey answer and hands the reply, mapped to PostSurveyAnswerJsonResponse, to the
 * listener.
 */
package com.garlenor.threeclicks.request;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.garlenor.threeclicks.jackson.response.PostSurveyAnswerJsonResponse;

/**
 * Volley request whose body is mapped to PostSurveyAnswerJsonResponse with Jackson.
 */
public class PostSurveyAnswerRequest extends BaseRequest<PostSurveyAnswerJsonResponse> {

    public PostSurveyAnswerRequest(int method, String url, Response.Listener<PostSurveyAnswerJsonResponse> listener, Response.ErrorListener errorListener, Context context) {
        super(method, url, listener, errorListener, context);
    }

    @Override
    protected Response<PostSurveyAnswerJsonResponse> parseNetworkResponse(NetworkResponse networkResponse) {
        // The cache headers of the reply travel with the result, and Volley stores the entry when
        // the request is cacheable.
        return parseJson(networkResponse, PostSurveyAnswerJsonResponse.class);
    }
}
