/*
 * Static SSL socket-factory lookup that returns null for any resources passed in.
 */
package com.garlenor.threeclicks.network;

import android.content.res.Resources;

import javax.net.ssl.SSLSocketFactory;

public class SSLFactory {
    @SuppressWarnings("unused")
    public static SSLSocketFactory getSocketFactory(Resources resources) {
        return null;
    }
}
