/*
 * Pairs each request kind with its HTTP verb and applies that verb to a connection.
 */
package io.bidmachine.analytics.tracker.network;

import androidx.annotation.NonNull;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URLConnection;

enum HttpMethod {
    Get("GET"),
    Post("POST");

    private final String verb;

    HttpMethod(@NonNull String verb) {
        this.verb = verb;
    }

    void applyMethod(URLConnection connection) throws ProtocolException {
        // Other URLConnection types are left unchanged and keep their default method.
        if (connection instanceof HttpURLConnection) {
            HttpURLConnection hc = (HttpURLConnection) connection;
            hc.setRequestMethod(verb);
        }
    }
}
