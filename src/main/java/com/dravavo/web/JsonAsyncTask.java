/*
 * Base for background tasks that share a JsonSource for reading or writing JSON. Subclasses
 * implement doInBackground, and on the main thread the finished task passes itself to an optional
 * listener.
 */
package com.dravavo.web;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class JsonAsyncTask extends AsyncTask<Object, Void, String> {

    protected final JsonSource dataSource;
    private ResultListener listener;
    public JsonAsyncTask(final JsonSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setListener(final ResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(String result) {
        // The result string is dropped: the listener gets only the task, and nothing happens when
        // no listener was set.
        if (listener != null) {
            listener.onTaskComplete(this);
        }
    }

    public void executeOn(ThreadPoolExecutor executor) {
        // No params are passed, so doInBackground receives an empty array.
        executeOnExecutor(executor);
    }

    public interface JsonSource {
        JSONObject getData();

        void setData(JSONObject data);
    }

    public interface ResultListener {
        void onTaskComplete(JsonAsyncTask task);
    }
}
