package com.garlenor.threeclicks.utils;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {

    private Context context;
    private String trustedHost;

    public MyWebViewClient(Context context, String article_url) {
        this.context = context;
        // This value is compared by equality with request hosts, so it must be a bare host rather
        // than a full URL.
        this.trustedHost = removeWWWPrefix(article_url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String requestHost = request.getUrl().getHost();

        // A request without a host falls through and opens outside the WebView.
        if (requestHost != null && trustedHost.equals(removeWWWPrefix(requestHost))) {
            // This is my website, so do not override; let my WebView load the page
            return false;
        }

        // Otherwise, the link is not for a page on my site, so launch another Activity that handles URLs
        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());

        context.startActivity(intent);

        return true;
    }

    private String removeWWWPrefix(String url) {
        return url.replace("www.", "");
    }

    /**
     * This drops the context reference, so call it only once the WebView loads no more URLs.
     */
    public void clear() {
        context = null;
        trustedHost = null;
    }
}
