/*
 * Base for requests that run on a shared pool of two threads and report their outcome to optional
 * listeners. execute queues a RequestTask, which builds the subclass body and calls
 * performRequest. performRequest opens the connection, applies the method, timeouts and subclass
 * headers, writes the body, then maps the response code to a success or failure callback. The Self
 * type parameter lets the setters and execute return the subclass type for chained calls.
 */
package io.bidmachine.analytics.tracker.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.analytics.Utils;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class NetworkRequest<Self extends NetworkRequest<Self>> {
    @NonNull
    private static final Executor executor = Executors.newFixedThreadPool(2);
    @NonNull
    private final HttpMethod method;
    @NonNull
    private final String url;
    @Nullable
    private SuccessListener<Self> successListener;
    @Nullable
    private FailureListener<Self> failureListener;

    NetworkRequest(@NonNull HttpMethod method, @NonNull String url) {
        this.method = method;
        this.url = url;
    }

    private void notifySuccess() {
        if (successListener != null) {
            successListener.onSuccess(self());
        }
    }

    private void notifyFailure() {
        if (failureListener != null) {
            failureListener.onFailure(self());
        }
    }

    private void sendRequest() {
        try {
            byte[] body = buildBody();
            performRequest(url, body);
        } catch (Throwable e) {
            notifyFailure();
        }
    }

    private int responseCode(URLConnection connection) throws IOException {
        // Non-HTTP connections get -1, which matches no case and so counts as failure.
        return connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getResponseCode() : -1;
    }

    private void performRequest(@NonNull String url, @Nullable byte[] body) {
        HttpURLConnection connection = null;
        try {
            // The cast throws for a non-HTTP URL, and the catch below reports that as failure.
            connection = (HttpURLConnection) new URL(url).openConnection();

            method.applyMethod(connection);
            // Redirects are followed manually below
            connection.setInstanceFollowRedirects(false);
            // Both limits are 40000 ms, that is 40 seconds for connecting and 40 seconds for each
            // read.
            connection.setConnectTimeout(40000);
            connection.setReadTimeout(40000);
            prepareConnection(connection);

            if (body != null && body.length > 0) {
                connection.setDoOutput(true);
                BufferedOutputStream os = null;
                try {
                    os = new BufferedOutputStream(connection.getOutputStream());
                    os.write(body);
                } finally {
                    Utils.flush(os);
                    Utils.close(os);
                }
            }

            int responseCode = responseCode(connection);
            switch (responseCode) {
                case HttpURLConnection.HTTP_OK:
                case HttpURLConnection.HTTP_NO_CONTENT:
                    // Only 200 and 204 count as success; any other code ends in notifyFailure.
                    notifySuccess();
                    return;

                case HttpURLConnection.HTTP_MOVED_PERM:
                case HttpURLConnection.HTTP_MOVED_TEMP:
                case HttpURLConnection.HTTP_SEE_OTHER:
                case HttpURLConnection.HTTP_USE_PROXY:
                case 307: // TEMPORARY_REDIRECT
                case 308: // PERMANENT_REDIRECT
                    String location = connection.getHeaderField("Location");
                    if (!TextUtils.isEmpty(location)) {
                        // Each redirect is a new call with the same method setup and body, and
                        // this connection is disconnected only after that call returns.
                        performRequest(location, body);
                        return;
                    }
                    // A redirect without a Location header falls through to failure.
                    break;
            }
            notifyFailure();
        } catch (Throwable e) {
            // An exception thrown by a listener inside notifySuccess is also caught here, which
            // then triggers notifyFailure as well.
            notifyFailure();
        } finally {
            disconnect(connection);
        }
    }

    private void disconnect(@Nullable URLConnection connection) {
        try {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        } catch (Exception ignored) {
        }
    }

    @NonNull
    abstract Self self();

    @Nullable
    abstract byte[] buildBody();

    abstract void prepareConnection(@NonNull URLConnection connection);

    public Self setFailureListener(@Nullable FailureListener<Self> failureListener) {
        this.failureListener = failureListener;
        return self();
    }

    public Self setSuccessListener(@Nullable SuccessListener<Self> successListener) {
        this.successListener = successListener;
        return self();
    }

    public Self execute() {
        executor.execute(new RequestTask());
        return self();
    }

    private class RequestTask implements Runnable {
        @Override
        public void run() {
            sendRequest();
        }
    }
}
